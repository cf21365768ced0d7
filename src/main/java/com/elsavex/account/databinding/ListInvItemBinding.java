/*
 * Holds the DocDATE, DocTime and DocValue text views of the list_inv_item layout under a
 * LinearLayout root. inflate creates the tree and passes it to bind. bind finds the three views by
 * id and returns a binding, or throws a NullPointerException naming the first id it did not find.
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

public final class ListInvItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView DocDATE;

  @NonNull
  public final TextView DocTime;

  @NonNull
  public final TextView DocValue;

  /**
   * Only bind calls this, so all three fields are non-null.
   */
  private ListInvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView DocDATE,
      @NonNull TextView DocTime, @NonNull TextView DocValue) {
    this.rootView = rootView;
    this.DocDATE = DocDATE;
    this.DocTime = DocTime;
    this.DocValue = DocValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListInvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only provides layout params during inflation; the root joins it only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static ListInvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_inv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListInvItemBinding bind(@NonNull View rootView) {
    int id;
    // Checks run DocDATE, DocTime, DocValue, so a tree lacking both DocTime and DocValue reports
    // DocTime.
    missingId: {
      id = R.id.DocDATE;
      TextView DocDATE = ViewBindings.findChildViewById(rootView, id);
      if (DocDATE == null) {
        break missingId;
      }

      id = R.id.DocTime;
      TextView DocTime = ViewBindings.findChildViewById(rootView, id);
      if (DocTime == null) {
        break missingId;
      }

      id = R.id.DocValue;
      TextView DocValue = ViewBindings.findChildViewById(rootView, id);
      if (DocValue == null) {
        break missingId;
      }

      return new ListInvItemBinding((LinearLayout) rootView, DocDATE, DocTime, DocValue);
    }
    // getResourceName turns the stored id into its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
