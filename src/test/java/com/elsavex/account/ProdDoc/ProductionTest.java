package com.elsavex.account.ProdDoc;

import static com.elsavex.account.StockTest.appValue;
import static com.elsavex.account.StockTest.confirm;
import static com.elsavex.account.StockTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;
import com.elsavex.account.pinv.SelectCategoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Production documents: a product, its materials from the recipe with their stock, saving. */
public class ProductionTest extends AppTest {
    static final String BASKET = "4001";   // recipe: 1 rice, 2 sugar, 1 olive oil

    @Test
    public void productGetsItsMaterialsFromTheRecipeWithTheirStock() throws Exception {
        installShop();
        ProdDocDetActivity doc = newDocWithProduct("2");
        doc.findViewById(R.id.btn_add_materials).performClick();
        doc.findViewById(R.id.btn_add_materials).performClick();   // built again, not added twice
        // quantity @ stock of the line's store: products in the main store, materials in the branch store
        assertEquals("4001=2.0@10.0", lines(doc.getProducts()));
        assertEquals("1001=2.0@30.0 1002=4.0@50.0 1003=2.0@20.0", lines(doc.getMaterials()));

        shadowOf(doc).clickMenuItem(R.id.save);
        assertTrue(doc.isFinishing());
        assertEquals("1 2", appValue("SELECT STOREID || ' ' || STOCK_STOREID FROM ProdDocT WHERE DOCNO = " + doc.getDocNo()));
    }

    @Test
    public void savingWithoutMaterialsTakesThemFromTheRecipe() throws Exception {
        installShop();
        ProdDocDetActivity doc = newDocWithProduct("1");
        shadowOf(doc).clickMenuItem(R.id.save);
        assertEquals("3", appValue("SELECT COUNT(*) FROM ProdDocDet WHERE PTYPE = 2 AND DOCNO = " + doc.getDocNo()));
    }

    /** A new document from the list screen with the food basket as its product. */
    static ProdDocDetActivity newDocWithProduct(String qty) {
        ProdDocsActivity docs = Robolectric.buildActivity(ProdDocsActivity.class).setup().get();
        shadowOf(docs).clickMenuItem(R.id.add);
        ProdDocDetActivity doc = Robolectric.buildActivity(ProdDocDetActivity.class, started(docs, ProdDocDetActivity.class)).setup().get();
        shadowOf(doc).clickMenuItem(R.id.add);
        Intent pick = started(doc, SelectCategoryActivity.class);
        shadowOf(doc).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("CATID", BASKET));
        editText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(qty);
        confirm();
        return doc;
    }

    static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static String lines(java.util.List<ProdDocDetObject> lines) {
        StringBuilder s = new StringBuilder();
        for (ProdDocDetObject l : lines) s.append(s.length() > 0 ? " " : "").append(l.CATID).append('=').append(l.CATQTY).append('@').append(l.QUANTITY);
        return s.toString();
    }
}
