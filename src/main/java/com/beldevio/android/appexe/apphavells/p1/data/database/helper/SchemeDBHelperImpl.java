/*
 * Implements SchemeDBHelper by delegating to the scheme DAO of the shared AppDatabase, mapping
 * some helper names onto differently named DAO calls. Reads such as the code lookup and the
 * balances return the DAO's value unchanged, while insert and clear report Unit.INSTANCE once
 * finished.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SchemeDBHelperImpl implements SchemeDBHelper {

    private final AppDatabase appDatabase;

    public SchemeDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object insertSchemes(List<Scheme> list, Continuation<? super Unit> continuation) {
        Object insertAllScheme = this.appDatabase.schemeDaoMethod().insertAllScheme(list, continuation);
        // The marker is returned so the caller waits on continuation; any other DAO result is
        // discarded in favor of Unit.INSTANCE.
        if (insertAllScheme == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return insertAllScheme;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getSchemeCode(String str, Continuation<? super String> continuation) {
        // Forwards str and returns the DAO's String or the suspension marker.
        return this.appDatabase.schemeDaoMethod().getSchemeCode(str, continuation);
    }

    @Override
    public Object getAllSchemes(Continuation<? super List<Scheme>> continuation) {
        // getAllSchemes maps onto the DAO's getAllScheme and returns its list, or the suspension
        // marker, as is.
        return this.appDatabase.schemeDaoMethod().getAllScheme(continuation);
    }

    @Override
    public Object clearSchemeTable(Continuation<? super Unit> continuation) {
        // Maps clearSchemeTable onto the DAO's clearTable.
        Object clearTable = this.appDatabase.schemeDaoMethod().clearTable(continuation);
        if (clearTable == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return clearTable;
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object getSchemeBalance(String schemeCode, Continuation<? super Double> continuation) {
        // Returns the balance for one schemeCode; getTotalBalance below takes no code and returns
        // a single Double from the DAO.
        return this.appDatabase.schemeDaoMethod().getSchemeBalance(schemeCode, continuation);
    }

    @Override
    public Object getTotalBalance(Continuation<? super Double> continuation) {
        return this.appDatabase.schemeDaoMethod().getTotalBalance(continuation);
    }
}
