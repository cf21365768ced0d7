/*
 * Binds the chek_list layout: a LinearLayout root holding five TextViews that callers fill with
 * text. inflate inflates the layout and defers to bind, and bind resolves the five ids in order.
 * bind throws a NullPointerException naming the first id it cannot find, so a returned object
 * always has all five fields set.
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

public final class ChekListBinding implements ViewBinding {
  /**
   * The root LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView BankName;

  @NonNull
  public final TextView ChequeBankAcc;

  @NonNull
  public final TextView ChequeCDATE;

  @NonNull
  public final TextView ChequeChequeNo;

  @NonNull
  public final TextView Debit;

  /**
   * Reachable only through bind, which passes views it has already found.
   */
  private ChekListBinding(@NonNull LinearLayout rootView, @NonNull TextView BankName,
      @NonNull TextView ChequeBankAcc, @NonNull TextView ChequeCDATE,
      @NonNull TextView ChequeChequeNo, @NonNull TextView Debit) {
    this.rootView = rootView;
    this.BankName = BankName;
    this.ChequeBankAcc = ChequeBankAcc;
    this.ChequeCDATE = ChequeCDATE;
    this.ChequeChequeNo = ChequeChequeNo;
    this.Debit = Debit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChekListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container. The root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChekListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent, which is the
    // view bind expects.
    View root = inflater.inflate(R.layout.chek_list, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChekListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup records its id first. If, for example, Cheque_CDATE is missing, control leaves
    // the block with id equal to R.id.Cheque_CDATE and the remaining two ids are never searched.
    missingId: {
      id = R.id.BankName;
      TextView BankName = ViewBindings.findChildViewById(rootView, id);
      if (BankName == null) {
        break missingId;
      }

      id = R.id.Cheque_BankAcc;
      TextView ChequeBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (ChequeBankAcc == null) {
        break missingId;
      }

      id = R.id.Cheque_CDATE;
      TextView ChequeCDATE = ViewBindings.findChildViewById(rootView, id);
      if (ChequeCDATE == null) {
        break missingId;
      }

      id = R.id.Cheque_ChequeNo;
      TextView ChequeChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (ChequeChequeNo == null) {
        break missingId;
      }

      id = R.id.Debit;
      TextView Debit = ViewBindings.findChildViewById(rootView, id);
      if (Debit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, otherwise ClassCastException is
      // thrown even though all five children were found.
      return new ChekListBinding((LinearLayout) rootView, BankName, ChequeBankAcc, ChequeCDATE,
          ChequeChequeNo, Debit);
    }
    // Looks up the resource name for the failing id so the message carries a readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
