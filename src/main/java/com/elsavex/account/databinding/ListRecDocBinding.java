/*
 * Gives typed access to the list_rec_doc layout: a LinearLayout root with five required TextView
 * children. Both inflate overloads end in bind, and bind builds an instance only after it has
 * found every child. Because of that, each public field is non-null once an instance exists.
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

public final class ListRecDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CurID;

  @NonNull
  public final TextView DocDATE;

  @NonNull
  public final TextView DocTime;

  @NonNull
  public final TextView DocValue;

  @NonNull
  public final TextView ForWhat;

  /**
   * Private, so bind is the only way in, and bind passes only views it has already checked for
   * null.
   */
  private ListRecDocBinding(@NonNull LinearLayout rootView, @NonNull TextView CurID,
      @NonNull TextView DocDATE, @NonNull TextView DocTime, @NonNull TextView DocValue,
      @NonNull TextView ForWhat) {
    this.rootView = rootView;
    this.CurID = CurID;
    this.DocDATE = DocDATE;
    this.DocTime = DocTime;
    this.DocValue = DocValue;
    this.ForWhat = ForWhat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListRecDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater so that the root takes layout params from it, but the
   * inflater never attaches the root. attachToParent decides whether addView attaches it, and when
   * it is true, parent must not be null or addView throws NullPointerException.
   */
  @NonNull
  public static ListRecDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_rec_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRecDocBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Each break skips the constructor and falls through to the throw, with id still set to the
    // lookup that failed. For example, if CurID and DocDATE are found but DocTime is not, the
    // message names DocTime.
    missingId: {
      id = R.id.CurID;
      TextView CurID = ViewBindings.findChildViewById(rootView, id);
      if (CurID == null) {
        break missingId;
      }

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

      id = R.id.ForWhat;
      TextView ForWhat = ViewBindings.findChildViewById(rootView, id);
      if (ForWhat == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ListRecDocBinding((LinearLayout) rootView, CurID, DocDATE, DocTime, DocValue,
          ForWhat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
