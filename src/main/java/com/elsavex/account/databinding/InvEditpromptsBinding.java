/*
 * Holds typed references to the inv_editprompts layout: a LinearLayout root with three EditText
 * inputs for bonus, price and qty, and two TextViews. Callers get an instance from either inflate
 * overload, or from bind on an existing view; bind looks each view up by id and refuses to build a
 * partial holder.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class InvEditpromptsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText bonus;

  /**
   * Same object as rootView; both names point at the LinearLayout root.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final EditText price;

  @NonNull
  public final TextView promptsName;

  @NonNull
  public final TextView promptsTotal;

  @NonNull
  public final EditText qty;

  private InvEditpromptsBinding(@NonNull LinearLayout rootView, @NonNull EditText bonus,
      @NonNull LinearLayout layoutRoot, @NonNull EditText price, @NonNull TextView promptsName,
      @NonNull TextView promptsTotal, @NonNull EditText qty) {
    this.rootView = rootView;
    this.bonus = bonus;
    this.layoutRoot = layoutRoot;
    this.price = price;
    this.promptsName = promptsName;
    this.promptsTotal = promptsTotal;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvEditpromptsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvEditpromptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters, and the false flag keeps the inflater from
    // attaching, so attaching happens once, below; a null parent with attachToParent true throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.inv_editprompts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvEditpromptsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Lookups run in the fixed order bonus, price, prompts_name, prompts_total, qty and stop at
    // the first absent view: if price is missing, the exception names price and the later ids are
    // never checked.
    missingId: {
      id = R.id.bonus;
      EditText bonus = ViewBindings.findChildViewById(rootView, id);
      if (bonus == null) {
        break missingId;
      }

      // Once bonus is found, this cast throws ClassCastException if the given root is not a
      // LinearLayout, before any further lookups.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.prompts_name;
      TextView promptsName = ViewBindings.findChildViewById(rootView, id);
      if (promptsName == null) {
        break missingId;
      }

      id = R.id.prompts_total;
      TextView promptsTotal = ViewBindings.findChildViewById(rootView, id);
      if (promptsTotal == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      return new InvEditpromptsBinding((LinearLayout) rootView, bonus, layoutRoot, price,
          promptsName, promptsTotal, qty);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends with id/
    // and the missing entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
