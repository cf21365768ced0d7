package com.elsavex.account;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import com.elsavex.account.AddItemRecyclerViewAdapters.RetInvCategoryItem;
import java.util.ArrayList;

/*
* This Class For Managing All Stored Data In SQLite Database
*/

public class SQLiteDB {

    public static class myHelper {
        public boolean mEnableWriteAheadLogging = false;
        public static SQLHelper helper;
        public static Context context;

        /**
         * Must run before any query in this file, because every method reads the static helper and
         * context set here. Calling it again replaces the helper without closing the old one.
         */
        public static void setHelper(Context context) {
            SQLiteDB.myHelper.context = context;
            helper = new SQLHelper(context);
        }

        /**
         * After this, helper is null, so setHelper must be called again before any other method
         * here.
         */
        public static void closeDatabase() {
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }

        /**
         * Closes only the open database and keeps the helper, so the next getWritableDatabase or
         * getReadableDatabase call opens it again. An SQLiteException here is logged and
         * swallowed.
         */
        public static void closeConn() {
            try {
                SQLiteDatabase sqldb = helper.getWritableDatabase();
                Log.d("DB_PATH", sqldb.getPath());
                sqldb.close();
            } catch (SQLiteException e) {
                e.printStackTrace();
            }
        }

        /**
         * getDB and getDatabase do the same thing, and both open the database for writing even
         * when only reads follow.
         */
        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }
    }

    public static class CategoryT extends SQLiteDB.myHelper {
        //------------------------------------------------------------------------------------
        public static ArrayList<RetInvCategoryItem>  getAllRetInv(String AccountID,String name,String invdocno) {

            // The search text becomes a LIKE pattern. Spaces and several letter forms turn into %
            // so that variant spellings still match, and Arabic-Indic digits become Latin digits.
            // For example, "١٢ ب" becomes "12%ب".
            String name2 = name.replace(" ","%");
            String name22 = name2.replace("ه","%");
            String name23 = name22.replace("ة","%");
            String name221 = name23.replace("إ","%");
            String name2234 = name221.replace("أ","%");
            String name2235 = name2234.replace("أ","%");

            String name2236 = name2235.replace("١","1");
            String name2237 = name2236.replace("٢","2");
            String name2238 = name2237.replace("٣","3");
            String name2239 = name2238.replace("٤","4");
            String name22310 = name2239.replace("٥","5");
            String name223111 = name22310.replace("٦","6");
            String name223112 = name223111.replace("٧","7");
            String name223113 = name223112.replace("٨","8");
            String name223114 = name223113.replace("٩","9");
            String Name = name223114.replace("٠","0");

            // PriceType picks where the catalogue price comes from. A value of 1 uses the price
            // list linked to the account, and any other value uses the last sale price recorded
            // for the account.
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            int PriceType = Config.getPriceType(context);
            String SQL ;
            String[] args;
            if (PriceType  == 1)  {

                // Each item gets the price and quantity already entered on return document
                // invdocno, if any. The result is sorted by stock quantity with the largest first
                // and capped at 1500 rows.
                SQL="SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "\nCategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT  WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ? OR CategoryT.BARCODE LIKE ? ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                // The order of these values must match the ? placeholders: document number, price
                // ID, document number, then the name, ID and barcode patterns. The barcode pattern
                // gets no surrounding %, so it matches the whole value apart from the wildcards
                // added above.
                args = new String[]{invdocno, String.valueOf(SQLiteDB.AccountT.getPriceID(AccountID)), invdocno,
                        "%" + Name + "%", "%" + Name + "%", Name};

            } else{

                SQL="SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "\nCategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ?  OR CategoryT.BARCODE LIKE ?  ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                args = new String[]{invdocno, AccountID, invdocno,
                        "%" + Name + "%", "%" + Name + "%", Name};
            }

            Log.d("TT_QUERY", SQL);

            Cursor cursor = sqldb.rawQuery(SQL, args);

            ArrayList<RetInvCategoryItem> mList = new ArrayList<>();

            RetInvCategoryItem newItem;

            String SalePrice ;

            while (cursor.moveToNext()) {

                try{
                    // getDouble reads a NULL subquery result as 0, so an item with no price list
                    // entry falls back to the price on the return document.
                    double catPrice = cursor.getDouble(cursor.getColumnIndex("CatPrice"));
                    double salePrice = cursor.getDouble(cursor.getColumnIndex("SalePrice"));

                    // A positive catalogue price takes priority. Otherwise the document price is
                    // used, which is 0.0 when the item is not on the document either.
                    if (catPrice > 0){
                        SalePrice = catPrice + ""  ;
                    }else{
                        SalePrice = salePrice + ""  ;
                    }

                }catch (NumberFormatException e){
                    e.printStackTrace();
                    SalePrice = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }catch (Exception e){
                    e.printStackTrace();
                    SalePrice = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }

                // CatQty is passed twice: once as a double in text form ("0.0" when absent) and
                // once as the raw string, which is null when the item is not on the document.
                newItem = new RetInvCategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")),
                        SalePrice,
                        cursor.getDouble(cursor.getColumnIndex("CatQty")) + "",
                        cursor.getString(cursor.getColumnIndex("CatQty")));
                mList.add(newItem);
            }

            return mList;

        }
        //-----------------------------------------------------------------------------------

        public static Cursor getAllRetInv2(String AccountID,String name,String invdocno) {

            String name2 = name.replace(" ","%");
            String name22 = name2.replace("ه","%");
            String name23 = name22.replace("ة","%");
            String name221 = name23.replace("إ","%");
            String name2234 = name221.replace("أ","%");
            String name2235 = name2234.replace("أ","%");

            String name2236 = name2235.replace("١","1");
            String name2237 = name2236.replace("٢","2");
            String name2238 = name2237.replace("٣","3");
            String name2239 = name2238.replace("٤","4");
            String name22310 = name2239.replace("٥","5");
            String name223111 = name22310.replace("٦","6");
            String name223112 = name223111.replace("٧","7");
            String name223113 = name223112.replace("٨","8");
            String name223114 = name223113.replace("٩","9");
            String Name = name223114.replace("٠","0");


            String priceIDF = "1";

            SQLiteDatabase sqldb = helper.getReadableDatabase();
            int PriceType = Config.getPriceType(context);
            String SQL ;
            ArrayList<String> args = new ArrayList<>();
            if (PriceType  == 1){
                String AccountPrice = "(SELECT AccountT.PRICEID FROM AccountT WHERE AccountT.ACCOUNTID= ?)";
                // An AccountID of "0" means no account. The price list then falls back to
                // priceIDF, which is written into the SQL as "1", and no AccountID placeholder is
                // added.
                boolean byAccount = !"0".equals(AccountID);
                SQL="SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.CatNameE, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, " +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID="+ (byAccount ? AccountPrice : priceIDF) +")  As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "(SELECT CateSRetInvDocDetT.RET_Exp_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Exp_QTY,"+
                        "(SELECT CateSRetInvDocDetT.RET_Err_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Err_QTY,"+
                        "(SELECT CateSRetInvDocDetT.CatCount FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatCount,"+
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT  WHERE CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ? " +
                        "OR CategoryT.CatID LIKE ?  OR CategoryT.BARCODE LIKE ? ";
                // The placeholders are filled in this order: document number, the optional
                // AccountID, then four more document numbers for CatQty, RET_Exp_QTY, RET_Err_QTY
                // and CatCount. Changing the select list means changing this order too.
                args.add(invdocno);
                if (byAccount) {
                    args.add(AccountID);
                }
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
            } else{

                // The INNER JOIN keeps only items that have a last sale price row for this
                // account, so items never sold to the account do not appear in this branch.
                SQL="SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNamE, CategoryT.Unit, " +
                        "(SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, " +
                        "Tablet_LastCatSaleP.CATPRICE  As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,"+
                        "(SELECT CateSRetInvDocDetT.RET_Exp_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Exp_QTY,"+
                        "(SELECT CateSRetInvDocDetT.RET_Err_QTY FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS RET_Err_QTY,"+
                        "(SELECT CateSRetInvDocDetT.CatCount FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatCount,"+
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT INNER JOIN Tablet_LastCatSaleP ON Tablet_LastCatSaleP.CATID=CategoryT.CatID AND Tablet_LastCatSaleP.ACCOUNTID=? " +
                        "WHERE CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ? OR CategoryT.CatID LIKE ?  OR CategoryT.BARCODE LIKE ? ";
                // Five document numbers for the five subqueries come first. AccountID is added
                // last because the join condition comes after the select list.
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(invdocno);
                args.add(AccountID);
            }
            // Both branches end with the same four search placeholders: name, English name and ID
            // use %Name%, and the barcode uses Name with no added wildcards.
            args.add("%" + Name + "%");
            args.add("%" + Name + "%");
            args.add("%" + Name + "%");
            args.add(Name);

            Log.d("RETQUERY", SQL);
            StoreT.getResalerStore(100);

            Log.d("TT_QUERY", SQL);

            // The caller owns the returned cursor and must close it. Unlike getAllRetInv, this
            // query has no row limit or ordering.
            return sqldb.rawQuery(SQL, args.toArray(new String[0]));

        }
        //-----------------------------------------------------------------------------------

        public static byte[] retreiveImage() {
            // Returns the Pic blob of the lowest CatID row, or null when CategoryT is empty.
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            String  SQL= "SELECT * FROM CategoryT ORDER BY CatID";
            Cursor cursor = sqldb.rawQuery(SQL, null);

            if (cursor.moveToFirst()) {
                byte[] imgByte = cursor.getBlob(cursor.getColumnIndex("Pic"));
                cursor.close();
                return imgByte;
            }

            return null;
        }

        public static ArrayList<CategoryItem> getall(String CatClass, String Name) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            // inv_sort values "0" to "5" pick the sort column and direction. Any other value
            // leaves the rows in whatever order SQLite returns them.
            String Order = Config.getValue(context, "inv_sort");
            String mOrder;
            if (Order.equals("0")){
                mOrder = "ORDER BY CatID ASC" ;
            }else if (Order.equals("1")){
                mOrder = "ORDER BY CatID DESC" ;
            } else if (Order.equals("2")){
                mOrder = "ORDER BY CatName ASC" ;
            }else if (Order.equals("3")){
                mOrder = "ORDER BY CatName DESC" ;
            } else if (Order.equals("4")){
                mOrder = "ORDER BY QUANTITY ASC" ;
            } else if (Order.equals("5")){
                mOrder = "ORDER BY QUANTITY DESC" ;
            }else
                mOrder = "";

            String wherePartString;
            ArrayList<String> args = new ArrayList<>();

            // A CatClass of "0" or an empty string means all sets, and SetNO>-1 keeps every row
            // whose set number is not negative. Any other value filters on that exact SetNO.
            if (CatClass.contentEquals("0") | CatClass.contentEquals("")) {
                wherePartString = "WHERE CategoryT.SetNO>-1";

            } else {
                wherePartString = " WHERE CategoryT.SetNO=?";
                args.add(CatClass);
            }
            // The barcode pattern has every "A" removed, while the name and ID patterns keep it
            // but turn spaces into %.
            String Barcode = Name.replace("A", "");
            String name2 = Name.replace(" ", "%");
            // The search clause is added only for non-empty text. The arguments are then CatClass
            // first, when given, followed by the barcode pattern and three name patterns.
            // SalePrice always comes from price list 1, and at most 500 rows are returned.
            String SQL = "SELECT CategoryT.CatID, CatName,CatNameE, Unit, QUANTITY, PACKING,CostPrice," +
                    "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID = 1 AND CatPriceT.CatID = CategoryT.CatID ) AS SalePrice" +
                    " FROM CategoryT  " + (!name2.contentEquals("") ? wherePartString + " AND (CategoryT.BARCODE like ? OR CategoryT.CatID like ? OR CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ?) " : wherePartString) + " " + mOrder + " LIMIT 500";
            if (!name2.contentEquals("")) {
                args.add("%" + Barcode + "%");
                args.add("%" + name2 + "%");
                args.add("%" + name2 + "%");
                args.add("%" + name2 + "%");
            }


            Log.d("QUERY", SQL);
            Cursor cursor = sqldb.rawQuery(SQL, args.toArray(new String[0]));

            String SQL2 = "SELECT CategoryT.CatID, CatName,CatNameE, Unit, QUANTITY, PACKING,CostPrice," +
                    "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID = 1 AND CatPriceT.CatID = CategoryT.CatID ) AS SalePrice " +
                    "FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID WHERE CATESYNONYMT.SYNCATID LIKE ?";
            // The synonym lookup uses name2 without added %, so it matches a SYNCATID equal to the
            // text, apart from the wildcards that came from spaces.
            Cursor cursor1 = sqldb.rawQuery(SQL2, new String[]{name2});


            ArrayList<CategoryItem> mList = new ArrayList<>();

            CategoryItem newItem;

            // A synonym match goes first in the list
            if (cursor1.moveToFirst()) {
                newItem = new CategoryItem();

                newItem.itemID = cursor1.getString(cursor1.getColumnIndex("CatID"));
                newItem.name = cursor1.getString(cursor1.getColumnIndex("CatName"));
                newItem.nameEN = cursor1.getString(cursor1.getColumnIndex("CatNameE"));
                newItem.costPrice = cursor1.getString(cursor1.getColumnIndex("CostPrice"));
                newItem.PACKING = cursor1.getString(cursor1.getColumnIndex("PACKING"));
                newItem.store_qty = cursor1.getString(cursor1.getColumnIndex("QUANTITY"));
                newItem.unit = cursor1.getString(cursor1.getColumnIndex("Unit"));
                newItem.SalePrice = cursor1.getDouble(cursor1.getColumnIndex("SalePrice"));
                mList.add(newItem);
            }

            while (cursor.moveToNext()) {
                newItem = new CategoryItem();

                newItem.itemID = cursor.getString(cursor.getColumnIndex("CatID"));
                newItem.name = cursor.getString(cursor.getColumnIndex("CatName"));
                newItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));
                newItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                newItem.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                newItem.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                newItem.unit = cursor.getString(cursor.getColumnIndex("Unit"));
                newItem.SalePrice = cursor.getDouble(cursor.getColumnIndex("SalePrice"));

                mList.add(newItem);
            }

            return mList;
        }

        public static Cursor getallCursor(String Name, int CatClass) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            String name2 = Name.replace(" ","%");

            String wherePartString;
            String[] args = null;

            // WHERE 1=1 lets further conditions be appended with AND whether or not search text
            // was given.
            if (!name2.contentEquals("")) {
                wherePartString = " WHERE 1=1 "+
                        " AND CategoryT.CatName LIKE ? OR CategoryT.CATID LIKE ? ";
                args = new String[]{"%" + name2 + "%", "%" + name2 + "%"};
            }else{
                wherePartString = " WHERE 1=1 ";
            }

            // CatClass is an int, so it is written straight into the SQL. Values of 0 or below
            // mean no class filter.
            String SQL = "SELECT CategoryT.CatID, CatName FROM CategoryT  "+
                    (( CatClass > 0 ) ? wherePartString +" AND CatCClass = " + CatClass : wherePartString) ;

            return sqldb.rawQuery(SQL, args);

        }


        public static CategoryItem getCategoryByBarcode(String BarCode) {
            // Arabic-Indic digits to Latin digits
            String name = BarCode.replace("١", "1");
            String name2 = name.replace("٢", "2");
            String name3 = name2.replace("٣", "3");
            String name4 = name3.replace("٤", "4");
            String name5 = name4.replace("٥", "5");
            String name6 = name5.replace("٦", "6");
            String name7 = name6.replace("٧", "7");
            String name8 = name7.replace("٨", "8");
            String name9 = name8.replace("٩", "9");
            String BARCODE = name9.replace("٠", "0");

            SQLiteDatabase sqldb = helper.getReadableDatabase();

            String whereFiled;

            // A barcode_filed value of "3" makes the scanned code match CatID. Any other value
            // matches BARCODE.
            String barcode_filed = Config.getValueM(context, "barcode_filed");

            if (barcode_filed.equals("3"))
                whereFiled = "CategoryT.CatID = ? ";
            else
                whereFiled ="CategoryT.BARCODE = ? " ;


            // Both lookups run up front. A direct match in CategoryT wins over a synonym match,
            // and null means neither matched.
            String SQL = "SELECT CatID, CatName,CatNameE,Unit,COSTCURID,CostPrice,QUANTITY,CatCClass FROM  CategoryT WHERE " + whereFiled + " LIMIT 1";

            String SQL2 = "SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE,CategoryT.Unit,CategoryT.COSTCURID,CategoryT.CostPrice,QUANTITY,CatCClass FROM  " +
                    "CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID WHERE " +
                    "CATESYNONYMT.SYNCATID = ?  LIMIT 1";


            Cursor cursor = sqldb.rawQuery(SQL, new String[]{BARCODE});
            Cursor cursor1 = sqldb.rawQuery(SQL2, new String[]{BARCODE});

            Log.d("SQLSQL", SQL);
            Log.d("SQLSQL2", SQL2);

            if (cursor.moveToNext()) {

                // Only the ID, name, unit and quantity go through the constructor. The cost
                // currency, cost price, class and English name are set afterwards.
                CategoryItem cItem = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")), cursor.getString(cursor.getColumnIndex("Unit")),
                        null,null,null , null,  cursor.getString(cursor.getColumnIndex("QUANTITY")),
                        null, null, 1 , "", 0.0);
                cItem.COSTCURID = cursor.getInt(cursor.getColumnIndex("COSTCURID"));
                cItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                cItem.CatCClass = cursor.getInt(cursor.getColumnIndex("CatCClass"));
                cItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));

                return cItem;
            } else if (cursor1.moveToFirst()) {

                CategoryItem cItem = new CategoryItem(cursor1.getString(cursor1.getColumnIndex("CatID")),
                        cursor1.getString(cursor1.getColumnIndex("CatName")), cursor1.getString(cursor1.getColumnIndex("Unit")),
                        null,null,null , null,  cursor1.getString(cursor.getColumnIndex("QUANTITY")),
                        null, null, 1 , "", 0.0);
                cItem.COSTCURID = cursor1.getInt(cursor1.getColumnIndex("COSTCURID"));
                cItem.costPrice = cursor1.getString(cursor1.getColumnIndex("CostPrice"));
                cItem.CatCClass = cursor1.getInt(cursor1.getColumnIndex("CatCClass"));
                cItem.nameEN = cursor1.getString(cursor1.getColumnIndex("CatNameE"));
                return cItem;
            } else {

                return null;
            }

        }

        public static CategoryItem getCategoryByID(String cat_id) {
            // Arabic-Indic digits to Latin digits
            String name = cat_id.replace("١", "1");
            String name2 = name.replace("٢", "2");
            String name3 = name2.replace("٣", "3");
            String name4 = name3.replace("٤", "4");
            String name5 = name4.replace("٥", "5");
            String name6 = name5.replace("٦", "6");
            String name7 = name6.replace("٧", "7");
            String name8 = name7.replace("٨", "8");
            String name9 = name8.replace("٩", "9");
            String CatID = name9.replace("٠", "0");

            SQLiteDatabase sqldb = helper.getReadableDatabase();

            // The ID match is exact after digit conversion, and null is returned when no row
            // matches.
            String whereFiled = "CategoryT.CatID = ? ";


            String SQL = "SELECT CatID, CatName,BARCODE,CatNameE,Unit,COSTCURID,CostPrice,QUANTITY,CatCClass,SalePrice,MinSalePrice FROM  CategoryT WHERE " + whereFiled + " LIMIT 1";


            Cursor cursor = sqldb.rawQuery(SQL, new String[]{CatID});

            Log.d("SQLSQL", SQL);

            if (cursor.moveToNext()) {

                // Unlike the barcode lookup, this also fills SalePrice from CategoryT itself and
                // the barcode field.
                CategoryItem cItem = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")), cursor.getString(cursor.getColumnIndex("Unit")),
                        null,cursor.getString(cursor.getColumnIndex("SalePrice")) ,null , null,  cursor.getString(cursor.getColumnIndex("QUANTITY")),
                        null, null, 1 , "", 0.0);
                cItem.COSTCURID = cursor.getInt(cursor.getColumnIndex("COSTCURID"));
                cItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                cItem.CatCClass = cursor.getInt(cursor.getColumnIndex("CatCClass"));
                cItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));
                cItem.barcode = cursor.getString(cursor.getColumnIndex("BARCODE"));

                return cItem;
            } else {
                    return null;

            }

        }


        public static ArrayList<CategoryItem> categorysListByName(String Name) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            String name2 = Name.replace(" ","%");

            // Letter folding here is optional and controlled by a setting. This list also folds
            // bare alef and alef with madda, which the return-invoice searches do not.
            if (Config.getSearchStringReplace(context)){
                name2 = name2.replace("ه","%");
                name2 = name2.replace("ة","%");
                name2 = name2.replace("ا","%");
                name2 = name2.replace("أ","%");
                name2 = name2.replace("آ","%");
                name2 = name2.replace("إ","%");
            }

            String name3 = name2.replace("١","1");
            String name4= name3.replace("٢","2");
            String name5 = name4.replace("٣","3");
            String name6 = name5.replace("٤","4");
            String name7 = name6.replace("٥","5");
            String name8= name7.replace("٦","6");
            String name9 = name8.replace("٧","7");
            String name10 = name9.replace("٨","8");
            String name11 = name10.replace("٩","9");
            String Name2 = name11.replace("٠","0");

            String wherePartString = "WHERE CategoryT.CATID LIKE ? "+
                    "OR CategoryT.CatName LIKE ? OR CategoryT.CatNameE LIKE ? ";

            // Limited to 10 rows with no ordering. Only the ID and both names are loaded, and the
            // other CategoryItem fields stay null.
            String SQL = "SELECT CatID, CatName, CatNameE FROM  CategoryT "+ wherePartString + " LIMIT 10";

            Cursor cursor = sqldb.rawQuery(SQL, new String[]{"%" + Name2 + "%", "%" + Name2 + "%", "%" + Name2 + "%"});

            Log.d("SQLSQL", SQL);

            ArrayList<CategoryItem> mList = new ArrayList<>();

            CategoryItem cItem;

            while (cursor.moveToNext()){

                cItem = new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")), null , null,
                        null,null , null, null,
                        null, null, 1 , "", 0.0);

                cItem.nameEN = cursor.getString(cursor.getColumnIndex("CatNameE"));

                mList.add(cItem);
            }

            return mList;
        }

    }


}
