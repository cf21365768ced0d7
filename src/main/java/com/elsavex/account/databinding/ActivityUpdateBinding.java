/*
 * Binds R.layout.activity_update, whose root is a ScrollView, to typed fields for three buttons,
 * two RecyclerViews, a TextView and a Toolbar. inflate builds the tree and passes the root to
 * bind. bind finds the seven required children by id in a fixed order and, once every lookup
 * succeeds, constructs the binding with the root cast to ScrollView. The first view not found
 * stops binding with a NullPointerException that names it.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityUpdateBinding implements ViewBinding {
  /**
   * Scroll container at the top of the layout. bind casts to ScrollView, so the layout's root must
   * stay that type or binding throws ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStartSync;

  @NonNull
  public final Button btnUpdateImages;

  @NonNull
  public final RecyclerView deviceDataList;

  @NonNull
  public final Button idStartUpdate;

  @NonNull
  public final RecyclerView serverDataList;

  @NonNull
  public final TextView serverStatus;

  @NonNull
  public final Toolbar toobar;

  private ActivityUpdateBinding(@NonNull ScrollView rootView, @NonNull Button btnStartSync,
      @NonNull Button btnUpdateImages, @NonNull RecyclerView deviceDataList,
      @NonNull Button idStartUpdate, @NonNull RecyclerView serverDataList,
      @NonNull TextView serverStatus, @NonNull Toolbar toobar) {
    this.rootView = rootView;
    this.btnStartSync = btnStartSync;
    this.btnUpdateImages = btnUpdateImages;
    this.deviceDataList = deviceDataList;
    this.idStartUpdate = idStartUpdate;
    this.serverDataList = serverDataList;
    this.serverStatus = serverStatus;
    this.toobar = toobar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself, not parent; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The order is btn_startSync, btn_UpdateImages, device_data_list, id_startUpdate,
    // server_data_list, server_status, toobar. For example, if device_data_list is missing, id is
    // R.id.device_data_list at the break and the two buttons already found are discarded.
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

      id = R.id.device_data_list;
      RecyclerView deviceDataList = ViewBindings.findChildViewById(rootView, id);
      if (deviceDataList == null) {
        break missingId;
      }

      id = R.id.id_startUpdate;
      Button idStartUpdate = ViewBindings.findChildViewById(rootView, id);
      if (idStartUpdate == null) {
        break missingId;
      }

      id = R.id.server_data_list;
      RecyclerView serverDataList = ViewBindings.findChildViewById(rootView, id);
      if (serverDataList == null) {
        break missingId;
      }

      id = R.id.server_status;
      TextView serverStatus = ViewBindings.findChildViewById(rootView, id);
      if (serverStatus == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; the ScrollView cast is the
      // last check.
      return new ActivityUpdateBinding((ScrollView) rootView, btnStartSync, btnUpdateImages,
          deviceDataList, idStartUpdate, serverDataList, serverStatus, toobar);
    }
    // The message names the id of the first missing view in the lookup order above, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
