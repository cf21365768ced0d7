/*
 * Shows one detail line of a payment document, prefilled from Intent extras, and either inserts it
 * as a new item or deletes an existing one through SQLiteDB.PayDocT. onCreate copies the extras
 * into String fields and shows some of them in EditTexts. On save, only the amount box is read
 * back from the screen, while every other column uses the values as they were passed in. The "id"
 * extra decides the mode: -1, or no "id" extra at all, means a new item. After a save the caller
 * receives RESULT_OK and the screen closes.
 */
package com.elsavex.account.paydocs

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB

class PayDocDetItemActivity : AppCompatActivity() {

    lateinit var accountid:EditText
    lateinit var account_name:EditText
    lateinit var value:EditText
    lateinit var cheque_id:EditText
    lateinit var cheque_no:EditText
    lateinit var cheque_duo_date:EditText
    lateinit var cheque_bank_no:EditText
    lateinit var cheque_bank_name:EditText
    lateinit var cheque_owner_name:EditText

    /**
     * Set in onCreate from string extras, and a missing extra becomes the text "null" because
     * toString is applied to a nullable String.
     */
    lateinit var CurID:String
    lateinit var AccountID:String
    lateinit var Name:String
    lateinit var Class:String

    lateinit var ChequeID:String
    lateinit var ChequeNo:String
    lateinit var ChequeDate:String
    lateinit var ChequeBankNo:String
    lateinit var CHEQUE_OWNERNAME:String
    lateinit var NameE:String
    lateinit var NameH:String

    lateinit var CREDIT:String

    /**
     * Read with a default of -1 and written to the DOCNO column on save.
     */
    var DocNo:Int? = null
    /**
     * -1 marks a new item, and any other value is the row id that delete acts on.
     */
    var id:Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_doc_det_item)

        val toolbar: Toolbar = findViewById(R.id.toobar)
        toolbar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(toolbar)
        title = "صرف من حساب صندوق"

        // The `!!` relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        accountid = findViewById(R.id.accountid)
        account_name = findViewById(R.id.account_name)
        value = findViewById(R.id.value)
        cheque_id = findViewById(R.id.cheque_id)
        cheque_no = findViewById(R.id.cheque_no)
        cheque_duo_date = findViewById(R.id.cheque_duo_date)
        cheque_bank_no = findViewById(R.id.cheque_bank_no)
        cheque_bank_name = findViewById(R.id.cheque_bank_name)
        cheque_owner_name = findViewById(R.id.cheque_owner_name)

        DocNo = intent.getIntExtra("DocNo", -1)
        CurID = intent.getStringExtra("CurID").toString()
        AccountID = intent.getStringExtra("AccountID").toString()
        Name = intent.getStringExtra("Name").toString()
        NameE = intent.getStringExtra("NameE").toString()
        NameH = intent.getStringExtra("NameH").toString()
        Class = intent.getStringExtra("Class").toString()
        id = intent.extras!!.getInt("id", -1)
        // Read as an Int and turned into text, so a missing extra yields "0", and the bank number
        // below works the same way.
        ChequeID = intent.getIntExtra("cheque_id", 0).toString()
        ChequeNo = intent.getStringExtra("cheque_no").toString()
        ChequeDate = intent.getStringExtra("cheque_duo_date").toString()
        ChequeBankNo = intent.getIntExtra("cheque_bank_no", 0).toString()
        CHEQUE_OWNERNAME = intent.getStringExtra("CHEQUE_OWNERNAME").toString()
        // The Double is turned into text, so 150.0 becomes "150.0", and that string prefills the
        // amount box.
        CREDIT = intent.getDoubleExtra("CREDIT", 0.0).toString()

        accountid.setText(AccountID)
        account_name.setText(Name)
        cheque_id.setText(ChequeID)
        cheque_no.setText(ChequeNo)
        cheque_duo_date.setText(ChequeDate)
        cheque_bank_no.setText(ChequeBankNo)
        cheque_owner_name.setText(CHEQUE_OWNERNAME)
        value.setText(CREDIT)

        Toast.makeText(this, DocNo.toString(), Toast.LENGTH_LONG).show()

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.pay_doc_det_item, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    /**
     * Save with id -1 builds one ContentValues row, inserts it, returns RESULT_OK and closes the
     * screen. With any other id, save does nothing beyond the super call. Delete removes the row
     * with `id` and closes without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            // Only new items (no id passed in) are saved
            if (id == -1){
                val values = ContentValues()

                values.put("DOCNO", DocNo)
                // The amount is taken from the box as typed, unlike the other columns, which keep
                // the values passed in through the Intent.
                values.put("CREDIT", value.text.toString())
                values.put("ACCOUNTID", AccountID)
                values.put("NAME", Name)
                values.put("NAMEE", NameE)
                values.put("NAMEH", NameH)
                values.put("ACCOUNTCLASS", Class)
                values.put("CHEQUEID", ChequeID)
                values.put("CHEQUE_CHEQUENO", ChequeNo)
                values.put("CHEQUE_CDATE", ChequeDate)
                values.put("CHEQUE_CBANK", ChequeBankNo)
                values.put("CHEQUE_OWNERNAME", CHEQUE_OWNERNAME)

                SQLiteDB.PayDocT.insertDetItem(values)
                Toast.makeText(this, "Saved", Toast.LENGTH_LONG).show()

                setResult(RESULT_OK, Intent())
                finish()

            }
        } else if (item.itemId == R.id.delete) {
            SQLiteDB.PayDocT.deleteItem(id)
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
