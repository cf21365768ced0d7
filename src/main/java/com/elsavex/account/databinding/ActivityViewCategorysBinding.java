/*
 * Binds R.layout.activity_view_categorys, a LinearLayout root holding one ViewPager, to typed
 * fields. inflate builds the tree and passes the root to bind. bind looks up the single required
 * child, category_viewpager, before constructing the binding.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elsavex.account.R;

public final class ActivityViewCategorysBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager categoryViewpager;

  private ActivityViewCategorysBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager categoryViewpager) {
    this.rootView = rootView;
    this.categoryViewpager = categoryViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCategorysBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes produce no layout params until it is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCategorysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_view_categorys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCategorysBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // There is only one lookup, so when the block breaks, id can only be R.id.category_viewpager
    // and the error always names that view.
    missingId: {
      id = R.id.category_viewpager;
      ViewPager categoryViewpager = ViewBindings.findChildViewById(rootView, id);
      if (categoryViewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityViewCategorysBinding((LinearLayout) rootView, categoryViewpager);
    }
    // The message gives the view's full package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
