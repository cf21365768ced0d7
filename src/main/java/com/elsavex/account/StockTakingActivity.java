/*
 * Lists the stock-taking documents whose type matches the TYPE extra and opens the tapped one by
 * its STOCKID. The list is read again in onStart, which also runs on return from the detail
 * screen. The adapter, the click listener and the add menu all read the shared DataList by
 * position. Adding inserts a row, reloads the list and opens its last entry.
 */
package com.elsavex.account;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Objects.StockTakingObject;
import com.elsavex.account.databinding.ActivityStockTakingBinding;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the stock-taking documents of one kind (int extra TYPE: 1 first-term, 2 end-term) and opens
 * one in StockTakingDetActivity; the menu adds a new empty document of that kind.
 */
public class StockTakingActivity extends AppCompatActivity {
    ActivityStockTakingBinding binding;
    /**
     * Replaced on each prepairData, so positions always match the rows the list is showing.
     */
    List<StockTakingObject> DataList;
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStockTakingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // TYPE defaults to 1 when the extra is absent. Only 2 gets the end-term title and any
        // other value the first-term one, while getAll still filters by the raw value.
        type = getIntent().getIntExtra("TYPE", 1);
        setToolbar();
        if (type == 2)
            binding.name.setText(R.string.end_term_inventory);
        else
            binding.name.setText(R.string.first_term_inventory);

        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDoc(DataList.get(position).STOCKID);
            }
        });
    }

    public void setToolbar() {
        // Called with this activity before any StockTaking query; prepairData calls it again
        // before reading.
        SQLiteDB.StockTaking.setHelper(this);
        binding.toobar.setTitle(R.string.inventory);
        setSupportActionBar(binding.toobar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onStart() {
        // Reloaded on every start so documents changed or deleted in the detail screen show.
        super.onStart();
        Config.setLocal(this);
        prepairData();
    }

    public void prepairData() {
        SQLiteDB.StockTaking.setHelper(this);
        DataList = SQLiteDB.StockTaking.getAll(type);
        // The total is the count of documents loaded, e.g. "3" for three rows.
        binding.total.setText("" + DataList.size());
        binding.listview.setAdapter(new MyAdapter());
    }

    public void openDoc(int stockid) {
        Intent intent = new Intent(getBaseContext(), StockTakingDetActivity.class);
        // Only the document id is passed, as int extra STOCKID.
        intent.putExtra("STOCKID", stockid);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock_taking_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // A new document starts on the default store; the detail screen changes it.
            ContentValues values = new ContentValues();
            values.put("STOREID", Config.getValue(getBaseContext(), "STOREID"));
            // Today's date is stored as yyyy-MM-dd with Locale.US, so its digits do not depend on
            // the app language. sync 0 makes the list show the document with the red new-document
            // label.
            values.put("SDATE", new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
            values.put("RESALERID", Config.getResaler(getBaseContext()));
            values.put("NOTES", "");
            values.put("type", type);
            values.put("sync", 0);
            SQLiteDB.StockTaking.insertData(values);
            // Reloading before opening puts the new row into DataList, so its STOCKID can be read
            // from the list.
            prepairData();
            // the new document is the last one in the list
            openDoc(DataList.get(DataList.size() - 1).STOCKID);
        }
        return super.onOptionsItemSelected(item);
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return DataList.size();
        }

        @Override
        public Object getItem(int position) {
            // Row clicks read DataList by position, so getItem and getItemId are not needed for
            // opening a document.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on each call; convertView is not reused.
            View view = getLayoutInflater().inflate(R.layout.list2item_sync, null);
            TextView item1 = (TextView) view.findViewById(R.id.list2item_item1);
            TextView item2 = (TextView) view.findViewById(R.id.list2item_item2);
            TextView sync = (TextView) view.findViewById(R.id.sync_status);

            StockTakingObject doc = DataList.get(position);
            item1.setText(doc.STOCKID + "  " + doc.SDATE);
            // The store name comes from Config.getStr, which is given both name columns and the
            // current locale value.
            item2.setText(Config.getStr(doc.STORENAME, doc.STORENAMEE, doc.STORENAME, Config.getLocal(getBaseContext())));
            // Only sync 1 gets the synchronous label in green. Every other value, including the 0
            // set on new documents, gets the new-document label in red.
            if (doc.sync == 1) {
                sync.setText(R.string.synchronous);
                sync.setTextColor(getResources().getColor(R.color.colorGreen));
            } else {
                sync.setText(R.string.new_doc);
                sync.setTextColor(getResources().getColor(R.color.colorRed));
            }
            return view;
        }
    }
}
