/*
 * Authenticates a user for the fun zone by mobile number against the consumer service and returns
 * the reply through LiveData. The request is sent as a plain model and the response is typed
 * directly as FunZoneAuthenticationResponse, so no encryption or manual JSON parsing takes place.
 * The method returns at once and the callback publishes later: the parsed body on success, null on
 * any error, and nothing on a 401, which calls CommonUtility.logoutApplication instead.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.NetworkUtils;
import unnamed.ApiService;

public final class FunZoneApiHelper {
    /**
     * <p>
     * getting fun zone authentication by calling api
     *
     * @param context  application context
     * @param mobileNo user mobile number
     * @return funzone authentication response model
     *
     * @see DataModel.FunZoneAuthenticationResponse
     */
    public final LiveData<DataModel.FunZoneAuthenticationResponse> getFunZoneAuthentication(final Application context,
                                                                                            String mobileNo) {
        final MutableLiveData<DataModel.FunZoneAuthenticationResponse> result =
                new MutableLiveData<DataModel.FunZoneAuthenticationResponse>();
        try {

            // The mobile number is the request's only field; it is not checked for null or format
            // here.
            final DataModel.FunZoneAuthenticationRequest request = new DataModel.FunZoneAuthenticationRequest(mobileNo);
            AppLog.Companion.printLog("funZoneAuthenticationRequest", new Gson().toJson(request));

            // Uses the Retrofit instance from createConsumerService, not the loyalty service used
            // by the other helpers.
            final Retrofit call = NetworkUtils.INSTANCE.createConsumerService();
            final ApiService apiInterface = call.create(ApiService.class);
            apiInterface.loginWithUid(request).enqueue(new Callback<DataModel.FunZoneAuthenticationResponse>() {
                @Override
                public void onResponse(Call<DataModel.FunZoneAuthenticationResponse> call,
                                       Response<DataModel.FunZoneAuthenticationResponse> response) {
                    try {
                        if (response.isSuccessful()) {
                            // Retrofit's converter has already turned the body into the model, so
                            // there is no decrypt step; body() is null for an empty reply.
                            final DataModel.FunZoneAuthenticationResponse responseModel = response.body();
                            try {
                                if (responseModel != null) {
                                    // Logs the model re-serialized by Gson, not the raw response
                                    // text.
                                    AppLog.Companion.printLog("funZoneAuthenticationResponse", new Gson().toJson(responseModel));
                                    result.setValue(responseModel);
                                } else
                                    result.setValue(null);
                            } catch (Exception exception) {
                                result.setValue(null);
                            }
                        } else if (response.code() == 401) {
                            // result stays unset on 401, so observers receive nothing for this
                            // call.
                            new CommonUtility().logoutApplication(context);
                        } else
                            result.setValue(null);
                    } catch (Exception exception) {
                        // Any exception in the success or 401 handling is reported as null.
                        result.setValue(null);
                    }
                }

                @Override
                public void onFailure(Call<DataModel.FunZoneAuthenticationResponse> call,

                                      Throwable t) {
                    // Transport failures such as timeouts or lost connectivity publish null.
                    result.setValue(null);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            // A failure while building or enqueueing the request publishes null before the method
            // returns.
            result.setValue(null);
        }

        return result;
    }
}
