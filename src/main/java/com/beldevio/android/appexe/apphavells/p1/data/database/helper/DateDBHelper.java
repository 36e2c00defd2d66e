package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity;

import java.util.List;

import result.h_2;

import w8.e_2;

public interface DateDBHelper {

    Object insertLastSyncDate(DateEntity dateEntity, e_2<? super h_2> continuation);

    /**
     * Produces a List of String rather than one date; the caller chooses which entry to use.
     */
    Object getLastSyncDate(e_2<? super List<String>> continuation);

    Object clearDateTable(e_2<? super h_2> continuation);

}
