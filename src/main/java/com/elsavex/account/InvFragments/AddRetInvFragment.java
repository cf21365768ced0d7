/*
 * Lists the rows that SQLiteDB.CategoryT.getAllRetInv2 returns for one customer and one return
 * invoice number, and filters them with the text in an EditText. Each text change, and each of the
 * listed key events, calls prepairDataList. That method closes the previous cursor, runs the query
 * again and attaches a new adapter built on the new cursor. Both identifiers come in through the
 * constructor and are carried across recreation through the saved instance state. Touching the
 * list hides the soft keyboard.
 */
package com.elsavex.account.InvFragments;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.AddItemRecyclerViewAdapters.ItemsRetInvAdapterRecycleView;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.util.HashMap;
import java.util.List;

public class AddRetInvFragment extends Fragment
{
    /**
     * The cursor behind the current adapter. The fragment owns it and closes it before it replaces
     * it with the next query result.
     */
    public Cursor DataList;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private ItemsRetInvAdapterRecycleView ItemsAdapter;
    int tmp = -1;
    String CUSTOMER_ID;
    String RET_INV_NO;
    private final boolean bContinuousMode = false;
    private final Spinner spinnerTriggers = null;
    private final int scannerIndex = 0;
    private final int defaultIndex = 0;
    private final int triggerIndex = 0;
    private final int dataLength = 0;
    private final String statusString = "";
    private final String[] triggerStrings = {"HARD", "SOFT"};
    HashMap<String, List<String[]>> listDataChild;
    ListAdapter listAdapter;
    EditText searchView;
    ListView listView;
    /**
     * Both values feed every query and the adapter, so this is the constructor that gives the
     * screen its data.
     */
    public AddRetInvFragment(String retInvNo, String customer_id){
        RET_INV_NO = retInvNo;
        CUSTOMER_ID = customer_id;
    }

    // Used when the system recreates the fragment; onCreateView takes both values back from the
    // saved state.
    public AddRetInvFragment(){
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreateView, or a recreated fragment
        // queries with null identifiers.
        outState.putString("RET_INV_NO", RET_INV_NO);
        outState.putString("CUSTOMER_ID", CUSTOMER_ID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_ret_inv, container, false);
        // A fragment built with the no-argument constructor has both fields null until this
        // restore runs.
        if (savedInstanceState != null) {
            RET_INV_NO = savedInstanceState.getString("RET_INV_NO");
            CUSTOMER_ID = savedInstanceState.getString("CUSTOMER_ID");
        }
        searchView =view.findViewById(R.id.searchView2);
        mRecyclerView = view.findViewById(R.id.listview_add_items_recycler);
        mRecyclerView.setHasFixedSize(true);
        // Must come after mRecyclerView is assigned, because prepairDataList sets its layout
        // manager and adapter.
        prepairDataList("");
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                // Returning false leaves the touch unconsumed, so the list still scrolls after the
                // keyboard is hidden.
                return false;
            }
        });
        searchView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Scanner trigger keys on release, or enter/center/end-call on press, run the search
                if (((keyCode == 285||
                        keyCode == 286||
                        keyCode == 103||
                        keyCode == 102||
                        keyCode == 186||
                        keyCode == 293||
                        keyCode == 279||
                        keyCode == 288||
                        keyCode == 0) &&event.getAction() == KeyEvent.ACTION_UP) |
                        (event.getAction() == KeyEvent.ACTION_DOWN && (keyCode == KeyEvent.KEYCODE_ENTER |
                        keyCode == KeyEvent.KEYCODE_DPAD_CENTER |
                        keyCode == KeyEvent.KEYCODE_ENDCALL) )){
                    // Searches with the whole current text. A scanner key that also changes the
                    // text can therefore query twice, once here and once from the TextWatcher.
                    prepairDataList(searchView.getText().toString());
                    searchView.requestFocus();
                }
                // Returning false lets the EditText go on with its normal handling of the same
                // key.
                return false;
            }
        });
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-queries on every keystroke, so deleting all text runs the query with an empty
                // search_text.
                prepairDataList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        return view;
    }
    public void prepairDataList(String search_text) {

        // The helper is set on each call, using the current context, before any query is run.
        SQLiteDB.CategoryT.setHelper(getContext());
        // The filter combines the customer, the search text and the return invoice number; an
        // empty search_text is passed through as it is. The cursor of the last search is closed.
        if (DataList != null) DataList.close();
        DataList = SQLiteDB.CategoryT.getAllRetInv2(CUSTOMER_ID,search_text, RET_INV_NO);
        // A new layout manager and a new adapter are created on every search, so the list's scroll
        // position is not kept between searches.
        mLayoutManager = new LinearLayoutManager(this.getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        ItemsAdapter = new ItemsRetInvAdapterRecycleView(this.DataList, getContext(),RET_INV_NO);
        mRecyclerView.setAdapter(ItemsAdapter);
    }

    // onOptionsItemSelected method, to perform operations when an item in the menu is pressed/selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SQLiteDB.CateSRetInvDocDetT.setHelper(getContext());
        HashMap idList = this.ItemsAdapter.SelectList;
        int id = item.getItemId();
        // Consumes the home press with no further action, so the default up handling in super is
        // skipped.
        if (id == android.R.id.home) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
