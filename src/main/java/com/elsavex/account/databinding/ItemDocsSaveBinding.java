/*
 * Holds the four TextViews of the item_docs_save layout, balance, credit, debit and itemTitle,
 * under a LinearLayout root. inflate produces the view tree and bind turns it into this holder,
 * checking each id in turn and throwing on the first missing one, so callers never see a null
 * field.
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

public final class ItemDocsSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields are final and set once by the private constructor, so a holder cannot be pointed at
   * another view tree afterwards.
   */
  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView credit;

  @NonNull
  public final TextView debit;

  @NonNull
  public final TextView itemTitle;

  private ItemDocsSaveBinding(@NonNull LinearLayout rootView, @NonNull TextView balance,
      @NonNull TextView credit, @NonNull TextView debit, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.balance = balance;
    this.credit = credit;
    this.debit = debit;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDocsSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDocsSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With the one-argument inflate, parent is null and the flag false, so the view neither takes
    // layout parameters from a parent nor is attached.
    View root = inflater.inflate(R.layout.item_docs_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDocsSaveBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Checked in order balance, credit, debit, item_title; a missing debit yields an error naming
    // debit even though balance and credit were found.
    missingId: {
      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.credit;
      TextView credit = ViewBindings.findChildViewById(rootView, id);
      if (credit == null) {
        break missingId;
      }

      id = R.id.debit;
      TextView debit = ViewBindings.findChildViewById(rootView, id);
      if (debit == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Constructor arguments follow the field order; all four are TextViews, so a swap here would
      // still compile.
      return new ItemDocsSaveBinding((LinearLayout) rootView, balance, credit, debit, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
