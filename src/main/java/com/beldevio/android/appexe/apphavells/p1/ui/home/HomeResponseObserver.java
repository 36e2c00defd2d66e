/*
 * Delivers LiveData results to HomeFragment, with one raw Observer class serving eight responses.
 * The case number given at construction decides both the handler that is called and the model type
 * the incoming value is cast to. Cases 0 to 6 cover the drawer menu, the IMEI check, flash
 * messages, consent, banners, the home dashboard and the Sampark dashboard.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class HomeResponseObserver implements Observer {
   public final int caseIndex;
   public final HomeFragment fragment;

   public HomeResponseObserver(HomeFragment fragment, int caseIndex) {
      this.caseIndex = caseIndex;
      this.fragment = fragment;
   }

   // Forwards the response to the HomeFragment handler selected by caseIndex.
   @Override public void onChanged(Object obj) {
      // The cast must match the LiveData this observer is attached to. For example, an observer
      // built with case 3 expects a ConsentResponseModel and throws ClassCastException for any
      // other model, while a null value passes through to the handler.
      switch (caseIndex) {
         case 0:
            HomeFragment.handleDrawerMenuResponse((HomeFragment) fragment,
                    (DataModel.DrawerMenuResponseModel) obj);
            return;
         case 1:
            HomeFragment.handleImeiCheckResponse((HomeFragment) fragment,
                    (DataModel.AppCredentialResponseModel) obj);
            return;
         case 2:
            HomeFragment.handleFlashMessages((HomeFragment) fragment,
                    (DataModel.FlashMessageResponseModel) obj);
            return;
         case 3:
            HomeFragment.handleConsentResponse((HomeFragment) fragment,
                    (DataModel.ConsentResponseModel) obj);
            return;
         case 4:
            HomeFragment.handleBannerResponse((HomeFragment) fragment,
                    (DataModel.BannerResponseModel) obj);
            return;
         case 5:
            HomeFragment.handleDashboardResponse((HomeFragment) fragment,
                    (DataModel.HomeDashboardResponseModel) obj);
            return;
         case 6:
            HomeFragment.handleSamparkDashboardResponse((HomeFragment) fragment,
                    (DataModel.DashboardResponseModel) obj);
            return;
         // Every number other than 0 to 6 falls here and treats the value as a fun zone
         // authentication response.
         default:
            HomeFragment.handleFunZoneAuthResponse((HomeFragment) fragment,
                    (DataModel.FunZoneAuthenticationResponse) obj);
      }
   }
}
