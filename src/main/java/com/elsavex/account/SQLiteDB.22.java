package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.Objects.StockTakingDetObject;
import com.elsavex.account.Objects.StockTakingObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {
    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging = false;

        public static void setHelper(Context context) {
            myHelper.context = context;
            helper = new SQLHelper(context);
        }

        public static void closeDatabase() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.close();
            helper.close();
            helper = null;
        }

        public static void closeConn() {
            try {
                SQLiteDatabase db;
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

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }


    }
    public static class StockTaking extends myHelper {
        public static final String TABLE_NAME = "STOCKTAKINGT";
        public static final String STOCKID = "STOCKID";
        public static final String SDATE = "SDATE";
        public static final String STOREID = "STOREID";
        public static final String RESALERID = "RESALERID";
        public static final String sync = "sync";


        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        public static void emptyData() {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);

        }

        public static void updateSync(String autoID, int sync) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE STOCKTAKINGT SET sync=" + sync + " WHERE STOCKID=" + autoID ;
            db.execSQL(sql);
        }

        //Get All Docunment
        public static List<StockTakingObject> getAll(int type) {
            String query = "SELECT STOCKTAKINGT.*,(SELECT StoreT.DESCRIPTION FROM StoreT WHERE STOCKTAKINGT.STOREID = StoreT.STOREID) AS STORENAME,(SELECT StoreT.DESCRIPTIONE FROM StoreT WHERE STOCKTAKINGT.STOREID = StoreT.STOREID) AS STORENAMEE FROM STOCKTAKINGT WHERE type = " + type ;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            List<StockTakingObject> list = new LinkedList<>();
            while (c.moveToNext()) {
                StockTakingObject obj = new StockTakingObject();
                obj.STOCKID=c.getInt(c.getColumnIndex("STOCKID"));
                obj.STOREID=c.getInt(c.getColumnIndex("STOREID"));
                obj.SDATE=c.getString(c.getColumnIndex("SDATE"));
                obj.STORENAME=c.getString(c.getColumnIndex("STORENAME"));
                obj.STORENAMEE=c.getString(c.getColumnIndex("STORENAMEE"));
                obj.NOTES=c.getString(c.getColumnIndex("NOTES"));
                obj.sync=c.getInt(c.getColumnIndex("sync"));

                list.add(obj);
            }

            return list;
        }

        public static StockTakingObject getByDocNo(int StockID) {
            String query = "SELECT STOCKTAKINGT.*,(SELECT StoreT.DESCRIPTION FROM StoreT WHERE STOCKTAKINGT.STOREID = StoreT.STOREID) AS STORENAME FROM STOCKTAKINGT  WHERE STOCKTAKINGT.STOCKID = " + StockID;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            StockTakingObject obj = new StockTakingObject();
            if (c.moveToNext()) {
                obj.STOCKID=c.getInt(c.getColumnIndex("STOCKID"));
                obj.STOREID=c.getInt(c.getColumnIndex("STOREID"));
                obj.SDATE=c.getString(c.getColumnIndex("SDATE"));
                obj.STORENAME=c.getString(c.getColumnIndex("STORENAME"));
                obj.NOTES=c.getString(c.getColumnIndex("NOTES"));
                obj.sync=c.getInt(c.getColumnIndex("sync"));
            }

            return obj;
        }

        // Get All Docunment Det
        public static List<StockTakingDetObject> getDetByDocNo(String DocNo) {
            String query = "SELECT STOCKTAKINGDETT.*,CategoryT.CatName,CategoryT.CatNameE,CategoryT.QUANTITY  FROM STOCKTAKINGDETT INNER JOIN CategoryT ON STOCKTAKINGDETT.CATID = CategoryT.CatID WHERE STOCKTAKINGDETT.STOCKID = " + DocNo + " ORDER BY STOCKTAKINGDETT.Serial";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            List<StockTakingDetObject> list = new LinkedList<>();
            while (c.moveToNext()) {
                StockTakingDetObject obj = new StockTakingDetObject();

                obj.CATID= c.getString(c.getColumnIndex("CATID"));
                obj.CATNAME=c.getString(c.getColumnIndex("CatName"));
                obj.CATQTY=c.getDouble(c.getColumnIndex("CATQTY"));
                obj.SERIAL=c.getInt(c.getColumnIndex("SERIAL"));
                obj.CatUnit=c.getString(c.getColumnIndex("CATUNIT"));
                obj.COSTCURID=c.getInt(c.getColumnIndex("COSTCURID"));
                obj.COSTPRICE=c.getDouble(c.getColumnIndex("COSTPRICE"));
                obj.curentQty=c.getString(c.getColumnIndex("QUANTITY"));
                obj.CATNAMEE=c.getString(c.getColumnIndex("CatNameE"));
                list.add(obj);
            }
            return list;
        }

        //GET ITEM BY SERIAL
        public static StockTakingDetObject getDetItemBySerial(int SERIAL) {
            StockTakingDetObject obj = null;

            String query = "SELECT STOCKTAKINGDETT.*,CategoryT.CatName,CategoryT.QUANTITY  FROM STOCKTAKINGDETT INNER JOIN CategoryT ON STOCKTAKINGDETT.CATID = CategoryT.CatID WHERE STOCKTAKINGDETT.SERIAL = " + SERIAL ;
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);


            if (c.moveToNext()) {
                obj = new StockTakingDetObject();
                obj.CATID= c.getString(c.getColumnIndex("CATID"));
                obj.CATNAME=c.getString(c.getColumnIndex("CatName"));
                obj.CATQTY=c.getDouble(c.getColumnIndex("CATQTY"));
                obj.SERIAL=c.getInt(c.getColumnIndex("SERIAL"));
                obj.CatUnit=c.getString(c.getColumnIndex("CATUNIT"));
                obj.COSTPRICE=c.getDouble(c.getColumnIndex("COSTPRICE"));
                obj.COSTCURID=c.getInt(c.getColumnIndex("COSTCURID"));
                obj.curentQty=c.getString(c.getColumnIndex("QUANTITY"));
            }
            return obj;
        }



        //GET ITEM BY CATID
        public static StockTakingDetObject getFirstItemByCATID(int STOCKID ,String CATID) {


            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT STOCKTAKINGDETT.*,CategoryT.CatName,CategoryT.QUANTITY  FROM STOCKTAKINGDETT INNER JOIN CategoryT ON STOCKTAKINGDETT.CATID = CategoryT.CatID WHERE STOCKTAKINGDETT.STOCKID = " + STOCKID + " AND STOCKTAKINGDETT.CATID = ?";
            Cursor c = db.rawQuery(query, new String[]{CATID});
            StockTakingDetObject obj = null;

            if (c.moveToFirst()) {
                obj = new StockTakingDetObject();
                obj.CATID= c.getString(c.getColumnIndex("CATID"));
                obj.CATNAME=c.getString(c.getColumnIndex("CatName"));
                obj.CATQTY=c.getDouble(c.getColumnIndex("CATQTY"));
                obj.SERIAL=c.getInt(c.getColumnIndex("SERIAL"));
                obj.CatUnit=c.getString(c.getColumnIndex("CATUNIT"));
                obj.COSTPRICE=c.getDouble(c.getColumnIndex("COSTPRICE"));
                obj.COSTCURID=c.getInt(c.getColumnIndex("COSTCURID"));
                obj.curentQty=c.getString(c.getColumnIndex("QUANTITY"));

            }

            return obj;
        }



        public static void updateDocDate(String DocNo, int Day, int Month, int Year) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String newDate;
            Calendar calender = Calendar.getInstance();
            calender.set(Year, Month, Day);
            Date date = calender.getTime();
            SimpleDateFormat simpleFormat = new SimpleDateFormat("yyyy-MM-dd");
            newDate = simpleFormat.format(date);
            Log.d("DDD",newDate);
            String sql = "UPDATE Suppliers SET DocDate = '" + newDate + "' WHERE DocNo = " + DocNo;
            db.execSQL(sql);
        }

        public static double getDetTotal(String DocNo) {
            String query = "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.DocNo="+DocNo;

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cc = db.rawQuery(query, null);
            cc.moveToFirst();
            double total = cc.getDouble(cc.getColumnIndex("total"));
            return total;
        }

        public static void update(String DocNo, ContentValues cv) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(TABLE_NAME, cv, "STOCKID = " + DocNo, null);
        }



        public static long insertData(String AccountID) {
            ContentValues cv = new ContentValues();
            cv.put("AccountID", AccountID);
            cv.put("DisCountP", "0");
            cv.put("DiscountV", "0");
            cv.put("DocValue", "0");

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }


        // Det Functions

        public static long insertDetData(ContentValues cv) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert("STOCKTAKINGDETT", null, cv);
        }

        public static long updateDetdata(ContentValues cv, int Serial) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.update("STOCKTAKINGDETT", cv, "SERIAL = " + Serial, null);
        }

        public static void deleteDetItem(String Serial) {

            String query = "Delete FROM  STOCKTAKINGDETT WHERE SERIAL = " + Serial;
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(query);
        }

        public static void deleteDoc(String DocNo) {
            String query = "Delete FROM  STOCKTAKINGT WHERE STOCKID = " + DocNo;
            Log.d("DDDD",query);
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL(query);
        }

        public static void updateInv(String DocNo, String DisCountP, String DisCountV, String DocValue, String Notes) {

            SQLiteDatabase db = helper.getWritableDatabase();
            // text values are bound so quotes in them stay literal
            String sql = "UPDATE STOCKTAKINGT SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=" + DocNo;
            db.execSQL(sql, new Object[]{DisCountP, DisCountV, DocValue, Notes});
        }

        public static float getInvDetTotal(String DocNo) {
            String query = "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total FROM CateSSuppliersDocDetT WHERE CateSSuppliersDocDetT.DocNo="+DocNo;

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cc = db.rawQuery(query, null);
            cc.moveToFirst();
            float total = cc.getFloat(cc.getColumnIndex("total"));
            return total;
        }

        public static void setInvManualNo(String DocNo, String ManualNo) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE Suppliers SET ManualNo=? WHERE DocNo=" + DocNo;
            db.execSQL(sql, new Object[]{ManualNo});
        }


        public static void updatePInvSync(String DocNo, int Sync) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "UPDATE Suppliers SET Sync=" + Sync + " WHERE DocNo=" + DocNo;

            db.execSQL(sql);

            String sql2 = "UPDATE CateSSuppliersDocDetT SET Sync=" + Sync + " WHERE DocNo=" + DocNo;

            db.execSQL(sql2);
        }

        public static Cursor getDocDate(String DocNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,strftime('%Y',DocDate) AS DocYear FROM Suppliers WHERE Suppliers.DocNo = " + DocNo ;
            Cursor c = db.rawQuery(query, null);
            c.moveToNext();
            return c;
        }


        // Get all Doc for Upload
        public static ArrayList<String[]> getAllData(Context context) {

            Config.getDevID(context);

            ArrayList<String[]> list = new ArrayList<>();
            String query = "SELECT  STOCKTAKINGT.* FROM STOCKTAKINGT WHERE sync=0";

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    String STOCKID=c.getString(c.getColumnIndex("STOCKID"));
                    String STOREID=c.getString(c.getColumnIndex("STOREID"));
                    String SDATE=c.getString(c.getColumnIndex("SDATE"));
                    String RESALERID=c.getString(c.getColumnIndex("RESALERID"));
                    String Notes=c.getString(c.getColumnIndex("NOTES"));
                    String type=c.getString(c.getColumnIndex("type"));

                    String[] strings = {STOCKID, STOREID, SDATE,RESALERID, Notes, type};

                    list.add(strings);

                } while (c.moveToNext());
            }

            return list;
        }

        //Get all from det by docno
        public static ArrayList<String[]> getDocDetData(Context context,String docNo) {
            Config.getDevID(context);
            ArrayList<String[]> list = new ArrayList<>();

            String query = "SELECT  * FROM STOCKTAKINGDETT WHERE STOCKID = "+docNo+" ";

            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor c = db.rawQuery(query, null);
            if (c.moveToFirst()) {
                do {
                    String SERIAL=c.getString(c.getColumnIndex("SERIAL"));
                    String CATID=c.getString(c.getColumnIndex("CATID"));
                    String CATQTY=c.getString(c.getColumnIndex("CATQTY"));
                    String COSTPRICE=c.getString(c.getColumnIndex("COSTPRICE"));
                    String COSTCURID=c.getString(c.getColumnIndex("COSTCURID"));


                    String[] strings = {SERIAL, CATID, CATQTY, COSTPRICE, COSTCURID};

                    list.add(strings);

                } while (c.moveToNext());
            }

            return list;
        }

    }
    public static class Inv extends myHelper {
        public static final String TABLE_NAME = "Inv";
        public static final String DocNo = "DocNo";
        public static final String AccountID = "AccountID";
        public static final String ManualNo = "ManualNo";
        public static final String VatType = "VatType";
        public static final String DocDATE = "DocDATE";
        public static final String DocTime = "DocTime";
        public static final String DisCountP = "DisCountP";
        public static final String DisCountV = "DisCountV";
        public static final String DocValue = "DocValue";
        public static final String Notes = "Notes";
        public static final String Printed = "Printed";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS Inv";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                AccountID + " INTEGER ," +
                ManualNo + " VARCHAR(20) ," +
                VatType + " INTEGER ," +
                DocDATE + " DATE DEFAULT CURRENT_DATE," +
                DocTime + " TIME DEFAULT CURRENT_TIME ," +
                DisCountP + " REAL ," +
                DisCountV + " REAL ," +
                DocValue + " REAL ," +
                Notes + " VARCHAR(100) ," +
                "Sync INTEGER DEFAULT 0," +
                "newDocNo INTEGER DEFAULT 0," +
                Printed + " INTEGER );";

        public static long insertData(ContentValues cv) {

            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        //chekAutopayment
        public static boolean chekAutopayment(String autoID) {
            boolean res = false;
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM Inv WHERE DocNo = "+autoID;

            Cursor c = db.rawQuery(sql,null);
            if (c.moveToFirst()) {
                //Check autopayment value
                int test_autopayment = c.getInt(c.getColumnIndex("autopayment"));
                if (test_autopayment == 1) {
                    Log.d("AUTOPAYEMT","TRUE");
                    res = true;
                }

            }
            return res;
        }
       //cancel
        public static void cancelAutopaymentxx(String autoID) {
            SQLiteDatabase db = helper.getWritableDatabase();
            String sql = "SELECT * FROM Inv WHERE DocNo = "+autoID;
            Cursor c = db.rawQuery(sql,null);
            if (c.moveToFirst()) {
                c.getInt(c.getColumnIndex("autopayment"));
                int autopayment_docno = c.getInt(c.getColumnIndex("autopayment_docno"));

                Cursor checkExist = db.rawQuery("SELECT * FROM RecDocT WHERE DocNo = "+autopayment_docno,null);
                if (checkExist.moveToFirst()) {
                    String sql1 = "DELETE FROM RecDocT WHERE DocNo = "+autopayment_docno;
                    db.execSQL(sql1);
                }



                String sql2 = "UPDATE Inv SET autopayment=0,autopayment_docno = NULL WHERE DocNo = "+autoID;
                db.execSQL(sql2);

            }

        }

        public static void updateAutopayment(String autoID, boolean updateAutopayment) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String query="";
            if (updateAutopayment) {
                query = "UPDATE Inv SET autopayment=1 WHERE DocNo = " + autoID;
            }else{
                query = "UPDATE Inv SET autopayment=0 WHERE DocNo = " + autoID;
            }

            Log.d("DDDD",query);
            db.execSQL(query);
        }

        public static void updatePrinted(String autoID) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE Inv SET Printed=1 WHERE DocNo = " + autoID;

            db.execSQL(query);
        }

        //set AutoPayment Receive Ducumant
        public static long setAutopayment(String autoID) {
            long res = -1;
            SQLiteDatabase db = helper.getWritableDatabase();
            InvObject invObject = getByDocNo(autoID);
            double cashVal = invObject.DocValue;
            if (invObject.retInvNo > 0) {
                Cursor rc = RetInv.getByDocNo(""+invObject.retInvNo);
                double retInvVal = rc.getDouble(rc.getColumnIndex("DocValue"));
                cashVal = cashVal - retInvVal;
            }


            if (invObject.autopayment) {

                ContentValues cv = new ContentValues();

                cv.put("AccountID", invObject.AccountID);
                cv.put("CurID", "1");
                cv.put("CashValue", cashVal);
                cv.put("ForWhat", "دفعة نقدية عن فاتورة: "+autoID);
                cv.put("ManualNo", "");

                long line = RecDocT.insertData(cv);
                Log.d("DDDD",""+line);

                String query = "UPDATE Inv SET autopayment_docno = "+line+" WHERE DocNo = " + autoID;
                db.execSQL(query);

                res = line;
            }
            return res;
        }

        public static void updateNewDocID(String autoID,String newID) {

            SQLiteDatabase db = helper.getWritableDatabase();
            String query = "UPDATE Inv SET newDocNo = "+newID+" WHERE DocNo = " + autoID;

            //Update mast
            db.execSQL(query);


            //Update det
            query = "UPDATE CateSInvDocDetT SET newDocNo = "+newID+" WHERE DocNo = " + autoID;
            db.execSQL(query);
        }


        public static void emptyData() {

            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        //Get By Account
        public static List<InvObject> getByAccountID(String AccountID) {
            String query = "SELECT *,(SELECT AccountT.NAME FROM AccountT WHERE AccountT.AccountID = Inv.AccountID) AS NAME,(SELECT AccountT.NAMEE FROM AccountT WHERE AccountT.AccountID = Inv.AccountID) AS NAMEE ,(SELECT AccountT.NAMEH FROM AccountT WHERE AccountT.AccountID = Inv.AccountID) AS NAMEH FROM Inv WHERE AccountID = "+AccountID+" AND Sync=0";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(query, null);
            List<InvObject> list = new LinkedList<>();
            while (c.moveToNext()) {
                InvObject obj = new InvObject();
                obj.DocNo = c.getInt(c.getColumnIndex("DocNo"));
                obj.DocDATE = c.getString(c.getColumnIndex("DocDATE"));
                obj.DocTime = c.getString(c.getColumnIndex("DocTime"));
                obj.DocValue = c.getDouble(c.getColumnIndex("DocValue"));
                obj.DocValue = c.getDouble(c.getColumnIndex("DocValue"));
                obj.NAME = c.getString(c.getColumnIndex("NAME"));
                obj.NAMEE = c.getString(c.getColumnIndex("NAMEE"));
                obj.NAMEH = c.getString(c.getColumnIndex("NAMEH"));
                obj.Save = c.getInt(c.getColumnIndex("save"));
                obj.Sync = c.getInt(c.getColumnIndex("Sync"));
                obj.retInvNo = c.getInt(c.getColumnIndex("RetInvNo"));
                obj.recDocNo = c.getInt(c.getColumnIndex("RecDocNo"));
                obj.doctype = c.getInt(c.getColumnIndex("invType"));
                if (c.getInt(c.getColumnIndex("invType")) == 1) {
                    obj.doctypeName = context.getString(R.string.invoice);
                }else if (c.getInt(c.getColumnIndex("invType")) == 2) {
                    obj.doctypeName = context.getString(R.string.order);
                }else if (c.getInt(c.getColumnIndex("invType")) == 3) {
                    obj.doctypeName = context.getString(R.string.sales_dispatch);
                }

                //For All Customers
                if (AccountID.equals("0")) {
                    obj.NAME = c.getString(c.getColumnIndex("AccName"));
                }

                list.add(obj);
            }
            return list;
        }

    }
}
