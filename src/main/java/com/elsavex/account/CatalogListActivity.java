/*
 * Searchable product list for the invoice and customer given in the intent extras. onCreate reads
 * the extras, loads once with an empty query and wires the SearchView. Submitting a query, and
 * typing when Config.getSearch_on_type is on, calls prepairDataList, which re-queries
 * SQLiteDB.CategoryT and replaces the layout manager and adapter. The options menu writes the sort
 * index under "inv_sort" or the view mode under "item_view_mod" in Config and then reloads.
 * prepairDataList reads "item_view_mod" back to choose between a grid and a list.
 */
package com.elsavex.account;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CatalogList.MainCategoryAdapter;
import com.elsavex.account.Catlog.MainCategoryItem;

import java.util.ArrayList;

public class CatalogListActivity extends AppCompatActivity {
    public  String CATEGORY;
    public String CUSTOMER;
    private RecyclerView.LayoutManager mLayoutManager;
    private ItemsAdapterRecycleView ItemsAdapter;
    ArrayList<CategoryItem> DataList;
    private RecyclerView mRecyclerView;
    String INV_NO;
    /**
     * Kept as a field so the sort dialog can reload with whatever query is currently typed.
     */
    public SearchView searchView;
    public ArrayList<MainCategoryItem> mainCategoryList;
    public RecyclerView mainCategoryRecyclerView;
    public RecyclerView subCategoryRecyclerView;
    public RecyclerView CategoryRecyclerView;
    private RecyclerView.LayoutManager mainCategoryLayoutManager;
    private MainCategoryAdapter mainCategoryAdapter;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog_list);

        mainCategoryRecyclerView = (RecyclerView) findViewById(R.id.list_main_category);
        subCategoryRecyclerView = (RecyclerView) findViewById(R.id.list_sub_category);


        // Load all main category
        SQLiteDB.CatBasicSetsT.setHelper(this);
        mainCategoryList = SQLiteDB.CatBasicSetsT.getArrayList();

        mainCategoryLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        CategoryRecyclerView = (RecyclerView) findViewById(R.id.list_category);



        // The launching intent must supply extras holding INV_NO and CUSTOMER; with none,
        // getExtras returns null and this line throws.
        Bundle x = getIntent().getExtras();
        INV_NO=x.getString("INV_NO");
        CUSTOMER=x.getString("CUSTOMER");
        Toolbar toolbar =findViewById(R.id.toobar);
        toolbar.setTitle("المنتجات");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));

        mRecyclerView = (RecyclerView) findViewById(R.id.list_category);
        searchView = (SearchView) findViewById(R.id.searchView2);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The first load uses an empty search text and runs before the query listener is attached.
        prepairDataList("");
        SearchView.OnQueryTextListener queryListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                prepairDataList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // When search-on-type is off, returning false leaves the change to the
                // SearchView's default handling, and results only update on submit.
                if(Config.getSearch_on_type(getBaseContext()))
                    prepairDataList(newText);
                else
                    return false;
                return true;
            }
        };
        searchView.setOnQueryTextListener(queryListener);


        mainCategoryRecyclerView.setLayoutManager(layoutManager);
        mainCategoryRecyclerView.setAdapter(mainCategoryAdapter);
        // Hide the keyboard when the item list is touched
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                // Returning false lets the touch carry on to the list, so scrolling and item taps
                // still work after the keyboard hides.
                return false;
            }
        });

    }

    public void prepairDataList(String seach_text){
        SQLiteDB.CategoryT.setHelper(this);
        DataList= SQLiteDB.CategoryT.getAll(CUSTOMER,seach_text,INV_NO,"","");
        // Only the stored value "grid" gives a 3-column GridLayoutManager. Any other value,
        // including "list", gives a vertical linear list.
        if(Config.getValue(getBaseContext(),"item_view_mod").equals("grid"))
            mRecyclerView.setLayoutManager(new GridLayoutManager(getBaseContext(),3));
        else {
            mLayoutManager = new LinearLayoutManager(getBaseContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        // A fresh adapter is built on every call, so the new rows and the chosen layout are
        // applied together.
        ItemsAdapter = new ItemsAdapterRecycleView(DataList,this, INV_NO,CUSTOMER,true);
        mRecyclerView.setAdapter(ItemsAdapter);
    }
    @Override
    public void onBackPressed() {
        // Closes the screen with finish() and does not call super.
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_item_menu, menu);

        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }

        if (id == R.id.sort) {
            // Six labels whose positions 0–5 are the values the dialog hands back as which and
            // that are stored under "inv_sort".
            CharSequence []items1={
                    "فرز حسب رقم الصنف 9-0",
                    "فرز حسب رقم الصنف 0-9",
                    "A-Z فرز حسب اسم الصنف",
                    "Z-A فرز حسب اسم الصنف",
                    "فرز حسب الكمية المتوفره 9-0",
                    "فرز حسب الكمية المتوفره 0-9"};

            String si=Config.getValue(this,"inv_sort");



            // Turns the stored sort choice into an index. For example, "2" marks the third label
            // with a check-mark prefix.
            int sortIndex=Config.toInt(si);

            // items1 is rebuilt on every tap, so the check mark never stacks on an earlier one.
            items1[sortIndex]="✓"+items1[sortIndex];


            AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
            builderSingle.setTitle("فرز الاصناف");

            builderSingle.setItems(items1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Saves the tapped position as text, then reloads using the SearchView's
                    // current query so the search stays applied.
                    Config.setValue(CatalogListActivity.this,"inv_sort",""+which);
                    prepairDataList(searchView.getQuery().toString());
                }
            });

            builderSingle.show();

        }
        else if(id==R.id.view_grid){
            // Switching to grid reloads with an empty search text, so a typed query is not kept.
            Config.setValue(getBaseContext(),"item_view_mod","grid");
           prepairDataList("");

        }else if(id==R.id.view_list){
            // Switching to list also reloads with an empty search text.
            Config.setValue(getBaseContext(),"item_view_mod","list");
                prepairDataList("");
        }



        // Sort and view items also fall through to super after they are handled.
        return super.onOptionsItemSelected(item);
    }


}
