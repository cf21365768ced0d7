package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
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

public class SQLiteDB {

    // Shared database access for all table classes.
    public static class myHelper {
        public static Context context;
        /**
         * Every table class reads this static field, so setHelper must run before any of their
         * methods is called. Until then, and again after closeDatabase, each of those methods
         * throws a NullPointerException.
         */
        public static SQLHelper helper;

        /**
         * Replaces any earlier helper without closing it. Calling this a second time leaves the
         * old helper's connection open.
         */
        public static void setHelper(Context ctx) {
            context = ctx;
            helper = new SQLHelper(context);
        }

        /**
         * Sets the helper to null, so closeDatabase cannot be called twice in a row, and setHelper
         * must run again before any further database use.
         */
        public static void closeDatabase() {
            // Opens the writable database first if it is not already open, then closes it, and
            // then closes the helper itself.
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * Behaves the same as getDatabase. Both return the writable database and open it on first
         * use.
         */
        public static SQLiteDatabase getDB() {
            SQLiteDatabase database = helper.getWritableDatabase();
            return database;
        }

        public static SQLiteDatabase getDatabase() {
            SQLiteDatabase database = helper.getWritableDatabase();
            return database;
        }
    }

    public static class CurT extends myHelper {
        public static final String TABLE_NAME = "CurT";
        public static final String CurID = "CurID";
        public static final String CurName = "CurName";
        public static final String CurValue = "CurValue";
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (CurID  INTEGER PRIMARY KEY, CurName VARCHAR(50) ,CurValue VARCHAR(50) );";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails. It does not
         * throw on a constraint error.
         */
        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            return id;
        }

        /**
         * Deletes every row but keeps the table and its schema, so the table can be refilled
         * without being recreated.
         */
        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        public static List<CurObject> getCurList() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            List<CurObject> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                CurObject obj = new CurObject();
                obj.CurID = cursor.getInt(cursor.getColumnIndex(CurT.CurID));
                obj.CurName = cursor.getString(cursor.getColumnIndex(CurT.CurName));
                // CurValue is declared VARCHAR, but getDouble lets SQLite convert the stored text.
                // A value like "3.75" reads as 3.75, and text that is not numeric reads as 0.0.
                obj.CurValue = cursor.getDouble(cursor.getColumnIndex(CurT.CurValue));
                list.add(obj);
            }
            return list;
        }

        public static List<CurDetObject> getCurCategorysList(int id) {
            SQLiteDatabase database = helper.getReadableDatabase();
            // CURCATEGORYT is not created by any class in this file. The id is an int, so
            // concatenating it always produces a numeric literal.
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
         * Returns each CurID as text, in the order the query returns rows.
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
         * This is an inner join, so a price row whose PriceID has no matching PRICEID in
         * PRICETYPET is left out of the result. SQLite matches identifiers without regard to case,
         * so PriceID and PRICEID name the same column.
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
                // PRICENAME comes from PRICETYPET through the join, not from CatPriceT.
                priceT.priceName = cursor.getString(cursor.getColumnIndex("PRICENAME"));
                // Prices are returned as the stored text, without any conversion to a number.
                priceT.minSalePrice = cursor.getString(cursor.getColumnIndex(MinSalePrice));
                priceT.salePrice = cursor.getString(cursor.getColumnIndex(SalePrice));
                list.add(priceT);
            }
            return list;
        }
    }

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
         * Returns names in query order. Callers that pair these names with getListID by index
         * depend on both queries returning rows in the same order.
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

        public static List<String> getListID() {
            SQLiteDatabase database = helper.getReadableDatabase();
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME, null);
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                // BANKID is read as an int and then turned into text. A NULL BANKID would come
                // back as "0".
                list.add(cursor.getInt(cursor.getColumnIndex(BANKID)) + "");
            }
            return list;
        }

    }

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

        public static ArrayList<MainCategoryItem> getArrayList() {
            SQLiteDatabase database = helper.getReadableDatabase();
            // Sorts by SETID in descending order, so the highest set id comes first.
            Cursor cursor = database.rawQuery("SELECT * FROM " + TABLE_NAME + " ORDER BY SETID DESC", null);
            ArrayList<MainCategoryItem> arrayList = new ArrayList<>();
            while (cursor.moveToNext()) {
                arrayList.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),
                        cursor.getString(cursor.getColumnIndex(SETNAME))));
            }
            return arrayList;
        }
    }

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
         * mainSetId is placed into the SQL text without quotes or binding, so it must be a plain
         * number. Otherwise the query fails to parse or matches different rows.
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
         * Returns the branch names for one bank. The order matches the id list from
         * getListID(bankId) only as long as both queries return rows in the same order.
         */
        public static List<String> getListName(String bankId) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String query = "SELECT * FROM " + TABLE_NAME + " WHERE BANKID=?";
            Log.d("SQLSQL", query);
            // DOCNO-style coercion also applies here. BANKID has INTEGER affinity, so a bound
            // string such as "4" still matches the stored integer 4.
            Cursor cursor = database.rawQuery(query, new String[]{String.valueOf(bankId)});
            List<String> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex(BRANCH)));
            }
            return list;
        }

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

        /**
         * The AUTOINCREMENT id never reuses a value, even after emptyData deletes every row.
         */
        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(Tablet_LastSInvsP.TABLE_NAME, null, values);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }

        /**
         * DOCNO is declared INTEGER. SQLite applies that column's affinity to the bound string, so
         * a docno of "12" matches the stored 12.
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
         * Sums quantity times price over every line of the document. For example, lines with qty
         * "2" and price "3.5" plus qty "1" and price "4" give 11.0. A document with no lines gives
         * 0.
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
         * Adds up the stored per-line discount amounts as they are. For example, "1.5" and "0.5"
         * give 2.0. The discount is not subtracted from getTotalByDocNo here, and an empty
         * document gives 0.
         */
        public static double getTotalDiscountByDocNo(String docno){
            SQLiteDatabase database = helper.getReadableDatabase();
            String SQLQuery = "SELECT * FROM " + TABLE_NAME
                    + " WHERE " + TABLE_NAME+"."+DOCNO + " = ?";
            Cursor cursor = database.rawQuery(SQLQuery, new String[]{String.valueOf(docno)});
            double DOCDISCOUNT = 0;
            while (cursor.moveToNext()) {
                // The same parse rules apply here: a NULL or non-numeric CATDISCOUNT throws
                // instead of being skipped.
                DOCDISCOUNT += Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));
            }
            return DOCDISCOUNT;
        }
    }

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
            // This scalar subquery yields NULL when no bank has a matching id, so CBANKN can be
            // null for any row. CBANK is VARCHAR while BANKID is INTEGER, and SQLite converts the
            // text side before comparing, so "7" matches 7.
            String SQL ="SELECT *"
                    + ",(SELECT " + BankT.TABLE_NAME + "." + BankT.BANKNAME
                    + " FROM " + BankT.TABLE_NAME
                    + " WHERE " + BankT.TABLE_NAME + "." + BankT.BANKID
                    + "=" + TABLE_NAME + "." + CBANK + ")"
                    + " AS CBANKN"
                    + " FROM " + TABLE_NAME
                    + " WHERE " + DOCNO + " = ?";
            // The CBANKN alias replaces any lookup against a stored column, so the bank name
            // always reflects the current contents of BankT.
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

        /**
         * The id is logged before it is returned, and the log shows -1 when the insert fails.
         */
        public static long insertData(ContentValues values) {
            long id = helper.getWritableDatabase().insert(TABLE_NAME, null, values);
            Log.d("INSERT_LASTPRICE", "" + id);
            return id;
        }

        public static void emptyData() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.delete(TABLE_NAME, null, null);
        }
    }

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
         * Despite the parameter name, rows are selected by ACCOUNTID. The value passed in is
         * compared against the account column.
         */
        public static ArrayList<ChequeListItem> getByDocNo(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String sqlQuery = "SELECT * FROM " + TABLE_NAME + " WHERE " + ACCOUNTID + " = ?";
            Log.d("Query", sqlQuery);
            // ACCOUNTID is declared INTEGER, so a numeric string such as "105" matches the stored
            // integer 105.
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
}
