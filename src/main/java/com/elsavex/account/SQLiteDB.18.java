package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.Objects.RetInvObject;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging = false;

        /**
         * Must run before any other method here, since every method reads the static helper.
         */
        public static void setHelper(Context c) {
            context = c;
            helper = new SQLHelper(c);
        }

        /**
         * Closes the shared connection and drops the helper. Any later call to a method that uses
         * helper fails until setHelper is called again.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        public static void closeConn() {

            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                Log.d("DB_PATH",db.getPath());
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



}
