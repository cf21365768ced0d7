/*
 * Binds the activity_add_item_recycler layout, a LinearLayout root with an androidx RecyclerView,
 * a framework SearchView, a TextView and an appcompat Toolbar, to final public fields. It matches
 * the list-based binding except that the ListView becomes a RecyclerView and textView7 is added.
 * bind checks all four IDs in order and throws on the first one that is missing.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityAddItemRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name comes from the ID listview_add_items_recycler even though the view is a RecyclerView,
   * which needs both an adapter and a layout manager before it shows any items.
   */
  @NonNull
  public final RecyclerView listviewAddItemsRecycler;

  @NonNull
  public final SearchView searchView2;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final Toolbar toobar;

  private ActivityAddItemRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listviewAddItemsRecycler, @NonNull SearchView searchView2,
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
  public static ActivityAddItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_item_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddItemRecyclerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.listview_add_items_recycler;
      RecyclerView listviewAddItemsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listviewAddItemsRecycler == null) {
        break missingId;
      }

      // searchView2 and toobar reuse the IDs of the list-based layout; the lookup runs only inside
      // this rootView, so each binding gets its own views.
      id = R.id.searchView2;
      SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAddItemRecyclerBinding((LinearLayout) rootView, listviewAddItemsRecycler,
          searchView2, textView7, toobar);
    }
    // This is reached only through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
