/*
 * Gives typed access to the views of the fragment_ret_inv2 layout under a ConstraintLayout root:
 * five text views, two LinearLayouts and one list view. inflate inflates the layout, optionally
 * attaches it and delegates to bind, which checks the eight required children one at a time and
 * returns a binding only when every one is present, throwing with the resource name of the first
 * missing one otherwise.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentRetInv2Binding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts its argument to that class, so
   * passing a tree with another root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CatCount;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final TextView CatPrice;

  @NonNull
  public final TextView DocValue;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final TextView total;

  private FragmentRetInv2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView CatCount,
      @NonNull TextView CatName, @NonNull TextView CatPrice, @NonNull TextView DocValue,
      @NonNull LinearLayout linearLayout3, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull TextView total) {
    this.rootView = rootView;
    this.CatCount = CatCount;
    this.CatName = CatName;
    this.CatPrice = CatPrice;
    this.DocValue = DocValue;
    this.linearLayout3 = linearLayout3;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRetInv2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRetInv2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only for layout parameters; attaching is done below, and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ret_inv2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRetInv2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Lookups follow the string order of the field names, capitals first, so CatCount is checked
    // before linearLayout3; with several views missing, only the first in this order is named.
    missingId: {
      id = R.id.CatCount;
      TextView CatCount = ViewBindings.findChildViewById(rootView, id);
      if (CatCount == null) {
        break missingId;
      }

      id = R.id.CatName;
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
        break missingId;
      }

      id = R.id.CatPrice;
      TextView CatPrice = ViewBindings.findChildViewById(rootView, id);
      if (CatPrice == null) {
        break missingId;
      }

      // Id Doc_Value maps to the field DocValue, so a missing-view message shows Doc_Value, not
      // the Java name.
      id = R.id.Doc_Value;
      TextView DocValue = ViewBindings.findChildViewById(rootView, id);
      if (DocValue == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.listview_view_inv;
      ListView listviewViewInv = ViewBindings.findChildViewById(rootView, id);
      if (listviewViewInv == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentRetInv2Binding((ConstraintLayout) rootView, CatCount, CatName, CatPrice,
          DocValue, linearLayout3, listviewViewInv, ll4, total);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
