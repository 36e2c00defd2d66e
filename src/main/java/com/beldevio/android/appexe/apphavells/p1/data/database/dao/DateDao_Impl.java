/*
 * Stores, clears and reads sync dates in the `date` table through Room. The constructor builds an
 * insertion adapter and a shared DELETE statement once. Each method wraps its work in a Callable
 * that CoroutinesRoom.execute runs on a Room executor, and the result comes back through the
 * continuation. The writes pass true and commit only when setTransactionSuccessful is reached,
 * while the read passes false with a CancellationSignal. The clear and read methods release their
 * statement, cursor and query in a finally block, so these go back even when the SQL fails.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

public final class DateDao_Impl implements DateDao {
  private final RoomDatabase db;

  /**
   * Compiled once and reused for every insert. bind fills placeholder 1 from getDate and
   * placeholder 2 from getDcode, and binds SQL NULL when a field is null.
   */
  private final EntityInsertionAdapter insertionAdapterOfDateEntity;

  private final SharedSQLiteStatement preparedStmtOfClearDateTable;

  public DateDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfDateEntity = new EntityInsertionAdapter<DateEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict throw instead of replacing the existing row.
        return "INSERT OR ABORT INTO `date` (`date`,`dcode`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DateEntity value) {
        if (value.getDate() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDate());
        }
        if (value.getDcode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDcode());
        }
      }
    };
    // Shared so the compiled DELETE is reused across calls; every acquire must be paired with a
    // release.
    this.preparedStmtOfClearDateTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM date";
        return _query;
      }
    };
  }

  @Override
  public Object insertLastSyncDate(final DateEntity[] date, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If any entity in the array hits a conflict, insert throws before
        // setTransactionSuccessful, so endTransaction rolls back the rows already written in this
        // batch.
        db.beginTransaction();
        try {
          insertionAdapterOfDateEntity.insert(date);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearDateTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = preparedStmtOfClearDateTable.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearDateTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getLastSyncDate(final Continuation<? super List<String>> continuation) {
    final String _sql = "SELECT date FROM date";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = db.query(_statement, null);
        try {
          // Sized from the row count. Each row adds one entry, a NULL date becomes a null entry,
          // and an empty table gives an empty list.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
