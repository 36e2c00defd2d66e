/*
 * Carries each LiveData emission from the splash flow into the matching static handler of
 * SplashActivity. This lets one observer type serve the force-update, walkthrough and stored-user
 * results.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.splash;

import androidx.lifecycle.Observer;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

/** Forwards LiveData results to SplashActivity, selected by kind. */
public final class SplashObserver implements Observer {
    public final int kind;
    public final SplashActivity activity;

    public SplashObserver(SplashActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object data) {
        // 0 is the force-update check, 1 is the walkthrough list, and any other value is the
        // stored user. The raw Observer receives an Object, so pairing a kind with the wrong
        // LiveData fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                SplashActivity.onForceUpdateResult(this.activity, (DataModel.ForceUpdateResponseModel)data);
                break;
            case 1:
                SplashActivity.onWalkThroughResult(this.activity, (DataModel.WalkThroughResponseModel)data);
                break;
            default:
                SplashActivity.onUserLoaded(this.activity, (User)data);
        }

    }
}
