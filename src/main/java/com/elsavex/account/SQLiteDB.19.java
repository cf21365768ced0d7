package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.ThiredParty.EAN13CodeBuilder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class SQLiteDB {

    public static  class myHelper {
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging = false;
        /**
         * Creates the database helper for the given context.
         *
         * @param context used to open the database file
         */
        public static void setHelper(Context context) {
            // The context is kept statically so that code outside the methods taking one, such as
            // the store quantity formatting in getBySerialNo, can use it.
            myHelper.context = context;
            helper = new SQLHelper(context);

        }

        /**
         * Closes the database and releases the helper.
         */
        public static void closeDatabase() {
            // The writable database is closed before the helper itself is released. After this
            // call helper is null, so any helper call fails until setHelper runs again.
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * Closes the current database connection, logging its path.
         */
        public static void closeConn() {
            SQLiteDatabase db;
            try {
                db = helper.getWritableDatabase();
                Log.d("DB_PATH", db.getPath());
                db.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

        }

        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static  SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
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

}
