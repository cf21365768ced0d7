/*
 * Holds typed references to the four TextViews of the accsub_list_item layout under its
 * LinearLayout root. Either inflate overload builds the view tree and hands it to bind, which
 * looks up each child by ID. A binding is returned only when all four views exist, and callers
 * then read subbalance, subid, subname and subnamee directly.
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

public final class AccsubListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subbalance;

  @NonNull
  public final TextView subid;

  @NonNull
  public final TextView subname;

  @NonNull
  public final TextView subnamee;

  private AccsubListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView subbalance,
      @NonNull TextView subid, @NonNull TextView subname, @NonNull TextView subnamee) {
    this.rootView = rootView;
    this.subbalance = subbalance;
    this.subid = subid;
    this.subname = subname;
    this.subnamee = subnamee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccsubListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached, and its layout_ attributes have no container
    // to turn into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccsubListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so bind still receives the layout root
    // rather than the parent; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.accsub_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccsubListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each lookup stores its ID in id before searching, so after a break id still names the
      // first view that was not found.
      id = R.id.subbalance;
      TextView subbalance = ViewBindings.findChildViewById(rootView, id);
      if (subbalance == null) {
        break missingId;
      }

      id = R.id.subid;
      TextView subid = ViewBindings.findChildViewById(rootView, id);
      if (subid == null) {
        break missingId;
      }

      id = R.id.subname;
      TextView subname = ViewBindings.findChildViewById(rootView, id);
      if (subname == null) {
        break missingId;
      }

      id = R.id.subnamee;
      TextView subnamee = ViewBindings.findChildViewById(rootView, id);
      if (subnamee == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup has succeeded.
      return new AccsubListItemBinding((LinearLayout) rootView, subbalance, subid, subname,
          subnamee);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the layout ID rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
