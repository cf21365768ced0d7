/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): Bluetooth printers are devices, so none is ever paired. */
package com.dantsu.escposprinter.connection.bluetooth;

import com.dantsu.escposprinter.connection.DeviceConnection;

public class BluetoothPrintersConnections {

    /** The first paired Bluetooth printer: always none. */
    public static DeviceConnection selectFirstPaired() {
        return null;
    }
}
