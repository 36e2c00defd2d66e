/*
 * Dispatches taps on the home screen tiles to HomeFragment, picking one of seven handlers by the
 * case number fixed at construction. Cases 0 to 5 cover place order, Sampark, price list, customer
 * service, fun zone and digital catalogue.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home;

import android.view.View;

public final class HomeClickListener implements View.OnClickListener {
   public final int caseIndex;
   public final HomeFragment fragment;

   public HomeClickListener(HomeFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   // Forwards the click to the HomeFragment handler selected by caseIndex.
   @Override public void onClick(View view) {
      switch (caseIndex) {
         case 0:
            HomeFragment.onPlaceOrderClick((HomeFragment) fragment, view);
            return;
         case 1:
            HomeFragment.onSamparkClick((HomeFragment) fragment, view);
            return;
         case 2:
            HomeFragment.onPriceListClick((HomeFragment) fragment, view);
            return;
         case 3:
            HomeFragment.onCustomerServiceClick((HomeFragment) fragment, view);
            return;
         case 4:
            HomeFragment.onFunZoneClick((HomeFragment) fragment, view);
            return;
         case 5:
            HomeFragment.onDigitalCatalogueClick((HomeFragment) fragment, view);
            return;
         // Any number other than 0 to 5 opens the gallery handler. A mistyped case number
         // therefore still triggers an action instead of being ignored.
         default:
            HomeFragment.onGalleryClick((HomeFragment) fragment, view);
      }
   }
}
