/*
 * Serves as either an Observer or an activity result callback for BusinessDetailFragment,
 * forwarding each value with the fragment to one of the fragment's static handlers. For onChanged,
 * the index chosen at construction picks both the handler and the response model type the value is
 * cast to. onActivityResult ignores the index and always passes an ActivityResult to the same
 * handler.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class BusinessDetailCallback implements Observer, ActivityResultCallback {
    public final int index;
    public final BusinessDetailFragment fragment;

    public BusinessDetailCallback(BusinessDetailFragment businessDetailFragment, int i) {
        this.index = i;
        this.fragment = businessDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Indices 0, 1, 3 and 4 map to their own handlers, while 2 and any unlisted value, for
        // example 7, fall to the Aadhaar handler. The emitted object must match the cast for its
        // index, or the cast throws ClassCastException.
        switch (this.index) {
            case 0:
                BusinessDetailFragment.onViewCreated$lambda$13(this.fragment, (DataModel.OTPVerifyResponseModel) obj);
                break;
            case 1:
                BusinessDetailFragment.onViewCreated$lambda$14(this.fragment, (DataModel.FirmResponseModel) obj);
                break;
            case 2:
            default:
                BusinessDetailFragment.onViewCreated$lambda$15(this.fragment, (DataModel.AadhaarVerificationResponseModel) obj);
                break;
            case 3:
                BusinessDetailFragment.onViewCreated$lambda$18(this.fragment, (DataModel.PanVerificationResponseModel) obj);
                break;
            case 4:
                BusinessDetailFragment.onViewCreated$lambda$21(this.fragment, (DataModel.GSTVerificationResponseModel) obj);
                break;
        }
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BusinessDetailFragment.onViewCreated$lambda$23(this.fragment, (ActivityResult) obj);
    }
}
