/*
 * Binds the expandlist_header layout, a LinearLayout root holding one text view for the group
 * name. inflate passes the inflated root to bind. bind resolves that text view by id and either
 * returns the binding or throws naming the missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ExpandlistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandlistGroupname;

  private ExpandlistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandlistGroupname) {
    this.rootView = rootView;
    this.expandlistGroupname = expandlistGroupname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandlistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpandlistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root; attaching to the parent
    // happens separately below.
    View root = inflater.inflate(R.layout.expandlist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpandlistHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // With a single lookup, the only id this block can leave with is expandlist_groupname.
      id = R.id.expandlist_groupname;
      TextView expandlistGroupname = ViewBindings.findChildViewById(rootView, id);
      if (expandlistGroupname == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ExpandlistHeaderBinding((LinearLayout) rootView, expandlistGroupname);
    }
    // The message ends with the resource name of expandlist_groupname, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
