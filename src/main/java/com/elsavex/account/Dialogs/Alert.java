package com.elsavex.account.Dialogs;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows an error message at once, from the constructor, with a single OK button. The sync screen
 * uses it from runOnUiThread for each document the server did not accept.
 */
public class Alert {

    public Alert(Context context, String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("موافق", null);
        builder.show();
    }

    /**
     * code is the HTTP status of the failed request (-1 when there was no response); the title
     * then ends with it.
     */
    public Alert(Context context, String title, String message, int code) {
        this(context, title + " (" + code + ")", message);
    }
}
