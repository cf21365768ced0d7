/*
 * Holds typed references to the views of the list_add_item layout, so callers reach them without
 * repeated lookups. An instance comes only from bind, which both inflate methods call after
 * inflating the layout. bind looks up each required child by id and builds the object through the
 * private constructor, or throws if any lookup fails. Every field is final and set once, so a
 * binding keeps pointing at the same view tree for its whole life.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ListAddItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final EditText itemBonus;

  @NonNull
  public final TextView itemPkg;

  @NonNull
  public final EditText itemQty;

  @NonNull
  public final Button itemQtyAdd1;

  @NonNull
  public final Button itemQtyAddPkg;

  @NonNull
  public final Button itemQtyMin1;

  @NonNull
  public final TextView itemStoreQty;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final TextView itemUnit;

  @NonNull
  public final ImageView itemimage;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final EditText itemprice;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final LinearLayout linearAdd;

  /**
   * Refers to the root itself, the same object as the private rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout mainlayout;

  @NonNull
  public final TextView qty;

  @NonNull
  public final ImageView qtyStatus;

  @NonNull
  public final TextView textMore;

  /**
   * Private so that only bind can create an instance, and only after every view has been found
   * non-null; the arguments are stored as given, with no further checks.
   */
  private ListAddItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView4,
      @NonNull EditText itemBonus, @NonNull TextView itemPkg, @NonNull EditText itemQty,
      @NonNull Button itemQtyAdd1, @NonNull Button itemQtyAddPkg, @NonNull Button itemQtyMin1,
      @NonNull TextView itemStoreQty, @NonNull TextView itemTotal, @NonNull TextView itemUnit,
      @NonNull ImageView itemimage, @NonNull TextView itemname, @NonNull EditText itemprice,
      @NonNull LinearLayout linear2, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout mainlayout, @NonNull TextView qty, @NonNull ImageView qtyStatus,
      @NonNull TextView textMore) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.itemBonus = itemBonus;
    this.itemPkg = itemPkg;
    this.itemQty = itemQty;
    this.itemQtyAdd1 = itemQtyAdd1;
    this.itemQtyAddPkg = itemQtyAddPkg;
    this.itemQtyMin1 = itemQtyMin1;
    this.itemStoreQty = itemStoreQty;
    this.itemTotal = itemTotal;
    this.itemUnit = itemUnit;
    this.itemimage = itemimage;
    this.itemname = itemname;
    this.itemprice = itemprice;
    this.linear2 = linear2;
    this.linearAdd = linearAdd;
    this.mainlayout = mainlayout;
    this.qty = qty;
    this.qtyStatus = qtyStatus;
    this.textMore = textMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ListAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching, so the parent only supplies layout params; the
   * root is then added by hand when attachToParent is set. parent must be non-null whenever
   * attachToParent is true, or addView throws a NullPointerException.
   */
  @NonNull
  public static ListAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAddItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // just failed.
    int id;
    // Each step assigns id before its lookup and breaks out on null, so the first missing view in
    // this order is the one reported; if item_qty and item_total were both absent, the exception
    // names item_qty because it is checked earlier.
    missingId: {
      id = R.id.imageView4;
      // The lookup searches the children of rootView, and the result is typed by the local
      // variable it is assigned to.
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.item_bonus;
      EditText itemBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemBonus == null) {
        break missingId;
      }

      id = R.id.item_pkg;
      TextView itemPkg = ViewBindings.findChildViewById(rootView, id);
      if (itemPkg == null) {
        break missingId;
      }

      id = R.id.item_qty;
      EditText itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
        break missingId;
      }

      id = R.id.item_qty_add1;
      Button itemQtyAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyAdd1 == null) {
        break missingId;
      }

      id = R.id.item_qty_add_pkg;
      Button itemQtyAddPkg = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyAddPkg == null) {
        break missingId;
      }

      id = R.id.item_qty_min1;
      Button itemQtyMin1 = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyMin1 == null) {
        break missingId;
      }

      id = R.id.item_store_qty;
      TextView itemStoreQty = ViewBindings.findChildViewById(rootView, id);
      if (itemStoreQty == null) {
        break missingId;
      }

      id = R.id.item_total;
      TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.item_unit;
      TextView itemUnit = ViewBindings.findChildViewById(rootView, id);
      if (itemUnit == null) {
        break missingId;
      }

      id = R.id.itemimage;
      ImageView itemimage = ViewBindings.findChildViewById(rootView, id);
      if (itemimage == null) {
        break missingId;
      }

      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.itemprice;
      EditText itemprice = ViewBindings.findChildViewById(rootView, id);
      if (itemprice == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.linear_add;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot reach the missing-view
      // path and leaves id unchanged; a root of another type throws ClassCastException here.
      LinearLayout mainlayout = (LinearLayout) rootView;

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_status;
      ImageView qtyStatus = ViewBindings.findChildViewById(rootView, id);
      if (qtyStatus == null) {
        break missingId;
      }

      id = R.id.text_more;
      TextView textMore = ViewBindings.findChildViewById(rootView, id);
      if (textMore == null) {
        break missingId;
      }

      return new ListAddItemBinding((LinearLayout) rootView, imageView4, itemBonus, itemPkg,
          itemQty, itemQtyAdd1, itemQtyAddPkg, itemQtyMin1, itemStoreQty, itemTotal, itemUnit,
          itemimage, itemname, itemprice, linear2, linearAdd, mainlayout, qty, qtyStatus, textMore);
    }
    // getResourceName turns the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails as a whole: no instance is ever returned with a missing view, so every public
    // field is non-null in any binding that exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
