/*
 * Exercises UpdateActivity end to end against the test server. It covers probing the primary and
 * backup addresses, downloading the database, settings and images, exporting pending invoices in
 * full or by category, and the freight lock that ties export and download together. Each test
 * opens the screen through openSync, which waits until the activity reports a server before any
 * button is pressed. The tests then press a button and poll the dialog text for the outcome. Local
 * results are read through SQLiteDB helpers, and server results through serverValue.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

/** UpdateActivity: server probe, database and image download, export of pending documents, freight lock. */
public class SyncTest extends AppTest {

    /**
     * A signed-in download must install the server's accounts and settings, read here as account
     * 101's name and the resaler value.
     */
    @Test
    public void downloadInstallsTheServersDatabaseAndSettings() throws Exception {
        signIn("sami", "5678");
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.id_startUpdate).performClick();
        waitFor(() -> dialogText().equals(app.getString(R.string.download_data_successfully)));

        // setHelper is called before reading, so the lookup goes through the current database.
        SQLiteDB.AccountT.setHelper(app);
        assertEquals("بقالة الأمل", SQLiteDB.AccountT.getNameByID("101"));
        assertEquals("902", Config.getResaler(app));
    }

    @Test
    public void statusFallsBackToTheBackupServer() throws Exception {
        // nothing listens on 127.0.0.2 (the stand-in binds 127.0.0.1 only), on the shared http_port
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IP", "127.0.0.2").putString("IP2", "127.0.0.1").commit();
        UpdateActivity sync = openSync();

        // The first address has no listener, so the probe must fall back to IP2, store it in IP
        // and enable the download button.
        assertEquals("127.0.0.1", sync.IP);
        assertEquals(app.getString(R.string.connected_to_server), text(sync, R.id.server_status));
        assertTrue(sync.findViewById(R.id.id_startUpdate).isEnabled());
    }

    @Test
    public void expiredSessionLogsOut() throws Exception {
        signIn("sami", "5678");
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.id_startUpdate).performClick();
        waitFor(() -> dialogText().equals(app.getString(R.string.download_data_successfully)));

        // The token is replaced only after a good download, so the session, not the connection,
        // causes the second failure.
        Config.setValue(app, "access_token", "expired");
        sync.findViewById(R.id.id_startUpdate).performClick();

        waitFor(() -> Config.getLoginStatus(app) == 0);
        waitFor(() -> dialogText().equals("الجلسة منتهيه الصلاحيه, يرجى تسجيل الدخول"));
        // its OK button ends the process (System.exit), so it is not pressed here
    }

    @Test
    public void downloadRefusedWhileDocumentsArePending() throws Exception {
        installShop();
        String docNo = newInvoice();
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.id_startUpdate).performClick();

        assertEquals(app.getString(R.string.cannot_sync_data_post), dialogText());
        SQLiteDB.Inv.setHelper(app);
        assertEquals("101", String.valueOf(SQLiteDB.Inv.getByDocNo(docNo).AccountID));
    }

    @Test
    public void imagesAreExtractedIntoTheImagesFolder() throws Exception {
        signIn("sami", "5678");
        // a device with shared storage, and all-files access granted to the app
        ShadowEnvironment.addExternalDir("emulated-0");
        shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.btn_UpdateImages).performClick();
        waitFor(() -> dialogText().equals("تم تحميل الصور بنجاح"));

        File image = new File(Environment.getExternalStorageDirectory() + "/ArabiImages" + Config.getSelectedDatasource(app), "1001.jpg");
        assertTrue(image.length() > 0);
    }

    @Test
    public void exportAllSendsTheInvoice() throws Exception {
        installShop();
        String docNo = newInvoice();
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.btn_startSync).performClick();
        // with the freight module the user confirms that the export closes the device's movements
        confirm();
        waitFor(() -> dialogText().equals("تم ترحيل البيانات الى السيرفر بنجاح"));

        assertEquals("21.0", serverValue("SELECT total FROM srv_docs WHERE grp = 'Inv' AND client_doc_no = ?", docNo));
        assertEquals(1, invSync(docNo));
    }

    @Test
    public void exportKeepsQuotesAndLineBreaksOfTheNotes() throws Exception {
        installShop();
        String docNo = newInvoice();
        SQLiteDB.Inv.updateInv(docNo, "0", "0", "21", "the \"blue\" bags\nat the back door");
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.btn_startSync).performClick();
        confirm();
        waitFor(() -> dialogText().equals("تم ترحيل البيانات الى السيرفر بنجاح"));

        assertEquals("the \"blue\" bags\nat the back door", serverValue("SELECT notes FROM srv_docs WHERE grp = 'Inv' AND client_doc_no = ?", docNo));
    }

    @Test
    public void downloadFromAnUnreachableServerEndsAndKeepsTheData() throws Exception {
        signIn("sami", "5678");
        UpdateActivity sync = openSync();
        sync.findViewById(R.id.id_startUpdate).performClick();
        waitFor(() -> dialogText().equals(app.getString(R.string.download_data_successfully)));
        serverOutOfReach();
        sync.findViewById(R.id.id_startUpdate).performClick();
        settle();
        idle();

        // the progress dialog is closed and no success message is shown
        assertEquals("", dialogText());
        SQLiteDB.AccountT.setHelper(app);
        assertEquals("بقالة الأمل", SQLiteDB.AccountT.getNameByID("101"));
    }

    @Test
    public void exportOneCategoryFromTheList() throws Exception {
        installShop();
        String docNo = newInvoice();
        UpdateActivity sync = openSync();
        // rows: invoices, then the van's load document 8001
        sync.device_data_list.measure(0, 0);
        sync.device_data_list.layout(0, 0, 1000, 1000);
        sync.device_data_list.getChildAt(0).findViewById(R.id.sync_status).performClick();
        confirm();
        waitFor(() -> dialogText().equals("تم ترحيل البيانات الى السيرفر بنجاح"));

        assertEquals(1, invSync(docNo));
        assertEquals("0", serverValue("SELECT sync FROM Freigth WHERE DOCNO = ?", "8001"));
    }

    @Test
    public void freightCycle() throws Exception {
        installShop();
        Config.setValue(app, "use_freight", "1");
        UpdateActivity sync = openSync();
        waitFor(() -> text(sync, R.id.server_status).contains("8001"));

        // the load is out: exporting it sets the lock and returns the load document
        sync.findViewById(R.id.btn_startSync).performClick();
        confirm();
        waitFor(() -> dialogText().equals("تم ترحيل البيانات الى السيرفر بنجاح"));
        assertEquals("1", serverValue("SELECT sync FROM Freigth WHERE DOCNO = ?", "8001"));
        assertEquals("1", SQLiteDB.UPDATE.getStrringValue("sync_data"));

        // now the download is allowed and brings a database without the lock
        sync.findViewById(R.id.id_startUpdate).performClick();
        waitFor(() -> dialogText().equals(app.getString(R.string.download_data_successfully)));
        assertEquals("0", SQLiteDB.UPDATE.getStrringValue("sync_data"));
    }

    private UpdateActivity openSync() throws InterruptedException {
        UpdateActivity sync = Robolectric.buildActivity(UpdateActivity.class).setup().get();
        // Waits until the probe has found a server, so the buttons can be used.
        waitFor(() -> sync.server);
        return sync;
    }

    /** An invoice for customer 101 with one line, made through SQLiteDB's own insert methods. */
    private String newInvoice() {
        SQLiteDB.Inv.setHelper(app);
        String docNo = String.valueOf(SQLiteDB.Inv.insertData("101", 0, 0, 1));
        SQLiteDB.CateSInvDocDetT.addItemToInv(Integer.parseInt(docNo), "1002", "2.1", "10", "1", "كيس", "0", "0", "21", "");
        // updateInv writes the header total of 21 and empty notes after the line is added.
        SQLiteDB.Inv.updateInv(docNo, "0", "0", "21", "");
        return docNo;
    }

    private int invSync(String docNo) {
        // setHelper is called again so the read sees the current database.
        SQLiteDB.Inv.setHelper(app);
        return SQLiteDB.Inv.getByDocNo(docNo).Sync;
    }
}
