/*
 * Binds the dialog_acc_stat_reses_det layout, exposing a title TextView, a ListView, a
 * FloatingActionButton and a total TextView under a LinearLayout root. Both inflate overloads
 * inflate the layout and then call bind, which finds the four views by id in that order. If one is
 * absent, bind throws a NullPointerException naming the first missing id, so a returned binding
 * has all four fields set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DialogAccStatResesDetBinding implements ViewBinding {
  /**
   * The root LinearLayout, handed back by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ListView listAccStatResesDet;

  @NonNull
  public final FloatingActionButton print;

  @NonNull
  public final TextView totalTotal;

  /**
   * Only bind constructs instances, after all four views have been found.
   */
  private DialogAccStatResesDetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogTitle, @NonNull ListView listAccStatResesDet,
      @NonNull FloatingActionButton print, @NonNull TextView totalTotal) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.listAccStatResesDet = listAccStatResesDet;
    this.print = print;
    this.totalTotal = totalTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccStatResesDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccStatResesDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the call return the layout root itself, which bind needs. The parent, if any,
    // only contributes layout parameters.
    View root = inflater.inflate(R.layout.dialog_acc_stat_reses_det, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccStatResesDetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before searching. If list_acc_stat_reses_det is missing, id holds that
    // value at the throw and print and total_total are not searched.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.list_acc_stat_reses_det;
      ListView listAccStatResesDet = ViewBindings.findChildViewById(rootView, id);
      if (listAccStatResesDet == null) {
        break missingId;
      }

      id = R.id.print;
      FloatingActionButton print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.total_total;
      TextView totalTotal = ViewBindings.findChildViewById(rootView, id);
      if (totalTotal == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout, even when
      // all four children exist.
      return new DialogAccStatResesDetBinding((LinearLayout) rootView, dialogTitle,
          listAccStatResesDet, print, totalTotal);
    }
    // Converts the failing integer id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
