/*
 * Routes voucher LiveData values to VoucherActivity's static handlers together with a list
 * position captured at construction, so a handler knows which entry the value belongs to.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

// Routes voucher LiveData updates for a list position to VoucherActivity by selector.
public final class VoucherListObserver implements Observer {
   public final int selector;
   public final VoucherActivity activity;
   /**
    * Fixed when the observer is built and passed unchanged with every value, even if the list
    * changes later.
    */
   public final int position;

   public VoucherListObserver(VoucherActivity activity, int position, int selector) {
      this.selector = selector;
      this.activity = activity;
      this.position = position;
   }

   @Override
   public final void onChanged(Object value) {
      // 0 expects a VoucherResponseModel; any other selector expects a single VoucherModel and
      // calls the handler on VoucherActivity$getVouchersList$1$1.
      switch (this.selector) {
         case 0:
            VoucherActivity.getVouchersList$lambda$2(this.activity, this.position, (DataModel.VoucherResponseModel)value);
            break;
         default:
            VoucherActivity$getVouchersList$1$1.invoke$lambda$0(this.activity, this.position, (DataModel.VoucherModel)value);
      }

   }
}
