/*
 * Runs the sales-document screens through Robolectric on the shop from installShop, and checks the
 * rows they leave in Inv, CateSInvDocDetT, RetInv and RecDocT. It covers orders and invoices made
 * on a customer, the catalogue search, price and discount limits, the orders list, the
 * three-document wizard with its credit limit and override code, and cash invoices. Each test
 * builds an activity and works its menus, dialogs and lists. Items are added through addItem,
 * which opens the catalogue from the document when needed, lays out its list and fills the chosen
 * item's quantity dialog. newWizard, saveStep and overrideCode carry a document through the wizard
 * to its save step, including the code that unlocks saving over the limit.
 */
package com.elsavex.account.Invs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.AppTest;
import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;
import com.elsavex.account.InvFragments.InvoiceActivity;
import com.elsavex.account.InvFragments.ItemCatalogFragment;
import com.elsavex.account.InvFragments.InvsFragment;
import com.elsavex.account.InvFragments.mainInvoiceFragment;
import com.elsavex.account.Objects.ViewInvFragment;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Sales invoices, orders and dispatches; the orders list; the three-document wizard; cash invoices. */
public class SalesDocsTest extends AppTest {

    @Test
    public void orderMadeInViewInvFragmentIsSavedWithItsLines() throws Exception {
        installShop();
        ViewCustomerActivity activity = openCustomer("101", "INV");
        // Opening on the INV tab shows the customer's document list.
        assertTrue(frame(activity) instanceof InvsFragment);
        pressMenu(activity, R.id.add);
        idle();
        // invoice, order, dispatch: the order
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        addItem(activity, 0, "3");                       // 1001 rice, 8.0 on this customer's prices
        // Back returns from the catalogue to the document's own screen, which holds the discount
        // field.
        activity.onBackPressed();
        idle();
        EditText discount = frame(activity).getView().findViewById(R.id.DisCount_V);
        // The field is focused before the text is set, as a tap would focus it.
        focus(activity, discount);
        discount.setText("2");
        pressMenu(activity, R.id.save);
        idle();
        confirm();

        // The row is found by customer, since it is the only document made for 101 in this test.
        String[] doc = row("SELECT DocNo, Save, DisCountV, DocValue, invType FROM Inv WHERE AccountID = 101");
        assertEquals("1|2", doc[1] + "|" + doc[4]);
        assertEquals(2, Double.parseDouble(doc[2]), 0.001);
        // DocValue 22 is the line's 3 × 8 = 24, less the discount of 2.
        assertEquals(22, Double.parseDouble(doc[3]), 0.001);
        // CatCount is the line total, 3 × 8 = 24, before the invoice discount.
        assertEquals("1001|كيس|3|1|8|24", String.join("|", row("SELECT CatID, CatUnit, CatQty, PackQty, CatPrice, CatCount "
                + "FROM CateSInvDocDetT WHERE DocNo = ?", doc[0])));
        assertTrue(frame(activity) instanceof InvsFragment);
    }

    @Test
    public void searchingTheCatalogueClosesTheLastList() throws Exception {
        installShop();
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        pressMenu(activity, R.id.add);
        idle();
        pressMenu(activity, R.id.menu_inv_add_item);
        idle();
        ItemCatalogFragment catalogue = (ItemCatalogFragment) frame(activity);
        // DataList is read by reflection because the test needs the exact cursor object the
        // fragment holds.
        Field list = ItemCatalogFragment.class.getDeclaredField("DataList");
        list.setAccessible(true);
        Cursor all = (Cursor) list.get(catalogue);
        ((SearchView) catalogue.getView().findViewById(R.id.searchView2)).setQuery("زيت", true);
        assertTrue(all.isClosed());
        assertEquals(1, ((Cursor) list.get(catalogue)).getCount());
    }

    @Test
    public void priceUnderTheMinimumAndDiscountOverTheMaximumAreRefused() throws Exception {
        installShop();
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        pressMenu(activity, R.id.add);
        idle();
        openCatalogItem(activity, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the count buttons say what they do
        assertEquals("-", ((Button) dialog.findViewById(R.id.qty_min1)).getText().toString());
        ((EditText) dialog.findViewById(R.id.qty)).setText("1");
        // allow_inv_min_price is "0" and the rice's minimum is 7.5
        ((EditText) dialog.findViewById(R.id.price)).setText("5");
        dialog.findViewById(R.id.save).performClick();
        idle();
        // A refused price keeps the item dialog open and shows the minimum in a toast.
        assertTrue(dialog.isShowing());
        assertEquals("لا يمكن البيع باقل من 7.5", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.price)).setText("7.5");
        dialog.findViewById(R.id.save).performClick();
        idle();
        // At exactly the minimum the price is accepted and the dialog closes.
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        idle();
        // max_discount_p is 10: 1 of 7.5 is over it and is set back to 0
        EditText discount = frame(activity).getView().findViewById(R.id.DisCount_V);
        focus(activity, discount);
        discount.setText("1");
        // A discount of 1 on 7.5 is about 13.3%, above the 10% maximum, so the field is reset to 0
        // as soon as it is typed.
        assertEquals("0", discount.getText().toString());
        // The subquery counts the document's lines, so one line and a value of 7.5 show that the
        // refused discount left the document unchanged.
        String[] doc = row("SELECT DocValue, (SELECT COUNT(*) FROM CateSInvDocDetT d WHERE d.DocNo = Inv.DocNo) FROM Inv");
        assertEquals(7.5, Double.parseDouble(doc[0]), 0.001);
        assertEquals("1", doc[1]);
    }

    @Test
    public void ordersListShowsStateOpensADocAndBackDeletesAnEmptyOne() throws Exception {
        installShop();
        SQLiteDB.myHelper.setHelper(app);
        // Two orders are inserted for different customers, one given a line and flagged and one
        // left empty, so the list shows one of each state.
        long posted = SQLiteDB.Inv.insertData("101", 0, 0, 2);
        SQLiteDB.CateSInvDocDetT.updateInvItem(0, (int) posted, "1002", "4", "1", "كيس", "2.1", "0", "0", "8.4", "");
        SQLiteDB.Inv.setDocFlagged("" + posted);
        long empty = SQLiteDB.Inv.insertData("102", 0, 0, 2);

        AllInvsActivity activity = Robolectric.buildActivity(AllInvsActivity.class).setup().get();
        idle();
        ListView list = frame(activity).getView().findViewById(R.id.customers_listview);
        assertEquals(2, list.getCount());
        assertEquals(app.getString(R.string.posted), status(list, posted));
        assertEquals(app.getString(R.string.new_doc), status(list, empty));

        // The empty order is found by its DocNo rather than assumed to be at a fixed position.
        int at = position(list, empty);
        list.performItemClick(list.getAdapter().getView(at, null, list), at, at);
        idle();
        assertTrue(frame(activity) instanceof ViewInvFragment);
        // Leaving an order with no lines deletes it, and the list is rebuilt with the one that
        // remains.
        activity.onBackPressed();
        idle();
        assertEquals("0", row("SELECT COUNT(*) FROM Inv WHERE DocNo = ?", "" + empty)[0]);
        assertEquals(1, ((ListView) frame(activity).getView().findViewById(R.id.customers_listview)).getCount());
    }

    @Test
    public void wizardSavesTheInvoiceWithinTheCreditLimitAndDropsTheEmptyDocs() throws Exception {
        installShop();
        DocsWizardActivity wizard = newWizard("101");
        assertTrue(frame(wizard) instanceof ViewInvFragment);
        // Three of item 1001 at 8 make a 24 document, well within the customer's limit.
        addItem(wizard, 0, "3");
        wizard.onBackPressed();
        idle();
        // The save button sits on the wizard's fourth tab.
        Button save = saveStep(wizard);
        assertTrue(save.isEnabled());
        save.performClick();
        confirm();

        // Saving ends the wizard, and the return and receipt it made beside the invoice held
        // nothing, so their rows are gone.
        assertTrue(wizard.isFinishing());
        assertEquals("1|24", String.join("|", row("SELECT Save, DocValue FROM Inv WHERE DocNo = ?", "" + wizard.InvNo)));
        assertEquals("0", row("SELECT COUNT(*) FROM RetInv WHERE DocNo = ?", "" + wizard.RetInvNo)[0]);
        assertEquals("0", row("SELECT COUNT(*) FROM RecDocT WHERE DocNo = ?", "" + wizard.RecDocNo)[0]);
    }

    @Test
    public void wizardOverTheCreditLimitSavesOnlyWithTheOverrideCode() throws Exception {
        installShop();
        DocsWizardActivity wizard = newWizard("101");
        addItem(wizard, 0, "80");                         // 640 on a balance of about 400, limit 1000
        wizard.onBackPressed();
        idle();
        Button save = saveStep(wizard);
        // Over the limit, the save step stays disabled until a valid override code is entered.
        assertFalse(save.isEnabled());

        pressMenu(wizard, R.id.req_key);
        idle();
        // A wrong code is refused with a toast and changes nothing.
        answer("1234");
        assertEquals("المفتاح غير صحيح", ShadowToast.getTextOfLatestToast());
        assertFalse(save.isEnabled());

        pressMenu(wizard, R.id.req_key);
        idle();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // The challenge is the last four characters of the prompt's message.
        String challenge = message.substring(message.length() - 4);
        String code = overrideCode(challenge);
        // Checking the computed code against Config.getActiveCode first tells a helper error apart
        // from a screen error.
        assertTrue(Config.getActiveCode(challenge, code, "63"));
        answer(code);
        assertTrue(save.isEnabled());
        save.performClick();
        confirm();
        assertEquals("1", row("SELECT Save FROM Inv WHERE DocNo = ?", "" + wizard.InvNo)[0]);
    }

    @Test
    public void newInvoiceWithoutACheckInStartsNoWizardAndMakesNoDocuments() throws Exception {
        installShop();
        // the freight module makes a new invoice the wizard's three documents; location_reg_req is "1"
        ViewCustomerActivity activity = openCustomer("101", null);
        // Both ways to start a new invoice are tried: the add_inv button on the customer's opening
        // screen, and the INV tab's add menu with its first choice.
        frame(activity).getView().findViewById(R.id.add_inv).performClick();
        idle();
        assertEquals(app.getString(R.string.cannot_implemented_chekin), dialogText());
        selectTab(activity, "INV");
        pressMenu(activity, R.id.add);
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        assertEquals(app.getString(R.string.cannot_implemented_chekin), dialogText());
        // No Inv, RetInv or RecDocT rows may exist after either refusal.
        assertEquals("0|0|0", String.join("|", row("SELECT (SELECT COUNT(*) FROM Inv), (SELECT COUNT(*) FROM RetInv), (SELECT COUNT(*) FROM RecDocT)")));
        // Each call takes the next started intent from the shadow until none is left, and none of
        // them may name the wizard activity.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(next.toString(), next.toString().contains(DocsWizardActivity.class.getSimpleName()));
        }
    }

    @Test
    public void cashInvoiceIsMadeOnAccountZeroWithTheCustomerNameAndPosted() throws Exception {
        installShop();
        InvoiceActivity activity = Robolectric.buildActivity(InvoiceActivity.class).setup().get();
        pressMenu(activity, R.id.add);
        idle();
        ((EditText) frame(activity).getView().findViewById(R.id.cust_name)).setText("Walk-in");
        addItem(activity, 0, "2");
        activity.onBackPressed();
        idle();
        pressMenu(activity, R.id.save);
        idle();
        confirm();

        // The cash invoice is saved with autopayment 1 and a DocValue of 16, from 2 × 8.
        assertEquals("0|Walk-in|1|1|16", String.join("|",
                row("SELECT AccountID, AccName, Save, autopayment, DocValue FROM Inv")));
        // After posting, the screen returns to the invoice list, whose one row shows the total.
        assertTrue(frame(activity) instanceof mainInvoiceFragment);
        ListView list = frame(activity).getView().findViewById(R.id.listview);
        assertEquals(1, list.getCount());
        assertEquals("16.0", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.total)).getText().toString());
    }

    /** Starts the wizard as the invoices tab's new-invoice choice does, after a check-in at the customer. */
    DocsWizardActivity newWizard(String customer) {
        ViewCustomerActivity activity = openCustomer(customer, null);
        checkIn(activity);
        selectTab(activity, "INV");
        pressMenu(activity, R.id.add);
        idle();
        // Choice 0 of the new-document dialog starts the wizard; started() then takes its intent,
        // and the wizard is built from it.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();
        return Robolectric.buildActivity(DocsWizardActivity.class, started(activity, DocsWizardActivity.class)).setup().get();
    }

    static Button saveStep(DocsWizardActivity wizard) {
        ((TabLayout) wizard.findViewById(R.id.tab_layout)).getTabAt(3).select();
        idle();
        return frame(wizard).getView().findViewById(R.id.save_all);
    }

    /** The override code for a challenge on today's date, by the rule Config.getActiveCode checks. */
    static String overrideCode(String challenge) {
        // The id is 63 followed by the challenge, so a four-character challenge gives six digits,
        // one for each character of the MMddyy date; a longer challenge would read past the end of
        // the date.
        String id = "63" + challenge;
        // Locale.US keeps the date in ASCII digits, so subtracting '0' gives each digit's value.
        String date = new SimpleDateFormat("MMddyy", Locale.US).format(new Date());
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < id.length(); i++) {
            // Each pair of digits a and b gives a + b + a·b, which is at most 9 + 9 + 81 = 99, so
            // each piece has one or two digits and the substring keeps it whole; for example, 6
            // and 1 give 13, and 0 and 0 give 0.
            int a = id.charAt(i) - '0', b = date.charAt(i) - '0';
            String x = "" + (a + b + a * b);
            code.append(x.length() > 1 ? x.substring(0, 2) : x);
        }
        return code.toString();
    }

    static String status(ListView list, long docNo) {
        // The row is looked up by DocNo, and its sync_status text is read from a freshly built row
        // view.
        int at = position(list, docNo);
        return ((TextView) list.getAdapter().getView(at, null, list).findViewById(R.id.sync_status)).getText().toString();
    }

    static int position(ListView list, long docNo) {
        for (int i = 0; i < list.getCount(); i++) {
            // Each list item is a String[] whose index 1 holds the DocNo; a missing document fails
            // the test instead of returning -1.
            if (((String[]) list.getItemAtPosition(i))[1].equals("" + docNo)) return i;
        }
        throw new AssertionError("no document " + docNo);
    }

    /** Opens the catalog from the open document, picks the item at this position and saves it with a quantity. */
    static void addItem(FragmentActivity activity, int position, String qty) {
        openCatalogItem(activity, position);
        saveQuantity(qty);
    }

    static void openCatalogItem(FragmentActivity activity, int position) {
        // On the document screen the add-item menu opens the catalogue first; otherwise the frame
        // must already hold the catalogue's list.
        if (frame(activity) instanceof ViewInvFragment) {
            pressMenu(activity, R.id.menu_inv_add_item);
            idle();
        }
        RecyclerView list = frame(activity).getView().findViewById(R.id.list_category);
        // The list is measured and laid out so that view holders exist; a position beyond what
        // fits in 1000 pixels would give null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Clicking the item's image opens its quantity dialog, which addItem then fills through
        // saveQuantity.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.itemimage).performClick();
        idle();
    }
}
