/*
 * Shows one customer's account statement as a list loaded for the chosen sub-account, project and
 * start date. It opens per-document detail dialogs, prints some of them or the whole statement as
 * ZPL labels over Bluetooth, and can render the statement as HTML for a PDF viewer. onCreateView
 * wires the spinners, the date button and the row clicks, and each filter change ends in loadData,
 * which refills DataList from SQLiteDB.Acc_Stat and rebinds the list. DataList is the shared
 * state: the click handler, print() and both HTML builders read its String[] rows by fixed column
 * index, passing column 7 as the document number and using column 8 to select the detail source.
 * The static SNG field hands the live fragment to the nested date picker so a chosen date can
 * update it and trigger a reload.
 */
package com.elsavex.account;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Dialogs.PreviewAccStatDialog;
import com.elsavex.account.POS.Objects.AccStatResesDetItem;
import com.elsavex.account.accounts.AccSubObject;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Must be hosted by ViewCustomerActivity, since onCreateView casts getActivity() to it and reads
 * CUSTOMER_ID and accountObject from it.
 */
public class Acc_StatFragment extends Fragment {
    Button btn_from_date,
            btn_to_date;
    /**
     * Dates as yyyy-MM-dd strings written by DatePickerFragment.onDateSet; both are empty until a
     * date is picked, and from_date is passed as-is to the statement query.
     */
    public String from_date = "",to_date="";
    /**
     * Host activity, cached in onCreateView; both HTML builders read accountObject through it, and
     * the home menu item calls its onBackPressed.
     */
    ViewCustomerActivity parent;
    Spinner accsubid,projects;
    /**
     * Customer id taken from parent.CUSTOMER_ID; it feeds the sub-account list, the statement
     * query and the customer-name lookup on printed labels.
     */
    String id;
    /**
     * Project filter; it stays -1 until the project spinner reports a selection, and is then the
     * ACCSUBID of the chosen project row.
     */
    int accproject=-1;
    /**
     * Sub-account filter; the one-argument constructor seeds it, the no-argument one leaves it 0,
     * and the sub-account spinner overwrites it on selection.
     */
    int accsub;
    ListView listView;
    public ListAdapter listAdapter;
    /**
     * Rows of the current statement as returned by getByAccountID; they are replaced wholesale
     * together with the adapter on each loadData, so a list position indexes straight into this
     * list.
     */
    List<String[]> DataList;
    /**
     * Fragment whose view was created last; set in onCreateView and read by DatePickerFragment,
     * which has no other link back to the statement.
     */
    static public Acc_StatFragment SNG;
    /**
     * Parallel to the sub-account spinner entries: spinner position i shows
     * accsub_data.get(i).NAME, so the selection listener can read the ID at the same index.
     */
    public List<AccSubObject> accsub_data;
    public List<AccSubObject> projects_data;
    public WebView myWebView;
    /**
     * Preselects a sub-account filter so the first loadData already uses it.
     */
    public Acc_StatFragment(int accsub){
        this.accsub =accsub;
    }

    /**
     * The framework uses this constructor when it re-creates the fragment; accsub then stays 0.
     */
    public Acc_StatFragment(){
    }

    /**
     * Builds the screen in a fixed order. It caches the host and customer id first, because the
     * spinner lists and loadData both need id. It then fills both spinners from the database,
     * loads the statement once, and finally installs the row-click handler, which opens a detail
     * dialog chosen by the row's type code.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_acc__stat, container, false);
        // The cast throws ClassCastException if the host activity is any other type.
        parent = (ViewCustomerActivity) getActivity();
        id = parent.CUSTOMER_ID;
        // Published before any listener can fire, so a date picked later finds this instance.
        SNG = this;
        btn_from_date = view.findViewById(R.id.btn_from_date);
        btn_to_date = view.findViewById(R.id.btn_to_date);
        accsubid = view.findViewById(R.id.accsubid);
        projects = view.findViewById(R.id.projects);
        // Opens the picker with type "from_date" and uses the same string as its tag; the tag lets
        // onDateSet identify the field even when the picker was re-created without a type.
        btn_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                (new DatePickerFragment("from_date")).show(getActivity().getFragmentManager(), "from_date");
            }
        });

        listView = view.findViewById(R.id.acc_stat_list);
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment.
        setHasOptionsMenu(true);
        // Sub-account rows for this customer; this must run after id is set above.
        accsub_data=SQLiteDB.ACCSUBCLASST.getAccountSub(id);
        // Copies only the names into a String[] of the same length and order, which keeps spinner
        // positions aligned with accsub_data indexes; an empty result gives an empty spinner.
        String[] cat=new String[accsub_data.size()];
        for(int i=0;i<accsub_data.size();i++){
            String arr_item=accsub_data.get(i).NAME;
            cat[i]=arr_item;
        }

        // The project list is queried without the customer id; its names go into projects_arr in
        // the same order, so indexes line up in the same way.
        projects_data=SQLiteDB.ACCSUBCLASST.getProjects();
        String[] projects_arr=new String[projects_data.size()];
        for(int i=0;i<projects_data.size();i++){
            String arr_item=projects_data.get(i).NAME;
            projects_arr[i]=arr_item;
        }


        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,cat);

        ArrayAdapter<String> projects_adapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item,projects_arr);

        // Only the sub-account spinner gets a separate drop-down row layout; the project spinner
        // uses simple_spinner_item for both states.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accsubid.setAdapter(adapter);

        accsubid.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position back to the row's ACCSUBID and reloads at once, so
                // every selection change re-queries the database.
                accsub= accsub_data.get(position).ACCSUBID;
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        projects.setAdapter(projects_adapter);
        projects.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> prnt, View view, int position, long id) {
                // Same pattern for projects: the chosen row's ACCSUBID replaces the initial -1 in
                // accproject, and the statement reloads.
                accproject= projects_data.get(position).ACCSUBID;
                loadData();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The first load runs with the constructor's accsub, accproject -1 and an empty from_date,
        // before the user has touched any filter.
        loadData();

        // Installed after the first loadData; it reads DataList at click time, so a click always
        // resolves against the rows currently shown.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Columns used below: items[0] is the date printed on labels, items[4] is the
                // amount bound to ADEBIT, items[7] is the document number for every detail query,
                // and items[8] is the type code, compared as an exact string.
                final String[] items = DataList.get(position);
                // Each branch needs both a matching type code and a true Config flag; a row with
                // any other code, or with its flag off, falls through every branch and the click
                // does nothing.
                if(items[8].contentEquals("100") && Config.getBool(getContext(),"loadAccstat_inv")) {
                    // Full-screen translucent dialog without a title bar; the detail layout
                    // supplies its own title text view.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    View dialog_view = getActivity().getLayoutInflater().inflate(R.layout.daialog_acc_stat_det, null);
                    ListView listView = dialog_view.findViewById(R.id.list_acc_stat_det);
                    SQLiteDB.Tablet_LastSInvsP.setHelper(getActivity());
                    // The item list is read twice by items[7]: once for the adapter, and once into
                    // arrayList, which the print handler and the notes line use later.
                    CustomListAdapterDialog adapter = new CustomListAdapterDialog(getActivity(), SQLiteDB.Tablet_LastSInvsP.getByDocNo(items[7]));
                    ArrayList<AccStatDetItem> arrayList = SQLiteDB.Tablet_LastSInvsP.getByDocNo(items[7]);

                    listView.setAdapter(adapter);

                    FloatingActionButton print = dialog_view.findViewById(R.id.print);
                    // The print button shows only when print_accstat_inv is exactly "1"; any other
                    // value, including an empty one, hides it.
                    if(Config.getValue(getContext(),"print_accstat_inv").equals("1")){
                        print.setVisibility(View.VISIBLE);
                    } else {
                        print.setVisibility(View.GONE);
                    }
                    // The header figures come from the database, while total on the line after is
                    // the statement row's column 4; the dialog's final amount and the printed
                    // amount due both use that column-4 string unchanged.
                    double inv_total =SQLiteDB.Tablet_LastSInvsP.getTotalByDocNo(items[7]);
                    double inv_discount =SQLiteDB.Tablet_LastSInvsP.getTotalDiscountByDocNo(items[7]);
                    String total =items[4];

                    // Registered even when the button is hidden; the handler captures items,
                    // arrayList, inv_total, inv_discount and total as they were when the dialog
                    // opened.
                    print.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //print dialog
                            final AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
                            bld.setTitle(R.string.print_doc);
                            bld.setMessage(R.string.wantـprintـdocument);
                            bld.setIcon(R.drawable.print);
                            // Printing happens only after the user confirms; the cancel button
                            // closes the prompt with no further action.
                            bld.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        // Dismisses the confirmation before the Bluetooth work
                                        // starts, so the prompt is gone even if sending fails and
                                        // a toast appears.
                                        dialog.dismiss();
                                        SQLiteDB.AccountT.setHelper(getActivity());
                                        // ZPL body built from positioned fields: each ^FOx,y sets
                                        // a field's origin in dots, ^A1N with height,width selects
                                        // font 1 upright, ^FD starts the text and ^FS ends the
                                        // field. The configured ZPL_LOGO string is spliced in
                                        // ahead of the text, and the customer name is looked up by
                                        // this fragment's id, which is why AccountT.setHelper runs
                                        // just before.
                                        String cpcl = "^PA0,1,1,1^FWN,0" + Config.getValue(getContext(),"ZPL_LOGO") + "^FWR,1^FO550,290^A1N30,30^FDفاتورة مبيعات رقم: " + items[7] + "^FS" +
                                                "^FO550,340^A1N22,22^FDاسم الزبون: " + SQLiteDB.AccountT.getNameByID(Acc_StatFragment.this.id) + " ‏^FS" +
                                                "^FO200,370^A1N22,22^FD التاريخ: " + items[0] + "^FS" +
                                                "^FO90,410^A1N22,22^FDالمجموع ‏^FS^FO200,410^A1N22,22^FDالبونص ‏^FS" +
                                                "^FO300,410^A1N22,22^FDالسعر ‏^FS^FO400,410^A1N22,22^FDالكمية‏^FS^FO550,410^A1N22,22^FDالصنف‏^FS" +
                                                "^FO550,440^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";

                                        // Vertical cursor in dots, starting at the header
                                        // separator at y=440. Each item advances 20 for its name
                                        // line, prints its numbers 35 lower and a separator 55
                                        // lower, then moves 55, so one item uses 75 dots; with two
                                        // items the loop ends at 440+150=590.
                                        int splt = 440;
                                        for (int i = 0; i < arrayList.size(); i++) {
                                            splt += 20;
                                            String catname = arrayList.get(i).CATNAME;
                                            String catqty = arrayList.get(i).CATQTY;
                                            String catprice = arrayList.get(i).CATPRICE;
                                            String cattotal = arrayList.get(i).CATTOTAL;
                                            String catbouns = arrayList.get(i).CATBOUNES;
                                            // The name sits on its own line at x=550, while total,
                                            // bonus, price and quantity share the line below at
                                            // x=90, 200, 300 and 400, under the header columns
                                            // printed at y=410.
                                            cpcl += "^FO550," + splt + "^A1N22,22^FD" + catname + " ‏^FS" +
                                                    "^FO90," + (splt + 35) + "^A1N22,22^FD" + cattotal + " ‏^FS" +
                                                    "^FO200," + (splt + 35) + "^A1N22,22^FD" + catbouns + "‏^FS" +
                                                    "^FO300," + (splt + 35) + "^A1N22,22^FD" + catprice + "‏^FS" +
                                                    "^FO400," + (splt + 35) + "^A1N22,22^FD" + catqty + " ‏^FS" +
                                                    "^FO550," + (splt + 55) + "^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";
                                            splt += 55;
                                        }

                                        // Three summary lines follow, each 40 dots apart; with two
                                        // items they land at 630, 670 and 710.
                                        splt+=40;


                                        cpcl+= "^FO500,"+(splt)+"^A1N22,22^FD المجموع:  "+inv_total+"^FS";

                                        splt+=40;
                                        cpcl+= "^FO500,"+splt+"^A1N22,22^FD الخصم:  "+inv_discount+"^FS";

                                        splt+=40;
                                        cpcl+= "^FO550,"+splt+"^A1N22,22^FD مطلوب للدفع:  "+total+"^FS";

                                        // Wraps the body in ^XA and ^XZ. ^CI28 selects UTF-8 so
                                        // the Arabic text is encoded correctly, ^CW1 binds font 1
                                        // to the TrueType file named here, and ^LL sets the label
                                        // length to the last line plus 150 dots (710+150=860 in
                                        // the two-item case).
                                        String zpl="^XA^CI28^CW1,E:TT0003M_.TTF" + "^LL" + (splt + 150) + "^FS"+cpcl+"^XZ";

                                        // A new Bluetooth adapter is made for each print and
                                        // driven in the order find, open, send, close; an
                                        // IOException from any of these lands in the catch below.
                                        MyBlutoothAdapter adapter = new MyBlutoothAdapter(getActivity());
                                        adapter.findBT();
                                        adapter.openBT();

                                        adapter.sendData(zpl);

                                        adapter.closeBT();
                                    } catch (IOException ex) {
                                        // Failures surface as a short toast with the exception
                                        // message, and the stack trace goes to the log.
                                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            bld.setNegativeButton(R.string.cancel, null);
                            bld.show();
                        }
                    });

                    TextView total_total = dialog_view.findViewById(R.id.total_total);
                    // Header figures are rounded through Config.round, while final_total below
                    // shows the statement's column-4 text unrounded.
                    total_total.setText(Config.round("" + inv_total));

                    TextView total_discount = dialog_view.findViewById(R.id.total_discount);
                    total_discount.setText(Config.round("" + inv_discount));

                    TextView final_total = dialog_view.findViewById(R.id.final_total);
                    final_total.setText(total);


                    TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
                    dialog_title.setText(getString(R.string.invoice_no)+items[7]);

                    // Notes come from the first item only; when the invoice has no items, the
                    // notes view keeps whatever its layout holds.
                    if(arrayList.size()>0){
                        TextView notes = dialog_view.findViewById(R.id.notes);
                        notes.setText(arrayList.get(0).CATNOTES);
                    }

                    dialog.setContentView(dialog_view);
                    dialog.show();
                } else
                if(items[8].contentEquals("400") && Config.getBool(getContext(),"loadAccstat_purch")) {
                    // Type "400" branch: same detail layout and print flow as the sales branch,
                    // but it uses purchase tables and a narrower label, and takes all its totals
                    // from the database rather than the statement row.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    View dialog_view = getActivity().getLayoutInflater().inflate(R.layout.daialog_acc_stat_det, null);
                    ListView listView = dialog_view.findViewById(R.id.list_acc_stat_det);
                    SQLiteDB.Tablet_LastSInvsP.setHelper(getActivity());
                    // Both the adapter and arrayList come from LastPInvsP by items[7].
                    CustomListAdapterDialog adapter = new CustomListAdapterDialog(getActivity(), SQLiteDB.LastPInvsP.getByDocNo(items[7]));
                    ArrayList<AccStatDetItem> arrayList = SQLiteDB.LastPInvsP.getByDocNo(items[7]);
                    listView.setAdapter(adapter);
                    FloatingActionButton print = dialog_view.findViewById(R.id.print);
                    double total =SQLiteDB.LastPInvsP.getTotalByDocNo(items[7]);
                    double inv_discount =SQLiteDB.LastPInvsP.getTotalDiscountByDocNo(items[7]);
                    double inv_total =total-inv_discount;

                    print.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //print dialog
                            final AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
                            bld.setTitle(R.string.print_doc);
                            bld.setMessage(R.string.wantـprintـdocument);
                            bld.setIcon(R.drawable.print);
                            bld.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.dismiss();
                                        SQLiteDB.AccountT.setHelper(getActivity());
                                        // Header positions sit further left than on the sales
                                        // label: title and name at x=200, date at x=20, and column
                                        // headings from x=20 to 330 on y=410.
                                        String cpcl = "^PA0,1,1,1^FWN,0" + Config.getValue(getContext(),"ZPL_LOGO") + "^FWR,1^FO200,290^A1N30,30^FDفاتورة مبيعات رقم: " + items[7] + "‏^FS" +
                                                "^FO200,340^A1N22,22^FDاسم الزبون: " + SQLiteDB.AccountT.getNameByID(Acc_StatFragment.this.id) + " ‏^FS" +
                                                "^FO20,370^A1N22,22^FD التاريخ: " + items[0] + "^FS" +
                                                "^FO20,410^A1N22,22^FDالمجموع ‏^FS^FO100,410^A1N22,22^FDالبونص ‏^FS" +
                                                "^FO190,410^A1N22,22^FDالسعر ‏^FS^FO260,410^A1N22,22^FDالكمية‏^FS^FO330,410^A1N22,22^FDالصنف‏^FS" +
                                                "^FO0,440^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";
                                        // Each item prints all five values on one line at x=20,
                                        // 120, 190, 260 and 330, with a separator 20 dots lower;
                                        // it advances 25 then 20, so 45 dots per item, and two
                                        // items end the loop at 440+90=530.
                                        int splt = 440;
                                        for (int i = 0; i < arrayList.size(); i++) {
                                            splt += 25;
                                            String catname = arrayList.get(i).CATNAME;
                                            String catqty = arrayList.get(i).CATQTY;
                                            String catprice = arrayList.get(i).CATPRICE;
                                            String cattotal = arrayList.get(i).CATTOTAL;
                                            String catbouns = arrayList.get(i).CATBOUNES;
                                            cpcl += "^FO20," + (splt) + "^A1N22,22^FD" + cattotal + " ‏^FS" +
                                                    "^FO120," + splt + "^A1N22,22^FD" + catbouns + "‏^FS" +
                                                    "^FO190," + splt + "^A1N22,22^FD" + catprice + "‏^FS" +
                                                    "^FO260," + splt + "^A1N22,22^FD" + catqty + " ‏^FS" +
                                                    "^FO330," + splt + "^A1N22,22^FD" + catname + " ‏^FS" +
                                                    "^FO0," + (splt + 20) + "^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";
                                            splt += 20;
                                        }
                                        // Each summary line prints a label at x=130 and its value
                                        // at x=30 on the same y, 40 dots apart; the last line
                                        // carries the undiscounted total.
                                        splt+=40;
                                        cpcl+= "^FO130,"+(splt)+"^A1N22,22^FD المجموع:  ‏^FS";
                                        cpcl+= "^FO30,"+(splt)+"^A1N22,22^FD "+inv_total+" ‏^FS";

                                        splt+=40;
                                        cpcl+= "^FO130,"+(splt)+"^A1N22,22^FD الخصم:  ‏^FS";
                                        cpcl+= "^FO30,"+(splt)+"^A1N22,22^FD "+inv_discount+" ‏^FS";

                                        splt+=40;
                                        cpcl+= "^FO130,"+(splt)+"^A1N22,22^FD مطلوب للدفع:  ‏^FS";
                                        cpcl+= "^FO30,"+(splt)+"^A1N22,22^FD "+total+" ‏^FS";

                                        // Same wrapper as the sales label; with two items the last
                                        // line is at 650 and ^LL is 800.
                                        String zpl="^XA^CI28^CW1,E:TT0003M_.TTF" + "^LL" + (splt + 150) + "^FS"+cpcl+"^XZ";

                                        MyBlutoothAdapter adapter = new MyBlutoothAdapter(getActivity());
                                        adapter.findBT();
                                        adapter.openBT();

                                        adapter.sendData(zpl);

                                        adapter.closeBT();
                                    } catch (IOException ex) {
                                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            bld.setNegativeButton(R.string.cancel, null);
                            bld.show();
                        }
                    });
                    TextView total_total = dialog_view.findViewById(R.id.total_total);
                    // Rounded through Config.round like the sales dialog; final_total shows the
                    // undiscounted database total.
                    total_total.setText(Config.round(""+inv_total));

                    TextView total_discount = dialog_view.findViewById(R.id.total_discount);
                    total_discount.setText(Config.round(""+inv_discount));

                    TextView final_total = dialog_view.findViewById(R.id.final_total);
                    final_total.setText(Config.round(""+total));

                    TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
                    dialog_title.setText(getString(R.string.pinv_detailes)+items[7]);
                    dialog.setContentView(dialog_view);
                    dialog.show();
                } else
                if(items[8].contentEquals("200") && Config.getBool(getContext(),"loadAccstat_retinv")){
                    // Type "200" branch: shows the item details and only the overall total, read
                    // from Tablet_LastSRetInvsP, whose helper is set first.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    View dialog_view=getActivity().getLayoutInflater().inflate(R.layout.daialog_acc_stat_det,null);
                    ListView listView=dialog_view.findViewById(R.id.list_acc_stat_det);
                    SQLiteDB.Tablet_LastSRetInvsP.setHelper(getActivity());
                    CustomListAdapterDialog adapter = new CustomListAdapterDialog(getActivity(),SQLiteDB.Tablet_LastSRetInvsP.getByDocNo(items[7]));
                    listView.setAdapter(adapter);
                    TextView total_total = dialog_view.findViewById(R.id.total_total);
                    total_total.setText(Config.round(""+SQLiteDB.Tablet_LastSRetInvsP.getTotalByDocNo(items[7])));

                    TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
                    dialog_title.setText(getString(R.string.retinv_detailes)+items[7]);
                    dialog.setContentView(dialog_view);
                    dialog.show();

                } else if(items[8].contentEquals("500") && Config.getBool(getContext(),"loadAccstat_retpurch")){
                    // Type "500" branch reads LastPRetInvsP; like the "200" branch, it shows
                    // details only.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    View dialog_view=getActivity().getLayoutInflater().inflate(R.layout.daialog_acc_stat_det,null);
                    ListView listView=dialog_view.findViewById(R.id.list_acc_stat_det);
                    SQLiteDB.LastPRetInvsP.setHelper(getActivity());
                    CustomListAdapterDialog adapter = new CustomListAdapterDialog(getActivity(),SQLiteDB.LastPRetInvsP.getByDocNo(items[7]));
                    listView.setAdapter(adapter);

                    TextView total_total = dialog_view.findViewById(R.id.total_total);
                    TextView total_discount = dialog_view.findViewById(R.id.total_discount);
                    TextView final_total = dialog_view.findViewById(R.id.final_total);
                    // The discount here comes from getDiscountByDocNo rather than
                    // getTotalDiscountByDocNo.
                    double discount = SQLiteDB.LastPRetInvsP.getDiscountByDocNo(items[7]);
                    double total = SQLiteDB.LastPRetInvsP.getTotalByDocNo(items[7]);

                    // The header shows total minus discount, rounded; the discount and total lines
                    // show the raw doubles as Java formats them, e.g. 12.5 or 100.0.
                    total_total.setText(Config.round(""+(total-discount)));
                    total_discount.setText(""+discount);
                    final_total.setText(""+total);

                    TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
                    dialog_title.setText(getString(R.string.retpinv_detailes)+items[7]);
                    dialog.setContentView(dialog_view);
                    dialog.show();

                } else if(items[8].contentEquals("900") && Config.getBool(getContext(),"loadAccstat_recdoc")) {
                    // Type "900" branch uses the reses layout and CustomResesListAdapterDialog,
                    // whose rows are cheque lines rather than items.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    View dialog_view=getActivity().getLayoutInflater().inflate(R.layout.dialog_acc_stat_reses_det,null);
                    ListView listView = dialog_view.findViewById(R.id.list_acc_stat_reses_det);
                    SQLiteDB.Tablet_LastRecsP.setHelper(getActivity());
                    //print button
                    FloatingActionButton print = dialog_view.findViewById(R.id.print);
                    Toast.makeText(getContext(), Config.getValue(getContext(),"print_accstat_recdoc"),Toast.LENGTH_SHORT).show();
                    // Print visibility follows print_accstat_recdoc, which must be exactly "1" for
                    // the button to show.
                    if(Config.getValue(getContext(),"print_accstat_recdoc").equals("1")){
                        print.setVisibility(View.VISIBLE);
                    } else {
                        print.setVisibility(View.GONE);
                    }
                    // The adapter's rows come from this query, while the print handler re-queries
                    // the same document when the user confirms, so the label reflects the table
                    // contents at that moment.
                    CustomResesListAdapterDialog adapter = new CustomResesListAdapterDialog(getActivity(), SQLiteDB.Tablet_LastRecsP.getByDocNo(items[7]));
                    listView.setAdapter(adapter);
                    TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
                    dialog_title.setText(getString(R.string.recdoc_detailes)+items[7]);

                    print.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //print dialog
                            final AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
                            bld.setTitle(R.string.print_doc);
                            bld.setMessage(R.string.wantـprintـdocument);
                            bld.setIcon(R.drawable.print);
                            bld.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    try {
                                        dialog.dismiss();
                                        SQLiteDB.AccountT.setHelper(getActivity());
                                        // Header: title at y=290, payer name at 340, date at 370,
                                        // four column headings at y=420 and a separator at 450.
                                        String cpcl = "^PA0,1,1,1^FWN,0" + Config.getValue(getContext(),"ZPL_LOGO") + "^FWR,1^FO350,290^A1N30,30^FDمستند قبض ‏^FS" +
                                                "^FO550,340^A1N25,25^FDمقبوض من: " + SQLiteDB.AccountT.getNameByID(Acc_StatFragment.this.id) + " ‏^FS" +
                                                "^FO200,370^A1N22,22^FD التاريخ: " + items[0] + "^FS" +
                                                "^FO80,420^A1N22,22^FDالمبلغ ‏^FS^FO220,420^A1N22,22^FDت.استحقاق ‏^FS" +
                                                "^FO350,420^A1N22,22^FDرقم الشيك ‏^FS^FO550,420^A1N22,22^FDالبيان‏^FS" +
                                                "^FO550,450^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";
                                        ArrayList<AccStatResesDetItem> arrayList =SQLiteDB.Tablet_LastRecsP.getByDocNo(items[7]);

                                        // Each cheque line advances 35 dots and prints amount, due
                                        // date, cheque number and ACCOUNTIDN at x=80, 220, 350 and
                                        // 550, then a separator 20 lower, moving 20 more; that is
                                        // 55 dots per line, so three lines end at 450+165=615.
                                        int splt = 450;
                                        for (int i = 0; i < arrayList.size(); i++) {
                                            AccStatResesDetItem item = arrayList.get(i);
                                            splt += 35;
                                            cpcl += "^FO80," + (splt) + "^A1N22,22^FD" + item.CVALUE + " ‏^FS" +
                                                    "^FO220," + splt + "^A1N22,22^FD" + item.CDATE + " ‏^FS" +
                                                    "^FO350," + splt + "^A1N22,22^FD" + item.CHEQUENO+ "‏^FS" +
                                                    "^FO550," + splt + "^A1N22,22^FD" + item.ACCOUNTIDN+ " ‏^FS" +
                                                    "^FO550," + (splt + 20) + "^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";
                                            splt += 20;
                                        }
                                        splt+=20;
                                        splt+=20;
                                        cpcl+= "^FO520,"+(splt)+"^A1N22,22^FD"+"المجموع: "+arrayList.get(0).DOCVALUE+" ‏^FS";

                                        // This label adds 250 dots after the total line instead of
                                        // 150, giving ^LL 905 for three cheque lines.
                                        String zpl="^XA^CI28^CW1,E:TT0003M_.TTF" + "^LL" + (splt + 250) + "^FS"+cpcl+"^XZ";

                                        MyBlutoothAdapter adapter = new MyBlutoothAdapter(getActivity());
                                        adapter.findBT();
                                        adapter.openBT();

                                        adapter.sendData(zpl);

                                        adapter.closeBT();
                                    } catch (IOException ex) {
                                        Toast.makeText(getActivity(), ex.getMessage(), Toast.LENGTH_SHORT).show();
                                        ex.printStackTrace();
                                    }
                                }
                            });
                            bld.setNegativeButton(R.string.cancel, null);
                            bld.show();
                        }
                    });

                    dialog.setContentView(dialog_view);
                    dialog.show();

                } else if(items[8].contentEquals("700") && Config.getBool(getContext(),"loadAccstat_pays")) {
                    // Type "700" branch: cheque-line details from LastPaysP, shown with the same
                    // reses layout and adapter as the "900" branch.
                    final Dialog dialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
                    View dialog_view=getActivity().getLayoutInflater().inflate(R.layout.dialog_acc_stat_reses_det,null);
                    ListView listView = dialog_view.findViewById(R.id.list_acc_stat_reses_det);
                    SQLiteDB.LastPaysP.setHelper(getActivity());
                    CustomResesListAdapterDialog adapter = new CustomResesListAdapterDialog(getActivity(), SQLiteDB.LastPaysP.getByDocNo(items[7]));
                    listView.setAdapter(adapter);
                    TextView dialog_title = dialog_view.findViewById(R.id.dialog_title);
                    dialog_title.setText(getString(R.string.paydoc_detailes)+items[7]);
                    dialog.setContentView(dialog_view);
                    dialog.show();
                }

            }
        });
        return view;
    }

    /**
     * Re-queries the statement for the current id, sub-account, project and from_date, builds a
     * new ArrayAdapter over the new DataList and sets it on the list. It is called from
     * onCreateView, both spinner listeners and the date picker, so it needs listView already
     * bound.
     */
    public void loadData(){
        SQLiteDB.Acc_Stat.setHelper(getActivity());
        DataList = SQLiteDB.Acc_Stat.getByAccountID(id,accsub,accproject,from_date);
        Log.d("QQQ",""+DataList.size());
        // ArrayAdapter needs a TextView id for its default binding; with ADEBIT given here,
        // super.getView first writes the String[]'s toString text into that view.
        listAdapter=new ArrayAdapter<String[]>(getActivity(),R.layout.list_acc_stat,R.id.ADEBIT,DataList){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Super reuses convertView or inflates list_acc_stat; the ADEBIT text it sets is
                // overwritten below, which is why column 4 is shown rather than the array's
                // default text.
                View s=super.getView(position, convertView, parent);
                String[] items = DataList.get(position);
                TextView TDATE=s.findViewById(R.id.TDATE);
                TextView FORWHAT=s.findViewById(R.id.FORWHAT);
                TextView DOCCLASS=s.findViewById(R.id.DOCCLASS);
                TextView ACREDIT=s.findViewById(R.id.ACREDIT);
                TextView ADEBIT=s.findViewById(R.id.ADEBIT);
                TextView ABALANCE=s.findViewById(R.id.ABALANCE);

                TDATE.setText(items[0]);
                FORWHAT.setText(items[1]);
                // The document label is built by Config.getStr from columns 6, 9 and 11 and the
                // locale returned by Config.getLocal.
                DOCCLASS.setText(Config.getStr(items[6],items[9],items[11],Config.getLocal(getContext())));
                ACREDIT.setText(items[3]);
                ADEBIT.setText(items[4]);

                // Only the balance passes through Config.getValueDecemal; credit and debit show
                // the stored text.
                ABALANCE.setText(Config.getValueDecemal(items[5],getContext()));

                return s;
            }
        };

        listView.setAdapter(listAdapter);
    }

    /**
     * Prints the current statement as one ZPL label over Bluetooth and throws IOException to the
     * caller; it reads DataList as last loaded, so the printout matches the filters on screen.
     */
    private void print() throws IOException {
        SQLiteDB.myHelper.setHelper(getActivity());

        String name =SQLiteDB.AccountT.getNameByID(id);

        // Header: logo, then the title at y=290 and the customer name at 340; column headings
        // follow at y=400, with a separator at 430.
        String cpcl = "^PA0,1,1,1^FWN,0"+Config.getValue(getContext(),"ZPL_LOGO")+"^FWR,1^FO350,290^A1N30,30^FDكشف حساب‏^FS " +
                "^FO550,340^A1N22,22^FDاسم الزبون: "+name+"^FS";


        cpcl+="^FO90,400^A1N22,22^FDالرصيد ‏^FS^FO200,400^A1N22,22^FDدائن ‏^FS" +
                "^FO300,400^A1N22,22^FDمدين ‏^FS^FO400,400^A1N22,22^FDالمستند‏^FS" +
                "^FO550,400^A1N22,22^FDالتاريخ‏^FS^FO550,430^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";

        // Each row advances 35 and prints columns 5, 3, 4, 6 and 0 at x=90, 200, 300, 400 and 550,
        // then advances 20 for a separator; that is 55 dots per row, so three rows end at
        // 430+165=595.
        int split = 430;
            for (int i = 0; i < DataList.size(); i++) {
                String[] items = DataList.get(i);
                split+=35;
                cpcl+="^FO90,"+split+"^A1N22,22^FD"+items[5]+"‏^FS"+
                        "^FO200,"+split+"^A1N22,22^FD"+items[3]+" ‏^FS"+
                        "^FO300,"+split+"^A1N22,22^FD"+items[4]+" ‏^FS"+
                        "^FO400,"+split+"^A1N22,22^FD"+items[6]+"‏^FS"+
                        "^FO550,"+split+"^A1N22,22^FD"+items[0]+"‏^FS";
                split+=20;
                cpcl+="^FO550,"+split+"^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";

            }



        // Closing separator 20 below the last row (615 for three rows), and ^LL adds 150 to give
        // 765. An empty statement still prints the header, with the closing separator at 450 and a
        // length of 600.
        split+=20;
        cpcl+="^FO550,"+split+"^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ ^FS";

        String zpl="^XA^CI28^CW1,E:TT0003M_.TTF" + "^LL" + (split + 150) + "^FS"+cpcl+"^XZ";


        // Same find, open, send, close sequence as the dialog prints, but any IOException
        // propagates to the menu handler.
        MyBlutoothAdapter adapter = new MyBlutoothAdapter(getActivity());
        adapter.findBT();
        adapter.openBT();

        adapter.sendData(zpl);

        adapter.closeBT();
    }
    /**
     * Adds the acc_stat menu; whether its print item is visible is decided in
     * onPrepareOptionsMenu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.acc_stat, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every handled item, and any other id, returns false, so the event is never reported as
     * consumed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case R.id.print:
                final AlertDialog.Builder bld = new AlertDialog.Builder(getContext());
                bld.setTitle(R.string.print_doc);
                bld.setMessage(R.string.wantـprintـdocument);
                bld.setIcon(R.drawable.print);
                // Bluetooth printing runs only after confirmation; an IOException here is only
                // logged with its stack trace, with no toast as in the dialog print paths.
                bld.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            print();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
                bld.setNegativeButton(R.string.cancel, null);
                bld.show();
                return false;
            // Passes this fragment, which gives the dialog access to its public members such as
            // printWebView and DataList.
            case R.id.print_pdf:
                final PreviewAccStatDialog dialog = new PreviewAccStatDialog(getContext(),this);
                dialog.show();
                return false;
            // The toolbar home button goes back through the host activity.
            case android.R.id.home:

                parent.onBackPressed();
                return false;
        }

        return false;
    }

    /**
     * Offers four statement layouts in a single-choice list; the tapped index is stored in
     * choosed.
     */
    private void preview() {

        final AlertDialog.Builder bld = new AlertDialog.Builder(getContext());
        // A one-element array, because the anonymous listener can only write to a captured local
        // through a holder like this.
        final int[] choosed = {0};
        bld.setTitle("Preview");
        // The -1 starts with no item checked, which leaves choosed at 0 unless the user taps an
        // entry.
        bld.setSingleChoiceItems(new String[] {
                getString(R.string.acc_stat_arabic),
                getString(R.string.acc_stat_arabic_dets),
                getString(R.string.acc_stat_english),
                getString(R.string.acc_stat_english_dets)}, -1, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                choosed[0] = which;
            }
        });
        bld.setPositiveButton(R.string.view, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        bld.setNegativeButton(R.string.cancel, null);
        androidx.appcompat.app.AlertDialog d = bld.create();
        d.show();
    }

    /**
     * Builds a left-to-right English statement page as one HTML string and opens it in
     * PdfViwerActivity; showFull decides whether each row also embeds its document's detail table.
     */
    private void printWebViewEN(boolean showFull){
        String html = "" +
                "<html>\n<head>\n"+
                "       <style>\n" +
                "         table tr td{\n" +
                "             font-size: 0.7em;\n" +
                "             border-spacing: 0px;\n" +
                "         }\n" +
                "         th{\n" +
                "             background: #dddddd;\n" +
                "             font-size: 0.7em;\n" +
                "         }\n" +
                "         .totals .titel{\n" +
                "                 text-align: left;\n" +
                "                 font-weight: bold;\n" +
                "         }\n" +
                "         .totals{\n" +
                "             text-align: center;\n" +
                "         }\n" +
                "         .totals tr td{\n" +
                "             border-bottom: 1px solid #000;\n" +
                "         }\n" +
                "\n" +
                "         .accstat td {\n" +
                "            border-bottom: none!important;\n" +
                "            text-align: center;\n" +
                "            border-left: 1px solid hsl(0, 0%, 0%);\n" +
                "        } \n" +
                "        .accstat td:first-child  {\n" +
                "            border-right: 1px solid hsl(0, 0%, 0%);\n" +
                "        } \n" +
                "         \n" +
                "        .accstat {\n" +
                "             border-spacing: 0px;\n" +
                "        }   \n" +
                "\n" +
                "        .accstat tr:last-child td {\n" +
                "            border-bottom: 1px solid #000!important;\n" +
                "        }  \n" +
                "        .items{\n" +
                "            background: #dddddd;\n" +
                "        }     \n" +
                "        .items tr th{\n" +
                "            border-bottom: 1px solid #000;\n" +
                "              }" +
                "         .items tr td{font-size:0.5em;border-bottom: 1px solid #ccc;} " +
                "        .items tr:last-child td{border-bottom: 2px solid #000;} " +
                "        .items td {border: none!important;text-align: center;padding-right: 2px;padding-left: 2px;} " +
                "        .items-docs td {border: none!important;text-align: center;padding-right: 2px;padding-left: 2px;}" +
                ".table-noborder{border:0px}.table-noborder tr td{border:0px}" +
                "          </style>\n" +
                "     </head>\n" +

                "\n" +
                " <body style=\" direction: ltr\" >\n" +
                "\n" +
                "\n" +
                "\n" +
                "                        \n" +
                " <table width=\" 100%\" >\n" +
                "     <tr>\n" +
                "         <td width=\" 80%\" >Account:  "+parent.accountObject.ACCOUNTID+"" +
                "  <br>" +
                " <strong>"+ parent.accountObject.NAMEE +"</strong>" +
                "</td>\n" +
                "         <td width=\" 20%\" >Date of printing:  <br>\n" +
                "            <h2>Account Statment</h2>\n" +
                "     </tr>\n" +
                " </table>\n" + " \n" +
                " <table width=\" 100%\"  class=\" accstat\"  >\n" +
                "     <tr>\n" +
                "         <th width=\" 80px\" >Date</th>\n" +
                "         <th width=\" 70px\" >Balance</th>\n" +
                "         <th width=\" 70px\" >Debtor</th>\n" +
                "         <th width=\" 70px\" >Creditor</th>\n" +
                "         <th width=\" 70px\" >Document</th>\n" +
                "         <th>Statement</th>     \n" +
                "     </tr>\n";
        // One table row per DataList entry: the date, then balance, debit and credit through
        // getNumberRow, so negatives are bracketed and red, then column 9 as the document cell.
        for(int i=0;i<DataList.size();i++){
            html+="<tr>" +
                    "        <td valign=\"top\" width=\" 70px\" >"+DataList.get(i)[0]+"</td>\n";

            html += getNumberRow(DataList.get(i)[5],"70px");

            html += getNumberRow(DataList.get(i)[4],"70px");
            html += getNumberRow(DataList.get(i)[3],"70px");

            html+="        <td valign=\"top\" width=\" 70px\" >"+DataList.get(i)[9]+"</td>\n" +
                    "        <td>\n";

                // Nested details appear only when showFull is true and the type code is one of the
                // six handled; other codes leave the statement cell empty.
                if (showFull) {
                    if (DataList.get(i)[8].equals("100")) {
                        html += getInvHTML_EN(DataList.get(i)[7]);
                    } else if (DataList.get(i)[8].equals("200")) {
                        html += getRetInvHTML_EN(DataList.get(i)[7]);
                    } else if (DataList.get(i)[8].equals("400")) {
                        html += getPInvHTML_EN(DataList.get(i)[7]);
                    } else if (DataList.get(i)[8].equals("500")) {
                        html += getRetPInvHTML_EN(DataList.get(i)[7]);
                    } else if (DataList.get(i)[8].equals("900")) {
                        html += getRecDocHTML_EN(DataList.get(i)[7]);
                    } else if (DataList.get(i)[8].equals("700")) {
                        html += getPayDocHTML_EN(DataList.get(i)[7]);
                    }
                }

            html+="</td></tr>";
        }

        SQLiteDB.Tablet_AccChequeListV.getByDocNo(""+parent.CUSTOMER_ID);
        // Footer: the account balance from accountObject.AACCBALANCE and the figure from
        // AccountT.getAccountCSUM for the same account.
        html+="     </table>\n" +
                "     <br>\n" +
                "     <table width=\"100%\" style=\"text-align:center\">\n" +
                "         <tr>\n" +
                "             <td width=\"50%\">Balance: "+parent.accountObject.AACCBALANCE+"</td>\n" +
                "             <td width=\"50%\">Uncollected checks: "+SQLiteDB.AccountT.getAccountCSUM(parent.accountObject.ACCOUNTID)+"</td>\n" +
                "         </tr>\n" +
                "     </table>\n" +
                "     \n";
        html+= "       </body>\n     </html>";

        // The whole page travels as the "html" extra, alongside the "title" and "filename" extras.
        Intent intent = new Intent(getContext(), PdfViwerActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("title", getString(R.string.acc_stat));
        intent.putExtra("filename", "account_statment.pdf");
        startActivity(intent);
    }

    /**
     * Right-to-left Arabic version with the body fixed at 595 px wide; each flag turns on nested
     * details for its document types, and every row also ends with column 10 in a paragraph.
     */
    public void printWebView(boolean invoices,boolean ret_invoices, boolean receipts,boolean pinvoice,boolean paydoc){
        String html = "" +
                "<html>\n<head>\n"+
                "       <style>\n" +
                " body { width: 595px;margin-left: auto;margin-right: auto; }" +
                "         table tr td{\n" +
                "             font-size: 0.7em;\n" +
                "             border-spacing: 0px;\n" +
                "         }\n" +
                "         th{\n" +
                "             background: #dddddd;\n" +
                "             font-size: 0.7em;\n" +
                "         }\n" +
                "         .totals .titel{\n" +
                "                 text-align: left;\n" +
                "                 font-weight: bold;\n" +
                "         }\n" +
                "         .totals{\n" +
                "             text-align: center;\n" +
                "         }\n" +
                "         .totals tr td{\n" +
                "             border-bottom: 1px solid #000;\n" +
                "         }\n" +
                "\n" +
                "         .accstat td {\n" +
                "            border-bottom: none!important;\n" +
                "            text-align: center;\n" +
                "            border-left: 1px solid hsl(0, 0%, 0%);\n" +
                "        } \n" +
                "        .accstat td:first-child  {\n" +
                "            border-right: 1px solid hsl(0, 0%, 0%);\n" +
                "        } \n" +
                "         \n" +
                "        .accstat {\n" +
                "             border-spacing: 0px;\n" +
                "        }   \n" +
                "\n" +
                "        .accstat tr:last-child td {\n" +
                "            border-bottom: 1px solid #000!important;\n" +
                "        }  \n" +
                "        .items{\n" +
                "            background: #dddddd;\n" +
                "        }     \n" +
                "        .items tr th{\n" +
                "            border-bottom: 1px solid #000;\n" +
                "              }" +
                "         .items tr td{font-size:0.5em;border-bottom: 1px solid #ccc;} " +
                "        .items tr:last-child td{border-bottom: 2px solid #000;} " +
                "        .items td {border: none!important;text-align: center;padding-right: 2px;padding-left: 2px;} " +
                "        .items-docs td {border: none!important;text-align: center;padding-right: 2px;padding-left: 2px;}" +
                ".table-noborder{border:0px}.table-noborder tr td{border:0px}" +
                "          </style>\n" +
                "     </head>\n" +

                "\n" +
                " <body style=\" direction: rtl\" >\n" +
                "\n" +
                "\n" +
                "\n" +
                "                        \n" +
                " <table width=\" 100%\" >\n" +
                "     <tr>\n" +
                "         <td width=\" 80%\" >حساب الزبون:  "+parent.accountObject.ACCOUNTID+"" +
                "  <br>" +
                " <strong>"+ parent.accountObject.NAME +"</strong>" +
                "</td>\n" +
                "         <td width=\" 20%\" >تاريخ طباعة الكشف:  <br>\n" +
                "            <h2>كشف حساب</h2>\n" +
                "     </tr>\n" +
                " </table>\n" + " \n" +
                " <table width=\" 100%\"  class=\" accstat\"  >\n" +
                "     <tr>\n" +
                "         <th width=\" 80px\" >التاريخ</th>\n" +
                "         <th width=\" 70px\" >الرصيد</th>\n" +
                "         <th width=\" 70px\" >مدين</th>\n" +
                "         <th width=\" 70px\" >دائن</th>\n" +
                "         <th width=\" 70px\" >المستند</th>\n" +
                "         <th>البيان</th>     \n" +
                "     </tr>\n";
        for(int i=0;i<DataList.size();i++){
            html+="<tr style=\"border-bottom: 1px solid #ccc;padding-bottom: 10px;\">" +
                    "        <td valign=\"top\" width=\" 70px\" >"+DataList.get(i)[0]+"</td>\n";

            html += getNumberRow(DataList.get(i)[5],"70px");

            html += getNumberRow(DataList.get(i)[4],"70px");
            html += getNumberRow(DataList.get(i)[3],"70px");

            // The document cell uses column 6 here, where the English version uses column 9.
            html+="        <td valign=\"top\" width=\" 70px\" >"+DataList.get(i)[6]+"</td>\n" +
                    "        <td>\n";
            // Flag mapping: invoices covers "100", ret_invoices covers "200", pinvoice covers both
            // "400" and "500", receipts covers "900" and paydoc covers "700".
            if(DataList.get(i)[8].equals("100")&&invoices) {
                html+=getInvHTML(DataList.get(i)[7]);
            }else if(DataList.get(i)[8].equals("200")&& ret_invoices){
                html+=getRetInvHTML(DataList.get(i)[7]);
            } else if(DataList.get(i)[8].equals("400")&& pinvoice){
                html += getPInvHTML(DataList.get(i)[7]);
            } else if(DataList.get(i)[8].equals("500")&& pinvoice){
                html += getRetPInvHTML(DataList.get(i)[7]);
            } else if(DataList.get(i)[8].equals("900")&& receipts){
                html += getRecDocHTML(DataList.get(i)[7]);
            } else if(DataList.get(i)[8].equals("700")&& paydoc){
                html += getPayDocHTML(DataList.get(i)[7]);
            }

            // Column 10 is appended after any details, whether or not a detail table was added.
            html += "<p>"+ DataList.get(i)[10] +"</p>";

            html+="</td></tr>";
        }

        SQLiteDB.Tablet_AccChequeListV.getByDocNo(""+parent.CUSTOMER_ID);
        // The uncollected-cheque cell sits inside an HTML comment, so getAccountCSUM still runs
        // but its value is not rendered; only the balance cell shows.
        html+="     </table>\n" +
                "     <br>\n" +
                "     <table width=\"100%\" style=\"text-align:center\">\n" +
                "         <tr>\n" +
                "             <td width=\"50%\">الرصيد: "+parent.accountObject.AACCBALANCE+"</td>\n" +
                "             <!--<td width=\"50%\">شيكات غير محصلة: "+SQLiteDB.AccountT.getAccountCSUM(parent.accountObject.ACCOUNTID)+"</td>-->\n" +
                "         </tr>\n" +
                "     </table>\n" +
                "     \n";
        html+= "       </body>\n     </html>";

        // Same hand-off as the English page: the HTML, title and file name go to PdfViwerActivity
        // as extras.
        Intent intent = new Intent(getContext(), PdfViwerActivity.class);
        intent.putExtra("html", html);
        intent.putExtra("title", getString(R.string.acc_stat));
        intent.putExtra("filename", "account_statment.pdf");
        startActivity(intent);
    }

    /**
     * Builds the Arabic item table for one document in Tablet_LastSInvsP, adding a notes row under
     * each item, then a footer with the discount and the document total.
     */
    public String getInvHTML(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n"+
                "                <tr style=\"background: #ddd\">\n" +
                "                    <th>الصنف</th>\n" +
                "                    <th width=\" 35px\">الكمية</th>\n" +
                "                    <th width=\" 35px\">السعر</th>\n" +
                "                    <th width=\" 35px\">البونص</th>\n" +
                "                    <th width=\" 35px\"> مجموع</th>\n" +
                "                </tr>\n";

        // If the query returns no items, the table has only its headings and the footer shows 0
        // for both values.
        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.Tablet_LastSInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAME+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>" +
                    "<tr><td >"+item.CATNOTES+"</td><td colspan=\"3\"></td></tr>";
            // Overwritten on every item, so the footer shows the last item's DISCOUNTV and
            // DOCVALUE rather than a sum.
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">خصم: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">المجموع: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * English counterpart that reads CATNAMEE and leaves out the notes row; the footer follows the
     * same last-item rule.
     */
    public String getInvHTML_EN(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>Item</th>\n" +
                "                    <th width=\" 35px\">Qty</th>\n" +
                "                    <th width=\" 35px\">Price</th>\n" +
                "                    <th width=\" 35px\">Free Qty</th>\n" +
                "                    <th width=\" 35px\">Total</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.Tablet_LastSInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAMEE+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">Discount: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">Total: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * Arabic item table for a document in Tablet_LastSRetInvsP; same structure as getInvHTML, but
     * without the notes row.
     */
    public String getRetInvHTML(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>الصنف</th>\n" +
                "                    <th width=\" 35px\">الكمية</th>\n" +
                "                    <th width=\" 35px\">السعر</th>\n" +
                "                    <th width=\" 35px\">البونص</th>\n" +
                "                    <th width=\" 35px\"> مجموع</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.Tablet_LastSRetInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAME+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">خصم: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">المجموع: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * English version of getRetInvHTML, using CATNAMEE for the item name.
     */
    public String getRetInvHTML_EN(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>Item</th>\n" +
                "                    <th width=\" 35px\">Qty</th>\n" +
                "                    <th width=\" 35px\">Price</th>\n" +
                "                    <th width=\" 35px\">Free Qty</th>\n" +
                "                    <th width=\" 35px\">Total</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.Tablet_LastSRetInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAMEE+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">Discount: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">Total: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * Arabic item table from LastPInvsP, used for "400" rows.
     */
    public String getPInvHTML(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>الصنف</th>\n" +
                "                    <th width=\" 35px\">الكمية</th>\n" +
                "                    <th width=\" 35px\">السعر</th>\n" +
                "                    <th width=\" 35px\">البونص</th>\n" +
                "                    <th width=\" 35px\"> مجموع</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.LastPInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAME+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">خصم: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">المجموع: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * English item table from LastPInvsP, used by printWebViewEN for "400" rows.
     */
    public String getPInvHTML_EN(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>Item</th>\n" +
                "                    <th width=\" 35px\">Qty</th>\n" +
                "                    <th width=\" 35px\">Price</th>\n" +
                "                    <th width=\" 35px\">Free Qty</th>\n" +
                "                    <th width=\" 35px\">Total</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.LastPInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAMEE+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">Discount: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">Total: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * Arabic item table from LastPRetInvsP for "500" rows; the footer takes the last item's
     * DISCOUNTV and DOCVALUE, or 0 when there are no items.
     */
    public String getRetPInvHTML(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>الصنف</th>\n" +
                "                    <th width=\" 35px\">الكمية</th>\n" +
                "                    <th width=\" 35px\">السعر</th>\n" +
                "                    <th width=\" 35px\">البونص</th>\n" +
                "                    <th width=\" 35px\"> مجموع</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.LastPRetInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAME+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">خصم: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">المجموع: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    /**
     * English item table from LastPRetInvsP, used by printWebViewEN for "500" rows.
     */
    public String getRetPInvHTML_EN(String docno){
        String html="            <table width=\"100%\" class=\"items\">\n" +
                "                <tr>\n" +
                "                    <th>Item</th>\n" +
                "                    <th width=\" 35px\">Qty</th>\n" +
                "                    <th width=\" 35px\">Price</th>\n" +
                "                    <th width=\" 35px\">Free Qty</th>\n" +
                "                    <th width=\" 35px\">Total</th>\n" +
                "                </tr>\n";

        ArrayList<AccStatDetItem> invitemlst = SQLiteDB.LastPRetInvsP.getByDocNo(docno);
        double discount = 0;
        double total = 0;
        for(AccStatDetItem item : invitemlst){
            html+="                <tr>\n" +
                    "                    <td>"+item.CATNAMEE+"</td>\n" +
                    "                    <td>"+item.CATQTY+"</td>\n" +
                    "                    <td>"+item.CATPRICE+"</td>\n" +
                    "                    <td>"+item.CATBOUNES+"</td>\n" +
                    "                    <td>"+Config.getValueDecemal(item.CATTOTAL,getContext())+"</td>\n" +
                    "                </tr>";
            discount = item.DISCOUNTV;
            total = item.DOCVALUE;
        }

        html+="            </table>";
        html+="<table width=\"100%\" style=\"text-align:center;border:0px;\"><tr style=\"border:0px\">" +
                "<td width\"50%\" style=\"border:0px\">Discount: "+ Config.getValueDecemal(""+discount,getContext()) +"</td>" +
                "<td style=\"border:0px\" width\"50%\">Total: "+ Config.getValueDecemal(""+total,getContext()) +"</td></tr></table>";
        return html;
    }

    public String getNumberRow(String value,String width){
        String style ="";
        if(Config.toDouble(value)<0) {
            value ="("+value+")";
            style="style=\"color:red\"";
        }

        return "<td valign=\"top\" width=\""+width+"\" "+style+">"+ value +"</td>";
    }

    /**
     * Sends a WebView's content to the Android print framework as a job named after the app, with
     * default print attributes.
     */
    private void createWebPrintJob(WebView webView) {
        PrintManager printManager = (PrintManager) getContext().getSystemService(Context.PRINT_SERVICE);
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("MyDocument");
        String jobName = getString(R.string.app_name) + " Print Test";
        printManager.print(jobName, printAdapter, new PrintAttributes.Builder().build());
    }


    /**
     * Shows the statement print item only when print_accstat is exactly "1"; this runs whenever
     * the menu is prepared, so a changed setting takes effect the next time the menu is displayed.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        if(Config.getValue(getContext(),"print_accstat").equals("1")){
            menu.findItem(R.id.print).setVisible(true);
        } else {
            menu.findItem(R.id.print).setVisible(false);
        }
    }

    /**
     * Date dialog that writes its result back into the statement through the static SNG reference
     * rather than through a listener passed in.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        /**
         * Names the date field to set; it is null after the framework re-creates the dialog
         * through the no-argument constructor, and onDateSet then falls back to the fragment tag.
         */
        public String type;
        public DatePickerFragment(){
        }
        /**
         * Used by the from-date button with "from_date".
         */
        public DatePickerFragment(String type){
            this.type = type;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            // Opens on today's date, because each call reads a fresh Calendar; a previously chosen
            // date is not restored.
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);
            Log.d("DDDD","day:"+day+" month:"+month+" year:"+year);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog p = new DatePickerDialog(getActivity(), this, year, month, day);
            p.setTitle("تحديد التاريخ");
            return p;
        }

        /**
         * Formats the picked date as yyyy-MM-dd with Locale.US so the digits stay ASCII, stores it
         * in from_date or to_date along with its button label, and then reloads the statement.
         */
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // After a recreation the statement this picker was opened from is gone (the screen
            // starts again on the info tab), so there is no statement to apply the date to.
            if (Acc_StatFragment.SNG == null || !Acc_StatFragment.SNG.isAdded()) return;
            // Any type other than "from_date", including a null type with a different tag, updates
            // to_date instead.
            if("from_date".equals(type != null ? type : getTag())){
                // DatePicker months are zero-based, hence month+1; month index 2 with day 5 gives
                // the suffix "-03-05".
                Acc_StatFragment.SNG.from_date=year+"-"+String.format(Locale.US,"%02d", (month+1))+"-"+String.format(Locale.US,"%02d", day);
                Acc_StatFragment.SNG.btn_from_date.setText(Acc_StatFragment.SNG.from_date);
            }else {
                Acc_StatFragment.SNG.to_date=year+"-"+String.format(Locale.US,"%02d", (month+1))+"-"+String.format(Locale.US,"%02d", day);
                Acc_StatFragment.SNG.btn_to_date.setText(Acc_StatFragment.SNG.to_date);
            }
            Acc_StatFragment.SNG.loadData();
        }
    }


    /**
     * Cheque table for a "900" document from Tablet_LastRecsP, one row per line with amount,
     * cheque number, due date and bank; it returns "" when there are no rows, so the statement
     * cell gets nothing.
     */
    public String getRecDocHTML(String docno){
        ArrayList<AccStatResesDetItem> arrayList=SQLiteDB.Tablet_LastRecsP.getByDocNo(docno);
        String html = "";
        if(arrayList.size()>0) {
            html = "<table width=\"100%\" class=\"items-docs\">\n" +
                    "                <tr>\n" +
                    "                    <th width=\" 70px\">المبلغ</th>\n" +
                    "                    <th width=\" 70px\">رقم الشيك</th>\n" +
                    "                    <th width=\" 70px\">تاريخ استحقاق</th>\n" +
                    "                    <th >اسم البنك</th>\n" +
                    "                </tr>\n";

            for (AccStatResesDetItem item : arrayList) {
                html += "                <tr>\n" +
                        "                    <td>" + item.CVALUE + "</td>\n" +
                        "                    <td>" + item.CHEQUENO + "</td>\n" +
                        "                    <td>" + item.CDATE + "</td>\n" +
                        "                    <td>" + item.CBANK + "</td>\n" +
                        "                </tr>\n";
            }

            html += "            </table>\n";
        }
        return html;
    }

    /**
     * Used by printWebViewEN; it reads the same table and produces the same headings and cells as
     * getRecDocHTML.
     */
    public String getRecDocHTML_EN(String docno){
        ArrayList<AccStatResesDetItem> arrayList=SQLiteDB.Tablet_LastRecsP.getByDocNo(docno);
        String html = "";
        if(arrayList.size()>0) {
            html = "<table width=\"100%\" class=\"items-docs\">\n" +
                    "                <tr>\n" +
                    "                    <th width=\" 70px\">المبلغ</th>\n" +
                    "                    <th width=\" 70px\">رقم الشيك</th>\n" +
                    "                    <th width=\" 70px\">تاريخ استحقاق</th>\n" +
                    "                    <th >اسم البنك</th>\n" +
                    "                </tr>\n";

            for (AccStatResesDetItem item : arrayList) {
                html += "                <tr>\n" +
                        "                    <td>" + item.CVALUE + "</td>\n" +
                        "                    <td>" + item.CHEQUENO + "</td>\n" +
                        "                    <td>" + item.CDATE + "</td>\n" +
                        "                    <td>" + item.CBANK + "</td>\n" +
                        "                </tr>\n";
            }

            html += "            </table>\n";
        }
        return html;
    }

    /**
     * Cheque-line table for a "700" document from LastPaysP; it returns an empty string when there
     * are no rows.
     */
    public String getPayDocHTML(String docno){
        ArrayList<AccStatResesDetItem> arrayList=SQLiteDB.LastPaysP.getByDocNo(docno);
        String html = "";
        if(arrayList.size()>0) {
            html = "<table width=\"100%\" class=\"items-docs\">\n" +
                    "                <tr>\n" +
                    "                    <th width=\" 70px\">المبلغ</th>\n" +
                    "                    <th width=\" 70px\">رقم الشيك</th>\n" +
                    "                    <th width=\" 70px\">تاريخ استحقاق</th>\n" +
                    "                    <th >اسم البنك</th>\n" +
                    "                </tr>\n";

            for (AccStatResesDetItem item : arrayList) {
                html += "                <tr>\n" +
                        "                    <td>" + item.CVALUE + "</td>\n" +
                        "                    <td>" + item.CHEQUENO + "</td>\n" +
                        "                    <td>" + item.CDATE + "</td>\n" +
                        "                    <td>" + item.CBANK + "</td>\n" +
                        "                </tr>\n";
            }

            html += "            </table>\n";
        }
        return html;
    }

    /**
     * Used by printWebViewEN for "700" rows; its output matches getPayDocHTML for the same
     * document.
     */
    public String getPayDocHTML_EN(String docno){
        ArrayList<AccStatResesDetItem> arrayList=SQLiteDB.LastPaysP.getByDocNo(docno);
        String html = "";
        if(arrayList.size()>0) {
            html = "<table width=\"100%\" class=\"items-docs\">\n" +
                    "                <tr>\n" +
                    "                    <th width=\" 70px\">المبلغ</th>\n" +
                    "                    <th width=\" 70px\">رقم الشيك</th>\n" +
                    "                    <th width=\" 70px\">تاريخ استحقاق</th>\n" +
                    "                    <th >اسم البنك</th>\n" +
                    "                </tr>\n";

            for (AccStatResesDetItem item : arrayList) {
                html += "                <tr>\n" +
                        "                    <td>" + item.CVALUE + "</td>\n" +
                        "                    <td>" + item.CHEQUENO + "</td>\n" +
                        "                    <td>" + item.CDATE + "</td>\n" +
                        "                    <td>" + item.CBANK + "</td>\n" +
                        "                </tr>\n";
            }

            html += "            </table>\n";
        }
        return html;
    }


    /**
     * List adapter over item detail rows for the sales and purchase detail dialogs and both
     * return-type dialogs; each row's position also serves as its id.
     */
    public class CustomListAdapterDialog extends BaseAdapter{
        private final ArrayList<AccStatDetItem> listData;

        private final LayoutInflater layoutInflater;

        /**
         * Stores the given list reference itself, so the rows shown always reflect that same list
         * object.
         */
        public CustomListAdapterDialog(Context aContext, ArrayList<AccStatDetItem> listData) {
            this.listData = listData;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a fresh row on every call instead of reusing convertView, so no text from
            // another position can linger in a row.
            View view = layoutInflater.inflate(R.layout.list_acc_stat_det,null);
            TextView CATNAME = view.findViewById(R.id.CATNAME);
            TextView CATNAMEE = view.findViewById(R.id.CATNAMEE);
            TextView CATQTY = view.findViewById(R.id.CATQTY);
            TextView CATPRICE = view.findViewById(R.id.CATPRICE);
            TextView CATTOTAL = view.findViewById(R.id.CATTOTAL);
            TextView CATBOUNS = view.findViewById(R.id.CATBOUNS);

            CATNAME.setText(listData.get(position).CATNAME);
            CATNAMEE.setText(listData.get(position).CATNAMEE);
            // Quantity, price and total pass through Config.getValueDecemal, while the bonus below
            // is shown as stored.
            CATQTY.setText(Config.getValueDecemal(listData.get(position).CATQTY,getContext()));
            CATPRICE.setText(Config.getValueDecemal(listData.get(position).CATPRICE,getContext()));
            CATTOTAL.setText(Config.getValueDecemal(listData.get(position).CATTOTAL,getContext()));
            CATBOUNS.setText(listData.get(position).CATBOUNES);

            return view;
        }
    }

    /**
     * Adapter for cheque-line rows in the "900" and "700" dialogs; it has the same structure as
     * CustomListAdapterDialog.
     */
    public class CustomResesListAdapterDialog extends BaseAdapter{
        private final ArrayList<AccStatResesDetItem> listData;

        private final LayoutInflater layoutInflater;

        public CustomResesListAdapterDialog(Context aContext, ArrayList<AccStatResesDetItem> listData) {
            this.listData = listData;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = layoutInflater.inflate(R.layout.list_acc_stat_reses_det,null);
            TextView CVALUE = view.findViewById(R.id.CVALUE);
            TextView ACCOUNTIDN = view.findViewById(R.id.ACCOUNTIDN);
            // The cheque number goes into the view whose id is CHEKNO in list_acc_stat_reses_det.
            TextView CHEQUENO = view.findViewById(R.id.CHEKNO);
            TextView CDATE = view.findViewById(R.id.CDATE);

            ACCOUNTIDN.setText(listData.get(position).ACCOUNTIDN);
            CHEQUENO.setText(listData.get(position).CHEQUENO);
            CDATE.setText(listData.get(position).CDATE);
            CVALUE.setText(listData.get(position).CVALUE);

            return view;
        }
    }

}
