package com.elsavex.account;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

public class SQLiteDB {

    /**
     * Holds one process-wide SQLHelper and Context in static fields; every static method here uses
     * helper directly, so setHelper must be called first or they throw NullPointerException.
     */
    public static class myHelper {
        
        public static SQLHelper helper;
        public static Context context;
        
        public boolean mEnableWriteAheadLogging = false;

        public static void setHelper(Context ctext) {
            context = ctext;
            helper = new SQLHelper(context);

        }

        /**
         * After this call helper is null, so any later database call fails until setHelper runs
         * again.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * Closes the writable database but keeps helper set; only SQLiteException is caught and
         * logged, so a null helper still throws.
         */
        public static void closeConn() {
            try {
                SQLiteDatabase checkDB = helper.getWritableDatabase();
                Log.d("DB_PATH", checkDB.getPath());
                checkDB.close();
            } catch (SQLiteException e) {
               e.printStackTrace();
            }

        }

        public static SQLiteDatabase getDB() {
            SQLiteDatabase checkDB = helper.getWritableDatabase();
            return checkDB;
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }
    }

    public static class UPDATE extends myHelper {

        /**
         * Builds one label line per table with its count of unsynced rows; the first two queries
         * have no try, so a missing Inv or RecDocT table makes the whole method throw.
         */
        public static String getNotSync() {
            String text = "";
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            cursor.moveToFirst();
            text = "الفواتير: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            cursor.moveToFirst();
            text += "سندات القبض: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            try {
                cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
                cursor.moveToFirst();
                text += "مردود المبيعات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
               
                // A table that cannot be queried is reported as zero rather than dropping its
                // line.
                text += "مردود المبيعات: 0\n";

            }

            try {
                cursor = db.rawQuery("SELECT Count(sync) as cc FROM CATEMOVEDOCT WHERE sync=0", null);
                cursor.moveToFirst();
                text += "النقل الداخلي: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
                text += " النقل الداخلي: 0\n";


            }

            try {
                cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0", null);
                cursor.moveToFirst();
                text += "المشتريات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
               
                text += "المشتريات: 0\n";

            }
            try {
                // Stocktaking rows count as pending when sync is below 1, not only when it equals
                // 0.
                cursor = db.rawQuery("SELECT Count(STOCKID) as cc FROM STOCKTAKINGT where sync <1", null);
                cursor.moveToFirst();
                text += "سندات الجرد: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
               
                text += "سندات الجرد: 0\n";

            }
            try {
                cursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT where changed=1", null);
                cursor.moveToFirst();
                text += " تعديلات الاسعار: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {
                text += " تعديلات الاسعار: 0\n";


            }
            try {
                cursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT where changed=1", null);
                cursor.moveToFirst();
                text += " تعديلات التكلفه: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += " تعديلات التكلفه: 0\n";

            }

            try {
                // Rows with a null sync also count here, whereas the Inv and RecDocT queries match
                // only sync=0.
                cursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM Freigth where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += " مستندات التحميل: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += " مستندات التحميل: 0\n";

            }
            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM account_gps where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += "مواقع GPS: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += "مواقع GPS: 0\n";


            }

            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM chekin where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += "تسجيلات الدخول: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

                text += "تسجيلات الدخول: 0\n";


            }
            try {
                // On failure no line is appended for this table, unlike the earlier blocks that
                // add a zero line.
                cursor = db.rawQuery("SELECT Count(id) as cc FROM category_barcode where sync=0 or sync is null", null);
                cursor.moveToFirst();
                text += " تعديل باركود: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {


            }


            try {
                // Only orders marked with save = 1 are counted, so unsaved drafts never appear as
                // pending.
                cursor = db.rawQuery("SELECT Count(SORDERT.DOCSERIAL) as cc FROM SORDERT where SORDERT.save =1 AND SORDERT.sync = 0 ", null);
                cursor.moveToFirst();
                text += "  تحضير الطلبيات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            } catch (Exception e) {

            }


            return text;
        }



            /**
             * Returns the total of unsynced rows across all tables, e.g. 3 invoices plus 2
             * receipts plus 1 GPS point gives 6. The tables and filters differ slightly from
             * getNotSync, so this total need not match the sum of that text.
             */
            public static int getCountSync() {
            int count = 0;
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Inv WHERE Sync=0", null);
            cursor.moveToFirst();
            count = cursor.getInt(cursor.getColumnIndex("cc"));

            try {
            // Most blocks catch only SQLiteException; any other exception ends the method.
            cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0", null);
            cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));
            }
            catch (SQLiteException ex){
                //do nothing
            }

            cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RecDocT WHERE Sync=0", null);
            cursor.moveToFirst();
            count += cursor.getInt(cursor.getColumnIndex("cc"));


                // Suppliers is queried a second time, so its pending rows are added to the total
                // twice.
                try {
                cursor = db.rawQuery("SELECT Count(Sync) as cc FROM Suppliers WHERE Sync=0", null);
                cursor.moveToFirst();

                count += cursor.getInt(cursor.getColumnIndex("cc"));
            }
            catch (SQLiteException ex){
                //do nothing
            }

                try {
                    cursor = db.rawQuery("SELECT Count(Sync) as cc FROM RetInv WHERE Sync=0", null);
                    cursor.moveToFirst();
                    count += cursor.getInt(cursor.getColumnIndex("cc"));

                } catch (SQLiteException e) {


                }

            try {
                cursor = db.rawQuery("SELECT Count(STOCKID) as cc FROM STOCKTAKINGT where sync <1", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (SQLiteException e) {

                e.printStackTrace();
            }


                try {
                    // Freigth rows with a null sync are not counted here, since null < 1 is not
                    // true in SQL, whereas getNotSync counts them.
                    cursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM Freigth where sync <1", null);
                    cursor.moveToFirst();
                    count += cursor.getInt(cursor.getColumnIndex("cc"));

                } catch (SQLiteException e) {

                    e.printStackTrace();
                }


            try {
                cursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT where changed=1", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));


            }
            catch (Exception e) {
                e.printStackTrace();

            }
            try {
                cursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT where changed=1", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));


            }
            catch (Exception e) {
                e.printStackTrace();

            }

            try {
                cursor = db.rawQuery("SELECT Count(DOCNO) as cc FROM CATEMOVEDOCT where sync=0", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM account_gps where sync=0 or sync is null", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM chekin where sync=0 or sync is null", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                cursor = db.rawQuery("SELECT Count(id) as cc FROM category_barcode where sync=0 or sync is null", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();


            }


            try {
                cursor = db.rawQuery("SELECT Count(SORDERT.DOCSERIAL) as cc FROM SORDERT where SORDERT.save =1 AND SORDERT.sync = 0", null);
                cursor.moveToFirst();
                count += cursor.getInt(cursor.getColumnIndex("cc"));

            } catch (Exception e) {
                e.printStackTrace();

            }



            return count;
        }


        /**
         * Reports total row counts for master data tables; none of these queries is guarded, so
         * any missing table throws out of the method.
         */
        public static String getTabelsCount() {
            SQLiteDatabase db = helper.getReadableDatabase();

            String text = "";

            Cursor cursor = db.rawQuery("SELECT Count(AccountID) as cc FROM AccountT", null);
            cursor.moveToFirst();
            text = "الحسابات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(id) as cc FROM Acc_Stat", null);
            cursor.moveToFirst();
            text += "كشف الحساب: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";
            cursor = db.rawQuery("SELECT Count(CatID) as cc FROM CategoryT", null);
            cursor.moveToFirst();
            text += "الاصناف: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(SETID) as cc FROM CatBasicSetsT",
                    null);
            cursor.moveToFirst();
            text += "مجموعات الاصناف: " + cursor.getString(cursor.getColumnIndex("cc"))
                    + "\n";

            cursor = db.rawQuery("SELECT Count(PriceID) as cc FROM CatPriceT",
                    null);
            cursor.moveToFirst();
            text += "اسعار الاصناف: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";

            cursor = db.rawQuery("SELECT Count(CurID) as cc FROM CurT",
                    null);
            cursor.moveToFirst();
            text += "العملات: " + cursor.getString(cursor.getColumnIndex("cc")) + "\n";
            // Each count is read with getString, so the text shows SQLite's integer as digits,
            // e.g. "العملات: 4".
            return text;
        }


        /**
         * Falls back to "" when no settings row has this key and to "0" when the query throws
         * SQLiteException, so callers cannot tell a missing key from a failed read by value alone.
         */
        public static String getStrringValue(String key) {
            String SettingsValue = "";

            try {
                // Replaces the static helper with a new SQLHelper built from the stored context on
                // every call; setHelper must have run at least once beforehand so context is not
                // null.
                myHelper.setHelper(context);

                SQLiteDatabase db = helper.getReadableDatabase();

                // key is bound as a parameter; a null key is looked up as the text "null"
                Cursor cursor = db.rawQuery("SELECT * from settings WHERE `key` = ?",
                        new String[]{String.valueOf(key)});
                if (cursor.moveToFirst()) {
                    SettingsValue = cursor.getString(cursor.getColumnIndex("value"));

                } else {
                    return "";
                }

            } catch (SQLiteException ex) {
                SettingsValue = "0";
            }
            return SettingsValue;
        }

        /**
         * Only updates an existing row; when no settings row has this key the statement changes
         * nothing and no row is inserted.
         */
        public static void setStrringValue(String key, String value) {
            // Rebuilds the shared helper from the stored context, like the getter, so any earlier
            // helper reference held elsewhere is no longer the one in the static field.
            myHelper.setHelper(context);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE settings SET value = ? WHERE `key` = ?",
                    new Object[]{value, key});

        }


    }
}
