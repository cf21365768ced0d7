/*
 * Binds the fragment_category___ layout: a RelativeLayout root with a button, an image, a
 * LinearLayout, a name label and four EditText fields named bounes, price, qty and total. bind
 * looks all eight views up by id and builds the instance only when none is missing, so every
 * public field is non-null. Both inflate overloads inflate the layout and then defer to bind. The
 * binding stores views but holds no other state.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addToInv;

  @NonNull
  public final EditText bounes;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText price;

  @NonNull
  public final EditText qty;

  @NonNull
  public final EditText total;

  /**
   * Private, so only bind can create a binding, and it does so only after checking every argument
   * for null.
   */
  private FragmentCategoryBinding(@NonNull RelativeLayout rootView, @NonNull Button addToInv,
      @NonNull EditText bounes, @NonNull ImageView imageView, @NonNull LinearLayout linearLayout3,
      @NonNull TextView name, @NonNull EditText price, @NonNull EditText qty,
      @NonNull EditText total) {
    this.rootView = rootView;
    this.addToInv = addToInv;
    this.bounes = bounes;
    this.imageView = imageView;
    this.linearLayout3 = linearLayout3;
    this.name = name;
    this.price = price;
    this.qty = qty;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false, so parent, when given, only shapes layout params; the root is
    // attached by addView below when asked.
    View root = inflater.inflate(R.layout.fragment_category___, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Eight lookups run in field order. With add_to_inv and bounes present but imageView absent,
    // the break leaves id at R.id.imageView, and the five later views are skipped.
    missingId: {
      id = R.id.add_to_inv;
      Button addToInv = ViewBindings.findChildViewById(rootView, id);
      if (addToInv == null) {
        break missingId;
      }

      id = R.id.bounes;
      EditText bounes = ViewBindings.findChildViewById(rootView, id);
      if (bounes == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.price;
      EditText price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      EditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.total;
      EditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Only reached when all eight views were found; the cast requires the root to be a
      // RelativeLayout.
      return new FragmentCategoryBinding((RelativeLayout) rootView, addToInv, bounes, imageView,
          linearLayout3, name, price, qty, total);
    }
    // Runs only after a break; id still names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
