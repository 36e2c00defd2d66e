/*
 * Routes LiveData updates and activity results back to static handlers on CheckPasswordActivity,
 * so one class can serve as several callbacks. The selector fixed at construction picks the
 * handler and the type the untyped result is cast to. onActivityResult ignores the selector.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class CheckPasswordCallback implements Observer, ActivityResultCallback {
   // Selects which activity handler receives the result
   public final int selector;
   public final CheckPasswordActivity activity;

   public CheckPasswordCallback(CheckPasswordActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object result) {
      // The cast must match the LiveData this instance observes; a non-null result of another type
      // throws ClassCastException on the first update. Selector 2 and any value not listed fall to
      // the OTP verify branch.
      switch(this.selector) {
         case 0:
            CheckPasswordActivity.onUserLoaded(this.activity, (User)result);
            return;
         case 1:
            CheckPasswordActivity.onIemiResponse(this.activity, (DataModel.AppCredentialResponseModel)result);
            return;
         case 3:
            CheckPasswordActivity.onDefaultSchemeResponse(this.activity, (DataModel.DefaultSchemeResponseModel)result);
            return;
         case 4:
            CheckPasswordActivity.onLoginResponse(this.activity, (DataModel.AppCredentialResponseModel)result);
            return;
         default:
            CheckPasswordActivity.onOtpVerifyResponse(this.activity, (DataModel.OTPVerifyResponseModel)result);
            return;
      }
   }

   @Override
   public final void onActivityResult(Object result) {
      CheckPasswordActivity.onSmsResult(this.activity, (ActivityResult)result);
   }
}
