/*
 * A cancelable DialogFragment where the user picks a start date and an end date, each through a
 * DatePickerDialog opened from either a text or an image, then presses View to hand both to a
 * DateRangeCallBack. Each date is kept in two forms: a month-and-year code, such as "03" followed
 * by the year, and a day/month/year label. The static on* methods take the dialog as a parameter
 * and forward to private handlers, and each listener object is built with this dialog and a kind
 * number. The callback comes only from openDateRangeDialog.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.dialogs;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.LayoutDateRangeDialogBinding;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public final class DateRangeDialog extends DialogFragment {
    private LayoutDateRangeDialogBinding _binding;
    private DateRangeCallBack dateRangeCallBack;
    /**
     * An empty value means the date has not been picked yet; the View button checks startDate and
     * endDate against "" before calling back.
     */
    private String endDate = "";
    private String endDateToShow = "";
    /**
     * Zero-padded month numbers indexed by Calendar's zero-based month, so index 0 gives "01" and
     * index 11 gives "12".
     */
    private final List<String> MONTHS = Arrays.asList("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12");
    private String startDate = "";
    private String startDateToShow = "";

    public interface DateRangeCallBack {
        /**
         * startDate and endDate are the month-and-year codes, and the ToShow values are the
         * day/month/year labels.
         */
        void onSubmitClick(String startDate, String endDate, String startDateToShow, String endDateToShow);
    }

    private final LayoutDateRangeDialogBinding getBinding() {
        LayoutDateRangeDialogBinding layoutDateRangeDialogBinding = this._binding;
        Objects.requireNonNull(layoutDateRangeDialogBinding);
        return layoutDateRangeDialogBinding;
    }

    public static void onStartDateSet(DateRangeDialog dateRangeDialog, DatePicker datePicker, int year, int month, int day) {
        handleStartDateSet(dateRangeDialog, datePicker, year, month, day);
    }

    public static void onStartDateImageClick(DateRangeDialog dateRangeDialog, View view) {
        handleStartDateImageClick(dateRangeDialog, view);
    }

    public static void onEndDateTextClick(DateRangeDialog dateRangeDialog, View view) {
        handleEndDateTextClick(dateRangeDialog, view);
    }

    public static void onEndDateSet(DateRangeDialog dateRangeDialog, DatePicker datePicker, int year, int month, int day) {
        handleEndDateSet(dateRangeDialog, datePicker, year, month, day);
    }

    public static void onStartDateTextClick(DateRangeDialog dateRangeDialog, View view) {
        handleStartDateTextClick(dateRangeDialog, view);
    }

    public static void onViewButtonClick(DateRangeDialog dateRangeDialog, View view) {
        handleViewButtonClick(dateRangeDialog, view);
    }

    public static void onEndDateImageClick(DateRangeDialog dateRangeDialog, View view) {
        handleEndDateImageClick(dateRangeDialog, view);
    }

    private static final void handleStartDateTextClick(DateRangeDialog dateRangeDialog, View view) {
        dateRangeDialog.showStartDatePicker();
    }

    private static final void handleStartDateImageClick(DateRangeDialog dateRangeDialog, View view) {
        dateRangeDialog.showStartDatePicker();
    }

    private static final void handleEndDateTextClick(DateRangeDialog dateRangeDialog, View view) {
        dateRangeDialog.showEndDatePicker();
    }

    private static final void handleEndDateImageClick(DateRangeDialog dateRangeDialog, View view) {
        dateRangeDialog.showEndDatePicker();
    }

    private static final void handleViewButtonClick(DateRangeDialog dateRangeDialog, View view) {
        // The start date is checked first, so with neither date picked only the start-date message
        // shows; Toast duration 1 is Toast.LENGTH_LONG.
        if (dateRangeDialog.startDate.equals("")) {
            Toast.makeText(dateRangeDialog.requireContext(), dateRangeDialog.getString(R.string.select_start_date), 1).show();
        } else if (dateRangeDialog.endDate.equals("")) {
            Toast.makeText(dateRangeDialog.requireContext(), dateRangeDialog.getString(R.string.select_end_date), 1).show();
        } else {
            DateRangeCallBack dateRangeCallBack2 = dateRangeDialog.dateRangeCallBack;
            // The dialog is not dismissed here.
            dateRangeCallBack2.onSubmitClick(dateRangeDialog.startDate, dateRangeDialog.endDate, dateRangeDialog.startDateToShow, dateRangeDialog.endDateToShow);
        }
    }

    @SuppressLint({"SetTextI18n"})
    private final void showEndDatePicker() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so each picker opens on
        // today rather than on an earlier pick.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DateRangeDateSetListener(this, 1), year, month, day);
        // Capping the picker at the current time means no future date can be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private static final void handleEndDateSet(DateRangeDialog dateRangeDialog, DatePicker datePicker, int year, int month, int day) {
        // A single-digit day gets a leading zero, so day 5 becomes "05" while day 12 stays "12".
        String dayText = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        dateRangeDialog.getBinding().endDateText.setText(dayText + "/" + dateRangeDialog.MONTHS.get(month) + "/" + year);
        // Only the month and year go into the code, so the day is dropped. For day 5 and month
        // index 2, the code is "03" followed by the year, while the label keeps the day as 05/03/
        // plus the year.
        dateRangeDialog.endDate = dateRangeDialog.MONTHS.get(month) + year;
        dateRangeDialog.endDateToShow = dayText + "/" + dateRangeDialog.MONTHS.get(month) + "/" + year;
    }

    @SuppressLint({"SetTextI18n"})
    private final void showStartDatePicker() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);
        DatePickerDialog datePickerDialog = new DatePickerDialog(requireContext(), new DateRangeDateSetListener(this, 0), year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private static final void handleStartDateSet(DateRangeDialog dateRangeDialog, DatePicker datePicker, int year, int month, int day) {
        // Uses the same padding and formats as handleEndDateSet, written to the start fields.
        String dayText = String.valueOf(day).length() == 1 ? "0" + day : String.valueOf(day);
        dateRangeDialog.getBinding().startDateText.setText(dayText + "/" + dateRangeDialog.MONTHS.get(month) + "/" + year);
        dateRangeDialog.startDate = dateRangeDialog.MONTHS.get(month) + year;
        dateRangeDialog.startDateToShow = dayText + "/" + dateRangeDialog.MONTHS.get(month) + "/" + year;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this._binding = LayoutDateRangeDialogBinding.inflate(layoutInflater, viewGroup, false);
        // Cancelable, so the back button can close the dialog without any callback.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // One listener class serves all five views, and each instance is told apart by its kind
        // number.
        getBinding().startDateText.setOnClickListener(new DateRangeClickListener(this, 0));
        getBinding().startDateImage.setOnClickListener(new DateRangeClickListener(this, 1));
        getBinding().endDateText.setOnClickListener(new DateRangeClickListener(this, 2));
        getBinding().endDateImage.setOnClickListener(new DateRangeClickListener(this, 3));
        getBinding().viewButton.setOnClickListener(new DateRangeClickListener(this, 4));
        CardView root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that getBinding throws rather than reaching a destroyed view.
        this._binding = null;
    }

    public final void openDateRangeDialog(FragmentManager fragmentManager, String tag, DateRangeCallBack dateRangeCallBack2) {
        // The dialog is shown, and the callback stored, only when the dialog is not yet added, so
        // a second call while it is open keeps the first callback.
        if (!isVisible() && !isAdded()) {
            show(fragmentManager, tag);
            this.dateRangeCallBack = dateRangeCallBack2;
        }
    }
}
