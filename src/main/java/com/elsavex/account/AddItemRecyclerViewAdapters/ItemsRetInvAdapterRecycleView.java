/*
 * Shows the lines of a return invoice straight from a database Cursor, one editable row per cursor
 * row, inflated from list_ret_inv_add_item. Each row has fields for price, quantity, RET_Exp_QTY
 * and RET_Err_QTY. Each holder gets four text watchers when it is created. onBindViewHolder fills
 * the fields from the current cursor row while those watchers are detached, then attaches them
 * again. Any later edit calls save. save reads all four fields, updates or deletes the line
 * through SQLiteDB.CateSRetInvDocDetT, refreshes the invoice total, requeries the cursor and shows
 * the stored CatCount. The cursor's position is shared, so each row read first moves the cursor to
 * that row.
 */
package com.elsavex.account.AddItemRecyclerViewAdapters;

import android.content.Context;
import android.database.Cursor;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.HashMap;

public class ItemsRetInvAdapterRecycleView extends RecyclerView.Adapter<ItemsRetInvAdapterRecycleView.ViewHolder>  {
    private String[] mDataset;
    public String INV_NO;
    public Context context;
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();

    /**
     * Columns are read by name: CatName, CatPrice, SalePrice, CatQty, RET_Exp_QTY, RET_Err_QTY,
     * CatCount and CatID.
     */
    Cursor items;




    public ItemsRetInvAdapterRecycleView(Cursor items , Context con, String xxx) {
        this.context = con;
        this.items = items;
       this.INV_NO = xxx;

    }

    public HashMap<Integer, String[]> getSelectedData() {

        return SelectList;
    }


    /**
     * The watchers are kept on the holder so that bind can remove exactly the instances it added.
     * Each one is created only once per holder.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public EditText item_price;
        public EditText item_qty;
        public EditText item_errqty;
        public EditText item_expqty;
        public TextView item_total;
        public TextView item_namee;
        public Button item_qty_add1;
        public Button item_qty_min1;
        public TextView item_name;
         public TextWatcher tw1;
         public TextWatcher tw2;
         public TextWatcher tw3;
         public TextWatcher tw4;

        public ViewHolder(View v) {

            super(v);
            item_name = (TextView) v.findViewById(R.id.itemname);
            item_namee = (TextView) v.findViewById(R.id.itemnamee);
            item_price = (EditText) v.findViewById(R.id.item_price);
            item_qty = (EditText) v.findViewById(R.id.item_qty);
            item_errqty = (EditText) v.findViewById(R.id.item_errqty);
            item_expqty = (EditText) v.findViewById(R.id.item_expqty);
            item_total = (TextView) v.findViewById(R.id.item_total);

            item_qty_add1 = (Button) v.findViewById(R.id.item_qty_add1);
            item_qty_min1 = (Button) v.findViewById(R.id.item_qty_min1);


        }
    }




    @Override
    public int getItemViewType(int position) {
        return position;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_ret_inv_add_item, parent, false);
        // vh is final so the watchers can ask for its position at the moment of the edit, not at
        // creation.
        final ViewHolder vh = new ViewHolder(v);

        // All four watchers are the same. tw1 serves the price field, tw2 the quantity, tw3 the
        // RET_Exp_QTY field and tw4 the RET_Err_QTY field, and each one saves the whole row.
        vh.tw1 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                // getPosition is read when the text changes, so a holder that is later bound to
                // another row saves that row.
                save(vh.getPosition(), vh);


            }
        };


        vh.tw2 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                save(vh.getPosition(), vh);


            }
        };

        vh.tw3 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                save(vh.getPosition(), vh);


            }
        };

        vh.tw4 = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {


                save(vh.getPosition(), vh);


            }
        };



        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The cursor is moved to this row before any column is read, because save and other binds
        // also move it.
        items.moveToPosition(position);
        holder.item_name.setText( items.getString(items.getColumnIndex("CatName")) );



        double PPrice = items.getDouble(items.getColumnIndex("CatPrice"));
        double InvO_PRice = items.getDouble(items.getColumnIndex("SalePrice"));
        double InvO_QTY = items.getDouble(items.getColumnIndex("CatQty"));
        double RET_Exp_QTY = items.getDouble(items.getColumnIndex("RET_Exp_QTY"));
        double RET_Err_QTY = items.getDouble(items.getColumnIndex("RET_Err_QTY"));
        double total = items.getDouble(items.getColumnIndex("CatCount"));

        // A positive CatPrice takes precedence over SalePrice. For example, CatPrice 0 with
        // SalePrice 12 shows 12, while CatPrice 10 shows 10.
        double price  = InvO_PRice;
        if(PPrice>0){
            price = PPrice;
        }


        // The line total is taken from the stored CatCount column and is not computed here.
        holder.item_total.setText(   ""+total  );


        // The buttons only rewrite the quantity text. The tw2 watcher, attached further down, then
        // calls save.
        holder.item_qty_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                double qt = Config.toDouble(holder.item_qty.getText().toString()) + 1;
                holder.item_qty.setText( Config.round(qt+""));

            }
        });


        holder.item_qty_min1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double qt = Config.toDouble( holder.item_qty.getText().toString()) -1;
                // A result below 1 is clamped to 0, so both 1 and 1.5 drop to 0.
                if(qt<1){ qt = 0.0;}
                holder.item_qty.setText( Config.round(qt+""));
            }
        });

        // watchers are detached while the bound values are filled in so save() is not triggered
        holder.item_price.removeTextChangedListener(holder.tw1);


        holder.item_price.setText("" + price);
        holder.item_price.addTextChangedListener(holder.tw1);

        holder.item_qty.removeTextChangedListener(holder.tw2);
        holder.item_qty.setText("" + InvO_QTY);
        holder.item_qty.addTextChangedListener(holder.tw2);


        holder.item_expqty.removeTextChangedListener(holder.tw3);
        holder.item_expqty.setText("" + RET_Exp_QTY);
        holder.item_expqty.addTextChangedListener(holder.tw3);

        holder.item_errqty.removeTextChangedListener(holder.tw4);
        holder.item_errqty.setText("" + RET_Err_QTY);
        holder.item_errqty.addTextChangedListener(holder.tw4);



        // The minus button follows the quantity just written, which is in "" + double form such as
        // "3.0".
        if( Config.toDouble(holder.item_qty.getText().toString())>0) {
            holder.item_qty_min1.setVisibility(View.VISIBLE);
        }else{
            holder.item_qty_min1.setVisibility(View.INVISIBLE);

        }



        // The price can only be edited when the ALLOW_INV_CHANGE_PRICE setting read through
        // Config.getBool is true.
        holder.item_price.setEnabled(Config.getBool(context,"ALLOW_INV_CHANGE_PRICE"));



    }


    /**
     * All four values are taken from the row's fields rather than from the cursor, so they are
     * saved together whichever field was edited.
     */
    public void save(int position, ViewHolder holder){

        items.moveToPosition(position);


       double InvO_QTY = Config.toDouble(holder.item_qty.getText().toString());
       double RET_Exp_QTY =  Config.toDouble(holder.item_expqty.getText().toString());
       double RET_Err_QTY = Config.toDouble(holder.item_errqty.getText().toString());
       double price  =  Config.toDouble(holder.item_price.getText().toString());


       // Only a positive quantity changes the minus button here. A zero quantity with other
       // positive amounts leaves the button as it was.
       if (InvO_QTY>0){
           holder.item_qty_min1.setVisibility(View.VISIBLE);
       }




        // The line is kept while the sum of the three quantities is positive. For example,
        // quantity 0 with RET_Exp_QTY 2 still updates, and all three at 0 deletes the line.
        if (InvO_QTY + RET_Exp_QTY + RET_Err_QTY>0){

            SQLiteDB.CateSRetInvDocDetT.setHelper(context);
            // CatID is read before requery, while the cursor still sits on this row.
            SQLiteDB.CateSRetInvDocDetT.updateInvItem( INV_NO,   items.getString(items.getColumnIndex("CatID")),  InvO_QTY, RET_Exp_QTY,   RET_Err_QTY , price  );
            // The invoice total is refreshed after every update and every delete.
            SQLiteDB.CateSRetInvDocDetT.updateTotal(INV_NO);

            // The cursor is moved back to this row after requery before CatCount is read.
            items.requery();
            items.moveToPosition(position);

            holder.item_total.setText(   items.getString(items.getColumnIndex("CatCount"))  );


        }else {
            holder.item_qty_min1.setVisibility(View.INVISIBLE);

            SQLiteDB.CateSRetInvDocDetT.setHelper(context);
            // After a delete the cursor is requeried as well, so a rebind shows the stored data.
            SQLiteDB.CateSRetInvDocDetT.deleteInvItem(items.getString(items.getColumnIndex("CatID")) ,  "" + INV_NO);
            SQLiteDB.CateSRetInvDocDetT.updateTotal(INV_NO);

            items.requery();
            // moveToPosition returns false when the position is beyond the requeried row count,
            // and the total text is then left unchanged.
            if (items.moveToPosition(position)) {
                holder.item_total.setText(   items.getString(items.getColumnIndex("CatCount"))  );
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count is the cursor's current count, so it reflects each requery done in save.
        return this.items.getCount();
    }
}
