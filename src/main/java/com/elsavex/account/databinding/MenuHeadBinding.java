/*
 * Gives typed access to the menu_head layout: a LinearLayout root with one required TextView,
 * resName. The inflate overloads feed bind. bind returns a holder only when that child exists and
 * otherwise throws, naming the missing ID.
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

public final class MenuHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resName;

  private MenuHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView resName) {
    this.rootView = rootView;
    this.resName = resName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_ attributes get no params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params; attaching happens through addView, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.menu_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuHeadBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its ID.
    int id;
    // With one lookup, a failure always reports res_name. A view with that ID that is not a
    // TextView throws ClassCastException at the assignment instead.
    missingId: {
      id = R.id.res_name;
      TextView resName = ViewBindings.findChildViewById(rootView, id);
      if (resName == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, or a ClassCastException is thrown.
      return new MenuHeadBinding((LinearLayout) rootView, resName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
