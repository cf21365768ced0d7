/*
 * Holds typed references to the pos_inv_row layout: seven TextViews found by id, plus the root
 * LinearLayout, which is also exposed as parentRow. inflate creates the layout and delegates to
 * bind. bind checks each child in turn and throws naming the first missing id, so a returned
 * binding has every field set.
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

public final class PosInvRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView catname;

  @NonNull
  public final TextView discountFrm;

  /**
   * Refers to the same view as rootView.
   */
  @NonNull
  public final LinearLayout parentRow;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  private PosInvRowBinding(@NonNull LinearLayout rootView, @NonNull TextView catid,
      @NonNull TextView catname, @NonNull TextView discountFrm, @NonNull LinearLayout parentRow,
      @NonNull TextView price, @NonNull TextView qty, @NonNull TextView total, @NonNull TextView unit
      ) {
    this.rootView = rootView;
    this.catid = catid;
    this.catname = catname;
    this.discountFrm = discountFrm;
    this.parentRow = parentRow;
    this.price = price;
    this.qty = qty;
    this.total = total;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosInvRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosInvRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the returned view is the row itself. It is added to parent
    // afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.pos_inv_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosInvRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the id of the lookup in progress, so a break reports that view. catid is
    // checked first, then catname, discount_frm, price, qty, total and unit.
    missingId: {
      id = R.id.catid;
      TextView catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.catname;
      TextView catname = ViewBindings.findChildViewById(rootView, id);
      if (catname == null) {
        break missingId;
      }

      id = R.id.discount_frm;
      TextView discountFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountFrm == null) {
        break missingId;
      }

      // Cast between lookups: if the three earlier views exist but the root is not a LinearLayout,
      // this throws ClassCastException before price is ever looked up.
      LinearLayout parentRow = (LinearLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      return new PosInvRowBinding((LinearLayout) rootView, catid, catname, discountFrm, parentRow,
          price, qty, total, unit);
    }
    // Only reached through a break; the message carries the resource name of the missing id rather
    // than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
