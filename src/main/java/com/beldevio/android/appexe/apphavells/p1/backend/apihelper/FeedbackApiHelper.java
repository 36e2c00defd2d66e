/*
 * Wraps two feedback endpoints of the loyalty service behind LiveData: one fetches the feedback
 * categories and the other submits one feedback entry with an optional attachment. Each method
 * creates its own MutableLiveData, starts an asynchronous Retrofit call and returns the LiveData
 * at once, so the value arrives later through the callback. Replies come as an ApiResponse whose
 * data field is decrypted by EncryptionUtility and parsed with Gson into the target model. Every
 * failure path publishes null, except an HTTP 401, which calls CommonUtility.logoutApplication and
 * publishes nothing. The two methods share no state.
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
import retrofit2.Retrofit;

import app.util.NetworkUtils;
import unnamed.ApiService;

public final class FeedbackApiHelper {
    /**
     * <p>
     * getting feedback category by calling api
     *
     * @param context application context
     * @return feedback category response model
     *
     * @see DataModel.FeedbackCategoryResponseModel
     */
    public final LiveData<DataModel.FeedbackCategoryResponseModel> getFeedbackCategory(final Application context) {
        // A fresh holder is made per call, so two calls never share a result; the caller must
        // observe the returned object to see the outcome.
        final MutableLiveData<DataModel.FeedbackCategoryResponseModel> result =
                new MutableLiveData<DataModel.FeedbackCategoryResponseModel>();
        // The outer try guards only building the service and enqueueing; an exception there sets
        // null before the method returns, so an observer attached later still receives that null.
        try {
            final Retrofit call = NetworkUtils.INSTANCE.createLoyaltyService();
            final ApiService apiInterface = call.create(ApiService.class);
            // enqueue returns immediately; the callback below runs once, when either a reply or a
            // transport error arrives.
            apiInterface.getFeedbackCategory().enqueue(
                    new Callback<DataModel.ApiResponse>() {
                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                            try {
                                // Only 2xx replies are decrypted; other codes go to the 401 branch
                                // or straight to null.
                                if (response.isSuccessful()) {


                                    Object responseBean =response.body();
                                    if (responseBean != null) {
                                        EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                        // The real payload travels as an encrypted string inside
                                        // the data field; decrypting it gives JSON text, which is
                                        // then mapped onto the category model. A decrypt, cast or
                                        // parse error is caught below and becomes null.
                                        final String res = companion.decrypt(((DataModel.ApiResponse)responseBean).getData());
                                        AppLog.Companion.printLog("feedbackCategoryResponseModel", res);
                                        final DataModel.FeedbackCategoryResponseModel responseModel = new Gson().fromJson(res, DataModel.FeedbackCategoryResponseModel.class);
                                        // setValue is the main-thread LiveData setter, so this
                                        // relies on the Retrofit callback being delivered on the
                                        // main thread.
                                        result.setValue(responseModel);
                                    } else {
                                        result.setValue(null);
                                    }


                                } else if (response.code() == 401) {
                                    // On 401 the logout routine runs and result is left without a
                                    // value, so observers get no callback for this request rather
                                    // than a null.
                                    new CommonUtility().logoutApplication(context);
                                } else
                                    result.setValue(null);
                            } catch (Exception exception) {
                                // Turns a malformed or undecryptable reply into null for the
                                // observer instead of letting the exception escape the callback.
                                result.setValue(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call,
                                              Throwable t) {
                            // Transport failures such as no connectivity or a timeout arrive here
                            // rather than in onResponse, and are also reported as null.
                            result.setValue(null);
                        }
                    }
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            result.setValue(null);
        }

        return result;
    }

    /**
     * <p>
     * saving feedback by calling api
     *
     * @param context        application context
     * @param userCode       user code
     * @param feedback       feedback
     * @param feedbackCateID category id
     * @param fileAttachment file attachment
     * @param fileExtn       file extension
     * @return common response model
     *
     * @see DataModel.CommonResponseModel
     */
    public final LiveData<DataModel.CommonResponseModel> saveFeedback(final Application context, String userCode,
                                                                      String feedback,String feedbackCateID,
                                                                      String fileAttachment ,
                                                                      String fileExtn) {
        final MutableLiveData<DataModel.CommonResponseModel> result =
                new MutableLiveData<DataModel.CommonResponseModel>();
        try {

            // Argument order must match the SaveFeedbackRequestModel constructor: language from
            // preferences (default en), three fixed client descriptors, the OS API level as text
            // (API 34 becomes "34"), then the caller's values. String.valueOf would turn a null
            // preference into the text null.
            final DataModel.SaveFeedbackRequestModel request = new DataModel.SaveFeedbackRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    userCode,
                    feedback,
                    feedbackCateID,
                    fileAttachment ,
                    fileExtn
            );

            // The request is logged before encryption, so the log holds the readable JSON,
            // including the feedback text and attachment string.
            AppLog.Companion.printLog("saveFeedbackRequestModel", new Gson().toJson(request));


            final Retrofit call = NetworkUtils.INSTANCE.createLoyaltyService();
            final ApiService apiInterface = call.create(ApiService.class);
            // The whole request model is encrypted into the body by getEncryptedRequest; the reply
            // then follows the same decrypt-and-parse path as getFeedbackCategory.
            apiInterface.saveFeedback(EncryptionUtility.Companion.getEncryptedRequest(request)).enqueue(

                    new Callback<DataModel.ApiResponse>() {
                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                            try {
                                if (response.isSuccessful()) {


                                    Object responseBean =response.body();
                                    if (responseBean != null) {
                                        EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                        final String res = companion.decrypt(((DataModel.ApiResponse)responseBean).getData());
                                        AppLog.Companion.printLog("savefeedbackResponseModel", res);
                                        // The decrypted JSON is mapped onto CommonResponseModel as
                                        // is; the server's own status fields are not checked here,
                                        // so callers must inspect them.
                                        final DataModel.CommonResponseModel responseModel = new Gson().fromJson(res, DataModel.CommonResponseModel.class);
                                        result.setValue(responseModel);
                                    } else {
                                        result.setValue(null);
                                    }


                                } else if (response.code() == 401) {
                                    new CommonUtility().logoutApplication(context);
                                } else
                                    result.setValue(null);
                            } catch (Exception exception) {
                                result.setValue(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call,
                                              Throwable t) {
                            result.setValue(null);
                        }
                    }
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            result.setValue(null);
        }

        return result;
    }
}
