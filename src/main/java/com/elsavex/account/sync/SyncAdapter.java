/*
 * Binds a list of SyncObject entries into RecyclerView rows inflated from the list2item_sync
 * layout, each row holding the entry's name, its count and a status label. The adapter keeps the
 * list and context it was given and reads the list on every bind and count. The context must be an
 * UpdateActivity, because the export click casts it to one.
 */
package com.elsavex.account.sync;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.R;
import com.elsavex.account.UpdateActivity;
import com.elsavex.account.databinding.List2itemSyncBinding;

import java.util.List;

/**
 * Rows of UpdateActivity's device and server lists: name and record count. A row whose entry has
 * export_status offers an export, which exports only that entry through UpdateActivity.runTask.
 */
public class SyncAdapter extends RecyclerView.Adapter<SyncAdapter.ViewHolder> {
    /**
     * Read directly by getItemCount and onBindViewHolder, so the owner's edits show once the
     * adapter is notified.
     */
    List<SyncObject> items;
    /**
     * Cast to UpdateActivity on an export click, so any other context fails with
     * ClassCastException at that click.
     */
    public Context context;

    public SyncAdapter(List<SyncObject> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        List2itemSyncBinding binding = List2itemSyncBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        final SyncObject item = items.get(position);
        viewHolder.binding.list2itemItem1.setText(item.itemName);
        // Concatenating with "" makes the count a string, so setText does not take a number as a
        // resource id.
        viewHolder.binding.list2itemItem2.setText("" + item.count);
        viewHolder.binding.list2itemItem2En.setText("");
        if (item.export_status) {
            viewHolder.binding.syncStatus.setVisibility(View.VISIBLE);
            viewHolder.binding.syncStatus.setText(R.string.sync);
            viewHolder.binding.syncStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
            viewHolder.binding.syncStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry's URL is the export key that MyAsyncTaskgetSync recognises.
                    ((UpdateActivity) context).runTask(item.syncURL);
                }
            });
        } else {
            // Holders are recycled, so this branch hides the label and drops any listener an
            // earlier export row left on it.
            viewHolder.binding.syncStatus.setVisibility(View.GONE);
            viewHolder.binding.syncStatus.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public List2itemSyncBinding binding;

        public ViewHolder(List2itemSyncBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
