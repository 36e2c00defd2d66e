/*
 * Relays lookups between pincode and area to the profile location fragment: index 0 treats each
 * LiveData value as an area-by-pin response, any other index as a pincode-by-area response.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/** Forwards area and pincode lookups to a ProfileLocationDetailFragment handler chosen by index. */
public final class ProfileLocationObserver implements Observer {
    public final int index;
    public final ProfileLocationDetailFragment fragment;

    public ProfileLocationObserver(ProfileLocationDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object response) {
        int i = this.index;
        ProfileLocationDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // A value of another type for this index throws ClassCastException here; null
                // passes the cast and reaches the handler.
                ProfileLocationDetailFragment.onAreaByPinResponse(fragment, (DataModel.AreaByPinResponseModel) response);
                return;
            default:
                ProfileLocationDetailFragment.onPincodeByAreaResponse(fragment, (DataModel.PincodeByAreaResponseModel) response);
        }
    }
}
