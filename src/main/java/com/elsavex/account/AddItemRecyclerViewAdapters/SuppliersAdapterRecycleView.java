/*
 * Lists SuppliersDet entries, one row each, inflated from supplier_item. Each row shows NAME in a
 * text view and CatQty in the edit field with id total. The adapter keeps the caller's list and
 * reads it on every bind and count.
 */
package com.elsavex.account.AddItemRecyclerViewAdapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Objects.SuppliersDet;
import com.elsavex.account.R;

import java.util.List;

public class SuppliersAdapterRecycleView extends RecyclerView.Adapter<SuppliersAdapterRecycleView.ViewHolder> {
    public Context context;

    public SuppliersAdapterRecycleView( List<SuppliersDet> items, Context con) {
        this.context = con;
        this.items = items;
    }

    /**
     * This is the list given to the constructor. getItemCount and onBindViewHolder read it by
     * index, so it must not be null.
     */
    List<SuppliersDet> items;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item_name;
        public EditText item_qty;


        public ViewHolder(View v) {
            super(v);

            item_name = (TextView) v.findViewById(R.id.name);
            item_qty = (EditText) v.findViewById(R.id.total);


        }


    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.supplier_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.item_name.setText(this.items.get(position).NAME);
        // CatQty is shown through string concatenation, so it appears in its default text form.
        holder.item_qty.setText("" + this.items.get(position).CatQty);

    }



    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so a holder is only recycled for the position it
        // was created at.
        return position;
    }


    // Return the size of dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
