/*
 * Shows the stored device settings in editable fields, spinners and check boxes, and writes all of
 * them back when Save is pressed. onCreate reads each value through Config and turns the four list
 * settings into spinner positions with setSpinner. save() reverses that by indexing the value
 * arrays with each selected position. Strings go through Config setters and the check boxes
 * through one editor on the default SharedPreferences; then Config.setLocal runs and the screen
 * closes. The menu only starts other screens.
 */
package com.elsavex.account;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Zebra.SetupZebraActivity;

/**
 * Device-wide settings (default SharedPreferences), opened from HomeActivity after the settings
 * password. Each field shows the value the app currently reads and Save writes them all back. The
 * menu opens the Zebra printer setup, the app's update and the login password change.
 */
public class SettingsActivity extends AppCompatActivity {

    /**
     * Each NAMES array is what a spinner shows and the matching VALUES array is what gets stored,
     * paired by index. Both arrays of a pair must keep the same length and order, because save()
     * reads VALUES at the spinner's selected position.
     */
    static final String[] LANG_VALUES = {"ar", "en", "iw"};
    static final String[] LANG_NAMES = {"العربية", "English", "עברית"};
    static final String[] PRINTER_TYPE_VALUES = {"0", "1", "2", "4", "5"};
    static final String[] PRINTER_TYPE_NAMES = {"بدون طابعة", "ZPL - بلوتوث", "ESC/POS - شبكة", "ESC/POS - بلوتوث", "ESC/POS - USB"};
    /**
     * The first reader value is the empty string, so a stored "" selects position 0.
     */
    static final String[] BARCODE_READER_VALUES = {"", "CHAINWAY", "ZEBRA"};
    static final String[] BARCODE_READER_NAMES = {"بدون", "CHAINWAY", "ZEBRA"};
    static final String[] BARCODE_FILED_VALUES = {"1", "2", "3"};
    static final String[] BARCODE_FILED_NAMES = {"بحث بالاسم", "الباركود", "رقم الصنف"};

    /**
     * These views are looked up once in onCreate and read again only in save().
     */
    EditText ip, ip2, http_port, device, key, password_setting, printer_ip, printer_address,
            usb_printer_address, cat_weighted_digits, image_override;
    Spinner lang, printer_type, barcode_reader, barcode_filed;
    CheckBox use_cat_weighted, use_category_equation, print_2copy, auto_add_items_empty_inv,
            hide_item_price, search_on_type, search_string_replace;
    Button btn_save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        ip = (EditText) findViewById(R.id.ip);
        ip2 = (EditText) findViewById(R.id.ip2);
        http_port = (EditText) findViewById(R.id.http_port);
        device = (EditText) findViewById(R.id.device);
        key = (EditText) findViewById(R.id.key);
        password_setting = (EditText) findViewById(R.id.password_setting);
        printer_ip = (EditText) findViewById(R.id.printer_ip);
        printer_address = (EditText) findViewById(R.id.printer_address);
        usb_printer_address = (EditText) findViewById(R.id.usb_printer_address);
        cat_weighted_digits = (EditText) findViewById(R.id.cat_weighted_digits);
        image_override = (EditText) findViewById(R.id.image_override);
        lang = (Spinner) findViewById(R.id.lang);
        printer_type = (Spinner) findViewById(R.id.printer_type);
        barcode_reader = (Spinner) findViewById(R.id.barcode_reader);
        barcode_filed = (Spinner) findViewById(R.id.barcode_filed);
        use_cat_weighted = (CheckBox) findViewById(R.id.use_cat_weighted);
        use_category_equation = (CheckBox) findViewById(R.id.use_category_equation);
        print_2copy = (CheckBox) findViewById(R.id.print_2copy);
        auto_add_items_empty_inv = (CheckBox) findViewById(R.id.auto_add_items_empty_inv);
        hide_item_price = (CheckBox) findViewById(R.id.hide_item_price);
        search_on_type = (CheckBox) findViewById(R.id.search_on_type);
        search_string_replace = (CheckBox) findViewById(R.id.search_string_replace);
        btn_save = (Button) findViewById(R.id.btn_save);

        // Each field starts with the value Config returns for it now, so Save without edits writes
        // the shown text back.
        ip.setText(Config.getIP(this));
        ip2.setText(Config.getIP2(this));
        http_port.setText(Config.getPortNumber(this));
        device.setText(Config.getDevID(this));
        key.setText(Config.getKey(this));
        password_setting.setText(Config.getSettingPassword(this));
        printer_ip.setText(Config.getNetworkPrinterIP(this));
        printer_address.setText(Config.getPrinterAddress(this));
        usb_printer_address.setText(Config.getValueM(this, "USBPrinterAddress"));
        cat_weighted_digits.setText(Config.getValueM(this, "CatWeightedDigits"));
        image_override.setText(Config.getImageOverride(this));

        // A stored "1" or an empty language is shown as "ar", the first entry, and Save then
        // stores "ar" in its place.
        String langValue = Config.getLocal(this);
        if (langValue.equals("1") || langValue.equals("")) {
            langValue = "ar";
        }
        setSpinner(lang, LANG_NAMES, LANG_VALUES, langValue);
        // A printer type of "4" is found at index 3. A stored value missing from
        // PRINTER_TYPE_VALUES, such as "3", leaves index 0 selected, and Save then writes "0".
        setSpinner(printer_type, PRINTER_TYPE_NAMES, PRINTER_TYPE_VALUES, Config.getPrinterType(this));
        setSpinner(barcode_reader, BARCODE_READER_NAMES, BARCODE_READER_VALUES, Config.getValueM(this, "barcode_reader"));
        setSpinner(barcode_filed, BARCODE_FILED_NAMES, BARCODE_FILED_VALUES, Config.getValueM(this, "barcode_filed"));

        // The first five flags are read with the same keys that save() writes with putBoolean; the
        // last two have their own Config getters.
        use_cat_weighted.setChecked(Config.getBoolValueM(this, "use_cat_weighted"));
        use_category_equation.setChecked(Config.getBoolValueM(this, "use_category_equation"));
        print_2copy.setChecked(Config.getBoolValueM(this, "print_2copy"));
        auto_add_items_empty_inv.setChecked(Config.getBoolValueM(this, "auto_add_items_empty_inv"));
        hide_item_price.setChecked(Config.getBoolValueM(this, "hide_item_price"));
        search_on_type.setChecked(Config.getSearch_on_type(this));
        search_string_replace.setChecked(Config.getSearchStringReplace(this));

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Config.setLocal runs on every start of this screen, and again at the end of save().
        Config.setLocal(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each entry only starts another screen; the event still goes on to the superclass, whose
        // result is returned.
        int id = item.getItemId();
        if (id == R.id.setup_zebra) {
            startActivity(new Intent(this, SetupZebraActivity.class));
        } else if (id == R.id.update_app) {
            startActivity(new Intent(this, UpdateAppActivity.class));
        } else if (id == R.id.change_password) {
            startActivity(new Intent(this, ChangePasswordActivity.class));
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fills the spinner with the display names and selects the first index whose value equals the
     * given one. When nothing matches, the selection stays on the adapter's first item, index 0. A
     * null value matches nothing, since equals is called on the array entry.
     */
    private void setSpinner(Spinner spinner, String[] names, String[] values, String value) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(value)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Spinner values come from the selected position, so each position must fall inside its VALUES
     * array. That holds while every adapter is built from a NAMES array of the same length.
     */
    public void save() {
        Config.setIP(this, ip.getText().toString());
        Config.setValueM(this, "IP2", ip2.getText().toString());
        Config.setValueM(this, "http_port", http_port.getText().toString());
        Config.setDeviceID(this, device.getText().toString());
        Config.setKey(this, key.getText().toString());
        Config.setSettingPassword(this, password_setting.getText().toString());
        Config.setValueM(this, "lang", LANG_VALUES[lang.getSelectedItemPosition()]);
        Config.setValueM(this, "PRINTER_TYPE", PRINTER_TYPE_VALUES[printer_type.getSelectedItemPosition()]);
        Config.setValueM(this, "PRINTER_IP", printer_ip.getText().toString());
        Config.setPrinterAddress(this, printer_address.getText().toString());
        Config.setValueM(this, "USBPrinterAddress", usb_printer_address.getText().toString());
        Config.setValueM(this, "barcode_reader", BARCODE_READER_VALUES[barcode_reader.getSelectedItemPosition()]);
        Config.setValueM(this, "barcode_filed", BARCODE_FILED_VALUES[barcode_filed.getSelectedItemPosition()]);
        Config.setValueM(this, "CatWeightedDigits", cat_weighted_digits.getText().toString());
        Config.setValueM(this, "image_override", image_override.getText().toString());

        // The check boxes are written in one editor, and commit stores them synchronously before
        // Config.setLocal runs and the screen finishes.
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(this).edit();
        edit.putBoolean("use_cat_weighted", use_cat_weighted.isChecked());
        edit.putBoolean("use_category_equation", use_category_equation.isChecked());
        edit.putBoolean("print_2copy", print_2copy.isChecked());
        edit.putBoolean("auto_add_items_empty_inv", auto_add_items_empty_inv.isChecked());
        edit.putBoolean("hide_item_price", hide_item_price.isChecked());
        edit.putBoolean("search_on_type", search_on_type.isChecked());
        edit.putBoolean("search_string_replace", search_string_replace.isChecked());
        edit.commit();

        // Runs only after every value, including the language, has been written.
        Config.setLocal(this);
        Toast.makeText(this, "تم الحفظ بنجاح", Toast.LENGTH_SHORT).show();
        finish();
    }
}
