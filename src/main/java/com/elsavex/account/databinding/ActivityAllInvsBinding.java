/*
 * Gives typed access to the FrameLayout and Toolbar of the activity_all_invs layout. Both inflate
 * overloads end in bind, and bind is the only path to the private constructor, so the fields are
 * always non-null views taken from one tree.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityAllInvsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Only looked up and exposed here; nothing in this class adds children to it.
     */
    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final Toolbar toobar;

    private ActivityAllInvsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
            @NonNull Toolbar toobar) {
        this.rootView = rootView;
        this.frame = frame;
        this.toobar = toobar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAllInvsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With the one-argument overload parent is null, so the root's layout attributes have no
     * parent to be resolved against and the root is never attached.
     */
    @NonNull
    public static ActivityAllInvsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_all_invs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAllInvsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.frame;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            // Reached only after frame was found; if toobar is missing the exception names toobar,
            // not frame.
            id = R.id.toobar;
            Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
            if (toobar == null) {
                break missingId;
            }

            // The cast assumes a LinearLayout root, matching the return type of getRoot.
            return new ActivityAllInvsBinding((LinearLayout) rootView, frame, toobar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
