package com.elsavex.account.POS;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.elsavex.account.POS.Objects.CategoryItem;
import com.elsavex.account.POS.Objects.RetInvCategoryItem;
import java.util.ArrayList;
import java.util.Arrays;

public class SQLiteDB {

    public static class myHelper{
        public static SQLHelper helper;
        public static Context context;

        /**
         * Must run before any table method, because they all use the static helper and context.
         */
        public static void setHelper(Context c){
            context = c;
            helper = new SQLHelper(context);
        }
        /**
         * After this, helper is null until setHelper is called again.
         */
        public static void closeDatabase(){
            helper.getWritableDatabase().close();
            helper.close();
            helper = null;
        }
        public static SQLiteDatabase getDB(){
            return helper.getWritableDatabase();
        }
        public static SQLiteDatabase getDatabase(){return helper.getWritableDatabase();}
    }

    public static class CategoryT extends myHelper {
        public static final String Unit = "Unit";

        /**
         * Returns the new row id, or -1 when SQLite rejects the insert.
         */
        public static long insertData(ContentValues cv){
            SQLiteDatabase db= helper.getWritableDatabase();
            long id =  db.insert("CategoryT",null,cv); // Insert Data
            return id;

        }

        /**
         * Deletes every row in CategoryT; the table itself stays.
         */
        public static void emptyData(){
            SQLiteDatabase db= helper.getWritableDatabase();
            db.delete("CategoryT",null,null);  // Empty Table
        }
        /**
         * Lists items for a return document. Each row carries the quantity and price already
         * entered on DocNo, plus a reference price. The reference price comes from the account's
         * price list when the price type is 1, and otherwise from the last price sold to that
         * account. At most 1500 rows are returned, ordered by stock quantity, highest first.
         */
        public static ArrayList<RetInvCategoryItem> getAllRetInv(String ACC, String search,String DocNo){
            // Spaces and some Arabic letter variants match anything; Arabic-Indic digits become ASCII digits
            search = search.replace(" ","%");
            search = search.replace("ه","%");
            search = search.replace("ة","%");search = search.replace("إ","%");
            search = search.replace("أ","%");
            search = search.replace("أ","%");

            search = search.replace("١","1");
            search = search.replace("٢","2");
            search = search.replace("٣","3");
            search = search.replace("٤","4");
            search = search.replace("٥","5");
            search = search.replace("٦","6");
            search = search.replace("٧","7");
            search = search.replace("٨","8");
            search = search.replace("٩","9");
            search = search.replace("٠","0");

            SQLiteDatabase db=  helper.getReadableDatabase();

            String pattern = "%" + search + "%";
            String[] args;
            String query = "";
            if(com.elsavex.account.Config.getPriceType(context) == 1){ // Price Type Normal
                query= "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, (SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID="+ AccountT.getPriceID(ACC) +" ) As CatPrice," +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT " +
                        " WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ? ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                // The two document-number placeholders come first, because their subqueries
                // precede the LIKE conditions in the text. The price list id is concatenated
                // directly into the query.
                args = new String[]{DocNo, DocNo, pattern, pattern};
            }else{  // Record Base
                query= "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, (SELECT CateSRetInvDocDetT.CatPrice FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n" +
                        "(SELECT CateSRetInvDocDetT.CatQty FROM CateSRetInvDocDetT WHERE CateSRetInvDocDetT.CatID=CategoryT.CatID AND CateSRetInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "CategoryT.QUANTITY, CategoryT.PACKING FROM CategoryT WHERE CategoryT.CatName LIKE ? OR CategoryT.CatID LIKE ? ORDER BY CategoryT.QUANTITY DESC LIMIT 1500";
                // In the record-based branch, the account id binds second, matching the
                // last-sale-price subquery's position.
                args = new String[]{DocNo, ACC, DocNo, pattern, pattern};
            }
            Log.d("TT_QUERY",query);
            Cursor cursor = db.rawQuery(query, args);
            ArrayList<RetInvCategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                String sp = "";
                try {
                    Double cp = cursor.getDouble(cursor.getColumnIndex("CatPrice"));
                    Double ss = cursor.getDouble(cursor.getColumnIndex("SalePrice"));
                    // A positive list or last price wins over the price already on the document.
                    // getDouble returns 0 for a NULL column, so a missing list price falls back to
                    // SalePrice. For example, CatPrice NULL and SalePrice 4.5 give "4.5".
                    sp = cp>0 ? (cp+""):(ss+"");

                }catch (NumberFormatException e){
                    e.printStackTrace();
                    sp = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }catch (Exception e){
                    e.printStackTrace();
                    sp = cursor.getString(cursor.getColumnIndex("SalePrice"));
                }
                // CatQty is passed twice: once as a double string, where NULL becomes "0.0", and
                // once as the raw column text, where NULL stays null.
                RetInvCategoryItem i = new RetInvCategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),cursor.getString(cursor.getColumnIndex("CatName")),sp,cursor.getDouble(cursor.getColumnIndex("CatQty"))+"",cursor.getString(cursor.getColumnIndex("CatQty")));
                arr.add(i);
            }
            return arr;
        }

        /**
         * Returns the Pic blob of the first row by CatID, or null when the table is empty.
         */
        public static byte[] retreiveImage(){
            SQLiteDatabase db = helper.getReadableDatabase();
            Cursor cursor = db.rawQuery("SELECT * FROM CategoryT ORDER BY CatID", null);
            if(cursor.moveToFirst()){
                byte[] arr = cursor.getBlob(cursor.getColumnIndex("Pic"));
                cursor.close();
                return arr;
            }
            return null;
        }

        /**
         * Lists plain items of one set, or of all sets, filtered by code or name, limited to 500
         * rows.
         */
        public static ArrayList<CategoryItem> getall(String SETID,String search){


            SQLiteDatabase db=  helper.getReadableDatabase();

            // Any value other than "0" to "5" leaves sortOrder empty, so rows come in the
            // database's own order.
            String sortTable = com.elsavex.account.Config.getValue(context, "inv_sort");
            String sortOrder = "";
            if(sortTable.equals("0")){ // code ASC
                sortOrder = "ORDER BY CatID ASC";
            }else if(sortTable.equals("1")){ // code DESC
                sortOrder = "ORDER BY CatID DESC";
            }else if(sortTable.equals("2")){ // Name ASC
                sortOrder = "ORDER BY CatName ASC";
            }else if(sortTable.equals("3")){ // Name DESC
                sortOrder = "ORDER BY CatName DESC";
            }else if(sortTable.equals("4")){ // Qty ASC
                sortOrder = "ORDER BY QUANTITY ASC";
            }else if(sortTable.equals("5")){ // Qty DESC
                sortOrder = "ORDER BY QUANTITY DESC";
            }

            ArrayList<String> argList = new ArrayList<>();
            String setQty = "";
            // Set "0" or an empty set id means every set. SetNO>-1 keeps the WHERE clause present
            // so an AND can follow it.
            if(SETID.contentEquals("0") | SETID.contentEquals("")){ setQty="WHERE CategoryT.SetNO>-1";}
            else {setQty= " WHERE CategoryT.SetNO=?"; argList.add(SETID); }

            search = search.replace(" ","%");
            // The code condition gets the search without surrounding wildcards, so it matches
            // exactly unless the search contained spaces, which became %. The name condition gets
            // %...% for a contains match.
            String q = setQty +(search.contentEquals("")? "":" AND (CategoryT.CatID like ? OR CategoryT.CatName LIKE ?) ");
            // These are added after the set id, matching the placeholder order in q.
            if(!search.contentEquals("")){ argList.add(search); argList.add("%" + search + "%"); }
            // Null is passed when there is nothing to bind, which happens when all sets are listed
            // and there is no search.
            String[] args = argList.isEmpty() ? null : argList.toArray(new String[0]);

            String query = "SELECT CategoryT.CatID, CatName, Unit, QUANTITY, PACKING,CostPrice FROM CategoryT  "+q+" "+sortOrder+" LIMIT 500";
            Log.d("QUERY",query);
            Cursor cursor = db.rawQuery(query, args);
            ArrayList<CategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                CategoryItem i=new CategoryItem();
                        i.itemID = cursor.getString(cursor.getColumnIndex("CatID"));
                        i.name = cursor.getString(cursor.getColumnIndex("CatName"));
                        i.costPrice = cursor.getString(cursor.getColumnIndex("CostPrice"));
                        i.PACKING = cursor.getString(cursor.getColumnIndex("PACKING"));
                        i.store_qty = cursor.getString(cursor.getColumnIndex("QUANTITY"));
                        i.unit = cursor.getString(cursor.getColumnIndex("Unit"));
                arr.add(i);
            }
            return arr;


        }
        /**
         * Lists items grouped by code prefix, together with the values already entered on DocNo:
         * price, quantity, bonus, discount and serial. Each row also carries the reference price
         * for ACC.
         */
        public static ArrayList<CategoryItem> getAll2(String ACC,String SETID,String DocNo){


            SQLiteDatabase db=  helper.getReadableDatabase();

            int price_type = com.elsavex.account.Config.getPriceType(context);

            // Items are grouped by this many leading characters of their code
            String group_items_digets = com.elsavex.account.Config.getValue(context,"group_items_digets");
            // A missing or non-positive setting becomes 99, so substr keeps up to 99 characters.
            // In practice each whole code then forms its own group.
            if(com.elsavex.account.Config.toInt(group_items_digets)<1){  group_items_digets="99";}

            // The same sort mapping as getall, applied to the grouped rows after GROUP BY.
            String sortTable = com.elsavex.account.Config.getValue(context, "inv_sort");
            String sortOrder = "";
            if(sortTable.equals("0")){ // code ASC
                sortOrder = "ORDER BY CatID ASC";
            }else if(sortTable.equals("1")){ // code DESC
                sortOrder = "ORDER BY CatID DESC";
            }else if(sortTable.equals("2")){ // Name ASC
                sortOrder = "ORDER BY CatName ASC";
            }else if(sortTable.equals("3")){ // Name DESC
                sortOrder = "ORDER BY CatName DESC";
            }else if(sortTable.equals("4")){ // Qty ASC
                sortOrder = "ORDER BY QUANTITY ASC";
            }else if(sortTable.equals("5")){ // Qty DESC
                sortOrder = "ORDER BY QUANTITY DESC";
            }


            boolean allSets = SETID.contentEquals("0");
            String setNo = SETID;
            // SETID is reused from here on to hold the WHERE clause, and setNo keeps the original
            // id for binding.
            if(allSets){ SETID="WHERE CategoryT.SetNO>-1";}
            else { SETID= " WHERE CategoryT.SetNO=?"; }


            ArrayList<String> args = new ArrayList<>();
                String query2="";
            if(price_type == 1){
                // ID_CUT is the first N characters of the code, so with N = 3 the codes 12301 and
                // 12302 share the group "123". CC counts how many codes fall into that group. The
                // inner query orders rows by CatID DESC before grouping.
                query2= "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT,COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID="+ AccountT.getPriceID(ACC) +" ) As CatPrice," +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus," +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount," +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice " +
                        " FROM( SELECT * FROM  CategoryT "+SETID+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                args.addAll(Arrays.asList(DocNo, DocNo, DocNo, DocNo, DocNo));

            }else{
                query2 = "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT," +
                        " COUNT(CatID) AS CC, " +
                        " (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount, " +
                        "(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial ," +
                        "QQQ.QUANTITY, QQQ.PACKING,QQQ.CostPrice" +
                        " FROM ( SELECT * FROM  CategoryT "+SETID+" ORDER BY CatID DESC) AS QQQ GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                args.addAll(Arrays.asList(DocNo, ACC, DocNo, DocNo, DocNo, DocNo));
            }
            // The set placeholder sits in the FROM subquery, which comes after all the DocNo and
            // account placeholders in the text, so it must be appended last. When all sets are
            // listed, the filter has no placeholder and nothing is added.
            if(!allSets){ args.add(setNo); }
            Log.d("XXTT_QUERY",query2);
            Cursor cursor = db.rawQuery(query2, args.toArray(new String[0]));
            ArrayList<CategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                CategoryItem i=new CategoryItem(cursor.getString(cursor.getColumnIndex("CatID")),cursor.getString(cursor.getColumnIndex("CatName")),cursor.getString(cursor.getColumnIndex("Unit")),cursor.getString(cursor.getColumnIndex("SalePrice")),cursor.getString(cursor.getColumnIndex("CatPrice")),
                            cursor.getString(cursor.getColumnIndex("CatQty")),cursor.getString(cursor.getColumnIndex("CatBonus")),cursor.getString(cursor.getColumnIndex("QUANTITY")),cursor.getString(cursor.getColumnIndex("PACKING")),cursor.getString(cursor.getColumnIndex("ID_CUT")),cursor.getInt(cursor.getColumnIndex("CC")),"",cursor.getDouble(cursor.getColumnIndex("CatDiscount")));
                // The cost price is rounded through Config, unlike getall, which keeps the raw
                // text.
                i.costPrice=com.elsavex.account.Config.round(cursor.getString(cursor.getColumnIndex("CostPrice")));
                // getInt returns 0 when the item has no line on this document.
                i.Serial = cursor.getInt(cursor.getColumnIndex("Serial"));
                arr.add(i);
            }
            return arr;
        }
        /**
         * Like getAll2, but set membership comes from CATSETST, not from CategoryT.SetNO. The set
         * id is always bound.
         */
        public static ArrayList<CategoryItem> getAllBySubSET(String ACC,String SETID,String DocNo){

            SQLiteDatabase db=  helper.getReadableDatabase();

            int price_type = com.elsavex.account.Config.getPriceType(context);

            // Items are grouped by this many leading characters of their code
            String group_items_digets = com.elsavex.account.Config.getValue(context,"group_items_digets");
            if(com.elsavex.account.Config.toInt(group_items_digets)<1){  group_items_digets="99";}


            String sortTable = com.elsavex.account.Config.getValue(context, "inv_sort");
            String sortOrder = "";
            if(sortTable.equals("0")){ // code ASC
                sortOrder = "ORDER BY CatID ASC";
            }else if(sortTable.equals("1")){ // code DESC
                sortOrder = "ORDER BY CatID DESC";
            }else if(sortTable.equals("2")){ // Name ASC
                sortOrder = "ORDER BY CatName ASC";
            }else if(sortTable.equals("3")){ // Name DESC
                sortOrder = "ORDER BY CatName DESC";
            }else if(sortTable.equals("4")){ // Qty ASC
                sortOrder = "ORDER BY QUANTITY ASC";
            }else if(sortTable.equals("5")){ // Qty DESC
                sortOrder = "ORDER BY QUANTITY DESC";
            }



            String query2="";
            String[] args;
            if(price_type == 1){
                query2= "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT" +
                        ",COUNT(QQQ.CatID) AS CC," +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=QQQ.CatID AND CatPriceT.PriceID="+ AccountT.getPriceID(ACC) +" ) As CatPrice,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ," +
                        "QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial \n" +
                        "FROM (SELECT * FROM CategoryT INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID WHERE CATSETST.SETID=? ORDER BY  CatID DESC) AS QQQ " +
                        "GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                // Placeholders bind in the order they appear in the SQL text: five document
                // numbers for the detail subqueries, then the set id inside the FROM subquery.
                args = new String[]{DocNo, DocNo, DocNo, DocNo, DocNo, SETID};
            }else{
                query2= "SELECT QQQ.CatID, QQQ.CatName, QQQ.Unit,substr(QQQ.CatID,1,"+group_items_digets+") AS ID_CUT,COUNT(QQQ.CatID) AS CC, \n" +
                        "(SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS SalePrice, \n" +
                        "(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=? AND Tablet_LastCatSaleP.CATID=QQQ.CatID) As CatPrice,\n" +
                        "(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n" +
                        "(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, " +
                        "(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ," +
                        "QQQ.QUANTITY, QQQ.PACKING, (SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=QQQ.CatID AND CateSInvDocDetT.DocNo=?) AS Serial \n" +
                        "FROM (SELECT * FROM CategoryT INNER JOIN CATSETST ON CategoryT.CatID = CATSETST.CATID WHERE CATSETST.SETID=? ) AS QQQ " +
                        "GROUP By ID_CUT "+sortOrder+" LIMIT 1500";
                // This is the same order as the other branch, with the account id second because
                // the last-price subquery comes right after SalePrice.
                args = new String[]{DocNo, ACC, DocNo, DocNo, DocNo, DocNo, SETID};
            }
            Log.d("TT_QUERY",query2);

            Cursor cursor = db.rawQuery(query2, args);
            ArrayList<CategoryItem> arr = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Columns are read by position here, so this follows the SELECT order: 0 CatID, 1
                // CatName, 2 Unit, 3 ID_CUT, 4 CC, 5 SalePrice, 6 CatPrice, 7 CatQty, 8 CatBonus,
                // 9 CatDiscount, 10 QUANTITY, 11 PACKING, 12 Serial. Adding or moving a selected
                // column shifts every index after it.
                CategoryItem i=new CategoryItem(cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(5),cursor.getString(6),
                        cursor.getString(7),cursor.getString(8),cursor.getString(10),cursor.getString(11),cursor.getString(3),cursor.getInt(4),"",cursor.getDouble(9));
                i.Serial = cursor.getInt(12);
                arr.add(i);
            }
            return arr;
        }

    }

}
