/*
 * Binds the dialog_add_items layout, a LinearLayout root with seven TextViews and one
 * RecyclerView, to typed fields. inflate creates the layout and forwards its root to bind. bind
 * finds each of the eight children by id, and on the first one that is absent it throws an
 * exception naming that id. The binding holds only final references to these views and exposes the
 * root through getRoot.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class DialogAddItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemBonus;

  @NonNull
  public final TextView itemPkg;

  @NonNull
  public final TextView itemPrice;

  @NonNull
  public final TextView itemQty;

  @NonNull
  public final TextView itemStoreQty;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final TextView itemUnit;

  /**
   * Only bound here; the RecyclerView shows no rows until a caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView listItems;

  private DialogAddItemsBinding(@NonNull LinearLayout rootView, @NonNull TextView itemBonus,
      @NonNull TextView itemPkg, @NonNull TextView itemPrice, @NonNull TextView itemQty,
      @NonNull TextView itemStoreQty, @NonNull TextView itemTotal, @NonNull TextView itemUnit,
      @NonNull RecyclerView listItems) {
    this.rootView = rootView;
    this.itemBonus = itemBonus;
    this.itemPkg = itemPkg;
    this.itemPrice = itemPrice;
    this.itemQty = itemQty;
    this.itemStoreQty = itemStoreQty;
    this.itemTotal = itemTotal;
    this.itemUnit = itemUnit;
    this.listItems = listItems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back for bind; parent must be
    // non-null if attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_add_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddItemsBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks to the throw, and id keeps the value that failed.
    missingId: {
      id = R.id.item_bonus;
      TextView itemBonus = ViewBindings.findChildViewById(rootView, id);
      if (itemBonus == null) {
        break missingId;
      }

      id = R.id.item_pkg;
      TextView itemPkg = ViewBindings.findChildViewById(rootView, id);
      if (itemPkg == null) {
        break missingId;
      }

      id = R.id.item_price;
      TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
      if (itemPrice == null) {
        break missingId;
      }

      id = R.id.item_qty;
      TextView itemQty = ViewBindings.findChildViewById(rootView, id);
      if (itemQty == null) {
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

      // Looked up last, so if the list and any TextView are both missing, the TextView's id is the
      // one reported.
      id = R.id.list_items;
      RecyclerView listItems = ViewBindings.findChildViewById(rootView, id);
      if (listItems == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new DialogAddItemsBinding((LinearLayout) rootView, itemBonus, itemPkg, itemPrice,
          itemQty, itemStoreQty, itemTotal, itemUnit, listItems);
    }
    // getResourceName gives the id's package:type/entry name; a missing item_total, for instance,
    // yields a name ending in id/item_total in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
