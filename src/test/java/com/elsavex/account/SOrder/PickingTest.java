/*
 * Drives the order-preparation screens under Robolectric on the data installShop loads, and checks
 * document 7001 in SORDERDETT (ready quantities) and SORDERT (save flag). The first test reaches
 * the order from the list screen, and the others open its detail directly through openOrder. Until
 * autoadd is clicked, each scan adds one to an item's ready quantity; after the click, a scan
 * opens a quantity dialog that saveQuantity answers. readyQuantities flattens the order's lines
 * into one string that the tests compare.
 */
package com.elsavex.account.SOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;

import com.elsavex.account.AppTest;
import com.elsavex.account.Config;
import com.elsavex.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Preparing the orders the server sends: scanning the items, the quantity rules, posting. */
public class PickingTest extends AppTest {

    @Test
    public void orderIsPickedByScanningAndPosted() throws Exception {
        installShop();
        // fromHome builds the intent that the preparing-orders home tile starts, so the list opens
        // as a user reaches it.
        SOrdersActivity orders = Robolectric.buildActivity(SOrdersActivity.class, fromHome(R.string.preparing_orders, SOrdersActivity.class)).setup().get();
        ListView list = orders.findViewById(R.id.movedoclist);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // The detail screen is built from the intent that the list click started, and the order it
        // shows has three lines.
        SOrderDetActivity order = Robolectric.buildActivity(SOrderDetActivity.class, started(orders, SOrderDetActivity.class)).setup().get();
        assertEquals(3, order.binding.listviewViewInv.getAdapter().getCount());

        for (int i = 0; i < 3; i++) scan(order.binding.searchview, barcode("1001"));   // each scan prepares one
        order.binding.autoadd.performClick();   // now each scan asks for the quantity
        scan(order.binding.searchview, barcode("2002"));
        saveQuantity("12");
        // 1001 got three single scans, 2002 got the typed 12, and 3001 was never scanned, so it
        // stays at 0.0.
        assertEquals("1001=3.0 2002=12.0 3001=0.0", readyQuantities());

        pressMenu(order, R.id.save);
        confirm();
        assertTrue(order.isFinishing());
        assertEquals("1", localValue("SELECT save FROM SORDERT WHERE DOCNO = 7001"));
    }

    @Test
    public void preparingMoreThanOrderedIsRefused() throws Exception {
        installShop();
        SOrderDetActivity order = openOrder();
        for (int i = 0; i < 4; i++) scan(order.binding.searchview, barcode("1001"));   // 3 were ordered
        // The fourth scan is refused with a toast, and the ready quantity stays at the ordered 3.
        assertEquals(order.getString(R.string.value_entered_is_invalid), ShadowToast.getTextOfLatestToast());
        assertEquals("1001=3.0 2002=0.0 3001=0.0", readyQuantities());
    }

    @Test
    public void anOrderNotFullyPreparedIsNotPostedWhenTheSettingAsksForAll() throws Exception {
        installShop();
        // With this setting at 0 an order must be fully prepared; one scan of 1001 leaves it
        // incomplete, so save stays 0 after the confirmed save.
        Config.setValue(app, "allow_sorder_without_complete", "0");
        SOrderDetActivity order = openOrder();
        scan(order.binding.searchview, barcode("1001"));
        pressMenu(order, R.id.save);
        confirm();
        assertEquals("0", localValue("SELECT save FROM SORDERT WHERE DOCNO = 7001"));
    }

    SOrderDetActivity openOrder() {
        return Robolectric.buildActivity(SOrderDetActivity.class,
                new android.content.Intent(app, SOrderDetActivity.class).putExtra("DOCNO", 7001)).setup().get();
    }

    static String readyQuantities() {
        // Sorting by CATID in the subquery sets the order that group_concat joins rows in, giving
        // a comparable string such as 1001=3.0 2002=0.0 3001=0.0.
        return localValue("SELECT group_concat(CATID || '=' || INV_QTY_READY, ' ') FROM (SELECT * FROM SORDERDETT WHERE DOCNO = 7001 ORDER BY CATID)");
    }
}
