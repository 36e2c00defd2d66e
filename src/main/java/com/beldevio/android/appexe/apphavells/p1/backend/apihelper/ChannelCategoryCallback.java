/*
 * Receives the result of an asynchronous Retrofit call for channel categories and publishes it
 * into a MutableLiveData supplied by the caller. A successful response with a body has its data
 * field decrypted, logged and parsed by Gson into a ChannelCategoryResponseModel, which becomes
 * the LiveData value. A 401 status logs the user out through CommonUtility using the stored
 * Application and sets no value. Every other outcome publishes null: an empty body, another error
 * status, a transport failure or an exception while decrypting or parsing.
 * LiveNewsApiHelper.getChannelCategory creates each instance and returns the same LiveData to its
 * caller.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.NetworkUtils;

public final class ChannelCategoryCallback implements Callback<DataModel.ApiResponse> {
    /**
     * Shared with the helper that built this callback, which hands it out as LiveData, so each
     * value set here reaches whoever observes that return value.
     */
    final MutableLiveData channelCategoryResponseModel;
    /**
     * Used only for the logout on a 401 response.
     */
    final Application context;

    @Override
    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
        NetworkUtils.checkNotNullParameter("call", call);
        NetworkUtils.checkNotNullParameter("t", t);
        // A failure with no HTTP response at all is reported the same way as an error status: a
        // null value.
        this.channelCategoryResponseModel.setValue(null);
    }

    @Override
    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
        NetworkUtils.checkNotNullParameter("call", call);
        NetworkUtils.checkNotNullParameter("response", response);

        try {
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null) {
                    EncryptionUtility.Companion companion = EncryptionUtility.Companion;

                    NetworkUtils.checkNotNull(body);
                    // The payload is an encrypted string inside the data field, so it must be
                    // decrypted before Gson can read it; a decrypt error falls into the catch
                    // below and yields null.
                    String res = companion.decrypt(((DataModel.ApiResponse)body).getData());
                    AppLog.Companion.printLog("channelCategoryResponseModel", res);
                    Object parsed = (new Gson()).fromJson(res, DataModel.ChannelCategoryResponseModel.class);
                    NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", parsed);
                    DataModel.ChannelCategoryResponseModel model = (DataModel.ChannelCategoryResponseModel)parsed;
                    this.channelCategoryResponseModel.setValue(model);
                } else {
                    this.channelCategoryResponseModel.setValue(null);
                }
            } else if (response.code() == 401) {
                // Unauthorized: log the user out
                CommonUtility commonUtility = new CommonUtility();
                // Unlike the other branches, this one sets no value, so the LiveData stays without
                // one after a 401.
                commonUtility.logoutApplication(this.context);
            } else {
                this.channelCategoryResponseModel.setValue(null);
            }
        } catch (Exception ex) {
            this.channelCategoryResponseModel.setValue(null);
        }

    }

    public ChannelCategoryCallback(final MutableLiveData channelCategoryResponseModel, final Application context) {
        this.channelCategoryResponseModel = channelCategoryResponseModel;
        this.context = context;
    }
}
