/*
 * Routes view clicks on the profile business detail screen to one of nine static fragment
 * handlers; the index fixed at construction selects the handler, so each registered widget gets
 * its own instance. Field clicks, the PAN and GST verify buttons, the Aadhaar OTP request and
 * submit all pass through this one switch.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.view.View;

/** Dispatches clicks to a ProfileBusinessDetailFragment handler chosen by index. */
public final class ProfileBusinessDetailClickListener implements View.OnClickListener {
    /**
     * Values 0 to 7 select a specific handler; any other value, including negatives, selects
     * submit.
     */
    public final int index;
    public final ProfileBusinessDetailFragment fragment;

    public ProfileBusinessDetailClickListener(ProfileBusinessDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ProfileBusinessDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileBusinessDetailFragment.onParentStatusFieldClick(fragment, view);
                return;
            case 1:
                ProfileBusinessDetailFragment.onPanVerifyClick(fragment, view);
                return;
            case 2:
                ProfileBusinessDetailFragment.onParentStatusButtonClick(fragment, view);
                return;
            case 3:
                ProfileBusinessDetailFragment.onDateOfBirthFieldClick(fragment, view);
                return;
            case 4:
                ProfileBusinessDetailFragment.onGetAadhaarOtpClick(fragment, view);
                return;
            case 5:
                ProfileBusinessDetailFragment.onGstVerifyClick(fragment, view);
                return;
            case 6:
                ProfileBusinessDetailFragment.onGstTypeFieldClick(fragment, view);
                return;
            case 7:
                ProfileBusinessDetailFragment.onGstTypeButtonClick(fragment, view);
                return;
            // Reached for index 8 and every value outside 0 to 7.
            default:
                ProfileBusinessDetailFragment.onSubmitClick(fragment, view);
        }
    }
}
