package com.elsavex.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the screens: applies the language chosen in the settings (lang) before the
 * screen builds its views.
 */
public class MyAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the views are built in the chosen language.
        Config.setLocal(this);
        super.onCreate(savedInstanceState);
    }
}
