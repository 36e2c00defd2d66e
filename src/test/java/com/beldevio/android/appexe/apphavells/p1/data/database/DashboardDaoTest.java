/*
 * Stores five dashboard rows through the database helper, then checks the month-wise accumulation
 * and redemption totals and the per-category summary the helper reads back. Each suspend helper
 * call is driven to completion with runBlocking on an empty coroutine context. Because of this,
 * the insert has finished before any query runs, and each query returns a plain value the
 * assertions can use.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** The month totals and the summary of the accumulation calendar and dashboard, over rows stored through the app's database. */
@RunWith(RobolectricTestRunner.class)
public class DashboardDaoTest {

    /**
     * Only id, category, points, timestamp and type vary between rows; every other column is the
     * same fixed value, so the queries below are told apart by these five fields alone.
     */
    private static DashboardEntity row(String id, String category, Double points, String date, String type) {
        return new DashboardEntity(id, "9000000001", "U1", "RT", "Retailer", "S1", "Scheme One", category, null, 1, points, date, type, 0.0, "T");
    }

    @Test
    public void monthSumAndSummaryByType() throws Exception {
        AppDatabase db = AppDatabase.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(db);
        DashboardDBHelperImpl helper = new DashboardDBHelperImpl(db);
        List<DashboardEntity> rows = Arrays.asList(
                row("1", "Fans", 10.5, "2024-03-02T10:00:00", "ACC"),
                row("2", "Fans", 4.5, "2024-03-20T10:00:00", "ACC"),
                row("3", null, null, "2024-03-21T10:00:00", "ACC"),
                row("4", "Fans", 100.0, "2024-04-01T10:00:00", "ACC"),
                row("5", "Fans", 7.0, "2024-03-05T10:00:00", "RED"));
        // The insert must complete before the queries, because they read back exactly these rows.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.insertDashboardData(rows, c));

        // Expected 15.0: the two ACC rows in the queried month carry 10.5 and 4.5. The row with
        // null points adds nothing. The next month's ACC row and the RED row fall outside the type
        // and month filter.
        Double march = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.getAccumulationPointsMonthWise("ACC", "2024-03", c));
        assertEquals(15.0, march, 1e-9);
        Double redeemed = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.getRedeemptionPointsMonthWise("RED", "2024-03", c));
        assertEquals(7.0, redeemed, 1e-9);

        List<DataModel.AccumulationSalesSummaryModel> summary = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> helper.getAccumulationSummaryList("ACC", "2024-03", c));
        // Two groups: the Fans category and the row whose category is null.
        assertEquals(2, summary.size());
        // none starts at -1, so a missing null-category group would fail the last assertion
        // instead of passing silently.
        double fans = 0, none = -1;
        for (DataModel.AccumulationSalesSummaryModel m : summary) {
            if ("Fans".equals(m.getS_skuCategoryName())) fans = m.getD_Points();
            else none = m.getD_Points();
        }
        assertEquals(15.0, fans, 1e-9);
        // The null-category group's only row has null points, yet its total must read as 0.0.
        assertEquals(0.0, none, 1e-9);
    }
}
