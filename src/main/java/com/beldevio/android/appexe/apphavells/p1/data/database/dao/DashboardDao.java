/*
 * Declares the data access contract for dashboard data, with each method in Kotlin suspend style:
 * it takes a Continuation, returns Object and delivers its result through the continuation. A list
 * of DashboardEntity is stored, then read back in three forms: as Double point totals, as filtered
 * DashboardEntity lists and as DataModel.AccumulationSalesSummaryModel summary rows. All reads are
 * keyed by a retailer mobile number, and a final call empties the table.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface DashboardDao {
    Object insertDashboardData(List<DashboardEntity> list, Continuation<? super Unit> continuation);

    Object getAccumulationPoints(String retailerMobile, Continuation<? super Double> continuation);

    Object getRedeemptionPoints(String retailerMobile, Continuation<? super Double> continuation);

    Object getSalesPoints(String retailerMobile, Continuation<? super Double> continuation);

    /**
     * The month-wise totals take the same retailer key plus a month string that narrows the total.
     */
    Object getAccumulationPointsMonthWise(String retailerMobile, String month, Continuation<? super Double> continuation);

    Object getRedeemptionPointsMonthWise(String retailerMobile, String month, Continuation<? super Double> continuation);

    Object getSalesPointsMonthWise(String retailerMobile, String month, Continuation<? super Double> continuation);

    /**
     * This lookup narrows by a loss flag, a category and free search text, each passed as a
     * String.
     */
    Object getAccumulationSalesDivisionSummary(String retailermobileNo, String isLoss, String category, String searchText, Continuation<? super List<DashboardEntity>> continuation);

    Object getSalesSummaryList(String retailerMobileNo, String status, Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> continuation);

    Object getAccumulationSummaryList(String retailerMobileNo, String status, Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> continuation);

    Object getRedemptionSummaryList(String retailerMobileNo, String Type, Continuation<? super List<DashboardEntity>> continuation);

    Object clearDashBoardTable(Continuation<? super Unit> continuation);
}
