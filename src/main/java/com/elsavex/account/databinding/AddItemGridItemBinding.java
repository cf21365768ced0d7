/*
 * Holds typed references to the views of the add_item_grid_item layout so callers can reach them
 * without repeated lookups. Every instance comes from bind. A caller either passes in a view that
 * is already inflated, or uses an inflate overload, which inflates the layout and then hands its
 * root to bind. bind looks up sixteen child views by id in a fixed order and throws at the first
 * one that is absent, so a returned instance never has a null public field. The layout's root must
 * be a LinearLayout, because bind casts it to that type.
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

public final class AddItemGridItemBinding implements ViewBinding {
  /**
   * The layout's outermost view. It is kept private and reached only through getRoot, which is the
   * single root the ViewBinding contract exposes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText itemBonus;

  @NonNull
  public final EditText itemDiscount;

  @NonNull
  public final TextView itemNo;

  @NonNull
  public final TextView itemPkg;

  @NonNull
  public final EditText itemPrice;

  @NonNull
  public final EditText itemQty;

  @NonNull
  public final Button itemQtyAdd1;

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

  /**
   * This is the same object as rootView, not a separate child. bind assigns the cast root to it
   * instead of searching for it, so padding or visibility set through linear changes the whole
   * row.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final ImageView pic;

  @NonNull
  public final ImageView qtyStatus;

  /**
   * Private, so instances come only from bind, which has already found every argument.
   */
  private AddItemGridItemBinding(@NonNull LinearLayout rootView, @NonNull EditText itemBonus,
      @NonNull EditText itemDiscount, @NonNull TextView itemNo, @NonNull TextView itemPkg,
      @NonNull EditText itemPrice, @NonNull EditText itemQty, @NonNull Button itemQtyAdd1,
      @NonNull Button itemQtyMin1, @NonNull TextView itemStoreQty, @NonNull TextView itemTotal,
      @NonNull TextView itemUnit, @NonNull ImageView itemimage, @NonNull TextView itemname,
      @NonNull LinearLayout linear, @NonNull LinearLayout linear2, @NonNull ImageView pic,
      @NonNull ImageView qtyStatus) {
    this.rootView = rootView;
    this.itemBonus = itemBonus;
    this.itemDiscount = itemDiscount;
    this.itemNo = itemNo;
    this.itemPkg = itemPkg;
    this.itemPrice = itemPrice;
    this.itemQty = itemQty;
    this.itemQtyAdd1 = itemQtyAdd1;
    this.itemQtyMin1 = itemQtyMin1;
    this.itemStoreQty = itemStoreQty;
    this.itemTotal = itemTotal;
    this.itemUnit = itemUnit;
    this.itemimage = itemimage;
    this.itemname = itemname;
    this.linear = linear;
    this.linear2 = linear2;
    this.pic = pic;
    this.qtyStatus = qtyStatus;
  }

  /**
   * Returns exactly the LinearLayout that bind received. Add this view to a hierarchy or return it
   * from an adapter.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static AddItemGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddItemGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout's own root rather
    // than the parent, which is what bind needs. A non-null parent is still used to give the root
    // layout parameters.
    View root = inflater.inflate(R.layout.add_item_grid_item, parent, false);
    // Attaching happens by hand after inflation. When attachToParent is true, the parent must be
    // non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddItemGridItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found. For example, if item_discount is absent, item_bonus has already been found and id
    // still holds R.id.item_discount when control reaches the throw.
    missingId: {
      id = R.id.item_bonus;
      // Assigning the generic result to an EditText casts it. A view with this id but a different
      // class would throw ClassCastException here rather than return null.
      EditText itemBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemBonus == null) {
        break missingId;
      }

      id = R.id.item_discount;
      EditText itemDiscount = ViewBindings.findChildViewById(rootView, id);
      if (itemDiscount == null) {
        break missingId;
      }

      id = R.id.item_no;
      TextView itemNo = ViewBindings.findChildViewById(rootView, id);
      if (itemNo == null) {
        break missingId;
      }

      id = R.id.item_pkg;
      TextView itemPkg = ViewBindings.findChildViewById(rootView, id);
      if (itemPkg == null) {
        break missingId;
      }

      id = R.id.item_price;
      EditText itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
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

      // The root is not searched for by id but cast directly. linear and the root therefore always
      // match, and a root of any other class throws ClassCastException at this cast.
      LinearLayout linear = (LinearLayout) rootView;

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.qty_status;
      ImageView qtyStatus = ViewBindings.findChildViewById(rootView, id);
      if (qtyStatus == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. Later lookups are skipped after the first
      // failure, so only one missing id is ever reported.
      return new AddItemGridItemBinding((LinearLayout) rootView, itemBonus, itemDiscount, itemNo,
          itemPkg, itemPrice, itemQty, itemQtyAdd1, itemQtyMin1, itemStoreQty, itemTotal, itemUnit,
          itemimage, itemname, linear, linear2, pic, qtyStatus);
    }
    // Converts the numeric id into its resource name so the message shows the id name rather than
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
