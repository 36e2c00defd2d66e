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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

import app.util.NetworkUtils;

/**
 * Fetches schemes for a user code. The result is delivered later through the returned LiveData.
 */
public final class SchemesApiHelper {
    public final LiveData getSchemes(final Application application, String userCode) {
        String requestUserCode = userCode;
        NetworkUtils.checkParameterNotNull("context", application);
        NetworkUtils.checkParameterNotNull("userCode", requestUserCode);
        final MutableLiveData mutableLiveData = new MutableLiveData();
        try {

            Object newInstance;
            // The user code is sent inside the encrypted request. The language falls back to "en"
            // when none is stored.
            DataModel.SchemeRequestModel schemeRequestModel = new DataModel.SchemeRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), requestUserCode);
            AppLog.Companion.printLog("schemeRequestModel", new Gson().e(schemeRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            NetworkUtils.checkNotNull(client);
            newInstance = client.b();
            NetworkUtils.checkNotNullNamed("ApiClient.client!!.creat\u2026piInterface::class.java))", newInstance);
            Call scheme = ((ApiService) newInstance).getSchemeByUserCode(EncryptionUtility.Companion.getEncryptedRequest(schemeRequestModel));
            // Final copies so the anonymous callback can reach them.
            final Application callbackApplication = application;
            final MutableLiveData callbackLiveData = mutableLiveData;
            scheme.d(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    NetworkUtils.checkParameterNotNull("call", call);
                    NetworkUtils.checkParameterNotNull("t", t);
                    callbackLiveData.j(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    NetworkUtils.checkParameterNotNull("call", call);
                    NetworkUtils.checkParameterNotNull("response", response);
                    // A 401 logs the application out and sets no value, so observers of this
                    // LiveData get no update in that case. Any other unsuccessful status gives
                    // null.
                    if (response.c()) {
                        if (response.b != null) {
                            EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                            DataModel.ApiResponse apiresponse = response.b;
                            NetworkUtils.checkNotNull(apiresponse);
                            String decrypt = companion.decrypt(apiresponse.getData());
                            AppLog.Companion.printLog("schemeResponseModel", decrypt);
                            Object fromJson = new Gson().b(DataModel.SchemeResponseModel.class, decrypt);
                            NetworkUtils.checkNotNullNamed("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", fromJson);
                            callbackLiveData.j(fromJson);
                        } else {
                            // A successful status with an empty body still gives null.
                            callbackLiveData.j(null);
                        }
                    } else if (response.a() == 401) {
                        // Unauthorized: end the session
                        new CommonUtility().logoutApplication(callbackApplication);
                    } else {
                        callbackLiveData.j(null);
                    }
                }
            });
        } catch (Exception e) {
            // A failure while setting up the call is printed and reported as null before this
            // method returns.
            e.printStackTrace();
            mutableLiveData.j(null);
        }
        return mutableLiveData;
    }
}
