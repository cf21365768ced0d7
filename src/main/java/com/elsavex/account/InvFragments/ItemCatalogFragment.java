/*
 * Shows an item catalog for one document and customer, with horizontal rows of main categories and
 * subcategories above a list of items. The items come from a Cursor returned by
 * SQLiteDB.CategoryT.getAllItems2, filtered by search text, set id, class number, customer and
 * document number. This fragment is passed to MainCategoryAdapter and SubCategoryAdapter, and its
 * public SETID, setSubCategorys and prepairDataList are the members open to them. prepairDataList
 * swaps the cursor and calls setRecycler. setRecycler picks a layout from the stored item_view_mod
 * value and builds a new item adapter. The options menu changes item_view_mod or inv_sort through
 * Config and then reloads the list.
 */
package com.elsavex.account.InvFragments;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.AddItemRecyclerViewAdapters.ItemsCatalogAdapterRecycleView;
import com.elsavex.account.CatalogList.MainCategoryAdapter;
import com.elsavex.account.CategoryItem;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.Catlog.SubCategoryAdapter;
import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.ArrayList;

public class ItemCatalogFragment extends Fragment   {

    /**
     * Filled from list_main_category; it shows the main categories read in onCreateView.
     */
    public RecyclerView mainCategoryRecyclerView;
    public RecyclerView subCategoryRecyclerView;
    /**
     * Bound to the same list_category view as mRecyclerView.
     */
    public RecyclerView CategoryRecyclerView;
    ArrayList<CategoryItem> MainDataList;
    public ArrayList<MainCategoryItem> mainCategoryList;
    public ArrayList<MainCategoryItem> subCategoryList;
    /**
     * The cursor belongs to this fragment. prepairDataList closes it before replacing it, and the
     * current item adapter reads it.
     */
    Cursor DataList;

    private RecyclerView mRecyclerView;
    private ItemsCatalogAdapterRecycleView ItemsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Attached only in the horizontal paged mode and detached before each layout change.
     */
    PagerSnapHelper snapHelper;

    private RecyclerView.LayoutManager mainCategoryLayoutManager;
    private MainCategoryAdapter mainCategoryAdapter;

    private RecyclerView.LayoutManager subCategoryLayoutManager;
    private SubCategoryAdapter subCategoryAdapter;
    /**
     * Passed with every search so a query keeps the selected set; it starts empty.
     */
    public String SETID="";
    public SearchView searchView;
    /**
     * Passed with CUSTOMER_ID to getAllItems2 and to each new item adapter.
     */
    String INV_NO;
    public String CUSTOMER_ID="";

    /**
     * Visible only in the table and table_det modes.
     */
    LinearLayout tableHeader;

    /**
     * Both values are kept in the saved state, from which onCreateView takes them back when the
     * system recreates the fragment through the empty constructor.
     */
    public ItemCatalogFragment(String INV_NO, String CUSTOMER_ID) {
        this.INV_NO = INV_NO;
        this.CUSTOMER_ID= CUSTOMER_ID;
    }

    /**
     * Used when the system recreates the fragment. Without saved state INV_NO stays null and
     * CUSTOMER_ID stays empty.
     */
    public ItemCatalogFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("INV_NO", INV_NO);
        outState.putString("CUSTOMER_ID", CUSTOMER_ID);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.catalog_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_inv_add_item, container, false);
        // After recreation the saved values replace whatever the constructor left.
        if (savedInstanceState != null) {
            INV_NO = savedInstanceState.getString("INV_NO");
            CUSTOMER_ID = savedInstanceState.getString("CUSTOMER_ID");
        }
        setHasOptionsMenu(true);
        snapHelper = new PagerSnapHelper();
        tableHeader = rootView.findViewById(R.id.table_header);
        mainCategoryRecyclerView = (RecyclerView)rootView.findViewById(R.id.list_main_category);
        subCategoryRecyclerView = (RecyclerView)rootView.findViewById(R.id.list_sub_category);
        // The helper must point at the current context before the main categories are read.
        SQLiteDB.CatBasicSetsT.setHelper(getContext());
        mainCategoryList = SQLiteDB.CatBasicSetsT.getArrayList();
        mainCategoryLayoutManager = new LinearLayoutManager(getContext());

        // A reversed horizontal layout stacked from the end lays the categories out from the right
        // edge. The subcategory row below gets the same settings.
        LinearLayoutManager catLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        catLinearLayoutManager.setReverseLayout(true);
        catLinearLayoutManager.setStackFromEnd(true);
        catLinearLayoutManager.setAutoMeasureEnabled(true);

        LinearLayoutManager subcatLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        subcatLinearLayoutManager.setReverseLayout(true);
        subcatLinearLayoutManager.setStackFromEnd(true);
        subcatLinearLayoutManager.setAutoMeasureEnabled(true);

        CategoryRecyclerView = (RecyclerView)rootView.findViewById(R.id.list_category);
        mRecyclerView = rootView.findViewById(R.id.list_category);
        searchView = rootView.findViewById(R.id.searchView2);
        // First load with no search, set or class filter, so all items are listed.
        prepairDataList("","","");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query keeps the current SETID but always clears the class filter.
                prepairDataList(query, SETID,"");
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // The list is filtered on each keystroke only when search-on-type is enabled.
                // Returning false otherwise leaves the text change to SearchView's default
                // handling.
                if (Config.getSearch_on_type(getContext())) {
                    prepairDataList(newText, SETID, "");
                    return true;
                }
                return false;
            }
        });
        mainCategoryRecyclerView.setLayoutManager(catLinearLayoutManager);
        mainCategoryAdapter = new MainCategoryAdapter(mainCategoryList,getContext(),this);
        mainCategoryRecyclerView.setAdapter(mainCategoryAdapter);
        subCategoryRecyclerView.setLayoutManager(subcatLinearLayoutManager);
        // The empty set id loads the initial subcategory row, which stays hidden if it has no
        // entries.
        setSubCategorys("");
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;

            }
        });
        return rootView;
    }
    /**
     * The parameter shadows the field, so this call does not change the SETID that later searches
     * use.
     */
    public void setSubCategorys(String SETID){
        subCategoryList = SQLiteDB.CATSETSCLASST.getArrayList(SETID);
        // An empty result hides the row and keeps the old adapter attached but not visible.
        if (subCategoryList.size()>0){
            subCategoryRecyclerView.setVisibility(View.VISIBLE);
            subCategoryAdapter = new SubCategoryAdapter(subCategoryList,getContext(),this);
            subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        }else{
            subCategoryRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Each call closes and replaces the cursor and builds a new adapter, so the layout mode and
     * sort settings are read again on every search or filter.
     */
    public void prepairDataList(String SearchString,String SETID, String CLAS_S_NO) {
        // Points the helper at the current context before the query runs.
        SQLiteDB.CategoryT.setHelper(getContext());
        MainDataList = new ArrayList<>();
        // Closing the previous cursor first stops each new search from leaving an open cursor
        // behind. The adapter that still holds it is replaced in setRecycler.
        if (DataList != null) DataList.close();
        DataList = SQLiteDB.CategoryT.getAllItems2(SearchString, SETID, CLAS_S_NO, CUSTOMER_ID, INV_NO, "");
        setRecycler();
    }
    public void setRecycler(){
        try {
            // A PagerSnapHelper refuses to attach while the list already has a fling listener, so
            // it is detached here to let the slider branch attach it again. Any exception from
            // this step is ignored.
            snapHelper.attachToRecyclerView(null);
        }catch (Exception e){}
        // gridN gives N columns. table and table_det give one column with the header shown. Any
        // other value, including slider and the list value stored by the view_list item, gives the
        // horizontal paged layout.
        if(Config.getValue(getContext(),"item_view_mod").equals("grid6")){
            tableHeader.setVisibility(View.GONE);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),6));
            // Clears any fling listener left by the snap helper, so grid lists fling normally.
            mRecyclerView.setOnFlingListener(null);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("grid5")){
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(),5);
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),5));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.GONE);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("grid4")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),4));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.GONE);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("grid3")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.GONE);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("grid2")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),2));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.GONE);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("grid1")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.GONE);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("table")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.VISIBLE);
        }
        else if(Config.getValue(getContext(),"item_view_mod").equals("table_det")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(),1));
            mRecyclerView.setOnFlingListener(null);
            tableHeader.setVisibility(View.VISIBLE);
        }else{
            mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            snapHelper.attachToRecyclerView(mRecyclerView);
            tableHeader.setVisibility(View.GONE);
        }
        // A cache of 50 views keeps that many off-screen items ready when the user scrolls back.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setItemViewCacheSize(50);
        mRecyclerView.setDrawingCacheEnabled(true);
        mRecyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);



        // A new adapter is built on every load, so it always holds the current cursor, document
        // number and customer.
        ItemsAdapter = new ItemsCatalogAdapterRecycleView(DataList,getContext(),INV_NO,CUSTOMER_ID);
        mRecyclerView.setAdapter(ItemsAdapter);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()){
            // Returning false lets the host activity handle the up button.
            case android.R.id.home:
                return false;
            case R.id.view_list://عرض قائمة
                // Saving list and reloading clears the search, set and class filters.
                Config.setValue(getContext(),"item_view_mod","list");
                prepairDataList("","","");
                break;
            case R.id.view_mode://خيار اختيار نوع العرض
                // The labels' order must match the cases below. Example: picking the fourth label
                // gives which=3, which stores grid3.
                CharSequence[] items={
                        getString(R.string.photo_gallery),
                        getString(R.string.photo_list_1),
                        getString(R.string.photo_list_2),
                        getString(R.string.photo_list_3),
                        getString(R.string.photo_list_4),
                        getString(R.string.photo_list_5),
                        getString(R.string.photo_list_6),
                        getString(R.string.table),
                        getString(R.string.table_selected_items),
                };
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
                alertDialog.setTitle(R.string.choose_default_view);
                alertDialog.setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                        snapHelper.attachToRecyclerView(null);
                        }catch (Exception e){}
                        switch (which){
                            case 0:
                                Config.setValue(getContext(),"item_view_mod","slider");
                                break;
                            case 1:
                                Config.setValue(getContext(),"item_view_mod","grid1");

                                break;
                            case 2:
                                Config.setValue(getContext(),"item_view_mod","grid2");

                                break;
                            case 3:
                                Config.setValue(getContext(),"item_view_mod","grid3");

                                break;
                            case 4:
                                Config.setValue(getContext(),"item_view_mod","grid4");

                                break;
                            case 5:
                                Config.setValue(getContext(),"item_view_mod","grid5");

                                break;
                            case 6:
                                Config.setValue(getContext(),"item_view_mod","grid6");
                                break;
                            case 7:
                                Config.setValue(getContext(),"item_view_mod","table");
                                break;
                            case 8:
                                Config.setValue(getContext(),"item_view_mod","table_det");
                                break;
                        }
                        // Every choice reloads without filters, so the new layout is built at
                        // once.
                        prepairDataList("","","");
                        dialog.dismiss();
                    }
                }).show();
                break;
            // Any other menu item opens the sort dialog.
            default:
                CharSequence[] items2={
                        getString(R.string.defualt_sorting),
                        getString(R.string.sort_item_number_09),
                        getString(R.string.sort_item_number_90),
                        getString(R.string.sort_item_name_az),
                        getString(R.string.sort_item_name_za),
                        getString(R.string.sort_item_qty_09),
                        getString(R.string.sort_item_qty_90),
                        "ترتيب حسب مجموعات الاصناف",
                };

                // The stored index puts a check mark on the current sort. A stored value outside 0
                // to 7 would throw here.
                int inv_sort=Config.toInt(Config.getValue(getContext(),"inv_sort"));
                items2[inv_sort]="✓"+items2[inv_sort];

                AlertDialog.Builder alertDialog2 = new AlertDialog.Builder(getContext());
                alertDialog2.setTitle(R.string.sorting_items);
                alertDialog2.setItems(items2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen index is stored as text. The reload keeps the typed query but
                        // drops the set and class filters.
                        Config.setValue(getContext(),"inv_sort",which+"");
                        prepairDataList(searchView.getQuery().toString(),"","");
                    }
                }).show();
        }
        // Every item except home falls through to the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
