package com.elsavex.account.accounts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;

import com.elsavex.account.AppTest;
import com.elsavex.account.CustomersActivity;
import com.elsavex.account.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.MarkerOptions;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The customers' map: one marker for the device and one per customer with a position, by visit day. */
public class MapsTest extends AppTest {

    @After
    public void hostSpinners() {
        // The property is global to the JVM, so it is cleared after each test to give the others
        // the default spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Test
    public void marksTheCustomersOfTheChosenDay() throws Exception {
        installShop();
        // spinners report a selection with its view, after layout, as on a device (the host's
        // default reports it at once without a view, which the screen's Kotlin listener refuses)
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        MapsActivity activity = fromMenu(Robolectric.buildActivity(CustomersActivity.class).setup().get(), R.id.map, MapsActivity.class);
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        // the device, three customers and two suppliers
        assertEquals(6, map[0].getMarkers().size());

        ((Spinner) activity.findViewById(R.id.spinner_days)).setSelection(2);   // Monday: the northern area
        // Gives the spinner time to deliver the selection it posts after layout, which then
        // redraws the markers.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        List<String> titles = new ArrayList<>();
        for (MarkerOptions marker : map[0].getMarkers()) titles.add(marker.getTitle());
        // The device's marker comes first, then only the customers of that day.
        assertEquals(List.of("موقعك الحالي", "سوبرماركت النور"), titles);
    }
}
