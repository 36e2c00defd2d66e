/*
 * Requests app credentials for a mobile number and returns them as LiveData. The request carries
 * the stored language, fixed literals, the SDK level, an action type, the IMEI, a password and an
 * auth token. The request is encrypted and enqueued on a Retrofit service from
 * NetworkUtils.createLoyaltyService, and the LiveData is returned before the reply. A 2xx reply
 * with a body is decrypted and parsed into AppCredentialResponseModel. A 401 logs the user out,
 * and any other outcome sets null.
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

import unnamed.ApiService;
import app.util.NetworkUtils;

public final class AppCredentialApiHelper {
    /**
     * The method takes password before imei, but the request model receives imei before password.
     * Keep that positional mapping when changing either side.
     */
    public final LiveData<DataModel.AppCredentialResponseModel> getAppCredentail(Application context, String mobileNo,
                                                                        String actionType, String password,
                                                                        String imei, String authToken){
        MutableLiveData<DataModel.AppCredentialResponseModel> result = new MutableLiveData<DataModel.AppCredentialResponseModel>();
        try {
            DataModel.AppCredentialRequestModel appCredentialRequestModel = new DataModel.AppCredentialRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo,
                    actionType,
                    imei,
                    password,
                    authToken);
            // Prints the IMEI to standard output, separate from the AppLog calls used for
            // responses.
            System.out.println("imei" + imei);
            Retrofit client = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = client.create(ApiService.class);
            Call<DataModel.ApiResponse> call = apiInterface.getAppCredential(EncryptionUtility.Companion.getEncryptedRequest(appCredentialRequestModel));
            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    // Retrofit treats only 2xx statuses as successful, so other statuses reach the
                    // 401 check or the null branch.
                    if (response.isSuccessful()) {
                        DataModel.ApiResponse responseData = response.body();
                        if (responseData != null) {
                            String res = EncryptionUtility.Companion.decrypt((((DataModel.ApiResponse) responseData).getData()));
                            AppLog.Companion.printLog("appCredentialResponseModel", res);
                            DataModel.AppCredentialResponseModel responseModel = new Gson().fromJson(res, DataModel.AppCredentialResponseModel.class);
                            result.setValue(responseModel);
                        } else {
                            result.setValue(null);
                        }
                    } else if (response.code() == 401) {
                        // Logs out through CommonUtility using the caller's Application; the
                        // LiveData gets no value in this case.
                        new CommonUtility().logoutApplication(context);
                    } else {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // A transport failure with no HTTP response sets null, the same signal as an
                    // empty body or an unexpected status.
                    result.setValue(null);
                }
            });
        } catch (Exception e) {
            // Catches failures while building, encrypting or enqueuing the request. Here null is
            // set before the LiveData is returned, and no stack trace is printed.
            result.setValue(null);
        }
        return result;
    }
}
