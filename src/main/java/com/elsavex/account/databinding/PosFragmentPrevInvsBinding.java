/*
 * Binds the pos_fragment_prev_invs layout: a FrameLayout root holding a single list,
 * previtems_listview. bind looks that list up by id and, if it is found, casts the root and builds
 * the binding. Otherwise it throws a NullPointerException naming the missing id, so a binding
 * always has its list.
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

public final class PosFragmentPrevInvsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The only child bound. The binding sets no adapter or listener on it.
   */
  @NonNull
  public final ListView previtemsListview;

  private PosFragmentPrevInvsBinding(@NonNull FrameLayout rootView,
      @NonNull ListView previtemsListview) {
    this.rootView = rootView;
    this.previtemsListview = previtemsListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosFragmentPrevInvsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosFragmentPrevInvsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind receives the layout's own root. A true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.pos_fragment_prev_invs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosFragmentPrevInvsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // With just one lookup, a break can only leave id holding R.id.previtems_listview.
      id = R.id.previtems_listview;
      ListView previtemsListview = ViewBindings.findChildViewById(rootView, id);
      if (previtemsListview == null) {
        break missingId;
      }

      // The cast runs only after the list is found, and a non-FrameLayout root throws
      // ClassCastException here.
      return new PosFragmentPrevInvsBinding((FrameLayout) rootView, previtemsListview);
    }
    // The thrown message names the list's resource id in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
