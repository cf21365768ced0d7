/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): turns the formatted text into ESC/POS bytes and writes them to the connection. */
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

import java.io.ByteArrayOutputStream;

/**
 * Formatted text as the app writes it: one line per "\n", each "[C]&lt;img&gt;hex&lt;/img&gt;", a
 * centred raster image whose hex is a command from PrinterTextParserImg.
 */
public class EscPosPrinter {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    private final DeviceConnection connection;
    private final int printerWidthPx;

    /**
     * Connects to the printer. The paper width in pixels is printerWidthMM * printerDpi / 25.4.
     * printerNbrCharactersPerLine is not needed: lines are aligned by the printer (ESC a).
     */
    public EscPosPrinter(DeviceConnection printerConnection, int printerDpi, float printerWidthMM, int printerNbrCharactersPerLine) throws EscPosConnectionException {
        if (printerConnection == null) {
            throw new EscPosConnectionException("No printer connection");
        }
        this.connection = printerConnection;
        this.printerWidthPx = Math.round(printerWidthMM * printerDpi / 25.4f);
        printerConnection.connect();
    }

    /** Printable width of the paper in pixels (dots). */
    public int getPrinterWidthPx() {
        return printerWidthPx;
    }

    /** Closes the connection to the printer. */
    public EscPosPrinter disconnectPrinter() {
        connection.disconnect();
        return this;
    }

    /** Prints the formatted text, feeds the paper, cuts it and closes the connection. */
    public void printFormattedTextAndCut(String text) throws EscPosConnectionException, EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, ESC, '@');
        for (String line : text.split("\n")) {
            printLine(out, line);
        }
        // feed 4 lines, then partial cut
        write(out, ESC, 'd', 4);
        write(out, GS, 'V', 1);
        connection.connect();
        try {
            connection.write(out.toByteArray());
        } finally {
            connection.disconnect();
        }
    }

    private void printLine(ByteArrayOutputStream out, String line) throws EscPosParserException {
        // This stub only accepts centred image lines and throws on anything else, unlike the
        // library, which also parses [L] and [R] and text tags.
        if (!line.startsWith("[C]<img>") || !line.endsWith("</img>")) {
            throw new EscPosParserException("not a [C]<img>..</img> line: " + line);
        }
        write(out, ESC, 'a', 1);
        byte[] image = hexToBytes(line.substring(8, line.length() - 6));
        out.write(image, 0, image.length);
    }

    private static void write(ByteArrayOutputStream out, int... bytes) {
        for (int b : bytes) {
            out.write(b);
        }
    }

    private static byte[] hexToBytes(String hex) throws EscPosParserException {
        if (hex.length() % 2 != 0) {
            throw new EscPosParserException("Odd length of the <img> hexadecimal string");
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new EscPosParserException("Invalid character in the <img> hexadecimal string");
            }
            bytes[i] = (byte) ((high << 4) | low);
        }
        return bytes;
    }
}
