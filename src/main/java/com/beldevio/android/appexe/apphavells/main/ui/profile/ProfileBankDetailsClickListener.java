/*
 * Routes a view click to the bank details fragment's back or submit handler, picked by the index
 * fixed at construction, so one class serves several buttons, each with its own instance.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.view.View;

/** Dispatches clicks to a ProfileBankDetailsFragment handler chosen by index. */
public final class ProfileBankDetailsClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileBankDetailsFragment fragment;

    public ProfileBankDetailsClickListener(ProfileBankDetailsFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ProfileBankDetailsFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileBankDetailsFragment.onBackClick(fragment, view);
                return;
            // Every index other than 0 lands here, not only 1.
            default:
                ProfileBankDetailsFragment.onSubmitClick(fragment, view);
        }
    }
}
