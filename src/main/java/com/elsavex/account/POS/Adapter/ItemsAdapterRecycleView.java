package com.elsavex.account.POS.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.POS.MainActivity;
import com.elsavex.account.POS.Objects.InvDetObject;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter that shows one invoice line per row, taken from a list of InvDetObject.
 */
public class ItemsAdapterRecycleView extends RecyclerView.Adapter<ItemsAdapterRecycleView.ViewHolder> {
    public Context context;
    private String[] mDataset;
    ArrayList<InvDetObject> items = new ArrayList<>();
    public String INV_NO;
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();

    /**
     * The list is kept by reference, not copied, so caller changes show after a notify call. The
     * context must be a MainActivity or the cast throws ClassCastException.
     */
    public ItemsAdapterRecycleView(ArrayList<InvDetObject> myDataset, Context context) {
        this.context = context;
        items = myDataset;
        parentView = (MainActivity) this.context;
    }

    public LinearLayout selected;
    public MainActivity parentView;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView catname;
        public TextView item_unit;
        public TextView item_price;
        public TextView item_qty;
        public TextView item_discount;
        public TextView item_total;
        public TextView itemno;
        public LinearLayout parent_row;

        public ViewHolder(View v) {
            super(v);
            catname = (TextView) v.findViewById(R.id.catname);
            item_unit = (TextView) v.findViewById(R.id.unit);
            item_price = (TextView) v.findViewById(R.id.price);
            item_qty = (TextView) v.findViewById(R.id.qty);
            item_discount = (TextView) v.findViewById(R.id.discount_frm);
            item_total = (TextView) v.findViewById(R.id.total);
            itemno = (TextView) v.findViewById(R.id.catid);
            parent_row = (LinearLayout) v.findViewById(R.id.parent_row);
        }
    }

    /**
     * Returns the live map, not a copy, so callers that edit it change the adapter's selection
     * data.
     */
    public HashMap<Integer, String[]> getSelectedData() {
        return SelectList;
    }


    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        // create a new view
        View v;

        // attachToRoot is false because RecyclerView adds the row itself, while passing parent
        // keeps the row's layout params.
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pos_inv_row, parent, false);
        ViewHolder vh = new ViewHolder(v);

        return vh;
    }

    public void setSelected(int position) {


    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element



        holder.catname.setText(items.get(position).CatName);
        holder.item_unit.setText(items.get(position).CatUnit);
        // Doubles use Java's default text form, so a price of 2 shows as "2.0".
        holder.item_price.setText(items.get(position).CatPrice + "");
        holder.item_qty.setText(items.get(position).CatQty + "");
        holder.item_discount.setText(items.get(position).CatDiscount + "");
        // The row total is quantity times price before any discount, e.g. 3 x 2.5 shows 7.5.
        holder.item_total.setText((items.get(position).CatQty * items.get(position).CatPrice) + "");
        holder.itemno.setText(items.get(position).CatID);

    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Each position gets its own view type, so holders are never shared between positions and
     * every row inflates its own view.
     */
    @Override
    public int getItemViewType(int position) {
        return position;

    }
}
