/*
 * Gives typed access to the LinearLayout root of the activity_zebra_fxactivity layout and its one
 * required child, TagText, which bind looks up and checks before building the instance.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityZebraFxactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TagText;

  private ActivityZebraFxactivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TagText) {
    this.rootView = rootView;
    this.TagText = TagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZebraFxactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_* attributes do not become layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZebraFxactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the new root; attaching happens by hand only when
    // requested.
    View root = inflater.inflate(R.layout.activity_zebra_fxactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZebraFxactivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TagText;
      TextView TagText = ViewBindings.findChildViewById(rootView, id);
      if (TagText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityZebraFxactivityBinding((LinearLayout) rootView, TagText);
    }
    // Only reached when TagText is absent, so the message always names id/TagText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
