/*
 * Shows the products of an invoice in a RecyclerView with a search box. onCreate reads INV_NO and
 * CUSTOMER from the intent extras, turns on the up arrow and loads the list with an empty query.
 * Every submit or keystroke in the search box then calls prepairDataList again. Each load queries
 * SQLiteDB.CategoryT.getAll and hands the rows, the invoice number, the customer and the flag true
 * to a new ItemsAdapterRecycleView.
 */
package com.elsavex.account;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListAdapter;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddItemRecyclerActivity extends AppCompatActivity  {
    HashMap<String,  List<String[]>> listDataChild;
    SearchView searchView;
    String id;
    int tmp = -1;
    ListAdapter listAdapter;
    public String INV_NO;
    public String CUSTOMER;
    public ArrayList<CategoryItem> DataList;
    private RecyclerView mRecyclerView;
    private ItemsAdapterRecycleView ItemsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_item_recycler);
        // Extras must be present: INV_NO and CUSTOMER are read from them and used by every query.
        Bundle b = getIntent().getExtras();
        INV_NO = b.getString("INV_NO");
        CUSTOMER = b.getString("CUSTOMER");
        Toolbar toolbar = findViewById(R.id.toobar);
        toolbar.setTitle("المنتجات");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        searchView = findViewById(R.id.searchView2);
        setSupportActionBar(toolbar);
        // Clicks on the up arrow reach onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView = findViewById(R.id.listview_add_items_recycler);
        // A fixed size tells the RecyclerView that changes in adapter content do not change its
        // own size, so it need not measure itself again for them.
        mRecyclerView.setHasFixedSize(true);
        prepairDataList("");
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

    public void prepairDataList(String query) {
        SQLiteDB.CategoryT.setHelper(this);
        DataList = SQLiteDB.CategoryT.getAll(CUSTOMER, query, INV_NO, "", "");
        // Every call replaces both the layout manager and the adapter, and no row objects from the
        // previous load are reused here. The list therefore starts again from the top, built from
        // fresh query rows.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ItemsAdapter = new ItemsAdapterRecycleView(DataList, this, INV_NO, CUSTOMER, true);
        mRecyclerView.setAdapter(ItemsAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_item_menu, menu);
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SQLiteDB.CateSInvDocDetT.setHelper(this);
        HashMap map = ItemsAdapter.SelectList;
        // Home goes through onBackPressed, which finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
