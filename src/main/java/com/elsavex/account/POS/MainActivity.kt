/*
 * Runs a point-of-sale sales screen: scanned barcodes, category picks and row buttons add or
 * change lines of one open invoice held in the local SQLite tables, and the on-screen list and
 * total are rebuilt from those tables after every change. DocNo is the shared state that ties it
 * together; newDoc creates a document only when the first line is added, and save, temp-store and
 * delete reset it. Saving goes through a payment dialog that works out cash in a chosen currency
 * against the discounted total. It then writes the invoice and a receipt row, starts printing by
 * the configured printer type, and uploads the invoice on a background task.
 */
package com.elsavex.account.POS

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.media.MediaPlayer
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.elsavex.account.Adapter.MyBlutoothAdapter
import com.elsavex.account.Config
import com.elsavex.account.HTTP.Request
import com.elsavex.account.POS.Objects.CurDetObject
import com.elsavex.account.POS.Objects.CurObject
import com.elsavex.account.POS.Objects.InvDetObject
import com.elsavex.account.R
import com.elsavex.account.databinding.PosActivityMainBinding
import com.elsavex.account.databinding.PosDialogSaveInvBinding
import com.elsavex.account.databinding.PosFragmentCashBinding
import com.elsavex.account.databinding.PosFrameDiscountBinding
import com.elsavex.account.databinding.PosInvRowBinding
import com.elsavex.account.pinv.SelectCategoryActivity
import com.elsavex.alarabipos.Fragments.FavoritesFragment
import com.elsavex.alarabipos.Fragments.ItemsFragment
import com.elsavex.alarabipos.Fragments.PrevInvsFragment
import com.elsavex.alarabipos.Fragments.TempInvsFragment
import com.dantsu.escposprinter.connection.usb.UsbConnection
import com.dantsu.escposprinter.connection.usb.UsbPrintersConnections
import com.google.gson.JsonArray
import com.google.gson.JsonObject

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps the current invoice in `data`, reloaded from the database by updataList, and holds the
 * selection, totals and discount state that the dialogs and adapters read and write through the
 * outer instance.
 */
class MainActivity : AppCompatActivity() {

    private var mainCategoryLayoutManager: RecyclerView.LayoutManager? = null


    lateinit var adapter: ListViewAdapter
    lateinit var dialog: Dialog
    lateinit var discv_watcher: TextWatcher
    /**
     * Rows of the open document as returned by getInvAllData; replaced wholesale on every refresh,
     * so indexes such as selectedItem are only valid against the latest reload.
     */
    lateinit var data: ArrayList<InvDetObject>

    var custom_font: Typeface? = null
    /**
     * Values below 1 mean no document is open yet; newDoc then inserts one on the next added line.
     * saveInv sets it to -1, while saveTemp and deleteInv set it to 0, and both count as "none".
     */
    var DocNo: Long = 0
    var selected_pos = 0
    /**
     * Index into `data` of the highlighted row, or -1 for none; every row action returns early
     * while it is -1.
     */
    var selectedItem = -1
    /**
     * Sum of the line totals after per-line discounts, before the invoice-level discount;
     * recomputed by updateInvTotal and read by the discount and payment dialogs.
     */
    var doctotal = 0.0
    var select_cur: Int = 0
    var curData: List<CurObject>? = null
    /**
     * Multiplier for the currency picked in the payment dialog; calcTotals multiplies the typed
     * cash by it before comparing with the invoice total.
     */
    var cur_value:Double = 1.0
    var cashvalue:Double = 0.0
    /**
     * discountp (percent) and discountv (value) are kept in step by the text watchers: value =
     * percent × doctotal / 100.
     */
    var discountp = 0.0
    var discountv = 0.0

    private lateinit var binding: PosActivityMainBinding
    var mMediaAlarm: MediaPlayer? = null
    /**
     * Document number handed to the print paths; the worker threads and the USB permission
     * receiver read it later, so it is set just before startPrint rather than read from DocNo at
     * print time.
     */
    var docno_print:String=""
    /**
     * Action string shared by the PendingIntent in printUsb and the IntentFilter of usbReceiver;
     * both must use the same value for the permission result to arrive.
     */
    private val ACTION_USB_PERMISSION = "com.elsavex.account.USB_PERMISSION"

    /**
     * Sets up the alarm sound, the view binding and the database helper, loads rows for the
     * starting DocNo (0 on first launch) and wires the barcode field, which takes focus so scanner
     * input lands there.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Played by readBarcode when a scanned code matches no item; looping is off so each miss
        // sounds once.
        mMediaAlarm = MediaPlayer.create(this, R.raw.alarm)
        mMediaAlarm!!.isLooping = false
        binding = PosActivityMainBinding.inflate(layoutInflater)
        hideSoftKeyBoard()
        SQLiteDB.myHelper.setHelper(this)
        setContentView(binding.root)
        var font_path = "fonts/DS-DIGI.TTF"
        custom_font = Typeface.createFromAsset(
            assets,
            font_path
        )


         // Must run before the adapter is built, since the adapter and every row action index into
         // this list.
         data = SQLiteDB.CateSInvDocDetT.getInvAllData(this, DocNo.toInt())
        adapter = ListViewAdapter(data, this, this, binding)
        binding.itemlistview.adapter = adapter

        binding.enter.setOnClickListener {

            readBarcode(binding.barcode.text.toString())
        }
        // Acts only on the Enter key-down event and returns true to consume it; the matching
        // key-up returns false, so a scanner that ends with Enter triggers one read, not two.
        binding.barcode.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event != null && event.action == KeyEvent.ACTION_DOWN) {
                readBarcode(binding.barcode.text.toString())
                true
            } else
                false
        }

        // The field turns white with focus and red without it, and the soft keyboard is hidden on
        // focus so hardware scanner input is not covered by the keyboard.
        binding.barcode.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                Log.d("FFFF", "Focus In")
                hideSoftKeyboard(binding.barcode)
                binding.barcode.setBackgroundColor(Color.WHITE)
            } else {
                Log.d("FFFF", "Focus Out")
                binding.barcode.setBackgroundColor(Color.RED)
            }
        }

        binding.btnSearchItems.setOnClickListener {
            val selectCategoryActivity = Intent(baseContext, SelectCategoryActivity::class.java)
            startActivityForResult(selectCategoryActivity, 101)
        }


        binding.barcode.requestFocus()

        binding.invTotals.typeface = custom_font

            }

    /**
     * Handles the category picker started with request code 101: a returned CATID is added to the
     * open invoice with the same add-or-increment steps readBarcode uses for a scanned item.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            if (data!!.hasExtra("CATID")) {
                val category = com.elsavex.account.SQLiteDB.CategoryT.getCategoryByID(data.getStringExtra("CATID"))
                if (category != null && category.itemID != null) {
                    val invDet = InvDetObject()
                    // Creates the document if none is open, so getItemDocSerial and addItemToInv
                    // get a real document number.
                    newDoc()
                    val serial = SQLiteDB.CateSInvDocDetT.getItemDocSerial(
                        category.itemID,
                        DocNo.toInt()
                    )
                    // A positive serial means the item is already on this invoice, so its quantity
                    // is bumped by 1 instead of adding a duplicate row.
                    if (serial > 0) {
                        SQLiteDB.CateSInvDocDetT.updateItem(serial, 1.0)
                        selectedItem = getCatIndex(category.itemID)
                    } else {
                        SQLiteDB.CateSInvDocDetT.addItemToInv(
                            DocNo.toInt(),
                            category.itemID,
                            category.price,
                            1.0
                        )
                    }
                    updataList(category.itemID)
                }
            }
        }

    }

    /**
     * Interprets the field text by its marker: a dot means "set price of the selected row", a star
     * means "add to quantity of the selected row", anything else is looked up as a barcode. The
     * dot test comes first, so "2.5*" is read as a price. Empty text does nothing; every other
     * input clears the field afterwards.
     */
    fun readBarcode(code: String) {
        Log.d("BARCODE", "" + code)

        if (code.length > 0) {
            // Removes all dots and keeps only an integer: "12.50" becomes "1250" and is stored as
            // 1250; text that is not an integer after stripping, or no selected row, changes
            // nothing.
            if (code.contains(".")) {
                val new_price = code.replace(".", "")
                if (new_price.toIntOrNull() != null && selectedItem > -1) {
                    SQLiteDB.CateSInvDocDetT.updatePrice(
                        data[selectedItem].Serial,
                        new_price.toInt().toString()
                    )
                    updataList(data[selectedItem].CatID)

                }
            } else if (code.contains("*")) { //QTY
                // Adds the number to the current quantity: "3*" on a row holding 2.0 stores 5.0.
                // Non-integer text such as "1.5*" never gets here, because the dot branch catches
                // it.
                val cat_qty = code.replace("*", "")
                if (cat_qty.toIntOrNull() != null && selectedItem > -1) {
                    val new_qty = data[selectedItem].CatQty + cat_qty.toInt()
                    SQLiteDB.CateSInvDocDetT.updateAllQty(
                        data[selectedItem].Serial,
                        new_qty.toString()
                    )
                    updataList(data[selectedItem].CatID)

                }
            } else { //BARCODE

                // The returned object's CatID is null when no item matches the code for this
                // document; that case sounds the alarm instead.
                val catobj = SQLiteDB.CategoryT.getItemByBarcode(code, DocNo.toInt())
                if (catobj.CatID != null) {
                    Log.d("BARCODE", "CATID:" + catobj.CatID)

                    val invDet = InvDetObject()
                    // Same add-or-increment sequence as onActivityResult: open the document if
                    // needed, bump an existing row by 1, or insert a new row at the item's price
                    // with quantity 1.
                    newDoc()
                    val serial = SQLiteDB.CateSInvDocDetT.getItemDocSerial(
                        catobj.CatID,
                        DocNo.toInt()
                    )
                    if (serial > 0) {
                        Log.d("BARCODE", "serial>0")
                        SQLiteDB.CateSInvDocDetT.updateItem(serial, 1.0)
                        selectedItem = getCatIndex(catobj.CatID)
                    } else {
                        Log.d("BARCODE", "serial=0")
                        SQLiteDB.CateSInvDocDetT.addItemToInv(
                            DocNo.toInt(),
                            catobj.CatID,
                            catobj.CatPrice,
                            1.0
                        )
                    }
                    updataList(catobj.CatID)
                } else {
                    mMediaAlarm!!.start()
                }
            }
            // Clears the field for the next scan whether or not the input was accepted.
            binding.barcode.setText(null)

        }

    }

    /**
     * Linear search by CatID. On a match it returns that index; when nothing matches, the counter
     * has already run to the last index, so the result is data.size - 1, or -1 for an empty list.
     */
    fun getCatIndex(catid: String): Int {
        var index = -1
        data.forEach {
            index++
            if (it.CatID.equals(catid)) return index
        }

        return index
    }

    /**
     * Inserts a header row only while DocNo is below 1, so repeated calls during one invoice reuse
     * the same document.
     */
    fun newDoc() {
        if (DocNo < 1) {
            DocNo = SQLiteDB.Inv.insertData(0)
            Log.d("BARCODE", "New Doc " + DocNo)
        }
    }

    /**
     * Refreshes after any change: reloads the rows for DocNo, reselects the row of the given
     * CatID, rebuilds the adapter, recomputes totals and scrolls to the selection. An id that
     * matches no row selects the last row through getCatIndex; "XXX" forces that explicitly.
     */
    fun updataList(catid: String) {
        binding.barcode.setText("")
        data = SQLiteDB.CateSInvDocDetT.getInvAllData(this, DocNo.toInt())
        selectedItem = getCatIndex(catid)
        if (catid.equals("XXX")) {
            selectedItem = data.size - 1
        }
        // A new adapter is built on each refresh rather than notifying the old one, because the
        // adapter keeps its own reference to the list that was just replaced.
        adapter = ListViewAdapter(data, this, this, binding)
        binding.itemlistview.adapter = adapter
        updateInvTotal()
        binding.itemlistview.setSelection(selectedItem)

    }

    fun hideSoftKeyBoard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            binding.barcode.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )

    }

    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm: InputMethodManager =
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideSoftKeyboard(view: View) {
        val imm =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            view.windowToken,
            0
        )
    }

    /**
     * Passes a delta of +1.0 for the selected row's serial, then refreshes with that row's CatID
     * so the selection stays on it.
     */
    fun add1(view: View) {
        if (selectedItem > -1) {
            SQLiteDB.CateSInvDocDetT.updateItem(data[selectedItem].Serial, 1.0)
            updataList(data[selectedItem].CatID)

        }
    }

    /**
     * At quantity 1 or below, the row is deleted and the selection cleared; otherwise updateItem
     * gets -1.0, mirroring add1.
     */
    fun min1(view: View) {
        if (selectedItem > -1) {

            if (data[selectedItem].CatQty <= 1.0) {
                SQLiteDB.CateSInvDocDetT.deleteItem(data[selectedItem].Serial.toString())
                selectedItem = -1
                updataList("X123X123")
            } else {
                SQLiteDB.CateSInvDocDetT.updateItem(data[selectedItem].Serial, -1.0)
                updataList(data[selectedItem].CatID)
            }
        }

    }

    /**
     * Asks for confirmation first. The positive handler reads selectedItem when the button is
     * pressed, not when the dialog was built.
     */
    fun deleteItem(view: View) {
        if (selectedItem > -1) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("حذف صنف")
            builder.setMessage("هل تريد بالتأكيد حذف الصنف؟")
            builder.setPositiveButton("حذف") { dialog, which ->
                SQLiteDB.CateSInvDocDetT.deleteItem(data[selectedItem].Serial.toString())
                selectedItem = -1
                updataList("X123X123")
            }
            builder.setNegativeButton("الغاء الامر") { dialog, which ->
            }
            builder.show()
        }

    }

    /**
     * Opens an input prefilled with the row's current unit price and stores the typed text as the
     * new price for that serial. The text is passed through unparsed.
     */
    fun chPrice(view: View) {
        if (selectedItem > -1) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("تغيير سعر الصنف")
            builder.setMessage("ادخل سعر الوحدة للصنف")
            val qty = EditText(this)
            qty.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )

            qty.setText(data[selectedItem].CatPrice.toString())
            qty.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            qty.setSelectAllOnFocus(true)

            builder.setView(qty)
            builder.setPositiveButton("موافق") { dialog, which ->
                SQLiteDB.CateSInvDocDetT.updatePrice(
                    data[selectedItem].Serial,
                    qty.text.toString()
                )
                updataList(data[selectedItem].CatID)

            }
            builder.setNegativeButton("الغاء الامر") { dialog, which ->
            }
            builder.show()

        }
    }

    /**
     * Same dialog pattern as chPrice, but the typed text replaces the row's whole quantity through
     * updateAllQty.
     */
    fun chQty(view: View) {
        if (selectedItem > -1) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("تغيير كمية الصنف")
            builder.setMessage("ادخل كمية  الصنف")
            val qty = EditText(this)
            qty.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            qty.setText(data[selectedItem].CatQty.toString())
            qty.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            qty.setSelectAllOnFocus(true)
            builder.setView(qty)
            builder.setPositiveButton("موافق") { dialog, which ->
                SQLiteDB.CateSInvDocDetT.updateAllQty(
                    data[selectedItem].Serial,
                    qty.text.toString()
                )
                updataList(data[selectedItem].CatID)

            }
            builder.setNegativeButton("الغاء الامر") { dialog, which ->
            }
            builder.show()

        }

    }

    /**
     * Same dialog pattern, storing the typed text as the row's discount percentage.
     */
    fun chDiscount(view: View) {

        if (selectedItem > -1) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("تغيير نسبة الخصم للصنف")
            builder.setMessage("ادخل نسبه الخصم للصنف ")
            val qty = EditText(this)
            qty.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            qty.setText(data[selectedItem].CatDiscount.toString())
            qty.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            qty.setSelectAllOnFocus(true)

            builder.setView(qty)
            builder.setPositiveButton("موافق") { dialog, which ->
                SQLiteDB.CateSInvDocDetT.updateDiscount(
                    data[selectedItem].Serial,
                    qty.text.toString()
                )
                updataList(data[selectedItem].CatID)

            }
            builder.setNegativeButton("الغاء الامر") { dialog, which ->
            }
            builder.show()

        }

    }

    /**
     * Lets the user enter the discount as an amount while storing it as a percentage. The prefill
     * is qty × price × percent / 100: 2 × 50 at 10% shows 10.0.
     */
    fun chDiscountValue(view: View) {
        if (selectedItem > -1) {

            val builder = AlertDialog.Builder(this)
            builder.setTitle("تغيير قيمة الخصم للصنف")
            builder.setMessage("ادخل قيمة الخصم للصنف ")
            val qty = EditText(this)
            qty.layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT
                )
            val discv =
                data[selectedItem].CatQty * data[selectedItem].CatPrice * data[selectedItem].CatDiscount / 100
            qty.inputType = InputType.TYPE_NUMBER_FLAG_DECIMAL
            qty.setText(discv.toString())
            qty.setRawInputType(InputType.TYPE_CLASS_NUMBER)
            qty.setSelectAllOnFocus(true)
            builder.setView(qty)
            builder.setPositiveButton("موافق") { dialog, which ->
                val base = data[selectedItem].CatQty * data[selectedItem].CatPrice
                // A zero base (quantity or price 0) leaves the discount unchanged, because the
                // percentage below would divide by it.
                if (base == 0.0) return@setPositiveButton
                // Amount back to percent: with qty 2 and price 50 the base is 100, so entering 15
                // stores 15.0%.
                val pr =
                    (Config.toDouble(qty.text.toString()) / base) * 100
                SQLiteDB.CateSInvDocDetT.updateDiscount(data[selectedItem].Serial, pr.toString())
                updataList(data[selectedItem].CatID)

            }
            builder.setNegativeButton("الغاء الامر") { dialog, which ->
            }
            builder.show()

        }

    }

    /**
     * Confirms, then copies the current DocNo into docno_print before starting the print.
     */
    fun printInv(v: View) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.print_doc)
        builder.setMessage(R.string.wantـprintـdocument)
        builder.setIcon(R.drawable.print)
        builder.setPositiveButton(R.string.print) { dialog, which ->
            docno_print = DocNo.toString()
            startPrint()
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }



    /**
     * Dispatches on the configured printer type: "1" builds and sends a ZPL label directly, "2"
     * and "4" call the network and Bluetooth printer paths, and "5" starts the USB permission
     * flow. The last three run on new threads, each catching its own exceptions; the outer catch
     * only covers the IOException declared by sendData.
     */
    private fun startPrint() {
        try {
            if (Config.getPrinterType(baseContext) == "1") sendData()
            else if (Config.getPrinterType(baseContext) == "2") {
                val thread: Thread = object : Thread() {
                    override fun run() {
                        try {
                            PrinterController.networkPrint(baseContext, docno_print)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                thread.start()
            } else if (Config.getPrinterType(baseContext) == "4") {
                val thread: Thread = object : Thread() {
                    override fun run() {
                        try {
                            PrinterController.blutoothPrint(baseContext,docno_print)


                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                thread.start()


            }

            else if (Config.getPrinterType(baseContext)== "5") {
                val thread: Thread = object : Thread() {
                    override fun run() {
                        try {
                            printUsb()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                thread.start()
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }
    /**
     * Builds a ZPL label for the document and sends it over Bluetooth, logging any failure. The
     * header comes from the saved invoice row; the item lines come from the activity's `data`
     * list. A running y coordinate places each line, and the final y becomes the label length.
     */
    @Throws(IOException::class)
    fun sendData() {
        try {

            com.elsavex.account.SQLiteDB.Inv.setHelper(baseContext)
            val saleInv = com.elsavex.account.SQLiteDB.Inv.getByDocNo(DocNo.toString())
            val invData =
                com.elsavex.account.SQLiteDB.CateSInvDocDetT.getByDocNo( DocNo.toString())
            val InvTotals = com.elsavex.account.SQLiteDB.CateSInvDocDetT.getDocSetsQty(DocNo.toString())
            var printTitle = "غير مرحل"
            // The print title depends on the header flags: a saved, never-printed document gets
            // the first title and is marked printed, so later prints of a saved document get the
            // second title; unsaved documents keep the default.
            if (saleInv.Save == 1 && saleInv.Printed == 0) {
                printTitle = "الاصل"
                com.elsavex.account.SQLiteDB.Inv.updatePrinted(DocNo.toString())
            } else if (saleInv.Save == 1 && saleInv.Printed == 1) {
                printTitle = "نسخة"

            }



            val InvTitle = com.elsavex.account.SQLiteDB.Inv.getInvTitle()
            val resaler = com.elsavex.account.SQLiteDB.AccountT.getResaler()
            // The body is collected first and wrapped at the end, because the label length must be
            // known before the ^XA header is written.
            var ZPL = "^PA0,1,1,1\n"
            ZPL += Config.getValue(baseContext, "ZPL_LOGO")
            ZPL += "^FWR,1^FO350,290^A1N30,30^FD "+InvTitle+"\u200f ^FS\n"
            ZPL += "^FO550,300^A1N20,20^FD "+saleInv.DocDATE+" \u200f ^FS\n"
            ZPL += "^FO550,320^A1N20,20^FD "+saleInv.DocTime+" \u200f ^FS\n"
            if (saleInv.ManualNo != null)ZPL += "^FO140,290^A1N22,22^FD No:"+saleInv.ManualNo+" ^FS"
            ZPL += "^FO100,320^A1N22,22^FD "+printTitle+" ^FS"

            ZPL += " ^FO110,310^GB100,35,2^FS"
            ZPL += "^FO520,350^A1N22,22^FDالسادة: "+saleInv.NAME+"\u200f ^FS\n"
            ZPL += "^FO520,380^A1N22,22^FD المندوب: "+resaler+"\u200f ^FS\n"

            ZPL += "^FO100,420^A1N22,22^FDالمجموع \u200f^FS"
            ZPL += "^FO200,420^A1N22,22^FDالكمية\u200f^FS"
            ZPL += "^FO300,420^A1N22,22^FDالسعر \u200f^FS"
            ZPL += "^FO400,420^A1N22,22^FDالبونص \u200f^FS"
            ZPL += "^FO550,420^A1N22,22^FDالصنف\u200f^FS"
            ZPL += "^FO550,440^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS"
            //ITEMS
            var y = 460
            // Counts item lines; being a Float, three lines print as "3.0". allcatqty sums
            // quantity plus bonus for each line.
            var count: Float = 0.0f
            var allcatqty = 0.0f
            for (item: InvDetObject in data) {
                val catName = item.CatName
                val catQty = Config.getValueDecemal("" + item.CatQty, baseContext)
                val catBonus = Config.getValueDecemal("" + item.CatBonus, baseContext)
                val catPrice = Config.getValueDecemal("" + item.CatPrice, baseContext)
                val catCount = Config.getValueDecemal("" + item.CatCount, baseContext)

                val catqty = item.CatCount
                count++
                allcatqty += (item.CatQty + item.CatBonus).toFloat()
                ZPL += "^FO550,"+y+"^A1N22,22^FD"+catName+" \u200f^FS"
                // Each item takes 70 dots of height: the name line, then 30 down the figures line,
                // then 20 down the rule and 20 more below it.
                y += 30
                ZPL += "^FO100,"+y+"^A1N22,22^FD"+catCount+" \u200f^FS"
                ZPL += "^FO200,"+y+"^A1N22,22^FD"+catQty+" \u200f^FS"
                ZPL += "^FO300,"+y+"^A1N22,22^FD"+catPrice+"\u200f^FS"
                ZPL += "^FO400,"+y+"^A1N22,22^FD"+catBonus+"\u200f^FS"
                y+=20
                ZPL += "^FO550,"+y+"^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS"
                y+=20
            }
            // With three items y goes 460 → 670 → 690. The five total lines sit 40 apart (690 to
            // 850), the signature is at 920, the footer at 970, and the final y of 1090 becomes
            // the label length.
            y += 20

            val DocValue = saleInv.DocTotal
            val DocTotal = saleInv.DocValue
            val DisCpount = saleInv.DisCountP
            val DiscV = saleInv.DisCountV
            val currentbalance = saleInv.AACCBALANCE

            val dicv = Config.getValueDecemal("" + DiscV, baseContext)

            ZPL+= "^FO550,"+y+"^A1N22,22^FD المجموع:  "+Config.getValueDecemal("" + DocValue, baseContext)+"^FS"
            y+=40
            ZPL+= "^FO550,"+y+"^A1N22,22^FD الخصم:  "+DiscV+"^FS"
            y+=40
            ZPL+= "^FO550,"+y+"^A1N22,22^FD مطلوب للدفع:  "+Config.getValueDecemal("" + DocTotal, baseContext)+"^FS"
            y+=40
            ZPL+= "^FO550,"+y+"^A1N22,22^FD عدد الاصناف:  "+count+"^FS"
            y+=40
            ZPL+= "^FO550,"+y+"^A1N22,22^FD محموع الكميات:  "+allcatqty+"^FS"

            y+= 20+50
            ZPL+= "^FO200,"+y+"^A1N20,20^FD  التوقيع ^FS"

            y+= 50
            ZPL+= "^FO500,"+y+"^A1N20,20^FD  هذا المستند لا يعتبر اثبات للدفع بدون وجود سند قبض ^FS"
            y += 120;

            // ^XA/^XZ open and close the label, ^CI28 selects UTF-8 so the Arabic text encodes,
            // and ^LL sets the length to the measured y.
            ZPL = "^XA^CI28^CW1,E:TT0003M_.TTF^LL" + y + "^FS\n${ZPL}"+"^XZ"
            // Finds, opens, writes and closes the Bluetooth connection in that order for each
            // print; nothing is kept open between prints.
            val mBTPrint = MyBlutoothAdapter(baseContext)
            mBTPrint.findBT()
            mBTPrint.openBT()
            mBTPrint.sendData(ZPL)
            mBTPrint.closeBT()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Receives the answer to the USB permission request made in printUsb; only a granted
     * permission with both a UsbManager and a device leads to printing of docno_print.
     */
    private val usbReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action: String? = intent.getAction()
            if ( ACTION_USB_PERMISSION == action) {
                synchronized(this) {
                    val usbManager: UsbManager? = getSystemService(USB_SERVICE) as UsbManager
                    val usbDevice: UsbDevice? = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE)
                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false)) {
                        if (usbManager != null && usbDevice != null) {
                            PrinterController.usbPrint(baseContext,docno_print, usbManager, usbDevice)
                        }
                    }
                }
            }
        }
    }

    /**
     * Guards against registering the receiver twice from repeated prints and lets onDestroy
     * unregister it only if it was registered.
     */
    private var usbReceiverRegistered = false

    override fun onDestroy() {
        if (usbReceiverRegistered) {
            baseContext.unregisterReceiver(usbReceiver)
            usbReceiverRegistered = false
        }
        super.onDestroy()
    }

    /**
     * Chooses the USB printer and asks for permission; printing itself happens in usbReceiver once
     * permission is granted. It defaults to the first connected printer. When an address is saved,
     * a device whose name equals it replaces that choice, with the last match winning; if none
     * matches, the default stays.
     */
    fun printUsb() {
        val sp:String= com.elsavex.account.Config.getValueM(baseContext, "USBPrinterAddress")
        var printer: UsbConnection? = UsbPrintersConnections.selectFirstConnected(baseContext)
        if(sp!="")
        {
            for(a in UsbPrintersConnections(baseContext).list!!)
            {
                if(a.device.deviceName==sp) printer=a
            }
        }
        val usbManager = baseContext
            .getSystemService(USB_SERVICE) as UsbManager

        if (printer != null) {
            // Android 12 (API 31) and later require an explicit mutability flag; FLAG_MUTABLE lets
            // the system add the device and permission extras the receiver reads.
            val permissionIntent: PendingIntent = PendingIntent.getBroadcast(
                baseContext,
                0,
                Intent(ACTION_USB_PERMISSION),
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0
            )
            val filter = IntentFilter(ACTION_USB_PERMISSION)
            if (!usbReceiverRegistered) {
                baseContext.registerReceiver(
                    usbReceiver,
                    filter
                )
                usbReceiverRegistered = true
            }
            // The system shows the permission prompt, or answers at once if permission was already
            // granted, and reports back through the ACTION_USB_PERMISSION broadcast.
            usbManager.requestPermission(printer.device, permissionIntent)
        }
    }

    /**
     * Shows the invoice-level discount dialog. The preset buttons and the two mirrored fields
     * update discountp and discountv, and each change calls updateInvTotal, which recomputes the
     * value from the percentage.
     */
    fun invDiscount(view: View) {

        val frmDiscountB = PosFrameDiscountBinding.inflate(LayoutInflater.from(baseContext))
        dialog = Dialog(this)
        dialog.setContentView(frmDiscountB.root)
        frmDiscountB.frameDiscount.visibility = View.VISIBLE
        frmDiscountB.frameDiscount.setPadding(20,20,20,20)
        frmDiscountB.discv.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        frmDiscountB.discp.setRawInputType(InputType.TYPE_CLASS_NUMBER)


        // Button tags carry the preset: an empty tag is ignored, "0.5" and ".0" are rounding
        // presets, and any other tag is used as the percentage directly.
        val addclick = View.OnClickListener { v ->
            val btn = v as Button
            val discp = frmDiscountB.discp

            val tag:String = btn.getTag().toString()
            if(btn.getTag().equals("")) return@OnClickListener
            val ptagdouble = Config.toDouble(btn.getTag().toString())
            // Rounds to the nearest whole: doctotal 23.4 rounds to 23, giving a value of 0.4; 23.6
            // rounds to 24, giving -0.4, which raises the total to 24.
            if(tag=="0.5") {
                val disv = Math.round(doctotal)
                val dif = doctotal - disv
                frmDiscountB.discv.setText(dif.toString())

            }
            else if(tag==".0") {
                // Percentage that removes the fractional part: 23.4 gives 0.4 / 23.4 × 100 ≈
                // 1.709%, and the watcher turns that back into a 0.4 value.
                val per = (doctotal - Math.floor(doctotal)) / (doctotal) * 100
                discp.setText(per.toString())
            }
            else {
                // Setting the percentage field fires discp_watcher, which fills in the value field
                // and updates the total.
                discountp = ptagdouble
                discp.setText(ptagdouble.toString())
            }

        }

        frmDiscountB.dis0.setOnClickListener(addclick)
        frmDiscountB.dis1.setOnClickListener(addclick)
        frmDiscountB.dis2.setOnClickListener(addclick)
        frmDiscountB.dis3.setOnClickListener(addclick)
        frmDiscountB.dis4.setOnClickListener(addclick)
        frmDiscountB.dis5.setOnClickListener(addclick)
        frmDiscountB.dis6.setOnClickListener(addclick)
        frmDiscountB.dis7.setOnClickListener(addclick)
        frmDiscountB.dis8.setOnClickListener(addclick)
        frmDiscountB.dis9.setOnClickListener(addclick)


        frmDiscountB.dis10.setOnClickListener(addclick)
        frmDiscountB.dis000.setOnClickListener(addclick)

        // Percentage and value fields mirror each other; each watcher detaches the other while writing
        val discp_watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                discountp = Config.toDouble(s.toString())
                discountv = discountp * doctotal / 100
                frmDiscountB.discv.removeTextChangedListener(discv_watcher)
                frmDiscountB.discv.setText(discountv.toString())
                frmDiscountB.discv.addTextChangedListener(discv_watcher)
                updateInvTotal()
            }
        }
        // Stored in a lateinit field instead of a local because discp_watcher, built just above,
        // must refer to it; it is read only when text changes, by which time it has been assigned.
        discv_watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                discountv = Config.toDouble(s.toString())
                if (doctotal != 0.0) discountp = discountv / doctotal * 100
                frmDiscountB.discp.removeTextChangedListener(discp_watcher)
                frmDiscountB.discp.setText(discountp.toString())
                frmDiscountB.discp.addTextChangedListener(discp_watcher)
                updateInvTotal()
            }
        }

        frmDiscountB.discp.addTextChangedListener(discp_watcher)
        frmDiscountB.discv.addTextChangedListener( discv_watcher)

        dialog.show()



    }

    /**
     * Opens the payment dialog. It resets cash, currency rate and discount first so each payment
     * starts clean, and does nothing for an empty invoice.
     */
    fun saveInv(view: View) {
        cur_value=1.0
        cashvalue = 0.0
        discountp=0.0
        discountv=0.0
        if(data.size==0) return
        val b = PosDialogSaveInvBinding.inflate(LayoutInflater.from(baseContext))
        val frmcurs = b.curs
        dialog = Dialog(this)
        dialog.setContentView(b.root)
        b.docresult.typeface= custom_font
        b.docresult.setText(doctotal.toString())
        val context = this
        SQLiteDB.myHelper.setHelper(context)
        curData = SQLiteDB.CurT.getCurList()

        // The currency list adapter drives the denomination buttons; calling setOnCurListItemClick
        // with position 0 preselects the first currency, loads its buttons and computes the first
        // totals.
        val adapter = CashCurListViewAdapter(curData!!,context,dialog,frmcurs,b)
        b.curs.listview.adapter = adapter
        adapter.setOnCurListItemClick(baseContext, curData!!,0,b.curs)
        b.curs.clear.setOnClickListener {
            b.curs.cashv.setText("")
        }


        b.curs.totalInv.setText(doctotal.toString())
        b.discountFrm.discv.setText(discountv.toString())
        b.discountFrm.discp.setText(discountp.toString())
        b.curs.cashv.setText(cashvalue.toString())
        b.curs.cashv.setRawInputType(InputType.TYPE_CLASS_NUMBER)

        // Every edit of the cash field updates cashvalue and recomputes the change shown.
        b.curs.cashv.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                cashvalue = Config.toDouble(s.toString())
                calcTotals(b)
            }
        })

        // Denomination buttons add their tag value to the cash field: 50 plus a button tagged 20
        // gives 70.0, which then goes through the cash watcher. Buttons cleared to an empty tag do
        // nothing.
        val addclick = View.OnClickListener { v ->
            val btn = v as Button
            val edt = b.curs.cashv
            if(btn.getTag().equals("")) return@OnClickListener
            val ptagdouble = Config.toDouble(btn.getTag().toString())
            val v =  ptagdouble + Config.toDouble(edt.getText().toString())
            edt.setText(v.toString())
        }

        b.curs.add1.setOnClickListener(addclick)
        b.curs.add2.setOnClickListener(addclick)
        b.curs.add3.setOnClickListener(addclick)
        b.curs.add4.setOnClickListener(addclick)
        b.curs.add5.setOnClickListener(addclick)
        b.curs.add6.setOnClickListener(addclick)
        b.curs.add7.setOnClickListener(addclick)
        b.curs.add8.setOnClickListener(addclick)
        b.curs.add9.setOnClickListener(addclick)
        b.curs.add10.setOnClickListener(addclick)
        b.curs.add11.setOnClickListener(addclick)
        b.curs.add12.setOnClickListener(addclick)

        // Same preset scheme as in invDiscount, except that ".0" writes the fractional part as a
        // value with two decimals (23.45 gives "0.45"), and the value watcher turns it into a
        // percentage.
        val discounts_click = View.OnClickListener { v ->
            val btn = v as Button
            val discp = b.discountFrm.discp

            val tag = btn.getTag()
            if(btn.getTag().equals("")) return@OnClickListener
            val ptagdouble = Config.toDouble(btn.getTag().toString())
            if(tag==".0") {
                val disv = Math.floor(doctotal)
                val dif = doctotal - doctotal.toInt()
                b.discountFrm.discv.setText(String.format("%.2f",dif))

            }
            else {
                discountp = ptagdouble
                Log.d("AAAAA",ptagdouble.toString())
                discp.setText(ptagdouble.toString())
            }

        }

        b.discountFrm.dis0.setOnClickListener(discounts_click)
        b.discountFrm.dis1.setOnClickListener(discounts_click)
        b.discountFrm.dis2.setOnClickListener(discounts_click)
        b.discountFrm.dis3.setOnClickListener(discounts_click)
        b.discountFrm.dis4.setOnClickListener(discounts_click)
        b.discountFrm.dis5.setOnClickListener(discounts_click)
        b.discountFrm.dis6.setOnClickListener(discounts_click)
        b.discountFrm.dis7.setOnClickListener(discounts_click)
        b.discountFrm.dis8.setOnClickListener(discounts_click)
        b.discountFrm.dis9.setOnClickListener(discounts_click)


        b.discountFrm.dis10.setOnClickListener(discounts_click)
        b.discountFrm.dis000.setOnClickListener(discounts_click)

        // Percentage and value fields mirror each other; each watcher detaches the other while writing
        val discp_watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                discountp = Config.toDouble(s.toString())
                discountv = discountp * doctotal / 100
                b.discountFrm.discv.removeTextChangedListener(discv_watcher)
                b.discountFrm.discv.setText(discountv.toString())
                b.discountFrm.discv.addTextChangedListener(discv_watcher)
                calcTotals(b)
            }
        }
        discv_watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                discountv = Config.toDouble(s.toString())
                if (doctotal != 0.0) discountp = discountv / doctotal * 100
                b.discountFrm.discp.removeTextChangedListener(discp_watcher)
                b.discountFrm.discp.setText(discountp.toString())
                b.discountFrm.discp.addTextChangedListener(discp_watcher)
                calcTotals(b)
            }
        }

        b.discountFrm.discp.addTextChangedListener(discp_watcher)
        b.discountFrm.discv.addTextChangedListener( discv_watcher)

        b.discountFrm.discv.setRawInputType(InputType.TYPE_CLASS_NUMBER)
        b.discountFrm.discp.setRawInputType(InputType.TYPE_CLASS_NUMBER)


        // Commits the invoice: stores the discount and net total, marks it saved, records a
        // receipt, prints, uploads, then clears the screen for a new document. Saving happens
        // before printing so sendData sees Save == 1 and picks the title for a first print.
        b.save.setOnClickListener {
            dialog.dismiss()
            SQLiteDB.Inv.updateInvDiscountp(DocNo.toString(), discountp)
            SQLiteDB.Inv.updateInv(DocNo.toString(), discountp.toString(), discountv.toString(), (doctotal - discountv).toString(), "")

                    val docno = DocNo.toString()
                    val catalogid = 1
                    val recev = ContentValues()
                    SQLiteDB.Inv.updateInvSave(docno, 1)
            recev.put("DocNo", DocNo)
            recev.put("AccountID", 0)
            recev.put("CurID", catalogid)
            // The receipt amount is the net total, not the typed cash, so any change or shortfall
            // shown in the dialog is not recorded here.
            recev.put("CashValue", doctotal-discountv)
            recev.put("save", 1)


            SQLiteDB.RecDocT.insertData(recev)
            docno_print = DocNo.toString()
            docno_print = DocNo.toString()
            startPrint()

            // The document number is passed as a string when the task is created, so setting DocNo
            // to -1 right after does not affect the upload.
            var docNo = doAsync(DocNo.toString())
            docNo.execute()


            // -1 is below 1, so the next scanned item opens a fresh document; the refresh then
            // reloads rows for -1.
            DocNo = -1
            updataList("XXXXXXXXX")

        }


        b.close.setOnClickListener { dialog.dismiss() }

        calcTotals(b)
        dialog.show()
    }

    /**
     * Lists the available currencies in the payment dialog. Picking one sets cur_value, reloads
     * the denomination buttons for it and moves the highlight from the previous pick.
     */
    inner class CashCurListViewAdapter(val data: List<CurObject>, var context:Context, val parentView: Dialog,val b: PosFragmentCashBinding,val bind: PosDialogSaveInvBinding): BaseAdapter() {
        var selectedView: TextView? = null

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val context = context
            val view = LayoutInflater.from(context).inflate(R.layout.pos_item_temp_inv,null)
            val result = view.findViewById(R.id.text) as TextView
            val txt: String = data[position].CurName+"("+data[position].CurValue+")"

            result.setText(txt)
            val activity = this@MainActivity
            // Sets the activity's rate, then swaps the highlight: the previously picked view goes
            // back to the normal style and the clicked one takes the selected style.
            result.setOnClickListener { v ->
                setOnCurListItemClick(this.context, data,position, b)
                b.listview.getAdapter().getView(0, null, parent).setBackgroundResource(R.drawable.button_style1)
                selectedView?.setBackgroundResource(R.drawable.button_style1)
                activity.cur_value=data[position].CurValue
                selectedView = v as TextView
                selectedView!!.setBackgroundResource(R.drawable.button_style2)


            }
            return view
        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return data.size
        }

        /**
         * Clears all twelve denomination buttons, including their tags, then fills them in order
         * from the currency's entries. A currency with fewer entries leaves the rest blank with
         * empty tags, which the click handler ignores, and entries beyond the twelfth are never
         * shown.
         */
        fun setOnCurListItemClick(context: Context, data: List<CurObject>,position: Int,parentView:PosFragmentCashBinding) {
            cur_value=data[position].CurValue
            parentView.add1.setText("")
            parentView.add1.setTag("")
            parentView.add2.setText("")
            parentView.add2.setTag("")

            parentView.add3.setText("")
            parentView.add3.setTag("")
            parentView.add4.setText("")
            parentView.add4.setTag("")

            parentView.add5.setText("")
            parentView.add5.setTag("")
            parentView.add6.setText("")
            parentView.add6.setTag("")
            parentView.add7.setText("")
            parentView.add7.setTag("")
            parentView.add8.setText("")
            parentView.add8.setTag("")
            parentView.add9.setText("")
            parentView.add9.setTag("")
            parentView.add10.setText("")
            parentView.add10.setTag("")
            parentView.add11.setText("")
            parentView.add11.setTag("")

            parentView.add12.setText("")
            parentView.add12.setTag("")
            val curcategorys:List<CurDetObject> = SQLiteDB.CurT.getCurCategorysList(data[position].CurID)
            var i=0
            curcategorys.forEach {
                i++
                val b = Button(context)
                when (i) {
                    1 -> {
                        parentView.add1.setText(it.CATEGORYNAME)
                        parentView.add1.setTag(it.FACTOR)
                    }
                    2 -> {
                        parentView.add2.setText(it.CATEGORYNAME)
                        parentView.add2.setTag(it.FACTOR)
                    }
                    3 -> {
                        parentView.add3.setText(it.CATEGORYNAME)
                        parentView.add3.setTag(it.FACTOR)
                    }
                    4 -> {
                        parentView.add4.setText(it.CATEGORYNAME)
                        parentView.add4.setTag(it.FACTOR)
                    }
                    5 -> {
                        parentView.add5.setText(it.CATEGORYNAME)
                        parentView.add5.setTag(it.FACTOR)
                    }
                    6 -> {
                        parentView.add6.setText(it.CATEGORYNAME)
                        parentView.add6.setTag(it.FACTOR)
                    }
                    7 -> {
                        parentView.add7.setText(it.CATEGORYNAME)
                        parentView.add7.setTag(it.FACTOR)
                    }
                    8 -> {
                        parentView.add8.setText(it.CATEGORYNAME)
                        parentView.add8.setTag(it.FACTOR)
                    }
                    9 -> {
                        parentView.add9.setText(it.CATEGORYNAME)
                        parentView.add9.setTag(it.FACTOR)
                    }
                    10 -> {
                        parentView.add10.setText(it.CATEGORYNAME)
                        parentView.add10.setTag(it.FACTOR)
                    }
                    11 -> {
                        parentView.add11.setText(it.CATEGORYNAME)
                        parentView.add11.setTag(it.FACTOR)
                    }
                    12 -> {
                        parentView.add12.setText(it.CATEGORYNAME)
                        parentView.add12.setTag(it.FACTOR)
                    }
                }
                Log.d("FFFF",it.CATEGORYNAME)

            }
            // The rate may have changed, so the equivalent cash and the change are recomputed at
            // once.
            calcTotals(bind)


            }

    }
    /**
     * Converts the typed cash into invoice currency and shows how it compares with the discounted
     * total.
     */
    fun calcTotals(bind: PosDialogSaveInvBinding) {

        val invcur =  bind.curs.listview.getSelectedItemPosition()

        val cashvalueEq = cashvalue * cur_value
        bind.curs.totalInvEq.setText(cashvalueEq.toString())
        // Cash equivalent minus total plus discount: for total 100, discount 10 and cash 20 at
        // rate 5, the result is 100 - 100 + 10 = 10. A positive result shows in green with one
        // caption; zero or negative shows in red with the other.
        val docresult = cashvalueEq+(doctotal*-1) +discountv


        bind.docresult.setText(Config.getValueDecemal(docresult.toString()))
        if(docresult>0) {
            bind.docresult.setTextColor(resources.getColor(R.color.colorGreen))
            bind.resulttext.setText("للارجاع")
        }
        else {
            bind.docresult.setTextColor(resources.getColor(R.color.colorRed))
            bind.resulttext.setText("الباقي")
        }

}
    /**
     * After confirmation, detaches the screen from the current document by setting DocNo to 0
     * without deleting anything, so its rows stay stored under the old number and the next item
     * starts a new document.
     */
    fun saveTemp(view: View) {
        if(data.size==0) return
        val builder = AlertDialog.Builder(this)
        builder.setTitle("تخزين مؤقت")
        builder.setMessage("هل تريد حفظ هذه الفاتورة بالتخزين المؤقت")
        builder.setPositiveButton("نعم") { dialog, which ->
            DocNo = 0
            updataList("XXX")

        }
        builder.setNegativeButton("الغاء الامر") { dialog, which ->
        }
        builder.show()

    }

    /**
     * After confirmation, deletes the current document through DeleteInv and then resets the
     * screen the same way saveTemp does.
     */
    fun deleteInv(view: View) {

        if(data.size==0) return
        val builder = AlertDialog.Builder(this)
        builder.setTitle("حذف المستند")
        builder.setMessage("هل تريد حذف المستند")
        builder.setPositiveButton("نعم") { dialog, which ->
            SQLiteDB.Inv.DeleteInv(DocNo.toString())
            DocNo = 0
            updataList("XXX")

        }
        builder.setNegativeButton("الغاء الامر",null)
        builder.show()


    }

    /**
     * This and the next three handlers each put a new fragment into the R.id.frame container,
     * replacing whichever panel is showing.
     */
    fun prevInvs(view: View) {
        val mFragmentView: Fragment =
            PrevInvsFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, mFragmentView)
        transaction.commit()
    }

    fun tempInvs(view: View) {
            val mFragmentView: Fragment =
                TempInvsFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame, mFragmentView)
            transaction.commit()

    }

    fun favorites(view: View) {
        val mFragmentView: Fragment =
            FavoritesFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, mFragmentView)
        transaction.commit()

    }

    fun item_panel(view: View) {
        val mFragmentView: Fragment =
            ItemsFragment()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame, mFragmentView)
        transaction.commit()

    }

    fun updateInvTotal() {
        var itemstotal = 0.0
        data.forEach {
            val itemdis = it.CatQty * it.CatPrice * it.CatDiscount / 100
            itemstotal += it.CatQty * it.CatPrice - itemdis
        }
        doctotal = itemstotal
        // discountv is always rederived from discountp here, so after any refresh the percentage,
        // not a typed value, decides the invoice discount.
        val disvalue = discountp * doctotal / 100
        discountv=disvalue
        binding.invTotals.setText(Config.getValueDecemal((doctotal - disvalue).toString()))
    }

    fun deleteDoc() {


    }


    /**
     * Shows the invoice rows it was built with; a new instance is made on each refresh, so it
     * never sees later reloads of the activity's list.
     */
    inner class ListViewAdapter(
        val data: ArrayList<InvDetObject>,
        var context: Context,
        val parentView: MainActivity,
        val binding: PosActivityMainBinding
    ) : BaseAdapter() {


        /**
         * Inflates a fresh row for each call without reusing convertView. The line total is qty ×
         * price less the line discount: 3 × 4 at 25% gives 12 - 3 = 9.00.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val binding = PosInvRowBinding.inflate(LayoutInflater.from(context))
            binding.catname.setText(data[position].CatName)
            binding.unit.setText(data[position].CatUnit)
            binding.price.setText(data[position].CatPrice.toString())
            binding.qty.setText(data[position].CatQty.toString())
            binding.discountFrm.text = "% " + String.format(
                "%.2f",
                data[position].CatDiscount
            )

                var itemdis = data[position].CatQty * data[position].CatPrice * data[position].CatDiscount  / 100
                binding.total.setText(String.format("%.2f",(data[position].CatQty * data[position].CatPrice)- itemdis))
                binding.catid.setText(data[position].CatID)

            val parentb = binding.parentRow
            val activity = this@MainActivity
            // A tap refreshes with the row's CatID, which rebuilds the adapter and selects the
            // first row carrying that id. The lines after it then set selectedItem to the tapped
            // position itself.
            parentb.setOnClickListener(View.OnClickListener {
                if(activity.selectedItem>-1) {
                    Log.d("SELECTITEM",activity.selectedItem.toString())
                    Log.d("SELECTITEM","COUNT:"+this@ListViewAdapter.binding.itemlistview.count)
                }

                activity.updataList(data[position].CatID)


                activity.selected_pos = position
                activity.selectedItem = position
                binding.parentRow.setBackgroundColor(context.resources.getColor(R.color.gray_select))


            })


            // The highlight is applied while drawing, so the selected row stays marked after each
            // rebuild.
            if (activity.selectedItem == position) {
                binding.parentRow.setBackgroundColor(context.resources.getColor(R.color.gray_select))
            }

            return binding.root

        }

        override fun getItem(position: Int): Any {
            return data[position]
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getCount(): Int {
            return data.size
        }


    }


    /**
     * Uploads one saved invoice off the main thread. Any exception from syncInv is only logged, so
     * a failed upload leaves the invoice unsynced without telling the user.
     */
    inner class doAsync(dno: String) :
        AsyncTask<Void, Void, Void>() {
        val dno = dno

        override fun doInBackground(vararg params: Void?): Void? {
            try {

                syncInv(dno)

            } catch (ex: Exception) {
                Log.d("UPLOAD DOC", "new Exception" + ex.localizedMessage)

            }
            return null;
        }


        /**
         * Reads the header and detail rows for the document and posts them as JSON to the
         * configured invoice URL. The invoice is flagged as synced only when the server answers
         * HTTP 200 with result 1; any other answer leaves the flag as it was.
         */
        fun syncInv(docno: String) {

            com.elsavex.account.SQLiteDB.myHelper.setHelper(baseContext)

            Log.d("UPLOAD DOC", "Start Uploaed Data" + docno)
            val invheader = com.elsavex.account.SQLiteDB.Inv.getByDocNo(docno)
            var para = JsonObject()
            para.addProperty("DocNo", docno)
            para.addProperty("AccountID", invheader.AccountID)
            para.addProperty("ManualNo", invheader.ManualNo)
            para.addProperty("VatType", invheader.VatType)
            para.addProperty("DocDATE", invheader.DocDATE)
            para.addProperty("DocTime", invheader.DocTime)
            para.addProperty("DisCountP", invheader.DisCountP)
            para.addProperty("DisCountV", invheader.DisCountV)
            para.addProperty("DocValue", invheader.DocValue)
            para.addProperty("Notes", invheader.Notes)
            // A missing customer name gets a fixed label, and double quotes are stripped from a
            // present one before it goes into the payload.
            if (invheader.NAME == null) {
                para.addProperty("NAME", "مبيعات نقدي")
            } else {
                para.addProperty("NAME", invheader.NAME.replace("\"", ""))

            }
            para.addProperty("invType", "1")

            // This call takes the document number as a string, and its rows are handled below as
            // string arrays, unlike the InvDetObject list the screen uses.
            val invdet = com.elsavex.account.SQLiteDB.CateSInvDocDetT.getInvAllData(baseContext, docno)
            val jsonarray = JsonArray()
            var size = invdet.size


            for (i in 0..size - 1) {
                val invobj = JsonObject()
                // Fixed column positions: indexes 2 through 11 map to Serial through CatNote, so a
                // change in the column order of that query changes what is sent.
                val obj = invdet[i] as Array<String>
                invobj.addProperty("Serial", obj[2])
                invobj.addProperty("CatID", "" + obj[3])
                invobj.addProperty("CatUnit", "" + obj[4])
                invobj.addProperty("CatQty", "" + obj[5])
                invobj.addProperty("PackQty", "" + obj[6])
                invobj.addProperty("CatPrice", "" + obj[7])
                invobj.addProperty("CatDiscount", "" + obj[8])
                invobj.addProperty("CatBonus", "" + obj[9])
                invobj.addProperty("CatCount", "" + obj[10])
                invobj.addProperty("CatNote", "" + obj[11])

                jsonarray.add(invobj)
            }
            para.add("invDet", jsonarray)


            val json = para.toString()
            Log.d("JSON", json)


            try {
                var p: okhttp3.Response =
                    Request.executePOST(
                        baseContext,
                        Config.getURL(baseContext, Config.getIP(baseContext), Config.URL.Inv),
                        json
                    );
                Log.d("RRRRRRR", "" + p.code)
                // Only a 200 response is read; any other status is logged by code alone and the
                // document stays unsynced.
                if (p.code == 200) {

                    val resausrafterupload = p.body!!.string()
                    Log.d("UPLOAD DOC", resausrafterupload)

                    var jsonObject: JSONObject? = null

                    try {
                        jsonObject = JSONObject(resausrafterupload)
                        // result == 1 marks the document as synced; otherwise a server message, if
                        // present, is only logged. A body that is not valid JSON is caught and
                        // logged.
                        if (jsonObject.getInt("result") == 1) {
                            Log.d("UPLOAD DOC", jsonObject.getInt("result").toString())
                            val newDocNo = jsonObject.getInt("DocNo")
                            SQLiteDB.Inv.setHelper(baseContext)

                            com.elsavex.account.SQLiteDB.Inv.updateInvSync(docno, 1)
                        } else if (jsonObject.has("message")) {
                            val msg = jsonObject.getString("message")
                            Log.d("UPLOAD DOC", msg)


                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                        Log.d("UPLOAD DOC", e.localizedMessage)

                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }


    }


}
