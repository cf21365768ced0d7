/*
 * Lists cash-box accounts from SQLiteDB in a ListView under a toolbar with an up button. onCreate
 * sets the database helper, loads the accounts once into boxaccount, and then attaches the inner
 * boxAdapter. The adapter reads that list for its count, items and rows. Each row shows the
 * account id, names and balance, with low balances in red.
 */
package com.elsavex.account.boxacc

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.elsavex.account.Config
import com.elsavex.account.Objects.AccountObject
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

class BoxAccountActivity : AppCompatActivity() {
    var list: ListView? = null
    var boxaccount: List<AccountObject>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_box_account)
        setupToolbar()
        list = findViewById<ListView>(R.id.list)
        SQLiteDB.myHelper.setHelper(this@BoxAccountActivity)
        // Loaded before the adapter is attached, since boxAdapter dereferences boxaccount with !!
        // on every call.
        boxaccount = SQLiteDB.AccountT.getBoxAccounts()
        val adapter = boxAdapter()
        list!!.adapter = adapter
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not only on creation.
        Config.setLocal(this@BoxAccountActivity)
    }

    fun setupToolbar() {
        val toolbar = findViewById<View>(R.id.toobar) as Toolbar
        toolbar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(toolbar)
        title = getString(R.string.cash_box)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    inner class boxAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return boxaccount!!.size
        }

        override fun getItem(position: Int): AccountObject? {
            return boxaccount!![position]
        }

        override fun getItemId(position: Int): Long {
            // Every row reports id 0, so rows are told apart only by position.
            return 0
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A fresh row view is inflated for each call; convertView is not reused.
            val v = layoutInflater.inflate(R.layout.item_boxaccount, parent, false)
            val ACCOUNTID = v.findViewById<TextView>(R.id.store_id)
            val name = v.findViewById<TextView>(R.id.store_name)
            val namee = v.findViewById<TextView>(R.id.store_namee)
            val location = v.findViewById<TextView>(R.id.store_location)
            val item = getItem(position)
            ACCOUNTID.text = item?.ACCOUNTID
            // The let block returns the item's NAME, so this view shows NAME whatever NAMEE holds.
            name.text = item?.NAMEE.let { item?.NAME }
            namee.text = item?.NAMEE
            // The balance is shown as its stored text and converted to a number only for the
            // colour check below.
            location.text = item?.AACCBALANCE
            // Highlight boxes whose balance is below 1
            if (Config.toDouble(item?.AACCBALANCE) < 1) {
                location.setTextColor(resources.getColor(R.color.colorRed))
            }
            return v
        }
    }
}
