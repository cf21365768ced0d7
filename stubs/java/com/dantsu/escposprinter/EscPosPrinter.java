/* Stand-in for the DantSu ESC/POS printer library (not served by any registry): turns the formatted text into ESC/POS bytes and writes them to the connection. */
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Formatted text: one printed line per "\n"; a line may start with [L], [C] or [R] (alignment),
 * and may hold &lt;b&gt;..&lt;/b&gt;, &lt;font size='big'|'tall'|'wide'&gt;..&lt;/font&gt; and
 * &lt;img&gt;hex&lt;/img&gt;, where hex is a raster command from PrinterTextParserImg.
 */
public class EscPosPrinter {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final byte LF = 0x0A;
    private static final Pattern FONT_SIZE = Pattern.compile("size\\s*=\\s*['\"]?(\\w+)");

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
        int align = 0;
        if (line.startsWith("[L]")) {
            line = line.substring(3);
        } else if (line.startsWith("[C]")) {
            align = 1;
            line = line.substring(3);
        } else if (line.startsWith("[R]")) {
            align = 2;
            line = line.substring(3);
        }
        write(out, ESC, 'a', align);

        StringBuilder text = new StringBuilder();
        boolean hasText = false;
        boolean hasImage = false;
        boolean bold = false;
        int size = 0;
        int i = 0;
        while (i < line.length()) {
            if (line.startsWith("<img>", i)) {
                int end = line.indexOf("</img>", i);
                if (end < 0) {
                    throw new EscPosParserException("<img> without </img>");
                }
                writeText(out, text);
                byte[] image = hexToBytes(line.substring(i + 5, end));
                out.write(image, 0, image.length);
                hasImage = true;
                i = end + 6;
            } else if (line.startsWith("<b>", i)) {
                writeText(out, text);
                write(out, ESC, 'E', 1);
                bold = true;
                i += 3;
            } else if (line.startsWith("</b>", i)) {
                writeText(out, text);
                write(out, ESC, 'E', 0);
                bold = false;
                i += 4;
            } else if (line.startsWith("<font", i)) {
                int end = line.indexOf('>', i);
                if (end < 0) {
                    throw new EscPosParserException("<font without >");
                }
                writeText(out, text);
                Matcher m = FONT_SIZE.matcher(line.substring(i, end));
                size = 0;
                if (m.find()) {
                    switch (m.group(1)) {
                        case "big": size = 0x11; break;
                        case "tall": size = 0x01; break;
                        case "wide": size = 0x10; break;
                    }
                }
                write(out, GS, '!', size);
                i = end + 1;
            } else if (line.startsWith("</font>", i)) {
                writeText(out, text);
                write(out, GS, '!', 0);
                size = 0;
                i += 7;
            } else {
                text.append(line.charAt(i));
                hasText = true;
                i++;
            }
        }
        writeText(out, text);
        if (bold) {
            write(out, ESC, 'E', 0);
        }
        if (size != 0) {
            write(out, GS, '!', 0);
        }
        // an image advances the paper by its own height; text and empty lines end with a line feed
        if (hasText || !hasImage) {
            out.write(LF);
        }
    }

    private static void writeText(ByteArrayOutputStream out, StringBuilder text) {
        if (text.length() > 0) {
            byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
            out.write(bytes, 0, bytes.length);
            text.setLength(0);
        }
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
