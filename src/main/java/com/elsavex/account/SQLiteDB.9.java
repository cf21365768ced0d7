package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.ThiredParty.EAN13CodeBuilder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class SQLiteDB {

    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging = false;

        /**
         * This must be called before any table method, because they all go through the static
         * helper. The context is kept for configuration lookups and string resources.
         */
        public static void setHelper(Context context) {
            myHelper.context = context;
            helper = new SQLHelper(context);
        }

        /**
         * After this, helper is null, and every accessor throws until setHelper is called again.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * This closes the database but keeps the helper, so a later getWritableDatabase call
         * reopens it.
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

        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }

    }

    public static class AccountT extends myHelper {

        // ***************************************************************************************************************
        // PUBLIC SEARCH BY NAME


        public static Cursor SearchByName2(CharSequence keyword, String area, String itineraryId, String visitColumn, double myLat, double myLon) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = null;

            // Spaces and alef/teh marbuta variants become wildcards, Arabic-Indic digits become ASCII digits
            String where = keyword.toString();
            where = where.replace(" ", "%");
            where = where.replace("ة", "%");
            where = where.replace("أ", "%");
            where = where.replace("آ", "%");
            where = where.replace("إ", "%");
            where = where.replace("١", "1");
            where = where.replace("٢", "2");
            where = where.replace("٣", "3");
            where = where.replace("٤", "4");
            where = where.replace("٥", "5");
            where = where.replace("٦", "6");
            where = where.replace("٧", "7");
            where = where.replace("٨", "8");
            where = where.replace("٩", "9");
            where = where.replace("٠", "0");


            String value = Config.getValue(context, "cust_sort");

            String orderBy = "";

            // A cust_sort value outside "0" to "8" leaves orderBy empty, so rows come back in
            // whatever order SQLite returns them.
            if (value.equals("0")) {
                orderBy = "ORDER BY ACCOUNTID ASC";
            } else if (value.equals("1")) {
                orderBy = "ORDER BY ACCOUNTID DESC";
            } else if (value.equals("2")) {
                orderBy = "ORDER BY NAME ASC";
            } else if (value.equals("3")) {
                orderBy = "ORDER BY NAME DESC";
            } else if (value.equals("4")) {
                orderBy = "ORDER BY AACCBALANCE ASC";
            } else if (value.equals("5")) {
                orderBy = "ORDER BY AACCBALANCE DESC";
            } else if (value.equals("6")) {
                orderBy = "ORDER BY SETNON ASC";

            } else if (value.equals("7")) {
                orderBy = "ORDER BY SETNON DESC";
            } else if (value.equals("8")) {
                // This sorts by Manhattan distance in degrees, not true distance, which is enough
                // for ranking nearby accounts. myLat and myLon are doubles concatenated into the
                // SQL, so no user text reaches the query here.
                orderBy = "ORDER BY (ABS(GPS_LAT - " + myLat + ") + ABS(GPS_LON - " + myLon + ")) ASC";
            }

            // Filter arguments are collected in the same order as the "?" placeholders they bind
            // to: the two name patterns come first, then area, then itinerary. Adding a new
            // condition out of this order shifts every later binding.
            String append = "";
            List<String> args = new ArrayList<String>();
            args.add("%" + where + "%");
            args.add("%" + where + "%");

            if (!area.equals("")) {
                append = " AND " + "AccountT.CITY = ? ";
                args.add(area);
            }

            if (!itineraryId.equals("")) {
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT.ITINERARYID = ?) ";
                args.add(itineraryId);
            }


            // Visit filtering has two modes. When visit_schedule_type is "1", the visit flag
            // column is read on the account itself. Otherwise it is read on the account's area
            // through AreaT. The column name is spliced into the SQL, so it goes through
            // quoteIdentifier.
            if (!visitColumn.equals("") && Config.getValue(context, "visit_schedule_type").equals("1"))
                append += " AND " + "AccountT." + quoteIdentifier(visitColumn) + " = '1' ";
            else if (!visitColumn.equals(""))
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT." + quoteIdentifier(visitColumn) + " = '1') ";

            Log.d("TTT", where);

            String query = "SELECT *,(SELECT chekin.id FROM chekin WHERE AccountT.ACCOUNTID = chekin.AccountID LIMIT 1) as chekin_id " +
                    " FROM AccountT WHERE " +
                    "(Name like ? OR " +
                    "NameE like ?) " +
                    "AND (CLASS = 2 OR CLASS = 3) " + append + orderBy;


            Log.d("QUERY", query);
            try {

                // The caller owns the returned cursor and must close it. The method returns null
                // if the query fails.
                c = db.rawQuery(query, args.toArray(new String[0]));
                return c;
            } catch (SQLiteException se) {
                se.printStackTrace();
            }
            return null;

        }

        public static List<AccountObject> getAccountsLocations(String area, String itineraryId, String visitColumn) {
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = null;

            String append = "";
            List<String> args = new ArrayList<String>();

            if (!area.equals("")) {
                append = " AND " + "AccountT.CITY = ? ";
                args.add(area);
            }

            if (!itineraryId.equals("")) {
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT.ITINERARYID = ?) ";
                args.add(itineraryId);
            }

            if (!visitColumn.equals(""))
                append += " AND " + "AccountT.CITY IN (select AreaT.AreaID FROM AreaT WHERE AreaT." + quoteIdentifier(visitColumn) + " = '1') ";

            try {

                // Only accounts with positive coordinates are listed. Rows at 0,0 or with negative
                // latitude or longitude are skipped.
                c = db.rawQuery("SELECT * FROM AccountT WHERE GPS_LAT > 0 AND GPS_LON > 0 AND (CLASS = 2 OR CLASS = 3) " + append, args.toArray(new String[0]));
            } catch (SQLiteException se) {
                se.printStackTrace();
            }

            List<AccountObject> Data = new LinkedList<AccountObject>();

            if (c != null) {
                while (c.moveToNext()) {
                    AccountObject accountObject = new AccountObject();

                    double balance = 0;

                    if (Config.getBool(context, "show_cust_balance"))
                        balance = c.getDouble(c.getColumnIndex("AACCBALANCE")) +
                                c.getDouble(c.getColumnIndex("LinkBalance"));

                    accountObject.GPS_LAT = c.getDouble(c.getColumnIndex("GPS_LAT"));
                    accountObject.GPS_LON = c.getDouble(c.getColumnIndex("GPS_LON"));

                    // These fields are skipped only when the stored text is the literal string
                    // "null". A SQL NULL makes getString return null, so contentEquals would
                    // throw.
                    if (!c.getString(c.getColumnIndex("ACCOUNTID")).contentEquals("null"))
                        accountObject.ACCOUNTID = c.getString(c.getColumnIndex("ACCOUNTID"));

                    if (!c.getString(c.getColumnIndex("NAME")).contentEquals("null"))
                        accountObject.NAME = c.getString(c.getColumnIndex("NAME"));

                    // A zero balance, or the display setting being off, leaves AACCBALANCE unset
                    // on the object.
                    if (balance != 0)
                        accountObject.AACCBALANCE = balance + "";

                    if (!c.getString(c.getColumnIndex("SETNON")).contentEquals("null"))
                        accountObject.SETNON = c.getString(c.getColumnIndex("SETNON"));
                    else
                        accountObject.SETNON = context.getString(R.string.unspecified_group);

                    Data.add(accountObject);
                }


            }

            return Data;
        }

        /**
         * This wraps a name in double quotes and doubles any embedded quote, so it is read as a
         * single SQL identifier. For example, a"b becomes "a""b".
         */
        private static String quoteIdentifier(String name) {
            return "\"" + name.replace("\"", "\"\"") + "\"";
        }

        public static List<String> getAccSubListID() {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM ACCSUBCLASST ", null);

            List<String> Data = new ArrayList<String>();
            while (c.moveToNext()) {
                Data.add(c.getString(c.getColumnIndex("ACCSUBID")));


            }

            return Data;
        }

        public static List<String> getAccSubListName() {

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor c = db.rawQuery("SELECT * FROM ACCSUBCLASST ", null);

            List<String> Data = new ArrayList<String>();
            while (c.moveToNext()) {
                Data.add(c.getString(c.getColumnIndex("NAME")));


            }

            return Data;
        }

    }


    public static class Acc_Stat extends myHelper {

        public static final String TABLE_NAME = "Acc_Stat";
        public static final String SERIAL = "SERIAL";
        public static final String RACCOUNTID = "RACCOUNTID";
        public static final String ABALANCE = "ABALANCE";
        public static final String ADEBIT = "ADEBIT";
        public static final String ACREDIT = "ACREDIT";
        public static final String TDATE = "TDATE";
        public static final String DOCCLASSN = "DOCCLASSN";
        public static final String DOCID = "DOCID";
        public static final String MANUALNO = "MANUALNO";
        public static final String CURIDN = "CURIDN";
        public static final String ResalerID = "ResalerID";
        public static final String FORWHAT = "FORWHAT";
        public static final String NOTES = "NOTES";


        public static final String DROP_TABLE = "DROP TABLE IF EXISTS Acc_Stat";

        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS Acc_Stat" + " ( id INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "SERIAL" + " INTEGER  ," +
                "RACCOUNTID" + "  INTEGER , " +
                "ABALANCE" + " REAL," +
                "ADEBIT" + " REAL," +
                "ACREDIT" + " REAL ," +
                "TDATE" + " VARCHAR(50) ," +
                "DOCCLASSN" + " VARCHAR(50) ," +
                "DOCID" + " VARCHAR(50) ," +
                "MANUALNO" + " VARCHAR(50) ," +
                "CURIDN" + " VARCHAR(50) ," +
                "ResalerID" + " VARCHAR(50) ," +
                "FORWHAT" + " VARCHAR(50) ," +
                "NOTES" + " VARCHAR(50) " +
                ");";

        /**
         * This returns the new row id from SQLiteDatabase.insert, which is -1 when the insert
         * fails.
         */
        public static long insertData(ContentValues c) {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            long id = db.insert(TABLE_NAME, null, c);
            return id;

        }

        public static void emptyData() {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static List<String[]> getByAccountSubClass(String accountID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            Cursor c = db.rawQuery("select ACCSUBID,NAME," +
                    "(SELECT SUBMBALANCE from ACCSUBT WHERE ACCSUBCLASST.ACCSUBID = AccSubT.ACCSUBID AND AccSubT.ACCOUNTID=?) AS SUBMBALANCE from ACCSUBCLASST", new String[]{accountID});
            List<String[]> Data = new LinkedList<String[]>();
            while (c.moveToNext()) {
                Data.add(new String[]{
                        c.getString(c.getColumnIndex("ACCSUBID")),
                        c.getString(c.getColumnIndex("NAME")),
                        c.getString(c.getColumnIndex("SUBMBALANCE")),

                });
            }

            return Data;
        }

        /**
         * This returns one synthetic row in the same 11-column layout as the statement rows. Index
         * 5 holds the formatted balance of all entries dated before startDate. accSub of -1
         * disables the sub-account filter.
         */
        public static String[] getAccFirstAccStatBalace(String accountID, int accSub, String startDate) {
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            String sql = "SELECT * FROM Acc_Stat WHERE RACCOUNTID = ? AND (ACCSUBID = " + accSub + " OR -1 = " + accSub + ")" +
                    " AND TDATE < DATE(?) " +
                    " ORDER BY source,TDATE asc ";
            Log.d("QQQ", sql);

            Cursor c = db.rawQuery(sql, new String[]{accountID, startDate});

            double sum = 0;

            int source = 0;

            // The running balance restarts whenever the source changes
            while (c.moveToNext()) {


                // Rows are ordered by source, so each source forms a contiguous run. The running
                // sum resets at the start of every run. Only the last run's total survives, and
                // that total becomes the carried-forward opening balance.
                if (source != c.getInt(c.getColumnIndex("source")))
                    sum = 0;

                source = c.getInt(c.getColumnIndex("source"));


                sum += c.getDouble(c.getColumnIndex("ADEBIT")) -
                        c.getDouble(c.getColumnIndex("ACREDIT"));
                Log.d("QQQ", sum + "<<");

            }

            return new String[]{
                    startDate,
                    "",
                    "",
                    "",
                    "",
                    "" + Config.getValueDecemal(sum + "", context),
                    "رصيد مدور",
                    "",
                    "رصيد مدور",
                    "",
                    "",
            };

        }

        /**
         * This returns statement rows in date order within each source. A trailing total row
         * carries the unformatted final sum at index 5. accSub or projectID of -1 turns off that
         * filter. Both are ints concatenated into the SQL.
         */
        public static List<String[]> getByAccountID(String accountID, int accSub, int projectID, String startDate) {


            List<String[]> Data = new LinkedList<String[]>();
            double sum = 0;

            String where = "";
            String[] args = new String[]{accountID};

            // With a start date, an opening-balance row is placed first, and its balance seeds the
            // running sum. Without one, the sum starts from zero and covers every row.
            if (!startDate.equals("")) {
                where = " AND TDATE >= DATE(?) ";
                args = new String[]{accountID, startDate};
                Data.add(getAccFirstAccStatBalace(accountID, accSub, startDate));
                // The seed is parsed back from the formatted string, so it carries any rounding
                // applied by getValueDecemal.
                sum = Config.toDouble(Data.get(0)[5]);

            }
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();


            String sql = "SELECT Q.*," +
                    "(SELECT LISTST.INAME FROM LISTST WHERE LISTST.LISTID=5015 AND LISTST.ITEMID = Q.DOCCLASS) AS DCLASSNAME," +
                    "(SELECT LISTST.INAMEE FROM LISTST WHERE LISTST.LISTID=5015 AND LISTST.ITEMID = Q.DOCCLASS) AS DCLASSNAMEE," +
                    "(SELECT LISTST.INAMEH FROM LISTST WHERE LISTST.LISTID=5015 AND LISTST.ITEMID = Q.DOCCLASS) AS DCLASSNAMEH " +
                    "FROM (SELECT * FROM Acc_Stat WHERE RACCOUNTID = ? AND (ACCSUBID = " + accSub + " OR -1 = " + accSub + ")" +
                    " AND (PROJECTID = " + projectID + " OR -1 = " + projectID + ")  " +
                    where +
                    " ORDER BY TDATE DESC )" +
                    " AS Q ORDER BY Q.source,Q.TDATE ASC   ";
            Log.d("QQQ", sql);

            Cursor c = db.rawQuery(sql, args);
            int source = 0;

            while (c.moveToNext()) {


                // The same per-source reset as in getAccFirstAccStatBalace applies here. Because
                // of it, the seeded opening sum is discarded as soon as the first row's source
                // differs from 0.
                if (source != c.getInt(c.getColumnIndex("source")))
                    sum = 0;


                source = c.getInt(c.getColumnIndex("source"));
                sum += c.getDouble(c.getColumnIndex("ADEBIT")) -
                        c.getDouble(c.getColumnIndex("ACREDIT"));


                Data.add(new String[]{
                        c.getString(c.getColumnIndex("TDATE")),
                        c.getString(c.getColumnIndex("NOTES")),
                        c.getString(c.getColumnIndex("CURIDN")),
                        Config.getValueDecemal(c.getDouble(c.getColumnIndex("ACREDIT")) + "", context),
                        Config.getValueDecemal(c.getDouble(c.getColumnIndex("ADEBIT")) + "", context),
                        Config.getValueDecemal(sum + "", context),
                        c.getString(c.getColumnIndex("DCLASSNAME")),
                        c.getString(c.getColumnIndex("DOCID")),
                        c.getString(c.getColumnIndex("DOCCLASS")),
                        c.getString(c.getColumnIndex("DCLASSNAMEE")),
                        c.getString(c.getColumnIndex("NOTES")), //NOTES
                        c.getString(c.getColumnIndex("DCLASSNAMEH"))
                });


            }
            // Statement rows have 12 fields, but this closing row has 13. Callers that index by
            // position should read only the first 12 consistently.
            Data.add(new String[]{
                    context.getString(R.string.balance),
                    "",
                    "",
                    "",
                    "",
                    "" + sum,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""

            });


            return Data;
        }

    }


    public static class CategoryT extends myHelper {

        public static final String TABLE_NAME = "CategoryT";
        public static final String CatID = "CatID";
        public static final String CatName = "CatName";
        public static final String SetNO = "SetNO";
        public static final String BARCODE = "BARCODE";
        public static final String Unit = "Unit";
        public static final String CClass = "CClass";
        public static final String QUANTITY = "QUANTITY";
        public static final String CatCount = "CatCount";
        public static final String CostPrice = "CostPrice";
        public static final String PACKING = "PACKING";
        public static final String Pic = "Pic";
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS CategoryT";
        public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS CategoryT (" +
                CatID + "  VARCHAR(20), " +
                CatName + " VARCHAR(30) ," +
                SetNO + " VARCHAR(3) ," +
                BARCODE + " VARCHAR(50) ," +
                Unit + " VARCHAR(50) ," +
                CClass + " VARCHAR(50) ," +
                QUANTITY + " VARCHAR(50) ," +
                CatCount + " VARCHAR(50) ," +
                CostPrice + " VARCHAR(10) ," +
                PACKING + " VARCHAR(10) ," +
                "PRIMARY KEY(CatID));";

        public static long insertData(ContentValues c, String CatID) {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            // Every price type in PRICETYPET gets a CatPriceT row for this category. That way, the
            // price lookups by customer price type find a row. The copy runs even if the category
            // insert failed.
            long id = db.insert(TABLE_NAME, null, c);
            // Add a price row for every price type of the new category
            db.execSQL("INSERT INTO CatPriceT(PRICEID,CatID) " +
                    "SELECT PRICETYPET.PRICEID,? " +
                    "FROM PRICETYPET", new Object[]{CatID});
            return id;

        }


        /**
         * This builds a weighed-item EAN-13 from a 12-digit item code and a weight. A 13-digit
         * code that starts with '9' has that prefix stripped first. Codes shorter than 6
         * characters, or whose first three characters are not a repeated digit from 111 to 999,
         * are returned unchanged.
         */
        public static String genWeightBarcode(String ITEMChkBarcode, String weight) {
            if (ITEMChkBarcode == null) return "";
            if (ITEMChkBarcode.length() < 6) return ITEMChkBarcode;
            String itemBarcode = ITEMChkBarcode;
            if ((ITEMChkBarcode.length() == 13) && ITEMChkBarcode.charAt(0) == '9') {
                itemBarcode = ITEMChkBarcode.substring(1, 13);
            }

            String barCodePrefix = itemBarcode.substring(0, 3);

            if (!barCodePrefix.equals("111") &&
                    !barCodePrefix.equals("222") &&
                    !barCodePrefix.equals("333") &&
                    !barCodePrefix.equals("444") &&
                    !barCodePrefix.equals("555") &&
                    !barCodePrefix.equals("666") &&
                    !barCodePrefix.equals("777") &&
                    !barCodePrefix.equals("888") &&
                    !barCodePrefix.equals("999")) {
                return ITEMChkBarcode;
            }

            weight = weight.trim();
            String weightSplit[] = weight.split("\\.");
            int decemalPoint = Config.toInt(Config.getValueM(context, "CatWeightedDigits"));
            // Weight goes in as zero-padded integer part followed by decemalPoint fraction digits
            String newBarcode = "9" + itemBarcode + String.format(Locale.US, "%" + (5 - decemalPoint) + "s", weightSplit[0]).replace(" ", "0") +
                    (weightSplit.length > 1 ? String.format(Locale.US, "%-" + decemalPoint + "s", weightSplit[1]).replace(" ", "0") :
                            String.format(Locale.US, "%-" + decemalPoint + "s", "0").replace(" ", "0")
                    );

            new EAN13CodeBuilder();
            // The checksum is computed over the assembled digits and then appended as the final
            // character.
            String cksm = EAN13CodeBuilder.checkSum(newBarcode);

            return newBarcode + cksm;
        }

        public static void updatePriceChanged(String CatID, int price) {
            // price is an int, so concatenating it into the SQL cannot inject text. A value of 1
            // marks the row for getPricesChanges.
            myHelper.helper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET changed = " + price + " WHERE CatID = ?", new Object[]{CatID});
        }

        public static void insertCatBarcode(String catid, String data) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();

            ContentValues dataToInsert = new ContentValues();
            dataToInsert.put("CATID", catid);
            dataToInsert.put("BARCODE", data);

            db.insert("category_barcode", null, dataToInsert);
        }

        public static List<String[]> getBarcodeUpdates() {
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            List<String[]> Data = new ArrayList<>();

            // Fields are read by position, so this depends on the table's column order, such as
            // id, CATID, BARCODE.
            Cursor c = db.rawQuery("SELECT * FROM category_barcode WHERE sync = 0 ", null);
            while (c.moveToNext()) {

                Data.add(new String[]{
                        c.getString(0),
                        c.getString(1),
                        c.getString(2),
                });

            }

            return Data;
        }

        public static void updateBarcode(String catID, String barcode) {
            myHelper.helper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET BARCODE = ? WHERE CatID = ?", new Object[]{barcode, catID});
        }

        public static void updateCatName(String catID, String catName) {
            myHelper.helper.getWritableDatabase().execSQL("UPDATE " + TABLE_NAME + " SET CatName = ? WHERE CatID = ?", new Object[]{catName, catID});
        }

        public static void updateBarcodeSync(String id) {
            myHelper.helper.getWritableDatabase().execSQL("UPDATE category_barcode SET sync = 1  WHERE id = ?", new Object[]{id});
        }

        public static void emptyData() {

            SQLiteDatabase db = myHelper.helper.getWritableDatabase();
            db.delete(TABLE_NAME, null, null);
        }

        public static String getPriceNote(String CatID, String CustomerID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();
            Cursor c;
            // CatID is matched with LIKE, so any % or _ in it act as wildcards. Only the first
            // matching row is used.
            c = db.rawQuery("SELECT * " +
                    "FROM CatPriceT WHERE CatID like ? " +
                    "AND PriceID = (SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID = ? ) ", new String[]{CatID, CustomerID});

            if (c.moveToFirst()) {

                String price = c.getString(c.getColumnIndex("NOTES"));
                c.close();
                return price;
            }

            // This returns an empty string when the customer has no price type or no matching row.
            // The cursor is closed only on the found path.
            return "";

        }

        public static void insertCatSyncBarcode(String catid, String data) {
            SQLiteDatabase db = myHelper.helper.getWritableDatabase();

            ContentValues dataToInsert = new ContentValues();
            dataToInsert.put("CATID", catid);
            dataToInsert.put("SYNCATID", data);

            db.insert("CATESYNONYMT", null, dataToInsert);
        }

        public static String getDefualtPrice(String CatID, String CustomerID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();
            Cursor c;
            c = db.rawQuery("SELECT * " +
                    "FROM CatPriceT WHERE CatID like ? " +
                    "AND PriceID = (SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID = ? ) ", new String[]{CatID, CustomerID});

            if (c.moveToFirst()) {

                String price = c.getString(c.getColumnIndex("SalePrice"));
                c.close();
                return price;
            }

            return "";

        }

        public static double getMinPrice(String CatID, String CustomerID) {

            SQLiteDatabase db = myHelper.helper.getReadableDatabase();
            Cursor c;
            c = db.rawQuery("SELECT * " +
                    "FROM CatPriceT WHERE CatID like ? " +
                    "AND PriceID = (SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID = ? ) ", new String[]{CatID, CustomerID});

            if (c.moveToFirst()) {

                double price = c.getDouble(c.getColumnIndex("MinSalePrice"));
                c.close();
                return price;
            }

            // This returns 0 when there is no row, so a 0 cannot be told apart from a stored
            // minimum of zero.
            return 0;

        }

        public static List<CategoryObject> getPricesChanges() {
            SQLiteDatabase db = myHelper.helper.getReadableDatabase();

            List<CategoryObject> data = new ArrayList<>();

            Cursor c = db.rawQuery("SELECT * FROM CategoryT WHERE changed = 1 ", null);
            while (c.moveToNext()) {

                CategoryObject categoryObject = new CategoryObject();
                categoryObject.CatID = c.getString(c.getColumnIndex("CatID"));
                // CostPrice is stored as VARCHAR, so a non-numeric value is read as 0.0.
                categoryObject.CostPrice = c.getDouble(c.getColumnIndex("CostPrice")) + "";

                data.add(categoryObject);

            }

            return data;
        }

    }




}
