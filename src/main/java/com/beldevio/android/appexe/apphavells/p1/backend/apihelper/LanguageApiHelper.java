/*
 * Starts the request for the list of available languages and returns a LiveData that
 * LanguageListCallback fills when the reply arrives. The request carries the stored language
 * preference and fixed client fields, and is encrypted before being sent through the loyalty
 * Retrofit service.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import app.util.NetworkUtils;

import unnamed.ApiService;

/** @noinspection ALL*/
public final class LanguageApiHelper {
    public final LiveData getLanguageList() {
        MutableLiveData languageResponseModel = new MutableLiveData();

        try {
            // The language comes from AppPreferences under "language_key", defaulting to "en"; the
            // last field is the platform API level as text, e.g. "34" on API level 34.
            DataModel.CommonRequestModel commonRequestModel = new DataModel.CommonRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT));
            AppLog.Companion.printLog("commonRequestModel", (new Gson()).toJson(commonRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            NetworkUtils.checkNotNull(client);
            Object service = client.create(ApiService.class);
            NetworkUtils.checkNotNullValue("ApiClient.client!!.creat\u2026piInterface::class.java))", service);
            ApiService apiService = (ApiService) service;

            // enqueue returns at once, so the LiveData is returned with no value yet and is set
            // later by the callback.
            apiService.getLanguageList(EncryptionUtility.Companion.getEncryptedRequest(commonRequestModel)).enqueue(new LanguageListCallback(languageResponseModel));
        } catch (Exception ex) {
            ex.printStackTrace();
            // If building the request or service throws, null is set right away, on the calling
            // thread.
            languageResponseModel.setValue(null);
        }

        LiveData live = (LiveData) languageResponseModel;

        return live;
    }
}
