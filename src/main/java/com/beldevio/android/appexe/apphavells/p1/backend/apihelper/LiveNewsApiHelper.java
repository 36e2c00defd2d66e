/*
 * Builds and sends the channel list and channel category requests, each returning a fresh LiveData
 * that a dedicated callback fills once the reply arrives. Both requests carry the stored language
 * preference, fixed client fields and the API level, and are encrypted by EncryptionUtility before
 * going through the loyalty Retrofit service. The Application passed in travels to the callback so
 * that a 401 reply can log the user out. When setting up either request throws, the returned
 * LiveData is set to null right away instead of waiting for a network result.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import app.util.NetworkUtils;

import unnamed.ApiService;

/** @noinspection ALL*/
public final class LiveNewsApiHelper {
    /**
     * Each call creates its own LiveData and callback, so two calls yield two independent results.
     */
    public final LiveData getChannelList(final Application context) {
        NetworkUtils.checkNotNullParameter("context", context);
        MutableLiveData channelResponseModel = new MutableLiveData();

        try {
            // Like the category request, but its sixth field is the fixed action name
            // "GetChannelList" instead of a channel code.
            DataModel.ChannelRequestModel channelRequestModel = new DataModel.ChannelRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), "GetChannelList");
            AppLog.Companion.printLog("channelRequestModel", (new Gson()).toJson(channelRequestModel));
            ApiService apiService = (ApiService)NetworkUtils.createLoyaltyService().create(ApiService.class);
            // The call runs asynchronously; the LiveData below is returned before
            // ChannelListCallback sets it.
            apiService.getChannelList(EncryptionUtility.Companion.getEncryptedRequest(channelRequestModel)).enqueue(new ChannelListCallback(channelResponseModel, context));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Setup errors are reported synchronously as null, so observers see the same value
            // they would for a failed response.
            channelResponseModel.setValue(null);
        }

        LiveData live = (LiveData) channelResponseModel;

        return live;
    }

    /**
     * The channel code is the only per-call input and goes into the request as its sixth field.
     */
    public final LiveData getChannelCategory(final Application context, final String channelCodel) {
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("channelCodel", channelCodel);
        MutableLiveData channelCategoryResponseModel = new MutableLiveData();

        try {
            DataModel.ChannelCategoryRequestModel channelCategoryRequestModel = new DataModel.ChannelCategoryRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), channelCodel);
            AppLog.Companion.printLog("channelCategoryRequestModel", (new Gson()).toJson(channelCategoryRequestModel));
            ApiService service = (ApiService)NetworkUtils.createLoyaltyService().create(ApiService.class);
            NetworkUtils.checkNotNullValue("ApiClient.client!!.creat\u2026piInterface::class.java))", service);

            ApiService apiService = service;

            // ChannelCategoryCallback receives the Application so that a 401 reply can log the
            // user out; the LiveData is returned before the reply arrives.
            apiService.getChannelCategory(EncryptionUtility.Companion.getEncryptedRequest(channelCategoryRequestModel)).enqueue(new ChannelCategoryCallback(channelCategoryResponseModel, context));
        } catch (Exception ex) {
            ex.printStackTrace();
            // Null here means the request was never sent.
            channelCategoryResponseModel.setValue(null);
        }

        LiveData live = (LiveData) channelCategoryResponseModel;

        return live;
    }
}
