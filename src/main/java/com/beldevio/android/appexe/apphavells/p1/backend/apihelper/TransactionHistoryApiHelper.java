/*
 * Fetches a transaction history report. getTransactionHistory builds a request from the stored
 * language preference, fixed client fields, the device SDK level and the caller's filters,
 * encrypts it, and enqueues it on the Retrofit service from NetworkUtils. The returned LiveData is
 * filled later from Retrofit's callback with the decrypted, Gson-parsed
 * TransactionHistoryResponseModel, or with null on any failure. A 401 logs the user out instead
 * and leaves the LiveData without a value.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;

import app.util.NetworkUtils;

public final class TransactionHistoryApiHelper {
    /**
     * Returns at once, before the network call ends, so observers must wait for a value. The
     * Application is used only for the 401 logout. The raw LiveData type means callers cast the
     * value themselves.
     */
    public final LiveData getTransactionHistory(final Application context, String actionType, String mobileNo, String schemeCode, String fromDate, String toDate) {
        final MutableLiveData responseData = new MutableLiveData();

        try {
            // The language falls back to "en" when no language_key is stored. The five common
            // fields come first, then the caller's filters in the constructor's order.
            DataModel.TransactionHistoryRequestModel transactionHistoryRequestMOdel = new DataModel.TransactionHistoryRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), actionType, mobileNo, schemeCode, fromDate, toDate);

            // Logs the plaintext request before it is encrypted.
            AppLog.Companion.printLog("transactionHistoryRequestModel", new Gson().toJson(transactionHistoryRequestMOdel));


            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            Object serviceCreated = retrofit.create(ApiService.class);

            // The body sent is the encrypted form of the model, and the reply wraps an encrypted
            // string in ApiResponse.data.
            Call call =
                    ((ApiService) serviceCreated).getAccreditedSalesReport(EncryptionUtility.Companion.getEncryptedRequest(transactionHistoryRequestMOdel));


            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        // Only 2xx responses reach decryption, and other codes are handled below.
                        if (response.isSuccessful()) {
                            Object dataObject = response.body();
                            if (dataObject != null) {
                                // If decrypt or Gson throws, the catch below posts null, so a bad
                                // payload looks the same to observers as a network failure.
                                String decryptedresponse = EncryptionUtility.Companion.decrypt(((DataModel.ApiResponse) dataObject).getData());
                                AppLog.Companion.printLog("transactionHistoryResponseModel", decryptedresponse);


                                Object resultObject = new Gson().fromJson(decryptedresponse, DataModel.TransactionHistoryResponseModel.class);
                                DataModel.TransactionHistoryResponseModel TransactionHistoryResponsemodel = (DataModel.TransactionHistoryResponseModel) resultObject;

                                responseData.setValue(TransactionHistoryResponsemodel);
                            } else {
                                // A 2xx response with no body also posts null.
                                responseData.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // Unauthorized: the session is no longer valid
                            new CommonUtility().logoutApplication(context);
                        } else {
                            // Any other non-2xx code, such as 500, posts null. A 401 went to
                            // logout above and set nothing.
                            responseData.setValue(null);
                        }
                    } catch (Exception ex) {
                        responseData.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Network or conversion errors that stop the call come here.
                    responseData.setValue(null);
                }

            });

        } catch (Exception e) {

            e.printStackTrace();
            // This catch covers building, encrypting or enqueuing the request. LiveData.setValue
            // must run on the main thread, so this method must be called there too.
            responseData.setValue(null);

        }
        return responseData;
    }

}
