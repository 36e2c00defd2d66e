/*
 * Exposes channel lists and channel categories to the UI as LiveData, passing each request to a
 * new LiveNewsApiHelper along with the stored Application.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.LiveNewsApiHelper;

public final class NewsViewModel extends ViewModel {
   private final Application context;

   public NewsViewModel(Application context) {
      super();
      this.context = context;
   }

   /**
    * Nothing is cached here: each call creates a new helper and returns the LiveData that helper
    * builds.
    */
   public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.ChannelResponseModel> getChannelList() {
      return new LiveNewsApiHelper().getChannelList(this.context);
   }

   public final LiveData<com.beldevio.android.appexe.apphavells.p1.models.DataModel.ChannelCategoryResponseModel> getChannelCategory(String channelCode) {
      return new LiveNewsApiHelper().getChannelCategory(this.context, channelCode);
   }
}
