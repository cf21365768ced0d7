/*
 * Callback type that receives a finished OkHttp call together with its response.
 */
package com.elsavex.account.HTTP;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public interface MyCallback {
    public void onResponse(Call call, Response response ) throws IOException;

}
