/*
 * Wraps a Volley GET for the cheque search screen, adding JSON and Ajax headers plus the stored
 * access token; the raw response string goes to the caller's listener.
 */
package com.elsavex.account.paydocs

import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.elsavex.account.Config

import java.util.HashMap

// GET request that sends the stored access token as the Authorization header
internal class ChequeRequest(
    url: String,
    private val activity: SelectBoxChequeActivity,
    listener: Response.Listener<String>?,
    errorListener: Response.ErrorListener?
) :
    StringRequest(Method.GET, url, listener, errorListener) {
    override fun getHeaders(): Map<String, String> {
        val headers: MutableMap<String, String> = HashMap()
        headers["Content-Type"] = "application/json"
        headers["X-Requested-With"] = "XMLHttpRequest"
        // The token is looked up through the activity's base context each time Volley asks for
        // headers.
        val accessToken = Config.getValue(activity.baseContext,"access_token")
        headers["Authorization"] = accessToken
        return headers
    }
}
