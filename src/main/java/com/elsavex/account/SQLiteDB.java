package com.elsavex.account;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import com.elsavex.account.sync.SyncObject;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

    /**
     * Holds the process-wide database state in static fields, so setHelper must run before any
     * other method here or in subclasses. Until then, helper is null and every call throws a
     * NullPointerException.
     */
    public static class myHelper {

        public static Context context;
        public static SQLHelper helper;

        public boolean mEnableWriteAheadLogging = false;

    
        /**
         * Replaces any earlier helper without closing it. The database file is chosen from the
         * datasource selected at this moment, so call this again after the selection changes.
         */
        public static void setHelper(Context c) {
            myHelper.context = c;
            helper = new SQLHelper(myHelper.context);
        }

        /**
         * This opens the writable database first, even if it was closed, then closes both the
         * database and the helper. Because helper is left null, any later getDB, getDatabase or
         * query fails until setHelper runs again.
         */
        public static void closeDatabase() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.close();
            helper.close();
            helper = null;
        }

        /**
         * Unlike closeDatabase, this keeps the helper. The next getWritableDatabase call reopens
         * the same file. A failure to open is only printed, not rethrown.
         */
        public static void closeConn() {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                Log.d("DB_PATH", db.getPath());
                db.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same behaviour as getDatabase. Both return the helper's cached writable connection, so
         * callers share one instance and should not close it casually.
         */
        public static SQLiteDatabase getDB() {
            SQLiteDatabase DB = helper.getWritableDatabase();
            return DB;
        }

        public static SQLiteDatabase getDatabase() {
            SQLiteDatabase DB = helper.getWritableDatabase();
            return DB;
        }


    }

    /**
     * The database file name combines the fixed name with the selected datasource. With "account"
     * and a datasource suffix of "2", the file is "account2", so each datasource keeps separate
     * data.
     */
    private static class SQLHelper extends SQLiteOpenHelper {

        /**
         * Raising this number makes SQLiteOpenHelper call onUpgrade for existing files. onUpgrade
         * does nothing, so existing installs keep their old tables and only new files get the
         * schema from onCreate.
         */
        private final static int DATABASE_VERSION = 16;
        private final static String DATABASE_NAME = "account";
        Context context;
       
        public SQLHelper(Context c) {
            super(c, DATABASE_NAME + Config.getSelectedDatasource(c),
                    null, DATABASE_VERSION);
            this.context = c;

        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            // Runs on every open, so the connection always ends up in rollback-journal mode
            // whatever was set before.
            db.disableWriteAheadLogging();
            super.onOpen(db);
        }

        /**
         * Left empty on purpose so that no per-connection settings are applied before the schema
         * is created or opened.
         */
        @Override
        public void onConfigure(SQLiteDatabase db) {
        }

        /**
         * Runs only when the file does not exist yet. IF NOT EXISTS makes each statement harmless
         * if a table is already present.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {

            String cr;
            cr = "CREATE TABLE IF NOT EXISTS Acc_Stat ( " +
                    "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                    "SERIAL INTEGER  ," +
                    "RACCOUNTID  INTEGER , " +
                    "ABALANCE REAL,ADEBIT REAL," +
                    "ACREDIT REAL ," +
                    "TDATE VARCHAR(50) ," +
                    "DOCCLASSN VARCHAR(50) ," +
                    "DOCID VARCHAR(50) ," +
                    "MANUALNO VARCHAR(50) ," +
                    "CURIDN VARCHAR(50) ," +
                    "ResalerID VARCHAR(50) ," +
                    "FORWHAT VARCHAR(50) ," +
                    "NOTES VARCHAR(50) );";
            db.execSQL(cr);


            // ACCOUNTID is an INTEGER PRIMARY KEY, so it aliases the rowid and inserting a
            // duplicate id fails. NEW defaults to 0 for rows inserted without it.
            cr = "CREATE TABLE IF NOT EXISTS AccountT (" +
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
                    "NEW INTEGER DEFAULT 0 );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS AreaT (" +
                    "AreaID  INTEGER PRIMARY KEY, " +
                    "AreaName VARCHAR(50) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS BankT (" +
                    "BANKID  INTEGER PRIMARY KEY, " +
                    "BANKNAME VARCHAR(50) );";
            db.execSQL(cr);


            cr = "CREATE TABLE IF NOT EXISTS CatPriceT (" +
                    "PriceID  INTEGER, " +
                    "CatID VARCHAR(50) ," +
                    "SalePrice VARCHAR(50) ," +
                    "MinSalePrice VARCHAR(50) ," +
                    "Discount VARCHAR(50) ," +
                    "VATTYPE VARCHAR(50) );";
            db.execSQL(cr);

            // Serial is AUTOINCREMENT, so values are never reused even after rows are deleted.
            // DocNo links each line to its document, and Sync defaults to 0 so new lines start as
            // unsent.
            cr = "CREATE TABLE IF NOT EXISTS CateSInvDocDetT (" +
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
                    "CatCount REAL );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS CategoryT (" +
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
                    "PRIMARY KEY(CatID));";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS CurT (" +
                    "CurID  INTEGER PRIMARY KEY, " +
                    "CurName VARCHAR(50) ," +
                    "CurValue VARCHAR(50) );";
            db.execSQL(cr);

            // DocDATE and DocTime default to SQLite's CURRENT_DATE and CURRENT_TIME, which are in
            // UTC rather than device local time. Sync and newDocNo start at 0.
            cr = "CREATE TABLE IF NOT EXISTS Inv (" +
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
                    "Printed INTEGER );";
            db.execSQL(cr);


            cr = "CREATE TABLE IF NOT EXISTS RecDocDetT (" +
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
                    "Sync INTEGER DEFAULT 0);";
            db.execSQL(cr);

            // Receipt headers use the same defaults as Inv: UTC date and time, and Sync 0 until
            // sent.
            cr = "CREATE TABLE IF NOT EXISTS RecDocT (" +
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
                    "newDocNo INTEGER DEFAULT 0,Sync INTEGER DEFAULT 0);";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS CatBasicSetsT (" +
                    "SETID  INTEGER PRIMARY KEY, " +
                    "SETNAME VARCHAR(50) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS BankBranchT (" +
                    "BANKBRANCH  INTEGER PRIMARY KEY, " +
                    "BANKID  INTEGER , " +
                    "BRANCH VARCHAR(50) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS TEST (" +
                    "id  INTEGER PRIMARY KEY, " +
                    "name VARCHAR(50) ," +
                    "number VARCHAR(50) ," +
                    "section INTEGER ," +
                    "Course VARCHAR(50) ," +
                    "crsNo INTEGER );";
            db.execSQL(cr);

            // The Tablet_ tables store most values, including numbers, as text, so comparisons or
            // sorting on them follow string rules unless the caller casts them.
            cr = "CREATE TABLE IF NOT EXISTS Tablet_LastCatSaleP (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ACCOUNTID INTEGER," +
                    "CATID VARCHAR(50), " +
                    "CATPRICE VARCHAR(10) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS Tablet_AccChequeListV (" +
                    "id  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                    "ACCOUNTID INTEGER," +
                    "CHEQUENO INTEGER, " +
                    "CDATE VARCHAR(50), " +
                    "CBANK INTEGER, " +
                    "CBANKN VARCHAR(50), " +
                    "CVALUE VARCHAR(50), " +
                    "CURIDN VARCHAR(50) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS Tablet_LastRecsP (" +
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
                    "ACCOUNTIDN VARCHAR(50) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS Tablet_LastSInvsP (" +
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
                    "CATBONUS VARCHAR(50) );";
            db.execSQL(cr);

            cr = "CREATE TABLE IF NOT EXISTS Tablet_LastSRetInvsP (" +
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
                    "CATBONUS VARCHAR(50) );";
            db.execSQL(cr);


        }

        /**
         * Intentionally empty. A version bump neither adds columns nor drops tables, so schema
         * changes must not rely on this method.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * Extends myHelper only to reach its static helper, so the same setHelper precondition applies
     * here.
     */
    public static class UPDATE extends myHelper {
        /**
         * Builds one entry per table with its current row count. COUNT always returns exactly one
         * row, so every table gets an entry even when its count is 0. These entries carry an empty
         * URL and a false flag, unlike the upload entries in getMobileDataList.
         */
        public static List<SyncObject> getServerDataList() {
            SQLiteDatabase
                    db = helper.getReadableDatabase();
            List<SyncObject> list = new LinkedList<>();

            //حسابات
            Cursor cursor = db.rawQuery(
                    "SELECT Count(AccountID) as cc FROM AccountT", null);
            //<editor-fold desc="Add AccountT Count to list">
            if (cursor.moveToFirst()) {
                // COUNT of a column skips NULLs, so this counts rows with a non-null AccountID,
                // not every row.
                int anInt = cursor.getInt(cursor.getColumnIndex("cc"));
                list.add(new SyncObject("الحسابات", anInt, "", false));
            }
            //</editor-fold>

            //كشف حساب
            Cursor accStatCursor = db.rawQuery("SELECT Count(id) as cc FROM Acc_Stat", null);
            //<editor-fold desc="Add Acc_Stat Count to list">
            if (accStatCursor.moveToFirst()) {
                int anInt = accStatCursor.getInt(accStatCursor.getColumnIndex("cc"));
                list.add(new SyncObject("كشف الحساب", anInt, "", false));
            }
            //</editor-fold>

            //اصناف
            Cursor categoryCursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT", null);
            //<editor-fold desc="Add CategoryT Count to list">
            if (categoryCursor.moveToFirst()) {
                int anInt = categoryCursor.getInt(categoryCursor.getColumnIndex("cc"));
                list.add(new SyncObject("الاصناف", anInt, "", false));
            }
            //</editor-fold>

            //مجموعات الاصناف
            Cursor subCategoryCursor = db.rawQuery("SELECT Count(SETID) as cc FROM CatBasicSetsT", null);
            //<editor-fold desc="Add CatBasicSetsT Count to list">
            if (subCategoryCursor.moveToFirst()) {
                int anInt = subCategoryCursor.getInt(subCategoryCursor.getColumnIndex("cc"));
                list.add(new SyncObject("مجموعات الاصناف", anInt, "", false));
            }
            //</editor-fold>


            return list;
        }

        /**
         * Builds the list of pending uploads. A table gets an entry only when at least one row is
         * unsent, so an empty result means nothing is waiting. The Arabic labels, URLs and the
         * true flag go to SyncObject unchanged.
         */
        public static List<SyncObject> getMobileDataList() {
            SQLiteDatabase db = helper.getReadableDatabase();
            List<SyncObject> list = new LinkedList<>();

//            فواتير / طلبيات
            Cursor invCursor = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            //<editor-fold desc="Add Inv not sync Count to list">
            if (invCursor.moveToFirst()) {
                int anInt = invCursor.getInt(invCursor.getColumnIndex("cc"));
                // Entries with zero pending rows are left out so the caller never sees a section
                // with nothing to send.
                if (anInt > 0)
                    list.add(new SyncObject("الفواتير / طلبيات", anInt, Config.URL.Inv, true));
            }
            //</editor-fold>

//          مردود المبيعات
            Cursor reInvCursor = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
            //<editor-fold desc="Add RetInv not sync Count to list">
            if (reInvCursor.moveToFirst()) {
                int anInt = reInvCursor.getInt(reInvCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("مردود المبيعات", anInt, Config.URL.RetInv, true));
            }
            //</editor-fold>

//            سندات القبض

            Cursor recDocCursor = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            //<editor-fold desc="Add RecDocT not sync Count to list">
            if (recDocCursor.moveToFirst()) {
                int anInt = recDocCursor.getInt(recDocCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("سندات القبض", anInt, Config.URL.RecDocT, true));
            }
            //</editor-fold>

//            النقل الداخلي
            Cursor moveDocCursor = db.rawQuery("SELECT Count(sync) as cc FROM CATEMOVEDOCT WHERE sync=0", null);

            //<editor-fold desc="Add CATEMOVEDOCT not sync Count to list">
            if (moveDocCursor.moveToFirst()) {
                int anInt = moveDocCursor.getInt(moveDocCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("النقل الداخلي", anInt, Config.URL.MoveDoc, true));
            }
            //</editor-fold>

//            المشتريات
            Cursor pinvCursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0 AND type=1", null);
            //<editor-fold desc="Add purchases not sync Count to list">
            if (pinvCursor.moveToFirst()) {
                int anInt = pinvCursor.getInt(pinvCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("المشتريات", anInt, Config.URL.PInv, true));
            }
            //</editor-fold>

//            مردود المشتريات
            Cursor pretinvCursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0 AND type=2", null);
            //<editor-fold desc="Add purchase returns not sync Count to list">
            if (pretinvCursor.moveToFirst()) {
                int anInt = pretinvCursor.getInt(pretinvCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("مردود المشتريات", anInt, Config.URL.PRETInv, true));
            }
            //</editor-fold>

            //            سندات الجرد
            Cursor stockTakingCursor = db.rawQuery("SELECT Count(STOCKID) as cc FROM STOCKTAKINGT where sync <1", null);

            //<editor-fold desc="Add STOCKTAKINGT not sync Count to list">
            if (stockTakingCursor.moveToFirst()) {
                int anInt = stockTakingCursor.getInt(stockTakingCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("سندات الجرد", anInt, Config.URL.StockTaking, true));
            }
            //</editor-fold>

//            تعديلات الاسعار
            Cursor changePriceCursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT where changed=1", null);

            //<editor-fold desc="Add CatPriceT not sync Count to list">
            if (changePriceCursor.moveToFirst()) {
                int anInt = changePriceCursor.getInt(changePriceCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("تعديلات الاسعار", anInt, Config.URL.UpdatePrices, true));
            }
            //</editor-fold>

            //<editor-fold desc="Add CategoryT not sync Count to list">
            Cursor changeCostpriceCursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT where changed=1", null);


            // Cost changes from CategoryT are sent to the same UpdatePrices URL as price changes.
            // Both entries can therefore appear at once, each with its own count.
            if (changeCostpriceCursor.moveToFirst()) {
                int anInt = changeCostpriceCursor.getInt(changeCostpriceCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject(" تعديلات التكلفه", anInt, Config.URL.UpdatePrices, true));
            }
            //</editor-fold>
//مستندات التحميل
            Cursor freightCursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM Freigth where sync=0 or sync is null", null);

            //<editor-fold desc="Add Freight not sync Count to list">
            if (freightCursor.moveToFirst()) {
                int anInt = freightCursor.getInt(freightCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("مستندات التحميل", anInt, Config.URL.syncFreight, true));
            }
            //</editor-fold>
//مواقع
            Cursor gpsCursor = db.rawQuery("SELECT Count(id) as cc FROM account_gps where sync=0 or sync is null", null);
            //<editor-fold desc="Add GPS not sync Count to list">
            if (gpsCursor.moveToFirst()) {
                int anInt = gpsCursor.getInt(gpsCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("مواقع GPS", anInt, Config.URL.syncLocations, true));
            }
            //</editor-fold>

//توثيق الزيارات
            Cursor chekinCursor = db.rawQuery("SELECT Count(id) as cc FROM chekin where sync=0 or sync is null", null);

            //<editor-fold desc="Add CheckIn not sync Count to list">
            if (chekinCursor.moveToFirst()) {
                int anInt = chekinCursor.getInt(chekinCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("توثيق الزيارات", anInt, Config.URL.syncChekin, true));
            }
            //</editor-fold>
//تعديل باركود
            Cursor barcodeCursor = db.rawQuery("SELECT Count(id) as cc FROM category_barcode where sync=0 or sync is null", null);
            //<editor-fold desc="Add Barcode not sync Count to list">
            if (barcodeCursor.moveToFirst()) {
                int anInt = barcodeCursor.getInt(barcodeCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("تعديل باركود", anInt, Config.URL.updateBarcode, true));
            }
            //</editor-fold>
//تحضير الطلبيات
            Cursor sOrderCursor = db.rawQuery("SELECT Count(SORDERT.DOCSERIAL) as cc FROM SORDERT where SORDERT.save =1 AND SORDERT.sync = 0 ", null);
            //<editor-fold desc="Add Sales Order not sync Count to list">
            if (sOrderCursor.moveToFirst()) {
                int anInt = sOrderCursor.getInt(sOrderCursor.getColumnIndex("cc"));
                if (anInt > 0)
                    list.add(new SyncObject("تحضير الطلبيات", anInt, Config.URL.syncٍSOrder, true));
            }
            //</editor-fold>
            return list;
        }
    }
}
