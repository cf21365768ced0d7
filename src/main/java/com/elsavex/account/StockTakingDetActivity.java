/*
 * Lets the user view and edit the item lines of one stock-taking document, whose number arrives in
 * the STOCKID intent extra. Items come in by several routes: a name search with suggestions, typed
 * or scanned barcodes, a camera scan, a category picker, scanner broadcast intents and an RFID
 * batch. The routes meet in searchBarcode, addCat or the add-item dialog. The dialog prefills a
 * line for the user to confirm. addCat adds a quantity straight to the document. After either one,
 * prepairData reloads the header and lines from SQLiteDB into the list. When the loaded header has
 * sync 1, the document is read-only: the entry fields are disabled and the options and context
 * menus are not offered.
 */
package com.elsavex.account;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Dialogs.StockTakingAddItemDialog;
import com.elsavex.account.Objects.StockTakingDetObject;
import com.elsavex.account.Objects.StockTakingObject;
import com.elsavex.account.RFID.RapidReaderActivity;
import com.elsavex.account.Store.StoreObject;
import com.elsavex.account.ThiredParty.chainway.Barcode2D;
import com.elsavex.account.ThiredParty.chainway.IBarcodeResult;
import com.elsavex.account.pinv.SelectCategoryActivity;
import com.elsavex.account.zebraDataWedget.ScannerUtilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements IBarcodeResult so the 2D engine opened in open() can deliver each decoded code to
 * getBarcode.
 */
public class StockTakingDetActivity extends AppCompatActivity implements IBarcodeResult{
    /**
     * Results of the last name search; item holds their display names in the same order, so an
     * index into item is also an index into categorys.
     */
    ArrayList<CategoryItem> categorys = new ArrayList<>();
    ArrayAdapter<String> myAdapter;
    /**
     * Placeholder suggestion shown until the first name search replaces the array.
     */
    String[] item = new String[]{"please enter text"};
    AutoCompleteTextView myAutoComplete;
    ListView listView;
    /**
     * Lines of the current document as last loaded by prepairData; list row positions and
     * context-menu positions index into this list.
     */
    List<StockTakingDetObject> DataList;
    StockTakingObject stockTakingObject;
    ListAdapter listAdapter;
    Barcode2D barcode2D;
    Button barcode_camera;
    List<StoreObject> stores_data;
    /**
     * Document number read once in onCreate; every database call for the header and lines is keyed
     * on it, passed either as an int or as a string.
     */
    int docno;
    Spinner stores;
    LinearLayout search_linear;
    ImageButton search_btn;
    Toolbar toolbar;
    /**
     * Copied from the document header by prepairData; the value 1 marks a document that can no
     * longer be edited here.
     */
    int sync;
    ToggleButton autoadd;
    public WebView myWebView;
    public EditText searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_taking_det);
        barcode_camera=(Button) findViewById(R.id.barcode_camera);
        search_linear=(LinearLayout) findViewById(R.id.search_linear);

        search_btn=(ImageButton)findViewById(R.id.search_btn);
        listView=(ListView)findViewById(R.id.listview_view_inv);
        stores=(Spinner) findViewById(R.id.store);
        autoadd = (ToggleButton) findViewById(R.id.autoadd);

        myAutoComplete = (AutoCompleteTextView) findViewById(R.id.myautocomplete);
        searchView = (EditText) findViewById(R.id.searchview);
        toolbar = (Toolbar) findViewById(R.id.toobar);
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 when the bundle has no STOCKID entry.
        docno = bundle.getInt("STOCKID");
        setToolbar();
        // Must run before setStoresSpiner and the sync check below, because it loads
        // stockTakingObject and sync, and both of those read them.
        prepairData();
        // barcode_type "2" is the auto-add mode: searchBarcode then counts a scan straight into
        // the document instead of opening the dialog, so the toggle starts out checked.
        String oldQty= Config.getValueM(getBaseContext(),"barcode_type");
        if(oldQty.equals("2"))
            autoadd.setChecked(true);

        myAutoComplete.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        myAutoComplete.addTextChangedListener( new CustomAutoCompleteTextChangedListener(getBaseContext()));
        myAdapter = new ArrayAdapter<String>(getBaseContext(), R.layout.dropdown_item_1line, item);
        myAutoComplete.setAdapter(myAdapter);
        // The keyboard's search action is consumed without a lookup; lookups are driven by the
        // text watcher and the suggestion click.
        myAutoComplete.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                Log.d("CODE","SEARCH"+actionId);
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Log.d("CODE","SEARCH");
                    return true;}return false;
            }
        });

        // The toggle only stores the mode; searchBarcode reads barcode_type again on every scan,
        // so a change applies to the very next scan.
        autoadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String barcode_type="1";
                if( autoadd.isChecked())
                    barcode_type="2";
                Log.d("TOGGEL",barcode_type);
                Config.setValueM(getBaseContext(),"barcode_type",barcode_type);

            }
        });



        myAutoComplete.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id){
                SQLiteDB.CategoryT.setHelper(getBaseContext());
                // The field now holds the tapped suggestion and the text watcher has re-run the name
                // search with it, so that text is matched to its row and the row's itemID is looked
                // up by ID.
                int index = Arrays.asList(item).indexOf(myAutoComplete.getText().toString());
                // indexOf gives -1 when the text is not among the current suggestions, and the
                // bounds check then yields null, so the else branch selects the text for retyping
                // instead of failing.
                CategoryItem categoryItem= (index>=0 && index<categorys.size()) ? SQLiteDB.CategoryT.getCategoryByID(categorys.get(index).itemID) : null;
                if(categoryItem!=null)
                {
                    // The new line starts at quantity 0 with STOCKID 0, and the document number
                    // goes to the dialog separately. After a save, myAddIeamDialog reloads the
                    // list.
                    myAddIeamDialog widget = new myAddIeamDialog ();
                    StockTakingDetObject stockTakingDetObject =new StockTakingDetObject();
                    stockTakingDetObject.STOCKID=0;
                    stockTakingDetObject.CATQTY = 0;
                    stockTakingDetObject.CATID=categoryItem.itemID;
                    stockTakingDetObject.CatUnit=categoryItem.unit;
                    stockTakingDetObject.CATNAME=categoryItem.name;
                    stockTakingDetObject.CATNAMEE=categoryItem.nameEN;
                    stockTakingDetObject.COSTPRICE=Config.toDouble(categoryItem.costPrice);
                    stockTakingDetObject.COSTCURID=categoryItem.COSTCURID;
                    stockTakingDetObject.curentQty=categoryItem.store_qty;
                    stockTakingDetObject.CatCClass=categoryItem.CatCClass;
                    widget.show(StockTakingDetActivity.this,""+docno,stockTakingDetObject,0);

                    // Both fields are cleared so that the next search or scan starts from empty
                    // text.
                    myAutoComplete.setText("");
                    searchView.setText("");

                }
                else{

                    myAutoComplete.selectAll();
                }
            }
        });


        // define a listener
        View.OnKeyListener onKey = new View.OnKeyListener() {
            // Trigger keys count on release, while Enter, D-pad centre and end-call count on
            // press, so one physical press is not taken twice. Either way, the current searchView
            // text is looked up.
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                boolean handled = false;
                Log.d("KEYCODE",keyCode+"<< ");
                // hardware scanner trigger keys
                if (
                        (   keyCode==285 ||
                         keyCode==286 ||
                         keyCode==KeyEvent.KEYCODE_BUTTON_R1 ||
                         keyCode==KeyEvent.KEYCODE_BUTTON_L1 ||
                         keyCode==186 ||
                         keyCode==293 ||
                         keyCode==279 ||
                         keyCode==288 ||
                         keyCode==KeyEvent.KEYCODE_UNKNOWN
                        )

                        &&     event.getAction() ==KeyEvent.ACTION_UP          )
                    handled = true;
                if  (  event.getAction() ==KeyEvent.ACTION_DOWN ) {
                    // The non-short-circuit | gives the same result as || here, since the operands
                    // are plain comparisons.
                    if ((keyCode==KeyEvent.KEYCODE_ENTER |keyCode==KeyEvent.KEYCODE_DPAD_CENTER )| keyCode==KeyEvent.KEYCODE_ENDCALL)
                        handled = true;
                }

                if (handled) {
                    searchBarcode(searchView.getText().toString());
                    // Returning true consumes the key, so the field's default handling of Enter
                    // does not run after the lookup.
                    return true;
                }
                else
                    Log.d("NNNN",keyCode+"");
                return false;
            }
        };

        searchView.setOnKeyListener(onKey);


        myAutoComplete.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View arg1, int pos, long arg3)
            {
                Log.d("myAutoComplete","onItemSelected");

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d("myAutoComplete","onNothingSelected");

            }
        });

        myAutoComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("Click","Click");
            }
        });

        // The input mode is chosen in this order. barcode_filed "1" or empty wins over any reader
        // setting. Next come the two reader values, and only then barcode_filed "2" or "3". For
        // example, barcode_filed "2" together with a matching reader value takes the reader branch
        // and never shows the search bar.
        String barcode_filed   = Config.getValueM(getBaseContext(),"barcode_filed");
        String barcode_reader   = Config.getValueM(getBaseContext(),"barcode_reader");
        if(barcode_filed.equals("1") || barcode_filed.equals("") )
        {
            search_linear.setVisibility(View.GONE);
            myAutoComplete.setVisibility(View.VISIBLE);
            InputMethodManager mgr = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            mgr.showSoftInput(searchView,InputMethodManager.SHOW_FORCED );
            myAutoComplete.requestFocus();
        }
        else if(barcode_reader.equals("CHAINWAY"))
        {
            searchView.setVisibility(View.GONE);
            myAutoComplete.setVisibility(View.VISIBLE);
            barcode2D = new Barcode2D(getBaseContext());
            // The engine is opened on a background thread while InitTask's progress dialog blocks
            // the screen.
            new InitTask().execute();

        }
        else if(barcode_reader.equals("ZEBRA"))
        {
            searchView.setVisibility(View.GONE);
            myAutoComplete.setVisibility(View.VISIBLE);
            // This mode registers a scanner profile under this action string. displayScanResult
            // then reads the decoded data from intents that reach onNewIntent.
            ScannerUtilities.CreateDWProfile(this, "com.elsavex.account.StockTakingDetActivity.ACTION");
        }
        else if(barcode_filed.equals("2") ||  barcode_filed.equals("3") )
        {
            search_linear.setVisibility(View.VISIBLE);
            myAutoComplete.setVisibility(View.GONE);
            searchView.setInputType(InputType.TYPE_CLASS_TEXT);
            searchView.requestFocus();
        }

        // sync was just set by prepairData, so read-only documents never get the edit/delete
        // context menu on their lines.
        if(sync!=1)
            registerForContextMenu(listView);

        // Spinner positions map to stores_data because setStoresSpiner builds the names in the
        // same order. Each selection writes that store's STOREID into the document header at once.
        AdapterView.OnItemSelectedListener listener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?>  parent, View view, int position, long id) {
                ContentValues contentValues = new ContentValues();
                contentValues.put("STOREID",stores_data.get(position).STOREID);
                SQLiteDB.StockTaking.update(""+docno,contentValues);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        };
        setStoresSpiner();
       stores.setOnItemSelectedListener(listener);

        // Opens the category picker with request 101; the chosen CATID comes back in
        // onActivityResult.
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getBaseContext(), SelectCategoryActivity.class);
                startActivityForResult(intent, 101);



            }
        });

    }
    @Override
    protected void onDestroy() {
        // The profile is deleted and the engine released on every destroy. close() checks for null
        // because the engine is only created in one input mode.
        super.onDestroy();
        ScannerUtilities.deleteProfile(this);
        close();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        displayScanResult(intent);
    }

    /**
     * Only the decoded data drives the lookup; it is passed to searchBarcode exactly as a typed
     * code would be, and the label type is logged.
     */
    private void displayScanResult(Intent intent)
    {

        String decodedSource = intent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_source));


        String decodedData = intent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_data));
        String decodedLabelType = intent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_label_type));

        Log.d("ZebraData",decodedData+" ["+decodedLabelType+ "]\n\n");
        searchBarcode(decodedData);
    }

    /**
     * Request 10 is the camera scan and 101 the category picker; both open the add dialog for one
     * item. Request 102 is the RFID list, which is counted directly. Any other code, or a result
     * that is not RESULT_OK, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==10 && resultCode==RESULT_OK)
        {
            String barcode= data.getStringExtra("qrcode");
            // An unknown scanned code gives no message on this path; the dialog opens only when
            // the barcode matches a category.
            CategoryItem categoryItem= SQLiteDB.CategoryT.getCategoryByBarcode(barcode);
            if(categoryItem!=null)
            {
                StockTakingDetObject stockTakingDetObject =new StockTakingDetObject();
                stockTakingDetObject.STOCKID=0;
                stockTakingDetObject.CATQTY = 0;
                stockTakingDetObject.CatUnit=categoryItem.unit;
                stockTakingDetObject.CATID=categoryItem.itemID;
                stockTakingDetObject.CATNAME=categoryItem.name;
                stockTakingDetObject.CATNAMEE=categoryItem.nameEN;
                stockTakingDetObject.COSTPRICE=Config.toDouble(categoryItem.costPrice);
                stockTakingDetObject.COSTCURID=categoryItem.COSTCURID;
                stockTakingDetObject.curentQty=categoryItem.store_qty;
                stockTakingDetObject.CatCClass=categoryItem.CatCClass;

                myAddIeamDialog widget = new myAddIeamDialog();

                widget.show(this,""+docno,stockTakingDetObject,0);
            }
        }
        else if (requestCode == 101 && resultCode == RESULT_OK) {
            if (data.hasExtra("CATID")) {
                String catid = data.getStringExtra("CATID");
                Toast.makeText(this, "catid: " + catid, Toast.LENGTH_SHORT).show();
                CategoryItem categoryItem = SQLiteDB.CategoryT.getCategoryByID(catid);
                if (categoryItem != null) {
                    StockTakingDetObject stockTakingDetObject =new StockTakingDetObject();
                    stockTakingDetObject.STOCKID=0;
                    stockTakingDetObject.CATQTY = 0;
                    stockTakingDetObject.CatUnit=categoryItem.unit;
                    stockTakingDetObject.CATID=categoryItem.itemID;
                    stockTakingDetObject.CATNAME=categoryItem.name;
                    stockTakingDetObject.CATNAMEE=categoryItem.nameEN;
                    stockTakingDetObject.COSTPRICE=Config.toDouble(categoryItem.costPrice);
                    stockTakingDetObject.COSTCURID=categoryItem.COSTCURID;
                    stockTakingDetObject.curentQty=categoryItem.store_qty;
                    stockTakingDetObject.CatCClass=categoryItem.CatCClass;

                    myAddIeamDialog widget = new myAddIeamDialog();

                    widget.show(this,""+docno,stockTakingDetObject,0);
                }
            }
        }

        else if (requestCode == 102 && resultCode == RESULT_OK) {
            if (data.hasExtra("categorys")) {
                ArrayList<String> stringArrayList = data.getStringArrayListExtra("categorys");
                // Each ID in the list adds 1. A repeated ID merges into the line that addCat
                // created for its first copy, so a list of A, A, B leaves A at +2 and B at +1.
                for (int i = 0; i < stringArrayList.size(); i++) {
                    CategoryItem categoryItem = SQLiteDB.CategoryT.getCategoryByID(stringArrayList.get(i));
                    addCat(docno, categoryItem,1);
                }
            // The list is reloaded once after the whole batch, because addCat itself does not
            // refresh it.
            prepairData();
            }
        }
    }
    /**
     * The locale is applied and the lines are reloaded each time the screen comes back to the
     * foreground, so changes made while it was hidden show up.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        prepairData();
    }

    /**
     * Up navigation in the toolbar is routed to onBackPressed, which is why onOptionsItemSelected
     * does not consume the home item.
     */
    public void setToolbar() {
        SQLiteDB.Inv.setHelper(this);
        toolbar.setTitle(R.string.inventory);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }



    /**
     * Rebuilds the header state and the line list from the database and sets a fresh MyAdapter,
     * which reads DataList directly. When sync is 1, both entry fields are disabled.
     */
    public void prepairData()
    {

        SQLiteDB.Inv.setHelper(getBaseContext());
        stockTakingObject=SQLiteDB.StockTaking.getByDocNo(docno);
        sync=stockTakingObject.sync;
        if(sync==1)
        {
            myAutoComplete.setEnabled(false);
            searchView.setEnabled(false);

        }
        SQLiteDB.CateSInvDocDetT.setHelper(getBaseContext());

        DataList=SQLiteDB.StockTaking.getDetByDocNo(""+docno);

        Log.d("RRRR",""+DataList.size());
        listView.setAdapter(new MyAdapter());

    }



    /**
     * Store names are built in stores_data order, in the language from Config.getLocal. The
     * spinner preselects the store saved on the document; if no STOREID matches, storeIndex stays
     * 0 and the first store is shown.
     */
    public void setStoresSpiner()
    {
        SQLiteDB.myHelper.setHelper(this);
        stores_data = SQLiteDB.StoreT.getList();
        ArrayList<String> stores_names = new ArrayList<>();
        int storeIndex=0;
        for(int i=0;i<stores_data.size();i++)
        {
            stores_names.add(Config.getStr(stores_data.get(i).DESCRIPTION,stores_data.get(i).DESCRIPTIONE,"", Config.getLocal(getBaseContext())));
            if(stores_data.get(i).STOREID==stockTakingObject.STOREID)
            {
                storeIndex=i;
            }
        }
        ArrayAdapter adapter_stores_names = new ArrayAdapter(this, android.R.layout.simple_spinner_item, stores_names);
        adapter_stores_names.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stores.setAdapter(adapter_stores_names);
        stores.setSelection(storeIndex);

    }

    public void showEditDaialog(int SERIAL)
    {
        SQLiteDB.CateSInvDocDetT.setHelper(getBaseContext());
        SQLiteDB.StockTaking.getDetItemBySerial(SERIAL);

    }
    /**
     * Starts the camera scanner with request 10; onActivityResult looks the returned "qrcode"
     * value up as a barcode.
     */
    public void cameraBarcode(View view)
    {
        Intent intent = new Intent(getBaseContext() ,ScanActivity.class);
        startActivityForResult(intent, 10);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Read-only documents get an empty options menu.
        if(sync!=1)
           getMenuInflater().inflate(R.menu.stock_tking_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The RFID entry is shown only when the RFID module is enabled; a synced document has no menu.
        if (sync == 1)
            return super.onPrepareOptionsMenu(menu);
        if (Config.getModule_RFID(this))
            menu.findItem(R.id.rfid).setVisible(true);
        else
            menu.findItem(R.id.rfid).setVisible(false);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem)
    {
        int id = menuItem.getItemId();
       if (id == R.id.menu_inv_note) {
            SQLiteDB.myHelper.setHelper(getBaseContext());
            // The note editor is prefilled with the saved notes. OK writes the text both to the
            // database and to stockTakingObject, so reopening the dialog shows it without a
            // reload.
            final EditText noteText= new EditText(this);
            noteText.setGravity(Gravity.CENTER);
            noteText.setHint(R.string.doc_notes);
            noteText.setWidth(200);
            noteText.setTextColor(getResources().getColor(R.color.colorAccent));
            noteText.setText(
                    stockTakingObject.NOTES);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.doc_notes)
                    .setMessage(R.string.enter_doc_note_messagge)
                    // Set the EditText view to get user input
                    .setView(noteText)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("NOTES",noteText.getText().toString());
                            stockTakingObject.NOTES=noteText.getText().toString();
                            SQLiteDB.StockTaking.update(""+stockTakingObject.STOCKID,contentValues);

                        }
                    }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                        }
                    })
                    .setIcon(R.mipmap.ic_launcher)
                    .show();

        }
        else if (id == R.id.menu_inv_delete) {

            // After confirmation, the whole document is deleted and the screen finishes, since
            // there is nothing left to show.
            android.app.AlertDialog.Builder alertDialog2 = new android.app.AlertDialog.Builder(
                    this);

            // Setting Dialog Title
            alertDialog2.setTitle(R.string.delete_doc);

            // Setting Dialog Message
            alertDialog2.setMessage(R.string.want_delete_doc);

            // Setting Negative "NO" Btn
            alertDialog2.setNegativeButton(R.string.no,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

            // Setting Positive "Yes" Btn
            alertDialog2.setPositiveButton(R.string.yes,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            SQLiteDB.StockTaking.deleteDoc(""+docno);
                            finish();
                        }

                    });

            // Showing Alert Dialog
            alertDialog2.show();
        }

       else if (id == android.R.id.home) {
            // Returning false leaves Up to the toolbar navigation listener set in setToolbar.
            return false;
        }
        else if (id == R.id.menu_inv_print) {
        }

        else if (id == R.id.menu_inv_sync) {
        }


        else if (id == R.id.preview) {
        }
        else if (id == R.id.rfid) {
            // The RFID reader returns the IDs of all items it read under request 102, and they are
            // counted in onActivityResult.
            Intent intent = new Intent(this, RapidReaderActivity.class);
            startActivityForResult(intent, 102);
        }

        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.item_options);
        // Both entries share the view's id, so onContextItemSelected tells them apart by title.
        menu.add(0, v.getId(), 0, R.string.edit);
        menu.add(0, v.getId(), 0, R.string.delete);
    }


    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // info.position indexes DataList as it was when the list was drawn; MyAdapter rows and
        // DataList share positions.
        final StockTakingDetObject stockTakingDetObject=DataList.get(info.position);
        if (TextUtils.equals(item.getTitle(), getString(R.string.edit)))
        {
            showEditDaialog(stockTakingDetObject.SERIAL);

                // Editing reopens the add dialog with the existing line object, so the dialog
                // works on that line rather than on a new one.
                myAddIeamDialog widget = new myAddIeamDialog();

                widget.show(this,""+docno,DataList.get(info.position),0);

        }
        else if (TextUtils.equals(item.getTitle(), getString(R.string.delete)))
        {
            SQLiteDB.CateSInvDocDetT.setHelper(getBaseContext());
            // Lines are deleted by their SERIAL, and the list is then reloaded so that positions
            // match DataList again.
            SQLiteDB.StockTaking.deleteDetItem(""+DataList.get(info.position).SERIAL);
            prepairData();

        }
        else {
            return false;
        }
        return true;
    }




    /**
     * Every "A" and every newline is stripped from the code, and searchView is cleared before the
     * lookup, so a scan leaves the field empty for the next one. Code that is empty after
     * stripping does nothing. A known item either opens the dialog, when barcode_type is "1", or
     * is counted at once.
     */
    public void searchBarcode(String barcode) {
        String barcode_type= Config.getValueM(getBaseContext(),"barcode_type");
        String barcode_temp= barcode;
        barcode_temp=barcode_temp.replace("A","");
        searchView.setText("");
        Log.d("SSSS","searchBarcode: "+barcode_temp);
        if(barcode_temp.length()>0) {
        barcode_temp=barcode_temp.replaceAll("\n", "");
        String cat_barcode = barcode_temp;
        double qty=1;
            int CatWeightedDigits=Config.toInt(Config.getValueM(getBaseContext(),"CatWeightedDigits"));
        // Weighted codes carry the item code and the quantity in one barcode. The item code is six
        // characters from position 1. The quantity has CatWeightedDigits whole digits from
        // position 7, and its decimals run up to position 12. With 3 digits, "0111111001234" gives
        // item "111111" and quantity "001.23", which is 1.23.
        if(Config.getBoolValueM(getBaseContext(), "use_cat_weighted")  && barcode_temp.length()>6)
        {
            /*
                none  111111-123.456
              CatWeightedDigits   111111-000123-456
              */
            String temp_cat = barcode_temp.substring(1, 4);
            SQLiteDB.CategoryT.setHelper(getBaseContext());
            if ((temp_cat.equals("111") || temp_cat.equals("222") || temp_cat.equals("333") || temp_cat.equals("444") || temp_cat.equals("555")
                    || temp_cat.equals("666") || temp_cat.equals("777") || temp_cat.equals("888") || temp_cat.equals("999")) && barcode_temp.length() >= 12) {
                String barcode1 = barcode_temp.substring(1, 7);
                String qty1 = barcode_temp.substring(7, (7 + CatWeightedDigits));
                String qty2 = barcode_temp.substring((7 + CatWeightedDigits), 12);
                String temp = qty1 + "." + qty2;
                qty = Config.toDouble(temp);
                cat_barcode = barcode1;
                // A weighted code always takes the dialog path, whatever the toggle says.
                barcode_type = "1";
            }
        }

            CategoryItem categoryItem = SQLiteDB.CategoryT.getCategoryByBarcode(cat_barcode);
            if (categoryItem != null )
            {
                if(barcode_type.equals("1")) {
                   StockTakingDetObject stockTakingDetObject =new StockTakingDetObject();
                    stockTakingDetObject.STOCKID=0;
                    stockTakingDetObject.CATQTY = 0;
                    stockTakingDetObject.CatUnit=categoryItem.unit;
                    stockTakingDetObject.CATID=categoryItem.itemID;
                    stockTakingDetObject.CATNAME=categoryItem.name;
                    stockTakingDetObject.CATNAMEE=categoryItem.nameEN;
                    stockTakingDetObject.COSTPRICE=Config.toDouble(categoryItem.costPrice);
                    stockTakingDetObject.COSTCURID=categoryItem.COSTCURID;
                    stockTakingDetObject.curentQty=categoryItem.store_qty;
                    stockTakingDetObject.CatCClass=categoryItem.CatCClass;

                    myAddIeamDialog widget = new myAddIeamDialog();

                            widget.show(this,""+docno,stockTakingDetObject,0);



                }
                else {
                    // Items of class 3 are counted through getCategoryEqua. Each returned item is
                    // added with its own qty field instead of the scanned quantity.
                    if(categoryItem.CatCClass==3)
                    {
                        ArrayList<CategoryItem> categoryItems =SQLiteDB.CategoryT.getCategoryEqua(categoryItem.itemID);
                        for(int i=0;i<categoryItems.size();i++)
                        {
                            addCat(docno,categoryItems.get(i),categoryItems.get(i).qty);

                        }
                    }
                    else
                        addCat(docno,categoryItem,qty);
                    // A short tone confirms a counted scan; an unknown code gets a 1500 ms tone
                    // plus a toast naming the code.
                    ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                    toneGenerator.startTone(32, 100);
                    prepairData();
                }
            }
            else {
                ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, 100);
                toneGenerator.startTone(33, 1500);
                Toast.makeText(getBaseContext(), getString(R.string.barcode) + ": " + barcode_temp + getString(R.string.not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Adds qty to the first existing line of this document with the same CATID, or inserts a new
     * line when there is none. For example, a line at 4 with qty 1.5 becomes 5.5. It does not
     * refresh DataList, so callers run prepairData afterwards.
     */
    public void addCat(int docno,CategoryItem categoryItem,double qty)
    {
        StockTakingDetObject stockTakingDetObject=SQLiteDB.StockTaking.getFirstItemByCATID(docno,categoryItem.itemID);
        if(stockTakingDetObject!=null)
        {
            ContentValues contentValues = new ContentValues();
            contentValues.put("CATQTY",stockTakingDetObject.CATQTY+qty);
            SQLiteDB.StockTaking.updateDetdata(contentValues, stockTakingDetObject.SERIAL);

        }
        else
        {

            ContentValues contentValues = new ContentValues();
            contentValues.put("STOCKID",docno);
            contentValues.put("CATID",categoryItem.itemID);

            contentValues.put("CATQTY",qty);
            contentValues.put("CATUNIT",categoryItem.unit);
            contentValues.put("COSTPRICE",categoryItem.costPrice);
            contentValues.put("COSTCURID",categoryItem.COSTCURID);
            SQLiteDB.StockTaking.insertDetData(contentValues);
        }
        // Focus returns to the scan field so that the next key-wedge scan lands there.
        searchView.requestFocus();

    }
    /**
     * Rebuilds item as a new array parallel to categorys. English names are used when the default
     * locale's display language is "English", and the local names otherwise.
     */
    public void convertArraytoStrings()
    {
        item=new String[categorys.size()];
        int i=0;
        for(CategoryItem categoryItem:categorys)
        {
            if (Locale.getDefault().getDisplayLanguage().equals("English"))
                item[i]= categoryItem.nameEN;
            else
                item[i] =categoryItem.name;
            i=i+1;
        }
    }
    /**
     * Reloads the lines after each save, so new or edited quantities appear without leaving the
     * screen.
     */
    class myAddIeamDialog extends StockTakingAddItemDialog{
        @Override
        public void onSave() {
            super.onSave();
            prepairData();
        }
    }
    /**
     * Rows come straight from DataList by position. getItem and getItemId return placeholders, so
     * callers work with positions and not with item objects.
     */
    class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return  DataList.size();
        }

        @Override
        public Object getItem(int position) {
            return  null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            // A fresh row view is inflated for every position and convertView is not reused, so no
            // stale row content can carry over.
            convertView = getLayoutInflater().inflate(R.layout.item_stock_taking_det, null);

            TextView catname=(TextView)convertView.findViewById(R.id.CatName);
            TextView CatQty=(TextView)convertView.findViewById(R.id.CatQty);
            TextView CatUnit=(TextView)convertView.findViewById(R.id.CatUnit);
            TextView CostPrice=(TextView)convertView.findViewById(R.id.CostPrice);

            catname.setText(Config.getStr(DataList.get(position).CATNAME,DataList.get(position).CATNAMEE,DataList.get(position).CATNAME, Config.getLocal(getBaseContext())));
            CatQty.setText(""+DataList.get(position).CATQTY);
            CatUnit.setText(DataList.get(position).CatUnit);
            CostPrice.setText(""+DataList.get(position).COSTPRICE);
            return convertView;
        }
    }
    /**
     * Codes decoded by the 2D engine go through the same searchBarcode path as typed and broadcast
     * scans.
     */
    @Override
    public void getBarcode(String barcode) {
        searchBarcode(barcode);
    }

    /**
     * Holds a non-cancelable progress dialog while the engine opens on the background thread. It
     * then waits one second before onPostExecute dismisses the dialog.
     */
    public class InitTask extends AsyncTask<String, Integer, Boolean> {
        ProgressDialog mypDialog;

        @Override
        protected Boolean doInBackground(String... params) {
            // open() registers this activity as the IBarcodeResult receiver, which routes later
            // scans to getBarcode.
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
            mypDialog = new ProgressDialog(StockTakingDetActivity.this);
            mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mypDialog.setMessage("Barcode Reader init...");
            mypDialog.setCanceledOnTouchOutside(false);
            mypDialog.setCancelable(false);
            mypDialog.show();
        }
    }
    private void start() {
        barcode2D.startScan(getBaseContext());
    }

    private void stop() {
        barcode2D.stopScan(getBaseContext());
    }

    private void open() {
        barcode2D.open(getBaseContext(), this);
    }

    /**
     * Stops any running scan before closing the engine; it does nothing when the engine was never
     * created.
     */
    private void close() {
        if(barcode2D != null) {
            barcode2D.stopScan(getBaseContext());
            barcode2D.close(getBaseContext());
        }
    }

    /**
     * Edits a document date stored through SQLiteDB.Suppliers for the id given to the constructor.
     */
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        public String id;

        public DatePickerFragment() {
        }
        public DatePickerFragment(String id) {
            this.id=id;
        }
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            Cursor cursor= SQLiteDB.Suppliers.getDocDate(id);

            // Year and month are read by column name and the day from column 0. The month is
            // stored counting from 1, so it is reduced by one for DatePickerDialog, which counts
            // months from 0.
            int year = Config.toInt(cursor.getString(cursor.getColumnIndex("DocYear")));
            int month = Config.toInt(cursor.getString(cursor.getColumnIndex("DocMonth")));
            int day = Config.toInt(cursor.getString(0));
            Log.d("DDDD","day:"+day+" month:"+month+" year:"+year);
            android.app.DatePickerDialog datePickerDialog= new android.app.DatePickerDialog(getActivity(), this, year, month-1, day);
            datePickerDialog.setTitle(R.string.doc_date);
            return datePickerDialog;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's year, month and day are passed to updateDocDate as received.
            SQLiteDB.Suppliers.updateDocDate(id,day,month,year);
            Date date = new Date();
            Log.d("DDDDDD","change date");

            Toast.makeText(getActivity(), R.string.doc_date_changed, Toast.LENGTH_SHORT).show();

        }
    }
    /**
     * Watches the name field. Text containing a newline, as from a scanner that ends codes with
     * Enter, is sent to searchBarcode. Otherwise a name search runs only when Config.toInt turns
     * the text into 0, so a typed numeric code such as "12345" gets no suggestions.
     */
    public class CustomAutoCompleteTextChangedListener implements TextWatcher {

        public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
        Context context;

        public CustomAutoCompleteTextChangedListener(Context context){
            this.context = context;
        }

        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {
            int num=Config.toInt(userInput.toString());
            Log.d("NNN",""+num);
            String str=userInput.toString();
            if(str.contains("\n"))
            {

                searchBarcode(str);
            }
            else{
            if(num==0) {
                SQLiteDB.myHelper.setHelper(getBaseContext());

                categorys = SQLiteDB.CategoryT.categorysListByName(userInput.toString());
                convertArraytoStrings();

                myAdapter.notifyDataSetChanged();
                // ArrayAdapter keeps its own list over the array it was built with, so the new
                // item array needs a new adapter before the dropdown can show it.
                myAdapter = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_dropdown_item_1line, item);
                myAutoComplete.setAdapter(myAdapter);
            }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start,
                                      int count,int after) {
        }


        @Override
        public void afterTextChanged(Editable s) {
        }
    }

}
