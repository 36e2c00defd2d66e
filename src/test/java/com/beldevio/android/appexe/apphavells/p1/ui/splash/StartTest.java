/*
 * Robolectric tests of the app's start path, run against the test server that AppHost starts fresh
 * before each test. Each test changes the server's JSON state (AppHost.server.state) before
 * launching SplashActivity, so the splash screen reads the changed reply. It then waits for the
 * splash screen to start another activity or show a dialog, and checks what appears against that
 * state. The helper next is the shared step between screens: it waits for a queued activity start
 * and passes control to AppHost.follow.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.walkthrough.WalkthroughActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start, from the launcher: the force-update gate, the walkthrough pages the server sends, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /**
     * Fails the test unless the activity queues a start within the settle limit of 15000.
     * peekNextStartedActivity leaves the intent queued, so AppHost.follow can still act on it.
     */
    static Activity next(Activity from) throws Exception {
        assertTrue(AppHost.settle(() -> shadowOf(from).peekNextStartedActivity() != null, 15000));
        return AppHost.follow(from);
    }

    @Test
    public void firstLaunchWalksThroughTheServersPagesToLogin() throws Exception {
        Activity walk = next(AppHost.launch(SplashActivity.class, new Intent()));
        assertTrue(walk instanceof WalkthroughActivity);
        JsonArray pages = AppHost.server.state.getAsJsonArray("walkthrough");
        // One round per page the server sends. The screen must show each page's title and
        // description before Next is clicked, so the pages must appear in the server's order.
        for (int i = 0; i < pages.size(); i++) {
            JsonObject page = pages.get(i).getAsJsonObject();
            assertEquals(page.get("title").getAsString(), ((TextView) walk.findViewById(R.id.titleText)).getText().toString());
            assertEquals(page.get("description").getAsString(), ((TextView) walk.findViewById(R.id.messageText)).getText().toString());
            walk.findViewById(R.id.nextButton).performClick();
            // A condition that never holds makes settle wait out its whole limit of 100, which
            // gives the click time to take effect. The result is ignored.
            AppHost.settle(() -> false, 100);
        }
        // Next on the last page must lead to login.
        assertTrue(next(walk) instanceof LoginActivity);

        // the next launch skips the walkthrough
        assertTrue(next(AppHost.launch(SplashActivity.class, new Intent())) instanceof LoginActivity);
    }

    @Test
    public void aVersionReplyWithoutTheVersionGoesOn() throws Exception {
        // With the version field dropped from the reply there is nothing to compare, and the start
        // must go on to the walkthrough as on a first launch.
        AppHost.server.state.getAsJsonObject("appVersion").remove("appVersion");
        assertTrue(next(AppHost.launch(SplashActivity.class, new Intent())) instanceof WalkthroughActivity);
    }

    @Test
    public void newerVersionWithForceFlagShowsTheUpdateDialog() throws Exception {
        JsonObject version = AppHost.server.state.getAsJsonObject("appVersion");
        // The test expects 7.8 to be newer than the installed version. Together with the force
        // flag, this should hold the app on the update dialog.
        version.addProperty("appVersion", "7.8");
        version.addProperty("isForceUpdate", "YES");
        SplashActivity splash = AppHost.launch(SplashActivity.class, new Intent());
        String tag = SplashActivity.class.getName();
        // The dialog is found by its tag, which is the splash class's full name.
        assertTrue(AppHost.settle(() -> splash.getSupportFragmentManager().findFragmentByTag(tag) != null, 15000));
        // Waiting a further 2000 for a condition that never holds lets the test check that no
        // activity is started while the dialog is up.
        AppHost.settle(() -> false, 2000);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(AppHost.texts(dialog.getView()).contains(splash.getString(R.string.version_update)));

        ((MyDialog) dialog).getBinding().alertDialogId.btnSingleSubmit.performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=" + splash.getPackageName()));
        assertTrue(splash.isFinishing());
    }
}
