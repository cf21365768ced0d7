/*
 * Holds typed references to the views of the activity_print_rfid layout: a LinearLayout root with
 * a toolbar, two buttons, five read-only TextView fields and one EditText. Either inflate overload
 * builds the view tree and hands it to bind. bind finds each required child by ID and only then
 * calls the private constructor, so a returned instance never carries a null field. A layout
 * missing any of the nine views, or whose root is not a LinearLayout, fails inside bind instead of
 * producing a partial binding.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityPrintRfidBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the same view that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView barcode;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button button4;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView catname;

  /**
   * count is the only editable input in this layout; barcode, catid, catname, epc and serial are
   * plain TextView objects.
   */
  @NonNull
  public final EditText count;

  @NonNull
  public final TextView epc;

  @NonNull
  public final TextView serial;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so that an instance can only be obtained through bind, after every view has been
   * found.
   */
  private ActivityPrintRfidBinding(@NonNull LinearLayout rootView, @NonNull TextView barcode,
      @NonNull Button btnPrint, @NonNull Button button4, @NonNull TextView catid,
      @NonNull TextView catname, @NonNull EditText count, @NonNull TextView epc,
      @NonNull TextView serial, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.btnPrint = btnPrint;
    this.button4 = button4;
    this.catid = catid;
    this.catname = catname;
    this.count = count;
    this.epc = epc;
    this.serial = serial;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrintRfidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout parameters
    // for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrintRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so that inflate returns the layout's own root rather than parent,
    // which is what bind needs; a non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_print_rfid, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true; with null this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrintRfidBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.barcode;
      TextView barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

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

      id = R.id.count;
      EditText count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.epc;
      TextView epc = ViewBindings.findChildViewById(rootView, id);
      if (epc == null) {
        break missingId;
      }

      id = R.id.serial;
      TextView serial = ViewBindings.findChildViewById(rootView, id);
      if (serial == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root element is not a LinearLayout.
      return new ActivityPrintRfidBinding((LinearLayout) rootView, barcode, btnPrint, button4,
          catid, catname, count, epc, serial, toolbar);
    }
    // id still holds the last lookup tried, so if, for example, btn_print is absent, the message
    // ends with its full resource name in the form package:id/btn_print.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
