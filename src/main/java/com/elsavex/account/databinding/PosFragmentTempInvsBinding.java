/*
 * Binds the pos_fragment_temp_invs layout: a FrameLayout root and the temp_listview list inside
 * it. bind finds the list by id, then casts the root and builds the binding. If the list is
 * absent, it throws a NullPointerException naming its id, so every binding holds a list.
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

public final class PosFragmentTempInvsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The single bound child. The binding itself leaves it unconfigured.
   */
  @NonNull
  public final ListView tempListview;

  private PosFragmentTempInvsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView tempListview) {
    this.rootView = rootView;
    this.tempListview = tempListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosFragmentTempInvsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosFragmentTempInvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pos_fragment_temp_invs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosFragmentTempInvsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Only one id is ever checked, so after a break id must be R.id.temp_listview.
      id = R.id.temp_listview;
      ListView tempListview = ViewBindings.findChildViewById(rootView, id);
      if (tempListview == null) {
        break missingId;
      }

      // Reached only when the list was found. The root cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new PosFragmentTempInvsBinding((FrameLayout) rootView, tempListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
