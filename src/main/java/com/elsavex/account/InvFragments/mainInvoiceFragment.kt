/*
 * Lists the invoice records stored under account ID "0" and lets the user add or open one through
 * the hosting InvoiceActivity, which the code casts the context to. prepairData queries
 * SQLiteDB.Inv, installs a fresh listAdapter over dataList and wires item taps to openInv with the
 * flag false. The add menu item runs addDoc, which inserts a record with the current GPS
 * coordinates, reloads the list and opens its last entry with the flag true. onCreateView must run
 * first, since it creates gpsTracker and finds listView, which later calls dereference with !!.
 */
package com.elsavex.account.InvFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.elsavex.account.Objects.InvObject
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB
import com.elsavex.account.ThiredParty.GPSTracker

class mainInvoiceFragment : Fragment() {

    private var mParam1: String? = null
    private val ARG_PARAM1 = "param1"
    var listView: ListView? = null
    var dataList: List<InvObject>? = null
    /**
     * Created in onCreateView; addDoc dereferences it with !!, so adding only works once the view
     * exists.
     */
    var gpsTracker: GPSTracker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the fragment's menu callbacks below are not invoked.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_main_invoice, container, false)
        gpsTracker = GPSTracker(context)
        listView = view.findViewById(R.id.listview)
        prepairData()
        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.suppliers_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            addDoc()
        }
        // Returns true for every item, so all menu selections are reported as handled.
        return true
    }

    fun addDoc() {
        SQLiteDB.myHelper.setHelper(context)
        val d = gpsTracker!!.latitude
        val l = gpsTracker!!.longitude
        SQLiteDB.Inv.insertData("0", d, l, 1)

        // Reloads dataList and rebuilds the adapter so the inserted row is both listed and
        // reachable as the last element.
        prepairData()
        // open the newly inserted document (last in the list)
        val invioceActivity : InvoiceActivity ?= context as InvoiceActivity?
        invioceActivity?.openInv("${dataList?.get(dataList!!.size-1)?.DocNo}", "${dataList?.get(dataList!!.size-1)?.AccountID}", true)
    }

    fun AllInvsFragment() {}

    fun prepairData() {

        SQLiteDB.Inv.setHelper(context)
        dataList = SQLiteDB.Inv.getByAccountID("0")

        listView?.adapter = listAdapter()


        // Both ids are passed as strings built by templates, so a null field arrives as the text
        // "null".
        listView!!.setOnItemClickListener { parent, view, position, id ->

            val invioceActivity : InvoiceActivity = context as InvoiceActivity
            invioceActivity.openInv("${dataList?.get(position)?.DocNo}", "${dataList?.get(position)?.AccountID}", false)
        }

    }

    inner class listAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return dataList!!.size
        }

        override fun getItem(position: Int): InvObject? {
            return dataList?.get(position)
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        /**
         * A new row is inflated on every call; the recycled view argument is ignored.
         */
        override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
            val inflater = layoutInflater
            val vi = inflater.inflate(R.layout.supplier_item, parent, false)

            val obj: InvObject? = dataList?.get((position))
            val name = vi?.findViewById(R.id.name) as TextView?
            val namee = vi?.findViewById(R.id.namee) as TextView?
            val total = vi?.findViewById(R.id.total) as TextView?
            val sync = vi?.findViewById(R.id.sync) as TextView?
            val  doctype = vi?.findViewById(R.id.doctype) as TextView?

            name?.setText(obj?.NAME)
            namee?.setText(obj?.NAMEE)
            doctype?.setText(obj?.doctypeName)
            total?.setText(obj?.DocTotal.toString())

            // Sync takes precedence over Save: Sync=1 with Save=1 shows synchronous in green,
            // Sync=0 with Save=1 shows posted in orange, and anything else, including a null row,
            // shows new in red.
            if (obj != null && obj.Sync == 1) {
                sync?.setText(R.string.synchronous)
                sync?.setTextColor(resources.getColor(R.color.colorGreen))
            } else if (obj != null && obj.Save == 1) {
                sync?.setText(R.string.posted)
                sync?.setTextColor(resources.getColor(R.color.orange))
            } else {
                sync?.setText(R.string.new_doc)
                sync?.setTextColor(resources.getColor(R.color.colorRed))
            }

            return vi
        }
    }

}
