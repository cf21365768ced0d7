package com.elsavex.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import com.elsavex.account.Objects.CategoryObject;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SQLiteDB {
	/**
	 * The fields are static, so all table classes share one helper and one context.
	 */
	public static class myHelper {
		public static Context context;
		public static SQLHelper helper;
		public boolean mEnableWriteAheadLogging = false;

		/**
		 * Must run before any table method, since every subclass reads this static helper and
		 * context.
		 */
		public static void setHelper(Context c) {
			context = c;
			helper = new SQLHelper(c);
		}

		/**
		 * Leaves helper null, so setHelper has to be called again before any further query.
		 */
		public static void closeDatabase() {
			helper.getWritableDatabase().close();
			helper.close();
			helper = null;
		}

		public static void closeConn() {
			try {
				SQLiteDatabase database = helper.getWritableDatabase();
				Log.d("DB_PATH", database.getPath());
				database.close();
			} catch (SQLiteException e) {
				e.printStackTrace();
			}
		}

		public static SQLiteDatabase getDB() {
			return helper.getWritableDatabase();
		}

		public static SQLiteDatabase getDatabase() {
			return helper.getWritableDatabase();
		}
	}

	public static class CategoryT extends myHelper {
		public static ArrayList<CategoryItem> getAllBySearchID(String accID, String search, String docNo) {
			SQLiteDatabase db = helper.getReadableDatabase();
			int priceType = Config.getPriceType(context);
			String orderBy = "";
			// Any sort value other than "0" to "5" leaves orderBy empty, so rows come back in no
			// set order. LIMIT 1500 caps the list either way.
			String sort = Config.getValue(context, "inv_sort");
			if (sort.equals("0"))
				orderBy = "ORDER BY CatID ASC";
			else if (sort.equals("1"))
				orderBy = "ORDER BY CatID DESC";
			else if (sort.equals("2"))
				orderBy = "ORDER BY CatName ASC";
			else if (sort.equals("3"))
				orderBy = "ORDER BY CatName DESC";
			else if (sort.equals("4"))
				orderBy = "ORDER BY QUANTITY ASC";
			else if (sort.equals("5"))
				orderBy = "ORDER BY QUANTITY DESC";

			String query;
			String[] args;
			// With price type 1 the listed price comes from the account's price list in CatPriceT.
			// Otherwise it is the last sale price recorded for this account in
			// Tablet_LastCatSaleP.
			if (priceType == 1) {
				query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit, (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS SalePrice, \n(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS Serial,(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID=CategoryT.CatID AND CatPriceT.PriceID=" +
						AccountT.getPriceID(accID) + " ) As CatPrice,(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus,(SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount,CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.BARCODE FROM CategoryT WHERE CategoryT.CatID LIKE ? " + orderBy + " LIMIT 1500";
				// The arguments bind to the ? marks by position, left to right. There are six here
				// and seven in the other branch. The search gets a trailing % so it matches by
				// prefix, for example "12" matches "120" and "12A".
				args = new String[]{accID, docNo, docNo, docNo, docNo, search + "%"};
			} else {
				query = "SELECT CategoryT.CatID, CategoryT.CatName, CategoryT.Unit,  (SELECT CateSInvDocDetT.CatPrice FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS SalePrice, \n(SELECT CateSInvDocDetT.Serial FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?"
						+ ") AS Serial,(SELECT Tablet_LastCatSaleP.CATPRICE FROM Tablet_LastCatSaleP WHERE Tablet_LastCatSaleP.ACCOUNTID=?"
						+ " AND Tablet_LastCatSaleP.CATID=CategoryT.CatID) As CatPrice,\n(SELECT CateSInvDocDetT.CatQty FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatQty,\n(SELECT CateSInvDocDetT.CatBonus FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatBonus, (SELECT CateSInvDocDetT.CatDiscount FROM CateSInvDocDetT WHERE CateSInvDocDetT.CatID=CategoryT.CatID AND CateSInvDocDetT.DocNo=?) AS CatDiscount ,CategoryT.QUANTITY, CategoryT.PACKING,CategoryT.BARCODE FROM CategoryT WHERE  CategoryT.CatID LIKE ?  " + orderBy + " LIMIT 1500";
				args = new String[]{accID, docNo, accID, docNo, docNo, docNo, search + "%"};
			}
			Log.d("TT_QUERY", query);
			Cursor c = db.rawQuery(query, args);
			ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
			while (c.moveToNext()) {
				// CatID is passed twice, filling both the id slot and the tenth slot.
				CategoryItem item = new CategoryItem(c.getString(c.getColumnIndex("CatID")), c.getString(c.getColumnIndex("CatName")), c.getString(c.getColumnIndex("Unit")), c.getString(c.getColumnIndex("SalePrice")), c.getString(c.getColumnIndex("CatPrice")), c.getString(c.getColumnIndex("CatQty")), c.getString(c.getColumnIndex("CatBonus")), c.getString(c.getColumnIndex("QUANTITY")), c.getString(c.getColumnIndex("PACKING")), c.getString(c.getColumnIndex("CatID")), 1, "", c.getDouble(c.getColumnIndex("CatDiscount")));
				// When the item has no line on this document the Serial subquery is NULL, which
				// getInt reads as 0.
				item.Serial = c.getInt(c.getColumnIndex("Serial"));
				item.barcode = c.getString(c.getColumnIndex("BARCODE"));
				list.add(item);
			}
			return list;
		}




		public static Cursor getMainCategory() {
			SQLiteDatabase db = helper.getReadableDatabase();
			return db.rawQuery("SELECT * FROM CatBasicSetsT", null);
		}

		public static ArrayList<CategoryItem> getMainCategory_gridview() {
			String query = "SELECT * FROM CatBasicSetsT";
			SQLiteDatabase db = helper.getReadableDatabase();
			Log.d("TT_QUERY", query);
			Cursor c = db.rawQuery(query, null);
			ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
			while (c.moveToNext()) {
				list.add(new CategoryItem(
						c.getString(c.getColumnIndex("SETID")),
						c.getString(c.getColumnIndex("SETNAME")),
						null,
						null,
						null,
						null, null,
						"", 0));
			}
			return list;
		}

		public static Cursor getSubCategory(String val_setId, String val_accId) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT CategoryT.*,CatPriceT.SalePrice,CatPriceT.MinSalePrice  FROM ((CategoryT INNER JOIN CatBasicSetsT ON CategoryT.SetNO = CatBasicSetsT.SETID) INNER JOIN CatPriceT ON CategoryT.CatID = CatPriceT.CatID )  INNER JOIN AccountT ON CatPriceT.PriceID = AccountT.PriceID  WHERE SETID=?"
					+ " AND AccountT.AccountID=? ORDER BY CatID";
			return db.rawQuery(query, new String[]{val_setId, val_accId});
		}

		public static double getCategoryEquaQty(String CatID) {
			String query = "SELECT CATEQUATIONT.*, (SELECT CategoryT.QUANTITY FROM CategoryT WHERE CategoryT.CATID = CATEQUATIONT.EQUCATID) AS  QUANTITY FROM CATEQUATIONT WHERE CATID = ?";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(CatID)});
			double d = 0;
			// a quantity is derived only from a single equation row
			if (c.getCount() > 1) {
				return 0;
			}
			if (c.moveToFirst()) {
				d = c.getDouble(c.getColumnIndex("QUANTITY")) / c.getDouble(c.getColumnIndex("EQUCATQTY"));
			}
			return d;
		}

		public static ArrayList<CategoryItem> getCategoryEqua(String CatID) {
			String query = "select CategoryT.*,CATEQUATIONT.EQUCATQTY from CategoryT INNER JOIN CATEQUATIONT ON CategoryT.CATID = CATEQUATIONT.EQUCATID WHERE CATEQUATIONT.CATID = ?";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(CatID)});

			ArrayList<CategoryItem> list = new ArrayList<CategoryItem>();
			while (c.moveToNext()) {
				CategoryItem item = new CategoryItem(
						c.getString(c.getColumnIndex("CatID")),
						c.getString(c.getColumnIndex("CatName")),
						c.getString(c.getColumnIndex("Unit")),
						null,
						null,
						c.getString(c.getColumnIndex("EQUCATQTY")),
						null,
						c.getString(c.getColumnIndex("QUANTITY")),
						null,
						null, 1, "", 0);
				item.COSTCURID = c.getInt(c.getColumnIndex("COSTCURID"));
				item.costPrice = c.getString(c.getColumnIndex("CostPrice"));
				item.CatCClass = c.getInt(c.getColumnIndex("CatCClass"));
				list.add(item);
			}
			return list;
		}

		/**
		 * When no item has this exact name, an empty CategoryObject is returned rather than null.
		 * When several do, only the first row is used.
		 */
		public static CategoryObject getByName(String cat) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT CategoryT.* FROM CategoryT  WHERE CategoryT.CATNAME = ?";
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(cat)});
			CategoryObject obj = new CategoryObject();
			if (c.moveToFirst()) {
				obj.CatID = c.getString(c.getColumnIndex("CatID"));
				obj.CatName = c.getString(c.getColumnIndex("CatName"));
				obj.BARCODE = c.getString(c.getColumnIndex("BARCODE"));
				obj.CatCount = c.getString(c.getColumnIndex("CatCount"));
				obj.CClass = c.getString(c.getColumnIndex("CClass"));
				obj.CostPrice = c.getString(c.getColumnIndex("CostPrice"));
				obj.PACKING = c.getString(c.getColumnIndex("PACKING"));
				obj.SetNO = c.getString(c.getColumnIndex("SetNO"));
				obj.Unit = c.getString(c.getColumnIndex("Unit"));
				// Items of class 3 have no stock of their own. Their quantity is derived from the
				// linked item through getCategoryEquaQty and formatted by Config.getValueDecemal.
				if (Config.toInt(obj.CClass) == 3)
					obj.QUANTITY = Config.getValueDecemal(getCategoryEquaQty(obj.CatID) + "", context);
				else
					obj.QUANTITY = c.getString(c.getColumnIndex("QUANTITY"));
			}
			return obj;
		}

		public static CategoryObject getByID(String cat) {
			SQLiteDatabase db = helper.getReadableDatabase();
			StoreT.getResalerStore(100);
			// CatPrice1 is always taken from price list 1, whatever the account, and is NULL when
			// that list has no row for the item.
			String catPrice1 = "(SELECT CatPriceT.SalePrice FROM CatPriceT WHERE CatPriceT.CatID = CategoryT.CatID AND CatPriceT.PriceID = 1) AS CatPrice1, CategoryT.*";
			String query = "SELECT " + catPrice1 + " FROM CategoryT  WHERE CategoryT.CatID = ?";
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(cat)});
			Log.d("QQQ", query);
			CategoryObject obj = new CategoryObject();
			if (c.moveToFirst()) {
				obj.CatID = c.getString(c.getColumnIndex("CatID"));
				obj.CatName = c.getString(c.getColumnIndex("CatName"));
				obj.CatNameE = c.getString(c.getColumnIndex("CatNameE"));
				obj.BARCODE = c.getString(c.getColumnIndex("BARCODE"));
				obj.CatCount = c.getString(c.getColumnIndex("CatCount"));
				obj.CClass = c.getString(c.getColumnIndex("CClass"));
				obj.CostPrice = c.getString(c.getColumnIndex("CostPrice"));
				obj.PACKING = c.getString(c.getColumnIndex("PACKING"));
				obj.SetNO = c.getString(c.getColumnIndex("SetNO"));
				obj.Unit = c.getString(c.getColumnIndex("Unit"));
				obj.CatPrice1 = c.getString(c.getColumnIndex("CatPrice1"));

				if (Config.toInt(obj.CClass) == 3)
					obj.QUANTITY = Config.getValueDecemal(getCategoryEquaQty(cat) + "", context);
				else
					obj.QUANTITY = c.getString(c.getColumnIndex("QUANTITY"));
			}
			return obj;
		}

		public static List<String> CategorySynonym(String catId) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT *  FROM CATESYNONYMT WHERE CATID = ?";
			Cursor c = db.rawQuery(query, new String[]{String.valueOf(catId)});
			Log.d("QQQ", query);
			List<String> list = new LinkedList<String>();
			while (c.moveToNext()) {
				list.add(c.getString(c.getColumnIndex("SYNCATID")));
			}
			return list;
		}

	}

	public static class RecDocDetT extends myHelper {
		public static final String TABLE_NAME = "RecDocDetT";
		public static final String DROP_TABLE = "DROP TABLE IF EXISTS RecDocDetT";

		// columns
		public static final String DocNo = "DocNo";
		public static final String Serial = "Serial";
		public static final String Debit = "Debit";
		public static final String Notes = "Notes";
		public static final String Cheque_ChequeNo = "Cheque_ChequeNo";
		public static final String Cheque_CBank = "Cheque_CBank";
		public static final String Cheque_CBankBranch = "Cheque_CBankBranch";
		public static final String Cheque_BankAcc = "Cheque_BankAcc";
		public static final String Cheque_CDATE_D = "Cheque_CDATE_D";
		public static final String Cheque_CDATE_M = "Cheque_CDATE_M";
		public static final String Cheque_CDATE_Y = "Cheque_CDATE_Y";
		public static final String Cheque_CDATE = "Cheque_CDATE";

		/**
		 * Serial is AUTOINCREMENT, so serial numbers are not reused after deletes. New rows start
		 * with Sync 0 and newDocNo 0.
		 */
		public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS RecDocDetT ("
				+ DocNo + "  INTEGER, "
				+ Serial + " INTEGER PRIMARY KEY AUTOINCREMENT,"
				+ Debit + " REAL ,"
				+ Notes + " VARCHAR(100) ,"
				+ Cheque_ChequeNo + " INTEGER ,"
				+ Cheque_CDATE + " DATE ,"
				+ Cheque_CDATE_D + " INTEGER ," //D
				+ Cheque_CDATE_M + " INTEGER ," // M
				+ Cheque_CDATE_Y + " INTEGER ," //Y
				+ Cheque_CBank + " INTEGER ,"
				+ Cheque_CBankBranch + " INTEGER ,"
				+ Cheque_BankAcc + " VARCHAR(20), "
				+ "newDocNo INTEGER DEFAULT 0,"
				+ "Sync INTEGER DEFAULT 0);";

		public static long insertData(ContentValues values) {
			SQLiteDatabase db = helper.getWritableDatabase();
			return db.insert(TABLE_NAME, null, values);
		}




		public static void emptyData() {
			SQLiteDatabase db = helper.getWritableDatabase();
			// Removes every row but keeps the table. AUTOINCREMENT still stops old serials from
			// being handed out again.
			db.delete(TABLE_NAME, null, null);
		}

		public static List<String[]> getByDocNo(String val_docNo) {
			// BANKNAME is NULL when Cheque_CBank matches no BankT row.
			String query = "SELECT RecDocDetT.*, (SELECT BankT.BANKNAME FROM BankT WHERE RecDocDetT.Cheque_CBank = BankT.BANKID) AS BANKNAME"
					+ "  FROM RecDocDetT"
					+ "  WHERE RecDocDetT.DocNo=? ";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			List<String[]> list = new LinkedList<String[]>();
			while (c.moveToNext()) {
				String date;
				// Display order is day/month/year. getAllData builds month/day/year instead.
				date = c.getString(c.getColumnIndex(Cheque_CDATE_D)) + "/" +
						c.getString(c.getColumnIndex(Cheque_CDATE_M)) + "/" +
						c.getString(c.getColumnIndex(Cheque_CDATE_Y));

				list.add(new String[]{c.getString(c.getColumnIndex(Serial)),
						date,
						c.getString(c.getColumnIndex("BANKNAME")),
						c.getString(c.getColumnIndex(Cheque_BankAcc)),
						c.getString(c.getColumnIndex(Cheque_ChequeNo)),
						c.getString(c.getColumnIndex(Debit))});
			}
			return list;
		}

		public static Cursor getBySerial(String val_docNo) {
			String query = "SELECT RecDocDetT.*"
					+ " FROM  RecDocDetT"
					+ " WHERE RecDocDetT." + Serial + "=?"
					+ " AND RecDocDetT.Sync=0";
			SQLiteDatabase db = helper.getReadableDatabase();
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			// Only rows still at Sync 0 are found. The returned cursor is already on its first
			// row, so callers must check it is not empty and close it.
			c.moveToFirst();
			return c;
		}

		public static void deleteBySerial(String val_serial) {
			SQLiteDatabase db = helper.getReadableDatabase();
			// Deletes the row whatever its Sync value, unlike getBySerial, which sees only
			// unsynced rows.
			db.delete(TABLE_NAME, RecDocDetT.TABLE_NAME + "." + Serial + "=?", new String[]{val_serial});
		}

		public static void update(ContentValues cv, String val_serial) {
			SQLiteDatabase db = helper.getReadableDatabase();
			db.update(TABLE_NAME, cv, RecDocDetT.TABLE_NAME + "." + Serial + "=?", new String[]{val_serial});
		}

		public static String getTotalByDocNo(String val_docNo) {
			SQLiteDatabase db = helper.getReadableDatabase();
			String query = "SELECT SUM(" + Debit + ") as s FROM RecDocDetT"
					+ " WHERE DocNo=?";
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			c.moveToFirst();
			// SUM over no matching rows gives NULL, so this returns null for a document without
			// lines.
			return c.getString(c.getColumnIndex("s"));
		}

		public static ArrayList<String[]> getAllData(Context context, String val_docNo) {
			String devId = Config.getDevID(context);
			ArrayList<String[]> list = new ArrayList<String[]>();
			String query = "SELECT  * FROM " + TABLE_NAME
					+ " WHERE RecDocDetT." + DocNo + "=?";
			SQLiteDatabase db = helper.getWritableDatabase();
			Cursor c = db.rawQuery(query, new String[]{val_docNo});
			// Every row is prefixed with the device id from Config so the receiver can tell
			// devices apart. An empty document yields an empty list.
			if (c.moveToFirst()) {
				do {
					list.add(new String[]{
							devId,
							c.getString(c.getColumnIndex(DocNo)),
							c.getString(c.getColumnIndex(Serial)),
							c.getString(c.getColumnIndex(Debit)),
							c.getString(c.getColumnIndex(Notes)),
							c.getString(c.getColumnIndex(Cheque_ChequeNo)),
							c.getString(c.getColumnIndex(Cheque_CDATE_M)) + "/"
									+ c.getString(c.getColumnIndex(Cheque_CDATE_D)) + "/"
									+ c.getString(c.getColumnIndex(Cheque_CDATE_Y)),
							c.getString(c.getColumnIndex(Cheque_CBank)),
							c.getString(c.getColumnIndex(Cheque_CBankBranch)),
							c.getString(c.getColumnIndex(Cheque_BankAcc)),
					});
				} while (c.moveToNext());
			}
			return list;
		}


		public static void updateSync(String val_docNo, int Sync) {
			SQLiteDatabase db = helper.getWritableDatabase();
			// The value passed as val_docNo is matched against Serial, so this marks a single
			// line, not a whole document.
			db.execSQL("UPDATE " + TABLE_NAME + " SET Sync=? WHERE Serial=?", new Object[]{Sync, val_docNo});

		}

	}

}
