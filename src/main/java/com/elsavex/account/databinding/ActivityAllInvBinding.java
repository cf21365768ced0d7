/*
 * Gives typed access to the ListView and Toolbar of the activity_all_inv layout. inflate builds
 * the tree and hands its root to bind, which must find both views before the private constructor
 * runs, so an instance never holds a null view.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityAllInvBinding implements ViewBinding {
    /**
     * Set from bind's cast of the root view, so the layout's root must be a LinearLayout or bind
     * throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView customersListview;

    @NonNull
    public final Toolbar toobar;

    private ActivityAllInvBinding(@NonNull LinearLayout rootView,
            @NonNull ListView customersListview, @NonNull Toolbar toobar) {
        this.rootView = rootView;
        this.customersListview = customersListview;
        this.toobar = toobar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllInvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The tree is inflated detached so bind receives the layout root rather than the parent; it is
     * added to parent only when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static ActivityAllInvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_inv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllInvBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // customers_listview is checked first, so when both views are absent the message names
            // customers_listview.
            id = R.id.customers_listview;
            ListView customersListview = ViewBindings.findChildViewById(rootView, id);
            if (customersListview == null) {
                break missingId;
            }

            id = R.id.toobar;
            Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
            if (toobar == null) {
                break missingId;
            }

            return new ActivityAllInvBinding((LinearLayout) rootView, customersListview, toobar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
