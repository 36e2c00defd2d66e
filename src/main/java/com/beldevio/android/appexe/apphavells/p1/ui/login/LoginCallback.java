/*
 * Bridges LiveData updates and activity results to static LoginActivity handlers. The
 * constructor's selector chooses the handler and the type the untyped result is cast to.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class LoginCallback implements ActivityResultCallback, Observer {
   // Selects which activity handler receives the result
   public final int selector;
   public final LoginActivity activity;

   public LoginCallback(LoginActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Only selector 2 treats the result as a Boolean for onPermissionResult. Every other
      // selector treats it as an ActivityResult, so an instance registered with a launcher that
      // yields a Boolean must be built with 2.
      switch(this.selector) {
         case 2:
            LoginActivity.onPermissionResult(this.activity, (Boolean)result);
            break;
         default:
            LoginActivity.onSmsResult(this.activity, (ActivityResult)result);
      }

   }

   @Override
   public final void onChanged(Object result) {
      // Selectors 2 and 3 share the default branch with any unlisted value and expect a
      // LanguageResponseModel.
      switch(this.selector) {
         case 0:
            LoginActivity.onCheckImeiResponse(this.activity, (DataModel.AppCredentialResponseModel)result);
            return;
         case 1:
            LoginActivity.onSubmitOtpResponse(this.activity, (DataModel.OTPVerifyResponseModel)result);
            return;
         case 4:
            LoginActivity.onOtpResponse(this.activity, (DataModel.CommonResponseModel)result);
            return;
         default:
            LoginActivity.onLanguageListResponse(this.activity, (DataModel.LanguageResponseModel)result);
      }
   }
}
