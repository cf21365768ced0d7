/*
 * Wraps the views of the catalog_item layout in typed public fields so callers can update a row
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind, and callers holding an inflated view call bind directly. bind finds thirteen descendants
 * by id in a fixed order and throws at the first missing one, so a returned object never has a
 * null public field. The root is also cast to LinearLayout and stored twice: once as the private
 * root and once as mainlayout.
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

public final class CatalogItemBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, returned by getRoot. It is never null in a constructed instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText itemBonus;

  @NonNull
  public final EditText itemQty;

  @NonNull
  public final Button itemQtyAdd1;

  @NonNull
  public final Button itemQtyAddPkg;

  @NonNull
  public final Button itemQtyMin1;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final ImageView itemimage;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final TextView itemprice;

  @NonNull
  public final LinearLayout linearAdd;

  /**
   * Refers to the root itself, not a child. bind assigns the cast root here, so mainlayout and
   * getRoot() return the same view.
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
   * Only bind calls this, after every argument has been found.
   */
  private CatalogItemBinding(@NonNull LinearLayout rootView, @NonNull EditText itemBonus,
      @NonNull EditText itemQty, @NonNull Button itemQtyAdd1, @NonNull Button itemQtyAddPkg,
      @NonNull Button itemQtyMin1, @NonNull TextView itemTotal, @NonNull ImageView itemimage,
      @NonNull TextView itemname, @NonNull TextView itemprice, @NonNull LinearLayout linearAdd,
      @NonNull LinearLayout mainlayout, @NonNull TextView qty, @NonNull ImageView qtyStatus,
      @NonNull TextView textMore) {
    this.rootView = rootView;
    this.itemBonus = itemBonus;
    this.itemQty = itemQty;
    this.itemQtyAdd1 = itemQtyAdd1;
    this.itemQtyAddPkg = itemQtyAddPkg;
    this.itemQtyMin1 = itemQtyMin1;
    this.itemTotal = itemTotal;
    this.itemimage = itemimage;
    this.itemname = itemname;
    this.itemprice = itemprice;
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
   * Convenience overload for use without a container. The returned root is detached and has no
   * layout parameters from a parent.
   */
  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatalogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root, which bind requires. The parent,
    // when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.catalog_item, parent, false);
    // If attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatalogItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup so that, after a break, it names the view that was not
    // found. Lookups follow the field order, so only the first absent view is reported.
    missingId: {
      id = R.id.item_bonus;
      EditText itemBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemBonus == null) {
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
      // Each local takes its type from the assignment, so a view with this id whose class is not
      // Button throws ClassCastException instead of failing the null check.
      Button itemQtyAddPkg = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyAddPkg == null) {
        break missingId;
      }

      id = R.id.item_qty_min1;
      Button itemQtyMin1 = ViewBindings.findChildViewById(rootView, id);
      if (itemQtyMin1 == null) {
        break missingId;
      }

      id = R.id.item_total;
      TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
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
      TextView itemprice = ViewBindings.findChildViewById(rootView, id);
      if (itemprice == null) {
        break missingId;
      }

      id = R.id.linear_add;
      LinearLayout linearAdd = ViewBindings.findChildViewById(rootView, id);
      if (linearAdd == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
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

      // Reached only after all thirteen lookups returned non-null views.
      return new CatalogItemBinding((LinearLayout) rootView, itemBonus, itemQty, itemQtyAdd1,
          itemQtyAddPkg, itemQtyMin1, itemTotal, itemimage, itemname, itemprice, linearAdd,
          mainlayout, qty, qtyStatus, textMore);
    }
    // Maps the integer id back to its resource name for the error message, for example the name
    // for R.id.text_more when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
