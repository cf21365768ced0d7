/*
 * Edits one supplier document, chosen by docno: it loads the document and its lines, shows the
 * lines in a list, and lets the user add, edit, duplicate, annotate or delete lines. New lines
 * arrive from the category picker, a camera scan, typed or scanner barcodes, or a name search in
 * the autocomplete field. All of these end in a myAddIeamDialog, whose save reloads the screen
 * through prepairData. The discount percentage, discount value and document value are kept in step
 * by text watchers, and setTotals passes all three to Suppliers.updateInv. The document can be
 * printed as label commands over Bluetooth, or rendered as HTML and sent to the system print
 * service.
 */
package com.elsavex.account;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Dialogs.AddItemDialog;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.Objects.SuppliersObject;
import com.elsavex.account.ThiredParty.chainway.Barcode2D;
import com.elsavex.account.ThiredParty.chainway.IBarcodeResult;
import com.elsavex.account.pinv.SelectCategoryActivity;
import com.elsavex.account.views.CustomAutoCompleteView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Implements IBarcodeResult so that open() can register this fragment with the Barcode2D reader,
 * which then hands scanned codes to getBarcode.
 */
public class EditSuppliersFragment extends Fragment implements IBarcodeResult {
    TextView Doc_Value;
    EditText DisCount_P,DisCount_V,Notes;
    EditText total;
    /**
     * The document's lines as loaded by the last prepairData call. MyAdapter, the context menu,
     * sendData and printWebView all index or walk this list, so list positions always match list
     * rows.
     */
    List<InvDetObject> DataList;
    ListView listView;
    /**
     * The document row loaded in prepairData. The autocomplete click handler reads its DocNo, and
     * the delete action reads its type after the row has been deleted.
     */
    public InvObject data;
    public ViewCustomerActivity parent;
    /**
     * Key of the edited document, passed as a string to every SQLiteDB call. It stays 0 when the
     * empty constructor is used and is reset to 0 after a delete.
     */
    int docno=0;
    /**
     * Request code for ScanActivity; the category picker uses the literal 101 instead, and
     * onActivityResult tells the two apart.
     */
    private final int SCAN_QRCODE=10;

    public WebView myWebView;

    /**
     * Results of the last name search. convertArraytoStrings builds the item array from it in the
     * same order, so a position in item is the same position here.
     */
    ArrayList<CategoryItem> categorys=new ArrayList<CategoryItem>();
    AccountObject accountObject;
    ImageButton search_btn;
    ImageView search_qrcode;
    CustomAutoCompleteView myAutoComplete;

    ArrayAdapter<String> myAdapter;

    ListAdapter listAdapter ;
    /**
     * Placeholder suggestions until the first name search replaces the array.
     */
    String [] item = {"please enter text"};
    EditText searchView;
    /**
     * Copied from the document row; when it is 1, prepairData disables the discount and search
     * inputs.
     */
    int sync;
    private LinearLayout searchViewLinear;
    SuppliersObject suppliersObject;
    /**
     * Used when the hosting activity opens a specific document; the empty constructor below leaves
     * docno at 0.
     */
    public EditSuppliersFragment(int docno) {
       this.docno=docno;
    }

    public EditSuppliersFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("CATID")){
                    String CATID=data.getStringExtra("CATID");
                    // The category id is passed where the barcode lookup expects a code, together
                    // with the customer id and document number. The dialog opens only when a row
                    // comes back.
                    CategoryItem item = SQLiteDB.CateSSuppliersDocDetT.getItemByBarcode(parent.CUSTOMER_ID + "", this.docno + "", CATID);
                    if (item!=null)
                    {
                        AddItemDialog dialog=new myAddIeamDialog();
                        dialog.show(getContext(),docno+"",item,0);
                    }
                }
            }
        }
        if (requestCode==SCAN_QRCODE)
            if (resultCode == Activity.RESULT_OK) {
                String qrcode=data.getStringExtra("qrcode");
               // Scanned text takes the same path as typed barcodes, so newline stripping and the
               // empty-string check happen in searchBarcode.
               searchBarcode(qrcode);
            }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView= inflater.inflate(R.layout.fragment_edit_suppliers, container, false);
        // Without this call the fragment's menu from onCreateOptionsMenu would not be added to the
        // activity's options menu.
        setHasOptionsMenu(true);
        parent =(ViewCustomerActivity) getActivity();
         searchView=( rootView.findViewById(R.id.search));

        listView=(ListView) rootView.findViewById(R.id.listview_view_inv);
        DisCount_V=(EditText)rootView.findViewById(R.id.DisCount_V);
        DisCount_P=(EditText)rootView.findViewById(R.id.DisCount_P);
        Doc_Value=(TextView)rootView.findViewById(R.id.Doc_Value);
        Notes=rootView.findViewById(R.id.Notes);
        total=(EditText)rootView.findViewById(R.id.total);
        search_qrcode=rootView.findViewById(R.id.search_qrcode);


        search_btn  =(ImageButton)rootView.findViewById(R.id.search_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(parent, SelectCategoryActivity.class);
                // The request code must stay 101 to match the check in onActivityResult.
                startActivityForResult(intent, 101);
            }
        });

        search_qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),ScanActivity.class);
                startActivityForResult(intent,SCAN_QRCODE);
            }
        });

        myAutoComplete = (CustomAutoCompleteView) rootView.findViewById(R.id.myautocomplete);
        myAutoComplete.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // This watcher drives both input paths of the autocomplete field: text containing a
        // newline is treated as a barcode, and other text runs a name search that refreshes the
        // suggestions.
        myAutoComplete.addTextChangedListener(new CustomAutoCompleteTextChangedListener(getContext()));
        myAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, item);
        myAutoComplete.setAdapter(myAdapter);

        myAutoComplete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is reported as handled but only logged, so pressing search on
                // the keyboard does nothing further.
                Log.d("CODE","SEARCH"+ actionId);

                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.d("CODE","SEARCH");
                    return true;
                }
                return false;
            }
        });

        myAutoComplete.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returns true for every key, so each hardware key event that reaches this
                // listener is treated as handled after logging.
                Log.d("CCCC",keyCode+"<<<");

                return true;
            }
        });


        myAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
                SQLiteDB.CategoryT.setHelper(getContext());
                // The field now holds the tapped suggestion and the text watcher has re-run the name
                // search with it, so that text is matched to its row in categorys.
                int index = Arrays.asList(EditSuppliersFragment.this.item).indexOf(myAutoComplete.getText().toString());
                // Unlike the other lookup paths, which use parent.CUSTOMER_ID and docno, this one
                // uses accountObject and data from prepairData, so it depends on onStart having
                // run. The field is cleared only when a row is found.
                CategoryItem item = SQLiteDB.CateSSuppliersDocDetT.getItemByBarcode(accountObject.ACCOUNTID, data.DocNo+"", categorys.get(index).itemID);
                if (item != null) {
                    AddItemDialog dialog = new myAddIeamDialog();
                    dialog.show(getContext(), data.DocNo + "", item, 0);
                    myAutoComplete.setText("");
                }
            }
        });

        // Used only in the barcode_filed "2" or "3" branch. For an Enter key, the down event just
        // shows the autocomplete text in a toast, and any other action, normally the up event,
        // runs the search on searchView's text. For a scanner that types a code and then presses
        // Enter, the search therefore runs once. selectAll lets the next scan overwrite the
        // previous code.
        final View.OnKeyListener searchKeyListener=new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("KEYCODE", keyCode + "<< ");
                if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (keyCode == KeyEvent.KEYCODE_ENTER)) {
                    Toast.makeText(getContext(), myAutoComplete.getText().toString(), Toast.LENGTH_SHORT).show();
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    searchBarcode(searchView.getText().toString());
                    searchView.selectAll();
                    return true;
                } else {
                    Log.d("NNNN",""+keyCode);
                }

                return false;
            }
        };

        myAutoComplete.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d("myAutoComplete","onItemSelected");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Log.d("myAutoComplete","onNothingSelected");
            }
        });

        myAutoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Click", "Click");
            }
        });
        // These two settings decide which search input is visible and how barcodes arrive.
        String barcode_filed=Config.getValueM(getContext(),"barcode_filed");
        String barcode_reader=Config.getValueM(getContext(),"barcode_reader");

        searchViewLinear=(LinearLayout)rootView.findViewById(R.id.search_linear);
        searchView=(EditText)rootView.findViewById(R.id.search);

        // Checks run in this order. A barcode_filed of "1" or empty shows the autocomplete.
        // Otherwise, a reader setting equal to the literal below starts the Barcode2D reader.
        // Otherwise, "2" or "3" shows the plain search field with the Enter-key listener. For any
        // other value no branch changes the visibility of either input.
        if (barcode_filed.equals("1")||barcode_filed.equals("")) {
            searchViewLinear.setVisibility(View.GONE);
            myAutoComplete.setVisibility(View.VISIBLE);
        }
        else if ( barcode_reader.equals("CHAINWAY"))
        {
            searchViewLinear.setVisibility(View.VISIBLE);
            myAutoComplete.setVisibility(View.GONE);
            // The reader is opened off the UI thread by InitTask and closed in onDestroyView;
            // close() checks for null because only this branch creates it.
            barcode2D = new Barcode2D(getContext());
            InitTask initasy=new InitTask();
            initasy.execute(new String[0]);
        }
        else if (barcode_filed.equals("2")||barcode_filed.equals("3")) {
            searchViewLinear.setVisibility(View.VISIBLE);
            myAutoComplete.setVisibility(View.GONE);

            searchView.setOnKeyListener(searchKeyListener);
        }
        searchView.setInputType(InputType.TYPE_CLASS_TEXT);
        searchView.requestFocus();

        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchView, InputMethodManager.SHOW_FORCED);

        myAutoComplete.requestFocus();

        // Long-pressing a line opens onCreateContextMenu, and the chosen entry is handled in
        // onContextItemSelected.
        registerForContextMenu(listView);


        DisCount_P.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each discount watcher acts only while its own field has focus. Its setText on
                // the other field then does not trigger the other watcher, which would otherwise
                // recompute this field and loop.
                if (getActivity().getCurrentFocus() ==DisCount_P) {
                    // The percentage is applied to the line total; for a total of 200 and 10
                    // percent, DisCount_V becomes 20.
                    double sub_discount_v = Config.toDouble(total.getText().toString()) *Config.toDouble(DisCount_P.getText().toString()) /100;
                    DisCount_V.setText(Config.round("" + sub_discount_v));
                    // Doc_Value is refreshed from the new discount value and all fields are passed
                    // to updateInv on each keystroke.
                    setTotals();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        DisCount_V.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The same focus rule as the percentage watcher applies, so this watcher ignores
                // the setText coming from there.
                if (getActivity().getCurrentFocus() == DisCount_V) {
                    double docv = Config.toDouble(total.getText().toString());
                    double discv = Config.toDouble(DisCount_V.getText().toString());
                    double maxdis =Config.toDouble(Config.getValue(getContext(),"max_discount_p"));
                    if (discv==Double.NaN) discv=0;
                    Log.d("DISCOUNT","docv: "+docv+" discv:"+discv+" maxdis:"+((docv*maxdis)/100) );
                    // The percentage is the discount over the line total; for 20 on 200 it is
                    // 10. It is forced to 0 when the discount is not positive.
                    double discp = (discv > 0) ? (discv * 100 / docv) :  0;
                    DisCount_P.setText("" + Config.round("" + discp));
                    setTotals();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        Notes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every SQLiteDB call in this class is preceded by a setHelper call with the
                // current context, and that pattern is kept here.
                SQLiteDB.Inv.setHelper(getContext());
                // This also runs when prepairData calls Notes.setText, because setText triggers
                // text watchers, so loading the screen passes the loaded values back to updateInv.
                SQLiteDB.Suppliers.updateInv(docno+"",DisCount_P.getText().toString(),
                    DisCount_V.getText().toString(),
                    Doc_Value.getText().toString(),
                    Notes.getText().toString());

            }
        });
        DisCount_P.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moves the cursor to the end when focus changes, so typed digits append to the
                // shown value.
                DisCount_P.setSelection(DisCount_P.getText().length());
            }
        });

        DisCount_V.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DisCount_V.setSelection(DisCount_V.getText().length());
            }
        });


        return  rootView;
    }

    @Override
    public void onStart() {
        // Running prepairData here reloads the document and its lines each time the fragment
        // starts, including when it comes back from the picker or scanner activities.
        super.onStart();
        prepairData();
    }

    /**
     * Builds a label command string and sends it over Bluetooth. The document header is read fresh
     * by docno, but the lines come from DataList as loaded by the last prepairData. Any exception,
     * including a missing printer, is caught and printed to the log, so the user sees no message.
     */
    void sendData() throws IOException {

        try {
            SQLiteDB.Inv.setHelper(getContext());
            InvObject suppliersObject = SQLiteDB.Suppliers.getByDocNo(docno + "");
            SQLiteDB.CateSSuppliersDocDetT.getByDocNo(docno + "");

            String DocType = "";
            // Types 1, 2 and 3 each select an Arabic title; any other type prints an empty title.
            if (suppliersObject.type == 1) {
                DocType = "فاتورة مشتريات";
            } else if (suppliersObject.type == 2) {
                DocType = "مردود مشتريات";
            } else if (suppliersObject.type == 3) {
                DocType = "ارسالية مشتريات";
            }

            // Commands are collected without the start, character-set and label-length commands;
            // those are put in front at the end, once the final height is known.
            String header = "^PA0,1,1,1";

            // Whatever the ZPL_LOGO setting holds is inserted as-is between the header commands.
            header += "^FWN,0" + Config.getValue(getContext(), "ZPL_LOGO");

            header += "^FWR,1^FO350,350^A1N30,30^FD " + DocType + " ^FS\n";

            header += "^FO530,400^A1N20,20^FD" + "السادة" + ": " + suppliersObject.NAME + "\u200F ^FS\n";

            header += "^FO100,450^A1N20,20^FDالمجموع\u200F ^FS\n";
            header += "^FO200,450^A1N20,20^FDسعر الوحدة\u200F ^FS\n";
            header += "^FO300,450^A1N20,20^FDالبونص\u200F ^FS\n";
            header += "^FO400,450^A1N20,20^FDالكمية\u200F ^FS\n";
            header += "^FO550,450^A1N20,20^FDالصنف\u200F ^FS\n";
            header += "^FO550,470^A1N10,10^FD" + "ـــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ" + "\u200F ^FS\n";
            // pos is the y coordinate passed to each ^FO. Each line adds 15 before it is printed
            // and 35 after, 50 per line, so two lines move pos from 470 to 570.
            int pos=470;
            float total=0;
            // Columns are placed right to left: name at x 550, then quantity, bonus, price and
            // line total at 400, 300, 200 and 100.
            for (int i=0;i<DataList.size();i++)
            {pos+=15;
                InvDetObject object=DataList.get(i);
                String name=object.CatName;
                String qty= Config.getValueDecemal(""+object.CatQty,getContext());
                String bouns=Config.getValueDecemal(""+object.CatBonus,getContext());
                String price=Config.getValueDecemal(""+object.CatPrice,getContext());
                String catCount=Config.getValueDecemal(""+object.CatCount,getContext());
                // total is the sum of the line totals (CatCount), not the stored DocValue; the
                // amount due below is worked out from it.
                total+=object.CatCount;
                header += "^FO100,"+pos+"^A1N20,20^FD"+catCount+"\u200F ^FS";
                header += "^FO200,"+pos+"^A1N20,20^FD"+price+"\u200F ^FS";
                header += "^FO300,"+pos+"^A1N20,20^FD"+bouns+"\u200F ^FS";
                header += "^FO400,"+pos+"^A1N20,20^FD"+qty+"\u200F ^FS";
                header += "^FO550,"+pos+"^A1N20,20^FD"+name+"\u200F ^FS";
                pos+=35;

            }
            header += "^FO550,"+pos+"^A1N10,10^FD" + "ـــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ" + "\u200F ^FS\n";
            pos+=30;

            // Discount is the stored DisCountV, which already holds any percentage discount; with
            // total 200 and DisCountV 25, the amount due is 175.
            double discount=suppliersObject.DisCountV;

            String total_text="المجموع: "+total;
            String discount_text="الخصم: "+discount;
            // Example: with line totals 120 and 80, total is 200; with DisCountV 25, 175 is
            // printed as the amount due.
            double paid=total-discount;
            String paid_text="المبلغ المطلوب للدفع: "+paid;

            header += "^FO500,"+pos+"^A1N20,20^FD"+total_text+"\u200F ^FS";
            pos+=35;
            header += "^FO500,"+pos+"^A1N20,20^FD"+discount_text+"\u200F ^FS";
            pos+=35;
            header += "^FO500,"+pos+"^A1N20,20^FD"+paid_text+"\u200F ^FS";
            pos+=35;

            // The label length is the final pos. For two lines: 570 after the loop, 600 after the
            // separator, and 705 after the three total rows, giving ^LL705.
            header="^XA^CI28^CW1,E:TT0003M_.TTF^LL"+pos+"^FS\n"+header;

            header+="^XZ";

            // The calls must run in this order: find, open, send, close. An exception at any step
            // skips the rest, including closeBT.
            MyBlutoothAdapter my=new MyBlutoothAdapter(getActivity());
            my.findBT();

            my.openBT();
            my.sendData(header);
            my.closeBT();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

/**
 * Asks for confirmation first; only the positive button calls sendData, and the negative button
 * just closes the dialog.
 */
public void printInv()
{

    AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
    builder.setTitle("طباعة المستند");
    builder.setMessage("هل تريد طباعة هذا الملف");
    builder.setIcon(R.drawable.print);

    builder.setPositiveButton("طباعة", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            try {
                dialog.dismiss();
                sendData();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    });
    builder.setNegativeButton("الغاء الامر",null);
    builder.show();

}
    public void     prepairData()
    {
        SQLiteDB.Inv.setHelper(getContext());
        data=SQLiteDB.Suppliers.getByDocNo(docno+"");
        // accountObject is needed later by the autocomplete click handler and by printWebView.
        accountObject=SQLiteDB.AccountT.getAccountObjectById(data.AccountID+"");
        sync=data.Sync;
        // Inputs are only disabled here; the list's context menu and the options menu still act on
        // a synced document.
        if (sync==1)
        {
            DisCount_V.setEnabled(false);
            DisCount_P.setEnabled(false);
            myAutoComplete.setEnabled(false);
            searchView.setEnabled(false);


        }
        double dis_v=data.DisCountV;

        DisCount_V.setText(Config.getValueDecemal(""+dis_v,getContext()));
        DisCount_P.setText(Config.getValueDecemal(""+data.DisCountP,getContext()));
        Doc_Value.setText(Config.getValueDecemal(""+data.DocValue,getContext()));
        // Setting Notes fires its watcher, which passes the fields to updateInv even though
        // nothing was edited.
        Notes.setText(data.Notes);
        SQLiteDB.CateSInvDocDetT.setHelper(getContext());
        DataList=SQLiteDB.CateSSuppliersDocDetT.getByDocNo(docno+"");
        // A new adapter is built on every reload, so the list always reflects the DataList just
        // fetched.
        listView.setAdapter(new MyAdapter());

        SQLiteDB.Inv.setHelper(getContext());
        // total comes from getInvDetTotal over the stored lines, not from the DocValue stored on
        // the document.
        total.setText(""+SQLiteDB.Suppliers.getInvDetTotal(docno+""));
        setTotals();

    }

    public void setTotals( )
    {
        double docV=Config.toDouble(total.getText().toString())-Config.toDouble(DisCount_V.getText().toString());
        Doc_Value.setText(Config.round(""+docV));
        SQLiteDB.Inv.setHelper(getContext());
        SQLiteDB.Suppliers.updateInv(docno + "", DisCount_P.getText().toString(),
            DisCount_V.getText().toString(),
            Doc_Value.getText().toString(),
            Notes.getText().toString());

    }

    public void showEditDaialog(  int id) {

        SQLiteDB.CateSInvDocDetT.setHelper(getContext());
        CategoryItem item = SQLiteDB.CateSSuppliersDocDetT.getBySerialNo(id);
        AddItemDialog dialog = new myAddIeamDialog();
        dialog.show(getContext(), docno + "", item, 0);
    }

    public void showDuplicationDaialog(int id) {
        // Loads a line and clears its serial, quantity, bonus, total and note. The dialog
        // therefore starts with the same item, price and discount, and its save passes serial 0 to
        // updateInvItem instead of the original serial.
        SQLiteDB.CateSInvDocDetT.setHelper(getContext());
        CategoryItem item = SQLiteDB.CateSSuppliersDocDetT.getBySerialNo(id);
        item.Serial=0;
        item.qty=0;
        item.bouns=0;
        item.total=0;
        item.note="";
        AddItemDialog dialog = new myAddIeamDialog();
        dialog.show(getContext(), docno + "", item, 0);
    }

    public void saveChange(View view) {
        // Writes the current field values and confirms with a toast; unlike setTotals it does not
        // recompute Doc_Value first.
        SQLiteDB.Inv.setHelper(getContext());
        SQLiteDB.Suppliers.updateInv(docno + "", DisCount_P.getText().toString(),
            DisCount_V.getText().toString(),
            Doc_Value.getText().toString(),
            Notes.getText().toString());

        Toast.makeText(getContext(),"تم الحفظ بنجاح",Toast.LENGTH_SHORT).show();
    }

    /**
     * getItem returns null and getItemId returns 0, so callers work from list positions into
     * DataList rather than from adapter items or ids.
     */
    class MyAdapter extends BaseAdapter {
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh row is inflated on every call and convertView is not reused.
            View view = getLayoutInflater().inflate(R.layout.list_view_inv_item, null);
            TextView CatName = (TextView) view.findViewById(R.id.CatName);
            TextView CatQty = (TextView) view.findViewById(R.id.CatQty);
            TextView CatBonus = (TextView) view.findViewById(R.id.CatBonus);
            TextView CatPrice = (TextView) view.findViewById(R.id.CatPrice);
            ImageView img_item_notes = (ImageView) view.findViewById(R.id.img_item_notes);
            TextView CatCount = (TextView) view.findViewById(R.id.CatCount);


            CatName.setText(DataList.get(position).CatName);
            CatQty.setText(Config.getValueDecemal(""+DataList.get(position).CatQty,getContext()));
            CatBonus.setText(Config.getValueDecemal(""+DataList.get(position).CatBonus,getContext()));
            // Price and line total go through Config.round, while quantity and bonus use the
            // decimal setting, so the columns may show different precision.
            CatPrice.setText(Config.round("" + DataList.get(position).CatPrice));
            CatCount.setText(Config.round("" + DataList.get(position).CatCount));

            // Edits the note of this row's line by serial. The note is read when the icon is
            // tapped and written only on OK. The list is not reloaded afterwards.
            img_item_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SQLiteDB.CateSInvDocDetT.setHelper(getContext());
                    EditText noteText=new EditText(getContext());
                    noteText.setGravity(Gravity.CENTER);
                    noteText.setHint("ملاحظات الصنف");
                    noteText.setWidth(200);
                    noteText.setTextColor(getResources().getColor(R.color.colorAccent));
                    noteText.setText(SQLiteDB.CateSSuppliersDocDetT.getCatNote(""+DataList.get(position).Serial));
                    new AlertDialog.Builder(getContext())
                        .setTitle("ملاحظات الصنف")
                        .setMessage("ادخل ملاحظات الصنف  ثم انقر على موافق")
                        .setView(noteText)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                    SQLiteDB.CateSSuppliersDocDetT.setCatNote(""+ DataList.get(position).Serial,noteText.getText().toString());
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // Do nothing.
                        }
                    }).setIcon(R.mipmap.ic_launcher).show();

                }
            });


            return view;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.pinv_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case R.id.menu_inv_add_item:
                break;
            case R.id.menu_inv_note:
                SQLiteDB.myHelper.setHelper(getContext());
                // The note dialog starts from the note stored on the document, not from the Notes
                // field. On OK the new note is passed along with the current discount and value
                // fields, while the Notes field on screen keeps its old text.
                InvObject inv=SQLiteDB.Suppliers.getByDocNo(this.docno+"");
                EditText noteText=new EditText(getContext());
                noteText.setGravity(Gravity.CENTER);
                noteText.setHint("ملاحظات الفاتورة");
                noteText.setWidth(200);
                noteText.setTextColor(getResources().getColor(R.color.colorAccent));
                noteText.setText(inv.Notes);
                new AlertDialog.Builder(getContext())
                    .setTitle("ادخال ملاحظات الفاتورة")
                    .setMessage("ادخل ملاحظات الفاتورة ثم انقر على موافق")
                    .setView(noteText)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SQLiteDB.Inv.setHelper(getContext());
                            SQLiteDB.Suppliers.updateInv(docno + "", DisCount_P.getText().toString(),
                                DisCount_V.getText().toString(),
                                Doc_Value.getText().toString(),
                                noteText.getText().toString());
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Do nothing.
                    }
                }).setIcon(R.mipmap.ic_launcher).show();
                break;
            case R.id.menu_inv_delete:

                android.app.AlertDialog.Builder builder=new android.app.AlertDialog.Builder(getContext());
                builder.setTitle("حذف المستند");
                builder.setMessage("هل انت متاكد من حذف المستند؟");
                builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                // After deletion docno is set to 0, and the parent is asked to open the supplier
                // list using the type still held in data from before the delete.
                builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SQLiteDB.Inv.setHelper(getContext());
                        SQLiteDB.Suppliers.DeleteInv(docno+"");
                        docno=0;
                        parent.openAccountSuppliers(data.type);
                    }
                });
                builder.show();
                break;
            case R.id.menu_inv_sync:
                break;
            case android.R.id.home:
                parent.open_acc_info();
                return false;
            // Reads the current manual number fresh by docno and passes only the edited text to
            // setInvManualNo.
            case R.id.inv_manual_id:
                SQLiteDB.myHelper.setHelper(getContext());
                InvObject invManualNo=SQLiteDB.Suppliers.getByDocNo(this.docno+"");
                EditText invManualNoText=new EditText(getContext());
                invManualNoText.setGravity(Gravity.CENTER);
                invManualNoText.setHint("رقم المرجع اليدوي");
                invManualNoText.setWidth(200);
                invManualNoText.setTextColor(getResources().getColor(R.color.colorAccent));
                invManualNoText.setText(invManualNo.ManualNo);
                new AlertDialog.Builder(getContext())
                    .setTitle("رقم المرجع اليديوي للفاتورة")
                    .setView(invManualNoText)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SQLiteDB.Inv.setHelper(getContext());
                            SQLiteDB.Suppliers.setInvManualNo(docno + "",
                                invManualNoText.getText().toString());
                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Do nothing.
                    }
                }).setIcon(R.mipmap.ic_launcher).show();
                break;
            case R.id.menu_inv_print:
                printInv();

                break;
            case R.id.doc_date:
                // The activity's platform FragmentManager is used because DatePickerFragment
                // extends android.app.DialogFragment, not the androidx class.
                FragmentManager manger=parent.getFragmentManager();
                DialogFragment fram =new  DatePickerFragment(""+docno);
                fram.show(manger,"Document Date");
                break;
            case R.id.preview:
                printWebView();
                break;


        }

        return super.onOptionsItemSelected(item);
    }
    private void printWebView() {
        // Builds an HTML page from the document read fresh by docno, from accountObject and from
        // DataList, and loads it into a new WebView. Printing starts only in onPageFinished, once
        // the page has loaded.
        InvObject inv=SQLiteDB.Suppliers.getByDocNo("" + this.docno);

        myWebView = new WebView(getContext());

        myWebView.setWebViewClient(new WebViewClient() {

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }

            public void onPageFinished(WebView view, String url) {

                createWebPrintJob(view);
                // The WebView is held in a field while the page loads, and the field is cleared
                // once the print job has been handed over.
                myWebView = null;
            }
        });

        String str="<html>\n" +
            "    <head>\n" +
            "        <style>\n" +
            "        .items tr th{\n" +
            "            border-bottom: 1px solid #000;\n" +
            "            font-size: 0.8em;\n" +
            "        }\n" +
            "        .items tr td{\n" +
            "            border-bottom: 1px solid #ccc;\n" +
            "            font-size: 0.8em;\n" +
            "        }\n" +
            "        .items tr:last-child td{\n" +
            "            border-bottom: 2px solid #000;\n" +
            "        }\n" +
            "        table tr td{\n" +
            "            font-size: 0.8em;\n" +
            "        }\n" +
            "        .totals .titel{\n" +
            "                text-align: left;\n" +
            "                font-weight: bold;\n" +
            "        }\n" +
            "        .totals{\n" +
            "            text-align: center;\n" +
            "        }\n" +
            "        .totals tr td{\n" +
            "            border-bottom: 1px solid #000;\n" +
            "        }\n" +
            "\n" +
            "        </style>\n" +
            "    </head>\n" +
            "<body style=\"direction: rtl\">\n" +
            "<center><h3>طلبية مشتريات  / الاجهزه المحمولة</h3></center>\n" +
            "\n" +
            "<table width=\"100%\">\n" +
            "    <tr>\n" +
            "        <td width=\"80%\">حساب المورد: "+
            " "+accountObject.ACCOUNTID+
            "  <br> <strong>"+accountObject.NAME+"</strong></td>\n" +
            "        <td width=\"20%\">" + inv.DocDATE+
            " <br><span style=\"    border-top: 1px solid #000;\n" +
            "            width: 120px;\n" +

            "            display: block;\n" +
            "            text-align: center;\"> غير متزامن</span></td>\n" +
            "    </tr>\n" +
            "</table>\n" +
            "<br/><br/><br/>\n" +
            "<table width=\"100%\" class=\"items\" >\n" +
            "    <tr>\n" +
            "        <th width=\"20px\" >#</th>\n" +
            "        <th width=\"60px\">رقم الصنف</th>\n" +
            "        <th>اسم الصنف</th>\n" +
            "        <th width=\"60px\">الكمية</th>\n" +
            "        <th width=\"60px\">البونص</th>\n" +
            "        <th width=\"60px\">سعر الوحدة</th>\n" +
            "        <th width=\"60px\">الخصم</th>\n" +
            "        <th width=\"60px\">الاجمالي</th>\n" +
            "    </tr>\n";
        int i=0;

        // Rows are numbered from 1. A note row spanning all eight columns follows a line only when
        // its CatNote is not null; an empty note still adds an empty row.
        for (InvDetObject obj:DataList)
        {
            i++;
            str+="<tr>\n" +
                "        <td align=\"center\">"+i+"</td>\n" +
                "        <td align=\"center\">"+obj.CatID+ "</td>\n" +
                "        <td>"+obj.CatName+"</td>\n" +
                "        <td align=\"center\">"+Config.getValueDecemal(""+obj.CatQty,getContext())+"</td>\n" +
                "        <td align=\"center\">"+Config.getValueDecemal(""+obj.CatBonus,getContext())+"</td>\n" +
                "        <td align=\"center\">"+Config.getValueDecemal(""+obj.CatPrice,getContext())+"</td>\n" +
                "        <td align=\"center\">"+Config.getValueDecemal(""+obj.CatDiscount,getContext())+"</td>\n" +
                "        <td align=\"center\">"+Config.getValueDecemal(""+obj.CatCount,getContext())+"</td>\n" +
                "    </tr>";
            if (obj.CatNote!=null)
                str += "<tr><td colspan=\"8\">"+obj.CatNote+"</td>\n" +
                    "    </tr>\n";
        }

        // The first total row is DocValue divided by 1.16, and the third is the difference. For
        // DocValue 116 they show 100 and 16, and the final row shows 116. The discount row shows
        // DisCountV, which is not subtracted here.
        String html=str+"</table>\n" +
            "<table width=\"100%\" >\n" +
            "    <tr>\n" +
            "        <td width=\"60%\">\n" +
            "            ملاحظات:\n"+inv.Notes+
            "            <br>\n" +
            "         \n" +
            "\n" +
            "        </td>\n" +
            "        <td width=\"40%\">\n" +
            "                <table width=\"100%\" class=\"totals\">\n" +
            "                        <tr>\n" +
            "                            <td width=\"40%\" class=\"titel\" >المجموع قبل ض:</td>\n" +
            "                            <td>"+Config.getValueDecemal(""+(inv.DocValue/1.16),getContext())+"</td>\n" +
            "                        </tr>\n" +
            "                        <tr>\n" +
            "                            <td width=\"40%\" class=\"titel\" >الخصم:</td>\n" +
            "                            <td>"+Config.getValueDecemal(""+(inv.DisCountV),getContext())+"</td>\n" +
            "                        </tr>\n" +
            "                        <tr>\n" +
            "                            <td width=\"40%\" class=\"titel\" >ض.ق.م</td>\n" +
            "                            <td>"+Config.getValueDecemal(""+(inv.DocValue-inv.DocValue/1.16),getContext())+"</td>\n" +
            "                        </tr>\n" +
            "                        <tr>\n" +
            "                            <td width=\"40%\" class=\"titel\" >المجموع النهائي:</td>\n" +
            "                            <td>"+Config.getValueDecemal(""+(inv.DocValue),getContext())+"</td>\n" +
            "                        </tr>\n" +
            "                        <tr>\n" +
            "                            <td width=\"40%\" class=\"titel\" >العملة:</td>\n" +
            "                            <td> شيكل</td>\n" +
            "                        </tr>\n" +
            "                    </table>\n" +
            "        </td>\n" +
            "    </tr>\n" +
            "</table>\n" +
            "\n" +
            "</body>\n" +
            "</html>";
        // No base URL is given, so the page uses only the inline HTML and styles.
        myWebView.loadDataWithBaseURL(null, html,"text/HTML", "UTF-8", null);

    }
    /**
     * Passes the WebView's print adapter to the system PrintManager with default attributes; the
     * job name combines the app name with a fixed suffix.
     */
    private void createWebPrintJob(WebView webView) {

        // Get a PrintManager instance
        PrintManager printManager = (PrintManager) getContext()
            .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("MyDocument");

        // Create a print job with name and adapter instance
        String jobName = getString(R.string.app_name) + " Print Test";
        printManager.print(jobName, printAdapter,
            new PrintAttributes.Builder().build());


    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("خيارات الصنف");
        menu.add(0,v.getId(),0,"تعديل");
        menu.add(0,v.getId(),0,"تكرار");
        menu.add(0,v.getId(),0,"حذف");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info=(AdapterView.AdapterContextMenuInfo)item.getMenuInfo();

        int index= info.position;
        InvDetObject obj=DataList.get(index);
        if (item.getTitle()=="تعديل")
        {
            showEditDaialog(obj.Serial);
        }
        else if(item.getTitle()=="تكرار")
        {
            showDuplicationDaialog(obj.Serial);
        }
        else if(item.getTitle()=="حذف")
        {
            SQLiteDB.CateSInvDocDetT.setHelper(getContext());
            SQLiteDB.CateSSuppliersDocDetT.deleteItem(""+obj.Serial);
            prepairData();
        }
        else return false;
        return true;    }


        /**
         * Saves the add-item dialog's line into this document and then reloads the screen through
         * onSave.
         */
        class myAddIeamDialog extends AddItemDialog{
        @Override
        public void onSave(){
            // After the base onSave, the lines and totals are reloaded and the barcode field is
            // cleared for the next scan.
            super.onSave();
            prepairData();
            searchView.setText("");
        }

        @Override
        public void save(AlertDialog alertDialog) {
            final double qty = Config.toDouble(this.qty.getText().toString());
            final double bouns = Config.toDouble(this.bonus.getText().toString());
            int inv_cat_id=0;

            if (item.qty > 0 || item.bouns > 0) {
                SQLiteDB.CateSInvDocDetT.setHelper(context);
                // Category class 3 with use_category_equation set splits the item into its
                // component items from getCategoryEqua.
                if (item.CatCClass==3&& Config.getBoolValueM(context,"use_category_equation"))
                {

                    ArrayList<CategoryItem> listItem =SQLiteDB.CategoryT.getCategoryEqua(item.itemID);

                    for(int i=0;i<listItem.size();i++) {
                        // Each component gets component quantity times item quantity, and that
                        // times the item price as its total; component qty 2 and item qty 3 at
                        // price 5 give qty 6 and total 30. Bonus and discount are copied unchanged
                        // to every component.
                        inv_cat_id =  SQLiteDB.CateSSuppliersDocDetT.updateInvItem(
                            i == 0 ? item.Serial : 0,
                            docno,
                            listItem.get(i).itemID,
                            "" + (listItem.get(i).qty * item.qty),
                            "" + item.price,
                            "" + item.bouns,
                            "" + item.discount,
                            "" + (listItem.get(i).qty * item.qty * item.price)
                        );
                        // Only the first component reuses the item's serial; the others are saved
                        // as new lines, and only the last component's serial is kept for the note below.
                        item.Serial=inv_cat_id;
                    }
                }
                else {
                    inv_cat_id = SQLiteDB.CateSSuppliersDocDetT.updateInvItem(
                        item.Serial,
                        docno,
                        item.itemID,
                        "" + item.qty,
                        "" + item.price,
                        "" + item.bouns,
                        "" + item.discount,
                        "" + item.total
                    );
                    item.Serial=inv_cat_id;
                }
                // The note is attached to the returned serial only when updateInvItem returns a
                // value above 0.
                if (inv_cat_id>0)
                    SQLiteDB.CateSSuppliersDocDetT.setCatNote(""+inv_cat_id, cat_note.getText().toString());
            } else {
                SQLiteDB.CateSInvDocDetT.setHelper(context);
                SQLiteDB.CateSSuppliersDocDetT.deleteInvItem(item.itemID, INV_NO);
            }

            onSave();
            alertDialog.dismiss();
        }
    }

    public void searchBarcode(String barcode)
    {
        if (barcode.length() > 0) {
            SQLiteDB.CategoryT.setHelper(getContext());
            String barcodeNo=barcode.replaceAll("\n","");
            CategoryItem item = SQLiteDB.CateSSuppliersDocDetT.getItemByBarcode(parent.CUSTOMER_ID + "", docno + "",barcodeNo);
            if (item != null) {
                AddItemDialog dialog=new myAddIeamDialog();
                dialog.show(getContext(),docno+"",item,0);
                searchView.setText("");
            }

        }
    }

    /**
     * Rebuilds item from categorys in order, keeping the two indexable in parallel for the
     * autocomplete click handler.
     */
    public void convertArraytoStrings()
    {
        item=new String[categorys.size()];
        int i=0;
        for (CategoryItem p:categorys)
        {
            item[i]=p.name;
            i++;

        }
    }

    /**
     * Watches the autocomplete field. Text containing a newline goes to searchBarcode. Text that
     * Config.toInt reads as 0 runs a name search. Any other text, such as a typed number without a
     * newline, does nothing.
     */
    public class CustomAutoCompleteTextChangedListener implements TextWatcher {

        public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
        Context context;

        public CustomAutoCompleteTextChangedListener(Context context){
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {

            int id= Config.toInt(userInput.toString());
            String barcodeNo=userInput.toString();
            if (barcodeNo.contains("\n")){
                searchBarcode(barcodeNo);
            }
            else if (id==0) {
                SQLiteDB.myHelper.setHelper(getContext());
                categorys = SQLiteDB.CategoryT.categorysListByName(userInput.toString());
                convertArraytoStrings();
                myAdapter.notifyDataSetChanged();
                // A new adapter is built because an ArrayAdapter made from an array keeps that
                // array, so replacing the item field alone would not change the suggestions.
                myAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, item);
                myAutoComplete.setAdapter(myAdapter);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence sampleText, int arg1, int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable arg0) {

        }

    }

    @Override
    public void getBarcode(String barcode) {
        searchBarcode(barcode);

    }


    //Chainway Barcode Reader
    Barcode2D barcode2D;
    private void start() {
        this.barcode2D.startScan(this.getContext());
    }

    private void stop() {
        this.barcode2D.stopScan(this.getContext());
    }

    private void open() {
        this.barcode2D.open(this.getContext(), this);
    }

    /**
     * Stops and closes the reader only if it was created, which happens only in the reader branch
     * of onCreateView.
     */
    private void close() {
        if (this.barcode2D != null) {
            this.barcode2D.stopScan(this.getContext());
            this.barcode2D.close(getContext());
        }

    }
    /**
     * onPreExecute shows a spinner that cannot be dismissed on the UI thread. doInBackground opens
     * the reader on a worker thread and then waits one second. onPostExecute cancels the spinner,
     * so the dialog stays up until the open call and the wait have both finished.
     */
    public class InitTask extends AsyncTask<String, Integer, Boolean> {
        ProgressDialog mypDialog;

        protected Boolean doInBackground(String... params) {

            open();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            mypDialog.cancel();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mypDialog = new ProgressDialog(getContext());
            // 实例化
            mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            // 设置进度条风格，风格为圆形，旋转的
            mypDialog.setMessage("Barcode Reader init...");
            // 设置ProgressDialog 提示信息
            mypDialog.setCanceledOnTouchOutside(false);
            mypDialog.setCancelable(false);
            mypDialog.show();
            // 让ProgressDialog显示
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing here releases the reader whenever the view is torn down, matching its creation
        // in onCreateView.
        this.close();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static with an empty constructor so the system can recreate it; the document id survives
     * recreation through onSaveInstanceState.
     */
    public static class DatePickerFragment extends DialogFragment
        implements DatePickerDialog.OnDateSetListener {
        public String id;
        public DatePickerFragment(String id) {
            this.id=id;

        }
        public DatePickerFragment() {


        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            // Restored in onCreateDialog when the system rebuilds the picker through the empty
            // constructor.
            outState.putString("id", id);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A picker the system recreates through the empty constructor takes its id back.
            if (id == null && savedInstanceState != null) id = savedInstanceState.getString("id");
            // Use the document's stored date as the default date in the picker
            Cursor cursor= SQLiteDB.Suppliers.getDocDate(id);

            // Year and month are read by column name and the day from column 0 of the cursor from
            // getDocDate.
            int year =  Config.toInt(cursor.getString(cursor.getColumnIndex("DocYear")));
            int month = Config.toInt( cursor.getString(cursor.getColumnIndex("DocMonth")));
            int day = Config.toInt( cursor.getString(0));
            Log.d("DDDD","day:"+day+" month:"+month+" year:"+year);
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog obj= new DatePickerDialog(getActivity(), this, year, month-1, day);
            obj.setTitle("تاريخ المستند");
            return obj;

        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Passes day, month and year exactly as the picker reports them; DatePickerDialog's
            // month is zero-based.
            SQLiteDB.Suppliers.updateDocDate(id,day,month,year);
            Date date=new Date();
            Log.d("DDDDDD","change date");
            Toast.makeText(getActivity(),"تم تغيير تاريخ المستند",Toast.LENGTH_SHORT).show();
        }
    }

}
