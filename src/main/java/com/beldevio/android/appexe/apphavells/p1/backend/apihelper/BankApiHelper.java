/*
 * Sends encrypted bank-detail requests to the loyalty backend and delivers the decrypted replies
 * through LiveData. Each method builds a request model from the stored language (default "en"),
 * fixed client values, the OS SDK level and its arguments, logs it as JSON and encrypts it with
 * EncryptionUtility. It then sends it on a Retrofit ApiService proxy created for that call. The
 * asynchronous callback decrypts the response's data field, parses it with Gson and posts it. A
 * null value marks any failure, and a 401 reply triggers logout and posts nothing. No state is
 * kept between calls.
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

import retrofit2.Retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;

import app.util.NetworkUtils;

public final class BankApiHelper {
    
    /**
     * Stores one bank account for userCode and returns a LiveData that later holds the parsed
     * AddBankDetailResponse, or null on failure. Observers get nothing at all if the server
     * answers 401.
     */
    public final LiveData addBankDetails(
            Application context,
            String bankAccNo,
            String IFSCCode,
            String bankName,
            String bankAddress,
            String nameOfAccHolder,
            String userCode) {
        // The LiveData is returned right away while the value arrives later from the network
        // callback, so callers must observe it rather than read it on return.
        MutableLiveData addBankDetailResponse = new MutableLiveData();

        try {
            // The constructor is positional, so the order of these arguments fixes which field
            // each value fills. userCode is passed three times, and the trailing literals are sent
            // unchanged on every call.
            DataModel.AddBankDetailsRequest addBankRequestModel = new DataModel.AddBankDetailsRequest(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT), "Insert", bankAccNo, IFSCCode, bankName,
                    bankAddress, nameOfAccHolder, true,
                    userCode, userCode, "DOC003", "User", userCode, "Approved",
                    0, "ok", 0, 0, true
            );
            // The request is logged as plain JSON before encryption.
            AppLog.Companion.printLog("addBankRequestModel", new Gson().toJson(addBankRequestModel));
            // A Retrofit instance and ApiService proxy are obtained anew on each call.
            Retrofit client = NetworkUtils.createLoyaltyService();
            Object created = client.create(ApiService.class);
            ApiService apiService = (ApiService) created;
            EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
            // The model is encrypted before sending, and enqueue makes the call asynchronous, so
            // the method returns before either callback runs.
            apiService.upsertBankDetails(encryptionUtility.getEncryptedRequest(addBankRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    // Network errors and timeouts reach observers as null, the same value as a
                    // server or parse failure.
                    addBankDetailResponse.setValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Only a 2xx reply with a body is parsed. A 401 reply logs the user out
                        // without setting a value, and any other status posts null.
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                // Only the data field of the ApiResponse is decrypted, and that
                                // plain JSON text is what Gson parses.
                                String res = companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("addBankResponseModel", res);
                                Object parsed = (new Gson()).fromJson(res, DataModel.AddBankDetailResponse.class);
                                DataModel.AddBankDetailResponse resModel = (DataModel.AddBankDetailResponse) parsed;
                                addBankDetailResponse.setValue(resModel);
                                // Returning here keeps the null assignment below from overwriting
                                // the parsed result.
                                return;
                            }

                            addBankDetailResponse.setValue(null);
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            addBankDetailResponse.setValue(null);
                        }
                    } catch (Exception e) {
                        // A decrypt or JSON failure is reported as null instead of crashing the
                        // callback.
                        addBankDetailResponse.setValue(null);
                    }

                }
            });
        } catch (Exception e) {
            // This catch covers failures before the request is enqueued, such as building the
            // model, encrypting it or creating the service. It sets null synchronously on the
            // caller's thread.
            e.printStackTrace();
            addBankDetailResponse.setValue(null);
        }

        return addBankDetailResponse;
    }

    
    /**
     * Fetches the bank records for userCode using the "SelectForBankOut" action and yields a
     * GetBankDetailsListResponse. Null marks failure, and a 401 logs out without posting a value.
     */
    public final LiveData getBankDetails(Application context, String userCode) {
        MutableLiveData getBankDetailsListResponse = new MutableLiveData();

        try {
            // Unlike the insert request, this model carries only the common client fields plus the
            // action and userCode.
            DataModel.GetBankRequest getBankRequestModel = new DataModel.GetBankRequest(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                    "SelectForBankOut", userCode
            );
            AppLog.Companion.printLog("getBankRequestModel", new Gson().toJson(getBankRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            Object created = client.create(ApiService.class);
            ApiService apiService = (ApiService) created;
            EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
            apiService.getBankDetails(encryptionUtility.getEncryptedRequest(getBankRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    getBankDetailsListResponse.setValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                // The decrypt and parse steps mirror addBankDetails, but the
                                // target class is GetBankDetailsListResponse.
                                String res = companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("getBankResponseModel", res);
                                Object parsed = (new Gson()).fromJson(res, DataModel.GetBankDetailsListResponse.class);
                                DataModel.GetBankDetailsListResponse resModel = (DataModel.GetBankDetailsListResponse) parsed;
                                getBankDetailsListResponse.setValue(resModel);
                                return;
                            }

                            getBankDetailsListResponse.setValue(null);
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            getBankDetailsListResponse.setValue(null);
                        }
                    } catch (Exception e) {
                        getBankDetailsListResponse.setValue(null);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getBankDetailsListResponse.setValue(null);
        }

        return getBankDetailsListResponse;
    }

}
