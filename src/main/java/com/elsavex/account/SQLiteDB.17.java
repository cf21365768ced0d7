package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.RetInvObject;
import com.elsavex.account.paydocs.PayDocDetObject;
import com.elsavex.account.paydocs.PayDocObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

    /**
     * Holds one shared SQLHelper for the whole process. setHelper must run before any table
     * method, because they all go through the static helper field.
     */
    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging=false;

        /**
         * Calling this again replaces the helper without closing the previous one.
         */
        public static void setHelper(Context context) {
            myHelper.context = context;	helper= new SQLHelper(context);

        }

        /**
         * After this, helper is null and every table method fails until setHelper is called again.
         */
        public static void closeDatabase(){
            helper.getWritableDatabase().close();
            helper.close();
            helper=null;

        }

        /**
         * Closes the database handle but keeps the helper, so a later getWritableDatabase can
         * reopen it.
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
         * getDB and getDatabase both return the writable database.
         */
        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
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
            Log.d("SUMSUM",total);
            // The sum is written into the RetInv header row with the same DocNo. CatCount values
            // are added as stored, for example 10.5 and 4 give a DocValue of 14.5.
            String UPDATE_QUERY = "UPDATE "+"RetInv"+" SET " +
                    "DocValue"+"=" +total
                    +" WHERE "+"DocNo"+" = ?";
            Log.d("SUMSUM",UPDATE_QUERY);
            db.execSQL(UPDATE_QUERY, new Object[]{docno});

        }
    }

}
