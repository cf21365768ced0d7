/*
 * Binds a LinearLayout-rooted layout with a ListView and three TextViews. inflate builds the
 * layout, optionally attaches it to a parent, and calls bind. bind looks up the four views in
 * order and throws, naming the first missing ID, before any binding is made. Here total is a
 * TextView, so unlike the EditText of the same name in the supplier layout it is not typed for
 * editing.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentMainInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView sync;

  /**
   * Declared as TextView; a view with this ID that is an EditText still fits, because EditText
   * extends TextView.
   */
  @NonNull
  public final TextView total;

  private FragmentMainInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ListView listview,
      @NonNull TextView name, @NonNull TextView sync, @NonNull TextView total) {
    this.rootView = rootView;
    this.listview = listview;
    this.name = name;
    this.sync = sync;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params; addView attaches the root afterwards, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainInvoiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any lookup jumps to the throw below with id holding the ID that failed.
    missingId: {
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sync;
      TextView sync = ViewBindings.findChildViewById(rootView, id);
      if (sync == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only once all four lookups return views; the cast then requires a LinearLayout
      // root.
      return new FragmentMainInvoiceBinding((LinearLayout) rootView, listview, name, sync, total);
    }
    // For example, if listview and name are found but R.id.sync is absent, the message ends in
    // id/sync and total is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
