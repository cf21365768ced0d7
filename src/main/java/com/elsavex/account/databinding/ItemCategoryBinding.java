/*
 * Gives typed access to the item_category layout: a LinearLayout root and four TextViews found by
 * the ids catid, catname, catnamee and qty. Both inflate overloads pass the new view tree to bind,
 * which resolves each id and either returns the finished holder or throws, naming the first id it
 * could not find.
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

public final class ItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView catname;

  @NonNull
  public final TextView catnamee;

  /**
   * This qty is a TextView, whereas the same id is an EditText in the inv_editprompts holder; each
   * holder types it by its own layout.
   */
  @NonNull
  public final TextView qty;

  private ItemCategoryBinding(@NonNull LinearLayout rootView, @NonNull TextView catid,
      @NonNull TextView catname, @NonNull TextView catnamee, @NonNull TextView qty) {
    this.rootView = rootView;
    this.catid = catid;
    this.catname = catname;
    this.catnamee = catnamee;
    this.qty = qty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and the flag false, so the root gets no layout
    // parameters from a parent and is not attached.
    View root = inflater.inflate(R.layout.item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoryBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Lookups go catid, catname, catnamee, qty; with catname absent, control breaks out after
    // catid succeeds and the thrown message names catname.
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

      id = R.id.catnamee;
      TextView catnamee = ViewBindings.findChildViewById(rootView, id);
      if (catnamee == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another type
      // that still holds all four ids.
      return new ItemCategoryBinding((LinearLayout) rootView, catid, catname, catnamee, qty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
