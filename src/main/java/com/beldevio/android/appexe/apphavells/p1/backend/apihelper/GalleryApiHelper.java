/*
 * Fetches one page of gallery items of a given type for a user type from the loyalty service and
 * hands the parsed result back through LiveData. The request is built from the saved language,
 * fixed client descriptors, the OS API level and the caller's filters, then encrypted and
 * enqueued; the method returns before the reply arrives. A successful reply is decrypted and
 * parsed with Gson, and errors publish null. An HTTP 401 calls CommonUtility.logoutApplication and
 * publishes nothing.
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

public final class GalleryApiHelper {
    /**
     * <p>
     * getting gallery items by calling api
     *
     * @param context      application context
     * @param userTypeCode user type code
     * @param galleryType  gallery type
     * @param pageNumber   page number
     * @return gallery items response model
     *
     * @see DataModel.GalleryItemResponseModel
     */
    public final LiveData<DataModel.GalleryItemResponseModel> getGalleryItems(final Application context,
                                                                              String userTypeCode, String galleryType, String pageNumber) {
        // One holder per call, returned unset; the callback fills it later.
        final MutableLiveData<DataModel.GalleryItemResponseModel> result =
                new MutableLiveData<DataModel.GalleryItemResponseModel>();
        try {
            // Argument order must match the constructor: language (default en), three fixed
            // descriptors, API level as text, then userTypeCode, galleryType and pageNumber.
            // pageNumber is passed on as the caller's string without parsing, so paging is
            // whatever the server makes of it.
            final DataModel.GalleryItemRequestModel galleryItemRequestModel = new DataModel.GalleryItemRequestModel(
                    String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")),
                    "Retailer",
                    "MOV",
                    "Android",
                    String.valueOf(Build.VERSION.SDK_INT),
                    userTypeCode,
                    galleryType, pageNumber
            );
            // Logs the readable request JSON before encryption.
            AppLog.Companion.printLog("galleryItemRequestModel", new Gson().toJson(galleryItemRequestModel));

            final Retrofit call = NetworkUtils.INSTANCE.createLoyaltyService();
            final ApiService apiInterface = call.create(ApiService.class);

            // The request model is encrypted into the body of getGalleryByType; the service
            // decides which items belong to the requested page.
            apiInterface.getGalleryByType(EncryptionUtility.Companion.getEncryptedRequest(galleryItemRequestModel)).enqueue(
                    new Callback<DataModel.ApiResponse>() {
                        @Override
                        public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {

                            try {
                                // Non-2xx replies skip decryption; only 401 is treated specially.
                                if (response.isSuccessful()) {


                                    Object responseBean =response.body();
                                    if (responseBean != null) {
                                        EncryptionUtility.Companion companion = EncryptionUtility.Companion;
                                        // The data field holds an encrypted JSON string; a decrypt
                                        // or parse error is caught below and becomes null.
                                        final String res = companion.decrypt(((DataModel.ApiResponse)responseBean).getData());
                                        AppLog.Companion.printLog("galleryItemResponseModel", res);
                                        final DataModel.GalleryItemResponseModel responseModel = new Gson().fromJson(res, DataModel.GalleryItemResponseModel.class);
                                        // The parsed model is published without checking the
                                        // server's status fields, so an error reported inside a
                                        // 2xx reply still reaches observers as a model.
                                        result.setValue(responseModel);
                                    } else {
                                        result.setValue(null);
                                    }
                                } else if (response.code() == 401) {
                                    // On 401 the logout routine runs and result is never set for
                                    // this call.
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
                            // Transport errors publish null.
                            result.setValue(null);
                        }
                    }
            );
        } catch (Exception exception) {
            exception.printStackTrace();
            // Publishing null here happens before return, so the observer sees the failure as soon
            // as it subscribes.
            result.setValue(null);
        }

        return result;
    }
}
