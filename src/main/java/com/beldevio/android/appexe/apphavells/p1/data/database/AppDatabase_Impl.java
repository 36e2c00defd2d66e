/*
 * Defines a ten-table SQLite schema at schema version 2 and hands the rest of the app DAO objects
 * that work over it. When Room opens the file, the delegate built in createOpenHelper creates the
 * tables on a fresh database, drops FTS sync triggers before a migration, checks each table
 * against the expected layout, and on open connects the invalidation tracker.
 * createInvalidationTracker watches the same ten tables that clearAllTables empties in one
 * transaction. Each DAO getter builds its implementation once, on first use, passing this
 * database, and returns that same instance on every later call.
 */
package com.beldevio.android.appexe.apphavells.p1.data.database;

import android.content.Context;
import android.database.Cursor;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.beldevio.android.appexe.apphavells.p1.data.database.dao.AccumulateDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.AccumulateDao_Impl;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.DashboardDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.DashboardDao_Impl;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.DateDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.DateDao_Impl;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.ProductDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.ProductDao_Impl;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.SchemeDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.SchemeDao_Impl;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.UserDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.UserDao_Impl;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.VoucherDao;
import com.beldevio.android.appexe.apphavells.p1.data.database.dao.VoucherDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.migration.Migration;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.util.TableInfo;
import java.util.Objects;
import androidx.room.migration.AutoMigrationSpec;

/**
 * Concrete subclass of AppDatabase that implements its abstract hooks and DAO accessors; each DAO
 * built here is given this instance, so all of them share one open helper and one invalidation
 * tracker.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Lazily built DAO, null until its getter first runs. Like the six fields below it, it is
   * volatile so that a thread reading it outside the lock, on the getter's fast path, sees a fully
   * constructed object and not a half-initialised one.
   */
  private volatile UserDao _userDao;

  private volatile SchemeDao _schemeDao;

  private volatile ProductDao _productDao;

  private volatile DashboardDao _dashboardDao;

  private volatile DateDao _dateDao;

  private volatile AccumulateDao _accumulateDao;

  private volatile VoucherDao _voucherDao;

  /**
   * Builds the open helper that Room uses for every connection; the delegate below holds all the
   * schema steps, and the factory taken from the configuration does the actual opening.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 2 is the schema version that is stored in the database file; opening a file with a
    // different version makes Room run migrations or, if allowed, drop and recreate. The same hash
    // string is passed as both the identity hash and the legacy hash, and it must match the one
    // written into room_master_table in createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only password and password_date may hold NULL; mobile_no is the key, so each number has
        // at most one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`mobile_no` TEXT NOT NULL, `password` TEXT, `password_date` TEXT, PRIMARY KEY(`mobile_no`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `scheme` (`schemePromName` TEXT NOT NULL, `schemePromCode` TEXT NOT NULL, `balance` REAL NOT NULL, PRIMARY KEY(`schemePromCode`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `dealers` (`RetailerSapCode` TEXT NOT NULL, `DivisionCode` TEXT NOT NULL, `FullName` TEXT NOT NULL, `TotalCount` INTEGER NOT NULL, `MobileNo` TEXT NOT NULL, `OrderType` TEXT NOT NULL, `FinalMsg` TEXT NOT NULL, PRIMARY KEY(`RetailerSapCode`))");
        // Keyed on codes, so each product code appears once; qty, isAdded and totalPrice are NOT
        // NULL and unit is the only nullable column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product` (`codes` TEXT NOT NULL, `names` TEXT NOT NULL, `price` REAL NOT NULL, `discount` TEXT NOT NULL, `unit` TEXT, `categoryCode` TEXT NOT NULL, `categoryName` TEXT NOT NULL, `subCategoryCode` TEXT NOT NULL, `subCategoryName` TEXT NOT NULL, `qty` INTEGER NOT NULL, `isAdded` INTEGER NOT NULL, `totalPrice` REAL NOT NULL, PRIMARY KEY(`codes`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `division` (`codes` TEXT NOT NULL, `names` TEXT NOT NULL, PRIMARY KEY(`codes`))");
        // Keyed on codes as well, so each code holds a single orderno and a new one with the same
        // code conflicts with the old row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `orderdivision` (`codes` TEXT NOT NULL, `orderno` TEXT NOT NULL, PRIMARY KEY(`codes`))");
        // Keyed on pk_AccRedID; the category names, d_Points and d_SalesValue may be NULL, and
        // every other column must be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `dashboard` (`pk_AccRedID` TEXT NOT NULL, `s_MobileNo` TEXT NOT NULL, `s_UserCode` TEXT NOT NULL, `s_UserTypeCode` TEXT NOT NULL, `s_UserTypeName` TEXT NOT NULL, `s_SchemePromCode` TEXT NOT NULL, `s_SchemePromName` TEXT NOT NULL, `s_skuCategoryName` TEXT, `s_skuSubCategoryName` TEXT, `n_Count` INTEGER NOT NULL, `d_Points` REAL, `d_AccRedDate` TEXT NOT NULL, `s_Type` TEXT NOT NULL, `d_SalesValue` REAL, `s_TransType` TEXT NOT NULL, PRIMARY KEY(`pk_AccRedID`))");
        // The table and its key column are both named date, which is why every name is wrapped in
        // backquotes.
        db.execSQL("CREATE TABLE IF NOT EXISTS `date` (`date` TEXT NOT NULL, `dcode` TEXT NOT NULL, PRIMARY KEY(`date`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `accumulate` (`pinNo` TEXT NOT NULL, `retailerMobileNo` TEXT NOT NULL, `elecMobileNo` TEXT NOT NULL, `schemeName` TEXT NOT NULL, `date` TEXT NOT NULL, `sms` TEXT NOT NULL, PRIMARY KEY(`pinNo`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `voucher` (`redProductCode` TEXT NOT NULL, `redProductID` INTEGER NOT NULL, `parentCategoryCode` TEXT NOT NULL, `parentCategory` TEXT NOT NULL, `subCategory` TEXT NOT NULL, `redCatSubCatCode` TEXT NOT NULL, `redProductName` TEXT NOT NULL, `redProductDescription` TEXT NOT NULL, `productImage` TEXT NOT NULL, `points` INTEGER NOT NULL, `dealOfTheDay` TEXT NOT NULL, `qty` INTEGER NOT NULL, `totalPoints` INTEGER NOT NULL, PRIMARY KEY(`redProductCode`))");
        // Room's bookkeeping table; it is created after the app tables so that a fresh file holds
        // the whole schema plus its identity hash.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps the table to one fixed row, so each later open compares the
        // stored hash against the hash this class was built with.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '08d9b3ee0f2a4249ff604f6eba4555bf')");
      }

      // Room calls this when it falls back to a destructive migration; it drops each of the ten
      // app tables and leaves room_master_table alone, and createAllTables then rebuilds them.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `scheme`");
        db.execSQL("DROP TABLE IF EXISTS `dealers`");
        db.execSQL("DROP TABLE IF EXISTS `product`");
        db.execSQL("DROP TABLE IF EXISTS `division`");
        db.execSQL("DROP TABLE IF EXISTS `orderdivision`");
        db.execSQL("DROP TABLE IF EXISTS `dashboard`");
        db.execSQL("DROP TABLE IF EXISTS `date`");
        db.execSQL("DROP TABLE IF EXISTS `accumulate`");
        db.execSQL("DROP TABLE IF EXISTS `voucher`");
        if (mCallbacks != null && mCallbacks.size() > 0) {
          Objects.requireNonNull(mCallbacks.get(0));
          throw null;
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null && mCallbacks.size() > 0) {
          Objects.requireNonNull(mCallbacks.get(0));
          throw null;
        }
      }

      // Runs after every open, once creation or migration is done, so later queries see the final
      // schema.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the live connection in the superclass; the database works through it from here
        // on.
        mDatabase = db;
        // Sets up the tracker's change-tracking for this connection; without this step, observers
        // of the ten tables listed in createInvalidationTracker would not hear of writes.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null && mCallbacks.size() > 0) {
          Objects.requireNonNull(mCallbacks.get(0));
          throw null;
        }
      }

      // Runs before any migration step, so a migration that alters or recreates a table is not
      // blocked by triggers that reference it.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Drop any leftover FTS content sync triggers before migrating
        final ArrayList<String> _triggers = new ArrayList<String>();
        // Reads every trigger name first; the names are gathered into a list and the cursor is
        // closed before any DROP, so sqlite_master is not changed while it is being read.
        final Cursor _cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
          while (_cursor.moveToNext()) {
            _triggers.add(_cursor.getString(0));
          }
        } finally {
          // Closed in finally so the cursor is freed even if reading a row throws.
          _cursor.close();
        }
        for (String _trigger : _triggers) {
          // Only triggers with Room's FTS sync prefix are dropped; none of the ten tables here is
          // an FTS table, so on this schema the loop normally drops nothing and any other trigger
          // is left in place.
          if (_trigger.startsWith("room_fts_content_sync_")) {
            // The name is appended unquoted; this works because the prefix, and any name Room
            // gives such a trigger, has no characters that need quoting.
            db.execSQL("DROP TRIGGER IF EXISTS ".concat(_trigger));
          }
        }
      }

      // Nothing needs to run after a migration; the schema check in onValidateSchema follows on
      // its own.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each table that is actually on disk with the layout this class expects, one table
      // at a time and in the same order as createAllTables. It returns at the first mismatch, so a
      // report names only one table even when several are wrong; the result is true only if all
      // ten match.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // The map's capacity equals the column count; each Column gives the name, SQL type, NOT
        // NULL flag, primary-key position (1 for the key, 0 otherwise) and a null default.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(3);
        _columnsUser.put("mobile_no", new TableInfo.Column("mobile_no", "TEXT", true, 1, null, 1));
        _columnsUser.put("password", new TableInfo.Column("password", "TEXT", false, 0, null, 1));
        _columnsUser.put("password_date", new TableInfo.Column("password_date", "TEXT", false, 0, null, 1));
        // No foreign keys or indices are declared, so an index added to the table by hand would
        // also count as a mismatch.
        final HashSet _foreignKeysUser = new HashSet(0);
        final HashSet _indicesUser = new HashSet(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        // TableInfo equality covers the table name, the columns, the foreign keys and the indices.
        // For example, if a version-1 file's dashboard table lacked d_SalesValue, the column maps
        // would differ and the dashboard check would fail.
        if (!_infoUser.equals(_existingUser)) {
          // The message names the table, the entity class, and the expected and found layouts;
          // Room turns a false result into an IllegalStateException when the database is opened.
          return new RoomOpenHelper.ValidationResult(false, "user(com.beldevio.android.appexe.apphavells.p1.data.database.entity.User).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        final HashMap<String, TableInfo.Column> _columnsScheme = new HashMap<String, TableInfo.Column>(3);
        _columnsScheme.put("schemePromName", new TableInfo.Column("schemePromName", "TEXT", true, 0, null, 1));
        _columnsScheme.put("schemePromCode", new TableInfo.Column("schemePromCode", "TEXT", true, 1, null, 1));
        _columnsScheme.put("balance", new TableInfo.Column("balance", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysScheme = new HashSet(0);
        final HashSet _indicesScheme = new HashSet(0);
        final TableInfo _infoScheme = new TableInfo("scheme", _columnsScheme, _foreignKeysScheme, _indicesScheme);
        final TableInfo _existingScheme = TableInfo.read(db, "scheme");
        if (!_infoScheme.equals(_existingScheme)) {
          return new RoomOpenHelper.ValidationResult(false, "scheme(com.beldevio.android.appexe.apphavells.p1.data.database.entity.Scheme).\n"
                  + " Expected:\n" + _infoScheme + "\n"
                  + " Found:\n" + _existingScheme);
        }
        // Seven columns, all NOT NULL, with RetailerSapCode as the key; the failure message below
        // names a model class rather than an entity class.
        final HashMap<String, TableInfo.Column> _columnsDealers = new HashMap<String, TableInfo.Column>(7);
        _columnsDealers.put("RetailerSapCode", new TableInfo.Column("RetailerSapCode", "TEXT", true, 1, null, 1));
        _columnsDealers.put("DivisionCode", new TableInfo.Column("DivisionCode", "TEXT", true, 0, null, 1));
        _columnsDealers.put("FullName", new TableInfo.Column("FullName", "TEXT", true, 0, null, 1));
        _columnsDealers.put("TotalCount", new TableInfo.Column("TotalCount", "INTEGER", true, 0, null, 1));
        _columnsDealers.put("MobileNo", new TableInfo.Column("MobileNo", "TEXT", true, 0, null, 1));
        _columnsDealers.put("OrderType", new TableInfo.Column("OrderType", "TEXT", true, 0, null, 1));
        _columnsDealers.put("FinalMsg", new TableInfo.Column("FinalMsg", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDealers = new HashSet(0);
        final HashSet _indicesDealers = new HashSet(0);
        final TableInfo _infoDealers = new TableInfo("dealers", _columnsDealers, _foreignKeysDealers, _indicesDealers);
        final TableInfo _existingDealers = TableInfo.read(db, "dealers");
        if (!_infoDealers.equals(_existingDealers)) {
          return new RoomOpenHelper.ValidationResult(false, "dealers(com.beldevio.android.appexe.apphavells.p1.models.DataModel.DealerModel).\n"
                  + " Expected:\n" + _infoDealers + "\n"
                  + " Found:\n" + _existingDealers);
        }
        final HashMap<String, TableInfo.Column> _columnsProduct = new HashMap<String, TableInfo.Column>(12);
        _columnsProduct.put("codes", new TableInfo.Column("codes", "TEXT", true, 1, null, 1));
        _columnsProduct.put("names", new TableInfo.Column("names", "TEXT", true, 0, null, 1));
        _columnsProduct.put("price", new TableInfo.Column("price", "REAL", true, 0, null, 1));
        _columnsProduct.put("discount", new TableInfo.Column("discount", "TEXT", true, 0, null, 1));
        _columnsProduct.put("unit", new TableInfo.Column("unit", "TEXT", false, 0, null, 1));
        _columnsProduct.put("categoryCode", new TableInfo.Column("categoryCode", "TEXT", true, 0, null, 1));
        _columnsProduct.put("categoryName", new TableInfo.Column("categoryName", "TEXT", true, 0, null, 1));
        _columnsProduct.put("subCategoryCode", new TableInfo.Column("subCategoryCode", "TEXT", true, 0, null, 1));
        _columnsProduct.put("subCategoryName", new TableInfo.Column("subCategoryName", "TEXT", true, 0, null, 1));
        _columnsProduct.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("isAdded", new TableInfo.Column("isAdded", "INTEGER", true, 0, null, 1));
        _columnsProduct.put("totalPrice", new TableInfo.Column("totalPrice", "REAL", true, 0, null, 1));
        final HashSet _foreignKeysProduct = new HashSet(0);
        final HashSet _indicesProduct = new HashSet(0);
        final TableInfo _infoProduct = new TableInfo("product", _columnsProduct, _foreignKeysProduct, _indicesProduct);
        final TableInfo _existingProduct = TableInfo.read(db, "product");
        if (!_infoProduct.equals(_existingProduct)) {
          return new RoomOpenHelper.ValidationResult(false, "product(com.beldevio.android.appexe.apphavells.p1.models.DataModel.ProductModel).\n"
                  + " Expected:\n" + _infoProduct + "\n"
                  + " Found:\n" + _existingProduct);
        }
        final HashMap<String, TableInfo.Column> _columnsDivision = new HashMap<String, TableInfo.Column>(2);
        _columnsDivision.put("codes", new TableInfo.Column("codes", "TEXT", true, 1, null, 1));
        _columnsDivision.put("names", new TableInfo.Column("names", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDivision = new HashSet(0);
        final HashSet _indicesDivision = new HashSet(0);
        final TableInfo _infoDivision = new TableInfo("division", _columnsDivision, _foreignKeysDivision, _indicesDivision);
        final TableInfo _existingDivision = TableInfo.read(db, "division");
        if (!_infoDivision.equals(_existingDivision)) {
          return new RoomOpenHelper.ValidationResult(false, "division(com.beldevio.android.appexe.apphavells.p1.models.DataModel.DivisionModel).\n"
                  + " Expected:\n" + _infoDivision + "\n"
                  + " Found:\n" + _existingDivision);
        }
        final HashMap<String, TableInfo.Column> _columnsOrderdivision = new HashMap<String, TableInfo.Column>(2);
        _columnsOrderdivision.put("codes", new TableInfo.Column("codes", "TEXT", true, 1, null, 1));
        _columnsOrderdivision.put("orderno", new TableInfo.Column("orderno", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysOrderdivision = new HashSet(0);
        final HashSet _indicesOrderdivision = new HashSet(0);
        final TableInfo _infoOrderdivision = new TableInfo("orderdivision", _columnsOrderdivision, _foreignKeysOrderdivision, _indicesOrderdivision);
        final TableInfo _existingOrderdivision = TableInfo.read(db, "orderdivision");
        if (!_infoOrderdivision.equals(_existingOrderdivision)) {
          return new RoomOpenHelper.ValidationResult(false, "orderdivision(com.beldevio.android.appexe.apphavells.p1.data.database.entity.OrderEntity).\n"
                  + " Expected:\n" + _infoOrderdivision + "\n"
                  + " Found:\n" + _existingOrderdivision);
        }
        final HashMap<String, TableInfo.Column> _columnsDashboard = new HashMap<String, TableInfo.Column>(15);
        _columnsDashboard.put("pk_AccRedID", new TableInfo.Column("pk_AccRedID", "TEXT", true, 1, null, 1));
        _columnsDashboard.put("s_MobileNo", new TableInfo.Column("s_MobileNo", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_UserCode", new TableInfo.Column("s_UserCode", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_UserTypeCode", new TableInfo.Column("s_UserTypeCode", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_UserTypeName", new TableInfo.Column("s_UserTypeName", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_SchemePromCode", new TableInfo.Column("s_SchemePromCode", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_SchemePromName", new TableInfo.Column("s_SchemePromName", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_skuCategoryName", new TableInfo.Column("s_skuCategoryName", "TEXT", false, 0, null, 1));
        _columnsDashboard.put("s_skuSubCategoryName", new TableInfo.Column("s_skuSubCategoryName", "TEXT", false, 0, null, 1));
        _columnsDashboard.put("n_Count", new TableInfo.Column("n_Count", "INTEGER", true, 0, null, 1));
        _columnsDashboard.put("d_Points", new TableInfo.Column("d_Points", "REAL", false, 0, null, 1));
        _columnsDashboard.put("d_AccRedDate", new TableInfo.Column("d_AccRedDate", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("s_Type", new TableInfo.Column("s_Type", "TEXT", true, 0, null, 1));
        _columnsDashboard.put("d_SalesValue", new TableInfo.Column("d_SalesValue", "REAL", false, 0, null, 1));
        _columnsDashboard.put("s_TransType", new TableInfo.Column("s_TransType", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDashboard = new HashSet(0);
        final HashSet _indicesDashboard = new HashSet(0);
        final TableInfo _infoDashboard = new TableInfo("dashboard", _columnsDashboard, _foreignKeysDashboard, _indicesDashboard);
        final TableInfo _existingDashboard = TableInfo.read(db, "dashboard");
        if (!_infoDashboard.equals(_existingDashboard)) {
          return new RoomOpenHelper.ValidationResult(false, "dashboard(com.beldevio.android.appexe.apphavells.p1.data.database.entity.DashboardEntity).\n"
                  + " Expected:\n" + _infoDashboard + "\n"
                  + " Found:\n" + _existingDashboard);
        }
        final HashMap<String, TableInfo.Column> _columnsDate = new HashMap<String, TableInfo.Column>(2);
        _columnsDate.put("date", new TableInfo.Column("date", "TEXT", true, 1, null, 1));
        _columnsDate.put("dcode", new TableInfo.Column("dcode", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysDate = new HashSet(0);
        final HashSet _indicesDate = new HashSet(0);
        final TableInfo _infoDate = new TableInfo("date", _columnsDate, _foreignKeysDate, _indicesDate);
        final TableInfo _existingDate = TableInfo.read(db, "date");
        if (!_infoDate.equals(_existingDate)) {
          return new RoomOpenHelper.ValidationResult(false, "date(com.beldevio.android.appexe.apphavells.p1.data.database.entity.DateEntity).\n"
                  + " Expected:\n" + _infoDate + "\n"
                  + " Found:\n" + _existingDate);
        }
        // Six columns keyed on pinNo; as in the other tables, a change to any column's type or
        // nullability in createAllTables must be mirrored here, or existing installs will fail
        // this check.
        final HashMap<String, TableInfo.Column> _columnsAccumulate = new HashMap<String, TableInfo.Column>(6);
        _columnsAccumulate.put("pinNo", new TableInfo.Column("pinNo", "TEXT", true, 1, null, 1));
        _columnsAccumulate.put("retailerMobileNo", new TableInfo.Column("retailerMobileNo", "TEXT", true, 0, null, 1));
        _columnsAccumulate.put("elecMobileNo", new TableInfo.Column("elecMobileNo", "TEXT", true, 0, null, 1));
        _columnsAccumulate.put("schemeName", new TableInfo.Column("schemeName", "TEXT", true, 0, null, 1));
        _columnsAccumulate.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, 1));
        _columnsAccumulate.put("sms", new TableInfo.Column("sms", "TEXT", true, 0, null, 1));
        final HashSet _foreignKeysAccumulate = new HashSet(0);
        final HashSet _indicesAccumulate = new HashSet(0);
        final TableInfo _infoAccumulate = new TableInfo("accumulate", _columnsAccumulate, _foreignKeysAccumulate, _indicesAccumulate);
        final TableInfo _existingAccumulate = TableInfo.read(db, "accumulate");
        if (!_infoAccumulate.equals(_existingAccumulate)) {
          return new RoomOpenHelper.ValidationResult(false, "accumulate(com.beldevio.android.appexe.apphavells.p1.data.database.entity.AccumulateEntity).\n"
                  + " Expected:\n" + _infoAccumulate + "\n"
                  + " Found:\n" + _existingAccumulate);
        }
        // Thirteen columns; redProductID, points, qty and totalPoints are INTEGER and the rest
        // TEXT, all NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsVoucher = new HashMap<String, TableInfo.Column>(13);
        _columnsVoucher.put("redProductCode", new TableInfo.Column("redProductCode", "TEXT", true, 1, null, 1));
        _columnsVoucher.put("redProductID", new TableInfo.Column("redProductID", "INTEGER", true, 0, null, 1));
        _columnsVoucher.put("parentCategoryCode", new TableInfo.Column("parentCategoryCode", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("parentCategory", new TableInfo.Column("parentCategory", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("subCategory", new TableInfo.Column("subCategory", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("redCatSubCatCode", new TableInfo.Column("redCatSubCatCode", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("redProductName", new TableInfo.Column("redProductName", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("redProductDescription", new TableInfo.Column("redProductDescription", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("productImage", new TableInfo.Column("productImage", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("points", new TableInfo.Column("points", "INTEGER", true, 0, null, 1));
        _columnsVoucher.put("dealOfTheDay", new TableInfo.Column("dealOfTheDay", "TEXT", true, 0, null, 1));
        _columnsVoucher.put("qty", new TableInfo.Column("qty", "INTEGER", true, 0, null, 1));
        _columnsVoucher.put("totalPoints", new TableInfo.Column("totalPoints", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysVoucher = new HashSet(0);
        final HashSet _indicesVoucher = new HashSet(0);
        final TableInfo _infoVoucher = new TableInfo("voucher", _columnsVoucher, _foreignKeysVoucher, _indicesVoucher);
        final TableInfo _existingVoucher = TableInfo.read(db, "voucher");
        if (!_infoVoucher.equals(_existingVoucher)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher(com.beldevio.android.appexe.apphavells.p1.models.DataModel.VoucherModel).\n"
                  + " Expected:\n" + _infoVoucher + "\n"
                  + " Found:\n" + _existingVoucher);
        }
        // Reached only when all ten tables matched; the null message is unused on success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "08d9b3ee0f2a4249ff604f6eba4555bf", "08d9b3ee0f2a4249ff604f6eba4555bf");
    // The open helper needs a Context to find and open the database file, so a configuration
    // without one is rejected here before any factory is called.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // Joins the file name from the configuration with the callback that holds the schema steps
    // above; the two false flags are handed straight to the helper configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory comes from Room's builder configuration; the helper it returns drives the
    // create, migrate, validate and open steps of the delegate.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views, so each
    // observed name maps to exactly one real table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These ten names are the tables whose writes are reported to observers; a table added to
    // createAllTables but not listed here would never notify.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user","scheme","dealers","product","division","orderdivision","dashboard","date","accumulate","voucher");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes and the VACUUM below can take a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All ten deletes run in one transaction, so either every table is emptied or, if one
      // statement throws, none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `scheme`");
      _db.execSQL("DELETE FROM `dealers`");
      _db.execSQL("DELETE FROM `product`");
      _db.execSQL("DELETE FROM `division`");
      _db.execSQL("DELETE FROM `orderdivision`");
      _db.execSQL("DELETE FROM `dashboard`");
      _db.execSQL("DELETE FROM `date`");
      _db.execSQL("DELETE FROM `accumulate`");
      _db.execSQL("DELETE FROM `voucher`");
      // Without this mark, endTransaction rolls back every delete.
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is never left open.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log back into the main file, so the VACUUM below
      // can shrink a file that already reflects the deletes.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if this call was made within an outer
      // transaction, that transaction is still open after endTransaction, so the VACUUM is
      // skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation needs; Room checks these
    // against the converters supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SchemeDao.class, SchemeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProductDao.class, ProductDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DashboardDao.class, DashboardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DateDao.class, DateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccumulateDao.class, AccumulateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherDao.class, VoucherDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs(
      ) {
    // Returned empty, so the builder has no auto-migration specs to require from this class.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The empty array yields an empty fixed-size list, so no automatic migrations exist and a
    // version change must be handled by migrations given to the builder or by the destructive
    // fallback.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  /**
   * Double-checked lazy creation: the first read needs no lock, and later calls return the cached
   * instance.
   */
  @Override
  public AccumulateDao accumulateDaoMethod() {
    // Fast path; once the field is set, no caller takes the lock again.
    if (_accumulateDao != null) {
      return _accumulateDao;
    } else {
      // Locks on the database itself, which all seven getters share, so two threads racing on
      // first use end up with the same instance.
      synchronized(this) {
        // Checked again inside the lock because another thread may have built the DAO between the
        // first check and acquiring the lock.
        if(_accumulateDao == null) {
          // Every DAO implementation is given this database, so all of them share the same
          // connection and invalidation tracker.
          _accumulateDao = new AccumulateDao_Impl(this);
        }
        return _accumulateDao;
      }
    }
  }

  /**
   * Same double-checked pattern as accumulateDaoMethod, guarding _dateDao.
   */
  @Override
  public DateDao dateDaoMethod() {
    if (_dateDao != null) {
      return _dateDao;
    } else {
      synchronized(this) {
        if(_dateDao == null) {
          _dateDao = new DateDao_Impl(this);
        }
        return _dateDao;
      }
    }
  }

  /**
   * Same pattern again; the shared lock means creating one DAO briefly blocks first-time creation
   * of the others.
   */
  @Override
  public DashboardDao dashboardDaoMethod() {
    if (_dashboardDao != null) {
      return _dashboardDao;
    } else {
      synchronized(this) {
        if(_dashboardDao == null) {
          _dashboardDao = new DashboardDao_Impl(this);
        }
        return _dashboardDao;
      }
    }
  }

  /**
   * Returns the single UserDao for this database instance, creating it under the lock on first
   * use.
   */
  @Override
  public UserDao userDaoMethod() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  /**
   * Returns the single SchemeDao, built on the first call and cached in the volatile field.
   */
  @Override
  public SchemeDao schemeDaoMethod() {
    if (_schemeDao != null) {
      return _schemeDao;
    } else {
      synchronized(this) {
        if(_schemeDao == null) {
          _schemeDao = new SchemeDao_Impl(this);
        }
        return _schemeDao;
      }
    }
  }

  /**
   * Returns the single ProductDao, built on the first call and cached in the volatile field.
   */
  @Override
  public ProductDao productDaoMethod() {
    if (_productDao != null) {
      return _productDao;
    } else {
      synchronized(this) {
        if(_productDao == null) {
          _productDao = new ProductDao_Impl(this);
        }
        return _productDao;
      }
    }
  }

  /**
   * Returns the single VoucherDao; it is the last of the seven getters, all of which follow this
   * same check, lock, recheck order.
   */
  @Override
  public VoucherDao voucherDaoMethod() {
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }
}
