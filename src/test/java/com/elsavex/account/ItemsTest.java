package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Categorys.CategoryActivity;
import com.elsavex.account.Categorys.CreateCategoryActivity;
import com.elsavex.account.Objects.CategoryObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import stubserver.StandInServer;

/** The items screen: list, search, scans, the item's dialog with its edits and prints; the item screen; creating an item. */
public class ItemsTest extends AppTest {

    @Test
    public void listSearchSetAndRowOpenTheItem() throws Exception {
        installShop();
        CategorysActivity activity = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(7, list.getAdapter().getCount());

        ((EditText) activity.findViewById(R.id.searchview)).setText("زيت");
        assertEquals(1, list.getAdapter().getCount());

        // the set strip comes in descending order: position 1 is set 2, drinks
        RecyclerView sets = activity.findViewById(R.id.list_main_category);
        sets.measure(0, 0);
        sets.layout(0, 0, 1000, 100);
        sets.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2001", ((CategoryItem) list.getAdapter().getItem(0)).itemID);

        list.getAdapter().getView(0, null, list).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2001", opened.getStringExtra("CatID"));
    }

    @Test
    public void chainwayScanOpensTheItemOnItsStoresTab() throws Exception {
        installShop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("barcode_reader", "CHAINWAY").commit();
        CategorysActivity activity = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        Dialog init = ShadowDialog.getLatestDialog();
        waitFor(() -> !init.isShowing());   // the reader is open

        activity.barcode2D.onScan(local("SELECT BARCODE FROM CategoryT WHERE CatID = '1003'"));
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("1003", opened.getStringExtra("CatID"));
        assertEquals(2, opened.getIntExtra("SELECTED_TAB", 0));
    }

    @Test
    public void zebraScanFindsAnItemBySynonymAndAnswersAnUnknownCode() throws Exception {
        installShop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("barcode_reader", "ZEBRA").commit();
        ActivityController<CategorysActivity> controller = Robolectric.buildActivity(CategorysActivity.class).setup();

        controller.newIntent(dataWedge("0000000000017"));
        assertEquals(app.getString(R.string.barcode_not_exist), ShadowToast.getTextOfLatestToast());

        controller.newIntent(dataWedge("2900000010021"));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("1002", opened.getStringExtra("CatID"));
        assertEquals(2, opened.getIntExtra("SELECTED_TAB", 0));
    }

    @Test
    public void barcodeSentToTheServerIsSavedOnTheItem() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cat_barcode).performClick();
        activity.editBarcodeText.setText("6291041599998");
        press(activity.editBarcodeDialog, DialogInterface.BUTTON_NEUTRAL);

        waitFor(() -> "6291041599998".equals(local("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'")));
        assertEquals("6291041599998", serverValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'"));
    }

    @Test
    public void barcodeOfAnotherItemIsRefusedWithTheServersMessage() throws Exception {
        installShop();
        String own = local("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'");
        CategorysActivity activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cat_barcode).performClick();
        activity.editBarcodeText.setText(local("SELECT BARCODE FROM CategoryT WHERE CatID = '1002'"));
        press(activity.editBarcodeDialog, DialogInterface.BUTTON_NEUTRAL);

        waitFor(() -> message().contains("1002"));
        assertEquals(own, local("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'"));
        assertEquals(own, serverValue("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'"));
    }

    @Test
    public void nameChangedOnTheServerAndOnTheItem() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cat_name).performClick();
        activity.editBarcodeText.setText("أرز بسمتي ممتاز");
        press(activity.editBarcodeDialog, DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> "أرز بسمتي ممتاز".equals(local("SELECT CatName FROM CategoryT WHERE CatID = '1001'")));
        assertEquals("أرز بسمتي ممتاز", serverValue("SELECT CatName FROM CategoryT WHERE CatID = '1001'"));
    }

    @Test
    public void storesListedAndPricesFlaggedForTheExportWhileZeroIsRefused() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1001");
        ListView stores = activity.CategoryDialog.findViewById(R.id.listview_store);
        View store = stores.getAdapter().getView(0, null, stores);
        assertEquals("Main store", ((TextView) store.findViewById(R.id.itemnamee)).getText().toString());

        ListView prices = activity.CategoryDialog.findViewById(R.id.listview);
        prices.getAdapter().getView(0, null, prices).performClick();
        press(editDialog("0"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, SQLiteDB.CatPriceT.getPricesChanges().size());
        prices.getAdapter().getView(0, null, prices).performClick();
        press(editDialog("9.25"), DialogInterface.BUTTON_POSITIVE);
        assertEquals("9.25", local("SELECT SalePrice FROM CatPriceT WHERE CatID = '1001' AND PriceID = 1 AND changed = 1"));
        assertEquals(1, SQLiteDB.CatPriceT.getPricesChanges().size());

        activity = openItemDialog("1001");
        activity.CategoryDialog.findViewById(R.id.cost_price).performClick();
        press(editDialog("7"), DialogInterface.BUTTON_POSITIVE);
        assertEquals(7.0, Config.toDouble(local("SELECT CostPrice FROM CategoryT WHERE CatID = '1001' AND changed = 1")), 0);
        assertEquals("1001", SQLiteDB.CategoryT.getPricesChanges().get(0).CatID);
    }

    @Test
    public void labelPrintSendsTheFilledZplTemplateToThePrinter() throws Exception {
        installShop();
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("PRINTER_IP", "127.0.0.1").commit();
        ServerSocket printer = null;
        while (printer == null) {   // the port is fixed in the code; another build may hold it a moment
            try {
                printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"));
            } catch (BindException busy) {
                Thread.sleep(100);
            }
        }
        try (ServerSocket port = printer) {
            CategorysActivity activity = openItemDialog("1001");
            activity.CategoryDialog.findViewById(R.id.print_zpl).performClick();
            press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
            port.setSoTimeout(10000);
            String zpl;
            try (Socket s = port.accept(); InputStream in = s.getInputStream()) {
                zpl = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            assertTrue(zpl, zpl.startsWith("^XA") && zpl.endsWith("^XZ"));
            assertTrue(zpl, zpl.contains("^FDأرز بسمتي 5 كغ^FS") && zpl.contains("^FD1001^FS")
                    && zpl.contains("^FD" + local("SELECT BARCODE FROM CategoryT WHERE CatID = '1001'") + "^FS"));
        }
    }

    @Test
    public void sendBarcodeToPrintQueuesTheItemOnTheServer() throws Exception {
        installShop();
        CategorysActivity activity = openItemDialog("1003");
        activity.CategoryDialog.findViewById(R.id.print_barcode).performClick();
        press((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);

        waitFor(() -> "1".equals(serverValue("SELECT count(*) FROM srv_print_queue")));
        assertEquals(local("SELECT BARCODE FROM CategoryT WHERE CatID = '1003'") + " زيت زيتون 1 لتر",
                serverValue("SELECT barcode || ' ' || cat_name FROM srv_print_queue WHERE cat_id = '1003'"));
    }

    @Test
    public void createItemRefusesAUsedNumberThenSavesTheItemAndItsPrice() throws Exception {
        installShop();
        CategorysActivity list = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        list.onOptionsItemSelected(new RoboMenuItem(R.id.create_category));
        assertTrue(list.isFinishing());
        Intent next = shadowOf(list).getNextStartedActivity();
        CreateCategoryActivity create = Robolectric.buildActivity(CreateCategoryActivity.class, next).setup().get();

        EditText catid = create.findViewById(R.id.catid);
        catid.setText("1001");
        ((EditText) create.findViewById(R.id.cat_name)).setText("طحين 1 كغ");
        ((EditText) create.findViewById(R.id.barcode)).setText("6291041500000");
        ((EditText) create.findViewById(R.id.cost_price)).setText("0.7");
        ((EditText) create.findViewById(R.id.sale_price_1)).setText("1.1");
        create.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        assertNotNull(catid.getError());
        assertFalse(create.isFinishing());

        catid.setText("5001");
        create.onOptionsItemSelected(new RoboMenuItem(R.id.save));
        assertTrue(create.isFinishing());
        assertEquals("طحين 1 كغ 6291041500000 0.7",
                local("SELECT CatName || ' ' || BARCODE || ' ' || CostPrice FROM CategoryT WHERE CatID = '5001'"));
        assertEquals("1.1", local("SELECT SalePrice FROM CatPriceT WHERE CatID = '5001' AND PriceID = 1"));
        assertEquals("5001", SQLiteDB.CategoryT.getCategoryByBarcode("6291041500000").itemID);
    }

    @Test
    public void createItemIsHiddenUnlessAllowed() throws Exception {
        installShop();
        Toolbar toolbar = Robolectric.buildActivity(CategorysActivity.class).setup().get().findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().findItem(R.id.create_category).isVisible());

        Config.setValue(app, "allow_create_item", "0");
        toolbar = Robolectric.buildActivity(CategorysActivity.class).setup().get().findViewById(R.id.toolbar);
        assertFalse(toolbar.getMenu().findItem(R.id.create_category).isVisible());
    }

    @Test
    public void itemScreenShowsInfoPricesStoresAndSynonyms() throws Exception {
        installShop();
        Intent intent = new Intent(app, CategoryActivity.class).putExtra("CatID", "1002").putExtra("SELECTED_TAB", 2);
        CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, intent).setup().get();

        assertEquals(2, ((TabHost) activity.findViewById(R.id.tabhost)).getCurrentTab());
        ListView info = activity.findViewById(R.id.list_category_info);
        assertEquals("1002", ((String[]) info.getAdapter().getItem(0))[1]);
        ListView prices = activity.findViewById(R.id.list_cat_price);
        assertEquals(2, prices.getAdapter().getCount());
        CategoryObject store = (CategoryObject) ((ListView) activity.findViewById(R.id.listview_store)).getAdapter().getItem(0);
        assertEquals("Main store", store.CatNameE);
        assertEquals(local("SELECT QUANTITY FROM CatStoreT WHERE STOREID = 1 AND CATID = '1002'"), store.QUANTITY);
        ListView synonyms = activity.findViewById(R.id.category_synonym);
        assertEquals("2900000010021", synonyms.getAdapter().getItem(0));
    }

    // ------------------------------------------------------------------ helpers

    private static CategorysActivity openItemDialog(String catId) {
        CategorysActivity activity = Robolectric.buildActivity(CategorysActivity.class).setup().get();
        activity.itemDetDialog(catId);
        return activity;
    }

    private Intent dataWedge(String data) {
        return new Intent("com.elsavex.account.CategorysActivity.ACTION")
                .putExtra(app.getString(R.string.datawedge_intent_key_source), "scanner")
                .putExtra(app.getString(R.string.datawedge_intent_key_label_type), "LABEL-TYPE-EAN13")
                .putExtra(app.getString(R.string.datawedge_intent_key_data), data);
    }

    /** Types into the edit dialog just opened. */
    private static AlertDialog editDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView()).setText(text);
        return dialog;
    }

    private static EditText find(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = find(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Presses a dialog button; the dialog hands the press on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String message() {
        TextView text = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    /** One value from the app's database. */
    private static String local(String sql) {
        try (Cursor c = SQLiteDB.myHelper.getDB().rawQuery(sql, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** One value from the stand-in server's store. */
    private String serverValue(String sql) {
        try {
            Field db = StandInServer.class.getDeclaredField("db");
            db.setAccessible(true);
            try (PreparedStatement st = ((Connection) db.get(server)).prepareStatement(sql); ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        } catch (ReflectiveOperationException | SQLException e) {
            throw new IllegalStateException(e);
        }
    }
}
