/*
 * Holds typed references to the views of the pos_frame_discount layout: twelve buttons, two text
 * fields and the root LinearLayout. Callers get an instance through inflate, which creates the
 * layout and then hands it to bind, or they call bind directly on a view that already holds that
 * layout. bind looks up every child by id in a fixed order. It either returns a fully populated
 * binding or throws naming the first id it could not find, so a returned binding never holds a
 * null field.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class PosFrameDiscountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button dis0;

  @NonNull
  public final Button dis000;

  @NonNull
  public final Button dis1;

  @NonNull
  public final Button dis10;

  @NonNull
  public final Button dis2;

  @NonNull
  public final Button dis3;

  @NonNull
  public final Button dis4;

  @NonNull
  public final Button dis5;

  @NonNull
  public final Button dis6;

  @NonNull
  public final Button dis7;

  @NonNull
  public final Button dis8;

  @NonNull
  public final Button dis9;

  @NonNull
  public final EditText discp;

  @NonNull
  public final EditText discv;

  @NonNull
  public final LinearLayout frameDiscount;

  /**
   * The parameter named dis is stored in dis000. Arguments are taken by position, so their order
   * must match the call in bind.
   */
  private PosFrameDiscountBinding(@NonNull LinearLayout rootView, @NonNull Button dis0,
      @NonNull Button dis, @NonNull Button dis1, @NonNull Button dis10, @NonNull Button dis2,
      @NonNull Button dis3, @NonNull Button dis4, @NonNull Button dis5, @NonNull Button dis6,
      @NonNull Button dis7, @NonNull Button dis8, @NonNull Button dis9, @NonNull EditText discp,
      @NonNull EditText discv, @NonNull LinearLayout frameDiscount) {
    this.rootView = rootView;
    this.dis0 = dis0;
    this.dis000 = dis;
    this.dis1 = dis1;
    this.dis10 = dis10;
    this.dis2 = dis2;
    this.dis3 = dis3;
    this.dis4 = dis4;
    this.dis5 = dis5;
    this.dis6 = dis6;
    this.dis7 = dis7;
    this.dis8 = dis8;
    this.dis9 = dis9;
    this.discp = discp;
    this.discv = discv;
    this.frameDiscount = frameDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosFrameDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new view gets no layout parameters from a parent and
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosFrameDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so inflate returns the layout's own root rather than the
    // parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.pos_frame_discount, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosFrameDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id pointing at the view
    // that was missing. For example, if dis1 and discp were both absent, the exception would name
    // dis1 because it is checked first.
    missingId: {
      id = R.id.dis0;
      Button dis0 = ViewBindings.findChildViewById(rootView, id);
      if (dis0 == null) {
        break missingId;
      }

      id = R.id.dis_000;
      Button dis = ViewBindings.findChildViewById(rootView, id);
      if (dis == null) {
        break missingId;
      }

      id = R.id.dis1;
      Button dis1 = ViewBindings.findChildViewById(rootView, id);
      if (dis1 == null) {
        break missingId;
      }

      id = R.id.dis10;
      Button dis10 = ViewBindings.findChildViewById(rootView, id);
      if (dis10 == null) {
        break missingId;
      }

      id = R.id.dis2;
      Button dis2 = ViewBindings.findChildViewById(rootView, id);
      if (dis2 == null) {
        break missingId;
      }

      id = R.id.dis3;
      Button dis3 = ViewBindings.findChildViewById(rootView, id);
      if (dis3 == null) {
        break missingId;
      }

      id = R.id.dis4;
      Button dis4 = ViewBindings.findChildViewById(rootView, id);
      if (dis4 == null) {
        break missingId;
      }

      id = R.id.dis5;
      Button dis5 = ViewBindings.findChildViewById(rootView, id);
      if (dis5 == null) {
        break missingId;
      }

      id = R.id.dis6;
      Button dis6 = ViewBindings.findChildViewById(rootView, id);
      if (dis6 == null) {
        break missingId;
      }

      id = R.id.dis7;
      Button dis7 = ViewBindings.findChildViewById(rootView, id);
      if (dis7 == null) {
        break missingId;
      }

      id = R.id.dis8;
      Button dis8 = ViewBindings.findChildViewById(rootView, id);
      if (dis8 == null) {
        break missingId;
      }

      id = R.id.dis9;
      Button dis9 = ViewBindings.findChildViewById(rootView, id);
      if (dis9 == null) {
        break missingId;
      }

      id = R.id.discp;
      EditText discp = ViewBindings.findChildViewById(rootView, id);
      if (discp == null) {
        break missingId;
      }

      id = R.id.discv;
      EditText discv = ViewBindings.findChildViewById(rootView, id);
      if (discv == null) {
        break missingId;
      }

      // The root itself is cast, not looked up. A root that is not a LinearLayout fails here with
      // ClassCastException, after all fourteen child lookups have succeeded.
      LinearLayout frameDiscount = (LinearLayout) rootView;

      return new PosFrameDiscountBinding((LinearLayout) rootView, dis0, dis, dis1, dis10, dis2,
          dis3, dis4, dis5, dis6, dis7, dis8, dis9, discp, discv, frameDiscount);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
