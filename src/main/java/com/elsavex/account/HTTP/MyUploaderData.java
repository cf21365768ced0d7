/*
 * Uploads a database file to the server's syncUploadOldDB URL as a multipart form, showing a
 * progress dialog that cannot be cancelled while the request runs. The constructors only fix the
 * context and the file path. startUploadDatabase then creates the dialog, builds the form and
 * enqueues the POST on OkHttp. OkHttp's callbacks dismiss the dialog, on failure or after reading
 * the reply body, which is only logged.
 */
package com.elsavex.account.HTTP;

import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.elsavex.account.Config;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

public class MyUploaderData {

    public static String TAG="UPLOAD_DATA";
    String filepath;
    ProgressDialog mProgressDialog ;
    Context context;


    public MyUploaderData(Context context) {

        this.context = context;
        // The default is the app's private database named Database, e.g.
        // /data/data/<package>/databases/Database.
        filepath   = "/data/data/"+context.getPackageName()+"/databases/Database";
    }

    public MyUploaderData(Context context , String filepath) {

        this.context = context;
        this.filepath= filepath;
    }

    /**
     * Must be called on a thread with a Looper, normally the UI thread, because it creates and
     * shows a dialog; the upload itself is asynchronous and this returns at once.
     */
    public void startUploadDatabase() throws IOException {
        mProgressDialog  = new ProgressDialog(context);
        mProgressDialog.setTitle("تصدير البيانات");
        mProgressDialog.setMessage("جاري تصدير البيانات");
        mProgressDialog.setIndeterminate(true);
        // Not cancelable, so only the callbacks below can close the dialog.
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        String url = Config.getURL(context , Config.URL.syncUploadOldDB);

        MultipartBody.Builder buildernew = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);

        File file = new File(filepath);

        // When the file is absent no db_file part is added, and a log line is the only trace of
        // it.
        if(file.exists()){
            Log.d(TAG,"file exist ");

            MediaType MEDIA_TYPE_ = MediaType.parse("application/x-sqlite3");
            buildernew.addFormDataPart("db_file", file.getName(),
                    RequestBody.create(MEDIA_TYPE_,file));
        }else{
            Log.d(TAG,"file not exist ");
        }


        Log.d("URL",url);

        MultipartBody requestBodynew = buildernew.build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(url).post(requestBodynew).build();
        // Each timeout is 99999 seconds, about 27.8 hours, so a slow upload is not cut off early.
        OkHttpClient clientx = new OkHttpClient.Builder()
                .connectTimeout(99999, TimeUnit.SECONDS)
                .writeTimeout(99999, TimeUnit.SECONDS)
                .readTimeout(99999, TimeUnit.SECONDS)
                .build();
        clientx.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                Log.d(TAG,String.valueOf(e.getMessage()));
                Log.d(TAG,"Failure");
                mProgressDialog.dismiss();

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resStr;
                try {
                    resStr= response.body().string();
                } finally {
                    mProgressDialog.dismiss();
                }
                Log.d(TAG,resStr);

            }
        });
    }
}
