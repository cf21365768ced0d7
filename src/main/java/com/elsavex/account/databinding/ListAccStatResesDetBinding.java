/*
 * Binds the list_acc_stat_reses_det layout, which has four TextViews under a LinearLayout root.
 * Either inflate overload builds the tree and passes the root to bind. bind finds each view by an
 * identically named id and constructs the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first id not found.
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

public final class ListAccStatResesDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ACCOUNTIDN;

  @NonNull
  public final TextView CDATE;

  @NonNull
  public final TextView CHEKNO;

  @NonNull
  public final TextView CVALUE;

  private ListAccStatResesDetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ACCOUNTIDN, @NonNull TextView CDATE, @NonNull TextView CHEKNO,
      @NonNull TextView CVALUE) {
    this.rootView = rootView;
    this.ACCOUNTIDN = ACCOUNTIDN;
    this.CDATE = CDATE;
    this.CHEKNO = CHEKNO;
    this.CVALUE = CVALUE;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccStatResesDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the overload below with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccStatResesDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout params. Attaching happens only through
    // addView below.
    View root = inflater.inflate(R.layout.list_acc_stat_reses_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccStatResesDetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.ACCOUNTIDN;
      TextView ACCOUNTIDN = ViewBindings.findChildViewById(rootView, id);
      // ACCOUNTIDN is searched first, so a missing ACCOUNTIDN view is reported even if others are
      // also absent.
      if (ACCOUNTIDN == null) {
        break missingId;
      }

      id = R.id.CDATE;
      TextView CDATE = ViewBindings.findChildViewById(rootView, id);
      if (CDATE == null) {
        break missingId;
      }

      id = R.id.CHEKNO;
      TextView CHEKNO = ViewBindings.findChildViewById(rootView, id);
      if (CHEKNO == null) {
        break missingId;
      }

      id = R.id.CVALUE;
      TextView CVALUE = ViewBindings.findChildViewById(rootView, id);
      // This is the final check. If only CVALUE is missing, no binding is made and the error names
      // CVALUE.
      if (CVALUE == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the inflated root has a different
      // type.
      return new ListAccStatResesDetBinding((LinearLayout) rootView, ACCOUNTIDN, CDATE, CHEKNO,
          CVALUE);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
