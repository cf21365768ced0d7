/*
 * Holds typed references to the views of the activity_category layout: a LinearLayout root with a
 * TabHost, its TabWidget and content frame, four LinearLayouts tab1 to tab4, four ListViews, four
 * TextViews and a Toolbar. Either inflate overload builds the view tree and passes it to bind, and
 * a caller with an already inflated tree can call bind directly. bind looks up every required id
 * and only then calls the private constructor, which just stores the results, so a finished
 * instance has all fields set. The fields are final, so one binding stays tied to one inflated
 * tree.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityCategoryBinding implements ViewBinding {
  /**
   * The layout root; bind stores the same view it searched, cast to LinearLayout, and getRoot
   * hands it back.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView categorySynonym;

  @NonNull
  public final ListView listCatPrice;

  @NonNull
  public final ListView listCategoryInfo;

  @NonNull
  public final ListView listviewStore;

  @NonNull
  public final LinearLayout tab1;

  @NonNull
  public final LinearLayout tab2;

  @NonNull
  public final LinearLayout tab3;

  @NonNull
  public final LinearLayout tab4;

  /**
   * Found under the platform id android.R.id.tabcontent, not an app id, because TabHost.setup
   * finds its content FrameLayout by that id.
   */
  @NonNull
  public final FrameLayout tabcontent;

  @NonNull
  public final TabHost tabhost;

  /**
   * Likewise uses android.R.id.tabs, the id TabHost.setup requires of its TabWidget.
   */
  @NonNull
  public final TabWidget tabs;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView333;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ListView categorySynonym, @NonNull ListView listCatPrice,
      @NonNull ListView listCategoryInfo, @NonNull ListView listviewStore,
      @NonNull LinearLayout tab1, @NonNull LinearLayout tab2, @NonNull LinearLayout tab3,
      @NonNull LinearLayout tab4, @NonNull FrameLayout tabcontent, @NonNull TabHost tabhost,
      @NonNull TabWidget tabs, @NonNull TextView textView31, @NonNull TextView textView32,
      @NonNull TextView textView33, @NonNull TextView textView333, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.categorySynonym = categorySynonym;
    this.listCatPrice = listCatPrice;
    this.listCategoryInfo = listCategoryInfo;
    this.listviewStore = listviewStore;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabcontent = tabcontent;
    this.tabhost = tabhost;
    this.tabs = tabs;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView333 = textView333;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout params are not generated from any container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params for the root, while false defers attaching to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.activity_category, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches under rootView for each required id in a fixed order and stops at the first one
   * absent; rootView itself must be a LinearLayout, or the cast when building the instance throws
   * ClassCastException.
   */
  @NonNull
  public static ActivityCategoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block works as a forward jump: a failed lookup breaks out with id still holding
    // the id just tried, so only the first missing view is reported. Example: if tab3 is absent,
    // the block ends with id equal to R.id.tab3 and tab4 through toolbar are never searched.
    missingId: {
      id = R.id.category_synonym;
      ListView categorySynonym = ViewBindings.findChildViewById(rootView, id);
      if (categorySynonym == null) {
        break missingId;
      }

      id = R.id.list_cat_price;
      ListView listCatPrice = ViewBindings.findChildViewById(rootView, id);
      if (listCatPrice == null) {
        break missingId;
      }

      id = R.id.list_category_info;
      ListView listCategoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (listCategoryInfo == null) {
        break missingId;
      }

      id = R.id.listview_store;
      ListView listviewStore = ViewBindings.findChildViewById(rootView, id);
      if (listviewStore == null) {
        break missingId;
      }

      id = R.id.tab1;
      LinearLayout tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      LinearLayout tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      LinearLayout tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      LinearLayout tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = android.R.id.tabcontent;
      FrameLayout tabcontent = ViewBindings.findChildViewById(rootView, id);
      if (tabcontent == null) {
        break missingId;
      }

      id = R.id.tabhost;
      TabHost tabhost = ViewBindings.findChildViewById(rootView, id);
      if (tabhost == null) {
        break missingId;
      }

      id = android.R.id.tabs;
      TabWidget tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityCategoryBinding((LinearLayout) rootView, categorySynonym, listCatPrice,
          listCategoryInfo, listviewStore, tab1, tab2, tab3, tab4, tabcontent, tabhost, tabs,
          textView31, textView32, textView33, textView333, toolbar);
    }
    // Reached only through a break; getResourceName turns the numeric id into a package:type/entry
    // name, so for a missing platform id such as tabs the message carries the android package
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
