/*
 * Binds the dialog_sorder_add_item layout, whose root is a ScrollView, to fifteen typed fields:
 * four buttons, three edit texts and eight text views. Callers use an inflate overload, or call
 * bind on an existing tree. bind resolves every child by id and returns an instance only when all
 * are present. Because the root is a ScrollView, getRoot returns that type and the cast in bind
 * requires it.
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

public final class DialogSorderAddItemBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView curentQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView namee;

  @NonNull
  public final TextView notes;

  @NonNull
  public final EditText qty;

  @NonNull
  public final EditText qty1;

  @NonNull
  public final EditText qty2;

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
   * Takes the root plus fifteen views in the same order bind finds them; all arrive non-null.
   */
  private DialogSorderAddItemBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull TextView catid, @NonNull TextView curentQty, @NonNull TextView name,
      @NonNull TextView namee, @NonNull TextView notes, @NonNull EditText qty,
      @NonNull EditText qty1, @NonNull EditText qty2, @NonNull Button qtyAdd1,
      @NonNull Button qtyMin1, @NonNull Button save, @NonNull TextView textView27,
      @NonNull TextView textView55, @NonNull TextView textView56) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.catid = catid;
    this.curentQty = curentQty;
    this.name = name;
    this.namee = namee;
    this.notes = notes;
    this.qty = qty;
    this.qty1 = qty1;
    this.qty2 = qty2;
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
    // Returns the ScrollView type, narrower than the View the interface declares, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static DialogSorderAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSorderAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater set layout params for it. false keeps the returned view
    // as the ScrollView root that bind casts.
    View root = inflater.inflate(R.layout.dialog_sorder_add_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSorderAddItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Fifteen lookups follow, each assigning id first. Their order decides which view is named
      // when more than one is absent.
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

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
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

      id = R.id.qty2;
      EditText qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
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

      // Reached only after all fifteen lookups succeed. The cast throws ClassCastException if bind
      // was given a root that is not a ScrollView.
      return new DialogSorderAddItemBinding((ScrollView) rootView, cancel, catid, curentQty, name,
          namee, notes, qty, qty1, qty2, qtyAdd1, qtyMin1, save, textView27, textView55,
          textView56);
    }
    // Example: with cancel through qty_min1 present and save absent, the eleven earlier lookups
    // pass, id holds save's id, and the message ends with id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
