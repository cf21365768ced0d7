/*
 * Binds the fragment_customer_info layout: a LinearLayout root holding one ListView,
 * fragmentcustomerListview, and eleven LinearLayout children such as addInv, addOrder, chekin and
 * setCurrentLocation. bind checks all twelve ids in one labeled block and builds the binding only
 * if each is found; otherwise it throws, naming the first missing one. Both inflate overloads
 * inflate the layout without attaching, optionally add the root to parent, and then call bind. If
 * bind then throws, a root already added to parent stays there.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentCustomerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addInv;

  @NonNull
  public final LinearLayout addInvDispatch;

  @NonNull
  public final LinearLayout addOrder;

  @NonNull
  public final LinearLayout addPDispatch;

  @NonNull
  public final LinearLayout addPinv;

  @NonNull
  public final LinearLayout addPretinv;

  @NonNull
  public final LinearLayout addRecdoc;

  @NonNull
  public final LinearLayout chekin;

  @NonNull
  public final ListView fragmentcustomerListview;

  @NonNull
  public final LinearLayout maplinear;

  @NonNull
  public final LinearLayout navgation;

  @NonNull
  public final LinearLayout setCurrentLocation;

  /**
   * Twelve views arrive in the same order as the field declarations; only bind calls this, with
   * each view already checked for null.
   */
  private FragmentCustomerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addInv, @NonNull LinearLayout addInvDispatch,
      @NonNull LinearLayout addOrder, @NonNull LinearLayout addPDispatch,
      @NonNull LinearLayout addPinv, @NonNull LinearLayout addPretinv,
      @NonNull LinearLayout addRecdoc, @NonNull LinearLayout chekin,
      @NonNull ListView fragmentcustomerListview, @NonNull LinearLayout maplinear,
      @NonNull LinearLayout navgation, @NonNull LinearLayout setCurrentLocation) {
    this.rootView = rootView;
    this.addInv = addInv;
    this.addInvDispatch = addInvDispatch;
    this.addOrder = addOrder;
    this.addPDispatch = addPDispatch;
    this.addPinv = addPinv;
    this.addPretinv = addPretinv;
    this.addRecdoc = addRecdoc;
    this.chekin = chekin;
    this.fragmentcustomerListview = fragmentcustomerListview;
    this.maplinear = maplinear;
    this.navgation = navgation;
    this.setCurrentLocation = setCurrentLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag defers attaching to the addView call below; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_customer_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups follow the constructor's argument order. If add_inv, add_inv_dispatch and add_order
    // resolve but add_p_dispatch does not, id ends as R.id.add_p_dispatch and the eight remaining
    // lookups never run.
    missingId: {
      id = R.id.add_inv;
      LinearLayout addInv = ViewBindings.findChildViewById(rootView, id);
      if (addInv == null) {
        break missingId;
      }

      id = R.id.add_inv_dispatch;
      LinearLayout addInvDispatch = ViewBindings.findChildViewById(rootView, id);
      if (addInvDispatch == null) {
        break missingId;
      }

      id = R.id.add_order;
      LinearLayout addOrder = ViewBindings.findChildViewById(rootView, id);
      if (addOrder == null) {
        break missingId;
      }

      id = R.id.add_p_dispatch;
      LinearLayout addPDispatch = ViewBindings.findChildViewById(rootView, id);
      if (addPDispatch == null) {
        break missingId;
      }

      id = R.id.add_pinv;
      LinearLayout addPinv = ViewBindings.findChildViewById(rootView, id);
      if (addPinv == null) {
        break missingId;
      }

      id = R.id.add_pretinv;
      LinearLayout addPretinv = ViewBindings.findChildViewById(rootView, id);
      if (addPretinv == null) {
        break missingId;
      }

      id = R.id.add_recdoc;
      LinearLayout addRecdoc = ViewBindings.findChildViewById(rootView, id);
      if (addRecdoc == null) {
        break missingId;
      }

      id = R.id.chekin;
      LinearLayout chekin = ViewBindings.findChildViewById(rootView, id);
      if (chekin == null) {
        break missingId;
      }

      // This is the one ListView among these lookups. findChildViewById returns the view cast to
      // the declared local, so a view of another class under this id would fail with
      // ClassCastException.
      id = R.id.fragmentcustomer_listview;
      ListView fragmentcustomerListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentcustomerListview == null) {
        break missingId;
      }

      id = R.id.maplinear;
      LinearLayout maplinear = ViewBindings.findChildViewById(rootView, id);
      if (maplinear == null) {
        break missingId;
      }

      id = R.id.navgation;
      LinearLayout navgation = ViewBindings.findChildViewById(rootView, id);
      if (navgation == null) {
        break missingId;
      }

      id = R.id.set_current_location;
      LinearLayout setCurrentLocation = ViewBindings.findChildViewById(rootView, id);
      if (setCurrentLocation == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root must be a LinearLayout for the cast
      // to hold.
      return new FragmentCustomerInfoBinding((LinearLayout) rootView, addInv, addInvDispatch,
          addOrder, addPDispatch, addPinv, addPretinv, addRecdoc, chekin,
          fragmentcustomerListview, maplinear, navgation, setCurrentLocation);
    }
    // getResourceName renders the id as its package-qualified name, of the form package:id/name,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
