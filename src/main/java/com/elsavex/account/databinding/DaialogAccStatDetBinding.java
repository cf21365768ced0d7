/*
 * Binds the daialog_acc_stat_det layout: a LinearLayout root with a ListView, a
 * FloatingActionButton, several TextViews and an inner LinearLayout. Callers either inflate
 * through one of the inflate overloads or pass an inflated view to bind, and the inflate overloads
 * end in bind. bind finds ten descendants by id in a fixed order and stops at the first one that
 * is absent. It then throws a NullPointerException that names that id, so a returned binding never
 * has a null field.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class DaialogAccStatDetBinding implements ViewBinding {
  /**
   * The outermost LinearLayout, distinct from linearLayout4, which bind finds as a descendant.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView finalTotal;

  /**
   * A nested LinearLayout found by id, unlike the root, which is cast directly.
   */
  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ListView listAccStatDet;

  @NonNull
  public final TextView notes;

  @NonNull
  public final FloatingActionButton print;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView totalDiscount;

  @NonNull
  public final TextView totalTotal;

  /**
   * Private, so construction passes only through bind, which has already found every view.
   */
  private DaialogAccStatDetBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogTitle,
      @NonNull TextView finalTotal, @NonNull LinearLayout linearLayout4,
      @NonNull ListView listAccStatDet, @NonNull TextView notes,
      @NonNull FloatingActionButton print, @NonNull TextView textView19, @NonNull TextView textView20,
      @NonNull TextView totalDiscount, @NonNull TextView totalTotal) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.finalTotal = finalTotal;
    this.linearLayout4 = linearLayout4;
    this.listAccStatDet = listAccStatDet;
    this.notes = notes;
    this.print = print;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.totalDiscount = totalDiscount;
    this.totalTotal = totalTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaialogAccStatDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload for callers with no container. The root comes back detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaialogAccStatDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root, which is what bind casts. A given parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.daialog_acc_stat_det, parent, false);
    // attachToParent true requires a non-null parent, as addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaialogAccStatDetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The id is stored before each search. After a break it therefore identifies the view that was
    // absent, for example R.id.print if the button is missing while the first five lookups
    // succeeded.
    missingId: {
      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.final_total;
      TextView finalTotal = ViewBindings.findChildViewById(rootView, id);
      if (finalTotal == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.list_acc_stat_det;
      ListView listAccStatDet = ViewBindings.findChildViewById(rootView, id);
      if (listAccStatDet == null) {
        break missingId;
      }

      id = R.id.notes;
      TextView notes = ViewBindings.findChildViewById(rootView, id);
      if (notes == null) {
        break missingId;
      }

      id = R.id.print;
      // The assignment casts the found view to FloatingActionButton. A view with this id but of
      // another class throws ClassCastException rather than being reported as missing.
      FloatingActionButton print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.total_discount;
      TextView totalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (totalDiscount == null) {
        break missingId;
      }

      id = R.id.total_total;
      TextView totalTotal = ViewBindings.findChildViewById(rootView, id);
      if (totalTotal == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new DaialogAccStatDetBinding((LinearLayout) rootView, dialogTitle, finalTotal,
          linearLayout4, listAccStatDet, notes, print, textView19, textView20, totalDiscount,
          totalTotal);
    }
    // Resolves the id to its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
