/*
 * Gives typed access to the views of the activity_box_account layout: one ListView, two TextViews
 * and a Toolbar. inflate builds the tree and passes its root to bind, which resolves the four
 * views in a fixed order and throws on the first one absent. Only when all four are found does it
 * call the private constructor, so no field is ever null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityBoxAccountBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ListView list;

    @NonNull
    public final TextView textView28;

    @NonNull
    public final TextView textView29;

    @NonNull
    public final Toolbar toobar;

    /**
     * Private, so bind is the only way to create an instance; it stores the views without further
     * checks.
     */
    private ActivityBoxAccountBinding(@NonNull LinearLayout rootView, @NonNull ListView list,
            @NonNull TextView textView28, @NonNull TextView textView29, @NonNull Toolbar toobar) {
        this.rootView = rootView;
        this.list = list;
        this.textView28 = textView28;
        this.textView29 = textView29;
        this.toobar = toobar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBoxAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and adds the root to parent only when asked, so the
     * returned binding wraps the layout root either way; a null parent with attachToParent true
     * fails at addView.
     */
    @NonNull
    public static ActivityBoxAccountBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_box_account, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBoxAccountBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.list;
            ListView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            // textView28 and textView29 are separate ids of the same type; each is checked on its
            // own, so the message names whichever is missing first, textView28 if both are.
            id = R.id.textView28;
            TextView textView28 = ViewBindings.findChildViewById(rootView, id);
            if (textView28 == null) {
                break missingId;
            }

            id = R.id.textView29;
            TextView textView29 = ViewBindings.findChildViewById(rootView, id);
            if (textView29 == null) {
                break missingId;
            }

            id = R.id.toobar;
            Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
            if (toobar == null) {
                break missingId;
            }

            return new ActivityBoxAccountBinding((LinearLayout) rootView, list, textView28,
                    textView29, toobar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
