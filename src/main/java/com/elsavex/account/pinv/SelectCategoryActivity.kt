/*
 * Shows a searchable list of categories and returns the chosen category's CatID to the calling
 * activity. onCreate reads the CCLASS int extra and queries SQLiteDB.CategoryT with an empty
 * filter. It stores the cursor in the shared data field, which both CategoryAdapter and the
 * item-click listener read. Each change or submit of the search text replaces data with a new
 * query for the same class and tells the adapter to redraw. Tapping a row moves data to that
 * position, puts its CatID in the result Intent with RESULT_OK, and finishes.
 */
package com.elsavex.account.pinv

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

class SelectCategoryActivity : AppCompatActivity() {
    /**
     * The current query result. It is replaced on each search, and the adapter and the click
     * listener always read whichever cursor is stored here at that moment.
     */
    var data: Cursor? = null
    var cclass = 0
    var searchView: SearchView? = null
    var listview: ListView? = null
    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_category)
        // Falls back to 0 when the caller sends no CCLASS extra, so every query then filters on
        // class 0.
        cclass = intent.getIntExtra("CCLASS", 0)
        // Runs before the first CategoryT query below, which the query relies on.
        SQLiteDB.myHelper.setHelper(this)
        data = SQLiteDB.CategoryT.getallCursor("", cclass)
        searchView = findViewById(R.id.searchview)
        listview = findViewById(R.id.listview)
        title = "البحث عن صنف"
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        val adapter = CategoryAdapter()
        // Both callbacks run the same query, so the list is refiltered on every keystroke, not
        // only on submit. The object implements both SearchView listener interfaces.
        searchView?.setOnQueryTextListener(object : android.widget.SearchView.OnQueryTextListener, SearchView.OnQueryTextListener {

            override fun onQueryTextChange(qString: String): Boolean {
                data = SQLiteDB.CategoryT.getallCursor(qString, cclass)
                adapter.notifyDataSetChanged()
                return true
            }

            override fun onQueryTextSubmit(qString: String): Boolean {
                data = SQLiteDB.CategoryT.getallCursor(qString, cclass)
                adapter.notifyDataSetChanged()
                return true
            }
        })
        listview?.setOnItemClickListener { parent, view, position, id ->
            val goback = Intent()
            // A list position maps directly to a cursor row, because getCount returns the cursor's
            // row count.
            data!!.moveToPosition(position)
            goback.putExtra("CATID", data!!.getString(data!!.getColumnIndex("CatID")))
            setResult(Activity.RESULT_OK, goback)
            finish()
        }
        listview?.adapter = adapter
    }

    // bind the view
    inner class CategoryAdapter : BaseAdapter() {
        override fun getCount(): Int {
            // Uses !!, so data must already be set when the list asks for a count. onCreate
            // therefore loads data before it attaches the adapter.
            return data!!.count
        }
        override fun getItem(position: Int): Any {
            return ""
        }
        override fun getItemId(position: Int): Long {
            return 0
        }
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val view: View
            val inflator = LayoutInflater.from(parent!!.context)
            view = inflator.inflate(R.layout.list_category_item, parent, false)
            // Moves the shared cursor to this row. The name is read right after the move, before
            // any other caller can move the cursor again.
            data!!.moveToPosition(position)
            val itemname = view.findViewById<TextView>(R.id.itemname)
            val itemqty = view.findViewById<TextView>(R.id.itemqty)
            val catid = view.findViewById<TextView>(R.id.catid)
            val price = view.findViewById<TextView>(R.id.saleprice)
            // Only the CatName column is written into the row. The other views found above keep
            // whatever the layout gives them.
            itemname.text = data!!.getString(data!!.getColumnIndex("CatName"))
            return view
        }
    }
    fun back(view: View) {
    }
}
