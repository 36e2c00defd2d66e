/*
 * Wraps seven signup calls to a backend, each returning LiveData. Every public method builds a
 * request model, logs its JSON form, encrypts the model through EncryptionUtility and enqueues an
 * asynchronous Retrofit call. All but registerProfile fill the model with the saved language
 * (default "en"), the fixed values "Retailer", "MOV" and "Android", and the device SDK level. The
 * method returns its LiveData at once; the callback later decrypts the response's data field,
 * parses it with Gson into that method's response type and sets it. The methods keep no shared
 * fields, so they can be called in any order.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import app.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

/**
 * Signup API calls. Requests are sent encrypted; the response payload is decrypted
 * and parsed, and the result (or null on any failure) is published through LiveData.
 */
public final class SignupApiHelper {
    
    /**
     * Sends a caller-built registration model as is; unlike the other methods it adds no language,
     * channel or SDK fields. The returned LiveData holds no value until the callback runs; a later
     * null means the call, decryption or parsing failed.
     */
    public final LiveData<DataModel.CommonResponseModel> registerProfile(DataModel.RegisterRequestModel registerRequestModel) {
        // A new LiveData per call, so each caller observes only the result of its own request.
        final MutableLiveData<DataModel.CommonResponseModel> data = new MutableLiveData<>();
        try {
            // The JSON string is used only for the log line; the encrypted request on the next
            // call is built from the model object, not from this string.
            String request = new Gson().toJson(registerRequestModel);
            AppLog.Companion.printLog("registerRequestModel", request);

            // A Retrofit client is requested from NetworkUtils on every call; this method keeps no
            // client between calls.
            Retrofit client = NetworkUtils.createLoyaltyService();
            // The body sent is EncryptionUtility's encrypted form of the model, and the ApiService
            // method chosen here decides which endpoint receives it.
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).upsertFareRegistration(EncryptionUtility.Companion.getEncryptedRequest(registerRequestModel));

            // enqueue runs the request off the calling thread; on Android, Retrofit delivers
            // onResponse and onFailure on the main thread, where MutableLiveData.setValue may be
            // called.
            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        // Retrofit gives a null body for non-2xx replies and for empty bodies, so
                        // those cases also end as null below.
                        if (response.body() != null) {
                            // The outer ApiResponse only carries the encrypted payload in its data
                            // field; decrypting yields the JSON text of the real result.
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            AppLog.Companion.printLog("commonResponseModel", res);

                            // fromJson with a Class argument already returns the requested type,
                            // so the cast on the next line cannot fail.
                            Object fromJson = new Gson().fromJson(res, DataModel.CommonResponseModel.class);
                            DataModel.CommonResponseModel commonResponseModel = (DataModel.CommonResponseModel) fromJson;

                            // Observers receive the parsed model, including any error status the
                            // server placed inside it.
                            data.setValue(commonResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        // Any exception while decrypting or parsing is turned into a null value,
                        // so observers only need a null check.
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Network errors and failures to send the request arrive here instead of
                    // onResponse and are reported the same way as a bad reply.
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            // This outer catch covers exceptions thrown while building, serialising, encrypting or
            // enqueuing the request, before any network call starts.
            e.printStackTrace();
            data.setValue(null);
        }

        // Returned before the request completes; the value arrives later through setValue.
        return data;
    }

    /**
     * Takes no arguments: the request carries only the language from AppPreferences and the fixed
     * caller fields.
     */
    public final LiveData<DataModel.FirmResponseModel> getFirmType() {
        final MutableLiveData<DataModel.FirmResponseModel> data = new MutableLiveData<>();
        try {
            // The language comes from the "language_key" preference, falling back to "en" when
            // none is saved; the SDK level is sent as text, so SDK_INT 33 becomes "33".
            DataModel.FirmRequestModel firmRequestModel = new DataModel.FirmRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT));

            String request = new Gson().toJson(firmRequestModel);
            AppLog.Companion.printLog("firmRequestModel", request);

            Retrofit client = NetworkUtils.createLoyaltyService();
            // Same encrypt-then-enqueue pattern as registerProfile, aimed at the firm-type
            // endpoint.
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).getFirmType(EncryptionUtility.Companion.getEncryptedRequest(firmRequestModel));

            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.body() != null) {
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            AppLog.Companion.printLog("firmResponseModel", res);

                            Object fromJson = new Gson().fromJson(res, DataModel.FirmResponseModel.class);
                            DataModel.FirmResponseModel firmResponseModel = (DataModel.FirmResponseModel) fromJson;

                            // On success the FirmResponseModel is published; every failure path
                            // below publishes null.
                            data.setValue(firmResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            data.setValue(null);
        }

        return data;
    }

    /**
     * The caller-supplied userTypeCode is appended after the fixed fields, so the fields returned
     * can differ by user type.
     */
    public final LiveData<DataModel.RegistrationFieldResponseModel> getRegistrationFields(String userTypeCode) {
        final MutableLiveData<DataModel.RegistrationFieldResponseModel> data = new MutableLiveData<>();
        try {
            // Argument order must match the RegistrationFieldRequestModel constructor: language,
            // "Retailer", "MOV", "Android", SDK level, then userTypeCode.
            DataModel.RegistrationFieldRequestModel registrationFieldRequestModel = new DataModel.RegistrationFieldRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userTypeCode);

            String request = new Gson().toJson(registrationFieldRequestModel);
            AppLog.Companion.printLog("registrationFieldRequestModel", request);

            Retrofit client = NetworkUtils.createLoyaltyService();
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).getRegistrationFields(EncryptionUtility.Companion.getEncryptedRequest(registrationFieldRequestModel));

            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.body() != null) {
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            AppLog.Companion.printLog("registrationFieldResponseModel", res);

                            Object fromJson = new Gson().fromJson(res, DataModel.RegistrationFieldResponseModel.class);
                            DataModel.RegistrationFieldResponseModel registrationFieldResponseModel = (DataModel.RegistrationFieldResponseModel) fromJson;

                            // A parsed result replaces the LiveData's empty state exactly once per
                            // call, because a call gets only one callback.
                            data.setValue(registrationFieldResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            data.setValue(null);
        }

        return data;
    }

    /**
     * actionType and code are passed through unchanged and sent as the last two fields after the
     * fixed fields; this helper does not check their values.
     */
    public final LiveData<DataModel.GeoLocationResponseModel> getGeoLocation(String actionType, String code) {
        final MutableLiveData<DataModel.GeoLocationResponseModel> data = new MutableLiveData<>();
        try {
            // Position matters: actionType goes before code in the GeoLocationRequestModel
            // constructor, as in the method's own parameters.
            DataModel.GeoLocationRequestModel geoLocationRequestModel = new DataModel.GeoLocationRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), actionType, code);

            String request = new Gson().toJson(geoLocationRequestModel);
            AppLog.Companion.printLog("geoLocationRequestModel", request);

            Retrofit client = NetworkUtils.createLoyaltyService();
            // Sent to the getGeoLocation endpoint; the response is parsed as
            // GeoLocationResponseModel.
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).getGeoLocation(EncryptionUtility.Companion.getEncryptedRequest(geoLocationRequestModel));

            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.body() != null) {
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            AppLog.Companion.printLog("geoLocationResponseModel", res);

                            Object fromJson = new Gson().fromJson(res, DataModel.GeoLocationResponseModel.class);
                            DataModel.GeoLocationResponseModel geoLocationResponseModel = (DataModel.GeoLocationResponseModel) fromJson;

                            data.setValue(geoLocationResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            data.setValue(null);
        }

        return data;
    }

    /**
     * The four location parts are forwarded in the same order they are received (state, district,
     * city, area); null or empty parts are sent as given.
     */
    public final LiveData<DataModel.PincodeByAreaResponseModel> getPincodeByArea(String state,String district,String city,String area) {
        final MutableLiveData<DataModel.PincodeByAreaResponseModel> data = new MutableLiveData<>();
        try {
            // The four location values follow the five common fields in the constructor call.
            DataModel.PincodeByAreaRequestModel pincodeByAreaRequestModel = new DataModel.PincodeByAreaRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), state, district, city, area);

            String request = new Gson().toJson(pincodeByAreaRequestModel);
            AppLog.Companion.printLog("pincodeByAreaRequestModel", request);

            Retrofit client = NetworkUtils.createLoyaltyService();
            // Calls getOtherDetailsByArea on the service, while the result is parsed as
            // PincodeByAreaResponseModel.
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).getOtherDetailsByArea(EncryptionUtility.Companion.getEncryptedRequest(pincodeByAreaRequestModel));

            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.body() != null) {
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            AppLog.Companion.printLog("pincodeByAreaResponseModel", res);

                            Object fromJson = new Gson().fromJson(res, DataModel.PincodeByAreaResponseModel.class);
                            DataModel.PincodeByAreaResponseModel pincodeByAreaResponseModel = (DataModel.PincodeByAreaResponseModel) fromJson;

                            // Published on the main thread via setValue, as in the other
                            // callbacks.
                            data.setValue(pincodeByAreaResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            data.setValue(null);
        }

        return data;
    }

    /**
     * The pincode string is sent without validation or trimming, so formatting must be done by the
     * caller.
     */
    public final LiveData<DataModel.AreaByPinResponseModel> getAreaByPincode(String pincode) {
        final MutableLiveData<DataModel.AreaByPinResponseModel> data = new MutableLiveData<>();
        try {
            // The pincode is the only field added after the common language, channel and SDK
            // fields.
            DataModel.AreaByPinRequestModel areaByPinRequestModel = new DataModel.AreaByPinRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), pincode);

            String request = new Gson().toJson(areaByPinRequestModel);
            AppLog.Companion.printLog("areaByPinRequestModel", request);

            Retrofit client = NetworkUtils.createLoyaltyService();
            // Sent to the getDetailsByPincode endpoint; the reply is parsed as
            // AreaByPinResponseModel.
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).getDetailsByPincode(EncryptionUtility.Companion.getEncryptedRequest(areaByPinRequestModel));

            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.body() != null) {
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            AppLog.Companion.printLog("areaByPinResponseModel", res);

                            Object fromJson = new Gson().fromJson(res, DataModel.AreaByPinResponseModel.class);
                            DataModel.AreaByPinResponseModel areaByPinResponseModel = (DataModel.AreaByPinResponseModel) fromJson;

                            data.setValue(areaByPinResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            data.setValue(null);
        }

        return data;
    }

    /**
     * Reuses CommonResponseModel as its result type, the same type registerProfile returns, so
     * observers read both through the same fields.
     */
    public final LiveData<DataModel.CommonResponseModel> checkDuplicate(String duplicate, String type,String userCode) {
        final MutableLiveData<DataModel.CommonResponseModel> data = new MutableLiveData<>();
        try {
            // The constructor takes the last three values in reverse order of this method's
            // parameters: userCode, then type, then duplicate. Changing either order without the
            // other sends the values in the wrong fields.
            DataModel.CheckDuplicateRequestModel checkDuplicateRequestModel = new DataModel.CheckDuplicateRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userCode, type, duplicate);

            String request = new Gson().toJson(checkDuplicateRequestModel);
            AppLog.Companion.printLog("checkDuplicateRequestModel", request);

            Retrofit client = NetworkUtils.createLoyaltyService();
            // Sent to the checkDuplicate endpoint; like the other methods it returns null on any
            // failure, so a null result does not tell whether the value is a duplicate.
            Call<DataModel.ApiResponse> call = client.create(ApiService.class).checkDuplicate(EncryptionUtility.Companion.getEncryptedRequest(checkDuplicateRequestModel));

            call.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.body() != null) {
                            String res = EncryptionUtility.Companion.decrypt(response.body().getData());

                            // The log tag matches the one used in registerProfile, so log lines
                            // from the two calls share a tag.
                            AppLog.Companion.printLog("commonResponseModel", res);

                            Object fromJson = new Gson().fromJson(res, DataModel.CommonResponseModel.class);
                            DataModel.CommonResponseModel commonResponseModel = (DataModel.CommonResponseModel) fromJson;

                            data.setValue(commonResponseModel);
                        } else data.setValue(null);
                    } catch (Exception e) {
                        data.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // A failed duplicate check reaches observers as null, the same as every other
                    // failure in this class.
                    data.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            data.setValue(null);
        }

        // Returned at once; a single value follows when the request finishes or fails.
        return data;
    }
}
