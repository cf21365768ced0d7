/*
 * Feeds an expandable list in which each group is a header title and its children are the
 * CategoryItem objects stored under that title in the child map. Child rows are inflated fresh on
 * every call, and text watchers on the bonus, price and quantity fields write edits straight back
 * into the shared CategoryItem, recomputing its total. The adapter keeps the caller's header list
 * and map by reference, so those item objects carry the edits. Group ids are their positions,
 * every child id is 0, and ids are reported as unstable.
 */
package com.elsavex.account;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

public class CategoryExpandableListAdapter extends BaseExpandableListAdapter {

    private final Context _context;
    private final List<String> _listDataHeader; // header titles
    // child items keyed by header title
    private final HashMap<String, List<CategoryItem>> _listDataChild;
    public HashMap<Integer, String[]> SelectList;

    /**
     * Every header in listDataHeader must be a key in listChildData; otherwise getChild and
     * getChildrenCount call methods on a null list and throw NullPointerException.
     */
    CategoryExpandableListAdapter(Context context, List<String> listDataHeader, HashMap<String, List<CategoryItem>> listChildData) {
        this._context = context;
        this._listDataHeader = listDataHeader;
        this._listDataChild = listChildData;
        SelectList = new HashMap<Integer, String[]>();
    }

    @Override
    public Object getChild(int groupPosition, int childPosititon) {
        // Resolves the header title at groupPosition, then takes the child at that index from its
        // list, so either index out of range throws.
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .get(childPosititon);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Every child reports the same id; with hasStableIds returning false, these ids are not
        // relied on to tell rows apart.
        return 0;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CategoryItem categoryItem = (CategoryItem) getChild(groupPosition, childPosition);

        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The supplied convertView is never reused: both layouts are inflated on each call and
        // convertView is reassigned below.
        View view = infalInflater.inflate(R.layout.explandlist_chiled_header, null);

        View view2 = infalInflater.inflate(R.layout.list_add_item, null);

        // the first child row is wrapped in the child header layout
        if (childPosition == 0) {
            // The first child of a group gets the child-header layout with the item row appended
            // inside it, so that header appears once above each group's rows. The cast requires
            // that layout's root to be a LinearLayout.
            LinearLayout child_layout = (LinearLayout) view;
            child_layout.addView(view2);
            convertView = child_layout;
        } else {
            convertView = (LinearLayout) view2;
        }

        // Fields are looked up in view2 in both branches, because the item row layout holds them
        // whether or not it is wrapped.
        TextView item_name = (TextView) view2.findViewById(R.id.itemname);
        TextView item_unit = (TextView) view2.findViewById(R.id.item_unit);
        final TextView item_price = (TextView) view2.findViewById(R.id.item_price);
        final TextView item_qty = (TextView) view2.findViewById(R.id.item_qty);
        final TextView item_bonus = (TextView) view2.findViewById(R.id.item_bonus);
        final TextView item_total = (TextView) view2.findViewById(R.id.item_total);
        // For example, itemID "A12" and name "Soap" show as "A12 Soap".
        item_name.setText(categoryItem.itemID + " " + categoryItem.name);
        item_unit.setText(categoryItem.unit);
        item_price.setText(categoryItem.price + "");
        item_qty.setText(categoryItem.qty + "");
        item_bonus.setText(categoryItem.bouns + "");
        item_total.setText(categoryItem.total + "");

        // Watchers are attached after the initial setText calls, so filling the row does not
        // trigger them.
        item_bonus.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // bouns is a double but parseInt accepts only integer text, so "2.5", an empty
                    // field or any other non-integer text stores 0.
                    categoryItem.bouns = Integer.parseInt(item_bonus.getText().toString());
                } catch (Exception ex) {
                    categoryItem.bouns = 0;
                }
            }
        });
        item_price.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

				// Negative prices are clamped to 0 and the field is reset to "0".
				categoryItem.price = Config.toDouble(item_price.getText().toString());
                if (categoryItem.price < 0) {
                    categoryItem.price = 0;
                    // The watcher is detached while writing "0" so that setText does not re-enter
                    // this callback.
                    item_price.removeTextChangedListener(this);
                    item_price.setText("0");
                    item_price.addTextChangedListener(this);
                }
                // No discount is applied here, unlike CategoryItem.ini; for example price 2.5 and
                // qty 4 give total 10.0.
                categoryItem.total = (categoryItem.price) * (categoryItem.qty);
                item_total.setText(categoryItem.total + "");
            }
        });
        item_qty.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both start at 0, so if either parse fails the item stores qty 0 and total 0,
                // while the total field keeps its previous text.
                int qty = 0;
                float total = 0;
                try {
                    // Price is re-read from the field as a float rather than from
                    // categoryItem.price; for example "2.5" and qty "3" give 7.5. Quantity must be
                    // integer text, so "1.0" fails and zeroes both values.
                    float price = Float.parseFloat(item_price.getText().toString());
                    qty = Integer.parseInt(item_qty.getText().toString());
                    total = qty * price;
                    item_total.setText(total + "");
                } catch (Exception ex) {
                }
                categoryItem.qty = qty;
                categoryItem.total = total;
            }
        });

        return convertView;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {
        String headerTitle = (String) getGroup(groupPosition);
        LayoutInflater infalInflater = (LayoutInflater) this._context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Header views are also inflated on each call instead of reusing convertView.
        convertView = infalInflater.inflate(R.layout.expandlist_header, null);

        TextView lblListHeader = (TextView) convertView
                .findViewById(R.id.expandlist_groupname);
        lblListHeader.setText(headerTitle);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows do not take selection; their input goes through the field watchers.
        return false;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return this._listDataChild.get(this._listDataHeader.get(groupPosition))
                .size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this._listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this._listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }


    @Override
    public boolean hasStableIds() {
        return false;
    }

}
