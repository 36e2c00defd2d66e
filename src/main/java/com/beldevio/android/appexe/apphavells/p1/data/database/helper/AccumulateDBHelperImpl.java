/*
 * Implements AccumulateDBHelper by forwarding every call to the accumulate DAO of the shared
 * AppDatabase, passing the caller's Continuation straight through. Write and clear methods turn a
 * finished DAO result into Unit.INSTANCE, while getPinList returns whatever the DAO returns. No
 * state is held beyond the database reference, so calls need no particular order.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class AccumulateDBHelperImpl implements AccumulateDBHelper {

    /**
     * Sole dependency, set once in the constructor and never reassigned, so every method works
     * against the same database.
     */
    private final AppDatabase appDatabase;

    public AccumulateDBHelperImpl(AppDatabase appDatabase){
        this.appDatabase = appDatabase;
    }

    @Override
    public Object clearAccumulateTable(Continuation<? super Unit> continuation) {
        Object clearAccumulateTable = this.appDatabase.accumulateDaoMethod().clearAccumulateTable(continuation);
        // The marker is handed back unchanged so the caller keeps waiting on continuation instead
        // of getting Unit.INSTANCE before the clear finishes.
        if (clearAccumulateTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearAccumulateTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deleteAllPins(String dealerCode, String pin, Continuation<? super Unit> continuation) {
        // The DAO receives dealerCode first and pin second, the same order as this method's
        // parameters.
        Object deleteAllPins = this.appDatabase.accumulateDaoMethod().deleteAllPins(dealerCode, pin, continuation);
        if (deleteAllPins == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteAllPins;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object deletePin(AccumulateEntity accumulatedPinEntity, Continuation<? super Unit> continuation) {
        Object deletePin = this.appDatabase.accumulateDaoMethod().deletePin(accumulatedPinEntity, continuation);
        if (deletePin == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deletePin;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getPinList(String pin, String dealerCode, Continuation<? super List<AccumulateEntity>> continuation) {
        // Returns the DAO result as is, either the suspension marker or the finished List, with
        // pin passed before dealerCode.
        return this.appDatabase.accumulateDaoMethod().getPinList(pin, dealerCode, continuation);
    }

    @Override
    public Object insertPinList(List<AccumulateEntity> pinModelList, Continuation<? super Unit> continuation) {
        // The whole list goes to the DAO in one call rather than item by item.
        Object insertPinList = this.appDatabase.accumulateDaoMethod().insertPinList(pinModelList, continuation);
        if (insertPinList == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertPinList;
        }
        return Unit.INSTANCE;
    }
}
