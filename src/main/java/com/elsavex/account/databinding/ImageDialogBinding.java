/*
 * Wraps the image_dialog layout, a FrameLayout root holding one ImageView, so callers get typed
 * references instead of looking views up by id. Both inflate overloads end in bind, which checks
 * that the ImageView is present and builds the holder; the constructor is private, so bind is the
 * only way an instance is made.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ImageDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as the root returned by getRoot, exposed under the layout's own name.
   */
  @NonNull
  public final FrameLayout imageDialogRoot;

  private ImageDialogBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout imageDialogRoot) {
    this.rootView = rootView;
    this.image = image;
    this.imageDialogRoot = imageDialogRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the flag false lets parent supply layout parameters without adding the view;
    // the add is done separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // No lookup is needed here because this is the root itself; a root of another class throws
      // ClassCastException.
      FrameLayout imageDialogRoot = (FrameLayout) rootView;

      return new ImageDialogBinding((FrameLayout) rootView, image, imageDialogRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
