/*
 * Forwards view clicks to one of three static handlers on TopUpActivity, chosen by the selector
 * set at construction, and passes the clicked view along.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.view.View;

// Routes view clicks to TopUpActivity by selector.
public final class TopUpClickListener implements View.OnClickListener {
   public final int selector;
   public final TopUpActivity activity;

   public TopUpClickListener(TopUpActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // 0 and 1 reach the two onCreate handlers in reverse number order; every other value reaches
      // the onResume handler.
      switch (this.selector) {
         case 0:
            TopUpActivity.onCreate$lambda$5(this.activity, view);
            break;
         case 1:
            TopUpActivity.onCreate$lambda$4(this.activity, view);
            break;
         default:
            TopUpActivity.onResume$lambda$6(this.activity, view);
      }

   }
}
