/*
 * Covers the app's start: signing in at the server, the home screen with its module tiles, the
 * runtime permission request, a refused login and the activation screen. signIn and logIn send the
 * credentials to the server, and the home screen is built from the intent that the login started,
 * as a user would reach it.
 */
package com.elsavex.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

/** The start: login at the server, home with the tiles of the modules, the licence check. */
public class StartTest extends AppTest {

    @Test
    public void loginOpensHomeWithModuleTilesThenTheLicenceScreen() throws Exception {
        LoginActivity login = signIn("admin", "1234");
        Intent home = started(login, HomeActivity.class);
        // A successful login stores the module flags, so the POS module reads as on.
        assertTrue(Config.getModule_POS(app));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // the bar's colour behind its title
        assertEquals(app.getColor(R.color.colorPrimary), ((ColorDrawable) activity.findViewById(R.id.toobar).getBackground()).getColor());
        RecyclerView tiles = activity.findViewById(R.id.list);
        // 3 + 21 tiles with every module, less the preparing-orders tile that a setting adds
        assertEquals(22, tiles.getAdapter().getItemCount());
        // the licence is not granted: the activation screen opens
        assertNotNull(started(activity, ActiveationActivity.class));
        // Home finishes itself once it has sent the user on to activation.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstStartAsksTheCameraWithTheOtherPermissionsInOneRequest() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // getLastRequestedPermission holds one request, so containsAll shows the three permissions
        // were asked together; the list's text becomes the failure message.
        List<String> asked = Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        assertTrue(asked.toString(), asked.containsAll(List.of(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)));
    }

    @Test
    public void wrongPasswordIsAnsweredAndNothingStored() throws Exception {
        logIn("admin", "wrong");
        // The refusal comes as a dialog once the server answers, so the test waits for it before
        // checking what was stored.
        waitFor(() -> ShadowAlertDialog.getLatestDialog() != null);
        assertEquals(0, Config.getLoginStatus(app));
        assertEquals("", Config.getValue(app, "access_token"));
    }

    @Test
    public void activationScreenShowsTheDeviceAndRefuses() {
        ActiveationActivity activity = Robolectric.buildActivity(ActiveationActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.device_id));
        activity.findViewById(R.id.btn_active).performClick();
        // Pressing activate leaves the activation check returning false.
        assertTrue(!new com.elsavex.account.Objects.Activation(activity).chekActivationStatus(activity));
    }
}
