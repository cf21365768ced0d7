/*
 * Binds R.layout.activity_pay_doc_det_item, which has a LinearLayout root, to nine EditText fields
 * and one Toolbar. inflate builds the tree and passes it to bind, and bind is the only path to the
 * private constructor. bind checks each id in a fixed order and builds the binding only when every
 * view is found, so callers never see a binding with a null field.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityPayDocDetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText accountName;

  @NonNull
  public final EditText accountid;

  @NonNull
  public final EditText chequeBankName;

  @NonNull
  public final EditText chequeBankNo;

  @NonNull
  public final EditText chequeDuoDate;

  @NonNull
  public final EditText chequeId;

  @NonNull
  public final EditText chequeNo;

  @NonNull
  public final EditText chequeOwnerName;

  /**
   * Uses the androidx.appcompat Toolbar type, so the layout element with the toobar id must be of
   * that class or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final EditText value;

  /**
   * Stores the references without checks; bind, the only caller, has already rejected any null
   * view.
   */
  private ActivityPayDocDetItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText accountName, @NonNull EditText accountid, @NonNull EditText chequeBankName,
      @NonNull EditText chequeBankNo, @NonNull EditText chequeDuoDate, @NonNull EditText chequeId,
      @NonNull EditText chequeNo, @NonNull EditText chequeOwnerName, @NonNull Toolbar toobar,
      @NonNull EditText value) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountid = accountid;
    this.chequeBankName = chequeBankName;
    this.chequeBankNo = chequeBankNo;
    this.chequeDuoDate = chequeDuoDate;
    this.chequeId = chequeId;
    this.chequeNo = chequeNo;
    this.chequeOwnerName = chequeOwnerName;
    this.toobar = toobar;
    this.value = value;
  }

  /**
   * Always returns the root cast in bind; attach this view, not a child field, when placing the
   * layout on screen.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayDocDetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_ attributes have nothing to be resolved against
    // and are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayDocDetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build fitting layout params, because attachToRoot is false. The
    // explicit addView below attaches the view when attachToParent asks for it.
    View root = inflater.inflate(R.layout.activity_pay_doc_det_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayDocDetItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup so that it still names the failing id when control breaks
    // out of this block.
    missingId: {
      id = R.id.account_name;
      EditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountid;
      EditText accountid = ViewBindings.findChildViewById(rootView, id);
      if (accountid == null) {
        break missingId;
      }

      id = R.id.cheque_bank_name;
      EditText chequeBankName = ViewBindings.findChildViewById(rootView, id);
      if (chequeBankName == null) {
        break missingId;
      }

      id = R.id.cheque_bank_no;
      EditText chequeBankNo = ViewBindings.findChildViewById(rootView, id);
      if (chequeBankNo == null) {
        break missingId;
      }

      // The id cheque_duo_date maps to the field chequeDuoDate; a change to the id in the layout
      // must be mirrored in this lookup.
      id = R.id.cheque_duo_date;
      EditText chequeDuoDate = ViewBindings.findChildViewById(rootView, id);
      if (chequeDuoDate == null) {
        break missingId;
      }

      id = R.id.cheque_id;
      EditText chequeId = ViewBindings.findChildViewById(rootView, id);
      if (chequeId == null) {
        break missingId;
      }

      id = R.id.cheque_no;
      EditText chequeNo = ViewBindings.findChildViewById(rootView, id);
      if (chequeNo == null) {
        break missingId;
      }

      id = R.id.cheque_owner_name;
      EditText chequeOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (chequeOwnerName == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The cast requires the root to be a
      // LinearLayout.
      return new ActivityPayDocDetItemBinding((LinearLayout) rootView, accountName, accountid,
          chequeBankName, chequeBankNo, chequeDuoDate, chequeId, chequeNo, chequeOwnerName, toobar,
          value);
    }
    // getResourceName returns the package:type/entry form of id, so a missing cheque_no, for
    // example, yields a message ending in id/cheque_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
