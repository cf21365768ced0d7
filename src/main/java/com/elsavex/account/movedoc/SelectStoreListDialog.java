/*
 * Dialog that lists stores by DESCRIPTION above a filter box. It starts with the list passed to
 * the constructor. Each change in the box reloads stores from SQLiteDB.StoreT.getList with the
 * typed text and refreshes the adapter. The list view is public, so a caller can attach its own
 * item handling.
 */
package com.elsavex.account.movedoc;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.Store.StoreObject;

import java.util.List;

public class SelectStoreListDialog extends Dialog implements DialogInterface.OnClickListener
{
    private EditText filterText = null;

    private static final String TAG = "CityList";

    public List<StoreObject> stores;

    public ListView list;

    public SelectStoreListDialog(Context context, List<StoreObject> cityNames)
    {
        super(context);
        // This initial list is shown until the first edit in the filter box.
        this.stores = cityNames;

        setContentView(R.layout.dialog_select_store);
        setTitle("Select Store");

        filterText = (EditText)findViewById(R.id.EditBox);
        // filterTextWatcher is a field initializer, so it already exists here. It only touches
        // storeAdapter when the text changes, which is after the adapter below has been set.
        filterText.addTextChangedListener(filterTextWatcher);
        list = (ListView)findViewById(R.id.List);
        storeAdapter = new StoreAdapter();
        list.setAdapter(storeAdapter);
    }

    @Override
    public void onStop()
    {
        // Detaches the watcher so later text changes no longer trigger reloads.
        filterText.removeTextChangedListener(filterTextWatcher);
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Any dialog button click simply closes the dialog.
        dialog.dismiss();
    }

    StoreAdapter storeAdapter;

    class StoreAdapter extends BaseAdapter
    {

        @Override
        public int getCount()
        {
            return stores.size();
        }

        @Override
        public Object getItem(int position)
        {
            return null;
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled row view is reused when one is given; a new one is inflated only when
            // convertView is null.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item, null);
            TextView textView = (TextView)convertView.findViewById(R.id.item);
            textView.setText(stores.get(position).DESCRIPTION);
            return convertView;
        }
    }

    private final TextWatcher filterTextWatcher = new TextWatcher() {

        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before,
                                  int count)
        {
            // The stores reference is replaced on every keystroke; the adapter reads the field
            // each time, so notifyDataSetChanged shows the new list.
            stores = SQLiteDB.StoreT.getList(s.toString());
            storeAdapter.notifyDataSetChanged();
        }

    };

}
