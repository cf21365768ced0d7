/*
 * Binds the list_acc_stat_det layout, which has six TextViews beneath a LinearLayout root. The
 * inflate overloads create the tree and delegate to bind. bind fetches each view by id in
 * declaration order and builds the binding only after all six succeed. The first absent view stops
 * binding with a NullPointerException that carries its resource name, and later ids are not
 * checked.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ListAccStatDetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field and id are both spelled CATBOUNS, and the lookup depends on that exact spelling.
   */
  @NonNull
  public final TextView CATBOUNS;

  @NonNull
  public final TextView CATNAME;

  /**
   * Bound from R.id.CATNAMEE, which is a separate id from R.id.CATNAME.
   */
  @NonNull
  public final TextView CATNAMEE;

  @NonNull
  public final TextView CATPRICE;

  @NonNull
  public final TextView CATQTY;

  @NonNull
  public final TextView CATTOTAL;

  private ListAccStatDetBinding(@NonNull LinearLayout rootView, @NonNull TextView CATBOUNS,
      @NonNull TextView CATNAME, @NonNull TextView CATNAMEE, @NonNull TextView CATPRICE,
      @NonNull TextView CATQTY, @NonNull TextView CATTOTAL) {
    this.rootView = rootView;
    this.CATBOUNS = CATBOUNS;
    this.CATNAME = CATNAME;
    this.CATNAMEE = CATNAMEE;
    this.CATPRICE = CATPRICE;
    this.CATQTY = CATQTY;
    this.CATTOTAL = CATTOTAL;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAccStatDetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAccStatDetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the attach step below stays explicit. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.list_acc_stat_det, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAccStatDetBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.CATBOUNS;
      TextView CATBOUNS = ViewBindings.findChildViewById(rootView, id);
      // For example, if CATPRICE alone is missing, the first three checks pass, id becomes
      // R.id.CATPRICE, and the break skips the CATQTY and CATTOTAL lookups.
      if (CATBOUNS == null) {
        break missingId;
      }

      id = R.id.CATNAME;
      TextView CATNAME = ViewBindings.findChildViewById(rootView, id);
      if (CATNAME == null) {
        break missingId;
      }

      id = R.id.CATNAMEE;
      TextView CATNAMEE = ViewBindings.findChildViewById(rootView, id);
      if (CATNAMEE == null) {
        break missingId;
      }

      id = R.id.CATPRICE;
      TextView CATPRICE = ViewBindings.findChildViewById(rootView, id);
      if (CATPRICE == null) {
        break missingId;
      }

      id = R.id.CATQTY;
      TextView CATQTY = ViewBindings.findChildViewById(rootView, id);
      if (CATQTY == null) {
        break missingId;
      }

      id = R.id.CATTOTAL;
      TextView CATTOTAL = ViewBindings.findChildViewById(rootView, id);
      if (CATTOTAL == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. It throws ClassCastException if the root is not a
      // LinearLayout.
      return new ListAccStatDetBinding((LinearLayout) rootView, CATBOUNS, CATNAME, CATNAMEE,
          CATPRICE, CATQTY, CATTOTAL);
    }
    // Maps the failing id to its full resource name so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
