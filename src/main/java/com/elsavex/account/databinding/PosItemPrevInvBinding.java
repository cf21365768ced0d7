/*
 * Holds the three TextViews of the pos_item_prev_inv layout, invtime, invtotal and name, together
 * with its LinearLayout root. inflate builds the layout and hands it to bind. bind finds each view
 * by id and either returns a complete binding or throws naming the first one that is absent.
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

public final class PosItemPrevInvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView invtime;

  @NonNull
  public final TextView invtotal;

  @NonNull
  public final TextView name;

  private PosItemPrevInvBinding(@NonNull LinearLayout rootView, @NonNull TextView invtime,
      @NonNull TextView invtotal, @NonNull TextView name) {
    this.rootView = rootView;
    this.invtime = invtime;
    this.invtotal = invtotal;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosItemPrevInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosItemPrevInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, so the binding always wraps the inflated
    // root, not the parent.
    View root = inflater.inflate(R.layout.pos_item_prev_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosItemPrevInvBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Lookups run in the order invtime, invtotal, name; the first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.invtime;
      TextView invtime = ViewBindings.findChildViewById(rootView, id);
      if (invtime == null) {
        break missingId;
      }

      id = R.id.invtotal;
      TextView invtotal = ViewBindings.findChildViewById(rootView, id);
      if (invtotal == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a wrong root type shows up as
      // ClassCastException here.
      return new PosItemPrevInvBinding((LinearLayout) rootView, invtime, invtotal, name);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
