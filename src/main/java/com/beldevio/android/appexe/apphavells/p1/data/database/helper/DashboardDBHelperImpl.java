/*
 * Implements DashboardDBHelper as a thin pass-through to the dashboard DAO of the shared
 * AppDatabase, forwarding every argument and the caller's Continuation unchanged. Query methods
 * return the DAO's value directly, so the caller receives either the suspension marker or the
 * finished Double or list. Write and clear methods check for the marker and otherwise report
 * Unit.INSTANCE. Nothing is cached here, so each call goes to the DAO again and sees the rows
 * present at that moment.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DashboardDBHelperImpl implements DashboardDBHelper {
    /**
     * Database handle supplied at construction; dashboardDaoMethod() is called on it for each
     * request rather than stored.
     */
    private final AppDatabase appDatabase;


    public DashboardDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    /**
     * Totals such as this one go back as the raw DAO result, which may be the suspension marker
     * instead of a Double, so callers must not treat it as a Double until the coroutine resumes
     * with the value.
     */
    @Override
    public Object getAccumulationPoints(String dealerCode, Continuation<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getAccumulationPoints(dealerCode, continuation);
    }

    @Override
    public Object getRedeemptionPoints(String dealerCode, Continuation<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getRedeemptionPoints(dealerCode, continuation);
    }

    @Override
    public Object getSalesPoints(String dealerCode, Continuation<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getSalesPoints(dealerCode, continuation);
    }

    @Override
    public Object getAccumulationSalesDivisionSummary(String dealerCode, String fromDate, String toDate, String divisionName, Continuation<? super List<DashboardEntity>> continuation) {
        // Dates and division name reach the DAO in the same order as the parameters, with
        // dealerCode first.
        return this.appDatabase.dashboardDaoMethod().getAccumulationSalesDivisionSummary(dealerCode, fromDate, toDate, divisionName, continuation);
    }

    @Override
    public Object getRedemptionSummaryList(String dealerCode, String divisionName, Continuation<? super List<DashboardEntity>> continuation) {
        // Returns DashboardEntity rows, whereas the accumulation and sales summary lists below
        // return DataModel.AccumulationSalesSummaryModel.
        return this.appDatabase.dashboardDaoMethod().getRedemptionSummaryList(dealerCode, divisionName, continuation);
    }

    @Override
    public Object getAccumulationPointsMonthWise(String dealerCode, String monthYear, Continuation<? super Double> continuation) {
        // The month-wise totals mirror the all-time getters but add the monthYear filter string.
        return this.appDatabase.dashboardDaoMethod().getAccumulationPointsMonthWise(dealerCode, monthYear, continuation);

    }

    @Override
    public Object getRedeemptionPointsMonthWise(String dealerCode, String monthYear, Continuation<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getRedeemptionPointsMonthWise(dealerCode, monthYear, continuation);

    }

    @Override
    public Object getSalesPointsMonthWise(String dealerCode, String monthYear, Continuation<? super Double> continuation) {
        return this.appDatabase.dashboardDaoMethod().getSalesPointsMonthWise(dealerCode, monthYear, continuation);

    }

    @Override
    public Object getAccumulationSummaryList(String dealerCode, String division_name, Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> continuation) {
        // Accumulation and sales summaries share one model type, so callers tell them apart only
        // by which method they called.
        return this.appDatabase.dashboardDaoMethod().getAccumulationSummaryList(dealerCode, division_name, continuation);

    }

    @Override
    public Object getSalesSummaryList(String dealerCode, String division_name, Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> continuation) {
        return this.appDatabase.dashboardDaoMethod().getSalesSummaryList(dealerCode, division_name, continuation);

    }

    @Override
    public Object insertDashboardData(List<DashboardEntity> data, Continuation<? super Unit> continuation) {
        // Only write and clear calls check for COROUTINE_SUSPENDED, because they report Unit.INSTANCE
        // rather than the DAO's own result.
        Object insertDashboardData = this.appDatabase.dashboardDaoMethod().insertDashboardData(data, continuation);
        // Returning the marker defers completion to continuation; without this check the caller
        // would see Unit.INSTANCE while the insert is still pending.
        if (insertDashboardData == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertDashboardData;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object clearDashboardTable(Continuation<? super Unit> continuation) {
        // Calls the DAO's clearDashBoardTable; the helper's name differs only in capitalization.
        Object clearDashBoardTable = this.appDatabase.dashboardDaoMethod().clearDashBoardTable(continuation);
        if (clearDashBoardTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearDashBoardTable;
        }
        return Unit.INSTANCE;
    }

}
