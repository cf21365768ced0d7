/*
 * Binds the activity_categorys layout, a LinearLayout root with a RecyclerView, a ListView, an
 * EditText and a Toolbar. inflate creates the tree and delegates to bind, which checks the four
 * ids in order and builds the instance only when all are found; otherwise it throws
 * NullPointerException naming the first missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityCategorysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listMainCategory;

  @NonNull
  public final ListView listview;

  @NonNull
  public final EditText searchview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after all four lookups succeed, so no argument is null here.
   */
  private ActivityCategorysBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listMainCategory, @NonNull ListView listview,
      @NonNull EditText searchview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listMainCategory = listMainCategory;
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
  public static ActivityCategorysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching waits for the explicit addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_categorys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategorysBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A break leaves id at the failing lookup: if searchview is absent, id is R.id.searchview and
    // toolbar is never looked up.
    missingId: {
      id = R.id.list_main_category;
      RecyclerView listMainCategory = ViewBindings.findChildViewById(rootView, id);
      if (listMainCategory == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.searchview;
      EditText searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityCategorysBinding((LinearLayout) rootView, listMainCategory, listview,
          searchview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
