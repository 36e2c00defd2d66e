/*
 * Forwards view clicks to one of three static click handlers on BankTransferActivity, chosen by
 * the selector given at construction, and passes the clicked view through unchanged.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.view.View;

// Routes view clicks to BankTransferActivity by selector.
public final class BankTransferClickListener implements View.OnClickListener {
   public final int selector;
   public final BankTransferActivity activity;

   public BankTransferClickListener(BankTransferActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Selector 0 is the bank button and 1 the OTP request; every other value, negatives
      // included, reaches the bank-field handler.
      switch (this.selector) {
         case 0:
            BankTransferActivity.onBankButtonClick(this.activity, view);
            break;
         case 1:
            BankTransferActivity.onGetOtpClick(this.activity, view);
            break;
         default:
            BankTransferActivity.onBankFieldClick(this.activity, view);
      }

   }
}
