/*
 * Routes every click on the profile location screen, from search and the state, city, area and
 * pincode fields to submit, back, clear, check, address and next, to the matching static handler
 * of the location fragment. The index set at construction picks the handler, so each widget is
 * registered with its own instance holding its own index.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.view.View;

/** Dispatches clicks to a ProfileLocationDetailFragment handler chosen by index. */
public final class ProfileLocationClickListener implements View.OnClickListener {
    /**
     * Indices 0 to 10 each map to one named handler; 11 and every other value map to next.
     */
    public final int index;
    public final ProfileLocationDetailFragment fragment;

    public ProfileLocationClickListener(ProfileLocationDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        ProfileLocationDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileLocationDetailFragment.onSearchClick(fragment, view);
                return;
            case 1:
                ProfileLocationDetailFragment.onStateFieldClick(fragment, view);
                return;
            case 2:
                ProfileLocationDetailFragment.onCityFieldClick(fragment, view);
                return;
            case 3:
                ProfileLocationDetailFragment.onAreaFieldClick(fragment, view);
                return;
            case 4:
                ProfileLocationDetailFragment.onPincodeFieldClick(fragment, view);
                return;
            case 5:
                ProfileLocationDetailFragment.onSubmitClick(fragment, view);
                return;
            case 6:
                ProfileLocationDetailFragment.onBackClick(fragment, view);
                return;
            case 7:
                ProfileLocationDetailFragment.onClearClick(fragment, view);
                return;
            case 8:
                ProfileLocationDetailFragment.onCheckClick(fragment, view);
                return;
            case 9:
                ProfileLocationDetailFragment.onPincodeSearchClick(fragment, view);
                return;
            case 10:
                ProfileLocationDetailFragment.onAddressClick(fragment, view);
                return;
            // Also taken for values outside 0 to 10, such as -1 or 42, which therefore act as a
            // next click.
            default:
                ProfileLocationDetailFragment.onNextClick(fragment, view);
        }
    }
}
