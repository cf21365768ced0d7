/*
 * Wraps the dialog_edit_doc_det layout in an object with a typed field for each of its fourteen
 * child views: six EditTexts, four Spinners, three Buttons and one TextView, under a LinearLayout
 * root. inflate creates the tree and passes its root to bind, which finds each view by id and
 * calls the private constructor only when all are present. Otherwise it throws for the first
 * missing id. The field names come from the ids with underscores removed and the following letter
 * upper-cased, so Cheque_dateDay becomes ChequeDateDay and bank_branch_id becomes bankBranchId.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

/**
 * Instances come only from bind; the private constructor assigns each final field exactly once,
 * and none is null.
 */
@SuppressWarnings("unused")
public final class DialogEditDocDetBinding implements ViewBinding {
  /**
   * Private, returned by getRoot; typed LinearLayout because bind casts the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText ChequeBankAcc;

  @NonNull
  public final Spinner ChequeCBank;

  @NonNull
  public final EditText ChequeChequeNo;

  /**
   * The date is held in three separate Spinners, day, month and year, rather than one picker view.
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
  public final Button btnCancel;

  @NonNull
  public final Button btnDel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView textView4;

  private DialogEditDocDetBinding(@NonNull LinearLayout rootView, @NonNull EditText ChequeBankAcc,
      @NonNull Spinner ChequeCBank, @NonNull EditText ChequeChequeNo,
      @NonNull Spinner ChequeDateDay, @NonNull Spinner ChequeDateMonth,
      @NonNull Spinner ChequeDateYear, @NonNull EditText Debit, @NonNull EditText Notes,
      @NonNull EditText bankBranchId, @NonNull EditText bankId, @NonNull Button btnCancel,
      @NonNull Button btnDel, @NonNull Button btnSave, @NonNull TextView textView4) {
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
    this.btnCancel = btnCancel;
    this.btnDel = btnDel;
    this.btnSave = btnSave;
    this.textView4 = textView4;
  }

  /**
   * Narrows the declared View return to LinearLayout so callers can use layout methods without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout attributes are not turned into LayoutParams, since there
   * is no container type to create them for.
   */
  @NonNull
  public static DialogEditDocDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only guides LayoutParams creation; attaching is a separate addView call, so the
   * method still returns a binding around the layout root. Passing attachToParent true with a null
   * parent makes addView throw NullPointerException.
   */
  @NonNull
  public static DialogEditDocDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_edit_doc_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs this layout's root as a LinearLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogEditDocDetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups go in field order, starting with Cheque_BankAcc and ending with textView4, and the
    // first absent id ends the search. With Debit and btn_save both missing, the block breaks at
    // Debit, the seventh lookup, and btn_save is never tried.
    missingId: {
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

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_del;
      Button btnDel = ViewBindings.findChildViewById(rootView, id);
      if (btnDel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups found their view, so every constructor argument is
      // non-null.
      return new DialogEditDocDetBinding((LinearLayout) rootView, ChequeBankAcc, ChequeCBank,
          ChequeChequeNo, ChequeDateDay, ChequeDateMonth, ChequeDateYear, Debit, Notes,
          bankBranchId, bankId, btnCancel, btnDel, btnSave, textView4);
    }
    // The failed id becomes its package:id/entry name; ids such as Cheque_CBank keep their
    // original casing in that message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
