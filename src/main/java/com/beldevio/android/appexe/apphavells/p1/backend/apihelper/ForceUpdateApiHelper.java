/*
 * Asks the loyalty service for the current app version details and exposes the answer as LiveData.
 * getForceUpgrade builds an encrypted request from the saved language and fixed client
 * descriptors, enqueues it and returns the LiveData immediately. The reply is decrypted, parsed,
 * and published only when its response code and message both mark success; any other outcome,
 * including a transport error, publishes null.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import app.util.NetworkUtils;
import unnamed.ApiService;

public final class ForceUpdateApiHelper {
    /**
     * <p>
     * getting force upgrade by calling api
     *
     * @return force update response model
     *
     * @see DataModel.ForceUpdateResponseModel
     */
    public final LiveData<DataModel.ForceUpdateResponseModel> getForceUpgrade() {
        final MutableLiveData<DataModel.ForceUpdateResponseModel> result =
                new MutableLiveData<DataModel.ForceUpdateResponseModel>();
        try {


            // Carries only the language and the three fixed client descriptors; no API level or
            // user code is sent.
            final DataModel.ForceUpdateRequestModel requestModel = new DataModel.ForceUpdateRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android"
            );
            // Logs the readable request JSON before it is encrypted.
            AppLog.Companion.printLog("forceUpdateRequestModel", new Gson().toJson(requestModel));


            final Retrofit call = NetworkUtils.INSTANCE.createLoyaltyService();
            final ApiService apiInterface = call.create(ApiService.class);
            apiInterface.getAppVersion(EncryptionUtility.Companion.getEncryptedRequest(requestModel)).enqueue(
                    new Callback<DataModel.ApiResponse>() {
                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
                            // There is no isSuccessful or 401 check: Retrofit leaves body() null
                            // for non-2xx replies, so those fall to the else branch and publish
                            // null, and a 401 does not trigger logout here.
                            Object responseBean =response.body();
                            if (responseBean != null) {
                                try {
                                    EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                    // Decrypts the data field to JSON text; a failure in decrypt
                                    // or Gson is caught below and published as null.
                                    final String res = companion.decrypt(((DataModel.ApiResponse)responseBean).getData());
                                    AppLog.Companion.printLog("ForceUpdateResponseModel", res);
                                    final DataModel.ForceUpdateResponseModel responseModel =
                                            new Gson().fromJson(res, DataModel.ForceUpdateResponseModel.class);

                                    // Both checks are exact, case-sensitive string matches and
                                    // Objects.equals tolerates null fields; a reply with code
                                    // "000" but message "SUCCESS", for example, is published as
                                    // null.
                                    if (responseModel != null &&
                                            Objects.equals(responseModel.getResponseCode(), "000") &&
                                            Objects.equals(responseModel.getResponseMessage(), "Success"))
                                        result.setValue(responseModel);
                                    else
                                        result.setValue(null);
                                } catch (Exception exception) {
                                    result.setValue(null);
                                }
                            } else {
                                result.setValue(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<DataModel.ApiResponse> call,
                                              Throwable t) {
                            // Network failures and timeouts arrive here and publish null.
                            result.setValue(null);
                        }
                    });
        } catch (Exception exception) {
            // A failure while building, encrypting or enqueueing the request publishes null before
            // the method returns, so a later observer still sees it; the stack trace is not
            // printed.
            result.setValue(null);
        }

        return result;
    }
}
