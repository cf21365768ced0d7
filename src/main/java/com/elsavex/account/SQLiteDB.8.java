package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.accounts.AccSubObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@SuppressWarnings({"WeakerAccess", "unused"})
public class SQLiteDB {

    // All state is static and shared by every table class. setHelper must run before any query,
    // because every method reads through helper.
    public static class myHelper {

        public static Context context;
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging = false;

        public static void setHelper(Context context) {
            myHelper.context = context;
            helper = new SQLHelper(context);
        }

        /**
         * Leaves helper null. setHelper has to be called again before the next query.
         */
        public static void closeDatabase(){
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }
        /**
         * Closes the connection but keeps helper, so a later getWritableDatabase can reopen the
         * database.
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

        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase(){
            return helper.getWritableDatabase();
        }

    }


    public static class AccountT extends myHelper {

        public static final String TABLE_NAME = "AccountT";
        public static final String ACCOUNTID = "ACCOUNTID";
        public static final String NAME = "NAME";
        public static final String SETNO = "SETNO";
        public static final String SETNON = "SETNON";
        public static final String AACCBALANCE = "AACCBALANCE";
        public static final String RESELLERNON = "RESELLERNON";
        public static final String PRICEID = "PRICEID";
        public static final String PRICEIDN = "PRICEIDN";
        public static final String CITY = "CITY";
        public static final String CITYN = "CITYN";
        public static final String PHONE1 = "PHONE1";
        public static final String ADDRESS = "ADDRESS";
        public static final String STREETNAME = "STREETNAME";
        public static final String MOBILE = "MOBILE";
        public static final String MANAGER = "MANAGER";
        public static final String CSUM = "CSUM";

        /**
         * Drops only AccountT. The other tables queried here are not touched.
         */
        public static final String DROP_TABLE =
                "DROP TABLE IF EXISTS "+TABLE_NAME;

        /**
         * The NEW column defaults to 0 for rows inserted without it.
         */
        public static final String CREATE_TABLE =
                "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+
                        ACCOUNTID  +"  INTEGER PRIMARY KEY , "+
                        NAME +" VARCHAR(50) ,"+
                        SETNO +" INTEGER ,"+
                        SETNON +" VARCHAR(50) ,"+
                        AACCBALANCE +" VARCHAR(10) ,"+
                        RESELLERNON +" VARCHAR(50) ,"+
                        PRICEID +" INTEGER ,"+
                        PRICEIDN +" VARCHAR(50) ,"+
                        CITY +" INTEGER ,"+
                        CITYN +" VARCHAR(50) ,"+
                        PHONE1 +" VARCHAR(50),"+
                        ADDRESS +" VARCHAR(50) ,"+
                        STREETNAME +" VARCHAR(50) ,"+
                        MOBILE +" VARCHAR(50) ,"+
                        MANAGER +" VARCHAR(50) ,"+
                        CSUM +" VARCHAR(10) ,"+
                        "NEW INTEGER DEFAULT 0 "+
                        ");";

        public static long insertData(ContentValues cv) {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
        }

        public static Cursor getChekinNotSync() {
            // "sync <> 1" alone would skip rows whose sync is NULL, because any comparison with
            // NULL is not true in SQL. The extra IS NULL test keeps never-synced rows in the
            // result.
            return helper.getReadableDatabase().rawQuery("" +
                    "SELECT chekin.*,"+TABLE_NAME+"."+NAME+" FROM chekin " +
                    "INNER JOIN "+TABLE_NAME+" " +
                    "ON chekin.AccountID = "+TABLE_NAME+"."+ACCOUNTID+"  " +
                    "WHERE sync <> 1 OR sync IS NULL", null);
        }

        public static Cursor getLocationsNotSync() {
            // Same unsynced test as the check-in query: sync is either not 1 or NULL.
            return helper.getReadableDatabase().rawQuery("SELECT * FROM account_gps WHERE sync <> 1 OR sync IS NULL", null);
        }

        /**
         * The same values are both inserted into account_gps and written onto the AccountT row.
         * Every key in values must therefore be a column in both tables, or one of the two writes
         * fails.
         */
        public static void updateLocation(String id,ContentValues values){
            SQLiteDatabase db = helper.getWritableDatabase();
            db.insert("account_gps",null,values);
            db.update(TABLE_NAME,values,ACCOUNTID+" = ?",new String[]{id});
        }

        public static void updateLocationSync(String id){
            SQLiteDatabase db = helper.getWritableDatabase();
            // Marks every GPS row of this account as synced, not only one row.
            db.execSQL("UPDATE account_gps SET sync=1 WHERE "+ACCOUNTID+" = "+id);
        }

        public static void updateChekinSync(String id){
            SQLiteDatabase db = helper.getWritableDatabase();
            db.execSQL("UPDATE chekin SET sync=1 where id = "+id);
        }

        public static long chekin(ContentValues values) {
            return helper.getWritableDatabase().insert("chekin",null,values);
        }
        public static boolean getChekin(String id) {
            // Returns true when the account has at least one check-in row.
            return helper.getReadableDatabase().rawQuery("SELECT * FROM chekin WHERE "+AccountT.ACCOUNTID+" = ?",new String[]{id}).moveToFirst();
        }

        /**
         * Returns an empty AccountObject, with its fields at their defaults, when no row matches
         * id.
         */
        public static AccountObject getAccountObjectById(String id) {
            SQLiteDatabase db = helper.getReadableDatabase();
            AccountObject obj = new AccountObject();
            Cursor cur = db.rawQuery("SELECT * " +
                    " FROM AccountT WHERE ACCOUNTID = " + id, null);
            if (cur.moveToNext()) {
                obj.ACCOUNTID = cur.getString(cur.getColumnIndex("ACCOUNTID"));
                obj.NAME = cur.getString(cur.getColumnIndex("NAME"));
                obj.AACCBALANCE = cur.getString(cur.getColumnIndex("AACCBALANCE"));
                obj.accountClass = cur.getInt(cur.getColumnIndex("class"));
                obj.GPS_LAT = cur.getDouble(cur.getColumnIndex("GPS_LAT"));
                obj.GPS_LON = cur.getDouble(cur.getColumnIndex("GPS_LON"));
                obj.NAMEE = cur.getString(cur.getColumnIndex("NAMEE"));
                obj.NAMEH = cur.getString(cur.getColumnIndex("NAMEH"));
                obj.MAXDB = cur.getDouble(cur.getColumnIndex("MAXDB"));
            }
            return obj;
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME,null,null);
        }

        /**
         * Returns "" when no account has this id.
         */
        public static String getNameByID(String id) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ACCOUNTID+" = " + id, null);
            List<String[]> acc = new LinkedList<>();
            if(cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(NAME));
            }
            return "";
        }

        public static String getNameEByID(String id) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ACCOUNTID+" = " + id, null);
            List<String[]> acc = new LinkedList<>();
            if(cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex("NAMEE"));
            }
            return "";
        }

        /**
         * Falls back to price list "1" when the account is not found.
         */
        public static String getPriceID(String id) {
            Log.d("ACCID:",id+"<>");
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE "+ACCOUNTID+" = " + id, null);
            List<String[]> acc = new LinkedList<>();
            if(cursor.moveToNext()) {
                return cursor.getString(cursor.getColumnIndex(PRICEID));
            }
            return "1";
        }

        /**
         * Reads the account's total from the AccChequeSumV view, and returns "0" when the view has
         * no row for it.
         */
        public static String getAccountCSUM(String id) {
            Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT * FROM AccChequeSumV WHERE "+ACCOUNTID+" = " + id, null);
            if(cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex("CSUM"));
            }
            return "0";
        }

        /**
         * Builds label/value pairs for the account details screen. It expects a row for id to
         * exist, because the cursor is read right after moveToNext without checking the result.
         */
        public static List<String[]> getByID(String id) {
            SQLiteDatabase db = helper.getReadableDatabase();

            String query = "SELECT "+TABLE_NAME+".* FROM "+TABLE_NAME+"  WHERE "+TABLE_NAME+"."+ACCOUNTID+"="+id;
            Log.d("SQL QUERY",query);
            Cursor cursor = db.rawQuery(query, null);
            List<String[]> acc = new LinkedList<>();
            cursor.moveToNext();

            // Text fields are compared against the literal string "null", which is how empty
            // values are stored in these columns.
            if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null")) {
                acc.add(new String[]{context.getString(R.string.account_no), cursor.getString(cursor.getColumnIndex(ACCOUNTID))});
            }

            // The name entry is always added. Config.getStr chooses among NAME, NAMEE and NAMEH
            // using the current locale.
            acc.add(new String[]{context.getString(R.string.name), Config.getStr(cursor.getString(cursor.getColumnIndex(NAME)),
                    cursor.getString(cursor.getColumnIndex("NAMEE")), cursor.getString(cursor.getColumnIndex("NAMEH")), Config.getLocal(context))});

            if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.account_group), cursor.getString(cursor.getColumnIndex(SETNON))});
            }

            if(Config.getBool(context,"show_cust_balance")) {
                acc.add(new String[]{context.getString(R.string.balance), Config.getValueDecemal(cursor.getDouble(cursor.getColumnIndex(AACCBALANCE))+"",context)});
            }

            // Class 2 accounts show the unchecked-cheque sum and the sales-side dates. Class 3
            // accounts show the purchase and payment dates. Other classes show neither.
            if(cursor.getInt(cursor.getColumnIndex("class")) == 2) {
                if(Config.getBool(context,"loadAccstat_cheks")) {
                    acc.add(new String[]{context.getString(R.string.uncollected_checks), Config.getValueDecemal(getAccountCSUM(id),context)});
                }
                // These two dates are checked for both SQL NULL and the "null" text. The class 3
                // dates below are checked only for the text.
                if(cursor.getString(cursor.getColumnIndex("LastSInvDate")) != null && !cursor.getString(cursor.getColumnIndex("LastSInvDate")).contentEquals("null")) {

                    acc.add(new String[]{context.getString(R.string.last_inv_date), cursor.getString(cursor.getColumnIndex("LastSInvDate"))});
                }
                if(cursor.getString(cursor.getColumnIndex("LastRecDate")) != null && !cursor.getString(cursor.getColumnIndex("LastRecDate")).contentEquals("null"))  {
                    acc.add(new String[]{context.getString(R.string.last_recdoc_date), cursor.getString(cursor.getColumnIndex("LastRecDate"))});
                }
            } else if(cursor.getInt(cursor.getColumnIndex("class")) == 3) {
                if(!cursor.getString(cursor.getColumnIndex("LastPInvDate")).contentEquals("null"))  {
                    acc.add(new String[]{context.getString(R.string.last_pinv_date), cursor.getString(cursor.getColumnIndex("LastPInvDate"))});
                }
                if(!cursor.getString(cursor.getColumnIndex("LastPayDate")).contentEquals("null"))  {
                    acc.add(new String[]{context.getString(R.string.last_paydoc_date), cursor.getString(cursor.getColumnIndex("LastPayDate"))});
                }
            }
            if(!cursor.getString(cursor.getColumnIndex(RESELLERNON)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.resaler), cursor.getString(cursor.getColumnIndex(RESELLERNON))});
            }

            if(!cursor.getString(cursor.getColumnIndex(PRICEIDN)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.price_list), cursor.getString(cursor.getColumnIndex(PRICEIDN))});
            }


            if(!cursor.getString(cursor.getColumnIndex(CITYN)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.area), cursor.getString(cursor.getColumnIndex(CITYN))});
            }


            if(!cursor.getString(cursor.getColumnIndex(STREETNAME)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.streeat), cursor.getString(cursor.getColumnIndex(STREETNAME))});
            }

            if(!cursor.getString(cursor.getColumnIndex(ADDRESS)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.address), cursor.getString(cursor.getColumnIndex(ADDRESS))});
            }
            if(!cursor.getString(cursor.getColumnIndex(PHONE1)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.phone), cursor.getString(cursor.getColumnIndex(PHONE1))});
            }

            if(!cursor.getString(cursor.getColumnIndex(MOBILE)).contentEquals ("null")) {
                acc.add(new String[]{context.getString(R.string.mobile), cursor.getString(cursor.getColumnIndex(MOBILE))});
            }
            return acc;
        }

        public static List<AccountObject> getResalers() {
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = null;
            try {
                // Class 9 rows are the resellers. Only the fields shown in a picker are filled.
                cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE CLASS = 9 ", null);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            List<AccountObject> accounts = new LinkedList<>();
            if(cursor != null)  while(cursor.moveToNext()) {
                AccountObject acc = new AccountObject();
                acc.AACCBALANCE = cursor.getString(cursor.getColumnIndex(AACCBALANCE));
                acc.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                acc.NAMEE = cursor.getString(cursor.getColumnIndex("NAMEE"));
                acc.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                accounts.add(acc);
            }
            return accounts;
        }

        public static String getResaler() {
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = null;
            try {
                // Looks up the name of the reseller chosen in settings, and returns "" when that
                // id is not a class 9 account.
                cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE CLASS = 9 AND "+TABLE_NAME+"."+ACCOUNTID+" = "+Config.getResaler(context), null);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            if(cursor.moveToFirst())  {
                return cursor.getString(cursor.getColumnIndex(NAME));
            }
            return "";
        }

        public static List<AccountObject> getBoxAccounts() {
            SQLiteDatabase db = helper.getReadableDatabase();

            Cursor cursor = null;
            try {
                // Class 13 and 14 rows are the box accounts.
                cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME+" WHERE CLASS = 13 OR CLASS = 14", null);
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            List<AccountObject> accounts = new LinkedList<>();
            if(cursor != null)  while(cursor.moveToNext()) {
                AccountObject acc = new AccountObject();
                acc.AACCBALANCE = cursor.getString(cursor.getColumnIndex(AACCBALANCE));
                acc.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                acc.NAMEE = cursor.getString(cursor.getColumnIndex("NAMEE"));
                acc.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                accounts.add(acc);
            }
            return accounts;
        }

        /**
         * Searches customer accounts (class 2 or 3) by name, with optional area, itinerary and
         * area-flag filters, and returns them in the order set by the "cust_sort" setting.
         */
        public static List<AccountObject> SearchByName(CharSequence cs,String area,String itinerary,String column,double lat,double lon) {
            SQLiteDatabase db = helper.getReadableDatabase();

            // loosen the match on Arabic letter variants and map Arabic-Indic digits to ASCII
            String name = cs.toString().replace(" ","%").replace("ه","%").replace("ة","%").replace("ا","%").replace("أ","%").replace("آ","%").replace("إ", "%").replace("١", "1").replace("٢", "2").replace("٣", "3")
                    .replace("٤", "4").replace("٥", "5").replace("٦", "6").replace("٧", "7").replace("٨", "8").replace("٩", "9").replace("٠", "0");

            String sort = Config.getValue(context,"cust_sort");

            if(sort.equals("0")) {
                sort = "ORDER BY ACCOUNTID ASC";
            } else if(sort.equals("1")) {
                sort = "ORDER BY ACCOUNTID DESC";
            } else if(sort.equals("2")) {
                sort = "ORDER BY NAME ASC";
            } else if(sort.equals("3")) {
                sort = "ORDER BY NAME DESC";
            } else if(sort.equals("4")) {
                sort = "ORDER BY AACCBALANCE ASC";
            } else if(sort.equals("5")) {
                sort = "ORDER BY AACCBALANCE DESC";
            } else if(sort.equals("6")) {
                sort = "ORDER BY SETNON ASC";
            } else if(sort.equals("7")) {
                sort = "ORDER BY SETNON DESC";
            } else if(sort.equals("8")) {
                // Ranks by the sum of the latitude and longitude differences, not by true
                // distance. For example, a row 0.1 away in latitude and 0.2 in longitude scores
                // 0.3. The coordinates are written into the SQL text because ORDER BY takes no
                // bound arguments here.
                sort = "ORDER BY (ABS(GPS_LAT - "+lat+") + ABS(GPS_LON - "+lon+")) ASC";
            } else {
                sort = "";
            }

            Log.d("TTT",name);
            String optionalQuery = "";
            List<String> args = new ArrayList<>();
            // Bound arguments must stay in the same order as the "?" marks in the query: the name
            // pattern first, then the area, then the itinerary. Adding a filter in a different
            // place would shift every later argument.
            args.add("%"+name+"%");

            if(!area.equals("")) {
                optionalQuery += " AND "+TABLE_NAME+"."+CITY+" = ? ";
                args.add(area);
            }
            if(!itinerary.equals("")) {
                optionalQuery += " AND "+TABLE_NAME+"."+CITY+" IN (select AreaT.AreaID FROM AreaT WHERE AreaT.ITINERARYID = ?) ";
                args.add(itinerary);
            }
            // chekin_id is the first check-in found for the account, or NULL when it has none. The
            // "column" filter appends a clause with no bound argument, so it does not change the
            // args list.
            String query = "SELECT *,(SELECT chekin.id FROM chekin WHERE "+TABLE_NAME+"."+ACCOUNTID+" = chekin.AccountID LIMIT 1) as chekin_id  FROM "+TABLE_NAME+" " +
                    "WHERE Name like ? "
                    +"AND (CLASS = 2 OR CLASS = 3) "
                    +(!(column).equals("") ? optionalQuery+" AND "+TABLE_NAME+"."+CITY+" IN (select AreaT.AreaID FROM AreaT WHERE AreaT."+column+" = '1') " : optionalQuery)
                    +sort;
            Log.d("QUERY",query);
            Cursor cursor = null;
            try {
                cursor = db.rawQuery(query, args.toArray(new String[0]));
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
            List<AccountObject> accounts = new LinkedList<>();
            if(cursor != null) while(cursor.moveToNext()) {

                double balance = 0;

                // The shown balance is the account balance plus LinkBalance. It is only read when
                // the "show_cust_balance" setting is on, and otherwise stays 0.
                if(Config.getBool(context,"show_cust_balance")) {
                    balance = cursor.getDouble(cursor.getColumnIndex("AACCBALANCE"))+cursor.getDouble(cursor.getColumnIndex("LinkBalance"));
                }
                AccountObject acc = new AccountObject();
                if(!cursor.getString(cursor.getColumnIndex(ACCOUNTID)).contentEquals("null")) {
                    acc.ACCOUNTID = cursor.getString(cursor.getColumnIndex(ACCOUNTID));
                }
                if(!cursor.getString(cursor.getColumnIndex(NAME)).contentEquals("null")) {
                    acc.NAME = cursor.getString(cursor.getColumnIndex(NAME));
                }
                // A zero balance, whether real or hidden by the setting, leaves AACCBALANCE unset
                // on the object.
                if(balance != 0) {
                    acc.AACCBALANCE = balance+"";
                }
                if(!cursor.getString(cursor.getColumnIndex(SETNON)).contentEquals("null")) {
                    acc.SETNON = cursor.getString(cursor.getColumnIndex(SETNON));
                } else {
                    acc.SETNON = "مجموعة غير محددة";
                }
                acc.chein = cursor.getInt(cursor.getColumnIndex("chekin_id"));
                acc.GPS_LAT = cursor.getDouble(cursor.getColumnIndex("GPS_LAT"));
                acc.GPS_LON = cursor.getDouble(cursor.getColumnIndex("GPS_LON"));
                accounts.add(acc);
            }
            return accounts;
        }
    }

    public static class ACCSUBCLASST extends myHelper {

        public static final String TABLE_NAME = "ACCSUBCLASST";
        public static final String ACCSUBID = "ACCSUBID";
        public static final String NAME = "NAME";

        public static long insertData(ContentValues cv) {
            return helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
        }

        public static void emptyData() {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.delete(TABLE_NAME,null,null);
        }

        public static List<String> getListName() {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM "+TABLE_NAME, null);

            List<String> Projects = new ArrayList<>();
            while(cursor.moveToNext()) {
                Projects.add(cursor.getString(cursor.getColumnIndex(NAME)));
            }

            return Projects;
        }

        public static List<AccSubObject> getProjects() {

            SQLiteDatabase db = helper.getReadableDatabase();

            List<AccSubObject> Projects = new ArrayList<>();
            Cursor cursor = db.rawQuery("SELECT * FROM PROJECTST ", null);

            // The first entry, with id -1, stands for "all projects" and comes before every real
            // project row.
            Projects.add(new AccSubObject(-1,"جميع المشاريع","All Projects",0));
            while(cursor.moveToNext()) {

                Projects.add(new AccSubObject(cursor.getInt(cursor.getColumnIndex("PROJECTID")),cursor.getString(cursor.getColumnIndex(NAME)),cursor.getString(cursor.getColumnIndex("NAMEE")),0));
            }
            return Projects;
        }
        /**
         * Lists the sub-accounts of one account, with that account's balance in each.
         */
        public static List<AccSubObject> getAccountSub(String id) {

            SQLiteDatabase db = helper.getReadableDatabase();

            List<AccSubObject> Projects = new ArrayList<>();
            String queryAccBalance = "SELECT AccountT.* FROM AccountT  WHERE AccountT.ACCOUNTID="+id;
            Cursor cursorAccBalance = db.rawQuery(queryAccBalance,null);
            // The "all" entry, with id -1 and the account's total balance, is only added when the
            // account exists.
            if(cursorAccBalance.moveToFirst()) {
                Projects.add(new AccSubObject(-1,context.getString(R.string.all_accsub),context.getString(R.string.all_accsub),cursorAccBalance.getDouble(cursorAccBalance.getColumnIndex(AccountT.AACCBALANCE))));
            }
            // The subquery gives each sub-class the balance this account holds in it, or NULL when
            // ACCSUBT has no matching row.
            String query = "SELECT *,(SELECT ACCSUBT.SUBMBALANCE FROM ACCSUBT WHERE ACCSUBT.ACCOUNTID = "+id+" AND ACCSUBT."+ACCSUBID+"="+TABLE_NAME+"."+ACCSUBID+") AS SUBMBALANCE FROM "+TABLE_NAME+" ";
            Cursor cursor = db.rawQuery(query, null);

            while(cursor.moveToNext()) {
                Projects.add(new AccSubObject(cursor.getInt(cursor.getColumnIndex(ACCSUBID)),cursor.getString(cursor.getColumnIndex(NAME)),cursor.getString(cursor.getColumnIndex("NAMEE")),cursor.getDouble(cursor.getColumnIndex("SUBMBALANCE"))));
            }
            return Projects;
        }
    }

}
