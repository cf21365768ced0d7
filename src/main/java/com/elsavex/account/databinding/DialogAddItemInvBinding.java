/*
 * Binds the thirty required child views of the dialog_add_item_inv layout, under a ScrollView
 * root, to typed public fields. There are six EditTexts, eight Buttons, twelve TextViews, one
 * Spinner, two ImageViews and one LinearLayout. The two inflate overloads inflate the layout and
 * pass its root to bind, and bind can also wrap a root inflated elsewhere. bind resolves each
 * child by id in a fixed order and calls the private constructor only when all thirty are found,
 * so a binding never holds a null view. A missing child aborts the whole bind with an exception
 * naming its id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class DialogAddItemInvBinding implements ViewBinding {
  /**
   * The view the binding was created from, returned by getRoot; unlike the other fields it is not
   * the result of a lookup.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button bAdd1;

  @NonNull
  public final Button bMin1;

  /**
   * Field names keep the layout id spellings, such as bounes and defualt_price, because bind looks
   * up exactly those ids.
   */
  @NonNull
  public final EditText bounes;

  @NonNull
  public final Button cancel;

  @NonNull
  public final EditText catNote;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView catno;

  /**
   * The only Spinner here; it is looked up like the rest and is required to exist.
   */
  @NonNull
  public final Spinner catunit;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView defualtPrice;

  @NonNull
  public final EditText discountFrm;

  @NonNull
  public final ImageView imgKey;

  @NonNull
  public final ImageView itemInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView pkg;

  /**
   * A LinearLayout is bound like any other view, so bind fails if the layout has no pkg_linear,
   * even though pkg, pkgQty and unitPkg are found by their own ids.
   */
  @NonNull
  public final LinearLayout pkgLinear;

  @NonNull
  public final EditText pkgQty;

  @NonNull
  public final Button pkgQtyAdd1;

  @NonNull
  public final Button pkgQtyMin1;

  @NonNull
  public final EditText price;

  @NonNull
  public final TextView priceNote;

  @NonNull
  public final EditText qty;

  @NonNull
  public final Button qtyAdd1;

  @NonNull
  public final Button qtyMin1;

  @NonNull
  public final Button save;

  @NonNull
  public final TextView storeQty;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unitPkg;

  /**
   * Arguments come in the same order as the lookups in bind, which passes them positionally; since
   * many neighbours share a type, a reorder on one side that is not mirrored on the other can
   * silently swap fields instead of failing to compile.
   */
  private DialogAddItemInvBinding(@NonNull ScrollView rootView, @NonNull Button bAdd1,
      @NonNull Button bMin1, @NonNull EditText bounes, @NonNull Button cancel,
      @NonNull EditText catNote, @NonNull TextView catid, @NonNull TextView catno,
      @NonNull Spinner catunit, @NonNull TextView costPrice, @NonNull TextView defualtPrice,
      @NonNull EditText discountFrm, @NonNull ImageView imgKey, @NonNull ImageView itemInfo,
      @NonNull TextView name, @NonNull TextView notes, @NonNull TextView pkg,
      @NonNull LinearLayout pkgLinear, @NonNull EditText pkgQty, @NonNull Button pkgQtyAdd1,
      @NonNull Button pkgQtyMin1, @NonNull EditText price, @NonNull TextView priceNote,
      @NonNull EditText qty, @NonNull Button qtyAdd1, @NonNull Button qtyMin1, @NonNull Button save,
      @NonNull TextView storeQty, @NonNull TextView textView5, @NonNull TextView total,
      @NonNull TextView unitPkg) {
    this.rootView = rootView;
    this.bAdd1 = bAdd1;
    this.bMin1 = bMin1;
    this.bounes = bounes;
    this.cancel = cancel;
    this.catNote = catNote;
    this.catid = catid;
    this.catno = catno;
    this.catunit = catunit;
    this.costPrice = costPrice;
    this.defualtPrice = defualtPrice;
    this.discountFrm = discountFrm;
    this.imgKey = imgKey;
    this.itemInfo = itemInfo;
    this.name = name;
    this.notes = notes;
    this.pkg = pkg;
    this.pkgLinear = pkgLinear;
    this.pkgQty = pkgQty;
    this.pkgQtyAdd1 = pkgQtyAdd1;
    this.pkgQtyMin1 = pkgQtyMin1;
    this.price = price;
    this.priceNote = priceNote;
    this.qty = qty;
    this.qtyAdd1 = qtyAdd1;
    this.qtyMin1 = qtyMin1;
    this.save = save;
    this.storeQty = storeQty;
    this.textView5 = textView5;
    this.total = total;
    this.unitPkg = unitPkg;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddItemInvBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root then carries no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddItemInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects rather than
    // parent; attaching, if asked for, is done next by hand.
    View root = inflater.inflate(R.layout.dialog_add_item_inv, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddItemInvBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so that, after a break, the code below the block can name
    // the view that was not found.
    int id;
    // Labeled block: a null from any of the thirty lookups breaks to the throw, and only a
    // complete pass reaches the constructor call.
    missingId: {
      // Order matters for error reporting: only the first missing id in this sequence is named.
      id = R.id.b_add1;
      Button bAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (bAdd1 == null) {
        break missingId;
      }

      id = R.id.b_min1;
      Button bMin1 = ViewBindings.findChildViewById(rootView, id);
      if (bMin1 == null) {
        break missingId;
      }

      id = R.id.bounes;
      EditText bounes = ViewBindings.findChildViewById(rootView, id);
      if (bounes == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cat_note;
      EditText catNote = ViewBindings.findChildViewById(rootView, id);
      if (catNote == null) {
        break missingId;
      }

      id = R.id.catid;
      TextView catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.catno;
      TextView catno = ViewBindings.findChildViewById(rootView, id);
      if (catno == null) {
        break missingId;
      }

      id = R.id.catunit;
      // findChildViewById returns a generic type, so a view with this id that is not a Spinner
      // fails with ClassCastException at this assignment, not with the missing-view message; the
      // same holds for every lookup here.
      Spinner catunit = ViewBindings.findChildViewById(rootView, id);
      if (catunit == null) {
        break missingId;
      }

      id = R.id.cost_price;
      TextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.defualt_price;
      TextView defualtPrice = ViewBindings.findChildViewById(rootView, id);
      if (defualtPrice == null) {
        break missingId;
      }

      id = R.id.discount_frm;
      EditText discountFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountFrm == null) {
        break missingId;
      }

      id = R.id.img_key;
      ImageView imgKey = ViewBindings.findChildViewById(rootView, id);
      if (imgKey == null) {
        break missingId;
      }

      id = R.id.item_info;
      ImageView itemInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.pkg;
      TextView pkg = ViewBindings.findChildViewById(rootView, id);
      if (pkg == null) {
        break missingId;
      }

      id = R.id.pkg_linear;
      // Looked up between pkg and pkgQty; a missing pkg_linear stops the bind before any of the
      // pkg quantity views are checked.
      LinearLayout pkgLinear = ViewBindings.findChildViewById(rootView, id);
      if (pkgLinear == null) {
        break missingId;
      }

      id = R.id.pkg_qty;
      EditText pkgQty = ViewBindings.findChildViewById(rootView, id);
      if (pkgQty == null) {
        break missingId;
      }

      id = R.id.pkg_qty_add1;
      Button pkgQtyAdd1 = ViewBindings.findChildViewById(rootView, id);
      if (pkgQtyAdd1 == null) {
        break missingId;
      }

      id = R.id.pkg_qty_min1;
      Button pkgQtyMin1 = ViewBindings.findChildViewById(rootView, id);
      if (pkgQtyMin1 == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_note;
      TextView priceNote = ViewBindings.findChildViewById(rootView, id);
      if (priceNote == null) {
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

      id = R.id.store_qty;
      TextView storeQty = ViewBindings.findChildViewById(rootView, id);
      if (storeQty == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unit_pkg;
      TextView unitPkg = ViewBindings.findChildViewById(rootView, id);
      if (unitPkg == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; the thirty views are passed in constructor order.
      return new DialogAddItemInvBinding((ScrollView) rootView, bAdd1, bMin1, bounes, cancel,
          catNote, catid, catno, catunit, costPrice, defualtPrice, discountFrm, imgKey, itemInfo,
          name, notes, pkg, pkgLinear, pkgQty, pkgQtyAdd1, pkgQtyMin1, price, priceNote, qty,
          qtyAdd1, qtyMin1, save, storeQty, textView5, total, unitPkg);
    }
    // Example: a layout lacking only unit_pkg passes the first 29 lookups, so the message names an
    // id ending in id/unit_pkg. One lacking both b_add1 and total names b_add1, because b_add1 is
    // looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
