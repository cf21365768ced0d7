/*
 * Binds the fragment_docs_wizard_save layout: a LinearLayout root with a ListView and two buttons,
 * deleteAll and saveAll. bind resolves the three ids in a set order and constructs the binding
 * only when all are present; the inflate overloads inflate and then call bind.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class FragmentDocsWizardSaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteAll;

  @NonNull
  public final ListView list;

  @NonNull
  public final Button saveAll;

  private FragmentDocsWizardSaveBinding(@NonNull LinearLayout rootView,
      @NonNull Button deleteAll, @NonNull ListView list, @NonNull Button saveAll) {
    this.rootView = rootView;
    this.deleteAll = deleteAll;
    this.list = list;
    this.saveAll = saveAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocsWizardSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocsWizardSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent is carried out by the addView call, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_docs_wizard_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocsWizardSaveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // The order is delete_all, list, save_all. If only save_all is absent, the first two are
    // found, id ends at R.id.save_all, and the exception names it.
    missingId: {
      id = R.id.delete_all;
      Button deleteAll = ViewBindings.findChildViewById(rootView, id);
      if (deleteAll == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.save_all;
      Button saveAll = ViewBindings.findChildViewById(rootView, id);
      if (saveAll == null) {
        break missingId;
      }

      // All three lookups succeeded here; a root of another type makes the cast throw
      // ClassCastException.
      return new FragmentDocsWizardSaveBinding((LinearLayout) rootView, deleteAll, list, saveAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown with the resource name appended, so the message identifies
    // the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
