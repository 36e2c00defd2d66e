/*
 * Handles clicks on the notification details screen by passing the bound NotificationModel, the
 * activity and the clicked View to a handler on NotificationDetailsActivity's companion object.
 * The selector given at construction chooses between image, play, audio, document and share.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.notifications;

import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class NotificationClickListener implements View.OnClickListener {
   // Selects which activity handler receives the click
   public final int selector;
   /**
    * Fixed at construction and handed to every handler call.
    */
   public final DataModel.NotificationModel model;
   public final NotificationDetailsActivity activity;

   public NotificationClickListener(DataModel.NotificationModel model, NotificationDetailsActivity activity, int selector) {
      this.selector = selector;
      this.model = model;
      this.activity = activity;
   }

   @Override
   public final void onClick(View v) {
      // Selector 4 and any unlisted value go to onShareClick.
      switch(this.selector) {
         case 0:
            NotificationDetailsActivity.Companion.onImageClick(this.model, this.activity, v);
            return;
         case 1:
            NotificationDetailsActivity.Companion.onPlayClick(this.model, this.activity, v);
            return;
         case 2:
            NotificationDetailsActivity.Companion.onAudioClick(this.model, this.activity, v);
            return;
         case 3:
            NotificationDetailsActivity.Companion.onDocumentClick(this.model, this.activity, v);
            return;
         default:
            NotificationDetailsActivity.Companion.onShareClick(this.model, this.activity, v);
      }
   }
}
