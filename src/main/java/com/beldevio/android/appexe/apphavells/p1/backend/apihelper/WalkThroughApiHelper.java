/*
 * Fetches the walkthrough screen content. getWalkThrough sends only the common client fields:
 * language (default "en"), fixed client labels and the SDK level. It encrypts them, enqueues the
 * call, and returns a LiveData that the callback later sets to the decrypted, Gson-parsed
 * WalkThroughResponseModel or to null. Unlike the transaction history call, it checks no status
 * code: it decrypts any response whose body is present.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import com.google.gson.Gson;

import retrofit2.Retrofit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.ApiService;

import app.util.NetworkUtils;

/**
 * WalkThroughApiHelper
 *
 * EXPLANATION:
 * This class fetches the walkthrough screen data from the backend.
 * The result is posted to the returned LiveData, or null on failure.
 */
public final class WalkThroughApiHelper {

    /**
     * Returns immediately with no value. Observers see exactly one value later: a model or null.
     */
    public final LiveData getWalkThrough(){
        final MutableLiveData responseData = new MutableLiveData();

    try {



        // These five values make up the whole request. The mobile number and the filters of other
        // calls are absent.
        DataModel.CommonRequestModel commonRequestModel = new DataModel.CommonRequestModel(
                String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                "Retailer",
                "MOV",
                "Android",
                String.valueOf(Build.VERSION.SDK_INT)
        );

        // Step 2: Log request for debugging
        AppLog.Companion.printLog("walkThroughRequestModel", new Gson().toJson(commonRequestModel));


        Retrofit retrofit = NetworkUtils.createLoyaltyService();
        Object serviceCreated = retrofit.create(ApiService.class);

        // The argument is the encrypted model, not the model itself.
        Call callApi = ((ApiService)serviceCreated).getWalkthroughScreen(EncryptionUtility.Companion.getEncryptedRequest(commonRequestModel));

        // Step 4: Handle response
        callApi.enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {

                try {

                    // Retrofit gives a null body for non-2xx responses, so error codes end in the
                    // else branch.
                    Object dataObject = response.body();

                    if (dataObject !=null) {

                        // A decrypt failure or malformed JSON throws into the catch below, which
                        // posts null.
                        String decryptedResponse = EncryptionUtility.Companion.decrypt(((DataModel.ApiResponse) dataObject).getData());
                        AppLog.Companion.printLog("walkThroughResponseModel", decryptedResponse);


                        Object resultObject = new Gson().fromJson(decryptedResponse, DataModel.WalkThroughResponseModel.class);
                        Object WalkThroughResponsemodel = (DataModel.WalkThroughResponseModel) resultObject;

                       responseData.setValue(WalkThroughResponsemodel);
                    } else {
                        responseData.setValue(null);
                    }
                } catch (Exception ex) {
                    responseData.setValue(null);
                }
            }

            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               // Set on Retrofit's callback thread, which on Android is the main thread by
               // default, as setValue requires.
               responseData.setValue(null);
            }
        });

    } catch (Exception e) {

        e.printStackTrace();
       // Reached if request building, encryption or enqueue throws. The caller must be on the main
       // thread for this setValue.
       responseData.setValue(null);

    }
    return responseData;
    }

}
