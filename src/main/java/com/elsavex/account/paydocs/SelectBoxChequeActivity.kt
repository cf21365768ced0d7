/*
 * Lists cheques for one account, filtered by a search box, and returns the chosen cheque together
 * with the account details it was opened with. onCreate copies the account extras into fields,
 * sets up the toolbar, search box and list, then calls loadData. loadData sends a ChequeRequest
 * and, on a JSON array reply, stores it in data and shows it through AccountAdapter. Every query
 * change reloads after cancelling this activity's pending requests. A tap merges the saved account
 * fields with the tapped cheque's fields into a result intent and finishes with RESULT_OK; the
 * options menu comes from paydoc_menu.
 */
package com.elsavex.account.paydocs

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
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

class SelectBoxChequeActivity : AppCompatActivity() {

    /**
     * Holds the array shown in the list; row positions from a click index into it directly.
     */
    var data: JSONArray? = null;
    var listview: ListView? = null;
    var searchView: SearchView? = null;
    /**
     * Account fields received from the caller and passed back unchanged in the result.
     */
    var account_id = ""
    var Name = ""
    var NameE = ""
    var NameH = ""
    var Class = ""
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)

        // The string template turns a missing extra into the text null rather than a null value,
        // so account_id would then be sent as account_id=null.
        account_id = "${intent.extras!!.getString("AccountID")}"
        Name = "${intent.extras!!.getString("Name")}"
        NameE = "${intent.extras!!.getString("NameE")}"
        NameH = "${intent.extras!!.getString("NameH")}"
        Class = "${intent.extras!!.getString("Class")}"

        SQLiteDB.myHelper.setHelper(this)
        searchView = findViewById(R.id.searchview)
        listview = findViewById(R.id.listview)
        title = "بحث عن شيك"
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }

        // The initial load uses the empty query, so the server decides what an unfiltered search
        // returns.
        loadData()

        if (searchView != null) {
            searchView!!.setOnQueryTextListener(object : OnQueryTextListener, SearchView.OnQueryTextListener {
                override fun onQueryTextChange(qString: String): Boolean {
                    // Each change sends a new request and cancels the ones still pending, so only
                    // the latest search fills the list.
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
                    // Rows exist only after a reply has set both data and the adapter, so this
                    // reads the same array the tapped row came from.
                    val value = data!!.getJSONObject(position)
                    intent.putExtra("AccountID", account_id)
                    intent.putExtra("Name", Name)
                    intent.putExtra("NameE", NameE)
                    intent.putExtra("NameH", NameH)
                    intent.putExtra("Class", Class)
                    // Each getString throws JSONException if the cheque object lacks that key,
                    // which would end the click with a crash.
                    intent.putExtra("ChequeID", value.getString("ChequeID"))
                    intent.putExtra("ChequeNO", value.getString("ChequeNO"))
                    intent.putExtra("CDate", value.getString("CDate"))
                    intent.putExtra("RealCDate", value.getString("RealCDate"))
                    intent.putExtra("DocDate", value.getString("DocDate"))
                    intent.putExtra("CBank", value.getString("CBank"))
                    intent.putExtra("BankName", value.getString("BankName"))
                    intent.putExtra("BankNameE", value.getString("BankNameE"))
                    intent.putExtra("BankNameH", value.getString("BankNameH"))
                    intent.putExtra("CBankBranch", value.getString("CBankBranch"))
                    intent.putExtra("CValue", value.getString("CValue"))
                    intent.putExtra("CurID", value.getString("CurID"))
                    intent.putExtra("BankAcc", value.getString("BankAcc"))
                    intent.putExtra("OwnerName", value.getString("OwnerName"))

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
        // Stops the queue's dispatchers; nulling the field lets a later loadData create a new
        // queue.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }


    fun back(view: View) {

    }

    fun loadData() {
        val queue = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
        // account_id goes in unencoded, while the search text is UTF-8 URL-encoded, so "12/3"
        // becomes search=12%2F3.
        val path = "/api/boxCheques?account_id=$account_id&search="+ URLEncoder.encode(searchView!!.query.toString(), "utf-8")
        Log.d("UUUU",path)
        val url = Config.getURL(this, path)
        val sr: StringRequest = ChequeRequest(url, this,
            { response ->
                Log.d("DDDDD", response)
                // A non-array body is logged and the current list is kept.
                try {
                    data = JSONArray(response)
                    listview!!.adapter = AccountAdapter(data!!)
                } catch (e: JSONException) {
                    Log.d("ERROR", "error => $e")
                }
            }
        ) { error -> Log.d("ERROR", "error => $error") }
        // Cancelling every request tagged with this activity before adding the new one keeps a
        // slow earlier reply from overwriting newer results.
        queue.cancelAll(this)
        sr.setTag(this)
        queue.add(sr)
    }

    /**
     * Shares its name with the account screen's adapter, but it inflates item_cheque and fills
     * four cheque fields per row.
     */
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
            // A new row is inflated on every call, ignoring the recycled view in et.
            val row =
                LayoutInflater.from(parent.context).inflate(R.layout.item_cheque, parent, false)

            val value = getItem(position)

            val cheque_no = row.findViewById<TextView>(R.id.cheque_no)
            val cheque_bank = row.findViewById<TextView>(R.id.cheque_bank)
            val cheque_date = row.findViewById<TextView>(R.id.cheque_date)
            val cheque_value = row.findViewById<TextView>(R.id.cheque_value)

            cheque_no.text = value.getString("ChequeNO")
            cheque_bank.text = value.getString("BankName")
            cheque_date.text = value.getString("CDate")
            // Values are shown exactly as the server sent them; no date or number formatting is
            // applied.
            cheque_value.text = value.getString("CValue")

            return row
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.paydoc_menu, menu)
        // The return value comes from the superclass after paydoc_menu has been inflated into the
        // menu.
        return super.onCreateOptionsMenu(menu)
    }
}
