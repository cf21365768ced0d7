/*
 * Shows the device's position and account locations on a Google map, filtered by the area,
 * itinerary line and day chosen in three spinners. onCreate loads parallel id and name lists from
 * SQLiteDB, and gives all three spinners one shared selection listener. It then applies Config
 * flags that lock spinners or preselect today, and requests the map asynchronously. Once
 * onMapReady stores the map, getData rebuilds every marker from the current spinner positions,
 * both on first load and on each later selection. GPSTracker is created in onCreate and must exist
 * before either map method runs.
 */
package com.elsavex.account.accounts

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner

import androidx.appcompat.app.AppCompatActivity

import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB
import com.elsavex.account.ThiredParty.GPSTracker
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import java.util.Calendar

class MapsActivity : AppCompatActivity(), OnMapReadyCallback {

    private lateinit var mMap: GoogleMap
    var gpsTracker: GPSTracker? = null
    var spinner_days: Spinner? = null
    var spinner_area: Spinner? = null
    var spinner_line: Spinner? = null
    /**
     * Id and name lists are read in matching order, so one spinner position indexes both; getData
     * depends on this.
     */
    var area_list_id: List<String>? = null
    var area_list_name: List<String>? = null
    var itinerary_list_id: List<String>? = null
    var itinerary_list_name: List<String>? = null
    /**
     * Day keys from resources, indexed by the days spinner position, so the spinner entries must
     * follow the same order.
     */
    var day_list_id: Array<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_maps)

        gpsTracker = GPSTracker(this@MapsActivity)

        day_list_id = resources.getStringArray(R.array.list_days_key)
        spinner_days = findViewById<Spinner>(R.id.spinner_days)
        spinner_line = findViewById<Spinner>(R.id.spinner_line)
        spinner_area = findViewById<Spinner>(R.id.spinner_area)
        // The helper is set before any SQLiteDB table query below.
        SQLiteDB.myHelper.setHelper(this@MapsActivity)
        area_list_id = SQLiteDB.AreaT.getListID()
        area_list_name = SQLiteDB.AreaT.getListName()
        itinerary_list_id = SQLiteDB.AreaT.getItineraryListID()
        itinerary_list_name = SQLiteDB.AreaT.getItineraryListName()

        // Any filter change reloads the markers
        val listener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
                // Spinners can report a selection before the map callback arrives; without this
                // guard getData would read the uninitialized lateinit map and throw.
                if (::mMap.isInitialized) getData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        spinner_area!!.onItemSelectedListener = listener
        spinner_line!!.onItemSelectedListener = listener
        spinner_days!!.onItemSelectedListener = listener
        spinner_area!!.adapter = ArrayAdapter(this@MapsActivity, android.R.layout.simple_list_item_1, area_list_name!!)
        spinner_line!!.adapter = ArrayAdapter(this@MapsActivity, android.R.layout.simple_list_item_1, itinerary_list_name!!)
        // Config values are compared as strings, and any value other than "1" locks these
        // spinners.
        if (Config.getValue(this@MapsActivity, "allow_set_itinerary") != "1") {
            spinner_area!!.isEnabled = false
            spinner_line!!.isEnabled = false
        }
        if (Config.getValue(this@MapsActivity, "allow_set_itinerary_day") != "1") {
            spinner_days!!.isEnabled = false
        }
        if (Config.getValue(this@MapsActivity, "use_itinerary") == "1") {
            val c = Calendar.getInstance()
            // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) and is used directly as the spinner
            // position, so Tuesday selects position 3.
            val dayOfWeek = c[Calendar.DAY_OF_WEEK]
            spinner_days!!.setSelection(dayOfWeek)
        }
        val mapFragment = supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady is called later with the map, and the markers are first drawn there.
        mapFragment.getMapAsync(this)
    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this@MapsActivity)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        val latitude = gpsTracker!!.latitude
        val longitude = gpsTracker!!.longitude
        val sydney = LatLng(latitude, longitude)
        mMap.addMarker(MarkerOptions().position(sydney).title("موقعك الحالي").icon(BitmapDescriptorFactory.defaultMarker(50f)))
        // getData clears the map first and re-adds the current-position marker itself, then adds
        // one marker per account.
        getData()
        // The camera centres on the device position at zoom 10 after the markers are placed.
        mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(sydney, 10f))
    }

    fun getData() {
        // Clearing removes every marker, so the current-position marker is drawn again right
        // after.
        mMap.clear()
        val latitude = gpsTracker!!.latitude
        val longitude = gpsTracker!!.longitude
        val sydney = LatLng(latitude, longitude)
        mMap.addMarker(MarkerOptions().position(sydney).title("موقعك الحالي").icon(BitmapDescriptorFactory.defaultMarker(50f)))
        SQLiteDB.myHelper.setHelper(this@MapsActivity)
        // Each selected position picks the id at the same index of its id list, so position 2 of
        // the area spinner uses area_list_id[2]; a position outside the list throws.
        val area_index = spinner_area!!.selectedItemPosition
        val area_id = area_list_id!![area_index]
        val line_index = spinner_line!!.selectedItemPosition
        val line_id = itinerary_list_id!![line_index]
        val day_index = spinner_days!!.selectedItemPosition
        val day_id = day_list_id!![day_index]
        // Results are filtered by all three ids; each returned account becomes one marker at
        // GPS_LAT/GPS_LON, titled with its NAME.
        val itemList = SQLiteDB.AccountT.getAccountsLocations(area_id, line_id, day_id)
        for (accountObject in itemList) {
            val latitude_store = accountObject.GPS_LAT
            val longitude_store = accountObject.GPS_LON
            val store_gps = LatLng(latitude_store, longitude_store)
            mMap.addMarker(MarkerOptions().position(store_gps).title(accountObject.NAME))
        }

    }
}
