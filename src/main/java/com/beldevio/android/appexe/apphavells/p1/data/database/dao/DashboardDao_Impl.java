/*
 * Stores, clears and summarises rows of the dashboard table. Writes use two helpers built once in
 * the constructor: an insertion adapter that maps each DashboardEntity onto fifteen bound columns,
 * and a shared DELETE statement. Reads filter on an exact s_Type and, in most methods, on text
 * contained in d_AccRedDate. They then either map whole rows back to DashboardEntity, sum the
 * points or sales column into a nullable Double, or group rows by scheme code and category into
 * summary models. Every method works on the one RoomDatabase, and each pooled statement is
 * released in a finally block after its cursor is closed.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.SharedSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


import androidx.room.util.CursorUtil;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;
import androidx.room.CoroutinesRoom;

/**
 * Room data-access implementation for the dashboard table. Each method builds its SQL and bindings
 * on the calling thread, then passes a Callable and the Continuation to CoroutinesRoom.execute, whose
 * result is the returned Object.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class DashboardDao_Impl implements DashboardDao {
  // The database that every method queries and that owns the transactions and statement pools used
  // below.
  private final RoomDatabase __db;

  // Built once and reused for every insert; it turns one DashboardEntity into the fifteen
  // parameters of the INSERT statement.
  private final EntityInsertionAdapter<DashboardEntity> __insertionAdapterOfDashboardEntity;

  // Compiled once and shared, so each acquire must be paired with a release before another caller
  // can reuse the statement.
  private final SharedSQLiteStatement __preparedStmtOfClearDashBoardTable;

  // Only builds the two helpers; neither touches the database until an insert or clear runs.
  public DashboardDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardEntity = new EntityInsertionAdapter<DashboardEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that clashes with an existing row on a unique or primary key
        // removes that row and takes its place instead of failing. Inserting the same key twice
        // therefore leaves one row holding the second set of values.
        return "INSERT OR REPLACE INTO `dashboard` (`pk_AccRedID`,`s_MobileNo`,`s_UserCode`,`s_UserTypeCode`,`s_UserTypeName`,`s_SchemePromCode`,`s_SchemePromName`,`s_skuCategoryName`,`s_skuSubCategoryName`,`n_Count`,`d_Points`,`d_AccRedDate`,`s_Type`,`d_SalesValue`,`s_TransType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Positions 1 to 15 follow the column order in createQuery exactly, so adding, removing or
      // reordering a column means changing both lists together. Otherwise values land in the wrong
      // columns with no error.
      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardEntity value) {
        // Each nullable getter is checked first so that a Java null is stored as SQL NULL rather
        // than passed to bindString.
        if (value.getPk_AccRedID() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPk_AccRedID());
        }
        if (value.getS_MobileNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getS_MobileNo());
        }
        if (value.getS_UserCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getS_UserCode());
        }
        if (value.getS_UserTypeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getS_UserTypeCode());
        }
        if (value.getS_UserTypeName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getS_UserTypeName());
        }
        if (value.getS_SchemePromCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getS_SchemePromCode());
        }
        if (value.getS_SchemePromName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getS_SchemePromName());
        }
        if (value.getS_skuCategoryName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getS_skuCategoryName());
        }
        if (value.getS_skuSubCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getS_skuSubCategoryName());
        }
        // bindLong takes a primitive long, so the count is always written as a number and never as
        // NULL.
        stmt.bindLong(10, value.getN_Count());
        // Points and sales value are stored as REAL. A null stays NULL, which the plain SUM
        // queries skip and the summary queries turn into 0 through ifnull.
        if (value.getD_Points() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getD_Points());
        }
        // The date is stored as text, and every date filter below is a substring match on this
        // text, so its stored format decides what a filter string matches.
        if (value.getD_AccRedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getD_AccRedDate());
        }
        if (value.getS_Type() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getS_Type());
        }
        if (value.getD_SalesValue() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getD_SalesValue());
        }
        if (value.getS_TransType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getS_TransType());
        }
      }
    };
    // The DELETE has no parameters, so one compiled statement serves every clear.
    this.__preparedStmtOfClearDashBoardTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dashboard";
        return _query;
      }
    };
  }

  @Override
  public Object insertDashboardData(final List<DashboardEntity> dashboardList,
                                    Continuation<? super Unit> $completion) {
    // The true flag tells Room that the block writes inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any row throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of this call, so the table never keeps
        // half a list. An empty list commits with no change.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDashboardEntity.insert(dashboardList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction commits only when the transaction was marked successful and rolls back
          // otherwise; being in finally, it also runs when insert throws.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearDashBoardTable(Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends. Both
        // steps sit in finally so the statement returns to the pool even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDashBoardTable.acquire();
        __db.beginTransaction();
        try {
          // Removes every row regardless of s_Type; the count of deleted rows is not used.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDashBoardTable.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccumulationSummaryList(final String s_Type, final String time,
                                           Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> $completion) {
    // Points are summed per scheme code and per category, with a NULL category grouped together
    // with an empty one and NULL points counted as 0. For example, rows (P1, A, 10), (P1, A,
    // NULL), (P1, NULL, 5) and (P1, '', 3) give two results: (P1, A, 10) and (P1, '' or NULL, 8).
    // Name and category are neither grouped nor aggregated, so each is taken from one row of its
    // group.
    final String _sql = "SELECT s_SchemePromName, s_SchemePromCode, s_skuCategoryName, sum(ifnull(d_Points,0)) as d_Points FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%' GROUP BY s_SchemePromCode, ifnull(s_skuCategoryName, '')";
    // The 2 is the number of ? placeholders; the indexes bound below must stay within it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // s_Type = NULL is never true in SQL, so a null type matches no row and yields an empty list
    // rather than every row.
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    // '%' || ? || '%' makes a contains-match, so a row is kept when its d_AccRedDate text holds
    // time anywhere. A null time makes the whole pattern NULL and matches nothing. A % or _ inside
    // time acts as a wildcard.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    // The signal is handed to CoroutinesRoom.execute together with the callable. The false flag
    // marks this as a read that needs no transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataModel.AccumulationSalesSummaryModel>>() {
      @Override
      public List<DataModel.AccumulationSalesSummaryModel> call() throws Exception {
        // The query runs inside the callable on the thread CoroutinesRoom.execute picks, not on
        // the caller's thread; the statement was bound earlier on the caller's thread.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // getCount only sizes the list. When no group matches, the loop never runs and an empty
          // list, not null, is returned.
          final List<DataModel.AccumulationSalesSummaryModel> _result = new ArrayList<DataModel.AccumulationSalesSummaryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataModel.AccumulationSalesSummaryModel _item;
            final String _tmpS_SchemePromName;
            // Columns are read by position 0 to 3, matching the order of the SELECT list, so
            // reordering that list breaks the mapping without any error.
            if (_cursor.isNull(0)) {
              _tmpS_SchemePromName = null;
            } else {
              _tmpS_SchemePromName = _cursor.getString(0);
            }
            final String _tmpS_SchemePromCode;
            if (_cursor.isNull(1)) {
              _tmpS_SchemePromCode = null;
            } else {
              _tmpS_SchemePromCode = _cursor.getString(1);
            }
            final String _tmpS_skuCategoryName;
            if (_cursor.isNull(2)) {
              _tmpS_skuCategoryName = null;
            } else {
              _tmpS_skuCategoryName = _cursor.getString(2);
            }
            final Double _tmpD_Points;
            // sum(ifnull(...)) over a group that exists is never NULL, so this branch only matches
            // the nullable type of the model.
            if (_cursor.isNull(3)) {
              _tmpD_Points = null;
            } else {
              _tmpD_Points = _cursor.getDouble(3);
            }
            // The fourth value is the summed points, carried in the model's points field.
            _item = new DataModel.AccumulationSalesSummaryModel(_tmpS_SchemePromName,_tmpS_SchemePromCode,_tmpS_skuCategoryName,_tmpD_Points);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed before the statement goes back to the pool, and both steps run
          // even when mapping a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRedemptionSummaryList(final String s_Type, final String time,
                                         Continuation<? super List<DashboardEntity>> $completion) {
    // Uses the same filters as the accumulation summary, but returns one DashboardEntity per
    // matching row with no grouping. There is no ORDER BY, so row order is whatever SQLite
    // returns.
    final String _sql = "SELECT * FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%'";
    // Two placeholders: the exact type and the contained date text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null type matches no row here either.
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    // A null time makes the LIKE pattern NULL, so nothing matches.
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DashboardEntity>>() {
      @Override
      public List<DashboardEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Each index is looked up once by name before the loop, so the mapping does not depend
          // on the column order of SELECT *. A missing column throws here instead of reading the
          // wrong data.
          final int _cursorIndexOfPkAccRedID = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_AccRedID");
          final int _cursorIndexOfSMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "s_MobileNo");
          final int _cursorIndexOfSUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "s_UserCode");
          final int _cursorIndexOfSUserTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "s_UserTypeCode");
          final int _cursorIndexOfSUserTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_UserTypeName");
          final int _cursorIndexOfSSchemePromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "s_SchemePromCode");
          final int _cursorIndexOfSSchemePromName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_SchemePromName");
          final int _cursorIndexOfSSkuCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_skuCategoryName");
          final int _cursorIndexOfSSkuSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_skuSubCategoryName");
          final int _cursorIndexOfNCount = CursorUtil.getColumnIndexOrThrow(_cursor, "n_Count");
          final int _cursorIndexOfDPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "d_Points");
          final int _cursorIndexOfDAccRedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_AccRedDate");
          final int _cursorIndexOfSType = CursorUtil.getColumnIndexOrThrow(_cursor, "s_Type");
          final int _cursorIndexOfDSalesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "d_SalesValue");
          final int _cursorIndexOfSTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "s_TransType");
          // Empty when no row matches.
          final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DashboardEntity _item;
            final String _tmpPk_AccRedID;
            if (_cursor.isNull(_cursorIndexOfPkAccRedID)) {
              _tmpPk_AccRedID = null;
            } else {
              _tmpPk_AccRedID = _cursor.getString(_cursorIndexOfPkAccRedID);
            }
            final String _tmpS_MobileNo;
            if (_cursor.isNull(_cursorIndexOfSMobileNo)) {
              _tmpS_MobileNo = null;
            } else {
              _tmpS_MobileNo = _cursor.getString(_cursorIndexOfSMobileNo);
            }
            final String _tmpS_UserCode;
            if (_cursor.isNull(_cursorIndexOfSUserCode)) {
              _tmpS_UserCode = null;
            } else {
              _tmpS_UserCode = _cursor.getString(_cursorIndexOfSUserCode);
            }
            final String _tmpS_UserTypeCode;
            if (_cursor.isNull(_cursorIndexOfSUserTypeCode)) {
              _tmpS_UserTypeCode = null;
            } else {
              _tmpS_UserTypeCode = _cursor.getString(_cursorIndexOfSUserTypeCode);
            }
            final String _tmpS_UserTypeName;
            if (_cursor.isNull(_cursorIndexOfSUserTypeName)) {
              _tmpS_UserTypeName = null;
            } else {
              _tmpS_UserTypeName = _cursor.getString(_cursorIndexOfSUserTypeName);
            }
            final String _tmpS_SchemePromCode;
            if (_cursor.isNull(_cursorIndexOfSSchemePromCode)) {
              _tmpS_SchemePromCode = null;
            } else {
              _tmpS_SchemePromCode = _cursor.getString(_cursorIndexOfSSchemePromCode);
            }
            final String _tmpS_SchemePromName;
            if (_cursor.isNull(_cursorIndexOfSSchemePromName)) {
              _tmpS_SchemePromName = null;
            } else {
              _tmpS_SchemePromName = _cursor.getString(_cursorIndexOfSSchemePromName);
            }
            final String _tmpS_skuCategoryName;
            if (_cursor.isNull(_cursorIndexOfSSkuCategoryName)) {
              _tmpS_skuCategoryName = null;
            } else {
              _tmpS_skuCategoryName = _cursor.getString(_cursorIndexOfSSkuCategoryName);
            }
            final String _tmpS_skuSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfSSkuSubCategoryName)) {
              _tmpS_skuSubCategoryName = null;
            } else {
              _tmpS_skuSubCategoryName = _cursor.getString(_cursorIndexOfSSkuSubCategoryName);
            }
            final int _tmpN_Count;
            // The count is read as an int with no null check, matching the primitive count the
            // insert binds.
            _tmpN_Count = _cursor.getInt(_cursorIndexOfNCount);
            final Double _tmpD_Points;
            if (_cursor.isNull(_cursorIndexOfDPoints)) {
              _tmpD_Points = null;
            } else {
              _tmpD_Points = _cursor.getDouble(_cursorIndexOfDPoints);
            }
            final String _tmpD_AccRedDate;
            if (_cursor.isNull(_cursorIndexOfDAccRedDate)) {
              _tmpD_AccRedDate = null;
            } else {
              _tmpD_AccRedDate = _cursor.getString(_cursorIndexOfDAccRedDate);
            }
            final String _tmpS_Type;
            if (_cursor.isNull(_cursorIndexOfSType)) {
              _tmpS_Type = null;
            } else {
              _tmpS_Type = _cursor.getString(_cursorIndexOfSType);
            }
            final Double _tmpD_SalesValue;
            if (_cursor.isNull(_cursorIndexOfDSalesValue)) {
              _tmpD_SalesValue = null;
            } else {
              _tmpD_SalesValue = _cursor.getDouble(_cursorIndexOfDSalesValue);
            }
            final String _tmpS_TransType;
            if (_cursor.isNull(_cursorIndexOfSTransType)) {
              _tmpS_TransType = null;
            } else {
              _tmpS_TransType = _cursor.getString(_cursorIndexOfSTransType);
            }
            // The arguments follow the same fifteen fields as the insert binding, so a row read
            // back equals the entity that was stored.
            _item = new DashboardEntity(_tmpPk_AccRedID,_tmpS_MobileNo,_tmpS_UserCode,_tmpS_UserTypeCode,_tmpS_UserTypeName,_tmpS_SchemePromCode,_tmpS_SchemePromName,_tmpS_skuCategoryName,_tmpS_skuSubCategoryName,_tmpN_Count,_tmpD_Points,_tmpD_AccRedDate,_tmpS_Type,_tmpD_SalesValue,_tmpS_TransType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Released only after the cursor is closed, even if building an entity throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccumulationSalesDivisionSummary(final String s_Type, final String date,
                                                    final String code, final String name,
                                                    Continuation<? super List<DashboardEntity>> $completion) {
    // Narrows the date filter to one scheme code and one category, both by exact equality. A null
    // code or name therefore matches nothing. A row whose category is NULL is matched by no name,
    // even though the summary queries put it in the same group as an empty category.
    final String _sql = "SELECT * FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%' AND s_SchemePromCode = ? AND s_skuCategoryName = ?";
    // Four placeholders, bound in the order type, date, code, name.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    // A null date makes the pattern NULL and empties the result.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    _argIndex = 3;
    // Bound to s_SchemePromCode = ?, so a null code matches no row.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 4;
    // Bound to s_skuCategoryName = ?, so a null name matches no row.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DashboardEntity>>() {
      @Override
      public List<DashboardEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Indexes are resolved by name once, as in the redemption list.
          final int _cursorIndexOfPkAccRedID = CursorUtil.getColumnIndexOrThrow(_cursor, "pk_AccRedID");
          final int _cursorIndexOfSMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "s_MobileNo");
          final int _cursorIndexOfSUserCode = CursorUtil.getColumnIndexOrThrow(_cursor, "s_UserCode");
          final int _cursorIndexOfSUserTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "s_UserTypeCode");
          final int _cursorIndexOfSUserTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_UserTypeName");
          final int _cursorIndexOfSSchemePromCode = CursorUtil.getColumnIndexOrThrow(_cursor, "s_SchemePromCode");
          final int _cursorIndexOfSSchemePromName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_SchemePromName");
          final int _cursorIndexOfSSkuCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_skuCategoryName");
          final int _cursorIndexOfSSkuSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "s_skuSubCategoryName");
          final int _cursorIndexOfNCount = CursorUtil.getColumnIndexOrThrow(_cursor, "n_Count");
          final int _cursorIndexOfDPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "d_Points");
          final int _cursorIndexOfDAccRedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "d_AccRedDate");
          final int _cursorIndexOfSType = CursorUtil.getColumnIndexOrThrow(_cursor, "s_Type");
          final int _cursorIndexOfDSalesValue = CursorUtil.getColumnIndexOrThrow(_cursor, "d_SalesValue");
          final int _cursorIndexOfSTransType = CursorUtil.getColumnIndexOrThrow(_cursor, "s_TransType");
          // Empty when no row matches all four conditions.
          final List<DashboardEntity> _result = new ArrayList<DashboardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DashboardEntity _item;
            final String _tmpPk_AccRedID;
            if (_cursor.isNull(_cursorIndexOfPkAccRedID)) {
              _tmpPk_AccRedID = null;
            } else {
              _tmpPk_AccRedID = _cursor.getString(_cursorIndexOfPkAccRedID);
            }
            final String _tmpS_MobileNo;
            if (_cursor.isNull(_cursorIndexOfSMobileNo)) {
              _tmpS_MobileNo = null;
            } else {
              _tmpS_MobileNo = _cursor.getString(_cursorIndexOfSMobileNo);
            }
            final String _tmpS_UserCode;
            if (_cursor.isNull(_cursorIndexOfSUserCode)) {
              _tmpS_UserCode = null;
            } else {
              _tmpS_UserCode = _cursor.getString(_cursorIndexOfSUserCode);
            }
            final String _tmpS_UserTypeCode;
            if (_cursor.isNull(_cursorIndexOfSUserTypeCode)) {
              _tmpS_UserTypeCode = null;
            } else {
              _tmpS_UserTypeCode = _cursor.getString(_cursorIndexOfSUserTypeCode);
            }
            final String _tmpS_UserTypeName;
            if (_cursor.isNull(_cursorIndexOfSUserTypeName)) {
              _tmpS_UserTypeName = null;
            } else {
              _tmpS_UserTypeName = _cursor.getString(_cursorIndexOfSUserTypeName);
            }
            final String _tmpS_SchemePromCode;
            if (_cursor.isNull(_cursorIndexOfSSchemePromCode)) {
              _tmpS_SchemePromCode = null;
            } else {
              _tmpS_SchemePromCode = _cursor.getString(_cursorIndexOfSSchemePromCode);
            }
            final String _tmpS_SchemePromName;
            if (_cursor.isNull(_cursorIndexOfSSchemePromName)) {
              _tmpS_SchemePromName = null;
            } else {
              _tmpS_SchemePromName = _cursor.getString(_cursorIndexOfSSchemePromName);
            }
            final String _tmpS_skuCategoryName;
            if (_cursor.isNull(_cursorIndexOfSSkuCategoryName)) {
              _tmpS_skuCategoryName = null;
            } else {
              _tmpS_skuCategoryName = _cursor.getString(_cursorIndexOfSSkuCategoryName);
            }
            final String _tmpS_skuSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfSSkuSubCategoryName)) {
              _tmpS_skuSubCategoryName = null;
            } else {
              _tmpS_skuSubCategoryName = _cursor.getString(_cursorIndexOfSSkuSubCategoryName);
            }
            final int _tmpN_Count;
            // Read as an int with no null check, like the other row mappings.
            _tmpN_Count = _cursor.getInt(_cursorIndexOfNCount);
            final Double _tmpD_Points;
            if (_cursor.isNull(_cursorIndexOfDPoints)) {
              _tmpD_Points = null;
            } else {
              _tmpD_Points = _cursor.getDouble(_cursorIndexOfDPoints);
            }
            final String _tmpD_AccRedDate;
            if (_cursor.isNull(_cursorIndexOfDAccRedDate)) {
              _tmpD_AccRedDate = null;
            } else {
              _tmpD_AccRedDate = _cursor.getString(_cursorIndexOfDAccRedDate);
            }
            final String _tmpS_Type;
            if (_cursor.isNull(_cursorIndexOfSType)) {
              _tmpS_Type = null;
            } else {
              _tmpS_Type = _cursor.getString(_cursorIndexOfSType);
            }
            final Double _tmpD_SalesValue;
            if (_cursor.isNull(_cursorIndexOfDSalesValue)) {
              _tmpD_SalesValue = null;
            } else {
              _tmpD_SalesValue = _cursor.getDouble(_cursorIndexOfDSalesValue);
            }
            final String _tmpS_TransType;
            if (_cursor.isNull(_cursorIndexOfSTransType)) {
              _tmpS_TransType = null;
            } else {
              _tmpS_TransType = _cursor.getString(_cursorIndexOfSTransType);
            }
            // The same fifteen-field mapping as in getRedemptionSummaryList, so a change to the
            // entity must be made in both places.
            _item = new DashboardEntity(_tmpPk_AccRedID,_tmpS_MobileNo,_tmpS_UserCode,_tmpS_UserTypeCode,_tmpS_UserTypeName,_tmpS_SchemePromCode,_tmpS_SchemePromName,_tmpS_skuCategoryName,_tmpS_skuSubCategoryName,_tmpN_Count,_tmpD_Points,_tmpD_AccRedDate,_tmpS_Type,_tmpD_SalesValue,_tmpS_TransType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released on every path.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAccumulationPoints(final String s_Type,
                                      Continuation<? super Double> $completion) {
    // SUM skips NULL points. For example, points 10, NULL and 2.5 give 12.5. When no row has this
    // type, SUM yields NULL, and null is returned rather than 0.
    final String _sql = "SELECT SUM(d_Points) FROM dashboard where s_Type = ?";
    // One placeholder, for the type only; there is no date filter.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type makes the condition never true, so the sum is NULL.
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Double _result;
          // An aggregate without GROUP BY yields exactly one row, so a null result comes from the
          // isNull branch. The else branch covers only a cursor with no rows.
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getAccumulationPointsMonthWise(final String s_Type, final String date,
                                               Continuation<? super Double> $completion) {
    // Like getAccumulationPoints, but also keeps only rows whose d_AccRedDate text contains date.
    // When nothing matches, the result is null, not 0.
    final String _sql = "SELECT SUM(d_Points) FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    // A null date matches no row, so the method returns null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Double _result;
          // A null value here means either no matching rows or only NULL points.
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getRedeemptionPoints(final String s_Type,
                                     Continuation<? super Double> $completion) {
    // The same SQL and binding as getAccumulationPoints; the two differ only in the s_Type value
    // the caller passes.
    final String _sql = "SELECT SUM(d_Points) FROM dashboard where s_Type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Double _result;
          // A null value means no rows with this type or only NULL points.
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getRedeemptionPointsMonthWise(final String s_Type, final String date,
                                              Continuation<? super Double> $completion) {
    // The same SQL and binding as getAccumulationPointsMonthWise, with the type supplied by the
    // caller.
    final String _sql = "SELECT SUM(d_Points) FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    // A null date matches no row.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Double _result;
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getSalesPoints(final String s_Type, Continuation<? super Double> $completion) {
    // Sums d_SalesValue instead of d_Points. NULL sales values are skipped, and the result is null
    // when no row has this type.
    final String _sql = "SELECT SUM(d_SalesValue) FROM dashboard where s_Type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Double _result;
          // There is always one aggregate row; its value is NULL when nothing was summed.
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getSalesPointsMonthWise(final String s_Type, final String date,
                                        Continuation<? super Double> $completion) {
    // Sales value summed over rows of this type whose date text contains date; the result is null
    // when none match.
    final String _sql = "SELECT SUM(d_SalesValue) FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    // A null date makes the pattern NULL and the sum null.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Double>() {
      @Override
      public Double call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Double _result;
          // Same one-row handling as the other sums.
          if (_cursor.moveToFirst()) {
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
    }, $completion);
  }

  @Override
  public Object getSalesSummaryList(final String s_Type, final String time,
                                    Continuation<? super List<DataModel.AccumulationSalesSummaryModel>> $completion) {
    // The same grouping and filters as getAccumulationSummaryList, but it sums sales value with
    // NULL counted as 0. The sum is aliased d_Points so the same summary model carries it. For
    // example, sales 100 and NULL in one group give 100.
    final String _sql = "SELECT s_SchemePromName, s_SchemePromCode, s_skuCategoryName, sum(ifnull(d_SalesValue, 0)) as d_Points FROM dashboard where s_Type = ? AND d_AccRedDate LIKE '%' || ? || '%' GROUP BY s_SchemePromCode, ifnull(s_skuCategoryName, '')";
    // Two placeholders: type and date text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (s_Type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, s_Type);
    }
    _argIndex = 2;
    if (time == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, time);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataModel.AccumulationSalesSummaryModel>>() {
      @Override
      public List<DataModel.AccumulationSalesSummaryModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Empty list when no group matches.
          final List<DataModel.AccumulationSalesSummaryModel> _result = new ArrayList<DataModel.AccumulationSalesSummaryModel>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DataModel.AccumulationSalesSummaryModel _item;
            final String _tmpS_SchemePromName;
            if (_cursor.isNull(0)) {
              _tmpS_SchemePromName = null;
            } else {
              _tmpS_SchemePromName = _cursor.getString(0);
            }
            final String _tmpS_SchemePromCode;
            if (_cursor.isNull(1)) {
              _tmpS_SchemePromCode = null;
            } else {
              _tmpS_SchemePromCode = _cursor.getString(1);
            }
            final String _tmpS_skuCategoryName;
            if (_cursor.isNull(2)) {
              _tmpS_skuCategoryName = null;
            } else {
              _tmpS_skuCategoryName = _cursor.getString(2);
            }
            final Double _tmpD_Points;
            // A group that exists always has a non-null sum, because ifnull replaces NULL sales
            // with 0.
            if (_cursor.isNull(3)) {
              _tmpD_Points = null;
            } else {
              _tmpD_Points = _cursor.getDouble(3);
            }
            // The summed sales value goes into the model's points field.
            _item = new DataModel.AccumulationSalesSummaryModel(_tmpS_SchemePromName,_tmpS_SchemePromCode,_tmpS_skuCategoryName,_tmpD_Points);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Cleanup order matches the other reads: cursor first, then statement.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Room asks each DAO for its type converters. The list is empty because every column is bound
  // and read directly as text, integer or real.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
