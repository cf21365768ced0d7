/*
 * Drives the payment-voucher screens in Robolectric and checks what they write. Each test adds a
 * voucher from the list screen and fills its lines through the picker, dialog and line screens,
 * then reads the PAYDOCT header and PAYDOCDETT lines by SQL. Every child screen is built from the
 * intent its parent started. Its result is handed back with returnResult followed by idle, so the
 * parent acts on it before the next step. The helpers follow the order the voucher screen opens
 * things: box picker, the box's cash-or-cheque dialog, the cheque picker for cheques only, then
 * the line screen.
 */
package com.elsavex.account.paydocs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Payment vouchers: the account paid, the box paying in cash or with one of its cheques, the pickers' searches. */
public class PayDocsTest extends AppTest {

    @Test
    public void voucherPaysAnAccountInCashAndWithACheque() throws Exception {
        installShop();
        PayDocsActivity docs = Robolectric.buildActivity(PayDocsActivity.class).setup().get();
        pressMenu(docs, R.id.add);
        // The detail screen is built from the intent the add menu started rather than a fresh one,
        // so it gets whatever extras the list passed.
        PayDocDetActivity det = Robolectric.buildActivity(PayDocDetActivity.class, started(docs, PayDocDetActivity.class)).setup().get();

        // pay to the supplier, picked from the server's accounts
        det.binding.btnPayto.performClick();
        pick(det, SelectAccountActivity.class, "AccountID", "301");
        assertEquals("301", det.binding.accountid.getText().toString());

        // pay from the main cash box, in cash
        det.binding.btnPayfrom.performClick();
        pick(det, SelectBoxAccountActivity.class, "AccountID", "1301");
        // Index 0 of the box's dialog is cash, so the line takes the typed 100.
        choose(0);
        saveLine(det, "100");

        // pay from the cheques box with one of the cheques it holds
        det.binding.btnPayfrom.performClick();
        pick(det, SelectBoxAccountActivity.class, "AccountID", "1401");
        // Index 1 is cheque, which leads to the cheque picker; the line is then saved with null so
        // it keeps the amount the chosen cheque gave it.
        choose(1);
        pick(det, SelectBoxChequeActivity.class, "ChequeNO", "100231");
        saveLine(det, null);

        pressMenu(det, R.id.save);
        // The header total is the sum of the lines: 100 in cash plus 300 from cheque 100231 gives
        // 400.
        try (Cursor c = query("SELECT ACCOUNTID, DOCVALUE FROM PAYDOCT")) {
            c.moveToFirst();
            assertEquals("301", c.getString(0));
            assertEquals(400, c.getDouble(1), 0.001);
        }
        // Rows are read by id so the cash line, saved first, comes before the cheque line.
        try (Cursor c = query("SELECT ACCOUNTID, CREDIT, CHEQUEID, CHEQUE_CHEQUENO FROM PAYDOCDETT ORDER BY id")) {
            c.moveToFirst();
            assertEquals("1301", c.getString(0));
            assertEquals(100, c.getDouble(1), 0.001);
            // The cash line carries no cheque, so its CHEQUEID is 0.
            assertEquals(0, c.getInt(2));
            c.moveToNext();
            assertEquals("1401", c.getString(0));
            assertEquals(300, c.getDouble(1), 0.001);
            assertEquals("100231", c.getString(3));
        }
    }

    @Test
    public void pickerSearchAsksTheServerForMatchingAccountsOnly() throws Exception {
        installShop();
        SelectAccountActivity picker = Robolectric.buildActivity(SelectAccountActivity.class).setup().get();
        ListView list = picker.findViewById(R.id.listview);
        // Waits for the full list of 8 first, so the later count of 1 shows the search narrowed it
        // and not that the list had not loaded yet.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 8);
        ((SearchView) picker.findViewById(R.id.searchview)).setQuery("Noor", false);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("102", ((JSONObject) list.getAdapter().getItem(0)).getString("AccountID"));
    }

    @Test
    public void savedLineOpensForDeletionOnlyAndDeletingTheVoucherRemovesIt() throws Exception {
        installShop();
        PayDocsActivity docs = Robolectric.buildActivity(PayDocsActivity.class).setup().get();
        pressMenu(docs, R.id.add);
        PayDocDetActivity det = Robolectric.buildActivity(PayDocDetActivity.class, started(docs, PayDocDetActivity.class)).setup().get();
        det.binding.btnPayfrom.performClick();
        pick(det, SelectBoxAccountActivity.class, "AccountID", "1301");
        choose(0);
        saveLine(det, "50");
        // One saved line shows as one row in the voucher's list.
        assertEquals(1, det.binding.listview.getAdapter().getCount());

        // a saved line is not saved again, only deleted
        det.binding.listview.performItemClick(null, 0, 0);
        PayDocDetItemActivity line = Robolectric.buildActivity(PayDocDetItemActivity.class, started(det, PayDocDetItemActivity.class)).setup().get();
        // The stored 50 comes back as 50.0, the text form of a double.
        assertEquals("50.0", ((EditText) line.findViewById(R.id.value)).getText().toString());
        pressMenu(line, R.id.save);
        assertEquals(1, count("SELECT * FROM PAYDOCDETT"));
        pressMenu(line, R.id.delete);
        assertEquals(0, count("SELECT * FROM PAYDOCDETT"));

        // Deleting the voucher asks first; only after confirm accepts is the header row gone.
        pressMenu(det, R.id.delete);
        confirm();
        assertEquals(0, count("SELECT * FROM PAYDOCT"));
    }

    /** Opens the picker the screen started, waits for the server's rows and taps the one whose key holds value. */
    private void pick(Activity caller, Class<? extends Activity> picker, String key, String value) throws Exception {
        Intent intent = started(caller, picker);
        Activity activity = Robolectric.buildActivity(picker, intent).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        // The rows come from the server after setup, so the scan waits until at least one is
        // listed.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Taps the first row whose key equals value and stops; with duplicates the first wins, and
        // with no match nothing is tapped.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (value.equals(((JSONObject) list.getAdapter().getItem(i)).getString(key))) {
                list.performItemClick(null, i, 0);
                break;
            }
        }
        // Hands the picker's result back to the caller and lets queued work run, so the choice has
        // taken effect before the next step.
        returnResult(caller, intent, activity);
        idle();
    }

    /** Fills the line screen the voucher opened (value null keeps the one it was given) and saves it. */
    private void saveLine(PayDocDetActivity det, String value) {
        Intent intent = started(det, PayDocDetItemActivity.class);
        PayDocDetItemActivity item = Robolectric.buildActivity(PayDocDetItemActivity.class, intent).setup().get();
        // A null value leaves the field as the line screen filled it, as for a cheque whose amount
        // is already set.
        if (value != null) ((EditText) item.findViewById(R.id.value)).setText(value);
        pressMenu(item, R.id.save);
        returnResult(det, intent, item);
        idle();
    }

    /** Taps cash (0) or cheque (1) in the box's dialog. */
    private static void choose(int which) {
        // Takes the dialog shown last, the one the box choice opened.
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position and id are both which; idle then lets the dialog's choice take effect.
        items.performItemClick(items.getChildAt(which), which, which);
        idle();
    }
}
