/*
 * Adapts RedeemActivity's static result entry points to the LiveData Observer interface. The
 * selector chosen at construction decides which entry point receives each value, and the value is
 * cast to that entry point's model type first.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;

// Routes LiveData updates to RedeemActivity by selector.
public final class RedeemObserver implements Observer {
   public final int selector;
   public final RedeemActivity activity;

   public RedeemObserver(RedeemActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      // 0 is the scheme list and 1 the redeem options; any other value, such as the 2 used for
      // scheme data, reaches onSchemeDataChanged.
      switch (this.selector) {
         case 0:
            RedeemActivity.onSchemesBalanceReceived(this.activity, (DataModel.SchemeResponseModel)value);
            break;
         case 1:
            RedeemActivity.onRedeemOptionsReceived(this.activity, (DataModel.RedeemOptionResponseModel)value);
            break;
         default:
            RedeemActivity.onSchemeDataChanged(this.activity, (SelectSchemeData)value);
      }

   }
}
