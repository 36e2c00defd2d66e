package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.List;

import result.h_2;

import w8.e_2;

import x8.a_2;

/**
 * Forwards each call to appDatabase.accumulateDaoMethod() and keeps no state besides appDatabase.
 */
public final class AccumulateDBHelperImpl implements AccumulateDBHelper {

    private final AppDatabase appDatabase;

    public AccumulateDBHelperImpl(AppDatabase appDatabase){
        this.appDatabase = appDatabase;
    }

    @Override
    public Object clearAccumulateTable(e_2<? super h_2> continuation) {
        // The DAO result is checked only against the COROUTINE_SUSPENDED marker; any other value
        // is discarded.
        Object clearAccumulateTable = this.appDatabase.accumulateDaoMethod().clearAccumulateTable(continuation);
        // The marker is handed back unchanged so the caller keeps waiting on continuation instead
        // of getting h_2.a before the clear finishes.
        if (clearAccumulateTable == a_2.COROUTINE_SUSPENDED) {
            return clearAccumulateTable;
        }
        return h_2.a;
    }

    @Override
    public Object deleteAllPins(String dealerCode, String pin, e_2<? super h_2> continuation) {
        // Keeps the dealerCode, pin order of the interface when calling the DAO.
        Object deleteAllPins = this.appDatabase.accumulateDaoMethod().deleteAllPins(dealerCode, pin, continuation);
        if (deleteAllPins == a_2.COROUTINE_SUSPENDED) {
            return deleteAllPins;
        }
        return h_2.a;
    }

    @Override
    public Object deletePin(AccumulateEntity accumulatedPinEntity, e_2<? super h_2> continuation) {
        Object deletePin = this.appDatabase.accumulateDaoMethod().deletePin(accumulatedPinEntity, continuation);
        if (deletePin == a_2.COROUTINE_SUSPENDED) {
            return deletePin;
        }
        return h_2.a;
    }

    @Override
    public Object getPinList(String pin, String dealerCode, e_2<? super List<AccumulateEntity>> continuation) {
        // No marker check here: the DAO's return value, suspended or a list, goes straight back to
        // the caller.
        return this.appDatabase.accumulateDaoMethod().getPinList(pin, dealerCode, continuation);
    }

    @Override
    public Object insertPinList(List<AccumulateEntity> pinModelList, e_2<? super h_2> continuation) {
        Object insertPinList = this.appDatabase.accumulateDaoMethod().insertPinList(pinModelList, continuation);
        if (insertPinList == a_2.COROUTINE_SUSPENDED) {
            return insertPinList;
        }
        return h_2.a;
    }
}
