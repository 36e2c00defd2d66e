/*
 * Sends an OTP request for a mobile number and returns LiveData that is filled in later.
 * requestOTP builds a request model from the stored language (defaulting to "en"), fixed client
 * fields, the device SDK level, the number and the OTP type. It logs the model as JSON, encrypts
 * it and enqueues it on the ApiService built from the loyalty Retrofit client. The callback
 * decrypts the response's data field and parses it with Gson into a CommonResponseModel. Every
 * other path posts null, so callers must read null as failure.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

import app.util.NetworkUtils;

public final class RequestOTPApiHelper {
    public final LiveData<DataModel.CommonResponseModel> requestOTP(String mobileNo, String type) {
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        NetworkUtils.checkNotNullParameter("otpType", type);
        MutableLiveData liveData = new MutableLiveData();
        try {
            // The constructor takes its arguments by position: the language, three fixed client
            // values, the SDK level as text, then the mobile number and the OTP type.
            DataModel.OTPRequestModel otpRequestModel = new DataModel.OTPRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, type);
            AppLog.Companion.printLog("otpRequestModel", new Gson().toJson(otpRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            NetworkUtils.checkNotNull(client);
            Object newInstance = client.create(ApiService.class);
            // Only the encrypted form of the whole model is sent, through the getOtp call below.
            NetworkUtils.checkNotNullValue("ApiClient.client!!.creat\u2026piInterface::class.java))", newInstance);
            ((ApiService) newInstance).getOtp(EncryptionUtility.Companion.getEncryptedRequest(otpRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    NetworkUtils.checkNotNullParameter("call", call);
                    NetworkUtils.checkNotNullParameter("t", t);
                    // A network or conversion failure posts null, the same value as an empty body,
                    // so observers cannot tell the two apart.
                    liveData.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    NetworkUtils.checkNotNullParameter("call", call);
                    NetworkUtils.checkNotNullParameter("response", response);
                    try {
                        // Retrofit leaves the body null for non-2xx responses, so error statuses
                        // reach the null fallback below.
                        if (response.body() != null) {
                            EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                            NetworkUtils.checkNotNull(response.body());
                            // The decrypted text must be JSON for a CommonResponseModel; an
                            // exception from decrypt or Gson is caught below and posts null.
                            String decrypt = companion.decrypt(response.body().getData());
                            AppLog.Companion.printLog("commonResponseModel", decrypt);
                            Object fromJson = new Gson().fromJson(decrypt, DataModel.CommonResponseModel.class);
                            NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", fromJson);
                            liveData.setValue(fromJson);
                            // Returning here skips the null fallback after a successful parse.
                            return;
                        }
                        liveData.setValue(null);
                    } catch (Exception e) {
                        liveData.setValue(null);
                    }
                }
            });
        } catch (Exception e) {
            // This path posts null synchronously, before the caller receives the LiveData, and
            // setValue must run on the main thread.
            liveData.setValue(null);
        }
        // The LiveData is returned at once, and the callback sets its value later.
        return liveData;
    }
}
