/*
 * Binds the activity_add_customer layout, a LinearLayout root holding five EditTexts, one Spinner
 * and one appcompat Toolbar, to final typed fields. inflate builds the tree and passes it to bind.
 * bind finds each view by ID in field order and returns the binding only if all seven are present;
 * otherwise it throws with the resource name of the first missing ID.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityAddCustomerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Address, Mobile, Name, Note and OfficePhone1 keep the capitalized spelling of their layout
   * IDs, so they read like type names but are ordinary instance fields.
   */
  @NonNull
  public final EditText Address;

  @NonNull
  public final EditText Mobile;

  @NonNull
  public final EditText Name;

  @NonNull
  public final EditText Note;

  @NonNull
  public final EditText OfficePhone1;

  /**
   * The field curidSpinner maps to the ID curid_spinner: underscores in IDs become camelCase in
   * field names, as in the other bindings.
   */
  @NonNull
  public final Spinner curidSpinner;

  /**
   * The field is typed as androidx.appcompat.widget.Toolbar, so the view with ID toobar must be
   * that class or a subclass; a framework android.widget.Toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toobar;

  private ActivityAddCustomerBinding(@NonNull LinearLayout rootView, @NonNull EditText Address,
      @NonNull EditText Mobile, @NonNull EditText Name, @NonNull EditText Note,
      @NonNull EditText OfficePhone1, @NonNull Spinner curidSpinner, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.Address = Address;
    this.Mobile = Mobile;
    this.Name = Name;
    this.Note = Note;
    this.OfficePhone1 = OfficePhone1;
    this.curidSpinner = curidSpinner;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false defers attachment so that bind gets the layout root; a given parent only provides
    // LayoutParams.
    View root = inflater.inflate(R.layout.activity_add_customer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCustomerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.Address;
      EditText Address = ViewBindings.findChildViewById(rootView, id);
      if (Address == null) {
        break missingId;
      }

      id = R.id.Mobile;
      EditText Mobile = ViewBindings.findChildViewById(rootView, id);
      if (Mobile == null) {
        break missingId;
      }

      id = R.id.Name;
      EditText Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Note;
      EditText Note = ViewBindings.findChildViewById(rootView, id);
      if (Note == null) {
        break missingId;
      }

      id = R.id.OfficePhone1;
      EditText OfficePhone1 = ViewBindings.findChildViewById(rootView, id);
      if (OfficePhone1 == null) {
        break missingId;
      }

      id = R.id.curid_spinner;
      Spinner curidSpinner = ViewBindings.findChildViewById(rootView, id);
      if (curidSpinner == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityAddCustomerBinding((LinearLayout) rootView, Address, Mobile, Name, Note,
          OfficePhone1, curidSpinner, toobar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
