/*
 * Gives typed access to the list_view_inv_item layout: a LinearLayout root with six required
 * TextViews and one ImageView. Both inflate overloads route into bind, and bind refuses to build a
 * holder unless every child is found. Callers reading the public fields can therefore rely on none
 * of them being null.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ListViewInvItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller places into a list or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView CatBonus;

  @NonNull
  public final TextView CatCount;

  @NonNull
  public final TextView CatName;

  @NonNull
  public final TextView CatPrice;

  @NonNull
  public final TextView CatQty;

  @NonNull
  public final TextView CatUnit;

  @NonNull
  public final ImageView imgItemNotes;

  private ListViewInvItemBinding(@NonNull LinearLayout rootView, @NonNull TextView CatBonus,
      @NonNull TextView CatCount, @NonNull TextView CatName, @NonNull TextView CatPrice,
      @NonNull TextView CatQty, @NonNull TextView CatUnit, @NonNull ImageView imgItemNotes) {
    this.rootView = rootView;
    this.CatBonus = CatBonus;
    this.CatCount = CatCount;
    this.CatName = CatName;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.CatUnit = CatUnit;
    this.imgItemNotes = imgItemNotes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListViewInvItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes get no params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListViewInvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but attaching is left to addView below, and only when
    // attachToParent is true. parent must then be non-null.
    View root = inflater.inflate(R.layout.list_view_inv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListViewInvItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // The label and the local String declared after the block share a name, which Java allows
    // because labels live in their own namespace. If all six TextViews are found but no view has
    // img_item_notes, id is left at that ID and the message names it. Each found view is also cast
    // to its declared type, so a matching ID on the wrong class throws ClassCastException.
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

      id = R.id.CatName;
      TextView CatName = ViewBindings.findChildViewById(rootView, id);
      if (CatName == null) {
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

      id = R.id.CatUnit;
      TextView CatUnit = ViewBindings.findChildViewById(rootView, id);
      if (CatUnit == null) {
        break missingId;
      }

      id = R.id.img_item_notes;
      ImageView imgItemNotes = ViewBindings.findChildViewById(rootView, id);
      if (imgItemNotes == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast.
      return new ListViewInvItemBinding((LinearLayout) rootView, CatBonus, CatCount, CatName,
          CatPrice, CatQty, CatUnit, imgItemNotes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
