/*
 * Shows one task fetched from the server and lets the user change its status or copy its linked
 * document into the local SQLite store. onCreate reads the task id from the intent and calls
 * getData, which fills the text views, stores doc_type and doc_id, and sets which action buttons
 * are shown. The delay, done and cancel handlers each confirm in a dialog and then call
 * updateStatus, which sends a PUT and closes the screen on any response. importDoc uses doc_type
 * to choose importInv or importMovedoc, and both fetch the document by doc_id and insert a header
 * row and then its detail rows.
 */
package com.elsavex.account.tasks

import android.content.ContentValues
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

import java.io.IOException

import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import org.json.JSONObject

/**
 * Every server call here sends the access token stored under "access_token" through
 * Config.getValue as the Authorization header. Volley requests are built in getData, importInv and
 * importMovedoc, and OkHttp is used in updateStatus.
 */
class TaskViewActivity : AppCompatActivity() {
    var fromuser:TextView? = null
    var message:TextView? = null
    var current_status:TextView? = null
    var btn_delay:Button? = null
    var btn_done:Button? = null
    var btn_cancel:Button? = null
    var btn_import:Button? = null
    /**
     * Task id from the launching intent, set in onCreate and used in both the GET and PUT task
     * URLs.
     */
    var id = ""
    /**
     * Set by getData from the task's "data_id", so an import started before that response arrives
     * still sees the empty initial value.
     */
    var doc_id = ""
    /**
     * Set by getData from the task's "type". importDoc only acts on "INV" or "MOVEDOC", and any
     * other value makes the confirm button do nothing.
     */
    var doc_type = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_task_view)

        val toolbar = findViewById<View>(R.id.toobar) as Toolbar
        toolbar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(toolbar)
        title = "عرض تفاصيل مهمه"
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        fromuser = findViewById(R.id.fromuser)
        message = findViewById(R.id.message)
        current_status = findViewById(R.id.current_status)
        btn_import = findViewById(R.id.import_doc)
        btn_delay = findViewById(R.id.btn_delay)
        btn_done = findViewById(R.id.btn_done)
        btn_cancel = findViewById(R.id.btn_cancel)
        // The non-null assertion requires the activity to be started with extras, and the "id"
        // extra must be among them.
        val extras: Bundle = intent.extras!!
        // toString turns a missing "id" into the text "null", which then ends up in the request
        // URL.
        id = extras.getString("id").toString()
        // Views must already be bound above, because the response callback writes to them.
        getData()

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from another screen, not only on first creation.
        Config.setLocal(this)
    }
    /**
     * Loads the task asynchronously. The Volley listener runs on the main thread, so it can update
     * views directly, and on error it only writes a log entry while the screen keeps its layout
     * defaults.
     */
    fun getData() {
        val queue = Volley.newRequestQueue(this)
        val url = Config.getURL(this,"/api/tasks/$id")
        // Request a string response from the provided URL.
        val stringRequest =object : StringRequest(
            Request.Method.GET, url,
            Response.Listener<String> { response: String ->


                Log.d("HHH",response)
                // JSONObject and the getString calls below throw on malformed JSON or a missing
                // key, and any field set before that point keeps its new value.
                val json = JSONObject(response)
                val from = json.getJSONObject("from")
                fromuser?.text = from.getString("name")
                message?.text = json.getString("message")
                doc_type = json.getString("type")
                val status = json.getString("status")
                json.getString("type")
                // For a JSON null, org.json's getString returns the literal text "null", which the
                // import check further down relies on.
                doc_id = json.getString("data_id")
                // Only statuses "0" to "3" are handled. Any other value leaves the status text and
                // the delay and done buttons as the layout defines them.
                if (status.equals("0")) { // new task
                    btn_delay!!.visibility = View.VISIBLE
                    btn_done!!.visibility = View.VISIBLE
                    current_status!!.text ="مهمه جديدة"
                    current_status!!.setTextColor(resources.getColor(R.color.colorGreen))
                } else if (status.equals("1")) { // delay task
                    current_status!!.text ="مهمه مؤجلة"
                    current_status?.setTextColor(resources.getColor(R.color.orange))
                    btn_delay!!.visibility = View.GONE
                    btn_done!!.visibility = View.VISIBLE
                } else if (status.equals("2")) { // done task
                    current_status!!.text ="جاهز"
                    current_status!!.setTextColor(resources.getColor(R.color.colorBlue))
                    btn_delay!!.visibility = View.GONE
                    btn_done!!.visibility = View.GONE
                } else if (status.equals("3")) { // cancel task
                    current_status!!.text ="ملغي"
                    current_status!!.setTextColor(resources.getColor(R.color.colorRed))
                    btn_delay!!.visibility = View.GONE
                    btn_done!!.visibility = View.GONE
                }
                // Import is offered only when a document is linked and the task is still open. For
                // example, status "1" with data_id 57 shows the button, while status "2" or a null
                // data_id hides it.
                if (doc_id.equals("null") || !(status.equals("0") || status.equals("1"))){
                    btn_import!!.visibility = View.GONE
                } else {
                    btn_import!!.visibility = View.VISIBLE
                }
                Log.d("TTTTTTTT",doc_id.toString())
                val dev_id = from.getString("id")
                // The cancel button is only ever made visible, never hidden, and only when the
                // task's sender id equals this device's id and the task is new or delayed.
                if (dev_id == Config.getDevID(baseContext)) {
                    if (status.equals("0") || status.equals("1")) {
                        btn_cancel!!.visibility = View.VISIBLE
                    }
                }
            },
            Response.ErrorListener { error: VolleyError? ->
                Log.d("ERROR", "error => $error")
            }
        ) {
            // Overridden inside the anonymous subclass so each request builds its headers when
            // Volley asks for them, reading the stored token at that moment.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers.put("Content-Type", "application/json")
                headers.put("X-Requested-With", "XMLHttpRequest");
                val authToken = Config.getValue(baseContext,"access_token")
                headers.put("Authorization", authToken)
                return headers
            }
        }

        // Add the request to the RequestQueue.
        queue.add(stringRequest)


    }
    /**
     * Confirms and then sets status "1". The View parameter is not used.
     */
    fun delay(v:View) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("تأجيل المهمه")
        builder.setMessage("هل انت متأكد من تأجيل هذه المهمه")
        // The status change happens only on the positive button, and the negative button just
        // closes the dialog.
        builder.setPositiveButton("نعم") { dialogInterface, which ->
            updateStatus("1")
        }

        builder.setNegativeButton("الغاء الامر", null)
        builder.show()
    }
    /**
     * Confirms and then sets status "2".
     */
    fun done(v:View) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("اتمام المهمه")
        builder.setMessage("هل انت متأكد من اتمام هذه المهمه")
        builder.setPositiveButton("نعم") { dialogInterface, which ->
            updateStatus("2")
        }

        builder.setNegativeButton("الغاء الامر", null)
        builder.show()
    }
    /**
     * Confirms and then sets status "3". Only the server decides whether the change is accepted.
     */
    fun cancel(v:View) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("الغاء المهمه")
        builder.setMessage("هل انت متاكد من الغاء هذه المهمه")
        builder.setPositiveButton("نعم") { dialogInterface, which ->
            updateStatus("3")
        }

        builder.setNegativeButton("الغاء الامر", null)
        builder.show()
    }
    fun importDoc(v:View) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("استيراد المستند")
        builder.setMessage("هل تريد استيراد هذا المستند")
        // doc_type is read when the user confirms, so it reflects the latest getData response.
        builder.setPositiveButton("نعم") { _, _ ->
            if (doc_type == "INV") {
                importInv()
            } else if (doc_type == "MOVEDOC"){
                importMovedoc()
            }
        }
        builder.setNegativeButton("الغاء الامر", null)
        builder.show()
    }
    /**
     * Sends the new status as a form body with a "__method" field of "PUT". A new OkHttpClient is
     * built on each call.
     */
    fun updateStatus(status: String) {
        val formBody: RequestBody = FormBody.Builder()
            .add("__method","PUT")
            .add("status", status)
            .build()
        // The request, including its headers, is built by HTTP.Request.getPutReqBody from this
        // context, the task URL and the form body.
        val request: okhttp3.Request = com.elsavex.account.HTTP.Request.getPutReqBody(this ,Config.getURL(this,"/api/tasks/$id"), formBody)
        val client: OkHttpClient = OkHttpClient.Builder()
            .build()
        val call: Call = client.newCall(request)
        // enqueue runs the call asynchronously, and its callbacks run on an OkHttp worker thread,
        // not the main thread.
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.d("DDD", e.message!!)
            }
            // finish is called for every HTTP response, whatever its status code, so the user sees
            // no result message.
            override fun onResponse(call: Call, response: okhttp3.Response) {
                finish()
            }
        })
    }
    /**
     * Copies an invoice into local tables. The header row is inserted first, and its returned row
     * id becomes each detail's DocNo.
     */
    fun importInv() {
        val queue = Volley.newRequestQueue(this)
        val url = Config.getURL(this,"/api/inv/$doc_id")
        Log.d("EEEEEE",url)
        val stringRequest =object : StringRequest(
            Request.Method.GET, url,
            Response.Listener<String> { response: String ->


                Log.d("HHH",response)
                val docinv = JSONObject(response)
                // Sets up the database helper before the table objects below are used.
                SQLiteDB.myHelper.setHelper(this.baseContext)
                val docinvs = ContentValues()
                docinvs.put("AccountID", docinv.getString("AccountID"))
                docinvs.put("ManualNo", docinv.getString("ManualNo"))
                docinvs.put("VatType", docinv.getString("VatType"))
                docinvs.put("DocDATE", docinv.getString("DocDATE"))
                docinvs.put("DocTime", docinv.getString("DocTime"))
                docinvs.put("DisCountP", docinv.getString("DisCountP"))
                docinvs.put("DisCountV", docinv.getString("DisCountV"))
                docinvs.put("DocValue", docinv.getString("DocValue"))
                docinvs.put("DocTotal", docinv.getString("DocTotal"))
                docinvs.put("Notes", docinv.getString("Notes"))
                docinvs.put("type", docinv.getString("type"))
                docinvs.put("StoreID", docinv.getString("StoreID"))
                // Every detail row inserted below refers back to the header through this row id.
                val rowId = SQLiteDB.Inv.insertData(docinvs)
                val invdets = docinv.getJSONArray("dets")
                // An empty "dets" array stores only the header, and the details are inserted one
                // at a time in array order.
                for(i in 0 until invdets.length()){
                    val invdet = invdets.getJSONObject(i)
                    val InvDets = ContentValues()
                    InvDets.put("DocNo", rowId)
                    InvDets.put("CatID", invdet.getString("CatID"))
                    InvDets.put("CatUnit", invdet.getString("CatUnit"))
                    InvDets.put("CatQty", invdet.getString("CatQty"))
                    InvDets.put("PackQty", invdet.getString("PackQty"))
                    InvDets.put("CatPrice", invdet.getString("CatPrice"))
                    InvDets.put("CatDiscount", invdet.getString("CatDiscount"))
                    InvDets.put("CatBonus", invdet.getString("CatBonus"))
                    InvDets.put("CatNote", invdet.getString("CatNote"))
                    InvDets.put("CatCount", invdet.getString("CatCount"))
                    InvDets.put("CatBarcode", invdet.getString("CatBarcode"))
                    SQLiteDB.CateSInvDocDetT.insertData(InvDets)

                }

            },
            Response.ErrorListener { error: VolleyError? ->
                Log.d("ERROR", "error => $error")
            }
        ) {
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers.put("Content-Type", "application/json")
                headers.put("X-Requested-With", "XMLHttpRequest");
                val authToken = Config.getValue(baseContext,"access_token")
                headers.put("Authorization", authToken)
                return headers
            }
        }

        // Add the request to the RequestQueue.
        queue.add(stringRequest)
    }
    /**
     * Works like importInv, but targets the move-document tables, with different field names and
     * with "DocDate" in place of "DocDATE".
     */
    fun importMovedoc() {
        val queue = Volley.newRequestQueue(this)
        val url = Config.getURL(this,"/api/movedoc/$doc_id")
        val stringRequest =object : StringRequest(
            Request.Method.GET, url,
            Response.Listener<String> { response: String ->


                Log.d("HHH",response)
                val docMove = JSONObject(response)
                SQLiteDB.myHelper.setHelper(this.baseContext)
                val docMoves = ContentValues()
                docMoves.put("ManualNo", docMove.getString("ManualNo"))
                docMoves.put("FromStoreID", docMove.getString("FromStoreID"))
                docMoves.put("ToStoreID", docMove.getString("ToStoreID"))
                docMoves.put("DocDate", docMove.getString("DocDate"))
                docMoves.put("DocTime", docMove.getString("DocTime"))
                docMoves.put("Notes", docMove.getString("Notes"))
                // These two flags are set locally rather than read from the server, so every
                // imported move document starts with both at "0".
                docMoves.put("sync", "0")
                docMoves.put("save", "0")
                // Detail rows below are linked to this header through DocNo and go through
                // insertDetData on the same table object.
                val rowId = SQLiteDB.MoveDocT.insertData(docMoves)
                val moveDets = docMove.getJSONArray("dets")
                for(i in 0 until moveDets.length()){
                    val moveDet = moveDets.getJSONObject(i)
                    val Dets = ContentValues()
                    Dets.put("DocNo", rowId)
                    Dets.put("DetOrder", moveDet.getString("DetOrder"))
                    Dets.put("CatID", moveDet.getString("CatID"))
                    Dets.put("CatUnit", moveDet.getString("CatUnit"))
                    Dets.put("PackQty", moveDet.getString("PackQty"))
                    Dets.put("FromStoreID", moveDet.getString("FromStoreID"))
                    Dets.put("CatQty", moveDet.getString("CatQty"))
                    Dets.put("ToStoreID", moveDet.getString("ToStoreID"))
                    Dets.put("SOrderNo", moveDet.getString("SOrderNo"))
                    Dets.put("Notes", moveDet.getString("Notes"))
                    SQLiteDB.MoveDocT.insertDetData(Dets)

                }

            },
            Response.ErrorListener { error: VolleyError? ->
                Log.d("ERROR", "error => $error")
            }
        ) {
            // The same header set as in getData and importInv, so a change to authentication has
            // to be made in all three places.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers.put("Content-Type", "application/json")
                headers.put("X-Requested-With", "XMLHttpRequest");
                val authToken = Config.getValue(baseContext,"access_token")
                headers.put("Authorization", authToken)
                return headers
            }
        }

        // Add the request to the RequestQueue.
        queue.add(stringRequest)
    }
}
