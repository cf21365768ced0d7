package com.elsavex.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.pinv.SelectCategoryActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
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

    /** Points the app at a port of this machine where nothing listens. */
    protected void serverOutOfReach() throws IOException {
        try (ServerSocket closed = new ServerSocket(0)) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("http_port", String.valueOf(closed.getLocalPort())).commit();
        }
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

    /** A query on the app's database, its arguments bound as text. */
    protected static Cursor query(String sql, Object... args) {
        String[] text = new String[args.length];
        for (int i = 0; i < args.length; i++) text[i] = String.valueOf(args[i]);
        return SQLiteDB.myHelper.getDB().rawQuery(sql, text);
    }

    /** The first value of a query on the app's database. */
    protected static String localValue(String sql, Object... args) {
        try (Cursor c = query(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The first row of a query on the app's database, as text. */
    protected static String[] row(String sql, Object... args) {
        try (Cursor c = query(sql, args)) {
            assertTrue(sql, c.moveToFirst());
            String[] out = new String[c.getColumnCount()];
            for (int i = 0; i < out.length; i++) out[i] = c.getString(i);
            return out;
        }
    }

    /** The number of rows of a query on the app's database. */
    protected static int count(String sql, Object... args) {
        try (Cursor c = query(sql, args)) {
            return c.getCount();
        }
    }

    /** The first value of a query on the stand-in server's store. */
    protected String serverValue(String sql, Object... args) {
        try {
            Field store = StandInServer.class.getDeclaredField("db");
            store.setAccessible(true);
            try (PreparedStatement st = ((Connection) store.get(server)).prepareStatement(sql)) {
                for (int i = 0; i < args.length; i++) st.setObject(i + 1, args[i]);
                try (ResultSet rs = st.executeQuery()) {
                    return rs.next() ? rs.getString(1) : null;
                }
            }
        } catch (ReflectiveOperationException | SQLException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The EAN-13 the stand-in's shop gives an item (Seed.ean13("62910415" + id)). */
    protected static String barcode(String catId) {
        String twelve = "62910415" + catId;
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return twelve + ((10 - sum % 10) % 10);
    }

    /** Lets the main looper run what is queued on it (dialogs hand their clicks on there). */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the AsyncTasks queued so far (AsyncTask runs its tasks one after another). */
    protected static void settle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        done.await();
    }

    /** The intent with which the screen started the given screen (others, e.g. permission requests, are skipped). */
    protected static Intent started(Activity activity, Class<?> screen) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !intent.getComponent().getClassName().equals(screen.getName())));
        assertNotNull(screen.getSimpleName() + " not started", intent);
        return intent;
    }

    /** Presses the menu item after finding it, shown, in the menu that the screen and its fragments inflate and prepare. */
    protected static void pressMenu(Activity activity, int id) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        MenuItem item = menu.findItem(id);
        String name = activity.getResources().getResourceEntryName(id);
        assertNotNull(name + " is not in the menu", item);
        assertTrue(name + " is hidden", item.isVisible());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
    }

    /** Presses the menu item and opens the screen that it starts. */
    protected static <T extends Activity> T fromMenu(Activity activity, int id, Class<T> screen) {
        pressMenu(activity, id);
        return Robolectric.buildActivity(screen, started(activity, screen)).setup().get();
    }

    /** Hands the result of a screen back to the caller that started it with this intent. */
    protected static void returnResult(Activity caller, Intent intent, Activity screen) {
        shadowOf(caller).receiveResult(intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** Answers the item list the screen just opened with this item, as a tap on it does. */
    protected static void pickItem(Activity screen, String catId) {
        shadowOf(screen).receiveResult(started(screen, SelectCategoryActivity.class), Activity.RESULT_OK, new Intent().putExtra("CATID", catId));
    }

    /** The home tile with this title, laid out so it can be clicked. */
    protected static View tile(HomeActivity home, int title) {
        RecyclerView list = home.findViewById(R.id.list);
        list.measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 900, 9000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            if (((TextView) v.findViewById(R.id.title)).getText().toString().equals(home.getString(title))) return v;
        }
        throw new AssertionError("no tile " + home.getString(title));
    }

    /** Opens the home screen and presses the tile with this title; the intent of the screen it starts. */
    protected static Intent fromHome(int title, Class<?> screen) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        tile(home, title).performClick();
        return started(home, screen);
    }

    /** The customer screen of an account, on the tab with this tag (null: the first). */
    protected static ViewCustomerActivity openCustomer(String account, String tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewCustomerActivity.class).putExtra("CUSTOMER", account);
        ViewCustomerActivity activity = Robolectric.buildActivity(ViewCustomerActivity.class, intent).setup().get();
        idle();
        if (tab != null) selectTab(activity, tab);
        return activity;
    }

    /** Selects the customer screen's tab with this tag. */
    protected static void selectTab(ViewCustomerActivity activity, String tag) {
        TabLayout tabs = activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if (tag.equals(tabs.getTabAt(i).getTag())) tabs.getTabAt(i).select();
        }
        idle();
    }

    /** The fragment the screen shows in its frame. */
    protected static Fragment frame(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Checks in at the customer from the info tab, as the location rule requires before new documents. */
    protected static void checkIn(ViewCustomerActivity activity) {
        frame(activity).getView().findViewById(R.id.chekin).performClick();
        idle();
        confirm();
    }

    /** Presses the positive button of the dialog on screen (its click arrives through the main looper). */
    protected static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /** Types the text into the field of the dialog on screen and presses its positive button. */
    protected static void answer(String text) {
        findEditText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setText(text);
        confirm();
    }

    /** The first text field in the view or under it. */
    protected static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The message of the dialog showing last, or "". */
    protected static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        TextView m = d == null || !d.isShowing() ? null : d.findViewById(android.R.id.message);
        return m == null ? "" : m.getText().toString();
    }

    /** Types the quantity into the item dialog that is open and saves it. */
    protected static void saveQuantity(String qty) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.qty)).setText(qty);
        dialog.findViewById(R.id.save).performClick();
        idle();
    }

    /** A scanner types the code into the field and ends it with Enter. */
    protected static void scan(EditText field, String code) {
        field.setText(code);
        field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
    }

    /** The user taps into the field (the host's getCurrentFocus answers from the shadow). */
    protected static void focus(Activity activity, View field) {
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
    }

    /** The text the screen shows in this view. */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What the app sends to the network printer on 127.0.0.1:9100 (the port the code fixes) while the action runs. */
    protected static byte[] printed(Runnable action) throws Exception {
        ServerSocket printer = null;
        while (printer == null) {   // another build may hold the port a moment
            try {
                printer = new ServerSocket(9100, 1, InetAddress.getByName("127.0.0.1"));
            } catch (BindException busy) {
                Thread.sleep(100);
            }
        }
        try (ServerSocket port = printer) {
            CompletableFuture<byte[]> got = CompletableFuture.supplyAsync(() -> {
                try (Socket s = port.accept()) {
                    return s.getInputStream().readAllBytes();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            action.run();
            return got.get(20, TimeUnit.SECONDS);
        }
    }

    /** Lets the main looper run (Volley delivers there) until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    private Thread drain;
    private final ByteArrayOutputStream sink = new ByteArrayOutputStream();

    /** A paired Bluetooth printer at the configured address; what the app sends it is kept. */
    protected void attachPrinter() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        Config.setValueM(app, "PrinterAddress", "00:11:22:33:44:55");
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setBondedDevices(new HashSet<>(List.of(printer)));
        // the host hands every caller the same socket: read what is written to it as it comes
        BluetoothSocket socket = printer.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"));
        drain = new Thread(() -> {
            try {
                shadowOf(socket).getOutputStreamSink().transferTo(sink);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
        drain.start();
    }

    protected String printed() throws InterruptedException {
        drain.join(5000);
        return sink.toString(StandardCharsets.UTF_8);
    }
}
