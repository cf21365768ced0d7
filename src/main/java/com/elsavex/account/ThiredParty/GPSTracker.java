package com.elsavex.account.ThiredParty;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

/**
 * Current position of the device, read once when the tracker is built: the last known location of
 * the GPS provider, or of the network provider when GPS has none. Without the location permission,
 * or with no known location, latitude and longitude stay 0.0.
 */
public class GPSTracker {
    private final Context mContext;
    /**
     * Whether the GPS provider is switched on; callers prompt the user to turn it on when false.
     */
    public boolean isGPSEnabled = false;
    boolean isNetworkEnabled = false;
    double latitude = 0.0;
    double longitude = 0.0;
    protected LocationManager locationManager;

    public GPSTracker(Context context) {
        this.mContext = context;
        getLocation();
    }

    private void getLocation() {
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        // Without the service every flag stays false and both coordinates stay 0.0.
        if (locationManager == null) {
            return;
        }
        isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        Location location = null;
        boolean fine = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        boolean coarse = ContextCompat.checkSelfPermission(mContext, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        // Returns with the provider flags already set but no position read.
        if (!fine && !coarse) {
            return;
        }
        // GPS is read only with the fine permission; with coarse alone, only the network provider
        // is asked.
        if (isGPSEnabled && fine) {
            location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        }
        // getLastKnownLocation returns null when the provider has no fix yet, which also falls
        // back here.
        if (location == null && isNetworkEnabled) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }
    }

    /**
     * 0.0 is also a real coordinate, so callers cannot tell "no location" from a position on the
     * equator.
     */
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
