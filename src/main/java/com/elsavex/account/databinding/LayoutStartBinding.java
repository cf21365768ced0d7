/*
 * Binds layout___start, whose root is a DrawerLayout holding a LinearLayout, a SearchView and a
 * Toolbar. inflate builds the tree and hands the root to bind. bind resolves the three children by
 * id and reuses the root itself as drawer, so drawer and getRoot return the same object. A missing
 * child stops bind with a NullPointerException that names its id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class LayoutStartBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout MainLayout;

  /**
   * Holds the same instance as rootView; no id lookup fills it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar toobar;

  private LayoutStartBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout MainLayout,
      @NonNull DrawerLayout drawer, @NonNull SearchView searchView, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.MainLayout = MainLayout;
    this.drawer = drawer;
    this.searchView = searchView;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching is left to the check below.
    // A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout___start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStartBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Note the field is MainLayout but the id it is read from is ___main_layout.
      id = R.id.___main_layout;
      LinearLayout MainLayout = ViewBindings.findChildViewById(rootView, id);
      if (MainLayout == null) {
        break missingId;
      }

      // This cast runs after the MainLayout check but before the SearchView lookup. A root that is
      // not a DrawerLayout therefore throws ClassCastException here, unless MainLayout was already
      // missing.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      return new LayoutStartBinding((DrawerLayout) rootView, MainLayout, drawer, searchView,
          toobar);
    }
    // id holds whichever lookup failed. For example, it holds R.id.searchView when the SearchView
    // is absent, and in that case toobar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
