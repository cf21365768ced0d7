/*
 * Binds the activity_sync layout, whose root is a ScrollView. The root holds four Buttons, five
 * TextViews and a Toolbar, each exposed as a final field. The inflate overloads build the tree and
 * pass its root to bind. bind looks up all ten children by id in a fixed order and creates the
 * binding only if every lookup succeeds; otherwise it throws a NullPointerException that names the
 * missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivitySyncBinding implements ViewBinding {
  /**
   * The root is a ScrollView here, not a LinearLayout, so getRoot and the cast in bind use that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStartSync;

  @NonNull
  public final Button btnUpdateImages;

  @NonNull
  public final Button btnUpdateLastPrice;

  @NonNull
  public final Button idStartUpdate;

  @NonNull
  public final TextView serverStatus;

  @NonNull
  public final TextView textSync;

  @NonNull
  public final TextView textUpdate;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toobar;

  /**
   * Called only by bind, after each of the ten lookups has returned a view.
   */
  private ActivitySyncBinding(@NonNull ScrollView rootView, @NonNull Button btnStartSync,
      @NonNull Button btnUpdateImages, @NonNull Button btnUpdateLastPrice,
      @NonNull Button idStartUpdate, @NonNull TextView serverStatus, @NonNull TextView textSync,
      @NonNull TextView textUpdate, @NonNull TextView textView, @NonNull TextView textView2,
      @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.btnStartSync = btnStartSync;
    this.btnUpdateImages = btnUpdateImages;
    this.btnUpdateLastPrice = btnUpdateLastPrice;
    this.idStartUpdate = idStartUpdate;
    this.serverStatus = serverStatus;
    this.textSync = textSync;
    this.textUpdate = textUpdate;
    this.textView = textView;
    this.textView2 = textView2;
    this.toobar = toobar;
  }

  /**
   * Returns ScrollView, narrowing the View declared by ViewBinding, so callers need no cast to use
   * scrolling methods.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false, so inflate returns the layout root and not parent; the root is
   * then added to parent by hand. Passing true for attachToParent with a null parent fails at
   * addView.
   */
  @NonNull
  public static ActivitySyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySyncBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each lookup, so it ends on the first absent child in this order. For
    // example, with the three btn_ views present but id_startUpdate absent, the fourth step breaks
    // and R.id.id_startUpdate is reported. server_status and the later views are not looked up.
    missingId: {
      id = R.id.btn_startSync;
      Button btnStartSync = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSync == null) {
        break missingId;
      }

      id = R.id.btn_UpdateImages;
      Button btnUpdateImages = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateImages == null) {
        break missingId;
      }

      id = R.id.btn_UpdateLastPrice;
      Button btnUpdateLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLastPrice == null) {
        break missingId;
      }

      id = R.id.id_startUpdate;
      Button idStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (idStartUpdate == null) {
        break missingId;
      }

      id = R.id.server_status;
      TextView serverStatus = ViewBindings.findChildViewById(rootView, id);
      if (serverStatus == null) {
        break missingId;
      }

      id = R.id.text_sync;
      TextView textSync = ViewBindings.findChildViewById(rootView, id);
      if (textSync == null) {
        break missingId;
      }

      id = R.id.text_update;
      TextView textUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textUpdate == null) {
        break missingId;
      }

      // Looked up below rootView only, so a match on the root itself would not count.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast fails with ClassCastException if
      // the layout root is not a ScrollView.
      return new ActivitySyncBinding((ScrollView) rootView, btnStartSync, btnUpdateImages,
          btnUpdateLastPrice, idStartUpdate, serverStatus, textSync, textUpdate, textView, textView2,
          toobar);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
