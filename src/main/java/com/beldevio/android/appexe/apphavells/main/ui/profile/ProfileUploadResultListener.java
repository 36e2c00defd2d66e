/*
 * Serves the profile upload fragment both as an ActivityResultCallback and as a LiveData observer.
 * As a callback, indices 0 to 3 forward Boolean permission outcomes for read, image read, write
 * and camera access, and any other index forwards the gallery ActivityResult; as an observer,
 * every emission is handed on as the profile submit response.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/** Forwards permission and activity results, and the submit response, to ProfileUploadDetailFragment. */
public final class ProfileUploadResultListener implements ActivityResultCallback, Observer {
    public final int index;
    public final ProfileUploadDetailFragment fragment;

    public ProfileUploadResultListener(ProfileUploadDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Object result) {
        // Results for indices 0 to 3 must be Boolean and for all others an ActivityResult, so each
        // instance has to be registered with a launcher whose contract yields that type.
        int i = this.index;
        ProfileUploadDetailFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ProfileUploadDetailFragment.onReadPermissionResult(fragment, (Boolean) result);
                return;
            case 1:
                ProfileUploadDetailFragment.onReadImagePermissionResult(fragment, (Boolean) result);
                return;
            case 2:
                ProfileUploadDetailFragment.onWritePermissionResult(fragment, (Boolean) result);
                return;
            case 3:
                ProfileUploadDetailFragment.onCameraPermissionResult(fragment, (Boolean) result);
                return;
            default:
                ProfileUploadDetailFragment.handleGalleryResult(fragment, (ActivityResult) result);
        }
    }

    @Override
    public final void onChanged(Object response) {
        ProfileUploadDetailFragment.onProfileSubmitResponse(this.fragment, (DataModel.CommonResponseModel) response);
    }

}
