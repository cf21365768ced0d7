/*
 * Shows a row of main category names for an InvAddItemFragment and turns a tap on a name into a
 * reload of that fragment's item list and subcategories. onBindViewHolder draws each name with a
 * selected or plain rounded border, depending on selected_pos. Its click listener then updates
 * selected_pos, moves the highlight away from the view last held in tv, and calls into the parent
 * fragment. Binding and clicks share selection state only through selected_pos and tv. A nested
 * CategoryPager builds one CategoryFragment per category item using the adapter's INV_NO, and a
 * paging helper copies items from DataList into MainDataList in blocks of 24.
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
import com.elsavex.account.InvFragments.InvAddItemFragment;
import com.elsavex.account.ItemsAdapterRecycleView;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Main2CategoryAdapter extends RecyclerView.Adapter<Main2CategoryAdapter.ViewHolder> {
    ArrayList<MainCategoryItem> items;
    public Context context;
    public TextView tv;
    /**
     * Invoice number passed to every CategoryFragment that CategoryPager builds; the constructor
     * does not set it, so callers assign the public field.
     */
    public String INV_NO;
    public String CUSTOMER;
    public ArrayList<CategoryItem> DataList;
    public InvAddItemFragment parentFragment;
    public RecyclerView subCategoryRecyclerView;
    public RecyclerView CategoryRecyclerView;
    ArrayList<CategoryItem>  MainDataList  ;
    ItemsAdapterRecycleView ItemsAdapter ;

    public HashMap<Integer, String[]> SelectList = new HashMap<>();
    /**
     * Position of the tapped category, or -1 until the first tap, so that no row starts out
     * highlighted.
     */
    int selected_pos=-1;

    public Main2CategoryAdapter(ArrayList<MainCategoryItem> items , Context context, InvAddItemFragment parentFragment) {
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
        // The border is set again on every bind because recycled views keep their last background;
        // only the row whose position equals selected_pos gets the selected drawable.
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
                        // At this point tv still holds the name view tapped before, so its border
                        // goes back to plain before tv is moved to this row's view.
                        if (tv != null)
                            tv.setBackgroundResource(R.drawable.rounded_border_textview);
                        // The id is stored on the fragment before prepairDataList and
                        // setSubCategorys run, so it is already in place during both calls.
                        parentFragment.SETID = items.get(position).itemID;
                        parentFragment.prepairDataList("");
                        parentFragment.setSubCategorys(items.get(position).itemID);
                        tv = holder.mainCatName;
                    }
                }

        );

    }

    // Appends the next page of up to 24 items to the displayed list.
    private void onScrolledToBottom() {
        // For example, with 50 source items and 24 shown, 26 remain, so indices 24 to 47 are
        // copied; the next call copies 48 and 49, and once both sizes match nothing happens.
        if (MainDataList.size() < DataList.size()) {

            int startAt = MainDataList.size();
            int endAt = 0;
            if (DataList.size() - MainDataList.size() >= 24) {
                endAt = MainDataList.size() + 24;
            } else {
                // Adding the remainder to the current size equals DataList.size(), so the last
                // block stops exactly at the end of the source list.
                endAt = MainDataList.size() + (DataList.size() - MainDataList.size());
            }
            for (int i = startAt; i < endAt; i++)
                MainDataList.add(DataList.get(i));
            ItemsAdapter.notifyDataSetChanged();
        }
    }

    class CategoryPager extends FragmentPagerAdapter {
        /**
         * This field shadows the adapter's DataList, so pages come only from the list given to the
         * constructor.
         */
        ArrayList<CategoryItem> DataList ;

        public CategoryPager(FragmentManager fm  , ArrayList<CategoryItem> lst) {
            super(fm);
            DataList = lst ;
        }

        @Override
        public Fragment getItem(int position) {

            CategoryItem c = DataList.get(position) ;
            // INV_NO is read from the outer adapter each time a page is created, not when the
            // pager is built.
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
