/*
 * Shows the sales order headers from the local SQLite store as a searchable list and opens the
 * detail screen for a tapped order. prepairDataList re-queries SQLiteDB.SOrder with the current
 * search text and installs a new adapter over the result. It runs from onCreate, on every change
 * of the query text and on every onStart. A tap passes that row's DOCNO to SOrderDetActivity. Each
 * row gets a coloured status label derived from the order's sync and save flags.
 */
package com.elsavex.account.SOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Config;
import com.elsavex.account.MyAppCompatActivity;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.List;

public class SOrdersActivity extends MyAppCompatActivity {
    public List<SOrderObject> DataList;
    ListView listView;
    Toolbar toolbar;
    SearchView searchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sorder);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle("طلبيات قيد التحضير");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));

        // The search view must be found before the first prepairDataList call, because that method
        // reads its query text.
        searchView = (SearchView)findViewById(R.id.search);


        setToolbar();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke re-runs the database query and replaces the adapter; the return
                // value is not used to filter anything here.
                prepairDataList();
                return false;
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView)findViewById(R.id.movedoclist);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getBaseContext(),SOrderDetActivity.class);
                // Position i indexes DataList directly, which works because the adapter shows
                // DataList in list order and has no item ids of its own.
                intent.putExtra("DOCNO" , DataList.get(i).DOCNO);
                startActivity(intent);
            }
        });

    // onStart follows onCreate, so on first launch the list is loaded here and then loaded again
    // in onStart.
    prepairDataList();

    }

    /**
     * Sets the helper on SQLiteDB.Inv with this activity as context, and makes the toolbar's
     * navigation icon act like the back button.
     */
    public void setToolbar(){
        SQLiteDB.Inv.setHelper(this);
        toolbar.setTitle("طلبيات قيد التحضير");

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SOrdersActivity.this.onBackPressed();
            }
        });


        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SOrdersActivity.this.onBackPressed();
            }
        });



    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        // Reloading on every start makes orders changed on another screen, such as the detail
        // screen, show up on return.
        prepairDataList();
    }

    /**
     * Rebuilds the list from scratch; the helper is set on CategoryT before the SOrder query, and
     * an empty query string is passed through unchanged.
     */
    public void prepairDataList(){
        SQLiteDB.CategoryT.setHelper(this);
        DataList = SQLiteDB.SOrder.getList(searchView.getQuery().toString());
        listView.setAdapter(new SOrdersAdapter());
    }

    /**
     * Reads the activity's DataList at call time; getItem and getItemId return null and 0, so the
     * click handler looks rows up by position instead.
     */
    class SOrdersAdapter extends BaseAdapter{

        @Override
        public int getCount() {
            return DataList.size();
        }

        @Override
        public Object getItem(int i) {

            return null;
        }

        @Override
        public long getItemId(int i) {

            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call and ignores convertView, so no old row state
            // carries over between positions.
            View item = LayoutInflater.from(getBaseContext()).inflate(R.layout.sorder_item,null);
            TextView doc_no = (TextView) item.findViewById(R.id.doc_no);
            TextView doc_date = (TextView) item.findViewById(R.id.doc_date);
            TextView acc_name = (TextView) item.findViewById(R.id.acc_name);
            TextView acc_address = (TextView) item.findViewById(R.id.acc_address);
            TextView sync_status = (TextView) item.findViewById(R.id.sync_status);

            // Appending "" turns the int into text; passing the int itself to setText would be
            // taken as a string resource id.
            doc_no.setText(DataList.get(position).DOCNO+"");
            doc_date.setText(DataList.get(position).DOCDATE);
            acc_name.setText(DataList.get(position).NAME);
            acc_address.setText(DataList.get(position).ADDRESS);

            // sync wins over save: sync 1 gives the green synchronous label whatever save is, sync
            // 0 with save 1 gives orange posted, and both 0 give red new.
            if (DataList.get(position).sync == 1){
                sync_status.setText(R.string.synchronous);
                sync_status.setTextColor(getResources().getColor(R.color.colorGreen));
            }
            else if (DataList.get(position).save == 1){
                sync_status.setText(R.string.posted);
                sync_status.setTextColor(getResources().getColor(R.color.orange));
            }
            else{
                sync_status.setText(R.string.new_doc);
                sync_status.setTextColor(getResources().getColor(R.color.colorRed));
            }

            return item;
        }
    }

}
