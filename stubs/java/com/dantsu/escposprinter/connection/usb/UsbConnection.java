/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): a USB printer is a device, so this link never opens. */
package com.dantsu.escposprinter.connection.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public class UsbConnection extends DeviceConnection {
    private final UsbDevice usbDevice;

    public UsbConnection(UsbManager usbManager, UsbDevice usbDevice) {
        this.usbDevice = usbDevice;
    }

    public UsbDevice getDevice() {
        return usbDevice;
    }

    @Override
    public void connect() throws EscPosConnectionException {
        // This stub always throws here, unlike the library, which opens the USB device.
        throw new EscPosConnectionException("Unable to connect to the USB printer: no USB printer is reachable");
    }

    @Override
    public void write(byte[] bytes) throws EscPosConnectionException {
        throw new EscPosConnectionException("Not connected to the USB printer");
    }

    @Override
    public void disconnect() {
    }
}
