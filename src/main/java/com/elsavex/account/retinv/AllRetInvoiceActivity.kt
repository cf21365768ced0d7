/*
 * Hosts the sales-return screens in a single frame, swapping between a list fragment, a single
 * return-invoice fragment and an add-items fragment. Each swap method first stores the screen name
 * as a tag on the frame, and for invoice screens also the document number, then replaces the
 * frame's content. onBackPressed reads those tags to decide where back leads, so screens must be
 * changed through these methods for back to work. The list is shown first from onCreate, after the
 * toolbar is set up.
 */
package com.elsavex.account.retinv

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.elsavex.account.Config
import com.elsavex.account.InvFragments.AddRetInvFragment
import com.elsavex.account.InvFragments.RetInvFragment
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

class AllRetInvoiceActivity : AppCompatActivity() {
    var frameLayout: FrameLayout? = null
    var toolbar: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_invs)
        frameLayout = findViewById<FrameLayout?>(R.id.frame)
        toolbar = findViewById<View>(R.id.toobar) as Toolbar
        setToolbar()
        mainFragment()
    }
    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    fun setToolbar() {
        SQLiteDB.Inv.setHelper(this)
        toolbar!!.setTitle(getString(R.string.sales_return))
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The up arrow calls onBackPressed, so it follows the same tag-based navigation as the
        // system back button instead of always closing the activity.
        toolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        toolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }

        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        toolbar!!.setNavigationOnClickListener {
            onBackPressed()
        }

    }

    override fun onBackPressed() {
        Log.d("DDDD", "onBackPressed")
        // The frame's tag records which fragment is currently shown
        val frg: String = frameLayout!!.getTag(R.string.fragment_name).toString()
        // With no else branch, any other tag value does nothing on back, including a missing tag,
        // which toString turns into "null".
        when (frg) {
            ("mainFragment") -> {
                finish()
            }

            ("OPEN_RET_INV") -> {
                mainFragment()
            }

            ("ADD_RET_INV_ITEMS") -> {
                val docNo = frameLayout!!.getTag(R.string.fragment_doc_no).toString()
                // Leaving the add-items screen with no detail records for the document deletes the
                // empty return invoice and goes back to the list. With at least one record, that
                // invoice is reopened instead.
                if (SQLiteDB.CateSRetInvDocDetT.getDocRecords(docNo)==0){
                    SQLiteDB.RetInv.DeleteInv(docNo)
                    mainFragment()
                }
                else
                openRetInv(docNo)
            }
        }
    }

    fun mainFragment() {

        // The tag is set before the replace, and commit applies later, so onBackPressed sees the
        // new screen name as soon as this method returns.
        frameLayout!!.setTag(R.string.fragment_name, "mainFragment")
        val mListFragment: Fragment = AllIRetnvsFragment()
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, mListFragment)
        transaction.commit()
    }

    fun openRetInv(doc_no: String) {

        frameLayout!!.setTag(R.string.fragment_name, "OPEN_RET_INV")
        frameLayout!!.setTag(R.string.fragment_doc_no, doc_no)
        val mListFragment: Fragment = RetInvFragment(doc_no, 2)
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, mListFragment)
        transaction.commit()
    }

    fun open_add_retinv_items(doc_no: String, inv_no: String) {

        frameLayout!!.setTag(R.string.fragment_name, "ADD_RET_INV_ITEMS")
        // The document number is kept on the frame so that back from this screen can check the
        // document and then either reopen or delete it.
        frameLayout!!.setTag(R.string.fragment_doc_no, doc_no)
        val mListFragment: Fragment = AddRetInvFragment(doc_no, inv_no)
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, mListFragment)
        transaction.commit()
    }

}
