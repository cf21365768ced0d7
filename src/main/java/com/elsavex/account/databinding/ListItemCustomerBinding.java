/*
 * Holds the views of the list_item_customer layout: four text views, one image, and the root
 * LinearLayout, which is also exposed as mainlayout. inflate builds the tree and passes it to
 * bind. bind finds each child by id and returns a binding, or throws naming the first missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ListItemCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView city;

  @NonNull
  public final TextView custBalance;

  @NonNull
  public final TextView custName;

  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView imageView6;

  /**
   * Points at the same object as rootView, not at a separate child.
   */
  @NonNull
  public final LinearLayout mainlayout;

  /**
   * Private; bind is its only caller, and calls it only after all five lookups succeed.
   */
  private ListItemCustomerBinding(@NonNull LinearLayout rootView, @NonNull TextView city,
      @NonNull TextView custBalance, @NonNull TextView custName, @NonNull TextView distance,
      @NonNull ImageView imageView6, @NonNull LinearLayout mainlayout) {
    this.rootView = rootView;
    this.city = city;
    this.custBalance = custBalance;
    this.custName = custName;
    this.distance = distance;
    this.imageView6 = imageView6;
    this.mainlayout = mainlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when attachToParent is true;
   * parent must then be non-null.
   */
  @NonNull
  public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCustomerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run city, cust_balance, cust_name, distance, imageView6; with cust_name and distance
    // both missing, the error names cust_name.
    missingId: {
      id = R.id.city;
      TextView city = ViewBindings.findChildViewById(rootView, id);
      if (city == null) {
        break missingId;
      }

      id = R.id.cust_balance;
      TextView custBalance = ViewBindings.findChildViewById(rootView, id);
      if (custBalance == null) {
        break missingId;
      }

      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // Taken from the root by a cast instead of a lookup, so it cannot trigger the missing-view
      // path and leaves id unchanged.
      LinearLayout mainlayout = (LinearLayout) rootView;

      return new ListItemCustomerBinding((LinearLayout) rootView, city, custBalance, custName,
          distance, imageView6, mainlayout);
    }
    // id still holds the failed lookup's value here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
