package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.Objects.PriceT;
import java.util.ArrayList;
import java.util.List;

public class SQLiteDB {

	/**
	 * All table classes share these static fields. setHelper must run before any query, because
	 * every call dereferences helper.
	 */
	public static class myHelper{
		public static Context context;
		public static SQLHelper helper;
		public boolean mEnableWriteAheadLogging = false;

		/**
		 * The context kept here is also used by the table classes for value formatting in
		 * Config.getValueDecemal.
		 */
		public static void setHelper(Context c){
			context = c;
			helper = new SQLHelper(c);
		}
		/**
		 * After this, helper is null, and every table call throws until setHelper runs again.
		 */
		public static void closeDatabase(){
			helper.getWritableDatabase().close();
			helper.close();
			helper = null;
		}
		/**
		 * This closes the open database but keeps the helper. The next getWritableDatabase call on
		 * it reopens the file. SQLite failures are only printed.
		 */
		public static void closeConn(){
			try{
			SQLiteDatabase db = helper.getWritableDatabase();
			Log.d("DB_PATH",db.getPath());
			db.close();
		}catch(SQLiteException e){
			e.printStackTrace();
		}
		}

		/**
		 * getDB and getDatabase both return the writable database of the shared helper.
		 */
		public static SQLiteDatabase getDB(){
			return helper.getWritableDatabase();
		}
		
		public static SQLiteDatabase getDatabase(){
			return helper.getWritableDatabase();
		}
	}

	public static class CatPriceT extends myHelper{
		//CatPriceT
		public static final String TABLE_NAME = "CatPriceT";

		public static final String PriceID = "PriceID";
		public static final String CatID = "CatID";
		public static final String SalePrice = "SalePrice";
		public static final String MinSalePrice = "MinSalePrice";
		public static final String Discount = "Discount";
		public static final String VATTYPE = "VATTYPE";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (PriceID  INTEGER, CatID VARCHAR(50) ,"
				+ "SalePrice VARCHAR(50) ,"
				+ "MinSalePrice VARCHAR(50) ,"
				+ "Discount VARCHAR(50) ,"
				+ "VATTYPE VARCHAR(50) "
				+ ");";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		/**
		 * SQLiteDatabase.insert returns the new row id, or -1 when the insert fails.
		 */
		public static long insertData(ContentValues values ){
			return helper.getWritableDatabase().insert(CatPriceT.TABLE_NAME, null, values);
		}

		/**
		 * PriceID is an int, so it is concatenated into the SQL as digits only. CatID and the new
		 * price are bound as arguments. Setting changed = 1 is what makes the row show up in
		 * getPricesChanges.
		 */
		public static void updatePrice(String CatID, int PriceID, String value){
			helper.getWritableDatabase().execSQL("UPDATE CatPriceT SET SalePrice = ?, changed = 1 WHERE CatID = ? AND PriceID = "+PriceID+"", new Object[]{value, CatID} );
		}

		/**
		 * This writes to CategoryT, not CatPriceT, and flags that row with changed = 1 as well.
		 */
		public static void updateCostPrice(String CatID, String value){
			helper.getWritableDatabase().execSQL("UPDATE CategoryT SET CostPrice = ?, changed = 1 WHERE CatID = ?", new Object[]{value, CatID} );
		}

		/**
		 * Writes value straight into the changed flag. Only rows left at 1 are returned by
		 * getPricesChanges, so any other value takes the row out of that list.
		 */
		public static void updatePriceChanged(String CatID, int PriceID, int value ){
			helper.getWritableDatabase().execSQL("UPDATE CatPriceT SET changed = "+value+" WHERE CatID = ? AND PriceID = "+PriceID+"", new Object[]{CatID} );
		}

		/**
		 * Deletes every row but keeps the table and its schema.
		 */
		public static void emptyData(){
			helper.getWritableDatabase().delete(CatPriceT.TABLE_NAME, null,null);
		}

		/**
		 * Returns every price row still flagged with changed = 1, the flag that updatePrice sets.
		 * An empty list means no edits are pending.
		 */
		public static List<PriceT> getPricesChanges(){
			SQLiteDatabase db = helper.getReadableDatabase();

			String sqlStatement = "SELECT * FROM "+CatPriceT.TABLE_NAME+" WHERE changed = 1 " ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			List<PriceT> list = new ArrayList<>();
			while (cursor.moveToNext()){
				PriceT obj = new PriceT();
				obj.minSalePrice =cursor.getString(cursor.getColumnIndex(MinSalePrice));
				obj.salePrice =cursor.getString(cursor.getColumnIndex(SalePrice));
				obj.PriceID = cursor.getInt(cursor.getColumnIndex(PriceID));
				obj.CatID = cursor.getString(cursor.getColumnIndex(CatID));
				list.add(obj);
			}
			return list;
		}

		public static List<PriceT> getPriceListByCat(String catID){
			SQLiteDatabase db = helper.getReadableDatabase();

			// The inner join drops any price whose PriceID has no PRICETYPET row. Results are
			// ordered by price id, so the list order follows PRICETYPET.
			String sqlStatement = "SELECT "+TABLE_NAME+".*,PRICETYPET.PRICENAME FROM "+TABLE_NAME+" INNER JOIN PRICETYPET ON  "+TABLE_NAME+"."+PriceID+" = PRICETYPET.PRICEID " +
					" WHERE "+CatID+" = ? ORDER BY PRICETYPET.PRICEID "  ;
			// String.valueOf on a null id produces the text "null", so a null catID matches only a
			// literal "null" rather than failing.
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(catID)});
			List<PriceT> list = new ArrayList<>();
			while (cursor.moveToNext()){
				PriceT obj = new PriceT();
				obj.priceName =cursor.getString(cursor.getColumnIndex("PRICENAME"));
				obj.minSalePrice =cursor.getString(cursor.getColumnIndex(MinSalePrice));
				obj.salePrice =cursor.getString(cursor.getColumnIndex(SalePrice));
				obj.PriceID = cursor.getInt(cursor.getColumnIndex(PriceID));
				obj.NOTES = cursor.getString(cursor.getColumnIndex("NOTES"));
				list.add(obj);
			}
			return list;
		}

	}

	public static class CatBasicSetsT extends myHelper{

		public static final String TABLE_NAME = "CatBasicSetsT";
		public static final String SETID = "SETID";
		public static final String SETNAME = "SETNAME";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (SETID  INTEGER PRIMARY KEY, SETNAME VARCHAR(50) "+ ");";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(TABLE_NAME, null, null);
		}

		/**
		 * The rows come in descending SETID order, and the "-1"/"*" entry is always appended last.
		 * The result is therefore never empty, even when the table is.
		 */
		static public ArrayList<MainCategoryItem> getArrayList(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " ORDER BY "+SETID+" DESC";
			Cursor cursor = db.rawQuery(sqlStatement,null);
			ArrayList<MainCategoryItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),cursor.getString(cursor.getColumnIndex(SETNAME))));
			}
			// extra entry that stands for all sets
			list.add(new MainCategoryItem("-1","*"));
			return list;
		}
	}

	public static class CATSETSCLASST extends myHelper{

		public static final String TABLE_NAME = "CATSETSCLASST";
		public static final String MAINSETNO = "MAINSETNO";
		public static final String SETID = "SETID";
		public static final String SETNAME = "SETNAME";

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(TABLE_NAME, null, values);
		}

		/**
		 * mainNo is converted to an int, so only digits reach the SQL. Zero, negatives and
		 * anything Config.toInt maps to 0 or below fall back to MAINSETNO = 0.
		 */
		static public ArrayList<MainCategoryItem> getArrayList(String mainNo){
			int main = Config.toInt(mainNo);
			String con = " WHERE "+MAINSETNO+"=0";
			if(main>0)
				con = " WHERE "+MAINSETNO+"="+main;
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME+" "+con + " ORDER BY "+SETID+" DESC";
			Log.d("DDD",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,null);
			ArrayList<MainCategoryItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				Log.d("DDD",cursor.getString(cursor.getColumnIndex(SETNAME)));
				list.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),cursor.getString(cursor.getColumnIndex(SETNAME))));
			}
			return list;
		}

		static public ArrayList<MainCategoryItem> getArrayList(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			ArrayList<MainCategoryItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(new MainCategoryItem(cursor.getString(cursor.getColumnIndex(SETID)),cursor.getString(cursor.getColumnIndex(SETNAME))));
			}
			return list;
		}
	}

	public static class BankT extends myHelper{
		public static final String TABLE_NAME = "BankT";
		public static final String BANKID = "BANKID";
		public static final String BANKNAME = "BANKNAME";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (BANKID  INTEGER PRIMARY KEY, BANKNAME VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(BankT.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(BankT.TABLE_NAME, null, null);
		}

		/**
		 * Neither this query nor getListID has an ORDER BY. Pairing names with ids by position
		 * assumes both scans return rows in the same order.
		 */
		public static List<String> getListName(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(cursor.getString(cursor.getColumnIndex(BANKNAME)));
			}
			return list;
		}

		public static List<String> getListID(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME ;
			Cursor cursor = db.rawQuery(sqlStatement,null);
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(""+cursor.getInt(cursor.getColumnIndex(BANKID)));
			}
			return list;
		}
	}

	public static class BankBranchT extends myHelper{
		public static final String TABLE_NAME = "BankBranchT";
		public static final String BANKBRANCH = "BANKBRANCH";
		public static final String BANKID = "BANKID";
		public static final String BRANCH = "BRANCH";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" (BANKBRANCH  INTEGER PRIMARY KEY,"
				+ " BANKID  INTEGER , "+BRANCH+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(BankBranchT.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(BankBranchT.TABLE_NAME, null, null);
		}

		/**
		 * This is the same unordered query as getListID(String). The id is bound as an argument,
		 * and a null id becomes the text "null".
		 */
		public static List<String> getListName(String id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE " +BANKID+"=?";
			Log.d("SQLSQL",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(id)});
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(cursor.getString(cursor.getColumnIndex(BRANCH)));
			}
			return list;
		}

		public static List<String> getListID(String id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE " +BANKID+"=?";
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(id)});
			List<String> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(cursor.getString(cursor.getColumnIndex(BANKBRANCH)));
			}
			return list;
		}


	}

	public static class Tablet_AccChequeListV extends myHelper{
		public static final String TABLE_NAME = "Tablet_AccChequeListV";
		public static final String id = "id";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String CHEQUENO = "CHEQUENO";
		public static final String CDATE = "CDATE";
		public static final String CBANK = "CBANK";
		public static final String CBANKN = "CBANKN";
		public static final String CVALUE = "CVALUE";
		public static final String CURIDN = "CURIDN";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+ACCOUNTID+" INTEGER,"
				+CHEQUENO+" INTEGER, "+CDATE+" VARCHAR(50), "+CBANK+" INTEGER, "+CBANKN+" VARCHAR(50),"
				+" "+CVALUE+" VARCHAR(50), "+CURIDN+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(Tablet_AccChequeListV.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(Tablet_AccChequeListV.TABLE_NAME, null, null);
		}

		/**
		 * Despite its name, this filters by ACCOUNTID. CVALUE is formatted through
		 * Config.getValueDecemal.
		 */
		public static ArrayList<ChequeListItem> getByDocNo(String AccountID){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+ACCOUNTID+" = ?";
			Log.d("Query",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(AccountID)});
			ArrayList<ChequeListItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				ChequeListItem item = new ChequeListItem(
						cursor.getString(cursor.getColumnIndex(CHEQUENO)),
						cursor.getString(cursor.getColumnIndex(CDATE)),
						cursor.getString(cursor.getColumnIndex(CBANKN)),
						Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(CVALUE)),context),
						cursor.getString(cursor.getColumnIndex(CURIDN))
				);

				list.add(item);

			}
			return list;
		}
	}

	public static class Tablet_LastCatSaleP extends myHelper{
		public static final String TABLE_NAME = "Tablet_LastCatSaleP";
		public static final String id = "id";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String CATID = "CATID";
		public static final String CATPRICE = "CATPRICE";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+ACCOUNTID+" INTEGER,"
				+CATID+" VARCHAR(50), "+CATPRICE+" VARCHAR(10) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		/**
		 * The row id, or -1 on failure, is logged before being returned.
		 */
		public static long insertData(ContentValues values){
			long rowID = helper.getWritableDatabase().insert(Tablet_LastCatSaleP.TABLE_NAME, null, values);
			Log.d("INSERT_LASTPRICE",""+rowID);
			return rowID;
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(Tablet_LastCatSaleP.TABLE_NAME, null, null);
		}
	}

	public static class Tablet_LastSInvsP extends myHelper{
		public static final String TABLE_NAME = "Tablet_LastSInvsP";
		public static final String id = "id";
		public static final String DOCNO = "DOCNO";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String MANUALNO = "MANUALNO";
		public static final String DOCDATE = "DOCDATE";
		public static final String CURID = "CURID";
		public static final String DOCVALUE = "DOCVALUE";
		public static final String CATUNIT = "CATUNIT";
		public static final String CATID = "CATID";
		public static final String CATNAME = "CATNAME";
		public static final String CATQTY = "CATQTY";
		public static final String CATPRICE = "CATPRICE";
		public static final String CATDISCOUNT = "CATDISCOUNT";
		public static final String CATBONUS = "CATBONUS";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+DOCNO+" INTEGER,"+ACCOUNTID+" VARCHAR(50), "+MANUALNO+" VARCHAR(50), "+DOCDATE+" VARCHAR(50), "+CURID+" VARCHAR(50), "+DOCVALUE+" VARCHAR(50), "+CATUNIT+" VARCHAR(10), "
				+CATID+" VARCHAR(50), "+CATNAME+" VARCHAR(50), "+CATQTY+" VARCHAR(50), "+CATPRICE+" VARCHAR(50), "
				+CATDISCOUNT+" VARCHAR(50), "+CATBONUS+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(Tablet_LastSInvsP.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(Tablet_LastSInvsP.TABLE_NAME, null, null);
		}

		/**
		 * The numeric columns are read with getDouble and turned back into text, so a stored "2"
		 * arrives as "2.0". CATDISCOUNT is passed through unchanged as text.
		 */
		public static ArrayList<AccStatDetItem> getByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+Tablet_LastSInvsP.DOCNO+" = ?" ;
			Log.d("Query",sqlStatement);
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			ArrayList<AccStatDetItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				AccStatDetItem item = new AccStatDetItem(
						cursor.getString(cursor.getColumnIndex(Tablet_LastSInvsP.DOCNO)),
						cursor.getString(cursor.getColumnIndex(Tablet_LastSInvsP.CATID)),
						cursor.getString(cursor.getColumnIndex(Tablet_LastSInvsP.CATNAME)),
						cursor.getString(cursor.getColumnIndex("CATNAMEE")),
						cursor.getString(cursor.getColumnIndex(CATUNIT)),
						cursor.getDouble(cursor.getColumnIndex(CATQTY))+"",
						cursor.getDouble(cursor.getColumnIndex(CATPRICE))+"",
						cursor.getDouble(cursor.getColumnIndex(CATBONUS))+"",
						cursor.getString(cursor.getColumnIndex(CATDISCOUNT)));

				item.DISCOUNTV = cursor.getDouble(cursor.getColumnIndex("DISCOUNTV"));
				item.DOCVALUE = cursor.getDouble(cursor.getColumnIndex(DOCVALUE));
				item.CATNOTES = cursor.getString(cursor.getColumnIndex("CATNOTES"));
				list.add(item);
			}
			return list;
		}

		/**
		 * Sums the net amount of every line of one document. For example, qty 2, price 50 and
		 * discount 10 give 100 - 10 = 90. A document with no lines returns 0.0.
		 */
		public static double getTotalByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+Tablet_LastSInvsP.TABLE_NAME+"."+Tablet_LastSInvsP.DOCNO+" = ?" ;
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			double result = 0.0;
			while (cursor.moveToNext()){
				// getDouble on the stored text gives 0 when the text is not numeric, so such a
				// line adds nothing to the total.
				double discount = cursor.getDouble(cursor.getColumnIndex(CATDISCOUNT));
				double amount = cursor.getDouble(cursor.getColumnIndex(CATQTY))
						* cursor.getDouble(cursor.getColumnIndex(CATPRICE));
				// line amount less its percentage discount
				result = result + (amount - discount * amount / 100.0);
			}
			return result;
		}

		/**
		 * Only the first matching row's DISCOUNTV is read, because the value is taken to be
		 * document-wide. With no rows the result is 0.0. parseDouble throws if the column holds
		 * null or non-numeric text.
		 */
		public static double getTotalDiscountByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT * FROM "+TABLE_NAME + " WHERE "+Tablet_LastSInvsP.TABLE_NAME+"."+Tablet_LastSInvsP.DOCNO+" = ?" ;
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			if(cursor.moveToFirst()) {
				double result = Double.parseDouble(cursor.getString(cursor.getColumnIndex("DISCOUNTV")));
				return result;
			}else {
				return 0.0;
			}
		}
	}

	public static class LastPaysP extends myHelper{
		public static final String TABLE_NAME = "LastPaysP";
		public static final String id = "id";
		public static final String DOCNO = "DOCNO";
		public static final String ACCOUNTID = "ACCOUNTID";
		public static final String DOCDATE = "DOCDATE";
		public static final String CURID = "CURID";
		public static final String DOCVALUE = "DOCVALUE";
		public static final String CHEQUENO = "CHEQUENO";
		public static final String CDATE = "CDATE";
		public static final String CBANK = "CBANK";
		public static final String CBANKN = "CBANKN";
		public static final String CVALUE = "CVALUE";
		public static final String ACCOUNTIDN = "ACCOUNTIDN";

		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("+id+"  INTEGER PRIMARY KEY AUTOINCREMENT, "+
				""+DOCNO+" INTEGER,"+ACCOUNTID+" VARCHAR(50), "+DOCDATE+" VARCHAR(50), "+CURID+" VARCHAR(50), "+DOCVALUE+" VARCHAR(50), "
				+CHEQUENO+" VARCHAR(50), "+CDATE+" VARCHAR(50), "
				+CBANK+" VARCHAR(50), "+CVALUE+" VARCHAR(50), "+ACCOUNTIDN+" VARCHAR(50) );";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues values){
			return helper.getWritableDatabase().insert(LastPaysP.TABLE_NAME, null, values);
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(LastPaysP.TABLE_NAME, null, null);
		}

		/**
		 * The subquery looks up the bank name in BankT by CBANK and exposes it as CBANKN. It
		 * yields null when no bank has that id. Amounts are formatted through
		 * Config.getValueDecemal using the shared context.
		 */
		public static ArrayList<AccStatResesDetItem> getByDocNo(String docNo){
			SQLiteDatabase db = helper.getReadableDatabase();
			String sqlStatement = "SELECT *,(SELECT "+BankT.TABLE_NAME+"."+BankT.BANKNAME+" FROM "+BankT.TABLE_NAME+" WHERE "+BankT.TABLE_NAME+"."+BankT.BANKID+"="+LastPaysP.TABLE_NAME+"."+LastPaysP.CBANK+") AS "
					+LastPaysP.CBANKN+" FROM "+TABLE_NAME + " WHERE "+DOCNO+" = ?" ;
			Cursor cursor = db.rawQuery(sqlStatement,new String[]{String.valueOf(docNo)});
			ArrayList<AccStatResesDetItem> list = new ArrayList<>();
			while (cursor.moveToNext()){
				list.add(new AccStatResesDetItem(
						cursor.getString(cursor.getColumnIndex(DOCNO)),
						cursor.getString(cursor.getColumnIndex(DOCDATE)),
						cursor.getString(cursor.getColumnIndex(CURID)),
						Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(DOCVALUE)),context),cursor.getString(cursor.getColumnIndex(CHEQUENO)),cursor.getString(cursor.getColumnIndex(CDATE)),
						Config.getValueDecemal(cursor.getString(cursor.getColumnIndex(CVALUE)),context),cursor.getString(cursor.getColumnIndex(ACCOUNTIDN)),cursor.getString(cursor.getColumnIndex(CBANKN))));
			}
			return list;
		}
	}
}
