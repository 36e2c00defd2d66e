/*
 * Implements DateDBHelper over the date DAO of the shared AppDatabase. It forwards the caller's
 * Continuation, returns the DAO's value for reads, and returns Unit.INSTANCE once a write has
 * finished.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class DateDBHelperImpl implements DateDBHelper {

    private final AppDatabase appDatabase;

    public DateDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object clearDateTable(Continuation<? super Unit> continuation) {
        Object clearTable = this.appDatabase.dateDaoMethod().clearDateTable(continuation);
        if (clearTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getLastSyncDate(Continuation<? super List<String>> continuation) {
        // Returns the DAO result as is, either a List of String or the suspension marker; this
        // helper does not pick out a single date, so choosing one is left to the caller.
        return this.appDatabase.dateDaoMethod().getLastSyncDate(continuation);
    }

    @Override
    public Object insertLastSyncDate(DateEntity dateEntity, Continuation<? super Unit> continuation) {
        // The DAO takes an array, so the single entity is wrapped in a one-element DateEntity
        // array.
        Object insertLastSyncDate = this.appDatabase.dateDaoMethod().insertLastSyncDate(new DateEntity[]{dateEntity}, continuation);
        // The marker goes back untouched; otherwise the DAO result is dropped and Unit.INSTANCE returned.
        if (insertLastSyncDate == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertLastSyncDate;
        }
        return Unit.INSTANCE;
    }
}
