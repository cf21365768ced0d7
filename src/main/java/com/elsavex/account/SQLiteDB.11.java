package com.elsavex.account;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import java.util.ArrayList;

/**
 * Static holder for the shared SQLHelper and Context; every query class below extends myHelper and
 * reads these fields directly.
 */
public class SQLiteDB {
    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;

        public boolean mEnableWriteAheadLogging = false;

        /**
         * Must run before any query or close method, because they all dereference helper and
         * context without checking for null. Calling it again replaces the helper without closing
         * the previous one.
         */
        public static void setHelper(Context c) {
            context = c;
            helper = new SQLHelper(context);
        }

        /**
         * Leaves helper null, so setHelper has to be called again before the next database access.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        // this method to close connection
        public static void closeConn() {
            try {

                SQLiteDatabase db = helper.getWritableDatabase();

                Log.d("DB_PATH", db.getPath());
                db.close();

            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        /**
         * getDB and getDatabase both return the same writable database from the shared helper.
         */
        public static SQLiteDatabase getDB()
        {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase()
        {
            return helper.getWritableDatabase();
        }
    }
    /**
     * Item (category) queries for the invoice screens. Per-invoice values come from
     * CateSInvDocDetT rows whose DocNo matches the invoice argument.
     */
    public static class CategoryT extends myHelper {

        /**
         * Returns one row per ID_CUT group, capped at 1500 rows. where "0" means no set filter;
         * any other value is matched against CategoryT.SetNO. When priceType is 1, CatPrice comes
         * from the price list linked to groupID. Otherwise it comes from the last sale price
         * recorded for groupID as the account.
         */
        public static ArrayList<CategoryItem> getAll2(String groupID, String where , String inv) {
            SQLiteDatabase db = helper.getReadableDatabase();
            int priceType = Config.getPriceType(context);
              String digit = Config.getValue(context, "group_items_digets");
              // A digit count below 1 is replaced by 99, so the substr prefix covers the whole
              // CatID unless the ID is longer than 99 characters.
              if (Config.toInt(digit) < 1) {
              digit = "99";
              }
            String order ="";
            String inv_sort = Config.getValue(context, "inv_sort");
            // Any inv_sort value other than 0 to 5 leaves order empty, and the query then runs
            // without an outer ORDER BY.
            if (inv_sort.equals("0")) {
            order = "ORDER BY CatID ASC";
            } else if (inv_sort.equals("1")) {
            order= "ORDER BY CatID DESC";
            } else if (inv_sort.equals("2")) {
            order = "ORDER BY CatName ASC";
            } else if (inv_sort.equals("3")) {
            order = "ORDER BY CatName DESC";
            } else if (inv_sort.equals("4")) {
            order= "ORDER BY QUANTITY ASC";
            } else if (inv_sort.equals("5")) {
            order = "ORDER BY QUANTITY DESC";
            }
           // With no set filter, this clause keeps only rows with SetNO of 0 or more.
           String  strwhere = "WHERE CategoryT.SetNO>-1";
            String whereArg = null;
            if (!where.contentEquals("0")) {
                strwhere = " WHERE CategoryT.SetNO=?";
                whereArg = where;
            }

            String query2 = "";
            ArrayList<String> args = new ArrayList<String>();
            // Each "?" in the query below must receive its argument in the same position. The set
            // filter placeholder sits in the FROM subquery, after all the select-list subqueries,
            // so its argument is appended last, after this block.
            if (priceType == 1) {
                String priceID = AccountT.getPriceID(groupID);
                // ID_CUT is the first digit characters of CatID. With digit 4, IDs "100123" and
                // "100177" both give "1001", so they fold into one row and CC reports 2.
                query2 = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1," + digit + ") AS ID_CUT,COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE " +
                        "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice," +
                        " \n(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND " +
                        "CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                        "\n(SELECT CateSInvDocDetT.CatBonus FROM " +
                        "CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount,(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice " +
                        " FROM( SELECT * FROM  CategoryT " + strwhere + " ORDER BY CatID DESC) AS QQQ " +
                        "GROUP By ID_CUT " + order + " LIMIT 1500";
                // The order follows the placeholders: SalePrice, CatPrice (price list ID), CatQty,
                // CatBonus, CatDiscount, Serial.
                args.add(String.valueOf(inv));
                args.add(String.valueOf(priceID));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));

            } else {
                query2 = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1," + digit + ") AS ID_CUT," +
                        " COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND " +
                        "CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE " +
                        "FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice," +
                        "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT " +
                        "WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                        "\n(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE " +
                        "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        " (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE " +
                        "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount, " +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial ," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice" +
                        " FROM ( SELECT * FROM  CategoryT " + strwhere + " ORDER BY CatID DESC) AS QQQ " +
                              "GROUP By ID_CUT " + order + " LIMIT 1500";
                args.add(String.valueOf(inv));
                // In this branch the second placeholder is the Tablet_LastCatSaleP account, so
                // groupID is passed as it is and not as a price ID.
                args.add(String.valueOf(groupID));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));
                args.add(String.valueOf(inv));

            }
            // This must stay after the six select arguments, because the SetNO placeholder comes
            // last in the SQL text.
            if (whereArg != null) {
                args.add(whereArg);
            }
            Log.d("XXTT_QUERY", query2);
            Cursor cur = db.rawQuery(query2, args.toArray(new String[0]));
            ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
            while (cur.moveToNext()) {
                // The constructor gets a blank note and the group count CC. CatDiscount is read as
                // a double.
                CategoryItem item = new CategoryItem(
                        cur.getString(cur.getColumnIndex("CatID")),
                        cur.getString(cur.getColumnIndex("CatName")),
                        cur.getString(cur.getColumnIndex("Unit")),
                        cur.getString(cur.getColumnIndex("SalePrice")),
                        cur.getString(cur.getColumnIndex("CatPrice")),
                        cur.getString(cur.getColumnIndex("CatQty")),
                        cur.getString(cur.getColumnIndex("CatBonus")),
                        cur.getString(cur.getColumnIndex("QUANTITY")),
                        cur.getString(cur.getColumnIndex("PACKING")),
                        cur.getString(cur.getColumnIndex("ID_CUT")),
                        cur.getInt(cur.getColumnIndex("CC")), "",
                        cur.getDouble(cur.getColumnIndex("CatDiscount")));

                // Cost price is passed through Config.round. getAllBySubSET does not set costPrice
                // at all.
                item.costPrice = Config.round(cur.getString(cur.getColumnIndex("CostPrice")));
                item.Serial = cur.getInt(cur.getColumnIndex("Serial"));
                items.add(item);
            }
            return items;
        }
        /**
         * Same grouping, sort and 1500-row cap as getAll2, but it selects only the items linked to
         * subSET through CATSETST. accountID selects either the price list (priceType 1) or the
         * last-sale-price account.
         */
        public static ArrayList<CategoryItem> getAllBySubSET(String accountID,
                                                             String subSET, String invoiceID) {
            SQLiteDatabase db = helper.getReadableDatabase();

            int priceType = Config.getPriceType(context);
             String digit = Config.getValue(context, "group_items_digets");
             if (Config.toInt(digit) < 1) {
             digit = "99";
             }
             String order ="";
            String inv_sort = Config.getValue(context, "inv_sort");
            if (inv_sort.equals("0")) {
            order = "ORDER BY CatID ASC";
            } else if (inv_sort.equals("1")) {
            order= "ORDER BY CatID DESC";
            } else if (inv_sort.equals("2")) {
            order = "ORDER BY CatName ASC";
            } else if (inv_sort.equals("3")) {
            order = "ORDER BY CatName DESC";
            } else if (inv_sort.equals("4")) {
            order= "ORDER BY QUANTITY ASC";
            } else if (inv_sort.equals("5")) {
            order = "ORDER BY QUANTITY DESC";
            }

            String sql = "";
            ArrayList<String> args = new ArrayList<String>();
            // The seven arguments below follow the placeholder order: invoice, price ID, four more
            // invoice slots, then subSET, which sits in the FROM clause.
            if (priceType == 1) {
                // The result columns are read by index further down. The order is CatID 0, CatName
                // 1, Unit 2, ID_CUT 3, CC 4, SalePrice 5, CatPrice 6, CatQty 7, CatBonus 8,
                // CatDiscount 9, QUANTITY 10, PACKING 11, Serial 12. Adding or moving a column
                // here shifts every later index.
                sql = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,"
                        + "substr(QQQ.CatID,1,"
                        + digit
                        + ") AS ID_CUT,"
                        + "COUNT(QQQ.CatID) AS CC,(SELECT "
                        + "CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE "
                        + "CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                        + "?"
                        + ") AS SalePrice,"
                        + " \n(SELECT CatPriceT.SalePrice "
                        + "FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND "
                        + "CatPriceT.PriceID="
                        + "?"
                        + " ) As CatPrice,"
                        + "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS CatQty,"
                        + "\n(SELECT CateSInvDocDetT.CatBonus FROM "
                        + "CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS CatBonus,"
                         + " (SELECT "
                        + "CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS CatDiscount "

                         + ",QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS Serial " +

                        "\nFROM (SELECT * FROM CategoryT "

                        + "INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID "
                        + "WHERE CATSETST.SETID="
                        + "?"
                        + " ORDER BY  CatID DESC) "
                        + "AS QQQ GROUP By ID_CUT " +order+" LIMIT 1500";
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(AccountT.getPriceID(accountID)));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(subSET));

            } else {
                // The column order must match the priority-1 query exactly, because both share the
                // index-based reading below.
                sql = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,"
                        + "substr(QQQ.CatID,1,"
                        + digit
                        + ") AS ID_CUT,COUNT(QQQ.CatID) AS CC, "
                        + "\n(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                        + "?"
                        + ") AS SalePrice, "
                        +"\n(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE "
                        + "Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,"

                         + "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                        + ") AS CatQty,"
                        + "\n(SELECT CateSInvDocDetT.CatBonus FROM "
                        + "CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                        + ") AS CatBonus, (SELECT "
                        + "CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                        + ") AS CatDiscount "
                         + ",QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo="
                         + "?"
                         + ") AS Serial "

                        + "\nFROM "
                        + "(CategoryT "
                        + "INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID "
                        + "WHERE CATSETST.SETID=? ) AS QQQ GROUP By"
                        + " ID_CUT " + order +" LIMIT 1500";
                args.add(String.valueOf(invoiceID));
                // The second placeholder is the Tablet_LastCatSaleP account, so accountID is
                // passed directly here.
                args.add(String.valueOf(accountID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(invoiceID));
                args.add(String.valueOf(subSET));

            }
            Log.d("TT_QUERY",sql);
            Cursor cur = db.rawQuery(sql, args.toArray(new String[0]));
            ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
            while (cur.moveToNext()) {
                // The positional reads rely on the column order listed above. CatDiscount (9)
                // comes before QUANTITY (10), which differs from the SELECT order used in getAll2.
                CategoryItem item = new CategoryItem(cur.getString(0),
                        cur.getString(1), cur.getString(2),
                        cur.getString(5), cur.getString(6),
                        cur.getString(7),
                        cur.getString(8),
                        cur.getString(10),
                        cur.getString(11), cur.getString(3),
                        cur.getInt(4), ""
                        , cur.getDouble(9));

                item.Serial = cur.getInt(12);
                items.add(item);
            }
            return items;

        }
        /**
         * Looks up the first item whose Arabic or English name matches barcode with LIKE, ordered
         * by CatID. Returns null when nothing matches. groupID is used both to find the price list
         * ID and, outside priceType 1, as the last-sale-price account.
         */
        public static CategoryItem getItemByID(String groupID, String invoiceID,
                                               String barcode) {
            SQLiteDatabase db = helper.getReadableDatabase();
            CategoryItem item;
            int priceType = Config.getPriceType(context);
             Config.toInt(Config.getValue(context, "group_items_digets"));

             Config.getValueM(context, "barcode_filed");

            // Both placeholders are bound to barcode at the end, because this clause follows every
            // select-list subquery in the SQL text.
            String whereClause = "CategoryT.CatName like ? OR  CategoryT.CatNameE like ?";
            ArrayList<String> args = new ArrayList<String>();
            StringBuilder sql = new StringBuilder();


           String priceID = AccountT.getPriceID(groupID);
           StringBuilder addSalePriceM = new StringBuilder();
            // Only priceTypes 3 and 4 get the extra CatListPrice column: the list SalePrice for 3
            // and MinSalePrice for 4. The fragment is appended only in the non-1 branch.
            if (priceType == 3) {
                addSalePriceM.append(", (SELECT CatPriceT.SalePrice FROM ");
                addSalePriceM.append("CatPriceT WHERE CatPriceT.PriceID=");
                addSalePriceM.append("?");
                addSalePriceM.append(" AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice");
            } else if (priceType == 4) {
                addSalePriceM.append(", (SELECT CatPriceT.MinSalePrice FROM ");
                addSalePriceM.append("CatPriceT WHERE CatPriceT.PriceID=");
                addSalePriceM.append("?");
                addSalePriceM.append(" AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice");
            }

            // The priceType 1 query has no CustomerPrice or CatListPrice column. Its CatPrice
            // comes from the price list, not from the last sale price.
            if (priceType == 1) {
                sql.append("SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE, ");
                sql.append("CategoryT.Unit, (SELECT CateSInvDocDetT.CatPrice ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS SalePrice, \n(SELECT CatPriceT.SalePrice ");
                sql.append("FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID ");
                sql.append("AND CatPriceT.PriceID=");
                sql.append("?");
                args.add(String.valueOf(priceID));
                sql.append(" ) As CatPrice,(SELECT CateSInvDocDetT.PackQty ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS PackQty, \n(SELECT CateSInvDocDetT.CatUnit ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatUnit, \n(SELECT CateSInvDocDetT.Serial ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS Serial,");
                sql.append("(SELECT CateSInvDocDetT.CatQty ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatQty,");
                sql.append("\n(SELECT CateSInvDocDetT.CatBonus ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatBonus,");
                sql.append("(SELECT CateSInvDocDetT.CatNote ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatNote,");
                sql.append("(SELECT CateSInvDocDetT.CatDiscount ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(")");
                sql.append(" AS CatDiscount");
                sql.append(",CategoryT.QUANTITY, CategoryT.PACKING,");
                sql.append("CategoryT.CostPrice,");
                 sql.append("CategoryT.CClass");
                sql.append(" FROM CategoryT");

                sql.append(" ");
                sql.append(" WHERE ");
                sql.append(whereClause);
                sql.append(" ORDER BY CategoryT.CatID ASC");


            } else {
                sql.append("SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE, ");
                sql.append("CategoryT.Unit, (SELECT CateSInvDocDetT.CatPrice ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS SalePrice, \n(SELECT CateSInvDocDetT.Serial ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS Serial,(SELECT CateSInvDocDetT.PackQty ");
                sql.append("FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS PackQty, \n(SELECT CateSInvDocDetT.CatUnit");
                sql.append(" FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatUnit, \n(SELECT CatPriceT.SalePrice FROM");
                sql.append(" CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND ");
                sql.append("CatPriceT.PriceID=");
                sql.append("?");
                args.add(String.valueOf(priceID));
                sql.append(" ) As CustomerPrice");
                sql.append(",(SELECT Tablet_LastCatSaleP.CATPRICE ");
                sql.append("FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=");
                sql.append("?");
                args.add(String.valueOf(groupID));
                sql.append(" AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,");
                sql.append("\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT ");
                sql.append("WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND ");
                sql.append("CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatQty,\n(SELECT CateSInvDocDetT.CatBonus FROM");
                sql.append(" CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatBonus, (SELECT CateSInvDocDetT.CatNote FROM");
                sql.append(" CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(") AS CatNote, (SELECT CateSInvDocDetT.CatDiscount FROM");
                sql.append(" CateSInvDocDetT WHERE CateSInvDocDetT.CatID=");
                sql.append("CategoryT.CatID AND CateSInvDocDetT.DocNo=");
                sql.append("?");
                args.add(String.valueOf(invoiceID));
                sql.append(")");
                sql.append(" AS CatDiscount ");
                // The CatListPrice placeholder comes right after CatDiscount, so its priceID
                // argument has to be added here, before the barcode arguments.
                sql.append(addSalePriceM);
                if (addSalePriceM.length() > 0) {
                    args.add(String.valueOf(priceID));
                }

                sql.append(",CategoryT.QUANTITY, CategoryT.PACKING,");
                sql.append("CategoryT.CClass, CategoryT.CostPrice");

                sql.append(" FROM CategoryT");
                sql.append(" WHERE ");
                sql.append(whereClause);

                sql.append(" ORDER BY CategoryT.CatID,CategoryT.CostPrice ASC");


            }

            String query1 = sql.toString();
            Log.d("TT_QUERY",query1);

            // These two must be the last arguments, matching the two LIKE placeholders at the end
            // of the WHERE clause.
            args.add(String.valueOf(barcode));
            args.add(String.valueOf(barcode));
            Cursor cur = db.rawQuery(query1, args.toArray(new String[0]));
            // Only the first matching row is used. The result is built with CC fixed at 1 and
            // ID_CUT equal to CatID, because there is no grouping here.
            if (cur.moveToFirst()) {
                double price = Config.toDouble(cur.getString(cur.getColumnIndex("CatPrice")));
                if (price == 0 && priceType > 2) {
                    price = Config.toDouble(cur.getString(cur.getColumnIndex("CatListPrice")));
                }

                String quantity;
                // class 3 items take their quantity from the equivalent stock
                if (cur.getInt(cur.getColumnIndex("CClass")) == 3) {
                    quantity = Config.getValueDecemal("" + getCategoryEquaQty(cur
                            .getString(cur.getColumnIndex("CatID"))), context);
                } else {
                    quantity = cur.getString(cur.getColumnIndex("QUANTITY"));
                }

                // The unit passed here is the invoice line's CatUnit, not CategoryT.Unit. It is
                // null when the item is not yet on the invoice.
                item = new CategoryItem(
                        cur.getString(cur.getColumnIndex("CatID")),
                        cur.getString(cur.getColumnIndex("CatName")),
                        cur.getString(cur.getColumnIndex("CatUnit")),
                        cur.getString(cur.getColumnIndex("SalePrice")), price
                        + "",
                        cur.getString(cur.getColumnIndex("CatQty")),
                        cur.getString(cur.getColumnIndex("CatBonus")),
                        quantity,
                        cur.getString(cur.getColumnIndex("PACKING")),
                        cur.getString(cur.getColumnIndex("CatID")), 1,
                        cur.getString(cur.getColumnIndex("CatNote")),
                        cur.getDouble(cur.getColumnIndex("CatDiscount")));

                // Cost price is stored unrounded here, unlike getAll2.
                item.costPrice = cur.getString(cur.getColumnIndex("CostPrice"));
                item.unit = cur.getString(cur.getColumnIndex("CatUnit"));
                item.PackQty = cur.getDouble(cur.getColumnIndex("PackQty"));
                item.Serial = cur.getInt(cur.getColumnIndex("Serial"));
                item.nameEN = cur.getString(cur.getColumnIndex("CatNameE"));
                return item;
            }
            return null;

        }
    }




}
