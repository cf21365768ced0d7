/* Stand-in for Google Maps for Android (not served by any registry): a marker icon, here only the hue of the default pin. */
package com.google.android.gms.maps.model;

public class BitmapDescriptor {
    private final float hue;

    BitmapDescriptor(float hue) {
        this.hue = hue;
    }
}
