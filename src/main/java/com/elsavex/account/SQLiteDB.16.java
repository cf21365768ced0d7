package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.ProdDoc.ProdDocDetObject;
import com.elsavex.account.ProdDoc.ProdDocObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {
    public static class myHelper {
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging = false;
        public static Context context;

        /**
         * Must run before any table class is used, because all of them go through this static
         * helper.
         */
        public static void setHelper(Context c) {
            context = c;
            helper = new SQLHelper(context);
        }

        /**
         * The helper is left null afterwards, so every accessor throws until setHelper runs again.
         */
        public static void closeDatabase() {

            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        public static void closeConn() {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                Log.d("DB_PATH", db.getPath());
                db.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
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
                    "(SELECT CatStoreT.QUANTITY FROM CatStoreT WHERE CatStoreT.STOREID = ProdDocT.StoreID) AS QUANTITY \n" +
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
                        "(SELECT CatStoreT.QUANTITY FROM CatStoreT WHERE CatStoreT.STOREID = ProdDocT.STOCK_STOREID) AS QUANTITY \n" +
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
}
