/*
 * Routes clicks from set-password screen views to static SetPasswordActivity handlers. The
 * selector given to the constructor picks one handler per listener instance.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import android.view.View;

public final class SetPasswordClickListener implements View.OnClickListener {
   // Selects which activity handler receives the click
   public final int selector;
   /**
    * The activity whose static handlers receive each click; it is passed as their first argument.
    */
   public final SetPasswordActivity activity;

   public SetPasswordClickListener(SetPasswordActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Selectors 0 to 8 pick named handlers, and 9 or any value not listed reaches onReoClick.
      // For example, a listener built with 12 behaves the same as one built with 9.
      switch(this.selector) {
         case 0:
            SetPasswordActivity.onShowPasswordClick(this.activity, v);
            return;
         case 1:
            SetPasswordActivity.onEmailClick(this.activity, v);
            return;
         case 2:
            SetPasswordActivity.onFacebookClick(this.activity, v);
            return;
         case 3:
            SetPasswordActivity.onYoutubeClick(this.activity, v);
            return;
         case 4:
            SetPasswordActivity.onTwitterClick(this.activity, v);
            return;
         case 5:
            SetPasswordActivity.onLinkedInClick(this.activity, v);
            return;
         case 6:
            SetPasswordActivity.onLloydClick(this.activity, v);
            return;
         case 7:
            SetPasswordActivity.onCrabtreeClick(this.activity, v);
            return;
         case 8:
            SetPasswordActivity.onStandardClick(this.activity, v);
            return;
         default:
            SetPasswordActivity.onReoClick(this.activity, v);
      }
   }
}
