/*
 * Checks the cash box list and the cheque inquiry on installShop's data. The box test edits one
 * account balance directly in SQLite before building the screen, so the list shows the changed
 * value. The cheque tests type into the search view, which filters the list as the text changes,
 * and open a found cheque's detail dialog; text() reads a TextView inside that dialog.
 */
package com.elsavex.account.cheks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.boxacc.BoxAccountActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Cash boxes with their balances, and the cheque inquiry with each cheque's history. */
public class CheksTest extends AppTest {

    @Test
    public void boxesShowTheirBalancesInRedBelowOne() throws Exception {
        installShop();
        // the dollar box has been emptied down to half a cent
        SQLiteDB.myHelper.setHelper(app);
        SQLiteDB.myHelper.getDB().execSQL("UPDATE AccountT SET AACCBALANCE = '0.005' WHERE ACCOUNTID = 1302");
        BoxAccountActivity activity = Robolectric.buildActivity(BoxAccountActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        int red = activity.getResources().getColor(R.color.colorRed);
        // Every row is checked: box 1302, at 0.005, shows red, the others do not, and box 1401
        // shows 550.
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            String id = ((TextView) row.findViewById(R.id.store_id)).getText().toString();
            TextView balance = row.findViewById(R.id.store_location);
            if (id.equals("1302")) {
                assertEquals(red, balance.getCurrentTextColor());
            } else {
                assertNotEquals(red, balance.getCurrentTextColor());
            }
            if (id.equals("1401")) assertEquals(550, Double.parseDouble(balance.getText().toString()), 0.001);
        }
    }

    @Test
    public void foundChequeShowsItsDetailsAndHistory() throws Exception {
        installShop();
        CheksActivity activity = Robolectric.buildActivity(CheksActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        ((EditText) activity.findViewById(R.id.searchview)).setText("99871");
        assertEquals(1, list.getAdapter().getCount());

        // Clicking through the ListView calls its item listener, and idle lets the dialog open
        // before it is read.
        list.performItemClick(null, 0, 0);
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("محصل", text(dialog, R.id.cheque_class));
        assertEquals("بنك المثال التجاري", text(dialog, R.id.bank));
        assertEquals("مخبز الفجر", text(dialog, R.id.firstname));
        ListView history = dialog.findViewById(R.id.cheks_det);
        assertEquals(2, history.getAdapter().getCount());
        // The second history row gives the cheque's previous and current holders.
        View moved = history.getAdapter().getView(1, null, history);
        assertEquals("صندوق الشيكات", ((TextView) moved.findViewById(R.id.prev)).getText().toString());
        assertEquals("البنك التجريبي الأول", ((TextView) moved.findViewById(R.id.current)).getText().toString());
    }

    @Test
    public void searchMatchesTheChequeNumberFromItsStartAndTheFirstHolderAnywhere() throws Exception {
        installShop();
        CheksActivity activity = Robolectric.buildActivity(CheksActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        EditText search = activity.findViewById(R.id.searchview);
        search.setText("1002");
        // 1002 begins two cheque numbers, no cheque number begins with 0023, and a holder's name
        // matches anywhere in it.
        assertEquals(2, list.getAdapter().getCount());
        search.setText("0023");
        assertEquals(0, list.getAdapter().getCount());
        search.setText("النور");
        assertEquals(2, list.getAdapter().getCount());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
