/*
 * Wraps a set of loyalty-service calls that all follow the same steps: build a request model, pass
 * its JSON to AppLog, encrypt it with EncryptionUtility, and enqueue it on an ApiService obtained
 * from NetworkUtils. Every request model starts with five common fields: the stored language
 * (default "en"), the literals "Retailer", "MOV" and "Android", and the device SDK level as text.
 * The method's own arguments follow those fields. Each method returns a new MutableLiveData at
 * once, before any response arrives, and the Retrofit callback fills it later. A successful
 * response with a body is decrypted and parsed by Gson into the method's response type; a missing
 * body, a non-401 error, a network failure or a thrown exception posts null. A 401 calls
 * CommonUtility.logoutApplication and posts nothing.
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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.util.NetworkUtils;

import unnamed.ApiService;

/**
 * Has no fields, so each call builds its own request, service and result holder, and calls made
 * through one instance share no state inside this class.
 */
public final class CustomerServiceApiHelper {

    /**
     * Fetches the address book for one customer; customerGuid is copied into the request as given,
     * with no null or format check here.
     */
    public final LiveData<DataModel.ServiceAddressResponseModel> getServiceAddressList(
        final Application context,
        String customerGuid
    ) {

        // Starts with no value, so observers get nothing until one of the branches below calls
        // setValue.
        final MutableLiveData<DataModel.ServiceAddressResponseModel> result = new MutableLiveData<>();

        try {
            // The first five arguments are the same in every method of this class; for example, on
            // a device with SDK_INT 34 the fifth field is "34". String.valueOf turns a null
            // preference value into the text "null" rather than failing.
            DataModel.ServiceAddressRequestModel serviceAddressRequestModel = new DataModel.ServiceAddressRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                customerGuid
            );
            // Passes the plain request JSON, including customerGuid, to AppLog before encryption;
            // a new Gson is built for each call.
            AppLog.Companion.printLog("serviceAddressRequestModel", new Gson().toJson(serviceAddressRequestModel));
            // A service is created on every call; this class keeps no cached instance.
            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Only the encrypted form of the model is sent. enqueue returns at once, so the return
            // at the end of the method runs before onResponse or onFailure.
            apiService.getAddressBook(EncryptionUtility.Companion.getEncryptedRequest(serviceAddressRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        // isSuccessful covers HTTP 200 to 299; a 2xx with an empty body still
                        // falls to the null branch below.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The payload travels in the data field of the wrapper
                                // ApiResponse, so it must be decrypted before Gson can read it; if
                                // decrypt throws, the catch below posts null.
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("serviceAddressResponseModel", res);
                                // Gson maps the decrypted JSON by field name onto the response
                                // model; unknown fields are skipped and missing ones keep their
                                // defaults.
                                DataModel.ServiceAddressResponseModel dataModel = (DataModel.ServiceAddressResponseModel) new Gson().fromJson(res, DataModel.ServiceAddressResponseModel.class);
                                result.setValue(dataModel);
                            } else {
                                // A successful status with no body is treated the same as an
                                // error: observers get null.
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // On 401 the app is logged out and result is never set, so observers
                            // on this path see no callback at all.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        // Catches failures in decrypt, parsing or logout, and reports them to
                        // observers as a null value.
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Runs for network errors or when the call cannot complete; the cause in t is
                    // dropped and only null reaches observers.
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            // Covers failures while building, encrypting or enqueuing the request. This setValue
            // runs on the caller's thread, and LiveData.setValue must be called on the main
            // thread, so this method should be called from it.
            ex.printStackTrace();
            result.setValue(null);
        }

        // The holder is returned empty; callers must observe it to get the later response, or null
        // for any failure except 401.
        return result;
    }

    /**
     * Checks whether a mobile number is already registered, sending a CheckConsumerRequestModel to
     * the submitConsumerRegistration endpoint. The reply is parsed as
     * RegisterConsumerResponseModel, the same type that registerConsumer returns.
     */
    public final LiveData<DataModel.RegisterConsumerResponseModel> checkRegisteredConsumer(
        final Application context,
        String mobileNumber,
        String sourceOfCreation
    ) {

        final MutableLiveData<DataModel.RegisterConsumerResponseModel> result = new MutableLiveData<>();

        try {
            // Common fields first, then mobileNumber and sourceOfCreation in that order; both are
            // plain strings, so swapping them would still compile.
            DataModel.CheckConsumerRequestModel consumerRequestModel = new DataModel.CheckConsumerRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                mobileNumber,
                sourceOfCreation
            );
            // The logged request JSON contains the mobile number in plain text.
            AppLog.Companion.printLog("checkConsumerRequestModel", new Gson().toJson(consumerRequestModel));
            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Same flow as getServiceAddressList; only the endpoint, request model and response
            // type differ.
            apiService.submitConsumerRegistration(EncryptionUtility.Companion.getEncryptedRequest(consumerRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                // The log tag differs from the request tag; tags are only labels
                                // passed to AppLog.
                                AppLog.Companion.printLog("checkRegisteredConsumerResponse", res);
                                DataModel.RegisterConsumerResponseModel dataModel = (DataModel.RegisterConsumerResponseModel) new Gson().fromJson(res, DataModel.RegisterConsumerResponseModel.class);
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // As in every method here, 401 logs the user out and leaves this
                            // LiveData without a value.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        // Covers decrypt or parse failures; observers cannot tell them apart from
                        // a network failure because every path posts null.
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Transport failures also post null, so a null value from this method does not
                    // mean the number is unregistered.
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            // Errors raised before the call is enqueued are printed to the stack trace and posted
            // as null on the caller's thread.
            ex.printStackTrace();
            result.setValue(null);
        }

        return result;
    }

    /**
     * Asks the server to validate a pincode; the value is forwarded unchanged, with no length or
     * digit check on the device.
     */
    public final LiveData<DataModel.ServiceValidatePincodeResponseModel> validateServicePincode(
        final Application context,
        String pincode
    ) {

        // A fresh holder per call, so two pincode checks in a row deliver to separate observers.
        final MutableLiveData<DataModel.ServiceValidatePincodeResponseModel> result = new MutableLiveData<>();

        try {
            DataModel.ServiceValidatePincodeRequestModel serviceValidatePincodeRequestModel = new DataModel.ServiceValidatePincodeRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                pincode
            );
            // Logs the request before encryption; the pincode appears in plain text in that
            // output.
            AppLog.Companion.printLog("serviceValidatePincodeRequestModel", new Gson().toJson(serviceValidatePincodeRequestModel));
            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent through validatePincode; the decrypted reply becomes a
            // ServiceValidatePincodeResponseModel.
            apiService.validatePincode(EncryptionUtility.Companion.getEncryptedRequest(serviceValidatePincodeRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("serviceValidatePincodeResponseModel", res);
                                DataModel.ServiceValidatePincodeResponseModel dataModel = (DataModel.ServiceValidatePincodeResponseModel) new Gson().fromJson(res, DataModel.ServiceValidatePincodeResponseModel.class);
                                // The parsed model is posted as returned by the server; any
                                // validity flag inside it is left for the caller to read.
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 here also ends the session, even though the call only
                            // validates a pincode.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            // Printed for debugging, then null is posted, matching the null that callback-side
            // failures produce.
            ex.printStackTrace();
            result.setValue(null);
        }

        return result;
    }

    /**
     * Creates a service address from three address lines, an address type, the customer and a
     * pincode identifier.
     */
    public final LiveData<DataModel.AddServiceAddressResponseModel> addServiceAddress(
        final Application context,
        String adddressLine1,
        String adddressLine2,
        String adddressLine3,
        String addressTypeEnum,
        String customerGuid,
        String pinCodeGuid
    ) {

        // Observers receive the created-address reply, or null on any failure other than 401.
        final MutableLiveData<DataModel.AddServiceAddressResponseModel> result = new MutableLiveData<>();

        try {
            DataModel.AddServiceAddressRequestModel addServiceAddressRequestModel = new DataModel.AddServiceAddressRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                adddressLine1,
                adddressLine2,
                adddressLine3,
                addressTypeEnum,
                customerGuid,
                pinCodeGuid
            );
            // The full address and both identifiers appear in the logged JSON.
            AppLog.Companion.printLog("addServiceAddressRequestModel", new Gson().toJson(addServiceAddressRequestModel));
            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent to createAddress; a repeated call sends a second create request, because this
            // method does no duplicate check.
            apiService.createAddress(EncryptionUtility.Companion.getEncryptedRequest(addServiceAddressRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("addServiceAddressResponseModel", res);
                                // The reply is parsed as AddServiceAddressResponseModel, distinct
                                // from the address-list model.
                                DataModel.AddServiceAddressResponseModel dataModel = (DataModel.AddServiceAddressResponseModel) new Gson().fromJson(res, DataModel.AddServiceAddressResponseModel.class);
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // Session expiry during address creation logs the user out; the
                            // caller's observer is not notified.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            // If building or encrypting the request throws, nothing is sent and observers receive
            // null.
            ex.printStackTrace();
            result.setValue(null);
        }

        return result;
    }

    /**
     * Registers a consumer from mobile number, email, first name and source; all four are copied
     * into the request unchecked.
     */
    public final LiveData<DataModel.RegisterConsumerResponseModel> registerConsumer(
        final Application context,
        String mobileNumber,
        String email,
        String firstName,
        String sourceOfCreation
    ) {


        // Same response type as checkRegisteredConsumer, so one observer type can handle both
        // calls.
        final MutableLiveData<DataModel.RegisterConsumerResponseModel> result = new MutableLiveData<>();

        try {
            // Argument order after the common fields is mobile number, email, first name, then
            // source.
            DataModel.RegisterConsumerRequestModel registerConsumerRequestModel = new DataModel.RegisterConsumerRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                mobileNumber,
                email,
                firstName,
                sourceOfCreation
            );
            // The logged JSON holds the mobile number, email and first name in plain text.
            AppLog.Companion.printLog("registerConsumerRequestModel", new Gson().toJson(registerConsumerRequestModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Posts to registerConsumer, a different endpoint from the one checkRegisteredConsumer
            // uses.
            apiService.registerConsumer(EncryptionUtility.Companion.getEncryptedRequest(registerConsumerRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("registerConsumerResponseModel", res);
                                DataModel.RegisterConsumerResponseModel dataModel = (DataModel.RegisterConsumerResponseModel) new Gson().fromJson(res, DataModel.RegisterConsumerResponseModel.class);
                                // Observers get the parsed model on success; any server-side
                                // status inside it is left for the caller to read.
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 logs the user out instead of posting a value.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Null is posted when the request cannot be prepared, for example if encryption
            // throws.
            result.setValue(null);
        }

        return result;
    }

    /**
     * Loads the product hierarchy; context is used only for logout on a 401 reply.
     */
    public final LiveData<DataModel.ProductHierarchyResponseModel> getProductHierachy(
        final Application context
    ) {

        // The result stays unset until the callback runs.
        final MutableLiveData<DataModel.ProductHierarchyResponseModel> result = new MutableLiveData<>();

        try {

            // Uses CommonRequestModel, which carries only the five common fields and no
            // method-specific argument.
            DataModel.CommonRequestModel getProductHierarchyModel = new DataModel.CommonRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT)
            );
            // The request log here shows only language, fixed labels and SDK level.
            AppLog.Companion.printLog("productHierarchyRequestModel", new Gson().toJson(getProductHierarchyModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent through getProductHierarchy, and the reply is decrypted and parsed like every
            // other call in this class.
            apiService.getProductHierarchy(EncryptionUtility.Companion.getEncryptedRequest(getProductHierarchyModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("productHierarchyResponseModel", res);
                                DataModel.ProductHierarchyResponseModel dataModel = (DataModel.ProductHierarchyResponseModel) new Gson().fromJson(res, DataModel.ProductHierarchyResponseModel.class);
                                // The whole hierarchy arrives as one parsed model and is posted in
                                // a single setValue.
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 ends the session; no hierarchy value is posted.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Errors before enqueue post null.
            result.setValue(null);
        }

        return result;
    }

    /**
     * Fetches complaint natures for one product subcategory; the id is passed through as a string.
     */
    public final LiveData<DataModel.ComplaintNatureResponseModel> getComplaintNature(
        final Application context,
        String productSubCategoryId
    ) {

        final MutableLiveData<DataModel.ComplaintNatureResponseModel> result = new MutableLiveData<>();

        try {

            // Common fields followed by productSubCategoryId as the only extra field.
            DataModel.ComplaintNatureRequestModel getComplaintNatureModel = new DataModel.ComplaintNatureRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                productSubCategoryId
            );
            // The subcategory id appears in the logged request.
            AppLog.Companion.printLog("complaintNatureRequestModel", new Gson().toJson(getComplaintNatureModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent to getComplaintNatureByProduct; the reply is parsed as
            // ComplaintNatureResponseModel.
            apiService.getComplaintNatureByProduct(EncryptionUtility.Companion.getEncryptedRequest(getComplaintNatureModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("complaintNatureResponseModel", res);
                                DataModel.ComplaintNatureResponseModel dataModel = (DataModel.ComplaintNatureResponseModel) new Gson().fromJson(res, DataModel.ComplaintNatureResponseModel.class);
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // On 401 the logout runs and the complaint list observer gets no
                            // value.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Network failure is reported as null, the same as an empty-body reply.
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setValue(null);
        }

        return result;
    }

    /**
     * Lists products registered to one customer, identified by customerguid.
     */
    public final LiveData<DataModel.RegisteredProductResponseModel> getRegisteredProducts(
        final Application context,
        String customerguid
    ) {
        final MutableLiveData<DataModel.RegisteredProductResponseModel> result = new MutableLiveData<>();

        try {

            // Common fields followed by the customer id.
            DataModel.RegisteredProductRequestModel registeredProductModel = new DataModel.RegisteredProductRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                customerguid
            );
            // The customer id is logged in plain text before encryption.
            AppLog.Companion.printLog("registeredProductRequestModel", new Gson().toJson(registeredProductModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent through getRegisteredProducts, then decrypted and parsed into
            // RegisteredProductResponseModel.
            apiService.getRegisteredProducts(EncryptionUtility.Companion.getEncryptedRequest(registeredProductModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("registeredProductResponseModel", res);
                                DataModel.RegisteredProductResponseModel dataModel = (DataModel.RegisteredProductResponseModel) new Gson().fromJson(res, DataModel.RegisteredProductResponseModel.class);
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // On 401 the user is logged out and the product list is never posted.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Pre-enqueue failures are printed to the stack trace and posted as null.
            result.setValue(null);
        }

        return result;
    }

    /**
     * Looks up service status by job ID. Its reply type is ServiceStatusResponseModel, the same as
     * serviceStatusByMobile, so one observer can handle either lookup.
     */
    public final LiveData<DataModel.ServiceStatusResponseModel> serviceStatusByJobID(
        final Application context,
        String jobID
    ) {
        // The holder is named statusResult here, and every branch below sets this holder.
        final MutableLiveData<DataModel.ServiceStatusResponseModel> statusResult = new MutableLiveData<>();

        try {

            // The model type is ServiceStatusByJobIDRequestModel despite the local variable's
            // name; jobID is its only extra field.
            DataModel.ServiceStatusByJobIDRequestModel registeredProductModel = new DataModel.ServiceStatusByJobIDRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                jobID
            );
            AppLog.Companion.printLog("serviceStatusByJobIDRequestModel", new Gson().toJson(registeredProductModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent to getServiceStatusByJobId.
            apiService.getServiceStatusByJobId(EncryptionUtility.Companion.getEncryptedRequest(registeredProductModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                AppLog.Companion.printLog("serviceStatusResponseModel", res);
                                DataModel.ServiceStatusResponseModel dataModel = (DataModel.ServiceStatusResponseModel) new Gson().fromJson(res, DataModel.ServiceStatusResponseModel.class);
                                // The parsed status is posted as received; an unknown job ID
                                // results in whatever model the server returns.
                                statusResult.setValue(dataModel);
                            } else {
                                statusResult.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 logs out and leaves statusResult unset.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            statusResult.setValue(null);
                        }
                    } catch (Exception ex) {
                        statusResult.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    statusResult.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Failures before the call is sent post null on the caller's thread.
            statusResult.setValue(null);
        }

        return statusResult;
    }

    /**
     * Looks up service status by mobile number and returns the same response type as the job-ID
     * lookup.
     */
    public final LiveData<DataModel.ServiceStatusResponseModel> serviceStatusByMobile(
        final Application context,
        String mobileNumber
    ) {
        final MutableLiveData<DataModel.ServiceStatusResponseModel> statusResult = new MutableLiveData<>();

        try {

            // Common fields followed by the mobile number; only the model type and endpoint differ
            // from serviceStatusByJobID.
            DataModel.ServiceStatusByMobileRequestModel registeredProductModel = new DataModel.ServiceStatusByMobileRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                mobileNumber
            );

            // The mobile number appears in the logged request.
            AppLog.Companion.printLog("serviceStatusByMobileRequestModel", new Gson().toJson(registeredProductModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent to getServiceStatusByMobile.
            apiService.getServiceStatusByMobile(EncryptionUtility.Companion.getEncryptedRequest(registeredProductModel)).enqueue(new Callback<DataModel.ApiResponse>() {

                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {

                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                // Uses the same log tag as the job-ID lookup, so both replies
                                // appear under one label in the log.
                                AppLog.Companion.printLog("serviceStatusResponseModel", res);
                                DataModel.ServiceStatusResponseModel dataModel = (DataModel.ServiceStatusResponseModel) new Gson().fromJson(res, DataModel.ServiceStatusResponseModel.class);
                                statusResult.setValue(dataModel);
                            } else {
                                statusResult.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // Session expiry triggers logout with no value posted.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            statusResult.setValue(null);
                        }
                    } catch (Exception ex) {
                        statusResult.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    statusResult.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            // Null is posted when the request cannot be built or queued.
            statusResult.setValue(null);
        }

        return statusResult;
    }

    /**
     * Requests an access token for userCode; unlike the other methods, the decrypted reply is not
     * passed to AppLog.
     */
    public final LiveData<DataModel.AccessTokenResponseModel> getAccessToken(
        final Application context, String userCode
    ) {

        final MutableLiveData<DataModel.AccessTokenResponseModel> result = new MutableLiveData<>();

        try {
            // Common fields followed by userCode.
            DataModel.AccessTokenRequestModel accessTokenRequestModel = new DataModel.AccessTokenRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString(
                    "language_key",
                    "en"
                )),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT),
                userCode
            );
            // The request, including userCode, is still logged before encryption; only the reply
            // is kept out of the log.
            AppLog.Companion.printLog("accessTokenRequestModel", new Gson().toJson(accessTokenRequestModel));

            ApiService apiService =
                (ApiService) NetworkUtils.createLoyaltyService().create(ApiService.class);

            // Sent to generateToken; this class does not store the returned token, it only hands
            // it to observers.
            apiService.generateToken(EncryptionUtility.Companion.getEncryptedRequest(accessTokenRequestModel)).enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // The decrypted response carries the access token, so it is not logged
                                String res = EncryptionUtility.Companion.decrypt(response.body().getData());
                                DataModel.AccessTokenResponseModel dataModel = (DataModel.AccessTokenResponseModel) new Gson().fromJson(res, DataModel.AccessTokenResponseModel.class);
                                result.setValue(dataModel);
                            } else {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // A 401 while fetching a token also logs the user out and posts
                            // nothing.
                            new CommonUtility().logoutApplication(context);
                        } else {
                            result.setValue(null);
                        }
                    } catch (Exception ex) {
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                    // Network failure yields null, so callers must treat null as "no token".
                    result.setValue(null);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
            result.setValue(null);
        }

        // Returned before the token arrives; observe it to read the value.
        return result;
    }


}
