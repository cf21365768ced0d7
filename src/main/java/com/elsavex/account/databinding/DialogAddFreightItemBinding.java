/*
 * Binds the views of the dialog_add_freight_item layout, whose ScrollView root holds thirteen
 * required children. They are the qty and qty1 EditTexts, the cancel, save, qtyAdd1 and qtyMin1
 * Buttons, and seven TextViews. Both inflate overloads inflate the layout and hand the root to
 * bind, and bind may also be called directly on a root inflated elsewhere. bind resolves every
 * child by id in a fixed order and either returns a binding holding all of them or throws, naming
 * the first missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class DialogAddFreightItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView catid;

  /**
   * Field names follow the layout ids as spelled there, curent_qty becoming curentQty and namee
   * staying namee; bind looks up exactly those ids.
   */
  @NonNull
  public final TextView curentQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namee;

  @NonNull
  public final EditText qty;

  @NonNull
  public final EditText qty1;

  @NonNull
  public final Button qtyAdd1;

  @NonNull
  public final Button qtyMin1;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView55;

  @NonNull
  public final TextView textView56;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field stays non-null for the
   * binding's lifetime.
   */
  private DialogAddFreightItemBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull TextView catid, @NonNull TextView curentQty, @NonNull TextView name,
      @NonNull TextView namee, @NonNull EditText qty, @NonNull EditText qty1,
      @NonNull Button qtyAdd1, @NonNull Button qtyMin1, @NonNull Button save,
      @NonNull TextView textView27, @NonNull TextView textView55, @NonNull TextView textView56) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.catid = catid;
    this.curentQty = curentQty;
    this.name = name;
    this.namee = namee;
    this.qty = qty;
    this.qty1 = qty1;
    this.qtyAdd1 = qtyAdd1;
    this.qtyMin1 = qtyMin1;
    this.save = save;
    this.textView27 = textView27;
    this.textView55 = textView55;
    this.textView56 = textView56;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddFreightItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the root is neither given layout params from a
    // container nor attached; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddFreightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root that bind needs;
    // when attachToParent is true the root is added to parent afterwards, which requires parent to
    // be non-null.
    View root = inflater.inflate(R.layout.dialog_add_freight_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddFreightItemBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup that returns null jumps past the return to the throw, with id still holding the
    // value of that failed lookup.
    missingId: {
      // The order here decides which id is reported when more than one view is absent: a layout
      // missing both save and textView56 reports save, since save is looked up first.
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

      id = R.id.curent_qty;
      TextView curentQty = ViewBindings.findChildViewById(rootView, id);
      if (curentQty == null) {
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

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty1;
      EditText qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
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

      id = R.id.textView55;
      TextView textView55 = ViewBindings.findChildViewById(rootView, id);
      if (textView55 == null) {
        break missingId;
      }

      id = R.id.textView56;
      TextView textView56 = ViewBindings.findChildViewById(rootView, id);
      if (textView56 == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here, after all the lookups have passed.
      return new DialogAddFreightItemBinding((ScrollView) rootView, cancel, catid, curentQty, name,
          namee, qty, qty1, qtyAdd1, qtyMin1, save, textView27, textView55, textView56);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message shows a
    // readable id; for a missing qty1 the name ends in id/qty1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
