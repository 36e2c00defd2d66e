/*
 * Relays LiveData emissions for the Aadhaar OTP request and its verification to the profile
 * business detail fragment; index 0 treats the value as an OTP response, any other index as a
 * verification response.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/** Forwards Aadhaar responses to a ProfileBusinessDetailFragment handler chosen by index. */
public final class ProfileBusinessDetailObserver implements Observer {
    public final int index;
    public final ProfileBusinessDetailFragment fragment;
    /**
     * Captured once and handed to whichever handler runs, so a different string needs a new
     * observer.
     */
    public final String value;

    public ProfileBusinessDetailObserver(
            ProfileBusinessDetailFragment fragment,
            String value,
            int index) {
        this.index = index;
        this.fragment = fragment;
        this.value = value;
    }

    @Override
    public final void onChanged(Object response) {
        int i = this.index;
        ProfileBusinessDetailFragment fragment = this.fragment;
        String s = this.value;
        switch (i) {
            case 0:
                // A null emission passes this cast and reaches the handler as null.
                ProfileBusinessDetailFragment.onAadhaarOtpResponse(fragment, s, (DataModel.AadhaarOtpResponseModel) response);
                return;
            default:
                ProfileBusinessDetailFragment.onAadhaarVerificationResponse(fragment, s, (DataModel.AadhaarVerificationResponseModel) response);
        }
    }
}
