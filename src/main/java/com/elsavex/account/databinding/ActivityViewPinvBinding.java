/*
 * Gives typed access to the root and seventeen child views of the activity_view_pinv layout, one
 * of them a CustomAutoCompleteView. Either inflate overload builds the tree and passes its root to
 * bind. bind checks each required id in a fixed order and stops at the first one missing. When all
 * are present, bind passes them to the private constructor, which stores them as final references.
 * The binding does not follow views that are swapped out of the tree after bind returns.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;
import com.elsavex.account.views.CustomAutoCompleteView;

public final class ActivityViewPinvBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, matching the cast applied in bind; getRoot exposes it
   * with that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CatBonus;

  @NonNull
  public final TextView CatCount;

  @NonNull
  public final TextView CatPrice;

  @NonNull
  public final TextView CatQty;

  @NonNull
  public final EditText DisCountP;

  @NonNull
  public final EditText DisCountV;

  @NonNull
  public final TextView DocValue;

  @NonNull
  public final EditText Notes;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final CustomAutoCompleteView myautocomplete;

  @NonNull
  public final AppCompatSpinner spinnerTriggers;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final EditText total;

  /**
   * Reachable only from bind, so every stored reference has been checked against null first.
   */
  private ActivityViewPinvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CatBonus,
      @NonNull TextView CatCount, @NonNull TextView CatPrice, @NonNull TextView CatQty,
      @NonNull EditText DisCountP, @NonNull EditText DisCountV, @NonNull TextView DocValue,
      @NonNull EditText Notes, @NonNull LinearLayout linearLayout, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull CustomAutoCompleteView myautocomplete,
      @NonNull AppCompatSpinner spinnerTriggers, @NonNull TextView textView22,
      @NonNull TextView textView9, @NonNull Toolbar toobar, @NonNull EditText total) {
    this.rootView = rootView;
    this.CatBonus = CatBonus;
    this.CatCount = CatCount;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.DisCountP = DisCountP;
    this.DisCountV = DisCountV;
    this.DocValue = DocValue;
    this.Notes = Notes;
    this.linearLayout = linearLayout;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.myautocomplete = myautocomplete;
    this.spinnerTriggers = spinnerTriggers;
    this.textView22 = textView22;
    this.textView9 = textView9;
    this.toobar = toobar;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityViewPinvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewPinvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching. A given parent only shapes the root's layout params, and
    // the returned view is the new root, which is what bind must receive. Attaching happens
    // afterwards by hand, only when asked.
    View root = inflater.inflate(R.layout.activity_view_pinv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewPinvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block to the throw. Example: if myautocomplete is
    // absent, the eleven lookups from CatBonus to ll4 succeed, and the message then names
    // id/myautocomplete. spinnerTriggers, textView22, textView9, toobar and total are never
    // searched.
    missingId: {
      id = R.id.CatBonus;
      TextView CatBonus = ViewBindings.findChildViewById(rootView, id);
      if (CatBonus == null) {
        break missingId;
      }

      id = R.id.CatCount;
      TextView CatCount = ViewBindings.findChildViewById(rootView, id);
      if (CatCount == null) {
        break missingId;
      }

      id = R.id.CatPrice;
      TextView CatPrice = ViewBindings.findChildViewById(rootView, id);
      if (CatPrice == null) {
        break missingId;
      }

      id = R.id.CatQty;
      TextView CatQty = ViewBindings.findChildViewById(rootView, id);
      if (CatQty == null) {
        break missingId;
      }

      // The id DisCount_P is bound to field DisCountP, and Doc_Value and listview_view_inv are
      // renamed the same way. The R.id names, not the field names, must match the layout.
      id = R.id.DisCount_P;
      EditText DisCountP = ViewBindings.findChildViewById(rootView, id);
      if (DisCountP == null) {
        break missingId;
      }

      id = R.id.DisCount_V;
      EditText DisCountV = ViewBindings.findChildViewById(rootView, id);
      if (DisCountV == null) {
        break missingId;
      }

      id = R.id.Doc_Value;
      TextView DocValue = ViewBindings.findChildViewById(rootView, id);
      if (DocValue == null) {
        break missingId;
      }

      id = R.id.Notes;
      EditText Notes = ViewBindings.findChildViewById(rootView, id);
      if (Notes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listview_view_inv;
      ListView listviewViewInv = ViewBindings.findChildViewById(rootView, id);
      if (listviewViewInv == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.myautocomplete;
      // Resolved straight to CustomAutoCompleteView. A view with this id but of a different class
      // throws ClassCastException here rather than breaking out.
      CustomAutoCompleteView myautocomplete = ViewBindings.findChildViewById(rootView, id);
      if (myautocomplete == null) {
        break missingId;
      }

      id = R.id.spinnerTriggers;
      AppCompatSpinner spinnerTriggers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTriggers == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.total;
      EditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // All seventeen views are non-null at this point. The cast needs the layout's top element to
      // be a ConstraintLayout, or it throws ClassCastException.
      return new ActivityViewPinvBinding((ConstraintLayout) rootView, CatBonus, CatCount, CatPrice,
          CatQty, DisCountP, DisCountV, DocValue, Notes, linearLayout, listviewViewInv, ll4,
          myautocomplete, spinnerTriggers, textView22, textView9, toobar, total);
    }
    // Only reached through a break, so id names the first required view not found, given in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
