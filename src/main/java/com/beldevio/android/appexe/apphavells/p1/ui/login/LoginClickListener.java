/*
 * Dispatches clicks on login screen views to static LoginActivity handlers. Each listener instance
 * is bound to one handler by the selector passed at construction.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
   // Selects which activity handler receives the click
   public final int selector;
   /**
    * The activity passed as the first argument to every handler call.
    */
   public final LoginActivity activity;

   public LoginClickListener(LoginActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Selectors 0 to 8 pick named handlers. 9 and any unlisted value fall through to
      // onEmailClick, so an out-of-range selector runs that handler rather than raising an error.
      switch(this.selector) {
         case 0:
            LoginActivity.onResendClick(this.activity, v);
            return;
         case 1:
            LoginActivity.onFacebookClick(this.activity, v);
            return;
         case 2:
            LoginActivity.onYoutubeClick(this.activity, v);
            return;
         case 3:
            LoginActivity.onTwitterClick(this.activity, v);
            return;
         case 4:
            LoginActivity.onLinkedinClick(this.activity, v);
            return;
         case 5:
            LoginActivity.onLloydBrandClick(this.activity, v);
            return;
         case 6:
            LoginActivity.onCrabtreeBrandClick(this.activity, v);
            return;
         case 7:
            LoginActivity.onStandardBrandClick(this.activity, v);
            return;
         case 8:
            LoginActivity.onReoBrandClick(this.activity, v);
            return;
         default:
            LoginActivity.onEmailClick(this.activity, v);
      }
   }
}
