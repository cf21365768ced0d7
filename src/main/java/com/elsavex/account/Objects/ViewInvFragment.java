/*
 * Edits one sales document, chosen by INV_NO. prepairData reads the Inv row and its lines from
 * SQLiteDB into the header fields and the list. The field watchers then write the discounts,
 * notes, cash customer name and auto-payment back as they change. While a reload runs, the loading
 * flag makes those watchers skip their writes. The save and sync flags from the row lock the
 * fields, the menu and the line actions once the document is posted or synced. Items come in
 * through the barcode field, the name autocomplete, the camera scanner or the host's catalog, and
 * each path ends in the item dialog, whose save triggers a reload; the type field picks which host
 * activity gets the navigation calls.
 */
package com.elsavex.account.Objects;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.CategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.Dialogs.AddItemDialog;
import com.elsavex.account.InvFragments.InvoiceActivity;
import com.elsavex.account.Invs.AllInvsActivity;
import com.elsavex.account.Invs.DocsWizardActivity;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ScanActivity;
import com.elsavex.account.ViewCustomerActivity;
import com.elsavex.account.databinding.FragmentViewInvBinding;
import com.elsavex.account.databinding.ListViewInvItemBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sales invoice, order or dispatch editor. Shows the document header and lines; discounts, notes,
 * the customer name of a cash sale and the auto-payment flag are written to the Inv row as they
 * change. The host is chosen by type: 1 ViewCustomerActivity, 2 AllInvsActivity, 3 InvoiceActivity,
 * 10 DocsWizardActivity (where posting and deleting are left to the wizard).
 */
public class ViewInvFragment extends Fragment {
    /**
     * View binding of the fragment layout; it is set in onCreateView, and the other methods assume
     * the view already exists.
     */
    FragmentViewInvBinding binding;
    /**
     * Document number of the Inv row; every read and write here keys on it, and
     * onSaveInstanceState keeps it across recreation.
     */
    String INV_NO;
    /**
     * Customer code that goes with INV_NO to the item lookups and the host's catalog.
     */
    String CUSTOMER;
    /**
     * True when the host opened a document it has just created.
     */
    boolean isNew;
    /**
     * Host selector with the values 1, 2, 3 and 10, as read by openAddItems, openList and
     * onPrepareOptionsMenu.
     */
    int type;
    /**
     * Inv row as last read by prepairData; it stays null until the first load, which the custName
     * watcher checks for.
     */
    InvObject data;
    /**
     * Lines of the document in list order; the adapter, the context menu positions and printInv
     * all index this same list, which prepairData replaces on each reload.
     */
    List<InvDetObject> DataList = new ArrayList<>();
    /**
     * Posted and synced flags copied from the row; a 1 in either locks the document, and 0 in both
     * leaves it editable.
     */
    int save = 0, sync = 0;
    /**
     * Set while prepairData fills the fields, so their watchers do not write back what was just
     * read.
     */
    boolean loading = false;
    /**
     * Request code that ties the scanner's result back to this fragment in onActivityResult.
     */
    private final int SCAN_QRCODE = 10;

    //autocomplete
    String[] item = new String[]{"please enter text"};
    /**
     * Adapter of the autocomplete; a new one is built on each name search.
     */
    ArrayAdapter<String> myAdapter;
    /**
     * Results of the last name search; the autocomplete click handler maps a picked name back to
     * its item through this list.
     */
    ArrayList<CategoryItem> categorys = new ArrayList<>();

    /**
     * Used by the hosts to open a given document; the arguments are kept in onSaveInstanceState
     * because a recreated fragment comes through the empty constructor.
     */
    public ViewInvFragment(String INV_NO, String CUSTOMER, boolean isNew, int type) {
        this.INV_NO = INV_NO;
        this.CUSTOMER = CUSTOMER;
        this.isNew = isNew;
        this.type = type;
    }

    // Used when the system recreates the fragment; onCreateView takes the values back from the
    // saved state.
    public ViewInvFragment() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView.
        outState.putString("INV_NO", INV_NO);
        outState.putString("CUSTOMER", CUSTOMER);
        outState.putBoolean("isNew", isNew);
        outState.putInt("type", type);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera scanner returns the code under "qrcode"; it goes through the barcode search.
        if (requestCode == SCAN_QRCODE && resultCode == Activity.RESULT_OK && data != null) {
            searchBarcode(data.getStringExtra("qrcode"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentViewInvBinding.inflate(inflater, container, false);
        // Saved values replace the empty ones left by the no-argument constructor.
        if (savedInstanceState != null) {
            INV_NO = savedInstanceState.getString("INV_NO");
            CUSTOMER = savedInstanceState.getString("CUSTOMER");
            isNew = savedInstanceState.getBoolean("isNew");
            type = savedInstanceState.getInt("type");
        }
        // Lets onCreateOptionsMenu and onPrepareOptionsMenu supply the document menu.
        setHasOptionsMenu(true);

        // Barcode field "1" or no setting uses the name autocomplete; otherwise the search field
        // takes scanned codes ended by Enter.
        String barcode_filed = Config.getValueM(getContext(), "barcode_filed");
        if (barcode_filed.equals("1") || barcode_filed.equals("")) {
            binding.search.setVisibility(View.GONE);
            binding.myautocomplete.setVisibility(View.VISIBLE);
        } else {
            binding.search.setVisibility(View.VISIBLE);
            binding.myautocomplete.setVisibility(View.GONE);
        }

        // Starts with a one-entry placeholder list; the text watcher swaps in real names as the
        // user types.
        myAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, item);
        binding.myautocomplete.setAdapter(myAdapter);
        binding.myautocomplete.addTextChangedListener(new CustomAutoCompleteTextChangedListener());
        binding.myautocomplete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked name is looked up in the last search results, which are in the same
                // order as the names offered.
                String name = (String) parent.getItemAtPosition(position);
                for (CategoryItem cat : categorys) {
                    if (cat.name != null && cat.name.equals(name)) {
                        openItem(cat.itemID);
                        break;
                    }
                }
                // Cleared so the next search starts empty; the empty text passes through the
                // watcher, which does nothing with it.
                binding.myautocomplete.setText("");
            }
        });

        binding.search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key release is handled, so one Enter press runs the search once, not on
                // both key down and key up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    searchBarcode(binding.search.getText().toString());
                    // Selected so the next scan replaces it.
                    binding.search.selectAll();
                    return true;
                }
                return false;
            }
        });

        binding.qrcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScanActivity.class);
                // The scanned code comes back in onActivityResult under SCAN_QRCODE.
                startActivityForResult(intent, SCAN_QRCODE);
            }
        });

        binding.DisCountP.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the user's own typing converts; the two discount fields set each other, and
                // without the focus check they would keep firing.
                if (getActivity().getCurrentFocus() == binding.DisCountP) {
                    double total = Config.toDouble(binding.total.getText().toString());
                    double dis = Config.toDouble(binding.DisCountP.getText().toString());
                    // 5% of a 200 total is a discount of 10.
                    double dis_value = dis * total / 100;
                    // A refused percent is reset to 0; that setText runs this watcher again, 0
                    // passes the check, and so the value field becomes 0 as well.
                    if (overMaxDiscount(dis_value, total)) {
                        binding.DisCountP.setError("الخصم خطأ");
                        binding.DisCountP.setText("0");
                    } else {
                        // Setting the value field runs its afterTextChanged, and that is how a
                        // percent change reaches setTotals and the Inv row; this watcher has no
                        // write of its own.
                        binding.DisCountV.setText(Config.round(dis_value + ""));
                    }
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
                if (getActivity().getCurrentFocus() == binding.DisCountV) {
                    double total = Config.toDouble(binding.total.getText().toString());
                    double discount = Config.toDouble(binding.DisCountV.getText().toString());
                    // The reset to 0 reruns this watcher while the field still has focus, so the
                    // percent field becomes 0 too.
                    if (overMaxDiscount(discount, total)) {
                        binding.DisCountV.setError("الخصم خطأ");
                        binding.DisCountV.setText("0");
                    } else {
                        // 20 on a 200 total is 10 percent.
                        double discount_p = (discount > 0 && total > 0) ? discount * 100 / total : 0;
                        binding.DisCountP.setText(Config.round(discount_p + ""));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change of the value field, whether typed, converted from the
                // percent or loaded; setTotals decides whether to write.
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
                // Notes have no write of their own; setTotals stores them together with the
                // discounts and the document value.
                setTotals();
            }
        });
        // Only a cash sale (account 0) has no account record, so its customer name is typed here
        // and kept on the invoice row.
        binding.custName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The loading guard stops the name that prepairData reads from being written
                // straight back, and the data check covers changes before the first load.
                if (!loading && data != null && data.AccountID == 0) {
                    SQLiteDB.Inv.setHelper(getContext());
                    SQLiteDB.Inv.updateInvNAME(INV_NO, binding.custName.getText().toString());
                }
            }
        });
        binding.autoPayment.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked in prepairData fires this listener, and the loading guard keeps that
                // call from writing.
                if (!loading) {
                    SQLiteDB.Inv.setHelper(getContext());
                    SQLiteDB.Inv.updateAutopayment(INV_NO, isChecked);
                }
            }
        });

        // Long-pressing a line opens the edit and delete menu built in onCreateContextMenu.
        registerForContextMenu(binding.listviewViewInv);
        return binding.getRoot();
    }

    /**
     * A discount above max_discount_p percent of the lines total is refused; a setting of 0 or
     * none sets no limit.
     */
    boolean overMaxDiscount(double discount, double total) {
        // With max_discount_p set to 10 and a total of 200 the limit is 20, so a discount of 25 is
        // refused and 20 is accepted.
        double max_dis = Config.toDouble(Config.getValue(getContext(), "max_discount_p"));
        return max_dis > 0 && discount > total * max_dis / 100;
    }

    /**
     * Data is loaded on every start, so lines added on the catalog screen show on return. A new,
     * empty and unposted document goes straight to adding items when auto_add_items_empty_inv is
     * on.
     */
    @Override
    public void onStart() {
        super.onStart();
        prepairData();
        if (isNew && save == 0 && DataList.size() == 0
                && Config.getBoolValueM(getContext(), "auto_add_items_empty_inv")) {
            // Cleared first, so a return from the catalog with still no lines does not open the
            // catalog again on the next start.
            isNew = false;
            openAddItems();
        }
    }

    /**
     * Reloads the header and lines from the database and refreshes the view. It runs on every
     * start and after a line is saved or deleted, and it leaves the flags and the menu matching
     * the row.
     */
    public void prepairData() {
        // Set before any setText, so the watchers fired by these loads skip their writes.
        loading = true;
        SQLiteDB.Inv.setHelper(getContext());
        data = SQLiteDB.Inv.getByDocNo(INV_NO);
        save = data.Save;
        sync = data.Sync;
        boolean editable = save == 0 && sync == 0;

        binding.custName.setText(data.NAME);
        // The name can be typed only for a cash sale (account 0) that is still editable.
        binding.custName.setEnabled(editable && data.AccountID == 0);
        // num keeps the stored values unrounded, so the setTotals call at the end of this method
        // writes them back unchanged.
        binding.DisCountV.setText(num(data.DisCountV));
        binding.DisCountP.setText(num(data.DisCountP));
        binding.Notes.setText(data.Notes);
        // Auto-payment (a receipt made when the invoice is posted) only applies to credit
        // customers; a cash sale is always paid.
        binding.autoPayment.setChecked(data.autopayment);
        binding.autoPayment.setVisibility(data.AccountID == 0 ? View.GONE : View.VISIBLE);

        // A posted or synced document is read-only.
        binding.DisCountV.setEnabled(editable);
        binding.DisCountP.setEnabled(editable);
        binding.Notes.setEnabled(editable);
        binding.autoPayment.setEnabled(editable);
        binding.search.setEnabled(editable);
        binding.myautocomplete.setEnabled(editable);
        binding.qrcode.setEnabled(editable);

        SQLiteDB.CateSInvDocDetT.setHelper(getContext());
        DataList = SQLiteDB.CateSInvDocDetT.getByDocNo(INV_NO);
        // A new adapter over the new list, so the view shows exactly the rows just read.
        binding.listviewViewInv.setAdapter(new MyAdapter());
        double qtys = 0;
        for (InvDetObject obj : DataList) {
            // Total quantity is the plain sum of CatQty; bonus quantities are not added in.
            qtys += obj.CatQty;
        }
        binding.qtys.setText(Config.getValueDecemal("" + qtys, getContext()));

        SQLiteDB.Inv.setHelper(getContext());
        // The lines total goes in first, because setTotals works the document value out of it.
        binding.total.setText("" + SQLiteDB.Inv.getInvDetTotal(INV_NO));
        // Cleared before setTotals, so that call shows the document value and, when the document
        // is editable, stores the row.
        loading = false;
        setTotals();
        // Rebuilds the menu so onPrepareOptionsMenu sees the new save and sync flags.
        getActivity().invalidateOptionsMenu();
    }

    /**
     * A stored number as plain text without rounding (2.0 as "2", 0 as ""), so the fields give
     * back exactly what was read when they are written again.
     */
    static String num(double v) {
        if (v == 0) {
            return "";
        }
        // 2.5 keeps its decimals as "2.5", while 3.0 becomes "3".
        return v == (long) v ? "" + (long) v : "" + v;
    }

    /**
     * The document value is the lines total less the discount value; for 200 less 20 it is 180.
     * Each change is written to the Inv row at once while the document is open for editing.
     */
    public void setTotals() {
        double docV = Config.toDouble(binding.total.getText().toString())
                - Config.toDouble(binding.DisCountV.getText().toString());
        // The shown value is refreshed even while loading or when the document is locked; only the
        // database write is skipped in those cases.
        binding.DocValue.setText(Config.getValueDecemal("" + docV, getContext()));
        if (loading || save == 1 || sync == 1) {
            return;
        }
        SQLiteDB.Inv.setHelper(getContext());
        // The percent and the value are stored as the text in their fields, and the document value
        // as the computed number.
        SQLiteDB.Inv.updateInv(INV_NO, binding.DisCountP.getText().toString(),
                binding.DisCountV.getText().toString(), "" + docV, binding.Notes.getText().toString());
    }

    public void searchBarcode(String barcode) {
        // Empty input and a bare scanner newline are ignored, so an Enter on an empty field does
        // nothing.
        if (barcode == null || barcode.replace("\n", "").trim().length() == 0) {
            return;
        }
        SQLiteDB.CategoryT.setHelper(getContext());
        CategoryItem cat = SQLiteDB.CategoryT.getItemByBarcode(CUSTOMER, INV_NO, barcode);
        if (cat != null) {
            // Opens the item dialog for a new line; its save reloads this screen.
            new myAddItemDialog().show(getContext(), INV_NO, cat, 0);
            // Cleared only when the item was found, so an unknown code stays in place to be
            // corrected.
            binding.search.setText("");
        } else {
            Toast.makeText(getContext(), "الصنف غير موجود", Toast.LENGTH_SHORT).show();
        }
    }

    void openItem(String catID) {
        SQLiteDB.CategoryT.setHelper(getContext());
        CategoryItem cat = SQLiteDB.CategoryT.getItemByIDNO(CUSTOMER, INV_NO, catID);
        // A name that no longer matches an item opens nothing and shows no message.
        if (cat != null) {
            new myAddItemDialog().show(getContext(), INV_NO, cat, 0);
        }
    }

    public void showEditDaialog(int serial) {
        SQLiteDB.CateSInvDocDetT.setHelper(getContext());
        // The line is read by its serial as a CategoryItem, so the same dialog that adds lines
        // also edits them.
        CategoryItem cat = SQLiteDB.CateSInvDocDetT.getBySerialNo(serial);
        new myAddItemDialog().show(getContext(), INV_NO, cat, 0);
    }

    /**
     * Opens the host's item catalog for this document.
     */
    public void openAddItems() {
        // Type 2 and any other value fall to the AllInvsActivity cast in the last branch, so the
        // fragment must sit in the activity its type names or the cast fails.
        if (type == 1) {
            ((ViewCustomerActivity) getActivity()).open_add_inv_items(INV_NO, CUSTOMER);
        } else if (type == 10) {
            ((DocsWizardActivity) getActivity()).open_add_inv_items(INV_NO, CUSTOMER);
        } else if (type == 3) {
            ((InvoiceActivity) getActivity()).open_add_inv_items(INV_NO, CUSTOMER);
        } else {
            ((AllInvsActivity) getActivity()).open_add_inv_items(INV_NO, CUSTOMER);
        }
    }

    /**
     * Back to the host's document list, after a delete or a post.
     */
    void openList() {
        // Type 10 has no branch, so inside the wizard the fragment stays on screen after this
        // call.
        if (type == 1) {
            ((ViewCustomerActivity) getActivity()).Invs();
        } else if (type == 3) {
            ((InvoiceActivity) getActivity()).mainFragment();
        } else if (type == 2) {
            ((AllInvsActivity) getActivity()).mainFragment();
        }
    }

    /**
     * Posts the invoice: balance and stock effects, the saved flag and, with auto-payment, the
     * receipt (SQLiteDB.Inv.setDocFlagged).
     */
    public void flagged() {
        SQLiteDB.Inv.setHelper(getContext());
        // openList then takes the user back to the host's list.
        SQLiteDB.Inv.setDocFlagged(INV_NO);
        openList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Items are shown or hidden per document in onPrepareOptionsMenu.
        inflater.inflate(R.menu.view_inv, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Uses the flags from the last prepairData, which calls invalidateOptionsMenu so that this
        // runs again after each reload.
        boolean editable = save == 0 && sync == 0;
        // The editing actions follow the same lock as the fields.
        setVisible(menu, R.id.menu_inv_add_item, editable);
        setVisible(menu, R.id.menu_inv_note, editable);
        setVisible(menu, R.id.inv_manual_id, editable);
        setVisible(menu, R.id.doc_date, editable);
        setVisible(menu, R.id.menu_inv_delete, editable);
        setVisible(menu, R.id.save, editable);
        // Printing needs print_order "1"; before posting it also needs allow_print_without_save
        // "1".
        boolean print = Config.getValue(getContext(), "print_order").equals("1")
                && (!editable || Config.getValue(getContext(), "allow_print_without_save").equals("1"));
        setVisible(menu, R.id.menu_inv_print, print);
        // Uploading is done from the sync screen, and there is no preview for sales documents.
        setVisible(menu, R.id.menu_inv_sync, false);
        setVisible(menu, R.id.preview, false);
        // Inside the wizard, posting and deleting are left to its save step.
        if (type == 10) {
            setVisible(menu, R.id.save, false);
            setVisible(menu, R.id.menu_inv_delete, false);
        }
    }

    void setVisible(Menu menu, int id, boolean visible) {
        // findItem gives null for an id the menu does not hold, and such ids are skipped.
        MenuItem menuItem = menu.findItem(id);
        if (menuItem != null) {
            menuItem.setVisible(visible);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Every branch falls through to the superclass result; the actions themselves happen in
        // the dialogs opened here.
        int id = menuItem.getItemId();
        if (id == R.id.menu_inv_add_item) {
            openAddItems();
        } else if (id == R.id.save) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(R.string.post_doc);
            alert.setMessage(R.string.want_post_doc);
            alert.setNegativeButton(R.string.no, null);
            alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Posting happens only after the user confirms.
                    flagged();
                }
            });
            alert.show();
        } else if (id == R.id.menu_inv_delete) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(R.string.delete_doc);
            alert.setMessage(R.string.want_delete_doc);
            alert.setNegativeButton(R.string.no, null);
            alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The row is deleted by document number, and then the host's list is shown.
                    SQLiteDB.Inv.setHelper(getContext());
                    SQLiteDB.Inv.DeleteInv(INV_NO);
                    openList();
                }
            });
            alert.show();
        } else if (id == R.id.menu_inv_note) {
            // A second way to edit the notes field; OK puts the text into that field.
            final EditText noteText = new EditText(getContext());
            noteText.setGravity(Gravity.CENTER);
            noteText.setHint("ملاحظات الفاتورة");
            noteText.setText(binding.Notes.getText().toString());
            new AlertDialog.Builder(getContext())
                    .setTitle("ادخال ملاحظات الفاتورة")
                    .setView(noteText)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The notes field's watcher stores the text.
                            binding.Notes.setText(noteText.getText().toString());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if (id == R.id.inv_manual_id) {
            final EditText manualNoText = new EditText(getContext());
            manualNoText.setGravity(Gravity.CENTER);
            manualNoText.setHint("رقم المرجع اليدوي");
            // Opens with the number kept on data.
            manualNoText.setText(data.ManualNo);
            new AlertDialog.Builder(getContext())
                    .setTitle("رقم المرجع اليدوي للفاتورة")
                    .setView(manualNoText)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            SQLiteDB.Inv.setHelper(getContext());
                            SQLiteDB.Inv.setInvManualNo(INV_NO, manualNoText.getText().toString());
                            // Kept in memory so the dialog shows the new number next time without
                            // a reload.
                            data.ManualNo = manualNoText.getText().toString();
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null).show();
        } else if (id == R.id.doc_date) {
            // DatePickerFragment is a platform DialogFragment, so it is shown through the
            // activity's platform fragment manager, not through this fragment's.
            DialogFragment datePicker = new DatePickerFragment(INV_NO);
            datePicker.show(getActivity().getFragmentManager(), "Document Date");
        } else if (id == R.id.menu_inv_print) {
            AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
            alert.setTitle(R.string.print_doc);
            alert.setMessage(R.string.wantـprintـdocument);
            alert.setNegativeButton(R.string.no, null);
            alert.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Asked first because a successful print also marks the invoice as printed.
                    printInv();
                }
            });
            alert.show();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        // A posted document's lines cannot be changed.
        if (save == 1 || sync == 1) {
            return;
        }
        menu.setHeaderTitle("خيارات الصنف");
        // Ids 1 and 2 are the ones onContextItemSelected handles.
        menu.add(0, 1, 0, "تعديل");
        menu.add(0, 2, 0, "حذف");
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Only the lines list is registered, so the menu info holds an adapter position in
        // DataList.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        InvDetObject obj = DataList.get(info.position);
        if (menuItem.getItemId() == 1) {
            showEditDaialog(obj.Serial);
        } else if (menuItem.getItemId() == 2) {
            SQLiteDB.CateSInvDocDetT.setHelper(getContext());
            // The line is deleted by serial, then prepairData reloads the lines and totals, and
            // setTotals writes the new document value.
            SQLiteDB.CateSInvDocDetT.deleteItem("" + obj.Serial);
            prepairData();
        } else {
            // Other ids are left to other handlers.
            return false;
        }
        return true;
    }

    /**
     * Bluetooth ZPL label of the document: one row per line, then the total, the discount and the
     * amount due. Printing marks the invoice as printed.
     */
    public void printInv() {
        SQLiteDB.Inv.setHelper(getContext());
        String title = SQLiteDB.Inv.getInvTitle();
        String line = "ــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــــ";
        // The body is built first, without ^XA. Each field is ^FO x,y for its place, ^A1N with a
        // size in font 1, then ^FD text ^FS, and the right-to-left mark after each text keeps the
        // Arabic in order.
        String DATA = "^PA0,1,1,1\n" +
                "^FO200,150^A1N30,30^FD" + title + "\u200F ^FS\n" +
                "^FO200,200^A1N20,20^FDالسادة: " + data.NAME + "\u200F ^FS\n" +
                "^FO10,230^A1N20,20^FDالمجموع\u200F ^FS\n" +
                "^FO100,230^A1N20,20^FDسعر الوحدة\u200F ^FS\n" +
                "^FO200,230^A1N20,20^FDالبونص\u200F ^FS\n" +
                "^FO300,230^A1N20,20^FDالكمية\u200F ^FS\n" +
                "^FO350,230^A1N20,20^FDالصنف\u200F ^FS\n" +
                "^FO0,250^A1N10,10^FD" + line + "\u200F ^FS\n";
        // y position in dots, just below the column heads and the first rule.
        int start = 250;
        double count = 0;
        // Each line moves down 10 before it and 25 after it, 35 per line: with two lines they
        // print at 260 and 295, and the rule after them at 320.
        for (InvDetObject inv : DataList) {
            start += 10;
            // count sums CatCount, the value printed in the first column, for the total shown
            // below.
            count += inv.CatCount;
            DATA += "^FO350," + start + "^A1N20,20^FD" + inv.CatName + "\u200F ^FS";
            DATA += "^FO10," + start + "^A1N20,20^FD" + Config.getValueDecemal(inv.CatCount + "", getContext()) + "\u200F ^FS";
            DATA += "^FO100," + start + "^A1N20,20^FD" + Config.getValueDecemal(inv.CatPrice + "", getContext()) + "\u200F ^FS";
            DATA += "^FO200," + start + "^A1N20,20^FD" + Config.getValueDecemal(inv.CatBonus + "", getContext()) + "\u200F ^FS";
            DATA += "^FO300," + start + "^A1N20,20^FD" + Config.getValueDecemal(inv.CatQty + "", getContext()) + "\u200F ^FS";
            start += 25;
        }
        DATA += "^FO0," + start + "^A1N10,10^FD" + line + "\u200F ^FS\n";
        start += 20;
        // The discount and the amount due are read again from the row, so the label shows the
        // stored values, not the field text.
        InvObject inv = SQLiteDB.Inv.getByDocNo(INV_NO);
        DATA += "^FO0," + start + "^A1N20,20^FDالمجموع: " + Config.getValueDecemal(count + "", getContext()) + "\u200F ^FS";
        start += 30;
        DATA += "^FO0," + start + "^A1N20,20^FDالخصم: " + Config.getValueDecemal(inv.DisCountV + "", getContext()) + "\u200F ^FS";
        start += 30;
        DATA += "^FO0," + start + "^A1N20,20^FDالمبلغ المطلوب للدفع: " + Config.getValueDecemal(inv.DocValue + "", getContext()) + "\u200F ^FS";
        // With two lines this ends at 430, after the total at 340, the discount at 370 and the
        // amount due at 400; 430 becomes the label length.
        start += 30;
        // The header goes in last, because the label length (^LL) is the final y position.
        DATA = "^XA^CI28^CW1,E:TT0003M_.TTF^LL" + start + "^FS\n" + DATA + "^XZ";
        try {
            // The printer is found, connected and disconnected again for each print.
            MyBlutoothAdapter myBlutoothAdapter = new MyBlutoothAdapter(getContext());
            myBlutoothAdapter.findBT();
            myBlutoothAdapter.openBT();
            myBlutoothAdapter.sendData(DATA);
            myBlutoothAdapter.closeBT();
            // Reached only after every Bluetooth step has succeeded, so a failed print leaves the
            // invoice unmarked.
            SQLiteDB.Inv.updatePrinted(INV_NO);
        } catch (IOException e) {
            // The exception message is shown to the user, and the invoice stays unmarked.
            Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }

    /**
     * Shows DataList in list order; getItemId returns the position, which is also what the context
     * menu uses.
     */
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row binding on each call; convertView is not reused.
            ListViewInvItemBinding row = ListViewInvItemBinding.inflate(getLayoutInflater(), parent, false);
            final InvDetObject obj = DataList.get(position);
            // Config.getStr picks one of the three names by the current locale.
            row.CatName.setText(Config.getStr(obj.CatName, obj.CatNameE, obj.CatNameH, Config.getLocal(getContext())));
            row.CatUnit.setText(obj.CatUnit);
            row.CatQty.setText(Config.getValueDecemal("" + obj.CatQty, getContext()));
            row.CatBonus.setText(Config.getValueDecemal("" + obj.CatBonus, getContext()));
            row.CatPrice.setText(Config.getValueDecemal("" + obj.CatPrice, getContext()));
            row.CatCount.setText(Config.getValueDecemal("" + obj.CatCount, getContext()));
            row.imgItemNotes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final EditText noteText = new EditText(getContext());
                    noteText.setGravity(Gravity.CENTER);
                    noteText.setHint("ملاحظات الصنف");
                    noteText.setText(obj.CatNote);
                    // A locked document opens the note read-only.
                    noteText.setEnabled(save == 0 && sync == 0);
                    new AlertDialog.Builder(getContext())
                            .setTitle("ملاحظات الصنف")
                            .setView(noteText)
                            .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    // Checked again at OK, so a locked document's note is never
                                    // written.
                                    if (save == 0 && sync == 0) {
                                        SQLiteDB.CateSInvDocDetT.setHelper(getContext());
                                        SQLiteDB.CateSInvDocDetT.setCatNote("" + obj.Serial, noteText.getText().toString());
                                        // Stored on the line object too, so reopening shows the
                                        // new note without a reload.
                                        obj.CatNote = noteText.getText().toString();
                                    }
                                }
                            })
                            .setNegativeButton(android.R.string.cancel, null).show();
                }
            });
            return row.getRoot();
        }
    }

    /**
     * Suggests item names as the user types; text that reads as a number is a barcode and gets no
     * suggestions, and a scanner's closing newline runs the barcode search.
     */
    public class CustomAutoCompleteTextChangedListener implements TextWatcher {
        @Override
        public void onTextChanged(CharSequence userInput, int start, int before, int count) {
            String text = userInput.toString();
            // The text, newline included, goes to searchBarcode, and then the field is cleared.
            if (text.contains("\n")) {
                searchBarcode(text);
                // Clearing reenters this watcher with empty text, which does nothing.
                binding.myautocomplete.setText("");
            } else if (Config.toInt(text) == 0 && text.length() > 0) {
                SQLiteDB.myHelper.setHelper(getContext());
                // categorys is replaced here, and the click handler relies on item[i] coming from
                // categorys.get(i).
                categorys = SQLiteDB.CategoryT.categorysListByName(text);
                item = new String[categorys.size()];
                for (int i = 0; i < categorys.size(); i++) {
                    item[i] = categorys.get(i).name;
                }
                // A new adapter, because the old one still holds the previous names.
                myAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, item);
                binding.myautocomplete.setAdapter(myAdapter);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Item dialog of this document; saving reloads the lines and totals.
     */
    class myAddItemDialog extends AddItemDialog {
        @Override
        public void onSave() {
            // super.onSave runs first, so the reload that follows sees the saved line.
            super.onSave();
            prepairData();
        }
    }

    /**
     * Changes the document date; the picker opens on the stored date.
     */
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Document number of the row whose date is shown and changed.
         */
        public String id;

        public DatePickerFragment(String id) {
            this.id = id;
        }

        /**
         * Used when the system recreates the picker; the id then comes from the saved state.
         */
        public DatePickerFragment() {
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
            // The picker counts months from 0, so the stored month is passed less one: a stored 3
            // opens on the picker's month 2, which is March.
            Cursor cursor = SQLiteDB.Inv.getDocDate(id);
            int year = Config.toInt(cursor.getString(cursor.getColumnIndex("DocYear")));
            int month = Config.toInt(cursor.getString(cursor.getColumnIndex("DocMonth")));
            int day = Config.toInt(cursor.getString(cursor.getColumnIndex("DocDay")));
            cursor.close();
            DatePickerDialog obj = new DatePickerDialog(getActivity(), this, year, month - 1, day);
            obj.setTitle("تاريخ المستند");
            return obj;
        }

        public void onDateSet(DatePicker view, int year, int month, int day) {
            // The picker's month is zero-based, as updateDocDate expects.
            SQLiteDB.Inv.updateDocDate(id, day, month, year);
            // Confirms the change; the date is not shown on this screen, so nothing there needs to
            // be refreshed.
            Toast.makeText(getActivity(), "تم تغيير تاريخ المستند", Toast.LENGTH_SHORT).show();
        }
    }
}
