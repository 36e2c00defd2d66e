package com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.ProfileApiHelper;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/**
 * Holds the Application rather than an Activity, so a ViewModel that outlives a configuration
 * change keeps no destroyed Activity alive.
 */
public final class ProfileViewModel extends ViewModel {
   private final Application context;

   public ProfileViewModel(Application context) {
      super();
      this.context = context;
   }

   /**
    * Each call builds a fresh ProfileApiHelper; nothing is cached here between calls.
    */
   public final LiveData<DataModel.ProfileDetailsResponseModel> getProfileDetails(String mobileNo) {
      return (new ProfileApiHelper()).getProfileDetails(this.context, mobileNo);
   }

   public final LiveData getProfileEditDetails(String userCode) {
      return (new ProfileApiHelper()).getProfileEditDetails(this.context, userCode);
   }

   public final LiveData getRDDM(String userCode) {
      return (new ProfileApiHelper()).getRDDM(this.context, userCode);
   }
}
