/*
 * Holds one return-invoice line in memory with a numeric price and quantity. It recomputes total
 * as quantity times price whenever either one changes, and total_qty copies qty.
 */
package com.elsavex.account.AddItemRecyclerViewAdapters;

import android.util.Log;

import com.elsavex.account.Config;

public class RetInvCategoryItem {

    public String itemID;
    public String name;
    public double price ;
    public double qty=0;
    public double total_qty=0;
    public double total=0;
    public RetInvCategoryItem(String itemID, String name, String price, String qty, String extra) {
        this.itemID = itemID;
        this.name = name;
        this.price = Config.toDouble(price);
        this.qty = Config.toDouble(qty);
        this.total_qty = this.qty;

        Log.d("DDDD",qty);
        Log.d("DDDD2",this.qty+"");
        updateTotals();
    }

    public void updateTotals(){
        this.total_qty = qty;
        double temp=0;
        try{
            temp = this.qty*this.price;

        }catch (Exception ex){

        }


        this.total = temp;

    }

    public void setQty(  String qty){
        this.qty = Config.toDouble(qty);

        updateTotals();

    }
    public void setPrice(  String price){


        float temp1=0;
        try {
            // A null or non-numeric price becomes 0. A value such as 0.1 keeps only float
            // precision once it is widened to double.
            temp1 = Float.parseFloat(price);
        }catch (Exception ex){

        }
        this.price = temp1;

        updateTotals();
    }
}
