/*
 * Shows one return document, found by its number, inside whichever host activity created it, and
 * lets the user add items, delete it, post it or print it. onCreateView reads the document row
 * into the data cursor and binds the views. onStart then calls prepairData, which loads the detail
 * rows into DataList, fills the list and totals, and sets the save and sync flags.
 * onPrepareOptionsMenu uses those flags to switch between an editing menu and a read-only one. The
 * type value picks the host activity that every navigation call is cast to. Printing runs off the
 * main thread, either as a ZPL label sent over Bluetooth or as an HTML report template rendered to
 * a bitmap and sent to an ESC/POS network printer.
 */
package com.elsavex.account.InvFragments;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Config;
import com.elsavex.account.Invs.DocsWizardActivity;
import com.elsavex.account.Objects.ReportOnject;
import com.elsavex.account.Objects.RetInvObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;
import com.elsavex.account.retinv.AllRetInvoiceActivity;
import com.dantsu.escposprinter.EscPosPrinter;
import com.dantsu.escposprinter.connection.tcp.TcpConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.dantsu.escposprinter.textparser.PrinterTextParserImg;
import com.izettle.html2bitmap.Html2Bitmap;
import com.izettle.html2bitmap.content.WebViewContent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RetInvFragment extends Fragment {
    /**
     * Row of the document being shown, read in onCreateView. onStart, prepairData and the menu
     * handlers read its save, Sync and AccountID columns, so onCreateView must have run before any
     * of them.
     */
    public Cursor data;
    ListAdapter listAdapter;
    /**
     * Detail rows of the document, replaced on each prepairData call. The list adapter and both
     * print paths read from it, so it has to be loaded before printing.
     */
    List<RetInvObject> DataList;
    ListView listView;
    Toolbar toolbar;
    /**
     * Document number that keys every database query here and is kept in the saved state.
     */
    String RET_INV_NO;
    TextView cust_name, Doc_Value, total;
    /**
     * Chooses the host activity: 1 means ViewCustomerActivity, 10 means DocsWizardActivity, and
     * any other value means AllRetInvoiceActivity. The casts in the navigation calls only work
     * when the fragment sits in the matching host.
     */
    int type;
    /**
     * Set by the status check in chekServerIP2 and cleared by any failed request.
     */
    public boolean server_connect = false;
    public boolean save_status = false;
    /**
     * Server address, taken from Config in onCreateView and switched to the second address when
     * chekServerIP2 gets a status of 1.
     */
    String IP;

    //Printer
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThread;
    byte[] readBuffer;
    int readBufferPosition;
    volatile boolean stopWorker;
    String CUSTOMER;

    /**
     * Stores the document number and the host type, and logs the number under the IID tag.
     */
    public RetInvFragment(String RET_INV_NO, int type) {
        this.RET_INV_NO = RET_INV_NO;
        this.type = type;
        Log.d("IID", RET_INV_NO);
    }

    // Used when the system recreates the fragment; onCreateView takes both values back from the
    // saved state.
    public RetInvFragment() {
    }

    /**
     * Keeps the document number and host type so that a fragment rebuilt through the no-argument
     * constructor can restore them in onCreateView.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("RET_INV_NO", RET_INV_NO);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ret_inv2, container, false);
        // Only a recreated fragment has saved state; otherwise the values from the two-argument
        // constructor stay as they are.
        if (savedInstanceState != null) {
            RET_INV_NO = savedInstanceState.getString("RET_INV_NO");
            type = savedInstanceState.getInt("type");
        }

        // Lets this fragment contribute menu items, so onCreateOptionsMenu and
        // onPrepareOptionsMenu get called.
        setHasOptionsMenu(true);
        // The helper is bound to this context before the document row is read.
        SQLiteDB.RetInv.setHelper(getContext());
        data = SQLiteDB.RetInv.getByDocNo(RET_INV_NO);

        listView = (ListView) view.findViewById(R.id.listview_view_inv);
        cust_name = (TextView) view.findViewById(R.id.cust_name);
        Doc_Value = (TextView) view.findViewById(R.id.Doc_Value);
        total = (TextView) view.findViewById(R.id.total);
        // Primary server address; chekServerIP2 may replace it later.
        IP = Config.getIP(getContext());
        return view;
    }

    /**
     * Probes the second configured server with a GET to its status URL and, if it answers with
     * status 1, makes it the address used for later requests.
     */
    public void chekServerIP2() {
        String ip2 = Config.getIP2(getContext());
        // An empty second address means there is nothing to probe, so no request is made.
        if (!ip2.equals("")) {
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            String SERVERSTATUS = Config.URL.SERVERSTATUS;
            String url = Config.getURL(getContext(), Config.getIP2(getContext()), SERVERSTATUS);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a JSON reply whose status is 1 moves IP to the second address. Any
                        // other status, a reply that is not JSON, or a missing status key leaves
                        // IP unchanged and clears server_connect.
                        if (jsonObject.getInt("status") == 1) {
                            server_connect = true;
                            IP = Config.getIP2(getContext());
                        } else {
                            server_connect = false;
                        }
                    } catch (JSONException e) {
                        server_connect = false;
                    }
                }
            }, new Response.ErrorListener() {
                // A network or HTTP error also leaves IP unchanged.
                @Override
                public void onErrorResponse(VolleyError error) {
                    server_connect = false;
                }
            }) {
            };
            // The request runs asynchronously, so IP and server_connect change some time after
            // this method returns.
            requestQueue.add(stringRequest);

        }
    }


    /**
     * Refreshes the data on every start and, for a new empty document, jumps straight to adding
     * items.
     */
    @Override
    public void onStart() {
        super.onStart();
        prepairData();
        // A document with no detail rows that has not been saved sends the user to the host's
        // add-items screen, passing the document number and its AccountID.
        if (SQLiteDB.CateSRetInvDocDetT.getDocRecords(RET_INV_NO) == 0) {
            if (data.getInt(data.getColumnIndex("save")) == 0) {
                if (type == 1) {
                    ((ViewCustomerActivity) getActivity()).open_add_retinv_items(RET_INV_NO, data.getString(data.getColumnIndex("AccountID")));
                } else if (type == 10) {
                    ((DocsWizardActivity) getActivity()).open_add_retinv_items(RET_INV_NO, data.getString(data.getColumnIndex("AccountID")));
                } else
                    ((AllRetInvoiceActivity) getActivity()).open_add_retinv_items(RET_INV_NO, data.getString(data.getColumnIndex("AccountID")));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.view__ret_inv, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Copies of the document's save and Sync columns, set in prepairData; either one being 1 makes
     * the menu read-only.
     */
    int save = 0, sync = 0;

    /**
     * A saved or synced document can only be printed, while any other document can be edited,
     * deleted and posted but not printed. Two later checks hide more items.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        if (save == 1) {
            menu.findItem(R.id.menu_inv_add_item).setVisible(false);
            menu.findItem(R.id.menu_inv_delete).setVisible(false);
            menu.findItem(R.id.menu_inv_print).setVisible(true);
            menu.findItem(R.id.save).setVisible(false);
        } else if (sync == 1) {
            menu.findItem(R.id.menu_inv_add_item).setVisible(false);
            menu.findItem(R.id.menu_inv_delete).setVisible(false);
            menu.findItem(R.id.menu_inv_print).setVisible(true);
            menu.findItem(R.id.save).setVisible(false);
        } else {
            menu.findItem(R.id.menu_inv_add_item).setVisible(true);
            menu.findItem(R.id.menu_inv_delete).setVisible(true);
            menu.findItem(R.id.menu_inv_print).setVisible(false);
            menu.findItem(R.id.save).setVisible(true);
        }
        // Printing is offered only when the print_retinv setting is exactly "1", whatever the save
        // and sync state.
        if (!Config.getValue(getContext(), "print_retinv").equals("1")) {
            menu.findItem(R.id.menu_inv_print).setVisible(false);
        }
        // Under the wizard host, matched here by its local class name, posting and deleting are
        // hidden.
        if (getActivity().getLocalClassName().equals("Invs.DocsWizardActivity")) {
            menu.findItem(R.id.save).setVisible(false);
            menu.findItem(R.id.menu_inv_delete).setVisible(false);
        }

    }

    /**
     * Each action except home also falls through to the superclass after its own handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Uses the same host choice as onStart; the host opens the add-items screen for this
            // document and its AccountID.
            case R.id.menu_inv_add_item:
                if (type == 1) {
                    ((ViewCustomerActivity) getActivity()).open_add_retinv_items(RET_INV_NO, data.getString(data.getColumnIndex("AccountID")));
                } else if (type == 10) {
                    ((DocsWizardActivity) getActivity()).open_add_retinv_items(RET_INV_NO, data.getString(data.getColumnIndex("AccountID")));

                } else
                    ((AllRetInvoiceActivity) getActivity()).open_add_retinv_items(RET_INV_NO, data.getString(data.getColumnIndex("AccountID")));

                break;
            // Asks for confirmation first. Yes deletes the document through RetInv and returns the
            // host to its list; no does nothing.
            case R.id.menu_inv_delete:
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
                alert.setTitle(R.string.delete_doc);
                alert.setMessage(R.string.want_delete_doc);
                alert.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });
                alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SQLiteDB.RetInv.setHelper(getContext());
                        SQLiteDB.RetInv.DeleteInv(RET_INV_NO);
                        // Type 1 returns to the customer's document list; any other type returns
                        // to the main fragment of the all-documents host.
                        if (type == 1)
                            ((ViewCustomerActivity) getActivity()).RetInvs();
                        else
                            ((AllRetInvoiceActivity) getActivity()).mainFragment();

                    }
                });
                alert.show();
                break;
            // Posting also asks for confirmation and then hands over to flagged.
            case R.id.save:
                androidx.appcompat.app.AlertDialog.Builder alert2 = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                alert2.setTitle(R.string.post_doc);
                alert2.setMessage(R.string.want_post_doc);
                alert2.setNegativeButton(R.string.no, null);
                alert2.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        flagged();
                    }
                });
                alert2.show();
                break;
            // The home item is consumed here and never reaches the superclass.
            case android.R.id.home:
                return true;
            // After confirmation, the printer type setting chooses the print path.
            case R.id.menu_inv_print:
                AlertDialog.Builder alert3 = new AlertDialog.Builder(getContext());
                alert3.setTitle(R.string.print_doc);
                alert3.setMessage(R.string.wantـprintـdocument);
                alert3.setNegativeButton(R.string.no, null);
                alert3.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Printer type "1" prints over Bluetooth and type "2" over the network,
                        // each on a new thread; any other value prints nothing.
                        if (Config.getPrinterType(getContext()).equals("1")) {
                            // printInv does Bluetooth and database work, so it runs on its own
                            // thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    printInv();
                                }
                            }).start();
                        } else {

                            if (Config.getPrinterType(getContext()).equals("2")) {
                                Thread thread = new Thread(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // networkPrint reads the database and builds the HTML
                                            // on this background thread; rendering and sending
                                            // happen in its own AsyncTask.
                                            networkPrint();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                thread.start();
                            }

                        }

                    }
                });
                alert3.show();

                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Posts the document by setting its flag through RetInv, then sends the host back to its list
     * the same way deletion does.
     */
    public void flagged() {
        SQLiteDB.RetInv.setDocFlagged(RET_INV_NO);
        if (type == 1)
            ((ViewCustomerActivity) getActivity()).RetInvs();
        else
            ((AllRetInvoiceActivity) getActivity()).mainFragment();
    }

    void networkPrintx() {
        RequestQueue requestQueue = Volley.newRequestQueue(getContext());
        String RETINV_NETWORK_PRINT = Config.URL.RETINV_NETWORK_PRINT;
        String url = Config.getURL(getContext(), IP, RETINV_NETWORK_PRINT);
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("HTTP", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                server_connect = false;
            }
        }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> map = new ArrayMap<>();
                SQLiteDB.Inv.setHelper(getContext());
                Cursor data = SQLiteDB.RetInv.getByDocNo(RET_INV_NO);
                SQLiteDB.CateSRetInvDocDetT.getByDocNo(RET_INV_NO);
                map.put("NAME", data.getString(data.getColumnIndex("NAME")));

                map.put("RESALERID", Config.getResaler(getContext()));
                map.put("PRINTER_IP", Config.getNetworkPrinterIP(getContext()));
                int i;
                double totals = 0.0d;
                for (i = 0; i < DataList.size(); i++) {
                    RetInvObject item = DataList.get(i);
                    String CatName = item.CatName;
                    String CatQty = item.CatQty + "";
                    String CatPrice = "" + item.CatPrice;
                    String CatCount = "" + item.CatCount;
                    totals += Config.toDouble(CatCount);
                    map.put("CatName[" + i + "]", CatName);
                    map.put("CatQty[" + i + "]", CatQty);
                    map.put("CatPrice[" + i + "]", CatPrice);
                    map.put("CatCount[" + i + "]", CatCount);

                }

                data.getFloat(data.getColumnIndex("DocValue"));
                double Dis_per = data.getFloat(data.getColumnIndex("DisCountP"));
                double Dis_value = data.getFloat(data.getColumnIndex("DisCountV"));
                double discountP_Value = (totals * Dis_per) / 100;
                Dis_value += discountP_Value;
                map.put("DisCountP", "" + Dis_per);
                map.put("DisCountV", "" + Dis_value);
                map.put("discountP_Value", "" + discountP_Value);
                double docValueWithDiscount = totals - Dis_value;
                map.put("docValueWithDiscount", "" + docValueWithDiscount);

                return map;
            }
        };
        requestQueue.add(stringRequest);

    }

    /**
     * Builds the complete ZPL label for the Bluetooth printer from the document row and DataList.
     * It also writes to the database: the first print of a saved document marks it as printed, so
     * every later print carries a different status label.
     */
    String sendData() throws IOException {

        SQLiteDB.RetInv.setHelper(getContext());
        Cursor data = SQLiteDB.RetInv.getByDocNo(RET_INV_NO);
        SQLiteDB.CateSRetInvDocDetT.getByDocNo(RET_INV_NO);

        String Resaler = SQLiteDB.AccountT.getResaler();
        int save = data.getInt(data.getColumnIndex("save"));
        int printed = data.getInt(data.getColumnIndex("Printed"));
        String mannual = data.getString(data.getColumnIndex("ManualNo"));
        // Status label: a default one for an unsaved document, one for the first print of a saved
        // document (which also records the print), and another for each later print.
        String print = "غير مرحل";
        if (save == 1 && printed == 0) {
            print = "الاصل";
            SQLiteDB.RetInv.updatePrinted(RET_INV_NO);
        } else if (save == 1 && printed == 1) {
            print = "نسخة";
        }
        // Header fields use ZPL field origins (^FO x,y), font 1 sizes (^A1N h,w) and ^FD...^FS
        // data blocks. The logo is inserted as raw ZPL text from the ZPL_LOGO setting.
        String STR = "^PA0,1,1,1\n" +
                "^FWN,0" + Config.getValue(getContext(), "ZPL_LOGO") + "^FWR,1" +

                "^FO350,290^A1N30,30^FD" +
                " مردود مبيعات\u200f" +
                " ^FS" +
                "\n" +
                "^FO550,280^A1N20,20^FD" +
                " " + data.getString(data.getColumnIndex("DocDATE")) + " \u200f" +
                " ^FS" +
                "\n" +
                "^FO550,300^A1N20,20^FD" +
                " " + data.getString(data.getColumnIndex("DocTime")) + " \u200f" +
                " ^FS" +
                "\n";
        // The manual number line is added only when that column is not null.
        if (mannual != null) {
            STR += "^FO140,290^A1N22,22^FD" +
                    " No:" +
                    mannual +
                    " ^FS";
        }
        // Adds the status box, customer name, representative name and the six column headings, at
        // fixed x positions that the item rows reuse.
        STR += "^FO100,320^A1N22,22^FD" +
                " " + print +
                " ^FS"
                + " ^FO110,310^GB100,35,2^FS"
                + "   ^FO520,330^A1N22,22^FD" +
                "السادة: " +
                data.getString(data.getColumnIndex("NAME"))
                + "\u200f" +
                " ^FS\n" +
                "^FO520,360^A1N25,25^FD" +
                " المندوب: " + Resaler +
                " \u200f" +
                "^FS" +
                "^FO80,400^A1N22,22^FD" +
                "المجموع" + "^FS" +
                "^FO150,400^A1N22,22^FD" +
                "خطأ " + "^FS" +
                "^FO220,400^A1N22,22^FD" +
                "التالف" + "^FS" +
                "^FO300,400^A1N22,22^FD" +
                "الكمية" + "^FS" +
                "^FO400,400^A1N22,22^FD" +
                "السعر" + "^FS" +
                "^FO550,400^A1N22,22^FD" +
                "الصنف" + "^FS" +
                "^FO550,420^A1N10,10^FD" +
                "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"
                +
                " ^FS";


        // vertical position of the next line; the first item row is printed at 440
        int position = 420;
        int i;
        float totals = 0.0f;
        // Each item adds 70 dots: the name 20 below the previous line, the values 30 below the
        // name, and the separator 20 below the values. With two items, position goes 420, 440,
        // 470, 490, 510, 540, 560.
        for (i = 0; i < DataList.size(); i++) {
            RetInvObject item = DataList.get(i);
            String CatName = item.CatName;
            String CatQty = Config.getValueDecemal("" + item.CatQty, getContext());
            String CatExpQty = Config.getValueDecemal("" + item.CatExpQty, getContext());
            String CatErrQty = Config.getValueDecemal("" + item.CatErrQty, getContext());
            String CatPrice = Config.getValueDecemal("" + item.CatPrice, getContext());
            String CatCount = Config.getValueDecemal("" + item.CatCount, getContext());

            // The grand total is summed from the raw CatCount values, not from the formatted
            // strings.
            totals += item.CatCount;
            STR += "^FO550," + (position += 20) + "^A1N22,22^FD" +
                    CatName
                    + " \u200f" +
                    "^FS" +
                    "^FO80," + (position += 30) + "^A1N22,22^FD" +
                    CatCount
                    + " \u200f" +
                    "^FS" +
                    "^FO150," + position + "^A1N22,22^FD" +
                    CatErrQty + " \u200f" +
                    "^FS" +
                    "^FO220," + position + "^A1N22,22^FD" +
                    CatExpQty + "\u200f" +
                    "^FS" +
                    "^FO300," + position + "^A1N22,22^FD" +
                    CatQty + "\u200f" +
                    "^FS" +
                    "^FO400," + position + "^A1N22,22^FD" +
                    CatPrice
                    + " \u200f" +
                    "^FS" +
                    "^FO550," + (position += 20) + "^A1N10,10^FD" +
                    "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640" + " ^FS";


        }
        // The total is placed 40 below the last separator and the signature 50 below that, and the
        // label length adds 120 more. With two items that gives 600, 650 and then ^LL 770.
        String CatQty = Config.getValueDecemal("" + totals, getContext());
        STR += "^FO550," + (position += 40) + "^A1N22,22^FD" +
                " المجموع:  " + CatQty + "^FS";

        STR += "^FO200," + (position += 50) + "^A1N20,20^FD" +
                "  التوقيع " + "^FS";
        // ^XA and ^XZ open and close the label, ^CI28 selects UTF-8 for the Arabic text, and ^CW
        // maps font 1 used by every ^A1 field to a stored TrueType font. The length only exists
        // after the rows are laid out, so this header is prepended last.
        return "^XA" +
                "^CI28^CW1,E:TT0003M_.TTF" + "^LL" + (position += 120) + "^FS\n" +
                STR +
                "^XZ";
    }

    /**
     * Fills report template 201 with the document and its rows and prints it as an image on the
     * network printer. If the stored report does not carry id 201, nothing is printed.
     */
    void networkPrint() {
        SQLiteDB.RetInv.setHelper(getContext());
        SQLiteDB.AccountT.getResaler();


        ReportOnject report = SQLiteDB.Reports.getReport(201);

        if (report.id == 201) {
            Cursor data = SQLiteDB.RetInv.getByDocNo(RET_INV_NO);
            String manualNo = data.getString(data.getColumnIndex("ManualNo"));
            // Header placeholders take the date and time joined by a space, the manual number
            // (empty when null) and the customer name.
            String header = report.header
                    .replace("{{DOCDATE}}", data.getString(data.getColumnIndex("DocDATE")) + " " + data.getString(data.getColumnIndex("DocTime")))
                    .replace("{{MANUALNO}}", manualNo == null ? "" : manualNo)
                    .replace("{{CUSTNAME}}", data.getString(data.getColumnIndex("NAME")));
            String body = "";

            for (int i = 0; i < DataList.size(); i++) {
                RetInvObject item = DataList.get(i);
                String CatName = item.CatName;
                String CatQty = Config.getValueDecemal(item.CatQty + "", getContext());
                String CatErrQty = Config.getValueDecemal(item.CatErrQty + "", getContext());
                String CatExpQty = Config.getValueDecemal(item.CatExpQty + "", getContext());
                String CatPrice = Config.getValueDecemal("" + item.CatPrice, getContext());
                String CatCount = Config.getValueDecemal("" + item.CatCount, getContext());

                // The body template is repeated once per row, each copy holding that row's raw
                // values, in DataList order.
                body += report.body
                        .replace("{{CATNAME}}", item.CatName)
                        .replace("{{CATID}}", item.CatID)
                        .replace("{{CATPRICE}}", item.CatPrice + "")
                        .replace("{{CATQTY}}", item.CatQty + "")
                        .replace("{{CATQTY_ERR}}", item.CatErrQty + "")
                        .replace("{{CATQTY_EXP}}", item.CatExpQty + "")
                        .replace("{{CATTOTAL}}", item.CatCount + "")
                ;

            }

            // Footer placeholders take the document total, discount value and document value
            // straight from the document row.
            String footer = report.footer.replace("{{DOCTOTAL}}", data.getDouble(data.getColumnIndex("DocTotal")) + "")
                    .replace("{{DISCOUNTV}}", data.getDouble(data.getColumnIndex("DisCountV")) + "")
                    .replace("{{DOCVALUE}}", data.getDouble(data.getColumnIndex("DocValue")) + "");

            String htmlDocument = header + body + footer;

            // Effectively final copy so that the local AsyncTask class can capture it.
            String finalHtmlDocument = htmlDocument;

            // Local task that renders and prints off the main thread. It always returns 0 and its
            // onPostExecute does nothing, so any failure shows only in the log.
            class NetworkPrint extends AsyncTask<Void, Void, Integer> {

                @Override
                protected Integer doInBackground(final Void... voids) {
                    // Renders the HTML in a WebView as a bitmap 2800 pixels wide with a text zoom
                    // of 1000. A null bitmap ends the task before any connection is made.
                    final Html2Bitmap html2Bitmap = new Html2Bitmap.Builder().setContext(getContext()).setContent(WebViewContent.html(finalHtmlDocument)).setBitmapWidth(2800).setTextZoom(1000).setStrictMode(true).build();

                    Bitmap bmp = html2Bitmap.getBitmap();
                    if (bmp == null) {
                        return 0;
                    }

                    EscPosPrinter printer = null;
                    try {
                        // Opens a raw TCP connection to port 9100 with a 5000 ms timeout; dpi and
                        // paper width come from the report record.
                        printer = new EscPosPrinter(new TcpConnection(Config.getNetworkPrinterIP(getContext()), 9100, 5000), report.dpi, report.width_mm, 1);

                        int printerWidthPx = bmp.getWidth();
                        int printerHeightPx = bmp.getHeight();

                        // the bitmap is sent in slices of at most 256 pixel rows
                        StringBuilder textToPrint = new StringBuilder();
                        // The slice height starts at 256 and is trimmed only for the final slice.
                        int lineSize = 256;
                        int offset = 0;
                        while (offset < printerHeightPx) {
                            // The >= check keeps the last slice inside the bitmap. For an image
                            // 600 pixels tall, slices start at 0, 256 and 512, and the last one is
                            // 88 rows tall.
                            if (offset + lineSize >= printerHeightPx) {
                                lineSize = printerHeightPx - offset;
                            }
                            Bitmap bitmap = Bitmap.createBitmap(bmp, 0, offset, printerWidthPx, lineSize);
                            String hexadecimalRaster = PrinterTextParserImg.bitmapToHexadecimalString(printer, bitmap);

                            // Each slice becomes a centred image tag in the library's
                            // formatted-text syntax, one per line.
                            textToPrint.append(("[C]<img>" + hexadecimalRaster + "</img>\n"));
                            offset += lineSize;
                        }
                        // All slices are printed as one job, followed by a paper cut.
                        printer.printFormattedTextAndCut(textToPrint.toString());
                    } catch (EscPosConnectionException e) {
                        e.printStackTrace();
                    } catch (EscPosEncodingException e) {
                        e.printStackTrace();
                    } catch (EscPosBarcodeException e) {
                        e.printStackTrace();
                    } catch (EscPosParserException e) {
                        e.printStackTrace();
                    } finally {
                        if (printer != null) {
                            printer.disconnectPrinter();
                        }
                    }
                    return 0;
                }

                @Override
                protected void onPostExecute(Integer code) {
                }
            }

            new NetworkPrint().execute();
        }
    }

    /**
     * Bluetooth path: finds the device, opens it, sends the ZPL from sendData and closes it. An
     * IOException from these steps is only logged.
     */
    public void printInv() {
        MyBlutoothAdapter blutoothAdapter = new MyBlutoothAdapter(getContext());
        blutoothAdapter.findBT();
        try {
            blutoothAdapter.openBT();
            blutoothAdapter.sendData(sendData());
            blutoothAdapter.closeBT();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the flags and detail rows, replaces the list adapter, and shows the same rounded
     * detail total from getInvDetTotal in both the total and document value views.
     */
    public void prepairData() {
        // Read from the cursor taken in onCreateView, so these flags reflect the row as it was
        // when the view was created.
        sync = data.getInt(data.getColumnIndex("Sync"));
        save = data.getInt(data.getColumnIndex("save"));

        SQLiteDB.CateSRetInvDocDetT.setHelper(getContext());
        DataList = SQLiteDB.CateSRetInvDocDetT.getByDocNo(RET_INV_NO);
        RetInvAdapter adapter2 = new RetInvAdapter();
        listView.setAdapter(adapter2);
        SQLiteDB.RetInv.setHelper(getContext());
        total.setText(Config.round(SQLiteDB.RetInv.getInvDetTotal(RET_INV_NO) + ""));
        Doc_Value.setText(Config.round(SQLiteDB.RetInv.getInvDetTotal(RET_INV_NO) + ""));

        setTotals();

    }

    public void setTotals() {
    }

    public void saveChange(View view) {


    }

    public void saveDoc() {

    }

    /**
     * Opens an edit dialog for one detail row found by serial number. It is pre-filled from the
     * string array the helper returns: index 1 is the name, 2 the quantity, 3 the bonus, 4 the
     * price and 6 the total.
     */
    public void showEditDaialog(final String sID) {

        SQLiteDB.CateSRetInvDocDetT.setHelper(getContext());
        String[] data = SQLiteDB.CateSRetInvDocDetT.getBySerialNo(sID);

        final LayoutInflater factory = LayoutInflater.from(getContext());

        final View textEntryView = factory.inflate(R.layout.inv_editprompts, null);
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(textEntryView);
        final EditText qty = (EditText) textEntryView.findViewById(R.id.qty);
        final EditText price = (EditText) textEntryView.findViewById(R.id.price);
        final EditText bonus = (EditText) textEntryView.findViewById(R.id.bonus);
        final TextView name = (TextView) textEntryView.findViewById(R.id.prompts_name);
        final TextView total = (TextView) textEntryView.findViewById(R.id.prompts_total);


        bonus.setText(data[3]);
        qty.setText(data[2]);
        price.setText(data[4]);
        name.setText(data[1]);
        total.setText(data[6]);


        qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes the shown total as price times quantity, with any unparseable field
                // counted as 0. Price "2.5" and quantity "4" give 10.0; quantity "4.5" fails the
                // integer parse and gives 0.0.
                float Price = 0;
                int Qty = 0;
                try {
                    Price = Float.parseFloat(price.getText().toString());
                } catch (NumberFormatException e) {
                }
                try {
                    Qty = Integer.parseInt(qty.getText().toString());
                } catch (NumberFormatException e) {
                }

                int t = Qty;
                float t2 = Price * t;
                total.setText(t2 + "");

            }
        });
        // Runs the same recomputation when the price changes, so the total follows either field.
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                float Price = 0;
                int Qty = 0;
                try {
                    Price = Float.parseFloat(price.getText().toString());
                } catch (NumberFormatException e) {
                }
                try {
                    Qty = Integer.parseInt(qty.getText().toString());
                } catch (NumberFormatException e) {
                }

                int t = Qty;
                float t2 = Price * t;
                total.setText(t2 + "");


            }
        });


        // The dialog can only be closed through its buttons; OK reloads the list and totals from
        // the database.
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {


                                SQLiteDB.CateSRetInvDocDetT.setHelper(getContext());


                                prepairData();
                                setTotals();

                            }
                        }

                )
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        }

                );

        androidx.appcompat.app.AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();

    }

    /**
     * Shows each entry of DataList as a row with both item names, the three quantities, the price
     * and the line total. getCount follows whichever list prepairData loaded last.
     */
    class RetInvAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return DataList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            View Drow = getLayoutInflater().inflate(R.layout.list_view_ret_inv_item, parent, false);
            RetInvObject item = DataList.get(position);

            TextView catname = (TextView) Drow.findViewById(R.id.CatName);
            TextView cateng = (TextView) Drow.findViewById(R.id.CatNamee);
            TextView catqty = (TextView) Drow.findViewById(R.id.CatQty);
            TextView catexp = (TextView) Drow.findViewById(R.id.CatQtyExp);
            TextView caterr = (TextView) Drow.findViewById(R.id.CatQtyErr);
            TextView catprice = (TextView) Drow.findViewById(R.id.CatPrice);
            TextView catcount = (TextView) Drow.findViewById(R.id.CatCount);

            catname.setText(item.CatName);
            cateng.setText(item.CatNameE);
            catqty.setText(item.CatQty + "");
            catprice.setText(item.CatPrice + "");
            catexp.setText(item.CatExpQty + "");
            caterr.setText(item.CatErrQty + "");
            catcount.setText(item.CatCount + "");

            return Drow;

        }
    }


}
