/*
 * Holds one line of a sales invoice while it is edited: item id, name, unit, a price kept as a
 * string, and numeric quantity, bonus, discount and total. Both constructors pass through ini,
 * which chooses the price and derives the total as quantity times price. The list adapter's row
 * watchers call setItemQty and setItemBounes. Each of these reads edit fields, updates this
 * object, and then sends the line to SQLiteDB.CateSInvDocDetT. When quantity plus bonus is
 * positive it calls updateInvItem; otherwise it calls deleteInvItem for the invoice number.
 * setHelper is given the context before each of these calls.
 */
package com.elsavex.account.AddItemRecyclerViewAdapters;

import android.content.Context;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elsavex.account.Config;
import com.elsavex.account.SQLiteDB;

public class InvCategoryItem {

    public String itemID;
    public String name;
    public String unit;
    public String price;
    public double discount;
    public double total;
    public double qty;
    public double bouns;

    public InvCategoryItem(String itemID, String name, String unit, String customerPrice, String selectedPrice, String qty, String bonus) {

        Log.d("DDDD","itemID "+itemID + " name:"+name +" unit:"+unit+" salePrice: " +customerPrice +  " price:"+ selectedPrice  +" qty:" +qty +" bns:"+bonus );
        // Discount and total are passed as null; ini ignores the total and leaves the discount at 0
        // when it is null.
        ini( itemID,  name,  unit,  customerPrice,  selectedPrice,  qty,  bonus,null,null);
    }

    public InvCategoryItem(String itemID, String name, String unit, String customerPrice, String selectedPrice, String qty, String bonus, String discount, String total) {
        ini( itemID,  name,  unit,  customerPrice,  selectedPrice,  qty,  bonus, discount,total);

    }

    /**
     * The total is computed here as qty times price and is never read from the total argument; the
     * discount argument is stored when it is not null.
     */
    public void ini(String itemID, String name, String unit, String customerPrice, String selectedPrice, String qty, String bonus, String discount , String total) {
        this.itemID = itemID;
        this.name = name;
        this.unit = unit;
        // a positive selected price overrides the customer price
        double temp = Config.toDouble(selectedPrice);
        if (temp >0 ){
            // The price is stored from the parsed double, so a selected price of "5" is kept as
            // "5.0", while a customer price is kept exactly as passed.
            this.price = temp + "";

        }else{
            this.price = customerPrice;
        }


        if (discount != null) {
            this.discount = Config.toDouble(discount);
        }
        this.qty = Config.toDouble(qty);
        // For example, a quantity of 3 and a price of "2.5" give a total of 7.5. The discount does
        // not enter this product.
        this.total = this.qty *  Config.toDouble(this.price);
        int bnu=0;
        try {

            // The bonus is parsed as an int, so a value such as "2.5", an empty string or null
            // throws here and the bonus stays 0.
            bnu = Integer.parseInt(bonus);
        }catch (Exception ex){

        }
        this.bouns = bnu;

    }

    /**
     * Takes the bonus and discount from their edit fields, but uses this.qty, this.price and
     * this.total as they were last set by ini or setItemQty. INV_NO must be an integer string,
     * because Integer.parseInt throws otherwise.
     */
    public void setItemBounes(Context context , TextWatcher textWatcher,String INV_NO,  EditText item_qty , EditText item_bouns, EditText item_discount, TextView item_total){
        double  bouns = Config.toDouble(item_bouns.getText().toString());
        double  disc = Config.toDouble(item_discount.getText().toString());

        this.bouns = bouns;
        this.discount = disc;
        // When quantity plus bonus is zero or negative, the line is deleted instead of being saved
        // with nothing on it.
        if (this.bouns + this.qty>0){
            Log.d("RVIEW","item bounes change >0");
            SQLiteDB.CateSInvDocDetT.setHelper(context);
            SQLiteDB.CateSInvDocDetT.updateInvItem(0,Integer.parseInt(INV_NO),  this.itemID, "" + this.qty,"","",this.price,  "" + this.bouns , "" + disc , ""+this.total,"");
        }else {


            SQLiteDB.CateSInvDocDetT.setHelper(context);
            SQLiteDB.CateSInvDocDetT.deleteInvItem(this.itemID,  "" + INV_NO);
        }

    }
    /**
     * Recomputes the line total from the quantity field and saves the line with the line's current
     * discount.
     */
    public void setItemQty( Context context,TextWatcher textWatcher,String INV_NO, ItemsAdapterRecycleView.ViewHolder holder ) {

        double qty = 0.0;
        double total = 0.0;
        try {
            // Float.parseFloat throws on a null or non-numeric price. The catch then leaves the
            // local qty and total at 0, so the block below deletes the line unless the bonus is
            // positive.
            float price = Float.parseFloat(this.price);

            Log.d("XXX", "XXXXXXXXXXXXXXXXXXXXX");
            qty = Config.toDouble(holder.item_qty.getText().toString());
            this.qty = qty;
            // The float price is widened to double, so a price of 2.5 and a quantity of 4 give
            // 10.0. That value is shown rounded and stored unrounded.
            total = price * qty;

            holder.item_total.setText(  Config.round(total+""));


            this.total= total;


        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The minus button is shown only while the quantity is positive.
        if(qty>0) {
            holder.item_qty_min1.setVisibility(View.VISIBLE);
        }else{
            holder.item_qty_min1.setVisibility(View.INVISIBLE);

        }
        // These are assigned again after the try, so a failed parse leaves both at 0 rather than
        // at their old values.
        this.qty = qty;
        this.total = total;


        if (this.qty + this.bouns>0){
            SQLiteDB.CateSInvDocDetT.setHelper(context);
             SQLiteDB.CateSInvDocDetT.updateInvItem(0,Integer.parseInt(INV_NO),  this.itemID, "" + this.qty,"","",this.price,  "" + this.bouns , "" + this.discount , ""+this.total,"");
        }else {


            SQLiteDB.CateSInvDocDetT.setHelper(context);
            SQLiteDB.CateSInvDocDetT.deleteInvItem(this.itemID,  "" + INV_NO);
        }


    }
}
