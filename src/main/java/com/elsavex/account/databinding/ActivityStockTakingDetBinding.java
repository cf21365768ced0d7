/*
 * Binds the activity_stock_taking_det layout: a LinearLayout root and thirteen child views, among
 * them text inputs, a toggle, buttons, a list, an autocomplete field and two spinners. Either
 * inflate overload creates the tree and passes its root to bind. bind finds each child by id in
 * declaration order and builds the instance only after every lookup has succeeded, so no field of
 * a returned binding is null. The first child it cannot find stops the process with a
 * NullPointerException that names the id. A child of the wrong class stops it with a
 * ClassCastException at the assignment that receives it.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityStockTakingDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText Notes;

  @NonNull
  public final ToggleButton autoadd;

  @NonNull
  public final Button barcodeCamera;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final AppCompatAutoCompleteTextView myautocomplete;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final EditText searchview;

  /**
   * Typed as AppCompatSpinner, while store below is a plain Spinner, so only this field gives the
   * AppCompat type without a cast.
   */
  @NonNull
  public final AppCompatSpinner spinnerTriggers;

  @NonNull
  public final Spinner store;

  @NonNull
  public final Toolbar toobar;

  /**
   * Reached only from bind, once all thirteen lookups have returned views; it only stores
   * references and does no further checks.
   */
  private ActivityStockTakingDetBinding(@NonNull LinearLayout rootView, @NonNull EditText Notes,
      @NonNull ToggleButton autoadd, @NonNull Button barcodeCamera,
      @NonNull LinearLayout linearLayout, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull AppCompatAutoCompleteTextView myautocomplete,
      @NonNull ImageButton searchBtn, @NonNull LinearLayout searchLinear,
      @NonNull EditText searchview, @NonNull AppCompatSpinner spinnerTriggers,
      @NonNull Spinner store, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.Notes = Notes;
    this.autoadd = autoadd;
    this.barcodeCamera = barcodeCamera;
    this.linearLayout = linearLayout;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.myautocomplete = myautocomplete;
    this.searchBtn = searchBtn;
    this.searchLinear = searchLinear;
    this.searchview = searchview;
    this.spinnerTriggers = spinnerTriggers;
    this.store = store;
    this.toobar = toobar;
  }

  /**
   * Returns the root with its concrete LinearLayout type, which is narrower than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root's layout params are not built against any container.
   */
  @NonNull
  public static ActivityStockTakingDetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so that inflate returns the layout root and not the parent; the root
   * is then added by hand. A true attachToParent needs a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityStockTakingDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_stock_taking_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockTakingDetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view in this order.
    // For example, if Notes and autoadd are found but barcode_camera is not, the loop stops at the
    // third step and barcode_camera is reported; later lookups such as store are never tried. A
    // rootView that is not a ViewGroup fails on Notes.
    missingId: {
      id = R.id.Notes;
      EditText Notes = ViewBindings.findChildViewById(rootView, id);
      if (Notes == null) {
        break missingId;
      }

      id = R.id.autoadd;
      ToggleButton autoadd = ViewBindings.findChildViewById(rootView, id);
      if (autoadd == null) {
        break missingId;
      }

      id = R.id.barcode_camera;
      Button barcodeCamera = ViewBindings.findChildViewById(rootView, id);
      if (barcodeCamera == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listview_view_inv;
      ListView listviewViewInv = ViewBindings.findChildViewById(rootView, id);
      if (listviewViewInv == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.myautocomplete;
      // findChildViewById is generic, so the cast to AppCompatAutoCompleteTextView happens at this
      // assignment. A view of a different class under this id throws ClassCastException rather
      // than breaking to the report below.
      AppCompatAutoCompleteTextView myautocomplete = ViewBindings.findChildViewById(rootView, id);
      if (myautocomplete == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.searchview;
      EditText searchview = ViewBindings.findChildViewById(rootView, id);
      if (searchview == null) {
        break missingId;
      }

      id = R.id.spinnerTriggers;
      AppCompatSpinner spinnerTriggers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTriggers == null) {
        break missingId;
      }

      id = R.id.store;
      // Declared as a plain Spinner, so a view of that class or of any subclass, AppCompatSpinner
      // included, passes here.
      Spinner store = ViewBindings.findChildViewById(rootView, id);
      if (store == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Runs only when all thirteen lookups have succeeded; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivityStockTakingDetBinding((LinearLayout) rootView, Notes, autoadd,
          barcodeCamera, linearLayout, listviewViewInv, ll4, myautocomplete, searchBtn, searchLinear,
          searchview, spinnerTriggers, store, toobar);
    }
    // The message carries the full resource name of the view that was not found, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
