/*
 * Tests the Zebra printer setup screen reached from the settings menu: choosing a paired Bluetooth
 * printer, the ZPL each media type adds, and calibration sent off the screen's thread. Bluetooth
 * state and bonded devices come from Robolectric's shadow adapter.
 */
package com.elsavex.account.Zebra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;
import com.elsavex.account.SettingsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** Setting up a Zebra Bluetooth printer: finding the paired printer, the media type. */
public class SetupZebraTest extends AppTest {

    @Test
    public void scanAsksForBluetoothThenListsThePairedPrintersToChooseFrom() {
        // BLUETOOTH_CONNECT is granted up front so that bonded devices and their names can be
        // read.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SetupZebraActivity activity = open();
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

        shadowOf(bluetooth).setEnabled(false);
        activity.scan(null);
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("Turned on", ShadowToast.getTextOfLatestToast());

        shadowOf(bluetooth).setEnabled(true);
        activity.scan(null);
        assertEquals(0, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());   // none paired

        BluetoothDevice zebra = ShadowBluetoothDevice.newInstance("AC:3F:A4:11:22:33");
        shadowOf(zebra).setName("ZQ520");
        // A single bonded printer makes the chooser's one row read name, newline, address.
        shadowOf(bluetooth).setBondedDevices(Set.of(zebra));
        activity.scan(null);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ZQ520\nAC:3F:A4:11:22:33", chooser.getListView().getAdapter().getItem(0).toString());
        chooser.getListView().performItemClick(null, 0, 0);
        assertEquals("AC:3F:A4:11:22:33", ((EditText) activity.findViewById(R.id.printer_address)).getText().toString());
    }

    @Test
    public void mediaTypeChosenIsTheOneSetUp() {
        SetupZebraActivity activity = open();
        Spinner media = activity.findViewById(R.id.media_type);
        assertEquals(4, media.getCount());
        // the first entry leaves the printer's media as it is
        assertFalse(activity.getZPL().contains("media.type"));
        media.setSelection(1);
        assertTrue(activity.getZPL().contains("\"media.type\" \"journal\""));
        media.setSelection(2);
        assertTrue(activity.getZPL().contains("\"media.type\" \"label\"\n! U1 setvar \"media.sense_mode\" \"gap\""));
        media.setSelection(3);
        assertTrue(activity.getZPL().contains("\"media.type\" \"label\"\n! U1 setvar \"media.sense_mode\" \"bar\""));
    }

    @Test
    public void calibrateSendsItsCommandWithoutHoldingTheScreen() throws Exception {
        attachPrinter();
        SetupZebraActivity activity = open();
        ((EditText) activity.findViewById(R.id.printer_address)).setText("00:11:22:33:44:55");
        long start = System.currentTimeMillis();
        activity.calibrate(null);
        // the printer is given 5 seconds to take the command in, but not on the screen's thread
        assertTrue(System.currentTimeMillis() - start < 2000);
        assertTrue(printed().contains("~JC^XA^JUS^XZ"));
    }

    /** The setup screen, from the settings screen's menu. */
    private static SetupZebraActivity open() {
        return fromMenu(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.setup_zebra, SetupZebraActivity.class);
    }
}
