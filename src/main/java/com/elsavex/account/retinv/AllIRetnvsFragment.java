/*
 * Lists the return invoices stored in the local SQLite database, marks each row as synced, posted
 * or new, and opens a tapped row through the hosting AllRetInvoiceActivity. onCreateView inflates
 * the layout and calls prepairData, which reloads DataList and rebinds the adapter and click
 * listener. The add menu item inserts a blank record, reloads the list and opens its last row. The
 * adapter, the click listener and the menu handler all read DataList, so it is rebuilt before any
 * of them uses it. getContext is cast to AllRetInvoiceActivity, so the fragment must be hosted by
 * that activity.
 */
package com.elsavex.account.retinv;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.List;

public class AllIRetnvsFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String mParam1;
    ListView listView;
    List<String[]> DataList;

    public AllIRetnvsFragment() {
        // Required empty public constructor
    }

    /**
     * The value goes into the arguments Bundle so that it survives fragment recreation; onCreate
     * reads it back into mParam1.
     */
    public static AllIRetnvsFragment newInstance(String param1) {
        AllIRetnvsFragment fragment = new AllIRetnvsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
        // Without this call onCreateOptionsMenu is not invoked, so the add item would never
        // appear.
        setHasOptionsMenu(true);
    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);


        inflater.inflate(R.menu.ret_invs, menu);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            newDoc(getContext());
            // The list is reloaded so that the inserted record is included before the last row is
            // read.
            prepairData();
            // The last row of the reloaded list is taken as the new record, and its column 1 is
            // the key passed to openRetInv.
            String[] d = DataList.get(DataList.size()-1);
            ((AllRetInvoiceActivity) getContext()).openRetInv(d[1]);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds the database helper to the given context before inserting a record with memo "0" and
     * both numeric values 0, then returns the id that insertData reports.
     */
    public long newDoc(Context context) {
        SQLiteDB.myHelper.setHelper(context);
        String newMemo = "0";

        long id = SQLiteDB.RetInv.insertData(newMemo, 0, 0);
        return id;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
// Inflate the layout for this fragment
        Log.d("FRAG", getTag() + "<<<");
        View view = inflater.inflate(R.layout.fragment_all_invs, container, false);
        listView = view.findViewById(R.id.customers_listview);
        prepairData();
        return view;
    }



    public void prepairData() {
        SQLiteDB.Inv.setHelper(getContext());
        DataList = SQLiteDB.RetInv.getAllDataWithSync(getContext());
        // The base adapter writes each row into list2item_item1; getView then overwrites that text
        // and fills the other views.
        ArrayAdapter<String[]> adapter = new ArrayAdapter<String[]>(getContext(), R.layout.list2item_sync, R.id.list2item_item1, DataList) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View listItemView = super.getView(position, convertView, parent);
                String[] fileName = DataList.get(position);
                TextView item1 = listItemView.findViewById(R.id.list2item_item1);
                TextView item2 = listItemView.findViewById(R.id.list2item_item2);
                TextView item2En = listItemView.findViewById(R.id.list2item_item2En);
                // Columns 13 and 14 hold the sent and posted flags and are converted with
                // Config.toInt.
                int sent=Config.toInt(fileName[13]);
                int posted=Config.toInt(fileName[14]);
                TextView item3 = listItemView.findViewById(R.id.sync_status);
                // The first line joins column 6, column 5, the amount label and column 9; for
                // example, the values A, B and 50 give "A  B" followed by the label and " :50".
                item1.setText(fileName[6] + "  "+fileName[5]+getString(R.string.amount)+" :"+fileName[9]);
                item2.setText(fileName[12]);
                item2En.setText(fileName[15]);
                // The sent flag is checked first, so a row with both flags set to 1 shows the
                // synchronous label in green rather than posted.
                if(sent==1){
                    item3.setText(R.string.synchronous);
                    item3.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                else if(posted==1){
                    item3.setText(R.string.posted);
                    item3.setTextColor(getResources().getColor(R.color.orange));
                }
                else{
                    item3.setText(R.string.new_doc);
                    item3.setTextColor(getResources().getColor(R.color.colorRed));
                }
                return listItemView;

            }
        };
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent,
                                    android.view.View v, int position, long id) {
                // DataList is read when the row is clicked, so the listener always uses the list
                // from the latest prepairData call.
                String[] data = DataList.get(position);
                ((AllRetInvoiceActivity) getContext()).openRetInv(data[1]);
            } // end method onItemClick
        });

    }
}
