/*
 * Turns view clicks on LocationDetailFragment into calls to its static initializeUI handlers,
 * handing over the fragment and the clicked view. Each instance serves a single handler, fixed by
 * the index given to the constructor.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import android.view.View;

public final class LocationDetailClickListener implements View.OnClickListener {
    public final int index;
    public final LocationDetailFragment fragment;

    public LocationDetailClickListener(LocationDetailFragment locationDetailFragment, int i) {
        this.index = i;
        this.fragment = locationDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index n from 0 to 10 calls initializeUI$lambda$ followed by n plus 6, so 4 calls $10 and
        // 10 calls $16. Index 11 and any value outside 0 to 10 go to $17, so an out-of-range index
        // still triggers that last handler.
        switch (this.index) {
            case 0:
                LocationDetailFragment.initializeUI$lambda$6(this.fragment, view);
                break;
            case 1:
                LocationDetailFragment.initializeUI$lambda$7(this.fragment, view);
                break;
            case 2:
                LocationDetailFragment.initializeUI$lambda$8(this.fragment, view);
                break;
            case 3:
                LocationDetailFragment.initializeUI$lambda$9(this.fragment, view);
                break;
            case 4:
                LocationDetailFragment.initializeUI$lambda$10(this.fragment, view);
                break;
            case 5:
                LocationDetailFragment.initializeUI$lambda$11(this.fragment, view);
                break;
            case 6:
                LocationDetailFragment.initializeUI$lambda$12(this.fragment, view);
                break;
            case 7:
                LocationDetailFragment.initializeUI$lambda$13(this.fragment, view);
                break;
            case 8:
                LocationDetailFragment.initializeUI$lambda$14(this.fragment, view);
                break;
            case 9:
                LocationDetailFragment.initializeUI$lambda$15(this.fragment, view);
                break;
            case 10:
                LocationDetailFragment.initializeUI$lambda$16(this.fragment, view);
                break;
            default:
                LocationDetailFragment.initializeUI$lambda$17(this.fragment, view);
                break;
        }
    }
}
