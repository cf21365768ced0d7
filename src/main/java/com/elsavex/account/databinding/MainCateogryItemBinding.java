/*
 * Wraps a layout whose root is itself a TextView, so mainCatName and the root are the same object.
 * bind does no child lookup; it checks for null and casts.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elsavex.account.R;

public final class MainCateogryItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView mainCatName;

  /**
   * Both arguments receive the same view from bind.
   */
  private MainCateogryItemBinding(@NonNull TextView rootView, @NonNull TextView mainCatName) {
    this.rootView = rootView;
    this.mainCatName = mainCatName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainCateogryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainCateogryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_cateogry_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainCateogryItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a null root from being stored
    // despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a TextView.
    TextView mainCatName = (TextView) rootView;
    return new MainCateogryItemBinding((TextView) rootView, mainCatName);
  }
}
