/*
 * Serves two roles for the profile business detail fragment: as an ActivityResultCallback it hands
 * over the SMS consent result, and as a LiveData observer it relays GST or PAN verification
 * responses, chosen by the construction index.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/** Forwards verification responses and activity results to ProfileBusinessDetailFragment. */
public final class ProfileBusinessDetailResultListener implements Observer, ActivityResultCallback {
    public final int index;
    public final ProfileBusinessDetailFragment fragment;

    public ProfileBusinessDetailResultListener(ProfileBusinessDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // The index plays no part here; every instance registered as an activity result callback
        // goes to the SMS consent handler.
        ProfileBusinessDetailFragment.onSmsConsentResult(this.fragment, (ActivityResult) result);
    }

    @Override
    public final void onChanged(Object response) {
        int i = this.index;
        ProfileBusinessDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileBusinessDetailFragment.onGstVerificationResponse(fragment, (DataModel.GSTVerificationResponseModel) response);
                return;
            // Any nonzero index is read as a PAN response.
            default:
                ProfileBusinessDetailFragment.onPanVerificationResponse(fragment, (DataModel.PanVerificationResponseModel) response);
        }
    }
}
