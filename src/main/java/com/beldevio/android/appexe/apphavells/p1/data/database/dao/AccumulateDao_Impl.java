/*
 * Implements AccumulateDao over the RoomDatabase passed to the constructor. The constructor builds
 * the insert, delete and bulk-delete statements once. Each DAO method then wraps its SQL in a
 * Callable and hands it to CoroutinesRoom.execute, which runs it off the caller's thread and
 * resumes the continuation. Writes run inside a transaction that commits only if
 * setTransactionSuccessful is reached. Reads map cursor rows into new AccumulateEntity objects.
 * Shared statements are acquired for each call and released in finally blocks, so the next call
 * can reuse them.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

public final class AccumulateDao_Impl implements AccumulateDao {
  private final RoomDatabase __db;

  /**
   * Binds the six entity fields to the INSERT placeholders in column order.
   */
  private final EntityInsertionAdapter<AccumulateEntity> __insertionAdapterOfAccumulateEntity;

  private final EntityDeletionOrUpdateAdapter<AccumulateEntity> __deletionAdapterOfAccumulateEntity;

  /**
   * A SharedSQLiteStatement is compiled once and handed out through acquire/release, so concurrent
   * callers do not share bound arguments.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPins;

  private final SharedSQLiteStatement __preparedStmtOfClearAccumulateTable;

  public AccumulateDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccumulateEntity = new EntityInsertionAdapter<AccumulateEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices below: pinNo=1, retailerMobileNo=2,
        // elecMobileNo=3, schemeName=4, date=5, sms=6.
        return "INSERT OR REPLACE INTO `accumulate` (`pinNo`,`retailerMobileNo`,`elecMobileNo`,`schemeName`,`date`,`sms`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccumulateEntity value) {
        // A null getter binds SQL NULL, so an entity with missing fields still inserts with NULL
        // in those columns.
        if (value.getPinNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPinNo());
        }
        if (value.getRetailerMobileNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRetailerMobileNo());
        }
        if (value.getElecMobileNo() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getElecMobileNo());
        }
        if (value.getSchemeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSchemeName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        if (value.getSms() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSms());
        }
      }
    };
    this.__deletionAdapterOfAccumulateEntity = new EntityDeletionOrUpdateAdapter<AccumulateEntity>(__db) {
      @Override
      public String createQuery() {
        // Only pinNo is bound, so deleting an entity removes whichever row has that pin number,
        // whatever its other fields hold.
        return "DELETE FROM `accumulate` WHERE `pinNo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccumulateEntity value) {
        // A null pinNo binds NULL, and "pinNo = NULL" is never true in SQL, so no row is removed.
        if (value.getPinNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPinNo());
        }
      }
    };
    this.__preparedStmtOfDeleteAllPins = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // deleteAllPins binds slot 1 to the retailer mobile number and slot 2 to the scheme name.
        final String _query = "DELETE FROM accumulate where retailerMobileNo = ? and schemeName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearAccumulateTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM accumulate";
        return _query;
      }
    };
  }

  @Override
  public Object insertPinList(final List<AccumulateEntity> pinlist,
      Continuation<? super Unit> arg1) {
    // Passing true tells CoroutinesRoom the callable opens a transaction, so Room runs it on its
    // transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so it is all-or-nothing. For example,
          // with three pins where the second insert throws, endTransaction runs without
          // setTransactionSuccessful and none of the three is kept.
          __insertionAdapterOfAccumulateEntity.insert(pinlist);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deletePin(final AccumulateEntity pin, Continuation<? super Unit> arg1) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted, and that count is discarded here.
          __deletionAdapterOfAccumulateEntity.handle(pin);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, arg1);
  }

  @Override
  public Object deleteAllPins(final String mobileNo, final String schemeName,
      Continuation<? super Unit> arg2) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction starts, and the statement stays checked out
        // until the finally block.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPins.acquire();
        int _argIndex = 1;
        // A null mobile number or scheme name binds NULL, which matches no row, so the delete
        // removes nothing.
        if (mobileNo == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, mobileNo);
        }
        _argIndex = 2;
        if (schemeName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, schemeName);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // The statement is released after endTransaction and inside finally, so it returns to
          // the shared slot even when executeUpdateDelete throws.
          __preparedStmtOfDeleteAllPins.release(_stmt);
        }
      }
    }, arg2);
  }

  @Override
  public Object clearAccumulateTable(Continuation<? super Unit> arg0) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // This statement has no placeholders and empties the whole table regardless of retailer or
        // scheme.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAccumulateTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearAccumulateTable.release(_stmt);
        }
      }
    }, arg0);
  }

  @Override
  public Object getPinList(final String mobileNo, final String schemeName,
      Continuation<? super List<AccumulateEntity>> arg2) {
    final String _sql = "SELECT * FROM accumulate where retailerMobileNo = ? and schemeName = ?";
    // acquire reserves two argument slots. They are bound here, on the calling thread, before the
    // callable runs later on Room's query executor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (mobileNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNo);
    }
    _argIndex = 2;
    if (schemeName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, schemeName);
    }
    // The signal lets cancelling the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Passing false means this read opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<AccumulateEntity>>() {
      @Override
      public List<AccumulateEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column indexes are looked up by name once per query. A missing column throws instead
          // of reading the wrong field, and the SELECT * column order does not matter.
          final int _cursorIndexOfPinNo = CursorUtil.getColumnIndexOrThrow(_cursor, "pinNo");
          final int _cursorIndexOfRetailerMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "retailerMobileNo");
          final int _cursorIndexOfElecMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "elecMobileNo");
          final int _cursorIndexOfSchemeName = CursorUtil.getColumnIndexOrThrow(_cursor, "schemeName");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfSms = CursorUtil.getColumnIndexOrThrow(_cursor, "sms");
          // The list is sized to the row count. When nothing matches, the method returns an empty
          // list rather than null.
          final List<AccumulateEntity> _result = new ArrayList<AccumulateEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AccumulateEntity _item;
            final String _tmpPinNo;
            if (_cursor.isNull(_cursorIndexOfPinNo)) {
              _tmpPinNo = null;
            } else {
              _tmpPinNo = _cursor.getString(_cursorIndexOfPinNo);
            }
            final String _tmpRetailerMobileNo;
            if (_cursor.isNull(_cursorIndexOfRetailerMobileNo)) {
              _tmpRetailerMobileNo = null;
            } else {
              _tmpRetailerMobileNo = _cursor.getString(_cursorIndexOfRetailerMobileNo);
            }
            final String _tmpElecMobileNo;
            if (_cursor.isNull(_cursorIndexOfElecMobileNo)) {
              _tmpElecMobileNo = null;
            } else {
              _tmpElecMobileNo = _cursor.getString(_cursorIndexOfElecMobileNo);
            }
            final String _tmpSchemeName;
            if (_cursor.isNull(_cursorIndexOfSchemeName)) {
              _tmpSchemeName = null;
            } else {
              _tmpSchemeName = _cursor.getString(_cursorIndexOfSchemeName);
            }
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpSms;
            if (_cursor.isNull(_cursorIndexOfSms)) {
              _tmpSms = null;
            } else {
              _tmpSms = _cursor.getString(_cursorIndexOfSms);
            }
            // Every column is read as a nullable String, matching the all-string constructor of
            // AccumulateEntity.
            _item = new AccumulateEntity(_tmpPinNo,_tmpRetailerMobileNo,_tmpElecMobileNo,_tmpSchemeName,_tmpDate,_tmpSms);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Releasing the query returns it to RoomSQLiteQuery's pool, so _statement must not be
          // used after this point.
          _statement.release();
        }
      }
    }, arg2);
  }

  /**
   * The list is empty because every accumulate column maps straight to String and needs no type
   * converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
