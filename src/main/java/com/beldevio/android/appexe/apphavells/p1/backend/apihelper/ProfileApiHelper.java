/*
 * Wraps five account calls to the loyalty backend: reading a user's RDDM record, reading profile
 * details by mobile number, reading profile edit fields, deactivating the account and logging out.
 * Each call builds a request model from the stored language, fixed caller labels, the device SDK
 * level and one user key, then logs it, encrypts it and enqueues it on a new Retrofit ApiService.
 * Replies carry an encrypted data string, which is decrypted and parsed with Gson into the call's
 * own response model. The four LiveData methods post that model or null, and an HTTP 401 triggers
 * a logout instead. logoutAccount returns nothing and acts on the reply itself.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.NetworkUtils;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import unnamed.ApiService;

public final class ProfileApiHelper {


    /**
     * Keyed by userCode. The returned LiveData holds nothing until the callback runs, then holds a
     * DataModel.RDDMResponseModel or null. Callers must observe it and cast, since the type is
     * raw.
     */
    public final LiveData getRDDM(Application application, String userCode) {
        NetworkUtils.checkNotNullParameter("context", application);
        NetworkUtils.checkNotNullParameter("userCode", userCode);
        MutableLiveData responseModel = new MutableLiveData();
        try {
            // The language falls back to "en" when no language_key preference is stored. SDK_INT
            // is turned into text, so 34 becomes "34", and userCode is the last field.
            DataModel.RDDMRequestModel rddmRequestModel = new DataModel.RDDMRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT), userCode);
            AppLog.Companion.printLog("rddmRequestModel", new Gson().toJson(rddmRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.create(ApiService.class);
            // The request is encrypted before sending. The reply is handled in the Retrofit
            // callback, not in this method.
            apiInterface.getUserRddm(EncryptionUtility.Companion.getEncryptedRequest(rddmRequestModel))
                    .enqueue(new Callback<DataModel.ApiResponse>() {

                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                            NetworkUtils.checkNotNullParameter("call", call);
                            NetworkUtils.checkNotNullParameter("t", t);
                            // Network or conversion failures reported by Retrofit post null, so
                            // observers can stop waiting.
                            responseModel.setValue(null);
                        }

                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call,
                                Response<DataModel.ApiResponse> response) {
                            NetworkUtils.checkNotNullParameter("call", call);
                            NetworkUtils.checkNotNullParameter("response", response);
                            try {
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        // Decryption must come before parsing because the body's
                                        // data field is ciphertext. An exception in either step
                                        // lands in the catch below and posts null.
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog("rddmResponseModel",
                                                res);
                                        DataModel.RDDMResponseModel rddmResponseModel = (DataModel.RDDMResponseModel) new Gson().fromJson(
                                                res, DataModel.RDDMResponseModel.class);
                                        responseModel.setValue(rddmResponseModel);
                                    } else {
                                        responseModel.setValue(null);
                                    }
                                } else if (response.code() == 401) {
                                    // A 401 logs the whole application out and posts no value, so
                                    // observers get no update for that call.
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
            e2.printStackTrace();
            // Reached when building, encrypting or enqueueing fails. Null is posted before return,
            // so a later observer receives it at once.
            responseModel.setValue(null);
        }
        return responseModel;
    }


    /**
     * Same flow as getRDDM, but keyed by the mobile number and parsed into
     * DataModel.ProfileDetailsResponseModel on a raw LiveData.
     */
    public final LiveData getProfileDetails(Application application, String mobileNo) {
        NetworkUtils.checkNotNullParameter("context", application);
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        MutableLiveData responseModel = new MutableLiveData();
        try {
            DataModel.ProfileDetailsRequestModel profileDetailsRequestModel = new DataModel.ProfileDetailsRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT), mobileNo);
            AppLog.Companion.printLog("profileDetailsRequestModel", new Gson().toJson(profileDetailsRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.create(ApiService.class);
            // Uses the getUserDetailsByMobile endpoint. The mobile number is a field of the
            // request model, so it is sent only in encrypted form.
            apiInterface.getUserDetailsByMobile(
                            EncryptionUtility.Companion.getEncryptedRequest(profileDetailsRequestModel))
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
                                // Non-success codes other than 401, such as 500, fall to the last
                                // else and post null.
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    // A successful reply with no body posts null just like a
                                    // failure.
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog(
                                                "profileDetailsResponseModel", res);
                                        DataModel.ProfileDetailsResponseModel profileDetailsResponseModel = (DataModel.ProfileDetailsResponseModel) new Gson().fromJson(
                                                res,
                                                DataModel.ProfileDetailsResponseModel.class);
                                        responseModel.setValue(profileDetailsResponseModel);
                                    } else {
                                        responseModel.setValue(null);
                                    }
                                }else if (response.code() == 401) {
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
            // Setup errors are printed and then reported to observers as null.
            e2.printStackTrace();
            responseModel.setValue(null);
        }
        return responseModel;
    }


    /**
     * Deactivates the account for userCode. Unlike the other methods here, it returns a typed
     * LiveData<DataModel.CommonResponseModel>, so observers need no cast. The value is the parsed
     * server reply or null.
     */
    public final LiveData<DataModel.CommonResponseModel> deleteAccount(Application application, String userCode) {
        NetworkUtils.checkNotNullParameter("context", application);
        NetworkUtils.checkNotNullParameter("userCode", userCode);
        MutableLiveData responseModel = new MutableLiveData();
        try {
            DataModel.DeleteAccountRequestModel deleteAccountRequestModel = new DataModel.DeleteAccountRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT), userCode);
            AppLog.Companion.printLog("deleteAccountRequestModel", new Gson().toJson(deleteAccountRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.create(ApiService.class);
            // Calls deactivateUser. This method neither clears stored preferences nor navigates
            // anywhere, so reacting to the reply is left to the observer.
            apiInterface.deactivateUser(
                            EncryptionUtility.Companion.getEncryptedRequest(deleteAccountRequestModel))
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
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog(
                                                "deleteAccountResponseModel", res);
                                        // The reply is parsed into the generic
                                        // CommonResponseModel. Its response code is not checked
                                        // here, so a parsed reply is posted whatever code it
                                        // carries.
                                        DataModel.CommonResponseModel commonResponseModel = (DataModel.CommonResponseModel) new Gson().fromJson(
                                                res, DataModel.CommonResponseModel.class);
                                        responseModel.setValue(commonResponseModel);
                                    } else {
                                        responseModel.setValue(null);
                                    }
                                } else if (response.code() == 401) {
                                    // On 401 the logout runs and the typed LiveData stays without
                                    // a value.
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
            e2.printStackTrace();
            responseModel.setValue(null);
        }
        return responseModel;
    }


    /**
     * Fetches editable profile fields for userCode through the editUserRegistration endpoint. It
     * posts a DataModel.ProfileFieldResponseModel or null on a raw LiveData.
     */
    public final LiveData getProfileEditDetails(Application application, String userCode) {
        NetworkUtils.checkNotNullParameter("context", application);
        NetworkUtils.checkNotNullParameter("userCode", userCode);
        MutableLiveData responseModel = new MutableLiveData();
        try {
            // The request is a ProfileFieldRequestModel built from the same language, label and
            // SDK fields as the other calls, plus userCode.
            DataModel.ProfileFieldRequestModel profileDetailsRequestModel = new DataModel.ProfileFieldRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT), userCode);
            AppLog.Companion.printLog("profileEditDetailsRequestModel", new Gson().toJson(profileDetailsRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.create(ApiService.class);
            apiInterface.editUserRegistration(
                            EncryptionUtility.Companion.getEncryptedRequest(profileDetailsRequestModel))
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
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog(
                                                "profileEditDetailsResponseModel", res);
                                        // Gson leaves fields that are absent from the decrypted
                                        // JSON at their default values, so observers should expect
                                        // nulls inside a non-null model.
                                        DataModel.ProfileFieldResponseModel profileFieldResponseModel = (DataModel.ProfileFieldResponseModel) new Gson().fromJson(
                                                res, DataModel.ProfileFieldResponseModel.class);
                                        responseModel.setValue(profileFieldResponseModel);
                                    } else {
                                        responseModel.setValue(null);
                                    }
                                } else if (response.code() == 401) {
                                    new CommonUtility().logoutApplication(application);
                                } else {
                                    // Other unsuccessful statuses post null, the same as a
                                    // transport failure.
                                    responseModel.setValue(null);
                                }
                            } catch (Exception e) {
                                responseModel.setValue(null);
                            }
                        }
                    });
        } catch (Exception e2) {
            e2.printStackTrace();
            responseModel.setValue(null);
        }
        return responseModel;
    }


    /**
     * Asks the server to end the session for mobileNo and reacts to the reply itself. It returns
     * nothing, so callers get neither a result nor a signal on failure.
     */
    public final void logoutAccount(Application application, String mobileNo) {
        NetworkUtils.checkNotNullParameter("context", application);
        NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
        try {
            DataModel.LogoutAccountRequestModel logoutAccountRequestModel = new DataModel.LogoutAccountRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer", "MOV", "Android",
                    String.valueOf(Build.VERSION.SDK_INT), mobileNo);
            AppLog.Companion.printLog("logoutAccountRequestModel", new Gson().toJson(logoutAccountRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiInterface = (ApiService) retrofit.create(ApiService.class);
            apiInterface.logout(EncryptionUtility.Companion.getEncryptedRequest(logoutAccountRequestModel))
                    .enqueue(new Callback<DataModel.ApiResponse>() {

                        // A failed call is ignored after the parameter checks. Stored preferences
                        // stay as they are and no screen changes.
                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                            NetworkUtils.checkNotNullParameter("call", call);
                            NetworkUtils.checkNotNullParameter("t", t);
                        }

                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call,
                                Response<DataModel.ApiResponse> response) {
                            NetworkUtils.checkNotNullParameter("call", call);
                            NetworkUtils.checkNotNullParameter("response", response);
                            try {
                                // Only a successful status with a non-null body is acted on. Other
                                // statuses, including 401, and an empty body end here with no
                                // effect.
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    if (body != null) {
                                        String resEncrypt = body.getData();
                                        String res = EncryptionUtility.Companion.decrypt(resEncrypt);
                                        AppLog.Companion.printLog(
                                                "deleteAccountResponseModel", res);
                                        // The reply is parsed into the same generic
                                        // CommonResponseModel that deleteAccount uses.
                                        DataModel.CommonResponseModel commonResponseModel = (DataModel.CommonResponseModel) new Gson().fromJson(
                                                res, DataModel.CommonResponseModel.class);
                                        // A response code of "000" counts as success. Any other
                                        // code, for example "001", leaves the user signed in and
                                        // shows the server's message instead.
                                        if (NetworkUtils.areEqual(commonResponseModel.getResponseCode(),
                                                "000")) {
                                            // Stored preferences are cleared before the login
                                            // screen is launched.
                                            AppPreferences.INSTANCE.clear();
                                            Intent intent = new Intent(application, LoginActivity.class);
                                            // Starting an activity from the Application context
                                            // requires FLAG_ACTIVITY_NEW_TASK.
                                            // FLAG_ACTIVITY_CLEAR_TASK removes the existing task,
                                            // so Back cannot return to screens from the ended
                                            // session.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            application.startActivity(intent);
                                        } else {
                                            // A long toast shows the server's message, using the
                                            // Application context since no activity is available
                                            // here.
                                            Toast.makeText(application, commonResponseModel.getResponseMessage(), Toast.LENGTH_LONG).show();
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // Errors in decrypting, parsing or launching are only printed, and
                                // the user sees nothing.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e2) {
            // Errors in building or sending the request are printed and otherwise dropped, since
            // this method has no result to report them through.
            e2.printStackTrace();
        }
    }
}
