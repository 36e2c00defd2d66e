/*
 * Lets one DialogInterface.OnClickListener class serve the alert dialogs of three redeem screens.
 * The selector picks the target activity class and its static handler, and the dialog and button
 * index are handed over unchanged.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.content.DialogInterface;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;

// Routes dialog button clicks to the redeem activities by selector.
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
   public final int selector;
   /**
    * Typed as BaseActivity so that one field can hold any of the three screens. Each case casts
    * it, so the activity's real class must match the selector or the cast throws.
    */
   public final BaseActivity activity;

   public DialogClickDispatcher(BaseActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      // 0 goes to PayTmActivity, 1 to TopUpActivity, and any other value to VoucherCartActivity.
      switch (this.selector) {
         case 0:
            PayTmActivity.alertDialogClick((PayTmActivity)this.activity, dialog, which);
            break;
         case 1:
            TopUpActivity.alertDialogOnClick$lambda$0((TopUpActivity)this.activity, dialog, which);
            break;
         default:
            VoucherCartActivity.alertDialogOnClick$lambda$5((VoucherCartActivity)this.activity, dialog, which);
      }

   }
}
