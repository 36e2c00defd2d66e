/*
 * Acts as both LiveData observer and activity-result callback for SetPasswordActivity. It maps
 * default-scheme, check-IMEI and OTP-verify responses to their handlers by selector, and sends
 * every activity result to the SMS consent handler.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class SetPasswordResultCallback implements Observer, ActivityResultCallback {
   // Selects which activity handler receives the result
   public final int selector;
   public final SetPasswordActivity activity;

   public SetPasswordResultCallback(SetPasswordActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object result) {
      // Selector 2 and any unlisted value are read as an OTPVerifyResponseModel; a non-null result
      // of another type throws ClassCastException here.
      switch(this.selector) {
         case 0:
            SetPasswordActivity.handleDefaultSchemeResponse(this.activity, (DataModel.DefaultSchemeResponseModel)result);
            return;
         case 1:
            SetPasswordActivity.handleCheckImeiResponse(this.activity, (DataModel.AppCredentialResponseModel)result);
            return;
         default:
            SetPasswordActivity.handleOtpVerifyResponse(this.activity, (DataModel.OTPVerifyResponseModel)result);
      }
   }

   /**
    * The selector plays no part here.
    */
   @Override
   public final void onActivityResult(Object result) {
      SetPasswordActivity.handleSmsConsentResult(this.activity, (ActivityResult)result);
   }
}
