package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Every database call goes through the static helper below, so setHelper must run before any other
 * method here. The helper is bound to whichever data source was selected at that moment.
 */
public class SQLiteDB {
    /**
     * Holds the process-wide context and helper shared by UPDATE and TEST, which reach these
     * fields by extending this class.
     */
    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;

        /**
         * Builds a helper for the data source selected now. After the selection changes, call this
         * again so later calls open that source's file instead of the old one.
         */
        public static void setHelper(Context ctx) {
            context = ctx;
            helper = new SQLHelper(ctx);
        }

        /**
         * Leaves helper null, so every later call that uses it throws a NullPointerException until
         * setHelper runs again.
         */
        public static void closeDatabase() {
            // Opening the writable database just to close it means a helper that never opened one
            // still ends up with a closed handle.
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * Same result as getDatabase. Both return the single writable handle that SQLiteOpenHelper
         * caches.
         */
        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }
    }

    /**
     * The file name, version and schema for one data source's local database.
     */
    private static class SQLHelper extends SQLiteOpenHelper {
        private static final String DATABASE_NAME = "account";
        /**
         * Raising this number calls onUpgrade on existing files, and onUpgrade is empty, so tables
         * or columns added to onCreate reach only newly created files.
         */
        private static final int DATABASE_VERSION = 16;
        Context context;

        /**
         * With data source "2", for example, the file is named "account2", so each source keeps
         * its own tables and unsynced rows.
         */
        public SQLHelper(Context context) {
            // one database file per selected data source
            super(context, DATABASE_NAME + com.elsavex.account.Config.getSelectedDatasource(context), null, DATABASE_VERSION);
            this.context = context;
        }

        @Override
        public void onConfigure(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // This runs before super.onOpen, so every connection opened through this helper uses
            // rollback journaling rather than write-ahead logging.
            db.disableWriteAheadLogging();
            super.onOpen(db);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Every statement uses IF NOT EXISTS, so running onCreate against a file that already
            // has some of these tables adds only the missing ones and keeps existing rows.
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

            db.execSQL("CREATE TABLE IF NOT EXISTS CatPriceT (" +
                    "PriceID  INTEGER, " +
                    "CatID VARCHAR(50) ," +
                    "SalePrice VARCHAR(50) ," +
                    "MinSalePrice VARCHAR(50) ," +
                    "Discount VARCHAR(50) ," +
                    "VATTYPE VARCHAR(50) );");

            // Detail rows point to their Inv row through DocNo, and Serial is the only key. No
            // constraint links the two tables, so deleting an invoice leaves its detail rows in
            // place.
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

            db.execSQL("CREATE TABLE IF NOT EXISTS CurT (" +
                    "CurID  INTEGER PRIMARY KEY, " +
                    "CurName VARCHAR(50) ," +
                    "CurValue VARCHAR(50) );");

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

            // Receipt detail lines are tied to a RecDocT row through DocNo only. Cheque dates are
            // stored both as a DATE and as separate day, month and year integers.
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

            db.execSQL("CREATE TABLE IF NOT EXISTS BankBranchT (" +
                    "BANKBRANCH  INTEGER PRIMARY KEY, " +
                    "BANKID  INTEGER , " +
                    "BRANCH VARCHAR(50) );");

            // The TEST table's schema is defined in the TEST class so its name and column
            // constants stay in one place.
            db.execSQL(TEST.CREATE_TABLE);

            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_LastCatSaleP (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ACCOUNTID INTEGER," +
                    "CATID VARCHAR(50), " +
                    "CATPRICE VARCHAR(10) );");

            db.execSQL("CREATE TABLE IF NOT EXISTS Tablet_AccChequeListV (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ACCOUNTID INTEGER," +
                    "CHEQUENO INTEGER, " +
                    "CDATE VARCHAR(50), " +
                    "CBANK INTEGER, " +
                    "CBANKN VARCHAR(50), " +
                    "CVALUE VARCHAR(50), " +
                    "CURIDN VARCHAR(50) );");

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
     * Read-only summaries of the local data, plus copying the server-sent settings into the shared
     * preferences.
     */
    public static class UPDATE extends myHelper {
        /**
         * Builds a multi-line Arabic report of unsynced rows, where unsynced means Sync=0.
         * Count(Sync) skips rows whose Sync is NULL. Because the column defaults to 0, only rows
         * inserted with an explicit NULL are left out.
         */
        public static String getNotSync() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c;
            String msg = "";
            c = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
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
                // RetInv and CateSRetInvDocDetT are not created in onCreate. If either query
                // fails, for example because the table is absent, the report shows 0 for that line
                // instead of throwing.
                c = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
                c.moveToFirst();
                msg += "مردود المبيعات: " + c.getString(c.getColumnIndex("cc")) + "\n";
            } catch (Exception e) {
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
         * This total covers Inv, CateSInvDocDetT, RecDocT and RecDocDetT. It leaves out the return
         * tables, and getNotSync reports RecDocDetT separately, so the two methods' numbers need
         * not match.
         */
        public static int getCountSync() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c;
            int count = 0;
            // These queries are not wrapped in try, so a missing table here throws to the caller.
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
         * Row counts for the reference tables, one line each. Count on a named column skips rows
         * where that column is NULL.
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
            c = db.rawQuery("SELECT * from settings", null);
            // The preference file is named like the database, "pref" plus the data source, so each
            // source keeps its own settings.
            SharedPreferences.Editor editor = context.getSharedPreferences("pref" + com.elsavex.account.Config.getSelectedDatasource(context), 0).edit();

            // All values are staged in one editor and written together by commit after the loop.
            // An exception partway through therefore writes none of them.
            while (c.moveToNext()) {
                String key = c.getString(c.getColumnIndex("key"));
                String val = c.getString(c.getColumnIndex("value"));
                Log.d("SETTING_F", "Key:" + key + " VALUE:" + val);


                // Keys not listed here are logged and otherwise ignored. A NULL key would make
                // this switch throw a NullPointerException.
                switch (key) {
                    case "PRICE_ID":
                        // The integer from Config.toInt is widened and stored as a float. Readers
                        // of "price_id" must call getFloat, or SharedPreferences throws a
                        // ClassCastException.
                        editor.putFloat("price_id", com.elsavex.account.Config.toInt(val));
                        break;
                    case "PRICE_TYPE":
                        // Only the exact value "CATEGORY" selects 1. Any other value, including
                        // lowercase, selects 2.
                        if (val.equals("CATEGORY"))
                            editor.putInt("setting_price", 1);
                        else
                            editor.putInt("setting_price", 2);
                        break;
                    case "MAX_DISCOUNT":
                        editor.putString("max_discount_p", val);
                        break;
                    case "SHOW_CUST_BALANCE":
                        // Boolean flags are true only for the exact, case-sensitive string "TRUE".
                        // "true" or "1" stores false.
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
            // commit writes synchronously on the calling thread, so the new values are on disk
            // before this method returns.
            editor.commit();
        }

    }

    /**
     * Helper methods for the TEST table. Its schema string is used by SQLHelper.onCreate.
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


        /**
         * Hides myHelper.getDB with the same result, the shared writable handle.
         */
        public static SQLiteDatabase getDB() {

            return helper.getWritableDatabase();
        }

        public static long insertData(ContentValues data) {
            // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, for example
            // when an id already in the table is given.
            return getDB().insert(TABLE_NAME, null, data);
        }

        public static void emptyData() {
            // A null where clause deletes every row but keeps the table.
            getDB().delete(TABLE_NAME, null, null);
        }

    }


}
