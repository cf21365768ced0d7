/*
 * Lists stores from the local SQLite store, filtered by the text in an EditText, and opens a
 * store's category screen on tap. Each text change calls prepairDataList, which re-queries
 * SQLiteDB.StoreT, installs a new adapter and re-attaches the click listener. The tap passes
 * STOREID and STORENAME, the two extras StoreCategorysActivity reads in onCreate.
 */
package com.elsavex.account.Store;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.List;

public class StoresActivity extends AppCompatActivity {
    public List<StoreObject> DataList;
    EditText searchview;
    ListView listView;

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stores);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle(R.string.warehouses);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.storelist);
        // Must be found before the first prepairDataList call below, which reads its text.
        searchview = (EditText) findViewById(R.id.searchview);

        searchview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every character change, before the Editable is final, and re-runs the
                // whole query.
                prepairDataList();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        prepairDataList();
    }

    /**
     * Called for each text change; the click listener reads DataList when a row is clicked, so it
     * always indexes the list currently shown.
     */
    public void prepairDataList() {
        SQLiteDB.CategoryT.setHelper(this);
        DataList = SQLiteDB.StoreT.getList(searchview.getText().toString());
        listView.setAdapter(new storeadapter());
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(getBaseContext(), StoreCategorysActivity.class);
                // These keys must match the getInt("STOREID") and getString("STORENAME") calls in
                // StoreCategorysActivity.
                intent.putExtra("STOREID", DataList.get(i).STOREID);
                intent.putExtra("STORENAME", DataList.get(i).DESCRIPTION);
                startActivity(intent);
            }
        });
    }

    class storeadapter extends BaseAdapter {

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
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Uses the item_boxaccount layout for store rows and inflates a new row each call,
            // ignoring the recycled view.
            View boxaccountview = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_boxaccount, null);

            TextView storeid, name, namee, location, type;
            storeid = (TextView) boxaccountview.findViewById(R.id.store_id);
            name = (TextView) boxaccountview.findViewById(R.id.store_name);
            namee = (TextView) boxaccountview.findViewById(R.id.store_namee);
            location = (TextView) boxaccountview.findViewById(R.id.store_location);
            type = (TextView) boxaccountview.findViewById(R.id.type);
            // Appending "" turns the int into text; passing the int itself to setText would be
            // taken as a string resource id.
            storeid.setText(DataList.get(i).STOREID + "");

            name.setText(DataList.get(i).DESCRIPTION);
            // DESCRIPTIONE and TypeName can be null (see StoreObject's constructors); TextView
            // shows null as empty text.
            namee.setText(DataList.get(i).DESCRIPTIONE);
            location.setText(DataList.get(i).LOCATION);
            type.setText(DataList.get(i).TypeName);


            return boxaccountview;
        }
    }
}
