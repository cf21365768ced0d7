package com.elsavex.account.Catlog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.InvFragments.InvAddItemFragment;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Same as SubCategoryAdapter, but drives an InvAddItemFragment through its SUBSET field.
 */
public class SubCategoryAdapter2 extends RecyclerView.Adapter<SubCategoryAdapter2.ViewHolder> {
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();
    private  String[] mDataset;
    private   ArrayList<CategoryItem> DataList =new ArrayList<>();
    /**
     * Position of the highlighted entry, or -1 when none is; rebinding reapplies the highlight
     * from this.
     */
    int selected = -1;
    TextView tv;
    public InvAddItemFragment itemCatalogFragment;

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainCatName;
        public ViewHolder(View v) {
            super(v);
            mainCatName = (TextView)  v.findViewById(R.id.main_cat_name);

        }
    }

    public Context context;
    public SubCategoryAdapter2(ArrayList<MainCategoryItem> myDataset, Context context, InvAddItemFragment itemCatalogFragment) {
        this.context = context;
        this.items =  myDataset;
        this.itemCatalogFragment = itemCatalogFragment;

    }
    ArrayList<MainCategoryItem> items ;

    // Create new views (invoked by the layout manager)
    @Override
    public SubCategoryAdapter2.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View  v =  LayoutInflater.from(parent.getContext())
                .inflate(R.layout.main_cateogry_item, parent,  false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.mainCatName.setText(items.get(position).itemName );
        // Both branches set a background because a recycled view may still show an earlier
        // highlight.
        if(selected == position){
            holder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
        }else{
            holder.mainCatName.setBackgroundResource(R.drawable.rounded_border_textview);
        }
        holder.mainCatName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected = position;
                // SUBSET must be set before prepairDataList, which is called with only an empty
                // string and so depends on the field for the chosen subcategory.
                itemCatalogFragment.SUBSET = items.get(position).itemID;
                itemCatalogFragment.prepairDataList("");
                holder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
                // tv is the label highlighted by the previous click; clearing it keeps a single
                // selection.
                if(tv!=null) {
                    tv.setBackgroundResource(R.drawable.rounded_border_textview); // new background
                }
                tv = holder.mainCatName;
            }
        });
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }
}
