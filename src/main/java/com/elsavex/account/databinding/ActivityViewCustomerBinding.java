/*
 * Binds R.layout.activity_view_customer to typed fields for a FrameLayout, a Material TabLayout
 * and a Toolbar under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind finds the three required children by id in order and constructs the binding only when all
 * are present; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityViewCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  /**
   * A Material TabLayout found under the app's own R.id.tabs, not the platform android.R.id.tabs
   * that TabHost layouts use.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toobar;

  private ActivityViewCustomerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull TabLayout tabs, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.frame = frame;
    this.tabs = tabs;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_view_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewCustomerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go frame, tabs, toobar. If frame is present but tabs is not, id is R.id.tabs at the
    // break and toobar is never searched.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout, after all three
      // lookups pass.
      return new ActivityViewCustomerBinding((LinearLayout) rootView, frame, tabs, toobar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
