package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

import result.h_2;

import w8.e_2;

/**
 * Balance getters produce a boxed Double through continuation; insert and clear report h_2.a when
 * they finish.
 */
public interface SchemeDBHelper {

    Object insertSchemes(List<Scheme> list, e_2<? super h_2> continuation);

    Object getSchemeCode(String str, e_2<? super String> continuation);

    Object getAllSchemes(e_2<? super List<Scheme>> continuation);

    Object clearSchemeTable(e_2<? super h_2> continuation);

    /**
     * Balance for one schemeCode, while getTotalBalance takes no filter.
     */
    Object getSchemeBalance(String schemeCode, e_2<? super Double> continuation);

    Object getTotalBalance(e_2<? super Double> continuation);

}
