/*
 * Stores a sales app's local data in one SQLite file per selected data source, and gives each
 * table a nested class that names its columns and runs its SQL. myHelper holds a static Context
 * and SQLHelper that every table class inherits, so setHelper has to run first, and after
 * closeDatabase the table methods fail until setHelper runs again. Reference tables such as
 * accounts, items, prices, banks and statements are cleared with emptyData and refilled row by row
 * with insertData. Locally made invoices, receipts and returns get lines that are added, updated
 * and summed per document. Their Sync and newDocNo columns feed the getAllData methods, which turn
 * pending rows into String arrays tagged with the device ID, while the updateInvSync methods set
 * the flag those reads filter on.
 */
package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.elsavex.account.POS.Objects.AccStatDetItem;
import com.elsavex.account.POS.Objects.AccStatResesDetItem;
import com.elsavex.account.POS.Objects.ChequeListItem;
import com.elsavex.account.POS.Objects.CurDetObject;
import com.elsavex.account.POS.Objects.CurObject;
import com.elsavex.account.POS.Objects.MainCategoryItem;
import com.elsavex.account.POS.Objects.PriceT;
import java.util.ArrayList;
import java.util.List;
import android.database.sqlite.SQLiteException;
import com.elsavex.account.POS.Objects.AccountObject;
import java.util.LinkedList;
import com.elsavex.account.POS.Objects.CategoryItem;
import com.elsavex.account.POS.Objects.RetInvCategoryItem;
import java.util.Arrays;
import com.elsavex.account.POS.Objects.InvDetObject;
import com.elsavex.account.POS.Objects.CategoryObject;
import java.util.Calendar;
import com.elsavex.account.POS.Objects.SuppliersDet;
import com.elsavex.account.POS.Objects.InvObject;
import com.elsavex.account.POS.Objects.SuppliersObject;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * A container of static nested classes with no instance state of its own. Each class after
 * SQLHelper stands for one table or one group of queries, and it extends myHelper only to reach
 * the inherited static context and helper fields.
 */
public class SQLiteDB {
    /**
     * Static holder that every table class inherits, so all of them read the same two fields.
     * Calling setHelper again switches every table class to the new helper at once, because none
     * of them keeps its own reference.
     */
    public static class myHelper {
        /**
         * Read by queries that consult Config (price type, sort order, flags such as
         * show_cust_balance), and by updateUserSettings to name the preferences file. It has to be
         * set before any of those methods run.
         */
        public static Context context;
        /**
         * The one open helper shared by all table classes. It is null before setHelper and after
         * closeDatabase, and any table method called while it is null throws a
         * NullPointerException on its first database call.
         */
        public static SQLHelper helper;

        /**
         * Must run before any table method. The new SQLHelper takes its file name from the data
         * source selected at this moment, so calling it again after the selection changes points
         * every class at that source's file. The previous helper is replaced without being closed.
         */
        public static void setHelper(Context ctx) {
            context = ctx;
            helper = new SQLHelper(ctx);
        }

        /**
         * Closes the writable database, then the helper, and drops the reference. From then on,
         * every method that reads helper throws a NullPointerException until setHelper builds a
         * new one.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * Returns the shared writable database. The first call on a new file creates it and runs
         * onCreate; later calls return the same open instance.
         */
        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        /**
         * Same result as getDB. Some table classes call this name and others call getDB, and both
         * go through helper.getWritableDatabase.
         */
        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }
    }

    /**
     * Fixes the file name, the version and the schema of a new file. Only setHelper builds one
     * here, and the table classes reach it only through the inherited helper field.
     */
    private static class SQLHelper extends SQLiteOpenHelper {
        /**
         * The selected data source value is appended to this base name in the constructor. For
         * example, a source value of 2 gives a file named account2, so each source keeps separate
         * tables.
         */
        private static final String DATABASE_NAME = "account";
        /**
         * SQLiteOpenHelper compares this with the version stored in the file. A file with a lower
         * stored version is passed to onUpgrade, and a file that does not exist yet is passed to
         * onCreate.
         */
        private static final int DATABASE_VERSION = 16;
        Context context;

        public SQLHelper(Context context) {
            // one database file per selected data source
            super(context, DATABASE_NAME + com.elsavex.account.Config.getSelectedDatasource(context), null, DATABASE_VERSION);
            this.context = context;
        }

        /**
         * Runs no statements, so no per-connection settings are applied before onCreate or onOpen.
         */
        @Override
        public void onConfigure(SQLiteDatabase db) {
        }

        /**
         * Runs no statements. When this version number rises, an existing file keeps exactly the
         * tables and columns it already has, and only a new file gets the schema from onCreate.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        /**
         * Turns off write-ahead logging every time the file is opened, so the database stays in
         * the rollback-journal mode. This happens before the superclass handler runs.
         */
        @Override
        public void onOpen(SQLiteDatabase db) {
            db.disableWriteAheadLogging();
            super.onOpen(db);
        }

        /**
         * Runs once, when the file is first created. The column lists repeat the CREATE_TABLE
         * constants of the nested classes as inline text, so a change to one of those constants
         * does not reach a new file unless the matching string here changes too. TEST is the only
         * table created from its constant.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            // Account statement lines. RACCOUNTID links a line to AccountT.ACCOUNTID and is the
            // column Acc_Stat.getByAccountID filters on, while id is a local row key.
            db.execSQL("CREATE TABLE IF NOT EXISTS Acc_Stat ( id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "SERIAL INTEGER  ," +
                    "RACCOUNTID  INTEGER , " +
                    "ABALANCE REAL," +
                    "ADEBIT REAL," +
                    "ACREDIT REAL ," +
                    "TDATE VARCHAR(50) ," +
                    "DOCCLASSN VARCHAR(50) ," +
                    "DOCID VARCHAR(50) ," +
                    "MANUALNO VARCHAR(50) ," +
                    "CURIDN VARCHAR(50) ," +
                    "ResalerID VARCHAR(50) ," +
                    "FORWHAT VARCHAR(50) ," +
                    "NOTES VARCHAR(50) );");

            // Accounts. AACCBALANCE and CSUM are text columns, so queries that add them to numbers
            // rely on SQLite converting the text. NEW defaults to 0 and has no constant in
            // AccountT.
            db.execSQL("CREATE TABLE IF NOT EXISTS AccountT (" +
                    "ACCOUNTID  INTEGER PRIMARY KEY , " +
                    "NAME VARCHAR(50) ," +
                    "SETNO INTEGER ," +
                    "SETNON VARCHAR(50) ," +
                    "AACCBALANCE VARCHAR(10) ," +
                    "RESELLERNON VARCHAR(50) ," +
                    "PRICEID INTEGER ," +
                    "PRICEIDN VARCHAR(50) ," +
                    "CITY INTEGER ," +
                    "CITYN VARCHAR(50) ," +
                    "PHONE1 VARCHAR(50)," +
                    "ADDRESS VARCHAR(50) ," +
                    "STREETNAME VARCHAR(50) ," +
                    "MOBILE VARCHAR(50) ," +
                    "MANAGER VARCHAR(50) ," +
                    "CSUM VARCHAR(10) ," +
                    "NEW INTEGER DEFAULT 0 );");

            db.execSQL("CREATE TABLE IF NOT EXISTS AreaT (" +
                    "AreaID  INTEGER PRIMARY KEY, " +
                    "AreaName VARCHAR(50) );");

            db.execSQL("CREATE TABLE IF NOT EXISTS BankT (" +
                    "BANKID  INTEGER PRIMARY KEY, " +
                    "BANKNAME VARCHAR(50) );");

            // Has no key, so the same PriceID and CatID pair can be stored more than once. The
            // scalar subqueries that read SalePrice from here then use the first matching row
            // SQLite returns.
            db.execSQL("CREATE TABLE IF NOT EXISTS CatPriceT (" +
                    "PriceID  INTEGER, " +
                    "CatID VARCHAR(50) ," +
                    "SalePrice VARCHAR(50) ," +
                    "MinSalePrice VARCHAR(50) ," +
                    "Discount VARCHAR(50) ," +
                    "VATTYPE VARCHAR(50) );");

            // Sales invoice lines. DocNo ties a line to Inv.DocNo, and the AUTOINCREMENT Serial is
            // the line key that the update and delete methods use. Sync and newDocNo default to 0
            // for new lines.
            db.execSQL("CREATE TABLE IF NOT EXISTS CateSInvDocDetT (" +
                    "DocNo  INTEGER , " +
                    "Serial INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "CatID VARCHAR(20) ," +
                    "CatUnit VARCHAR(20) ," +
                    "CatQty REAL ," +
                    "PackQty REAL ," +
                    "CatPrice REAL ," +
                    "CatDiscount REAL ," +
                    "CatBonus REAL ," +
                    "Sync INTEGER DEFAULT 0," +
                    "CatNote VARCHAR(250) ," +
                    "newDocNo INTEGER DEFAULT 0," +
                    "CatCount REAL );");

            // Items. CatID is a text primary key, so codes keep leading zeros, and the
            // substr(CatID,1,n) grouping in the item queries works on characters. QUANTITY is also
            // text, so ORDER BY QUANTITY compares text: '9' sorts above '10'.
            db.execSQL("CREATE TABLE IF NOT EXISTS CategoryT (" +
                    "CatID  VARCHAR(20), " +
                    "CatName VARCHAR(30) ," +
                    "SetNO VARCHAR(3) ," +
                    "BARCODE VARCHAR(50) ," +
                    "Unit VARCHAR(50) ," +
                    "CClass VARCHAR(50) ," +
                    "QUANTITY VARCHAR(50) ," +
                    "CatCount VARCHAR(50) ," +
                    "CostPrice VARCHAR(10) ," +
                    "PACKING VARCHAR(10) ," +
                    "PRIMARY KEY(CatID));");

            // Currencies. CurValue is text, and CurT.getCurList reads it back with getDouble.
            db.execSQL("CREATE TABLE IF NOT EXISTS CurT (" +
                    "CurID  INTEGER PRIMARY KEY, " +
                    "CurName VARCHAR(50) ," +
                    "CurValue VARCHAR(50) );");

            // Sales invoice headers. DocDATE and DocTime default to SQLite's CURRENT_DATE and
            // CURRENT_TIME, which are UTC, so a row inserted without them gets the UTC date and
            // time of the insert.
            db.execSQL("CREATE TABLE IF NOT EXISTS Inv (" +
                    "DocNo  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "AccountID INTEGER ," +
                    "ManualNo VARCHAR(20) ," +
                    "VatType INTEGER ," +
                    "DocDATE DATE DEFAULT CURRENT_DATE," +
                    "DocTime TIME DEFAULT CURRENT_TIME ," +
                    "DisCountP REAL ," +
                    "DisCountV REAL ," +
                    "DocValue REAL ," +
                    "Notes VARCHAR(100) ," +
                    "Sync INTEGER DEFAULT 0," +
                    "newDocNo INTEGER DEFAULT 0," +
                    "Printed INTEGER );");

            // Cheque lines of a receipt. The cheque date is held both in Cheque_CDATE and as
            // separate day, month and year integers, which getByDocNo and getAllData join back
            // into one string.
            db.execSQL("CREATE TABLE IF NOT EXISTS RecDocDetT (" +
                    "DocNo  INTEGER, " +
                    "Serial INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "Debit REAL ," +
                    "Notes VARCHAR(100) ," +
                    "Cheque_ChequeNo INTEGER ," +
                    "Cheque_CDATE DATE ," +
                    "Cheque_CDATE_D INTEGER ," +
                    "Cheque_CDATE_M INTEGER ," +
                    "Cheque_CDATE_Y INTEGER ," +
                    "Cheque_CBank INTEGER ," +
                    "Cheque_CBankBranch INTEGER ," +
                    "Cheque_BankAcc VARCHAR(20), " +
                    "newDocNo INTEGER DEFAULT 0," +
                    "Sync INTEGER DEFAULT 0" +
                    ");");

            // Receipt headers. DocValue holds the cash part; RecDocT.getByAccountID adds the
            // summed cheque Debit values on top of it.
            db.execSQL("CREATE TABLE IF NOT EXISTS RecDocT (" +
                    "DocNo  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ManualNo VARCHAR(20) ," +
                    "DocDATE DATE DEFAULT CURRENT_DATE," +
                    "DocTime TIME DEFAULT CURRENT_TIME ," +
                    "AccountID INTEGER ," +
                    "CurID INTEGER ," +
                    "DocValue REAL ," +
                    "RecPerName VARCHAR(30) ," +
                    "ForWhat VARCHAR(100) ," +
                    "Notes VARCHAR(100) ," +
                    "newDocNo INTEGER DEFAULT 0," +
                    "Sync INTEGER DEFAULT 0);");

            db.execSQL("CREATE TABLE IF NOT EXISTS CatBasicSetsT (" +
                    "SETID  INTEGER PRIMARY KEY, " +
                    "SETNAME VARCHAR(50) );");

            // Bank branches. BANKID links each branch to BankT, and BankBranchT filters on it.
            db.execSQL("CREATE TABLE IF NOT EXISTS BankBranchT (" +
                    "BANKBRANCH  INTEGER PRIMARY KEY, " +
                    "BANKID  INTEGER , " +
                    "BRANCH VARCHAR(50) );");

            // The one table whose statement comes from its class constant instead of inline text.
            db.execSQL(TEST.CREATE_TABLE);

            // Last sale price of each item per account. The price-type-2 item queries read
            // CATPRICE from here as CatPrice.
            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_LastCatSaleP (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ACCOUNTID INTEGER," +
                    "CATID VARCHAR(50), " +
                    "CATPRICE VARCHAR(10) );");

            // Cheques listed per account. Tablet_AccChequeListV.getByDocNo filters this table on
            // ACCOUNTID.
            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_AccChequeListV (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ACCOUNTID INTEGER," +
                    "CHEQUENO INTEGER, " +
                    "CDATE VARCHAR(50), " +
                    "CBANK INTEGER, " +
                    "CBANKN VARCHAR(50), " +
                    "CVALUE VARCHAR(50), " +
                    "CURIDN VARCHAR(50) );");

            // Recent receipt rows, one per cheque line, with every value stored as text.
            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_LastRecsP (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "DOCNO INTEGER," +
                    "ACCOUNTID VARCHAR(50), " +
                    "DOCDATE VARCHAR(50), " +
                    "CURID VARCHAR(50), " +
                    "DOCVALUE VARCHAR(50), " +
                    "CHEQUENO VARCHAR(50), " +
                    "CDATE VARCHAR(50), " +
                    "CBANK VARCHAR(50), " +
                    "CVALUE VARCHAR(50), " +
                    "ACCOUNTIDN VARCHAR(50) );");

            // Recent sales invoice lines with the header fields repeated on each row. Quantities
            // and prices are text, and they are parsed in Java when the totals are computed.
            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_LastSInvsP (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "DOCNO INTEGER," +
                    "ACCOUNTID VARCHAR(50), " +
                    "MANUALNO VARCHAR(50), " +
                    "DOCDATE VARCHAR(50), " +
                    "CURID VARCHAR(50), " +
                    "DOCVALUE VARCHAR(50), " +
                    "CATUNIT VARCHAR(10), " +
                    "CATID VARCHAR(50), " +
                    "CATNAME VARCHAR(50), " +
                    "CATQTY VARCHAR(50), " +
                    "CATPRICE VARCHAR(50), " +
                    "CATDISCOUNT VARCHAR(50), " +
                    "CATBONUS VARCHAR(50) );");

            // Same layout as Tablet_LastSInvsP, for return invoices. RetInv.appendInvDet fills it
            // from local returns.
            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_LastSRetInvsP (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "DOCNO INTEGER," +
                    "ACCOUNTID VARCHAR(50), " +
                    "MANUALNO VARCHAR(50), " +
                    "DOCDATE VARCHAR(50), " +
                    "CURID VARCHAR(50), " +
                    "DOCVALUE VARCHAR(50), " +
                    "CATID VARCHAR(50), " +
                    "CATNAME VARCHAR(50), " +
                    "CATQTY VARCHAR(50), " +
                    "CATUNIT VARCHAR(10), " +
                    "CATPRICE VARCHAR(50), " +
                    "CATDISCOUNT VARCHAR(50), " +
                    "CATBONUS VARCHAR(50) );");
        }
    }

    /**
     * Database-wide status reports, plus the copy of the settings table into preferences.
     * Everything here goes through the inherited helper.
     */
    public static class UPDATE extends myHelper {
        /**
         * Builds one text line per document table with the number of rows whose Sync is 0. For
         * example, 3 pending invoices and 7 pending invoice lines give two lines reading 3 and 7.
         * The lines are joined with newlines in the order of the queries below.
         */
        public static String getNotSync() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c;
            String msg = "";
            c = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            // An aggregate without GROUP BY always returns exactly one row, so moveToFirst
            // succeeds, and an empty table gives 0.
            c.moveToFirst();
            msg += "الفواتير: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(Sync) as cc FROM CateSInvDocDetT WHERE Sync=0", null);
            c.moveToFirst();
            msg += "اصناف الفواتير: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            c.moveToFirst();
            msg += "سندات القبض: " + c.getString(c.getColumnIndex("cc")) + "\n";

            // the return tables may not exist yet
            try {
                c = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
                c.moveToFirst();
                msg += "مردود المبيعات: " + c.getString(c.getColumnIndex("cc")) + "\n";
            } catch (Exception e) {
                // Any exception from the query, not only one specific error, is turned into a
                // count of 0 for this line.
                msg += "مردود المبيعات: " + 0 + "\n";
            }


            try {
                c = db.rawQuery("SELECT Count(Sync) as cc FROM CateSRetInvDocDetT WHERE Sync=0", null);
                c.moveToFirst();
                msg += "تفاصيل مردود المبيعات: " + c.getString(c.getColumnIndex("cc")) + "\n";
            } catch (Exception e) {
                msg += "تفاصيل مردود المبيعات: " + 0 + "\n";
            }

            return msg;
        }

        /**
         * Adds the pending counts of invoices, invoice lines, receipts and cheque lines into a
         * single number. For example, 2 + 5 + 1 + 0 gives 8. Return tables are not counted, and
         * there is no try block, so a failing query throws to the caller.
         */
        public static int getCountSync() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c;
            int count = 0;
            c = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            c.moveToFirst();
            count += c.getInt(c.getColumnIndex("cc"));
            c = db.rawQuery("SELECT Count(Sync) as cc FROM CateSInvDocDetT WHERE Sync=0", null);
            c.moveToFirst();
            count += c.getInt(c.getColumnIndex("cc"));
            c = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            c.moveToFirst();
            count += c.getInt(c.getColumnIndex("cc"));
            c = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocDetT WHERE Sync=0", null);
            c.moveToFirst();
            count += c.getInt(c.getColumnIndex("cc"));
            return count;
        }

        /**
         * Reports the row count of each reference table as labelled lines. Count(column) skips
         * NULLs, so each figure equals the row count only where that column is never NULL.
         */
        public static String getTabelsCount() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c;
            String msg = "";
            c = db.rawQuery("SELECT Count(AccountID) as cc FROM AccountT", null);
            c.moveToFirst();
            msg += "الزبائن: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(id) as cc FROM Acc_Stat", null);
            c.moveToFirst();
            msg += "كشف الحساب: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT", null);
            c.moveToFirst();
            msg += "الاصناف: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(SETID) as cc FROM CatBasicSetsT", null);
            c.moveToFirst();
            msg += "مجموعات الاصناف: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT", null);
            c.moveToFirst();
            msg += "اسعار الاصناف: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(AreaID) as cc FROM AreaT", null);
            c.moveToFirst();
            msg += "المناطق: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(BANKID) as cc FROM BankT", null);
            c.moveToFirst();
            msg += "البنوك: " + c.getString(c.getColumnIndex("cc")) + "\n";

            c = db.rawQuery("SELECT Count(CurID) as cc FROM CurT", null);
            c.moveToFirst();
            msg += "العملات: " + c.getString(c.getColumnIndex("cc")) + "\n";

            return msg;
        }


        // copies the rows of the settings table into the shared preferences of the selected data source
        public static void updateUserSettings() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c;
            // Reads every row of a settings table with key and value columns. rawQuery throws if
            // the database has no such table.
            c = db.rawQuery("SELECT * from settings", null);
            // Writes into the preferences file of the current data source, named 'pref' followed
            // by the source value. Mode 0 is MODE_PRIVATE.
            SharedPreferences.Editor editor = context.getSharedPreferences("pref" + com.elsavex.account.Config.getSelectedDatasource(context), 0).edit();

            // Rows are applied in cursor order. A key that appears twice keeps its last value,
            // because each put overwrites the pending one before commit.
            while (c.moveToNext()) {
                String key = c.getString(c.getColumnIndex("key"));
                String val = c.getString(c.getColumnIndex("value"));
                // Logs every key and value read, including values that later get stored.
                Log.d("SETTING_F", "Key:" + key + " VALUE:" + val);


                // Keys not listed fall through without effect. A NULL key throws a
                // NullPointerException from the String switch, and then nothing is committed.
                switch (key) {
                    case "PRICE_ID":
                        // Parsed as an int and then stored as a float, so readers of price_id have
                        // to use getFloat. For example, the value 3 is stored as 3.0.
                        editor.putFloat("price_id", com.elsavex.account.Config.toInt(val));
                        break;
                    case "PRICE_TYPE":
                        // Only the exact text CATEGORY gives 1. Any other value, including a
                        // lowercase one or an empty one, stores 2.
                        if (val.equals("CATEGORY"))
                            editor.putInt("setting_price", 1);
                        else
                            editor.putInt("setting_price", 2);
                        break;
                    case "MAX_DISCOUNT":
                        // Stored as the raw text, so the maximum discount is parsed wherever it is
                        // read.
                        editor.putString("max_discount_p", val);
                        break;
                    case "SHOW_CUST_BALANCE":
                        // Each boolean setting is true only when the value is exactly the
                        // upper-case TRUE, so 'true', '1' or 'yes' all store false.
                        editor.putBoolean("show_cust_balance", val.equals("TRUE"));
                        break;
                    case "LOAD_ACC_STAT":
                        editor.putBoolean("loadAccstat", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_RECDOC":
                        editor.putBoolean("loadAccstat_recdoc", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_RETINV":
                        editor.putBoolean("loadAccstat_retinv", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_PURCH":
                        editor.putBoolean("loadAccstat_purch", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_INV":
                        editor.putBoolean("loadAccstat_inv", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_RETPURCH":
                        editor.putBoolean("loadAccstat_retpurch", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_PAYS":
                        editor.putBoolean("loadAccstat_pays", val.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_CHEKS":
                        editor.putBoolean("loadAccstat_cheks", val.equals("TRUE"));
                        break;
                    case "LOAD_CATEGORY_BALANCE":
                        editor.putBoolean("LOAD_CATEGORY_BALANCE", val.equals("TRUE"));
                        break;
                    case "ALLOW_REC_DOC":
                        editor.putBoolean("allow_recodc", val.equals("TRUE"));
                        break;
                    case "ALLOW_INV":
                        editor.putBoolean("allow_inv", val.equals("TRUE"));
                        break;
                    case "ALLOW_RET_INV":
                        editor.putBoolean("allow_retinv", val.equals("TRUE"));
                        break;
                    case "GROUPING_ITEMS":
                        // Becomes the code length used by the grouping queries in CategoryT, which
                        // replace values below 1 with 99.
                        editor.putString("group_items_digets", val);
                        break;
                    case "SHOW_ITEM_NO":
                        editor.putBoolean("show_item_no", val.equals("TRUE"));
                        break;
                    case "RESALER_ID":
                        editor.putString("ResalerID", val);
                        break;
                }
            }
            // commit writes synchronously and returns once the file is saved. Nothing is stored if
            // an exception stops the loop earlier.
            editor.commit();
        }

    }

    /**
     * Scratch table with its own column constants. It only offers insert and clear operations.
     */
    public static class TEST extends myHelper {

        public static final String TABLE_NAME = "TEST";
        public static final String id = "id";
        public static final String name = "name";
        public static final String number = "number";
        public static final String section = "section";
        public static final String Course = "Course";
        public static final String crsNo = "crsNo";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                        id + "  INTEGER PRIMARY KEY, " +
                        name + " VARCHAR(50) ," +
                        number + " VARCHAR(50) ," +
                        section + " INTEGER ," +
                        Course + " VARCHAR(50) ," +
                        crsNo + " INTEGER );";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public static SQLiteDatabase getDB() {

            // Same call as myHelper.getDB; it is repeated here so TEST.getDB can be called by that
            // name.
            return helper.getWritableDatabase();
        }

        /**
         * Returns the new row ID, or -1 when SQLiteDatabase.insert fails, since insert reports
         * errors by returning -1 instead of throwing.
         */
        public static long insertData(ContentValues data) {
            return getDB().insert(TABLE_NAME, null, data);
        }

        public static void emptyData() {
            getDB().delete(TABLE_NAME, null, null);
        }

    }

    /**
     * Currency list, plus the per-currency lines read from CURCATEGORYT.
     */
    public static class CurT extends myHelper {
        public static final String TABLE_NAME = "CurT";
        public static final String CurID = "CurID";
        public static final String CurName = "CurName";
        public static final String CurValue = "CurValue";
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (CurID  INTEGER PRIMARY KEY, CurName VARCHAR(50) ,CurValue VARCHAR(50) );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Returns the new row ID, or -1 when insert fails. With CurID as an INTEGER PRIMARY KEY,
         * inserting an existing CurID fails and returns -1.
         */
        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        /**
         * Deletes all rows in one statement and keeps the table.
         */
        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * Reads every currency in table order. CurValue is stored as text but read with getDouble,
         * so '3.5' becomes 3.5 and non-numeric text becomes 0.0.
         */
        public static List<CurObject> getCurList() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            List<CurObject> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                CurObject obj = new CurObject();
                obj.CurID = cursor.getInt(cursor.getColumnIndex(CurT.CurID));
                obj.CurName = cursor.getString(cursor.getColumnIndex(CurT.CurName));
                obj.CurValue = cursor.getDouble(cursor.getColumnIndex(CurT.CurValue));
                list.add(obj);
            }
            return list;
        }

        /**
         * Lines for one currency from CURCATEGORYT. The int id is placed straight into the SQL
         * text, so no argument binding is involved.
         */
        public static List<CurDetObject> getCurCategorysList(int id) {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM CURCATEGORYT WHERE CURID = " + id, null);
            List<CurDetObject> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                CurDetObject obj = new CurDetObject();
                obj.CURID = cursor.getInt(cursor.getColumnIndex("CURID"));
                obj.CATEGORYNAME = cursor.getString(cursor.getColumnIndex("CATEGORYNAME"));
                obj.FACTOR = cursor.getDouble(cursor.getColumnIndex("FACTOR"));
                list.add(obj);
            }
            return list;
        }

        /**
         * Returns CurID as text in table order. Index i matches index i of getCurList only while
         * both unordered SELECTs return rows in the same order.
         */
        public static List<String> getListID() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(CurID)));
            }
            return list;
        }
    }

    /**
     * Sale prices per price list and item.
     */
    public static class CatPriceT extends myHelper {
        public static final String TABLE_NAME = "CatPriceT";
        public static final String PriceID = "PriceID";
        public static final String CatID = "CatID";
        public static final String SalePrice = "SalePrice";
        public static final String MinSalePrice = "MinSalePrice";
        public static final String Discount = "Discount";
        public static final String VATTYPE = "VATTYPE";
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (PriceID  INTEGER, CatID VARCHAR(50) ,SalePrice VARCHAR(50) ,MinSalePrice VARCHAR(50) ,Discount VARCHAR(50) ,VATTYPE VARCHAR(50) );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * Joins each price row with PRICETYPET on PRICEID to get its name. Price rows whose
         * PriceID has no PRICETYPET row are left out by the inner join. The sale and minimum
         * prices are returned as the stored text.
         */
        public static List<PriceT> getPriceListByCat(String catId) {
            SQLiteDatabase database = helper.getReadableDatabase();
            List<PriceT> list = new ArrayList<>();
            Cursor cursor = database.rawQuery("SELECT " + TABLE_NAME + ".*," + "PRICETYPET" + ".PRICENAME FROM " +
                    ""+ TABLE_NAME +" INNER JOIN "+ "PRICETYPET" +
                    " ON  " + TABLE_NAME + "."+ PriceID +" = "+ "PRICETYPET" +".PRICEID " +
                    " WHERE "+CatID+" = ? "  , new String[]{String.valueOf(catId)});
            while (cursor.moveToNext()) {
                PriceT priceT = new PriceT();
                priceT.priceName = cursor.getString(cursor.getColumnIndex("PRICENAME"));
                priceT.minSalePrice = cursor.getString(cursor.getColumnIndex(MinSalePrice));
                priceT.salePrice = cursor.getString(cursor.getColumnIndex(SalePrice));
                list.add(priceT);
            }
            return list;
        }
    }

    /**
     * Bank list used for cheques. Its names and IDs are read as two parallel lists.
     */
    public static class BankT extends myHelper {
        public static final String TABLE_NAME = "BankT";
        public static final String BANKID = "BANKID";
        public static final String BANKNAME = "BANKNAME";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (BANKID  INTEGER PRIMARY KEY, BANKNAME VARCHAR(50) );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * Names in table order. A NULL name is added as a null element.
         */
        public static List<String> getListName() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(BANKNAME)));
            }
            return list;
        }

        /**
         * IDs read with getInt and turned into text, so a NULL BANKID gives "0". The list has the
         * same length and order as getListName.
         */
        public static List<String> getListID() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getInt(cursor.getColumnIndex(BANKID)) + "");
            }
            return list;
        }

    }

    /**
     * Top-level item sets.
     */
    public static class CatBasicSetsT extends myHelper {
        public static final String TABLE_NAME = "CatBasicSetsT";
        public static final String SETID = "SETID";
        public static final String SETNAME = "SETNAME";
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (SETID  INTEGER PRIMARY KEY, SETNAME VARCHAR(50) );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * Builds one MainCategoryItem per set, newest first, because of ORDER BY SETID DESC. For
         * example, sets 1, 2 and 3 come back as 3, 2, 1.
         */
        public static ArrayList<MainCategoryItem> getArrayList() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY SETID DESC", null);
            ArrayList<MainCategoryItem> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arrayList.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),
                        cursor.getString(cursor.getColumnIndex(SETNAME))));
            }
            return arrayList;
        }
    }

    /**
     * Sub-sets, each linked to a top-level set through MAINSETNO.
     */
    public static class CATSETSCLASST extends myHelper {
        public static final String TABLE_NAME = "CATSETSCLASST";
        public static final String SETID = "SETID";
        public static final String SETNAME = "SETNAME";
        public static final String MAINSETNO = "MAINSETNO";
        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        /**
         * mainSetId is placed unquoted into the WHERE clause, so it has to be numeric text. For
         * example, '5' gives WHERE MAINSETNO=5, while an empty string gives invalid SQL and
         * rawQuery throws.
         */
        public static ArrayList<MainCategoryItem> getArrayList(String mainSetId) {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE "+MAINSETNO+"="+mainSetId, null);
            ArrayList<MainCategoryItem> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arrayList.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),
                        cursor.getString(cursor.getColumnIndex(SETNAME))));
            }
            return arrayList;
        }
    }

    /**
     * Bank branches, read per bank through the bound BANKID parameter.
     */
    public static class BankBranchT extends myHelper {
        public static final String TABLE_NAME = "BankBranchT";
        public static final String BANKBRANCH = "BANKBRANCH";
        public static final String BANKID = "BANKID";
        public static final String BRANCH = "BRANCH";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (BANKBRANCH  INTEGER PRIMARY KEY, BANKID  INTEGER , BRANCH VARCHAR(50) );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * Branch names of one bank in table order. The query text is logged before it runs.
         */
        public static List<String> getListName(String bankId) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String query = "SELECT * FROM " + TABLE_NAME + " WHERE BANKID=?";
            Log.d("SQLSQL", query);
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(bankId)});
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(BRANCH)));
            }
            return list;
        }

        /**
         * Branch IDs of the same bank, in the same order as getListName, so index i names the same
         * branch in both lists.
         */
        public static List<String> getListID(String bankId) {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE BANKID=?",
                    new String[]{String.valueOf(bankId)});
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(BANKBRANCH)));
            }
            return list;
        }
    }

    /**
     * Recent sales invoice lines, one row per item, with header fields repeated on every row. All
     * amounts are text.
     */
    public static class Tablet_LastSInvsP extends myHelper {
        public static final String TABLE_NAME = "Tablet_LastSInvsP";
        public static final String id = "id";

        public static final String DOCNO = "DOCNO";
        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String MANUALNO = "MANUALNO";
        public static final String DOCDATE = "DOCDATE";
        public static final String CURID = "CURID";
        public static final String DOCVALUE = "DOCVALUE";

        public static final String CATUNIT = "CATUNIT";
        public static final String CATID = "CATID";
        public static final String CATNAME = "CATNAME";
        public static final String CATQTY = "CATQTY";
        public static final String CATPRICE = "CATPRICE";
        public static final String CATDISCOUNT = "CATDISCOUNT";
        public static final String CATBONUS = "CATBONUS";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + DOCNO + " INTEGER,"
                        + ACCOUNTID + " VARCHAR(50), "
                        + MANUALNO + " VARCHAR(50), "
                        + DOCDATE + " VARCHAR(50), "
                        + CURID + " VARCHAR(50), "
                        + DOCVALUE + " VARCHAR(50), "

                        + CATUNIT + " VARCHAR(10), "
                        + CATID + " VARCHAR(50), "
                        + CATNAME + " VARCHAR(50), "
                        + CATQTY + " VARCHAR(50), "
                        + CATPRICE + " VARCHAR(50), "
                        + CATDISCOUNT + " VARCHAR(50), "
                        + CATBONUS + " VARCHAR(50) "
                        + ");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            // Inserts the given values as they are. The caller supplies every column, and id is
            // assigned automatically.
            long id = helper.getWritableDatabase().insert(Tablet_LastSInvsP.TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * Returns the lines of one invoice. Quantity, price and bonus pass through Config.round
         * before going into each AccStatDetItem, while the ID, name and unit stay raw.
         */
        public static ArrayList<AccStatDetItem> getByDocNo(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String SQLQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + DOCNO + " = ?";
            Log.d("Query", SQLQuery);
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(docno)});
            ArrayList<AccStatDetItem> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arrayList.add(
                        new AccStatDetItem(cursor.getString(cursor.getColumnIndex(DOCNO))
                                , cursor.getString(cursor.getColumnIndex(CATID))
                                , cursor.getString(cursor.getColumnIndex(CATNAME))
                                , cursor.getString(cursor.getColumnIndex(CATUNIT))
                                , com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex(CATQTY)))
                                , com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex(CATPRICE)))
                                , com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex(CATBONUS)))));
            }
            return arrayList;
        }

        /**
         * Sums quantity × price over the invoice's rows. For example, rows (2, 5.5) and (1, 10)
         * give 21.0. A document with no rows gives 0. A NULL value makes parseDouble throw a
         * NullPointerException, and non-numeric text throws a NumberFormatException.
         */
        public static double getTotalByDocNo(String docno){
            SQLiteDatabase database = helper.getReadableDatabase();
            String SQLQuery = "SELECT * FROM " + TABLE_NAME
                    + " WHERE " + TABLE_NAME+"."+DOCNO + " = ?";
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(docno)});
            double DOCTOTALVALUE = 0;
            while (cursor.moveToNext()) {
                DOCTOTALVALUE +=
                        Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATQTY)))
                        * Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATPRICE)));
            }
            return DOCTOTALVALUE;
        }

        /**
         * Adds the discount values as stored, without multiplying them by quantity. For example,
         * discounts 1.5 and 2 give 3.5. NULL or non-numeric text throws, just as in
         * getTotalByDocNo.
         */
        public static double getTotalDiscountByDocNo(String docno){
            SQLiteDatabase database = helper.getReadableDatabase();
            String SQLQuery = "SELECT * FROM " + TABLE_NAME
                    + " WHERE " + TABLE_NAME+"."+DOCNO + " = ?";
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(docno)});
            double DOCDISCOUNT = 0;
            while (cursor.moveToNext()) {
                DOCDISCOUNT += Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));
            }
            return DOCDISCOUNT;
        }
    }

    /**
     * Recent receipts, one row per cheque line.
     */
    public static class Tablet_LastRecsP extends myHelper {
        public static final String TABLE_NAME = "Tablet_LastRecsP";
        public static final String id = "id";

        public static final String DOCNO = "DOCNO";
        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String DOCDATE = "DOCDATE";
        public static final String CURID = "CURID";
        public static final String DOCVALUE = "DOCVALUE";

        public static final String CHEQUENO = "CHEQUENO";
        public static final String CDATE = "CDATE";
        public static final String CBANK = "CBANK";
        /**
         * Not one of the CREATE_TABLE columns. getByDocNo produces a column with this name through
         * a subquery on BankT.
         */
        public static final String CBANKN = "CBANKN";
        public static final String CVALUE = "CVALUE";
        public static final String ACCOUNTIDN = "ACCOUNTIDN";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + DOCNO + " INTEGER,"
                        + ACCOUNTID + " VARCHAR(50), "
                        + DOCDATE + " VARCHAR(50), "
                        + CURID + " VARCHAR(50), "
                        + DOCVALUE + " VARCHAR(50), "

                        + CHEQUENO + " VARCHAR(50), "
                        + CDATE + " VARCHAR(50), "
                        + CBANK + " VARCHAR(50), "
                        + CVALUE + " VARCHAR(50), "
                        + ACCOUNTIDN + " VARCHAR(50) "
                        + ");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        // The bank name is looked up from BankT and returned as CBANKN.
        public static ArrayList<AccStatResesDetItem> getByDocNo(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            // The correlated subquery returns NULL when CBANK matches no BankT row, so that
            // receipt row still comes back, with a null bank name, instead of being dropped as an
            // inner join would.
            String SQL ="SELECT *"
                    + ",(SELECT " + BankT.TABLE_NAME + "." + BankT.BANKNAME
                    + " FROM " + BankT.TABLE_NAME
                    + " WHERE " + BankT.TABLE_NAME + "." + BankT.BANKID
                    + "=" + TABLE_NAME + "." + CBANK + ")"
                    + " AS CBANKN"
                    + " FROM " + TABLE_NAME
                    + " WHERE " + DOCNO + " = ?";
            // DOCNO is bound as text. It compares with the INTEGER column through SQLite's
            // affinity rules, so '12' matches 12.
            Cursor cursor = database.rawQuery(SQL, new String[]{String.valueOf(docno)});
            ArrayList<AccStatResesDetItem> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arrayList.add(
                        new AccStatResesDetItem(
                                cursor.getString(cursor.getColumnIndex(DOCNO))
                                , cursor.getString(cursor.getColumnIndex(DOCDATE))
                                , cursor.getString(cursor.getColumnIndex(CURID))
                                , cursor.getString(cursor.getColumnIndex(DOCVALUE))
                                , cursor.getString(cursor.getColumnIndex(CHEQUENO))
                                , cursor.getString(cursor.getColumnIndex(CDATE))
                                , cursor.getString(cursor.getColumnIndex(CVALUE))
                                , cursor.getString(cursor.getColumnIndex(ACCOUNTIDN))
                                , cursor.getString(cursor.getColumnIndex("CBANKN"))
                        ));
            }

            return arrayList;
        }
    }

    /**
     * Last sale price per account and item, read by the price-type-2 queries.
     */
    public static class Tablet_LastCatSaleP extends myHelper {
        public static final String TABLE_NAME = "Tablet_LastCatSaleP";
        public static final String id = "id";

        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String CATID = "CATID";
        public static final String CATPRICE = "CATPRICE";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ACCOUNTID + " INTEGER,"
                        + CATID + " VARCHAR(50), "
                        + CATPRICE + " VARCHAR(10) "
                        + ");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            // Logs each new row ID. -1 in the log marks an insert that failed.
            Log.d("INSERT_LASTPRICE", "" + id);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }
    }

    /**
     * Cheques per account, with the bank name already stored in CBANKN.
     */
    public static class Tablet_AccChequeListV extends myHelper {
        public static final String TABLE_NAME = "Tablet_AccChequeListV";
        public static final String id = "id";

        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String CHEQUENO = "CHEQUENO";

        public static final String CDATE = "CDATE";
        public static final String CBANK = "CBANK";
        public static final String CBANKN = "CBANKN";
        public static final String CVALUE = "CVALUE";
        public static final String CURIDN = "CURIDN";

        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                        + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + ACCOUNTID + " INTEGER,"
                        + CHEQUENO + " INTEGER, "
                        + CDATE + " VARCHAR(50), "

                        + CBANK + " INTEGER, "
                        + CBANKN + " VARCHAR(50), "
                        + CVALUE + " VARCHAR(50), "
                        + CURIDN + " VARCHAR(50) "
                        + ");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * The argument is matched against ACCOUNTID, so the result is every stored cheque of one
         * account, in table order.
         */
        public static ArrayList<ChequeListItem> getByDocNo(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String sqlQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + ACCOUNTID + " = ?";
            Log.d("Query", sqlQuery);
            Cursor cursor = database.rawQuery(sqlQuery, new String[]{String.valueOf(docno)});
            ArrayList<ChequeListItem> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arrayList.add(
                        new ChequeListItem(
                                cursor.getString(cursor.getColumnIndex(CHEQUENO))
                                , cursor.getString(cursor.getColumnIndex(CDATE))
                                , cursor.getString(cursor.getColumnIndex(CBANKN))
                                , cursor.getString(cursor.getColumnIndex(CVALUE))
                                , cursor.getString(cursor.getColumnIndex(CURIDN))
                        ));
            }
            return arrayList;
        }
    }


    /************************* STATIC CLASS ***********************************************************************************/

    public static class Tablet_LastSRetInvsP extends myHelper{

        public static final String DOCNO = "DOCNO";
        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String MANUALNO = "MANUALNO";
        public static final String DOCDATE = "DOCDATE";
        public static final String CURID = "CURID";
        public static final String DOCVALUE = "DOCVALUE";
        public static final String CATID = "CATID";
        public static final String CATNAME = "CATNAME";
        public static final String CATQTY = "CATQTY";
        public static final String CATUNIT = "CATUNIT";
        public static final String CATPRICE = "CATPRICE";
        public static final String CATDISCOUNT = "CATDISCOUNT";
        public static final String CATBONUS = "CATBONUS";
        public static final String id = "id" ;
        /**
         * Recent return invoice lines. They are filled by RetInv.appendInvDet, which copies rows
         * and leaves the discount and bonus columns empty.
         */
        public static final String TABLE_NAME = "Tablet_LastSRetInvsP" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                id + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DOCNO + " INTEGER," +
                ACCOUNTID+ " VARCHAR(50), " +
                MANUALNO   + " VARCHAR(50), " +
                DOCDATE + " VARCHAR(50), " +

                CURID + " VARCHAR(50), " +
                DOCVALUE + " VARCHAR(50), " +

                CATID+ " VARCHAR(50), " +
                CATNAME   + " VARCHAR(50), " +
                CATQTY   + " VARCHAR(50), " +
                CATUNIT   + " VARCHAR(10), " +
                CATPRICE   + " VARCHAR(50), " +
                CATDISCOUNT   + " VARCHAR(50), " +
                CATBONUS   + " VARCHAR(50) " +

                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        /**
         * Returns the new row ID, or -1 on failure.
         */
        public static long insertData(ContentValues CV ){
            return helper.getWritableDatabase().insert(TABLE_NAME, null, CV);
        }
        public static void emptyData(){
            helper.getWritableDatabase().delete(TABLE_NAME , null, null);
        }

        /**
         * Returns the lines of one return invoice. Quantity, price and bonus are passed as the raw
         * stored text, without rounding. A null C_DOCNO makes the bind throw an
         * IllegalArgumentException.
         */
        public static ArrayList<AccStatDetItem> getByDocNo(String C_DOCNO) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE " + DOCNO + " = ?" , new String[]{C_DOCNO});
            ArrayList<AccStatDetItem> list = new ArrayList<>();


            while (cursor.moveToNext() ) {
                list.add(
                        new AccStatDetItem(
                                cursor.getString(cursor.getColumnIndex(DOCNO)),
                                cursor.getString(cursor.getColumnIndex(CATID)),
                                cursor.getString(cursor.getColumnIndex(CATNAME)),
                                cursor.getString(cursor.getColumnIndex(CATUNIT)),
                                cursor.getString(cursor.getColumnIndex(CATQTY)),
                                cursor.getString(cursor.getColumnIndex(CATPRICE)),
                                cursor.getString(cursor.getColumnIndex(CATBONUS))
                        )
                );
            }
            return list;
        }

        /**
         * Sums quantity × price over the rows. For example, (3, 4) and (2, 1.5) give 15.0. A
         * document with no rows gives 0, and NULL or non-numeric values throw during parsing.
         */
        public static double getTotalByDocNo(String C_DOCNO) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM "+TABLE_NAME +" WHERE "+DOCNO+" = ?" , new String[]{C_DOCNO});
            double sum = 0;
            while (cursor.moveToNext() ) {
                double qty = Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATQTY)));
                double price = Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATPRICE)));
                sum += qty * price ;
            }
            return sum ;
        }
    }

    /**
     * Areas, read as two parallel lists of names and IDs.
     */
    public static class AreaT extends myHelper {
        public static final String AreaID = "AreaID";
        public static final String AreaName = "AreaName";
        public static final String TABLE_NAME = "AreaT" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                AreaID + "  INTEGER PRIMARY KEY, " +
                AreaName+ " VARCHAR(50) " +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        /**
         * The literal table name equals TABLE_NAME, so the insert and delete here touch the same
         * table as the constants.
         */
        public static long insertData(ContentValues CV ){  return helper.getWritableDatabase().insert("AreaT", null, CV);  }

        public static void emptyData(){  helper.getWritableDatabase().delete("AreaT" , null, null);  }

        /**
         * Names in table order, matching getListID element for element while both unordered
         * queries return the same order.
         */
        public static List<String> getListName() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM AreaT", null);
            List<String> list = new ArrayList<>() ;

            while (cursor.moveToNext() ) {
                list.add(cursor.getString(cursor.getColumnIndex(AreaName)));
            }
            return list;
        }

        public static List<String> getListID() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM AreaT", null);
            List<String> list = new ArrayList<>() ;
            while (cursor.moveToNext() ) {
                list.add(cursor.getString(cursor.getColumnIndex(AreaID)));
            }
            return list;
        }


    }

    /**
     * Accounts: lookups by ID, a details list, and a loose name search.
     */
    public static class AccountT extends myHelper {
        public static final String ACCOUNTID= "ACCOUNTID";
        public static final String NAME = "NAME";
        public static final String SETNO = "SETNO";
        public static final String SETNON  = "SETNON";
        public static final String AACCBALANCE   = "AACCBALANCE";
        public static final String RESELLERNON  = "RESELLERNON";


        public static final String PRICEID= "PRICEID";
        public static final String PRICEIDN = "PRICEIDN";
        public static final String CITY= "CITY";
        public static final String CITYN   = "CITYN";

        public static final String PHONE1 = "PHONE1";
        public static final String ADDRESS = "ADDRESS";
        public static final String STREETNAME = "STREETNAME";
        public static final String MOBILE = "MOBILE";
        public static final String MANAGER = "MANAGER";
        public static final String CSUM = "CSUM";

        public static final String TABLE_NAME = "AccountT" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                ACCOUNTID + "  INTEGER PRIMARY KEY , " +
                NAME+ " VARCHAR(50) ," +
                SETNO+ " INTEGER ," +
                SETNON+ " VARCHAR(50) ," +
                AACCBALANCE+ " VARCHAR(10) ," +
                RESELLERNON+ " VARCHAR(50) ," +

                PRICEID+ " INTEGER ," +
                PRICEIDN+ " VARCHAR(50) ," +
                CITY+ " INTEGER ," +
                CITYN+ " VARCHAR(50) ," +

                PHONE1+ " VARCHAR(50)," +
                ADDRESS+ " VARCHAR(50) ," +
                STREETNAME+ " VARCHAR(50) ," +
                MOBILE+ " VARCHAR(50) ," +
                MANAGER+ " VARCHAR(50) ," +

                CSUM+ " VARCHAR(10) ," +
                "NEW INTEGER DEFAULT 0 " +

                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public static long insertData(ContentValues CV ){
            // Returns the new row ID, or -1 when the ACCOUNTID already exists or the insert fails
            // in another way.
            return helper.getWritableDatabase().insert("AccountT", null, CV);
        }

        /**
         * Returns an empty AccountObject, not null, when no row matches, so callers have to check
         * its fields. accountClass comes from a column named class.
         */
        public static AccountObject getAccountObjectById(String AccountID){
            SQLiteDatabase db = helper.getReadableDatabase() ;
            AccountObject accountObject = new AccountObject() ;
            String query = "SELECT * FROM " + AccountT.TABLE_NAME + " WHERE " + AccountT.ACCOUNTID + " = ?" ;
            Cursor cursor = db.rawQuery(query, new String[]{AccountID});
            if(cursor.moveToNext()){
                accountObject.ACCOUNTID = cursor.getString(cursor.getColumnIndex(AccountT.ACCOUNTID)) ;
                accountObject.NAME = cursor.getString(cursor.getColumnIndex(AccountT.NAME)) ;
                accountObject.AACCBALANCE = cursor.getString(cursor.getColumnIndex(AccountT.AACCBALANCE)) ;
                accountObject.accountClass = cursor.getInt(cursor.getColumnIndex("class")) ;
            }
            return accountObject ;
        }

        public static void emptyData(){  helper.getWritableDatabase().delete("AccountT" , null, null);  }

        /**
         * The account has to exist. With no match, moveToNext returns false and getString throws a
         * CursorIndexOutOfBoundsException.
         */
        public static String getNameByID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ACCOUNTID + " = ?", new String[]{AccountID});
            List<String[]> list = new LinkedList<>();
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex(NAME));
        }

        /**
         * Returns PRICEID as text. The CategoryT queries place this value straight into their SQL,
         * so a NULL here becomes the keyword null there. "PriceID=null" matches nothing, and
         * CatPrice then comes out NULL.
         */
        public static String getPriceID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ACCOUNTID + " = ?", new String[]{AccountID});
            List<String[]> list = new LinkedList<>();
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex(PRICEID));
        }

        /**
         * Looks up the cheque sum of one account in AccChequeSumV and returns "0" when there is no
         * row.
         */
        public static String getAccountCSUM(String AccountID){
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM AccChequeSumV WHERE ACCOUNTID = ?" , new String[]{AccountID});
            if(cursor.moveToFirst()){
               return cursor.getString(cursor.getColumnIndex("CSUM")) ;
            }
            return "0" ;
        }

        /**
         * Builds [label, value] pairs in display order for one account. FULLBALANCE is computed in
         * SQL as AACCBALANCE + LinkBalance, and SQLite converts the text balance in the addition,
         * so '150.5' + 20 gives 170.5. A field whose text is exactly 'null' is skipped. A real SQL
         * NULL returns Java null, and contentEquals on it throws.
         */
        public static List<String[]> getByID(String userID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT AccountT.* ,(AACCBALANCE + LinkBalance) AS FULLBALANCE FROM AccountT  WHERE AccountT.ACCOUNTID=?";
            Log.d("SQL QUERY" , query);
            Cursor cursor  = db.rawQuery(query, new String[]{userID});
            List<String[]> list = new LinkedList<>();

            // The account has to exist. Otherwise every getString below throws because the cursor
            // sits before the first row.
            cursor.moveToNext();

                /* رقم الحساب */
                if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null"))
                    list.add(
                        new String[]{
                                "رقم الحساب",
                                cursor.getString(cursor.getColumnIndex(ACCOUNTID))
                        }
                    ) ;

                /* الاسم */
                if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null"))
                    list.add(new String[]{"الاسم" ,cursor.getString(cursor.getColumnIndex(NAME))});
                else
                    list.add(new String[]{"الاسم" , ""});

                /* المجموعة */
                if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals("null"))
                    list.add(
                        new String[]{
                                "المجموعه" ,
                                cursor.getString(cursor.getColumnIndex(SETNON))
                        }
                    );

            /* الرصيد */
                if(com.elsavex.account.Config.getBool(context , "show_cust_balance")) {
                    // Shown only when show_cust_balance is set. The double is turned into text and
                    // then formatted by Config.getValueDecemal.
                    list.add(new String[]{"الرصيد", com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex("FULLBALANCE")) + "")});
                }

                /* الشيكات الغير محصلة */
                if(cursor.getInt(cursor.getColumnIndex("class")) == 2){

                    // Runs a second query through getAccountCSUM, only when loadAccstat_cheks is
                    // true.
                    if(com.elsavex.account.Config.getBool(context , "loadAccstat_cheks")) {
                        list.add(
                            new String[]{
                                    "الشيكات الغير محصلة",
                                    com.elsavex.account.Config.getValueDecemal(getAccountCSUM(userID))
                            }
                        );
                    }

                    /* تاريخ اخر فاتورة */
                    if (!cursor.getString(cursor.getColumnIndex("LastSInvDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر فاتورة", cursor.getString(cursor.getColumnIndex("LastSInvDate"))}
                        );

                    /* تاريخ  اخر قبض */
                    if (!cursor.getString(cursor.getColumnIndex("LastRecDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر قبض", cursor.getString(cursor.getColumnIndex("LastRecDate"))}
                        );

                }

                else if(cursor.getInt(cursor.getColumnIndex("class")) == 3){
                    /* تاريخ اخر فاتورة مشتريات */
                    if (!cursor.getString(cursor.getColumnIndex("LastPInvDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر فاتورة مشتريات", cursor.getString(cursor.getColumnIndex("LastPInvDate"))}
                        );
                    /* تاريخ اخر صرف */
                    if (!cursor.getString(cursor.getColumnIndex("LastPayDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر صرف", cursor.getString(cursor.getColumnIndex("LastPayDate"))}
                        );
                }

               /* مندوب المبيعات */
                if(!cursor.getString(cursor.getColumnIndex(RESELLERNON)).contentEquals("null"))
                    list.add(new String[]{"مندوب المبيعات", cursor.getString(cursor.getColumnIndex(RESELLERNON))});

               /* مجموعه الاسعار */
                if(!cursor.getString(cursor.getColumnIndex(PRICEIDN)).contentEquals("null"))
                    list.add(new String[]{"مجموعه الاسعار" ,cursor.getString(cursor.getColumnIndex(PRICEIDN))});

                /* المنطقه */
                if(!cursor.getString(cursor.getColumnIndex(CITYN)).contentEquals("null"))
                    list.add(new String[]{"المنطقه" , cursor.getString(cursor.getColumnIndex(CITYN))});

                /* العنوان */
                if(!cursor.getString(cursor.getColumnIndex(STREETNAME)).contentEquals("null"))
                    list.add(new String[]{"الشارع" , cursor.getString(cursor.getColumnIndex(STREETNAME))});
                // Street and address are checked separately, so either one can appear without the
                // other.
                if(!cursor.getString(cursor.getColumnIndex(ADDRESS)).contentEquals("null"))
                    list.add(new String[]{"العنوان" , cursor.getString(cursor.getColumnIndex(ADDRESS))});

                /* الهاتف */
                if(!cursor.getString(cursor.getColumnIndex(PHONE1)).contentEquals("null"))
                    list.add(new String[]{"الهاتف" ,cursor.getString(cursor.getColumnIndex(PHONE1))});

                /* الموبايل */
                if(!cursor.getString(cursor.getColumnIndex(MOBILE)).contentEquals("null"))
                    list.add(new String[]{"الجوال",cursor.getString(cursor.getColumnIndex(MOBILE))});

            // The list always holds at least the name pair, which gets an empty value when the
            // name text is 'null'. The other pairs depend on the data and the settings.
            return list;
        }


        /**
         * Turns typed text into a loose LIKE pattern. Spaces and several hā' and alif forms become
         * %, Arabic-Indic digits become ASCII digits, and the result is wrapped in %. For example,
         * '١٢ x' becomes '12%x' and is searched as '%12%x%'. LIKE in SQLite is case-insensitive
         * only for ASCII letters.
         */
        public static List<AccountObject> SearchByName(CharSequence constraint) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String queryName = constraint.toString()
                    .replace(" ", "%")
                    /* HA */
                    .replace("ه", "%")
                    .replace("ة", "%")

                    /* ALIF */
                    .replace("ا", "%")
                    .replace("أ", "%")
                    .replace("آ", "%")
                    .replace("إ", "%")

                    /* ARABIC TO WESTERN DIGITS */
                    .replace("١", "1")
                    .replace("٢", "2")
                    .replace("٣", "3")
                    .replace("٤", "4")
                    .replace("٥", "5")
                    .replace("٦", "6")
                    .replace("٧", "7")
                    .replace("٨", "8")
                    .replace("٩", "9")
                    .replace("٠", "0");


            // Values 0 to 7 choose the column and direction. Any other value leaves orderBy empty,
            // and the rows then come back in no guaranteed order.
            String customerSort = com.elsavex.account.Config.getValue(context , "cust_sort") ;
            String orderBy =
                    customerSort.equals("0")?"ORDER BY "+ACCOUNTID+" ASC"
                            : customerSort.equals("1")?"ORDER BY "+ACCOUNTID+" DESC"
                            : customerSort.equals("2")?"ORDER BY "+NAME+" ASC"
                            : customerSort.equals("3")?"ORDER BY "+NAME+" DESC"
                            : customerSort.equals("4")?"ORDER BY FULLBALANCE ASC"
                            : customerSort.equals("5")?"ORDER BY FULLBALANCE DESC"
                            : customerSort.equals("6")?"ORDER BY "+SETNON+" ASC"
                            :customerSort.equals("7")?"ORDER BY "+SETNON+" DESC"
                            : "" ;
            Log.d("TTT", queryName);
            Cursor cursor = null;
            // A SQLiteException from the query, for example from an unknown ORDER BY column, is
            // printed and leaves cursor null, so the method returns an empty list.
            try {
                cursor  = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE Name like ? "  +orderBy, new String[]{"%" + queryName + "%"});
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            List<AccountObject> list = new LinkedList<>();

            if (cursor != null) {
                while (cursor.moveToNext() ) {
                    AccountObject accountObject = new AccountObject();

                    // Stays 0 when show_cust_balance is off. Otherwise it is the sum of the stored
                    // balance and LinkBalance, for example 120 + (−20) = 100.0.
                    double balance = 0 ;
                    if(com.elsavex.account.Config.getBool(context , "show_cust_balance"))
                        balance = cursor.getDouble(cursor.getColumnIndex(AACCBALANCE)) + cursor.getDouble(cursor.getColumnIndex("LinkBalance")) ;

                    if(!cursor.getString(cursor.getColumnIndex(ACCOUNTID)).contentEquals("null"))
                        accountObject.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                    if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null"))
                        accountObject.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                    // A zero total leaves AACCBALANCE unset on the object, the same as when the
                    // setting is off. For example, 50 + (−50) is not shown.
                    if(balance != 0)
                        accountObject.AACCBALANCE= balance +"";
                    // A group name stored as the text 'null' is replaced by a fixed Arabic
                    // placeholder, so SETNON is never left unset.
                    if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals("null"))
                        accountObject.SETNON = cursor.getString(cursor.getColumnIndex(SETNON));
                    else
                        accountObject.SETNON = "مجموعة غير محددة" ;
                    list.add(accountObject);
                }
            }
            return list;
        }
    }

    /**
     * Account statement lines and the statement table for one account.
     */
    public static class Acc_Stat extends myHelper {
        public static final String SERIAL = "SERIAL";
        public static final String RACCOUNTID= "RACCOUNTID";

        public static final String ABALANCE = "ABALANCE";
        public static final String ADEBIT = "ADEBIT";
        public static final String ACREDIT = "ACREDIT";

        public static final String TDATE = "TDATE";
        public static final String DOCCLASSN= "DOCCLASSN";
        public static final String DOCID= "DOCID";
        public static final String MANUALNO = "MANUALNO";
        public static final String CURIDN = "CURIDN";
        public static final String ResalerID = "ResalerID";
        public static final String FORWHAT = "FORWHAT";
        public static final String NOTES  = "NOTES";


        public static final String TABLE_NAME = "Acc_Stat" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                SERIAL + " INTEGER  ," +
                RACCOUNTID + "  INTEGER , " +
                ABALANCE+ " REAL," +
                ADEBIT+ " REAL," +
                ACREDIT+ " REAL ," +
                TDATE+ " VARCHAR(50) ," +
                DOCCLASSN + " VARCHAR(50) ," +
                DOCID+ " VARCHAR(50) ," +
                MANUALNO + " VARCHAR(50) ," +
                CURIDN+ " VARCHAR(50) ," +
                ResalerID+ " VARCHAR(50) ," +
                FORWHAT + " VARCHAR(50) ," +
                NOTES + " VARCHAR(50) " +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public static long insertData(ContentValues CV ){
            // Returns the new row ID, or -1 on failure. id is assigned automatically.
            return helper.getWritableDatabase().insert(TABLE_NAME, null, CV);
        }

        public static void emptyData(){  helper.getWritableDatabase().delete("Acc_Stat" , null, null); }

        /**
         * Opens two cursors: the account's statement lines ordered by TDATE, and the account row
         * used for the closing balance. TDATE is text, so the order follows the text. Year-first
         * formats sort in date order; day-first ones do not.
         */
        public static List<String[]> getByAccountID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor AccountCursor= db.rawQuery("SELECT * FROM AccountT WHERE ACCOUNTID = ? ", new String[]{AccountID});
            Cursor cursor  = db.rawQuery("SELECT * FROM Acc_Stat WHERE RACCOUNTID = ? ORDER BY TDATE ASC ", new String[]{AccountID});
            List<String[]> list = new LinkedList<>();

            while (cursor.moveToNext() ) {
                // Each row has 8 fields: date, description, currency, credit, debit, balance,
                // document class and document ID. Amounts are formatted from getDouble, so NULL
                // amounts show as formatted 0.0.
                list.add(new String[]{
                        cursor.getString(cursor.getColumnIndex(TDATE)), //اليوم والتاريخ
                        cursor.getString(cursor.getColumnIndex(FORWHAT)),     //البيان
                        cursor.getString(cursor.getColumnIndex(CURIDN)),
                        com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(ACREDIT)) + ""),
                        com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(ADEBIT))+ ""),
                        com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(ABALANCE))+ ""), //الرصيد
                        cursor.getString(cursor.getColumnIndex(DOCCLASSN)),
                        cursor.getString(cursor.getColumnIndex(DOCID))
                } ) ;
            }
            // closing row with the account's balance
            AccountCursor.moveToNext();
            // The closing row keeps the same 8-slot shape: a label in slot 0, the account's
            // AACCBALANCE in slot 5, and empty strings elsewhere. The account has to exist, or
            // getDouble throws because AccountCursor has no current row.
            list.add(new String[]{
                    "الرصيد" ,
                    "" ,
                    "" ,
                    "",
                    "",
                    com.elsavex.account.Config.getValueDecemal(AccountCursor.getDouble(AccountCursor.getColumnIndex("AACCBALANCE"))+""),
                    "",
                    ""
            });
            return list;
        }
    }

    /**
     * Items, and all the item queries used for building invoices and returns.
     */
    public static class CategoryT extends myHelper{
        public static final String CatID = "CatID";
        public static final String CatName = "CatName";
        public static final String SetNO = "SetNO";

        public static final String BARCODE = "BARCODE";
        public static final String CClass= "CClass";

        public static final String QUANTITY = "QUANTITY";
        public static final String CatCount = "CatCount";
        public static final String CostPrice = "CostPrice";

        public static final String PACKING  = "PACKING";
        /**
         * Read as a blob by retreiveImage.
         */
        public static final String Pic  = "Pic";

        public static final String TABLE_NAME = "CategoryT" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                CatID + "  VARCHAR(20), " +
                CatName + " VARCHAR(30) ," +
                SetNO+ " VARCHAR(3) ," +

                BARCODE+ " VARCHAR(50) ," +
                "Unit VARCHAR(50) ," +
                CClass+ " VARCHAR(50) ," +

                QUANTITY+ " VARCHAR(50) ," +
                CatCount+ " VARCHAR(50) ," +
                CostPrice+ " VARCHAR(10) ," +
                PACKING+ " VARCHAR(10) ," +

                "PRIMARY KEY("+CatID+")"+
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static final String Unit = "Unit";

        public static long insertData(ContentValues cv){
            SQLiteDatabase db= helper.getWritableDatabase();
            // Returns the new row ID, or -1 when the CatID already exists, since CatID is the
            // primary key.
            long id =  db.insert("CategoryT",null,cv); // Insert Data
            return id;

        }

        public static void emptyData(){
            SQLiteDatabase db= helper.getWritableDatabase();
            db.delete("CategoryT",null,null);  // Empty Table
        }
        public static ArrayList<RetInvCategoryItem> getAllRetInv(String ACC, String search,String DocNo){
            // Spaces and some Arabic letter variants match anything; Arabic-Indic digits become ASCII digits
            search = search.replace(" ","%");
            search = search.replace("ه","%");
            search = search.replace("ة","%");search = search.replace("إ","%");
            search = search.replace("أ","%");
            search = search.replace("أ","%");

            search = search.replace("١","1");
            search = search.replace("٢","2");
            search = search.replace("٣","3");
            search = search.replace("٤","4");
            search = search.replace("٥","5");
            search = search.replace("٦","6");
            search = search.replace("٧","7");
            search = search.replace("٨","8");
            search = search.replace("٩","9");
            search = search.replace("٠","0");

            SQLiteDatabase db=  helper.getReadableDatabase();

            // The normalised text is wrapped in %, so a match anywhere in the name or code counts.
            // For example, 'ab c' becomes '%ab%c%'.
            String pattern = "%" + search + "%";
            String[] args;
            String query = "";
            // Price type 1 takes CatPrice from the account's price list. The PriceID is placed
            // into the SQL text from AccountT.getPriceID, so the account has to exist. Any other
            // type takes CatPrice from the account's last sale price. SalePrice and CatQty come
            // from the return document's own line, and both are NULL for items not on it.
            if(com.elsavex.account.Config.getPriceType(context) == 1){ // Price Type Normal
                query= "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, (SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID="+ AccountT.getPriceID(ACC) +" ) As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT " +
                        " WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ? ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                // Binding follows the order of the placeholders: the SalePrice subquery's DocNo,
                // the CatQty subquery's DocNo, then the name and code patterns.
                args = new String[]{DocNo, DocNo, pattern, pattern};
            }else{  // Record Base
                query= "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, (SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ? ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                // The same order, with ACC inserted for the last-price subquery between the two
                // DocNo placeholders.
                args = new String[]{DocNo, ACC, DocNo, pattern, pattern};
            }
            // Results are ordered by the text QUANTITY, highest first, and capped at 1500 rows.
            Log.d("TT_QUERY",query);
            Cursor cursor = db.rawQuery(query, args);
            ArrayList<RetInvCategoryItem> arr = new ArrayList<>();
            // The price shown is CatPrice when it is above 0, otherwise SalePrice. For example,
            // CatPrice 12.5 and SalePrice 11 give '12.5'. A NULL CatPrice reads as 0.0 and gives
            // '11.0'. Both NULL give '0.0'.
            while (cursor.moveToNext()) {
                String sp = "";
                try {
                    Double catPrice = cursor.getDouble(cursor.getColumnIndex("CatPrice"));
                    Double salePrice = cursor.getDouble(cursor.getColumnIndex("SalePrice"));
                    sp = catPrice>0 ? (catPrice+""):(salePrice+"");

                }catch (NumberFormatException e){
                    e.printStackTrace();
                    // If reading the prices throws, the raw SalePrice text is used instead. That
                    // text is null for items not on the document.
                    sp = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }catch (Exception e){
                    e.printStackTrace();
                    sp = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }
                // CatQty is passed twice: once through getDouble, so NULL becomes '0.0', and once
                // as raw text, so NULL stays null.
                RetInvCategoryItem i = new RetInvCategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),cursor.getString(cursor.getColumnIndex("CatName")),sp,cursor.getDouble(cursor.getColumnIndex("CatQty"))+"",cursor.getString(cursor.getColumnIndex("CatQty")));
                arr.add(i);
            }
            return arr;
        }

        /**
         * Returns the Pic blob of the item with the lowest CatID in text order, or null when the
         * table is empty.
         */
        public static byte[] retreiveImage(){
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM CategoryT ORDER BY CatID", null);
            if(cursor.moveToFirst()){
                byte[] arr = cursor.getBlob(cursor.getColumnIndex("Pic"));
                cursor.close();
                return arr;
            }
            return null;
        }

        /**
         * Simple item list for one set or for all sets, with an optional search and at most 500
         * rows. The order comes from the inv_sort setting, and values other than 0 to 5 give no
         * ORDER BY.
         */
        public static ArrayList<CategoryItem> getall(String SETID,String search){


            SQLiteDatabase db=  helper.getReadableDatabase();

            String sortTable = com.elsavex.account.Config.getValue(context, "inv_sort");
            String sortOrder = "";
            if(sortTable.equals("0")){ // code ASC
                sortOrder = "ORDER BY CatID ASC";
            }else if(sortTable.equals("1")){ // code DESC
                sortOrder = "ORDER BY CatID DESC";
            }else if(sortTable.equals("2")){ // Name ASC
                sortOrder = "ORDER BY CatName ASC";
            }else if(sortTable.equals("3")){ // Name DESC
                sortOrder = "ORDER BY CatName DESC";
            }else if(sortTable.equals("4")){ // Qty ASC
                sortOrder = "ORDER BY QUANTITY ASC";
            }else if(sortTable.equals("5")){ // Qty DESC
                sortOrder = "ORDER BY QUANTITY DESC";
            }

            ArrayList<String> argList = new ArrayList<>();
            String setQty = "";
            // A SETID of "0" or "" uses SetNO>-1 instead of an equality on one set, and then no
            // set argument is bound.
            if(SETID.contentEquals("0") | SETID.contentEquals("")){ setQty="WHERE CategoryT.SetNO>-1";}
            else {setQty= " WHERE CategoryT.SetNO=?"; argList.add(SETID); }

            search = search.replace(" ","%");
            // When search is not empty, CatID has to match the text itself with spaces turned into
            // %, while CatName is matched with % on both sides. For example, 'ab c' checks CatID
            // LIKE 'ab%c' and CatName LIKE '%ab%c%'.
            String q = setQty +(search.contentEquals("")? "":" AND (CategoryT.CatID like ? OR CategoryT.CatName LIKE ?) ");
            if(!search.contentEquals("")){ argList.add(search); argList.add("%" + search + "%"); }
            // The arguments follow the placeholder order: the set ID first, then the code text and
            // the name pattern. With no placeholders, null is passed.
            String[] args = argList.isEmpty() ? null : argList.toArray(new String[0]);

            String query = "SELECT CategoryT.CatID, CatName, Unit, QUANTITY, PACKING,CostPrice FROM CategoryT  "+q+" "+sortOrder+" LIMIT 500";
            Log.d("QUERY",query);
            Cursor cursor = db.rawQuery(query, args);
            ArrayList<CategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                CategoryItem i=new CategoryItem();
                        i.itemID = cursor.getString(cursor.getColumnIndex("CatID"));
                        i.name = cursor.getString(cursor.getColumnIndex("CatName"));
                        i.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                        i.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                        i.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                        i.unit = cursor.getString(cursor.getColumnIndex("Unit"));
                arr.add(i);
            }
            return arr;


        }
        /**
         * Item list for one invoice, grouped by the first n characters of CatID, with the values
         * already on document DocNo attached to each group's representative item.
         */
        public static ArrayList<CategoryItem> getAll2(String ACC,String SETID,String DocNo){


            SQLiteDatabase db=  helper.getReadableDatabase();

            int price_type = com.elsavex.account.Config.getPriceType(context);

            // Items are grouped by this many leading characters of their code
            String group_items_digets = com.elsavex.account.Config.getValue(context,"group_items_digets");
            // A setting below 1 is replaced by 99. substr(CatID,1,99) is the whole code for any
            // code up to 99 characters, so each code then forms its own group.
            if(com.elsavex.account.Config.toInt(group_items_digets)<1){  group_items_digets="99";}

            String sortTable = com.elsavex.account.Config.getValue(context, "inv_sort");
            String sortOrder = "";
            if(sortTable.equals("0")){ // code ASC
                sortOrder = "ORDER BY CatID ASC";
            }else if(sortTable.equals("1")){ // code DESC
                sortOrder = "ORDER BY CatID DESC";
            }else if(sortTable.equals("2")){ // Name ASC
                sortOrder = "ORDER BY CatName ASC";
            }else if(sortTable.equals("3")){ // Name DESC
                sortOrder = "ORDER BY CatName DESC";
            }else if(sortTable.equals("4")){ // Qty ASC
                sortOrder = "ORDER BY QUANTITY ASC";
            }else if(sortTable.equals("5")){ // Qty DESC
                sortOrder = "ORDER BY QUANTITY DESC";
            }


            // setNo keeps the caller's value because SETID is overwritten with SQL text just
            // below. The set ID is bound from setNo only when a single set is selected.
            boolean allSets = SETID.contentEquals("0");
            String setNo = SETID;
            if(allSets){ SETID="WHERE CategoryT.SetNO>-1";}
            else { SETID= " WHERE CategoryT.SetNO=?"; }


            ArrayList<String> args = new ArrayList<>();
                String query2="";
            if(price_type == 1){
                // The inner query sorts by CatID DESC, and GROUP BY ID_CUT collapses each prefix
                // into one row. CC counts the items in the group, and the other columns come from
                // one row of the group chosen by SQLite. For example, with 3 digits the codes
                // 1001, 1002 and 2001 give groups '100' (CC 2) and '200' (CC 1).
                query2= "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT,COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID="+ AccountT.getPriceID(ACC) +" ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice " +
                        " FROM( SELECT * FROM  CategoryT "+SETID+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                // There are five DocNo placeholders, for SalePrice, CatQty, CatBonus, CatDiscount
                // and Serial. CatPrice has no placeholder because the price list ID is part of the
                // text.
                args.addAll(Arrays.asList(DocNo, DocNo, DocNo, DocNo, DocNo));

            }else{
                query2 = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT," +
                        " COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount, " +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial ," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice" +
                        " FROM ( SELECT * FROM  CategoryT "+SETID+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                // The order is DocNo for SalePrice, ACC for the last-price subquery, then DocNo
                // for CatQty, CatBonus, CatDiscount and Serial.
                args.addAll(Arrays.asList(DocNo, ACC, DocNo, DocNo, DocNo, DocNo));
            }
            // The set placeholder sits in the FROM subquery, after all select-list subqueries, so
            // it has to be bound last.
            if(!allSets){ args.add(setNo); }
            Log.d("XXTT_QUERY",query2);
            Cursor cursor = db.rawQuery(query2, args.toArray(new String[0]));
            ArrayList<CategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Arguments by position: code, name, unit, price on the document, list or last
                // price, quantity, bonus, stock QUANTITY, PACKING, group prefix, group count, an
                // empty note, and discount.
                CategoryItem i=new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),cursor.getString(cursor.getColumnIndex("CatName")),cursor.getString(cursor.getColumnIndex("Unit")),cursor.getString(cursor.getColumnIndex("SalePrice")),cursor.getString(cursor.getColumnIndex("CatPrice")),
                            cursor.getString(cursor.getColumnIndex("CatQty")),cursor.getString(cursor.getColumnIndex("CatBonus")),cursor.getString(cursor.getColumnIndex("QUANTITY")),cursor.getString(cursor.getColumnIndex("PACKING")),cursor.getString(cursor.getColumnIndex("ID_CUT")),cursor.getInt(cursor.getColumnIndex("CC")),"",cursor.getDouble(cursor.getColumnIndex("CatDiscount")));
                // CostPrice is rounded through Config.round. A NULL Serial reads as 0, which marks
                // an item that is not yet on the document, since AUTOINCREMENT serials start at 1.
                i.costPrice=com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex("CostPrice")));
                i.Serial = cursor.getInt(cursor.getColumnIndex("Serial"));
                arr.add(i);
            }
            return arr;
        }
        /**
         * Same grouped list as getAll2, but it takes the items that belong to sub-set SETID
         * through CATSETST instead of filtering on CategoryT.SetNO.
         */
        public static ArrayList<CategoryItem> getAllBySubSET(String ACC,String SETID,String DocNo){

            SQLiteDatabase db=  helper.getReadableDatabase();

            int price_type = com.elsavex.account.Config.getPriceType(context);

            // Items are grouped by this many leading characters of their code
            String group_items_digets = com.elsavex.account.Config.getValue(context,"group_items_digets");
            if(com.elsavex.account.Config.toInt(group_items_digets)<1){  group_items_digets="99";}


            String sortTable = com.elsavex.account.Config.getValue(context, "inv_sort");
            String sortOrder = "";
            if(sortTable.equals("0")){ // code ASC
                sortOrder = "ORDER BY CatID ASC";
            }else if(sortTable.equals("1")){ // code DESC
                sortOrder = "ORDER BY CatID DESC";
            }else if(sortTable.equals("2")){ // Name ASC
                sortOrder = "ORDER BY CatName ASC";
            }else if(sortTable.equals("3")){ // Name DESC
                sortOrder = "ORDER BY CatName DESC";
            }else if(sortTable.equals("4")){ // Qty ASC
                sortOrder = "ORDER BY QUANTITY ASC";
            }else if(sortTable.equals("5")){ // Qty DESC
                sortOrder = "ORDER BY QUANTITY DESC";
            }



            String query2="";
            String[] args;
            if(price_type == 1){
                // Unlike getAll2, the columns are read by position below. The select list order is
                // CatID 0, CatName 1, Unit 2, ID_CUT 3, CC 4, SalePrice 5, CatPrice 6, CatQty 7,
                // CatBonus 8, CatDiscount 9, QUANTITY 10, PACKING 11, Serial 12. Moving a column
                // here shifts every index.
                query2= "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT" +
                        ",COUNT(QQQ.CatID) AS CC," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID="+ AccountT.getPriceID(ACC) +" ) As CatPrice,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ," +
                        "QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial \n" +
                        "FROM (SELECT * FROM CategoryT INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID WHERE CATSETST.SETID=? ORDER BY  CatID DESC) AS QQQ " +
                        "GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                // Five DocNo values for the select-list subqueries, then SETID for the CATSETST
                // filter inside FROM.
                args = new String[]{DocNo, DocNo, DocNo, DocNo, DocNo, SETID};
            }else{
                // Same column positions as the type-1 query, so the same index reads below serve
                // both branches.
                query2= "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT,COUNT(QQQ.CatID) AS CC, \n" +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ," +
                        "QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial \n" +
                        "FROM (SELECT * FROM CategoryT INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID WHERE CATSETST.SETID=? ) AS QQQ " +
                        "GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                // The order is DocNo, ACC for the last price, four DocNo values, then SETID,
                // matching the placeholders left to right.
                args = new String[]{DocNo, ACC, DocNo, DocNo, DocNo, DocNo, SETID};
            }
            Log.d("TT_QUERY",query2);

            Cursor cursor = db.rawQuery(query2, args);
            ArrayList<CategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Index 9 (CatDiscount) is passed last to match the constructor's discount slot,
                // and index 12 gives Serial.
                CategoryItem i=new CategoryItem(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(5),cursor.getString(6),
                        cursor.getString(7),cursor.getString(8),cursor.getString(10),cursor.getString(11),cursor.getString(3),cursor.getInt(4),"",cursor.getDouble(9));
                i.Serial = cursor.getInt(12);
                arr.add(i);
            }
            return arr;
        }


        /**
         * Finds one item by scanned code and attaches its values on invoice InvID. A barcode_filed
         * setting of "3" matches CatID, and any other value matches BARCODE. Returns null when
         * nothing matches.
         */
        public static CategoryItem getItemByBarcode(String accountID,String InvID,String Barcode) {
            SQLiteDatabase db =helper.getReadableDatabase();
            int PriceType = com.elsavex.account.Config.getPriceType(context);
            int Digits = com.elsavex.account.Config.toInt(com.elsavex.account.Config.getValue(context,"group_items_digets"));// get group digits
            String where;
            if (com.elsavex.account.Config.getValue(context,"barcode_filed").equals("3")) {
                where = "CategoryT.CatID = ? ";
            }else {
                where = "CategoryT.BARCODE = ? ";
            }
            // Runs a lookup on the account before the item query, so an unknown accountID throws
            // here.
            String priceID = AccountT.getPriceID(accountID);
            String acc = String.valueOf(accountID);
            String inv = String.valueOf(InvID);
            String price = String.valueOf(priceID);
            String Query = "";
            String[] args;
            if (PriceType == 1) {
                Query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote" +
                        ",(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount" +
                        ",CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice FROM CategoryT " +
                        " WHERE "+ where +" ORDER BY CategoryT.CatID ASC";
                // The placeholders in order are the SalePrice DocNo, the price list ID, then DocNo
                // for Serial, CatQty, CatBonus, CatNote and CatDiscount, and finally the scanned
                // code.
                args = new String[]{inv, price, inv, inv, inv, inv, inv, String.valueOf(Barcode)};
            } else  {
                Query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        " (SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote" +
                        ", (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount" +
                        " ,CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice FROM CategoryT" +
                        " WHERE "+ where +" ORDER BY CategoryT.CatID,CategoryT.CostPrice ASC";
                // For price type 2 the order is DocNo for SalePrice and Serial, the price list for
                // CustomerPrice, the account for the last price, four more DocNo values, then the
                // scanned code.
                args = new String[]{inv, inv, price, acc, inv, inv, inv, inv, String.valueOf(Barcode)};
            }
            Log.d("TT_QUERY",Query);
            Cursor cursor = db.rawQuery(Query, args);
            // Only the first row is used. When several items share a code, the lowest CatID wins
            // because of the ORDER BY.
            if (cursor.moveToFirst()) {
                double CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CatPrice")) );
                // With price type 2 and no last sale price, the price list value is used instead.
                // For example, no last price and a list price of '7.25' give 7.25.
                if(CatPrice==0 && PriceType ==2){
                    CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CustomerPrice")) );
                }

                // The group prefix slot gets the CatID itself and the count is 1, because this
                // query does not group items.
                CategoryItem item =  new CategoryItem(
                        cursor.getString(cursor.getColumnIndex("CatID")),//0
                        cursor.getString(cursor.getColumnIndex("CatName")),//0
                        cursor.getString(cursor.getColumnIndex("Unit")), //1
                        cursor.getString(cursor.getColumnIndex("SalePrice")), //3
                        ""+CatPrice, //3
                        cursor.getString(cursor.getColumnIndex("CatQty")), //3
                        cursor.getString(cursor.getColumnIndex("CatBonus")), //1
                        cursor.getString(cursor.getColumnIndex("QUANTITY")), //3
                        cursor.getString(cursor.getColumnIndex("PACKING")), //4
                        cursor.getString(cursor.getColumnIndex("CatID")),
                        1,
                        cursor.getString(cursor.getColumnIndex("CatNote")),
                        cursor.getDouble(cursor.getColumnIndex("CatDiscount"))
                );
                // Cost price and Serial are set after construction. A NULL Serial reads as 0,
                // meaning the item is not yet on the invoice.
                item.costPrice=cursor.getString(cursor.getColumnIndex("CostPrice"));
                item.Serial=cursor.getInt(cursor.getColumnIndex("Serial"));
                return item;
            } else {
                return null;
            }
        }

        /**
         * Searchable, grouped item list for one invoice, filtered by a set number or a sub-set ID
         * and capped at 1000 groups.
         */
        public static ArrayList<CategoryItem> getAll(String accountID,String Search,String InvNo,String SearchSetNO,String SearchSetID) {
            // Same normalisation as SearchByName, including the bare alif and the madda form. The
            // search is applied to both name and code through one pattern.
            Search = Search.replace(" ", "%");
            Search = Search.replace("ه", "%");
            Search = Search.replace("ة", "%");
            Search = Search.replace("ا", "%");
            Search = Search.replace("أ", "%");
            Search = Search.replace("آ", "%");
            Search = Search.replace("إ", "%");

            Search = Search.replace("١", "1");
            Search = Search.replace("٢", "2");
            Search = Search.replace("٣", "3");
            Search = Search.replace("٤", "4");
            Search = Search.replace("٥", "5");
            Search = Search.replace("٦", "6");
            Search = Search.replace("٧", "7");
            Search = Search.replace("٨", "8");
            Search = Search.replace("٩", "9");
            Search = Search.replace("٠", "0");
            SQLiteDatabase db =helper.getReadableDatabase();
            int PriceType = com.elsavex.account.Config.getPriceType(context);
            String Digits = com.elsavex.account.Config.getValue(context,"group_items_digets");
            // A Digits value below 1 becomes 99, which leaves every code up to 99 characters in
            // its own group.
            if (com.elsavex.account.Config.toInt(Digits)<1){
                Digits="99";
            }
            String orderBy= "";
            String sort = com.elsavex.account.Config.getValue(context,"inv_sort"); //select sort from Config
            if(sort.equals("0")) orderBy="ORDER BY CatID ASC";
            else if(sort.equals("1")) orderBy="ORDER BY CatID DESC";
            else if(sort.equals("2")) orderBy="ORDER BY CatName ASC";
            else if(sort.equals("3")) orderBy="ORDER BY CatName DESC";
            else if(sort.equals("4")) orderBy="ORDER BY QUANTITY ASC";
            else if(sort.equals("5")) orderBy="ORDER BY QUANTITY DESC";
            // set where conditions
            String where="";// for sql where
            String inner="";// for sql inner
            String filter=null;// value for the set filter
            // for set filter
            if(com.elsavex.account.Config.toInt(SearchSetNO)>0){
                where=" AND CategoryT.SetNO = ?";
                filter=SearchSetNO;
            }else if(com.elsavex.account.Config.toInt(SearchSetID)>0){
                inner=" INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
                where=" AND CATSETST.SETID=?";
                filter=SearchSetID;
            }
            String priceID = AccountT.getPriceID(accountID);
            String acc = String.valueOf(accountID);
            String inv = String.valueOf(InvNo);
            String price = String.valueOf(priceID);
            String pattern = "%"+Search+"%";
            ArrayList<String> args = new ArrayList<>();
            String Query = "";
            // Price type 1 takes CatPrice from the account's price list. The price list ID, the
            // document number, the patterns and the set filter are all bound as arguments.
            if (PriceType ==1) {
                Query = "SELECT "+
                        "QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1,"+Digits+") AS ID_CUT,"+
                        "COUNT(CatID) AS CC, " +
                        " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "QQQ.QUANTITY," +
                        " QQQ.PACKING,QQQ.CostPrice "+
                        " FROM( SELECT CategoryT.* FROM  " +
                        "CategoryT "+inner+"WHERE (CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ?) "+where+" ORDER BY CatID DESC"+
                        ") AS QQQ GROUP By ID_CUT " +
                        orderBy+" LIMIT 1000";
                // Bound in placeholder order: the price list for CatPrice, then the document
                // number for Serial, SalePrice, CatQty, CatDiscount and CatBonus.
                args.add(price);
                args.add(inv);
                args.add(inv);
                args.add(inv);
                args.add(inv);
                args.add(inv);
            } else {
                Query = "SELECT "+
                        "QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1,"+Digits+") AS ID_CUT, "+
                        "COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        " (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount" +
                        " ,QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice"+
                        " FROM ( SELECT CategoryT.* FROM  " +
                        "CategoryT "+inner+" WHERE (CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ?) "+where+" ORDER BY CatID DESC"+
                        ") AS QQQ GROUP By ID_CUT " + orderBy+
                        " LIMIT 1000";
                // The type-2 order is document, document, account, document, price list, document,
                // document. This matches Serial, SalePrice, CatPrice, CatQty, CustomerPrice,
                // CatBonus and CatDiscount as they appear in the text.
                args.add(inv);
                args.add(inv);
                args.add(acc);
                args.add(inv);
                args.add(price);
                args.add(inv);
                args.add(inv);
            }
            // The two LIKE patterns and the optional set filter sit inside the FROM subquery,
            // after all select-list placeholders, so they are appended last. The filter is added
            // only when a where clause was built.
            args.add(pattern);
            args.add(pattern);
            if (filter != null) {
                args.add(filter);
            }
            Log.d("TT_QUERY",Query);
            Cursor cursor = db.rawQuery(Query, args.toArray(new String[0]));
            ArrayList<CategoryItem> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Under price type 2, a missing or zero last price falls back to the customer's
                // list price, the same rule as getItemByBarcode.
                double CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CatPrice")) );
                if(CatPrice==0 && PriceType==2){
                    CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CustomerPrice")) );
                }
                String balance = "";
                // Stock is passed only when LOAD_CATEGORY_BALANCE is on. Otherwise the stock slot
                // gets an empty string.
                if(com.elsavex.account.Config.getBool(context,"LOAD_CATEGORY_BALANCE"))
                    balance = cursor.getString(cursor.getColumnIndex("QUANTITY"));

                CategoryItem item =  new CategoryItem(
                        cursor.getString(cursor.getColumnIndex("CatID")),//0
                        cursor.getString(cursor.getColumnIndex("CatName")),//0
                        cursor.getString(cursor.getColumnIndex("Unit")), //1
                        cursor.getString(cursor.getColumnIndex("SalePrice")), //3
                        ""+ CatPrice, //3
                        cursor.getString(cursor.getColumnIndex("CatQty")), //3
                        cursor.getString(cursor.getColumnIndex("CatBonus")), //1
                        balance, //3
                        cursor.getString(cursor.getColumnIndex("PACKING")), //4
                        cursor.getString(cursor.getColumnIndex("ID_CUT")),
                        cursor.getInt(cursor.getColumnIndex("CC")),
                        "",
                        cursor.getDouble(cursor.getColumnIndex("CatDiscount"))
                );
                item.Serial=cursor.getInt(cursor.getColumnIndex("Serial"));
                item.costPrice= com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex("CostPrice")));
                list.add(item);
            }
            return list;
        }

        /**
         * Get single item
         */
        public static InvDetObject getItemByBarcode(String Barcode, int DocNo) {
            // Leading and trailing whitespace is removed before the code is compared.
            Barcode=Barcode.trim();
            InvDetObject item = new InvDetObject();
            SQLiteDatabase db =helper.getReadableDatabase();
            // LIKE with no wildcards matches the whole code, case-insensitively for ASCII letters,
            // while a % or _ inside the scanned text acts as a wildcard.
            Cursor cursor1 = db.rawQuery("SELECT * FROM CategoryT WHERE " +
                    "BARCODE LIKE ?", new String[]{Barcode});

            // Second lookup through the synonym table. Both queries run before either result is
            // checked.
            Cursor cursor2 = db.rawQuery("SELECT CategoryT.* FROM CategoryT " +
                    " INNER JOIN CATESYNONYMT ON CategoryT.CatID = CATESYNONYMT.CATID " +
                    "  WHERE CATESYNONYMT.SYNCATID LIKE ?", new String[]{Barcode});

            // A direct BARCODE match wins over a synonym match. With neither, an empty
            // InvDetObject is returned.
            if (cursor1.moveToFirst()) {
                item.CatID=cursor1.getString(cursor1.getColumnIndex("CatID"));
                item.CatName=cursor1.getString(cursor1.getColumnIndex("CatName"));
                item.CatUnit=cursor1.getString(cursor1.getColumnIndex("Unit"));
                item.CatPrice=cursor1.getDouble(cursor1.getColumnIndex("SalePrice"));
            } else if (cursor2.moveToFirst()) {
                item.CatID=cursor2.getString(cursor2.getColumnIndex("CatID"));
                item.CatName=cursor2.getString(cursor2.getColumnIndex("CatName"));
                item.CatUnit=cursor2.getString(cursor2.getColumnIndex("Unit"));
                item.CatPrice=cursor2.getDouble(cursor2.getColumnIndex("SalePrice"));
            }
            return item;
        }


          /**
           * Lists items whose CatID starts with Sub_ID, with their values on document SerialNo,
           * capped at 1500 rows. For example, Sub_ID '12' matches 12, 120 and 12A. An underscore
           * in Sub_ID matches any single character.
           */
          public static ArrayList<CategoryItem> getAllBySearchID(String AccountID,String Sub_ID,String SerialNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            ArrayList<CategoryItem> aList = null;

            int ptype = com.elsavex.account.Config.getPriceType(context);
            // sort order chosen in the "inv_sort" setting
            String ORDER_BY = "";
            String istr= com.elsavex.account.Config.getValue(context, "inv_sort");
            if (istr.equals("0")) {
                ORDER_BY="ORDER BY CatID ASC";
            } else if (istr.equals("1")) {
                ORDER_BY="ORDER BY CatID DESC";
            } else if (istr.equals("2")) {
                ORDER_BY="ORDER BY CatName ASC";
            } else if (istr.equals("3")) {
                ORDER_BY="ORDER BY CatName DESC";
            } else if (istr.equals("4")) {
                ORDER_BY="ORDER BY QUANTITY ASC";
            } else if (istr.equals("5")) {
                ORDER_BY="ORDER BY QUANTITY DESC";
            } else {
                ORDER_BY="";
            }

            String query = "";
            String[] args;
            // No grouping here. Each matching item is its own row, so the prefix slot gets CatID
            // and the count is 1.
            if (ptype == 1) {
                query = "SELECT CategoryT.CatID, "
                        + "CategoryT.CatName, CategoryT.Unit, "
                        + "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n"
                        + "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial,"
                        + "(SELECT CatPriceT.SalePrice "
                        + "FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID="
                        + AccountT.getPriceID(AccountID)
                        + " ) As CatPrice,"
                        + "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n"
                        + "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus,"
                        + "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount,"
                        + "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT "
                                        + "WHERE CategoryT.CatID LIKE ? "+ORDER_BY+" LIMIT 1500";
                // The six "?" are bound in order of appearance: the first goes to the SalePrice
                // subquery's DocNo, so it receives SerialNo; the CatPrice subquery
                // has no placeholder because the price list ID is concatenated into the text.
                // Reordering subqueries means reordering this array.
                args = new String[]{SerialNo, SerialNo, SerialNo, SerialNo, SerialNo, Sub_ID + "%"};

            } else {
                query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,  "
                        + "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n"
                        + "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial,"
                        + "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP "
                        + "WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,"
                        + "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n"
                        + "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus,"
                        + " (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT "
                        + "WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "
                        + ",CategoryT.QUANTITY, CategoryT.PACKING "
                        + "FROM CategoryT WHERE " +
                        " CategoryT.CatID LIKE ?  "
                        +ORDER_BY+" LIMIT 1500";
                // Type-2 order: document for SalePrice and Serial, AccountID for the last price,
                // document for CatQty, CatBonus and CatDiscount, then the code prefix.
                args = new String[]{SerialNo, SerialNo, AccountID, SerialNo, SerialNo, SerialNo, Sub_ID + "%"};

            }

            Log.d("TT_QUERY", query);

            Cursor cur = db.rawQuery(query, args);
            aList = new ArrayList<CategoryItem>();

            while (cur.moveToNext()) {
                CategoryItem Temp = new CategoryItem(
                        cur.getString(cur
                                .getColumnIndex("CatID")),
                        cur.getString(cur
                                .getColumnIndex("CatName")),
                        cur.getString(cur
                                .getColumnIndex("Unit")),
                        cur.getString(cur
                                .getColumnIndex("SalePrice")),
                        cur.getString(cur
                                .getColumnIndex("CatPrice")),
                        cur.getString(cur
                                .getColumnIndex("CatQty")),
                        cur.getString(cur
                                .getColumnIndex("CatBonus")),
                        cur.getString(cur
                                .getColumnIndex("QUANTITY")),
                        cur.getString(cur
                                .getColumnIndex("PACKING")),
                        cur.getString(cur
                                .getColumnIndex("CatID")),
                        1, "",cur.getDouble(cur.getColumnIndex("CatDiscount")));
                // A NULL Serial reads as 0, meaning the item is not yet on the document.
                Temp.Serial = cur.getInt(cur.getColumnIndex("Serial"));
                aList.add(Temp);
            }
            return aList;

        }

        /**
         * Returns an open cursor over all base sets. The caller owns it and has to close it.
         */
        public static Cursor getMainCategory() {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT * FROM CatBasicSetsT";
            return db.rawQuery(query, null);
        }

        /**
         * Wraps each base set in a CategoryItem with only the ID and name set, in table order, for
         * grid display.
         */
        public static ArrayList<CategoryItem> getMainCategory_gridview() {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT * FROM CatBasicSetsT";
            Log.d("TT_QUERY", query);

            Cursor cur = db.rawQuery(query, null);
            ArrayList<CategoryItem> aList = new ArrayList<CategoryItem>();
            CategoryItem Temp;


            while (cur.moveToNext()) {
                Temp = new CategoryItem(
                        cur.getString(cur.getColumnIndex("SETID")),
                        cur.getString(cur.getColumnIndex("SETNAME")),
                        null,
                        null,
                        null,
                        null,
                        null,"",0.0);

                aList.add(Temp);
            }
            return aList;

        }

        /**
         * Items of one base set with the sale and minimum prices of the given account's price
         * list. Items with no price row for that list are left out by the inner joins. The caller
         * owns and closes the returned cursor.
         */
        public static Cursor getSubCategory(String ID,String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT CategoryT.*,CatPriceT.SalePrice,CatPriceT.MinSalePrice  " +
                            "FROM ((CategoryT INNER JOIN CatBasicSetsT ON CategoryT.SetNO = CatBasicSetsT.SETID) " +
                            "INNER JOIN CatPriceT ON CategoryT.CatID = CatPriceT.CatID )  " +
                            "INNER JOIN AccountT ON CatPriceT.PriceID = AccountT.PriceID  " +
                            "WHERE SETID=?" +
                            " AND AccountT.AccountID=?" +
                            " ORDER BY CatID";

           return db.rawQuery(query, new String[]{ID, AccountID});
        }

        /**
         * The item has to exist. With no match, moveToFirst returns false and the first getString
         * throws.
         */
        public static CategoryObject getByID(String CatID){
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM CategoryT WHERE CatID = ?", new String[]{String.valueOf(CatID)});
            cursor.moveToFirst();

            CategoryObject o = new CategoryObject();

            o.CatID = cursor.getString(cursor
                    .getColumnIndex("CatID"));
            o.CatName= cursor.getString(cursor
                    .getColumnIndex("CatName"));
            o.BARCODE= cursor.getString(cursor
                    .getColumnIndex("BARCODE"));
            o.CatCount= cursor.getString(cursor
                    .getColumnIndex("CatCount"));
            o.CClass= cursor.getString(cursor
                    .getColumnIndex("CClass"));
            o.CostPrice= cursor.getString(cursor
                    .getColumnIndex("CostPrice"));
            o.PACKING= cursor.getString(cursor
                    .getColumnIndex("PACKING"));
            o.SetNO= cursor.getString(cursor
                    .getColumnIndex("SetNO"));
            o.Unit = cursor.getString(cursor
                    .getColumnIndex("Unit"));
            o.QUANTITY = cursor.getString(cursor
                    .getColumnIndex("QUANTITY"));

            return o;
        }
    }

    /**
     * Receipt headers. Cheque lines live in RecDocDetT under the same DocNo.
     */
    public static class RecDocT extends myHelper {
        public final static String TABLE_NAME = "RecDocT";

        public final static String DocNo="DocNo";
        public final static String ManualNo="ManualNo";
        public final static String DocDATE="DocDATE";
        public final static String DocTime="DocTime";
        public final static String AccountID="AccountID";
        public final static String CurID="CurID";
        public final static String DocValue="DocValue";
        public final static String RecPerName="RecPerName";
        public final static String ForWhat="ForWhat";
        public final static String Notes="Notes";




        public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
        + DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
        + ManualNo + " VARCHAR(20) ,"
        + DocDATE + " DATE DEFAULT CURRENT_DATE,"
        + DocTime + " TIME DEFAULT CURRENT_TIME ,"
        + AccountID + " INTEGER ,"
        + CurID + " INTEGER ,"
        + DocValue + " REAL ,"
        + RecPerName + " VARCHAR(30) ,"
        + ForWhat + " VARCHAR(100) ,"
        + Notes + " VARCHAR(100) ,"
        + "newDocNo INTEGER DEFAULT 0,"
        + "Sync INTEGER DEFAULT 0"
        + ");";

        public final static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Returns the new DocNo, or -1 on failure, since an INTEGER PRIMARY KEY column is the row
         * ID.
         */
        public static long insertData(ContentValues contentValues) {
            long rowId = -1;
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            rowId = sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
            return rowId;
        }

        public static void emptyData() {
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, null, null);
        }

        /**
         * Copies the replacement number onto the header and onto every cheque line of the same
         * local DocNo. The local DocNo itself is left unchanged, so later lookups still use it.
         */
        public static void updateNewDocID(String DocID,String newID){
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_NAME + " SET newDocNo = ? WHERE " + DocNo+" = ?", new Object[]{newID, DocID});
            db.execSQL("UPDATE " + RecDocDetT.TABLE_NAME + " SET newDocNo = ? WHERE " + DocNo+" = ?", new Object[]{newID, DocID});
        }

        /**
         * Pending receipts of one account with their currency name. SUM is NULL when a receipt has
         * no cheques, and getDouble turns it into 0. For example, cash 100 with cheques 50 and 25
         * gives 175.0. Receipts whose CurID has no CurT row are dropped by the inner join.
         */
        public static List<String[]> getByAccountID(String ID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT RecDocT.*," +
                    "(SELECT SUM(RecDocDetT.Debit) AS SumCheks FROM RecDocDetT WHERE RecDocDetT.DocNo = RecDocT.DocNo) AS SumCheks," +
                    " CurT.CurName "+
                    "FROM RecDocT " +
                    "INNER JOIN CurT ON RecDocT.CurID = CurT.CurID " +
                    "WHERE RecDocT.AccountID=?" +
                    " AND RecDocT.Sync=0";

            Cursor cur = db.rawQuery(query, new String[]{ID});
            List<String[]> list = new LinkedList<String[]>();

            while (cur.moveToNext()) {
                // Seven fields: date, time, description, currency name, total, receiver name and
                // DocNo. The total is a double turned into text.
                String[] temp = new String[]{
                        cur.getString(cur.getColumnIndex(RecDocT.DocDATE)),
                        cur.getString(cur.getColumnIndex(RecDocT.DocTime)),
                        cur.getString(cur.getColumnIndex(RecDocT.ForWhat)),
                        cur.getString(cur.getColumnIndex("CurName")),
                        (cur.getDouble(cur.getColumnIndex(RecDocT.DocValue)) + cur.getDouble(cur.getColumnIndex("SumCheks")))+"",
                        cur.getString(cur.getColumnIndex(RecDocT.RecPerName)),
                        cur.getString(cur.getColumnIndex(RecDocT.DocNo))
                };
                list.add(temp);
            }
            return list;

        }

        /**
         * Returns a cursor already moved to its row. When the DocNo does not exist, the cursor has
         * no current row and reads throw. The caller closes it.
         */
        public static Cursor getByDocNo(String ID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT RecDocT.* FROM RecDocT "+
                    " WHERE DocNo=?";
            Cursor cur = db.rawQuery(query, new String[]{ID});
            cur.moveToNext();
            return cur;
        }

        /**
         * Nothing is inserted or reserved, so two calls made before an insert return the same
         * number.
         */
        public static int newID() {
            int ID;
            String query = "SELECT MAX(DocNo) as m FROM " + TABLE_NAME;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            // MAX over an empty table returns NULL, which counts as 0 here, so the first ID is 1.
            String m = cursor.getString(cursor.getColumnIndex("m"));
            ID = m == null ? 0 : Integer.parseInt(m);
            return ID + 1;
        }

        public static void setDocManualNo(String DocID, String ManualNo) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // String.valueOf turns a null manual number into the text 'null', which is then
            // stored.
            db.execSQL("UPDATE " + TABLE_NAME + " SET ManualNo=? WHERE DocNo=?", new Object[]{String.valueOf(ManualNo), DocID});

        }

        /**
         * One 11-field array per pending receipt: device ID, DocNo, ManualNo, date, time,
         * AccountID, CurID, DocValue, receiver, description and notes. All values are read as
         * text, and NULLs stay null.
         */
        public static ArrayList<String[]> getAllData(Context context) {

            String DeviceID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> Data = new ArrayList<String[]>();
            String query = "SELECT  * FROM " + TABLE_NAME+" WHERE Sync=0";

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    String[] RecDoc = new String[11];
                    RecDoc[0]=DeviceID;
                    RecDoc[1]= cursor.getString(cursor.getColumnIndex(DocNo));
                    RecDoc[2]= cursor.getString(cursor.getColumnIndex(ManualNo));
                    RecDoc[3]= cursor.getString(cursor.getColumnIndex(DocDATE));
                    RecDoc[4]= cursor.getString(cursor.getColumnIndex(DocTime));
                    RecDoc[5]= cursor.getString(cursor.getColumnIndex(AccountID));
                    RecDoc[6]= cursor.getString(cursor.getColumnIndex(CurID));
                    RecDoc[7]= cursor.getString(cursor.getColumnIndex(DocValue));
                    RecDoc[8]= cursor.getString(cursor.getColumnIndex(RecPerName));
                    RecDoc[9]= cursor.getString(cursor.getColumnIndex(ForWhat));
                    RecDoc[10]= cursor.getString(cursor.getColumnIndex(Notes));

                    Data.add(RecDoc);
                } while (cursor.moveToNext());
            }
            return Data;
        }

        /**
         * Pending receipts with the account name. Receipts whose AccountID has no account row are
         * left out by the inner join.
         */
        public static ArrayList<String[]> getAllNotSync(Context context) {

            ArrayList<String[]> Data = new ArrayList<String[]>();
            String query = "SELECT  RecDocT.*,AccountT.NAME FROM " + TABLE_NAME +
                    " INNER JOIN AccountT ON RecDocT.AccountID = AccountT.ACCOUNTID" +
                    " WHERE Sync=0";

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    String[] RecDoc = new String[6];
                    RecDoc[0]= cursor.getString(cursor.getColumnIndex(DocNo));
                    RecDoc[1]= cursor.getString(cursor.getColumnIndex("NAME"));
                    RecDoc[2]= cursor.getString(cursor.getColumnIndex(ManualNo));
                    RecDoc[3]= cursor.getString(cursor.getColumnIndex(DocDATE));
                    RecDoc[4]= cursor.getString(cursor.getColumnIndex(DocTime));
                    // The total adds the cash DocValue to the SumCheks value stored on the header
                    // by updateCheksSum. A NULL reads as 0.
                    RecDoc[5]=(cursor.getDouble(cursor.getColumnIndex(DocValue)) + cursor.getDouble(cursor.getColumnIndex("SumCheks")))+"";

                    Data.add(RecDoc);
                } while (cursor.moveToNext());
            }
            return Data;
        }

        public static void updateInvSync(String InvID, int Synced) {
            // The flag value is an int placed into the SQL text, and the DocNo is bound.
            helper.getWritableDatabase().execSQL("UPDATE "+TABLE_NAME+" SET Sync="+Synced+" WHERE DocNo=?", new Object[]{InvID});
        }

        public static void updateCheksSum(String docID,String sum){
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            // Stores the given sum text on the receipt header, where getAllNotSync reads it back.
            sqLiteDatabase.execSQL("UPDATE "+TABLE_NAME+" SET SumCheks=? WHERE "+DocNo+"=?", new Object[]{sum, docID});
        }

        public static void update(ContentValues contentValues, String docNo) {
            // Writes through getReadableDatabase, which SQLiteOpenHelper normally opens
            // read-write. The update changes only the row with this DocNo.
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.update(TABLE_NAME, contentValues, DocNo + "=?", new String[]{docNo});
        }

        /**
         * Removes the header and then every cheque line with the same DocNo, as two separate
         * statements.
         */
        public static void delete(String docID){
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, DocNo + "=?", new String[]{docID});
            sqLiteDatabase.delete(RecDocDetT.TABLE_NAME, RecDocDetT.DocNo + "=?", new String[]{docID});

        }

        /**
         * Removes every receipt header that carries this manual number. Cheque lines in RecDocDetT
         * are not touched here.
         */
        public static void deleteByManulaNo(String manualNo){
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, ManualNo + "=?", new String[]{String.valueOf(manualNo)});

        }
    }

    /**
     * Cheque lines of receipts, keyed by an AUTOINCREMENT Serial.
     */
    public static class RecDocDetT extends myHelper {
        public final static String TABLE_NAME = "RecDocDetT";

        public final static String DocNo="DocNo";
        public final static String Serial="Serial";
        public final static String Debit="Debit";
        public final static String Notes="Notes";
        public final static String Cheque_ChequeNo="Cheque_ChequeNo";
        public final static String Cheque_CDATE="Cheque_CDATE";

        public final static String Cheque_CDATE_D="Cheque_CDATE_D";
        public final static String Cheque_CDATE_M="Cheque_CDATE_M";
        public final static String Cheque_CDATE_Y="Cheque_CDATE_Y";

        public final static String Cheque_CBank="Cheque_CBank";
        public final static String Cheque_CBankBranch="Cheque_CBankBranch";
        public final static String Cheque_BankAcc="Cheque_BankAcc";

        public final static String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + DocNo + "  INTEGER, "
                + Serial + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + Debit + " REAL ,"
                + Notes + " VARCHAR(100) ,"
                + Cheque_ChequeNo + " INTEGER ,"
                + Cheque_CDATE + " DATE ,"
                + Cheque_CDATE_D + " INTEGER ,"
                + Cheque_CDATE_M + " INTEGER ,"
                + Cheque_CDATE_Y + " INTEGER ,"
                + Cheque_CBank + " INTEGER ," +
                Cheque_CBankBranch + " INTEGER ,"
                + Cheque_BankAcc + " VARCHAR(20), "
                + "newDocNo INTEGER DEFAULT 0,"
                + "Sync INTEGER DEFAULT 0"
                + ");";

        public final static String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues contentValues) {
            long rowId = -1;
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            rowId = sqLiteDatabase.insert(TABLE_NAME, null, contentValues);
            return rowId;
        }

        public static void emptyData() {
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, null, null);
        }

        /**
         * Pending cheque lines of one receipt with their bank name. Lines whose Cheque_CBank has
         * no BankT row are left out. The date is joined as day/month/year.
         */
        public static List<String[]> getByDocNo(String ID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT RecDocDetT.*, BankT.BANKNAME " +
                    "FROM RecDocDetT "+
                    "INNER JOIN BankT ON RecDocDetT.Cheque_CBank = BankT.BANKID " +
                    "WHERE RecDocDetT.DocNo=?" +
                     " AND RecDocDetT.Sync=0";

            Cursor cur = db.rawQuery(query, new String[]{ID});
            List<String[]> list = new LinkedList<String[]>();

            while (cur.moveToNext()) {
                // Six fields: Serial, date, bank name, bank account, cheque number and amount. A
                // NULL date part shows as the text null in the joined date.
                String[] temp = new String[]{
                        cur.getString(cur.getColumnIndex(RecDocDetT.Serial)),
                        cur.getString(cur.getColumnIndex(RecDocDetT.Cheque_CDATE_D))+"/"+cur.getString(cur.getColumnIndex(RecDocDetT.Cheque_CDATE_M))+"/"+cur.getString(cur.getColumnIndex(RecDocDetT.Cheque_CDATE_Y)),
                        cur.getString(cur.getColumnIndex("BANKNAME")),
                        cur.getString(cur.getColumnIndex(RecDocDetT.Cheque_BankAcc)),
                        cur.getString(cur.getColumnIndex(Cheque_ChequeNo)),
                        cur.getString(cur.getColumnIndex(RecDocDetT.Debit))
                };
                list.add(temp);
            }
            return list;

        }

        /**
         * Returns the pending line with this Serial, already moved to it. A sent or unknown serial
         * gives a cursor with no current row. The caller closes it.
         */
        public static Cursor getBySerial(String serial) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT RecDocDetT.* FROM  RecDocDetT "+
                    "WHERE RecDocDetT.Serial=?" +
                    " AND RecDocDetT.Sync=0";
            Cursor cur = db.rawQuery(query, new String[]{serial});
            cur.moveToFirst();
            return cur;

        }

        public static void deleteBySerial(String serial) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Deletes by Serial without checking Sync, so a sent line can be removed too.
            db.delete(TABLE_NAME, "RecDocDetT.Serial=?", new String[]{serial});

        }

        public static void update(ContentValues contentValues, String serial) {
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.update(TABLE_NAME,contentValues, "RecDocDetT.Serial=?", new String[]{serial});
        }

        /**
         * Returns the SUM as text, or null when the receipt has no lines, because SUM over no rows
         * is NULL.
         */
        public static String getTotalByDocNo(String DocNo){
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT SUM(" + RecDocDetT.Debit + ") as s FROM " + TABLE_NAME +
                    " WHERE " + RecDocDetT.DocNo + "=?";
            Cursor cur = db.rawQuery(query, new String[]{DocNo});
            cur.moveToFirst();
            return cur.getString(cur.getColumnIndex("s"));
        }

        /**
         * Every line of one receipt, whatever its Sync value. Unlike getByDocNo, the date here is
         * joined month/day/year.
         */
        public static ArrayList<String[]> getAllData(Context context,String DocID) {

            String DeviceID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> Data = new ArrayList<String[]>();
            String query = "SELECT  * FROM " + TABLE_NAME+
                    " WHERE RecDocDetT.DocNo=?"
                    ;

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{DocID});

            if (cursor.moveToFirst()) {
                do {
                    String[] RecDoc = new String[10];
                    RecDoc[0]=DeviceID;
                    RecDoc[1]= cursor.getString(cursor.getColumnIndex(DocNo));
                    RecDoc[2]= cursor.getString(cursor.getColumnIndex(Serial));
                    RecDoc[3]= cursor.getString(cursor.getColumnIndex(Debit));
                    RecDoc[4]= cursor.getString(cursor.getColumnIndex(Notes));
                    RecDoc[5]= cursor.getString(cursor.getColumnIndex(Cheque_ChequeNo));
                    RecDoc[6]= cursor.getString(cursor.getColumnIndex(Cheque_CDATE_M))+"/"+cursor.getString(cursor.getColumnIndex(Cheque_CDATE_D))+"/"+cursor.getString(cursor.getColumnIndex(Cheque_CDATE_Y));
                    RecDoc[7]= cursor.getString(cursor.getColumnIndex(Cheque_CBank));
                    RecDoc[8]= cursor.getString(cursor.getColumnIndex(Cheque_CBankBranch));
                    RecDoc[9]= cursor.getString(cursor.getColumnIndex(Cheque_BankAcc));
                    Data.add(RecDoc);
                } while (cursor.moveToNext());
            }
            return Data;
        }

        public static void updateSync(String serial, int Synced) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The Sync value is placed into the SQL text and the Serial is bound.
            db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=" + Synced + " WHERE Serial=?", new Object[]{serial});

        }
    }

    /**
     * Return invoice headers. Their lines live in CateSRetInvDocDetT under the same DocNo.
     */
    public static class RetInv extends myHelper {

        // TABLE INFORMATION STANDARD
        public static final String TABLE_NAME = "RetInv";
        public static final String DocNo = "DocNo";
        public static final String AccountID = "AccountID";
        public static final String ManualNo = "ManualNo"; //Length = 20
        public static final String VatType = "VatType";
        public static final String DocDATE = "DocDATE";
        public static final String DocTime = "DocTime";
        public static final String DisCountP = "DisCountP";
        public static final String DisCountV = "DisCountV";
        public static final String DocValue = "DocValue";
        public static final String Notes = "Notes";
        public static final String CUSTID = "CUSTID";
        public static final String CurID = "CurID"; //Currency ID
        public static final String Printed = "Printed";

        // CREATE AND DROP TABLE STANDARD
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + " ("
                + DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + AccountID + " INTEGER ,"
                + CUSTID + " INTEGER ,"
                + ManualNo + " VARCHAR(20) ,"
                + VatType + " INTEGER ,"
                + DocDATE + " DATE DEFAULT CURRENT_DATE,"
                + DocTime + " TIME DEFAULT CURRENT_TIME ,"
                + DisCountP + " REAL ,"
                + DisCountV + " REAL ,"
                + DocValue + " REAL ,"
                + Notes + " VARCHAR(100) ,"
                + CurID + " INTEGER DEFAULT 1,"
                + "Sync" + " INTEGER DEFAULT 0,"
                + "newDocNo" + " INTEGER DEFAULT 0,"
                + "Flag" + " INTEGER DEFAULT 0,"
                + Printed + " INTEGER DEFAULT 0" +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = getDatabase();
            // Returns the new DocNo, or -1 on failure.
            return db.insert(TABLE_NAME, null, cv);
        }


        /**
         * Writes the replacement number onto the header and all its lines, both found by the local
         * DocNo.
         */
        public static void updateNewDocID(String DocNo ,String newDocID){
            SQLiteDatabase db = getDatabase();
            db.execSQL("UPDATE "+TABLE_NAME+" SET newDocNo = ? WHERE DocNo = ?", new Object[]{newDocID, DocNo});
            db.execSQL("UPDATE "+CateSRetInvDocDetT.TABLE_NAME+" SET newDocNo = ? WHERE DocNo = ?", new Object[]{newDocID, DocNo});
        }
        public static void emptyData() {
            SQLiteDatabase db = getDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Pending returns of one account as four fields: DocNo, date, time and value.
         */
        public static List<String[]> getByAccountID(String number) {

            SQLiteDatabase db =
                    helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + AccountID + " = ? AND Sync=0", new String[]{number});
            List<String[]> arrlist = new LinkedList<String[]>();


            while (cursor.moveToNext()) {
                String[] str = new String[]{
                        cursor.getString(cursor.getColumnIndex(DocNo)),
                        cursor.getString(cursor.getColumnIndex(DocDATE)),
                        cursor.getString(cursor.getColumnIndex(DocTime)),
                        cursor.getString(cursor.getColumnIndex(DocValue)),
                };
                arrlist.add(str);
            }

            return arrlist;

        }
        /**
         * Returns the header joined with the account name, already moved to its row. A return
         * whose account is missing yields no row, so reads from the cursor throw. The caller
         * closes it.
         */
        public static Cursor getByDocNo(String number) {

            SQLiteDatabase db =
                    helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT " +TABLE_NAME+".*,"+"AccountT"+".NAME FROM "+TABLE_NAME+
                    " INNER JOIN "+"AccountT"+
                    " ON "+TABLE_NAME+"."+AccountID+" = "+"AccountT"+".ACCOUNTID "
                    +" WHERE "+TABLE_NAME+"."+DocNo+" = ?", new String[]{number});
            List<String[]> arrlist = new LinkedList<String[]>();


            cursor.moveToNext();


            return cursor;

        }

        /**
         * Sums CatCount over the return's lines. SUM is NULL when there are no lines, and getFloat
         * turns it into 0.
         */
        public static float getInvDetTotal(String invNO) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT SUM(" + CateSRetInvDocDetT.TABLE_NAME + "." + CateSRetInvDocDetT.CatCount + ") as total FROM " + CateSRetInvDocDetT.TABLE_NAME + " WHERE " + CateSRetInvDocDetT.TABLE_NAME + "." + CateSRetInvDocDetT.DocNo + "=?", new String[]{invNO});
            cursor.moveToFirst();
            float total = cursor.getFloat(cursor.getColumnIndex("total"));

            return total;
        }

        /**
         * Overwrites both discounts, the value and Flag in one statement. The values are bound as
         * given, and Flag as the text of the int.
         */
        public static void updateInv(String docNo, String disCountP, String disCountV, String docValue, int newFlag) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                    DisCountP + "=?," +
                    DisCountV + "=?," +
                    DocValue + "=?," +
                    "Flag" + "=?" +
                    " WHERE " + DocNo + "=?",
                    new Object[]{disCountP, disCountV, docValue, String.valueOf(newFlag), docNo}
            );

        }

        /**
         * Creates a header for the account with zero discounts and value. The other columns take
         * their defaults, so DocDATE and DocTime are the UTC date and time, CurID is 1 and Sync is
         * 0. Returns the new DocNo.
         */
        public static long insertData(String AccountID) {

            Calendar cal = Calendar.getInstance();
            cal.setTime(cal.getTime());
            SQLiteDatabase db = getDatabase();

            ContentValues cv = new ContentValues();

            cv.put(RetInv.AccountID, AccountID);
            cv.put(RetInv.DisCountP, "0");
            cv.put(RetInv.DisCountV, "0");
            cv.put(RetInv.DocValue, "0");

            return db.insert(TABLE_NAME, null, cv);
        }

        /**
         * Deletes the header, then its lines, by the same DocNo.
         */
        public static void DeleteInv(String number) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("Delete FROM  " + TABLE_NAME + " WHERE " + DocNo + " = ?", new Object[]{number});
            db.execSQL("Delete FROM  " + CateSRetInvDocDetT.TABLE_NAME + " WHERE " + CateSRetInvDocDetT.DocNo + " = ?", new Object[]{number});
        }

        /**
         * Copies each line of return number into Tablet_LastSRetInvsP with the name and unit from
         * CategoryT. Lines whose CatID is not in CategoryT are not copied, and discount and bonus
         * are left NULL. SQLite table names are case-insensitive, so RetINV means RetInv. Each
         * call appends new copies.
         */
        public static void appendInvDet(String number) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(
                    "INSERT INTO Tablet_LastSRetInvsP ( DOCNO, ACCOUNTID, MANUALNO,DOCDATE,CURID,DOCVALUE,CATID,CATNAME,CATUNIT,CATQTY,CATPRICE)SELECT " +
                            "RetINV.DocNo, RetINV.AccountID, RetINV.ManualNo, RetINV.DocDATE,RetINV.CurID, RetINV.DocValue, CateSRetInvDocDetT.CatID, CategoryT.CatName, CategoryT.Unit, CateSRetInvDocDetT.CatQty, CateSRetInvDocDetT.CatPrice\n" +

                            "FROM (RetINV INNER JOIN CateSRetInvDocDetT ON " +
                            "RetINV.DocNo = CateSRetInvDocDetT.DocNo) INNER JOIN CategoryT ON " +
                            "CateSRetInvDocDetT.CatID = CategoryT.CatID \n" +
                            "WHERE RetInv.DocNo = ?", new Object[]{number});
        }

        /**
         * One 14-field array per pending return: device ID, DocNo, AccountID, ManualNo, VatType,
         * date, time, both discounts, value, notes, Printed, account name and CUSTID. Returns
         * without a matching account are left out.
         */
        public static ArrayList<String[]> getAllData(Context ctx) {
            String devID = com.elsavex.account.Config.getDevID(ctx);
            ArrayList<String[]> arrlist = new ArrayList<String[]>();
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT " +
                    " " + TABLE_NAME + ".*," + "AccountT.NAME" + " FROM " + TABLE_NAME + " INNER JOIN " + "AccountT" + " ON " + TABLE_NAME + "." + AccountID + " = " + "AccountT" + ".ACCOUNTID" +
                    " WHERE Sync=0", null);
            if (cursor.moveToFirst()) {
                do {

                    String[] str = new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex(DocNo)),
                            cursor.getString(cursor.getColumnIndex(AccountID)),
                            cursor.getString(cursor.getColumnIndex(ManualNo)),
                            cursor.getString(cursor.getColumnIndex(VatType)),
                            cursor.getString(cursor.getColumnIndex(DocDATE)),
                            cursor.getString(cursor.getColumnIndex(DocTime)),
                            cursor.getString(cursor.getColumnIndex(DisCountP)),
                            cursor.getString(cursor.getColumnIndex(DisCountV)),
                            cursor.getString(cursor.getColumnIndex(DocValue)),
                            cursor.getString(cursor.getColumnIndex(Notes)),
                            cursor.getString(cursor.getColumnIndex(Printed)),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex(CUSTID)),
                    };
                    arrlist.add(str);
                } while (cursor.moveToNext());
            }
            return arrlist;
        }

        /**
         * Every return, sent or not, with "0" in the first slot instead of a device ID and the
         * Sync value in the last slot.
         */
        public static ArrayList<String[]> getAllDataWithSync(Context ctx) {
            ArrayList<String[]> arrlist = new ArrayList<String[]>();
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT " +
                    " " + TABLE_NAME + ".*," + "AccountT.NAME" + " FROM " + TABLE_NAME + " INNER JOIN " + "AccountT" + " ON " + TABLE_NAME + "." + AccountID + " = " + "AccountT" + ".ACCOUNTID", null);
            if (cursor.moveToFirst()) {
                do {

                    String[] str = new String[]{
                            "0",
                            cursor.getString(cursor.getColumnIndex(DocNo)),
                            cursor.getString(cursor.getColumnIndex(AccountID)),
                            cursor.getString(cursor.getColumnIndex(ManualNo)),
                            cursor.getString(cursor.getColumnIndex(VatType)),
                            cursor.getString(cursor.getColumnIndex(DocDATE)),
                            cursor.getString(cursor.getColumnIndex(DocTime)),
                            cursor.getString(cursor.getColumnIndex(DisCountP)),
                            cursor.getString(cursor.getColumnIndex(DisCountV)),
                            cursor.getString(cursor.getColumnIndex(DocValue)),
                            cursor.getString(cursor.getColumnIndex(Notes)),
                            cursor.getString(cursor.getColumnIndex(Printed)),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex("Sync")),
                    };
                    arrlist.add(str);
                } while (cursor.moveToNext());
            }
            return arrlist;
        }

        public static void updateInvSync(String docNo, int sync) {

            SQLiteDatabase db = helper.getWritableDatabase();
            // Changes only the header. The flags of the lines are set per Serial through
            // CateSRetInvDocDetT.updateInvSync.
            db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                    "Sync" + "=" + sync +
                    " WHERE " + DocNo + "=?",
                    new Object[]{docNo}
            );

        }

    }

    /**
     * Return invoice lines. CatCount is the line amount that updateTotal sums into
     * RetInv.DocValue.
     */
    public static class CateSRetInvDocDetT extends myHelper {

        public static final String TABLE_NAME = "CateSRetInvDocDetT";
        public static final String DocNo = "DocNo";
        public static final String Serial = "Serial";
        public static final String CatID = "CatID";
        public static final String CatUnit = "CatUnit";
        public static final String CatQty = "CatQty";
        public static final String RET_Exp_QTY = "RET_Exp_QTY";
        public static final String RET_Err_QTY = "RET_Err_QTY";
        public static final String TotalQty = "TotalQty";
        public static final String PackQty = "PackQty";
        public static final String CatPrice = "CatPrice";
        public static final String CatDiscount = "CatDiscount";
        public static final String CatBonus = "CatBonus";
        public static final String CatCount = "CatCount";


        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME
                + " (" + DocNo + "  INTEGER , "
                + Serial + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                + CatID + " VARCHAR(20) ,"
                + CatUnit + " VARCHAR(20) ,"
                + CatQty + " REAL ,"
                + RET_Exp_QTY + " REAL ,"
                + RET_Err_QTY + " REAL ,"
                + TotalQty + " REAL ,"
                + PackQty + " REAL ,"
                + CatPrice + " REAL ,"
                + CatDiscount + " REAL ,"
                + CatBonus + " REAL ,"
                + "Sync" + " INTEGER DEFAULT 0,"
                + "newDocNo" + " INTEGER DEFAULT 0,"
                + CatCount + " REAL " +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = getDatabase();
            return db.insert(TABLE_NAME, null, cv);

        }

        public static void emptyData() {
            SQLiteDatabase db = getDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Lines of one return, ordered by item code. Each array holds DocNo, item name, quantity,
         * price, CatCount, Serial and CatID. Lines whose item is not in CategoryT are left out.
         */
        public static List<String[]> getByDocNo(String number) {

            SQLiteDatabase db =
                    helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT " + TABLE_NAME + ".*," + "CategoryT" + "." + "CatName" +
                    "  FROM " + TABLE_NAME + " INNER JOIN " + "CategoryT" +
                    " ON " + TABLE_NAME + "." + CatID + " = " + "CategoryT" + ".CatID" +
                    " WHERE " + TABLE_NAME + "." + DocNo + " = ?" +
                    " ORDER BY " + CatID, new String[]{number});
            List<String[]> arrlist = new LinkedList<String[]>();


            while (cursor.moveToNext()) {
                String[] str = new String[]{
                        cursor.getString(cursor.getColumnIndex(DocNo)),
                        cursor.getString(cursor.getColumnIndex("CatName")),
                        cursor.getString(cursor.getColumnIndex(CatQty)),
                        cursor.getString(cursor.getColumnIndex(CatPrice)),
                        cursor.getString(cursor.getColumnIndex(CatCount)),
                        cursor.getString(cursor.getColumnIndex(Serial)),
                        cursor.getString(cursor.getColumnIndex(CatID)),

                };
                arrlist.add(str);
            }

            return arrlist;

        }

        /**
         * The serial has to exist with a known item. Otherwise the cursor has no row and getString
         * throws.
         */
        public static String[] getBySerialNo(String number) {

            SQLiteDatabase db =
                    helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT " + TABLE_NAME + ".*," + "CategoryT" + "." + "CatName" +
                    "  FROM " + TABLE_NAME + " INNER JOIN " + "CategoryT" +
                    " ON " + TABLE_NAME + "." + CatID + " = " + "CategoryT" + ".CatID" +
                    " WHERE " + TABLE_NAME + "." + Serial + " = ?", new String[]{number});

            cursor.moveToNext();
            String[] str = new String[]{
                    cursor.getString(cursor.getColumnIndex(DocNo)),
                    cursor.getString(cursor.getColumnIndex("CatName")),
                    cursor.getString(cursor.getColumnIndex(CatQty)),
                    cursor.getString(cursor.getColumnIndex(CatBonus)),
                    cursor.getString(cursor.getColumnIndex(CatPrice)),
                    cursor.getString(cursor.getColumnIndex(CatDiscount)),
                    cursor.getString(cursor.getColumnIndex(CatCount)),
                    cursor.getString(cursor.getColumnIndex(Serial)),

            };


            return str;

        }

        public static ArrayList<String[]> getAllData(Context ctx) {

            String devID = com.elsavex.account.Config.getDevID(ctx);
            ArrayList<String[]> arrlist = new ArrayList<String[]>();
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            Cursor cursor = db.rawQuery("SELECT  * FROM CateSRetInvDocDetT WHERE Sync=0", null);
            if (cursor.moveToFirst()) {
                do {
                    // a non-zero newDocNo replaces the local document number
                    String docNoStr = "";
                    int newdocNoID = cursor.getInt(cursor.getColumnIndex("newDocNo"));
                    if (newdocNoID != 0) docNoStr = "" + newdocNoID;
                    else docNoStr = cursor.getString(cursor.getColumnIndex(DocNo));
                    String[] str = new String[]{
                            devID,
                            docNoStr,
                            cursor.getString(cursor.getColumnIndex(Serial)),
                            cursor.getString(cursor.getColumnIndex(CatID)),
                            cursor.getString(cursor.getColumnIndex(CatUnit)),
                            "" + com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex(CatQty))),
                            cursor.getString(cursor.getColumnIndex(PackQty)),
                            cursor.getString(cursor.getColumnIndex(CatPrice)),
                            cursor.getString(cursor.getColumnIndex(CatDiscount)),
                            ""+com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex(CatBonus))),
                            cursor.getString(cursor.getColumnIndex(CatCount))
                    };
                    arrlist.add(str);
                } while (cursor.moveToNext());
            }
            return arrlist;

        }
        /**
         * Same arrays as getAllData, limited to the pending lines of one return.
         */
        public static ArrayList<String[]> getAllDataByDoc(Context ctx,String DNo) {
            String devID = com.elsavex.account.Config.getDevID(ctx);
            ArrayList<String[]> arrlist = new ArrayList<String[]>();
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            String sql = "SELECT  * FROM CateSRetInvDocDetT WHERE Sync=0 AND DocNo =?";
            Cursor cursor = db.rawQuery(sql, new String[]{DNo});
            if (cursor.moveToFirst()) {
                do {
                    // a non-zero newDocNo replaces the local document number
                    String docNoStr = "";
                    int newdocNoID = cursor.getInt(cursor.getColumnIndex("newDocNo"));
                    if (newdocNoID != 0) docNoStr = "" + newdocNoID;
                    else docNoStr = cursor.getString(cursor.getColumnIndex(DocNo));
                    String[] str = new String[]{
                            devID,
                            docNoStr,
                            cursor.getString(cursor.getColumnIndex(Serial)),
                            cursor.getString(cursor.getColumnIndex(CatID)),
                            cursor.getString(cursor.getColumnIndex(CatUnit)),
                            "" + com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex(CatQty))),
                            cursor.getString(cursor.getColumnIndex(PackQty)),
                            cursor.getString(cursor.getColumnIndex(CatPrice)),
                            cursor.getString(cursor.getColumnIndex(CatDiscount)),
                            ""+com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex(CatBonus))),
                            cursor.getString(cursor.getColumnIndex(CatCount))
                    };
                    arrlist.add(str);
                } while (cursor.moveToNext());
            }
            return arrlist;

        }

        /**
         * Deletes only the first line found for this item, through deleteItem. The header's
         * DocValue is not recomputed here.
         */
        public static void deleteInvItem(String catID,String InvNo) {
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM CateSRetInvDocDetT WHERE DocNo=? AND CatID=?" ,new String[]{InvNo, catID});

            if (c.moveToFirst())
            {
                deleteItem(c.getString(c.getColumnIndex(Serial)));
            }

        }

        public static void updateInvSync(String docSerial, int sync) {
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            // The Sync value is placed into the SQL text and the Serial is bound.
            db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=" + sync + " WHERE Serial=?", new Object[]{docSerial});
        }

        /**
         * Inserts a line and then recomputes the header's DocValue from the sum of CatCount, so
         * the header stays equal to the line total.
         */
        public static void addItemToInv(int InvNo, String CatID, String CatPrice, String CatQty, String TotalQty, String CatCount) {

            SQLiteDatabase db =
                    helper.getReadableDatabase();

            ContentValues cv = new ContentValues();
            cv.put(CateSRetInvDocDetT.DocNo, InvNo);
            cv.put(CateSRetInvDocDetT.CatID, CatID);
            cv.put(CateSRetInvDocDetT.CatQty, CatQty);
            cv.put(CateSRetInvDocDetT.TotalQty, TotalQty);
            cv.put(CateSRetInvDocDetT.CatQty, CatQty);
            cv.put(CateSRetInvDocDetT.CatCount, CatCount);
            cv.put(CateSRetInvDocDetT.CatPrice, CatPrice);

            db.insert(CateSRetInvDocDetT.TABLE_NAME, null, cv);
            updateTotal(""+InvNo);

        }

        public static void deleteItem(String serial) {

            SQLiteDatabase db =
                    helper.getWritableDatabase();
            db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE Serial=?", new Object[]{serial});

        }

        /**
         * Upsert keyed by document and item code. An existing line is updated through updateItem,
         * and otherwise a new line is added. Both paths end in updateTotal. LIKE makes the code
         * match case-insensitive for ASCII letters.
         */
        public static void updateInvItem(int InvNo, String CatID, String InvCatQty, String TotalQty, String CatPrice, String CatCount) {

            SQLiteDatabase db =
                    helper.getWritableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + CateSRetInvDocDetT.DocNo + "=? AND " + CateSRetInvDocDetT.CatID + " LIKE ?", new String[]{String.valueOf(InvNo), CatID});
            if (c.moveToFirst()) {
                updateItem(c.getString(c.getColumnIndex(CateSRetInvDocDetT.Serial)), InvNo + "", InvCatQty, TotalQty, CatPrice, CatCount);
            } else {
                addItemToInv(InvNo, CatID, CatPrice, InvCatQty, TotalQty, CatCount);
            }
        }

        /**
         * An unparseable price is stored as 0. The price is parsed as a float, so '0.1' is stored
         * as about 0.10000000149. Quantity, total quantity and CatCount are stored as given.
         */
        public static void updateItem(String serial, String InvNo, String CatQty, String TotalQty, String CatPrice, String CatCount) {
            float CurrPrice = 0;
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            try {
                CurrPrice = Float.parseFloat(CatPrice);
            } catch (NumberFormatException ef) {
                CurrPrice = 0;
            }
            ContentValues cv = new ContentValues();
            cv.put(CateSRetInvDocDetT.CatQty, CatQty);
            cv.put(CateSRetInvDocDetT.CatPrice, CurrPrice);
            cv.put(CateSRetInvDocDetT.CatCount, CatCount);
            cv.put(CateSRetInvDocDetT.TotalQty, TotalQty);
            cv.put(CateSRetInvDocDetT.CatCount, CatCount);
            db.update(CateSRetInvDocDetT.TABLE_NAME, cv, CateSRetInvDocDetT.Serial + "=?", new String[]{serial});
            // Recomputes the header value after the line change.
            updateTotal(InvNo);
        }

        /**
         * Sets RetInv.DocValue to the sum of CatCount over the return's lines. For example, lines
         * of 10 and 4.5 give 14.5. SQLite table names are case-insensitive, so CAteSRetInvDocDetT
         * is this class's table.
         */
        public static void updateTotal(String SInvNo) {

            SQLiteDatabase db =
                    helper.getWritableDatabase();
            Cursor c = db.rawQuery("SELECT SUM(CatCount)AS CatTotal FROM CAteSRetInvDocDetT WHERE DocNo = ?", new String[]{SInvNo});
            c.moveToFirst();
            String SumInv = c.getString(c.getColumnIndex("CatTotal"));
            Log.d("SUMSUM", SumInv);

            String updateQuery = "UPDATE RetInv SET DocValue=? WHERE DocNo = ?";
            Log.d("SUMSUM", updateQuery);
            db.execSQL(updateQuery, new Object[]{SumInv, SInvNo});


        }

    } // end class

    // define SQL tables
    public static class CateSInvDocDetT extends myHelper {
        /**
         * The Constant TABLE_NAME.
         */
        public static final String TABLE_NAME = "CateSInvDocDetT";

        /**
         * The Constant DocNo.
         */
        public static final String DocNo = "DocNo";

        /**
         * The Constant Serial.
         */
        public static final String Serial = "Serial";

        /**
         * The Constant CatID.
         */
        public static final String CatID = "CatID";

        /**
         * The Constant CatUnit.
         */
        public static final String CatUnit = "CatUnit";

        /**
         * The Constant CatQty.
         */
        public static final String CatQty = "CatQty";

        /**
         * The Constant PackQty.
         */
        public static final String PackQty = "PackQty";

        /**
         * The Constant CatPrice.
         */
        public static final String CatPrice = "CatPrice";

        /**
         * The Constant CatDiscount.
         */
        public static final String CatDiscount = "CatDiscount";

        /**
         * The Constant CatBonus.
         */
        public static final String CatBonus = "CatBonus";

        /**
         * The Constant CatNote.
         */
        public static final String CatNote = "CatNote";

        /**
         * The Constant CatCount.
         */
        public static final String CatCount = "CatCount";


        /**
         * The Constant CREATE_TABLE.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + DocNo + "  INTEGER , " + Serial
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + CatID
                + " VARCHAR(20) ," + CatUnit + " VARCHAR(20) ," + CatQty
                + " REAL ," + PackQty + " REAL ," + CatPrice + " REAL ,"
                + CatDiscount + " REAL ," + CatBonus + " REAL ,Sync INTEGER DEFAULT 0,"
                + CatNote + " VARCHAR(250) ,"
                + "newDocNo INTEGER DEFAULT 0," + CatCount + " REAL );";

        /**
         * The Constant DROP_TABLE.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        /**
         * Insert data.
         *
         * @param args the args
         * @return  the new rowId
         */
        public static long insertData(ContentValues args) {
            // Returns the new Serial, or -1 on failure.
            SQLiteDatabase db = helper.getWritableDatabase();

            return db.insert(TABLE_NAME, null, args);
        }

        /**
         * Empty data. مسح جميع الاصناف
         */
        public static void emptyData() {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Gets the cat note.
         *
         * @param serial the serial
         * @return the cat note
         */
        public static String getCatNote(String serial) {
            // The serial has to exist. Otherwise moveToFirst returns false and getString throws.
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + TABLE_NAME + ".* FROM " + TABLE_NAME
                    + " WHERE " + TABLE_NAME + ".Serial = ?";
            Cursor cursor = db.rawQuery(query, new String[]{serial});
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(CatNote));

        }

        /**
         * Sets the cat note.
         *
         * @param serial the serial
         * @param note the note
         */
        public static void setCatNote(String serial, String note) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + TABLE_NAME + " SET " + CatNote + "=?"
                    + " WHERE " + Serial + "=?";
            db.execSQL(query, new Object[]{note, serial});

        }
        /**
         * Returns the Serial of the item's line on the document, or 0 when it is not there.
         * AUTOINCREMENT serials start at 1, so 0 never names a real line.
         */
        public static int getItemDocSerial(String item_id, int docno) {
            SQLiteDatabase db = helper.getReadableDatabase();

            String query = "SELECT " + TABLE_NAME + "." + Serial + " FROM "
                    + TABLE_NAME + " WHERE " + TABLE_NAME + "." + CatID + " = ?"
                    + " AND  " + DocNo + " = " + docno;

            Cursor cursor = db.rawQuery(query, new String[]{item_id});
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(Serial));
            } else {
                return 0;
            }
        }
        /**
         * With a known serial, the quantity is added to the existing line and the same serial is
         * returned, while price is not used. Otherwise a new line is inserted and its row ID is
         * returned as an int, or -1 on failure. For example, a line with quantity 2 updated with 3
         * holds 5.
         */
        public static int updateInvItem(int item_serial, int doc_no, String item, double qty,
                                        double price) {
            if (item_serial > 0) {
                updateItem(item_serial, qty);
                return item_serial;
            } else {
                return (int) addItemToInv(doc_no, item, price, qty);
            }

        }
        /**
         * Removes the first line of the item on the document. Any exception, including one from
         * the database, is ignored, so the caller gets no sign of failure.
         */
        public static void deleteInvItem(String item_id, String docno) {

            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String selectQuery = "SELECT * FROM " + TABLE_NAME
                        + " WHERE DocNo=? AND CatID=?";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{docno, item_id});
                if (cursor.moveToFirst()) {
                    String serial = cursor.getString(cursor.getColumnIndex(Serial));
                    deleteItem(serial);
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Lines of one invoice in Serial order, which is the order they were added. Lines whose
         * item is not in CategoryT are left out by the inner join.
         */
        public static List<InvDetObject> getByDocNo(String docno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + TABLE_NAME + ".*,CategoryT.CatName"
                    + "  FROM " + TABLE_NAME + " INNER JOIN CategoryT ON "
                    + TABLE_NAME + "." + CateSInvDocDetT.CatID
                    + " = CategoryT.CatID WHERE " + TABLE_NAME + "."
                    + CateSInvDocDetT.DocNo + " = ? ORDER BY "
                    + TABLE_NAME + "." + CateSInvDocDetT.Serial;


            Cursor cursor = db.rawQuery(query, new String[]{docno});

            List<InvDetObject> categoryItems = new LinkedList<>();

            while (cursor.moveToNext()) {
                InvDetObject categoryItem = new InvDetObject();
                categoryItem.DocNo = cursor.getInt(cursor
                        .getColumnIndex(CateSInvDocDetT.DocNo));
                categoryItem.Serial = cursor.getInt(cursor
                        .getColumnIndex(CateSInvDocDetT.Serial));
                categoryItem.CatID = cursor.getString(cursor
                        .getColumnIndex(CateSInvDocDetT.CatID));
                categoryItem.CatName = cursor.getString(cursor
                        .getColumnIndex("CatName"));
                categoryItem.CatUnit = cursor.getString(cursor
                        .getColumnIndex(CateSInvDocDetT.CatUnit));
                categoryItem.CatQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatQty));
                categoryItem.PackQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.PackQty));
                categoryItem.CatPrice = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatPrice));
                categoryItem.CatDiscount = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatDiscount));
                categoryItem.CatBonus = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatBonus));
                categoryItem.Sync = cursor.getInt(cursor.getColumnIndex("Sync"));
                categoryItem.CatNote = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatNote));
                categoryItem.CatCount = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatCount));

                categoryItems.add(categoryItem);

            }
            return categoryItems;
        }

        /**
         * Returns an empty CategoryItem, not null, when the serial is not found. The int serial is
         * placed into the SQL text.
         */
        public static CategoryItem getBySerialNo(int serialno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + TABLE_NAME + ".*,CategoryT.CatName"
                    + ",CategoryT.CostPrice,CategoryT.PACKING, CategoryT.QUANTITY  FROM " + TABLE_NAME
                    + " INNER JOIN CategoryT ON " + TABLE_NAME + "."
                    + CateSInvDocDetT.CatID + " = CategoryT.CatID WHERE " + TABLE_NAME + "."
                    + CateSInvDocDetT.Serial + " = " + serialno;


            Cursor cursor = db.rawQuery(query, null);

            CategoryItem categoryItem = new CategoryItem();

            if (cursor.moveToFirst()) {
                categoryItem.Serial = cursor.getInt(cursor.getColumnIndex(CateSInvDocDetT.Serial));
                categoryItem.DocNo = cursor
                        .getInt(cursor.getColumnIndex(CateSInvDocDetT.DocNo));
                categoryItem.itemID = cursor
                        .getString(cursor.getColumnIndex(CateSInvDocDetT.CatID));
                categoryItem.name = cursor
                        .getString(cursor.getColumnIndex("CatName"));
                categoryItem.total = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatCount));
                categoryItem.bouns = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatBonus));
                categoryItem.price = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatPrice));
                categoryItem.qty = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatQty));
                categoryItem.note = cursor
                        .getString(cursor.getColumnIndex(CateSInvDocDetT.CatNote));
                categoryItem.costPrice = cursor
                        .getString(cursor.getColumnIndex("CostPrice"));
                categoryItem.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                categoryItem.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                categoryItem.discount = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatDiscount));

            }
            return categoryItem;
        }


        /**
         * Stores only DocNo, CatID, quantity and price. The other columns are NULL or take their
         * defaults (Sync 0, newDocNo 0). Returns the new Serial, or -1.
         */
        public static long addItemToInv(int doc_no, String item_id, double cat_price,
                                        double qty) {
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues args = new ContentValues();
            args.put(CateSInvDocDetT.DocNo, doc_no);
            args.put(CateSInvDocDetT.CatID, item_id);
            args.put(CateSInvDocDetT.CatQty, qty);
            args.put(CateSInvDocDetT.CatPrice, cat_price);
            return db.insert(CateSInvDocDetT.TABLE_NAME, null, args);
        }

        public static void deleteItem(String serial_no) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM " + CateSInvDocDetT.TABLE_NAME
                    + " WHERE Serial=?", new Object[]{serial_no});
        }

        /**
         * Adds qty to the stored quantity inside SQL. For example, qty 1.5 gives CatQty = CatQty +
         * 1.5, and a negative qty lowers it. A NULL stored quantity stays NULL, because NULL plus
         * a number is NULL.
         */
        public static void updateItem(int serial_no, double qty) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatQty + " = "
                    + CateSInvDocDetT.CatQty + " + " + qty
                    + "  WHERE Serial=" + serial_no;

            Log.d("AAA", query);
            db.execSQL(query);
        }
        /**
         * Sets the price to the given text, unlike updateItem, which adds to the quantity.
         */
        public static void updatePrice(int serial_no, String price) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatPrice + " = ?"
                    + "  WHERE Serial=" + serial_no;
            db.execSQL(query, new Object[]{price});

        }
        /**
         * Sets the quantity to an absolute value, where updateItem adds to it.
         */
        public static void updateAllQty(int serial_no, String qty) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatQty + " = ?"
                    + "  WHERE Serial=" + serial_no;
            db.execSQL(query, new Object[]{qty});
        }

        /**
         * Sets the line's discount to the given text.
         */
        public static void updateDiscount(int serial_no, String value) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatDiscount + " = ?"
                    + "  WHERE Serial=" + serial_no;
            db.execSQL(query, new Object[]{value});
        }


        /**
         * Lines of one invoice with the unit taken from CategoryT, not from the line's own
         * CatUnit, in Serial order.
         */
        public static ArrayList<InvDetObject> getInvAllData(Context context, int doc_no) {
            ArrayList<InvDetObject> items = new ArrayList<InvDetObject>();
            String query = "SELECT " + CateSInvDocDetT.TABLE_NAME + ".*,"
                    + "CategoryT.CatName,CategoryT.Unit FROM "
                    + CateSInvDocDetT.TABLE_NAME + " INNER JOIN CategoryT ON "
                    + CateSInvDocDetT.TABLE_NAME + "."
                    + CateSInvDocDetT.CatID + " = CategoryT.CatID WHERE "
                    + CateSInvDocDetT.DocNo + " = " + doc_no + " ORDER BY "
                    + CateSInvDocDetT.Serial + " ASC";

            Log.d("DDD", query);

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    InvDetObject row = new InvDetObject();

                    row.CatID = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatID));
                    row.CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                    row.CatUnit = cursor.getString(cursor.getColumnIndex("Unit"));
                    row.CatQty = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatQty));
                    row.CatPrice = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatPrice));
                    row.Serial = cursor.getInt(cursor.getColumnIndex(CateSInvDocDetT.Serial));
                    row.CatDiscount = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatDiscount));

                    Log.d("ITEM", row.CatName);
                    items.add(row);
                } while (cursor.moveToNext());
            }
            return items;
        }

        /**
         * One 12-field array per pending line. A non-zero newDocNo replaces the local DocNo in the
         * second slot, and the note is the last field.
         */
        public static ArrayList<String[]> getAllData(Context context) {
            String devID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> users = new ArrayList<String[]>();
            SQLiteDatabase db = helper.getWritableDatabase();
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE Sync=0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String docno;
                    int newDocNo = cursor.getInt(cursor.getColumnIndex("newDocNo"));
                    docno = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.DocNo));
                    if (newDocNo != 0) {
                        docno = "" + newDocNo;
                    }
                    String[] row = {
                            devID,
                            docno,
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.Serial)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatID)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatUnit)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatQty)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.PackQty)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatPrice)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatDiscount)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatBonus)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatCount)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatNote)),
                    };

                    users.add(row);
                } while (cursor.moveToNext());
            }
            return users;
        }

        public static void updateInvSync(String serial_no, int val) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The flag value is placed into the SQL text and the Serial is bound.
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET Sync=" + val + " WHERE " + CateSInvDocDetT.Serial + "=?";
            db.execSQL(query, new Object[]{serial_no});
        }
    }


    /**
     * The Class CateSSuppliersDocDetT.
     */
    public static class CateSSuppliersDocDetT extends myHelper {

        /**
         * The Constant TABLE_NAME.
         */
        public static final String TABLE_NAME = "CateSSuppliersDocDetT";

        /**
         * The Constant DocNo.
         */
        public static final String DocNo = "DocNo";

        /**
         * The Constant Serial.
         */
        public static final String Serial = "Serial";

        /**
         * The Constant CatID.
         */
        public static final String CatID = "CatID";

        /**
         * The Constant CatUnit.
         */
        public static final String CatUnit = "CatUnit";

        /**
         * The Constant CatQty.
         */
        public static final String CatQty = "CatQty";

        /**
         * The Constant PackQty.
         */
        public static final String PackQty = "PackQty";

        /**
         * The Constant CatPrice.
         */
        public static final String CatPrice = "CatPrice";

        /**
         * The Constant CatDiscount.
         */
        public static final String CatDiscount = "CatDiscount";

        /**
         * The Constant CatBonus.
         */
        public static final String CatBonus = "CatBonus";

        /**
         * The Constant CatNote.
         */
        public static final String CatNote = "CatNote";

        /**
         * The Constant CatCount.
         */
        public static final String CatCount = "CatCount";

        /**
         * The Constant CREATE_TABLE.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + DocNo + "  INTEGER , " + Serial
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + CatID
                + " VARCHAR(20) ," + CatUnit + " VARCHAR(20) ," + CatQty
                + " REAL ," + PackQty + " REAL ," + CatPrice + " REAL ,"
                + CatDiscount + " REAL ," + CatBonus + " REAL ,Sync INTEGER DEFAULT 0,"
                + CatNote + " VARCHAR(250) ,"
                + "newDocNo INTEGER DEFAULT 0," + CatCount + " REAL );";

        /**
         * The Constant DROP_TABLE.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        /**
         * Insert data.
         *
         * @param args the args
         * @return the long
         */
        public static long insertData(ContentValues args) {
            // Returns the new Serial, or -1 on failure.
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, args);
        }

        /**
         * Empty data.
         */
        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Gets the cat note.
         *
         * @param serial the serial
         * @return the cat note
         */
        public static String getCatNote(String serial) {
            // The query uses CateSInvDocDetT's table and column names, so the note is read from
            // the sales invoice line with this serial.
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + CateSInvDocDetT.TABLE_NAME + ".* FROM "
                    + CateSInvDocDetT.TABLE_NAME + " WHERE "
                    + CateSInvDocDetT.TABLE_NAME + ".Serial = ?";
            Cursor cursor = db.rawQuery(query, new String[]{serial});
            cursor.moveToFirst();
            String CatNote = cursor.getString(cursor
                    .getColumnIndex(CateSInvDocDetT.CatNote));
            return CatNote;

        }

        /**
         * Sets the cat note.
         *
         * @param serial the serial
         * @param newNote the new note
         */
        public static void setCatNote(String serial, String newNote) {
            // Writes the note into CateSInvDocDetT, the same table getCatNote reads.
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatNote + "=?"
                    + " WHERE " + CateSInvDocDetT.Serial + "=?";
            db.execSQL(query, new Object[]{newNote, serial});

        }

        /**
         * Parses quantity and bonus, with unparseable values counted as 0. When both are 0 or less
         * nothing is written and 0 is returned. Otherwise the line is updated or inserted. For
         * example, quantity '0' with bonus '2' still writes the line.
         */
        public static int updateInvItem(int doc_no, String item_id, String cat_qty,
                                        String cat_price, String bonus, String count) {

            SQLiteDatabase db = helper.getWritableDatabase();
            double qty = 0, bon = 0;
            try {
                qty = Double.parseDouble(cat_qty);
            } catch (NumberFormatException ignored) {
            }
            try {
                bon = Double.parseDouble(bonus);
            } catch (NumberFormatException ignored) {
            }

            if (qty > 0 || bon > 0) {

                String selectQuery = "SELECT * FROM " + CateSSuppliersDocDetT.TABLE_NAME
                        + " WHERE DocNo=" + doc_no + " AND CatID LIKE ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{item_id});
                if (cursor.moveToFirst()) {

                    String Serial = cursor.getString(cursor.getColumnIndex(
                            CateSSuppliersDocDetT.Serial));
                    updateItem(Serial, cat_qty, cat_price, bonus, count);

                    // Returns the Serial of the line that was just updated.
                    return cursor.getInt(cursor.getColumnIndex(
                            CateSSuppliersDocDetT.Serial));
                } else {
                    return (int) addItemToInv(doc_no, item_id, cat_price, cat_qty,
                            bonus, count);
                }

            } else {
                return 0;
            }

        }

        /**
         * Removes the first line of the item on the document. Serial is read through
         * CateSInvDocDetT's constant, which has the same text. Exceptions are ignored.
         */
        public static void deleteInvItem(String item_id, String docno) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String selectQuery = "SELECT * FROM " + CateSSuppliersDocDetT.TABLE_NAME
                        + " WHERE DocNo=? AND CatID=?";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{docno, item_id});
                if (cursor.moveToFirst()) {
                    String Serial = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.Serial));
                    deleteItem(Serial);
                }
            } catch (Exception ignored) {
            }
        }

        /**
         * Lines of one document in Serial order with the item name. The int docno is placed into
         * the SQL text.
         */
        public static List<SuppliersDet> getByDocNo(int docno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + CateSSuppliersDocDetT.TABLE_NAME + ".*,"
                    + "CategoryT.CatName  FROM "
                    + CateSSuppliersDocDetT.TABLE_NAME + " INNER JOIN CategoryT ON "
                    + CateSSuppliersDocDetT.TABLE_NAME + "."
                    + CateSSuppliersDocDetT.CatID + " = CategoryT.CatID"
                    + " WHERE " + CateSSuppliersDocDetT.TABLE_NAME + "."
                    + CateSSuppliersDocDetT.DocNo + " = " + docno
                    + " ORDER BY " + CateSSuppliersDocDetT.TABLE_NAME + "."
                    + CateSSuppliersDocDetT.Serial;


            Cursor cursor = db.rawQuery(query, null);

            List<SuppliersDet> categoryItems = new LinkedList<>();

            while (cursor.moveToNext()) {
                SuppliersDet categoryItem = new SuppliersDet();
                categoryItem.CatID = cursor.getString(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatID));

                categoryItem.CatBonus = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatBonus));
                categoryItem.CatCount = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatCount));
                categoryItem.CatDiscount = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatDiscount));

                categoryItem.CatNote = cursor.getString(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatNote));
                categoryItem.CatPrice = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatPrice));
                categoryItem.CatQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatQty));
                categoryItem.CatUnit = cursor.getString(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatUnit));
                categoryItem.DocNo = cursor.getInt(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.DocNo));

                categoryItem.NAME = cursor.getString(cursor
                        .getColumnIndex("CatName"));
                categoryItem.PackQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.PackQty));
                categoryItem.Serial = cursor.getInt(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.Serial));
                categoryItems.add(categoryItem);

            }
            return categoryItems;
        }

        /**
         * Looks the serial up in CateSInvDocDetT and returns 9 fields: DocNo, name, quantity,
         * bonus, price, discount, CatCount, Serial and CatID. The serial has to exist, or the
         * reads throw.
         */
        public static String[] getBySerialNo(String serialno) {


            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + CateSInvDocDetT.TABLE_NAME + ".*,"
                    + "CategoryT.CatName  FROM "
                    + CateSInvDocDetT.TABLE_NAME + " INNER JOIN CategoryT ON "
                    + CateSInvDocDetT.TABLE_NAME + "."
                    + CateSInvDocDetT.CatID + " = CategoryT.CatID"
                    + " WHERE " + CateSInvDocDetT.TABLE_NAME + "."
                    + CateSInvDocDetT.Serial + " = ?";
            Cursor cursor = db.rawQuery(query, new String[]{serialno});

            cursor.moveToNext();
            String DocNo = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.DocNo));
            String NAME = cursor.getString(cursor
                    .getColumnIndex("CatName"));

            String qty = cursor
                    .getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatQty));
            String bouns = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.CatBonus));
            String price = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.CatPrice));
            String disV = cursor
                    .getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatDiscount));

            String catCount = cursor
                    .getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatCount));

            String ser = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.Serial));

            String itemId = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.CatID));

            String[] arry = {DocNo, NAME, qty, bouns, price, disV, catCount, ser, itemId};
            return arry;
        }

        public static long addItemToInv(int doc_no, String item_id, String cat_price,
                                        String cat_qty, String bonus, String count) {
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues args = new ContentValues();
            args.put(CateSSuppliersDocDetT.DocNo, doc_no);
            args.put(CateSSuppliersDocDetT.CatID, item_id);
            args.put(CateSSuppliersDocDetT.CatQty, cat_qty);
            args.put(CateSSuppliersDocDetT.CatBonus, bonus);
            args.put(CateSSuppliersDocDetT.CatCount, count);
            args.put(CateSSuppliersDocDetT.CatPrice, cat_price);
            // Returns the new Serial, or -1 on failure. The values are stored as the given text.
            return db.insert(CateSSuppliersDocDetT.TABLE_NAME, null, args);
        }

        public static void deleteItem(String serial_no) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM " + CateSSuppliersDocDetT.TABLE_NAME + " WHERE Serial=?", new Object[]{serial_no});
        }

        /**
         * Bonus and price are parsed to floats and placed into the SQL text, so '12.5' becomes
         * CatPrice=12.5 and unparseable text becomes 0.0. Quantity, count and serial are bound.
         * The column names come from CateSInvDocDetT constants with the same text.
         */
        public static void updateItem(String serial_no, String qty, String price, String bonus,
                                      String count) {
            SQLiteDatabase db = helper.getWritableDatabase();
            float priceFl = 0;
            float bonusFl = 0;
            try {
                bonusFl = Float.parseFloat(bonus);
            } catch (NumberFormatException ignored) {
            }
            try {
                priceFl = Float.parseFloat(price);
            } catch (NumberFormatException ignored) {
            }

            String query = "UPDATE " + CateSSuppliersDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatQty + "=?,"
                    + CateSInvDocDetT.CatBonus + "=" + bonusFl + ","
                    + CateSInvDocDetT.CatPrice + "=" + priceFl + ","
                    + CateSInvDocDetT.CatCount + "=?"
                    + "  WHERE " + CateSInvDocDetT.Serial + "=?";

            db.execSQL(query, new Object[]{qty, count, serial_no});
        }

        /**
         * Every line of one document, whatever its Sync value, in the same 12-field layout as
         * getAllData.
         */
        public static ArrayList<String[]> getInvAllData(Context context, String doc_no) {
            String devID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> users = new ArrayList<String[]>();
            String selectQuery = "SELECT  * FROM " + TABLE_NAME
                    + " WHERE DocNo = ? ";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{doc_no});
            if (cursor.moveToFirst()) {
                do {
                    String docno;
                    int newDocNo = cursor.getInt(cursor
                            .getColumnIndex("newDocNo"));
                    docno = cursor.getString(cursor
                            .getColumnIndex(CateSSuppliersDocDetT.DocNo));
                    if (newDocNo != 0) {
                        docno = "" + newDocNo;
                    }
                    String[] row = new String[]{

                            devID,

                            docno,

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.Serial)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatID)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatUnit)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.PackQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatPrice)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatDiscount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatBonus)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatCount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatNote)),
                    };

                    users.add(row);
                } while (cursor.moveToNext());
            }
            return users;
        }

        /**
         * Pending lines only. A non-zero newDocNo replaces the local DocNo in the second field.
         */
        public static ArrayList<String[]> getAllData(Context context) {
            String devID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> users = new ArrayList<String[]>();
            SQLiteDatabase db = helper.getWritableDatabase();
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE Sync=0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String docno;
                    int newDocNo = cursor.getInt(cursor
                            .getColumnIndex("newDocNo"));
                    docno = cursor.getString(cursor
                            .getColumnIndex(CateSSuppliersDocDetT.DocNo));
                    if (newDocNo != 0) {
                        docno = "" + newDocNo;
                    }
                    String[] row = new String[]{
                            devID,
                            docno,
                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.Serial)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatID)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatUnit)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.PackQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatPrice)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatDiscount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatBonus)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatCount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatNote)),
                    };

                    users.add(row);
                } while (cursor.moveToNext());
            }
            return users;
        }

        public static void updateInvSync(String serial_no, int val) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The flag value is placed into the SQL text and the Serial is bound.
            String query = "UPDATE " + CateSSuppliersDocDetT.TABLE_NAME + " SET Sync=" + val + " WHERE " + CateSSuppliersDocDetT.Serial + "=?";
            db.execSQL(query, new Object[]{serial_no});
        }

    }

  /**
   * Supplier document headers. Their lines live in CateSSuppliersDocDetT under the same DocNo.
   */
  public static class Suppliers extends myHelper {
    public static final String TABLE_NAME = "Suppliers";
    public static final String DocNo = "DocNo";
    public static final String AccountID = "AccountID";
    public static final String ManualNo = "ManualNo";
    public static final String DocDATE = "DocDATE";
    public static final String DocTime = "DocTime";
    public static final String DisCountP = "DisCountP";
    public static final String DisCountV = "DisCountV";
    public static final String DocValue = "DocValue";
    public static final String Notes = "Notes";
    public static final String Printed = "Printed";

    public static final String CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ("
            + DocNo
            + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
            + AccountID
            + " INTEGER ,"
            + ManualNo
            + " VARCHAR(20) ,"
            + DocDATE
            + " DATE DEFAULT CURRENT_DATE,"
            + DocTime
            + " TIME DEFAULT CURRENT_TIME ,"
            + DisCountP
            + " REAL ,"
            + DisCountV
            + " REAL ,"
            + DocValue
            + " REAL ,"
            + Notes
            + " VARCHAR(100) ,"
            + "Sync"
            + " INTEGER DEFAULT 0,"
            + Printed
            + " INTEGER );";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static long insertData(ContentValues data) {
      SQLiteDatabase db = helper.getWritableDatabase();
      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }
    public static void emptyData() {
      SQLiteDatabase db = helper.getWritableDatabase();
      db.delete(TABLE_NAME, null, null);
    }

    /**
     * Pending documents of one account with the account name. Each SuppliersObject carries an
     * AccountObject holding only the ID and name.
     */
    public static List<SuppliersObject> getByAccountID(String AccountID) {
      SQLiteDatabase db = helper.getReadableDatabase();
      Cursor c =
          db.rawQuery(
              "SELECT "
                  + TABLE_NAME
                  + ".*,"
                  + "AccountT"
                  + "."
                  + "NAME"
                  + " FROM "
                  + TABLE_NAME
                  + " INNER JOIN "
                  + "AccountT"
                  + " ON "
                  + TABLE_NAME
                  + "."
                  + Suppliers.AccountID
                  + " = "
                  + "AccountT"
                  + "."
                  + "ACCOUNTID"
                  + " WHERE "
                  + TABLE_NAME
                  + "."
                  + Suppliers.AccountID
                  + " = ?"
                  + " AND Sync=0",
              new String[] {AccountID});

      List<SuppliersObject> docList = new LinkedList<>();
      while (c.moveToNext()) {
        SuppliersObject newObj = new SuppliersObject();
        newObj.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
        newObj.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
        newObj.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
        newObj.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));

        AccountObject newAccount = new AccountObject();
        newAccount.ACCOUNTID = c.getString(c.getColumnIndex(Suppliers.AccountID));
        newAccount.NAME = c.getString(c.getColumnIndex("NAME"));
        newObj.Account = newAccount;

        docList.add(newObj);
      }
      return docList;
    }

    /**
     * Returns an empty SuppliersObject when the DocNo is unknown or its account is missing. The
     * int DocNo is placed into the SQL text.
     */
    public static SuppliersObject getByDocNo(int DocNo) {

      String sql =
          "SELECT "
              + TABLE_NAME
              + ".*,"
              + "AccountT"
              + "."
              + "NAME"
              + " FROM "
              + TABLE_NAME
              + " INNER JOIN "
              + "AccountT"
              + " ON "
              + TABLE_NAME
              + "."
              + Suppliers.AccountID
              + " = "
              + "AccountT"
              + "."
              + "ACCOUNTID"
              + "  WHERE "
              + TABLE_NAME
              + "."
              + Suppliers.DocNo
              + " = "
              + DocNo;

      SQLiteDatabase db = helper.getReadableDatabase();
      Cursor c = db.rawQuery(sql, null);

      SuppliersObject newObj = new SuppliersObject();

      if (c.moveToNext()) {

        newObj.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
        newObj.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
        newObj.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
        newObj.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));
      }
      return newObj;
    }

    /**
     * Calendar months start at 0, so month 2 is March and is written as 03. The default lenient
     * Calendar rolls day 31 of a 30-day month into the next month. Only the yyyy-MM-dd part is
     * stored.
     */
    public static void updateDocDate(String DocNo, int day, int month, int year) {

      SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();

      Calendar calendar = Calendar.getInstance();
      calendar.set(year, month, day);
      Date date = calendar.getTime();

      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String d = dateFormat.format(date);
      Log.d("DDD", d);

      sqLiteDatabase.execSQL(
          "UPDATE "
              + TABLE_NAME
              + " SET DocDate"
              + " = ? WHERE "
              + Suppliers.DocNo
              + " = ?",
          new Object[] {d, DocNo});
    }

    /**
     * Sums CatCount of the document's lines. SUM over no lines is NULL, which getDouble turns into
     * 0.
     */
    public static double getDetTotal(String DocNo) {

      SQLiteDatabase db = helper.getReadableDatabase();

      String query =  "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total "
              + "FROM CateSSuppliersDocDetT "
              + "WHERE CateSSuppliersDocDetT.DocNo=?";

      Cursor c = db.rawQuery(query, new String[] {DocNo});
      c.moveToFirst();
      double total = c.getDouble(c.getColumnIndex("total"));

      return total;
    }

    public static void update(String DocNo, ContentValues contentValues) {
      SQLiteDatabase db = helper.getWritableDatabase();
      // Writes only the columns present in contentValues, on the row with this DocNo.
      db.update(TABLE_NAME, contentValues, Suppliers.DocNo + " = ?", new String[] {DocNo});
    }

    /**
     * Creates a header with zero discounts and value. Date and time default to UTC now. Returns
     * the new DocNo.
     */
    public static long insertData(String AccountID) {

      SQLiteDatabase db = helper.getWritableDatabase();

      ContentValues data = new ContentValues();
      data.put(Suppliers.AccountID, AccountID);
      data.put(Suppliers.DisCountP, "0");
      data.put(Suppliers.DisCountV, "0");
      data.put(Suppliers.DocValue, "0");

      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }

    /**
     * Deletes the header, then its lines, by the same DocNo.
     */
    public static void DeleteInv(String DocNo) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql0 = "Delete FROM  " + Suppliers.TABLE_NAME + " WHERE " + Suppliers.DocNo + " = ?";
      db.execSQL(sql0, new Object[] {DocNo});
      String sql = "Delete FROM  CateSSuppliersDocDetT WHERE DocNo = ?";
      db.execSQL(sql, new Object[] {DocNo});
    }
  }

  /**
   * Sales invoice headers. Lines live in CateSInvDocDetT under the same DocNo.
   */
  public static class Inv extends myHelper {
    public static final String TABLE_NAME = "Inv";
    public static final String DocNo = "DocNo";
    public static final String AccountID = "AccountID";
    public static final String ManualNo = "ManualNo";
    public static final String VatType = "VatType";
    public static final String DocDATE = "DocDATE";
    public static final String DocTime = "DocTime";
    public static final String DisCountP = "DisCountP";
    public static final String DisCountV = "DisCountV";
    public static final String DocValue = "DocValue";
    public static final String Notes = "Notes";
    public static final String Printed = "Printed";

    public static final String CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ("
            + DocNo
            + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
            + AccountID
            + " INTEGER ,"
            + ManualNo
            + " VARCHAR(20) ,"
            + VatType
            + " INTEGER ,"
            + DocDATE
            + " DATE DEFAULT CURRENT_DATE,"
            + DocTime
            + " TIME DEFAULT CURRENT_TIME ,"
            + DisCountP
            + " REAL ,"
            + DisCountV
            + " REAL ,"
            + DocValue
            + " REAL ,"
            + Notes
            + " VARCHAR(100) ,"
            + "Sync"
            + " INTEGER DEFAULT 0,"
            + "newDocNo"
            + " INTEGER DEFAULT 0,"
            + Printed
            + " INTEGER );";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static long insertData(ContentValues data) {
      SQLiteDatabase db = helper.getWritableDatabase();
      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }

    /**
     * Writes the replacement number onto the header and its lines. CateSInvDocDetT.getAllData then
     * sends that number instead of the local DocNo.
     */
    public static void updateNewDocID(String docno,String newDocID) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql = "UPDATE "+TABLE_NAME+" SET newDocNo = ? WHERE "+Inv.DocNo+" = ?";
      db.execSQL(sql, new Object[]{newDocID, docno});
      String sql2 = "UPDATE CateSInvDocDetT SET newDocNo = ? WHERE DocNo = ?";
      db.execSQL(sql2, new Object[]{newDocID, docno});

    }

    public static void emptyData() {
      SQLiteDatabase db = helper.getWritableDatabase();
      db.delete(TABLE_NAME, null, null);

    }

    /**
     * Pending invoices of one account as four fields: DocNo, date, time and value.
     */
    public static List<String[]> getByAccountID(String AccountID) {
      SQLiteDatabase db = helper.getReadableDatabase();
      String sql = "SELECT * FROM " +
              TABLE_NAME + " WHERE " + Inv.AccountID + " = ?" + " AND Sync=0";

      Cursor c = db.rawQuery(sql, new String[] {AccountID});

      List<String[]> docList = new LinkedList<>();
      while (c.moveToNext()) {
        String[] n = new String[4];


        n[0] = c.getString(c.getColumnIndex(Inv.DocNo));
        n[1] = c.getString(c.getColumnIndex(Inv.DocDATE));
        n[2] = c.getString(c.getColumnIndex(Inv.DocTime));
        n[3] = c.getString(c.getColumnIndex(Inv.DocValue));
        docList.add(n);
      }
      return docList;
    }

    /**
     * The fixed cash-sale label is used when the matched account's NAME is NULL. An invoice whose
     * AccountID has no account row is not returned, which leaves an empty InvObject.
     */
    public static InvObject getByDocNo(String DocNo) {

      String sql =
          "SELECT "
              + TABLE_NAME
              + ".*,"
              + "AccountT"
              + "."
              + "NAME"
              + " FROM "
              + TABLE_NAME
              + " INNER JOIN "
              + "AccountT"
              + " ON "
              + TABLE_NAME
              + "."
              + Inv.AccountID
              + " = "
              + "AccountT"
              + "."
              + "ACCOUNTID"
              + "  WHERE "
              + TABLE_NAME
              + "."
              + Inv.DocNo
              + " = ?";

      SQLiteDatabase db = helper.getReadableDatabase();
      Log.d("UPLOAD INV",sql);
      Cursor c = db.rawQuery(sql, new String[] {DocNo});

      InvObject newObj = new InvObject();

      if (c.moveToFirst()) {

        newObj.AccountID = c.getInt(c.getColumnIndex(Inv.AccountID));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Inv.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Inv.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Inv.DocDATE));
        newObj.DocNo = c.getInt(c.getColumnIndex(Inv.DocNo));
        newObj.DocTime = c.getString(c.getColumnIndex(Inv.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Inv.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Inv.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Inv.Notes));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));
        newObj.VatType = c.getInt(c.getColumnIndex(Inv.VatType));
        String name = c.getString(c.getColumnIndex("NAME"));
        if (name == null) {
          newObj.NAME = "مبيعات نقدي";
        } else {
          newObj.NAME = name;
        }
      }
      return newObj;
    }

    /**
     * Invoices whose save column equals the given int. The name comes from a correlated subquery,
     * so invoices without an account row still appear, with a null name.
     */
    public static  List<InvObject> getInvs(int save) {
      List<InvObject> Invs = new ArrayList<>();
      String sql =
              "SELECT "
                      + TABLE_NAME
                      + ".*,"
                      + "(SELECT " +
                      "AccountT.NAME" +
                      " FROM " +
                      "AccountT" +
                      " WHERE " +
                      TABLE_NAME + "." + Inv.AccountID + " = " + "AccountT.ACCOUNTID" +
                      ")" + " AS " + "NAME FROM "
                      + TABLE_NAME
                      + "  WHERE "
                      + TABLE_NAME
                      + "."
                      + "save"
                      + " = "
                      + save;

      SQLiteDatabase db = helper.getReadableDatabase();

      Cursor c = db.rawQuery(sql, null);

      while (c.moveToNext()) {
        InvObject newObj = new InvObject();
        newObj.AccountID = c.getInt(c.getColumnIndex(Inv.AccountID));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Inv.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Inv.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Inv.DocDATE));
        newObj.DocNo = c.getInt(c.getColumnIndex(Inv.DocNo));
        newObj.DocTime = c.getString(c.getColumnIndex(Inv.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Inv.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Inv.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Inv.Notes));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));
        newObj.VatType = c.getInt(c.getColumnIndex(Inv.VatType));
        newObj.NAME = c.getString(c.getColumnIndex("NAME"));
        Invs.add(newObj);
      }

      return Invs;
    }

    // returns the cursor already moved to its first row
    public static Cursor getDocDate(String doNo) {

      SQLiteDatabase db = helper.getReadableDatabase();
            // strftime returns two-digit day and month text, such as '05' and '03', and a
            // four-digit year. All three are NULL when DocDate is not a date SQLite recognises.
            String query = "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,"
                      + "strftime('%Y',DocDate) AS DocYear FROM " + TABLE_NAME +
                      " WHERE " + TABLE_NAME + "." + Inv.DocNo + " = ?";

      Cursor cursor = db.rawQuery(query, new String[] {doNo});

      List<String> list = new LinkedList<>();
      cursor.moveToNext();

      return cursor;
    }

    /**
     * Same conversion as Suppliers.updateDocDate: the month is 0-based, and out-of-range days roll
     * over.
     */
    public static void updateDocDate(String DocNo, int day, int month, int year) {

      SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();

      Calendar calendar = Calendar.getInstance();
      calendar.set(year, month, day);
      Date date = calendar.getTime();

      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String d = dateFormat.format(date);
      Log.d("DDD", d);

      sqLiteDatabase.execSQL(
          "UPDATE "
              + TABLE_NAME
              + " SET DocDate"
              + " = ? WHERE "
              + Inv.DocNo
              + " = ?",
          new Object[] {d, DocNo});
    }

    /**
     * Sums CatCount of the invoice's lines as a float, giving 0 when there are none.
     */
    public static float getInvDetTotal(String DocNo) {

      SQLiteDatabase db = helper.getReadableDatabase();

      String query =  "SELECT SUM(CateSInvDocDetT.CatCount) as total "
              + "FROM CateSInvDocDetT "
              + "WHERE CateSInvDocDetT.DocNo=?";

      Cursor c = db.rawQuery(query, new String[] {DocNo});
      c.moveToFirst();
      float total = c.getFloat(c.getColumnIndex("total"));

      return total;
    }

  public static void updateInv(String DocNo, String DisCountP,String DisCountV,String DocValue,String Notes) {
    SQLiteDatabase db = helper.getWritableDatabase();
    // Overwrites both discounts, the value and the notes in one statement, with every value bound
    // as given.
    String sql = "UPDATE "+TABLE_NAME+" SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=?";
    db.execSQL(sql, new Object[]{DisCountP, DisCountV, DocValue, Notes, DocNo});
  }

    public static void updateInvSave(String DocNo,int save) {
      SQLiteDatabase db = helper.getWritableDatabase();
      // Marks the invoice with save=1, the value getInvs can filter on.
      String sql = "UPDATE "+TABLE_NAME+" SET save=1 WHERE DocNo=?";
      db.execSQL(sql, new Object[]{DocNo});
    }

      public static void setInvManualNo(String DocNo,String manualD) {
          SQLiteDatabase db = helper.getWritableDatabase();
          String sql = "UPDATE "+TABLE_NAME+" SET ManualNo=? WHERE DocNo=?";
          db.execSQL(sql, new Object[]{manualD, DocNo});

      }

    /**
     * Creates a header for the account with zero discounts and value, and returns the new DocNo,
     * or -1.
     */
    public static long insertData(int AccountID) {

      SQLiteDatabase db = helper.getWritableDatabase();

      ContentValues data = new ContentValues();
      data.put(Inv.AccountID, AccountID);
      data.put(Inv.DisCountP, "0");
      data.put(Inv.DisCountV, "0");
      data.put(Inv.DocValue, "0");

      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }

    /**
     * Deletes the header, then its lines, by the same DocNo.
     */
    public static void DeleteInv(String DocNo) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql0 = "Delete FROM  " + Inv.TABLE_NAME + " WHERE " + Inv.DocNo + " = ?";
      db.execSQL(sql0, new Object[] {DocNo});
      String sql = "Delete FROM  CateSInvDocDetT WHERE DocNo = ?";
      db.execSQL(sql, new Object[] {DocNo});
    }

      /**
       * One invoice as 13 fields: device ID, DocNo, AccountID, ManualNo, VatType, date, time, both
       * discounts, value, notes, Printed and account name. Returns an empty array when the invoice
       * or its account is not found.
       */
      public static String[] getAllDataByID(Context context, String docno) {
          String DevID = com.elsavex.account.Config.getDevID(context);
          String[] StrDocumentData = new String[]{};
          String getData =
                  "SELECT  " + Inv.TABLE_NAME + ".*,AccountT.NAME FROM " + Inv.TABLE_NAME +
                          " INNER JOIN AccountT ON " + Inv.TABLE_NAME + "." + Inv.AccountID
                          + " = AccountT.ACCOUNTID WHERE " + Inv.DocNo + "=?";

          SQLiteDatabase db = myHelper.getDB();
          Cursor cursor = db.rawQuery(getData, new String[]{docno});
          if (cursor.moveToFirst()) {
              String[] InvData = new String[]{
                      DevID,
                      cursor.getString(cursor.getColumnIndex(Inv.DocNo)),
                      cursor.getString(cursor.getColumnIndex(Inv.AccountID)),
                      cursor.getString(cursor.getColumnIndex(Inv.ManualNo)),
                      cursor.getString(cursor.getColumnIndex(Inv.VatType)),
                      cursor.getString(cursor.getColumnIndex(Inv.DocDATE)),
                      cursor.getString(cursor.getColumnIndex(Inv.DocTime)),
                      cursor.getString(cursor.getColumnIndex(Inv.DisCountP)),
                      cursor.getString(cursor.getColumnIndex(Inv.DisCountV)),
                      cursor.getString(cursor.getColumnIndex(Inv.DocValue)),
                      cursor.getString(cursor.getColumnIndex(Inv.Notes)),
                      cursor.getString(cursor.getColumnIndex(Inv.Printed)),
                      cursor.getString(cursor.getColumnIndex("NAME"))
              };
              StrDocumentData = InvData;
              return StrDocumentData;
          } else {
              return StrDocumentData;
          }
      }

    /**
     * The same 13 fields for every pending invoice that has a matching account row.
     */
    public static ArrayList<String[]> getAllData(Context context) {
      String DevID = com.elsavex.account.Config.getDevID(context);
      ArrayList<String[]> arrayList = new ArrayList<>();
      String getData =
          "SELECT  "
              + Inv.TABLE_NAME
              + ".*,"
              + "AccountT"
              + "."
              + "NAME"
              + " FROM "
              + Inv.TABLE_NAME
              + " INNER JOIN "
              + "AccountT"
              + " ON "
              + Inv.TABLE_NAME
              + "."
              + Inv.AccountID
              + " = "
              + "AccountT"
              + "."
              + "ACCOUNTID"+" WHERE Sync=0";

      SQLiteDatabase db = myHelper.getDB();
      Cursor cursor = db.rawQuery(getData, null);
      if (cursor.moveToFirst()) {
        do {
          String[] InvData =
              new String[] {
                DevID,
                cursor.getString(cursor.getColumnIndex(Inv.DocNo)),
                cursor.getString(cursor.getColumnIndex(Inv.AccountID)),
                cursor.getString(cursor.getColumnIndex(Inv.ManualNo)),
                cursor.getString(cursor.getColumnIndex(Inv.VatType)),
                cursor.getString(cursor.getColumnIndex(Inv.DocDATE)),
                cursor.getString(cursor.getColumnIndex(Inv.DocTime)),
                cursor.getString(cursor.getColumnIndex(Inv.DisCountP)),
                cursor.getString(cursor.getColumnIndex(Inv.DisCountV)),
                cursor.getString(cursor.getColumnIndex(Inv.DocValue)),
                cursor.getString(cursor.getColumnIndex(Inv.Notes)),
                cursor.getString(cursor.getColumnIndex(Inv.Printed)),
                cursor.getString(cursor.getColumnIndex("NAME"))
              };
          arrayList.add(InvData);

        } while (cursor.moveToNext());

      }

      return arrayList;
    }

      /**
       * Every invoice, sent or not, with the Sync value appended as a 14th field.
       */
      public static ArrayList<String[]> getAllDataWithSync(Context context) {
          String DevID = com.elsavex.account.Config.getDevID(context);
          ArrayList<String[]> arrayList = new ArrayList<>();
          String getData =
                  "SELECT  "
                          + Inv.TABLE_NAME
                          + ".*,"
                          + "AccountT"
                          + "."
                          + "NAME"
                          + " FROM "
                          + Inv.TABLE_NAME
                          + " INNER JOIN "
                          + "AccountT"
                          + " ON "
                          + Inv.TABLE_NAME
                          + "."
                          + Inv.AccountID
                          + " = "
                          + "AccountT"
                          + "."
                          + "ACCOUNTID";

          SQLiteDatabase db = myHelper.getDB();
          Cursor cursor = db.rawQuery(getData, null);
          if (cursor.moveToFirst()) {
              do {
                  String[] InvData =
                          new String[] {
                                  DevID,
                                  cursor.getString(cursor.getColumnIndex(Inv.DocNo)),
                                  cursor.getString(cursor.getColumnIndex(Inv.AccountID)),
                                  cursor.getString(cursor.getColumnIndex(Inv.ManualNo)),
                                  cursor.getString(cursor.getColumnIndex(Inv.VatType)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DocDATE)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DocTime)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DisCountP)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DisCountV)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DocValue)),
                                  cursor.getString(cursor.getColumnIndex(Inv.Notes)),
                                  cursor.getString(cursor.getColumnIndex(Inv.Printed)),
                                  cursor.getString(cursor.getColumnIndex("NAME")),
                                  cursor.getString(cursor.getColumnIndex("Sync"))

                          };
                  arrayList.add(InvData);
              } while (cursor.moveToNext());
          }

          return arrayList;
      }

    public static void updateInvDiscountp(String docno,double discP) {
      SQLiteDatabase db = helper.getWritableDatabase();
      // The double is placed into the SQL text, so 2.5 gives DisCountP=2.5. The DocNo is bound.
      String sql = "UPDATE "+Inv.TABLE_NAME+" SET DisCountP="+discP+" WHERE DocNo=?";
      db.execSQL(sql, new Object[]{docno});
    }

    /**
     * Sets the same flag on the header and on all its lines, so the invoice and its lines count as
     * sent, or not, together.
     */
    public static void updateInvSync(String DocNo,int sync) {
      SQLiteDatabase database = helper.getWritableDatabase();
      String sql = "UPDATE "+TABLE_NAME+" SET Sync="+sync+" WHERE DocNo=?";
      database.execSQL(sql, new Object[]{DocNo});
      String sql2 = "UPDATE CateSInvDocDetT SET Sync="+sync+" WHERE DocNo=?";
      database.execSQL(sql2, new Object[]{DocNo});
    }

  }
}
