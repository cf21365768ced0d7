/*
 * Binds the fragment_all_invs layout, whose root is a FrameLayout holding one required ListView,
 * customersListview. Instances come only from bind, which both inflate overloads call after
 * inflating.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentAllInvsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView customersListview;

  private FragmentAllInvsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView customersListview) {
    this.rootView = rootView;
    this.customersListview = customersListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllInvsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllInvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the root afterwards keeps attaching a separate step; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_all_invs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllInvsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.customers_listview;
      // ViewBindings searches below the given root, so the id must belong to a descendant, not to
      // the root itself.
      ListView customersListview = ViewBindings.findChildViewById(rootView, id);
      if (customersListview == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other type throws
      // ClassCastException.
      return new FragmentAllInvsBinding((FrameLayout) rootView, customersListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
