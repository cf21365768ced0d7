/*
 * Binds the activity_create_task layout, a LinearLayout root with a Button, an EditText, a Toolbar
 * and a Spinner, as final fields. Either inflate overload builds the tree and passes it to bind,
 * which finds creat_task, message, toobar and touser in that order and returns a binding only when
 * all four exist; otherwise it throws NullPointerException naming the first missing id.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityCreateTaskBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button creatTask;

  @NonNull
  public final EditText message;

  @NonNull
  public final Toolbar toobar;

  @NonNull
  public final Spinner touser;

  /**
   * Private, so instances come only from bind, whose lookups guarantee that each argument is
   * non-null.
   */
  private ActivityCreateTaskBinding(@NonNull LinearLayout rootView, @NonNull Button creatTask,
      @NonNull EditText message, @NonNull Toolbar toobar, @NonNull Spinner touser) {
    this.rootView = rootView;
    this.creatTask = creatTask;
    this.message = message;
    this.toobar = toobar;
    this.touser = touser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout params; the addView below
    // attaches it, and that call fails with NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.activity_create_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A failed lookup breaks out with id still set to the id just tried: if message is absent, id
    // is R.id.message and the two later lookups are skipped.
    missingId: {
      id = R.id.creat_task;
      Button creatTask = ViewBindings.findChildViewById(rootView, id);
      if (creatTask == null) {
        break missingId;
      }

      id = R.id.message;
      EditText message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.toobar;
      Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }

      id = R.id.touser;
      Spinner touser = ViewBindings.findChildViewById(rootView, id);
      if (touser == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout root to be one; otherwise ClassCastException
      // is thrown.
      return new ActivityCreateTaskBinding((LinearLayout) rootView, creatTask, message, toobar,
          touser);
    }
    // Reached only through a break, with id holding the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
