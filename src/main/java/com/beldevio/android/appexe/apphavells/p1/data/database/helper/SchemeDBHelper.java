package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

/**
 * Balance getters produce a boxed Double through continuation; insert and clear report Unit.INSTANCE when
 * they finish.
 */
public interface SchemeDBHelper {

    Object insertSchemes(List<Scheme> list, Continuation<? super Unit> continuation);

    Object getSchemeCode(String str, Continuation<? super String> continuation);

    Object getAllSchemes(Continuation<? super List<Scheme>> continuation);

    Object clearSchemeTable(Continuation<? super Unit> continuation);

    /**
     * Balance for one schemeCode, while getTotalBalance takes no filter.
     */
    Object getSchemeBalance(String schemeCode, Continuation<? super Double> continuation);

    Object getTotalBalance(Continuation<? super Double> continuation);

}
