/*
 * Gives typed access to the nineteen child views of the fragment_rec_doc2 layout and to its
 * LinearLayout root, among them edit fields, two spinners, a card view and a list view. An
 * instance comes from inflate, which inflates the layout, optionally adds it to a parent and hands
 * the root to bind, or from bind called on a tree inflated elsewhere. bind resolves every required
 * id in a fixed order and builds the binding only when all are found, so a returned binding never
 * holds a null view; otherwise it throws with the missing id's resource name.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentRecDoc2Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is typed LinearLayout because bind casts the
   * view it receives to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText DocValue;

  @NonNull
  public final EditText ForWhat;

  @NonNull
  public final Spinner accsubId;

  @NonNull
  public final TextView cheksTotal;

  @NonNull
  public final CardView cnoteCard;

  @NonNull
  public final EditText cnoteNotes;

  @NonNull
  public final EditText cnoteValue;

  @NonNull
  public final TextView costPrice;

  @NonNull
  public final Spinner curidSpinner;

  @NonNull
  public final TextView docTotalValue;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ListView listview;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView68;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private FragmentRecDoc2Binding(@NonNull LinearLayout rootView, @NonNull EditText DocValue,
      @NonNull EditText ForWhat, @NonNull Spinner accsubId, @NonNull TextView cheksTotal,
      @NonNull CardView cnoteCard, @NonNull EditText cnoteNotes, @NonNull EditText cnoteValue,
      @NonNull TextView costPrice, @NonNull Spinner curidSpinner, @NonNull TextView docTotalValue,
      @NonNull LinearLayout linearLayout, @NonNull ListView listview, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView6, @NonNull TextView textView68, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.DocValue = DocValue;
    this.ForWhat = ForWhat;
    this.accsubId = accsubId;
    this.cheksTotal = cheksTotal;
    this.cnoteCard = cnoteCard;
    this.cnoteNotes = cnoteNotes;
    this.cnoteValue = cnoteValue;
    this.costPrice = costPrice;
    this.curidSpinner = curidSpinner;
    this.docTotalValue = docTotalValue;
    this.linearLayout = linearLayout;
    this.listview = listview;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView6 = textView6;
    this.textView68 = textView68;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the root gets no layout parameters from a
   * container and is not attached anywhere.
   */
  @NonNull
  public static FragmentRecDoc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecDoc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout
    // parameters for the root from it; attaching, if asked for, happens separately below.
    View root = inflater.inflate(R.layout.fragment_rec_doc2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecDoc2Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that was
    // not found. Lookups follow the string order of the field names, capitals first and digits
    // compared as text, so textView13 precedes textView6; when several views are missing only the
    // first in this order is reported.
    missingId: {
      id = R.id.DocValue;
      EditText DocValue = ViewBindings.findChildViewById(rootView, id);
      if (DocValue == null) {
        break missingId;
      }

      id = R.id.ForWhat;
      EditText ForWhat = ViewBindings.findChildViewById(rootView, id);
      if (ForWhat == null) {
        break missingId;
      }

      // Id accsub_id becomes the field accsubId: the underscore is dropped and the next letter
      // capitalized, so error messages show the resource spelling, not the Java one.
      id = R.id.accsub_id;
      Spinner accsubId = ViewBindings.findChildViewById(rootView, id);
      if (accsubId == null) {
        break missingId;
      }

      id = R.id.cheks_total;
      TextView cheksTotal = ViewBindings.findChildViewById(rootView, id);
      if (cheksTotal == null) {
        break missingId;
      }

      id = R.id.cnote_card;
      CardView cnoteCard = ViewBindings.findChildViewById(rootView, id);
      if (cnoteCard == null) {
        break missingId;
      }

      id = R.id.cnote_notes;
      EditText cnoteNotes = ViewBindings.findChildViewById(rootView, id);
      if (cnoteNotes == null) {
        break missingId;
      }

      id = R.id.cnote_value;
      EditText cnoteValue = ViewBindings.findChildViewById(rootView, id);
      if (cnoteValue == null) {
        break missingId;
      }

      id = R.id.cost_price;
      TextView costPrice = ViewBindings.findChildViewById(rootView, id);
      if (costPrice == null) {
        break missingId;
      }

      id = R.id.curid_spinner;
      Spinner curidSpinner = ViewBindings.findChildViewById(rootView, id);
      if (curidSpinner == null) {
        break missingId;
      }

      id = R.id.doc_total_value;
      TextView docTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (docTotalValue == null) {
        break missingId;
      }

      // This id names a child LinearLayout, distinct from the LinearLayout rootView that bind was
      // given.
      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView68;
      TextView textView68 = ViewBindings.findChildViewById(rootView, id);
      if (textView68 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentRecDoc2Binding((LinearLayout) rootView, DocValue, ForWhat, accsubId,
          cheksTotal, cnoteCard, cnoteNotes, cnoteValue, costPrice, curidSpinner, docTotalValue,
          linearLayout, listview, textView10, textView11, textView12, textView13, textView6,
          textView68, textView9);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so a catch for other exception types will
    // not intercept a layout that lacks the view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
