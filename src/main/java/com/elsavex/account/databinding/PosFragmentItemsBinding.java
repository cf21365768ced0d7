/*
 * Wraps the pos_fragment_items layout and binds no children, so its only use is handing back the
 * FrameLayout root as a typed view.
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

public final class PosFragmentItemsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PosFragmentItemsBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosFragmentItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosFragmentItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is returned as itself. If attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.pos_fragment_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks rootView for null itself, throwing with the message rootView. A root that is not a
   * FrameLayout fails at the cast with ClassCastException.
   */
  @NonNull
  public static PosFragmentItemsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PosFragmentItemsBinding((FrameLayout) rootView);
  }
}
