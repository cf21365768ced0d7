package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.elsavex.account.POS.Objects.CategoryItem;
import com.elsavex.account.POS.Objects.InvDetObject;
import com.elsavex.account.POS.Objects.SuppliersDet;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;

        /**
         * Sets a helper.
         *
         * @param context انشاء قاعده البيانات SQLHELPER
         */
        public static void setHelper(Context context) {
            // The context and helper are static and shared by every table class. Every other
            // method in this file dereferences helper, so this must run first.
            myHelper.context = context;
            helper = new SQLHelper(context);
        }

        /**
         * close DB
         */
        public static void closeDatabase() {
            // Closes the database and helper, then clears helper. Any access after this throws
            // NullPointerException until setHelper runs again.
            SQLiteDatabase db = helper.getWritableDatabase();
            db.close();
            helper.close();
            helper = null;
        }

        /**
         * Get Database Object from DBHelper in writable Mode.
         *
         * @return the writable database
         */
        public static SQLiteDatabase getDB() {
            // getDB and getDatabase both return the same writable database.
            return helper.getWritableDatabase();
        }

        /**
         * Gets the database.
         *
         * @return the database
         */
        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }

    } // end class

    // define SQL tables
    public static class CateSInvDocDetT extends myHelper {
        /**
         * The Constant TABLE_NAME.
         */
        public static final String TABLE_NAME = "CateSInvDocDetT";

        /**
         * The Constant DocNo.
         */
        public static final String DocNo = "DocNo";

        /**
         * The Constant Serial.
         */
        public static final String Serial = "Serial";

        /**
         * The Constant CatID.
         */
        public static final String CatID = "CatID";

        /**
         * The Constant CatUnit.
         */
        public static final String CatUnit = "CatUnit";

        /**
         * The Constant CatQty.
         */
        public static final String CatQty = "CatQty";

        /**
         * The Constant PackQty.
         */
        public static final String PackQty = "PackQty";

        /**
         * The Constant CatPrice.
         */
        public static final String CatPrice = "CatPrice";

        /**
         * The Constant CatDiscount.
         */
        public static final String CatDiscount = "CatDiscount";

        /**
         * The Constant CatBonus.
         */
        public static final String CatBonus = "CatBonus";

        /**
         * The Constant CatNote.
         */
        public static final String CatNote = "CatNote";

        /**
         * The Constant CatCount.
         */
        public static final String CatCount = "CatCount";


        /**
         * The Constant CREATE_TABLE.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + DocNo + "  INTEGER , " + Serial
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + CatID
                + " VARCHAR(20) ," + CatUnit + " VARCHAR(20) ," + CatQty
                + " REAL ," + PackQty + " REAL ," + CatPrice + " REAL ,"
                + CatDiscount + " REAL ," + CatBonus + " REAL ,Sync INTEGER DEFAULT 0,"
                + CatNote + " VARCHAR(250) ,"
                + "newDocNo INTEGER DEFAULT 0," + CatCount + " REAL );";

        /**
         * The Constant DROP_TABLE.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        /**
         * Insert data.
         *
         * @param args the args
         * @return  the new rowId
         */
        public static long insertData(ContentValues args) {
            SQLiteDatabase db = helper.getWritableDatabase();

            return db.insert(TABLE_NAME, null, args);
        }

        /**
         * Empty data. مسح جميع الاصناف
         */
        public static void emptyData() {

            SQLiteDatabase db = helper.getWritableDatabase();
            // A null where-clause deletes every row in the table.
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Gets the cat note.
         *
         * @param serial the serial
         * @return the cat note
         */
        public static String getCatNote(String serial) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + TABLE_NAME + ".* FROM " + TABLE_NAME
                    + " WHERE " + TABLE_NAME + ".Serial = ?";
            Cursor cursor = db.rawQuery(query, new String[]{serial});
            // Assumes a row exists for the serial. With no match, the cursor has no current row
            // and getString throws.
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(CatNote));

        }

        /**
         * Sets the cat note.
         *
         * @param serial the serial
         * @param note the note
         */
        public static void setCatNote(String serial, String note) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + TABLE_NAME + " SET " + CatNote + "=?"
                    + " WHERE " + Serial + "=?";
            // The note and serial are bound as parameters. Every row with this Serial is updated,
            // which is at most one row because Serial is the primary key.
            db.execSQL(query, new Object[]{note, serial});

        }
        /**
         * Returns the serial of the first row for this item on document docno, or 0 when there is
         * none. Since SQLite AUTOINCREMENT never hands out 0, 0 cannot be confused with a real
         * serial.
         */
        public static int getItemDocSerial(String item_id, int docno) {
            SQLiteDatabase db = helper.getReadableDatabase();

            String query = "SELECT " + TABLE_NAME + "." + Serial + " FROM "
                    + TABLE_NAME + " WHERE " + TABLE_NAME + "." + CatID + " = ?"
                    + " AND  " + DocNo + " = " + docno;

            Cursor cursor = db.rawQuery(query, new String[]{item_id});
            if (cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(Serial));
            } else {
                return 0;
            }
        }
        /**
         * A serial above 0 means the item is already on the document, so only its quantity grows
         * by qty and the price argument is ignored. Otherwise a new row is inserted. The result is
         * the existing serial, or the new rowid cast to int, which is -1 if the insert failed.
         */
        public static int updateInvItem(int item_serial, int doc_no, String item, double qty,
                                        double price) {
            // A serial of 0 is what getItemDocSerial returns when no row matches, so callers can
            // pass its result straight in.
            if (item_serial > 0) {
                updateItem(item_serial, qty);
                return item_serial;
            } else {
                return (int) addItemToInv(doc_no, item, price, qty);
            }

        }
        public static void deleteInvItem(String item_id, String docno) {

            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String selectQuery = "SELECT * FROM " + TABLE_NAME
                        + " WHERE DocNo=? AND CatID=?";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{docno, item_id});
                // Only the first matching row for the item on the document is deleted. Any
                // failure, including a missing column, is swallowed silently.
                if (cursor.moveToFirst()) {
                    String serial = cursor.getString(cursor.getColumnIndex(Serial));
                    deleteItem(serial);
                }
            } catch (Exception ignored) {
            }
        }

        public static List<InvDetObject> getByDocNo(String docno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            // The inner join drops detail rows whose CatID has no CategoryT entry, so those items
            // are not listed.
            String query = "SELECT " + TABLE_NAME + ".*,CategoryT.CatName"
                    + "  FROM " + TABLE_NAME + " INNER JOIN CategoryT ON "
                    + TABLE_NAME + "." + CateSInvDocDetT.CatID
                    + " = CategoryT.CatID WHERE " + TABLE_NAME + "."
                    + CateSInvDocDetT.DocNo + " = ? ORDER BY "
                    + TABLE_NAME + "." + CateSInvDocDetT.Serial;


            Cursor cursor = db.rawQuery(query, new String[]{docno});

            List<InvDetObject> categoryItems = new LinkedList<>();

            // Rows come back ordered by Serial, which is the insertion order under AUTOINCREMENT.
            // An empty list means no joined rows.
            while (cursor.moveToNext()) {
                InvDetObject categoryItem = new InvDetObject();
                categoryItem.DocNo = cursor.getInt(cursor
                        .getColumnIndex(CateSInvDocDetT.DocNo));
                categoryItem.Serial = cursor.getInt(cursor
                        .getColumnIndex(CateSInvDocDetT.Serial));
                categoryItem.CatID = cursor.getString(cursor
                        .getColumnIndex(CateSInvDocDetT.CatID));
                categoryItem.CatName = cursor.getString(cursor
                        .getColumnIndex("CatName"));
                categoryItem.CatUnit = cursor.getString(cursor
                        .getColumnIndex(CateSInvDocDetT.CatUnit));
                categoryItem.CatQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatQty));
                categoryItem.PackQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.PackQty));
                categoryItem.CatPrice = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatPrice));
                categoryItem.CatDiscount = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatDiscount));
                categoryItem.CatBonus = cursor.getDouble(cursor
                        .getColumnIndex(CateSInvDocDetT.CatBonus));
                categoryItem.Sync = cursor.getInt(cursor.getColumnIndex("Sync"));
                categoryItem.CatNote = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatNote));
                categoryItem.CatCount = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatCount));

                categoryItems.add(categoryItem);

            }
            return categoryItems;
        }

        public static CategoryItem getBySerialNo(int serialno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            // Serial is an int and is concatenated directly. Besides the detail columns, the query
            // returns cost price, packing and stock quantity from CategoryT.
            String query = "SELECT " + TABLE_NAME + ".*,CategoryT.CatName"
                    + ",CategoryT.CostPrice,CategoryT.PACKING, CategoryT.QUANTITY  FROM " + TABLE_NAME
                    + " INNER JOIN CategoryT ON " + TABLE_NAME + "."
                    + CateSInvDocDetT.CatID + " = CategoryT.CatID WHERE " + TABLE_NAME + "."
                    + CateSInvDocDetT.Serial + " = " + serialno;


            Cursor cursor = db.rawQuery(query, null);

            CategoryItem categoryItem = new CategoryItem();

            // When no row matches, a default CategoryItem with unset fields is returned instead of
            // null.
            if (cursor.moveToFirst()) {
                categoryItem.Serial = cursor.getInt(cursor.getColumnIndex(CateSInvDocDetT.Serial));
                categoryItem.DocNo = cursor
                        .getInt(cursor.getColumnIndex(CateSInvDocDetT.DocNo));
                categoryItem.itemID = cursor
                        .getString(cursor.getColumnIndex(CateSInvDocDetT.CatID));
                categoryItem.name = cursor
                        .getString(cursor.getColumnIndex("CatName"));
                categoryItem.total = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatCount));
                categoryItem.bouns = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatBonus));
                categoryItem.price = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatPrice));
                categoryItem.qty = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatQty));
                categoryItem.note = cursor
                        .getString(cursor.getColumnIndex(CateSInvDocDetT.CatNote));
                categoryItem.costPrice = cursor
                        .getString(cursor.getColumnIndex("CostPrice"));
                categoryItem.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                categoryItem.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                categoryItem.discount = cursor
                        .getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatDiscount));

            }
            return categoryItem;
        }


        /**
         * Only document, item, quantity and price are set. Sync and newDocNo take their column
         * defaults of 0, and the other columns stay NULL.
         */
        public static long addItemToInv(int doc_no, String item_id, double cat_price,
                                        double qty) {
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues args = new ContentValues();
            args.put(CateSInvDocDetT.DocNo, doc_no);
            args.put(CateSInvDocDetT.CatID, item_id);
            args.put(CateSInvDocDetT.CatQty, qty);
            args.put(CateSInvDocDetT.CatPrice, cat_price);
            return db.insert(CateSInvDocDetT.TABLE_NAME, null, args);
        }

        public static void deleteItem(String serial_no) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM " + CateSInvDocDetT.TABLE_NAME
                    + " WHERE Serial=?", new Object[]{serial_no});
        }

        public static void updateItem(int serial_no, double qty) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Adds qty to the stored quantity instead of replacing it. A row holding 3 that
            // receives qty 2 ends at 5, and a negative qty subtracts. The value is concatenated
            // into the SQL as Java prints the double.
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatQty + " = "
                    + CateSInvDocDetT.CatQty + " + " + qty
                    + "  WHERE Serial=" + serial_no;

            Log.d("AAA", query);
            db.execSQL(query);
        }
        /**
         * The price text is bound, and Serial is concatenated as an int.
         */
        public static void updatePrice(int serial_no, String price) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatPrice + " = ?"
                    + "  WHERE Serial=" + serial_no;
            db.execSQL(query, new Object[]{price});

        }
        /**
         * Replaces the quantity outright, unlike updateItem, which adds to it.
         */
        public static void updateAllQty(int serial_no, String qty) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatQty + " = ?"
                    + "  WHERE Serial=" + serial_no;
            db.execSQL(query, new Object[]{qty});
        }

        /**
         * Sets the discount for one serial, binding the value as given.
         */
        public static void updateDiscount(int serial_no, String value) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatDiscount + " = ?"
                    + "  WHERE Serial=" + serial_no;
            db.execSQL(query, new Object[]{value});
        }


        public static ArrayList<InvDetObject> getInvAllData(Context context, int doc_no) {
            ArrayList<InvDetObject> items = new ArrayList<InvDetObject>();
            // doc_no is an int concatenated into the WHERE clause. Unit comes from CategoryT
            // rather than the detail row's CatUnit.
            String query = "SELECT " + CateSInvDocDetT.TABLE_NAME + ".*,"
                    + "CategoryT.CatName,CategoryT.Unit FROM "
                    + CateSInvDocDetT.TABLE_NAME + " INNER JOIN CategoryT ON "
                    + CateSInvDocDetT.TABLE_NAME + "."
                    + CateSInvDocDetT.CatID + " = CategoryT.CatID WHERE "
                    + CateSInvDocDetT.DocNo + " = " + doc_no + " ORDER BY "
                    + CateSInvDocDetT.Serial + " ASC";

            Log.d("DDD", query);

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    InvDetObject row = new InvDetObject();

                    row.CatID = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatID));
                    row.CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                    row.CatUnit = cursor.getString(cursor.getColumnIndex("Unit"));
                    row.CatQty = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatQty));
                    row.CatPrice = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatPrice));
                    row.Serial = cursor.getInt(cursor.getColumnIndex(CateSInvDocDetT.Serial));
                    row.CatDiscount = cursor.getDouble(cursor.getColumnIndex(CateSInvDocDetT.CatDiscount));

                    // Log.d throws on a null message, so a null CatName from CategoryT would abort
                    // the loop.
                    Log.d("ITEM", row.CatName);
                    items.add(row);
                } while (cursor.moveToNext());
            }
            return items;
        }

        public static ArrayList<String[]> getAllData(Context context) {
            // The device id is placed first in every exported row so the rows can be told apart by
            // device.
            String devID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> users = new ArrayList<String[]>();
            SQLiteDatabase db = helper.getWritableDatabase();
            // Only rows whose Sync flag is still 0 are returned, so a row leaves this export once
            // updateInvSync sets a nonzero value.
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE Sync=0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String docno;
                    // A nonzero newDocNo replaces DocNo in the exported row, so synced rows carry
                    // the renumbered document while local lookups keep using the original DocNo.
                    int newDocNo = cursor.getInt(cursor.getColumnIndex("newDocNo"));
                    docno = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.DocNo));
                    if (newDocNo != 0) {
                        docno = "" + newDocNo;
                    }
                    // Column order is fixed: device id, document number, serial, item, unit,
                    // quantity, pack quantity, price, discount, bonus, count, note. Readers of
                    // these arrays depend on this order.
                    String[] row = {
                            devID,
                            docno,
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.Serial)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatID)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatUnit)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatQty)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.PackQty)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatPrice)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatDiscount)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatBonus)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatCount)),
                            cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.CatNote)),
                    };

                    users.add(row);
                } while (cursor.moveToNext());
            }
            return users;
        }

        public static void updateInvSync(String serial_no, int val) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Sets the flag that getAllData filters on. Any nonzero val drops the row from the
            // next export, and setting 0 puts it back.
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET Sync=" + val + " WHERE " + CateSInvDocDetT.Serial + "=?";
            db.execSQL(query, new Object[]{serial_no});
        }
    }


    /**
     * The Class CateSSuppliersDocDetT.
     */
    public static class CateSSuppliersDocDetT extends myHelper {

        /**
         * The Constant TABLE_NAME.
         */
        public static final String TABLE_NAME = "CateSSuppliersDocDetT";

        /**
         * The Constant DocNo.
         */
        public static final String DocNo = "DocNo";

        /**
         * The Constant Serial.
         */
        public static final String Serial = "Serial";

        /**
         * The Constant CatID.
         */
        public static final String CatID = "CatID";

        /**
         * The Constant CatUnit.
         */
        public static final String CatUnit = "CatUnit";

        /**
         * The Constant CatQty.
         */
        public static final String CatQty = "CatQty";

        /**
         * The Constant PackQty.
         */
        public static final String PackQty = "PackQty";

        /**
         * The Constant CatPrice.
         */
        public static final String CatPrice = "CatPrice";

        /**
         * The Constant CatDiscount.
         */
        public static final String CatDiscount = "CatDiscount";

        /**
         * The Constant CatBonus.
         */
        public static final String CatBonus = "CatBonus";

        /**
         * The Constant CatNote.
         */
        public static final String CatNote = "CatNote";

        /**
         * The Constant CatCount.
         */
        public static final String CatCount = "CatCount";

        /**
         * The Constant CREATE_TABLE.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME + " (" + DocNo + "  INTEGER , " + Serial
                + " INTEGER PRIMARY KEY AUTOINCREMENT," + CatID
                + " VARCHAR(20) ," + CatUnit + " VARCHAR(20) ," + CatQty
                + " REAL ," + PackQty + " REAL ," + CatPrice + " REAL ,"
                + CatDiscount + " REAL ," + CatBonus + " REAL ,Sync INTEGER DEFAULT 0,"
                + CatNote + " VARCHAR(250) ,"
                + "newDocNo INTEGER DEFAULT 0," + CatCount + " REAL );";

        /**
         * The Constant DROP_TABLE.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS "
                + TABLE_NAME;

        /**
         * Insert data.
         *
         * @param args the args
         * @return the long
         */
        public static long insertData(ContentValues args) {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, args);
        }

        /**
         * Empty data.
         */
        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Deletes all rows of this table.
            db.delete(TABLE_NAME, null, null);
        }

        /**
         * Gets the cat note.
         *
         * @param serial the serial
         * @return the cat note
         */
        public static String getCatNote(String serial) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + CateSInvDocDetT.TABLE_NAME + ".* FROM "
                    + CateSInvDocDetT.TABLE_NAME + " WHERE "
                    + CateSInvDocDetT.TABLE_NAME + ".Serial = ?";
            Cursor cursor = db.rawQuery(query, new String[]{serial});
            // Same assumption as above: an unknown serial makes the read throw.
            cursor.moveToFirst();
            String CatNote = cursor.getString(cursor
                    .getColumnIndex(CateSInvDocDetT.CatNote));
            return CatNote;

        }

        /**
         * Sets the cat note.
         *
         * @param serial the serial
         * @param newNote the new note
         */
        public static void setCatNote(String serial, String newNote) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatNote + "=?"
                    + " WHERE " + CateSInvDocDetT.Serial + "=?";
            db.execSQL(query, new Object[]{newNote, serial});

        }

        public static int updateInvItem(int doc_no, String item_id, String cat_qty,
                                        String cat_price, String bonus, String count) {

            SQLiteDatabase db = helper.getWritableDatabase();
            double qty = 0, bon = 0;
            // Unparsable or null-free text that fails to parse counts as 0 here and only decides
            // whether to write. The original strings are what get stored.
            try {
                qty = Double.parseDouble(cat_qty);
            } catch (NumberFormatException ignored) {
            }
            try {
                bon = Double.parseDouble(bonus);
            } catch (NumberFormatException ignored) {
            }

            // When both quantity and bonus are zero, negative or unparsable, nothing is written
            // and 0 is returned.
            if (qty > 0 || bon > 0) {

                // LIKE is used with the item id as the pattern, so '%' or '_' in an id can match
                // other items. Only the first matching row is updated.
                String selectQuery = "SELECT * FROM " + CateSInvDocDetT.TABLE_NAME
                        + " WHERE DocNo=" + doc_no + " AND CatID LIKE ?";

                Cursor cursor = db.rawQuery(selectQuery, new String[]{item_id});
                if (cursor.moveToFirst()) {

                    String Serial = cursor.getString(cursor.getColumnIndex(
                            CateSSuppliersDocDetT.Serial));
                    // An existing row has its quantity, bonus, price and count overwritten, not
                    // added to.
                    updateItem(Serial, cat_qty, cat_price, bonus, count);

                    return cursor.getInt(cursor.getColumnIndex(
                            CateSSuppliersDocDetT.Serial));
                } else {
                    // With no matching row, a new one is inserted and its rowid returned as int,
                    // or -1 on failure.
                    return (int) addItemToInv(doc_no, item_id, cat_price, cat_qty,
                            bonus, count);
                }

            } else {
                return 0;
            }

        }

        public static void deleteInvItem(String item_id, String docno) {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String selectQuery = "SELECT * FROM " + CateSInvDocDetT.TABLE_NAME
                        + " WHERE DocNo=? AND CatID=?";
                Cursor cursor = db.rawQuery(selectQuery, new String[]{docno, item_id});
                // Only the first match is removed, and exceptions are ignored as above.
                if (cursor.moveToFirst()) {
                    String Serial = cursor.getString(cursor.getColumnIndex(CateSInvDocDetT.Serial));
                    deleteItem(Serial);
                }
            } catch (Exception ignored) {
            }
        }

        public static List<SuppliersDet> getByDocNo(int docno) {

            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + CateSSuppliersDocDetT.TABLE_NAME + ".*,"
                    + "CategoryT.CatName  FROM "
                    + CateSSuppliersDocDetT.TABLE_NAME + " INNER JOIN CategoryT ON "
                    + CateSSuppliersDocDetT.TABLE_NAME + "."
                    + CateSSuppliersDocDetT.CatID + " = CategoryT.CatID"
                    + " WHERE " + CateSSuppliersDocDetT.TABLE_NAME + "."
                    + CateSSuppliersDocDetT.DocNo + " = " + docno
                    + " ORDER BY " + CateSSuppliersDocDetT.TABLE_NAME + "."
                    + CateSSuppliersDocDetT.Serial;


            Cursor cursor = db.rawQuery(query, null);

            List<SuppliersDet> categoryItems = new LinkedList<>();

            // An empty list is returned when the document has no joined rows. Each row's CatName
            // is exposed as NAME.
            while (cursor.moveToNext()) {
                SuppliersDet categoryItem = new SuppliersDet();
                categoryItem.CatID = cursor.getString(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatID));

                categoryItem.CatBonus = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatBonus));
                categoryItem.CatCount = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatCount));
                categoryItem.CatDiscount = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatDiscount));

                categoryItem.CatNote = cursor.getString(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatNote));
                categoryItem.CatPrice = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatPrice));
                categoryItem.CatQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatQty));
                categoryItem.CatUnit = cursor.getString(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.CatUnit));
                categoryItem.DocNo = cursor.getInt(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.DocNo));

                categoryItem.NAME = cursor.getString(cursor
                        .getColumnIndex("CatName"));
                categoryItem.PackQty = cursor.getDouble(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.PackQty));
                categoryItem.Serial = cursor.getInt(cursor
                        .getColumnIndex(CateSSuppliersDocDetT.Serial));
                categoryItems.add(categoryItem);

            }
            return categoryItems;
        }

        public static String[] getBySerialNo(String serialno) {


            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT " + CateSInvDocDetT.TABLE_NAME + ".*,"
                    + "CategoryT.CatName  FROM "
                    + CateSInvDocDetT.TABLE_NAME + " INNER JOIN CategoryT ON "
                    + CateSInvDocDetT.TABLE_NAME + "."
                    + CateSInvDocDetT.CatID + " = CategoryT.CatID"
                    + " WHERE " + CateSInvDocDetT.TABLE_NAME + "."
                    + CateSInvDocDetT.Serial + " = ?";
            Cursor cursor = db.rawQuery(query, new String[]{serialno});

            // The result of moveToNext is not checked. An unknown serial, or an item with no
            // CategoryT row, makes the reads below throw.
            cursor.moveToNext();
            String DocNo = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.DocNo));
            String NAME = cursor.getString(cursor
                    .getColumnIndex("CatName"));

            String qty = cursor
                    .getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatQty));
            String bouns = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.CatBonus));
            String price = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.CatPrice));
            String disV = cursor
                    .getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatDiscount));

            String catCount = cursor
                    .getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatCount));

            String ser = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.Serial));

            String itemId = cursor.getString(cursor
                    .getColumnIndex(CateSSuppliersDocDetT.CatID));

            // Array order: document, name, quantity, bonus, price, discount, count, serial, item
            // id. All values are read as strings.
            String[] arry = {DocNo, NAME, qty, bouns, price, disV, catCount, ser, itemId};
            return arry;
        }

        /**
         * Values are stored as passed. Sync and newDocNo default to 0, so the row is picked up by
         * the next export.
         */
        public static long addItemToInv(int doc_no, String item_id, String cat_price,
                                        String cat_qty, String bonus, String count) {
            SQLiteDatabase db = helper.getReadableDatabase();
            ContentValues args = new ContentValues();
            args.put(CateSSuppliersDocDetT.DocNo, doc_no);
            args.put(CateSSuppliersDocDetT.CatID, item_id);
            args.put(CateSSuppliersDocDetT.CatQty, cat_qty);
            args.put(CateSSuppliersDocDetT.CatBonus, bonus);
            args.put(CateSSuppliersDocDetT.CatCount, count);
            args.put(CateSSuppliersDocDetT.CatPrice, cat_price);
            return db.insert(CateSSuppliersDocDetT.TABLE_NAME, null, args);
        }

        public static void deleteItem(String serial_no) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM " + CateSInvDocDetT.TABLE_NAME + " WHERE Serial=?", new Object[]{serial_no});
        }

        public static void updateItem(String serial_no, String qty, String price, String bonus,
                                      String count) {
            SQLiteDatabase db = helper.getWritableDatabase();
            float priceFl = 0;
            float bonusFl = 0;
            // Bonus or price text that does not parse is written as 0. The two parsed floats are
            // concatenated into the SQL, while qty, count and serial are bound.
            try {
                bonusFl = Float.parseFloat(bonus);
            } catch (NumberFormatException ignored) {
            }
            try {
                priceFl = Float.parseFloat(price);
            } catch (NumberFormatException ignored) {
            }

            // Quantity and count are bound as given, so non-numeric text is stored as text in the
            // REAL columns under SQLite type affinity.
            String query = "UPDATE " + CateSInvDocDetT.TABLE_NAME + " SET "
                    + CateSInvDocDetT.CatQty + "=?,"
                    + CateSInvDocDetT.CatBonus + "=" + bonusFl + ","
                    + CateSInvDocDetT.CatPrice + "=" + priceFl + ","
                    + CateSInvDocDetT.CatCount + "=?"
                    + "  WHERE " + CateSInvDocDetT.Serial + "=?";

            db.execSQL(query, new Object[]{qty, count, serial_no});
        }

        public static ArrayList<String[]> getInvAllData(Context context, String doc_no) {
            String devID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> users = new ArrayList<String[]>();
            // All rows of the document are exported, whatever their Sync flag, in the same column
            // order as getAllData.
            String selectQuery = "SELECT  * FROM " + TABLE_NAME
                    + " WHERE DocNo = ? ";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cursor = db.rawQuery(selectQuery, new String[]{doc_no});
            if (cursor.moveToFirst()) {
                do {
                    String docno;
                    int newDocNo = cursor.getInt(cursor
                            .getColumnIndex("newDocNo"));
                    docno = cursor.getString(cursor
                            .getColumnIndex(CateSSuppliersDocDetT.DocNo));
                    if (newDocNo != 0) {
                        docno = "" + newDocNo;
                    }
                    String[] row = new String[]{

                            devID,

                            docno,

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.Serial)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatID)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatUnit)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.PackQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatPrice)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatDiscount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatBonus)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatCount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatNote)),
                    };

                    users.add(row);
                } while (cursor.moveToNext());
            }
            return users;
        }

        public static ArrayList<String[]> getAllData(Context context) {
            String devID = com.elsavex.account.Config.getDevID(context);
            ArrayList<String[]> users = new ArrayList<String[]>();
            SQLiteDatabase db = helper.getWritableDatabase();
            // Exports unsent rows of this table, with newDocNo taking precedence over DocNo as in
            // the invoice table.
            String selectQuery = "SELECT  * FROM " + TABLE_NAME + " WHERE Sync=0";
            Cursor cursor = db.rawQuery(selectQuery, null);
            if (cursor.moveToFirst()) {
                do {
                    String docno;
                    int newDocNo = cursor.getInt(cursor
                            .getColumnIndex("newDocNo"));
                    docno = cursor.getString(cursor
                            .getColumnIndex(CateSSuppliersDocDetT.DocNo));
                    if (newDocNo != 0) {
                        docno = "" + newDocNo;
                    }
                    String[] row = new String[]{
                            devID,
                            docno,
                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.Serial)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatID)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatUnit)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.PackQty)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatPrice)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatDiscount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatBonus)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatCount)),

                            cursor.getString(cursor.getColumnIndex(CateSSuppliersDocDetT.CatNote)),
                    };

                    users.add(row);
                } while (cursor.moveToNext());
            }
            return users;
        }

        public static void updateInvSync(String serial_no, int val) {
            SQLiteDatabase db = helper.getWritableDatabase();
            // Any nonzero val removes the row from getAllData here.
            String query = "UPDATE " + CateSSuppliersDocDetT.TABLE_NAME + " SET Sync=" + val + " WHERE " + CateSSuppliersDocDetT.Serial + "=?";
            db.execSQL(query, new Object[]{serial_no});
        }

    }

}
