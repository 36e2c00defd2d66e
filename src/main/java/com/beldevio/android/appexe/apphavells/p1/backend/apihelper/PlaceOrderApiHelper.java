package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.appcompat.app.e_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.e0_2;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import java.util.ArrayList;
import java.util.List;

import o7.m_2;

import app.network.d_2;
import app.network.g_2;
import app.network.j0;
import app.network.m0_2;

import unnamed.ApiService;

import app.util.NetworkUtils;

/**
 * Wraps the order-flow endpoints. Each public method builds a request, encrypts it, hands a
 * callback to d and returns the holder; the callback later passes the decoded model, or null, to
 * j.
 */
public final class PlaceOrderApiHelper {

    /**
     * Every outcome except a 401 ends in exactly one j call: the decoded model on success, or null
     * for an empty body, another non-success code, a failure callback, or any exception. On 401
     * the user is logged out and j is not called.
     */
    public final b0_2 getOrderNo(
        Application context,
        String actionType
    ) {
        // This holder is built through e_2.d from the two arguments, unlike the other methods,
        // which construct an e0_2 directly.
        final e0_2 orderNoResponseModel = e_2.d("context", context, "actionType", actionType);
        try {
            // The first five values are the same in every request model and in this order: the
            // language from preferences, falling back to "en", then "Retailer", "MOV", "Android"
            // and the OS API level as text.
            DataModel.OrderNoRequestModel orderNoRequestModel = new DataModel.OrderNoRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                actionType
            );

            AppLog.Companion.printLog("orderNoRequestModel", new m_2().e(orderNoRequestModel));

            // A new service is created on each call; nothing is cached on this helper.
            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.b();
            // Only the encrypted form of the request model is sent; the model is never passed to
            // the service as is.
            d_2<DataModel.ApiResponse> responseCall =
                apiService.getOrderNo(EncryptionUtility.Companion.getEncryptedRequest(orderNoRequestModel));
            // The callback captures the holder and the context, so both stay reachable until it
            // runs.
            responseCall.d(new g_2<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    d_2<DataModel.ApiResponse> call,
                    j0<DataModel.ApiResponse> response
                ) {
                    try {
                        // A successful response can still have no body; that case gives null
                        // rather than an empty model.
                        if (response.c()) {
                            if (response.b != null) {
                                // The payload inside the body is encrypted, so it is decrypted
                                // before parsing. A failure in either step is caught below and
                                // gives null.
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.b).getData()
                                );
                                AppLog.Companion.printLog("orderNoResponseModel", res);
                                DataModel.OrderNoResponseModel model = (DataModel.OrderNoResponseModel) new m_2().b(
                                    DataModel.OrderNoResponseModel.class, res
                                );
                                orderNoResponseModel.j(model);
                            } else {
                                orderNoResponseModel.j(null);
                            }
                        } else {
                            // 401: session no longer valid, log the user out
                            if (response.a() == 401) {
                                // The branch ends after the logout and leaves the holder without a
                                // new value.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                orderNoResponseModel.j(null);
                            }
                        }
                    } catch (Exception e) {
                        // Decryption, parsing and logout exceptions all end here, so the holder
                        // still receives null.
                        orderNoResponseModel.j(null);
                    }
                }

                @Override
                public void onFailure(
                    d_2<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    // Covers calls that produce no response at all, treated the same as any other
                    // failure.
                    orderNoResponseModel.j(null);
                }
            });
        } catch (Exception e) {
            // Catches failures before the call is handed off, such as building or encrypting the
            // request. The holder is still returned with null.
            e.printStackTrace();
            orderNoResponseModel.j(null);
        }
        return orderNoResponseModel;
    }

    /**
     * Same flow and outcomes as getOrderNo. The division list is passed into the request model as
     * given, after the five common values.
     */
    public final b0_2 getDealers(
        Application context,
        String userCode,
        String actionType,
        String salesOfficeCode,
        ArrayList<DataModel.DivisionCodeModel> divisionList
    ) {
        // Unlike getOrderNo, the holder here is a plain e0_2 with no arguments.
        final e0_2 dealerResponseModel = new e0_2();
        try {
            DataModel.DealerRequestModel dealerRequestModel = new DataModel.DealerRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                userCode, actionType, salesOfficeCode, divisionList
            );

            AppLog.Companion.printLog("dealerRequestModel", new m_2().e(dealerRequestModel));

            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.b();
            d_2<DataModel.ApiResponse> responseCall = apiService.getDealers(
                EncryptionUtility.Companion.getEncryptedRequest(dealerRequestModel)
            );
            responseCall.d(new g_2<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    d_2<DataModel.ApiResponse> call,
                    j0<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.c()) {
                            if (response.b != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.b).getData()
                                );
                                AppLog.Companion.printLog("dealerResponseModel", res);
                                DataModel.DealerResponseModel model = (DataModel.DealerResponseModel) new m_2().b(
                                    DataModel.DealerResponseModel.class, res
                                );
                                dealerResponseModel.j(model);
                            } else {
                                dealerResponseModel.j(null);
                            }
                        } else {
                            // As in getOrderNo, a 401 only logs out and leaves the holder without
                            // a value.
                            if (response.a() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                dealerResponseModel.j(null);
                            }
                        }
                    } catch (Exception e) {
                        dealerResponseModel.j(null);
                    }
                }

                @Override
                public void onFailure(
                    d_2<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    dealerResponseModel.j(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            dealerResponseModel.j(null);
        }
        return dealerResponseModel;
    }

    /**
     * Same flow and outcomes as getOrderNo. The SKU code and mobile number follow the five common
     * values in constructor order.
     */
    public final b0_2 getDivisions(
        Application context,
        String mobileNo,
        String actionType,
        String SKUCode
    ) {
        final e0_2 getDivisionResponseModel = new e0_2();
        try {
            DataModel.GetDivisionRequestModel getDivisionRequestModel = new DataModel.GetDivisionRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                mobileNo, actionType, SKUCode
            );

            AppLog.Companion.printLog("getDivisionRequestModel", new m_2().e(getDivisionRequestModel));

            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.b();
            d_2<DataModel.ApiResponse> responseCall = apiService.getDivisions(
                EncryptionUtility.Companion.getEncryptedRequest(getDivisionRequestModel)
            );
            responseCall.d(new g_2<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    d_2<DataModel.ApiResponse> call,
                    j0<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.c()) {
                            if (response.b != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.b).getData()
                                );
                                AppLog.Companion.printLog("getDivisionResponseModel", res);
                                DataModel.GetDivisionResponseModel model = (DataModel.GetDivisionResponseModel) new m_2().b(
                                    DataModel.GetDivisionResponseModel.class, res
                                );
                                getDivisionResponseModel.j(model);
                            } else {
                                getDivisionResponseModel.j(null);
                            }
                        } else {
                            if (response.a() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                getDivisionResponseModel.j(null);
                            }
                        }
                    } catch (Exception e) {
                        getDivisionResponseModel.j(null);
                    }
                }

                @Override
                public void onFailure(
                    d_2<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    getDivisionResponseModel.j(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            getDivisionResponseModel.j(null);
        }
        return getDivisionResponseModel;
    }

    /**
     * Same flow and outcomes as getOrderNo. The six caller values follow the five common values in
     * the exact order the request model constructor expects, so reordering the parameters changes
     * what is sent.
     */
    public final b0_2 getProduct(
        Application context,
        String userCode,
        String actionType,
        String materialCode,
        String skuCategory,
        String skuSubCategory,
        String drpMaterialCde
    ) {
        final e0_2 productResponseModel = new e0_2();
        try {
            DataModel.ProductRequestModel productRequestModel = new DataModel.ProductRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                userCode, actionType, materialCode, skuCategory, skuSubCategory,
                drpMaterialCde
            );

            AppLog.Companion.printLog("productRequestModel", new m_2().e(productRequestModel));
            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.b();
            d_2<DataModel.ApiResponse> responseCall = apiService.getProduct(
                EncryptionUtility.Companion.getEncryptedRequest(productRequestModel)
            );
            responseCall.d(new g_2<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    d_2<DataModel.ApiResponse> call,
                    j0<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.c()) {
                            if (response.b != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.b).getData()
                                );
                                AppLog.Companion.printLog("productResponseModel", res);
                                DataModel.ProductResponseModel model = (DataModel.ProductResponseModel) new m_2().b(
                                    DataModel.ProductResponseModel.class, res
                                );
                                productResponseModel.j(model);
                            } else {
                                productResponseModel.j(null);
                            }
                        } else {
                            if (response.a() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                productResponseModel.j(null);
                            }
                        }
                    } catch (Exception e) {
                        productResponseModel.j(null);
                    }
                }

                @Override
                public void onFailure(
                    d_2<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    productResponseModel.j(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            productResponseModel.j(null);
        }
        return productResponseModel;
    }

    /**
     * Same flow and outcomes as getOrderNo, with the material code as the only caller value
     * besides the action type.
     */
    public final b0_2 getMaterial(
        Application context,
        String actionType,
        String materialCode
    ) {
        final e0_2 materialResponseModel = new e0_2();
        try {
            DataModel.MaterialRequestModel materialRequestModel = new DataModel.MaterialRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT),
                actionType, materialCode
            );

            AppLog.Companion.printLog("materialRequestModel", new m_2().e(materialRequestModel));

            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.b();
            d_2<DataModel.ApiResponse> responseCall = apiService.getMaterial(
                EncryptionUtility.Companion.getEncryptedRequest(materialRequestModel)
            );
            responseCall.d(new g_2<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    d_2<DataModel.ApiResponse> call,
                    j0<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.c()) {
                            if (response.b != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.b).getData()
                                );
                                AppLog.Companion.printLog("materialResponseModel", res);
                                DataModel.MaterialResponseModel model = (DataModel.MaterialResponseModel) new m_2().b(
                                    DataModel.MaterialResponseModel.class, res
                                );
                                materialResponseModel.j(model);
                            } else {
                                materialResponseModel.j(null);
                            }
                        } else {
                            if (response.a() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                materialResponseModel.j(null);
                            }
                        }
                    } catch (Exception e) {
                        materialResponseModel.j(null);
                    }
                }

                @Override
                public void onFailure(
                    d_2<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    materialResponseModel.j(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            materialResponseModel.j(null);
        }
        return materialResponseModel;
    }

    /**
     * Unlike the other methods, this one sends the caller's list unchanged. No language, platform
     * or API level values are added here, so the list entries must already carry whatever the
     * endpoint needs.
     */
    public final b0_2 submitOrder(
        Application context,
        List<DataModel.SubmitOrderRequestModel> orderRequestModel
    ) {
        final e0_2 submitOrderResponseModel = new e0_2();
        try {

            // The whole list is logged and then encrypted as one request, not entry by entry.
            AppLog.Companion.printLog("orderRequestModel", new m_2().e(orderRequestModel));

            m0_2 retrofit = NetworkUtils.createLoyaltyService();
            ApiService apiService =
                (ApiService) retrofit.b();
            // An empty list is still encrypted and sent. Nothing here rejects it.
            d_2<DataModel.ApiResponse> responseCall =
                apiService.submitOrder(
                    EncryptionUtility.Companion.getEncryptedRequest(orderRequestModel)
                );
            responseCall.d(new g_2<DataModel.ApiResponse>() {
                @Override
                public void onResponse(
                    d_2<DataModel.ApiResponse> call,
                    j0<DataModel.ApiResponse> response
                ) {
                    try {
                        if (response.c()) {
                            if (response.b != null) {
                                String res = EncryptionUtility.Companion.decrypt(
                                    ((DataModel.ApiResponse) response.b).getData()
                                );
                                AppLog.Companion.printLog("submitOrderResponseModel", res);
                                DataModel.SubmitOrderResponseModel model = (DataModel.SubmitOrderResponseModel) new m_2().b(
                                    DataModel.SubmitOrderResponseModel.class, res
                                );
                                submitOrderResponseModel.j(model);
                            } else {
                                submitOrderResponseModel.j(null);
                            }
                        } else {
                            // A 401 only logs out, so the caller gets no submit result for that
                            // order, not even null.
                            if (response.a() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                submitOrderResponseModel.j(null);
                            }
                        }
                    } catch (Exception e) {
                        submitOrderResponseModel.j(null);
                    }
                }

                @Override
                public void onFailure(
                    d_2<DataModel.ApiResponse> call,
                    Throwable t
                ) {
                    submitOrderResponseModel.j(null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            submitOrderResponseModel.j(null);
        }
        return submitOrderResponseModel;
    }
}
