package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

import result.h_2;

import w8.e_2;

import x8.a_2;

/**
 * Delegates to appDatabase.schemeDaoMethod(); several method names differ from the DAO names they
 * call.
 */
public final class SchemeDBHelperImpl implements SchemeDBHelper {

    private final AppDatabase appDatabase;

    public SchemeDBHelperImpl(AppDatabase appDatabase) {

        this.appDatabase = appDatabase;
    }

    @Override
    public Object insertSchemes(List<Scheme> list, e_2<? super h_2> continuation) {
        // The list goes straight to the DAO's insertAllScheme; nothing is copied or filtered here.
        Object insertAllScheme = this.appDatabase.schemeDaoMethod().insertAllScheme(list, continuation);
        // The marker is returned so the caller waits on continuation; any other DAO result is
        // discarded in favor of h_2.a.
        if (insertAllScheme == a_2.COROUTINE_SUSPENDED) {
            return insertAllScheme;
        }
        return h_2.a;
    }

    @Override
    public Object getSchemeCode(String str, e_2<? super String> continuation) {
        return this.appDatabase.schemeDaoMethod().getSchemeCode(str, continuation);
    }

    @Override
    public Object getAllSchemes(e_2<? super List<Scheme>> continuation) {
        // Backed by the DAO's singular getAllScheme, returned unchanged.
        return this.appDatabase.schemeDaoMethod().getAllScheme(continuation);
    }

    @Override
    public Object clearSchemeTable(e_2<? super h_2> continuation) {
        // Clears through the DAO's clearTable; the name here adds Scheme.
        Object clearTable = this.appDatabase.schemeDaoMethod().clearTable(continuation);
        if (clearTable == a_2.COROUTINE_SUSPENDED) {
            return clearTable;
        }
        return h_2.a;
    }

    @Override
    public Object getSchemeBalance(String schemeCode, e_2<? super Double> continuation) {
        // The Double result or the suspension marker is passed straight back.
        return this.appDatabase.schemeDaoMethod().getSchemeBalance(schemeCode, continuation);
    }

    @Override
    public Object getTotalBalance(e_2<? super Double> continuation) {
        return this.appDatabase.schemeDaoMethod().getTotalBalance(continuation);
    }
}
