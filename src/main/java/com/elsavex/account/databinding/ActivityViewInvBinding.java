/*
 * Gives typed access to the root and nineteen child views of the activity_view_inv layout, so
 * callers skip repeated id lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind can also take a tree inflated some other way. bind resolves every required id in a
 * fixed order, fails on the first one that is absent, and otherwise hands all views to the private
 * constructor. The instance holds only final references taken at bind time, so it does not follow
 * views that are later removed or replaced in the tree.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityViewInvBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root it receives to this type; getRoot hands
   * it back without a further cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CatBonus;

  @NonNull
  public final TextView CatCount;

  @NonNull
  public final TextView CatPrice;

  @NonNull
  public final TextView CatQty;

  @NonNull
  public final TextView CatUnit;

  @NonNull
  public final EditText DisCountP;

  @NonNull
  public final EditText DisCountV;

  @NonNull
  public final TextView DocValue;

  @NonNull
  public final EditText Notes;

  @NonNull
  public final CheckBox autoPayment;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatSpinner spinnerTriggers;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final EditText total;

  /**
   * Private, so every instance comes from bind, which has already rejected any null among the
   * required views before this runs.
   */
  private ActivityViewInvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CatBonus,
      @NonNull TextView CatCount, @NonNull TextView CatPrice, @NonNull TextView CatQty,
      @NonNull TextView CatUnit, @NonNull EditText DisCountP, @NonNull EditText DisCountV,
      @NonNull TextView DocValue, @NonNull EditText Notes, @NonNull CheckBox autoPayment,
      @NonNull LinearLayout linearLayout, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull EditText search,
      @NonNull AppCompatSpinner spinnerTriggers, @NonNull TextView textView22,
      @NonNull TextView textView9, @NonNull Toolbar toobar, @NonNull EditText total) {
    this.rootView = rootView;
    this.CatBonus = CatBonus;
    this.CatCount = CatCount;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.CatUnit = CatUnit;
    this.DisCountP = DisCountP;
    this.DisCountV = DisCountV;
    this.DocValue = DocValue;
    this.Notes = Notes;
    this.autoPayment = autoPayment;
    this.linearLayout = linearLayout;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.search = search;
    this.spinnerTriggers = spinnerTriggers;
    this.textView22 = textView22;
    this.textView9 = textView9;
    this.toobar = toobar;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's own layout_width and layout_height attributes are not turned into
   * layout params. This form suits a root that will be given to an activity directly.
   */
  @NonNull
  public static ActivityViewInvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when a parent is given. The parent then only
    // supplies layout params, and inflate returns the new root rather than the parent. That keeps
    // bind from casting the parent, and addView below does the attaching by hand.
    View root = inflater.inflate(R.layout.activity_view_inv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewInvBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A failed lookup jumps out of this labeled block, skipping the return and landing on the
    // throw with id still set. Example: if the layout lacks search, the thirteen lookups from
    // CatBonus to ll4 succeed. The search lookup returns null and the exception names id/search;
    // spinnerTriggers through total are never looked up.
    missingId: {
      id = R.id.CatBonus;
      // The lookup searches below rootView and the result takes the declared type. A view that
      // carries this id but is not a TextView throws ClassCastException rather than reaching the
      // break.
      TextView CatBonus = ViewBindings.findChildViewById(rootView, id);
      if (CatBonus == null) {
        break missingId;
      }

      id = R.id.CatCount;
      TextView CatCount = ViewBindings.findChildViewById(rootView, id);
      if (CatCount == null) {
        break missingId;
      }

      id = R.id.CatPrice;
      TextView CatPrice = ViewBindings.findChildViewById(rootView, id);
      if (CatPrice == null) {
        break missingId;
      }

      id = R.id.CatQty;
      TextView CatQty = ViewBindings.findChildViewById(rootView, id);
      if (CatQty == null) {
        break missingId;
      }

      id = R.id.CatUnit;
      TextView CatUnit = ViewBindings.findChildViewById(rootView, id);
      if (CatUnit == null) {
        break missingId;
      }

      // Layout ids and field names differ here: DisCount_P becomes DisCountP, as Doc_Value,
      // auto_payment and listview_view_inv do further down. Renaming an id in the layout means
      // changing the matching R.id reference.
      id = R.id.DisCount_P;
      EditText DisCountP = ViewBindings.findChildViewById(rootView, id);
      if (DisCountP == null) {
        break missingId;
      }

      id = R.id.DisCount_V;
      EditText DisCountV = ViewBindings.findChildViewById(rootView, id);
      if (DisCountV == null) {
        break missingId;
      }

      id = R.id.Doc_Value;
      TextView DocValue = ViewBindings.findChildViewById(rootView, id);
      if (DocValue == null) {
        break missingId;
      }

      id = R.id.Notes;
      EditText Notes = ViewBindings.findChildViewById(rootView, id);
      if (Notes == null) {
        break missingId;
      }

      // auto_payment must resolve to a CheckBox, since the field is typed that way for callers.
      id = R.id.auto_payment;
      CheckBox autoPayment = ViewBindings.findChildViewById(rootView, id);
      if (autoPayment == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listview_view_inv;
      ListView listviewViewInv = ViewBindings.findChildViewById(rootView, id);
      if (listviewViewInv == null) {
        break missingId;
      }

      id = R.id.ll4;
      LinearLayout ll4 = ViewBindings.findChildViewById(rootView, id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinnerTriggers;
      AppCompatSpinner spinnerTriggers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTriggers == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.total;
      EditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups found a view. The cast still requires the layout's
      // top element to be a ConstraintLayout, and any other root type throws ClassCastException
      // here.
      return new ActivityViewInvBinding((ConstraintLayout) rootView, CatBonus, CatCount, CatPrice,
          CatQty, CatUnit, DisCountP, DisCountV, DocValue, Notes, autoPayment, linearLayout,
          listviewViewInv, ll4, search, spinnerTriggers, textView22, textView9, toobar, total);
    }
    // Reached only through a break, so id holds the first required id not found. getResourceName
    // returns the package:type/entry form, so the message ends with something like id/search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
