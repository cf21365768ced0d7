/*
 * Holds the views of the list_category_img_item layout, one image and five text views, under a
 * LinearLayout root. The inflate methods inflate the layout and pass the result to bind. bind
 * looks up each child by id and either returns a filled binding or throws, naming the first
 * missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ListCategoryImgItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView catImage;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView itemname;

  @NonNull
  public final TextView itemnamee;

  @NonNull
  public final TextView itemqty;

  @NonNull
  public final TextView saleprice;

  /**
   * Private so that an instance exists only after bind has found all six children.
   */
  private ListCategoryImgItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView catImage,
      @NonNull TextView catid, @NonNull TextView itemname, @NonNull TextView itemnamee,
      @NonNull TextView itemqty, @NonNull TextView saleprice) {
    this.rootView = rootView;
    this.catImage = catImage;
    this.catid = catid;
    this.itemname = itemname;
    this.itemnamee = itemnamee;
    this.itemqty = itemqty;
    this.saleprice = saleprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCategoryImgItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCategoryImgItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is passed as false, so inflation only borrows the parent's layout params; the add
    // happens below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_category_img_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCategoryImgItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cat_image, catid, itemname, itemnamee, itemqty, saleprice, and each
    // sets id first. If both catid and saleprice were missing, the message would name catid.
    missingId: {
      id = R.id.cat_image;
      ImageView catImage = ViewBindings.findChildViewById(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.catid;
      TextView catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.itemname;
      TextView itemname = ViewBindings.findChildViewById(rootView, id);
      if (itemname == null) {
        break missingId;
      }

      id = R.id.itemnamee;
      TextView itemnamee = ViewBindings.findChildViewById(rootView, id);
      if (itemnamee == null) {
        break missingId;
      }

      id = R.id.itemqty;
      TextView itemqty = ViewBindings.findChildViewById(rootView, id);
      if (itemqty == null) {
        break missingId;
      }

      id = R.id.saleprice;
      TextView saleprice = ViewBindings.findChildViewById(rootView, id);
      if (saleprice == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here; a root of a different type throws
      // ClassCastException rather than the missing-view error.
      return new ListCategoryImgItemBinding((LinearLayout) rootView, catImage, catid, itemname,
          itemnamee, itemqty, saleprice);
    }
    // id still holds the failed lookup's value, which getResourceName turns into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
