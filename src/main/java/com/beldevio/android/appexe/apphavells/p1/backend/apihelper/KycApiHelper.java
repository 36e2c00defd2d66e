/*
 * Runs the app's identity checks (Aadhaar OTP request and confirmation, PAN, GSTIN, bank account
 * and name) against a remote service and hands each result back as LiveData. Every public method
 * follows the same path: it builds a request model from the user's input plus a fixed client
 * envelope, logs it as JSON, encrypts it with EncryptionUtility, and enqueues it on an ApiService
 * built from NetworkUtils.createLoyaltyService(). The method returns its MutableLiveData at once.
 * The Retrofit callback later decrypts the response's data field, parses it with Gson into the
 * matching response model, and posts it, or posts null on any failure. No state is shared between
 * calls, and the methods can be called in any order.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import static app.util.NetworkUtils.checkNotNull;
import static app.util.NetworkUtils.checkNotNullValue;
import static app.util.NetworkUtils.checkNotNullParameter;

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

import app.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

/**
 * Has no fields. Each call creates its own Retrofit client, ApiService proxy and result holder, so
 * one instance can serve any number of concurrent requests without interference.
 */
public final class KycApiHelper {

    /**
     * Asks the service to send an Aadhaar OTP for docNumber and the given mobile number. The
     * returned LiveData later receives an AadhaarOtpResponseModel, or null if the call fails, the
     * body is missing, or decryption or parsing throws. On HTTP 401 it receives nothing, because
     * the app is logged out instead.
     */
    public final LiveData getAadhaarOtp(Application context, String mobileNo, String docNumber) {
        checkNotNullParameter("context", context);
        checkNotNullParameter("mobileNo", mobileNo);
        checkNotNullParameter("docNumber", docNumber);
        // The caller gets this holder before the network call finishes and must observe it. The
        // callback, or the outer catch, fills it later.
        final MutableLiveData result = new MutableLiveData();
        try {
            // The envelope is the saved language (defaults to "en" when no language_key preference
            // exists), three fixed strings, and the OS API level as text. For example, SDK_INT 34
            // is sent as "34". After that come the caller's mobile number and document number.
            DataModel.AadhaarOtpRequestModel aadhaarOtpRequestModel = new DataModel.AadhaarOtpRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo,
                    docNumber);
            // Logs the plaintext request JSON before encryption, so the logged form differs from
            // what goes over the wire.
            AppLog.Companion.printLog("aadhaarOtpRequestModel", (new Gson().toJson(aadhaarOtpRequestModel)));
            // A fresh Retrofit instance is built for every request. Nothing is cached between
            // calls.
            Retrofit client = NetworkUtils.createLoyaltyService();
            checkNotNull(client);
            ApiService apiInterface = (ApiService) client.create(ApiService.class);
            // The first string is only the message label handed to the null check. It is not used
            // as data.
            checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", apiInterface);
            // The request model is encrypted as a whole and passed to sendAadhaarOtp. enqueue()
            // runs the call asynchronously, so control returns to the return statement below
            // without waiting.
            apiInterface.sendAadhaarOtp(EncryptionUtility.Companion.getEncryptedRequest(aadhaarOtpRequestModel)).enqueue((new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("t", t);
                    // Network errors, timeouts and conversion failures all end here, and observers
                    // see null.
                    result.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("response", response);
                    try {
                        // There are three outcomes. A 2xx response with a body is decrypted and
                        // parsed. A 401 triggers CommonUtility.logoutApplication and leaves the
                        // LiveData unset. Any other status, or a 2xx with no body, posts null.
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse body = response.body();
                            if (body != null) {
                                checkNotNull(body);
                                // The envelope's data field holds the encrypted payload. It must
                                // be decrypted before Gson can read it.
                                String res = EncryptionUtility.Companion.decrypt(body.getData());
                                AppLog.Companion.printLog("aadhaarOtpResponseModel", res);
                                // Gson returns null for empty input. That null then reaches the
                                // check below, and anything thrown in this block is caught further
                                // down and turned into a null result.
                                Object parsed = (new Gson()).fromJson(res, DataModel.AadhaarOtpResponseModel.class);
                                checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", parsed);
                                DataModel.AadhaarOtpResponseModel aadhaarOtpResponseModel = (DataModel.AadhaarOtpResponseModel) parsed;
                                // setValue must run on the main thread. The code relies on
                                // Retrofit's Android callback delivery to call this method there.
                                result.setValue(aadhaarOtpResponseModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        // Any exception from decryption, parsing or the casts is turned into a
                        // null result instead of reaching Retrofit's dispatcher.
                        result.setValue(null);
                    }
                }
            }));
        } catch (Exception e) {
            // This catches failures while building, logging, encrypting or enqueuing the request.
            // null is set before the holder is returned, and LiveData keeps it for observers that
            // attach afterwards.
            e.printStackTrace();
            result.setValue(null);
        }
        // Returned without waiting for the request to finish. The value arrives asynchronously,
        // except when the outer catch has already set null.
        return result;
    }

    /**
     * Confirms an Aadhaar OTP. The flow matches getAadhaarOtp, but the request also carries
     * transId and otp after the mobile and document numbers. The result is an
     * AadhaarVerificationResponseModel, or null, with the same 401 logout behaviour.
     */
    public final LiveData getAadhaarVerification(Application context, String mobileNo, String docNumber, String transId, String otp) {
        checkNotNullParameter("context", context);
        checkNotNullParameter("mobileNo", mobileNo);
        checkNotNullParameter("docNumber", docNumber);
        checkNotNullParameter("transId", transId);
        checkNotNullParameter("otp", otp);
        final MutableLiveData result = new MutableLiveData();
        try {
            // Same envelope as the OTP request: saved language or "en", three fixed strings, API
            // level as text. It then adds the four caller values in constructor order.
            DataModel.AadhaarVerificationRequestModel aadhaarVerificationRequestModel = new DataModel.AadhaarVerificationRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo,
                    docNumber,
                    transId,
                    otp);
            // The logged JSON includes the OTP and document number in plaintext.
            AppLog.Companion.printLog("aadhaarVerificationRequestModel", (new Gson().toJson(aadhaarVerificationRequestModel)));
            Retrofit client = NetworkUtils.createLoyaltyService();
            checkNotNull(client);
            ApiService apiInterface = (ApiService) client.create(ApiService.class);
            checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", apiInterface);
            // Uses the verifyAadhaar endpoint. The encrypted body travels the same way as in the
            // OTP request.
            apiInterface.verifyAadhaar(EncryptionUtility.Companion.getEncryptedRequest(aadhaarVerificationRequestModel)).enqueue((new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("t", t);
                    // Transport failure, so observers get null.
                    result.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("response", response);
                    try {
                        // Branches the same way as the OTP call. Only 2xx responses with a body
                        // produce a model, and 401 logs out without setting a value.
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse body = response.body();
                            if (body != null) {
                                checkNotNull(body);
                                // Decrypts the data field of the response envelope before parsing.
                                String res = EncryptionUtility.Companion.decrypt(body.getData());
                                AppLog.Companion.printLog("aadhaarVerificationResponseModel", res);
                                // The decrypted JSON is read into the verification response model,
                                // not the OTP one.
                                Object parsed = (new Gson()).fromJson(res, DataModel.AadhaarVerificationResponseModel.class);
                                checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", parsed);
                                DataModel.AadhaarVerificationResponseModel aadhaarVerificationResponseModel = (DataModel.AadhaarVerificationResponseModel) parsed;
                                result.setValue(aadhaarVerificationResponseModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        // Decryption or parsing failure is reported as null.
                        result.setValue(null);
                    }
                }
            }));
        } catch (Exception e) {
            // A failure before the request is queued sets null synchronously, so the caller's
            // observer sees it as soon as it attaches.
            e.printStackTrace();
            result.setValue(null);
        }
        // The returned holder may still be empty at this point.
        return result;
    }

    /**
     * Checks a PAN. docNumber goes into the same request type used for GST checks, and only the
     * endpoint and the response model differ. The result is a PanVerificationResponseModel, or
     * null, and 401 logs out.
     */
    public final LiveData getPANVerification(Application context, String mobileNo, String docNumber) {
        checkNotNullParameter("context", context);
        checkNotNullParameter("mobileNo", mobileNo);
        checkNotNullParameter("docNumber", docNumber);
        final MutableLiveData result = new MutableLiveData();
        try {
            // Builds a PanGSTVerificationRequest with the shared envelope, then mobileNo and
            // docNumber.
            DataModel.PanGSTVerificationRequest panGSTVerificationRequest = new DataModel.PanGSTVerificationRequest(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo,
                    docNumber);
            // Uses the same log tag as the GST request, so log lines for the two checks can only
            // be told apart by the response tag.
            AppLog.Companion.printLog("panGSTVerificationRequest", (new Gson().toJson(panGSTVerificationRequest)));
            Retrofit client = NetworkUtils.createLoyaltyService();
            checkNotNull(client);
            ApiService apiInterface = (ApiService) client.create(ApiService.class);
            checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", apiInterface);
            // verifyPan is what separates this call from getGSTVerification's verifyGstin.
            apiInterface.verifyPan(EncryptionUtility.Companion.getEncryptedRequest(panGSTVerificationRequest)).enqueue((new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("t", t);
                    // Transport failure, so observers get null.
                    result.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("response", response);
                    try {
                        // Only a successful response with a body is parsed. 401 triggers logout
                        // and leaves the value unset.
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse body = response.body();
                            if (body != null) {
                                checkNotNull(body);
                                String res = EncryptionUtility.Companion.decrypt(body.getData());
                                // Logs the decrypted plaintext response.
                                AppLog.Companion.printLog("panVerificationResponse", res);
                                // Parsed as PanVerificationResponseModel. A different shape in the
                                // decrypted JSON would still yield an object whose fields Gson
                                // could not match left at their defaults.
                                Object parsed = (new Gson()).fromJson(res, DataModel.PanVerificationResponseModel.class);
                                checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", parsed);
                                DataModel.PanVerificationResponseModel panVerificationResponseModel = (DataModel.PanVerificationResponseModel) parsed;
                                result.setValue(panVerificationResponseModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        // Any exception in the response path is reported as null.
                        result.setValue(null);
                    }
                }
            }));
        } catch (Exception e) {
            // Setup or enqueue failure sets null before returning.
            e.printStackTrace();
            result.setValue(null);
        }
        // The value is filled later by the callback unless setup already failed.
        return result;
    }

    /**
     * Checks a GSTIN. The request is built exactly as in getPANVerification. Only the verifyGstin
     * endpoint and the GSTVerificationResponseModel result differ. Errors yield null, and 401 logs
     * out.
     */
    public final LiveData getGSTVerification(Application context, String mobileNo, String docNumber) {
        checkNotNullParameter("context", context);
        checkNotNullParameter("mobileNo", mobileNo);
        checkNotNullParameter("docNumber", docNumber);
        final MutableLiveData result = new MutableLiveData();
        try {
            // Same PanGSTVerificationRequest shape: envelope, then mobileNo and docNumber.
            DataModel.PanGSTVerificationRequest panGSTVerificationRequest = new DataModel.PanGSTVerificationRequest(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo,
                    docNumber);
            // Same log tag as the PAN request.
            AppLog.Companion.printLog("panGSTVerificationRequest", (new Gson().toJson(panGSTVerificationRequest)));
            Retrofit client = NetworkUtils.createLoyaltyService();
            checkNotNull(client);
            ApiService apiInterface = (ApiService) client.create(ApiService.class);
            checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", apiInterface);
            // The encrypted request goes to verifyGstin.
            apiInterface.verifyGstin(EncryptionUtility.Companion.getEncryptedRequest(panGSTVerificationRequest)).enqueue((new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("t", t);
                    // Transport failure, so observers get null.
                    result.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("response", response);
                    try {
                        // A 2xx response with a body is decrypted and parsed, 401 logs out, and
                        // everything else posts null.
                        if (response.isSuccessful()) {
                            DataModel.ApiResponse body = response.body();
                            if (body != null) {
                                checkNotNull(body);
                                String res = EncryptionUtility.Companion.decrypt(body.getData());
                                AppLog.Companion.printLog("GSTVerificationResponse", res);
                                // The decrypted JSON is read into the GST response model.
                                Object parsed = (new Gson()).fromJson(res, DataModel.GSTVerificationResponseModel.class);
                                checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", parsed);
                                DataModel.GSTVerificationResponseModel gstVerificationResponseModel = (DataModel.GSTVerificationResponseModel) parsed;
                                // Posts the parsed model. It relies on Retrofit's main-thread
                                // callback, because setValue requires it.
                                result.setValue(gstVerificationResponseModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            (new CommonUtility()).logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        // Decryption or parsing errors become a null result.
                        result.setValue(null);
                    }
                }
            }));
        } catch (Exception e) {
            // Failure before enqueue sets null immediately.
            e.printStackTrace();
            result.setValue(null);
        }
        // Returned before the network call completes.
        return result;
    }

    /**
     * Verifies a bank account. bankAccount and ifscCode take the place of the single document
     * number used by the other checks. The result is a BankVerificationResponseModel, or null, and
     * 401 logs out.
     */
    public final LiveData getBankVerification(Application context, String mobileNo, String bankAccount, String ifscCode) {
        checkNotNullParameter("context", context);
        checkNotNullParameter("mobileNo", mobileNo);
        checkNotNullParameter("bankAccount", bankAccount);
        checkNotNullParameter("ifscCode", ifscCode);
        final MutableLiveData result = new MutableLiveData();
        try {
            // The envelope is followed by mobileNo, bankAccount and ifscCode, in that constructor
            // order.
            DataModel.BankVerificationRequest bankVerificationRequest = new DataModel.BankVerificationRequest(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo, bankAccount,
                    ifscCode);
            // Logs the account number and IFSC code in plaintext.
            AppLog.Companion.printLog("bankVerificationRequest", (new Gson().toJson(bankVerificationRequest)));
            Retrofit client = NetworkUtils.createLoyaltyService();
            checkNotNull(client);
            ApiService apiInterface = (ApiService) client.create(ApiService.class);
            checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", apiInterface);
            // verifyBankAccount receives the encrypted request. The callback below follows the
            // same three-way status handling as the other checks.
            apiInterface.verifyBankAccount(EncryptionUtility.Companion.getEncryptedRequest(bankVerificationRequest))
                    .enqueue((new Callback<DataModel.ApiResponse>() {
                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                            checkNotNullParameter("call", call);
                            checkNotNullParameter("t", t);
                            // Transport failure, so observers get null.
                            result.setValue(null);
                        }

                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                            checkNotNullParameter("call", call);
                            checkNotNullParameter("response", response);
                            try {
                                // A 2xx response is decrypted only when it has a body.
                                if (response.isSuccessful()) {
                                    DataModel.ApiResponse body = response.body();
                                    if (body != null) {
                                        checkNotNull(body);
                                        // Decrypts the data field, then logs the plaintext
                                        // response.
                                        String res = EncryptionUtility.Companion.decrypt(body.getData());
                                        AppLog.Companion.printLog("bankVerificationResponse", res);
                                        Object parsed = (new Gson()).fromJson(res, DataModel.BankVerificationResponseModel.class);
                                        checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", parsed);
                                        DataModel.BankVerificationResponseModel bankVerificationResponseModel = (DataModel.BankVerificationResponseModel) parsed;
                                        // Posts the parsed bank verification model to observers.
                                        result.setValue(bankVerificationResponseModel);
                                    } else {

                                        // A successful status with an empty body gives null.
                                        result.setValue(null);
                                    }
                                } else if (response.code() == 401) {

                                    (new CommonUtility()).logoutApplication(context);
                                } else {

                                    // Any non-2xx status other than 401 gives null.
                                    result.setValue(null);
                                }
                            } catch (Exception e) {

                                // Decryption or parsing failure gives null.
                                result.setValue(null);
                            }
                        }
                    }));
        } catch (Exception e) {
            // Setup or enqueue failure sets null before returning.
            e.printStackTrace();
            result.setValue(null);
        }

        // The value arrives later through the callback unless setup failed.
        return result;
    }

    /**
     * Sends a name check for mobileNo with firstName and secondName. Unlike the other methods, it
     * takes no Application and does not branch on the HTTP status. Any response carrying a body is
     * decrypted and parsed into a NameVerificationResponseModel, and anything else yields null. No
     * path here calls logoutApplication.
     */
    public final LiveData getNameVerification(String mobileNo, String firstName, String secondName) {
        checkNotNullParameter("mobileNo", mobileNo);
        checkNotNullParameter("firstName", firstName);
        checkNotNullParameter("secondName", secondName);
        final MutableLiveData result = new MutableLiveData();
        try {
            // The envelope is followed by mobileNo, firstName and secondName, in constructor
            // order.
            DataModel.NameVerificationRequestModel nameVerificationRequestModel = new DataModel.NameVerificationRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    mobileNo,
                    firstName,
                    secondName);
            // Logs the plaintext name request before encryption.
            AppLog.Companion.printLog("nameVerificationRequest", (new Gson().toJson(nameVerificationRequestModel)));
            Retrofit client = NetworkUtils.createLoyaltyService();
            checkNotNull(client);
            ApiService apiInterface = (ApiService) client.create(ApiService.class);
            checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", apiInterface);
            // verifyName receives the encrypted request asynchronously.
            apiInterface.verifyName(EncryptionUtility.Companion.getEncryptedRequest(nameVerificationRequestModel)).enqueue((new Callback<DataModel.ApiResponse>() {
                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("t", t);
                    // Transport failure, so observers get null.
                    result.setValue(null);
                }

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    checkNotNullParameter("call", call);
                    checkNotNullParameter("response", response);
                    try {
                        // Retrofit's body() is null for non-2xx responses, so error statuses,
                        // including 401, fall into the null branch below.
                        DataModel.ApiResponse body = response.body();
                        if (body != null) {
                            checkNotNull(body);
                            // Decrypts the data field of the envelope before parsing.
                            String res = EncryptionUtility.Companion.decrypt(body.getData());
                            AppLog.Companion.printLog("nameVerificationResponse", res);
                            Object parsed = (new Gson()).fromJson(res, DataModel.NameVerificationResponseModel.class);
                            checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", parsed);
                            DataModel.NameVerificationResponseModel nameVerificationResponseModel = (DataModel.NameVerificationResponseModel) parsed;
                            // Posts the parsed name verification model.
                            result.setValue(nameVerificationResponseModel);
                        } else {
                            // No body, whether from an error status or an empty success, gives
                            // null.
                            result.setValue(null);
                        }
                    } catch (Exception e) {
                        // Exceptions from decryption or parsing give null.
                        result.setValue(null);

                    }
                }
            }));
            // Returned from inside the try once the request is queued, before any response
            // arrives.
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // Setup failure sets null synchronously so late observers still receive it.
            result.setValue(null);
            // Both exits return the same holder, so callers always get a non-null LiveData.
            return result;
        }
    }
}
