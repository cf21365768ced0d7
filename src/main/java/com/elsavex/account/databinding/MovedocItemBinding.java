/*
 * Gives typed access to the movedoc_item layout: a LinearLayout root holding a CardView and seven
 * required TextViews. Callers get an instance from an inflate overload or from bind on an existing
 * view. bind checks all eight children in a fixed order before it constructs the holder. The
 * CardView is a child looked up like the others, not the root.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class MovedocItemBinding implements ViewBinding {
  /**
   * The view that getRoot returns, distinct from cardView, which sits under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView accName;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView docDate;

  @NonNull
  public final TextView docNo;

  @NonNull
  public final TextView fromstoreId;

  @NonNull
  public final TextView fromstoreNamee;

  @NonNull
  public final TextView syncStatus;

  @NonNull
  public final TextView tostoreId;

  /**
   * Private; bind supplies every argument after it has confirmed each is non-null.
   */
  private MovedocItemBinding(@NonNull LinearLayout rootView, @NonNull TextView accName,
      @NonNull CardView cardView, @NonNull TextView docDate, @NonNull TextView docNo,
      @NonNull TextView fromstoreId, @NonNull TextView fromstoreNamee,
      @NonNull TextView syncStatus, @NonNull TextView tostoreId) {
    this.rootView = rootView;
    this.accName = accName;
    this.cardView = cardView;
    this.docDate = docDate;
    this.docNo = docNo;
    this.fromstoreId = fromstoreId;
    this.fromstoreNamee = fromstoreNamee;
    this.syncStatus = syncStatus;
    this.tostoreId = tostoreId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MovedocItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so no parent-based layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MovedocItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. addView below does it when attachToParent is
    // true, and then parent must not be null or the call throws NullPointerException.
    View root = inflater.inflate(R.layout.movedoc_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MovedocItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    // Only the first failing lookup is reported. For example, if acc_name, cardView and doc_date
    // resolve but doc_no is absent, id stays at doc_no and the later lookups never run. A view
    // found under an ID but of another class, such as a TextView under cardView, throws
    // ClassCastException at its assignment.
    missingId: {
      id = R.id.acc_name;
      TextView accName = ViewBindings.findChildViewById(rootView, id);
      if (accName == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.doc_date;
      TextView docDate = ViewBindings.findChildViewById(rootView, id);
      if (docDate == null) {
        break missingId;
      }

      id = R.id.doc_no;
      TextView docNo = ViewBindings.findChildViewById(rootView, id);
      if (docNo == null) {
        break missingId;
      }

      id = R.id.fromstore_id;
      TextView fromstoreId = ViewBindings.findChildViewById(rootView, id);
      if (fromstoreId == null) {
        break missingId;
      }

      id = R.id.fromstore_namee;
      TextView fromstoreNamee = ViewBindings.findChildViewById(rootView, id);
      if (fromstoreNamee == null) {
        break missingId;
      }

      id = R.id.sync_status;
      TextView syncStatus = ViewBindings.findChildViewById(rootView, id);
      if (syncStatus == null) {
        break missingId;
      }

      id = R.id.tostore_id;
      TextView tostoreId = ViewBindings.findChildViewById(rootView, id);
      if (tostoreId == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new MovedocItemBinding((LinearLayout) rootView, accName, cardView, docDate, docNo,
          fromstoreId, fromstoreNamee, syncStatus, tostoreId);
    }
    // The ID that failed is turned into its full package:type/entry resource name so the message
    // shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
