/*
 * Acts as an Observer or an activity result callback for UploadDetailFragment, forwarding each
 * delivered value with the fragment to a static handler. onChanged ignores the index and always
 * treats the value as a CommonResponseModel. onActivityResult uses the index both to pick the
 * handler and to decide the value's type.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

public final class UploadDetailCallback implements Observer, ActivityResultCallback {
    public final int index;
    public final UploadDetailFragment fragment;

    public UploadDetailCallback(UploadDetailFragment uploadDetailFragment, int i) {
        this.index = i;
        this.fragment = uploadDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UploadDetailFragment.onViewCreated$lambda$13(this.fragment, (DataModel.CommonResponseModel) obj);
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        // Indices 1 to 4 expect a Boolean result and call $25, $27, $29 and $31 respectively; 0
        // and any other value expect an ActivityResult for $22. Each instance's launcher must
        // deliver the matching type, or the cast fails.
        switch (this.index) {
            case 1:
                UploadDetailFragment.onViewCreated$lambda$25(this.fragment, (Boolean) obj);
                break;
            case 2:
                UploadDetailFragment.onViewCreated$lambda$27(this.fragment, (Boolean) obj);
                break;
            case 3:
                UploadDetailFragment.onViewCreated$lambda$29(this.fragment, (Boolean) obj);
                break;
            case 4:
                UploadDetailFragment.onViewCreated$lambda$31(this.fragment, (Boolean) obj);
                break;
            default:
                UploadDetailFragment.onViewCreated$lambda$22(this.fragment, (ActivityResult) obj);
                break;
        }
    }
}
