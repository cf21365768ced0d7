package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Freigth.FreightDetObject;
import com.elsavex.account.Freigth.FreightDocObject;
import com.elsavex.account.movedoc.MoveDocDetObject;
import com.elsavex.account.movedoc.MoveDocObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Data access for freight and store-move documents. Every method goes through the static helper,
 * so setHelper must run before any other call.
 */
public class SQLiteDB {
	
    /**
     * Holds the one shared SQLHelper and Context for all table classes. They reach it by extending
     * this class.
     */
    public static class myHelper{
    	
    	public boolean mEnableWriteAheadLogging=false;
    	public static SQLHelper helper;
    	public static Context context;
    	
    	
    	
    	/**
    	 * Each call builds a new helper and replaces the old one without closing it.
    	 */
    	public static void setHelper(Context context){
    		myHelper.context=context;
    		helper = new SQLHelper(context);
    		
    	}
    	
    	/**
    	 * After this, helper is null, so any later table call throws a NullPointerException until
    	 * setHelper runs again.
    	 */
    	public static void closeDatabase(){
    		helper.getWritableDatabase().close();
    		helper.close();
    		helper=null;
    	}
    	/**
    	 * Closes only the database handle and keeps the helper, so the next getWritableDatabase
    	 * call can open it again. Open failures are logged and not rethrown.
    	 */
    	public static void closeConn(){
    		try {
    			SQLiteDatabase db= helper.getWritableDatabase();
    			Log.d("DB_PATH",db.getPath());
				db.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
    	}
    	
        /**
         * Both getters return the helper's writable database. SQLiteOpenHelper hands back its
         * cached instance while it stays open.
         */
        public static SQLiteDatabase getDB() {
	        return helper.getWritableDatabase();
	    }
        public static SQLiteDatabase getDatabase() {
        	return helper.getWritableDatabase();
        }
    }

    

    
    public static class Freight extends myHelper{
    	public static final String TABLE_NAME = "Freigth";
    	
    	/**
    	 * Returns the new row id, or -1 if SQLite rejected the row.
    	 */
    	public static long insertData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert(TABLE_NAME, null, contentValues);
    		return ins;
    	}
    	
    	/**
    	 * Returns the number of rows changed. A result of 0 means no header has that DOCNO.
    	 */
    	public static long update(ContentValues contentValues,int docno){
    		long ins=helper.getWritableDatabase()
    	 			.update(TABLE_NAME,contentValues,"DOCNO = "+docno,null);
    		return ins;
    	}
    	
    	/**
    	 * Deletes every header row but leaves FreigthDet untouched.
    	 */
    	public static void emptyData(){
    		helper.getWritableDatabase().delete(TABLE_NAME,null,null);
    	}
    	
    	public static long insertDetData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert("FreigthDet", null,
    				contentValues);
    		return ins;
    	}
    	
    	/**
    	 * Matches on SERIAL alone, so serial must be unique across all freight documents.
    	 */
    	public static long updateDetdata(ContentValues contentvalues,int serial){
    		long upd=helper.getWritableDatabase().update("FreigthDet", contentvalues,
    				"SERIAL = "+serial, null);
    		return upd;
    	}
    	
    	 /**
    	  * Marks every freight header as saved, whatever its sync state.
    	  */
    	 public static void setAllDocsFlagged(){
    	    	
 	    	
	    	SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
	    	
		    sqLiteDatabase.execSQL("UPDATE Freigth SET save = 1 ");
    	}
    	
    	/**
    	 * The inner join drops detail rows whose CATID has no CategoryT entry. In that case, or
    	 * when nothing matches, this returns null. Only the first matching row is read.
    	 */
    	public static FreightDetObject getFirstItemByCATID(int docno,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		String SQL="SELECT FreigthDet.*,CategoryT.CatName,CategoryT.Unit  FROM FreigthDet INNER JOIN CategoryT " +
    				"ON FreigthDet.CATID = CategoryT.CatID "  +
    				"WHERE FreigthDet.DOCNO = " + docno + " AND FreigthDet.CATID = ?";
    		Cursor cursor=sqLiteDatabase.rawQuery(SQL, new String[]{String.valueOf(itemID)});
       		FreightDetObject freightDetObject=null;
       		if(cursor.moveToFirst()){
    			freightDetObject=new FreightDetObject(); 
    			freightDetObject.CATID=cursor.getString(cursor.getColumnIndex("CATID"));
    			freightDetObject.CATNAME=cursor.getString(cursor.getColumnIndex("CatName"));
    			freightDetObject.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			freightDetObject.CATQTY2=cursor.getDouble(cursor.getColumnIndex("CATQTY2"));
    			freightDetObject.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
				freightDetObject.CATUNIT=cursor.getString(cursor.getColumnIndex("Unit"));
   		 	}
       		return freightDetObject;
    	}
    	
    	/**
    	 * Reads the move-detail table, not FreigthDet. With no match it returns a fresh object
    	 * holding default field values, never null.
    	 */
    	public static MoveDocDetObject getDetByCatID(int docNo,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		MoveDocDetObject movedocdetobj;
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM CATEMOVEDOCDETT"
    				+ " WHERE " + MoveDocT.DOCNO + " = " + docNo + " AND CATID LIKE ?", new String[]{String.valueOf(itemID)});
    		if(cursor.moveToFirst()){
    			movedocdetobj=new MoveDocDetObject();
    			movedocdetobj.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			movedocdetobj.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			movedocdetobj.DOCNO=cursor.getInt(cursor.getColumnIndex(MoveDocT.DOCNO));
    			movedocdetobj.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    		}else{
    			movedocdetobj = new MoveDocDetObject();
    		}
       		return movedocdetobj;
    	}
    	
    	/**
    	 * NAME is null for headers whose ACCOUNTID has no AccountT row, but those headers are
    	 * still listed.
    	 */
    	public static List<FreightDocObject> getList(){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT *,(SELECT NAME FROM AccountT WHERE AccountT.ACCOUNTID = Freigth.ACCOUNTID ) AS NAME FROM "+Freight.TABLE_NAME, null);
    		List<FreightDocObject> list=new ArrayList<FreightDocObject>();
    		while(cursor.moveToNext()){
    			FreightDocObject freightDocObject1 =new FreightDocObject(
    					cursor.getInt(cursor.getColumnIndex("DOCNO")),
    					cursor.getInt(cursor.getColumnIndex("ACCOUNTID")),
    					cursor.getString(cursor.getColumnIndex("NAME")),
    					cursor.getString(cursor.getColumnIndex("DocDate")),
    					cursor.getString(cursor.getColumnIndex("DocTime")),
    					cursor.getInt(cursor.getColumnIndex("save")),
    					cursor.getInt(cursor.getColumnIndex("sync")));
    					list.add(freightDocObject1);
    					
   		 	}
   		 	return list;
    		
    	}
    	
    	
    	/**
    	 * Unlike getList, this uses an inner join, so a header without a matching account yields
    	 * an empty default object.
    	 */
    	public static FreightDocObject getByDocNo(int docNo){
    	SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    	Cursor cursor=sqLiteDatabase.rawQuery("select Freigth.ACCOUNTID,Freigth.ACCSUBID, Freigth.DOCNO, Freigth.DocDate, Freigth.DocTime,Freigth.save," +
    			"Freigth.sync, AccountT.NAME FROM Freigth INNER JOIN AccountT ON Freigth.ACCOUNTID = AccountT.ACCOUNTID WHERE DOCNO = "+docNo, null);
   		FreightDocObject freightDocObject1 =new FreightDocObject();   		
   		
   		 if(cursor.moveToNext()){
   			 freightDocObject1.DOCNO=cursor.getInt(cursor.getColumnIndex("DOCNO"));
   			 freightDocObject1.AccountID=cursor.getInt(cursor.getColumnIndex("ACCOUNTID"));
   			 freightDocObject1.DOCDATE=cursor.getString(cursor.getColumnIndex("DocDate"));
   			 freightDocObject1.DOCTIME=cursor.getString(cursor.getColumnIndex("DocTime"));
   			 freightDocObject1.AccountName=cursor.getString(cursor.getColumnIndex("NAME"));
   			 freightDocObject1.save=cursor.getInt(cursor.getColumnIndex("save"));
			 freightDocObject1.sync=cursor.getInt(cursor.getColumnIndex("sync"));
   			 }
		return freightDocObject1;
    	}
    	
    	
    	public static List<FreightDocObject> getDetNotSync(){
    	SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    	   // Only saved documents that are not yet synced qualify: sync = 0 and save = 1.
    	   Cursor cursor=sqLiteDatabase.rawQuery("SELECT *,(SELECT NAME FROM AccountT WHERE AccountT.AccountID = Freigth.ACCOUNTID) AS ACCOUNTNAME FROM Freigth where sync =0 and save=1", null);
    	   List<FreightDocObject> list=new ArrayList<FreightDocObject>();
    	   while(cursor.moveToNext()){
    		   FreightDocObject freightDocObject= new FreightDocObject(
    				   cursor.getInt(cursor.getColumnIndex("DOCNO")),
    				   cursor.getInt(cursor.getColumnIndex("ACCOUNTID")),
    				   cursor.getString(cursor.getColumnIndex("ACCOUNTNAME")),
    				   cursor.getString(cursor.getColumnIndex("DocDate")),
    				   cursor.getString(cursor.getColumnIndex("DocTime")),
    				   cursor.getInt(cursor.getColumnIndex("save")),
    				   cursor.getInt(cursor.getColumnIndex("sync")));
    		   list.add(freightDocObject);
    	   }
    	   return list;
    	   
    	   
    	}
    	
    	/**
    	 * Names come from subselects, so detail rows with unknown CATID stay in the list with a
    	 * null CATNAME. Rows come back in ascending SERIAL order.
    	 */
    	public static List<FreightDetObject> getDetByDocNo(int docNo){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT FreigthDet.*,(SELECT CategoryT.CatName FROM CategoryT WHERE " +
    				"CategoryT.CATID = FreigthDet.CATID) AS CATNAME ," +
    				"(SELECT CategoryT.CatNameE FROM CategoryT WHERE CategoryT.CATID = FreigthDet.CATID) AS CatNameE " +
    				" FROM FreigthDet WHERE FreigthDet.DOCNO = " 
    				+ docNo + " ORDER BY FreigthDet.SERIAL", null);
    		
    		List<FreightDetObject> list=new LinkedList<FreightDetObject>();
    		while(cursor.moveToNext()){
    			FreightDetObject freightDetObject=new FreightDetObject();
    			freightDetObject.DOCNO=cursor.getInt(cursor.getColumnIndex("DOCNO"));
    			freightDetObject.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			freightDetObject.CATID=cursor.getString(cursor.getColumnIndex("CATID"));
    			freightDetObject.CATNAME=cursor.getString(cursor.getColumnIndex("CATNAME"));
    			freightDetObject.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    			freightDetObject.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			freightDetObject.CATQTY2=cursor.getDouble(cursor.getColumnIndex("CATQTY2"));
    			freightDetObject.CATNAMEE=cursor.getString(cursor.getColumnIndex("CatNameE"));
    			list.add(freightDetObject);
    			
    		}
    		return list;
    		
    	}
    	
    	/**
    	 * Detail rows are deleted before the header, so no details are ever left pointing at a
    	 * missing header. The two statements do not share a transaction.
    	 */
    	public static void deleteDoc(int docNo){
	    	SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
	    	sqLiteDatabase.execSQL("Delete FROM  FreigthDet WHERE " +
	    			"DOCNO = " + docNo);
	    	sqLiteDatabase.execSQL("Delete FROM  Freigth WHERE " +
	    			"DOCNO = " + docNo);
    	}
    	
    	public static void deleteDet(int serial){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		sqLiteDatabase.execSQL("Delete FROM  FreigthDet WHERE " +
	    			"SERIAL = " + serial);
    	}
    	

    	
    }
    
    public static class MoveDocT extends myHelper{
    	
    	/**
    	 * The column-name constants below are shared by the queries in this class and by
    	 * Freight.getDetByCatID.
    	 */
    	public static final String TABLE_NAME = "CATEMOVEDOCT";
    	public static final String DOCNO="DOCNO";
    	public static final String FROMSTOREID="FROMSTOREID";
    	public static final String TOSTOREID="TOSTOREID";
    	public static final String DOCDATE="DOCDATE";
    	public static final String DOCTIME="DOCTIME";
    	public static final String NOTES="NOTES";
    	public static final String MANUALNO="MANUALNO";
    	public static final String sync="sync";
    	public static final String SYNC_DOCNO = "SYNC_DOCNO";
    	    	
    	public static long insertData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert(TABLE_NAME, null, contentValues);
    		return ins;
    	}
    	
    	/**
    	 * The WHERE uses "Docno". SQLite column names are case-insensitive, so this matches DOCNO.
    	 */
    	public static long update(ContentValues contentValues,int docno){
    		long ins=helper.getWritableDatabase()
    	 			.update(TABLE_NAME,contentValues,"Docno = "+docno,null);
    		return ins;
    	}
    	
    	public static void emptyData(){
    		helper.getWritableDatabase().delete(TABLE_NAME,null,null);
    	}
    	
    	public static long insertDetData (ContentValues contentValues){
    		long ins= helper.getWritableDatabase().insert("CATEMOVEDOCDETT", null,
    				contentValues);
    		
    		
    		return ins;
    	}
    	
    	/**
    	 * Matches on SERIAL alone, like the freight detail update.
    	 */
    	public static long updateDetdata(ContentValues detvalues,int detserial){
    		long upd=helper.getWritableDatabase().update("CATEMOVEDOCDETT", detvalues,
    				"SERIAL = "+detserial, null);
    		return upd;
    	}
    	
    	/**
    	 * Returns the quantity of the first LIKE match, or 0 when the item is not in the document.
    	 */
    	public static double getCatQty(int docNo,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM CATEMOVEDOCDETT"
    				+ " WHERE " + DOCNO + " = " + docNo + " AND CATID LIKE ?", new String[]{String.valueOf(itemID)});
    		if(cursor.moveToFirst()){
    			return cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    		}else{
    			return 0;
    		}
    			
    	}
    	public static MoveDocDetObject getDetByCatID(int docNo,String itemID){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		MoveDocDetObject movedocdetobj;
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM CATEMOVEDOCDETT"
    				+ " WHERE " + DOCNO + " = " + docNo + " AND CATID LIKE ?", new String[]{String.valueOf(itemID)});
    		if(cursor.moveToFirst()){
    			movedocdetobj=new MoveDocDetObject();
    			movedocdetobj.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			movedocdetobj.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			movedocdetobj.DOCNO=cursor.getInt(cursor.getColumnIndex(DOCNO));
    			movedocdetobj.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    		}else{
    			movedocdetobj = new MoveDocDetObject();
    		}
       		return movedocdetobj;
    	}
    	
    	 /**
    	  * Marks all move headers saved without touching store quantities. Only setDocFlagged
    	  * adjusts stock.
    	  */
    	 public static void setAllDocsFlagged(){
 	    	
 	    	
	    	SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
	    	
		    sqLiteDatabase.execSQL("UPDATE " + TABLE_NAME + " SET save = 1 ");
	    }
    	
    	 // Saves the move document and shifts each item's quantity from the source store to the target store
    	 public static void setDocFlagged(int docno){
    		 // With an unknown docno this gives a default header with store ids 0 and an empty
    		 // detail list. In that case only the save update below runs.
    		 MoveDocObject moveDocObject=getByDocNo(docno);
    		 List<MoveDocDetObject> detlist=getDetByDocNo(docno);
    		 SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
    		 // This is the same cached connection as sqLiteDatabase, so the statements below run
    		 // inside this transaction.
    		 SQLiteDatabase sqLiteDatabase2=myHelper.getDatabase();
    		 sqLiteDatabase2.beginTransaction();
    		 for(int i=0; i<detlist.size(); i++){
    			 MoveDocDetObject moveDocDetObject= detlist.get(i);
    			 // Creates the target store's CatStoreT row first, so the following UPDATE always
    			 // has a row to change. An existing row is left as is.
    			 sqLiteDatabase.execSQL("INSERT OR IGNORE INTO CatStoreT(STOREID,CATID,QUANTITY) VALUES (?,?,0)",new String[]{""+moveDocObject.TOSTOREID,moveDocDetObject.CATID});
    			 // The target store's SOLD_QUANTITY goes down and the source store's goes up. For
    			 // CATQTY 5, a target at 0 becomes -5 and a source at 2 becomes 7.
    			 sqLiteDatabase.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY"
    					 + "-" + moveDocDetObject.CATQTY + " WHERE STOREID = " + moveDocObject.TOSTOREID + " AND CATID = ?",
    					 new Object[]{String.valueOf(moveDocDetObject.CATID)});
 	    		
 	    		// No row is inserted for the source store. If it has no CatStoreT row for this
 	    		// item, this update changes nothing.
 	    		sqLiteDatabase.execSQL("UPDATE CatStoreT SET SOLD_QUANTITY = SOLD_QUANTITY"
 	    				+ "+" + moveDocDetObject.CATQTY + " WHERE STOREID = " + moveDocObject.FROMSTOREID + " AND CATID = ?",
 	    				new Object[]{String.valueOf(moveDocDetObject.CATID)});
    		 }
    		 // Marking saved shares the transaction with the stock changes, so both apply or
    		 // neither does.
    		 sqLiteDatabase.execSQL("UPDATE " + TABLE_NAME + " SET save = 1  WHERE DocNo = " + docno);
    		 // If any statement above throws, these two lines are skipped and the transaction is
    		 // never ended.
    		 myHelper.getDatabase().setTransactionSuccessful();
    		 myHelper.getDatabase().endTransaction();
    	 }
    	
    	
    	
    	/**
    	 * Store names come from subselects and are null for store ids missing from StoreT. Both
    	 * the Arabic DESCRIPTION and the English DESCRIPTIONE are fetched.
    	 */
    	public static List<MoveDocObject> getList(){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT *,(SELECT StoreT.DESCRIPTION FROM StoreT WHERE StoreT.STOREID = FROMSTOREID) AS FromStoreName," +
    				"(SELECT StoreT.DESCRIPTIONE FROM StoreT WHERE StoreT.STOREID = FROMSTOREID) AS FromStoreNameE," +
    				"(SELECT StoreT.DESCRIPTION FROM StoreT WHERE StoreT.STOREID = TOSTOREID) AS ToStoreName, " +
    				" (SELECT StoreT.DESCRIPTIONE FROM StoreT WHERE StoreT.STOREID = TOSTOREID) AS ToStoreNameE " +
    				" FROM "+MoveDocT.TABLE_NAME, null);
    		List<MoveDocObject> list=new ArrayList<MoveDocObject>();
    		while(cursor.moveToNext()){
    			MoveDocObject moveDocObject =new MoveDocObject(
    					cursor.getInt(cursor.getColumnIndex(DOCNO)),
    					cursor.getInt(cursor.getColumnIndex(FROMSTOREID)),
    					cursor.getInt(cursor.getColumnIndex(TOSTOREID)),
    					cursor.getString(cursor.getColumnIndex(DOCDATE)),
    					cursor.getString(cursor.getColumnIndex(DOCTIME)),
    					cursor.getString(cursor.getColumnIndex(NOTES)),
    					cursor.getInt(cursor.getColumnIndex(sync)),    					
						cursor.getInt(cursor.getColumnIndex(SYNC_DOCNO)));
    			moveDocObject.save=cursor.getInt(cursor.getColumnIndex("save"));
    			moveDocObject.FROMSTORE=cursor.getString(cursor.getColumnIndex("FromStoreName"));
    			moveDocObject.TOSTORE=cursor.getString(cursor.getColumnIndex("ToStoreName"));
    			moveDocObject.TOSTOREE=cursor.getString(cursor.getColumnIndex("ToStoreNameE"));
    			moveDocObject.FROMSTOREE=cursor.getString(cursor.getColumnIndex("FromStoreNameE"));
    					list.add(moveDocObject);
    					
   		 	}
   		 	return list;
    		
    	}
    	
    	
    	/**
    	 * When no header matches, this returns a default object rather than null.
    	 */
    	public static MoveDocObject getByDocNo(int docNo){
    		SQLiteDatabase sqLiteDatabase=helper.getReadableDatabase();
    		String SQL = "SELECT " + TABLE_NAME + ".*,"
    				+ "(SELECT StoreT.DESCRIPTION FROM StoreT WHERE " + TABLE_NAME + "." + FROMSTOREID
    				+ " = StoreT.STOREID) AS FROMSTORE ,"
    				+ "(SELECT StoreT.DESCRIPTION FROM StoreT WHERE " + TABLE_NAME + "." + TOSTOREID
    				+ " = StoreT.STOREID) AS TOSTORE"
    				+ " FROM " + TABLE_NAME + " " + " WHERE " + DOCNO + " = "+docNo; 
    		// Logs the full query, docno included.
    		Log.d("SQL", SQL);
    		Cursor cursor=sqLiteDatabase.rawQuery(SQL, null);
   			MoveDocObject moveDocObject =new MoveDocObject();   		
   		
   		 	if( cursor.moveToNext() ){	
   			 moveDocObject.DOCNO = cursor.getInt(cursor.getColumnIndex(DOCNO));
   			 moveDocObject.FROMSTORE = cursor.getString(cursor.getColumnIndex("FROMSTORE"));
   			 moveDocObject.FROMSTOREID = cursor.getInt(cursor.getColumnIndex(FROMSTOREID));
   			 moveDocObject.TOSTORE = cursor.getString(cursor.getColumnIndex("TOSTORE"));
   			 moveDocObject.TOSTOREID = cursor.getInt(cursor.getColumnIndex(TOSTOREID));   			 
   			 moveDocObject.DOCDATE = cursor.getString(cursor.getColumnIndex(DOCDATE));
   			 moveDocObject.DOCTIME = cursor.getString(cursor.getColumnIndex(DOCTIME));
   			 moveDocObject.sync = cursor.getInt(cursor.getColumnIndex(sync));
   			 moveDocObject.SYNC_DOCNO = cursor.getInt(cursor.getColumnIndex(SYNC_DOCNO));
  			 moveDocObject.save = cursor.getInt(cursor.getColumnIndex("save"));
   			 
   		 	}
   		 	return moveDocObject;
    	}
    	
    	public static List<MoveDocObject> getDetNotSync(){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		// Same filter as the freight version: saved but unsynced. Store names are not filled
    		// in here.
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT * FROM "+MoveDocT.TABLE_NAME+" where sync =0 and save=1", null);
    		List<MoveDocObject> list=new ArrayList<MoveDocObject>();
    		while(cursor.moveToNext()){
    			MoveDocObject movedocobj=new MoveDocObject(
    					cursor.getInt(cursor.getColumnIndex(DOCNO)),
    					cursor.getInt(cursor.getColumnIndex(FROMSTOREID)),
    					cursor.getInt(cursor.getColumnIndex(TOSTOREID)),
    					cursor.getString(cursor.getColumnIndex(DOCDATE)),
    					cursor.getString(cursor.getColumnIndex(DOCTIME)),
    					cursor.getString(cursor.getColumnIndex(NOTES)),
    					cursor.getInt(cursor.getColumnIndex(sync)),
    					cursor.getInt(cursor.getColumnIndex(SYNC_DOCNO)));
    			list.add(movedocobj);
    			
    		}
    		return list;
    	}
    	
    	/**
    	 * Detail rows come back newest first, by descending Serial, unlike the freight details.
    	 */
    	public static List<MoveDocDetObject> getDetByDocNo(int docNo){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		Cursor cursor=sqLiteDatabase.rawQuery("SELECT CATEMOVEDOCDETT.*,(SELECT CategoryT.CatName FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS CATNAME ," +
    				"(SELECT CategoryT.CatName FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS CATNAME ,"+
    				"(SELECT CategoryT.BARCODE FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS BARCODE ,"+
    				"(SELECT CategoryT.CatNameE FROM CategoryT WHERE " +
    				"CategoryT.CATID = CATEMOVEDOCDETT.CATID) AS CatNameE "+
    				" FROM CATEMOVEDOCDETT WHERE CATEMOVEDOCDETT." + DOCNO + " = " 
    				+ docNo + " ORDER BY CATEMOVEDOCDETT.Serial DESC", null);
    		
    		List<MoveDocDetObject> list=new LinkedList<MoveDocDetObject>();
    		while(cursor.moveToNext()){
    			MoveDocDetObject movedocdetobj=new MoveDocDetObject();
    			movedocdetobj.DOCNO=cursor.getInt(cursor.getColumnIndex(DOCNO));
    			movedocdetobj.SERIAL=cursor.getInt(cursor.getColumnIndex("SERIAL"));
    			movedocdetobj.DETORDER=cursor.getInt(cursor.getColumnIndex("DETORDER"));
    			movedocdetobj.CATID=cursor.getString(cursor.getColumnIndex("CATID"));
    			movedocdetobj.CATNAME=cursor.getString(cursor.getColumnIndex("CATNAME"));
    			movedocdetobj.CATUNIT=cursor.getString(cursor.getColumnIndex("CATUNIT"));
    			movedocdetobj.PACKQTY=cursor.getInt(cursor.getColumnIndex("PACKQTY"));
    			movedocdetobj.CATQTY=cursor.getDouble(cursor.getColumnIndex("CATQTY"));
    			movedocdetobj.CATNAMEE=cursor.getString(cursor.getColumnIndex("CatNameE"));
    			movedocdetobj.BARCODE=cursor.getString(cursor.getColumnIndex("BARCODE"));    			
    			list.add(movedocdetobj);
    			
    		}
    		return list;
    		
    	}
    	
    	/**
    	 * Details are removed first, then the header. Store quantities moved by setDocFlagged are
    	 * not reversed.
    	 */
    	public static void deleteDoc(int docNo){
	    	SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
	    	sqLiteDatabase.execSQL("Delete FROM  CATEMOVEDOCDETT WHERE " +
	    			DOCNO + " = " + docNo);
	    	sqLiteDatabase.execSQL("Delete FROM  " + TABLE_NAME + " WHERE " +
	    			DOCNO + " = " + docNo);
    	}
    	
    	public static void deleteDet(int serial){
    		SQLiteDatabase sqLiteDatabase= helper.getReadableDatabase();
    		sqLiteDatabase.execSQL("Delete FROM  CATEMOVEDOCDETT WHERE " +
	    			"SERIAL = " + serial);
    	}
    	
    	
    	
    }

    

}
