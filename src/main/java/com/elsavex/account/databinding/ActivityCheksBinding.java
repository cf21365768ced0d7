/*
 * Binds the activity_cheks layout, a LinearLayout root with a ListView, an EditText and a Toolbar.
 * inflate builds the tree and passes it to bind, which finds listview, searchview and toolbar in
 * that order and constructs the binding only if all three exist, otherwise throwing
 * NullPointerException for the first missing one.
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

public final class ActivityCheksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final EditText searchview;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private ActivityCheksBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull EditText searchview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.listview = listview;
    this.searchview = searchview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView, not by the inflater, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.activity_cheks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Breaking out keeps id at the lookup that failed: a missing toolbar leaves id equal to
    // R.id.toolbar.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.searchview;
      EditText searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCheksBinding((LinearLayout) rootView, listview, searchview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
