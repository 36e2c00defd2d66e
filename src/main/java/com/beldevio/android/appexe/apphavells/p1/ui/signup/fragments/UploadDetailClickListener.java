/*
 * Sends a view click with the fragment and the clicked view to the static handlers of
 * UploadDetailFragment: index 0 runs onViewCreated$lambda$6 and every other index runs
 * onViewCreated$lambda$9.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import android.view.View;

public final class UploadDetailClickListener implements View.OnClickListener {
    public final int index;
    public final UploadDetailFragment fragment;

    public UploadDetailClickListener(UploadDetailFragment uploadDetailFragment, int i) {
        this.index = i;
        this.fragment = uploadDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                UploadDetailFragment.onViewCreated$lambda$6(this.fragment, view);
                break;
            default:
                UploadDetailFragment.onViewCreated$lambda$9(this.fragment, view);
                break;
        }
    }
}
