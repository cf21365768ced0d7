/*
 * Gives typed access to the ListView and Toolbar of the activity_all_pinv layout. It has the same
 * field names and lookup order as the binding for activity_all_inv but inflates a different
 * layout, so the two classes are not interchangeable. inflate feeds bind, which checks both views
 * before the private constructor runs.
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

public final class ActivityAllPinvBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView customersListview;

    @NonNull
    public final Toolbar toobar;

    private ActivityAllPinvBinding(@NonNull LinearLayout rootView,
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
    public static ActivityAllPinvBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to inflate only for layout parameters; attaching happens through addView
     * after inflation, so the method returns the binding of the layout root in both cases.
     */
    @NonNull
    public static ActivityAllPinvBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_pinv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllPinvBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // The same id constants appear in other bindings; the search is confined to rootView's
            // tree, so views with this id elsewhere do not match.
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

            return new ActivityAllPinvBinding((LinearLayout) rootView, customersListview, toobar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
