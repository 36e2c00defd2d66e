/*
 * Keeps tablet logins, accumulation master rows, per-pin detail rows and bank details in a local
 * SQLite file under the app's files directory. Writers open a writable handle, insert, update or
 * delete, and mostly close it again; readers turn cursors into string arrays, JSON arrays or
 * DataProvider lists. Master rows and pin rows share the TR_ID column, so a pin row carries its
 * master's id, and lookups, deletes and SMS-code updates by TR_ID reach one master's pins. The
 * field db is shared and reassigned by most methods, so a method that uses it without opening
 * first depends on an earlier call. STATUS 'Completed' and the SMS_CODE value 'otp' decide which
 * list a master row shows up in.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This is an interacting class which creates database and perform all necessary
 * task related to database.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
	// DataBase
	private SQLiteDatabase db;
	/**
	 * The file name is joined to the app's files directory in the constructor, so the database
	 * lives there rather than in the default databases folder.
	 */
	private static final String DATABASE_NAME = "havellsdatabase.db";

	// DataBase Version
	private static final int DATABASE_VERSION = 2;

	// Common Column
	public static final String COL_ID = "TR_ID";

	// Tab details Table
	public static final String TAB_DETAILS = "tbl_tab_login";
	/**
	 * TAB_NUMBER is also a column of the master table, so this constant serves both tables.
	 */
	public static final String TAB_ID = "TAB_ID";
	public static final String TAB_NUMBER = "TAB_NUMBER";

	// Master Details Table
	public static final String MASTER_DETAILS = "tbl_master_accumulations";
	public static final String Ret_Mobile = "retmob";
	public static final String Balance = "balance";

	// Pin Details Table
	public static final String RETAILERS_DETAILS = "tbl_retailers_accumulation";

	// Bank Details Table
	public static final String BANK_DETAILS = "tbl_bank_details";
	/**
	 * Column names for the bank table; CHEQUE holds a stored path string that getImagePath later
	 * returns.
	 */
	public static final String BANK_ID = "BANK_DETAIL_ID";
	public static final String USER_MOBILE="USER_MOBILE_NUMBER";
	public static final String BANK_AC="BANK_AC_NUMBER";
	public static final String BANK_IFSC="BANK_IFSC_CODE";
	public static final String BANK_NAME="BANK_NAME";
	public static final String BANK_ADD="BANK_ADDRESS";
	public static final String NAME="Ac_HOLDER_NAME";
	public static final String AADHAR_NO="AADHAR_NUMBER";
	public static final String PAN_NO="PAN_NUMBER";
	public static final String CHEQUE="BLANK_CHEQUE";

	// Submit Data Fields
	public static final String KEY_ID = "PIN_ID";
	/**
	 * Column names of the pin table tbl_retailers_accumulation.
	 */
	public static final String KEY_RETMOB = "RETMOB_NUMBER";
	public static final String KEY_ELECMOB = "ELECMOB_NUMBER";
	public static final String KEY_SCHEME = "scheme";
	public static final String KEY_PIN_NO = "PIN_NUMBER";
	public static final String KEY_DATE = "DATE";
	public static final String KEY_SMS = "SMS_CODE";
	/**
	 * KEY_REF has the same value as COL_ID, so the pin table has a TR_ID column, and queries
	 * written with COL_ID also work against RETAILERS_DETAILS.
	 */
	public static final String KEY_REF = "TR_ID";
	public static final String KEY_TAB = "TAB_NUMBER";
	public static final String KEY_PASSWORD = "PASSWORD";
	/**
	 * KEY_TIME names the same column as KEY_ID, the pin table's primary key.
	 */
	public static final String KEY_TIME="PIN_ID";
	/**
	 * Static and mutable, so its value is shared by every helper instance; nothing in this class
	 * reads it.
	 */
	public static boolean isShow=true;

	/**
	 * Column names of the master table. DATE and SMS have the same values as KEY_DATE and KEY_SMS,
	 * which is why updateDetailSMSCode can use SMS against the pin table.
	 */
	public static final String DATE="DATE";
	public static final String SMS="SMS_CODE";
	public static final String ELEC_ENVLP="ELEC_ENVELOPE_NUMBER";
	public static final String ELEC_MOBILE="ELEC_MOB_NUMBER";
	public static final String RET_ENVLP="RET_ENVELOPE_NUMBER";
	public static final String RET_MOBILE="RET_MOB_NUMBER";
	public static final String STATUS="STATUS";
	public static final String REMARK="REMARK";
	public static final String COUNT="PIN_COUNT";
	/**
	 * Not final; getCompleteList1 overwrites it with the DATE of each grouped row it reads, so
	 * afterwards it holds the last one.
	 */
	public  static  String KEY_DATE1;
	public static final String TOTAL_COUPAN="TOTAL_COUPAN";

	// Create Table Query for Tab details Table
	String CREATE_TAB_DETAILS = "CREATE TABLE " + TAB_DETAILS + "(" + TAB_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL ," + TAB_NUMBER
			+ " TEXT ," + KEY_PASSWORD + " TEXT )";

	// Create Table Query for Master Details Table
	String CREATE_MASTER_DETAILS = "CREATE TABLE " + MASTER_DETAILS + "(" + COL_ID
			+ " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL ," +RET_MOBILE
			+ " TEXT ,"+ELEC_MOBILE+" TEXT ,"+COUNT+" TEXT ,"+DATE
			+ " TEXT ,"+SMS+" TEXT ," +TAB_NUMBER+ " TEXT ," + STATUS
			+ " TEXT ,"+RET_ENVLP+" TEXT ,"+ELEC_ENVLP+" TEXT ,"+TOTAL_COUPAN
			+ " TEXT ," + REMARK
			+ " TEXT )";

	// Create Table Query for Pin Details Table
	String CREATE_RETAILERS_DETAILS = "CREATE TABLE " + RETAILERS_DETAILS
			+ "(" + KEY_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL ,"
			+ KEY_RETMOB + " TEXT ,"+KEY_ELECMOB+" TEXT ,"+KEY_SCHEME+" TEXT ," +KEY_PIN_NO+ " TEXT ," + KEY_DATE
			+ " TEXT ,"+KEY_SMS+" TEXT ,"+KEY_REF+" INTEGER )";

	// Create Table Query for Bank Details Table
	String CREATE_BANK_DETAILS = "CREATE TABLE " + BANK_DETAILS
			+ "(" + BANK_ID + " INTEGER PRIMARY KEY AUTOINCREMENT  NOT NULL ,"
			+ USER_MOBILE + " TEXT ,"+BANK_AC+" TEXT ,"+BANK_IFSC+" TEXT ," +BANK_NAME+ " TEXT ,"
			+ BANK_ADD + " TEXT ,"+NAME+" TEXT ,"+AADHAR_NO+" TEXT ,"+PAN_NO+" TEXT ,"+CHEQUE+" TEXT )";

	SharedPreferences sharedpreferences;
	public static final String MyPREFERENCES = "MyPrefs" ;

	TextView RetBalance;
	String balance = null;
	private String pinsData;

	public String bankDetail;

	// Constructor
	public DataBaseHelper(Context context) {
		// SQLiteOpenHelper accepts an absolute path as the name. With version 2, a file created at
		// version 1 goes through onUpgrade on first open.
		super(context,context.getFilesDir().getAbsolutePath()+"/" + DATABASE_NAME, null, DATABASE_VERSION);
	}

	// Open Method
	public DataBaseHelper  open() throws SQLException {
		// Stores the writable handle in the shared db field that the insert and update methods
		// use, and returns this so calls can be chained.
		db = this.getWritableDatabase();
		return this;
	}

	// on Create
	@Override
	public void onCreate(SQLiteDatabase db) {
		// Runs only when the database file does not exist yet and creates all four tables in one
		// pass.
		Log.v("TAG","ONCREATE");
		db.execSQL(CREATE_TAB_DETAILS);
		db.execSQL(CREATE_MASTER_DETAILS);
		db.execSQL(CREATE_RETAILERS_DETAILS);
		db.execSQL(CREATE_BANK_DETAILS);
	}

	// on Upgrade
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops all four tables and rebuilds them, so every stored login,
		// master, pin and bank row is lost.
		Log.v("TAG", "onUpgrade");
		db.execSQL("DROP TABLE IF EXISTS " + TAB_DETAILS);
		db.execSQL("DROP TABLE IF EXISTS " + MASTER_DETAILS);
		db.execSQL("DROP TABLE IF EXISTS " + RETAILERS_DETAILS);
		db.execSQL("DROP TABLE IF EXISTS " + BANK_DETAILS);
		onCreate(db);
	}

	// Add Tab Details
	public void addTabDetail(String Tab_Number, String Password) {
		// open() must come first because the insert below uses the shared db field rather than a
		// local handle.
		open();
		Log.d("Table Created Successfully", CREATE_TAB_DETAILS);
		ContentValues contentValues = new ContentValues();

		contentValues.put(TAB_NUMBER, Tab_Number);
		contentValues.put(KEY_PASSWORD, Password);

		// insert returns the new row id, or -1 on failure; the result is ignored here and the
		// handle is closed either way.
		db.insert(TAB_DETAILS, null, contentValues);
		db.close();
	}

	// Add Master Details
	public void addMasterDetails(String RETMOBILE, String ELECTMOBILE,
			int TOTALPINCOUNT, String DATE1, String SMSCODE, String TABNUMBER,
			String STATUSVALUE,String RETENVELOPE,String ELECENVELOPE, String TOTALNOOFCOUPONS,
			String REMARKVALUE) {
		// Stores one master row. TOTALPINCOUNT is an int, but the PIN_COUNT column has TEXT
		// affinity, so SQLite stores it as text.
		open();
		Log.d("Table Created Successfully", MASTER_DETAILS);
		ContentValues contentValues = new ContentValues();

		contentValues.put(RET_MOBILE, RETMOBILE);
		contentValues.put(ELEC_MOBILE, ELECTMOBILE);
		contentValues.put(COUNT,TOTALPINCOUNT);
		contentValues.put(DATE, DATE1);
		contentValues.put(SMS, SMSCODE);
		contentValues.put(TAB_NUMBER, TABNUMBER);
		contentValues.put(STATUS, STATUSVALUE);
		contentValues.put(RET_ENVLP,RETENVELOPE);
		contentValues.put(ELEC_ENVLP, ELECENVELOPE);
		contentValues.put(TOTAL_COUPAN, TOTALNOOFCOUPONS);
		contentValues.put(REMARK, REMARKVALUE);

		// m is the new TR_ID, or -1 if the insert failed; it is only logged.
		long m=	db.insert(MASTER_DETAILS, null, contentValues);

		Log.i("Insert",m+"");
		db.close();
	}

	// Add Pin number
	public void addPinNumber(String RetMobile, String ElectMobile,
			String Scheme, String pin_number, String Date, String smsCode,
			int c) {
		// c goes into TR_ID, the column that deleteDetailData, updateDetailSMSCode and
		// getAllPinsOnlnByID use to find the pins of a master row.
		open();
		Log.d("Table Created Successfully", RETAILERS_DETAILS);
		ContentValues contentValues = new ContentValues();
		contentValues.put(KEY_RETMOB, RetMobile);
		contentValues.put(KEY_ELECMOB, ElectMobile);
		contentValues.put(KEY_SCHEME, Scheme);
		contentValues.put(KEY_PIN_NO, pin_number);
		contentValues.put(KEY_DATE, Date);
		contentValues.put(KEY_SMS, smsCode);
		contentValues.put(KEY_REF, c);
		long m=db.insert(RETAILERS_DETAILS, null, contentValues);

		Log.i("Insert",m+"");
		db.close();
	}

	// Delete All Pin Number with Retailer Mobile and Scheme Wise
	public void deleteAllPins(String Ret_Mobile, String scheme) {
		// A row is deleted only when both scheme and retailer mobile match. Any exception is
		// printed and swallowed, so the caller cannot tell that it failed.
		try {
			SQLiteDatabase database = this.getWritableDatabase();
			database.execSQL("delete from " + RETAILERS_DETAILS + " WHERE " + KEY_SCHEME
					+ " = ?" + " AND " + KEY_RETMOB + "=?",
					new Object[] { String.valueOf(scheme), String.valueOf(Ret_Mobile) });
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes every row that has this scheme and pin number, so duplicate pins under one scheme
	 * all go together.
	 */
	public void deleteSelectedPin(String Scheme, String Pin) {
		try {
			SQLiteDatabase database = this.getWritableDatabase();
			database.execSQL("delete from " + RETAILERS_DETAILS + " WHERE " + KEY_SCHEME
					+ " = ?" + " AND " + KEY_PIN_NO + "=?",
					new Object[] { String.valueOf(Scheme), String.valueOf(Pin) });
			database.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Delete all pins of a retailer that have an electrician mobile number
	public void deleteAllEpluskPins(String Ret_Mobile) {
			// Unlike its neighbours, this method has no try/catch, so SQL errors reach the caller.
			SQLiteDatabase database = this.getWritableDatabase();
			// Rows whose electrician mobile is 'NA' are kept. Rows where it is NULL are also kept,
			// because NULL != 'NA' is not true in SQL.
			database.execSQL("delete from " + RETAILERS_DETAILS + " WHERE " + KEY_ELECMOB
					+ " != " + "'NA'" + " AND " + KEY_RETMOB + "=?",
					new Object[] { String.valueOf(Ret_Mobile) });
			database.close();
	}

	// Get Pin from Database
	public String[] GetPins(String ret_mob, String scheme) {
		// Returns an empty array when nothing matches and null on any exception, so callers have
		// to handle both results.
		try {
			db = this.getWritableDatabase();
			String[] pins = {};
			String query = "SELECT "+KEY_PIN_NO+" FROM "+RETAILERS_DETAILS+" WHERE "+KEY_RETMOB+" = ?" +" AND "+KEY_SCHEME+" = ?";
			Cursor c = db.rawQuery(query, new String[] { String.valueOf(ret_mob), String.valueOf(scheme) });

			if (c != null && c.moveToFirst()) {
				// The array is sized from the cursor's row count, and k walks it in step with the
				// cursor, so the two cannot get out of step.
				pins = new String[c.getCount()];
				int k=0;
				do {
					pins[k] = c.getString(0);
					// replaceAll treats its argument as a regex, but these characters are literal
					// here, so "1234T00:00:00" becomes "1234". A NULL pin value throws at this
					// line and the method returns null.
					pins[k] = pins[k].replaceAll("T00:00:00","");
					k++;
				} while (c.moveToNext());
			}
			c.close();
			return pins;
		} catch (Exception e) {
			return null;
		}
	}

	// Get the pins of a retailer that have an electrician mobile number
	public String[] GetElePins(String ret_mob) {
		try {
			db = this.getWritableDatabase();
			String[] pins = {};
			// Same filter as deleteAllEpluskPins: NULL and 'NA' electrician mobiles are left out.
			String query = "SELECT "+KEY_PIN_NO+" FROM "+RETAILERS_DETAILS+" WHERE "+KEY_ELECMOB+" != 'NA' AND "+KEY_RETMOB +"=?";
			Log.d("query",query);
			Cursor c = db.rawQuery(query, new String[] { String.valueOf(ret_mob) });

			if (c != null && c.moveToFirst()) {
				pins = new String[c.getCount()];
				int k=0;
				do {
					pins[k] = c.getString(0);
					pins[k] = pins[k].replaceAll("T00:00:00","");
					k++;
				} while (c.moveToNext());
			}
			c.close();
			return pins;
		} catch (Exception e) {
			return null;
		}
	}

	// Add Bank Detail
	public void addBankDetails(String USERMOBILENO,String BANKACNO,String BANKIFSC,String BANKNAME,String BANKADDRESS,
			String ACHOLDERNAME,String AADHARNO,String PANNO,String CHEQUEPATH){
		// Stores one bank row; n, the new BANK_DETAIL_ID or -1, is only logged.
		open();
		Log.d("Table Created Successfully", BANK_DETAILS);
		ContentValues contentValues = new ContentValues();
		contentValues.put(USER_MOBILE, USERMOBILENO);
		contentValues.put(BANK_AC, BANKACNO);
		contentValues.put(BANK_IFSC, BANKIFSC);
		contentValues.put(BANK_NAME, BANKNAME);
		contentValues.put(BANK_ADD, BANKADDRESS);
		contentValues.put(NAME, ACHOLDERNAME);
		contentValues.put(AADHAR_NO, AADHARNO);
		contentValues.put(PAN_NO, PANNO);
		contentValues.put(CHEQUE, CHEQUEPATH);
		long n=db.insert(BANK_DETAILS, null, contentValues);

		Log.i("Insert",n+"");
		db.close();
	}

	// Check Entry in Tab
	public String getSinlgeEntry(String tabnumber,String password) {
		// Looks up by tab number alone and returns the PASSWORD of the first matching row, or the
		// text "NOT EXIST" when there is none.
		open();
		Cursor cursor = this.db.query(TAB_DETAILS, null, " "
				+ TAB_NUMBER+ "=?",
				new String[] { tabnumber }, null, null, null);
		String Password;
		// This early return closes only the cursor; the shared db stays open.
		if (cursor.getCount() < 1) // Tab number does not exist
		{
			cursor.close();
			return "NOT EXIST";
		}
		cursor.moveToFirst();

		Password=cursor.getString(cursor.getColumnIndex(KEY_PASSWORD));
		Log.d("TabNumber",Password);

		cursor.close();
		db.close();

		return Password;
	}

	// Check Entry in Tab
	public String getSinlgeEntryCheckTab(String tabnumber) {
		// Same lookup as getSinlgeEntry, but returns the stored tab number instead, or "NOT
		// EXIST".
		open();
		Cursor cursor = this.db.query(TAB_DETAILS, null, " "
				+ TAB_NUMBER+ "=?",
				new String[] { tabnumber }, null, null, null);
		String TabNumber;
		if (cursor.getCount() < 1) // Tab number does not exist
		{
			cursor.close();
			return "NOT EXIST";
		}
		cursor.moveToFirst();

		TabNumber=cursor.getString(cursor.getColumnIndex(TAB_NUMBER));
		Log.d("TabNumber",TabNumber);

		cursor.close();
		db.close();

		return TabNumber;
	}

	// Get Row Count
	public int getCount(String tablename) {
		// tablename is pasted straight into the SQL, so it must be one of the table constants.
		// this.close() closes the helper's database, which is the same handle held in db.
		int count = 0;
		db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM "+tablename, null);
		count = cursor.getCount();
		cursor.close();
		this.close();
		return count;
	}

	// Get Row Count
	public int getCount1() {
		// Counts the rows of the tab login table only; callers can use a count of 0 to tell that
		// no tablet is registered.
		int count = 0;
		db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT * FROM "+TAB_DETAILS, null);
		count = cursor.getCount();
		this.close();
		return count;
	}
	// Get pin Details
	public void getRecord(){

			// Uses db as last assigned by another method, and has no open() of its own.
			String query="SELECT * FROM "+RETAILERS_DETAILS;
			db.execSQL(query);
			Log.d("Inserted Record", query);
		}

	//Make Table Empty
	public void makeTableListEmpty(String Tablename) {
		// Deletes every row of the named table but keeps the table itself. The name is
		// concatenated into the SQL, just as in getCount.
		db = this.getReadableDatabase();
		String query = " DELETE FROM "+Tablename;
		db.execSQL(query);
		db.close();
	}

	/**
	 * The arrays and outer objects are created once per helper instance. getMasterValues and
	 * getPinValues append to them, so entries from earlier calls stay in place.
	 */
	JSONObject jMaster;
	JSONObject jDetail;
	JSONObject jBank;
	JSONArray jDetailArray = new JSONArray();
	JSONArray jMasterArray = new JSONArray();
	JSONObject jOuterDetailObject= new JSONObject();
	JSONObject jOuterMasterObject= new JSONObject();
	JSONObject jOuterBankObject= new JSONObject();
	JSONArray jBankArray = new JSONArray();
	/**
	 * Builds a JSON array from the master rows that are neither Completed nor marked 'otp' and
	 * wraps it under the key "varName". The result is only logged and kept in fields; nothing is
	 * returned.
	 */
	public void getMasterValues() {

		try {
			// If opening fails, the error is logged and execution continues; a failure at the
			// query is then caught by the Throwable handler below.
			db = this.getReadableDatabase();
		} catch (SQLException e) {
			Log.d("Error", "Error while Opening Database");
			e.printStackTrace();
		}
		try {
			{

				String query = "SELECT  * FROM "+MASTER_DETAILS+" where "+STATUS+" != 'Completed' AND "+SMS+" !='otp'";

				Cursor cursor = db.rawQuery(query, null);

				// With no matching rows, jOuterMasterObject is left unchanged.
				if (cursor.getCount() == 0) {
					cursor.close();
				}
				else
				{

					while (cursor.moveToNext()) {
						jMaster= new JSONObject();
						jMaster.put("RETMobileNumber", cursor.getString(cursor.getColumnIndex(RET_MOBILE)));
						jMaster.put("ELECTMobileNumber", cursor.getString(cursor.getColumnIndex(ELEC_MOBILE)));
						jMaster.put("Tabnumber", cursor.getString(cursor.getColumnIndex(TAB_NUMBER)));
						jMaster.put("smsCode", cursor.getString(cursor.getColumnIndex(SMS)));
						jMaster.put("TotalPincount", cursor.getString(cursor.getColumnIndex(COUNT)));
						// PkmasterID carries TR_ID, which pin rows repeat as FkmasterID in
						// getPinValues.
						jMaster.put("PkmasterID",cursor.getString(cursor.getColumnIndex(COL_ID)));
						jMaster.put("RETEnvelopNumber",cursor.getString(cursor.getColumnIndex(RET_ENVLP)));
						jMaster.put("ELECEnvelopNumber",cursor.getString(cursor.getColumnIndex(ELEC_ENVLP)));
						jMaster.put("TotalNoOfCoupon",cursor.getString(cursor.getColumnIndex(TOTAL_COUPAN)));
						jMasterArray.put(jMaster);

					}
					cursor.close();

					Log.d("", "ALL the data in the DB"
							+ jMasterArray.toString());

					// put replaces any earlier "varName" value, but since the array is shared it
					// already holds rows from previous calls.
					jOuterMasterObject.put("varName", jMasterArray);

					String s1 = jOuterMasterObject.toString();
					Log.i("MasterJsonData", s1);
					int counter = jMasterArray.length();
					cursor.moveToFirst();
				}
			}
		} catch (Throwable t) {
			Log.d("", "request fail" + t.toString());
		}
		db.close();
	}

	/**
	 * Builds a JSON array from every pin row whose SMS_CODE is not 'otp' and stores it under
	 * "varName" in jOuterDetailObject.
	 */
	public void getPinValues() {

		try {
			db = this.getReadableDatabase();
		} catch (SQLException e) {
			Log.d("Error", "Error while Opening Database");
			e.printStackTrace();
		}
		try {
			{

				String query = "SELECT  * FROM "+RETAILERS_DETAILS+" WHERE "+KEY_SMS+" !='otp' ";
				Cursor cursor = db.rawQuery(query, null);

				if (cursor.getCount() == 0) {
					cursor.close();
					// On an empty result, an empty string is appended as a placeholder, but the
					// outer object is not updated.
					jDetailArray.put("");
				}
				else
				{
					while (cursor.moveToNext()) {
						jDetail= new JSONObject();
						jDetail.put("Id", cursor.getString(cursor.getColumnIndex(KEY_ID)));
						jDetail.put("RetMobileNumber", cursor.getString(cursor.getColumnIndex(KEY_RETMOB)));
						jDetail.put("EleMobileNumber", cursor.getString(cursor.getColumnIndex(KEY_ELECMOB)));
						// Pin rows have no tab column, so Tabnumber is always sent as an empty
						// string.
						jDetail.put("Tabnumber", "");
						jDetail.put("smsCode", cursor.getString(cursor.getColumnIndex(KEY_SMS)));
						jDetail.put("Pin", cursor.getString(cursor.getColumnIndex(KEY_PIN_NO)));
						// FkmasterID is the pin row's TR_ID, the id of its master row.
						jDetail.put("FkmasterID", cursor.getString(cursor.getColumnIndex(COL_ID)));
						jDetailArray.put(jDetail);
					}

					cursor.close();
					Log.d("", "ALL the data in the DB"
							+ jDetailArray.toString());

					jOuterDetailObject.put("varName", jDetailArray);

					String s1 = jOuterDetailObject.toString();
					int counter = jDetailArray.length();
					cursor.moveToFirst();
				}
			}
		} catch (Throwable t) {
			Log.d("", "request fail" + t.toString());
		}
		db.close();
	}

	// Highest master table id
	public int lastId;
	/**
	 * MAX returns exactly one row, so the ORDER BY has no effect. lastId is a field, so if no row
	 * can be read it keeps the value from the last call. The handle is left open.
	 */
	public int getMasterLastId() {
		db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery("SELECT MAX("+COL_ID+") FROM "+MASTER_DETAILS+" order by "+COL_ID+" DESC", null);
		if (cursor != null && cursor.moveToFirst()) {
			lastId = cursor.getInt(0);
		}
		cursor.close();
		return lastId;
	}

	/**
	 * Reads every pin row into a string array for logging only; nothing is returned or stored.
	 */
	public void getPinDetail(){
		db= this.getReadableDatabase();

		Cursor cursor = db.rawQuery("SELECT * FROM "+RETAILERS_DETAILS, null);
		if(cursor.getCount()>0) {
			while(cursor.moveToNext()) {
				String[] rowData = new String[]{String.valueOf(cursor.getInt(cursor.getColumnIndex(KEY_ID))),
						String.valueOf(cursor.getInt(cursor.getColumnIndex(COL_ID))),
						cursor.getString(cursor.getColumnIndex(KEY_RETMOB)),
						cursor.getString(cursor.getColumnIndex(KEY_PIN_NO)),
						cursor.getString(cursor.getColumnIndex(KEY_DATE)),
						cursor.getString(cursor.getColumnIndex(KEY_SMS))

				};
				Log.d("tbl_retailers_accumulation",String.valueOf(rowData));}
		}
		cursor.close();

	}


	// Update status and date of a master table row
	public void updateMasterData(String TRID, String Status, String Date) {
		// Sets STATUS and DATE on the master row whose TR_ID matches; an unknown id updates
		// nothing and raises no error.
		this.open();
		ContentValues cVal = new ContentValues();
		cVal.put(STATUS, Status);
		cVal.put(DATE, Date);
		this.db.update(MASTER_DETAILS, cVal,
				COL_ID + "=?", new String[] { TRID });
		this.close();
	}
	/**
	 * Unlike updateMasterData, this leaves the database open after the update.
	 */
	public void updateMasterRemark(String TRId, String remark) {
		this.open();

		ContentValues cVal = new ContentValues();
		cVal.put(REMARK,remark);

		this.db.update(MASTER_DETAILS, cVal,
				COL_ID+"=?", new String[] { TRId });
	}
	// Delete Detail Table Data
	public void deleteDetailData(String trId) {
		// Deletes every pin row that carries this TR_ID, that is, all pins of one master row. The
		// handle is left open.
		this.open();
		this.db.delete(RETAILERS_DETAILS, COL_ID+"=?", new String[] { trId });
	}

	// Get the Data from List of Master Table which have SMS Code
	public List<DataProvider> getDataList1(String retmob) {
		// Returns master rows that are not Completed and whose SMS_CODE is 'otp', newest TR_ID
		// first. A null retmob means every retailer; otherwise the query is bound to that
		// retailer.
		String query;
		String[] args = null;
		if(retmob==null) {
			 query = "SELECT * FROM "+MASTER_DETAILS+" where "+STATUS+" != 'Completed' AND "+SMS+" ='otp' order by "+COL_ID+" DESC  ";

		}else{
			 query = "SELECT * FROM "+MASTER_DETAILS+" where "+STATUS+" != 'Completed' AND "+SMS+" ='otp' AND "+RET_MOBILE+" = ? order by "+COL_ID+" DESC  ";
			 args = new String[] { retmob };

		}
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(query, args);
		List<DataProvider> dataList = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				DataProvider dataProvider = new DataProvider();
				// Columns are read by position in the order of CREATE_MASTER_DETAILS: 0 TR_ID, 1
				// RET_MOB, 2 ELEC_MOB, 3 PIN_COUNT, 5 SMS_CODE, 6 TAB_NUMBER, 7 STATUS and 11
				// REMARK, with DATE at 4 skipped. Reordering the table's columns would shift these
				// values.
				dataProvider.setMaster_id(cursor.getString(0));
				dataProvider.setRetMobile(cursor.getString(1));
				dataProvider.setElecMobile(cursor.getString(2));
				dataProvider.setPinCount(cursor.getString(3));
				dataProvider.setSmsCode(cursor.getString(5));
				dataProvider.setTabNumber(cursor.getString(6));
				dataProvider.setStatus(cursor.getString(7));
				dataProvider.setRemark(cursor.getString(11));
				dataList.add(dataProvider);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList;
	}

	/**
	 * The counterpart of getDataList1 for rows whose SMS_CODE is not 'otp'. A row with a NULL
	 * SMS_CODE or STATUS appears in neither list, because SQL comparisons with NULL are never
	 * true.
	 */
	public List<DataProvider> getDataList(String retmob) {
		String query;
		String[] args = null;
		if(retmob==null) {
			query = "SELECT * FROM "+MASTER_DETAILS+" where "+STATUS+" != 'Completed' AND "+SMS+" != 'otp' order by "+COL_ID+" DESC  ";

		}else{
			query = "SELECT * FROM "+MASTER_DETAILS+" where "+STATUS+" != 'Completed' AND "+SMS+" != 'otp' AND "+RET_MOBILE+" =? order by "+COL_ID+" DESC  ";
			args = new String[] { retmob };

		}
		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery(query, args);
		List<DataProvider> dataList1 = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				DataProvider dataProvider = new DataProvider();
				dataProvider.setMaster_id(cursor.getString(0));
				dataProvider.setRetMobile(cursor.getString(1));
				dataProvider.setElecMobile(cursor.getString(2));
				dataProvider.setPinCount(cursor.getString(3));
				dataProvider.setSmsCode(cursor.getString(5));
				dataProvider.setTabNumber(cursor.getString(6));
				dataProvider.setStatus(cursor.getString(7));
				dataProvider.setRemark(cursor.getString(11));
				dataList1.add(dataProvider);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return dataList1;
	}



	/**
	 * Returns every Completed master row in table order. open() and getWritableDatabase() return
	 * the same helper handle, which close() shuts at the end.
	 */
	public List<DataProvider> getCompleteList(){
		open();

		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT * FROM "+MASTER_DETAILS+" where "+STATUS+" = 'Completed'  ", null);
		List<DataProvider> dataList = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				DataProvider dataProvider = new DataProvider();
				dataProvider.setMaster_id(cursor.getString(0));
				dataProvider.setRetMobile(cursor.getString(1));
				dataProvider.setElecMobile(cursor.getString(2));
				dataProvider.setPinCount(cursor.getString(3));
				dataProvider.setSmsCode(cursor.getString(5));
				dataProvider.setTabNumber(cursor.getString(6));
				dataProvider.setStatus(cursor.getString(7));
				dataProvider.setRemark(cursor.getString(11));
				dataList.add(dataProvider);
			} while (cursor.moveToNext());
		}
		cursor.close();

		close();
		return dataList;



	}
	public List<DataProvider> getCompleteList1(){
		open();

		SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
		// Merges Completed rows that share SMS_CODE, retailer, electrician, tab and date into one
		// row, summing PIN_COUNT as PIN_COUNT1. For example, two such rows with counts "3" and "5"
		// give one row with 8. TR_ID, STATUS and REMARK are bare columns, so SQLite takes them
		// from one row of each group.
		Cursor cursor = sqLiteDatabase.rawQuery("SELECT TR_ID,RET_MOB_NUMBER,ELEC_MOB_NUMBER,SUM(PIN_COUNT) AS PIN_COUNT1,DATE,SMS_CODE,TAB_NUMBER,STATUS,REMARK FROM "+MASTER_DETAILS+" where "+STATUS+" = 'Completed'GROUP BY "+SMS+","+RET_MOBILE+","+ELEC_MOBILE+","+TAB_NUMBER+","+DATE, null);
		Cursor cursor1 = sqLiteDatabase.rawQuery("SELECT SUM(PIN_COUNT) FROM "+MASTER_DETAILS+" where "+STATUS+" = 'Completed'GROUP BY "+SMS+","+RET_MOBILE+","+ELEC_MOBILE+","+TAB_NUMBER+","+DATE, null);
		List<DataProvider> dataList = new ArrayList<>();
		if (cursor.moveToFirst()) {
			do {
				DataProvider dataProvider = new DataProvider();
				dataProvider.setMaster_id(cursor.getString(cursor.getColumnIndex(COL_ID)));
				dataProvider.setRetMobile(cursor.getString(cursor.getColumnIndex(RET_MOBILE)));
				dataProvider.setElecMobile(cursor.getString(cursor.getColumnIndex(ELEC_MOBILE)));
				dataProvider.setPinCount(cursor.getString(cursor.getColumnIndex("PIN_COUNT1")));
				// KEY_DATE1 is overwritten on every row, so it ends up holding the date of the
				// last group read.
				KEY_DATE1 = cursor.getString(cursor.getColumnIndex(DATE));
				dataProvider.setDate(cursor.getString(cursor.getColumnIndex(DATE)));
				dataProvider.setSmsCode(cursor.getString(cursor.getColumnIndex(SMS)));
				dataProvider.setTabNumber(cursor.getString(cursor.getColumnIndex(TAB_NUMBER)));
				dataProvider.setStatus(cursor.getString(cursor.getColumnIndex(STATUS)));
				dataProvider.setRemark(cursor.getString(cursor.getColumnIndex(REMARK)));
				dataList.add(dataProvider);
			} while (cursor.moveToNext());
		}
		cursor.close();
		cursor1.close();

		close();
		return dataList;



	}

	// Delete row in Master Table
	public void deleteMasterRow(String _id) {
		// Deletes only the master row; its pin rows with the same TR_ID stay unless
		// deleteDetailRow is called too. getReadableDatabase returns the writable handle that
		// open() created, so the DELETE runs.
		open();

		String query = "DELETE FROM "+MASTER_DETAILS+" where "+COL_ID +"= ?";
		getReadableDatabase().execSQL(query, new Object[] { _id });
		close();
	}

	//delete row on detail table
	public void deleteDetailRow(String _id) {
		// Deletes every pin row tied to this TR_ID, using the same handle pattern as
		// deleteMasterRow.
		open();

		String query = "DELETE FROM "+RETAILERS_DETAILS+" where "+COL_ID+"= ?";
		getReadableDatabase().execSQL(query, new Object[] { _id });
		close();
	}

	//Select Pins

	public void SelectPins(String _id) {
		open();

		String query = "SELECT "+KEY_PIN_NO+" FROM "+RETAILERS_DETAILS+" where "+COL_ID+"= ?";
		getReadableDatabase().execSQL(query, new Object[] { _id });
		close();
	}

	//delete row in tab login table
	public void deletetab() {
		// Removes every tab login row, after which getSinlgeEntry and getSinlgeEntryCheckTab
		// return "NOT EXIST" for any tab number.
		open();

		String query = "DELETE FROM "+TAB_DETAILS;
		getReadableDatabase().execSQL(query);
		close();
	}

	// Update SMS code and status of a master table row
	public void updateMasterSMSCode(String TRID, String SmsCode, String Status) {
		// Sets SMS_CODE and STATUS together on one master row. These two values decide whether the
		// row shows up in getDataList, getDataList1 or getCompleteList.
		this.open();
		ContentValues cVal = new ContentValues();
		cVal.put(SMS, SmsCode);
		cVal.put(STATUS, Status);
		this.db.update(MASTER_DETAILS, cVal,
				COL_ID+"=?", new String[] { TRID });
		this.close();
	}

	// Update SMS code of the detail table rows of a master id
	public void updateDetailSMSCode(String TRID, String SmsCode) {
		// Updates SMS_CODE on every pin row with this TR_ID. This moves them into or out of the
		// 'otp' set read by getAllPinsOnln and getPinValues.
		this.open();
		ContentValues cVal = new ContentValues();
		cVal.put(SMS, SmsCode);
		this.db.update(RETAILERS_DETAILS, cVal,
				COL_ID+"=?", new String[] { TRID });
		this.close();
	}

	/**
	 * Deletes by BANK_DETAIL_ID through the helper's current handle and does not close it.
	 */
	public void deleteBankDetailRow(String bankid) {
		String query = "DELETE FROM "+BANK_DETAILS+" where "+BANK_ID +"= ?";
		getReadableDatabase().execSQL(query, new Object[] { bankid });
	}

	// Path of the blank cheque image
	public String path;
	/**
	 * Returns the CHEQUE value of the bank row with this id, or null when no row matches. The path
	 * field is reset first, so a miss never returns the previous call's value.
	 */
	public String getImagePath(String BankID) {
		db = this.getReadableDatabase();
		path = null;
		String query = "SELECT "+CHEQUE+" FROM "+BANK_DETAILS+" where "+BANK_ID +"= ?";
		Cursor c = db.rawQuery(query, new String[] { String.valueOf(BankID) });

		if (c!=null&&c.moveToNext()) {
			path = c.getString(c.getColumnIndex(CHEQUE));
			Log.d("ImagePath",path);
		}
		db.close();
		return path;


	}


	/**
	 * Returns every stored pin number regardless of retailer or scheme: an empty array when the
	 * table is empty, null on any exception.
	 */
	public String[] getAllPins() {
		db = this.getReadableDatabase();
		try {


			String pins[] = new String[]{};
			Cursor c = db.rawQuery("SELECT "+KEY_PIN_NO+" FROM "+RETAILERS_DETAILS, null);
			if (c != null && c.moveToFirst()) {
				pins = new String[c.getCount()];
				int k=0;
				do {
					pins[k] = c.getString(0);
					k++;

				} while (c.moveToNext());

			}

			c.close();

			return pins;

		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Same as getAllPins, but limited to pin rows whose SMS_CODE is 'otp'.
	 */
	public String[] getAllPinsOnln() {
		db = this.getReadableDatabase();
		try {
			String pins[] = new String[]{};
			Cursor c = db.rawQuery("SELECT "+KEY_PIN_NO+" FROM "+RETAILERS_DETAILS+" WHERE "+KEY_SMS+" = 'otp'", null);
			if (c != null && c.moveToFirst()) {
				pins = new String[c.getCount()];
				int k=0;
				do {
					pins[k] = c.getString(0);
					k++;

				} while (c.moveToNext());

			}

			c.close();

			return pins;

		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Returns the pin numbers of the pin rows carrying this TR_ID, that is, the pins of one master
	 * row, in the same empty-array or null pattern.
	 */
	public String[] getAllPinsOnlnByID(String _id) {
		db = this.getReadableDatabase();
		try {
			String pins[] = new String[]{};
			String query = "SELECT "+KEY_PIN_NO+" FROM "+RETAILERS_DETAILS+ " where "+COL_ID+"= ?";
			Cursor c = db.rawQuery(query, new String[] { String.valueOf(_id) });
			if (c != null && c.moveToFirst()) {
				pins = new String[c.getCount()];
				int k=0;
				do {
					pins[k] = c.getString(0);
					k++;

				} while (c.moveToNext());

			}

			c.close();

			return pins;

		} catch (Exception e) {
			return null;
		}
	}

}
