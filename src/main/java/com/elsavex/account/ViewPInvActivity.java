/*
 * Shows one invoice document, picked by the INV_NO and CUSTOMER extras, and keeps its header and
 * lines in the SQLiteDB tables in step with the screen. prepairData runs on every onStart. It
 * loads the header, the account and the lines, then fills the discount, total, value and notes
 * fields and the list. The discount and notes watchers and setTotals write the header back through
 * updateInv after each edit. Lines are added by barcode or by name through the autocomplete field
 * and myAddIeamDialog, and are edited or deleted from the list's context menu; each of these paths
 * ends in prepairData. The options menu prints to a Bluetooth label printer, previews the document
 * as HTML for the system print service, edits the note, manual number or date, deletes the
 * document, or posts it to the server, which marks it synced and locks the discount fields.
 */
package com.elsavex.account;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.ContentValues;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Dialogs.AddItemDialog;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.ThiredParty.chainway.Barcode2D;
import com.elsavex.account.views.CustomAutoCompleteView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewPInvActivity extends AppCompatActivity {

    /**
     * Binds DataList to the list rows. It always reads the activity's current DataList, and
     * prepairData installs a fresh MyAdapter after each reload.
     */
    public class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return DataList.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each call inflates a fresh row and fills it from the line at this position.
            // Quantities, bonus, price and line total are formatted for display by
            // Config.getValueDecemal.
            View view = getLayoutInflater().inflate(R.layout.list_view_inv_item, null);
            final InvDetObject ite = DataList.get(position);
            TextView CatName = (TextView) view.findViewById(R.id.CatName);
            TextView CatQty = (TextView) view.findViewById(R.id.CatQty);
            TextView CatBonus = (TextView) view.findViewById(R.id.CatBonus);
            TextView CatPrice = (TextView) view.findViewById(R.id.CatPrice);
            ImageView img_item_notes = (ImageView) view.findViewById(R.id.img_item_notes);
            TextView CatCount = (TextView) view.findViewById(R.id.CatCount);
            CatName.setText(ite.CatName);
            CatQty.setText(Config.getValueDecemal("" + ite.CatQty, getBaseContext()));
            CatBonus.setText(Config.getValueDecemal("" + ite.CatBonus, getBaseContext()));
            CatPrice.setText(Config.getValueDecemal("" + ite.CatPrice, getBaseContext()));
            CatCount.setText(Config.getValueDecemal("" + ite.CatCount, getBaseContext()));
            img_item_notes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The note is keyed by the row's Serial; confirming overwrites it in the
                    // detail table.
                    SQLiteDB.CateSSuppliersDocDetT.setHelper(getBaseContext());
                    // The field starts with the note already stored for this line, so pressing
                    // cancel leaves the note as it was.
                    final EditText edittext = new EditText(getBaseContext());
                    edittext.setGravity(Gravity.CENTER);
                    edittext.setHint("ملاحظات الصنف");
                    edittext.setWidth(200);
                    edittext.setTextColor(getResources().getColor(R.color.colorAccent));
                    edittext.setText(SQLiteDB.CateSSuppliersDocDetT.getCatNote("" + ite.Serial));
                    new AlertDialog.Builder(ViewPInvActivity.this)
                            .setTitle("ملاحظات الصنف")
                            .setMessage("ادخل ملاحظات الصنف  ثم انقر على موافق")
                            .setView(edittext)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    SQLiteDB.CateSSuppliersDocDetT.setCatNote("" + ite.Serial, edittext.getText().toString());
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            })
                            .setIcon(R.mipmap.ic_launcher).show();
                }
            });
            return view;
        }

        /**
         * onContextItemSelected reaches rows through info.position and DataList, not through
         * getItem or getItemId.
         */
        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }
    }

    ListAdapter listAdapter;
    Barcode2D barcode2D;
    Toolbar toolbar;
    /**
     * Both are set once in onCreate from the starting intent's extras. INV_NO keys every read and
     * write of the header and the lines in this activity.
     */
    String INV_NO, CUSTOMER;
    TextView Doc_Value;
    EditText DisCount_P, DisCount_V, total, Notes;

    ListView listView;
    /**
     * The header as prepairData last read it. The autocomplete item click takes data.DocNo from
     * it, and the HTML preview reads a fresh copy instead.
     */
    public InvObject data;
    AccountObject accountObject;
    /**
     * Copied from data.Sync by prepairData. A value of 1 selects the synced options menu and
     * disables both discount fields.
     */
    int sync;
    public WebView myWebView;
    /**
     * The document's lines. prepairData replaces the list on every reload. The adapter, the
     * context menu, the label print, the HTML preview and onBackPressed all read it.
     */
    List<InvDetObject> DataList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pinv);
        // getExtras returns null when the intent carries no extras, so the starting intent must
        // supply INV_NO and CUSTOMER.
        Bundle extras = getIntent().getExtras();
        INV_NO = extras.getString("INV_NO");
        CUSTOMER = extras.getString("CUSTOMER");
        toolbar = (Toolbar) findViewById(R.id.toobar);
        toolbar.setTitle("فاتورة مشتريات");

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        listView = (ListView) findViewById(R.id.listview_view_inv);
        DisCount_V = (EditText) findViewById(R.id.DisCount_V);
        DisCount_P = (EditText) findViewById(R.id.DisCount_P);
        Doc_Value = (TextView) findViewById(R.id.Doc_Value);
        Notes = (EditText) findViewById(R.id.Notes);
        total = (EditText) findViewById(R.id.total);

        myAutoComplete = (CustomAutoCompleteView) findViewById(R.id.myautocomplete);
        // The watcher searches categories by name as the user types and swaps the suggestions
        // shown under the field.
        myAutoComplete.addTextChangedListener(new CustomAutoCompleteTextChangedListener(getBaseContext()));

        // The adapter starts on the placeholder array held in item. The watcher replaces both the
        // array and the adapter whenever the suggestions change.
        myAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_dropdown_item_1line, item);
        myAutoComplete.setAdapter(myAdapter);
        myAutoComplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                SQLiteDB.CategoryT.setHelper(getBaseContext());
                // Looks up by the current document and account from data and accountObject, which
                // prepairData sets in onStart. The field holds the tapped name, which the text
                // watcher has searched again, so the name is matched to its row in categorys.
                int index = Arrays.asList(item).indexOf(myAutoComplete.getText().toString());
                // categorys.get(index) depends on the field text matching a suggestion exactly.
                // convertArraytoStrings builds item from categorys in the same order, so a
                // suggestion's position in item is its position in categorys.
                CategoryItem cat = SQLiteDB.CateSSuppliersDocDetT.getItemByBarcode(accountObject.ACCOUNTID,
                        data.DocNo + "", categorys.get(index).itemID);
                // When no line comes back, nothing opens and the text stays. Otherwise the add
                // dialog opens and the field is cleared for the next entry.
                if (cat != null) {
                    myAddIeamDialog addIeamDialog = new myAddIeamDialog();
                    addIeamDialog.show(ViewPInvActivity.this, data.DocNo + "", cat, 0);
                    myAutoComplete.setText("");
                }
            }
        });
        myAutoComplete.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){

            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                Log.d("myAutoComplete", "onItemSelected");
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Log.d("myAutoComplete", "onNothingSelected");
            }
        });
        myAutoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("Click", "Click");
            }
        });
        Config.getValue(this, "barcode_filed");
        registerForContextMenu(listView);
        myAutoComplete.requestFocus();
        myAutoComplete.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent ev) {
                Log.d("NNNN", "" + ev.toString());
                // Acts only on the key release of the listed codes, so one press gives one lookup.
                // Key-down events and all other keys skip the lookup.
                if ((keyCode == 0 || keyCode == 285 || keyCode == 286 || keyCode == 103 || keyCode == 102 || keyCode == 186 || keyCode == 293
                        || keyCode==279)
                        && ev.getAction() == KeyEvent.ACTION_UP) {
                    // With selid at 0, the length test only checks that the field is not empty.
                    int selid = 0;
                    if (myAutoComplete.getText().toString().length() > selid) {
                        SQLiteDB.CategoryT.setHelper(getBaseContext());
                        // Unlike the item click, this lookup passes CUSTOMER and INV_NO from the
                        // intent, and the raw field text is the code to match.
                        CategoryItem cat = SQLiteDB.CateSSuppliersDocDetT.getItemByBarcode(CUSTOMER + "",
                                INV_NO + "", myAutoComplete.getText().toString());
                        if (cat != null) {
                            myAddIeamDialog addIeamDialog = new myAddIeamDialog();
                            addIeamDialog.show(ViewPInvActivity.this, INV_NO + "", cat, 0);
                            myAutoComplete.setText("");
                        } else {
                            // Selecting the unmatched text lets the next entry replace it instead
                            // of being appended to it.
                            myAutoComplete.selectAll();
                        }
                    }
                }

                Log.d("NNNN", keyCode + "");
                // Returning false leaves the key to the field's normal handling as well, including
                // the listed codes after a lookup.
                return false;
            }

        });


        DisCount_P.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The focus test means only typing in this field converts the percent. When the
                // other watcher writes DisCount_P from code, DisCount_V has focus, so the two
                // watchers do not keep setting each other.
                if (getCurrentFocus() == DisCount_P) {
                    double dv = Config.toDouble(total.getText().toString());
                    double dis = Config.toDouble(DisCount_P.getText().toString());
                    // A percent discount is turned into an amount of the lines' total; for
                    // example, 5% of 200 is 10, which is written to the value field.
                    double dis_value = dis * dv / 100;
                    // The cap is a percentage kept in config under max_discount_p. It bounds both
                    // the percent and the fixed discount.
                    double max_dis = Config.toDouble(Config.getValue(getBaseContext(), "max_discount_p"));
                    double factor = dv * max_dis / 100;
                    // With a total of 200 and a cap of 10, the limit is 20. Entering 15% gives 30,
                    // which is over the limit and is rejected.
                    if (dis_value > factor) {
                        DisCount_P.setError("الخصم خطأ");
                        // Writing 0 while this field still has focus runs this watcher again with
                        // 0, which writes 0 into DisCount_V.
                        DisCount_P.setText("0");
                    } else {

                        DisCount_V.setText(Config.round(dis_value + ""));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every change, including changes made from code by the other watcher
                // and by prepairData, so Doc_Value and the stored header follow each one.
                setTotals();
            }
        });
        DisCount_V.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same focus guard as the percent field: a fixed amount written from code by the
                // percent watcher is not converted back.
                if (getCurrentFocus() == DisCount_V) {
                    double dv = Config.toDouble(total.getText().toString());
                    double discount = Config.toDouble(DisCount_V.getText().toString());
                    double max_dis = Config.toDouble(Config.getValue(getBaseContext(), "max_discount_p"));
                    if (discount == Double.NaN) discount = 0;
                    double factor = max_dis * dv / 100;
                    Log.d("DISCOUNT", "docv: " + dv + " discv:" + discount + " maxdis:" + factor);
                    // The fixed discount is capped at max_discount_p percent of the lines'
                    // total; for example, with total 200 and a cap of 10, anything above 20 is
                    // rejected and reset to 0.
                    if (discount > factor) {
                        DisCount_V.setError("الخصم خطأ");
                        DisCount_V.setText("0");
                    } else {
                        double discount_p = 0;
                        // For 20 off a total of 200, the percent is 10. With a total of 0 and a
                        // finite cap setting the limit is 0, so any positive amount was already
                        // rejected and the division only runs on a non-zero total.
                        if (discount > 0) discount_p = discount * 100 / dv;
                        // Writing DisCount_P from here does not convert back, because this field
                        // holds focus, but that field's afterTextChanged still runs setTotals.
                        DisCount_P.setText(Config.round(discount_p + ""));
                        // Called here because this watcher's afterTextChanged does nothing.
                        setTotals();
                    }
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
                // Stores the whole header after every edit of the notes, including the setText
                // done by prepairData, using the discount and value fields as they stand.
                SQLiteDB.Inv.setHelper(getBaseContext());
                SQLiteDB.Suppliers.updateInv(INV_NO, DisCount_P.getText().toString(), DisCount_V.getText().toString()
                        , Doc_Value.getText().toString(), Notes.getText().toString()
                );
            }
        });
        DisCount_P.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moves the cursor to the end on every focus change, gained or lost, so typing
                // adds to the value shown.
                DisCount_P.setSelection(DisCount_P.getText().length());
            }
        });
        DisCount_V.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                DisCount_V.setSelection(DisCount_V.getText().length());
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        // Reloading on every start refreshes the lines and totals after returning from
        // CatalogListActivity or any other screen.
        prepairData();
    }

    //autocomplete code
    String[] item = new String[]{"please enter text"};
    /**
     * Replaced, not updated, each time item is rebuilt.
     */
    ArrayAdapter<String> myAdapter;
    /**
     * Category rows behind the current suggestions, held in the same order as the names in item.
     */
    ArrayList<CategoryItem> categorys = new ArrayList<>();
    CustomAutoCompleteView myAutoComplete;


    /**
     * Refreshes categorys, item and the dropdown adapter as the autocomplete text changes. The
     * context passed in is stored but the lookups use the activity's base context.
     */
    public class CustomAutoCompleteTextChangedListener implements TextWatcher {
        public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
        Context context;

        public CustomAutoCompleteTextChangedListener(Context context) {
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {

            // The name search runs only when Config.toInt turns the text into 0. Text that reads
            // as a nonzero number skips it and is left to the key listener.
            int x = Config.toInt(userInput.toString());
            Log.d("NNN", x + "");
            if (x == 0) {
                SQLiteDB.myHelper.setHelper(getBaseContext());
                categorys = SQLiteDB.CategoryT.categorysListByName(userInput.toString());
                convertArraytoStrings();
                myAdapter.notifyDataSetChanged();
                // An ArrayAdapter built on an array keeps showing that array, so the rebuilt item
                // array needs a new adapter set on the field.
                myAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_dropdown_item_1line, item);
                myAutoComplete.setAdapter(myAdapter);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    /**
     * Rebuilds item as the names of categorys in the same order, which is the link the item click
     * uses to map a suggestion back to its row. An empty categorys gives an empty array.
     */
    public void convertArraytoStrings() {
        item = new String[categorys.size()];
        int i = 0;
        for (CategoryItem obj : categorys) {
            item[i] = obj.name;
            i++;
        }
    }


    //autocomplete code end


    void sendData() throws IOException {
        // Builds a label-printer command string for the document and sends it over Bluetooth.
        // Every exception inside is caught and printed, so a failure shows nothing to the user and
        // nothing reaches the caller.
        try {
            SQLiteDB.Inv.setHelper(this);
            // The header is read again here, so the printed name and DisCountV are the stored
            // values. The lines come from DataList as last loaded.
            InvObject data = SQLiteDB.Suppliers.getByDocNo(INV_NO);
            SQLiteDB.CateSSuppliersDocDetT.getByDocNo(INV_NO);
            int i = 0;
            // Fixed heading and column titles in caret commands; each ^FO places a text field at
            // an x,y position.
            String DATA = "^PA0,1,1,1\n" +
                    "^FO200,150^A1N30,30^FDطلبية مبيعات‏ ^FS\n" +
                    "^FO200,200^A1N20,20^FDالسادة: " + data.NAME + "‏ ^FS\n" +
                    "^FO10,230^A1N20,20^FDالمجموع‏ ^FS\n" +
                    "^FO100,230^A1N20,20^FDسعر الوحدة‏ ^FS\n" +
                    "^FO200,230^A1N20,20^FDالبونص‏ ^FS\n" +
                    "^FO300,230^A1N20,20^FDالكمية‏ ^FS\n" +
                    "^FO350,230^A1N20,20^FDالصنف‏ ^FS\n" +
                    "^FO0,250^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ‏ ^FS\n";

            // Each line moves down 10 before it is drawn and 25 after, 35 in all. The first line
            // is drawn at y 260 and the second at 295.
            int start = 250;
            // #export result data
            float count = 0;
            for (i = 0; i < DataList.size(); i++) {
                start += 10;
                InvDetObject inv = DataList.get(i);
                String CatName = inv.CatName;
                String CatQty = Config.getValueDecemal(inv.CatQty + "", getBaseContext());
                String CatBonus = Config.getValueDecemal(inv.CatBonus + "", getBaseContext());
                String CatPrice = Config.getValueDecemal(inv.CatPrice + "", getBaseContext());
                String CatCount = Config.getValueDecemal(inv.CatCount + "", getBaseContext());
                // The sum is taken from the formatted CatCount text, so it uses the displayed
                // precision. Text that Float.parseFloat cannot read throws, which ends the whole
                // print in the catch.
                count += Float.parseFloat(CatCount);
                if (CatName.length() > 25) {
                }

                DATA += "^FO350," + start + "^A1N20,20^FD" + CatName + "‏ ^FS";

                DATA += "^FO10," + start + "^A1N20,20^FD" + CatCount + "‏ ^FS";
                DATA += "^FO100," + start + "^A1N20,20^FD" + CatPrice + "‏ ^FS";
                DATA += "^FO200," + start + "^A1N20,20^FD" + CatBonus + "‏ ^FS";
                DATA += "^FO300," + start + "^A1N20,20^FD" + CatQty + "‏ ^FS";

                start += 25;

            }
            // For two lines, start is 320 here. The rule is drawn at 320, and the three summary
            // lines then sit at 340, 370 and 400.
            DATA += "^FO0," + start + "^A1N10,10^FDــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ‏ ^FS\n";
            start += 20;
            // The discount is the stored DisCountV, which already holds any percentage discount.
            // For count 200 and DisCountV 20, the amount due is 180.
            double disc = data.DisCountV;
            double total = count;

            String totals = "المجموع: " + count;
            String disc_string = "الخصم: " + disc;
            total = total - disc;
            String total_string = "المبلغ المطلوب للدفع: " + total;
            DATA += "^FO0," + start + "^A1N20,20^FD" + totals + "‏ ^FS";
            start += 30;
            DATA += "^FO0," + start + "^A1N20,20^FD" + disc_string + "‏ ^FS";
            start += 30;
            DATA += "^FO0," + start + "^A1N20,20^FD" + total_string + "‏ ^FS";
            start += 30;
            // The header goes in front only now because it carries the final height: in the
            // two-line example start ends at 430, so ^LL430 is written.
            DATA = "^XA^CI28^CW1,E:TT0003M_.TTF^LL" + start + "^FS\n" + DATA;
            DATA = DATA + "^XZ";
            // Must run in this order: find the device, open the link, send, then close.
            MyBlutoothAdapter myBlutoothAdapter = new MyBlutoothAdapter(this);
            myBlutoothAdapter.findBT();
            myBlutoothAdapter.openBT();
            myBlutoothAdapter.sendData(DATA);
            myBlutoothAdapter.closeBT();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void printInv() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("طباعة المستند");
        builder.setMessage("هل تريد طباعة هذا الملف");
        builder.setIcon(R.drawable.print);
        builder.setPositiveButton("طباعة", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        try {
                            dialog.dismiss();
                            // sendData runs here inside the click handler, on the main thread.
                            sendData();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
        builder.setNegativeButton("الغاء الامر", null);
        builder.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only sync equal to 1 picks the synced menu; any other value, including the 0 default
        // before prepairData runs, picks the full menu.
        if (sync != 1) {
            getMenuInflater().inflate(R.menu.view_inv, menu);
        } else {
            getMenuInflater().inflate(R.menu.view_inv_sync, menu);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // Lines are added in the catalog screen under the same INV_NO and CUSTOMER. onStart
        // reloads them when this screen returns.
        if (id == R.id.menu_inv_add_item) {
            Intent catlog = new Intent(this, CatalogListActivity.class);
            catlog.putExtra("INV_NO", INV_NO);
            catlog.putExtra("CUSTOMER", CUSTOMER);
            startActivity(catlog);
        } else if (id == R.id.menu_inv_note) {
            SQLiteDB.myHelper.setHelper(this);
            // The dialog starts on the stored notes. On OK, the header is written with the text
            // typed here and the on-screen discount and value fields.
            InvObject data = SQLiteDB.Suppliers.getByDocNo(INV_NO);
            final EditText edittext = new EditText(getBaseContext());
            edittext.setGravity(Gravity.CENTER);
            edittext.setHint("ملاحظات الفاتورة");
            edittext.setWidth(200);
            edittext.setTextColor(getResources().getColor(R.color.colorAccent));
            edittext.setText(data.Notes);
            new AlertDialog.Builder(this)
                    .setTitle("ادخال ملاحظات الفاتورة")
                    .setMessage("ادخل ملاحظات الفاتورة ثم انقر على موافق")
                    .setView(edittext)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SQLiteDB.Inv.setHelper(getBaseContext());
                            SQLiteDB.Suppliers.updateInv(INV_NO, DisCount_P.getText().toString(), DisCount_V.getText().toString()
                                    , Doc_Value.getText().toString(), edittext.getText().toString()
                            );
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setIcon(R.mipmap.ic_launcher).show();
        } else if (id == R.id.menu_inv_delete) {
            // Deletes the header through DeleteInv and closes the screen with no further save.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("حذف الفاتورة");
            builder.setMessage("هل انت متاكد من حذف الفاتوره؟");
            builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SQLiteDB.Inv.setHelper(getBaseContext());
                    SQLiteDB.Suppliers.DeleteInv(INV_NO);
                    finish();
                }
            });
            builder.show();
        } else if (id == android.R.id.home) {
            // The toolbar's up arrow follows the same save-or-discard path as the back key.
            onBackPressed();
            return true;
        } else if (id == R.id.menu_inv_print) {
            printInv();
        } else if (id == R.id.menu_inv_sync) {
            // Confirms first, since the message warns that a document synced before may be
            // duplicated on the server.
            android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
            builder.setTitle("مزامنه الفاتورة");
            builder.setMessage("هل تريد مزامنه الفاتورة> مع العلم انها قد تتكرر اذا تمت مزامنتها من قبل");
            builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // A new task each time, because an AsyncTask instance can run only once.
                    new MyAsyncTaskgetSync().execute();
                }
            });
            builder.show();
        } else if (id == R.id.inv_manual_id) {
            // Same dialog pattern as the notes branch, but only the manual reference number is
            // written, through setInvManualNo.
            SQLiteDB.myHelper.setHelper(this);
            InvObject data = SQLiteDB.Suppliers.getByDocNo(INV_NO);
            final EditText edittext = new EditText(getBaseContext());
            edittext.setGravity(Gravity.CENTER);
            edittext.setHint("رقم المرجع اليدوي");
            edittext.setWidth(200);
            edittext.setTextColor(getResources().getColor(R.color.colorAccent));
            edittext.setText(data.ManualNo);
            new AlertDialog.Builder(this)
                    .setTitle("رقم المرجع اليديوي للفاتورة")
                    .setView(edittext)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SQLiteDB.Inv.setHelper(getBaseContext());
                            SQLiteDB.Suppliers.setInvManualNo(INV_NO, edittext.getText().toString());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setIcon(R.mipmap.ic_launcher).show();
        } else if (id == R.id.doc_date) {
            FragmentManager df = getFragmentManager();
            // The picker takes INV_NO so it can read and write this document's date by itself.
            DialogFragment datePickerFragment = new DatePickerFragment(INV_NO);
            datePickerFragment.show(df, "Document Date");

        } else if (id == R.id.preview) {
            printWebView();
        }
        // Every branch except home falls through to the superclass's result.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("Select The Action");
        // Both entries carry the list's view id, so onContextItemSelected tells them apart by
        // title.
        menu.add(0, v.getId(), 0, "Edit");
        menu.add(0, v.getId(), 0, "Delete");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // info.position is the row's index in the list, which matches its index in DataList.
        final InvDetObject row_item = DataList.get(info.position);
        if (item.getTitle() == "Edit") {
            showEditDaialog(row_item.Serial);
        } else if (item.getTitle() == "Delete") {
            SQLiteDB.CateSInvDocDetT.setHelper(this);
            // Removes the line by its Serial; prepairData then reloads the lines and recomputes
            // the totals.
            SQLiteDB.CateSSuppliersDocDetT.deleteItem(row_item.Serial + "");
            prepairData();
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // With lines present, the header is already stored by the watchers and setTotals, so
        // confirming only finishes. Cancel keeps the screen open.
        if (DataList.size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("حفظ الفاتورة");
            builder.setMessage("هل انت متاكد من حفظ الفاتورة");
            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setNegativeButton("الغاء الامر", null);
            builder.show();
        } else {
            // A document with no lines is deleted on leaving, so empty documents are not kept.
            SQLiteDB.Inv.setHelper(this);
            SQLiteDB.Suppliers.DeleteInv(INV_NO);
            Toast.makeText(this, "تم الغاء الفاتورة", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    /**
     * Loads everything the screen shows for INV_NO. It must run before any handler that reads
     * data, accountObject, sync or DataList, and onStart makes sure it does.
     */
    public void prepairData() {
        SQLiteDB.Inv.setHelper(this);
        data = SQLiteDB.Suppliers.getByDocNo(INV_NO);
        // The account is found through the header's AccountID. The item click and the HTML preview
        // read it.
        accountObject = SQLiteDB.AccountT.getAccountObjectById(data.AccountID + "");
        sync = data.Sync;
        toolbar.setTitle(data.NAME);
        // The fields are only ever disabled here; nothing in this class enables them again.
        if (sync == 1) {
            DisCount_V.setEnabled(false);
            DisCount_P.setEnabled(false);
        }
        double dis_v = data.DisCountV;
        // Writing the discount fields from code passes the focus guards without conversion, but
        // DisCount_P's afterTextChanged still runs setTotals, still using the previous total at
        // this point.
        DisCount_V.setText(Config.getValueDecemal(dis_v + "", getBaseContext()));
        DisCount_P.setText(Config.getValueDecemal(data.DisCountP + "", getBaseContext()));
        Doc_Value.setText(Config.getValueDecemal("" + data.DocValue, getBaseContext()));
        Notes.setText(data.Notes);
        // setting list
        SQLiteDB.CateSInvDocDetT.setHelper(this);
        DataList = SQLiteDB.CateSSuppliersDocDetT.getByDocNo(INV_NO);
        listView.setAdapter(new MyAdapter());
        SQLiteDB.Inv.setHelper(this);
        // The lines' total comes from the stored detail rows through getInvDetTotal, not from
        // summing DataList.
        total.setText(SQLiteDB.Suppliers.getInvDetTotal(INV_NO) + "");
        // Called last so Doc_Value is worked out from the total just loaded rather than from the
        // one used during the earlier setText calls.
        setTotals();
    }

    public void setTotals() {
        // Doc_Value is the lines' total minus the fixed discount: a total of 200 with 20 off gives
        // 180. The result is then stored with the rest of the header.
        double totals = Config.toDouble(total.getText().toString()) -
                Config.toDouble(DisCount_V.getText().toString());
        Doc_Value.setText(Config.round(totals + ""));
        SQLiteDB.Inv.setHelper(this);
        SQLiteDB.Suppliers.updateInv(INV_NO, DisCount_P.getText().toString(), DisCount_V.getText().toString()
                , Doc_Value.getText().toString(), Notes.getText().toString()
        );
    }

    public void showEditDaialog(int Serial) {
        SQLiteDB.CateSInvDocDetT.setHelper(this);
        // Loads the line by its Serial and opens the same add dialog the barcode and name lookups
        // use, so saving goes through myAddIeamDialog.save.
        CategoryItem item = SQLiteDB.CateSSuppliersDocDetT.getBySerialNo(Serial);
        myAddIeamDialog addIeamDialog = new myAddIeamDialog();
        addIeamDialog.show(this, INV_NO, item, 0);
    }

    /**
     * Writes the header fields as shown and confirms with a toast; the View argument is not read.
     */
    public void saveChange(View view) {
        SQLiteDB.Inv.setHelper(this);
        SQLiteDB.Suppliers.updateInv(INV_NO, DisCount_P.getText().toString(), DisCount_V.getText().toString()
                , Doc_Value.getText().toString(), Notes.getText().toString()
        );
        Toast.makeText(this, "تم الحفظ بنجاح", Toast.LENGTH_SHORT).show();
    }

    /**
     * Add dialog bound to this screen. Its saves write the line and then reload the whole document
     * through prepairData.
     */
    class myAddIeamDialog extends AddItemDialog {
        @Override
        public void onSave() {
            super.onSave();
            prepairData();
        }

        @Override
        public void save(AlertDialog dialog) {
            double qty = Config.toDouble(this.qty.getText().toString());
            double bonus = Config.toDouble(this.bonus.getText().toString());
            // The choice is made on the item's own qty and bouns. If either is above zero the line
            // is written; if both are zero or below, the line is deleted.
            if (item.qty > 0 || item.bouns > 0) {
                SQLiteDB.CateSInvDocDetT.setHelper(context);
                // updateInvItem returns the Serial of the row written. It is kept on the item so
                // later edits in the same dialog address that row.
                int serial = SQLiteDB.CateSSuppliersDocDetT.updateInvItem(item.Serial, Config.toInt(INV_NO),
                        item.itemID, item.qty + "", item.price + "", item.bouns + "", item.discount + "", item.total + "");
                item.Serial = serial;
                // The note is stored only once a positive Serial shows that a row exists.
                if (serial > 0) {
                    SQLiteDB.CateSSuppliersDocDetT.setCatNote(serial + "", cat_note.getText().toString());
                }
            } else {
                SQLiteDB.CateSInvDocDetT.setHelper(context);
                // Deletes by itemID and INV_NO rather than by Serial.
                SQLiteDB.CateSSuppliersDocDetT.deleteInvItem(item.itemID, INV_NO);
            }
            // onSave runs before dismiss, so the list and totals are reloaded while the dialog is
            // still up.
            onSave();
            dialog.dismiss();
        }
    }


    /**
     * Runs syncInv off the main thread behind a progress dialog that cannot be cancelled, then
     * shows the outcome in an alert.
     */
    public class MyAsyncTaskgetSync extends
            AsyncTask<String, String, String> {
        private ProgressDialog dialog;
        int id;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(ViewPInvActivity.this);
            dialog.setTitle("ترحيل الفاتورة الى السيرفر");
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Returns the text for the alert: a done message when the server accepts the document,
            // otherwise the cannot_sync_data string.
            return syncInv() ? "تمت العملية" : getString(R.string.cannot_sync_data);
        }

        @Override
        protected void onProgressUpdate(String... text) {
            super.onProgressUpdate(text);
            dialog.setMessage(text[text.length - 1]);
        }

        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            new android.app.AlertDialog.Builder(ViewPInvActivity.this)
                    .setTitle("ترحيل البيانات الى السيرفر")
                    .setMessage(result)
                    .setPositiveButton("اغلاق", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {

                        }
                    })
                    .show();
            onResume();
        }

        /**
         * Runs on the background thread and posts the invoice with all its lines to the server.
         * Network and JSON errors are logged; it tells whether the server took the invoice.
         */
        public boolean syncInv() {
            // The header row is found by matching column 1 against INV_NO. If rows repeat, the
            // last match wins. The document must appear in getAllDataWithSync, or invData stays
            // empty and the reads below fail.
            SQLiteDB.Inv.setHelper(getBaseContext());
            String[] invData = new String[]{};
            for (String[] doc : SQLiteDB.Suppliers.getAllDataWithSync(getBaseContext()))
                if (doc[1].equals(INV_NO)) invData = doc;
            OkHttpClient client = new OkHttpClient();
            FormBody.Builder bodyb = new FormBody.Builder();
            // Header fields are read by position from invData, so the order of getAllDataWithSync's
            // rows must stay in step with these names.
            bodyb.add("Device", invData[0])
                    .add("DocNo", invData[1])
                    .add("AccountID", invData[2])
                    .add("ManualNo", "" + invData[3])
                    .add("VatType", "" + invData[4])
                    .add("DocDATE", "" + invData[5])
                    .add("DocTime", "" + invData[6])
                    .add("DisCountP", "" + invData[7])
                    .add("DisCountV", "" + invData[8])
                    .add("DocValue", "" + invData[9])
                    .add("Notes", "" + invData[10])
                    .add("Printed", "" + invData[11])
                    .add("NAME", "" + invData[12])
                    .add("RESALERID", Config.getResaler(getBaseContext()))
                    .add("key", Config.getKey(ViewPInvActivity.this));
            // Line fields are also read by position, from index 2 to 11 of each row. They are sent
            // as indexed form fields, so line i becomes Serial[i], CatID[i] and so on.
            ArrayList<String[]> items = SQLiteDB.CateSSuppliersDocDetT.getInvAllData(getBaseContext(), invData[1]);
            for (int i = 0; i < items.size(); i++) {
                String[] itemdetails = items.get(i);
                bodyb.add("Serial[" + i + "]", itemdetails[2])
                        .add("CatID[" + i + "]", itemdetails[3] + "")
                        .add("CatUnit[" + i + "]", itemdetails[4] + "")
                        .add("CatQty[" + i + "]", itemdetails[5] + "")
                        .add("PackQty[" + i + "]", itemdetails[6] + "")
                        .add("CatPrice[" + i + "]", itemdetails[7] + "")
                        .add("CatDiscount[" + i + "]", itemdetails[8] + "")
                        .add("CatBonus[" + i + "]", itemdetails[9] + "")
                        .add("CatCount[" + i + "]", itemdetails[10] + "")
                        .add("CatNote[" + i + "]", itemdetails[11] + "");
            }
            FormBody body = bodyb.build();
            // Documents with type 2 go to the PRETInv address; every other type goes to PInv.
            Request request = new Request.Builder()
                    .url(Config.getURL(ViewPInvActivity.this, SQLiteDB.Suppliers.getByDocNo(INV_NO).type == 2 ? Config.URL.PRETInv : Config.URL.PInv))
                    .addHeader("Content-Type", "text/json;Charset=UTF-8")
                    .post(body)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                try {
                    String JSONsting = response.body().string();
                    Log.d("HTTP_RESPONCE", ">>>>>" + JSONsting);
                    JSONObject jsonObject = new JSONObject(JSONsting);
                    // Only a result of exactly 1 counts as success. A body without "result", or
                    // one that is not JSON, throws JSONException and ends in false.
                    int DONE = jsonObject.getInt("result");
                    if (DONE == 1) {
                        // update the invoice id if not identical to server id
                        int NewID = jsonObject.getInt("DocNo");
                        // Compares the server's number with the local one as integers. When they
                        // match, nothing is written to newDocNo.
                        int oldID = Integer.parseInt(invData[1]);
                        if (NewID != oldID) {
                            ContentValues newDocNo = new ContentValues();
                            newDocNo.put("newDocNo", NewID);
                            SQLiteDB.Suppliers.update(oldID + "", newDocNo);
                        }
                        SQLiteDB.Inv.setHelper(getBaseContext());
                        // Sync is flagged under the old number from invData[1], which stays the
                        // document's DocNo; the server's number is kept in newDocNo.
                        SQLiteDB.Suppliers.updatePInvSync(invData[1], 1);
                        return true;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Reached on a network error, a JSON error or any result other than 1; in these cases
            // the sync flag is left as it was.
            return false;
        }
    }

    /**
     * Lets the user change the document's date. The dialog starts on the stored date and writes
     * the chosen date straight to the header.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        public String id;

        public DatePickerFragment() {
        }

        /**
         * The id is kept in a field and in the saved state, from which onCreateDialog takes it back
         * when the system recreates the fragment through the empty constructor.
         */
        public DatePickerFragment(String id) {
            this.id = id;
        }

        @Override
        public void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putString("id", id);
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A picker the system recreates through the empty constructor takes its id back.
            if (id == null && savedInstanceState != null) id = savedInstanceState.getString("id");
            // Start the picker on the document's stored date
            Cursor cursor = SQLiteDB.Suppliers.getDocDate(id);
            // The cursor is read where getDocDate leaves it. Year and month come by column name;
            // the day is taken from column 0.
            int year = Config.toInt(cursor.getString(cursor.getColumnIndex("DocYear")));
            int month = Config.toInt(cursor.getString(cursor.getColumnIndex("DocMonth")));
            int day = Config.toInt(cursor.getString(0));
            Log.d("DDDD", "day:" + day + " month:" + month + " year:" + year);
            // DatePickerDialog counts months from 0, so a stored month of 3 opens the picker on
            // index 2.
            DatePickerDialog dp = new DatePickerDialog(getActivity(), this, year, month - 1, day);
            dp.setTitle("تاريخ المستند");
            return dp;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker hands over the month counted from 0, as DatePickerDialog does, and the
            // three values go to updateDocDate unchanged.
            SQLiteDB.Suppliers.updateDocDate(id, day, month, year);
            new Date();

            Log.d("DDDDDD", "change date");
            Toast.makeText(getActivity(), "تم تغيير تاريخ المستند", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Builds an HTML version of the document and sends it to the system print service once the
     * WebView has loaded it.
     */
    private void printWebView() {
        // The header is read fresh, while the account comes from accountObject and the lines from
        // DataList, both as prepairData left them.
        final InvObject data = SQLiteDB.Suppliers.getByDocNo(INV_NO);

        WebView webView = new WebView(this.getBaseContext());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Printing waits for the page to finish loading. The reference kept in myWebView
                // is then dropped.
                createWebPrintJob(view);
                ViewPInvActivity.this.myWebView = null;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return false;
            }
        });

        // Generate an HTML document on the fly:
        String htmlDocument = "<html>\n" +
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
                "<center><h3>طلبية مبيعات  / الاجهزه المحمولة</h3></center>\n" +
                "\n" +
                "<table width=\"100%\">\n" +
                "    <tr>\n" +
                "        <td width=\"80%\">حساب الزبون:  " + accountObject.ACCOUNTID + "  <br> <strong>" + accountObject.NAME + "</strong></td>\n" +
                "        <td width=\"20%\">" + data.DocDATE + " <br><span style=\"    border-top: 1px solid #000;\n" +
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
        int i = 0;
        // Rows are numbered from 1 in the first column.
        for (InvDetObject item : DataList) {
            i++;
            htmlDocument += "<tr>\n" +
                    "        <td align=\"center\">" + i + "</td>\n" +
                    "        <td align=\"center\">" + item.CatID + "</td>\n" +
                    "        <td>" + item.CatName + "</td>\n" +
                    "        <td align=\"center\">" + Config.getValueDecemal(item.CatQty + "", getBaseContext()) + "</td>\n" +
                    "        <td align=\"center\">" + Config.getValueDecemal(item.CatBonus + "", getBaseContext()) + "</td>\n" +
                    "        <td align=\"center\">" + Config.getValueDecemal(item.CatPrice + "", getBaseContext()) + "</td>\n" +
                    "        <td align=\"center\">" + Config.getValueDecemal(item.CatDiscount + "", getBaseContext()) + "</td>\n" +
                    "        <td align=\"center\">" + Config.getValueDecemal(item.CatCount + "", getBaseContext()) + "</td>\n" +
                    "    </tr>";
            // A line with a note gets an extra row spanning all eight columns; a null note adds
            // nothing.
            if (item.CatNote != null) {
                htmlDocument += "<tr><td colspan=\"8\">" + item.CatNote + "</td>\n" +
                        "    </tr>\n";
            }
        }
        // The before-tax figure is DocValue divided by 1.16, and the tax row is the difference.
        // For a DocValue of 116 these show 100 and 16, and DocValue is the final total.
        htmlDocument += "</table>\n" +
                "<table width=\"100%\" >\n" +
                "    <tr>\n" +
                "        <td width=\"60%\">\n" +
                "            ملاحظات:\n" +
                "" + data.Notes + "" +
                "            <br>\n" +
                "         \n" +
                "\n" +
                "        </td>\n" +
                "        <td width=\"40%\">\n" +
                "                <table width=\"100%\" class=\"totals\">\n" +
                "                        <tr>\n" +
                "                            <td width=\"40%\" class=\"titel\" >المجموع قبل ض:</td>\n" +
                "                            <td>" + Config.getValueDecemal((data.DocValue / 1.16) + "", getBaseContext()) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr>\n" +
                "                            <td width=\"40%\" class=\"titel\" >الخصم:</td>\n" +
                "                            <td>" + Config.getValueDecemal(data.DisCountV + "", getBaseContext()) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr>\n" +
                "                            <td width=\"40%\" class=\"titel\" >ض.ق.م</td>\n" +
                "                            <td>" + Config.getValueDecemal((data.DocValue - data.DocValue / 1.16) + "", getBaseContext()) + "</td>\n" +
                "                        </tr>\n" +
                "                        <tr>\n" +
                "                            <td width=\"40%\" class=\"titel\" >المجموع النهائي:</td>\n" +
                "                            <td>" + Config.getValueDecemal((data.DocValue) + "", getBaseContext()) + "</td>\n" +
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

        // Loading runs asynchronously; onPageFinished above starts the print job when it
        // completes.
        webView.loadDataWithBaseURL(null, htmlDocument, "text/HTML", "UTF-8", null);

        // Keep a reference to WebView object until you pass the PrintDocumentAdapter
        // to the PrintManager
        this.myWebView = webView;
    }

    /**
     * Takes the print adapter from the loaded WebView and starts a job named after the app, with
     * default print attributes.
     */
    private void createWebPrintJob(WebView webView) {
        PrintManager printManager = (PrintManager) this
                .getSystemService(Context.PRINT_SERVICE);

        // Get a print adapter instance
        PrintDocumentAdapter printAdapter = webView.createPrintDocumentAdapter("MyDocument");
        String jobName = getString(R.string.app_name) + " Print Test";
        // Create a print job with name and adapter instance
        printManager.print(jobName, printAdapter,
                new PrintAttributes.Builder().build());
    }

}
