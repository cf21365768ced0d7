/*
 * Binds the dialog_print_proddoc layout to typed fields: a LinearLayout root holding cancel and
 * print buttons, two check boxes and a text view. inflate builds the view tree and hands its root
 * to bind. bind resolves each child by id and returns an instance only when all five are found.
 * Otherwise it throws with the missing view's resource name.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class DialogPrintProddocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final CheckBox chekPrintCatName;

  @NonNull
  public final CheckBox chekPrintProdCat;

  @NonNull
  public final TextView txtDia;

  /**
   * Only bind calls this, after checking that every argument is non-null, so the public fields are
   * never null.
   */
  private DialogPrintProddocBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPrint, @NonNull CheckBox chekPrintCatName, @NonNull CheckBox chekPrintProdCat,
      @NonNull TextView txtDia) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPrint = btnPrint;
    this.chekPrintCatName = chekPrintCatName;
    this.chekPrintProdCat = chekPrintProdCat;
    this.txtDia = txtDia;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrintProddocBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrintProddocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, not the parent.
    // Attaching, when requested, is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_print_proddoc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrintProddocBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in a fixed order: cancel, print, the two check boxes, then txt_dia. The first
      // null breaks out with id set to that view.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.chek_print_cat_name;
      CheckBox chekPrintCatName = ViewBindings.findChildViewById(rootView, id);
      if (chekPrintCatName == null) {
        break missingId;
      }

      id = R.id.chek_print_prod_cat;
      CheckBox chekPrintProdCat = ViewBindings.findChildViewById(rootView, id);
      if (chekPrintProdCat == null) {
        break missingId;
      }

      id = R.id.txt_dia;
      TextView txtDia = ViewBindings.findChildViewById(rootView, id);
      if (txtDia == null) {
        break missingId;
      }

      return new DialogPrintProddocBinding((LinearLayout) rootView, btnCancel, btnPrint,
          chekPrintCatName, chekPrintProdCat, txtDia);
    }
    // Example: if only chek_print_prod_cat is absent, the first three lookups succeed, id holds
    // its id, and the thrown message names id/chek_print_prod_cat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
