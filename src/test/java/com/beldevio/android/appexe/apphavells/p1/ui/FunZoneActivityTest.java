/*
 * Starts the server host and signs a user in before each test, then opens the Fun Zone tile from
 * Home through AppHost. The user's JSON object is kept in a field that the tests share. One test
 * reads the token from it after opening; the other changes its device id before opening.
 */
package com.beldevio.android.appexe.apphavells.p1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The Fun Zone tile, behind the device check, opens the fun-zone page with a fresh token for the user. */
@RunWith(RobolectricTestRunner.class)
public class FunZoneActivityTest {
    /**
     * The signed-in user's JSON: funZoneToken is read from it after the tile opens, and imei is
     * edited on it before opening.
     */
    JsonObject user;

    @Before
    public void signIn() throws Exception {
        AppHost.startServer();
        user = AppHost.signIn("9876543210");
    }

    @Test
    public void tileOpensThePageWithTheUsersToken() throws Exception {
        Activity screen = AppHost.fromHome(R.id.funzone);
        assertTrue(screen instanceof FunZoneActivity);
        WebView web = screen.findViewById(R.id.webView);
        String token = user.get("funZoneToken").getAsString();
        String url = shadowOf(web).getLastLoadedUrl();
        // The expected URL joins the base URL system property, the auth path and the user's token,
        // so a token other than the one issued would not match.
        assertEquals(System.getProperty("app.base.url") + "funzone/auth?access_token=" + token, url);
        // Fetches the loaded URL and checks that the page greets the user by full name.
        try (InputStream in = new URL(url).openStream()) {
            String page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(page, page.contains("Welcome, " + user.get("fullName").getAsString()));
        }
    }

    @Test
    public void anotherDeviceIsTurnedAway() throws Exception {
        // A different device id on the user makes the device check fail, so fromHome returns null
        // instead of a screen.
        user.addProperty("imei", "another-device");
        assertNull(AppHost.fromHome(R.id.funzone));
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(alert.getWindow().getDecorView()).contains(alert.getContext().getString(R.string.mobile_number_already_register_other_device)));
        // No token was issued for the turned-away user.
        assertTrue(!user.has("funZoneToken"));
    }
}
