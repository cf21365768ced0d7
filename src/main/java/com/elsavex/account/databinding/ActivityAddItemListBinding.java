/*
 * Binds the activity_add_item_list layout, a LinearLayout root with a ListView, a framework
 * SearchView and an appcompat Toolbar, exposed as final fields once bind has found all three by
 * ID. Lookups run in field order, and the first missing ID ends binding with an exception that
 * names it.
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

public final class ActivityAddItemListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listviewAddItems;

  /**
   * This is android.widget.SearchView, not the appcompat one, so the view with ID searchView2 must
   * be the framework class or a subclass.
   */
  @NonNull
  public final SearchView searchView2;

  /**
   * The ID toobar is the same one used by the customer screen. Lookups stay within the tree passed
   * to bind, so the shared name never mixes views from the two screens.
   */
  @NonNull
  public final Toolbar toobar;

  private ActivityAddItemListBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listviewAddItems, @NonNull SearchView searchView2,
      @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.listviewAddItems = listviewAddItems;
    this.searchView2 = searchView2;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddItemListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is created unattached and without container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_item_list, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddItemListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listview_add_items;
      ListView listviewAddItems = ViewBindings.findChildViewById(rootView, id);
      if (listviewAddItems == null) {
        break missingId;
      }

      id = R.id.searchView2;
      SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      return new ActivityAddItemListBinding((LinearLayout) rootView, listviewAddItems, searchView2,
          toobar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
