/*
 * Routes a list item selection on the profile business detail screen to the parent/child status
 * handler for index 0, or to the GST type handler for any other index, passing the adapter view,
 * row view, position and id through unchanged.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.view.View;
import android.widget.AdapterView;

/** Dispatches list item clicks to a ProfileBusinessDetailFragment handler chosen by index. */
public final class ProfileBusinessDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final ProfileBusinessDetailFragment fragment;

    public ProfileBusinessDetailItemClickListener(ProfileBusinessDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int
 position, long id) {
        int i = this.index;
        ProfileBusinessDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileBusinessDetailFragment.onParentChildStatusItemSelected(fragment, parent, view, position, id);
                return;
            // Any nonzero index, not only 1, ends up at the GST type handler.
            default:
                ProfileBusinessDetailFragment.onGstTypeItemSelected(fragment, parent, view, position, id);
        }
    }
}
