/*
 * Binds the activity_stores layout, which has a LinearLayout root, an EditText, a ListView and a
 * Toolbar. Both inflate overloads build the tree and delegate to bind. bind returns an instance
 * only after all three children have been found by id; otherwise it throws a NullPointerException
 * that names the first missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityStoresBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An EditText here, not a SearchView, so callers read and listen to it as plain editable text.
   */
  @NonNull
  public final EditText searchview;

  @NonNull
  public final ListView storelist;

  @NonNull
  public final Toolbar toolbar;

  private ActivityStoresBinding(@NonNull LinearLayout rootView, @NonNull EditText searchview,
      @NonNull ListView storelist, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.searchview = searchview;
    this.storelist = storelist;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the returned view is the layout root, then adds it to
   * parent by hand; a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityStoresBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stores, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Order is searchview, storelist, toolbar, and id holds the current step. If storelist is
    // missing, for example, searchview has already been found, the loop breaks at step two, and
    // R.id.storelist is reported.
    missingId: {
      id = R.id.searchview;
      EditText searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.storelist;
      ListView storelist = ViewBindings.findChildViewById(rootView, id);
      if (storelist == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityStoresBinding((LinearLayout) rootView, searchview, storelist, toolbar);
    }
    // The resource name, in package:type/entry form, identifies the absent view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
