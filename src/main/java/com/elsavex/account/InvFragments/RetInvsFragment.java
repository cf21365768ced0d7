/*
 * Shows, for the customer held by the hosting ViewCustomerActivity, the documents kept in
 * SQLiteDB.RetInv, and lets the user open one or add one from the options menu. onCreateView sets
 * the parent, creates the tracker, loads the list through prepaiData and loads the customer
 * account that newDoc checks against. Adding runs newDoc, which may refuse with a dialog and
 * return -1, then reloads and asks the activity to open the newest entry. The position saved with
 * a new document is read only once the location checks have passed.
 */
package com.elsavex.account.InvFragments;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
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

import com.elsavex.account.Config;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.elsavex.account.ViewCustomerActivity;

import java.util.List;

public class RetInvsFragment extends Fragment {

    /**
     * Hosting activity, cast in onCreateView; it supplies CUSTOMER_ID and the openRetInv
     * navigation.
     */
    public ViewCustomerActivity parent;

    ListView listView;

    /**
     * Rows behind the list, replaced on each prepaiData call and read by position by the adapter
     * and the click handler.
     */
    List<InvObject> data;

    public RetInvsFragment() {
    }

    /**
     * Created on every onCreateView whatever the GPS setting; newDoc reads it only when the GPS
     * module is on.
     */
    public GPSTracker gpsTracker;
    double current_lat = 0;

    /**
     * Read from the tracker, with the GPS module on, when a new return invoice is created and
     * stored as its position; 0 otherwise.
     */
    double current_lon = 0;

    /**
     * Loaded in onCreateView; newDoc compares the device against its GPS_LAT and GPS_LON and
     * checks check-in by its ACCOUNTID.
     */
    public AccountObject account;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        setHasOptionsMenu(true);

        parent = (ViewCustomerActivity) getActivity();

        gpsTracker = new GPSTracker(getContext());

        View root = inflater.inflate(R.layout.fragment_suppliers, container, false);
        listView = (ListView) root.findViewById(R.id.listview);
        // Needs parent set above, since it reads parent.CUSTOMER_ID.
        prepaiData();

        account = SQLiteDB.AccountT.getAccountObjectById(parent.CUSTOMER_ID);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Logs the clicked DocNo before handing it to the activity as a string.
                Log.d("RRRR", "" + data.get(i).DocNo);
                parent.openRetInv("" + data.get(i).DocNo);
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

        // Only the add item does anything; true is returned for every item either way.
        if (item.getItemId() == R.id.add) {
            addDoc();
            return true;
        }
        return true;
    }

    /**
     * Re-reads the customer's documents and installs a fresh adapter, so rows inserted since the
     * last call appear.
     */
    public void prepaiData() {
        data = SQLiteDB.RetInv.getByAccountID(parent.CUSTOMER_ID);
        listView.setAdapter(new Myadapter());
    }

    /**
     * Returns the RetInv.insertData result, or -1 after showing a dialog. With the GPS module on,
     * the distance rule (skipped when location_distance is 0 or less) runs before the check-in
     * rule (only when location_reg_req is "1").
     */
    public long newDoc(Context context) {

        // Points the shared database helper at this context before any query or insert.
        SQLiteDB.myHelper.setHelper(context);

        if (Config.getModule_GPS(context)) {
            int max = Config.toInt(Config.getValue(context, "location_distance"));
            if (max > 0) {

                Location locationA = new Location("point A");

                locationA.setLatitude(account.GPS_LAT);
                locationA.setLongitude(account.GPS_LON);

                Location locationB = new Location("point B");

                locationB.setLatitude(gpsTracker.getLatitude());
                locationB.setLongitude(gpsTracker.getLongitude());


                // distanceTo gives metres; with max 200 and the device 350.5 m away, the message
                // ends in 350.5 and -1 is returned.
                float distance = locationB.distanceTo(locationA);

                if (distance > max) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(getString(R.string.cannot_implemented_on_current_location) + distance);

                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }

            }

            // Evaluated even when the distance rule is skipped, so check-in can be required on its
            // own.
            boolean req = Config.getValue(context, "location_reg_req").equals("1");


            if (req) {
                boolean isCheckin = SQLiteDB.AccountT.getChekin(account.ACCOUNTID);

                if (!isCheckin) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(R.string.cannot_implemented_chekin);

                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }
            }
            // Reached only after both checks pass, so a refused attempt leaves the stored position
            // unchanged.
            current_lat = gpsTracker.getLatitude();
            current_lon = gpsTracker.getLongitude();
        }

        // The customer id and the coordinates are the only values passed; the rest of the row is
        // up to insertData.
        return SQLiteDB.RetInv.insertData(parent.CUSTOMER_ID, current_lat, current_lon);
    }


    public void addDoc() {

        long id = newDoc(getContext());
        // creation was refused, so there is no new document to open
        if (id == -1) {
            return;
        }

        // Reloads so the new row is in data, then takes the last entry as the new document.
        prepaiData();
        parent.openRetInv("" + data.get(data.size() - 1).DocNo);
    }


    class Myadapter extends BaseAdapter {
        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public InvObject getItem(int i) {
            return data.get(i);
        }

        @Override
        public long getItemId(int i) {
            return data.get(i).DocNo;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = getLayoutInflater().inflate(R.layout.supplier_item, null);
            ((TextView) v.findViewById(R.id.name)).setText(Config.getStr(getItem(i).NAME,getItem(i).NAMEE,getItem(i).NAMEH,Config.getLocal(getContext())));
            ((TextView) v.findViewById(R.id.total)).setText(""+getItem(i).DocValue);

            TextView sync = ((TextView) v.findViewById(R.id.sync));
            // Sync is tested first, so a synced document reads synchronous even if Save is also 1;
            // Save 1 alone reads posted, anything else reads new.
            if (getItem(i).Sync == 1){
                sync.setText(R.string.synchronous);
                sync.setTextColor(getResources().getColor(R.color.colorGreen));
            } else if(getItem(i).Save == 1){
                sync.setText(R.string.posted);
                sync.setTextColor(getResources().getColor(R.color.orange));
            } else {
                sync.setText(R.string.new_doc);
                sync.setTextColor(getResources().getColor(R.color.colorRed));
            }

            return v;
        }
    }


}
