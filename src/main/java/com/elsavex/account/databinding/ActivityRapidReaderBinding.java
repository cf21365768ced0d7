/*
 * Binds the activity_rapid_reader layout, whose LinearLayout root holds two TextView fields and a
 * ListView and has no toolbar. inflate produces the view tree and delegates to bind. bind requires
 * all three children, in the order connect_meg, list, tags_counter, and constructs the binding
 * only when each one is found.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityRapidReaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView connectMeg;

  @NonNull
  public final ListView list;

  @NonNull
  public final TextView tagsCounter;

  private ActivityRapidReaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView connectMeg, @NonNull ListView list, @NonNull TextView tagsCounter) {
    this.rootView = rootView;
    this.connectMeg = connectMeg;
    this.list = list;
    this.tagsCounter = tagsCounter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRapidReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRapidReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the next step, so this call returns the layout root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.activity_rapid_reader, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRapidReaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.connect_meg;
      TextView connectMeg = ViewBindings.findChildViewById(rootView, id);
      if (connectMeg == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.tags_counter;
      TextView tagsCounter = ViewBindings.findChildViewById(rootView, id);
      if (tagsCounter == null) {
        break missingId;
      }

      // Reaching this line means none of the three lookups broke out of the block.
      return new ActivityRapidReaderBinding((LinearLayout) rootView, connectMeg, list, tagsCounter);
    }
    // id names the view whose lookup failed; for a missing tags_counter, the message ends with
    // package:id/tags_counter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
