/*
 * Wraps a Volley GET for the box-account search screen, adding JSON and Ajax headers plus the
 * stored access token; the raw response string goes to the caller's listener.
 */
package com.elsavex.account.paydocs

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.elsavex.account.Config

import java.util.HashMap

// GET request that sends the stored access token as the Authorization header
internal class AccountRequest(
    url: String,
    private val activity: SelectBoxAccountActivity,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) :
    StringRequest(Method.GET, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json"
        headers["X-Requested-With"] = "XMLHttpRequest"
        // Read on each call, so a token saved after the request was built is still sent.
        val accessToken = Config.getValue(activity.baseContext,"access_token")
        headers["Authorization"] = accessToken
        return headers
    }
}
