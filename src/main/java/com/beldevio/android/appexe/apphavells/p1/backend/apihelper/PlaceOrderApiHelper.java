/*
 * Wraps the backend calls used while placing an order, each returning a LiveData that is filled
 * once its network call completes. Every method except submitOrder builds a request model that
 * starts with the stored language, fixed retailer, app and platform labels and the device SDK
 * level. It logs that model as JSON, passes it through EncryptionUtility.getEncryptedRequest and
 * enqueues the matching ApiService call on a Retrofit from NetworkUtils.createLoyaltyService. A
 * reply's data field is decrypted, parsed with Gson into the method's response type and posted.
 * Any failure posts null, except HTTP 401, which logs the application out and posts nothing; the
 * class has no fields, so calls share no state and need no order.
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

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

import app.util.NetworkUtils;

public final class PlaceOrderApiHelper {

    /**
     * Returns at once with an empty holder; the parsed order-number model arrives later from the
     * enqueue callback. The outer catch calls setValue on the caller's thread, and LiveData allows
     * setValue only on the main thread, so callers must invoke this from the main thread.
     */
    public final LiveData<DataModel.OrderNoResponseModel> getOrderNo(
        Application context,
        String actionType
    ) {
        // This holder is built after null checks of the two arguments, unlike the other methods,
        // which construct an MutableLiveData directly.
        NetworkUtils.checkNotNullParameter("context", context);
        NetworkUtils.checkNotNullParameter("actionType", actionType);
        // The raw MutableLiveData is returned as LiveData<OrderNoResponseModel>, so the compiler
        // does not check that only that type is stored; the code here stores only that model or
        // null.
        final MutableLiveData orderNoResponseModel = new MutableLiveData();
        try {
            // The constructor arguments are positional: language, the labels "Retailer", "MOV" and
            // "Android", then the SDK level as text (a device with SDK_INT 33 sends "33"), then
            // the caller's actionType. String.valueOf turns a null preference lookup into the text
            // "null" rather than passing null.
            DataModel.OrderNoRequestModel orderNoRequestModel = new DataModel.OrderNoRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                actionType
            );

            // The request is logged before encryption, so the log shows the plain fields that are
            // sent.
            AppLog.Companion.printLog("orderNoRequestModel", new Gson().toJson(orderNoRequestModel));

            // A Retrofit instance and ApiService proxy are created on every call rather than kept
            // in a field.
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.create(ApiService.class);
            // Only the encrypted form of the model reaches getLastOrderNo; the model object itself
            // is not sent.
            Call<DataModel.ApiResponse> responseCall =
                apiService.getLastOrderNo(EncryptionUtility.Companion.getEncryptedRequest(orderNoRequestModel));
            // enqueue runs the call in the background and returns immediately, so the return at
            // the end of this method normally happens before either callback.
            responseCall.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    Call<DataModel.ApiResponse> call,
                    Response<DataModel.ApiResponse> response
                ) {
                    try {
                        // isSuccessful is true for status codes 200 to 299; anything else falls
                        // through to the 401 check.
                        if (response.isSuccessful()) {
                            // A 2xx reply with no body, such as 204, posts null instead of a
                            // model.
                            if (response.body() != null) {
                                // Any exception from decrypt or from Gson below is caught by the
                                // catch at the end of onResponse and turns into a posted null.
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.body()).getData()
                                );
                                AppLog.Companion.printLog("orderNoResponseModel", res);
                                // Gson returns null when res is null, so the holder can receive
                                // null even on a successful reply; malformed JSON throws and also
                                // ends as null.
                                DataModel.OrderNoResponseModel model = (DataModel.OrderNoResponseModel) new Gson().fromJson(
                                    res, DataModel.OrderNoResponseModel.class
                                );
                                orderNoResponseModel.setValue(model);
                            } else {
                                orderNoResponseModel.setValue(null);
                            }
                        } else {
                            // 401: session no longer valid, log the user out
                            if (response.code() == 401) {
                                // On 401 the holder is left without a value, so observers receive
                                // no result for this request.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                orderNoResponseModel.setValue(null);
                            }
                        }
                    } catch (Exception e) {
                        // Covers exceptions thrown while reading, decrypting or parsing the reply.
                        orderNoResponseModel.setValue(null);
                    }
                }

                @Override
                public void onFailure(
                    Call<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    // Called when no HTTP response was received at all, for example on a
                    // connection error or timeout; the Throwable is not logged.
                    orderNoResponseModel.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Errors before enqueue, such as building the request or encrypting it, are posted
            // synchronously, so the holder already holds null when returned and observers that
            // attach later still receive it.
            orderNoResponseModel.setValue(null);
        }
        return orderNoResponseModel;
    }

    /**
     * Follows the same steps as getOrderNo, but no argument is null-checked, so a null userCode,
     * salesOfficeCode or divisionList goes into the request model unchanged.
     */
    public final LiveData<DataModel.DealerResponseModel> getDealers(
        Application context,
        String userCode,
        String actionType,
        String salesOfficeCode,
        ArrayList<DataModel.DivisionCodeModel> divisionList
    ) {
        // Unlike getOrderNo, the holder here is a plain MutableLiveData with no arguments.
        final MutableLiveData dealerResponseModel = new MutableLiveData();
        try {
            // divisionList travels inside the request model and is encrypted with the other fields
            // after the five common ones.
            DataModel.DealerRequestModel dealerRequestModel = new DataModel.DealerRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                userCode, actionType, salesOfficeCode, divisionList
            );

            AppLog.Companion.printLog("dealerRequestModel", new Gson().toJson(dealerRequestModel));

            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.create(ApiService.class);
            // The dealer request goes to getRddmDetailsMapping; the decrypted reply is parsed as
            // DealerResponseModel.
            Call<DataModel.ApiResponse> responseCall = apiService.getRddmDetailsMapping(
                EncryptionUtility.Companion.getEncryptedRequest(dealerRequestModel)
            );
            responseCall.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    Call<DataModel.ApiResponse> call,
                    Response<DataModel.ApiResponse> response
                ) {
                    try {
                        // Any non-2xx code other than 401, such as 500, posts null.
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.body()).getData()
                                );
                                AppLog.Companion.printLog("dealerResponseModel", res);
                                DataModel.DealerResponseModel model = (DataModel.DealerResponseModel) new Gson().fromJson(
                                    res, DataModel.DealerResponseModel.class
                                );
                                dealerResponseModel.setValue(model);
                            } else {
                                dealerResponseModel.setValue(null);
                            }
                        } else {
                            if (response.code() == 401) {
                                // As in the other methods, logout replaces posting a value, so
                                // observers of this holder get nothing on 401.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                dealerResponseModel.setValue(null);
                            }
                        }
                    } catch (Exception e) {
                        dealerResponseModel.setValue(null);
                    }
                }

                @Override
                public void onFailure(
                    Call<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    // Network failure posts null, which observers cannot tell apart from an empty
                    // or unparsable reply.
                    dealerResponseModel.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dealerResponseModel.setValue(null);
        }
        return dealerResponseModel;
    }

    /**
     * Sends mobileNo, actionType and SKUCode after the common fields to getUserDrpCode and posts a
     * GetDivisionResponseModel or null.
     */
    public final LiveData<DataModel.GetDivisionResponseModel> getDivisions(
        Application context,
        String mobileNo,
        String actionType,
        String SKUCode
    ) {
        final MutableLiveData getDivisionResponseModel = new MutableLiveData();
        try {
            // The three caller values follow the five common fields in the order mobileNo,
            // actionType, SKUCode; swapping two of them still compiles but sends them in the wrong
            // fields.
            DataModel.GetDivisionRequestModel getDivisionRequestModel = new DataModel.GetDivisionRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                mobileNo, actionType, SKUCode
            );

            AppLog.Companion.printLog("getDivisionRequestModel", new Gson().toJson(getDivisionRequestModel));

            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.create(ApiService.class);
            // The encrypted division request is sent through getUserDrpCode; only the response
            // type here ties it to divisions.
            Call<DataModel.ApiResponse> responseCall = apiService.getUserDrpCode(
                EncryptionUtility.Companion.getEncryptedRequest(getDivisionRequestModel)
            );
            responseCall.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    Call<DataModel.ApiResponse> call,
                    Response<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.isSuccessful()) {
                            // The reply's data field, not the whole body, holds the encrypted
                            // JSON.
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.body()).getData()
                                );
                                AppLog.Companion.printLog("getDivisionResponseModel", res);
                                DataModel.GetDivisionResponseModel model = (DataModel.GetDivisionResponseModel) new Gson().fromJson(
                                    res, DataModel.GetDivisionResponseModel.class
                                );
                                getDivisionResponseModel.setValue(model);
                            } else {
                                getDivisionResponseModel.setValue(null);
                            }
                        } else {
                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                getDivisionResponseModel.setValue(null);
                            }
                        }
                    } catch (Exception e) {
                        // A parse or decrypt error posts null rather than propagating, so failures
                        // are visible only as a null value.
                        getDivisionResponseModel.setValue(null);
                    }
                }

                @Override
                public void onFailure(
                    Call<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    getDivisionResponseModel.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getDivisionResponseModel.setValue(null);
        }
        return getDivisionResponseModel;
    }

    /**
     * Sends six caller values after the common fields to getProductByCategory and posts a
     * ProductResponseModel or null.
     */
    public final LiveData<DataModel.ProductResponseModel> getProduct(
        Application context,
        String userCode,
        String actionType,
        String materialCode,
        String skuCategory,
        String skuSubCategory,
        String drpMaterialCde
    ) {
        final MutableLiveData productResponseModel = new MutableLiveData();
        try {
            // All six caller values are Strings passed positionally, so passing skuCategory and
            // skuSubCategory in the wrong order compiles but sends wrong data.
            DataModel.ProductRequestModel productRequestModel = new DataModel.ProductRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                userCode, actionType, materialCode, skuCategory, skuSubCategory,
                drpMaterialCde
            );

            AppLog.Companion.printLog("productRequestModel", new Gson().toJson(productRequestModel));
            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.create(ApiService.class);
            // getProductByCategory receives the encrypted product request; nothing in this method
            // filters or sorts the result.
            Call<DataModel.ApiResponse> responseCall = apiService.getProductByCategory(
                EncryptionUtility.Companion.getEncryptedRequest(productRequestModel)
            );
            responseCall.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    Call<DataModel.ApiResponse> call,
                    Response<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.body()).getData()
                                );
                                AppLog.Companion.printLog("productResponseModel", res);
                                DataModel.ProductResponseModel model = (DataModel.ProductResponseModel) new Gson().fromJson(
                                    res, DataModel.ProductResponseModel.class
                                );
                                productResponseModel.setValue(model);
                            } else {
                                productResponseModel.setValue(null);
                            }
                        } else {
                            // A 401 logs out through a new CommonUtility and posts nothing to
                            // productResponseModel.
                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                productResponseModel.setValue(null);
                            }
                        }
                    } catch (Exception e) {
                        productResponseModel.setValue(null);
                    }
                }

                @Override
                public void onFailure(
                    Call<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    productResponseModel.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Reached for errors thrown synchronously before enqueue; the stack trace is printed
            // and null is posted before the return.
            productResponseModel.setValue(null);
        }
        return productResponseModel;
    }

    /**
     * The return type is the raw LiveData, so observers get an Object and must cast it to
     * MaterialResponseModel themselves; the holder receives only that model or null.
     */
    public final LiveData getMaterial(
        Application context,
        String actionType,
        String materialCode
    ) {
        final MutableLiveData materialResponseModel = new MutableLiveData();
        try {
            // Only actionType and materialCode follow the five common fields.
            DataModel.MaterialRequestModel materialRequestModel = new DataModel.MaterialRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                actionType, materialCode
            );

            AppLog.Companion.printLog("materialRequestModel", new Gson().toJson(materialRequestModel));

            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.create(ApiService.class);
            // The encrypted material request goes to getMaterialCode.
            Call<DataModel.ApiResponse> responseCall = apiService.getMaterialCode(
                EncryptionUtility.Companion.getEncryptedRequest(materialRequestModel)
            );
            responseCall.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    Call<DataModel.ApiResponse> call,
                    Response<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.body()).getData()
                                );
                                AppLog.Companion.printLog("materialResponseModel", res);
                                // The reply is parsed as MaterialResponseModel even though the
                                // method's declared type does not name it.
                                DataModel.MaterialResponseModel model = (DataModel.MaterialResponseModel) new Gson().fromJson(
                                    res, DataModel.MaterialResponseModel.class
                                );
                                materialResponseModel.setValue(model);
                            } else {
                                materialResponseModel.setValue(null);
                            }
                        } else {
                            if (response.code() == 401) {
                                // No value is posted on 401, matching the other methods.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                materialResponseModel.setValue(null);
                            }
                        }
                    } catch (Exception e) {
                        materialResponseModel.setValue(null);
                    }
                }

                @Override
                public void onFailure(
                    Call<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    materialResponseModel.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            materialResponseModel.setValue(null);
        }
        return materialResponseModel;
    }

    /**
     * Unlike the other methods, no request model with language or platform fields is built here;
     * the caller's list is encrypted and sent as given, so those fields must already be inside
     * each SubmitOrderRequestModel.
     */
    public final LiveData<DataModel.SubmitOrderResponseModel> submitOrder(
        Application context,
        List<DataModel.SubmitOrderRequestModel> orderRequestModel
    ) {
        final MutableLiveData submitOrderResponseModel = new MutableLiveData();
        try {

            // The whole list is logged as one JSON array, so the log entry grows with the number
            // of order lines.
            AppLog.Companion.printLog("orderRequestModel", new Gson().toJson(orderRequestModel));

            Retrofit retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.create(ApiService.class);
            // An empty list is still encrypted and sent; this method does not check the size.
            Call<DataModel.ApiResponse> responseCall =
                apiService.upsertSkuProductDetails(
                    EncryptionUtility.Companion.getEncryptedRequest(orderRequestModel)
                );
            responseCall.enqueue(new Callback<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    Call<DataModel.ApiResponse> call,
                    Response<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.isSuccessful()) {
                            // A 2xx reply without a body posts null, so a caller cannot
                            // distinguish it from a failed submission.
                            if (response.body() != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.body()).getData()
                                );
                                AppLog.Companion.printLog("submitOrderResponseModel", res);
                                DataModel.SubmitOrderResponseModel model = (DataModel.SubmitOrderResponseModel) new Gson().fromJson(
                                    res, DataModel.SubmitOrderResponseModel.class
                                );
                                submitOrderResponseModel.setValue(model);
                            } else {
                                submitOrderResponseModel.setValue(null);
                            }
                        } else {
                            if (response.code() == 401) {
                                // On 401 the app is logged out and submitOrderResponseModel
                                // receives no value.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                submitOrderResponseModel.setValue(null);
                            }
                        }
                    } catch (Exception e) {
                        submitOrderResponseModel.setValue(null);
                    }
                }

                @Override
                public void onFailure(
                    Call<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    // A transport failure posts null, the same value used for every other failure
                    // path.
                    submitOrderResponseModel.setValue(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Exceptions from building the Retrofit or encrypting the list are posted here before
            // the holder is returned.
            submitOrderResponseModel.setValue(null);
        }
        return submitOrderResponseModel;
    }
}
