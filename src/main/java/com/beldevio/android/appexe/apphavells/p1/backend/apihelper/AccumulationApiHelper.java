/*
 * Sends accumulation-related requests to a Retrofit service and exposes each reply as LiveData.
 * Each method follows the same steps. It builds a request model from the stored language (default
 * "en"), three fixed literals, the platform name, the SDK level and the caller's values. It logs
 * the request as JSON, encrypts the whole model, and enqueues the call on a service built fresh
 * from NetworkUtils.createLoyaltyService. It then returns the LiveData at once. When the reply
 * arrives, its data field is decrypted and parsed with Gson into the response model, and that
 * model is set as the value. Null stands for every failure. On HTTP 401, the dashboard and pin
 * calls log the user out instead.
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;
import app.util.NetworkUtils;

/**
 * Holds no fields, so one instance can serve any number of concurrent calls; each call owns its
 * own LiveData and Retrofit client.
 */
public final class AccumulationApiHelper {

    @NotNull
    public final LiveData<DataModel.CheckAccumulationStatusResponseModel> getCheckAccumulationStatus(@NotNull final String mobileNo) {
        // Raw MutableLiveData so the callback can set the parsed model; it is cast to the declared
        // LiveData type on return. A null value always means the status could not be obtained.
        final MutableLiveData result = new MutableLiveData();
        try {
            // The constructor arguments are positional: language, three fixed literals, platform,
            // SDK level as text, then the mobile number. Edits must keep this order.
            DataModel.CheckAccumulationStatusRequestModel checkAccumulationStatusRequestModel = new DataModel.CheckAccumulationStatusRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo);
            AppLog.Companion.printLog("checkAccumulationStatusRequestModel", new Gson().toJson(checkAccumulationStatusRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            ApiService apiService = client.create(ApiService.class);
            Call<DataModel.ApiResponse> apiCall = apiService.blockUserStatus(EncryptionUtility.Companion.getEncryptedRequest(checkAccumulationStatusRequestModel));
            apiCall.enqueue(new Callback<DataModel.ApiResponse>() {
                public void onResponse(@NotNull Call<DataModel.ApiResponse> call, @NotNull Response<DataModel.ApiResponse> response) {
                    try {
                        // There is no isSuccessful check here. Retrofit gives a null body for
                        // non-2xx responses, so those, including a 401, fall into the null branch
                        // rather than causing a logout.
                        Object body = response.body();
                        if (body != null) {
                            // Only the encrypted data field of the envelope is used. A decryption
                            // failure or malformed JSON throws into the catch below and yields
                            // null.
                            String res = EncryptionUtility.Companion.decrypt(((DataModel.ApiResponse) body).getData());
                            AppLog.Companion.printLog("checkAccumulationStatusResponseModel", res);
                            body = new Gson().fromJson(res, DataModel.CheckAccumulationStatusResponseModel.class);
                            DataModel.CheckAccumulationStatusResponseModel checkAccumulationStatusResponseModel = (DataModel.CheckAccumulationStatusResponseModel) body;
                            result.setValue(checkAccumulationStatusResponseModel);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        result.setValue(null);
                    }
                }

                // Network and I/O failures, where no HTTP response exists, also produce null.
                public void onFailure(@NotNull Call<DataModel.ApiResponse> call, @NotNull Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception e) {
            // Covers failures before the call is enqueued: preferences, request encryption or
            // service creation. The null is set before returning, and LiveData keeps its latest
            // value, so an observer attached afterwards still receives it.
            e.printStackTrace();
            result.setValue(null);
        }

        return (LiveData) result;
    }

    /**
     * The Application is used only to log out on a 401. The from-date string goes into the request
     * unchanged, with no format check here.
     */
    @NotNull
    public final LiveData<DataModel.DashboardResponseModel> getDashboardDetails(@NotNull final Application context, @NotNull final String mobileNo, @NotNull final String fromdate) {
        final MutableLiveData result = new MutableLiveData();
        try {
            DataModel.DashboardRequestModel dashboardRequestModel = new DataModel.DashboardRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, fromdate);
            AppLog.Companion.printLog("dashboardRequestModel", new Gson().toJson(dashboardRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            ApiService apiService = client.create(ApiService.class);
            Call<DataModel.ApiResponse> apiCall = apiService.getDashboardData(EncryptionUtility.Companion.getEncryptedRequest(dashboardRequestModel));
            apiCall.enqueue(new Callback<DataModel.ApiResponse>() {
                public void onResponse(@NotNull Call<DataModel.ApiResponse> call, @NotNull Response<DataModel.ApiResponse> response) {
                    try {
                        // The response is split three ways: a 2xx reply is decrypted and parsed, a
                        // 401 triggers a logout, and any other status yields null.
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                String res = EncryptionUtility.Companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("dashboardResponseModel", res);
                                body = new Gson().fromJson(res, DataModel.DashboardResponseModel.class);
                                DataModel.DashboardResponseModel dashboardResponseModel = (DataModel.DashboardResponseModel) body;
                                result.setValue(dashboardResponseModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            CommonUtility commonUtil = new CommonUtility();
                            Application appContext = context;
                            commonUtil.logoutApplication(appContext);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        result.setValue(null);
                    }
                }

                public void onFailure(@NotNull Call<DataModel.ApiResponse> call, @NotNull Throwable t) {
                    result.setValue(null);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            result.setValue(null);
        }
        return (LiveData) result;
    }

    /**
     * The request includes the pin list as given, together with the scheme code, name and creator.
     * An empty list is not rejected here.
     */
    @NotNull
    public final LiveData<DataModel.PinAccumulationResponseModel> pinAccumulation(@NotNull final Application context, @NotNull final String mobileNo, @NotNull final String supportMobileNo, @NotNull final String schemePromoCode, @NotNull final String schemePromoName, @NotNull final String createdBy, @NotNull final List<DataModel.PinModel> pinlist) {
        final MutableLiveData result = new MutableLiveData();
        try {
            // The two empty strings fill the positions between supportMobileNo and schemePromoCode
            // in the request model; shifting them would misplace the scheme fields.
            DataModel.PinAccumulationRequestModel pinAccumulationRequestModel = new DataModel.PinAccumulationRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, supportMobileNo, "", "", schemePromoCode, schemePromoName, createdBy, pinlist);
            AppLog.Companion.printLog("pinAccumulationRequestModel", new Gson().toJson(pinAccumulationRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            ApiService apiService = client.create(ApiService.class);
            Call<DataModel.ApiResponse> apiCall = apiService.accumulatePoints(EncryptionUtility.Companion.getEncryptedRequest(pinAccumulationRequestModel));
            apiCall.enqueue(new Callback<DataModel.ApiResponse>() {
                public void onResponse(@NotNull Call<DataModel.ApiResponse> call, @NotNull Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            Object responseData = response.body();
                            if (responseData != null) {
                                String res = EncryptionUtility.Companion.decrypt(((DataModel.ApiResponse) responseData).getData());
                                AppLog.Companion.printLog("pinAccumulationResponseModel", res);
                                responseData = new Gson().fromJson(res, DataModel.PinAccumulationResponseModel.class);
                                DataModel.PinAccumulationResponseModel responseModel = (DataModel.PinAccumulationResponseModel) responseData;
                                result.setValue(responseModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            CommonUtility commonUtil = new CommonUtility();
                            Application appContext = context;
                            commonUtil.logoutApplication(appContext);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        result.setValue(null);
                    }
                }

                public void onFailure(@NotNull Call<DataModel.ApiResponse> call, @NotNull Throwable t) {
                    result.setValue(null);
                }
            });

        } catch (Exception e) {
            // Errors raised while building or encrypting the pin request end here, and the caller
            // sees null right away.
            e.printStackTrace();
            result.setValue(null);
        }

        return (LiveData) result;
    }
}
