package com.elsavex.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Barcode / QR scan screen. The camera decoder is a device and is not part of this build: the code
 * is typed or pasted into the field, and OK returns it to the caller as String extra "qrcode" with
 * RESULT_OK (StockTakingDetActivity request 10, EditSuppliersFragment SCAN_QRCODE).
 */
public class ScanActivity extends AppCompatActivity {
    EditText qrcode;
    Button btn_ok;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        qrcode = (EditText) findViewById(R.id.qrcode);
        btn_ok = (Button) findViewById(R.id.btn_ok);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // The text is returned exactly as entered, so an empty field still gives RESULT_OK
                // with "" under "qrcode".
                intent.putExtra("qrcode", qrcode.getText().toString());
                setResult(RESULT_OK, intent);
                // Finishes right after setting the result; the caller receives it in
                // onActivityResult under its own request code.
                finish();
            }
        });
    }
}
