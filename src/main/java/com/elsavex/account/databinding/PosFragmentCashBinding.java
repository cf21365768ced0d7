/*
 * Binds the pos_fragment_cash layout: twelve add buttons, a clear button, the cashv input field, a
 * list view and two total labels. bind finds each child by id under the given root, and the first
 * one not found ends the lookups with a NullPointerException naming it. The class works on its own
 * through inflate. It also works through bind on a view included in another layout, as
 * PosDialogSaveInvBinding does with its curs view.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class PosFragmentCashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The twelve add buttons are separate fields with nothing linking them. bind looks them up in
   * the order add1, add10, add11, add12, add2 and so on. If add2 and add10 are both missing, the
   * error names add10.
   */
  @NonNull
  public final Button add1;

  @NonNull
  public final Button add10;

  @NonNull
  public final Button add11;

  @NonNull
  public final Button add12;

  @NonNull
  public final Button add2;

  @NonNull
  public final Button add3;

  @NonNull
  public final Button add4;

  @NonNull
  public final Button add5;

  @NonNull
  public final Button add6;

  @NonNull
  public final Button add7;

  @NonNull
  public final Button add8;

  @NonNull
  public final Button add9;

  /**
   * The only editable view in this binding.
   */
  @NonNull
  public final EditText cashv;

  @NonNull
  public final Button clear;

  /**
   * The layout's root itself, not a child, so it is the same object as rootView and the one
   * getRoot returns. It is never looked up by id and can never be reported missing.
   */
  @NonNull
  public final LinearLayout frameCash;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView totalInv;

  @NonNull
  public final TextView totalInvEq;

  /**
   * Only stores references. bind has already done every null check.
   */
  private PosFragmentCashBinding(@NonNull LinearLayout rootView, @NonNull Button add1,
      @NonNull Button add10, @NonNull Button add11, @NonNull Button add12, @NonNull Button add2,
      @NonNull Button add3, @NonNull Button add4, @NonNull Button add5, @NonNull Button add6,
      @NonNull Button add7, @NonNull Button add8, @NonNull Button add9, @NonNull EditText cashv,
      @NonNull Button clear, @NonNull LinearLayout frameCash, @NonNull ListView listview,
      @NonNull TextView totalInv, @NonNull TextView totalInvEq) {
    this.rootView = rootView;
    this.add1 = add1;
    this.add10 = add10;
    this.add11 = add11;
    this.add12 = add12;
    this.add2 = add2;
    this.add3 = add3;
    this.add4 = add4;
    this.add5 = add5;
    this.add6 = add6;
    this.add7 = add7;
    this.add8 = add8;
    this.add9 = add9;
    this.cashv = cashv;
    this.clear = clear;
    this.frameCash = frameCash;
    this.listview = listview;
    this.totalInv = totalInv;
    this.totalInvEq = totalInvEq;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosFragmentCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosFragmentCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the layout root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.pos_fragment_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in may come from inside another layout. It must be a LinearLayout, because it
   * is cast twice below.
   */
  @NonNull
  public static PosFragmentCashBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.add1;
      Button add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.add10;
      Button add10 = ViewBindings.findChildViewById(rootView, id);
      if (add10 == null) {
        break missingId;
      }

      id = R.id.add11;
      Button add11 = ViewBindings.findChildViewById(rootView, id);
      if (add11 == null) {
        break missingId;
      }

      id = R.id.add12;
      Button add12 = ViewBindings.findChildViewById(rootView, id);
      if (add12 == null) {
        break missingId;
      }

      id = R.id.add2;
      Button add2 = ViewBindings.findChildViewById(rootView, id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.add3;
      Button add3 = ViewBindings.findChildViewById(rootView, id);
      if (add3 == null) {
        break missingId;
      }

      id = R.id.add4;
      Button add4 = ViewBindings.findChildViewById(rootView, id);
      if (add4 == null) {
        break missingId;
      }

      id = R.id.add5;
      Button add5 = ViewBindings.findChildViewById(rootView, id);
      if (add5 == null) {
        break missingId;
      }

      id = R.id.add6;
      Button add6 = ViewBindings.findChildViewById(rootView, id);
      if (add6 == null) {
        break missingId;
      }

      id = R.id.add7;
      Button add7 = ViewBindings.findChildViewById(rootView, id);
      if (add7 == null) {
        break missingId;
      }

      id = R.id.add8;
      Button add8 = ViewBindings.findChildViewById(rootView, id);
      if (add8 == null) {
        break missingId;
      }

      id = R.id.add9;
      Button add9 = ViewBindings.findChildViewById(rootView, id);
      if (add9 == null) {
        break missingId;
      }

      id = R.id.cashv;
      EditText cashv = ViewBindings.findChildViewById(rootView, id);
      if (cashv == null) {
        break missingId;
      }

      id = R.id.clear;
      Button clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, because a child lookup searches only beneath
      // the root and would not return the root itself. A root of another type throws
      // ClassCastException at this point, after fourteen lookups have already succeeded.
      LinearLayout frameCash = (LinearLayout) rootView;

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.total_inv;
      TextView totalInv = ViewBindings.findChildViewById(rootView, id);
      if (totalInv == null) {
        break missingId;
      }

      id = R.id.total_inv_eq;
      TextView totalInvEq = ViewBindings.findChildViewById(rootView, id);
      if (totalInvEq == null) {
        break missingId;
      }

      // rootView is passed both as the root and again as frameCash, so both fields hold the same
      // view.
      return new PosFragmentCashBinding((LinearLayout) rootView, add1, add10, add11, add12, add2,
          add3, add4, add5, add6, add7, add8, add9, cashv, clear, frameCash, listview, totalInv,
          totalInvEq);
    }
    // Builds the message from the readable name of whichever id the break left in id. When this
    // binding is built inside PosDialogSaveInvBinding, this is the exception that caller sees.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
