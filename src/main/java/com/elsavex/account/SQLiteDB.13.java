package com.elsavex.account;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import java.util.ArrayList;

/**
 * Holds the two table-access groups; every method reads the shared static helper, so setHelper
 * must run first.
 */
public class SQLiteDB {

    /**
     * Process-wide holder for one SQLHelper and the Context it was built with; all static methods
     * share these fields.
     */
    public static class myHelper {
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging=false;

        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }
        /**
         * Must be called before any query, since every method dereferences helper and several pass
         * context to Config.
         */
        public static void setHelper (Context mContext){
            context=mContext;
            helper = new SQLHelper(context);
        }

        /**
         * Sets helper to null, so any later call to getDB, getDatabase or a query method needs
         * setHelper to run again.
         */
        public static void closeDatabase(){
          helper.getWritableDatabase().close();
          helper.close();
          helper=null;

        }

        /**
         * Closes only the database handle and keeps helper, so a later getWritableDatabase call
         * reopens it through the same helper.
         */
        public static void closeConn() {
            try{
            SQLiteDatabase db=helper.getWritableDatabase();
                Log.d("DB_PATH",db.getPath());
            	db.close();
            }catch(SQLiteException e){
            	e.printStackTrace();
            }
        }

        public static SQLiteDatabase getDatabase() {
            return helper.getWritableDatabase();
        }
      
    }
    
    /**
     * Extends myHelper only to reach its static helper and context fields.
     */
    public static class CategoryT extends myHelper{
        /**
         * Returns null when no CategoryT row matches catID. Document-line columns come back null
         * when the item has no line in docNo.
         */
        public static CategoryItem getItemByIDNO(String userID, String docNo,String catID) {
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            int priceType=Config.getPriceType(context);
            Config.getValueM(context,"barcode_filed");

            // Placeholders are bound by position, so each args array below must follow the exact
            // order of the ? marks in its query.
            String query ="";
            String sqlCondition = "CategoryT.CatID = ? ";
            String priceID= AccountT.getPriceID(userID);
            String includeMinSalePrice="";

            // Types 3 and 4 add a CatListPrice column from the price list, the sale price for type
            // 3 or the minimum sale price for type 4. That column brings one more placeholder,
            // bound to priceID.
            if(priceType==3){
                includeMinSalePrice=", (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }
            if(priceType==4){
                includeMinSalePrice=", (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }

            String doc=String.valueOf(docNo);
            String price=String.valueOf(priceID);
            String user=String.valueOf(userID);
            String cat=String.valueOf(catID);
            String[] args;

            // Type 1 binds docNo to nine subqueries and priceID to one, in the order doc, doc,
            // doc, price, then five doc, then catID for the WHERE clause, giving 10 values in all.
            if (priceType==1){
                query =
                        "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.CatNameE, CategoryT.CatNameH, CategoryT.Unit, " +
                                "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n"+
                                "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n"+
                                "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, \n"+
                                "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice,"+
                                "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                                "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n"+
                                "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                                "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote," +
                                "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                                "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice ,"+"CategoryT.CClass,CategoryT.BARCODE "+
                                "FROM CategoryT  WHERE "+sqlCondition +" ORDER BY CategoryT.CatID ASC";
                args = new String[]{doc, doc, doc, price, doc, doc, doc, doc, doc, cat};



            }else {

                // In this branch CatPrice is the last price sold to this account, read from
                // Tablet_LastCatSaleP, and CustomerPrice is the price-list price.
                query =
                        "SELECT CategoryT.CatID, CategoryT.CatName,CategoryT.CatNameE,CategoryT.CatNameH, CategoryT.Unit, " +
                                "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n"+
                                "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n"+
                                "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, \n"+
                                "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                                "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice,"+
                                "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n"+
                                "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n"+
                                "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                                "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote, " +
                                "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "+includeMinSalePrice+","+"CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice,CategoryT.CClass,CategoryT.BARCODE "+"FROM CategoryT WHERE "+ sqlCondition+" ORDER BY CategoryT.CatID,CategoryT.CostPrice ASC";
                // When CatListPrice is present its priceID sits after CatDiscount and before the
                // WHERE clause, so it goes second to last, just before catID, giving 12 values.
                // Without it there are 11.
                if (includeMinSalePrice.length() > 0) {
                    args = new String[]{doc, doc, doc, doc, price, user, doc, doc, doc, doc, price, cat};
                } else {
                    args = new String[]{doc, doc, doc, doc, price, user, doc, doc, doc, doc, cat};
                }



            }

            Log.d("TT_QUERY",query);
            Cursor cursor = sqldb.rawQuery(query, args);
            CategoryItem categoryItem = null;
            if (cursor.moveToFirst()) {
                double catPrice=Config.toDouble(cursor.getString(cursor.getColumnIndex("CatPrice")));
                // With no last-sale price, a value of 0, types 3 and 4 fall back to CatListPrice.
                // That column is selected only in the non-type-1 branch, which is the only branch
                // that can have priceType above 2.
                if(catPrice==0&&priceType>2){
                    catPrice=Config.toDouble(cursor.getString(cursor.getColumnIndex("CatListPrice")));
                }
                String balance=cursor.getString(cursor.getColumnIndex("QUANTITY"));
                int itemClass=cursor.getInt(cursor.getColumnIndex("CClass"));
                // class 3 items take their balance from the equivalent quantity
                if(itemClass==3){
                    double qty= getCategoryEquaQty(cursor.getString(cursor.getColumnIndex("CatID")));
                    balance=Config.getValueDecemal(qty+"",context);
                }
                categoryItem = new CategoryItem(
                        cursor.getString(cursor.getColumnIndex("CatID")),
                        cursor.getString(cursor.getColumnIndex("CatName")),
                        cursor.getString(cursor.getColumnIndex("CatUnit")),
                        cursor.getString(cursor.getColumnIndex("SalePrice")),
                       "" + catPrice,
                        cursor.getString(cursor.getColumnIndex("CatQty")),
                        cursor.getString(cursor.getColumnIndex("CatBonus")),
                        balance,
                        cursor.getString(cursor.getColumnIndex("PACKING")),
                        cursor.getString(cursor.getColumnIndex("CatID")), //for group by
                        1,
                        cursor.getString(cursor.getColumnIndex("CatNote")),
                        cursor.getDouble(cursor.getColumnIndex("CatDiscount")));
                categoryItem.PackQty = cursor.getDouble(cursor.getColumnIndex("PackQty"));
                categoryItem.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                categoryItem.Serial= cursor.getInt(cursor.getColumnIndex("Serial"));
                categoryItem.barcode=cursor.getString(cursor.getColumnIndex("BARCODE"));

                categoryItem.nameEN= cursor.getString(cursor.getColumnIndex("CatNameE"));
                categoryItem.nameH= cursor.getString(cursor.getColumnIndex("CatNameH"));
                

            }
            return categoryItem;
        }

        /**
         * The first entry is always the item's base unit from CategoryT, and CATUNITT names follow
         * it. The list is index-paired with getItemUnitsPkg.
         */
        public static  ArrayList<String> getItemUnits(String itemNo ){
            ArrayList<String>units=new ArrayList<String>();
            SQLiteDatabase sqldb = helper.getReadableDatabase();

            Cursor curs =sqldb.rawQuery("SELECT * FROM CategoryT WHERE CatID = ?", new String[]{String.valueOf(itemNo)});
            curs.moveToFirst();
            units.add(curs.getString(curs.getColumnIndex("Unit")));
            curs=sqldb.rawQuery("SELECT * FROM CATUNITT WHERE CATID = ?", new String[]{String.valueOf(itemNo)});
            while (curs.moveToNext()){
                units.add(curs.getString(curs.getColumnIndex("UNITNAME")));
            }
            return units;
        }
        /**
         * Index 0 is 1.0 for the base unit, lining up with the first entry of getItemUnits. The
         * rest come from the same CATUNITT query, which has no ORDER BY in either method.
         */
        public static  ArrayList<Double> getItemUnitsPkg(String itemNo ){
            ArrayList<Double>units=new ArrayList<Double> ();
            SQLiteDatabase sqldb = helper.getReadableDatabase();
            units.add(1.0d);
            Cursor curs =sqldb.rawQuery("SELECT * FROM CATUNITT WHERE CATID = ?", new String[]{String.valueOf(itemNo)});
            while (curs.moveToNext()){
                units.add(curs.getDouble(curs.getColumnIndex("PACKQTY")));

            }
            return units;
        }


        /**
         * Returns the name of at most one promotion whose set contains catID, or "" when there is
         * none.
         */
        public static  String getFirstPOS_Promotion(String catID){
           SQLiteDatabase db = myHelper.helper.getReadableDatabase();



            String query="SELECT POS_PROMOTIONT.PROMNAME FROM POS_PROMOTIONT INNER JOIN POS_PROMOTIONSETST ON POS_PROMOTIONT.PROMID = POS_PROMOTIONSETST.PROMID WHERE POS_PROMOTIONSETST.CATID = ? LIMIT 1 ";
            Cursor curs = db.rawQuery(query, new String[]{String.valueOf(catID)});
            while (curs.moveToNext()) {
                return curs.getString(curs.getColumnIndex("PROMNAME"));
            }

            return "";
        }


        /**
         * Returns up to 1000 rows, with items grouped by a CatID prefix. CC is the number of
         * matching items in each group.
         */
        public static  ArrayList<CategoryItem> getAll(String userID, String searchItemString, String docNo, String setNo, String setID){
          // When the setting is on, spaces and several alef, heh and teh marbuta forms become the
          // LIKE wildcard %, so different spellings still match. A search for "احمد" becomes
          // "%حمد".
          searchItemString = Config.getSearchStringReplace(context)?searchItemString.replace(" ", "%").replace("ه","%").replace("ة","%").replace("ا", "%").replace("أ", "%").replace("آ", "%").replace("إ", "%"):searchItemString;
            // Arabic-Indic digits are mapped to ASCII so that numeric searches match CatID and
            // BARCODE.
            searchItemString=searchItemString.replace("١","1").replace("٢","2").replace("٣","3").replace("٤","4") .replace("٥","5") .replace("٦","6").replace("٧","7").replace("٨","8") .replace("٩","9").replace("٠","0");
          SQLiteDatabase db = helper.getReadableDatabase();
            int priceType=Config.getPriceType(context);
          // This value is placed straight into substr(), not bound. Values that Config.toInt reads
          // as below 1 become 99. With 3, the CatIDs "101001" and "101002" share ID_CUT "101" and
          // produce one row with CC 2.
          String igdigits=Config.getValue(context,"group_items_digets");
          if(Config.toInt(igdigits)<1){igdigits="99";}

            // Any inv_sort value other than "0" to "5" leaves the outer query without an ORDER BY.
            String invSort= Config.getValue(context,"inv_sort");
            String sort="";

            if(invSort.equals("0")){
                sort="ORDER BY CatID ASC";
            }else if(invSort.equals("1")){
                sort="ORDER BY CatID DESC";
            }else if(invSort.equals("2")){
                sort="ORDER BY CatName ASC";
            }else if(invSort.equals("3")){
                sort="ORDER BY CatName DESC";
            }else if(invSort.equals("4")){
                sort="ORDER BY QUANTITY ASC";
            }else if(invSort.equals("5")){
                sort="ORDER BY QUANTITY DESC";
            }

          String up="";
          String filter="";
          String filterArg=null;
          // A positive setID takes precedence over setNo. Only one filter is applied, and it adds
          // exactly one bound value.
          if(Config.toInt(setID)>0) {
              filter=" AND CATSETST.SETID=?";
              filterArg=String.valueOf(setID);
              up=" INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
          }else if(Config.toInt(setNo)>0) {
              filter=" AND CategoryT.SetNO = ?";
              filterArg=String.valueOf(setNo);
          }

            String query ="";
            String priceID=AccountT.getPriceID(userID);
            String doc=String.valueOf(docNo);
            String price=String.valueOf(priceID);
            String user=String.valueOf(userID);
            ArrayList<String> args=new ArrayList<String>();
          // Type 1 binds priceID and then docNo seven times, matching the subquery order CatPrice,
          // Serial, SalePrice, CatUnit, PackQty, CatQty, CatDiscount and CatBonus.
          if(priceType==1){
              query="SELECT QQQ.CatID, QQQ.CatName,QQQ.minSalePrice, QQQ.Unit,substr(QQQ.CatID,1," + igdigits + ") AS ID_CUT," +
                      "COUNT(QQQ.CatID) AS CC, "+
                      " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                      "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                      "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice,"+
                      "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, "+
                      "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n" +
                      "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                      "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                      "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                      "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice ,QQQ.Unit,QQQ.BARCODE "+
                      " FROM( SELECT CategoryT.* FROM  CategoryT "+up+"WHERE (CategoryT.CatName LIKE '%' || ? || '%' OR CategoryT.CatID LIKE '%' || ? || '%' OR CategoryT.BARCODE LIKE ?) "+filter+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT "+sort+" LIMIT 1000";
              args.add(price);
              for (int i = 0; i < 7; i++) {
                  args.add(doc);
              }
          }else {
              // Here the order is doc, doc, doc, user, doc, doc, price, doc, doc. The user value
              // feeds the last-sale CatPrice and the price value feeds CustomerPrice.
              query =
                      "SELECT QQQ.CatID, QQQ.CatName,QQQ.minSalePrice, QQQ.Unit,substr(QQQ.CatID,1," + igdigits + ") AS ID_CUT, COUNT(CatID) AS CC,  " +
                              "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                              "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                              "(SELECT CateSInvDocDetT.PackQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS PackQty, \n" +
                              "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                              "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                              "(SELECT CateSInvDocDetT.CatUnit FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatUnit, \n" +
                              "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                              "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                              "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ,"+
                              "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice,QQQ.Unit,QQQ.BARCODE "+
                              "FROM ( SELECT CategoryT.* FROM  CategoryT "+up+" WHERE (CategoryT.CatName LIKE '%' || ? || '%' OR CategoryT.CatID LIKE '%' || ? || '%' OR CategoryT.BARCODE LIKE ?) "+filter+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT " + sort + " LIMIT 1000";
              args.add(doc);
              args.add(doc);
              args.add(doc);
              args.add(user);
              args.add(doc);
              args.add(doc);
              args.add(price);
              args.add(doc);
              args.add(doc);
          }
            // These three values fill the CatName, CatID and BARCODE LIKE terms. BARCODE has no
            // added wildcards, so it matches only the whole search string or the % inserted above.
            args.add(searchItemString);
            args.add(searchItemString);
            args.add(searchItemString);
            // The set filter comes after the LIKE terms in the WHERE clause, so its value must be
            // bound last.
            if(filterArg!=null){
                args.add(filterArg);
            }

            Log.d("TT_QUERY55",query);
            Cursor curs = db.rawQuery(query, args.toArray(new String[0]));
            ArrayList<CategoryItem> categories = new ArrayList<CategoryItem>();
            while (curs.moveToNext()) {
                double catPrice=Config.toDouble(curs.getString(curs.getColumnIndex("CatPrice")));
                // Only type 2 falls back to the price-list CustomerPrice when there is no
                // last-sale price.
                if(catPrice==0&&priceType==2){
                    catPrice=Config.toDouble(curs.getString(curs.getColumnIndex("CustomerPrice")));
                }
                String balance="";
                // QUANTITY is read only when LOAD_CATEGORY_BALANCE is set, and otherwise the
                // balance stays "".
                if(Config.getBool(context,"LOAD_CATEGORY_BALANCE")){
                    balance=curs.getString(curs.getColumnIndex("QUANTITY"));
                }

              String catUnit=curs.getString(curs.getColumnIndex("CatUnit"));
                // CatUnit is null when the item has no line in docNo, so the item's base Unit is
                // shown instead.
                if(catUnit==null){
                     catUnit=curs.getString(curs.getColumnIndex("Unit"));
                }
                Log.d("QQQQ",catUnit+" <<");
                double packQ=curs.getDouble(curs.getColumnIndex("PackQty"));
                // A pack quantity of 0 also covers items with no document line. It is set to 1 so
                // the base unit is assumed.
                if(packQ==0){packQ=1;}

             CategoryItem category = new CategoryItem(
                      curs.getString(curs.getColumnIndex("CatID")),
                      curs.getString(curs.getColumnIndex("CatName")),
                      catUnit,
                      curs.getString(curs.getColumnIndex("SalePrice")),
                     ""+catPrice,
                      curs.getString(curs.getColumnIndex("CatQty")),
                      curs.getString(curs.getColumnIndex("CatBonus")),
                      balance,
                      curs.getString(curs.getColumnIndex("PACKING")),
                      curs.getString(curs.getColumnIndex("ID_CUT")),
                      curs.getInt(curs.getColumnIndex("CC")),"",
                      curs.getDouble(curs.getColumnIndex("CatDiscount")));
              category.Serial= curs.getInt(curs.getColumnIndex("Serial"));
              category.costPrice= Config.round(curs.getString(curs.getColumnIndex("CostPrice")));
              category.PackQty=packQ;
                category.minSalePrice=curs.getString(curs.getColumnIndex("minSalePrice"));
                category.barcode=curs.getString(curs.getColumnIndex("BARCODE"));

              categories.add(category);

            }
          return categories;
        }

    }
    




}
