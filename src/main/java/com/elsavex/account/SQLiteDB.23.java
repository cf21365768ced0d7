package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.Objects.SerializeObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings("ALL")
public class SQLiteDB {

    public static class myHelper {
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging = false;

        /**
         * Must run before any other method here, since they all go through the shared static
         * helper.
         */
        public static void setHelper(Context con) {
            context = con;
            helper = new SQLHelper(context);
        }

        /**
         * Leaves helper null, so every other call fails until setHelper runs again.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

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
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }
    }

    public static class AppModule extends myHelper {
        /**
         * A module is accessible when at least one APP_MODULES row carries its id; any SQLite
         * error means no access.
         */
        public static boolean getAccess(int ModuleId) {
            try {
                SQLiteDatabase database = helper.getReadableDatabase();
                String qry = "SELECT * FROM APP_MODULES WHERE APP_MODULES.MODULE_ID = " + ModuleId;
                Cursor cur = database.rawQuery(qry, null);
                Log.d("QQQ", qry);
                return cur.moveToFirst();
            } catch (SQLiteException e) {
                return false;
            }
        }
    }


    public static class Inv extends myHelper {
        public static long insertData(String accno, double gpsLat, double gpsLon, int invType) {
            ContentValues values = new ContentValues();
            values.put("AccountID", accno);
            // Account "0" is the cash customer; its display name is stored on the invoice row
            // itself since there is no account record to join.
            if (accno.equals("0")) {
                values.put("AccName", "مبيعات نقدي");
                values.put("type", 2);
            }
            values.put("DisCountP", "0");
            values.put("DiscountV", "0");
            values.put("DocValue", "0");
            values.put("gps_LAT", gpsLat);
            values.put("GPS_LON", gpsLon);
            values.put("invType", invType);
            values.put("Notes", "");
            return helper.getWritableDatabase().insert("Inv", null, values);
        }

        public static void setInvManualNo(String docno, String manualno) {
            helper.getWritableDatabase().execSQL("UPDATE Inv SET ManualNo=? WHERE DocNo=?", new Object[]{manualno, docno});
        }

        /**
         * Marks every invoice as saved, without applying balance or stock effects.
         */
        public static void setAllDocsFlaged() {
            SQLiteDatabase database = helper.getWritableDatabase();
            database.execSQL("UPDATE Inv SET save = 1 ");
        }

        /**
         * Posts one invoice: marks cash documents for autopayment, applies balance and stock
         * effects for sales bills (doctype 1), flags it saved and, for credit accounts with
         * autopayment, creates and flags a receipt.
         */
        public static void setDocFlagged(String docno) {
            InvObject invObject = getByDocNo(docno);
            List<InvDetObject> detObjectList = CateSInvDocDetT.getByDocNo(docno);
            int accountID = invObject.AccountID;
            double amount = invObject.DocValue;
            // The store receiving SOLD_QUANTITY updates is looked up with the fixed argument 100,
            // not derived from the invoice.
            int storeID = StoreT.getResalerStore(100);

            SQLiteDatabase database = helper.getWritableDatabase();
            // The transaction is opened on the shared writable connection that database also
            // refers to, so every statement below commits or rolls back together; no exception
            // path ends it, so a throw leaves it open on that connection.
            myHelper.getDatabase().beginTransaction();
            if (accountID == 0) {
                database.execSQL("UPDATE INV SET autopayment = 1 WHERE DocNo = ?", new String[]{docno});
                invObject.autopayment = true;
            }
            // invType 1 is a sales bill
            if (invObject.doctype == 1) {
                // The amount is concatenated into the SQL text, so the balance grows by the
                // document value as Java prints the double; for example DocValue 150.5 adds 150.5
                // to AACCBALANCE of the invoice account.
                database.execSQL("UPDATE AccountT SET AACCBALANCE = AACCBALANCE+" + amount + " WHERE ACCOUNTID=" + accountID);
                for (int i = 0; i < detObjectList.size(); i++) {
                    InvDetObject item = detObjectList.get(i);
                    // Bonus units count as sold: CatBonus 2 and CatQty 10 add 12 to SOLD_QUANTITY
                    // for that item in the chosen store.
                    String qry = "UPDATE CatStoreT SET" + " SOLD_QUANTITY = SOLD_QUANTITY+" + (item.CatBonus + item.CatQty) +
                            " WHERE STOREID = " + storeID + " AND CATID = ?";
                    database.execSQL(qry, new Object[]{item.CatID});
                    // INSERT OR REPLACE keeps one last price per account and item, so the latest
                    // flagged sales bill overwrites earlier prices.
                    String qry2 = "INSERT OR REPLACE INTO Tablet_LastCatSaleP(ACCOUNTID,CATID,CATPRICE) VALUES(?,?,?)";
                    database.execSQL(qry2, new String[]{"" + accountID, item.CatID, item.CatPrice + ""});
                    Log.d("DDDD", qry);
                }
            }
            // The save flag is set inside the same transaction as the stock and balance updates,
            // which is what marks the document as ready for upload by getAllData.
            database.execSQL("UPDATE Inv SET save = 1  WHERE DocNo = ?", new Object[]{docno});

            // Only reads the autopayment flag loaded from the row; the cash account (AccountID 0)
            // gets the flag set above but is excluded here, so no receipt is generated for cash
            // sales.
            if (invObject.autopayment && invObject.AccountID > 0) {
                long recDoc = setAutopayment(invObject.DocNo + "");
                if (recDoc > 0) {
                    RecDocT.setDocFlagged(recDoc + "");
                }
            }
            myHelper.getDatabase().setTransactionSuccessful();
            myHelper.getDatabase().endTransaction();
        }


        public static void updateInv(String docno, String disc, String discval, String total, String notes) {
            String query = "UPDATE Inv SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=?";
            helper.getWritableDatabase().execSQL(query, new Object[]{disc, discval, total, notes, docno});
        }

        /**
         * SUM over no rows yields NULL, which reads back as 0 here.
         */
        public static float getInvDetTotal(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String q = "SELECT SUM(CateSInvDocDetT.CatCount) as total FROM CateSInvDocDetT "
                    + "WHERE CateSInvDocDetT.DocNo=?"
                    ;
            Cursor cur = database.rawQuery(q, new String[]{docno});
            cur.moveToFirst();
            return cur.getFloat(cur.getColumnIndex("total"));
        }

        /**
         * mon is passed straight to Calendar.set, so it is zero-based: mon 0 with day 5 and year 2
         * 020 formats as 2020-01-05. Hour and minute from the current time are kept but dropped by
         * the pattern.
         */
        public static void updateDocDate(String DocNo, int day, int mon, int year) {
            SQLiteDatabase db = helper.getWritableDatabase();
            Calendar c = Calendar.getInstance();
            c.set(year, mon, day);
            Date date = c.getTime();
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String docdate = dateFormat.format(date);
            Log.d("DDD", docdate);
            db.execSQL("UPDATE Inv SET DocDate = ? WHERE DocNo = ?", new Object[]{docdate, DocNo});
        }

        /**
         * Account name and balance come from correlated subqueries so the invoice is still
         * returned when no matching account exists.
         */
        public static InvObject getByDocNo(String docno) {
            SQLiteDatabase database = helper.getReadableDatabase();
            String qry = "SELECT Inv.*,(SELECT AccountT.NAME FROM AccountT WHERE Inv.AccountID = AccountT.ACCOUNTID) AS NAME," +
                    "(SELECT AccountT.AACCBALANCE FROM AccountT WHERE Inv.AccountID = AccountT.ACCOUNTID) AS AACCBALANCE " +
                    "FROM Inv WHERE Inv.DocNo = ?";
            Cursor cur = database.rawQuery(qry, new String[]{docno});
            InvObject obj = new InvObject();
            // When no row matches, an empty InvObject with default field values is returned rather
            // than null.
            if (cur.moveToFirst()) {
                obj.AccountID = cur.getInt(cur.getColumnIndex("AccountID"));
                obj.DisCountP = cur.getDouble(cur.getColumnIndex("DisCountP"));
                obj.DisCountV = cur.getDouble(cur.getColumnIndex("DisCountV"));
                obj.DocDATE = cur.getString(cur.getColumnIndex("DocDATE"));
                obj.DocNo = cur.getInt(cur.getColumnIndex("DocNo"));
                obj.DocTime = cur.getString(cur.getColumnIndex("DocTime"));
                obj.DocValue = cur.getDouble(cur.getColumnIndex("DocValue"));
                obj.DocTotal = cur.getDouble(cur.getColumnIndex("DocTotal"));
                obj.ManualNo = cur.getString(cur.getColumnIndex("ManualNo"));
                obj.Notes = cur.getString(cur.getColumnIndex("Notes"));
                obj.Sync = cur.getInt(cur.getColumnIndex("Sync"));
                obj.Printed = cur.getInt(cur.getColumnIndex("Printed"));
                obj.Save = cur.getInt(cur.getColumnIndex("save"));
                obj.VatType = cur.getInt(cur.getColumnIndex("VatType"));
                // Cash invoices (AccountID 0) take their name from the stored AccName instead of
                // the account lookup, which yields null for them.
                if (cur.getInt(cur.getColumnIndex("AccountID")) == 0) {
                    obj.NAME = cur.getString(cur.getColumnIndex("AccName"));
                } else {
                    obj.NAME = cur.getString(cur.getColumnIndex("NAME"));
                }
                obj.AACCBALANCE = cur.getDouble(cur.getColumnIndex("AACCBALANCE"));
                obj.type = cur.getInt(cur.getColumnIndex("type"));
                obj.doctype = cur.getInt(cur.getColumnIndex("invType"));
                obj.autopayment = cur.getInt(cur.getColumnIndex("autopayment")) == 1;
            }
            return obj;
        }

        public static String[] getAllDataByID(Context context, String DocNo) {
            String devid = Config.getDevID(context);
            // The inner join drops invoices with no matching account, including cash invoices on
            // AccountID 0, so those yield an empty array.
            String query = "SELECT  Inv.*,AccountT.NAME FROM Inv INNER JOIN AccountT ON Inv.AccountID = AccountT.ACCOUNTID WHERE DocNo=?";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery(query, new String[]{DocNo});
            // An empty array, not null, signals that no invoice matched.
            String[] arrayTravel = new String[]{};
            if (cur.moveToFirst()) {
                arrayTravel = new String[]{devid,
                        cur.getString(cur.getColumnIndex("DocNo")),
                        cur.getString(cur.getColumnIndex("AccountID")),
                        cur.getString(cur.getColumnIndex("ManualNo")),
                        cur.getString(cur.getColumnIndex("VatType")),
                        cur.getString(cur.getColumnIndex("DocDATE")),
                        cur.getString(cur.getColumnIndex("DocTime")),
                        cur.getString(cur.getColumnIndex("DisCountP")),
                        cur.getString(cur.getColumnIndex("DisCountV")),
                        cur.getString(cur.getColumnIndex("DocValue")),
                        cur.getString(cur.getColumnIndex("Notes")),
                        cur.getString(cur.getColumnIndex("Printed")),
                        cur.getString(cur.getColumnIndex("NAME"))};
            }
            return arrayTravel;
        }

        public static ArrayList<String[]> getAllData(Context context) {
            String devid = Config.getDevID(context);
            ArrayList<String[]> list = new ArrayList<>();
            // Only saved and not yet synced documents are returned, each as a fixed-order field
            // array starting with the device id.
            String query = "SELECT  Inv.*,(SELECT AccountT.NAME FROM AccountT WHERE Inv.AccountID = AccountT.ACCOUNTID) AS NAME " +
                    "FROM  Inv WHERE Sync=0 and save=1";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery(query, null);
            if (cur.moveToFirst()) {
                do {
                    int indx = cur.getColumnIndex("NAME");
                    String Name = cur.getString(indx);

                    if (cur.getString(cur.getColumnIndex("AccountID")).equals("0")) {
                        Name = cur.getString(cur.getColumnIndex("AccName"));
                    }
                    // Name is never null in the result so callers can send it as text.
                    if (Name == null) Name = "";
                    list.add(new String[]{devid,
                            cur.getString(cur.getColumnIndex("DocNo")),
                            cur.getString(cur.getColumnIndex("AccountID")),
                            cur.getString(cur.getColumnIndex("ManualNo")),
                            cur.getString(cur.getColumnIndex("VatType")),
                            cur.getString(cur.getColumnIndex("DocDATE")),
                            cur.getString(cur.getColumnIndex("DocTime")),
                            cur.getString(cur.getColumnIndex("DisCountP")),
                            cur.getString(cur.getColumnIndex("DisCountV")),
                            cur.getString(cur.getColumnIndex("DocValue")),
                            cur.getString(cur.getColumnIndex("Notes")),
                            cur.getString(cur.getColumnIndex("Printed")),
                            Name,
                            cur.getString(cur.getColumnIndex("GPS_LAT")),
                            cur.getString(cur.getColumnIndex("GPS_LON")),
                            cur.getString(cur.getColumnIndex("invType"))
                    });
                } while (cur.moveToNext());
            }
            return list;
        }

        public static ArrayList<String[]> getAllDataWithSync(Context context) {
            String devid = Config.getDevID(context);
            ArrayList<String[]> list = new ArrayList<>();
            // Lists every invoice regardless of Sync or save, adding sync state and a display
            // label for the type; the inner join omits invoices without an account row.
            String query = "SELECT  Inv.*,AccountT.NAME,AccountT.NAMEE FROM Inv INNER JOIN AccountT ON Inv.AccountID = AccountT.ACCOUNTID";
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery(query, null);
            if (cur.moveToFirst()) {
                do {
                    int type = cur.getInt(cur.getColumnIndex("invType"));
                    String typename = "";
                    // Types 1, 2 and 3 get a label; any other type leaves typename empty.
                    if (type == 1) {
                        typename = "فاتورة مبيعات";
                    } else if (type == 2) {
                        typename = "طلبيه مبيعات";
                    } else if (type == 3) {
                        typename = "ارساليه مبيعات";
                    }

                    list.add(new String[]{devid,
                            cur.getString(cur.getColumnIndex("DocNo")),
                            cur.getString(cur.getColumnIndex("AccountID")),
                            cur.getString(cur.getColumnIndex("ManualNo")),
                            cur.getString(cur.getColumnIndex("VatType")),
                            cur.getString(cur.getColumnIndex("DocDATE")),
                            cur.getString(cur.getColumnIndex("DocTime")),
                            cur.getString(cur.getColumnIndex("DisCountP")),
                            cur.getString(cur.getColumnIndex("DisCountV")),
                            cur.getString(cur.getColumnIndex("DocValue")),
                            cur.getString(cur.getColumnIndex("Notes")),
                            cur.getString(cur.getColumnIndex("Printed")),
                            cur.getString(cur.getColumnIndex("NAME")),
                            cur.getString(cur.getColumnIndex("Sync")),
                            cur.getString(cur.getColumnIndex("save")),
                            cur.getString(cur.getColumnIndex("NAMEE")),
                            type + "", typename,
                            cur.getString(cur.getColumnIndex("RetInvNo")),
                            cur.getString(cur.getColumnIndex("RecDocNo"))
                    });

                } while (cur.moveToNext());
            }
            return list;
        }

        /**
         * Deletes the receipt linked through autopayment_docno first, then the invoice header and
         * its detail lines.
         */
        public static void DeleteInv(String DocNO) {
            SQLiteDatabase db = helper.getWritableDatabase();
            Cursor cur = db.rawQuery("SELECT * FROM Inv WHERE DocNo = ?", new String[]{DocNO});
            if (cur.moveToFirst()) {
                int RECDOCID = cur.getInt(cur.getColumnIndex("autopayment"));
                int autopayment_docno = cur.getInt(cur.getColumnIndex("autopayment_docno"));
                Cursor rcur = db.rawQuery("SELECT * FROM RecDocT WHERE DocNo = " + autopayment_docno, null);
                if (rcur.moveToFirst()) {
                    db.execSQL("DELETE FROM RecDocT WHERE DocNo = " + autopayment_docno);
                }
            }
            db.execSQL("Delete FROM  Inv WHERE DocNo = ?", new Object[]{DocNO});
            db.execSQL("Delete FROM  CateSInvDocDetT WHERE DocNo = ?", new Object[]{DocNO});
        }

        /**
         * Header and detail rows get the same Sync value so both are treated alike on the next
         * upload.
         */
        public static void updateInvSync(String DocNo, int Sync) {
            SQLiteDatabase database = helper.getWritableDatabase();
            String query = "UPDATE Inv SET Sync=" + Sync + " WHERE DocNo=?";
            Log.d("UPLOAD DOC", query);
            database.execSQL(query, new Object[]{DocNo});
            query = "UPDATE CateSInvDocDetT SET Sync=" + Sync + " WHERE DocNo=?";
            Log.d("UPLOAD DOC", query);
            database.execSQL(query, new Object[]{DocNo});
        }

        public static void updateInvNAME(String DocNo, String NAME) {
            helper.getWritableDatabase().execSQL("UPDATE Inv SET AccName=? WHERE DocNo=?", new Object[]{NAME, DocNo});
        }

        /**
         * Falls back to a built-in title when list 5015 has no item 100.
         */
        public static String getInvTitle() {
            String qry = "SELECT * from LISTST WHERE LISTST.LISTID = 5015 AND LISTST.ITEMID=100";
            String returnValue = "طلبية مبيعات";
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery(qry, null);
            if (c.moveToFirst()) {
                returnValue = c.getString(c.getColumnIndex("INAME"));
            }
            return returnValue;
        }

        public static void update(String keyId, ContentValues values) {
            helper.getWritableDatabase().update("Inv", values, "DocNo=?", new String[]{keyId});
        }

        /**
         * The cursor is returned already moved to its first row, if any, and must be closed by the
         * caller.
         */
        public static Cursor getDocDate(String docno) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String q = "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,strftime('%Y',DocDate) AS DocYear FROM Inv WHERE Inv.DocNo = ?";
            Cursor cur = db.rawQuery(q, new String[]{docno});
            List<String[]> listdate = new LinkedList<>();
            cur.moveToNext();
            return cur;
        }
    }

    public static class Serialize extends myHelper {
        public static final String TABLE_NAME = "serialize";
        public static final String serial_id = "serial_id";
        public static final String serial_type = "serial_type";
        public static final String serial = "serial";

        public static List<SerializeObject> getAll() {
            String q = "SELECT * FROM serialize";
            Cursor cur = helper.getReadableDatabase().rawQuery(q, null);
            List<SerializeObject> list = new LinkedList<>();
            while (cur.moveToNext()) {
                SerializeObject ser = new SerializeObject(cur.getInt(cur.getColumnIndex(serial_id)),
                        cur.getInt(cur.getColumnIndex(serial_type)),
                        cur.getInt(cur.getColumnIndex(serial)));
                list.add(ser);
            }
            return list;
        }

    }


}
