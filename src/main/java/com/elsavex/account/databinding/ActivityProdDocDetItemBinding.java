/*
 * Binds the activity_prod_doc_det_item layout, a LinearLayout root holding a toolbar and four
 * EditText fields: catId, catName, qty and unit. inflate creates the view tree and delegates to
 * bind. bind resolves the five children by ID in a fixed order and constructs the object only when
 * each is found. Otherwise it throws NullPointerException naming the first ID it could not find.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityProdDocDetItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText catId;

  @NonNull
  public final EditText catName;

  @NonNull
  public final EditText qty;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final EditText unit;

  /**
   * Parameters follow the alphabetical order of the field names, with toobar between qty and unit;
   * since four of them are EditText, a call with two of those swapped would still compile.
   */
  private ActivityProdDocDetItemBinding(@NonNull LinearLayout rootView, @NonNull EditText catId,
      @NonNull EditText catName, @NonNull EditText qty, @NonNull Toolbar toobar,
      @NonNull EditText unit) {
    this.rootView = rootView;
    this.catId = catId;
    this.catName = catName;
    this.qty = qty;
    this.toobar = toobar;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProdDocDetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdDocDetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent only supplies layout parameters here; attaching happens in the next
    // step so that the returned view is the layout root.
    View root = inflater.inflate(R.layout.activity_prod_doc_det_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdDocDetItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.cat_id;
      EditText catId = ViewBindings.findChildViewById(rootView, id);
      if (catId == null) {
        break missingId;
      }

      id = R.id.cat_name;
      EditText catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.unit;
      EditText unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ActivityProdDocDetItemBinding((LinearLayout) rootView, catId, catName, qty,
          toobar, unit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName can itself throw Resources.NotFoundException if the id is not defined in the
    // resources of rootView's context.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
