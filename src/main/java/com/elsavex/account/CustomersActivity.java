package com.elsavex.account;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.SearchView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elsavex.account.Customer.CustomersRecyelarAdapter;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.elsavex.account.accounts.MapsActivity;
import com.elsavex.account.databinding.ActivityCustomersBinding;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * Customer list with a name search and area, line and visit-day filters. Tapping a customer opens
 * ViewCustomerActivity (through CustomersRecyelarAdapter); the menu opens the customers' map.
 */
public class CustomersActivity extends AppCompatActivity {
    ActivityCustomersBinding binding;
    GPSTracker gpsTracker;
    Cursor dataCursor;
    List<String> area_list_id;
    List<String> area_list_name;
    List<String> itinerary_list_id;
    List<String> itinerary_list_name;
    String[] day_list_id;

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        // Reloaded on each start so balances and check-ins changed in the customer screen show on
        // return.
        prepairDataList();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCustomersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toobar.setTitle(R.string.accounts);
        binding.toobar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(binding.toobar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Created here, before the first prepairDataList in onStart reads its location.
        gpsTracker = new GPSTracker(this);
        binding.customersRecyelar.setLayoutManager(new LinearLayoutManager(this));

        // The area and line lists start with a blank entry meaning "all"; the day keys start with
        // "" for no day filter and then run Sunday to Saturday.
        SQLiteDB.myHelper.setHelper(this);
        // Read before prepairDataList indexes it with the day spinner position.
        day_list_id = getResources().getStringArray(R.array.list_days_key);
        area_list_id = SQLiteDB.AreaT.getListID();
        area_list_name = SQLiteDB.AreaT.getListName();
        itinerary_list_id = SQLiteDB.AreaT.getItineraryListID();
        itinerary_list_name = SQLiteDB.AreaT.getItineraryListName();
        // Names and ids are index-paired, so a spinner position picks its id in selected.
        binding.spinnerArea.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, area_list_name));
        binding.spinnerLine.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, itinerary_list_name));

        // The filters are shown only when the itinerary is in use, and they can be changed only
        // when the matching setting is exactly "1".
        if (Config.getValue(this, "use_itinerary").equals("1")) {
            binding.linearItinerary.setVisibility(View.VISIBLE);
            binding.linearItineraryLabels.setVisibility(View.VISIBLE);
            // Calendar.DAY_OF_WEEK runs from 1 (Sunday) to 7, the positions of the day keys.
            binding.spinnerDays.setSelection(Calendar.getInstance().get(Calendar.DAY_OF_WEEK));
        } else {
            binding.linearItinerary.setVisibility(View.GONE);
            binding.linearItineraryLabels.setVisibility(View.GONE);
        }
        // A disabled spinner stays on its first, blank entry, so area and line are not filtered.
        if (!Config.getValue(this, "allow_set_itinerary").equals("1")) {
            binding.spinnerArea.setEnabled(false);
            binding.spinnerLine.setEnabled(false);
        }
        // When disabled, the day spinner keeps today's day while the itinerary is in use.
        if (!Config.getValue(this, "allow_set_itinerary_day").equals("1")) {
            binding.spinnerDays.setEnabled(false);
        }

        // Any filter change reloads the list.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                prepairDataList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        // Spinners report their first selection once laid out, so the list is loaded again after
        // onStart.
        binding.spinnerArea.setOnItemSelectedListener(listener);
        binding.spinnerLine.setOnItemSelectedListener(listener);
        binding.spinnerDays.setOnItemSelectedListener(listener);

        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                prepairDataList();
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Every character typed runs a new query and rebuilds the list.
                prepairDataList();
                return false;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.customers_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.map) {
            startActivity(new Intent(this, MapsActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the customers matching the search text and the selected area, line and visit day. With
     * hide_accounts_list "1" nothing is listed until a name is typed.
     */
    public void prepairDataList() {
        String keyword = binding.searchView.getQuery().toString();
        String area = selected(area_list_id, binding.spinnerArea.getSelectedItemPosition());
        String line = selected(itinerary_list_id, binding.spinnerLine.getSelectedItemPosition());
        String day = "";
        // Without the itinerary the day spinner is hidden and does not filter.
        if (Config.getValue(this, "use_itinerary").equals("1")) {
            day = selected(Arrays.asList(day_list_id), binding.spinnerDays.getSelectedItemPosition());
        }

        // Clearing the adapter keeps dataCursor open until a later load replaces it or the screen
        // is destroyed.
        if (Config.getValue(this, "hide_accounts_list").equals("1") && keyword.equals("")) {
            binding.customersRecyelar.setAdapter(null);
            return;
        }

        SQLiteDB.AccountT.setHelper(this);
        // The current location is passed with every search.
        Cursor cursor = SQLiteDB.AccountT.SearchByName2(keyword, area, line, day,
                gpsTracker.getLatitude(), gpsTracker.getLongitude());
        // On a null cursor, the previous list and its cursor stay in place.
        if (cursor == null) {
            return;
        }
        // The adapter reads the cursor for as long as it is shown, so the previous one is closed
        // only once the new one replaces it.
        binding.customersRecyelar.setAdapter(new CustomersRecyelarAdapter(this, cursor));
        if (dataCursor != null) {
            dataCursor.close();
        }
        dataCursor = cursor;
    }

    /**
     * The id at the spinner position, or "" (no filter) when nothing is selected.
     */
    String selected(List<String> ids, int position) {
        // Covers -1 (nothing selected), a position past the end of the list and a null id.
        if (position < 0 || position >= ids.size() || ids.get(position) == null) {
            return "";
        }
        return ids.get(position);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed only here when the screen goes; the adapter reads it up to then.
        if (dataCursor != null) {
            dataCursor.close();
        }
    }
}
