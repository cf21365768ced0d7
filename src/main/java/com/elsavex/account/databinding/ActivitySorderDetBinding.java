/*
 * Holds typed references to the eleven child views of the activity_sorder_det layout, plus its
 * LinearLayout root, so callers use fields instead of repeated lookups. Both inflate overloads
 * build the view tree and pass its root to bind. bind finds each child by id in a fixed order and
 * calls the private constructor only after every lookup has returned a view, so every instance
 * holds all eleven views. A missing view ends bind with a NullPointerException that names its id,
 * and a root that is not a LinearLayout fails the cast with a ClassCastException.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivitySorderDetBinding implements ViewBinding {
  /**
   * Kept apart from the child fields because the child lookups search only below this view;
   * getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText Notes;

  @NonNull
  public final ToggleButton autoadd;

  @NonNull
  public final CheckBox hideReadyItems;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchview;

  @NonNull
  public final AppCompatSpinner spinnerTriggers;

  @NonNull
  public final Toolbar toobar;

  /**
   * Private, so bind is the only caller, and it passes each child only after that child's lookup
   * has returned a view.
   */
  private ActivitySorderDetBinding(@NonNull LinearLayout rootView, @NonNull EditText Notes,
      @NonNull ToggleButton autoadd, @NonNull CheckBox hideReadyItems,
      @NonNull LinearLayout linearLayout, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull ImageButton searchBtn, @NonNull LinearLayout searchLinear,
      @NonNull EditText searchview, @NonNull AppCompatSpinner spinnerTriggers,
      @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.Notes = Notes;
    this.autoadd = autoadd;
    this.hideReadyItems = hideReadyItems;
    this.linearLayout = linearLayout;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.searchBtn = searchBtn;
    this.searchLinear = searchLinear;
    this.searchview = searchview;
    this.spinnerTriggers = spinnerTriggers;
    this.toobar = toobar;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root without
   * a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so LayoutInflater has no container from which to build the
   * root's layout params.
   */
  @NonNull
  public static ActivitySorderDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and then adds the root itself, because attaching
   * inside inflate would return the parent and bind must receive the layout's own root. Passing
   * parent still lets LayoutInflater build matching layout params. When attachToParent is true,
   * parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ActivitySorderDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sorder_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySorderDetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step sets id before its lookup, so after any break id holds the first view in this
    // order that was not found. For example, if Notes and autoadd exist but hide_ready_items does
    // not, the third lookup breaks and id is R.id.hide_ready_items, whatever the later ids are. If
    // rootView is not a ViewGroup, the first lookup already returns null and Notes is the view
    // reported.
    missingId: {
      id = R.id.Notes;
      EditText Notes = ViewBindings.findChildViewById(rootView, id);
      if (Notes == null) {
        break missingId;
      }

      id = R.id.autoadd;
      ToggleButton autoadd = ViewBindings.findChildViewById(rootView, id);
      if (autoadd == null) {
        break missingId;
      }

      id = R.id.hide_ready_items;
      CheckBox hideReadyItems = ViewBindings.findChildViewById(rootView, id);
      if (hideReadyItems == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listview_view_inv;
      ListView listviewViewInv = ViewBindings.findChildViewById(rootView, id);
      if (listviewViewInv == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.searchview;
      EditText searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.spinnerTriggers;
      AppCompatSpinner spinnerTriggers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTriggers == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups have succeeded; the cast assumes the layout's root
      // element is a LinearLayout.
      return new ActivitySorderDetBinding((LinearLayout) rootView, Notes, autoadd, hideReadyItems,
          linearLayout, listviewViewInv, ll4, searchBtn, searchLinear, searchview, spinnerTriggers,
          toobar);
    }
    // getResourceName returns the name in package:type/entry form, so in the case above the
    // message ends in id/hide_ready_items.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull promise, so callers never get
    // a binding for a layout that matches only in part.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
