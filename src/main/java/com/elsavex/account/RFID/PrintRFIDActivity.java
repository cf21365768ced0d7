package com.elsavex.account.RFID;

import android.content.ContentValues;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.Objects.SerializeObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.databinding.ActivityPrintRfidBinding;
import com.elsavex.account.pinv.SelectCategoryActivity;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

/**
 * Prints RFID labels for one item. Each label gets the next serial number, kept in the
 * serialize table (uploaded later by UpdateActivity through /api/syncSerialize), and the EPC
 * written to the tag is the 13-character barcode followed by the serial as 11 digits, the split
 * RapidReaderActivity.processTags reads back.
 */
public class PrintRFIDActivity extends AppCompatActivity {
    // serial_type of the serials this screen numbers; serial_id is the table's own row number
    static final int SERIAL_TYPE_RFID = 1;

    ActivityPrintRfidBinding binding;
    CategoryItem categoryItem;
    int nextSerial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrintRfidBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(R.string.print_rfid);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.count.setText("1");

        // picks the item
        binding.button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), SelectCategoryActivity.class);
                startActivityForResult(intent, 101);
            }
        });

        binding.btnPrint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                printLabels();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        SQLiteDB.CategoryT.setHelper(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data.hasExtra("CATID")) {
            SQLiteDB.CategoryT.setHelper(this);
            categoryItem = SQLiteDB.CategoryT.getCategoryByID(data.getStringExtra("CATID"));
            if (categoryItem != null)
                showItem();
        }
    }

    /**
     * Shows the item with the serial and EPC its next label gets.
     */
    public void showItem() {
        nextSerial = getNextSerial(categoryItem.itemID);
        binding.catid.setText(categoryItem.itemID);
        binding.catname.setText(Config.getStr(categoryItem.name, categoryItem.nameEN, categoryItem.name, Config.getLocal(getBaseContext())));
        binding.barcode.setText(categoryItem.barcode);
        binding.serial.setText(formatSerial(nextSerial));
        binding.epc.setText(categoryItem.barcode + formatSerial(nextSerial));
    }

    /**
     * One more than the highest RFID serial stored, or 1 when there is none; a serial is never
     * given twice, so each tag's EPC is unique.
     */
    public int getNextSerial(String catID) {
        int last = 0;
        List<SerializeObject> serials = SQLiteDB.Serialize.getAll();
        for (SerializeObject ser : serials) {
            if (ser.serial_type == SERIAL_TYPE_RFID && ser.serial > last)
                last = ser.serial;
        }
        return last + 1;
    }

    public static String formatSerial(int serial) {
        return String.format(Locale.US, "%011d", serial);
    }

    /**
     * Stores `count` new serials of the item and sends one label per serial, filled from the
     * "RFID_LABEL_4x2" template, to the network label printer's raw port.
     */
    public void printLabels() {
        if (categoryItem == null)
            return;
        int count = Config.toInt(binding.count.getText().toString());
        String RFID_LABEL_4x2 = Config.getValue(getBaseContext(), "RFID_LABEL_4x2");
        String zpl = "";
        for (int i = 0; i < count; i++) {
            int serial = nextSerial + i;
            ContentValues values = new ContentValues();
            values.put(SQLiteDB.Serialize.serial_type, SERIAL_TYPE_RFID);
            values.put(SQLiteDB.Serialize.serial, serial);
            SQLiteDB.myHelper.getDB().insert(SQLiteDB.Serialize.TABLE_NAME, null, values);

            // The $CatID$, $CatName$, $Barcode$, $Serial$ and $EPC$ placeholders are replaced with
            // this label's values.
            zpl += RFID_LABEL_4x2
                    .replace("$CatID$", categoryItem.itemID)
                    .replace("$CatName$", categoryItem.name)
                    .replace("$Barcode$", categoryItem.barcode)
                    .replace("$Serial$", formatSerial(serial))
                    .replace("$EPC$", categoryItem.barcode + formatSerial(serial));
        }
        showItem();

        final String format = zpl;
        // The socket connect and write are network I/O, which the main thread does not allow.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                Socket sock;
                try {
                    sock = new Socket(Config.getNetworkPrinterIP(getBaseContext()), 9100);
                    DataOutputStream os = new DataOutputStream(sock.getOutputStream());

                    os.write(format.getBytes(StandardCharsets.UTF_8));
                    os.close();
                    sock.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
