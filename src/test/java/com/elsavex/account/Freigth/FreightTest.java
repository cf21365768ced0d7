/*
 * Exercises FreigthDocsActivity in two modes: without a DOCNO extra it lists load documents, and
 * started with one (from a list click, or directly with 8001) it lists that document's lines. The
 * tests check that a line click opens a quantity dialog whose save writes CATQTY2 in FreigthDet,
 * and that once every document is flagged a click opens no dialog.
 */
package com.elsavex.account.Freigth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The load documents screen: the document the server loaded on the van, its lines, returned quantities. */
public class FreightTest extends AppTest {

    @Test
    public void loadDocumentShowsItsLinesAndTakesAReturnedQuantity() throws Exception {
        installShop();
        FreigthDocsActivity docs = Robolectric.buildActivity(FreigthDocsActivity.class).setup().get();
        ListView list = docs.findViewById(R.id.doc_list);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        // The list click only records an intent; started() fetches it so the same activity class
        // can be built a second time, now showing one document.
        FreigthDocsActivity doc = Robolectric.buildActivity(FreigthDocsActivity.class, started(docs, FreigthDocsActivity.class)).setup().get();
        ListView lines = doc.findViewById(R.id.doc_list);
        assertEquals(3, lines.getAdapter().getCount());

        shadowOf(lines).performItemClick(1);   // the water cartons
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.qty1)).setText("5");
        dialog.findViewById(R.id.save).performClick();
        // In "2001 20.0 5.0" the loaded quantity stays 20 while the typed 5 lands in CATQTY2.
        assertEquals("2001 20.0 5.0", localValue("SELECT CATID || ' ' || CATQTY || ' ' || CATQTY2 FROM FreigthDet WHERE DOCNO = 8001 AND CATID = '2001'"));
    }

    @Test
    public void postedLoadDocumentIsReadOnly() throws Exception {
        installShop();
        SQLiteDB.Freight.setAllDocsFlagged();
        FreigthDocsActivity doc = Robolectric.buildActivity(FreigthDocsActivity.class,
                new Intent(app, FreigthDocsActivity.class).putExtra("DOCNO", 8001)).setup().get();
        // The latest dialog is captured before the click; the same object afterwards means the
        // click opened nothing new, even if setup had already shown a dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf((ListView) doc.findViewById(R.id.doc_list)).performItemClick(0);
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
