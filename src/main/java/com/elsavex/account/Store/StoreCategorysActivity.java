/*
 * Shows the categories held in one store, taken from the STOREID and STORENAME intent extras, with
 * a search box that filters them. prepairDataList queries SQLiteDB.StoreT with the search key and
 * store id and replaces the adapter; it runs once in onCreate and again on every search submit or
 * text change. The print menu item asks for confirmation and then sendData builds a ZPL label. The
 * label holds the store's DESCRIPTION and one row per entry in the current DataList, and is sent
 * through MyBlutoothAdapter. What is printed therefore matches whatever the search has left in the
 * list.
 */
package com.elsavex.account.Store;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Config;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;

import java.io.IOException;
import java.util.List;

public class StoreCategorysActivity extends AppCompatActivity {
    /**
     * Set once from the intent in onCreate and reused by every later query.
     */
    int store_id =0;
    public StoreObject store;
    public List<CategoryObject> DataList;
ListView listView;
SearchView searchView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_categorys);
        // The starting intent must carry extras; StoresActivity puts STOREID and STORENAME.
        // Without extras, getExtras returns null and this line throws.
        store_id = getIntent().getExtras().getInt("STOREID");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitle( getIntent().getExtras().getString("STORENAME"));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        searchView = (SearchView)findViewById(R.id.searchview);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Submit and change both re-query with the given text and return true, so the list follows
        // each keystroke.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                prepairDataList(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                prepairDataList(newText);
                return true;
            }
        });



        listView = (ListView) findViewById(R.id.categorylist);
        // Loaded once here; sendData reads store.DESCRIPTION from it when printing.
        store = SQLiteDB.StoreT.getByID(store_id);
        prepairDataList("");
    }

    /**
     * An empty key is what onCreate passes for the first, unfiltered load; store_id limits the
     * result to this store.
     */
    public void prepairDataList(String key) {
        SQLiteDB.CategoryT.setHelper(this);
        DataList = SQLiteDB.StoreT.getCategorys(key, store_id);
        listView.setAdapter(new storeadapter());
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.store_menu, menu);


        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the print item is handled; every item, printed or not, still goes on to the
        // superclass.
        switch (item.getItemId()) {

            case R.id.print:
                printDoc();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows a confirmation dialog. Its positive button runs sendData and then dismisses, and the
     * negative button has no listener, so it only closes the dialog.
     */
    public void printDoc() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.print_doc);

        builder.setMessage(R.string.want_post_doc);

        builder.setIcon(R.drawable.print);
        Log.d("HTTP PRINT RESPONSE", Config.getPrinterType(getBaseContext()));
        builder.setPositiveButton(R.string.print, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    sendData();
                    dialogInterface.dismiss();
                } catch (IOException e) {
                    e.printStackTrace();
                }


            }
        });
        builder.setNegativeButton(R.string.cancel, null);

        builder.show();
    }
        /**
         * Builds the label body first while y tracks the next vertical position, then prepends the
         * header. The header carries the label length, which is only known after all rows are laid
         * out.
         */
        void sendData() throws IOException {
            try
            {
                SQLiteDB.Inv.setHelper(getBaseContext());
                // The body starts with the text-property command and the logo string stored under
                // ZPL_LOGO, followed by a fixed title field at y 290.
                String zpl = "^PA0,1,1,1\n"+
                        Config.getValue(getBaseContext(),"ZPL_LOGO")+
                        "^FO350,290^A1N30,30^FD  \u0643\u0634\u0641 \u0627\u0644\u0645\u0633\u062a\u0648\u062f\u0639 \u200f ^FS\n";
                zpl+= "^FO550,330^A1N20,20^FD \u0627\u0633\u0645 \u0627\u0644\u0645\u0633\u062a\u0648\u062f\u0639: "+store.DESCRIPTION+"\u200f ^FS\n";
                // Column headings sit at y 390 at x 100 and x 550, matching the quantity and name
                // columns of each row below, with a thin separator line at 410.
                zpl+= "^FO100,390^A1N22,22^FD\u0627\u0644\u0643\u0645\u064a\u0629 \u200f^FS^FO550,390^A1N22,22^FD\u0627\u0644\u0635\u0646\u0641\u200f^FS^FO0,410^A1N10,10^FD\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640 ^FS";
               // Rows start below the heading separator.
               int y = 430;
                for (int i = 0 ; i < DataList.size() ; i++) {
                    // Each item advances y by 10 and then 25, so its text is 35 below the previous
                    // position; its separator follows 20 lower. From 430 the first item's text is
                    // at 465 and its separator at 485, and the second item's text is at 520.
                    y+=10;
                    CategoryObject categoryObject = DataList.get(i);
                    y+=25;
                    // Quantity and name share the same y, at x 100 and x 550, lining up with the
                    // headings.
                    zpl+= "^FO100,"+y+"^A1N22,22^FD"+categoryObject.QUANTITY+"\u200f^FS";


                    zpl+= "^FO550,"+y+"^A1N22,22^FD"+categoryObject.CatName+"\u200f^FS";
                    y+=20;
                    zpl+= "^FO0,"+y+"^A1N10,10^FD\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640 ^FS";

                }
                // The closing separator is drawn at the last y reached, the same spot as the last
                // row's separator; for an empty list that is 430.
                zpl+= "^FO0,"+y+"^A1N10,10^FD"+"\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640"+"\u200f ^FS\n";
                // Adds bottom margin; with two items y ends at 540 + 40 = 580, and with no items
                // at 470, and this becomes the ^LL label length.
                y+=40;

                // ^XA opens the label, ^CI28 selects UTF-8 field data, ^CW1 maps font 1 (used by
                // every ^A1 field) to a TrueType font on the printer, and ^LL sets the length to
                // the final y. ^XZ then closes the label.
                zpl = "^XA^CI28^CW1,E:TT0003M_.TTF^LL"+y+"^FS\n"+zpl;
                zpl += "^XZ";
                // A connection is found, opened, used and closed for each print; any exception
                // from building or sending is caught below and printed, so the dialog never sees
                // it.
                MyBlutoothAdapter myBlutoothAdapter = new MyBlutoothAdapter(getBaseContext());
                myBlutoothAdapter.findBT();
                myBlutoothAdapter.openBT();
                myBlutoothAdapter.sendData(zpl);
                myBlutoothAdapter.closeBT();



            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }


    /**
     * Same pattern as the other list adapters: it reads DataList at call time and inflates a new
     * row for each position.
     */
    class storeadapter extends BaseAdapter {

        @Override
        public int getCount() {
            return DataList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View boxaccountview = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_category, null);

            TextView catid, name,namee, qty;
            catid = (TextView) boxaccountview.findViewById(R.id.catid);
            name = (TextView) boxaccountview.findViewById(R.id.catname);
            namee = (TextView) boxaccountview.findViewById(R.id.catnamee);
            qty = (TextView) boxaccountview.findViewById(R.id.qty);

            catid.setText(DataList.get(i).CatID);
            name.setText(DataList.get(i).CatName);
            namee.setText(DataList.get(i).CatNameE);
            qty.setText(DataList.get(i).QUANTITY);

            if(Config.toDouble(DataList.get(i).QUANTITY) <= 0 ){
                qty.setTextColor(getResources().getColor(R.color.colorRed));
            }



            return boxaccountview;
        }
    }
}
