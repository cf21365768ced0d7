/*
 * Binds the activity_stock_taking layout, which has a LinearLayout root and four child views: a
 * ListView, two TextViews and a Toolbar, each exposed as a final field. The inflate overloads
 * create the tree and hand its root to bind. bind looks up each child by id and builds an instance
 * only when all four are present. Otherwise it throws a NullPointerException that carries the
 * resource name of the missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityStockTakingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView name;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final TextView total;

  /**
   * Only bind calls this, after all four lookups have returned views.
   */
  private ActivityStockTakingBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView name, @NonNull Toolbar toobar, @NonNull TextView total) {
    this.rootView = rootView;
    this.listview = listview;
    this.name = name;
    this.toobar = toobar;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockTakingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by hand instead of through inflate's attach flag, so bind gets the layout
   * root and not parent. A true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityStockTakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_taking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockTakingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run listview, name, toobar, total, and id keeps the one being tried. A layout that
    // lacks name therefore reports R.id.name, even if total is also missing.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityStockTakingBinding((LinearLayout) rootView, listview, name, toobar, total);
    }
    // Turns the numeric id into its package:type/entry name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
