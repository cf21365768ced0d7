/*
 * Gives typed access to the list_ret_inv_add_item layout: a LinearLayout root holding a CardView,
 * four EditTexts, two Buttons and three TextViews. Callers inflate the layout through either
 * overload, or hand an existing view to bind. bind checks all ten children before it builds the
 * holder. Fields are final and set once in the private constructor, so an instance always refers
 * to the views that were present at bind time.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ListRetInvAddItemBinding implements ViewBinding {
  /**
   * The root view that getRoot returns; callers add this to a container, not the inner CardView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText itemErrqty;

  @NonNull
  public final EditText itemExpqty;

  @NonNull
  public final EditText itemPrice;

  @NonNull
  public final EditText itemQty;

  @NonNull
  public final Button itemQtyAdd1;

  @NonNull
  public final Button itemQtyMin1;

  @NonNull
  public final TextView itemTotal;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final TextView itemnamee;

  /**
   * Reached only from bind, after every argument has passed its null check.
   */
  private ListRetInvAddItemBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull EditText itemErrqty, @NonNull EditText itemExpqty, @NonNull EditText itemPrice,
      @NonNull EditText itemQty, @NonNull Button itemQtyAdd1, @NonNull Button itemQtyMin1,
      @NonNull TextView itemTotal, @NonNull TextView itemname, @NonNull TextView itemnamee) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.itemErrqty = itemErrqty;
    this.itemExpqty = itemExpqty;
    this.itemPrice = itemPrice;
    this.itemQty = itemQty;
    this.itemQtyAdd1 = itemQtyAdd1;
    this.itemQtyMin1 = itemQtyMin1;
    this.itemTotal = itemTotal;
    this.itemname = itemname;
    this.itemnamee = itemnamee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRetInvAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, so the root's
    // own layout_ attributes get no params from a parent and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRetInvAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false in this call even when the caller asked to attach. addView below
    // does the attaching, so the root is added at most once.
    View root = inflater.inflate(R.layout.list_ret_inv_add_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRetInvAddItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order, and only the first missing ID is reported. For example, if
    // cardView and item_errqty are found but item_expqty and item_price are both absent, id stops
    // at item_expqty. The message then names that ID alone. If a view has the right ID but the
    // wrong class, such as a TextView under item_qty_add1, the assignment throws
    // ClassCastException instead.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_errqty;
      EditText itemErrqty = ViewBindings.findChildViewById(rootView, id);
      if (itemErrqty == null) {
        break missingId;
      }

      id = R.id.item_expqty;
      EditText itemExpqty = ViewBindings.findChildViewById(rootView, id);
      if (itemExpqty == null) {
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

      id = R.id.item_total;
      TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
      if (itemTotal == null) {
        break missingId;
      }

      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.itemnamee;
      TextView itemnamee = ViewBindings.findChildViewById(rootView, id);
      if (itemnamee == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ListRetInvAddItemBinding((LinearLayout) rootView, cardView, itemErrqty, itemExpqty,
          itemPrice, itemQty, itemQtyAdd1, itemQtyMin1, itemTotal, itemname, itemnamee);
    }
    // getResourceName gives the full package:type/entry form of the failing ID, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
