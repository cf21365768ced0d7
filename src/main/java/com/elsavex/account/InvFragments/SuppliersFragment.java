/*
 * Lists the SQLiteDB.Suppliers documents of one doctype for the hosting activity's customer and
 * lets the user open one or add one. The one-argument constructor sets doctype;
 * onSaveInstanceState writes it and onCreateView reads it back when saved state exists, before
 * prepaiData filters by it. Adding inserts at once with no location checks, reloads, and opens the
 * last entry.
 */
package com.elsavex.account.InvFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elsavex.account.Objects.SuppliersObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;

import java.util.List;

public class SuppliersFragment extends Fragment {

    /**
     * Hosting activity, cast in onCreateView; it supplies CUSTOMER_ID and openEditSuppliers.
     */
    ViewCustomerActivity parent;

    /**
     * Takes doctype through a constructor argument. It is kept in the saved state, from which
     * onCreateView takes it back when the system recreates the fragment through the empty
     * constructor.
     */
    public SuppliersFragment(int doctype) {
        this.doctype = doctype;
    }

    /**
     * Used when the system recreates the fragment; doctype stays 0 until onCreateView restores it
     * from the saved state.
     */
    public SuppliersFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("doctype", doctype);
    }

    ListView listView;

    List<SuppliersObject> data;

    /**
     * Filter passed to getByAccountID and the type given to every new row.
     */
    int doctype;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        parent = (ViewCustomerActivity) getActivity();
        // Restored before prepaiData so the recreated list keeps the same document type.
        if (savedInstanceState != null) doctype = savedInstanceState.getInt("doctype");
        View root = inflater.inflate(R.layout.fragment_suppliers, container, false);
        listView = (ListView)root.findViewById(R.id.listview);
        prepaiData(doctype);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // DocNo is passed as it is, not turned into a string.
                parent.openEditSuppliers(data.get(i).DocNo);
            }
        });

        return root;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.suppliers_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.add) {
            addDoc();
            return true;
        }
        return true;
    }

    /**
     * Reloads the customer's rows of the given type and installs a fresh adapter.
     */
    public void prepaiData(int doctype) {
        data = SQLiteDB.Suppliers.getByAccountID(parent.CUSTOMER_ID,doctype);
        listView.setAdapter(new Myadapter());
    }

    /**
     * The insert result is not checked; the new row is taken to be the last entry of the reloaded
     * list.
     */
    public void addDoc(){
        SQLiteDB.myHelper.setHelper(getContext());
        SQLiteDB.Suppliers.insertData(parent.CUSTOMER_ID,doctype);
        prepaiData(doctype);
        parent.openEditSuppliers(data.get(data.size()-1).DocNo);
    }

    class Myadapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public SuppliersObject getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return data.get(i).DocNo;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // The row label is the linked Account's NAME with no locale choice, and the total
            // shows DocValue.
            View v = getLayoutInflater().inflate(R.layout.supplier_item, null);
            ((TextView) v.findViewById(R.id.name)).setText(getItem(i).Account.NAME);
            ((TextView) v.findViewById(R.id.total)).setText(""+getItem(i).DocValue);
            return v;
        }
    }


}
