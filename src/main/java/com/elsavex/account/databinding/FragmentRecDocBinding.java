/*
 * Binds the fragment_rec_doc layout, whose single required child is the list view acc_stat_list
 * under a LinearLayout root. inflate inflates the layout, optionally adds it to a parent and
 * passes it to bind, which either wraps the found list or throws naming the missing id.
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

public final class FragmentRecDocBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView accStatList;

  private FragmentRecDocBinding(@NonNull LinearLayout rootView, @NonNull ListView accStatList) {
    this.rootView = rootView;
    this.accStatList = accStatList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; a null parent is accepted as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_rec_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecDocBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // With one lookup the block has one exit: the list is found and returned, or id still holds
      // R.id.acc_stat_list for the error.
      id = R.id.acc_stat_list;
      ListView accStatList = ViewBindings.findChildViewById(rootView, id);
      if (accStatList == null) {
        break missingId;
      }

      return new FragmentRecDocBinding((LinearLayout) rootView, accStatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
