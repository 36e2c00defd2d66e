/*
 * Implements ProductDao on top of a Room database, keeping products, dealers, divisions and
 * order-division pairs in four tables named product, dealers, division and orderdivision. The
 * constructor builds reusable insert, delete, update and clear statements once, all bound to the
 * same database object. Each write wraps its statement in a begin, mark-successful, end
 * transaction sequence. Each read binds its arguments, runs a cursor query and copies rows into
 * DataModel or OrderEntity objects. Every public method hands its work to CoroutinesRoom.execute
 * with the caller's Continuation, so callers use them as suspending functions.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.OrderEntity;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProductDao_Impl implements ProductDao {
  // Database that every adapter, shared statement, transaction and query in this class runs
  // against; it is the only constructor argument and is never replaced.
  private final RoomDatabase __db;

  // Writes whole ProductModel rows with INSERT OR REPLACE, so inserting a product that clashes
  // with a stored row on a unique constraint replaces that row instead of failing.
  private final EntityInsertionAdapter<DataModel.ProductModel> __insertionAdapterOfProductModel;

  // Inserts one dealer row with INSERT OR REPLACE, so a clashing dealer overwrites the stored one.
  private final EntityInsertionAdapter<DataModel.DealerModel> __insertionAdapterOfDealerModel;

  // Inserts division code/name pairs, replacing any row that clashes on a unique constraint.
  private final EntityInsertionAdapter<DataModel.DivisionModel> __insertionAdapterOfDivisionModel;

  // Inserts OrderEntity code/order-number pairs into orderdivision, replacing clashing rows.
  private final EntityInsertionAdapter<OrderEntity> __insertionAdapterOfOrderEntity;

  // Deletes product rows matched only on the codes column; every other field of the passed model
  // is ignored.
  private final EntityDeletionOrUpdateAdapter<DataModel.ProductModel> __deletionAdapterOfProductModel;

  // Rewrites all twelve product columns of the row whose codes equals the model's codes.
  private final EntityDeletionOrUpdateAdapter<DataModel.ProductModel> __updateAdapterOfProductModel;

  // Shared statements that empty a whole table or delete rows by code; each is acquired and
  // released around one call so the compiled statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearProductTable;

  private final SharedSQLiteStatement __preparedStmtOfClearDealersTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteDivisions;

  private final SharedSQLiteStatement __preparedStmtOfClearDivisionTable;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrderDivision;

  private final SharedSQLiteStatement __preparedStmtOfClearOrderDivisionTable;

  // Only builds the adapters and shared statements; createQuery supplies the SQL each one compiles
  // and reuses, so nothing touches the database until a DAO method runs.
  public ProductDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProductModel = new EntityInsertionAdapter<DataModel.ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Column order here must match the bind positions below: position 1 is codes through
        // position 12 is totalPrice. Reordering either side silently stores values in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `product` (`codes`,`names`,`price`,`discount`,`unit`,`categoryCode`,`categoryName`,`subCategoryCode`,`subCategoryName`,`qty`,`isAdded`,`totalPrice`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one ProductModel into the twelve placeholders, using bindNull for each null string
      // so the column stores SQL NULL instead of throwing.
      @Override
      public void bind(SupportSQLiteStatement stmt, DataModel.ProductModel value) {
        if (value.getCodes() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodes());
        }
        if (value.getNames() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNames());
        }
        // Price is a primitive double and is bound without a null check, so it always stores a
        // number.
        stmt.bindDouble(3, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiscount());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        if (value.getSubCategoryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCategoryCode());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubCategoryName());
        }
        // Quantity is bound as a long from a primitive int, so it is never NULL in the table.
        stmt.bindLong(10, value.getQty());
        final int _tmp;
        // SQLite has no boolean type, so isAdded is stored as 1 for true and 0 for false; the read
        // methods turn any non-zero value back into true.
        _tmp = value.isAdded() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        // The total price is stored as given; no recomputation from price and quantity happens
        // here.
        stmt.bindDouble(12, value.getTotalPrice());
      }
    };
    this.__insertionAdapterOfDealerModel = new EntityInsertionAdapter<DataModel.DealerModel>(__db) {
      @Override
      public String createQuery() {
        // Seven placeholders in this order: RetailerSapCode, DivisionCode, FullName, TotalCount,
        // MobileNo, OrderType, FinalMsg; the bind calls below use the same positions.
        return "INSERT OR REPLACE INTO `dealers` (`RetailerSapCode`,`DivisionCode`,`FullName`,`TotalCount`,`MobileNo`,`OrderType`,`FinalMsg`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataModel.DealerModel value) {
        if (value.getRetailerSapCode() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRetailerSapCode());
        }
        if (value.getDivisionCode() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDivisionCode());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFullName());
        }
        // TotalCount is a primitive int bound without a null check; all other dealer fields may be
        // NULL.
        stmt.bindLong(4, value.getTotalCount());
        if (value.getMobileNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileNo());
        }
        if (value.getOrderType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getOrderType());
        }
        if (value.getFinalMsg() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getFinalMsg());
        }
      }
    };
    this.__insertionAdapterOfDivisionModel = new EntityInsertionAdapter<DataModel.DivisionModel>(__db) {
      @Override
      public String createQuery() {
        // Both division columns are nullable strings, bound at positions 1 and 2.
        return "INSERT OR REPLACE INTO `division` (`codes`,`names`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataModel.DivisionModel value) {
        if (value.getCodes() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodes());
        }
        if (value.getNames() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNames());
        }
      }
    };
    this.__insertionAdapterOfOrderEntity = new EntityInsertionAdapter<OrderEntity>(__db) {
      @Override
      public String createQuery() {
        // OrderEntity's two strings go to codes and orderno; either may be stored as NULL.
        return "INSERT OR REPLACE INTO `orderdivision` (`codes`,`orderno`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OrderEntity value) {
        if (value.getCodes() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodes());
        }
        if (value.getOrderno() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOrderno());
        }
      }
    };
    this.__deletionAdapterOfProductModel = new EntityDeletionOrUpdateAdapter<DataModel.ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Only the codes value is bound, so two models with the same code delete the same row.
        return "DELETE FROM `product` WHERE `codes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataModel.ProductModel value) {
        // A null code is bound as NULL, and in SQL the comparison codes = NULL matches no row, so
        // such a model deletes nothing.
        if (value.getCodes() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodes());
        }
      }
    };
    this.__updateAdapterOfProductModel = new EntityDeletionOrUpdateAdapter<DataModel.ProductModel>(__db) {
      @Override
      public String createQuery() {
        // Thirteen placeholders: twelve SET values plus the codes key at the end. UPDATE OR ABORT
        // makes a constraint clash abort the statement and throw, which rolls back the surrounding
        // transaction.
        return "UPDATE OR ABORT `product` SET `codes` = ?,`names` = ?,`price` = ?,`discount` = ?,`unit` = ?,`categoryCode` = ?,`categoryName` = ?,`subCategoryCode` = ?,`subCategoryName` = ?,`qty` = ?,`isAdded` = ?,`totalPrice` = ? WHERE `codes` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DataModel.ProductModel value) {
        // Positions 1 to 12 mirror the insert adapter's binding, so both adapters write the same
        // column layout.
        if (value.getCodes() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCodes());
        }
        if (value.getNames() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getNames());
        }
        stmt.bindDouble(3, value.getPrice());
        if (value.getDiscount() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDiscount());
        }
        if (value.getUnit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUnit());
        }
        if (value.getCategoryCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCategoryCode());
        }
        if (value.getCategoryName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCategoryName());
        }
        if (value.getSubCategoryCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSubCategoryCode());
        }
        if (value.getSubCategoryName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubCategoryName());
        }
        stmt.bindLong(10, value.getQty());
        final int _tmp;
        _tmp = value.isAdded() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        stmt.bindDouble(12, value.getTotalPrice());
        // Position 13 fills the WHERE clause with the same code as position 1, so the code value
        // itself is never changed by an update; to change a code, delete and insert instead.
        if (value.getCodes() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCodes());
        }
      }
    };
    // Removes every product row; there is no WHERE clause.
    this.__preparedStmtOfClearProductTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM product";
        return _query;
      }
    };
    this.__preparedStmtOfClearDealersTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM dealers";
        return _query;
      }
    };
    // Single placeholder for the division code; the delete method binds it before running the
    // statement.
    this.__preparedStmtOfDeleteDivisions = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM division where codes =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearDivisionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM division";
        return _query;
      }
    };
    // Single placeholder for the orderdivision code to delete.
    this.__preparedStmtOfDeleteOrderDivision = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orderdivision where codes =?";
        return _query;
      }
    };
    this.__preparedStmtOfClearOrderDivisionTable = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM orderdivision";
        return _query;
      }
    };
  }

  // Stores every product in the array in one transaction, so either all of them are written or, if
  // any insert throws, none are.
  @Override
  public Object insertProduct(final DataModel.ProductModel[] product,
      Continuation<? super Unit> continuation) {
    // Runs the write as a suspending call on the database
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Opening the transaction before inserting lets one failing row undo the rows already
        // written in this call.
        __db.beginTransaction();
        try {
          // The adapter runs its INSERT OR REPLACE once per array element; an empty array writes
          // nothing and still commits.
          __insertionAdapterOfProductModel.insert(product);
          // Marking success only after the insert means an exception skips this line, and
          // endTransaction then rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Runs on both success and failure so the transaction is always closed and the
          // connection released.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Writes one dealer in its own transaction; a dealer with a clashing key replaces the stored
  // one.
  @Override
  public Object insertDealer(final DataModel.DealerModel dealer,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDealerModel.insert(dealer);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Inserts the whole list in one transaction; for example a list of three divisions is committed
  // together or not at all.
  @Override
  public Object insertDivisions(final List<DataModel.DivisionModel> divisionList,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDivisionModel.insert(divisionList);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Stores the OrderEntity array in one transaction, replacing clashing rows.
  @Override
  public Object insertOrderDivision(final OrderEntity[] orderDivision,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOrderEntity.insert(orderDivision);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Deletes each product in the array by its code inside a single transaction.
  @Override
  public Object deleteProduct(final DataModel.ProductModel[] product,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple binds and runs the delete once per element; codes that match no row are
          // passed over without error.
          __deletionAdapterOfProductModel.handleMultiple(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Updates each product in the array in one transaction, locating rows by their codes.
  @Override
  public Object updateProduct(final DataModel.ProductModel[] product,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // A model whose code matches no stored row updates nothing and raises no error, so this
          // cannot be used to add new products.
          __updateAdapterOfProductModel.handleMultiple(product);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  // Empties the product table inside a transaction.
  @Override
  public Object clearProductTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // so it is not handed to another caller while still in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearProductTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Release comes after endTransaction in the finally block so the shared statement is
          // returned even when the delete throws.
          __preparedStmtOfClearProductTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the dealers table with the same acquire, transaction, release sequence.
  @Override
  public Object clearDealersTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDealersTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDealersTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes the division rows whose codes equal divisionCode; a null argument is bound as NULL and
  // removes no row.
  @Override
  public Object deleteDivisions(final String divisionCode, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement keeps its compiled SQL between calls, so the argument is bound
        // again on every call before it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDivisions.acquire();
        int _argIndex = 1;
        if (divisionCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, divisionCode);
        }
        // Binding happens before the transaction starts; only the execute step sits inside it.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteDivisions.release(_stmt);
        }
      }
    }, continuation);
  }

  // Removes every division row, whatever its code.
  @Override
  public Object clearDivisionTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearDivisionTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearDivisionTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Deletes orderdivision rows by their codes column; despite the parameter name it matches codes,
  // not orderno.
  @Override
  public Object deleteOrderDivision(final String divisionCode, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOrderDivision.acquire();
        int _argIndex = 1;
        if (divisionCode == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, divisionCode);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteOrderDivision.release(_stmt);
        }
      }
    }, continuation);
  }

  // Empties the orderdivision table.
  @Override
  public Object clearOrderDivisionTable(Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearOrderDivisionTable.acquire();
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfClearOrderDivisionTable.release(_stmt);
        }
      }
    }, continuation);
  }

  // Returns the names value of the first division row whose codes equals code, or null when no row
  // matches or that column holds NULL.
  @Override
  public Object getDivisionName(final String code, Continuation<? super String> continuation) {
    final String _sql = "SELECT names FROM division where codes= ?";
    // Takes a pooled query object sized for one argument; it is returned to the pool in the
    // finally block once the cursor is read.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // Runs the cancellable query as a suspending call on the database
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        // The query is built and bound before the block runs, so the block only executes and reads
        // it.
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final String _result;
          // Only the first row is read; if several divisions share the code, the rest are ignored.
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
          // The query object must not be reused after release, so release comes last, after the
          // cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }

  // Returns every dealer whose DivisionCode equals divisionCode, as an empty list when none match.
  @Override
  public Object getDealerList(final String divisionCode, Continuation<? super List<DataModel.DealerModel>> continuation) {
    // SELECT * relies on the column names looked up below; a missing column makes
    // getColumnIndexOrThrow throw instead of reading the wrong field.
    final String _sql = "SELECT * FROM dealers where DivisionCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (divisionCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, divisionCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataModel.DealerModel>>() {
      @Override
      public List<DataModel.DealerModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          // Column positions are looked up once by name before the loop, so each row reads by
          // index instead of searching names again.
          final int _cursorIndexOfRetailerSapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerSapCode");
          final int _cursorIndexOfDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionCode");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCount");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileNo");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
          final int _cursorIndexOfFinalMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalMsg");
          // The list is sized from the cursor's row count to avoid growing while rows are added.
          final List<DataModel.DealerModel> _result = new ArrayList<DataModel.DealerModel>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and returns
          // the empty list.
          while(_cursor.moveToNext()) {
            final DataModel.DealerModel _item;
            final String _tmpRetailerSapCode;
            if (_cursor.isNull(_cursorIndexOfRetailerSapCode)) {
              _tmpRetailerSapCode = null;
            } else {
              _tmpRetailerSapCode = _cursor.getString(_cursorIndexOfRetailerSapCode);
            }
            final String _tmpDivisionCode;
            if (_cursor.isNull(_cursorIndexOfDivisionCode)) {
              _tmpDivisionCode = null;
            } else {
              _tmpDivisionCode = _cursor.getString(_cursorIndexOfDivisionCode);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final int _tmpTotalCount;
            // TotalCount is read with getInt and no null check, so the model always receives a
            // primitive number.
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final String _tmpMobileNo;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobileNo = null;
            } else {
              _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            }
            final String _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
            }
            final String _tmpFinalMsg;
            if (_cursor.isNull(_cursorIndexOfFinalMsg)) {
              _tmpFinalMsg = null;
            } else {
              _tmpFinalMsg = _cursor.getString(_cursorIndexOfFinalMsg);
            }
            // Constructor arguments follow the table's column order; changing DealerModel's
            // parameter order would need the same change here.
            _item = new DataModel.DealerModel(_tmpRetailerSapCode,_tmpDivisionCode,_tmpFullName,_tmpTotalCount,_tmpMobileNo,_tmpOrderType,_tmpFinalMsg);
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

  // Returns the dealer whose RetailerSapCode matches, or null when none does.
  @Override
  public Object getDealer(final String retailerSapCode, Continuation<? super DataModel.DealerModel> continuation) {
    final String _sql = "SELECT * FROM dealers where RetailerSapCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (retailerSapCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, retailerSapCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<DataModel.DealerModel>() {
      @Override
      public DataModel.DealerModel call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfRetailerSapCode = CursorUtil.getColumnIndexOrThrow(_cursor, "RetailerSapCode");
          final int _cursorIndexOfDivisionCode = CursorUtil.getColumnIndexOrThrow(_cursor, "DivisionCode");
          final int _cursorIndexOfFullName = CursorUtil.getColumnIndexOrThrow(_cursor, "FullName");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "TotalCount");
          final int _cursorIndexOfMobileNo = CursorUtil.getColumnIndexOrThrow(_cursor, "MobileNo");
          final int _cursorIndexOfOrderType = CursorUtil.getColumnIndexOrThrow(_cursor, "OrderType");
          final int _cursorIndexOfFinalMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "FinalMsg");
          final DataModel.DealerModel _result;
          // When more than one dealer shares the code, only the first row the cursor returns is
          // mapped.
          if(_cursor.moveToFirst()) {
            final String _tmpRetailerSapCode;
            if (_cursor.isNull(_cursorIndexOfRetailerSapCode)) {
              _tmpRetailerSapCode = null;
            } else {
              _tmpRetailerSapCode = _cursor.getString(_cursorIndexOfRetailerSapCode);
            }
            final String _tmpDivisionCode;
            if (_cursor.isNull(_cursorIndexOfDivisionCode)) {
              _tmpDivisionCode = null;
            } else {
              _tmpDivisionCode = _cursor.getString(_cursorIndexOfDivisionCode);
            }
            final String _tmpFullName;
            if (_cursor.isNull(_cursorIndexOfFullName)) {
              _tmpFullName = null;
            } else {
              _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
            }
            final int _tmpTotalCount;
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final String _tmpMobileNo;
            if (_cursor.isNull(_cursorIndexOfMobileNo)) {
              _tmpMobileNo = null;
            } else {
              _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
            }
            final String _tmpOrderType;
            if (_cursor.isNull(_cursorIndexOfOrderType)) {
              _tmpOrderType = null;
            } else {
              _tmpOrderType = _cursor.getString(_cursorIndexOfOrderType);
            }
            final String _tmpFinalMsg;
            if (_cursor.isNull(_cursorIndexOfFinalMsg)) {
              _tmpFinalMsg = null;
            } else {
              _tmpFinalMsg = _cursor.getString(_cursorIndexOfFinalMsg);
            }
            _result = new DataModel.DealerModel(_tmpRetailerSapCode,_tmpDivisionCode,_tmpFullName,_tmpTotalCount,_tmpMobileNo,_tmpOrderType,_tmpFinalMsg);
          } else {
            // No matching row gives null rather than an exception, so callers must handle a
            // missing dealer.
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

  // Counts all product rows and returns the count as an Integer.
  @Override
  public Object getProductCount(Continuation<? super Integer> continuation) {
    final String _sql = "SELECT COUNT(*) FROM product";
    // Zero arguments are bound, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final Integer _result;
          // COUNT(*) yields a single row, so moveToFirst positions on the count; an empty table
          // gives 0.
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

  // Returns the products whose categoryCode equals categoryCode; a null category is bound as NULL
  // and matches no row.
  @Override
  public Object getProductList(final String categoryCode,
      Continuation<? super List<DataModel.ProductModel>> continuation) {
    final String _sql = "SELECT * FROM product where categoryCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (categoryCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, categoryCode);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataModel.ProductModel>>() {
      @Override
      public List<DataModel.ProductModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          // Sized to the row count; for example five matching products give a list of exactly five
          // models.
          final List<DataModel.ProductModel> _result = new ArrayList<DataModel.ProductModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataModel.ProductModel _item;
            final String _tmpCodes;
            if (_cursor.isNull(_cursorIndexOfCodes)) {
              _tmpCodes = null;
            } else {
              _tmpCodes = _cursor.getString(_cursorIndexOfCodes);
            }
            final String _tmpNames;
            if (_cursor.isNull(_cursorIndexOfNames)) {
              _tmpNames = null;
            } else {
              _tmpNames = _cursor.getString(_cursorIndexOfNames);
            }
            final double _tmpPrice;
            // Price and totalPrice are read as doubles without null checks, matching how they are
            // always bound on insert.
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCategoryCode;
            if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
              _tmpCategoryCode = null;
            } else {
              _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpSubCategoryCode;
            if (_cursor.isNull(_cursorIndexOfSubCategoryCode)) {
              _tmpSubCategoryCode = null;
            } else {
              _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            }
            final String _tmpSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
              _tmpSubCategoryName = null;
            } else {
              _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            }
            final int _tmpQty;
            // Quantity is read as a primitive int with no null branch, like TotalCount for
            // dealers.
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final boolean _tmpIsAdded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
            // Any stored non-zero value maps to true; for example 1 and 2 both give true, and only
            // 0 gives false.
            _tmpIsAdded = _tmp != 0;
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            // Arguments follow the same twelve-column order the insert adapter writes, so a row
            // read back matches what was stored.
            _item = new DataModel.ProductModel(_tmpCodes,_tmpNames,_tmpPrice,_tmpDiscount,_tmpUnit,_tmpCategoryCode,_tmpCategoryName,_tmpSubCategoryCode,_tmpSubCategoryName,_tmpQty,_tmpIsAdded,_tmpTotalPrice);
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

  // Returns every product regardless of category, built the same way as the filtered overload.
  @Override
  public Object getProductList(Continuation<? super List<DataModel.ProductModel>> continuation) {
    // No WHERE clause and no arguments, so the whole table is read into memory in one list.
    final String _sql = "SELECT * FROM product";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DataModel.ProductModel>>() {
      @Override
      public List<DataModel.ProductModel> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
          final int _cursorIndexOfNames = CursorUtil.getColumnIndexOrThrow(_cursor, "names");
          final int _cursorIndexOfPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "price");
          final int _cursorIndexOfDiscount = CursorUtil.getColumnIndexOrThrow(_cursor, "discount");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryCode");
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryName");
          final int _cursorIndexOfSubCategoryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryCode");
          final int _cursorIndexOfSubCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, "subCategoryName");
          final int _cursorIndexOfQty = CursorUtil.getColumnIndexOrThrow(_cursor, "qty");
          final int _cursorIndexOfIsAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdded");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final List<DataModel.ProductModel> _result = new ArrayList<DataModel.ProductModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DataModel.ProductModel _item;
            final String _tmpCodes;
            if (_cursor.isNull(_cursorIndexOfCodes)) {
              _tmpCodes = null;
            } else {
              _tmpCodes = _cursor.getString(_cursorIndexOfCodes);
            }
            final String _tmpNames;
            if (_cursor.isNull(_cursorIndexOfNames)) {
              _tmpNames = null;
            } else {
              _tmpNames = _cursor.getString(_cursorIndexOfNames);
            }
            final double _tmpPrice;
            _tmpPrice = _cursor.getDouble(_cursorIndexOfPrice);
            final String _tmpDiscount;
            if (_cursor.isNull(_cursorIndexOfDiscount)) {
              _tmpDiscount = null;
            } else {
              _tmpDiscount = _cursor.getString(_cursorIndexOfDiscount);
            }
            final String _tmpUnit;
            if (_cursor.isNull(_cursorIndexOfUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
            }
            final String _tmpCategoryCode;
            if (_cursor.isNull(_cursorIndexOfCategoryCode)) {
              _tmpCategoryCode = null;
            } else {
              _tmpCategoryCode = _cursor.getString(_cursorIndexOfCategoryCode);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpSubCategoryCode;
            if (_cursor.isNull(_cursorIndexOfSubCategoryCode)) {
              _tmpSubCategoryCode = null;
            } else {
              _tmpSubCategoryCode = _cursor.getString(_cursorIndexOfSubCategoryCode);
            }
            final String _tmpSubCategoryName;
            if (_cursor.isNull(_cursorIndexOfSubCategoryName)) {
              _tmpSubCategoryName = null;
            } else {
              _tmpSubCategoryName = _cursor.getString(_cursorIndexOfSubCategoryName);
            }
            final int _tmpQty;
            _tmpQty = _cursor.getInt(_cursorIndexOfQty);
            final boolean _tmpIsAdded;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsAdded);
            _tmpIsAdded = _tmp != 0;
            final double _tmpTotalPrice;
            _tmpTotalPrice = _cursor.getDouble(_cursorIndexOfTotalPrice);
            _item = new DataModel.ProductModel(_tmpCodes,_tmpNames,_tmpPrice,_tmpDiscount,_tmpUnit,_tmpCategoryCode,_tmpCategoryName,_tmpSubCategoryCode,_tmpSubCategoryName,_tmpQty,_tmpIsAdded,_tmpTotalPrice);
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

  // Returns all code/order-number pairs stored in orderdivision.
  @Override
  public Object getOrderDivisionList(Continuation<? super List<OrderEntity>> continuation) {
    final String _sql = "SELECT * FROM orderdivision";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OrderEntity>>() {
      @Override
      public List<OrderEntity> call() throws Exception {
        final Cursor _cursor = __db.query(_statement, null);
        try {
          final int _cursorIndexOfCodes = CursorUtil.getColumnIndexOrThrow(_cursor, "codes");
          final int _cursorIndexOfOrderno = CursorUtil.getColumnIndexOrThrow(_cursor, "orderno");
          // Each row becomes one OrderEntity; an empty table returns an empty list.
          final List<OrderEntity> _result = new ArrayList<OrderEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final OrderEntity _item;
            final String _tmpCodes;
            if (_cursor.isNull(_cursorIndexOfCodes)) {
              _tmpCodes = null;
            } else {
              _tmpCodes = _cursor.getString(_cursorIndexOfCodes);
            }
            final String _tmpOrderno;
            if (_cursor.isNull(_cursorIndexOfOrderno)) {
              _tmpOrderno = null;
            } else {
              _tmpOrderno = _cursor.getString(_cursorIndexOfOrderno);
            }
            // Both fields may be null when the stored column is NULL.
            _item = new OrderEntity(_tmpCodes,_tmpOrderno);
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

  // Returns an empty list because every column maps to a string, a number, or a boolean stored as
  // an integer, so no type converter is needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
