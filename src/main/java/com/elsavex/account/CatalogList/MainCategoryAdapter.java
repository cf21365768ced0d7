/*
 * Shows a row of main category names for an ItemCatalogFragment and turns a tap on one name into a
 * reload of that fragment's items and subcategories. Each bind picks a selected or plain rounded
 * border by comparing the row with selected_pos. A tap updates selected_pos, clears the highlight
 * on the previously tapped view kept in tv, and then hands the category id to the parent fragment.
 * A nested CategoryPager creates one CategoryFragment per category item with the adapter's INV_NO,
 * and a paging helper moves items from DataList into MainDataList 24 at a time.
 */
package com.elsavex.account.CatalogList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CategoryFragment;
import com.elsavex.account.CategoryItem;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.InvFragments.ItemCatalogFragment;
import com.elsavex.account.ItemsAdapterRecycleView;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.HashMap;

public class MainCategoryAdapter extends RecyclerView.Adapter<MainCategoryAdapter.ViewHolder> {
    ArrayList<MainCategoryItem> items;
    public Context context;
    public TextView tv;
    /**
     * Invoice number given to each CategoryFragment built by CategoryPager; the constructor leaves
     * it unset, so callers fill in the public field.
     */
    public String INV_NO;
    public String CUSTOMER;
    public ArrayList<CategoryItem> DataList;
    public ItemCatalogFragment parentFragment;
    public RecyclerView subCategoryRecyclerView;
    public RecyclerView CategoryRecyclerView;
    ArrayList<CategoryItem>  MainDataList  ;
    ItemsAdapterRecycleView ItemsAdapter ;

    public HashMap<Integer, String[]> SelectList = new HashMap<>();
    /**
     * Position of the tapped category; it starts at -1, which matches no row, so nothing is
     * highlighted before the first tap.
     */
    int selected_pos=-1;

    public MainCategoryAdapter(ArrayList<MainCategoryItem> items , Context context, ItemCatalogFragment parentFragment) {
        this.context = context;
        this.items = items;
        this.parentFragment = parentFragment;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainCatName;

        public ViewHolder(View itemView) {
            super(itemView);
            mainCatName = (TextView) itemView.findViewById(R.id.main_cat_name);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cateogry_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.mainCatName.setText(items.get(position).itemName);
        // The border is set on every bind because a recycled view keeps its old background; only
        // the row at selected_pos is drawn as selected.
        if (position == selected_pos) {
            holder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
        } else {
            holder.mainCatName.setBackgroundResource(R.drawable.rounded_border_textview);
        }
        holder.mainCatName.setOnClickListener(

                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selected_pos = position;
                        holder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
                        // tv still points at the previously tapped name here, so that view is
                        // reset to plain before tv is moved to this one.
                        if (tv != null)
                            tv.setBackgroundResource(R.drawable.rounded_border_textview);
                        parentFragment.SETID = items.get(position).itemID;
                        // The tapped id is stored in SETID and also passed as the middle argument
                        // of prepairDataList, and both happen before the subcategory refresh.
                        parentFragment.prepairDataList("",items.get(position).itemID,"");
                        parentFragment.setSubCategorys(items.get(position).itemID);
                        tv = holder.mainCatName;
                    }
                }

        );

    }

    // Appends the next page of up to 24 items to the displayed list.
    private void onScrolledToBottom() {
        // For example, with 30 source items and none shown, indices 0 to 23 are copied first, then
        // 24 to 29 on the next call, after which the sizes match and the method does nothing.
        if (MainDataList.size() < DataList.size()) {

            int startAt = MainDataList.size();
            int endAt = 0;
            if (DataList.size() - MainDataList.size() >= 24) {
                endAt = MainDataList.size() + 24;
            } else {
                // The current size plus the remainder equals DataList.size(), so the final block
                // ends exactly at the last source item.
                endAt = MainDataList.size() + (DataList.size() - MainDataList.size());
            }
            for (int i = startAt; i < endAt; i++)
                MainDataList.add(DataList.get(i));
            ItemsAdapter.notifyDataSetChanged();
        }
    }

    class CategoryPager extends FragmentPagerAdapter {
        /**
         * Shadows the adapter's DataList; pages are built only from the list passed to this
         * pager's constructor.
         */
        ArrayList<CategoryItem> DataList ;

        public CategoryPager(FragmentManager fm  , ArrayList<CategoryItem> lst) {
            super(fm);
            DataList = lst ;
        }

        @Override
        public Fragment getItem(int position) {

            CategoryItem c = DataList.get(position) ;
            // INV_NO comes from the outer adapter at the moment each page is created.
            CategoryFragment frag = new CategoryFragment( c, INV_NO);
            return frag;
        }

        @Override
        public int getCount() {
            return DataList.size();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
