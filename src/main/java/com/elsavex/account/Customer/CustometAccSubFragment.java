/*
 * Lists account rows for the customer shown by the host ViewCustomerActivity. When its view is
 * created, it takes CUSTOMER_ID from the host, sets the database helper and loads String arrays
 * through SQLiteDB.Acc_Stat.getByAccountSubClass. An inner BaseAdapter shows elements 1 and 2 of
 * each array in a category-item layout. The cast at creation requires the host activity to be a
 * ViewCustomerActivity.
 */
package com.elsavex.account.Customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;

import java.util.List;

public class CustometAccSubFragment extends Fragment {
    ViewCustomerActivity parent;
    String id;
    ListView listView;
    /**
     * Loaded on each onCreateView. Each array needs at least three elements, because getView reads
     * indexes 1 and 2.
     */
    List<String[]> DataList;
    public CustometAccSubFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root=inflater.inflate(R.layout.fragment_customet_acc_sub, container, false);
        parent=(ViewCustomerActivity) getActivity();
        id=parent.CUSTOMER_ID;
        listView=root.findViewById(R.id.listview);
        // The helper is set on AccountT before the Acc_Stat query runs.
        SQLiteDB.AccountT.setHelper(getActivity());
        DataList=SQLiteDB.Acc_Stat.getByAccountSubClass(id);
        listView.setAdapter(new myadapter());
        return root;
    }

    class myadapter extends BaseAdapter{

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
            // Reuses a recycled row view when one is given and inflates a new one only when it is
            // null.
            if(view==null)
            {
                getActivity().getLayoutInflater();
                view= LayoutInflater.from(getContext()).inflate(R.layout.list_category_item,viewGroup,false);
            }
            TextView name=view.findViewById(R.id.itemname);
            TextView note=view.findViewById(R.id.itemqty);
            TextView id=view.findViewById(R.id.catid);
            // The id view is hidden, so element 0 of each array is never shown.
            id.setVisibility(View.GONE);
            name.setText(DataList.get(i)[1]);
            note.setText(DataList.get(i)[2]);
            return view;
        }
    }
}
