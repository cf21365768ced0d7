/*
 * Shows a list of CategoryItem rows as editable invoice lines and saves each edit to the invoice
 * detail table. onBindViewHolder fills the price, quantity, bonus, stock and total fields from the
 * item. It then attaches watchers that copy edited text back into the item and call updateInvItem.
 * updateInvItem recomputes the line total and either upserts or deletes the stored line for
 * INV_NO. Items whose count exceeds one act as groups: tapping them calls showItemsDialog, which
 * loads that group's items and shows them through a new adapter of this same class. The adapter
 * keeps the caller's list itself, so every edit changes the caller's CategoryItem objects.
 */
package com.elsavex.account;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Dialogs.AddItemDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class ItemsAdapterRecycleView extends RecyclerView.Adapter<ItemsAdapterRecycleView.ViewHolder> implements View.OnClickListener {
    ArrayList<CategoryItem> items;
    private String[] mDataset;
    public HashMap<Integer,String[]> SelectList = new HashMap<>();
    public   Context context;
    /**
     * Invoice number that every saved line is tied to. updateInvItem parses it with
     * Integer.parseInt, so it must hold an integer string once a line with quantity or bonus is
     * stored, or a NumberFormatException is thrown.
     */
    public  String INV_NO;
    public String CUSTOMER;
    /**
     * Item images are shown only when this is true and the "item_view_mod" setting is "grid";
     * adapters built by showItemsDialog pass false, so their rows never show images.
     */
    public boolean grid;
    public HashMap<Integer,String[]> getSelectedData() {
        return SelectList;
    }
    /**
     * Looks up each row widget once when the row view is created, so binding a recycled row does
     * not repeat the findViewById calls.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView item_name;
        public TextView item_no;
        public TextView item_unit;
        public TextView item_pkg;
        public EditText item_price;
        public EditText item_qty;
        public EditText item_bouns;
        public EditText item_discount;
        public TextView item_total;
        public TextView store_qty;
        public ImageView item_image;
        public LinearLayout linear,linear2;
        public Button item_qty_add1;
        public  Button item_qty_min1;
        public ImageView imageView;
        public ImageView qty_status;
        public ConstraintLayout constraintLayout;
        public ViewHolder(View v) {
            super(v);
            item_name=(TextView)v.findViewById(R.id.itemname);
            item_no=(TextView)v.findViewById(R.id.item_no);
            item_unit=(TextView)v.findViewById(R.id.item_unit);
            store_qty=(TextView)v.findViewById(R.id.item_store_qty);
            item_pkg=(TextView)v.findViewById(R.id.item_pkg);
            item_price=(EditText) v.findViewById(R.id.price);
            item_qty=(EditText) v.findViewById(R.id.item_qty);
            item_bouns=(EditText) v.findViewById(R.id.item_bonus);
            item_discount=(EditText) v.findViewById(R.id.item_discount);
            item_total=(TextView) v.findViewById(R.id.item_total);
            item_image=(ImageView) v.findViewById(R.id.itemimage);
            item_qty_add1=(Button) v.findViewById(R.id.item_qty_add1);
            item_qty_min1=(Button) v.findViewById(R.id.item_qty_min1);
            linear=(LinearLayout) v.findViewById(R.id.linear);
            linear2=(LinearLayout) v.findViewById(R.id.linear2);
            imageView=(ImageView) v.findViewById(R.id.pic);
            qty_status=(ImageView)v.findViewById(R.id.qty_status);
        }

        @Override
        public void onClick(View v) {
            Log.d("CCCCC","Click");

        }


    }

    @Override
    public void onClick(View v) {

    }


    /**
     * The given list is kept by reference rather than copied, so quantity, price and total changes
     * made in rows are visible through the caller's list.
     */
    public ItemsAdapterRecycleView(ArrayList<CategoryItem> inv_items, Context cx, String id,String customer,boolean grid) {
        items=new ArrayList<>();
        this.context=cx;
        items=inv_items;
        INV_NO=id;
        CUSTOMER=customer;
        this.grid=grid;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View grid = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_item_grid_item, parent, false);

        // create a new view; the list layout is always used
        View list = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_add_item, parent, false);
        ViewHolder vh = new ViewHolder(list);
        return vh;
    }

    /**
     * Opens a dialog listing the children of the group aparent for the current customer and
     * invoice. The nested adapter gets the same INV_NO and CUSTOMER, so lines edited there are
     * written to the same invoice.
     */
    public void showItemsDialog(Context cx,String aparent) {
        View view = LayoutInflater.from(cx).inflate(R.layout.dialog_add_items,null);
        AlertDialog.Builder builder=new AlertDialog.Builder(cx);
        builder.setView(view);
        RecyclerView lv = ((RecyclerView)view.findViewById(R.id.list_items));
        SQLiteDB.CategoryT.setHelper(cx);
        ArrayList<CategoryItem> inv_items= SQLiteDB.CategoryT.getAllBySearchID(CUSTOMER,aparent,INV_NO);
        lv.setLayoutManager(new LinearLayoutManager(this.context));
        lv.setAdapter(new ItemsAdapterRecycleView(inv_items, cx,INV_NO,CUSTOMER, false));

        builder.create().show();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The price field is editable only when the ALLOW_INV_CHANGE_PRICE setting is true;
        // otherwise the stored price is shown read-only.
        holder.item_price.setEnabled(Config.getBool(context,"ALLOW_INV_CHANGE_PRICE"));
        holder.item_name.setText(items.get(position).name);
        holder.item_unit.setText(items.get(position).unit);
        holder.item_price.setText(Config.round(""+items.get(position).price));
        holder.item_qty.setText(items.get(position).qty+"");
        holder.item_bouns.setText(items.get(position).bouns+"");
        holder.item_total.setText(Config.round(""+items.get(position).total));
        holder.store_qty.setText(Config.getValueDecemal(""+items.get(position).store_qty,context));
        // Stock below one unit is highlighted in red at a larger size; for example a store_qty of
        // 0.5 or 0 is highlighted, while 1 keeps the default style.
        if(Config.toDouble(items.get(position).store_qty)<1) {
            holder.store_qty.setTextColor(context.getResources().getColor(R.color.nav_red));
            holder.store_qty.setTextSize(18);
        }

        holder.item_pkg.setText(Config.getValueDecemal(""+items.get(position).PACKING,context));
        // A count above one marks a group row. All quantity, price and total controls are hidden,
        // and tapping the row opens the group's items by grouping_id instead of editing a line.
        if(items.get(position).count>1){
            holder.item_qty_add1.setVisibility(View.GONE);
            holder.item_qty_min1.setVisibility(View.GONE);
            holder.item_price.setVisibility(View.GONE);
            holder.store_qty.setVisibility(View.GONE);
            holder.item_qty.setVisibility(View.GONE);
            holder.item_pkg.setVisibility(View.GONE);
            holder.item_bouns.setVisibility(View.GONE);
            holder.item_total.setVisibility(View.GONE);
            holder.item_discount.setVisibility(View.GONE);
            holder.linear2.setVisibility(View.GONE);
            holder.linear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemsDialog(context,items.get(position).grouping_id);
                }
            });

        }
        // A tap on the image opens the group dialog for group rows. For single items it opens the
        // add-item dialog, and the position is passed so onSave can refresh this row.
        holder.item_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(items.get(position).count>1){
                    showItemsDialog(context,items.get(position).grouping_id);
                }
                else{
                    new myAddIeamDialog().show(context,INV_NO,items.get(position),position);
                }

            }
        });
        holder.item_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press shows the item's image file from the folder for the selected data
                // source, named by itemID, full size in an untitled dialog with a transparent
                // background.
                String pathOFImage="/sdcard/ArabiImages" +
                        Config.getSelectedDatasource(context)+"/" +
                        ""+items.get(position).itemID+".jpg";
                final Dialog settingsDialog = new Dialog(context);
                settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                settingsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                });
                ImageView imageView=new ImageView(context);
                imageView.setImageURI(Uri.fromFile(new File(pathOFImage)));
                settingsDialog.addContentView(imageView,
                        new RelativeLayout.LayoutParams(
                                RelativeLayout.LayoutParams.MATCH_PARENT,
                                RelativeLayout.LayoutParams.MATCH_PARENT));
                settingsDialog.show();
                return true;
            }
        });
        // The image starts hidden for every bind and becomes visible only inside the grid branch
        // below. The outer test uses the non-short-circuit |, so both settings are always read.
        holder.item_image.setVisibility(View.GONE);
        if((Config.get_show_image_in_items(context))|(Config.getValue(context,"item_view_mod").equals("grid"))){
            Config.getSelectedDatasource(context);
            String id=items.get(position).itemID;
            String path="/sdcard/ArabiImages"+Config.getSelectedDatasource(context)+"/"+items.get(position).itemID+".jpg";
            Log.d("III",path);
            // Glide loads the file path and shows the delivery drawable when loading fails, for
            // example when no image file exists for this itemID.
            if(Config.getValue(context,"item_view_mod").equals("grid")&&grid) {
                holder.item_image.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(path)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)
                        .dontAnimate()
                        .fitCenter()
                        .error(R.drawable.delivery)
                        .into(holder.item_image);
              holder.imageView.setOnClickListener(this);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {




                    }
                });


            }
        }
        // The minus button is visible only for a positive quantity. The text parsed here was just
        // set from qty, so a qty of 0.0 hides the button and 2.0 shows it.
        if(Float.parseFloat(holder.item_qty.getText().toString())>0){
            holder.item_qty_min1.setVisibility(View.VISIBLE);
        }
        else{
            holder.item_qty_min1.setVisibility(View.INVISIBLE);
        }

        // The add button checks the minimum-price rule first. When "allow_inv_min_price" is "0"
        // and the price is below minSalePrice, it sets an error on the price and leaves the
        // quantity unchanged. Otherwise it adds one to the text, for example 2.0 becomes 3.0,
        // which fires the quantity watcher and saves the line.
        holder.item_qty_add1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context,"min:"+items.get(position).minSalePrice,Toast.LENGTH_SHORT).show();
                if ((Config.getValue(context, "allow_inv_min_price").equals("0"))&&
                        (Config.toDouble(holder.item_price.getText().toString()) <
                                Config.toDouble(items.get(position).minSalePrice)))
                    holder.item_price.setError("لا يمكن البيع باقل من " + items.get(position).minSalePrice);
                else
                    holder.item_qty.setText((Config.toDouble(holder.item_qty.getText().toString())+1)+"");
            }
        });

        holder.item_qty_min1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                double q=Config.toDouble(holder.item_qty.getText().toString());
                // The quantity is clamped so it never drops below 0. For example, 0.5 becomes 0,
                // since only a quantity of at least 1 is reduced by one.
                if(q>=1) {
                    q = q - 1;
                }
                else {
                    q = 0.0;
                }
                holder.item_qty.setText(q+"");
            }
        });
        // Each bonus edit is parsed into the item and the line is saved at once, so clearing the
        // bonus to zero with a zero quantity deletes the line.
        holder.item_bouns.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).bouns=Config.toDouble(holder.item_bouns.getText().toString());
                updateInvItem(position,holder,this);
            }
        });
        // The watcher passes itself to updateInvItem, so a negative price can be reset to "0"
        // there without this watcher running again.
        holder.item_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                items.get(position).price=Config.toDouble(holder.item_price.getText().toString());
                updateInvItem(position,holder,this);
            }
        });
        holder.item_qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The same minimum-price rule as the add button applies here. While it fails, the
                // new quantity is neither copied into the item nor saved.
                if ((Config.getValue(context, "allow_inv_min_price").equals("0"))&&
                        (Config.toDouble(holder.item_price.getText().toString()) <
                                Config.toDouble(items.get(position).minSalePrice))){
                    holder.item_price.setError("لا يمكن البيع باقل من " + items.get(position).minSalePrice);

                }
                else {
                    items.get(position).qty = Config.toDouble(holder.item_qty.getText().toString());
                    updateInvItem(position, holder, this);
                }
            }
        });
    }
    /**
     * Recomputes one line from the item's price, qty and discount, updates the row widgets, and
     * then stores or removes the matching invoice line. The field values sent to storage are read
     * from the row's text fields, not from the item.
     */
    public void updateInvItem(int position,ViewHolder holder,TextWatcher w) {
        Log.d("ITEM",items.get(position).toString());
        if(items.get(position).price<0){
            items.get(position).price=0.0;
            // The watcher is detached so that setting "0" does not call afterTextChanged and
            // re-enter this method, then it is attached again.
            holder.item_price.removeTextChangedListener(w);
            holder.item_price.setText("0");
            holder.item_price.addTextChangedListener(w);
        }
        // The minus button follows the stored quantity, just as it does in onBindViewHolder.
        if(items.get(position).qty>0){
            holder.item_qty_min1.setVisibility(View.VISIBLE);
         }
        else{
            holder.item_qty_min1.setVisibility(View.INVISIBLE);
        }


        // The total is price times quantity less a percentage discount. For example, price 10, qty
        // 3 and discount 10 give 30 − 30·10/100 = 27.
        items.get(position).total=items.get(position).price*items.get(position).qty;
        items.get(position).total=items.get(position).total-(items.get(position).total*items.get(position).discount/100);
        holder.item_total.setText(""+items.get(position).total);
        // A line is kept while either the quantity or the bonus is positive. The returned Serial
        // is stored on the item, so later edits of the same row address the same stored line.
        if((items.get(position).bouns>0)||(items.get(position).qty>0)){
            SQLiteDB.CateSInvDocDetT.setHelper(context);
            items.get(position).Serial=  SQLiteDB.CateSInvDocDetT.updateInvItem(
                    items.get(position).Serial,
                    Integer.parseInt(INV_NO),
                    items.get(position).itemID,
                    holder.item_qty.getText().toString(),
                    items.get(position).PackQty+"",
                    items.get(position).unit,
                    holder.item_price.getText().toString(),
                    holder.item_bouns.getText().toString(),
                    items.get(position).discount+"",
                    holder.item_total.getText().toString(),"");
        }
        else{
            // With both quantity and bonus at zero or below, the line for this itemID is removed
            // from the invoice.
            SQLiteDB.CateSInvDocDetT.setHelper(context);
            SQLiteDB.CateSInvDocDetT.deleteInvItem(items.get(position).itemID,INV_NO+"");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * Each position is reported as its own view type, so RecyclerView reuses a holder only for the
     * same position. onCreateViewHolder still ignores the type.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }
    /**
     * After the base dialog saves, the edited row is refreshed and its unit is set from the units
     * entry at the spinner's selected index. pos, units and catunit are inherited from
     * AddItemDialog.
     */
    class myAddIeamDialog extends AddItemDialog{
        @Override
        public void onSave() {
            super.onSave();
            notifyItemChanged(pos);
            items.get(pos).unit = units.get(catunit.getSelectedItemPosition());

        }
    }
}
