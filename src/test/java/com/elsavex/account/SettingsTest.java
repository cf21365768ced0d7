/*
 * Exercises the settings and account screens under Robolectric: the password prompt in front of
 * the settings tile, saving the server and printer addresses, changing the login password, logging
 * out at the server, and queuing the app update download. Results are read back through Config,
 * through the server's tables via serverValue, and through Robolectric shadows of toasts and the
 * DownloadManager. settings() and type() are the helpers the tests share to open the settings
 * screen and to fill the password form.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Settings screen and its password, the login password, logout, the app's update. */
public class SettingsTest extends AppTest {

    @Test
    public void settingsTileAsksTheSettingsPassword() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        tile(home, R.string.go_to_settings).performClick();
        // A wrong settings password gives a toast and starts no SettingsActivity; started fails
        // with an AssertionError when nothing was started.
        answer("999");
        assertEquals(app.getString(R.string.password_wrong), ShadowToast.getTextOfLatestToast());
        assertThrows(AssertionError.class, () -> started(home, SettingsActivity.class));

        tile(home, R.string.go_to_settings).performClick();
        // 123 is accepted as the settings password.
        answer("123");
        assertNotNull(started(home, SettingsActivity.class));
    }

    @Test
    public void settingsAreSavedWhereConfigReadsThem() {
        SettingsActivity settings = settings();
        ((EditText) settings.findViewById(R.id.ip)).setText("127.0.0.3");
        ((EditText) settings.findViewById(R.id.ip2)).setText("127.0.0.2");
        ((EditText) settings.findViewById(R.id.http_port)).setText("9090");
        ((EditText) settings.findViewById(R.id.printer_ip)).setText("127.0.0.1");
        settings.findViewById(R.id.btn_save).performClick();

        // Each field is given a different address, so a mix-up between the keys of ip, ip2 and the
        // printer would fail one of these checks.
        assertEquals("127.0.0.3", Config.getIP(app));
        assertEquals("127.0.0.2", Config.getIP2(app));
        assertEquals("9090", Config.getPortNumber(app));
        assertEquals("127.0.0.1", Config.getNetworkPrinterIP(app));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void loginPasswordChangesOnlyWithTheOldOne() {
        ChangePasswordActivity change = fromMenu(settings(), R.id.change_password, ChangePasswordActivity.class);
        EditText old = change.findViewById(R.id.old_password);
        // A wrong old password puts an error on the old field and leaves the stored 123456
        // unchanged, even though both new fields agree.
        type(change, "000000", "2468", "2468");
        assertNotNull(old.getError());
        assertEquals("123456", Config.getLoginPassword(app));

        type(change, "123456", "2468", "2468");
        assertEquals("2468", Config.getLoginPassword(app));
        assertTrue(change.isFinishing());
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        signIn("sami", "5678");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tile(home, R.string.logout).performClick();
        confirm();

        // Logout finishes in the background, so the test polls the login status before it checks
        // the login screen and the server's token table.
        waitFor(() -> Config.getLoginStatus(app) == 0);
        assertNotNull(started(home, LoginActivity.class));
        assertEquals("0", serverValue("SELECT count(*) FROM srv_tokens"));
    }

    @Test
    public void updateQueuesTheAppsDownload() {
        UpdateAppActivity update = fromMenu(settings(), R.id.update_app, UpdateAppActivity.class);
        update.findViewById(R.id.button2).performClick();

        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // Try-with-resources closes the cursor; moveToFirst returns false, failing the test, when
        // nothing was queued.
        try (Cursor queued = downloads.query(new DownloadManager.Query())) {
            assertTrue(queued.moveToFirst());
            // The shadow maps the queued download's id back to its request, so the request's URI
            // and destination can be inspected.
            DownloadManager.Request request = shadowOf(downloads).getRequest(queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID)));
            assertEquals("http://updates.example/app.apk", shadowOf(request).getUri().toString());
            assertTrue(shadowOf(request).getDestination().toString().endsWith("/AppName.apk"));
        }
    }

    /** The settings screen, as the settings tile opens it. */
    static SettingsActivity settings() {
        // Built directly, which skips the password prompt that the tile shows.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * Fills the three password fields and clicks Save, which is found by position: the first child
     * of the fourth child of the fields' parent. A change to the layout's order breaks this
     * lookup.
     */
    private static void type(ChangePasswordActivity change, String old, String fresh, String again) {
        ((EditText) change.findViewById(R.id.old_password)).setText(old);
        ((EditText) change.findViewById(R.id.new_password)).setText(fresh);
        ((EditText) change.findViewById(R.id.conf_password)).setText(again);
        // the Save button: first of the row under the three fields
        ViewGroup form = (ViewGroup) change.findViewById(R.id.old_password).getParent();
        ((ViewGroup) form.getChildAt(3)).getChildAt(0).performClick();
    }
}
