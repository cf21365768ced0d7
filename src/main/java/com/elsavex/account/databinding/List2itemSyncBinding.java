/*
 * Binds the list2item_sync layout, which has four TextViews under a LinearLayout root. Each
 * inflate overload funnels its root into bind. bind resolves the views in order and builds the
 * binding once all four exist, or throws for the first missing one. The first two ids are the same
 * R.id.list2item_item1 and list2item_item2 used by List2itemBinding.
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

public final class List2itemSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView list2itemItem1;

  @NonNull
  public final TextView list2itemItem2;

  /**
   * Bound from R.id.list2item_item2En. The capital E makes it a different R field from
   * list2item_item2en.
   */
  @NonNull
  public final TextView list2itemItem2En;

  /**
   * Bound from R.id.sync_status, not the R.id.sync used by List2itemBinding.
   */
  @NonNull
  public final TextView syncStatus;

  private List2itemSyncBinding(@NonNull LinearLayout rootView, @NonNull TextView list2itemItem1,
      @NonNull TextView list2itemItem2, @NonNull TextView list2itemItem2En,
      @NonNull TextView syncStatus) {
    this.rootView = rootView;
    this.list2itemItem1 = list2itemItem1;
    this.list2itemItem2 = list2itemItem2;
    this.list2itemItem2En = list2itemItem2En;
    this.syncStatus = syncStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static List2itemSyncBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static List2itemSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding manually gives the same result as
    // attaching directly. A true flag with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.list2item_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static List2itemSyncBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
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

      id = R.id.list2item_item2En;
      TextView list2itemItem2En = ViewBindings.findChildViewById(rootView, id);
      if (list2itemItem2En == null) {
        break missingId;
      }

      id = R.id.sync_status;
      TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
      // This is the last lookup. If only sync_status is missing, the three earlier views were
      // found, but the exception still names sync_status and no binding is built.
      if (syncStatus == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. The cast throws ClassCastException if the inflated root is
      // any other type.
      return new List2itemSyncBinding((LinearLayout) rootView, list2itemItem1, list2itemItem2,
          list2itemItem2En, syncStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
