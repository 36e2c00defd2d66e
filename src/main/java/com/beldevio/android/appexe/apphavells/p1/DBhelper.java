/*
 * Stores and reads the app's local data in one SQLite database of ten tables whose columns are all
 * TEXT: accumulation and redemption records, credentials, scheme balances, notifications and their
 * last-sync date, a date-and-code table, pop-up messages and order lines. Write methods each open
 * the writable database, insert, update or delete, and close it. Read methods open the same
 * database through the shared dataBase field, run a raw query and copy column 0 of every row into
 * a String array or a single String. When nothing matches, a read returns a fixed placeholder. On
 * an exception it returns null, an empty string or an empty array. Several read methods share one
 * WHERE and GROUP BY, so they return arrays of equal length.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.beldevio.android.appexe.apphavells.p1.models.Order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Android calls onCreate, onUpgrade and onOpen lazily, the first time getWritableDatabase is
 * called on an instance, not at construction. Every public method goes through
 * getWritableDatabase, so any of them can trigger table creation or the drop-and-rebuild upgrade.
 */
public class DBhelper extends SQLiteOpenHelper {
    /**
     * Shared by almost every method and reassigned on each call. Write methods close it when they
     * finish. Read methods leave it open, and the next getWritableDatabase call reopens it if a
     * write closed it.
     */
    private SQLiteDatabase dataBase = null;
    @SuppressLint("SdCardPath")
    public static String DB_PATH = "";
    /**
     * Not final, but it is read only once per instance, when the constructor passes it to the
     * superclass. Changing it later affects only helpers built afterwards.
     */
    public static String DATABASE_NAME = "havellsdatabase.db";
    public static final String Table_Demo = "Test";
    public static final String Table_Demo1 = "Test1";
    public static final String Table_Version = "tvesrion";
    public static final String Table_Date = "tabledate";
    public static final String Table_Cred = "credentials";
    public static final String Table_Scheme = "scheme";
    public static final String Table_Notification = "notification";
    public static final String Table_Notification_Date = "notdate";
    public static final String Table_POP = "tablepop";
    public static final String PK_AccID1 = "pk_accid";
    /**
     * MOBILE, MOBILE1 and COL_MOBILE all resolve to the same column name, "mobile". That name is
     * reused in Table_Demo, Table_Demo1 and Table_Cred.
     */
    public static final String MOBILE = "mobile";
    public static final String PINS = "pins";
    public static final String PK_RedID1 = "pk_redid";
    /**
     * The redemption table keys its scheme column as "scheme1", while Table_Demo uses "scheme"
     * (SchemeName). Queries on Table_Demo1 must use SchemeName1, not SchemeName.
     */
    public static final String SchemeName1 = "scheme1";
    public static final String PRODUCT = "product";
    /**
     * RED_POINTS and ACCUM_POINTS share the name "points", in Table_Demo1 and Table_Demo. Several
     * raw queries below write "points" as a literal, which matches either constant.
     */
    public static final String RED_POINTS = "points";
    public static final String MOBILE1 = "mobile";
    public static final String RED_DATE = "red_date";
    public static final String SchemeName = "scheme";
    public static final String ProductDivision1 = "pr_division";
    public static final String ProductCategory1 = "pr_category";
    public static final String AvgSellprice1 = "avg_sellp";
    public static final String SalesValue1 = "sales_value";
    public static final String ACCUM_POINTS = "points";
    public static final String TotalPoints1 = "tpoints";
    public static final String AccDate1 = "accdate";
    public static final String SCHEME_NAME = "sname";
    public static final String SCHEME_BALANCE = "sbalance";
    public static final String SCHEME_CODE = "scode";
    /**
     * col_date is reused as the only or first column of both tabledate and notdate. Both tables
     * are read by selecting col_date.
     */
    public static final String col_date = "date";
    public static final String col_dcode = "dcode";
    public static final String col_NOTI_ID = "id";
    public static final String col_NOTI_MSG = "notimsg";
    public static final String col_NOTI_DATE = "notidate";
    public static final String col_NOTI_DOC = "notidoc";
    public static final String col_NOTI_STATUS = "notists";
    public static final String COL_IMEI = "imei";
    public static final String COL_PASS = "pass";
    public static final String COL_MOBILE = "mobile";
    public static final String COL_OSV = "os_version";
    public static final String COL_APV = "app_version";
    public static final String COL_DATE = "pass_date";
    public static final String COL_VERSION = "colver";
    public static final String p_NOTI_ID = "pid";
    public static final String P_NOTI_MSG = "pmsg";
    public static final String p_NOTI_DOC = "pdoc";
    public static final String p_EX_DATE = "pdate";
    public static final String p_isAutoPop = "isautopop";
    public static final String P_TITLE = "ptitle";
    /**
     * Columns of the order-line table written by insertOrderRecord. getAllDivisions reads back
     * col_pr_divcode only.
     */
    public static final String table_order = "t_order";
    public static final String col_order_id = "order_id";
    public static final String col_pr_id = "pr_id";
    public static final String col_pr_name = "pr_name";
    public static final String col_pr_quantity = "pr_quantity";
    public static final String col_pr_price = "pr_price";
    public static final String col_pr_tprice = "pr_tprice";
    public static final String col_pr_divname = "pr_divname";
    public static final String col_pr_divcode = "pr_divcode";
    public static final String col_pr_subdivname = "pr_subdivname";
    public static final String col_pr_subdivcode = "pr_subdivcode";
    public static final String col_pr_discount = "pr_discount";
    public static final String col_pr_unit = "pr_unit";

    /**
     * Replaced by a new list on every getAllDivisions call. The list returned to the caller is
     * this same object, so a later call does not alter a list already handed out.
     */
    List<Order> orderList;

    private static DBhelper sInstance;
    /**
     * Reused by the single-table insert and update methods, which always create a fresh instance
     * before putting values. No values leak from one call into the next.
     */
    private ContentValues cValues;
    private Cursor cursor;
    /**
     * Used only by the Table_Demo1 inserts. In inserRecord1 one instance is kept across loop
     * iterations, and each put overwrites the previous row's value under the same key.
     */
    private ContentValues cValues1;
    /**
     * These statement strings are filled in and executed only inside onCreate. They are static, so
     * every helper instance overwrites the same fields with identical text.
     */
    private static String CREATE_TABLE1;
    private static String CREATE_TABLE2;
    private static String CREATE_TABLE3;
    private static String CREATE_TABLE4;
    private static String CREATE_TABLE5;
    private static String CREATE_TABLE_Date;
    private static String CREATE_TABLE_Scheme;
    private static String CREATE_TABLE_Ndate;
    private static String CREATE_TABLE_Notification;
    private static String CREATE_TABLEmapB;
    private static String CREATE_TABLE_ORDER;

    /**
     * Schema version 2 is stored in the database file. A file written with a lower version is sent
     * through onUpgrade the next time it is opened.
     */
    public DBhelper(final Context context) {
        super(context, DATABASE_NAME, null, 2);
    }

    @Override
    public void onOpen(final SQLiteDatabase db) {
        super.onOpen(db);
        // SQLite keeps the foreign-key setting per connection and starts with it off. It is
        // therefore issued in onOpen, which runs each time a connection is opened, rather than
        // once in onCreate.
        db.execSQL("PRAGMA FOREIGN_KEYS=ON ");
    }

    @Override
    public void onCreate(final SQLiteDatabase db) {
        // Every column is declared TEXT, with no primary key, NOT NULL or UNIQUE constraint.
        // Duplicate rows are accepted. Integers and doubles put into these columns are stored as
        // their text form: for example, an int 3 becomes "3" and a double 12.5 becomes "12.5".
        CREATE_TABLE1 = "create table " + Table_Demo + " (" + PK_AccID1 + " text,"
                + MOBILE1 + " text,"
                + SchemeName + " text,"
                + ProductDivision1 + " text,"
                + ProductCategory1 + " text,"
                + PINS + " text,"
                + ACCUM_POINTS + " text,"
                + SalesValue1 + " text,"
                + AccDate1 + " text)";

        CREATE_TABLE2 = "create table " + Table_Demo1 + "(" + PK_RedID1 + " text,"
                + MOBILE1 + " text,"
                + SchemeName1 + " text,"
                + PRODUCT + " text,"
                + RED_POINTS + " text,"
                + RED_DATE + " text)";

        // Table_Version holds a single text column. No method shown here writes or reads it.
        CREATE_TABLE3 = "create table " + Table_Version + "(" + COL_VERSION + " text)";

        CREATE_TABLE4 = "create table " + Table_Cred + "(" + COL_MOBILE + " text,"
                + COL_PASS + " text,"
                + COL_OSV + " text,"
                + COL_APV + " text,"
                + COL_IMEI + " text,"
                + COL_DATE + " text)";

        // Table_Date pairs a date string with a code. SelectLastDate reads back only the date.
        CREATE_TABLE_Date = "create table " + Table_Date + "(" + col_date + " text,"
                + col_dcode + " text)";
        CREATE_TABLE_Ndate = "create table " + Table_Notification_Date + "(" + col_date + " text)";

        CREATE_TABLE_Scheme = "create table " + Table_Scheme + "(" + SCHEME_NAME + " text,"
                + SCHEME_BALANCE + " text,"
                + SCHEME_CODE + " text)";

        CREATE_TABLE_Notification = "create table " + Table_Notification + "(" + col_NOTI_ID + " text,"
                + col_NOTI_MSG + " text,"
                + col_NOTI_DATE + " text,"
                + col_NOTI_DOC + " text,"
                + col_NOTI_STATUS + " text)";

        CREATE_TABLE5 = "create table " + Table_POP + "(" + p_NOTI_ID + " text,"
                + P_TITLE + " text,"
                + P_NOTI_MSG + " text,"
                + p_NOTI_DOC + " text,"
                + p_EX_DATE + " text,"
                + p_isAutoPop + " text)";

        CREATE_TABLE_ORDER = "create table " + table_order + "(" + col_order_id + " text,"
                + col_pr_id + " text,"
                + col_pr_name + " text,"
                + col_pr_quantity + " text,"
                + col_pr_price + " text,"
                + col_pr_tprice + " text,"
                + col_pr_divname + " text,"
                + col_pr_divcode + " text,"
                + col_pr_subdivname + " text,"
                + col_pr_subdivcode + " text,"
                + col_pr_discount + " text,"
                + col_pr_unit + " text)";


        // SQLiteOpenHelper runs onCreate inside a transaction. If any CREATE fails, the exception
        // leaves getWritableDatabase and none of the ten tables is kept. Running the same CREATE
        // twice fails because the statements lack IF NOT EXISTS.
        db.execSQL(CREATE_TABLE1);
        db.execSQL(CREATE_TABLE2);
        db.execSQL(CREATE_TABLE3);
        db.execSQL(CREATE_TABLE4);
        db.execSQL(CREATE_TABLE_Date);
        db.execSQL(CREATE_TABLE_Scheme);
        db.execSQL(CREATE_TABLE_Notification);
        db.execSQL(CREATE_TABLE_Ndate);
        db.execSQL(CREATE_TABLE5);
        db.execSQL(CREATE_TABLE_ORDER);

        // Printed to standard output once per database creation, including each rebuild triggered
        // from onUpgrade.
        System.out.println("Table is created...........................!");
    }

    @Override
    public void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // Every table is dropped whatever oldVersion and newVersion are. An upgrade from 1 to 2
        // deletes all stored records, scheme balances, credentials and notifications before the
        // empty schema is rebuilt.
        db.execSQL("DROP TABLE IF EXISTS " + Table_Demo);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Demo1);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Version);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Date);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Cred);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Scheme);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Notification);
        db.execSQL("DROP TABLE IF EXISTS " + Table_Notification_Date);
        db.execSQL("DROP TABLE IF EXISTS " + Table_POP);
        db.execSQL("DROP TABLE IF EXISTS " + table_order);
        // Rebuilds all ten tables in the same upgrade transaction. A failure here rolls back the
        // drops as well.
        onCreate(db);

    }


    /**
     * The parameters list pr_name before pr_id, the reverse of the table's column order. Each
     * value goes into its column by key, so argument position matters only at the call site. Every
     * value is stored as text, and a null argument becomes a NULL column.
     */
    public void insertOrderRecord(String order_id, String pr_name, String pr_id, String pr_quantity,
                                  String pr_price, String pr_tprice, String pr_divname, String pr_divcode,
                                  String pr_subdivname, String pr_subdivcode,
                                  String pr_discount, String pr_unit) {
        try {
            dataBase = this.getWritableDatabase();
            cValues = new ContentValues();
            cValues.put(DBhelper.col_order_id, order_id);
            cValues.put(DBhelper.col_pr_name, pr_name);
            cValues.put(DBhelper.col_pr_id, pr_id);
            cValues.put(DBhelper.col_pr_quantity, pr_quantity);
            cValues.put(DBhelper.col_pr_price, pr_price);
            cValues.put(DBhelper.col_pr_tprice, pr_tprice);
            cValues.put(DBhelper.col_pr_divname, pr_divname);
            cValues.put(DBhelper.col_pr_divcode, pr_divcode);
            cValues.put(DBhelper.col_pr_subdivname, pr_subdivname);
            cValues.put(DBhelper.col_pr_subdivcode, pr_subdivcode);
            cValues.put(DBhelper.col_pr_discount, pr_discount);
            cValues.put(DBhelper.col_pr_unit, pr_unit);
            // The row id or -1 returned by insert is discarded, so callers cannot tell whether the
            // row was written. All statements sit inside one try, and any exception ends the call
            // without a return value or rethrow.
            dataBase.insert(DBhelper.table_order, null, cValues);
            dataBase.close();
        } catch (Exception e) {
            new Exception("Error with DB Open");
        }

    }


    /**
     * Adds one row to Table_Demo. pkAccID, pins and points are numbers that the TEXT columns store
     * as text, so reads later return them as strings. For example, points 7.25 comes back from
     * selectDePoints as "7.25". A null sales_value is stored as NULL.
     */
    public void inserRecordNew(final int pkAccID, final String mobile, final String scheme, final String pr_division, final String pr_category, final int pins, final double points, final Double sales_value,
                               final String accDate) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        // Only opening the database is inside the try. If it fails, dataBase still holds its
        // previous reference, and the insert below uses that reference.
        cValues = new ContentValues();

        cValues.put(PK_AccID1, pkAccID);
        cValues.put(MOBILE1, mobile);
        cValues.put(SchemeName, scheme);
        cValues.put(ProductDivision1, pr_division);
        cValues.put(ProductCategory1, pr_category);
        // The literal "pins" is the same name as the PINS constant used in the CREATE statement.
        cValues.put("pins", pins);
        cValues.put(SalesValue1, sales_value);
        cValues.put(ACCUM_POINTS, points);
        cValues.put(AccDate1, accDate);
        dataBase.insert(Table_Demo, null, cValues);
        dataBase.close();
    }

    // Table schemes

    public void Insert_Schemes(String sname, String bal, String code) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        cValues = new ContentValues();

        cValues.put(SCHEME_NAME, sname);
        cValues.put(SCHEME_BALANCE, bal);
        cValues.put(SCHEME_CODE, code);

        dataBase.insert(Table_Scheme, null, cValues);
        dataBase.close();
    }

    /**
     * The last parameter is the status column. CountNotification counts rows whose status is
     * exactly 'unread', and UPDATE_Status changes it by id.
     */
    public void Insert_Notifications(String id, String msg, String date, String doc, String str) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        cValues = new ContentValues();
        cValues.put(col_NOTI_MSG, msg);
        cValues.put(col_NOTI_DATE, date);
        cValues.put(col_NOTI_STATUS, str);
        cValues.put(col_NOTI_DOC, doc);
        cValues.put(col_NOTI_ID, id);
        dataBase.insert(Table_Notification, null, cValues);
        dataBase.close();
    }

    /**
     * Sets the balance on every row whose scheme code equals code. If no row matches, nothing
     * changes and nothing reports it. The new value becomes visible through GetSchemesBalance and
     * GetTotalBalance.
     */
    public void UPDATE_Balance(String code, String bal) {
        try {
            dataBase = this.getWritableDatabase();
            cValues = new ContentValues();
            cValues.put(SCHEME_BALANCE, bal);
            dataBase.update(Table_Scheme, cValues, SCHEME_CODE + " = ?", new String[]{code});
            dataBase.close();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }

    }

    /**
     * Changes the status of every notification row with this id. Several rows can share an id
     * because the table has no key. Setting a status other than 'unread' removes those rows from
     * CountNotification's result.
     */
    public void UPDATE_Status(String id, String status) {
        try {
            dataBase = this.getWritableDatabase();
            cValues = new ContentValues();
            cValues.put(col_NOTI_STATUS, status);
            dataBase.update(Table_Notification, cValues, col_NOTI_ID + " = ?", new String[]{id});
            dataBase.close();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }

    }

    /**
     * Uses a local database reference instead of the shared field and closes it. Exceptions are
     * printed and not rethrown.
     */
    public void deleteAllSchemes() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + Table_Scheme);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Empties the whole notification table. The notdate table, which SelectNotificationDateTime
     * reads, is left as it is.
     */
    public void deleteAllNotification() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + Table_Notification);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overload that deletes only rows whose id matches, passing the id as a bound argument.
     * String.valueOf(null) yields the text "null", so a null id deletes only rows whose id column
     * literally holds "null".
     */
    public void deleteAllNotification(String id) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + Table_Notification + " where " + col_NOTI_ID + "=?", new Object[]{String.valueOf(id)});
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Package-private. It appends a credential row without replacing an earlier one. selectPass
     * and SelectPassDate return values from the last row the cursor yields, and UpdatePass changes
     * rows by mobile.
     */
    void Insertn_Details(String mobile, String pas, String opv, String apv, String imei, String pass_date) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        cValues = new ContentValues();

        cValues.put(COL_MOBILE, mobile);
        cValues.put(COL_PASS, pas);
        cValues.put(COL_OSV, opv);
        cValues.put(COL_APV, apv);
        cValues.put(COL_IMEI, imei);
        cValues.put(COL_DATE, pass_date);

        dataBase.insert(Table_Cred, null, cValues);
        dataBase.close();
    }

    /**
     * Writes the new password and date onto every credential row whose mobile equals the argument.
     * A mobile that matches no row leaves the table unchanged.
     */
    void UpdatePass(String newpass, String mobile, String pass_date) {
        try {
            dataBase = this.getWritableDatabase();
            cValues = new ContentValues();
            cValues.put(COL_PASS, newpass);
            cValues.put(COL_DATE, pass_date);
            dataBase.update(Table_Cred, cValues, COL_MOBILE + " = ?", new String[]{String.valueOf(mobile)});
            dataBase.close();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
    }

    /**
     * Appends a date and code pair. Nothing clears Table_Date in this class, so SelectLastDate
     * returns the date from whichever row the cursor reaches last.
     */
    public void Insertn_Details_Date(String finaldate, String dcode) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        cValues = new ContentValues();

        cValues.put(col_date, finaldate);
        cValues.put(col_dcode, dcode);

        dataBase.insert(Table_Date, null, cValues);
        dataBase.close();
    }

    /**
     * Appends to notdate without clearing it. To keep a single stored value, deleteNotDAte must
     * run first. Otherwise SelectNotificationDateTime returns the row the cursor reaches last.
     */
    public void Insertn_NotDate(String finaldate) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        cValues = new ContentValues();

        cValues.put(col_date, finaldate);

        dataBase.insert(Table_Notification_Date, null, cValues);
        dataBase.close();
    }

    /**
     * Passing null as the where clause to delete removes every row in notdate.
     */
    public void deleteNotDAte() {
        try {
            dataBase = this.getWritableDatabase();
            dataBase.delete(Table_Notification_Date, null, null);
            dataBase.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * count() always produces exactly one row, so the loop runs once and val becomes the count as
     * text, for example "3". The initial "0" is returned only if the cursor yields no row. Any
     * exception inside the try returns an empty string.
     */
    public String CountNotification() {
        dataBase = this.getWritableDatabase();
        String val = "0";
        try {
            // The comparison uses SQLite's default binary collation, so only the exact lowercase
            // 'unread' is counted; "Unread" is not.
            Cursor cursor = dataBase.rawQuery("SELECT count(" + col_NOTI_STATUS + ") FROM " + Table_Notification + " WHERE " + col_NOTI_STATUS + " = 'unread' ", null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        val = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            return val;
        } catch (Exception e) {
            return "";
        }
    }


    /**
     * Returns the date from the last notdate row the cursor yields, or an empty string if the
     * table is empty or the query throws.
     */
    public String SelectNotificationDateTime() {
        dataBase = this.getWritableDatabase();
        String date = "";

        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_date + " FROM " + Table_Notification_Date, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        date = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads only the date column of Table_Date; the code column is ignored. Returns null both for
     * an empty table and on an exception, so callers cannot tell the two apart.
     */
    public String SelectLastDate() {
        dataBase = this.getWritableDatabase();
        String date = null;

        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_date + " FROM " + Table_Date, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        date = cursor.getString(0);
                    } while (cursor.moveToNext());
                } else {
                    date = null;
                }
                cursor.close();
            }

            return date;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Reads the pass_date column written by Insertn_Details and UpdatePass. Returns the value from
     * the last row, or null when there are no credentials or the query throws.
     */
    public String SelectPassDate() {
        dataBase = this.getWritableDatabase();
        String date = null;

        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + COL_DATE + " FROM " + Table_Cred, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        date = cursor.getString(0);
                    } while (cursor.moveToNext());
                } else {
                    date = null;
                }
                cursor.close();
            }

            return date;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Nothing here is in a try, so a failure to open the database or any other exception
     * propagates to the caller. The points Double is stored as text, for example 40.0 becomes
     * "40.0".
     */
    public void inserRecord1New(int pkRedID, String mobile, String scheme, String product, Double points, String red_date) {
        dataBase = this.getWritableDatabase();

        cValues1 = new ContentValues();
        cValues1.put(PK_RedID1, pkRedID);
        cValues1.put(MOBILE1, mobile);
        cValues1.put(SchemeName1, scheme);
        cValues1.put(PRODUCT, product);
        cValues1.put(RED_POINTS, points);
        cValues1.put(RED_DATE, red_date);
        dataBase.insert(Table_Demo1, null, cValues1);
        dataBase.close();
    }

    /**
     * The five arrays are parallel. The loop count comes from pkRedID.length, so a shorter array
     * throws ArrayIndexOutOfBoundsException, which is not caught, and the database is left open.
     */
    public void inserRecord1(int[] pkRedID, String[] mobile, String[] product, Double[] points, String[] red_date) {
        dataBase = this.getWritableDatabase();
        cValues1 = new ContentValues();
        int size = pkRedID.length;
        for (int i = 0; i < size; i++) {

            // scheme1 is never put in this loop, so these rows hold NULL in that column.
            // SelectRedScheme and getRedSchemes then read back null for them.
            cValues1.put(PK_RedID1, pkRedID[i]);
            cValues1.put(MOBILE1, mobile[i]);
            cValues1.put(PRODUCT, product[i]);
            cValues1.put(RED_POINTS, points[i]);
            cValues1.put(RED_DATE, red_date[i]);
            dataBase.insert(Table_Demo1, null, cValues1);

        }

        dataBase.close();
    }

    // Notification messages
    public String[] SelectAllNmsgs() {
        // Returns one message per notification row, in the order the table scan yields them.
        // SelectAllNIDS, SelectAllNSts, SelectAllNDates and SelectAllDoc scan the same table with
        // no ORDER BY, so index i in each array usually refers to the same row.
        dataBase = this.getWritableDatabase();
        // With an empty table the loop never runs, and the caller receives this one-element array
        // holding the literal "123", not an empty array.
        String[] val = new String[]{"123"};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_NOTI_MSG + " FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    // The array is sized from getCount before the first getString, so i runs from
                    // 0 to count-1 and never overflows.
                    val = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        val[i] = cursor.getString(0);
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return val;
        } catch (Exception e) {
            return null;
        }

    }

    // Notification ids
    public String[] SelectAllNIDS() {
        // Same scan as SelectAllNmsgs, returning the id column. An empty table yields the
        // one-element placeholder array {"123"}; an exception yields null.
        dataBase = this.getWritableDatabase();
        String[] val = new String[]{"123"};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_NOTI_ID + " FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        val[i] = cursor.getString(0);
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return val;
        } catch (Exception e) {
            return null;
        }

    }

    // Notification statuses
    public String[] SelectAllNSts() {
        // Same scan, returning each row's status text. A row whose status is NULL gives a null
        // element here, because nothing is called on the value.
        dataBase = this.getWritableDatabase();
        String[] val = new String[]{"123"};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_NOTI_STATUS + " FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        val[i] = cursor.getString(0);
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return val;
        } catch (Exception e) {
            return null;
        }

    }

    // Notification dates
    public String[] SelectAllNDates() {
        // Same scan, returning the date column as stored. No T00:00:00 stripping is applied here,
        // unlike the Table_Demo readers.
        dataBase = this.getWritableDatabase();
        String[] val = new String[]{"123"};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_NOTI_DATE + " FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        val[i] = cursor.getString(0);
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return val;
        } catch (Exception e) {
            return null;
        }

    }

    // Notification documents
    public String[] SelectAllDoc() {
        dataBase = this.getWritableDatabase();
        // Unlike the other notification readers, an empty table gives a one-element array holding
        // an empty string.
        String[] val = new String[]{""};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT " + col_NOTI_DOC + " FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        val[i] = cursor.getString(0);
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return val;
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * Despite the local variable's name, the value read is the pass column. It comes from the last
     * credential row, or null when there are no rows or an exception occurs.
     */
    public String selectPass() {
        try {
            dataBase = this.getWritableDatabase();
            String mobile = null;

            Cursor cursor = dataBase.rawQuery("select " + COL_PASS + " from " + Table_Cred, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        mobile = cursor.getString(cursor.getColumnIndex(COL_PASS));

                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return mobile;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Sums sales_value per distinct division and scheme pair among rows whose accdate contains dt.
     * It uses the same filter and grouping as SelectPoints1, selectPr_cat, SelectAccScheme and
     * selectProduct_DIv, so all five return one entry per pair with equal counts. If no row
     * matches, GROUP BY yields no rows and {"0.0"} is returned.
     */
    public String[] SelectSecondarySales1(String dt) {
        try {
            dataBase = this.getWritableDatabase();
            String[] sales_value = {"0.0"};


            String countQuery = "select sum(sales_value) from " + Table_Demo + " where "
                    + AccDate1 + " like ? group by pr_division,scheme";
            // The pattern is a substring match. dt "05" matches any accdate containing "05"
            // anywhere. A % or _ inside dt acts as a wildcard, and a null dt becomes the pattern
            // "%null%".
            Cursor cursor = dataBase.rawQuery(countQuery, new String[]{"%" + dt + "%"});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    sales_value = new String[cursor.getCount()];

                    int i = 0;
                    do {
                        // getDouble turns the sum into a double, and toPlainString avoids exponent
                        // notation. A sum of 1.5E7 becomes "15000000", not "1.5E7". A NULL sum
                        // reads as 0.0 and becomes "0.0".
                        sales_value[i] = BigDecimal.valueOf(cursor.getDouble(0)).toPlainString();

                        i++;

                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return sales_value;
        } catch (Exception e) {
            return null;

        }

    }

    /**
     * round(sum(points),2) rounds each group's total to two decimals before it is read as text.
     * Points 10.256 and 4.1 in one group sum to 14.356 and come back as "14.36". No matching rows
     * gives {"0.0"}.
     */
    public String[] SelectPoints1(String dt) {
        try {
            dataBase = this.getWritableDatabase();
            String[] Points = {"0.0"};


            String countQuery = "select round(sum(points),2) from " + Table_Demo + " where "
                    + AccDate1 + " like ? group by pr_division,scheme";
            Cursor cursor = dataBase.rawQuery(countQuery, new String[]{"%" + dt + "%"});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    Points = new String[cursor.getCount()];

                    int i = 0;
                    do {
                        Points[i] = cursor.getString(0);

                        i++;

                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Points;
        } catch (Exception e) {
            return null;

        }

    }

    /**
     * Totals redemption points per product among rows whose red_date contains dt, rounded to two
     * decimals. It shares its filter and grouping with selectRedDivision and SelectRedScheme, so
     * the three return equal counts.
     */
    public String[] SelectRedPoints1(String dt) {
        try {
            dataBase = this.getWritableDatabase();
            String[] Points = {"0.0"};


            String countQuery = "select round(sum(points),2) from " + Table_Demo1 + " where "
                    + RED_DATE + " like ? group by " + PRODUCT;
            Cursor cursor = dataBase.rawQuery(countQuery, new String[]{"%" + dt + "%"});

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    Points = new String[cursor.getCount()];

                    int i = 0;
                    do {
                        Points[i] = cursor.getString(0);

                        i++;

                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Points;
        } catch (Exception e) {
            return null;

        }

    }

    /**
     * Returns the division of each division and scheme group. A NULL division becomes an empty
     * string instead of throwing. Any "T00:00:00" substring is removed. With no matching rows it
     * returns {"Handling Charges"}; on an exception it returns an empty array.
     */
    public String[] selectPr_cat(String date) {
        try {

            dataBase = this.getWritableDatabase();
            String[] sgrp = {"Handling Charges"};
            String selectQuery = "select " + ProductDivision1 + " from " + Table_Demo + " where " + AccDate1 + " like ? group by " + ProductDivision1 + "," + SchemeName;


            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    sgrp = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        String div = cursor.getString(0);
                        // replaceAll takes a regular expression, but this pattern has no special
                        // characters, so it removes every literal occurrence. "X T00:00:00"
                        // becomes "X ".
                        sgrp[i] = div == null ? "" : div.replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return sgrp;
        } catch (Exception e) {
            return new String[0];
        }
    }

    /**
     * Returns the scheme of each division and scheme group, with the same count as selectPr_cat. A
     * NULL scheme makes getString return null, and the replaceAll call throws. The exception is
     * printed and the method returns null.
     */
    public String[] SelectAccScheme(String date) {
        try {

            dataBase = this.getWritableDatabase();
            String[] sgrp = {"Empty"};
            String selectQuery = "select " + SchemeName + " from " + Table_Demo + " where " + AccDate1 + " like ? group by " + ProductDivision1 + "," + SchemeName;


            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    sgrp = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        sgrp[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return sgrp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Ungrouped: one entry per matching Table_Demo row, so its length can exceed that of the
     * grouped readers for the same date. An empty match returns {"Empty"}.
     */
    public String[] SelectSchemeByDate(String date) {
        try {

            dataBase = this.getWritableDatabase();
            String[] sgrp = {"Empty"};
            String selectQuery = "select " + SchemeName + " from " + Table_Demo + " where " + AccDate1 + " like ?";


            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    sgrp = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        sgrp[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return sgrp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Groups by category among rows with the given division and scheme. The WHERE clause fixes the
     * scheme column, so every element equals sch, and the array length is the number of distinct
     * categories. For example, three categories under scheme "A" give {"A","A","A"}.
     */
    public String[] SelectSSScheme(String date, String div, String sch) {
        try {

            dataBase = this.getWritableDatabase();
            String[] sgrp = {"Empty"};
            String selectQuery = "select " + SchemeName + " from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;


            // String.valueOf turns a null div or sch into the text "null". The query then matches
            // only rows that literally store "null".
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(sch)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    sgrp = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        sgrp[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return sgrp;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Select accumulation divisions grouped by division and scheme
    public String[] selectProduct_DIv(String date) {
        // Runs the same query as selectPr_cat but returns {"No Accumulation"} when nothing
        // matches. A NULL division makes replaceAll throw, and the method returns null instead of
        // an empty array.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductDivision1 + " from " + Table_Demo + " where " + AccDate1 + " like ? group by " + ProductDivision1 + "," + SchemeName;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select redemption products
    public String[] selectRedDivision(String date) {
        // Returns each distinct product among redemption rows whose red_date contains date, with
        // no ORDER BY. An empty match gives {"No Redemption"}; an exception prints its trace and
        // returns null.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Redemption"};
            String selectQuery = "select " + PRODUCT + " from " + Table_Demo1 + " where " + RED_DATE + " like ? group by " + PRODUCT;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Selects scheme1 while grouping by product. SQLite takes scheme1 from one row of each product
     * group, so a product redeemed under two schemes reports only one of them. A NULL scheme1, as
     * written by inserRecord1, makes replaceAll throw and the method return null.
     */
    public String[] SelectRedScheme(String date) {
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Redemption"};
            String selectQuery = "select " + SchemeName1 + " from " + Table_Demo1 + " where " + RED_DATE + " like ? group by " + PRODUCT;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Select accumulation divisions
    public String[] selectDiv(String date) {
        // Ungrouped: one division per matching Table_Demo row, in scan order. selectCat,
        // selectDePoints and selectSSales use the same filter without ORDER BY, so their arrays
        // have the same length as this one.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductDivision1 + " from " + Table_Demo + " where " + AccDate1 + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select redemption schemes
    public String[] getRedSchemes(String date) {
        // Returns scheme1 for every matching redemption row. The empty-result placeholder here is
        // {"No Accumulation"}, even though the table read is Table_Demo1.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + SchemeName1 + " from " + Table_Demo1 + " where " + RED_DATE + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select redemption products
    public String[] getRedProducts(String date) {
        // One product per matching redemption row, with the same filter as getRedSchemes and
        // getRedPoints, so the three arrays have equal length.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + PRODUCT + " from " + Table_Demo1 + " where " + RED_DATE + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select redemption points
    public String[] getRedPoints(String date) {
        // Returns the stored points text of each matching row. Values written as Double come back
        // in Double's text form, for example "25.0".
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + RED_POINTS + " from " + Table_Demo1 + " where " + RED_DATE + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select accumulation categories
    public String[] selectCat(String date) {
        // One category per matching Table_Demo row. A NULL category becomes an empty string
        // instead of ending the call.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductCategory1 + " from " + Table_Demo + " where " + AccDate1 + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        String cat = cursor.getString(0);
                        Prod[i] = cat == null ? "" : cat.replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select accumulation points
    public String[] selectDePoints(String date) {
        // Returns the raw points text per row, unrounded. The T00:00:00 removal leaves numeric
        // text unchanged.
        try {

            dataBase = this.getWritableDatabase();
            String[] dot = {"No Accumulation"};
            String selectQuery = "select " + ACCUM_POINTS + " from " + Table_Demo + " where " + AccDate1 + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    dot = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        dot[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return dot;
        } catch (Exception e) {
            return null;
        }
    }

    // Select accumulation sales values
    public String[] selectSSales(String date) {
        // Returns each row's sales_value text. A row inserted with a null sales_value stores NULL,
        // which makes replaceAll throw, so the whole call returns null.
        try {

            dataBase = this.getWritableDatabase();
            String[] qty = {"No Accumulation"};
            String selectQuery = "select " + SalesValue1 + " from " + Table_Demo + " where " + AccDate1 + " like ?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%"});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    qty = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        qty[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return qty;
        } catch (Exception e) {
            return null;
        }
    }

    // Select breakup points
    public String[] selectBreakPoints(String date, String div, String scheme) {
        // Sums points per category for one division and scheme. It shares its filter and grouping
        // with selectBreakDiv, selectBreakCat, selectBreakSSDiv, selectBreakCatSS, selectBreakSS
        // and SelectSSScheme, so all seven return equal counts.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            // sum() reads the numeric text in the points column as numbers. Values "2" and "3.5"
            // in one category give 5.5, which getString returns as "5.5".
            String selectQuery = "select sum(" + ACCUM_POINTS + ") from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(scheme)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select breakup divisions
    public String[] selectBreakDiv(String date, String div, String scheme) {
        // The WHERE clause fixes the division, so every element equals div, one per distinct
        // category. For example, two categories under division "D" give {"D","D"}.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductDivision1 + " from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(scheme)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the distinct category names within one division and scheme. A NULL category is
     * returned as an empty string.
     */
    public String[] selectBreakCat(String date, String div, String scheme) {
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductCategory1 + " from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(scheme)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        String cat = cursor.getString(0);
                        Prod[i] = cat == null ? "" : cat.replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Issues exactly the same query as selectBreakDiv and handles its rows the same way, so for
     * the same arguments it returns the same array.
     */
    public String[] selectBreakSSDiv(String date, String div, String scheme) {
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductDivision1 + " from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(scheme)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same query and null handling as selectBreakCat; only the third parameter's name differs.
     */
    public String[] selectBreakCatSS(String date, String div, String Schm) {
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + ProductCategory1 + " from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(Schm)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        String cat = cursor.getString(0);
                        Prod[i] = cat == null ? "" : cat.replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select schemes
    public String[] GetAllSchemes() {
        // Lists every scheme name in Table_Scheme in scan order. GetAllBalance scans the same
        // table without ORDER BY, so the two arrays have the same length.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select " + SCHEME_NAME + " from " + Table_Scheme;
            Cursor cursor = dataBase.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    // Select scheme balances
    public String[] GetAllBalance() {
        // Returns each scheme's balance text. An empty Table_Scheme gives {"No Accumulation"}, not
        // a numeric default.
        try {

            dataBase = this.getWritableDatabase();
            String[] bal = {"No Accumulation"};
            String selectQuery = "select " + SCHEME_BALANCE + " from " + Table_Scheme;
            Cursor cursor = dataBase.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    bal = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        bal[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return bal;
        } catch (Exception e) {
            return null;
        }
    }

    // Select scheme code
    public String[] GetSchemesCode(String name) {
        // Exact-match lookup by scheme name. Since names are not unique, several codes can come
        // back. An unknown name gives {"No Accumulation"}.
        try {

            dataBase = this.getWritableDatabase();
            String[] code = {"No Accumulation"};
            String selectQuery = "select " + SCHEME_CODE + " from " + Table_Scheme + " WHERE " + SCHEME_NAME + " =?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{String.valueOf(name)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    code = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        code[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return code;
        } catch (Exception e) {
            return null;
        }
    }

    // Select scheme balance
    public String[] GetSchemesBalance(String name) {
        // Same exact-name lookup returning balances, with {"0.0"} when the name is not found.
        try {

            dataBase = this.getWritableDatabase();
            String[] bal = {"0.0"};
            String selectQuery = "select " + SCHEME_BALANCE + " from " + Table_Scheme + " WHERE " + SCHEME_NAME + " =?";
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{String.valueOf(name)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    bal = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        bal[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return bal;
        } catch (Exception e) {
            return null;
        }
    }

    // Select total scheme balance
    public String[] GetTotalBalance() {
        // sum() over the balance text treats it as numbers: "100" and "50.5" give 150.5, returned
        // as "150.5". On an empty table, sum yields one NULL row, replaceAll throws, and the
        // method returns null instead of {"0"}.
        try {

            dataBase = this.getWritableDatabase();
            String[] bal = {"0"};
            String selectQuery = "select sum(" + SCHEME_BALANCE + ") from " + Table_Scheme;
            Cursor cursor = dataBase.rawQuery(selectQuery, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    bal = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        bal[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return bal;
        } catch (Exception e) {
            return null;
        }
    }

    // Select breakup sales
    public String[] selectBreakSS(String date, String div, String scheme) {
        // Sums sales_value per category for one division and scheme, aligned in count with
        // selectBreakPoints. Each sum comes back via getString, so large totals may appear in
        // exponent form, unlike the BigDecimal formatting in SelectSecondarySales1.
        try {

            dataBase = this.getWritableDatabase();
            String[] Prod = {"No Accumulation"};
            String selectQuery = "select sum(" + SalesValue1 + ") from " + Table_Demo + " where " + AccDate1 + " like ? AND " + ProductDivision1 + "=? AND " + SchemeName + "=? group by " + ProductCategory1;
            Cursor cursor = dataBase.rawQuery(selectQuery, new String[]{"%" + date + "%", String.valueOf(div), String.valueOf(scheme)});
            if (cursor != null) {
                if (cursor.moveToFirst()) {

                    Prod = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        Prod[i] = cursor.getString(0).replaceAll("T00:00:00", "");

                        i++;
                    } while (cursor.moveToNext());

                }
                cursor.close();
            }
            return Prod;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Appends one pop-up row. Opening sits in a try, while the insert and close run outside it, so
     * their exceptions reach the caller. Existing pop-ups are removed only by deleteAllPops.
     */
    public void inserPop(String nid, String ptitle, String pmsg, String purl, String pdate, String autoPop) {
        try {
            dataBase = this.getWritableDatabase();
        } catch (SQLException e) {
            new Exception("Error with DB Open");
        }
        cValues = new ContentValues();

        cValues.put(p_NOTI_ID, nid);
        cValues.put(P_TITLE, ptitle);
        cValues.put(P_NOTI_MSG, pmsg);
        cValues.put(p_NOTI_DOC, purl);
        cValues.put(p_EX_DATE, pdate);
        cValues.put(p_isAutoPop, autoPop);

        dataBase.insert(Table_POP, null, cValues);
        dataBase.close();
    }

    /**
     * Empties the pop-up table through a local database reference. Errors are printed and
     * swallowed.
     */
    public void deleteAllPops() {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            db.execSQL("delete from " + Table_POP);
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * count(status) skips rows whose status is NULL. A table of five notifications, one with a
     * NULL status, returns "4", not "5".
     */
    public String CountNotificationAll() {
        dataBase = this.getWritableDatabase();
        String val = "0";
        try {
            Cursor cursor = dataBase.rawQuery("SELECT count(" + col_NOTI_STATUS + ") FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        val = cursor.getString(0);
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }
            return val;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * DISTINCT drops repeated ids, so this can be shorter than SelectAllNIDS when the same id was
     * inserted twice. An empty table returns {"123"}.
     */
    public String[] GETALLIDS() {
        dataBase = this.getWritableDatabase();
        String[] val = new String[]{"123"};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT distinct " + col_NOTI_ID + " FROM " + Table_Notification, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val = new String[cursor.getCount()];
                    int i = 0;
                    do {
                        val[i] = cursor.getString(0);
                        i++;
                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return val;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Builds one Order per distinct division code in the order table, passing only that code to
     * setDivID. An empty table returns an empty list, and an exception returns null. The val array
     * is sized but never read, so the result comes only from orderList.
     */
    public List<Order> getAllDivisions() {
        orderList = new ArrayList<>();
        dataBase = this.getWritableDatabase();

        String[] val = new String[]{"123"};
        try {
            Cursor cursor = dataBase.rawQuery("SELECT distinct " + DBhelper.col_pr_divcode + " FROM " + DBhelper.table_order, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    val = new String[cursor.getCount()];
                    do {
                        Order orders = new Order();
                        // A NULL division code is also passed to setDivID, because DISTINCT keeps
                        // NULL as one value.
                        String s = cursor.getString(0);
                        orders.setDivID(s);
                        orderList.add(orders);

                    } while (cursor.moveToNext());
                }
                cursor.close();
            }

            return orderList;
        } catch (Exception e) {
            return null;
        }
    }
}
