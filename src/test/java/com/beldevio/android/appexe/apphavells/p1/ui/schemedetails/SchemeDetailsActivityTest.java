/*
 * Robolectric tests of SchemeDetailsActivity and DivisionWiseDetailsActivity, run against the
 * local server that AppHost starts before each test. Each test signs a mobile in and opens a
 * screen either as the login gate does, with the scheme's mandatory and login flags, or as the
 * scheme list does, building the extras from the server's scheme records. The tests act through
 * the views, then wait with AppHost.settle and check the lists, dialogs and started activities.
 * They also read the signed-in user object, expecting it to carry the slab or gift choice the
 * server has stored.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.DrawView;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The scheme details screen the login gate opens for the user's login scheme: the gift slabs of a
 * mandatory scheme (the choice stored, then Home), and the DMS gifts of a scheme in the other layout.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeDetailsActivityTest {
    /**
     * Set only by openLoginScheme. Later assertions read giftSlabs and dmsGifts from it after the
     * screen submits, so it has to be the server's record of the user rather than a copy taken at
     * sign-in.
     */
    private JsonObject user;

    /**
     * Runs before every test, so each test signs in against a server AppHost has just started.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
    }

    /** The screen as the login gate opens it for the user's login scheme (CheckPasswordActivity's extras). */
    private SchemeDetailsActivity openLoginScheme(String mobile) {
        // The returned user names in loginScheme the scheme that the login gate would open.
        user = AppHost.signIn(mobile);
        // scheme() returns null for an unknown ruleCode, so the next line would throw
        // NullPointerException if loginScheme is not among the server's schemes.
        JsonObject scheme = scheme(user.get("loginScheme").getAsString());
        // The login path sends an empty ruleName and adds isLoginDisplay and isMandatory, which
        // the list path leaves out.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchemeDetailsActivity.class)
                .putExtra("ruleCode", scheme.get("ruleCode").getAsString())
                .putExtra("ruleName", "")
                .putExtra("isDefaultLayout", scheme.get("isDefaultLayout").getAsBoolean())
                .putExtra("isLoginDisplay", scheme.get("isLoginDisplay").getAsBoolean())
                .putExtra("isMandatory", scheme.get("isMandatory").getAsBoolean())
                .putExtra("notification", scheme.get("notification").getAsString());
        return AppHost.launch(SchemeDetailsActivity.class, intent);
    }

    /** The screen as the scheme list opens a scheme. */
    private static SchemeDetailsActivity fromList(String ruleCode) {
        return AppHost.launch(SchemeDetailsActivity.class, listIntent(ruleCode));
    }

    /**
     * Carries only ruleCode, ruleName, isDefaultLayout and notification, all taken from the
     * server's record for the scheme.
     */
    private static Intent listIntent(String ruleCode) {
        JsonObject scheme = scheme(ruleCode);
        return new Intent(RuntimeEnvironment.getApplication(), SchemeDetailsActivity.class)
                .putExtra("ruleCode", ruleCode)
                .putExtra("ruleName", scheme.get("ruleName").getAsString())
                .putExtra("isDefaultLayout", scheme.get("isDefaultLayout").getAsBoolean())
                .putExtra("notification", scheme.get("notification").getAsString());
    }

    /**
     * Scans the server's scheme list in order, returns the first record whose ruleCode matches
     * exactly, and returns null if none does.
     */
    private static JsonObject scheme(String ruleCode) {
        for (JsonElement e : AppHost.server.list("schemes"))
            if (e.getAsJsonObject().get("ruleCode").getAsString().equals(ruleCode)) return e.getAsJsonObject();
        return null;
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the list
     * scrolls first and then waits up to 3 s for the holder. If the holder is still missing, the
     * last line throws NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppHost.settle(() -> list.findViewHolderForAdapterPosition(position) != null, 3000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row whose slab needs the given points. */
    private static View slab(RecyclerView list, String points) {
        // Binds and checks every position in turn. The match is on exact text, so "250" does not
        // match a row showing "250.0". If no row matches, an AssertionError names the points.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            if (((TextView) row.findViewById(R.id.pointSlabText)).getText().toString().equals(points)) return row;
        }
        throw new AssertionError("no slab of " + points);
    }

    /**
     * Returns null when the user has no giftSlabs object or no entry for the scheme. Otherwise it
     * returns the stored value as a string, for example "1" after the 250-point slab of SCH001 is
     * taken.
     */
    private static String chosen(JsonObject user, String scheme) {
        return user.has("giftSlabs") && user.getAsJsonObject("giftSlabs").has(scheme) ? user.getAsJsonObject("giftSlabs").get(scheme).getAsString() : null;
    }

    @Test
    public void mandatorySchemeSlabChoiceIsStoredAndHomeOpens() throws Exception {
        SchemeDetailsActivity screen = openLoginScheme("9876543211");
        RecyclerView slabs = screen.findViewById(R.id.recyclerView);
        // Waits for the adapter to exist and to hold all three slabs before any row is touched.
        assertTrue(AppHost.settle(() -> slabs.getAdapter() != null && slabs.getAdapter().getItemCount() == 3, 10000));
        // the user's points in the scheme, and no way out before a slab is chosen
        assertEquals("300.0", ((TextView) screen.findViewById(R.id.netEligiblePoints)).getText().toString());
        // With imgCross gone the screen offers no close button while the scheme is mandatory.
        assertEquals(View.GONE, screen.findViewById(R.id.imgCross).getVisibility());

        // 250 points is within the user's 300, so this slab can be taken.
        slab(slabs, "250").findViewById(R.id.radioButton).performClick();
        screen.findViewById(R.id.submitButton).performClick();
        // A lambda can capture only effectively final locals, so the dialog it finds is kept in a
        // one-element array.
        MyDialog[] dialog = new MyDialog[1];
        // The confirmation is a MyDialog tagged with SchemeGiftSlabFragment's class name. Its
        // Dialog must exist before its window can be read.
        assertTrue(AppHost.settle(() -> (dialog[0] = (MyDialog) screen.getSupportFragmentManager().findFragmentByTag(SchemeGiftSlabFragment.class.getName())) != null
                && dialog[0].getDialog() != null, 10000));
        assertEquals("1", chosen(user, "SCH001"));
        assertTrue(AppHost.texts(dialog[0].getDialog().getWindow().getDecorView()).contains("Your gift Table fan is confirmed"));

        dialog[0].getDialog().findViewById(R.id.btn_single_submit).performClick();
        // The condition never holds, so the call spends its whole 300 ms. This gives the click
        // time to start the next activity.
        AppHost.settle(() -> false, 300);
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(screen.isFinishing());

        // another scheme submitted with nothing picked asks for a gift
        SchemeDetailsActivity monsoon = fromList("SCH003");
        RecyclerView others = monsoon.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> others.getAdapter() != null && others.getAdapter().getItemCount() == 3, 10000));
        monsoon.findViewById(R.id.submitButton).performClick();
        assertTrue(AppHost.settle(() -> AppHost.texts(monsoon.getWindow().getDecorView()).contains(monsoon.getString(R.string.please_select_gift)), 5000));
    }

    @Test
    public void mandatorySchemeKeepsTheUserUntilAnEligibleSlabIsTaken() throws Exception {
        SchemeDetailsActivity screen = openLoginScheme("9876543211");
        RecyclerView slabs = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> slabs.getAdapter() != null && slabs.getAdapter().getItemCount() == 3, 10000));

        // nothing chosen: the screen asks for a gift
        screen.findViewById(R.id.submitButton).performClick();
        // A pause with no condition, long enough for a submit with nothing picked to have reached
        // the server if it were going to.
        AppHost.settle(() -> false, 300);
        assertNull(chosen(user, "SCH001"));

        // a slab above the user's 300 points is refused, and the user stays on the screen
        slab(slabs, "1000").findViewById(R.id.radioButton).performClick();
        screen.findViewById(R.id.submitButton).performClick();
        // A longer pause than the one above, so that any request and response would have finished
        // before the checks that nothing changed.
        AppHost.settle(() -> false, 1500);
        assertNull(chosen(user, "SCH001"));
        // No confirmation dialog, no started activity, the screen still open and still no close
        // button: the user cannot leave the mandatory scheme.
        assertNull(screen.getSupportFragmentManager().findFragmentByTag(SchemeGiftSlabFragment.class.getName()));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        assertEquals(View.GONE, screen.findViewById(R.id.imgCross).getVisibility());
    }

    /** The scheme screen turned while it shows a scheme's gift slabs, or its DMS gifts, lists them again. */
    @Test
    public void giftsSurviveRecreation() {
        AppHost.signIn("9876543210");
        for (String ruleCode : new String[] {"SCH003", "SCH002"}) {
            // Built through an ActivityController rather than AppHost.launch, because only the
            // controller can recreate the activity.
            ActivityController<SchemeDetailsActivity> screen = Robolectric.buildActivity(SchemeDetailsActivity.class, listIntent(ruleCode)).setup().visible();
            screen.recreate();
            // screen.get() is read on every poll because recreate() replaces the activity. The old
            // instance's list would never fill.
            assertTrue(ruleCode, AppHost.settle(() -> {
                RecyclerView list = screen.get().findViewById(R.id.recyclerView);
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
            }, 10000));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h1000dp") // all four divisions on screen
    public void divisionWiseDetailsListTheDivisions() {
        AppHost.signIn("9876543210");
        // as the scheme screen's division-wise button opens it
        DivisionWiseDetailsActivity screen = AppHost.launch(DivisionWiseDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DivisionWiseDetailsActivity.class).putExtra("ruleName", "Summer Slab Scheme"));
        RecyclerView divisions = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> divisions.getChildCount() == 4, 10000));
        assertEquals("100", ((TextView) screen.findViewById(R.id.enrollmentBonusText)).getText().toString());
        assertEquals("50", ((TextView) screen.findViewById(R.id.accumulationBonusText)).getText().toString());
        // The rows are found by their division name, not by position. If a name is missing, the
        // assertions below throw NullPointerException.
        View lighting = null, fans = null;
        for (int i = 0; i < divisions.getChildCount(); i++) {
            String name = ((TextView) divisions.getChildAt(i).findViewById(R.id.divisionText)).getText().toString();
            if (name.equals("Lighting")) lighting = divisions.getChildAt(i);
            if (name.equals("Fans")) fans = divisions.getChildAt(i);
        }
        // Lighting has both of its scheme radio buttons checked and Fans has neither.
        assertTrue(((CompoundButton) lighting.findViewById(R.id.olSchemeRadioBtn)).isChecked());
        assertTrue(((CompoundButton) lighting.findViewById(R.id.newSchemeRadioBtn)).isChecked());
        assertFalse(((CompoundButton) fans.findViewById(R.id.olSchemeRadioBtn)).isChecked());
        assertFalse(((CompoundButton) fans.findViewById(R.id.newSchemeRadioBtn)).isChecked());
    }

    @Test // on a phone's screen: the gift rows get the height to be tapped
    public void dmsGiftChoiceIsStored() throws Exception {
        SchemeDetailsActivity screen = openLoginScheme("9876543210");
        RecyclerView gifts = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> gifts.getAdapter() != null && gifts.getAdapter().getItemCount() == 3, 10000));
        // The DMS layout shows the points as ":1200.00", unlike the "300.0" shown in the slab
        // layout.
        assertEquals(":1200.00", ((TextView) screen.findViewById(R.id.netEligiblePoints)).getText().toString());

        View first = row(gifts, 0);
        // Before a gift is opened, the first row's title is the open_your_gift string.
        assertEquals(screen.getString(R.string.open_your_gift), ((TextView) first.findViewById(R.id.titleText)).getText().toString());
        int[] at = new int[2], list = new int[2];
        first.getLocationInWindow(at);
        gifts.getLocationInWindow(list);
        // Gives the centre of the first row in the list's own coordinates. For example, a row at
        // window (0, 400) of size 400×100 in a list at window (0, 300) gives x = 200, y = 150.
        float x = at[0] - list[0] + first.getWidth() / 2f, y = at[1] - list[1] + first.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch goes through the RecyclerView's own event handling, not performClick on the
        // row. Both events share the down time, and the UP comes 50 ms later.
        gifts.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        gifts.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));

        // Waits until the server records gift DMS01 under RUL0094 in the user's dmsGifts.
        assertTrue(AppHost.settle(() -> user.has("dmsGifts") && user.getAsJsonObject("dmsGifts").getAsJsonObject("RUL0094").has("DMS01"), 10000));
        // The row is fetched again on each poll, because rebinding may put position 0 in a
        // different holder. The title changes from the prompt to the gift's name.
        assertTrue(AppHost.settle(() -> "Pedestal fan".contentEquals(((TextView) row(gifts, 0).findViewById(R.id.titleText)).getText()), 3000));
        assertNotNull(user.getAsJsonObject("dmsGifts").getAsJsonObject("RUL0094").get("DMS01"));

        // from the scheme list the screen draws its slab track: 0, 1k, 2.5k and 5k
        ViewGroup track = fromList("SCH002").findViewById(R.id.lnrSeekbar);
        // The track is filled after the data loads, with a single DrawView child.
        assertTrue(AppHost.settle(() -> track.getChildCount() == 1, 10000));
        assertEquals(4, ((DrawView) track.getChildAt(0)).getListSlabs().size());
        // Draws the track into a 1000×300 bitmap. The check is that drawing the four slabs
        // completes without throwing.
        track.getChildAt(0).draw(new Canvas(Bitmap.createBitmap(1000, 300, Bitmap.Config.ARGB_8888)));
    }
}
