/*
 * Lets the user send a task message to another user. onCreate starts a GET of the user list, and
 * on success the parsed array is kept in json. Its names fill the spinner in the same order, so a
 * spinner position indexes straight into json. The create button asks for confirmation, then
 * sendEventToServer posts the chosen user's id and the message text with OkHttp and closes the
 * activity once any response arrives. Sending relies on the list having loaded first.
 */
package com.elsavex.account.tasks

import android.os.Bundle
import android.util.Log
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elsavex.account.Config
import com.elsavex.account.R

import java.io.IOException

import okhttp3.FormBody
import okhttp3.OkHttpClient

import org.json.JSONArray
import org.json.JSONException

class CreateTaskActivity : AppCompatActivity() {
    var touser: Spinner? = null
    var message: EditText? = null
    var json: JSONArray? = null
    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_task)
        touser = findViewById(R.id.touser)
        message=findViewById(R.id.message)
        findViewById<Button>(R.id.creat_task).setOnClickListener {
            val builder: AlertDialog.Builder = this.let {
                AlertDialog.Builder(this)
            }
            builder.setTitle("ارسال البيانات")
            builder.setMessage("هل تريد ارسال البيانات")
            builder.setPositiveButton("ارسال") { dialog, id ->
                sendEventToServer()
            }
            builder.setNegativeButton("الغاء", null)
            builder.show()
        }
        getUsers()
    }
    fun getUsers(){
        val queue = Volley.newRequestQueue(this)
        val url = Config.getURL(this,"/api/users")
        val stringRequest = object : StringRequest(Request.Method.GET, url,
            Response.Listener { response ->
                Log.d("HHH",response)
                val names: MutableList<String> = mutableListOf()
                // A response that is not a JSON array is logged, and the listener returns before
                // assigning, so json and the spinner keep whatever they held before.
                json=try { JSONArray(response) } catch (e: JSONException) { Log.d("ERROR", "error => $e"); return@Listener }
                for (i in 0 until json!!.length()  ){
                    names.add(json!!.getJSONObject(i).getString("name"))
                }
                // Names are added in array order, so the object at index 2 becomes spinner item 2.
                // sendEventToServer relies on this to find the user's id.
                val spinnerArrayAdapter: ArrayAdapter<Any?> = ArrayAdapter<Any?>(this.baseContext,android.R.layout.simple_spinner_item, names.toTypedArray())
                touser!!.adapter=spinnerArrayAdapter

            },
            Response.ErrorListener { error->
                Log.d("ERROR", "error => "+error)
            }
        ){
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Content-Type"] = "application/json"
                params["X-Requested-With"] = "XMLHttpRequest"
                // The stored access token is sent as the Authorization value on the user-list
                // request.
                params["Authorization"] = Config.getValue(baseContext,"access_token")
                return params
            }
        }
        queue.add(stringRequest)
    }
    fun sendEventToServer() {
        // Does nothing if the user list has not loaded yet, since json stays null until the GET succeeds;
        // an empty list leaves no selectable position.
        val users=json
        val pos=touser!!.selectedItemPosition
        if (users==null || pos<0 || pos>=users.length()) return
        val req=users.getJSONObject(pos)
        // The selected user's "id" field is sent as to_user, not the name shown in the spinner.
        val body=FormBody.Builder().add("to_user",req.getString("id"))
            .add("message",message!!.text.toString())
            .build()
        val request= com.elsavex.account.HTTP.Request.getPostReqBody(
            this,
            Config.getURL(this,"/api/tasks"),body
        )
        val call = OkHttpClient.Builder().build().newCall(request)
        call.enqueue(object : okhttp3.Callback{
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                // A failed call is only logged; the activity stays open with the typed message
                // still in place.
                Log.d("DDD",e.message.toString())

            }
            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                // Any HTTP response, whatever its status code, closes the activity. This callback
                // runs on an OkHttp worker thread.
                finish()

            }
        })
    }
}
