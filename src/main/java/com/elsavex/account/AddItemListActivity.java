/*
 * Shows the products of an invoice as an editable list, in which each row's price, quantity and
 * bonus can be typed, and keeps each row's total up to date. onCreate reads INV_NO and CUSTOMER
 * from the starting intent and fills the list with an empty query. After that, every search change
 * calls prepairDataList. Rows come from SQLiteDB.CategoryT.getAll and pass through loadedItems, so
 * an item seen earlier keeps the same CategoryItem object. CategoryAdapter writes each edit
 * straight into that object, so DataList and loadedItems hold what was typed.
 */
package com.elsavex.account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddItemListActivity extends AppCompatActivity  {
    HashMap<String,  List<String[]>> listDataChild;
    SearchView searchView;
    ListView listView;
    String id;
    int tmp = -1;
    ListAdapter listAdapter;

    public String INV_NO;
    public String CUSTOMER;
    public HashMap<Integer, String[]> SelectList;
    public ArrayList<CategoryItem> DataList;
    /**
     * Every row loaded so far, by item id, so the values typed in it outlive a search.
     */
    HashMap<String, CategoryItem> loadedItems = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item_list);
        SelectList = new HashMap<>();
        // The activity needs extras in its starting intent; getExtras returning null would make
        // the next line throw. INV_NO and CUSTOMER both become arguments of every query in
        // prepairDataList.
        Bundle b = getIntent().getExtras();
        INV_NO = b.getString("INV_NO");
        CUSTOMER = b.getString("CUSTOMER");

        Toolbar toolbar = findViewById(R.id.toobar);
        toolbar.setTitle("المنتجات");
        toolbar.setNavigationIcon(R.drawable.arrow_right2);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        searchView = findViewById(R.id.searchView2);
        setSupportActionBar(toolbar);
        listView = findViewById(R.id.listview_add_items);
        // The first load uses an empty query string and runs before the search listener is
        // attached, so the list is filled once before any search.
        prepairDataList("");
        // Both submit and every keystroke rebuild the list from the database; rows loaded before
        // keep the values typed in them.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                prepairDataList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                prepairDataList(newText);
                return true;
            }
        });
    }

    /**
     * Rebuilds DataList and installs a new adapter on every call. A row loaded by an earlier call
     * is shown through the same object, which holds what was typed in it.
     */
    public void prepairDataList(String query) {
        SQLiteDB.CategoryT.setHelper(this);
        DataList = SQLiteDB.CategoryT.getAll(CUSTOMER, query, INV_NO, "", "");
        // Example: a search for "a" loads item 7, and the user types qty 3 in it. A later empty
        // search reads item 7 again as a new object, but putIfAbsent returns the object from the
        // first load and slot i is replaced by it, so the row shows qty 3 again. An item seen for
        // the first time is stored and used as it is.
        for (int i = 0; i < DataList.size(); i++) {
            CategoryItem loaded = loadedItems.putIfAbsent(DataList.get(i).itemID, DataList.get(i));
            if (loaded != null) DataList.set(i, loaded);
        }
        // The new adapter wraps this same DataList, so edits made through it land in the objects
        // kept in loadedItems.
        listView.setAdapter(new CategoryAdapter(DataList));
    }

    /**
     * Each row edits its CategoryItem directly. Positions index into the list given to the
     * constructor, which is the activity's DataList at the time it was built.
     */
    class CategoryAdapter extends BaseAdapter {
        ArrayList<CategoryItem> items = new ArrayList<CategoryItem>();
        CategoryAdapter(ArrayList<CategoryItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they hold only until the next prepairDataList installs a
            // new adapter.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on each call, so the watchers added below belong only to
            // this row's widgets, and no reused view carries the watchers of another position.
            convertView = getLayoutInflater().inflate(R.layout.list_acc_stat, null);
            Log.d("RENDER_VIEW", "" + position);
            TextView itemname = convertView.findViewById(R.id.itemname);
            TextView item_unit = convertView.findViewById(R.id.item_unit);
            final EditText item_price = convertView.findViewById(R.id.item_price);
            final EditText item_qty = convertView.findViewById(R.id.item_qty);
            final EditText item_bouns = convertView.findViewById(R.id.item_bonus);
            final TextView item_total = convertView.findViewById(R.id.item_total);
            // All fields are filled before any watcher is attached, so these setText calls do not
            // write back into the item.
            itemname.setText(items.get(position).itemID + " " + items.get(position).name);
            item_unit.setText(items.get(position).unit);
            item_price.setText(Config.round("" + items.get(position).price));
            item_qty.setText("" + items.get(position).qty);
            item_bouns.setText("" + items.get(position).bouns);
            item_total.setText("" + items.get(position).total);

            // Whenever the field gains or loses focus, the cursor moves to the end of its text.
            item_price.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    item_price.setSelection(item_price.getText().length());
                }
            });
            item_qty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    item_qty.setSelection(item_qty.getText().length());
                }
            });
            item_bouns.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    item_bouns.setSelection(item_bouns.getText().length());
                }
            });
            item_bouns.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Empty or non-numeric text stores a bonus of 0. The bonus is kept on the item
                    // but never enters the total.
                    try {
                        items.get(position).bouns = Integer.parseInt(item_bouns.getText().toString());
                    } catch (Exception e) {
                        items.get(position).bouns = 0;
                    }
                }
            });
            item_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    items.get(position).price = Config.toDouble(item_price.getText().toString());
                    if(items.get(position).price < 0){
                        items.get(position).price = 0;
                        // The watcher is detached while the field is cleared, so setText("") does
                        // not re-enter afterTextChanged. It is attached again afterwards so that
                        // later edits are still seen.
                        item_price.removeTextChangedListener(this);
                        item_price.setText("");
                        item_price.addTextChangedListener(this);
                    }
                    // The total uses the new price and the stored qty: price 2.5 with qty 4 gives
                    // 10.0, which is shown as "10.0".
                    items.get(position).total = items.get(position).price * items.get(position).qty;
                    item_total.setText("" + items.get(position).total);
                }
            });
            item_qty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // On a parse failure qty stays 0; the total and the shown total follow it.
                    int qty = 0;
                    try {
                        // Uses the stored price, so an empty price field counts as price 0.
                        qty = Integer.parseInt(item_qty.getText().toString());
                    } catch (Exception ex) {

                    }
                    items.get(position).qty = qty;
                    // Example: a stored price of 1.5 and a typed qty of 3 give a total of 4.5.
                    items.get(position).total = items.get(position).price * qty;
                    item_total.setText("" + items.get(position).total);
                }
            });
            return convertView;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated add_item_menu appear.
        getMenuInflater().inflate(R.menu.add_item_menu, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so this is applied again on every
        // return to the screen.
        Config.setLocal(this);
    }

    @Override
    public void onBackPressed() {
        // Back only finishes the activity; this method writes nothing from DataList anywhere.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SQLiteDB.CateSInvDocDetT.setHelper(this);
        // The toolbar's navigation icon arrives as android.R.id.home and is handled like back.
        // Every other item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
