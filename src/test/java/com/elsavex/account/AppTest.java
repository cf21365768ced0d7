package com.elsavex.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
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
