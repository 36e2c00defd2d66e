/*
 * Stores and reads voucher rows in a SQLite table named voucher through Room, mapping each
 * VoucherModel to thirteen columns in one fixed order. The constructor builds one insert adapter,
 * one delete adapter, one update adapter and one shared clear statement, all against the same
 * database. Each DAO method hands its work to CoroutinesRoom.execute along with the caller's
 * Continuation. Write methods wrap their work in an explicit transaction, so a whole array of
 * vouchers commits together or not at all. Reads bind a pooled query, walk a cursor and rebuild
 * VoucherModel objects column by column. Delete, update and single lookup all find rows by
 * redProductCode.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.beldevio.android.appexe.apphavells.p1.models.DataModel.VoucherModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;



import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.CoroutinesRoom;

/**
 * Every DAO method returns Object because, under the Kotlin suspend convention, the value is
 * either returned at once or delivered later through the Continuation when the coroutine resumes.
 */
public final class VoucherDao_Impl implements VoucherDao {
  /**
   * The single database that every adapter, shared statement and query here runs against; it also
   * supplies the begin, success and end transaction calls wrapped around each write.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<VoucherModel> __insertionAdapterOfVoucherModel;

  private final EntityDeletionOrUpdateAdapter<VoucherModel> __deletionAdapterOfVoucherModel;

  private final EntityDeletionOrUpdateAdapter<VoucherModel> __updateAdapterOfVoucherModel;

  /**
   * A DELETE statement that takes no arguments; acquire hands out a compiled statement and release
   * returns it, so repeated clearVoucherTable calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearVoucherTable;

  public VoucherDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The adapters are built once per DAO instance, and each one rebinds its placeholders per
    // entity on every call.
    this.__insertionAdapterOfVoucherModel = new EntityInsertionAdapter<VoucherModel>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 13 follow the column list order, and bind below must fill them in
        // exactly that order. OR REPLACE removes any row that clashes on a unique or primary key
        // and writes the new one, so inserting a voucher again overwrites the old row instead of
        // failing.
        return "INSERT OR REPLACE INTO `voucher` (`redProductCode`,`redProductID`,`parentCategoryCode`,`parentCategory`,`subCategory`,`redCatSubCatCode`,`redProductName`,`redProductDescription`,`productImage`,`points`,`dealOfTheDay`,`qty`,`totalPoints`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VoucherModel entity) {
        // Each nullable String getter is checked and written as SQL NULL when it returns null,
        // while redProductID, points, qty and totalPoints are bound directly as longs with no null
        // check.
        if (entity.getRedProductCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRedProductCode());
        }
        statement.bindLong(2, entity.getRedProductID());
        if (entity.getParentCategoryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentCategoryCode());
        }
        if (entity.getParentCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentCategory());
        }
        if (entity.getSubCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubCategory());
        }
        if (entity.getRedCatSubCatCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRedCatSubCatCode());
        }
        if (entity.getRedProductName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRedProductName());
        }
        if (entity.getRedProductDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRedProductDescription());
        }
        if (entity.getProductImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductImage());
        }
        statement.bindLong(10, entity.getPoints());
        if (entity.getDealOfTheDay() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDealOfTheDay());
        }
        statement.bindLong(12, entity.getQty());
        statement.bindLong(13, entity.getTotalPoints());
      }
    };
    this.__deletionAdapterOfVoucherModel = new EntityDeletionOrUpdateAdapter<VoucherModel>(__db) {
      @Override
      public String createQuery() {
        // Matches on redProductCode alone. A voucher whose code is null binds NULL, and because
        // NULL = NULL is not true in SQL, such a voucher deletes no row.
        return "DELETE FROM `voucher` WHERE `redProductCode` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VoucherModel entity) {
        if (entity.getRedProductCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRedProductCode());
        }
      }
    };
    this.__updateAdapterOfVoucherModel = new EntityDeletionOrUpdateAdapter<VoucherModel>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT raises an error on a constraint conflict; updateVoucher then skips its
        // success mark, so the whole batch is rolled back.
        return "UPDATE OR ABORT `voucher` SET `redProductCode` = ?,`redProductID` = ?,`parentCategoryCode` = ?,`parentCategory` = ?,`subCategory` = ?,`redCatSubCatCode` = ?,`redProductName` = ?,`redProductDescription` = ?,`productImage` = ?,`points` = ?,`dealOfTheDay` = ?,`qty` = ?,`totalPoints` = ? WHERE `redProductCode` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final VoucherModel entity) {
        if (entity.getRedProductCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRedProductCode());
        }
        statement.bindLong(2, entity.getRedProductID());
        if (entity.getParentCategoryCode() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getParentCategoryCode());
        }
        if (entity.getParentCategory() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getParentCategory());
        }
        if (entity.getSubCategory() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getSubCategory());
        }
        if (entity.getRedCatSubCatCode() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getRedCatSubCatCode());
        }
        if (entity.getRedProductName() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getRedProductName());
        }
        if (entity.getRedProductDescription() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRedProductDescription());
        }
        if (entity.getProductImage() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getProductImage());
        }
        statement.bindLong(10, entity.getPoints());
        if (entity.getDealOfTheDay() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getDealOfTheDay());
        }
        statement.bindLong(12, entity.getQty());
        statement.bindLong(13, entity.getTotalPoints());
        // Placeholder 14 is the WHERE key and is filled from the same getter as placeholder 1, so
        // the SET never moves a row to a new code. For example, a voucher with code "A" rewrites
        // the row keyed "A". If that voucher's code is edited to "B", the update rewrites row "B"
        // if it exists and leaves "A" untouched. A null code matches no row.
        if (entity.getRedProductCode() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRedProductCode());
        }
      }
    };
    this.__preparedStmtOfClearVoucherTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every row and nothing needs binding.
        final String _query = "DELETE FROM voucher";
        return _query;
      }
    };
  }

  /**
   * The true flag tells CoroutinesRoom this block writes. The transaction opened inside makes
   * every voucher in the array land together, and an empty array commits an empty transaction.
   */
  @Override
  public Object insertVoucher(final VoucherModel[] voucher,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The begin, success-mark and end calls must stay in this order. endTransaction in the
        // finally block commits only if the success mark was reached, so an exception from any
        // single insert skips it and rolls back every row of the array.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoucherModel.insert(voucher);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * handleMultiple runs the delete once for each voucher and adds up the affected rows, but that
   * count is discarded. A voucher with no matching row is skipped without error.
   */
  @Override
  public Object deleteVoucher(final VoucherModel[] voucher,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfVoucherModel.handleMultiple(voucher);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  /**
   * Same transaction pattern as insertVoucher. A voucher whose redProductCode has no row is not
   * inserted here and changes nothing, so callers that need an upsert use insertVoucher, whose OR
   * REPLACE covers that case.
   */
  @Override
  public Object updateVoucher(final VoucherModel[] voucher,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfVoucherModel.handleMultiple(voucher);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object clearVoucherTable(final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction opens and released in finally after
        // endTransaction, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVoucherTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearVoucherTable.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads pass false, so they are not run as a write transaction. The CancellationSignal is handed
   * to CoroutinesRoom, while the query itself is opened without one.
   */
  @Override
  public Object getVoucherCount(final Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM voucher";
    // A pooled query with zero bind arguments. It is acquired outside the callable and released in
    // its finally block once the cursor closes, so it serves exactly one execution.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Integer _result;
          // COUNT(*) gives one row even for an empty table, with the value 0. The result is a
          // boxed Integer, so a missing row or a NULL first column can be passed back as null.
          if(_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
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
   * Looks up a single voucher by code and returns null when none matches.
   */
  @Override
  public Object getVoucher(final String redProductCode,
      final Continuation<? super VoucherModel> continuation) {
    final String _sql = "SELECT * FROM voucher where redProductCode = ?";
    // The 1 is the number of placeholders. The code is bound at index 1 before the callable runs,
    // so the value is fixed when the method is called, not when the query executes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code binds NULL, which no row equals, so getVoucher(null) always returns null.
    if (redProductCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, redProductCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoucherModel>() {
      @Override
      public VoucherModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column positions are looked up by name once, before any row is read, so the mapping
          // does not depend on the column order of SELECT *. getColumnIndexOrThrow throws if a
          // column is absent, for example when the table lacks one of the thirteen columns.
          final int _cursorIndexOfRedProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductCode");
          final int _cursorIndexOfRedProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductID");
          final int _cursorIndexOfParentCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryCode");
          final int _cursorIndexOfParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategory");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
          final int _cursorIndexOfRedCatSubCatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "redCatSubCatCode");
          final int _cursorIndexOfRedProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductName");
          final int _cursorIndexOfRedProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductDescription");
          final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfDealOfTheDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dealOfTheDay");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
          final VoucherModel _result;
          // Only the first row is read. If several rows share the code, the rest are ignored; if
          // no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final String _tmpRedProductCode;
            if (_cursor.isNull(_cursorIndexOfRedProductCode)) {
              _tmpRedProductCode = null;
            } else {
              _tmpRedProductCode = _cursor.getString(_cursorIndexOfRedProductCode);
            }
            final int _tmpRedProductID;
            // redProductID and qty are read with getInt while points and totalPoints use getLong,
            // matching the int and long types the VoucherModel constructor takes for them.
            _tmpRedProductID = _cursor.getInt(_cursorIndexOfRedProductID);
            final String _tmpParentCategoryCode;
            if (_cursor.isNull(_cursorIndexOfParentCategoryCode)) {
              _tmpParentCategoryCode = null;
            } else {
              _tmpParentCategoryCode = _cursor.getString(_cursorIndexOfParentCategoryCode);
            }
            final String _tmpParentCategory;
            if (_cursor.isNull(_cursorIndexOfParentCategory)) {
              _tmpParentCategory = null;
            } else {
              _tmpParentCategory = _cursor.getString(_cursorIndexOfParentCategory);
            }
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            final String _tmpRedCatSubCatCode;
            if (_cursor.isNull(_cursorIndexOfRedCatSubCatCode)) {
              _tmpRedCatSubCatCode = null;
            } else {
              _tmpRedCatSubCatCode = _cursor.getString(_cursorIndexOfRedCatSubCatCode);
            }
            final String _tmpRedProductName;
            if (_cursor.isNull(_cursorIndexOfRedProductName)) {
              _tmpRedProductName = null;
            } else {
              _tmpRedProductName = _cursor.getString(_cursorIndexOfRedProductName);
            }
            final String _tmpRedProductDescription;
            if (_cursor.isNull(_cursorIndexOfRedProductDescription)) {
              _tmpRedProductDescription = null;
            } else {
              _tmpRedProductDescription = _cursor.getString(_cursorIndexOfRedProductDescription);
            }
            final String _tmpProductImage;
            if (_cursor.isNull(_cursorIndexOfProductImage)) {
              _tmpProductImage = null;
            } else {
              _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
            }
            final long _tmpPoints;
            _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
            final String _tmpDealOfTheDay;
            if (_cursor.isNull(_cursorIndexOfDealOfTheDay)) {
              _tmpDealOfTheDay = null;
            } else {
              _tmpDealOfTheDay = _cursor.getString(_cursorIndexOfDealOfTheDay);
            }
            final int _tmpQty;
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final long _tmpTotalPoints;
            _tmpTotalPoints = _cursor.getLong(_cursorIndexOfTotalPoints);
            // Arguments follow VoucherModel's constructor order, which mirrors the thirteen-column
            // order used by the insert and update adapters.
            _result = new VoucherModel(_tmpRedProductCode,_tmpRedProductID,_tmpParentCategoryCode,_tmpParentCategory,_tmpSubCategory,_tmpRedCatSubCatCode,_tmpRedProductName,_tmpRedProductDescription,_tmpProductImage,_tmpPoints,_tmpDealOfTheDay,_tmpQty,_tmpTotalPoints);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query is released. Both happen in finally, so
          // they run even when a column lookup throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  /**
   * Returns every stored voucher as a fresh list built on each call.
   */
  @Override
  public Object getVoucherList(final Continuation<? super List<VoucherModel>> continuation) {
    final String _sql = "SELECT * FROM voucher";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoucherModel>>() {
      @Override
      public List<VoucherModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfRedProductCode = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductCode");
          final int _cursorIndexOfRedProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductID");
          final int _cursorIndexOfParentCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategoryCode");
          final int _cursorIndexOfParentCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "parentCategory");
          final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategory");
          final int _cursorIndexOfRedCatSubCatCode = CursorUtil.getColumnIndexOrThrow(_cursor, "redCatSubCatCode");
          final int _cursorIndexOfRedProductName = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductName");
          final int _cursorIndexOfRedProductDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "redProductDescription");
          final int _cursorIndexOfProductImage = CursorUtil.getColumnIndexOrThrow(_cursor, "productImage");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfDealOfTheDay = CursorUtil.getColumnIndexOrThrow(_cursor, "dealOfTheDay");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfTotalPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPoints");
          // The list is sized from the cursor's row count up front. An empty table gives an empty
          // list, never null.
          final List<VoucherModel> _result = new ArrayList<VoucherModel>(_cursor.getCount());
          // moveToNext starts from the position before the first row and visits each row once.
          // With no ORDER BY, rows come back in whatever order SQLite returns them.
          while(_cursor.moveToNext()) {
            final VoucherModel _item;
            final String _tmpRedProductCode;
            if (_cursor.isNull(_cursorIndexOfRedProductCode)) {
              _tmpRedProductCode = null;
            } else {
              _tmpRedProductCode = _cursor.getString(_cursorIndexOfRedProductCode);
            }
            final int _tmpRedProductID;
            _tmpRedProductID = _cursor.getInt(_cursorIndexOfRedProductID);
            final String _tmpParentCategoryCode;
            if (_cursor.isNull(_cursorIndexOfParentCategoryCode)) {
              _tmpParentCategoryCode = null;
            } else {
              _tmpParentCategoryCode = _cursor.getString(_cursorIndexOfParentCategoryCode);
            }
            final String _tmpParentCategory;
            if (_cursor.isNull(_cursorIndexOfParentCategory)) {
              _tmpParentCategory = null;
            } else {
              _tmpParentCategory = _cursor.getString(_cursorIndexOfParentCategory);
            }
            final String _tmpSubCategory;
            if (_cursor.isNull(_cursorIndexOfSubCategory)) {
              _tmpSubCategory = null;
            } else {
              _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
            }
            final String _tmpRedCatSubCatCode;
            if (_cursor.isNull(_cursorIndexOfRedCatSubCatCode)) {
              _tmpRedCatSubCatCode = null;
            } else {
              _tmpRedCatSubCatCode = _cursor.getString(_cursorIndexOfRedCatSubCatCode);
            }
            final String _tmpRedProductName;
            if (_cursor.isNull(_cursorIndexOfRedProductName)) {
              _tmpRedProductName = null;
            } else {
              _tmpRedProductName = _cursor.getString(_cursorIndexOfRedProductName);
            }
            final String _tmpRedProductDescription;
            if (_cursor.isNull(_cursorIndexOfRedProductDescription)) {
              _tmpRedProductDescription = null;
            } else {
              _tmpRedProductDescription = _cursor.getString(_cursorIndexOfRedProductDescription);
            }
            final String _tmpProductImage;
            if (_cursor.isNull(_cursorIndexOfProductImage)) {
              _tmpProductImage = null;
            } else {
              _tmpProductImage = _cursor.getString(_cursorIndexOfProductImage);
            }
            final long _tmpPoints;
            _tmpPoints = _cursor.getLong(_cursorIndexOfPoints);
            final String _tmpDealOfTheDay;
            if (_cursor.isNull(_cursorIndexOfDealOfTheDay)) {
              _tmpDealOfTheDay = null;
            } else {
              _tmpDealOfTheDay = _cursor.getString(_cursorIndexOfDealOfTheDay);
            }
            final int _tmpQty;
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final long _tmpTotalPoints;
            _tmpTotalPoints = _cursor.getLong(_cursorIndexOfTotalPoints);
            _item = new VoucherModel(_tmpRedProductCode,_tmpRedProductID,_tmpParentCategoryCode,_tmpParentCategory,_tmpSubCategory,_tmpRedCatSubCatCode,_tmpRedProductName,_tmpRedProductDescription,_tmpProductImage,_tmpPoints,_tmpDealOfTheDay,_tmpQty,_tmpTotalPoints);
            // Each row becomes its own VoucherModel, so changing one list entry does not affect
            // the others or the stored row until it is written back through updateVoucher or
            // insertVoucher.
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

  /**
   * Returns an empty list because every column maps to a String or an integer type that binds
   * directly, so no type converter class is needed to build this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
