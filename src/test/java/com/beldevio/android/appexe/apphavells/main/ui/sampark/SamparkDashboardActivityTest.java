/*
 * Checks the dashboard screens against the seeded server: per-scheme and total balances, the hold
 * that blocks accumulation, the yearly calendar drilling from month to scheme to division, a year
 * reload raced against a month's days, and the billing list filtered by a date range picked in a
 * dialog. It reuses AccumulateActivityTest's helpers to open screens and follow each started
 * activity. Results are read through AppHost.texts, so most checks find a value by its
 * neighbouring label in view order. Each test starts a fresh server, then signs in as the user it
 * needs.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import static com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivityTest.next;
import static com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivityTest.openAccumulate;
import static com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivityTest.openDashboard;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The loyalty dashboard's balances, the accumulation calendar with its scheme and
 * division summaries, and the distributor billing of a chosen range.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h1600dp")
public class SamparkDashboardActivityTest {
    /**
     * Only the server and the camera permission are set up here. Each test signs in on its own,
     * because the on-hold test needs a different user.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Returns all visible, non-empty texts under the activity's window, in view order.
     */
    private static List<String> texts(Activity screen) {
        return AppHost.texts(screen.getWindow().getDecorView());
    }

    /** The first row of the list showing the text. */
    private static View rowWith(RecyclerView list, String text) {
        // Only attached children are searched, so a row scrolled out of the RecyclerView is not
        // found. The error lists every text in the list to show what was there instead.
        for (int i = 0; i < list.getChildCount(); i++) if (AppHost.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        throw new AssertionError("no row with " + text + " in " + AppHost.texts(list));
    }

    @Test
    public void dashboardShowsEachSchemeBalanceAndTheMonthsPoints() {
        AppHost.signIn("9876543210");
        SamparkDashboardActivity dashboard = openDashboard();
        ViewGroup schemes = dashboard.findViewById(R.id.schemeLayout);
        // The scheme rows come from the server, so the test waits until all three are inflated. In
        // each row the balance comes just before the scheme name, hence the index minus one. The
        // total of 2020.00 is 670 + 1200 + 150.
        assertTrue(AppHost.settle(() -> schemes.getChildCount() == 3, 10000));
        List<String> rows = AppHost.texts(schemes);
        assertEquals("670.00", rows.get(rows.indexOf("Summer Slab Scheme") - 1));
        assertEquals("1200.00", rows.get(rows.indexOf("Festive Scheme") - 1));
        assertEquals("150.00", rows.get(rows.indexOf("Monsoon Scheme") - 1));
        assertEquals("2020.00", ((TextView) dashboard.findViewById(R.id.totalBalance)).getText().toString());
        // nothing earned this month yet
        assertEquals("0.00", ((TextView) dashboard.findViewById(R.id.accumulationPoints)).getText().toString());
    }

    @Test
    public void aUserOnHoldCannotAccumulate() {
        // For the user signed in here, tapping Accumulate must show the on-hold message instead of
        // opening scheme selection.
        AppHost.signIn("9876543213");
        SamparkDashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.accumulate).performClick();
        assertTrue(AppHost.settle(() -> texts(dashboard).contains("Accumulation is on hold for your account, please contact your sales officer"), 10000));
        // Peeking leaves the request queue as it is. A null result shows that no activity was
        // started.
        assertNull(shadowOf(dashboard).peekNextStartedActivity());
    }

    @Test
    public void calendarShowsTheAccumulatedMonthsAndTheirSummaries() throws Exception {
        AppHost.signIn("9876543210");
        SamparkDashboardActivity dashboard = openDashboard();
        // the scheme picked for an accumulation brings the day's dashboard rows to the device
        openAccumulate(dashboard, "Summer Slab Scheme").onBackPressed();
        dashboard.findViewById(R.id.accumulationSummaryText).performClick();
        Activity calendar = next(dashboard);
        // The accumulated months lie in the year before the one shown first, hence previousYear.
        // The wait ends once February's 2030.00 appears.
        calendar.findViewById(R.id.previousYear).performClick();
        RecyclerView months = calendar.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> AppHost.texts(months).contains("2030.00"), 10000));
        List<String> grid = AppHost.texts(months);
        // Each month's total is the text right after its name. April's 0.00 shows that a month
        // with nothing earned still gets a cell.
        assertEquals("40.00", grid.get(grid.indexOf("January") + 1));
        assertEquals("2030.00", grid.get(grid.indexOf("February") + 1));
        assertEquals("150.00", grid.get(grid.indexOf("March") + 1));
        assertEquals("0.00", grid.get(grid.indexOf("April") + 1));

        rowWith(months, "February").findViewById(R.id.pointsText).performClick();
        Activity summary = next(calendar);
        RecyclerView schemes = summary.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> schemes.getChildCount() == 3, 10000));
        List<String> rows = AppHost.texts(schemes);
        // The texts include Summer Slab's Lighting 710.00 and Switches 120.00 and Festive's Wires
        // 1200.00. 710 + 120 + 1200 gives February's 2030.
        assertTrue(rows.toString(), rows.containsAll(List.of("Summer Slab Scheme", "Lighting", "710.00", "Switches", "120.00", "Festive Scheme", "Wires", "1200.00")));

        // Tapping the Lighting row opens its division screen, which lists a single category
        // carrying the whole 710.00.
        rowWith(schemes, "Lighting").performClick();
        Activity division = next(summary);
        RecyclerView categories = division.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> categories.getChildCount() == 1, 10000));
        assertTrue(AppHost.texts(categories).toString(), AppHost.texts(categories).containsAll(List.of("LED Bulbs", "710.00")));
    }

    @Test
    public void backToTheYearBeforeTheDaysAreLoadedKeepsTheMonthTotals() throws Exception {
        AppHost.signIn("9876543210");
        SamparkDashboardActivity dashboard = openDashboard();
        openAccumulate(dashboard, "Summer Slab Scheme").onBackPressed();
        dashboard.findViewById(R.id.accumulationSummaryText).performClick();
        Activity calendar = next(dashboard);
        calendar.findViewById(R.id.previousYear).performClick();
        RecyclerView months = calendar.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> AppHost.texts(months).contains("2030.00"), 10000));
        // an exception in a coroutine goes to the thread's handler, not out of the looper
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        // Collects uncaught exceptions instead of letting them end the run. The previous handler
        // is restored in finally, so later tests keep the default behaviour.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // the days of February of that year (points on the 14th, 20th and 28th), then the year again at once
            CharSequence shownYear = ((TextView) calendar.findViewById(R.id.textYear)).getText();
            // The year field is set to the year currently shown, so the month loaded is February
            // of the year that holds the points.
            calendar.findViewById(R.id.byMonthText).performClick();
            AutoCompleteTextView year = calendar.findViewById(R.id.allYear), month = calendar.findViewById(R.id.allMonths);
            year.setText(shownYear, false);
            month.setText("FEB", false);
            // Calling the month list's item listener directly with position 1 stands in for
            // tapping FEB, which starts loading that month's days. The year view is chosen right
            // after, before that load answers.
            month.getOnItemClickListener().onItemClick(null, month, 1, 1);
            calendar.findViewById(R.id.byYearText).performClick();
            assertTrue(AppHost.settle(() -> AppHost.texts(months).contains("2030.00"), 10000));
            // The extra 500 ms gives the month's late answer time to arrive after the year grid is
            // back.
            AppHost.settle(() -> false, 500);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
        }
        // An empty list means the late day results threw nothing. The grid must still hold 12
        // months, with January's and February's totals unchanged.
        assertTrue(crashes.toString(), crashes.isEmpty());
        List<String> grid = AppHost.texts(months);
        assertEquals(12, months.getAdapter().getItemCount());
        assertEquals("40.00", grid.get(grid.indexOf("January") + 1));
        assertEquals("2030.00", grid.get(grid.indexOf("February") + 1));
    }

    @Test
    public void billingListsTheRowsOfTheChosenRange() throws Exception {
        AppHost.signIn("9876543210");
        SamparkDashboardActivity dashboard = openDashboard();
        dashboard.findViewById(R.id.distributorSummaryText).performClick();
        DistributionBillingActivity billing = (DistributionBillingActivity) next(dashboard);
        RecyclerView rows = billing.findViewById(R.id.recyclerView);
        // the last three months hold no billing
        assertTrue(AppHost.settle(() -> texts(billing).contains("No Record Found"), 10000));
        assertEquals(0, rows.getAdapter().getItemCount());

        // Start day 1 of January, end month index 1 and day 28. This range yields two rows,
        // DST101's Fans and Lighting entries, and no Wires row.
        range(billing, 1, 1, 28);
        // Waits for both the adapter count and the attached children, because the texts are read
        // from the views and not from the adapter.
        assertTrue(AppHost.settle(() -> rows.getAdapter().getItemCount() == 2 && rows.getChildCount() == 2, 10000));
        List<String> shown = AppHost.texts(rows);
        assertTrue(shown.toString(), shown.containsAll(List.of("DST101", "Fans", "25", "18250.50", "2025-01-18", "Lighting", "40", "9400.00", "2025-02-22")));
        assertFalse(shown.contains("Wires"));

        // 20/01/2025 to 05/03/2025: the months January to March
        range(billing, 20, 2, 5);
        // For the wider range, only the number of rows is checked.
        assertTrue(AppHost.settle(() -> rows.getAdapter().getItemCount() == 3, 10000));
    }

    /** Picks the range from January of 2025, the start day given, to the end month (from 0) and day, and views it. */
    private static void range(DistributionBillingActivity billing, int startDay, int endMonth, int endDay) {
        billing.findViewById(R.id.dateRangeImageView).performClick();
        AppHost.settle(() -> false, 300);
        DialogFragment range = (DialogFragment) billing.getSupportFragmentManager().findFragmentByTag(DistributionBillingActivity.class.getName());
        View dialog = range.getDialog().getWindow().getDecorView();
        pickDate(dialog.findViewById(R.id.startDateText), 2025, 0, startDay);
        pickDate(dialog.findViewById(R.id.endDateText), 2025, endMonth, endDay);
        dialog.findViewById(R.id.viewButton).performClick();
    }

    /** Opens the date picker from the field and sets the date (month counted from 0). */
    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        AppHost.settle(() -> false, 200);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.settle(() -> false, 200);
    }
}
