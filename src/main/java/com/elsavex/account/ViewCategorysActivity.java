/*
 * Shows the categories for one customer and invoice as swipeable pages, one CategoryFragment per
 * item. onCreate reads the invoice number, customer and category from the launching intent's
 * extras, loads the matching rows into DataList, and then attaches a pager adapter that reads that
 * list.
 */
package com.elsavex.account;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewCategorysActivity extends AppCompatActivity {

    ArrayList<CategoryItem> DataList;
    ViewPager viewPager;
    public String CATEGORY;
    public String CUSTOMER;

    String INV_NO;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_categorys);

        // The launching intent must carry extras, because they are read without a null check; a
        // missing CATEGORY falls back to "0".
        Bundle extras=getIntent().getExtras();

        INV_NO=extras.getString("INV_NO");
        CUSTOMER=  extras.getString("CUSTOMER");
        CATEGORY=extras.getString("CATEGORY","0");
        // The helper is set before getAll2 so that the query has a database to run against.
        SQLiteDB.CategoryT.setHelper(this);

        DataList=SQLiteDB.CategoryT.getAll2(CUSTOMER,CATEGORY,INV_NO);
        viewPager= (ViewPager) findViewById(R.id.category_viewpager);
        viewPager.setAdapter(new CategoryPager(getSupportFragmentManager()));
    }
    class CategoryPager  extends FragmentPagerAdapter
    {

        public CategoryPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new fragment for the position from the item at the same index, passing the
            // invoice number along.
            CategoryItem item=DataList.get(position);
            CategoryFragment myFrag=new CategoryFragment(item,INV_NO);
            return myFrag;
        }

        @Override
        public int getCount() {
            return DataList.size();
        }
    }
}
