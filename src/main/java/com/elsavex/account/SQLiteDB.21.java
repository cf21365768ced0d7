package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.Objects.SuppliersObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

    public static class myHelper {
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging = false;

        public static void setHelper(Context cnx) {
            context = cnx;
            helper = new SQLHelper(context);
        }

        public static void closeDatabase() {
            getDatabase().close();
            helper.close();
            helper = null;
        }

        public static void closeConn() {
            try {
                SQLiteDatabase m = helper.getWritableDatabase();
                Log.d("DB_PATH",m.getPath());
                m.close();
            } catch (SQLiteException E) {
                E.printStackTrace();
            }
        }


        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }

    }
    public static class CateSSuppliersDocDetT extends SQLiteDB.myHelper {

        public static void deleteItem(String serial) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("DELETE FROM CateSSuppliersDocDetT WHERE Serial=" + serial);
        }

        public static void updateItem(String serial, String qty, String price, String bonus, String topCount) {
            SQLiteDatabase db = helper.getWritableDatabase();
            float bon = 0;
            float pr = 0;
            try {
                bon = Float.parseFloat(bonus);
            } catch (NumberFormatException ignored) {
            }
            try {
                pr = Float.parseFloat(price);
            } catch (NumberFormatException ignored) {
            }
            db.execSQL("UPDATE CateSSuppliersDocDetT SET CatQty=" + qty + ",CatBonus=" + bon + ",CatPrice=" + pr + ",CatCount=" + topCount + "  WHERE Serial=" + serial);
        }


        public static ArrayList<String[]> getInvAllData(Context context, String docNo) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<String[]>();
            String query =
                    "SELECT  * " +
                            "FROM CateSSuppliersDocDetT " +
                            "WHERE DocNo = " + docNo + " ";

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);


            if (cursor.moveToFirst()) {

                do {
                    data.add(new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex("DocNo")),
                            cursor.getString(cursor.getColumnIndex("Serial")),
                            cursor.getString(cursor.getColumnIndex("CatID")),
                            cursor.getString(cursor.getColumnIndex("CatUnit")),
                            cursor.getString(cursor.getColumnIndex("CatQty")),
                            cursor.getString(cursor.getColumnIndex("PackQty")),
                            cursor.getString(cursor.getColumnIndex("CatPrice")),
                            cursor.getString(cursor.getColumnIndex("CatDiscount")),
                            cursor.getString(cursor.getColumnIndex("CatBonus")),
                            cursor.getString(cursor.getColumnIndex("CatCount")),
                            cursor.getString(cursor.getColumnIndex("CatNote"))
                    });
                } while (cursor.moveToNext());
            }
            return data;
        }


        public static ArrayList<String[]> getAllData(Context context) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<String[]>();
            String query = "SELECT  * FROM CateSSuppliersDocDetT WHERE Sync=0";

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    int newDocNo = cursor.getInt(cursor.getColumnIndex("newDocNo"));
                    String oldDocNo = cursor.getString(cursor.getColumnIndex("DocNo"));
                    // a non-zero newDocNo takes the place of DocNo
                    if (newDocNo != 0)
                        oldDocNo = newDocNo + "";


                    data.add(new String[]{
                            devID,
                            oldDocNo,
                            cursor.getString(cursor.getColumnIndex("Serial")),
                            cursor.getString(cursor.getColumnIndex("CatID")),
                            cursor.getString(cursor.getColumnIndex("CatUnit")),
                            cursor.getString(cursor.getColumnIndex("CatQty")),
                            cursor.getString(cursor.getColumnIndex("PackQty")),
                            cursor.getString(cursor.getColumnIndex("CatPrice")),
                            cursor.getString(cursor.getColumnIndex("CatDiscount")),
                            cursor.getString(cursor.getColumnIndex("CatBonus")),
                            cursor.getString(cursor.getColumnIndex("CatCount")),
                            cursor.getString(cursor.getColumnIndex("CatNote"))
                    });
                } while (cursor.moveToNext());
            }

            return data;
        }

        public static void updateInvSync(String serial, int sync) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE CateSSuppliersDocDetT SET Sync=" + sync + " WHERE Serial=" + serial);
        }

        public static List<InvDetObject> getByDocNo(String docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query =
                    "SELECT CateSSuppliersDocDetT.*,CategoryT.CatName  " +
                            "FROM CateSSuppliersDocDetT " +
                            "INNER JOIN CategoryT " +
                            "ON CateSSuppliersDocDetT.CatID = CategoryT.CatID " +

                            "WHERE CateSSuppliersDocDetT.DocNo = " + docNo + " ORDER BY CateSSuppliersDocDetT.Serial";

            Cursor c = db.rawQuery(query, null);
            List<InvDetObject> dets = new LinkedList<>();
            while (c.moveToNext()) {
                InvDetObject det = new InvDetObject();
                det.DocNo = c.getInt(c.getColumnIndex("DocNo"));
                det.Serial = c.getInt(c.getColumnIndex("Serial"));
                det.CatID = c.getString(c.getColumnIndex("CatID"));
                det.CatName = c.getString(c.getColumnIndex("CatName"));
                det.CatUnit = c.getString(c.getColumnIndex("CatUnit"));
                det.CatQty = c.getDouble(c.getColumnIndex("CatQty"));
                det.PackQty = c.getDouble(c.getColumnIndex("PackQty"));
                det.CatPrice = c.getDouble(c.getColumnIndex("CatPrice"));
                det.CatDiscount = c.getDouble(c.getColumnIndex("CatDiscount"));
                det.CatBonus = c.getDouble(c.getColumnIndex("CatBonus"));
                det.Sync = c.getInt(c.getColumnIndex("Sync"));
                det.CatNote = c.getString(c.getColumnIndex("CatNote"));
                det.CatCount = c.getDouble(c.getColumnIndex("CatCount"));
                dets.add(det);

            }
            return dets;

        }
    }


    public static class Suppliers extends myHelper {
        public static final String TABLE_NAME = "Suppliers";
        public static final String DocNo = "DocNo";
        public static final String AccountID = "AccountID";
        public static final String ManualNo = "ManualNo";
        public static final String DocDATE = "DocDATE";
        public static final String DocTime = "DocTime";
        public static final String DisCountP = "DisCountP";
        public static final String DisCountV = "DisCountV";
        public static final String Printed = "Printed";
        public static final String DocValue = "DocValue";
        public static final String Notes = "Notes";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
                + DocNo + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
                + AccountID + " INTEGER ,"
                + ManualNo + " VARCHAR(20) ,"
                + DocDATE + " DATE DEFAULT CURRENT_DATE,"
                + DocTime + " TIME DEFAULT CURRENT_TIME ,"
                + DisCountP + " REAL ,"
                + DisCountV + " REAL ,"
                + DocValue + " REAL ,"
                + Notes + " VARCHAR(100) ,"
                + "Sync INTEGER DEFAULT 0,"
                + Printed + " INTEGER "
                + ");";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        public static long insertData(ContentValues cv) {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static List<SuppliersObject> getByAccountID(String id, int type) {
            SQLiteDatabase db = helper.getReadableDatabase();
            SuppliersObject inv;

            String query =
                    "SELECT Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID " +
                            "WHERE Suppliers.AccountID = " + id + " AND Sync=0 AND Suppliers.type=" + type;

            Log.d("QQ", query);
            Cursor c = db.rawQuery(query, null);
            List<SuppliersObject> suppliers = new LinkedList<>();
            while (c.moveToNext()) {
                inv = new SuppliersObject();
                inv.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
                inv.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
                inv.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
                inv.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
                inv.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
                inv.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
                inv.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
                inv.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
                inv.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
                inv.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
                inv.Sync = c.getInt(c.getColumnIndex("Sync"));
                AccountObject a = new AccountObject();
                a.ACCOUNTID = c.getString(c.getColumnIndex("AccountID"));
                a.NAME = c.getString(c.getColumnIndex("NAME"));
                inv.Account = a;
                suppliers.add(inv);
            }
            return suppliers;
        }

        public static SuppliersObject getByDocNo(int docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            SuppliersObject inv;

            String query =
                    "SELECT Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID " +
                            " WHERE Suppliers.DocNo = " + docNo;

            Cursor c = db.rawQuery(query, null);
            inv = new SuppliersObject();
            if (c.moveToNext()) {

                inv.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
                inv.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
                inv.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
                inv.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
                inv.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
                inv.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
                inv.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
                inv.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
                inv.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
                inv.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
                inv.Sync = c.getInt(c.getColumnIndex("Sync"));
            }
            return inv;
        }

        public static void updateDocDate(String docNo, int day, int month, int year) {
            SQLiteDatabase db = helper.getWritableDatabase();
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            Date d = cal.getTime();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String dt = sdf.format(d);
            Log.d("DDD", dt);
            db.execSQL("UPDATE Suppliers SET DocDate = '" + dt + "' WHERE DocNo = " + docNo);
        }



        public static double getDetTotal(String docNo){
            SQLiteDatabase db = helper.getReadableDatabase();

            String query =
                    "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total " +
                    "FROM CateSSuppliersDocDetT " +
                    "WHERE CateSSuppliersDocDetT.DocNo="+docNo;

            Cursor c = db.rawQuery(query, null);
            c.moveToFirst();

            return c.getDouble(c.getColumnIndex("total"));

        }

        public static void update(String docNo, ContentValues cv) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.update(TABLE_NAME, cv, Suppliers.DocNo + " = " + docNo, null);
        }



        public static long insertData(String id, int type) {
            ContentValues cv = new ContentValues();
            cv.put(AccountID, id);
            cv.put(DisCountP, "0");
            cv.put("DiscountV", "0");
            cv.put(DocValue, "0");
            cv.put("type", type);
            SQLiteDatabase db = helper.getWritableDatabase();
            return db.insert(TABLE_NAME, null, cv);
        }

        public static void DeleteInv(String docNo) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("Delete FROM  Suppliers WHERE DocNo = " + docNo);
            db.execSQL("Delete FROM  CateSSuppliersDocDetT WHERE DocNo = " + docNo);
        }

        public static void updateInv(String docNo, String discP, String discV, String docValue, String note) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE Suppliers SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=" + docNo,
                    new Object[]{discP, discV, docValue, note});
        }

        public static InvObject getByDocNo(String docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();
            InvObject inv;

            String query =
                    "SELECT Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID " +
                            " WHERE Suppliers.DocNo = " + docNo;

            Log.d("QQQ", query);


            Cursor c = db.rawQuery(query, null);
            inv = new InvObject();
            if (c.moveToFirst()) {
                inv.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
                inv.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
                inv.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
                inv.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
                inv.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
                inv.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
                inv.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
                inv.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
                inv.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
                inv.Sync = c.getInt(c.getColumnIndex("Sync"));
                inv.NAME = c.getString(c.getColumnIndex("NAME"));
                inv.type = c.getInt(c.getColumnIndex("type"));
            }
            return inv;
        }

        public static float getInvDetTotal(String docNo) {
            SQLiteDatabase db = helper.getReadableDatabase();


            String query =
                    "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total " +
                            "FROM CateSSuppliersDocDetT " +
                            "WHERE CateSSuppliersDocDetT.DocNo=" + docNo;

            Cursor c = db.rawQuery(query, null);
            c.moveToFirst();

            return c.getFloat(c.getColumnIndex("total"));
        }

        public static void setInvManualNo(String docNo, String num) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE Suppliers SET ManualNo=? WHERE DocNo=" + docNo, new Object[]{num});
        }


        public static ArrayList<String[]> getAllDataWithSync(Context context) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<>();
            String query =
                    "SELECT  Suppliers.*,AccountT.NAME " +
                            "FROM Suppliers " +
                            "INNER JOIN AccountT " +
                            "ON Suppliers.AccountID = AccountT.ACCOUNTID";

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    data.add(new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocNo)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.AccountID)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.ManualNo)),
                            "",
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocDATE)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocTime)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountP)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountV)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocValue)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Notes)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Printed)),
                            cursor.getString(cursor.getColumnIndex("NAME")),
                            cursor.getString(cursor.getColumnIndex("Sync"))
                    });
                } while (cursor.moveToNext());
            }
            return data;
        }


        public static ArrayList<String[]> getAllData(Context context, int type) {
            String devID = Config.getDevID(context);
            ArrayList<String[]> data = new ArrayList<>();
            String query =
                    "SELECT  Suppliers.*,(SELECT AccountT.NAME FROM AccountT WHERE Suppliers.AccountID = AccountT.ACCOUNTID) AS NAME " +
                            " FROM Suppliers WHERE Sync=0 AND type=" + type;

            Cursor cursor = helper.getWritableDatabase().rawQuery(query, null);

            if (cursor.moveToFirst()) {
                do {
                    data.add(new String[]{
                            devID,
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocNo)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.AccountID)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.ManualNo)),
                            "",
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocDATE)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocTime)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountP)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DisCountV)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.DocValue)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Notes)),
                            cursor.getString(cursor.getColumnIndex(Suppliers.Printed)),
                            cursor.getString(cursor.getColumnIndex("NAME"))
                    });
                } while (cursor.moveToNext());
            }
            return data;
        }


        public static void updatePInvSync(String docNo, int sync) {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE Suppliers SET Sync=" + sync + " WHERE DocNo=" + docNo);
            db.execSQL("UPDATE CateSSuppliersDocDetT SET Sync=" + sync + " WHERE DocNo=" + docNo);
        }

        public static Cursor getDocDate(String docNo){
            SQLiteDatabase db = helper.getReadableDatabase();
            String query =
                    "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,strftime('%Y',DocDate) AS DocYear " +
                            "FROM Suppliers " +
                            "WHERE Suppliers.DocNo = " + docNo;

            Cursor c = db.rawQuery(query, null);
            List<InvObject> invs = new LinkedList<>();
            c.moveToNext();

            return c;
        }

    }


}
