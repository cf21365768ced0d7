/*
 * Shows each CategoryItem as a square text tile built in code. Tapping a tile starts
 * ViewCategorysActivity with the invoice and customer the adapter was created with, plus that
 * item's itemID as CATEGORY. Tiles are reused through convertView, and their text and click target
 * are reset on every bind.
 */
package com.elsavex.account;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class CategoryAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Invoice and customer copied into every ViewCategorysActivity intent.
     */
    public String INV,CUSTOMER;

    ArrayList<CategoryItem> items=new ArrayList<>();

    public CategoryAdapter(Context c, ArrayList<CategoryItem> data, String i, String cus){
        mContext = c;
        // Holds the caller's list reference itself instead of a copy, replacing the empty list
        // from the field initializer.
        items=data;
        INV=i;
        CUSTOMER=cus;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are simply the positions.
        return  i;
    }

    // create a new TextView for each item referenced by the Adapter
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {  // if it's not recycled, initialize some attributes
            tv = new TextView(mContext);
            final float scale = mContext.getResources().getDisplayMetrics().density;
            // Converts 150 dp to pixels, rounding by adding 0.5 before the cast. At density 2.0
            // this gives (int) 300.5 = 300; at 1.5 it gives (int) 225.5 = 225.
            int pixels = (int) (150 * scale + 0.5f);

            tv.setWidth(pixels);
            tv.setHeight(pixels);
            // Padding is 10 raw pixels on each side, while setTextSize(20) below uses sp units by
            // default.
            tv.setPadding(10, 10, 10, 10);
            tv.setBackgroundResource(R.color.colorPrimaryDark);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(mContext.getResources().getColor(R.color.colorBackground));
            tv.setTextSize(20);
        } else {
            tv = (TextView) convertView;
        }
        // The text is set on every bind, so a recycled view shows the category its click opens.
        tv.setText( items.get(position).name);
        // The listener is replaced on every bind and captures this call's position, so a recycled
        // tile opens the item it currently shows.
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext,ViewCategorysActivity.class);
                intent.putExtra("INV_NO",INV);
                intent.putExtra("CUSTOMER",CUSTOMER);
                intent.putExtra("CATEGORY",items.get(position).itemID);
                mContext.startActivity(intent);

            }
        });
    return tv;
    }

}
