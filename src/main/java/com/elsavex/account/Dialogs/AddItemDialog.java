package com.elsavex.account.Dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.databinding.DialogAddItemInvBinding;

import java.util.ArrayList;

/**
 * Dialog for adding one item to a sales document, or editing its line when item.Serial is set.
 * Every edit is copied into item at once (qty, bouns, price, discount, total, unit, PackQty), so a
 * subclass that saves somewhere else can read the values from item. The base save writes the line
 * to CateSInvDocDetT; onSave runs after each save for the caller to refresh its view.
 */
public class AddItemDialog {
    public Context context;
    public String INV_NO;
    public int pos;
    public CategoryItem item;
    public EditText qty, bonus, cat_note;
    public Spinner catunit;
    EditText price, discount, pkg_qty;
    /**
     * Unit names and their pack quantities, index-paired with the spinner positions.
     */
    public ArrayList<String> units;
    ArrayList<Double> unit_pkg;
    DialogAddItemInvBinding binding;
    double packing;

    /**
     * All state is set in show, so the object holds nothing until then.
     */
    public AddItemDialog() {
    }

    /**
     * pos is only stored, for callers and subclasses.
     */
    public void show(Context context, String INV_NO, CategoryItem item, int pos) {
        this.context = context;
        this.INV_NO = INV_NO;
        this.item = item;
        this.pos = pos;

        binding = DialogAddItemInvBinding.inflate(LayoutInflater.from(context));
        qty = binding.qty;
        bonus = binding.bounes;
        price = binding.price;
        discount = binding.discountFrm;
        cat_note = binding.catNote;
        pkg_qty = binding.pkgQty;
        catunit = binding.catunit;

        SQLiteDB.CategoryT.setHelper(context);
        // units and unit_pkg must have the same length and order, with at least one unit; save
        // indexes both by the spinner position.
        units = SQLiteDB.CategoryT.getItemUnits(item.itemID);
        unit_pkg = SQLiteDB.CategoryT.getItemUnitsPkg(item.itemID);

        // The name is picked from the three names by the current language.
        binding.name.setText(Config.getStr(item.name, item.nameEN, item.nameH, Config.getLocal(context)));
        binding.catid.setText(item.itemID);
        binding.catno.setText(item.barcode);
        binding.pkg.setText(item.PACKING);
        binding.storeQty.setText(Config.getValueDecemal(item.store_qty, context));
        // The cost price shows only when the show_cost_price setting is on.
        if (Config.getLoadCostPrice(context)) {
            binding.costPrice.setText(Config.getValueDecemal(item.costPrice, context));
        } else {
            binding.costPrice.setVisibility(View.GONE);
        }

        // The fields get the stored numbers unrounded, since setTotal reads them back into item.
        qty.setText(num(item.qty));
        bonus.setText(num(item.bouns));
        price.setText(num(item.price));
        discount.setText(num(item.discount));
        cat_note.setText(item.note);
        // A disabled price is still copied into item by setTotal.
        price.setEnabled(Config.getBool(context, "ALLOW_INV_CHANGE_PRICE"));
        binding.total.setText(Config.getValueDecemal("" + item.total, context));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, units);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        catunit.setAdapter(dataAdapter);
        // A line without a unit, or with one not in the list, starts on the base unit.
        int unitIndex = units.indexOf(item.unit);
        // The selection is set before the listener; the spinner still reports it once laid out,
        // which fills item.unit and PackQty.
        catunit.setSelection(unitIndex < 0 ? 0 : unitIndex);
        catunit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AddItemDialog.this.item.unit = units.get(position);
                // PackQty is the chosen unit's pack quantity, stored with the line.
                AddItemDialog.this.item.PackQty = unit_pkg.get(position);
                binding.unitPkg.setText(Config.getValueDecemal("" + unit_pkg.get(position), AddItemDialog.this.context));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Whole packages: the package count times the item's PACKING is written to the quantity.
        packing = Config.toDouble(item.PACKING);
        // A PACKING that does not read as above zero hides the package row.
        if (packing > 0) {
            stepper(binding.pkgQtyAdd1, binding.pkgQtyMin1, pkg_qty);
            pkg_qty.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // 3 packages with PACKING 12 give quantity 36; writing qty fires its watcher,
                    // so the total follows.
                    double q = Config.toDouble(pkg_qty.getText().toString()) * packing;
                    qty.setText(num(q));
                }
            });
        } else {
            binding.pkgLinear.setVisibility(View.GONE);
        }

        stepper(binding.qtyAdd1, binding.qtyMin1, qty);
        stepper(binding.bAdd1, binding.bMin1, bonus);

        // Each field keeps item in step with every keystroke.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                setTotal();
            }
        };
        qty.addTextChangedListener(watcher);
        bonus.addTextChangedListener(watcher);
        price.addTextChangedListener(watcher);
        discount.addTextChangedListener(watcher);

        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(binding.getRoot());
        final AlertDialog alertDialog = alert.create();

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        binding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save(alertDialog);
            }
        });
        qty.requestFocus();
        alertDialog.show();
    }

    /**
     * The +1 and -1 buttons of a count field; the count does not go below zero.
     */
    private static void stepper(View add, View min, final EditText field) {
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From "2.5", +1 gives "3.5".
                field.setText(num(Config.toDouble(field.getText().toString()) + 1));
            }
        });
        min.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double q = Config.toDouble(field.getText().toString());
                // A value below 1, such as 0.5, is left as it is, so the count never goes
                // negative.
                if (q >= 1) {
                    field.setText(num(q - 1));
                }
            }
        });
    }

    /**
     * A number as plain text without rounding: 2.0 as "2", 2.25 as "2.25", 0 as "".
     */
    static String num(double v) {
        if (v == 0) {
            return "";
        }
        // Whole values drop ".0", so the field reads as a typed number would.
        return v == (long) v ? "" + (long) v : "" + v;
    }

    /**
     * Copies the fields into item and shows the line total: price times quantity less the
     * percentage discount; for price 4, qty 5 and 10% it is 18. Bonus does not change the total.
     */
    void setTotal() {
        // All four fields are read again on a change to any one of them.
        item.qty = Config.toDouble(qty.getText().toString());
        item.bouns = Config.toDouble(bonus.getText().toString());
        item.price = Config.toDouble(price.getText().toString());
        item.discount = Config.toDouble(discount.getText().toString());
        double tot = item.price * item.qty;
        item.total = tot - item.discount * tot / 100;
        binding.total.setText(Config.getValueDecemal("" + item.total, context));
    }

    /**
     * Writes the line to the sales document: a line with quantity or bonus is added, or updated in
     * place when item.Serial is set, and its note stored; a line with neither is removed.
     */
    public void save(AlertDialog alertDialog) {
        // Run again so item matches the fields even if none changed since show.
        setTotal();
        // Read from the spinner here rather than relying on the listener having fired.
        item.unit = units.get(catunit.getSelectedItemPosition());
        item.PackQty = unit_pkg.get(catunit.getSelectedItemPosition());
        // A line with only a bonus and no quantity is kept.
        if (item.qty > 0 || item.bouns > 0) {
            // With allow_inv_min_price "0" a price below the item's minimum sale price on the
            // document account's price list is refused.
            double minPrice = SQLiteDB.CategoryT.getMinPrice(item.itemID, "" + SQLiteDB.Inv.getByDocNo(INV_NO).AccountID);
            // Only the exact value "0" enforces the minimum. The check runs before anything is
            // written, so a refused price keeps the dialog open with nothing saved.
            if (Config.getValue(context, "allow_inv_min_price").equals("0") && item.price < minPrice) {
                price.setError("لا يمكن البيع باقل من " + minPrice);
                Toast.makeText(context, "لا يمكن البيع باقل من " + minPrice, Toast.LENGTH_SHORT).show();
                return;
            }
            SQLiteDB.CateSInvDocDetT.setHelper(context);
            // Weighed items (barcodes starting 111 to 999) get a barcode that carries the
            // quantity; other items keep their own barcode.
            String barcode = SQLiteDB.CategoryT.genWeightBarcode(item.barcode, "" + item.qty);
            // Returns the serial, which is kept in item so a second save edits the same line.
            int serial = SQLiteDB.CateSInvDocDetT.updateInvItem(item.Serial, Config.toInt(INV_NO), item.itemID,
                    item.qty + "", item.PackQty + "", item.unit, item.price + "", item.bouns + "",
                    item.discount + "", item.total + "", barcode);
            item.Serial = serial;
            if (serial > 0) {
                // The note is written only once the line has a serial.
                SQLiteDB.CateSInvDocDetT.setCatNote(serial + "", cat_note.getText().toString());
            }
        } else {
            SQLiteDB.CateSInvDocDetT.setHelper(context);
            // Removed by item id and document number, not by Serial.
            SQLiteDB.CateSInvDocDetT.deleteInvItem(item.itemID, INV_NO);
        }
        // Runs after both an add and a removal, but not when the price is refused.
        onSave();
        alertDialog.dismiss();
    }

    /**
     * Hook for callers to override; runs after each save.
     */
    public void onSave() {
    }
}
