/*
 * Shows the production documents stored on the device and creates new ones. onResume calls
 * prepairData, which reloads all headers through SQLiteDB.ProdDoc, binds them to prodDocsAdapter
 * and makes a tap open ProdDocDetActivity with that row's DOCNO. addDoc inserts a header, reloads
 * the list and opens the new document at once.
 */
package com.elsavex.account.ProdDoc

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB
import com.elsavex.account.databinding.ActivityProdDocsBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Lists the production documents; the menu adds a new one with the stores of the settings
 * prod_defualt_storeid and prod_defualt_stock_stockid, and opens it in ProdDocDetActivity.
 */
class ProdDocsActivity : AppCompatActivity() {

    lateinit var binding: ActivityProdDocsBinding
    /**
     * Replaced on every prepairData; the adapter and the click handler read it when they are
     * called.
     */
    var DataList: List<ProdDocObject>? = null

    /**
     * No data is loaded here; the list is filled in onResume, which always follows onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProdDocsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toobar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(binding.toobar)
        title = getString(R.string.productionـdocuments)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every return, so changes made in the detail screen show.
        prepairData()
    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only the add entry of this menu is handled; every other item goes to the superclass.
        menuInflater.inflate(R.menu.paydoc_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            item.itemId == R.id.add -> addDoc()
        }
        return super.onOptionsItemSelected(item)
    }

    fun addDoc() {
        SQLiteDB.myHelper.setHelper(this)
        val values = ContentValues()
        // Both store IDs are the stored setting values, put in as they are.
        values.put("STOREID", Config.getValue(baseContext, "prod_defualt_storeid"))
        values.put("STOCK_STOREID", Config.getValue(baseContext, "prod_defualt_stock_stockid"))
        // Locale.US keeps the date and time in Western digits, whatever language Config.setLocal
        // has applied.
        values.put("DOCDATE", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
        values.put("DOCTIME", SimpleDateFormat("HH:mm:ss", Locale.US).format(Date()))
        // 0 marks an unsynchronised document: the list shows it in red as new, and the detail
        // screen lets it be edited.
        values.put("sync", 0)
        // The values carry no DOCNO; the number is read back from the reloaded list below.
        SQLiteDB.ProdDoc.insertData(values)
        prepairData()

        // The new document is the last row of the list.
        val intent = Intent(this@ProdDocsActivity, ProdDocDetActivity::class.java)
        intent.putExtra("DocNo", DataList!![DataList!!.size - 1].DOCNO)
        startActivity(intent)
    }

    fun prepairData() {
        SQLiteDB.myHelper.setHelper(this)
        DataList = SQLiteDB.ProdDoc.getAllData()
        // Each reload replaces the adapter and the click handler.
        binding.docList.adapter = prodDocsAdapter()
        binding.docList.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            val intent = Intent(this@ProdDocsActivity, ProdDocDetActivity::class.java)
            intent.putExtra("DocNo", DataList!![i].DOCNO)
            startActivity(intent)
        }
    }

    inner class prodDocsAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return DataList!!.size
        }

        override fun getItem(i: Int): ProdDocObject {
            return DataList!![i]
        }

        override fun getItemId(p0: Int): Long {
            return 0
        }

        override fun getView(i: Int, p1: View?, p2: ViewGroup?): View {
            val view = layoutInflater.inflate(R.layout.supplier_item, p2, false)
            val doc = DataList!![i]
            // The casts are nullable and the calls below are safe calls, so a view that the shared
            // supplier_item layout lacks is simply skipped.
            val txtName = view.findViewById(R.id.name) as TextView?
            val txtNamee = view.findViewById(R.id.namee) as TextView?
            val txtTotal = view.findViewById(R.id.total) as TextView?
            val txtSync = view.findViewById(R.id.sync) as TextView?
            txtName?.text = "${doc.DOCNO}"
            txtNamee?.text = doc.NOTES
            // For documents created by addDoc this reads as "yyyy-MM-dd HH:mm:ss".
            txtTotal?.text = "${doc.DOCDATE} ${doc.DOCTIME}"
            // Only sync 1 is shown as synchronised in green; any other value is shown in red as
            // new.
            if (doc.sync == 1) {
                txtSync?.setText(R.string.synchronous)
                txtSync?.setTextColor(resources.getColor(R.color.colorGreen))
            } else {
                txtSync?.setText(R.string.new_doc)
                txtSync?.setTextColor(resources.getColor(R.color.colorRed))
            }
            return view
        }
    }
}
