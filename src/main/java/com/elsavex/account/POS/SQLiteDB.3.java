package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.elsavex.account.POS.Objects.AccStatDetItem;
import com.elsavex.account.POS.Objects.AccountObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Each nested class holds the column names, CREATE_TABLE and DROP_TABLE text for one table, plus
 * static helpers that all go through the shared myHelper.helper.
 */
public class SQLiteDB {

    /**
     * Process-wide holder for the single SQLHelper and the Context used for Config lookups;
     * setHelper must run before any table helper is called.
     */
    public static class myHelper{
        public static SQLHelper helper;
        public static Context context ;

        /**
         * The stored context is also what the table classes pass to Config.getBool and
         * Config.getValue.
         */
        public static void setHelper(Context context){
            myHelper.context = context;
            helper = new SQLHelper(context);
        }

        /**
         * After this the helper is null, so any table helper needs setHelper to be called again
         * before use.
         */
        public static void closeDatabase(){
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * getDB and getDatabase both return the same writable database.
         */
        public static SQLiteDatabase getDB(){return helper.getWritableDatabase() ;}
        public static SQLiteDatabase getDatabase(){  return helper.getWritableDatabase();  }
    }

    /************************* STATIC CLASS ***********************************************************************************/

    public static class Tablet_LastSRetInvsP extends myHelper{

        /**
         * These constants are both the column names in CREATE_TABLE and the keys callers put into
         * the ContentValues given to insertData.
         */
        public static final String DOCNO = "DOCNO";
        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String MANUALNO = "MANUALNO";
        public static final String DOCDATE = "DOCDATE";
        public static final String CURID = "CURID";
        public static final String DOCVALUE = "DOCVALUE";
        public static final String CATID = "CATID";
        public static final String CATNAME = "CATNAME";
        public static final String CATQTY = "CATQTY";
        public static final String CATUNIT = "CATUNIT";
        public static final String CATPRICE = "CATPRICE";
        public static final String CATDISCOUNT = "CATDISCOUNT";
        public static final String CATBONUS = "CATBONUS";
        public static final String id = "id" ;
        public static final String TABLE_NAME = "Tablet_LastSRetInvsP" ;

        /**
         * Quantities, prices and values are stored as VARCHAR, so readers parse them from text, as
         * getTotalByDocNo does.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                id + "  INTEGER PRIMARY KEY AUTOINCREMENT, " +
                DOCNO + " INTEGER," +
                ACCOUNTID+ " VARCHAR(50), " +
                MANUALNO   + " VARCHAR(50), " +
                DOCDATE + " VARCHAR(50), " +

                CURID + " VARCHAR(50), " +
                DOCVALUE + " VARCHAR(50), " +

                CATID+ " VARCHAR(50), " +
                CATNAME   + " VARCHAR(50), " +
                CATQTY   + " VARCHAR(50), " +
                CATUNIT   + " VARCHAR(10), " +
                CATPRICE   + " VARCHAR(50), " +
                CATDISCOUNT   + " VARCHAR(50), " +
                CATBONUS   + " VARCHAR(50) " +

                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        /**
         * Returns the new row id, or -1 when SQLiteDatabase.insert fails.
         */
        public static long insertData(ContentValues CV ){
            return helper.getWritableDatabase().insert(TABLE_NAME, null, CV);
        }
        public static void emptyData(){
            helper.getWritableDatabase().delete(TABLE_NAME , null, null);
        }

        /**
         * Reads every line of one document. The order of getString calls follows the
         * AccStatDetItem constructor, and CATDISCOUNT is not passed on.
         */
        public static ArrayList<AccStatDetItem> getByDocNo(String C_DOCNO) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE " + DOCNO + " = ?" , new String[]{C_DOCNO});
            ArrayList<AccStatDetItem> list = new ArrayList<>();


            while (cursor.moveToNext() ) {
                list.add(
                        new AccStatDetItem(
                                cursor.getString(cursor.getColumnIndex(DOCNO)),
                                cursor.getString(cursor.getColumnIndex(CATID)),
                                cursor.getString(cursor.getColumnIndex(CATNAME)),
                                cursor.getString(cursor.getColumnIndex(CATUNIT)),
                                cursor.getString(cursor.getColumnIndex(CATQTY)),
                                cursor.getString(cursor.getColumnIndex(CATPRICE)),
                                cursor.getString(cursor.getColumnIndex(CATBONUS))
                        )
                );
            }
            return list;
        }

        /**
         * Sums qty times price over the lines of one document, with no discount or bonus applied.
         * For example, lines of 2 at 3.5 and 1 at 10 give 17.0. A document with no lines returns
         * 0. Text that is not numeric makes Double.parseDouble throw NumberFormatException.
         */
        public static double getTotalByDocNo(String C_DOCNO) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM "+TABLE_NAME +" WHERE "+DOCNO+" = ?" , new String[]{C_DOCNO});
            double sum = 0;
            while (cursor.moveToNext() ) {
                double qty = Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATQTY)));
                double price = Double.parseDouble(cursor.getString(cursor.getColumnIndex(CATPRICE)));
                sum += qty * price ;
            }
            return sum ;
        }
    }

    public static class AreaT extends myHelper {
        public static final String AreaID = "AreaID";
        public static final String AreaName = "AreaName";
        public static final String TABLE_NAME = "AreaT" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                AreaID + "  INTEGER PRIMARY KEY, " +
                AreaName+ " VARCHAR(50) " +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public static long insertData(ContentValues CV ){  return helper.getWritableDatabase().insert("AreaT", null, CV);  }

        public static void emptyData(){  helper.getWritableDatabase().delete("AreaT" , null, null);  }

        /**
         * getListName and getListID run the same unordered query, so callers that pair the two
         * lists by index depend on both returning rows in the same order.
         */
        public static List<String> getListName() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM AreaT", null);
            List<String> list = new ArrayList<>() ;

            while (cursor.moveToNext() ) {
                list.add(cursor.getString(cursor.getColumnIndex(AreaName)));
            }
            return list;
        }

        public static List<String> getListID() {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM AreaT", null);
            List<String> list = new ArrayList<>() ;
            while (cursor.moveToNext() ) {
                list.add(cursor.getString(cursor.getColumnIndex(AreaID)));
            }
            return list;
        }


    }

    public static class AccountT extends myHelper {
        public static final String ACCOUNTID= "ACCOUNTID";
        public static final String NAME = "NAME";
        public static final String SETNO = "SETNO";
        public static final String SETNON  = "SETNON";
        public static final String AACCBALANCE   = "AACCBALANCE";
        public static final String RESELLERNON  = "RESELLERNON";


        public static final String PRICEID= "PRICEID";
        public static final String PRICEIDN = "PRICEIDN";
        public static final String CITY= "CITY";
        public static final String CITYN   = "CITYN";

        public static final String PHONE1 = "PHONE1";
        public static final String ADDRESS = "ADDRESS";
        public static final String STREETNAME = "STREETNAME";
        public static final String MOBILE = "MOBILE";
        public static final String MANAGER = "MANAGER";
        public static final String CSUM = "CSUM";

        public static final String TABLE_NAME = "AccountT" ;

        /**
         * The extra NEW column defaults to 0 when insertData does not supply it.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                ACCOUNTID + "  INTEGER PRIMARY KEY , " +
                NAME+ " VARCHAR(50) ," +
                SETNO+ " INTEGER ," +
                SETNON+ " VARCHAR(50) ," +
                AACCBALANCE+ " VARCHAR(10) ," +
                RESELLERNON+ " VARCHAR(50) ," +

                PRICEID+ " INTEGER ," +
                PRICEIDN+ " VARCHAR(50) ," +
                CITY+ " INTEGER ," +
                CITYN+ " VARCHAR(50) ," +

                PHONE1+ " VARCHAR(50)," +
                ADDRESS+ " VARCHAR(50) ," +
                STREETNAME+ " VARCHAR(50) ," +
                MOBILE+ " VARCHAR(50) ," +
                MANAGER+ " VARCHAR(50) ," +

                CSUM+ " VARCHAR(10) ," +
                "NEW INTEGER DEFAULT 0 " +

                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public static long insertData(ContentValues CV ){
            return helper.getWritableDatabase().insert("AccountT", null, CV);
        }

        /**
         * When no row matches, this returns an AccountObject with its fields left at their
         * defaults.
         */
        public static AccountObject getAccountObjectById(String AccountID){
            SQLiteDatabase db = helper.getReadableDatabase() ;
            AccountObject accountObject = new AccountObject() ;
            String query = "SELECT * FROM " + AccountT.TABLE_NAME + " WHERE " + AccountT.ACCOUNTID + " = ?" ;
            Cursor cursor = db.rawQuery(query, new String[]{AccountID});
            if(cursor.moveToNext()){
                accountObject.ACCOUNTID = cursor.getString(cursor.getColumnIndex(AccountT.ACCOUNTID)) ;
                accountObject.NAME = cursor.getString(cursor.getColumnIndex(AccountT.NAME)) ;
                accountObject.AACCBALANCE = cursor.getString(cursor.getColumnIndex(AccountT.AACCBALANCE)) ;
                // Reads a column named class, so the row must have that column or getColumnIndex
                // returns -1.
                accountObject.accountClass = cursor.getInt(cursor.getColumnIndex("class")) ;
            }
            return accountObject ;
        }

        public static void emptyData(){  helper.getWritableDatabase().delete("AccountT" , null, null);  }

        /**
         * Reads only the first row. ACCOUNTID is the primary key, so there is at most one match.
         */
        public static String getNameByID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ACCOUNTID + " = ?", new String[]{AccountID});
            List<String[]> list = new LinkedList<>();
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex(NAME));
        }

        public static String getPriceID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE " + ACCOUNTID + " = ?", new String[]{AccountID});
            List<String[]> list = new LinkedList<>();
            cursor.moveToNext();
            return cursor.getString(cursor.getColumnIndex(PRICEID));
        }

        /**
         * Reads from AccChequeSumV rather than AccountT. An account with no row there gets the
         * text "0".
         */
        public static String getAccountCSUM(String AccountID){
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor  = db.rawQuery("SELECT * FROM AccChequeSumV WHERE ACCOUNTID = ?" , new String[]{AccountID});
            if(cursor.moveToFirst()){
               return cursor.getString(cursor.getColumnIndex("CSUM")) ;
            }
            return "0" ;
        }

        /**
         * Builds label and value pairs for an account detail screen. FULLBALANCE is AACCBALANCE
         * plus LinkBalance, computed in the query.
         */
        public static List<String[]> getByID(String userID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            String query = "SELECT AccountT.* ,(AACCBALANCE + LinkBalance) AS FULLBALANCE FROM AccountT  WHERE AccountT.ACCOUNTID=?";
            Log.d("SQL QUERY" , query);
            Cursor cursor  = db.rawQuery(query, new String[]{userID});
            List<String[]> list = new LinkedList<>();

            // Only the first row is used; ACCOUNTID is the primary key. The optional rows below
            // are skipped when the stored text is the literal string "null", not when the value is
            // SQL NULL.
            cursor.moveToNext();

                /* رقم الحساب */
                if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null"))
                    list.add(
                        new String[]{
                                "رقم الحساب",
                                cursor.getString(cursor.getColumnIndex(ACCOUNTID))
                        }
                    ) ;

                /* الاسم */
                if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null"))
                    list.add(new String[]{"الاسم" ,cursor.getString(cursor.getColumnIndex(NAME))});
                else
                    list.add(new String[]{"الاسم" , ""});

                /* المجموعة */
                if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals("null"))
                    list.add(
                        new String[]{
                                "المجموعه" ,
                                cursor.getString(cursor.getColumnIndex(SETNON))
                        }
                    );

            /* الرصيد */
                if(com.elsavex.account.Config.getBool(context , "show_cust_balance")) {
                    // The balance row is added only when the show_cust_balance setting is on. The
                    // double is turned into a string and formatted by Config.getValueDecemal.
                    list.add(new String[]{"الرصيد", com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex("FULLBALANCE")) + "")});
                }

                /* الشيكات الغير محصلة */
                if(cursor.getInt(cursor.getColumnIndex("class")) == 2){

                    // The cheque total is added only when the loadAccstat_cheks setting is on, and
                    // it costs a second query through getAccountCSUM.
                    if(com.elsavex.account.Config.getBool(context , "loadAccstat_cheks")) {
                        list.add(
                            new String[]{
                                    "الشيكات الغير محصلة",
                                    com.elsavex.account.Config.getValueDecemal(getAccountCSUM(userID))
                            }
                        );
                    }

                    /* تاريخ اخر فاتورة */
                    if (!cursor.getString(cursor.getColumnIndex("LastSInvDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر فاتورة", cursor.getString(cursor.getColumnIndex("LastSInvDate"))}
                        );

                    /* تاريخ  اخر قبض */
                    if (!cursor.getString(cursor.getColumnIndex("LastRecDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر قبض", cursor.getString(cursor.getColumnIndex("LastRecDate"))}
                        );

                }

                else if(cursor.getInt(cursor.getColumnIndex("class")) == 3){
                    /* تاريخ اخر فاتورة مشتريات */
                    if (!cursor.getString(cursor.getColumnIndex("LastPInvDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر فاتورة مشتريات", cursor.getString(cursor.getColumnIndex("LastPInvDate"))}
                        );
                    /* تاريخ اخر صرف */
                    if (!cursor.getString(cursor.getColumnIndex("LastPayDate")).contentEquals("null"))
                        list.add(
                                new String[]{"تاريخ اخر صرف", cursor.getString(cursor.getColumnIndex("LastPayDate"))}
                        );
                }

               /* مندوب المبيعات */
                if(!cursor.getString(cursor.getColumnIndex(RESELLERNON)).contentEquals("null"))
                    list.add(new String[]{"مندوب المبيعات", cursor.getString(cursor.getColumnIndex(RESELLERNON))});

               /* مجموعه الاسعار */
                if(!cursor.getString(cursor.getColumnIndex(PRICEIDN)).contentEquals("null"))
                    list.add(new String[]{"مجموعه الاسعار" ,cursor.getString(cursor.getColumnIndex(PRICEIDN))});

                /* المنطقه */
                if(!cursor.getString(cursor.getColumnIndex(CITYN)).contentEquals("null"))
                    list.add(new String[]{"المنطقه" , cursor.getString(cursor.getColumnIndex(CITYN))});

                /* العنوان */
                if(!cursor.getString(cursor.getColumnIndex(STREETNAME)).contentEquals("null"))
                    list.add(new String[]{"الشارع" , cursor.getString(cursor.getColumnIndex(STREETNAME))});
                // The street row is added before the address row, so the screen lists them in that
                // order.
                if(!cursor.getString(cursor.getColumnIndex(ADDRESS)).contentEquals("null"))
                    list.add(new String[]{"العنوان" , cursor.getString(cursor.getColumnIndex(ADDRESS))});

                /* الهاتف */
                if(!cursor.getString(cursor.getColumnIndex(PHONE1)).contentEquals("null"))
                    list.add(new String[]{"الهاتف" ,cursor.getString(cursor.getColumnIndex(PHONE1))});

                /* الموبايل */
                if(!cursor.getString(cursor.getColumnIndex(MOBILE)).contentEquals("null"))
                    list.add(new String[]{"الجوال",cursor.getString(cursor.getColumnIndex(MOBILE))});

            return list;
        }


        /**
         * Returns accounts whose Name matches the typed text loosely, sorted by the cust_sort
         * setting.
         */
        public static List<AccountObject> SearchByName(CharSequence constraint) {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Spaces and the listed letter variants each become the LIKE wildcard %, so spelling
            // differences in those letters still match. Eastern Arabic digits become Western
            // digits. For example, typing "12 ab" gives "12%ab", which is bound as "%12%ab%".
            String queryName = constraint.toString()
                    .replace(" ", "%")
                    /* HA */
                    .replace("ه", "%")
                    .replace("ة", "%")

                    /* ALIF */
                    .replace("ا", "%")
                    .replace("أ", "%")
                    .replace("آ", "%")
                    .replace("إ", "%")

                    /* ARABIC TO WESTERN DIGITS */
                    .replace("١", "1")
                    .replace("٢", "2")
                    .replace("٣", "3")
                    .replace("٤", "4")
                    .replace("٥", "5")
                    .replace("٦", "6")
                    .replace("٧", "7")
                    .replace("٨", "8")
                    .replace("٩", "9")
                    .replace("٠", "0");


            String customerSort = com.elsavex.account.Config.getValue(context , "cust_sort") ;
            // cust_sort values "0" to "7" pick a column and direction. Any other value adds no
            // ORDER BY, so rows come back in SQLite's default order. Only fixed column names are
            // joined into the SQL; the search text is always bound as a parameter.
            String orderBy =
                    customerSort.equals("0")?"ORDER BY "+ACCOUNTID+" ASC"
                            : customerSort.equals("1")?"ORDER BY "+ACCOUNTID+" DESC"
                            : customerSort.equals("2")?"ORDER BY "+NAME+" ASC"
                            : customerSort.equals("3")?"ORDER BY "+NAME+" DESC"
                            : customerSort.equals("4")?"ORDER BY FULLBALANCE ASC"
                            : customerSort.equals("5")?"ORDER BY FULLBALANCE DESC"
                            : customerSort.equals("6")?"ORDER BY "+SETNON+" ASC"
                            :customerSort.equals("7")?"ORDER BY "+SETNON+" DESC"
                            : "" ;
            Log.d("TTT", queryName);
            Cursor cursor = null;
            try {
                // If the query throws SQLiteException, cursor stays null and the method returns an
                // empty list.
                cursor  = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE Name like ? "  +orderBy, new String[]{"%" + queryName + "%"});
            } catch (SQLiteException e) {
                e.printStackTrace();
            }

            List<AccountObject> list = new LinkedList<>();

            if (cursor != null) {
                while (cursor.moveToNext() ) {
                    AccountObject accountObject = new AccountObject();

                    // The balance stays 0 unless show_cust_balance is on. It is AACCBALANCE plus
                    // LinkBalance, the same sum as FULLBALANCE in getByID.
                    double balance = 0 ;
                    if(com.elsavex.account.Config.getBool(context , "show_cust_balance"))
                        balance = cursor.getDouble(cursor.getColumnIndex(AACCBALANCE)) + cursor.getDouble(cursor.getColumnIndex("LinkBalance")) ;

                    if(!cursor.getString(cursor.getColumnIndex(ACCOUNTID)).contentEquals("null"))
                        accountObject.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                    if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null"))
                        accountObject.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                    // A balance of exactly 0, including when display is off, leaves AACCBALANCE
                    // unset on the object.
                    if(balance != 0)
                        accountObject.AACCBALANCE= balance +"";
                    // An account whose SETNON is the literal text "null" gets a fixed placeholder
                    // group name instead.
                    if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals("null"))
                        accountObject.SETNON = cursor.getString(cursor.getColumnIndex(SETNON));
                    else
                        accountObject.SETNON = "مجموعة غير محددة" ;
                    list.add(accountObject);
                }
            }
            return list;
        }
    }

    /**
     * Account statement lines, linked to AccountT by RACCOUNTID.
     */
    public static class Acc_Stat extends myHelper {
        public static final String SERIAL = "SERIAL";
        public static final String RACCOUNTID= "RACCOUNTID";

        public static final String ABALANCE = "ABALANCE";
        public static final String ADEBIT = "ADEBIT";
        public static final String ACREDIT = "ACREDIT";

        public static final String TDATE = "TDATE";
        public static final String DOCCLASSN= "DOCCLASSN";
        public static final String DOCID= "DOCID";
        public static final String MANUALNO = "MANUALNO";
        public static final String CURIDN = "CURIDN";
        public static final String ResalerID = "ResalerID";
        public static final String FORWHAT = "FORWHAT";
        public static final String NOTES  = "NOTES";


        public static final String TABLE_NAME = "Acc_Stat" ;

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ( " +
                "id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                SERIAL + " INTEGER  ," +
                RACCOUNTID + "  INTEGER , " +
                ABALANCE+ " REAL," +
                ADEBIT+ " REAL," +
                ACREDIT+ " REAL ," +
                TDATE+ " VARCHAR(50) ," +
                DOCCLASSN + " VARCHAR(50) ," +
                DOCID+ " VARCHAR(50) ," +
                MANUALNO + " VARCHAR(50) ," +
                CURIDN+ " VARCHAR(50) ," +
                ResalerID+ " VARCHAR(50) ," +
                FORWHAT + " VARCHAR(50) ," +
                NOTES + " VARCHAR(50) " +
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;


        public static long insertData(ContentValues CV ){
            return helper.getWritableDatabase().insert(TABLE_NAME, null, CV);
        }

        public static void emptyData(){  helper.getWritableDatabase().delete("Acc_Stat" , null, null); }

        /**
         * Returns one 8-element row per statement line with date, description, currency, credit,
         * debit, balance, document class and document id, followed by one closing balance row.
         */
        public static List<String[]> getByAccountID(String AccountID) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor AccountCursor= db.rawQuery("SELECT * FROM AccountT WHERE ACCOUNTID = ? ", new String[]{AccountID});
            // TDATE is VARCHAR, so ASC sorts the text, not a parsed date. The order is
            // chronological only if the stored format sorts that way.
            Cursor cursor  = db.rawQuery("SELECT * FROM Acc_Stat WHERE RACCOUNTID = ? ORDER BY TDATE ASC ", new String[]{AccountID});
            List<String[]> list = new LinkedList<>();

            while (cursor.moveToNext() ) {
                list.add(new String[]{
                        cursor.getString(cursor.getColumnIndex(TDATE)), //اليوم والتاريخ
                        cursor.getString(cursor.getColumnIndex(FORWHAT)),     //البيان
                        cursor.getString(cursor.getColumnIndex(CURIDN)),
                        com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(ACREDIT)) + ""),
                        com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(ADEBIT))+ ""),
                        com.elsavex.account.Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(ABALANCE))+ ""), //الرصيد
                        cursor.getString(cursor.getColumnIndex(DOCCLASSN)),
                        cursor.getString(cursor.getColumnIndex(DOCID))
                } ) ;
            }
            // closing row with the account's balance
            AccountCursor.moveToNext();
            // The closing row keeps the same 8 positions, with only the label and the balance at
            // index 5 filled in. The balance is AccountT.AACCBALANCE, not the last ABALANCE, and
            // without LinkBalance added.
            list.add(new String[]{
                    "الرصيد" ,
                    "" ,
                    "" ,
                    "",
                    "",
                    com.elsavex.account.Config.getValueDecemal(AccountCursor.getDouble(AccountCursor.getColumnIndex("AACCBALANCE"))+""),
                    "",
                    ""
            });
            return list;
        }
    }

    public static class CategoryT extends myHelper{
        public static final String CatID = "CatID";
        public static final String CatName = "CatName";
        public static final String SetNO = "SetNO";

        public static final String BARCODE = "BARCODE";
        public static final String CClass= "CClass";

        public static final String QUANTITY = "QUANTITY";
        public static final String CatCount = "CatCount";
        public static final String CostPrice = "CostPrice";

        public static final String PACKING  = "PACKING";
        public static final String Pic  = "Pic";

        public static final String TABLE_NAME = "CategoryT" ;

        /**
         * CatID is a text primary key, so codes with leading zeros stay distinct, and a repeated
         * CatID cannot be inserted twice.
         */
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                CatID + "  VARCHAR(20), " +
                CatName + " VARCHAR(30) ," +
                SetNO+ " VARCHAR(3) ," +

                BARCODE+ " VARCHAR(50) ," +
                "Unit VARCHAR(50) ," +
                CClass+ " VARCHAR(50) ," +

                QUANTITY+ " VARCHAR(50) ," +
                CatCount+ " VARCHAR(50) ," +
                CostPrice+ " VARCHAR(10) ," +
                PACKING+ " VARCHAR(10) ," +

                "PRIMARY KEY("+CatID+")"+
                ");";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
    }

}
