package com.elsavex.account.Adapter;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.elsavex.account.Config;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

/**
 * Sends ZPL text to a paired Bluetooth printer over an RFCOMM (serial port profile) socket. Use
 * findBT, openBT, sendData and closeBT in that order; a printer that is not found makes openBT
 * throw, so the callers' IOException handling reports it.
 */
public class MyBlutoothAdapter {
    /**
     * The standard Serial Port Profile service UUID.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    Context context;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothDevice mmDevice;
    BluetoothSocket mmSocket;
    OutputStream mmOutputStream;

    public MyBlutoothAdapter(Context context) {
        this.context = context;
    }

    /**
     * Looks for the printer set in the PrinterAddress setting among the paired devices.
     */
    public void findBT() {
        findBT(Config.getPrinterAddress(context));
    }

    /**
     * Looks for the paired device with this MAC address. mmDevice stays null when there is no
     * Bluetooth adapter, Bluetooth is off, or no paired device has that address.
     */
    public void findBT(String address) {
        // Cleared first, so a failed lookup never leaves an earlier printer selected.
        mmDevice = null;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled() || address == null) {
            return;
        }
        try {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices == null) {
                return;
            }
            for (BluetoothDevice device : pairedDevices) {
                // Compared ignoring case, so a stored address in lower case still matches.
                if (address.equalsIgnoreCase(device.getAddress())) {
                    mmDevice = device;
                    break;
                }
            }
        } catch (SecurityException e) {
            // Bluetooth permission not granted: no printer.
            e.printStackTrace();
        }
    }

    public void openBT() throws IOException {
        // findBT must have run and found the printer.
        if (mmDevice == null) {
            throw new IOException("لم يتم العثور على طابعة البلوتوث");
        }
        try {
            mmSocket = mmDevice.createRfcommSocketToServiceRecord(SPP_UUID);
            if (mBluetoothAdapter != null) {
                // A discovery in progress slows the connection, so it is stopped before connect.
                mBluetoothAdapter.cancelDiscovery();
            }
            // Blocks until connected; a failure throws IOException.
            mmSocket.connect();
        } catch (SecurityException e) {
            // Wrapped so a missing Bluetooth permission reaches the callers' IOException handling.
            throw new IOException(e.getMessage(), e);
        }
        mmOutputStream = mmSocket.getOutputStream();
    }

    /**
     * Writes the text as UTF-8, the encoding the labels select with ^CI28.
     */
    public void sendData(String msg) throws IOException {
        if (mmOutputStream == null) {
            throw new IOException("لم يتم الاتصال بالطابعة");
        }
        mmOutputStream.write(msg.getBytes(StandardCharsets.UTF_8));
        mmOutputStream.flush();
    }

    /**
     * Writes the text, then waits the given number of seconds before returning, so the printer has
     * taken in a long setup or calibration command before closeBT drops the connection.
     */
    public void sendData(String msg, int seconds) throws IOException {
        sendData(msg);
        try {
            // The wait blocks the calling thread.
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            // An interrupt only ends the wait early; the method still returns normally.
            e.printStackTrace();
        }
    }

    public void closeBT() throws IOException {
        // The fields are nulled, so a second closeBT does nothing and sendData throws until openBT
        // runs again.
        if (mmOutputStream != null) {
            mmOutputStream.close();
            mmOutputStream = null;
        }
        if (mmSocket != null) {
            mmSocket.close();
            mmSocket = null;
        }
    }
}
