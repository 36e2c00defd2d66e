/*
 * Fetches the brand price list catalogue from the loyalty backend and hands the result to the
 * caller through LiveData. A request model is built from the stored language, fixed caller labels
 * and the device SDK level. It is logged, encrypted and enqueued on a Retrofit ApiService. The
 * callback decrypts the body's data string, parses it with Gson and posts it. Every failure path
 * posts null, except an HTTP 401, which logs the application out instead of posting.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.NetworkUtils;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import unnamed.ApiService;

public final class PriceListApiHelper {

    /**
     * Returns at once with an empty LiveData, and the value arrives later from the Retrofit
     * callback, so callers must observe it. The raw type means observers cast to
     * DataModel.PriceListResponseModel.
     */
    public final LiveData getPriceList(Application application) {
        NetworkUtils.checkNotNullParameter("context", application);
        MutableLiveData responseModel = new MutableLiveData();
        try {
            // Language comes from AppPreferences under language_key and falls back to "en". The
            // SDK level is sent as text, so API level 33 becomes "33".
            DataModel.CommonRequestModel priceListRequestModel = new DataModel.CommonRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT));
            AppLog.Companion.printLog("priceListRequestModel", new Gson().toJson(priceListRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.create(ApiService.class);
            // Only the encrypted form of the request is sent. Because enqueue is asynchronous,
            // this method does not wait for the reply.
            apiInterface.getBrandPriceListCatalog(
                            EncryptionUtility.Companion.getEncryptedRequest(priceListRequestModel))
                    .enqueue(new Callback<DataModel.ApiResponse>() {

                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                            NetworkUtils.checkNotNullParameter("call", call);
                            NetworkUtils.checkNotNullParameter("t", t);
                            responseModel.setValue(null);
                        }

                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call,
                                Response<DataModel.ApiResponse> response) {
                            NetworkUtils.checkNotNullParameter("call", call);
                            NetworkUtils.checkNotNullParameter("response", response);
                            try {
                                // A successful status with a null body still posts null, so null
                                // alone does not tell observers which case happened.
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        // The payload is an encrypted data string and must be
                                        // decrypted before Gson can parse it. Any error in either
                                        // step falls to the catch below and posts null.
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog(
                                                "priceListResponseModel", res);
                                        DataModel.PriceListResponseModel priceListResponseModel = (DataModel.PriceListResponseModel) new Gson().fromJson(
                                                res, DataModel.PriceListResponseModel.class);
                                        responseModel.setValue(
                                                priceListResponseModel);
                                    } else {
                                        responseModel.setValue(null);
                                    }
                                } else if (response.code() == 401) {
                                    // No value is posted here, so an observer gets no update for a
                                    // 401.
                                    new CommonUtility().logoutApplication(application);
                                } else {
                                    responseModel.setValue(null);
                                }
                            } catch (Exception e) {
                                responseModel.setValue(null);
                            }
                        }
                    });
        } catch (Exception e2) {
            // If building, encrypting or enqueueing the request fails, null is posted before the
            // method returns, so an observer attached afterwards receives null straight away.
            e2.printStackTrace();
            responseModel.setValue(null);
        }
        return responseModel;
    }
}
