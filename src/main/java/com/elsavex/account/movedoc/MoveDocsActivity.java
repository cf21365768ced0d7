/*
 * Lists documents loaded from SQLiteDB.MoveDocT and opens MoveDocDetActivity for a tapped row,
 * passing that row's DOCNO. prepairDataList reloads DataList and installs a fresh adapter. It runs
 * in onCreate and again in every onStart, so returning from the detail screen shows current data.
 * The add menu action inserts a new header with both stores set to the saved STOREID and sync 0,
 * reloads the list, and opens its last entry. That relies on getList returning the newly inserted
 * document last.
 */
package com.elsavex.account.movedoc;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.List;

public class MoveDocsActivity extends AppCompatActivity
{
    Toolbar toolbar;
    /**
     * DataList is shared by the adapter and the click listener, and it is replaced as a whole on
     * each reload.
     */
    public List<MoveDocObject> DataList;
    ListView listView;


    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_docs);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.inland_transportation);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));

        setToolbar();

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView) findViewById(R.id.movedoclist);
        prepairDataList();
    }

    public void setToolbar()
    {
        SQLiteDB.Inv.setHelper(this);

        toolbar.setTitle(R.string.inland_transportation);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Makes the toolbar's navigation icon act like the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });
    }


    @Override
    protected void onStart()
    {
        super.onStart();
        Config.setLocal(this);
        // onStart also runs right after onCreate, so the list is loaded twice on first launch.
        prepairDataList();
    }

    public void prepairDataList()
    {
        SQLiteDB.CategoryT.setHelper(this);

        DataList = SQLiteDB.MoveDocT.getList();

        // A new adapter is set on each reload; it reads the DataList field at call time, so it
        // sees the list just loaded.
        listView.setAdapter(new MoveDocAdapter());

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(getBaseContext(), MoveDocDetActivity.class);
                // The row position indexes DataList directly, which matches the adapter's row
                // order.
                intent.putExtra("DOCNO", DataList.get(position).DOCNO);
                startActivity(intent);
            }
        });
    }

    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu is inflated from stock_taking_menu; only its add item is handled below.
        getMenuInflater().inflate(R.menu.stock_taking_menu, menu);
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.add)
        {
            ContentValues values = new ContentValues();
            // The new document starts with the same store as its source and destination, taken
            // from the saved STOREID setting.
            String storeid = Config.getValue(getBaseContext(), "STOREID");
            values.put("FROMSTOREID", storeid);
            values.put("TOSTOREID",storeid);
            // sync 0 with save unset makes the row show as a new document in the list.
            values.put("sync", 0);
            SQLiteDB.MoveDocT.insertData(values);
            prepairDataList();
            // open the newly created document, which is the last one in the list
            Intent intent = new Intent(getBaseContext(), MoveDocDetActivity.class);
            intent.putExtra("DOCNO", DataList.get(DataList.size() - 1).DOCNO);
            startActivity(intent);
        }

        // The add action still falls through to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rows come straight from DataList by position; getItem and getItemId are not used by the
     * click handler, which reads DataList itself.
     */
    class MoveDocAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return DataList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            LayoutInflater inflater = LayoutInflater.from(getBaseContext());
            View view = inflater.inflate(R.layout.movedoc_item, null);

            TextView fromstore_id = (TextView) view.findViewById(R.id.fromstore_id);
            TextView acc_name = (TextView) view.findViewById(R.id.acc_name);
            TextView fromstore_namee = (TextView) view.findViewById(R.id.fromstore_namee);
            TextView tostore_id = (TextView) view.findViewById(R.id.tostore_id);
            TextView doc_date = (TextView) view.findViewById(R.id.doc_date);
            TextView doc_no = (TextView) view.findViewById(R.id.doc_no);
            TextView sync_status = (TextView) view.findViewById(R.id.sync_status);

            // The view ids do not describe what they show: acc_name and fromstore_namee get the
            // source store's id with its two names, and doc_date and doc_no get the destination
            // store's id with its two names.
            acc_name.setText(DataList.get(position).FROMSTOREID + " - " + DataList.get(position).FROMSTORE);
            fromstore_namee.setText(DataList.get(position).FROMSTOREID + " - " + DataList.get(position).FROMSTOREE);
            doc_date.setText(DataList.get(position).TOSTOREID + " - " + DataList.get(position).TOSTORE);
            doc_no.setText(DataList.get(position).TOSTOREID + " - " + DataList.get(position).TOSTOREE);


            // sync takes priority over save. For example, sync 1 with save 1 shows as synchronous,
            // sync 0 with save 1 shows as posted, and both 0 shows as new.
            if (DataList.get(position).sync == 1)
            {
                sync_status.setText(R.string.synchronous);
                sync_status.setTextColor(getResources().getColor(R.color.colorGreen));
            }
            else if (DataList.get(position).save == 1)
            {
                sync_status.setText(R.string.posted);
                sync_status.setTextColor(getResources().getColor(R.color.orange));
            }
            else
            {
                sync_status.setText(R.string.new_doc);
                sync_status.setTextColor(getResources().getColor(R.color.colorRed));
            }


            return view;
        }
    }
}
