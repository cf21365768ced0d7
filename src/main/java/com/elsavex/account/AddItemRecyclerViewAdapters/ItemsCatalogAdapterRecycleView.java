/*
 * Shows catalog items from a database cursor as tiles or table rows, and lets the user set the
 * quantity, price and bonus of each item on the invoice named by INV_NO for customer CUST_ID. Each
 * edit is written through SQLiteDB.CateSInvDocDetT, then the shared cursor is requeried and the
 * cell is redrawn by setCellData. While setCellData writes into a field, it detaches that field's
 * text watcher so its own writes don't loop back into the database. One cursor serves every row,
 * so each handler first moves it to its holder's adapter position. A row that stands for several
 * items (CountCatID above 1) opens a second adapter of this class in a dialog, listing the items
 * of that row's group column.
 */
package com.elsavex.account.AddItemRecyclerViewAdapters;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.Dialogs.AddItemDialog;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.HashMap;

public class ItemsCatalogAdapterRecycleView extends RecyclerView.Adapter<ItemsCatalogAdapterRecycleView.ViewHolder> {
    /**
     * Left as the empty literal by the four-argument constructor; showItemsDialog passes a group
     * column value instead, and onCreateViewHolder tests this field to pick the layout and to skip
     * grid sizing.
     */
    public String GroupColum = "";
    public Context context;
    public String CUST_ID, INV_NO;
    /**
     * The one cursor behind every row and every handler; any method that reads it must call
     * moveToPosition first, because another row may have left it elsewhere.
     */
    Cursor items;
    private Cursor DataList_new;
    private String[] mDataset;
    /**
     * Holds the nested adapter most recently built by showItemsDialog.
     */
    private ItemsCatalogAdapterRecycleView ItemsAdapterDialog;

    /**
     * Builds the ungrouped adapter, so GroupColum keeps its default and the catalog layout
     * settings apply.
     */
    public ItemsCatalogAdapterRecycleView(Cursor Items, Context context, String INV_NO, String CUST_ID) {
        this.context = context;
        items = Items;
        this.INV_NO = INV_NO;
        this.CUST_ID = CUST_ID;
        Log.d("INV_NO", INV_NO);
    }

    /**
     * Builds the adapter for one group; showItemsDialog uses this with the parent row's
     * GroupColumn value.
     */
    public ItemsCatalogAdapterRecycleView(Cursor Items, Context context, String INV_NO, String CUST_ID, String groupColum) {
        this.context = context;
        items = Items;
        this.INV_NO = INV_NO;
        this.CUST_ID = CUST_ID;
        this.GroupColum = groupColum;
        Log.d("INV_NO", INV_NO);
    }

    public HashMap<Integer, String[]> SelectList = new HashMap<>();

    /**
     * Returns the live SelectList map itself, so a caller's changes show up in this adapter.
     */
    public HashMap<Integer, String[]> getSelectedData() {
        return SelectList;
    }

    /**
     * Requeries the cursor so the row reflects saved data, then refreshes only the total and the
     * minus button. The minus button is enabled once at least one unit is on the line.
     */
    public void refreshData(int pos, ViewHolder holder) {
        items.requery();
        items.moveToPosition(pos);
        holder.item_total.setText(Config.getValueDecemal(items.getString(items.getColumnIndex("CatCount")), context));
        holder.item_qty_min1.setEnabled(items.getDouble(items.getColumnIndex("CatQty")) >= 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
// create a new view
        View v;
        // The table modes and a non-default GroupColum get the list row layout; every other mode
        // gets the catalog tile.
        if (Config.getValue(context, "item_view_mod").equals("table") || Config.getValue(context, "item_view_mod").equals("table_det") || GroupColum != "") {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_add_item, parent, false);
        } else {
            v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.catalog_item, parent, false);
        }
        final ViewHolder holder = new ViewHolder(v);
        // Grid sizes come from the full screen width in system metrics, not from the parent's
        // width. For example, on a 1080 px wide screen grid4 gives tiles 270 px high and grid3
        // gives 360 px.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        ViewGroup.LayoutParams params = holder.mainlinear.getLayoutParams();
        float scale = context.getResources().getDisplayMetrics().density;
        Log.i("NNN", GroupColum);
        // Only the ungrouped adapter sizes its rows; rows in the group dialog keep their layout
        // size.
        if (GroupColum == "") {
            if (Config.getValue(context, "item_view_mod").equals("grid6")) {
                params.height = metrics.widthPixels / 6;
                holder.mainlinear.setLayoutParams(params);
            } else if (Config.getValue(context, "item_view_mod").equals("grid5")) {
                params.height = metrics.widthPixels / 5;
                holder.mainlinear.setLayoutParams(params);
            } else if (Config.getValue(context, "item_view_mod").equals("grid4")) {
                params.height = metrics.widthPixels / 4;
                holder.mainlinear.setLayoutParams(params);
            } else if (Config.getValue(context, "item_view_mod").equals("grid3")) {
                params.height = metrics.widthPixels / 3;
                holder.mainlinear.setLayoutParams(params);
            } else if (Config.getValue(context, "item_view_mod").equals("grid2")) {
                params.height = metrics.widthPixels / 2;
                holder.mainlinear.setLayoutParams(params);
            } else if (Config.getValue(context, "item_view_mod").equals("grid1")) {
                // grid1 sets only the width, to the whole screen, and keeps the layout's height.
                params.width = metrics.widthPixels;
                holder.mainlinear.setLayoutParams(params);
            } else if (Config.getValue(context, "item_view_mod").equals("table") || Config.getValue(context, "item_view_mod").equals("table_det")) {
                Log.d("ZZZZ", "is table");
            } else {
                // An unknown or unset mode fills the parent's height and takes the full screen
                // width.
                params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                params.width = metrics.widthPixels;
                holder.mainlinear.setLayoutParams(params);
            }
        }
        // Shared by the image and the total. A row that stands for several items opens the group
        // dialog; a single item opens the add-item dialog for its invoice line.
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                items.moveToPosition(holder.getAdapterPosition());

                if (items.getInt(items.getColumnIndex("CountCatID")) > 1) {
                    showItemsDialog(holder.getAdapterPosition());
                    return;
                }

                myAddIeamDialog dialog = new myAddIeamDialog();
                // The helper is set on the category table before the lookup, and the line found
                // for this customer, invoice and CatID is handed to the dialog together with the
                // row position.
                SQLiteDB.CategoryT.setHelper(context);
                dialog.show(context, INV_NO, SQLiteDB.CategoryT.getItemByIDNO(CUST_ID, INV_NO, items.getString(items.getColumnIndex("CatID"))), holder.getAdapterPosition());
            }
        };
        holder.item_image.setOnClickListener(clickListener);
        holder.item_total.setOnClickListener(clickListener);
        // A long press opens the item's picture full screen in a zoomable PhotoView. The picture
        // path is built from the selected data source and the CatID.
        holder.item_image.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                items.moveToPosition(holder.getAdapterPosition());
                String ImagePath = "/sdcard/ArabiImages" + Config.getSelectedDatasource(context) + "/" + items.getString(items.getColumnIndex("CatID")) + ".jpg";

                // With no file, returning false leaves the long press unconsumed, so no empty
                // viewer is shown.
                if (!(new File(ImagePath).exists()))
                    return false;

                Dialog builder = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                builder.requestWindowFeature(Window.FEATURE_NO_TITLE);
                builder.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                builder.setOnDismissListener(null);
                PhotoView photoView = new PhotoView(context);
                photoView.setImageURI(Uri.fromFile(new File(ImagePath)));
                builder.addContentView(photoView, new RelativeLayout.LayoutParams(

                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));
                builder.show();
                return true;
            }
        });
        // Saves the quantity text before each change into prev_qty, so a change that breaks the
        // minimum price can be undone. prev_qty is one adapter field shared by all rows.
        holder.qty_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s == null)
                    prev_qty = "";
                else
                    prev_qty = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                items.moveToPosition(holder.getAdapterPosition());
                // The unit price falls back in order: SalePrice, then CatPrice when SalePrice
                // isn't positive, then CatListPrice when the price type is above 2 and the price
                // is still 0. For example, SalePrice 0, CatPrice 0, type 3 and CatListPrice 12.5
                // give 12.5. The add buttons repeat this same rule.
                int printValue = Config.getPriceType(context);
                double UnitPrice = items.getDouble(items.getColumnIndex("SalePrice"));
                double CatPrice = items.getDouble(items.getColumnIndex("CatPrice"));
                double CatMinPrice = items.getDouble(items.getColumnIndex("minSalePrice"));
                if (!(UnitPrice > 0)) {
                    UnitPrice = CatPrice;
                }
                if (printValue > 2 && UnitPrice == 0)
                    UnitPrice = items.getDouble(items.getColumnIndex("CatListPrice"));
                // Only a setting of exactly "0" blocks the sale, and only when the fallback price
                // is below minSalePrice. The error goes on the price field and a toast shows the
                // minimum.
                if (Config.getValue(context, "allow_inv_min_price").equals("0") && UnitPrice < CatMinPrice) {
                    holder.price.setError("لا يمكن البيع باقل من " + CatMinPrice);
                    // restore the previous quantity without triggering this watcher again
                    holder.item_qty.removeTextChangedListener(holder.qty_textwatcher);
                    holder.item_qty.setText(prev_qty);
                    holder.item_qty.addTextChangedListener(holder.qty_textwatcher);
                    Toast.makeText(context, "لا يمكن البيع باقل من " + CatMinPrice, Toast.LENGTH_SHORT).show();
                    return;
                }

                // A new line is added at the fallback UnitPrice worked out above, as the add
                // buttons do; an existing line keeps its price.
                SQLiteDB.CateSInvDocDetT.updateItemQty(INV_NO, items.getString(items.getColumnIndex("CatID")), UnitPrice + "", s.toString());
                // After the write, the cursor is requeried and moved back to this row. Passing
                // "item_qty" to setCellData leaves the field being typed in untouched, so the
                // caret and the text are not reset.
                items.requery();
                items.moveToPosition(holder.getAdapterPosition());
                setCellData(items, holder, "item_qty");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Logs the final text only; all updates happen in onTextChanged.
                Log.d("TEXTWATCHER", "Update qty: " + s.toString());

            }
        };
        holder.price_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty, zero or negative input writes nothing, so clearing the field to type a
                // new price leaves the stored price as it was.
                double v = Config.toDouble(s.toString());

                if (v > 0) {
                    items.moveToPosition(holder.getAdapterPosition());
                    // The minimum here comes from the category table for this item and customer,
                    // not from the minSalePrice column used by the quantity checks. A lower price
                    // only sets an error, and the stored price is left unchanged.
                    double MinPrice = SQLiteDB.CategoryT.getMinPrice(items.getString(items.getColumnIndex("CatID")), CUST_ID);
                    if (Config.toDouble(s.toString()) < MinPrice) {
                        holder.price.setError("لا يمكن ان يكون السعر اقل من " + MinPrice);
                        return;
                    }
                    items.moveToPosition(holder.getAdapterPosition());

                    // The typed text is stored as the new price. setCellData with "price" then
                    // redraws the other fields but leaves the field being edited alone.
                    SQLiteDB.CateSInvDocDetT.updateItemPrice(INV_NO, items.getString(items.getColumnIndex("CatID")), s.toString());
                    items.requery();
                    items.moveToPosition(holder.getAdapterPosition());
                    setCellData(items, holder, "price");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TEXTWATCHER", "Update price: " + s.toString());

            }
        };
        holder.bonas_textwatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a positive bonus is written, at the row's CatPrice. The cursor is
                // requeried, but setCellData is not called, so the rest of the cell keeps its old
                // values until the next redraw.
                double v = Config.toDouble(s.toString());
                if (v > 0) {
                    items.moveToPosition(holder.getAdapterPosition());
                    SQLiteDB.CateSInvDocDetT.updateItemBonas(INV_NO, items.getString(items.getColumnIndex("CatID")), items.getString(items.getColumnIndex("CatPrice")), s.toString());
                    items.requery();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.d("TEXTWATCHER", "Update bonas: " + s.toString());

            }
        };
        // Adds one unit at the fallback price, after the same minimum-price check that the
        // quantity watcher uses.
        holder.item_qty_add1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                items.moveToPosition(holder.getAdapterPosition());

                int printValue = Config.getPriceType(context);
                double UnitPrice = items.getDouble(items.getColumnIndex("SalePrice"));
                double CatPrice = items.getDouble(items.getColumnIndex("CatPrice"));
                double CatMinPrice = items.getDouble(items.getColumnIndex("minSalePrice"));
                if (!(UnitPrice > 0)) {
                    UnitPrice = CatPrice;
                }
                if (printValue > 2 && UnitPrice == 0)
                    UnitPrice = items.getDouble(items.getColumnIndex("CatListPrice"));
                if (Config.getValue(context, "allow_inv_min_price").equals("0") && UnitPrice < CatMinPrice) {
                    holder.price.setError("لا يمكن البيع باقل من " + CatMinPrice);
                    Toast.makeText(context, "لا يمكن البيع باقل من " + CatMinPrice, Toast.LENGTH_SHORT).show();
                    return;
                }
                SQLiteDB.CateSInvDocDetT.itemAdd1(INV_NO, items.getString(items.getColumnIndex("CatID")), UnitPrice + "", 1);
                items.requery();
                items.moveToPosition(holder.getAdapterPosition());
                setCellData(items, holder, "");
            }
        });

        // Adds one package: the quantity passed to itemAdd1 is the row's FirstUnitPkg. For
        // example, with a FirstUnitPkg of 12, each tap adds 12 units.
        holder.item_qty_pkg.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                items.moveToPosition(holder.getAdapterPosition());
                int printValue = Config.getPriceType(context);
                double UnitPrice = items.getDouble(items.getColumnIndex("SalePrice"));
                double CatPrice = items.getDouble(items.getColumnIndex("CatPrice"));
                double CatMinPrice = items.getDouble(items.getColumnIndex("minSalePrice"));
                if (!(UnitPrice > 0)) {
                    UnitPrice = CatPrice;
                }

                if (printValue > 2 && UnitPrice == 0)
                    UnitPrice = items.getDouble(items.getColumnIndex("CatListPrice"));

                if (Config.getValue(context, "allow_inv_min_price").equals("0") && UnitPrice < CatMinPrice) {
                    holder.price.setError("لا يمكن البيع باقل من " + CatMinPrice);
                    Toast.makeText(context, "لا يمكن البيع باقل من " + CatMinPrice, Toast.LENGTH_SHORT).show();
                    return;
                }

                SQLiteDB.CateSInvDocDetT.itemAdd1(INV_NO, items.getString(items.getColumnIndex("CatID")), UnitPrice + "", items.getDouble(items.getColumnIndex("FirstUnitPkg")));
                items.requery();
                items.moveToPosition(holder.getAdapterPosition());
                setCellData(items, holder, "");
            }
        });
// event when clicking
        holder.item_qty_min1.setOnClickListener(new View.OnClickListener() {

            // Removes one unit with no price check. The button is enabled only while the line's
            // CatQty is at least 1.
            @Override
            public void onClick(View v) {
                Log.d("TEXTWATCHER", "min1");
                items.moveToPosition(holder.getAdapterPosition());
                SQLiteDB.CateSInvDocDetT.itemMin1(INV_NO, items.getString(items.getColumnIndex("CatID")));
                items.requery();
                items.moveToPosition(holder.getAdapterPosition());
                setCellData(items, holder, "");
            }
        });
        return holder;
    }

    /**
     * Opens a dialog listing every item that shares this row's GroupColumn. The item query takes
     * blank filters together with this customer and invoice. The nested adapter writes to the same
     * invoice, but it reads from its own cursor.
     */
    public void showItemsDialog(int pos) {


        items.moveToPosition(pos);
        // layout
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_items, null);
        Cursor list = SQLiteDB.CategoryT.getAllItems2("", "", "", CUST_ID, INV_NO, items.getString(items.getColumnIndex("GroupColumn")));
        // dialog box
        AlertDialog.Builder alert = new AlertDialog.Builder(context);
        alert.setView(view);
// Lookup the recyclerview in the dialog layout
        RecyclerView list_items = (RecyclerView) view.findViewById(R.id.list_items);
        list_items.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list_items.setOnFlingListener(null);
        list_items.setHasFixedSize(true);
        list_items.setItemViewCacheSize(12);
        list_items.setDrawingCacheEnabled(true);
        list_items.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);
        list_items.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        list_items.setOnFlingListener(null);
        list_items.setAdapter(ItemsAdapterDialog = new ItemsCatalogAdapterRecycleView(list, context, INV_NO, CUST_ID, items.getString(items.getColumnIndex("GroupColumn"))));
        AlertDialog x = alert.create();
        x.show();
    }

    /**
     * Redraws price, quantity, bonus, stock state and total from the cursor's current row. The
     * caller must have moved the cursor first. The from argument names a field to skip:
     * "item_qty", "price" or "item_bouns". Any other value, such as "", rewrites all three. Each
     * write is wrapped in removing and re-adding that field's watcher, so the redraw itself saves
     * nothing.
     */
    public void setCellData(Cursor items, final ItemsCatalogAdapterRecycleView.ViewHolder holder, String from) {
        Log.d("XXX", "setCellData");
// set price, quantities, state and total of the cell
        int printValue = Config.getPriceType(context);
        double UnitPrice = items.getDouble(items.getColumnIndex("SalePrice"));
        double CatPrice = items.getDouble(items.getColumnIndex("CatPrice"));
        // This local holds the QUANTITY column, which is shown in qty as the stock on hand. The
        // "CatQty" column read below is the amount ordered on the line.
        double CatQty = items.getDouble(items.getColumnIndex("QUANTITY"));
        if (!(UnitPrice > 0)) {
            UnitPrice = CatPrice;
        }

        // The price turns green when it comes from, or equals, the list price under a price type
        // above 2, and red otherwise. For example, under type 3 a SalePrice of 10 with a
        // CatListPrice of 10 shows green.
        if (printValue > 2 && UnitPrice == 0) {
            UnitPrice = items.getDouble(items.getColumnIndex("CatListPrice"));
            holder.price.setTextColor(context.getResources().getColor(R.color.nav_green));
        } else if (printValue > 2 && items.getDouble(items.getColumnIndex("CatListPrice")) == UnitPrice) {
            holder.price.setTextColor(context.getResources().getColor(R.color.nav_green));
        } else
            holder.price.setTextColor(context.getResources().getColor(R.color.colorRed));

        if (!from.equals("item_qty")) {
            holder.item_qty.removeTextChangedListener(holder.qty_textwatcher);
            holder.item_qty.setText(items.getString(items.getColumnIndex("CatQty")));
            holder.item_qty.addTextChangedListener(holder.qty_textwatcher);
        }
        if (!from.equals("price")) {
            holder.price.removeTextChangedListener(holder.price_textwatcher);
            holder.price.setText(Config.getValueDecemal(UnitPrice + "", context));
            holder.price.addTextChangedListener(holder.price_textwatcher);
        }
        if (!from.equals("item_bouns")) {
            holder.item_bouns.removeTextChangedListener(holder.bonas_textwatcher);
            holder.item_bouns.setText(items.getString(items.getColumnIndex("CatBonus")));
            holder.item_bouns.addTextChangedListener(holder.bonas_textwatcher);
        }
        // Adding is allowed while ordered plus bonus is below stock, or always when
        // ALLOW_ORDER_NO_BALANCE is on. For example, 3 ordered plus 1 bonus against a stock of 5
        // gives 4 < 5, so adding is enabled. A stock of 4 gives 4 < 4, which is false, so adding
        // is disabled.
        if (items.getDouble(items.getColumnIndex("CatQty")) + items.getDouble(items.getColumnIndex("CatBonus")) < CatQty || Config.getBool(context, "ALLOW_ORDER_NO_BALANCE")) {
            holder.item_qty_add1.setEnabled(true);
            holder.item_bouns.setEnabled(true);
            holder.item_qty_pkg.setEnabled(true);
            holder.item_qty.setEnabled(true);
            holder.qty.setEnabled(true);

        } else {
            holder.item_qty_add1.setEnabled(false);
            holder.item_bouns.setEnabled(false);
            holder.item_qty_pkg.setEnabled(false);
            holder.item_qty.setEnabled(false);
            holder.qty.setEnabled(false);
        }
        holder.item_qty_min1.setEnabled(!(items.getDouble(items.getColumnIndex("CatQty")) < 1));
        // The stock light shows green above 20 units, orange from just above 0 up to 20, and red
        // at 0 or below.
        if (CatQty > 20)
            holder.qty_status.setImageResource(R.drawable.c_green);
        else if (CatQty > 0)
            holder.qty_status.setImageResource(R.drawable.c_orange);
        else
            holder.qty_status.setImageResource(R.drawable.c_red);
        holder.item_total.setText(Config.getValueDecemal(items.getDouble(items.getColumnIndex("CatCount")) + "", context));
    }

    public String prev_qty = "";

    /**
     * Each bind also re-runs setCellData. That re-attaches the holder's watchers, which were
     * created once in onCreateViewHolder and read the cursor through the holder's adapter
     * position.
     */
    @Override
    public void onBindViewHolder(final ItemsCatalogAdapterRecycleView.ViewHolder holder, final int position) {
        // A position the cursor can't reach, for example after a requery shrank it, leaves the
        // holder unchanged.
        if (!items.moveToPosition(position)) {
            return;
        }
        holder.price.setEnabled(Config.getBool(context, "ALLOW_INV_CHANGE_PRICE"));
        setCellData(items, holder, "");
        // Config.getStr picks among the three name columns by the current locale. When item
        // numbers are turned on, the CatID is put on its own line above the name.
        String text = Config.getStr(items.getString(items.getColumnIndex("CatName")), items.getString(items.getColumnIndex("CatNameE")), items.getString(items.getColumnIndex("CatNameH")), Config.getLocal(context));
        if (Config.getShowItemNo(context))
            holder.item_name.setText(items.getString(items.getColumnIndex("CatID")) + "\n" + text);
        else
            holder.item_name.setText(text);
        // Items with a package size show a "+N" package button and hide the price. Items without
        // one show the price unless hide_item_price is set.
        if (items.getDouble(items.getColumnIndex("FirstUnitPkg")) > 0) {
            holder.item_qty_pkg.setVisibility(View.VISIBLE);
            holder.item_qty_pkg.setText("+" + Config.getValueDecemal(items.getDouble(items.getColumnIndex("FirstUnitPkg")) + "", context));
            holder.price.setVisibility(View.INVISIBLE);
        } else {
            holder.item_qty_pkg.setVisibility(View.GONE);

            if (Config.getBoolValueM(context, "hide_item_price"))
                holder.price.setVisibility(View.INVISIBLE);
            else
                holder.price.setVisibility(View.VISIBLE);
        }

        // A row that stands for several items shows a count of the other items in place of the add
        // controls and price. This block runs after the package branch, so for a single item the
        // hide_item_price check here decides the price's final visibility.
        if (items.getInt(items.getColumnIndex("CountCatID")) > 1) {
            holder.linear_add.setVisibility(View.GONE);
            holder.text_more.setVisibility(View.VISIBLE);
            holder.text_more.setText(context.getString(R.string.Available) + items.getInt(items.getColumnIndex("CountCatID")) + context.getString(R.string.other_item));
          holder.item_name.setBackgroundResource(R.color.text_background_trans);

            holder.price.setVisibility(View.GONE);

        } else {
            holder.linear_add.setVisibility(View.VISIBLE);
            holder.text_more.setVisibility(View.GONE);
          if (Config.getBoolValueM(context, "hide_item_price"))
                holder.price.setVisibility(View.INVISIBLE);
            else
                holder.price.setVisibility(View.VISIBLE);
            holder.item_name.setBackgroundResource(R.color.text_background_white_trans);

        }
        holder.qty.setText(items.getString(items.getColumnIndex("QUANTITY")));

// set image
        if (!Config.getValue(context, "item_view_mod").equals("table")) {
            String ImagePath = "/sdcard/ArabiImages" + Config.getSelectedDatasource(context) + "/" + items.getString(items.getColumnIndex("CatID")) + ".jpg";
            Log.d("III", ImagePath);
            // With disk and memory caching off, each bind reads the file again, starting from a
            // 10% thumbnail. A size setting below 100 lets Glide size the image to the view;
            // otherwise the image is decoded at the set size as a square. A missing or unreadable
            // file shows the delivery drawable.
            int ImgSize = Config.toInt(Config.getImageOverride(context));
            DrawableRequestBuilder<String> imageRequest = Glide.
                    with(context)
                    .load(ImagePath)
                    .thumbnail(.1f)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            if (ImgSize < 100)
                imageRequest
                        .error(R.drawable.delivery)
                        .into(holder.item_image);
            else
                imageRequest
                        .override(ImgSize, ImgSize)
                        .error(R.drawable.delivery)
                        .into(holder.item_image);
                } else
            holder.item_image.setVisibility(View.GONE);
    }

    // This method returns the number of items present in the list
    @Override
    public int getItemCount() {
        // The row count is the live cursor count, so a requery that changes the rows needs a
        // notify call before the list matches.
        Log.i("NNN", items.getCount() + "<<");
        return items.getCount();
    }

    /**
     * Each position is its own view type, so a holder is reused only for the same position. This
     * is also why onCreateViewHolder can size a holder once for good.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }



    /**
     * Holds the row's views, looked up by id in whichever layout was inflated, and the three text
     * watchers. setCellData detaches and re-attaches these watchers around its programmatic
     * writes.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView item_name, price, item_total, qty, text_more, store_qty;
        public EditText item_qty, item_bouns;
        public LinearLayout mainlinear, linear_add;
        public ImageView item_image, qty_status;
        public Button item_qty_add1, item_qty_min1, item_qty_pkg;
        public TextWatcher qty_textwatcher;
        public TextWatcher price_textwatcher;
        public TextWatcher bonas_textwatcher;

        public ViewHolder(View view) {
            super(view);
            item_name = (TextView) view.findViewById(R.id.itemname);
            item_image = (ImageView) view.findViewById(R.id.itemimage);
            store_qty = (TextView) view.findViewById(R.id.item_store_qty);
            price = (TextView) view.findViewById(R.id.itemprice);
            item_qty = (EditText) view.findViewById(R.id.item_qty);
            item_bouns = (EditText) view.findViewById(R.id.item_bonus);
            item_total = (TextView) view.findViewById(R.id.item_total);
            text_more = (TextView) view.findViewById(R.id.text_more);

            qty = (TextView) view.findViewById(R.id.qty);
            item_qty_add1 = (Button) view.findViewById(R.id.item_qty_add1);
            item_qty_min1 = (Button) view.findViewById(R.id.item_qty_min1);
            item_qty_pkg = (Button) view.findViewById(R.id.item_qty_add_pkg);
            linear_add = (LinearLayout) view.findViewById(R.id.linear_add);
            qty_status = (ImageView) view.findViewById(R.id.qty_status);
            mainlinear = (LinearLayout) view.findViewById(R.id.mainlayout);

        }
    }
    /**
     * After the base dialog saves, the shared cursor is requeried and the row at pos is redrawn,
     * so the new line values appear without a full refresh.
     */
    class myAddIeamDialog extends AddItemDialog {
        @Override
        public void onSave() {
            super.onSave();
            items.requery();
            notifyItemChanged(pos);
        }
    }

    /**
     * Requeries the shared cursor on a background thread. Then, on the UI thread, it writes the
     * quantity, the total and the minus-button state into the first holder passed in, at that
     * holder's current adapter position.
     */
    private class RequeryData extends AsyncTask<ItemsCatalogAdapterRecycleView.ViewHolder, Integer, ItemsCatalogAdapterRecycleView.ViewHolder> {


        @Override
        protected ItemsCatalogAdapterRecycleView.ViewHolder doInBackground(ItemsCatalogAdapterRecycleView.ViewHolder... db) {
            items.requery();
            return db[0];
        }

        @Override
        protected void onPostExecute(ItemsCatalogAdapterRecycleView.ViewHolder holder) {
// update UI
            items.moveToPosition(holder.getAdapterPosition());
            // Unlike setCellData, this sets the quantity text without detaching qty_textwatcher,
            // so the write runs the quantity watcher once more.
            holder.item_qty.setText(items.getString(items.getColumnIndex("CatQty")));
            holder.item_total.setText(Config.getValueDecemal(items.getString(items.getColumnIndex("CatCount")), context));
            holder.item_qty_min1.setEnabled(!(items.getDouble(items.getColumnIndex("CatQty")) < 1));
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
        }
    }
}
