/*
 * Declares the read and write contract for dashboard point totals and summaries keyed by dealer
 * code, in Kotlin suspend style where the final Continuation receives the result. Totals come back
 * as boxed Double, summaries as lists of DashboardEntity or
 * DataModel.AccumulationSalesSummaryModel, and writes as Unit.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface DashboardDBHelper {

    Object getAccumulationPoints(String dealerCode, Continuation<? super Double> continuation);

    Object getRedeemptionPoints(String dealerCode, Continuation<? super Double> continuation);

    Object getSalesPoints(String dealerCode, Continuation<? super Double> continuation);

    /**
     * The only query here with a date range; fromDate and toDate are plain strings handed on
     * unchanged.
     */
    Object getAccumulationSalesDivisionSummary(String dealerCode, String fromDate, String toDate, String divisionName, Continuation<? super List<DashboardEntity>> continuation);

    Object getRedemptionSummaryList(String dealerCode, String divisionName, Continuation<? super List<DashboardEntity>> continuation);

    /**
     * The MonthWise variants take a single monthYear string in place of the range used by the
     * summary query.
     */
    Object getAccumulationPointsMonthWise(String dealerCode, String monthYear, Continuation<? super Double> continuation);

    Object getRedeemptionPointsMonthWise(String dealerCode, String monthYear, Continuation<? super Double> continuation);

    Object getSalesPointsMonthWise(String dealerCode, String monthYear, Continuation<? super Double> continuation);

    Object getAccumulationSummaryList(String dealerCode, String division_name, Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> continuation);

    Object getSalesSummaryList(String dealerCode, String division_name, Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> continuation);

    Object insertDashboardData(List<DashboardEntity> data, Continuation<? super Unit> continuation);

    Object clearDashboardTable(Continuation<? super Unit> continuation);

}
