/*
 * Shows subcategories as either a picture or a name, and fills a separate category list with items
 * when one of them is tapped. For each row, onBindViewHolder looks for a PNG named after the item
 * id in a folder that depends on the selected datasource. If the file exists, the name is
 * collapsed and the decoded bitmap is shown in its place. Otherwise the name text is shown. Either
 * way, a tap queries SQLiteDB.CategoryT for that subcategory's items with CUSTOMER and INV_NO,
 * chooses a grid or list layout from the "item_view_mod" setting, and installs a new
 * ItemsAdapterRecycleView on categoryRecyclerView. A paging helper copies DataList into
 * MainDataList 24 items at a time.
 */
package com.elsavex.account.CatalogList;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.Catlog.MainCategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.ItemsAdapterRecycleView;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.ViewHolder> {
    ArrayList<MainCategoryItem> items;
    public Context context;
    private String[] mDataset;
    /**
     * Replaced by a fresh query result on every tap, and the source list the paging helper copies
     * from.
     */
    private ArrayList<CategoryItem> DataList ;
    RecyclerView categoryRecyclerView ;
    String INV_NO ;
    String CUSTOMER ;
    ArrayList<CategoryItem>  MainDataList  ;
    /**
     * Only the image tap assigns this field; the text tap keeps its adapter in a local variable,
     * so only the image path's adapter is the one the paging helper notifies.
     */
    ItemsAdapterRecycleView ItemsAdapter ;
    LinearLayoutManager mLayoutManager ;


    public HashMap<Integer, String[]> SelectList = new HashMap<>();
    // Provide a reference to the views for each data item
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mainCatName;
        public ImageView cat_image ;
        public ViewHolder(View itemView) {
            super(itemView);
            mainCatName = (TextView) itemView.findViewById(R.id.main_cat_name);
        }
    }

    /**
     * categoryRecyclerView is the list that taps fill with items; INVNO and Customer are passed to
     * every query and every item adapter created here.
     */
    public SubCategoryAdapter(ArrayList<MainCategoryItem> items , Context context, RecyclerView categoryRecyclerView, String INVNO , String Customer) {
        this.context = context;
        this.items = items;
        this.categoryRecyclerView = categoryRecyclerView ;
        this.INV_NO = INVNO ;
        this.CUSTOMER = Customer ;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_cateogry_item, parent, false);

        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // For example, with datasource "2" and item id "15" the path is
        // /sdcard/ArabiImages2/15.png.
        String imagePath = "/sdcard/ArabiImages" + Config.getSelectedDatasource(context) + "/" + items.get(position).itemID + ".png";
        File imgFile = new  File(imagePath);
        if(imgFile.exists())
        {
            holder.mainCatName.setVisibility(TextView.INVISIBLE);
            // Setting width and height to 0 as well as hiding the text keeps the invisible name
            // from taking up space next to the picture.
            ViewGroup.LayoutParams layoutParams=holder.mainCatName.getLayoutParams();
            layoutParams.width=0;
            layoutParams.height = 0;
            holder.mainCatName.setLayoutParams(layoutParams);
            holder.cat_image.setVisibility(ImageView.VISIBLE);
            try {
                new FileInputStream(imgFile);
                Bitmap b = BitmapFactory.decodeStream(new FileInputStream(imgFile));
                holder.cat_image.setImageBitmap(b);
                holder.cat_image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            }
            catch(FileNotFoundException err)
            {
                // The file can disappear between exists() and opening it; in that case only the
                // stack trace is printed and no bitmap is set.
                err.printStackTrace();
            }

            holder.cat_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The helper gets the context before the query runs.
                    SQLiteDB.CategoryT.setHelper(context);
                    DataList = SQLiteDB.CategoryT.getAllBySubSET(CUSTOMER, items.get(position).itemID,INV_NO);
                    // A 3-column grid is used when the setting equals "grid"; any other value
                    // gives a vertical list.
                    if (Config.getValue(context, "item_view_mod").equals("grid"))
                        categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                    else {
                        mLayoutManager = new LinearLayoutManager(context);
                        categoryRecyclerView.setLayoutManager(mLayoutManager);
                    }
                    // A new adapter is built on each tap, so the list shows only the items of the
                    // subcategory tapped last.
                    ItemsAdapter = new ItemsAdapterRecycleView(DataList , context ,INV_NO ,CUSTOMER, true);
                    categoryRecyclerView.setAdapter(ItemsAdapter);
                }
            });

        }
        else {
            holder.mainCatName.setText(items.get(position).itemName);
            holder.mainCatName.setOnClickListener(
                new View.OnClickListener() {
                    @Override

                    public void onClick(View v) {
                        SQLiteDB.CategoryT.setHelper(context);
                        // Name rows query through getAll with empty strings in the second and
                        // fourth arguments and the item id last, whereas picture rows use
                        // getAllBySubSET.
                        DataList = SQLiteDB.CategoryT.getAll(CUSTOMER,"",INV_NO,"",items.get(position).itemID);
                        LinearLayoutManager mLayoutManager= new LinearLayoutManager(context);
                        // This linear manager is replaced at once by whichever manager the view
                        // setting picks next.
                        categoryRecyclerView.setLayoutManager(mLayoutManager);
                        if (Config.getValue(context, "item_view_mod").equals("grid"))
                            categoryRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                        else {
                            LinearLayoutManager listLayoutManager = new LinearLayoutManager(context);
                            categoryRecyclerView.setLayoutManager(listLayoutManager);
                        }
                        final ItemsAdapterRecycleView adapter = new ItemsAdapterRecycleView(DataList , context ,INV_NO ,CUSTOMER, true);
                        categoryRecyclerView.setAdapter(adapter);
                    }

                }
        );}

    }

    // Appends the next page of up to 24 items to the displayed list.
    private void onScrolledToBottom() {
        // For example, with 100 source items and 72 shown, 28 remain, so indices 72 to 95 are
        // copied; the next call copies 96 to 99.
        if(MainDataList .size()<DataList.size()) {

            int startAt =  MainDataList.size();
            int endAt = 0 ;
            if(DataList.size() - MainDataList.size() >= 24) {
                endAt = MainDataList.size() + 24 ;
            }else{
                endAt = MainDataList.size() + (DataList.size() - MainDataList.size()) ;
            }
            for (int i = startAt; i < endAt; i++)
                MainDataList.add(DataList.get(i));
            ItemsAdapter.notifyDataSetChanged();
        }
    }

        // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The count comes only from the subcategory list, not from the items loaded into DataList.
        return items.size();
    }
}
