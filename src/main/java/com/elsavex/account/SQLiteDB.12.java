package com.elsavex.account;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SQLiteDB {

    public static class myHelper {

// ---------------------- variables ------------------------------------
        public static SQLHelper helper;
        public static Context context;
        public boolean mEnableWriteAheadLogging = false;
 // ------------------------- method section --------------------------
        public static void setHelper(Context laContext){
            context = laContext;
            helper = new SQLHelper(context);
        }

 /**
  * After this call helper is null, so setHelper has to run again before the database is used.
  */
 public static void closeDatabase(){
     SQLiteDatabase db=null;
     db = helper.getWritableDatabase();
     db.close();
     helper.close();
     helper = null;

 }

        /**
         * Closes the database but keeps the helper, so a later getDB opens it again. An
         * SQLiteException is only printed.
         */
        public static void closeConn() {
            try {
                SQLiteDatabase db = helper.getWritableDatabase();
                String DB_PATH = db.getPath();
                Log.d("DB_PATH", DB_PATH);
                db.close();
            } catch (SQLiteException ex) {
                ex.printStackTrace();
            }
        }

        /**
         * Same result as getDatabase: the helper's writable database.
         */
        public static SQLiteDatabase getDB() {
            return helper.getWritableDatabase();
        }

        public static SQLiteDatabase getDatabase() {
            SQLiteDatabase db = helper.getWritableDatabase();
            return db;
        }

    }

    /**
     * Item queries built on the shared static helper and context of myHelper.
     */
    public static class CategoryT extends myHelper {

        /**
         * Looks up one item for document DocNo by barcode, or by CatID depending on the
         * barcode_filed setting, then through the synonym table. Returns null when neither query
         * finds a row.
         */
        public static CategoryItem getItemByBarcode(String AccountID,String DocNo, String codeBarcode) {
            SQLiteDatabase db=helper.getReadableDatabase();
            CategoryItem item = null;
            CategoryItem item2 = null;
                int PRICE_TYPE = Config.getPriceType(context);
            // Newlines are removed before trimming, so a code such as "123\n" matches the stored
            // value "123".
            codeBarcode = codeBarcode.replace("\n","").trim();
            String[] queryArgs;
            String where = "";
            // With setting "3" the scanned text is compared with CatID instead of the BARCODE
            // column. The synonym query always compares with SYNCATID.
            if (Config.getValueM(context,"barcode_filed").equals("3"))
                where = "CategoryT.CatID = ? ";
            else
                where = "CategoryT.BARCODE = ? ";

            String PriceID = AccountT.getPriceID(AccountID);
            String sqlLisetPrice = "";
            String CostPrice = "CategoryT.CostPrice";
            String OrderFildName = "CategoryT.CatID";
            // Type 3 takes SalePrice and type 4 takes MinSalePrice from the account's price list.
            // Any other type adds no CatListPrice column and no extra argument.
            if (PRICE_TYPE == 3){
                sqlLisetPrice = ", (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }else if (PRICE_TYPE ==4){
                sqlLisetPrice = ", (SELECT CatPriceT.MinSalePrice FROM CatPriceT WHERE CatPriceT.PriceID=? AND CatPriceT.CatID=CategoryT.CatID) As CatListPrice";
            }
            // sql matches the barcode directly, sql2 matches it through the synonym table
            String sql="";
            String sql2 = "";
            // Type 1 prices an item from the account's price list. Every other type takes CatPrice
            // from the last sale price recorded for this AccountID and returns the price-list
            // value separately as CustomerPrice.
            if (PRICE_TYPE ==1){
                // Columns SalePrice, Serial, CatQty, CatBonus, CatNote and CatDiscount come from
                // the line of this item on document DocNo. They are null when the item is not yet
                // on that document.
                sql = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice ,CategoryT.CClass FROM CategoryT  WHERE "+
                         where
                        +" ORDER BY " + OrderFildName+" ASC";
                sql2 = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice ,CategoryT.CClass FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID  WHERE " +
                        ("CATESYNONYMT.SYNCATID = ? ")
                        +"  ORDER BY " + OrderFildName+" ASC";
                // Shared by sql and sql2. Seven values fill the subqueries in select order (DocNo,
                // PriceID, five DocNo) and the eighth fills the single WHERE placeholder, which in
                // sql2 is SYNCATID instead of BARCODE or CatID.
                queryArgs = new String[]{DocNo, PriceID, DocNo, DocNo, DocNo, DocNo, DocNo, codeBarcode};
            }else {
                    sql = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                            "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                            "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                            "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                            "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote, " +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "+sqlLisetPrice+","+
                            "CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice,CategoryT.CClass FROM CategoryT WHERE "+
                             where
                            +" ORDER BY " + OrderFildName+","+CostPrice+" ASC";
                    sql2 = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,CategoryT.BARCODE, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                            "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                            "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                            "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                            "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                            "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                            "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote, " +
                            "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount "+sqlLisetPrice+","+
                            "CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice,CategoryT.CClass FROM CategoryT INNER JOIN CATESYNONYMT ON CategoryT.CATID = CATESYNONYMT.CATID  WHERE " +
                            ("CATESYNONYMT.SYNCATID = ? ")
                            +" ORDER BY " + OrderFildName+","+CostPrice+" ASC";
                    // Both queries of this branch share this argument array, so sql and sql2 must
                    // keep their placeholders in the same order: DocNo, DocNo, PriceID, AccountID,
                    // then four DocNo, then the optional price-list PriceID, and the barcode last.
                    List<String> argList = new ArrayList<>(Arrays.asList(DocNo, DocNo, PriceID, AccountID, DocNo, DocNo, DocNo, DocNo));
                    // The price-list subquery adds one placeholder after CatDiscount and before
                    // WHERE, so its PriceID goes after the eight leading values and before the
                    // barcode. With PRICE_TYPE 3 or 4 the array holds ten values, otherwise nine.
                    if (!sqlLisetPrice.isEmpty())
                        argList.add(PriceID);
                    argList.add(codeBarcode);
                    queryArgs = argList.toArray(new String[0]);
                }
                Log.d("TT_QUERY", sql);
                Log.d("TT_QUERY", sql2);
                Cursor cursor=db.rawQuery(sql,queryArgs);
                Cursor cursor2 = db.rawQuery(sql2,queryArgs);
                // A direct match always wins. The synonym cursor is read only when the direct
                // query returns no row, and only the first row of either is used, which is the
                // lowest CatID because of the ORDER BY.
                if (cursor.moveToFirst())
                {
                    String CatID = cursor.getString(cursor.getColumnIndex("CatID"));
                    String CatName = cursor.getString(cursor.getColumnIndex("CatName"));
                    String CatQuantity = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                    String CatUnit = cursor.getString(cursor.getColumnIndex("Unit"));
                    String saleQty = cursor.getString(cursor.getColumnIndex("CatQty"));
                    String CatNote = cursor.getString(cursor.getColumnIndex("CatNote"));
                    String SalePrice =  cursor.getString(cursor.getColumnIndex("SalePrice"));
                    double CatDisc = cursor.getDouble(cursor.getColumnIndex("CatDiscount"));
                    String CatPrice ="";
                    String CatBonus = cursor.getString(cursor.getColumnIndex("CatBonus"));
                    CatPrice=""+Config.toDouble(cursor.getString(cursor.getColumnIndex("CatPrice")));
                    double tpCatPrice = Config.toDouble(CatPrice);
                    // A zero price here also covers a missing or unparsable value. Only when
                    // PRICE_TYPE is above 2 does it fall back to the price-list column built for
                    // types 3 and 4.
                    if (tpCatPrice==0 && PRICE_TYPE > 2){
                        tpCatPrice = Config.toDouble(cursor.getString(cursor.getColumnIndex("CatListPrice")));
                        CatPrice = ""+tpCatPrice;
                    }

                    String packing = cursor.getString(cursor.getColumnIndex("PACKING"));
                    // The item's gtin is always its CatID here, not the scanned code.
                    String gtin = CatID;
                    String barcode = cursor.getString(cursor.getColumnIndex("BARCODE"));
                    int CClass = cursor.getInt(cursor.getColumnIndex("CClass"));
                    // For class 3 the stored QUANTITY is replaced with the value from
                    // getCategoryEquaQty, formatted by getValueDecemal.
                    if (CClass==3){
                        CatQuantity = Config.getValueDecemal(""+getCategoryEquaQty(cursor.getString(cursor.getColumnIndex("CatID"))),context);
                    }
                    item = new CategoryItem(CatID,CatName,CatUnit,SalePrice,""+CatPrice,saleQty,CatBonus,CatQuantity,packing,gtin,1,CatNote,CatDisc);
                    item.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                    item.Serial = cursor.getInt(cursor.getColumnIndex("Serial"));
                    item.barcode = barcode;
                }else if (cursor2.moveToFirst())
                {
                    {
                        String CatID = cursor2.getString(cursor2.getColumnIndex("CatID"));
                        String CatName = cursor2.getString(cursor2.getColumnIndex("CatName"));
                        String CatQuantity = cursor2.getString(cursor2.getColumnIndex("QUANTITY"));
                        String CatUnit = cursor2.getString(cursor2.getColumnIndex("Unit"));
                        String saleQty = cursor2.getString(cursor2.getColumnIndex("CatQty"));
                        String CatBonus = cursor2.getString(cursor2.getColumnIndex("CatBonus"));
                        String CatNote = cursor2.getString(cursor2.getColumnIndex("CatNote"));
                        String SalePrice = cursor2.getString(cursor2.getColumnIndex("SalePrice"));
                        String CatPrice = "";
                        double CatDisc = cursor2.getDouble(cursor2.getColumnIndex("CatDiscount"));
                        CatPrice=""+Config.toDouble(cursor2.getString(cursor2.getColumnIndex("CatPrice")));
                        double tpCatPrice = Config.toDouble(CatPrice);
                        if (tpCatPrice==0 && PRICE_TYPE > 2){
                            tpCatPrice = Config.toDouble(cursor2.getString(cursor2.getColumnIndex("CatListPrice")));
                            CatPrice = ""+tpCatPrice;
                        }

                        String packing = cursor2.getString(cursor2.getColumnIndex("PACKING"));
                        String gtin = CatID;
                        int CClass = cursor2.getInt(cursor2.getColumnIndex("CClass"));
                        if (CClass==3){
                            CatQuantity = Config.getValueDecemal(""+getCategoryEquaQty(cursor2.getString(cursor2.getColumnIndex("CatID"))),context);
                        }
                        item2 = new CategoryItem(CatID,CatName,CatUnit,SalePrice,""+CatPrice,saleQty,CatBonus,CatQuantity,packing,gtin,1,CatNote,CatDisc);
                        item2.costPrice = cursor2.getString(cursor2.getColumnIndex("CostPrice"));
                        item2.Serial = cursor2.getInt(cursor2.getColumnIndex("Serial"));
                        return  item2;
                    }
                }
            // Here item is still null unless the direct query matched.
            return item;
        }

    }
}
