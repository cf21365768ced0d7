/*
 * Lists invoices from SQLiteDB.Inv.getAllDataWithSync with a sync status on each row, and opens
 * ViewInvActivity for the invoice that is tapped. prepairData runs from onStart, so the list and
 * its click listener are rebuilt each time the activity becomes visible. Each row is a String[]
 * whose fixed indices feed the row's texts.
 */
package com.elsavex.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

public class AllInvActivity extends AppCompatActivity {
    List<String[]> DataList;
    ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_inv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toobar);
        toolbar.setTitle("الفواتير الغير مرحلة");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        toolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);
        listView = (ListView) findViewById(R.id.customers_listview);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        // This runs on every start after Config.setLocal, so returning from ViewInvActivity shows
        // freshly read data.
        prepairData();
    }

    public void prepairData() {
        SQLiteDB.Inv.setHelper(this);
        DataList = SQLiteDB.Inv.getAllDataWithSync(this);
        // The base adapter first fills list2item_item1 from the array's toString. getView then
        // replaces that text.
        ArrayAdapter<String[]> adapter = new ArrayAdapter<String[]>(this, R.layout.list2item_sync, R.id.list2item_item1, DataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                String[] entry = DataList.get(position);
                TextView item1 = (TextView) view.findViewById(R.id.list2item_item1);
                TextView item2 = (TextView) view.findViewById(R.id.list2item_item2);
                // entry[13] is the sync flag: 0 gives the red label, and any other value gives the
                // green one.
                int tmp = Config.toInt(entry[13]);
                TextView sync = (TextView) view.findViewById(R.id.sync_status);
                // The first line joins entry[6], entry[5] and entry[9] with fixed spacing and puts
                // a label before the amount. The second line shows entry[12].
                item1.setText(entry[6] + "  " + entry[5] + "   مبلغ:" + entry[9]);
                item2.setText("" + entry[12]);
                if (tmp == 0) {
                    sync.setText("غير متزامن");
                    sync.setTextColor(getResources().getColor(R.color.colorRed));
                } else {
                    sync.setText("متزامن");
                    sync.setTextColor(getResources().getColor(R.color.colorGreen));
                }

                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String entry[] = DataList.get(position);
                Intent setIntent = new Intent(getBaseContext(), ViewInvActivity.class);
                // entry[1] is sent as INV_NO and entry[2] as CUSTOMER.
                setIntent.putExtra("INV_NO", entry[1]);
                setIntent.putExtra("CUSTOMER", entry[2] + "");
                startActivity(setIntent);
            }
        });
    }
}
