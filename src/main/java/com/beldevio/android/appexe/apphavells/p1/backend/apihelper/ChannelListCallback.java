/*
 * Handles the asynchronous Retrofit result of the channel list request and writes the outcome into
 * a MutableLiveData that the caller owns. A successful response with a body is decrypted from its
 * data field, logged and parsed with Gson into a ChannelResponseModel, which is then published. A
 * 401 status triggers an application logout via CommonUtility and publishes nothing. Every other
 * status, a missing body, a network failure or any exception during decryption or parsing
 * publishes null. LiveNewsApiHelper.getChannelList builds each instance and returns the shared
 * LiveData before the call completes.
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

public final class ChannelListCallback implements Callback<DataModel.ApiResponse> {
    /**
     * The same object the helper returned to its caller; setValue here is how the response reaches
     * observers.
     */
    final MutableLiveData channelResponseModel;
    /**
     * Needed only by the logout path for a 401 status.
     */
    final Application context;

    @Override
    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
        NetworkUtils.checkNotNullParameter("call", call);
        NetworkUtils.checkNotNullParameter("t", t);
        // Network or conversion failures that produce no response are turned into null, matching
        // the other failure paths.
        this.channelResponseModel.setValue(null);
    }

    @Override
    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
        NetworkUtils.checkNotNullParameter("call", call);
        NetworkUtils.checkNotNullParameter("response", response);

        try {
            // Only an isSuccessful() result of true with a non-null body leads to decryption. A true result
            // with an empty body gives null.
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null) {
                    EncryptionUtility.Companion companion = EncryptionUtility.Companion;

                    NetworkUtils.checkNotNull(body);
                    String res = companion.decrypt(((DataModel.ApiResponse)body).getData());
                    AppLog.Companion.printLog("channelResponseModel", res);
                    // Parsing runs on the decrypted text, not on the raw body; malformed JSON
                    // throws and is caught below as null.
                    Object parsed = (new Gson()).fromJson(res, DataModel.ChannelResponseModel.class);
                    NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", parsed);
                    DataModel.ChannelResponseModel model = (DataModel.ChannelResponseModel)parsed;
                    this.channelResponseModel.setValue(model);
                } else {
                    this.channelResponseModel.setValue(null);
                }
            } else if (response.code() == 401) {
                // Unauthorized: log the user out
                CommonUtility commonUtility = new CommonUtility();
                // The LiveData is left without a value here, so observers receive nothing for this
                // response.
                commonUtility.logoutApplication(this.context);
            } else {
                this.channelResponseModel.setValue(null);
            }
        } catch (Exception ex) {
            this.channelResponseModel.setValue(null);
        }

    }

    public ChannelListCallback(final MutableLiveData channelResponseModel, final Application context) {
        this.channelResponseModel = channelResponseModel;
        this.context = context;
    }
}
