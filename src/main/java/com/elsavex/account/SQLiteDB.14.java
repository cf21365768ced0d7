package com.elsavex.account;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import java.util.ArrayList;

public class SQLiteDB {

    public static class myHelper {
        public static Context context;
        public static SQLHelper helper;
        public boolean mEnableWriteAheadLogging = false;

        public static void setHelper(Context paramContext) {
            context = paramContext;
            helper = new SQLHelper(paramContext);
        }

        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        public static void closeConn() {
            try {
                SQLiteDatabase createConn = helper.getWritableDatabase();
                Log.d("DB_PATH", createConn.getPath());
                createConn.close();
            } catch (SQLiteException localSQLException) {
                localSQLException.printStackTrace();
            }
        }


        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            SQLiteDatabase db;
            db = helper.getWritableDatabase();

            return db;
        }
    }

    public static class CategoryT extends myHelper {

        public static ArrayList<CategoryItem> getAllItems(String searchText, String setNo, String setId, String accountId, String docNo) {
            String searchTextControl = "";
            // optionally turn spaces and some Arabic letters into % wildcards, then map Arabic-Indic digits to ASCII

            if (Config.getSearchStringReplace(context)) {

                searchTextControl = searchText.replace(" ", "%").replace("\u0647", "%").replace("\u0629", "%").
                        replace("\u0627", "%").replace("\u0623", "%").replace("\u0622", "%").replace("\u0625", "%");

            } else {
                searchTextControl = searchText;
            }
            searchTextControl = searchTextControl.replace("\u0661", "1").replace("\u0662", "2").replace("\u0663", "3").replace("\u0664", "4")
                    .replace("\u0665", "5").replace("\u0666", "6").replace("\u0667", "7").replace("\u0668", "8").replace("\u0669", "9").replace("\u0660", "0");

            // quotes are doubled so the text stays inside the SQL string literals
            searchText = searchTextControl.replace("'", "''");
            docNo = "'" + String.valueOf(docNo).replace("'", "''") + "'";

            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;


            String SQL_CONDITION = "WHERE (CategoryT.CatName LIKE '%" + searchText
                    + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '"
                    + searchText + "') ";


            String sort = "";
            String invSort = Config.getValue(context, "inv_sort");

            if (invSort.equals("0")) {
                sort = "ORDER BY CatID ASC";
            } else if (invSort.equals("1")) {
                sort = "ORDER BY CatID DESC";
            } else if (invSort.equals("2")) {
                sort = "ORDER BY CatName ASC";
            } else if (invSort.equals("3")) {
                sort = "ORDER BY CatName DESC";
            } else if (invSort.equals("4")) {
                sort = "ORDER BY QUANTITY ASC";
            } else if (invSort.equals("5")) {
                sort = "ORDER BY QUANTITY DESC";
            }

            String addition = "";
            if (Config.toInt(setNo) > 0)
                addition = " AND CategoryT.SetNO = " + Config.toInt(setNo);

            String additionJoin = "";
            if (Config.toInt(setId) > 0) {
                addition = " AND CATSETST.SETID=" + Config.toInt(setId);
                additionJoin = " INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
            }


            ArrayList<CategoryItem> categoryT = new ArrayList<CategoryItem>();
            int priceType = Config.getPriceType(context);
            String Select = "";
            String priceID = AccountT.getPriceID(accountId);
            if (!Config.getValue(context, "item_view_mod").equals("table")) {
                if (priceType == 1) {
                    Select = "SELECT CategoryT.* , (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As CatPrice FROM CategoryT  "
                            + additionJoin + SQL_CONDITION + addition + " " + sort;
                } else {
                    Select = "SELECT CategoryT.* ,(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID="
                            + accountId + " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice FROM CategoryT "
                            + additionJoin + SQL_CONDITION + addition + " " + sort;
                }
                cursor = db.rawQuery(Select, null);

                while (cursor.moveToNext()) {
                    double price = (cursor.getDouble(cursor.getColumnIndex("CatPrice")));
                    categoryT.add(new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                            cursor.getString(cursor.getColumnIndex("CatName")),
                            "", "", "" + price, ""
                            , "", "", "", "",
                            0, "", 0.0));
                }
            } else {
                // in table mode the query is only built and logged
                if (priceType == 1) {
                    Select = " SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                            " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + "PriceID" + " ) As CatPrice," +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS Serial," +
                            "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS SalePrice," +
                            "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatQty," +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatDiscount," +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatBonus," +
                            "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice" +
                            "  FROM  CategoryT " + additionJoin + SQL_CONDITION + addition +
                            "  " + sort + " LIMIT 1000";

                } else {
                    Select = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS Serial," +
                            "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS SalePrice, " +
                            "\n(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID="
                            + accountId + " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice," +

                            "\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatQty," +
                            "\n(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + "PriceID" + " ) As CustomerPrice," +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatBonus, " +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" +
                            docNo + ") AS CatDiscount ," +
                            "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice" +
                            "  FROM  CategoryT " + additionJoin + " " + SQL_CONDITION + addition + " " +
                            sort + " LIMIT 1000";
                }
            }

            Log.d("QQQQ", Select);
            return categoryT;
        }

        public static Cursor getAllItems2(String searchTextControl, String setNo, String setId, String accountId, String docNo, String category) {

            String searchText = "";

            if (Config.getSearchStringReplace(context)) {

                searchText = searchTextControl.replace(" ", "%").replace("\u0647", "%").replace("\u0629", "%").replace("\u0627", "%")
                        .replace("\u0623", "%").replace("\u0622", "%").replace("\u0625", "%");

            } else {
                searchText = searchTextControl;
            }

            // quotes are doubled so the text stays inside the SQL string literals
            searchText = searchText.replace("\u0661", "1").replace("\u0662", "2").replace("\u0663", "3").replace("\u0664", "4").replace("\u0665", "5").replace("\u0666", "6")
                    .replace("\u0667", "7").replace("\u0668", "8").replace("\u0669", "9").replace("\u0660", "0").replace("'", "''");
            docNo = "'" + String.valueOf(docNo).replace("'", "''") + "'";


            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor;


            String sort = "";
            String invSort = Config.getValue(context, "inv_sort");

            if (invSort.equals("0")) {
                sort = "ORDER BY CategoryT.INSERTORDER ASC";
            } else if (invSort.equals("1")) {
                sort = "ORDER BY CategoryT.CatID ASC";
            } else if (invSort.equals("2")) {
                sort = "ORDER BY CategoryT.CatID DESC";
            } else if (invSort.equals("3")) {
                sort = "ORDER BY CategoryT.CatName ASC";
            } else if (invSort.equals("4")) {
                sort = "ORDER BY CategoryT.CatName DESC";
            } else if (invSort.equals("5")) {
                sort = "ORDER BY CategoryT.QUANTITY ASC";
            } else if (invSort.equals("6")) {
                sort = "ORDER BY CategoryT.QUANTITY DESC";
            } else if (invSort.equals("7")) {
                sort = "ORDER BY CategoryT.SetNO ASC, CategoryT.INSERTORDER ASC";
            }

            String addition = "";
            if (Config.toInt(setNo) > 0)
                addition = " AND CategoryT.SetNO = " + Config.toInt(setNo);

            String additionJoin = "";
            if (Config.toInt(setId) > 0) {
                addition = " AND CATSETST.SETID=" + Config.toInt(setId);
                additionJoin = " INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
            }


            ArrayList<CategoryItem> categoryT = new ArrayList<CategoryItem>();

            int priceType = Config.getPriceType(context);
            String Select = "";
            String priceID = AccountT.getPriceID(accountId);
            String addtionalSELECT = "";

            String groupItems = Config.getGroupItems(context);
            String GROUP = "";
            StoreT.getResalerStore(100);
            String add = " ,1 AS CountCatID, CategoryT.CatID AS GroupColumn ";

            if (!category.equals("")) {
                addition = " AND " + groupItems + " like '" + category.replace("'", "''") + "' ";
            } else if (!groupItems.equals("NONE")) {
                add = " ,Count(CategoryT.CatID) AS CountCatID, CASE  WHEN length(" + groupItems + ")>0 THEN " + groupItems + " ELSE CategoryT.CatID END AS GroupColumn, MIN(CategoryT.CatID) ";
                GROUP = " GROUP BY GroupColumn ";
            }

            Log.d("sql", groupItems);

            if (priceType == 3) {
                addtionalSELECT = ", (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID="
                        + priceID + " AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            } else if (priceType == 4) {
                addtionalSELECT = ", (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.PriceID="
                        + priceID + " AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }


            if (Config.getValue(context, "item_view_mod").equals("table_det")) {
                Select = "SELECT  CategoryT.* " + ",CateSInvDocDetT.CatQty AS CatQty,CateSInvDocDetT.CatBonus AS CatBonus,"
                        + "CateSInvDocDetT.CatCount AS CatCount, CateSInvDocDetT.CatPrice,(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As CatPrice," +
                        " (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As minSalePrice," +
                        " (SELECT CATUNITT.PACKQTY FROM CATUNITT WHERE CATUNITT.CATID = CategoryT.CatID LIMIT 1) AS FirstUnitPkg ,1 AS CountCatID, CategoryT.CatID AS GroupColumn"
                        + " FROM CategoryT INNER JOIN CateSInvDocDetT ON CateSInvDocDetT.CatID = CategoryT.CatID " +
                        "WHERE CateSInvDocDetT.DocNo = " + docNo + " AND " +
                        "(CategoryT.CatName LIKE '%" + searchText
                        + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '"
                        + searchText + "') ";
            } else if (priceType == 1) {
                Select = "SELECT  CategoryT.* ,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.DocNo = " + docNo + " AND CateSInvDocDetT.CatID = CategoryT.CatID) AS CatQty," +
                        " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As CatPrice," +
                        " (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As minSalePrice," +
                        " (SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatCount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatCount," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS SalePrice," +
                        " (SELECT CATUNITT.PACKQTY FROM CATUNITT WHERE CATUNITT.CATID = CategoryT.CatID LIMIT 1) AS FirstUnitPkg "
                        + addtionalSELECT + add + "FROM CategoryT " + additionJoin + "WHERE (CategoryT.CatName LIKE '%" + searchText
                        + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '" + searchText + "') " + addition
                        + " " + GROUP + sort;
            } else {
                Select = "SELECT CategoryT.* ,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.DocNo = " + docNo + " AND CateSInvDocDetT.CatID = CategoryT.CatID) AS CatQty," +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=" + accountId + " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice," +
                        " (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" + priceID + " ) As minSalePrice," +
                        " (SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatCount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS CatCount," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=" + docNo + ") AS SalePrice," +
                        " (SELECT CATUNITT.PACKQTY FROM CATUNITT WHERE CATUNITT.CATID = CategoryT.CatID LIMIT 1) AS FirstUnitPkg "
                        + addtionalSELECT + add + "FROM CategoryT " + additionJoin + "WHERE (CategoryT.CatName LIKE '%" + searchText
                        + "%' OR CategoryT.CatID LIKE '%" + searchText + "%' OR CategoryT.BARCODE LIKE '" + searchText + "') " + addition
                        + " " + GROUP + sort;
            }

            Log.d("SQL", Config.getValue(context, "item_view_mod"));
            Log.d("SQL", Select);
            cursor = db.rawQuery(Select, null);

            return cursor;
        }
    }

}
