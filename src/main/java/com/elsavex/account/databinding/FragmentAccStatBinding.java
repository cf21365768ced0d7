/*
 * Binds the fragment_acc__stat layout, a ConstraintLayout root holding a list view, two spinners
 * and two buttons, to typed fields. An inflate overload inflates the tree and passes its root to
 * bind, and bind can also take a tree inflated elsewhere. bind resolves the five children by id in
 * a fixed order. It returns a binding only when all are present; otherwise it throws, naming the
 * first missing view.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentAccStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView accStatList;

  @NonNull
  public final Spinner accsubid;

  @NonNull
  public final Button btnFromDate;

  @NonNull
  public final Button btnToDate;

  @NonNull
  public final Spinner projects;

  /**
   * Reached only from bind, so every field is set to a view that was actually found.
   */
  private FragmentAccStatBinding(@NonNull ConstraintLayout rootView, @NonNull ListView accStatList,
      @NonNull Spinner accsubid, @NonNull Button btnFromDate, @NonNull Button btnToDate,
      @NonNull Spinner projects) {
    this.rootView = rootView;
    this.accStatList = accStatList;
    this.accsubid = accsubid;
    this.btnFromDate = btnFromDate;
    this.btnToDate = btnToDate;
    this.projects = projects;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccStatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the ConstraintLayout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_acc__stat, parent, false);
    if (attachToParent) {
      // Throws NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccStatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: acc_stat_list, accsubid, btn_from_date, btn_to_date, projects.
      // The first null leaves the block with id set to that view.
      id = R.id.acc_stat_list;
      ListView accStatList = ViewBindings.findChildViewById(rootView, id);
      if (accStatList == null) {
        break missingId;
      }

      id = R.id.accsubid;
      Spinner accsubid = ViewBindings.findChildViewById(rootView, id);
      if (accsubid == null) {
        break missingId;
      }

      id = R.id.btn_from_date;
      Button btnFromDate = ViewBindings.findChildViewById(rootView, id);
      if (btnFromDate == null) {
        break missingId;
      }

      id = R.id.btn_to_date;
      Button btnToDate = ViewBindings.findChildViewById(rootView, id);
      if (btnToDate == null) {
        break missingId;
      }

      id = R.id.projects;
      Spinner projects = ViewBindings.findChildViewById(rootView, id);
      if (projects == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new FragmentAccStatBinding((ConstraintLayout) rootView, accStatList, accsubid,
          btnFromDate, btnToDate, projects);
    }
    // Example: a tree lacking both btn_to_date and projects fails at btn_to_date, so only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
