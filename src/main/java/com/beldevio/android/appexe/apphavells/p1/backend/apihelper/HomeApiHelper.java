/*
 * Fetches three sets of home-screen data from a remote service: the drawer menu, the dashboard
 * data and the banner list. Each method builds a request model from the saved language, fixed
 * client fields, the Android SDK level and the caller's codes. The request is logged as JSON,
 * encrypted and sent asynchronously through a newly created Retrofit ApiService. The callback
 * decrypts the response's data string, parses it with Gson into the matching response model and
 * publishes it on the LiveData the method returned. Other failures publish null, while an HTTP 401
 * logs the user out and publishes nothing.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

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

import unnamed.ApiService;

/**
 * Keeps no fields; each call creates its own Retrofit instance, service proxy and LiveData, so
 * concurrent calls do not share results.
 */
public final class HomeApiHelper {

    /**
     * Returns at once with an empty LiveData that the callback fills later with the parsed drawer
     * menu or null. Because setValue is used rather than postValue, both this call and the
     * callbacks must run on the main thread.
     */
    public final LiveData<DataModel.DrawerMenuResponseModel> getDrawerMenu(final Application context, String userTypeCode) {
        // The raw type lets the Gson result, typed only as Object, be stored without a cast.
        final MutableLiveData result = new MutableLiveData();
        try {
            // The language falls back to "en" when no preference is saved, and the SDK level is
            // sent as text, so level 34 becomes "34".
            DataModel.DrawerMenuRequestModel drawerMenuRequestModel = new DataModel.DrawerMenuRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),"Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userTypeCode);
            AppLog.Companion.printLog("drawerMenuRequestModel", new Gson().toJson(drawerMenuRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            Object create = retrofit.create(ApiService.class);
            ApiService apiService = (unnamed.ApiService) create;
            // Only the encrypted form of the request is sent; enqueue returns immediately and
            // exactly one of the two callbacks below then settles the result.
            apiService.getMobileModule(EncryptionUtility.Companion.getEncryptedRequest(drawerMenuRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse data = response.body();
                            // A successful status with an empty body publishes null instead of
                            // failing.
                            if (data != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                // The payload's data field holds ciphertext, and decrypting it
                                // gives the JSON parsed on the next lines; a decryption or parsing
                                // error falls into the catch below and publishes null.
                                String decryptString = companion.decrypt(data.getData());
                                AppLog.Companion.printLog("drawerMenuResponseModel", decryptString);
                                Object fromJson = new Gson().fromJson(decryptString, DataModel.DrawerMenuResponseModel.class);
                                result.setValue(fromJson);


                            } else {
                                result.setValue( null);
                            }
                        } else if (response.code() == 401) {
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue( null);
                        }
                    } catch (Exception e) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Network errors, timeouts and cancellation all end the same way as a non-401
                    // error status, with null.
                    result.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            result.setValue( null);
        }
        return result;
    }

    /**
     * Follows the same flow as the drawer menu, but the request also carries userCode and the
     * result is parsed as home dashboard data.
     */
    public final LiveData<DataModel.HomeDashboardResponseModel> getDashboardData(final Application context, String userTypeCode, String userCode) {
        final MutableLiveData result = new MutableLiveData();
        try {
            DataModel.DashboardDataRequestModel dashboardDataRequestModel = new DataModel.DashboardDataRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),"Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userTypeCode, userCode);
            AppLog.Companion.printLog("dashboardDataRequestModel", new Gson().toJson(dashboardDataRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            Object create = retrofit.create(ApiService.class);
            ApiService apiService = (unnamed.ApiService) create;
            // The dashboard request goes to a different service method, but the response is
            // wrapped and encrypted the same way as the other two calls.
            apiService.getDashboardBrandOffers(EncryptionUtility.Companion.getEncryptedRequest(dashboardDataRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse data = response.body();
                            if (data != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                // The decrypted text is logged in full before parsing, so it
                                // appears in the log even when Gson then rejects it.
                                String decryptString = companion.decrypt(data.getData());
                                AppLog.Companion.printLog("homeDashboardResponseModel", decryptString);
                                Object fromJson = new Gson().fromJson(decryptString, DataModel.HomeDashboardResponseModel.class);
                                result.setValue(fromJson);


                            } else {
                                result.setValue( null);
                            }
                        } else if (response.code() == 401) {
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue( null);
                        }
                    } catch (Exception e) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            result.setValue( null);
        }
        return result;
    }

    /**
     * Follows the same flow for banners; like the drawer menu, the request carries only
     * userTypeCode besides the fixed fields.
     */
    public final LiveData<DataModel.BannerResponseModel> getBannerList(final Application context, String userTypeCode) {
        final MutableLiveData result = new MutableLiveData();
        try {
            DataModel.BannerRequestModel bannerRequestModel = new DataModel.BannerRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),"Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userTypeCode);
            AppLog.Companion.printLog("bannerRequestModel", new Gson().toJson(bannerRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            Object create = retrofit.create(ApiService.class);
            ApiService apiService = (unnamed.ApiService) create;
            apiService.getBanner(EncryptionUtility.Companion.getEncryptedRequest(bannerRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse data = response.body();
                            if (data != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                String decryptString = companion.decrypt(data.getData());
                                AppLog.Companion.printLog("bannerResponseModel", decryptString);
                                // Gson returns null for an empty decrypted string, so observers
                                // can receive null even after a successful response.
                                Object fromJson = new Gson().fromJson(decryptString, DataModel.BannerResponseModel.class);
                                result.setValue(fromJson);
                            } else {
                                result.setValue( null);
                            }
                        } else if (response.code() == 401) {
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue( null);
                        }
                    } catch (Exception e) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Any transport failure publishes null, so observers cannot tell it apart from
                    // an empty or unreadable response.
                    result.setValue(null);
                }
            });
        } catch (Exception e) {
            // Covers errors raised before the call is enqueued, such as failing to create the
            // service or encrypt the request.
            e.printStackTrace();
            result.setValue( null);
        }
        return result;
    }
}
