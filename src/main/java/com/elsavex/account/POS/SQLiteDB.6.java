package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.elsavex.account.POS.Objects.CategoryItem;
import com.elsavex.account.POS.Objects.CategoryObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {
    public static class myHelper {

        /**
         * Shared by all nested table classes through inheritance; setHelper must run before any
         * query method is called.
         */
        public static SQLHelper helper;
        public static Context context;

        public static void setHelper(Context con) {
            context = con;
            helper = new SQLHelper(con);
        }

        /**
         * Sets helper to null, so any later call through these classes fails until setHelper runs
         * again.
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

    public static class CategoryT extends myHelper {

          /**
           * Lists up to 1500 items whose CatID starts with Sub_ID, each joined with its line on
           * document SerialNo (price, serial, quantity, bonus, discount) and with a reference
           * price for the account. An empty Sub_ID matches every item.
           */
          public static ArrayList<CategoryItem> getAllBySearchID(String AccountID,String Sub_ID,String SerialNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            ArrayList<CategoryItem> aList = null;

            int ptype = com.elsavex.account.Config.getPriceType(context);
            // sort order chosen in the "inv_sort" setting
            String ORDER_BY = "";
            String istr= com.elsavex.account.Config.getValue(context, "inv_sort");
            // Any value other than "0" to "5" leaves ORDER_BY empty, so rows come back in SQLite's
            // unspecified order; the setting must not be null or equals() throws.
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
            // Price type 1 reads the list price from CatPriceT for the account's price list; any
            // other value reads the last price this account paid from Tablet_LastCatSaleP.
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
                // subquery's DocNo, so it receives AccountID, not SerialNo; the CatPrice subquery
                // has no placeholder because the price list ID is concatenated into the text.
                // Reordering subqueries means reordering this array.
                args = new String[]{AccountID, SerialNo, SerialNo, SerialNo, SerialNo, Sub_ID + "%"};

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
                // Seven placeholders here, in textual order: SalePrice DocNo, Serial DocNo,
                // Tablet_LastCatSaleP ACCOUNTID, then CatQty, CatBonus and CatDiscount DocNo, then
                // the CatID prefix. Adding or moving a subquery shifts every later binding.
                args = new String[]{AccountID, SerialNo, AccountID, SerialNo, SerialNo, SerialNo, Sub_ID + "%"};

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
                // getInt on a NULL Serial yields 0, so items with no line on this document get
                // Serial 0.
                Temp.Serial = cur.getInt(cur.getColumnIndex("Serial"));
                aList.add(Temp);
            }
            return aList;

        }

        public static Cursor getMainCategory() {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT * FROM CatBasicSetsT";
            return db.rawQuery(query, null);
        }

        public static ArrayList<CategoryItem> getMainCategory_gridview() {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT * FROM CatBasicSetsT";
            Log.d("TT_QUERY", query);

            Cursor cur = db.rawQuery(query, null);
            ArrayList<CategoryItem> aList = new ArrayList<CategoryItem>();
            CategoryItem Temp;


            while (cur.moveToNext()) {
                // Reuses CategoryItem for a category set: only the ID and name are filled, the
                // rest are null, empty or zero.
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

        public static Cursor getSubCategory(String ID,String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Returns only items that have a price in the account's price list; items without a
            // CatPriceT row for that list are dropped by the inner joins.
            String query = "SELECT CategoryT.*,CatPriceT.SalePrice,CatPriceT.MinSalePrice  " +
                            "FROM ((CategoryT INNER JOIN CatBasicSetsT ON CategoryT.SetNO = CatBasicSetsT.SETID) " +
                            "INNER JOIN CatPriceT ON CategoryT.CatID = CatPriceT.CatID )  " +
                            "INNER JOIN AccountT ON CatPriceT.PriceID = AccountT.PriceID  " +
                            "WHERE SETID=?" +
                            " AND AccountT.AccountID=?" +
                            " ORDER BY CatID";

           return db.rawQuery(query, new String[]{ID, AccountID});
        }

        public static CategoryObject getByID(String CatID){
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM CategoryT WHERE CatID = ?", new String[]{String.valueOf(CatID)});
            // An unknown CatID leaves the cursor empty and the reads below throw; the cursor is
            // not closed.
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




        /**
         * DocDATE and DocTime default to the SQLite current date and time in UTC when an insert
         * omits them; newDocNo and Sync start at 0, meaning not yet uploaded.
         */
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

        public static void updateNewDocID(String DocID,String newID){
            SQLiteDatabase db = helper.getWritableDatabase();
            // Both the header and its detail lines get the new number, keeping them linked by
            // newDocNo after the server assigns its own ID.
            db.execSQL("UPDATE " + TABLE_NAME + " SET newDocNo = ? WHERE " + DocNo+" = ?", new Object[]{newID, DocID});
            // The detail table's own DocNo constant is not used here, but both tables name the
            // column "DocNo", so the WHERE clause is the same.
            db.execSQL("UPDATE " + RecDocDetT.TABLE_NAME + " SET newDocNo = ? WHERE " + DocNo+" = ?", new Object[]{newID, DocID});
        }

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
         * The cursor is advanced to the first row before return, so callers read columns directly
         * and must close it.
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
         * Returns one above the largest DocNo; with AUTOINCREMENT the row SQLite actually assigns
         * may differ if rows were deleted after a higher number was used.
         */
        public static int newID() {
            int ID;
            String query = "SELECT MAX(DocNo) as m FROM " + TABLE_NAME;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            cursor.moveToFirst();
            // MAX over an empty table returns NULL, so parseInt receives null and throws; callers
            // need at least one row before asking for a new ID.
            ID = Integer.parseInt(cursor.getString(cursor.getColumnIndex("m")));
            return ID + 1;
        }

        public static void setDocManualNo(String DocID, String ManualNo) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE " + TABLE_NAME + " SET ManualNo=? WHERE DocNo=?", new Object[]{String.valueOf(ManualNo), DocID});

        }

        /**
         * Collects every unsynced receipt header as an 11-element row, with the device ID first,
         * in the order the upload side expects; changing the index order changes what the receiver
         * sees.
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
                    // Reads a "SumCheks" column from RecDocT.*, so that column must exist in the
                    // table for getColumnIndex to find it; unlike getByAccountID this query has no
                    // subquery producing it.
                    RecDoc[5]=(cursor.getDouble(cursor.getColumnIndex(DocValue)) + cursor.getDouble(cursor.getColumnIndex("SumCheks")))+"";

                    Data.add(RecDoc);
                } while (cursor.moveToNext());
            }
            return Data;
        }

        public static void updateInvSync(String InvID, int Synced) {
            // Synced is concatenated as an int into the SQL, while the document number is bound as
            // a parameter.
            helper.getWritableDatabase().execSQL("UPDATE "+TABLE_NAME+" SET Sync="+Synced+" WHERE DocNo=?", new Object[]{InvID});
        }

        public static void updateCheksSum(String docID,String sum){
            SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
            // Writes a SumCheks column on RecDocT, which the CREATE_TABLE above does not define;
            // the table must have gained it elsewhere for this statement to run.
            sqLiteDatabase.execSQL("UPDATE "+TABLE_NAME+" SET SumCheks=? WHERE "+DocNo+"=?", new Object[]{sum, docID});
        }

        public static void update(ContentValues contentValues, String docNo) {
            // A readable database from SQLiteOpenHelper is normally the same writable connection,
            // which is why update and delete work through it.
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.update(TABLE_NAME, contentValues, DocNo + "=?", new String[]{docNo});
        }

        /**
         * Deletes the header and then all its cheque lines, without a transaction, so a failure
         * between the two leaves orphaned lines.
         */
        public static void delete(String docID){
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, DocNo + "=?", new String[]{docID});
            sqLiteDatabase.delete(RecDocDetT.TABLE_NAME, RecDocDetT.DocNo + "=?", new String[]{docID});

        }

        /**
         * Removes only header rows; detail lines of the deleted documents remain in RecDocDetT.
         */
        public static void deleteByManulaNo(String manualNo){
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.delete(TABLE_NAME, ManualNo + "=?", new String[]{String.valueOf(manualNo)});

        }
    }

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

        public static List<String[]> getByDocNo(String ID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // The INNER JOIN drops any cheque line whose bank ID has no row in BankT, and only
            // unsynced lines are listed.
            String query = "SELECT RecDocDetT.*, BankT.BANKNAME " +
                    "FROM RecDocDetT "+
                    "INNER JOIN BankT ON RecDocDetT.Cheque_CBank = BankT.BANKID " +
                    "WHERE RecDocDetT.DocNo=?" +
                     " AND RecDocDetT.Sync=0";

            Cursor cur = db.rawQuery(query, new String[]{ID});
            List<String[]> list = new LinkedList<String[]>();

            while (cur.moveToNext()) {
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
         * The returned cursor is already positioned on the first row; with no matching unsynced
         * serial it is empty and reads from it will throw.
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
            db.delete(TABLE_NAME, "RecDocDetT.Serial=?", new String[]{serial});

        }

        public static void update(ContentValues contentValues, String serial) {
            SQLiteDatabase sqLiteDatabase = helper.getReadableDatabase();
            sqLiteDatabase.update(TABLE_NAME,contentValues, "RecDocDetT.Serial=?", new String[]{serial});
        }

        /**
         * Sums every line of the document, synced or not, unlike getByDocNo, which lists unsynced
         * ones only.
         */
        public static String getTotalByDocNo(String DocNo){
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT SUM(" + RecDocDetT.Debit + ") as s FROM " + TABLE_NAME +
                    " WHERE " + RecDocDetT.DocNo + "=?";
            Cursor cur = db.rawQuery(query, new String[]{DocNo});
            cur.moveToFirst();
            // Returns null when the document has no lines, since SUM over no rows is NULL.
            return cur.getString(cur.getColumnIndex("s"));
        }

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
                    // Each line becomes a 10-element row with the device ID first; positions must
                    // match the receiving side.
                    String[] RecDoc = new String[10];
                    RecDoc[0]=DeviceID;
                    RecDoc[1]= cursor.getString(cursor.getColumnIndex(DocNo));
                    RecDoc[2]= cursor.getString(cursor.getColumnIndex(Serial));
                    RecDoc[3]= cursor.getString(cursor.getColumnIndex(Debit));
                    RecDoc[4]= cursor.getString(cursor.getColumnIndex(Notes));
                    RecDoc[5]= cursor.getString(cursor.getColumnIndex(Cheque_ChequeNo));
                    // Date is built month/day/year here, whereas getByDocNo shows day/month/year;
                    // a NULL part becomes the text "null".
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
            db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=" + Synced + " WHERE Serial=?", new Object[]{serial});

        }
    }

}
