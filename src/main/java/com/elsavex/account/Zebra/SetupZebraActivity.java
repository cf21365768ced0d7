/*
 * Screen for setting up a Bluetooth label printer. The user picks a paired device, and its MAC
 * address fills the address field; then a block of settings commands or a calibration command is
 * sent to it. scan either asks for Bluetooth to be enabled or lists the bonded devices into
 * parallel name and address lists and shows them in a dialog. save asks for confirmation, then an
 * AsyncTask builds the command text from the media spinner and the name field and sends it through
 * MyBlutoothAdapter in the order findBT, openBT, sendData, closeBT. calibrate follows the same
 * connect, send and close order on a plain thread.
 */
package com.elsavex.account.Zebra;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SetupZebraActivity extends AppCompatActivity {

    Spinner media_type;
    EditText printer_address, printer_name;
    /**
     * Fetched once in onCreate and then used by scan and list.
     */
    private BluetoothAdapter BA;
    private Set<BluetoothDevice> pairedDevices;
    /**
     * Names and addresses are filled in the same loop, so index i in one list matches index i in
     * the other, and the dialog relies on that pairing.
     */
    List<String> blutoothNameList;
    List<String> BlutoothAddressList;

    @Override
    protected void onCreate (Bundle icicle) {
        super.onCreate(icicle);
        setContentView(com.elsavex.account.R.layout.activity_setup_zebra);

        printer_address = (EditText) findViewById(R.id.printer_address);
        printer_name = (EditText) findViewById(R.id.printer_name);
        media_type = (Spinner) findViewById(R.id.media_type);
        BA = BluetoothAdapter.getDefaultAdapter();
    }

    public void scan (View v) {

        // When Bluetooth is off, this only starts the enable request and shows a toast; the result
        // is not checked, and the device list appears only on a later scan once the adapter is on.
        if (!BA.isEnabled()) {
            Intent turnBTon = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(turnBTon, 0);
            Toast.makeText(getApplicationContext(), "Turned on", Toast.LENGTH_LONG).show();
        }
        else {
            list();
        }
    }

    // Method to get list of paired blu tooth devices
    public void list () {
        pairedDevices = BA.getBondedDevices();
        blutoothNameList = new ArrayList<String>();
        BlutoothAddressList = new ArrayList<String>();

        if (blutoothNameList.size() > 0) {
            for (int i = 0; i < blutoothNameList.size(); i++) {
                blutoothNameList.remove(i);
                BlutoothAddressList.remove(i);
            }
        }

        // loop through paired devices to put their names and addresses in the lists
        for (BluetoothDevice bt : pairedDevices) {
            blutoothNameList.add(bt.getName());
            BlutoothAddressList.add(bt.getAddress());
        }

        // call method to show listDialog
        showRadioButtonDialog();
    }

    // Method to show ListDialog to user to choose device from blu tooth devices.
    private void showRadioButtonDialog() {
        // b_addresses holds the same addresses in the same order as items, so the tapped position
        // in the dialog maps straight to that device's address.
        ArrayList b_addresses = new ArrayList();

        // add blu tooth names to ARRAYList
        ArrayList stringArrayList = new ArrayList();
        for(int i=0;i<blutoothNameList.size();i++){
            // Each row shows the device name on its first line and its address on the second.
            stringArrayList.add(blutoothNameList.get(i) + "\n" + BlutoothAddressList.get(i));
            b_addresses.add(BlutoothAddressList.get(i));
        }

        // convert ArrayList to charSequence
        CharSequence[] items = new CharSequence[stringArrayList.size()];
        for (int i=0;i<stringArrayList.size();i++){
            items[i] = (CharSequence) stringArrayList.get(i);
        }

        AlertDialog.Builder buildr = new AlertDialog.Builder(this);
        buildr.setTitle("اختيار طابعة Bluetooth");

        buildr.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // use the selected item to get mac address...
                printer_address.setText((String)b_addresses.get(which));
            }
        });

        buildr.show();
    }

    public void save (View v) {

        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setTitle("حفظ الامر الى الطابعه");
        ab.setMessage("هل تريد ارسال هذه الاعدادات الى الطابعه");
        ab.setPositiveButton("موافق",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The task starts only after the user confirms; the cancel button closes the
                // dialog without sending anything.
                new PrintZplTask().execute();
            }
        });
        ab.setNegativeButton("الغاء الامر",null);
        ab.show();
    }

    // Method to build the printer settings commands
    public String getZPL () {

        // Every command line starts with "! U1" and ends with a newline, and the speed and print
        // tone lines always come first.
        String Zpl = "! U1 SPEED 5 \n";
        Zpl += "! U1 setvar \"print.tone\" \"0\"\n";

        // Spinner position 1 selects journal media, 2 selects label with gap sensing, and 3
        // selects label with bar sensing; position 0 or any other adds no media lines.
        if (media_type.getSelectedItemPosition() == 1) {
            Zpl += "! U1 setvar \"media.type\" \"journal\"\n";
        }
        else if (media_type.getSelectedItemPosition() == 2) {
            Zpl += "! U1 setvar \"media.type\" \"label\"\n";
            Zpl += "! U1 setvar \"media.sense_mode\" \"gap\"\n";
        }else if (media_type.getSelectedItemPosition() == 3) {
            Zpl += "! U1 setvar \"media.type\" \"label\"\n";
            Zpl += "! U1 setvar \"media.sense_mode\" \"bar\"\n";
        }

        Zpl += "! U1 setvar \"device.languages\" \"zpl\"\n";

        // Bluetooth
        Zpl += "! U1 setvar \"bluetooth.enable\" \"on\"\n" +
                "! U1 setvar \"bluetooth.friendly_name\" \""+printer_name.getText().toString()+"\"\n" +
                "! U1 setvar \"bluetooth.discoverable\" \"on\"\n" +
                "! U1 setvar \"bluetooth.minimum_security_mode\" \"1\"\n" +
                "! U1 setvar \"bluetooth.bonding\" \"on\"\n" +
                "! U1 setvar \"bluetooth.enable_reconnect\" \"iOS_only\"\n" +
                "! U1 setvar \"bluetooth.allow_non_display_numeric_comparison\" \"print\"\n" +
                "! U1 setvar \"bluetooth.le.controller_mode\" \"both\"\n" +
                "! U1 setvar \"bluetooth.le.minimum_security\" \"none\"\n";

        // Placed last, so every settings line comes before it in the text that is sent.
        Zpl += "! U1 do \"device.reset\" \"\"\n";


        return Zpl;
    }

    /**
     * An inner class, so it can read the activity's fields. It returns null and defines no
     * onPostExecute, so nothing reports the outcome to the screen.
     */
    class PrintZplTask extends AsyncTask<Void, Integer, String> {
        @Override
        protected String doInBackground(Void... voids) {
            try {
                Log.d("ZPL",getZPL());

                // The text is built a second time for sending; it matches the logged copy as long
                // as the fields do not change in between.
                String Zpl = getZPL();

                // get blutooth adpater
                MyBlutoothAdapter blutoothAdapter = new MyBlutoothAdapter(getBaseContext());

                // try to connect to bluetooth
                blutoothAdapter.findBT(printer_address.getText().toString());
                // An exception at any step jumps to the catch, so the later steps, including
                // closeBT, are skipped.
                blutoothAdapter.openBT();

                blutoothAdapter.sendData(Zpl,10);
                // close and exit
                blutoothAdapter.closeBT();

            }catch (Exception ex){
                ex.printStackTrace();
            }
            return null;
        }
    }

    // Method to send the calibration command to the printer
    public void calibrate (View view) {

        // Connecting and sending run on a new thread, as save's task does, so they do not block
        // the screen.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get blutooth adpater
                    MyBlutoothAdapter blutoothAdapter = new MyBlutoothAdapter(getBaseContext());

                    // try to connect to bluetooth
                    blutoothAdapter.findBT(printer_address.getText().toString());
                    blutoothAdapter.openBT();

                    // Sends a fixed command string instead of getZPL's settings, to whatever
                    // address is in the field at that moment.
                    blutoothAdapter.sendData("~JC^XA^JUS^XZ",5);
                    // close and exit
                    blutoothAdapter.closeBT();

                }catch (Exception ex){
                    // Failures are only printed as a stack trace; the user sees no message.
                    ex.printStackTrace();
                }
            }
        }).start();
    }
}
