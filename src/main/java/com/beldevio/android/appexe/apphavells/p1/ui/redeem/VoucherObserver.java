/*
 * Adapts VoucherActivity's static handlers to the LiveData Observer interface. The selector set at
 * construction picks which handler gets each value and the type it is cast to.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;

// Routes LiveData updates to VoucherActivity by selector.
public final class VoucherObserver implements Observer {
   public final int selector;
   public final VoucherActivity activity;

   public VoucherObserver(VoucherActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onChanged(Object value) {
      switch (this.selector) {
         case 0:
            VoucherActivity.schemesBalance$lambda$3(this.activity, (DataModel.SchemeResponseModel)value);
            break;
         case 1:
            // Selector 1 carries the cart count as an Integer; the handler receives whatever the
            // LiveData emits, including null.
            VoucherActivity.cartCount$lambda$1(this.activity, (Integer)value);
            break;
         default:
            VoucherActivity.schemeData$lambda$0(this.activity, (SelectSchemeData)value);
      }

   }
}
