/*
 * Shows cheques found by a text search and, on a tap, a dialog with one cheque's fields and its
 * transfer history. The list starts empty. Each change in the search box replaces the shared
 * `data` list with the result of SQLiteDB.CHEQUE.search and notifies the adapter, which reads
 * `data` afresh on every call. A tap passes the row position to dialogChequeDet, which indexes
 * that same `data`, so a position only matches the list as it stood when tapped. The dialog fills
 * a second ListView through detsAdapter with rows from SQLiteDB.CHEQUE.dets for the chosen cheque
 * id.
 */
package com.elsavex.account.cheks

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

class CheksActivity : AppCompatActivity() {

    /**
     * Replaced wholesale on each search, and both the list adapter and the detail dialog read rows
     * from it by position.
     */
    lateinit var data:List<CHEQUET>
    lateinit var search: EditText
    lateinit var listview:ListView
    lateinit var ad:adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cheks)

        // Starts empty, so no rows show until something is typed in the search box.
        data = ArrayList()
        search = findViewById(R.id.searchview)
        listview = findViewById(R.id.listview)
        // Called before the adapter and the search listener are set up, so it comes before any
        // query this screen runs.
        SQLiteDB.myHelper.setHelper(this)
        ad = adapter()
        listview.adapter = ad
        // The position i indexes the current `data`, not a database id.
        listview.setOnItemClickListener { adapterView, view, i, l ->
            dialogChequeDet(i)
        }

        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs on every keystroke with the whole box text, so typing "12" queries "1" and then
            // "12", and clearing the box searches for the empty text.
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                data = SQLiteDB.CHEQUE.search(p0.toString())
                ad.notifyDataSetChanged()
            }

            override fun afterTextChanged(p0: Editable?) {
            }

        })

    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    /**
     * Reads the activity's `data` field directly, so reassigning `data` and calling
     * notifyDataSetChanged is enough to refresh it.
     */
    inner class adapter : BaseAdapter(){
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(p0: Int): Any {
            return data.get(p0)
        }

        /**
         * Every row reports id 0, so the click listener's l argument tells rows apart in no way
         * and only the position does.
         */
        override fun getItemId(p0: Int): Long {
            return 0
        }

        /**
         * Inflates a fresh row on each call and shows the cheque's first name and cheque number.
         */
        override fun getView(p0: Int, view: View?, p2: ViewGroup?): View {
            val view =
                    layoutInflater.inflate(R.layout.list_inv_det, p2, false)

            val text1 = view.findViewById<TextView>(R.id.text1)
            val text2 = view.findViewById<TextView>(R.id.text2)

            text1.setText(data.get(p0).FIRSTNAME)
            text2.setText(data.get(p0).CHEQUENO)

            return view
        }
    }

    fun dialogChequeDet(pos: Int){
        val builder = AlertDialog.Builder(this)
        // Inflated with no parent because the AlertDialog supplies the container once setView is
        // called.
        val view = LayoutInflater.from(baseContext).inflate(R.layout.dialog_chek_det, null, false)
        builder.setView(view)

        val cheque_id = view.findViewById<TextView>(R.id.cheque_id)
        val cheque_no = view.findViewById<TextView>(R.id.cheque_no)
        val cheque_class = view.findViewById<TextView>(R.id.cheque_class)
        val cheque_date = view.findViewById<TextView>(R.id.cheque_date)
        val doc_date = view.findViewById<TextView>(R.id.doc_date)
        val bank_acc = view.findViewById<TextView>(R.id.bank_acc)
        val bank = view.findViewById<TextView>(R.id.bank)
        val cvalue = view.findViewById<TextView>(R.id.cvalue)
        val curname = view.findViewById<TextView>(R.id.curname)
        val ownername = view.findViewById<TextView>(R.id.ownername)
        val firstname = view.findViewById<TextView>(R.id.firstname)
        val cheks_det = view.findViewById<ListView>(R.id.cheks_det)

        // All values come from the row at pos, and the currency view is filled from CURID.
        cheque_id.setText(data[pos].CHEQUEID)
        cheque_no.setText(data[pos].CHEQUENO)
        cheque_class.setText(data[pos].CLASS)
        cheque_date.setText(data[pos].CDATE)
        doc_date.setText(data[pos].DOCDATE)
        bank_acc.setText(data[pos].BANKACC)
        bank.setText(data[pos].CBANK)
        curname.setText(data[pos].CURID)
        cvalue.setText(data[pos].CVALUE)
        ownername.setText(data[pos].OWNERNAME)
        firstname.setText(data[pos].FIRSTNAME)

        // Transfer history of the selected cheque
        val list = SQLiteDB.CHEQUE.dets(data[pos].CHEQUEID)
        // The history is fetched by CHEQUEID once, when the dialog opens, and does not change
        // while the dialog is shown.
        cheks_det.adapter = detsAdapter(list)

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Holds the history rows fixed at construction, and each row shows the transfer date, the
     * previous name and the current name.
     */
    inner class detsAdapter(val dets: List<CHEQUEDET>) : BaseAdapter(){
        override fun getCount(): Int {
            return dets.size
        }

        override fun getItem(p0: Int): Any {
            return dets[p0]
        }

        override fun getItemId(p0: Int): Long {
            return 0
        }

        override fun getView(p0: Int, p1: View?, p2: ViewGroup?): View {
            val view = layoutInflater.inflate(R.layout.row_dialog_cheque_det, p2, false)

            val date = view.findViewById<TextView>(R.id.date)
            val prev = view.findViewById<TextView>(R.id.prev)
            val current = view.findViewById<TextView>(R.id.current)

            date.setText(dets[p0].TDATE)
            prev.setText(dets[p0].PREVNAME)
            current.setText(dets[p0].CURRNAME)

            return view
        }
    }
}
