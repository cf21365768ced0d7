/*
 * Shows the rows from SQLiteDB.RetInv.getAllDataWithSync with a sync badge, and a tap opens
 * ViewRetInvActivity for that row. onCreate builds the toolbar with an up arrow and finds the
 * ListView. onStart sets the locale and reloads through prepairData, so the data is fresh each
 * time the activity returns to the foreground. DataList is shared by the adapter and the click
 * handler, which keeps list positions and row arrays in step.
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

public class AllRetInvActivity extends AppCompatActivity {
    ListView listView;
    /**
     * Positional row arrays. Indexes 1, 2, 5, 6, 9, 12 and 13 are read below, so each array must
     * hold at least 14 values.
     */
    List<String[]> DataList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_inv);
        Toolbar toolbar =findViewById(R.id.toobar);
        toolbar.setTitle("مردود المبيعات  ");
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));

        toolbar.setLogo(R.mipmap.ic_launcher);
        setSupportActionBar(toolbar);
        // Shows the up arrow in the action bar.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView=findViewById(R.id.customers_listview);

    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);

        prepairData();
    }

    public void prepairData(){
        // Sets the context on SQLiteDB.Inv before RetInv is queried on the next line.
        SQLiteDB.Inv.setHelper(this);
        DataList=SQLiteDB.RetInv.getAllDataWithSync(this);
        // Reuses the list2item_sync row layout. The default toString text placed in
        // list2item_item1 is replaced in getView on every bind.
        ArrayAdapter adapterList=new ArrayAdapter<String[]>(AllRetInvActivity.this, R.layout.list2item_sync,R.id.list2item_item1,DataList){
            @NonNull
            @Override
            public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

                View view = super.getView(position, convertView, parent);
                String []dataitem = DataList.get(position);
                TextView txt1 = view.findViewById(R.id.list2item_item1);
                TextView txt2 = view.findViewById(R.id.list2item_item2);

                // A flag value of 0 in column 13 shows the red unsynced label; anything else, such
                // as 1, shows the green synced label.
                int sync=Config.toInt(dataitem[13]);
                TextView txt3 = view.findViewById(R.id.sync_status);

                // Builds the main text from column 6, column 5 and the amount in column 9, in that
                // order.
                txt1.setText(dataitem[6]+"  "
                        +dataitem[5]+
                        "   مبلغ:"+
                        dataitem[9]
                );
                // The "" prefix displays a null in column 12 as "null" rather than handing null to
                // setText.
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
                // Reads the tapped row straight from DataList. Its invoice number (column 1) and
                // customer (column 2) become the INV_NO and CUSTOMER extras.
                String []dataitem = DataList.get(pos);
                Intent intent = new Intent(getBaseContext(), ViewRetInvActivity.class);
                intent.putExtra("INV_NO",dataitem[1]);
                intent.putExtra("CUSTOMER",dataitem[2]+"");
                startActivity(intent);
            }
        });
    }


}
