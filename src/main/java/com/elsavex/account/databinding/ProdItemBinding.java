/*
 * Holds the five TextViews of the prod_item layout, cat_balance, cat_id, cat_name, cat_qty and
 * cat_unit, under a LinearLayout root. Callers obtain it from inflate, which builds and optionally
 * attaches the layout, or from bind on an existing view. bind checks each id in the order listed
 * and throws naming the first that is absent.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ProdItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catBalance;

  @NonNull
  public final TextView catId;

  @NonNull
  public final TextView catName;

  @NonNull
  public final TextView catQty;

  @NonNull
  public final TextView catUnit;

  private ProdItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catBalance,
      @NonNull TextView catId, @NonNull TextView catName, @NonNull TextView catQty,
      @NonNull TextView catUnit) {
    this.rootView = rootView;
    this.catBalance = catBalance;
    this.catId = catId;
    this.catName = catName;
    this.catQty = catQty;
    this.catUnit = catUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the row is created detached and without layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching below keeps the returned root equal to the inflated view,
    // even when attachToParent is true.
    View root = inflater.inflate(R.layout.prod_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProdItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If, say, cat_id and cat_unit were both missing, the break after cat_id fires first and the
    // exception names cat_id.
    missingId: {
      id = R.id.cat_balance;
      TextView catBalance = ViewBindings.findChildViewById(rootView, id);
      if (catBalance == null) {
        break missingId;
      }

      id = R.id.cat_id;
      TextView catId = ViewBindings.findChildViewById(rootView, id);
      if (catId == null) {
        break missingId;
      }

      id = R.id.cat_name;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_qty;
      TextView catQty = ViewBindings.findChildViewById(rootView, id);
      if (catQty == null) {
        break missingId;
      }

      id = R.id.cat_unit;
      TextView catUnit = ViewBindings.findChildViewById(rootView, id);
      if (catUnit == null) {
        break missingId;
      }

      // The root is cast here; a root that is not a LinearLayout fails with ClassCastException.
      return new ProdItemBinding((LinearLayout) rootView, catBalance, catId, catName, catQty,
          catUnit);
    }
    // Only a break reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
