/*
 * Declares storage for the last sync date: insert one DateEntity, read all stored dates as a List
 * of String, or clear the table.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.helper;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface DateDBHelper {

    Object insertLastSyncDate(DateEntity dateEntity, Continuation<? super Unit> continuation);

    Object getLastSyncDate(Continuation<? super List<String>> continuation);

    Object clearDateTable(Continuation<? super Unit> continuation);

}
