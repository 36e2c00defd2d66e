/*
 * Fetches the schemes for a user code and returns LiveData that is filled in later. getSchemes
 * builds a request model from the stored language (defaulting to "en"), fixed client fields, the
 * device SDK level and the user code. It logs the model, encrypts it and enqueues
 * getSchemeByUserCode on the ApiService from the loyalty Retrofit client. A successful, non-empty
 * response is decrypted and parsed with Gson into a SchemeResponseModel. A 401 status logs the
 * application out through CommonUtility instead of posting a value, and the other failures post
 * null.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

import app.util.NetworkUtils;

public final class SchemesApiHelper {
    public final LiveData<DataModel.SchemeResponseModel> getSchemes(final Application application, String userCode) {
        String requestUserCode = userCode;
        NetworkUtils.checkNotNullParameter("context", application);
        NetworkUtils.checkNotNullParameter("userCode", requestUserCode);
        final MutableLiveData mutableLiveData = new MutableLiveData();
        try {

            Object newInstance;
            // The arguments match the OTP request's leading fields, but the last one is the user
            // code.
            DataModel.SchemeRequestModel schemeRequestModel = new DataModel.SchemeRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), requestUserCode);
            AppLog.Companion.printLog("schemeRequestModel", new Gson().toJson(schemeRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            NetworkUtils.checkNotNull(client);
            newInstance = client.create(ApiService.class);
            NetworkUtils.checkNotNullValue("ApiClient.client!!.creat\u2026piInterface::class.java))", newInstance);
            Call scheme = ((ApiService) newInstance).getSchemeByUserCode(EncryptionUtility.Companion.getEncryptedRequest(schemeRequestModel));
            // These final references are what the anonymous callback captures. It holds the
            // Application so that it can log out on a 401.
            final Application callbackApplication = application;
            final MutableLiveData callbackLiveData = mutableLiveData;
            scheme.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    NetworkUtils.checkNotNullParameter("call", call);
                    NetworkUtils.checkNotNullParameter("t", t);
                    // A transport failure or a conversion failure posts null.
                    callbackLiveData.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    NetworkUtils.checkNotNullParameter("call", call);
                    NetworkUtils.checkNotNullParameter("response", response);
                    // Only 2xx statuses are parsed. A 401 does not post to the LiveData, so
                    // observers get no value in that case.
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                            DataModel.ApiResponse apiresponse = response.body();
                            NetworkUtils.checkNotNull(apiresponse);
                            // Nothing inside the callback catches errors, and the outer catch
                            // cannot reach it. An exception from decrypt or Gson therefore leaves
                            // the LiveData without a value.
                            String decrypt = companion.decrypt(apiresponse.getData());
                            AppLog.Companion.printLog("schemeResponseModel", decrypt);
                            Object fromJson = new Gson().fromJson(decrypt, DataModel.SchemeResponseModel.class);
                            NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat\u2026esponseModel::class.java)", fromJson);
                            callbackLiveData.setValue(fromJson);
                        } else {
                            // A successful status with no body posts null.
                            callbackLiveData.setValue(null);
                        }
                    } else if (response.code() == 401) {
                        // Unauthorized: end the session
                        new CommonUtility().logoutApplication(callbackApplication);
                    } else {
                        // Any other status, for example 500, posts null.
                        callbackLiveData.setValue(null);
                    }
                }
            });
        } catch (Exception e) {
            // This catch covers only the synchronous steps of building, encrypting and enqueuing
            // the request. It sets null on the calling thread, which must be the main thread.
            e.printStackTrace();
            mutableLiveData.setValue(null);
        }
        // The LiveData is returned before the response arrives.
        return mutableLiveData;
    }
}
