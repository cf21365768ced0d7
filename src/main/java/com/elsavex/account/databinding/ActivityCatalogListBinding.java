/*
 * Gives typed access to the twelve views of the activity_catalog_list layout: seven TextViews
 * whose ids start with item_, three RecyclerViews, a SearchView and a Toolbar. inflate builds the
 * tree and hands its root to bind. bind looks up each view in turn and calls the private
 * constructor only after all twelve are found, so the constructor's long argument list always
 * receives non-null views in the same order as its parameters.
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

public final class ActivityCatalogListBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so this layout must keep a LinearLayout at its root.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The seven item_ TextViews share one type, so a wrong id in the layout would bind a view to
     * the wrong field without any error.
     */
    @NonNull
    public final TextView itemBonus;

    @NonNull
    public final TextView itemPkg;

    @NonNull
    public final TextView itemPrice;

    @NonNull
    public final TextView itemQty;

    @NonNull
    public final TextView itemStoreQty;

    @NonNull
    public final TextView itemTotal;

    @NonNull
    public final TextView itemUnit;

    @NonNull
    public final RecyclerView listCategory;

    @NonNull
    public final RecyclerView listMainCategory;

    @NonNull
    public final RecyclerView listSubCategory;

    @NonNull
    public final SearchView searchView2;

    @NonNull
    public final Toolbar toobar;

    /**
     * Arguments must follow the field order exactly; since seven parameters are TextViews and
     * three are RecyclerViews, a reordered call still compiles but assigns views to the wrong
     * fields.
     */
    private ActivityCatalogListBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemBonus, @NonNull TextView itemPkg, @NonNull TextView itemPrice,
            @NonNull TextView itemQty, @NonNull TextView itemStoreQty, @NonNull TextView itemTotal,
            @NonNull TextView itemUnit, @NonNull RecyclerView listCategory,
            @NonNull RecyclerView listMainCategory, @NonNull RecyclerView listSubCategory,
            @NonNull SearchView searchView2, @NonNull Toolbar toobar) {
        this.rootView = rootView;
        this.itemBonus = itemBonus;
        this.itemPkg = itemPkg;
        this.itemPrice = itemPrice;
        this.itemQty = itemQty;
        this.itemStoreQty = itemStoreQty;
        this.itemTotal = itemTotal;
        this.itemUnit = itemUnit;
        this.listCategory = listCategory;
        this.listMainCategory = listMainCategory;
        this.listSubCategory = listSubCategory;
        this.searchView2 = searchView2;
        this.toobar = toobar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCatalogListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the layout root, not parent, is what bind receives; parent only
     * provides layout parameters. attachToParent true requires a non-null parent, since addView is
     * called on it.
     */
    @NonNull
    public static ActivityCatalogListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_catalog_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCatalogListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // Lookups follow the constructor's parameter order and stop at the first miss.
            id = R.id.item_bonus;
            TextView itemBonus = ViewBindings.findChildViewById(rootView, id);
            if (itemBonus == null) {
                break missingId;
            }

            id = R.id.item_pkg;
            TextView itemPkg = ViewBindings.findChildViewById(rootView, id);
            if (itemPkg == null) {
                break missingId;
            }

            id = R.id.item_price;
            TextView itemPrice = ViewBindings.findChildViewById(rootView, id);
            if (itemPrice == null) {
                break missingId;
            }

            // For example, if item_qty is absent but item_bonus, item_pkg and item_price exist,
            // three lookups succeed, the fourth breaks with id set to R.id.item_qty, and the
            // remaining eight views are never searched.
            id = R.id.item_qty;
            TextView itemQty = ViewBindings.findChildViewById(rootView, id);
            if (itemQty == null) {
                break missingId;
            }

            id = R.id.item_store_qty;
            TextView itemStoreQty = ViewBindings.findChildViewById(rootView, id);
            if (itemStoreQty == null) {
                break missingId;
            }

            id = R.id.item_total;
            TextView itemTotal = ViewBindings.findChildViewById(rootView, id);
            if (itemTotal == null) {
                break missingId;
            }

            id = R.id.item_unit;
            TextView itemUnit = ViewBindings.findChildViewById(rootView, id);
            if (itemUnit == null) {
                break missingId;
            }

            // Each of the three RecyclerView lookups uses its own id; the catalog binding also
            // looks up list_main_category and list_sub_category, but each search stays within its
            // own rootView.
            id = R.id.list_category;
            RecyclerView listCategory = ViewBindings.findChildViewById(rootView, id);
            if (listCategory == null) {
                break missingId;
            }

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

            id = R.id.searchView2;
            SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
            if (searchView2 == null) {
                break missingId;
            }

            id = R.id.toobar;
            Toolbar toobar = ViewBindings.findChildViewById(rootView, id);
            if (toobar == null) {
                break missingId;
            }

            // Runs only when every lookup above found its view.
            return new ActivityCatalogListBinding((LinearLayout) rootView, itemBonus, itemPkg,
                    itemPrice, itemQty, itemStoreQty, itemTotal, itemUnit, listCategory,
                    listMainCategory, listSubCategory, searchView2, toobar);
        }
        // Reached only by a break; id holds the first missing view, whose full resource name goes
        // into the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
