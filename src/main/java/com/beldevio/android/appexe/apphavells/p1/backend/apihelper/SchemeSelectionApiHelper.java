/*
 * Wraps eight calls to the loyalty backend. Every method takes the same path: read the saved
 * language, build a request model from fixed client fields and the caller's arguments, log it as
 * JSON, encrypt it with EncryptionUtility, and enqueue it on an ApiService built from
 * NetworkUtils.createLoyaltyService. Each method returns a MutableLiveData at once and fills it
 * later from the Retrofit callback, either with the decrypted, Gson-parsed response model or with
 * null on failure. A 401 reply instead calls CommonUtility.logoutApplication and leaves the
 * LiveData unset. The class has no fields, so calls share only the preference and utility
 * singletons and need no set order.
 */
package com.beldevio.android.appexe.apphavells.p1.backend.apihelper;

import android.app.Application;
import android.os.Build;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit2.Retrofit;

import app.util.NetworkUtils;

import com.google.gson.Gson;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;


import unnamed.ApiService;

import java.util.List;
import java.util.Collections;

/**
 * Has no state, so one instance can serve any number of calls; each method builds its own request,
 * client and LiveData.
 */
public final class SchemeSelectionApiHelper {
   /**
    * Asks getConfirmationGiftByMobile for the default scheme choice of mobileNo. The LiveData is
    * typed DefaultSchemeResponseModel. It gets the parsed model on a 2xx reply with a body. It
    * gets null on network failure, on a non-2xx code other than 401, on an empty body, or on a
    * decrypt or parse error. After a 401 it gets no value at all.
    */
   public final LiveData<DataModel.DefaultSchemeResponseModel> getDefaultSchemeSelection(final Application context, String mobileNo) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      // Created before the try so that the catch blocks below post null into the same object the
      // caller receives.
      final MutableLiveData liveData = new MutableLiveData();
      try {
         // String.valueOf turns a null from getString into the text "null" rather than throwing,
         // so the request always carries some language string; "en" is the default passed to
         // getString.
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // The fixed values "Retailer", "MOV" and "Android" go into every request built in this
         // class. SDK_INT is sent as text, so API level 33 becomes "33".
         DataModel.DefaultSchemeRequestModel request = new DataModel.DefaultSchemeRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo);
         // Logs the request as readable JSON, including mobileNo, before it is encrypted.
         AppLog.Companion.printLog("defaultSchemeRequest", new Gson().toJson(request));
         // A Retrofit instance is fetched on every call; this class keeps none between calls.
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         // Retrofit returns a proxy that implements ApiService; it is held as Object, hence the
         // cast at the enqueue below.
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);
         // Only the encrypted payload from getEncryptedRequest reaches the endpoint, never the
         // plain model.
         EncryptionUtility.Companion companion = EncryptionUtility.Companion;

         ((ApiService)service).getConfirmationGiftByMobile(companion.getEncryptedRequest(request)).enqueue(new Callback<DataModel.ApiResponse>() {
            // Reached when the exchange with the server fails or the reply cannot be processed,
            // such as no connection or a timeout. The Throwable t is dropped, so observers only
            // see null.
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               liveData.setValue(null);
            }

            // Retrofit calls this for any HTTP reply, error codes included, so the status must be
            // checked here before the body is trusted.
            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               // The try keeps a decrypt failure or malformed JSON inside the callback and turns
               // it into a posted null.
               try {
                  // isSuccessful covers codes 200 to 299. Of the other codes, only 401 is singled
                  // out: it calls logoutApplication and posts nothing, so a waiting screen keeps
                  // its prior state. A 404 or 500 falls to the last else and posts null.
                  if (response.isSuccessful()) {
                     // A 2xx reply can still have no body, for example 204; that case posts null.
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        // The real payload is the encrypted data field of ApiResponse; decrypt
                        // yields the JSON text that Gson parses next.
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("defaultSchemeResponseModel", res);
                        // Gson returns null when res is empty. Malformed JSON makes Gson throw,
                        // and the catch below then posts null.
                        DataModel.DefaultSchemeResponseModel dataModel = (DataModel.DefaultSchemeResponseModel)(new Gson()).fromJson(res, DataModel.DefaultSchemeResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", dataModel);
                        // LiveData.setValue is only allowed on the main thread, so this depends on
                        // the callback executor of the Retrofit instance from
                        // createLoyaltyService.
                        liveData.setValue(dataModel);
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
         // Catches errors thrown while building, logging, encrypting or enqueuing, on the caller's
         // own thread. Because null is posted before returning, an observer added afterwards still
         // receives it, since LiveData hands its current value to new active observers.
         e.printStackTrace();
         liveData.setValue(null);
      }

      // On the normal path this returns before any reply arrives; the value is set later by the
      // callback.
      return liveData;
   }

   /**
    * Same flow as getDefaultSchemeSelection, but it calls getUsersByDivision and parses a
    * SchemeResultResponseModel. The LiveData is raw, so observers get an Object and must cast it
    * to that model. Null still means failure, and a 401 posts nothing.
    */
   public final LiveData getSchemeResult(final Application context, String mobileNo) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      final MutableLiveData liveData = new MutableLiveData();
      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // SchemeResultRequest takes the same six values as the default-scheme request; only the
         // model class and the endpoint differ.
         DataModel.SchemeResultRequest request = new DataModel.SchemeResultRequest(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo);
         AppLog.Companion.printLog("schemeResultRequest", new Gson().toJson(request));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);

         EncryptionUtility.Companion companion = EncryptionUtility.Companion;

         ((ApiService)service).getUsersByDivision(companion.getEncryptedRequest(request)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               // A failed call is not retried. To try again, a caller calls getSchemeResult again
               // and observes the new LiveData, because each call returns a fresh one.
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  // Status handling is the same as in getDefaultSchemeSelection: a 2xx reply with
                  // a body gives the model, a 401 logs out without a value, and everything else
                  // gives null.
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("schemeResultResponseModel", res);
                        // The parsed SchemeResultResponseModel is what observers must cast the raw
                        // value to.
                        DataModel.SchemeResultResponseModel m = (DataModel.SchemeResultResponseModel)(new Gson()).fromJson(res, DataModel.SchemeResultResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
    * Fetches details of one rule for mobileNo through getSchemeDetailsByMobile. actionType and
    * ruleCode go into SchemeDetailsRequestModel unchanged, with no check beyond non-null. The
    * posted value is a SchemeDetailsResponseModel or null.
    */
   public final LiveData getSchemeDetails(final Application context, String mobileNo, String actionType, String ruleCode) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      NetworkUtils.checkNotNullParameter("actionType", actionType);
      NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
      final MutableLiveData liveData = new MutableLiveData();
      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // The ninth value is always an empty string, so callers cannot set that field through
         // this method.
         DataModel.SchemeDetailsRequestModel request = new DataModel.SchemeDetailsRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, actionType, ruleCode, "");
         AppLog.Companion.printLog("schemeDetailsRequestModel", new Gson().toJson(request));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);

         EncryptionUtility.Companion companion = EncryptionUtility.Companion;

         ((ApiService)service).getSchemeDetailsByMobile(companion.getEncryptedRequest(request)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               // Null is posted here and in every other failure branch, so an observer cannot tell
               // a network error from an empty or unreadable reply.
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("schemeDetailsResponseModel", res);
                        // Observers of getSchemeDetails cast the raw value to
                        // SchemeDetailsResponseModel.
                        DataModel.SchemeDetailsResponseModel m = (DataModel.SchemeDetailsResponseModel)(new Gson()).fromJson(res, DataModel.SchemeDetailsResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
    * Asks getSchemeGiftSlabUser for gift slabs under the given rule and amount. amount is a
    * primitive double, so it needs no null check, and any value, including zero or a negative
    * number, goes into the request as given. The posted value is a SchemeGiftSlabResponseModel or
    * null.
    */
   public final LiveData getGiftSlab(final Application context, String mobileNo, String actionType, String ruleCode, double amount) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      NetworkUtils.checkNotNullParameter("actionType", actionType);
      NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
      final MutableLiveData liveData = new MutableLiveData();
      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // amount keeps its double type in the model, so Gson writes it with a decimal in the log;
         // 1500 appears as 1500.0.
         DataModel.SchemeGiftSlabRequestModel request = new DataModel.SchemeGiftSlabRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, actionType, ruleCode, amount);
         AppLog.Companion.printLog("giftSlab", new Gson().toJson(request));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);
         EncryptionUtility.Companion companion = EncryptionUtility.Companion;

         ((ApiService)service).getSchemeGiftSlabUser(companion.getEncryptedRequest(request)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("schemeGiftSlabResponseModel", res);
                        // Observers of getGiftSlab cast the raw value to
                        // SchemeGiftSlabResponseModel.
                        DataModel.SchemeGiftSlabResponseModel m = (DataModel.SchemeGiftSlabResponseModel)(new Gson()).fromJson(res, DataModel.SchemeGiftSlabResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
    * Sends mobileNo and ruleCode to getDmsSlab and posts a DMSGiftSlabResponseModel or null. There
    * is no actionType here, unlike the scheme slab calls.
    */
   public final LiveData getDMSGiftSlab(final Application context, String mobileNo, String ruleCode) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
      final MutableLiveData liveData = new MutableLiveData();
      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // The model holds the six common values plus ruleCode.
         DataModel.DMSGiftSlabRequestModel model = new DataModel.DMSGiftSlabRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, ruleCode);
         AppLog.Companion.printLog("dmsGiftSlabModel", new Gson().toJson(model));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);
         EncryptionUtility.Companion companion = EncryptionUtility.Companion;

         ((ApiService)service).getDmsSlab(companion.getEncryptedRequest(model)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("dmsGiftSlabResponseModel", res);
                        // Parsed as DMSGiftSlabResponseModel; the log tag here is what sets this
                        // reply apart from getDMSGifts in the logs.
                        DataModel.DMSGiftSlabResponseModel m = (DataModel.DMSGiftSlabResponseModel)(new Gson()).fromJson(res, DataModel.DMSGiftSlabResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
    * Builds the same DMSGiftSlabRequestModel as getDMSGiftSlab and logs it under the same tag, but
    * sends it to getDmsProducts and parses a DMSGiftsResponseModel. The request log lines of the
    * two calls look the same; their response tags differ.
    */
   public final LiveData getDMSGifts(final Application context, String mobileNo, String ruleCode) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
      final MutableLiveData liveData = new MutableLiveData();
      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // The request type is the same one getDMSGiftSlab uses, so any change to
         // DMSGiftSlabRequestModel affects both calls.
         DataModel.DMSGiftSlabRequestModel request = new DataModel.DMSGiftSlabRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, ruleCode);
         AppLog.Companion.printLog("dmsGiftSlabModel", new Gson().toJson(request));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);

         EncryptionUtility.Companion companion = EncryptionUtility.Companion;

         ((ApiService)service).getDmsProducts(companion.getEncryptedRequest(request)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("dmsGiftsResponseModel", res);
                        // Observers of getDMSGifts cast the raw value to DMSGiftsResponseModel.
                        DataModel.DMSGiftsResponseModel m = (DataModel.DMSGiftsResponseModel)(new Gson()).fromJson(res, DataModel.DMSGiftsResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
    * Submits a DMS gift choice through upsertDmsGiftUser and posts a SubmitDMSSlabResponseModel or
    * null. Every parameter after context is a String checked for null. itemQty is text, so a
    * caller with a count of 2 passes "2".
    */
   public final LiveData submitDMSGiftSlab(final Application context, String mobileNo, String ruleCode, String category, String productCode, String itemQty, String branchName) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
      NetworkUtils.checkNotNullParameter("category", category);
      NetworkUtils.checkNotNullParameter("productCode", productCode);
      NetworkUtils.checkNotNullParameter("itemQty", itemQty);
      NetworkUtils.checkNotNullParameter("branchName", branchName);
      final MutableLiveData liveData = new MutableLiveData();

      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // The one request is wrapped in a single-element list, so both the log line and the
         // encrypted payload are a JSON array with one object rather than a bare object.
         // singletonList is immutable and holds exactly this entry.
         List param = Collections.singletonList(new DataModel.SubmitDMSSlabRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, ruleCode, category, productCode, itemQty, branchName));
         AppLog.Companion.printLog("submitDMSSlab", new Gson().toJson(param));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);
         EncryptionUtility.Companion companion = EncryptionUtility.Companion;
         ((ApiService)service).upsertDmsGiftUser(companion.getEncryptedRequest(param)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               // A timeout also ends here, so a null does not prove the server left the submission
               // unapplied.
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  // Same status handling as the fetch methods; a 401 during a submit logs the user
                  // out with no value posted.
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("submitDMSSlabResponseModel", res);
                        // Observers of submitDMSGiftSlab cast the raw value to
                        // SubmitDMSSlabResponseModel.
                        DataModel.SubmitDMSSlabResponseModel m = (DataModel.SubmitDMSSlabResponseModel)(new Gson()).fromJson(res, DataModel.SubmitDMSSlabResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
    * Submits the chosen slabId for a rule through upsertGiftSlabUser and posts a
    * CommonResponseModel or null. slabId is a primitive int, so zero or a negative id passes
    * through unchecked.
    */
   public final LiveData submitSchemeGiftSlab(final Application context, String mobileNo, String actionType, String ruleCode, int slabId) {
      NetworkUtils.checkNotNullParameter("context", context);
      NetworkUtils.checkNotNullParameter("mobileNo", mobileNo);
      NetworkUtils.checkNotNullParameter("actionType", actionType);
      NetworkUtils.checkNotNullParameter("ruleCode", ruleCode);
      final MutableLiveData liveData = new MutableLiveData();

      try {
         String language = String.valueOf(AppPreferences.INSTANCE.getString("language_key", "en"));
         // Unlike submitDMSGiftSlab, this request is encrypted as a single object, not a list.
         DataModel.SubmitSchemeGiftSlabRequestModel model = new DataModel.SubmitSchemeGiftSlabRequestModel(language, "Retailer", "MOV", "Android", String.valueOf(Build.VERSION.SDK_INT), mobileNo, actionType, ruleCode, slabId);
         AppLog.Companion.printLog("submitSlab", new Gson().toJson(model));
         Retrofit client = NetworkUtils.createLoyaltyService();
         NetworkUtils.checkNotNull(client);
         Object service = client.create(ApiService.class);
         NetworkUtils.checkNotNullValue("ApiClient.client!!.creat…piInterface::class.java))", service);
         EncryptionUtility.Companion companion = EncryptionUtility.Companion;
         ((ApiService)service).upsertGiftSlabUser(companion.getEncryptedRequest(model)).enqueue(new Callback<DataModel.ApiResponse>() {
            @Override
            public void onFailure(Call<DataModel.ApiResponse> call, Throwable t) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("t", t);
               liveData.setValue(null);
            }

            @Override
            public void onResponse(Call<DataModel.ApiResponse> call, Response<DataModel.ApiResponse> response) {
               NetworkUtils.checkNotNullParameter("call", call);
               NetworkUtils.checkNotNullParameter("response", response);

               try {
                  if (response.isSuccessful()) {
                     if (response.body() != null) {
                        EncryptionUtility.Companion encryption = EncryptionUtility.Companion;
                        Object body = response.body();
                        NetworkUtils.checkNotNull(body);
                        String res = encryption.decrypt(((DataModel.ApiResponse)body).getData());
                        AppLog.Companion.printLog("commonResponseModel", res);
                        // The reply is parsed into the general CommonResponseModel rather than a
                        // slab-specific type; observers cast to it.
                        DataModel.CommonResponseModel m = (DataModel.CommonResponseModel)(new Gson()).fromJson(res, DataModel.CommonResponseModel.class);
                        NetworkUtils.checkNotNullValue("Gson().fromJson(res, Dat…esponseModel::class.java)", m);
                        liveData.setValue(m);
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
         // Same synchronous fallback as the other methods: null is posted before return if the
         // request could not even be enqueued.
         e.printStackTrace();
         liveData.setValue(null);
      }

      return liveData;
   }
}
