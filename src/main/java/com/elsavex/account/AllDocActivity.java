/*
 * Lists stored documents from SQLiteDB.RecDocT and opens one for editing when it is tapped. The
 * list is rebuilt in onResume, so it is read again each time the screen comes back to the front,
 * for instance after a document was edited in EditRecDocActivity. Each row is a String[], and the
 * adapter maps fixed indices of it onto the row's text views and onto a status label with three
 * states.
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

public class AllDocActivity extends AppCompatActivity {
    List<String[]> DataList;
    ListView listView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_inv);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toobar);
        toolbar.setTitle(R.string.recdoc);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        toolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);
        // The up arrow is shown, and its clicks go to the default options handling.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = findViewById(R.id.customers_listview);
    }
    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        SQLiteDB.Inv.setHelper(this);
        // The data is reloaded on every resume, so changes made in EditRecDocActivity appear when
        // the user comes back.
        DataList = SQLiteDB.RecDocT.getAll(this);
        // The base ArrayAdapter first fills list2item_item1 from the array's toString. getView
        // then overwrites that text with entry[3].
        ArrayAdapter<String[]> adapter = new ArrayAdapter<String[]>(this, R.layout.list2item, R.id.list2item_item1, DataList) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                String[] entry = DataList.get(position);
                TextView item1 = (TextView) view.findViewById(R.id.list2item_item1);
                TextView item2 = (TextView) view.findViewById(R.id.list2item_item2);
                TextView item2en = (TextView) view.findViewById(R.id.list2item_item2en);
                TextView sync = (TextView) view.findViewById(R.id.sync);
                TextView amount = (TextView) view.findViewById(R.id.amount);
                // Status order: entry[6] equal to 1 gives synchronous in green; otherwise entry[7]
                // equal to 1 gives posted in orange; otherwise the row shows new in red. A row
                // with both flags set to 1 shows as synchronous.
                if(Config.toInt(entry[6]) == 1) {
                    sync.setText(R.string.synchronous);
                    sync.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                else if(Config.toInt(entry[7]) == 1){
                    sync.setText(R.string.posted);
                    sync.setTextColor(getResources().getColor(R.color.orange));
                } else {
                    sync.setText(R.string.new_doc);
                    sync.setTextColor(getResources().getColor(R.color.colorRed));
                }
                // entry[5] is shown exactly as stored, with the shekel sign appended and no
                // rounding.
                amount.setText(entry[5]+"₪");
                item2.setText(entry[1]);
                item2en.setText(entry[8]);
                item1.setText(entry[3]);

                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                String entry[] = DataList.get(position);
                Intent setIntent = new Intent(getBaseContext(), EditRecDocActivity.class);
                // Only entry[0] is passed to the editor, under the key DocNo.
                setIntent.putExtra("DocNo", entry[0]);
                startActivity(setIntent);
            }
        });
    }
}
