/*
 * Wraps OkHttp for the app's server calls, attaching a device-based User-Agent, fixed ARABI-ID and
 * X-Requested-With headers, and an Authorization value read from Config under "access_token".
 * Callers use the static GET, POST, SendGET, executeGET and executePOST entry points, and each
 * call ends up with its own OkHttpClient. The async ones enqueue and later hand the result to a
 * MyCallback or a raw Callback; the execute ones block and return the Response. The MyCallback
 * paths of GET and POST buffer the body and deliver it on the main looper. SendGET calls back on
 * OkHttp's thread and only for status 200, and failures in these paths are shown as dialogs posted
 * to the main looper.
 */
package com.elsavex.account.HTTP;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.elsavex.account.Config;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class Request {
    /**
     * Passed as the body type to each RequestBody.create call in this class.
     */
    public static final okhttp3.MediaType JSON
            = okhttp3.MediaType.parse("charset=utf-8");
    /**
     * Shared by the instance methods; the static helpers each create a new Request, so in practice
     * every call gets a fresh client.
     */
    OkHttpClient client = new OkHttpClient();

    /**
     * Sends an authorised GET asynchronously; a failure shows the connection dialog, and a reply
     * with any status code goes to callback.
     */
    void doGetRequest(final Context context , String url , final MyCallback callback) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .header("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Authorization", Config.getValue(context, "access_token"))
                .get()
                .build();

        Call call =  client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                showConnectionFailerDialog(context , e , null);

            }

            @Override
            public void onResponse(final Call call, Response received) throws IOException {

                // The body is read here, off the main thread; the callback gets it from memory.
                final Response response = received.newBuilder().body(ResponseBody.create(received.body().bytes(), received.body().contentType())).build();
                // Posting to the context's main looper lets callback touch views; an IOException
                // it throws is only printed.
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onResponse(call ,response);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }
    /**
     * Plain GET with none of the extra headers; callback runs on OkHttp's worker thread and must
     * handle failures itself.
     */
    void doGetRequest(final String url , Callback callback ) throws IOException {
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .get()
                .build();

        client.newCall(request).enqueue(callback);
    }

    /**
     * Authorised async POST whose result, failure included, goes straight to the raw Callback on
     * OkHttp's thread, with no dialog and no buffering.
     */
    public void doPostRequest(final Context context, final String url, final String json, Callback callback) throws IOException {
        RequestBody body = RequestBody.create(JSON, json);

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Authorization", Config.getValue(context  , "access_token"))
                .post(body)
                .build();

        client.newCall(request).enqueue(callback);

    }

    /**
     * Blocking GET on a new default client, which must not run on Android's main thread; with no
     * method set the builder defaults to GET, and the caller owns the returned Response and must
     * close it.
     */
    public Response executeGetRequest(Context context, String url) throws IOException {
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        OkHttpClient client = okHttpClientBuilder.build();
        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Authorization", Config.getValue(context, "access_token"))
                .build();

        return client.newCall(request).execute();
    }

    public Response executePostRequest(Context context, String url, String json) throws IOException {
        RequestBody body = RequestBody.create(JSON, json);
        // 99999 seconds is about 27.8 hours for each of connect, write and read, so this blocking
        // call can wait that long per stage.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(99999, TimeUnit.SECONDS)
                .writeTimeout(99999, TimeUnit.SECONDS)
                .readTimeout(99999, TimeUnit.SECONDS)
                .build();
        Log.d("HTTP", "Send Post Requ");
        Log.d("HTTP", json);

        okhttp3.Request request = new okhttp3.Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Authorization", Config.getValue(context, "access_token"))
                .post(body)
                .build();
        return client.newCall(request).execute();
    }

    /**
     * Builds an authorised request but does not send it; with no method set it is a GET, and
     * SendGET sends it.
     */
    public static okhttp3.Request getGetReqBody(Context context, String url  ){
        return new okhttp3.Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("Authorization", Config.getValue(context , "access_token"))
                .build();

    }

    /**
     * Same header set as getGetReqBody with body sent as POST; the MyCallback overload of
     * doPostRequest builds its request here.
     */
    public static okhttp3.Request getPostReqBody(Context context, String url ,RequestBody body ){
        return new okhttp3.Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("Authorization", Config.getValue(context , "access_token"))
                .post(body)
                .build();

    }
    /**
     * PUT counterpart of getPostReqBody with the same header set.
     */
    public static okhttp3.Request getPutReqBody(Context context, String url ,RequestBody body ){
        return new okhttp3.Request.Builder()
                .url(url)
                .header("Content-Type", "application/json")
                .addHeader("ARABI-ID", "arabimobile")
                .addHeader("X-Requested-With", "XMLHttpRequest")
                .addHeader("User-Agent", android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL)
                .addHeader("Authorization", Config.getValue(context , "access_token"))
                .put(body)
                .build();
    }

    /**
     * MyCallback variant of POST: like the GET variant it buffers the body and delivers it on the
     * main looper for any status code.
     */
    public void doPostRequest(final Context context  , final String url , final String json , final MyCallback callback  ) throws IOException {
        RequestBody body = RequestBody.create(JSON, json);


        okhttp3.Request request = getPostReqBody(context , url , body);
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // showConnectionFailerDialog posts again to the same looper, so the dialog is
                // queued one message after this runnable.
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showConnectionFailerDialog(context , e , null);
                    }
                });

            }

            @Override
            public void onResponse(final Call call, Response received) throws IOException {

                // The body is read here, off the main thread; the callback gets it from memory.
                final Response response = received.newBuilder().body(ResponseBody.create(received.body().bytes(), received.body().contentType())).build();
                Handler mainHandler = new Handler(context.getMainLooper());
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            callback.onResponse(call , response );
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });

            }
        });
    }

    /**
     * Each call makes a new Request, and so a new OkHttpClient, before enqueueing.
     */
    public static void GET(Context context , String url , final MyCallback callback ) throws IOException {
        Request req = new Request();
        req.doGetRequest(context , url ,callback);
    }

    public static void GET(String url , Callback callback) throws IOException {
        Request req = new Request();
        req.doGetRequest(url , callback);
    }

    /**
     * Unlike GET, the callback runs on OkHttp's worker thread with the unbuffered response, so it
     * can read the body there but must switch threads itself before touching views.
     */
    public static void SendGET(final Context context , String url , final MyCallback callback ) throws Exception {

        OkHttpClient client = new OkHttpClient();
        okhttp3.Request request =  getGetReqBody(context , url);

        Call call =  client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                showConnectionFailerDialog(context  , e , null);

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // Only status 200 reaches callback; e.g. a 201 or a 404 shows the error dialog
                // instead, and the code is logged in both cases.
                if(response.code() == 200){

                    try {
                        callback.onResponse(call ,response);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }else{
                    Request.showDialog(context , response );

                }

                Log.d("HTTP" , response.code()+"");

            }
        });
    }

    public static void POST(Context context , String url , String json, final MyCallback callback) throws IOException {
        new Request().doPostRequest(context , url,json, callback);
    }

    /**
     * Blocking, so the main-thread and Response-closing rules of executePostRequest apply.
     */
    public static Response  executePOST(Context context, String url , String json) throws IOException {
        Log.d("EXEC REQUEST" , url);
        return new Request().executePostRequest(context , url , json);
    }

    public static Response  executeGET(Context context, String url) throws IOException {
        Log.d("EXEC REQUEST" , url);
        return new Request().executeGetRequest(context , url);
    }

    /**
     * Overload picked when callback is a raw okhttp3.Callback, which has no main-thread hand-off
     * and no dialogs.
     */
    public static  void POST(Context context ,String url ,String json,final Callback callback) throws IOException {
        new Request().doPostRequest(context , url,json, callback);

    }
    /**
     * Can be called from OkHttp's worker thread because it posts to the main looper; onclick may
     * be null, and the button then just closes the dialog.
     */
    public static void showConnectionFailerDialog(final Context context , final IOException e , final DialogInterface.OnClickListener onclick ) {

        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("فشل الاتصال");
                // getMessage() can be null, which gives the text "Error: null".
                builder.setMessage("Error: " + e.getMessage());
                builder.setPositiveButton("موافق", onclick );

                // show() throws when the context cannot host a dialog window, e.g. an application
                // context; the Toast is then shown instead.
                try {
                    builder.show();
                }catch (Exception e1){
                    Toast.makeText(context ,   " :فشل الاتصال"+e.getMessage() ,Toast.LENGTH_LONG).show();
                }

            }
        });

    }

    /**
     * Reports a non-200 reply by its status code and reason phrase; e.g. a 500 puts "Response
     * code: 500" on the second line and the server's reason text on the third.
     */
    public static void showDialog(final Context context , final Response response ) {

        Handler mainHandler = new Handler(context.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                String error = "حدث خطأ في الاتصال بالسيرفر \n"
                        + "Response code: " + response.code() +" \n" + response.message();
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("خطأ في الاتصال");
                builder.setMessage(error);
                builder.setPositiveButton("موافق", null );
                // The same Toast fallback as in showConnectionFailerDialog if the dialog cannot be
                // shown.
                try {
                    builder.show();
                }catch (Exception e){
                    Toast.makeText(context ,  error ,Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
