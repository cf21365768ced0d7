/*
 * Binds R.layout.activity_pdf_viwer, with a LinearLayout root, to a WebView field and a Toolbar
 * field. inflate passes the new tree to bind, which checks both ids and throws, naming the first
 * missing id, instead of returning a partial binding.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityPdfViwerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The WebView is created when the layout is inflated, so every binding holds a WebView that
   * already exists.
   */
  @NonNull
  public final WebView mywebview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPdfViwerBinding(@NonNull LinearLayout rootView, @NonNull WebView mywebview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mywebview = mywebview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfViwerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfViwerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params, because attachToRoot is false; addView
    // attaches the view afterwards only if asked to.
    View root = inflater.inflate(R.layout.activity_pdf_viwer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfViwerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is set before each lookup, breaking out of this block leaves id holding the id
    // that failed, either mywebview or toolbar.
    missingId: {
      id = R.id.mywebview;
      WebView mywebview = ViewBindings.findChildViewById(rootView, id);
      if (mywebview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the root to be a LinearLayout.
      return new ActivityPdfViwerBinding((LinearLayout) rootView, mywebview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
