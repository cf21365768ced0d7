/*
 * Downloads a newer APK of the app, checks that it is signed with the same certificates as the
 * installed package, and then hands it to the system installer. There are two routes. startUpdate
 * queues the file with DownloadManager and waits for its completion broadcast. startUpdatexxx runs
 * downloadxx on an AsyncTask, which streams the file itself and posts percent and kilobyte
 * progress to the three views bound in onCreate. Both routes call hasSameSigner and delete a file
 * that fails it. The onCompleteReceiver field tracks at most one registered receiver, cleared when
 * it fires or in onDestroy.
 */
package com.elsavex.account;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class UpdateAppActivity extends AppCompatActivity {
    ProgressBar progressBarUpdate;
    TextView textViewProgressPercent;
    TextView textViewProgressBytes;
    /**
     * Holds the completion receiver registered by startUpdate so it can be replaced or
     * unregistered later; null when none is registered.
     */
    private BroadcastReceiver onCompleteReceiver;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);


        progressBarUpdate = (ProgressBar) findViewById(R.id.progressBar);
        textViewProgressPercent=(TextView) findViewById(R.id.textViewProgressPercent);
        textViewProgressBytes=(TextView) findViewById(R.id.textViewProgressBytes);



    }
    /**
     * Runs the streaming download on a background thread so the network and file work stays off
     * the main thread.
     */
    public void startUpdatexxx(View view)
    {

        new mytask().execute();
    }
    public void startUpdate(View view) {
        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        final String finalDestination = destination + "AppName.apk";
        Uri uri = Uri.parse("file://" + finalDestination);
        File file = new File(finalDestination);
        // Removes any earlier copy so the install step reads the file from this download and not a
        // stale one at the same fixed path.
        if (file.exists()) {
            file.delete();
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse("http://updates.example/app.apk"));
        request.setDescription("Download Application ..."); //Set Download Description
        request.setTitle("MySales Update");
        request.setDestinationUri(uri);
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        final long downloadId = manager.enqueue(request);
        // ACTION_DOWNLOAD_COMPLETE fires for every download on the device, so the receiver
        // compares the extra's id with downloadId and ignores others; -1 stands for a missing id.
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                    return;
                }
                //Install the App
                final File apkFile = new File(finalDestination);
                // A mismatched or unreadable archive is deleted and no install is started, but the
                // receiver is still unregistered below.
                if (!hasSameSigner(apkFile)) {
                    apkFile.delete();
                }
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    install.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    install.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    Uri apkURI = androidx.core.content.FileProvider.getUriForFile(UpdateAppActivity.this, "com.elsavex.account.fileprovider", apkFile);
                    install.setDataAndType(apkURI, manager.getMimeTypeForDownloadedFile(downloadId));
                    startActivity(install);
                }
                else
                {
                    Uri apkURI = Uri.parse("file://" + finalDestination);
                    Intent promptInstall = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    promptInstall.setDataAndType(apkURI, manager.getMimeTypeForDownloadedFile(downloadId));
                    startActivity(promptInstall);
                }
                // Unregisters after the first matching completion, so the receiver handles one
                // download and does not stay registered.
                unregisterReceiver(this);
                onCompleteReceiver = null;
            }
        };
        //register receiver for when .apk download is compete
        if (onCompleteReceiver != null) {
            unregisterReceiver(onCompleteReceiver);
        }
        onCompleteReceiver = onComplete;
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void downloadxx() {
        try {
            URL url = new URL("http://updates.example/app.apk");
            URLConnection conexion = url.openConnection();
            conexion.connect();

            // this will be useful so that you can show a tipical 0-100% progress bar
            int lengthOfFile = conexion.getContentLength();
            // Integer division gives whole kilobytes of 1000 bytes, e.g. 2,500,000 bytes gives
            // 2500; an unknown length of -1 gives 0.
            int Kb = lengthOfFile/1000;

            // Views may only be touched on the main thread, so every progress update is posted
            // with runOnUiThread.
            runOnUiThread(new Runnable() {
                public void run() {
                   progressBarUpdate.setProgress(0);
                    textViewProgressPercent.setText("0%");
                    String txtX=String.format(Locale.US,"%d/%d",0,Kb);
                    textViewProgressBytes.setText(txtX);
                }
            });

            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            File direct = new File(Environment.getExternalStorageDirectory() + "/ArabiImages"+Config.getSelectedDatasource(getBaseContext()));
            if (direct.exists() && direct.isDirectory()) {
            }
            if(!direct.exists())
            {
                File wallpaperDirectory = new File("/sdcard/ArabiImages"+Config.getSelectedDatasource(getBaseContext()));
                wallpaperDirectory.mkdirs();
            }

            File file = new File(new File("/sdcard/ArabiImages/"), "app.apk");
            if (file.exists()) {
                file.delete();
            }

            OutputStream output = new FileOutputStream(file, false);
            byte data[] = new byte[1024];

            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                final int progressValue=lengthOfFile > 0 ? (int) total * 100 / lengthOfFile : 0;
                final int downloadedKb=(int) total/1000;
                runOnUiThread(new Runnable() {
                    public void run() {

                        progressBarUpdate.setProgress(progressValue);
                        String txX=progressValue+"%";
                        textViewProgressPercent.setText(txX);
                        String txtX=String.format(Locale.US,"%d/%d",downloadedKb,Kb);
                        textViewProgressBytes.setText(txtX);
                    }
                });
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
            // Checked only after the streams are closed, so the package manager reads a complete
            // file.
            if (!hasSameSigner(file)) {
                file.delete();
                return;
            }
            // Below API 24 the raw file URI is still allowed, so the file is made world-readable
            // for the installer to open it; the application context needs FLAG_ACTIVITY_NEW_TASK
            // to start an activity.
            if(Build.VERSION.SDK_INT < 24) {
                file.setReadable(true, false);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.setDataAndType(Uri.fromFile(file),
                        "application/vnd.android.package-archive");

                getApplicationContext().startActivity(intent);
            }
            else
            {
                Uri uri = FileProvider.getUriForFile(getBaseContext(), "com.elsavex.account.fileprovider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(uri,"application/vnd.android.package-archive");

                // Grants URI access to each package that can handle the install intent, so
                // whichever one the user picks can read the content URI.
                List<ResolveInfo> resolvedIntentActivities = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolvedIntentInfo : resolvedIntentActivities) {
                    String packageName = resolvedIntentInfo.activityInfo.packageName;
                    grantUriPermission(packageName, uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }

                startActivity(intent);
            }
          }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters a receiver still waiting on a download so it does not outlive the activity.
        if (onCompleteReceiver != null) {
            unregisterReceiver(onCompleteReceiver);
            onCompleteReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Returns true only when the archive and the installed package report equal signature arrays,
     * in the same order. A file that cannot be parsed, has no signatures, or a missing installed
     * package gives false.
     */
    private boolean hasSameSigner(File apk) {
        try {
            PackageManager pm = getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            return Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Background wrapper whose only job is to call downloadxx; it returns no result and reports no
     * progress through AsyncTask.
     */
    class  mytask extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected Void doInBackground(Void... voids) {
            downloadxx();
            return null;
        }
    }



}
