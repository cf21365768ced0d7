package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

    /**
     * Holds one shared SQLHelper for every table class below. setHelper must run before any query
     * method, and closeDatabase sets helper to null, so setHelper has to run again before the next
     * access.
     */
    public static class myHelper {
        public static SQLHelper helper;
        public static Context context;

        public static void setHelper(Context ctx) {
            context = ctx;
            helper = new SQLHelper(ctx);
        }

        /**
         * The database is closed before the helper, and the field is cleared last. Any static call
         * made after this and before the next setHelper will fail on the null helper.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }

    }

    /**
     * Header rows for return invoices. DocNo is the local autoincrement key, and every
     * CateSRetInvDocDetT line points back to it through its own DocNo column. Sync marks rows
     * already sent: 0 means pending. newDocNo keeps the number handed back after sync.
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

        /**
         * Returns the new DocNo, or -1 when the insert fails.
         */
        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = getDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }


        /**
         * The same newDocNo is written to the header and to all of its detail lines.
         * CateSRetInvDocDetT.getAllData reads the detail copy, so if this second update is
         * skipped, synced lines keep reporting the local DocNo.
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
         * Only unsynced invoices (Sync=0) for the account are returned. Each array holds DocNo,
         * DocDATE, DocTime and DocValue, in that order.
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
         * The cursor is returned already moved to its first row, so callers read it without
         * calling moveToFirst and are responsible for closing it. The INNER JOIN drops the invoice
         * when its AccountID has no AccountT row; the cursor then comes back empty and sits past
         * the end.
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
         * Sums the CatCount of the invoice lines, which is the same figure updateTotal writes into
         * DocValue. For example, two lines with CatCount 10.5 and 4 give 14.5.
         */
        public static float getInvDetTotal(String invNO) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT SUM(" + CateSRetInvDocDetT.TABLE_NAME + "." + CateSRetInvDocDetT.CatCount + ") as total FROM " + CateSRetInvDocDetT.TABLE_NAME + " WHERE " + CateSRetInvDocDetT.TABLE_NAME + "." + CateSRetInvDocDetT.DocNo + "=?", new String[]{invNO});
            cursor.moveToFirst();
            float total = cursor.getFloat(cursor.getColumnIndex("total"));

            return total;
        }

        /**
         * The discount, value and flag arrive as strings and are bound as they are, so SQLite's
         * column affinity decides how they are stored.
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
         * Creates an empty invoice with zero discounts and zero value. DocDATE, DocTime, CurID,
         * Sync and Printed take their column defaults. The return value is the new DocNo, or -1 if
         * the insert fails.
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
         * The header is deleted first and its detail lines second. Both deletes key on the same
         * number, so the two statements stay consistent whichever runs first.
         */
        public static void DeleteInv(String number) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("Delete FROM  " + TABLE_NAME + " WHERE " + DocNo + " = ?", new Object[]{number});
            db.execSQL("Delete FROM  " + CateSRetInvDocDetT.TABLE_NAME + " WHERE " + CateSRetInvDocDetT.DocNo + " = ?", new Object[]{number});
        }

        /**
         * Copies each line of one invoice into Tablet_LastSRetInvsP, together with the header
         * fields and the category name and unit. Because of the inner joins, lines whose CatID has
         * no CategoryT row are not copied.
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
         * Builds the upload rows for unsynced headers. The device ID comes first, followed by the
         * fields in a fixed order that ends with NAME and CUSTID. Headers without a matching
         * AccountT row are left out.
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
         * Returns every header whatever its Sync value. The first slot is the literal "0" instead
         * of a device ID, and the last slot is the Sync flag.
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

        /**
         * The sync value is an int concatenated directly into the SQL. Only the DocNo is bound as
         * a parameter.
         */
        public static void updateInvSync(String docNo, int sync) {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_NAME + " SET " +
                    "Sync" + "=" + sync +
                    " WHERE " + DocNo + "=?",
                    new Object[]{docNo}
            );

        }

    }

    /**
     * Invoice lines. Serial is the autoincrement key for each line, and DocNo groups the lines
     * under a RetInv header. CatCount is the line amount that updateTotal adds up into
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
         * Lines come back ordered by CatID. Each array holds DocNo, CatName, CatQty, CatPrice,
         * CatCount, Serial and CatID. A line whose CatID is missing from CategoryT is not listed.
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
         * Reads only the first matching row. The array order here differs from getByDocNo:
         * CatBonus and CatDiscount are included, and Serial comes last.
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
         * Does the same as getAllData but is limited to one DocNo. The filter uses the local
         * DocNo, not newDocNo.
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
         * Only the first line matching the invoice and CatID is deleted, even if the same CatID
         * appears more than once. The invoice total is not recalculated here.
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

        /**
         * As in RetInv.updateInvSync, the sync value is concatenated into the SQL, and the row is
         * chosen by Serial, not DocNo.
         */
        public static void updateInvSync(String docSerial, int sync) {
            SQLiteDatabase db =
                    helper.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=" + sync + " WHERE Serial=?", new Object[]{docSerial});
        }

        /**
         * After the insert, updateTotal runs so that RetInv.DocValue stays equal to the sum of
         * CatCount for this invoice.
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
         * CatID is matched with LIKE, so any % or _ inside it acts as a wildcard. When a line
         * matches, the first one is updated; otherwise a new line is added. Either path ends in
         * updateTotal.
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
         * CatPrice is stored as a float, and any text that cannot be parsed becomes 0. For
         * example, "12.5" is stored as 12.5 and "abc" as 0. The other values are stored as the
         * strings passed in. The row is chosen by Serial, while the total is refreshed for InvNo,
         * so InvNo must be the invoice that owns that serial.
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
            updateTotal(InvNo);
        }

        /**
         * Sets the header's DocValue to the sum of its lines' CatCount. For example, lines of 3
         * and 7.25 give a DocValue of 10.25. This has to run after every change to a line, or the
         * header value drifts away from its lines.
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

    }

}
