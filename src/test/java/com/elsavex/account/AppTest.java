package com.elsavex.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.database.Cursor;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.function.BooleanSupplier;

import stubserver.StandInServer;

/** Runs each test in the app's host with the stand-in server on a free port of this machine. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = StandInServer.start(0, Files.createTempDirectory("server"));
        // a device always has an ANDROID_ID; Robolectric leaves it empty
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5f3a9c7e21b04d68");
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString("IP", "127.0.0.1").putString("http_port", String.valueOf(server.port())).commit();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Types the user and password on the launcher screen and presses login. */
    protected static LoginActivity logIn(String user, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /** Logs in through the launcher screen, as a user does. */
    protected LoginActivity signIn(String user, String password) throws InterruptedException {
        LoginActivity login = logIn(user, password);
        waitFor(() -> Config.getLoginStatus(app) == 1);
        return login;
    }

    /** Signs in as admin and puts the server's database in place with its settings, as a download does. */
    protected void installShop() throws Exception {
        signIn("admin", "1234");
        HttpURLConnection http = (HttpURLConnection) new URL(Config.getURL(app, "/api/builed")).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("Authorization", Config.getValue(app, "access_token"));
        File db = app.getDatabasePath("account" + Config.getSelectedDatasource(app));
        db.getParentFile().mkdirs();
        try (InputStream in = http.getInputStream()) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        SQLiteDB.UPDATE.setHelper(app);
        SQLiteDB.UPDATE.updateUserSettings();
    }

    /** The first value of a query on the app's database. */
    protected static String localValue(String sql, String... args) {
        try (Cursor c = SQLiteDB.myHelper.getDB().rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The first value of a query on the stand-in server's store. */
    protected String serverValue(String sql, Object... args) throws Exception {
        java.lang.reflect.Field store = StandInServer.class.getDeclaredField("db");
        store.setAccessible(true);
        try (PreparedStatement st = ((Connection) store.get(server)).prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
            try (ResultSet rs = st.executeQuery()) {
                return rs.next() ? rs.getString(1) : null;
            }
        }
    }

    /** Lets the main looper run (Volley delivers there) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }
}
