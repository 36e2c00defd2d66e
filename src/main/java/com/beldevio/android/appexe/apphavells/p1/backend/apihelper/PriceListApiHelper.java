package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;

import app.network.d_2;
import app.network.g_2;
import app.network.j0;
import app.network.m0_2;

import app.util.NetworkUtils;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import o7.m_2;

import unnamed.ApiService;

/**
 * Wraps the brand price list call. The class holds no fields, so each getPriceList call sends its
 * own request and nothing is cached between calls.
 */
public final class PriceListApiHelper {

    /**
     * Returns responseModel at once, and the callback hands the outcome to responseModel.j. Every
     * error path passes null, so null means "no list" whatever the cause. The 401 path passes
     * nothing and logs the user out instead.
     */
    public final b0_2 getPriceList(Application application) {
        NetworkUtils.checkParameterNotNull("context", application);
        e0_2 responseModel = new e0_2();
        try {
            // String.valueOf turns a null stored language into the text "null" rather than
            // failing. SDK_INT is sent as decimal text, so 34 becomes "34".
            DataModel.CommonRequestModel priceListRequestModel = new DataModel.CommonRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT));
            // The request is logged in plain form before it is encrypted.
            AppLog.Companion.printLog("priceListRequestModel", new m_2().e(priceListRequestModel));
            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.b();
            apiInterface.getBrandPriceListCatalog(
                            EncryptionUtility.Companion.getEncryptedRequest(priceListRequestModel))
                    .d(new g_2<DataModel.ApiResponse>() {

                        @Override
                        public void onFailure(d_2<DataModel.ApiResponse> call, Throwable t) {
                            NetworkUtils.checkParameterNotNull("call", call);
                            NetworkUtils.checkParameterNotNull("t", t);
                            responseModel.j(null);
                        }

                        @Override
                        public void onResponse(d_2<DataModel.ApiResponse> call,
                                j0<DataModel.ApiResponse> response) {
                            NetworkUtils.checkParameterNotNull("call", call);
                            NetworkUtils.checkParameterNotNull("response", response);
                            // Decryption and parsing errors land in this catch and yield null, the
                            // same as a missing body.
                            try {
                                if (response.c()) {
                                    DataModel.ApiResponse body = response.b;
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog(
                                                "priceListResponseModel", res);
                                        DataModel.PriceListResponseModel priceListResponseModel = (DataModel.PriceListResponseModel) new m_2().b(
                                                DataModel.PriceListResponseModel.class, res);
                                        responseModel.j(
                                                priceListResponseModel);
                                    } else {
                                        responseModel.j(null);
                                    }
                                } else if (response.a() == 401) {
                                    new CommonUtility().logoutApplication(application);
                                } else {
                                    responseModel.j(null);
                                }
                            } catch (Exception e) {
                                responseModel.j(null);
                            }
                        }
                    });
        } catch (Exception e2) {
            // Failures while building, encrypting or sending the request end here, and they also
            // yield null.
            e2.printStackTrace();
            responseModel.j(null);
        }
        return responseModel;
    }
}
