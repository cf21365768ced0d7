/*
 * Binds the fragment_customer_accsub layout, a LinearLayout root around one required ListView,
 * fragmentcustomerListview. The inflate overloads build the tree and hand it to bind, which alone
 * constructs the binding.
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

public final class FragmentCustomerAccsubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView fragmentcustomerListview;

  private FragmentCustomerAccsubBinding(@NonNull LinearLayout rootView,
      @NonNull ListView fragmentcustomerListview) {
    this.rootView = rootView;
    this.fragmentcustomerListview = fragmentcustomerListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomerAccsubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerAccsubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so parent only supplies layout params. An attach
    // request with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_customer_accsub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerAccsubBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.fragmentcustomer_listview;
      // A null result means no descendant of rootView has this id, which jumps straight to the
      // exception.
      ListView fragmentcustomerListview = ViewBindings.findChildViewById(rootView, id);
      if (fragmentcustomerListview == null) {
        break missingId;
      }

      // Casting throws ClassCastException if rootView is not a LinearLayout, for example when bind
      // is given some other layout's root.
      return new FragmentCustomerAccsubBinding((LinearLayout) rootView, fragmentcustomerListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
