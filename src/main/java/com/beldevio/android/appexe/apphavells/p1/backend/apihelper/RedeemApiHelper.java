/*
 * Sends redeem-flow requests to a backend and hands each result back through a LiveData. Every
 * public method takes the same path. It builds a request model from the stored language (default
 * "en"), four fixed strings, the device SDK level and its own arguments, then logs it, encrypts it
 * with EncryptionUtility and enqueues it on an ApiService built from a fresh Retrofit client. The
 * LiveData is returned at once and is filled later by the callback, either with the decrypted body
 * parsed by Gson into that method's response model or with null. The class has no fields, so calls
 * share no state and need no order; a 401 reply instead logs the app out through CommonUtility.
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

import app.util.NetworkUtils;

import java.util.ArrayList;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

/**
 * Has no fields, so one instance can serve any number of concurrent calls; each method builds its
 * own client and its own result holder.
 */
public final class RedeemApiHelper {

    /**
     * Fetches redeem options for mobileNo. The returned LiveData is still empty when this method
     * returns. It later holds a RedeemOptionResponseModel, or null when the call fails, the body
     * is missing, the status is neither 2xx nor 401, or any step throws, so callers must observe
     * it rather than read it immediately.
     */
    public final LiveData getRedeemOptions(final Application context, final String mobileNo) {
        // Created before the try so that the outer catch and the asynchronous callback both write
        // to the same holder the caller receives.
        final MutableLiveData liveData = new MutableLiveData();
        try {
            // The language is read from AppPreferences under "language_key" and falls back to "en"
            // when nothing is stored; SDK_INT is sent as text, so API level 33 becomes "33".
            final DataModel.RedeemOptionRequestModel redeemOptionRequestModel =
                new DataModel.RedeemOptionRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo);
            // The full model, mobile number included, is turned into JSON only for this log line;
            // what is passed to the service is the encrypted form built below.
            AppLog.Companion.printLog("redeemOptionRequestModel", new Gson().toJson(redeemOptionRequestModel));
            // A new Retrofit client and ApiService proxy are built on every call; nothing is
            // cached between calls.
            final Retrofit client = NetworkUtils.createLoyaltyService();
            // Retrofit.create returns a dynamic proxy implementing ApiService; it is held as
            // Object and cast where the endpoint is called.
            final Object service = client.create(ApiService.class);
            ((ApiService) service).getSalesOfficeRedTypeMapping(
                EncryptionUtility.Companion.getEncryptedRequest(redeemOptionRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    // Retrofit calls this for transport errors such as no network or a timeout,
                    // and when converting the body throws; the caller sees null, the same value a
                    // server error produces, so the two cases look alike to observers.
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        // Decryption and Gson parsing can throw, for example a JsonSyntaxException
                        // on malformed text; the catch below turns that into a null value instead
                        // of letting it escape the callback.
                        try {
                            // When response.isSuccessful() holds and the body is present, the body is
                            // decrypted and parsed. The early return keeps that path away from the
                            // 401 check below.
                            if (response.isSuccessful()) {
                                // body() is non-null only for a 2xx reply with content; a 204
                                // reply gives null here and takes the else branch.
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    // getData holds the encrypted payload, and its decrypted text
                                    // is the JSON that Gson maps onto the response model.
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    AppLog.Companion.printLog("redeemOptionResponseModel", decrypt);
                                    // Gson leaves fields absent from the JSON at their defaults,
                                    // so a partial reply still yields an object rather than null.
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.RedeemOptionResponseModel.class);
                                    liveData.setValue((DataModel.RedeemOptionResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            // When response.code() gives 401, no value is set at all. The app is
                            // logged out and the LiveData stays unset, so an observer waiting for
                            // null never gets it.
                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                // Any other non-2xx code, for example 403 or 500, ends as null.
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            // Covers failures while building, logging, encrypting or enqueuing. Here null is set
            // synchronously on the calling thread, and LiveData.setValue must run on the main
            // thread, so this path requires the method to be called there.
            e.printStackTrace();
            liveData.setValue(null);
        }
        // Returned before any network result exists; its value arrives later through the callback,
        // unless the catch above has already set null.
        return liveData;
    }

    /**
     * Same request path as getRedeemOptions, but the model carries only the shared fields and no
     * mobile number; a success yields a MobileOperatorResponseModel.
     */
    public final LiveData getMobileOperator(final Application context) {
        final MutableLiveData liveData = new MutableLiveData();
        try {
            final DataModel.MobileOperatorRequestModel mobileOperatorRequestModel =
                new DataModel.MobileOperatorRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT));
            AppLog.Companion.printLog("mobileOperatorRequestModel", new Gson().toJson(mobileOperatorRequestModel));
            final Retrofit client = NetworkUtils.createLoyaltyService();
            final Object service = client.create(ApiService.class);
            ((ApiService) service).getMobileOperator(
                    EncryptionUtility.Companion.getEncryptedRequest(mobileOperatorRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        // Null here is indistinguishable from an empty or failed reply, so an
                        // operator list screen sees every failure the same way.
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        try {
                            // isSuccessful is true for codes 200 to 299 only; everything else
                            // falls through to the 401 check below.
                            if (response.isSuccessful()) {
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    AppLog.Companion.printLog("mobileOperatorResponseModel", decrypt);
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.MobileOperatorResponseModel.class);
                                    // The cast cannot fail, since Gson was asked for exactly this
                                    // class; a JSON null literal parses to null and is posted as
                                    // such.
                                    liveData.setValue((DataModel.MobileOperatorResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            if (response.code() == 401) {
                                // The context passed into getMobileOperator is used only here, to
                                // log the app out.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            liveData.setValue(null);
        }
        return liveData;
    }

    /**
     * Submits a top-up redemption for mobileNo through the redeemCashback endpoint. The redeem
     * type, recharge type, operator, scheme code and value are all strings, and the outcome is a
     * CommonResponseModel or null.
     */
    public final LiveData getTopUp(final Application context, final String mobileNo, final String redeemType, final String rechargeType, final String operatorName, final String schemeCode, final String redeemValue) {
        final MutableLiveData liveData = new MutableLiveData();
        try {
            final DataModel.TopUpRequestModel topUpRequestModel =
                new DataModel.TopUpRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, redeemType, rechargeType, operatorName, schemeCode, redeemValue);
            AppLog.Companion.printLog("topUpRequestModel", new Gson().toJson(topUpRequestModel));
            final Retrofit client = NetworkUtils.createLoyaltyService();
            final Object service = client.create(ApiService.class);
            ((ApiService) service).redeemCashback(
                    EncryptionUtility.Companion.getEncryptedRequest(topUpRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    AppLog.Companion.printLog("commonResponseModel", decrypt);
                                    // getTopUp, getVoucherRedeem, payTmTransfer and
                                    // getBankTransfer all parse into CommonResponseModel, so one
                                    // observer type can handle all four.
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.CommonResponseModel.class);
                                    liveData.setValue((DataModel.CommonResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            // A throw after logoutApplication has started also lands here and
                            // posts null.
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            liveData.setValue(null);
        }
        return liveData;
    }

    /**
     * Fetches one page of vouchers of the given type, with pageNumber passed as a string. Unlike
     * the other methods, the return type is declared as LiveData of VoucherResponseModel, so
     * callers need no cast.
     */
    public final LiveData<DataModel.VoucherResponseModel> getVoucherList(final Application context, final String type, final String pageNumber) {
        // The raw MutableLiveData is returned as the typed LiveData through an unchecked
        // conversion; only a VoucherResponseModel or null is ever set on it.
        final MutableLiveData liveData = new MutableLiveData();
        try {
            final DataModel.VoucherRequestModel voucherRequestModel =
                new DataModel.VoucherRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), type, pageNumber);
            AppLog.Companion.printLog("voucherRequestModel", new Gson().toJson(voucherRequestModel));
            final Retrofit client = NetworkUtils.createLoyaltyService();
            final Object service = client.create(ApiService.class);
            ((ApiService) service).getVouchers(
                    EncryptionUtility.Companion.getEncryptedRequest(voucherRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    AppLog.Companion.printLog("voucherResponseModel", decrypt);
                                    // Each page is a separate call with its own LiveData, so
                                    // results from earlier pages are not merged here.
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.VoucherResponseModel.class);
                                    liveData.setValue((DataModel.VoucherResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                // Null here, as for every other non-401 error, gives a paging
                                // caller no error code to decide whether to retry.
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            liveData.setValue(null);
        }
        return liveData;
    }

    /**
     * Redeems the vouchers listed in reddt for mobileNo, under the given redeem type and scheme
     * code, through the redeemGift endpoint.
     */
    public final LiveData getVoucherRedeem(final Application context, final String mobileNo, final String redeemType, final String schemeCode, final ArrayList<DataModel.VoucherRequest> reddt) {
        final MutableLiveData liveData = new MutableLiveData();
        try {
            final DataModel.VoucherRedeemRequestModel voucherRedeemRequestModel =
                new DataModel.VoucherRedeemRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, redeemType, schemeCode, reddt);
            // The logged JSON includes every entry of reddt, so long voucher lists produce long
            // log lines.
            AppLog.Companion.printLog("voucherRedeemRequestModel", new Gson().toJson(voucherRedeemRequestModel));
            final Retrofit client = NetworkUtils.createLoyaltyService();
            final Object service = client.create(ApiService.class);
            ((ApiService) service).redeemGift(
                    EncryptionUtility.Companion.getEncryptedRequest(voucherRedeemRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    AppLog.Companion.printLog("commonResponseModel", decrypt);
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.CommonResponseModel.class);
                                    // A non-null value means the server replied with content;
                                    // whether the redemption was accepted must be read from the
                                    // fields of the CommonResponseModel.
                                    liveData.setValue((DataModel.CommonResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            liveData.setValue(null);
        }
        return liveData;
    }

    /**
     * Sends a transfer request carrying the beneficiary name and mobile number, an OTP and the
     * redeem value. The endpoint called is redeemVoucher rather than one named after this method,
     * so trace it by the call and not by the name.
     */
    public final LiveData payTmTransfer(final Application context, final String mobileNo, final String redeemType, final String schemeCode, final String beneficiaryName, final String beneficiaryMobileNo, final String otp, final String redeemValue) {
        final MutableLiveData liveData = new MutableLiveData();
        try {
            final DataModel.PayTmTransferRequestModel payTmTransferRequestModel =
                new DataModel.PayTmTransferRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, redeemType, schemeCode, beneficiaryName, beneficiaryMobileNo, otp, redeemValue);
            // Only redeemType and schemeCode are logged, not the model, so the OTP and beneficiary
            // details stay out of the log text.
            AppLog.Companion.printLog("payTmTransferRequestModel", "redeemType=" + redeemType + ", schemeCode=" + schemeCode);
            final Retrofit client = NetworkUtils.createLoyaltyService();
            final Object service = client.create(ApiService.class);
            ((ApiService) service).redeemVoucher(
                    EncryptionUtility.Companion.getEncryptedRequest(payTmTransferRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        // A network failure after the server has already processed the request
                        // also ends here as null, so this value alone does not show whether the
                        // request took effect.
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    // Unlike the request, the decrypted reply is logged in full.
                                    AppLog.Companion.printLog("commonResponseModel", decrypt);
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.CommonResponseModel.class);
                                    liveData.setValue((DataModel.CommonResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            if (response.code() == 401) {
                                new CommonUtility().logoutApplication(context);
                            } else {
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            // A decrypt or parse error on a 2xx reply also becomes null, even
                            // though the server accepted the call.
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            liveData.setValue(null);
        }
        return liveData;
    }

    /**
     * Sends a redemption with account number, ifsc, OTP and value through the redeemPoints
     * endpoint, again under an endpoint name that differs from the method name.
     */
    public final LiveData getBankTransfer(final Application context, final String mobileNo, final String redeemType, final String schemeCode, final String otp, final String redeemValue, final String accountNo, final String ifsc) {
        final MutableLiveData liveData = new MutableLiveData();
        try {
            final DataModel.BankTransferRequestModel bankTransferRequestModel =
                new DataModel.BankTransferRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key","en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, redeemType, schemeCode, otp, redeemValue, accountNo, ifsc);
            // As in payTmTransfer, logging just these two fields keeps the OTP, account number and
            // ifsc out of the log.
            AppLog.Companion.printLog("bankTransferRequestModel", "redeemType=" + redeemType + ", schemeCode=" + schemeCode);
            final Retrofit client = NetworkUtils.createLoyaltyService();
            final Object service = client.create(ApiService.class);
            ((ApiService) service).redeemPoints(
                    EncryptionUtility.Companion.getEncryptedRequest(bankTransferRequestModel))
                .enqueue(new Callback<DataModel.ApiResponse>() {
                    @Override
                    public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
                        liveData.setValue(null);
                    }

                    @Override
                    public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                        try {
                            if (response.isSuccessful()) {
                                final DataModel.ApiResponse apiResponse = (DataModel.ApiResponse) response.body();
                                if (apiResponse != null) {
                                    final EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    String decrypt = companion.decrypt(apiResponse.getData());
                                    AppLog.Companion.printLog("commonResponseModel", decrypt);
                                    final Object fromJson = new Gson().fromJson(decrypt, DataModel.CommonResponseModel.class);
                                    liveData.setValue((DataModel.CommonResponseModel) fromJson);
                                    return;
                                } else {
                                    liveData.setValue(null);
                                    return;
                                }
                            }

                            if (response.code() == 401) {
                                // Logging out here drops the pending transfer result; the screen
                                // that observes this LiveData receives nothing.
                                new CommonUtility().logoutApplication(context);
                            } else {
                                liveData.setValue(null);
                            }
                            return;
                        } catch (Exception e) {
                            liveData.setValue(null);
                        }
                    }
                });
        } catch (Exception e) {
            e.printStackTrace();
            liveData.setValue(null);
        }
        // Like every method here, this returns immediately, and a new LiveData is made on every
        // call, so repeated calls never share a result.
        return liveData;
    }
}
