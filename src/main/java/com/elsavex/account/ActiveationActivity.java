package com.elsavex.account;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Objects.Activation;
import com.elsavex.account.ThiredParty.AesCipher;
import com.elsavex.account.databinding.ActivityActiveationBinding;

/**
 * Licence screen opened by HomeActivity when the stored activation fails. It shows the device id,
 * the user and the stored (decrypted) licence values. No licence server is known to the app, so
 * a request or a check can only report that the activation could not be confirmed.
 */
public class ActiveationActivity extends AppCompatActivity {
    // the same key Objects/Activation decrypts the stored values with
    private final String secretKey = "YOUR_SECRET_KEY";

    ActivityActiveationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityActiveationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.deviceId.setText(Activation.getMacAddr(this));
        binding.deviceNumber.setText(Config.getDevID(this));
        binding.devicename.setText(Build.MANUFACTURER + " " + Build.MODEL);
        binding.accountName.setText(Config.getUName(this));

        // Each key is decrypted on its own, so one unreadable value blanks only its own field.
        binding.activationStartDate.setText(getStoredValue("start_date"));
        binding.activationEndDate.setText(getStoredValue("end_date"));
        binding.activationStatus.setText(getStoredValue("status"));
        binding.activeCh1.setText(getStoredValue("activation1"));
        binding.activeCh2.setText(getStoredValue("activation2"));
        binding.activeCh3.setText(getStoredValue("activation3"));
        binding.activeCh4.setText(getStoredValue("activation4"));

        // One listener serves the three licence buttons; none of them sends or stores anything.
        View.OnClickListener notConfirmed = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder builder = new AlertDialog.Builder(ActiveationActivity.this);
                builder.setTitle("تفعيل التطبيق");
                builder.setMessage("لم يتم تأكيد تفعيل التطبيق");
                // A null listener only closes the dialog.
                builder.setPositiveButton("موافق", null);
                builder.show();
            }
        };
        binding.btnActive.setOnClickListener(notConfirmed);
        binding.btnSendRequest.setOnClickListener(notConfirmed);
        binding.btnChekActive.setOnClickListener(notConfirmed);
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Config.setLocal runs on every start, not only when the screen is created.
        Config.setLocal(this);
    }

    /**
     * The decrypted value of a stored licence key, or "" when it is missing or cannot be read.
     */
    private String getStoredValue(String key) {
        AesCipher value = AesCipher.decrypt(secretKey, Config.getValue(this, key));
        // Both a null result and null data give "", so a missing key shows an empty field rather
        // than "null".
        if (value == null || value.getData() == null) {
            return "";
        }
        return value.getData();
    }
}
