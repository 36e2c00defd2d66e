/*
 * Relays LiveData results to DrawerFragment. The case number given at construction picks which
 * handler receives the value and which response model the value is cast to. Cases 0 to 3 cover the
 * Sampark dashboard, the drawer menu, the accumulation status and the account deletion results.
 * Any other number goes to the fun zone authentication handler.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/**
 * Observer is used as a raw type, so the value arrives as Object and its type is checked only by
 * the casts below.
 */
public final class DrawerResponseObserver implements Observer {
   public final int caseIndex;
   public final DrawerFragment fragment;

   public DrawerResponseObserver(DrawerFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   // Forwards the response to the DrawerFragment handler selected by caseIndex.
   @Override public void onChanged(Object obj) {
      // A value of the wrong model type throws ClassCastException here. A null value passes the
      // cast and reaches the handler as null.
      switch (caseIndex) {
         case 0:
            DrawerFragment.onSamparkDashboardLoaded((DrawerFragment) fragment,
                    (DataModel.DashboardResponseModel) obj);
            return;
         case 1:
            DrawerFragment.onDrawerMenuLoaded((DrawerFragment) fragment,
                    (DataModel.DrawerMenuResponseModel) obj);
            return;
         case 2:
            DrawerFragment.onAccumulationStatusLoaded((DrawerFragment) fragment,
                    (DataModel.CheckAccumulationStatusResponseModel) obj);
            return;
         case 3:
            DrawerFragment.onDeleteAccountLoaded((DrawerFragment) fragment,
                    (DataModel.CommonResponseModel) obj);
            return;
         default:
            DrawerFragment.onFunZoneAuthLoaded((DrawerFragment) fragment,
                    (DataModel.FunZoneAuthenticationResponse) obj);
      }
   }
}
