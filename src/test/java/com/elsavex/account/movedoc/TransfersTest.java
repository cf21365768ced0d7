/*
 * Tests internal transfer documents between stores: choosing stores in the store dialog, adding
 * item lines with quantities, saving, and the setting that refuses items the source store lacks.
 * newTransfer opens an empty document from the documents list, pick opens the item list from the
 * add button and picks an item, and addItem follows that with the quantity dialog. Results are
 * read from CATEMOVEDOCT, CATEMOVEDOCDETT and the per-store quantities in CatStoreT.
 */
package com.elsavex.account.movedoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.elsavex.account.AppTest;
import com.elsavex.account.Config;
import com.elsavex.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Internal transfers between stores: the document, its lines and the stock rule. */
public class TransfersTest extends AppTest {

    @Test
    public void transferIsSavedWithItsLines() throws Exception {
        installShop();
        MoveDocDetActivity doc = newTransfer();
        doc.findViewById(R.id.to_store).performClick();
        SelectStoreListDialog stores = (SelectStoreListDialog) ShadowDialog.getLatestDialog();
        shadowOf(stores.list).performItemClick(1);   // the branch store
        addItem(doc, "1003", "6");
        addItem(doc, "2002", "12");
        assertEquals(2, doc.listView.getAdapter().getCount());

        doc.findViewById(R.id.save_doc).performClick();
        confirm();
        assertTrue(doc.isFinishing());
        // The saved header reads from store 1 to store 2, with save set to 1.
        assertEquals("1 2 1", localValue("SELECT FROMSTOREID || ' ' || TOSTOREID || ' ' || save FROM CATEMOVEDOCT WHERE DOCNO = " + doc.docno));
        // Sorting by CATID fixes the order of the joined lines.
        assertEquals("1003=6.0 2002=12.0", localValue("SELECT group_concat(CATID || '=' || CATQTY, ' ') FROM "
                + "(SELECT * FROM CATEMOVEDOCDETT WHERE DOCNO = " + doc.docno + " ORDER BY CATID)"));
        // the quantities left the main store for the branch store
        assertEquals("6.0 -6.0", localValue("SELECT group_concat(SOLD_QUANTITY, ' ') FROM "
                + "(SELECT * FROM CatStoreT WHERE CATID = '1003' ORDER BY STOREID)"));
    }

    @Test
    public void withTheStockRuleAnItemTheSourceStoreLacksIsRefused() throws Exception {
        installShop();
        // With this setting at 1, an item can be added only when the source store holds it.
        Config.setValue(app, "non_movedoc_item_instock", "1");
        MoveDocDetActivity doc = newTransfer();
        doc.findViewById(R.id.from_store).performClick();
        shadowOf(((SelectStoreListDialog) ShadowDialog.getLatestDialog()).list).performItemClick(1);
        // The latest dialog is kept so the test can show that picking the basket opens no quantity
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        pick(doc, "4001");   // the branch store holds no food baskets
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(doc.getString(R.string.not_exist)));
        addItem(doc, "1001", "2");   // it holds rice
        // Only the rice line is saved.
        assertEquals("1", localValue("SELECT COUNT(*) FROM CATEMOVEDOCDETT WHERE DOCNO = " + doc.docno));
    }

    /**
     * Adds a document from the list's menu and builds the detail screen from the intent that the
     * menu started.
     */
    static MoveDocDetActivity newTransfer() {
        MoveDocsActivity docs = Robolectric.buildActivity(MoveDocsActivity.class).setup().get();
        pressMenu(docs, R.id.add);
        return Robolectric.buildActivity(MoveDocDetActivity.class, started(docs, MoveDocDetActivity.class)).setup().get();
    }

    /** Picks the item in the item list the add button opens. */
    static void pick(MoveDocDetActivity doc, String catId) {
        doc.findViewById(R.id.add_item).performClick();
        pickItem(doc, catId);
    }

    static void addItem(MoveDocDetActivity doc, String catId, String qty) {
        pick(doc, catId);
        // Answers the quantity dialog that the pick opens.
        saveQuantity(qty);
    }
}
