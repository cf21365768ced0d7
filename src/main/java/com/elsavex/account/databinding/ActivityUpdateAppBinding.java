/*
 * Binds R.layout.activity_update_app, whose root is a ConstraintLayout, to typed fields for a
 * button, a progress bar and two text views. inflate builds the tree and hands its root to bind.
 * bind finds each child by id in a fixed order and constructs the binding once all four are
 * present. A missing child ends binding with a NullPointerException naming it.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityUpdateAppBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout to match the cast in bind; getRoot returns this exact type, so
   * callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button2;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textViewProgressBytes;

  @NonNull
  public final TextView textViewProgressPercent;

  private ActivityUpdateAppBinding(@NonNull ConstraintLayout rootView, @NonNull Button button2,
      @NonNull ProgressBar progressBar, @NonNull TextView textViewProgressBytes,
      @NonNull TextView textViewProgressPercent) {
    this.rootView = rootView;
    this.button2 = button2;
    this.progressBar = progressBar;
    this.textViewProgressBytes = textViewProgressBytes;
    this.textViewProgressPercent = textViewProgressPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without layout params until the root is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.activity_update_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateAppBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is button2, progressBar, textViewProgressBytes, textViewProgressPercent. If
    // progressBar is missing, id is R.id.progressBar at the break and both text views go
    // unsearched.
    missingId: {
      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textViewProgressBytes;
      TextView textViewProgressBytes = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressBytes == null) {
        break missingId;
      }

      id = R.id.textViewProgressPercent;
      TextView textViewProgressPercent = ViewBindings.findChildViewById(rootView, id);
      if (textViewProgressPercent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is changed away from
      // ConstraintLayout.
      return new ActivityUpdateAppBinding((ConstraintLayout) rootView, button2, progressBar,
          textViewProgressBytes, textViewProgressPercent);
    }
    // getResourceName turns the last id tried into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
