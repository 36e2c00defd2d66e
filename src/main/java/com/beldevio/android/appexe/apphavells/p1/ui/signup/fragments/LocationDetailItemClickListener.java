/*
 * Relays AdapterView item clicks to the static onViewCreated handlers of LocationDetailFragment,
 * passing the fragment, the clicked view, its position and its row id. The index from the
 * constructor picks one of four handlers.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import android.view.View;
import android.widget.AdapterView;

public final class LocationDetailItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final LocationDetailFragment fragment;

    public LocationDetailItemClickListener(LocationDetailFragment locationDetailFragment, int i) {
        this.index = i;
        this.fragment = locationDetailFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Indices 0 to 2 call onViewCreated$lambda$15 to $17 in order; 3 and any other value call
        // $18, so index 5 behaves the same as 3.
        switch (this.index) {
            case 0:
                LocationDetailFragment.onViewCreated$lambda$15(this.fragment, adapterView, view, i, j);
                break;
            case 1:
                LocationDetailFragment.onViewCreated$lambda$16(this.fragment, adapterView, view, i, j);
                break;
            case 2:
                LocationDetailFragment.onViewCreated$lambda$17(this.fragment, adapterView, view, i, j);
                break;
            default:
                LocationDetailFragment.onViewCreated$lambda$18(this.fragment, adapterView, view, i, j);
                break;
        }
    }
}
