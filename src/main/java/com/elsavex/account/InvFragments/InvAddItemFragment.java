/*
 * Builds an item picker for invoice INV_NO from horizontal strips of main categories and
 * subcategories above an item list. The list comes from SQLiteDB.CategoryT.getAll, using the host
 * ViewCustomerActivity's CUSTOMER_ID, a search text and the SETID and SUBSET filters. Search
 * input, the grid/list menu items and the sort dialog all end in prepairDataList, which reloads
 * DataList and replaces the layout manager and adapter. Both category adapters receive this
 * fragment, and setSubCategorys rebuilds the subcategory strip for a given main id, hiding it when
 * there is nothing to show. The view mode and the sort choice are kept in Config under
 * "item_view_mod" and "inv_sort".
 */
package com.elsavex.account.InvFragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CatalogList.Main2CategoryAdapter;
import com.elsavex.account.CategoryItem;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.Catlog.SubCategoryAdapter2;
import com.elsavex.account.Config;
import com.elsavex.account.ItemsAdapterRecycleView;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;

import java.util.ArrayList;

public class InvAddItemFragment extends Fragment {
    ArrayList<CategoryItem> MainDataList;
    /**
     * Both start empty and are passed as filters to getAll on every reload, so their values at
     * reload time decide which items appear.
     */
    public String SETID = "";
    public String SUBSET = "";
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ItemsAdapterRecycleView ItemsAdapter;
    public ViewCustomerActivity parent;
    public RecyclerView CategoryRecyclerView;
    public RecyclerView mainCategoryRecyclerView, subCategoryRecyclerView;
    private RecyclerView.LayoutManager mainCategoryLayoutManager;
    public ArrayList<MainCategoryItem> mainCategoryList, subCategoryList;
    private Main2CategoryAdapter mainCategoryAdapter;
    private SubCategoryAdapter2 subCategoryAdapter;
    public SearchView searchView;
    String INV_NO;

    public InvAddItemFragment(String inv_no){
        this.INV_NO = inv_no;
    }

    // Used when the system recreates the fragment; onCreateView takes INV_NO back from the saved state.
    public InvAddItemFragment(){
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreateView. Without it a recreated fragment would query with a null
        // invoice number.
        outState.putString("INV_NO", INV_NO);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_inv_add_item, container, false);
        if (savedInstanceState != null) INV_NO = savedInstanceState.getString("INV_NO");
        setHasOptionsMenu(true);
        // The host activity must be a ViewCustomerActivity; the cast fails otherwise, and every
        // query reads its CUSTOMER_ID.
        parent = (ViewCustomerActivity) getActivity();
        this.mainCategoryRecyclerView = view.findViewById(R.id.list_main_category);
        this.subCategoryRecyclerView = view.findViewById(R.id.list_sub_category);
        SQLiteDB.CatBasicSetsT.setHelper(getContext());
        this.mainCategoryList = SQLiteDB.CatBasicSetsT.getArrayList();
        mainCategoryLayoutManager = new LinearLayoutManager(getContext());
        LinearLayoutManager mainlayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);
        // Reverse layout with stack-from-end places the first category at the far end of the strip
        // and fills toward the start; the subcategory strip is set up the same way.
        mainlayoutManager.setReverseLayout(true);
        mainlayoutManager.setStackFromEnd(true);
        mainlayoutManager.setAutoMeasureEnabled(true);
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        layoutManager.setAutoMeasureEnabled(true);
        CategoryRecyclerView = view.findViewById(R.id.list_category);
        // Both fields refer to the same list_category view.
        mRecyclerView = view.findViewById(R.id.list_category);
        mRecyclerView.setHasFixedSize(true);
        searchView = view.findViewById(R.id.searchView2);
        // The adapter built here is replaced right away by prepairDataList below, which also
        // applies the layout manager that the list needs before it can show items.
        this.DataList = SQLiteDB.CategoryT.getAll(parent.CUSTOMER_ID, "", this.INV_NO, SETID, SUBSET);
        ItemsAdapter = new ItemsAdapterRecycleView(this.DataList, getContext(), this.INV_NO, parent.CUSTOMER_ID,true);
        mRecyclerView.setAdapter(ItemsAdapter);
        prepairDataList("");
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {//when the text submitted (press enter)
                prepairDataList(newText);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {//when write any char
                // Search-as-you-type runs only when the Config setting is on. Otherwise returning
                // false leaves the change to SearchView's default handling, and only a submit
                // reloads the list.
                if(Config.getSearch_on_type(getContext())) {
                    prepairDataList(newText);
                    return true;
                }
                return false;
            }
        });
        mainCategoryRecyclerView.setLayoutManager(mainlayoutManager);
        mainCategoryAdapter = new Main2CategoryAdapter(mainCategoryList, getContext(), this);
        mainCategoryRecyclerView.setAdapter(mainCategoryAdapter);
        subCategoryRecyclerView.setLayoutManager(layoutManager);
        // Loads subcategories for an empty main id; if that returns nothing, the strip starts
        // hidden.
        setSubCategorys("");
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                return false;
            }
        });
        return view;
    }

    // Appends the next page of up to 24 items from DataList to MainDataList
    private void onScrolledToBottom(){
        if(this.MainDataList.size() < this.DataList.size()) {
            int step = 24;
            int add_to = this.MainDataList.size() + step;
            int loop_next = step ;
            if (this.DataList.size() - this.MainDataList.size() < 24) {
                loop_next = this.DataList.size() - this.MainDataList.size();
                add_to = this.MainDataList.size() + loop_next;
            }
            for (int j = this.MainDataList.size(); j < add_to; j++) {
                this.MainDataList.add(this.DataList.get(j));
            }
            ItemsAdapter.notifyDataSetChanged();
        }
    }
    public void setSubCategorys(String CATSETSC_MAINID){
        this.subCategoryList = SQLiteDB.CATSETSCLASST.getArrayList(CATSETSC_MAINID);

        // An empty result hides the strip and leaves the previous adapter in place rather than
        // showing an empty row.
        if(this.subCategoryList.size() > 0) {
            this.subCategoryRecyclerView.setVisibility(View.VISIBLE);
            subCategoryAdapter = new SubCategoryAdapter2(this.subCategoryList, getContext(), this);
            subCategoryRecyclerView.setAdapter(subCategoryAdapter);
        }else{
            this.subCategoryRecyclerView.setVisibility(View.GONE);
        }
    }
    /**
     * The full result of the last query. MainDataList is a separate list that starts empty on each
     * reload.
     */
    ArrayList<CategoryItem> DataList;
    public void prepairDataList(String search_text) {
        Log.d("SEARCH", search_text);
        SQLiteDB.CategoryT.setHelper(getContext());
        this.MainDataList  = new ArrayList<CategoryItem>();
        this.DataList = SQLiteDB.CategoryT.getAll(parent.CUSTOMER_ID, search_text, this.INV_NO, SETID, SUBSET);
        // Any stored value other than "grid" falls to the single-column list. Grid mode uses 3
        // columns.
        if(Config.getValue(getContext(), "item_view_mod").equals("grid")){
            mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        }else{
            mLayoutManager = new LinearLayoutManager(this.getContext());
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
        // The adapter is built on the complete DataList, so every matching item is bound at once.
        ItemsAdapter = new ItemsAdapterRecycleView(this.DataList, getContext(), this.INV_NO, parent.CUSTOMER_ID,true);
        mRecyclerView.setAdapter(ItemsAdapter);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.add_item_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    // onOptionsItemSelected method, to perform operations when an item in the menu is pressed/selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // Returning false leaves the home press unconsumed, so the host activity can still
            // handle it.
            Toast.makeText(this.parent,"Back", Toast.LENGTH_SHORT).show();
            return false;
        }else if (id == R.id.view_grid) {
            Config.setValue(getContext(), "item_view_mod", "grid");
            // Reloads with an empty search text. Any text still shown in the search box no longer
            // filters the list.
            prepairDataList("");
        }else if (id == R.id.view_list) {
            Config.setValue(getContext(), "item_view_mod", "list");
            prepairDataList("");
        }else {
            CharSequence[] rates = {
                    "فرز حسب رقم الصنف 9-0",
                    "فرز حسب رقم الصنف 0-9",
                    "A-Z فرز حسب اسم الصنف",
                    "Z-A فرز حسب اسم الصنف",
                    "فرز حسب الكمية المتوفره 9-0",
                    "فرز حسب الكمية المتوفره 0-9"
            };
            // Mark the currently selected sort option
            int cur_index = Config.toInt(Config.getValue(getContext(), "inv_sort"));
            // The stored index picks the entry to mark. For example, an "inv_sort" of "2" prefixes
            // a check mark to the third option.
            rates[cur_index] = "\u2713" + rates[cur_index];

            AlertDialog.Builder lang_dialog = new AlertDialog.Builder(getContext());
            lang_dialog.setTitle("فرز الاصناف");
            lang_dialog.setItems(rates, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int index) {
                    // Saves the tapped position as text, for example "4" for the fifth entry,
                    // which the check mark will show the next time the dialog opens.
                    Config.setValue(getContext(), "inv_sort", index+"");
                    // Reloads with the query now in the search box, so the current filter is kept
                    // while the list is rebuilt.
                    prepairDataList(searchView.getQuery().toString());
                }
            });
            lang_dialog.show();
        }
        // The grid, list and sort branches all fall through to the superclass call.
        return super.onOptionsItemSelected(item);
    }


}
