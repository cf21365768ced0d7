/*
 * Edits one payment document: the header names the account paid and its currency, and the lines
 * are the accounts that pay it, each in cash or by cheque. Pickers chain through onActivityResult
 * by request code. SELECT_ACCOUNT rewrites the header; SELECT_BOX_ACCOUNT asks for cash or cheque,
 * and the cheque choice continues through SELECT_CHEQUE. The cash and cheque paths end in
 * PayDocDetItemActivity under PAY_ITEM, which writes the line. prepairData reads the lines back
 * from the database on every resume and after PAY_ITEM, and the options menu either saves the
 * header with the total of the lines or deletes the document.
 */
package com.elsavex.account.paydocs

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB
import com.elsavex.account.databinding.ActivityPayDocDetBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One payment document. "Pay to" picks the account paid (the header, with its currency); "pay
 * from" picks a box account of that currency, in cash or with one of its cheques, and opens the
 * line screen, which writes the paying line.
 */
class PayDocDetActivity : AppCompatActivity() {

    /**
     * Generated binding for the screen; onCreate sets it before any view is touched.
     */
    lateinit var binding: ActivityPayDocDetBinding
    /**
     * -1 marks a missing extra; each PayDocT read and update gets it converted to text.
     */
    var DocNo: Int = -1
    /**
     * Header row, read in onCreate and read again after the paid account changes; the code after
     * each read assumes it was found.
     */
    var payDoc: PayDocObject? = null
    /**
     * Stays null until the first prepairData, which runs in onResume after onCreate.
     */
    var DataList: List<PayDocDetObject>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPayDocDetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toobar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(binding.toobar)
        title = getString(R.string.payment_doc)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // PayDocsActivity passes the document number as an int.
        DocNo = intent.getIntExtra("DocNo", -1)
        // The helper is set before PayDocT is read.
        SQLiteDB.myHelper.setHelper(this)
        payDoc = SQLiteDB.PayDocT.getByDocNo(DocNo.toString())

        binding.name.setText(payDoc!!.NAME)
        binding.accountid.setText(payDoc!!.ACCOUNTID)
        binding.curid.setText("${payDoc!!.CURID}")
        binding.curname.text = payDoc!!.CURNAME
        binding.curvalue.setText("${payDoc!!.CURVALUE}")
        binding.forwhat.setText(payDoc!!.FORWHAT)

        // A synchronised document can only be viewed.
        if (payDoc!!.sync == 1) {
            binding.btnPayto.visibility = View.GONE
            binding.btnPayfrom.visibility = View.GONE
        }

        // The listeners are attached for a synced document too, but its buttons are hidden, so
        // they cannot fire.
        binding.btnPayto.setOnClickListener {
            startActivityForResult(Intent(this@PayDocDetActivity, SelectAccountActivity::class.java), SELECT_ACCOUNT)
        }
        binding.btnPayfrom.setOnClickListener {
            val intent = Intent(this@PayDocDetActivity, SelectBoxAccountActivity::class.java)
            // Taken from the current header, and payDoc is read again after SELECT_ACCOUNT, so a
            // change of paid account and currency applies to the next box pick.
            intent.putExtra("CurID", payDoc!!.CURID)
            startActivityForResult(intent, SELECT_BOX_ACCOUNT)
        }
        binding.listview.setOnItemClickListener { _, _, i, _ ->
            val det = DataList!![i]
            val intent = Intent(this@PayDocDetActivity, PayDocDetItemActivity::class.java)
            intent.putExtra("DocNo", DocNo)
            intent.putExtra("CurID", "${payDoc!!.CURID}")
            intent.putExtra("AccountID", det.ACCOUNTID)
            intent.putExtra("Name", det.NAME)
            intent.putExtra("NameE", det.NAMEE)
            intent.putExtra("NameH", det.NAMEH)
            intent.putExtra("Class", "${det.ACCOUNTCLASS}")
            intent.putExtra("id", det.id)
            intent.putExtra("cheque_id", det.CHEQUEID)
            intent.putExtra("cheque_no", det.CHEQUE_CHEQUENO)
            intent.putExtra("cheque_duo_date", det.CHEQUE_CDATE)
            intent.putExtra("cheque_bank_no", det.CHEQUE_CBANK)
            intent.putExtra("CHEQUE_OWNERNAME", det.CHEQUE_OWNERNAME)
            intent.putExtra("CREDIT", det.CREDIT)
            startActivityForResult(intent, PAY_ITEM)
        }
    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    override fun onResume() {
        super.onResume()
        // Lines added or deleted in PayDocDetItemActivity show on return.
        prepairData()
    }

    fun prepairData() {
        SQLiteDB.myHelper.setHelper(this)
        DataList = SQLiteDB.PayDocT.getDocDets(DocNo.toString())
        binding.listview.adapter = payDocDetAdapter()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker, or one that returns no intent, ends every path here and leaves the
        // document unchanged.
        if (resultCode != RESULT_OK || data == null) return
        when (requestCode) {
            SELECT_ACCOUNT -> {
                // The account paid and its currency become the document header.
                val values = ContentValues()
                values.put("ACCOUNTID", data.getStringExtra("AccountID"))
                values.put("NAME", data.getStringExtra("Name"))
                values.put("NAMEE", data.getStringExtra("NameE"))
                values.put("NAMEH", data.getStringExtra("NameH"))
                values.put("CLASS", data.getStringExtra("Class"))
                values.put("CURID", data.getStringExtra("CurID"))
                values.put("CURNAME", data.getStringExtra("CurName"))
                values.put("CURNAMEE", data.getStringExtra("CurNameE"))
                values.put("CURNAMEH", data.getStringExtra("CurNameH"))
                values.put("CurValue", data.getStringExtra("CurValue"))
                // The header is written first and then read back, so the fields shown are the
                // stored values rather than the raw extras.
                SQLiteDB.PayDocT.update(values, DocNo.toString())
                payDoc = SQLiteDB.PayDocT.getByDocNo(DocNo.toString())
                binding.accountid.setText(payDoc!!.ACCOUNTID)
                binding.name.setText(payDoc!!.NAME)
                binding.curid.setText("${payDoc!!.CURID}")
                binding.curname.text = payDoc!!.CURNAME
                binding.curvalue.setText("${payDoc!!.CURVALUE}")
            }
            SELECT_BOX_ACCOUNT -> {
                // The box pays in cash or with one of the cheques it holds.
                val box = data
                // box keeps the picker's result for the dialog callback, which runs after this
                // method has returned.
                AlertDialog.Builder(this)
                    .setTitle(box.getStringExtra("Name"))
                    .setItems(arrayOf("نقدا", "شيك")) { _, which ->
                        if (which == 0) {
                            val intent = Intent(this@PayDocDetActivity, PayDocDetItemActivity::class.java)
                            intent.putExtra("DocNo", DocNo)
                            intent.putExtra("CurID", box.getStringExtra("CurID"))
                            intent.putExtra("AccountID", box.getStringExtra("AccountID"))
                            intent.putExtra("Name", box.getStringExtra("Name"))
                            intent.putExtra("NameE", box.getStringExtra("NameE"))
                            intent.putExtra("NameH", box.getStringExtra("NameH"))
                            intent.putExtra("Class", box.getStringExtra("Class"))
                            // a cash line has no cheque; the line screen reads these as text
                            intent.putExtra("cheque_no", "")
                            intent.putExtra("cheque_duo_date", "")
                            intent.putExtra("CHEQUE_OWNERNAME", "")
                            startActivityForResult(intent, PAY_ITEM)
                        } else {
                            // The cheque picker gets the box account fields; its result comes back
                            // under SELECT_CHEQUE, and that branch reads the box and cheque fields
                            // from it.
                            val intent = Intent(this@PayDocDetActivity, SelectBoxChequeActivity::class.java)
                            intent.putExtra("AccountID", box.getStringExtra("AccountID"))
                            intent.putExtra("Name", box.getStringExtra("Name"))
                            intent.putExtra("NameE", box.getStringExtra("NameE"))
                            intent.putExtra("NameH", box.getStringExtra("NameH"))
                            intent.putExtra("Class", box.getStringExtra("Class"))
                            startActivityForResult(intent, SELECT_CHEQUE)
                        }
                    }
                    .show()
            }
            SELECT_CHEQUE -> {
                val intent = Intent(this@PayDocDetActivity, PayDocDetItemActivity::class.java)
                intent.putExtra("DocNo", DocNo)
                intent.putExtra("CurID", data.getStringExtra("CurID"))
                intent.putExtra("AccountID", data.getStringExtra("AccountID"))
                intent.putExtra("Name", data.getStringExtra("Name"))
                intent.putExtra("NameE", data.getStringExtra("NameE"))
                intent.putExtra("NameH", data.getStringExtra("NameH"))
                intent.putExtra("Class", data.getStringExtra("Class"))
                // Text extras become numbers, matching a tapped line, which sends CHEQUEID and
                // CREDIT as numbers; for example a CValue of "1500" reaches the line screen as the
                // credit 1500.0.
                intent.putExtra("cheque_id", Config.toInt(data.getStringExtra("ChequeID")))
                intent.putExtra("cheque_no", data.getStringExtra("ChequeNO"))
                intent.putExtra("cheque_duo_date", data.getStringExtra("CDate"))
                intent.putExtra("cheque_bank_no", Config.toInt(data.getStringExtra("CBank")))
                intent.putExtra("CHEQUE_OWNERNAME", data.getStringExtra("OwnerName"))
                intent.putExtra("CREDIT", Config.toDouble(data.getStringExtra("CValue")))
                startActivityForResult(intent, PAY_ITEM)
            }
            // Reloads the lines after the line screen returns OK; onResume reloads them as well.
            PAY_ITEM -> prepairData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A synced document gets no menu, so neither save nor delete can be reached.
        if (payDoc!!.sync != 1)
            menuInflater.inflate(R.menu.pay_doc_det_item, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            // The document value is the sum of its lines; a document without a date gets today's.
            var total = 0.0
            // For example, lines with CREDIT 100.0 and 250.5 give a DOCVALUE of 350.5; no lines,
            // or a list not yet loaded, give 0.0.
            DataList?.forEach { total += it.CREDIT }
            val values = ContentValues()
            values.put("FORWHAT", binding.forwhat.text.toString())
            // The rate typed on screen is saved and replaces the one copied from the picked
            // account.
            values.put("CurValue", binding.curvalue.text.toString())
            values.put("DOCVALUE", total)
            if (payDoc!!.DOCDATE.isNullOrEmpty()) {
                values.put("DOCDATE", SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date()))
                values.put("DOCTIME", SimpleDateFormat("HH:mm:ss", Locale.US).format(Date()))
            }
            SQLiteDB.PayDocT.update(values, DocNo.toString())
            // Save writes only the header; the lines were already written by the line screen.
            finish()
        } else if (item.itemId == R.id.delete) {
            AlertDialog.Builder(this)
                .setTitle(R.string.delete_doc)
                .setMessage(R.string.want_delete_doc)
                .setPositiveButton(R.string.yes) { _, _ ->
                    SQLiteDB.PayDocT.deleteDoc(DocNo)
                    finish()
                }
                .setNegativeButton(R.string.no, null)
                .show()
        }
        // Both branches still go on to super, which handles any other item.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rows reuse the supplier_item layout; each view is looked up as nullable, so a missing id
     * leaves that field unset.
     */
    inner class payDocDetAdapter : BaseAdapter() {
        override fun getCount(): Int {
            return DataList!!.size
        }

        override fun getItem(i: Int): PayDocDetObject {
            return DataList!![i]
        }

        override fun getItemId(p0: Int): Long {
            return 0
        }

        override fun getView(i: Int, p1: View?, p2: ViewGroup?): View {
            val view = layoutInflater.inflate(R.layout.supplier_item, p2, false)
            val det = DataList!![i]
            val txtName = view.findViewById(R.id.name) as TextView?
            val txtNamee = view.findViewById(R.id.namee) as TextView?
            val txtTotal = view.findViewById(R.id.total) as TextView?
            val txtSync = view.findViewById(R.id.sync) as TextView?
            txtName?.text = det.NAME
            // A cheque line shows its cheque number and due date.
            txtNamee?.text = if (det.CHEQUEID > 0) "${det.CHEQUE_CHEQUENO} ${det.CHEQUE_CDATE}" else det.NAMEE
            // CREDIT shows the way Kotlin prints a number, for example 1500.0.
            txtTotal?.text = "${det.CREDIT}"
            txtSync?.visibility = View.GONE
            return view
        }
    }

    companion object {
        /**
         * Distinct request codes let onActivityResult tell which screen returned and pick the next
         * step.
         */
        const val SELECT_ACCOUNT = 1
        const val SELECT_BOX_ACCOUNT = 2
        const val SELECT_CHEQUE = 3
        const val PAY_ITEM = 4
    }
}
