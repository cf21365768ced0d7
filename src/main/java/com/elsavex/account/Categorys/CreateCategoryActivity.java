/*
 * Collects a new item's fields in a form, checks the number and name, and writes the row to
 * CategoryT through SQLiteDB, then sets the sale price of list 1. onCreate fills the unit spinner
 * from the units already present in CategoryT and the set spinner from CatBasicSetsT. Both lists
 * stay index-paired with their spinners, and save maps the selected positions back through them.
 * The toolbar's save action is the only way to reach save.
 */
package com.elsavex.account.Categorys;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.databinding.ActivityCreateCategoryBinding;

import java.util.ArrayList;

/**
 * Creates a new item in the local CategoryT: number, names, barcode, unit, item set, cost price
 * and the price of price list 1.
 */
public class CreateCategoryActivity extends AppCompatActivity {
    ActivityCreateCategoryBinding binding;
    ArrayList<String> units;
    ArrayList<MainCategoryItem> sets;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateCategoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setTitle(R.string.create_item);
        binding.toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // The shared helper has to be set before getDB is used for the raw query below.
        SQLiteDB.myHelper.setHelper(this);

        // The units offered are the ones the items already use.
        units = new ArrayList<>();
        // Empty and null units are left out; if no item has a unit yet, the spinner is empty and
        // save stores no Unit.
        Cursor cursor = SQLiteDB.myHelper.getDB().rawQuery("SELECT DISTINCT Unit FROM CategoryT WHERE Unit IS NOT NULL AND Unit <> ''", null);
        while (cursor.moveToNext())
            units.add(cursor.getString(0));
        cursor.close();
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unit.setAdapter(unitAdapter);

        // The last entry of getArrayList stands for all sets and is not a set of its own.
        sets = SQLiteDB.CatBasicSetsT.getArrayList();
        // After the removal, set positions in the spinner match the indexes in sets that save
        // reads itemID from.
        sets.remove(sets.size() - 1);
        ArrayList<String> setNames = new ArrayList<>();
        for (MainCategoryItem set : sets)
            setNames.add(set.itemName);
        ArrayAdapter<String> setAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, setNames);
        setAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.catBasicSet.setAdapter(setAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save action is added in code with SHOW_AS_ACTION_ALWAYS, so it always appears as a
        // toolbar button.
        menu.add(0, R.id.save, 0, R.string.save).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            save();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An item number that is empty or already used is refused. CategoryT.insertData also adds a
     * CatPriceT row per price type; the price of list 1 is then set on its row.
     */
    public void save() {
        String catid = binding.catid.getText().toString().trim();
        // The number is trimmed before both the empty check and the lookup; a non-null result from
        // getCategoryByID means the number is already taken.
        if (catid.length() == 0 || SQLiteDB.CategoryT.getCategoryByID(catid) != null) {
            binding.catid.setError(getString(R.string.value_entered_is_invalid));
            return;
        }
        // The name is the only other required field; everything else may be left empty and is
        // stored as "".
        if (binding.catName.getText().toString().trim().length() == 0) {
            binding.catName.setError(getString(R.string.value_entered_is_invalid));
            return;
        }

        ContentValues values = new ContentValues();
        values.put("CatID", catid);
        // The name is stored exactly as typed, untrimmed, while CatID is the trimmed value.
        values.put("CatName", binding.catName.getText().toString());
        values.put("BARCODE", binding.barcode.getText().toString());
        // An empty spinner returns position -1, so the column is left out instead of reading index
        // -1.
        if (binding.unit.getSelectedItemPosition() >= 0)
            values.put("Unit", units.get(binding.unit.getSelectedItemPosition()));
        if (binding.catBasicSet.getSelectedItemPosition() >= 0)
            values.put("SetNO", sets.get(binding.catBasicSet.getSelectedItemPosition()).itemID);
        // The cost price is stored as typed, with no numeric check.
        values.put("CostPrice", binding.costPrice.getText().toString());
        values.put("COLOR", binding.color.getText().toString());
        values.put("SIZE", binding.size.getText().toString());
        values.put("MODEL", binding.model.getText().toString());
        values.put("SPNO", binding.spno.getText().toString());
        values.put("ORGID", binding.orgid.getText().toString());

        // A positive row id means the insert succeeded; the catid is passed as well, for the price
        // rows insertData adds.
        long id = SQLiteDB.CategoryT.insertData(values, catid);
        if (id > 0) {
            // The list-1 price is set only after a successful insert, because its CatPriceT row
            // exists only from that point.
            SQLiteDB.CatPriceT.updatePrice(catid, 1, binding.salePrice1.getText().toString());
            Toast.makeText(this, getString(R.string.create_item) + ": " + catid, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // On failure the form stays open with its values, so the user can change them and save
            // again.
            Toast.makeText(this, "حدث خطأ اثناء تنفيذ اللعملية", Toast.LENGTH_SHORT).show();
        }
    }
}
