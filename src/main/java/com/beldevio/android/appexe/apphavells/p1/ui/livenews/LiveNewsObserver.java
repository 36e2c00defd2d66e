/*
 * Routes a LiveData value to one of two static fragment handlers, picked by the type fixed at
 * construction: 0 sends the value to the channel handler, and any other number sends it to the
 * category handler.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.livenews;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class LiveNewsObserver implements Observer {
   public final int type;
   public final LiveNewsFragment fragment;

   public LiveNewsObserver(LiveNewsFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   // Dispatches the observed value to the fragment handler selected by type
   @Override
   public final void onChanged(Object value) {
      switch (this.type) {
         case 0:
            // The value is cast to the type the handler expects, so a value of any other class
            // throws ClassCastException here.
            LiveNewsFragment.handleChannelResponse(this.fragment, (DataModel.ChannelResponseModel)value);
            break;
         default:
            LiveNewsFragment.handleChannelCategoryResponse(this.fragment, (DataModel.ChannelCategoryResponseModel)value);
      }

   }
}
