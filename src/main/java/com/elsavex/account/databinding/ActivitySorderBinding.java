/*
 * Binds the activity_sorder layout, a LinearLayout root holding the movedoclist list view, a
 * search view and a toolbar. inflate builds the view tree and hands it to bind. bind looks up the
 * three children in order and returns a binding only when all are present, throwing otherwise with
 * the name of the first missing ID.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivitySorderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView movedoclist;

  /**
   * An androidx.appcompat SearchView, so the layout must declare that class under R.id.search.
   */
  @NonNull
  public final SearchView search;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySorderBinding(@NonNull LinearLayout rootView, @NonNull ListView movedoclist,
      @NonNull SearchView search, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.movedoclist = movedoclist;
    this.search = search;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container's layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_sorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySorderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // movedoclist is checked first; if it is missing, the error names it even when search and
      // toolbar are also absent.
      id = R.id.movedoclist;
      ListView movedoclist = ViewBindings.findChildViewById(rootView, id);
      if (movedoclist == null) {
        break missingId;
      }

      id = R.id.search;
      SearchView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new ActivitySorderBinding((LinearLayout) rootView, movedoclist, search, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled with NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
