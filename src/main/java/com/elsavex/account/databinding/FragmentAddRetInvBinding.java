/*
 * Holds the fragment_add_ret_inv view tree: the root LinearLayout plus four typed child views.
 * Both inflate overloads end in bind, the only caller of the private constructor, so an instance
 * exists only when every view was found.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentAddRetInvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listviewAddItemsRecycler;

  @NonNull
  public final EditText searchView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toobar;

  private FragmentAddRetInvBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listviewAddItemsRecycler, @NonNull EditText searchView2,
      @NonNull TextView textView7, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.listviewAddItemsRecycler = listviewAddItemsRecycler;
    this.searchView2 = searchView2;
    this.textView7 = textView7;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddRetInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddRetInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. Attaching happens
    // below, and attachToParent with a null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_ret_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddRetInvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in a fixed order and stop at the first absent view. If searchView2 is missing,
    // id still holds R.id.searchView2 at the break, so the message names it and textView7 and
    // toobar are never searched.
    missingId: {
      id = R.id.listview_add_items_recycler;
      RecyclerView listviewAddItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listviewAddItemsRecycler == null) {
        break missingId;
      }

      id = R.id.searchView2;
      EditText searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentAddRetInvBinding((LinearLayout) rootView, listviewAddItemsRecycler,
          searchView2, textView7, toobar);
    }
    // getResourceName turns the recorded id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
