/*
 * Implements SchemeDao over Room for the `scheme` table of name, code and balance rows. The
 * constructor compiles an INSERT OR REPLACE adapter and a shared DELETE once. Each method wraps
 * its SQL in a Callable run by CoroutinesRoom.execute: writes pass true and use a transaction, and
 * reads pass false with a CancellationSignal. Reads bind the scheme name into a pooled
 * RoomSQLiteQuery before scheduling, map columns into Scheme, String or Double, and close the
 * cursor and release the query in finally. The three single-value lookups share one shape and
 * return null when no row comes back or the column is NULL.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

public final class SchemeDao_Impl implements SchemeDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfScheme;

  private final SharedSQLiteStatement preparedStmtOfClearTable;

  public SchemeDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfScheme = new EntityInsertionAdapter<Scheme>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any existing row that conflicts on a unique or primary key and writes
        // the new one, so re-inserting the same schemes overwrites them instead of failing.
        return "INSERT OR REPLACE INTO `scheme` (`schemePromName`,`schemePromCode`,`balance`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Scheme value) {
        if (value.getSchemePromName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSchemePromName());
        }
        if (value.getSchemePromCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSchemePromCode());
        }
        // Balance has no null branch, unlike the two text columns.
        stmt.bindDouble(3, value.getBalance());
      }
    };
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM scheme";
        return _query;
      }
    };
  }

  @Override
  public Object insertAllScheme(final List<Scheme> schemePrName, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. A failure on any element skips
        // setTransactionSuccessful, and endTransaction then rolls back the earlier elements.
        db.beginTransaction();
        try {
          insertionAdapterOfScheme.insert(schemePrName);
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so the shared statement is returned even if the DELETE throws.
        final SupportSQLiteStatement _stmt = preparedStmtOfClearTable.acquire();
        db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          db.endTransaction();
          preparedStmtOfClearTable.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllScheme(final Continuation<? super List<Scheme>> continuation) {
    final String _sql = "SELECT * FROM scheme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The read passes inTransaction false, and the signal lets Room cancel the query when the
    // calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<Scheme>>() {
      @Override
      public List<Scheme> call() throws Exception {
        final Cursor _cursor = db.query(_statement, null);
        try {
          // Columns are looked up by name once because SELECT * gives no fixed order here. A
          // missing column throws IllegalArgumentException before any row is read.
          final int _cursorIndexOfSchemePromName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemePromName");
          final int _cursorIndexOfSchemePromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "schemePromCode");
          final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "balance");
          final List<Scheme> _result = new ArrayList<Scheme>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Scheme _item;
            final String _tmpSchemePromName;
            if (_cursor.isNull(_cursorIndexOfSchemePromName)) {
              _tmpSchemePromName = null;
            } else {
              _tmpSchemePromName = _cursor.getString(_cursorIndexOfSchemePromName);
            }
            final String _tmpSchemePromCode;
            if (_cursor.isNull(_cursorIndexOfSchemePromCode)) {
              _tmpSchemePromCode = null;
            } else {
              _tmpSchemePromCode = _cursor.getString(_cursorIndexOfSchemePromCode);
            }
            final double _tmpBalance;
            _tmpBalance = _cursor.getDouble(_cursorIndexOfBalance);
            // Each row becomes a new Scheme in cursor order, and an empty table gives an empty
            // list.
            _item = new Scheme(_tmpSchemePromName,_tmpSchemePromCode,_tmpBalance);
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

  @Override
  public Object getSchemeCode(final String schemePromName, final Continuation<? super String> continuation) {
    final String _sql = "SELECT schemePromCode FROM scheme where schemePromName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds SQL NULL, and because `= NULL` never matches, the lookup then yields null.
    if (schemePromName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemePromName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = db.query(_statement, null);
        try {
          final String _result;
          // Only the first matching row is read. If several rows share one name the rest are
          // ignored, and if none match the result is null.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getTotalBalance(final Continuation<? super Double> continuation) {
    // sum over an empty table is SQL NULL, which reaches the caller as null rather than 0.0. With
    // balances 100.5 and 50 it gives 150.5.
    final String _sql = "SELECT sum(balance) FROM scheme";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = db.query(_statement, null);
        try {
          final Double _result;
          // An aggregate without GROUP BY returns one row, so moveToFirst succeeds and the NULL
          // check decides the empty case.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getSchemeBalance(final String schemePromName, final Continuation<? super Double> continuation) {
    final String _sql = "SELECT balance FROM scheme where schemePromName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (schemePromName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemePromName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = db.query(_statement, null);
        try {
          final Double _result;
          // This follows the same first-row rule as getSchemeCode. An unknown name and a NULL
          // balance both give null, so callers cannot tell them apart.
          if(_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getDouble(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * No type converters are needed because every column maps to String or double.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
