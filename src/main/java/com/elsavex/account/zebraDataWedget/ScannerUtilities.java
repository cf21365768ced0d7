package com.elsavex.account.zebraDataWedget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Sets up the Zebra DataWedge profile of this app through the DataWedge intent API. Scans then
 * come back to the calling activity as a started intent with the given action, read in its
 * onNewIntent.
 */
public class ScannerUtilities {

    public static final String ACTION_DATAWEDGE = "com.symbol.datawedge.api.ACTION";
    public static final String EXTRA_CREATE_PROFILE = "com.symbol.datawedge.api.CREATE_PROFILE";
    public static final String EXTRA_SET_CONFIG = "com.symbol.datawedge.api.SET_CONFIG";
    public static final String EXTRA_DELETE_PROFILE = "com.symbol.datawedge.api.DELETE_PROFILE";

    /**
     * The profile is named after the app package, so create and delete always refer to the same
     * profile.
     */
    public static String getProfileName(Context context) {
        return context.getPackageName();
    }

    public static void CreateDWProfile(Context context, String intentAction) {
        Intent create = new Intent(ACTION_DATAWEDGE);
        create.putExtra(EXTRA_CREATE_PROFILE, getProfileName(context));
        // The profile must exist before the SET_CONFIG broadcasts below, which run in UPDATE mode.
        context.sendBroadcast(create);

        // Barcode input on, with the scanner chosen by DataWedge.
        Bundle barcodeProps = new Bundle();
        barcodeProps.putString("scanner_selection", "auto");
        barcodeProps.putString("scanner_input_enabled", "true");
        setPluginConfig(context, "BARCODE", barcodeProps);

        // Intent output: delivery "0" starts the activity with the action, so a running
        // single-top activity gets the scan in onNewIntent.
        Bundle intentProps = new Bundle();
        intentProps.putString("intent_output_enabled", "true");
        // This must equal the action the receiving activity filters for, or scans are not
        // delivered to it.
        intentProps.putString("intent_action", intentAction);
        intentProps.putString("intent_delivery", "0");
        setPluginConfig(context, "INTENT", intentProps);

        // Keystroke output off, so the scan is not also typed into the focused field.
        Bundle keystrokeProps = new Bundle();
        keystrokeProps.putString("keystroke_output_enabled", "false");
        setPluginConfig(context, "KEYSTROKE", keystrokeProps);
    }

    public static void deleteProfile(Context context) {
        Intent delete = new Intent(ACTION_DATAWEDGE);
        delete.putExtra(EXTRA_DELETE_PROFILE, getProfileName(context));
        // Removes the profile by the same package-based name it was created under.
        context.sendBroadcast(delete);
    }

    /**
     * One SET_CONFIG per plugin, which every DataWedge from 6.4 accepts. The profile is enabled and
     * tied to all activities of this app.
     */
    private static void setPluginConfig(Context context, String pluginName, Bundle params) {
        Bundle pluginConfig = new Bundle();
        pluginConfig.putString("PLUGIN_NAME", pluginName);
        // With RESET_CONFIG, plugin settings not in params go back to their defaults, so each call
        // sets the plugin exactly.
        pluginConfig.putString("RESET_CONFIG", "true");
        pluginConfig.putBundle("PARAM_LIST", params);

        Bundle app = new Bundle();
        app.putString("PACKAGE_NAME", context.getPackageName());
        // "*" binds the profile to every activity of the package.
        app.putStringArray("ACTIVITY_LIST", new String[]{"*"});

        Bundle profileConfig = new Bundle();
        profileConfig.putString("PROFILE_NAME", getProfileName(context));
        profileConfig.putString("PROFILE_ENABLED", "true");
        // UPDATE changes the profile created in CreateDWProfile; each call replaces only the named
        // plugin.
        profileConfig.putString("CONFIG_MODE", "UPDATE");
        profileConfig.putBundle("PLUGIN_CONFIG", pluginConfig);
        profileConfig.putParcelableArray("APP_LIST", new Bundle[]{app});

        Intent setConfig = new Intent(ACTION_DATAWEDGE);
        setConfig.putExtra(EXTRA_SET_CONFIG, profileConfig);
        context.sendBroadcast(setConfig);
    }
}
