/*
 * Shows the item list read from the local SQLite tables, filters it as the user types, and opens
 * an item from a tap, a long tap or a scanned barcode. onCreate fills the list through
 * prepairDataList. A long tap calls itemDetDialog, which builds a full-screen dialog; its edit and
 * print actions either write to SQLite or start one of three tasks that post JSON to the server.
 * Scans arrive in one of two ways, both ending in searchBarcode: through the Barcode2D callback
 * getBarcode, once onStart has created and opened the reader, or as intents through onNewIntent.
 * The item dialog, the edit field used by the barcode and name dialogs, and that dialog's open
 * flag are fields shared by these paths.
 */
package com.elsavex.account;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Categorys.CategoryActivity;
import com.elsavex.account.Categorys.CreateCategoryActivity;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.HTTP.Request;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.Objects.PriceT;
import com.elsavex.account.ThiredParty.chainway.Barcode2D;
import com.elsavex.account.ThiredParty.chainway.IBarcodeResult;
import com.elsavex.account.zebraDataWedget.ScannerUtilities;
import com.google.gson.JsonObject;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements IBarcodeResult so the Barcode2D reader opened in open() can hand decoded barcodes
 * back through getBarcode.
 */
public class CategorysActivity extends AppCompatActivity implements IBarcodeResult {


    /**
     * Item detail dialog built by the latest itemDetDialog call. The cancel buttons of the nested
     * edit dialogs and a saved cost or sale price dismiss it through this field, so it must be set
     * before those listeners can run.
     */
    public Dialog CategoryDialog;
    /**
     * Category sets read once in onCreate and handed to the horizontal CategorySetsAdapter.
     */
    public ArrayList<MainCategoryItem> mainCategoryList;
    /**
     * Rows behind the list adapter. Each prepairDataList call replaces the whole list rather than
     * updating it, so a reference to an earlier list goes stale.
     */
    public ArrayList<CategoryItem> DataList;
    int tmp = -1;
    /**
     * Kept in a field so the item dialog's dismiss listener can detach it while clearing the
     * search box and then attach it again.
     */
    TextWatcher searchTextWatcher;
    /**
     * Input of whichever barcode or name edit dialog was opened last. sendCategoryNameTask reads
     * it again on success, so it must still hold the submitted name at that point.
     */
    public EditText editBarcodeText;
    public AlertDialog editBarcodeDialog;
    public HashMap<Integer, String[]> SelectList;
    /**
     * Set filter passed to prepairDataList when the sort order changes; it starts empty, the same
     * value that onCreate's first load passes.
     */
    String CategorySet = "";
    EditText searchView;
    public RecyclerView mainCategoryRecyclerView;
    private CategorySetsAdapter mainCategoryAdapter;

    ListView listView;
    /**
     * True while a barcode or name edit dialog is showing; it is set before the dialog is built
     * and cleared only by that dialog's dismiss listener.
     */
    public boolean open_dialog_barcode =false;
    ListAdapter listAdapter ;
    HashMap<String, List<String[]>> listDataChild;
    private RecyclerView mRecyclerView;
    private ItemsAdapterRecycleView ItemsAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Null until onStart sees the matching reader setting; close() checks for null before stopping
     * the reader.
     */
    Barcode2D barcode2D;

    /**
     * Sets up the toolbar and the category set strip, loads the full item list, and wires the
     * search box for typing and the Enter key.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categorys);
        SelectList = new HashMap<Integer, String[]>();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.items);

        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        // The helper must be set before any SQLiteDB table is read, so this comes ahead of the
        // category set query and the first list load.
        SQLiteDB.myHelper.setHelper(this);
        mainCategoryList = SQLiteDB.CatBasicSetsT.getArrayList();
        mainCategoryRecyclerView = findViewById(R.id.list_main_category);

        searchView = (EditText) findViewById(R.id.searchview);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView =(ListView) findViewById(R.id.listview);
        // The first load uses no keyword and no set, so the full list shows. With selectAll false,
        // an empty result neither selects the text nor plays a tone.
        prepairDataList("", "", false);

        searchTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only non-empty trimmed text reloads the list, so clearing the box leaves the
                // last result on screen. The text is trimmed before use, so " ab " searches for
                // "ab".
                if (charSequence.toString().trim().length() > 0) {
                    prepairDataList(charSequence.toString().trim(),"",false);
                }
            }

            @Override
            public void afterTextChanged(Editable charSequence) {
            }
        };

        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                Log.d("BARCODE", "K:>" + i);
                // 66 is KeyEvent.KEYCODE_ENTER. Selecting the whole text lets the next typed or
                // scanned value replace it. Returning true consumes both the key-down and key-up
                // events, so the field gets no newline; other keys return false and behave
                // normally.
                if (i == 66) {
                    searchView.selectAll();
                    return true;
                }
                return false;
            }
        });
        searchView.addTextChangedListener(searchTextWatcher);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Reverse layout makes the horizontal strip start at the right-hand edge, so the first
        // category set appears on the right.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        mainCategoryRecyclerView.setLayoutManager(layoutManager);
        mainCategoryAdapter = new CategorySetsAdapter(mainCategoryList,this);
        mainCategoryRecyclerView.setAdapter(mainCategoryAdapter);
    }

    /**
     * Reloads DataList from CategoryT.getall with the set and keyword, then replaces the list
     * adapter. With selectAll true, exactly one hit selects the search text so the next entry
     * overwrites it, and no hit plays a 1500 ms tone; with selectAll false, neither happens.
     */
    public void prepairDataList(String keyword,String set,boolean selectAll) {
        // CategoryT needs its helper set before getall is called.
        SQLiteDB.CategoryT.setHelper(this);
        DataList = SQLiteDB.CategoryT.getall(set, keyword);

        listView.setAdapter(new CategoryAdapter(DataList));
        if (DataList.size() ==1 && selectAll)
            searchView.selectAll();
        else if (DataList.size() ==0 && selectAll)  new ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(ToneGenerator.TONE_SUP_PIP, 1500);
    }

        /**
         * Binds each CategoryItem to a list_category_item row. getItemId returns the position, not
         * the item's ID.
         */
        class CategoryAdapter extends BaseAdapter {
        ArrayList<CategoryItem> items = new ArrayList<>();
        CategoryAdapter(ArrayList<CategoryItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            // A fresh row is inflated on every call, so nothing carries over from the view passed
            // in.
            View v = getLayoutInflater().inflate(R.layout.list_category_item,null);
            TextView itemname = (TextView) v.findViewById(R.id.itemname) ;
            TextView itemid = (TextView) v.findViewById(R.id.catid) ;
            TextView itemqty = (TextView) v.findViewById(R.id.itemqty);
            TextView itemsaleprice = (TextView) v.findViewById(R.id.saleprice);
            itemname.setText(items.get(i).name);
            itemid.setText(items.get(i).itemID);
            // setText with a bare int is read as a string resource ID, so the price goes through
            // string concatenation first, whatever its type.
            itemsaleprice.setText(""+items.get(i).SalePrice);

            if (Config.getOpenStores(getBaseContext())) {
                itemqty.setText(items.get(i).store_qty);
                if (Config.toDouble(items.get(i).store_qty)<0)
                    itemqty.setTextColor(getResources().getColor(R.color.colorRed));
            } else itemqty.setVisibility(View.GONE);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A plain tap opens the item screen, passing the row's itemID as CatID.
                    Intent intent = new Intent(getBaseContext(), CategoryActivity.class);
                    intent.putExtra("CatID",items.get(i).itemID);
                    startActivity(intent);
                }
            });
            // A long tap opens the item's detail dialog with its edit and print actions.
            v.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemDetDialog(items.get(i).itemID);
                    return true;
                }
            });
            return v;
        }
    }
    /**
     * Builds and shows a full-screen dialog for one item read with CategoryT.getByID. It shows the
     * names, unit, cost, packing and barcode, the balance when enabled, the item's price list and
     * its per-store quantities. Taps on the barcode, the name, the cost price and the price rows
     * open edit dialogs only when the matching Config settings allow it. Both print buttons ask
     * for confirmation first.
     */
    public void itemDetDialog(final String CatID) {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Forces the soft keyboard open before the dialog is built.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT, 0);
        CategoryDialog = new Dialog(this,android.R.style.Theme_Material_NoActionBar);

        // On dismiss, the search box is cleared while the watcher is detached, so clearing it does
        // not reach onTextChanged; the watcher is then reattached for later typing.
        CategoryDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                searchView.removeTextChangedListener(searchTextWatcher);
                searchView.setText("");
                searchView.addTextChangedListener(searchTextWatcher);
            }
        });

        View dialogView = getLayoutInflater().inflate(R.layout.item_det_dialog,null);
        final Button btn_change_cost_price = dialogView.findViewById(R.id.change_cost_price);
        Button btn_print_barcode = dialogView.findViewById(R.id.print_barcode);
        Button btn_print_zpl = dialogView.findViewById(R.id.print_zpl);
        TextView cat_id = dialogView.findViewById(R.id.cat_id);
        final TextView cat_name = dialogView.findViewById(R.id.cat_name);
        final TextView cat_name_e = dialogView.findViewById(R.id.cat_namee);
        final TextView cat_barcode = dialogView.findViewById(R.id.cat_barcode);
        TextView cat_unit = dialogView.findViewById(R.id.cat_unit);
        final TextView cat_cost_price = dialogView.findViewById(R.id.cost_price);
        TextView cat_pack = dialogView.findViewById(R.id.item_pack);
        TextView cat_balance = dialogView.findViewById(R.id.cat_balance);
        TextView cat_sync_barcode = dialogView.findViewById(R.id.cat_sync_barcode);

        ListView lv = (ListView) dialogView.findViewById(R.id.listview);
        ListView listview_store = (ListView) dialogView.findViewById(R.id.listview_store);
        // The result is used without a null check, so CatID must name an item stored in CategoryT.
        final CategoryObject item = SQLiteDB.CategoryT.getByID(CatID);
        cat_id.setText(item.CatID);
        cat_name.setText(item.CatName);
        cat_name_e.setText(item.CatNameE);
        cat_unit.setText(item.Unit);
        // Cost price is formatted through Config.getValueDecemal rather than shown raw.
        cat_cost_price.setText(Config.getValueDecemal(item.CostPrice,getBaseContext()));
        cat_pack.setText(item.PACKING);
        cat_barcode.setText(item.BARCODE);

        // After the user confirms, sendPrintBarcodeTask posts this item to the server's barcode
        // print list.
        btn_print_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder alert = new AlertDialog.Builder(CategorysActivity.this);
                alert.setTitle("ارسال الباركود الى الطباعه");
                alert.setMessage("هل تريد ارسال هذا الصنف الى طباعه ملصقات الباركود");

                alert.setPositiveButton("ارسال",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                new sendPrintBarcodeTask(item).execute();
                            }
                        });

                alert.setNegativeButton("الغاء الامر", null);
                alert.show();
            }
        });
        // The label button also asks for confirmation; printLabelZPL then writes to the network
        // printer off the UI thread.
        btn_print_zpl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final AlertDialog.Builder alert = new AlertDialog.Builder(CategorysActivity.this);
                alert.setTitle("طباعه Label");
                alert.setMessage("هل تريد طباعه هذا الصنف ");

                alert.setPositiveButton("طباعه",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                printLabelZPL(item);
                            }
                        });

                alert.setNegativeButton("الغاء الامر", null);
                alert.show();
            }
        });
        // Unless allow_change_barcode is "1", the barcode text does nothing on tap; when it is
        // "1", the listener set below replaces this one.
        cat_barcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // By default a tap on the name copies it to the clipboard. When allow_change_barcode is
        // "1", the name edit listener below replaces this one, because a view keeps only its last
        // click listener.
        cat_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("CATNAME", item.CatName);
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CategorysActivity.this, "تم نسخ اسم الصنف",
                        Toast.LENGTH_SHORT).show();
            }
        });
        // Barcode editing is enabled only when the stored value is exactly "1". The edit field
        // takes numbers with the decimal flag and starts empty.
        if (Config.getValue(getBaseContext(),"allow_change_barcode").equals("1"))
            cat_barcode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editBarcodeText = new EditText(CategorysActivity.this);
                    editBarcodeText.setGravity(Gravity.CENTER);
                    editBarcodeText.setWidth(200);
                    editBarcodeText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editBarcodeText.setSelectAllOnFocus(true);
                    editBarcodeText.requestFocus();
                    // Set before the dialog is shown and cleared only by its dismiss listener.
                    open_dialog_barcode = true;
                    editBarcodeDialog = new AlertDialog.Builder(CategorysActivity.this)
                            .setTitle("تعديل رقم الباركود")
                            .setView(editBarcodeText)
                            .setPositiveButton("حفظ على الجهاز", new DialogInterface.OnClickListener() {
                                // Stores the change on the device only: it calls insertCatBarcode
                                // and updateBarcode with the item ID and the typed value, and the
                                // detail view shows the new barcode at once. Nothing is sent to
                                // the server from this button.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    Toast.makeText(getBaseContext(), CatID, Toast.LENGTH_SHORT).show();
                                    SQLiteDB.CategoryT.insertCatBarcode(CatID, editBarcodeText.getText().toString());
                                    SQLiteDB.CategoryT.updateBarcode(CatID, editBarcodeText.getText().toString());
                                    cat_barcode.setText(editBarcodeText.getText().toString());

                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                // Cancel closes the whole item dialog, not just this edit dialog.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    CategoryDialog.dismiss();
                                }
                            })
                            .setNeutralButton("ارسال للسيرفر", new DialogInterface.OnClickListener() {
                                // Sends the typed barcode to the server. sendCategoryTask changes
                                // SQLite only after a successful reply, then reopens the item
                                // dialog.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    new sendCategoryTask(CatID, editBarcodeText.getText().toString()).execute();
                                }
                            })
                            .setIcon(R.mipmap.ic_launcher).show();
                    // Attached after show(); it resets open_dialog_barcode however the dialog
                    // closes.
                    editBarcodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            open_dialog_barcode = false;
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) CategorysActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // Forces the keyboard up for the new edit field.
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    editBarcodeDialog.show();

                }
            });
        // Name editing uses the same setting and the same editBarcodeText field as barcode
        // editing. Here the field starts with the current name, already selected.
        if (Config.getValue(getBaseContext(),"allow_change_barcode").equals("1"))
            cat_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editBarcodeText = new EditText(CategorysActivity.this);
                    editBarcodeText.setGravity(Gravity.CENTER);
                    editBarcodeText.setWidth(200);
                    editBarcodeText.setSelectAllOnFocus(true);
                    editBarcodeText.requestFocus();
                    editBarcodeText.setText(item.CatName);
                    editBarcodeText.selectAll();
                    open_dialog_barcode = true;
                    editBarcodeDialog = new AlertDialog.Builder(CategorysActivity.this)
                            .setTitle("تعديل اسم الصنف")
                            .setView(editBarcodeText)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                // The name in the detail view changes at once, while SQLite is
                                // updated only after sendCategoryNameTask gets a successful reply.
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    new sendCategoryNameTask(CatID, editBarcodeText.getText().toString()).execute();
                                    cat_name.setText(editBarcodeText.getText().toString());

                                }
                            })
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    CategoryDialog.dismiss();
                                }
                            })
                            .setIcon(R.mipmap.ic_launcher).show();
                    editBarcodeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            open_dialog_barcode = false;
                        }
                    });
                    InputMethodManager imm = (InputMethodManager) CategorysActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    editBarcodeDialog.show();

                }
            });


// Cost price editing depends on the ALLOW_CHANGE_COSTPRICE boolean setting; the input starts with
// the item's current cost.
if (Config.getBool(getBaseContext(),"ALLOW_CHANGE_COSTPRICE")) {

    cat_cost_price.setOnClickListener(new View.OnClickListener() {
                                          // Holds the input of the latest dialog opened from this
                                          // listener, and that is the field the OK handler reads.
                                          EditText costPriceInput;

                                          @Override
                                          public void onClick(View view) {
                                              costPriceInput = new EditText(CategorysActivity.this);
                                              costPriceInput.setGravity(Gravity.CENTER);
                                              costPriceInput.setWidth(200);
                                              costPriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                              costPriceInput.setText(item.CostPrice + "");
                                              costPriceInput.setSelectAllOnFocus(true);
                                              costPriceInput.requestFocus();

                                              new AlertDialog.Builder(CategorysActivity.this).setTitle(R.string.edit_cost_price).setMessage(R.string.enter_new_cost_price).setView(costPriceInput).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      SQLiteDB.CatPriceT.setHelper(CategorysActivity.this);
                                                      double buycost = Config.toDouble( costPriceInput.getText().toString());

                                                      if (buycost > 0) {

                                                          SQLiteDB.CatPriceT.updateCostPrice(item.CatID, costPriceInput.getText().toString());
                                                          Toast.makeText(CategorysActivity.this, getString(R.string.cost_price_changed), Toast.LENGTH_SHORT).show();
                                                          item.CatCount = "" + buycost;
                                                          cat_cost_price.setText("" + buycost);
                                                          dialog.dismiss();
                                                          // A saved change closes both this dialog and the
                                                          // item dialog.
                                                          CategoryDialog.dismiss();
                                                      } else {
                                                          costPriceInput.setError(getString(R.string.value_entered_is_invalid));
                                                      }
                                                  }
                                              }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                                                  public void onClick(DialogInterface dialog, int whichButton) {
                                                      CategoryDialog.dismiss();
                                                  }
                                              }).setIcon(R.mipmap.ic_launcher).show();

                                              costPriceInput.requestFocus();
                                              InputMethodManager imm = (InputMethodManager) CategorysActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                                              imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                                          }
                                      }
          );
}
        // Balance is filled only when LOAD_CATEGORY_BALANCE is set; otherwise the view keeps its
        // layout text.
        if (Config.getBool(getBaseContext(),"LOAD_CATEGORY_BALANCE")) cat_balance.setText(item.QUANTITY);
        // The price list and the store list are read from SQLite on the UI thread, both keyed by
        // the item's CatID.
        List<PriceT> priceTList =    SQLiteDB.CatPriceT.getPriceListByCat(item.CatID);
        lv.setAdapter(new PriceListAdapter(priceTList,item));
        List<CategoryObject> store_categoryObjectList =    SQLiteDB.StoreT.getCategory(item.CatID);
        listview_store.setAdapter(new StoreListAdapter(store_categoryObjectList));
        CategoryDialog.setContentView(dialogView);
        searchView.selectAll();
        CategoryDialog.show();
    }

    /**
     * Applies the locale, then sets up the scanner named by barcode_reader. For one reader value,
     * a Barcode2D is created and opened by InitTask. For the other, ScannerUtilities creates a
     * profile whose intent action names this activity, so scans come back through onNewIntent. Any
     * other value sets up no scanner.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        String reader=Config.getValueM(getBaseContext(),"barcode_reader");
        if (reader.equals("CHAINWAY")){
            // The null check stops a stop-and-restart of the activity from creating and opening a
            // second reader.
            if (barcode2D==null)
            {
                barcode2D = new Barcode2D(getBaseContext());
                new InitTask().execute();
            }
        }else if (reader.equals("ZEBRA")){
                                ScannerUtilities.CreateDWProfile(this, "com.elsavex.account.CategorysActivity.ACTION");
            }
}

    /**
     * Each intent delivered to this running activity is treated as a scan result.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        displayScanResult(intent);
    }

    /**
     * A scan delivered by DataWedge arrives here through onNewIntent. Its data and label type are
     * logged and the data is looked up as a barcode.
     */
    private void displayScanResult(Intent initiatingIntent) {

// get the source of the data
        String source = initiatingIntent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_source));

// get the data type label
        String labelType = initiatingIntent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_label_type));

// log the scanned data with its label type
        String msg = initiatingIntent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_data)) + " [" + labelType + "]\n\n";
        Log.d("ZebraData",msg);
        // The data extra is read again here rather than taken from msg, which has the label type
        // appended to it.
        searchBarcode(initiatingIntent.getStringExtra(getResources().getString(R.string.datawedge_intent_key_data)));
    }
    /**
     * The profile is deleted on every stop, whatever reader is configured; onStart creates it
     * again for the matching setting when the activity returns.
     */
    @Override
    protected void onStop(){
        super.onStop();
                                ScannerUtilities.deleteProfile(this);

    }

    /**
     * Stops and closes the Barcode2D reader if one was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.categorys_menu, menu);
        return true;
    }


    /**
     * The create-item entry is visible only when allow_create_item is exactly "1". This runs each
     * time the menu is prepared, so a changed setting shows the next time the menu opens.
     */
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item;
        if (Config.getValue(getBaseContext(),"allow_create_item").equals("1")){
            item = menu.findItem(R.id.create_category);
            item.setVisible(true);
        }else  {
            item = menu.findItem(R.id.create_category);
            item.setVisible(false);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Back always finishes this activity, and the toolbar's home arrow is routed here as well.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The home arrow goes back; create item opens the create screen and finishes this one; any
     * other menu item opens the sort dialog.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.create_category) {
            Intent intent = new Intent(this, CreateCategoryActivity.class);
            startActivity(intent);
            finish();
        }else {
            CharSequence items[] = new CharSequence[]{
                    getString(R.string.sort_item_number_09),
                    getString(R.string.sort_item_number_90),
                    getString(R.string.sort_item_name_az),
                    getString(R.string.sort_item_name_za),
                    getString(R.string.sort_item_qty_09),
                    getString(R.string.sort_item_qty_90)
            };
            // inv_sort holds the index of the chosen order, 0 to 5, matching the order of the six
            // labels above, and the current entry gets a check mark prefix. The index must stay in
            // that range, or the array access throws.
            int inv_sort = Config.toInt(Config.getValue(this,"inv_sort"));
            items[inv_sort] = "✓"+items[inv_sort];
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.sorting_items);
            dialog.setItems(items, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int item_id) {
                    // Stores the clicked index as inv_sort. The new order is not passed to
                    // prepairDataList, which reloads with the current search text and CategorySet.
                    Config.setValue(CategorysActivity.this,"inv_sort",""+item_id);
                    prepairDataList(searchView.getText().toString(),CategorySet,false);
                }
            });
            dialog.show();
        }
        // Both the create branch and the sort branch fall through to the superclass result.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Looks up a scanned code and opens its item. Every upper-case "A" is removed first, so
     * "A0123A" is searched as "0123". A match opens CategoryActivity with SELECTED_TAB 2 and the
     * item's ID; no match plays a 1500 ms tone and shows a toast.
     */
    public void searchBarcode(String barcode) {
        String code = barcode.replace("A", "");
        CategoryItem category = SQLiteDB.CategoryT.getCategoryByBarcode(code);
        if (category != null  ){
        Intent intent = new Intent(getBaseContext(), CategoryActivity.class);
            intent.putExtra("SELECTED_TAB",2);
        intent.putExtra("CatID",category.itemID);
        startActivity(intent);
        } else {
            new ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                    .startTone(ToneGenerator.TONE_SUP_PIP, 1500);
            Toast.makeText(getBaseContext(), getString(R.string.barcode_not_exist), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the decoded barcodes from the reader that open() registered with this activity as
     * listener; each is logged and then looked up.
     */
    @Override
    public void getBarcode(String barcode) {
        Log.d("BARCODE",barcode);
         searchBarcode(barcode);
    }
    /**
     * Opens the Barcode2D reader off the UI thread behind a spinner the user cannot dismiss.
     * doInBackground opens the reader and then waits one more second before returning true, and
     * onPostExecute closes the spinner. barcode2D must be created before execute, as onStart does.
     */
    public class InitTask extends AsyncTask<String, Integer, Boolean> {
        ProgressDialog mypDialog;

        @Override
        protected Boolean doInBackground(String... params) {
            open();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupted wait is only logged; the task still returns true.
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
            mypDialog=new ProgressDialog(CategorysActivity.this);
            mypDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mypDialog.setMessage("Barcode Reader init...");
            mypDialog.setCanceledOnTouchOutside(false);
            mypDialog.setCancelable(false);
            mypDialog.show();
        }

    }
    /**
     * start and stop wrap the reader's scan trigger and need barcode2D to exist already.
     */
    private void start() {
        barcode2D.startScan(getBaseContext());
    }

    private void stop() {
        barcode2D.stopScan(getBaseContext());
    }

    /**
     * Passes this activity as the result listener, so decoded barcodes reach getBarcode.
     */
    private void open() {
        barcode2D.open(getBaseContext(), this);
    }

// Fills the ZPL label template and sends it to the network printer's raw port
private void printLabelZPL(final CategoryObject item) {

    // AsyncTask.execute runs the Runnable on the serial background executor, which keeps the
    // socket work off the UI thread.
    AsyncTask.execute(new Runnable() {
        @Override
        public void run() {
            SQLiteDB.StoreT.getDefualtStore(getBaseContext());
            String ZPL_LABEL_10x5 = Config.getValue(getBaseContext(), "ZPL_LABEL_10x5");
            // Each placeholder is replaced literally wherever it occurs. With CatID "105" and
            // barcode "6001", a template "$CatID$/$Barcode$" becomes "105/6001".
            final String format = ZPL_LABEL_10x5
                    .replace("$CatID$", item.CatID)
                    .replace("$CatName$", item.CatName)
                    .replace("$Barcode$", item.BARCODE);
            Socket sock;
            try {
                // Port 9100 is the usual raw printing port. The bytes are written with no reply
                // read, and a failed connect or write is only logged, so the user sees no message.
                sock = new Socket(Config.getNetworkPrinterIP(getBaseContext()), 9100);
                DataOutputStream os = new DataOutputStream(sock.getOutputStream());

                // The whole label is encoded as UTF-8, so non-ASCII item names go out as
                // multi-byte sequences.
                os.write(format.getBytes(StandardCharsets.UTF_8));
                os.close();
                sock.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    });

}

    private void close() {
        // barcode2D is null when no reader was set up, which makes close do nothing.
        if (barcode2D != null){
        barcode2D.stopScan(getBaseContext());
        barcode2D.close(getBaseContext());}
    }

    /**
     * Lists the item's price levels, and when ALLOW_CHANGE_CATEPRICE is set a tap edits the sale
     * price. It keeps a reference to itself so the click handler inside getView can call
     * notifyDataSetChanged. getItem returns null and getItemId returns 0, so only getCount and
     * getView carry data.
     */
    class PriceListAdapter extends BaseAdapter {
        List<PriceT> list;
        CategoryObject categoryObject;
        PriceListAdapter priceListAdapter;

        PriceListAdapter(List<PriceT> list, CategoryObject categoryObject) {
            this.list = list;
            this.categoryObject = categoryObject;
            priceListAdapter = this;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.price_list_item, null);
            TextView salep_name = (TextView) v.findViewById(R.id.salep_name);
            TextView sale_p = (TextView) v.findViewById(R.id.sale_p);
            TextView min_salep = (TextView) v.findViewById(R.id.min_salep);
            TextView notes = (TextView) v.findViewById(R.id.notes);
            salep_name.setText(list.get(i).priceName);
            sale_p.setText(list.get(i).salePrice);
            min_salep.setText(list.get(i).minSalePrice);
            notes.setText(list.get(i).NOTES);
            // Rows get a click listener only when this setting is on; otherwise a tap does
            // nothing.
            if (Config.getBool(getBaseContext(), "ALLOW_CHANGE_CATEPRICE")) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        final EditText salePriceInput = new EditText(CategorysActivity.this);
                        salePriceInput.setGravity(Gravity.CENTER);
                        salePriceInput.setWidth(200);
                        salePriceInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        salePriceInput.setText("" + list.get(i).salePrice);
                        salePriceInput.setSelectAllOnFocus(true);
                        salePriceInput.requestFocus();

                        new AlertDialog.Builder(CategorysActivity.this).setTitle(R.string.edit_item_price).setMessage(R.string.message_edit_item_price).setView(salePriceInput).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                SQLiteDB.CatPriceT.setHelper(CategorysActivity.this);
                                // Only a price above zero is saved. The raw text goes to
                                // updatePrice with the item's CatID and this row's PriceID, while
                                // the row keeps the parsed value, so "20" is stored as "20" but
                                // shown as "20.0" after the refresh.
                                double price = Config.toDouble(salePriceInput.getText().toString());

                                if (price > 0) {
                                    SQLiteDB.CatPriceT.updatePrice(categoryObject.CatID, list.get(i).PriceID, salePriceInput.getText().toString());
                                    Toast.makeText(CategorysActivity.this, getString(R.string.item_price_changed), Toast.LENGTH_SHORT).show();
                                    list.get(i).salePrice = "" + price;
                                    priceListAdapter.notifyDataSetChanged();
                                    dialog.dismiss();
                                    // A saved price also closes the item dialog.
                                    CategoryDialog.dismiss();
                                } else {
                                    salePriceInput.setError(getString(R.string.value_entered_is_invalid));
                                }
                            }
                        }).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Cancel closes the item dialog as well.
                                CategoryDialog.dismiss();
                            }
                        }).setIcon(R.mipmap.ic_launcher).show();

                        salePriceInput.requestFocus();
                        InputMethodManager imm = (InputMethodManager) CategorysActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }
                });
            }
            return v;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * Shows one row per store entry with its CatName, CatNameE and QUANTITY, reusing the
     * list_category_item layout; the rows have no click actions.
     */
    class StoreListAdapter extends BaseAdapter {
        List<CategoryObject> list;

        StoreListAdapter(List<CategoryObject> list) {
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View v = LayoutInflater.from(getBaseContext()).inflate(R.layout.list_category_item, null);
            TextView itemname = (TextView) v.findViewById(R.id.itemname);
            TextView itemnamee = (TextView) v.findViewById(R.id.itemnamee);
            TextView itemqty = (TextView) v.findViewById(R.id.itemqty);
            itemname.setText(list.get(i).CatName);
            itemnamee.setText(list.get(i).CatNameE);
            itemqty.setText(list.get(i).QUANTITY);
            return v;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * Posts the item's CatID, barcode and name as JSON to /api/addCategoryToPrintBarcode. A
     * blocking progress dialog shows from onPreExecute to onPostExecute. The user learns the
     * result only through message(), because sendrequest always returns null.
     */
    class sendPrintBarcodeTask extends AsyncTask<Void, Integer, Response> {
        ProgressDialog dialog;
        public CategoryObject item;

        sendPrintBarcodeTask(CategoryObject item) {
            this.item = item;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(CategorysActivity.this, "", "جاري الارسال, يرجى الانتظار", true);
            dialog.show();
        }

        @Override
        protected Response doInBackground(Void... voids) {
            return sendrequest();
        }

        @Override
        protected void onPostExecute(Response response) {
            dialog.dismiss();
        }

        /**
         * Posts an alert with just an OK button to the UI thread, so sendrequest can call it from
         * doInBackground.
         */
        public void message(final String title, final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CategorysActivity.this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", null);
                    builder.show();
                }
            });
        }

        public Response sendrequest() {
            JsonObject json = new JsonObject();
            json.addProperty("catid", item.CatID);
            json.addProperty("barcode", item.BARCODE);
            json.addProperty("cat_name", item.CatName);
            String url = Config.getURL(CategorysActivity.this, "/api/addCategoryToPrintBarcode");
            try {
                Response response = Request.executePOST(CategorysActivity.this, url, json.toString());
                try {
                    // The body is read before the status is checked, because an error reply is
                    // parsed from it. A "message" field becomes the alert text; without one, a
                    // fixed fallback is shown.
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                message("تم الارسال", "");
                            }
                        });
                    } else {
                        JSONObject result = new JSONObject(body);
                        String error = result.has("message") ? result.getString("message") : "Unkown Error";
                        message(response.message(), error);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    message(response.message(), e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    message(response.message(), e.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                message("Error", e.getMessage());
            }
            return null;
        }
    }

    /**
     * Posts catid and name to /api/updateCatName. On success, it writes the name to SQLite and
     * reopens the item dialog; on failure, it shows the server's message.
     */
    class sendCategoryNameTask extends AsyncTask<Void, Integer, Response> {
        ProgressDialog dialog;
        public String catid;
        public String name;

        sendCategoryNameTask(String catid, String name) {
            this.catid = catid;
            this.name = name;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(CategorysActivity.this, "", "جاري الارسال, يرجى الانتظار", true);
            dialog.show();
        }

        @Override
        protected Response doInBackground(Void... voids) {
            return sendrequest();
        }

        @Override
        protected void onPostExecute(Response response) {
            dialog.dismiss();
        }

        public void message(final String title, final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CategorysActivity.this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", null);
                    builder.show();
                }
            });
        }

        public Response sendrequest() {
            JsonObject json = new JsonObject();
            json.addProperty("catid", catid);
            json.addProperty("name", name);
            String url = Config.getURL(CategorysActivity.this, "/api/updateCatName");
            try {
                Response response = Request.executePOST(CategorysActivity.this, url, json.toString());
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The local name is taken from editBarcodeText as it is now, not
                                // from this task's name field. It matches the name that was sent
                                // only while that field still holds the submitted text.
                                SQLiteDB.CategoryT.updateCatName(catid, editBarcodeText.getText().toString());
                                // itemDetDialog replaces CategoryDialog with a new dialog that
                                // reads the updated row.
                                itemDetDialog(catid);
                            }
                        });
                    } else {
                        JSONObject result = new JSONObject(body);
                        String error = result.has("message") ? result.getString("message") : "Unkown Error";
                        message(response.message(), error);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    message(response.message(), e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    message(response.message(), e.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                message("Error", e.getMessage());
            }
            return null;
        }
    }

    /**
     * Posts catid and barcode to /api/updateBarcode; SQLite changes only when the server accepts
     * the change.
     */
    class sendCategoryTask extends AsyncTask<Void, Integer, Response> {
        ProgressDialog dialog;
        public String catid;
        public String barcode;

        sendCategoryTask(String catid, String barcode) {
            this.catid = catid;
            this.barcode = barcode;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = ProgressDialog.show(CategorysActivity.this, "", "جاري الارسال, يرجى الانتظار", true);
            dialog.show();
        }

        @Override
        protected Response doInBackground(Void... voids) {
            return sendrequest();
        }

        @Override
        protected void onPostExecute(Response response) {
            dialog.dismiss();
        }

        public void message(final String title, final String message) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AlertDialog.Builder builder = new AlertDialog.Builder(CategorysActivity.this);
                    builder.setTitle(title);
                    builder.setMessage(message);
                    builder.setPositiveButton("OK", null);
                    builder.show();
                }
            });
        }

        public Response sendrequest() {
            JsonObject json = new JsonObject();
            json.addProperty("catid", catid);
            json.addProperty("barcode", barcode);
            String url = Config.getURL(CategorysActivity.this, "/api/updateBarcode");
            try {
                Response response = Request.executePOST(CategorysActivity.this, url, json.toString());
                try {
                    String body = response.body().string();
                    if (response.isSuccessful()) {
                        // Runs on the background thread before the dialog is rebuilt on the UI
                        // thread, so the reopened dialog reads the new barcode.
                        SQLiteDB.CategoryT.updateBarcode(catid, barcode);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                itemDetDialog(catid);
                            }
                        });
                    } else {
                        JSONObject result = new JSONObject(body);
                        String error = result.has("message") ? result.getString("message") : "Unkown Error";
                        message(response.message(), error);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    message(response.message(), e.getMessage());
                } catch (JSONException e) {
                    e.printStackTrace();
                    message(response.message(), e.getMessage());
                }
            } catch (IOException e) {
                e.printStackTrace();
                message("Error", e.getMessage());
            }
            return null;
        }
    }


}
