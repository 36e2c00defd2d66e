/*
 * Implements UserDao over Room for the `user` table of mobile number, password and password date.
 * The constructor compiles an INSERT OR REPLACE adapter and a shared DELETE. insertUser and
 * clearTable run as transactional work through CoroutinesRoom.execute. getUser binds the mobile
 * number into a pooled query, reads at most one row into a User, and releases the cursor and query
 * in a finally block.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

public final class UserDao_Impl implements UserDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter insertionAdapterOfUser;

  private final SharedSQLiteStatement preparedStmtOfClearTable;

  public UserDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets an insert for a user whose key already exists overwrite the stored row
        // instead of throwing.
        return "INSERT OR REPLACE INTO `user` (`mobile_no`,`password`,`password_date`) VALUES (?,?,?)";
      }

      // Each of the three text fields binds SQL NULL when its getter returns null, in column order
      // 1 to 3.
      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getMobileNo() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMobileNo());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPassword());
        }
        if (value.getPasswordDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPasswordDate());
        }
      }
    };
    this.preparedStmtOfClearTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  @Override
  public Object insertUser(final User user, final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Even a single insert runs inside a transaction, so a failure leaves the table unchanged.
        db.beginTransaction();
        try {
          insertionAdapterOfUser.insert(user);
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
        // The shared statement is acquired outside the try but released in finally after
        // endTransaction, so it goes back whether the DELETE commits or fails.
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
  public Object getUser(final String mobileNo, final Continuation<? super User> continuation) {
    final String _sql = "select * from user where mobile_no = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null mobileNo binds SQL NULL, and `mobile_no = NULL` matches nothing, so getUser then
    // delivers null.
    if (mobileNo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, mobileNo);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<User>() {
      @Override
      public User call() throws Exception {
        final Cursor _cursor = db.query(_statement, null);
        try {
          // Indexes are resolved by name from the SELECT * result, and a missing column throws
          // before any row is read.
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_no");
          final int _cursorIndexOfPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "password");
          final int _cursorIndexOfPasswordDate = CursorUtil.getColumnIndexOrThrow(_cursor, "password_date");
          final User _result;
          // Only the first row is used, and no match gives a null User that callers must handle.
          if(_cursor.moveToFirst()) {
            final String _tmpMobileNo;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobileNo = null;
            } else {
              _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            }
            final String _tmpPassword;
            if (_cursor.isNull(_cursorIndexOfPassword)) {
              _tmpPassword = null;
            } else {
              _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
            }
            final String _tmpPasswordDate;
            if (_cursor.isNull(_cursorIndexOfPasswordDate)) {
              _tmpPasswordDate = null;
            } else {
              _tmpPasswordDate = _cursor.getString(_cursorIndexOfPasswordDate);
            }
            // Any of the three fields may be null, since each is read with its own NULL check.
            _result = new User(_tmpMobileNo,_tmpPassword,_tmpPasswordDate);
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
   * Returns an empty list because all columns are plain strings that need no converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
