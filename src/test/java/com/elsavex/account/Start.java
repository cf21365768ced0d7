/*
 * Launches the app's login screen in the JVM against a StandInServer on a free port, then reports
 * what the screen shows as text on standard output and as a PNG. The IP and http_port preferences
 * are written before the activity is built, so the app's requests go to that server, and finally
 * stops the server even when drawing fails. print walks the view tree depth first, and the NATIVE
 * graphics mode lets draw produce real pixels.
 */
package com.elsavex.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.nio.file.Files;

import stubserver.StandInServer;

/**
 * The app's start in its host: the stand-in server on a free port, the settings pointed at it,
 * then the launcher screen; prints what the screen shows and draws it to target/start.png.
 * Run with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start(0, Files.createTempDirectory("server"));
        try {
            // commit writes synchronously, unlike apply, so the values are in place when
            // LoginActivity reads them.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putString("IP", "127.0.0.1").putString("http_port", String.valueOf(server.port())).commit();
            Activity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
            // Running the main looper's pending tasks lets posted work settle before the tree is
            // printed.
            shadowOf(Looper.getMainLooper()).idle();
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen: " + activity.getClass().getSimpleName());
            print(root);
            // Width and height are clamped to at least 1 because createBitmap rejects a zero size,
            // which a view without a layout reports.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Drawn to target/start.png");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Text wins over the hint, and a hint is printed in parentheses: an empty field hinted
            // Password prints (Password), and a view with neither prints nothing.
            String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) System.out.println("  [" + view.getClass().getSimpleName() + "] " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
