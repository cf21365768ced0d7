/*
 * Shows one customer account on a tabbed screen that swaps fragments inside a single frame. The
 * fixed tabs are account info and account statement; Config permissions and module flags add
 * invoice, purchase, purchase-return, return-invoice and receipt-document tabs. onTabClick maps
 * tab tags to the open methods below. Each open method records the current screen name, and for
 * documents its number, as tags on the frame layout. onBackPressed reads those tags to decide
 * where back leads and whether to delete an empty document. onStop writes the customer and
 * document numbers to Config, onStart reloads any that are null, and printChekes sends the
 * customer's cheque list to a Bluetooth printer.
 */
package com.elsavex.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.InvFragments.AddRetInvFragment;
import com.elsavex.account.InvFragments.InvAddItemFragment;
import com.elsavex.account.InvFragments.InvsFragment;
import com.elsavex.account.InvFragments.ItemCatalogFragment;
import com.elsavex.account.InvFragments.RecDocFragment;
import com.elsavex.account.InvFragments.RecDocsFragment;
import com.elsavex.account.InvFragments.RetInvFragment;
import com.elsavex.account.InvFragments.RetInvsFragment;
import com.elsavex.account.InvFragments.SuppliersFragment;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.ViewInvFragment;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.elsavex.account.accounts.AccSubListFragment;
import com.google.android.material.tabs.TabLayout;

import java.io.IOException;
import java.util.ArrayList;

/**
 * All fragment swaps go through the open methods, so the frame tags and the tab bar visibility
 * always match the fragment on screen.
 */
public class ViewCustomerActivity extends AppCompatActivity {
    /**
     * Number of the current invoice. It is persisted under the Config key INV_NO in onStop and
     * reloaded in onStart when still null.
     */
    public String INV_NO = null;
    /**
     * Account id of the customer shown. It comes from the intent extra "CUSTOMER" on a fresh start
     * and from Config after recreation. It is also used as the lookup key for the toolbar name,
     * the cheque print and the sub-account list.
     */
    public String CUSTOMER_ID;
    /**
     * Return invoice number, persisted and reloaded the same way as INV_NO under the key
     * RET_INV_NO.
     */
    public String RET_INV_NO = null;
    /**
     * Receipt document number, persisted and reloaded the same way as INV_NO under the key
     * REC_DOC.
     */
    public String REC_DOC = null;

    public boolean autopayment = true;
    /**
     * Intent extras, read only when the activity starts without saved state.
     */
    Bundle bundle = null;
    TextView tab1, tab2, tab3;
    LinearLayout tab4, tab5, tab6;
    /**
     * Numeric screen code written by several open methods, for example 1 for info, 2 for statement
     * and 311 for adding invoice items.
     */
    int tab = 1;
    GPSTracker gpsTracker;
    /**
     * Config value read once in onCreate. Only "1" makes onStart check that GPS is on.
     */
    String location_req;
    TabLayout tabLayout;
    /**
     * Account row for CUSTOMER_ID. Its accountClass decides whether the purchase tabs exist.
     */
    AccountObject accountObject;
    /**
     * Host of every fragment. It also carries the fragment_name, fragment_doc_no and
     * fragment_customer_no tags that onBackPressed reads.
     */
    FrameLayout frameLayout;
    ViewPager viewPager;
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_customer);
        frameLayout = findViewById(R.id.frame);
        location_req = Config.getValue(ViewCustomerActivity.this, "location_req");
        tabLayout = findViewById(R.id.tabs);
        // After recreation the id is taken from Config, as written by onStop, rather than from the
        // intent. The saved bundle itself is not read here.
        if (savedInstanceState != null) {
            CUSTOMER_ID = Config.getValue(this, "CUSTOMER_ID");
        } else {
            bundle = getIntent().getExtras();
            CUSTOMER_ID = bundle.getString("CUSTOMER");
        }
        // The SQLite helper is given this activity's context before the account query below.
        SQLiteDB.myHelper.setHelper(ViewCustomerActivity.this);
        accountObject = SQLiteDB.AccountT.getAccountObjectById(CUSTOMER_ID);
        SQLiteDB.myHelper.setHelper(ViewCustomerActivity.this);
        toolbar = (Toolbar) findViewById(R.id.toobar);

        // setToolbar looks the account up by CUSTOMER_ID, so it must run after the id is set.
        // open_acc_info puts the info fragment in the frame before any tab exists.
        setToolbar();
        open_acc_info();

        // The listener is attached before the tabs are added, so selection events raised while the
        // tabs are built also reach onTabClick.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                onTabClick(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab also calls onTabClick, which reloads its fragment from
                // scratch.
                onTabClick(tab.getPosition());
            }
        });

        // Tab order matters. createTabIcons walks the tabs by index under the same conditions, and
        // info is always index 0, which onBackPressed selects.
        tabLayout.addTab(
                tabLayout.newTab().setText(R.string.info).setTag("ACC_INFO")
        );
        tabLayout.addTab(
                tabLayout.newTab().setText(R.string.acc_stat).setTag("ACC_ACC_STAT")
        );
        // The invoice tab needs either of two open-invoice permissions plus the inventory module.
        if ((Config.getAllowOpenInv(getBaseContext()) || Config.getAllowOpenInvoice(getBaseContext())) && Config.getModule_INV(getBaseContext())) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(R.string.invoice).setTag("INV")
            );
        }

        // Purchase and purchase-return tabs come as a pair and only for accounts whose
        // accountClass is 3.
        if (Config.getAllowOpenPInv(getBaseContext())
                && accountObject.accountClass == 3
                && Config.getModule_PINV(getBaseContext())) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(R.string.purchase).setTag("PINV")
            );
            tabLayout.addTab(
                    tabLayout.newTab().setText(R.string.purchase_return).setTag("PRETINV")
            );
        }

        if (Config.getAllowOpenRetInv(getBaseContext()) && Config.getModule_INV(getBaseContext())) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(R.string.return_invoice).setTag("RETINV")
            );
        }

        if (Config.getOpenRecDoct(getBaseContext()) && Config.getModule_RECDOC(getBaseContext())) {
            tabLayout.addTab(
                    tabLayout.newTab().setText(R.string.recdoc).setTag("RECDOC")
            );
        }

        // This must come after every addTab, because it fetches each tab by position.
        createTabIcons();
    }

    public void onTabClick(int position) {
        // The tag is used rather than the position, because positions shift with the optional
        // tabs. For example, with invoices disabled but return invoices allowed, RETINV sits at
        // position 2. A tag that matches no case does nothing.
        String tag = tabLayout.getTabAt(position).getTag().toString();
        Log.d("TABCLICK", tag);
        switch (tag) {
            case "ACC_INFO":
                open_acc_info();
                break;
            case "ACC_ACC_STAT":
                open_acc_stat();
                break;
            case "INV":
                Invs();
                break;
            case "RETINV":
                RetInvs();
                break;
            case "PINV":
                // Purchase and purchase-return share one suppliers screen, told apart by doc_type
                // 1 or 2.
                openAccountSuppliers(1);
                break;
            case "PRETINV":
                Log.d("TABCLICK", "openAccountSuppliers");
                openAccountSuppliers(2);
                break;
            case "DOCS":
                open_acc_docs();
                break;
            case "RECDOC":
                Docs();
                break;
        }

    }


    /**
     * Replaces each tab's label with an inflated icon-and-text view. index counts the tabs
     * actually added. Every block must test the same condition as the matching addTab in onCreate,
     * in the same order, or a custom view lands on the wrong tab.
     */
    private void createTabIcons() {
        int index = 0;
        LinearLayout tabOne = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((ImageView) tabOne.findViewById(R.id.image)).setImageResource(R.drawable.infoicon);
        TextView textView = (TextView) tabOne.findViewById(R.id.tab);
        textView.setText(R.string.info);
        textView.setTextSize(12);
        textView.setPadding(0, 10, 0, 0);

        // Info and statement tabs always exist, so indexes 0 and 1 are fixed.
        tabLayout.getTabAt(index++).setCustomView(tabOne);

        LinearLayout tabtwo = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
        ((ImageView) tabtwo.findViewById(R.id.image)).setImageResource(R.drawable.bill);
        textView = (TextView) tabtwo.findViewById(R.id.tab);
        textView.setText(R.string.acc_stat);
        textView.setTextSize(12);
        textView.setPadding(0, 10, 0, 0);
        tabLayout.getTabAt(index++).setCustomView(tabtwo);

        // Same test as the invoice tab in onCreate. The custom view shows the orders string, which
        // replaces the invoice text set on the tab.
        if ((Config.getAllowOpenInv(getBaseContext()) || Config.getAllowOpenInvoice(getBaseContext())) && Config.getModule_INV(getBaseContext())) {
            LinearLayout tabthree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((ImageView) tabthree.findViewById(R.id.image)).setImageResource(R.drawable.cheklist);
            textView = (TextView) tabthree.findViewById(R.id.tab);
            textView.setText(R.string.orders);
            textView.setTextSize(12);
            textView.setPadding(0, 10, 0, 0);
            tabLayout.getTabAt(index++).setCustomView(tabthree);
        }


        // Fills two consecutive tabs, purchase then purchase return, to match the pair added in
        // onCreate.
        if (Config.getAllowOpenPInv(getBaseContext()) && accountObject.accountClass == 3 && Config.getModule_PINV(getBaseContext())) {
            LinearLayout tabthree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((ImageView) tabthree.findViewById(R.id.image)).setImageResource(R.drawable.cash);
            textView = (TextView) tabthree.findViewById(R.id.tab);
            textView.setText(R.string.purchase);
            textView.setTextSize(12);
            textView.setPadding(0, 10, 0, 0);
            tabLayout.getTabAt(index++).setCustomView(tabthree);

            tabthree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((ImageView) tabthree.findViewById(R.id.image)).setImageResource(R.drawable.cash);
            textView = (TextView) tabthree.findViewById(R.id.tab);
            textView.setText(R.string.purchase_return);
            textView.setTextSize(12);
            textView.setPadding(0, 10, 0, 0);
            tabLayout.getTabAt(index++).setCustomView(tabthree);
        }

        // Same condition as the return-invoice tab in onCreate.
        if (Config.getAllowOpenRetInv(getBaseContext()) && Config.getModule_INV(getBaseContext())) {
            LinearLayout tabthree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((ImageView) tabthree.findViewById(R.id.image)).setImageResource(R.drawable.returninv);
            textView = (TextView) tabthree.findViewById(R.id.tab);
            textView.setText(R.string.return_invoice);
            textView.setTextSize(12);
            textView.setPadding(0, 10, 0, 0);
            tabLayout.getTabAt(index++).setCustomView(tabthree);
        }

        // Same condition as the receipt-document tab in onCreate. It is the last optional tab, so
        // it takes the highest index.
        if (Config.getOpenRecDoct(getBaseContext()) && Config.getModule_RECDOC(getBaseContext())) {
            LinearLayout tabthree = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.custom_tab, null);
            ((ImageView) tabthree.findViewById(R.id.image)).setImageResource(R.drawable.cash);
            textView = (TextView) tabthree.findViewById(R.id.tab);
            textView.setText(R.string.recdoc);
            textView.setTextSize(12);
            textView.setPadding(0, 10, 0, 0);
            tabLayout.getTabAt(index++).setCustomView(tabthree);
        }

    }


    @Override
    protected void onStart() {
        // Locale is applied on every start, before anything else is shown.
        Config.setLocal(ViewCustomerActivity.this);
        Log.d("CUSTOMER", Config.getValue(ViewCustomerActivity.this, "CUSTOMER_ID"));

        // Fields still null, as on a new instance, are refilled from the values onStop persisted.
        // Fields that already hold a value keep it.
        if (INV_NO == null) {
            INV_NO = Config.getValue(ViewCustomerActivity.this, "INV_NO");
        }
        if (CUSTOMER_ID == null) {
            CUSTOMER_ID = Config.getValue(ViewCustomerActivity.this, "CUSTOMER_ID");
        }
        if (RET_INV_NO == null) {
            RET_INV_NO = Config.getValue(ViewCustomerActivity.this, "RET_INV_NO");
        }
        if (REC_DOC == null) {
            REC_DOC = Config.getValue(ViewCustomerActivity.this, "REC_DOC");
        }

        Log.d("ONSTART", "OnStart");
        // The check runs on every onStart. When the user returns from the location settings,
        // onStart runs again and the dialog reappears if GPS is still off.
        if (location_req.equals("1")) {
            // create class object
            gpsTracker = new GPSTracker(ViewCustomerActivity.this);

            // check if GPS enabled
            if (!gpsTracker.isGPSEnabled) {
                // The dialog cannot be dismissed by back or an outside tap. Its only button opens
                // the system location settings.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(ViewCustomerActivity.this);

                // Setting Dialog Title
                alertDialog.setTitle(R.string.run_gps);
                alertDialog.setCancelable(false);
                // Setting Dialog Message
                alertDialog.setMessage(R.string.please_run_gps);
                alertDialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(intent);
                    }
                });
                alertDialog.show();
            }
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("ONSTOP", "OnStop");
        // Saved on every stop so a later onCreate or onStart on this device can restore the
        // customer and open documents.
        Config.setValue(ViewCustomerActivity.this, "INV_NO", INV_NO);
        Config.setValue(ViewCustomerActivity.this, "CUSTOMER_ID", CUSTOMER_ID);
        Config.setValue(ViewCustomerActivity.this, "RET_INV_NO", RET_INV_NO);
        Config.setValue(ViewCustomerActivity.this, "REC_DOC", REC_DOC);
    }

    /**
     * Writes the same four keys under the names Config uses, although onCreate takes CUSTOMER_ID
     * from Config instead of this bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        super.onSaveInstanceState(outState, outPersistentState);
        Log.d("onSaveInstanceState", "onSaveInstanceState");
        outState.putString("CUSTOMER_ID", CUSTOMER_ID);
        outState.putString("INV_NO", INV_NO);
        outState.putString("RET_INV_NO", RET_INV_NO);
        outState.putString("REC_DOC", REC_DOC);
    }

    public void setToolbar() {
        // The helper gets this context before the AccountT lookup.
        SQLiteDB.Inv.setHelper(ViewCustomerActivity.this);
        AccountObject accountObject1 = SQLiteDB.AccountT.getAccountObjectById(CUSTOMER_ID);
        // Config.getStr picks one of the three stored names for the current locale taken from
        // Config.getLocal.
        String name = Config.getStr(accountObject1.NAME, accountObject1.NAMEE, accountObject1.NAMEH, Config.getLocal(getBaseContext()));
        toolbar.setTitle(name);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The toolbar's up arrow goes through onBackPressed, so it follows the same tag-based
        // navigation as the system back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {

        // Back navigation depends only on the fragment_name tag the last open method set. Tags
        // with no case, such as ACC_DOCS from open_acc_docs, leave the screen as it is.
        switch (frameLayout.getTag(R.string.fragment_name).toString()) {
            case "ACC_INFO":
                // Only the info screen leaves the activity.
                super.onBackPressed();
                break;
            // List screens fall through to the DOCS case and return to info.
            case "ACC_STAT":
            case "INVS":
            case "RET_INVS":
            case "ACC_SUB":
            case "ACC_SUPLIERS":

            case "DOCS":
                open_acc_info();
                // Index 0 is always the info tab, because onCreate adds it first.
                tabLayout.getTabAt(0).select();
                break;

            case "OPEN_REC_DOC":
                // The document number comes from the tag written by openRecDoc or newRecDoc.
                String doc_no = frameLayout.getTag(R.string.fragment_doc_no).toString();
                Cursor cursor = SQLiteDB.RecDocT.getByDocNo(doc_no);
                Double cashvalue = cursor.getDouble(cursor.getColumnIndex("CashValue"));
                Double sumcheks = cursor.getDouble(cursor.getColumnIndex("SumCheks"));
                // A receipt is kept only if cash plus cheque total is above zero. For example,
                // cash 0 and cheques 0 gives 0, so the empty receipt is deleted before the list
                // reopens. Cash 50 and cheques 0 keeps it.
                if (cashvalue + sumcheks > 0) {
                    Docs();
                } else {
                    SQLiteDB.RecDocT.delete(doc_no);
                    Docs();
                }
                break;
            case "OPEN_RET_INV":
                RetInvs();
                break;
            case "OPEN_INVS":
                doc_no = frameLayout.getTag(R.string.fragment_doc_no).toString();
                // An invoice with no detail rows is deleted before returning to the invoice list,
                // so leaving a new invoice empty does not keep it.
                if (SQLiteDB.CateSInvDocDetT.getDocRecords(doc_no) == 0) {
                    SQLiteDB.Inv.DeleteInv(doc_no);
                }
                Invs();
                break;
            case "ADD_INV_ITEMS":
                doc_no = frameLayout.getTag(R.string.fragment_doc_no).toString();
                // The customer tag is the one last written by openInv. open_add_inv_items and
                // open_add_inv_items2 do not set it, so openInv must have run first.
                String CUSTOMER = frameLayout.getTag(R.string.fragment_customer_no).toString();
                SQLiteDB.myHelper.setHelper(getBaseContext());
                // The empty invoice is dropped only when both the setting auto_add_items_empty_inv
                // is on and the invoice has 0 rows. Otherwise back returns to the invoice view
                // with last set to false.
                if (Config.getBoolValueM(getBaseContext(), "auto_add_items_empty_inv") && SQLiteDB.CateSInvDocDetT.getDocRecords(doc_no) == 0) {
                    SQLiteDB.Inv.DeleteInv(doc_no);
                    Invs();
                } else {
                    openInv(doc_no, CUSTOMER, false);
                }
                break;
            case "EDIT_Suppliers":
                doc_no = frameLayout.getTag(R.string.fragment_doc_no).toString();
                // The tag holds the value passed to openEditSuppliers. With no detail rows for it,
                // the supplier document is deleted.
                if (SQLiteDB.CateSSuppliersDocDetT.getDocRecords(doc_no) == 0) {
                    SQLiteDB.Suppliers.DeleteInv(doc_no);
                }
                // getDoctype decides which suppliers list reopens, matching the 1 or 2 used by the
                // tabs.
                openAccountSuppliers(SQLiteDB.CateSSuppliersDocDetT.getDoctype(doc_no));
                break;
            case "ADD_RET_INV_ITEMS":
                doc_no = frameLayout.getTag(R.string.fragment_doc_no).toString();
                // A return invoice with 0 rows is deleted and the return list reopens. Otherwise
                // back returns to that return invoice.
                if (SQLiteDB.CateSRetInvDocDetT.getDocRecords(doc_no) == 0) {
                    SQLiteDB.RetInv.DeleteInv(doc_no);
                    RetInvs();
                } else {
                    openRetInv(doc_no);
                }
                break;
        }

    }

    /**
     * Asks for confirmation, then builds a printer label of the customer's cheques. The View
     * parameter matches the signature Android uses for layout onClick handlers.
     */
    public void printChekes(View view) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(R.string.print_doc);
        alertDialogBuilder.setMessage(R.string.wantـprintـdocument);
        alertDialogBuilder.setIcon(R.drawable.print);

        alertDialogBuilder.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface arg0, int arg1) {
                try {
                    // Cheques are looked up by the customer id rather than by a document number.
                    ArrayList<ChequeListItem> mList = SQLiteDB.Tablet_AccChequeListV.getByDocNo("" + CUSTOMER_ID);


                    // The helper must be set before getNameByID below.
                    SQLiteDB.AccountT.setHelper(ViewCustomerActivity.this.getBaseContext());

                    // z offsets every position and is 0 here. y starts at 440, just under the
                    // header row drawn at y 410.
                    Integer z = 0;
                    Integer i = 0;
                    Integer y = z + 440;
                    // Header: logo from Config, title, customer name, four column captions at x
                    // 120, 250, 400 and 550, then a divider line at y 440.
                    String CPL = "^PA0,1,1,1^FWN,0" + Config.getValue(ViewCustomerActivity.this.getBaseContext(), "ZPL_LOGO") + "^FWR,1" +
                            "^FO" + (z + 350) + "," + (z + 290) + "^A1N30,30" +
                            "^FD" + "شيكات الزبون‏" +
                            "^FS" +
                            "^FO" + (z + 520) + "," + (z + 340) + "^A1N22,22" +
                            "^FD" + "اسم الزبون: " + SQLiteDB.AccountT.getNameByID(CUSTOMER_ID) + " ‏" +
                            "^FS" +
                            "^FO" + (z + 120) + "," + (z + 410) + "^A1N22,22" +
                            "^FD" + "المبلغ " + "‏" +
                            "^FS" +
                            "^FO" + (z + 250) + "," + (z + 410) + "^A1N22,22" +
                            "^FD" + "ت.استحقاق " + "‏" +
                            "^FS" +
                            "^FO" + (z + 400) + "," + (z + 410) + "^A1N22,22" +
                            "^FD" + "رقم شيك" + "‏" +
                            "^FS" +
                            "^FO" + (z + 550) + "," + (z + 410) + "^A1N22,22" +
                            "^FD" + "البنك" + "‏" +
                            "^FS" +
                            "^FO" + (z + 550) + "," + y + "^A1N10,10" +
                            "^FD\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640" +
                            " ^FS";


                    // Each cheque adds a row 30 below the last, in the same four columns as the
                    // captions. With two cheques, the rows sit at y 470 and 500.
                    for (i = 0; i < mList.size(); i++) {
                        y += 30;
                        String bank = mList.get(i).CBANKN;
                        String cheque = mList.get(i).CHEQUENO;
                        String date = mList.get(i).CDATE;
                        // Amount is shown with its currency id.
                        String amount = mList.get(i).CVALUE + " " + mList.get(i).CURIDN;
                        String chkvalue = "^FO" + (z + 120) + "," + y + "^A1N22,22" +
                                "^FD" + amount + " ‏" +
                                "^FS";

                        String dateF = "^FO" + (z + 250) + "," + y + "^A1N22,22" +
                                "^FD" + date + "‏" +
                                "^FS";

                        String ch_no = "^FO" + (z + 400) + "," + y + "^A1N22,22" +
                                "^FD" + cheque + " ‏" +
                                "^FS";
                        String ch_bank = "^FO" + (z + 550) + "," + y + "^A1N22,22" +
                                "^FD" + bank + " ‏" +
                                "^FS";
                        CPL += chkvalue + dateF + ch_no + ch_bank;

                    }
                    // Adds a 200 margin after the last row. With two cheques, y goes from 500 to
                    // 700, so the label length becomes 700.
                    y += 200;
                    // The start block is prepended only now, because the label length depends on
                    // how many rows were added.
                    String START = "^XA^CI28^CW1,E:TT0003M_.TTF^LL" + (z + y) + "^FS";
                    String END = "^XZ";
                    CPL = START + CPL + END;

                    // Order matters: find the device, open the connection, send the whole label in
                    // one call, then close.
                    MyBlutoothAdapter myBlutoothAdapter = new MyBlutoothAdapter(getBaseContext());
                    myBlutoothAdapter.findBT();
                    myBlutoothAdapter.openBT();
                    myBlutoothAdapter.sendData(CPL);
                    myBlutoothAdapter.closeBT();


                } catch (IOException ex) {

                    // Only IOException is caught. It is printed to the log and the user gets no
                    // message.
                    ex.printStackTrace();

                }
            }
        });

        // Cancel has no listener, so it only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(getString(R.string.cancel), null);
        alertDialogBuilder.show();
    }

    /**
     * Each list screen shows the tab bar and replaces whatever is in the frame. The tag lets
     * onBackPressed route back to info.
     */
    public void Invs() {
        frameLayout.setTag(R.string.fragment_name, "INVS");
        InvsFragment recDocsFragment = new InvsFragment();
        tabLayout.setVisibility(View.VISIBLE);
        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, recDocsFragment);
        tran.commit();
    }

    public void RetInvs() {
        frameLayout.setTag(R.string.fragment_name, "RET_INVS");
        RetInvsFragment retinv = new RetInvsFragment();
        tabLayout.setVisibility(View.VISIBLE);
        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, retinv);
        tran.commit();
    }

    public void Docs() {
        frameLayout.setTag(R.string.fragment_name, "DOCS");
        RecDocsFragment retinv = new RecDocsFragment();
        tabLayout.setVisibility(View.VISIBLE);
        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, retinv);
        tran.commit();
    }

    /**
     * Opens one invoice full screen with the tab bar hidden. The document number and customer are
     * stored as tags so onBackPressed can delete the invoice if empty and reopen it from the item
     * screens.
     */
    public void openInv(String doc_no, String customer, boolean last) {
        tab = 31;
        frameLayout.setTag(R.string.fragment_name, "OPEN_INVS");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);
        frameLayout.setTag(R.string.fragment_customer_no, customer);
        tabLayout.setVisibility(View.GONE);
        Log.d("RRR", "openInv");

        ViewInvFragment invFragment = new ViewInvFragment(doc_no, customer, last, 1);
        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, invFragment);
        tran.commit();
    }

    /**
     * Only marks a receipt as open, without swapping the fragment. A later back press then applies
     * the empty-receipt check to doc_no.
     */
    public void newRecDoc(String doc_no) {
        frameLayout.setTag(R.string.fragment_name, "OPEN_REC_DOC");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);

    }

    /**
     * Opens one receipt document full screen. On back, it is deleted if its cash and cheque total
     * is not above zero.
     */
    public void openRecDoc(String doc_no) {
        frameLayout.setTag(R.string.fragment_name, "OPEN_REC_DOC");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);
        tabLayout.setVisibility(View.GONE);
        RecDocFragment invFragment = new RecDocFragment(doc_no);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, invFragment);
        tran.commit();
    }

    /**
     * Opens one return invoice full screen. Back returns to the return-invoice list.
     */
    public void openRetInv(String doc_no) {
        frameLayout.setTag(R.string.fragment_name, "OPEN_RET_INV");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);
        tabLayout.setVisibility(View.GONE);
        RetInvFragment invFragment = new RetInvFragment(doc_no, 1);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, invFragment);
        tran.commit();
    }

    /**
     * The sub-account list needs the customer id as an int, converted by Config.toInt.
     */
    public void open_acc_subx() {
        frameLayout.setTag(R.string.fragment_name, "ACC_SUB");
        tab = 2;
        tabLayout.setVisibility(View.VISIBLE);
        AccSubListFragment accSubListFragment = new AccSubListFragment(Config.toInt(CUSTOMER_ID));

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, accSubListFragment);
        tran.commit();

    }

    /**
     * Shows the account statement. Back from here returns to info.
     */
    public void open_acc_stat() {
        tabLayout.setVisibility(View.VISIBLE);
        frameLayout.setTag(R.string.fragment_name, "ACC_STAT");
        tab = 2;
        Acc_StatFragment frag = new Acc_StatFragment(-1);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, frag);
        tran.commit();
    }

    /**
     * The tag is set before the permission check, so back leads to info even when the toast is
     * shown instead of the list.
     */
    public void openAccountSuppliers(int doc_type) {
        Log.d("QQQ", "" + doc_type);
        tabLayout.setVisibility(View.VISIBLE);

        frameLayout.setTag(R.string.fragment_name, "ACC_SUPLIERS");
        // Permission is checked again here, although the tab is only added when it is granted.
        if (Config.getAllowOpenPInv(getBaseContext())) {

            SuppliersFragment cs_frag = new SuppliersFragment(doc_type);
            FragmentManager fragMgr = getSupportFragmentManager();
            FragmentTransaction tran = fragMgr.beginTransaction();
            tran.replace(R.id.frame, cs_frag);
            tran.commit();
        } else {
            Toast.makeText(ViewCustomerActivity.this, getString(R.string.not_allowed_access), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * The doc_type value is stored as the document tag that the EDIT_Suppliers back case reads.
     */
    public void openEditSuppliers(int doc_type) {
        tabLayout.setVisibility(View.GONE);

        frameLayout.setTag(R.string.fragment_name, "EDIT_Suppliers");
        frameLayout.setTag(R.string.fragment_doc_no, doc_type + "");
        EditSuppliersFragment cs_frag = new EditSuppliersFragment(doc_type);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, cs_frag);
        tran.commit();
    }

    /**
     * Default screen, shown from onCreate and whenever back leaves a list.
     */
    public void open_acc_info() {
        tabLayout.setVisibility(View.VISIBLE);
        frameLayout.setTag(R.string.fragment_name, "ACC_INFO");
        tab = 1;
        CustomerInfoFragment frag = new CustomerInfoFragment();

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, frag);
        tran.commit();
    }

    /**
     * Shows the invoice list under the tag ACC_DOCS, which onBackPressed has no case for.
     */
    public void open_acc_docs() {
        tab = 5;
        tabLayout.setVisibility(View.VISIBLE);
        frameLayout.setTag(R.string.fragment_name, "ACC_DOCS");
        InvsFragment frag = new InvsFragment();

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, frag);
        tran.commit();
    }

    /**
     * Item catalogue for an invoice. It sets only the name and number tags, leaving the customer
     * tag from openInv in place.
     */
    public void open_add_inv_items(String doc_no, String customer) {
        tab = 311;
        tabLayout.setVisibility(View.GONE);
        frameLayout.setTag(R.string.fragment_name, "ADD_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);
        ItemCatalogFragment invFragment = new ItemCatalogFragment(doc_no, customer);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, invFragment);
        tran.commit();
    }

    /**
     * Alternative item entry for the same back case. It leaves the tab bar visibility as it was.
     */
    public void open_add_inv_items2(String doc_no) {
        tab = 311;
        frameLayout.setTag(R.string.fragment_name, "ADD_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);

        InvAddItemFragment invFragment = new InvAddItemFragment(doc_no);

        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, invFragment);
        tran.commit();
    }

    /**
     * Item entry for a return invoice. Back deletes the return invoice if it has no rows.
     */
    public void open_add_retinv_items(String doc_no, String customer) {
        frameLayout.setTag(R.string.fragment_name, "ADD_RET_INV_ITEMS");
        frameLayout.setTag(R.string.fragment_doc_no, doc_no);
        tabLayout.setVisibility(View.GONE);
        AddRetInvFragment invFragment = new AddRetInvFragment(doc_no, customer);
        FragmentManager fragMgr = getSupportFragmentManager();
        FragmentTransaction tran = fragMgr.beginTransaction();
        tran.replace(R.id.frame, invFragment);
        tran.commit();
    }

    /**
     * Only tab5 and tab6 are reset to the plain border before the tab matching i gets the selected
     * border. For i outside 1 to 6, nothing is highlighted.
     */
    public void changeTab(int i) {
        tab5.setBackgroundResource(R.drawable.rounded_border_textview);
        tab6.setBackgroundResource(R.drawable.rounded_border_textview);
        if (i == 1) {
            tab1.setBackgroundResource(R.drawable.round_border_textview_selected);
        } else if (i == 2) {
            tab2.setBackgroundResource(R.drawable.round_border_textview_selected);
        } else if (i == 3) {
            tab3.setBackgroundResource(R.drawable.round_border_textview_selected);
        } else if (i == 4) {
            tab4.setBackgroundResource(R.drawable.round_border_textview_selected);
        } else if (i == 5) {
            tab5.setBackgroundResource(R.drawable.round_border_textview_selected);
        } else if (i == 6) {
            tab6.setBackgroundResource(R.drawable.round_border_textview_selected);
        }
    }

}
