/*
 * Binds the list2item layout, which has five TextViews inside a LinearLayout root, to final
 * fields. Each inflate overload builds the tree and passes the root to bind. bind finds the
 * children by id in declaration order and constructs the binding only when all are present. The
 * first missing child aborts with a NullPointerException carrying its resource name.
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

public final class List2itemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * Bound from R.id.list2item_item1. The field name is the id with each underscore dropped and the
   * following letter capitalised.
   */
  @NonNull
  public final TextView list2itemItem1;

  @NonNull
  public final TextView list2itemItem2;

  /**
   * Bound from R.id.list2item_item2en with a lowercase e. This is a different R field from the
   * list2item_item2En that List2itemSyncBinding reads.
   */
  @NonNull
  public final TextView list2itemItem2en;

  @NonNull
  public final TextView sync;

  private List2itemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView list2itemItem1, @NonNull TextView list2itemItem2,
      @NonNull TextView list2itemItem2en, @NonNull TextView sync) {
    this.rootView = rootView;
    this.amount = amount;
    this.list2itemItem1 = list2itemItem1;
    this.list2itemItem2 = list2itemItem2;
    this.list2itemItem2en = list2itemItem2en;
    this.sync = sync;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static List2itemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static List2itemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here so the root can be added by hand below. With a non-null
    // parent, its layout params still match that container.
    View root = inflater.inflate(R.layout.list2item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static List2itemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      // amount is checked first, so a missing amount view means none of the later four is looked
      // up.
      if (amount == null) {
        break missingId;
      }

      id = R.id.list2item_item1;
      TextView list2itemItem1 = ViewBindings.findChildViewById(rootView, id);
      if (list2itemItem1 == null) {
        break missingId;
      }

      id = R.id.list2item_item2;
      TextView list2itemItem2 = ViewBindings.findChildViewById(rootView, id);
      if (list2itemItem2 == null) {
        break missingId;
      }

      id = R.id.list2item_item2en;
      TextView list2itemItem2en = ViewBindings.findChildViewById(rootView, id);
      if (list2itemItem2en == null) {
        break missingId;
      }

      id = R.id.sync;
      TextView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast fails if the root is not a
      // LinearLayout.
      return new List2itemBinding((LinearLayout) rootView, amount, list2itemItem1, list2itemItem2,
          list2itemItem2en, sync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
