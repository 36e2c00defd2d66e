/*
 * Delivers LiveData results from set-password requests to SetPasswordActivity, carrying a blocking
 * flag fixed at construction through to the handler along with the cast result.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class SetPasswordCallback implements Observer {
   // Selects which activity handler receives the result
   public final int selector;
   public final SetPasswordActivity activity;
   /**
    * Passed unchanged to both handlers; this class never reads it itself.
    */
   public final boolean blocking;

   public SetPasswordCallback(SetPasswordActivity activity, boolean blocking, int selector) {
      this.selector = selector;
      this.activity = activity;
      this.blocking = blocking;
   }

   @Override
   public final void onChanged(Object result) {
      // Selector 0 expects an AppCredentialResponseModel; any other value expects a
      // CommonResponseModel.
      switch(this.selector) {
         case 0:
            SetPasswordActivity.handleSetPasswordResponse(this.activity, this.blocking, (DataModel.AppCredentialResponseModel)result);
            return;
         default:
            SetPasswordActivity.handleGetOtpResponse(this.activity, this.blocking, (DataModel.CommonResponseModel)result);
      }
   }
}
