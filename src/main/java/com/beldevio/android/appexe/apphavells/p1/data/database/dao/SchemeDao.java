package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

import result.h_2;

import w8.e_2;

public interface SchemeDao {
    Object insertAllScheme(List<Scheme> schemePrName, e_2<? super h_2> continuation);

    Object clearTable(e_2<? super h_2> continuation);

    Object getAllScheme(e_2<? super List<Scheme>> continuation);

    Object getSchemeCode(String schemePromName, e_2<? super String> continuation);

    /**
     * Delivers a boxed Double, so null is possible. The implementation gives null for an empty
     * table.
     */
    Object getTotalBalance(e_2<? super Double> continuation);

    Object getSchemeBalance(String schemePromName, e_2<? super Double> continuation);
}
