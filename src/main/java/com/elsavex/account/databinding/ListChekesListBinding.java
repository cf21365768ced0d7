/*
 * Holds the six text views of the list_chekes_list layout, BANKN, CDATE, CHEKNO, CVALUE, chekcur
 * and textView18, under a LinearLayout root. The inflate methods build the tree and pass it to
 * bind. bind finds each view by id in that order, then either returns a complete binding or
 * throws, naming the first id it could not find.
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

public final class ListChekesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field is looked up by the id of the same spelling and case; for example, BANKN is looked
   * up by R.id.BANKN.
   */
  @NonNull
  public final TextView BANKN;

  @NonNull
  public final TextView CDATE;

  @NonNull
  public final TextView CHEKNO;

  @NonNull
  public final TextView CVALUE;

  @NonNull
  public final TextView chekcur;

  @NonNull
  public final TextView textView18;

  /**
   * Private; only bind calls it, once all six lookups have succeeded.
   */
  private ListChekesListBinding(@NonNull LinearLayout rootView, @NonNull TextView BANKN,
      @NonNull TextView CDATE, @NonNull TextView CHEKNO, @NonNull TextView CVALUE,
      @NonNull TextView chekcur, @NonNull TextView textView18) {
    this.rootView = rootView;
    this.BANKN = BANKN;
    this.CDATE = CDATE;
    this.CHEKNO = CHEKNO;
    this.CVALUE = CVALUE;
    this.chekcur = chekcur;
    this.textView18 = textView18;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListChekesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the manual addView runs only when attachToParent is true
   * and needs a non-null parent.
   */
  @NonNull
  public static ListChekesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_chekes_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListChekesListBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure path can still report it after the
    // break.
    int id;
    missingId: {
      id = R.id.BANKN;
      TextView BANKN = ViewBindings.findChildViewById(rootView, id);
      if (BANKN == null) {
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
      if (CVALUE == null) {
        break missingId;
      }

      id = R.id.chekcur;
      TextView chekcur = ViewBindings.findChildViewById(rootView, id);
      if (chekcur == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException if the layout's root is not a
      // LinearLayout.
      return new ListChekesListBinding((LinearLayout) rootView, BANKN, CDATE, CHEKNO, CVALUE,
          chekcur, textView18);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
