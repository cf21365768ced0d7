/*
 * Gives typed access to the views of the activity_catalog layout: a ViewPager, two RecyclerViews
 * and a Toolbar. Both inflate overloads end in bind, which resolves the views in the order
 * categoryViewpager, listMainCategory, listSubCategory, toobar and only then calls the private
 * constructor. Because the fields are final and public, callers read the views directly and never
 * repeat a lookup.
 */
package com.elsavex.account.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.elsavex.account.R;

public final class ActivityCatalogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager categoryViewpager;

    /**
     * listMainCategory and listSubCategory share the RecyclerView type, so only their ids tell
     * them apart; swapping the ids in the layout would silently swap the fields.
     */
    @NonNull
    public final RecyclerView listMainCategory;

    @NonNull
    public final RecyclerView listSubCategory;

    @NonNull
    public final Toolbar toobar;

    private ActivityCatalogBinding(@NonNull LinearLayout rootView,
            @NonNull ViewPager categoryViewpager, @NonNull RecyclerView listMainCategory,
            @NonNull RecyclerView listSubCategory, @NonNull Toolbar toobar) {
        this.rootView = rootView;
        this.categoryViewpager = categoryViewpager;
        this.listMainCategory = listMainCategory;
        this.listSubCategory = listSubCategory;
        this.toobar = toobar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent with attachToRoot false lets the root take layout parameters from parent
     * while inflate still returns the root itself; addView then attaches it when attachToParent is
     * true.
     */
    @NonNull
    public static ActivityCatalogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_catalog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCatalogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            id = R.id.category_viewpager;
            ViewPager categoryViewpager = ViewBindings.findChildViewById(rootView, id);
            if (categoryViewpager == null) {
                break missingId;
            }

            // Reached only when the ViewPager was found; for example, with list_main_category
            // absent the break leaves id at R.id.list_main_category and the message names it.
            id = R.id.list_main_category;
            RecyclerView listMainCategory = ViewBindings.findChildViewById(rootView, id);
            if (listMainCategory == null) {
                break missingId;
            }

            id = R.id.list_sub_category;
            RecyclerView listSubCategory = ViewBindings.findChildViewById(rootView, id);
            if (listSubCategory == null) {
                break missingId;
            }

            id = R.id.toobar;
            Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
            if (toobar == null) {
                break missingId;
            }

            return new ActivityCatalogBinding((LinearLayout) rootView, categoryViewpager,
                    listMainCategory, listSubCategory, toobar);
        }
        // Runs only after a break, so id always names the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
