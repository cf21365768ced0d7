package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.cheks.CHEQUEDET;
import com.elsavex.account.cheks.CHEQUET;
import java.util.ArrayList;
import java.util.List;

/**
 * These are static table helpers over a single shared SQLHelper. Each nested class owns one
 * table's name, DDL and queries.
 */
public class SQLiteDB {

    /**
     * This holds the process-wide helper and context. setHelper must be called before any table
     * method, otherwise the static helper is null and every call throws NullPointerException.
     */
    public static class myHelper{
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging = false;

        public static void setHelper(Context Context) {
            context = Context;
            helper = new SQLHelper(context);
        }

        /**
         * After this call the helper is null, so every table method fails until setHelper is
         * called again.
         */
        public static void closeDatabase() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.close();
            helper.close();
            helper = null;
        }

        /**
         * Unlike closeDatabase, this keeps the helper, so the next getWritableDatabase reopens the
         * file. An SQLiteException is only logged.
         */
        public static void closeConn() {
            try {
                SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
                Log.d("DB_PATH", sqLiteDatabase.getPath());
                sqLiteDatabase.close();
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



}
