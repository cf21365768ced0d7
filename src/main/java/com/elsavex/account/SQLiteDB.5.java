package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.SOrder.SOrderDetObject;
import com.elsavex.account.SOrder.SOrderObject;
import com.elsavex.account.Store.StoreObject;
import java.util.ArrayList;
import java.util.List;

/**
 * Static table accessors over one shared SQLHelper; setHelper must run before any method here,
 * since every call goes through the static helper field.
 */
public class SQLiteDB {

	public static class myHelper{
		public static Context context ;
		public static SQLHelper helper ; //DB Handler
		public boolean mEnableWriteAheadLogging = false;
		/**
		 * Replaces the shared helper; any database opened through the previous helper stays open
		 * unless closed first.
		 */
		public static void setHelper(Context contx) {
			context = contx;
			helper = new SQLHelper(context);
		}
		public static SQLiteDatabase getDatabase() {
			return helper.getWritableDatabase();
		}
		/**
		 * Sets helper to null, so every accessor throws NullPointerException until setHelper is
		 * called again.
		 */
		public static void closeDatabase() {
			helper.getWritableDatabase().close();
			helper.close();
			helper = null;
		}

		/**
		 * Closes the database handle but keeps the helper, so the next getWritableDatabase call
		 * reopens it.
		 */
		public static void closeConn() {
			try {
				SQLiteDatabase db = helper.getWritableDatabase();
				Log.d("DB_PATH", db.getPath());
				db.close();
			} catch (SQLiteException sqle) {
				sqle.printStackTrace();
			}
		}

		public static SQLiteDatabase getDB(){
			SQLiteDatabase db =  helper.getWritableDatabase();
			return db;
		}
	}// TABLES

	public static class StoreT extends myHelper{
		public static final String TABLE_NAME = "StoreT"  , STOREID = "STOREID", DESCRIPTION = "DESCRIPTION", LOCATION="LOCATION" ;

		public static long insertData(ContentValues cv){
			long id =  helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
			return id;
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(TABLE_NAME, null, null);
		}

		public static StoreObject getByID(int id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+" where "+STOREID+" = ?";
			Cursor cur =  db.rawQuery(query,new String[]{""+id});
			if (cur.moveToNext()){
				return new StoreObject( cur.getInt(cur.getColumnIndex(STOREID)),cur.getString(cur.getColumnIndex(DESCRIPTION)),
						cur.getString(cur.getColumnIndex(LOCATION)));
			}
			return null;
		}


		public static List<StoreObject> getList(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+"";
			Cursor cur =  db.rawQuery(query,null);
			ArrayList<StoreObject> list = new ArrayList<>();
			while (cur.moveToNext()){
				StoreObject item = new StoreObject( cur.getInt(cur.getColumnIndex(STOREID)),cur.getString(cur.getColumnIndex(DESCRIPTION)),
						cur.getString(cur.getColumnIndex(LOCATION)));
				// Reads DESCRIPTIONE by name, so the StoreT table must have that column even
				// though no constant names it.
				item.DESCRIPTIONE = cur.getString(cur.getColumnIndex("DESCRIPTIONE"));
				list.add(item);
			}
			return list;
		}

		public static List<StoreObject> getList(String STR) {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Spaces become SQL wildcards, so "red box" matches "red big box"; words must still
			// appear in the typed order.
			String serachTExt = STR.replace(" ","%");
			String STM =   "%"+serachTExt+"%";
			// TypeName comes from a correlated subquery; with no ResalerStore row for the store it
			// is NULL, and with several rows SQLite uses the first one it finds.
			String query = "SELECT *," +
					"(SELECT ResalerStore.name FROM ResalerStore WHERE ResalerStore.StoreID = StoreT.StoreID) AS TypeName " +
					"FROM " + TABLE_NAME +
					" WHERE DESCRIPTION LIKE ? OR DESCRIPTIONE LIKE ? OR LOCATION LIKE ?";
			Cursor cur = db.rawQuery(query, new String[]{STM, STM, STM});
			List<StoreObject> list = new ArrayList<>();
			while (cur.moveToNext()) {
				StoreObject item = new StoreObject(cur.getInt(cur.getColumnIndex(STOREID)), cur.getString(cur.getColumnIndex(DESCRIPTION)),
						cur.getString(cur.getColumnIndex(LOCATION)), cur.getString(cur.getColumnIndex("TypeName")));
				list.add(item);
				item.DESCRIPTIONE = cur.getString(cur.getColumnIndex("DESCRIPTIONE"));
			}
			return list;
		}

		public static int getResalerStore(int storeType) {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Returns the first matching store only; without ORDER BY which row that is depends on
			// SQLite's scan order.
			String query = "SELECT STOREID FROM ResalerStore WHERE StoreType = " + storeType + " LIMIT 1";
			//LIMITED BY ONE ROW
			Cursor cur = db.rawQuery(query, null);
			if (cur.moveToFirst()) {
				return cur.getInt(cur.getColumnIndex("StoreID"));
			}
			// -1 means no ResalerStore row has this StoreType.
			return -1;
		}

		public static List<CategoryObject> getCategorys(String input , int storeID) {

			SQLiteDatabase db = helper.getReadableDatabase();
			// Spaces become '%', but only the CatName argument is wrapped in '%', so CatID and
			// BARCODE match the whole input and match a part only when the user typed wildcards.
			String serachTExt = input.replace(" ","%");

			String query = "select " +
					"CategoryT.CatID,CategoryT.CatName,CategoryT.CatNameE,CatStoreT.QUANTITY,CatStoreT.TOTAL_QUANTITY" +
					" from CategoryT" +
					" INNER JOIN CatStoreT" +
					" ON CategoryT.CatID = CatStoreT.CATID" +
			" WHERE"+
					" (CategoryT.CatID LIKE ?"
					+ " OR CategoryT.CatName LIKE ?"
					+ " OR CategoryT.BARCODE LIKE ?)"
					+" AND CatStoreT.STOREID = "+storeID
					+" ORDER BY CatStoreT.QUANTITY DESC";
			// Argument order must follow the placeholders: CatID, CatName, BARCODE.
			Cursor cur =  db.rawQuery(query,new String[]{serachTExt, "%"+serachTExt+"%", serachTExt});
			ArrayList<CategoryObject> list = new ArrayList<>();
			CategoryObject item;
			while (cur.moveToNext()){
				item = new CategoryObject();
				item.CatID = cur.getString(cur.getColumnIndex("CatID"));
				item.CatName = cur.getString(cur.getColumnIndex("CatName"));
				item.CatNameE = cur.getString(cur.getColumnIndex("CatNameE"));
				// QUANTITY is filled from TOTAL_QUANTITY, while rows are sorted by
				// CatStoreT.QUANTITY; changing either column changes what callers show.
				item.QUANTITY = cur.getString(cur.getColumnIndex("TOTAL_QUANTITY"));
				list.add(item);
			}
			return list;
		}

		/**
		 * Returns one row per store that holds category c; the store names go into CatName and
		 * CatNameE and the stock goes into QUANTITY.
		 */
		public static List<CategoryObject> getCategory(String c) {

			SQLiteDatabase db = helper.getReadableDatabase();

			String query = "select " +
					"StoreT.DESCRIPTION,StoreT.DESCRIPTIONE,CatStoreT.QUANTITY"
					+" from CatStoreT"
					+" INNER JOIN StoreT" +
					" ON CatStoreT.STOREID =  StoreT.STOREID " +
					" WHERE CatStoreT.CATID = ?";
			Log.d("QQQ" , query);

			Cursor cur =  db.rawQuery(query,new String[]{c});
			ArrayList<CategoryObject> list = new ArrayList<>();
			CategoryObject item;
			while (cur.moveToNext()){
				item = new CategoryObject();
				item.CatName = cur.getString(cur.getColumnIndex(SQLiteDB.StoreT.DESCRIPTION));
				item.CatNameE = cur.getString(cur.getColumnIndex("DESCRIPTIONE"));
				item.QUANTITY = cur.getString(cur.getColumnIndex("QUANTITY"));
				list.add(item);
			}
			return list;
		}

		/**
		 * Returns null when the category has no row in that store, so callers must check before
		 * reading QUANTITY.
		 */
		public static CategoryObject getStoreCategory(int storeID, String catID) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String SELECT = "select " +
					"CatStoreT.QUANTITY"
					+" from CatStoreT "
					+" WHERE CatStoreT.CATID = ?"
					+" AND CatStoreT.STOREID = "+storeID ;  //Condition
			CategoryObject item = null;
			Cursor cur =  db.rawQuery(SELECT,new String[]{catID});
			ArrayList<CategoryObject> list = new ArrayList<>();
			if (cur.moveToNext()){
				item = new CategoryObject();
				item.QUANTITY = cur.getString(cur.getColumnIndex("QUANTITY"));
			}
			return item;
		}

		/**
		 * An empty STOREID setting and an unknown store id both give a placeholder store with id
		 * -1 and empty texts.
		 */
		public static StoreObject getDefualtStore(Context context){
			SQLiteDatabase db = helper.getReadableDatabase();
			String storeID = Config.getValue(context, "STOREID") ;
			if(storeID.length() == 0) {
				return new StoreObject(-1, "", "");
			}
			else {
				String SELECT = "select " +
						"StoreT."+StoreT.DESCRIPTION+","+
						"StoreT."+StoreT.STOREID+","+
						StoreT.LOCATION
						+" from "+ StoreT.TABLE_NAME
						+"  WHERE "+ StoreT.STOREID +" = ?" ;  //Condition
				Log.d("STORE",SELECT);
				Cursor cur =  db.rawQuery(SELECT,new String[]{storeID});
				if(cur.moveToFirst()){
					return new StoreObject(cur.getInt(cur.getColumnIndex(StoreT.STOREID)), cur.getString(cur.getColumnIndex(StoreT.DESCRIPTION)), cur.getString(cur.getColumnIndex(StoreT.LOCATION)));
				}else {
					return new StoreObject(-1, "", "");
				}
			}
		}

	}
	
	/**
	 * CurT keeps a currency id, a name and a value; getListName and getListID read the same query,
	 * so their lists line up index by index when the table is unchanged between calls.
	 */
	public static class CurT extends myHelper{
		public static final String CurID  ="CurID"
				,CurName  ="CurName"
				,CurValue  ="CurValue"
				,TABLE_NAME ="CurT"
				,CREATE_TABLE = "CREATE TABLE IF NOT EXISTS "+TABLE_NAME+" ("
				+CurID+"  INTEGER PRIMARY KEY, "
				+CurName+" VARCHAR(50) ,"
				+CurValue+" VARCHAR(50) );"
			,DROP_TABLE = "DROP TABLE IF EXISTS "+TABLE_NAME;

		public static long insertData(ContentValues cv){
			long id =  helper.getWritableDatabase().insert(TABLE_NAME, null, cv);
			return id;
		}

		public static void emptyData(){
			helper.getWritableDatabase().delete(TABLE_NAME, null, null);
		}

		public static List<String> getListName(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+"";
			Cursor cur =  db.rawQuery(query,null);
			ArrayList<String> list = new ArrayList<>();
			while (cur.moveToNext()){
				list.add(cur.getString(cur.getColumnIndex(CurName)));
			}
			return list;
		}
		public static List<String> getListID(){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+"";
			Cursor cur =  db.rawQuery(query,null);
			ArrayList<String> list = new ArrayList<>();
			while (cur.moveToNext()){
				list.add(cur.getString(cur.getColumnIndex(CurID)));
			}
			return list;
		}
		/**
		 * Returns 1 when the id is missing, so an unknown currency converts at a rate of one.
		 * CurValue is stored as VARCHAR and read with getDouble, so a text that isn't a number
		 * reads as 0.
		 */
		public static double getCurValue(int id){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM "+TABLE_NAME+" WHERE "+CurID+" = " + id;
			Cursor cur =  db.rawQuery(query,null);
			while (cur.moveToNext()){
				return cur.getDouble(cur.getColumnIndex(CurValue));
			}
			return 1;
		}
	}

	/**
	 * Sales orders live in SORDERT with their lines in SORDERDETT, keyed by DOCNO.
	 */
	public static class SOrder extends myHelper{
		public static final  String TABLE_NAME = "SORDERT";

		/**
		 * Returns the number of rows changed, not a row id; 0 means no line had that id.
		 */
		public static long updateDetdata(ContentValues cv , int id){
			return helper.getWritableDatabase().update("SORDERDETT",cv,"id = "+id,null);
		}

		public static long insertDetdata(ContentValues cv ){
			return helper.getWritableDatabase().insert("SORDERDETT",null,cv);
		}

		/**
		 * Returns the number of updated headers; 0 means DOCNO was not found.
		 */
		public static long update(ContentValues cv , int DOCNO){
			return helper.getWritableDatabase().update("SORDERT",cv,"DOCNO = "+DOCNO,null);
		}

		/**
		 * Orders saved but not yet sent: save = 1 and sync = 0. Callers set sync through update
		 * after a send so an order is not sent twice.
		 */
		public static List<SOrderObject> getListNotSync() {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM SORDERT WHERE save = 1 AND sync = 0";
			Cursor cur = db.rawQuery(query, null);
			ArrayList<SOrderObject> list = new ArrayList<>();
			while (cur.moveToNext()) {
				SOrderObject item = new SOrderObject(cur.getInt(cur.getColumnIndex("DOCSERIAL")), cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("ACCOUNTID")), cur.getString(cur.getColumnIndex("NAME")),
						cur.getString(cur.getColumnIndex("ADDRESS")), cur.getString(cur.getColumnIndex("MANUALNO")),
						cur.getInt(cur.getColumnIndex("STOREID")), cur.getInt(cur.getColumnIndex("RESALERID")), cur.getString(cur.getColumnIndex("DOCDATE")),
						cur.getString(cur.getColumnIndex("NOTES")), cur.getInt(cur.getColumnIndex("save")), cur.getInt(cur.getColumnIndex("sync")));
				item.DOCTIME = cur.getString(cur.getColumnIndex("DOCTIME"));

				list.add(item);
			}
			return list;
		}


		/**
		 * Only the first row with this DOCNO is returned. When none exists, an empty SOrderObject
		 * comes back instead of null.
		 */
		public static SOrderObject getDoc( String DOCNO){
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM SORDERT WHERE DOCNO = ?";
			Cursor cur = db.rawQuery(query, new String[]{DOCNO});

			while (cur.moveToNext()){
				SOrderObject item = new SOrderObject(cur.getInt(cur.getColumnIndex("DOCSERIAL")), cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("ACCOUNTID")), cur.getString(cur.getColumnIndex("NAME")),
						cur.getString(cur.getColumnIndex("ADDRESS")), cur.getString(cur.getColumnIndex("MANUALNO")),
						cur.getInt(cur.getColumnIndex("STOREID")), cur.getInt(cur.getColumnIndex("RESALERID")), cur.getString(cur.getColumnIndex("DOCDATE")),
						cur.getString(cur.getColumnIndex("NOTES")), cur.getInt(cur.getColumnIndex("save")), cur.getInt(cur.getColumnIndex("sync")));

				return item;
			}
			// Empty-constructor object stands for "not found"; callers tell it apart by its
			// default field values.
			return new SOrderObject();


		}

		/**
		 * ACCOUNTID is compared with LIKE as well, so a numeric search also matches ids that
		 * contain those digits.
		 */
		public static List<SOrderObject> getList(String STR){
			SQLiteDatabase db = helper.getReadableDatabase();
			String serachTExt = STR.replace(" ","%");
					String query = "SELECT * FROM " + TABLE_NAME+ "" +
					" where NAME LIKE ?"+
					" OR ACCOUNTID LIKE ? ";
			Cursor cur = db.rawQuery(query, new String[]{"%"+serachTExt+"%", "%"+serachTExt+"%"});
			ArrayList<SOrderObject> list = new ArrayList<>();
			while (cur.moveToNext()) {
				SOrderObject item = new SOrderObject(cur.getInt(cur.getColumnIndex("DOCSERIAL")), cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("ACCOUNTID")), cur.getString(cur.getColumnIndex("NAME")),
						cur.getString(cur.getColumnIndex("ADDRESS")), cur.getString(cur.getColumnIndex("MANUALNO")),
						cur.getInt(cur.getColumnIndex("STOREID")), cur.getInt(cur.getColumnIndex("RESALERID")), cur.getString(cur.getColumnIndex("DOCDATE")),
						cur.getString(cur.getColumnIndex("NOTES")), cur.getInt(cur.getColumnIndex("save")), cur.getInt(cur.getColumnIndex("sync")));
				list.add(item);
			}
			return list;
		}

		/**
		 * Only lines with INV_QTY above 0 are returned. With rendered set, lines already fully
		 * ready are left out too; for example INV_QTY 5 with INV_QTY_READY 5 gives 0 and is
		 * dropped, while a NULL ready count counts as 0.
		 */
		public static List<SOrderDetObject> getListDet(int DOCNO , boolean rendered) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT * FROM SORDERDETT"+
					" where DOCNO = ? and INV_QTY > 0 "+ (rendered ? " AND  (ifnull(INV_QTY,0.0)-ifnull(INV_QTY_READY,0.0))>0" : "");
			Cursor cur = db.rawQuery(query, new String[]{DOCNO+""});
			ArrayList<SOrderDetObject> list = new ArrayList<>();
			while (cur.moveToNext()){
				SOrderDetObject item = new SOrderDetObject(
						cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("SERIAL")),cur.getInt(cur.getColumnIndex("DETORDER")),
						cur.getString(cur.getColumnIndex("CATID")),
						cur.getString(cur.getColumnIndex("CATNAME")),cur.getString(cur.getColumnIndex("CATUNIT")),
						cur.getDouble(cur.getColumnIndex("PACKQTY")),
						cur.getDouble(cur.getColumnIndex("CATW")),cur.getDouble(cur.getColumnIndex("CATL")),
						cur.getDouble(cur.getColumnIndex("CATH")),cur.getDouble(cur.getColumnIndex("CATQTY")),
						cur.getDouble(cur.getColumnIndex("DELIVERYQTY")),cur.getDouble(cur.getColumnIndex("DELIVERYCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATPRICE")),cur.getDouble(cur.getColumnIndex("CATDISCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATBONUS")),cur.getDouble(cur.getColumnIndex("CATCOUNT")),
						cur.getInt(cur.getColumnIndex("STOREID")),cur.getDouble(cur.getColumnIndex("CATPRICEWOV")),
						cur.getDouble(cur.getColumnIndex("DISCOUNTVWOV")),cur.getDouble(cur.getColumnIndex("SALEACCID"))
						,cur.getString(cur.getColumnIndex("NOTES")),cur.getDouble(cur.getColumnIndex("INV_QTY")),
						cur.getDouble(cur.getColumnIndex("INV_QTY_READY")));
				// The row id goes on separately because the constructor doesn't take it;
				// updateDetdata needs it to target this line.
				item.id = cur.getInt(cur.getColumnIndex("id"));
				list.add(item);
			}
			return list;
		}

		/**
		 * One line per DOCNO and CATID is assumed; if there are duplicates, only the first is
		 * returned. An empty object means none was found.
		 */
		public static SOrderDetObject getDetItem(int DOCNO , String CAtid){
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor cur =  db.rawQuery("SELECT * FROM SORDERDETT"+
							" where DOCNO = ? and CATID = ? "
					,new String[]{DOCNO+"",CAtid});
			while (cur.moveToNext()){
				SOrderDetObject item = new SOrderDetObject(
						cur.getInt(cur.getColumnIndex("DOCNO")),
						cur.getInt(cur.getColumnIndex("SERIAL")),cur.getInt(cur.getColumnIndex("DETORDER")),
						cur.getString(cur.getColumnIndex("CATID")),
						cur.getString(cur.getColumnIndex("CATNAME")),cur.getString(cur.getColumnIndex("CATUNIT")),
						cur.getDouble(cur.getColumnIndex("PACKQTY")),
						cur.getDouble(cur.getColumnIndex("CATW")),cur.getDouble(cur.getColumnIndex("CATL")),
						cur.getDouble(cur.getColumnIndex("CATH")),cur.getDouble(cur.getColumnIndex("CATQTY")),
						cur.getDouble(cur.getColumnIndex("DELIVERYQTY")),cur.getDouble(cur.getColumnIndex("DELIVERYCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATPRICE")),cur.getDouble(cur.getColumnIndex("CATDISCOUNT")),
						cur.getDouble(cur.getColumnIndex("CATBONUS")),cur.getDouble(cur.getColumnIndex("CATCOUNT")),
						cur.getInt(cur.getColumnIndex("STOREID")),cur.getDouble(cur.getColumnIndex("CATPRICEWOV")),
						cur.getDouble(cur.getColumnIndex("DISCOUNTVWOV")),cur.getDouble(cur.getColumnIndex("SALEACCID"))
						,cur.getString(cur.getColumnIndex("NOTES")),cur.getDouble(cur.getColumnIndex("INV_QTY")),
						cur.getDouble(cur.getColumnIndex("INV_QTY_READY")));
				item.id = cur.getInt(cur.getColumnIndex("id"));
				return item;
			}
			return new SOrderDetObject();
		}
	}

}
