/*
 * Adapts BankTransferActivity's static handlers to both the LiveData Observer and the
 * ActivityResultCallback interfaces in one class. An int selector fixed at construction decides
 * which handler a LiveData update reaches, and each branch casts the incoming value to the type
 * that handler expects.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;

// Routes observer and activity-result callbacks to BankTransferActivity by selector.
public final class BankTransferCallback implements Observer, ActivityResultCallback {
   /**
    * Chosen by the creator: 0 to 3 pick fixed handlers, and any other value falls through to the
    * scheme-data handler. A selector that does not match the observed data's type makes the cast
    * throw ClassCastException on the first value.
    */
   public final int selector;
   public final BankTransferActivity activity;

   public BankTransferCallback(BankTransferActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   /**
    * Activity results always go to the SMS consent handler, whatever the selector is.
    */
   @Override
   public final void onActivityResult(Object result) {
      BankTransferActivity.onSmsConsentResult(this.activity, (ActivityResult)result);
   }

   @Override
   public final void onChanged(Object value) {
      // For example, an instance built with selector 2 expects GetBankDetailsListResponse values,
      // while 4 or -1 both expect SelectSchemeData.
      switch (this.selector) {
         case 0:
            BankTransferActivity.onImeiCheckResult(this.activity, (DataModel.AppCredentialResponseModel)value);
            break;
         case 1:
            BankTransferActivity.onSchemesBalanceResult(this.activity, (DataModel.SchemeResponseModel)value);
            break;
         case 2:
            BankTransferActivity.onBankDetailsResult(this.activity, (DataModel.GetBankDetailsListResponse)value);
            break;
         case 3:
            BankTransferActivity.onBankTransferResult(this.activity, (DataModel.CommonResponseModel)value);
            break;
         default:
            BankTransferActivity.onSchemeDataChanged(this.activity, (SelectSchemeData)value);
      }

   }
}
