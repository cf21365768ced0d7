/*
 * Binds the dialog_select_store layout, a LinearLayout root with an edit box and a list view, to
 * typed fields. bind checks for both child views. It returns an instance, or throws a
 * NullPointerException naming the first view not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class DialogSelectStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText EditBox;

  /**
   * Refers to the same object that getRoot returns, not to a separate child.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final ListView List;

  private DialogSelectStoreBinding(@NonNull LinearLayout rootView, @NonNull EditText EditBox,
      @NonNull LinearLayout LinearLayout01, @NonNull ListView List) {
    this.rootView = rootView;
    this.EditBox = EditBox;
    this.LinearLayout01 = LinearLayout01;
    this.List = List;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectStoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.EditBox;
      EditText EditBox = ViewBindings.findChildViewById(rootView, id);
      if (EditBox == null) {
        break missingId;
      }

      // The root itself is used for this field, so no lookup or null check applies. A root that is
      // not a LinearLayout makes this cast throw ClassCastException before List is looked up.
      LinearLayout LinearLayout01 = (LinearLayout) rootView;

      id = R.id.List;
      ListView List = ViewBindings.findChildViewById(rootView, id);
      if (List == null) {
        break missingId;
      }

      return new DialogSelectStoreBinding((LinearLayout) rootView, EditBox, LinearLayout01, List);
    }
    // Reached only when EditBox or List is absent; id names whichever one broke out first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
