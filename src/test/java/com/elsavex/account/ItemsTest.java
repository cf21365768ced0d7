/*
 * Tests the item list in CategorysActivity end to end: search text and the set strip filter its
 * ListView, and a row or a scan starts CategoryActivity with the item's CatID. itemDetDialog opens
 * a detail dialog whose buttons edit barcode, name, prices and cost, or print labels. Server-bound
 * edits are checked in both the local database (localValue) and the server one (serverValue), with
 * waitFor polling because the save completes asynchronously. Further tests cover
 * CreateCategoryActivity, reached from the list menu, the tabs of CategoryActivity, and
 * SelectCategoryImgActivity returning the tapped item.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Categorys.CategoryActivity;
import com.elsavex.account.Categorys.CreateCategoryActivity;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.pinv.SelectCategoryImgActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

/** The items screen: list, search, scans, the item's dialog with its edits and prints; the item screen; creating an item. */
public class ItemsTest extends AppTest {

    @Test
    public void listSearchSetAndRowOpenTheItem() throws Exception {
        installShop();
        CategorysActivity activity = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Seven rows is the whole catalogue that installShop seeds, before any filter.
        assertEquals(7, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.searchview)).setText("زيت");
        // Typing into the search field refilters the adapter at once, with no submit step, leaving
        // one match.
        assertEquals(1, list.getAdapter().getCount());

        // the set strip comes in descending order: position 1 is set 2, drinks
        RecyclerView sets = activity.findViewById(R.id.list_main_category);
        // Measured and laid out so that the strip's view holders exist for the click below.
        sets.measure(0, 0);
        sets.layout(0, 0, 1000, 100);
        sets.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, list.getAdapter().getCount());
        // Set 2 holds two items, and the adapter lists 2001 first.
        assertEquals("2001", ((CategoryItem) list.getAdapter().getItem(0)).itemID);

        // The view returned by getView is clicked directly, so the test relies on the row view
        // itself starting CategoryActivity.
        list.getAdapter().getView(0, null, list).performClick();
        Intent opened = started(activity, CategoryActivity.class);
        assertEquals("2001", opened.getStringExtra("CatID"));
    }

    @Test
    public void chainwayScanOpensTheItemOnItsStoresTab() throws Exception {
        installShop();
        // commit writes synchronously, so the reader choice is stored before setup() runs the
        // activity's creation.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("barcode_reader", "CHAINWAY").commit();
        CategorysActivity activity = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        // The latest dialog is read once here so that the lambda keeps polling the same instance
        // shown during setup.
        Dialog init = ShadowDialog.getLatestDialog();
        waitFor(() -> !init.isShowing());   // the reader is open

        // The scan is fed straight into barcode2D's callback, using item 1003's barcode as stored
        // in CategoryT so the test does not hard-code it.
        activity.barcode2D.onScan(localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1003'"));
        Intent opened = started(activity, CategoryActivity.class);
        assertEquals("1003", opened.getStringExtra("CatID"));
        // A scan opens the item on tab 2, unlike a row tap; getIntExtra's default of 0 would
        // expose a missing extra.
        assertEquals(2, opened.getIntExtra("SELECTED_TAB", 0));
    }

    @Test
    public void zebraScanFindsAnItemBySynonymAndAnswersAnUnknownCode() throws Exception {
        installShop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("barcode_reader", "ZEBRA").commit();
        ActivityController<CategorysActivity> controller = Robolectric.buildActivity(CategorysActivity.class).setup();

        // newIntent delivers the scan to the running activity the way DataWedge does; an unknown
        // EAN-13 must answer with the barcode_not_exist toast.
        controller.newIntent(dataWedge("0000000000017"));
        assertEquals(app.getString(R.string.barcode_not_exist), ShadowToast.getTextOfLatestToast());

        // This code is not 1002's main barcode but its synonym (the item screen test lists it
        // under category_synonym), so the lookup must also search synonyms.
        controller.newIntent(dataWedge("2900000010021"));
        // getNextStartedActivity dequeues in order, so an activity started by the unknown code
        // would come out first and fail this check.
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("1002", opened.getStringExtra("CatID"));
        assertEquals(2, opened.getIntExtra("SELECTED_TAB", 0));
    }

    @Test
    public void barcodeSentToTheServerIsSavedOnTheItem() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1001");
        // The barcode button opens editBarcodeDialog; here NEUTRAL is the button that sends the
        // barcode, while the name edit below uses POSITIVE.
        activity.CategoryDialog.findViewById(R.id.cat_barcode).performClick();
        activity.editBarcodeText.setText("6291041599998");
        press(activity.editBarcodeDialog, DialogInterface.BUTTON_NEUTRAL);

        // The test waits for the local row to change, then checks that the server row holds the
        // same value.
        waitFor(() -> "6291041599998".equals(localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'")));
        assertEquals("6291041599998", serverValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'"));
    }

    @Test
    public void barcodeOfAnotherItemIsRefusedWithTheServersMessage() throws Exception {
        installShop();
        String own = localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'");
        CategorysActivity activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cat_barcode).performClick();
        activity.editBarcodeText.setText(localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1002'"));
        press(activity.editBarcodeDialog, DialogInterface.BUTTON_NEUTRAL);

        // Item 1002's barcode is refused, and the dialog text is expected to name 1002.
        waitFor(() -> dialogText().contains("1002"));
        // Both copies must keep 1001's original barcode, read into own before the edit.
        assertEquals(own, localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'"));
        assertEquals(own, serverValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'"));
    }

    @Test
    public void nameChangedOnTheServerAndOnTheItem() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cat_name).performClick();
        // The name edit reuses editBarcodeText and editBarcodeDialog, the same field and dialog as
        // the barcode edit.
        activity.editBarcodeText.setText("أرز بسمتي ممتاز");
        press(activity.editBarcodeDialog, DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> "أرز بسمتي ممتاز".equals(localValue("SELECT CatName FROM CategoryT WHERE CatID = '1001'")));
        assertEquals("أرز بسمتي ممتاز", serverValue("SELECT CatName FROM CategoryT WHERE CatID = '1001'"));
    }

    @Test
    public void storesListedAndPricesFlaggedForTheExportWhileZeroIsRefused() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1001");
        ListView stores = activity.CategoryDialog.findViewById(R.id.listview_store);
        View store = stores.getAdapter().getView(0, null, stores);
        // The stores row is built through getView and must show the store's English name.
        assertEquals("Main store", ((TextView) store.findViewById(R.id.itemnamee)).getText().toString());

        ListView prices = activity.CategoryDialog.findViewById(R.id.listview);
        prices.getAdapter().getView(0, null, prices).performClick();
        // answer types into the price prompt and accepts it; zero is refused, so no price row is
        // flagged and the export list stays empty.
        answer("0");
        assertEquals(0, SQLiteDB.CatPriceT.getPricesChanges().size());
        prices.getAdapter().getView(0, null, prices).performClick();
        answer("9.25");
        // 9.25 is stored for price list 1 with changed = 1, which is what getPricesChanges
        // reports.
        assertEquals("9.25", localValue("SELECT SalePrice FROM CatPriceT WHERE CatID = '1001' AND PriceID = 1 AND changed = 1"));
        assertEquals(1, SQLiteDB.CatPriceT.getPricesChanges().size());

        // A new list with a new dialog is opened for the cost edit.
        activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cost_price).performClick();
        answer("7");
        assertEquals(7.0, Config.toDouble(localValue("SELECT CostPrice FROM CategoryT WHERE CatID = '1001' AND changed = 1")), 0);
        // The cost change appears in CategoryT's own change list, separate from the CatPriceT list
        // checked above.
        assertEquals("1001", SQLiteDB.CategoryT.getPricesChanges().get(0).CatID);
    }

    @Test
    public void labelPrintSendsTheFilledZplTemplateToThePrinter() throws Exception {
        installShop();
        // The label goes to PRINTER_IP, and printed() returns the bytes that reached it while the
        // lambda ran.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PRINTER_IP", "127.0.0.1").commit();
        String zpl = new String(printed(() -> {
            CategorysActivity activity = openItemDialog("1001");
            activity.CategoryDialog.findViewById(R.id.print_zpl).performClick();
            confirm();
        }), StandardCharsets.UTF_8);
        // A ZPL label begins with ^XA and ends with ^XZ, and each field value sits between ^FD and
        // ^FS, so the name, number and barcode must each appear as one field.
        assertTrue(zpl, zpl.startsWith("^XA") && zpl.endsWith("^XZ"));
        assertTrue(zpl, zpl.contains("^FDأرز بسمتي 5 كغ^FS") && zpl.contains("^FD1001^FS")
                && zpl.contains("^FD" + localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'") + "^FS"));
    }

    @Test
    public void sendBarcodeToPrintQueuesTheItemOnTheServer() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1003");
        activity.CategoryDialog.findViewById(R.id.print_barcode).performClick();
        confirm();

        // Polls the server until the print queue holds exactly one row.
        waitFor(() -> "1".equals(serverValue("SELECT count(*) FROM srv_print_queue")));
        // The queued row pairs the item's barcode as stored locally with its name.
        assertEquals(localValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1003'") + " زيت زيتون 1 لتر",
                serverValue("SELECT barcode || ' ' || cat_name FROM srv_print_queue WHERE cat_id = '1003'"));
    }

    @Test
    public void createItemRefusesAUsedNumberThenSavesTheItemAndItsPrice() throws Exception {
        installShop();
        CategorysActivity list = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        // The create menu item finishes the list and starts CreateCategoryActivity; that started
        // intent is then used to build the create screen.
        pressMenu(list, R.id.create_category);
        assertTrue(list.isFinishing());
        Intent next = shadowOf(list).getNextStartedActivity();
        CreateCategoryActivity create = Robolectric.buildActivity(CreateCategoryActivity.class, next).setup().get();

        EditText catid = create.findViewById(R.id.catid);
        catid.setText("1001");
        ((EditText) create.findViewById(R.id.cat_name)).setText("طحين 1 كغ");
        ((EditText) create.findViewById(R.id.barcode)).setText("6291041500000");
        ((EditText) create.findViewById(R.id.cost_price)).setText("0.7");
        ((EditText) create.findViewById(R.id.sale_price_1)).setText("1.1");
        // 1001 already exists, so saving must set an error on the number field and keep the screen
        // open.
        pressMenu(create, R.id.save);
        assertNotNull(catid.getError());
        assertFalse(create.isFinishing());

        catid.setText("5001");
        // With the free number 5001 the save closes the screen and writes the item to CategoryT
        // and its sale price to price list 1.
        pressMenu(create, R.id.save);
        assertTrue(create.isFinishing());
        assertEquals("طحين 1 كغ 6291041500000 0.7",
                localValue("SELECT CatName || ' ' || BARCODE || ' ' || CostPrice FROM CategoryT WHERE CatID = '5001'"));
        assertEquals("1.1", localValue("SELECT SalePrice FROM CatPriceT WHERE CatID = '5001' AND PriceID = 1"));
        // The barcode lookup must find the new item, so the barcode is saved where
        // getCategoryByBarcode reads.
        assertEquals("5001", SQLiteDB.CategoryT.getCategoryByBarcode("6291041500000").itemID);
    }

    @Test
    public void createItemIsHiddenUnlessAllowed() throws Exception {
        installShop();
        Toolbar toolbar = Robolectric.buildActivity(CategorysActivity.class).setup().get().findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.create_category).isVisible());

        // Setting allow_create_item to "0" must hide the menu item; a new activity is built so
        // that its toolbar menu is created after the change.
        Config.setValue(app, "allow_create_item", "0");
        toolbar = Robolectric.buildActivity(CategorysActivity.class).setup().get().findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.create_category).isVisible());
    }

    @Test
    public void itemScreenShowsInfoPricesStoresAndSynonyms() throws Exception {
        installShop();
        // SELECTED_TAB 2 must open the screen on its third tab, as checked below.
        Intent intent = new Intent(app, CategoryActivity.class).putExtra("CatID", "1002").putExtra("SELECTED_TAB", 2);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();

        assertEquals(2, ((TabHost) activity.findViewById(R.id.tabhost)).getCurrentTab());
        ListView info = activity.findViewById(R.id.list_category_info);
        // The info list's items are String arrays, and element 1 of row 0 holds the item number.
        assertEquals("1002", ((String[]) info.getAdapter().getItem(0))[1]);
        ListView prices = activity.findViewById(R.id.list_cat_price);
        assertEquals(2, prices.getAdapter().getCount());
        CategoryObject store = (CategoryObject) ((ListView) activity.findViewById(R.id.listview_store)).getAdapter().getItem(0);
        assertEquals("Main store", store.CatNameE);
        // The store row's quantity must match CatStoreT for store 1, compared as text.
        assertEquals(localValue("SELECT QUANTITY FROM CatStoreT WHERE STOREID = 1 AND CATID = '1002'"), store.QUANTITY);
        ListView synonyms = activity.findViewById(R.id.category_synonym);
        assertEquals("2900000010021", synonyms.getAdapter().getItem(0));
    }

    @Test
    public void pictureItemListReturnsTheTappedItem() throws Exception {
        installShop();
        Intent intent = new Intent(app, SelectCategoryImgActivity.class).putExtra("CCLASS", 0);
        SelectCategoryImgActivity activity = Robolectric.buildActivity(SelectCategoryImgActivity.class, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // Clicking position 1 fires the list's item listener; CCLASS 0 is the filter this screen
        // is opened with.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);

        // Without an ORDER BY, OFFSET 1 gives the table's second row, so the list is expected in
        // the table's order; the tap returns its CATID as the result and closes the screen.
        assertEquals(localValue("SELECT CatID FROM CategoryT LIMIT 1 OFFSET 1"), shadowOf(activity).getResultIntent().getStringExtra("CATID"));
        assertTrue(activity.isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    private static CategorysActivity openItemDialog(String catId) {
        CategorysActivity activity = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        // Opens the item dialog directly without a row tap; tests then reach its views through the
        // CategoryDialog, editBarcodeText and editBarcodeDialog fields.
        activity.itemDetDialog(catId);
        return activity;
    }

    private Intent dataWedge(String data) {
        // The action and the three extra keys must match what CategorysActivity reads from a
        // DataWedge scan; the keys come from the app's string resources.
        return new Intent("com.elsavex.account.CategorysActivity.ACTION")
                .putExtra(app.getString(R.string.datawedge_intent_key_source), "scanner")
                .putExtra(app.getString(R.string.datawedge_intent_key_label_type), "LABEL-TYPE-EAN13")
                .putExtra(app.getString(R.string.datawedge_intent_key_data), data);
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Without idling the main looper the queued press would never run, and nothing would be
        // saved.
        idle();
    }
}
