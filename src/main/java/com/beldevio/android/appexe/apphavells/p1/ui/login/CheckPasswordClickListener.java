/*
 * Forwards clicks from the check-password screen's views to static CheckPasswordActivity handlers,
 * passing the clicked View along. One listener class serves every button, and the int chosen at
 * construction decides which handler runs, so each view needs its own instance built with the
 * matching selector.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import android.view.View;

public final class CheckPasswordClickListener implements View.OnClickListener {
   // Selects which activity handler receives the click
   public final int selector;
   public final CheckPasswordActivity activity;

   public CheckPasswordClickListener(CheckPasswordActivity activity, int selector) {
      this.selector = selector;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Selectors 0 to 9 map to named handlers. 10 and any other value, negative ones included,
      // reach openStandardLink, so a wrong selector runs that handler instead of failing.
      switch(this.selector) {
         case 0:
            CheckPasswordActivity.openReoLink(this.activity, v);
            return;
         case 1:
            CheckPasswordActivity.onEmailClick(this.activity, v);
            return;
         case 2:
            CheckPasswordActivity.onResetPasswordClick(this.activity, v);
            return;
         case 3:
            CheckPasswordActivity.onOtpRequestClick(this.activity, v);
            return;
         case 4:
            CheckPasswordActivity.openFacebookLink(this.activity, v);
            return;
         case 5:
            CheckPasswordActivity.openYoutubeLink(this.activity, v);
            return;
         case 6:
            CheckPasswordActivity.openTwitterLink(this.activity, v);
            return;
         case 7:
            CheckPasswordActivity.openLinkedInLink(this.activity, v);
            return;
         case 8:
            CheckPasswordActivity.openLloydLink(this.activity, v);
            return;
         case 9:
            CheckPasswordActivity.openCrabtreeLink(this.activity, v);
            return;
         default:
            CheckPasswordActivity.openStandardLink(this.activity, v);
      }
   }
}
