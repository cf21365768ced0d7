/*
 * Binds the dialog_preview_accstat layout to typed fields: two buttons, five check boxes, a
 * spinner and a text view under a LinearLayout root. Callers either use an inflate overload, which
 * inflates the layout and passes its root to bind, or call bind on a view tree inflated elsewhere.
 * bind looks up every child by id in a fixed order. It either returns a fully populated instance
 * or throws, so a returned binding never holds a null view. An instance only holds references to
 * the views and keeps no other state.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate.
 */
public final class DialogPreviewAccstatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  @NonNull
  public final CheckBox checkShowInv;

  @NonNull
  public final CheckBox checkShowPaydoc;

  @NonNull
  public final CheckBox checkShowPinv;

  @NonNull
  public final CheckBox checkShowRecdoc;

  @NonNull
  public final CheckBox checkShowRetinv;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView txtDia;

  private DialogPreviewAccstatBinding(@NonNull LinearLayout rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull CheckBox checkShowInv, @NonNull CheckBox checkShowPaydoc,
      @NonNull CheckBox checkShowPinv, @NonNull CheckBox checkShowRecdoc,
      @NonNull CheckBox checkShowRetinv, @NonNull Spinner spinner2, @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.checkShowInv = checkShowInv;
    this.checkShowPaydoc = checkShowPaydoc;
    this.checkShowPinv = checkShowPinv;
    this.checkShowRecdoc = checkShowRecdoc;
    this.checkShowRetinv = checkShowRetinv;
    this.spinner2 = spinner2;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPreviewAccstatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPreviewAccstatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. attachToRoot
    // stays false so the call returns this layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.dialog_preview_accstat, parent, false);
    if (attachToParent) {
      // When attachToParent is true, a null parent makes this throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPreviewAccstatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so a break leaves id naming the view that was
      // not found. If several views are missing, only the first in this order is reported.
      id = R.id.btn_no;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.check_show_inv;
      CheckBox checkShowInv = ViewBindings.findChildViewById(rootView, id);
      if (checkShowInv == null) {
        break missingId;
      }

      id = R.id.check_show_paydoc;
      CheckBox checkShowPaydoc = ViewBindings.findChildViewById(rootView, id);
      if (checkShowPaydoc == null) {
        break missingId;
      }

      id = R.id.check_show_pinv;
      CheckBox checkShowPinv = ViewBindings.findChildViewById(rootView, id);
      if (checkShowPinv == null) {
        break missingId;
      }

      id = R.id.check_show_recdoc;
      CheckBox checkShowRecdoc = ViewBindings.findChildViewById(rootView, id);
      if (checkShowRecdoc == null) {
        break missingId;
      }

      id = R.id.check_show_retinv;
      CheckBox checkShowRetinv = ViewBindings.findChildViewById(rootView, id);
      if (checkShowRetinv == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view given to bind is not a LinearLayout.
      return new DialogPreviewAccstatBinding((LinearLayout) rootView, btnNo, btnYes, checkShowInv,
          checkShowPaydoc, checkShowPinv, checkShowRecdoc, checkShowRetinv, spinner2, txtDia);
    }
    // Example: if btn_no and btn_yes are present but check_show_inv is absent, id still holds
    // check_show_inv's id. The message then ends with that resource name, in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
