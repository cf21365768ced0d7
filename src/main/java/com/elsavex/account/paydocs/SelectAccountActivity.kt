/*
 * Searches accounts on a server and returns the one the user picks to the calling screen. loadData
 * sends a GET request with the current search text and the stored access token, then parses the
 * reply as a JSON array into data and a fresh AccountAdapter. It runs once on create and again on
 * every text change or submit, using one RequestQueue that is created lazily and stopped in
 * onDestroy. A tap on a row copies eleven fields of that JSON object into a result Intent with
 * RESULT_OK and closes the screen.
 */
package com.elsavex.account.paydocs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SelectAccountActivity : AppCompatActivity() {

    /**
     * Holds the last accepted response; list positions index into it, so it must stay in step with
     * the adapter.
     */
    var data: JSONArray?=null
    var listview:ListView?=null
    var searchView:SearchView?=null
    /**
     * Created on the first loadData and stopped in onDestroy; setting it back to null means any
     * later loadData builds a new queue.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)
        SQLiteDB.myHelper.setHelper(this)
        searchView = findViewById(R.id.searchview)
        listview = findViewById(R.id.listview)
        title = "بحث عن حساب"
        val toolbar = findViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        // The first load runs with empty search text, so the request ends in search= with no
        // value.
        loadData()
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener,android.widget.SearchView.OnQueryTextListener {
            // Every keystroke sends a new request on the screen's one queue; a response whose
            // query no longer matches the search text is ignored.
            override fun onQueryTextChange(qString: String): Boolean {
                loadData()
                return true
            }

            override fun onQueryTextSubmit(qString: String): Boolean {
                loadData()
                return true
            }
        })
        listview?.setOnItemClickListener { _, _, position, id ->
            val intent = Intent()
            // Every key read below must exist in the object, because getString throws
            // JSONException when a key is absent.
            val jsonObject: JSONObject =data?.getJSONObject(position)!!
            intent.putExtra("AccountID",jsonObject.getString("AccountID"))
            intent.putExtra("Name",jsonObject.getString("Name"))
            intent.putExtra("NameE",jsonObject.getString("NameE"))
            intent.putExtra("NameH",jsonObject.getString("NameH"))
            intent.putExtra("CurID",jsonObject.getString("CurID"))
            intent.putExtra("CurName",jsonObject.getString("CurName"))
            intent.putExtra("CurNameE",jsonObject.getString("CurNameE"))
            intent.putExtra("CurNameH",jsonObject.getString("CurNameH"))
            intent.putExtra("Class",jsonObject.getString("Class"))
            intent.putExtra("CurValue",jsonObject.getString("CurValue"))
            intent.putExtra("ClassName",jsonObject.getString("ClassName"))
            // The caller gets these extras as the activity result; the screen then closes at once.
            setResult(Activity.RESULT_OK,intent)
            finish()
        }

    }
    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }
    override fun onDestroy() {
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }
    fun loadData(){
        // The elvis operator creates the queue only once and stores it, so later keystrokes reuse
        // it.
        val queue = requestQueue ?: Volley.newRequestQueue(this@SelectAccountActivity).also { requestQueue = it }
        // searchView is set in onCreate before the first loadData call, so the non-null assertion
        // holds.
        val query = searchView!!.query.toString()
        // URLEncoder applies form encoding, so for example the text "a b" is sent as search=a+b.
        val url = Config.getURL(this@SelectAccountActivity, "/api/accounts?search="+ URLEncoder.encode(query, "utf-8"))
        val responseString = Response.Listener<String> { response ->
            Log.d("DDDDD", response)
            // For example, typing "a" then "ab" sends two requests; if the reply for "a" arrives
            // after the field reads "ab", the strings differ and that reply is dropped.
            if (searchView?.query?.toString() != query) return@Listener
            // A response that is not a JSON array is logged and the current list is kept; the
            // error listener only logs network failures.
            try {
                // data is replaced before the new adapter is set, so the rows and the click lookup
                // use the same array.
                data = JSONArray(response)
                listview!!.adapter = AccountAdapter(data!!)
            } catch (e: JSONException) {
                Log.d("ERROR", "error => $e")
            }
        }
        val err = Response.ErrorListener { error ->
            Log.d("ERROR", "error => $error")
        }
        val getRequest = object: StringRequest(Request.Method.GET, url, responseString, err) {
            // Headers are built each time the request asks for them, so the token is read from
            // Config when the request is sent.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Content-Type"] = "application/json"
                params["X-Requested-With"] = "XMLHttpRequest"
                val value = Config.getValue(this@SelectAccountActivity.baseContext,"access_token")
                // The stored token is sent as the Authorization value exactly as stored; no scheme
                // prefix is added here.
                params["Authorization"] = value
                return params
            }
        }
        queue.add(getRequest)
    }
    fun back(v:View){

    }

    /**
     * Keeps its own reference to the array it was built with, separate from the activity's data
     * field.
     */
    internal inner class AccountAdapter(var data: JSONArray) : BaseAdapter() {
        override fun getCount(): Int {
            return data.length()
        }

        override fun getItem(p0: Int): JSONObject {
            return data.getJSONObject(p0)
        }

        override fun getItemId(p0: Int): Long {
            return 0
        }

        override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
            // The parent must be non-null, since the inflater comes from its context.
            val inflater = LayoutInflater.from(p2!!.context)
            val view = inflater.inflate(R.layout.list_category_item, p2 ,false)
            var jsonObject:JSONObject = getItem(p0)
            val txtname = view.findViewById(R.id.itemname) as TextView
            val qty = view.findViewById(R.id.itemqty) as TextView
            val catid = view.findViewById(R.id.catid) as TextView
            val saleprice = view.findViewById(R.id.saleprice) as TextView
            // Rows display only the Name value; the other three TextViews are looked up but left
            // unchanged.
            txtname.text = jsonObject.getString("Name")
            return view
        }
    }
}
