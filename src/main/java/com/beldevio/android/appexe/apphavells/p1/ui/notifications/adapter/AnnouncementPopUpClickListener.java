package com.beldevio.android.appexe.apphavells.p1.ui.notifications.adapter;

import android.view.View;

/**
 * The position is captured when the listener is built and is not re-read when the click happens.
 */
public final class AnnouncementPopUpClickListener implements View.OnClickListener {
   // Selects which adapter handler receives the click
   public final int selector;
   public final AnnouncementPopUpAdapter adapter;
   public final int position;

   public AnnouncementPopUpClickListener(AnnouncementPopUpAdapter adapter, int position, int selector) {
      this.selector = selector;
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public final void onClick(View it) {
      // Only selector 0 calls openAttachment. Every other value goes to openAttachmentSafely.
      switch(this.selector) {
         case 0:
            AnnouncementPopUpAdapter.openAttachment(this.adapter, this.position, it);
            return;
         default:
            AnnouncementPopUpAdapter.openAttachmentSafely(this.adapter, this.position, it);
      }
   }
}
