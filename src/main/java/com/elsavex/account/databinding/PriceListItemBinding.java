/*
 * Holds the four TextViews of the price_list_item layout, min_salep, notes, sale_p and salep_name,
 * under a LinearLayout root. inflate creates the layout and delegates to bind. bind resolves each
 * id in that order and throws naming the first one not found, so callers either get every field
 * set or an exception.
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

public final class PriceListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView minSalep;

  @NonNull
  public final TextView notes;

  @NonNull
  public final TextView saleP;

  @NonNull
  public final TextView salepName;

  private PriceListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView minSalep,
      @NonNull TextView notes, @NonNull TextView saleP, @NonNull TextView salepName) {
    this.rootView = rootView;
    this.minSalep = minSalep;
    this.notes = notes;
    this.saleP = saleP;
    this.salepName = salepName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation through addView, so the return value is always the
    // inflated row. attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.price_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, which lets the code after the block report the exact
    // view that was missing.
    missingId: {
      id = R.id.min_salep;
      TextView minSalep = ViewBindings.findChildViewById(rootView, id);
      if (minSalep == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.sale_p;
      TextView saleP = ViewBindings.findChildViewById(rootView, id);
      if (saleP == null) {
        break missingId;
      }

      id = R.id.salep_name;
      TextView salepName = ViewBindings.findChildViewById(rootView, id);
      if (salepName == null) {
        break missingId;
      }

      // The root is cast only once all four children are found.
      return new PriceListItemBinding((LinearLayout) rootView, minSalep, notes, saleP, salepName);
    }
    // getResourceName gives the id's resource name, so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
