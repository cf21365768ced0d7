/*
 * Presents categories of one class in a searchable list built from the list_category_img_item row
 * layout and sends the picked CatID back to the caller. onCreate takes the CCLASS int extra,
 * prepares SQLiteDB, and loads every category of that class into the shared data cursor. Search
 * callbacks swap data for a freshly filtered cursor and notify CategoryAdapter, which reads rows
 * by moving that same cursor. A row click positions the cursor at the tapped row, returns its
 * CatID string with RESULT_OK, and closes the screen.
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

class SelectCategoryImgActivity : AppCompatActivity() {
    /**
     * Shared cursor read by getCount, getView and the click listener. Each search query replaces
     * it with a new cursor.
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
        // With no CCLASS extra this becomes 0, and that value is passed to every query.
        cclass = intent.getIntExtra("CCLASS", 0)
        // Must run before the CategoryT query on the next line.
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
        // Text change and submit do identical work, so results update live as the user types.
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
            // Positions line up with cursor rows because the adapter's count is the cursor's
            // count.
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
            // Fails with a null cursor, so this adapter is attached only after onCreate has filled
            // data.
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
            // A fresh row view is inflated on every call from the image row layout.
            view = inflator.inflate(R.layout.list_category_img_item, parent, false)
            // Repositions the shared cursor. CatName is then read from this row.
            data!!.moveToPosition(position)
            val itemname = view.findViewById<TextView>(R.id.itemname)
            val itemqty = view.findViewById<TextView>(R.id.itemqty)
            val catid = view.findViewById<TextView>(R.id.catid)
            val price = view.findViewById<TextView>(R.id.saleprice)
            val image = view.findViewById<TextView>(R.id.cat_image)
            // Only the category name is filled in. The looked-up image, quantity, id and price
            // views keep their layout defaults.
            itemname.text = data!!.getString(data!!.getColumnIndex("CatName"))
            return view
        }
    }
    fun back(view: View) {
    }
}
