/*
 * Wraps the dialog_chekes_list layout, holding its title TextView, a ListView and a Material
 * FloatingActionButton under a LinearLayout root. inflate creates the layout and passes the root
 * to bind, which finds all three views by id or throws for the first one missing. The resulting
 * fields are final and non-null.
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

/**
 * Only bind constructs instances, because the constructor is private.
 */
@SuppressWarnings("unused")
public final class DialogChekesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ListView listChekesList;

  /**
   * Typed as the Material FloatingActionButton, so the layout must use that class for the print
   * id.
   */
  @NonNull
  public final FloatingActionButton print;

  private DialogChekesListBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull ListView listChekesList, @NonNull FloatingActionButton print) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.listChekesList = listChekesList;
    this.print = print;
  }

  /**
   * Returns the root as a LinearLayout, narrower than the View declared by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChekesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails in addView with NullPointerException, because
   * the inflater itself is always told not to attach.
   */
  @NonNull
  public static DialogChekesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chekes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChekesListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checked in order dialog_title, list_chekes_list, print; the first one absent is the one
    // named in the exception.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.list_chekes_list;
      ListView listChekesList = ViewBindings.findChildViewById(rootView, id);
      if (listChekesList == null) {
        break missingId;
      }

      id = R.id.print;
      FloatingActionButton print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      return new DialogChekesListBinding((LinearLayout) rootView, dialogTitle, listChekesList,
          print);
    }
    // The message carries the full package:id/entry name of the missing view, not the integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
