/*
 * Holds typed references to the views of the pos_activity_main layout, so callers can reach the
 * barcode field, the buttons, the totals labels and the item lists without doing their own id
 * lookups. Either inflate overload builds the layout and passes its root to bind. bind finds every
 * child by id in a fixed order and then gives all of them to the private constructor in one call.
 * A binding therefore exists only when all eighteen child views were found, and each field points
 * at the same view for the binding's whole life.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

/**
 * Final, and built only through bind, so no caller can create a binding that has only some of its
 * views filled in.
 */
public final class PosActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view. It is not looked up by id but is taken from the view handed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText barcode;

  @NonNull
  public final Button btnPrint;

  @NonNull
  public final Button btnSearchItems;

  @NonNull
  public final Button button;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button6;

  @NonNull
  public final TextView catid;

  @NonNull
  public final TextView catname;

  @NonNull
  public final TextView discountFrm;

  @NonNull
  public final Button enter;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView invTotals;

  @NonNull
  public final ListView itemlistview;

  @NonNull
  public final RecyclerView listitems;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView unit;

  /**
   * Private, so bind is the only way in, and bind has already checked every child argument for
   * null. The constructor itself only stores each reference.
   */
  private PosActivityMainBinding(@NonNull LinearLayout rootView, @NonNull EditText barcode,
      @NonNull Button btnPrint, @NonNull Button btnSearchItems, @NonNull Button button,
      @NonNull Button button2, @NonNull Button button6, @NonNull TextView catid,
      @NonNull TextView catname, @NonNull TextView discountFrm, @NonNull Button enter,
      @NonNull FrameLayout frame, @NonNull TextView invTotals, @NonNull ListView itemlistview,
      @NonNull RecyclerView listitems, @NonNull TextView price, @NonNull TextView qty,
      @NonNull TextView total, @NonNull TextView unit) {
    this.rootView = rootView;
    this.barcode = barcode;
    this.btnPrint = btnPrint;
    this.btnSearchItems = btnSearchItems;
    this.button = button;
    this.button2 = button2;
    this.button6 = button6;
    this.catid = catid;
    this.catname = catname;
    this.discountFrm = discountFrm;
    this.enter = enter;
    this.frame = frame;
    this.invTotals = invTotals;
    this.itemlistview = itemlistview;
    this.listitems = listitems;
    this.price = price;
    this.qty = qty;
    this.total = total;
    this.unit = unit;
  }

  /**
   * Returns the same LinearLayout that bind received, which is the view to show or to add to a
   * container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * container until something adds it.
   */
  @NonNull
  public static PosActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, or parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static PosActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root. root is therefore the layout's own root rather than the parent,
    // and that is what bind must receive.
    View root = inflater.inflate(R.layout.pos_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw, so a layout edit that drops or renames one of these ids
    // fails here, at inflate time.
    return bind(root);
  }

  /**
   * Accepts any view that already holds this layout. The lookups run one after another, and the
   * first null ends the labelled block with id still set to that view's id.
   */
  @NonNull
  public static PosActivityMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if price is absent, id holds R.id.price and the message names that
      // resource.
      id = R.id.barcode;
      EditText barcode = ViewBindings.findChildViewById(rootView, id);
      if (barcode == null) {
        break missingId;
      }

      id = R.id.btn_print;
      Button btnPrint = ViewBindings.findChildViewById(rootView, id);
      if (btnPrint == null) {
        break missingId;
      }

      id = R.id.btn_search_items;
      Button btnSearchItems = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchItems == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.catid;
      TextView catid = ViewBindings.findChildViewById(rootView, id);
      if (catid == null) {
        break missingId;
      }

      id = R.id.catname;
      TextView catname = ViewBindings.findChildViewById(rootView, id);
      if (catname == null) {
        break missingId;
      }

      id = R.id.discount_frm;
      TextView discountFrm = ViewBindings.findChildViewById(rootView, id);
      if (discountFrm == null) {
        break missingId;
      }

      id = R.id.enter;
      Button enter = ViewBindings.findChildViewById(rootView, id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.invTotals;
      TextView invTotals = ViewBindings.findChildViewById(rootView, id);
      if (invTotals == null) {
        break missingId;
      }

      id = R.id.itemlistview;
      ListView itemlistview = ViewBindings.findChildViewById(rootView, id);
      if (itemlistview == null) {
        break missingId;
      }

      id = R.id.listitems;
      RecyclerView listitems = ViewBindings.findChildViewById(rootView, id);
      if (listitems == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // This line is reached only after all eighteen lookups returned views. The cast of rootView
      // is the one unchecked step and throws ClassCastException if the root is not a LinearLayout.
      return new PosActivityMainBinding((LinearLayout) rootView, barcode, btnPrint,
          btnSearchItems, button, button2, button6, catid, catname, discountFrm, enter, frame,
          invTotals, itemlistview, listitems, price, qty, total, unit);
    }
    // getResourceName turns the numeric id into its readable resource name for the message. The
    // exception propagates out of bind and out of both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
