/*
 * Holds typed references to the views of one ConstraintLayout-rooted layout: a list view, search
 * controls, a spinner, several text views, and editable discount, total and notes fields. A caller
 * either calls an inflate method, which builds the layout and hands its root to bind, or calls
 * bind on a root it already has. bind looks up each of the nineteen required child views by ID in
 * a fixed order. It stops at the first one not found and throws with that ID's resource name;
 * otherwise it passes all of them, with the root, to the private constructor. Every field is
 * final, so an instance keeps the views that were found when it was built.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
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

public final class FragmentEditSuppliersBinding implements ViewBinding {
  /**
   * The layout's top-level view, reachable only through getRoot.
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

  /**
   * DisCountP and DisCountV hold the views with IDs DisCount_P and DisCount_V, and DocValue holds
   * Doc_Value; the field names drop the underscore, so a search for the layout ID will not find
   * these fields.
   */
  @NonNull
  public final EditText DisCountP;

  @NonNull
  public final EditText DisCountV;

  @NonNull
  public final TextView DocValue;

  @NonNull
  public final EditText Notes;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listviewViewInv;

  @NonNull
  public final LinearLayout ll4;

  /**
   * Typed as the app's CustomAutoCompleteView, so the view with this ID must be of that class or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomAutoCompleteView myautocomplete;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageButton searchBtn;

  @NonNull
  public final LinearLayout searchLinear;

  @NonNull
  public final ImageView searchQrcode;

  @NonNull
  public final AppCompatSpinner spinnerTriggers;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final EditText total;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked are
   * non-null.
   */
  private FragmentEditSuppliersBinding(@NonNull ConstraintLayout rootView, @NonNull TextView CatBonus,
      @NonNull TextView CatCount, @NonNull TextView CatPrice, @NonNull TextView CatQty,
      @NonNull EditText DisCountP, @NonNull EditText DisCountV, @NonNull TextView DocValue,
      @NonNull EditText Notes, @NonNull LinearLayout linearLayout, @NonNull ListView listviewViewInv,
      @NonNull LinearLayout ll4, @NonNull CustomAutoCompleteView myautocomplete,
      @NonNull EditText search, @NonNull ImageButton searchBtn, @NonNull LinearLayout searchLinear,
      @NonNull ImageView searchQrcode, @NonNull AppCompatSpinner spinnerTriggers,
      @NonNull TextView textView24, @NonNull EditText total) {
    this.rootView = rootView;
    this.CatBonus = CatBonus;
    this.CatCount = CatCount;
    this.CatPrice = CatPrice;
    this.CatQty = CatQty;
    this.DisCountP = DisCountP;
    this.DisCountV = DisCountV;
    this.DocValue = DocValue;
    this.Notes = Notes;
    this.linearLayout = linearLayout;
    this.listviewViewInv = listviewViewInv;
    this.ll4 = ll4;
    this.myautocomplete = myautocomplete;
    this.search = search;
    this.searchBtn = searchBtn;
    this.searchLinear = searchLinear;
    this.searchQrcode = searchQrcode;
    this.spinnerTriggers = spinnerTriggers;
    this.textView24 = textView24;
    this.total = total;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was passed to bind; this is the view a caller attaches or hands
    // back to its host.
    return rootView;
  }

  @NonNull
  public static FragmentEditSuppliersBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes in the XML are not turned into layout
    // params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditSuppliersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching, so parent only supplies the
    // root's layout params; the addView call below does the attaching. parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_suppliers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditSuppliersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives every failed lookup one shared exit. A break skips the constructor
    // and falls through to the throw below, with id still holding the ID that was not found.
    missingId: {
      // Each step stores the ID in id before the lookup; this is what lets the error message name
      // the view that failed.
      id = R.id.CatBonus;
      // findChildViewById searches the root's descendants and returns null when no view has this
      // ID.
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
      CustomAutoCompleteView myautocomplete = ViewBindings.findChildViewById(rootView, id);
      if (myautocomplete == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_linear;
      LinearLayout searchLinear = ViewBindings.findChildViewById(rootView, id);
      if (searchLinear == null) {
        break missingId;
      }

      id = R.id.search_qrcode;
      ImageView searchQrcode = ViewBindings.findChildViewById(rootView, id);
      if (searchQrcode == null) {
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

      id = R.id.total;
      EditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of any other type throws
      // ClassCastException here, after every lookup has succeeded.
      return new FragmentEditSuppliersBinding((ConstraintLayout) rootView, CatBonus, CatCount,
          CatPrice, CatQty, DisCountP, DisCountV, DocValue, Notes, linearLayout, listviewViewInv,
          ll4, myautocomplete, search, searchBtn, searchLinear, searchQrcode, spinnerTriggers,
          textView24, total);
    }
    // Turns the numeric ID into its resource name for the message. For example, if the first
    // twelve lookups succeed and no view has R.id.search, id is R.id.search and the message ends
    // in id/search. Only this first missing view is reported, because the lookups after it never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
