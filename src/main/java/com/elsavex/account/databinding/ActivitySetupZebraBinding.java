/*
 * Binds the activity_setup_zebra layout: a LinearLayout root holding a button, an image view, the
 * mediaType spinner, two EditText inputs for printer name and address, and a text label. It has no
 * toolbar. inflate builds the tree and delegates to bind. bind resolves all six children in a
 * fixed order and calls the private constructor only when every lookup succeeds, so each public
 * field is non-null once an instance exists.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivitySetupZebraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button7;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final Spinner mediaType;

  /**
   * printerAddress and printerName are both EditText, so their text can be read from and written
   * to through this binding.
   */
  @NonNull
  public final EditText printerAddress;

  @NonNull
  public final EditText printerName;

  @NonNull
  public final TextView textView21;

  /**
   * Two of the parameters are EditText; passing printerName and printerAddress in the wrong order
   * would compile but bind each field to the other view.
   */
  private ActivitySetupZebraBinding(@NonNull LinearLayout rootView, @NonNull Button button7,
      @NonNull ImageView imageView3, @NonNull Spinner mediaType, @NonNull EditText printerAddress,
      @NonNull EditText printerName, @NonNull TextView textView21) {
    this.rootView = rootView;
    this.button7 = button7;
    this.imageView3 = imageView3;
    this.mediaType = mediaType;
    this.printerAddress = printerAddress;
    this.printerName = printerName;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetupZebraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetupZebraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that inflate returns the inflated root; the parent, if any, only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.activity_setup_zebra, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetupZebraBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.button7;
      Button button7 = ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      // The ID keeps camel case (imageView3), unlike media_type and printer_address, and must be
      // spelled the same way in the layout.
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.media_type;
      Spinner mediaType = ViewBindings.findChildViewById(rootView, id);
      if (mediaType == null) {
        break missingId;
      }

      id = R.id.printer_address;
      EditText printerAddress = ViewBindings.findChildViewById(rootView, id);
      if (printerAddress == null) {
        break missingId;
      }

      id = R.id.printer_name;
      EditText printerName = ViewBindings.findChildViewById(rootView, id);
      if (printerName == null) {
        break missingId;
      }

      // The last of the six lookups; a missing textView21 is reported only if the five views
      // before it were found.
      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new ActivitySetupZebraBinding((LinearLayout) rootView, button7, imageView3, mediaType,
          printerAddress, printerName, textView21);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins a fixed prefix with the resource name of the failed ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
