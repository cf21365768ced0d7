/*
 * Shows products for the invoice and customer given in the launching intent's INV_NO and CUSTOMER
 * extras. onCreate loads the main categories from SQLiteDB.CatBasicSetsT into a horizontal
 * RecyclerView through MainCategoryAdapter. That adapter also gets the sub-category RecyclerView,
 * the invoice and customer, and afterwards the ViewPager through its public field. The ViewPager
 * starts with CategoryPager pages built from SQLiteDB.CategoryT.getAll2 for category "0".
 * prepairDataList is a separate path that fills the list_category RecyclerView from a text search
 * with getAll.
 */
package com.elsavex.account;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsavex.account.Adapter.CategoryPager;
import com.elsavex.account.Catlog.MainCategoryAdapter;
import com.elsavex.account.Catlog.MainCategoryItem;

import java.util.ArrayList;

public class CatalogActivity extends AppCompatActivity {
    public  String CATEGORY;
    public String CUSTOMER;
    private RecyclerView.LayoutManager mLayoutManager;
    private ItemsAdapterRecycleView ItemsAdapter;
    ArrayList<CategoryItem> DataList;
    private RecyclerView mRecyclerView;
    /**
     * Invoice number taken from the intent extras; it is passed to every query and adapter below.
     */
    String INV_NO;

    public ArrayList<MainCategoryItem> mainCategoryList;
    public RecyclerView mainCategoryRecyclerView;
    public RecyclerView subCategoryRecyclerView;
    private RecyclerView.LayoutManager mainCategoryLayoutManager;
    private MainCategoryAdapter mainCategoryAdapter;
    ViewPager viewPager;
    FrameLayout frameLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catalog);
        // Requires the launching intent to carry extras; without any, getExtras returns null and
        // the next line throws.
        Bundle x = getIntent().getExtras();
        INV_NO=x.getString("INV_NO");
        CUSTOMER=x.getString("CUSTOMER");
        Toolbar toolbar =findViewById(R.id.toobar);
        toolbar.setTitle("المنتجات");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        // The toolbar's navigation icon goes through the same onBackPressed as the hardware back
        // button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRecyclerView = (RecyclerView) findViewById(R.id.list_category);
        setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        mainCategoryRecyclerView = (RecyclerView) findViewById(R.id.list_main_category);
        subCategoryRecyclerView = (RecyclerView) findViewById(R.id.list_sub_category);


        // Load all main category
        SQLiteDB.CatBasicSetsT.setHelper(this);
        // The main categories are loaded once here; onStart does not reload them.
        mainCategoryList = SQLiteDB.CatBasicSetsT.getArrayList();

        mainCategoryLayoutManager = new LinearLayoutManager(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // With reverseLayout and stackFromEnd set on a horizontal manager, item 0 is placed at the
        // right and the row fills toward the left.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
       viewPager = (ViewPager)findViewById(R.id.category_viewpager);

        mainCategoryRecyclerView.setLayoutManager(layoutManager);
        // The adapter receives the sub-category RecyclerView, invoice and customer so it can load
        // sub-items itself.
        mainCategoryAdapter = new MainCategoryAdapter(mainCategoryList,this,subCategoryRecyclerView,INV_NO,CUSTOMER);
        mainCategoryRecyclerView.setAdapter(mainCategoryAdapter);
        mainCategoryRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int id = mainCategoryRecyclerView.getChildLayoutPosition(view);
                String itemID = "" + mainCategoryRecyclerView.getAdapter().getItemId(id);
                Log.d("DDD",""+itemID);
                SQLiteDB.myHelper.setHelper(getBaseContext());
                ArrayList<CategoryItem> DataList;
                DataList= SQLiteDB.CategoryT.getAll2(CUSTOMER,itemID,INV_NO);
                Log.d("DDD",""+DataList.size());

                CategoryPager adapter  = new CategoryPager(getSupportFragmentManager(),DataList,INV_NO);
                viewPager.setAdapter(adapter);
            }
        });

        mainCategoryRecyclerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("MMM","click");
            }
        });


         // The ViewPager is handed to the adapter only after construction, so the adapter's
         // constructor runs before this field is set.
         mainCategoryAdapter.viewPager = viewPager;

        // The helper must be set before getAll2 is called below.
        SQLiteDB.myHelper.setHelper(this.getBaseContext());

        ArrayList<CategoryItem> DataList;
        // Fills the pager before any main category is picked, using "0" as the category id, the
        // same argument position that takes a category's itemID elsewhere.
        DataList= SQLiteDB.CategoryT.getAll2(CUSTOMER,"0",INV_NO);
        Log.d("DDD",""+DataList.size());

        // CategoryPager works through the support fragment manager, so its pages are fragments
        // owned by this activity.
        CategoryPager adapter  = new CategoryPager(getSupportFragmentManager(),DataList,INV_NO);
        viewPager.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Rebuilds the list_category RecyclerView from getAll for seach_text, passing "" for its last
     * two filters. A new layout manager and a new ItemsAdapterRecycleView are created on every
     * call.
     */
    public void prepairDataList(String seach_text){
        SQLiteDB.CategoryT.setHelper(this);
        DataList= SQLiteDB.CategoryT.getAll(CUSTOMER,seach_text,INV_NO,"","");
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        ItemsAdapter = new ItemsAdapterRecycleView(DataList,this, INV_NO,CUSTOMER,true);
        mRecyclerView.setAdapter(ItemsAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow has the id android.R.id.home and is routed to onBackPressed.
        if(item.getItemId()==android.R.id.home)
            onBackPressed();


        // Returns true for every menu item, so each selection is consumed here and never reaches
        // super.
        return true;
    }



}
