package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.ReportOnject;
import java.util.ArrayList;

public class SQLiteDB {

    /**
     * Holds one static helper and context shared by every nested table class. Call setHelper
     * before any other method here, or helper is null and the calls throw NullPointerException.
     */
    public static class myHelper
    {
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging = false;
        /**
         * Keeps the context for later reuse, as in updateUserSettings, and replaces any helper
         * created before with a new one.
         */
        public static void setHelper(Context context1){
            context = context1;
            helper = new SQLHelper(context1);
        }

        /**
         * Leaves helper null afterwards. Call setHelper again before any table class is used.
         */
        public static void closeDatabase(){
            SQLiteDatabase db = helper.getWritableDatabase();
            db.close();
            helper.close();
            helper = null;
        }

        /**
         * Closes only the database and keeps helper, so the next getWritableDatabase call reopens
         * it. A failure to open or close is printed and not rethrown.
         */
        public static void closeConn(){
            try{
                SQLiteDatabase db = helper.getWritableDatabase();
                Log.d("DB_PATH",db.getPath());
                db.close();
            }catch (SQLiteException ex){
                ex.printStackTrace();
            }
        }

        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }

        /**
         * Same as getDB. Both return the writable database, opening it if needed.
         */
        public static SQLiteDatabase getDatabase(){
            return helper.getWritableDatabase();
        }
    }

    public static class UPDATE extends myHelper{
        // Copies the rows of the settings table into the selected data source's preferences.
        public static void updateUserSettings(){
            // Builds a new helper from the stored context, so setHelper must have run once with a
            // non-null context.
            setHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cur = db.rawQuery("SELECT * from settings",null);


            // Each data source has its own preferences file, named "pref" plus the selected data
            // source. For example, data source 2 uses "pref2".
            SharedPreferences prefs = context.getSharedPreferences("pref" + Config.getSelectedDatasource(context), context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();


            // Keys not listed in the switch are skipped. If a key appears in more than one row,
            // the last row read wins, because later puts overwrite earlier ones in the editor.
            while(cur.moveToNext()){
                String key = cur.getString(cur.getColumnIndex("key"));
                String value = cur.getString(cur.getColumnIndex("value"));
                Log.d("SETTING_F", "Key:"+key+" VALUE:"+value);
                // A row with a null key throws NullPointerException here, because switch on a
                // String calls hashCode on it.
                switch (key) {



                    // Both priceType and setting_price get the same code: CATEGORY is 1,
                    // LAST_PRICE is 2, LAST_PRICE_CATEGORY is 3 and LAST_PRICE_MINP is 4. Any
                    // other value leaves both keys as they were.
                    case "PRICE_TYPE":
                        if (value.equals("CATEGORY")) {
                            editor.putInt("priceType",1);
                            editor.putInt("setting_price",1);
                        }else if (value.equals("LAST_PRICE")) {
                            editor.putInt("setting_price",2);
                            editor.putInt("priceType",2);
                        }else if (value.equals("LAST_PRICE_CATEGORY")) {
                            editor.putInt("setting_price",3);
                            editor.putInt("priceType",3);
                        }else if (value.equals("LAST_PRICE_MINP")) {
                            editor.putInt("setting_price",4);
                            editor.putInt("priceType",4);
                        }
                        break;



                    case "GROUPING_ITEMS":
                        // The setting key GROUPING_ITEMS is stored under the preference key
                        // group_items_digets.
                        editor.putString("group_items_digets", value);
                        break;


                    case "ALLOW_MOVEDOC":
                        // Boolean settings are true only for the exact, case-sensitive text
                        // "TRUE", so "true" or "1" give false. A null value throws
                        // NullPointerException.
                        editor.putBoolean("ALLOW_MOVEDOC", value.equals("TRUE"));
                        break;

                    case "ALLOW_STOCKDOC":
                        editor.putBoolean("ALLOW_STOCKDOC", value.equals("TRUE"));
                        break;

                    case  "ALLOW_MOVEDOC_TOSTORE":
                        editor.putBoolean("ALLOW_MOVEDOC_TOSTORE", value.equals("TRUE"));
                        break;

                    case  "ALLOW_MOVEDOC_FROMSTORE":
                        editor.putBoolean("ALLOW_MOVEDOC_FROMSTORE", value.equals("TRUE"));
                        break;

                    case  "prod_create":
                        editor.putString("prod_create", value);
                        break;


                    case  "allow_create_item":
                        editor.putString("allow_create_item", value);
                        break;

                    case  "prod_change_items":
                        editor.putString("prod_change_items", value);
                        break;


                    case  "prod_allow_change_storeid":
                        editor.putString("prod_allow_change_storeid", value);
                        break;


                    case"prod_defualt_storeid":
                        editor.putString("prod_defualt_storeid", value);
                        break;

                    case"prod_defualt_stock_stockid":
                        editor.putString("prod_defualt_stock_stockid", value);
                        break;

                    case"prod_allow_change_stock_storeid":
                        editor.putString("prod_allow_change_stock_storeid", value);
                        break;

                    case "ALLOW_REC_DOC":
                        // Several settings keys are stored under different preference names, such
                        // as ALLOW_REC_DOC under allow_recodc. Code that reads the preference must
                        // use the right-hand name.
                        editor.putBoolean("allow_recodc", value.equals("TRUE"));
                        break;
                    case "ALLOW_RET_INV":
                        editor.putBoolean("allow_retinv", value.equals("TRUE"));
                        break;

                    case "ALLOW_INVOICE":
                        editor.putBoolean("ALLOW_INVOICE", value.equals("TRUE"));
                        break;


                    case "ALLOW_ORDER_NO_BALANCE":
                        editor.putBoolean("ALLOW_ORDER_NO_BALANCE", value.equals("TRUE"));
                        break;

                    case "print_order":
                        editor.putString("print_order", value);
                        break;

                    case"GROUP_ITEMS":
                        editor.putString("GROUP_ITEMS", value);
                        break;

                    case "print_recdoc":
                        editor.putString("print_recdoc", value);
                        break;
                    case "print_retinv":
                        editor.putString("print_retinv", value);
                        break;


                    case"LOAD_ACCSTAT_INV":
                        editor.putBoolean("loadAccstat_inv", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_PAYS":
                        editor.putBoolean("loadAccstat_pays", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_PURCH":
                        editor.putBoolean("loadAccstat_purch", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_CHEKS":
                        editor.putBoolean("loadAccstat_cheks", value.equals("TRUE"));
                        break;


                    case"LOAD_ACCSTAT_RETPURCH":
                        editor.putBoolean("loadAccstat_retpurch", value.equals("TRUE"));
                        break;


                    case "allow_sorder_without_complete":
                        editor.putString("allow_sorder_without_complete", value);
                        break;
                    case "ZPL_LABEL_10x5":
                        editor.putString("ZPL_LABEL_10x5", value);
                        break;


                    case "ZPL_LABEL_10x20":
                        editor.putString("ZPL_LABEL_10x20", value);
                        break;


                    case "ZPL_LABEL_7x4":
                        editor.putString("ZPL_LABEL_7x4", value);
                        break;

                    case "RFID_LABEL_4x2":
                        editor.putString("RFID_LABEL_4x2", value);
                        break;


                    case "allow_sorder_add_item":
                        editor.putString("allow_sorder_add_item", value);
                        break;


                    case "ALLOW_CHEQUE_QUERY":
                        editor.putBoolean("ALLOW_CHEQUE_QUERY", value.equals("TRUE"));
                        break;


                    case "print_accstat_inv":
                        editor.putString("print_accstat_inv", value);
                        break;
                    case "print_accstat_recdoc":
                        editor.putString("print_accstat_recdoc", value);
                        break;
                    case "print_accstat_retinv":
                        editor.putString("print_accstat_retinv", value);
                        break;
                    case "print_accstat_cheks":
                        editor.putString("print_accstat_cheks", value);
                        break;

                    case "location_req":
                        editor.putString("location_req", value);
                        break;


                    case "location_distance":
                        editor.putString("location_distance", value);
                        break;

                    case "location_reg_req":
                        editor.putString("location_reg_req", value);
                        break;


                    case "allow_set_itinerary":
                        editor.putString("allow_set_itinerary", value);
                        break;

                    case "allow_set_gps":
                        editor.putString("allow_set_gps", value);
                        break;

                    case "visit_schedule_type":
                        editor.putString("visit_schedule_type", value);
                        break;





                    case "LOAD_CATEGORY_BALANCE":
                        editor.putBoolean("LOAD_CATEGORY_BALANCE", value.equals("TRUE"));
                        break;

                    case "LOAD_ACC_STAT":
                        // LOAD_ACC_STAT is stored under loadAccstat, separate from the
                        // per-document loadAccstat_* flags.
                        editor.putBoolean("loadAccstat", value.equals("TRUE"));
                        break;

                    case "LOAD_ACCSTAT_RECDOC":
                        editor.putBoolean("loadAccstat_recdoc", value.equals("TRUE"));
                        break;
                    case "LOAD_ACCSTAT_RETINV":
                        editor.putBoolean("loadAccstat_retinv", value.equals("TRUE"));
                        break;
                    case "SHOW_CUST_BALANCE":
                        editor.putBoolean("show_cust_balance", value.equals("TRUE"));
                        break;


                    case "SHOW_ITEM_NO":
                        editor.putBoolean("show_item_no", value.equals("TRUE"));
                        break;

                    case "SHOW_COST_PRICE":
                        editor.putBoolean("loadAccstat_pays", value.equals("TRUE"));
                        break;

                    case "PRICE_ID":
                        // The value is parsed by Config.toInt and then stored as a float. Read
                        // price_id with getFloat, because getInt on a float entry throws
                        // ClassCastException.
                        editor.putFloat("price_id", Config.toInt(value));
                        break;

                    case "MAX_DISCOUNT":
                        // Stored as the raw string under max_discount_p. It is not parsed here.
                        editor.putString("max_discount_p", value);
                        break;

                    case"ALLOW_CHANGE_CATEPRICE":
                        editor.putBoolean("ALLOW_CHANGE_CATEPRICE", value.equals("TRUE"));
                        break;

                    case"ALLOW_CHANGE_COSTPRICE":
                        editor.putBoolean("ALLOW_CHANGE_COSTPRICE", value.equals("TRUE"));
                        break;

                    case "PINV_PRICE_TYPE":
                        // Only COST_PRICE gives 1. Every other value, including an empty or
                        // unknown one, gives 2.
                        if (value.equals("COST_PRICE")) {
                            editor.putInt("PINV_PRICE_TYPE",1);
                        }else{
                            editor.putInt("PINV_PRICE_TYPE",2);
                        }
                        break;

                    case  "ALLOW_INV_CHANGE_PRICE":
                        editor.putBoolean("ALLOW_INV_CHANGE_PRICE", value.equals("TRUE"));
                        break;

                    case"ALLOW_STOCKTAKING_COST_PRICE":
                        editor.putString("ALLOW_STOCKTAKING_COST_PRICE", value);
                        break;

                    case "DECIMAL_DIGIT":
                        editor.putString("DECIMAL_DIGIT", value);
                        break;

                    case "allow_sorder_exceed_qty":
                        editor.putString("allow_sorder_exceed_qty", value);
                        break;

                    case "STOREID":
                        editor.putString("STOREID", value);
                        break;

                    case "print_accstat":
                        editor.putString("print_accstat", value);
                        break;

                    case"allow_add_customer":
                        editor.putString("allow_add_customer", value);
                        break;

                    case "allow_sorder_show_items":
                        editor.putString("allow_sorder_show_items", value);
                        break;

                    case "allow_inv_min_price":
                        editor.putString("allow_inv_min_price", value);
                        break;

                    case "docs_flaged":
                        editor.putString("docs_flaged", value);
                        break;

                    case "use_itinerary":
                        editor.putString("use_itinerary", value);
                        break;

                    case "use_freight":
                        editor.putString("use_freight", value);
                        break;


                    case "allow_freight":
                        editor.putString("allow_freight", value);
                        break;

                    case "RESALER_ID":
                        // RESALER_ID is stored under the camel-case key ResalerID.
                        editor.putString("ResalerID", value);
                        break;

                    case "allow_select_freight_resaler":
                        editor.putString("allow_select_freight_resaler", value);
                        break;

                    case "allow_cnote_doc":
                        editor.putString("allow_cnote_doc", value);
                        break;


                    case "allow_sorder_doc":
                        editor.putString("allow_sorder_doc", value);
                        break;

                    case "allow_change_barcode":
                        editor.putString("allow_change_barcode", value);
                        break;

                    case "allow_change_unit":
                        editor.putString("allow_change_unit", value);
                        break;

                    case "ZPL_LOGO":
                        editor.putString("ZPL_LOGO", value);
                        break;

                    case "non_movedoc_item_instock":
                        editor.putString("non_movedoc_item_instock", value);
                        break;

                    case "ALLOW_INV":
                        editor.putBoolean("allow_inv", value.equals("TRUE"));
                        break;

                    case "ALLOW_PINV":
                        editor.putBoolean("allow_pinv", value.equals("TRUE"));
                        break;

                    case "allow_inv_dispatch":
                        editor.putString("allow_inv_dispatch", value);
                        break;

                    case "allow_pinv_dispatch":
                        editor.putString("allow_pinv_dispatch", value);
                        break;


                    case "allow_print_without_save":
                        editor.putString("allow_print_without_save", value);
                        break;

                    case "DBV":
                        editor.putString("DBV", value);
                        break;


                    case "allow_set_itinerary_day":
                        editor.putString("allow_set_itinerary_day", value);
                        break;

                    case "ALLOW_SHOW_STOREQTY":
                        editor.putBoolean("ALLOW_SHOW_STOREQTY", value.equals("TRUE"));
                        break;

                    case "hide_accounts_list":
                        editor.putString("hide_accounts_list", value);
                        break;

                }

            }
            // commit writes synchronously and returns whether the write succeeded. If an exception
            // is thrown inside the loop, none of the puts are saved.
            editor.commit();
        }
    }

    public static class TMP_TAGS extends myHelper
    {
        public static final String TABLE_NAME = "TMP_TAGS";
        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }
        /**
         * Returns the new row id, or -1 when the insert fails.
         */
        public static long insertData(ContentValues values)
        {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
        }
        /**
         * Runs all inserts in one transaction, so the rows are written together in a single
         * commit. insert reports a failed row by returning -1, which does not stop the loop or
         * roll back the other rows. An empty list commits an empty transaction.
         */
        public static void insertArrayData(ArrayList<ContentValues> values)
        {
            SQLiteDatabase db = helper.getWritableDatabase();

            db.beginTransaction();
            for (int i = 0; i < values.size(); i++) {
                db.insert(TABLE_NAME, null, values.get(i));
            }

            db.setTransactionSuccessful();
            db.endTransaction();
        }

        /**
         * Passing a null where clause deletes every row in the table.
         */
        public static void emptyData(){

            helper.getWritableDatabase().delete(TABLE_NAME,null,null);
        }

        /**
         * One row per distinct tag barcode, with the number of non-null serials as CountTags. The
         * LEFT JOIN keeps barcodes that have no category, with null CatID and CatName. In SQLite,
         * those nulls sort first under ascending ORDER BY. The caller owns the returned cursor and
         * must close it.
         */
        public static Cursor getTagsCategorys(){
            String query = "SELECT CategoryT.CatID,CategoryT.CatName,TMP_TAGS.BARCODE,count(TMP_TAGS.SERIAL) AS CountTags "
                    +" FROM TMP_TAGS"
                    +" LEFT JOIN CategoryT ON TMP_TAGS.BARCODE = CategoryT.BARCODE "
                    +" GROUP BY TMP_TAGS.BARCODE ORDER BY CategoryT.CatID";

            Cursor c = helper.getReadableDatabase().rawQuery(query,null);

            return c;

        }

        /**
         * One row per tag, ordered by barcode. CatName is null when no category has that barcode.
         * If several categories share a barcode, the subquery takes just one of them. The caller
         * owns the returned cursor and must close it.
         */
        public static Cursor getTags(){
            String query = "SELECT TMP_TAGS.BARCODE,TMP_TAGS.EPC, "
                    +"  TMP_TAGS.SERIAL, TMP_TAGS.HEADER, TMP_TAGS.FILTER, "
                    +"(SELECT CategoryT.CatName FROM CategoryT "
                    +"WHERE CategoryT.BARCODE = TMP_TAGS.BARCODE) AS CatName "
                    +"  FROM TMP_TAGS "
                    +" ORDER BY TMP_TAGS.BARCODE";

            Cursor c = helper.getReadableDatabase().rawQuery(query,null);

            return c;

        }

    }

    public static class Reports extends myHelper{

        // Falls back to a blank 200 dpi, 70 mm report when the id is not found.
        public static ReportOnject getReport(int reportId){
            new ReportOnject();
            // reportId is an int, so the concatenated query can only hold a number.
            String query = "SELECT * FROM reports where id = "+reportId;
            Cursor c = helper.getReadableDatabase().rawQuery(query,null);
            // Only the first matching row is used.
            if(c.moveToFirst()){
                // Column lookups are by name, so the reports table must have id, name, header,
                // body, footer, dpi and width_mm columns. getColumnIndex returns -1 for a missing
                // column, and the getter then throws.
                return new ReportOnject(c.getInt(c.getColumnIndex("id"))
                        ,c.getString(c.getColumnIndex("name"))
                        ,c.getString(c.getColumnIndex("header"))
                        ,c.getString(c.getColumnIndex("body"))
                        ,c.getString(c.getColumnIndex("footer"))
                        ,c.getInt(c.getColumnIndex("dpi"))
                        ,c.getInt(c.getColumnIndex("width_mm")));
            }
            return new ReportOnject(0,"","","","",200,70);
        }
    }

    public static class TEST extends myHelper
    {
        public static final String TABLE_NAME = "TEST";
        public static final String name = "name";
        public static final String number= "number";

        public static final String section = "section";
        public static final String Course = "Course";
        public static final String id = "id";
        public static final String crsNo = "crsNo";
        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }
        /**
         * Returns the new row id, or -1 when the insert fails.
         */
        public static long insertData(ContentValues values)
        {

            return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
        }

        /**
         * Passing a null where clause deletes every row in the table.
         */
        public static void emptyData(){

            helper.getWritableDatabase().delete(TABLE_NAME,null,null);
        }
        /**
         * IF NOT EXISTS lets this statement run on every open without error. It does not change
         * the columns of a table that already exists.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "+ TABLE_NAME +" ("
                        + id + "  INTEGER PRIMARY KEY, "
                        + name + " VARCHAR(50) ,"
                        + number + " VARCHAR(50) ,"
                        + section + " INTEGER ,"
                        + Course + " VARCHAR(50) ,"
                        + crsNo + " INTEGER "+
                        ");";

        /**
         * IF EXISTS makes this statement a no-op when the table is absent.
         */
        public static final String DROP_TABLE =
                "DROP TABLE IF EXISTS "+TABLE_NAME;

    }
}
