package com.elsavex.account.POS;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.EditText;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Arrays;

/** Printing the POS invoice on the network printer. */
public class PrintingTest extends AppTest {
    MainActivity pos;

    @Before
    public void openPos() throws Exception {
        // Any media source gets empty media info, so a sound played while scanning does not make
        // Robolectric's shadow player reject an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        installShop();
        pos = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText barcode = pos.findViewById(R.id.barcode);
        // Two rice and one juice: the invoice lines checked below expect quantities 2.0 and 1.0.
        scan(barcode, PosSaleTest.RICE);
        scan(barcode, PosSaleTest.RICE);
        scan(barcode, PosSaleTest.JUICE);
    }

    /** PRINTER_TYPE 2: ESC/POS over TCP to PRINTER_IP, at the port 9100 the code fixes. */
    @Test
    public void networkPrinterGetsTheInvoiceAsEscPosImagesThenACut() throws Exception {
        printerType("2");
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PRINTER_IP", "127.0.0.1").commit();
        byte[] bytes = printed(this::print);
        // init, centred raster images as wide as template 101's paper (72 mm at 203 dpi: 575 dots, 72 bytes a row), feed and cut
        assertArrayEquals(new byte[]{0x1B, '@', 0x1B, 'a', 1, 0x1D, 'v', '0', 0, 72, 0}, Arrays.copyOf(bytes, 11));
        assertArrayEquals(new byte[]{0x1B, 'd', 4, 0x1D, 'V', 1}, Arrays.copyOfRange(bytes, bytes.length - 6, bytes.length));
        // the images are template 101 rendered with the invoice's lines
        String html = PrinterController.getInvHTML(app, String.valueOf(pos.getDocNo()));
        assertTrue(html, html.contains("<td>أرز بسمتي 5 كغ<br><small>1001</small></td><td>2.0</td><td>0.0</td><td>8.0</td>"));
        assertTrue(html, html.contains("<td>عصير برتقال 1 لتر<br><small>2002</small></td><td>1.0</td><td>0.0</td><td>1.4</td>"));
    }

    /**
     * commit() writes synchronously, so the type is stored before the print reads it.
     */
    void printerType(String type) {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PRINTER_TYPE", type).commit();
    }

    /** The print key, then yes to the question. */
    void print() {
        pos.findViewById(R.id.btn_print).performClick();
        // The print key opens a question, and confirm() answers it yes.
        confirm();
    }
}
