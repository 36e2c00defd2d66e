/*
 * Observes a value for LocationDetailFragment and forwards it with the fragment to one of two
 * static handlers. Index 0 casts the value to PincodeByAreaResponseModel for
 * onViewCreated$lambda$6, and any other index casts it to AreaByPinResponseModel for $7. The
 * observed data must therefore carry the type that matches the index.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class LocationDetailObserver implements Observer {
    public final int index;
    public final LocationDetailFragment fragment;

    public LocationDetailObserver(LocationDetailFragment locationDetailFragment, int i) {
        this.index = i;
        this.fragment = locationDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.index) {
            case 0:
                LocationDetailFragment.onViewCreated$lambda$6(this.fragment, (DataModel.PincodeByAreaResponseModel) obj);
                break;
            default:
                LocationDetailFragment.onViewCreated$lambda$7(this.fragment, (DataModel.AreaByPinResponseModel) obj);
                break;
        }
    }
}
