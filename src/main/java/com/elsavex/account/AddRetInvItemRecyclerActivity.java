/*
 * Lists items for the invoice named by INV_NO in a RecyclerView with a search box. onCreate reads
 * INV_NO and CUSTOMER from the intent extras, wires the toolbar's navigation click to
 * onBackPressed and loads the list with an empty query. Each submit or keystroke in the search box
 * reloads it. Each load runs SQLiteDB.CategoryT.getAllRetInv2 for the customer, the query and the
 * invoice number, then passes the resulting Cursor and INV_NO to a new
 * ItemsRetInvAdapterRecycleView. Touching the list hides the soft keyboard.
 */
package com.elsavex.account;

import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.AddItemRecyclerViewAdapters.ItemsRetInvAdapterRecycleView;

import java.util.HashMap;
import java.util.List;

public class AddRetInvItemRecyclerActivity extends AppCompatActivity  {
    HashMap<String,  List<String[]>> listDataChild;
    SearchView searchView;
    ListView listView;
    String id;
    int tmp = -1;
    ListAdapter listAdapter;

    public String INV_NO;
    public String CUSTOMER;
    /**
     * Holds the Cursor from the latest query; each call to prepairDataList replaces it.
     */
    public Cursor DataList;
    private RecyclerView mRecyclerView;
    private ItemsRetInvAdapterRecycleView ItemsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private final int scannerIndex = 0;

    private final int defaultIndex = 0;
    private final int triggerIndex = 0;
    private final int dataLength = 0;
    private final String[] triggerStrings = { "HARD", "SOFT" };
    private final Spinner spinnerTriggers = null;
    private final boolean bContinuousMode = false;
    private final String statusString = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_ret_inv_item_recycler);
        // The activity must be started with extras. INV_NO and CUSTOMER from them feed every
        // query.
        Bundle b = getIntent().getExtras();
        INV_NO = b.getString("INV_NO");
        CUSTOMER = b.getString("CUSTOMER");
        Toolbar toolbar = findViewById(R.id.toobar);
        toolbar.setTitle("المنتجات");
        // A tap on the navigation icon finishes the activity through onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        searchView = findViewById(R.id.searchView2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRecyclerView = findViewById(R.id.listview_add_items_recycler);
        mRecyclerView.setHasFixedSize(true);
        prepairDataList("");
        // Any touch on the list hides the soft keyboard, for example when the user scrolls away
        // from a field being edited. Returning false leaves the event unconsumed, so scrolling and
        // clicks still reach the list.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0); // hide keyboard
                return false;
            }
        });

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
        // DataList here is the Cursor itself, and the adapter receives it as it is rather than a
        // list of row objects.
        DataList = SQLiteDB.CategoryT.getAllRetInv2(CUSTOMER, query, INV_NO);
        // A new layout manager and adapter on each call put the list back at the top after every
        // search change.
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ItemsAdapter = new ItemsRetInvAdapterRecycleView(DataList, this, INV_NO);
        mRecyclerView.setAdapter(ItemsAdapter);
    }



    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both the up arrow, which arrives as android.R.id.home, and the toolbar's navigation
        // listener end in onBackPressed.
        SQLiteDB.CateSRetInvDocDetT.setHelper(this);
        HashMap map = ItemsAdapter.SelectList;
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
