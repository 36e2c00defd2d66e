package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity;

import java.util.List;

import result.h_2;

import w8.e_2;

import x8.a_2;

/**
 * Delegates to appDatabase.dateDaoMethod() and keeps no state besides appDatabase.
 */
public final class DateDBHelperImpl implements DateDBHelper {

    private final AppDatabase appDatabase;

    public DateDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object clearDateTable(e_2<? super h_2> continuation) {
        Object clearTable = this.appDatabase.dateDaoMethod().clearDateTable(continuation);
        if (clearTable == a_2.COROUTINE_SUSPENDED) {
            return clearTable;
        }
        return h_2.a;
    }

    @Override
    public Object getLastSyncDate(e_2<? super List<String>> continuation) {
        // Returned unchanged, so a suspended call resolves through continuation with the list.
        return this.appDatabase.dateDaoMethod().getLastSyncDate(continuation);
    }

    @Override
    public Object insertLastSyncDate(DateEntity dateEntity, e_2<? super h_2> continuation) {
        // The DAO takes an array, so the one entity is wrapped in a new one-element array on every
        // call.
        Object insertLastSyncDate = this.appDatabase.dateDaoMethod().insertLastSyncDate(new DateEntity[]{dateEntity}, continuation);
        // The marker goes back untouched; otherwise the DAO result is dropped and h_2.a returned.
        if (insertLastSyncDate == a_2.COROUTINE_SUSPENDED) {
            return insertLastSyncDate;
        }
        return h_2.a;
    }
}
