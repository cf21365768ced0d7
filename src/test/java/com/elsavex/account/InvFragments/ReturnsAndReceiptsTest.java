/*
 * Drives the sales-return and receipt-voucher screens through Robolectric on the shop set up by
 * installShop, then checks the rows they leave in the local database. Each test builds a real
 * activity, presses its menu items and types into its views. idle() runs between steps so that
 * posted work has finished before the next check. Shared helpers come from AppTest. The two
 * helpers here wrap the cheque dialog's bank spinner, and open a new receipt and return its DocNo.
 */
package com.elsavex.account.InvFragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.AllDocActivity;
import com.elsavex.account.AddRetInvItemRecyclerActivity;
import com.elsavex.account.AllRetInvActivity;
import com.elsavex.account.AppTest;
import com.elsavex.account.Config;
import com.elsavex.account.EditRecDocActivity;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;
import com.elsavex.account.ViewRetInvActivity;
import com.elsavex.account.retinv.AllIRetnvsFragment;
import com.elsavex.account.retinv.AllRetInvoiceActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Sales returns and receipt vouchers. */
public class ReturnsAndReceiptsTest extends AppTest {

    @Test
    public void returnMadeFromTheReturnsTileIsPostedWithItsLinesAndPrints() throws Exception {
        installShop();
        // The returns screen is built straight to the resumed state, and pressing add on its menu
        // starts a new return.
        AllRetInvoiceActivity activity = Robolectric.buildActivity(AllRetInvoiceActivity.class).setup().get();
        pressMenu(activity, R.id.add);
        idle();
        // an empty return goes straight to its items
        assertTrue(frame(activity) instanceof AddRetInvFragment);
        RecyclerView list = frame(activity).getView().findViewById(R.id.listview_add_items_recycler);
        // A RecyclerView has no view holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null without them; the tall layout gives
        // holders to rows further down as well, such as position 5 used below.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_qty)).setText("2");
        // a line entered then set back to 0 is removed, and with it its value
        EditText soap = list.findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.item_qty);
        soap.setText("2");
        soap.setText("0");
        // Back leaves the item list for the return's own editor, where the save menu is.
        activity.onBackPressed();
        idle();
        assertTrue(frame(activity) instanceof RetInvFragment);
        pressMenu(activity, R.id.save);
        idle();
        // confirm() answers the save prompt, after which the RetInv and detail rows hold the
        // posted values.
        confirm();

        // AccountID is 0 and Save is 1 once posted; DocValue 16 is the 2 × 8 of the first line,
        // with nothing left from the line set back to 0.
        String[] doc = row("SELECT DocNo, AccountID, Save, DocValue FROM RetInv");
        assertEquals("0|1|16", doc[1] + "|" + doc[2] + "|" + doc[3]);
        // The one remaining line is item 1001, quantity 2, at price 8.
        assertEquals("1001|2|8", String.join("|",
                row("SELECT CatID, CatQty, CatPrice FROM CateSRetInvDocDetT WHERE DocNo = ?", doc[0])));
        // After posting, the screen goes back to the list of returns.
        assertTrue(frame(activity) instanceof AllIRetnvsFragment);

        // the posted return prints on the Bluetooth printer
        attachPrinter();
        // The printer type and print_retinv settings are written before the return is opened, so
        // the print menu finds them already in place.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PRINTER_TYPE", "1").commit();
        Config.setValue(app, "print_retinv", "1");
        activity.openRetInv(doc[0]);
        idle();
        pressMenu(activity, R.id.menu_inv_print);
        confirm();
        // printed() gives the text sent to the attached printer; the assertion carries it as its
        // message, so a missing line name shows the whole output.
        String zpl = printed();
        assertTrue(zpl, zpl.contains("أرز بسمتي 5 كغ"));   // its line
    }

    @Test
    public void searchingTheReturnsItemsClosesTheLastList() throws Exception {
        installShop();
        AllRetInvoiceActivity activity = Robolectric.buildActivity(AllRetInvoiceActivity.class).setup().get();
        pressMenu(activity, R.id.add);
        idle();
        AddRetInvFragment items = (AddRetInvFragment) frame(activity);
        // The cursor in use before the search is kept, so its state can be checked once the list
        // has been replaced.
        Cursor all = items.DataList;
        ((EditText) items.getView().findViewById(R.id.searchView2)).setText("زيت");
        // Typing into the search field queries again at once: the old cursor must be closed and
        // the new one must hold the single match.
        assertTrue(all.isClosed());
        assertEquals(1, items.DataList.getCount());
    }

    @Test
    public void receiptWithCashAndAChequeIsPosted() throws Exception {
        installShop();
        // No tab is named here; newReceipt selects the receipts tab itself.
        ViewCustomerActivity activity = openCustomer("101", null);
        // A check-in is needed before a receipt can be made, as the next test shows.
        checkIn(activity);
        String doc = newReceipt(activity);
        ((EditText) frame(activity).getView().findViewById(R.id.DocValue)).setText("50");
        pressMenu(activity, R.id.menu_add_doc_det);
        Dialog cheque = ShadowDialog.getLatestDialog();
        // The listener is wrapped before idle() delivers queued selections, so repeated reports of
        // the same bank are dropped.
        onlyOnChange(cheque.findViewById(R.id.Cheque_CBank));
        idle();
        ((EditText) cheque.findViewById(R.id.Debit)).setText("100");
        ((EditText) cheque.findViewById(R.id.Cheque_ChequeNo)).setText("100500");
        // Adding the cheque writes a RecDocDetT row, and its Debit of 100 then appears as SumCheks
        // on the receipt.
        cheque.findViewById(R.id.btn_add).performClick();
        idle();
        pressMenu(activity, R.id.menu_add_doc_save);
        idle();
        confirm();

        // Cash and cheques are stored apart, as CashValue 50 and SumCheks 100, with save set to 1
        // after confirming.
        assertEquals("101|50|100|1", String.join("|", row("SELECT AccountID, CashValue, SumCheks, save FROM RecDocT WHERE DocNo = ?", doc)));
        assertEquals("100|100500|1", String.join("|", row("SELECT Debit, Cheque_ChequeNo, Cheque_CBank FROM RecDocDetT WHERE DocNo = ?", doc)));
        assertTrue(frame(activity) instanceof RecDocsFragment);
    }

    @Test
    public void newReceiptNeedsACheckInAndAnEmptyOneIsDeletedOnLeaving() throws Exception {
        installShop();
        ViewCustomerActivity activity = openCustomer("101", "RECDOC");
        // location_reg_req is "1": no receipt before a check-in at the customer
        pressMenu(activity, R.id.add);
        idle();
        assertEquals(app.getString(R.string.cannot_implemented_chekin),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The refused attempt leaves no RecDocT row behind.
        assertEquals("0", row("SELECT COUNT(*) FROM RecDocT")[0]);

        // Back is pressed before checking in and trying again.
        activity.onBackPressed();
        idle();
        checkIn(activity);
        String doc = newReceipt(activity);
        // Leaving the new receipt with nothing entered deletes its row, so counting by its DocNo
        // gives 0, and the receipts list shows again.
        activity.onBackPressed();
        idle();
        assertEquals("0", row("SELECT COUNT(*) FROM RecDocT WHERE DocNo = ?", doc)[0]);
        assertTrue(frame(activity) instanceof RecDocsFragment);
    }

    @Test
    public void receiptsListOpensTheEditorWhichClosesOnPosting() throws Exception {
        installShop();
        SQLiteDB.myHelper.setHelper(app);
        ContentValues values = new ContentValues();
        values.put("AccountID", "102");
        values.put("CurID", 1);
        values.put("DocValue", 0);
        // A receipt row is written straight to the database with no cash, so the list below has
        // exactly one entry to open.
        long doc = SQLiteDB.RecDocT.insertData(values);

        AllDocActivity list = Robolectric.buildActivity(AllDocActivity.class).setup().get();
        ListView rows = list.findViewById(R.id.customers_listview);
        assertEquals(1, rows.getCount());
        // Clicking the row makes AllDocActivity start the editor; started() takes that intent, and
        // the editor is built from it.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        EditRecDocActivity editor = Robolectric.buildActivity(EditRecDocActivity.class, started(list, EditRecDocActivity.class)).setup().get();
        idle();
        ((EditText) frame(editor).getView().findViewById(R.id.DocValue)).setText("20");
        pressMenu(editor, R.id.menu_add_doc_save);
        idle();
        confirm();

        // Posting finishes the editor and stores the typed 20 as CashValue with save set.
        assertTrue(editor.isFinishing());
        assertEquals("20|1", String.join("|", row("SELECT CashValue, save FROM RecDocT WHERE DocNo = ?", "" + doc)));
    }

    @Test
    public void olderReturnGetsALineFromItsItemsScreen() throws Exception {
        installShop();
        SQLiteDB.myHelper.setHelper(app);
        // A return with no lines is made directly, then opened through the list as a user would.
        long doc = SQLiteDB.RetInv.insertData("101", 0, 0);
        AllRetInvActivity all = Robolectric.buildActivity(AllRetInvActivity.class).setup().get();
        ListView rows = all.findViewById(R.id.customers_listview);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ViewRetInvActivity view = Robolectric.buildActivity(ViewRetInvActivity.class, started(all, ViewRetInvActivity.class)).setup().get();
        pressMenu(view, R.id.menu_inv_add_item);
        // The item screen is built from the intent that ViewRetInvActivity started.
        AddRetInvItemRecyclerActivity items = Robolectric.buildActivity(AddRetInvItemRecyclerActivity.class, started(view, AddRetInvItemRecyclerActivity.class)).setup().get();
        RecyclerView list = items.findViewById(R.id.listview_add_items_recycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        ((EditText) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_qty)).setText("2");

        assertEquals("1001|2|8", String.join("|",
                row("SELECT CatID, CatQty, CatPrice FROM CateSRetInvDocDetT WHERE DocNo = ?", doc)));
    }

    /**
     * Robolectric's spinner reports a selection again when it is set to the one it has, which a
     * device does not; the bank spinner and its id field set each other, so it gets the device's
     * behaviour here.
     */
    static void onlyOnChange(Spinner spinner) {
        // The spinner must already have its own listener; it is kept here and called only for a
        // changed position.
        AdapterView.OnItemSelectedListener listener = spinner.getOnItemSelectedListener();
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Starting at INVALID_POSITION lets the first real selection through, and each later
            // one passes only when its position differs from the last one passed.
            int last = AdapterView.INVALID_POSITION;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != last) {
                    last = position;
                    listener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /** Adds a receipt from the receipts tab and returns its number. */
    static String newReceipt(ViewCustomerActivity activity) throws InterruptedException {
        selectTab(activity, "RECDOC");
        pressMenu(activity, R.id.add);
        idle();
        RecDocFragment receipt = (RecDocFragment) frame(activity);
        waitFor(() -> receipt.server_connect);   // the editor asks the server's status first
        // The newest DocNo in RecDocT is taken to be the one just made, which holds only while no
        // other receipt is created in between.
        return row("SELECT MAX(DocNo) FROM RecDocT")[0];
    }
}
