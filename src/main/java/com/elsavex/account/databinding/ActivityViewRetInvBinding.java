/*
 * Gives typed access to the root and child views of the activity_view_ret_inv layout. Eleven of
 * those views are required and two, ErrQty and ExpQty, may be absent. Both inflate overloads
 * funnel into bind. bind walks the required ids in order, throws on the first missing one, and
 * passes everything to the private constructor, which keeps the references fixed from then on.
 * Callers must null-check ErrQty and ExpQty before use, since a layout that lacks them still binds
 * successfully.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityViewRetInvBinding implements ViewBinding {
  /**
   * Private, typed as ConstraintLayout to match the cast in bind.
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
  public final TextView CatQty;

  @NonNull
  public final TextView DocValue;

  /**
   * May be null when the inflated layout has no ErrQty view; callers need a null check before
   * using it.
   */
  @Nullable
  public final TextView ErrQty;

  /**
   * Same as ErrQty: null whenever the layout has no ExpQty view.
   */
  @Nullable
  public final TextView ExpQty;

  @NonNull
  public final TextView custName;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this. The required arguments are checked before the call, while ErrQty and
   * ExpQty are stored as found, null included.
   */
  private ActivityViewRetInvBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CatCount, @NonNull TextView CatName, @NonNull TextView CatPrice,
      @NonNull TextView CatQty, @NonNull TextView DocValue, @Nullable TextView ErrQty,
      @Nullable TextView ExpQty, @NonNull TextView custName, @NonNull LinearLayout linearLayout3,
      @NonNull ListView listviewViewInv, @NonNull LinearLayout ll4, @NonNull Toolbar toobar,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.CatCount = CatCount;
    this.CatName = CatName;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.DocValue = DocValue;
    this.ErrQty = ErrQty;
    this.ExpQty = ExpQty;
    this.custName = custName;
    this.linearLayout3 = linearLayout3;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.toobar = toobar;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewRetInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewRetInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned view is the new root that bind expects. A supplied
    // parent only provides layout params, and attaching is done below when requested.
    View root = inflater.inflate(R.layout.activity_view_ret_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewRetInvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Any required lookup that returns null leaves this block for the throw. Example: if cust_name
    // is absent, the five required lookups before it succeed, both optional lookups run, and the
    // message names id/cust_name.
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

      id = R.id.CatQty;
      TextView CatQty = ViewBindings.findChildViewById(rootView, id);
      if (CatQty == null) {
        break missingId;
      }

      id = R.id.Doc_Value;
      TextView DocValue = ViewBindings.findChildViewById(rootView, id);
      if (DocValue == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants.
      TextView ErrQty = ViewBindings.findChildViewById(rootView, R.id.ErrQty);

      TextView ExpQty = ViewBindings.findChildViewById(rootView, R.id.ExpQty);

      // id is assigned only before required lookups, so neither optional view can ever be the one
      // the exception names.
      id = R.id.cust_name;
      TextView custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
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

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.total;
      // Here total must be a TextView; a view of an unrelated class with this id throws
      // ClassCastException.
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The two optional views pass through even when null. The cast requires a ConstraintLayout
      // root, and any other root type throws ClassCastException.
      return new ActivityViewRetInvBinding((ConstraintLayout) rootView, CatCount, CatName,
          CatPrice, CatQty, DocValue, ErrQty, ExpQty, custName, linearLayout3, listviewViewInv,
          ll4, toobar, total);
    }
    // Reached only through a break, so id is the first required id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
