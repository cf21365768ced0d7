/*
 * RecyclerView adapter that lists main categories as clickable name labels. A click records the
 * chosen category id on the owning CategorysActivity, highlights that label, clears the highlight
 * of the previously clicked one, and asks the activity to rebuild its data list for the category.
 * The context passed in must be that activity.
 */
package com.elsavex.account;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Catlog.MainCategoryItem;

import java.util.ArrayList;
import java.util.HashMap;

public class CategorySetsAdapter extends RecyclerView.Adapter<CategorySetsAdapter.ViewHolder> {
    public String CUSTOMER;
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();
    public String INV_NO;
    public RecyclerView subCategoryRecyclerView, CategoryRecyclerView;
    public ArrayList<CategoryItem> DataList;
    ArrayList<MainCategoryItem> items = new ArrayList<MainCategoryItem>();
    public CategorysActivity parent;
    public Context context;
    /**
     * The most recently clicked label, shared across all holders so only one stays highlighted.
     */
    public TextView tv;

    public CategorySetsAdapter(ArrayList<MainCategoryItem> items, Context context) {
        this.context = context;
        this.items = items;
        // Throws ClassCastException when the context is not a CategorysActivity.
        parent = (CategorysActivity) context;
        Log.d("DDDD", items.size() + "");

    }

    // 创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.main_cateogry_item, viewGroup, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    // 将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Log.d("DDDD", items.get(position).itemName);
        viewHolder.mainCatName.setText(items.get(position).itemName);
        viewHolder.mainCatName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parent.CategorySet = items.get(position).itemID;

                viewHolder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
                // tv holds the previously selected label, whose highlight is cleared.
                if (tv != null) {

                    tv.setBackgroundResource(R.drawable.rounded_border_textview);
                }
                // tv is replaced only after the old highlight is cleared, so the next click clears
                // this label.
                parent.prepairDataList("", items.get(position).itemID, false);
                tv = viewHolder.mainCatName;


            }
        });
    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return items.size();
    }

    // 自定义的ViewHolder，持有每个Item的的所有界面元素
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainCatName;

        public ViewHolder(View view) {
            // The label is looked up once per holder and reused on every bind.
            super(view);

            //category name
            mainCatName = (TextView) view.findViewById(R.id.main_cat_name);

        }
    }
}
