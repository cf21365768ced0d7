/*
 * Shows one stored item across four tabs, reading everything from the local tables through
 * SQLiteDB. onCreate loads the item by the CatID extra, builds the tabs, then calls prepairData,
 * which gives each tab's list its own BaseAdapter over a list read once. The lists are not
 * reloaded while the screen stays open, so changes made elsewhere show only when the screen is
 * opened again. The item has to be loaded before the toolbar title and prepairData run, since both
 * read its fields.
 */
package com.elsavex.account.Categorys;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.TabHost;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Config;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.Objects.PriceT;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.databinding.ActivityCategoryBinding;
import com.elsavex.account.databinding.List2itemBinding;
import com.elsavex.account.databinding.ListCategoryItemBinding;
import com.elsavex.account.databinding.PriceListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * One item in four tabs: its data, its price lists, its stock per store and its synonyms. The
 * item comes in the String extra CatID; SELECTED_TAB picks the tab shown first.
 */
public class CategoryActivity extends AppCompatActivity {
    ActivityCategoryBinding binding;
    String CatID;
    CategoryObject item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        CatID = getIntent().getStringExtra("CatID");
        // The helper is set on CategoryT before getByID queries it; the other tables read in
        // prepairData are queried after this call.
        SQLiteDB.CategoryT.setHelper(this);
        item = SQLiteDB.CategoryT.getByID(CatID);

        // The title is the item's Arabic name; the English name appears only as a row in the info
        // tab.
        binding.toolbar.setTitle(item.CatName);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        TabHost tabHost = binding.tabhost;
        // A TabHost taken from a layout must have setup called before addTab, or adding tabs
        // fails.
        tabHost.setup();
        // Each tab's content is a view of the same layout found by id, and the order of these four
        // calls gives the indexes 0 to 3 that SELECTED_TAB refers to.
        tabHost.addTab(tabHost.newTabSpec("tab1").setIndicator(getString(R.string.info)).setContent(R.id.tab1));
        tabHost.addTab(tabHost.newTabSpec("tab2").setIndicator(getString(R.string.price_list)).setContent(R.id.tab2));
        tabHost.addTab(tabHost.newTabSpec("tab3").setIndicator(getString(R.string.warehouses)).setContent(R.id.tab3));
        tabHost.addTab(tabHost.newTabSpec("tab4").setIndicator("المرادفات").setContent(R.id.tab4));

        // The lists are filled after the tabs exist and before setCurrentTab, so the tab shown
        // first already has its data.
        prepairData();

        // CategorysActivity opens the stock tab (2) after a barcode search.
        tabHost.setCurrentTab(getIntent().getIntExtra("SELECTED_TAB", 0));
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    public void prepairData() {
        // Item data as {label, value} rows; the balance only when LOAD_CATEGORY_BALANCE is on.
        final List<String[]> info = new ArrayList<>();
        info.add(new String[]{"رقم الصنف", item.CatID});
        info.add(new String[]{getString(R.string.name), item.CatName});
        info.add(new String[]{"الاسم الانجليزي", item.CatNameE});
        info.add(new String[]{getString(R.string.barcode), item.BARCODE});
        info.add(new String[]{"الوحدة", item.Unit});
        info.add(new String[]{"التعبئة", item.PACKING});
        // The cost price is passed through Config.getValueDecemal to format it, whereas the
        // balance row below shows QUANTITY as stored.
        info.add(new String[]{"سعر التكلفة", Config.getValueDecemal(item.CostPrice, getBaseContext())});
        if (Config.getBool(getBaseContext(), "LOAD_CATEGORY_BALANCE"))
            info.add(new String[]{getString(R.string.balance), item.QUANTITY});
        // Each of these adapters inflates a fresh row on every getView call and never reuses the
        // recycled view; getItemId always returns 0.
        binding.listCategoryInfo.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return info.size();
            }

            @Override
            public Object getItem(int i) {
                return info.get(i);
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                List2itemBinding row = List2itemBinding.inflate(getLayoutInflater(), viewGroup, false);
                row.list2itemItem1.setText(info.get(i)[0]);
                row.list2itemItem2.setText(info.get(i)[1]);
                // The value goes into both list2itemItem2 and list2itemItem2en, so the row shows
                // it whichever of the two views is visible.
                row.list2itemItem2en.setText(info.get(i)[1]);
                return row.getRoot();
            }
        });

        // One row per price list of this item, holding the list name, sale price, minimum sale
        // price and notes, each as text.
        final List<PriceT> prices = SQLiteDB.CatPriceT.getPriceListByCat(item.CatID);
        binding.listCatPrice.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return prices.size();
            }

            @Override
            public Object getItem(int i) {
                return prices.get(i);
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                PriceListItemBinding row = PriceListItemBinding.inflate(getLayoutInflater(), viewGroup, false);
                row.salepName.setText(prices.get(i).priceName);
                row.saleP.setText(prices.get(i).salePrice);
                row.minSalep.setText(prices.get(i).minSalePrice);
                row.notes.setText(prices.get(i).NOTES);
                return row.getRoot();
            }
        });

        // One row per store holding the item: store name and English name, and its quantity.
        final List<CategoryObject> stores = SQLiteDB.StoreT.getCategory(item.CatID);
        binding.listviewStore.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return stores.size();
            }

            @Override
            public Object getItem(int i) {
                return stores.get(i);
            }

            @Override
            public long getItemId(int i) {
                return 0;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                ListCategoryItemBinding row = ListCategoryItemBinding.inflate(getLayoutInflater(), viewGroup, false);
                row.itemname.setText(stores.get(i).CatName);
                row.catid.setText(stores.get(i).CatNameE);
                row.itemqty.setText(stores.get(i).QUANTITY);
                // Store rows reuse the item-row layout, but they have no price, so its sale price
                // view is hidden.
                row.saleprice.setVisibility(View.GONE);
                return row.getRoot();
            }
        });

        // Synonyms are plain strings, so a stock ArrayAdapter with the platform's one-line row is
        // enough.
        binding.categorySynonym.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                SQLiteDB.CategoryT.CategorySynonym(item.CatID)));
    }
}
