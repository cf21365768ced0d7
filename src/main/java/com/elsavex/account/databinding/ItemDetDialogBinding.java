/*
 * Binds the item_det_dialog layout, whose root is a ScrollView, to a holder with twenty view
 * fields: fifteen TextViews for the item's cat fields, cost and labels, two ListViews and three
 * Buttons. inflate creates the view tree and passes it to bind, which looks up all twenty ids one
 * after another and only then calls the private constructor. A single absent id anywhere in that
 * list aborts the whole bind with an exception naming that id, so the holder exists only when the
 * layout has every one of them.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ItemDetDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView catBalance;

  @NonNull
  public final TextView catBarcode;

  @NonNull
  public final TextView catId;

  @NonNull
  public final TextView catName;

  @NonNull
  public final TextView catNamee;

  @NonNull
  public final TextView catSyncBarcode;

  @NonNull
  public final TextView catUnit;

  /**
   * Typed as Button, so a view with this id of an unrelated class fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final Button changeCostPrice;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final TextView itemPack;

  /**
   * listview and listviewStore are two separate ListViews, each found by its own id, and both must
   * be present.
   */
  @NonNull
  public final ListView listview;

  @NonNull
  public final ListView listviewStore;

  @NonNull
  public final Button printBarcode;

  @NonNull
  public final Button printZpl;

  /**
   * textView3 through textView34 keep their layout ids as they stand; bind requires all six,
   * including textView333.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView333;

  @NonNull
  public final TextView textView34;

  /**
   * The constructor only stores what bind passes in; argument order must match, and since most
   * parameters are TextViews, a swap between two of them would still compile.
   */
  private ItemDetDialogBinding(@NonNull ScrollView rootView, @NonNull TextView catBalance,
      @NonNull TextView catBarcode, @NonNull TextView catId, @NonNull TextView catName,
      @NonNull TextView catNamee, @NonNull TextView catSyncBarcode, @NonNull TextView catUnit,
      @NonNull Button changeCostPrice, @NonNull TextView costPrice, @NonNull TextView itemPack,
      @NonNull ListView listview, @NonNull ListView listviewStore, @NonNull Button printBarcode,
      @NonNull Button printZpl, @NonNull TextView textView3, @NonNull TextView textView31,
      @NonNull TextView textView32, @NonNull TextView textView33, @NonNull TextView textView333,
      @NonNull TextView textView34) {
    this.rootView = rootView;
    this.catBalance = catBalance;
    this.catBarcode = catBarcode;
    this.catId = catId;
    this.catName = catName;
    this.catNamee = catNamee;
    this.catSyncBarcode = catSyncBarcode;
    this.catUnit = catUnit;
    this.changeCostPrice = changeCostPrice;
    this.costPrice = costPrice;
    this.itemPack = itemPack;
    this.listview = listview;
    this.listviewStore = listviewStore;
    this.printBarcode = printBarcode;
    this.printZpl = printZpl;
    this.textView3 = textView3;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView333 = textView333;
    this.textView34 = textView34;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, the same object that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ItemDetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters, the flag decides the separate addView, and a true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_det_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id for the error below.
    int id;
    // Twenty lookups in fixed order from cat_balance to textView34; if print_zpl, the fourteenth,
    // is missing after thirteen successes, the error names print_zpl and textView3 onward are
    // never tried.
    missingId: {
      id = R.id.cat_balance;
      TextView catBalance = ViewBindings.findChildViewById(rootView, id);
      if (catBalance == null) {
        break missingId;
      }

      id = R.id.cat_barcode;
      TextView catBarcode = ViewBindings.findChildViewById(rootView, id);
      if (catBarcode == null) {
        break missingId;
      }

      id = R.id.cat_id;
      TextView catId = ViewBindings.findChildViewById(rootView, id);
      if (catId == null) {
        break missingId;
      }

      id = R.id.cat_name;
      TextView catName = ViewBindings.findChildViewById(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.cat_namee;
      TextView catNamee = ViewBindings.findChildViewById(rootView, id);
      if (catNamee == null) {
        break missingId;
      }

      id = R.id.cat_sync_barcode;
      TextView catSyncBarcode = ViewBindings.findChildViewById(rootView, id);
      if (catSyncBarcode == null) {
        break missingId;
      }

      id = R.id.cat_unit;
      TextView catUnit = ViewBindings.findChildViewById(rootView, id);
      if (catUnit == null) {
        break missingId;
      }

      id = R.id.change_cost_price;
      Button changeCostPrice = ViewBindings.findChildViewById(rootView, id);
      if (changeCostPrice == null) {
        break missingId;
      }

      id = R.id.cost_price;
      TextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.item_pack;
      TextView itemPack = ViewBindings.findChildViewById(rootView, id);
      if (itemPack == null) {
        break missingId;
      }

      id = R.id.listview;
      // The declared variable type sets the class the found view must have; here both lookups must
      // yield a ListView.
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.listview_store;
      ListView listviewStore = ViewBindings.findChildViewById(rootView, id);
      if (listviewStore == null) {
        break missingId;
      }

      id = R.id.print_barcode;
      Button printBarcode = ViewBindings.findChildViewById(rootView, id);
      if (printBarcode == null) {
        break missingId;
      }

      id = R.id.print_zpl;
      Button printZpl = ViewBindings.findChildViewById(rootView, id);
      if (printZpl == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView31;
      TextView textView31 = ViewBindings.findChildViewById(rootView, id);
      if (textView31 == null) {
        break missingId;
      }

      id = R.id.textView32;
      TextView textView32 = ViewBindings.findChildViewById(rootView, id);
      if (textView32 == null) {
        break missingId;
      }

      id = R.id.textView33;
      TextView textView33 = ViewBindings.findChildViewById(rootView, id);
      if (textView33 == null) {
        break missingId;
      }

      id = R.id.textView333;
      TextView textView333 = ViewBindings.findChildViewById(rootView, id);
      if (textView333 == null) {
        break missingId;
      }

      id = R.id.textView34;
      TextView textView34 = ViewBindings.findChildViewById(rootView, id);
      if (textView34 == null) {
        break missingId;
      }

      // The ScrollView cast happens last, after all lookups, so a root of another class fails here
      // with ClassCastException.
      return new ItemDetDialogBinding((ScrollView) rootView, catBalance, catBarcode, catId, catName,
          catNamee, catSyncBarcode, catUnit, changeCostPrice, costPrice, itemPack, listview,
          listviewStore, printBarcode, printZpl, textView3, textView31, textView32, textView33,
          textView333, textView34);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
