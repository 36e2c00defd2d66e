/*
 * Declares scheme storage: a batch insert, a table clear, a full read, lookups of a code or a
 * balance by scheme name, and a total balance across all schemes.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface SchemeDao {
    Object insertAllScheme(List<Scheme> schemePrName, Continuation<? super Unit> continuation);

    Object clearTable(Continuation<? super Unit> continuation);

    Object getAllScheme(Continuation<? super List<Scheme>> continuation);

    Object getSchemeCode(String schemePromName, Continuation<? super String> continuation);

    Object getTotalBalance(Continuation<? super Double> continuation);

    Object getSchemeBalance(String schemePromName, Continuation<? super Double> continuation);
}
