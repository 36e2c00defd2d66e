/*
 * Forwards a date chosen in a DatePickerDialog to DateRangeDialog: each instance is fixed at
 * construction to the start or end date and passes the picker and the year, month and day on
 * unchanged.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

// Routes picked dates to the start or end date handler of DateRangeDialog.
public final class DateRangeDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int selector;
    public final DateRangeDialog dialog;

    public DateRangeDateSetListener(DateRangeDialog dateRangeDialog, int i) {
        this.selector = i;
        this.dialog = dateRangeDialog;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The month is zero-based as the platform gives it, so March arrives as 2.
        DateRangeDialog dateRangeDialog = this.dialog;
        switch (this.selector) {
            case 0:
                DateRangeDialog.onStartDateSet(dateRangeDialog, datePicker, year, month, dayOfMonth);
                return;
            default:
                DateRangeDialog.onEndDateSet(dateRangeDialog, datePicker, year, month, dayOfMonth);
                return;
        }
    }
}
