package com.elsavex.account.ProdDoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elsavex.account.AppTest;
import com.elsavex.account.R;

import org.junit.Test;
import org.robolectric.Robolectric;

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
        // Two baskets times the recipe's 1, 2 and 1 give 2, 4 and 2, and each line carries its
        // store's stock after @.
        assertEquals("1001=2.0@30.0 1002=4.0@50.0 1003=2.0@20.0", lines(doc.getMaterials()));

        pressMenu(doc, R.id.save);
        assertTrue(doc.isFinishing());
        // The saved header keeps both stores: 1 for the products and 2 for the materials.
        assertEquals("1 2", localValue("SELECT STOREID || ' ' || STOCK_STOREID FROM ProdDocT WHERE DOCNO = " + doc.getDocNo()));
    }

    @Test
    public void savingWithoutMaterialsTakesThemFromTheRecipe() throws Exception {
        installShop();
        ProdDocDetActivity doc = newDocWithProduct("1");
        pressMenu(doc, R.id.save);
        // PTYPE 2 rows are the materials: the recipe's three, though none were added on screen.
        assertEquals("3", localValue("SELECT COUNT(*) FROM ProdDocDet WHERE PTYPE = 2 AND DOCNO = " + doc.getDocNo()));
    }

    /** A new document from the list screen with the food basket as its product. */
    static ProdDocDetActivity newDocWithProduct(String qty) {
        ProdDocsActivity docs = Robolectric.buildActivity(ProdDocsActivity.class).setup().get();
        pressMenu(docs, R.id.add);
        // The detail screen is built from the intent the list screen started, as its add menu
        // opens it.
        ProdDocDetActivity doc = Robolectric.buildActivity(ProdDocDetActivity.class, started(docs, ProdDocDetActivity.class)).setup().get();
        pressMenu(doc, R.id.add);
        pickItem(doc, BASKET);
        answer(qty);
        return doc;
    }

    static String lines(java.util.List<ProdDocDetObject> lines) {
        StringBuilder s = new StringBuilder();
        // The space goes only between lines, so a single line has no separator.
        for (ProdDocDetObject l : lines) s.append(s.length() > 0 ? " " : "").append(l.CATID).append('=').append(l.CATQTY).append('@').append(l.QUANTITY);
        return s.toString();
    }
}
