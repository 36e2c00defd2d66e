/*
 * Loads help details for one user from the loyalty service and delivers them through LiveData.
 * getHelpDetails builds a request from the saved language, fixed client descriptors, the OS API
 * level and the user code, encrypts it, enqueues the call and returns immediately. On a 2xx reply
 * the encrypted data field is decrypted and parsed into HelpResponseModel; any other error
 * publishes null, and a 401 calls CommonUtility.logoutApplication without publishing.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.NetworkUtils;
import unnamed.ApiService;

public final class HelpApiHelper {
    /**
     * <p>
     * getting help details by calling api
     *
     * @param context  application context
     * @param userCode user code
     * @return help response model
     *
     * @see DataModel.HelpResponseModel
     */
    public final LiveData<DataModel.HelpResponseModel> getHelpDetails(final Application context, String userCode) {
        // Each call gets its own holder; nothing is cached between calls.
        final MutableLiveData<DataModel.HelpResponseModel> result =
                new MutableLiveData<DataModel.HelpResponseModel>();
        try {

            // Argument order must match the constructor: language from preferences (default en),
            // three fixed descriptors, the API level as text (API 33 becomes "33"), then userCode,
            // which is passed through unchecked.
            final DataModel.HelpRequestModel helpRequestModel = new DataModel.HelpRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    userCode
            );

            // The request is logged in readable form before encryption.
            AppLog.Companion.printLog("helpRequestModel", new Gson().toJson(helpRequestModel));

            final Retrofit call = NetworkUtils.INSTANCE.createLoyaltyService();
            final ApiService apiInterface = call.create(ApiService.class);

            // The request model is encrypted whole into the body; the reply arrives as an
            // ApiResponse wrapper around encrypted data.
            apiInterface.getHelp(EncryptionUtility.Companion.getEncryptedRequest(helpRequestModel)).enqueue(
                    new Callback<DataModel.ApiResponse>() {
                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {

                            try {
                                // Only 2xx replies are decoded; everything else is either a 401 or
                                // null.
                                if (response.isSuccessful()) {


                                    Object responseBean =response.body();
                                    if (responseBean != null) {
                                        EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                        // Decrypting gives JSON text for Gson; a failure here is
                                        // caught below and published as null.
                                        final String res = companion.decrypt(((DataModel.ApiResponse)responseBean).getData());
                                        AppLog.Companion.printLog("helpResponseModel", res);
                                        final DataModel.HelpResponseModel responseModel = new Gson().fromJson(res, DataModel.HelpResponseModel.class);
                                        // The model is published without checking any status
                                        // fields inside it.
                                        result.setValue(responseModel);
                                    } else {
                                        result.setValue(null);
                                    }


                                } else if (response.code() == 401) {
                                    // A 401 triggers logout and leaves result unset, so observers
                                    // get no value.
                                    new CommonUtility().logoutApplication(context);
                                } else
                                    result.setValue(null);
                            } catch (Exception exception) {
                                result.setValue(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                            // Network errors and timeouts publish null.
                            result.setValue(null);
                        }
                    }
            );

        } catch (Exception exception) {
            // Errors while building, encrypting or enqueueing the request are printed and
            // published as null before the method returns.
            exception.printStackTrace();
            result.setValue(null);
        }
        return result;
    }
}
