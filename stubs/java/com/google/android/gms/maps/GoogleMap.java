/* Stand-in for Google Maps for Android (not served by any registry): draws nothing, keeps the markers and the camera it is given. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<MarkerOptions> markers = new ArrayList<>();
    private CameraUpdate camera;

    GoogleMap() {
    }

    /**
     * Unlike Google Maps, gives back no Marker.
     */
    public void addMarker(MarkerOptions options) {
        markers.add(options);
    }

    public void clear() {
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        camera = update;
    }

    /** The markers added since the last clear(), in order. */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }
}
