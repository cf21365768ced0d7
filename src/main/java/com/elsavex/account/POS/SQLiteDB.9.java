package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.elsavex.account.POS.Objects.AccountObject;
import com.elsavex.account.POS.Objects.InvObject;
import com.elsavex.account.POS.Objects.SuppliersObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {

  public static class Suppliers extends myHelper {
    public static final String TABLE_NAME = "Suppliers";
    public static final String DocNo = "DocNo";
    public static final String AccountID = "AccountID";
    public static final String ManualNo = "ManualNo";
    public static final String DocDATE = "DocDATE";
    public static final String DocTime = "DocTime";
    public static final String DisCountP = "DisCountP";
    public static final String DisCountV = "DisCountV";
    public static final String DocValue = "DocValue";
    public static final String Notes = "Notes";
    public static final String Printed = "Printed";

    /**
     * DocNo is AUTOINCREMENT, so deleted numbers are never reused. Sync starts at 0, meaning
     * unsynced, and Printed has no default, so it stays null unless it is set.
     */
    public static final String CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ("
            + DocNo
            + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
            + AccountID
            + " INTEGER ,"
            + ManualNo
            + " VARCHAR(20) ,"
            + DocDATE
            + " DATE DEFAULT CURRENT_DATE,"
            + DocTime
            + " TIME DEFAULT CURRENT_TIME ,"
            + DisCountP
            + " REAL ,"
            + DisCountV
            + " REAL ,"
            + DocValue
            + " REAL ,"
            + Notes
            + " VARCHAR(100) ,"
            + "Sync"
            + " INTEGER DEFAULT 0,"
            + Printed
            + " INTEGER );";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static long insertData(ContentValues data) {
      SQLiteDatabase db = helper.getWritableDatabase();
      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }
    public static void emptyData() {
      SQLiteDatabase db = helper.getWritableDatabase();
      db.delete(TABLE_NAME, null, null);
    }

    /**
     * Lists only rows not yet synced (Sync=0). Rows whose AccountID has no AccountT match are
     * dropped by the inner join.
     */
    public static List<SuppliersObject> getByAccountID(String AccountID) {
      SQLiteDatabase db = helper.getReadableDatabase();
      Cursor c =
          db.rawQuery(
              "SELECT "
                  + TABLE_NAME
                  + ".*,"
                  + "AccountT"
                  + "."
                  + "NAME"
                  + " FROM "
                  + TABLE_NAME
                  + " INNER JOIN "
                  + "AccountT"
                  + " ON "
                  + TABLE_NAME
                  + "."
                  + Suppliers.AccountID
                  + " = "
                  + "AccountT"
                  + "."
                  + "ACCOUNTID"
                  + " WHERE "
                  + TABLE_NAME
                  + "."
                  + Suppliers.AccountID
                  + " = ?"
                  + " AND Sync=0",
              new String[] {AccountID});

      List<SuppliersObject> docList = new LinkedList<>();
      while (c.moveToNext()) {
        SuppliersObject newObj = new SuppliersObject();
        newObj.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
        newObj.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
        newObj.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
        newObj.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));

        AccountObject newAccount = new AccountObject();
        // ACCOUNTID is read from the supplier's own AccountID column. This gives the same value,
        // since the join requires the two to be equal.
        newAccount.ACCOUNTID = c.getString(c.getColumnIndex(Suppliers.AccountID));
        newAccount.NAME = c.getString(c.getColumnIndex("NAME"));
        newObj.Account = newAccount;

        docList.add(newObj);
      }
      return docList;
    }

    public static SuppliersObject getByDocNo(int DocNo) {

      String sql =
          "SELECT "
              + TABLE_NAME
              + ".*,"
              + "AccountT"
              + "."
              + "NAME"
              + " FROM "
              + TABLE_NAME
              + " INNER JOIN "
              + "AccountT"
              + " ON "
              + TABLE_NAME
              + "."
              + Suppliers.AccountID
              + " = "
              + "AccountT"
              + "."
              + "ACCOUNTID"
              + "  WHERE "
              + TABLE_NAME
              + "."
              + Suppliers.DocNo
              + " = "
              + DocNo;

      SQLiteDatabase db = helper.getReadableDatabase();
      Cursor c = db.rawQuery(sql, null);

      SuppliersObject newObj = new SuppliersObject();

      // When no row matches, including when the account has no AccountT row because of the inner
      // join, an empty SuppliersObject with default field values is returned, not null.
      if (c.moveToNext()) {

        newObj.AccountID = c.getInt(c.getColumnIndex(Suppliers.AccountID));
        newObj.DocNo = c.getInt(c.getColumnIndex(Suppliers.DocNo));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Suppliers.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Suppliers.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Suppliers.DocDATE));
        newObj.DocTime = c.getString(c.getColumnIndex(Suppliers.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Suppliers.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Suppliers.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Suppliers.Notes));
        newObj.Printed = c.getInt(c.getColumnIndex(Suppliers.Printed));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));
      }
      return newObj;
    }

    public static void updateDocDate(String DocNo, int day, int month, int year) {

      SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();

      Calendar calendar = Calendar.getInstance();
      // Calendar months are 0-based here too, so passing month 3 stores April. Values out of range
      // roll over instead of failing.
      calendar.set(year, month, day);
      Date date = calendar.getTime();

      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String d = dateFormat.format(date);
      Log.d("DDD", d);

      // The column is spelled DocDate, not DocDATE. SQLite matches column names without regard to
      // case, so this updates DocDATE.
      sqLiteDatabase.execSQL(
          "UPDATE "
              + TABLE_NAME
              + " SET DocDate"
              + " = ? WHERE "
              + Suppliers.DocNo
              + " = ?",
          new Object[] {d, DocNo});
    }

    public static double getDetTotal(String DocNo) {

      SQLiteDatabase db = helper.getReadableDatabase();

      // SUM returns NULL when no detail rows exist, and getDouble reads that NULL as 0, so an
      // empty document totals 0.
      String query =  "SELECT SUM(CateSSuppliersDocDetT.CatCount) as total "
              + "FROM CateSSuppliersDocDetT "
              + "WHERE CateSSuppliersDocDetT.DocNo=?";

      Cursor c = db.rawQuery(query, new String[] {DocNo});
      // An aggregate query always returns exactly one row, so moveToFirst cannot fail here.
      c.moveToFirst();
      double total = c.getDouble(c.getColumnIndex("total"));

      return total;
    }

    public static void update(String DocNo, ContentValues contentValues) {
      SQLiteDatabase db = helper.getWritableDatabase();
      db.update(TABLE_NAME, contentValues, Suppliers.DocNo + " = ?", new String[] {DocNo});
    }

    /**
     * Creates an empty document whose discounts and value are 0. DocDATE, DocTime and Sync take
     * their column defaults. The return value is the new DocNo, or -1 if the insert fails.
     */
    public static long insertData(String AccountID) {

      SQLiteDatabase db = helper.getWritableDatabase();

      ContentValues data = new ContentValues();
      data.put(Suppliers.AccountID, AccountID);
      data.put(Suppliers.DisCountP, "0");
      data.put(Suppliers.DisCountV, "0");
      data.put(Suppliers.DocValue, "0");

      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }

    public static void DeleteInv(String DocNo) {
      SQLiteDatabase db = helper.getWritableDatabase();
      // The header row is deleted before its detail rows, and the two deletes run outside a
      // transaction. A failure between them leaves orphaned details.
      String sql0 = "Delete FROM  " + Suppliers.TABLE_NAME + " WHERE " + Suppliers.DocNo + " = ?";
      db.execSQL(sql0, new Object[] {DocNo});
      String sql = "Delete FROM  CateSSuppliersDocDetT WHERE DocNo = ?";
      db.execSQL(sql, new Object[] {DocNo});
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

    /**
     * Adds VatType and newDocNo compared with Suppliers. newDocNo defaults to 0 until
     * updateNewDocID writes it.
     */
    public static final String CREATE_TABLE =
        "CREATE TABLE IF NOT EXISTS "
            + TABLE_NAME
            + " ("
            + DocNo
            + "  INTEGER PRIMARY KEY AUTOINCREMENT, "
            + AccountID
            + " INTEGER ,"
            + ManualNo
            + " VARCHAR(20) ,"
            + VatType
            + " INTEGER ,"
            + DocDATE
            + " DATE DEFAULT CURRENT_DATE,"
            + DocTime
            + " TIME DEFAULT CURRENT_TIME ,"
            + DisCountP
            + " REAL ,"
            + DisCountV
            + " REAL ,"
            + DocValue
            + " REAL ,"
            + Notes
            + " VARCHAR(100) ,"
            + "Sync"
            + " INTEGER DEFAULT 0,"
            + "newDocNo"
            + " INTEGER DEFAULT 0,"
            + Printed
            + " INTEGER );";
    public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

    public static long insertData(ContentValues data) {
      SQLiteDatabase db = helper.getWritableDatabase();
      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }

    /**
     * Writes the same newDocNo to the header and to all of its detail rows, so the two stay
     * consistent. The two updates are not in a transaction.
     */
    public static void updateNewDocID(String docno,String newDocID) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql = "UPDATE "+TABLE_NAME+" SET newDocNo = ? WHERE "+Inv.DocNo+" = ?";
      db.execSQL(sql, new Object[]{newDocID, docno});
      String sql2 = "UPDATE CateSInvDocDetT SET newDocNo = ? WHERE DocNo = ?";
      db.execSQL(sql2, new Object[]{newDocID, docno});

    }

    public static void emptyData() {
      SQLiteDatabase db = helper.getWritableDatabase();
      db.delete(TABLE_NAME, null, null);

    }

    public static List<String[]> getByAccountID(String AccountID) {
      SQLiteDatabase db = helper.getReadableDatabase();
      String sql = "SELECT * FROM " +
              TABLE_NAME + " WHERE " + Inv.AccountID + " = ?" + " AND Sync=0";

      Cursor c = db.rawQuery(sql, new String[] {AccountID});

      List<String[]> docList = new LinkedList<>();
      while (c.moveToNext()) {
        String[] n = new String[4];


        n[0] = c.getString(c.getColumnIndex(Inv.DocNo));
        n[1] = c.getString(c.getColumnIndex(Inv.DocDATE));
        n[2] = c.getString(c.getColumnIndex(Inv.DocTime));
        n[3] = c.getString(c.getColumnIndex(Inv.DocValue));
        docList.add(n);
      }
      return docList;
    }

    public static InvObject getByDocNo(String DocNo) {

      String sql =
          "SELECT "
              + TABLE_NAME
              + ".*,"
              + "AccountT"
              + "."
              + "NAME"
              + " FROM "
              + TABLE_NAME
              + " INNER JOIN "
              + "AccountT"
              + " ON "
              + TABLE_NAME
              + "."
              + Inv.AccountID
              + " = "
              + "AccountT"
              + "."
              + "ACCOUNTID"
              + "  WHERE "
              + TABLE_NAME
              + "."
              + Inv.DocNo
              + " = ?";

      SQLiteDatabase db = helper.getReadableDatabase();
      Log.d("UPLOAD INV",sql);
      Cursor c = db.rawQuery(sql, new String[] {DocNo});

      InvObject newObj = new InvObject();

      // When no row matches, an empty InvObject with defaults is returned. The Printed field is
      // not read.
      if (c.moveToFirst()) {

        newObj.AccountID = c.getInt(c.getColumnIndex(Inv.AccountID));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Inv.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Inv.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Inv.DocDATE));
        newObj.DocNo = c.getInt(c.getColumnIndex(Inv.DocNo));
        newObj.DocTime = c.getString(c.getColumnIndex(Inv.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Inv.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Inv.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Inv.Notes));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));
        newObj.VatType = c.getInt(c.getColumnIndex(Inv.VatType));
        String name = c.getString(c.getColumnIndex("NAME"));
        // Because of the inner join, a row is returned only when AccountT matches, so NAME is null
        // only when the account's stored NAME is null. Such documents show the cash-sales label.
        if (name == null) {
          newObj.NAME = "مبيعات نقدي";
        } else {
          newObj.NAME = name;
        }
      }
      return newObj;
    }

    public static  List<InvObject> getInvs(int save) {
      List<InvObject> Invs = new ArrayList<>();
      // A correlated subquery is used instead of a join, so invoices with no matching account are
      // still listed, with NAME null. This query depends on a save column that CREATE_TABLE does
      // not define, so that column must exist in the live table.
      String sql =
              "SELECT "
                      + TABLE_NAME
                      + ".*,"
                      + "(SELECT " +
                      "AccountT.NAME" +
                      " FROM " +
                      "AccountT" +
                      " WHERE " +
                      TABLE_NAME + "." + Inv.AccountID + " = " + "AccountT.ACCOUNTID" +
                      ")" + " AS " + "NAME FROM "
                      + TABLE_NAME
                      + "  WHERE "
                      + TABLE_NAME
                      + "."
                      + "save"
                      + " = "
                      + save;

      SQLiteDatabase db = helper.getReadableDatabase();

      Cursor c = db.rawQuery(sql, null);

      while (c.moveToNext()) {
        InvObject newObj = new InvObject();
        newObj.AccountID = c.getInt(c.getColumnIndex(Inv.AccountID));
        newObj.DisCountP = c.getDouble(c.getColumnIndex(Inv.DisCountP));
        newObj.DisCountV = c.getDouble(c.getColumnIndex(Inv.DisCountV));
        newObj.DocDATE = c.getString(c.getColumnIndex(Inv.DocDATE));
        newObj.DocNo = c.getInt(c.getColumnIndex(Inv.DocNo));
        newObj.DocTime = c.getString(c.getColumnIndex(Inv.DocTime));
        newObj.DocValue = c.getDouble(c.getColumnIndex(Inv.DocValue));
        newObj.ManualNo = c.getString(c.getColumnIndex(Inv.ManualNo));
        newObj.Notes = c.getString(c.getColumnIndex(Inv.Notes));
        newObj.Sync = c.getInt(c.getColumnIndex("Sync"));
        newObj.VatType = c.getInt(c.getColumnIndex(Inv.VatType));
        newObj.NAME = c.getString(c.getColumnIndex("NAME"));
        Invs.add(newObj);
      }

      return Invs;
    }

    // returns the cursor already moved to its first row
    public static Cursor getDocDate(String doNo) {

      SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT strftime('%d',DocDate) AS DocDay,strftime('%m',DocDate) AS DocMonth,"
                      + "strftime('%Y',DocDate) AS DocYear FROM " + TABLE_NAME +
                      " WHERE " + TABLE_NAME + "." + Inv.DocNo + " = ?";

      Cursor cursor = db.rawQuery(query, new String[] {doNo});

      List<String> list = new LinkedList<>();
      cursor.moveToNext();

      return cursor;
    }

    public static void updateDocDate(String DocNo, int day, int month, int year) {

      SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();

      Calendar calendar = Calendar.getInstance();
      // Calendar months are 0-based, so month must be 0..11. A 1-based month from getDocDate lands
      // a month late, and out-of-range values roll over (day 32 becomes the next month). Hour and
      // minute keep the current time, but only yyyy-MM-dd is stored.
      calendar.set(year, month, day);
      Date date = calendar.getTime();

      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
      String d = dateFormat.format(date);
      Log.d("DDD", d);

      sqLiteDatabase.execSQL(
          "UPDATE "
              + TABLE_NAME
              + " SET DocDate"
              + " = ? WHERE "
              + Inv.DocNo
              + " = ?",
          new Object[] {d, DocNo});
    }

    /**
     * The result is a float, while the supplier version uses a double. With no detail rows the
     * NULL sum reads as 0.
     */
    public static float getInvDetTotal(String DocNo) {

      SQLiteDatabase db = helper.getReadableDatabase();

      String query =  "SELECT SUM(CateSInvDocDetT.CatCount) as total "
              + "FROM CateSInvDocDetT "
              + "WHERE CateSInvDocDetT.DocNo=?";

      Cursor c = db.rawQuery(query, new String[] {DocNo});
      c.moveToFirst();
      float total = c.getFloat(c.getColumnIndex("total"));

      return total;
    }

  /**
   * All values are bound as strings. SQLite's REAL column affinity converts numeric text back to
   * numbers.
   */
  public static void updateInv(String DocNo, String DisCountP,String DisCountV,String DocValue,String Notes) {
    SQLiteDatabase db = helper.getWritableDatabase();
    String sql = "UPDATE "+TABLE_NAME+" SET DisCountP=?,DisCountV=?,DocValue=?,Notes=? WHERE DocNo=?";
    db.execSQL(sql, new Object[]{DisCountP, DisCountV, DocValue, Notes, DocNo});
  }

    /**
     * The save parameter is ignored. This always sets save=1.
     */
    public static void updateInvSave(String DocNo,int save) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql = "UPDATE "+TABLE_NAME+" SET save=1 WHERE DocNo=?";
      db.execSQL(sql, new Object[]{DocNo});
    }

      public static void setInvManualNo(String DocNo,String manualD) {
          SQLiteDatabase db = helper.getWritableDatabase();
          String sql = "UPDATE "+TABLE_NAME+" SET ManualNo=? WHERE DocNo=?";
          db.execSQL(sql, new Object[]{manualD, DocNo});

      }

    /**
     * Same as the supplier insert, but AccountID is stored as an int.
     */
    public static long insertData(int AccountID) {

      SQLiteDatabase db = helper.getWritableDatabase();

      ContentValues data = new ContentValues();
      data.put(Inv.AccountID, AccountID);
      data.put(Inv.DisCountP, "0");
      data.put(Inv.DisCountV, "0");
      data.put(Inv.DocValue, "0");

      long id = db.insert(TABLE_NAME, null, data);
      return id;
    }

    public static void DeleteInv(String DocNo) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql0 = "Delete FROM  " + Inv.TABLE_NAME + " WHERE " + Inv.DocNo + " = ?";
      db.execSQL(sql0, new Object[] {DocNo});
      String sql = "Delete FROM  CateSInvDocDetT WHERE DocNo = ?";
      db.execSQL(sql, new Object[] {DocNo});
    }

      /**
       * Returns a 13-element array: DevID, then the header columns in a fixed order, then NAME.
       * This order is part of the contract with the caller. With no match, or no AccountT row, the
       * array is empty, not null.
       */
      public static String[] getAllDataByID(Context context, String docno) {
          String DevID = com.elsavex.account.Config.getDevID(context);
          String[] StrDocumentData = new String[]{};
          String getData =
                  "SELECT  " + Inv.TABLE_NAME + ".*,AccountT.NAME FROM " + Inv.TABLE_NAME +
                          " INNER JOIN AccountT ON " + Inv.TABLE_NAME + "." + Inv.AccountID
                          + " = AccountT.ACCOUNTID WHERE " + Inv.DocNo + "=?";

          SQLiteDatabase db = myHelper.getDB();
          Cursor cursor = db.rawQuery(getData, new String[]{docno});
          if (cursor.moveToFirst()) {
              String[] InvData = new String[]{
                      DevID,
                      cursor.getString(cursor.getColumnIndex(Inv.DocNo)),
                      cursor.getString(cursor.getColumnIndex(Inv.AccountID)),
                      cursor.getString(cursor.getColumnIndex(Inv.ManualNo)),
                      cursor.getString(cursor.getColumnIndex(Inv.VatType)),
                      cursor.getString(cursor.getColumnIndex(Inv.DocDATE)),
                      cursor.getString(cursor.getColumnIndex(Inv.DocTime)),
                      cursor.getString(cursor.getColumnIndex(Inv.DisCountP)),
                      cursor.getString(cursor.getColumnIndex(Inv.DisCountV)),
                      cursor.getString(cursor.getColumnIndex(Inv.DocValue)),
                      cursor.getString(cursor.getColumnIndex(Inv.Notes)),
                      cursor.getString(cursor.getColumnIndex(Inv.Printed)),
                      cursor.getString(cursor.getColumnIndex("NAME"))
              };
              StrDocumentData = InvData;
              return StrDocumentData;
          } else {
              return StrDocumentData;
          }
      }

    public static ArrayList<String[]> getAllData(Context context) {
      String DevID = com.elsavex.account.Config.getDevID(context);
      ArrayList<String[]> arrayList = new ArrayList<>();
      String getData =
          "SELECT  "
              + Inv.TABLE_NAME
              + ".*,"
              + "AccountT"
              + "."
              + "NAME"
              + " FROM "
              + Inv.TABLE_NAME
              + " INNER JOIN "
              + "AccountT"
              + " ON "
              + Inv.TABLE_NAME
              + "."
              + Inv.AccountID
              + " = "
              + "AccountT"
              + "."
              + "ACCOUNTID"+" WHERE Sync=0";

      SQLiteDatabase db = myHelper.getDB();
      Cursor cursor = db.rawQuery(getData, null);
      if (cursor.moveToFirst()) {
        do {
          String[] InvData =
              new String[] {
                DevID,
                cursor.getString(cursor.getColumnIndex(Inv.DocNo)),
                cursor.getString(cursor.getColumnIndex(Inv.AccountID)),
                cursor.getString(cursor.getColumnIndex(Inv.ManualNo)),
                cursor.getString(cursor.getColumnIndex(Inv.VatType)),
                cursor.getString(cursor.getColumnIndex(Inv.DocDATE)),
                cursor.getString(cursor.getColumnIndex(Inv.DocTime)),
                cursor.getString(cursor.getColumnIndex(Inv.DisCountP)),
                cursor.getString(cursor.getColumnIndex(Inv.DisCountV)),
                cursor.getString(cursor.getColumnIndex(Inv.DocValue)),
                cursor.getString(cursor.getColumnIndex(Inv.Notes)),
                cursor.getString(cursor.getColumnIndex(Inv.Printed)),
                cursor.getString(cursor.getColumnIndex("NAME"))
              };
          arrayList.add(InvData);

        } while (cursor.moveToNext());

      }

      return arrayList;
    }

      /**
       * Returns every invoice, whatever its sync state, with Sync appended as a 14th field after
       * NAME.
       */
      public static ArrayList<String[]> getAllDataWithSync(Context context) {
          String DevID = com.elsavex.account.Config.getDevID(context);
          ArrayList<String[]> arrayList = new ArrayList<>();
          String getData =
                  "SELECT  "
                          + Inv.TABLE_NAME
                          + ".*,"
                          + "AccountT"
                          + "."
                          + "NAME"
                          + " FROM "
                          + Inv.TABLE_NAME
                          + " INNER JOIN "
                          + "AccountT"
                          + " ON "
                          + Inv.TABLE_NAME
                          + "."
                          + Inv.AccountID
                          + " = "
                          + "AccountT"
                          + "."
                          + "ACCOUNTID";

          SQLiteDatabase db = myHelper.getDB();
          Cursor cursor = db.rawQuery(getData, null);
          if (cursor.moveToFirst()) {
              do {
                  String[] InvData =
                          new String[] {
                                  DevID,
                                  cursor.getString(cursor.getColumnIndex(Inv.DocNo)),
                                  cursor.getString(cursor.getColumnIndex(Inv.AccountID)),
                                  cursor.getString(cursor.getColumnIndex(Inv.ManualNo)),
                                  cursor.getString(cursor.getColumnIndex(Inv.VatType)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DocDATE)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DocTime)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DisCountP)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DisCountV)),
                                  cursor.getString(cursor.getColumnIndex(Inv.DocValue)),
                                  cursor.getString(cursor.getColumnIndex(Inv.Notes)),
                                  cursor.getString(cursor.getColumnIndex(Inv.Printed)),
                                  cursor.getString(cursor.getColumnIndex("NAME")),
                                  cursor.getString(cursor.getColumnIndex("Sync"))

                          };
                  arrayList.add(InvData);
              } while (cursor.moveToNext());
          }

          return arrayList;
      }

    /**
     * discP is concatenated into the SQL text, so it is written using Java's double-to-string
     * form, for example 12.5.
     */
    public static void updateInvDiscountp(String docno,double discP) {
      SQLiteDatabase db = helper.getWritableDatabase();
      String sql = "UPDATE "+Inv.TABLE_NAME+" SET DisCountP="+discP+" WHERE DocNo=?";
      db.execSQL(sql, new Object[]{docno});
    }

    /**
     * Sync is concatenated into the SQL as an int, and header and detail rows are flagged
     * together. Sync=0 rows are the ones the getByAccountID and getAllData queries pick up.
     */
    public static void updateInvSync(String DocNo,int sync) {
      SQLiteDatabase database = helper.getWritableDatabase();
      String sql = "UPDATE "+TABLE_NAME+" SET Sync="+sync+" WHERE DocNo=?";
      database.execSQL(sql, new Object[]{DocNo});
      String sql2 = "UPDATE CateSInvDocDetT SET Sync="+sync+" WHERE DocNo=?";
      database.execSQL(sql2, new Object[]{DocNo});
    }

  }

  /**
   * Holds a single shared helper. setHelper must run before any table method, or helper is null
   * and every call throws NullPointerException. After closeDatabase, setHelper must be called
   * again.
   */
  public static class myHelper {
    public static SQLHelper helper;
    public static Context context;

    public static void closeDatabase() {
      // Opens, or reuses, the writable database only to close it, then closes the helper. Any
      // method called afterwards fails until setHelper runs again.
      helper.getWritableDatabase().close();
      helper.close();
      helper = null;
    }

    public static void setHelper(Context context1) {
      context = context1;
      helper = new SQLHelper(context);
    }

    public static SQLiteDatabase getDB() {
      return helper.getWritableDatabase();
    }

    public static SQLiteDatabase getDatabase() {
      return helper.getWritableDatabase();
    }
  }
}
