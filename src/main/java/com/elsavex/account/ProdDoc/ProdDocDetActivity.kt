/*
 * Edits one production document and its lines in the local SQLite tables. onCreate loads the
 * header, uses its sync flag to decide whether anything may change, sets up the two store spinners
 * and the click handlers, and then calls prepairData. prepairData reloads both line lists from the
 * database and binds them again. Every change made on this screen (a store choice, a new product,
 * a quantity, a deletion or rebuilding the materials) is written to the database first and then
 * followed by prepairData, so the lists show what is stored. New products are picked in
 * SelectCategoryActivity and come back through onActivityResult.
 */
package com.elsavex.account.ProdDoc

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.BaseAdapter
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.elsavex.account.Config
import com.elsavex.account.R
import com.elsavex.account.SQLiteDB
import com.elsavex.account.Store.StoreObject
import com.elsavex.account.databinding.ActivityProdDocDetBinding
import com.elsavex.account.databinding.ProdItemBinding
import com.elsavex.account.pinv.SelectCategoryActivity

/**
 * One production document: the products to make (PTYPE 1) and the materials they use (PTYPE 2),
 * expanded from the recipes by prepMaterial. The receiving store and the stock store can be
 * changed only when prod_allow_change_storeid / prod_allow_change_stock_storeid is "1"; material
 * lines only when prod_change_items is "1".
 */
class ProdDocDetActivity : AppCompatActivity() {

    lateinit var binding: ActivityProdDocDetBinding
    /**
     * -1 is what getIntExtra returns when the intent carries no "DocNo" extra.
     */
    var DocNo: Int = -1
    var prodDoc: ProdDocObject? = null
    /**
     * Spinner positions index this list directly, so stores[i] is the store shown at position i.
     */
    var stores: List<StoreObject>? = null
    /**
     * Replaced on each prepairData. The click handlers read these lists at click time, so a row
     * index always refers to the adapter currently shown.
     */
    var products: List<ProdDocDetObject>? = null
    var materials: List<ProdDocDetObject>? = null
    var editable = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProdDocDetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toobar.setTitleTextColor(resources.getColor(R.color.colorBackground))
        setSupportActionBar(binding.toobar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        DocNo = intent.getIntExtra("DocNo", -1)
        title = getString(R.string.productionـdocuments) + " " + DocNo
        // The helper is set before any query on this screen; prepairData sets it again before each
        // reload.
        SQLiteDB.myHelper.setHelper(this)
        prodDoc = SQLiteDB.ProdDoc.getByDocNo(DocNo)
        // A synchronised document can only be viewed.
        editable = prodDoc!!.sync != 1

        stores = SQLiteDB.StoreT.getList()
        val names = ArrayList<String>()
        // One name per store, in the same order as stores, so spinner positions and list indexes
        // match.
        stores!!.forEach { names.add(Config.getStr(it.DESCRIPTION, it.DESCRIPTIONE, "", Config.getLocal(baseContext))) }
        setStoreSpinner(binding.storeSpinner, names, prodDoc!!.STOREID, "STOREID",
            editable && Config.getValue(baseContext, "prod_allow_change_storeid").equals("1"))
        setStoreSpinner(binding.stockStoreSpinner, names, prodDoc!!.STOCK_STOREID, "STOCK_STOREID",
            editable && Config.getValue(baseContext, "prod_allow_change_stock_storeid").equals("1"))

        if (editable) {
            // The materials are rebuilt from the products' recipes, replacing the earlier ones.
            binding.btnAddMaterials.setOnClickListener {
                SQLiteDB.ProdDoc.removePrepMaterial(DocNo)
                SQLiteDB.ProdDoc.prepMaterial(DocNo)
                // Reloads the lists so the rebuilt material lines and their stock appear.
                prepairData()
            }
            // Product lines can be edited whenever the document can; material lines need the extra
            // setting below.
            binding.list1.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                editLine(products!![i])
            }
            if (Config.getValue(baseContext, "prod_change_items").equals("1")) {
                binding.list2.onItemClickListener = AdapterView.OnItemClickListener { _, _, i, _ ->
                    editLine(materials!![i])
                }
            }
        } else {
            // A synchronised document also gets no click handlers on its lists, and both of its
            // spinners stay disabled.
            binding.btnAddMaterials.visibility = View.GONE
        }
        // Runs after the listeners are set up, and fills the lists for editable and read-only
        // documents alike.
        prepairData()
    }

    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    /**
     * Fills a store spinner and selects the document's store; a new selection is written to the
     * given header column at once, so the stock shown in the lists follows it.
     */
    fun setStoreSpinner(spinner: android.widget.Spinner, names: List<String>, storeId: Int, column: String, enabled: Boolean) {
        val adapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, names)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
        // When no store matches, the spinner stays on its first entry.
        stores!!.forEachIndexed { i, store -> if (store.STOREID == storeId) spinner.setSelection(i) }
        spinner.isEnabled = enabled
        // A disabled spinner gets no listener, so nothing on it can write the header column.
        if (!enabled) return
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner can report a position that already holds the document's store, for
                // example when it first lays out. Such a choice writes nothing: if the header has
                // STOREID 3 and stores[2].STOREID is 3, selecting position 2 returns here. Any
                // column name other than "STOREID" is compared with STOCK_STOREID.
                if (stores!![position].STOREID == (if (column == "STOREID") prodDoc!!.STOREID else prodDoc!!.STOCK_STOREID)) return
                val values = ContentValues()
                values.put(column, stores!![position].STOREID)
                SQLiteDB.ProdDoc.update(values, DocNo.toString())
                // The header is read again, so the next comparison uses the value just stored.
                prodDoc = SQLiteDB.ProdDoc.getByDocNo(DocNo)
                prepairData()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
    }

    fun prepairData() {
        SQLiteDB.myHelper.setHelper(this)
        // PTYPE 1 loads the product lines and PTYPE 2 the material lines.
        products = SQLiteDB.ProdDoc.getDocDets(DocNo, 1)
        materials = SQLiteDB.ProdDoc.getDocDets(DocNo, 2)
        binding.list1.adapter = prodItemAdapter(products!!)
        binding.list2.adapter = prodItemAdapter(materials!!)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A read-only document shows no menu items at all.
        if (editable) {
            // The add item is created in code with the R.id.add ID; the other entries come from
            // the inflated menu.
            menu!!.add(0, R.id.add, 0, R.string.add_items)
            menuInflater.inflate(R.menu.pay_doc_det_item, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.add) {
            // The request code 101 is matched in onActivityResult.
            startActivityForResult(Intent(this@ProdDocDetActivity, SelectCategoryActivity::class.java), 101)
        } else if (item.itemId == R.id.save) {
            // Products entered without materials get them from the recipes before the screen closes.
            if (materials!!.isEmpty())
                // materials holds the lines from the last prepairData, so the recipes are expanded
                // only when none were loaded then.
                SQLiteDB.ProdDoc.prepMaterial(DocNo)
            finish()
        } else if (item.itemId == R.id.delete) {
            AlertDialog.Builder(this)
                .setTitle(R.string.delete_doc)
                .setMessage(R.string.want_delete_doc)
                .setPositiveButton(R.string.yes) { _, _ ->
                    SQLiteDB.ProdDoc.delete(DocNo)
                    finish()
                }
                .setNegativeButton(R.string.no, null)
                .show()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All four conditions must hold; any other result is ignored.
        if (requestCode == 101 && resultCode == RESULT_OK && data != null && data.hasExtra("CATID")) {
            // A CATID with no matching category ends here without a message.
            val item = SQLiteDB.CategoryT.getCategoryByID(data.getStringExtra("CATID")) ?: return
            val qty = qtyEditText("")
            AlertDialog.Builder(this)
                .setTitle(item.name)
                .setView(qty)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val values = ContentValues()
                    values.put("DOCNO", DocNo)
                    // Lines added here are always products; material lines come only from
                    // prepMaterial.
                    values.put("PTYPE", 1)
                    values.put("CATID", item.itemID)
                    values.put("CATQTY", Config.toDouble(qty.text.toString()))
                    values.put("CATUNIT", item.unit)
                    SQLiteDB.ProdDoc.insertDetItem(values)
                    prepairData()
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * Changes the quantity of a line, or deletes it.
     */
    fun editLine(line: ProdDocDetObject) {
        // Pre-filled with the current quantity as Kotlin prints a double (2.0 shows as "2.0").
        // Because the text is selected on focus, typing replaces it.
        val qty = qtyEditText("${line.CATQTY}")
        AlertDialog.Builder(this)
            .setTitle(line.CATNAME)
            .setView(qty)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val values = ContentValues()
                values.put("CATQTY", Config.toDouble(qty.text.toString()))
                // The row is found by SERIAL, so only that line changes.
                SQLiteDB.ProdDoc.updateDet(values, line.SERIAL)
                prepairData()
            }
            .setNeutralButton(R.string.delete) { _, _ ->
                SQLiteDB.ProdDoc.deleteItem(line.SERIAL)
                prepairData()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /**
     * Decimal input without the signed flag, so the number keyboard offers no minus sign.
     */
    fun qtyEditText(text: String): EditText {
        val qty = EditText(this)
        qty.gravity = Gravity.CENTER
        qty.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        qty.setText(text)
        qty.setSelectAllOnFocus(true)
        return qty
    }

    /**
     * Item, quantity and unit of a line, with the stock of the store the line draws on.
     */
    inner class prodItemAdapter(val data: List<ProdDocDetObject>) : BaseAdapter() {
        override fun getCount(): Int {
            return data.size
        }

        override fun getItem(i: Int): ProdDocDetObject {
            return data[i]
        }

        override fun getItemId(p0: Int): Long {
            // Every row reports ID 0; the click handlers work with the position instead.
            return 0
        }

        override fun getView(i: Int, p1: View?, p2: ViewGroup?): View {
            // A new row is inflated on every call; the recycled view p1 is not reused.
            val row = ProdItemBinding.inflate(layoutInflater, p2, false)
            val line = data[i]
            row.catId.text = line.CATID
            // The name is chosen by the app's language, and CATNAME is also passed as the
            // fallback.
            row.catName.text = Config.getStr(line.CATNAME, line.CATNAMEE, line.CATNAME, Config.getLocal(baseContext))
            row.catQty.text = "${line.CATQTY}"
            row.catUnit.text = line.CATUNIT
            // This stock depends on the header's store IDs, which is why a store change reloads
            // the lists.
            row.catBalance.text = "${line.QUANTITY}"
            return row.root
        }
    }
}
