/*
 * Passes a date picked in a DatePickerDialog to the date-of-birth handler of the profile or the
 * signup business detail fragment; the construction index decides which type the stored fragment
 * is cast to.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BusinessDetailFragment;

/** Forwards a picked date to the profile or signup business detail fragment, chosen by index. */
public final class ProfileBusinessDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final BaseFragment fragment;

    public ProfileBusinessDateSetListener(BaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        int i = this.index;
        BaseFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Index 0 must be paired with a ProfileBusinessDetailFragment, or this cast throws
                // ClassCastException; the picker's zero-based month passes through unchanged.
                ProfileBusinessDetailFragment.onDateOfBirthSet((ProfileBusinessDetailFragment) fragment, datePicker, year, month, day);
                return;
            default:
                BusinessDetailFragment.onDateOfBirthSet((BusinessDetailFragment) fragment, datePicker, year, month, day);
        }
    }
}
