package com.elsavex.account.Zebra;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

/** Setting up a Zebra Bluetooth printer: finding the paired printer. */
public class SetupZebraTest extends AppTest {

    @Test
    public void scanAsksForBluetoothThenListsThePairedPrintersToChooseFrom() {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        SetupZebraActivity activity = Robolectric.buildActivity(SetupZebraActivity.class).setup().get();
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
        shadowOf(bluetooth).setBondedDevices(Set.of(zebra));
        activity.scan(null);
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("ZQ520\nAC:3F:A4:11:22:33", chooser.getListView().getAdapter().getItem(0).toString());
        chooser.getListView().performItemClick(null, 0, 0);
        assertEquals("AC:3F:A4:11:22:33", ((EditText) activity.findViewById(R.id.printer_address)).getText().toString());
    }
}
