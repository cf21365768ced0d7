package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.SuppliersDet;
import java.util.LinkedList;
import java.util.List;

/**
 * Groups the table definitions that share one static SQLHelper. Every static method here assumes
 * setHelper has already run.
 */
public class SQLiteDB {

    public static class myHelper {

        public static SQLHelper helper;

        public static Context context;

        public boolean mEnableWriteAheadLogging = false;

        /**
         * Must be called before any other method, since every query goes through the static helper
         * and context set here.
         */
        public static void setHelper(Context context1) {
            context = context1;
            helper = new SQLHelper(context1);
        }

        /**
         * Leaves helper null, so any later call throws a NullPointerException until setHelper is
         * called again.
         */
        public static void closeDatabase() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.close();
            helper.close();
            helper = null;

        }

        /**
         * Closes only the database handle and keeps the helper, so a later getDB reopens it
         * through the same helper.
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

        public static SQLiteDatabase getDB() {
            SQLiteDatabase db;
            db = helper.getWritableDatabase();
            return db;
        }


        public static SQLiteDatabase getDatabase() {
            SQLiteDatabase db;
            db = helper.getWritableDatabase();
            return db;
        }

    }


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
         * Works on CateSInvDocDetT and removes at most the first row matching the document and
         * item. Any exception is swallowed, so a failed delete is silent.
         */
        public static void deleteInvItem(String itemID, String docNo) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String sql = "SELECT * FROM CateSInvDocDetT WHERE " +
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


    }
}
