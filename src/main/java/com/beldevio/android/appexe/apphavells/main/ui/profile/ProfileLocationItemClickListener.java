/*
 * Routes item selections from the area, state, city and pincode lists of the profile location
 * screen to the fragment handler for that list, picked by the construction index, and passes
 * parent, row view, position and id through unchanged.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.view.View;
import android.widget.AdapterView;

/** Dispatches list item clicks to a ProfileLocationDetailFragment handler chosen by index. */
public final class ProfileLocationItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final ProfileLocationDetailFragment fragment;

    public ProfileLocationItemClickListener(ProfileLocationDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int
 position, long id) {
        int i = this.index;
        ProfileLocationDetailFragment fragment = this.fragment;
        // The order differs from the location click listener: area is 0, state 1, city 2, and any
        // other value is pincode.
        switch (i) {
            case 0:
                ProfileLocationDetailFragment.onAreaItemSelected(fragment, parent, view, position, id);
                return;
            case 1:
                ProfileLocationDetailFragment.onStateItemSelected(fragment, parent, view, position, id);
                return;
            case 2:
                ProfileLocationDetailFragment.onCityItemSelected(fragment, parent, view, position, id);
                return;
            default:
                ProfileLocationDetailFragment.onPincodeItemSelected(fragment, parent, view, position, id);
        }
    }
}
