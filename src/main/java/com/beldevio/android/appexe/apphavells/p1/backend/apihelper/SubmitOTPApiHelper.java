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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;

import app.util.NetworkUtils;

/**
 * SubmitOTPApiHelper
 *
 * EXPLANATION:
 * This class handles OTP submission API calls.
 * It sends the OTP entered by the user to the backend for verification.
 */
public final class SubmitOTPApiHelper {

    /**
     * submitOTP
     *
     * EXPLANATION:
     * This method sends the OTP for verification.
     *
     * PARAMETERS:
     * - mobileNo: The mobile number the OTP was sent to
     * - otp: The OTP entered by the user
     * - otpType: The type/category of OTP request
     *
     * RETURN:
     * - LiveData that receives the decrypted OTPVerifyResponseModel,
     *   or null when the call fails or the response can't be read
     */
    public final LiveData<DataModel.OTPVerifyResponseModel> submitOTP(String mobileNo, String otp, String otpType) {
        // The holder is returned before the call completes. Observers get the result only when
        // onResponse or onFailure posts to it.
        final MutableLiveData responseData = new MutableLiveData();

        // Step 1: Create request model with OTP and mobile number
        DataModel.OTPVerifyRequestModel otpRequestModel = new DataModel.OTPVerifyRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                mobileNo,
                otp,
                otpType
        );

        // Step 2: Log request for debugging
        AppLog.Companion.printLog("otpToSubmit", new Gson().toJson(otpRequestModel));

        // Step 3: Make API call
        Retrofit retrofit = NetworkUtils.createLoyaltyService();
        Object apiInterface = retrofit.create(ApiService.class);
        // The whole request model is encrypted before sending. The reply is a wrapper whose data
        // field is decrypted in onResponse.
        Call callApi = ((ApiService) apiInterface).verifyOtp(EncryptionUtility.Companion.getEncryptedRequest(otpRequestModel));

        // Step 4: Handle response
        callApi.enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                // Any decryption or parsing exception becomes a null result, so callers cannot
                // tell a bad payload from a network failure.
                try {
                    Object wrapper = response.body();

                    // Retrofit leaves the body null for non-2xx responses, so HTTP errors end here
                    // too. No status code is checked.
                    if (wrapper != null) {
                        String decryptedJson = EncryptionUtility.Companion.decrypt(((DataModel.ApiResponse) wrapper).getData());
                        AppLog.Companion.printLog("OTPVerifyResponseModel", decryptedJson);
                        Object resultObject = new Gson().fromJson(decryptedJson, DataModel.OTPVerifyResponseModel.class);
                        DataModel.OTPVerifyResponseModel responseModel = (DataModel.OTPVerifyResponseModel) resultObject;
                        responseData.setValue(responseModel);
                    } else {
                        responseData.setValue(null);
                    }
                } catch (Exception e) {
                    responseData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                // Every path posts exactly once, so each call yields one value, either a model or
                // null.
                responseData.setValue(null);
            }
        });

        return responseData;
    }

}
