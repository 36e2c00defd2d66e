/*
 * Receives the Retrofit result of the language list request and publishes it into the
 * MutableLiveData that LanguageApiHelper returned. A non-null body has its data field decrypted,
 * logged and parsed by Gson into a LanguageResponseModel, which becomes the value. A missing body,
 * a transport failure or an exception while decrypting or parsing publishes null.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.NetworkUtils;

public final class LanguageListCallback implements Callback<DataModel.ApiResponse> {
    /**
     * Owned by LanguageApiHelper.getLanguageList, which returns it to the caller before this
     * callback runs.
     */
    final MutableLiveData languageResponseModel;

    @Override
    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
        NetworkUtils.checkNotNullParameter("call", call);
        NetworkUtils.checkNotNullParameter("t", t);
        // No response reached the client, so observers get null just as for an unreadable body.
        languageResponseModel.setValue(null);
    }

    @Override
    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
        NetworkUtils.checkNotNullParameter("call", call);
        NetworkUtils.checkNotNullParameter("response", response);

        // Only a null body is checked here. Unlike the channel callbacks, there is no isSuccessful() or 401
        // branch, so any non-null body is decrypted and parsed.
        try {
            // Retrofit gives a null body for non-2xx statuses, so error statuses, including 401,
            // normally end in the null branch rather than in a logout.
            Object body = response.body();
            if (body != null) {
                EncryptionUtility.Companion companion = EncryptionUtility.Companion;

                NetworkUtils.checkNotNull(body);
                // Decryption must come before Gson parsing because the data field holds the
                // encrypted JSON; a failure in either throws and is caught below.
                String res = companion.decrypt(((DataModel.ApiResponse)body).getData());
                AppLog.Companion.printLog("languageResponseModel", res);
                Object parsed = (new Gson()).fromJson(res, DataModel.LanguageResponseModel.class);
                NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", parsed);
                DataModel.LanguageResponseModel model = (DataModel.LanguageResponseModel)parsed;

                this.languageResponseModel.setValue(model);
            } else {
                this.languageResponseModel.setValue(null);
            }
        } catch (Exception ex) {
            this.languageResponseModel.setValue(null);
        }

    }

    public LanguageListCallback(final MutableLiveData languageResponseModel) {
        this.languageResponseModel = languageResponseModel;
    }
}
