/*
 * Wraps the pos_fragment_favorites layout, whose root is a FrameLayout. No child views are bound,
 * so the binding only gives typed access to that root through getRoot.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavex.account.R;

public final class PosFragmentFavoritesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PosFragmentFavoritesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosFragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the FrameLayout itself. Attaching by hand needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pos_fragment_favorites, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no child lookups, so the only failures are the explicit null check, which throws with the
   * message rootView despite the non-null annotation, and the FrameLayout cast below.
   */
  @NonNull
  public static PosFragmentFavoritesBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PosFragmentFavoritesBinding((FrameLayout) rootView);
  }
}
