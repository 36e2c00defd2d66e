/*
 * Tests the home screen's Menu drawer after a retailer signs in. setUp starts the server, signs
 * in, launches HomeActivity and waits for the user's name to show. Each test then opens one drawer
 * item through menu: menu selects the Menu tab, scrolls the drawer list until row finds the item's
 * row, taps it and follows any activity that starts. Results are checked on screen, in the
 * server's state and in AppPreferences. The fields user and home are set fresh in setUp for each
 * test.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.FunZoneActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.feedback.FeedbackActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeDetailsActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeListActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.TransactionHistoryActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The menu drawer of a retailer signed in from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DrawerFragmentTest {
    /**
     * The user record returned by AppHost.signIn. logOutEndsTheSession checks this same object for
     * its token after logging out, so it reflects changes the server makes.
     */
    private JsonObject user;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        user = AppHost.signIn("9876543210");
        home = AppHost.launch(HomeActivity.class, null);
        // Home counts as ready once the user's name appears anywhere in the window's texts, with
        // up to 15000 ms allowed.
        assertTrue(AppHost.settle(() -> AppHost.texts(home.getWindow().getDecorView()).contains("Asha Verma"), 15000));
    }

    /** Opens the drawer from the Menu tab and taps the item named so; the screen it opens, if any. */
    private Activity menu(String item) throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_menu);
        RecyclerView items = home.findViewById(R.id.drawerRecyclerView);
        // The drawer list fills only after the Menu tab is chosen, so the search waits for the
        // adapter to hold items.
        assertTrue(AppHost.settle(() -> items.getAdapter() != null && items.getAdapter().getItemCount() > 0, 10000));
        // Each round scrolls one position further until row finds the item among the laid-out
        // children, with at most one round per adapter item. If the item is never found, row
        // returns null and the click below throws.
        for (int i = 0; i < items.getAdapter().getItemCount() && row(items, item) == null; i++) { // scrolls the list down to it
            items.scrollToPosition(i);
            // A condition that is never true turns settle into a plain 50 ms wait, which gives the
            // scroll time to lay out rows.
            AppHost.settle(() -> false, 50);
        }
        row(items, item).performClick();
        // The result of this wait is not asserted, because some items start no activity. Delete
        // Account is one; for it, follow yields null.
        AppHost.settle(() -> shadowOf(home).peekNextStartedActivity() != null, 2000);
        return AppHost.follow(home);
    }

    /**
     * Searches only the children currently laid out, because rows off screen are not children;
     * this is why menu scrolls.
     */
    private static View row(RecyclerView items, String name) {
        for (int i = 0; i < items.getChildCount(); i++)
            if (AppHost.texts(items.getChildAt(i)).contains(name)) return items.getChildAt(i);
        return null;
    }

    /**
     * Clicks btn_right in the two-button layout of the first MyDialog found. get throws if no
     * MyDialog is present.
     */
    private void confirm() {
        MyDialog dialog = (MyDialog) home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyDialog).findFirst().get();
        dialog.requireView().findViewById(R.id.alert_dialog_two).findViewById(R.id.btn_right).performClick();
    }

    @Test
    public void schemeListOpensASchemesDetails() throws Exception {
        Activity schemes = menu("Schemes");
        assertTrue(schemes instanceof SchemeListActivity);
        RecyclerView list = schemes.findViewById(R.id.schemeListRecyclerView);
        assertTrue(AppHost.settle(() -> list.getChildCount() > 0, 10000));
        // The row's first text is used only in the printed line below.
        String name = AppHost.texts(list.getChildAt(0)).get(0);
        list.getChildAt(0).findViewById(R.id.rowItem).performClick();
        Intent details = shadowOf(schemes).getNextStartedActivity();
        assertEquals(SchemeDetailsActivity.class.getName(), details.getComponent().getClassName());
        // ruleCode must be present and non-empty; if the extra is missing, isEmpty throws instead
        // of failing the assertion.
        assertFalse(details.getStringExtra("ruleCode").isEmpty());
        System.out.println("scheme row " + name + " -> " + details.getStringExtra("ruleCode"));
    }

    @Test
    public void historyShowsTheRowsBetweenTheChosenDates() throws Exception {
        Activity history = menu("Transaction History");
        assertTrue(history instanceof TransactionHistoryActivity);
        // A fixed 2000 ms wait lets the history screen load before its date fields are tapped.
        AppHost.settle(() -> false, 2000);
        pickDate(history, R.id.fromDateText, 2025, 0, 1); // more than 180 days up to today: not asked
        pickDate(history, R.id.toDateText, 2025, 1, 20);
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        // Exactly three rows fall between the two chosen dates, and their points add up to the
        // total shown as 1950.00.
        assertTrue(AppHost.settle(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3, 10000));
        assertEquals("1950.00", ((android.widget.TextView) history.findViewById(R.id.totalAccumulatePoints)).getText().toString());
    }

    /**
     * Taps the field to open a picker, sets the date on the latest dialog and presses its positive
     * button. Months count from zero as DatePickerDialog expects, so 0 is the first month and 1
     * the second; a 1000 ms wait follows.
     */
    private static void pickDate(Activity screen, int field, int year, int month, int day) {
        screen.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(() -> false, 1000);
    }

    @Test
    public void feedbackIsSaved() throws Exception {
        Activity feedback = menu("Feedback");
        assertTrue(feedback instanceof FeedbackActivity);
        AppHost.settle(() -> false, 2000);
        // Submitting before a category is chosen must show the category prompt instead of sending
        // anything.
        feedback.findViewById(R.id.submit).performClick();
        assertTrue(AppHost.settle(() -> AppHost.texts(feedback.getWindow().getDecorView()).contains(feedback.getString(R.string.please_select_feedback_category)), 5000));
        feedback.findViewById(R.id.btnCategory).performClick();
        AutoCompleteTextView category = feedback.findViewById(R.id.categoryAutotext);
        // Waits up to 2000 ms for the drop-down to show; the result is not asserted.
        AppHost.settle(() -> category.isPopupShowing(), 2000);
        category.setListSelection(0); // the first category of the drop-down
        category.performCompletion();
        assertEquals("App issue", category.getText().toString());
        ((EditText) feedback.findViewById(R.id.remarksText)).setText("Please add more fan schemes");
        feedback.findViewById(R.id.submit).performClick();
        // The server's state gains a feedback array once the submission arrives, and its first
        // entry must carry the user code and the typed remarks.
        assertTrue(AppHost.settle(() -> AppHost.server.state.has("feedback"), 10000));
        JsonObject saved = AppHost.server.state.getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("RET0001", saved.get("userCode").getAsString());
        assertEquals("Please add more fan schemes", saved.get("feedback").getAsString());
    }

    @Test
    public void funZoneOpensThePageWithTheUsersToken() throws Exception {
        Activity funZone = menu("Fun Zone");
        assertTrue(funZone instanceof FunZoneActivity);
        // The page loaded last must be the base URL plus the fun zone auth path, with the user's
        // funZoneToken as access_token.
        assertEquals(System.getProperty("app.base.url") + "funzone/auth?access_token=" + user.get("funZoneToken").getAsString(),
                shadowOf((WebView) funZone.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /**
     * Logging out is tested without menu because its row is a direct child of the drawer layout,
     * not a row of the RecyclerView.
     */
    @Test
    public void logOutEndsTheSession() throws Exception {
        ((BottomNavigationView) home.findViewById(R.id.nav_view)).setSelectedItemId(R.id.nav_menu);
        // The drawer is the first child of frameDrawer. Its direct children are checked by id, and
        // every child with the rowItem id is clicked.
        android.view.ViewGroup drawer = (android.view.ViewGroup) ((android.view.ViewGroup) home.findViewById(R.id.frameDrawer)).getChildAt(0);
        assertTrue(AppHost.texts(drawer).contains("Version 7.7"));
        for (int i = 0; i < drawer.getChildCount(); i++) // the drawer's own "Log out" row, below the menu items
            if (drawer.getChildAt(i).getId() == R.id.rowItem) drawer.getChildAt(i).performClick();
        // The login screen is started through the application, so the test watches the
        // application's shadow rather than the home activity's.
        assertTrue(AppHost.settle(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 10000));
        assertFalse(user.has("token")); // the old token is refused from now on
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // An empty stored auth_token shows that the session was cleared on the device as well as
        // on the server.
        assertEquals("", AppPreferences.INSTANCE.getString("auth_token", ""));
    }

    @Test
    public void deleteAccountRemovesTheUser() throws Exception {
        // Delete Account first asks for confirmation and starts no activity, so menu returns null.
        assertNull(menu("Delete Account"));
        confirm();
        // Once the deletion is handled, the server no longer finds the user by mobile number.
        assertTrue(AppHost.settle(() -> AppHost.server.userByMobile("9876543210") == null, 10000));
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Home finishes after starting the login screen, and the stored user_code is cleared.
        assertTrue(home.isFinishing());
        assertEquals("", AppPreferences.INSTANCE.getString("user_code", ""));
    }
}
