/*
 * Replaces the stored login password after checking that the old password matches and that the new
 * password equals its confirmation. changeUserPassword and cancel take a View so they can serve as
 * click handlers.
 */
package com.elsavex.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class ChangePasswordActivity extends AppCompatActivity {

    EditText old_password, newPassword, confPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        old_password = (EditText) findViewById(R.id.old_password);
        newPassword = (EditText) findViewById(R.id.new_password);
        confPassword = (EditText) findViewById(R.id.conf_password);
    }

    public void changeUserPassword(View view) {
        String password = Config.getLoginPassword(this);

        boolean areCorrect = true;
        // Exact text match against the stored password; on mismatch only the old-password field
        // shows an error and the new fields are not compared.
        if (old_password.getText().toString().contentEquals(password)) {
            if (newPassword.getText().toString().contentEquals(confPassword.getText().toString())) {
                // The new password is saved as soon as the two texts are equal.
                Config.setLoginPassword(this, newPassword.getText().toString());

            } else {
                confPassword.setError("كلمتي المرور غير متطابقتين");
                areCorrect = false;


            }

        } else {
            areCorrect = false;

            old_password.setError("كلمة المرور القديمة غير صحيح");
        }
        // On success the fields are cleared and the screen closes; on any failure it stays open
        // with the error shown.
        if (areCorrect) {

            Toast.makeText(this, "تم تغيير كلمة المرور بنجاح", Toast.LENGTH_SHORT).show();
            old_password.setText("");
            newPassword.setText("");
            confPassword.setText("");
            finish();
        }

    }

    public void cancel(View view) {
        finish();
    }
}
