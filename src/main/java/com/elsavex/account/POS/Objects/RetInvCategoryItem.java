/*
 * Holds a return-invoice item line whose total is qty times price. The constructor and both
 * setters parse their input and then call updateTotals. updateTotals also copies qty into
 * total_qty, so the two fields always match afterwards.
 */
package com.elsavex.account.POS.Objects;

import android.util.Log;

import com.elsavex.account.Config;

public class RetInvCategoryItem {

	public String itemID;
	public String name;
	public double price;
	public double qty=0;
	public double total_qty=0;
	public double total=0;
	
	public RetInvCategoryItem(String itemID, String name, String price,
			String qty,String total_qty) {
		
		this.itemID = itemID;
		this.name = name;
		this.price = Config.toDouble(price);
		this.qty = Config.toDouble(qty);
		this.total_qty =this.qty;
        Log.d("DDDD",qty);
        Log.d("DDDD2",""+this.qty);
		updateTotals();
	}
	
	public void updateTotals(){
		total_qty=qty;
		total=0;
		try {
			total=qty*price;
		} catch (Exception e) {
		}
	}

	public void setQty(String qty) {
		this.qty = Config.toDouble(qty);
		updateTotals();
	}





	public void setPrice(String price) {
		float indTotal=0;
		try
		{
			indTotal= Float.parseFloat(price);
		}catch(Exception e){}
		this.price = indTotal;
		updateTotals();
	}

}
