/*
 * Binds the activity_create_category layout, a LinearLayout root with ten EditTexts, two Spinners
 * and a Toolbar, and exposes each as a final field. inflate creates the tree and calls bind, which
 * searches the thirteen ids in a fixed order from barcode to unit. The private constructor runs
 * only when all thirteen lookups succeed; otherwise bind throws NullPointerException naming the
 * first id it could not find, so a caller either gets a complete binding or none.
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

public final class ActivityCreateCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText barcode;

  @NonNull
  public final Spinner catBasicSet;

  @NonNull
  public final EditText catName;

  @NonNull
  public final EditText catid;

  @NonNull
  public final EditText color;

  @NonNull
  public final EditText costPrice;

  @NonNull
  public final EditText model;

  @NonNull
  public final EditText orgid;

  @NonNull
  public final EditText salePrice1;

  @NonNull
  public final EditText size;

  @NonNull
  public final EditText spno;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Spinner unit;

  /**
   * Takes every view in the same order bind finds them; a new layout view needs a field, a
   * parameter here and a lookup in bind, kept in the same order.
   */
  private ActivityCreateCategoryBinding(@NonNull LinearLayout rootView, @NonNull EditText barcode,
      @NonNull Spinner catBasicSet, @NonNull EditText catName, @NonNull EditText catid,
      @NonNull EditText color, @NonNull EditText costPrice, @NonNull EditText model,
      @NonNull EditText orgid, @NonNull EditText salePrice1, @NonNull EditText size,
      @NonNull EditText spno, @NonNull Toolbar toolbar, @NonNull Spinner unit) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.catBasicSet = catBasicSet;
    this.catName = catName;
    this.catid = catid;
    this.color = color;
    this.costPrice = costPrice;
    this.model = model;
    this.orgid = orgid;
    this.salePrice1 = salePrice1;
    this.size = size;
    this.spno = spno;
    this.toolbar = toolbar;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no container supplies layout params for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the parent build layout params while the
    // addView below does the attaching; attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_create_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup assigns id before searching, so when a view is missing the break leaves that id
    // for the error message. Example: with color absent, id is R.id.color and cost_price through
    // unit are never searched.
    missingId: {
      id = R.id.barcode;
      EditText barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.cat_basic_set;
      Spinner catBasicSet = ViewBindings.findChildViewById(rootView, id);
      if (catBasicSet == null) {
        break missingId;
      }

      id = R.id.cat_name;
      EditText catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.catid;
      EditText catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.color;
      EditText color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      id = R.id.cost_price;
      EditText costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.model;
      EditText model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.orgid;
      EditText orgid = ViewBindings.findChildViewById(rootView, id);
      if (orgid == null) {
        break missingId;
      }

      // The resource id is sale_price_1 while the field is salePrice1; underscores are dropped and
      // the following letter or digit joins the name.
      id = R.id.sale_price_1;
      EditText salePrice1 = ViewBindings.findChildViewById(rootView, id);
      if (salePrice1 == null) {
        break missingId;
      }

      id = R.id.size;
      EditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.spno;
      EditText spno = ViewBindings.findChildViewById(rootView, id);
      if (spno == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup: it runs only when all twelve earlier views exist, so a missing unit is
      // reported only if nothing before it is missing.
      id = R.id.unit;
      Spinner unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new ActivityCreateCategoryBinding((LinearLayout) rootView, barcode, catBasicSet,
          catName, catid, color, costPrice, model, orgid, salePrice1, size, spno, toolbar, unit);
    }
    // getResourceName turns the saved numeric id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
