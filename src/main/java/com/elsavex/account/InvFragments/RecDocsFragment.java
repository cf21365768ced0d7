/*
 * Shows, for the customer held by the hosting ViewCustomerActivity, the documents kept in
 * SQLiteDB.RecDocT, and lets the user open one or add one from the options menu. onCreateView has
 * to run first: it reads the device position once when the GPS module is on, loads the list
 * through prepaiData, and loads the customer account that newDoc checks against. Adding goes
 * through newDoc, which may refuse with a dialog and return -1, then prepaiData to reload, then
 * the activity opens the newest entry. The adapter and the click handler both read the shared data
 * list, which each reload replaces together with the adapter.
 */
package com.elsavex.account.InvFragments;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.location.Location;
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

import com.elsavex.account.Config;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.elsavex.account.ViewCustomerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecDocsFragment extends Fragment {

    /**
     * Hosting activity, cast in onCreateView; it supplies CUSTOMER_ID and the openRecDoc
     * navigation.
     */
    public ViewCustomerActivity parent;

    ListView listView;

    /**
     * Rows behind the list, replaced on each prepaiData call and read by position by both the
     * adapter and the click handler.
     */
    List<InvObject> data;

    /**
     * Loaded in onCreateView; its stored GPS_LAT, GPS_LON and ACCOUNTID are what newDoc checks the
     * device against.
     */
    public AccountObject account ;

    public RecDocsFragment() {
    }

    /**
     * Created only when the GPS module is on, and newDoc uses it only under that same condition.
     */
    public GPSTracker gpsTracker;
    /**
     * Read once in onCreateView rather than at insert time, and written into every new document;
     * it stays 0 when the GPS module is off.
     */
    double current_lat = 0;

    double current_lon= 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        if(Config.getModule_GPS(getContext())){
            gpsTracker = new GPSTracker(getContext());

            current_lat = gpsTracker.getLatitude();
            current_lon = gpsTracker.getLongitude() ;
        }

        // Must come before prepaiData, which reads parent.CUSTOMER_ID.
        parent = (ViewCustomerActivity) getActivity();
        View root = inflater.inflate(R.layout.fragment_suppliers, container, false);
        listView = (ListView)root.findViewById(R.id.listview);
        prepaiData();

        // Loaded after the list but before any menu action can reach newDoc, which reads it.
        account = SQLiteDB.AccountT.getAccountObjectById(parent.CUSTOMER_ID);


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                parent.openRecDoc(""+data.get(i).DocNo);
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
     * Re-reads the documents of the current customer and installs a fresh adapter, so rows
     * inserted since the last call appear.
     */
    public void prepaiData() {
        data = SQLiteDB.RecDocT.getByAccountID(parent.CUSTOMER_ID);
        listView.setAdapter(new Myadapter());
    }

    /**
     * Returns the row id from RecDocT.insertData, or -1 after showing a dialog when a location
     * rule refuses. With the GPS module on, two checks run in order: the distance from the
     * account's stored position must not exceed location_distance (0 or less skips this), and when
     * location_reg_req is "1" the account must be checked in.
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

                // Fresh tracker readings are used for the check, unlike the values cached in
                // current_lat and current_lon.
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
        }

        // Locale.US keeps ASCII digits whatever the device language; the time is in 24-hour form.
        String currentDateandTime = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(new Date());
        String currentTime = new SimpleDateFormat("HH:mm:ss",Locale.US).format(new Date());
        ContentValues values = new ContentValues();
        values.put("AccountID",parent.CUSTOMER_ID);
        // Every new document starts with currency id 1 and value 0.
        values.put("CurID",1);
        values.put("DocValue", 0);
        values.put("DocDATE", currentDateandTime);
        values.put("DocTime", currentTime);

        // Cached in onCreateView, so this is where the fragment was opened, not where the insert
        // happens.
        values.put("GPS_LAT", current_lat);
        values.put("GPS_LON", current_lon);
        return SQLiteDB.RecDocT.insertData(values);
    }


    public void addDoc() {
        long id = newDoc(getContext());
        // creation was refused, so there is no new document to open
        if (id == -1) {
            return;
        }
        // Reloads so the new row is in data, then takes the last entry as the new document.
        prepaiData();
        parent.openRecDoc(""+data.get(data.size()-1).DocNo);
    }



    /**
     * Builds one row per document: the name for the current locale, DocValue as the total, and a
     * status label.
     */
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
