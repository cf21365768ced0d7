/*
 * Binds the item_stock_taking_det layout to final fields for the six TextViews under its
 * LinearLayout root. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up each child by id in a fixed order and constructs the binding only when all six are
 * found. Otherwise it throws, naming the first id it could not find, and the fields never change
 * after construction.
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

public final class ItemStockTakingDetBinding implements ViewBinding {
  /**
   * This is the same object bind received, and getRoot returns it. The six views below are
   * descendants found inside it, not separate trees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CatBonus;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final TextView CatNamex;

  @NonNull
  public final TextView CatQty;

  @NonNull
  public final TextView CatUnit;

  @NonNull
  public final TextView CostPrice;

  private ItemStockTakingDetBinding(@NonNull LinearLayout rootView, @NonNull TextView CatBonus,
      @NonNull TextView CatName, @NonNull TextView CatNamex, @NonNull TextView CatQty,
      @NonNull TextView CatUnit, @NonNull TextView CostPrice) {
    this.rootView = rootView;
    this.CatBonus = CatBonus;
    this.CatName = CatName;
    this.CatNamex = CatNamex;
    this.CatQty = CatQty;
    this.CatUnit = CatUnit;
    this.CostPrice = CostPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static ItemStockTakingDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockTakingDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to that
    // parent without adding the view. The add is done below only when requested.
    View root = inflater.inflate(R.layout.item_stock_taking_det, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockTakingDetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.CatBonus;
      TextView CatBonus = ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null. For example, if CatName is missing, id still holds
      // R.id.CatName at the break, so the message names CatName and CatNamex onward is never
      // searched.
      if (CatBonus == null) {
        break missingId;
      }

      id = R.id.CatName;
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
        break missingId;
      }

      id = R.id.CatNamex;
      TextView CatNamex = ViewBindings.findChildViewById(rootView, id);
      if (CatNamex == null) {
        break missingId;
      }

      id = R.id.CatQty;
      TextView CatQty = ViewBindings.findChildViewById(rootView, id);
      if (CatQty == null) {
        break missingId;
      }

      id = R.id.CatUnit;
      TextView CatUnit = ViewBindings.findChildViewById(rootView, id);
      if (CatUnit == null) {
        break missingId;
      }

      id = R.id.CostPrice;
      TextView CostPrice = ViewBindings.findChildViewById(rootView, id);
      if (CostPrice == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemStockTakingDetBinding((LinearLayout) rootView, CatBonus, CatName, CatNamex,
          CatQty, CatUnit, CostPrice);
    }
    // Turns the int id back into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
