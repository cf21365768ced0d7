/*
 * Binds the item_boxaccount layout, a LinearLayout root containing a CardView and five TextViews,
 * into one holder of final view references. inflate builds the view tree from the layout and
 * passes it to bind, and bind can also wrap a view inflated elsewhere. Either way the result is
 * complete or an exception is thrown, never a holder with null fields.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ItemBoxaccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CardView is required like the TextViews; bind fails if the layout has no view with the
   * cardView id.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView storeId;

  @NonNull
  public final TextView storeLocation;

  @NonNull
  public final TextView storeName;

  /**
   * storeNamee is a separate view from storeName, found by its own store_namee id.
   */
  @NonNull
  public final TextView storeNamee;

  @NonNull
  public final TextView type;

  private ItemBoxaccountBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView storeId, @NonNull TextView storeLocation, @NonNull TextView storeName,
      @NonNull TextView storeNamee, @NonNull TextView type) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.storeId = storeId;
    this.storeLocation = storeLocation;
    this.storeName = storeName;
    this.storeNamee = storeNamee;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBoxaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBoxaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout parameters only; attaching is left to the check below,
    // and the same view then goes through bind.
    View root = inflater.inflate(R.layout.item_boxaccount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBoxaccountBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Six lookups in order, cardView first and type last; id holds whichever id was tried last, so
    // a missing store_location yields a message naming store_location even though cardView and
    // store_id were found.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.store_id;
      TextView storeId = ViewBindings.findChildViewById(rootView, id);
      if (storeId == null) {
        break missingId;
      }

      id = R.id.store_location;
      TextView storeLocation = ViewBindings.findChildViewById(rootView, id);
      if (storeLocation == null) {
        break missingId;
      }

      id = R.id.store_name;
      TextView storeName = ViewBindings.findChildViewById(rootView, id);
      if (storeName == null) {
        break missingId;
      }

      id = R.id.store_namee;
      TextView storeNamee = ViewBindings.findChildViewById(rootView, id);
      if (storeNamee == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed, so a root of the wrong type gives
      // ClassCastException here rather than the missing-view error.
      return new ItemBoxaccountBinding((LinearLayout) rootView, cardView, storeId, storeLocation,
          storeName, storeNamee, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
