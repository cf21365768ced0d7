/*
 * Drives the device's data exchange with the server from one screen: it checks that the server
 * answers, exports unsent local records, downloads a fresh database file and downloads item
 * images. onCreate asks the primary status endpoint, and on a bad or failed answer chekServerIP2
 * tries the backup address. Whichever check succeeds sets IP and the server flag and enables the
 * buttons, and the export and download tasks build their URLs from IP afterwards. Uploads and
 * downloads run in AsyncTask subclasses: doInBackground makes the requests, while onPreExecute,
 * onProgressUpdate and onPostExecute drive the dialogs on the UI thread. Export goes through
 * MyAsyncTaskgetSync, which maps each key it gets to a sync method that reads local rows through
 * SQLiteDB, posts them as JSON and marks them as sent once the server confirms. In freight mode
 * the stored sync_data value ties the steps together: confirming an export sets it to 1, and
 * startUpdate refuses a database download while it is 0.
 */
package com.elsavex.account;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elsavex.account.Dialogs.Alert;
import com.elsavex.account.Freigth.FreightDetObject;
import com.elsavex.account.Freigth.FreightDocObject;
import com.elsavex.account.HTTP.Request;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.Objects.PriceT;
import com.elsavex.account.Objects.SerializeObject;
import com.elsavex.account.SOrder.SOrderDetObject;
import com.elsavex.account.SOrder.SOrderObject;
import com.elsavex.account.movedoc.MoveDocDetObject;
import com.elsavex.account.movedoc.MoveDocObject;
import com.elsavex.account.sync.SyncAdapter;
import com.elsavex.account.sync.SyncObject;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.Date;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import okio.BufferedSink;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen walks through the usual lifecycle order. onCreate builds the views and starts the
 * server check, onStart reapplies the Config setting on every start, and onResume rebuilds both
 * data lists. The export and download tasks call back into the activity's fields and methods
 * through their implicit outer reference.
 */
public class UpdateActivity extends AppCompatActivity {


    /**
     * Server address that all later requests are built from. It stays null until a status check
     * succeeds, and then holds the primary address (Config.getIP) or the backup address
     * (Config.getIP2). The three action buttons are enabled only in the same branches that set it.
     */
    String IP;
    EditText ip, dev_name;
    Button btn_startSync, btn_UpdateImages, id_startUpdate;
    TextView server_status, text_sync, text_update;
    RecyclerView device_data_list, server_data_list;
    ProgressBar progressBar;
    RequestQueue queue;
    Context ctx;
    /**
     * Set to true by whichever status check succeeds, and set back to false only when the primary
     * check gets a status other than 1. runTask reads it to refuse a single-key export while no
     * server has answered.
     */
    boolean server = false;


    /**
     * Deletes old database backups from the app's database folder. The folder is found as the
     * parent of the "account" database path, so it is the same folder that MyDownloader writes its
     * timestamped copies into.
     */
    public void cleanOldDB() {
        String databaseDirectoryPath = getDatabasePath("account").getParent() + "/";
        File databaseDirectory = new File(databaseDirectoryPath);
        File files[] = databaseDirectory.listFiles();
        // Read once before the loop so that every file is aged against the same instant.
        Timestamp tsl_now = new Timestamp(System.currentTimeMillis());

        for (int i = 0; i < files.length; i++) {
            Timestamp file_stamp = new Timestamp(files[i].lastModified());

            long diff = tsl_now.getTime() - file_stamp.getTime();

            // TimeUnit.convert truncates toward zero, so only whole days count. A file modified 8
            // days and 5 hours ago gives 8 and is removed. One modified 7 days and 23 hours ago
            // gives 7 and is kept, because the test below is strictly greater than 7.
            long diff2Days = TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);


            // lastModified and sdf serve only the log line below, and the deletion test does not
            // depend on them.
            Date lastModified = new Date(file_stamp.getTime());
            SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

            // remove database backups older than a week
            if (diff2Days > 7 && files[i].getName().contains("-account") && !files[i].getName().contains("google")) {

                Log.d("DIFF", files[i].getName() + " " + lastModified + " => " + diff2Days + "<<");
                // The result of delete is not checked. A file that could not be removed still
                // matches on the next call and is tried again then.
                files[i].delete();
            }
        }
    }

    /**
     * Builds the toolbar and views, disables the action buttons, and sends one Volley GET to the
     * status endpoint. Volley runs the listeners below on the main thread, so they update the
     * views directly.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ctx = this;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toobar);
        toolbar.setTitle(R.string.sync_data);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        text_sync = (TextView) findViewById(R.id.text_sync);
        text_update = (TextView) findViewById(R.id.text_update);

        server_status = (TextView) findViewById(R.id.server_status);
        btn_UpdateImages = (Button) findViewById(R.id.btn_UpdateImages);
        id_startUpdate = (Button) findViewById(R.id.id_startUpdate);
        btn_startSync = (Button) findViewById(R.id.btn_startSync);

        device_data_list = (RecyclerView) findViewById(R.id.device_data_list);
        server_data_list = (RecyclerView) findViewById(R.id.server_data_list);


        server_status.setText(R.string.attempting_connect_server);
        server_status.setBackgroundColor(getResources().getColor(R.color.colorBlue));

        // All three buttons start disabled. Only a successful status check, here or in
        // chekServerIP2, enables them, which keeps the tasks from building URLs while IP is still
        // null.
        btn_UpdateImages.setEnabled(false);
        id_startUpdate.setEnabled(false);
        btn_startSync.setEnabled(false);

        // The queue is kept in a field. chekServerIP2 makes its own local queue instead of reusing
        // this one.
        queue = Volley.newRequestQueue(this);


        String url = Config.getURL(UpdateActivity.this, Config.URL.SERVERSTATUS);


        // The status reply must be a JSON object with an integer "status". A value of 1 means the
        // server is reachable. Any other value, a body that does not parse as JSON, or a network
        // error all fall through to the backup check in chekServerIP2.
        StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject json = new JSONObject(response);

                    // Non-1 status: show the failure, try the backup address, and clear the server
                    // flag. chekServerIP2 may set the flag back to true later, when its own
                    // request succeeds.
                    if (json.getInt("status") != 1) {
                        server_status.setText(R.string.cannot_connect_server);
                        server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        chekServerIP2();
                        server = false;
                    } else {

                        // Freight mode needs both the freight module and a stored use_freight
                        // value of "1". In that mode chekFreight then asks the server whether a
                        // loading document is waiting and rewrites this status text once it knows.
                        if (Config.getModule_FRIGTH(getBaseContext()) && Config.getValue(getBaseContext(), "use_freight").equals("1")) {
                            server_status.setText("متصل بالسيرفر (جاري البحث عن مستند تحميل في السيرفر)");
                            server_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            id_startUpdate.setEnabled(true);
                            chekFreight();
                        } else {
                            server_status.setText(R.string.connected_to_server);
                            server_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            id_startUpdate.setEnabled(true);
                        }
                        server_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                        btn_UpdateImages.setEnabled(true);
                        btn_startSync.setEnabled(true);
                        server = true;
                        // The primary address becomes the working server only here, after the
                        // status reply is confirmed.
                        IP = Config.getIP(getBaseContext());
                    }


                } catch (JSONException e) {
                    server_status.setText(R.string.cannot_connect_to_server_json);
                    server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    chekServerIP2();
                } catch (Exception e) {
                    e.printStackTrace();
                    server_status.setText(R.string.cannot_connect_to_server_json);
                    server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                server_status.setText(R.string.cannot_connect_to_server_network);
                server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                chekServerIP2();
            }
        });

        queue.add(stringRequest);


    }

    /**
     * Runs chekFrightTask off the main thread. Its onPostExecute replaces the status text and
     * enables the start-update button, so the answer reaches the screen without blocking the UI.
     */
    public void chekFreight() {
        new chekFrightTask().execute("");

    }


    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, including when the user comes back from the system settings screen
        // opened by UpdateImages.
        Config.setLocal(UpdateActivity.this);
    }

    /**
     * Second and last attempt to reach a server. It uses the stored backup address and the same
     * status-reply rules as onCreate. On success IP switches to the backup address. On failure
     * there is no further fallback, and the status stays red.
     */
    public void chekServerIP2() {


        // An empty backup address skips the attempt entirely, which leaves the red status set by
        // the caller unchanged.
        if (!Config.getIP2(getBaseContext()).equals("")) {
            // fall back to the backup server
            server_status.setText(R.string.attempting_connect_backup_server);
            RequestQueue queue = Volley.newRequestQueue(this);


            // The three-argument Config.getURL takes the address explicitly, so this request goes
            // to the backup host rather than to the default one used in onCreate.
            final String url = Config.getURL(UpdateActivity.this, Config.getIP2(getBaseContext()), Config.URL.SERVERSTATUS);


            StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject json = new JSONObject(response);

                        if (json.getInt("status") != 1) {
                            server_status.setText(R.string.cannot_connect_server);
                            server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                        } else {


                            if (Config.getModule_FRIGTH(getBaseContext()) && Config.getValue(getBaseContext(), "use_freight").equals("1")) {
                                server_status.setText("متصل بالسيرفر (جاري البحث عن مستند تحميل في السيرفر)");
                                server_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                // Unlike the primary path, the start-update button stays disabled
                                // here until chekFrightTask finishes. Its onPostExecute enables
                                // the button in both of its branches.
                                id_startUpdate.setEnabled(false);
                                chekFreight();
                            } else {
                                server_status.setText(R.string.connected_to_server);
                                server_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                                id_startUpdate.setEnabled(true);
                            }
                            server_status.setBackgroundColor(getResources().getColor(R.color.colorGreen));
                            btn_UpdateImages.setEnabled(true);
                            btn_startSync.setEnabled(true);
                            server = true;
                            // From here on, every export and download that builds its URL from IP
                            // goes to the backup server.
                            IP = Config.getIP2(getBaseContext());
                        }


                    } catch (JSONException e) {
                        server_status.setText(R.string.cannot_connect_to_server_json);
                        server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    server_status.setText(R.string.cannot_connect_to_server_network);
                    server_status.setBackgroundColor(getResources().getColor(R.color.colorRed));
                }
            });

            queue.add(stringRequest);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Rebuilds both lists every time the screen returns to the foreground. The export and
        // download tasks also call onResume directly when they finish, to show the new counts.
        updateUI();

    }

    /**
     * Fills the device-side and server-side lists from SQLiteDB.UPDATE, each with its own
     * SyncAdapter. Any exception is swallowed, so a failed query leaves whatever adapters were set
     * before.
     */
    public void updateUI() {


        // The helper is bound to this activity before the two list queries, as every database step
        // in this class does before touching SQLiteDB.
        SQLiteDB.UPDATE.setHelper(this);

        try {

            List<SyncObject> mobileData = SQLiteDB.UPDATE.getMobileDataList();

            SyncAdapter mobileAdapter = new SyncAdapter(mobileData, this);

            device_data_list.setHasFixedSize(true);
            device_data_list.setLayoutManager(new LinearLayoutManager(this));
            device_data_list.setAdapter(mobileAdapter);
            device_data_list.addItemDecoration(new DividerItemDecoration(device_data_list.getContext(), DividerItemDecoration.VERTICAL));


            List<SyncObject> serverData = SQLiteDB.UPDATE.getServerDataList();

            SyncAdapter severAdapter = new SyncAdapter(serverData, this);

            server_data_list.setHasFixedSize(true);
            server_data_list.setLayoutManager(new LinearLayoutManager(this));
            server_data_list.setAdapter(severAdapter);
            server_data_list.addItemDecoration(new DividerItemDecoration(server_data_list.getContext(), DividerItemDecoration.VERTICAL));


        } catch (Exception e) {

        }
    }

    /**
     * Button handler that replaces the local database with a fresh copy from the server, after two
     * checks. First, a pending count above zero blocks the download, because MyDownloader renames
     * the downloaded file over the live database and rows not yet exported would go with it.
     * Second, freight mode blocks it until an export has been confirmed.
     */
    public void startUpdate(View v) {
        SQLiteDB.UPDATE.setHelper(this);

        if (SQLiteDB.UPDATE.getCountSync() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
            builder.setTitle(R.string.cannot_sync_data);
            builder.setMessage(R.string.cannot_sync_data_post);
            builder.setPositiveButton(R.string.ok, null);
            builder.show();

        } else {


            // sync_data becomes "1" only when the user confirms the dialog in startSync. In
            // freight mode a value of "0" therefore means no export has been confirmed yet, and
            // the download is refused.
            if (SQLiteDB.UPDATE.getStrringValue("sync_data").equals("0") && Config.getModule_FRIGTH(getBaseContext()) && Config.getValue(getBaseContext(), "use_freight").equals("1")) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
                builder.setTitle("لا يمكن التحميل");
                builder.setMessage("يجب تصدير البيانات قبل التحميل");
                builder.setPositiveButton(R.string.ok, null);
                builder.show();
            } else {

                // Old backups are pruned before MyDownloader's onPreExecute writes a new one, so
                // the folder does not grow on every download.
                cleanOldDB();

                // The shared connection is closed before the database file is replaced, so no open
                // handle keeps using the old file while the new one is renamed into place.
                SQLiteDB.myHelper.closeConn();

                new MyDownloader().execute();
            }

        }


    }

    /**
     * Button handler for exporting everything. With the freight module on, the user must first
     * confirm that the device's activity is closed until a new loading document arrives.
     * Confirming stores sync_data = "1" before the export even starts, which is what unlocks
     * startUpdate in freight mode. Without the module, the export starts at once.
     */
    public void startSync(View v) {

        if (Config.getModule_FRIGTH(this)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
            builder.setTitle("تصدير البيانات واغلاق حركات الجهاز");
            builder.setMessage("هل تريد مزامنه بيانات الجهاز واغلاق الحركات عن الجهاز, مع االعلم انك لن تكون قادر على اجراء اي حركات على الجهاز الا بعد استلام مستند مستند تحميل جديد");
            builder.setPositiveButton("نقل المستندات", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    SQLiteDB.UPDATE.setStrringValue("sync_data", "1");
                    startExportData();

                }
            });
            builder.setNegativeButton("الغاء الامر", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // User cancelled the dialog
                }
            });

            builder.show();
        } else {
            startExportData();
        }


    }

    /**
     * Sends all fifteen export keys to one MyAsyncTaskgetSync. The task handles them one after
     * another in this order, on a single background thread, so invoices go up before receipts,
     * returns, purchases and the rest.
     */
    public void startExportData() {

        new MyAsyncTaskgetSync().execute(Config.URL.Inv, Config.URL.RecDocT, Config.URL.RetInv, Config.URL.PInv, Config.URL.PRETInv, Config.URL.StockTaking, Config.URL.UpdatePrices, Config.URL.UpdateCostPrices, Config.URL.MoveDoc, Config.URL.syncLocations, Config.URL.syncChekin, Config.URL.syncFreight, Config.URL.updateBarcode, Config.URL.syncSerialize, Config.URL.syncٍSOrder);

    }

    public void deviceID(View v) {
        Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Starts the database download directly. It skips the pending-data and freight checks, the
     * backup pruning and the closeConn step that startUpdate performs first.
     */
    public void startDownloadDatabase(View v) {

        new MyDownloader().execute();
    }

    /**
     * Image download needs broad storage access, because images are written under the external
     * storage root. On Android 11 and later, all-files access must be granted first. Otherwise the
     * user is sent to the settings screen and has to tap the button again after granting it.
     */
    public void UpdateImages(View v) {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                // Permission granted, proceed with the image download
                new DownloaderZipImages().execute();
            } else {
                // Permission not granted, request it from the user
                try {
                    // The try covers only building and showing this dialog. The settings intent is
                    // started later, inside the click listener, after the try has ended.
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(UpdateActivity.this);
                    builder.setTitle("الاذن بتخزين الملفات");
                    builder.setMessage("يحتاج التطبيق الى الاذن بالوصول الى كل ملفات الجهاز لتخزين الصور على هذا الجهاز , يرجى السماح بهذه الصلاحيات حتى تتمكن من تنزيل الصور");

                    builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Opens the all-files access screen for this package only, using a
                            // package: URI built from the app's package name.
                            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse(String.format("package:%s",
                                    UpdateActivity.this.getApplicationContext().getPackageName())));
                            startActivityForResult(intent, 1);


                        }
                    });

                    builder.setNegativeButton("الغاء الامر", null);
                    builder.show();
                } catch (Exception ex) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(UpdateActivity.this);
                    builder.setTitle("الاذن بتخزين الملفات");
                    builder.setMessage("يحتاج التطبيق الى الاذن بالوصول الى كل ملفات الجهاز لتخزين الصور على هذا الجهاز , يرجى السماح بهذه الصلاحيات حتى تتمكن من تنزيل الصور");

                    builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            // Fallback dialog that opens the general all-files access list instead
                            // of this app's own page.
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                            startActivityForResult(intent, 1);


                        }
                    });

                    builder.setNegativeButton("الغاء الامر", null);
                    builder.show();
                }
            }
        } else {

            // Below Android 11 the download starts with no permission check here.
            new DownloaderZipImages().execute();

        }

    }

    /**
     * Exports a single data type chosen by the caller. It refuses while no status check has
     * succeeded, and otherwise asks for confirmation first. The name must equal one of the
     * Config.URL keys that MyAsyncTaskgetSync dispatches on. Any other name runs no sync method,
     * yet still ends with the success dialog.
     */
    public void runTask(final String name) {

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(UpdateActivity.this);

        if (!server) {
            builder.setTitle("لا يوجد اتصال");
            builder.setMessage("لا يوجد اتصال بالسيرفر, يرجى التاكد من الاتصال بالسيرفر");
            builder.setPositiveButton("موافق", null);
            builder.show();
        } else {

            builder.setTitle("تصدير بيانات");
            builder.setMessage("هل تريد تصدير هذه البيانات");

            builder.setPositiveButton("تصدير", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    // User clicked OK button
                    new MyAsyncTaskgetSync().execute(name);
                }
            });

            builder.setNegativeButton("الغاء", null);
            builder.show();
        }


    }

    /**
     * Reads the whole stream line by line and joins the lines with no separator, so a body "a\nb"
     * comes back as "ab". It decodes with the platform default charset. A read error is swallowed,
     * and the text read so far is returned.
     */
    public String Stream2String(InputStream inputStream) {

        BufferedReader bureader = new BufferedReader(new InputStreamReader(inputStream));
        String line;
        String linereult = "";

        try {
            while ((line = bureader.readLine()) != null) {

                linereult += line;

            }
            // The input is closed only when reading finishes without an error.
            inputStream.close();
        } catch (Exception e) {
        }
        return linereult;
    }

    /**
     * Asks the server whether a loading (freight) document is waiting for this device, then
     * updates the status text and enables the start-update button.
     */
    class chekFrightTask extends AsyncTask<String, String, String> {

        @Override
        protected String doInBackground(String... params) {
            String url = Config.getURL(getBaseContext(), Config.URL.CHEK_FREIGHT);
            try {
                // The request and the reading of the body both happen on the background thread. An
                // IOException yields "0", so a network failure is shown the same way as "no
                // document found".
                return Request.executeGET(getBaseContext(), url).body().string();
            } catch (IOException e) {
                e.printStackTrace();
                return "0";
            }
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            Log.d("HHH", result);
            // Only a value above zero counts as a waiting document, and its number is shown in the
            // message. Both branches enable the start-update button, so exporting stays possible
            // either way.
            int freightNo = Config.toInt(result);
            if (freightNo > 0) {
                server_status.setText("متصل بالسيرفر (يوجد مستند تحميل برقم "
                        + freightNo
                        + " انقر عل تحميل البيانات لتحميله عل الجهاز) ");
                id_startUpdate.setEnabled(true);
            } else {
                server_status.setText("متصل بالسيرفر (يمكن تصدير البيانات فقط, قم بانشاء مستند تحميل عل السيرفر لتحميل البيانات)");
                id_startUpdate.setEnabled(true);
            }
        }
    }

    /**
     * Replaces the active database with a fresh one built by the server. onPreExecute copies the
     * current file aside, and doInBackground streams the server's reply into a temporary file and
     * renames it over the database. onPostExecute reloads the user settings and refreshes the
     * screen. The Boolean result tells onPostExecute whether to show the success dialog.
     */
    class MyDownloader extends AsyncTask<Void, Long, Boolean> {

        ProgressDialog mProgressDialog;
        /**
         * Largest content length seen so far. It starts at 0, so any positive length reported by
         * the server is taken.
         */
        long fileL = 0;

        /**
         * Plain byte copy with a 1 KB buffer. The loop stops when read returns 0 or less, and both
         * streams are closed in the finally block even if the copy throws.
         */
        private void copyFileUsingStream(File source, File dest) throws IOException {
            InputStream is = null;
            OutputStream os = null;
            try {
                is = new FileInputStream(source);
                os = new FileOutputStream(dest);
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                }
            } finally {
                is.close();
                os.close();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            String packageName = UpdateActivity.this.getApplicationContext().getPackageName();
            // The database name carries the selected data source, so each source has its own file.
            // For example, source "2" gives "account2". The backup copy below becomes something
            // like "<nanoTime>-account2", which contains "-account" and so falls under
            // cleanOldDB's pruning.
            String dbName = "account" + Config.getSelectedDatasource(getBaseContext());
            File current = getDatabasePath(dbName);

            // keep a timestamped copy of the current database before it is replaced
            if (current.exists()) {
                // nanoTime only makes the name unique and carries no calendar meaning. cleanOldDB
                // ages backups by their file modification time, not by this prefix.
                File backup = new File(current.getParent(), System.nanoTime() + "-" + dbName);
                try {
                    // A failed backup is only logged. The download still goes ahead.
                    copyFileUsingStream(current, backup);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            mProgressDialog = new ProgressDialog(UpdateActivity.this);

            mProgressDialog.setTitle(getString(R.string.download_data));
            mProgressDialog.setMessage(getString(R.string.loading_data));
            // The dialog stays indeterminate until the first progress value arrives, which happens
            // only when the server reports a content length.
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);

            // values[0] is the percentage computed in doInBackground from bytes received and
            // content length.
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(values[0].intValue());
        }

        @Override
        protected void onPostExecute(Boolean activated) {
            super.onPostExecute(activated);

            mProgressDialog.dismiss();

            if (activated) {
                AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
                builder.setTitle(R.string.download_data);
                builder.setMessage(R.string.download_data_successfully);
                builder.setPositiveButton("اغلاق", null);
                builder.show();
            }

            SQLiteDB.UPDATE.setHelper(UpdateActivity.this);
            SQLiteDB.UPDATE.updateUserSettings();
            updateUI();

            // In freight mode, checks again whether a loading document is waiting, because the
            // database that was just downloaded may differ from the one before.
            if (Config.getModule_FRIGTH(getBaseContext()) && Config.getValue(getBaseContext(), "use_freight").equals("1")) {
                new chekFrightTask().execute("");
            }
        }

        /**
         * Called from doInBackground on a worker thread, so the dialog is posted to the UI thread.
         * Confirming it closes every activity of the task and ends the process, which forces a
         * fresh login.
         */
        public void sessionExpire() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(UpdateActivity.this);
                    builder.setTitle("انتهاء صلاحيه الجلسة");
                    builder.setMessage("الجلسة منتهيه الصلاحيه, يرجى تسجيل الدخول");
                    builder.setPositiveButton("موافق", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finishAffinity();
                            System.exit(0);
                        }
                    });
                    builder.show();
                }
            });
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            FileOutputStream output = null;
            InputStream input = null;

            try {
                double fsize_section;
                String url = Config.getURL(getBaseContext(), IP, Config.URL.bulidDatabase);

                // 99999 seconds is about 27.8 hours. Building the database on the server and
                // transferring it may take long, and these limits keep OkHttp from cutting the
                // call off early.
                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(99999, TimeUnit.SECONDS)
                        .writeTimeout(99999, TimeUnit.SECONDS)
                        .readTimeout(99999, TimeUnit.SECONDS).build();

                RequestBody formBody = new FormBody.Builder().build();

                // The custom RequestBody has no content type and writes nothing, so the POST
                // carries zero bytes. The Content-Type header set here is the only content type
                // the request declares.
                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json")
                        .addHeader("X-Requested-With", "XMLHttpRequest")
                        .addHeader("Content-Disposition", "attachment; filename=\"db.sqlite\"")
                        .addHeader("Authorization", Config.getValue(getBaseContext(), "access_token"))
                        .post(new RequestBody() {
                            @Override
                            public MediaType contentType() {
                                return null;
                            }

                            @Override
                            public void writeTo(BufferedSink sink) throws IOException {
                            }
                        })
                        .build();


                okhttp3.Response response = null;

                try {
                    // If execute throws, the task ends here and reports that the download failed.
                    response = client.newCall(request).execute();
                } catch (IOException e) {

                    e.printStackTrace();
                    return false;
                }

                // the session is no longer valid: log the user out
                if (response.code() == 401) {
                    // Clears the login flag and the stored username and password for the current
                    // data source. sessionExpire then takes the user out of the app.
                    Config.setLoginStatus(getBaseContext(), 0);
                    Config.setUsername(getBaseContext(), "", Config.getSelectedDatasource(getBaseContext()));
                    Config.setPassword(getBaseContext(), "", Config.getSelectedDatasource(getBaseContext()));
                    sessionExpire();
                    return false;
                }

                Log.d("TTTTTTTTT ", response.code() + "");
                Log.d("TTTTTTTTT LEN", response.body().contentLength() + "");
                // OkHttp reports -1 when the server sends no length, which sends the code to the
                // else branch and disables progress updates below.
                long ClenghtW = response.body().contentLength();
                if (ClenghtW > fileL) {
                    fileL = ClenghtW;
                    // ClenghtW / 100 is long division, truncated before it is widened to double.
                    // For 2,500,050 bytes the section is 25,000, so after 1,250,025 bytes the
                    // progress is 50.001, sent as 50.
                    fsize_section = ClenghtW / 100;
                } else {
                    fsize_section = 1;
                }


                input = response.body().byteStream();

                output = null;


                String dbName = "account" + Config.getSelectedDatasource(getBaseContext());
                String packageName = UpdateActivity.this.getApplicationContext().getPackageName();
                // The data goes to a temporary file first, and it replaces the live database file
                // only after the whole transfer has succeeded.
                File dbFile = getDatabasePath(dbName);
                File tmpFile = new File(dbFile.getPath() + ".download");
                output = new FileOutputStream(tmpFile);

                input.available();
                byte data[] = new byte[10240];

                int total = 0;
                int count;
                // Copies in 10 KB chunks until read returns -1, which marks the end of the
                // response body.
                while ((count = input.read(data)) != -1) {

                    total += count;
                    output.write(data, 0, count);

                    if (ClenghtW > 0) // only if total length is known
                    {
                        // The long percentage is cut to an int in onProgressUpdate before it is
                        // shown.
                        publishProgress((long) (total / fsize_section));
                    }
                }

                // The temporary file is closed before the rename so that every byte is on disk
                // first. Setting output to null stops the finally block from closing it a second
                // time.
                output.close();
                output = null;
                // On Android's Linux file system, a rename within one folder replaces the existing
                // database in a single step. If the rename fails, false is returned, the old
                // database stays, and the .download file remains.
                if (!tmpFile.renameTo(dbFile)) {
                    return false;
                }

            } catch (IOException e) {
                Log.d("TTTTTTTTT ERROR IO", e.getLocalizedMessage());
                e.printStackTrace();
                return false;
            } finally {
                try {
                    if (input != null) input.close();
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    Log.d("TTTTTTTTT ERROR IO", e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            return true;
        }
    }

    /**
     * Uploads unsent local records. doInBackground gets a list of Config.URL keys and runs the
     * matching sync method for each key in turn. Each method posts its records as JSON and marks a
     * record as sent only after the server confirms it. Errors inside one method are caught there
     * and shown with Alert, so the remaining keys still run.
     */
    public class MyAsyncTaskgetSync extends AsyncTask<String, String, String> {

        /**
         * Index of the key being processed. It is written in the loop and not read anywhere in
         * this class.
         */
        int id;
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(UpdateActivity.this);

            dialog.setTitle("ترحيل البيانات الى السيرفر");
            dialog.setCancelable(false);
            dialog.show();

            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                }
            });
        }

        @Override
        protected String doInBackground(String... params) {

            // Keys are handled in the order given. A key that matches none of the branches is
            // skipped without a message.
            for (int i = 0, paramsLength = params.length; i < paramsLength; i++) {
                id = i;
                String urlKey = params[i];

                if (urlKey.equals(Config.URL.Inv)) {
                    publishProgress("جاري ترحيل الفواتير");
                    // Some methods receive the key string itself as their URL argument. Each of
                    // them resolves it against IP through Config.getURL, or ignores it and uses
                    // its own fixed key.
                    syncInv(params[i]);
                } else if (urlKey.equals(Config.URL.RecDocT)) {
                    publishProgress("جاري ترحيل سندات القبض");
                    syncRecDoc(params[i]);
                } else if (urlKey.equals(Config.URL.RetInv)) {
                    publishProgress("جاري ترحيل مردود المبيعات");
                    syncRetInv(params[i]);
                } else if (urlKey.equals(Config.URL.PInv)) {
                    publishProgress("جاري تصدير فواتير المشتريات");
                    // Purchase invoices and purchase returns share one method: type 1 posts to
                    // PInv and type 2 to PRETInv.
                    syncPInv(1);
                } else if (urlKey.equals(Config.URL.PRETInv)) {
                    publishProgress("جاري تصدير فواتير مردود المشتريات");
                    syncPInv(2);
                } else if (urlKey.equals(Config.URL.StockTaking)) {
                    publishProgress("جاري تصدير مستندات الجرد");
                    syncStockTaking();
                } else if (urlKey.equals(Config.URL.UpdatePrices)) {
                    publishProgress("جاري تصدير تعديلات الاسعار");
                    syncUpdatePrices();
                } else if (urlKey.equals(Config.URL.UpdateCostPrices)) {
                    publishProgress("جاري تصدير تعديلات التكلفة");
                    syncUpdateCostPrices();
                } else if (urlKey.equals(Config.URL.MoveDoc)) {
                    publishProgress("جاري تصدير سندات النقل الداخلي");
                    syncMoveDoc(params[i]);
                } else if (urlKey.equals(Config.URL.syncLocations)) {
                    publishProgress("جاري تصدير تحديثات المواقع");
                    syncGpsLocations(params[i]);
                } else if (urlKey.equals(Config.URL.syncChekin)) {
                    publishProgress("جاري تصدير سجلات توثيق الزيارات");
                    syncChekin(params[i]);
                } else if (urlKey.equals(Config.URL.syncFreight)) {
                    publishProgress("جاري تصدير مستندات التحميل");
                    syncFreight(params[i]);
                } else if (urlKey.equals(Config.URL.updateBarcode)) {
                    publishProgress("جاري تصدير تعديلات الباركود");
                    syncBarcode();
                } else if (urlKey.equals(Config.URL.syncSerialize)) {
                    publishProgress("جاري تصدير المتسلسلات");
                    syncSerialize(params[i]);
                } else if (urlKey.equals(Config.URL.syncٍSOrder)) {
                    publishProgress("جاري تصدير تحضير الطلبيات");
                    syncSorder();
                }

            }


            return null;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            // Only the newest message is shown, so each sync method's publishProgress replaces the
            // text of the one before.
            dialog.setMessage(values[values.length - 1]);

        }

        @Override
        protected void onPostExecute(String result) {

            dialog.dismiss();
            new android.app.AlertDialog.Builder(UpdateActivity.this)
                    .setTitle("ترحيل البيانات الى السيرفر")
                    .setMessage("تم ترحيل البيانات الى السيرفر بنجاح")
                    .setPositiveButton("اغلاق", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }
                    })
                    .show();

            onResume();
        }

        /**
         * Posts each unsent purchase document (type 1) or purchase-return document (type 2) with
         * its lines under "invDet". A document is marked as sent only when a 200 reply has no
         * "message" key, carries result 1 and contains a DocNo. Every other outcome leaves it
         * unsent for the next export.
         */
        public void syncPInv(int id2) {


            String url = Config.URL.PInv;

            if (id2 == 2) url = Config.URL.PRETInv;


            SQLiteDB.Inv.setHelper(getBaseContext());


            // Rows come back as String arrays by column index: row[1] is the document number used
            // for lookups and marking, and row[12] is the name. Index 11 is not sent.
            ArrayList<String[]> data = SQLiteDB.Suppliers.getAllData(getBaseContext(), id2);


            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("DocNo", row[1]);
                main.addProperty("AccountID", row[2]);
                // "" + value turns a null column into the text "null". DocNo and AccountID are
                // added as they are, so Gson stores a null there as JSON null.
                main.addProperty("ManualNo", "" + row[3]);
                main.addProperty("VatType", "" + row[4]);
                main.addProperty("DocDATE", "" + row[5]);
                main.addProperty("DocTime", "" + row[6]);
                main.addProperty("DisCountP", "" + row[7]);
                main.addProperty("DisCountV", "" + row[8]);
                main.addProperty("DocValue", "" + row[9]);
                main.addProperty("Notes", "" + row[10]);
                // Double quotes are removed from the name.
                main.addProperty("NAME", "" + row[12].replace("\"", ""));
                main.addProperty("RESALERID", Config.getResaler(getBaseContext()));


                // Lines are looked up by the document number in row[1]. Each line's array starts
                // at index 2, and rowDoc[2] is its serial.
                ArrayList<String[]> dataDoc = SQLiteDB.CateSSuppliersDocDetT.getInvAllData(getBaseContext(), row[1]);
                JsonArray ja = new JsonArray();

                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final String[] rowDoc = dataDoc.get(j);

                    jo.addProperty("Serial", rowDoc[2]);
                    jo.addProperty("CatID", "" + rowDoc[3]);
                    jo.addProperty("CatUnit", "" + rowDoc[4]);
                    jo.addProperty("CatQty", "" + rowDoc[5]);
                    jo.addProperty("PackQty", "" + rowDoc[6]);
                    jo.addProperty("CatPrice", "" + rowDoc[7]);
                    jo.addProperty("CatDiscount", "" + rowDoc[8]);
                    jo.addProperty("CatBonus", "" + rowDoc[9]);
                    jo.addProperty("CatCount", "" + rowDoc[10]);
                    jo.addProperty("CatNote", "" + rowDoc[11]);


                    ja.add(jo);
                }


                main.add("invDet", ja);
                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    Log.d("RRRRRRR", "" + responce.code());
                    // Only a 200 reply is parsed. Any other status shows the code in an Alert on
                    // the UI thread, and the document stays unsent.
                    if (responce.code() == 200) {

                        String result = responce.body().string();

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);

                            // The "message" key is tested first, so a reply that has both a
                            // message and result 1 still counts as a failure here.
                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "خطأ في نقل الفاتورة: " + row[1], "" + message);
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                // the response must carry the document number
                                json.getInt("DocNo");
                                SQLiteDB.Inv.setHelper(getBaseContext());
                                SQLiteDB.Suppliers.updatePInvSync(row[1], 1);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "خطأ في نقل الفاتورة: " + row[1], "Error Code: " + responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Same pattern as syncPInv for stock-taking documents, keyed by STOCKID in row[0].
         * RESALERID is sent from row[3] of the stored row, not from Config. The document is marked
         * as sent only when the reply has result 1 and a StockID.
         */
        public void syncStockTaking() {


            String url = Config.URL.StockTaking;


            SQLiteDB.Inv.setHelper(getBaseContext());


            ArrayList<String[]> data = SQLiteDB.StockTaking.getAllData(getBaseContext());


            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("STOCKID", row[0]);
                main.addProperty("STOREID", row[1]);
                main.addProperty("SDATE", "" + row[2]);
                main.addProperty("RESALERID", "" + row[3]);
                main.addProperty("NOTES", "" + row[4]);
                main.addProperty("type", "" + row[5]);


                ArrayList<String[]> dataDoc = SQLiteDB.StockTaking.getDocDetData(getBaseContext(), row[0]);
                JsonArray ja = new JsonArray();

                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final String[] rowDoc = dataDoc.get(j);

                    jo.addProperty("SERIAL", rowDoc[0]);
                    jo.addProperty("CATID", "" + rowDoc[1]);
                    jo.addProperty("CATQTY", "" + rowDoc[2]);
                    jo.addProperty("COSTPRICE", "" + rowDoc[3]);
                    jo.addProperty("COSTCURID", "" + rowDoc[4]);


                    ja.add(jo);
                }


                main.add("invDet", ja);
                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    Log.d("RRRRRRR", "" + responce.code());
                    if (responce.code() == 200) {

                        String result = responce.body().string();

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);


                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "خطأ في نقل الجرد: " + row[0], "" + message);
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                // getInt throws a JSONException when StockID is missing. That
                                // exception is caught below, and the document stays unsent.
                                json.getInt("StockID");
                                SQLiteDB.Inv.setHelper(getBaseContext());
                                SQLiteDB.StockTaking.updateSync(row[0], 1);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "خطأ في نقل الجرد: " + row[0], "Error Code: " + responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Sends one request per changed sale price. A reply with result 1 clears the changed flag
         * for that CatID and PriceID pair, so the price is not sent again. A reply with any other
         * result raises an Alert. A non-200 status is ignored silently, and the price stays
         * flagged for the next export.
         */
        public void syncUpdatePrices() {

            String url = Config.URL.UpdatePrices;


            SQLiteDB.Inv.setHelper(getBaseContext());


            List<PriceT> data = SQLiteDB.CatPriceT.getPricesChanges();


            for (int i = 0; i < data.size(); i++) {


                JsonObject main = new JsonObject();

                main.addProperty("PriceID", data.get(i).PriceID);
                main.addProperty("CatID", "" + data.get(i).CatID);
                main.addProperty("SalePrice", "" + data.get(i).salePrice);


                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    Log.d("RRRRRRR", "" + responce.code());
                    if (responce.code() == 200) {

                        String result = responce.body().string();
                        Log.d("RRRRRRR", "" + result);

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            if (json.getInt("result") == 1) {
                                SQLiteDB.CatPriceT.updatePriceChanged(data.get(i).CatID, data.get(i).PriceID, 0);
                            } else {
                                // The anonymous Runnable can only capture an effectively final
                                // variable, so the loop index is copied before it is used inside.
                                final int index = i;
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "تعديل سعر الصنف", "لم يتم تعديل سعر الصنف: " + data.get(index).CatID);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Cost-price twin of syncUpdatePrices: one request per changed item carrying CatID and
         * CostPrice. On result 1 the item's flag is cleared, otherwise an Alert appears. Non-200
         * replies are ignored, and the item stays flagged.
         */
        public void syncUpdateCostPrices() {

            String url = Config.URL.UpdateCostPrices;


            SQLiteDB.Inv.setHelper(getBaseContext());


            List<CategoryObject> data = SQLiteDB.CategoryT.getPricesChanges();


            for (int i = 0; i < data.size(); i++) {


                JsonObject main = new JsonObject();

                main.addProperty("CatID", "" + data.get(i).CatID);
                main.addProperty("CostPrice", "" + data.get(i).CostPrice);


                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    Log.d("RRRRRRR", "" + responce.code());
                    if (responce.code() == 200) {

                        String result = responce.body().string();
                        Log.d("RRRRRRR", "" + result);

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);
                            if (json.getInt("result") == 1) {
                                SQLiteDB.CategoryT.updatePriceChanged(data.get(i).CatID, 0);
                            } else {
                                final int index = i;
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "تعديل سعر الصنف", "لم يتم تعديل سعر الصنف: " + data.get(index).CatID);
                                    }
                                });
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Uploads unsent sales invoices with their lines. setAllDocsFlaged runs on every call,
         * whereas syncRetInv, syncRecDoc and syncMoveDoc skip their flagging call when the
         * docs_flaged setting is "1".
         */
        public void syncInv(String url) {
            SQLiteDB.Inv.setHelper(getBaseContext());

            SQLiteDB.Inv.setAllDocsFlaged();

            ArrayList<String[]> data = SQLiteDB.Inv.getAllData(getBaseContext());


            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("DocNo", row[1]);
                main.addProperty("AccountID", row[2]);
                main.addProperty("ManualNo", "" + row[3]);
                main.addProperty("VatType", "" + row[4]);
                main.addProperty("DocDATE", "" + row[5]);
                main.addProperty("DocTime", "" + row[6]);
                main.addProperty("DisCountP", "" + row[7]);
                main.addProperty("DisCountV", "" + row[8]);
                main.addProperty("DocValue", "" + row[9]);
                main.addProperty("Notes", "" + row[10]);
                main.addProperty("NAME", "" + row[12].replace("\"", ""));
                main.addProperty("GPS_LAT", "" + row[13]);
                main.addProperty("GPS_LON", "" + row[14]);
                main.addProperty("invType", "" + row[15]);
                // The reseller id comes from Config, so every invoice carries the device's current
                // reseller regardless of who created it.
                main.addProperty("RESALERID", Config.getResaler(getBaseContext()));


                ArrayList<String[]> dataDoc = SQLiteDB.CateSInvDocDetT.getInvAllData(getBaseContext(), row[1]);
                JsonArray ja = new JsonArray();

                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final String[] rowDoc = dataDoc.get(j);

                    jo.addProperty("Serial", rowDoc[2]);
                    jo.addProperty("CatID", "" + rowDoc[3]);
                    jo.addProperty("CatUnit", "" + rowDoc[4]);
                    jo.addProperty("CatQty", "" + rowDoc[5]);
                    jo.addProperty("PackQty", "" + rowDoc[6]);
                    jo.addProperty("CatPrice", "" + rowDoc[7]);
                    jo.addProperty("CatDiscount", "" + rowDoc[8]);
                    jo.addProperty("CatBonus", "" + rowDoc[9]);
                    jo.addProperty("CatCount", "" + rowDoc[10]);
                    jo.addProperty("CatNote", "" + rowDoc[11]);

                    ja.add(jo);
                }


                main.add("invDet", ja);
                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    Log.d("RRRRRRR", "" + responce.code());
                    if (responce.code() == 200) {

                        String result = responce.body().string();

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);

                            // The order here is the reverse of syncPInv: result 1 is checked
                            // before "message", so a reply with both marks the invoice as sent. A
                            // reply that has neither raises a JSONException and is only logged.
                            if (json.getInt("result") == 1) {

                                json.getInt("DocNo");
                                SQLiteDB.Inv.setHelper(getBaseContext());
                                SQLiteDB.Inv.updateInvSync(row[1], 1);

                            } else if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "المزامنه: " + row[1], message);
                                    }
                                });
                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // This Alert constructor takes the HTTP code as a fourth argument.
                                // syncPInv and syncStockTaking use the three-argument form.
                                Alert a = new Alert(UpdateActivity.this, "حطأ في نقل الفاتورة: " + row[1], "Error Code: " + responce.code(), responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }

            }

        }

        /**
         * Uploads unsent loading documents with their lines under "DET". The current save and sync
         * values are sent along. On success the local row is updated by the DocNo that the server
         * returns, so the server and local numbers must agree for the right row to be marked.
         */
        public void syncFreight(String url) {


            SQLiteDB.MoveDocT.setHelper(getBaseContext());

            SQLiteDB.Freight.setAllDocsFlagged();


            List<FreightDocObject> data = SQLiteDB.Freight.getDetNotSync();


            for (int i = 0; i < data.size(); i++) {

                final FreightDocObject row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("DOCNO", row.DOCNO);
                main.addProperty("AccountID", row.AccountID);
                main.addProperty("AccountName", row.AccountName);
                main.addProperty("DOCDATE", row.DOCDATE);
                main.addProperty("DOCTIME", row.DOCTIME);
                main.addProperty("save", row.save);
                main.addProperty("sync", row.sync);


                List<FreightDetObject> dataDoc = SQLiteDB.Freight.getDetByDocNo(row.DOCNO);
                JsonArray ja = new JsonArray();

                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final FreightDetObject rowDoc = dataDoc.get(j);

                    jo.addProperty("SERIAL", rowDoc.SERIAL);
                    jo.addProperty("CATID", rowDoc.CATID);
                    // Double quotes are stripped from item names. A null CATNAME would throw here
                    // before the request is sent.
                    jo.addProperty("CATNAME", rowDoc.CATNAME.replace("\"", ""));
                    jo.addProperty("CATQTY", rowDoc.CATQTY);
                    jo.addProperty("CATQTY2", rowDoc.CATQTY2);
                    jo.addProperty("CATUNIT", rowDoc.CATUNIT);
                    jo.addProperty("CATPRICE", rowDoc.CATPRICE);

                    ja.add(jo);
                }


                main.add("DET", ja);
                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    if (responce.code() == 200) {

                        String result = responce.body().string();

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);

                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "حطأ في نقل المستند: " + row.DOCNO, message, responce.code());
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                int docNo = json.getInt("DocNo");
                                SQLiteDB.Freight.setHelper(getBaseContext());
                                ContentValues cv = new ContentValues();
                                cv.put("sync", 1);
                                SQLiteDB.Freight.update(cv, docNo);


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "خطأ في نقل النقل الداخلي: " + row.DOCNO, "Error Code: " + responce.code(), responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }

            }

        }

        /**
         * Uploads prepared sales orders. The quantity sent is INV_QTY_READY, not the ordered
         * amount, and the bonus is fixed at "0". A document with no prepared lines still goes up,
         * with an empty DET array.
         */
        public void syncSorder() {


            SQLiteDB.myHelper.setHelper(getBaseContext());


            List<SOrderObject> data = SQLiteDB.SOrder.getListNotSync();


            for (int i = 0; i < data.size(); i++) {

                final SOrderObject row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("DOCNO", row.DOCNO);
                main.addProperty("ACCOUNTID", row.ACCOUNTID);
                main.addProperty("DOCDATE", row.DOCDATE);
                main.addProperty("DOCTIME", row.DOCTIME);
                main.addProperty("NAME", row.NAME.replace("\"", ""));



                // The false argument is passed through to getListDet. Its meaning depends on
                // SQLiteDB.SOrder.
                List<SOrderDetObject> dataDoc = SQLiteDB.SOrder.getListDet(row.DOCNO, false);
                JsonArray ja = new JsonArray();

                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final SOrderDetObject rowDoc = dataDoc.get(j);

                    // only lines with a prepared quantity are sent
                    if (rowDoc.INV_QTY_READY > 0) {

                        jo.addProperty("CATID", rowDoc.CATID);
                        jo.addProperty("CATNAME", rowDoc.CATNAME.replace("\"", ""));
                        jo.addProperty("CATUNIT", rowDoc.CATUNIT);
                        jo.addProperty("CATQTY", rowDoc.INV_QTY_READY);
                        jo.addProperty("CATPRICE", rowDoc.CATPRICE);
                        jo.addProperty("CATDISCOUNT", rowDoc.CATDISCOUNT);
                        jo.addProperty("CATBONUS", "0");
                        jo.addProperty("STOREID", rowDoc.STOREID);
                        jo.addProperty("SERIAL", rowDoc.SERIAL);
                        jo.addProperty("CATPRICE", rowDoc.CATPRICE);
                        ja.add(jo);
                    }
                }


                main.add("DET", ja);
                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    // Posts to Config.URL.syncSOrder, which is a different constant from the key
                    // this method is dispatched under.
                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, Config.URL.syncSOrder), JSON_st);
                    if (responce.code() == 200) {

                        String result = responce.body().string();

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);

                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "حطأ في نقل المستند: " + row.DOCNO, message, responce.code());
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                int docNo = json.getInt("DocNo");
                                SQLiteDB.SOrder.setHelper(getBaseContext());
                                ContentValues cv = new ContentValues();
                                cv.put("sync", 1);
                                // As in syncFreight, the row to mark is chosen by the DocNo in the
                                // reply, not by row.DOCNO.
                                SQLiteDB.SOrder.update(cv, docNo);


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "حطأ في نقل النقل الداخلي: " + row.DOCNO, "Error Code: " + responce.code(), responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }

            }

        }

        /**
         * Sends barcode changes one at a time. row[0] is the local id used to mark the change as
         * sent, row[1] the item and row[2] the barcode. Any 200 status counts as success, and the
         * reply body is not read.
         */
        public void syncBarcode() {

            SQLiteDB.MoveDocT.setHelper(getBaseContext());

            List<String[]> data = SQLiteDB.CategoryT.getBarcodeUpdates();

            // The URL comes from the two-argument Config.getURL, the same form onCreate uses for
            // its first status check, so it does not use IP.
            String url = Config.getURL(getBaseContext(), "/api/updateBarcode");

            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);


                JsonObject main = new JsonObject();

                main.addProperty("catid", row[1]);
                main.addProperty("barcode", row[2]);


                String JSON_st = main.toString();
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), url, JSON_st);
                    if (responce.code() == 200) {
                        SQLiteDB.CategoryT.updateBarcodeSync(row[0]);
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "خطأ في نقل تعديل الباركود " + row[2], "Error Code: " + responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();

                }

            }

        }

        /**
         * Uploads unsent internal store-transfer documents with their lines under "DET". Unlike
         * most other methods, a parse error or a network error also reaches the user as an Alert,
         * not just the log. A document is marked as sent by its own DOCNO.
         */
        public void syncMoveDoc(String url) {


            SQLiteDB.MoveDocT.setHelper(getBaseContext());
            // The bulk flagging step is skipped when the docs_flaged setting is "1". This method
            // does not write that setting itself.
            if (!Config.getValue(getBaseContext(), "docs_flaged").equals("1")) {
                SQLiteDB.MoveDocT.setAllDocsFlagged();

            }

            List<MoveDocObject> data = SQLiteDB.MoveDocT.getDetNotSync();

            Log.d("MOVEDOC", data.size() + "<<<");

            for (int i = 0; i < data.size(); i++) {

                final MoveDocObject row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("DOCNO", row.DOCNO);
                main.addProperty("MANUALNO", row.MANUALNO);
                main.addProperty("FROMSTOREID", row.FROMSTOREID);
                main.addProperty("FROMSTOREN", row.FROMSTORE);
                main.addProperty("TOSTOREID", row.TOSTOREID);
                main.addProperty("TOSTOREN", row.TOSTORE);
                main.addProperty("DOCDATE", row.DOCDATE);
                main.addProperty("DOCTIME", row.DOCTIME);
                main.addProperty("NOTES", row.NOTES);
                main.addProperty("sync", row.sync);
                main.addProperty("SYNC_DOCNO", row.SYNC_DOCNO);
                main.addProperty("NOTES", row.NOTES);
                main.addProperty("RESALERID", Config.getResaler(getBaseContext()));

                List<MoveDocDetObject> dataDoc = SQLiteDB.MoveDocT.getDetByDocNo(row.DOCNO);
                JsonArray ja = new JsonArray();

                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final MoveDocDetObject rowDoc = dataDoc.get(j);

                    jo.addProperty("SERIAL", rowDoc.SERIAL);
                    jo.addProperty("DETORDER", rowDoc.DETORDER);
                    // Quotes are stripped from both the item id and the item name before they go
                    // into the JSON.
                    jo.addProperty("CATID", rowDoc.CATID.replace("\"", ""));
                    jo.addProperty("CATNAME", rowDoc.CATNAME.replace("\"", ""));
                    jo.addProperty("CATUNIT", rowDoc.CATUNIT);
                    jo.addProperty("PACKQTY", rowDoc.PACKQTY);
                    jo.addProperty("CATQTY", rowDoc.CATQTY);
                    jo.addProperty("SORDERNO", rowDoc.SORDERNO);
                    jo.addProperty("NOTES", rowDoc.NOTES);

                    ja.add(jo);
                }


                main.add("DET", ja);
                String JSON_st = main.toString();
                Log.d("JSON", JSON_st);
                try {

                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                    if (responce.code() == 200) {
                        String result = responce.body().string();
                        Log.d("CATMOVE", result);

                        JSONObject json = null;
                        try {
                            json = new JSONObject(result);

                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "حطأ في نقل الفاتورة: " + row.DOCNO, message, responce.code());
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                json.getInt("DocNo");
                                SQLiteDB.MoveDocT.setHelper(getBaseContext());
                                ContentValues cv = new ContentValues();
                                cv.put("sync", 1);
                                // The local DOCNO is used to mark the row, not the number in the
                                // reply. So this marking works even when the server stores the
                                // document under another number.
                                SQLiteDB.MoveDocT.update(cv, row.DOCNO);


                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // e is the catch parameter. It is never reassigned, so the
                                    // Runnable can capture it.
                                    Alert a = new Alert(UpdateActivity.this, "خطأ في نقل النقل الداخلي: " + row.DOCNO, e.getMessage(), responce.code());
                                }
                            });
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "خطأ في نقل النقل الداخلي: " + row.DOCNO, "Error Code: " + responce.code(), responce.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Alert a = new Alert(UpdateActivity.this, "خطأ في نقل النقل الداخلي: " + row.DOCNO, e.getMessage(), -1);
                        }
                    });
                }

            }
        }

        /**
         * Sends every serial record from getAll in a single request under "data". Nothing is
         * marked as sent afterwards, so each export sends the full set again. A "message" in a 200
         * reply is shown as an Alert, and any other reply content is ignored.
         */
        public void syncSerialize(String url) {


            List<SerializeObject> data = SQLiteDB.Serialize.getAll();

            JsonArray ja = new JsonArray();

            for (int i = 0; i < data.size(); i++) {

                JsonObject main = new JsonObject();
                main.addProperty("serial_id", data.get(i).serial_id);
                main.addProperty("serial_type", data.get(i).serial_type);
                main.addProperty("serial", data.get(i).serial);
                ja.add(main);
            }


            JsonObject main = new JsonObject();

            main.add("data", ja);
            String JSON_st = main.toString();
            Log.d("JSON", JSON_st);
            try {

                okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                if (responce.code() == 200) {
                    String result = responce.body().string();
                    Log.d("JSON RES", result);

                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);

                        if (json.has("message")) {
                            final String message = json.getString("message");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Alert a = new Alert(UpdateActivity.this, "خطأ في نقل المتسلسلات: ", message, responce.code());
                                }
                            });
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Alert a = new Alert(UpdateActivity.this, "خطأ في نقل المتسلسلات : ", "Error Code: " + responce.code(), responce.code());
                        }
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * Sends all unsynced customer GPS positions in one batch. The reply's "data" array carries
         * a result per AccountID, and each entry with result 1 marks that account's location as
         * sent. Entries with any other result stay pending.
         */
        public void syncGpsLocations(String url) {


            SQLiteDB.MoveDocT.setHelper(getBaseContext());


            Cursor data = SQLiteDB.AccountT.getLocationsNotSync();

            JsonArray ja = new JsonArray();

            // The cursor starts before the first row, so the moveToNext loop visits every row
            // once. An empty cursor yields an empty "data" array, which is still posted.
            while (data.moveToNext()) {

                JsonObject main = new JsonObject();
                main.addProperty("AccountID", data.getString(data.getColumnIndex("AccountID")));
                main.addProperty("GPS_LAT", data.getDouble(data.getColumnIndex("GPS_LAT")));
                main.addProperty("GPS_LON", data.getDouble(data.getColumnIndex("GPS_LON")));
                ja.add(main);
            }


            JsonObject main = new JsonObject();

            main.add("data", ja);
            String JSON_st = main.toString();
            Log.d("JSON", JSON_st);
            try {

                okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                if (responce.code() == 200) {
                    String result = responce.body().string();
                    Log.d("JSON RES", result);

                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);

                        if (json.has("message")) {
                            final String message = json.getString("message");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    Alert a = new Alert(UpdateActivity.this, "حطأ في نقل المواقع GPS: ", message, responce.code());
                                }
                            });
                        } else {
                            // getJSONArray throws when "data" is missing. The exception is caught
                            // below, and no location is marked.
                            JSONArray array = json.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String accountID = jsonObject.getString("AccountID");
                                int result2 = jsonObject.getInt("result");
                                if (result2 == 1) {
                                    SQLiteDB.AccountT.updateLocationSync(accountID);
                                }
                            }
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Alert a = new Alert(UpdateActivity.this, "حطأ في نقل GPS : ", "Error Code: " + responce.code(), responce.code());
                        }
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * Batch upload of visit check-ins, built the same way as syncGpsLocations. Each check-in
         * goes out with its local id as "Serial", and the reply is matched back by the lowercase
         * "serial" key of each "data" entry. Only entries with result 1 are marked as sent.
         */
        public void syncChekin(String url) {


            SQLiteDB.MoveDocT.setHelper(getBaseContext());


            Cursor data = SQLiteDB.AccountT.getChekinNotSync();

            JsonArray ja = new JsonArray();

            while (data.moveToNext()) {

                JsonObject main = new JsonObject();
                main.addProperty("Serial", data.getString(data.getColumnIndex("id")));
                main.addProperty("AccountID", data.getString(data.getColumnIndex("AccountID")));
                main.addProperty("GPS_LAT", data.getDouble(data.getColumnIndex("GPS_LAT")));
                main.addProperty("GPS_LON", data.getDouble(data.getColumnIndex("GPS_LON")));
                main.addProperty("DATE", data.getString(data.getColumnIndex("DATE")));
                main.addProperty("TIME", data.getString(data.getColumnIndex("TIME")));
                ja.add(main);
            }


            JsonObject main = new JsonObject();

            main.add("data", ja);
            String JSON_st = main.toString();
            Log.d("JSON RES", JSON_st);
            try {

                okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, url), JSON_st);
                if (responce.code() == 200) {


                    String result = responce.body().string();

                    JSONObject json = null;
                    try {
                        json = new JSONObject(result);

                        if (json.has("message")) {
                            final String message = json.getString("message");
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // The Alert gets no HTTP code here, unlike the non-200 branch
                                    // below, which passes one.
                                    Alert a = new Alert(UpdateActivity.this, "خطأ في نقل تسجيلات الدخول : ", message);
                                }
                            });
                        } else {
                            JSONArray array = json.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject jsonObject = array.getJSONObject(i);
                                String serial = jsonObject.getString("serial");
                                int result2 = jsonObject.getInt("result");
                                if (result2 == 1) {
                                    SQLiteDB.AccountT.updateChekinSync(serial);
                                }
                            }


                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            Alert a = new Alert(UpdateActivity.this, "حطأ في نقل تسجيلات الدخول : ", "Error Code: " + responce.code(), responce.code());
                        }
                    });
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        /**
         * Posts invoice lines one by one as form fields, together with the device key, to the URL
         * exactly as given. The caller must pass a full address, because no Config.getURL call is
         * made here. A line is marked by its serial, row[2], once the reply has result 1.
         */
        public void syncInvItem(String url) {

            SQLiteDB.CateSInvDocDetT.setHelper(getBaseContext());


            ArrayList<String[]> data = SQLiteDB.CateSInvDocDetT.getAllData(getBaseContext());


            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                // A new client is created for each row, so connections are not shared between
                // lines.
                OkHttpClient client = new OkHttpClient();
                Log.d("HTTP_RESPONCE", "" + row[2]);

                RequestBody formBody = new FormBody.Builder()

                        .add("Device", row[0])
                        .add("DocNo", row[1])
                        .add("Serial", row[2])
                        .add("CatID", "" + row[3])
                        .add("CatUnit", "" + row[4])
                        .add("CatQty", "" + row[5])
                        .add("PackQty", "" + row[6])
                        .add("CatPrice", "" + row[7])
                        .add("CatDiscount", "" + row[8])
                        .add("CatBonus", "" + row[9])
                        .add("CatCount", "" + row[10])
                        .add("CatNote", "" + row[11])
                        .add("key", Config.getKey(UpdateActivity.this))
                        .build();


                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .addHeader("Content-Type", "text/json;Charset=UTF-8")
                        .post(formBody)
                        .build();


                okhttp3.Response response = null;

                try {
                    response = client.newCall(request).execute();
                    try {

                        String strResponse = response.body().string();

                        Log.d("HTTP_RESPONCE", strResponse);

                        JSONObject json = new JSONObject(strResponse);

                        if (json.getInt("result") == 1) {

                            SQLiteDB.CateSInvDocDetT.setHelper(getBaseContext());
                            SQLiteDB.CateSInvDocDetT.updateInvSync(row[2], 1);

                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Sale returns. Before the document is marked as sent, the number the server assigned is
         * kept in newDocNo when the two differ.
         */
        public void syncRetInv(String url) {
            // The helper is set through SQLiteDB.Inv, and SQLiteDB.RetInv is then used directly.
            SQLiteDB.Inv.setHelper(getBaseContext());

            if (!Config.getValue(getBaseContext(), "docs_flaged").equals("1")) {
                SQLiteDB.RetInv.setAllDocsFlagged();
            }

            ArrayList<String[]> data = SQLiteDB.RetInv.getAllData(getBaseContext());


            for (int i = 0; i < data.size(); i++) {
                JsonObject main = new JsonObject();

                final String[] row = data.get(i);


                // Unlike the other methods, this one checks the name for null before stripping
                // quotes, so a document without a name is sent with NAME as JSON null.
                String name = row[12];
                if (name != null) name = name.replace("\"", "");

                main.addProperty("Device", row[0]);
                main.addProperty("DocNo", row[1]);
                main.addProperty("AccountID", row[2]);
                main.addProperty("ManualNo", "" + row[3]);
                main.addProperty("VatType", "" + row[4]);
                main.addProperty("DocDATE", "" + row[5]);
                main.addProperty("DocTime", "" + row[6]);
                main.addProperty("DisCountP", "" + row[7]);
                main.addProperty("DisCountV", "" + row[8]);
                main.addProperty("DocValue", "" + row[9]);
                main.addProperty("Notes", "" + row[10]);
                main.addProperty("Printed", "" + row[11]);
                main.addProperty("NAME", name);
                main.addProperty("CUSTID", "" + row[13]);
                main.addProperty("GPS_LAT", "" + row[14]);
                main.addProperty("GPS_LON", "" + row[15]);
                main.addProperty("RESALERID", Config.getResaler(getBaseContext()));


                JsonArray ja = new JsonArray();
                ArrayList<String[]> dataDoc = SQLiteDB.CateSRetInvDocDetT.getAllDataByDoc(getBaseContext(), row[1]);


                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final String[] rowDoc = dataDoc.get(j);

                    jo.addProperty("Serial", rowDoc[2]);
                    jo.addProperty("CatID", "" + rowDoc[3]);
                    jo.addProperty("CatUnit", "" + rowDoc[4]);
                    jo.addProperty("CatQty", "" + rowDoc[5]);
                    jo.addProperty("PackQty", "" + rowDoc[6]);
                    jo.addProperty("CatPrice", "" + rowDoc[7]);
                    jo.addProperty("CatDiscount", "" + rowDoc[8]);
                    jo.addProperty("CatBonus", "" + rowDoc[9]);
                    jo.addProperty("CatCount", "" + rowDoc[10]);
                    jo.addProperty("RET_Exp_QTY", "" + rowDoc[11]);
                    jo.addProperty("RET_Err_QTY", "" + rowDoc[12]);

                    ja.add(jo);
                }


                main.add("invDet", ja);

                try {
                    // The reply is parsed whatever its HTTP status. A non-JSON error page ends up
                    // in the JSONException catch with only a log entry.
                    okhttp3.Response response = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, Config.URL.RetInv), main.toString());

                    try {

                        String strResponse = response.body().string();

                        Log.d("HTTP_RESPONCE", ">>>>>" + strResponse);

                        JSONObject json = new JSONObject(strResponse);
                        int result = json.getInt("result");
                        // Both result and DocNo must be present, or getInt throws and neither the
                        // renumbering nor the marking happens.
                        int DocNo = json.getInt("DocNo");

                        // The comparison is numeric, so a local "007" and a server 7 count as the
                        // same number. A non-numeric row[1] makes parseInt throw
                        // NumberFormatException, which neither catch block below handles.
                        int oldDocNo = Integer.parseInt(row[1]);

                        // the server may have assigned a different document number
                        if (DocNo != oldDocNo) {
                            SQLiteDB.RetInv.updateNewDocID("" + oldDocNo, "" + DocNo);
                        }


                        if (result == 1) {

                            SQLiteDB.RetInv.setHelper(getBaseContext());
                            // updateNewDocID only fills newDocNo; DocNo stays local, so row[1]
                            // still finds the document.
                            SQLiteDB.RetInv.updateInvSync(row[1], 1);

                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Line-level upload for sale returns, sent as form fields. The selected data source is
         * appended as a configIndex query parameter to the caller's URL. A line is marked as sent
         * by its document number, row[1], through SQLiteDB.RetInv when the reply has result 1 and
         * a DocNo.
         */
        public void syncRetInvItem(String url) {

            SQLiteDB.CateSInvDocDetT.setHelper(getBaseContext());


            ArrayList<String[]> data = SQLiteDB.CateSRetInvDocDetT.getAllData(getBaseContext());


            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                OkHttpClient client = new OkHttpClient();
                Log.d("HTTP_RESPONCE", "" + row[2]);

                RequestBody formBody = new FormBody.Builder()

                        .add("Device", row[0])
                        .add("DocNo", row[1])
                        .add("Serial", row[2])
                        .add("CatID", "" + row[3])
                        .add("CatUnit", "" + row[4])
                        .add("CatQty", "" + row[5])
                        .add("PackQty", "" + row[6])
                        .add("CatPrice", "" + row[7])
                        .add("CatDiscount", "" + row[8])
                        .add("CatBonus", "" + row[9])
                        .add("CatCount", "" + row[10])
                        .build();


                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url + "?configIndex=" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext()))
                        .addHeader("Content-Type", "text/json;Charset=UTF-8")
                        .post(formBody)
                        .build();


                try {
                    okhttp3.Response response = client.newCall(request).execute();
                    Log.d("RRRRRRR", "" + response.code());
                    if (response.code() == 200) {

                        String result = response.body().string();
                        try {

                            JSONObject json = new JSONObject(result);


                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "حطأ في نقل المردود: " + row[1], message, response.code());
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                json.getInt("DocNo");
                                SQLiteDB.RetInv.setHelper(getBaseContext());
                                SQLiteDB.RetInv.updateInvSync(row[1], 1);

                            }


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "حطأ في نقل الفاتورة: " + row[1], "Error Code: " + response.code(), response.code());
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }


            }

        }

        /**
         * Uploads unsent receipt vouchers with their payment lines, including cheque details,
         * under "invDet". The url argument is not read: the request always goes to RecDocT on IP.
         * The device key is included in the JSON body.
         */
        public void syncRecDoc(String url) {
            SQLiteDB.RecDocT.setHelper(getBaseContext());

            if (!Config.getValue(getBaseContext(), "docs_flaged").equals("1")) {
                SQLiteDB.RecDocT.setDocAllFlagged();
            }

            ArrayList<String[]> data = SQLiteDB.RecDocT.getAllData(getBaseContext());


            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                JsonObject main = new JsonObject();

                main.addProperty("DocNo", "" + row[1]);
                main.addProperty("ManualNo", "" + row[2]);
                main.addProperty("DocDATE", "" + row[3]);
                main.addProperty("DocTime", "" + row[4]);
                main.addProperty("AccountID", "" + row[5]);
                main.addProperty("CurID", "" + row[6]);
                main.addProperty("DocValue", "" + row[7]);
                main.addProperty("RecPerName", "" + row[8]);
                main.addProperty("ForWhat", "" + row[9]);
                main.addProperty("Notes", "" + row[10]);
                main.addProperty("GPS_LAT", "" + row[11]);
                main.addProperty("GPS_LON", "" + row[12]);
                main.addProperty("GPS_LON", "" + row[12]);
                main.addProperty("CNoteValue", "" + row[13]);
                main.addProperty("CNoteForWhat", "" + row[14]);
                main.addProperty("AccSubID", "" + row[15]);
                main.addProperty("RESALERID", Config.getResaler(getBaseContext()));
                main.addProperty("key", Config.getKey(UpdateActivity.this));

                JsonArray ja = new JsonArray();


                // Lines are fetched by the voucher number in row[1], and each line's data starts
                // at index 2.
                ArrayList<String[]> dataDoc = SQLiteDB.RecDocDetT.getAllData(getBaseContext(), row[1]);
                for (int j = 0; j < dataDoc.size(); j++) {
                    JsonObject jo = new JsonObject();
                    final String[] rowDoc = dataDoc.get(j);

                    jo.addProperty("Serial", rowDoc[2]);
                    jo.addProperty("Debit", "" + rowDoc[3]);
                    jo.addProperty("Chek_Notes", "" + rowDoc[4]);
                    jo.addProperty("Cheque_ChequeNo", "" + rowDoc[5]);
                    jo.addProperty("Cheque_CDATE", "" + rowDoc[6]);
                    jo.addProperty("Cheque_CBank", "" + rowDoc[7]);
                    jo.addProperty("Cheque_CBankBranch", "" + rowDoc[8]);
                    jo.addProperty("Cheque_BankAcc", "" + rowDoc[9]);


                    ja.add(jo);
                }

                main.add("invDet", ja);

                try {
                    okhttp3.Response responce = Request.executePOST(getBaseContext(), Config.getURL(getBaseContext(), IP, Config.URL.RecDocT), main.toString());
                    if (responce.code() == 200) {

                        String result = responce.body().string();

                        try {
                            JSONObject json = new JSONObject(result);


                            if (json.has("message")) {
                                final String message = json.getString("message");
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        Alert a = new Alert(UpdateActivity.this, "حطأ في نقل المستند: " + row[1], message, responce.code());
                                    }
                                });
                            } else if (json.getInt("result") == 1) {
                                json.getInt("DocNo");
                                SQLiteDB.RecDocT.setHelper(getBaseContext());
                                SQLiteDB.RecDocT.updateInvSync(row[1], 1);

                            }


                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    } else {

                        runOnUiThread(new Runnable() {
                            public void run() {
                                Alert a = new Alert(UpdateActivity.this, "حطأ في نقل المستند: " + row[1], "Error Code: " + responce.code(), responce.code());
                            }
                        });
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

        /**
         * Posts receipt lines one by one as form fields, with the device key and the configIndex
         * parameter. A line is marked as sent by its serial, row[2], after a reply with result 1.
         */
        public void syncRecDocDet(String url) {
            SQLiteDB.RecDocDetT.setHelper(getBaseContext());


            ArrayList<String[]> data = SQLiteDB.RecDocDetT.getAllData(getBaseContext(), "");

            for (int i = 0; i < data.size(); i++) {

                final String[] row = data.get(i);

                OkHttpClient client = new OkHttpClient();
                RequestBody formBody = new FormBody.Builder()
                        .add("Device", "" + row[0])
                        .add("DocNo", "" + row[1])
                        .add("Serial", "" + row[2])
                        .add("Debit", "" + row[3])
                        .add("Notes", "" + row[4])
                        .add("Cheque_ChequeNo", "" + row[5])
                        .add("Cheque_CDATE", "" + row[6])
                        .add("Cheque_CBank", "" + row[7])
                        .add("Cheque_CBankBranch", "" + row[8])
                        .add("Cheque_BankAcc", "" + row[9])
                        .add("key", Config.getKey(UpdateActivity.this))
                        .build();


                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url + "?configIndex=" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext()))
                        .post(formBody)
                        .addHeader("Content-Type", "text/json; Charset=UTF-8")
                        .build();


                okhttp3.Response response = null;


                try {
                    response = client.newCall(request).execute();
                    try {

                        String strResponse = response.body().string();

                        Log.d("HTTP_RESPONCE", strResponse);

                        JSONObject json = new JSONObject(strResponse);

                        if (json.getInt("result") == 1) {

                            SQLiteDB.RecDocDetT.setHelper(getBaseContext());
                            SQLiteDB.RecDocDetT.updateSync(row[2], 1);

                        }

                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Downloads all item images as one zip file into the app's private data folder, then unpacks
     * it into an ArabiImages folder for the current data source on external storage. onPreExecute
     * removes the previous zip, doInBackground downloads and extracts it, and onPostExecute
     * reports the outcome.
     */
    class DownloaderZipImages extends AsyncTask<Void, Long, Boolean> {

        long fileL = 0;
        String filename;
        ProgressDialog mProgressDialog;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // One zip per data source, for example "images1.zip" for source "1". doInBackground
            // rebuilds the same name before unpacking.
            filename = "images" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext()) + ".zip";
            String packageName = UpdateActivity.this.getApplicationContext().getPackageName();

            File fcheck = new File(getApplicationInfo().dataDir, filename);

            // The old zip is removed first so that a failed download cannot leave a stale archive
            // to be extracted.
            if (fcheck.exists()) fcheck.delete();

            mProgressDialog = new ProgressDialog(UpdateActivity.this);

            mProgressDialog.setTitle("تحميل الصور");
            mProgressDialog.setMessage("جاري تحميل صور الاصناف");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(false);
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);

            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(values[0].intValue());

        }

        @Override
        protected void onPostExecute(Boolean activated) {
            super.onPostExecute(activated);

            mProgressDialog.dismiss();


            // Success is reported even when the download or the extraction failed, because the
            // result of doInBackground is not read here.
            AlertDialog.Builder builder = new AlertDialog.Builder(UpdateActivity.this);
            builder.setTitle("تحميل الصور");
            builder.setMessage("تم تحميل الصور بنجاح");

            builder.setPositiveButton("اغلاق", null);
            builder.show();


        }

        /**
         * The dir argument is not read. The method always works on ArabiImages plus the data
         * source under the external storage root, which is the same folder doInBackground passes
         * to unzip2.
         */
        public void dirChecker(String dir) {

            File f1 = new File(Environment.getExternalStorageDirectory() + "/ArabiImages" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext()));
            if (!f1.exists()) {
                File dir1 = new File(Environment.getExternalStorageDirectory() + "/ArabiImages" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext()));
                dir1.mkdirs();
            }

            // clear the images of the previous download
            if (f1.isDirectory()) {


                // list() would return null for a non-folder, and the isDirectory test above guards
                // against that. File.delete fails on a non-empty subfolder, so nested folders from
                // an earlier extraction remain.
                String[] children = f1.list();
                for (int i = 0; i < children.length; i++) {
                    new File(f1, children[i]).delete();
                }

            }
        }

        /**
         * Reads the archive entry by entry and writes each file under the target folder. Any
         * exception is printed and ends the extraction, so a corrupt archive leaves only the
         * entries written before the error.
         */
        public void unzip2(String _zipFile, String _targetLocation) {

            //create target location folder if not exist
            dirChecker(_targetLocation);

            try {
                FileInputStream fin = new FileInputStream(_zipFile);
                ZipInputStream zin = new ZipInputStream(fin);
                while (true) {
                    // ze is final so the Runnable below can read its name on the UI thread.
                    final ZipEntry ze = zin.getNextEntry();
                    if (ze == null) {
                        break;
                    }


                    // The dialog may only be touched on the UI thread, so the entry name is posted
                    // there rather than set from this worker thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mProgressDialog.setMessage("جاري حفظ الصورة: " + ze.getName());
                        }
                    });

                    Log.d("ZIP", ze.getName());

                    if (ze.isDirectory()) {
                        new File(_targetLocation, ze.getName()).mkdirs();
                    } else {

                        // Nested entry paths need their parent folder to exist. Directory entries
                        // create their folders; a file in a subfolder that has no entry of its own
                        // throws and ends the extraction.
                        File outFile = new File(_targetLocation, ze.getName());
                        // skip entries that would be written outside the target folder
                        if (!outFile.getCanonicalPath().startsWith(new File(_targetLocation).getCanonicalPath() + File.separator)) {
                            zin.closeEntry();
                            continue;
                        }

                        FileOutputStream fout = new FileOutputStream(outFile);
                        BufferedOutputStream bufout = new BufferedOutputStream(fout);
                        byte[] buffer = new byte[1024];
                        int read = 0;
                        // read on a ZipInputStream returns -1 at the end of the current entry, not
                        // at the end of the archive, so each loop copies exactly one file.
                        while ((read = zin.read(buffer)) != -1) {
                            bufout.write(buffer, 0, read);
                        }

                        zin.closeEntry();
                        bufout.close();
                        fout.close();


                    }

                }
                zin.close();
            } catch (Exception e) {
                System.out.println(e);
            }

        }

        @Override
        protected Boolean doInBackground(Void... params) {
            FileOutputStream output = null;
            InputStream input = null;

            try {
                // Starts at 1, so a missing content length leaves the divisor valid, and no
                // progress is published in that case anyway.
                double fsize_section = 1;
                String url = Config.getURL(getBaseContext(), IP, Config.URL.ZipImages);

                OkHttpClient client = new OkHttpClient.Builder()
                        .connectTimeout(99999, TimeUnit.SECONDS)
                        .writeTimeout(99999, TimeUnit.SECONDS)
                        .readTimeout(99999, TimeUnit.SECONDS).build();

                RequestBody formBody = new FormBody.Builder().build();

                okhttp3.Request request = new okhttp3.Request.Builder()
                        .url(url)
                        .header("Content-Type", "application/json")
                        .addHeader("Content-Disposition", "attachment; filename=\"images.zip\"")
                        .addHeader("Authorization", Config.getValue(getBaseContext(), "access_token"))
                        .build();


                okhttp3.Response response = null;

                try {
                    response = client.newCall(request).execute();
                } catch (IOException e) {

                    e.printStackTrace();
                    return false;
                }

                Log.d("TTTTTTTTT", response.headers() + "");
                Log.d("TTTTTTTTT LEN", response.body().contentLength() + "");
                long ClenghtW = response.body().contentLength();
                if (ClenghtW > fileL) {
                    fileL = ClenghtW;
                    // Long division before widening, as in MyDownloader. A 1,000,000-byte zip
                    // gives 10,000 per percent, so 350,000 bytes received shows 35.
                    fsize_section = ClenghtW / 100;

                }


                input = response.body().byteStream();

                output = null;


                String packageName = UpdateActivity.this.getApplicationContext().getPackageName();
                // FileOutputStream has no Java-side buffer, so every write is already in the file.
                // unzip2 can therefore read the complete archive even though this stream is closed
                // only in the finally block.
                output = new FileOutputStream(new File(getApplicationInfo().dataDir, filename));

                // download the file

                int len = input.available();
                byte data[] = new byte[10240];

                int total = 0;
                int count;
                while ((count = input.read(data)) != -1) {

                    total += count;

                    output.write(data, 0, count);

                    if (ClenghtW > 0) // only if total length is known
                    {
                        double percent = total / fsize_section;
                        Log.d("Progress", percent + "");
                        publishProgress((long) percent);

                    }
                }


                filename = "images" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext()) + ".zip";
                // The zip path is rebuilt from dataDir and filename, the same place the stream
                // above wrote to.
                unzip2(getApplicationInfo().dataDir + "/" + filename, new File(Environment.getExternalStorageDirectory() + "/ArabiImages" + Config.getSelectedDatasource(UpdateActivity.this.getBaseContext())).getPath());


            } catch (IOException e) {
                Log.d("TTTTTTTTT ERROR IO", e.getLocalizedMessage());
                e.printStackTrace();

            } finally {
                try {
                    if (input != null) input.close();
                    if (output != null) {
                        output.close();
                    }
                } catch (IOException e) {
                    Log.d("TTTTTTTTT ERROR IO", e.getLocalizedMessage());
                    e.printStackTrace();
                }
            }

            return true;
        }


    }

    /**
     * Fills local tables one by one from server data. Each parameter names a table. Its JSON is
     * fetched with getSyncHTTPResponce, which also puts a progress text in the dialog, and handed
     * to the matching Update setter. An exception for one table is logged and the loop moves on to
     * the next. onPostExecute then shows the new counts.
     */
    public class MyAsyncTaskgetNews0 extends AsyncTask<String, String, String> {

        int id;
        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(UpdateActivity.this);

            dialog.setTitle("جاري تحميل البيانات");
            dialog.setMessage("جاري الاتصال بالسيرفر");
            dialog.setCancelable(false);
            dialog.setIcon(R.mipmap.ic_launcher);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {

            for (int i = 0, paramsLength = params.length; i < paramsLength; i++) {

                Log.d("TAREQ_111 i:", i + "");
                id = i;
                try {
                    if (params[i].contentEquals("AccountT")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        // Tables that use the three-argument getURL go to IP. Some below, such as
                        // CurT and Acc_Stat, use the two-argument form instead.
                        new Update().setContext(getBaseContext()).setAccountT(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.AccountT), "جاري تحميل قائمة الزبائن ..."));
                    } else if (params[i].contentEquals("AreaT")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setAreaT(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.AreaT), "جاري تحميل المناطق ..."));
                    } else if (params[i].contentEquals("BankT")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setBankT(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.BankT), "جاري تحميل البنوك ..."));
                    } else if (params[i].contentEquals("BankBranchT")) {
                        // bank branches are not loaded
                    } else if (params[i].contentEquals("CategoryT")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        // The extra query text always starts with "&" because getSyncHTTPResponce
                        // appends it after its own ResellerNo and SetNo parameters.
                        new Update().setContext(getBaseContext()).setCategoryT(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.CategoryT), "جاري تحميل الاصناف", "&items_qty0=" + Config.getloadItems0_Str(getBaseContext()) + "&selectedSets=" + Config.getSetsSelected(getBaseContext())));
                    } else if (params[i].contentEquals("CatBasicSetsT")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setCatBasicSetsT(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.CatBasicSetsT), "جاري تحميل مجموعات الاصناف ...", "&selectedSets=" + Config.getSetsSelected(getBaseContext())));
                    } else if (params[i].contentEquals("CatPriceT")) {
                        // Item prices are fetched only when price type 1 is configured. Otherwise
                        // the local price table is left as it is.
                        if (Config.getPriceType(getBaseContext()) == 1) {
                            Log.d("TAREQ_111 i:", params[i]);
                            new Update().setContext(getBaseContext()).setCatPriceT(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.CatPriceT), "جاري تحميل اسعار الاصناف ...", "&items_qty0=" + Config.getloadItems0_Str(getBaseContext()) + "&priceType=" + Config.getPriceType(getBaseContext()) + "&selectedSets=" + Config.getSetsSelected(getBaseContext())));
                        }
                    } else if (params[i].contentEquals("CurT")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setCurT(getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.CurT), "جاري تحميل العملات ..."));
                    } else if (params[i].contentEquals("Acc_Stat")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        // When account statements are switched off, the local table is emptied
                        // instead, so old statements do not stay on the device.
                        if (Config.getloadAccstat(getBaseContext())) {
                            String resp = getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.Acc_Stat), "جاري تحميل كشف الحساب ...");
                            Log.d("TAREQ 111", resp);
                            new Update().setContext(getBaseContext()).setAcc_Stat(resp);
                        } else {
                            SQLiteDB.Acc_Stat.setHelper(getBaseContext());
                            SQLiteDB.Acc_Stat.emptyData();
                        }
                    } else if (params[i].contentEquals("Tablet_LastCatSaleP")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setTablet_LastCatSaleP(getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.Tablet_LastCatSaleP), "جاري تحميل اسعار البيع ...", "&items_qty0=" + Config.getloadItems0_Str(getBaseContext()) + "&selectedSets=" + Config.getSetsSelected(getBaseContext())));
                    } else if (params[i].contentEquals("Tablet_LastSRetInvsP")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setTablet_LastSRetInvsP(getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.Tablet_LastSRetInvsP), "جاري تحميل مردود المبيعات..."));
                    } else if (params[i].contentEquals("Tablet_LastRecsP")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setTablet_LastRecsP(getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.Tablet_LastRecsP), "جاري تحميل تفاصيل القبض ..."));
                    } else if (params[i].contentEquals("Tablet_LastSInvsP")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setTablet_LastSInvsP(getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.Tablet_LastSInvsP), "جاري تحميل تفاصيل كشف حساب مبيعات"));
                    } else if (params[i].contentEquals("Tablet_AccChequeListV")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        new Update().setContext(getBaseContext()).setTablet_AccChequeListV(getSyncHTTPResponce(Config.getURL(getBaseContext(), Config.URL.Tablet_AccChequeListV), "جاري تحميل الشيكات ..."));
                    } else if (params[i].contentEquals("Images")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        // The reply is a JSON array of file names, and each name is downloaded as
                        // its own request.
                        syncImages(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.Images), "جاري تحميل الصور ..."));
                    } else if (params[i].contentEquals("SET_Images")) {
                        Log.d("TAREQ_111 i:", params[i]);
                        syncSETImages(getSyncHTTPResponce(Config.getURL(getBaseContext(), IP, Config.URL.SETImages), "جاري تحميل صور المجموعات ..."));
                    }


                } catch (JSONException e) {
                    Log.d("TTTT_HTTP_ERROR:", e.getMessage());
                } catch (Exception e) {
                    Log.d("TTTT_HTTP_ERROR:", e.getMessage());
                }

            }
            // Returns the index of the last table handled as text. onPostExecute does not read it.
            return id + "";
        }

        /**
         * Parses the reply as a JSON array of image file names and downloads them in order. The
         * dialog shows a running count, for example "1/3", "2/3", "3/3" for three names. An empty
         * or non-array reply throws a JSONException, which is printed, and nothing is downloaded.
         */
        public void syncImages(String res) {

            Log.d("IMAGES", res);
            try {
                JSONArray URLs = new JSONArray(res);

                for (int i = 0; i < URLs.length(); i++) {
                    String url = URLs.getString(i);

                    Log.d("IMAGE_NAME", url);
                    publishProgress("جاري تحميل الصورة " + (i + 1) + "/" + URLs.length() + " :" + url);

                    DownloadImage(url);

                }
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same loop as syncImages, for set images. Each name goes to DownloadSETImage, which uses
         * a different endpoint and saves whatever is decoded.
         */
        public void syncSETImages(String res) {

            Log.d("IMAGES", res);
            try {
                JSONArray URLs = new JSONArray(res);

                for (int i = 0; i < URLs.length(); i++) {
                    String url = URLs.getString(i);

                    Log.d("IMAGE_NAME", url);
                    publishProgress("جاري تحميل الصورة " + (i + 1) + "/" + URLs.length() + " :" + url);

                    DownloadSETImage(url);

                }
            } catch (
                    JSONException e) {
                e.printStackTrace();
            }
        }

        private String getSyncHTTPResponce(String url, String text) throws IOException {
            // An empty params string adds nothing after SetNo. The log line records the reply
            // body, not the URL.
            String result = getSyncHTTPResponce(url, text, "");
            Log.d("HTTP_URL", result);
            return result;
        }

        /**
         * Adds the reseller and set numbers as query parameters, then appends params verbatim. For
         * example, base ".../cat", reseller 5, set 2 and params "&selectedSets=1,2" give
         * ".../cat?ResellerNo=5&SetNo=2&selectedSets=1,2". Values are not URL-encoded. A failed
         * call is caught and returns "", which callers then parse.
         */
        public String getSyncHTTPResponce(String url, String text, String params) throws IOException {

            publishProgress(text);

            String requestUrl = url + "?ResellerNo=" + Config.getResaler(getApplicationContext()) + "&SetNo=" + Config.getSetNo(getApplicationContext()) + params;

            // new URL throws MalformedURLException, a subclass of IOException, which this method
            // declares to its caller.
            URL url1 = new URL(requestUrl);
            Log.d("URL_UPDATE", requestUrl);


            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(99999, TimeUnit.SECONDS)
                    .writeTimeout(99999, TimeUnit.SECONDS)
                    .readTimeout(99999, TimeUnit.SECONDS).build();

            RequestBody body = new FormBody.Builder()
                    .add("key", Config.getKey(UpdateActivity.this))
                    .build();

            // The request is a GET, so the key form built above is not attached to it. The access
            // token travels in the Authorization header exactly as stored.
            okhttp3.Request req = new okhttp3.Request.Builder()
                    .url(url1)
                    .header("Content-Type", "application/json")
                    .addHeader("X-Requested-With", "XMLHttpRequest")
                    .addHeader("Authorization", Config.getValue(getBaseContext(), "access_token"))
                    .get()
                    .build();


            String responseBody = "";
            try {
                okhttp3.Response response = client.newCall(req).execute();

                responseBody = response.body().string();

            } catch (IOException e) {
                e.printStackTrace();
            }

            return responseBody;

        }

        /**
         * Fetches one item image from the ImageFile endpoint with "1/" placed before the name, and
         * saves it through saveBitmap. A reply that BitmapFactory cannot decode makes the method
         * call itself again for the same name, with no limit on the number of attempts.
         */
        public void DownloadImage(String img_name) {


            String server_address = Config.getURL(getBaseContext(), IP, Config.URL.ImageFile);
            final Bitmap bitmap;


            String s = server_address + "1/" + img_name;

            // The split pieces serve only a log line. The file is saved under the full original
            // name.
            String[] im_ext = img_name.split(Pattern.quote("."));


            OkHttpClient client = new OkHttpClient();
            RequestBody formBody = new FormBody.Builder()
                    .build();


            Log.d("IMAGE_URL", s);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(s)
                    .header("Authorization", Config.getValue(getBaseContext(), "access_token"))
                    .get()
                    .build();


            okhttp3.Response response = null;

            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {

                e.printStackTrace();
            }

            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            if (bitmap != null) {
                Log.d("IMAGES", "" + im_ext.length);
                saveBitmap(bitmap, img_name);

            } else {
                // retry until a valid image is received
                DownloadImage(img_name);
            }


        }

        /**
         * Fetches a set image with a POST of an empty form and no Authorization header, and passes
         * the decoded result to saveBitmap without checking it.
         */
        public void DownloadSETImage(final String img_name) {

            OkHttpClient client = new OkHttpClient();
            RequestBody formBody = new FormBody.Builder()
                    .build();

            String server_address = Config.getURL(getBaseContext(), IP, Config.URL.SETImageFile);
            final Bitmap bitmap;


            String s = server_address + img_name;

            Log.d("IMAGE_URL", s);
            okhttp3.Request request = new okhttp3.Request.Builder()
                    .url(s)
                    .post(formBody)
                    .build();


            okhttp3.Response response = null;

            try {
                response = client.newCall(request).execute();
            } catch (IOException e) {

                e.printStackTrace();
            }

            bitmap = BitmapFactory.decodeStream(response.body().byteStream());
            saveBitmap(bitmap, img_name);


        }

        /**
         * Writes a bitmap as JPEG into the images folder for the current data source, first
         * creating the folder if it does not exist. An existing file of the same name is deleted
         * first. A name that resolves outside the folder is dropped: "../x.jpg" has a canonical
         * path that does not start with the folder path and a separator, so the method returns.
         */
        public void saveBitmap(Bitmap bitmap, String img_name) {
            File dir1 = new File(Environment.getExternalStorageDirectory() + "/ArabiImages" + Config.getSelectedDatasource(getBaseContext()));
            if (dir1.exists()) {
                dir1.isDirectory();
            }
            if (!dir1.exists()) {
                File dir = new File("/sdcard/ArabiImages" + Config.getSelectedDatasource(getBaseContext()));
                dir.mkdirs();
            }

            File dir = new File("/sdcard/ArabiImages" + Config.getSelectedDatasource(getBaseContext()));
            File file = new File(dir, img_name);
            // only write images that stay inside the images folder
            try {
                if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            if (file.exists()) {
                file.delete();
            }

            try {
                FileOutputStream out = new FileOutputStream(file);
                // Every image is stored as JPEG at quality 100 under its original name, so a file
                // named "a.png" holds JPEG data. Any write error is printed, and the loop over
                // images continues.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);

            // Shows only the latest progress text, either the table message from
            // getSyncHTTPResponce or the per-image counter.
            dialog.setMessage(values[values.length - 1]);
        }

        @Override
        protected void onPostExecute(String result) {

            dialog.dismiss();
            new android.app.AlertDialog.Builder(UpdateActivity.this)
                    .setTitle("تحميل البييانات من السرفر")
                    .setMessage("تم تحميل البيانات من السيرفر بنجاح")
                    .setPositiveButton("اغلاق", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }
                    })
                    .show();

            // onResume reloads the two lists, and the text views then show the unsynced and table
            // counts read from the refreshed database.
            onResume();
            SQLiteDB.UPDATE.setHelper(UpdateActivity.this);
            text_sync.setText(SQLiteDB.UPDATE.getNotSync());
            text_update.setText(SQLiteDB.UPDATE.getTabelsCount());
        }

    }


    /**
     * Downloads a database file over HttpURLConnection with a cancelable progress dialog, holding
     * a partial wake lock from onPreExecute until onPostExecute. The result string is null on
     * success and holds an error text otherwise.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private final Context context;
        ProgressDialog mProgressDialog;
        private PowerManager.WakeLock mWakeLock;

        public DownloadTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // keep the CPU awake while downloading
            PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A partial wake lock keeps the CPU running while the screen may turn off. It is
            // tagged with this class's name.
            mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    getClass().getName());
            mWakeLock.acquire();
            mProgressDialog = new ProgressDialog(UpdateActivity.this);

            mProgressDialog.setMessage("A message");
            mProgressDialog.setIndeterminate(true);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            mProgressDialog.setCancelable(true);

            final DownloadTask downloadTask = new DownloadTask(UpdateActivity.this);
            downloadTask.execute("the url to the file you want to download");
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

                @Override
                public void onCancel(DialogInterface dialog) {
                    downloadTask.cancel(true);
                }
            });
            mProgressDialog.show();

        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // if we get here, length is known, now set indeterminate to false
            mProgressDialog.setIndeterminate(false);
            mProgressDialog.setMax(100);
            mProgressDialog.setProgress(progress[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            mWakeLock.release();
            mProgressDialog.dismiss();
            // A null result covers both a finished download and the cancel path in doInBackground,
            // and both show "File downloaded".
            if (result != null)
                Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
            else
                Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
        }

        @Override
        protected String doInBackground(String... sUrl) {
            InputStream input = null;
            OutputStream output = null;
            HttpURLConnection connection = null;
            try {
                // The address is built from IP plus a fixed file path, and the sUrl argument is
                // not read. The connection uses HttpURLConnection's default GET.
                String url = Config.getURL(context, IP, "/Database2.db");
                Log.d("DDD", url);
                URL url2 = new URL(url);
                connection = (HttpURLConnection) url2.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();

                String packageName = UpdateActivity.this.getApplicationContext().getPackageName();

                // Writes straight into the database folder under the fixed name account.db, with
                // no temporary file. An interrupted transfer therefore leaves a partial file at
                // that path.
                output = new FileOutputStream("/data/data/" + packageName + "/databases/" + "account.db");

                byte data[] = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // Any exception ends the download and returns its text, which onPostExecute shows
                // in a toast.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }
    }

}
