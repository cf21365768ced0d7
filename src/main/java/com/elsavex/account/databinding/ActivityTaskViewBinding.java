/*
 * Binds the task view screen's layout to typed references. inflate builds the view tree from
 * R.layout.activity_task_view and passes its root to bind. bind looks up nine required child views
 * by id and hands them, with the root cast to LinearLayout, to the private constructor. Callers
 * then read the public final fields or getRoot; no lookup is repeated, so the fields keep pointing
 * at the views found at bind time. The first child not found stops binding with a
 * NullPointerException that names it.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityTaskViewBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts it to LinearLayout, so a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelay;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView currentStatus;

  @NonNull
  public final TextView fromuser;

  @NonNull
  public final Button importDoc;

  @NonNull
  public final TextView message;

  @NonNull
  public final Toolbar toobar;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityTaskViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelay, @NonNull Button btnDone, @NonNull CardView cardView,
      @NonNull TextView currentStatus, @NonNull TextView fromuser, @NonNull Button importDoc,
      @NonNull TextView message, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelay = btnDelay;
    this.btnDone = btnDone;
    this.cardView = cardView;
    this.currentStatus = currentStatus;
    this.fromuser = fromuser;
    this.importDoc = importDoc;
    this.message = message;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes take no effect until a caller attaches it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root rather than parent, while parent
    // still supplies layout params; attaching is done by hand below. parent must be non-null
    // whenever attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.activity_task_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first miss breaks out, leaving id set to that view. For
    // example, if btn_cancel is found but btn_delay is not, the exception names btn_delay and the
    // later seven views are never searched.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_delay;
      Button btnDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnDelay == null) {
        break missingId;
      }

      id = R.id.btn_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.current_status;
      TextView currentStatus = ViewBindings.findChildViewById(rootView, id);
      if (currentStatus == null) {
        break missingId;
      }

      id = R.id.fromuser;
      TextView fromuser = ViewBindings.findChildViewById(rootView, id);
      if (fromuser == null) {
        break missingId;
      }

      id = R.id.import_doc;
      Button importDoc = ViewBindings.findChildViewById(rootView, id);
      if (importDoc == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivityTaskViewBinding((LinearLayout) rootView, btnCancel, btnDelay, btnDone,
          cardView, currentStatus, fromuser, importDoc, message, toobar);
    }
    // getResourceName returns the full package:type/entry form, so the message shows the id as it
    // is declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
