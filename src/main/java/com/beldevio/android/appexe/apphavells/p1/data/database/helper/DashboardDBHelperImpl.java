package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import result.h_2;

import w8.e_2;

import x8.a_2;

/**
 * Thin pass-through to appDatabase.dashboardDaoMethod(); nothing is cached, so each call queries
 * the DAO again.
 */
public final class DashboardDBHelperImpl implements DashboardDBHelper {
    private final AppDatabase appDatabase;


    public DashboardDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object getAccumulationPoints(String dealerCode, e_2<? super Double> continuation) {
        // Read methods return the DAO value as is, so the suspension marker and the Double both
        // reach the caller unchanged.
        return this.appDatabase.dashboardDaoMethod().getAccumulationPoints(dealerCode, continuation);
    }

    @Override
    public Object getRedeemptionPoints(String dealerCode, e_2<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getRedeemptionPoints(dealerCode, continuation);
    }

    @Override
    public Object getSalesPoints(String dealerCode, e_2<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getSalesPoints(dealerCode, continuation);
    }

    @Override
    public Object getAccumulationSalesDivisionSummary(String dealerCode, String fromDate, String toDate, String divisionName, e_2<? super List<DashboardEntity>> continuation) {
        // All four filters go to the DAO in the same order they arrive, with no defaulting of
        // empty or null values.
        return this.appDatabase.dashboardDaoMethod().getAccumulationSalesDivisionSummary(dealerCode, fromDate, toDate, divisionName, continuation);
    }

    @Override
    public Object getRedemptionSummaryList(String dealerCode, String divisionName, e_2<? super List<DashboardEntity>> continuation) {
        return this.appDatabase.dashboardDaoMethod().getRedemptionSummaryList(dealerCode, divisionName, continuation);
    }

    @Override
    public Object getAccumulationPointsMonthWise(String dealerCode, String monthYear, e_2<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getAccumulationPointsMonthWise(dealerCode, monthYear, continuation);

    }

    @Override
    public Object getRedeemptionPointsMonthWise(String dealerCode, String monthYear, e_2<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getRedeemptionPointsMonthWise(dealerCode, monthYear, continuation);

    }

    @Override
    public Object getSalesPointsMonthWise(String dealerCode, String monthYear, e_2<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getSalesPointsMonthWise(dealerCode, monthYear, continuation);

    }

    @Override
    public Object getAccumulationSummaryList(String dealerCode, String division_name, e_2<? super List<DataModel.AccumulationSalesSummaryModel>> continuation) {
        return this.appDatabase.dashboardDaoMethod().getAccumulationSummaryList(dealerCode, division_name, continuation);

    }

    @Override
    public Object getSalesSummaryList(String dealerCode, String division_name, e_2<? super List<DataModel.AccumulationSalesSummaryModel>> continuation) {
        return this.appDatabase.dashboardDaoMethod().getSalesSummaryList(dealerCode, division_name, continuation);

    }

    @Override
    public Object insertDashboardData(List<DashboardEntity> data, e_2<? super h_2> continuation) {
        // Only write and clear calls check for COROUTINE_SUSPENDED, because they report h_2.a
        // rather than the DAO's own result.
        Object insertDashboardData = this.appDatabase.dashboardDaoMethod().insertDashboardData(data, continuation);
        // Returning the marker defers completion to continuation; without this check the caller
        // would see h_2.a while the insert is still pending.
        if (insertDashboardData == a_2.COROUTINE_SUSPENDED) {
            return insertDashboardData;
        }
        return h_2.a;
    }

    @Override
    public Object clearDashboardTable(e_2<? super h_2> continuation) {
        // The DAO method is spelled clearDashBoardTable with a capital B, unlike this method's
        // name.
        Object clearDashBoardTable = this.appDatabase.dashboardDaoMethod().clearDashBoardTable(continuation);
        if (clearDashBoardTable == a_2.COROUTINE_SUSPENDED) {
            return clearDashBoardTable;
        }
        return h_2.a;
    }

}
