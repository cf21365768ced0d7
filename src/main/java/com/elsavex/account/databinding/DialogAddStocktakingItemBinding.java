/*
 * Wraps the dialog_add_stocktaking_item layout in an object whose public final fields hold its
 * views. inflate creates the view tree and sends its root to bind, which resolves eighteen child
 * views by id before building the instance around the root cast to ScrollView. If any id is not
 * found, bind stops at that id and throws, so a caller holding a binding can use every field
 * without null checks. The fields are set once, in the private constructor, and only read
 * afterwards.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

/**
 * The only route to an instance is bind, since the constructor is private; that keeps every field
 * non-null and unchanged after creation.
 */
@SuppressWarnings("unused")
public final class DialogAddStocktakingItemBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a ScrollView because bind casts the root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView catid;

  @NonNull
  public final Spinner catunit;

  /**
   * costprice and qty are the two EditText fields; cur and catunit are the two Spinners, and the
   * rest are Buttons and TextViews.
   */
  @NonNull
  public final EditText costprice;

  @NonNull
  public final Spinner cur;

  @NonNull
  public final TextView curentQty;

  @NonNull
  public final TextView curentStoreQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namee;

  @NonNull
  public final TextView note;

  @NonNull
  public final EditText qty;

  @NonNull
  public final Button qtyAdd1;

  @NonNull
  public final Button qtyMin1;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView288;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView55;

  private DialogAddStocktakingItemBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull TextView catid, @NonNull Spinner catunit, @NonNull EditText costprice,
      @NonNull Spinner cur, @NonNull TextView curentQty, @NonNull TextView curentStoreQty,
      @NonNull TextView name, @NonNull TextView namee, @NonNull TextView note, @NonNull EditText qty,
      @NonNull Button qtyAdd1, @NonNull Button qtyMin1, @NonNull Button save,
      @NonNull TextView textView27, @NonNull TextView textView288, @NonNull TextView textView5,
      @NonNull TextView textView55) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.catid = catid;
    this.catunit = catunit;
    this.costprice = costprice;
    this.cur = cur;
    this.curentQty = curentQty;
    this.curentStoreQty = curentStoreQty;
    this.name = name;
    this.namee = namee;
    this.note = note;
    this.qty = qty;
    this.qtyAdd1 = qtyAdd1;
    this.qtyMin1 = qtyMin1;
    this.save = save;
    this.textView27 = textView27;
    this.textView288 = textView288;
    this.textView5 = textView5;
    this.textView55 = textView55;
  }

  /**
   * Returns ScrollView instead of View, a narrower return type that ViewBinding allows, so no cast
   * is needed at the call site.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes have no container to be resolved against
   * and do not become LayoutParams.
   */
  @NonNull
  public static DialogAddStocktakingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can build fitting LayoutParams; attaching is
   * done separately through addView. With attachToParent true and parent null, that addView call
   * throws NullPointerException.
   */
  @NonNull
  public static DialogAddStocktakingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps inflate returning the layout root itself, which bind needs as its starting
    // point.
    View root = inflater.inflate(R.layout.dialog_add_stocktaking_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The argument must be this layout's root and a ScrollView, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogAddStocktakingItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in field order, from cancel through textView55. If costprice and note are both
    // absent, the block breaks at costprice, the fourth id, and note is never searched for.
    missingId: {
      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.catid;
      TextView catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.catunit;
      Spinner catunit = ViewBindings.findChildViewById(rootView, id);
      if (catunit == null) {
        break missingId;
      }

      id = R.id.costprice;
      EditText costprice = ViewBindings.findChildViewById(rootView, id);
      if (costprice == null) {
        break missingId;
      }

      id = R.id.cur;
      Spinner cur = ViewBindings.findChildViewById(rootView, id);
      if (cur == null) {
        break missingId;
      }

      id = R.id.curent_qty;
      TextView curentQty = ViewBindings.findChildViewById(rootView, id);
      if (curentQty == null) {
        break missingId;
      }

      id = R.id.curent_store_qty;
      TextView curentStoreQty = ViewBindings.findChildViewById(rootView, id);
      if (curentStoreQty == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.namee;
      TextView namee = ViewBindings.findChildViewById(rootView, id);
      if (namee == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_add1;
      Button qtyAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (qtyAdd1 == null) {
        break missingId;
      }

      id = R.id.qty_min1;
      Button qtyMin1 = ViewBindings.findChildViewById(rootView, id);
      if (qtyMin1 == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.textView27;
      TextView textView27 = ViewBindings.findChildViewById(rootView, id);
      if (textView27 == null) {
        break missingId;
      }

      id = R.id.textView288;
      TextView textView288 = ViewBindings.findChildViewById(rootView, id);
      if (textView288 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      // Only reachable once all eighteen lookups returned a view, so no constructor argument can
      // be null.
      return new DialogAddStocktakingItemBinding((ScrollView) rootView, cancel, catid, catunit,
          costprice, cur, curentQty, curentStoreQty, name, namee, note, qty, qtyAdd1, qtyMin1, save,
          textView27, textView288, textView5, textView55);
    }
    // The id that failed is turned into its full resource name, package:id/entry, so the message
    // names the missing view rather than printing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
