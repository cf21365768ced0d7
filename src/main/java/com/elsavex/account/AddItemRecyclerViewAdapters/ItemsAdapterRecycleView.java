/*
 * Binds a list of InvCategoryItem objects to editable invoice rows inflated from list_add_item,
 * for the invoice number given to the constructor. Each bind fills the row from its item and then
 * attaches listeners. The plus and minus buttons only rewrite the quantity text. The text watchers
 * on the quantity and bonus fields call setItemQty and setItemBounes on the item at the bound
 * position, and those methods recompute and save the line. A button press therefore reaches the
 * database through the quantity watcher.
 */
package com.elsavex.account.AddItemRecyclerViewAdapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Config;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ItemsAdapterRecycleView  extends RecyclerView.Adapter<ItemsAdapterRecycleView.ViewHolder>  {
    private String[] mDataset;
    public String INV_NO;
    public Context context;
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();


    /**
     * This is the caller's list itself: the constructor stores the reference, and the row
     * listeners change its items in place.
     */
    ArrayList<InvCategoryItem> items = new ArrayList<>();




    /**
     * xxx is the invoice number that every item save and delete receives through INV_NO.
     */
    public ItemsAdapterRecycleView(ArrayList<InvCategoryItem> items ,  Context con, String xxx) {
        this.context = con;
        this.items = items;
       this.INV_NO = xxx;

        Log.d("INV_NO",xxx);
    }

    public HashMap<Integer, String[]> getSelectedData() {

        return SelectList;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView only recycles a holder for the
        // position it was created at.
        return position;
    }



    public static class ViewHolder extends RecyclerView.ViewHolder {

        public EditText item_bouns;
        public EditText item_discount;
        public TextView item_unit;
        public TextView item_price;
        public TextView item_total;
        public EditText item_qty;
        public Button item_qty_add1;
        public Button item_qty_min1;
        public TextView item_name;

        public ViewHolder(View v) {

            super(v);
            item_name = (TextView) v.findViewById(R.id.itemname);
            item_unit = (TextView) v.findViewById(R.id.item_unit);
            item_price = (TextView) v.findViewById(R.id.item_price);
            item_qty = (EditText) v.findViewById(R.id.item_qty);
            item_discount = (EditText) v.findViewById(R.id.item_discount);
            item_bouns = (EditText) v.findViewById(R.id.item_bonus);
            item_total = (TextView) v.findViewById(R.id.item_total);

            item_qty_add1 = (Button) v.findViewById(R.id.item_qty_add1);
            item_qty_min1 = (Button) v.findViewById(R.id.item_qty_min1);


        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_add_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.item_name.setText( "" +this.items.get(position).name);
        holder.item_unit.setText(this.items.get(position).unit );
        holder.item_discount.setText(Config.getValueDecemal(""+this.items.get(position).discount,context));

        // The price is shown through Config.round, but the total below is shown as the raw double
        // text.
        holder.item_price.setText(  Config.round(this.items.get(position).price)  );

        holder.item_qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The cursor moves to the end of the text on every focus change, whether focus is
                // gained or lost, because the flag is ignored.
                holder.item_qty.setSelection(holder.item_qty.getText().length());
            }
        });

        holder.item_bouns.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                holder.item_bouns.setSelection(holder.item_bouns.getText().length());
            }
        });



        // A zero quantity or bonus is shown as an empty field instead of "0.0".
        if(this.items.get(position).qty == 0){holder.item_qty.setText("");}else{
            holder.item_qty.setText("" + this.items.get(position).qty);

        }

        if(this.items.get(position).bouns == 0){holder.item_bouns.setText("");}else{
            holder.item_bouns.setText("" + this.items.get(position).bouns);

        }
        holder.item_total.setText("" + this.items.get(position).total);

        if(this.items.get(position).qty>0) {
            holder.item_qty_min1.setVisibility(View.VISIBLE);
        }else{
            holder.item_qty_min1.setVisibility(View.INVISIBLE);

        }

        holder.item_qty_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds one to whatever the field holds, so "2" becomes 3, and writes it back. That
                // text change fires the quantity watcher, which saves the line. If parsing throws,
                // the quantity becomes 0.
                double qt=0.0;
                try {
                    qt = Config.toDouble(holder.item_qty.getText().toString()) + 1;
                    Config.toDouble(holder.item_bouns.getText().toString());

                }catch (Exception ex){
                    qt = 0.0;
                }

                holder.item_qty.setText( Config.round(qt+""));
                // This is set after setText, so the item keeps the unrounded qt even after the
                // watcher's setItemQty has stored the parsed text.
                items.get(position).qty = qt;

            }
        });


        holder.item_qty_min1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double qt=0.0;
                try {
                    qt = Config.toDouble( holder.item_qty.getText().toString()) -1;


                    // Results below 1 are clamped to 0, so both 1 and 1.5 drop to 0 rather than to
                    // 0 or 0.5.
                    if(qt<1){ qt = 0.0;}

                }catch (Exception ex){

                }

                holder.item_qty.setText( Config.round(qt+""));
                items.get(position).qty = qt;
            }
        });


        // Every change to the bonus text calls setItemBounes on the item at the position captured
        // when this bind ran.
        holder.item_bouns.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

        @Override
        public void afterTextChanged(Editable s) {
            items.get(position).setItemBounes(context,this,INV_NO, holder.item_qty ,  holder.item_bouns, holder.item_discount, holder.item_total );

        }
    });

        // Every change to the quantity text, whether typed or written by the plus and minus
        // buttons, recomputes and saves the line through setItemQty.
        holder.item_qty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                items.get(position).setItemQty(context,this,INV_NO, holder);

            }
        });




    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
