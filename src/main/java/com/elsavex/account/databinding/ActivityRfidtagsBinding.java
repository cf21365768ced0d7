/*
 * Binds the activity_rfidtags layout: a LinearLayout root containing a listview and a toobar.
 * Either inflate overload builds the tree and hands it to bind. bind resolves both views by ID and
 * returns a binding whose fields are all non-null, or throws naming the first ID not found.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityRfidtagsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound to R.id.listview; this layout must declare a ListView under that ID.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final Toolbar toobar;

  private ActivityRfidtagsBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.listview = listview;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRfidtagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRfidtagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; attaching it is left to the following step
    // so that bind receives the layout root.
    View root = inflater.inflate(R.layout.activity_rfidtags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRfidtagsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      return new ActivityRfidtagsBinding((LinearLayout) rootView, listview, toobar);
    }
    // Reached only after a break; id then holds either R.id.listview or R.id.toobar, whichever
    // lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
