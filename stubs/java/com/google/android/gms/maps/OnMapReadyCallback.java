/* Stand-in for Google Maps for Android (not served by any registry): called with the map once it is ready. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
