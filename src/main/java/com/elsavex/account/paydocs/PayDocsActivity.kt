/*
 * Shows the payment documents stored in the local database as a list and opens a detail screen for
 * the one the user picks. Each time the screen resumes, prepairData reloads the rows into the
 * shared DataList and rebuilds the list adapter. The add menu item inserts a new row first, then
 * reloads the list and opens the detail screen for its last entry. The adapter and the click
 * listener read DataList by position, so the list must be loaded before either of them runs.
 */
package com.elsavex.account.paydocs

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

class PayDocsActivity : AppCompatActivity() {


    /**
     * Bound in onCreate, which runs before onResume, so prepairData finds it set.
     */
    var doc_list: ListView?=null
    /**
     * Filled only by prepairData; a list position i indexes this same list in the adapter, the
     * click listener and addDoc.
     */
    var  DataList : List<PayDocObject>?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_docs)
        // The id is spelled toobar in the layout reference and must stay that way to resolve.
        val toolbar = findViewById(R.id.toobar) as Toolbar
        toolbar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(toolbar)
        title = getString(R.string.payment_doc)
        (supportActionBar!!).setDisplayHomeAsUpEnabled(true)

        doc_list = findViewById(R.id.doc_list)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume lets rows and sync labels show changes made while another
        // screen was open.
        prepairData()
    }
    override fun onCreateOptionsMenu(menu: Menu?):Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.paydoc_menu,menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when {
            // Only the add item is handled here; every item, including home-up, is still passed to
            // super.
            item.itemId == R.id.add -> addDoc()
        }
        return super.onOptionsItemSelected(item)
    }

    fun addDoc(){
        SQLiteDB.myHelper.setHelper(this@PayDocsActivity.baseContext)
        var sval: ContentValues;
        sval = ContentValues()
        sval.put("ACCOUNTID", "0")
        SQLiteDB.PayDocT.insertData(sval)
        // The reload must come before the Intent below, because the DOCNO is taken from the
        // refreshed DataList.
        prepairData()

        // open the newly inserted document (last in the list)
        var intent = Intent(this@PayDocsActivity, PayDocDetActivity::class.java)
        intent.putExtra("DocNo", DataList!![DataList!!.size-1].DOCNO)
        startActivity(intent)
    }

    fun prepairData(){
        SQLiteDB.Inv.setHelper(this@PayDocsActivity.baseContext)
        DataList = SQLiteDB.PayDocT.getAllData() as List<PayDocObject>?

        if (doc_list != null){
            // A new adapter is built on every reload, so the list always reads the current
            // DataList.
            doc_list!!.adapter = paydocsAdapter()
        }
        // The listener is replaced on each reload; it passes the tapped row's DOCNO under the key
        // DocNo.
        doc_list!!.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
            var intent = Intent(this@PayDocsActivity, PayDocDetActivity::class.java)
            intent.putExtra("DocNo", DataList!![i].DOCNO)
            startActivity(intent)
        }

    }

    inner class paydocsAdapter: BaseAdapter() {
        override fun getCount(): Int {
            return DataList!!.size
        }
        override fun getItem(i: Int): PayDocObject {
            return DataList!![i]
        }
        override fun getItemId(p0: Int): Long {
            // Every row reports id 0, so row selection relies on the position argument.
            return 0
        }
        override fun getView(i: Int, p1: View?, p2: ViewGroup?): View {
            var inflater = layoutInflater
            // A new view is inflated for every row; the recycled view p1 is never reused.
            var view = inflater.inflate(R.layout.supplier_item, p2, false)

            var sp: PayDocObject? = DataList?.get(i)

            var txtName = view?.findViewById(R.id.name) as TextView?
            var txtNamee = view?.findViewById(R.id.namee) as TextView?
            var txtTotal = view?.findViewById(R.id.total) as TextView?
            var txtSync = view?.findViewById(R.id.sync) as TextView?

            txtName?.text =  sp?.NAME
            txtNamee?.text =  sp?.NAMEE

            // A string template turns a null DOCVALUE into the text "null".
            txtTotal?.text =  "${sp?.DOCVALUE}"

            // Only sync == 1 shows the green synchronous label; 0, any other value, or a null row
            // gets the red new_doc label.
            if (sp != null && sp.sync == 1){
                txtSync?.setText(R.string.synchronous)
                txtSync?.setTextColor(resources.getColor(R.color.colorGreen))
            }else{
                txtSync?.setText(R.string.new_doc)
                txtSync?.setTextColor(resources.getColor(R.color.colorRed))
            }

            return view
        }

    }

}
