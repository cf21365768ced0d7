/*
 * Binds the activity_customers layout, a LinearLayout root with a RecyclerView, two inner
 * LinearLayouts, a SearchView, three Spinners and a Toolbar. inflate builds the tree and passes it
 * to bind, which searches eight ids in order and returns a binding only when all are found,
 * throwing NullPointerException for the first missing one. The drawer field is not searched for:
 * it is the root itself, so drawer and getRoot refer to the same view.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityCustomersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView customersRecyelar;

  /**
   * The same object as rootView; bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final LinearLayout drawer;

  @NonNull
  public final LinearLayout linearItinerary;

  @NonNull
  public final LinearLayout linearItineraryLabels;

  /**
   * The platform android.widget.SearchView, as imported, not the appcompat one; callers using this
   * field need that class.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Spinner spinnerArea;

  @NonNull
  public final Spinner spinnerDays;

  @NonNull
  public final Spinner spinnerLine;

  @NonNull
  public final Toolbar toobar;

  private ActivityCustomersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView customersRecyelar, @NonNull LinearLayout drawer,
      @NonNull LinearLayout linearItinerary, @NonNull LinearLayout linearItineraryLabels,
      @NonNull SearchView searchView, @NonNull Spinner spinnerArea, @NonNull Spinner spinnerDays,
      @NonNull Spinner spinnerLine, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.customersRecyelar = customersRecyelar;
    this.drawer = drawer;
    this.linearItinerary = linearItinerary;
    this.linearItineraryLabels = linearItineraryLabels;
    this.searchView = searchView;
    this.spinnerArea = spinnerArea;
    this.spinnerDays = spinnerDays;
    this.spinnerLine = spinnerLine;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; attachToParent true requires a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_customers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.customers_recyelar;
      RecyclerView customersRecyelar = ViewBindings.findChildViewById(rootView, id);
      if (customersRecyelar == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root cannot be missing; id stays at
      // R.id.customers_recyelar, already found, so it can never name this view in an error.
      LinearLayout drawer = (LinearLayout) rootView;

      id = R.id.linear_itinerary;
      LinearLayout linearItinerary = ViewBindings.findChildViewById(rootView, id);
      if (linearItinerary == null) {
        break missingId;
      }

      id = R.id.linear_itinerary_labels;
      LinearLayout linearItineraryLabels = ViewBindings.findChildViewById(rootView, id);
      if (linearItineraryLabels == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.spinner_area;
      Spinner spinnerArea = ViewBindings.findChildViewById(rootView, id);
      if (spinnerArea == null) {
        break missingId;
      }

      id = R.id.spinner_days;
      Spinner spinnerDays = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDays == null) {
        break missingId;
      }

      id = R.id.spinner_line;
      Spinner spinnerLine = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLine == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as drawer; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityCustomersBinding((LinearLayout) rootView, customersRecyelar, drawer,
          linearItinerary, linearItineraryLabels, searchView, spinnerArea, spinnerDays, spinnerLine,
          toobar);
    }
    // Reached only by a break; the message carries the resource name of the first id not found,
    // e.g. R.id.spinner_days when that Spinner is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
