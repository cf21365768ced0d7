/*
 * Loads the task list from the server on each resume with a Volley GET that carries the stored
 * access token. It splits the tasks by comparing each task's from.id with this device's id:
 * matches go to sent, the rest to received. Each list gets a fresh TasksAdapter on its ListView.
 * The click listeners index back into the same received and sent fields, so those fields and the
 * adapters are replaced together. The request queue is created on first use, reused across reloads
 * and stopped on destroy.
 */
package com.elsavex.account.tasks

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter

import androidx.appcompat.app.AppCompatActivity

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.databinding.ActivityTasksBinding
import com.elsavex.account.databinding.List2itemSyncBinding

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The tasks of this device from the server, in two tabs: received tasks and the tasks this device
 * sent (its own device id as the sender, as TaskViewActivity tells them apart). A row opens
 * TaskViewActivity; the menu opens CreateTaskActivity.
 */
class TasksActivity : AppCompatActivity() {
    lateinit var binding: ActivityTasksBinding
    /**
     * Indexed by position in the received list's click listener, so it must be the list that the
     * received adapter shows.
     */
    var received: MutableList<JSONObject> = mutableListOf()
    var sent: MutableList<JSONObject> = mutableListOf()
    private var requestQueue: RequestQueue? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTasksBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toobar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(binding.toobar)
        title = getString(R.string.tasks)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // A TabHost found in a layout needs setup() before addTab, which otherwise throws.
        binding.tabhost.setup()
        binding.tabhost.addTab(binding.tabhost.newTabSpec("tab1").setIndicator("المهام الواردة").setContent(R.id.tab1))
        binding.tabhost.addTab(binding.tabhost.newTabSpec("tab2").setIndicator("المهام المرسلة").setContent(R.id.tab2))

        // Looks up the position in the received field at click time. getData replaces that field
        // together with the adapter, so both stay in step.
        binding.list.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            openTask(received[i])
        }
        binding.sendTasksList.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            openTask(sent[i])
        }
    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloaded on every return, so a status changed in TaskViewActivity shows.
        getData()
    }

    override fun onDestroy() {
        // Stops the queue's dispatchers so no more requests run after destroy; clearing the field
        // lets a later getData build a new queue.
        requestQueue?.stop()
        requestQueue = null
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.paydoc_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            startActivity(Intent(this, CreateTaskActivity::class.java))
        }
        // Every item, add included, is also passed to the superclass, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    fun openTask(task: JSONObject) {
        val intent = Intent(this, TaskViewActivity::class.java)
        // getString throws JSONException when the task has no id; TaskViewActivity gets the id as
        // a string extra named "id".
        intent.putExtra("id", task.getString("id"))
        startActivity(intent)
    }

    /**
     * GET /api/tasks returns an array of tasks with the fields TaskViewActivity reads (id, from,
     * message, type, status, data_id).
     */
    fun getData() {
        // The first call builds the queue and stores it; later calls reuse it.
        val queue = requestQueue ?: Volley.newRequestQueue(this).also { requestQueue = it }
        val url = Config.getURL(this, "/api/tasks")
        val stringRequest = object : StringRequest(
            Request.Method.GET, url,
            Response.Listener<String> { response: String ->
                Log.d("HHH", response)
                // A body that is not a JSON array is logged and the lists are kept.
                val json = try { JSONArray(response) } catch (e: JSONException) { Log.d("ERROR", "error => $e"); return@Listener }
                // Both lists are rebuilt on each response, so a reload does not add tasks that are
                // already listed a second time.
                received = mutableListOf()
                sent = mutableListOf()
                for (i in 0 until json.length()) {
                    val task = json.getJSONObject(i)
                    // With device id D, a task whose from.id is D goes to sent and any other goes
                    // to received. A task with no from object or from.id makes getJSONObject or
                    // getString throw JSONException inside this listener.
                    if (task.getJSONObject("from").getString("id") == Config.getDevID(baseContext))
                        sent.add(task)
                    else
                        received.add(task)
                }
                // New adapters are set rather than notified, so each ListView reads its new list
                // in full.
                binding.list.adapter = TasksAdapter(received)
                binding.sendTasksList.adapter = TasksAdapter(sent)
            },
            Response.ErrorListener { error: VolleyError? ->
                Log.d("ERROR", "error => $error")
            }
        ) {
            // The Authorization value is the stored access_token as it stands; no scheme prefix is
            // added here.
            override fun getHeaders(): Map<String, String> {
                val headers: MutableMap<String, String> = HashMap()
                headers.put("Content-Type", "application/json")
                headers.put("X-Requested-With", "XMLHttpRequest")
                headers.put("Authorization", Config.getValue(baseContext, "access_token"))
                return headers
            }
        }
        // Volley runs the request off the main thread and calls both listeners on the main thread,
        // where the views are touched.
        queue.add(stringRequest)
    }

    /**
     * Message and sender per row, with the status shown as in TaskViewActivity.
     */
    inner class TasksAdapter(val data: List<JSONObject>) : BaseAdapter() {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(position: Int): JSONObject {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0. The click listeners ignore the id argument and rely on
            // position only.
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new binding is inflated on each call and convertView is ignored, so rows are not
            // recycled.
            val row = List2itemSyncBinding.inflate(layoutInflater, parent, false)
            val task = data[position]
            row.list2itemItem1.text = task.getString("message")
            row.list2itemItem2.text = task.getJSONObject("from").getString("name")
            row.list2itemItem2En.text = ""
            // getString turns a numeric JSON status into its text, so 2 and "2" match alike. Any
            // value other than 0 to 3 leaves the layout's default text and color on the label.
            when (task.getString("status")) {
                "0" -> {
                    row.syncStatus.text = "مهمه جديدة"
                    row.syncStatus.setTextColor(resources.getColor(R.color.colorGreen))
                }
                "1" -> {
                    row.syncStatus.text = "مهمه مؤجلة"
                    row.syncStatus.setTextColor(resources.getColor(R.color.orange))
                }
                "2" -> {
                    row.syncStatus.text = "جاهز"
                    row.syncStatus.setTextColor(resources.getColor(R.color.colorBlue))
                }
                "3" -> {
                    row.syncStatus.text = "ملغي"
                    row.syncStatus.setTextColor(resources.getColor(R.color.colorRed))
                }
            }
            return row.root
        }
    }
}
