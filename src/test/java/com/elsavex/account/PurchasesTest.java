/*
 * Drives the purchase screens under Robolectric against a seeded shop database, then checks the
 * local tables, screen fields, toasts, dialogs and, for sync, the server's tables. Most tests
 * create a purchase header with SQLiteDB.Suppliers.insertData and open ViewPInvActivity with that
 * number in INV_NO. They then add a line by scanning a barcode and confirming a quantity before
 * asserting on CateSSuppliersDocDetT and the Suppliers header. The customer-screen tests instead
 * reach EditSuppliersFragment through ViewCustomerActivity's add menu and take the document number
 * from its data field. Item 1001 comes out at 6.5 per unit, and the discount and total figures
 * below build on that price.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.InvFragments.SuppliersFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


/** Purchases: the purchase list and screen with its own upload, and purchases, returns and dispatches in the customer screen. */
public class PurchasesTest extends AppTest {

    /**
     * Walks one purchase from the list through a line, a manual number, the notes dialog and a
     * save. Row 0 of the list is the header just inserted, so its number must come back in INV_NO.
     */
    @Test
    public void purchaseFromTheListGetsAScannedLineAManualNumberAndIsSaved() throws Exception {
        installShop();
        long docNo = SQLiteDB.Suppliers.insertData("301", 1);
        AllPInvActivity all = Robolectric.buildActivity(AllPInvActivity.class).setup().get();
        ((ListView) all.findViewById(R.id.customers_listview)).performItemClick(null, 0, 0);
        // The click is expected to start the purchase screen, and that started Intent is reused to
        // build the screen, so it sees the same extras.
        Intent open = shadowOf(all).getNextStartedActivity();
        assertEquals(String.valueOf(docNo), open.getStringExtra("INV_NO"));
        ViewPInvActivity pinv = Robolectric.buildActivity(ViewPInvActivity.class, open).setup().get();

        scan(pinv, barcode("1001"));
        saveQuantity("10");
        // Ten units of 1001 at 6.5 give a line total (CatCount) of 65. With no discount, the
        // header's DocValue equals that same 65.
        try (Cursor c = query("SELECT CatID, CatQty, CatPrice, CatCount FROM CateSSuppliersDocDetT WHERE DocNo = ?", docNo)) {
            assertTrue(c.moveToFirst());
            assertEquals("1001", c.getString(0));
            assertEquals(10, c.getDouble(1), 0.001);
            assertEquals(6.5, c.getDouble(2), 0.001);
            assertEquals(65, c.getDouble(3), 0.001);
        }
        assertEquals(65, doc(docNo, "DocValue"), 0.001);

        // The manual-number menu opens an input dialog, and the answer is checked in the header's
        // ManualNo, not on the lines.
        pressMenu(pinv, R.id.inv_manual_id);
        answer("M-77");
        try (Cursor c = query("SELECT ManualNo FROM Suppliers WHERE DocNo = ?", docNo)) {
            c.moveToFirst();
            assertEquals("M-77", c.getString(0));
        }

        // the notes typed on the screen are the ones the notes dialog offers
        ((EditText) pinv.findViewById(R.id.Notes)).setText("deliver to store 2");
        pressMenu(pinv, R.id.menu_inv_note);
        // The dialog's first EditText must be prefilled from the Notes field on screen, which has
        // not been saved yet.
        AlertDialog notes = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("deliver to store 2", findEditText(notes.getWindow().getDecorView()).getText().toString());
        notes.dismiss();

        // saveChange is called directly with a null View, as the save button's click would call
        // it.
        pinv.saveChange(null);
        assertEquals("تم الحفظ بنجاح", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Checks both discount fields against the maximum percent, and that each new entry is computed
     * from the lines' total rather than from the already discounted value.
     */
    @Test
    public void discountAboveTheMaximumPercentIsRefused() throws Exception {
        installShop();
        ViewPInvActivity pinv = openPurchase(SQLiteDB.Suppliers.insertData("301", 1));
        scan(pinv, barcode("1001"));
        saveQuantity("10");
        EditText discV = pinv.findViewById(R.id.DisCount_V);
        EditText discP = pinv.findViewById(R.id.DisCount_P);

        // MAX_DISCOUNT is 10 (%): 6.5 of 65 is allowed
        focus(pinv, discV);
        discV.setText("6");
        // 65 − 6 = 59 in Doc_Value.
        assertEquals("59", text(pinv, R.id.Doc_Value));
        // 7 of 65 is about 10.8%, over the limit, so the field gets an error, is reset to 0, and
        // the total returns to 65.
        discV.setText("7");
        assertNotNull(discV.getError());
        assertEquals("0", discV.getText().toString());
        assertEquals("65", text(pinv, R.id.Doc_Value));

        focus(pinv, discP);
        // 20% is over the limit and is refused the same way: an error and a reset to 0.
        discP.setText("20");
        assertNotNull(discP.getError());
        assertEquals("0", discP.getText().toString());
        // 10% of 65 = 6.5 fills the amount field, and 65 − 6.5 = 58.5.
        discP.setText("10");
        assertEquals("6.5", discV.getText().toString());
        assertEquals("58.5", text(pinv, R.id.Doc_Value));

        // with a discount in place, a new percent or amount is still taken of the lines' 65
        discP.setText("4");
        // 4% of 65 is 2.6. Taken of the discounted 58.5, it would have been 2.34.
        assertEquals("2.6", discV.getText().toString());
        focus(pinv, discV);
        // 6.5 / 65 = 10%, again measured against the undiscounted lines.
        discV.setText("6.5");
        assertEquals("10", discP.getText().toString());
    }

    /**
     * Four units at 6.5 give 26, so 10% is 2.6, and the printout must show that stored amount.
     */
    @Test
    public void printedDiscountIsTheStoredOne() throws Exception {
        installShop();
        ViewPInvActivity pinv = openPurchase(SQLiteDB.Suppliers.insertData("301", 1));
        scan(pinv, barcode("1001"));
        saveQuantity("4");
        EditText discP = pinv.findViewById(R.id.DisCount_P);
        focus(pinv, discP);
        discP.setText("10");
        assertEquals("2.6", text(pinv, R.id.DisCount_V));
        // The discount is saved before printing, so the printed text can be compared with what is
        // stored.
        pinv.saveChange(null);

        attachPrinter();
        // The print menu is confirmed, and the captured ZPL is then searched for the discount
        // line.
        pressMenu(pinv, R.id.menu_inv_print);
        confirm();
        String zpl = printed();
        assertTrue(zpl, zpl.contains("الخصم: 2.6"));   // the 10% is not added a second time
    }

    /**
     * Checks that a line's note lands on that line's row in CateSSuppliersDocDetT, and that
     * committing a name suggestion adds the suggested item as a new line.
     */
    @Test
    public void lineNoteIsSavedOnItsLineAndANameSuggestionOpensItsItem() throws Exception {
        installShop();
        long docNo = SQLiteDB.Suppliers.insertData("301", 1);
        ViewPInvActivity pinv = openPurchase(docNo);
        scan(pinv, barcode("1001"));
        saveQuantity("4");
        ListView lines = pinv.findViewById(R.id.listview_view_inv);
        // Row 0's view is built straight from the adapter, so no layout pass is needed to reach
        // its notes icon.
        lines.getAdapter().getView(0, null, lines).findViewById(R.id.img_item_notes).performClick();
        answer("top shelf");
        assertEquals("top shelf", localValue("SELECT CatNote FROM CateSSuppliersDocDetT WHERE DocNo = ?", docNo));

        // a tapped name suggestion opens its item
        AutoCompleteTextView name = pinv.findViewById(R.id.myautocomplete);
        name.setText("زيت");
        idle();
        name.showDropDown();
        // Committing the first suggestion must select item 1003, which then takes quantity 2.
        name.onCommitCompletion(new CompletionInfo(0, 0, "زيت زيتون 1 لتر"));
        idle();
        saveQuantity("2");
        // The lines helper orders by CatID, so the earlier 1001 line comes before the new 1003.
        assertEquals("1001=4.0 1003=2.0", lines(docNo));
    }

    /**
     * 2002 is renamed so that two items match the typed prefix, and the commit at position 1 must
     * add the second match rather than the first.
     */
    @Test
    public void tappingTheSecondNameSuggestionInTheCustomerScreenAddsThatItem() throws Exception {
        installShop();
        // Plain SQL on the helper's database changes the catalog before the screen reads it.
        SQLiteDB.myHelper.getDB().execSQL("UPDATE CategoryT SET CatName = ? WHERE CatID = ?", new Object[]{"زيت زيتون", "2002"});
        // The customer screen opens on the purchase kind PINV, and its add menu puts an
        // EditSuppliersFragment holding a new purchase in the frame.
        ViewCustomerActivity customer = openCustomer("301", "PINV");
        pressMenu(customer, R.id.add);
        idle();
        EditSuppliersFragment edit = (EditSuppliersFragment) frame(customer);
        AutoCompleteTextView name = edit.getView().findViewById(R.id.myautocomplete);
        name.setText("زيت");   // 1003 زيت زيتون 1 لتر, then 2002 زيت زيتون
        idle();
        name.showDropDown();
        name.onCommitCompletion(new CompletionInfo(1, 1, "زيت زيتون"));   // the second row is tapped
        idle();
        saveQuantity("3");
        // Only 2002 appears, so the tapped position, not the first match, decided the item.
        assertEquals("2002=3.0", lines(edit.data.DocNo));

        // the line's note is read from and saved to the purchase's own lines
        ListView list = edit.getView().findViewById(R.id.listview_view_inv);
        list.getAdapter().getView(0, null, list).findViewById(R.id.img_item_notes).performClick();
        answer("second delivery");
        assertEquals("second delivery", localValue("SELECT CatNote FROM CateSSuppliersDocDetT WHERE DocNo = ?", edit.data.DocNo));
    }

    /**
     * Checks that the date picker starts from the stored DocDate and still writes back after the
     * activity is recreated with the picker open.
     */
    @Test
    public void documentDateOpensOnThePurchasesOwnDateAndSurvivesARotation() throws Exception {
        installShop();
        long docNo = SQLiteDB.Suppliers.insertData("301", 1);
        SQLiteDB.myHelper.getDB().execSQL("UPDATE Suppliers SET DocDate = ? WHERE DocNo = ?", new Object[]{"2025-03-05", docNo});
        Intent intent = new Intent(app, ViewPInvActivity.class).putExtra("INV_NO", String.valueOf(docNo)).putExtra("CUSTOMER", "301");
        ActivityController<ViewPInvActivity> screen = Robolectric.buildActivity(ViewPInvActivity.class, intent).setup();
        pressMenu(screen.get(), R.id.doc_date);
        // Recreation rebuilds the activity while the picker is open, and a picker must be showing
        // again afterwards as the latest dialog.
        screen.recreate();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so the stored third month reads as 2.
        assertEquals("2025-2-5", picker.getDatePicker().getYear() + "-" + picker.getDatePicker().getMonth() + "-" + picker.getDatePicker().getDayOfMonth());
        // Month 3 here is the fourth month, and it must be stored zero-padded as year-month-day
        // text.
        picker.updateDate(2025, 3, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("2025-04-09", localValue("SELECT DocDate FROM Suppliers WHERE DocNo = ?", docNo));
    }

    /**
     * An unknown 13-digit code must open no quantity dialog and add no line. The whole code is
     * left selected, 0 to 13, so the next scan overwrites it.
     */
    @Test
    public void unknownBarcodeOpensNoLineAndIsSelectedForTheNextScan() throws Exception {
        installShop();
        long docNo = SQLiteDB.Suppliers.insertData("301", 1);
        ViewPInvActivity pinv = openPurchase(docNo);
        EditText field = scan(pinv, "0000000000000");
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(0, field.getSelectionStart());
        assertEquals(13, field.getSelectionEnd());
        assertEquals(0, count("SELECT * FROM CateSSuppliersDocDetT WHERE DocNo = ?", docNo));
    }

    /**
     * The purchase must stay unsynced while the server is out of reach. Once the server is
     * reachable, it is sent, header and line are marked, and the server's number is recorded.
     */
    @Test
    public void syncPostsThePurchaseToTheServerAndMarksIt() throws Exception {
        installShop();
        // the device's purchase no. 1; the server's numbers 1 and 2 are taken by its purchase and purchase return
        ContentValues first = new ContentValues();
        // DocNo is fixed at 1 so that it collides with numbers the server already holds.
        first.put("DocNo", 1);
        first.put("AccountID", "301");
        first.put("type", 1);
        long docNo = SQLiteDB.Suppliers.insertData(first);
        ViewPInvActivity pinv = openPurchase(docNo);
        scan(pinv, barcode("1003"));
        saveQuantity("4");

        // with the server out of reach the screen says the purchase was not sent
        serverOutOfReach();
        pressMenu(pinv, R.id.menu_inv_sync);
        confirm();
        // The result is polled with waitFor, since the dialog appears only after the upload
        // attempt ends.
        waitFor(() -> dialogText().equals(app.getString(R.string.cannot_sync_data)));
        // Sync stays 0 after the failure, so the purchase is still pending.
        assertEquals(0, doc(docNo, "Sync"), 0);
        // Pointing http_port back at the test server lets the second attempt reach it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("http_port", String.valueOf(server.port())).commit();

        pressMenu(pinv, R.id.menu_inv_sync);
        confirm();
        waitFor(() -> dialogText().equals("تمت العملية"));
        // the lines are marked last, after the header
        waitFor(() -> count("SELECT * FROM CateSSuppliersDocDetT WHERE DocNo = ? AND Sync = 1", docNo) == 1);
        assertEquals(1, doc(docNo, "Sync"), 0);
        // the server filed it as a purchase under its next number, which the device keeps beside its own
        assertEquals(3, doc(docNo, "newDocNo"), 0);
        assertEquals("PINV", serverValue("SELECT kind FROM srv_docs WHERE grp = 'Suppliers' AND doc_no = 3"));
        // A newly built list screen reads the header's Sync flag, so row 0 must show the synced
        // status text.
        AllPInvActivity all = Robolectric.buildActivity(AllPInvActivity.class).setup().get();
        ListView list = all.findViewById(R.id.customers_listview);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("متزامن", ((TextView) row.findViewById(R.id.sync_status)).getText().toString());
    }

    /**
     * An empty purchase is deleted on back. One with a line must stay, with a dialog shown and the
     * activity not finishing.
     */
    @Test
    public void leavingAPurchaseWithoutLinesDeletesItAndOneWithLinesAsks() throws Exception {
        installShop();
        long empty = SQLiteDB.Suppliers.insertData("301", 1);
        // The screen is built and backed out of at once, before any line exists.
        openPurchase(empty).onBackPressed();
        assertEquals(0, count("SELECT * FROM Suppliers WHERE DocNo = ?", empty));

        long full = SQLiteDB.Suppliers.insertData("301", 1);
        ViewPInvActivity pinv = openPurchase(full);
        scan(pinv, barcode("2001"));
        saveQuantity("1");
        pinv.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(pinv.isFinishing());
        assertEquals(1, count("SELECT * FROM Suppliers WHERE DocNo = ?", full));
    }

    /**
     * The add-items menu must open CatalogListActivity with the purchase's number and supplier.
     * The catalog lists 7 items, and a submitted query narrows them.
     */
    @Test
    public void addItemsOpensTheSearchableCatalogForThePurchase() throws Exception {
        installShop();
        long docNo = SQLiteDB.Suppliers.insertData("301", 1);
        ViewPInvActivity pinv = openPurchase(docNo);
        pressMenu(pinv, R.id.menu_inv_add_item);
        Intent open = started(pinv, CatalogListActivity.class);
        assertEquals(String.valueOf(docNo), open.getStringExtra("INV_NO"));
        assertEquals("301", open.getStringExtra("CUSTOMER"));
        CatalogListActivity catalog = Robolectric.buildActivity(CatalogListActivity.class, open).setup().get();
        RecyclerView list = catalog.findViewById(R.id.list_category);
        assertEquals(7, list.getAdapter().getItemCount());
        ((SearchView) catalog.findViewById(R.id.searchView2)).setQuery("زيت", true);
        // The list is looked up again after the search, and the seven items must narrow to one
        // match for the typed text.
        assertEquals(1, ((RecyclerView) catalog.findViewById(R.id.list_category)).getAdapter().getItemCount());
    }

    /**
     * Same barcode flow in the customer screen's fragment, where a code is submitted by a trailing
     * newline instead of a key event.
     */
    @Test
    public void purchaseInTheCustomerScreenGetsALineByBarcode() throws Exception {
        installShop();
        ViewCustomerActivity customer = openCustomer("301", "PINV");
        pressMenu(customer, R.id.add);
        idle();
        EditSuppliersFragment edit = (EditSuppliersFragment) frame(customer);
        EditText field = edit.getView().findViewById(R.id.myautocomplete);

        // a code the shop does not know opens nothing
        field.setText("0000000000000\n");
        idle();
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        field.setText(barcode("1001") + "\n");
        idle();
        saveQuantity("4");
        // The purchase number comes from the fragment's data, since the fragment, not the test,
        // created the header.
        int docNo = edit.data.DocNo;
        try (Cursor c = query("SELECT CatID, CatQty, CatCount FROM CateSSuppliersDocDetT WHERE DocNo = ?", docNo)) {
            assertTrue(c.moveToFirst());
            assertEquals("1001", c.getString(0));
            assertEquals(4, c.getDouble(1), 0.001);
            // 4 × 6.5 = 26.
            assertEquals(26, c.getDouble(2), 0.001);
        }
        // Type 1 marks a purchase; the return and dispatch below are filed as 2 and 3.
        assertEquals(1, doc(docNo, "type"), 0);
        assertEquals(26, doc(docNo, "DocValue"), 0.001);

        // a percent typed over a discount in place is taken of the lines' 26
        EditText discP = edit.getView().findViewById(R.id.DisCount_P);
        EditText discV = edit.getView().findViewById(R.id.DisCount_V);
        focus(customer, discP);
        // 10 is typed first so that 5 replaces a discount already in place: 5% of 26 is 1.3, not
        // 5% of the discounted 23.4.
        discP.setText("10");
        discP.setText("5");
        assertEquals("1.3", discV.getText().toString());
        focus(customer, discV);
        // 2.6 / 26 = 10%, and the stored DocValue becomes 26 − 2.6 = 23.4.
        discV.setText("2.6");
        assertEquals("10", discP.getText().toString());
        assertEquals(23.4, doc(docNo, "DocValue"), 0.001);
    }

    /**
     * With use_category_equation on, a class 3 basket item is split into lines for its parts, and
     * saving a part at zero removes that part's line.
     */
    @Test
    public void basketIsSavedAsItsPartsAndAPartSavedAtZeroIsRemoved() throws Exception {
        installShop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("use_category_equation", true).commit();
        ViewCustomerActivity customer = openCustomer("301", "PINV");
        pressMenu(customer, R.id.add);
        idle();
        EditSuppliersFragment edit = (EditSuppliersFragment) frame(customer);
        EditText field = edit.getView().findViewById(R.id.myautocomplete);
        // The sales line table is counted beforehand, to show that the purchase adds no rows
        // there.
        int sales = count("SELECT * FROM CateSInvDocDetT");

        field.setText(barcode("4001") + "\n");   // class 3: a line per part
        idle();
        saveQuantity("2");
        int docNo = edit.data.DocNo;
        // Two baskets give 2, 4 and 2 units, so each basket holds one 1001, two 1002 and one 1003.
        assertEquals("1001=2.0 1002=4.0 1003=2.0", lines(docNo));

        field.setText(barcode("1001") + "\n");
        idle();
        // Scanning 1001 alone reaches its existing line, and quantity 0 deletes it, leaving the
        // other two parts.
        saveQuantity("0");
        assertEquals("1002=4.0 1003=2.0", lines(docNo));
        assertEquals(sales, count("SELECT * FROM CateSInvDocDetT"));
    }

    /**
     * Purchase returns and dispatches are created as types 2 and 3, and the list opened for type 2
     * holds only the return.
     */
    @Test
    public void returnAndDispatchAreFiledUnderTheirOwnTypes() throws Exception {
        installShop();
        ViewCustomerActivity customer = openCustomer("301", "PRETINV");
        // The PRETINV kind must show the suppliers list fragment before anything is added.
        assertTrue(frame(customer) instanceof SuppliersFragment);
        pressMenu(customer, R.id.add);
        idle();
        int ret = ((EditSuppliersFragment) frame(customer)).data.DocNo;
        assertEquals(2, doc(ret, "type"), 0);

        // open_acc_info puts the account info frame in place, and its dispatch button starts a
        // type 3 document.
        customer.open_acc_info();
        idle();
        frame(customer).getView().findViewById(R.id.add_p_dispatch).performClick();
        idle();
        int dispatch = ((EditSuppliersFragment) frame(customer)).data.DocNo;
        assertEquals(3, doc(dispatch, "type"), 0);

        // each list shows its own type only
        customer.openAccountSuppliers(2);
        idle();
        ListView returns = frame(customer).getView().findViewById(R.id.listview);
        // One row carrying the return's number, with the type 3 dispatch left out.
        assertEquals(1, returns.getAdapter().getCount());
        assertEquals(ret, returns.getAdapter().getItemId(0));
    }

    // ---- helpers

    private ViewPInvActivity openPurchase(long docNo) {
        // Opens the purchase screen as the list does, with INV_NO as text and supplier 301.
        Intent intent = new Intent(app, ViewPInvActivity.class).putExtra("INV_NO", String.valueOf(docNo)).putExtra("CUSTOMER", "301");
        return Robolectric.buildActivity(ViewPInvActivity.class, intent).setup().get();
    }

    /** Types a code into the purchase's item field and lets the scanner's key come up, as a wedge scanner does. */
    private static EditText scan(ViewPInvActivity pinv, String code) {
        EditText field = pinv.findViewById(R.id.myautocomplete);
        field.setText(code);
        // The key-up is sent after the text is set, so the field sees the whole code at once.
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 0));
        idle();
        return field;
    }

    private static String lines(long docNo) {
        // Builds space-separated CatID=CatQty pairs sorted by CatID, for example 1001=4.0
        // 1003=2.0. Quantities read back as reals, hence the .0.
        return localValue("SELECT group_concat(CatID || '=' || CatQty, ' ') FROM "
                + "(SELECT * FROM CateSSuppliersDocDetT WHERE DocNo = ? ORDER BY CatID)", docNo);
    }

    /**
     * Reads one header column as a double, so type, Sync and newDocNo compare as numbers. The
     * column name is pasted into the SQL, so it must be an existing column.
     */
    private double doc(long docNo, String column) {
        try (Cursor c = query("SELECT " + column + " FROM Suppliers WHERE DocNo = ?", docNo)) {
            c.moveToFirst();
            return c.getDouble(0);
        }
    }
}
