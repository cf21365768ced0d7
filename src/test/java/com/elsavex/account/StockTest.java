/*
 * Tests stock taking, RFID label printing and the warehouse screens on the shop data that
 * installShop loads. Counts are checked in the local STOCKTAKINGT and STOCKTAKINGDETT tables and,
 * after sync, in the server's tables, with items referred to by the ids in the constants. Each
 * RFID test sets the device that Readers makes available, and the After method clears it together
 * with the static reader that RapidReaderActivity keeps, so no test inherits a reader from
 * another. openNewCount opens an empty count, and press clicks a button found by its text.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavex.account.RFID.PrintRFIDActivity;
import com.elsavex.account.RFID.RapidReaderActivity;
import com.elsavex.account.Store.StoreCategorysActivity;
import com.elsavex.account.Store.StoresActivity;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/** Stock taking (scan, dialog, RFID, export), RFID labels and the warehouse screens. */
public class StockTest extends AppTest {
    /**
     * Item ids of the shop data; scanning BASKET counts its parts instead of itself.
     */
    static final String RICE = "1001", SUGAR = "1002", JUICE = "2002", BASKET = "4001";

    @After
    public void noReader() {
        // Both are static, so without this reset they would carry over into the next test in the
        // same JVM.
        Readers.setAvailableReader(null);
        RapidReaderActivity.rfidReader = null;
    }

    @Test
    public void stockCountWithTwoScannedItemsIsSavedAndSent() throws Exception {
        installShop();
        StockTakingActivity list = Robolectric.buildActivity(StockTakingActivity.class,
                fromHome(R.string.first_term_inventory, StockTakingActivity.class)).setup().get();
        pressMenu(list, R.id.add);
        StockTakingDetActivity count = Robolectric.buildActivity(StockTakingDetActivity.class, started(list, StockTakingDetActivity.class)).setup().get();
        // docno is the new count's STOCKID, which scopes every later query.
        int stockId = count.docno;
        count.autoadd.performClick();   // each scan asks for its quantity

        // the first by the scanner, the second through the camera screen
        scan(count.searchView, barcode(RICE));
        saveQuantity("7");
        count.findViewById(R.id.barcode_camera).performClick();
        // The camera button starts ScanActivity; the test builds it, types the code a camera would
        // read and hands the result back with returnResult.
        Intent scan = started(count, ScanActivity.class);
        ScanActivity camera = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        ((EditText) camera.findViewById(R.id.qrcode)).setText(barcode(JUICE));
        camera.findViewById(R.id.btn_ok).performClick();
        returnResult(count, scan, camera);
        saveQuantity("12.5");

        assertEquals(2, ((ListView) count.findViewById(R.id.listview_view_inv)).getAdapter().getCount());
        // The quantities come back in the order they were saved, 7 for rice and 12.5 for juice,
        // and the tile's count is of type 1.
        assertEquals("7.0 12.5", localValue("SELECT group_concat(CATQTY, ' ') FROM STOCKTAKINGDETT WHERE STOCKID = " + stockId));
        assertEquals("1", localValue("SELECT type FROM STOCKTAKINGT WHERE STOCKID = " + stockId));

        // sent from the sync screen
        UpdateActivity sync = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // The test waits until the sync button is enabled before it runs the stock-taking task.
        waitFor(() -> sync.findViewById(R.id.btn_startSync).isEnabled());
        sync.runTask(Config.URL.StockTaking);
        confirm();
        // Sync runs in the background, and the local sync flag turning to 1 is what the test waits
        // for.
        waitFor(() -> "1".equals(localValue("SELECT sync FROM STOCKTAKINGT WHERE STOCKID = " + stockId)));
        assertEquals("1", serverValue("SELECT COUNT(*) FROM srv_docs WHERE kind = 'STOCK' AND client_doc_no = ?", "" + stockId));
        // The server's stock of juice in store 1 becomes the counted 12.5, compared within 0.001.
        assertEquals(12.5, Double.parseDouble(serverValue("SELECT QUANTITY FROM CatStoreT WHERE STOREID = 1 AND CATID = ?", JUICE)), 0.001);
    }

    @Test
    public void autoAddMergesRepeatedScansExpandsAComposedItemAndRefusesAnUnknownBarcode() throws Exception {
        installShop();
        StockTakingDetActivity count = openNewCount();
        scan(count.searchView, barcode(RICE));
        scan(count.searchView, barcode(RICE));
        scan(count.searchView, barcode(BASKET));   // class 3: its parts are counted, not the basket
        scan(count.searchView, "9999999999999");
        assertTrue(ShadowToast.getTextOfLatestToast().contains("9999999999999"));
        // Without the dialog each scan adds one: two rice scans plus the basket's parts give
        // 1001=3.0, 1002=2.0 and 1003=1.0, the basket itself gets no row, and the unknown code's
        // toast names it.
        assertEquals("1001=3.0 1002=2.0 1003=1.0", localValue("SELECT group_concat(CATID || '=' || CATQTY, ' ') FROM "
                + "(SELECT * FROM STOCKTAKINGDETT WHERE STOCKID = " + count.docno + " ORDER BY CATID)"));
    }

    @Test
    public void minusOnAQuantityBelowOneGivesZero() throws Exception {
        installShop();
        StockTakingDetActivity count = openNewCount();
        count.autoadd.performClick();   // the scan asks for its quantity
        scan(count.searchView, barcode(RICE));
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText qty = dialog.findViewById(R.id.qty);
        qty.setText("0.5");
        // Subtracting one from 0.5 would give -0.5, and the dialog shows 0.0 instead.
        dialog.findViewById(R.id.qty_min1).performClick();
        assertEquals("0.0", qty.getText().toString());
    }

    @Test
    public void tappingTheSecondNameSuggestionOpensThatItem() throws Exception {
        installShop();
        StockTakingDetActivity count = openNewCount();
        AutoCompleteTextView name = count.findViewById(R.id.myautocomplete);
        name.setText("1L");   // Olive oil 1L, Orange juice 1L
        idle();
        name.showDropDown();
        name.onCommitCompletion(new CompletionInfo(1, 1, "Orange juice 1L"));   // the second row is tapped
        // The committed completion is handled through the main looper, which is drained before the
        // item dialog is read.
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());
        // The dialog shows juice's id, so the second row's item was opened and not the first's.
        assertEquals(JUICE, ((TextView) dialog.findViewById(R.id.catid)).getText().toString());
    }

    @Test
    public void sentCountOpensReadOnlyWithoutItsMenu() throws Exception {
        installShop();
        StockTakingDetActivity count = openNewCount();
        // Marking the count as synced makes it open read-only when it is built again from its
        // STOCKID.
        SQLiteDB.StockTaking.updateSync("" + count.docno, 1);
        Intent again = new Intent(app, StockTakingDetActivity.class).putExtra("STOCKID", count.docno);
        StockTakingDetActivity sent = Robolectric.buildActivity(StockTakingDetActivity.class, again).setup().get();
        Menu menu = shadowOf(sent).getOptionsMenu();
        // The options menu may be null, which also passes as having no RFID item.
        assertNull(menu == null ? null : menu.findItem(R.id.rfid));
        assertFalse(sent.searchView.isEnabled());
    }

    @Test
    public void rfidReadAddsTheTaggedItemsToTheCount() throws Exception {
        installShop();
        StockTakingDetActivity count = openNewCount();
        ReaderDevice device = new ReaderDevice("RFD8500");
        // Each tag is an item's barcode with a serial appended, and the two rice tags share one
        // barcode.
        device.getRFIDReader().addTag(barcode(RICE) + "00000000001");
        device.getRFIDReader().addTag(barcode(RICE) + "00000000002");
        device.getRFIDReader().addTag(barcode(SUGAR) + "00000000001");
        device.getRFIDReader().addTag("6291041599999" + "00000000001");   // a tag of no item
        Readers.setAvailableReader(device);

        pressMenu(count, R.id.rfid);
        Intent read = started(count, RapidReaderActivity.class);
        RapidReaderActivity reader = Robolectric.buildActivity(RapidReaderActivity.class, read).setup().get();
        TextView message = reader.findViewById(R.id.connect_meg);
        TextView counter = reader.findViewById(R.id.tags_counter);
        // the trigger reads once the reader is connected and set up
        waitFor(() -> {
            device.getRFIDReader().pullTrigger();
            return counter.getText().toString().equals("4");
        });
        assertTrue(message.getText().toString().contains("RFD8500"));
        press(reader, "Process");
        // a row per barcode with its number of tags: the unknown tag first, then the rice
        ListView tags = reader.findViewById(R.id.list);
        assertEquals(3, tags.getAdapter().getCount());
        assertEquals("Tags: 2", ((TextView) tags.getAdapter().getView(1, null, tags).findViewById(R.id.count_tags)).getText().toString());
        press(reader, "Done");
        returnResult(count, read, reader);

        // Each tagged item is added once, so rice gets 1.0 despite its two tags, and the unknown
        // tag adds no line.
        assertEquals("1001=1.0 1002=1.0", localValue("SELECT group_concat(CATID || '=' || CATQTY, ' ') FROM "
                + "(SELECT * FROM STOCKTAKINGDETT WHERE STOCKID = " + count.docno + " ORDER BY CATID)"));
    }

    @Test
    public void rfidScreenSaysWhenNoReaderIsFound() throws Exception {
        installShop();
        RapidReaderActivity reader = Robolectric.buildActivity(RapidReaderActivity.class).setup().get();
        TextView message = reader.findViewById(R.id.connect_meg);
        // The message is compared with the screen's exact text for a missing reader.
        waitFor(() -> message.getText().toString().equals("لم يتم العثور على قاريء RFID"));
        // without a reader Start and Stop do nothing, and Done returns no items
        press(reader, "Start");
        press(reader, "Stop");
        press(reader, "Done");
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        // Done still returns RESULT_OK, carrying an empty categorys list rather than none.
        assertEquals(new ArrayList<String>(), shadowOf(reader).getResultIntent().getStringArrayListExtra("categorys"));
    }

    @Test
    public void rfidLabelsGetNewSerialsAndArePrintedOnTheNetworkPrinter() throws Exception {
        installShop();
        // The network printer's address is set to the local host before the screen reads it;
        // printed() returns the bytes the click sends, read here as UTF-8.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PRINTER_IP", "127.0.0.1").commit();
        PrintRFIDActivity print = Robolectric.buildActivity(PrintRFIDActivity.class).setup().get();
        print.findViewById(R.id.button4).performClick();
        pickItem(print, RICE);
        // The first rice label gets serial 1 appended to the rice barcode.
        assertEquals(barcode(RICE) + "00000000001", ((TextView) print.findViewById(R.id.epc)).getText().toString());

        ((EditText) print.findViewById(R.id.count)).setText("3");
        String printed = new String(printed(() -> print.findViewById(R.id.btn_print).performClick()), StandardCharsets.UTF_8);
        // Three labels get serials 1 to 3, and each ends with ^XZ, so splitting drops the trailing
        // empty part and leaves 3 pieces.
        assertTrue(printed.contains("^FD" + barcode(RICE) + "00000000003^FS"));
        assertEquals(3, printed.split("\\^XZ").length);
        // the next label continues the numbering
        assertEquals(barcode(RICE) + "00000000004", ((TextView) print.findViewById(R.id.epc)).getText().toString());
        // Each printed serial is recorded in the serialize table.
        assertEquals("3", localValue("SELECT COUNT(*) FROM serialize"));
    }

    @Test
    public void warehousesListTheStoresAndAStoresItems() throws Exception {
        installShop();
        StoresActivity stores = Robolectric.buildActivity(StoresActivity.class).setup().get();
        ListView list = stores.findViewById(R.id.storelist);
        assertEquals(2, list.getAdapter().getCount());
        ((EditText) stores.findViewById(R.id.searchview)).setText("Branch");
        // The list is filtered as the search text changes, leaving the one branch store, which the
        // click opens.
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);

        StoreCategorysActivity items = Robolectric.buildActivity(StoreCategorysActivity.class, started(stores, StoreCategorysActivity.class)).setup().get();
        ListView lines = items.findViewById(R.id.categorylist);
        // The branch store holds 7 item lines, and rice is found by its id because the row order
        // is not asserted.
        assertEquals(7, lines.getAdapter().getCount());
        View rice = null;
        for (int i = 0; i < lines.getAdapter().getCount(); i++) {
            View row = lines.getAdapter().getView(i, null, lines);
            if (((TextView) row.findViewById(R.id.catid)).getText().toString().equals(RICE)) rice = row;
        }
        assertEquals(30, Config.toDouble(((TextView) rice.findViewById(R.id.qty)).getText().toString()), 0);

        // printing without a paired Bluetooth printer leaves the screen as it was
        pressMenu(items, R.id.print);
        confirm();
        assertFalse(items.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    StockTakingDetActivity openNewCount() {
        // TYPE 1 is the count type that the tile's flow produces.
        StockTakingActivity list = Robolectric.buildActivity(StockTakingActivity.class, new Intent().putExtra("TYPE", 1)).setup().get();
        pressMenu(list, R.id.add);
        return Robolectric.buildActivity(StockTakingDetActivity.class, started(list, StockTakingDetActivity.class)).setup().get();
    }

    /** Clicks the button that shows this text. */
    static void press(Activity activity, String text) {
        // Collects views whose text contains the given text, ignoring case, and clicks the first;
        // with no match get(0) throws.
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }
}
