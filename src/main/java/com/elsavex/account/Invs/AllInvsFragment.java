/*
 * Lists every row returned by SQLiteDB.Inv.getAllDataWithSync and shows each document's text
 * columns with a coloured status. Tapping a row either starts DocsWizardActivity, when the row's
 * column 19 holds a positive number, or asks the hosting AllInvsActivity to open the document in
 * place. Each row is a String array that is read by fixed index, so every row needs at least
 * twenty entries. The fragment must be hosted by AllInvsActivity, because the click handler casts
 * its context to that class.
 */
package com.elsavex.account.Invs;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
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

public class AllInvsFragment extends Fragment{
    /**
     * Bundle key that newInstance writes and onCreate reads back into mParam1.
     */
    private static final String ARG_PARAM1 = "param1";
    ListView listView;

    List<String[]> DataList;
    private String mParam1;

    public static AllInvsFragment newInstance(String param1) {
        AllInvsFragment fragment = new AllInvsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment is built with the no-argument constructor, as
        // AllInvsActivity.mainFragment does; mParam1 then stays null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d("FRAG",this.getTag()+"<<<");
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_all_invs, container, false);
        listView=view.findViewById(R.id.customers_listview);
        // The list is rebuilt every time the view is created, so returning to this fragment
        // through mainFragment shows fresh database contents.
        prepairData();
        return view;
    }

    public void prepairData() {
        SQLiteDB.Inv.setHelper(getContext());
        // DataList is shared with the adapter and the click listener, so list positions index
        // straight into it.
        DataList= SQLiteDB.Inv.getAllDataWithSync(getContext());
        ArrayAdapter arrayAdapter;
        // The base ArrayAdapter fills list2item_item1 with the array's default toString; getView
        // then overwrites that text on each bind.
        arrayAdapter = new ArrayAdapter<String[]>(getContext(), R.layout.list2item_sync, R.id.list2item_item1 , DataList){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view=super.getView(position, convertView, parent);
                String[] data=DataList.get(position);
                TextView item1=view.findViewById(R.id.list2item_item1);
                TextView item2=view.findViewById(R.id.list2item_item2);
                TextView item2_En=view.findViewById(R.id.list2item_item2En);
                // Status precedence: sync==1 wins, then posted==1, else new. For example, sync=1
                // and posted=1 shows synchronous in green; sync=0 and posted=1 shows posted in
                // orange; both 0 shows new in red.
                int sync=Config.toInt(data[13]);
                int posted=Config.toInt(data[14]);
                TextView sync_tv=view.findViewById(R.id.sync_status);

                // String concatenation prints a null column as the text "null" rather than
                // throwing.
                item1.setText(data[17]+"\n"+data[6]+"  "+data[5]+" "+getString(R.string.amount)+": "+data[9]);
                item2.setText(""+data[12]);
                item2_En.setText(""+data[15]);
                if(sync==1) {
                    sync_tv.setText(R.string.synchronous);
                    sync_tv.setTextColor(getResources().getColor(R.color.colorGreen));
                }
                else if(posted==1) {
                    sync_tv.setText(R.string.posted);
                    sync_tv.setTextColor(getResources().getColor(R.color.orange));
                }
                else {
                    sync_tv.setText(R.string.new_doc);
                    sync_tv.setTextColor(getResources().getColor(R.color.colorRed));
                }


                return view;
            }

        };

        listView.setAdapter(arrayAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                String[] doc_no_array=DataList.get(i);
                // The cast throws a ClassCastException if the fragment is placed in any activity
                // other than AllInvsActivity.
                AllInvsActivity invsActivity=(AllInvsActivity)getContext();

                String RetInvNo=doc_no_array[18];
                String RecDocNo=doc_no_array[19];
                Log.d("III","InvNo"+doc_no_array[1]);
                Log.d("III","RetInvNo"+RetInvNo);
                Log.d("III","RecDocNo"+RecDocNo);
                Log.d("III","AccountID"+doc_no_array[2]);
                // For example, RecDocNo "5" opens the four-tab wizard, while "0" opens the
                // document in place with avaiableDocs false.
                if(Config.toInt(RecDocNo)>0) {

                    Intent intent=new Intent(getContext(),DocsWizardActivity.class);
                    // The document numbers are passed as ints, and DocsWizardActivity reads them
                    // with a default of -1. AccountID stays a String.
                    intent.putExtra("InvNo",Config.toInt(doc_no_array[1]));
                    intent.putExtra("RetInvNo",Config.toInt(RetInvNo));
                    intent.putExtra("RecDocNo",Config.toInt(RecDocNo));
                    intent.putExtra("AccountID",doc_no_array[2]);

                    startActivity(intent);
                }
                else
                    invsActivity.openInv(doc_no_array[1],doc_no_array[2],false);
            }
        });
    }

}
