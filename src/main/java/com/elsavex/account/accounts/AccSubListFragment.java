/*
 * Shows the sub-accounts of one account in a list. onCreateView points the SQLiteDB helper at the
 * current context, loads that account's sub-accounts into data by passing the id as text, and
 * binds an adapter to the list. The adapter inflates one row per entry, showing the id and both
 * names, and shows the balance only when the show_cust_balance setting is on.
 */
package com.elsavex.account.accounts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.List;

public class AccSubListFragment extends Fragment {

    /**
     * Stays 0 when the empty constructor is used and no saved state exists, so the query then runs
     * with "0".
     */
    private int AccountID;
    public List<AccSubObject> data;

    /**
     * The account id is passed through this constructor and kept in the saved state, from which
     * onCreateView takes it back when the system recreates the fragment through the empty
     * constructor.
     */
    public AccSubListFragment(int accountID) {
        AccountID=accountID;
    }

    public AccSubListFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("AccountID", AccountID);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acc_sub_list, container, false);
        // Saved state, when present, takes priority over the id given to the constructor.
        if (savedInstanceState != null) AccountID = savedInstanceState.getInt("AccountID");
        SQLiteDB.myHelper.setHelper(getContext());
        // Appending "" turns the id into text, so 12 becomes "12". data must be loaded before the
        // adapter is set, because getCount reads its size.
        data=SQLiteDB.ACCSUBCLASST.getAccountSub(AccountID+"");
        ListView list=(ListView)view.findViewById(R.id.list);
        list.setAdapter(new myadapter());
        list.setOnItemClickListener(                    new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        return view;
    }

    class myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            // Rows are built from data by position in getView, so getItem returns null and
            // getItemId returns 0 for every row.
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a new row instead of reusing convertView.
            convertView=getLayoutInflater().inflate(R.layout.accsub_list_item,null);
            TextView subid=(TextView) convertView.findViewById(R.id.subid);
            TextView subname=(TextView) convertView.findViewById(R.id.subname);
            TextView subnamee=(TextView) convertView.findViewById(R.id.subnamee);
            TextView subbalance=(TextView) convertView.findViewById(R.id.subbalance);
            subid.setText(data.get(position).ACCSUBID+"");
            subname.setText(data.get(position).NAME);
            subnamee.setText(data.get(position).NAMEE);
            // When the setting is off, the balance view keeps whatever text the layout gives it.
            if (Config.getBool(getContext(),"show_cust_balance"))
            subbalance.setText(data.get(position).SubBalance+"");
            return convertView;
        }
    }
}
