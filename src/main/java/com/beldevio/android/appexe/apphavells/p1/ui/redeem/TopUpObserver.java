/*
 * Adapts TopUpActivity's static handlers to the LiveData Observer interface. The selector fixed at
 * construction routes each value to exactly one handler, after casting it to the model type that
 * handler takes.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;

// Routes LiveData updates to TopUpActivity by selector.
public final class TopUpObserver implements Observer {
   /**
    * Must match the type of the observed LiveData, since each case casts the value before calling
    * its handler.
    */
   public final int selector;
   public final TopUpActivity activity;

   public TopUpObserver(TopUpActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // 0 is the operator list, 1 the scheme list, 2 scheme data and 3 a common response. Any
      // other value reaches checkIMEIApiCall$lambda$3 with an AppCredentialResponseModel.
      switch (this.selector) {
         case 0:
            TopUpActivity.mobileOperator$lambda$2(this.activity, (DataModel.MobileOperatorResponseModel)value);
            break;
         case 1:
            TopUpActivity.getSchemesBalance$lambda$4(this.activity, (DataModel.SchemeResponseModel)value);
            break;
         case 2:
            TopUpActivity.schemeData$lambda$0(this.activity, (SelectSchemeData)value);
            break;
         case 3:
            TopUpActivity.onCreate$lambda$1(this.activity, (DataModel.CommonResponseModel)value);
            break;
         default:
            TopUpActivity.checkIMEIApiCall$lambda$3(this.activity, (DataModel.AppCredentialResponseModel)value);
      }

   }
}
