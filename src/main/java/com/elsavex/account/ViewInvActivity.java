/*
 * Shows one sales invoice and keeps its Inv row in step with the screen. prepairData reads the
 * header, lines and line total from SQLite with the loading flag set. setTotals then computes the
 * document value and writes the discounts, value and notes back whenever the discount or notes
 * fields change. Line edits go through the item dialog, whose save reloads the screen. Printing
 * builds a ZPL label from DataList and the shown document value and sends it over Bluetooth.
 */
package com.elsavex.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Dialogs.AddItemDialog;
import com.elsavex.account.Objects.InvDetObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.databinding.ActivityViewInvBinding;
import com.elsavex.account.databinding.ListViewInvItemBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Older sales invoice screen (extras INV_NO and CUSTOMER): the lines, discounts, notes and
 * auto-payment of one invoice, stored in the Inv tables as they change. Items are added on
 * AddItemRecyclerActivity; an invoice left without lines is deleted on Back.
 */
public class ViewInvActivity extends AppCompatActivity {
    ActivityViewInvBinding binding;
    /**
     * INV_NO keys every Inv and line query; CUSTOMER goes only to the barcode lookup and the
     * add-item screen.
     */
    String INV_NO;
    String CUSTOMER;
    /**
     * Header row of the invoice, replaced by each prepairData; sendData reads its NAME.
     */
    InvObject data;
    /**
     * Starts empty and is replaced by each prepairData. The adapter, the context menu, the Back
     * check and the printout all read this list.
     */
    List<InvDetObject> DataList = new ArrayList<>();
    /**
     * Set while prepairData fills the fields, so their watchers do not write back what was just
     * read.
     */
    boolean loading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityViewInvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Bundle p = getIntent().getExtras();
        INV_NO = p.getString("INV_NO");
        CUSTOMER = p.getString("CUSTOMER");
        binding.toobar.setTitle("فاتورة مبيعات");
        binding.toobar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(binding.toobar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Long-pressing a line opens the edit and delete menu built in onCreateContextMenu.
        registerForContextMenu(binding.listviewViewInv);

        // A scanned code ends with Enter and opens that item's dialog.
        binding.search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Enter is handled and consumed, so one scan triggers one
                // lookup and the Enter is not typed into the field. Every other key passes
                // through.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    SQLiteDB.CategoryT.setHelper(getBaseContext());
                    CategoryItem cat = SQLiteDB.CategoryT.getItemByBarcode(CUSTOMER, INV_NO, binding.search.getText().toString());
                    // A found item opens its dialog and the field is cleared for the next scan. An
                    // unknown code stays selected, so the next scan replaces it.
                    if (cat != null) {
                        new myAddItemDialog().show(ViewInvActivity.this, INV_NO, cat, 0);
                        binding.search.setText("");
                    } else {
                        binding.search.selectAll();
                    }
                    return true;
                }
                return false;
            }
        });

        binding.DisCountP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the user's own typing converts the percentage to a value (5% of 200 is 10).
                if (getCurrentFocus() == binding.DisCountP) {
                    double total = Config.toDouble(binding.total.getText().toString());
                    double dis = Config.toDouble(binding.DisCountP.getText().toString());
                    // Setting the value fires the value field's watcher. Its onTextChanged skips
                    // because that field has no focus, so nothing converts back, and its
                    // afterTextChanged runs setTotals.
                    binding.DisCountV.setText(Config.round(dis * total / 100 + ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.DisCountV.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a value sets the percentage from it, so 10 of 200 gives 5. With a zero
                // total or value the percentage is 0, which avoids dividing by zero.
                if (getCurrentFocus() == binding.DisCountV) {
                    double total = Config.toDouble(binding.total.getText().toString());
                    double discount = Config.toDouble(binding.DisCountV.getText().toString());
                    double discount_p = (discount > 0 && total > 0) ? discount * 100 / total : 0;
                    binding.DisCountP.setText(Config.round(discount_p + ""));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change of the value field, whether typed, converted from the
                // percentage or set by prepairData, so the document value follows it.
                setTotals();
            }
        });
        binding.Notes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Notes are stored through setTotals, which writes them together with the totals.
                setTotals();
            }
        });
        binding.autoPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in prepairData also fires this listener; the flag keeps that call
                // from writing back the value just read.
                if (!loading) {
                    SQLiteDB.Inv.setHelper(getBaseContext());
                    SQLiteDB.Inv.updateAutopayment(INV_NO, isChecked);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        prepairData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.view_inv, menu);
        // This screen adds, deletes and prints; the other entries belong to the newer editor.
        int[] unused = {R.id.menu_inv_note, R.id.inv_manual_id, R.id.doc_date, R.id.preview, R.id.menu_inv_sync};
        // findItem returns null for an id that is not in the inflated menu, so such ids are
        // skipped.
        for (int id : unused) {
            MenuItem menuItem = menu.findItem(id);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_inv_add_item) {
            Intent additemactivity = new Intent(this, AddItemRecyclerActivity.class);
            additemactivity.putExtra("INV_NO", INV_NO);
            additemactivity.putExtra("CUSTOMER", CUSTOMER);
            startActivity(additemactivity);
        } else if (id == R.id.menu_inv_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("حذف الفاتورة");
            builder.setMessage("هل انت متاكد من حذف الفاتوره؟");
            builder.setNegativeButton("لا", null);
            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    SQLiteDB.Inv.setHelper(getBaseContext());
                    // Deletes the invoice and finishes directly, without going through
                    // onBackPressed.
                    SQLiteDB.Inv.DeleteInv(INV_NO);
                    finish();
                }
            });
            builder.show();
        } else if (id == android.R.id.home) {
            // The Up arrow goes through onBackPressed, so an invoice without lines is deleted here
            // too.
            onBackPressed();
            return true;
        } else if (id == R.id.menu_inv_print) {
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("طباعة الفاتورة");
            alert.setMessage("هل انت متاكد من طباعة الفاتورة");
            alert.setNegativeButton("لا", null);
            alert.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    printInv();
                }
            });
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle("خيارات الصنف");
        menu.add(0, 1, 0, "تعديل");
        menu.add(0, 2, 0, "حذف");
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // info.position is the list row, and it indexes DataList because the adapter shows the
        // list in order.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        InvDetObject row = DataList.get(info.position);
        if (item.getItemId() == 1) {
            SQLiteDB.CateSInvDocDetT.setHelper(this);
            // Edit loads the stored line by its Serial and opens it in the item dialog, whose save
            // reloads the screen.
            new myAddItemDialog().show(this, INV_NO, SQLiteDB.CateSInvDocDetT.getBySerialNo(row.Serial), 0);
        } else if (item.getItemId() == 2) {
            SQLiteDB.CateSInvDocDetT.setHelper(this);
            // Delete removes the line by Serial and reloads, which also recomputes and stores the
            // totals through setTotals.
            SQLiteDB.CateSInvDocDetT.deleteItem("" + row.Serial);
            prepairData();
        } else {
            // Items from other menus are reported as not handled.
            return false;
        }
        return true;
    }

    /**
     * Back keeps the invoice only if it has lines; an invoice with no lines is deleted.
     */
    @Override
    public void onBackPressed() {
        // The superclass is not called; the activity is finished here after the check.
        if (DataList.size() == 0) {
            SQLiteDB.Inv.setHelper(this);
            SQLiteDB.Inv.DeleteInv(INV_NO);
        }
        finish();
    }

    /**
     * Reloads the header, lines and totals from SQLite. It runs from onStart, so returning from
     * the add-item screen shows the new lines.
     */
    public void prepairData() {
        // While the flag is set, the discount fields still fire their watchers, and setTotals only
        // refreshes DocValue, using the old total. The call at the end runs after the flag is
        // cleared, so it computes with the new total and stores the row once.
        loading = true;
        SQLiteDB.Inv.setHelper(this);
        data = SQLiteDB.Inv.getByDocNo(INV_NO);
        binding.toobar.setTitle(data.NAME);
        binding.DisCountV.setText(num(data.DisCountV));
        binding.DisCountP.setText(num(data.DisCountP));
        binding.Notes.setText(data.Notes);
        binding.autoPayment.setChecked(data.autopayment);

        SQLiteDB.CateSInvDocDetT.setHelper(this);
        DataList = SQLiteDB.CateSInvDocDetT.getByDocNo(INV_NO);
        binding.listviewViewInv.setAdapter(new MyAdapter());
        SQLiteDB.Inv.setHelper(this);
        // The lines total is the base for both discount conversions and for the document value.
        binding.total.setText("" + SQLiteDB.Inv.getInvDetTotal(INV_NO));
        loading = false;
        setTotals();
    }

    /**
     * A stored number as plain text without rounding (2.0 as "2", 0 as ""), so the fields give
     * back exactly what was read when they are written again.
     */
    static String num(double v) {
        if (v == 0) {
            return "";
        }
        // For 2.0 the cast gives 2, which equals v, so "2" is shown. 2.5 differs from 2 and is
        // shown as "2.5".
        return v == (long) v ? "" + (long) v : "" + v;
    }

    /**
     * The document value is the lines total less the discount value, written to the Inv row with
     * the discounts and notes.
     */
    public void setTotals() {
        // With a total of 200 and a discount value of 10, the document value is 190.
        double docV = Config.toDouble(binding.total.getText().toString())
                - Config.toDouble(binding.DisCountV.getText().toString());
        binding.DocValue.setText(Config.getValueDecemal("" + docV, this));
        // While loading, the method returns after the display update, so the row is not written in
        // the middle of a reload.
        if (loading) {
            return;
        }
        SQLiteDB.Inv.setHelper(this);
        // The discount fields are stored as typed and the document value as raw double text, e.g.
        // "190.0", while DocValue shows it through Config.getValueDecemal.
        SQLiteDB.Inv.updateInv(INV_NO, binding.DisCountP.getText().toString(),
                binding.DisCountV.getText().toString(), "" + docV, binding.Notes.getText().toString());
    }

    /**
     * Bluetooth ZPL label of the invoice: one row per line and the total. The header is added last
     * because its ^LL label length is the final y.
     */
    String sendData() {
        String line = "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640";
        // This local data hides the field of the same name, so the customer name is read as
        // this.data.NAME.
        String data = "^PA0,1,1,1\n";
        data += "^FO170,40^A1N30,30^FD" + "فاتورة مبيعات \u200f " + "^FS\n";
        data += "^FO500,90^A1N25,25^FD" + "السادة: \u200f " + "^FS\n";
        data += "^FO200,90^A1N25,25^FD" + this.data.NAME + "\u200f " + "^FS\n";
        data += "^FO10,130^A1N20,20^FD" + "المجموع\u200f " + "^FS\n";
        data += "^FO100,130^A1N20,20^FD" + "سعر\u200f " + "^FS\n";
        data += "^FO180,130^A1N20,20^FD" + "الكمية\u200f " + "^FS\n";
        data += "^FO240,130^A1N20,20^FD" + "الصنف\u200f " + "^FS\n";
        data += "^FO0,150^A1N10,10^FD" + line + "\u200f " + "^FS\n";
        // Each line takes two 20-dot steps, one for its text and one for a separator. With two
        // lines the text rows sit at y 170 and 210, the separators at 190 and 230, the total at
        // 280, and ^LL is 330.
        int y = 150;
        for (InvDetObject item : DataList) {
            y += 20;
            data += "^FO240," + y + "^A1N20,20^FD" + item.CatName + "\u200f " + "^FS\n";
            // The columns are placed by x: name at 240, CatQty at 180, CatPrice at 100 and
            // CatCount at 10, matching the header row at y 130.
            data += "^FO180," + y + "^A1N20,20^FD" + Config.getValueDecemal("" + item.CatQty, this) + "\u200f " + "^FS\n";
            data += "^FO100," + y + "^A1N20,20^FD" + Config.getValueDecemal("" + item.CatPrice, this) + "\u200f " + "^FS\n";
            data += "^FO10," + y + "^A1N20,20^FD" + Config.getValueDecemal("" + item.CatCount, this) + "\u200f " + "^FS\n";
            y += 20;
            data += "^FO0," + y + "^A1N10,10^FD" + line + "\u200f " + "^FS\n";
        }
        y += 50;
        // The total is taken from DocValue, so it is the shown value after the discount.
        data += "^FO10," + y + "^A1N25,25^FD" + "المجموع: " + binding.DocValue.getText().toString() + "\u200f " + "^FS\n";
        // ^CI28 selects UTF-8 text, and ^CW1 maps font 1, which every ^A1N field uses, to the
        // TrueType file on the printer.
        String header = "^XA^CI28^CW1,E:TT0003M_.TTF" + "^LL" + (y + 50) + "^FS\n";
        return header + data + "^XZ";
    }

    public void printInv() {
        MyBlutoothAdapter myBlutoothAdapter = new MyBlutoothAdapter(getBaseContext());
        myBlutoothAdapter.findBT();
        try {
            myBlutoothAdapter.openBT();
            // The invoice is marked printed only when opening, sending and closing all run without
            // an IOException. On failure the stack trace is printed and nothing is marked.
            myBlutoothAdapter.sendData(sendData());
            myBlutoothAdapter.closeBT();
            SQLiteDB.Inv.updatePrinted(INV_NO);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class MyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return DataList.size();
        }

        @Override
        public Object getItem(int position) {
            return DataList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row binding is inflated against the parent on each call; convertView is not
            // reused.
            ListViewInvItemBinding row = ListViewInvItemBinding.inflate(getLayoutInflater(), parent, false);
            InvDetObject obj = DataList.get(position);
            row.CatName.setText(obj.CatName);
            row.CatUnit.setText(obj.CatUnit);
            // Quantities and prices go through Config.getValueDecemal, the same formatting the
            // totals use.
            row.CatQty.setText(Config.getValueDecemal("" + obj.CatQty, getBaseContext()));
            row.CatBonus.setText(Config.getValueDecemal("" + obj.CatBonus, getBaseContext()));
            row.CatPrice.setText(Config.getValueDecemal("" + obj.CatPrice, getBaseContext()));
            row.CatCount.setText(Config.getValueDecemal("" + obj.CatCount, getBaseContext()));
            return row.getRoot();
        }
    }

    /**
     * Item dialog of this invoice; saving reloads the lines and totals.
     */
    class myAddItemDialog extends AddItemDialog {
        @Override
        public void onSave() {
            // The base dialog's save runs first, then the screen reloads the lines and totals from
            // SQLite.
            super.onSave();
            prepairData();
        }
    }
}
