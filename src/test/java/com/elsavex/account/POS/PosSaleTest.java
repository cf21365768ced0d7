/*
 * Runs the point-of-sale activity through Robolectric. Items arrive as scanned codes, and lines
 * are changed through buttons found by their labels and through answered prompts. Payment saves
 * the invoice, its lines and a cash receipt before the upload. Each test starts from the activity
 * opened in openPos on the installed shop, then checks the screen totals, the local tables and, in
 * one test, the server's copy. The helpers find buttons by their text in the window's view tree
 * and open rows of the held and previous lists by DocNo.
 */
package com.elsavex.account.POS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavex.account.AppTest;
import com.elsavex.account.POS.Objects.InvObject;
import com.elsavex.account.R;
import com.elsavex.alarabipos.Fragments.FavoritesFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;


/** The point-of-sale screen: scanning, line changes, payment with upload, held and previous invoices. */
public class PosSaleTest extends AppTest {
    static final String RICE = "6291041510014";    // item 1001, 8.0
    static final String JUICE = "6291041520020";   // item 2002, 1.4

    /**
     * The activity under test, rebuilt by openPos before every test.
     */
    MainActivity pos;

    @Before
    public void openPos() throws Exception {
        // a device plays the alarm sound; the host's media player must be told the sound exists
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        installShop();
        // The activity is built after installShop, so the screen starts on the installed shop's
        // data.
        pos = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void saleIsSavedWithItsLinesAndCashThenUploaded() throws Exception {
        scan(RICE);
        // Scanning the same code twice gives one line of quantity 2, as the stored lines below
        // show.
        scan(RICE);
        scan(JUICE);
        click("Qty");
        answer("3");                 // on the juice, the line scanned last
        selectRow(0);                // the rice
        click("Price");
        answer("7.5");
        click("Disc %");
        answer("10");
        // 2 x 7.5 less 10% + 3 x 1.4
        assertEquals("17.7", text(pos, R.id.invTotals));
        // The number is read before paying, because the screen is cleared for the next sale
        // afterwards.
        long docNo = pos.getDocNo();

        click("Pay");
        View payment = pos.dialog.findViewById(R.id.save).getRootView();
        payment.findViewById(R.id.dis10).performClick();     // 10% off the invoice
        payment.findViewById(R.id.add1).performClick();      // a 20 dinar note
        // The change is 20 − 15.93 = 4.07, where 15.93 is 17.70 less 10% (1.77).
        assertEquals("4.07", ((TextView) payment.findViewById(R.id.docresult)).getText().toString());   // change to give
        payment.findViewById(R.id.save).performClick();

        // The printf turns the Inv row into one readable line, so a failed check shows every field
        // at once.
        assertEquals("saved, 17.70 less 10% 1.77 = 15.93", localValue("SELECT printf('%s, %.2f less %g%% %.2f = %.2f', CASE save WHEN 1 THEN 'saved' END, "
                + "DocTotal, DisCountP, DisCountV, DocValue) FROM Inv WHERE DocNo = ?", docNo));
        assertEquals("1001 2 x 7.5 -10%|2002 3 x 1.4 -0%", localValue("SELECT group_concat(printf('%s %g x %g -%g%%', CatID, CatQty, CatPrice, "
                + "IFNULL(CatDiscount, 0)), '|') FROM (SELECT * FROM CateSInvDocDetT WHERE DocNo = ? ORDER BY Serial)", docNo));
        // The cash receipt shares the invoice's DocNo and holds the amount after the invoice
        // discount.
        assertEquals("15.93", localValue("SELECT printf('%.2f', CashValue) FROM RecDocT WHERE DocNo = ?", docNo));
        assertEquals(0, pos.data.size());    // the screen is ready for the next sale

        // The upload is waited for; once Sync turns to 1, the server's tables are read.
        waitFor(() -> "1".equals(localValue("SELECT Sync FROM Inv WHERE DocNo = ?", docNo)));
        // Account 0, the line quantities and prices, and the discounted total all reach the
        // server.
        assertEquals("INV 0 15.93 1001:2:7.5,2002:3:1.4", serverValue("SELECT d.kind || ' ' || d.account_id || ' ' || printf('%.2f', d.total) || ' ' || group_concat(printf('%s:%g:%g', "
                + "l.cat_id, l.qty, l.price)) FROM srv_docs d JOIN srv_doc_lines l ON l.doc_id = d.id WHERE d.grp = 'Inv' AND d.client_doc_no = ?",
                "" + docNo));
    }

    @Test
    public void saleMadeWhileTheServerIsUnreachableStaysSavedForTheNextExport() throws Exception {
        // With the server out of reach, the sale is still saved, and Sync stays 0 so that a later
        // export can pick it up.
        serverOutOfReach();
        scan(RICE);
        long docNo = pos.getDocNo();
        click("Pay");
        pos.dialog.findViewById(R.id.save).performClick();
        // settle() lets the failed upload attempt finish before the check.
        settle();
        assertEquals("saved 0", localValue("SELECT 'saved ' || Sync FROM Inv WHERE DocNo = ? AND save = 1", docNo));
    }

    @Test
    public void scannerCodes() {
        scan("0000000000000");               // no such item: the alarm sounds, no invoice starts
        assertTrue(pos.getMMediaAlarm().isPlaying());
        assertEquals(0, pos.getDocNo());
        // The unknown code is also cleared from the barcode field.
        assertEquals("", text(pos, R.id.barcode));

        scan("2900000010021");               // another barcode of item 1002 (2.1)
        assertEquals("1002", pos.data.get(0).CatID);
        scan("3*");                          // three more of the line
        scan("5.");                          // its price becomes 5
        // 1 + 3 makes 4 pieces, and the price from "5." goes to the same line: 4 × 5 = 20.
        assertEquals("4 x 5", localValue("SELECT printf('%g x %g', CatQty, CatPrice) FROM CateSInvDocDetT WHERE DocNo = ?", pos.getDocNo()));
        assertEquals("20", text(pos, R.id.invTotals));
    }

    @Test
    public void emptyLineDiscountValueLeavesTheLineUndiscounted() {
        scan(RICE);
        click("Disc");
        // An empty answer is taken as no discount rather than refused, which leaves 1 × 8.
        answer("");
        assertEquals("0", localValue("SELECT printf('%g', IFNULL(CatDiscount, 0)) FROM CateSInvDocDetT WHERE DocNo = ?", pos.getDocNo()));
        assertEquals("8", text(pos, R.id.invTotals));
    }

    @Test
    public void invoiceDiscountPercentAndValueFollowEachOther() {
        scan(RICE);
        scan(RICE);
        click("Discount");
        EditText percent = pos.dialog.findViewById(R.id.discp);
        EditText value = pos.dialog.findViewById(R.id.discv);
        // Setting the percent fills in the value from the 16 of two rice: 10% is 1.6, leaving
        // 14.4.
        percent.setText("10");
        assertEquals("1.6", value.getText().toString());
        assertEquals("14.4", text(pos, R.id.invTotals));
        // Setting the value fills in the percent the other way: 4 of 16 is 25.0%, leaving 12.
        value.setText("4");
        assertEquals("25.0", percent.getText().toString());
        assertEquals("12", text(pos, R.id.invTotals));
    }

    @Test
    public void minusOnTheLastPieceDropsTheLineAndCancelDeletesTheInvoice() {
        scan(RICE);
        scan(JUICE);
        // The minus key is the view just after the first + button in its row; find returns the
        // first + met depth-first, here the one on the juice line.
        View plus = find(pos.getWindow().getDecorView(), "+");
        ViewGroup row = (ViewGroup) plus.getParent();
        row.getChildAt(row.indexOfChild(plus) + 1).performClick();      // the minus key, on the juice
        assertEquals(1, pos.data.size());
        long docNo = pos.getDocNo();
        click("Cancel");
        confirm();
        // ?1 is bound in both subqueries from the one argument, so the invoice and its lines are
        // counted together.
        assertEquals("0 0", localValue("SELECT (SELECT count(*) FROM Inv WHERE DocNo = ?1) || ' ' || "
                + "(SELECT count(*) FROM CateSInvDocDetT WHERE DocNo = ?1)", docNo));
        assertEquals(0, pos.data.size());
    }

    @Test
    public void heldAndPreviousInvoicesOpenAgain() throws Exception {
        scan(JUICE);
        long held = pos.getDocNo();
        // Holding parks the juice invoice and frees the screen for a new one.
        click("Hold");
        confirm();
        scan(RICE);
        long paid = pos.getDocNo();
        click("Pay");
        pos.dialog.findViewById(R.id.save).performClick();
        // settle() lets the payment's work finish before the previous list is opened.
        settle();

        click("Previous");
        idle();
        // The whole row is clicked here; in the held list it is the text view inside the row that
        // takes the click.
        openRow(R.id.previtems_listview, paid, 0);
        assertEquals(paid, pos.getDocNo());
        assertEquals("1001", pos.data.get(0).CatID);
        assertEquals("8", text(pos, R.id.invTotals));

        click("Held");
        idle();
        openRow(R.id.temp_listview, held, R.id.text);
        assertEquals(held, pos.getDocNo());
        assertEquals("2002", pos.data.get(0).CatID);
        assertEquals("1.4", text(pos, R.id.invTotals));
        idle();
        // After the held invoice is opened, the favourites fragment shows again in the frame.
        assertTrue(frame(pos) instanceof FavoritesFragment);
    }

    // ---------------------------------------------------------------- helpers

    /** The keyboard-wedge scanner types the code into the barcode field and presses enter. */
    void scan(String code) {
        // Passes the barcode field to AppTest's scan.
        scan(pos.findViewById(R.id.barcode), code);
    }

    void click(String label) {
        // If no button has this label, find returns null, and the click then throws a
        // NullPointerException that fails the test.
        find(pos.getWindow().getDecorView(), label).performClick();
    }

    static View find(View v, String label) {
        // contentEquals compares against the button's CharSequence text without converting it, and
        // the first match in depth-first order wins.
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        }
        return null;
    }

    void selectRow(int row) {
        ListView list = pos.findViewById(R.id.itemlistview);
        // A row view is built fresh from the adapter and clicked, so selection depends on the
        // row's own click listener, not on the ListView's item click.
        list.getAdapter().getView(row, null, list).performClick();
    }

    /** Clicks the row (or the view with clickId in it) of the invoice docNo in a list of invoices. */
    void openRow(int listId, long docNo, int clickId) {
        ListView list = pos.findViewById(listId);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Rows are matched by the DocNo of their InvObject, not by position.
            if (((InvObject) list.getAdapter().getItem(i)).DocNo == docNo) {
                View row = list.getAdapter().getView(i, null, list);
                (clickId == 0 ? row : row.findViewById(clickId)).performClick();
                return;
            }
        }
        throw new AssertionError("invoice " + docNo + " is not listed");
    }
}
