/*
 * Binds the list_acc_stat layout, which has six TextViews in a LinearLayout root. inflate builds
 * the tree from R.layout.list_acc_stat and passes the root to bind. bind looks up each view by an
 * id spelled exactly like its field and returns a filled binding only if none is missing. A
 * missing view raises a NullPointerException naming its id.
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

public final class ListAccStatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field names match their ids exactly, so no case conversion applies.
   */
  @NonNull
  public final TextView ABALANCE;

  @NonNull
  public final TextView ACREDIT;

  @NonNull
  public final TextView ADEBIT;

  @NonNull
  public final TextView DOCCLASS;

  @NonNull
  public final TextView FORWHAT;

  @NonNull
  public final TextView TDATE;

  private ListAccStatBinding(@NonNull LinearLayout rootView, @NonNull TextView ABALANCE,
      @NonNull TextView ACREDIT, @NonNull TextView ADEBIT, @NonNull TextView DOCCLASS,
      @NonNull TextView FORWHAT, @NonNull TextView TDATE) {
    this.rootView = rootView;
    this.ABALANCE = ABALANCE;
    this.ACREDIT = ACREDIT;
    this.ADEBIT = ADEBIT;
    this.DOCCLASS = DOCCLASS;
    this.FORWHAT = FORWHAT;
    this.TDATE = TDATE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument inflate with a null parent and attachToParent set
    // to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is attached to it by the explicit addView
    // below, and only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_acc_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccStatBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ABALANCE;
      TextView ABALANCE = ViewBindings.findChildViewById(rootView, id);
      // The order of checks decides which id is reported. If both ABALANCE and TDATE are missing,
      // the message names ABALANCE because the block exits at this first failure.
      if (ABALANCE == null) {
        break missingId;
      }

      id = R.id.ACREDIT;
      TextView ACREDIT = ViewBindings.findChildViewById(rootView, id);
      if (ACREDIT == null) {
        break missingId;
      }

      id = R.id.ADEBIT;
      TextView ADEBIT = ViewBindings.findChildViewById(rootView, id);
      if (ADEBIT == null) {
        break missingId;
      }

      id = R.id.DOCCLASS;
      TextView DOCCLASS = ViewBindings.findChildViewById(rootView, id);
      if (DOCCLASS == null) {
        break missingId;
      }

      id = R.id.FORWHAT;
      TextView FORWHAT = ViewBindings.findChildViewById(rootView, id);
      if (FORWHAT == null) {
        break missingId;
      }

      id = R.id.TDATE;
      TextView TDATE = ViewBindings.findChildViewById(rootView, id);
      if (TDATE == null) {
        break missingId;
      }

      // All six references are non-null at this point. The cast assumes the root is a LinearLayout
      // and throws ClassCastException otherwise.
      return new ListAccStatBinding((LinearLayout) rootView, ABALANCE, ACREDIT, ADEBIT, DOCCLASS,
          FORWHAT, TDATE);
    }
    // Converts the failed numeric id into its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
