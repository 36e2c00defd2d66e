/*
 * Maps taps in the drawer to DrawerFragment handlers, using a case number fixed at construction.
 * Case 0 logs out, and any other value closes the drawer.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home;

import android.view.View;

public final class DrawerClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final DrawerFragment fragment;

   public DrawerClickListener(DrawerFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   // Forwards the click to the DrawerFragment handler selected by caseIndex.
   @Override public void onClick(View view) {
      switch (caseIndex) {
         case 0:
            DrawerFragment.onLogoutClick((DrawerFragment) fragment, view);
            return;
         // Every value other than 0, including negative numbers, lands on the close handler.
         default:
            DrawerFragment.onDrawerCloseClick((DrawerFragment) fragment, view);
      }
   }
}
