/*
 * Gives typed access to the list_view_ret_inv_item layout: a LinearLayout root with seven required
 * TextView children. An instance is made only through bind, either directly or through one of the
 * inflate overloads. bind searches for each child in turn and stops at the first ID it cannot
 * find. As a result, a holder with any null field is never created.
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

public final class ListViewRetInvItemBinding implements ViewBinding {
  /**
   * The inflated root view; getRoot hands it back unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CatCount;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final TextView CatNamee;

  @NonNull
  public final TextView CatPrice;

  @NonNull
  public final TextView CatQty;

  @NonNull
  public final TextView CatQtyErr;

  @NonNull
  public final TextView CatQtyExp;

  private ListViewRetInvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView CatCount,
      @NonNull TextView CatName, @NonNull TextView CatNamee, @NonNull TextView CatPrice,
      @NonNull TextView CatQty, @NonNull TextView CatQtyErr, @NonNull TextView CatQtyExp) {
    this.rootView = rootView;
    this.CatCount = CatCount;
    this.CatName = CatName;
    this.CatNamee = CatNamee;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.CatQtyErr = CatQtyErr;
    this.CatQtyExp = CatQtyExp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewRetInvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach: the root is returned detached, with no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewRetInvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching here and again in addView would add
    // the view twice. addView runs only when attachToParent is true, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_view_ret_inv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewRetInvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The order of the lookups decides which ID the error reports. For example, if CatCount,
    // CatName and CatNamee resolve but CatPrice does not, the throw below reports CatPrice, even
    // if CatQtyErr and CatQtyExp are missing too. A found view of the wrong class throws
    // ClassCastException at its assignment instead of reaching the throw.
    missingId: {
      id = R.id.CatCount;
      TextView CatCount = ViewBindings.findChildViewById(rootView, id);
      if (CatCount == null) {
        break missingId;
      }

      id = R.id.CatName;
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
        break missingId;
      }

      id = R.id.CatNamee;
      TextView CatNamee = ViewBindings.findChildViewById(rootView, id);
      if (CatNamee == null) {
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

      id = R.id.CatQtyErr;
      TextView CatQtyErr = ViewBindings.findChildViewById(rootView, id);
      if (CatQtyErr == null) {
        break missingId;
      }

      id = R.id.CatQtyExp;
      TextView CatQtyExp = ViewBindings.findChildViewById(rootView, id);
      if (CatQtyExp == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the root is a LinearLayout.
      return new ListViewRetInvItemBinding((LinearLayout) rootView, CatCount, CatName, CatNamee,
          CatPrice, CatQty, CatQtyErr, CatQtyExp);
    }
    // The ID left in id after the break is turned into its package:type/entry resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
