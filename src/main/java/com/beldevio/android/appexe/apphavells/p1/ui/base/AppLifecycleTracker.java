/*
 * As activity lifecycle callbacks, sets the secure window flag on every activity when it pauses
 * and clears it when it resumes. The result is that window content is hidden while the activity is
 * in the background and captured normally while it is in front.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.base;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityPaused(Activity activity) {
        // FLAG_SECURE: hide the window content while the activity is in the background
        activity.getWindow().setFlags(8192, 8192);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Clearing here undoes the pause step, so screenshots and screen recording work again
        // while the activity is visible.
        activity.getWindow().clearFlags(8192);
    }

    /**
     * The remaining callbacks are empty; the interface requires them, but only pause and resume
     * matter here.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
