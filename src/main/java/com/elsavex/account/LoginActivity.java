/*
 * Signs the user in against the server and remembers the result on the device. onCreate either
 * forwards a user who is already logged in or builds the form. login() posts the credentials as
 * JSON through a Volley request: its success listener stores the reply through Config and opens
 * HomeActivity, and its error listener turns the failure into an alert through message(). The
 * progress dialog lives in a field so that both listeners can close it.
 */
package com.elsavex.account;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. A user who is already logged in goes straight on to HomeActivity; otherwise the
 * user name and password are sent to /api/login, and the reply (token, display name, modules,
 * data source name) is stored for the selected data source before HomeActivity opens.
 */
public class LoginActivity extends AppCompatActivity {

    EditText username, password;
    Button btn_login;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs before setContentView, and the return skips everything after it, so a
        // user who is already logged in never gets the form's views inflated.
        if (Config.getLoginStatus(this) == 1) {
            startActivity(new Intent(this, HomeActivity.class));
            finish();
            return;
        }
        setContentView(R.layout.activity_login);
        username = (EditText) findViewById(R.id.username);
        password = (EditText) findViewById(R.id.password);
        btn_login = (Button) findViewById(R.id.btn_login);

        // Pre-fills the user name saved for the currently selected data source, so each data
        // source shows its own last user.
        username.setText(Config.getUsername(this, Config.getSelectedDatasource(this)));
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                login();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    public void login() {
        // Both values are read once and kept final, so the success listener stores exactly the
        // credentials that were sent.
        final String user = username.getText().toString();
        final String pass = password.getText().toString();

        JsonObject json = new JsonObject();
        json.addProperty("username", user);
        json.addProperty("password", pass);
        // The device ID goes to the server in the same JSON body as the credentials.
        json.addProperty("device", Config.getDevID(this));
        // The body is serialised once here, and getBody returns it as UTF-8 bytes.
        final String body = json.toString();

        // Each of the two listeners dismisses this dialog, so it stays up until the server answers
        // or Volley reports an error.
        dialog = ProgressDialog.show(LoginActivity.this, "", "جاري تسجيل الدخول, يرجى الانتظار", true);

        // A new request queue is created on every tap of the button.
        RequestQueue queue = Volley.newRequestQueue(this);
        String url = Config.getURL(this, Config.URL.LOGIN);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                try {
                    // A reply without any of the keys read below throws JSONException and ends in
                    // the catch block.
                    JSONObject result = new JSONObject(response);
                    int selectedDatasource = Config.getSelectedDatasource(getBaseContext());
                    Config.setSelectedDatasource(getBaseContext(), selectedDatasource);
                    Config.setValue(getBaseContext(), "access_token", result.getString("access_token"));
                    Config.setValue(getBaseContext(), "MODULES", result.getJSONArray("modules").toString());
                    Config.setUName(getBaseContext(), result.getString("name"));
                    Config.setSelectedDatasourceN(getBaseContext(), result.getString("database"));
                    Config.setUsername(getBaseContext(), user, selectedDatasource);
                    Config.setPassword(getBaseContext(), pass, selectedDatasource);
                    // The login flag is written last. If a key is missing, the values stored
                    // before it stay, but the flag stays unset, so the next launch still opens
                    // this screen.
                    Config.setLoginStatus(getBaseContext(), 1);

                    startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                    message("فشل الاتصال", getString(R.string.cannot_connect_to_server_json));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                dialog.dismiss();
                Log.d("ERROR", "error => " + error);
                // Without a network response no HTTP reply arrived at all, for example with no
                // connection or after a timeout, so there is no body to read.
                if (error.networkResponse == null) {
                    message("فشل الاتصال", getString(R.string.cannot_connect_to_server_network));
                    return;
                }
                // Status 401 is taken as a wrong password; any other status gets the generic
                // failure title.
                String title = error.networkResponse.statusCode == 401 ? getString(R.string.password_wrong) : "فشل تسجيل الدخول";
                String msg = "Unkown Error";
                try {
                    // The server's "message" field replaces the default text. A body that is not
                    // JSON, or that has no such field, keeps the default.
                    JSONObject result = new JSONObject(new String(error.networkResponse.data, StandardCharsets.UTF_8));
                    if (result.has("message"))
                        msg = result.getString("message");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                message(title, msg);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json");
                // The conventional header of requests made from script, which servers can check to
                // answer with JSON rather than with a page.
                params.put("X-Requested-With", "XMLHttpRequest");
                return params;
            }

            @Override
            public String getBodyContentType() {
                // Volley sends this as the request's content type; it matches the UTF-8 bytes that
                // getBody returns.
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                return body.getBytes(StandardCharsets.UTF_8);
            }
        };
        queue.add(stringRequest);
    }

    /**
     * A plain alert whose only button just closes it; login() shows every failure through it.
     */
    public void message(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("موافق", null);
        builder.show();
    }
}
