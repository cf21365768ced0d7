/*
 * Holds the four text views of the list_category_item layout under a LinearLayout root. inflate
 * creates the view tree and hands it to bind. bind resolves each child by id and returns a binding
 * only when all four are found; otherwise it throws with the first missing id's name.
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

public final class ListCategoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final TextView itemqty;

  @NonNull
  public final TextView saleprice;

  /**
   * Reachable only from bind, so all four text fields are non-null in every instance.
   */
  private ListCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView catid,
      @NonNull TextView itemname, @NonNull TextView itemqty, @NonNull TextView saleprice) {
    this.rootView = rootView;
    this.catid = catid;
    this.itemname = itemname;
    this.itemqty = itemqty;
    this.saleprice = saleprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout params; the root is added to it only when
   * attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ListCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: catid is checked first and saleprice last, so a tree missing
    // both reports catid.
    missingId: {
      id = R.id.catid;
      TextView catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.itemqty;
      TextView itemqty = ViewBindings.findChildViewById(rootView, id);
      if (itemqty == null) {
        break missingId;
      }

      id = R.id.saleprice;
      TextView saleprice = ViewBindings.findChildViewById(rootView, id);
      if (saleprice == null) {
        break missingId;
      }

      return new ListCategoryItemBinding((LinearLayout) rootView, catid, itemname, itemqty,
          saleprice);
    }
    // Because id is assigned before each lookup, it identifies the view whose lookup broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
