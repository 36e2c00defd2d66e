/*
 * Requests a user's distribution billing report for a date range from the loyalty backend and
 * exposes the decrypted result as LiveData. The request model combines the stored language, fixed
 * client values and the SDK level with the user and dates, then is logged and encrypted. It is
 * sent asynchronously through ApiService.getDmsSalesReport. The callback decrypts and parses the
 * data field or posts null on failure, and a 401 logs the user out without posting.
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

public final class DistributionBillingApiHelper {
    
    /**
     * Returns at once with a LiveData that later holds a DistributionBillingResponseModel, or null
     * if sending, the server reply, decryption or parsing fails.
     */
    public final LiveData getDistributionBilling(
            Application context,
            String userCode,
            String fromDate,
            String toDate) {
        MutableLiveData distributionBillingResponseModel = new MutableLiveData();

        try {
            // fromDate and toDate are sent as given, with no format or order check.
            DataModel.DistributionBillingRequestModel distributionBillingRequestModel = new DataModel.DistributionBillingRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                    userCode, fromDate, toDate
            );
            AppLog.Companion.printLog("distributionBillingRequestModel", new Gson().toJson(distributionBillingRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            Object created = client.create(ApiService.class);
            ApiService apiService = (ApiService) created;
            EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
            apiService.getDmsSalesReport(encryptionUtility.getEncryptedRequest(distributionBillingRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    distributionBillingResponseModel.setValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // Only a 2xx reply with a body is decrypted and parsed. A 401 logs out and
                        // leaves the value unset, and any other outcome posts null.
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                String res = companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("distributionBillingResponseModel", res);
                                Object parsed = (new Gson()).fromJson(res, DataModel.DistributionBillingResponseModel.class);

                                DataModel.DistributionBillingResponseModel resModel = (DataModel.DistributionBillingResponseModel) parsed;
                                distributionBillingResponseModel.setValue(resModel);
                                return;
                            }

                            distributionBillingResponseModel.setValue(null);
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            distributionBillingResponseModel.setValue(null);
                        }
                    } catch (Exception e) {
                        distributionBillingResponseModel.setValue(null);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            distributionBillingResponseModel.setValue(null);
        }

        // This is the same LiveData the callbacks fill later, so observers see one value, or none
        // after a 401.
        return distributionBillingResponseModel;
    }
}
