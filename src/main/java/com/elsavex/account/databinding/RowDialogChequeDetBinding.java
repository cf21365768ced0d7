/*
 * Holds the three TextViews of the row_dialog_cheque_det layout, current, date and prev, under a
 * LinearLayout root. bind looks each one up by id in that order. It returns a filled binding, or
 * throws a NullPointerException that names the first missing id.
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

public final class RowDialogChequeDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView prev;

  private RowDialogChequeDetBinding(@NonNull LinearLayout rootView, @NonNull TextView current,
      @NonNull TextView date, @NonNull TextView prev) {
    this.rootView = rootView;
    this.current = current;
    this.date = date;
    this.prev = prev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowDialogChequeDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowDialogChequeDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; it is added to parent afterwards only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.row_dialog_cheque_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowDialogChequeDetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id tracks the lookup in progress, so breaking out leaves it naming the missing view.
    missingId: {
      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.prev;
      TextView prev = ViewBindings.findChildViewById(rootView, id);
      if (prev == null) {
        break missingId;
      }

      // Reached only when current, date and prev are all found; the root is then cast to
      // LinearLayout.
      return new RowDialogChequeDetBinding((LinearLayout) rootView, current, date, prev);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
