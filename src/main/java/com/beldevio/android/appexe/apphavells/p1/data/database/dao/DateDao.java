/*
 * Declares suspend-style access to DateEntity rows: read stored dates as strings, insert an array
 * of entities, or clear the table, each returning through a Continuation.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface DateDao {

  Object getLastSyncDate(Continuation<? super List<String>> continuation);

  Object insertLastSyncDate(DateEntity[] dateEntities, Continuation<? super Unit> continuation);

  Object clearDateTable(Continuation<? super Unit> continuation);
}
