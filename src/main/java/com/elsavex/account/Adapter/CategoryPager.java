package com.elsavex.account.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elsavex.account.CategoryFragment;
import com.elsavex.account.CategoryItem;

import java.util.ArrayList;

/**
 * One CategoryFragment page per item, each adding to invoice INV_NO.
 */
public class CategoryPager extends FragmentPagerAdapter {
    ArrayList<CategoryItem> DataList;
    String INV_NO;

    public CategoryPager(FragmentManager fm, ArrayList<CategoryItem> lst, String INV_NO) {
        super(fm);
        DataList = lst;
        this.INV_NO = INV_NO;
    }

    @Override
    public Fragment getItem(int position) {
        CategoryItem c = DataList.get(position);
        // FragmentPagerAdapter calls getItem only when no fragment is kept under getItemId for the
        // position; otherwise it reuses the kept one.
        CategoryFragment frag = new CategoryFragment(c, INV_NO);
        return frag;
    }

    @Override
    public int getCount() {
        return DataList.size();
    }

    /**
     * The page's fragment is kept under this id, so a pager given a new list (another set) gets
     * fresh pages for its own items instead of the pages the old list left at those positions.
     */
    @Override
    public long getItemId(int position) {
        // The ids must differ between the items of one list, or two pages share one fragment.
        return DataList.get(position).itemID.hashCode();
    }
}
