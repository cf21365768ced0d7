/*
 * Lists main categories in a RecyclerView. Tapping one highlights it, loads its items for the
 * current customer and invoice into a CategoryPager on viewPager, and shows or collapses the
 * sub-category list depending on whether the category has sub-categories. The selected label is
 * tracked in tv so the previous one can be reset. The context must be a CatalogActivity, and
 * viewPager must be assigned before any tap, because the constructor does not set it.
 */
package com.elsavex.account.Catlog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elsavex.account.Adapter.CategoryPager;
import com.elsavex.account.CatalogActivity;
import com.elsavex.account.CategoryItem;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.ArrayList;
import java.util.HashMap;

public class MainCategoryAdapter extends  RecyclerView.Adapter<MainCategoryAdapter.ViewHolder>  {
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();
    public   TextView tv ;
    public RecyclerView delegate;
    public ViewPager viewPager ;
    public String CUSTOMER;
    CatalogActivity activity ;
    public String INV_NO ="";


      public RecyclerView subCategoryRecyclerView;
        public   ArrayList<CategoryItem> DataList;
       ArrayList<MainCategoryItem> items ;
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainCatName;
        public ViewHolder(View v) {
            super(v);
            mainCatName = (TextView)  v.findViewById(R.id.main_cat_name);

        }
    }

    public Context context;
    public MainCategoryAdapter(ArrayList<MainCategoryItem> myDataset, Context context ,RecyclerView recyclerView3 , String INV_NO ,String CUSTOMER) {
        this.context = context;
        this.items =  myDataset;
        this.subCategoryRecyclerView = recyclerView3;
        this.CUSTOMER = CUSTOMER ;
        this.INV_NO = INV_NO ;
        // The cast throws ClassCastException if the context is not a CatalogActivity; the activity
        // is needed for its support fragment manager.
        activity = (CatalogActivity) context ;

    }


    @NonNull
    @Override
    public MainCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View  v =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_cateogry_item, parent,  false);
        MainCategoryAdapter.ViewHolder vh = new MainCategoryAdapter.ViewHolder(v);
        return vh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        final TextView textView=holder.mainCatName;

        // position is captured as final, so the click listener uses the position from bind time.
        holder.mainCatName.setText(items.get(position).itemName );

        holder.mainCatName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // tv is null until the first tap, so only later taps reset a previous label.
                if(tv!=null) {
                    tv.setBackgroundResource(R.drawable.rounded_border_textview); // new background
                }
                textView.setBackgroundResource(R.drawable.round_border_textview_selected);
                tv = textView;


                SQLiteDB.CATSETSCLASST.setHelper(context);
                // This local list shadows the field, hence the explicit
                // MainCategoryAdapter.this.items for the tapped category; only its size is read
                // below.
                ArrayList<MainCategoryItem> items =   SQLiteDB.CATSETSCLASST.getArrayList(MainCategoryAdapter.this.items.get(position).itemID);
                subCategoryRecyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
                SQLiteDB.CategoryT.setHelper(context);
                // DataList is replaced on every tap, and a new pager adapter is built from it each
                // time.
                DataList = SQLiteDB.CategoryT.getAll2(CUSTOMER, MainCategoryAdapter.this.items.get(position).itemID, INV_NO);
                CategoryPager pager_adapter = new CategoryPager(activity.getSupportFragmentManager(), DataList,INV_NO);
                viewPager.setAdapter(pager_adapter);


                // With no sub-categories the list is shrunk to 0 by 0 so it takes no room;
                // otherwise it gets a width of 150 pixels and full height.
                if (items.size()<1) {
                    ViewGroup.LayoutParams layoutParams = subCategoryRecyclerView.getLayoutParams();
                    layoutParams.width=0;
                    layoutParams.height = 0;
                    subCategoryRecyclerView.setLayoutParams(layoutParams);

                }else{
                    ViewGroup.LayoutParams layoutParams = subCategoryRecyclerView.getLayoutParams();
                    layoutParams.width=150;
                    layoutParams.height= ViewGroup.LayoutParams.MATCH_PARENT;
                    subCategoryRecyclerView.setLayoutParams(layoutParams);
                }


            }
        });



    }


    @Override
    public int getItemCount() {
        return items.size();
    }



}
