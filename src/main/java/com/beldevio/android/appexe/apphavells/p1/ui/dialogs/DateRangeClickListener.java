/*
 * Holds one DateRangeDialog and a selector fixed at construction, and on each click hands that
 * dialog and the clicked view to one of five static handlers, so one dialog can wire all its
 * controls with separate instances.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.view.View;

// Routes clicks to the DateRangeDialog handler picked by the selector.
public final class DateRangeClickListener implements View.OnClickListener {
    public final int selector;
    public final DateRangeDialog dialog;

    public DateRangeClickListener(DateRangeDialog dateRangeDialog, int i) {
        this.selector = i;
        this.dialog = dateRangeDialog;
    }

    @Override
    public final void onClick(View view) {
        DateRangeDialog dateRangeDialog = this.dialog;
        switch (this.selector) {
            case 0:
                DateRangeDialog.onStartDateTextClick(dateRangeDialog, view);
                return;
            case 1:
                DateRangeDialog.onStartDateImageClick(dateRangeDialog, view);
                return;
            case 2:
                DateRangeDialog.onEndDateImageClick(dateRangeDialog, view);
                return;
            case 3:
                DateRangeDialog.onEndDateTextClick(dateRangeDialog, view);
                return;
            // Any selector other than 0 to 3, for example 4 or 7, reaches the view-button handler.
            default:
                DateRangeDialog.onViewButtonClick(dateRangeDialog, view);
                return;
        }
    }
}
