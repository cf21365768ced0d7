package com.elsavex.account.POS;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.elsavex.account.POS.Objects.CategoryItem;
import com.elsavex.account.POS.Objects.InvDetObject;
import java.util.ArrayList;

public class SQLiteDB {

    /**
     * Holds a single shared helper and context for the whole process. setHelper must run before
     * any query method, because they all dereference helper.
     */
    public static class myHelper {
        public static SQLHelper helper;
        public static Context context;
        /***
         * Set Current Helper
         * @param con
         */
        public static void setHelper(Context con){
            // The context is kept as well because the query methods read Config settings through
            // it.
            context=con;
            helper = new SQLHelper(con);
        }


        /***
         * Close Current Helper
         */
        public static void closeDatabase(){
            // After this, helper is null, so every query method fails until setHelper is called
            // again.
            helper.getWritableDatabase().close();
            helper.close();
            helper=null;
        }

        /***
         * Get Current Database
         */
        public static SQLiteDatabase getDB(){ return helper.getWritableDatabase();}
        public static SQLiteDatabase getDatabase(){ return helper.getWritableDatabase();}
    }


    /**
     * Extends myHelper only to reach the shared static helper and context. It keeps no state of
     * its own.
     */
    public static class CategoryT extends myHelper {

        public static CategoryItem getItemByBarcode(String accountID,String InvID,String Barcode) {
            SQLiteDatabase db =helper.getReadableDatabase();
            // The price type decides which query is built and how CatPrice is chosen. Type 2 is
            // the only value given special handling in the code shown.
            int PriceType = com.elsavex.account.Config.getPriceType(context);
            int Digits = com.elsavex.account.Config.toInt(com.elsavex.account.Config.getValue(context,"group_items_digets"));// get group digits
            String where;
            // A barcode_filed setting of "3" makes the scanned value match the item code instead
            // of the BARCODE column.
            if (com.elsavex.account.Config.getValue(context,"barcode_filed").equals("3")) {
                where = "CategoryT.CatID = ? ";
            }else {
                where = "CategoryT.BARCODE = ? ";
            }
            String priceID = AccountT.getPriceID(accountID);
            String acc = String.valueOf(accountID);
            String inv = String.valueOf(InvID);
            String price = String.valueOf(priceID);
            String Query = "";
            String[] args;
            if (PriceType == 1) {
                Query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote" +
                        ",(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount" +
                        ",CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.CostPrice,CategoryT.CostPrice FROM CategoryT " +
                        " WHERE "+ where +" ORDER BY CategoryT.CatID ASC";
                // Values bind to the ? marks in the order they appear in the query text: the
                // SalePrice subquery, CatPrice, Serial, CatQty, CatBonus, CatNote, CatDiscount,
                // then the barcode in the WHERE clause. Reordering the subquery columns means
                // reordering this array too.
                args = new String[]{acc, price, inv, inv, inv, inv, inv, String.valueOf(Barcode)};
            } else  {
                Query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, " +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        " (SELECT CateSInvDocDetT.CatNote FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatNote" +
                        ", (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount" +
                        " ,CategoryT.QUANTITY, CategoryT.PACKING, CategoryT.CostPrice FROM CategoryT" +
                        " WHERE "+ where +" ORDER BY CategoryT.CatID,CategoryT.CostPrice ASC";
                // The binding order follows this branch's own column order (SalePrice, Serial,
                // CustomerPrice, CatPrice, CatQty, CatBonus, CatNote, CatDiscount, barcode), which
                // differs from the first branch, so the two arrays cannot be shared.
                args = new String[]{acc, inv, price, acc, inv, inv, inv, inv, String.valueOf(Barcode)};
            }
            Log.d("TT_QUERY",Query);
            Cursor cursor = db.rawQuery(Query, args);
            if (cursor.moveToFirst()) {
                double CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CatPrice")) );
                // In price type 2, CatPrice comes from the account's last sale price. When that is
                // 0, the account's price-list price (CustomerPrice) is used instead. Price type 1
                // has no CustomerPrice column, so the fallback must stay limited to type 2.
                if(CatPrice==0 && PriceType ==2){
                    CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CustomerPrice")) );
                }

                CategoryItem item =  new CategoryItem(
                        cursor.getString(cursor.getColumnIndex("CatID")),//0
                        cursor.getString(cursor.getColumnIndex("CatName")),//0
                        cursor.getString(cursor.getColumnIndex("Unit")), //1
                        cursor.getString(cursor.getColumnIndex("SalePrice")), //3
                        ""+CatPrice, //3
                        cursor.getString(cursor.getColumnIndex("CatQty")), //3
                        cursor.getString(cursor.getColumnIndex("CatBonus")), //1
                        cursor.getString(cursor.getColumnIndex("QUANTITY")), //3
                        cursor.getString(cursor.getColumnIndex("PACKING")), //4
                        cursor.getString(cursor.getColumnIndex("CatID")),
                        1,
                        cursor.getString(cursor.getColumnIndex("CatNote")),
                        cursor.getDouble(cursor.getColumnIndex("CatDiscount"))
                );
                item.costPrice=cursor.getString(cursor.getColumnIndex("CostPrice"));
                item.Serial=cursor.getInt(cursor.getColumnIndex("Serial"));
                return item;
            } else {
                return null;
            }
        }

        public static ArrayList<CategoryItem> getAll(String accountID,String Search,String InvNo,String SearchSetNO,String SearchSetID) {
            // Spaces and the listed Arabic letter forms become %, so words and spelling variants
            // match with anything between them; for example "ab cd" gives the pattern "%ab%cd%".
            Search = Search.replace(" ", "%");
            Search = Search.replace("ه", "%");
            Search = Search.replace("ة", "%");
            Search = Search.replace("ا", "%");
            Search = Search.replace("أ", "%");
            Search = Search.replace("آ", "%");
            Search = Search.replace("إ", "%");

            // Arabic-Indic digits are mapped to ASCII digits so typed codes match CatID as stored.
            Search = Search.replace("١", "1");
            Search = Search.replace("٢", "2");
            Search = Search.replace("٣", "3");
            Search = Search.replace("٤", "4");
            Search = Search.replace("٥", "5");
            Search = Search.replace("٦", "6");
            Search = Search.replace("٧", "7");
            Search = Search.replace("٨", "8");
            Search = Search.replace("٩", "9");
            Search = Search.replace("٠", "0");
            SQLiteDatabase db =helper.getReadableDatabase();
            int PriceType = com.elsavex.account.Config.getPriceType(context);
            String Digits = com.elsavex.account.Config.getValue(context,"group_items_digets");
            // A group length below 1 becomes 99. This prefix length is pasted straight into the
            // SQL text, so it must stay a plain number.
            if (com.elsavex.account.Config.toInt(Digits)<1){
                Digits="99";
            }
            String orderBy= "";
            String sort = com.elsavex.account.Config.getValue(context,"inv_sort"); //select sort from Config
            // Sort codes 0 to 5 choose the order. Any other value leaves the grouped result
            // without an ORDER BY.
            if(sort.equals("0")) orderBy="ORDER BY CatID ASC";
            else if(sort.equals("1")) orderBy="ORDER BY CatID DESC";
            else if(sort.equals("2")) orderBy="ORDER BY CatName ASC";
            else if(sort.equals("3")) orderBy="ORDER BY CatName DESC";
            else if(sort.equals("4")) orderBy="ORDER BY QUANTITY ASC";
            else if(sort.equals("5")) orderBy="ORDER BY QUANTITY DESC";
            // set where conditions
            String where="";// for sql where
            String inner="";// for sql inner
            String filter=null;// value for the set filter
            // for set filter
            if(com.elsavex.account.Config.toInt(SearchSetNO)>0){
                where=" AND CategoryT.SetNO = ?";
                filter=SearchSetNO;
            }else if(com.elsavex.account.Config.toInt(SearchSetID)>0){
                inner=" INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID ";
                where=" AND CATSETST.SETID=?";
                filter=SearchSetID;
            }
            String priceID = AccountT.getPriceID(accountID);
            String acc = String.valueOf(accountID);
            String inv = String.valueOf(InvNo);
            String price = String.valueOf(priceID);
            String pattern = "%"+Search+"%";
            ArrayList<String> args = new ArrayList<>();
            String Query = "";
            if (PriceType ==1) {
                // substr(CatID,1,Digits) turns each item code into a group key, and GROUP BY
                // returns one row per key. For example, with Digits 3, codes "120345" and "120999"
                // both give ID_CUT "120", and CC is 2.
                Query = "SELECT "+
                        "QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1,"+Digits+") AS ID_CUT,"+
                        "COUNT(CatID) AS CC, " +
                        " (SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "QQQ.QUANTITY," +
                        " QQQ.PACKING,QQQ.CostPrice "+
                        " FROM( SELECT CategoryT.* FROM  " +
                        "CategoryT "+inner+"WHERE (CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ?) "+where+" ORDER BY CatID DESC"+
                        ") AS QQQ GROUP By ID_CUT " +
                        orderBy+" LIMIT 1000";
                // These fill the price and invoice ? marks in the select list, in order. The two
                // LIKE patterns and the optional set filter come after them because they sit later
                // in the query text.
                args.add(price);
                args.add(inv);
                args.add(inv);
                args.add(inv);
                args.add(inv);
                args.add(inv);
            } else {
                Query = "SELECT "+
                        "QQQ.CatID, QQQ.CatName, QQQ.Unit," +
                        "substr(QQQ.CatID,1,"+Digits+") AS ID_CUT, "+
                        "COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID=? ) As CustomerPrice," +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        " (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount" +
                        " ,QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice"+
                        " FROM ( SELECT CategoryT.* FROM  " +
                        "CategoryT "+inner+" WHERE (CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ?) "+where+" ORDER BY CatID DESC"+
                        ") AS QQQ GROUP By ID_CUT " + orderBy+
                        " LIMIT 1000";
                // There are seven select-list ? marks here, in column order: Serial, SalePrice,
                // CatPrice, CatQty, CustomerPrice, CatBonus, CatDiscount. The pattern and filter
                // values added below must stay after them.
                args.add(inv);
                args.add(acc);
                args.add(acc);
                args.add(inv);
                args.add(price);
                args.add(inv);
                args.add(inv);
            }
            // One pattern serves both the name and the code LIKE conditions.
            args.add(pattern);
            args.add(pattern);
            // The set filter is bound only when a SetNO or SetID condition was added to the WHERE
            // clause. Its ? is the last one in the query, so it must be added last.
            if (filter != null) {
                args.add(filter);
            }
            Log.d("TT_QUERY",Query);
            Cursor cursor = db.rawQuery(Query, args.toArray(new String[0]));
            ArrayList<CategoryItem> list = new ArrayList<>();
            while (cursor.moveToNext()) {
                double CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CatPrice")) );
                if(CatPrice==0 && PriceType==2){
                    CatPrice = com.elsavex.account.Config.toDouble( cursor.getString(cursor.getColumnIndex("CustomerPrice")) );
                }
                String balance = "";
                // Without LOAD_CATEGORY_BALANCE the balance is passed as an empty string rather
                // than the stored QUANTITY.
                if(com.elsavex.account.Config.getBool(context,"LOAD_CATEGORY_BALANCE"))
                    balance = cursor.getString(cursor.getColumnIndex("QUANTITY"));

                CategoryItem item =  new CategoryItem(
                        cursor.getString(cursor.getColumnIndex("CatID")),//0
                        cursor.getString(cursor.getColumnIndex("CatName")),//0
                        cursor.getString(cursor.getColumnIndex("Unit")), //1
                        cursor.getString(cursor.getColumnIndex("SalePrice")), //3
                        ""+ CatPrice, //3
                        cursor.getString(cursor.getColumnIndex("CatQty")), //3
                        cursor.getString(cursor.getColumnIndex("CatBonus")), //1
                        balance, //3
                        cursor.getString(cursor.getColumnIndex("PACKING")), //4
                        cursor.getString(cursor.getColumnIndex("ID_CUT")),
                        cursor.getInt(cursor.getColumnIndex("CC")),
                        "",
                        cursor.getDouble(cursor.getColumnIndex("CatDiscount"))
                );
                item.Serial=cursor.getInt(cursor.getColumnIndex("Serial"));
                item.costPrice= com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex("CostPrice")));
                list.add(item);
            }
            return list;
        }

        /**
         * Get single item
         */
        public static InvDetObject getItemByBarcode(String Barcode, int DocNo) {
            // Spaces are trimmed, but LIKE is used without added wildcards, so this is a
            // whole-value match in which any % or _ typed into the barcode still acts as a
            // wildcard.
            Barcode=Barcode.trim();
            InvDetObject item = new InvDetObject();
            SQLiteDatabase db =helper.getReadableDatabase();
            Cursor cursor1 = db.rawQuery("SELECT * FROM CategoryT WHERE " +
                    "BARCODE LIKE ?", new String[]{Barcode});

            // Both lookups run before either is read. The direct BARCODE match wins, and the
            // CATESYNONYMT synonym is used only when no item has that barcode.
            Cursor cursor2 = db.rawQuery("SELECT CategoryT.* FROM CategoryT " +
                    " INNER JOIN CATESYNONYMT ON CategoryT.CatID = CATESYNONYMT.CATID " +
                    "  WHERE CATESYNONYMT.SYNCATID LIKE ?", new String[]{Barcode});

            if (cursor1.moveToFirst()) {
                item.CatID=cursor1.getString(cursor1.getColumnIndex("CatID"));
                item.CatName=cursor1.getString(cursor1.getColumnIndex("CatName"));
                item.CatUnit=cursor1.getString(cursor1.getColumnIndex("Unit"));
                item.CatPrice=cursor1.getDouble(cursor1.getColumnIndex("SalePrice"));
            } else if (cursor2.moveToFirst()) {
                item.CatID=cursor2.getString(cursor2.getColumnIndex("CatID"));
                item.CatName=cursor2.getString(cursor2.getColumnIndex("CatName"));
                item.CatUnit=cursor2.getString(cursor2.getColumnIndex("Unit"));
                item.CatPrice=cursor2.getDouble(cursor2.getColumnIndex("SalePrice"));
            }
            // When neither cursor has a row, an empty InvDetObject comes back rather than null, so
            // callers must check its fields to detect "not found".
            return item;
        }

    }

}
