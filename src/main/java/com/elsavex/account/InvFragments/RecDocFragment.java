/*
 * Edits one receipt document held in the local SQLite store: its cash amount, purpose, currency,
 * sub-account, optional credit-note fields and a list of cheque rows, with each change written
 * back at once. onCreateView loads the row for REC_DOC into the field cursor and the name and ID
 * lists, fills the inputs, and wires listeners so that every edit calls save() and every cheque
 * add, edit or delete calls pripairListview(), which recomputes the cheque sum and the document
 * total. The options menu adds cheques, deletes the document, sets the manual number, posts the
 * document and prints it. Printing goes either as ZPL over Bluetooth or as an HTML template
 * rendered to a bitmap and sent to a network ESC/POS printer. Once the row's save flag is 1, the
 * inputs are locked and the editing menu items are hidden.
 */
package com.elsavex.account.InvFragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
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
import com.elsavex.account.EditRecDocActivity;
import com.elsavex.account.Invs.DocsWizardActivity;
import com.elsavex.account.Objects.ReportOnject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ViewCustomerActivity;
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
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecDocFragment extends Fragment {
    /**
     * Shows the cheque rows of this document; its adapter is rebuilt by pripairListview on every
     * reload.
     */
    ListView Cheks_list;
    /**
     * Cheque rows as returned by RecDocDetT.getByDocNo. The code reads index 0 as the row serial,
     * 1 as the cheque date, 2 as the bank name, 3 as the bank account, 4 as the cheque number and
     * 5 as the amount.
     */
    List<String[]> DataList;
    EditText DocValue,ForWhat,CNoteValue,CNoteForWhat;
    /**
     * Name lists and ID lists come in pairs that are matched by index. A spinner position picks
     * the name, and the same position in the ID list gives the value that is stored.
     */
    List<String> CurList,CurIDList,BankList,BankIDList,BankBranchList,BankBranchIDList,AccSubList,AccSubIDList;
    Spinner curid_spinner;
    public Spinner accsub_id;
    TextView cheks_total;
    TextView doc_total_value;
    String REC_DOC;
    CardView cnote_card;
    /**
     * Server address confirmed by the status check: the primary IP on success, or IP2 if only the
     * fallback answers. It stays null until a reply arrives, and networkPrint2 builds its URL from
     * it.
     */
    String IP;
    public boolean server_connect=false;
    /**
     * Document row loaded once in onCreateView and kept for the fragment's life.
     * onPrepareOptionsMenu, getDocZPL, networkPrint and networkPrint2 read it later, so their save
     * flag and account ID reflect the row as it was when the view was created.
     */
    Cursor cursor;
    /**
     * Application context used by callbacks that can run after the fragment detaches, when
     * getContext() would return null.
     */
    Context app_context;
    /**
     * REC_DOC is the key for every read and write in this fragment. The row for it must already
     * exist, because onCreateView reads it from the cursor straight away. It is kept in the saved
     * state, from which onCreateView takes it back when the system recreates the fragment through
     * the empty constructor.
     */
    public RecDocFragment(String doc_no) {
        super();
        REC_DOC = doc_no;
    }

    public RecDocFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("REC_DOC", REC_DOC);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_rec_doc2, container, false);
        // Restoring REC_DOC has to happen before the getByDocNo query below; otherwise a recreated
        // fragment would query with a null key.
        if (savedInstanceState != null) REC_DOC = savedInstanceState.getString("REC_DOC");
        setHasOptionsMenu(true);
        // The application context is captured here so that the Volley replies, chekServerIP2 and
        // networkPrint still have a context if the fragment is gone by the time they run.
        app_context = getContext().getApplicationContext();
        SQLiteDB.RecDocT.setHelper(getContext());
        cheks_total = (TextView)view.findViewById(R.id.cheks_total);
        Cheks_list = (ListView) view.findViewById(R.id.listview);
        DocValue = (EditText)view.findViewById(R.id.DocValue);
        CNoteValue = (EditText)view.findViewById(R.id.cnote_value);
        CNoteForWhat = (EditText)view.findViewById(R.id.cnote_notes);

        doc_total_value        = (TextView)view.findViewById(R.id.doc_total_value);
        ForWhat        = (EditText)view.findViewById(R.id.ForWhat);
        curid_spinner  = (Spinner)view.findViewById(R.id.curid_spinner);
        accsub_id      = (Spinner)view.findViewById(R.id.accsub_id);
        cnote_card     = (CardView) view.findViewById(R.id.cnote_card);

        // Columns are read straight from this cursor without moving it, so getByDocNo must return
        // it already positioned on the document's row.
        cursor = SQLiteDB.RecDocT.getByDocNo(REC_DOC);
        // The setting allow_cnote_doc has to equal "1" exactly to enable and show the credit-note
        // card; any other value, including an empty one, hides it.
        CNoteForWhat.setEnabled(   Config.getValue(getContext(),"allow_cnote_doc").equals("1"));
        CNoteValue.setEnabled(     Config.getValue(getContext(),"allow_cnote_doc").equals("1"));
        if (Config.getValue(getContext(),"allow_cnote_doc").equals("1"))cnote_card.setVisibility(View.VISIBLE);
        else cnote_card.setVisibility(View.GONE);
        // This runs after the credit-note enabling above, so a posted document (save == 1) locks
        // every input whatever that setting says.
        if (cursor.getInt(cursor.getColumnIndex("save"))==1) {
            Cheks_list.setEnabled(false);
            DocValue.setEnabled(false);
            ForWhat.setEnabled(false);
            curid_spinner.setEnabled(false);
            accsub_id.setEnabled(false);
            CNoteForWhat.setEnabled(false);
            CNoteValue.setEnabled(false);
        }
        // The host is recognised by its local class name; only then is the cast to
        // DocsWizardActivity done to read InvNo. For an auto-payment invoice the cash, purpose,
        // currency and sub-account inputs are locked, while the cheque list and credit-note fields
        // keep the state set above.
        if(getActivity().getLocalClassName().equals("Invs.DocsWizardActivity")){
            if (SQLiteDB.Inv.getByDocNo(""+((DocsWizardActivity)getActivity()).InvNo).autopayment){
                DocValue.setEnabled(false);
                ForWhat.setEnabled(false);
                curid_spinner.setEnabled(false);
                accsub_id.setEnabled(false);
            }
        }

        // The status check runs in the background. Until a reply comes, server_connect keeps its
        // default of false and IP stays unset. The reply reads the application context, so it
        // may arrive after the screen is left.
        RequestQueue MyRequestQueue = Volley.newRequestQueue(getContext());//Creating a Request Queue
        // Status check against the primary server. Only a JSON reply with status equal to 1 sets
        // IP and server_connect; any other status, unparsable body or network error falls back to
        // chekServerIP2.
        final String url = Config.getURL(getContext(), Config.URL.SERVERSTATUS); //Server URL
        StringRequest MyStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.getInt("status")!=1){
                        server_connect=false;
                        chekServerIP2();
                    }else {
                        IP = Config.getIP(app_context);
                        server_connect=true;
                    }
                } catch (JSONException e) {
                    chekServerIP2();
                }
            }
        }, new Response.ErrorListener() { //Create an error listener to handle errors appropriately.
            @Override
            public void onErrorResponse(VolleyError error) {
                server_connect=false;
                chekServerIP2();
            }
        }){};
        MyRequestQueue.add(MyStringRequest);

        // The currency and sub-account spinners display names, while save() stores the ID at the
        // same position.
        SQLiteDB.CurT.setHelper(getContext());
        CurIDList = SQLiteDB.CurT.getListID();
        CurList = SQLiteDB.CurT.getListName();

        AccSubIDList = SQLiteDB.AccountT.getAccSubListID();
        AccSubList = SQLiteDB.AccountT.getAccSubListName();

        SQLiteDB.CurT.setHelper(getContext());
        ArrayAdapter<String> adapter_cur = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, CurList);
        adapter_cur.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        curid_spinner.setAdapter(adapter_cur);

        ArrayAdapter<String> adapter_accsubid = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, AccSubList);
        adapter_accsubid.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        accsub_id.setAdapter(adapter_accsubid);

        DocValue.setText(cursor.getString(cursor.getColumnIndex("CashValue")));
        ForWhat.setText(cursor.getString(cursor.getColumnIndex("ForWhat")));
        CNoteValue.setText(cursor.getString(cursor.getColumnIndex("CNoteValue")));
        CNoteForWhat.setText(cursor.getString(cursor.getColumnIndex("CNoteForWhat")));

        // Maps the stored currency ID back to a position through the ID list, because the spinner
        // holds names. The text watchers and spinner listeners are attached only after these
        // values are loaded, so filling the form does not go through the text watchers' save().
        curid_spinner.setSelection(CurIDList.indexOf(cursor.getString(cursor.getColumnIndex("CurID"))));
        accsub_id.setSelection(AccSubIDList.indexOf(cursor.getString(cursor.getColumnIndex("AccSubID"))));

        // Each new currency choice is written back at once. A Spinner can also report its initial
        // selection once it is laid out, which saves the loaded values back unchanged.
        curid_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                save();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        accsub_id.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                save();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });



        // Saves on every keystroke, so the row always matches the form without an explicit save
        // step.
        ForWhat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                save();
            }
        });



        // Besides saving, the cash amount drives the shown total: cheque sum plus cash. This
        // repeats pripairListview's sum without reloading the list. An unparsable part is skipped,
        // so a cheque sum of 150 with an empty cash field shows 150.0.
        DocValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                save();
                SQLiteDB.RecDocDetT.setHelper(getContext());
                cheks_total.setText(SQLiteDB.RecDocDetT.getTotalByDocNo(REC_DOC));
                double total = 0 ;
                try {
                  total+=  Double.parseDouble(SQLiteDB.RecDocDetT.getTotalByDocNo(REC_DOC));
                }catch (Exception e){}
                try {
                    total+=  Double.parseDouble(DocValue.getText().toString());
                }catch (Exception e){}
                doc_total_value.setText(""+total);
            }
        });



        CNoteValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                save();
            }
        });

        CNoteForWhat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                save();
            }
        });


            // A tap opens an edit dialog for that cheque. The position indexes DataList, which
            // pripairListview refreshes together with the adapter, so both stay in step.
            Cheks_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Index 0 of the row is the serial that the detail table is keyed by; the
                    // dialog's update and delete both use it.
                    final String ChekSerial = DataList.get(position)[0];
                    SQLiteDB.RecDocDetT.setHelper(getContext());
                    final Cursor cursor = SQLiteDB.RecDocDetT.getBySerial(ChekSerial);
                    final Dialog dialog = new Dialog(getContext());
                    View view2 = getLayoutInflater().inflate(R.layout.dialog_edit_doc_det, null);
                    final EditText chek_note = (EditText) view2.findViewById(R.id.Notes);
                    final EditText chek_debit = (EditText) view2.findViewById(R.id.Debit);
                    final EditText chek_acc = (EditText)view2.findViewById(R.id.Cheque_BankAcc);
                    final EditText chek_no = (EditText)view2.findViewById(R.id.Cheque_ChequeNo);
                    final EditText bank_id = (EditText)view2.findViewById(R.id.bank_id);
                    final EditText bank_branch_id = (EditText)view2.findViewById(R.id.bank_branch_id);
                    final Spinner bank_spinner = (Spinner)view2.findViewById(R.id.Cheque_CBank);
                    final Spinner dateDay = (Spinner)view2.findViewById(R.id.Cheque_dateDay);
                    final Spinner dateMonth = (Spinner)view2.findViewById(R.id.Cheque_dateMonth);
                    final Spinner dateYear = (Spinner)view2.findViewById(R.id.Cheque_dateYear);
                    chek_note.setText(cursor.getString(cursor.getColumnIndex("Notes")));
                    chek_debit.setText(cursor.getString(cursor.getColumnIndex("Debit")));
                    chek_acc.setText(cursor.getString(cursor.getColumnIndex("Cheque_BankAcc")));
                    chek_no.setText(cursor.getString(cursor.getColumnIndex("Cheque_ChequeNo")));
                    String chek_bank_id = cursor.getString(cursor.getColumnIndex("Cheque_CBank"));
                    String chek_bank_branch_id = cursor.getString(cursor.getColumnIndex("Cheque_CBankBranch"));

                    Resources res = getResources();
                    final ArrayAdapter dayAdapter = new ArrayAdapter(getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, res.getStringArray(R.array.days));
                    // The stored day is an int, turned into text and looked up in the days array.
                    // For example, day 5 becomes "5" and selects that entry's position. The month
                    // and year below follow the same steps.
                    dateDay.setSelection(dayAdapter.getPosition("" + cursor.getInt(cursor.getColumnIndex("Cheque_CDATE_D"))));

                    Resources res2 = getResources();
                    ArrayAdapter monthAdapter = new ArrayAdapter(getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, res2.getStringArray(R.array.month));
                    dateMonth.setSelection(monthAdapter.getPosition("" + cursor.getInt(cursor.getColumnIndex("Cheque_CDATE_M"))));

                    Resources res3 = getResources();
                    ArrayAdapter yearAdapter = new ArrayAdapter(getActivity().getApplicationContext(), android.R.layout.simple_list_item_1, res3.getStringArray(R.array.years));
                    dateYear.setSelection(yearAdapter.getPosition("" + cursor.getInt(cursor.getColumnIndex("Cheque_CDATE_Y"))));

                    // The bank lists are reloaded on each dialog open and kept in the fragment's
                    // fields, which the spinner listener and text watcher below read.
                    SQLiteDB.BankT.setHelper(getContext());
                    BankIDList = SQLiteDB.BankT.getListID();
                    BankList = SQLiteDB.BankT.getListName();

                    ArrayAdapter<String> adapter_bank = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, BankList);
                    adapter_bank.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    bank_spinner.setAdapter(adapter_bank);
                    bank_spinner.setBackgroundResource(R.color.colorPrimaryDark);

                    // Keeps the bank ID field and the bank spinner in step both ways: choosing a
                    // bank writes its ID into the field, and typing an ID moves the spinner to the
                    // matching position.
                    bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            String Bank_ID    = BankIDList.get(position);
                            bank_id.setText(Bank_ID);
                            bank_id.setSelection(bank_id.getText().length());

                        }
                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // The stored bank ID selects the spinner entry and is also written into the ID
                    // field directly. The branch below has no spinner and is kept only as typed
                    // text.
                    bank_spinner.setSelection(BankIDList.indexOf(cursor.getString(cursor.getColumnIndex("Cheque_CBank"))));
                    bank_id.setText(cursor.getString(cursor.getColumnIndex("Cheque_CBank")));
                    bank_id.setSelection(bank_id.getText().length());
                    bank_id.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            bank_spinner.setSelection(BankIDList.indexOf(bank_id.getText().toString()));
                        }
                    });

                    bank_branch_id.setText(cursor.getString(cursor.getColumnIndex("Cheque_CBankBranch")));


                    dialog.setTitle("تعديل شيك");
                    dialog.setContentView(view2);
                    // Copies the dialog's current window attributes and widens it to the full
                    // screen width before it is shown. The add-cheque dialog does the same.
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(dialog.getWindow().getAttributes());
                    layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    layoutParams.gravity = Gravity.CENTER;
                    dialog.getWindow().setAttributes(layoutParams);
                    Button btn_save = (Button) view2.findViewById(R.id.btn_save);
                    Button btn_del = (Button) view2.findViewById(R.id.btn_del);
                    Button btn_cancel = (Button) view2.findViewById(R.id.btn_cancel);
                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    // After the row is deleted, pripairListview recomputes the cheque sum stored
                    // on the document and the shown totals.
                    btn_del.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SQLiteDB.RecDocDetT.setHelper(getContext());
                            SQLiteDB.RecDocDetT.deleteBySerial(ChekSerial);
                            pripairListview();
                            dialog.dismiss();
                        }
                    });
                    // Rewrites every column of the cheque row by serial, DocNo included. The date
                    // parts are stored as the spinners' selected text.
                    btn_save.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            String BankID = bank_id.getText().toString();
                            String BankBranchID = bank_branch_id.getText().toString();

                            ContentValues values = new ContentValues();
                            values.put("DocNo", REC_DOC);
                            values.put("Notes",chek_note.getText().toString());
                            values.put("Debit",chek_debit.getText().toString());
                            values.put("Cheque_BankAcc",chek_acc.getText().toString());
                            values.put("Cheque_CBank",BankID);
                            values.put("Cheque_CBankBranch",BankBranchID);
                            values.put("Cheque_CDATE_D",dateDay.getSelectedItem().toString());
                            values.put("Cheque_CDATE_M",dateMonth.getSelectedItem().toString());
                            values.put("Cheque_CDATE_Y",dateYear.getSelectedItem().toString());
                            values.put("Cheque_ChequeNo",chek_no.getText().toString());
                            SQLiteDB.RecDocDetT.setHelper(getContext());
                            SQLiteDB.RecDocDetT.update(values,ChekSerial);
                            dialog.dismiss();
                            // Reloading the list also updates the document's stored cheque sum, so
                            // an edited amount shows up in the totals.
                            pripairListview();
                        }
                    });
                    dialog.show();
                }
            });
        pripairListview();
        return view;
    }

    /**
     * Writes the form's six header fields to the document row. The cheque sum is not touched here;
     * pripairListview maintains it. An empty sub-account list stores "0" instead of reading a
     * spinner position.
     */
    private void save() {
        String curid = CurIDList.get(curid_spinner.getSelectedItemPosition());
        String accsubid = "0";
        if(AccSubIDList.size()>0)  accsubid = AccSubIDList.get(accsub_id.getSelectedItemPosition());
        ContentValues value = new ContentValues();
        value.put("CurID", curid);
        value.put("AccSubID", accsubid);
        // CashValue is stored as the raw text of the field, so it can be empty or non-numeric at
        // this point.
        value.put("CashValue", DocValue.getText().toString());
        value.put("ForWhat", ForWhat.getText().toString());
        value.put("CNoteValue", CNoteValue.getText().toString());
        value.put("CNoteForWhat", CNoteForWhat.getText().toString());
        SQLiteDB.RecDocT.setHelper(getContext());
        SQLiteDB.RecDocT.update(value,REC_DOC);
    }

    /**
     * Refreshes everything that depends on the cheque rows: the cheque total label, the cheque sum
     * stored on the document, the combined document total and the list adapter.
     */
    public void pripairListview(){
        SQLiteDB.RecDocDetT.setHelper(getContext());
        String total = SQLiteDB.RecDocDetT.getTotalByDocNo(REC_DOC);
        cheks_total.setText(SQLiteDB.RecDocDetT.getTotalByDocNo(REC_DOC));
        //updateChekSum
        SQLiteDB.RecDocT.updateCheksSum(REC_DOC,total);

        // The stored total is text; it is parsed again here and added to the cash field. For
        // example, cheques "150" plus cash "50" gives 200.0. A value that fails to parse adds
        // nothing.
        double total_numaric = 0 ;
        try {
            total_numaric+=  Double.parseDouble(SQLiteDB.RecDocDetT.getTotalByDocNo(REC_DOC));
        }catch (Exception e){}
        try {
            total_numaric+=  Double.parseDouble(DocValue.getText().toString());
        }catch (Exception e){}
        doc_total_value.setText(""+total_numaric);

        // DataList is replaced before the adapter is built, so the item click handler indexes the
        // same rows the list shows.
        DataList = SQLiteDB.RecDocDetT.getByDocNo(REC_DOC);

     // The adapter's text view ID is the bank-account view. super.getView fills that view with the
     // String array's own text, which is why getView overwrites it with data[3] afterwards.
     ArrayAdapter<String[]> adapter = new ArrayAdapter<String[]>(getContext(), R.layout.chek_list, R.id.Cheque_BankAcc, DataList){
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = super.getView(position, convertView, parent);

            String[] data = DataList.get(position);
            TextView Cheque_CDATE = (TextView) view.findViewById(R.id.Cheque_CDATE);
            TextView BankName = (TextView) view.findViewById(R.id.BankName);
            TextView Cheque_BankAcc = (TextView) view.findViewById(R.id.Cheque_BankAcc);
            TextView Cheque_ChequeNo = (TextView) view.findViewById(R.id.Cheque_ChequeNo);
            TextView Debit = (TextView) view.findViewById(R.id.Debit);
            //set the data in items
            Cheque_CDATE.setText(data[1]);
            BankName.setText(data[2]);
            Cheque_BankAcc.setText(data[3]);
            Cheque_ChequeNo.setText(data[4]);
            Debit.setText(data[5]);
            return view;
        }
    };
        Cheks_list.setAdapter(adapter);
    }

    /**
     * Returns true for every item, including ones that the switch does not list.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("PRINT",""+item.getItemId());
        switch (item.getItemId()) {
            // Builds an add-cheque dialog with the same fields and bank ID/spinner pairing as the
            // edit dialog, but without preloaded values.
            case R.id.menu_add_doc_det:
                final Dialog dialog = new Dialog(getContext());
                View view = getLayoutInflater().inflate(R.layout.dialog_add_doc_det, null);
                final EditText chek_note = (EditText) view.findViewById(R.id.Notes);
                final EditText chek_debit = (EditText) view.findViewById(R.id.Debit);
                final EditText chek_acc = (EditText)view.findViewById(R.id.Cheque_BankAcc);
                final EditText chek_no   = (EditText)view.findViewById(R.id.Cheque_ChequeNo);
                final EditText bank_id   = (EditText)view.findViewById(R.id.bank_id);
                final EditText bank_branch_id = (EditText)view.findViewById(R.id.bank_branch_id);
                final Spinner bank_spinner = (Spinner)view.findViewById(R.id.Cheque_CBank);

                SQLiteDB.BankT.setHelper(getContext());
                BankIDList = SQLiteDB.BankT.getListID();
                BankList = SQLiteDB.BankT.getListName();

                ArrayAdapter<String> adapter_bank = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, BankList);
                adapter_bank.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                bank_spinner.setAdapter(adapter_bank);
                // The same two-way pairing as in the edit dialog: a spinner choice fills the ID
                // field, and a typed ID moves the spinner.
                bank_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        String Bank_ID    = BankIDList.get(position);
                        bank_id.setText(Bank_ID);
                        bank_id.setSelection(bank_id.getText().length());
                    }
                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                bank_id.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        bank_spinner.setSelection(BankIDList.indexOf(bank_id.getText().toString()));
                    }
                });


                dialog.setTitle("اضافة شيك");
                dialog.setContentView(view);
                WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                layoutParams.copyFrom(dialog.getWindow().getAttributes());
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
                dialog.getWindow().setAttributes(layoutParams);
                Button btn_add    = (Button) view.findViewById(R.id.btn_add);
                Button btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
                final Spinner dateDay = (Spinner)view.findViewById(R.id.Cheque_dateDay);
                final Spinner dateMonth = (Spinner)view.findViewById(R.id.Cheque_dateMonth);
                final Spinner dateYear = (Spinner)view.findViewById(R.id.Cheque_dateYear);
                btn_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String date = new SimpleDateFormat("yyyy/MM/dd").format(new Date());
                        String time = new SimpleDateFormat("HH:mm:ss").format(new Date());
                        SQLiteDB.RecDocDetT.setHelper(getContext());
                        String BankID = bank_id.getText().toString();
                        String BankBranchID = bank_branch_id.getText().toString();
                        ContentValues values = new ContentValues();
                        values.put("DocNo", REC_DOC);
                        values.put("Notes",chek_note.getText().toString());
                        values.put("Debit",chek_debit.getText().toString());
                        values.put("Cheque_BankAcc",chek_acc.getText().toString());
                        values.put("Cheque_CBank",BankID);
                        values.put("Cheque_CBankBranch",BankBranchID);
                        values.put("Cheque_CDATE_D",dateDay.getSelectedItem().toString());
                        values.put("Cheque_CDATE_M",dateMonth.getSelectedItem().toString());
                        values.put("Cheque_CDATE_Y",dateYear.getSelectedItem().toString());
                        values.put("Cheque_ChequeNo",chek_no.getText().toString());

                        // The success toast depends on insertData returning more than 0, but the
                        // list is reloaded and the dialog closed either way.
                        if (SQLiteDB.RecDocDetT.insertData(values)>0){
                            Toast.makeText(getContext(), getString(R.string.check_added_successfully), Toast.LENGTH_SHORT).show();
                        }
                        pripairListview();
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;

            // Reports Up as handled without doing anything here.
            case android.R.id.home:
                return true;
            case R.id.menu_delete_doc:
                AlertDialog.Builder delete_dialog = new AlertDialog.Builder(getContext());
                delete_dialog.setTitle(R.string.delete_doc);
                delete_dialog.setMessage(R.string.want_delete_doc);
                delete_dialog.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {        }
                });
                // Deletes the document row for REC_DOC and then lets docsChanged finish or refresh
                // the host.
                delete_dialog.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SQLiteDB.RecDocT.setHelper(getContext());
                        SQLiteDB.RecDocT.delete(REC_DOC);
                        docsChanged();
                    }
                });
                delete_dialog.show();
                break;
            case R.id.menu_print_doc:
                Log.d("PRINT","PPP");
              androidx.appcompat.app.AlertDialog.Builder print_dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext());
                print_dialog.setTitle(R.string.print_doc);
                print_dialog.setMessage(R.string.wantـprintـdocument);
                print_dialog.setIcon(R.drawable.print);
                print_dialog.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Printer type "1" prints over Bluetooth on the calling thread. Type "2"
                        // runs networkPrint on a new thread. Any other value prints nothing.
                        if (Config.getPrinterType(getContext()).equals("1")) {
                            try {
                                dialog.dismiss();
                                print();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }else if (Config.getPrinterType(getContext()).equals("2")) {
                            Thread t =new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        networkPrint();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                            t.start();
                        }
                    }
                });
                print_dialog.setNegativeButton(R.string.cancel, null);
                print_dialog.show();
                break;
            // Sets the manual number. The dialog is pre-filled from a fresh query of the row,
            // which shadows the field cursor inside this case. Cancel leaves the row unchanged.
            case R.id.change_manual_no:
                SQLiteDB.myHelper.setHelper(getContext());
                final Cursor cursor = SQLiteDB.RecDocT.getByDocNo(REC_DOC);
                final EditText noteText = new EditText(getContext());
                noteText.setGravity(Gravity.CENTER);
                noteText.setHint(R.string.manual_no);
                noteText.setWidth(200);
                noteText.setTextColor(getResources().getColor(R.color.colorAccent));
                // Shows the current manual number, or an empty field if it was never set.
                noteText.setText(cursor.getString(cursor.getColumnIndex("ManualNo")));
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setTitle(R.string.enter_manual_number)
                        .setView(noteText).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SQLiteDB.RecDocT.setHelper(getContext());
                        SQLiteDB.RecDocT.setDocManualNo(REC_DOC,noteText.getText().toString());
                    }
                }).setNegativeButton(android.R.string.cancel,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).setIcon(R.mipmap.ic_launcher).show();

                break;
            case R.id.menu_add_doc_save:
                String curid = CurIDList.get(curid_spinner.getSelectedItemPosition());
                ContentValues value = new ContentValues();
                value.put("CurID", curid);
                value.put("CashValue", Config.toDouble(DocValue.getText().toString()));
                SQLiteDB.RecDocT.setHelper(getContext());
                SQLiteDB.RecDocT.update(value,REC_DOC);
                flagDoc();
                break;
        }
        return true;
    }

    /**
     * After a delete or a post: the customer screen reloads its document list and the receipt
     * editor closes; inside the docs wizard nothing follows.
     */
    void docsChanged() {
        // Any host that is neither EditRecDocActivity nor the docs wizard is cast to
        // ViewCustomerActivity, so another host would fail here with a ClassCastException.
        if (getActivity() instanceof EditRecDocActivity) {
            getActivity().finish();
        } else if (!getActivity().getLocalClassName().equals("Invs.DocsWizardActivity")) {
            ((ViewCustomerActivity) getActivity()).Docs();
        }
    }

    /**
     * Asks whether to post the document. Post flags the row and calls docsChanged. Post-and-print
     * flags the row first, so getDocZPL sees save == 1 and prints the posted heading and the
     * balance line.
     */
    public void flagDoc(){
        androidx.appcompat.app.AlertDialog.Builder mMessage = new androidx.appcompat.app.AlertDialog.Builder(getContext());
        mMessage.setMessage(R.string.want_post_doc);
        mMessage.setTitle(R.string.post_doc);
        mMessage.setPositiveButton(R.string.post, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SQLiteDB.RecDocT.setDocFlagged(REC_DOC);
                docsChanged();
            }});

        mMessage.setNeutralButton(R.string.post_and_print,  new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SQLiteDB.RecDocT.setDocFlagged(REC_DOC);
                // Bluetooth printing blocks here until it is sent. Network printing runs on its
                // own thread, and docsChanged runs right after the thread starts without waiting
                // for it.
                if (Config.getPrinterType(getContext()).equals("1")) {
                    try {
                        print();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else if (Config.getPrinterType(getContext()).equals("2")) {
                    Thread t =new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                networkPrint();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    t.start();
                }
                docsChanged();
            }});
        mMessage.setNegativeButton(R.string.cancel, null);
        mMessage.show();
    }


    /**
     * Fallback status check against IP2, run only when that setting is non-empty; otherwise
     * server_connect keeps its last value. It uses app_context because it is called from response
     * callbacks that can arrive after detach.
     */
    public void chekServerIP2(){
        if (!Config.getIP2(app_context).equals("")){
            RequestQueue MyRequestQueue = Volley.newRequestQueue(app_context);//Creating a Request Queue
            final String url = Config.getURL(app_context,Config.getIP2(app_context), Config.URL.SERVERSTATUS); //Server URL
            StringRequest MyStringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Only a status equal to 1 marks the server as reached and switches IP to
                        // IP2; every other outcome leaves server_connect false.
                        if (jsonObject.getInt("status")!=1){
                            server_connect=false;
                        }else {
                            server_connect=true;
                            IP = Config.getIP2(app_context);
                        }
                    } catch (JSONException e) {
                        server_connect=false;
                    }
                }
            }, new Response.ErrorListener() { //Create an error listener to handle errors appropriately.
                @Override
                public void onErrorResponse(VolleyError error) {
                    server_connect=false;
                }
            }){};//End of StringRequest
            MyRequestQueue.add(MyStringRequest);
        }
    }
    /**
     * Builds one ZPL label for the document. Calling it has a side effect: when the document is
     * posted and not yet printed, it marks the row as printed.
     */
    public String getDocZPL(){
        /*******************************************PRINT***********************************************************/
        DataList = SQLiteDB.RecDocDetT.getByDocNo(REC_DOC);
        // A fresh query of the document row, so the save and Printed flags are current. The
        // account ID is still read from the field cursor.
        Cursor cursor = SQLiteDB.RecDocT.getByDocNo(REC_DOC);

        String for_what = cursor.getString(cursor.getColumnIndex("ForWhat"));
        if (for_what==null){ for_what="";}
        int save = cursor.getInt(cursor.getColumnIndex("save"));
        int printed = cursor.getInt(cursor.getColumnIndex("Printed"));
        String mannual_number = cursor.getString(cursor.getColumnIndex("ManualNo"));

        // The heading depends on the flags: save 1 with Printed 0 gives the first-print heading
        // and records the print; save 1 with Printed 1 gives the copy heading; an unposted
        // document keeps the default heading.
        String print_type="غير مرحل";
        if (save==1&&printed==0){
            print_type = "الاصل";
            SQLiteDB.RecDocT.updatePrinted(REC_DOC);
        }else if (save==1&&printed==1){
            print_type = "نسخة";
        }

        String resaler = SQLiteDB.AccountT.getResaler();
        String account_name = SQLiteDB.AccountT.getNameByID(this.cursor.getString(this.cursor.getColumnIndex("AccountID")));


        // y is the running vertical position in dots. The header fields sit at fixed offsets from
        // 290, and each body row adds 55.
        int y=290;
        String zpl = "";

        zpl="^PA0,1,1,1";
        zpl+="^FWN,0"+ Config.getValue(getContext(),"ZPL_LOGO");
        // ^FO places a field at x,y, ^A1N picks font 1 at the given size, ^FD holds the text and
        // ^FS ends the field. The date and time are read through the field cursor's column indexes
        // but from the freshly queried row.
        zpl+="^FWR,1^FO350,"+(y)+"^A1N30,30^FD"+"مستند قبض"
                +" ^FS"+
                "^FO550,"+(y+40)+"^A1N25,25^FD"+"مقبوض من: "+account_name+" ^FS"+
                "^FO550,"+(y+70)+"^A1N25,25^FD"+" المندوب: "+resaler+" ^FS"+
                "^FO550,"+(y)+"^A1N22,22^FD"+" التاريخ: "+cursor.getString(this.cursor.getColumnIndex("DocDATE"))+"^FS"+
                "^FO550,"+(y+20)+"^A1N20,20^FD"+" "+cursor.getString(this.cursor.getColumnIndex("DocTime"))+"  ^FS"+"\n";

        // The manual number field is added only when the column is not null.
        if (mannual_number!=null) zpl+="^FO140,"+(y)+"^A1N22,22^FD"+" No:"+mannual_number+" ^FS";

        // Prints the heading box and the four column titles at x 80, 200, 370 and 550, followed by
        // a long run of one repeated character in a 10-dot font that is printed between rows.
        zpl  += "^FO100,"+(y+30)+"^A1N22,22^FD"+" "+print_type+" ^FS"+
                " ^FO110,"+(y+20)+"^GB100,35,2^FS"+
                "^FO80,"+(y+110)+"^A1N22,22^FD"+"المبلغ "+"^FS"+
                "^FO200,"+(y+110)+"^A1N22,22^FD"+"ت.استحقاق "+"^FS"+
                "^FO370,"+(y+110)+"^A1N22,22^FD"+"رقم الشيك "+"^FS"+
                "^FO550,"+(y+110)+"^A1N22,22^FD"+"البيان"+"^FS"+
                "^FO550,"+(y+140)+"^A1N10,10^FD"+"\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+" ^FS";
        y+=140;
        // A cash line is printed only when the cash field is non-empty. It fills just the amount
        // column and a fixed label, then moves y down by 55.
        if (DocValue.getText().toString().length()>0){
            zpl  += "^FO80,"+(y+35)+"^A1N22,22^FD"+DocValue.getText().toString()+" ^FS"+
                    "^FO200,"+(y+35)+"^A1N22,22^FD"+" "+" ^FS"+
                    "^FO370,"+(y+35)+"^A1N22,22^FD"+" "+"^FS"+
                    "^FO550,"+(y+35)+"^A1N22,22^FD"+"صندوق نقدي "+"^FS"+
                    "^FO550,"+(y+55)+"^A1N10,10^FD"+"\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+" ^FS";
            y+=55;
        }
        int index =0 ;
        // One row per cheque: amount (records[5]) at x 80, date (records[1]) at 200, cheque number
        // (records[4]) at 370 and a fixed label at 550, each row moving y down by 55.
        while (index<DataList.size()) {
            String[] records = DataList.get(index);
            zpl  += "^FO80,"+(y+35)+"^A1N22,22^FD"+records[5]+" ^FS"+
                    "^FO200,"+(y+35)+"^A1N22,22^FD"+records[1]+" ^FS"+
                    "^FO370,"+(y+35)+"^A1N22,22^FD"+records[4]+"^FS"+
                    "^FO550,"+(y+35)+"^A1N22,22^FD"+"صندوق الشيكات "+"^FS";
            zpl+="^FO550,"+(y+55)+"^A1N10,10^FD"+"\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+" ^FS";
            y+=55;
            index+=1;
        }

        zpl+="^FO550,"+(y+20)+"^A1N10,10^FD"+"\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+" ^FS";

        // The document value is the total currently shown on screen, not a column of the row. The
        // currency name comes from the row's CurName column.
        zpl  += "^FO500,"+(y+60)+"^A1N22,22^FD"+" البيان: "+for_what+"^FS"+
                "^FO250,"+(y+100)+"^A1N22,22^FD"+" قيمة المستند: "+doc_total_value.getText().toString()+" ^FS"+
                "^FO250,"+(y+140)+"^A1N22,22^FD"+" العملة: "+cursor.getString(cursor.getColumnIndex("CurName"))+" ^FS";
        // Only posted documents show the account balance, and the signature block moves down 40 to
        // make room.
        if (save==1){
            zpl  += "^FO250,"+(y+180)+"^A1N22,22^FD"+" الرصيد الحالي: "+cursor.getString(cursor.getColumnIndex("AccountBalance"))+" ^FS";
            y+=40;
        }


        zpl  += "^FO450,"+(y+240)+"^A1N22,22^FD"+" توقيع المندوب "+"^FS"+
                "^FO250,"+(y+240)+"^A1N22,22^FD"+" توقيع الزبون "+"^FS"+
                "^FO550,"+(y+290)+"^A1N10,10^FD"+"\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+" ^FS";



        // The header is prepended last because the label length ^LL depends on the final y. For
        // example, with a cash line, two cheques and a posted document, y goes 290, 430, 485, 540,
        // 595, then 635, so ^LL is 1075. ^CI28 selects UTF-8, and ^CW1 maps font 1, used by every
        // ^A1N field, to a TrueType file on the printer.
        zpl  = "^XA"+"^CI28^CW1,E:TT0003M_.TTF"+"^LL"+(y+440)+"^FS"+zpl;
        zpl+="^XZ";
        return zpl;
    }

    /**
     * When print_2copy is set, the label is built twice and both are sent in one write. The second
     * build re-reads the row after the first has called updatePrinted, so it can take the copy
     * heading.
     */
    public void print() throws IOException {
        String zpl = getDocZPL();

        if(Config.getBoolValueM(getContext(),"print_2copy")){
            zpl += getDocZPL();
        }

        // Finds, opens, writes to and closes the Bluetooth printer in sequence. An IOException
        // goes to the caller, which only prints its stack trace.
        MyBlutoothAdapter my_blutooth_printer = new MyBlutoothAdapter(getContext());
        my_blutooth_printer.findBT();
        my_blutooth_printer.openBT();
        my_blutooth_printer.sendData(zpl);
        my_blutooth_printer.closeBT();
    }

    /**
     * Fills the HTML template of report 901 with this document and prints it as an image on the
     * network printer. Nothing is printed unless the returned report carries id 901.
     */
    void networkPrint(){
        SQLiteDB.RetInv.setHelper(app_context);
        String resaler = SQLiteDB.AccountT.getResaler();

        final ReportOnject r = SQLiteDB.Reports.getReport(901);
       if (r.id==901) {
           /*******************************************PRINT***********************************************************/
           DataList = SQLiteDB.RecDocDetT.getByDocNo(REC_DOC);
           Cursor cursor = SQLiteDB.RecDocT.getByDocNo(REC_DOC);
           // The account name comes from the field cursor; the date, time and manual number come
           // from a fresh query of the row.
           String account_name = SQLiteDB.AccountT.getNameByID(this.cursor.getString(this.cursor.getColumnIndex("AccountID")));
           String manual_no = cursor.getString(cursor.getColumnIndex("ManualNo"));

           // The header placeholders are replaced with the document date and time, the manual
           // number or an empty string when it is null, and the customer name.
           String IMG =
                   r.header
                           .replace("{{DOCDATE}}", cursor.getString(cursor.getColumnIndex("DocDATE")) + " " + cursor.getString(cursor.getColumnIndex("DocTime")))
                           .replace("{{MANUALNO}}", manual_no == null ? "" : manual_no)
                           .replace("{{CUSTNAME}}", account_name);

           String footer = r.footer;

           // Each line of the receipt is a copy of the body template. The cash line is added only
           // when the cash field is non-empty, with empty cheque number and date.
           if (DocValue.getText().toString().length() > 0) {
               String IMG_body = r.body.replace("{{ACCNAME}}", "صندوق نقدي").replace("{{CHEUQNO}}", "").replace("{{CHEQUEDATE}}", "").replace("{{CVALUE}}", DocValue.getText().toString());
               IMG += IMG_body;
           }
           int index = 0;
           while (index < DataList.size()) {
               String[] records = DataList.get(index);
               String IMG_body = r.body
                       .replace("{{ACCNAME}}", "صندوق الشيكات").replace("{{CHEUQNO}}", records[4]).replace("{{CHEQUEDATE}}", records[1]).replace("{{CVALUE}}", records[5]);
               IMG += IMG_body;
               index++;
           }

           // With no cheques the total is the cash field's text. Otherwise it is the row's
           // DocValue column read as a double, so a value of 200 prints as 200.0.
           if (DataList.size() == 0) footer = footer.replace("{{DOCTOTAL}}", "" + DocValue.getText().toString());
           else footer = footer.replace("{{DOCTOTAL}}", "" + cursor.getDouble(cursor.getColumnIndex("DocValue")));
           // the currency name is filled in the footer only
           IMG += footer.replace("{{CURNAME}}",CurList.get(curid_spinner.getSelectedItemPosition()));
           // The final HTML is the header, then one body copy per line, then the footer with its
           // currency placeholder replaced by the selected spinner name.
           final String html = IMG;

           final String printer_id = Config.getNetworkPrinterIP(app_context);

           // Rendering and the TCP print run in doInBackground. A null bitmap returns 0 and prints
           // nothing; errors are only logged.
           AsyncTask<Void, Void, Integer> asyncTask = new AsyncTask<Void, Void, Integer>() {
               @Override
               protected Integer doInBackground(Void... params) {
                   // Renders the HTML in a WebView to a bitmap 2800 pixels wide with a text zoom
                   // of 1000.
                   Html2Bitmap html2Bitmap = new Html2Bitmap.Builder()
                           .setContext(app_context)
                           .setContent(WebViewContent.html(html))
                           .setBitmapWidth(2800)
                           .setTextZoom(1000)
                           .setStrictMode(true)
                           .build();
                   Bitmap bmp = html2Bitmap.getBitmap();
                   if (bmp == null) {
                       return 0;
                   }
                   EscPosPrinter printer = null;
                   try {
                       // Connects to the configured network printer address on port 9100 with a
                       // 2000 timeout, using the dpi and paper width stored in the report.
                       printer = new EscPosPrinter(new TcpConnection(printer_id, 9100, 2000), r.dpi, r.width_mm, 1);
                       int imageWidthpc = bmp.getWidth();
                       int imageHeightpc = bmp.getHeight();
                       // the image is sent in slices of at most 256 pixel rows
                       StringBuilder text = new StringBuilder();
                       // For example, an image 600 rows tall is cut at y 0 and 256 into two slices
                       // of 256 rows, and at y 512 into a last slice of 88 rows, because 512 plus
                       // 256 reaches the height. Each slice becomes a centred [C]<img> line in
                       // hex.
                       int incremental_y = 0;
                       while (incremental_y < imageHeightpc) {
                           Bitmap bitmapIt;
                           if (incremental_y + 256 >= imageHeightpc) {
                               bitmapIt = Bitmap.createBitmap(bmp,0,incremental_y,imageWidthpc,imageHeightpc-incremental_y);
                           } else {
                               bitmapIt = Bitmap.createBitmap(bmp,0,incremental_y,imageWidthpc,256);
                           }
                           final String img = "[C]<img>" + PrinterTextParserImg.bitmapToHexadecimalString(printer, bitmapIt) + "</img>\n";
                           text.append(img);
                           incremental_y += 256;
                       }
                       // All slices are printed in one formatted call, which also cuts the paper.
                       printer.printFormattedTextAndCut(text.toString());
                   } catch (EscPosConnectionException e) {
                       e.printStackTrace();
                   } catch (EscPosEncodingException e) {
                       e.printStackTrace();
                   } catch (EscPosBarcodeException e) {
                       e.printStackTrace();
                   } catch (EscPosParserException e) {
                       e.printStackTrace();
                   } finally {
                       // The printer is disconnected whether or not printing threw, as long as the
                       // connection object was created.
                       if (printer != null) {
                           printer.disconnectPrinter();
                       }
                   }

                   return 0;
               }

               @Override
               protected void onPostExecute(Integer integer) {
               }
           };
           asyncTask.execute();
       }
    }
    /**
     * Posts the receipt as a form to the print endpoint on the confirmed server IP. A failed
     * request sets server_connect back to false; a reply is only logged.
     */
    void networkPrint2() {

        RequestQueue MyRequestQueue = Volley.newRequestQueue(getContext());//Creating a Request Queue
        final String url = Config.getURL(getContext(), IP, Config.URL.RECDOC_NETWORK_PRINT); //Server URL
        StringRequest MyStringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
            Log.d("HTTP",response);
            }
        }, new Response.ErrorListener() { //Create an error listener to handle errors appropriately.
            @Override
            public void onErrorResponse(VolleyError error) {
                server_connect = false;
            }
        }) {
            // Holds the repeated AccountName[] and Value[] pairs. They cannot live in the params
            // map, since a map keeps one value per key.
            final List<String[]> rows = new ArrayList<>();
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> params = new ArrayMap<>();
                // rows is cleared first, so each call to getParams rebuilds the pairs instead of
                // appending to them again.
                rows.clear();
                SQLiteDB.Inv.setHelper(getContext());
                DataList = SQLiteDB.RecDocDetT.getByDocNo(REC_DOC);

                String account_name = SQLiteDB.AccountT.getNameByID(cursor.getString(cursor.getColumnIndex("AccountID")));
                params.put("PRINTER_IP",Config.getNetworkPrinterIP(getContext()));
                params.put("NAME",account_name);

                // A cash line adds one AccountName[]/Value[] pair, and each cheque adds another
                // with its amount from records[5].
                if (DocValue.getText().toString().length() > 0) {
                    rows.add(new String[]{"AccountName[]","صندوق نقدي"});
                    rows.add(new String[]{"Value[]",DocValue.getText().toString()});
                }

                int index = 0;
                while (index < DataList.size()) {
                    String[] records = DataList.get(index);
                    rows.add(new String[]{"AccountName[]","صندوق الشيكات"});
                    rows.add(new String[]{"Value[]",records[5]});
                    index++;
                }

                // TOTAL is the total shown on screen, and CUR is the name, not the ID, of the
                // selected currency.
                params.put("TOTAL",""+doc_total_value.getText().toString());
                params.put("CUR",""+CurList.get(curid_spinner.getSelectedItemPosition()));
                return params;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                // Calls getParams before walking rows, which is the order that fills rows. Each
                // key and value is URL-encoded as UTF-8 and every pair ends with '&'. For example,
                // cash 50 and one cheque of 100 end the body with
                // AccountName%5B%5D=...&Value%5B%5D=50&AccountName%5B%5D=...&Value%5B%5D=100&.
                StringBuilder body = new StringBuilder();
                try {
                    for (Map.Entry<String, String> e : getParams().entrySet())
                        body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
                    for (String[] row : rows)
                        body.append(URLEncoder.encode(row[0], "UTF-8")).append('=').append(URLEncoder.encode(row[1], "UTF-8")).append('&');
                    return body.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new RuntimeException(e);
                }
            }
        };
        MyRequestQueue.add(MyStringRequest);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_edit_doc, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Reads the save flag from the cursor loaded in onCreateView. A posted document hides the
        // add, delete, manual-number and save items.
        int save = cursor.getInt(cursor.getColumnIndex("save"));
        if (save == 1) {
            menu.findItem(R.id.menu_add_doc_det).setVisible(false);
            menu.findItem(R.id.menu_delete_doc).setVisible(false);
            menu.findItem(R.id.change_manual_no).setVisible(false);
            menu.findItem(R.id.menu_add_doc_save).setVisible(false);
            // A posted document shows Print only when print_recdoc is "1". An unposted one also
            // needs allow_print_without_save to be "1".
            menu.findItem(R.id.menu_print_doc).setVisible(Config.getValue(getContext(),"print_recdoc").equals("1")?true:false);
        } else {
            menu.findItem(R.id.menu_add_doc_det).setVisible(true);
            menu.findItem(R.id.menu_delete_doc).setVisible(true);
            menu.findItem(R.id.change_manual_no).setVisible(true);
            menu.findItem(R.id.menu_add_doc_save).setVisible(true);
            menu.findItem(R.id.menu_print_doc).setVisible(Config.getValue(getContext(),"print_recdoc").equals("1")&&Config.getValue(getContext(),"allow_print_without_save").equals("1")?true:false);
        }
        // Inside the docs wizard, delete and save are always hidden, whatever the save flag.
        if(getActivity().getLocalClassName().equals("Invs.DocsWizardActivity")){
            menu.findItem(R.id.menu_delete_doc).setVisible(false);
            menu.findItem(R.id.menu_add_doc_save).setVisible(false);
        }

        if(getActivity().getLocalClassName().equals("Invs.DocsWizardActivity")){
            // For an auto-payment invoice in the wizard, every action is hidden, printing
            // included.
            if (SQLiteDB.Inv.getByDocNo(""+((DocsWizardActivity)getActivity()).InvNo).autopayment){
                menu.findItem(R.id.menu_add_doc_det).setVisible(false);
                menu.findItem(R.id.menu_delete_doc).setVisible(false);
                menu.findItem(R.id.change_manual_no).setVisible(false);
                menu.findItem(R.id.menu_add_doc_save).setVisible(false);
                menu.findItem(R.id.menu_print_doc).setVisible(false);
            }
        }
    }

}
