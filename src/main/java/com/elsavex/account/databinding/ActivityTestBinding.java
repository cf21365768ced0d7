/*
 * Binds R.layout.activity_test to typed fields for two TextViews, a ListView and a Toolbar.
 * inflate builds the tree, attaches it to a parent if asked, and passes the root to bind. bind
 * looks up four required children by id and constructs the binding with the root cast to
 * LinearLayout. Fields are set once and never refreshed.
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

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView numUniqeTags;

  @NonNull
  public final Toolbar toobar;

  private ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull TextView deviceInfo,
      @NonNull ListView listview, @NonNull TextView numUniqeTags, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.deviceInfo = deviceInfo;
    this.listview = listview;
    this.numUniqeTags = numUniqeTags;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the result; parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order device_info, listview, num_uniqe_tags, toobar. If only toobar is
    // absent, the three earlier lookups succeed and id is R.id.toobar when the block breaks.
    missingId: {
      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.num_uniqe_tags;
      TextView numUniqeTags = ViewBindings.findChildViewById(rootView, id);
      if (numUniqeTags == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout. This check
      // happens only after all four lookups pass.
      return new ActivityTestBinding((LinearLayout) rootView, deviceInfo, listview, numUniqeTags,
          toobar);
    }
    // id still holds the failed lookup, so the message names exactly the first view that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
