/*
 * Binds the views of the dialog_add_doc_det layout to typed fields, so callers can use them
 * without looking each one up. A caller either inflates the layout through one of the two inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up the thirteen required children by id in a fixed order. It then either builds the
 * binding from them plus the ScrollView root, or throws on the first child it cannot find. The
 * binding keeps no state beyond these final view references.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class DialogAddDocDetBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind casts the given view to ScrollView, so the
   * layout's top element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText ChequeBankAcc;

  @NonNull
  public final Spinner ChequeCBank;

  @NonNull
  public final EditText ChequeChequeNo;

  /**
   * The cheque date is split over three independent spinners bound to Cheque_dateDay,
   * Cheque_dateMonth and Cheque_dateYear, each looked up on its own in bind.
   */
  @NonNull
  public final Spinner ChequeDateDay;

  @NonNull
  public final Spinner ChequeDateMonth;

  @NonNull
  public final Spinner ChequeDateYear;

  @NonNull
  public final EditText Debit;

  @NonNull
  public final EditText Notes;

  @NonNull
  public final EditText bankBranchId;

  @NonNull
  public final EditText bankId;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final TextView textView4;

  /**
   * Private so instances come only from bind, which calls it only after every lookup returned a
   * non-null view.
   */
  private DialogAddDocDetBinding(@NonNull ScrollView rootView, @NonNull EditText ChequeBankAcc,
      @NonNull Spinner ChequeCBank, @NonNull EditText ChequeChequeNo,
      @NonNull Spinner ChequeDateDay, @NonNull Spinner ChequeDateMonth,
      @NonNull Spinner ChequeDateYear, @NonNull EditText Debit, @NonNull EditText Notes,
      @NonNull EditText bankBranchId, @NonNull EditText bankId, @NonNull Button btnAdd,
      @NonNull Button btnCancel, @NonNull TextView textView4) {
    this.rootView = rootView;
    this.ChequeBankAcc = ChequeBankAcc;
    this.ChequeCBank = ChequeCBank;
    this.ChequeChequeNo = ChequeChequeNo;
    this.ChequeDateDay = ChequeDateDay;
    this.ChequeDateMonth = ChequeDateMonth;
    this.ChequeDateYear = ChequeDateYear;
    this.Debit = Debit;
    this.Notes = Notes;
    this.bankBranchId = bankBranchId;
    this.bankId = bankId;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddDocDetBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root's layout attributes are not turned into layout params,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddDocDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout's own root, which
    // bind needs, rather than parent; a given parent still supplies layout params, and attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.dialog_add_doc_det, parent, false);
    // parent must be non-null whenever attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddDocDetBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that was missing, and
    // the error message after the block reports it.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below, and only a full pass of all
    // thirteen lookups reaches the return.
    missingId: {
      // Lookups run in this order, so when several views are missing, only the first one in this
      // order is reported.
      id = R.id.Cheque_BankAcc;
      EditText ChequeBankAcc = ViewBindings.findChildViewById(rootView, id);
      if (ChequeBankAcc == null) {
        break missingId;
      }

      id = R.id.Cheque_CBank;
      Spinner ChequeCBank = ViewBindings.findChildViewById(rootView, id);
      if (ChequeCBank == null) {
        break missingId;
      }

      id = R.id.Cheque_ChequeNo;
      EditText ChequeChequeNo = ViewBindings.findChildViewById(rootView, id);
      if (ChequeChequeNo == null) {
        break missingId;
      }

      id = R.id.Cheque_dateDay;
      Spinner ChequeDateDay = ViewBindings.findChildViewById(rootView, id);
      if (ChequeDateDay == null) {
        break missingId;
      }

      id = R.id.Cheque_dateMonth;
      Spinner ChequeDateMonth = ViewBindings.findChildViewById(rootView, id);
      if (ChequeDateMonth == null) {
        break missingId;
      }

      id = R.id.Cheque_dateYear;
      Spinner ChequeDateYear = ViewBindings.findChildViewById(rootView, id);
      if (ChequeDateYear == null) {
        break missingId;
      }

      id = R.id.Debit;
      EditText Debit = ViewBindings.findChildViewById(rootView, id);
      if (Debit == null) {
        break missingId;
      }

      id = R.id.Notes;
      EditText Notes = ViewBindings.findChildViewById(rootView, id);
      if (Notes == null) {
        break missingId;
      }

      id = R.id.bank_branch_id;
      EditText bankBranchId = ViewBindings.findChildViewById(rootView, id);
      if (bankBranchId == null) {
        break missingId;
      }

      id = R.id.bank_id;
      EditText bankId = ViewBindings.findChildViewById(rootView, id);
      if (bankId == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root view is not a ScrollView, even when every
      // child was found.
      return new DialogAddDocDetBinding((ScrollView) rootView, ChequeBankAcc, ChequeCBank,
          ChequeChequeNo, ChequeDateDay, ChequeDateMonth, ChequeDateYear, Debit, Notes,
          bankBranchId, bankId, btnAdd, btnCancel, textView4);
    }
    // Example: if only bank_id is missing, the first nine lookups succeed and id is left at
    // R.id.bank_id. getResourceName then gives a package:type/entry name ending in id/bank_id, and
    // that name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
