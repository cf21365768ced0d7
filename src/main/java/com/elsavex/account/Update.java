/*
 * Loads JSON array payloads into the local SQLite tables reached through SQLiteDB. Each setter
 * parses its string into a JSONArray. Apart from setDetAcc_Stat, each then calls the table's
 * emptyData, builds one ContentValues per element by copying named JSON fields into columns, and
 * passes it to that table's insertData. Most setters run inside a transaction on
 * SQLiteDB.myHelper.getDB(), or on SQLiteDB.TEST.getDB() for setTEST and setTESTXX;
 * setBankBranchT, setInv, setRecDocDetT and setRecDocT run without one. The only instance state is
 * the Context, which setAccountT and setTablet_LastCatSaleP hand to a table helper, so setContext
 * must be called before either of them.
 */
package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state except context, so one instance can run any of the setters, in any order and as
 * often as needed. The only order rule is that setContext comes before setAccountT or
 * setTablet_LastCatSaleP.
 */
public class Update {

    /**
     * Read only by setAccountT and setTablet_LastCatSaleP, which pass it to their table's
     * setHelper; the other setters never touch it.
     */
    private Context context;

    /**
     * Returns this so a caller can configure and call in one expression, as in new
     * Update().setContext(ctx).setAccountT(json).
     */
    public Update setContext(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Rebuilds Acc_Stat from a JSON array of statement rows, copying thirteen fields per element
     * and skipping any field whose text is null-like. A JSONException from parsing, or from a
     * missing key, propagates to the caller.
     */
    public void setAcc_Stat(String json_result) throws JSONException {

        // Parsing happens before the transaction starts, so a malformed payload throws here and
        // nothing in the database is touched.
        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {
            // Everything from here until setTransactionSuccessful is one unit: the empty step and
            // all of the inserts either commit together or are all rolled back.
            db.beginTransaction(); //make the ////Transactions
            // Emptying runs inside the transaction, so if a later element throws, the rollback
            // brings back the rows that were there before.
            SQLiteDB.Acc_Stat.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){
                // Debug output under tag TTTT: the element index, then the number of keys in that
                // element.
                Log.d("TTTT",""+i);
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Log.d("TTTT",""+jsonObject.length());
                ContentValues cv = new ContentValues();
                // getString renders a JSON null as the text "null", and contains matches that text
                // anywhere in the value; such a column is left out of cv, so it gets the table's
                // default instead. getString still throws if the key is missing, so every one of
                // the thirteen keys must be present, even when its value is null.
                if (!jsonObject.getString("ABALANCE").contains("null"))
                    cv.put("ABALANCE",jsonObject.getString("ABALANCE"));
                if (!jsonObject.getString("ACREDIT").contains("null"))
                    cv.put("ACREDIT",jsonObject.getString("ACREDIT"));
                if (!jsonObject.getString("ADEBIT").contains("null"))
                    cv.put("ADEBIT",jsonObject.getString("ADEBIT"));
                if (!jsonObject.getString("CURIDN").contains("null"))
                    cv.put("CURIDN",jsonObject.getString("CURIDN"));
                if (!jsonObject.getString("DOCCLASSN").contains("null"))
                    cv.put("DOCCLASSN",jsonObject.getString("DOCCLASSN"));
                if (!jsonObject.getString("DOCID").contains("null"))
                    cv.put("DOCID",jsonObject.getString("DOCID"));
                if (!jsonObject.getString("FORWHAT").contains("null"))
                    cv.put("FORWHAT",jsonObject.getString("FORWHAT"));
                if (!jsonObject.getString("MANUALNO").contains("null"))
                    cv.put("MANUALNO",jsonObject.getString("MANUALNO"));
                if (!jsonObject.getString("NOTES").contains("null"))
                    cv.put("NOTES",jsonObject.getString("NOTES"));
                if (!jsonObject.getString("RACCOUNTID").contains("null"))
                    cv.put("RACCOUNTID",jsonObject.getString("RACCOUNTID"));
                // The JSON key RESALERID is written to the column spelled ResalerID; the other
                // twelve fields keep the same spelling for key and column.
                if (!jsonObject.getString("RESALERID").contains("null"))
                    cv.put("ResalerID",jsonObject.getString("RESALERID"));
                if (!jsonObject.getString("SERIAL").contains("null"))
                    cv.put("SERIAL",jsonObject.getString("SERIAL"));
                if (!jsonObject.getString("TDATE").contains("null"))
                    cv.put("TDATE",jsonObject.getString("TDATE"));

                // Logs whatever insertData returns for this row, under the tag TTTT Insert ID:.
                Log.d("TTTT Insert ID:", "" + SQLiteDB.Acc_Stat.insertData(cv));
            }
            // Only reached once every element has been inserted without an exception; without this
            // call, endTransaction discards the work.
            db.setTransactionSuccessful();
        }
        finally {
            // Runs on both the normal and the exceptional path, so the transaction is always
            // closed. If the success flag was not set, SQLite rolls back every change made in it.
            db.endTransaction();

        }

    }

    public void setDetAcc_Stat(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();

            }

            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();

        }
    }

    /**
     * Rebuilds AccountT from a JSON array of account records. Three numeric fields are converted
     * to int, with a fallback of 0, while the rest are stored as the strings received.
     */
    public void setAccountT(String json_result) throws JSONException {
        List AccountT_Array = new ArrayList();

        JSONArray jsonArray = new JSONArray(json_result);

        // Gives the AccountT helper the Context before the database is fetched on the next line.
        // context comes from setContext, so that must have been called on this instance first.
        SQLiteDB.AccountT.setHelper(context);
        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.AccountT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                // Every key read with getString must exist in each element; a missing one throws
                // JSONException, which skips setTransactionSuccessful and rolls back the whole
                // batch, including the emptying.
                cv.put("ACCOUNTID",jsonObject.getString("ACCOUNTID"));
                cv.put("NAME",jsonObject.getString("NAME"));
                // A value that parseInt cannot read becomes 0 instead of aborting the batch. For
                // example "12" gives 12, while "null", "" and "12.5" all give 0.
                int SETNO;
                try {
                    SETNO = Integer.parseInt(jsonObject.getString("SETNO"));
                } catch (NumberFormatException e) {
                    SETNO = 0;
                }
                cv.put("SETNO",SETNO);
                cv.put("SETNON",jsonObject.getString("SETNON"));
                cv.put("AACCBALANCE",jsonObject.getString("AACCBALANCE"));
                cv.put("RESELLERNON",jsonObject.getString("RESELLERNON"));

                // Same fallback rule as SETNO: PRICEID "3" is stored as 3, and any non-integer
                // text is stored as 0.
                int PRICEID;
                try {
                    PRICEID = Integer.parseInt(jsonObject.getString("PRICEID"));
                } catch (NumberFormatException e) {
                    PRICEID = 0;
                }
                cv.put("PRICEID",PRICEID);
                cv.put("PRICEIDN",jsonObject.getString("PRICEIDN"));

                // Same fallback rule again, so an element with CITY "null" is still inserted, with
                // CITY set to 0.
                int CITY;
                try {
                    CITY = Integer.parseInt(jsonObject.getString("CITY"));
                } catch (NumberFormatException e) {
                    CITY = 0;
                }
                cv.put("CITY",CITY);
                cv.put("CITYN",jsonObject.getString("CITYN"));
                cv.put("PHONE1",jsonObject.getString("PHONE1"));
                cv.put("ADDRESS",jsonObject.getString("ADDRESS"));
                cv.put("STREETNAME",jsonObject.getString("STREETNAME"));
                cv.put("MOBILE",jsonObject.getString("MOBILE"));
                cv.put("CSUM",jsonObject.getString("CSUM"));
                SQLiteDB.AccountT.insertData(cv);
            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();

        }

    }

    /**
     * Rebuilds AreaT. The upper-case JSON keys AREAID and AREANAME map to the mixed-case columns
     * AreaID and AreaName.
     */
    public void setAreaT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.AreaT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("AreaID",jsonObject.getString("AREAID"));
                cv.put("AreaName",jsonObject.getString("AREANAME"));
                SQLiteDB.AreaT.insertData(cv);

            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
    }

    /**
     * Rebuilds BankT from BANKID and BANKNAME pairs, with the same transactional empty-then-insert
     * pattern as setAreaT.
     */
    public void setBankT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.BankT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("BANKID",jsonObject.getString("BANKID"));
                cv.put("BANKNAME",jsonObject.getString("BANKNAME"));
                SQLiteDB.BankT.insertData(cv);

            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
    }

    /**
     * Unlike the setters around it, this one opens no transaction, so each emptyData and
     * insertData call stands on its own.
     */
    public void setBankBranchT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        // Emptying runs before any element is read. If element k throws, for example because a key
        // is missing, the table is left with only the rows built from elements 0 to k-1.
        SQLiteDB.BankBranchT.emptyData();

        for(int i = 0 ; i < jsonArray.length() ; i++){

            JSONObject jsonObject = jsonArray.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("BANKBRANCH",jsonObject.getString("BANKBRANCH"));
            cv.put("BANKID",jsonObject.getString("BANKID"));
            cv.put("BRANCH",jsonObject.getString("BANKNAME"));
            SQLiteDB.BankBranchT.insertData(cv);


        }
    }

    /**
     * Rebuilds CatPriceT. All six values, including prices and discount, are stored as the JSON
     * text received, with no numeric conversion.
     */
    public void setCatPriceT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.CatPriceT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("PriceID",jsonObject.getString("PRICEID"));
                cv.put("CatID",jsonObject.getString("CATID"));
                cv.put("SalePrice",jsonObject.getString("SALEPRICE"));
                cv.put("MinSalePrice",jsonObject.getString("MINSALEPRICE"));
                cv.put("Discount",jsonObject.getString("DISCOUNT"));
                cv.put("VATTYPE",jsonObject.getString("VATTYPE"));
                SQLiteDB.CatPriceT.insertData(cv);

            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
    }

    /**
     * Rebuilds CategoryT from item records, with PACKING as the only field that can be left out.
     */
    public void setCategoryT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.CategoryT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("CatID",jsonObject.getString("CATID"));
                cv.put("CatName",jsonObject.getString("CATNAME"));
                cv.put("SetNO",jsonObject.getString("SETNO"));
                cv.put("BARCODE",jsonObject.getString("BARCODE"));
                cv.put("Unit",jsonObject.getString("UNIT"));
                cv.put("QUANTITY",jsonObject.getString("QUANTITY"));
                // contentEquals needs an exact match, so only a PACKING value that is exactly
                // "null" is skipped. setAcc_Stat uses contains instead, which skips any value with
                // "null" anywhere in it.
                if (!jsonObject.getString("PACKING").contentEquals("null"))
                cv.put("PACKING",jsonObject.getString("PACKING"));
                // This table's insertData also takes the CATID string as a second argument, next
                // to the ContentValues.
                SQLiteDB.CategoryT.insertData(cv,jsonObject.getString("CATID"));
            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
    }

    /**
     * Rebuilds CatBasicSetsT from SETID and SETNAME pairs inside one transaction.
     */
    public void setCatBasicSetsT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.CatBasicSetsT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("SETID",jsonObject.getString("SETID"));
                cv.put("SETNAME",jsonObject.getString("SETNAME"));
                SQLiteDB.CatBasicSetsT.insertData(cv);

            }

            db.setTransactionSuccessful();
        }  finally {

            db.endTransaction();

        }
    }

    /**
     * Rebuilds Tablet_LastSRetInvsP from the eleven per-line fields of each element, all stored as
     * strings.
     */
    public void setTablet_LastSRetInvsP(String json_result) throws JSONException {

        // The raw payload is logged before parsing, so a malformed payload still shows up under
        // RRRR_TABLET before the JSONException is thrown.
        Log.d("RRRR_TABLET",json_result);

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.Tablet_LastSRetInvsP.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("ACCOUNTID",jsonObject.getString("ACCOUNTID"));
                cv.put("CATBONUS",jsonObject.getString("CATBONUS"));
                cv.put("CATDISCOUNT",jsonObject.getString("CATDISCOUNT"));
                cv.put("CATID",jsonObject.getString("CATID"));
                cv.put("CATNAME",jsonObject.getString("CATNAME"));
                cv.put("CATPRICE",jsonObject.getString("CATPRICE"));
                cv.put("CATQTY",jsonObject.getString("CATQTY"));
                cv.put("CURID",jsonObject.getString("CURID"));
                cv.put("DOCDATE",jsonObject.getString("DOCDATE"));
                cv.put("DOCNO",jsonObject.getString("DOCNO"));
                cv.put("DOCVALUE",jsonObject.getString("DOCVALUE"));

                SQLiteDB.Tablet_LastSRetInvsP.insertData(cv);

            }
            db.setTransactionSuccessful();
        }
        finally {

            db.endTransaction();

        }

    }

    /**
     * Rebuilds Tablet_LastRecsP, copying ten document and cheque fields per element as strings,
     * and logs the payload first as in setTablet_LastSRetInvsP.
     */
    public void setTablet_LastRecsP(String json_result)throws JSONException {

        Log.d("RRRR_TABLET",json_result);

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.Tablet_LastRecsP.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("DOCNO",jsonObject.getString("DOCNO"));
                cv.put("ACCOUNTID",jsonObject.getString("ACCOUNTID"));
                cv.put("DOCDATE",jsonObject.getString("DOCDATE"));
                cv.put("CURID",jsonObject.getString("CURID"));
                cv.put("DOCVALUE",jsonObject.getString("DOCVALUE"));
                cv.put("CHEQUENO",jsonObject.getString("CHEQUENO"));
                cv.put("CDATE",jsonObject.getString("CDATE"));
                cv.put("CBANK",jsonObject.getString("CBANK"));
                cv.put("CVALUE",jsonObject.getString("CVALUE"));
                cv.put("ACCOUNTIDN",jsonObject.getString("ACCOUNTIDN"));

                SQLiteDB.Tablet_LastRecsP.insertData(cv);

            }
            db.setTransactionSuccessful();
        }
        finally {

            db.endTransaction();

        }

    }

    /**
     * Rebuilds Tablet_AccChequeListV. It differs from its neighbours in that two of the columns
     * are stored as integers.
     */
    public void setTablet_AccChequeListV(String json_result) throws JSONException {


        Log.d("RRRR_TABLET",json_result);

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.Tablet_AccChequeListV.emptyData();

            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                // getInt returns ACCOUNTID and CBANK as ints and also accepts a numeric string, so
                // "15" gives 15. A JSON null or non-numeric text throws JSONException, which
                // aborts and rolls back the whole batch; it does not fall back to 0 as setAccountT
                // does.
                cv.put("ACCOUNTID",Integer.valueOf(jsonObject.getInt("ACCOUNTID")));
                cv.put("CBANK",Integer.valueOf(jsonObject.getInt("CBANK")));
                cv.put("CBANKN",jsonObject.getString("CBANKN"));
                cv.put("CDATE",jsonObject.getString("CDATE"));
                cv.put("CHEQUENO",jsonObject.getString("CHEQUENO"));
                cv.put("CURIDN",jsonObject.getString("CURIDN"));
                cv.put("CVALUE",jsonObject.getString("CVALUE"));

                SQLiteDB.Tablet_AccChequeListV.insertData(cv);
            }
            db.setTransactionSuccessful();
        }
        finally {

            db.endTransaction();

        }

    }

    /**
     * Rebuilds Tablet_LastSInvsP with thirteen invoice-line fields per element, all stored as
     * strings.
     */
    public void setTablet_LastSInvsP(String json_result)throws JSONException {

        Log.d("RRRR_TABLET",json_result);

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.Tablet_LastSInvsP.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();

                cv.put("CATNAME",jsonObject.getString("CATNAME"));
                cv.put("DOCNO",jsonObject.getString("DOCNO"));
                cv.put("ACCOUNTID",jsonObject.getString("ACCOUNTID"));
                cv.put("MANUALNO",jsonObject.getString("MANUALNO"));
                cv.put("DOCDATE",jsonObject.getString("DOCDATE"));
                cv.put("CURID",jsonObject.getString("CURID"));
                cv.put("DOCVALUE",jsonObject.getString("DOCVALUE"));
                cv.put("CATID",jsonObject.getString("CATID"));
                cv.put("CATUNIT",jsonObject.getString("CATUNIT"));
                cv.put("CATQTY",jsonObject.getString("CATQTY"));
                cv.put("CATPRICE",jsonObject.getString("CATPRICE"));
                cv.put("CATDISCOUNT",jsonObject.getString("CATDISCOUNT"));
                cv.put("CATBONUS",jsonObject.getString("CATBONUS"));


                SQLiteDB.Tablet_LastSInvsP.insertData(cv);
            }
            db.setTransactionSuccessful();
        }
        finally {

            db.endTransaction();

        }

    }

    /**
     * Rebuilds Tablet_LastCatSaleP from compact records whose keys are A, P and C. A null price is
     * stored as "0".
     */
    public void setTablet_LastCatSaleP(String json_result) throws JSONException {

        // Here parsing comes before the log call, so a malformed payload throws without being
        // logged, unlike in the other Tablet setters.
        JSONArray jsonArray = new JSONArray(json_result);

        Log.d("RRRR_TABLET", json_result);

        // Like setAccountT, this needs setContext to have been called first, because the helper is
        // handed context before the database is fetched.
        SQLiteDB.Tablet_LastCatSaleP.setHelper(context);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.Tablet_LastCatSaleP.emptyData();

            // Logs the element count under INSERT_LASTPRICE, once per call and before any inserts.
            Log.d("INSERT_LASTPRICE", "" + jsonArray.length());

            for (int i = 0; i < jsonArray.length(); i++) {

                JSONObject jsonObject = jsonArray.getJSONObject(i);

                ContentValues cv = new ContentValues();
                // The single-letter keys map as follows: A goes to ACCOUNTID, P to CATPRICE and C
                // to CATID.
                cv.put("ACCOUNTID",jsonObject.getString("A"));

                String price = jsonObject.getString("P");
                // Only the exact text "null" is replaced. For example {"A":"5","P":null,"C":"9"}
                // is stored with CATPRICE "0", while any other text is stored unchanged.
                if (price.equals("null")){
                    price="0";
                }
                cv.put("CATPRICE",price);
                cv.put("CATID",jsonObject.getString("C"));
                SQLiteDB.Tablet_LastCatSaleP.insertData(cv);


            }
            db.setTransactionSuccessful();
        }
        finally {
            db.endTransaction();
        }

    }

    /**
     * Rebuilds CurT with three columns per currency: CurID and CurName come from CURID and
     * CURNAME, and CurValue is filled from CURPARTNAME.
     */
    public void setCurT(String json_result) throws JSONException {

        JSONArray jsonArray = new JSONArray(json_result);

        SQLiteDatabase db = SQLiteDB.myHelper.getDB();

        try {

        db.beginTransaction(); //make the ////Transactions
            SQLiteDB.CurT.emptyData();
            for(int i = 0 ; i < jsonArray.length() ; i++){

                JSONObject jsonObject = jsonArray.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("CurID",jsonObject.getString("CURID"));
                cv.put("CurName",jsonObject.getString("CURNAME"));
                cv.put("CurValue",jsonObject.getString("CURPARTNAME"));
                SQLiteDB.CurT.insertData(cv);

            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
    }

    /**
     * Works on the TEST table's own database from TEST.getDB(), not on SQLiteDB.myHelper. The table
     * is emptied inside the transaction, so bad input leaves its rows in place.
     */
    public void setTEST(String json_result) throws JSONException {

        // The database comes from TEST rather than from myHelper. It is fetched before parsing,
        // but parsing still happens before beginTransaction, so a malformed payload changes
        // nothing.
        SQLiteDatabase db = SQLiteDB.TEST.getDB();
        JSONArray json_Array = new JSONArray(json_result);

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.TEST.emptyData();
            for(int i = 0 ; i < json_Array.length() ; i++){
                JSONObject json_Object = json_Array.getJSONObject(i);
                ContentValues cv = new ContentValues();
                // Here the keys and columns share the same lower-case or mixed-case spelling; each
                // of the five must be present or getString throws and the batch rolls back.
                cv.put("name",json_Object.getString("name"));
                cv.put("number",json_Object.getString("number"));
                cv.put("section",json_Object.getString("section"));
                cv.put("Course",json_Object.getString("Course"));
                cv.put("crsNo",json_Object.getString("crsNo"));
                SQLiteDB.TEST.insertData(cv);

            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();

        }
    }

    /**
     * Performs the same steps as setTEST, on the same database and table, with the same five
     * fields per element.
     */
    public void setTESTXX(String json_result) throws JSONException {


        SQLiteDatabase db = SQLiteDB.TEST.getDB();

        JSONArray json_Array = new JSONArray(json_result);

        try {

            db.beginTransaction(); //make the ////Transactions
            SQLiteDB.TEST.emptyData();

            for(int i = 0 ; i < json_Array.length() ; i++){

                JSONObject json_Object = json_Array.getJSONObject(i);
                ContentValues cv = new ContentValues();
                cv.put("name",json_Object.getString("name"));
                cv.put("number",json_Object.getString("number"));
                cv.put("section",json_Object.getString("section"));
                cv.put("Course",json_Object.getString("Course"));
                cv.put("crsNo",json_Object.getString("crsNo"));
                SQLiteDB.TEST.insertData(cv);

            }
            db.setTransactionSuccessful();
        } finally {

            db.endTransaction();
        }
    }

    /**
     * Rebuilds Inv without a transaction, copying invoice header fields whose JSON keys and column
     * names match exactly.
     */
    public void setInv(String json_result) throws JSONException {

        JSONArray json_Array = new JSONArray(json_result);

        // Emptying commits at once here. A JSONException on a later element leaves Inv holding
        // only the rows inserted before it.
        SQLiteDB.Inv.emptyData();

        for(int i = 0 ; i < json_Array.length() ; i++){

            JSONObject json_Object = json_Array.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("DocNo",json_Object.getString("DocNo"));
            cv.put("AccountID",json_Object.getString("AccountID"));
            cv.put("ManualNo",json_Object.getString("ManualNo"));
            cv.put("VatType",json_Object.getString("VatType"));
            cv.put("DocDATE",json_Object.getString("DocDATE"));
            cv.put("DocTime",json_Object.getString("DocTime"));
            cv.put("DisCountP",json_Object.getString("DisCountP"));
            cv.put("DisCountP",json_Object.getString("DisCountP"));
            cv.put("DocValue",json_Object.getString("DocValue"));
            cv.put("Notes",json_Object.getString("Notes"));
            cv.put("Printed",json_Object.getString("Printed"));
            SQLiteDB.Inv.insertData(cv);
        }
    }

    /**
     * Rebuilds RecDocDetT without a transaction, copying receipt-line and cheque fields whose JSON
     * keys match the column names.
     */
    public void setRecDocDetT(String json_result) throws JSONException {

        JSONArray json_Array = new JSONArray(json_result);

        // Since there is no transaction, a missing key on element k leaves the table emptied and
        // holding only the rows from elements before k.
        SQLiteDB.RecDocDetT.emptyData();

        for(int i = 0 ; i < json_Array.length() ; i++){

            JSONObject json_Object = json_Array.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("DocNo",json_Object.getString("DocNo"));
            cv.put("Serial",json_Object.getString("Serial"));
            cv.put("Debit",json_Object.getString("Debit"));
            cv.put("Notes",json_Object.getString("Notes"));
            cv.put("Cheque_ChequeNo",json_Object.getString("Cheque_ChequeNo"));
            cv.put("Cheque_CDATE",json_Object.getString("Cheque_CDATE"));
            cv.put("Cheque_CBank",json_Object.getString("Cheque_CBank"));
            cv.put("Cheque_CBankBranch",json_Object.getString("Cheque_CBankBranch"));
            cv.put("Cheque_BankAcc",json_Object.getString("Cheque_BankAcc"));
            SQLiteDB.RecDocDetT.insertData(cv);
        }
    }

    /**
     * Rebuilds RecDocT, the receipt header table, without a transaction. The failure behaviour is
     * the same as setRecDocDetT: rows inserted before a failing element remain.
     */
    public void setRecDocT(String json_result) throws JSONException {

        JSONArray json_Array = new JSONArray(json_result);

        SQLiteDB.RecDocT.emptyData();

        for(int i = 0 ; i < json_Array.length() ; i++){

            JSONObject json_Object = json_Array.getJSONObject(i);
            ContentValues cv = new ContentValues();
            cv.put("DocNo",json_Object.getString("DocNo"));
            cv.put("ManualNo",json_Object.getString("ManualNo"));
            cv.put("DocDATE",json_Object.getString("DocDATE"));
            cv.put("DocTime",json_Object.getString("DocTime"));
            cv.put("AccountID",json_Object.getString("AccountID"));
            cv.put("CurID",json_Object.getString("CurID"));
            cv.put("DocValue",json_Object.getString("DocValue"));
            cv.put("RecPerName",json_Object.getString("RecPerName"));
            cv.put("ForWhat",json_Object.getString("ForWhat"));
            cv.put("Notes",json_Object.getString("Notes"));
            SQLiteDB.RecDocT.insertData(cv);
        }

    }

}
