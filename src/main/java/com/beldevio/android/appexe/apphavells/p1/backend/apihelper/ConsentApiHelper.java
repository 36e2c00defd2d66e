/*
 * Wraps three consent calls to the loyalty backend, each returning LiveData that is filled
 * asynchronously. Every method follows the same sequence: build a request model with the stored
 * language (default "en"), fixed client values and the SDK level as text, then log it and encrypt
 * it. Next it creates an ApiService from NetworkUtils' Retrofit and enqueues the call. On reply
 * the data field is decrypted and parsed with Gson into the typed model. Failures of any kind post
 * null, while a 401 calls CommonUtility.logoutApplication and leaves the LiveData without a value.
 * The methods share no state, so they can be called in any order.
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

public final class ConsentApiHelper {
    
    /**
     * Reads the consent record for a user and scheme and yields a ConsentResponseModel. Null means
     * the request, the server or parsing failed.
     */
    public final LiveData<DataModel.ConsentResponseModel> getConsent(Application context, String userCode, String schemeCode) {
        // The raw MutableLiveData is returned under the typed LiveData signature, so the posted
        // value must be a ConsentResponseModel or null for observers to read it correctly.
        MutableLiveData consentResponseModel = new MutableLiveData();

        try {
            // The first five values are the same client fields sent by every helper here, while
            // userCode and schemeCode identify the record. The SDK level is sent as text, for
            // example 33 becomes "33".
            DataModel.ConsentRequestModel consentRequestModel = new DataModel.ConsentRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                    userCode, schemeCode
            );
            AppLog.Companion.printLog("consentRequestModel", new Gson().toJson(consentRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            Object created = client.create(ApiService.class);
            ApiService apiService = (ApiService) created;
            EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
            // The encrypted model is sent through getConsents, and the result arrives on the
            // callbacks below after this method has returned.
            apiService.getConsents(encryptionUtility.getEncryptedRequest(consentRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    consentResponseModel.setValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // A 2xx reply with no body and any non-2xx status other than 401 both post
                        // null. A 401 triggers logout and posts nothing, so observers waiting on
                        // this LiveData are never called in that case.
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                String res = companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("consentResponseModel", res);
                                // Gson maps the decrypted JSON onto ConsentResponseModel, and a
                                // shape mismatch throws into the catch below, which posts null.
                                Object parsed = (new Gson()).fromJson(res, DataModel.ConsentResponseModel.class);

                                DataModel.ConsentResponseModel resModel = (DataModel.ConsentResponseModel) parsed;
                                consentResponseModel.setValue(resModel);
                                return;
                            }

                            consentResponseModel.setValue(null);
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            consentResponseModel.setValue(null);
                        }
                    } catch (Exception e) {
                        consentResponseModel.setValue(null);
                    }

                }
            });
        } catch (Exception e) {
            // Exceptions thrown before enqueue are printed and turned into a null value, set
            // synchronously.
            e.printStackTrace();
            consentResponseModel.setValue(null);
        }

        return consentResponseModel;
    }

    /**
     * Saves the user's consent choice, given as actionType plus the integer consentOption, and
     * yields the server's CommonResponseModel, or null on failure.
     */
    public final LiveData<DataModel.CommonResponseModel> submitConsent(Application context, String userCode, String actionType, int consentOption) {
        MutableLiveData commonResponseModel = new MutableLiveData();

        try {
            // Both actionType and consentOption are sent exactly as passed, since no range or
            // value check is done here.
            DataModel.SaveConsentRequestModel submitConsentRequestModel = new DataModel.SaveConsentRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                    userCode, actionType, consentOption
            );
            AppLog.Companion.printLog("submitConsentRequestModel", new Gson().toJson(submitConsentRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            Object created = client.create(ApiService.class);
            ApiService apiService = (ApiService) created;
            EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
            // The save goes through saveConsentOption with the same encrypt-then-enqueue pattern
            // as getConsent.
            apiService.saveConsentOption(encryptionUtility.getEncryptedRequest(submitConsentRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    commonResponseModel.setValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                String res = companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("commonResponseModel", res);
                                // The reply is parsed as the shared CommonResponseModel, the same
                                // type updateDocumentConsent uses.
                                Object parsed = (new Gson()).fromJson(res, DataModel.CommonResponseModel.class);

                                DataModel.CommonResponseModel resModel = (DataModel.CommonResponseModel) parsed;
                                commonResponseModel.setValue(resModel);
                                return;
                            }

                            commonResponseModel.setValue(null);
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            commonResponseModel.setValue(null);
                        }
                    } catch (Exception e) {
                        commonResponseModel.setValue(null);
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            commonResponseModel.setValue(null);
        }

        return commonResponseModel;
    }

    /**
     * Sends a document consent value for userCode through upsertDocumentConsent and yields a
     * CommonResponseModel. Null marks failure, and a 401 logs out without posting a value.
     */
    public final LiveData<DataModel.CommonResponseModel> updateDocumentConsent(Application context, String userCode, String consent) {
        MutableLiveData commonResponseModel = new MutableLiveData();

        try {
            // The consent value is passed on as a string, unlike submitConsent's integer option.
            DataModel.DocumentConsentRequestModel documentConsentRequestModel = new DataModel.DocumentConsentRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                    userCode, consent
            );
            AppLog.Companion.printLog("documentConsentRequestModel", new Gson().toJson(documentConsentRequestModel));
            Retrofit client = NetworkUtils.createLoyaltyService();
            Object created = client.create(ApiService.class);
            ApiService apiService = (ApiService) created;
            EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
            apiService.upsertDocumentConsent(encryptionUtility.getEncryptedRequest(documentConsentRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onFailure(Call call, Throwable t) {
                    commonResponseModel.setValue(null);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try {
                        // The response branches match submitConsent: decrypt and parse on a 2xx
                        // reply with a body, logout on 401, and null otherwise.
                        if (response.isSuccessful()) {
                            Object body = response.body();
                            if (body != null) {
                                EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                String res = companion.decrypt(((DataModel.ApiResponse) body).getData());
                                AppLog.Companion.printLog("commonResponseModel", res);
                                Object parsed = (new Gson()).fromJson(res, DataModel.CommonResponseModel.class);

                                DataModel.CommonResponseModel resModel = (DataModel.CommonResponseModel) parsed;
                                commonResponseModel.setValue(resModel);
                                return;
                            }

                            commonResponseModel.setValue(null);
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            commonResponseModel.setValue(null);
                        }
                    } catch (Exception e) {
                        commonResponseModel.setValue(null);
                    }

                }
            });
        } catch (Exception e) {
            // Any setup failure before enqueue is reported as null.
            e.printStackTrace();
            commonResponseModel.setValue(null);
        }

        return commonResponseModel;
    }
    
}
