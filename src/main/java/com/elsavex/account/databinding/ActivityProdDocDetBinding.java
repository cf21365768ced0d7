/*
 * Binds the activity_prod_doc_det layout: a LinearLayout root holding a toolbar, a button, two
 * list views and two spinners. bind checks the six children in a fixed order and builds the
 * instance only after all of them are found, so each public field is set once and is non-null for
 * the life of the object. The binding keeps no state beyond these view references and does nothing
 * with them after construction.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityProdDocDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddMaterials;

  @NonNull
  public final ListView list1;

  @NonNull
  public final ListView list2;

  @NonNull
  public final Spinner stockStoreSpinner;

  @NonNull
  public final Spinner storeSpinner;

  /**
   * Looked up through R.id.toobar, so the layout must declare a view with exactly that ID.
   */
  @NonNull
  public final Toolbar toobar;

  private ActivityProdDocDetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddMaterials, @NonNull ListView list1, @NonNull ListView list2,
      @NonNull Spinner stockStoreSpinner, @NonNull Spinner storeSpinner,
      @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.btnAddMaterials = btnAddMaterials;
    this.list1 = list1;
    this.list2 = list2;
    this.stockStoreSpinner = stockStoreSpinner;
    this.storeSpinner = storeSpinner;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, already typed as LinearLayout rather than View.
    return rootView;
  }

  @NonNull
  public static ActivityProdDocDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProdDocDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prod_doc_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProdDocDetBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor is never
    // reached with a null view.
    missingId: {
      id = R.id.btn_add_materials;
      Button btnAddMaterials = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMaterials == null) {
        break missingId;
      }

      id = R.id.list1;
      ListView list1 = ViewBindings.findChildViewById(rootView, id);
      if (list1 == null) {
        break missingId;
      }

      id = R.id.list2;
      ListView list2 = ViewBindings.findChildViewById(rootView, id);
      if (list2 == null) {
        break missingId;
      }

      id = R.id.stock_store_spinner;
      Spinner stockStoreSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stockStoreSpinner == null) {
        break missingId;
      }

      id = R.id.store_spinner;
      Spinner storeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (storeSpinner == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order; list1 and list2 share a type,
      // as do the two spinners, so swapping either pair would still compile.
      return new ActivityProdDocDetBinding((LinearLayout) rootView, btnAddMaterials, list1, list2,
          stockStoreSpinner, storeSpinner, toobar);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
