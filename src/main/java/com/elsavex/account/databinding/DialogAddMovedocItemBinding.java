/*
 * Wraps the dialog_add_movedoc_item layout in an object with one typed field per view. inflate
 * builds the view tree from that layout and passes its root to bind, which looks up the twelve
 * child views by id and hands them, with the root cast to ScrollView, to the private constructor.
 * Lookup stops at the first id that is not found and throws, so a binding object exists only when
 * every listed view is present. Callers then read the public final fields directly, and nothing in
 * the class reassigns them.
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
 * Instances come only from bind, because the constructor is private, so each public field is
 * assigned exactly once and is never null.
 */
@SuppressWarnings("unused")
public final class DialogAddMovedocItemBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ScrollView because bind casts the root
   * to that class.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button cancel;

  @NonNull
  public final TextView catid;

  @NonNull
  public final Spinner catunit;

  @NonNull
  public final TextView curentQty;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pkg;

  /**
   * qty is the only EditText here; every other bound view is a Button, TextView or Spinner.
   */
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
  public final TextView textView5;

  private DialogAddMovedocItemBinding(@NonNull ScrollView rootView, @NonNull Button cancel,
      @NonNull TextView catid, @NonNull Spinner catunit, @NonNull TextView curentQty,
      @NonNull TextView name, @NonNull TextView pkg, @NonNull EditText qty,
      @NonNull Button qtyAdd1, @NonNull Button qtyMin1, @NonNull Button save,
      @NonNull TextView textView27, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.catid = catid;
    this.catunit = catunit;
    this.curentQty = curentQty;
    this.name = name;
    this.pkg = pkg;
    this.qty = qty;
    this.qtyAdd1 = qtyAdd1;
    this.qtyMin1 = qtyMin1;
    this.save = save;
    this.textView27 = textView27;
    this.textView5 = textView5;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to turn the root element's layout attributes
   * into LayoutParams, so those attributes are not applied.
   */
  @NonNull
  public static DialogAddMovedocItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView does the attaching, so the returned
   * binding wraps the layout root and not the parent. A true attachToParent therefore needs a
   * non-null parent, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogAddMovedocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_add_movedoc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, for example the view inflate produced; a root that is not a
   * ScrollView makes the cast in the return throw ClassCastException.
   */
  @NonNull
  public static DialogAddMovedocItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Ids are tried in field order, and the first miss decides the message: with catid and qty
    // both absent, the block breaks at catid and qty is never searched for.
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

      id = R.id.pkg;
      TextView pkg = ViewBindings.findChildViewById(rootView, id);
      if (pkg == null) {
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

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded, which is what lets every field be marked
      // NonNull.
      return new DialogAddMovedocItemBinding((ScrollView) rootView, cancel, catid, catunit,
          curentQty, name, pkg, qty, qtyAdd1, qtyMin1, save, textView27, textView5);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/entry, so the
    // message shows, for example, an entry such as qty instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
