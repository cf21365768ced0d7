/*
 * Shows a searchable list of box accounts for one currency and returns the picked account to its
 * caller. onCreate reads CurID from the launching intent, wires the toolbar, search box and list,
 * then calls loadData. loadData sends an AccountRequest and, on a JSON array reply, stores it in
 * data and hands it to AccountAdapter. Each query change reruns loadData, which first cancels
 * requests tagged with this activity. A tap reads the row at the same position in data, copies its
 * fields into a result intent and finishes with RESULT_OK.
 */
package com.elsavex.account.paydocs

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.SearchView.OnQueryTextListener
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar

import com.android.volley.RequestQueue
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

import java.net.URLEncoder

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SelectBoxAccountActivity : AppCompatActivity() {

    /**
     * Last array received; the click handler indexes it by list position, so it must be the array
     * behind the current adapter.
     */
    var data: JSONArray? = null;
    var listview: ListView? = null;
    var searchView: SearchView? = null;
    /**
     * Replaced in onCreate by the CurID int extra; getInt gives 0 if the key is absent, and a
     * launch with no extras at all throws at extras!!.
     */
    var curid :Int = 1
    /**
     * Created lazily by loadData and stopped in onDestroy.
     */
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)

        curid = intent.extras!!.getInt("CurID")
        SQLiteDB.myHelper.setHelper(this)
        searchView = findViewById(R.id.searchview)
        listview = findViewById(R.id.listview)
        title = "بحث عن صندوق"
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // The first load runs with the empty query, showing whatever the server returns for an
        // empty search.
        loadData()

        if (searchView != null) {
            searchView!!.setOnQueryTextListener(object : OnQueryTextListener, SearchView.OnQueryTextListener {
                override fun onQueryTextChange(qString: String): Boolean {
                    // Every keystroke sends a new request and cancels the ones still pending, so
                    // only the latest search fills the list.
                    loadData()
                    return true
                }

                override fun onQueryTextSubmit(qString: String): Boolean {
                    loadData()
                    return true
                }
            })
        }
        listview?.let {
            it.onItemClickListener =
                AdapterView.OnItemClickListener { parent, _, position, id ->
                    val intent = Intent()
                    // getString throws JSONException if any of these keys is missing from the row,
                    // which would crash the click.
                    val value = data!!.getJSONObject(position)
                    intent.putExtra("AccountID", value.getString("AccountID"))
                    intent.putExtra("Name", value.getString("Name"))
                    intent.putExtra("NameE", value.getString("NameE"))
                    intent.putExtra("NameH", value.getString("NameH"))
                    intent.putExtra("CurID", value.getString("CurID"))
                    intent.putExtra("CurName", value.getString("CurName"))
                    intent.putExtra("CurNameE", value.getString("CurNameE"))
                    intent.putExtra("CurNameH", value.getString("CurNameH"))
                    intent.putExtra("Class", value.getString("Class"))
                    intent.putExtra("CurValue", value.getString("CurValue"))
                    intent.putExtra("ClassName", value.getString("ClassName"))
                    // The caller receives every field as a string, including CurID, which this
                    // screen itself received as an int.
                    setResult(RESULT_OK, intent)
                    finish()
                }
        }

    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    override fun onDestroy() {
        // Stops the queue's dispatcher threads; setting the field to null makes a later loadData
        // build a fresh queue.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }


    fun back(view: View) {

    }

    fun loadData() {
        val queue = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
        // The query is URL-encoded as UTF-8, so a search of "a b" is sent as search=a+b;
        // searchView must be non-null here.
        val path = "/api/boxAccounts?curid=$curid&search="+ URLEncoder.encode(searchView!!.query.toString(), "utf-8")
        Log.d("DDDD",path)
        val url = Config.getURL(this, path)
        val sr: StringRequest = AccountRequest(url, this,
            { response ->
                Log.d("DDDDD", response)
                // The body must be a top-level JSON array; an object or an error page is logged
                // and the current list is kept.
                try {
                    data = JSONArray(response)
                    listview!!.adapter = AccountAdapter(data!!)
                } catch (e: JSONException) {
                    Log.d("ERROR", "error => $e")
                }
            }
        ) { error -> Log.d("ERROR", "error => $error") }
        // Cancelling by tag before adding means only the new request reaches the listener, since
        // Volley skips delivery for cancelled requests.
        queue.cancelAll(this)
        sr.setTag(this)
        queue.add(sr)
    }

    inner class AccountAdapter(var data: JSONArray) : BaseAdapter() {
        override fun getCount(): Int {
            return data.length()
        }

        override fun getItem(position: Int): JSONObject {
            return data.getJSONObject(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getView(position: Int, et: View?, parent: ViewGroup): View {
            // A fresh row is inflated on every call; the recycled view passed as et is not reused.
            val row =
                LayoutInflater.from(parent.context).inflate(R.layout.list_category_item, parent, false)

            val value = getItem(position)

            val itemname = row.findViewById<TextView>(R.id.itemname)
            val itemqty = row.findViewById<TextView>(R.id.itemqty)
            val catid = row.findViewById<TextView>(R.id.catid)
            val saleprice = row.findViewById<TextView>(R.id.saleprice)

            // Only the account name is shown; getString throws if Name is absent.
            itemname.text = value.getString("Name")

            return row
        }
    }
}
