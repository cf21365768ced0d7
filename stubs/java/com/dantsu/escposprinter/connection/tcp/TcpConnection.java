/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): a network printer reached over a plain TCP socket. */
package com.dantsu.escposprinter.connection.tcp;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class TcpConnection extends DeviceConnection {
    private final String address;
    private final int port;
    private final int timeout;
    private Socket socket;

    /**
     * @param timeout connection timeout in milliseconds
     */
    public TcpConnection(String address, int port, int timeout) {
        this.address = address;
        this.port = port;
        this.timeout = timeout;
    }

    @Override
    public void connect() throws EscPosConnectionException {
        if (socket != null) {
            return;
        }
        Socket s = new Socket();
        try {
            s.connect(new InetSocketAddress(address, port), timeout);
        } catch (IOException e) {
            try {
                s.close();
            } catch (IOException ignored) {
            }
            throw new EscPosConnectionException("Unable to connect to " + address + ":" + port + " (" + e.getMessage() + ")");
        }
        socket = s;
    }

    /**
     * Sends and flushes at once; in the DantSu library write only buffers the bytes, and a
     * separate send call pushes them to the printer.
     */
    @Override
    public void write(byte[] bytes) throws EscPosConnectionException {
        if (socket == null) {
            throw new EscPosConnectionException("Not connected to " + address + ":" + port);
        }
        try {
            OutputStream out = socket.getOutputStream();
            out.write(bytes);
            out.flush();
        } catch (IOException e) {
            disconnect();
            throw new EscPosConnectionException("Unable to send to " + address + ":" + port + " (" + e.getMessage() + ")");
        }
    }

    @Override
    public void disconnect() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            socket = null;
        }
    }
}
