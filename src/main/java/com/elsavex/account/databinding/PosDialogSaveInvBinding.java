/*
 * Binds the pos_dialog_save_inv layout: the save and close buttons, two result labels, a frame, a
 * plain view and two included sub-layouts. bind finds each child by id in a fixed order. For the
 * two included layouts, it hands the found view to that layout's own binding class, so callers get
 * nested bindings rather than bare views for curs and discountFrm. The first missing view stops
 * the process with a NullPointerException that names its id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class PosDialogSaveInvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button close;

  /**
   * Nested binding over the included cash layout. Its fields, such as cashv and totalInv, are
   * reached through this object, and its getRoot returns the view found under R.id.curs.
   */
  @NonNull
  public final PosFragmentCashBinding curs;

  @NonNull
  public final FrameLayout dialogframe;

  @NonNull
  public final PosFrameDiscountBinding discountFrm;

  @NonNull
  public final TextView docresult;

  @NonNull
  public final TextView resulttext;

  @NonNull
  public final Button save;

  /**
   * Typed only as View, so just View methods are available on it without a cast.
   */
  @NonNull
  public final View view;

  private PosDialogSaveInvBinding(@NonNull LinearLayout rootView, @NonNull Button button5,
      @NonNull Button close, @NonNull PosFragmentCashBinding curs,
      @NonNull FrameLayout dialogframe, @NonNull PosFrameDiscountBinding discountFrm,
      @NonNull TextView docresult, @NonNull TextView resulttext, @NonNull Button save,
      @NonNull View view) {
    this.rootView = rootView;
    this.button5 = button5;
    this.close = close;
    this.curs = curs;
    this.dialogframe = dialogframe;
    this.discountFrm = discountFrm;
    this.docresult = docresult;
    this.resulttext = resulttext;
    this.save = save;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosDialogSaveInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosDialogSaveInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout's own root. When attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.pos_dialog_save_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosDialogSaveInvBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button5;
      Button button5 = ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.close;
      Button close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.curs;
      // Fetched as a plain View, because the nested bind below checks its concrete type.
      View curs = ViewBindings.findChildViewById(rootView, id);
      if (curs == null) {
        break missingId;
      }
      // PosFragmentCashBinding.bind casts curs to LinearLayout and looks up that layout's
      // children. If one of them is missing, it throws from there with the inner id in the
      // message, and none of the lookups after this point run.
      PosFragmentCashBinding bindingCurs = PosFragmentCashBinding.bind(curs);

      id = R.id.dialogframe;
      FrameLayout dialogframe = ViewBindings.findChildViewById(rootView, id);
      if (dialogframe == null) {
        break missingId;
      }

      id = R.id.discount_frm;
      View discountFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountFrm == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, so a failure inside this bind
      // also happens before docresult, resulttext, save and view are looked up.
      PosFrameDiscountBinding bindingDiscountFrm = PosFrameDiscountBinding.bind(discountFrm);

      id = R.id.docresult;
      TextView docresult = ViewBindings.findChildViewById(rootView, id);
      if (docresult == null) {
        break missingId;
      }

      id = R.id.resulttext;
      TextView resulttext = ViewBindings.findChildViewById(rootView, id);
      if (resulttext == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The nested bindings are stored, not the raw curs and discountFrm views. The root cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new PosDialogSaveInvBinding((LinearLayout) rootView, button5, close, bindingCurs,
          dialogframe, bindingDiscountFrm, docresult, resulttext, save, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
