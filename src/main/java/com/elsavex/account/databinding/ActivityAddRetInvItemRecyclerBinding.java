/*
 * Gives typed access to the views of the activity_add_ret_inv_item_recycler layout. inflate builds
 * the view tree and passes its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind looks up the recycler, search view, text view and toolbar in a fixed order and
 * only then calls the private constructor, so every instance holds four non-null views from one
 * tree.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elsavex.account.R;

public final class ActivityAddRetInvItemRecyclerBinding implements ViewBinding {
    /**
     * bind casts the root it is given to LinearLayout, so a tree with another root type fails with
     * ClassCastException before this field is set.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView listviewAddItemsRecycler;

    @NonNull
    public final SearchView searchView2;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final Toolbar toobar;

    private ActivityAddRetInvItemRecyclerBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView listviewAddItemsRecycler, @NonNull SearchView searchView2,
            @NonNull TextView textView7, @NonNull Toolbar toobar) {
        this.rootView = rootView;
        this.listviewAddItemsRecycler = listviewAddItemsRecycler;
        this.searchView2 = searchView2;
        this.textView7 = textView7;
        this.toobar = toobar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddRetInvItemRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned View is the layout's root rather than the
     * parent, then attaches it separately; parent only shapes layout parameters. attachToParent
     * true with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityAddRetInvItemRecyclerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_ret_inv_item_recycler, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddRetInvItemRecyclerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Lookups stop at the first miss: if searchView2 is absent, id still holds
            // R.id.searchView2 at the break, and textView7 and toobar are never searched.
            id = R.id.listview_add_items_recycler;
            RecyclerView listviewAddItemsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (listviewAddItemsRecycler == null) {
                break missingId;
            }

            id = R.id.searchView2;
            SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
            if (searchView2 == null) {
                break missingId;
            }

            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(rootView, id);
            if (textView7 == null) {
                break missingId;
            }

            id = R.id.toobar;
            Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
            if (toobar == null) {
                break missingId;
            }

            return new ActivityAddRetInvItemRecyclerBinding((LinearLayout) rootView,
                    listviewAddItemsRecycler, searchView2, textView7, toobar);
        }
        // getResourceName turns the int id into a readable name of the form package:id/searchView2
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
