package com.elsavex.account.Catlog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.InvFragments.ItemCatalogFragment;
import com.elsavex.account.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Subcategory list that refreshes an ItemCatalogFragment when an entry is clicked.
 */
public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    public HashMap<Integer, String[]> SelectList = new HashMap<Integer, String[]>();
    private  String[] mDataset;
    private   ArrayList<CategoryItem> DataList =new ArrayList<>();
    /**
     * Position of the highlighted entry, or -1 when none is; rebinding reapplies the highlight
     * from this so recycled views do not keep a stale background.
     */
    int selected = -1;
    TextView tv;
    public ItemCatalogFragment itemCatalogFragment;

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
    public SubCategoryAdapter(ArrayList<MainCategoryItem> myDataset, Context context, ItemCatalogFragment itemCatalogFragment) {
        this.context = context;
        this.items =  myDataset;
        this.itemCatalogFragment = itemCatalogFragment;

    }
    ArrayList<MainCategoryItem> items ;

    // Create new views (invoked by the layout manager)
    @Override
    public SubCategoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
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
        // Backgrounds are set in both branches because a reused view may still carry the previous
        // row's highlight.
        if(selected == position){
            holder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
        }else{
            holder.mainCatName.setBackgroundResource(R.drawable.rounded_border_textview);
        }
        holder.mainCatName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click uses the position captured at bind time, so it stays correct only
                // while the list is not changed without a rebind.
                selected = position;
                  // The fragment reloads with an empty first argument, its current SETID and the
                  // clicked subcategory id.
                  itemCatalogFragment.prepairDataList("",itemCatalogFragment.SETID,items.get(position).itemID);
                    holder.mainCatName.setBackgroundResource(R.drawable.round_border_textview_selected);
                // tv is the label highlighted by the previous click; resetting it leaves only the
                // new one selected.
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
