/*
 * Holds one AnnouncementPopUpDialog and a fixed selector, and on each click passes that dialog and
 * the clicked view to one of its two static handlers. Selector 0 picks the close-layout handler;
 * any other value, such as 1 or -1, picks the image-close handler.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.view.View;

// Routes clicks to the AnnouncementPopUpDialog handler picked by the selector.
public final class AnnouncementPopUpClickListener implements View.OnClickListener {
    public final int selector;
    public final AnnouncementPopUpDialog dialog;

    public AnnouncementPopUpClickListener(AnnouncementPopUpDialog announcementPopUpDialog, int i) {
        this.selector = i;
        this.dialog = announcementPopUpDialog;
    }

    @Override
    public final void onClick(View view) {
        AnnouncementPopUpDialog announcementPopUpDialog = this.dialog;
        switch (this.selector) {
            case 0:
                AnnouncementPopUpDialog.onCloseLayoutClick(announcementPopUpDialog, view);
                return;
            default:
                AnnouncementPopUpDialog.onImageCloseClick(announcementPopUpDialog, view);
                return;
        }
    }
}
