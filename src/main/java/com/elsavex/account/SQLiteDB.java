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
import android.content.ContentValues;
import android.content.SharedPreferences;
import com.elsavex.account.Objects.ReportOnject;
import java.util.ArrayList;
import com.elsavex.account.Freigth.FreightDetObject;
import com.elsavex.account.Freigth.FreightDocObject;
import com.elsavex.account.movedoc.MoveDocDetObject;
import com.elsavex.account.movedoc.MoveDocObject;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.SOrder.SOrderDetObject;
import com.elsavex.account.SOrder.SOrderObject;
import com.elsavex.account.Store.StoreObject;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.Objects.PriceT;
import com.elsavex.account.cheks.CHEQUEDET;
import com.elsavex.account.cheks.CHEQUET;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.accounts.AccSubObject;
import com.elsavex.account.ThiredParty.EAN13CodeBuilder;
import java.util.Locale;
import com.elsavex.account.AddItemRecyclerViewAdapters.RetInvCategoryItem;
import java.util.Arrays;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.ProdDoc.ProdDocDetObject;
import com.elsavex.account.ProdDoc.ProdDocObject;
import com.elsavex.account.Objects.RetInvObject;
import com.elsavex.account.paydocs.PayDocDetObject;
import com.elsavex.account.paydocs.PayDocObject;
import java.util.Calendar;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.SuppliersDet;
import com.elsavex.account.Objects.SuppliersObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import com.elsavex.account.Objects.StockTakingDetObject;
import com.elsavex.account.Objects.StockTakingObject;
import com.elsavex.account.Objects.SerializeObject;
import com.elsavex.account.POS.Objects.AccStatResesDetItem;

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


        /**
         * Builds one label line per table with its count of unsynced rows; the first two queries
         * have no try, so a missing Inv or RecDocT table makes the whole method throw.
         */
        public static String getNotSync() {
            String text = "";
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            cursor.moveToFirst();
            text = "الفواتير: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            cursor.moveToFirst();
            text += "سندات القبض: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            try {
                cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
                cursor.moveToFirst();
                text += "مردود المبيعات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
               
                // A table that cannot be queried is reported as zero rather than dropping its
                // line.
                text += "مردود المبيعات: 0\n";

            }

            try {
                cursor = db.rawQuery("SELECT Count(sync) as cc FROM CATEMOVEDOCT WHERE sync=0", null);
                cursor.moveToFirst();
                text += "النقل الداخلي: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
                text += " النقل الداخلي: 0\n";


            }

            try {
                cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0", null);
                cursor.moveToFirst();
                text += "المشتريات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
               
                text += "المشتريات: 0\n";

            }
            try {
                // Stocktaking rows count as pending when sync is below 1, not only when it equals
                // 0.
                cursor = db.rawQuery("SELECT Count(STOCKID) as cc FROM STOCKTAKINGT where sync <1", null);
                cursor.moveToFirst();
                text += "سندات الجرد: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
               
                text += "سندات الجرد: 0\n";

            }
            try {
                cursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT where changed=1", null);
                cursor.moveToFirst();
                text += " تعديلات الاسعار: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
                text += " تعديلات الاسعار: 0\n";


            }
            try {
                cursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT where changed=1", null);
                cursor.moveToFirst();
                text += " تعديلات التكلفه: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += " تعديلات التكلفه: 0\n";

            }

            try {
                // Rows with a null sync also count here, whereas the Inv and RecDocT queries match
                // only sync=0.
                cursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM Freigth where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += " مستندات التحميل: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += " مستندات التحميل: 0\n";

            }
            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM account_gps where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += "مواقع GPS: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += "مواقع GPS: 0\n";


            }

            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM chekin where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += "تسجيلات الدخول: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += "تسجيلات الدخول: 0\n";


            }
            try {
                // On failure no line is appended for this table, unlike the earlier blocks that
                // add a zero line.
                cursor = db.rawQuery("SELECT Count(id) as cc FROM category_barcode where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += " تعديل باركود: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {


            }


            try {
                // Only orders marked with save = 1 are counted, so unsaved drafts never appear as
                // pending.
                cursor = db.rawQuery("SELECT Count(SORDERT.DOCSERIAL) as cc FROM SORDERT where SORDERT.save =1 AND SORDERT.sync = 0 ", null);
                cursor.moveToFirst();
                text += "  تحضير الطلبيات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

            }


            return text;
        }



            /**
             * Returns the total of unsynced rows across all tables, e.g. 3 invoices plus 2
             * receipts plus 1 GPS point gives 6. The tables and filters differ slightly from
             * getNotSync, so this total need not match the sum of that text.
             */
            public static int getCountSync() {
            int count = 0;
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("cc"));

            try {
            // Most blocks catch only SQLiteException; any other exception ends the method.
            cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0", null);
            cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));
            }
            catch (SQLiteException ex){
                //do nothing
            }

            cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            cursor.moveToFirst();
            count += cursor.getInt(cursor.getColumnIndex("cc"));


                // Suppliers is queried a second time, so its pending rows are added to the total
                // twice.
                try {
                cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0", null);
                cursor.moveToFirst();

                count += cursor.getInt(cursor.getColumnIndex("cc"));
            }
            catch (SQLiteException ex){
                //do nothing
            }

                try {
                    cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
                    cursor.moveToFirst();
                    count += cursor.getInt(cursor.getColumnIndex("cc"));

                } catch (SQLiteException e) {


                }

            try {
                cursor = db.rawQuery("SELECT Count(STOCKID) as cc FROM STOCKTAKINGT where sync <1", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (SQLiteException e) {

                e.printStackTrace();
            }


                try {
                    // Freigth rows with a null sync are not counted here, since null < 1 is not
                    // true in SQL, whereas getNotSync counts them.
                    cursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM Freigth where sync <1", null);
                    cursor.moveToFirst();
                    count += cursor.getInt(cursor.getColumnIndex("cc"));

                } catch (SQLiteException e) {

                    e.printStackTrace();
                }


            try {
                cursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT where changed=1", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));


            }
            catch (Exception e) {
                e.printStackTrace();

            }
            try {
                cursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT where changed=1", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));


            }
            catch (Exception e) {
                e.printStackTrace();

            }

            try {
                cursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM CATEMOVEDOCT where sync=0", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM account_gps where sync=0 or sync is null", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM chekin where sync=0 or sync is null", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM category_barcode where sync=0 or sync is null", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();


            }


            try {
                cursor = db.rawQuery("SELECT Count(SORDERT.DOCSERIAL) as cc FROM SORDERT where SORDERT.save =1 AND SORDERT.sync = 0", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();

            }



            return count;
        }


        /**
         * Reports total row counts for master data tables; none of these queries is guarded, so
         * any missing table throws out of the method.
         */
        public static String getTabelsCount() {
            SQLiteDatabase db = helper.getReadableDatabase();

            String text = "";

            Cursor cursor = db.rawQuery("SELECT Count(AccountID) as cc FROM AccountT", null);
            cursor.moveToFirst();
            text = "الحسابات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(id) as cc FROM Acc_Stat", null);
            cursor.moveToFirst();
            text += "كشف الحساب: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";
            cursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT", null);
            cursor.moveToFirst();
            text += "الاصناف: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(SETID) as cc FROM CatBasicSetsT",
                    null);
            cursor.moveToFirst();
            text += "مجموعات الاصناف: " + cursor.getString(cursor.getColumnIndex("cc"))
                    + "\n";

            cursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT",
                    null);
            cursor.moveToFirst();
            text += "اسعار الاصناف: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(CurID) as cc FROM CurT",
                    null);
            cursor.moveToFirst();
            text += "العملات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";
            // Each count is read with getString, so the text shows SQLite's integer as digits,
            // e.g. "العملات: 4".
            return text;
        }


        /**
         * Falls back to "" when no settings row has this key and to "0" when the query throws
         * SQLiteException, so callers cannot tell a missing key from a failed read by value alone.
         */
        public static String getStrringValue(String key) {
            String SettingsValue = "";

            try {
                // Replaces the static helper with a new SQLHelper built from the stored context on
                // every call; setHelper must have run at least once beforehand so context is not
                // null.
                myHelper.setHelper(context);

                SQLiteDatabase db = helper.getReadableDatabase();

                // key is bound as a parameter; a null key is looked up as the text "null"
                Cursor cursor = db.rawQuery("SELECT * from settings WHERE `key` = ?",
                        new String[]{String.valueOf(key)});
                if (cursor.moveToFirst()) {
                    SettingsValue = cursor.getString(cursor.getColumnIndex("value"));

                } else {
                    return "";
                }

            } catch (SQLiteException ex) {
                SettingsValue = "0";
            }
            return SettingsValue;
        }

        /**
         * Only updates an existing row; when no settings row has this key the statement changes
         * nothing and no row is inserted.
         */
        public static void setStrringValue(String key, String value) {
            // Rebuilds the shared helper from the stored context, like the getter, so any earlier
            // helper reference held elsewhere is no longer the one in the static field.
            myHelper.setHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE settings SET value = ? WHERE `key` = ?",
                    new Object[]{value, key});

        }

        // Copies the rows of the settings table into the selected data source's preferences.
        public static void updateUserSettings(){
            // Builds a new helper from the stored context, so setHelper must have run once with a
            // non-null context.
            setHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cur = db.rawQuery("SELECT * from settings",null);


            // Each data source has its own preferences file, named "pref" plus the selected data
            // source. For example, data source 2 uses "pref2".
            SharedPreferences prefs = context.getSharedPreferences("pref" + Config.getSelectedDatasource(context), context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();


            // Keys not listed in the switch are skipped. If a key appears in more than one row,
            // the last row read wins, because later puts overwrite earlier ones in the editor.
            while(cur.moveToNext()){
                String key = cur.getString(cur.getColumnIndex("key"));
                String value = cur.getString(cur.getColumnIndex("value"));
                Log.d("SETTING_F", "Key:"+key+" VALUE:"+value);
                // A row with a null key throws NullPointerException here, because switch on a
                // String calls hashCode on it.
                switch (key) {



                    // Both priceType and setting_price get the same code: CATEGORY is 1,
                    // LAST_PRICE is 2, LAST_PRICE_CATEGORY is 3 and LAST_PRICE_MINP is 4. Any
                    // other value leaves both keys as they were.
                    case "PRICE_TYPE":
                        if (value.equals("CATEGORY")) {
                            editor.putInt("priceType",1);
                            editor.putInt("setting_price",1);
                        }else if (value.equals("LAST_PRICE")) {
                            editor.putInt("setting_price",2);
                            editor.putInt("priceType",2);
                        }else if (value.equals("LAST_PRICE_CATEGORY")) {
                            editor.putInt("setting_price",3);
                            editor.putInt("priceType",3);
                        }else if (value.equals("LAST_PRICE_MINP")) {
                            editor.putInt("setting_price",4);
                            editor.putInt("priceType",4);
                        }
                        break;



                    case "GROUPING_ITEMS":
                        // The setting key GROUPING_ITEMS is stored under the preference key
                        // group_items_digets.
                        editor.putString("group_items_digets", value);
                        break;


                    case "ALLOW_MOVEDOC":
                        // Boolean settings are true only for the exact, case-sensitive text
                        // "TRUE", so "true" or "1" give false. A null value throws
                        // NullPointerException.
                        editor.putBoolean("ALLOW_MOVEDOC", value.equals("TRUE"));
                        break;

                    case "ALLOW_STOCKDOC":
                        editor.putBoolean("ALLOW_STOCKDOC", value.equals("TRUE"));
                        break;

                    case  "ALLOW_MOVEDOC_TOSTORE":
                        editor.putBoolean("ALLOW_MOVEDOC_TOSTORE", value.equals("TRUE"));
                        break;

                    case  "ALLOW_MOVEDOC_FROMSTORE":
                        editor.putBoolean("ALLOW_MOVEDOC_FROMSTORE", value.equals("TRUE"));
                        break;

                    case  "prod_create":
                        editor.putString("prod_create", value);
                        break;


                    case  "allow_create_item":
                        editor.putString("allow_create_item", value);
                        break;

                    case  "prod_change_items":
                        editor.putString("prod_change_items", value);
                        break;


                    case  "prod_allow_change_storeid":
                        editor.putString("prod_allow_change_storeid", value);
                        break;


                    case"prod_defualt_storeid":
                        editor.putString("prod_defualt_storeid", value);
                        break;

                    case"prod_defualt_stock_stockid":
                        editor.putString("prod_defualt_stock_stockid", value);
                        break;

                    case"prod_allow_change_stock_storeid":
                        editor.putString("prod_allow_change_stock_storeid", value);
                        break;

                    case "ALLOW_REC_DOC":
                        // Several settings keys are stored under different preference names, such
                        // as ALLOW_REC_DOC under allow_recodc. Code that reads the preference must
                        // use the right-hand name.
                        editor.putBoolean("allow_recodc", value.equals("TRUE"));
                        break;
                    case "ALLOW_RET_INV":
                        editor.putBoolean("allow_retinv", value.equals("TRUE"));
                        break;

                    case "ALLOW_INVOICE":
                        editor.putBoolean("ALLOW_INVOICE", value.equals("TRUE"));
                        break;


                    case "ALLOW_ORDER_NO_BALANCE":
                        editor.putBoolean("ALLOW_ORDER_NO_BALANCE", value.equals("TRUE"));
                        break;

                    case "print_order":
                        editor.putString("print_order", value);
                        break;

                    case"GROUP_ITEMS":
                        editor.putString("GROUP_ITEMS", value);
                        break;

                    case "print_recdoc":
                        editor.putString("print_recdoc", value);
                        break;
                    case "print_retinv":
                        editor.putString("print_retinv", value);
                        break;


                    case"LOAD_ACCSTAT_INV":
                        editor.putBoolean("loadAccstat_inv", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_PAYS":
                        editor.putBoolean("loadAccstat_pays", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_PURCH":
                        editor.putBoolean("loadAccstat_purch", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_CHEKS":
                        editor.putBoolean("loadAccstat_cheks", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_RETPURCH":
                        editor.putBoolean("loadAccstat_retpurch", value.equals("TRUE"));
                        break;


                    case "allow_sorder_without_complete":
                        editor.putString("allow_sorder_without_complete", value);
                        break;
                    case "ZPL_LABEL_10x5":
                        editor.putString("ZPL_LABEL_10x5", value);
                        break;


                    case "ZPL_LABEL_10x20":
                        editor.putString("ZPL_LABEL_10x20", value);
                        break;


                    case "ZPL_LABEL_7x4":
                        editor.putString("ZPL_LABEL_7x4", value);
                        break;

                    case "RFID_LABEL_4x2":
                        editor.putString("RFID_LABEL_4x2", value);
                        break;


                    case "allow_sorder_add_item":
                        editor.putString("allow_sorder_add_item", value);
                        break;


                    case "ALLOW_CHEQUE_QUERY":
                        editor.putBoolean("ALLOW_CHEQUE_QUERY", value.equals("TRUE"));
                        break;


                    case "print_accstat_inv":
                        editor.putString("print_accstat_inv", value);
                        break;
                    case "print_accstat_recdoc":
                        editor.putString("print_accstat_recdoc", value);
                        break;
                    case "print_accstat_retinv":
                        editor.putString("print_accstat_retinv", value);
                        break;
                    case "print_accstat_cheks":
                        editor.putString("print_accstat_cheks", value);
                        break;

                    case "location_req":
                        editor.putString("location_req", value);
                        break;


                    case "location_distance":
                        editor.putString("location_distance", value);
                        break;

                    case "location_reg_req":
                        editor.putString("location_reg_req", value);
                        break;


                    case "allow_set_itinerary":
                        editor.putString("allow_set_itinerary", value);
                        break;

                    case "allow_set_gps":
                        editor.putString("allow_set_gps", value);
                        break;

                    case "visit_schedule_type":
                        editor.putString("visit_schedule_type", value);
                        break;





                    case "LOAD_CATEGORY_BALANCE":
                        editor.putBoolean("LOAD_CATEGORY_BALANCE", value.equals("TRUE"));
                        break;

                    case "LOAD_ACC_STAT":
                        // LOAD_ACC_STAT is stored under loadAccstat, separate from the
                        // per-document loadAccstat_* flags.
                        editor.putBoolean("loadAccstat", value.equals("TRUE"));
                        break;

                    case "LOAD_ACCSTAT_RECDOC":
                        editor.putBoolean("loadAccstat_recdoc", value.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_RETINV":
                        editor.putBoolean("loadAccstat_retinv", value.equals("TRUE"));
                        break;
                    case "SHOW_CUST_BALANCE":
                        editor.putBoolean("show_cust_balance", value.equals("TRUE"));
                        break;


                    case "SHOW_ITEM_NO":
                        editor.putBoolean("show_item_no", value.equals("TRUE"));
                        break;

                    case "SHOW_COST_PRICE":
                        editor.putBoolean("show_cost_price", value.equals("TRUE"));
                        break;

                    case "PRICE_ID":
                        // The value is parsed by Config.toInt and then stored as a float. Read
                        // price_id with getFloat, because getInt on a float entry throws
                        // ClassCastException.
                        editor.putFloat("price_id", Config.toInt(value));
                        break;

                    case "MAX_DISCOUNT":
                        // Stored as the raw string under max_discount_p. It is not parsed here.
                        editor.putString("max_discount_p", value);
                        break;

                    case"ALLOW_CHANGE_CATEPRICE":
                        editor.putBoolean("ALLOW_CHANGE_CATEPRICE", value.equals("TRUE"));
                        break;

                    case"ALLOW_CHANGE_COSTPRICE":
                        editor.putBoolean("ALLOW_CHANGE_COSTPRICE", value.equals("TRUE"));
                        break;

                    case "PINV_PRICE_TYPE":
                        // Only COST_PRICE gives 1. Every other value, including an empty or
                        // unknown one, gives 2.
                        if (value.equals("COST_PRICE")) {
                            editor.putInt("PINV_PRICE_TYPE",1);
                        }else{
                            editor.putInt("PINV_PRICE_TYPE",2);
                        }
                        break;

                    case  "ALLOW_INV_CHANGE_PRICE":
                        editor.putBoolean("ALLOW_INV_CHANGE_PRICE", value.equals("TRUE"));
                        break;

                    case"ALLOW_STOCKTAKING_COST_PRICE":
                        editor.putString("ALLOW_STOCKTAKING_COST_PRICE", value);
                        break;

                    case "DECIMAL_DIGIT":
                        editor.putString("DECIMAL_DIGIT", value);
                        break;

                    case "allow_sorder_exceed_qty":
                        editor.putString("allow_sorder_exceed_qty", value);
                        break;

                    case "STOREID":
                        editor.putString("STOREID", value);
                        break;

                    case "print_accstat":
                        editor.putString("print_accstat", value);
                        break;

                    case"allow_add_customer":
                        editor.putString("allow_add_customer", value);
                        break;

                    case "allow_sorder_show_items":
                        editor.putString("allow_sorder_show_items", value);
                        break;

                    case "allow_inv_min_price":
                        editor.putString("allow_inv_min_price", value);
                        break;

                    case "docs_flaged":
                        editor.putString("docs_flaged", value);
                        break;

                    case "use_itinerary":
                        editor.putString("use_itinerary", value);
                        break;

                    case "use_freight":
                        editor.putString("use_freight", value);
                        break;


                    case "allow_freight":
                        editor.putString("allow_freight", value);
                        break;

                    case "RESALER_ID":
                        // RESALER_ID is stored under the camel-case key ResalerID.
                        editor.putString("ResalerID", value);
                        break;

                    case "allow_select_freight_resaler":
                        editor.putString("allow_select_freight_resaler", value);
                        break;

                    case "allow_cnote_doc":
                        editor.putString("allow_cnote_doc", value);
                        break;


                    case "allow_sorder_doc":
                        editor.putString("allow_sorder_doc", value);
                        break;

                    case "allow_change_barcode":
                        editor.putString("allow_change_barcode", value);
                        break;

                    case "allow_change_unit":
                        editor.putString("allow_change_unit", value);
                        break;

                    case "ZPL_LOGO":
                        editor.putString("ZPL_LOGO", value);
                        break;

                    case "non_movedoc_item_instock":
                        editor.putString("non_movedoc_item_instock", value);
                        break;

                    case "ALLOW_INV":
                        editor.putBoolean("allow_inv", value.equals("TRUE"));
                        break;

                    case "ALLOW_PINV":
                        editor.putBoolean("allow_pinv", value.equals("TRUE"));
                        break;

                    case "allow_inv_dispatch":
                        editor.putString("allow_inv_dispatch", value);
                        break;

                    case "allow_pinv_dispatch":
                        editor.putString("allow_pinv_dispatch", value);
                        break;


                    case "allow_print_without_save":
                        editor.putString("allow_print_without_save", value);
                        break;

                    case "DBV":
                        editor.putString("DBV", value);
                        break;


                    case "allow_set_itinerary_day":
                        editor.putString("allow_set_itinerary_day", value);
                        break;

                    case "ALLOW_SHOW_STOREQTY":
                        editor.putBoolean("ALLOW_SHOW_STOREQTY", value.equals("TRUE"));
                        break;

                    case "hide_accounts_list":
                        editor.putString("hide_accounts_list", value);
                        break;

                }

            }
            // commit writes synchronously and returns whether the write succeeded. If an exception
            // is thrown inside the loop, none of the puts are saved.
            editor.commit();
        }
    }

    public static class TMP_TAGS extends myHelper
    {
        public static final String TABLE_NAME = "TMP_TAGS";
        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }
        /**
         * Returns the new row id, or -1 when the insert fails.
         */
        public static long insertData(ContentValues values)
        {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
        }
        /**
         * Runs all inserts in one transaction, so the rows are written together in a single
         * commit. insert reports a failed row by returning -1, which does not stop the loop or
         * roll back the other rows. An empty list commits an empty transaction.
         */
        public static void insertArrayData(ArrayList<ContentValues> values)
        {
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();
            for (int i = 0; i < values.size(); i++) {
                db.insert(TABLE_NAME, null, values.get(i));
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        }

        /**
         * Passing a null where clause deletes every row in the table.
         */
        public static void emptyData(){

            helper.getWritableDatabase().delete(TABLE_NAME,null,null);
        }

        /**
         * One row per distinct tag barcode, with the number of non-null serials as CountTags. The
         * LEFT JOIN keeps barcodes that have no category, with null CatID and CatName. In SQLite,
         * those nulls sort first under ascending ORDER BY. The caller owns the returned cursor and
         * must close it.
         */
        public static Cursor getTagsCategorys(){
            String query = "SELECT CategoryT.CatID,CategoryT.CatName,TMP_TAGS.BARCODE,count(TMP_TAGS.SERIAL) AS CountTags "
                    +" FROM TMP_TAGS"
                    +" LEFT JOIN CategoryT ON TMP_TAGS.BARCODE = CategoryT.BARCODE "
                    +" GROUP BY TMP_TAGS.BARCODE ORDER BY CategoryT.CatID";

            Cursor c = helper.getReadableDatabase().rawQuery(query,null);

            return c;

        }

        /**
         * One row per tag, ordered by barcode. CatName is null when no category has that barcode.
         * If several categories share a barcode, the subquery takes just one of them. The caller
         * owns the returned cursor and must close it.
         */
        public static Cursor getTags(){
            String query = "SELECT TMP_TAGS.BARCODE,TMP_TAGS.EPC, "
                    +"  TMP_TAGS.SERIAL, TMP_TAGS.HEADER, TMP_TAGS.FILTER, "
                    +"(SELECT CategoryT.CatName FROM CategoryT "
                    +"WHERE CategoryT.BARCODE = TMP_TAGS.BARCODE) AS CatName "
                    +"  FROM TMP_TAGS "
                    +" ORDER BY TMP_TAGS.BARCODE";

            Cursor c = helper.getReadableDatabase().rawQuery(query,null);

            return c;

        }

    }

    public static class Reports extends myHelper{

        // Falls back to a blank 200 dpi, 70 mm report when the id is not found.
        public static ReportOnject getReport(int reportId){
            new ReportOnject();
            // reportId is an int, so the concatenated query can only hold a number.
            String query = "SELECT * FROM reports where id = "+reportId;
            Cursor c = helper.getReadableDatabase().rawQuery(query,null);
            // Only the first matching row is used.
            if(c.moveToFirst()){
                // Column lookups are by name, so the reports table must have id, name, header,
                // body, footer, dpi and width_mm columns. getColumnIndex returns -1 for a missing
                // column, and the getter then throws.
                return new ReportOnject(c.getInt(c.getColumnIndex("id"))
                        ,c.getString(c.getColumnIndex("name"))
                        ,c.getString(c.getColumnIndex("header"))
                        ,c.getString(c.getColumnIndex("body"))
                        ,c.getString(c.getColumnIndex("footer"))
                        ,c.getInt(c.getColumnIndex("dpi"))
                        ,c.getInt(c.getColumnIndex("width_mm")));
            }
            return new ReportOnject(0,"","","","",200,70);
        }
    }

    public static class TEST extends myHelper
    {
        public static final String TABLE_NAME = "TEST";
        public static final String name = "name";
        public static final String number= "number";

        public static final String section = "section";
        public static final String Course = "Course";
        public static final String id = "id";
        public static final String crsNo = "crsNo";
        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }
        /**
         * Returns the new row id, or -1 when the insert fails.
         */
        public static long insertData(ContentValues values)
        {

            return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
        }

        /**
         * Passing a null where clause deletes every row in the table.
         */
        public static void emptyData(){

            helper.getWritableDatabase().delete(TABLE_NAME,null,null);
        }
        /**
         * IF NOT EXISTS lets this statement run on every open without error. It does not change
         * the columns of a table that already exists.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME +" ("
                        + id + "  INTEGER PRIMARY KEY, "
                        + name + " VARCHAR(50) ,"
                        + number + " VARCHAR(50) ,"
                        + section + " INTEGER ,"
                        + Course + " VARCHAR(50) ,"
                        + crsNo + " INTEGER "+
                        ");";

        /**
         * IF EXISTS makes this statement a no-op when the table is absent.
         */
        public static final String DROP_TABLE =
                "DROP TABLE IF EXISTS "+TABLE_NAME;

    }

    /**
     * Data access for freight and store-move documents. Every method goes through the static helper,
     * so setHelper must run before any other call.
     */

    

    
    public static class Freight extends myHelper{
    	public static final String TABLE_NAME = "Freigth";
    	
    	/**
    	 * Returns the new row id, or -1 if SQLite rejected the row.
    	 */
    	public static long insertData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert(TABLE_NAME, null, contentValues);
    		return ins;
    	}
    	
    	/**
    	 * Returns the number of rows changed. A result of 0 means no header has that DOCNO.
    	 */
    	public static long update(ContentValues contentValues,int docno){
    		long ins=helper.getWritableDatabase()
    	 			.update(TABLE_NAME,contentValues,"DOCNO = "+docno,null);
    		return ins;
    	}
    	
    	/**
    	 * Deletes every header row but leaves FreigthDet untouched.
    	 */
    	public static void emptyData(){
    		helper.getWritableDatabase().delete(TABLE_NAME,null,null);
    	}
    	
    	public static long insertDetData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert("FreigthDet", null,
    				contentValues);
    		return ins;
    	}
    	
    	/**
    	 * Matches on SERIAL alone, so serial must be unique across all freight documents.
    	 */
    	public static long updateDetdata(ContentValues contentvalues,int serial){
    		long upd=helper.getWritableDatabase().update("FreigthDet", contentvalues,
    				"SERIAL = "+serial, null);
    		return upd;
    	}
    	
    	 /**
    	  * Marks every freight header as saved, whatever its sync state.
    	  */
    	 public static void setAllDocsFlagged(){
    	    	
 	    	
	    	SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
	    	
		    sqLiteDatabase.execSQL("UPDATE Freigth SET save = 1 ");
    	}
    	
    	/**
    	 * The inner join drops detail rows whose CATID has no CategoryT entry. In that case, or
    	 * when nothing matches, this returns null. Only the first matching row is read.
    	 */
    	public static FreightDetObject getFirstItemByCATID(int docno,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		String SQL="SELECT FreigthDet.*,CategoryT.CatName,CategoryT.Unit  FROM FreigthDet INNER JOIN CategoryT " +
    				"ON FreigthDet.CATID = CategoryT.CatID "  +
    				"WHERE FreigthDet.DOCNO = " + docno + " AND FreigthDet.CATID = ?";
    		Cursor cursor=sqLiteDatabase.rawQuery(SQL, new String[]{String.valueOf(itemID)});
       		FreightDetObject freightDetObject=null;
       		if(cursor.moveToFirst()){
    			freightDetObject=new FreightDetObject(); 
    			freightDetObject.CATID=cursor.getString(cursor.getColumnIndex("CATID"));
    			freightDetObject.CATNAME=cursor.getString(cursor.getColumnIndex("CatName"));
    			freightDetObject.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			freightDetObject.CATQTY2=cursor.getDouble(cursor.getColumnIndex("CATQTY2"));
    			freightDetObject.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
				freightDetObject.CATUNIT=cursor.getString(cursor.getColumnIndex("Unit"));
   		 	}
       		return freightDetObject;
    	}
    	
    	/**
    	 * Reads the move-detail table, not FreigthDet. With no match it returns a fresh object
    	 * holding default field values, never null.
    	 */
    	public static MoveDocDetObject getDetByCatID(int docNo,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		MoveDocDetObject movedocdetobj;
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM CATEMOVEDOCDETT"
    				+ " WHERE " + MoveDocT.DOCNO + " = " + docNo + " AND CATID LIKE ?", new String[]{String.valueOf(itemID)});
    		if(cursor.moveToFirst()){
    			movedocdetobj=new MoveDocDetObject();
    			movedocdetobj.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			movedocdetobj.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			movedocdetobj.DOCNO=cursor.getInt(cursor.getColumnIndex(MoveDocT.DOCNO));
    			movedocdetobj.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    		}else{
    			movedocdetobj = new MoveDocDetObject();
    		}
       		return movedocdetobj;
    	}
    	
    	/**
    	 * NAME is null for headers whose ACCOUNTID has no AccountT row, but those headers are
    	 * still listed.
    	 */
    	public static List<FreightDocObject> getList(){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT *,(SELECT NAME FROM AccountT WHERE AccountT.ACCOUNTID = Freigth.ACCOUNTID ) AS NAME FROM "+Freight.TABLE_NAME, null);
    		List<FreightDocObject> list=new ArrayList<FreightDocObject>();
    		while(cursor.moveToNext()){
    			FreightDocObject freightDocObject1 =new FreightDocObject(
    					cursor.getInt(cursor.getColumnIndex("DOCNO")),
    					cursor.getInt(cursor.getColumnIndex("ACCOUNTID")),
    					cursor.getString(cursor.getColumnIndex("NAME")),
    					cursor.getString(cursor.getColumnIndex("DocDate")),
    					cursor.getString(cursor.getColumnIndex("DocTime")),
    					cursor.getInt(cursor.getColumnIndex("save")),
    					cursor.getInt(cursor.getColumnIndex("sync")));
    					list.add(freightDocObject1);
    					
   		 	}
   		 	return list;
    		
    	}
    	
    	
    	/**
    	 * Unlike getList, this uses an inner join, so a header without a matching account yields
    	 * an empty default object.
    	 */
    	public static FreightDocObject getByDocNo(int docNo){
    	SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    	Cursor cursor=sqLiteDatabase.rawQuery("select Freigth.ACCOUNTID,Freigth.ACCSUBID, Freigth.DOCNO, Freigth.DocDate, Freigth.DocTime,Freigth.save," +
    			"Freigth.sync, AccountT.NAME FROM Freigth INNER JOIN AccountT ON Freigth.ACCOUNTID = AccountT.ACCOUNTID WHERE DOCNO = "+docNo, null);
   		FreightDocObject freightDocObject1 =new FreightDocObject();   		
   		
   		 if(cursor.moveToNext()){
   			 freightDocObject1.DOCNO=cursor.getInt(cursor.getColumnIndex("DOCNO"));
   			 freightDocObject1.AccountID=cursor.getInt(cursor.getColumnIndex("ACCOUNTID"));
   			 freightDocObject1.DOCDATE=cursor.getString(cursor.getColumnIndex("DocDate"));
   			 freightDocObject1.DOCTIME=cursor.getString(cursor.getColumnIndex("DocTime"));
   			 freightDocObject1.AccountName=cursor.getString(cursor.getColumnIndex("NAME"));
   			 freightDocObject1.save=cursor.getInt(cursor.getColumnIndex("save"));
			 freightDocObject1.sync=cursor.getInt(cursor.getColumnIndex("sync"));
   			 }
		return freightDocObject1;
    	}
    	
    	
    	public static List<FreightDocObject> getDetNotSync(){
    	SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    	   // Only saved documents that are not yet synced qualify: sync = 0 and save = 1.
    	   Cursor cursor=sqLiteDatabase.rawQuery("SELECT *,(SELECT NAME FROM AccountT WHERE AccountT.AccountID = Freigth.ACCOUNTID) AS ACCOUNTNAME FROM Freigth where sync =0 and save=1", null);
    	   List<FreightDocObject> list=new ArrayList<FreightDocObject>();
    	   while(cursor.moveToNext()){
    		   FreightDocObject freightDocObject= new FreightDocObject(
    				   cursor.getInt(cursor.getColumnIndex("DOCNO")),
    				   cursor.getInt(cursor.getColumnIndex("ACCOUNTID")),
    				   cursor.getString(cursor.getColumnIndex("ACCOUNTNAME")),
    				   cursor.getString(cursor.getColumnIndex("DocDate")),
    				   cursor.getString(cursor.getColumnIndex("DocTime")),
    				   cursor.getInt(cursor.getColumnIndex("save")),
    				   cursor.getInt(cursor.getColumnIndex("sync")));
    		   list.add(freightDocObject);
    	   }
    	   return list;
    	   
    	   
    	}
    	
    	/**
    	 * Names come from subselects, so detail rows with unknown CATID stay in the list with a
    	 * null CATNAME. Rows come back in ascending SERIAL order.
    	 */
    	public static List<FreightDetObject> getDetByDocNo(int docNo){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT FreigthDet.*,(SELECT CategoryT.CatName FROM CategoryT WHERE " +
    				"CategoryT.CATID = FreigthDet.CATID) AS CATNAME ," +
    				"(SELECT CategoryT.CatNameE FROM CategoryT WHERE CategoryT.CATID = FreigthDet.CATID) AS CatNameE " +
    				" FROM FreigthDet WHERE FreigthDet.DOCNO = " 
    				+ docNo + " ORDER BY FreigthDet.SERIAL", null);
    		
    		List<FreightDetObject> list=new LinkedList<FreightDetObject>();
    		while(cursor.moveToNext()){
    			FreightDetObject freightDetObject=new FreightDetObject();
    			freightDetObject.DOCNO=cursor.getInt(cursor.getColumnIndex("DOCNO"));
    			freightDetObject.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			freightDetObject.CATID=cursor.getString(cursor.getColumnIndex("CATID"));
    			freightDetObject.CATNAME=cursor.getString(cursor.getColumnIndex("CATNAME"));
    			freightDetObject.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    			freightDetObject.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			freightDetObject.CATQTY2=cursor.getDouble(cursor.getColumnIndex("CATQTY2"));
    			freightDetObject.CATNAMEE=cursor.getString(cursor.getColumnIndex("CatNameE"));
    			list.add(freightDetObject);
    			
    		}
    		return list;
    		
    	}
    	
    	/**
    	 * Detail rows are deleted before the header, so no details are ever left pointing at a
    	 * missing header. The two statements do not share a transaction.
    	 */
    	public static void deleteDoc(int docNo){
	    	SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
	    	sqLiteDatabase.execSQL("Delete FROM  FreigthDet WHERE " +
	    			"DOCNO = " + docNo);
	    	sqLiteDatabase.execSQL("Delete FROM  Freigth WHERE " +
	    			"DOCNO = " + docNo);
    	}
    	
    	public static void deleteDet(int serial){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		sqLiteDatabase.execSQL("Delete FROM  FreigthDet WHERE " +
	    			"SERIAL = " + serial);
    	}
    	

    	
    }
    
    public static class MoveDocT extends myHelper{
    	
    	/**
    	 * The column-name constants below are shared by the queries in this class and by
    	 * Freight.getDetByCatID.
    	 */
    	public static final String TABLE_NAME = "CATEMOVEDOCT";
    	public static final String DOCNO="DOCNO";
    	public static final String FROMSTOREID="FROMSTOREID";
    	public static final String TOSTOREID="TOSTOREID";
    	public static final String DOCDATE="DOCDATE";
    	public static final String DOCTIME="DOCTIME";
    	public static final String NOTES="NOTES";
    	public static final String MANUALNO="MANUALNO";
    	public static final String sync="sync";
    	public static final String SYNC_DOCNO = "SYNC_DOCNO";
    	    	
    	public static long insertData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert(TABLE_NAME, null, contentValues);
    		return ins;
    	}
    	
    	/**
    	 * The WHERE uses "Docno". SQLite column names are case-insensitive, so this matches DOCNO.
    	 */
    	public static long update(ContentValues contentValues,int docno){
    		long ins=helper.getWritableDatabase()
    	 			.update(TABLE_NAME,contentValues,"Docno = "+docno,null);
    		return ins;
    	}
    	
    	public static void emptyData(){
    		helper.getWritableDatabase().delete(TABLE_NAME,null,null);
    	}
    	
    	public static long insertDetData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert("CATEMOVEDOCDETT", null,
    				contentValues);
    		
    		
    		return ins;
    	}
    	
    	/**
    	 * Matches on SERIAL alone, like the freight detail update.
    	 */
    	public static long updateDetdata(ContentValues detvalues,int detserial){
    		long upd=helper.getWritableDatabase().update("CATEMOVEDOCDETT", detvalues,
    				"SERIAL = "+detserial, null);
    		return upd;
    	}
    	
    	/**
    	 * Returns the quantity of the first LIKE match, or 0 when the item is not in the document.
    	 */
    	public static double getCatQty(int docNo,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM CATEMOVEDOCDETT"
    				+ " WHERE " + DOCNO + " = " + docNo + " AND CATID LIKE ?", new String[]{String.valueOf(itemID)});
    		if(cursor.moveToFirst()){
    			return cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    		}else{
    			return 0;
    		}
    			
    	}
    	public static MoveDocDetObject getDetByCatID(int docNo,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		MoveDocDetObject movedocdetobj;
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM CATEMOVEDOCDETT"
    				+ " WHERE " + DOCNO + " = " + docNo + " AND CATID LIKE ?", new String[]{String.valueOf(itemID)});
    		if(cursor.moveToFirst()){
    			movedocdetobj=new MoveDocDetObject();
    			movedocdetobj.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			movedocdetobj.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			movedocdetobj.DOCNO=cursor.getInt(cursor.getColumnIndex(DOCNO));
    			movedocdetobj.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    		}else{
    			movedocdetobj = new MoveDocDetObject();
    		}
       		return movedocdetobj;
    	}
    	
    	 /**
    	  * Marks all move headers saved without touching store quantities. Only setDocFlagged
    	  * adjusts stock.
    	  */
    	 public static void setAllDocsFlagged(){
 	    	
 	    	
	    	SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
	    	
		    sqLiteDatabase.execSQL("UPDATE " + TABLE_NAME + " SET save = 1 ");
	    }
    	
    	 // Saves the move document and shifts each item's quantity from the source store to the target store
    	 public static void setDocFlagged(int docno){
    		 // With an unknown docno this gives a default header with store ids 0 and an empty
    		 // detail list. In that case only the save update below runs.
    		 MoveDocObject moveDocObject=getByDocNo(docno);
    		 List<MoveDocDetObject> detlist=getDetByDocNo(docno);
    		 SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
    		 // This is the same cached connection as sqLiteDatabase, so the statements below run
    		 // inside this transaction.
    		 SQLiteDatabase sqLiteDatabase2=myHelper.getDatabase();
    		 sqLiteDatabase2.beginTransaction();
    		 for(int i=0; i<detlist.size(); i++){
    			 MoveDocDetObject moveDocDetObject= detlist.get(i);
    			 // Creates the target store's CatStoreT row first, so the following UPDATE always
    			 // has a row to change. An existing row is left as is.
    			 sqLiteDatabase.execSQL("INSERT OR IGNORE INTO CatStoreT(STOREID,CATID,QUANTITY) VALUES (?,?,0)",new String[]{""+moveDocObject.TOSTOREID,moveDocDetObject.CATID});
    			 // The target store's SOLD_QUANTITY goes down and the source store's goes up. For
    			 // CATQTY 5, a target at 0 becomes -5 and a source at 2 becomes 7.
    			 sqLiteDatabase.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY"
    					 + "-" + moveDocDetObject.CATQTY + " WHERE STOREID = " + moveDocObject.TOSTOREID + " AND CATID = ?",
    					 new Object[]{String.valueOf(moveDocDetObject.CATID)});
 	    		
 	    		// No row is inserted for the source store. If it has no CatStoreT row for this
 	    		// item, this update changes nothing.
 	    		sqLiteDatabase.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY"
 	    				+ "+" + moveDocDetObject.CATQTY + " WHERE STOREID = " + moveDocObject.FROMSTOREID + " AND CATID = ?",
 	    				new Object[]{String.valueOf(moveDocDetObject.CATID)});
    		 }
    		 // Marking saved shares the transaction with the stock changes, so both apply or
    		 // neither does.
    		 sqLiteDatabase.execSQL("UPDATE " + TABLE_NAME + " SET save = 1  WHERE DocNo = " + docno);
    		 // If any statement above throws, these two lines are skipped and the transaction is
    		 // never ended.
    		 myHelper.getDatabase().setTransactionSuccessful();
    		 myHelper.getDatabase().endTransaction();
    	 }
    	
    	
    	
    	/**
    	 * Store names come from subselects and are null for store ids missing from StoreT. Both
    	 * the Arabic DESCRIPTION and the English DESCRIPTIONE are fetched.
    	 */
    	public static List<MoveDocObject> getList(){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT *,(SELECT StoreT.DESCRIPTION FROM StoreT WHERE StoreT.STOREID = FROMSTOREID) AS FromStoreName," +
    				"(SELECT StoreT.DESCRIPTIONE FROM StoreT WHERE StoreT.STOREID = FROMSTOREID) AS FromStoreNameE," +
    				"(SELECT StoreT.DESCRIPTION FROM StoreT WHERE StoreT.STOREID = TOSTOREID) AS ToStoreName, " +
    				" (SELECT StoreT.DESCRIPTIONE FROM StoreT WHERE StoreT.STOREID = TOSTOREID) AS ToStoreNameE " +
    				" FROM "+MoveDocT.TABLE_NAME, null);
    		List<MoveDocObject> list=new ArrayList<MoveDocObject>();
    		while(cursor.moveToNext()){
    			MoveDocObject moveDocObject =new MoveDocObject(
    					cursor.getInt(cursor.getColumnIndex(DOCNO)),
    					cursor.getInt(cursor.getColumnIndex(FROMSTOREID)),
    					cursor.getInt(cursor.getColumnIndex(TOSTOREID)),
    					cursor.getString(cursor.getColumnIndex(DOCDATE)),
    					cursor.getString(cursor.getColumnIndex(DOCTIME)),
    					cursor.getString(cursor.getColumnIndex(NOTES)),
    					cursor.getInt(cursor.getColumnIndex(sync)),    					
						cursor.getInt(cursor.getColumnIndex(SYNC_DOCNO)));
    			moveDocObject.save=cursor.getInt(cursor.getColumnIndex("save"));
    			moveDocObject.FROMSTORE=cursor.getString(cursor.getColumnIndex("FromStoreName"));
    			moveDocObject.TOSTORE=cursor.getString(cursor.getColumnIndex("ToStoreName"));
    			moveDocObject.TOSTOREE=cursor.getString(cursor.getColumnIndex("ToStoreNameE"));
    			moveDocObject.FROMSTOREE=cursor.getString(cursor.getColumnIndex("FromStoreNameE"));
    					list.add(moveDocObject);
    					
   		 	}
   		 	return list;
    		
    	}
    	
    	
    	/**
    	 * When no header matches, this returns a default object rather than null.
    	 */
    	public static MoveDocObject getByDocNo(int docNo){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		String SQL = "SELECT " + TABLE_NAME + ".*,"
    				+ "(SELECT StoreT.DESCRIPTION FROM StoreT WHERE " + TABLE_NAME + "." + FROMSTOREID
    				+ " = StoreT.STOREID) AS FROMSTORE ,"
    				+ "(SELECT StoreT.DESCRIPTION FROM StoreT WHERE " + TABLE_NAME + "." + TOSTOREID
    				+ " = StoreT.STOREID) AS TOSTORE"
    				+ " FROM " + TABLE_NAME + " " + " WHERE " + DOCNO + " = "+docNo; 
    		// Logs the full query, docno included.
    		Log.d("SQL", SQL);
    		Cursor cursor=sqLiteDatabase.rawQuery(SQL, null);
   			MoveDocObject moveDocObject =new MoveDocObject();   		
   		
   		 	if( cursor.moveToNext() ){	
   			 moveDocObject.DOCNO = cursor.getInt(cursor.getColumnIndex(DOCNO));
   			 moveDocObject.FROMSTORE = cursor.getString(cursor.getColumnIndex("FROMSTORE"));
   			 moveDocObject.FROMSTOREID = cursor.getInt(cursor.getColumnIndex(FROMSTOREID));
   			 moveDocObject.TOSTORE = cursor.getString(cursor.getColumnIndex("TOSTORE"));
   			 moveDocObject.TOSTOREID = cursor.getInt(cursor.getColumnIndex(TOSTOREID));   			 
   			 moveDocObject.DOCDATE = cursor.getString(cursor.getColumnIndex(DOCDATE));
   			 moveDocObject.DOCTIME = cursor.getString(cursor.getColumnIndex(DOCTIME));
   			 moveDocObject.sync = cursor.getInt(cursor.getColumnIndex(sync));
   			 moveDocObject.SYNC_DOCNO = cursor.getInt(cursor.getColumnIndex(SYNC_DOCNO));
  			 moveDocObject.save = cursor.getInt(cursor.getColumnIndex("save"));
   			 
   		 	}
   		 	return moveDocObject;
    	}
    	
    	public static List<MoveDocObject> getDetNotSync(){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		// Same filter as the freight version: saved but unsynced. Store names are not filled
    		// in here.
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM "+MoveDocT.TABLE_NAME+" where sync =0 and save=1", null);
    		List<MoveDocObject> list=new ArrayList<MoveDocObject>();
    		while(cursor.moveToNext()){
    			MoveDocObject movedocobj=new MoveDocObject(
    					cursor.getInt(cursor.getColumnIndex(DOCNO)),
    					cursor.getInt(cursor.getColumnIndex(FROMSTOREID)),
    					cursor.getInt(cursor.getColumnIndex(TOSTOREID)),
    					cursor.getString(cursor.getColumnIndex(DOCDATE)),
    					cursor.getString(cursor.getColumnIndex(DOCTIME)),
    					cursor.getString(cursor.getColumnIndex(NOTES)),
    					cursor.getInt(cursor.getColumnIndex(sync)),
    					cursor.getInt(cursor.getColumnIndex(SYNC_DOCNO)));
    			list.add(movedocobj);
    			
    		}
    		return list;
    	}
    	
    	/**
    	 * Detail rows come back newest first, by descending Serial, unlike the freight details.
    	 */
    	public static List<MoveDocDetObject> getDetByDocNo(int docNo){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT CATEMOVEDOCDETT.*,(SELECT CategoryT.CatName FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS CATNAME ," +
    				"(SELECT CategoryT.CatName FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS CATNAME ,"+
    				"(SELECT CategoryT.BARCODE FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS BARCODE ,"+
    				"(SELECT CategoryT.CatNameE FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS CatNameE "+
    				" FROM CATEMOVEDOCDETT WHERE CATEMOVEDOCDETT." + DOCNO + " = " 
    				+ docNo + " ORDER BY CATEMOVEDOCDETT.Serial DESC", null);
    		
    		List<MoveDocDetObject> list=new LinkedList<MoveDocDetObject>();
    		while(cursor.moveToNext()){
    			MoveDocDetObject movedocdetobj=new MoveDocDetObject();
    			movedocdetobj.DOCNO=cursor.getInt(cursor.getColumnIndex(DOCNO));
    			movedocdetobj.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			movedocdetobj.DETORDER=cursor.getInt(cursor.getColumnIndex("DETORDER"));
    			movedocdetobj.CATID=cursor.getString(cursor.getColumnIndex("CATID"));
    			movedocdetobj.CATNAME=cursor.getString(cursor.getColumnIndex("CATNAME"));
    			movedocdetobj.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    			movedocdetobj.PACKQTY=cursor.getInt(cursor.getColumnIndex("PACKQTY"));
    			movedocdetobj.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			movedocdetobj.CATNAMEE=cursor.getString(cursor.getColumnIndex("CatNameE"));
    			movedocdetobj.BARCODE=cursor.getString(cursor.getColumnIndex("BARCODE"));    			
    			list.add(movedocdetobj);
    			
    		}
    		return list;
    		
    	}
    	
    	/**
    	 * Details are removed first, then the header. Store quantities moved by setDocFlagged are
    	 * not reversed.
    	 */
    	public static void deleteDoc(int docNo){
	    	SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
	    	sqLiteDatabase.execSQL("Delete FROM  CATEMOVEDOCDETT WHERE " +
	    			DOCNO + " = " + docNo);
	    	sqLiteDatabase.execSQL("Delete FROM  " + TABLE_NAME + " WHERE " +
	    			DOCNO + " = " + docNo);
    	}
    	
    	public static void deleteDet(int serial){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		sqLiteDatabase.execSQL("Delete FROM  CATEMOVEDOCDETT WHERE " +
	    			"SERIAL = " + serial);
    	}
    	
    	
    	
    }

    /**
     * Static table accessors over one shared SQLHelper; setHelper must run before any method here,
     * since every call goes through the static helper field.
     */// TABLES

	public static class StoreT extends myHelper{
		public static final String TABLE_NAME = "StoreT"  , STOREID = "STOREID", DESCRIPTION = "DESCRIPTION", LOCATION="LOCATION" ;

		public static long insertData(ContentValues cv){
			long id =  helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
			return id;
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(TABLE_NAME, null, null);
		}

		public static StoreObject getByID(int id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+" where "+STOREID+" = ?";
			Cursor cur =  db.rawQuery(query,new String[]{""+id});
			if (cur.moveToNext()){
				return new StoreObject( cur.getInt(cur.getColumnIndex(STOREID)),cur.getString(cur.getColumnIndex(DESCRIPTION)),
						cur.getString(cur.getColumnIndex(LOCATION)));
			}
			return null;
		}


		public static List<StoreObject> getList(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+"";
			Cursor cur =  db.rawQuery(query,null);
			ArrayList<StoreObject> list = new ArrayList<>();
			while (cur.moveToNext()){
				StoreObject item = new StoreObject( cur.getInt(cur.getColumnIndex(STOREID)),cur.getString(cur.getColumnIndex(DESCRIPTION)),
						cur.getString(cur.getColumnIndex(LOCATION)));
				// Reads DESCRIPTIONE by name, so the StoreT table must have that column even
				// though no constant names it.
				item.DESCRIPTIONE = cur.getString(cur.getColumnIndex("DESCRIPTIONE"));
				list.add(item);
			}
			return list;
		}

		public static List<StoreObject> getList(String STR) {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Spaces become SQL wildcards, so "red box" matches "red big box"; words must still
			// appear in the typed order.
			String serachTExt = STR.replace(" ","%");
			String STM =   "%"+serachTExt+"%";
			// TypeName comes from a correlated subquery; with no ResalerStore row for the store it
			// is NULL, and with several rows SQLite uses the first one it finds.
			String query = "SELECT *," +
					"(SELECT ResalerStore.name FROM ResalerStore WHERE ResalerStore.StoreID = StoreT.StoreID) AS TypeName " +
					"FROM " + TABLE_NAME +
					" WHERE DESCRIPTION LIKE ? OR DESCRIPTIONE LIKE ? OR LOCATION LIKE ?";
			Cursor cur = db.rawQuery(query, new String[]{STM, STM, STM});
			List<StoreObject> list = new ArrayList<>();
			while (cur.moveToNext()) {
				StoreObject item = new StoreObject(cur.getInt(cur.getColumnIndex(STOREID)), cur.getString(cur.getColumnIndex(DESCRIPTION)),
						cur.getString(cur.getColumnIndex(LOCATION)), cur.getString(cur.getColumnIndex("TypeName")));
				list.add(item);
				item.DESCRIPTIONE = cur.getString(cur.getColumnIndex("DESCRIPTIONE"));
			}
			return list;
		}

		public static int getResalerStore(int storeType) {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Returns the first matching store only; without ORDER BY which row that is depends on
			// SQLite's scan order.
			String query = "SELECT STOREID FROM ResalerStore WHERE StoreType = " + storeType + " LIMIT 1";
			//LIMITED BY ONE ROW
			Cursor cur = db.rawQuery(query, null);
			if (cur.moveToFirst()) {
				return cur.getInt(cur.getColumnIndex("StoreID"));
			}
			// -1 means no ResalerStore row has this StoreType.
			return -1;
		}

		public static List<CategoryObject> getCategorys(String input , int storeID) {

			SQLiteDatabase db = helper.getReadableDatabase();
			// Spaces become '%', but only the CatName argument is wrapped in '%', so CatID and
			// BARCODE match the whole input and match a part only when the user typed wildcards.
			String serachTExt = input.replace(" ","%");

			String query = "select " +
					"CategoryT.CatID,CategoryT.CatName,CategoryT.CatNameE,CatStoreT.QUANTITY,CatStoreT.TOTAL_QUANTITY" +
					" from CategoryT" +
					" INNER JOIN CatStoreT" +
					" ON CategoryT.CatID = CatStoreT.CATID" +
			" WHERE"+
					" (CategoryT.CatID LIKE ?"
					+ " OR CategoryT.CatName LIKE ?"
					+ " OR CategoryT.BARCODE LIKE ?)"
					+" AND CatStoreT.STOREID = "+storeID
					+" ORDER BY CatStoreT.QUANTITY DESC";
			// Argument order must follow the placeholders: CatID, CatName, BARCODE.
			Cursor cur =  db.rawQuery(query,new String[]{serachTExt, "%"+serachTExt+"%", serachTExt});
			ArrayList<CategoryObject> list = new ArrayList<>();
			CategoryObject item;
			while (cur.moveToNext()){
				item = new CategoryObject();
				item.CatID = cur.getString(cur.getColumnIndex("CatID"));
				item.CatName = cur.getString(cur.getColumnIndex("CatName"));
				item.CatNameE = cur.getString(cur.getColumnIndex("CatNameE"));
				// QUANTITY is filled from TOTAL_QUANTITY, while rows are sorted by
				// CatStoreT.QUANTITY; changing either column changes what callers show.
				item.QUANTITY = cur.getString(cur.getColumnIndex("TOTAL_QUANTITY"));
				list.add(item);
			}
			return list;
		}

		/**
		 * Returns one row per store that holds category c; the store names go into CatName and
		 * CatNameE and the stock goes into QUANTITY.
		 */
		public static List<CategoryObject> getCategory(String c) {

			SQLiteDatabase db = helper.getReadableDatabase();

			String query = "select " +
					"StoreT.DESCRIPTION,StoreT.DESCRIPTIONE,CatStoreT.QUANTITY"
					+" from CatStoreT"
					+" INNER JOIN StoreT" +
					" ON CatStoreT.STOREID =  StoreT.STOREID " +
					" WHERE CatStoreT.CATID = ?";
			Log.d("QQQ" , query);

			Cursor cur =  db.rawQuery(query,new String[]{c});
			ArrayList<CategoryObject> list = new ArrayList<>();
			CategoryObject item;
			while (cur.moveToNext()){
				item = new CategoryObject();
				item.CatName = cur.getString(cur.getColumnIndex(SQLiteDB.StoreT.DESCRIPTION));
				item.CatNameE = cur.getString(cur.getColumnIndex("DESCRIPTIONE"));
				item.QUANTITY = cur.getString(cur.getColumnIndex("QUANTITY"));
				list.add(item);
			}
			return list;
		}

		/**
		 * Returns null when the category has no row in that store, so callers must check before
		 * reading QUANTITY.
		 */
		public static CategoryObject getStoreCategory(int storeID, String catID) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String SELECT = "select " +
					"CatStoreT.QUANTITY"
					+" from CatStoreT "
					+" WHERE CatStoreT.CATID = ?"
					+" AND CatStoreT.STOREID = "+storeID ;  //Condition
			CategoryObject item = null;
			Cursor cur =  db.rawQuery(SELECT,new String[]{catID});
			ArrayList<CategoryObject> list = new ArrayList<>();
			if (cur.moveToNext()){
				item = new CategoryObject();
				item.QUANTITY = cur.getString(cur.getColumnIndex("QUANTITY"));
			}
			return item;
		}

		/**
		 * An empty STOREID setting and an unknown store id both give a placeholder store with id
		 * -1 and empty texts.
		 */
		public static StoreObject getDefualtStore(Context context){
			SQLiteDatabase db = helper.getReadableDatabase();
			String storeID = Config.getValue(context, "STOREID") ;
			if(storeID.length() == 0) {
				return new StoreObject(-1, "", "");
			}
			else {
				String SELECT = "select " +
						"StoreT."+StoreT.DESCRIPTION+","+
						"StoreT."+StoreT.STOREID+","+
						StoreT.LOCATION
						+" from "+ StoreT.TABLE_NAME
						+"  WHERE "+ StoreT.STOREID +" = ?" ;  //Condition
				Log.d("STORE",SELECT);
				Cursor cur =  db.rawQuery(SELECT,new String[]{storeID});
				if(cur.moveToFirst()){
					return new StoreObject(cur.getInt(cur.getColumnIndex(StoreT.STOREID)), cur.getString(cur.getColumnIndex(StoreT.DESCRIPTION)), cur.getString(cur.getColumnIndex(StoreT.LOCATION)));
				}else {
					return new StoreObject(-1, "", "");
				}
			}
		}

	}
	
	/**
	 * CurT keeps a currency id, a name and a value; getListName and getListID read the same query,
	 * so their lists line up index by index when the table is unchanged between calls.
	 */
	public static class CurT extends myHelper{
		public static final String CurID  ="CurID"
				,CurName  ="CurName"
				,CurValue  ="CurValue"
				,TABLE_NAME ="CurT"
				,CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("
				+CurID+"  INTEGER PRIMARY KEY, "
				+CurName+" VARCHAR(50) ,"
				+CurValue+" VARCHAR(50) );"
			,DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues cv){
			long id =  helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
			return id;
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(TABLE_NAME, null, null);
		}

		public static List<String> getListName(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+"";
			Cursor cur =  db.rawQuery(query,null);
			ArrayList<String> list = new ArrayList<>();
			while (cur.moveToNext()){
				list.add(cur.getString(cur.getColumnIndex(CurName)));
			}
			return list;
		}
		public static List<String> getListID(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+"";
			Cursor cur =  db.rawQuery(query,null);
			ArrayList<String> list = new ArrayList<>();
			while (cur.moveToNext()){
				list.add(cur.getString(cur.getColumnIndex(CurID)));
			}
			return list;
		}
		/**
		 * Returns 1 when the id is missing, so an unknown currency converts at a rate of one.
		 * CurValue is stored as VARCHAR and read with getDouble, so a text that isn't a number
		 * reads as 0.
		 */
		public static double getCurValue(int id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+" WHERE "+CurID+" = " + id;
			Cursor cur =  db.rawQuery(query,null);
			while (cur.moveToNext()){
				return cur.getDouble(cur.getColumnIndex(CurValue));
			}
			return 1;
		}
	}

	/**
	 * Sales orders live in SORDERT with their lines in SORDERDETT, keyed by DOCNO.
	 */
	public static class SOrder extends myHelper{
		public static final  String TABLE_NAME = "SORDERT";

		/**
		 * Returns the number of rows changed, not a row id; 0 means no line had that id.
		 */
		public static long updateDetdata(ContentValues cv , int id){
			return helper.getWritableDatabase().update("SORDERDETT",cv,"id = "+id,null);
		}

		public static long insertDetdata(ContentValues cv ){
			return helper.getWritableDatabase().insert("SORDERDETT",null,cv);
		}

		/**
		 * Returns the number of updated headers; 0 means DOCNO was not found.
		 */
		public static long update(ContentValues cv , int DOCNO){
			return helper.getWritableDatabase().update("SORDERT",cv,"DOCNO = "+DOCNO,null);
		}

		/**
		 * Orders saved but not yet sent: save = 1 and sync = 0. Callers set sync through update
		 * after a send so an order is not sent twice.
		 */
		public static List<SOrderObject> getListNotSync() {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM SORDERT WHERE save = 1 AND sync = 0";
			Cursor cur = db.rawQuery(query, null);
			ArrayList<SOrderObject> list = new ArrayList<>();
			while (cur.moveToNext()) {
				SOrderObject item = new SOrderObject(cur.getInt(cur.getColumnIndex("DOCSERIAL")), cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("ACCOUNTID")), cur.getString(cur.getColumnIndex("NAME")),
						cur.getString(cur.getColumnIndex("ADDRESS")), cur.getString(cur.getColumnIndex("MANUALNO")),
						cur.getInt(cur.getColumnIndex("STOREID")), cur.getInt(cur.getColumnIndex("RESALERID")), cur.getString(cur.getColumnIndex("DOCDATE")),
						cur.getString(cur.getColumnIndex("NOTES")), cur.getInt(cur.getColumnIndex("save")), cur.getInt(cur.getColumnIndex("sync")));
				item.DOCTIME = cur.getString(cur.getColumnIndex("DOCTIME"));

				list.add(item);
			}
			return list;
		}


		/**
		 * Only the first row with this DOCNO is returned. When none exists, an empty SOrderObject
		 * comes back instead of null.
		 */
		public static SOrderObject getDoc( String DOCNO){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM SORDERT WHERE DOCNO = ?";
			Cursor cur = db.rawQuery(query, new String[]{DOCNO});

			while (cur.moveToNext()){
				SOrderObject item = new SOrderObject(cur.getInt(cur.getColumnIndex("DOCSERIAL")), cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("ACCOUNTID")), cur.getString(cur.getColumnIndex("NAME")),
						cur.getString(cur.getColumnIndex("ADDRESS")), cur.getString(cur.getColumnIndex("MANUALNO")),
						cur.getInt(cur.getColumnIndex("STOREID")), cur.getInt(cur.getColumnIndex("RESALERID")), cur.getString(cur.getColumnIndex("DOCDATE")),
						cur.getString(cur.getColumnIndex("NOTES")), cur.getInt(cur.getColumnIndex("save")), cur.getInt(cur.getColumnIndex("sync")));

				return item;
			}
			// Empty-constructor object stands for "not found"; callers tell it apart by its
			// default field values.
			return new SOrderObject();


		}

		/**
		 * ACCOUNTID is compared with LIKE as well, so a numeric search also matches ids that
		 * contain those digits.
		 */
		public static List<SOrderObject> getList(String STR){
			SQLiteDatabase db = helper.getReadableDatabase();
			String serachTExt = STR.replace(" ","%");
					String query = "SELECT * FROM " + TABLE_NAME+ "" +
					" where NAME LIKE ?"+
					" OR ACCOUNTID LIKE ? ";
			Cursor cur = db.rawQuery(query, new String[]{"%"+serachTExt+"%", "%"+serachTExt+"%"});
			ArrayList<SOrderObject> list = new ArrayList<>();
			while (cur.moveToNext()) {
				SOrderObject item = new SOrderObject(cur.getInt(cur.getColumnIndex("DOCSERIAL")), cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("ACCOUNTID")), cur.getString(cur.getColumnIndex("NAME")),
						cur.getString(cur.getColumnIndex("ADDRESS")), cur.getString(cur.getColumnIndex("MANUALNO")),
						cur.getInt(cur.getColumnIndex("STOREID")), cur.getInt(cur.getColumnIndex("RESALERID")), cur.getString(cur.getColumnIndex("DOCDATE")),
						cur.getString(cur.getColumnIndex("NOTES")), cur.getInt(cur.getColumnIndex("save")), cur.getInt(cur.getColumnIndex("sync")));
				list.add(item);
			}
			return list;
		}

		/**
		 * Only lines with INV_QTY above 0 are returned. With rendered set, lines already fully
		 * ready are left out too; for example INV_QTY 5 with INV_QTY_READY 5 gives 0 and is
		 * dropped, while a NULL ready count counts as 0.
		 */
		public static List<SOrderDetObject> getListDet(int DOCNO , boolean rendered) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM SORDERDETT"+
					" where DOCNO = ? and INV_QTY > 0 "+ (rendered ? " AND  (ifnull(INV_QTY,0.0)-ifnull(INV_QTY_READY,0.0))>0" : "");
			Cursor cur = db.rawQuery(query, new String[]{DOCNO+""});
			ArrayList<SOrderDetObject> list = new ArrayList<>();
			while (cur.moveToNext()){
				SOrderDetObject item = new SOrderDetObject(
						cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("SERIAL")),cur.getInt(cur.getColumnIndex("DETORDER")),
						cur.getString(cur.getColumnIndex("CATID")),
						cur.getString(cur.getColumnIndex("CATNAME")),cur.getString(cur.getColumnIndex("CATUNIT")),
						cur.getDouble(cur.getColumnIndex("PACKQTY")),
						cur.getDouble(cur.getColumnIndex("CATW")),cur.getDouble(cur.getColumnIndex("CATL")),
						cur.getDouble(cur.getColumnIndex("CATH")),cur.getDouble(cur.getColumnIndex("CATQTY")),
						cur.getDouble(cur.getColumnIndex("DELIVERYQTY")),cur.getDouble(cur.getColumnIndex("DELIVERYCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATPRICE")),cur.getDouble(cur.getColumnIndex("CATDISCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATBONUS")),cur.getDouble(cur.getColumnIndex("CATCOUNT")),
						cur.getInt(cur.getColumnIndex("STOREID")),cur.getDouble(cur.getColumnIndex("CATPRICEWOV")),
						cur.getDouble(cur.getColumnIndex("DISCOUNTVWOV")),cur.getDouble(cur.getColumnIndex("SALEACCID"))
						,cur.getString(cur.getColumnIndex("NOTES")),cur.getDouble(cur.getColumnIndex("INV_QTY")),
						cur.getDouble(cur.getColumnIndex("INV_QTY_READY")));
				// The row id goes on separately because the constructor doesn't take it;
				// updateDetdata needs it to target this line.
				item.id = cur.getInt(cur.getColumnIndex("id"));
				list.add(item);
			}
			return list;
		}

		/**
		 * One line per DOCNO and CATID is assumed; if there are duplicates, only the first is
		 * returned. An empty object means none was found.
		 */
		public static SOrderDetObject getDetItem(int DOCNO , String CAtid){
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cur =  db.rawQuery("SELECT * FROM SORDERDETT"+
							" where DOCNO = ? and CATID = ? "
					,new String[]{DOCNO+"",CAtid});
			while (cur.moveToNext()){
				SOrderDetObject item = new SOrderDetObject(
						cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("SERIAL")),cur.getInt(cur.getColumnIndex("DETORDER")),
						cur.getString(cur.getColumnIndex("CATID")),
						cur.getString(cur.getColumnIndex("CATNAME")),cur.getString(cur.getColumnIndex("CATUNIT")),
						cur.getDouble(cur.getColumnIndex("PACKQTY")),
						cur.getDouble(cur.getColumnIndex("CATW")),cur.getDouble(cur.getColumnIndex("CATL")),
						cur.getDouble(cur.getColumnIndex("CATH")),cur.getDouble(cur.getColumnIndex("CATQTY")),
						cur.getDouble(cur.getColumnIndex("DELIVERYQTY")),cur.getDouble(cur.getColumnIndex("DELIVERYCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATPRICE")),cur.getDouble(cur.getColumnIndex("CATDISCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATBONUS")),cur.getDouble(cur.getColumnIndex("CATCOUNT")),
						cur.getInt(cur.getColumnIndex("STOREID")),cur.getDouble(cur.getColumnIndex("CATPRICEWOV")),
						cur.getDouble(cur.getColumnIndex("DISCOUNTVWOV")),cur.getDouble(cur.getColumnIndex("SALEACCID"))
						,cur.getString(cur.getColumnIndex("NOTES")),cur.getDouble(cur.getColumnIndex("INV_QTY")),
						cur.getDouble(cur.getColumnIndex("INV_QTY_READY")));
				item.id = cur.getInt(cur.getColumnIndex("id"));
				return item;
			}
			return new SOrderDetObject();
		}
	}

	public static class CatPriceT extends myHelper{
		//CatPriceT
		public static final String TABLE_NAME = "CatPriceT";

		public static final String PriceID = "PriceID";
		public static final String CatID = "CatID";
		public static final String SalePrice = "SalePrice";
		public static final String MinSalePrice = "MinSalePrice";
		public static final String Discount = "Discount";
		public static final String VATTYPE = "VATTYPE";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (PriceID  INTEGER, CatID VARCHAR(50) ,"
				+ "SalePrice VARCHAR(50) ,"
				+ "MinSalePrice VARCHAR(50) ,"
				+ "Discount VARCHAR(50) ,"
				+ "VATTYPE VARCHAR(50) "
				+ ");";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		/**
		 * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		 */
		public static long insertData(ContentValues values ){
			return helper.getWritableDatabase().insert(CatPriceT.TABLE_NAME, null, values);
		}

		/**
		 * PriceID is an int, so it is concatenated into the SQL as digits only. CatID and the new
		 * price are bound as arguments. Setting changed = 1 is what makes the row show up in
		 * getPricesChanges.
		 */
		public static void updatePrice(String CatID, int PriceID, String value){
			helper.getWritableDatabase().execSQL("UPDATE CatPriceT SET SalePrice = ?, changed = 1 WHERE CatID = ? AND PriceID = "+PriceID+"", new Object[]{value, CatID} );
		}

		/**
		 * This writes to CategoryT, not CatPriceT, and flags that row with changed = 1 as well.
		 */
		public static void updateCostPrice(String CatID, String value){
			helper.getWritableDatabase().execSQL("UPDATE CategoryT SET CostPrice = ?, changed = 1 WHERE CatID = ?", new Object[]{value, CatID} );
		}

		/**
		 * Writes value straight into the changed flag. Only rows left at 1 are returned by
		 * getPricesChanges, so any other value takes the row out of that list.
		 */
		public static void updatePriceChanged(String CatID, int PriceID, int value ){
			helper.getWritableDatabase().execSQL("UPDATE CatPriceT SET changed = "+value+" WHERE CatID = ? AND PriceID = "+PriceID+"", new Object[]{CatID} );
		}

		/**
		 * Deletes every row but keeps the table and its schema.
		 */
		public static void emptyData(){
			helper.getWritableDatabase().delete(CatPriceT.TABLE_NAME, null,null);
		}

		/**
		 * Returns every price row still flagged with changed = 1, the flag that updatePrice sets.
		 * An empty list means no edits are pending.
		 */
		public static List<PriceT> getPricesChanges(){
			SQLiteDatabase db = helper.getReadableDatabase();

			String sqlStatement = "SELECT * FROM "+CatPriceT.TABLE_NAME+" WHERE changed = 1 " ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			List<PriceT> list = new ArrayList<>();
			while (cursor.moveToNext()){
				PriceT obj = new PriceT();
				obj.minSalePrice =cursor.getString(cursor.getColumnIndex(MinSalePrice));
				obj.salePrice =cursor.getString(cursor.getColumnIndex(SalePrice));
				obj.PriceID = cursor.getInt(cursor.getColumnIndex(PriceID));
				obj.CatID = cursor.getString(cursor.getColumnIndex(CatID));
				list.add(obj);
			}
			return list;
		}

		public static List<PriceT> getPriceListByCat(String catID){
			SQLiteDatabase db = helper.getReadableDatabase();

			// The inner join drops any price whose PriceID has no PRICETYPET row. Results are
			// ordered by price id, so the list order follows PRICETYPET.
			String sqlStatement = "SELECT "+TABLE_NAME+".*,PRICETYPET.PRICENAME FROM "+TABLE_NAME+" INNER JOIN PRICETYPET ON  "+TABLE_NAME+"."+PriceID+" = PRICETYPET.PRICEID " +
					" WHERE "+CatID+" = ? ORDER BY PRICETYPET.PRICEID "  ;
			// String.valueOf on a null id produces the text "null", so a null catID matches only a
			// literal "null" rather than failing.
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(catID)});
			List<PriceT> list = new ArrayList<>();
			while (cursor.moveToNext()){
				PriceT obj = new PriceT();
				obj.priceName =cursor.getString(cursor.getColumnIndex("PRICENAME"));
				obj.minSalePrice =cursor.getString(cursor.getColumnIndex(MinSalePrice));
				obj.salePrice =cursor.getString(cursor.getColumnIndex(SalePrice));
				obj.PriceID = cursor.getInt(cursor.getColumnIndex(PriceID));
				obj.NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
				list.add(obj);
			}
			return list;
		}

	}

	public static class CatBasicSetsT extends myHelper{

		public static final String TABLE_NAME = "CatBasicSetsT";
		public static final String SETID = "SETID";
		public static final String SETNAME = "SETNAME";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (SETID  INTEGER PRIMARY KEY, SETNAME VARCHAR(50) "+ ");";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(TABLE_NAME, null, null);
		}

		/**
		 * The rows come in descending SETID order, and the "-1"/"*" entry is always appended last.
		 * The result is therefore never empty, even when the table is.
		 */
		static public ArrayList<MainCategoryItem> getArrayList(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " ORDER BY "+SETID+" DESC";
			Cursor cursor = db.rawQuery(sqlStatement,null);
			ArrayList<MainCategoryItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),cursor.getString(cursor.getColumnIndex(SETNAME))));
			}
			// extra entry that stands for all sets
			list.add(new MainCategoryItem("-1","*"));
			return list;
		}
	}

	public static class CATSETSCLASST extends myHelper{

		public static final String TABLE_NAME = "CATSETSCLASST";
		public static final String MAINSETNO = "MAINSETNO";
		public static final String SETID = "SETID";
		public static final String SETNAME = "SETNAME";

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
		}

		/**
		 * mainNo is converted to an int, so only digits reach the SQL. Zero, negatives and
		 * anything Config.toInt maps to 0 or below fall back to MAINSETNO = 0.
		 */
		static public ArrayList<MainCategoryItem> getArrayList(String mainNo){
			int main = Config.toInt(mainNo);
			String con = " WHERE "+MAINSETNO+"=0";
			if(main>0)
				con = " WHERE "+MAINSETNO+"="+main;
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME+" "+con + " ORDER BY "+SETID+" DESC";
			Log.d("DDD",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,null);
			ArrayList<MainCategoryItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				Log.d("DDD",cursor.getString(cursor.getColumnIndex(SETNAME)));
				list.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),cursor.getString(cursor.getColumnIndex(SETNAME))));
			}
			return list;
		}

		static public ArrayList<MainCategoryItem> getArrayList(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			ArrayList<MainCategoryItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),cursor.getString(cursor.getColumnIndex(SETNAME))));
			}
			return list;
		}
	}

	public static class BankT extends myHelper{
		public static final String TABLE_NAME = "BankT";
		public static final String BANKID = "BANKID";
		public static final String BANKNAME = "BANKNAME";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (BANKID  INTEGER PRIMARY KEY, BANKNAME VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(BankT.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(BankT.TABLE_NAME, null, null);
		}

		/**
		 * Neither this query nor getListID has an ORDER BY. Pairing names with ids by position
		 * assumes both scans return rows in the same order.
		 */
		public static List<String> getListName(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(cursor.getString(cursor.getColumnIndex(BANKNAME)));
			}
			return list;
		}

		public static List<String> getListID(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(""+cursor.getInt(cursor.getColumnIndex(BANKID)));
			}
			return list;
		}
	}

	public static class BankBranchT extends myHelper{
		public static final String TABLE_NAME = "BankBranchT";
		public static final String BANKBRANCH = "BANKBRANCH";
		public static final String BANKID = "BANKID";
		public static final String BRANCH = "BRANCH";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (BANKBRANCH  INTEGER PRIMARY KEY,"
				+ " BANKID  INTEGER , "+BRANCH+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(BankBranchT.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(BankBranchT.TABLE_NAME, null, null);
		}

		/**
		 * This is the same unordered query as getListID(String). The id is bound as an argument,
		 * and a null id becomes the text "null".
		 */
		public static List<String> getListName(String id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE " +BANKID+"=?";
			Log.d("SQLSQL",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(id)});
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(cursor.getString(cursor.getColumnIndex(BRANCH)));
			}
			return list;
		}

		public static List<String> getListID(String id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE " +BANKID+"=?";
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(id)});
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(cursor.getString(cursor.getColumnIndex(BANKBRANCH)));
			}
			return list;
		}


	}

	public static class Tablet_AccChequeListV extends myHelper{
		public static final String TABLE_NAME = "Tablet_AccChequeListV";
		public static final String id = "id";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String CHEQUENO = "CHEQUENO";
		public static final String CDATE = "CDATE";
		public static final String CBANK = "CBANK";
		public static final String CBANKN = "CBANKN";
		public static final String CVALUE = "CVALUE";
		public static final String CURIDN = "CURIDN";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+ACCOUNTID+" INTEGER,"
				+CHEQUENO+" INTEGER, "+CDATE+" VARCHAR(50), "+CBANK+" INTEGER, "+CBANKN+" VARCHAR(50),"
				+" "+CVALUE+" VARCHAR(50), "+CURIDN+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(Tablet_AccChequeListV.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(Tablet_AccChequeListV.TABLE_NAME, null, null);
		}

		/**
		 * Despite its name, this filters by ACCOUNTID. CVALUE is formatted through
		 * Config.getValueDecemal.
		 */
		public static ArrayList<ChequeListItem> getByDocNo(String AccountID){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+ACCOUNTID+" = ?";
			Log.d("Query",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(AccountID)});
			ArrayList<ChequeListItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				ChequeListItem item = new ChequeListItem(
						cursor.getString(cursor.getColumnIndex(CHEQUENO)),
						cursor.getString(cursor.getColumnIndex(CDATE)),
						cursor.getString(cursor.getColumnIndex(CBANKN)),
						Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(CVALUE)),context),
						cursor.getString(cursor.getColumnIndex(CURIDN))
				);

				list.add(item);

			}
			return list;
		}
	}

	public static class Tablet_LastCatSaleP extends myHelper{
		public static final String TABLE_NAME = "Tablet_LastCatSaleP";
		public static final String id = "id";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String CATID = "CATID";
		public static final String CATPRICE = "CATPRICE";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+ACCOUNTID+" INTEGER,"
				+CATID+" VARCHAR(50), "+CATPRICE+" VARCHAR(10) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		/**
		 * The row id, or -1 on failure, is logged before being returned.
		 */
		public static long insertData(ContentValues values){
			long rowID = helper.getWritableDatabase().insert(Tablet_LastCatSaleP.TABLE_NAME, null, values);
			Log.d("INSERT_LASTPRICE",""+rowID);
			return rowID;
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(Tablet_LastCatSaleP.TABLE_NAME, null, null);
		}
	}

	public static class Tablet_LastSInvsP extends myHelper{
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

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+DOCNO+" INTEGER,"+ACCOUNTID+" VARCHAR(50), "+MANUALNO+" VARCHAR(50), "+DOCDATE+" VARCHAR(50), "+CURID+" VARCHAR(50), "+DOCVALUE+" VARCHAR(50), "+CATUNIT+" VARCHAR(10), "
				+CATID+" VARCHAR(50), "+CATNAME+" VARCHAR(50), "+CATQTY+" VARCHAR(50), "+CATPRICE+" VARCHAR(50), "
				+CATDISCOUNT+" VARCHAR(50), "+CATBONUS+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(Tablet_LastSInvsP.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(Tablet_LastSInvsP.TABLE_NAME, null, null);
		}

		/**
		 * The numeric columns are read with getDouble and turned back into text, so a stored "2"
		 * arrives as "2.0". CATDISCOUNT is passed through unchanged as text.
		 */
		public static ArrayList<AccStatDetItem> getByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+Tablet_LastSInvsP.DOCNO+" = ?" ;
			Log.d("Query",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			ArrayList<AccStatDetItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				AccStatDetItem item = new AccStatDetItem(
						cursor.getString(cursor.getColumnIndex(Tablet_LastSInvsP.DOCNO)),
						cursor.getString(cursor.getColumnIndex(Tablet_LastSInvsP.CATID)),
						cursor.getString(cursor.getColumnIndex(Tablet_LastSInvsP.CATNAME)),
						cursor.getString(cursor.getColumnIndex("CATNAMEE")),
						cursor.getString(cursor.getColumnIndex(CATUNIT)),
						cursor.getDouble(cursor.getColumnIndex(CATQTY))+"",
						cursor.getDouble(cursor.getColumnIndex(CATPRICE))+"",
						cursor.getDouble(cursor.getColumnIndex(CATBONUS))+"",
						cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));

				item.DISCOUNTV = cursor.getDouble(cursor.getColumnIndex("DISCOUNTV"));
				item.DOCVALUE = cursor.getDouble(cursor.getColumnIndex(DOCVALUE));
				item.CATNOTES = cursor.getString(cursor.getColumnIndex("CATNOTES"));
				list.add(item);
			}
			return list;
		}

		/**
		 * Sums the net amount of every line of one document. For example, qty 2, price 50 and
		 * discount 10 give 100 - 10 = 90. A document with no lines returns 0.0.
		 */
		public static double getTotalByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+Tablet_LastSInvsP.TABLE_NAME+"."+Tablet_LastSInvsP.DOCNO+" = ?" ;
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			double result = 0.0;
			while (cursor.moveToNext()){
				// getDouble on the stored text gives 0 when the text is not numeric, so such a
				// line adds nothing to the total.
				double discount = cursor.getDouble(cursor.getColumnIndex(CATDISCOUNT));
				double amount = cursor.getDouble(cursor.getColumnIndex(CATQTY))
						* cursor.getDouble(cursor.getColumnIndex(CATPRICE));
				// line amount less its percentage discount
				result = result + (amount - discount * amount / 100.0);
			}
			return result;
		}

		/**
		 * Only the first matching row's DISCOUNTV is read, because the value is taken to be
		 * document-wide. With no rows the result is 0.0. parseDouble throws if the column holds
		 * null or non-numeric text.
		 */
		public static double getTotalDiscountByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+Tablet_LastSInvsP.TABLE_NAME+"."+Tablet_LastSInvsP.DOCNO+" = ?" ;
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			if(cursor.moveToFirst()) {
				double result = Double.parseDouble(cursor.getString(cursor.getColumnIndex("DISCOUNTV")));
				return result;
			}else {
				return 0.0;
			}
		}
	}

	public static class LastPaysP extends myHelper{
		public static final String TABLE_NAME = "LastPaysP";
		public static final String id = "id";
		public static final String DOCNO = "DOCNO";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String DOCDATE = "DOCDATE";
		public static final String CURID = "CURID";
		public static final String DOCVALUE = "DOCVALUE";
		public static final String CHEQUENO = "CHEQUENO";
		public static final String CDATE = "CDATE";
		public static final String CBANK = "CBANK";
		public static final String CBANKN = "CBANKN";
		public static final String CVALUE = "CVALUE";
		public static final String ACCOUNTIDN = "ACCOUNTIDN";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+DOCNO+" INTEGER,"+ACCOUNTID+" VARCHAR(50), "+DOCDATE+" VARCHAR(50), "+CURID+" VARCHAR(50), "+DOCVALUE+" VARCHAR(50), "
				+CHEQUENO+" VARCHAR(50), "+CDATE+" VARCHAR(50), "
				+CBANK+" VARCHAR(50), "+CVALUE+" VARCHAR(50), "+ACCOUNTIDN+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(LastPaysP.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(LastPaysP.TABLE_NAME, null, null);
		}

		/**
		 * The subquery looks up the bank name in BankT by CBANK and exposes it as CBANKN. It
		 * yields null when no bank has that id. Amounts are formatted through
		 * Config.getValueDecemal using the shared context.
		 */
		public static ArrayList<AccStatResesDetItem> getByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT *,(SELECT "+BankT.TABLE_NAME+"."+BankT.BANKNAME+" FROM "+BankT.TABLE_NAME+" WHERE "+BankT.TABLE_NAME+"."+BankT.BANKID+"="+LastPaysP.TABLE_NAME+"."+LastPaysP.CBANK+") AS "
					+LastPaysP.CBANKN+" FROM "+TABLE_NAME + " WHERE "+DOCNO+" = ?" ;
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			ArrayList<AccStatResesDetItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(new AccStatResesDetItem(
						cursor.getString(cursor.getColumnIndex(DOCNO)),
						cursor.getString(cursor.getColumnIndex(DOCDATE)),
						cursor.getString(cursor.getColumnIndex(CURID)),
						Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(DOCVALUE)),context),cursor.getString(cursor.getColumnIndex(CHEQUENO)),cursor.getString(cursor.getColumnIndex(CDATE)),
						Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(CVALUE)),context),cursor.getString(cursor.getColumnIndex(ACCOUNTIDN)),cursor.getString(cursor.getColumnIndex(CBANKN))));
			}
			return list;
		}
	}

    /**
     * These are static table helpers over a single shared SQLHelper. Each nested class owns one
     * table's name, DDL and queries.
     */

    public static class Tablet_LastRecsP extends myHelper{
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
        public static final String CVALUE = "CVALUE";
        public static final String ACCOUNTIDN = "ACCOUNTIDN";
        public static final String CBANKN = "CBANKN";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Every column except id and DOCNO is stored as text. Numeric values are converted back
         * when they are read.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DOCNO + " INTEGER,"
                + ACCOUNTID + " VARCHAR(50), "
                + DOCDATE + " VARCHAR(50), "
                + CURID + " VARCHAR(50), "
                + DOCVALUE + " VARCHAR(50), "
                + CHEQUENO + " VARCHAR(50), "
                + CDATE + " VARCHAR(50), "
                + CBANK + " VARCHAR(50), "
                + CVALUE + " VARCHAR(50), "
                + ACCOUNTIDN + " VARCHAR(50) );";

        public static long insertData(ContentValues values) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            // This returns the new row id, or -1 when the insert fails, following
            // SQLiteDatabase.insert.
            long id = db.insert(TABLE_NAME, null, values);
            return id;
        }

        /**
         * This deletes all rows but keeps the table. AUTOINCREMENT ids are not reset.
         */
        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static ArrayList<AccStatResesDetItem> getByDocNo(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // CBANKN is not filled on insert. The subquery resolves it at read time from BankT
            // through CBANK, and a CBANK with no bank row yields a null name.
            String sql = "SELECT *,"
                    +"(SELECT BankT.BANKNAME FROM BankT WHERE BankT.BANKID=Tablet_LastRecsP.CBANK) AS CBANKN"
                    +" FROM Tablet_LastRecsP WHERE DOCNO = ?";
            // The row set can be empty, in which case an empty list is returned rather than null.
            Cursor cursor = db.rawQuery(sql , new String[]{String.valueOf(DocNo)});
            ArrayList<AccStatResesDetItem> HistoryList = new ArrayList<>();
            while (cursor.moveToNext()) {
                // DOCVALUE and CVALUE go through Config.getValueDecemal using the shared static
                // context, so setHelper must have run before this query.
                HistoryList.add(new AccStatResesDetItem(
                        cursor.getString(cursor.getColumnIndex(DOCNO)),
                        cursor.getString(cursor.getColumnIndex(DOCDATE)),
                        cursor.getString(cursor.getColumnIndex(CURID)),
                        Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(DOCVALUE)),context),
                        cursor.getString(cursor.getColumnIndex(CHEQUENO)),
                        cursor.getString(cursor.getColumnIndex(CDATE)),
                        Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(CVALUE)),context),
                        cursor.getString(cursor.getColumnIndex(ACCOUNTIDN)),
                        cursor.getString(cursor.getColumnIndex(CBANKN))));
            }
            return HistoryList;
        }
    }

    public static class LastPInvsP extends myHelper{
        public static final String TABLE_NAME = "LastPInvsP";
        public static final String id = "id";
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
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DOCNO + " INTEGER,"
                + ACCOUNTID + " VARCHAR(50), "
                + MANUALNO + " VARCHAR(50), "
                + DOCDATE + " VARCHAR(50), "
                + CURID + " VARCHAR(50), "
                + DOCVALUE + " VARCHAR(50), "
                + CATID + " VARCHAR(50), "
                + CATNAME + " VARCHAR(50), "
                + CATQTY + " VARCHAR(50), "
                + CATUNIT + " VARCHAR(10), "
                + CATPRICE + " VARCHAR(50), "
                + CATDISCOUNT + " VARCHAR(50), "
                + CATBONUS + " VARCHAR(50) );";

        public static long insertData(ContentValues values) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);

        }

        public static ArrayList<AccStatDetItem> getByDocNo(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?" , new String[]{String.valueOf(DocNo)});
            ArrayList<AccStatDetItem> HistoryList = new ArrayList<>();
            while (cursor.moveToNext()) {
                // quantity is stored per pack, so it is scaled by the pack size
                AccStatDetItem itm =  new AccStatDetItem(cursor.getString(cursor.getColumnIndex(DOCNO)), cursor.getString(cursor.getColumnIndex(CATID)),
                        cursor.getString(cursor.getColumnIndex(CATNAME)),
                        cursor.getString(cursor.getColumnIndex("CATNAMEE")),
                        cursor.getString(cursor.getColumnIndex(CATUNIT)),
                        cursor.getDouble(cursor.getColumnIndex(CATQTY))*cursor.getDouble(cursor.getColumnIndex("PACKQTY"))+"",
                        Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(CATPRICE)),context), cursor.getString(cursor.getColumnIndex(CATBONUS)), cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));

                // The document-level discount and value are copied onto every line item, because
                // each row of the table repeats them.
                itm.DISCOUNTV = cursor.getDouble(cursor.getColumnIndex("DISCOUNTV"));
                itm.DOCVALUE = cursor.getDouble(cursor.getColumnIndex("DOCVALUE"));
                HistoryList.add(itm);
            }
            return HistoryList;
        }

        /**
         * This returns DOCVALUE from the first matching row only, since every line of a document
         * carries the same header value. When no row matches, the result is 0.
         */
        public static double getTotalByDocNo(String DocNo) {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE LastPInvsP.DOCNO = ?", new String[]{String.valueOf(DocNo)});
            double total=0;
            if(cursor.moveToNext())
            {
                total = cursor.getDouble(cursor.getColumnIndex("DOCVALUE"));

            }
            return total;

        }

        /**
         * This reads DISCOUNTV as text and parses it, so a null or non-numeric value throws
         * instead of yielding 0. When no row matches, the result is 0.
         */
        public static double getTotalDiscountByDocNo(String DocNo) {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE LastPInvsP.DOCNO = ?", new String[]{String.valueOf(DocNo)});

            double total=0;
            if(cursor.moveToFirst())
            {
              total = Double.parseDouble( cursor.getString(cursor.getColumnIndex("DISCOUNTV")));
            }

            return total;

        }
        /**
         * Unlike getTotalByDocNo, this rebuilds the total from the lines as the sum of CATQTY ×
         * CATPRICE. For example, lines 2×5 and 3×4 give 22. Any null or non-numeric quantity or
         * price throws NumberFormatException.
         */
        public static double getTotalByDocNox(String DocNo) {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?", new String[]{String.valueOf(DocNo)});
            double Sum = 0;

            while (cursor.moveToNext()) {

                Sum += Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATQTY))) * Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATPRICE)));
            }

            return Sum;

        }

    }

    public static class LastPRetInvsP extends myHelper{
        public static final String TABLE_NAME = "LastPRetInvsP";
        public static final String id = "id";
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
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DOCNO + " INTEGER,"
                + ACCOUNTID + " VARCHAR(50), "
                + MANUALNO + " VARCHAR(50), "
                + DOCDATE + " VARCHAR(50), "
                + CURID + " VARCHAR(50), "
                + DOCVALUE + " VARCHAR(50), "
                + CATID + " VARCHAR(50), "
                + CATNAME + " VARCHAR(50), "
                + CATQTY + " VARCHAR(50), "
                + CATUNIT + " VARCHAR(10), "
                + CATPRICE + " VARCHAR(50), "
                + CATDISCOUNT + " VARCHAR(50), "
                + CATBONUS + " VARCHAR(50) );";

        public static long insertData(ContentValues values) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Returned lines are scaled by PACKQTY in the same way as in LastPInvsP.getByDocNo.
         */
        public static ArrayList<AccStatDetItem> getByDocNo(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?", new String[]{String.valueOf(DocNo)});
            ArrayList<AccStatDetItem> HistoryList = new ArrayList<>();
            while (cursor.moveToNext()) {
                AccStatDetItem itm = new AccStatDetItem(cursor.getString(cursor.getColumnIndex(DOCNO)), cursor.getString(cursor.getColumnIndex(CATID)),
                        cursor.getString(cursor.getColumnIndex(CATNAME)),
                        cursor.getString(cursor.getColumnIndex("CATNAMEE")),
                        cursor.getString(cursor.getColumnIndex(CATUNIT)),
                        cursor.getDouble(cursor.getColumnIndex(CATQTY))*cursor.getDouble(cursor.getColumnIndex("PACKQTY"))+"",
                        cursor.getString(cursor.getColumnIndex(CATPRICE)), cursor.getString(cursor.getColumnIndex(CATBONUS)),
                        cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));
                itm.DISCOUNTV = cursor.getDouble(cursor.getColumnIndex("DISCOUNTV"));
                itm.DOCVALUE = cursor.getDouble(cursor.getColumnIndex("DOCVALUE"));
                HistoryList.add(itm);
            }
            return HistoryList;
        }

        /**
         * This returns the stored DOCVALUE of the first row, or 0 when the document has no lines.
         */
        public static double getTotalByDocNo(String DocNo) {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?", new String[]{String.valueOf(DocNo)});
            double total=0;
            if(cursor.moveToNext())
            {
               total = cursor.getDouble(cursor.getColumnIndex("DOCVALUE"));
            }
            return total;

        }
        /**
         * This reads DISCOUNTV with getDouble, so a null value reads as 0 rather than throwing.
         */
        public static double getDiscountByDocNo(String DocNo) {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?", new String[]{String.valueOf(DocNo)});
            double total=0;
            if(cursor.moveToNext())
            {
                total = cursor.getDouble(cursor.getColumnIndex("DISCOUNTV"));
            }
            return total;

        }


    }

    public static class Tablet_LastSRetInvsP extends myHelper{
        public static final String TABLE_NAME = "Tablet_LastSRetInvsP";
        public static final String id = "id";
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
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + id + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + DOCNO + " INTEGER,"
                + ACCOUNTID + " VARCHAR(50), "
                + MANUALNO + " VARCHAR(50), "
                + DOCDATE + " VARCHAR(50), "
                + CURID + " VARCHAR(50), "
                + DOCVALUE + " VARCHAR(50), "
                + CATID + " VARCHAR(50), "
                + CATNAME + " VARCHAR(50), "
                + CATQTY + " VARCHAR(50), "
                + CATUNIT + " VARCHAR(10), "
                + CATPRICE + " VARCHAR(50), "
                + CATDISCOUNT + " VARCHAR(50), "
                + CATBONUS + " VARCHAR(50) );";

        public static long insertData(ContentValues values) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static ArrayList<AccStatDetItem> getByDocNo(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?", new String[]{String.valueOf(DocNo)});
            ArrayList<AccStatDetItem> HistoryList = new ArrayList<>();
            while (cursor.moveToNext()) {
                AccStatDetItem itm = new AccStatDetItem(cursor.getString(cursor.getColumnIndex(DOCNO)), cursor.getString(cursor.getColumnIndex(CATID)),
                        cursor.getString(cursor.getColumnIndex(CATNAME)),
                        cursor.getString(cursor.getColumnIndex("CATNAMEE")),
                        cursor.getString(cursor.getColumnIndex(CATUNIT)),
                        cursor.getString(cursor.getColumnIndex(CATQTY)),
                        cursor.getString(cursor.getColumnIndex(CATPRICE)), cursor.getString(cursor.getColumnIndex(CATBONUS)),
                        cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));
                itm.DISCOUNTV = cursor.getDouble(cursor.getColumnIndex("DISCOUNTV"));
                itm.DOCVALUE = cursor.getDouble(cursor.getColumnIndex("DOCVALUE"));

                HistoryList.add(itm);
            }
            return HistoryList;
        }

        /**
         * The total is derived from the lines (quantity × price summed) rather than read from
         * DOCVALUE. It throws on any unparsable quantity or price.
         */
        public static double getTotalByDocNo(String DocNo) {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DOCNO = ?", new String[]{String.valueOf(DocNo)});
            double Sum = 0;

            while (cursor.moveToNext()) {

                Sum += Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATQTY))) * Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATPRICE)));
            }

            return Sum;

        }

    }

    public static class AreaT extends myHelper{
        public static final String TABLE_NAME = "AreaT";
        public static final String AreaID = "AreaID";
        public static final String AreaName = "AreaName";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * AreaID is supplied by the caller rather than generated, so inserting a duplicate id
         * fails and returns -1.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + AreaID + "  INTEGER PRIMARY KEY, "
                + AreaName + " VARCHAR(50) );";

        public static long insertData(ContentValues values) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);

        }

        public static List<String> getListName() {
            SQLiteDatabase db = helper.getReadableDatabase();
            // There is no ORDER BY, so the name and ID lists line up only because both run the
            // same unordered query over unchanged data.
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME , null);
            List<String> list = new ArrayList<>();
            // A blank first entry is added, so index 0 means "no selection" and real rows start at
            // 1. getListName and getListID must keep the same row order so that equal indices
            // refer to the same area.
            list.add("");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(AreaName)));
            }
            return list;
        }

        public static List<String> getListID() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_NAME , null);
            List<String> list = new ArrayList<>();
            list.add("");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(AreaID)));
            }
            return list;
        }
        public static List<String> getItineraryListName() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + "ITINERARYT" , null);
            List<String> list = new ArrayList<>();
            // The blank leading entry mirrors getItineraryListID, so the name and ID lists stay
            // index-aligned.
            list.add("");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("INAME")));
            }
            return list;
        }

        public static List<String> getItineraryListID() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM " + "ITINERARYT" , null);
            List<String> list = new ArrayList<>();
            list.add("");
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("ITINERARYID")));
            }
            return list;
        }



    }
    /**
     * There is no CREATE_TABLE here. CHEQUET and its lookup tables are expected to exist already.
     */
    public static class CHEQUE extends myHelper{
        public static final String TABLE_NAME = "CHEQUET";

        public static long insertData(ContentValues values) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);

        }

        public static List<CHEQUET> search(String str) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The cheque class name comes from the shared LISTST lookup table, filtered to list
            // 5017. The bank and currency names are resolved by correlated subqueries, so a cheque
            // with no matching row still appears, with a null name.
            String query = "SELECT CHEQUEID,CHEQUENO,"
                    +"(SELECT LISTST.INAME FROM LISTST WHERE LISTST.ITEMID = CLASS AND LISTST.LISTID = 5017)"
                    +"AS CLASSNAME, CDATE,DOCDATE,BANKACC,"
                    +"(SELECT BankT.BANKNAME FROM BankT WHERE BankT.BANKID = CBANK) AS BankName,CBANKBRANCH,CVALUE,"
                    +"(SELECT CurT.CurName FROM CurT WHERE CurT.CurID = CHEQUET.CurID) "
                    +"AS CurName,FIRSTNAME,OWNERNAME,ACCOUNTID "
                    +"FROM CHEQUET WHERE CHEQUENO " + "like ? OR FIRSTNAME like ?  OR FIRSTACCOUNTID like ?  ORDER BY CHEQUEID " + "LIMIT 100";
            // CHEQUENO is matched as a prefix ("12" finds "123" but not "412"), while FIRSTNAME
            // and FIRSTACCOUNTID are matched anywhere in the value. An empty string turns every
            // pattern into "%", so the first 100 cheques by CHEQUEID come back.
            Cursor cursor = db.rawQuery(query , new String[]{str + "%", "%" + str + "%", "%" + str + "%"});
            List<CHEQUET> HistoryList = new ArrayList<>();

            Log.d("Query",query);

            while (cursor.moveToNext()) {
                // The argument order here must follow the CHEQUET constructor, not the SELECT
                // order. ACCOUNTID is passed before BankName, and FIRSTNAME is passed last.
                HistoryList.add(new CHEQUET(

                        cursor.getString(cursor.getColumnIndex("CHEQUEID")),
                        cursor.getString(cursor.getColumnIndex("CHEQUENO")),
                        cursor.getString(cursor.getColumnIndex("CLASSNAME")),
                        cursor.getString(cursor.getColumnIndex("CDATE")),
                        cursor.getString(cursor.getColumnIndex("DOCDATE")),
                        cursor.getString(cursor.getColumnIndex("BANKACC")),
                        cursor.getString(cursor.getColumnIndex("ACCOUNTID")),
                        cursor.getString(cursor.getColumnIndex("BankName")),
                        cursor.getString(cursor.getColumnIndex("CBANKBRANCH")),
                        cursor.getString(cursor.getColumnIndex("CVALUE")),
                        cursor.getString(cursor.getColumnIndex("CurName")),
                        cursor.getString(cursor.getColumnIndex("OWNERNAME")),
                        cursor.getString(cursor.getColumnIndex("FIRSTNAME"))));
            }
            return HistoryList;
        }

        /**
         * This returns the ledger entries of one cheque. An unknown id gives an empty list.
         */
        public static List<CHEQUEDET> dets(String id) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM CHEQUELEDGERT WHERE CHEQUEID = ?" , new String[]{id});
            List<CHEQUEDET> HistoryList = new ArrayList<>();
            Log.d("Query","SELECT * FROM CHEQUELEDGERT WHERE CHEQUEID = ?");

            while (cursor.moveToNext()) {
                HistoryList.add(new CHEQUEDET(
                        cursor.getString(cursor.getColumnIndex("TDATE")),
                        cursor.getString(cursor.getColumnIndex("PREVNAME")),
                        cursor.getString(cursor.getColumnIndex("CURRNAME")))
                );
            }
            return HistoryList;
        }
    }


    public static class AccountT extends myHelper {

        public static final String TABLE_NAME = "AccountT";
        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String NAME = "NAME";
        public static final String SETNO = "SETNO";
        public static final String SETNON = "SETNON";
        public static final String AACCBALANCE = "AACCBALANCE";
        public static final String RESELLERNON = "RESELLERNON";
        public static final String PRICEID = "PRICEID";
        public static final String PRICEIDN = "PRICEIDN";
        public static final String CITY = "CITY";
        public static final String CITYN = "CITYN";
        public static final String PHONE1 = "PHONE1";
        public static final String ADDRESS = "ADDRESS";
        public static final String STREETNAME = "STREETNAME";
        public static final String MOBILE = "MOBILE";
        public static final String MANAGER = "MANAGER";
        public static final String CSUM = "CSUM";

        /**
         * Drops only AccountT. The other tables queried here are not touched.
         */
        public static final String DROP_TABLE =
                "DROP TABLE IF EXISTS "+TABLE_NAME;

        /**
         * The NEW column defaults to 0 for rows inserted without it.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+
                        ACCOUNTID  +"  INTEGER PRIMARY KEY , "+
                        NAME +" VARCHAR(50) ,"+
                        SETNO +" INTEGER ,"+
                        SETNON +" VARCHAR(50) ,"+
                        AACCBALANCE +" VARCHAR(10) ,"+
                        RESELLERNON +" VARCHAR(50) ,"+
                        PRICEID +" INTEGER ,"+
                        PRICEIDN +" VARCHAR(50) ,"+
                        CITY +" INTEGER ,"+
                        CITYN +" VARCHAR(50) ,"+
                        PHONE1 +" VARCHAR(50),"+
                        ADDRESS +" VARCHAR(50) ,"+
                        STREETNAME +" VARCHAR(50) ,"+
                        MOBILE +" VARCHAR(50) ,"+
                        MANAGER +" VARCHAR(50) ,"+
                        CSUM +" VARCHAR(10) ,"+
                        "NEW INTEGER DEFAULT 0 "+
                        ");";

        public static long insertData(ContentValues cv) {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
        }

        public static Cursor getChekinNotSync() {
            // "sync <> 1" alone would skip rows whose sync is NULL, because any comparison with
            // NULL is not true in SQL. The extra IS NULL test keeps never-synced rows in the
            // result.
            return helper.getReadableDatabase().rawQuery("" +
                    "SELECT chekin.*,"+TABLE_NAME+"."+NAME+" FROM chekin " +
                    "INNER JOIN "+TABLE_NAME+" " +
                    "ON chekin.AccountID = "+TABLE_NAME+"."+ACCOUNTID+"  " +
                    "WHERE sync <> 1 OR sync IS NULL", null);
        }

        public static Cursor getLocationsNotSync() {
            // Same unsynced test as the check-in query: sync is either not 1 or NULL.
            return helper.getReadableDatabase().rawQuery("SELECT * FROM account_gps WHERE sync <> 1 OR sync IS NULL", null);
        }

        /**
         * The same values are both inserted into account_gps and written onto the AccountT row.
         * Every key in values must therefore be a column in both tables, or one of the two writes
         * fails.
         */
        public static void updateLocation(String id,ContentValues values){
            SQLiteDatabase db = helper.getWritableDatabase();
            db.insert("account_gps",null,values);
            db.update(TABLE_NAME,values,ACCOUNTID+" = ?",new String[]{id});
        }

        public static void updateLocationSync(String id){
            SQLiteDatabase db = helper.getWritableDatabase();
            // Marks every GPS row of this account as synced, not only one row.
            db.execSQL("UPDATE account_gps SET sync=1 WHERE "+ACCOUNTID+" = "+id);
        }

        public static void updateChekinSync(String id){
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE chekin SET sync=1 where id = "+id);
        }

        public static long chekin(ContentValues values) {
            return helper.getWritableDatabase().insert("chekin",null,values);
        }
        public static boolean getChekin(String id) {
            // Returns true when the account has at least one check-in row.
            return helper.getReadableDatabase().rawQuery("SELECT * FROM chekin WHERE "+AccountT.ACCOUNTID+" = ?",new String[]{id}).moveToFirst();
        }

        /**
         * Returns an empty AccountObject, with its fields at their defaults, when no row matches
         * id.
         */
        public static AccountObject getAccountObjectById(String id) {
            SQLiteDatabase db = helper.getReadableDatabase();
            AccountObject obj = new AccountObject();
            Cursor cur = db.rawQuery("SELECT * " +
                    " FROM AccountT WHERE ACCOUNTID = " + id, null);
            if (cur.moveToNext()) {
                obj.ACCOUNTID = cur.getString(cur.getColumnIndex("ACCOUNTID"));
                obj.NAME = cur.getString(cur.getColumnIndex("NAME"));
                obj.AACCBALANCE = cur.getString(cur.getColumnIndex("AACCBALANCE"));
                obj.accountClass = cur.getInt(cur.getColumnIndex("class"));
                obj.GPS_LAT = cur.getDouble(cur.getColumnIndex("GPS_LAT"));
                obj.GPS_LON = cur.getDouble(cur.getColumnIndex("GPS_LON"));
                obj.NAMEE = cur.getString(cur.getColumnIndex("NAMEE"));
                obj.NAMEH = cur.getString(cur.getColumnIndex("NAMEH"));
                obj.MAXDB = cur.getDouble(cur.getColumnIndex("MAXDB"));
            }
            return obj;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME,null,null);
        }

        /**
         * Returns "" when no account has this id.
         */
        public static String getNameByID(String id) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ACCOUNTID+" = " + id, null);
            List<String[]> acc = new LinkedList<>();
            if(cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(NAME));
            }
            return "";
        }

        public static String getNameEByID(String id) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ACCOUNTID+" = " + id, null);
            List<String[]> acc = new LinkedList<>();
            if(cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("NAMEE"));
            }
            return "";
        }

        /**
         * Falls back to price list "1" when the account is not found.
         */
        public static String getPriceID(String id) {
            Log.d("ACCID:",id+"<>");
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ACCOUNTID+" = " + id, null);
            List<String[]> acc = new LinkedList<>();
            if(cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(PRICEID));
            }
            return "1";
        }

        /**
         * Reads the account's total from the AccChequeSumV view, and returns "0" when the view has
         * no row for it.
         */
        public static String getAccountCSUM(String id) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM AccChequeSumV WHERE "+ACCOUNTID+" = " + id, null);
            if(cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("CSUM"));
            }
            return "0";
        }

        /**
         * Builds label/value pairs for the account details screen. It expects a row for id to
         * exist, because the cursor is read right after moveToNext without checking the result.
         */
        public static List<String[]> getByID(String id) {
            SQLiteDatabase db = helper.getReadableDatabase();

            String query = "SELECT "+TABLE_NAME+".* FROM "+TABLE_NAME+"  WHERE "+TABLE_NAME+"."+ACCOUNTID+"="+id;
            Log.d("SQL QUERY",query);
            Cursor cursor = db.rawQuery(query, null);
            List<String[]> acc = new LinkedList<>();
            cursor.moveToNext();

            // Text fields are compared against the literal string "null", which is how empty
            // values are stored in these columns.
            if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null")) {
                acc.add(new String[]{context.getString(R.string.account_no), cursor.getString(cursor.getColumnIndex(ACCOUNTID))});
            }

            // The name entry is always added. Config.getStr chooses among NAME, NAMEE and NAMEH
            // using the current locale.
            acc.add(new String[]{context.getString(R.string.name), Config.getStr(cursor.getString(cursor.getColumnIndex(NAME)),
                    cursor.getString(cursor.getColumnIndex("NAMEE")), cursor.getString(cursor.getColumnIndex("NAMEH")), Config.getLocal(context))});

            if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.account_group), cursor.getString(cursor.getColumnIndex(SETNON))});
            }

            if(Config.getBool(context,"show_cust_balance")) {
                acc.add(new String[]{context.getString(R.string.balance), Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(AACCBALANCE))+"",context)});
            }

            // Class 2 accounts show the unchecked-cheque sum and the sales-side dates. Class 3
            // accounts show the purchase and payment dates. Other classes show neither.
            if(cursor.getInt(cursor.getColumnIndex("class")) == 2) {
                if(Config.getBool(context,"loadAccstat_cheks")) {
                    acc.add(new String[]{context.getString(R.string.uncollected_checks), Config.getValueDecemal(getAccountCSUM(id),context)});
                }
                // These two dates are checked for both SQL NULL and the "null" text. The class 3
                // dates below are checked only for the text.
                if(cursor.getString(cursor.getColumnIndex("LastSInvDate")) != null && !cursor.getString(cursor.getColumnIndex("LastSInvDate")).contentEquals("null")) {

                    acc.add(new String[]{context.getString(R.string.last_inv_date), cursor.getString(cursor.getColumnIndex("LastSInvDate"))});
                }
                if(cursor.getString(cursor.getColumnIndex("LastRecDate")) != null && !cursor.getString(cursor.getColumnIndex("LastRecDate")).contentEquals("null"))  {
                    acc.add(new String[]{context.getString(R.string.last_recdoc_date), cursor.getString(cursor.getColumnIndex("LastRecDate"))});
                }
            } else if(cursor.getInt(cursor.getColumnIndex("class")) == 3) {
                if(!cursor.getString(cursor.getColumnIndex("LastPInvDate")).contentEquals("null"))  {
                    acc.add(new String[]{context.getString(R.string.last_pinv_date), cursor.getString(cursor.getColumnIndex("LastPInvDate"))});
                }
                if(!cursor.getString(cursor.getColumnIndex("LastPayDate")).contentEquals("null"))  {
                    acc.add(new String[]{context.getString(R.string.last_paydoc_date), cursor.getString(cursor.getColumnIndex("LastPayDate"))});
                }
            }
            if(!cursor.getString(cursor.getColumnIndex(RESELLERNON)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.resaler), cursor.getString(cursor.getColumnIndex(RESELLERNON))});
            }

            if(!cursor.getString(cursor.getColumnIndex(PRICEIDN)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.price_list), cursor.getString(cursor.getColumnIndex(PRICEIDN))});
            }


            if(!cursor.getString(cursor.getColumnIndex(CITYN)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.area), cursor.getString(cursor.getColumnIndex(CITYN))});
            }


            if(!cursor.getString(cursor.getColumnIndex(STREETNAME)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.streeat), cursor.getString(cursor.getColumnIndex(STREETNAME))});
            }

            if(!cursor.getString(cursor.getColumnIndex(ADDRESS)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.address), cursor.getString(cursor.getColumnIndex(ADDRESS))});
            }
            if(!cursor.getString(cursor.getColumnIndex(PHONE1)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.phone), cursor.getString(cursor.getColumnIndex(PHONE1))});
            }

            if(!cursor.getString(cursor.getColumnIndex(MOBILE)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.mobile), cursor.getString(cursor.getColumnIndex(MOBILE))});
            }
            return acc;
        }

        public static List<AccountObject> getResalers() {
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = null;
            try {
                // Class 9 rows are the resellers. Only the fields shown in a picker are filled.
                cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE CLASS = 9 ", null);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            List<AccountObject> accounts = new LinkedList<>();
            if(cursor != null)  while(cursor.moveToNext()) {
                AccountObject acc = new AccountObject();
                acc.AACCBALANCE = cursor.getString(cursor.getColumnIndex(AACCBALANCE));
                acc.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                acc.NAMEE = cursor.getString(cursor.getColumnIndex("NAMEE"));
                acc.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                accounts.add(acc);
            }
            return accounts;
        }

        public static String getResaler() {
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = null;
            try {
                // Looks up the name of the reseller chosen in settings, and returns "" when that
                // id is not a class 9 account.
                cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE CLASS = 9 AND "+TABLE_NAME+"."+ACCOUNTID+" = "+Config.getResaler(context), null);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            if(cursor.moveToFirst())  {
                return cursor.getString(cursor.getColumnIndex(NAME));
            }
            return "";
        }

        public static List<AccountObject> getBoxAccounts() {
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = null;
            try {
                // Class 13 and 14 rows are the box accounts.
                cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE CLASS = 13 OR CLASS = 14", null);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            List<AccountObject> accounts = new LinkedList<>();
            if(cursor != null)  while(cursor.moveToNext()) {
                AccountObject acc = new AccountObject();
                acc.AACCBALANCE = cursor.getString(cursor.getColumnIndex(AACCBALANCE));
                acc.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                acc.NAMEE = cursor.getString(cursor.getColumnIndex("NAMEE"));
                acc.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                accounts.add(acc);
            }
            return accounts;
        }

        /**
         * Searches customer accounts (class 2 or 3) by name, with optional area, itinerary and
         * area-flag filters, and returns them in the order set by the "cust_sort" setting.
         */
        public static List<AccountObject> SearchByName(CharSequence cs,String area,String itinerary,String column,double lat,double lon) {
            SQLiteDatabase db = helper.getReadableDatabase();

            // loosen the match on Arabic letter variants and map Arabic-Indic digits to ASCII
            String name = cs.toString().replace(" ","%").replace("ه","%").replace("ة","%").replace("ا","%").replace("أ","%").replace("آ","%").replace("إ", "%").replace("١", "1").replace("٢", "2").replace("٣", "3")
                    .replace("٤", "4").replace("٥", "5").replace("٦", "6").replace("٧", "7").replace("٨", "8").replace("٩", "9").replace("٠", "0");

            String sort = Config.getValue(context,"cust_sort");

            if(sort.equals("0")) {
                sort = "ORDER BY ACCOUNTID ASC";
            } else if(sort.equals("1")) {
                sort = "ORDER BY ACCOUNTID DESC";
            } else if(sort.equals("2")) {
                sort = "ORDER BY NAME ASC";
            } else if(sort.equals("3")) {
                sort = "ORDER BY NAME DESC";
            } else if(sort.equals("4")) {
                sort = "ORDER BY AACCBALANCE ASC";
            } else if(sort.equals("5")) {
                sort = "ORDER BY AACCBALANCE DESC";
            } else if(sort.equals("6")) {
                sort = "ORDER BY SETNON ASC";
            } else if(sort.equals("7")) {
                sort = "ORDER BY SETNON DESC";
            } else if(sort.equals("8")) {
                // Ranks by the sum of the latitude and longitude differences, not by true
                // distance. For example, a row 0.1 away in latitude and 0.2 in longitude scores
                // 0.3. The coordinates are written into the SQL text because ORDER BY takes no
                // bound arguments here.
                sort = "ORDER BY (ABS(GPS_LAT - "+lat+") + ABS(GPS_LON - "+lon+")) ASC";
            } else {
                sort = "";
            }

            Log.d("TTT",name);
            String optionalQuery = "";
            List<String> args = new ArrayList<>();
            // Bound arguments must stay in the same order as the "?" marks in the query: the name
            // pattern first, then the area, then the itinerary. Adding a filter in a different
            // place would shift every later argument.
            args.add("%"+name+"%");

            if(!area.equals("")) {
                optionalQuery += " AND "+TABLE_NAME+"."+CITY+" = ? ";
                args.add(area);
            }
            if(!itinerary.equals("")) {
                optionalQuery += " AND "+TABLE_NAME+"."+CITY+" IN (select AreaT.AreaID FROM AreaT WHERE AreaT.ITINERARYID = ?) ";
                args.add(itinerary);
            }
            // chekin_id is the first check-in found for the account, or NULL when it has none. The
            // "column" filter appends a clause with no bound argument, so it does not change the
            // args list.
            String query = "SELECT *,(SELECT chekin.id FROM chekin WHERE "+TABLE_NAME+"."+ACCOUNTID+" = chekin.AccountID LIMIT 1) as chekin_id  FROM "+TABLE_NAME+" " +
                    "WHERE Name like ? "
                    +"AND (CLASS = 2 OR CLASS = 3) "
                    +(!(column).equals("") ? optionalQuery+" AND "+TABLE_NAME+"."+CITY+" IN (select AreaT.AreaID FROM AreaT WHERE AreaT."+column+" = '1') " : optionalQuery)
                    +sort;
            Log.d("QUERY",query);
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(query, args.toArray(new String[0]));
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            List<AccountObject> accounts = new LinkedList<>();
            if(cursor != null) while(cursor.moveToNext()) {

                double balance = 0;

                // The shown balance is the account balance plus LinkBalance. It is only read when
                // the "show_cust_balance" setting is on, and otherwise stays 0.
                if(Config.getBool(context,"show_cust_balance")) {
                    balance = cursor.getDouble(cursor.getColumnIndex("AACCBALANCE"))+cursor.getDouble(cursor.getColumnIndex("LinkBalance"));
                }
                AccountObject acc = new AccountObject();
                if(!cursor.getString(cursor.getColumnIndex(ACCOUNTID)).contentEquals("null")) {
                    acc.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                }
                if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null")) {
                    acc.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                }
                // A zero balance, whether real or hidden by the setting, leaves AACCBALANCE unset
                // on the object.
                if(balance != 0) {
                    acc.AACCBALANCE = balance+"";
                }
                if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals("null")) {
                    acc.SETNON = cursor.getString(cursor.getColumnIndex(SETNON));
                } else {
                    acc.SETNON = "مجموعة غير محددة";
                }
                acc.chein = cursor.getInt(cursor.getColumnIndex("chekin_id"));
                acc.GPS_LAT = cursor.getDouble(cursor.getColumnIndex("GPS_LAT"));
                acc.GPS_LON = cursor.getDouble(cursor.getColumnIndex("GPS_LON"));
                accounts.add(acc);
            }
            return accounts;
        }


        // ***************************************************************************************************************
        // PUBLIC SEARCH BY NAME


        public static Cursor SearchByName2(CharSequence keyword, String area, String itineraryId, String visitColumn, double myLat, double myLon) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = null;

            // Spaces and alef/teh marbuta variants become wildcards, Arabic-Indic digits become ASCII digits
            String where = keyword.toString();
            where = where.replace(" ", "%");
            where = where.replace("ة", "%");
            where = where.replace("أ", "%");
            where = where.replace("آ", "%");
            where = where.replace("إ", "%");
            where = where.replace("١", "1");
            where = where.replace("٢", "2");
            where = where.replace("٣", "3");
            where = where.replace("٤", "4");
            where = where.replace("٥", "5");
            where = where.replace("٦", "6");
            where = where.replace("٧", "7");
            where = where.replace("٨", "8");
            where = where.replace("٩", "9");
            where = where.replace("٠", "0");


            String value = Config.getValue(context, "cust_sort");

            String orderBy = "";

            // A cust_sort value outside "0" to "8" leaves orderBy empty, so rows come back in
            // whatever order SQLite returns them.
            if (value.equals("0")) {
                orderBy = "ORDER BY ACCOUNTID ASC";
            } else if (value.equals("1")) {
                orderBy = "ORDER BY ACCOUNTID DESC";
            } else if (value.equals("2")) {
                orderBy = "ORDER BY NAME ASC";
            } else if (value.equals("3")) {
                orderBy = "ORDER BY NAME DESC";
            } else if (value.equals("4")) {
                orderBy = "ORDER BY AACCBALANCE ASC";
            } else if (value.equals("5")) {
                orderBy = "ORDER BY AACCBALANCE DESC";
            } else if (value.equals("6")) {
                orderBy = "ORDER BY SETNON ASC";

            } else if (value.equals("7")) {
                orderBy = "ORDER BY SETNON DESC";
            } else if (value.equals("8")) {
                // This sorts by Manhattan distance in degrees, not true distance, which is enough
                // for ranking nearby accounts. myLat and myLon are doubles concatenated into the
                // SQL, so no user text reaches the query here.
                orderBy = "ORDER BY (ABS(GPS_LAT - " + myLat + ") + ABS(GPS_LON - " + myLon + ")) ASC";
            }

            // Filter arguments are collected in the same order as the "?" placeholders they bind
            // to: the two name patterns come first, then area, then itinerary. Adding a new
            // condition out of this order shifts every later binding.
            String append = "";
            List<String> args = new ArrayList<String>();
            args.add("%" + where + "%");
            args.add("%" + where + "%");

            if (!area.equals("")) {
                append = " AND " + "AccountT.CITY = ? ";
                args.add(area);
            }

            if (!itineraryId.equals("")) {
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT.ITINERARYID = ?) ";
                args.add(itineraryId);
            }


            // Visit filtering has two modes. When visit_schedule_type is "1", the visit flag
            // column is read on the account itself. Otherwise it is read on the account's area
            // through AreaT. The column name is spliced into the SQL, so it goes through
            // quoteIdentifier.
            if (!visitColumn.equals("") && Config.getValue(context, "visit_schedule_type").equals("1"))
                append += " AND " + "AccountT." + quoteIdentifier(visitColumn) + " = '1' ";
            else if (!visitColumn.equals(""))
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT." + quoteIdentifier(visitColumn) + " = '1') ";

            Log.d("TTT", where);

            String query = "SELECT *,(SELECT chekin.id FROM chekin WHERE AccountT.ACCOUNTID = chekin.AccountID LIMIT 1) as chekin_id " +
                    " FROM AccountT WHERE " +
                    "(Name like ? OR " +
                    "NameE like ?) " +
                    "AND (CLASS = 2 OR CLASS = 3) " + append + orderBy;


            Log.d("QUERY", query);
            try {

                // The caller owns the returned cursor and must close it. The method returns null
                // if the query fails.
                c = db.rawQuery(query, args.toArray(new String[0]));
                return c;
            } catch (SQLiteException se) {
                se.printStackTrace();
            }
            return null;

        }

        public static List<AccountObject> getAccountsLocations(String area, String itineraryId, String visitColumn) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = null;

            String append = "";
            List<String> args = new ArrayList<String>();

            if (!area.equals("")) {
                append = " AND " + "AccountT.CITY = ? ";
                args.add(area);
            }

            if (!itineraryId.equals("")) {
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT.ITINERARYID = ?) ";
                args.add(itineraryId);
            }

            if (!visitColumn.equals(""))
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT." + quoteIdentifier(visitColumn) + " = '1') ";

            try {

                // Only accounts with positive coordinates are listed. Rows at 0,0 or with negative
                // latitude or longitude are skipped.
                c = db.rawQuery("SELECT * FROM AccountT WHERE GPS_LAT > 0 AND GPS_LON > 0 AND (CLASS = 2 OR CLASS = 3) " + append, args.toArray(new String[0]));
            } catch (SQLiteException se) {
                se.printStackTrace();
            }

            List<AccountObject> Data = new LinkedList<AccountObject>();

            if (c != null) {
                while (c.moveToNext()) {
                    AccountObject accountObject = new AccountObject();

                    double balance = 0;

                    if (Config.getBool(context, "show_cust_balance"))
                        balance = c.getDouble(c.getColumnIndex("AACCBALANCE")) +
                                c.getDouble(c.getColumnIndex("LinkBalance"));

                    accountObject.GPS_LAT = c.getDouble(c.getColumnIndex("GPS_LAT"));
                    accountObject.GPS_LON = c.getDouble(c.getColumnIndex("GPS_LON"));

                    // These fields are skipped only when the stored text is the literal string
                    // "null". A SQL NULL makes getString return null, so contentEquals would
                    // throw.
                    if (!c.getString(c.getColumnIndex("ACCOUNTID")).contentEquals("null"))
                        accountObject.ACCOUNTID = c.getString(c.getColumnIndex("ACCOUNTID"));

                    if (!c.getString(c.getColumnIndex("NAME")).contentEquals("null"))
                        accountObject.NAME = c.getString(c.getColumnIndex("NAME"));

                    // A zero balance, or the display setting being off, leaves AACCBALANCE unset
                    // on the object.
                    if (balance != 0)
                        accountObject.AACCBALANCE = balance + "";

                    if (!c.getString(c.getColumnIndex("SETNON")).contentEquals("null"))
                        accountObject.SETNON = c.getString(c.getColumnIndex("SETNON"));
                    else
                        accountObject.SETNON = context.getString(R.string.unspecified_group);

                    Data.add(accountObject);
                }


            }

            return Data;
        }

        /**
         * This wraps a name in double quotes and doubles any embedded quote, so it is read as a
         * single SQL identifier. For example, a"b becomes "a""b".
         */
        private static String quoteIdentifier(String name) {
            return "\"" + name.replace("\"", "\"\"") + "\"";
        }

        public static List<String> getAccSubListID() {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM ACCSUBCLASST ", null);

            List<String> Data = new ArrayList<String>();
            while (c.moveToNext()) {
                Data.add(c.getString(c.getColumnIndex("ACCSUBID")));


            }

            return Data;
        }

        public static List<String> getAccSubListName() {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM ACCSUBCLASST ", null);

            List<String> Data = new ArrayList<String>();
            while (c.moveToNext()) {
                Data.add(c.getString(c.getColumnIndex("NAME")));


            }

            return Data;
        }
    }

    public static class ACCSUBCLASST extends myHelper {

        public static final String TABLE_NAME = "ACCSUBCLASST";
        public static final String ACCSUBID = "ACCSUBID";
        public static final String NAME = "NAME";

        public static long insertData(ContentValues cv) {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME,null,null);
        }

        public static List<String> getListName() {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME, null);

            List<String> Projects = new ArrayList<>();
            while(cursor.moveToNext()) {
                Projects.add(cursor.getString(cursor.getColumnIndex(NAME)));
            }

            return Projects;
        }

        public static List<AccSubObject> getProjects() {

            SQLiteDatabase db = helper.getReadableDatabase();

            List<AccSubObject> Projects = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM PROJECTST ", null);

            // The first entry, with id -1, stands for "all projects" and comes before every real
            // project row.
            Projects.add(new AccSubObject(-1,"جميع المشاريع","All Projects",0));
            while(cursor.moveToNext()) {

                Projects.add(new AccSubObject(cursor.getInt(cursor.getColumnIndex("PROJECTID")),cursor.getString(cursor.getColumnIndex(NAME)),cursor.getString(cursor.getColumnIndex("NAMEE")),0));
            }
            return Projects;
        }
        /**
         * Lists the sub-accounts of one account, with that account's balance in each.
         */
        public static List<AccSubObject> getAccountSub(String id) {

            SQLiteDatabase db = helper.getReadableDatabase();

            List<AccSubObject> Projects = new ArrayList<>();
            String queryAccBalance = "SELECT AccountT.* FROM AccountT  WHERE AccountT.ACCOUNTID="+id;
            Cursor cursorAccBalance = db.rawQuery(queryAccBalance,null);
            // The "all" entry, with id -1 and the account's total balance, is only added when the
            // account exists.
            if(cursorAccBalance.moveToFirst()) {
                Projects.add(new AccSubObject(-1,context.getString(R.string.all_accsub),context.getString(R.string.all_accsub),cursorAccBalance.getDouble(cursorAccBalance.getColumnIndex(AccountT.AACCBALANCE))));
            }
            // The subquery gives each sub-class the balance this account holds in it, or NULL when
            // ACCSUBT has no matching row.
            String query = "SELECT *,(SELECT ACCSUBT.SUBMBALANCE FROM ACCSUBT WHERE ACCSUBT.ACCOUNTID = "+id+" AND ACCSUBT."+ACCSUBID+"="+TABLE_NAME+"."+ACCSUBID+") AS SUBMBALANCE FROM "+TABLE_NAME+" ";
            Cursor cursor = db.rawQuery(query, null);

            while(cursor.moveToNext()) {
                Projects.add(new AccSubObject(cursor.getInt(cursor.getColumnIndex(ACCSUBID)),cursor.getString(cursor.getColumnIndex(NAME)),cursor.getString(cursor.getColumnIndex("NAMEE")),cursor.getDouble(cursor.getColumnIndex("SUBMBALANCE"))));
            }
            return Projects;
        }
    }


    public static class Acc_Stat extends myHelper {

        public static final String TABLE_NAME = "Acc_Stat";
        public static final String SERIAL = "SERIAL";
        public static final String RACCOUNTID = "RACCOUNTID";
        public static final String ABALANCE = "ABALANCE";
        public static final String ADEBIT = "ADEBIT";
        public static final String ACREDIT = "ACREDIT";
        public static final String TDATE = "TDATE";
        public static final String DOCCLASSN = "DOCCLASSN";
        public static final String DOCID = "DOCID";
        public static final String MANUALNO = "MANUALNO";
        public static final String CURIDN = "CURIDN";
        public static final String ResalerID = "ResalerID";
        public static final String FORWHAT = "FORWHAT";
        public static final String NOTES = "NOTES";


        public static final String DROP_TABLE = "DROP TABLE IF EXISTS Acc_Stat";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS Acc_Stat" + " ( id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "SERIAL" + " INTEGER  ," +
                "RACCOUNTID" + "  INTEGER , " +
                "ABALANCE" + " REAL," +
                "ADEBIT" + " REAL," +
                "ACREDIT" + " REAL ," +
                "TDATE" + " VARCHAR(50) ," +
                "DOCCLASSN" + " VARCHAR(50) ," +
                "DOCID" + " VARCHAR(50) ," +
                "MANUALNO" + " VARCHAR(50) ," +
                "CURIDN" + " VARCHAR(50) ," +
                "ResalerID" + " VARCHAR(50) ," +
                "FORWHAT" + " VARCHAR(50) ," +
                "NOTES" + " VARCHAR(50) " +
                ");";

        /**
         * This returns the new row id from SQLiteDatabase.insert, which is -1 when the insert
         * fails.
         */
        public static long insertData(ContentValues c) {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, c);
            return id;

        }

        public static void emptyData() {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static List<String[]> getByAccountSubClass(String accountID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            Cursor c = db.rawQuery("select ACCSUBID,NAME," +
                    "(SELECT SUBMBALANCE from ACCSUBT WHERE ACCSUBCLASST.ACCSUBID = AccSubT.ACCSUBID AND AccSubT.ACCOUNTID=?) AS SUBMBALANCE from ACCSUBCLASST", new String[]{accountID});
            List<String[]> Data = new LinkedList<String[]>();
            while (c.moveToNext()) {
                Data.add(new String[]{
                        c.getString(c.getColumnIndex("ACCSUBID")),
                        c.getString(c.getColumnIndex("NAME")),
                        c.getString(c.getColumnIndex("SUBMBALANCE")),

                });
            }

            return Data;
        }

        /**
         * This returns one synthetic row in the same 12-column layout as the statement rows. Index
         * 5 holds the formatted balance of all entries dated before startDate. accSub of -1
         * disables the sub-account filter.
         */
        public static String[] getAccFirstAccStatBalace(String accountID, int accSub, String startDate) {
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            String sql = "SELECT * FROM Acc_Stat WHERE RACCOUNTID = ? AND (ACCSUBID = " + accSub + " OR -1 = " + accSub + ")" +
                    " AND TDATE < DATE(?) " +
                    " ORDER BY source,TDATE asc ";
            Log.d("QQQ", sql);

            Cursor c = db.rawQuery(sql, new String[]{accountID, startDate});

            double sum = 0;

            int source = 0;

            // The running balance restarts whenever the source changes
            while (c.moveToNext()) {


                // Rows are ordered by source, so each source forms a contiguous run. The running
                // sum resets at the start of every run. Only the last run's total survives, and
                // that total becomes the carried-forward opening balance.
                if (source != c.getInt(c.getColumnIndex("source")))
                    sum = 0;

                source = c.getInt(c.getColumnIndex("source"));


                sum += c.getDouble(c.getColumnIndex("ADEBIT")) -
                        c.getDouble(c.getColumnIndex("ACREDIT"));
                Log.d("QQQ", sum + "<<");

            }

            return new String[]{
                    startDate,
                    "",
                    "",
                    "",
                    "",
                    "" + Config.getValueDecemal(sum + "", context),
                    "رصيد مدور",
                    "",
                    "رصيد مدور",
                    "",
                    "",
                    "",
            };

        }

        /**
         * This returns statement rows in date order within each source. A trailing total row
         * carries the unformatted final sum at index 5. accSub or projectID of -1 turns off that
         * filter. Both are ints concatenated into the SQL.
         */
        public static List<String[]> getByAccountID(String accountID, int accSub, int projectID, String startDate) {


            List<String[]> Data = new LinkedList<String[]>();
            double sum = 0;

            String where = "";
            String[] args = new String[]{accountID};

            // With a start date, an opening-balance row is placed first, and its balance seeds the
            // running sum. Without one, the sum starts from zero and covers every row.
            if (!startDate.equals("")) {
                where = " AND TDATE >= DATE(?) ";
                args = new String[]{accountID, startDate};
                Data.add(getAccFirstAccStatBalace(accountID, accSub, startDate));
                // The seed is parsed back from the formatted string, so it carries any rounding
                // applied by getValueDecemal.
                sum = Config.toDouble(Data.get(0)[5]);

            }
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();


            String sql = "SELECT Q.*," +
                    "(SELECT LISTST.INAME FROM LISTST WHERE LISTST.LISTID=5015 AND LISTST.ITEMID = Q.DOCCLASS) AS DCLASSNAME," +
                    "(SELECT LISTST.INAMEE FROM LISTST WHERE LISTST.LISTID=5015 AND LISTST.ITEMID = Q.DOCCLASS) AS DCLASSNAMEE," +
                    "(SELECT LISTST.INAMEH FROM LISTST WHERE LISTST.LISTID=5015 AND LISTST.ITEMID = Q.DOCCLASS) AS DCLASSNAMEH " +
                    "FROM (SELECT * FROM Acc_Stat WHERE RACCOUNTID = ? AND (ACCSUBID = " + accSub + " OR -1 = " + accSub + ")" +
                    " AND (PROJECTID = " + projectID + " OR -1 = " + projectID + ")  " +
                    where +
                    " ORDER BY TDATE DESC )" +
                    " AS Q ORDER BY Q.source,Q.TDATE ASC   ";
            Log.d("QQQ", sql);

            Cursor c = db.rawQuery(sql, args);
            int source = 0;

            while (c.moveToNext()) {


                // The same per-source reset as in getAccFirstAccStatBalace applies here. Because
                // of it, the seeded opening sum is discarded as soon as the first row's source
                // differs from 0.
                if (source != c.getInt(c.getColumnIndex("source")))
                    sum = 0;


                source = c.getInt(c.getColumnIndex("source"));
                sum += c.getDouble(c.getColumnIndex("ADEBIT")) -
                        c.getDouble(c.getColumnIndex("ACREDIT"));


                Data.add(new String[]{
                        c.getString(c.getColumnIndex("TDATE")),
                        c.getString(c.getColumnIndex("NOTES")),
                        c.getString(c.getColumnIndex("CURIDN")),
                        Config.getValueDecemal(c.getDouble(c.getColumnIndex("ACREDIT")) + "", context),
                        Config.getValueDecemal(c.getDouble(c.getColumnIndex("ADEBIT")) + "", context),
                        Config.getValueDecemal(sum + "", context),
                        c.getString(c.getColumnIndex("DCLASSNAME")),
                        c.getString(c.getColumnIndex("DOCID")),
                        c.getString(c.getColumnIndex("DOCCLASS")),
                        c.getString(c.getColumnIndex("DCLASSNAMEE")),
                        c.getString(c.getColumnIndex("NOTES")), //NOTES
                        c.getString(c.getColumnIndex("DCLASSNAMEH"))
                });


            }
            // Statement rows have 12 fields, but this closing row has 13. Callers that index by
            // position should read only the first 12 consistently.
            Data.add(new String[]{
                    context.getString(R.string.balance),
                    "",
                    "",
                    "",
                    "",
                    "" + sum,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""

            });


            return Data;
        }

    }


    public static class CategoryT extends myHelper {

        public static final String TABLE_NAME = "CategoryT";
        public static final String CatID = "CatID";
        public static final String CatName = "CatName";
        public static final String SetNO = "SetNO";
        public static final String BARCODE = "BARCODE";
        public static final String Unit = "Unit";
        public static final String CClass = "CClass";
        public static final String QUANTITY = "QUANTITY";
        public static final String CatCount = "CatCount";
        public static final String CostPrice = "CostPrice";
        public static final String PACKING = "PACKING";
        public static final String Pic = "Pic";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS CategoryT";
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CategoryT (" +
                CatID + "  VARCHAR(20), " +
                CatName + " VARCHAR(30) ," +
                SetNO + " VARCHAR(3) ," +
                BARCODE + " VARCHAR(50) ," +
                Unit + " VARCHAR(50) ," +
                CClass + " VARCHAR(50) ," +
                QUANTITY + " VARCHAR(50) ," +
                CatCount + " VARCHAR(50) ," +
                CostPrice + " VARCHAR(10) ," +
                PACKING + " VARCHAR(10) ," +
                "PRIMARY KEY(CatID));";

        public static long insertData(ContentValues c, String CatID) {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            // Every price type in PRICETYPET gets a CatPriceT row for this category. That way, the
            // price lookups by customer price type find a row. The copy runs even if the category
            // insert failed.
            long id = db.insert(TABLE_NAME, null, c);
            // Add a price row for every price type of the new category
            db.execSQL("INSERT INTO CatPriceT(PRICEID,CatID) " +
                    "SELECT PRICETYPET.PRICEID,? " +
                    "FROM PRICETYPET", new Object[]{CatID});
            return id;

        }


        /**
         * This builds a weighed-item EAN-13 from a 12-digit item code and a weight. A 13-digit
         * code that starts with '9' has that prefix stripped first. Codes shorter than 6
         * characters, or whose first three characters are not a repeated digit from 111 to 999,
         * are returned unchanged.
         */
        public static String genWeightBarcode(String ITEMChkBarcode, String weight) {
            if (ITEMChkBarcode == null) return "";
            if (ITEMChkBarcode.length() < 6) return ITEMChkBarcode;
            String itemBarcode = ITEMChkBarcode;
            if ((ITEMChkBarcode.length() == 13) && ITEMChkBarcode.charAt(0) == '9') {
                itemBarcode = ITEMChkBarcode.substring(1, 13);
            }

            String barCodePrefix = itemBarcode.substring(0, 3);

            if (!barCodePrefix.equals("111") &&
                    !barCodePrefix.equals("222") &&
                    !barCodePrefix.equals("333") &&
                    !barCodePrefix.equals("444") &&
                    !barCodePrefix.equals("555") &&
                    !barCodePrefix.equals("666") &&
                    !barCodePrefix.equals("777") &&
                    !barCodePrefix.equals("888") &&
                    !barCodePrefix.equals("999")) {
                return ITEMChkBarcode;
            }

            weight = weight.trim();
            String weightSplit[] = weight.split("\\.");
            int decemalPoint = Config.toInt(Config.getValueM(context, "CatWeightedDigits"));
            // Weight goes in as zero-padded integer part followed by decemalPoint fraction digits
            String newBarcode = "9" + itemBarcode + String.format(Locale.US, "%" + (5 - decemalPoint) + "s", weightSplit[0]).replace(" ", "0") +
                    (weightSplit.length > 1 ? String.format(Locale.US, "%-" + decemalPoint + "s", weightSplit[1]).replace(" ", "0") :
                            String.format(Locale.US, "%-" + decemalPoint + "s", "0").replace(" ", "0")
                    );

            new EAN13CodeBuilder();
            // The checksum is computed over the assembled digits and then appended as the final
            // character.
            String cksm = EAN13CodeBuilder.checkSum(newBarcode);

            return newBarcode + cksm;
        }

        public static void updatePriceChanged(String CatID, int price) {
            // price is an int, so concatenating it into the SQL cannot inject text. A value of 1
            // marks the row for getPricesChanges.
            myHelper.helper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET changed = " + price + " WHERE CatID = ?", new Object[]{CatID});
        }

        public static void insertCatBarcode(String catid, String data) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();

            ContentValues dataToInsert = new ContentValues();
            dataToInsert.put("CATID", catid);
            dataToInsert.put("BARCODE", data);

            db.insert("category_barcode", null, dataToInsert);
        }

        public static List<String[]> getBarcodeUpdates() {
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            List<String[]> Data = new ArrayList<>();

            // Fields are read by position, so this depends on the table's column order, such as
            // id, CATID, BARCODE.
            Cursor c = db.rawQuery("SELECT * FROM category_barcode WHERE sync = 0 ", null);
            while (c.moveToNext()) {

                Data.add(new String[]{
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                });

            }

            return Data;
        }

        public static void updateBarcode(String catID, String barcode) {
            myHelper.helper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET BARCODE = ? WHERE CatID = ?", new Object[]{barcode, catID});
        }

        public static void updateCatName(String catID, String catName) {
            myHelper.helper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET CatName = ? WHERE CatID = ?", new Object[]{catName, catID});
        }

        public static void updateBarcodeSync(String id) {
            myHelper.helper.getWritableDatabase().execSQL("UPDATE category_barcode SET sync = 1  WHERE id = ?", new Object[]{id});
        }

        public static void emptyData() {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static String getPriceNote(String CatID, String CustomerID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();
            Cursor c;
            // CatID is matched with LIKE, so any % or _ in it act as wildcards. Only the first
            // matching row is used.
            c = db.rawQuery("SELECT * " +
                    "FROM CatPriceT WHERE CatID like ? " +
                    "AND PriceID = (SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID = ? ) ", new String[]{CatID, CustomerID});

            if (c.moveToFirst()) {

                String price = c.getString(c.getColumnIndex("NOTES"));
                c.close();
                return price;
            }

            // This returns an empty string when the customer has no price type or no matching row.
            // The cursor is closed only on the found path.
            return "";

        }

        public static void insertCatSyncBarcode(String catid, String data) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();

            ContentValues dataToInsert = new ContentValues();
            dataToInsert.put("CATID", catid);
            dataToInsert.put("SYNCATID", data);

            db.insert("CATESYNONYMT", null, dataToInsert);
        }

        public static String getDefualtPrice(String CatID, String CustomerID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();
            Cursor c;
            c = db.rawQuery("SELECT * " +
                    "FROM CatPriceT WHERE CatID like ? " +
                    "AND PriceID = (SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID = ? ) ", new String[]{CatID, CustomerID});

            if (c.moveToFirst()) {

                String price = c.getString(c.getColumnIndex("SalePrice"));
                c.close();
                return price;
            }

            return "";

        }

        public static double getMinPrice(String CatID, String CustomerID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();
            Cursor c;
            c = db.rawQuery("SELECT * " +
                    "FROM CatPriceT WHERE CatID like ? " +
                    "AND PriceID = (SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID = ? ) ", new String[]{CatID, CustomerID});

            if (c.moveToFirst()) {

                double price = c.getDouble(c.getColumnIndex("MinSalePrice"));
                c.close();
                return price;
            }

            // This returns 0 when there is no row, so a 0 cannot be told apart from a stored
            // minimum of zero.
            return 0;

        }

        public static List<CategoryObject> getPricesChanges() {
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            List<CategoryObject> data = new ArrayList<>();

            Cursor c = db.rawQuery("SELECT * FROM CategoryT WHERE changed = 1 ", null);
            while (c.moveToNext()) {

                CategoryObject categoryObject = new CategoryObject();
                categoryObject.CatID = c.getString(c.getColumnIndex("CatID"));
                // CostPrice is stored as VARCHAR, so a non-numeric value is read as 0.0.
                categoryObject.CostPrice = c.getDouble(c.getColumnIndex("CostPrice")) + "";

                data.add(categoryObject);

            }

            return data;
        }

        //------------------------------------------------------------------------------------
        public static ArrayList<RetInvCategoryItem>  getAllRetInv(String AccountID,String name,String invdocno) {

            // The search text becomes a LIKE pattern. Spaces and several letter forms turn into %
            // so that variant spellings still match, and Arabic-Indic digits become Latin digits.
            // For example, "١٢ ب" becomes "12%ب".
            String name2 = name.replace(" ","%");
            String name22 = name2.replace("ه","%");
            String name23 = name22.replace("ة","%");
            String name221 = name23.replace("إ","%");
            String name2234 = name221.replace("أ","%");
            String name2235 = name2234.replace("أ","%");

            String name2236 = name2235.replace("١","1");
            String name2237 = name2236.replace("٢","2");
            String name2238 = name2237.replace("٣","3");
            String name2239 = name2238.replace("٤","4");
            String name22310 = name2239.replace("٥","5");
            String name223111 = name22310.replace("٦","6");
            String name223112 = name223111.replace("٧","7");
            String name223113 = name223112.replace("٨","8");
            String name223114 = name223113.replace("٩","9");
            String Name = name223114.replace("٠","0");

            // PriceType picks where the catalogue price comes from. A value of 1 uses the price
            // list linked to the account, and any other value uses the last sale price recorded
            // for the account.
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            int PriceType = Config.getPriceType(context);
            String SQL ;
            String[] args;
            if (PriceType  == 1)  {

                // Each item gets the price and quantity already entered on return document
                // invdocno, if any. The result is sorted by stock quantity with the largest first
                // and capped at 1500 rows.
                SQL="SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "\nCategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT  WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ? OR CategoryT.BARCODE LIKE ? ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                // The order of these values must match the ? placeholders: document number, price
                // ID, document number, then the name, ID and barcode patterns. The barcode pattern
                // gets no surrounding %, so it matches the whole value apart from the wildcards
                // added above.
                args = new String[]{invdocno, String.valueOf(SQLiteDB.AccountT.getPriceID(AccountID)), invdocno,
                        "%" + Name + "%", "%" + Name + "%", Name};

            } else{

                SQL="SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "\nCategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ?  OR CategoryT.BARCODE LIKE ?  ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                args = new String[]{invdocno, AccountID, invdocno,
                        "%" + Name + "%", "%" + Name + "%", Name};
            }

            Log.d("TT_QUERY", SQL);

            Cursor cursor = sqldb.rawQuery(SQL, args);

            ArrayList<RetInvCategoryItem> mList = new ArrayList<>();

            RetInvCategoryItem newItem;

            String SalePrice ;

            while (cursor.moveToNext()) {

                try{
                    // getDouble reads a NULL subquery result as 0, so an item with no price list
                    // entry falls back to the price on the return document.
                    double catPrice = cursor.getDouble(cursor.getColumnIndex("CatPrice"));
                    double salePrice = cursor.getDouble(cursor.getColumnIndex("SalePrice"));

                    // A positive catalogue price takes priority. Otherwise the document price is
                    // used, which is 0.0 when the item is not on the document either.
                    if (catPrice > 0){
                        SalePrice = catPrice + ""  ;
                    }else{
                        SalePrice = salePrice + ""  ;
                    }

                }catch (NumberFormatException e){
                    e.printStackTrace();
                    SalePrice = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }catch (Exception e){
                    e.printStackTrace();
                    SalePrice = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }

                // CatQty is passed twice: once as a double in text form ("0.0" when absent) and
                // once as the raw string, which is null when the item is not on the document.
                newItem = new RetInvCategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")),
                        SalePrice,
                        cursor.getDouble(cursor.getColumnIndex("CatQty")) + "",
                        cursor.getString(cursor.getColumnIndex("CatQty")));
                mList.add(newItem);
            }

            return mList;

        }
        //-----------------------------------------------------------------------------------

        public static Cursor getAllRetInv2(String AccountID,String name,String invdocno) {

            String name2 = name.replace(" ","%");
            String name22 = name2.replace("ه","%");
            String name23 = name22.replace("ة","%");
            String name221 = name23.replace("إ","%");
            String name2234 = name221.replace("أ","%");
            String name2235 = name2234.replace("أ","%");

            String name2236 = name2235.replace("١","1");
            String name2237 = name2236.replace("٢","2");
            String name2238 = name2237.replace("٣","3");
            String name2239 = name2238.replace("٤","4");
            String name22310 = name2239.replace("٥","5");
            String name223111 = name22310.replace("٦","6");
            String name223112 = name223111.replace("٧","7");
            String name223113 = name223112.replace("٨","8");
            String name223114 = name223113.replace("٩","9");
            String Name = name223114.replace("٠","0");


            String priceIDF = "1";

            SQLiteDatabase sqldb = helper.getReadableDatabase();
            int PriceType = Config.getPriceType(context);
            String SQL ;
            ArrayList<String> args = new ArrayList<>();
            if (PriceType  == 1){
                String AccountPrice = "(SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID= ?)";
                // An AccountID of "0" means no account. The price list then falls back to
                // priceIDF, which is written into the SQL as "1", and no AccountID placeholder is
                // added.
                boolean byAccount = !"0".equals(AccountID);
                SQL="SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.CatNameE, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, " +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID="+ (byAccount ? AccountPrice : priceIDF) +")  As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "(SELECT CateSRetInvDocDetT.RET_Exp_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Exp_QTY,"+
                        "(SELECT CateSRetInvDocDetT.RET_Err_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Err_QTY,"+
                        "(SELECT CateSRetInvDocDetT.CatCount FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatCount,"+
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT  WHERE CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ? " +
                        "OR CategoryT.CatID LIKE ?  OR CategoryT.BARCODE LIKE ? ";
                // The placeholders are filled in this order: document number, the optional
                // AccountID, then four more document numbers for CatQty, RET_Exp_QTY, RET_Err_QTY
                // and CatCount. Changing the select list means changing this order too.
                args.add(invdocno);
                if (byAccount) {
                    args.add(AccountID);
                }
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
            } else{

                // The INNER JOIN keeps only items that have a last sale price row for this
                // account, so items never sold to the account do not appear in this branch.
                SQL="SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNamE, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, " +
                        "Tablet_LastCatSaleP.CATPRICE  As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "(SELECT CateSRetInvDocDetT.RET_Exp_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Exp_QTY,"+
                        "(SELECT CateSRetInvDocDetT.RET_Err_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Err_QTY,"+
                        "(SELECT CateSRetInvDocDetT.CatCount FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatCount,"+
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT INNER JOIN Tablet_LastCatSaleP ON Tablet_LastCatSaleP.CATID=CategoryT.CatID AND Tablet_LastCatSaleP.ACCOUNTID=? " +
                        "WHERE CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ? OR CategoryT.CatID LIKE ?  OR CategoryT.BARCODE LIKE ? ";
                // Five document numbers for the five subqueries come first. AccountID is added
                // last because the join condition comes after the select list.
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(AccountID);
            }
            // Both branches end with the same four search placeholders: name, English name and ID
            // use %Name%, and the barcode uses Name with no added wildcards.
            args.add("%" + Name + "%");
            args.add("%" + Name + "%");
            args.add("%" + Name + "%");
            args.add(Name);

            Log.d("RETQUERY", SQL);
            StoreT.getResalerStore(100);

            Log.d("TT_QUERY", SQL);

            // The caller owns the returned cursor and must close it. Unlike getAllRetInv, this
            // query has no row limit or ordering.
            return sqldb.rawQuery(SQL, args.toArray(new String[0]));

        }
        //-----------------------------------------------------------------------------------

        public static byte[] retreiveImage() {
            // Returns the Pic blob of the lowest CatID row, or null when CategoryT is empty.
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            String  SQL= "SELECT * FROM CategoryT ORDER BY CatID";
            Cursor cursor = sqldb.rawQuery(SQL, null);

            if (cursor.moveToFirst()) {
                byte[] imgByte = cursor.getBlob(cursor.getColumnIndex("Pic"));
                cursor.close();
                return imgByte;
            }

            return null;
        }

        public static ArrayList<CategoryItem> getall(String CatClass, String Name) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            // inv_sort values "0" to "5" pick the sort column and direction. Any other value
            // leaves the rows in whatever order SQLite returns them.
            String Order = Config.getValue(context, "inv_sort");
            String mOrder;
            if (Order.equals("0")){
                mOrder = "ORDER BY CatID ASC" ;
            }else if (Order.equals("1")){
                mOrder = "ORDER BY CatID DESC" ;
            } else if (Order.equals("2")){
                mOrder = "ORDER BY CatName ASC" ;
            }else if (Order.equals("3")){
                mOrder = "ORDER BY CatName DESC" ;
            } else if (Order.equals("4")){
                mOrder = "ORDER BY QUANTITY ASC" ;
            } else if (Order.equals("5")){
                mOrder = "ORDER BY QUANTITY DESC" ;
            }else
                mOrder = "";

            String wherePartString;
            ArrayList<String> args = new ArrayList<>();

            // A CatClass of "0" or an empty string means all sets, and SetNO>-1 keeps every row
            // whose set number is not negative. Any other value filters on that exact SetNO.
            if (CatClass.contentEquals("0") | CatClass.contentEquals("")) {
                wherePartString = "WHERE CategoryT.SetNO>-1";

            } else {
                wherePartString = " WHERE CategoryT.SetNO=?";
                args.add(CatClass);
            }
            // The barcode pattern has every "A" removed, while the name and ID patterns keep it
            // but turn spaces into %.
            String Barcode = Name.replace("A", "");
            String name2 = Name.replace(" ", "%");
            // The search clause is added only for non-empty text. The arguments are then CatClass
            // first, when given, followed by the barcode pattern and three name patterns.
            // SalePrice always comes from price list 1, and at most 500 rows are returned.
            String SQL = "SELECT CategoryT.CatID, CatName,CatNameE, Unit, QUANTITY, PACKING,CostPrice," +
                    "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID = 1 AND CatPriceT.CatID = CategoryT.CatID ) AS SalePrice" +
                    " FROM CategoryT  " + (!name2.contentEquals("") ? wherePartString + " AND (CategoryT.BARCODE like ? OR CategoryT.CatID like ? OR CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ?) " : wherePartString) + " " + mOrder + " LIMIT 500";
            if (!name2.contentEquals("")) {
                args.add("%" + Barcode + "%");
                args.add("%" + name2 + "%");
                args.add("%" + name2 + "%");
                args.add("%" + name2 + "%");
            }


            Log.d("QUERY", SQL);
            Cursor cursor = sqldb.rawQuery(SQL, args.toArray(new String[0]));

            String SQL2 = "SELECT CategoryT.CatID, CatName,CatNameE, Unit, QUANTITY, PACKING,CostPrice," +
                    "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID = 1 AND CatPriceT.CatID = CategoryT.CatID ) AS SalePrice " +
                    "FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID WHERE CATESYNONYMT.SYNCATID LIKE ?";
            // The synonym lookup uses name2 without added %, so it matches a SYNCATID equal to the
            // text, apart from the wildcards that came from spaces.
            Cursor cursor1 = sqldb.rawQuery(SQL2, new String[]{name2});


            ArrayList<CategoryItem> mList = new ArrayList<>();

            CategoryItem newItem;

            // A synonym match goes first in the list
            if (cursor1.moveToFirst()) {
                newItem = new CategoryItem();

                newItem.itemID = cursor1.getString(cursor1.getColumnIndex("CatID"));
                newItem.name = cursor1.getString(cursor1.getColumnIndex("CatName"));
                newItem.nameEN = cursor1.getString(cursor1.getColumnIndex("CatNameE"));
                newItem.costPrice = cursor1.getString(cursor1.getColumnIndex("CostPrice"));
                newItem.PACKING = cursor1.getString(cursor1.getColumnIndex("PACKING"));
                newItem.store_qty = cursor1.getString(cursor1.getColumnIndex("QUANTITY"));
                newItem.unit = cursor1.getString(cursor1.getColumnIndex("Unit"));
                newItem.SalePrice = cursor1.getDouble(cursor1.getColumnIndex("SalePrice"));
                mList.add(newItem);
            }

            while (cursor.moveToNext()) {
                newItem = new CategoryItem();

                newItem.itemID = cursor.getString(cursor.getColumnIndex("CatID"));
                newItem.name = cursor.getString(cursor.getColumnIndex("CatName"));
                newItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));
                newItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                newItem.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                newItem.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                newItem.unit = cursor.getString(cursor.getColumnIndex("Unit"));
                newItem.SalePrice = cursor.getDouble(cursor.getColumnIndex("SalePrice"));

                mList.add(newItem);
            }

            return mList;
        }

        public static Cursor getallCursor(String Name, int CatClass) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            String name2 = Name.replace(" ","%");

            String wherePartString;
            String[] args = null;

            // WHERE 1=1 lets further conditions be appended with AND whether or not search text
            // was given.
            if (!name2.contentEquals("")) {
                wherePartString = " WHERE 1=1 "+
                        " AND CategoryT.CatName LIKE ? OR CategoryT.CATID LIKE ? ";
                args = new String[]{"%" + name2 + "%", "%" + name2 + "%"};
            }else{
                wherePartString = " WHERE 1=1 ";
            }

            // CatClass is an int, so it is written straight into the SQL. Values of 0 or below
            // mean no class filter.
            String SQL = "SELECT CategoryT.CatID, CatName FROM CategoryT  "+
                    (( CatClass > 0 ) ? wherePartString +" AND CatCClass = " + CatClass : wherePartString) ;

            return sqldb.rawQuery(SQL, args);

        }


        public static CategoryItem getCategoryByBarcode(String BarCode) {
            // Arabic-Indic digits to Latin digits
            String name = BarCode.replace("١", "1");
            String name2 = name.replace("٢", "2");
            String name3 = name2.replace("٣", "3");
            String name4 = name3.replace("٤", "4");
            String name5 = name4.replace("٥", "5");
            String name6 = name5.replace("٦", "6");
            String name7 = name6.replace("٧", "7");
            String name8 = name7.replace("٨", "8");
            String name9 = name8.replace("٩", "9");
            String BARCODE = name9.replace("٠", "0");

            SQLiteDatabase sqldb = helper.getReadableDatabase();

            String whereFiled;

            // A barcode_filed value of "3" makes the scanned code match CatID. Any other value
            // matches BARCODE.
            String barcode_filed = Config.getValueM(context, "barcode_filed");

            if (barcode_filed.equals("3"))
                whereFiled = "CategoryT.CatID = ? ";
            else
                whereFiled ="CategoryT.BARCODE = ? " ;


            // Both lookups run up front. A direct match in CategoryT wins over a synonym match,
            // and null means neither matched.
            String SQL = "SELECT CatID, CatName,CatNameE,Unit,COSTCURID,CostPrice,QUANTITY,CatCClass FROM  CategoryT WHERE " + whereFiled + " LIMIT 1";

            String SQL2 = "SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE,CategoryT.Unit,CategoryT.COSTCURID,CategoryT.CostPrice,QUANTITY,CatCClass FROM  " +
                    "CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID WHERE " +
                    "CATESYNONYMT.SYNCATID = ?  LIMIT 1";


            Cursor cursor = sqldb.rawQuery(SQL, new String[]{BARCODE});
            Cursor cursor1 = sqldb.rawQuery(SQL2, new String[]{BARCODE});

            Log.d("SQLSQL", SQL);
            Log.d("SQLSQL2", SQL2);

            if (cursor.moveToNext()) {

                // Only the ID, name, unit and quantity go through the constructor. The cost
                // currency, cost price, class and English name are set afterwards.
                CategoryItem cItem = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")), cursor.getString(cursor.getColumnIndex("Unit")),
                        null,null,null , null,  cursor.getString(cursor.getColumnIndex("QUANTITY")),
                        null, null, 1 , "", 0.0);
                cItem.COSTCURID = cursor.getInt(cursor.getColumnIndex("COSTCURID"));
                cItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                cItem.CatCClass = cursor.getInt(cursor.getColumnIndex("CatCClass"));
                cItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));

                return cItem;
            } else if (cursor1.moveToFirst()) {

                CategoryItem cItem = new CategoryItem(cursor1.getString(cursor1.getColumnIndex("CatID")),
                        cursor1.getString(cursor1.getColumnIndex("CatName")), cursor1.getString(cursor1.getColumnIndex("Unit")),
                        null,null,null , null,  cursor1.getString(cursor.getColumnIndex("QUANTITY")),
                        null, null, 1 , "", 0.0);
                cItem.COSTCURID = cursor1.getInt(cursor1.getColumnIndex("COSTCURID"));
                cItem.costPrice = cursor1.getString(cursor1.getColumnIndex("CostPrice"));
                cItem.CatCClass = cursor1.getInt(cursor1.getColumnIndex("CatCClass"));
                cItem.nameEN = cursor1.getString(cursor1.getColumnIndex("CatNameE"));
                return cItem;
            } else {

                return null;
            }

        }

        public static CategoryItem getCategoryByID(String cat_id) {
            // Arabic-Indic digits to Latin digits
            String name = cat_id.replace("١", "1");
            String name2 = name.replace("٢", "2");
            String name3 = name2.replace("٣", "3");
            String name4 = name3.replace("٤", "4");
            String name5 = name4.replace("٥", "5");
            String name6 = name5.replace("٦", "6");
            String name7 = name6.replace("٧", "7");
            String name8 = name7.replace("٨", "8");
            String name9 = name8.replace("٩", "9");
            String CatID = name9.replace("٠", "0");

            SQLiteDatabase sqldb = helper.getReadableDatabase();

            // The ID match is exact after digit conversion, and null is returned when no row
            // matches.
            String whereFiled = "CategoryT.CatID = ? ";


            String SQL = "SELECT CatID, CatName,BARCODE,CatNameE,Unit,COSTCURID,CostPrice,QUANTITY,CatCClass,SalePrice,MinSalePrice FROM  CategoryT WHERE " + whereFiled + " LIMIT 1";


            Cursor cursor = sqldb.rawQuery(SQL, new String[]{CatID});

            Log.d("SQLSQL", SQL);

            if (cursor.moveToNext()) {

                // Unlike the barcode lookup, this also fills SalePrice from CategoryT itself and
                // the barcode field.
                CategoryItem cItem = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")), cursor.getString(cursor.getColumnIndex("Unit")),
                        null,cursor.getString(cursor.getColumnIndex("SalePrice")) ,null , null,  cursor.getString(cursor.getColumnIndex("QUANTITY")),
                        null, null, 1 , "", 0.0);
                cItem.COSTCURID = cursor.getInt(cursor.getColumnIndex("COSTCURID"));
                cItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                cItem.CatCClass = cursor.getInt(cursor.getColumnIndex("CatCClass"));
                cItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));
                cItem.barcode = cursor.getString(cursor.getColumnIndex("BARCODE"));

                return cItem;
            } else {
                    return null;

            }

        }


        public static ArrayList<CategoryItem> categorysListByName(String Name) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            String name2 = Name.replace(" ","%");

            // Letter folding here is optional and controlled by a setting. This list also folds
            // bare alef and alef with madda, which the return-invoice searches do not.
            if (Config.getSearchStringReplace(context)){
                name2 = name2.replace("ه","%");
                name2 = name2.replace("ة","%");
                name2 = name2.replace("ا","%");
                name2 = name2.replace("أ","%");
                name2 = name2.replace("آ","%");
                name2 = name2.replace("إ","%");
            }

            String name3 = name2.replace("١","1");
            String name4= name3.replace("٢","2");
            String name5 = name4.replace("٣","3");
            String name6 = name5.replace("٤","4");
            String name7 = name6.replace("٥","5");
            String name8= name7.replace("٦","6");
            String name9 = name8.replace("٧","7");
            String name10 = name9.replace("٨","8");
            String name11 = name10.replace("٩","9");
            String Name2 = name11.replace("٠","0");

            String wherePartString = "WHERE CategoryT.CATID LIKE ? "+
                    "OR CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ? ";

            // Limited to 10 rows with no ordering. Only the ID and both names are loaded, and the
            // other CategoryItem fields stay null.
            String SQL = "SELECT CatID, CatName, CatNameE FROM  CategoryT "+ wherePartString + " LIMIT 10";

            Cursor cursor = sqldb.rawQuery(SQL, new String[]{"%" + Name2 + "%", "%" + Name2 + "%", "%" + Name2 + "%"});

            Log.d("SQLSQL", SQL);

            ArrayList<CategoryItem> mList = new ArrayList<>();

            CategoryItem cItem;

            while (cursor.moveToNext()){

                cItem = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")), null , null,
                        null,null , null, null,
                        null, null, 1 , "", 0.0);

                cItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));

                mList.add(cItem);
            }

            return mList;
        }


        /**
         * Returns one row per ID_CUT group, capped at 1500 rows. where "0" means no set filter;
         * any other value is matched against CategoryT.SetNO. When priceType is 1, CatPrice comes
         * from the price list linked to groupID. Otherwise it comes from the last sale price
         * recorded for groupID as the account.
         */
        public static ArrayList<CategoryItem> getAll2(String groupID, String where , String inv) {
            SQLiteDatabase db = helper.getReadableDatabase();
            int priceType = Config.getPriceType(context);
              String digit = Config.getValue(context, "group_items_digets");
              // A digit count below 1 is replaced by 99, so the substr prefix covers the whole
              // CatID unless the ID is longer than 99 characters.
              if (Config.toInt(digit) < 1) {
              digit = "99";
              }
            String order ="";
            String inv_sort = Config.getValue(context, "inv_sort");
            // Any inv_sort value other than 0 to 5 leaves order empty, and the query then runs
            // without an outer ORDER BY.
            if (inv_sort.equals("0")) {
            order = "ORDER BY CatID ASC";
            } else if (inv_sort.equals("1")) {
            order= "ORDER BY CatID DESC";
            } else if (inv_sort.equals("2")) {
            order = "ORDER BY CatName ASC";
            } else if (inv_sort.equals("3")) {
            order = "ORDER BY CatName DESC";
            } else if (inv_sort.equals("4")) {
            order= "ORDER BY QUANTITY ASC";
            } else if (inv_sort.equals("5")) {
            order = "ORDER BY QUANTITY DESC";
            }
           // With no set filter, this clause keeps only rows with SetNO of 0 or more.
           String  strwhere = "WHERE CategoryT.SetNO>-1";
            String whereArg = null;
            if (!where.contentEquals("0")) {
                strwhere = " WHERE CategoryT.SetNO=?";
                whereArg = where;
            }

            String query2 = "";
            ArrayList<String> args = new ArrayList<String>();
            // Each "?" in the query below must receive its argument in the same position. The set
            // filter placeholder sits in the FROM subquery, after all the select-list subqueries,
            // so its argument is appended last, after this block.
            if (priceType == 1) {
                String priceID = AccountT.getPriceID(groupID);
                // ID_CUT is the first digit characters of CatID. With digit 4, IDs "100123" and
                // "100177" both give "1001", so they fold into one row and CC reports 2.
                query2 = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1," + digit + ") AS ID_CUT,COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE " +
                        "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice," +
                        " \n(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND " +
                        "CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                        "\n(SELECT CateSInvDocDetT.CatBonus FROM " +
                        "CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount,(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice " +
                        " FROM( SELECT * FROM  CategoryT " + strwhere + " ORDER BY CatID DESC) AS QQQ " +
                        "GROUP By ID_CUT " + order + " LIMIT 1500";
                // The order follows the placeholders: SalePrice, CatPrice (price list ID), CatQty,
                // CatBonus, CatDiscount, Serial.
                args.add(String.valueOf(inv));
                args.add(String.valueOf(priceID));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));

            } else {
                query2 = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1," + digit + ") AS ID_CUT," +
                        " COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND " +
                        "CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE " +
                        "FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice," +
                        "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT " +
                        "WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                        "\n(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE " +
                        "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        " (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE " +
                        "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount, " +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial ," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice" +
                        " FROM ( SELECT * FROM  CategoryT " + strwhere + " ORDER BY CatID DESC) AS QQQ " +
                              "GROUP By ID_CUT " + order + " LIMIT 1500";
                args.add(String.valueOf(inv));
                // In this branch the second placeholder is the Tablet_LastCatSaleP account, so
                // groupID is passed as it is and not as a price ID.
                args.add(String.valueOf(groupID));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));

            }
            // This must stay after the six select arguments, because the SetNO placeholder comes
            // last in the SQL text.
            if (whereArg != null) {
                args.add(whereArg);
            }
            Log.d("XXTT_QUERY", query2);
            Cursor cur = db.rawQuery(query2, args.toArray(new String[0]));
            ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
            while (cur.moveToNext()) {
                // The constructor gets a blank note and the group count CC. CatDiscount is read as
                // a double.
                CategoryItem item = new CategoryItem(
                        cur.getString(cur.getColumnIndex("CatID")),
                        cur.getString(cur.getColumnIndex("CatName")),
                        cur.getString(cur.getColumnIndex("Unit")),
                        cur.getString(cur.getColumnIndex("SalePrice")),
                        cur.getString(cur.getColumnIndex("CatPrice")),
                        cur.getString(cur.getColumnIndex("CatQty")),
                        cur.getString(cur.getColumnIndex("CatBonus")),
                        cur.getString(cur.getColumnIndex("QUANTITY")),
                        cur.getString(cur.getColumnIndex("PACKING")),
                        cur.getString(cur.getColumnIndex("ID_CUT")),
                        cur.getInt(cur.getColumnIndex("CC")), "",
                        cur.getDouble(cur.getColumnIndex("CatDiscount")));

                // Cost price is passed through Config.round. getAllBySubSET does not set costPrice
                // at all.
                item.costPrice = Config.round(cur.getString(cur.getColumnIndex("CostPrice")));
                item.Serial = cur.getInt(cur.getColumnIndex("Serial"));
                items.add(item);
            }
            return items;
        }
        /**
         * Same grouping, sort and 1500-row cap as getAll2, but it selects only the items linked to
         * subSET through CATSETST. accountID selects either the price list (priceType 1) or the
         * last-sale-price account.
         */
        public static ArrayList<CategoryItem> getAllBySubSET(String accountID,
                                                             String subSET, String invoiceID) {
            SQLiteDatabase db = helper.getReadableDatabase();

            int priceType = Config.getPriceType(context);
             String digit = Config.getValue(context, "group_items_digets");
             if (Config.toInt(digit) < 1) {
             digit = "99";
             }
             String order ="";
            String inv_sort = Config.getValue(context, "inv_sort");
            if (inv_sort.equals("0")) {
            order = "ORDER BY CatID ASC";
            } else if (inv_sort.equals("1")) {
            order= "ORDER BY CatID DESC";
            } else if (inv_sort.equals("2")) {
            order = "ORDER BY CatName ASC";
            } else if (inv_sort.equals("3")) {
            order = "ORDER BY CatName DESC";
            } else if (inv_sort.equals("4")) {
            order= "ORDER BY QUANTITY ASC";
            } else if (inv_sort.equals("5")) {
            order = "ORDER BY QUANTITY DESC";
            }

            String sql = "";
            ArrayList<String> args = new ArrayList<String>();
            // The seven arguments below follow the placeholder order: invoice, price ID, four more
            // invoice slots, then subSET, which sits in the FROM clause.
            if (priceType == 1) {
                // The result columns are read by index further down. The order is CatID 0, CatName
                // 1, Unit 2, ID_CUT 3, CC 4, SalePrice 5, CatPrice 6, CatQty 7, CatBonus 8,
                // CatDiscount 9, QUANTITY 10, PACKING 11, Serial 12. Adding or moving a column
                // here shifts every later index.
                sql = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,"
                        + "substr(QQQ.CatID,1,"
                        + digit
                        + ") AS ID_CUT,"
                        + "COUNT(QQQ.CatID) AS CC,(SELECT "
                        + "CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE "
                        + "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                        + "?"
                        + ") AS SalePrice,"
                        + " \n(SELECT CatPriceT.SalePrice "
                        + "FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND "
                        + "CatPriceT.PriceID="
                        + "?"
                        + " ) As CatPrice,"
                        + "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS CatQty,"
                        + "\n(SELECT CateSInvDocDetT.CatBonus FROM "
                        + "CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS CatBonus,"
                         + " (SELECT "
                        + "CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS CatDiscount "

                         + ",QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS Serial " +

                        "\nFROM (SELECT * FROM CategoryT "

                        + "INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID "
                        + "WHERE CATSETST.SETID="
                        + "?"
                        + " ORDER BY  CatID DESC) "
                        + "AS QQQ GROUP By ID_CUT " +order+" LIMIT 1500";
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(AccountT.getPriceID(accountID)));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(subSET));

            } else {
                // The column order must match the priority-1 query exactly, because both share the
                // index-based reading below.
                sql = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,"
                        + "substr(QQQ.CatID,1,"
                        + digit
                        + ") AS ID_CUT,COUNT(QQQ.CatID) AS CC, "
                        + "\n(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                        + "?"
                        + ") AS SalePrice, "
                        +"\n(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE "
                        + "Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,"

                         + "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                        + ") AS CatQty,"
                        + "\n(SELECT CateSInvDocDetT.CatBonus FROM "
                        + "CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                        + ") AS CatBonus, (SELECT "
                        + "CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                        + ") AS CatDiscount "
                         + ",QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS Serial "

                        + "\nFROM "
                        + "(CategoryT "
                        + "INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID "
                        + "WHERE CATSETST.SETID=? ) AS QQQ GROUP By"
                        + " ID_CUT " + order +" LIMIT 1500";
                args.add(String.valueOf(invoiceID));
                // The second placeholder is the Tablet_LastCatSaleP account, so accountID is
                // passed directly here.
                args.add(String.valueOf(accountID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(subSET));

            }
            Log.d("TT_QUERY",sql);
            Cursor cur = db.rawQuery(sql, args.toArray(new String[0]));
            ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
            while (cur.moveToNext()) {
                // The positional reads rely on the column order listed above. CatDiscount (9)
                // comes before QUANTITY (10), which differs from the SELECT order used in getAll2.
                CategoryItem item = new CategoryItem(cur.getString(0),
                        cur.getString(1), cur.getString(2),
                        cur.getString(5), cur.getString(6),
                        cur.getString(7),
                        cur.getString(8),
                        cur.getString(10),
                        cur.getString(11), cur.getString(3),
                        cur.getInt(4), ""
                        , cur.getDouble(9));

                item.Serial = cur.getInt(12);
                items.add(item);
            }
            return items;

        }
        /**
         * Looks up the first item whose Arabic or English name matches barcode with LIKE, ordered
         * by CatID. Returns null when nothing matches. groupID is used both to find the price list
         * ID and, outside priceType 1, as the last-sale-price account.
         */
        public static CategoryItem getItemByID(String groupID, String invoiceID,
                                               String barcode) {
            SQLiteDatabase db = helper.getReadableDatabase();
            CategoryItem item;
            int priceType = Config.getPriceType(context);
             Config.toInt(Config.getValue(context, "group_items_digets"));

             Config.getValueM(context, "barcode_filed");

            // Both placeholders are bound to barcode at the end, because this clause follows every
            // select-list subquery in the SQL text.
            String whereClause = "CategoryT.CatName like ? OR  CategoryT.CatNameE like ?";
            ArrayList<String> args = new ArrayList<String>();
            StringBuilder sql = new StringBuilder();


           String priceID = AccountT.getPriceID(groupID);
           StringBuilder addSalePriceM = new StringBuilder();
            // Only priceTypes 3 and 4 get the extra CatListPrice column: the list SalePrice for 3
            // and MinSalePrice for 4. The fragment is appended only in the non-1 branch.
            if (priceType == 3) {
                addSalePriceM.append(", (SELECT CatPriceT.SalePrice FROM ");
                addSalePriceM.append("CatPriceT WHERE CatPriceT.PriceID=");
                addSalePriceM.append("?");
                addSalePriceM.append(" AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice");
            } else if (priceType == 4) {
                addSalePriceM.append(", (SELECT CatPriceT.MinSalePrice FROM ");
                addSalePriceM.append("CatPriceT WHERE CatPriceT.PriceID=");
                addSalePriceM.append("?");
                addSalePriceM.append(" AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice");
            }

            // The priceType 1 query has no CustomerPrice or CatListPrice column. Its CatPrice
            // comes from the price list, not from the last sale price.
            if (priceType == 1) {
                sql.append("SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE, ");
                sql.append("CategoryT.Unit, (SELECT CateSInvDocDetT.CatPrice ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS SalePrice, \n(SELECT CatPriceT.SalePrice ");
                sql.append("FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID ");
                sql.append("AND CatPriceT.PriceID=");
                sql.append("?");
                args.add(String.valueOf(priceID));
                sql.append(" ) As CatPrice,(SELECT CateSInvDocDetT.PackQty ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS PackQty, \n(SELECT CateSInvDocDetT.CatUnit ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatUnit, \n(SELECT CateSInvDocDetT.Serial ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS Serial,");
                sql.append("(SELECT CateSInvDocDetT.CatQty ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatQty,");
                sql.append("\n(SELECT CateSInvDocDetT.CatBonus ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatBonus,");
                sql.append("(SELECT CateSInvDocDetT.CatNote ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatNote,");
                sql.append("(SELECT CateSInvDocDetT.CatDiscount ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(")");
                sql.append(" AS CatDiscount");
                sql.append(",CategoryT.QUANTITY, CategoryT.PACKING,");
                sql.append("CategoryT.CostPrice,");
                 sql.append("CategoryT.CClass");
                sql.append(" FROM CategoryT");

                sql.append(" ");
                sql.append(" WHERE ");
                sql.append(whereClause);
                sql.append(" ORDER BY CategoryT.CatID ASC");


            } else {
                sql.append("SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE, ");
                sql.append("CategoryT.Unit, (SELECT CateSInvDocDetT.CatPrice ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS SalePrice, \n(SELECT CateSInvDocDetT.Serial ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS Serial,(SELECT CateSInvDocDetT.PackQty ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS PackQty, \n(SELECT CateSInvDocDetT.CatUnit");
                sql.append(" FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatUnit, \n(SELECT CatPriceT.SalePrice FROM");
                sql.append(" CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND ");
                sql.append("CatPriceT.PriceID=");
                sql.append("?");
                args.add(String.valueOf(priceID));
                sql.append(" ) As CustomerPrice");
                sql.append(",(SELECT Tablet_LastCatSaleP.CATPRICE ");
                sql.append("FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=");
                sql.append("?");
                args.add(String.valueOf(groupID));
                sql.append(" AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,");
                sql.append("\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT ");
                sql.append("WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND ");
                sql.append("CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatQty,\n(SELECT CateSInvDocDetT.CatBonus FROM");
                sql.append(" CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatBonus, (SELECT CateSInvDocDetT.CatNote FROM");
                sql.append(" CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatNote, (SELECT CateSInvDocDetT.CatDiscount FROM");
                sql.append(" CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(")");
                sql.append(" AS CatDiscount ");
                // The CatListPrice placeholder comes right after CatDiscount, so its priceID
                // argument has to be added here, before the barcode arguments.
                sql.append(addSalePriceM);
                if (addSalePriceM.length() > 0) {
                    args.add(String.valueOf(priceID));
                }

                sql.append(",CategoryT.QUANTITY, CategoryT.PACKING,");
                sql.append("CategoryT.CClass, CategoryT.CostPrice");

                sql.append(" FROM CategoryT");
                sql.append(" WHERE ");
                sql.append(whereClause);

                sql.append(" ORDER BY CategoryT.CatID,CategoryT.CostPrice ASC");


            }

            String query1 = sql.toString();
            Log.d("TT_QUERY",query1);

            // These two must be the last arguments, matching the two LIKE placeholders at the end
            // of the WHERE clause.
            args.add(String.valueOf(barcode));
            args.add(String.valueOf(barcode));
            Cursor cur = db.rawQuery(query1, args.toArray(new String[0]));
            // Only the first matching row is used. The result is built with CC fixed at 1 and
            // ID_CUT equal to CatID, because there is no grouping here.
            if (cur.moveToFirst()) {
                double price = Config.toDouble(cur.getString(cur.getColumnIndex("CatPrice")));
                if (price == 0 && priceType > 2) {
                    price = Config.toDouble(cur.getString(cur.getColumnIndex("CatListPrice")));
                }

                String quantity;
                // class 3 items take their quantity from the equivalent stock
                if (cur.getInt(cur.getColumnIndex("CClass")) == 3) {
                    quantity = Config.getValueDecemal("" + getCategoryEquaQty(cur
                            .getString(cur.getColumnIndex("CatID"))), context);
                } else {
                    quantity = cur.getString(cur.getColumnIndex("QUANTITY"));
                }

                // The unit passed here is the invoice line's CatUnit, not CategoryT.Unit. It is
                // null when the item is not yet on the invoice.
                item = new CategoryItem(
                        cur.getString(cur.getColumnIndex("CatID")),
                        cur.getString(cur.getColumnIndex("CatName")),
                        cur.getString(cur.getColumnIndex("CatUnit")),
                        cur.getString(cur.getColumnIndex("SalePrice")), price
                        + "",
                        cur.getString(cur.getColumnIndex("CatQty")),
                        cur.getString(cur.getColumnIndex("CatBonus")),
                        quantity,
                        cur.getString(cur.getColumnIndex("PACKING")),
                        cur.getString(cur.getColumnIndex("CatID")), 1,
                        cur.getString(cur.getColumnIndex("CatNote")),
                        cur.getDouble(cur.getColumnIndex("CatDiscount")));

                // Cost price is stored unrounded here, unlike getAll2.
                item.costPrice = cur.getString(cur.getColumnIndex("CostPrice"));
                item.unit = cur.getString(cur.getColumnIndex("CatUnit"));
                item.PackQty = cur.getDouble(cur.getColumnIndex("PackQty"));
                item.Serial = cur.getInt(cur.getColumnIndex("Serial"));
                item.nameEN = cur.getString(cur.getColumnIndex("CatNameE"));
                return item;
            }
            return null;

        }


        /**
         * Looks up one item for document DocNo by barcode, or by CatID depending on the
         * barcode_filed setting, then through the synonym table. Returns null when neither query
         * finds a row.
         */
        public static CategoryItem getItemByBarcode(String AccountID,String DocNo, String codeBarcode) {
            SQLiteDatabase db=helper.getReadableDatabase();
            CategoryItem item = null;
            CategoryItem item2 = null;
                int PRICE_TYPE = Config.getPriceType(context);
            // Newlines are removed before trimming, so a code such as "123\n" matches the stored
            // value "123".
            codeBarcode = codeBarcode.replace("\n","").trim();
            String[] queryArgs;
            String where = "";
            // With setting "3" the scanned text is compared with CatID instead of the BARCODE
            // column. The synonym query always compares with SYNCATID.
            if (Config.getValueM(context,"barcode_filed").equals("3"))
                where = "CategoryT.CatID = ? ";
            else
                where = "CategoryT.BARCODE = ? ";

            String PriceID = AccountT.getPriceID(AccountID);
            String sqlLisetPrice = "";
            String CostPrice = "CategoryT.CostPrice";
            String OrderFildName = "CategoryT.CatID";
            // Type 3 takes SalePrice and type 4 takes MinSalePrice from the account's price list.
            // Any other type adds no CatListPrice column and no extra argument.
            if (PRICE_TYPE == 3){
                sqlLisetPrice = ", (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }else if (PRICE_TYPE ==4){
                sqlLisetPrice = ", (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }
            // sql matches the barcode directly, sql2 matches it through the synonym table
            String sql="";
            String sql2 = "";
            // Type 1 prices an item from the account's price list. Every other type takes CatPrice
            // from the last sale price recorded for this AccountID and returns the price-list
            // value separately as CustomerPrice.
            if (PRICE_TYPE ==1){
                // Columns SalePrice, Serial, CatQty, CatBonus, CatNote and CatDiscount come from
                // the line of this item on document DocNo. They are null when the item is not yet
                // on that document.
                sql = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice ,CategoryT.CClass FROM CategoryT  WHERE "+
                         where
                        +" ORDER BY " + OrderFildName+" ASC";
                sql2 = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice ,CategoryT.CClass FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID  WHERE " +
                        ("CATESYNONYMT.SYNCATID = ? ")
                        +"  ORDER BY " + OrderFildName+" ASC";
                // Shared by sql and sql2. Seven values fill the subqueries in select order (DocNo,
                // PriceID, five DocNo) and the eighth fills the single WHERE placeholder, which in
                // sql2 is SYNCATID instead of BARCODE or CatID.
                queryArgs = new String[]{DocNo, PriceID, DocNo, DocNo, DocNo, DocNo, DocNo, codeBarcode};
            }else {
                    sql = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                            "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                            "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                            "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                            "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote, " +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "+sqlLisetPrice+","+
                            "CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice,CategoryT.CClass FROM CategoryT WHERE "+
                             where
                            +" ORDER BY " + OrderFildName+","+CostPrice+" ASC";
                    sql2 = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                            "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                            "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                            "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                            "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote, " +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "+sqlLisetPrice+","+
                            "CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice,CategoryT.CClass FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID  WHERE " +
                            ("CATESYNONYMT.SYNCATID = ? ")
                            +" ORDER BY " + OrderFildName+","+CostPrice+" ASC";
                    // Both queries of this branch share this argument array, so sql and sql2 must
                    // keep their placeholders in the same order: DocNo, DocNo, PriceID, AccountID,
                    // then four DocNo, then the optional price-list PriceID, and the barcode last.
                    List<String> argList = new ArrayList<>(Arrays.asList(DocNo, DocNo, PriceID, AccountID, DocNo, DocNo, DocNo, DocNo));
                    // The price-list subquery adds one placeholder after CatDiscount and before
                    // WHERE, so its PriceID goes after the eight leading values and before the
                    // barcode. With PRICE_TYPE 3 or 4 the array holds ten values, otherwise nine.
                    if (!sqlLisetPrice.isEmpty())
                        argList.add(PriceID);
                    argList.add(codeBarcode);
                    queryArgs = argList.toArray(new String[0]);
                }
                Log.d("TT_QUERY", sql);
                Log.d("TT_QUERY", sql2);
                Cursor cursor=db.rawQuery(sql,queryArgs);
                Cursor cursor2 = db.rawQuery(sql2,queryArgs);
                // A direct match always wins. The synonym cursor is read only when the direct
                // query returns no row, and only the first row of either is used, which is the
                // lowest CatID because of the ORDER BY.
                if (cursor.moveToFirst())
                {
                    String CatID = cursor.getString(cursor.getColumnIndex("CatID"));
                    String CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                    String CatQuantity = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                    String CatUnit = cursor.getString(cursor.getColumnIndex("Unit"));
                    String saleQty = cursor.getString(cursor.getColumnIndex("CatQty"));
                    String CatNote = cursor.getString(cursor.getColumnIndex("CatNote"));
                    String SalePrice =  cursor.getString(cursor.getColumnIndex("SalePrice"));
                    double CatDisc = cursor.getDouble(cursor.getColumnIndex("CatDiscount"));
                    String CatPrice ="";
                    String CatBonus = cursor.getString(cursor.getColumnIndex("CatBonus"));
                    CatPrice=""+Config.toDouble(cursor.getString(cursor.getColumnIndex("CatPrice")));
                    double tpCatPrice = Config.toDouble(CatPrice);
                    // A zero price here also covers a missing or unparsable value. Only when
                    // PRICE_TYPE is above 2 does it fall back to the price-list column built for
                    // types 3 and 4.
                    if (tpCatPrice==0 && PRICE_TYPE > 2){
                        tpCatPrice = Config.toDouble(cursor.getString(cursor.getColumnIndex("CatListPrice")));
                        CatPrice = ""+tpCatPrice;
                    }

                    String packing = cursor.getString(cursor.getColumnIndex("PACKING"));
                    // The item's gtin is always its CatID here, not the scanned code.
                    String gtin = CatID;
                    String barcode = cursor.getString(cursor.getColumnIndex("BARCODE"));
                    int CClass = cursor.getInt(cursor.getColumnIndex("CClass"));
                    // For class 3 the stored QUANTITY is replaced with the value from
                    // getCategoryEquaQty, formatted by getValueDecemal.
                    if (CClass==3){
                        CatQuantity = Config.getValueDecemal(""+getCategoryEquaQty(cursor.getString(cursor.getColumnIndex("CatID"))),context);
                    }
                    item = new CategoryItem(CatID,CatName,CatUnit,SalePrice,""+CatPrice,saleQty,CatBonus,CatQuantity,packing,gtin,1,CatNote,CatDisc);
                    item.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                    item.Serial = cursor.getInt(cursor.getColumnIndex("Serial"));
                    item.barcode = barcode;
                }else if (cursor2.moveToFirst())
                {
                    {
                        String CatID = cursor2.getString(cursor2.getColumnIndex("CatID"));
                        String CatName = cursor2.getString(cursor2.getColumnIndex("CatName"));
                        String CatQuantity = cursor2.getString(cursor2.getColumnIndex("QUANTITY"));
                        String CatUnit = cursor2.getString(cursor2.getColumnIndex("Unit"));
                        String saleQty = cursor2.getString(cursor2.getColumnIndex("CatQty"));
                        String CatBonus = cursor2.getString(cursor2.getColumnIndex("CatBonus"));
                        String CatNote = cursor2.getString(cursor2.getColumnIndex("CatNote"));
                        String SalePrice = cursor2.getString(cursor2.getColumnIndex("SalePrice"));
                        String CatPrice = "";
                        double CatDisc = cursor2.getDouble(cursor2.getColumnIndex("CatDiscount"));
                        CatPrice=""+Config.toDouble(cursor2.getString(cursor2.getColumnIndex("CatPrice")));
                        double tpCatPrice = Config.toDouble(CatPrice);
                        if (tpCatPrice==0 && PRICE_TYPE > 2){
                            tpCatPrice = Config.toDouble(cursor2.getString(cursor2.getColumnIndex("CatListPrice")));
                            CatPrice = ""+tpCatPrice;
                        }

                        String packing = cursor2.getString(cursor2.getColumnIndex("PACKING"));
                        String gtin = CatID;
                        int CClass = cursor2.getInt(cursor2.getColumnIndex("CClass"));
                        if (CClass==3){
                            CatQuantity = Config.getValueDecemal(""+getCategoryEquaQty(cursor2.getString(cursor2.getColumnIndex("CatID"))),context);
                        }
                        item2 = new CategoryItem(CatID,CatName,CatUnit,SalePrice,""+CatPrice,saleQty,CatBonus,CatQuantity,packing,gtin,1,CatNote,CatDisc);
                        item2.costPrice = cursor2.getString(cursor2.getColumnIndex("CostPrice"));
                        item2.Serial = cursor2.getInt(cursor2.getColumnIndex("Serial"));
                        return  item2;
                    }
                }
            // Here item is still null unless the direct query matched.
            return item;
        }

        /**
         * Returns null when no CategoryT row matches catID. Document-line columns come back null
         * when the item has no line in docNo.
         */
        public static CategoryItem getItemByIDNO(String userID, String docNo,String catID) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            int priceType=Config.getPriceType(context);
            Config.getValueM(context,"barcode_filed");

            // Placeholders are bound by position, so each args array below must follow the exact
            // order of the ? marks in its query.
            String query ="";
            String sqlCondition = "CategoryT.CatID = ? ";
            String priceID= AccountT.getPriceID(userID);
            String includeMinSalePrice="";

            // Types 3 and 4 add a CatListPrice column from the price list, the sale price for type
            // 3 or the minimum sale price for type 4. That column brings one more placeholder,
            // bound to priceID.
            if(priceType==3){
                includeMinSalePrice=", (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }
            if(priceType==4){
                includeMinSalePrice=", (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }

            String doc=String.valueOf(docNo);
            String price=String.valueOf(priceID);
            String user=String.valueOf(userID);
            String cat=String.valueOf(catID);
            String[] args;

            // Type 1 binds docNo to nine subqueries and priceID to one, in the order doc, doc,
            // doc, price, then five doc, then catID for the WHERE clause, giving 10 values in all.
            if (priceType==1){
                query =
                        "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.CatNameE, CategoryT.CatNameH, CategoryT.Unit, " +
                                "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n"+
                                "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n"+
                                "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, \n"+
                                "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice,"+
                                "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                                "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n"+
                                "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                                "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote," +
                                "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                                "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice ,"+"CategoryT.CClass,CategoryT.BARCODE "+
                                "FROM CategoryT  WHERE "+sqlCondition +" ORDER BY CategoryT.CatID ASC";
                args = new String[]{doc, doc, doc, price, doc, doc, doc, doc, doc, cat};



            }else {

                // In this branch CatPrice is the last price sold to this account, read from
                // Tablet_LastCatSaleP, and CustomerPrice is the price-list price.
                query =
                        "SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE,CategoryT.CatNameH, CategoryT.Unit, " +
                                "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n"+
                                "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n"+
                                "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, \n"+
                                "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                                "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice,"+
                                "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n"+
                                "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n"+
                                "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                                "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote, " +
                                "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "+includeMinSalePrice+","+"CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice,CategoryT.CClass,CategoryT.BARCODE "+"FROM CategoryT WHERE "+ sqlCondition+" ORDER BY CategoryT.CatID,CategoryT.CostPrice ASC";
                // When CatListPrice is present its priceID sits after CatDiscount and before the
                // WHERE clause, so it goes second to last, just before catID, giving 12 values.
                // Without it there are 11.
                if (includeMinSalePrice.length() > 0) {
                    args = new String[]{doc, doc, doc, doc, price, user, doc, doc, doc, doc, price, cat};
                } else {
                    args = new String[]{doc, doc, doc, doc, price, user, doc, doc, doc, doc, cat};
                }



            }

            Log.d("TT_QUERY",query);
            Cursor cursor = sqldb.rawQuery(query, args);
            CategoryItem categoryItem = null;
            if (cursor.moveToFirst()) {
                double catPrice=Config.toDouble(cursor.getString(cursor.getColumnIndex("CatPrice")));
                // With no last-sale price, a value of 0, types 3 and 4 fall back to CatListPrice.
                // That column is selected only in the non-type-1 branch, which is the only branch
                // that can have priceType above 2.
                if(catPrice==0&&priceType>2){
                    catPrice=Config.toDouble(cursor.getString(cursor.getColumnIndex("CatListPrice")));
                }
                String balance=cursor.getString(cursor.getColumnIndex("QUANTITY"));
                int itemClass=cursor.getInt(cursor.getColumnIndex("CClass"));
                // class 3 items take their balance from the equivalent quantity
                if(itemClass==3){
                    double qty= getCategoryEquaQty(cursor.getString(cursor.getColumnIndex("CatID")));
                    balance=Config.getValueDecemal(qty+"",context);
                }
                categoryItem = new CategoryItem(
                        cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")),
                        cursor.getString(cursor.getColumnIndex("CatUnit")),
                        cursor.getString(cursor.getColumnIndex("SalePrice")),
                       "" + catPrice,
                        cursor.getString(cursor.getColumnIndex("CatQty")),
                        cursor.getString(cursor.getColumnIndex("CatBonus")),
                        balance,
                        cursor.getString(cursor.getColumnIndex("PACKING")),
                        cursor.getString(cursor.getColumnIndex("CatID")), //for group by
                        1,
                        cursor.getString(cursor.getColumnIndex("CatNote")),
                        cursor.getDouble(cursor.getColumnIndex("CatDiscount")));
                categoryItem.PackQty = cursor.getDouble(cursor.getColumnIndex("PackQty"));
                categoryItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                categoryItem.Serial= cursor.getInt(cursor.getColumnIndex("Serial"));
                categoryItem.barcode=cursor.getString(cursor.getColumnIndex("BARCODE"));

                categoryItem.nameEN= cursor.getString(cursor.getColumnIndex("CatNameE"));
                categoryItem.nameH= cursor.getString(cursor.getColumnIndex("CatNameH"));
                

            }
            return categoryItem;
        }

        /**
         * The first entry is always the item's base unit from CategoryT, and CATUNITT names follow
         * it. The list is index-paired with getItemUnitsPkg.
         */
        public static  ArrayList<String> getItemUnits(String itemNo ){
            ArrayList<String>units=new ArrayList<String>();
            SQLiteDatabase sqldb = helper.getReadableDatabase();

            Cursor curs =sqldb.rawQuery("SELECT * FROM CategoryT WHERE CatID = ?", new String[]{String.valueOf(itemNo)});
            curs.moveToFirst();
            units.add(curs.getString(curs.getColumnIndex("Unit")));
            curs=sqldb.rawQuery("SELECT * FROM CATUNITT WHERE CATID = ?", new String[]{String.valueOf(itemNo)});
            while (curs.moveToNext()){
                units.add(curs.getString(curs.getColumnIndex("UNITNAME")));
            }
            return units;
        }
        /**
         * Index 0 is 1.0 for the base unit, lining up with the first entry of getItemUnits. The
         * rest come from the same CATUNITT query, which has no ORDER BY in either method.
         */
        public static  ArrayList<Double> getItemUnitsPkg(String itemNo ){
            ArrayList<Double>units=new ArrayList<Double> ();
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            units.add(1.0d);
            Cursor curs =sqldb.rawQuery("SELECT * FROM CATUNITT WHERE CATID = ?", new String[]{String.valueOf(itemNo)});
            while (curs.moveToNext()){
                units.add(curs.getDouble(curs.getColumnIndex("PACKQTY")));

            }
            return units;
        }


        /**
         * Returns the name of at most one promotion whose set contains catID, or "" when there is
         * none.
         */
        public static  String getFirstPOS_Promotion(String catID){
           SQLiteDatabase db = myHelper.helper.getReadableDatabase();



            String query="SELECT POS_PROMOTIONT.PROMNAME FROM POS_PROMOTIONT INNER JOIN POS_PROMOTIONSETST ON POS_PROMOTIONT.PROMID = POS_PROMOTIONSETST.PROMID WHERE POS_PROMOTIONSETST.CATID = ? LIMIT 1 ";
            Cursor curs = db.rawQuery(query, new String[]{String.valueOf(catID)});
            while (curs.moveToNext()) {
                return curs.getString(curs.getColumnIndex("PROMNAME"));
            }

            return "";
        }


        /**
         * Returns up to 1000 rows, with items grouped by a CatID prefix. CC is the number of
         * matching items in each group.
         */
        public static  ArrayList<CategoryItem> getAll(String userID, String searchItemString, String docNo, String setNo, String setID){
          // When the setting is on, spaces and several alef, heh and teh marbuta forms become the
          // LIKE wildcard %, so different spellings still match. A search for "احمد" becomes
          // "%حمد".
          searchItemString = Config.getSearchStringReplace(context)?searchItemString.replace(" ", "%").replace("ه","%").replace("ة","%").replace("ا", "%").replace("أ", "%").replace("آ", "%").replace("إ", "%"):searchItemString;
            // Arabic-Indic digits are mapped to ASCII so that numeric searches match CatID and
            // BARCODE.
            searchItemString=searchItemString.replace("١","1").replace("٢","2").replace("٣","3").replace("٤","4") .replace("٥","5") .replace("٦","6").replace("٧","7").replace("٨","8") .replace("٩","9").replace("٠","0");
          SQLiteDatabase db = helper.getReadableDatabase();
            int priceType=Config.getPriceType(context);
          // This value is placed straight into substr(), not bound. Values that Config.toInt reads
          // as below 1 become 99. With 3, the CatIDs "101001" and "101002" share ID_CUT "101" and
          // produce one row with CC 2.
          String igdigits=Config.getValue(context,"group_items_digets");
          if(Config.toInt(igdigits)<1){igdigits="99";}

            // Any inv_sort value other than "0" to "5" leaves the outer query without an ORDER BY.
            String invSort= Config.getValue(context,"inv_sort");
            String sort="";

            if(invSort.equals("0")){
                sort="ORDER BY CatID ASC";
            }else if(invSort.equals("1")){
                sort="ORDER BY CatID DESC";
            }else if(invSort.equals("2")){
                sort="ORDER BY CatName ASC";
            }else if(invSort.equals("3")){
                sort="ORDER BY CatName DESC";
            }else if(invSort.equals("4")){
                sort="ORDER BY QUANTITY ASC";
            }else if(invSort.equals("5")){
                sort="ORDER BY QUANTITY DESC";
            }

          String up="";
          String filter="";
          String filterArg=null;
          // A positive setID takes precedence over setNo. Only one filter is applied, and it adds
          // exactly one bound value.
          if(Config.toInt(setID)>0) {
              filter=" AND CATSETST.SETID=?";
              filterArg=String.valueOf(setID);
              up=" INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
          }else if(Config.toInt(setNo)>0) {
              filter=" AND CategoryT.SetNO = ?";
              filterArg=String.valueOf(setNo);
          }

            String query ="";
            String priceID=AccountT.getPriceID(userID);
            String doc=String.valueOf(docNo);
            String price=String.valueOf(priceID);
            String user=String.valueOf(userID);
            ArrayList<String> args=new ArrayList<String>();
          // Type 1 binds priceID and then docNo seven times, matching the subquery order CatPrice,
          // Serial, SalePrice, CatUnit, PackQty, CatQty, CatDiscount and CatBonus.
          if(priceType==1){
              query="SELECT QQQ.CatID, QQQ.CatName,QQQ.minSalePrice, QQQ.Unit,substr(QQQ.CatID,1," + igdigits + ") AS ID_CUT," +
                      "COUNT(QQQ.CatID) AS CC, "+
                      " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                      "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                      "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice,"+
                      "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, "+
                      "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n" +
                      "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                      "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                      "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                      "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice ,QQQ.Unit,QQQ.BARCODE "+
                      " FROM( SELECT CategoryT.* FROM  CategoryT "+up+"WHERE (CategoryT.CatName LIKE '%' || ? || '%' OR CategoryT.CatID LIKE '%' || ? || '%' OR CategoryT.BARCODE LIKE ?) "+filter+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT "+sort+" LIMIT 1000";
              args.add(price);
              for (int i = 0; i < 7; i++) {
                  args.add(doc);
              }
          }else {
              // Here the order is doc, doc, doc, user, doc, doc, price, doc, doc. The user value
              // feeds the last-sale CatPrice and the price value feeds CustomerPrice.
              query =
                      "SELECT QQQ.CatID, QQQ.CatName,QQQ.minSalePrice, QQQ.Unit,substr(QQQ.CatID,1," + igdigits + ") AS ID_CUT, COUNT(CatID) AS CC,  " +
                              "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                              "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                              "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n" +
                              "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                              "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                              "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, \n" +
                              "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                              "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                              "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ,"+
                              "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice,QQQ.Unit,QQQ.BARCODE "+
                              "FROM ( SELECT CategoryT.* FROM  CategoryT "+up+" WHERE (CategoryT.CatName LIKE '%' || ? || '%' OR CategoryT.CatID LIKE '%' || ? || '%' OR CategoryT.BARCODE LIKE ?) "+filter+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT " + sort + " LIMIT 1000";
              args.add(doc);
              args.add(doc);
              args.add(doc);
              args.add(user);
              args.add(doc);
              args.add(doc);
              args.add(price);
              args.add(doc);
              args.add(doc);
          }
            // These three values fill the CatName, CatID and BARCODE LIKE terms. BARCODE has no
            // added wildcards, so it matches only the whole search string or the % inserted above.
            args.add(searchItemString);
            args.add(searchItemString);
            args.add(searchItemString);
            // The set filter comes after the LIKE terms in the WHERE clause, so its value must be
            // bound last.
            if(filterArg!=null){
                args.add(filterArg);
            }

            Log.d("TT_QUERY55",query);
            Cursor curs = db.rawQuery(query, args.toArray(new String[0]));
            ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
            while (curs.moveToNext()) {
                double catPrice=Config.toDouble(curs.getString(curs.getColumnIndex("CatPrice")));
                // Only type 2 falls back to the price-list CustomerPrice when there is no
                // last-sale price.
                if(catPrice==0&&priceType==2){
                    catPrice=Config.toDouble(curs.getString(curs.getColumnIndex("CustomerPrice")));
                }
                String balance="";
                // QUANTITY is read only when LOAD_CATEGORY_BALANCE is set, and otherwise the
                // balance stays "".
                if(Config.getBool(context,"LOAD_CATEGORY_BALANCE")){
                    balance=curs.getString(curs.getColumnIndex("QUANTITY"));
                }

              String catUnit=curs.getString(curs.getColumnIndex("CatUnit"));
                // CatUnit is null when the item has no line in docNo, so the item's base Unit is
                // shown instead.
                if(catUnit==null){
                     catUnit=curs.getString(curs.getColumnIndex("Unit"));
                }
                Log.d("QQQQ",catUnit+" <<");
                double packQ=curs.getDouble(curs.getColumnIndex("PackQty"));
                // A pack quantity of 0 also covers items with no document line. It is set to 1 so
                // the base unit is assumed.
                if(packQ==0){packQ=1;}

             CategoryItem category = new CategoryItem(
                      curs.getString(curs.getColumnIndex("CatID")),
                      curs.getString(curs.getColumnIndex("CatName")),
                      catUnit,
                      curs.getString(curs.getColumnIndex("SalePrice")),
                     ""+catPrice,
                      curs.getString(curs.getColumnIndex("CatQty")),
                      curs.getString(curs.getColumnIndex("CatBonus")),
                      balance,
                      curs.getString(curs.getColumnIndex("PACKING")),
                      curs.getString(curs.getColumnIndex("ID_CUT")),
                      curs.getInt(curs.getColumnIndex("CC")),"",
                      curs.getDouble(curs.getColumnIndex("CatDiscount")));
              category.Serial= curs.getInt(curs.getColumnIndex("Serial"));
              category.costPrice= Config.round(curs.getString(curs.getColumnIndex("CostPrice")));
              category.PackQty=packQ;
                category.minSalePrice=curs.getString(curs.getColumnIndex("minSalePrice"));
                category.barcode=curs.getString(curs.getColumnIndex("BARCODE"));

              categories.add(category);

            }
          return categories;
        }


        public static ArrayList<CategoryItem> getAllItems(String searchText, String setNo, String setId, String accountId, String docNo) {
            String searchTextControl = "";
            // optionally turn spaces and some Arabic letters into % wildcards, then map Arabic-Indic digits to ASCII

            if (Config.getSearchStringReplace(context)) {

                searchTextControl = searchText.replace(" ", "%").replace("\u0647", "%").replace("\u0629", "%").
                        replace("\u0627", "%").replace("\u0623", "%").replace("\u0622", "%").replace("\u0625", "%");

            } else {
                searchTextControl = searchText;
            }
            searchTextControl = searchTextControl.replace("\u0661", "1").replace("\u0662", "2").replace("\u0663", "3").replace("\u0664", "4")
                    .replace("\u0665", "5").replace("\u0666", "6").replace("\u0667", "7").replace("\u0668", "8").replace("\u0669", "9").replace("\u0660", "0");

            // quotes are doubled so the text stays inside the SQL string literals
            searchText = searchTextControl.replace("'", "''");
            docNo = "'" + String.valueOf(docNo).replace("'", "''") + "'";

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;


            String SQL_CONDITION = "WHERE (CategoryT.CatName LIKE '%" + searchText
                    + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '"
                    + searchText + "') ";


            String sort = "";
            String invSort = Config.getValue(context, "inv_sort");

            if (invSort.equals("0")) {
                sort = "ORDER BY CatID ASC";
            } else if (invSort.equals("1")) {
                sort = "ORDER BY CatID DESC";
            } else if (invSort.equals("2")) {
                sort = "ORDER BY CatName ASC";
            } else if (invSort.equals("3")) {
                sort = "ORDER BY CatName DESC";
            } else if (invSort.equals("4")) {
                sort = "ORDER BY QUANTITY ASC";
            } else if (invSort.equals("5")) {
                sort = "ORDER BY QUANTITY DESC";
            }

            String addition = "";
            if (Config.toInt(setNo) > 0)
                addition = " AND CategoryT.SetNO = " + Config.toInt(setNo);

            String additionJoin = "";
            if (Config.toInt(setId) > 0) {
                addition = " AND CATSETST.SETID=" + Config.toInt(setId);
                additionJoin = " INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
            }


            ArrayList<CategoryItem> categoryT = new ArrayList<CategoryItem>();
            int priceType = Config.getPriceType(context);
            String Select = "";
            String priceID = AccountT.getPriceID(accountId);
            if (!Config.getValue(context, "item_view_mod").equals("table")) {
                if (priceType == 1) {
                    Select = "SELECT CategoryT.* , (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As CatPrice FROM CategoryT  "
                            + additionJoin + SQL_CONDITION + addition + " " + sort;
                } else {
                    Select = "SELECT CategoryT.* ,(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID="
                            + accountId + " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice FROM CategoryT "
                            + additionJoin + SQL_CONDITION + addition + " " + sort;
                }
                cursor = db.rawQuery(Select, null);

                while (cursor.moveToNext()) {
                    double price = (cursor.getDouble(cursor.getColumnIndex("CatPrice")));
                    categoryT.add(new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                            cursor.getString(cursor.getColumnIndex("CatName")),
                            "", "", "" + price, ""
                            , "", "", "", "",
                            0, "", 0.0));
                }
            } else {
                // in table mode the query is only built and logged
                if (priceType == 1) {
                    Select = " SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                            " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + "PriceID" + " ) As CatPrice," +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS Serial," +
                            "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS SalePrice," +
                            "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatQty," +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatDiscount," +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatBonus," +
                            "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice" +
                            "  FROM  CategoryT " + additionJoin + SQL_CONDITION + addition +
                            "  " + sort + " LIMIT 1000";

                } else {
                    Select = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS Serial," +
                            "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS SalePrice, " +
                            "\n(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID="
                            + accountId + " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice," +

                            "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatQty," +
                            "\n(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + "PriceID" + " ) As CustomerPrice," +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatBonus, " +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatDiscount ," +
                            "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice" +
                            "  FROM  CategoryT " + additionJoin + " " + SQL_CONDITION + addition + " " +
                            sort + " LIMIT 1000";
                }
            }

            Log.d("QQQQ", Select);
            return categoryT;
        }

        public static Cursor getAllItems2(String searchTextControl, String setNo, String setId, String accountId, String docNo, String category) {

            String searchText = "";

            if (Config.getSearchStringReplace(context)) {

                searchText = searchTextControl.replace(" ", "%").replace("\u0647", "%").replace("\u0629", "%").replace("\u0627", "%")
                        .replace("\u0623", "%").replace("\u0622", "%").replace("\u0625", "%");

            } else {
                searchText = searchTextControl;
            }

            // quotes are doubled so the text stays inside the SQL string literals
            searchText = searchText.replace("\u0661", "1").replace("\u0662", "2").replace("\u0663", "3").replace("\u0664", "4").replace("\u0665", "5").replace("\u0666", "6")
                    .replace("\u0667", "7").replace("\u0668", "8").replace("\u0669", "9").replace("\u0660", "0").replace("'", "''");
            docNo = "'" + String.valueOf(docNo).replace("'", "''") + "'";


            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;


            String sort = "";
            String invSort = Config.getValue(context, "inv_sort");

            if (invSort.equals("0")) {
                sort = "ORDER BY CategoryT.INSERTORDER ASC";
            } else if (invSort.equals("1")) {
                sort = "ORDER BY CategoryT.CatID ASC";
            } else if (invSort.equals("2")) {
                sort = "ORDER BY CategoryT.CatID DESC";
            } else if (invSort.equals("3")) {
                sort = "ORDER BY CategoryT.CatName ASC";
            } else if (invSort.equals("4")) {
                sort = "ORDER BY CategoryT.CatName DESC";
            } else if (invSort.equals("5")) {
                sort = "ORDER BY CategoryT.QUANTITY ASC";
            } else if (invSort.equals("6")) {
                sort = "ORDER BY CategoryT.QUANTITY DESC";
            } else if (invSort.equals("7")) {
                sort = "ORDER BY CategoryT.SetNO ASC, CategoryT.INSERTORDER ASC";
            }

            String addition = "";
            if (Config.toInt(setNo) > 0)
                addition = " AND CategoryT.SetNO = " + Config.toInt(setNo);

            String additionJoin = "";
            if (Config.toInt(setId) > 0) {
                addition = " AND CATSETST.SETID=" + Config.toInt(setId);
                additionJoin = " INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
            }


            ArrayList<CategoryItem> categoryT = new ArrayList<CategoryItem>();

            int priceType = Config.getPriceType(context);
            String Select = "";
            String priceID = AccountT.getPriceID(accountId);
            String addtionalSELECT = "";

            String groupItems = Config.getGroupItems(context);
            String GROUP = "";
            StoreT.getResalerStore(100);
            String add = " ,1 AS CountCatID, CategoryT.CatID AS GroupColumn ";

            if (!category.equals("")) {
                addition = " AND " + groupItems + " like '" + category.replace("'", "''") + "' ";
            } else if (!groupItems.equals("NONE")) {
                add = " ,Count(CategoryT.CatID) AS CountCatID, CASE  WHEN length(" + groupItems + ")>0 THEN " + groupItems + " ELSE CategoryT.CatID END AS GroupColumn, MIN(CategoryT.CatID) ";
                GROUP = " GROUP BY GroupColumn ";
            }

            Log.d("sql", groupItems);

            if (priceType == 3) {
                addtionalSELECT = ", (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID="
                        + priceID + " AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            } else if (priceType == 4) {
                addtionalSELECT = ", (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.PriceID="
                        + priceID + " AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }


            if (Config.getValue(context, "item_view_mod").equals("table_det")) {
                Select = "SELECT  CategoryT.* " + ",CateSInvDocDetT.CatQty AS CatQty,CateSInvDocDetT.CatBonus AS CatBonus,"
                        + "CateSInvDocDetT.CatCount AS CatCount, CateSInvDocDetT.CatPrice,(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As CatPrice," +
                        " (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As minSalePrice," +
                        " (SELECT CATUNITT.PACKQTY FROM CATUNITT WHERE CATUNITT.CATID = CategoryT.CatID LIMIT 1) AS FirstUnitPkg ,1 AS CountCatID, CategoryT.CatID AS GroupColumn"
                        + " FROM CategoryT INNER JOIN CateSInvDocDetT ON CateSInvDocDetT.CatID = CategoryT.CatID " +
                        "WHERE CateSInvDocDetT.DocNo = " + docNo + " AND " +
                        "(CategoryT.CatName LIKE '%" + searchText
                        + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '"
                        + searchText + "') ";
            } else if (priceType == 1) {
                Select = "SELECT  CategoryT.* ,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.DocNo = " + docNo + " AND CateSInvDocDetT.CatID = CategoryT.CatID) AS CatQty," +
                        " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As CatPrice," +
                        " (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As minSalePrice," +
                        " (SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatCount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatCount," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS SalePrice," +
                        " (SELECT CATUNITT.PACKQTY FROM CATUNITT WHERE CATUNITT.CATID = CategoryT.CatID LIMIT 1) AS FirstUnitPkg "
                        + addtionalSELECT + add + "FROM CategoryT " + additionJoin + "WHERE (CategoryT.CatName LIKE '%" + searchText
                        + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '" + searchText + "') " + addition
                        + " " + GROUP + sort;
            } else {
                Select = "SELECT CategoryT.* ,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.DocNo = " + docNo + " AND CateSInvDocDetT.CatID = CategoryT.CatID) AS CatQty," +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=" + accountId + " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice," +
                        " (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As minSalePrice," +
                        " (SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatCount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatCount," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS SalePrice," +
                        " (SELECT CATUNITT.PACKQTY FROM CATUNITT WHERE CATUNITT.CATID = CategoryT.CatID LIMIT 1) AS FirstUnitPkg "
                        + addtionalSELECT + add + "FROM CategoryT " + additionJoin + "WHERE (CategoryT.CatName LIKE '%" + searchText
                        + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '" + searchText + "') " + addition
                        + " " + GROUP + sort;
            }

            Log.d("SQL", Config.getValue(context, "item_view_mod"));
            Log.d("SQL", Select);
            cursor = db.rawQuery(Select, null);

            return cursor;
        }

		public static ArrayList<CategoryItem> getAllBySearchID(String accID, String search, String docNo) {
			SQLiteDatabase db = helper.getReadableDatabase();
			int priceType = Config.getPriceType(context);
			String orderBy = "";
			// Any sort value other than "0" to "5" leaves orderBy empty, so rows come back in no
			// set order. LIMIT 1500 caps the list either way.
			String sort = Config.getValue(context, "inv_sort");
			if (sort.equals("0"))
				orderBy = "ORDER BY CatID ASC";
			else if (sort.equals("1"))
				orderBy = "ORDER BY CatID DESC";
			else if (sort.equals("2"))
				orderBy = "ORDER BY CatName ASC";
			else if (sort.equals("3"))
				orderBy = "ORDER BY CatName DESC";
			else if (sort.equals("4"))
				orderBy = "ORDER BY QUANTITY ASC";
			else if (sort.equals("5"))
				orderBy = "ORDER BY QUANTITY DESC";

			String query;
			String[] args;
			// With price type 1 the listed price comes from the account's price list in CatPriceT.
			// Otherwise it is the last sale price recorded for this account in
			// Tablet_LastCatSaleP.
			if (priceType == 1) {
				query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS SalePrice, \n(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS Serial,(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" +
						AccountT.getPriceID(accID) + " ) As CatPrice,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus,(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount,CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.BARCODE FROM CategoryT WHERE CategoryT.CatID LIKE ? " + orderBy + " LIMIT 1500";
				// The arguments bind to the ? marks by position, left to right. There are six here
				// and seven in the other branch. The search gets a trailing % so it matches by
				// prefix, for example "12" matches "120" and "12A".
				args = new String[]{docNo, docNo, docNo, docNo, docNo, search + "%"};
			} else {
				query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,  (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS SalePrice, \n(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS Serial,(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=?"
						+ " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ,CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.BARCODE FROM CategoryT WHERE  CategoryT.CatID LIKE ?  " + orderBy + " LIMIT 1500";
				args = new String[]{docNo, docNo, accID, docNo, docNo, docNo, search + "%"};
			}
			Log.d("TT_QUERY", query);
			Cursor c = db.rawQuery(query, args);
			ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
			while (c.moveToNext()) {
				// CatID is passed twice, filling both the id slot and the tenth slot.
				CategoryItem item = new CategoryItem(c.getString(c.getColumnIndex("CatID")), c.getString(c.getColumnIndex("CatName")), c.getString(c.getColumnIndex("Unit")), c.getString(c.getColumnIndex("SalePrice")), c.getString(c.getColumnIndex("CatPrice")), c.getString(c.getColumnIndex("CatQty")), c.getString(c.getColumnIndex("CatBonus")), c.getString(c.getColumnIndex("QUANTITY")), c.getString(c.getColumnIndex("PACKING")), c.getString(c.getColumnIndex("CatID")), 1, "", c.getDouble(c.getColumnIndex("CatDiscount")));
				// When the item has no line on this document the Serial subquery is NULL, which
				// getInt reads as 0.
				item.Serial = c.getInt(c.getColumnIndex("Serial"));
				item.barcode = c.getString(c.getColumnIndex("BARCODE"));
				list.add(item);
			}
			return list;
		}




		public static Cursor getMainCategory() {
			SQLiteDatabase db = helper.getReadableDatabase();
			return db.rawQuery("SELECT * FROM CatBasicSetsT", null);
		}

		public static ArrayList<CategoryItem> getMainCategory_gridview() {
			String query = "SELECT * FROM CatBasicSetsT";
			SQLiteDatabase db = helper.getReadableDatabase();
			Log.d("TT_QUERY", query);
			Cursor c = db.rawQuery(query, null);
			ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
			while (c.moveToNext()) {
				list.add(new CategoryItem(
						c.getString(c.getColumnIndex("SETID")),
						c.getString(c.getColumnIndex("SETNAME")),
						null,
						null,
						null,
						null, null,
						"", 0));
			}
			return list;
		}

		public static Cursor getSubCategory(String val_setId, String val_accId) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT CategoryT.*,CatPriceT.SalePrice,CatPriceT.MinSalePrice  FROM ((CategoryT INNER JOIN CatBasicSetsT ON CategoryT.SetNO = CatBasicSetsT.SETID) INNER JOIN CatPriceT ON CategoryT.CatID = CatPriceT.CatID )  INNER JOIN AccountT ON CatPriceT.PriceID = AccountT.PriceID  WHERE SETID=?"
					+ " AND AccountT.AccountID=? ORDER BY CatID";
			return db.rawQuery(query, new String[]{val_setId, val_accId});
		}

		public static double getCategoryEquaQty(String CatID) {
			String query = "SELECT CATEQUATIONT.*, (SELECT CategoryT.QUANTITY FROM CategoryT WHERE CategoryT.CATID = CATEQUATIONT.EQUCATID) AS  QUANTITY FROM CATEQUATIONT WHERE CATID = ?";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(CatID)});
			double d = 0;
			// a quantity is derived only from a single equation row
			if (c.getCount() > 1) {
				return 0;
			}
			if (c.moveToFirst()) {
				d = c.getDouble(c.getColumnIndex("QUANTITY")) / c.getDouble(c.getColumnIndex("EQUCATQTY"));
			}
			return d;
		}

		public static ArrayList<CategoryItem> getCategoryEqua(String CatID) {
			String query = "select CategoryT.*,CATEQUATIONT.EQUCATQTY from CategoryT INNER JOIN CATEQUATIONT ON CategoryT.CATID = CATEQUATIONT.EQUCATID WHERE CATEQUATIONT.CATID = ?";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(CatID)});

			ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
			while (c.moveToNext()) {
				CategoryItem item = new CategoryItem(
						c.getString(c.getColumnIndex("CatID")),
						c.getString(c.getColumnIndex("CatName")),
						c.getString(c.getColumnIndex("Unit")),
						null,
						null,
						c.getString(c.getColumnIndex("EQUCATQTY")),
						null,
						c.getString(c.getColumnIndex("QUANTITY")),
						null,
						null, 1, "", 0);
				item.COSTCURID = c.getInt(c.getColumnIndex("COSTCURID"));
				item.costPrice = c.getString(c.getColumnIndex("CostPrice"));
				item.CatCClass = c.getInt(c.getColumnIndex("CatCClass"));
				list.add(item);
			}
			return list;
		}

		/**
		 * When no item has this exact name, an empty CategoryObject is returned rather than null.
		 * When several do, only the first row is used.
		 */
		public static CategoryObject getByName(String cat) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT CategoryT.* FROM CategoryT  WHERE CategoryT.CATNAME = ?";
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(cat)});
			CategoryObject obj = new CategoryObject();
			if (c.moveToFirst()) {
				obj.CatID = c.getString(c.getColumnIndex("CatID"));
				obj.CatName = c.getString(c.getColumnIndex("CatName"));
				obj.BARCODE = c.getString(c.getColumnIndex("BARCODE"));
				obj.CatCount = c.getString(c.getColumnIndex("CatCount"));
				obj.CClass = c.getString(c.getColumnIndex("CClass"));
				obj.CostPrice = c.getString(c.getColumnIndex("CostPrice"));
				obj.PACKING = c.getString(c.getColumnIndex("PACKING"));
				obj.SetNO = c.getString(c.getColumnIndex("SetNO"));
				obj.Unit = c.getString(c.getColumnIndex("Unit"));
				// Items of class 3 have no stock of their own. Their quantity is derived from the
				// linked item through getCategoryEquaQty and formatted by Config.getValueDecemal.
				if (Config.toInt(obj.CClass) == 3)
					obj.QUANTITY = Config.getValueDecemal(getCategoryEquaQty(obj.CatID) + "", context);
				else
					obj.QUANTITY = c.getString(c.getColumnIndex("QUANTITY"));
			}
			return obj;
		}

		public static CategoryObject getByID(String cat) {
			SQLiteDatabase db = helper.getReadableDatabase();
			StoreT.getResalerStore(100);
			// CatPrice1 is always taken from price list 1, whatever the account, and is NULL when
			// that list has no row for the item.
			String catPrice1 = "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID = CategoryT.CatID AND CatPriceT.PriceID = 1) AS CatPrice1, CategoryT.*";
			String query = "SELECT " + catPrice1 + " FROM CategoryT  WHERE CategoryT.CatID = ?";
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(cat)});
			Log.d("QQQ", query);
			CategoryObject obj = new CategoryObject();
			if (c.moveToFirst()) {
				obj.CatID = c.getString(c.getColumnIndex("CatID"));
				obj.CatName = c.getString(c.getColumnIndex("CatName"));
				obj.CatNameE = c.getString(c.getColumnIndex("CatNameE"));
				obj.BARCODE = c.getString(c.getColumnIndex("BARCODE"));
				obj.CatCount = c.getString(c.getColumnIndex("CatCount"));
				obj.CClass = c.getString(c.getColumnIndex("CClass"));
				obj.CostPrice = c.getString(c.getColumnIndex("CostPrice"));
				obj.PACKING = c.getString(c.getColumnIndex("PACKING"));
				obj.SetNO = c.getString(c.getColumnIndex("SetNO"));
				obj.Unit = c.getString(c.getColumnIndex("Unit"));
				obj.CatPrice1 = c.getString(c.getColumnIndex("CatPrice1"));

				if (Config.toInt(obj.CClass) == 3)
					obj.QUANTITY = Config.getValueDecemal(getCategoryEquaQty(cat) + "", context);
				else
					obj.QUANTITY = c.getString(c.getColumnIndex("QUANTITY"));
			}
			return obj;
		}

		public static List<String> CategorySynonym(String catId) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT *  FROM CATESYNONYMT WHERE CATID = ?";
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(catId)});
			Log.d("QQQ", query);
			List<String> list = new LinkedList<String>();
			while (c.moveToNext()) {
				list.add(c.getString(c.getColumnIndex("SYNCATID")));
			}
			return list;
		}
    }

	public static class RecDocDetT extends myHelper {
		public static final String TABLE_NAME = "RecDocDetT";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS RecDocDetT";

		// columns
		public static final String DocNo = "DocNo";
		public static final String Serial = "Serial";
		public static final String Debit = "Debit";
		public static final String Notes = "Notes";
		public static final String Cheque_ChequeNo = "Cheque_ChequeNo";
		public static final String Cheque_CBank = "Cheque_CBank";
		public static final String Cheque_CBankBranch = "Cheque_CBankBranch";
		public static final String Cheque_BankAcc = "Cheque_BankAcc";
		public static final String Cheque_CDATE_D = "Cheque_CDATE_D";
		public static final String Cheque_CDATE_M = "Cheque_CDATE_M";
		public static final String Cheque_CDATE_Y = "Cheque_CDATE_Y";
		public static final String Cheque_CDATE = "Cheque_CDATE";

		/**
		 * Serial is AUTOINCREMENT, so serial numbers are not reused after deletes. New rows start
		 * with Sync 0 and newDocNo 0.
		 */
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS RecDocDetT ("
				+ DocNo + "  INTEGER, "
				+ Serial + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ Debit + " REAL ,"
				+ Notes + " VARCHAR(100) ,"
				+ Cheque_ChequeNo + " INTEGER ,"
				+ Cheque_CDATE + " DATE ,"
				+ Cheque_CDATE_D + " INTEGER ," //D
				+ Cheque_CDATE_M + " INTEGER ," // M
				+ Cheque_CDATE_Y + " INTEGER ," //Y
				+ Cheque_CBank + " INTEGER ,"
				+ Cheque_CBankBranch + " INTEGER ,"
				+ Cheque_BankAcc + " VARCHAR(20), "
				+ "newDocNo INTEGER DEFAULT 0,"
				+ "Sync INTEGER DEFAULT 0);";

		public static long insertData(ContentValues values) {
			SQLiteDatabase db = helper.getWritableDatabase();
			return db.insert(TABLE_NAME, null, values);
		}




		public static void emptyData() {
			SQLiteDatabase db = helper.getWritableDatabase();
			// Removes every row but keeps the table. AUTOINCREMENT still stops old serials from
			// being handed out again.
			db.delete(TABLE_NAME, null, null);
		}

		public static List<String[]> getByDocNo(String val_docNo) {
			// BANKNAME is NULL when Cheque_CBank matches no BankT row.
			String query = "SELECT RecDocDetT.*, (SELECT BankT.BANKNAME FROM BankT WHERE RecDocDetT.Cheque_CBank = BankT.BANKID) AS BANKNAME"
					+ "  FROM RecDocDetT"
					+ "  WHERE RecDocDetT.DocNo=? ";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			List<String[]> list = new LinkedList<String[]>();
			while (c.moveToNext()) {
				String date;
				// Display order is day/month/year. getAllData builds month/day/year instead.
				date = c.getString(c.getColumnIndex(Cheque_CDATE_D)) + "/" +
						c.getString(c.getColumnIndex(Cheque_CDATE_M)) + "/" +
						c.getString(c.getColumnIndex(Cheque_CDATE_Y));

				list.add(new String[]{c.getString(c.getColumnIndex(Serial)),
						date,
						c.getString(c.getColumnIndex("BANKNAME")),
						c.getString(c.getColumnIndex(Cheque_BankAcc)),
						c.getString(c.getColumnIndex(Cheque_ChequeNo)),
						c.getString(c.getColumnIndex(Debit))});
			}
			return list;
		}

		public static Cursor getBySerial(String val_docNo) {
			String query = "SELECT RecDocDetT.*"
					+ " FROM  RecDocDetT"
					+ " WHERE RecDocDetT." + Serial + "=?"
					+ " AND RecDocDetT.Sync=0";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			// Only rows still at Sync 0 are found. The returned cursor is already on its first
			// row, so callers must check it is not empty and close it.
			c.moveToFirst();
			return c;
		}

		public static void deleteBySerial(String val_serial) {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Deletes the row whatever its Sync value, unlike getBySerial, which sees only
			// unsynced rows.
			db.delete(TABLE_NAME, RecDocDetT.TABLE_NAME + "." + Serial + "=?", new String[]{val_serial});
		}

		public static void update(ContentValues cv, String val_serial) {
			SQLiteDatabase db = helper.getReadableDatabase();
			db.update(TABLE_NAME, cv, RecDocDetT.TABLE_NAME + "." + Serial + "=?", new String[]{val_serial});
		}

		public static String getTotalByDocNo(String val_docNo) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT SUM(" + Debit + ") as s FROM RecDocDetT"
					+ " WHERE DocNo=?";
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			c.moveToFirst();
			// SUM over no matching rows gives NULL, so this returns null for a document without
			// lines.
			return c.getString(c.getColumnIndex("s"));
		}

		public static ArrayList<String[]> getAllData(Context context, String val_docNo) {
			String devId = Config.getDevID(context);
			ArrayList<String[]> list = new ArrayList<String[]>();
			String query = "SELECT  * FROM " + TABLE_NAME
					+ " WHERE RecDocDetT." + DocNo + "=?";
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			// Every row is prefixed with the device id from Config so the receiver can tell
			// devices apart. An empty document yields an empty list.
			if (c.moveToFirst()) {
				do {
					list.add(new String[]{
							devId,
							c.getString(c.getColumnIndex(DocNo)),
							c.getString(c.getColumnIndex(Serial)),
							c.getString(c.getColumnIndex(Debit)),
							c.getString(c.getColumnIndex(Notes)),
							c.getString(c.getColumnIndex(Cheque_ChequeNo)),
							c.getString(c.getColumnIndex(Cheque_CDATE_M)) + "/"
									+ c.getString(c.getColumnIndex(Cheque_CDATE_D)) + "/"
									+ c.getString(c.getColumnIndex(Cheque_CDATE_Y)),
							c.getString(c.getColumnIndex(Cheque_CBank)),
							c.getString(c.getColumnIndex(Cheque_CBankBranch)),
							c.getString(c.getColumnIndex(Cheque_BankAcc)),
					});
				} while (c.moveToNext());
			}
			return list;
		}


		public static void updateSync(String val_docNo, int Sync) {
			SQLiteDatabase db = helper.getWritableDatabase();
			// The value passed as val_docNo is matched against Serial, so this marks a single
			// line, not a whole document.
			db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=? WHERE Serial=?", new Object[]{Sync, val_docNo});

		}

	}



    public static class RecDocT extends myHelper {


        public static final String TABLE_NAME = "RecDocT";
        public static final String DocNo = "DocNo";
        public static final String DocDATE = "DocDATE";
        public static final String AccountID = "AccountID";
        public static final String DocValue = "DocValue";
        public static final String CashValue = "CashValue";
        public static final String ForWhat = "ForWhat";
        public static final String Notes = "Notes";
        public static final String ManualNo = "ManualNo";
        public static final String DocTime = "DocTime";

        public static final String RecPerName = "RecPerName";
        public static final String CurID = "CurID";

        /**
         * newDocNo and Sync both default to 0, so a new receipt starts out unsynced. Other columns
         * that the queries read, such as CashValue, save and Printed, are not created here.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + RecDocT.TABLE_NAME
                + " ("
                + RecDocT.DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + RecDocT.ManualNo + " VARCHAR(20) ,"
                + RecDocT.DocDATE + " DATE DEFAULT CURRENT_DATE,"
                + RecDocT.DocTime + " TIME DEFAULT CURRENT_TIME ,"
                + RecDocT.AccountID + " INTEGER ,"
                 + RecDocT.CurID + " INTEGER ,"
                + RecDocT.DocValue + " REAL ,"
                + RecDocT.RecPerName + " VARCHAR(30) ,"
                + RecDocT.ForWhat + " VARCHAR(100) ,"
                + RecDocT.Notes + " VARCHAR(100) ,"
                + "newDocNo" + " INTEGER DEFAULT 0,"
                + "Sync" + " INTEGER DEFAULT 0"+");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + RecDocT.TABLE_NAME;

        public static long insertData(ContentValues cv) {

            return helper.getWritableDatabase().insert(RecDocT.TABLE_NAME, null, cv);
        }

        public static void emptyData() {
            helper.getWritableDatabase().delete(RecDocT.TABLE_NAME, null, null);
        }

        /**
         * Stamps the new number on the header and on its detail rows, so both tables stay linked
         * under the same DocNo. The two updates run outside any transaction.
         */
        public static void updateNewDocID(String docno, String newno) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE RecDocT SET newDocNo = ? WHERE DocNo = ?",
                    new Object[]{newno, docno});
            db.execSQL("UPDATE RecDocDetT SET newDocNo = ? WHERE DocNo = ?",
                    new Object[]{newno, docno});
        }

        public static List<InvObject> getByAccountID(String accID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db
                    .rawQuery(
                            "SELECT RecDocT.*,(SELECT SUM(RecDocDetT.Debit) AS SumCheks FROM RecDocDetT WHERE RecDocDetT.DocNo = RecDocT.DocNo) AS SumCheks, CurT.CurName,(SELECT AccountT.NAME FROM AccountT WHERE AccountT.AccountID = RecDocT.AccountID) AS NAME ,(SELECT AccountT.NAMEE FROM AccountT WHERE AccountT.AccountID = RecDocT.AccountID) AS NAMEE,(SELECT AccountT.NAMEH FROM AccountT WHERE AccountT.AccountID = RecDocT.AccountID) AS NAMEH" +
                                    " FROM " + RecDocT.TABLE_NAME +
                                    " INNER JOIN CurT ON RecDocT.CurID = CurT.CurID" +
                                    " WHERE RecDocT.AccountID=?"
                                    + " ",
                            new String[]{accID});
            InvObject invobj;
            List<InvObject> arrInvs = new LinkedList<InvObject>();
            while (c.moveToNext()) {
                invobj = new InvObject();
                invobj.DocDATE = c.getString(c.getColumnIndex(DocDATE));
                invobj.DocTime = c.getString(c.getColumnIndex(DocTime));
                invobj.ForWhat = c.getString(c.getColumnIndex(ForWhat));
                invobj.CurName = c.getString(c.getColumnIndex("CurName"));
                // The shown total is cash plus the summed cheque debits. With no detail rows SUM
                // is NULL, getDouble reads it as 0, and the total is the cash alone.
                invobj.DocValue = c.getDouble(c.getColumnIndex(CashValue)) + c.getDouble(c.getColumnIndex("SumCheks"));
                invobj.DocNo = c.getInt(c.getColumnIndex(DocNo));
                invobj.NAME = c.getString(c.getColumnIndex("NAME"));
                invobj.Sync = c.getInt(c.getColumnIndex("Sync"));
                // The "save" column comes through RecDocT.*, so it must exist in the table. It is
                // 1 once setDocFlagged or setDocAllFlagged has run.
                invobj.Save = c.getInt(c.getColumnIndex("save"));
                invobj.NAMEE = c.getString(c.getColumnIndex("NAMEE"));
                invobj.NAMEH = c.getString(c.getColumnIndex("NAMEH"));
                arrInvs.add(invobj);
            }
            return arrInvs;

        }

        public static void updatePrinted(String DocID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE RecDocT SET Printed=1 WHERE DocNo = ?", new Object[]{DocID});
        }

        /**
         * The cursor is returned already moved to its first row, and the caller owns it and must
         * close it. The balance column gives the account's current AACCBALANCE for display
         * alongside the document.
         */
        public static Cursor getByDocNo(String docno) {
            Cursor c = helper
                    .getReadableDatabase()
                    .rawQuery(
                            "SELECT RecDocT.*,(SELECT CurT.CurName FROM CurT WHERE RecDocT.CurID = CurT.CurID) AS CurName, (SELECT AccountT.AACCBALANCE FROM AccountT WHERE AccountT.ACCOUNTID = RecDocT.AccountID) AS AccountBalance" +
                                    " FROM " + RecDocT.TABLE_NAME
                                    + "  WHERE RecDocT.DocNo=?", new String[]{docno});
            c.moveToNext();
            return c;
        }

        /**
         * Returns the next document number as the current maximum plus one. On an empty table MAX
         * gives NULL and parseInt fails, so at least one row must exist before calling.
         */
        public static int newID() {
            Cursor c = helper.getReadableDatabase().rawQuery(
                    "SELECT MAX(DocNo) as m FROM " + TABLE_NAME, null);
            c.moveToFirst();
            String s = c.getString(c.getColumnIndex("m"));

            return (Integer.parseInt(s) + 1);
        }

        public static void setDocManualNo(String docno, String manualno) {
            helper.getWritableDatabase().execSQL("UPDATE "
                    + TABLE_NAME + " SET ManualNo=? WHERE DocNo=?",
                    new Object[]{String.valueOf(manualno), docno});
        }

        public static ArrayList<String[]> getAllData(Context c) {

            String devID = Config.getDevID(c);
            ArrayList<String[]> list = new ArrayList<String[]>();
            SQLiteDatabase db = helper.getWritableDatabase();
            // Only rows that are saved and not yet synced are sent. The first element of each
            // array is the device id, followed by the document fields in a fixed order that the
            // receiver must match.
            Cursor cursor = db.rawQuery("SELECT  * FROM " + RecDocT.TABLE_NAME + " WHERE Sync=0 and save=1", null);

            if (cursor.moveToFirst()) {
                do {
                    String data[] = {devID, cursor.getString(cursor.getColumnIndex(RecDocT.DocNo)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.ManualNo)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.DocDATE)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.DocTime)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.AccountID)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.CurID)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.CashValue)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.RecPerName)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.ForWhat)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.Notes)),
                            cursor.getString(cursor.getColumnIndex("GPS_LAT")),
                            cursor.getString(cursor.getColumnIndex("GPS_LON")),
                            cursor.getString(cursor.getColumnIndex("CNoteValue")),
                            cursor.getString(cursor.getColumnIndex("CNoteForWhat")),
                            cursor.getString(cursor.getColumnIndex("AccSubID"))
                    };
                    list.add(data);
                } while (cursor.moveToNext());
            }

            return list;
        }


        /**
         * Marks every receipt as saved without touching any balances, unlike setDocFlagged.
         */
        public static void setDocAllFlagged() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE RecDocT SET save = 1");
        }

        public static void setDocFlagged(String DocNo) {
            // getByDocNo has already moved to the first row. An unknown DocNo leaves the cursor
            // with no row, so the reads below throw.
            Cursor c = getByDocNo(DocNo);

            // The currency id picks both the rate and the class 13 and 14 target accounts below.
            int currency = c.getInt(c.getColumnIndex(CurID));
            int acc = c.getInt(c.getColumnIndex(AccountID));

            //Get currency value
            double currVal = CurT.getCurValue(currency);

            double cashVal = c.getDouble(c.getColumnIndex(CashValue));
            // The "SumCheks" and "CNoteValue" columns are read from RecDocT.* itself, so both must
            // exist in the table even though CREATE_TABLE does not declare them.
            double cheksVal = c.getDouble(c.getColumnIndex("SumCheks"));
            double cNoteVal = c.getDouble(c.getColumnIndex("CNoteValue"));
            SQLiteDatabase db = helper.getWritableDatabase();
            // The transaction is opened on the handle from getWritableDatabase(), which the helper
            // hands back as the same object as db here, so the three balance updates and the save
            // flag are committed together.
            SQLiteDB.myHelper.getDatabase().beginTransaction();

            // Moves the document total off the customer balance, in account currency: cash plus
            // cheques is scaled by the currency value, while the credit-note value is added
            // unscaled. Example: cash 100 and cheques 50 at value 3.5 with a credit note of 20
            // subtract 545.
            String sqlAcc = "UPDATE AccountT SET AACCBALANCE = AACCBALANCE-" + (((cashVal + cheksVal) * currVal) + cNoteVal) + " WHERE ACCOUNTID=" + acc;
            db.execSQL(sqlAcc);
            // Only the cash part goes to the first class 13 account in the document currency,
            // unscaled, so at any value other than 1 the two sides of the posting differ in size.
            // If no such account exists the subquery yields NULL and no row changes.
            String sqlCash = "UPDATE AccountT SET AACCBALANCE = AACCBALANCE+" + (cashVal) + " WHERE ACCOUNTID = (SELECT AccountT.AccountID FROM AccountT  WHERE AccountT.class = 13 AND AccountT.CURID = " + currency + " limit 1)";
            db.execSQL(sqlCash);
            // Same as the cash step, but the cheque total goes to the first class 14 account in
            // the document currency. With no match, nothing is updated.
            String sqlcheks = "UPDATE AccountT SET AACCBALANCE = AACCBALANCE+" + (cheksVal) + " WHERE ACCOUNTID = (SELECT AccountT.AccountID FROM AccountT  WHERE AccountT.class = 14 AND AccountT.CURID = " + currency + " limit 1)";
            db.execSQL(sqlcheks);
            String sqlS = "UPDATE RecDocT SET save = 1  WHERE DocNo = ?";
            db.execSQL(sqlS, new Object[]{DocNo});
            Log.d("RECDOC", sqlAcc);
            Log.d("RECDOC", sqlCash);
            Log.d("RECDOC", sqlcheks);
            Log.d("RECDOC", sqlS);

            // Commit and end must run in this order. If any execSQL above throws, this point is
            // not reached and nothing ends the transaction.
            SQLiteDB.myHelper.getDatabase().setTransactionSuccessful();
            SQLiteDB.myHelper.getDatabase().endTransaction();
        }

        public static ArrayList<String[]> getAll(Context c) {
            ArrayList<String[]> list = new ArrayList<String[]>();
            SQLiteDatabase db = helper.getWritableDatabase();

            Cursor cursor = db.rawQuery("SELECT RecDocT.*,(SELECT AccountT.NAME FROM AccountT WHERE RecDocT.AccountID = AccountT.ACCOUNTID) AS NAME,(SELECT AccountT.NAMEE FROM AccountT WHERE RecDocT.AccountID = AccountT.ACCOUNTID) AS NAMEE FROM " + RecDocT.TABLE_NAME, null);
            if (cursor.moveToFirst()) {
                do {
                    String data[] = {cursor.getString(cursor.getColumnIndex(RecDocT.DocNo)),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex(RecDocT.ManualNo)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.DocDATE)),
                            cursor.getString(cursor.getColumnIndex(RecDocT.DocTime)),
                            (cursor.getDouble(cursor.getColumnIndex(RecDocT.CashValue)) + cursor.getDouble(cursor.getColumnIndex("SumCheks"))) + "",
                            cursor.getInt(cursor.getColumnIndex("Sync")) + "",
                            cursor.getInt(cursor.getColumnIndex("save")) + "",
                            cursor.getString(cursor.getColumnIndex("NAMEE"))
                    };

                    list.add(data);
                } while (cursor.moveToNext());
            }

            return list;
        }


        /**
         * The flag value is built into the SQL text, while the document number is bound as a
         * parameter.
         */
        public static void updateInvSync(String docno, int i) {
            helper.getWritableDatabase().execSQL("UPDATE "
                    + TABLE_NAME + " SET Sync=" + i + " WHERE DocNo=?",
                    new Object[]{docno});

        }


        /**
         * Needs a SumCheks column in RecDocT, which CREATE_TABLE does not declare.
         */
        public static void updateCheksSum(String docno, String sum) {
            helper.getWritableDatabase().execSQL("UPDATE "
                    + TABLE_NAME + " SET SumCheks=? WHERE DocNo=?",
                    new Object[]{sum, docno});
        }

        public static void update(ContentValues cv, String DocNo) {
            Log.d("UPDATE REDOC", cv.toString());
            // Writing through getReadableDatabase() works because SQLiteOpenHelper normally
            // returns the same writable connection for both calls.
            helper.getReadableDatabase().update(RecDocT.TABLE_NAME, cv,
                    RecDocT.DocNo + "=?", new String[]{DocNo});
        }

        /**
         * Deletes the header and then its detail rows as two separate statements with no
         * transaction around them. Balances posted by setDocFlagged are not reversed.
         */
        public static void delete(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            db.delete(RecDocT.TABLE_NAME, RecDocT.DocNo + "=?", new String[]{DocNo});
            Log.d("AUTOPAYMENT", "DELETE " + DocNo);
            db.delete("RecDocDetT", "DocNo=?", new String[]{DocNo});
        }

        public static void deleteByManulaNo(String ManualNo) {
            helper.getReadableDatabase().delete(RecDocT.TABLE_NAME,
                    RecDocT.ManualNo + "=?", new String[]{String.valueOf(ManualNo)});
        }

    }



    public static class ProdDoc extends  myHelper {

        public final static String TABLE_NAME = "ProdDocT";

        public static long insertData(ContentValues cv) {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
        }

        /**
         * Expands each finished-product line (PTYPE 1) into its raw materials (PTYPE 2) using
         * CATEQUATIONT. The quantity is the recipe quantity times the product quantity, for
         * example 0.5 × 4 = 2. Running this twice duplicates the rows, so call removePrepMaterial
         * first.
         */
        public static void prepMaterial(int procID) {
            // The inner joins drop any product that has no recipe or whose material is missing
            // from CategoryT.
            Cursor cursor = helper.getReadableDatabase().rawQuery("select CATEQUATIONT.EQUCATID,(CATEQUATIONT.EQUCATQTY * ProdDocDet.CATQTY) AS Qty  ,CategoryT.Unit from (ProdDocDet INNER JOIN CATEQUATIONT ON ProdDocDet.CATID = CATEQUATIONT.CATID) INNER JOIN CategoryT ON CATEQUATIONT.EQUCATID = CategoryT.CatID WHERE ProdDocDet.DOCNO = ? AND ProdDocDet.PTYPE = 1", new String[]{"" + procID});
            while (cursor.moveToNext()) {
                ContentValues cvd = new ContentValues();
                cvd.put("DOCNO", procID);
                cvd.put("PTYPE", "2");
                cvd.put("CATID", cursor.getString(cursor.getColumnIndex("EQUCATID")));
                cvd.put("CATQTY", cursor.getDouble(cursor.getColumnIndex("Qty")));
                cvd.put("CATUNIT", cursor.getString(cursor.getColumnIndex("Unit")));
                insertDetItem(cvd);
            }
        }

        /**
         * Removes only the generated material rows and keeps the product lines.
         */
        public static void removePrepMaterial(int procID) {
            helper.getReadableDatabase().delete("ProdDocDet", "PTYPE = 2 AND DOCNO=" + procID, null);
        }

        public static long insertDetItem(ContentValues cv) {
            return helper.getWritableDatabase().insert("ProdDocDet", null, cv);
        }

        /**
         * When the document is not found, this returns an empty object with default field values
         * rather than null.
         */
        public static ProdDocObject getByDocNo(int DocNo) {
            String selectQuery = "SELECT  * FROM " + ProdDoc.TABLE_NAME + " WHERE DOCNO = " + DocNo;
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);
            ProdDocObject prodT = new ProdDocObject();
            if (cursor.moveToFirst()) {

                prodT.DOCNO = cursor.getInt(cursor.getColumnIndex("DOCNO"));
                prodT.DOCDATE = cursor.getString(cursor.getColumnIndex("DOCDATE"));
                prodT.DOCTIME = cursor.getString(cursor.getColumnIndex("DOCTIME"));
                prodT.NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
                prodT.STOREID = cursor.getInt(cursor.getColumnIndex("STOREID"));
                prodT.STOCK_STOREID = cursor.getInt(cursor.getColumnIndex("STOCK_STOREID"));
                prodT.PROJECTID = cursor.getInt(cursor.getColumnIndex("PROJECTID"));
                prodT.sync = cursor.getInt(cursor.getColumnIndex("sync"));
            }

            return prodT;


        }

        /**
         * STOCK_STOREID is not loaded here, unlike getByDocNo.
         */
        public static ArrayList<ProdDocObject> getAllData() {
            ArrayList<ProdDocObject> list = new ArrayList<ProdDocObject>();
            String selectQuery = "SELECT  * FROM " + ProdDoc.TABLE_NAME;
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, null);

            if (cursor.moveToFirst()) {
                do {
                    ProdDocObject prodT = new ProdDocObject();

                    prodT.DOCNO = cursor.getInt(cursor.getColumnIndex("DOCNO"));
                    prodT.DOCDATE = cursor.getString(cursor.getColumnIndex("DOCDATE"));
                    prodT.DOCTIME = cursor.getString(cursor.getColumnIndex("DOCTIME"));
                    prodT.NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
                    prodT.STOREID = cursor.getInt(cursor.getColumnIndex("STOREID"));
                    prodT.PROJECTID = cursor.getInt(cursor.getColumnIndex("PROJECTID"));
                    prodT.sync = cursor.getInt(cursor.getColumnIndex("sync"));
                    list.add(prodT);
                } while (cursor.moveToNext());
            }

            return list;
        }

        public static ArrayList<ProdDocDetObject> getDocDets(int docno, int pType) {
            ArrayList<ProdDocDetObject> list = new ArrayList<ProdDocDetObject>();
            String selectQuery = "SELECT ProdDocDet.*,\n" +
                    "CategoryT.CatName,\n" +
                    "CategoryT.CatNameE,\n" +
                    "CategoryT.Unit,\n" +
                    "CategoryT.MODEL,CategoryT.SPNO,\n" +
                    "(SELECT CATPLACEST.PLACENAME FROM CATPLACEST WHERE CATPLACEST.PLACEID = CategoryT.PLACEID) AS CatPlace ,\n" +
                    "(SELECT CatStoreT.QUANTITY FROM CatStoreT WHERE CatStoreT.STOREID = ProdDocT.StoreID AND CatStoreT.CATID = ProdDocDet.CATID) AS QUANTITY \n" +
                    "FROM (ProdDocT INNER JOIN ProdDocDet ON ProdDocT.DOCNO = ProdDocDet.DocNo) INNER JOIN CategoryT ON ProdDocDet.CatID = CategoryT.CatID WHERE ProdDocT.DOCNO = ? AND PTYPE = ?";
            // Product lines show stock from the document's StoreID, while other line types use
            // STOCK_STOREID. The two queries differ only in that store column.
            if (pType != 1) {
                selectQuery = "SELECT ProdDocDet.*,\n" +
                        "CategoryT.CatName,\n" +
                        "CategoryT.CatNameE,\n" +
                        "CategoryT.Unit,\n" +
                        "CategoryT.MODEL,CategoryT.SPNO,\n" +
                        "(SELECT CATPLACEST.PLACENAME FROM CATPLACEST WHERE CATPLACEST.PLACEID = CategoryT.PLACEID) AS CatPlace ,\n" +
                        "(SELECT CatStoreT.QUANTITY FROM CatStoreT WHERE CatStoreT.STOREID = ProdDocT.STOCK_STOREID AND CatStoreT.CATID = ProdDocDet.CATID) AS QUANTITY \n" +
                        "FROM (ProdDocT INNER JOIN ProdDocDet ON ProdDocT.DOCNO = ProdDocDet.DocNo) INNER JOIN CategoryT ON ProdDocDet.CatID = CategoryT.CatID WHERE ProdDocT.DOCNO = ? AND PTYPE = ?";
            }

            // The document number and type are bound as text, which SQLite matches against integer
            // columns through type affinity.
            Cursor cursor = helper.getReadableDatabase().rawQuery(selectQuery, new String[]{docno + "", pType + ""});

            if (cursor.moveToFirst()) {
                do {
                    ProdDocDetObject prodDocTDet = new ProdDocDetObject();
                    prodDocTDet.CATID = cursor.getString(cursor.getColumnIndex("CATID"));
                    prodDocTDet.PTYPE = cursor.getInt(cursor.getColumnIndex("PTYPE"));
                    prodDocTDet.SERIAL = cursor.getInt(cursor.getColumnIndex("SERIAL"));
                    prodDocTDet.CATNAME = cursor.getString(cursor.getColumnIndex("CatName"));
                    prodDocTDet.CATNAMEE = cursor.getString(cursor.getColumnIndex("CatNameE"));
                    prodDocTDet.CATQTY = cursor.getDouble(cursor.getColumnIndex("CATQTY"));
                    prodDocTDet.QUANTITY = cursor.getDouble(cursor.getColumnIndex("QUANTITY"));
                    prodDocTDet.CATUNIT = cursor.getString(cursor.getColumnIndex("Unit"));
                    prodDocTDet.NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
                    prodDocTDet.COSTPRICE = cursor.getDouble(cursor.getColumnIndex("COSTPRICE"));
                    prodDocTDet.MODEL = cursor.getString(cursor.getColumnIndex("MODEL"));
                    prodDocTDet.PLACE = cursor.getString(cursor.getColumnIndex("CatPlace"));
                    prodDocTDet.SPNO = cursor.getString(cursor.getColumnIndex("SPNO"));
                    list.add(prodDocTDet);
                } while (cursor.moveToNext());
            }

            return list;
        }

        /**
         * If the serial is not found, this returns an empty object with default values.
         */
        public static ProdDocDetObject getDocDetByID(long id) {
            ArrayList<ProdDocDetObject> list = new ArrayList<ProdDocDetObject>();
            String selectQuery = "SELECT ProdDocDet.*,CategoryT.CatName,CategoryT.CatNameE,CategoryT.Unit FROM ProdDocDet INNER JOIN CategoryT ON ProdDocDet.CatID = CategoryT.CatID WHERE SERIAL = ?";
            Cursor cursor = helper.getReadableDatabase().rawQuery(selectQuery, new String[]{id + ""});
            ProdDocDetObject prodDocTDet = new ProdDocDetObject();
            if (cursor.moveToFirst()) {
                prodDocTDet.CATID = cursor.getString(cursor.getColumnIndex("CATID"));
                prodDocTDet.PTYPE = cursor.getInt(cursor.getColumnIndex("PTYPE"));
                prodDocTDet.SERIAL = cursor.getInt(cursor.getColumnIndex("SERIAL"));
                prodDocTDet.CATNAME = cursor.getString(cursor.getColumnIndex("CatName"));
                prodDocTDet.CATNAMEE = cursor.getString(cursor.getColumnIndex("CatNameE"));
                prodDocTDet.CATQTY = cursor.getDouble(cursor.getColumnIndex("CATQTY"));
                prodDocTDet.CATUNIT = cursor.getString(cursor.getColumnIndex("Unit"));
                prodDocTDet.NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
            }

            return prodDocTDet;
        }

        public static void update(ContentValues cv, String ProdID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(TABLE_NAME, cv, TABLE_NAME + ".DOCNO=?", new String[]{ProdID});
        }

        public static void updateDet(ContentValues cv, int docId) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update("ProdDocDet", cv, "ProdDocDet.SERIAL=" + docId, null);
        }

        public static void updateSync(String docno, int i) {
            helper.getWritableDatabase().execSQL("UPDATE "
                    + ProdDoc.TABLE_NAME + " SET sync=" + i + " WHERE DocNo=?",
                    new Object[]{docno});

        }

        /**
         * Deletes the header and then its detail lines, with no transaction around the two
         * deletes.
         */
        public static void delete(int prodID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            db.delete(ProdDoc.TABLE_NAME,
                    "DOCNO=" + prodID, null);

            db.delete("ProdDocDet",
                    "DOCNO=" + prodID, null);
        }

        public static void deleteItem(int id) {
            helper.getReadableDatabase().delete("ProdDocDet", "SERIAL=" + id, null);
        }

    }

    /**
     * Payment documents: headers in PAYDOCT, lines in PAYDOCDETT.
     */
    public  static class PayDocT extends myHelper {
        public static final String TABLE_NAME="PAYDOCT";

        public static long insertData(ContentValues values){

            return helper.getWritableDatabase().insert(TABLE_NAME, null, values);

        }

        public static long insertDetItem(ContentValues values){

            return helper.getWritableDatabase().insert("PAYDOCDETT", null, values);

        }

        public static PayDocObject getByDocNo(String docno) {
            String selectQuery = "SELECT  * FROM " + PayDocT.TABLE_NAME +" WHERE DOCNO = ?";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{docno});

            PayDocObject Doc = new PayDocObject();

            // When no row matches, an empty PayDocObject is returned rather than null. DOCNO is
            // not read here.
            if (c.moveToFirst()) {

                Doc.ACCOUNTID = c.getString(c.getColumnIndex("ACCOUNTID"));
                Doc.ACCSUBID = c.getInt(c.getColumnIndex("ACCSUBID"));
                Doc.CURID = c.getInt(c.getColumnIndex("CURID"));
                Doc.CURNAME = c.getString(c.getColumnIndex("CURNAME"));
                Doc.CURNAMEE = c.getString(c.getColumnIndex("CURNAMEE"));
                Doc.CURNAMEH = c.getString(c.getColumnIndex("CURNAMEH"));
                Doc.DOCDATE = c.getString(c.getColumnIndex("DOCDATE"));
                Doc.DOCTIME = c.getString(c.getColumnIndex("DOCTIME"));
                Doc.DOCVALUE = c.getDouble(c.getColumnIndex("DOCVALUE"));
                Doc.FORWHAT = c.getString(c.getColumnIndex("FORWHAT"));
                Doc.NOTES = c.getString(c.getColumnIndex("NOTES"));
                Doc.NAME = c.getString(c.getColumnIndex("NAME"));
                Doc.NAMEE = c.getString(c.getColumnIndex("NAMEE"));
                Doc.NAMEH = c.getString(c.getColumnIndex("NAMEH"));
                Doc.RECPERNAME = c.getString(c.getColumnIndex("RECPERNAME"));
                Doc.CURVALUE = c.getDouble(c.getColumnIndex("CurValue"));
                Doc.CLASS = c.getInt(c.getColumnIndex("CLASS"));
                Doc.sync = c.getInt(c.getColumnIndex("sync"));

                Log.d("TESTTTT", "DONE");
            }

            return Doc;
        }

        public static ArrayList<PayDocObject> getAllData(){
            ArrayList<PayDocObject> data = new ArrayList<PayDocObject>();


            String selectQuery = "SELECT  * FROM " + PayDocT.TABLE_NAME;
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);
            // An empty table gives an empty list. Each row becomes one object.
            if (c.moveToFirst()) {

                do
                {
                    PayDocObject item = new PayDocObject();

                    item.DOCNO = c.getInt(c.getColumnIndex("DOCNO"));
                    item.ACCOUNTID = c.getString(c.getColumnIndex("ACCOUNTID"));
                    item.ACCSUBID = c.getInt(c.getColumnIndex("ACCSUBID"));
                    item.CURID = c.getInt(c.getColumnIndex("CURID"));
                    item.CURNAME = c.getString(c.getColumnIndex("CURNAME"));
                    item.CURNAMEE = c.getString(c.getColumnIndex("CURNAMEE"));
                    item.CURNAMEH = c.getString(c.getColumnIndex("CURNAMEH"));
                    item.DOCDATE = c.getString(c.getColumnIndex("DOCDATE"));
                    item.DOCTIME = c.getString(c.getColumnIndex("DOCTIME"));
                    item.DOCVALUE = c.getDouble(c.getColumnIndex("DOCVALUE"));
                    item.FORWHAT = c.getString(c.getColumnIndex("FORWHAT"));
                    item.NOTES = c.getString(c.getColumnIndex("NOTES"));
                    item.NAME = c.getString(c.getColumnIndex("NAME"));
                    item.NAMEE = c.getString(c.getColumnIndex("NAMEE"));
                    item.NAMEH = c.getString(c.getColumnIndex("NAMEH"));
                    item.RECPERNAME = c.getString(c.getColumnIndex("RECPERNAME"));
                    item.CURVALUE = c.getDouble(c.getColumnIndex("CurValue"));
                    item.sync =c.getInt(c.getColumnIndex("sync"));
                    data.add(item);
                }
                while(c.moveToNext());
            }


            return data;
        }

        /**
         * Detail lines live in PAYDOCDETT and are linked to their document by DOCNO.
         */
        public static ArrayList<PayDocDetObject> getDocDets(String docno)
        {
            ArrayList<PayDocDetObject> data = new ArrayList<PayDocDetObject>();

            String selectQuery = "SELECT  * FROM " + "PAYDOCDETT" + " WHERE DOCNO = ?";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{docno});
            // If no lines match, the list stays empty.
            if (c.moveToFirst()) {

                do
                {
                    PayDocDetObject prod =new PayDocDetObject();

                    prod.id = c.getInt(c.getColumnIndex("id"));
                    prod.DOCNO = c.getInt(c.getColumnIndex("DOCNO"));
                    prod.DEBIT =c.getDouble(c.getColumnIndex("DEBIT"));
                    prod.CREDIT = c.getDouble(c.getColumnIndex("CREDIT"));
                    prod.ACCOUNTID  = c.getString(c.getColumnIndex("ACCOUNTID"));
                    prod.NAME=c.getString(c.getColumnIndex("NAME"));
                    prod.NAMEE=c.getString(c.getColumnIndex("NAMEE"));
                    prod.NAMEH=c.getString(c.getColumnIndex("NAMEH"));
                    prod.ACCOUNTCLASS=c.getInt(c.getColumnIndex("ACCOUNTCLASS"));
                    prod.CHEQUEID=c.getInt(c.getColumnIndex("CHEQUEID"));
                    prod.CHEQUE_CHEQUENO=c.getString(c.getColumnIndex("CHEQUE_CHEQUENO"));
                    prod.CHEQUE_CDATE=c.getString(c.getColumnIndex("CHEQUE_CDATE"));
                    prod.CHEQUE_REALCDATE=c.getString(c.getColumnIndex("CHEQUE_REALCDATE"));
                    prod.CHEQUE_CBANK=c.getInt(c.getColumnIndex("CHEQUE_CBANK"));
                    prod.CHEQUE_CBANKBRANCH=c.getInt(c.getColumnIndex("CHEQUE_CBANKBRANCH"));
                    prod.CHEQUE_BANKACC=c.getString(c.getColumnIndex("CHEQUE_BANKACC"));
                    prod.CHEQUE_OWNERNAME=c.getString(c.getColumnIndex("CHEQUE_OWNERNAME"));
                    prod.CHEQUE_CHEQUEBACK=c.getString(c.getColumnIndex("CHEQUE_CHEQUEBACK"));
                    prod.CHEQUE_NOTE=c.getString(c.getColumnIndex("CHEQUE_NOTE"));

                    data.add(prod);
                }
                while(c.moveToNext());
            }

            return data;
        }

        public static void update(ContentValues values, String docno) {

            // The number of rows affected is only logged. Callers get no result back.
            Log.d("TESTTTT", "" + helper.getWritableDatabase().update(TABLE_NAME, values, TABLE_NAME+".DOCNO=?", new String[]{docno}));

        }

        public static void updateSync(String serial, int value) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The value is concatenated as an int. The document number is bound as a parameter.
            String UPDATE_QUERY ="UPDATE "+TABLE_NAME+" SET " +
                    "sync="+value+" WHERE DocNo=?";

            db.execSQL(UPDATE_QUERY, new Object[]{serial});

        }

        public static void deleteDoc(int DOCNO) {

            SQLiteDatabase db = helper.getWritableDatabase();

            // The header and its detail lines are both removed by DOCNO, header first. The two
            // statements run separately, not inside one transaction.
            String PAYDOCT="DELETE FROM "+TABLE_NAME+" WHERE DOCNO="+DOCNO;
            String PAYDOCDETT="DELETE FROM "+"PAYDOCDETT"+" WHERE DOCNO="+DOCNO;
            db.execSQL(PAYDOCT);
            db.execSQL(PAYDOCDETT);

        }

        public static void deleteItem(int id) {

            SQLiteDatabase db = helper.getWritableDatabase();

            // Removes one detail line by its id, leaving the header unchanged.
            String PAYDOCDETT="DELETE FROM "+"PAYDOCDETT"+" WHERE id="+id;
            db.execSQL(PAYDOCDETT);
        }
    }

    /**
     * Detail lines of returned-goods documents, joined to CategoryT for item names.
     */
    public static class CateSRetInvDocDetT extends myHelper {
        public static final String TABLE_NAME ="CateSRetInvDocDetT";
        public static final String DocNo="DocNo";
        public static final String Serial="Serial";
        public static final String CatID="CatID";
        public static final String CatUnit="CatUnit";
        public static final String CatQty="CatQty";
        /**
         * The expired and damaged returned quantities are stored beside CatQty.
         */
        public static final String RET_Exp_QTY="RET_Exp_QTY";
        public static final String RET_Err_QTY="RET_Err_QTY";
        public static final String TotalQty="TotalQty";
        public static final String PackQty="PackQty";
        public static final String CatPrice="CatPrice";
        public static final String CatDiscount="CatDiscount";
        public static final String CatBonus="CatBonus";
        public static final String CatCount="CatCount";

        /**
         * Serial is the row key. DocNo groups lines under one document and is not unique. Sync and
         * newDocNo both default to 0.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME +" ("
                + DocNo + "  INTEGER , "
                +Serial+ " INTEGER PRIMARY KEY AUTOINCREMENT,"
                +CatID+ " VARCHAR(20) ,"
                +CatUnit+ " VARCHAR(20) ,"
                +CatQty+ " REAL ,"
                +RET_Exp_QTY+ " REAL ,"
                +RET_Err_QTY+ " REAL ,"
                +TotalQty+ " REAL ,"
                +PackQty+ " REAL ,"
                +CatPrice+ " REAL ,"
                +CatDiscount+ " REAL ,"
                +CatBonus+ " REAL ,"
                +"Sync"+ " INTEGER DEFAULT 0,"
                +"newDocNo"+ " INTEGER DEFAULT 0,"
                + CatCount + " REAL "
                + ");";

        public static final String DROP_TABLE ="DROP TABLE IF EXISTS "+ TABLE_NAME ;

        public static long insertData(ContentValues values){

            return helper.getWritableDatabase().insert(TABLE_NAME, null, values);

        }

        /**
         * Deletes every row, whatever its Sync state.
         */
        public static void emptyData() {
            helper.getWritableDatabase().delete(TABLE_NAME,null,null );
        }

        public static int getDocRecords(String No) {
            int count=0;
            String selectQuery = "SELECT Count("+TABLE_NAME+"."+Serial+") AS countRecords FROM " + TABLE_NAME +
                    "  WHERE "+TABLE_NAME+"."+DocNo +" = ?";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{No});
            // COUNT always produces one row, so this reads 0 when the document has no lines.
            if (c.moveToFirst()) {
                {
                    count = c.getInt(c.getColumnIndex("countRecords"));

                }
            }
            return count;
        }

        public static List<RetInvObject> getByDocNo(String DocNo) {
            List<RetInvObject> objectList=new LinkedList<>();

           String query="SELECT "+TABLE_NAME+".*,"+"CategoryT"+"."+"CatName"+
                    "  ,"+"CategoryT"+"."+"CatNameE"+
                    "  FROM "+TABLE_NAME+" INNER JOIN "+"CategoryT"+" ON "+
                    TABLE_NAME+"."+CatID +" = "+"CategoryT"+"."+"CatID"+
                    " WHERE "+ TABLE_NAME+"."+CateSRetInvDocDetT.DocNo +" = ?" + " ORDER BY "+ CatID ;

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, new String[]{DocNo});

            RetInvObject retInvObject ;
            // Starting from position -1, moveToNext visits every row. An empty result yields an
            // empty list.
            while (cursor.moveToNext())
            {
                // The constructor takes its arguments by position. CatNameE is set separately
                // afterwards.
                retInvObject=new RetInvObject(cursor.getInt(cursor.getColumnIndex(CateSRetInvDocDetT.DocNo)),
                            cursor.getInt(cursor.getColumnIndex(CateSRetInvDocDetT.Serial)),
                            cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.CatID)),
                            cursor.getString(cursor.getColumnIndex("CatName")),
                            cursor.getDouble(cursor.getColumnIndex(CateSRetInvDocDetT.CatQty)),
                            cursor.getDouble(cursor.getColumnIndex(CateSRetInvDocDetT.RET_Exp_QTY)),
                            cursor.getDouble(cursor.getColumnIndex(CateSRetInvDocDetT.RET_Err_QTY)),
                            cursor.getDouble(cursor.getColumnIndex(CateSRetInvDocDetT.CatPrice)),
                            cursor.getDouble(cursor.getColumnIndex(CateSRetInvDocDetT.CatCount)));
                retInvObject.CatNameE = cursor.getString(cursor.getColumnIndex("CatNameE"));
                objectList.add(retInvObject);
            }
            return  objectList;
        }

        public static String[] getBySerialNo(String invSerial) {
            String query="SELECT "+TABLE_NAME+".*,"+"CategoryT"+"."+"CatName"+"" +
                    "  FROM "+TABLE_NAME+" INNER JOIN "+"CategoryT"+" ON "+
                    TABLE_NAME+"."+CatID +" = "+"CategoryT"+"."+"CatID"+
                    " WHERE "+ TABLE_NAME+"."+CateSRetInvDocDetT.Serial +" = ?";

            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = db.rawQuery(query, new String[]{invSerial});
            // This assumes at least one row. With an unknown serial the cursor sits past the end
            // and the getString calls below throw.
            cursor.moveToNext();
            // Positional result: doc number, item name, qty, bonus, price, discount, count,
            // serial.
            String[] retInvObject ={cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.DocNo)),
                    cursor.getString(cursor.getColumnIndex("CatName")),
                    cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.CatQty)),
                    cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.CatBonus)),
                    cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.CatPrice)),
                    cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.CatDiscount)),
                    cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.CatCount)),
                    cursor.getString(cursor.getColumnIndex(CateSRetInvDocDetT.Serial))
            };


            return  retInvObject;
        }

        public static ArrayList<String[]> getAllData(Context context) {
            ArrayList<String[]> data = new ArrayList<String[]>();
            String devId= Config.getDevID(context);
            // Only rows whose Sync flag is still 0 are returned. The column default makes every
            // newly inserted row pending until updateInvSync changes it.
            String selectQuery = "SELECT  * FROM " + CateSRetInvDocDetT.TABLE_NAME +" WHERE "+"Sync"+"=0";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, null);
            if (c.moveToFirst())
            {
                do
                {
                    int newDocNo=c.getInt(c.getColumnIndex("newDocNo"));
                    String docNo= c.getString(c.getColumnIndex(DocNo));
                    // A nonzero newDocNo replaces the stored DocNo in the exported row. getInt
                    // returns 0 for a NULL column, so rows with no newDocNo keep their DocNo.
                    if(newDocNo!=0)
                        docNo=newDocNo+"";

                    // The field order is positional, so whoever reads these arrays depends on it:
                    // device id, doc number, serial, item, unit, qty, pack qty, price, discount,
                    // bonus, count. Inserting a field shifts every later index.
                    String[] item={
                            devId,
                            docNo,
                            c.getString(c.getColumnIndex(Serial)),
                            c.getString(c.getColumnIndex(CatID)),
                            c.getString(c.getColumnIndex(CatUnit)),
                            Config.toDouble(c.getString(c.getColumnIndex(CatQty)))+"",
                            c.getString(c.getColumnIndex(PackQty)),
                            c.getString(c.getColumnIndex(CatPrice)),
                            c.getString(c.getColumnIndex(CatDiscount)),
                            Config.toDouble(c.getString(c.getColumnIndex(CatBonus)))+"",
                            c.getString(c.getColumnIndex(CatCount))
                    };

                    data.add(item);				}
                while(c.moveToNext());
            }


            return data;
        }

        public static ArrayList<String[]> getAllDataByDoc(Context context, String DocNo) {
            ArrayList<String[]> data = new ArrayList<String[]>();
            String devId= Config.getDevID(context);
            String selectQuery = "SELECT  * FROM " + CateSRetInvDocDetT.TABLE_NAME +" WHERE "+"Sync"+"=0" +
                    " AND "+CateSRetInvDocDetT.DocNo+" =?";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(DocNo)});
            if (c.moveToFirst())
            {
                do
                {
                    int newDocNo=c.getInt(c.getColumnIndex("newDocNo"));
                    String docNo= c.getString(c.getColumnIndex(CateSRetInvDocDetT.DocNo));
                    // Same substitution as in getAllData: a nonzero newDocNo wins over DocNo. For
                    // example, DocNo 12 with newDocNo 57 is exported as "57".
                    if(newDocNo!=0)
                        docNo=newDocNo+"";

                    // This has the same layout as getAllData, with expired and damaged quantities
                    // appended at indexes 11 and 12.
                    String[] item={
                            devId,
                            docNo,
                            c.getString(c.getColumnIndex(Serial)),
                            c.getString(c.getColumnIndex(CatID)),
                            c.getString(c.getColumnIndex(CatUnit)),
                            Config.toDouble(c.getString(c.getColumnIndex(CatQty)))+"",
                            c.getString(c.getColumnIndex(PackQty)),
                            c.getString(c.getColumnIndex(CatPrice)),
                            c.getString(c.getColumnIndex(CatDiscount)),
                            Config.toDouble(c.getString(c.getColumnIndex(CatBonus)))+"",
                            c.getString(c.getColumnIndex(CatCount)),
                            c.getString(c.getColumnIndex(RET_Exp_QTY)),
                            c.getString(c.getColumnIndex(RET_Err_QTY)),
                    };

                    data.add(item);
                }
                while(c.moveToNext());
            }


            return data;
        }

        public static void deleteInvItem(String catId ,String docNo) {
            String selectQuery = "SELECT * FROM "+ TABLE_NAME +" WHERE "+ DocNo+"=? AND "+ CatID+"=?";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(docNo), String.valueOf(catId)});

            // Only the first row found for this document and item is removed, by its Serial.
            // Further duplicates stay in the table.
            if (c.moveToFirst())
            {
                String serial=c.getString(c.getColumnIndex(Serial));
                deleteItem(serial);
            }
        }

        public static void updateInvSync(String newSer, int i) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String UPDATE_QUERY="UPDATE "+ TABLE_NAME +" SET "+ "Sync"+"="+i+" WHERE "+Serial+"=?";
            db.execSQL(UPDATE_QUERY, new Object[]{newSer});
        }

        public static void addItemToInv(String DocNo, String CatID, double price, double qty, double exp, double eror) {

            SQLiteDatabase db = helper. getReadableDatabase();
            ContentValues cv=new ContentValues();
            // Unit, bonus, discount and CatCount are left unset, so they stay NULL. Sync and
            // newDocNo take their default of 0. Serial is assigned by AUTOINCREMENT.
            cv.put(CateSRetInvDocDetT.DocNo,DocNo);
            cv.put(CateSRetInvDocDetT.CatID,CatID);
            cv.put(CateSRetInvDocDetT.CatQty,qty);
            cv.put(CateSRetInvDocDetT.RET_Exp_QTY,exp);
            cv.put(CateSRetInvDocDetT.RET_Err_QTY,eror);
            cv.put(CateSRetInvDocDetT.CatPrice,price);
            db.insert(CateSRetInvDocDetT.TABLE_NAME,null,cv);
        }

        public static void deleteItem(String serial) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String deleteQuery = "DELETE FROM "+ CateSRetInvDocDetT.TABLE_NAME +" WHERE "+ Serial+"=?";
            db.execSQL(deleteQuery, new Object[]{serial});
        }

        public static void updateInvItem(String docNo, String catID, double qty, double expQty, double brokenQty,double price) {
            // The item is matched with LIKE rather than "=". Any '%' or '_' in catID therefore
            // acts as a wildcard.
            String selectQuery = "SELECT * FROM "+ TABLE_NAME +" WHERE "+ DocNo+"=? AND "+ CatID+" LIKE ?";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(selectQuery, new String[]{String.valueOf(docNo), String.valueOf(catID)});

            // An existing row for this document and item is updated in place. Otherwise a new row
            // is added, so each call leaves at least one matching row.
            if (c.moveToFirst())
            {
                String serial=c.getString(c.getColumnIndex(Serial));
                // Only the first matching row is updated. Any further rows for the same document
                // and item keep their old values.
                updateItem(serial,docNo+"",qty,expQty,brokenQty,price);
            }

            else {
                addItemToInv(docNo, catID, price, qty, expQty, brokenQty);
            }
        }

        public static void updateItem(String serial, String docNo, double qty, double expQty, double brokenQty,double price)
        {
            SQLiteDatabase db = helper.getWritableDatabase();
            ContentValues cv=new ContentValues();
            cv.put(CateSRetInvDocDetT.CatQty,qty);
            cv.put(CateSRetInvDocDetT.RET_Exp_QTY,expQty);
            cv.put(CateSRetInvDocDetT.RET_Err_QTY,brokenQty);
            cv.put(CateSRetInvDocDetT.CatPrice,price);
            // Only quantity, the two return quantities and price change. Sync, CatCount and the
            // other columns keep their stored values, and docNo is not used in the update.
            db.update(CateSRetInvDocDetT.TABLE_NAME,cv,Serial+"=?",new String[]{serial});

        }

        public static void updateTotal(String docno) {
            SQLiteDatabase db = helper.getWritableDatabase();

            // SUM over zero rows yields NULL, so total may be null for a document with no detail
            // rows.
            String selectQuery = "SELECT SUM("+CatCount+")AS CatTotal FROM CAteSRetInvDocDetT WHERE DocNo = ?";

            Cursor c = db.rawQuery(selectQuery, new String[]{docno});
            // SUM always produces exactly one row, so moveToFirst succeeds even when nothing
            // matches.
            c.moveToFirst();
            String total=c.getString(c.getColumnIndex("CatTotal"));
            Log.d("SUMSUM",""+total);
            // The sum is written into the RetInv header row with the same DocNo. CatCount values
            // are added as stored, for example 10.5 and 4 give a DocValue of 14.5.
            String UPDATE_QUERY = "UPDATE "+"RetInv"+" SET " +
                    "DocValue"+"=" +total
                    +" WHERE "+"DocNo"+" = ?";
            Log.d("SUMSUM",UPDATE_QUERY);
            db.execSQL(UPDATE_QUERY, new Object[]{docno});

        }
    }



    public static class RetInv extends myHelper {
        public static final String TABLE_NAME = "RetInv";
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
        public static final String CurID = "CurID";
        public static final String Printed = "Printed";
        public static final String CUSTID = "CUSTID";


        /**
         * DocNo uses AUTOINCREMENT, so the numbers of deleted documents are never handed out
         * again. A restarted table continues after the highest number ever used.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AccountID + " INTEGER ," +
                CUSTID + " INTEGER ," +
                ManualNo + " VARCHAR(20) ," +
                VatType + " INTEGER ," +
                DocDATE + " DATE DEFAULT CURRENT_DATE," +
                DocTime + " TIME DEFAULT CURRENT_TIME ," +
                DisCountP + " REAL ," +
                DisCountV + " REAL ," +
                DocValue + " REAL ," +
                Notes + " VARCHAR(100) ," +
                CurID + " INTEGER DEFAULT 1," + "Sync INTEGER DEFAULT 0," + "newDocNo INTEGER DEFAULT 0," + "Flag INTEGER DEFAULT 0," +
                Printed + " INTEGER DEFAULT 0" +
                ");";


        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;



        public static long insertData(ContentValues values) {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, values);


        }

        /**
         * After upload, maps the local DocNo to the number given elsewhere, on both the header and
         * its detail lines in CateSRetInvDocDetT. The rows keep their local DocNo, and the new
         * number goes in newDocNo.
         */
        public static void updateNewDocID(String oldDocID, String newDocID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + RetInv.TABLE_NAME + " SET newDocNo = ? WHERE " + RetInv.DocNo + " = ?", new Object[]{newDocID, oldDocID});
            db.execSQL("UPDATE CateSRetInvDocDetT SET newDocNo = ? WHERE DocNo = ?", new Object[]{newDocID, oldDocID});


        }

        /**
         * Deletes every return header. Detail lines in CateSRetInvDocDetT are left in place.
         */
        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static void updatePrinted(String Docno) {
            SQLiteDatabase db = helper.getWritableDatabase();

            String query = "UPDATE " + TABLE_NAME + " SET " + Printed + "=1 WHERE " + DocNo + " = ?";
            db.execSQL(query, new Object[]{Docno});
        }

        /**
         * Marks every document as saved in one statement, without the stock and balance postings
         * setDocFlagged makes.
         */
        static void setAllDocsFlagged() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + RetInv.TABLE_NAME + " SET save = 1 ");

        }

        /**
         * Posting a return: reduces the account balance by the document value, subtracts each
         * line's good, expired and defective quantities from the sold quantity of the matching
         * store, then sets save=1 on the document. The cursor from getByDocNo must already sit on
         * a row, so an unknown DocNo fails at the first column read.
         */
        public static void setDocFlagged(String Docno) {
            Cursor inv = RetInv.getByDocNo(Docno);

            List<RetInvObject> invobjects = CateSRetInvDocDetT.getByDocNo(Docno);


            int AccountID = inv.getInt(inv.getColumnIndex(RetInv.AccountID));
           double DocValue = inv.getDouble(inv.getColumnIndex(RetInv.DocValue));
            int retStoreID = StoreT.getResalerStore(100); //Good Products
            int errStoreID = StoreT.getResalerStore(102); //Defective Products
            int expStoreID = StoreT.getResalerStore(101); //Expired Products

            // db and db2 come from the same helper, which hands back one shared connection while
            // it stays open. The transaction begun on db2 therefore also covers the statements run
            // through db, and nothing is committed until setTransactionSuccessful and
            // endTransaction.
            SQLiteDatabase db = helper.getWritableDatabase();
            SQLiteDatabase db2 = myHelper.getDatabase();
            db2.beginTransaction();

            // Subtracting DocValue is the reverse of a sale posting. Running this method twice for
            // one document subtracts it twice, since nothing here checks save first.
            String sql = "UPDATE AccountT SET AACCBALANCE = AACCBALANCE-? WHERE ACCOUNTID=?";
            db.execSQL(sql, new Object[]{DocValue, AccountID});
            Log.d("DDDD","" + sql);

            for (int i = 0; i <invobjects.size(); i++) {
                RetInvObject invobj= invobjects.get(i);


                // A store ID of zero or below skips that quantity kind entirely, so that quantity
                // is not moved anywhere.
                if(retStoreID >0) {
                    Log.d("DDDD","" + retStoreID + " <> " + invobj.CatID);
                    // INSERT OR IGNORE makes sure a CatStoreT row exists before the UPDATE.
                    // Without it, the UPDATE would match no row for an item never stocked in this
                    // store and the quantity would be lost silently. An existing row is left as it
                    // is.
                    db.execSQL("INSERT OR IGNORE INTO CatStoreT(STOREID,CATID,QUANTITY) VALUES (?,?,0)", new String[]{retStoreID + "", invobj.CatID});
                    db.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY-? WHERE STOREID = ? AND CATID = ?", new Object[]{invobj.CatQty, retStoreID, invobj.CatID});

                }


                if(expStoreID >0) {
                    Log.d("DDDD","" + expStoreID + " <> " + invobj.CatID);
                    db.execSQL("INSERT OR IGNORE INTO CatStoreT(STOREID,CATID,QUANTITY) VALUES (?,?,0)", new String[]{expStoreID + "", invobj.CatID});
                    db.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY-? WHERE STOREID = ? AND CATID = ?", new Object[]{invobj.CatExpQty, expStoreID, invobj.CatID});

                }


                if(errStoreID >0) {
                    Log.d("DDDD","" + errStoreID + " <> " + invobj.CatID);
                    db.execSQL("INSERT OR IGNORE INTO CatStoreT(STOREID,CATID,QUANTITY) VALUES (?,?,0)", new String[]{errStoreID + "", invobj.CatID});
                    db.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY-? WHERE STOREID = ? AND CATID = ?", new Object[]{invobj.CatErrQty, errStoreID, invobj.CatID});

                }


            }

            // save=1 is the mark getAllData uses to pick documents ready for upload. It is written
            // last, inside the same transaction as the stock and balance changes.
            db.execSQL("UPDATE " + RetInv.TABLE_NAME + " SET save = 1  WHERE " + RetInv.DocNo + " = ?", new Object[]{Docno});

            db2.setTransactionSuccessful();
            db2.endTransaction();
        }

        /**
         * Lists only documents not yet synced for the account. NAME and NAMEE come back null when
         * the account is missing from AccountT.
         */
        public static List<InvObject> getByAccountID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT *," +
                    "(SELECT AccountT.NAME FROM AccountT" +
                    " WHERE " + RetInv.TABLE_NAME + "." + RetInv.AccountID + " = AccountT.AccountID) AS NAME,"+
                    "(SELECT AccountT.NAMEE FROM AccountT" +
                    " WHERE " + RetInv.TABLE_NAME + "." + RetInv.AccountID + " = AccountT.AccountID) AS NAMEE"+
                    " FROM " + RetInv.TABLE_NAME + " WHERE " + RetInv.AccountID + " = ? AND Sync=0", new String[]{AccountID});

            List<InvObject> InvObjects = new LinkedList<>();


            while (c.moveToNext()) {
                InvObject inov = new InvObject();
                inov.DocNo = c.getInt(c.getColumnIndex(RetInv.DocNo));
                inov.DocDATE = c.getString(c.getColumnIndex(RetInv.DocDATE));
                inov.DocTime = c.getString(c.getColumnIndex(RetInv.DocTime));
                inov.DocValue = c.getDouble(c.getColumnIndex(RetInv.DocValue));
                inov.NAME = c.getString(c.getColumnIndex("NAME"));
                inov.Sync = c.getInt(c.getColumnIndex("Sync"));
                inov.Save = c.getInt(c.getColumnIndex("save"));
                inov.NAMEE = c.getString(c.getColumnIndex("NAMEE"));
                InvObjects.add(inov);

            }
            return InvObjects;

        }

        /**
         * Returns the cursor already moved to its first row, or past the end when DocNo does not
         * exist. The caller owns the cursor and must close it.
         */
        public static Cursor getByDocNo(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT " + RetInv.TABLE_NAME + ".*," +
                    "(SELECT AccountT.NAME FROM AccountT" +
                    " WHERE " + RetInv.TABLE_NAME + "." + RetInv.AccountID + " = AccountT.ACCOUNTID) AS NAME" +
                    " FROM " + RetInv.TABLE_NAME  +
                    "  WHERE " + RetInv.TABLE_NAME + "." + RetInv.DocNo + " = ?", new String[]{DocNo});
            List<InvObject> InvObjects = new LinkedList<>();

            c.moveToNext();
            return c;

        }


        /**
         * SUM over no rows gives NULL, which getFloat reads as 0. A document with no detail lines
         * therefore totals 0.
         */
        public static float getInvDetTotal(String Docno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "SELECT SUM(CateSRetInvDocDetT.CatCount) as total FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.DocNo=?";
            Cursor cursor = db.rawQuery(sql, new String[]{Docno});
            cursor.moveToFirst();
            float total = cursor.getFloat(cursor.getColumnIndex("total"));
            return total;
        }

        /**
         * Amounts arrive as strings and are bound as text, so SQLite's REAL column affinity
         * converts them to numbers on storage.
         */
        public static void updateInv(String DocNo, String DISCOUNTP, String DISCOUNTV, String DocValue, int Flag) {

            SQLiteDatabase db = helper.getWritableDatabase();

            db.execSQL("UPDATE " + RetInv.TABLE_NAME + " SET " + RetInv.DisCountP + "=?,"
                    + RetInv.DisCountV + "=?,"
                    + RetInv.DocValue + "=?,"
                    + "Flag=? WHERE " + RetInv.DocNo + "=?",
                    new Object[]{DISCOUNTP, DISCOUNTV, DocValue, Flag, DocNo});

        }

        /**
         * Starts an empty return for the account with zero discount and value. DocNo, DocDATE,
         * DocTime, CurID and the status flags come from the column defaults. The return value is
         * the new row ID, which is the DocNo here because DocNo is the INTEGER PRIMARY KEY. It is
         * -1 when the insert fails.
         */
        public static long insertData(String AccountID , double GPS_LAT ,double GPS_LON) {

            Calendar c = Calendar.getInstance();
            c.setTime(c.getTime());

            ContentValues values = new ContentValues();
            values.put(RetInv.AccountID, AccountID);
            values.put(RetInv.DisCountP, "0");
            values.put("DiscountV", "0");
            values.put(RetInv.DocValue, "0");
            values.put("GPS_LAT", GPS_LAT);
            values.put("GPS_LON", GPS_LON);

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(RetInv.TABLE_NAME, null, values);

        }

        /**
         * Removes the header and its detail lines. Stock and balance changes already made by
         * setDocFlagged are not reversed here.
         */
        public static void DeleteInv(String Docno) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("Delete FROM  " + RetInv.TABLE_NAME + " WHERE " + RetInv.DocNo + " = ?", new Object[]{Docno});
            db.execSQL("Delete FROM  CateSRetInvDocDetT WHERE DocNo = ?", new Object[]{Docno});
        }

        /**
         * Copies one row per detail line of the document into Tablet_LastSRetInvsP, joined with
         * its item name and unit. Lines whose CatID has no CategoryT row are dropped by the inner
         * join. Calling this twice for one document adds the rows twice.
         */
        public static void appendInvDet(String DocNo) {
            SQLiteDatabase db = helper.getWritableDatabase();

            String sql = "INSERT INTO Tablet_LastSRetInvsP ( DOCNO, ACCOUNTID, MANUALNO,DOCDATE,CURID,DOCVALUE,CATID,CATNAME,CATUNIT,CATQTY,CATPRICE)SELECT "
                    + "RetINV.DocNo, "
                    + "RetINV.AccountID, "
                    + "RetINV.ManualNo, "
                    + "RetINV.DocDATE,"
                    + "RetINV.CurID, "
                    + "RetINV.DocValue, "
                    + "CateSRetInvDocDetT.CatID, "
                    + "CategoryT.CatName, "
                    + "CategoryT.Unit, "
                    + "CateSRetInvDocDetT.CatQty, "
                    + "CateSRetInvDocDetT.CatPrice\n"
                    + "FROM ("
                    + "RetINV INNER JOIN CateSRetInvDocDetT ON RetINV.DocNo = CateSRetInvDocDetT.DocNo) "
                    + "INNER JOIN CategoryT ON CateSRetInvDocDetT.CatID = CategoryT.CatID \n"
                    + "WHERE RetInv.DocNo = ?";

            db.execSQL(sql, new Object[]{DocNo});
        }

        /**
         * Each array holds the device ID first, then the header fields in a fixed order. The
         * receiving side depends on that position order, so new fields go at the end. Only
         * documents with Sync=0 and save=1 are included.
         */
        public static ArrayList<String[]> getAllData(Context c) {
            String DevID = Config.getDevID(c);
            ArrayList<String[]> retInvs = new ArrayList<String[]>();

            SQLiteDatabase db = helper.getWritableDatabase();

            String query = "SELECT  " + RetInv.TABLE_NAME + ".*," +
                    "(SELECT AccountT.NAME FROM AccountT" +
                    " WHERE " + RetInv.TABLE_NAME + "." + RetInv.AccountID + " = AccountT.ACCOUNTID) AS NAME" +
                    " FROM " + RetInv.TABLE_NAME +
                    " WHERE Sync=0 and save=1";

            Cursor c2 = db.rawQuery(query, null);


            if (c2.moveToFirst()) {
                do {
                    String[] strItem = {DevID, c2.getString(c2.getColumnIndex(RetInv.DocNo)), c2.getString(c2.getColumnIndex(RetInv.AccountID)),
                            c2.getString(c2.getColumnIndex(RetInv.ManualNo)), c2.getString(c2.getColumnIndex(RetInv.VatType)),
                            c2.getString(c2.getColumnIndex(RetInv.DocDATE)), c2.getString(c2.getColumnIndex(RetInv.DocTime)),
                            c2.getString(c2.getColumnIndex(RetInv.DisCountP)), c2.getString(c2.getColumnIndex(RetInv.DisCountV)),
                            c2.getString(c2.getColumnIndex(RetInv.DocValue)), c2.getString(c2.getColumnIndex(RetInv.Notes)),
                            c2.getString(c2.getColumnIndex(RetInv.Printed)),c2.getString(c2.getColumnIndex("NAME")),
                            c2.getString(c2.getColumnIndex(RetInv.CUSTID)),c2.getString(c2.getColumnIndex("GPS_LAT")),c2.getString(c2.getColumnIndex("GPS_LON"))};
                    retInvs.add(strItem);

                } while (c2.moveToNext());
            }
            return retInvs;
        }

        // getting all Retinv
        public static ArrayList<String[]> getAllDataWithSync(Context c) {
            ArrayList<String[]> chequs = new ArrayList<String[]>();

            SQLiteDatabase db = helper.getWritableDatabase();

            String query = "SELECT  " + RetInv.TABLE_NAME + ".*," +
                    "(SELECT AccountT.NAME FROM AccountT" +
                    " WHERE " + RetInv.TABLE_NAME + "." + RetInv.AccountID + " = AccountT.ACCOUNTID) AS NAME,"+
                    "(SELECT AccountT.NAMEE FROM AccountT" +
                    " WHERE " + RetInv.TABLE_NAME + "." + RetInv.AccountID + " = AccountT.ACCOUNTID) AS NAMEE" +
                    " FROM " + RetInv.TABLE_NAME +
                     " ";

            Cursor c2 = db.rawQuery(query, null);


            if (c2.moveToFirst()) {
                do {
                    String[] strItem = {"0", c2.getString(c2.getColumnIndex(RetInv.DocNo)), c2.getString(c2.getColumnIndex(RetInv.AccountID)),
                            c2.getString(c2.getColumnIndex(RetInv.ManualNo)), c2.getString(c2.getColumnIndex(RetInv.VatType)),
                            c2.getString(c2.getColumnIndex(RetInv.DocDATE)), c2.getString(c2.getColumnIndex(RetInv.DocTime)),
                            c2.getString(c2.getColumnIndex(RetInv.DisCountP)), c2.getString(c2.getColumnIndex(RetInv.DisCountV)),
                            c2.getString(c2.getColumnIndex(RetInv.DocValue)), c2.getString(c2.getColumnIndex(RetInv.Notes)),
                            c2.getString(c2.getColumnIndex(RetInv.Printed)), c2.getString(c2.getColumnIndex("NAME")),
                            c2.getString(c2.getColumnIndex("Sync")), c2.getString(c2.getColumnIndex("save")),
                            c2.getString(c2.getColumnIndex("NAMEE"))
                             };
                    chequs.add(strItem);

                } while (c2.moveToNext());
            }
            return chequs;
        }
        /**
         * Sync=0 keeps the document in the upload list of getAllData and getByAccountID. Any other
         * value takes it out.
         */
        public static void updateInvSync(String DocNo, int sync) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + RetInv.TABLE_NAME + " SET Sync=? WHERE " + RetInv.DocNo + "=?", new Object[]{sync, DocNo});
        }
    }

    public static class CateSInvDocDetT extends myHelper{
        public static final String TABLE_NAME = "CateSInvDocDetT";
        public static final String DocNo = "DocNo";
        public static final String Serial = "Serial";
        public static final String CatID = "CatID";
        public static final String CatUnit = "CatUnit";
        public static final String CatQty = "CatQty";
        public static final String PackQty = "PackQty";
        public static final String CatPrice = "CatPrice";
        public static final String CatDiscount = "CatDiscount";
        public static final String CatBonus = "CatBonus";
        public static final String CatNote = "CatNote";
        public static final String CatCount = "CatCount";
        /**
         * Serial is the autoincrement key that every per-row update and delete targets. DocNo
         * groups the rows of one invoice. Sync marks rows not yet sent when it is 0, and a
         * non-zero newDocNo overrides DocNo when rows are exported.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                DocNo + "  INTEGER , " +
                Serial + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                CatID + " VARCHAR(20) ," +
                CatUnit + " VARCHAR(20) ," +
                CatQty + " REAL ," +
                PackQty + " REAL ," +
                CatPrice + " REAL ," +
                CatDiscount + " REAL ," +
                CatBonus + " REAL ," +
                "Sync INTEGER DEFAULT 0," +
                CatNote + " VARCHAR(250) ," +
                "newDocNo INTEGER DEFAULT 0," +
                CatCount + " REAL " +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues contentValues) {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, contentValues);
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            // With no WHERE clause, this removes the rows of every invoice.
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * To Get Note from table
         */
        public static String getCatNote(String serialValue) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT " + TABLE_NAME + ".* FROM " + TABLE_NAME + " WHERE " + TABLE_NAME + "." + Serial + " = ?", new String[]{serialValue});
            // The first row is read without checking that one exists, so a serial with no match
            // fails here instead of returning null.
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(CatNote));
        }

        /**
         * @param catNote new note to update
         *                Set Note
         */
        public static void setCatNote(String serial, String catNote) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE " + TABLE_NAME + " SET " + CatNote + "=? WHERE " + Serial + "=?";
            db.execSQL(sql, new Object[]{catNote, serial});
        }

        /**
         * @param serial if &gt; 0 the item with this serial is updated, otherwise a new item is added to the invoice
         *
         * @return the serial of the updated item or the row id of the new one
         */
        public static int updateInvItem(int serial,
                                         int docNo,
                                         String catID,
                                         String qty,
                                         String packQty,
                                         String unit,
                                         String price,
                                         String bonus,
                                         String discount,
                                         String total,
                                         String barcode
                                         ) {
            SQLiteDatabase dbdb = helper.getWritableDatabase();
            double b = Config.toDouble(bonus);
            double q = Config.toDouble(qty);
            // A serial above zero means the row already exists and is updated in place. Zero or a
            // negative value inserts a new row. The returned row id is narrowed from long to int.
            if (serial > 0) {
                updateItem(serial, qty, packQty, unit, price, bonus, discount, total, barcode);
                return serial;
            } else {
                long invE_id = addItemToInv(docNo, catID, price, qty, packQty, unit, bonus, discount, total, barcode);

                return (int) invE_id;
            }

        }

        /**
         * @param ItemID to remove it
         *               DELETE ITEM
         */
        public static void deleteInvItem(String ItemID, String docNo) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                // Only the first row matching this invoice and item is deleted. Any error is
                // swallowed, so a failed delete cannot be detected by the caller.
                Cursor C = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE DocNo=? AND CatID=?", new String[]{docNo, ItemID});
                if (C.moveToFirst()) {
                    deleteItem(C.getString(C.getColumnIndex(Serial)));
                }
            } catch (Exception ex) {
            }
        }

        public static int getDocRecords(String docnovalue) {
            String sql = "SELECT " +
                    "Count(" + TABLE_NAME + "." + Serial + ") AS countRecords " +
                    " FROM " + TABLE_NAME + " " +
                    " WHERE " +
                    TABLE_NAME + "." + DocNo + " = ?";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{docnovalue});
            // COUNT always yields one row, so the else branch is only a fallback, and an unknown
            // invoice gives 0.
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("countRecords"));
            }else{
                return 0;
            }
        }

        /**
         * @param IDValue invoice number
         * @return get All Items for specified Invoice ID
         */
        public static List<InvDetObject> getByDocNo(String IDValue) {

            SQLiteDatabase db = helper.getReadableDatabase();
            // The INNER JOIN drops invoice rows whose CatID has no matching CategoryT row. Rows
            // are ordered by Serial, which is their insertion order.
            String T = "SELECT " + TABLE_NAME + ".*,CategoryT.CatName,CategoryT.CatNameE,CategoryT.CatNameH,CategoryT.BARCODE  FROM " + TABLE_NAME + " INNER JOIN CategoryT ON " + TABLE_NAME + "." + CatID + " = CategoryT.CatID WHERE " + TABLE_NAME + "." + DocNo + " = ? ORDER BY " + TABLE_NAME + "." + Serial ;
            Log.d("DDDD",T);
            Cursor cursor = db.rawQuery(T, new String[]{IDValue});


            List<InvDetObject> CList = new LinkedList<>();
            while (cursor.moveToNext()) {
                InvDetObject CatTObj = new InvDetObject();
                CatTObj.DocNo = cursor.getInt(cursor.getColumnIndex(DocNo));
                CatTObj.Serial = cursor.getInt(cursor.getColumnIndex(Serial));
                CatTObj.CatID = cursor.getString(cursor.getColumnIndex(CatID));
                CatTObj.CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                CatTObj.CatUnit = cursor.getString(cursor.getColumnIndex(CatUnit));
                CatTObj.CatQty = cursor.getDouble(cursor.getColumnIndex(CatQty));
                CatTObj.PackQty = cursor.getDouble(cursor.getColumnIndex(PackQty));
                CatTObj.CatPrice = cursor.getDouble(cursor.getColumnIndex(CatPrice));
                CatTObj.CatDiscount = cursor.getDouble(cursor.getColumnIndex(CatDiscount));
                CatTObj.CatBonus = cursor.getDouble(cursor.getColumnIndex(CatBonus));
                CatTObj.Sync = cursor.getInt(cursor.getColumnIndex("Sync"));
                CatTObj.CatNote = cursor.getString(cursor.getColumnIndex(CatNote));
                CatTObj.CatCount = cursor.getDouble(cursor.getColumnIndex(CatCount));
                CatTObj.CatNameE = cursor.getString(cursor.getColumnIndex("CatNameE"));
                CatTObj.CatNameH = cursor.getString(cursor.getColumnIndex("CatNameH"));
                CList.add(CatTObj);
            }
            return CList;

        }
        public static List<InvDetObject> getItemsLabel(String docNO) {

            String q="SELECT " + TABLE_NAME + ".*,CategoryT.CatName,CategoryT.CatNameE,CategoryT.BARCODE " +
                    " FROM " + TABLE_NAME +
                    " INNER JOIN CategoryT ON " + TABLE_NAME + "." + CatID + " = CategoryT.CatID" +
                    " WHERE " + TABLE_NAME + "." + DocNo + " = ?" +
                    " ORDER BY " + TABLE_NAME + "." + Serial;
            SQLiteDatabase db = helper.getReadableDatabase();
            Log.d("SQL",q);
            Cursor cursor = db.rawQuery(q,new String[]{docNO});
            List<InvDetObject> CList = new LinkedList<>();
            while (cursor.moveToNext()){
                InvDetObject CatTObj = new InvDetObject();
                CatTObj.CatID = cursor.getString(cursor.getColumnIndex(CatID));
                CatTObj.Barcode = cursor.getString(cursor.getColumnIndex("BARCODE"));
                CatTObj.CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                CatTObj.CatNameE = cursor.getString(cursor.getColumnIndex("CatNameE"));
                CatTObj.CatQty = cursor.getDouble(cursor.getColumnIndex(CatQty));
                CatTObj.CatPrice = cursor.getDouble(cursor.getColumnIndex(CatPrice));
                CatTObj.CatBonus = cursor.getDouble(cursor.getColumnIndex(CatBonus));
                CatTObj.CatBarcode = cursor.getString(cursor.getColumnIndex("CatBarcode"));
                CList.add(CatTObj);
            }
            return CList;
        }


        public static List<InvDetObject> getDocSetsQty(String DocNO) {
            String sql = "SELECT " +
                    " " + TABLE_NAME + "." + CatUnit + "," +
                    TABLE_NAME + "." + CatQty + " , " +
                    " count(" + TABLE_NAME + "." + Serial + " ) AS COUNTQTY" +
                    " FROM " + TABLE_NAME + " " +
                    " WHERE " +
                    TABLE_NAME + "." + DocNo + " = ?" +
                    " GROUP by " + TABLE_NAME + "." + CatUnit +
                    "," + TABLE_NAME + "." + CatQty
                    ;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, new String[]{DocNO});

            List<InvDetObject> CList = new LinkedList<>();
            while (cursor.moveToNext()) {
                InvDetObject CatTObj = new InvDetObject();
                // CatName holds the unit here, not an item name. Each object is one unit and
                // quantity pair, and CatCount holds how many rows share that pair.
                CatTObj.CatName = cursor.getString(cursor.getColumnIndex(CatUnit));
                CatTObj.CatQty = cursor.getDouble(cursor.getColumnIndex(CatQty));

                CatTObj.CatCount = cursor.getDouble(cursor.getColumnIndex("COUNTQTY"));

                CList.add(CatTObj);
            }
            return CList;
        }

        public static CategoryItem getBySerialNo(int SerialNo) {
            CategoryItem obj ;
            String sql = "SELECT " + TABLE_NAME + ".*,CategoryT.CatName,CategoryT.CatNameE,CategoryT.CatNameH,CategoryT.CostPrice,CategoryT.PACKING, CategoryT.QUANTITY" +
                    ",CategoryT.CClass " +
                    ",CategoryT.BARCODE" +
                    "  FROM " + TABLE_NAME + " INNER JOIN CategoryT"
                    + " ON " + TABLE_NAME + "." + CatID
                    + " = CategoryT.CatID"
                    + " WHERE " + TABLE_NAME + "." + Serial + " = " + SerialNo;

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(sql, null);
            // An empty CategoryItem is returned when no row matches the serial, so callers cannot
            // tell a missing row from one with default values.
            obj = new CategoryItem();
            if (cursor.moveToFirst()) {
                obj.Serial  = cursor.getInt(cursor.getColumnIndex(Serial));
                obj.DocNo = cursor.getInt(cursor.getColumnIndex(DocNo));
                obj.barcode = cursor.getString(cursor.getColumnIndex("BARCODE"));
                obj.itemID = cursor.getString(cursor.getColumnIndex(CatID));
                obj.name = cursor.getString(cursor.getColumnIndex("CatName"));
                obj.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));
                obj.nameH = cursor.getString(cursor.getColumnIndex("CatNameH"));
                obj.total = cursor.getDouble(cursor.getColumnIndex(CatCount));
                obj.bouns = cursor.getDouble(cursor.getColumnIndex(CatBonus));
                obj.price = cursor.getDouble(cursor.getColumnIndex(CatPrice));
                obj.qty = cursor.getDouble(cursor.getColumnIndex(CatQty));
                obj.note = cursor.getString(cursor.getColumnIndex(CatNote));


                obj.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                obj.PACKING =  cursor.getString(cursor.getColumnIndex("PACKING"));
                obj.unit = cursor.getString(cursor.getColumnIndex(CatUnit));
                int cclass = cursor.getInt(cursor.getColumnIndex("CClass"));
                // class 3 items take their store quantity from getCategoryEquaQty
                if (cclass == 3) {
                    obj.store_qty = Config.getValueDecemal("" + CategoryT.getCategoryEquaQty(cursor.getString(cursor.getColumnIndex(CatID))),context);
                } else {
                    obj.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                }
                obj.discount = cursor.getDouble(cursor.getColumnIndex(CatDiscount));
            }
            return obj;
        }
        public static long addItemToInv(int docNo, String catID, String price, String qty, String packQty, String catUnit, String bonus, String discount, String total, String barcode) {
            double np = Config.toDouble(price);
            double p = Config.toDouble(qty);
            double b = Config.toDouble(bonus);
            double t = Config.toDouble(total);
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put(DocNo, docNo);
            contentValues.put(CatID, catID);
            contentValues.put(CatQty, p);
            contentValues.put(CatBonus, b);
            contentValues.put(CatCount, t);
            contentValues.put(CatPrice, np);
            contentValues.put("CatBarcode", barcode);
            // Discount and pack quantity are stored as the given strings, unlike the values parsed
            // to doubles above. SQLite's REAL affinity converts numeric text when it stores it.
            contentValues.put(CatDiscount, discount);
            contentValues.put(PackQty, packQty);
            contentValues.put(CatUnit, catUnit);

            return db.insert(TABLE_NAME, null, contentValues);
        }


        /**
         * @param ItemID serial of the row to remove
         *               DELETE ITEM
         */
        public static void deleteItem(String ItemID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + Serial + "=?", new Object[]{ItemID});
        }

        public static void updateItem(int serial,
                                      String qty,
                                      String packQty,
                                      String unit,
                                      String price,
                                      String bonus,
                                      String discount,
                                      String total,
                                      String barcode) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // The update binds eight values in the order of the SET list, so the array must stay
            // aligned with it. The serial is appended to the SQL as a number.
            db.execSQL("UPDATE " + TABLE_NAME
                            + " SET " + CateSInvDocDetT.CatUnit + " = ?"
                            + "," +CateSInvDocDetT.PackQty + " = ?"
                            + ", " + CateSInvDocDetT.CatQty + "=?"
                            + "," + CateSInvDocDetT.CatBonus + "=?"
                            + "," + CateSInvDocDetT.CatPrice + "=?"
                            + "," + CateSInvDocDetT.CatDiscount + "=?"
                            + " ," + CateSInvDocDetT.CatCount + "=?"
                            + ",CatBarcode = ? "
                            + " WHERE " + CateSInvDocDetT.Serial + "=" + serial,
                    new Object[]{unit, packQty, qty, Config.toDouble(bonus), Config.toDouble(price), Config.toDouble(discount), Config.toDouble(total), barcode});
        }

        public static void updateItemQty(String newDoc, String CatID, String newPrice, String newQty) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                    " " + TABLE_NAME + "." + DocNo + " = ? " +
                    " AND " + CateSInvDocDetT.CatID + " = ?";
            Cursor c = db.rawQuery(sql, new String[]{newDoc, CatID});
            if (c.moveToFirst()) {
                // A positive new quantity is written as given. Zero or less keeps the row at
                // quantity 0 when it has a bonus, and removes the row otherwise.
                if (Config.toDouble(newQty)>0) {
                    db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                            CatQty + "= ? " +
                            " WHERE " +
                            " " + TABLE_NAME + "." + Serial + " = " + c.getInt(c.getColumnIndex(Serial)),
                            new Object[]{newQty});
                } else {
                    if(c.getDouble(c.getColumnIndex(CatBonus))>0){
                        db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                                CatQty + "= " + 0 + " " +
                                " WHERE " +
                                " " + TABLE_NAME + "." + Serial + " = " + c.getInt(c.getColumnIndex(Serial)));
                    }else {
                        deleteInvItem(CatID,newDoc);
                    }
                }
            }else{
                // An item missing from the invoice is added only when the new quantity is
                // positive. It takes its unit from CategoryT and a pack quantity of "1".
                if (Config.toDouble(newQty) > 0) {
                    CategoryObject catObj = CategoryT.getByID(CatID);
                    addItemToInv(Config.toInt(newDoc),CatID,newPrice,newQty,"1",catObj.Unit,"0","0","","");
                }
            }

        }

        public static void updateItemPrice(String newDoc, String CatID, String newPrice) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                    " " + TABLE_NAME + "." + DocNo + " = ? " +
                    " AND " + CateSInvDocDetT.CatID + " = ?";
            Cursor c = db.rawQuery(sql, new String[]{newDoc, CatID});
            if (c.moveToFirst()) {
                db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                        CatPrice + "= ? " +
                        " WHERE " +
                        " " + TABLE_NAME + "." + Serial + " = " + c.getInt(c.getColumnIndex(Serial)),
                        new Object[]{newPrice});
            }
        }
        public static void updateItemBonas(String newDoc, String CatID, String newPrice,String CatBonas) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                    " " + TABLE_NAME + "." + DocNo + " = ? " +
                    " AND " + CateSInvDocDetT.CatID + " = ?";
            Cursor c = db.rawQuery(sql, new String[]{newDoc, CatID});
            if (c.moveToFirst()) {
                db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                        CatBonus + "= ? " +
                        " WHERE " +
                        " " + TABLE_NAME + "." + Serial + " = " + c.getInt(c.getColumnIndex(Serial)),
                        new Object[]{CatBonas});
            }else{
                CategoryObject catObj = CategoryT.getByID(CatID);
                addItemToInv(Config.toInt(newDoc),CatID,newPrice,"0","1",catObj.Unit,CatBonas,"0","","");
            }
        }


        /**
         * Adds a quantity of one item to the invoice.
         *
         * @param docNO invoice number
         * @param CatID item id
         * @param price price used when the item is new in the invoice
         * @param qty   quantity to add
         */
        public static void itemAdd1(String docNO,String CatID, String price,double qty) {
            CategoryObject catObj = CategoryT.getByID(CatID);
            String BARCODE = catObj.BARCODE;
            String code = "";
            if(BARCODE!=null && BARCODE.length()==6){
                code = BARCODE.substring(0, 3);
            }

            Log.d("BARCODE",code);
            // weighed items get an EAN-13 barcode that carries the quantity
            if(code.equals("111")||code.equals("222")||code.equals("333")||code.equals("444")||code.equals("555")||code.equals("666")||code.equals("777")||code.equals("888")||code.equals("999")){
                // Only here is the quantity split into a whole part and a fraction for the
                // barcode. Casting to int truncates toward zero, so 2.75 gives q = 2 and d about
                // 0.75.
                int q = (int) qty;
                double d = qty - q;
                double n = d;
                // The fraction is read from its decimal text, so it can carry floating-point
                // noise. Only the digits after "0." are kept, and a value printed in exponent form
                // would not match that prefix.
                String M = ""+n;
                M = M.replace("0.","");
                int fraction = Config.toInt(M);
                // Builds "9" + the 6-char BARCODE + 2-digit whole part + 3-digit fraction = 12
                // digits, then the EAN-13 check digit is appended. Whole quantities of 100 or more
                // give a 3-digit part and a longer code. Example: BARCODE "111234", qty 2.5 gives
                // "9111234" + "02" + "500".
                String barcdode_ = "9"+BARCODE+String.format(Locale.US , "%02d", q)+String.format("%-3s",fraction).replace(' ','0');
                new EAN13CodeBuilder();
                barcdode_ += EAN13CodeBuilder.checkSum(barcdode_);
                code = barcdode_;
            }else {
                code = "";
            }


            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                    " " + TABLE_NAME + "." + DocNo + " = ? " +
                    " AND " + CateSInvDocDetT.CatID + " = ?";
            Cursor c = db.rawQuery(sql, new String[]{docNO, CatID});
            // An item already on the invoice gets qty added to its row, and its barcode is
            // replaced with the one just built. A new item gets a row with pack quantity "1" and
            // zero bonus and discount.
            if (c.moveToFirst()) {
                db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                        CatQty + "= " + CatQty + " + ? " +
                        ",CatBarcode= ? " +
                        " WHERE " +
                        " " + TABLE_NAME + "." + Serial + " = " + c.getInt(c.getColumnIndex(Serial)),
                        new Object[]{qty, code});
            } else {
                CategoryObject catObj_ = CategoryT.getByID(CatID);
                addItemToInv(Config.toInt(docNO),CatID,price,qty+"","1",catObj_.Unit,"0","0","",code);
            }
        }

        public static void itemMin1(String docNO, String CatID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                    " " + TABLE_NAME + "." + DocNo + " = ? " +
                    " AND " + CateSInvDocDetT.CatID + " = ?";
            Cursor c = db.rawQuery(sql, new String[]{docNO, CatID});
            if (c.moveToFirst()) {
                // The row is deleted only when exactly one unit is left and there is no bonus.
                // Otherwise the quantity is lowered by one, so a row holding only a bonus can drop
                // to a quantity of zero or below.
                if (c.getDouble(c.getColumnIndex(CatQty)) == 1 && c.getDouble(c.getColumnIndex(CatBonus)) == 0) {
                    db.execSQL("DELETE FROM " + TABLE_NAME + " WHERE " + Serial + " = " + c.getInt(c.getColumnIndex(Serial)));
                } else {
                    db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                            CatQty + "= " + CatQty + " -1 " +
                            " WHERE " +
                            " " + TABLE_NAME + "." + Serial + " = " + c.getInt(c.getColumnIndex(Serial)));
                }
            }
        }

        public static void updateInvSync(String InvSer, int SyncI) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Sync is added to the SQL as an integer, and the serial is bound as a parameter.
            db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=" + SyncI + " WHERE " + Serial + "=?", new Object[]{InvSer});
        }

        /**
         * Get all rows of one invoice
         *
         * @return ArrayList<String[]>
         */
        public static ArrayList<String[]> getInvAllData(Context context, String DocNo_) {
            String DevId = Config.getDevID(context);
            ArrayList<String[]> store = new ArrayList<>();
            String sql = "SELECT  * FROM " + TABLE_NAME + " WHERE " + DocNo + " = ? ";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(sql,new String[]{DocNo_});
            if (c.moveToFirst()) {
                do {
                    int newCode = c.getInt(c.getColumnIndex("newDocNo"));
                    String DocNoSend = c.getString(c.getColumnIndex(DocNo));
                    // A non-zero newDocNo replaces the invoice number that is sent, while the row
                    // stays filed under its local DocNo. The array order here must match what the
                    // receiving side expects.
                    if(newCode!=0){
                        DocNoSend = ""+newCode;
                    }

                    String[] row = {
                            DevId,
                            DocNoSend,
                            c.getString(c.getColumnIndex(Serial)),
                            c.getString(c.getColumnIndex(CatID)),
                            c.getString(c.getColumnIndex(CatUnit)),
                            c.getString(c.getColumnIndex(CatQty)),
                            c.getString(c.getColumnIndex(PackQty)),
                            c.getString(c.getColumnIndex(CatPrice)),
                            c.getString(c.getColumnIndex(CatDiscount)),
                            c.getString(c.getColumnIndex(CatBonus)),
                            c.getString(c.getColumnIndex(CatCount)),
                            c.getString(c.getColumnIndex(CatNote))

                    };
                    store.add(row);
                } while (c.moveToNext());
            }

            return store;
        }


        /**
         * Get all rows that are not synced yet
         *
         * @return ArrayList<String[]>
         */
        public static ArrayList<String[]> getAllData(Context context) {
            String DevId = Config.getDevID(context);
            ArrayList<String[]> store = new ArrayList<>();
            String sql = "SELECT  * FROM " + TABLE_NAME + " WHERE Sync=0";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(sql, null);
            if (c.moveToFirst()) {
                do {
                    int newCode = c.getInt(c.getColumnIndex("newDocNo"));
                    String DocNoSend = c.getString(c.getColumnIndex(DocNo));
                    // Same substitution as in getInvAllData: a non-zero newDocNo is sent in place
                    // of DocNo. Only rows with Sync = 0 are returned.
                    if(newCode!=0){
                        DocNoSend = ""+newCode;
                    }

                    String[] row = {
                            DevId,
                            DocNoSend,
                            c.getString(c.getColumnIndex(Serial)),
                            c.getString(c.getColumnIndex(CatID)),
                            c.getString(c.getColumnIndex(CatUnit)),
                            c.getString(c.getColumnIndex(CatQty)),
                            c.getString(c.getColumnIndex(PackQty)),
                            c.getString(c.getColumnIndex(CatPrice)),
                            c.getString(c.getColumnIndex(CatDiscount)),
                            c.getString(c.getColumnIndex(CatBonus)),
                            c.getString(c.getColumnIndex(CatCount)),
                            c.getString(c.getColumnIndex(CatNote))

                    };
                    store.add(row);
                } while (c.moveToNext());
            }
            return store;
        }
    }

    /**
     * Groups the table definitions that share one static SQLHelper. Every static method here assumes
     * setHelper has already run.
     */


    public static class CateSSuppliersDocDetT extends myHelper {

        // table name
        public static final String TABLE_NAME = "CateSSuppliersDocDetT";

        public static final String Serial = "Serial";

        public static final String DocNo = "DocNo";

        public static final String CatID = "CatID";

        public static final String PackQty = "PackQty";

        public static final String CatUnit = "CatUnit";

        public static final String CatQty = "CatQty";

        public static final String CatPrice = "CatPrice";

        public static final String CatBonus = "CatBonus";

        public static final String CatDiscount = "CatDiscount";

        public static final String CatNote = "CatNote";

        public static final String CatCount = "CatCount";


        /**
         * Serial is AUTOINCREMENT, so values are never reused, even after emptyData. Sync and
         * newDocNo are not among the constants and start at 0 for every inserted row.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" + DocNo + "  INTEGER , " + Serial + " INTEGER PRIMARY KEY AUTOINCREMENT," + CatID + " VARCHAR(20) ," + CatUnit + " VARCHAR(20) ," + CatQty + " REAL ," + PackQty + " REAL ," + CatPrice + " REAL ," + CatDiscount + " REAL ," + CatBonus + " REAL ," + "Sync" + " INTEGER DEFAULT 0," + CatNote + " VARCHAR(250) ," + "newDocNo" + " INTEGER DEFAULT 0," + CatCount + " REAL " + ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        // insert into the table

        public static long insertData(ContentValues values) {

            SQLiteDatabase sqLiteDatabase = getDB();

            return sqLiteDatabase.insert(TABLE_NAME, null, values);

        }

        /**
         * Deletes every row for every document. The AUTOINCREMENT counter is not reset, so new
         * Serials keep rising.
         */
        public static void emptyData() {
            SQLiteDatabase sqLiteDatabase = getDB();
            sqLiteDatabase.delete(TABLE_NAME, null, null);
        }


        /**
         * Writes to the Inv table, not this one. Nothing happens when no Inv row has the given
         * DocNo.
         */
        public static void updateInv(String invno, String discount, String discountV, String value, String note) {
            SQLiteDatabase sqLiteDatabase = getDB();
            String sql = "UPDATE Inv SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=?";
            sqLiteDatabase.execSQL(sql, new Object[]{discount, discountV, value, note, invno});

        }


        /**
         * Looks up one item for the document, first by CatID or barcode and then through the
         * synonym table. It returns null when neither lookup finds a row.
         */
        public static CategoryItem getItemByBarcode(String docNO, String id, String itemID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = null;
            String sql2 = null;
            String[] args;
            String[] args2 = null;
            int PInvPriceType = Config.getPINV_PriceType(context);
            Config.getValueM(context, "barcode_filed").equals("3");
            String conditionItemCatID = "CategoryT.CatID = ?";
            String conditionItemBarcode = "CategoryT.BARCODE = ?";
            String condition = conditionItemCatID + " OR " + conditionItemBarcode + " ";
            if (PInvPriceType == 1) {
                sql = "SELECT CategoryT.CatID,CategoryT.CatCClass, CategoryT.CatName, CategoryT.Unit," +
                        "(SELECT CategoryT.PURCHPRICE * CurT.CurValue FROM CurT WHERE CategoryT.PURCHCURID = CurT.CurID) AS  CostPrice, " +
                        "(SELECT CateSSuppliersDocDetT.CatPrice FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS PPrice, \n" +
                        "(SELECT CateSSuppliersDocDetT.Serial FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSSuppliersDocDetT.CatQty FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSSuppliersDocDetT.CatBonus FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSSuppliersDocDetT.CatNote FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSSuppliersDocDetT.CatDiscount FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT  WHERE " + condition + " ";
                // Placeholders bind in textual order. The PPrice subquery takes docNO, the five
                // later subqueries take id, and itemID fills both the CatID and the BARCODE
                // condition.
                args = new String[]{docNO, id, id, id, id, id, itemID, itemID};

                sql2 = "SELECT CategoryT.CatID,CategoryT.CatCClass, CategoryT.CatName, CategoryT.Unit," +
                        "(SELECT CategoryT.PURCHPRICE * CurT.CurValue FROM CurT WHERE CategoryT.PURCHCURID = CurT.CurID) AS  CostPrice, " +
                        "(SELECT CateSSuppliersDocDetT.CatPrice FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS PPrice, \n" +
                        "(SELECT CateSSuppliersDocDetT.Serial FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSSuppliersDocDetT.CatQty FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSSuppliersDocDetT.CatBonus FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSSuppliersDocDetT.CatNote FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSSuppliersDocDetT.CatDiscount FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID WHERE CATESYNONYMT.SYNCATID = ? ";
                // The synonym query has seven placeholders, and the last one, itemID, is matched
                // against CATESYNONYMT.SYNCATID.
                args2 = new String[]{docNO, id, id, id, id, id, itemID};

            } else {
                sql = "SELECT CategoryT.CatID,CategoryT.CatCClass, CategoryT.CatName, CategoryT.Unit,CategoryT.CostPrice, " +
                        "(SELECT CateSSuppliersDocDetT.CatPrice FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS PPrice, \n" +
                        "(SELECT CateSSuppliersDocDetT.Serial FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSSuppliersDocDetT.CatQty FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSSuppliersDocDetT.CatBonus FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSSuppliersDocDetT.CatNote FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSSuppliersDocDetT.CatDiscount FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.CatID=CategoryT.CatID AND CateSSuppliersDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID WHERE CATESYNONYMT.SYNCATID = ?  ";
                args = new String[]{docNO, id, id, id, id, id, itemID};
            }
            Log.d("TT_QUERY1", sql);
            // the synonym query only exists for the purchase price type
            if (sql2 != null)
                Log.d("TT_QUERY2", sql2);
            Cursor cursor = db.rawQuery(sql, args);
            // Only price type 1 builds a second query, so cursor2 is null for every other type.
            Cursor cursor2 = sql2 != null ? db.rawQuery(sql2, args2) : null;

            // A direct CatID or barcode match wins. The synonym result is used only when the first
            // query returns no row.
            if (cursor.moveToFirst()) {
                double b = Config.toDouble(cursor.getString(cursor.getColumnIndex("CostPrice")));
                if (b == 0 && PInvPriceType == 2)
                    b = Config.toDouble(cursor.getString(cursor.getColumnIndex("CustomerPrice")));
                CategoryItem item = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")),
                        cursor.getString(cursor.getColumnIndex("Unit")),
                        cursor.getString(cursor.getColumnIndex("CostPrice")), b + "", cursor.getString(cursor.getColumnIndex("CatQty")), cursor.getString(cursor.getColumnIndex("CatBonus")),
                        cursor.getString(cursor.getColumnIndex("QUANTITY")), cursor.getString(cursor.getColumnIndex("PACKING")),
                        cursor.getString(cursor.getColumnIndex("CatID")), 1, cursor.getString(cursor.getColumnIndex("CatNote")), cursor.getDouble(cursor.getColumnIndex("CatDiscount")));

                item.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                item.CatCClass = cursor.getInt(cursor.getColumnIndex("CatCClass"));
                item.Serial = cursor.getInt(cursor.getColumnIndex(Serial));
                Log.d("NNNN", item.toString());
                return item;
            } else if (cursor2 != null && cursor2.moveToFirst()) {
                double b = Config.toDouble(cursor2.getString(3));
                if (b == 0 && PInvPriceType == 2)
                    b = Config.toDouble(cursor2.getString(cursor2.getColumnIndex("PPrice")));
                CategoryItem item = new CategoryItem(cursor2.getString(cursor2.getColumnIndex("CatID")),
                        cursor2.getString(cursor2.getColumnIndex("CatName")),
                        cursor2.getString(cursor2.getColumnIndex("Unit")),
                        cursor2.getString(cursor2.getColumnIndex("CostPrice")), b + "", cursor2.getString(cursor2.getColumnIndex("CatQty")), cursor2.getString(cursor2.getColumnIndex("CatBonus")),
                        cursor2.getString(cursor2.getColumnIndex("QUANTITY")), cursor2.getString(cursor2.getColumnIndex("PACKING")),
                        cursor2.getString(cursor2.getColumnIndex("CatID")), 1, cursor2.getString(cursor2.getColumnIndex("CatNote")), cursor2.getDouble(cursor2.getColumnIndex("CatDiscount")));

                item.costPrice = cursor2.getString(cursor2.getColumnIndex("CostPrice"));
                item.Serial = cursor2.getInt(cursor2.getColumnIndex(Serial));
                Log.d("NNNN", item.toString());
                return item;
            } else {
                Log.d("NNNN", "no item");
                return null;
            }
        }


        /**
         * Returns the note of the detail row whose Serial matches.
         */
        public static String getCatNote(String serialNo ) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "SELECT " + TABLE_NAME + ".* FROM " + TABLE_NAME +
                    " WHERE " + TABLE_NAME + "." + Serial + " = ?";

            Cursor cursor = db.rawQuery(sql, new String[]{serialNo});
            cursor.moveToFirst();

            String notes = cursor.getString(cursor.getColumnIndex(CatNote));

            return notes;
        }


        /**
         * Changes only the note. Nothing happens when no row has that Serial.
         */
        public static void setCatNote(String serialNo, String note) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE " + TABLE_NAME +
                    " SET " + CatNote + "=?"
                    + " WHERE " + Serial + "=?";
            db.execSQL(sql, new Object[]{note, serialNo});
        }

        /**
         * Reads quantity and note from CateSInvDocDetT, not from this table. The barcode_filed
         * setting "3" matches the code against CatID, and any other value matches it against
         * BARCODE. Returns null when no item matches.
         */
        public static SuppliersDet getItemByBarcode(int docNo,String serialNo ) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql  = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit" +
                    ", (SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT" +
                    " WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND " +
                    "CateSInvDocDetT.DocNo=" + docNo + ") AS " + CatQty + ",\n" +
                    "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT" +
                    " WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND " +
                    "CateSInvDocDetT.DocNo=" + docNo + ") AS " + CatNote +
                    " FROM CategoryT " +
                    " WHERE " + (Config.getValue(context,"barcode_filed").equals("3")?"CategoryT.CatID = ? ":"CategoryT.BARCODE = ? ");
            Log.d("SSSS",sql);
            Cursor cursor = db.rawQuery(sql, new String[]{serialNo});
            SuppliersDet det = new SuppliersDet();
            if (cursor.moveToFirst()) {
                det.CatID = cursor.getString(cursor.getColumnIndex(CatID));
                det.NAME = cursor.getString(cursor.getColumnIndex("CatName"));
                det.CatUnit = cursor.getString(cursor.getColumnIndex("Unit"));
                det.CatQty = cursor.getDouble(cursor.getColumnIndex(CatQty));
                det.CatNote = cursor.getString(cursor.getColumnIndex(CatNote));
                return det;
            } else {
                return null;
            }
        }

        /**
         * COUNT over CatID skips rows whose CatID is NULL, so the count can be lower than the
         * number of rows for the document. It is 0 when the document has no rows.
         */
        public static int getDocRecords(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "SELECT Count(" + TABLE_NAME + "." + "CATID) AS countRecords FROM " + TABLE_NAME +
                    "  WHERE " + TABLE_NAME + "." + CateSSuppliersDocDetT.DocNo + " = ?";
            Cursor cursor = db.rawQuery(sql, new String[]{DocNo});

            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("countRecords"));
            }
            return 0;
        }

        /**
         * Falls back to type 1 when the document has no Suppliers row.
         */
        public static int getDoctype(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String sql = "SELECT type FROM Suppliers WHERE Suppliers.DocNo = ?";
            Cursor cursor = db.rawQuery(sql, new String[]{DocNo});
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex("type"));
            }
            return 1;
        }

        public static int updateInvItem(int serial, int docNo, String item, String qty, String price, String bonus, String discount, String count) {
            helper.getWritableDatabase();
            Log.d("INV_UPDATE", "updateInvItem " + docNo + item);
            Config.toDouble(bonus);
            Config.toDouble(qty);
            // A positive serial means the row already exists and is updated in place. Otherwise a
            // new row is inserted and its row id is returned, narrowed to int. SQLite insert
            // returns -1 on failure.
            if (serial > 0) {
                updateItem(serial, qty, price, bonus, discount, count);
                return serial;
            } else
                return (int) addItemToInv(docNo, item, price, qty, bonus, discount, count);

        }


        public static void updateItem(int serial, String qty, String price, String bonus, String discount, String count) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE " + TABLE_NAME + " SET " +
                    CatQty + "=?," +
                    CatBonus + "=?," +
                    CatPrice + "=?" +
                    "," + CatDiscount + "=?" +
                    " ," + CatCount + "=?" +
                    "  WHERE " + Serial + "=" + serial;
            // Bonus, price and discount are stored as doubles, while qty and count are bound as
            // the strings given and left to the REAL column affinity.
            db.execSQL(sql, new Object[]{qty, Config.toDouble(bonus), Config.toDouble(price), Config.toDouble(discount), count});
        }


        /**
         * Adds or updates the document row for an item by CatID. Text that does not parse as qty
         * or bonus counts as 0, for example qty "abc" with bonus "2" still writes. When both are 0
         * or less nothing is written and 0 is returned.
         */
        public static int updateInvItem(int docNo, String item, String qty, String price, String bonus, String count) {
            SQLiteDatabase db = helper.getWritableDatabase();
            double bonusQty = 0;
            double mQty = 0;
            try {
                mQty = Double.parseDouble(qty);
            } catch (NumberFormatException ignored) {
            }
            try {
                bonusQty = Double.parseDouble(bonus);
            } catch (NumberFormatException ignored) {
            }
            if ((mQty > 0) || (bonusQty > 0)) {
                // LIKE is case-insensitive for ASCII and treats % and _ in item as wildcards, so
                // the first matching row is the one updated.
                String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                        DocNo + "=" + docNo + " AND " +
                        CatID + " LIKE ?";
                Cursor cursor = db.rawQuery(sql, new String[]{item});
                if (cursor.moveToFirst()) {
                    updateItem(cursor.getString(cursor.getColumnIndex(Serial)), qty, price, bonus, count);
                    return cursor.getInt(cursor.getColumnIndex(Serial));
                } else
                    return (int) addItemToInv(docNo, item, price, qty, bonus, "", count);
            } else
                return 0;

        }


        /**
         * Removes at most the first row of this table matching the document and item. Any
         * exception is swallowed, so a failed delete is silent.
         */
        public static void deleteInvItem(String itemID, String docNo) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String sql = "SELECT * FROM " + TABLE_NAME + " WHERE " +
                        "DocNo=? AND " +
                        "CatID=?";
                Cursor cursor = db.rawQuery(sql, new String[]{docNo, itemID});
                if (cursor.moveToFirst())
                    deleteItem(cursor.getString(cursor.getColumnIndex(Serial)));
            } catch (Exception ignored) {
            }
        }


        /**
         * Returns the document's rows in Serial order, which with AUTOINCREMENT is insertion
         * order. The inner join drops rows whose CatID has no CategoryT entry, and the list is
         * empty when nothing matches.
         */
        public static List<SuppliersDet> getByDocNo(int docNo) {


            String SQL = "SELECT " + TABLE_NAME + "." + "*,CategoryT.CatName " +
                    " FROM " + TABLE_NAME + " INNER JOIN CategoryT ON " +
                    TABLE_NAME + "." + CatID + " = CategoryT.CatID" +
                    " WHERE " + TABLE_NAME + "." + DocNo + " = " + docNo +
                    " ORDER BY " + TABLE_NAME + "." + Serial;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(SQL, null);
            List<SuppliersDet> cateSSuppliersDocDetList = new LinkedList<>();
            SuppliersDet det;
            while (cursor.moveToNext()) {
                det = new SuppliersDet();
                det.CatID = cursor.getString(cursor.getColumnIndex(CatID));
                det.CatBonus = cursor.getDouble(cursor.getColumnIndex(CatBonus));
                det.CatCount = cursor.getDouble(cursor.getColumnIndex(CatCount));
                det.CatDiscount = cursor.getDouble(cursor.getColumnIndex(CatDiscount));
                det.CatNote = cursor.getString(cursor.getColumnIndex(CatNote));
                det.CatPrice = cursor.getDouble(cursor.getColumnIndex(CatPrice));
                det.CatQty = cursor.getDouble(cursor.getColumnIndex(CatQty));
                det.CatUnit = cursor.getString(cursor.getColumnIndex(CatUnit));
                det.DocNo = cursor.getInt(cursor.getColumnIndex(DocNo));
                det.NAME = cursor.getString(cursor.getColumnIndex("NAME"));
                det.PackQty = cursor.getDouble(cursor.getColumnIndex(PackQty));
                det.Serial = cursor.getInt(cursor.getColumnIndex(Serial));

                cateSSuppliersDocDetList.add(det);
            }
            return cateSSuppliersDocDetList;
        }

        /**
         * Never returns null. When the serial is not found, or its CatID has no CategoryT row, an
         * empty CategoryItem is returned instead.
         */
        public static CategoryItem getBySerialNo(int serial) {


            String SQL = "SELECT " + TABLE_NAME + "." + "*,CategoryT.CatName,CategoryT.CostPrice,CategoryT.PACKING, CategoryT.QUANTITY,CategoryT.CatCClass " +
                    " FROM " + TABLE_NAME + " INNER JOIN CategoryT ON " +
                    TABLE_NAME + "." + CatID + " = CategoryT.CatID" +
                    " WHERE " + TABLE_NAME + "." + Serial + " = " + serial;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(SQL, null);
            CategoryItem item = new CategoryItem();

            if (cursor.moveToFirst()) {

                item.Serial = cursor.getInt(cursor.getColumnIndex(Serial));
                item.DocNo = cursor.getInt(cursor.getColumnIndex(DocNo));
                item.itemID = cursor.getString(cursor.getColumnIndex(CatID));
                item.name = cursor.getString(cursor.getColumnIndex("CatName"));
                item.total = cursor.getDouble(cursor.getColumnIndex(CatCount));
                item.bouns = cursor.getDouble(cursor.getColumnIndex(CatBonus));
                item.price = cursor.getDouble(cursor.getColumnIndex(CatPrice));
                item.qty = cursor.getDouble(cursor.getColumnIndex(CatQty));
                item.note = cursor.getString(cursor.getColumnIndex(CatNote));
                item.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                item.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                item.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                item.discount = cursor.getDouble(cursor.getColumnIndex(CatDiscount));
                item.CatCClass = cursor.getInt(cursor.getColumnIndex("CatCClass"));
            }
            return item;
        }


        /**
         * Returns the new row id, or -1 when the insert fails. Price, qty, bonus, count and
         * discount are stored from the given strings without conversion.
         */
        public static long addItemToInv(int docNo, String item, String price, String qty, String bonus, String discount, String count) {
            long columnID;
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues values = new ContentValues();
            values.put(DocNo, docNo);
            values.put(CatID, item);
            values.put(CatQty, qty);
            values.put(CatBonus, bonus);
            values.put(CatCount, count);
            values.put(CatPrice, price);
            values.put(CatDiscount, discount);
            columnID = db.insert(TABLE_NAME, null, values);
            return columnID;
        }


        public static void deleteItem(String serial) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM CateSSuppliersDocDetT WHERE Serial=" + serial);
        }

        public static void updateItem(String serial, String qty, String price, String bonus, String topCount) {
            SQLiteDatabase db = helper.getWritableDatabase();
            float bon = 0;
            float pr = 0;
            try {
                bon = Float.parseFloat(bonus);
            } catch (NumberFormatException ignored) {
            }
            try {
                pr = Float.parseFloat(price);
            } catch (NumberFormatException ignored) {
            }
            db.execSQL("UPDATE CateSSuppliersDocDetT SET CatQty=" + qty + ",CatBonus=" + bon + ",CatPrice=" + pr + ",CatCount=" + topCount + "  WHERE Serial=" + serial);
        }


        public static ArrayList<String[]> getInvAllData(Context context, String docNo) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<String[]>();
            String query =
                    "SELECT  * " +
                            "FROM CateSSuppliersDocDetT " +
                            "WHERE DocNo = " + docNo + " ";

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);


            if (cursor.moveToFirst()) {

                do {
                    data.add(new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex("DocNo")),
                            cursor.getString(cursor.getColumnIndex("Serial")),
                            cursor.getString(cursor.getColumnIndex("CatID")),
                            cursor.getString(cursor.getColumnIndex("CatUnit")),
                            cursor.getString(cursor.getColumnIndex("CatQty")),
                            cursor.getString(cursor.getColumnIndex("PackQty")),
                            cursor.getString(cursor.getColumnIndex("CatPrice")),
                            cursor.getString(cursor.getColumnIndex("CatDiscount")),
                            cursor.getString(cursor.getColumnIndex("CatBonus")),
                            cursor.getString(cursor.getColumnIndex("CatCount")),
                            cursor.getString(cursor.getColumnIndex("CatNote"))
                    });
                } while (cursor.moveToNext());
            }
            return data;
        }


        public static ArrayList<String[]> getAllData(Context context) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<String[]>();
            String query = "SELECT  * FROM CateSSuppliersDocDetT WHERE Sync=0";

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    int newDocNo = cursor.getInt(cursor.getColumnIndex("newDocNo"));
                    String oldDocNo = cursor.getString(cursor.getColumnIndex("DocNo"));
                    // a non-zero newDocNo takes the place of DocNo
                    if (newDocNo != 0)
                        oldDocNo = newDocNo + "";


                    data.add(new String[]{
                            devID,
                            oldDocNo,
                            cursor.getString(cursor.getColumnIndex("Serial")),
                            cursor.getString(cursor.getColumnIndex("CatID")),
                            cursor.getString(cursor.getColumnIndex("CatUnit")),
                            cursor.getString(cursor.getColumnIndex("CatQty")),
                            cursor.getString(cursor.getColumnIndex("PackQty")),
                            cursor.getString(cursor.getColumnIndex("CatPrice")),
                            cursor.getString(cursor.getColumnIndex("CatDiscount")),
                            cursor.getString(cursor.getColumnIndex("CatBonus")),
                            cursor.getString(cursor.getColumnIndex("CatCount")),
                            cursor.getString(cursor.getColumnIndex("CatNote"))
                    });
                } while (cursor.moveToNext());
            }

            return data;
        }

        public static void updateInvSync(String serial, int sync) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE CateSSuppliersDocDetT SET Sync=" + sync + " WHERE Serial=" + serial);
        }

        public static List<InvDetObject> getByDocNo(String docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query =
                    "SELECT CateSSuppliersDocDetT.*,CategoryT.CatName  " +
                            "FROM CateSSuppliersDocDetT " +
                            "INNER JOIN CategoryT " +
                            "ON CateSSuppliersDocDetT.CatID = CategoryT.CatID " +

                            "WHERE CateSSuppliersDocDetT.DocNo = " + docNo + " ORDER BY CateSSuppliersDocDetT.Serial";

            Cursor c = db.rawQuery(query, null);
            List<InvDetObject> dets = new LinkedList<>();
            while (c.moveToNext()) {
                InvDetObject det = new InvDetObject();
                det.DocNo = c.getInt(c.getColumnIndex("DocNo"));
                det.Serial = c.getInt(c.getColumnIndex("Serial"));
                det.CatID = c.getString(c.getColumnIndex("CatID"));
                det.CatName = c.getString(c.getColumnIndex("CatName"));
                det.CatUnit = c.getString(c.getColumnIndex("CatUnit"));
                det.CatQty = c.getDouble(c.getColumnIndex("CatQty"));
                det.PackQty = c.getDouble(c.getColumnIndex("PackQty"));
                det.CatPrice = c.getDouble(c.getColumnIndex("CatPrice"));
                det.CatDiscount = c.getDouble(c.getColumnIndex("CatDiscount"));
                det.CatBonus = c.getDouble(c.getColumnIndex("CatBonus"));
                det.Sync = c.getInt(c.getColumnIndex("Sync"));
                det.CatNote = c.getString(c.getColumnIndex("CatNote"));
                det.CatCount = c.getDouble(c.getColumnIndex("CatCount"));
                dets.add(det);

            }
            return dets;

        }
    }


    public static class Suppliers extends myHelper {
        public static final String TABLE_NAME = "Suppliers";
        public static final String DocNo = "DocNo";
        public static final String AccountID = "AccountID";
        public static final String ManualNo = "ManualNo";
        public static final String DocDATE = "DocDATE";
        public static final String DocTime = "DocTime";
        public static final String DisCountP = "DisCountP";
        public static final String DisCountV = "DisCountV";
        public static final String Printed = "Printed";
        public static final String DocValue = "DocValue";
        public static final String Notes = "Notes";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + AccountID + " INTEGER ,"
                + ManualNo + " VARCHAR(20) ,"
                + DocDATE + " DATE DEFAULT CURRENT_DATE,"
                + DocTime + " TIME DEFAULT CURRENT_TIME ,"
                + DisCountP + " REAL ,"
                + DisCountV + " REAL ,"
                + DocValue + " REAL ,"
                + Notes + " VARCHAR(100) ,"
                + "Sync INTEGER DEFAULT 0,"
                + Printed + " INTEGER "
                + ");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues cv) {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static List<SuppliersObject> getByAccountID(String id, int type) {
            SQLiteDatabase db = helper.getReadableDatabase();
            SuppliersObject inv;

            String query =
                    "SELECT Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID " +
                            "WHERE Suppliers.AccountID = " + id + " AND Sync=0 AND Suppliers.type=" + type;

            Log.d("QQ", query);
            Cursor c = db.rawQuery(query, null);
            List<SuppliersObject> suppliers = new LinkedList<>();
            while (c.moveToNext()) {
                inv = new SuppliersObject();
                inv.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
                inv.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
                inv.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
                inv.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
                inv.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
                inv.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
                inv.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
                inv.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
                inv.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
                inv.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
                inv.Sync = c.getInt(c.getColumnIndex("Sync"));
                AccountObject a = new AccountObject();
                a.ACCOUNTID = c.getString(c.getColumnIndex("AccountID"));
                a.NAME = c.getString(c.getColumnIndex("NAME"));
                inv.Account = a;
                suppliers.add(inv);
            }
            return suppliers;
        }

        public static SuppliersObject getByDocNo(int docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            SuppliersObject inv;

            String query =
                    "SELECT Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID " +
                            " WHERE Suppliers.DocNo = " + docNo;

            Cursor c = db.rawQuery(query, null);
            inv = new SuppliersObject();
            if (c.moveToNext()) {

                inv.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
                inv.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
                inv.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
                inv.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
                inv.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
                inv.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
                inv.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
                inv.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
                inv.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
                inv.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
                inv.Sync = c.getInt(c.getColumnIndex("Sync"));
            }
            return inv;
        }

        public static void updateDocDate(String docNo, int day, int month, int year) {
            SQLiteDatabase db = helper.getWritableDatabase();
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            Date d = cal.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dt = sdf.format(d);
            Log.d("DDD", dt);
            db.execSQL("UPDATE Suppliers SET DocDate = '" + dt + "' WHERE DocNo = " + docNo);
        }



        public static double getDetTotal(String docNo){
            SQLiteDatabase db = helper.getReadableDatabase();

            String query =
                    "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total " +
                    "FROM CateSSuppliersDocDetT " +
                    "WHERE CateSSuppliersDocDetT.DocNo="+docNo;

            Cursor c = db.rawQuery(query, null);
            c.moveToFirst();

            return c.getDouble(c.getColumnIndex("total"));

        }

        public static void update(String docNo, ContentValues cv) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(TABLE_NAME, cv, Suppliers.DocNo + " = " + docNo, null);
        }



        public static long insertData(String id, int type) {
            ContentValues cv = new ContentValues();
            cv.put(AccountID, id);
            cv.put(DisCountP, "0");
            cv.put("DiscountV", "0");
            cv.put(DocValue, "0");
            cv.put("type", type);
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        public static void DeleteInv(String docNo) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("Delete FROM  Suppliers WHERE DocNo = " + docNo);
            db.execSQL("Delete FROM  CateSSuppliersDocDetT WHERE DocNo = " + docNo);
        }

        public static void updateInv(String docNo, String discP, String discV, String docValue, String note) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE Suppliers SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=" + docNo,
                    new Object[]{discP, discV, docValue, note});
        }

        public static InvObject getByDocNo(String docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            InvObject inv;

            String query =
                    "SELECT Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID " +
                            " WHERE Suppliers.DocNo = " + docNo;

            Log.d("QQQ", query);


            Cursor c = db.rawQuery(query, null);
            inv = new InvObject();
            if (c.moveToFirst()) {
                inv.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
                inv.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
                inv.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
                inv.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
                inv.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
                inv.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
                inv.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
                inv.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
                inv.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
                inv.Sync = c.getInt(c.getColumnIndex("Sync"));
                inv.NAME = c.getString(c.getColumnIndex("NAME"));
                inv.type = c.getInt(c.getColumnIndex("type"));
            }
            return inv;
        }

        public static float getInvDetTotal(String docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();


            String query =
                    "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total " +
                            "FROM CateSSuppliersDocDetT " +
                            "WHERE CateSSuppliersDocDetT.DocNo=" + docNo;

            Cursor c = db.rawQuery(query, null);
            c.moveToFirst();

            return c.getFloat(c.getColumnIndex("total"));
        }

        public static void setInvManualNo(String docNo, String num) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE Suppliers SET ManualNo=? WHERE DocNo=" + docNo, new Object[]{num});
        }


        public static ArrayList<String[]> getAllDataWithSync(Context context) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<>();
            String query =
                    "SELECT  Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID";

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    data.add(new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocNo)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.AccountID)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.ManualNo)),
                            "",
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocDATE)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocTime)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountP)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountV)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocValue)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Notes)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Printed)),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex("Sync"))
                    });
                } while (cursor.moveToNext());
            }
            return data;
        }


        public static ArrayList<String[]> getAllData(Context context, int type) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<>();
            String query =
                    "SELECT  Suppliers.*,(SELECT AccountT.NAME FROM AccountT WHERE Suppliers.AccountID = AccountT.ACCOUNTID) AS NAME " +
                            " FROM Suppliers WHERE Sync=0 AND type=" + type;

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    data.add(new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocNo)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.AccountID)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.ManualNo)),
                            "",
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocDATE)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocTime)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountP)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountV)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocValue)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Notes)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Printed)),
                            cursor.getString(cursor.getColumnIndex("NAME"))
                    });
                } while (cursor.moveToNext());
            }
            return data;
        }


        public static void updatePInvSync(String docNo, int sync) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE Suppliers SET Sync=" + sync + " WHERE DocNo=" + docNo);
            db.execSQL("UPDATE CateSSuppliersDocDetT SET Sync=" + sync + " WHERE DocNo=" + docNo);
        }

        public static Cursor getDocDate(String docNo){
            SQLiteDatabase db = helper.getReadableDatabase();
            String query =
                    "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,strftime('%Y',DocDate) AS DocYear " +
                            "FROM Suppliers " +
                            "WHERE Suppliers.DocNo = " + docNo;

            Cursor c = db.rawQuery(query, null);
            List<InvObject> invs = new LinkedList<>();
            c.moveToNext();

            return c;
        }

    }
    public static class StockTaking extends myHelper {
        public static final String TABLE_NAME = "STOCKTAKINGT";
        public static final String STOCKID = "STOCKID";
        public static final String SDATE = "SDATE";
        public static final String STOREID = "STOREID";
        public static final String RESALERID = "RESALERID";
        public static final String sync = "sync";


        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        public static void emptyData() {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);

        }

        public static void updateSync(String autoID, int sync) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE STOCKTAKINGT SET sync=" + sync + " WHERE STOCKID=" + autoID ;
            db.execSQL(sql);
        }

        //Get All Docunment
        public static List<StockTakingObject> getAll(int type) {
            String query = "SELECT STOCKTAKINGT.*,(SELECT StoreT.DESCRIPTION FROM StoreT WHERE STOCKTAKINGT.STOREID = StoreT.STOREID) AS STORENAME,(SELECT StoreT.DESCRIPTIONE FROM StoreT WHERE STOCKTAKINGT.STOREID = StoreT.STOREID) AS STORENAMEE FROM STOCKTAKINGT WHERE type = " + type ;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            List<StockTakingObject> list = new LinkedList<>();
            while (c.moveToNext()) {
                StockTakingObject obj = new StockTakingObject();
                obj.STOCKID=c.getInt(c.getColumnIndex("STOCKID"));
                obj.STOREID=c.getInt(c.getColumnIndex("STOREID"));
                obj.SDATE=c.getString(c.getColumnIndex("SDATE"));
                obj.STORENAME=c.getString(c.getColumnIndex("STORENAME"));
                obj.STORENAMEE=c.getString(c.getColumnIndex("STORENAMEE"));
                obj.NOTES=c.getString(c.getColumnIndex("NOTES"));
                obj.sync=c.getInt(c.getColumnIndex("sync"));

                list.add(obj);
            }

            return list;
        }

        public static StockTakingObject getByDocNo(int StockID) {
            String query = "SELECT STOCKTAKINGT.*,(SELECT StoreT.DESCRIPTION FROM StoreT WHERE STOCKTAKINGT.STOREID = StoreT.STOREID) AS STORENAME FROM STOCKTAKINGT  WHERE STOCKTAKINGT.STOCKID = " + StockID;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            StockTakingObject obj = new StockTakingObject();
            if (c.moveToNext()) {
                obj.STOCKID=c.getInt(c.getColumnIndex("STOCKID"));
                obj.STOREID=c.getInt(c.getColumnIndex("STOREID"));
                obj.SDATE=c.getString(c.getColumnIndex("SDATE"));
                obj.STORENAME=c.getString(c.getColumnIndex("STORENAME"));
                obj.NOTES=c.getString(c.getColumnIndex("NOTES"));
                obj.sync=c.getInt(c.getColumnIndex("sync"));
            }

            return obj;
        }

        // Get All Docunment Det
        public static List<StockTakingDetObject> getDetByDocNo(String DocNo) {
            String query = "SELECT STOCKTAKINGDETT.*,CategoryT.CatName,CategoryT.CatNameE,CategoryT.QUANTITY  FROM STOCKTAKINGDETT INNER JOIN CategoryT ON STOCKTAKINGDETT.CATID = CategoryT.CatID WHERE STOCKTAKINGDETT.STOCKID = " + DocNo + " ORDER BY STOCKTAKINGDETT.Serial";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            List<StockTakingDetObject> list = new LinkedList<>();
            while (c.moveToNext()) {
                StockTakingDetObject obj = new StockTakingDetObject();

                obj.CATID= c.getString(c.getColumnIndex("CATID"));
                obj.CATNAME=c.getString(c.getColumnIndex("CatName"));
                obj.CATQTY=c.getDouble(c.getColumnIndex("CATQTY"));
                obj.SERIAL=c.getInt(c.getColumnIndex("SERIAL"));
                obj.CatUnit=c.getString(c.getColumnIndex("CATUNIT"));
                obj.COSTCURID=c.getInt(c.getColumnIndex("COSTCURID"));
                obj.COSTPRICE=c.getDouble(c.getColumnIndex("COSTPRICE"));
                obj.curentQty=c.getString(c.getColumnIndex("QUANTITY"));
                obj.CATNAMEE=c.getString(c.getColumnIndex("CatNameE"));
                list.add(obj);
            }
            return list;
        }

        //GET ITEM BY SERIAL
        public static StockTakingDetObject getDetItemBySerial(int SERIAL) {
            StockTakingDetObject obj = null;

            String query = "SELECT STOCKTAKINGDETT.*,CategoryT.CatName,CategoryT.QUANTITY  FROM STOCKTAKINGDETT INNER JOIN CategoryT ON STOCKTAKINGDETT.CATID = CategoryT.CatID WHERE STOCKTAKINGDETT.SERIAL = " + SERIAL ;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);


            if (c.moveToNext()) {
                obj = new StockTakingDetObject();
                obj.CATID= c.getString(c.getColumnIndex("CATID"));
                obj.CATNAME=c.getString(c.getColumnIndex("CatName"));
                obj.CATQTY=c.getDouble(c.getColumnIndex("CATQTY"));
                obj.SERIAL=c.getInt(c.getColumnIndex("SERIAL"));
                obj.CatUnit=c.getString(c.getColumnIndex("CATUNIT"));
                obj.COSTPRICE=c.getDouble(c.getColumnIndex("COSTPRICE"));
                obj.COSTCURID=c.getInt(c.getColumnIndex("COSTCURID"));
                obj.curentQty=c.getString(c.getColumnIndex("QUANTITY"));
            }
            return obj;
        }



        //GET ITEM BY CATID
        public static StockTakingDetObject getFirstItemByCATID(int STOCKID ,String CATID) {


            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT STOCKTAKINGDETT.*,CategoryT.CatName,CategoryT.QUANTITY  FROM STOCKTAKINGDETT INNER JOIN CategoryT ON STOCKTAKINGDETT.CATID = CategoryT.CatID WHERE STOCKTAKINGDETT.STOCKID = " + STOCKID + " AND STOCKTAKINGDETT.CATID = ?";
            Cursor c = db.rawQuery(query, new String[]{CATID});
            StockTakingDetObject obj = null;

            if (c.moveToFirst()) {
                obj = new StockTakingDetObject();
                obj.CATID= c.getString(c.getColumnIndex("CATID"));
                obj.CATNAME=c.getString(c.getColumnIndex("CatName"));
                obj.CATQTY=c.getDouble(c.getColumnIndex("CATQTY"));
                obj.SERIAL=c.getInt(c.getColumnIndex("SERIAL"));
                obj.CatUnit=c.getString(c.getColumnIndex("CATUNIT"));
                obj.COSTPRICE=c.getDouble(c.getColumnIndex("COSTPRICE"));
                obj.COSTCURID=c.getInt(c.getColumnIndex("COSTCURID"));
                obj.curentQty=c.getString(c.getColumnIndex("QUANTITY"));

            }

            return obj;
        }



        public static void updateDocDate(String DocNo, int Day, int Month, int Year) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String newDate;
            Calendar calender = Calendar.getInstance();
            calender.set(Year, Month, Day);
            Date date = calender.getTime();
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
            newDate = simpleFormat.format(date);
            Log.d("DDD",newDate);
            String sql = "UPDATE Suppliers SET DocDate = '" + newDate + "' WHERE DocNo = " + DocNo;
            db.execSQL(sql);
        }

        public static double getDetTotal(String DocNo) {
            String query = "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.DocNo="+DocNo;

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cc = db.rawQuery(query, null);
            cc.moveToFirst();
            double total = cc.getDouble(cc.getColumnIndex("total"));
            return total;
        }

        public static void update(String DocNo, ContentValues cv) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(TABLE_NAME, cv, "STOCKID = " + DocNo, null);
        }



        public static long insertData(String AccountID) {
            ContentValues cv = new ContentValues();
            cv.put("AccountID", AccountID);
            cv.put("DisCountP", "0");
            cv.put("DiscountV", "0");
            cv.put("DocValue", "0");

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }


        // Det Functions

        public static long insertDetData(ContentValues cv) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert("STOCKTAKINGDETT", null, cv);
        }

        public static long updateDetdata(ContentValues cv, int Serial) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.update("STOCKTAKINGDETT", cv, "SERIAL = " + Serial, null);
        }

        public static void deleteDetItem(String Serial) {

            String query = "Delete FROM  STOCKTAKINGDETT WHERE SERIAL = " + Serial;
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(query);
        }

        public static void deleteDoc(String DocNo) {
            String query = "Delete FROM  STOCKTAKINGT WHERE STOCKID = " + DocNo;
            Log.d("DDDD",query);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(query);
        }

        public static void updateInv(String DocNo, String DisCountP, String DisCountV, String DocValue, String Notes) {

            SQLiteDatabase db = helper.getWritableDatabase();
            // text values are bound so quotes in them stay literal
            String sql = "UPDATE STOCKTAKINGT SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=" + DocNo;
            db.execSQL(sql, new Object[]{DisCountP, DisCountV, DocValue, Notes});
        }

        public static float getInvDetTotal(String DocNo) {
            String query = "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.DocNo="+DocNo;

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cc = db.rawQuery(query, null);
            cc.moveToFirst();
            float total = cc.getFloat(cc.getColumnIndex("total"));
            return total;
        }

        public static void setInvManualNo(String DocNo, String ManualNo) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE Suppliers SET ManualNo=? WHERE DocNo=" + DocNo;
            db.execSQL(sql, new Object[]{ManualNo});
        }


        public static void updatePInvSync(String DocNo, int Sync) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE Suppliers SET Sync=" + Sync + " WHERE DocNo=" + DocNo;

            db.execSQL(sql);

            String sql2 = "UPDATE CateSSuppliersDocDetT SET Sync=" + Sync + " WHERE DocNo=" + DocNo;

            db.execSQL(sql2);
        }

        public static Cursor getDocDate(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,strftime('%Y',DocDate) AS DocYear FROM Suppliers WHERE Suppliers.DocNo = " + DocNo ;
            Cursor c = db.rawQuery(query, null);
            c.moveToNext();
            return c;
        }


        // Get all Doc for Upload
        public static ArrayList<String[]> getAllData(Context context) {

            Config.getDevID(context);

            ArrayList<String[]> list = new ArrayList<>();
            String query = "SELECT  STOCKTAKINGT.* FROM STOCKTAKINGT WHERE sync=0";

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    String STOCKID=c.getString(c.getColumnIndex("STOCKID"));
                    String STOREID=c.getString(c.getColumnIndex("STOREID"));
                    String SDATE=c.getString(c.getColumnIndex("SDATE"));
                    String RESALERID=c.getString(c.getColumnIndex("RESALERID"));
                    String Notes=c.getString(c.getColumnIndex("NOTES"));
                    String type=c.getString(c.getColumnIndex("type"));

                    String[] strings = {STOCKID, STOREID, SDATE,RESALERID, Notes, type};

                    list.add(strings);

                } while (c.moveToNext());
            }

            return list;
        }

        //Get all from det by docno
        public static ArrayList<String[]> getDocDetData(Context context,String docNo) {
            Config.getDevID(context);
            ArrayList<String[]> list = new ArrayList<>();

            String query = "SELECT  * FROM STOCKTAKINGDETT WHERE STOCKID = "+docNo+" ";

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    String SERIAL=c.getString(c.getColumnIndex("SERIAL"));
                    String CATID=c.getString(c.getColumnIndex("CATID"));
                    String CATQTY=c.getString(c.getColumnIndex("CATQTY"));
                    String COSTPRICE=c.getString(c.getColumnIndex("COSTPRICE"));
                    String COSTCURID=c.getString(c.getColumnIndex("COSTCURID"));


                    String[] strings = {SERIAL, CATID, CATQTY, COSTPRICE, COSTCURID};

                    list.add(strings);

                } while (c.moveToNext());
            }

            return list;
        }

    }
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

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS Inv";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AccountID + " INTEGER ," +
                ManualNo + " VARCHAR(20) ," +
                VatType + " INTEGER ," +
                DocDATE + " DATE DEFAULT CURRENT_DATE," +
                DocTime + " TIME DEFAULT CURRENT_TIME ," +
                DisCountP + " REAL ," +
                DisCountV + " REAL ," +
                DocValue + " REAL ," +
                Notes + " VARCHAR(100) ," +
                "Sync INTEGER DEFAULT 0," +
                "newDocNo INTEGER DEFAULT 0," +
                Printed + " INTEGER );";

        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        //chekAutopayment
        public static boolean chekAutopayment(String autoID) {
            boolean res = false;
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM Inv WHERE DocNo = "+autoID;

            Cursor c = db.rawQuery(sql,null);
            if (c.moveToFirst()) {
                //Check autopayment value
                int test_autopayment = c.getInt(c.getColumnIndex("autopayment"));
                if (test_autopayment == 1) {
                    Log.d("AUTOPAYEMT","TRUE");
                    res = true;
                }

            }
            return res;
        }
       //cancel
        public static void cancelAutopaymentxx(String autoID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM Inv WHERE DocNo = "+autoID;
            Cursor c = db.rawQuery(sql,null);
            if (c.moveToFirst()) {
                c.getInt(c.getColumnIndex("autopayment"));
                int autopayment_docno = c.getInt(c.getColumnIndex("autopayment_docno"));

                Cursor checkExist = db.rawQuery("SELECT * FROM RecDocT WHERE DocNo = "+autopayment_docno,null);
                if (checkExist.moveToFirst()) {
                    String sql1 = "DELETE FROM RecDocT WHERE DocNo = "+autopayment_docno;
                    db.execSQL(sql1);
                }



                String sql2 = "UPDATE Inv SET autopayment=0,autopayment_docno = NULL WHERE DocNo = "+autoID;
                db.execSQL(sql2);

            }

        }

        public static void updateAutopayment(String autoID, boolean updateAutopayment) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String query="";
            if (updateAutopayment) {
                query = "UPDATE Inv SET autopayment=1 WHERE DocNo = " + autoID;
            }else{
                query = "UPDATE Inv SET autopayment=0 WHERE DocNo = " + autoID;
            }

            Log.d("DDDD",query);
            db.execSQL(query);
        }

        public static void updatePrinted(String autoID) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE Inv SET Printed=1 WHERE DocNo = " + autoID;

            db.execSQL(query);
        }

        //set AutoPayment Receive Ducumant
        public static long setAutopayment(String autoID) {
            long res = -1;
            SQLiteDatabase db = helper.getWritableDatabase();
            InvObject invObject = getByDocNo(autoID);
            double cashVal = invObject.DocValue;
            if (invObject.retInvNo > 0) {
                Cursor rc = RetInv.getByDocNo(""+invObject.retInvNo);
                double retInvVal = rc.getDouble(rc.getColumnIndex("DocValue"));
                cashVal = cashVal - retInvVal;
            }


            if (invObject.autopayment) {

                ContentValues cv = new ContentValues();

                cv.put("AccountID", invObject.AccountID);
                cv.put("CurID", "1");
                cv.put("CashValue", cashVal);
                cv.put("ForWhat", "دفعة نقدية عن فاتورة: "+autoID);
                cv.put("ManualNo", "");

                long line = RecDocT.insertData(cv);
                Log.d("DDDD",""+line);

                String query = "UPDATE Inv SET autopayment_docno = "+line+" WHERE DocNo = " + autoID;
                db.execSQL(query);

                res = line;
            }
            return res;
        }

        public static void updateNewDocID(String autoID,String newID) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE Inv SET newDocNo = "+newID+" WHERE DocNo = " + autoID;

            //Update mast
            db.execSQL(query);


            //Update det
            query = "UPDATE CateSInvDocDetT SET newDocNo = "+newID+" WHERE DocNo = " + autoID;
            db.execSQL(query);
        }


        public static void emptyData() {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        //Get By Account
        public static List<InvObject> getByAccountID(String AccountID) {
            String query = "SELECT *,(SELECT AccountT.NAME FROM AccountT WHERE AccountT.AccountID = Inv.AccountID) AS NAME,(SELECT AccountT.NAMEE FROM AccountT WHERE AccountT.AccountID = Inv.AccountID) AS NAMEE ,(SELECT AccountT.NAMEH FROM AccountT WHERE AccountT.AccountID = Inv.AccountID) AS NAMEH FROM Inv WHERE AccountID = "+AccountID+" AND Sync=0";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            List<InvObject> list = new LinkedList<>();
            while (c.moveToNext()) {
                InvObject obj = new InvObject();
                obj.DocNo = c.getInt(c.getColumnIndex("DocNo"));
                obj.DocDATE = c.getString(c.getColumnIndex("DocDATE"));
                obj.DocTime = c.getString(c.getColumnIndex("DocTime"));
                obj.DocValue = c.getDouble(c.getColumnIndex("DocValue"));
                obj.DocTotal = c.getDouble(c.getColumnIndex("DocTotal"));
                obj.NAME = c.getString(c.getColumnIndex("NAME"));
                obj.NAMEE = c.getString(c.getColumnIndex("NAMEE"));
                obj.NAMEH = c.getString(c.getColumnIndex("NAMEH"));
                obj.Save = c.getInt(c.getColumnIndex("save"));
                obj.Sync = c.getInt(c.getColumnIndex("Sync"));
                obj.retInvNo = c.getInt(c.getColumnIndex("RetInvNo"));
                obj.recDocNo = c.getInt(c.getColumnIndex("RecDocNo"));
                obj.doctype = c.getInt(c.getColumnIndex("invType"));
                if (c.getInt(c.getColumnIndex("invType")) == 1) {
                    obj.doctypeName = context.getString(R.string.invoice);
                }else if (c.getInt(c.getColumnIndex("invType")) == 2) {
                    obj.doctypeName = context.getString(R.string.order);
                }else if (c.getInt(c.getColumnIndex("invType")) == 3) {
                    obj.doctypeName = context.getString(R.string.sales_dispatch);
                }

                //For All Customers
                if (AccountID.equals("0")) {
                    obj.NAME = c.getString(c.getColumnIndex("AccName"));
                }

                list.add(obj);
            }
            return list;
        }

        public static long insertData(String accno, double gpsLat, double gpsLon, int invType) {
            ContentValues values = new ContentValues();
            values.put("AccountID", accno);
            // Account "0" is the cash customer; its display name is stored on the invoice row
            // itself since there is no account record to join.
            if (accno.equals("0")) {
                values.put("AccName", "مبيعات نقدي");
                values.put("type", 2);
            }
            values.put("DisCountP", "0");
            values.put("DiscountV", "0");
            values.put("DocValue", "0");
            values.put("gps_LAT", gpsLat);
            values.put("GPS_LON", gpsLon);
            values.put("invType", invType);
            values.put("Notes", "");
            return helper.getWritableDatabase().insert("Inv", null, values);
        }

        public static void setInvManualNo(String docno, String manualno) {
            helper.getWritableDatabase().execSQL("UPDATE Inv SET ManualNo=? WHERE DocNo=?", new Object[]{manualno, docno});
        }

        /**
         * Marks every invoice as saved, without applying balance or stock effects.
         */
        public static void setAllDocsFlaged() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.execSQL("UPDATE Inv SET save = 1 ");
        }

        /**
         * Posts one invoice: marks cash documents for autopayment, applies balance and stock
         * effects for sales bills (doctype 1), flags it saved and, for credit accounts with
         * autopayment, creates and flags a receipt.
         */
        public static void setDocFlagged(String docno) {
            InvObject invObject = getByDocNo(docno);
            List<InvDetObject> detObjectList = CateSInvDocDetT.getByDocNo(docno);
            int accountID = invObject.AccountID;
            double amount = invObject.DocValue;
            // The store receiving SOLD_QUANTITY updates is looked up with the fixed argument 100,
            // not derived from the invoice.
            int storeID = StoreT.getResalerStore(100);

            SQLiteDatabase database = helper.getWritableDatabase();
            // The transaction is opened on the shared writable connection that database also
            // refers to, so every statement below commits or rolls back together; no exception
            // path ends it, so a throw leaves it open on that connection.
            myHelper.getDatabase().beginTransaction();
            if (accountID == 0) {
                database.execSQL("UPDATE INV SET autopayment = 1 WHERE DocNo = ?", new String[]{docno});
                invObject.autopayment = true;
            }
            // invType 1 is a sales bill
            if (invObject.doctype == 1) {
                // The amount is concatenated into the SQL text, so the balance grows by the
                // document value as Java prints the double; for example DocValue 150.5 adds 150.5
                // to AACCBALANCE of the invoice account.
                database.execSQL("UPDATE AccountT SET AACCBALANCE = AACCBALANCE+" + amount + " WHERE ACCOUNTID=" + accountID);
                for (int i = 0; i < detObjectList.size(); i++) {
                    InvDetObject item = detObjectList.get(i);
                    // Bonus units count as sold: CatBonus 2 and CatQty 10 add 12 to SOLD_QUANTITY
                    // for that item in the chosen store.
                    String qry = "UPDATE CatStoreT SET" + " SOLD_QUANTITY = SOLD_QUANTITY+" + (item.CatBonus + item.CatQty) +
                            " WHERE STOREID = " + storeID + " AND CATID = ?";
                    database.execSQL(qry, new Object[]{item.CatID});
                    // INSERT OR REPLACE keeps one last price per account and item, so the latest
                    // flagged sales bill overwrites earlier prices.
                    String qry2 = "INSERT OR REPLACE INTO Tablet_LastCatSaleP(ACCOUNTID,CATID,CATPRICE) VALUES(?,?,?)";
                    database.execSQL(qry2, new String[]{"" + accountID, item.CatID, item.CatPrice + ""});
                    Log.d("DDDD", qry);
                }
            }
            // The save flag is set inside the same transaction as the stock and balance updates,
            // which is what marks the document as ready for upload by getAllData.
            database.execSQL("UPDATE Inv SET save = 1  WHERE DocNo = ?", new Object[]{docno});

            // Only reads the autopayment flag loaded from the row; the cash account (AccountID 0)
            // gets the flag set above but is excluded here, so no receipt is generated for cash
            // sales.
            if (invObject.autopayment && invObject.AccountID > 0) {
                long recDoc = setAutopayment(invObject.DocNo + "");
                if (recDoc > 0) {
                    RecDocT.setDocFlagged(recDoc + "");
                }
            }
            myHelper.getDatabase().setTransactionSuccessful();
            myHelper.getDatabase().endTransaction();
        }


        public static void updateInv(String docno, String disc, String discval, String total, String notes) {
            String query = "UPDATE Inv SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=?";
            helper.getWritableDatabase().execSQL(query, new Object[]{disc, discval, total, notes, docno});
        }

        /**
         * SUM over no rows yields NULL, which reads back as 0 here.
         */
        public static float getInvDetTotal(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String q = "SELECT SUM(CateSInvDocDetT.CatCount) as total FROM CateSInvDocDetT "
                    + "WHERE CateSInvDocDetT.DocNo=?"
                    ;
            Cursor cur = database.rawQuery(q, new String[]{docno});
            cur.moveToFirst();
            return cur.getFloat(cur.getColumnIndex("total"));
        }

        /**
         * mon is passed straight to Calendar.set, so it is zero-based: mon 0 with day 5 and year 2
         * 020 formats as 2020-01-05. Hour and minute from the current time are kept but dropped by
         * the pattern.
         */
        public static void updateDocDate(String DocNo, int day, int mon, int year) {
            SQLiteDatabase db = helper.getWritableDatabase();
            Calendar c = Calendar.getInstance();
            c.set(year, mon, day);
            Date date = c.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String docdate = dateFormat.format(date);
            Log.d("DDD", docdate);
            db.execSQL("UPDATE Inv SET DocDate = ? WHERE DocNo = ?", new Object[]{docdate, DocNo});
        }

        /**
         * Account name and balance come from correlated subqueries so the invoice is still
         * returned when no matching account exists.
         */
        public static InvObject getByDocNo(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String qry = "SELECT Inv.*,(SELECT AccountT.NAME FROM AccountT WHERE Inv.AccountID = AccountT.ACCOUNTID) AS NAME," +
                    "(SELECT AccountT.AACCBALANCE FROM AccountT WHERE Inv.AccountID = AccountT.ACCOUNTID) AS AACCBALANCE " +
                    "FROM Inv WHERE Inv.DocNo = ?";
            Cursor cur = database.rawQuery(qry, new String[]{docno});
            InvObject obj = new InvObject();
            // When no row matches, an empty InvObject with default field values is returned rather
            // than null.
            if (cur.moveToFirst()) {
                obj.AccountID = cur.getInt(cur.getColumnIndex("AccountID"));
                obj.DisCountP = cur.getDouble(cur.getColumnIndex("DisCountP"));
                obj.DisCountV = cur.getDouble(cur.getColumnIndex("DisCountV"));
                obj.DocDATE = cur.getString(cur.getColumnIndex("DocDATE"));
                obj.DocNo = cur.getInt(cur.getColumnIndex("DocNo"));
                obj.DocTime = cur.getString(cur.getColumnIndex("DocTime"));
                obj.DocValue = cur.getDouble(cur.getColumnIndex("DocValue"));
                obj.DocTotal = cur.getDouble(cur.getColumnIndex("DocTotal"));
                obj.ManualNo = cur.getString(cur.getColumnIndex("ManualNo"));
                obj.Notes = cur.getString(cur.getColumnIndex("Notes"));
                obj.Sync = cur.getInt(cur.getColumnIndex("Sync"));
                obj.Printed = cur.getInt(cur.getColumnIndex("Printed"));
                obj.Save = cur.getInt(cur.getColumnIndex("save"));
                obj.VatType = cur.getInt(cur.getColumnIndex("VatType"));
                // Cash invoices (AccountID 0) take their name from the stored AccName instead of
                // the account lookup, which yields null for them.
                if (cur.getInt(cur.getColumnIndex("AccountID")) == 0) {
                    obj.NAME = cur.getString(cur.getColumnIndex("AccName"));
                } else {
                    obj.NAME = cur.getString(cur.getColumnIndex("NAME"));
                }
                obj.AACCBALANCE = cur.getDouble(cur.getColumnIndex("AACCBALANCE"));
                obj.type = cur.getInt(cur.getColumnIndex("type"));
                obj.doctype = cur.getInt(cur.getColumnIndex("invType"));
                obj.autopayment = cur.getInt(cur.getColumnIndex("autopayment")) == 1;
            }
            return obj;
        }

        public static String[] getAllDataByID(Context context, String DocNo) {
            String devid = Config.getDevID(context);
            // The inner join drops invoices with no matching account, including cash invoices on
            // AccountID 0, so those yield an empty array.
            String query = "SELECT  Inv.*,AccountT.NAME FROM Inv INNER JOIN AccountT ON Inv.AccountID = AccountT.ACCOUNTID WHERE DocNo=?";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery(query, new String[]{DocNo});
            // An empty array, not null, signals that no invoice matched.
            String[] arrayTravel = new String[]{};
            if (cur.moveToFirst()) {
                arrayTravel = new String[]{devid,
                        cur.getString(cur.getColumnIndex("DocNo")),
                        cur.getString(cur.getColumnIndex("AccountID")),
                        cur.getString(cur.getColumnIndex("ManualNo")),
                        cur.getString(cur.getColumnIndex("VatType")),
                        cur.getString(cur.getColumnIndex("DocDATE")),
                        cur.getString(cur.getColumnIndex("DocTime")),
                        cur.getString(cur.getColumnIndex("DisCountP")),
                        cur.getString(cur.getColumnIndex("DisCountV")),
                        cur.getString(cur.getColumnIndex("DocValue")),
                        cur.getString(cur.getColumnIndex("Notes")),
                        cur.getString(cur.getColumnIndex("Printed")),
                        cur.getString(cur.getColumnIndex("NAME"))};
            }
            return arrayTravel;
        }

        public static ArrayList<String[]> getAllData(Context context) {
            String devid = Config.getDevID(context);
            ArrayList<String[]> list = new ArrayList<>();
            // Only saved and not yet synced documents are returned, each as a fixed-order field
            // array starting with the device id.
            String query = "SELECT  Inv.*,(SELECT AccountT.NAME FROM AccountT WHERE Inv.AccountID = AccountT.ACCOUNTID) AS NAME " +
                    "FROM  Inv WHERE Sync=0 and save=1";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery(query, null);
            if (cur.moveToFirst()) {
                do {
                    int indx = cur.getColumnIndex("NAME");
                    String Name = cur.getString(indx);

                    if (cur.getString(cur.getColumnIndex("AccountID")).equals("0")) {
                        Name = cur.getString(cur.getColumnIndex("AccName"));
                    }
                    // Name is never null in the result so callers can send it as text.
                    if (Name == null) Name = "";
                    list.add(new String[]{devid,
                            cur.getString(cur.getColumnIndex("DocNo")),
                            cur.getString(cur.getColumnIndex("AccountID")),
                            cur.getString(cur.getColumnIndex("ManualNo")),
                            cur.getString(cur.getColumnIndex("VatType")),
                            cur.getString(cur.getColumnIndex("DocDATE")),
                            cur.getString(cur.getColumnIndex("DocTime")),
                            cur.getString(cur.getColumnIndex("DisCountP")),
                            cur.getString(cur.getColumnIndex("DisCountV")),
                            cur.getString(cur.getColumnIndex("DocValue")),
                            cur.getString(cur.getColumnIndex("Notes")),
                            cur.getString(cur.getColumnIndex("Printed")),
                            Name,
                            cur.getString(cur.getColumnIndex("GPS_LAT")),
                            cur.getString(cur.getColumnIndex("GPS_LON")),
                            cur.getString(cur.getColumnIndex("invType"))
                    });
                } while (cur.moveToNext());
            }
            return list;
        }

        public static ArrayList<String[]> getAllDataWithSync(Context context) {
            String devid = Config.getDevID(context);
            ArrayList<String[]> list = new ArrayList<>();
            // Lists every invoice regardless of Sync or save, adding sync state and a display
            // label for the type; the inner join omits invoices without an account row.
            String query = "SELECT  Inv.*,AccountT.NAME,AccountT.NAMEE FROM Inv INNER JOIN AccountT ON Inv.AccountID = AccountT.ACCOUNTID";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery(query, null);
            if (cur.moveToFirst()) {
                do {
                    int type = cur.getInt(cur.getColumnIndex("invType"));
                    String typename = "";
                    // Types 1, 2 and 3 get a label; any other type leaves typename empty.
                    if (type == 1) {
                        typename = "فاتورة مبيعات";
                    } else if (type == 2) {
                        typename = "طلبيه مبيعات";
                    } else if (type == 3) {
                        typename = "ارساليه مبيعات";
                    }

                    list.add(new String[]{devid,
                            cur.getString(cur.getColumnIndex("DocNo")),
                            cur.getString(cur.getColumnIndex("AccountID")),
                            cur.getString(cur.getColumnIndex("ManualNo")),
                            cur.getString(cur.getColumnIndex("VatType")),
                            cur.getString(cur.getColumnIndex("DocDATE")),
                            cur.getString(cur.getColumnIndex("DocTime")),
                            cur.getString(cur.getColumnIndex("DisCountP")),
                            cur.getString(cur.getColumnIndex("DisCountV")),
                            cur.getString(cur.getColumnIndex("DocValue")),
                            cur.getString(cur.getColumnIndex("Notes")),
                            cur.getString(cur.getColumnIndex("Printed")),
                            cur.getString(cur.getColumnIndex("NAME")),
                            cur.getString(cur.getColumnIndex("Sync")),
                            cur.getString(cur.getColumnIndex("save")),
                            cur.getString(cur.getColumnIndex("NAMEE")),
                            type + "", typename,
                            cur.getString(cur.getColumnIndex("RetInvNo")),
                            cur.getString(cur.getColumnIndex("RecDocNo"))
                    });

                } while (cur.moveToNext());
            }
            return list;
        }

        /**
         * Deletes the receipt linked through autopayment_docno first, then the invoice header and
         * its detail lines.
         */
        public static void DeleteInv(String DocNO) {
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery("SELECT * FROM Inv WHERE DocNo = ?", new String[]{DocNO});
            if (cur.moveToFirst()) {
                int RECDOCID = cur.getInt(cur.getColumnIndex("autopayment"));
                int autopayment_docno = cur.getInt(cur.getColumnIndex("autopayment_docno"));
                Cursor rcur = db.rawQuery("SELECT * FROM RecDocT WHERE DocNo = " + autopayment_docno, null);
                if (rcur.moveToFirst()) {
                    db.execSQL("DELETE FROM RecDocT WHERE DocNo = " + autopayment_docno);
                }
            }
            db.execSQL("Delete FROM  Inv WHERE DocNo = ?", new Object[]{DocNO});
            db.execSQL("Delete FROM  CateSInvDocDetT WHERE DocNo = ?", new Object[]{DocNO});
        }

        /**
         * Header and detail rows get the same Sync value so both are treated alike on the next
         * upload.
         */
        public static void updateInvSync(String DocNo, int Sync) {
            SQLiteDatabase database = helper.getWritableDatabase();
            String query = "UPDATE Inv SET Sync=" + Sync + " WHERE DocNo=?";
            Log.d("UPLOAD DOC", query);
            database.execSQL(query, new Object[]{DocNo});
            query = "UPDATE CateSInvDocDetT SET Sync=" + Sync + " WHERE DocNo=?";
            Log.d("UPLOAD DOC", query);
            database.execSQL(query, new Object[]{DocNo});
        }

        public static void updateInvNAME(String DocNo, String NAME) {
            helper.getWritableDatabase().execSQL("UPDATE Inv SET AccName=? WHERE DocNo=?", new Object[]{NAME, DocNo});
        }

        /**
         * Falls back to a built-in title when list 5015 has no item 100.
         */
        public static String getInvTitle() {
            String qry = "SELECT * from LISTST WHERE LISTST.LISTID = 5015 AND LISTST.ITEMID=100";
            String returnValue = "طلبية مبيعات";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(qry, null);
            if (c.moveToFirst()) {
                returnValue = c.getString(c.getColumnIndex("INAME"));
            }
            return returnValue;
        }

        public static void update(String keyId, ContentValues values) {
            helper.getWritableDatabase().update("Inv", values, "DocNo=?", new String[]{keyId});
        }

        /**
         * The cursor is returned already moved to its first row, if any, and must be closed by the
         * caller.
         */
        public static Cursor getDocDate(String docno) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String q = "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,strftime('%Y',DocDate) AS DocYear FROM Inv WHERE Inv.DocNo = ?";
            Cursor cur = db.rawQuery(q, new String[]{docno});
            List<String[]> listdate = new LinkedList<>();
            cur.moveToNext();
            return cur;
        }
    }

    public static class AppModule extends myHelper {
        /**
         * A module is accessible when at least one APP_MODULES row carries its id; any SQLite
         * error means no access.
         */
        public static boolean getAccess(int ModuleId) {
            try {
                SQLiteDatabase database = helper.getReadableDatabase();
                String qry = "SELECT * FROM APP_MODULES WHERE APP_MODULES.MODULE_ID = " + ModuleId;
                Cursor cur = database.rawQuery(qry, null);
                Log.d("QQQ", qry);
                return cur.moveToFirst();
            } catch (SQLiteException e) {
                return false;
            }
        }
    }

    public static class Serialize extends myHelper {
        public static final String TABLE_NAME = "serialize";
        public static final String serial_id = "serial_id";
        public static final String serial_type = "serial_type";
        public static final String serial = "serial";

        public static List<SerializeObject> getAll() {
            String q = "SELECT * FROM serialize";
            Cursor cur = helper.getReadableDatabase().rawQuery(q, null);
            List<SerializeObject> list = new LinkedList<>();
            while (cur.moveToNext()) {
                SerializeObject ser = new SerializeObject(cur.getInt(cur.getColumnIndex(serial_id)),
                        cur.getInt(cur.getColumnIndex(serial_type)),
                        cur.getInt(cur.getColumnIndex(serial)));
                list.add(ser);
            }
            return list;
        }

    }
}
