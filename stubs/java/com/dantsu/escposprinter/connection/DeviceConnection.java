/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): the link EscPosPrinter writes its bytes to. */
package com.dantsu.escposprinter.connection;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

public abstract class DeviceConnection {

    /** Opens the link; does nothing when it is already open. */
    public abstract void connect() throws EscPosConnectionException;

    /** Sends the bytes to the printer. */
    public abstract void write(byte[] bytes) throws EscPosConnectionException;

    public abstract void disconnect();
}
