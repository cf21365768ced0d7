/*
 * Follows an invoice created with SQLiteDB.Inv.insertData from the AllInvActivity list into
 * ViewInvActivity, and from its menu into AddItemRecyclerActivity, where rows take typed and
 * stepped quantities. Going back restarts the invoice screen. Its list, the CateSInvDocDetT row
 * and the Inv total are then checked.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The older sales-invoice screens on the Inv tables. */
public class OlderInvoiceTest extends AppTest {

    @Test
    public void invoiceFromTheListGetsALineFromTheItemsScreenAndIsSavedWithIt() throws Exception {
        installShop();
        // The helper is set to the test application before the Inv insert below runs.
        SQLiteDB.myHelper.setHelper(app);
        long doc = SQLiteDB.Inv.insertData("101", 0, 0, 1);

        AllInvActivity all = Robolectric.buildActivity(AllInvActivity.class).setup().get();
        ListView rows = all.findViewById(R.id.customers_listview);
        // Row 0 is the invoice just inserted; the click starts ViewInvActivity, and started()
        // hands back that intent.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ActivityController<ViewInvActivity> invoice = Robolectric.buildActivity(ViewInvActivity.class, started(all, ViewInvActivity.class)).setup();
        pressMenu(invoice.get(), R.id.menu_inv_add_item);
        AddItemRecyclerActivity items = Robolectric.buildActivity(AddItemRecyclerActivity.class, started(invoice.get(), AddItemRecyclerActivity.class)).setup().get();
        RecyclerView list = items.findViewById(R.id.listview_add_items_recycler);
        list.measure(0, 0);
        // Measured and laid out so that view holders exist for the first two rows.
        list.layout(0, 0, 1000, 1000);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.item_qty)).setText("1");
        // The +1 button adds to the typed 1, giving a quantity of 2.
        row.findViewById(R.id.item_qty_add1).performClick();   // +1 makes it 2
        // minus on half a unit goes to 0 (the line is dropped), not below
        View other = list.findViewHolderForAdapterPosition(1).itemView;
        ((EditText) other.findViewById(R.id.item_qty)).setText("0.5");
        other.findViewById(R.id.item_qty_min1).performClick();
        assertEquals("0.0", ((EditText) other.findViewById(R.id.item_qty)).getText().toString());
        items.onBackPressed();
        // Back closes the items screen, and the controller then runs the invoice through pause,
        // stop, restart and resume so that it shows the new line when it comes back.
        invoice.pause().stop().restart().start().resume();

        assertEquals(1, ((ListView) invoice.get().findViewById(R.id.listview_view_inv)).getCount());
        // Item 1001 at price 8 with quantity 2; row returns each column as text, so the numbers
        // read "2" and "8".
        assertEquals("1001|2|8", String.join("|", row("SELECT CatID, CatQty, CatPrice FROM CateSInvDocDetT WHERE DocNo = ?", doc)));
        // DocValue 16 is 2 × 8, and the row brought down to 0 adds nothing.
        assertEquals("16", localValue("SELECT DocValue FROM Inv WHERE DocNo = ?", doc));
    }
}
