/*
 * Adapts PayTmActivity's static handlers to the LiveData Observer and ActivityResultCallback
 * interfaces. The selector given at construction routes each LiveData value to one handler, after
 * casting it to that handler's model type.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;

// Routes observer and activity-result callbacks to PayTmActivity by selector.
public final class PayTmCallback implements Observer, ActivityResultCallback {
   public final int selector;
   public final PayTmActivity activity;

   public PayTmCallback(PayTmActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onActivityResult(Object result) {
      // Activity results ignore the selector and always go to smsResultLauncher$lambda$14.
      PayTmActivity.smsResultLauncher$lambda$14(this.activity, (ActivityResult)result);
   }

   @Override
   public final void onChanged(Object value) {
      // There is no case 1. Selector 1, like any value other than 0, 2 and 3, reaches
      // getSchemesBalance$lambda$2 and must therefore receive a SchemeResponseModel.
      switch (this.selector) {
         case 0:
            PayTmActivity.schemeData$lambda$0(this.activity, (SelectSchemeData)value);
            break;
         case 2:
            PayTmActivity.checkIMEIApiCall$lambda$1(this.activity, (DataModel.AppCredentialResponseModel)value);
            break;
         case 3:
            PayTmActivity.paytmTransfer$lambda$10(this.activity, (DataModel.CommonResponseModel)value);
            break;
         default:
            PayTmActivity.getSchemesBalance$lambda$2(this.activity, (DataModel.SchemeResponseModel)value);
      }

   }
}
