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
 * Callback for the channel category request. A successful reply with a body yields a parsed model.
 * A successful reply with no body, or any other failure, yields null.
 */
public final class LiveNewsApiHelper$getChannelCategory$1 implements Callback {
    final MutableLiveData channelCategoryResponseModel;
    final Application context;

    @Override
    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
        NetworkUtils.checkParameterNotNull("call", call);
        NetworkUtils.checkParameterNotNull("t", t);
        this.channelCategoryResponseModel.j((Object)null);
    }

    @Override
    public void onResponse(Call<DataModel.ApiResponse> call, Response response) {
        NetworkUtils.checkParameterNotNull("call", call);
        NetworkUtils.checkParameterNotNull("response", response);

        try {
            if (response.c()) {
                Object body = response.b;
                if (body != null) {
                    EncryptionUtility.Companion companion = EncryptionUtility.Companion;

                    NetworkUtils.checkNotNull(body);
                    String res = companion.decrypt(((DataModel.ApiResponse)body).getData());
                    AppLog.Companion.printLog("channelCategoryResponseModel", res);
                    Object parsed = (new Gson()).b(DataModel.ChannelCategoryResponseModel.class, res);
                    NetworkUtils.checkNotNullNamed("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", parsed);
                    DataModel.ChannelCategoryResponseModel model = (DataModel.ChannelCategoryResponseModel)parsed;
                    this.channelCategoryResponseModel.j(model);
                } else {
                    this.channelCategoryResponseModel.j((Object)null);
                }
            } else if (response.a() == 401) {
                // Unauthorized: log the user out
                CommonUtility commonUtility = new CommonUtility();
                // On 401 nothing is set on the LiveData, so observers keep their previous value or
                // never fire. Logging out is the only reaction.
                commonUtility.logoutApplication(this.context);
            } else {
                this.channelCategoryResponseModel.j((Object)null);
            }
        } catch (Exception ex) {
            // Exceptions thrown while decrypting, parsing or logging out also end in null.
            this.channelCategoryResponseModel.j((Object)null);
        }

    }

    public LiveNewsApiHelper$getChannelCategory$1(final MutableLiveData channelCategoryResponseModel, final Application context) {
        this.channelCategoryResponseModel = channelCategoryResponseModel;
        this.context = context;
    }
}
