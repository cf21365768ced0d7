/* Stand-in for Google Maps for Android (not served by any registry): makes marker icons. */
package com.google.android.gms.maps.model;

public class BitmapDescriptorFactory {

    /** The default pin in the given hue (degrees, 0-360). */
    public static BitmapDescriptor defaultMarker(float hue) {
        return new BitmapDescriptor(hue);
    }
}
