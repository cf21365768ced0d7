/*
 * Lists the rows returned by SQLiteDB.Suppliers.getAllDataWithSync, each with a coloured sync
 * badge, and opens ViewPInvActivity for the row the user taps. onCreate sets up the layout,
 * toolbar and ListView. onStart applies the locale and then calls prepairData, so the list is
 * rebuilt every time the screen comes back into view. The adapter and the click listener both read
 * the DataList field, so a list position always points to the same row array in both.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import java.util.List;

public class AllPInvActivity extends AppCompatActivity {

    ListView listView;
    /**
     * Each row is a positional string array. getView reads indexes 5, 6, 9, 12 and 13, and the
     * click handler reads 1 and 2, so every array needs at least 14 entries.
     */
    List<String[]> DataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_pinv);
        Toolbar toolbar =findViewById(R.id.toobar);
        toolbar.setTitle("فواتير المشتريات الغير مرحلة");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        toolbar.setLogo(R.mipmap.ic_launcher);

        setSupportActionBar(toolbar);

        listView=findViewById(R.id.customers_listview);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);

        // Loading here instead of in onCreate refreshes the rows after returning from the detail
        // screen.
        prepairData();
    }
    public void prepairData(){
        // Registers this context as the helper for SQLiteDB.Inv before the query below runs.
        SQLiteDB.Inv.setHelper(this);
        DataList=SQLiteDB.Suppliers.getAllDataWithSync(this);
        // ArrayAdapter first fills list2item_item1 with the array's toString. getView then
        // overwrites that view and the other two text views, so the default text is never shown.
        ArrayAdapter adapterList=new ArrayAdapter<String[]>(AllPInvActivity.this, R.layout.list2item_sync,R.id.list2item_item1,DataList){
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View view = super.getView(position, convertView, parent);
                String []dataitem = DataList.get(position);
                TextView txt1 = view.findViewById(R.id.list2item_item1);
                TextView txt2 = view.findViewById(R.id.list2item_item2);

                // Column 13 is the sync flag. Only 0 gets the red unsynced label; any other value,
                // e.g. 1, gets the green synced label.
                int sync=Config.toInt(dataitem[13]);
                TextView txt3 = view.findViewById(R.id.sync_status);

                // The first line joins column 6, two spaces, column 5, and then a label followed
                // by the amount in column 9.
                txt1.setText(dataitem[6]+"  "
                        +dataitem[5]+
                        "   مبلغ:"+
                        dataitem[9]
                        );
                // Concatenating with "" means a null column is displayed as the text "null"
                // instead of passing null to setText.
                txt2.setText(""+dataitem[12]);
                if(sync==0){
                    txt3.setText("غير متزامن");
                    txt3.setTextColor(getResources().getColor(R.color.colorRed));
                }else {
                    txt3.setText("متزامن");
                    txt3.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                return  view;
            }
        };

        listView.setAdapter(adapterList);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Column 1 is passed as INV_NO and column 2 as CUSTOMER. Appending "" to the
                // customer turns a null value into "null".
                String []dataitem = DataList.get(pos);
                Intent intent = new Intent(getBaseContext(), ViewPInvActivity.class);
                intent.putExtra("INV_NO",dataitem[1]);
                intent.putExtra("CUSTOMER",dataitem[2]+"");
                startActivity(intent);
            }
        });

    }

}
