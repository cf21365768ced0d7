/*
 * Builds the app's home screen as a three-column grid of feature tiles, each of which opens
 * another screen or a dialog. onCreate first checks the subscription activation, which can send
 * the user to the activation screen. It then starts the activation service and requests
 * permissions, fills the Photo list from module and permission flags read through Config, and
 * hands that list to RecyclerAdapter. Each Photo carries its own click lambda and an enabled flag,
 * and the adapter runs the lambda only for enabled tiles. Logout asks for confirmation, then calls
 * sendLogout, which clears the login status and returns to LoginActivity whatever the server
 * answers.
 */
package com.elsavex.account

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.elsavex.account.InvFragments.InvoiceActivity
import com.elsavex.account.Invs.AllInvsActivity
import com.elsavex.account.Objects.Activation
import com.elsavex.account.SOrder.SOrdersActivity
import com.elsavex.account.Store.StoresActivity
import com.elsavex.account.cheks.CheksActivity
import com.elsavex.account.movedoc.MoveDocsActivity
import com.elsavex.account.paydocs.PayDocsActivity
import com.elsavex.account.retinv.AllRetInvoiceActivity
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale

@Suppress("NAME_SHADOWING", "IMPLICIT_CAST_TO_ANY")
class HomeActivity : AppCompatActivity() {
    /**
     * Grid that shows the tiles; it gets its layout manager and adapter in onCreate.
     */
    var list: RecyclerView? = null
    /**
     * Header line showing the selected data source and the user name, separated by " / ".
     */
    var user_info: TextView? = null
    /**
     * Banner shown only when the subscription has fewer than 30 days left; chekActivation
     * dereferences it with !!, so it must be assigned first.
     */
    var activation_info: TextView? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Tiles in display order; the adapter keeps a reference to this same list.
     */
    private var photos: ArrayList<Photo>? = null
    /**
     * One grid tile: its label, a drawable or mipmap resource id, whether it is enabled, and the
     * action run when an enabled tile is tapped.
     */
    data class Photo(val name: String, val image: Int, val status:Boolean,val onclick: () -> Unit)

    /**
     * Reads the "lang" preference, which defaults to "ar", and applies it as the locale of this
     * activity's resources.
     */
    private fun setLocal() {
        val pref = PreferenceManager.getDefaultSharedPreferences(baseContext)
        val lang = pref.getString("lang", "ar")
        var langN = lang
        /**
         * Both "1" and an empty value fall back to Arabic, so a stored "1" gives Locale("ar")
         * rather than Locale("1").
         */
        if (lang == "1" || lang == "") {
            langN = "ar"
        }
        val locale = Locale(langN)
        val resources = getResources()
        val dm = resources.getDisplayMetrics()
        val conf = resources.getConfiguration()
        /**
         * Updating the configuration in place means later getString calls on these resources
         * return text in the chosen language.
         */
        conf.locale = locale
        resources.updateConfiguration(conf, dm)
    }
    /**
     * On API 25 (N_MR1) and below, the preferred locale is applied here before the override
     * configuration is passed on to super.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            setLocal()
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Re-applies the locale through Config each time the screen becomes visible, which covers a
     * language change made in another screen.
     */
    override fun onStart() {
        super.onStart()
        Config.setLocal(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        // Must run before chekActivation, which writes into this view.
        activation_info = findViewById<TextView>(R.id.activation_info)
        chekActivation()
        // The camera is requested together with the other permissions in the batch request below.
        // Starts the background activation check service each time this screen is created.
        startService(Intent(this, ActivationChekService::class.java))
        checkAndRequestPermissions()
        val toobar: Toolbar = findViewById<Toolbar>(R.id.toobar)
        toobar.setTitleTextColor(this.getResources().getColor(R.color.colorBackground))
        setSupportActionBar(toobar)
        // Set after setSupportActionBar so that the title goes to the toolbar now acting as the
        // action bar.
        title = getString(R.string.app_name)
        toobar.setLogo(R.mipmap.ic_launcher)
        user_info = findViewById<TextView>(R.id.user_info)

        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // For example, data source "Main" and user "sam" show as "Main / sam".
        user_info?.setText(Config.getSelectedDatasourceN(baseContext) + " / " + Config.getUName(this))

         photos = ArrayList()
        list = findViewById<RecyclerView>(R.id.list)
        // Three columns: tiles fill rows left to right, so the fourth tile added starts the second
        // row.
        list?.setLayoutManager(GridLayoutManager(this, 3))

        // Tiles whose third argument is true are always enabled; the others read their enabled
        // state from Config.
        photos!!.add(Photo(getString(R.string.accounts),R.drawable.accounts,true) {
            val i = Intent(this, CustomersActivity::class.java)
            startActivity(i)
        })
        photos!!.add(Photo(getString(R.string.orders),R.drawable.orders,true) {
            val i = Intent(this, AllInvsActivity::class.java)
            startActivity(i)
        })

        // Config stores this flag as a string, so only the exact value "1" adds the tile.
        if (Config.getValue(baseContext, "allow_sorder_doc").equals("1")) {
            photos!!.add(Photo(getString(R.string.preparing_orders),R.drawable.orders,Config.getValue(baseContext, "allow_sorder_doc").equals("1")) {
                val i = Intent(this, SOrdersActivity::class.java)
                startActivity(i)
            })
        }
        // The module check decides whether the tile exists at all, while the third argument
        // decides whether an existing tile is enabled or shown dimmed.
        if (Config.getModule_RECDOC(this)) {
            photos!!.add(Photo(getString(R.string.receat),R.drawable.cashdocs,Config.getOpenRecDoct(baseContext)) {
                val i = Intent(this, AllDocActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_PAYDOC(this)) {
            photos!!.add(Photo(getString(R.string.paydocs),R.drawable.cashdocs,Config.getOpenRecDoct(baseContext)) {
                val i = Intent(this, PayDocsActivity::class.java)
                startActivity(i)
            })
        }
        photos!!.add(Photo(getString(R.string.boxes),R.drawable.cashdocs2,true) {
            val i = Intent(this, com.elsavex.account.boxacc.BoxAccountActivity::class.java)
            startActivity(i)
        })

        // The returns tile and the invoices tile share the same module check, and returns is added
        // first, so it appears before invoices.
        if (Config.getModule_INV(this)) {
            photos!!.add(Photo(getString(R.string.sales_return),R.drawable.retinvicon,Config.getAllowOpenRetInv(baseContext)) {
                val i = Intent(this, AllRetInvoiceActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_INV(this)) {
            photos!!.add(Photo(getString(R.string.invoices),R.drawable.inv,true) {
                val i = Intent(this, InvoiceActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_PINV(this)) {
            photos!!.add(Photo(getString(R.string.purchases),R.drawable.pinv,Config.getAllowOpenPInv(baseContext)) {
                val i = Intent(this, AllPInvActivity::class.java)
                startActivity(i)
            })
        }

        // Always shown, but it works only when ALLOW_CHEQUE_QUERY is set.
        photos!!.add(Photo(getString(R.string.check_inquiry),R.drawable.cheklist,Config.getBool(baseContext, "ALLOW_CHEQUE_QUERY")) {
            val i = Intent(this, CheksActivity::class.java)
            startActivity(i)
        })
        photos!!.add(Photo(getString(R.string.items),R.drawable.category2,true) {
            val i = Intent(this, CategorysActivity::class.java)
            startActivity(i)
        })

        photos!!.add(Photo(getString(R.string.warehouses),R.drawable.category2,Config.getOpenStores(baseContext)) {
            val i = Intent(this, StoresActivity::class.java)
            startActivity(i)
        })
        if (Config.getModule_PRODUCTION(this)) {
            // The tile is added when the production module is on, and it is enabled only when
            // "prod_create" equals "1".
            photos!!.add(Photo(getString(R.string.productionـdocuments),R.mipmap.production,Config.getValue(baseContext, "prod_create").equals("1")) {
                val i = Intent(this, com.elsavex.account.ProdDoc.ProdDocsActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_FRIGTH(this)) {
            photos!!.add(Photo(getString(R.string.freight),R.mipmap.freight,Config.getValue(baseContext, "allow_freight").equals("1")) {
                val i = Intent(this, com.elsavex.account.Freigth.FreigthDocsActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_POS(this)) {
            photos!!.add(Photo(getString(R.string.pos),R.mipmap.pos_icon,true) {
                val i = Intent(this, com.elsavex.account.POS.MainActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_MOVEDOC(this)) {
            photos!!.add(Photo(getString(R.string.inland_transportation),R.drawable.category3,Config.getOpenMovedoc(baseContext)) {
                val i = Intent(this, MoveDocsActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_STOCKDOC(this)) {
            // Both inventory tiles open StockTakingActivity; the TYPE extra, 1 here and 2 below,
            // is the only thing that tells them apart.
            photos!!.add(Photo(getString(R.string.first_term_inventory),R.drawable.category3,Config.getBool(baseContext, "ALLOW_STOCKDOC")) {
                val i = Intent(this, StockTakingActivity::class.java)
                i.putExtra("TYPE", 1)
                startActivity(i)
            })
            photos!!.add(Photo(getString(R.string.end_term_inventory),R.drawable.category3,Config.getBool(baseContext, "ALLOW_STOCKDOC")) {
                val i = Intent(this, StockTakingActivity::class.java)
                i.putExtra("TYPE", 2)
                startActivity(i)
            })
        }
        if (Config.getModule_RFID(this)) {
            photos!!.add(Photo(getString(R.string.print_rfid),R.drawable.rfidtag,true) {
                val i = Intent(this, com.elsavex.account.RFID.PrintRFIDActivity::class.java)
                startActivity(i)
            })
        }
        if (Config.getModule_TASK(baseContext)) {
            photos!!.add(Photo(getString(R.string.tasks),R.mipmap.tasks,true) {
                val i = Intent(this, com.elsavex.account.tasks.TasksActivity::class.java)
                startActivity(i)
            })
        }

        // Always present and enabled, like the settings and logout tiles that follow.
        photos!!.add(Photo(getString(R.string.sync),R.drawable.sync,true) {
            val i = Intent(this, UpdateActivity::class.java)
            startActivity(i)
        })
        // Opens SettingsActivity only after a password dialog; a wrong entry shows a toast and
        // stays on this screen.
        photos!!.add(Photo(getString(R.string.go_to_settings),R.drawable.ic_settings,true) {

            val input = EditText(this)
            input.setGravity(Gravity.CENTER)
            input.hint = "Password"
            input.width = 200
            // Combines a numeric keyboard with the password variation, and the transformation
            // method masks the digits as they are typed.
            input.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
            input.transformationMethod = PasswordTransformationMethod()
            AlertDialog.Builder(this)
                    .setTitle(this.getString(R.string.go_to_settings))
                    .setMessage(this.getString(R.string.please_enter_settings_password))
                    .setView(input)
                    .setPositiveButton(android.R.string.ok) { _, _ ->
                        val password = input.text.toString()
                        val pwd = Config.getSettingPassword(baseContext)
                        // contentEquals compares the characters of the typed text with the stored
                        // settings password; an exact match is required.
                        if (password.contentEquals(pwd)) {
                            startActivity(Intent(baseContext, SettingsActivity::class.java))
                        } else {
                            Toast.makeText(baseContext, getString(R.string.password_wrong), Toast.LENGTH_LONG).show()
                        }
                    }
                    .setNegativeButton(android.R.string.cancel) { _, _ -> }
                    .setIcon(R.mipmap.ic_launcher)
                    .show()

        })
        // Asks for confirmation first; only "yes" calls sendLogout, and cancel just closes the
        // dialog.
        photos!!.add(Photo(getString(R.string.logout),R.drawable.logout,true) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.logout))
            builder.setMessage(getString(R.string.sure_logout))
            builder.setPositiveButton(getString(R.string.yes)) { dialog, which -> sendLogout() }
            builder.setNegativeButton(getString(R.string.cancel), null)
            builder.show()
        })
        // The adapter is attached only after every tile has been added, so the first layout
        // already shows the full grid.
        list?.setAdapter(RecyclerAdapter(photos!!))
    }

    /**
     * Collects each listed permission that is not yet granted and asks for all of them in one
     * system request. It returns true only when nothing is missing; onCreate does not use the
     * returned value.
     */
    private fun checkAndRequestPermissions(): Boolean {
        val writeExternalStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        val writeExternalStoragePermission1 = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val camera = ContextCompat.checkSelfPermission(this, Manifest.permission.INTERNET)
        val blue1 = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH)
        val blue2 = ContextCompat.checkSelfPermission(this, Manifest.permission.BLUETOOTH_ADMIN)
        val sys = ContextCompat.checkSelfPermission(this, Manifest.permission.SYSTEM_ALERT_WINDOW)
        val readphone = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
        val wake = ContextCompat.checkSelfPermission(this, Manifest.permission.WAKE_LOCK)
        val wifi1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_WIFI_STATE)
        val manage = ContextCompat.checkSelfPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        val location1 = ContextCompat.checkSelfPermission(this, Manifest.permission.LOCATION_HARDWARE)
        val location2 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
        val location3 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        val listPermissionsNeeded = ArrayList<String>()
        if (writeExternalStoragePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (writeExternalStoragePermission1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        if (location1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.LOCATION_HARDWARE)
        }
        if (location2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        if (location3 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION)
        }

        if (camera != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.INTERNET)
        }
        if (blue1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH)
        }
        if (blue2 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_ADMIN)
        }
        if (sys != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.SYSTEM_ALERT_WINDOW)
        }
        if (readphone != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (wake != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.WAKE_LOCK)
        }
        if (wifi1 != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_WIFI_STATE)
        }
        if (manage != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.CAMERA)
        }
        // A single request with code 1 covers every missing permission; if all are granted, no
        // dialog appears.
        if (!listPermissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, listPermissionsNeeded.toTypedArray(), 1)
            return false
        }
        return true
    }

    /**
     * Shows the expiry banner, then runs three activation checks in order; the first one that
     * fails opens ActiveationActivity and finishes this screen, so the later checks are skipped.
     */
    fun chekActivation() {
        val activation = Activation(this)
        val remaining_days = activation.chekActivationDays(this)
        // For example, 12 remaining days shows the banner with 12 in its text, while 30 or more
        // hides it with GONE so it takes no space.
        if (remaining_days < 30) {
            activation_info!!.visibility = View.VISIBLE
            activation_info!!.setText("سينتهي اشتراك التطبيق خلال " + remaining_days + " يوم ")
        } else {
            activation_info!!.visibility = View.GONE
        }
        if (!activation.chekActivationStatus(baseContext)) {
            val i = Intent(baseContext, ActiveationActivity::class.java)
            // CLEAR_TOP removes any activities above an existing ActiveationActivity in the task,
            // so the user lands on that screen.
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
            return
        }
        if (!activation.chekActive(baseContext)) {
            val i = Intent(baseContext, ActiveationActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
            return
        }
        if (!activation.chekActivationDate(baseContext)) {
            val i = Intent(baseContext, ActiveationActivity::class.java)
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(i)
            finish()
            return
        }
    }
    /**
     * Sends a GET to the logout endpoint through a new Volley queue, and the callbacks finish the
     * logout on the main thread once the call completes.
     */
    fun sendLogout() {
        val queue = Volley.newRequestQueue(this)
        val url = Config.getURL(this, "/api/logout")
        // Request a string response from the provided URL.
        val getRequest = object : StringRequest(Request.Method.GET, url,
                Response.Listener { response ->
                    Config.setLoginStatus(baseContext, 0)
                    // On success the local login status is set to 0 and the user is taken to
                    // LoginActivity, closing this screen.
                    val i = Intent(baseContext, LoginActivity::class.java)
                    startActivity(i)
                    finish()
                }, Response.ErrorListener {
                    // A failed request follows the same steps as success, so a user without
                    // network access is still logged out locally.
                    Log.d("ERROR", "error => $it")
                    Config.setLoginStatus(baseContext, 0)
                    val i = Intent(baseContext, LoginActivity::class.java)
                    startActivity(i)
                    finish()
                }) {
            // Volley calls this to build the request headers; the Authorization header carries the
            // stored access token as it is, with no prefix added here.
            @Throws(AuthFailureError::class)
            override fun getHeaders(): Map<String, String> {
                val params = HashMap<String, String>()
                params["Content-Type"] = "application/json"
                params["X-Requested-With"] = "XMLHttpRequest"
                val access_token = Config.getValue(baseContext, "access_token")
                params["Authorization"] = access_token
                return params
            }
        }

        // Add the request to the RequestQueue.
        queue.add(getRequest)
    }

    /**
     * Binds each Photo to a card from activity_home_item. It is an inner class, so the tile
     * lambdas keep running against this activity.
     */
    inner class RecyclerAdapter(private val photos: ArrayList<Photo>) : RecyclerView.Adapter<RecyclerAdapter.PhotoHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhotoHolder {
            val inflatedView = parent.inflate(R.layout.activity_home_item, false)
            return PhotoHolder(inflatedView)
        }

        /**
         * Sets the label and icon, then makes the enabled state visible and acts on it from the
         * Photo's status flag.
         */
        override fun onBindViewHolder(holder: PhotoHolder, position: Int) {
            holder.title?.text = photos[position].name
            holder.image?.setImageResource(photos[position].image)
            // Disabled tiles are drawn at 40% opacity.
            if(!photos[position].status) {
                holder.image?.alpha = 0.4f
            }
            holder.title?.isEnabled = photos[position].status
            holder.image?.isEnabled = photos[position].status
            // The click listener stays attached even for disabled tiles, so the status check here
            // is what stops their action from running.
            holder.view.setOnClickListener {
                if(photos[position].status) {
                    photos[position].onclick()
                }
            }
        }

        /**
         * One item per Photo; the list is filled once in onCreate.
         */
        override fun getItemCount() = photos.size

        /**
         * Inflates a layout with this group as its parent, so the layout params match the grid,
         * without attaching it; onCreateViewHolder relies on that, since RecyclerView adds the
         * view itself.
         */
        fun ViewGroup.inflate(layoutRes: Int, attachToRoot: Boolean = false): View {
            return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
        }

        /**
         * Keeps the root view for click handling and looks up the title and image views once per
         * card.
         */
        inner class PhotoHolder(v: View) : RecyclerView.ViewHolder(v) {
            var view = v
            var title : TextView?= v.findViewById(R.id.title)
            var image : ImageView?= v.findViewById(R.id.image)
        }

    }


}
