/*
 * Binds the activity_select_category layout: a LinearLayout root with a listview, a searchview and
 * a toolbar. The inflate methods build the view tree and pass it to bind. bind checks the three
 * children in order and constructs the binding only when all three are present, so callers get
 * either a complete set of non-null views or a NullPointerException naming the missing ID.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivitySelectCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  /**
   * Typed as the androidx.appcompat SearchView, so the layout must use that class for this ID.
   */
  @NonNull
  public final SearchView searchview;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectCategoryBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull SearchView searchview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listview = listview;
    this.searchview = searchview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.activity_select_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCategoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.searchview;
      // The lookup's generic result is cast to the appcompat SearchView at this assignment, so a
      // view of another type with this ID throws ClassCastException here instead of yielding null.
      SearchView searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The order matters only in that it must match the constructor; listview, searchview and
      // toolbar have distinct types, so a swap would not compile.
      return new ActivitySelectCategoryBinding((LinearLayout) rootView, listview, searchview,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
