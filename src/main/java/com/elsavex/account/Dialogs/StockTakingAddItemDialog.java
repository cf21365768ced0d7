package com.elsavex.account.Dialogs;

import android.content.ContentValues;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elsavex.account.Config;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.Objects.StockTakingDetObject;
import com.elsavex.account.Objects.StockTakingObject;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.databinding.DialogAddStocktakingItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for one counted line of a stock-taking document: edits it, or adds it when the line has no
 * SERIAL yet. The cost price and its currency can be changed only when the
 * "ALLOW_STOCKTAKING_COST_PRICE" setting is "1".
 */
public class StockTakingAddItemDialog {
    public Context context;
    public DialogAddStocktakingItemBinding binding;
    public ArrayList<String> units;
    public List<String> CurList, CurIDList;
    public String DOC_NO;
    public int pos;
    public StockTakingDetObject item;

    public void show(Context context, String DOC_NO, StockTakingDetObject item, int pos) {
        this.context = context;
        this.DOC_NO = DOC_NO;
        this.item = item;
        this.pos = pos;
        binding = DialogAddStocktakingItemBinding.inflate(LayoutInflater.from(context));

        SQLiteDB.myHelper.setHelper(context);
        units = SQLiteDB.CategoryT.getItemUnits(item.CATID);
        CurIDList = SQLiteDB.CurT.getListID();
        CurList = SQLiteDB.CurT.getListName();

        AlertDialog.Builder alert = new AlertDialog.Builder(this.context);
        alert.setView(binding.getRoot());

        ArrayAdapter<String> unitAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.catunit.setAdapter(unitAdapter);
        if (units.indexOf(item.CatUnit) >= 0)
            binding.catunit.setSelection(units.indexOf(item.CatUnit));

        ArrayAdapter<String> curAdapter = new ArrayAdapter<String>(this.context, android.R.layout.simple_spinner_item, CurList);
        curAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.cur.setAdapter(curAdapter);
        if (CurIDList.indexOf("" + item.COSTCURID) >= 0)
            binding.cur.setSelection(CurIDList.indexOf("" + item.COSTCURID));

        // The quantity of the item in the document's store, when the store holds the item.
        StockTakingObject doc = SQLiteDB.StockTaking.getByDocNo(Config.toInt(DOC_NO));
        CategoryObject storeItem = SQLiteDB.StoreT.getStoreCategory(doc.STOREID, item.CATID);

        binding.name.setText(item.CATNAME);
        binding.namee.setText(item.CATNAMEE);
        binding.catid.setText(item.CATID);
        binding.curentQty.setText(item.curentQty);
        binding.curentStoreQty.setText(storeItem != null ? storeItem.QUANTITY : "");
        binding.qty.setText("" + item.CATQTY);
        binding.costprice.setText("" + item.COSTPRICE);

        boolean allowCostPrice = Config.getValue(context, "ALLOW_STOCKTAKING_COST_PRICE").equals("1");
        binding.costprice.setEnabled(allowCostPrice);
        binding.cur.setEnabled(allowCostPrice);
        binding.qty.requestFocus();

        binding.qtyAdd1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double q = Config.toDouble(binding.qty.getText().toString()) + 1;
                binding.qty.setText("" + q);
            }
        });

        binding.qtyMin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double q = Config.toDouble(binding.qty.getText().toString());
                if (q > 0) {
                    q = Math.max(0, q - 1);
                    binding.qty.setText("" + q);
                }
            }
        });

        binding.qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                StockTakingAddItemDialog.this.item.CATQTY = Config.toDouble(binding.qty.getText().toString());
            }
        });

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

        alertDialog.show();
    }

    /**
     * An existing line (SERIAL > 0) is updated whatever its quantity; a new line is inserted only
     * when its quantity is above 0.
     */
    public void save(AlertDialog alertDialog) {
        item.CATQTY = Config.toDouble(binding.qty.getText().toString());
        item.CatUnit = units.get(binding.catunit.getSelectedItemPosition());
        if (binding.costprice.isEnabled()) {
            item.COSTPRICE = Config.toDouble(binding.costprice.getText().toString());
            item.COSTCURID = Config.toInt(CurIDList.get(binding.cur.getSelectedItemPosition()));
        }

        ContentValues values = new ContentValues();
        values.put("CATQTY", item.CATQTY);
        values.put("CATUNIT", item.CatUnit);
        values.put("COSTPRICE", item.COSTPRICE);
        values.put("COSTCURID", item.COSTCURID);

        long id = 1;
        if (item.SERIAL > 0) {
            id = SQLiteDB.StockTaking.updateDetdata(values, item.SERIAL);
        } else if (item.CATQTY > 0) {
            values.put("STOCKID", DOC_NO);
            values.put("CATID", item.CATID);
            id = SQLiteDB.StockTaking.insertDetData(values);
        }
        if (id <= 0)
            Toast.makeText(context, "حدث خطأ اثناء تنفيذ اللعملية", Toast.LENGTH_SHORT).show();

        onSave();

        alertDialog.dismiss();
    }

    /**
     * Hook for callers to override; runs after each save.
     */
    public void onSave() {

    }
}
