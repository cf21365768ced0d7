/*
 * Shows an AlertDialog for editing one detail line (item) of the document numbered INV_NO. show()
 * loads the units for the item's CATID and their package quantities as two parallel lists, then
 * binds the views. The +1 and −1 buttons and a text watcher keep item.CATQTY in step with the
 * quantity box. save() updates the existing detail row when item.SERIAL is positive, or inserts a
 * new row under INV_NO when SERIAL is 0 and the quantity is positive. In both cases it then calls
 * onSave(), an empty hook a subclass can override to react after saving.
 */
package com.elsavex.account.movedoc;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.ArrayList;

public class MoveDocAddItemDialog
{
    public Context context;
    public Spinner cur_list;
    /**
     * units and unit_pkg are parallel: entry i of unit_pkg is the package quantity for unit i, and
     * the spinner position indexes both.
     */
    public ArrayList<String> units;
    public ArrayList<Double> unit_pkg;
    public Spinner catunit;
    public TextView name, pkg, catid, curent_qty;
    public EditText qty;
    public Button qty_add1, qty_min1, b_save, b_cancel;
    public String INV_NO;
    public int iteem_pos = 0, pos;
    public MoveDocDetObject item;

    public void show(Context context,String INV_NO, MoveDocDetObject item, int pos)
    {
        this.item = item;
        this.INV_NO = INV_NO;
        this.context = context;
        this.pos = pos;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_add_movedoc_item, null);

        // Both queries are keyed by the same CATID, and save() reads them at the same index, so
        // they must return the units in the same order and length.
        units = SQLiteDB.CategoryT.getItemUnits(item.CATID);
        unit_pkg = SQLiteDB.CategoryT.getItemUnitsPkg(item.CATID);

        AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
        alert.setView(view);

        this.qty = (EditText) view.findViewById(R.id.qty);
        name = (TextView) view.findViewById(R.id.name);
        pkg = (TextView) view.findViewById(R.id.pkg);
        catid = (TextView) view.findViewById(R.id.catid);
        curent_qty = (TextView) view.findViewById(R.id.curent_qty);

        qty_add1 = (Button) view.findViewById(R.id.qty_add1);
        qty_min1 = (Button) view.findViewById(R.id.qty_min1);
        b_save = (Button) view.findViewById(R.id.save);
        b_cancel = (Button) view.findViewById(R.id.cancel);
        catunit = (Spinner) view.findViewById(R.id.catunit);

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, units);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        catunit.setAdapter(dataAdapter);

        // Preselects the item's current unit; the position is looked up by exact string match in
        // units.
        catunit.setSelection(units.indexOf(item.CATUNIT));

        curent_qty.setText("");
        // String concatenation of a double always shows a decimal, so a quantity of 2 appears as
        // "2.0".
        qty.setText(""+item.CATQTY);
        name.setText(item.CATNAME);
        catid.setText(item.CATID);
        pkg.setText(item.PACKING);
        qty.requestFocus();

        Typeface bar = Typeface.createFromAsset(context.getAssets(), "fonts/BarcodeFont.ttf");

        catid.setTypeface(bar);

        qty_add1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Example: "2.5" becomes 3.5. setText also fires the text watcher, which stores
                // the same value into CATQTY again.
                double q = Config.toDouble(qty.getText().toString()) + 1;
                qty.setText("" + q);
                MoveDocAddItemDialog.this.item.CATQTY = q;
            }
        });

        qty_min1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                double q = Config.toDouble(qty.getText().toString());
                // Decrement stops at zero; a value between 0 and 1 becomes 0.
                if (q > 0)
                {
                    q = Math.max(0, q - 1);
                    qty.setText("" + q);
                    MoveDocAddItemDialog.this.item.CATQTY = q;
                }
            }
        });

        qty.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change in the box, typed or from the buttons, is parsed into CATQTY.
                // Because item is the caller's object, this new quantity stays on it even if the
                // dialog is cancelled.
                double q = Config.toDouble(qty.getText().toString());
                MoveDocAddItemDialog.this.item.CATQTY = q;
            }
        });


        // The dialog is created before the button listeners are set, so the listeners can capture
        // it to dismiss it.
        AlertDialog alertDialog = alert.create();

        b_cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog.dismiss();
            }
        });

        b_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                save(alertDialog);
            }
        });

        alertDialog.show();
    }

    public void save(AlertDialog alertDialog)
    {
        Config.toDouble(qty.getText().toString());
        // A positive SERIAL marks a row that already exists in the database; 0 marks a line that
        // has not been stored yet.
        if(item.SERIAL > 0)
        {
            ContentValues values = new ContentValues();
            // CATQTY is stored as the raw text of the box, not as the parsed number.
            values.put("CATQTY", qty.getText().toString());
            values.put("CATUNIT", units.get(catunit.getSelectedItemPosition()));
            // The same spinner position picks the unit name and its package quantity from the
            // parallel lists.
            values.put("PACKQTY", unit_pkg.get(catunit.getSelectedItemPosition()));

            // Updates the row keyed by SERIAL; a result above 0 counts as success and closes the
            // dialog.
            long id = SQLiteDB.MoveDocT.updateDetdata(values, item.SERIAL);

            if (id > 0)
            {
                alertDialog.dismiss();
            }
            else
                Toast.makeText(context, "حدث خطأ اثناء تنفيذ اللعملية", Toast.LENGTH_SHORT).show();
        }
        else if (item.CATQTY > 0 && item.SERIAL == 0)
        {


            // This branch runs only for an unsaved line with a quantity above 0. A new line with
            // quantity 0 writes nothing, and a negative SERIAL matches neither branch.
            SQLiteDB.CateSInvDocDetT.setHelper(context);

            ContentValues values = new ContentValues();
            values.put("DOCNO", INV_NO);
            // CATID is read back from the label, which show() filled from item.CATID.
            values.put("CATID", catid.getText().toString());
            values.put("CATQTY", qty.getText().toString());
            values.put("CATUNIT", units.get(catunit.getSelectedItemPosition()));
            values.put("PACKQTY", unit_pkg.get(catunit.getSelectedItemPosition()));


            long id = SQLiteDB.MoveDocT.insertDetData(values);

            if(id > 0)
                alertDialog.dismiss();
            else
                Toast.makeText(context,"حدث خطأ اثناء تنفيذ اللعملية", Toast.LENGTH_SHORT).show();
        }

        // onSave runs whichever branch ran, including when neither wrote anything or a write
        // failed.
        onSave();

        alertDialog.dismiss();
    }
    /**
     * Empty by default; override it, for example in an anonymous subclass, to refresh the caller
     * after a save.
     */
    public void onSave()
    {

    }
}
