/*
 * Binds the activity_store_categorys layout, which has a LinearLayout root, a ListView, a
 * SearchView and a Toolbar. The inflate overloads create the tree and pass its root to bind. bind
 * checks that each of the three children exists before it constructs the binding. If one is
 * absent, bind throws a NullPointerException that names that id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityStoreCategorysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categorylist;

  /**
   * This is the platform android.widget.SearchView, while other layouts use an EditText under the
   * same field name. A different widget class under this id fails with a ClassCastException in
   * bind.
   */
  @NonNull
  public final SearchView searchview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStoreCategorysBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categorylist, @NonNull SearchView searchview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categorylist = categorylist;
    this.searchview = searchview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoreCategorysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent itself, so bind receives the layout
   * root; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityStoreCategorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_store_categorys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoreCategorysBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run categorylist, searchview, toolbar; id records the one being tried, so a missing
    // categorylist is reported even when the other two are also missing.
    missingId: {
      id = R.id.categorylist;
      ListView categorylist = ViewBindings.findChildViewById(rootView, id);
      if (categorylist == null) {
        break missingId;
      }

      id = R.id.searchview;
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all three children have been found; the cast requires the layout root to
      // be a LinearLayout.
      return new ActivityStoreCategorysBinding((LinearLayout) rootView, categorylist, searchview,
          toolbar);
    }
    // Converts the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
