/*
 * Gives typed access to the twenty-one child views of the fragment_view_inv layout under a
 * ConstraintLayout root, among them edit fields, a check box, a button, an AppCompatSpinner, a
 * list view and a CustomAutoCompleteView from this app's views package. An instance comes from
 * inflate, which inflates the layout, optionally adds it to a parent and delegates to bind, or
 * from bind on a tree inflated elsewhere. bind resolves each id in a fixed order and constructs
 * the binding only when all are present; the first absent view ends the call with an exception
 * naming its resource.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;
import com.elsavex.account.views.CustomAutoCompleteView;

public final class FragmentViewInvBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed ConstraintLayout because bind casts the view it is given to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final EditText custName;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  /**
   * Declared with the app's own CustomAutoCompleteView type, so the view found under
   * R.id.myautocomplete must be that class or a subclass of it.
   */
  @NonNull
  public final CustomAutoCompleteView myautocomplete;

  @NonNull
  public final Button qrcode;

  @NonNull
  public final TextView qtys;

  @NonNull
  public final EditText search;

  @NonNull
  public final AppCompatSpinner spinnerTriggers;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView9;

  /**
   * The same R.id.total is typed TextView in FragmentRetInv2Binding but EditText here, so code
   * reading total must go through the binding of the layout it actually inflated.
   */
  @NonNull
  public final EditText total;

  /**
   * Private, so instances come only from bind, after each of the twenty-one lookups has returned a
   * non-null view.
   */
  private FragmentViewInvBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CatCount,
      @NonNull TextView CatPrice, @NonNull TextView CatQty, @NonNull TextView CatUnit,
      @NonNull EditText DisCountP, @NonNull EditText DisCountV, @NonNull TextView DocValue,
      @NonNull EditText Notes, @NonNull CheckBox autoPayment, @NonNull EditText custName,
      @NonNull LinearLayout linearLayout, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull CustomAutoCompleteView myautocomplete,
      @NonNull Button qrcode, @NonNull TextView qtys, @NonNull EditText search,
      @NonNull AppCompatSpinner spinnerTriggers, @NonNull TextView textView24,
      @NonNull TextView textView9, @NonNull EditText total) {
    this.rootView = rootView;
    this.CatCount = CatCount;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.CatUnit = CatUnit;
    this.DisCountP = DisCountP;
    this.DisCountV = DisCountV;
    this.DocValue = DocValue;
    this.Notes = Notes;
    this.autoPayment = autoPayment;
    this.custName = custName;
    this.linearLayout = linearLayout;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.myautocomplete = myautocomplete;
    this.qrcode = qrcode;
    this.qtys = qtys;
    this.search = search;
    this.spinnerTriggers = spinnerTriggers;
    this.textView24 = textView24;
    this.textView9 = textView9;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewInvBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container supplies layout parameters and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewInvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout parameters; the inflater itself never
    // attaches, leaving that to the check below.
    View root = inflater.inflate(R.layout.fragment_view_inv, parent, false);
    // Requires a non-null parent when attachToParent is true; the root is added before bind runs,
    // so it stays attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewInvBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Lookups follow the string order of the field names, capitals first, so CatCount through
    // Notes come before autoPayment; if both DisCount_P and search are missing, only DisCount_P is
    // reported.
    missingId: {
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

      // Ids DisCount_P and DisCount_V become the fields DisCountP and DisCountV; error messages
      // use the underscored resource names.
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

      id = R.id.auto_payment;
      CheckBox autoPayment = ViewBindings.findChildViewById(rootView, id);
      if (autoPayment == null) {
        break missingId;
      }

      id = R.id.cust_name;
      EditText custName = ViewBindings.findChildViewById(rootView, id);
      if (custName == null) {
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

      id = R.id.myautocomplete;
      // findChildViewById is generic, so the cast to CustomAutoCompleteView happens at this
      // assignment and throws ClassCastException if the layout puts another widget type under this
      // id, rather than breaking out with a null.
      CustomAutoCompleteView myautocomplete = ViewBindings.findChildViewById(rootView, id);
      if (myautocomplete == null) {
        break missingId;
      }

      id = R.id.qrcode;
      Button qrcode = ViewBindings.findChildViewById(rootView, id);
      if (qrcode == null) {
        break missingId;
      }

      id = R.id.qtys;
      TextView qtys = ViewBindings.findChildViewById(rootView, id);
      if (qtys == null) {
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

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.total;
      EditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentViewInvBinding((ConstraintLayout) rootView, CatCount, CatPrice, CatQty,
          CatUnit, DisCountP, DisCountV, DocValue, Notes, autoPayment, custName, linearLayout,
          listviewViewInv, ll4, myautocomplete, qrcode, qtys, search, spinnerTriggers, textView24,
          textView9, total);
    }
    // getResourceName turns the numeric id left by the failed step into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
