/*
 * Wraps the dialog_chek_det layout in an object whose fields give typed access to its views:
 * eleven TextViews and one ListView under a LinearLayout root. inflate creates the layout and
 * forwards the root to bind, which looks each view up by id and constructs the binding only if all
 * twelve are found. A missing id makes bind throw at once, naming that id, so no partly filled
 * binding can exist. The fields are final and are written only by the private constructor.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

/**
 * Built solely by bind, since the constructor is private, so each field is assigned once and is
 * non-null.
 */
@SuppressWarnings("unused")
public final class DialogChekDetBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout because bind casts it to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView bankAcc;

  /**
   * cheksDet is the only ListView among the fields; none of the bound views is an EditText.
   */
  @NonNull
  public final ListView cheksDet;

  @NonNull
  public final TextView chequeClass;

  @NonNull
  public final TextView chequeDate;

  @NonNull
  public final TextView chequeId;

  @NonNull
  public final TextView chequeNo;

  @NonNull
  public final TextView curname;

  @NonNull
  public final TextView cvalue;

  @NonNull
  public final TextView docDate;

  @NonNull
  public final TextView firstname;

  @NonNull
  public final TextView ownername;

  private DialogChekDetBinding(@NonNull LinearLayout rootView, @NonNull TextView bank,
      @NonNull TextView bankAcc, @NonNull ListView cheksDet, @NonNull TextView chequeClass,
      @NonNull TextView chequeDate, @NonNull TextView chequeId, @NonNull TextView chequeNo,
      @NonNull TextView curname, @NonNull TextView cvalue, @NonNull TextView docDate,
      @NonNull TextView firstname, @NonNull TextView ownername) {
    this.rootView = rootView;
    this.bank = bank;
    this.bankAcc = bankAcc;
    this.cheksDet = cheksDet;
    this.chequeClass = chequeClass;
    this.chequeDate = chequeDate;
    this.chequeId = chequeId;
    this.chequeNo = chequeNo;
    this.curname = curname;
    this.cvalue = cvalue;
    this.docDate = docDate;
    this.firstname = firstname;
    this.ownername = ownername;
  }

  /**
   * Gives callers the root as a LinearLayout, a narrower type than the View that ViewBinding
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent given, the root's layout attributes are not converted into LayoutParams,
   * because there is no container type to create them for.
   */
  @NonNull
  public static DialogChekDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach; addView does it when attachToParent is true, so the
   * return value is still the layout root. In that case parent must not be null, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static DialogChekDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_chek_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a LinearLayout from this layout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static DialogChekDetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Views are searched in field order, so the first absent one is reported. If bank_acc and
    // doc_date are both missing, the block breaks at bank_acc, the second lookup, and doc_date is
    // never tried.
    missingId: {
      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_acc;
      TextView bankAcc = ViewBindings.findChildViewById(rootView, id);
      if (bankAcc == null) {
        break missingId;
      }

      id = R.id.cheks_det;
      ListView cheksDet = ViewBindings.findChildViewById(rootView, id);
      if (cheksDet == null) {
        break missingId;
      }

      id = R.id.cheque_class;
      TextView chequeClass = ViewBindings.findChildViewById(rootView, id);
      if (chequeClass == null) {
        break missingId;
      }

      id = R.id.cheque_date;
      TextView chequeDate = ViewBindings.findChildViewById(rootView, id);
      if (chequeDate == null) {
        break missingId;
      }

      id = R.id.cheque_id;
      TextView chequeId = ViewBindings.findChildViewById(rootView, id);
      if (chequeId == null) {
        break missingId;
      }

      id = R.id.cheque_no;
      TextView chequeNo = ViewBindings.findChildViewById(rootView, id);
      if (chequeNo == null) {
        break missingId;
      }

      id = R.id.curname;
      TextView curname = ViewBindings.findChildViewById(rootView, id);
      if (curname == null) {
        break missingId;
      }

      id = R.id.cvalue;
      TextView cvalue = ViewBindings.findChildViewById(rootView, id);
      if (cvalue == null) {
        break missingId;
      }

      id = R.id.doc_date;
      TextView docDate = ViewBindings.findChildViewById(rootView, id);
      if (docDate == null) {
        break missingId;
      }

      id = R.id.firstname;
      TextView firstname = ViewBindings.findChildViewById(rootView, id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.ownername;
      TextView ownername = ViewBindings.findChildViewById(rootView, id);
      if (ownername == null) {
        break missingId;
      }

      // Runs only when every one of the twelve lookups succeeded, which keeps all fields non-null.
      return new DialogChekDetBinding((LinearLayout) rootView, bank, bankAcc, cheksDet, chequeClass,
          chequeDate, chequeId, chequeNo, curname, cvalue, docDate, firstname, ownername);
    }
    // Converts the failed integer id into its package:id/entry name, so the message tells which
    // view is absent, for example cheque_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
