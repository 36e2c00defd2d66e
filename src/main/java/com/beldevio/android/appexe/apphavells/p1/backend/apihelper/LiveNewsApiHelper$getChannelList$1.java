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

/**
 * Callback for the channel list request. It mirrors the category callback but parses into
 * ChannelResponseModel.
 */
public final class LiveNewsApiHelper$getChannelList$1 implements Callback {
    final MutableLiveData channelResponseModel;
    final Application context;

    @Override
    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
        NetworkUtils.checkParameterNotNull("call", call);
        NetworkUtils.checkParameterNotNull("t", t);
        this.channelResponseModel.j((Object)null);
    }

    @Override
    public void onResponse(Call<DataModel.ApiResponse> call, Response response) {
        NetworkUtils.checkParameterNotNull("call", call);
        NetworkUtils.checkParameterNotNull("response", response);

        try {
            // Only a c() result of true with a non-null body leads to decryption. A true result
            // with an empty body gives null.
            if (response.c()) {
                Object body = response.b;
                if (body != null) {
                    EncryptionUtility.Companion companion = EncryptionUtility.Companion;

                    NetworkUtils.checkNotNull(body);
                    String res = companion.decrypt(((DataModel.ApiResponse)body).getData());
                    AppLog.Companion.printLog("channelResponseModel", res);
                    Object parsed = (new Gson()).b(DataModel.ChannelResponseModel.class, res);
                    NetworkUtils.checkNotNullNamed("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", parsed);
                    DataModel.ChannelResponseModel model = (DataModel.ChannelResponseModel)parsed;
                    this.channelResponseModel.j(model);
                } else {
                    this.channelResponseModel.j((Object)null);
                }
            } else if (response.a() == 401) {
                // Unauthorized: log the user out
                CommonUtility commonUtility = new CommonUtility();
                // This branch leaves channelResponseModel untouched, so anything waiting on it
                // gets no value after a 401.
                commonUtility.logoutApplication(this.context);
            } else {
                this.channelResponseModel.j((Object)null);
            }
        } catch (Exception ex) {
            // Any exception inside the handler, including one from logoutApplication, sets null.
            this.channelResponseModel.j((Object)null);
        }

    }

    public LiveNewsApiHelper$getChannelList$1(final MutableLiveData channelResponseModel, final Application context) {
        this.channelResponseModel = channelResponseModel;
        this.context = context;
    }
}
