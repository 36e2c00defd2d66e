/*
 * Routes clicks on the profile upload screen to the fragment's back handler for index 0 and to its
 * submit handler otherwise, one instance per registered button.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.view.View;

/** Dispatches clicks to a ProfileUploadDetailFragment handler chosen by index. */
public final class ProfileUploadClickListener implements View.OnClickListener {
    public final int index;
    public final ProfileUploadDetailFragment fragment;

    public ProfileUploadClickListener(ProfileUploadDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ProfileUploadDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileUploadDetailFragment.onBackButtonClick(fragment, view);
                return;
            // Every nonzero index, not only 1, is treated as submit.
            default:
                ProfileUploadDetailFragment.onSubmitButtonClick(fragment, view);
        }
    }
}
