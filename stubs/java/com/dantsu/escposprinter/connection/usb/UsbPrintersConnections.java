/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): USB printers are devices, so none is ever found. */
package com.dantsu.escposprinter.connection.usb;

import android.content.Context;

public class UsbPrintersConnections {

    public UsbPrintersConnections(Context context) {
    }

    /** The USB printers found: always none (an empty array, never null). */
    public UsbConnection[] getList() {
        return new UsbConnection[0];
    }

    /** The first USB printer found: always none. */
    public static UsbConnection selectFirstConnected(Context context) {
        return null;
    }
}
