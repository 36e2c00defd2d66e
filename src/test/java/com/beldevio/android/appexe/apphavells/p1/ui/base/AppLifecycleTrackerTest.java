/*
 * Registers one AppLifecycleTracker on the application, then drives a plain Activity through
 * setup, pause and resume. The FLAG_SECURE bit is read from the window attributes at each step.
 * Registration comes before the activity is built, so the tracker receives all of that activity's
 * callbacks.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.base;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The secure-window flag is set while an activity is paused and cleared on resume (the tracker as the Application registers it). */
@RunWith(RobolectricTestRunner.class)
public class AppLifecycleTrackerTest {

    private static int secure(Activity activity) {
        // Masks the window flags down to FLAG_SECURE alone, giving 0 when it is clear and the
        // flag's value when it is set.
        return activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE;
    }

    @Test
    public void secureWhilePausedClearedOnResume() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup leaves the activity resumed, so the flag starts clear.
        assertEquals(0, secure(controller.get()));
        controller.pause();
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, secure(controller.get()));
        controller.resume();
        assertEquals(0, secure(controller.get()));
    }
}
