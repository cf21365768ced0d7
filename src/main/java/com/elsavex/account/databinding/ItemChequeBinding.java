/*
 * Wraps the item_cheque layout, a LinearLayout holding four TextViews for bank, date, number and
 * value, as one object of final fields. The static inflate overloads create the views and hand
 * them to bind; bind finds each by id and the private constructor stores them, so every field is
 * non-null once construction returns.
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

public final class ItemChequeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chequeBank;

  @NonNull
  public final TextView chequeDate;

  @NonNull
  public final TextView chequeNo;

  @NonNull
  public final TextView chequeValue;

  private ItemChequeBinding(@NonNull LinearLayout rootView, @NonNull TextView chequeBank,
      @NonNull TextView chequeDate, @NonNull TextView chequeNo, @NonNull TextView chequeValue) {
    this.rootView = rootView;
    this.chequeBank = chequeBank;
    this.chequeDate = chequeDate;
    this.chequeNo = chequeNo;
    this.chequeValue = chequeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChequeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChequeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; with the one-argument form parent is
    // null, so the root is created without them and is not attached.
    View root = inflater.inflate(R.layout.item_cheque, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChequeBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Order is cheque_bank, cheque_date, cheque_no, cheque_value; id is reassigned before each
    // lookup, which is what lets the error below report the one that failed.
    missingId: {
      id = R.id.cheque_bank;
      TextView chequeBank = ViewBindings.findChildViewById(rootView, id);
      if (chequeBank == null) {
        break missingId;
      }

      id = R.id.cheque_date;
      TextView chequeDate = ViewBindings.findChildViewById(rootView, id);
      if (chequeDate == null) {
        break missingId;
      }

      id = R.id.cheque_no;
      TextView chequeNo = ViewBindings.findChildViewById(rootView, id);
      if (chequeNo == null) {
        break missingId;
      }

      id = R.id.cheque_value;
      TextView chequeValue = ViewBindings.findChildViewById(rootView, id);
      if (chequeValue == null) {
        break missingId;
      }

      return new ItemChequeBinding((LinearLayout) rootView, chequeBank, chequeDate, chequeNo,
          chequeValue);
    }
    // Reached only through a break, because the labeled block otherwise always ends in a return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
