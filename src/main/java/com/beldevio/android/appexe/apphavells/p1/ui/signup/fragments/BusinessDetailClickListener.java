/*
 * Dispatches a view click to one of nine initializeUI handlers on BusinessDetailFragment, chosen
 * by the index set at construction; each handler is passed the fragment and the clicked view.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import android.view.View;

public final class BusinessDetailClickListener implements View.OnClickListener {
    public final int index;
    public final BusinessDetailFragment fragment;

    public BusinessDetailClickListener(BusinessDetailFragment businessDetailFragment, int i) {
        this.index = i;
        this.fragment = businessDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Indices 0 to 7 map in order to initializeUI$lambda$1 through $8, so index 3 calls $4.
        // Index 8 and any other value, including negatives, reach $9, so an unexpected index still
        // runs a handler instead of failing.
        switch (this.index) {
            case 0:
                BusinessDetailFragment.initializeUI$lambda$1(this.fragment, view);
                break;
            case 1:
                BusinessDetailFragment.initializeUI$lambda$2(this.fragment, view);
                break;
            case 2:
                BusinessDetailFragment.initializeUI$lambda$3(this.fragment, view);
                break;
            case 3:
                BusinessDetailFragment.initializeUI$lambda$4(this.fragment, view);
                break;
            case 4:
                BusinessDetailFragment.initializeUI$lambda$5(this.fragment, view);
                break;
            case 5:
                BusinessDetailFragment.initializeUI$lambda$6(this.fragment, view);
                break;
            case 6:
                BusinessDetailFragment.initializeUI$lambda$7(this.fragment, view);
                break;
            case 7:
                BusinessDetailFragment.initializeUI$lambda$8(this.fragment, view);
                break;
            default:
                BusinessDetailFragment.initializeUI$lambda$9(this.fragment, view);
                break;
        }
    }
}
