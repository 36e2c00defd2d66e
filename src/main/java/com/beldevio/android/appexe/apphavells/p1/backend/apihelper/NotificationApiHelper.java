/*
 * Sends notification-related requests to a loyalty backend and turns the encrypted replies into
 * typed models. Each method builds a request model that starts with the same fields (stored
 * language, "Retailer", "MOV", "Android", SDK level), logs it as JSON, encrypts it, and enqueues
 * it on an ApiService created from a new Retrofit client. Replies carry an encrypted data field
 * that is decrypted, logged and parsed with Gson. Three methods hand back a LiveData at once,
 * which the callback later fills with the parsed model or null. An HTTP 401 logs the user out
 * instead of setting a value. No state is kept between calls.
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

import java.util.Objects;

import app.util.NetworkUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import unnamed.ApiService;

/**
 * Has no fields, so callers can share one instance or create a new one for each call.
 */
public final class NotificationApiHelper {
   /**
    * Returns an empty LiveData right away; observers get a FlashMessageResponseModel on success or
    * null on transport failure, non-2xx, empty body or any exception, but nothing on a 401.
    */
   public final LiveData getFlashMessages(Application context, String userCode) {
      // Captured by the anonymous callback, so it must stay effectively final; a new one is made
      // per call, so observers of an earlier call never see later results.
      final MutableLiveData flashMessageLiveData = new MutableLiveData();

      try {
         // The language comes from preferences with "en" as the default, and the SDK level is sent
         // as a string, e.g. API 33 becomes "33".
         DataModel.FlashMessageRequestModel model = new DataModel.FlashMessageRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userCode);
         AppLog.Companion.printLog("flashMessageRequestModel", (new Gson()).toJson(model));
         Retrofit client = NetworkUtils.createLoyaltyService();
         // If the client factory returns null, this throws NullPointerException, which the outer
         // catch turns into a null value instead of a crash.
         Objects.requireNonNull(client);
         // Retrofit builds a proxy for the interface; the cast is needed only because the result
         // is held as Object.
         Object service = client.create(ApiService.class);
         ((ApiService)service).getFlashMessage(EncryptionUtility.Companion.getEncryptedRequest(model)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               // Network errors, timeouts and cancellation arrive here and are reported the same
               // way as a bad reply.
               flashMessageLiveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               try {
                  // isSuccessful covers codes 200 to 299; anything else falls to the 401 check or
                  // the null branch.
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
                        Object body = response.body();
                        Objects.requireNonNull(body);
                        // Only the data field is encrypted; it is decrypted to a JSON string
                        // before Gson sees it, so a decryption error lands in the catch below.
                        String responseJson = encryptionUtility.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("flashMessageResponseModel", responseJson);
                        // A blank decrypted string makes Gson return null rather than throw, so
                        // observers still receive null in that case.
                        Object parsed = (new Gson()).fromJson(responseJson, DataModel.FlashMessageResponseModel.class);
                        DataModel.FlashMessageResponseModel dataResponse = (DataModel.FlashMessageResponseModel)parsed;
                        flashMessageLiveData.setValue(dataResponse);
                     } else {
                        flashMessageLiveData.setValue(null);
                     }
                  } else if (response.code() == 401) {
                     (new CommonUtility()).logoutApplication(context);
                  } else {
                     flashMessageLiveData.setValue(null);
                  }
               } catch (Exception e) {
                  // Any decryption, parsing or cast failure is reported as null so observers are
                  // not left waiting.
                  flashMessageLiveData.setValue(null);
               }

            }
         });
      } catch (Exception e) {
         // Errors thrown while building or sending the request (model, encryption, client) end up
         // here.
         e.printStackTrace();
         flashMessageLiveData.setValue(null);
      }

      // Returned before the request finishes; the value is set later by the callback.
      return flashMessageLiveData;
   }

   /**
    * Fire-and-forget: the caller gets no result, and errors are only printed; a 401 still triggers
    * logout.
    */
   public final void updateNotificationsStatus(Application context, String userCode, String notificationCode) {
      try {
         // Same shared fields as the other requests, plus the code of the notification whose
         // status is being updated.
         DataModel.NotificationStatusRequestModel model = new DataModel.NotificationStatusRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userCode, notificationCode);
         AppLog.Companion.printLog("notificationStatusRequestModel", (new Gson()).toJson(model));
         Retrofit client = NetworkUtils.createLoyaltyService();
         Objects.requireNonNull(client);
         Object service = client.create(ApiService.class);
         ((ApiService)service).markNotificationRead(EncryptionUtility.Companion.getEncryptedRequest(model)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               try {
                  // The reply is decrypted and parsed into CommonResponseModel only so that it
                  // gets logged.
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
                        Object body = response.body();
                        Objects.requireNonNull(body);
                        String responseJson = encryptionUtility.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("notificationStatusResponseModel", responseJson);
                        Object parsed = (new Gson()).fromJson(responseJson, DataModel.CommonResponseModel.class);
                        DataModel.CommonResponseModel dataResponse = (DataModel.CommonResponseModel)parsed;
                     }
                  } else if (response.code() == 401) {
                     (new CommonUtility()).logoutApplication(context);
                  }
               } catch (Exception e) {
                  // Decryption or parsing errors are printed and otherwise ignored, because there
                  // is no LiveData to report them through.
                  e.printStackTrace();
               }

            }
         });
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Same flow as getFlashMessages; type is passed unchanged to the server to select which count
    * is returned.
    */
   public final LiveData getNotificationCount(Application context, String userCode, String type) {
      final MutableLiveData liveData = new MutableLiveData();

      try {
         // The request class name is spelled this way, so it must match the model exactly.
         DataModel.NotificationCountRquestModel model = new DataModel.NotificationCountRquestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userCode, type);
         AppLog.Companion.printLog("notificationCountRquestModel", (new Gson()).toJson(model));
         Retrofit client = NetworkUtils.createLoyaltyService();
         Objects.requireNonNull(client);
         Object service = client.create(ApiService.class);
         ((ApiService)service).getUserNotificationCount(EncryptionUtility.Companion.getEncryptedRequest(model)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
                        Object body = response.body();
                        Objects.requireNonNull(body);
                        String responseJson = encryptionUtility.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("notificationCountResponseModel", responseJson);
                        Object parsed = (new Gson()).fromJson(responseJson, DataModel.NotificationCountResponseModel.class);
                        DataModel.NotificationCountResponseModel dataResponse = (DataModel.NotificationCountResponseModel)parsed;
                        // Any non-null parsed model is published, whatever status it reports
                        // inside.
                        liveData.setValue(dataResponse);
                     } else {
                        liveData.setValue(null);
                     }
                  } else if (response.code() == 401) {
                     (new CommonUtility()).logoutApplication(context);
                  } else {
                     liveData.setValue(null);
                  }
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
    * Fetches a page of notifications; startDate and limit go to the server as strings, e.g. limit
    * 20 becomes "20", and the server does the paging.
    */
   public final LiveData getNotifications(Application context, String userCode, String startDate, int limit) {
      final MutableLiveData liveData = new MutableLiveData();

      try {
         // "Notification" is fixed here, so this method only ever requests that kind of item.
         DataModel.NotificationRequestModel model = new DataModel.NotificationRequestModel(String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en")), "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), userCode, "Notification", startDate, String.valueOf(limit));
         AppLog.Companion.printLog("flashMessageRequestModel", (new Gson()).toJson(model));
         Retrofit client = NetworkUtils.createLoyaltyService();
         Objects.requireNonNull(client);
         Object service = client.create(ApiService.class);
         ((ApiService)service).getAllNotifications(EncryptionUtility.Companion.getEncryptedRequest(model)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryptionUtility = EncryptionUtility.Companion;
                        Object body = response.body();
                        Objects.requireNonNull(body);
                        String responseJson = encryptionUtility.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("notificationResponseModel", responseJson);
                        Object parsed = (new Gson()).fromJson(responseJson, DataModel.NotificationResponseModel.class);
                        DataModel.NotificationResponseModel dataResponse = (DataModel.NotificationResponseModel)parsed;
                        // Each call delivers one page; to combine pages, the caller must merge
                        // results from separate LiveData objects.
                        liveData.setValue(dataResponse);
                     } else {
                        liveData.setValue(null);
                     }
                  } else if (response.code() == 401) {
                     (new CommonUtility()).logoutApplication(context);
                  } else {
                     liveData.setValue(null);
                  }
               } catch (Exception e) {
                  liveData.setValue(null);
               }

            }
         });
      } catch (Exception e) {
         e.printStackTrace();
         // Mirrors the other getters: a failure before enqueue still emits null so an observer can
         // stop waiting.
         liveData.setValue(null);
      }

      // On a 401 this LiveData is never set, because logoutApplication is expected to move the
      // user away from the screen.
      return liveData;
   }
}
