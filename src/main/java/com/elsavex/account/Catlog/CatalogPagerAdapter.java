/*
 * Builds one ViewPager page per CategoryItem so the user can edit price, quantity, bonus and
 * discount for an invoice line, and writes each change to the local invoice detail table.
 * instantiateItem inflates the page and fills its fields from the item. It also loads a JPEG named
 * after the item ID from a per-datasource folder and wires the quantity buttons and text watchers.
 * Every watcher first repoints the adapter's shared field references at its own page through
 * usePage, then calls setTotal, which recomputes the line total and saves the row for INV_NO.
 */
package com.elsavex.account.Catlog;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;

public class CatalogPagerAdapter extends PagerAdapter {
    Context mContext;
    LayoutInflater mLayoutInflater;
    public String INV_NO;
    public ArrayList<CategoryItem> DataList;
    /**
     * These field references are overwritten by each instantiateItem call, so they point at the
     * most recently built page, not necessarily the one on screen; each page's watchers point them
     * back at their own page before setTotal.
     */
    public EditText price;
    public EditText qty;
    public EditText bounes;
    public EditText total;
    public EditText discount;
    public CategoryItem data;


   /**
    * DataList is kept by reference, so getCount follows later changes to that list; INV_NO stays a
    * string here and is parsed only when a row is saved.
    */
   public CatalogPagerAdapter(Context context, ArrayList<CategoryItem> DataList ,String INV_NO) {
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.INV_NO = INV_NO;
        this.DataList = DataList;

    }
    @Override
    public int getCount() {
        return DataList.size();
    }



    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the inflated page view itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // data is shared the same way; each page's watchers point it back at their own item before
        // setTotal saves.
        data = DataList.get(position);
        View itemView = mLayoutInflater.inflate(R.layout.fragment_category, container, false);
        Button btn_add1= itemView.findViewById(R.id.btn_add1);
        Button btn_add5= itemView.findViewById(R.id.btn_add5);
        Button btn_add10= itemView.findViewById(R.id.btn_add10);
        Button btn_add100= itemView.findViewById(R.id.btn_add100);
        Switch   switch1= itemView.findViewById(R.id.switch1);
        final TextView  name = itemView.findViewById(R.id.name);
        final TextView  text_item_det = itemView.findViewById(R.id.text_item_det);
        final String     text_item1= "الكمية المتوفرة: "+ data.store_qty;
        final String     text_item2=  "  التعبئة:"+ data.PACKING ;

        // Starts with only the packing text, matching what the switch's unchecked branch shows.
        text_item_det.setText(text_item2);


         price = itemView.findViewById(R.id.price);
         qty = itemView.findViewById(R.id.qty);
         bounes = itemView.findViewById(R.id.bounes);
         discount = itemView.findViewById(R.id.discount_frm);
         total = itemView.findViewById(R.id.total);
        // Page-local copies of the views and item: the listeners below use these, since the fields
        // above are replaced when the next page is built.
        final EditText pagePrice = price, pageQty = qty, pageBounes = bounes, pageDiscount = discount, pageTotal = total;
        final CategoryItem pageData = data;
     final    ImageView imageView = itemView.findViewById(R.id.imageView);

        text_item_det.setVisibility(View.VISIBLE);
        switch1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the stock quantity text before the packing text; unchecked shows
                // packing alone.
                if(isChecked){
                    text_item_det.setText(text_item1+text_item2);

                }else{
                    text_item_det.setText(text_item2);
                }

            }
        });

        String path = "/sdcard/ArabiImages"+  Config.getSelectedDatasource(mContext)+"/" ;
        // The image file is named after the item ID inside a folder that depends on the selected
        // datasource; if it is missing, the exception is only printed and no bitmap is set by this
        // code.
        final File file = new File(path + data.itemID +".jpg");
        try {
            FileInputStream imageInFile = new FileInputStream(file);
            imageView.setImageBitmap(BitmapFactory.decodeStream(new FileInputStream(file)));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
        }
        // Fields are filled before any watcher is attached below, so populating a page does not
        // trigger setTotal or a database write.
        price.setText(""+data.price);
        name.setText(data.name+" - "+data.itemID);
        bounes.setText(""+data.bouns);
        total.setText(""+data.total);
        qty.setText(""+data.qty);
        discount.setText(""+data.discount);

      btn_add1.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
             // Adds to whatever quantity is typed; the result is a double, so text "3" becomes
             // "4.0", and the qty watcher then recomputes and saves the row. Only this +1 button
             // also logs and shows a toast.
             double new_qty =   Config.toDouble( pageQty.getText().toString() )+ 1;
              pageQty.setText(""+new_qty);
              Log.d("NEW_QTY",""+new_qty);
              Toast.makeText(mContext, ""+new_qty, Toast.LENGTH_SHORT).show();
          }
      });
        btn_add5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double new_qty =   Config.toDouble( pageQty.getText().toString() )+ 5;
                pageQty.setText(""+new_qty);
            }
        });
        btn_add10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double new_qty =   Config.toDouble( pageQty.getText().toString() )+ 10;
                pageQty.setText(""+new_qty);
            }
        });
        btn_add100.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                double new_qty =   Config.toDouble( pageQty.getText().toString() )+ 100;
                pageQty.setText(""+new_qty);
            }
        });

        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // usePage must run before setTotal, because setTotal reads the fields and data,
                // which may still point at another page built later.
                usePage(pagePrice, pageQty, pageBounes, pageDiscount, pageTotal, pageData);
                setTotal();
            }
        });
        qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                usePage(pagePrice, pageQty, pageBounes, pageDiscount, pageTotal, pageData);
                setTotal();
            }
        });
        bounes.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                usePage(pagePrice, pageQty, pageBounes, pageDiscount, pageTotal, pageData);
                setTotal();
            }
        });
        discount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                usePage(pagePrice, pageQty, pageBounes, pageDiscount, pageTotal, pageData);
                setTotal();
            }
        });

        container.addView(itemView);
        return itemView;
    }
    public void setTotal(){
        double price = Config.toDouble(this.price.getText().toString());
        double qty = Config.toDouble(this.qty.getText().toString());
        double discount = Config.toDouble(this.discount.getText().toString());
        // Discount is a percentage of price times quantity: price 12.5, qty 4 and discount 10 give
        // 50, then 50 - 5 = 45. Bonus does not enter the total.
        double RowTotal = price * qty;
        RowTotal = RowTotal-(RowTotal * discount/100);
        // Only the displayed total is formatted by getValueDecemal; the raw RowTotal is what gets
        // saved. The total field has no watcher, so this setText does not call setTotal again.
        total.setText(Config.getValueDecemal(""+RowTotal,mContext));
        int inv_no = Config.toInt(INV_NO);
        SQLiteDB.CateSInvDocDetT.setHelper(mContext);
        // The row is keyed by the item's Serial, the invoice number and the item ID. Quantity,
        // price and discount are saved as the parsed doubles, so "4" becomes "4.0", and bonus is
        // saved as the raw text; the empty strings fill the remaining columns.
        SQLiteDB.CateSInvDocDetT.updateInvItem(data.Serial,inv_no,data.itemID,""+qty,""+price,bounes.getText().toString()
                ,"","",""+discount,""+RowTotal,"");
    }
    /**
     * Plain assignment with no checks; called from every watcher so the next setTotal acts on that
     * page.
     */
    private void usePage(EditText price, EditText qty, EditText bounes, EditText discount, EditText total, CategoryItem data) {
        this.price = price;
        this.qty = qty;
        this.bounes = bounes;
        this.discount = discount;
        this.total = total;
        this.data = data;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view returned by instantiateItem; the shared fields may still refer to it
        // until another page's watcher calls usePage.
        container.removeView((View) object);
    }
}
