package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * All point getters produce a boxed Double through continuation, not a primitive, so the caller
 * does any unboxing.
 */
public interface DashboardDBHelper {

    Object getAccumulationPoints(String dealerCode, e_2<? super Double> continuation);

    Object getRedeemptionPoints(String dealerCode, e_2<? super Double> continuation);

    Object getSalesPoints(String dealerCode, e_2<? super Double> continuation);

    /**
     * fromDate and toDate are plain Strings passed through unparsed; this interface checks neither
     * their format nor their order.
     */
    Object getAccumulationSalesDivisionSummary(String dealerCode, String fromDate, String toDate, String divisionName, e_2<? super List<DashboardEntity>> continuation);

    Object getRedemptionSummaryList(String dealerCode, String divisionName, e_2<? super List<DashboardEntity>> continuation);

    /**
     * The MonthWise getters narrow by monthYear, which is forwarded exactly as given.
     */
    Object getAccumulationPointsMonthWise(String dealerCode, String monthYear, e_2<? super Double> continuation);

    Object getRedeemptionPointsMonthWise(String dealerCode, String monthYear, e_2<? super Double> continuation);

    Object getSalesPointsMonthWise(String dealerCode, String monthYear, e_2<? super Double> continuation);

    /**
     * Produces DataModel.AccumulationSalesSummaryModel rows, unlike getRedemptionSummaryList,
     * which yields DashboardEntity.
     */
    Object getAccumulationSummaryList(String dealerCode, String division_name, e_2<? super List<DataModel.AccumulationSalesSummaryModel>> continuation);

    Object getSalesSummaryList(String dealerCode, String division_name, e_2<? super List<DataModel.AccumulationSalesSummaryModel>> continuation);

    Object insertDashboardData(List<DashboardEntity> data, e_2<? super h_2> continuation);

    Object clearDashboardTable(e_2<? super h_2> continuation);

}
