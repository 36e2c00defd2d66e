/*
 * Opens the customer service screen from Home for a signed-in user before each test. The tests
 * check the portal web view, consumer lookup and registration, and the job status tab against the
 * server's lists. The screen is shared through a field set in the @Before method. Static helpers
 * read consumers from the server, fetch pages, count list rows after a forced layout, match the
 * latest dialog's text and tap a view by its label.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customerservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** The service portal opens with a fresh token; an unknown consumer is registered, then found; jobs by mobile and by id. */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceActivityTest {
    CustomerServiceActivity screen;

    @Before
    public void open() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        screen = (CustomerServiceActivity) AppHost.fromHome(R.id.customerService);
    }

    @Test
    public void portalOpensAndUnknownConsumerIsRegisteredThenFound() throws Exception {
        WebView web = screen.findViewById(R.id.webView);
        // The web view loads asynchronously, so the URL is waited for before it is read.
        assertTrue(AppHost.settle(() -> shadowOf(web).getLastLoadedUrl() != null, 5000));
        // The expected token is the one the server stored on the user's record.
        String token = AppHost.server.userByMobile("9876543210").get("portalToken").getAsString();
        String url = shadowOf(web).getLastLoadedUrl();
        // The URL is built from the base URL property, the service path, UID set to the token and
        // a fixed Source value.
        assertEquals(System.getProperty("app.base.url") + "service/?UID=" + token + "&Source=SFA", url);
        String page = fetch(url);
        assertTrue(page, page.contains("Access token: " + token) && page.contains("Signed in: "));

        EditText mobile = screen.findViewById(R.id.mobileNo);
        // A number with no consumer: the lookup runs as the text changes and shows the
        // not-registered dialog.
        mobile.setText("9000000017");
        assertTrue(AppHost.settle(() -> dialogShows(screen.getString(R.string.customer_not_register)), 5000));
        // The register action is found in the dialog by its label, and its click result must be
        // true.
        assertTrue(tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.register_now)));
        ((EditText) screen.findViewById(R.id.customerName)).setText("Meera Iyer");
        ((EditText) screen.findViewById(R.id.emailID)).setText("meera.iyer@example.com");
        View register = screen.findViewById(R.id.registerButton);
        register.performClick();
        // The register button is hidden once registration succeeds.
        assertTrue(AppHost.settle(() -> register.getVisibility() == View.GONE, 5000));
        // The server's consumer list now holds the new number with the typed name.
        JsonObject consumer = consumer("9000000017");
        assertNotNull(consumer);
        assertEquals("Meera Iyer", consumer.get("customerName").getAsString());

        // The same number typed again finds the consumer
        ((EditText) screen.findViewById(R.id.customerName)).setText("");
        // Clearing first makes the next setText a real change, so the lookup runs again.
        mobile.setText("");
        mobile.setText("9000000017");
        assertTrue(AppHost.settle(() -> "Meera Iyer".equals(((EditText) screen.findViewById(R.id.customerName)).getText().toString()), 5000));
        assertEquals("meera.iyer@example.com", ((EditText) screen.findViewById(R.id.emailID)).getText().toString());
        // A found consumer's name field is locked.
        assertTrue(!screen.findViewById(R.id.customerName).isEnabled());
    }

    @Test
    public void statusByMobileByJobIdAndUnknownJobId() {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Pager item 1 is the status tab; 300 ms lets the pager build its page.
        AppHost.settle(() -> false, 300);
        View status = statusPage();
        EditText query = status.findViewById(R.id.statusByEditText);
        RecyclerView jobs = status.findViewById(R.id.recyclerView);
        query.setText("9123456780");
        // The default search is by mobile number; the wait is for its rows.
        assertTrue(AppHost.settle(() -> rows(jobs) > 0, 5000));
        int kiransJobs = 0;
        for (JsonElement e : AppHost.server.list("serviceJobs"))
            if (e.getAsJsonObject().get("mobileNumber").getAsString().equals("9123456780")) kiransJobs++;
        // The row count must equal that mobile's jobs in the server's serviceJobs list.
        assertEquals(kiransJobs, rows(jobs));
        assertTrue(AppHost.texts(jobs).contains(": JOB00000101"));

        // Switches the search to job id before the id is typed.
        status.findViewById(R.id.jobIdradioButton).performClick();
        query.setText("JOB00000102");
        assertTrue(AppHost.settle(() -> rows(jobs) == 1 && AppHost.texts(jobs).contains(": JOB00000102"), 5000));
        assertTrue(AppHost.texts(jobs).contains(": Open"));

        query.setText("JOB99999999");
        // An unknown id shows the empty message and hides the list.
        assertTrue(AppHost.settle(() -> AppHost.texts(screen.getWindow().getDecorView()).contains("No Record Found"), 5000));
        assertEquals(View.GONE, jobs.getVisibility());
    }

    /** The status tab's view: the page of the pager holding the status field. */
    View statusPage() {
        // Pager children are not kept in tab order, so the page is found by the field it holds.
        ViewGroup pager = screen.findViewById(R.id.viewpager);
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).findViewById(R.id.statusByEditText) != null) return pager.getChildAt(i);
        throw new AssertionError("no status page");
    }

    static JsonObject consumer(String mobile) {
        // Linear search by mobile number; returns null when no consumer matches.
        for (JsonElement e : AppHost.server.list("consumers"))
            if (e.getAsJsonObject().get("mobileNumber").getAsString().equals(mobile)) return e.getAsJsonObject();
        return null;
    }

    static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static int rows(RecyclerView list) {
        // Forces a measure and layout at 1080 by 6000 pixels, so the list creates its rows before
        // they are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        // A list that is not visible counts as 0 rows, so an empty result and a hidden list read
        // the same.
        return list.getVisibility() == View.VISIBLE ? list.getChildCount() : 0;
    }

    static boolean dialogShows(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // All texts of the latest dialog are joined, so a match may fall inside one view's text.
        return d != null && d.isShowing() && String.join("\n", AppHost.texts(d.getWindow().getDecorView())).contains(text);
    }

    /** Taps the shown view whose text is the given one. */
    static boolean tap(View root, String text) {
        // A view that is not visible, and everything under it, is skipped.
        if (root.getVisibility() != View.VISIBLE) return false;
        // Exact match on any TextView, buttons included; the click's own result is returned.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root.performClick();
        // Depth-first over the children, stopping at the first match.
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (tap(((ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}
