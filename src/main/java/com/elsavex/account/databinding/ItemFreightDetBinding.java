/*
 * Gives typed access to the item_freight_det layout: seven TextViews under a LinearLayout root,
 * with capitalised ids such as CatName and TotalCatQty. Both inflate overloads end in bind, which
 * resolves the seven ids in order and builds the holder only when all are present. The holder
 * keeps no state beyond these final references, so each instance stays tied to the view tree it
 * was bound to.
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

public final class ItemFreightDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names match the capitalised ids exactly, which is why they start with a capital letter,
   * unlike the fields of the other holders.
   */
  @NonNull
  public final TextView CatBonus;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final TextView CatNameE;

  /**
   * CatNamex, CatNameE and CatName are three separate views, each with its own id.
   */
  @NonNull
  public final TextView CatNamex;

  @NonNull
  public final TextView CatQty;

  /**
   * CatQty2 is a separate view from CatQty and TotalCatQty, and all three are required.
   */
  @NonNull
  public final TextView CatQty2;

  @NonNull
  public final TextView TotalCatQty;

  private ItemFreightDetBinding(@NonNull LinearLayout rootView, @NonNull TextView CatBonus,
      @NonNull TextView CatName, @NonNull TextView CatNameE, @NonNull TextView CatNamex,
      @NonNull TextView CatQty, @NonNull TextView CatQty2, @NonNull TextView TotalCatQty) {
    this.rootView = rootView;
    this.CatBonus = CatBonus;
    this.CatName = CatName;
    this.CatNameE = CatNameE;
    this.CatNamex = CatNamex;
    this.CatQty = CatQty;
    this.CatQty2 = CatQty2;
    this.TotalCatQty = TotalCatQty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreightDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreightDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; addView below attaches the view, and a null
    // parent with the flag true throws NullPointerException there.
    View root = inflater.inflate(R.layout.item_freight_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreightDetBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Order is CatBonus, CatName, CatNameE, CatNamex, CatQty, CatQty2, TotalCatQty; if CatQty2 is
    // absent, the five earlier lookups succeed, the sixth breaks out and the message names
    // CatQty2.
    missingId: {
      id = R.id.CatBonus;
      TextView CatBonus = ViewBindings.findChildViewById(rootView, id);
      if (CatBonus == null) {
        break missingId;
      }

      id = R.id.CatName;
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
        break missingId;
      }

      id = R.id.CatNameE;
      TextView CatNameE = ViewBindings.findChildViewById(rootView, id);
      if (CatNameE == null) {
        break missingId;
      }

      id = R.id.CatNamex;
      TextView CatNamex = ViewBindings.findChildViewById(rootView, id);
      if (CatNamex == null) {
        break missingId;
      }

      id = R.id.CatQty;
      TextView CatQty = ViewBindings.findChildViewById(rootView, id);
      if (CatQty == null) {
        break missingId;
      }

      id = R.id.CatQty2;
      TextView CatQty2 = ViewBindings.findChildViewById(rootView, id);
      if (CatQty2 == null) {
        break missingId;
      }

      id = R.id.TotalCatQty;
      TextView TotalCatQty = ViewBindings.findChildViewById(rootView, id);
      if (TotalCatQty == null) {
        break missingId;
      }

      return new ItemFreightDetBinding((LinearLayout) rootView, CatBonus, CatName, CatNameE,
          CatNamex, CatQty, CatQty2, TotalCatQty);
    }
    // getResourceName resolves the numeric id left by the failed lookup into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
