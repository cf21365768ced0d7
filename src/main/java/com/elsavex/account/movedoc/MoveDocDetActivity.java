/*
 * Shows and edits one move document, found by the number passed in the intent, and reads its
 * header and lines through SQLiteDB.MoveDocT. Each change (a store pick, a line saved in the item
 * dialog, a line deleted) is written to the database first. It then calls prepairData, which
 * reloads moveDocObject and DataList and rebuilds the list adapter, so the screen keeps no edits
 * of its own. Editing handlers are attached only while the header is neither saved nor synced.
 * Adding a line goes through SelectCategoryActivity under request code 101, then addItem and the
 * item dialog; saveDoc posts the document and closes the screen.
 */
package com.elsavex.account.movedoc;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.CategoryItem;
import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.Objects.CategoryObject;
import com.elsavex.account.databinding.MovedocItemBinding;
import com.elsavex.account.pinv.SelectCategoryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Detail of one move document: source and target stores, date, notes and the item lines. Lines
 * are added through the item picker and edited in MoveDocAddItemDialog; posting moves the
 * quantities between the stores and leaves the document for export.
 */
public class MoveDocDetActivity extends AppCompatActivity
{
    Toolbar toolbar;
    TextView from_store, to_store, doc_date;
    EditText notes;
    ListView listView;
    Button add_item, save_doc;
    /**
     * Key for every MoveDocT call on this screen; it is read once in onCreate and never changed.
     */
    int docno;
    /**
     * Header row, replaced on each prepairData call; its save and sync flags decide in onCreate
     * whether the screen can be edited.
     */
    MoveDocObject moveDocObject;
    /**
     * Lines in the same order as the list rows, so a list position from the context menu indexes
     * straight into this list.
     */
    List<MoveDocDetObject> DataList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_doc_det);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        from_store = (TextView) findViewById(R.id.from_store);
        to_store = (TextView) findViewById(R.id.to_store);
        doc_date = (TextView) findViewById(R.id.doc_date);
        notes = (EditText) findViewById(R.id.notes);
        listView = (ListView) findViewById(R.id.movedoc_det_list);
        add_item = (Button) findViewById(R.id.add_item);
        save_doc = (Button) findViewById(R.id.save_doc);

        // MoveDocsActivity passes the document number as an int.
        docno = getIntent().getExtras().getInt("DOCNO");

        toolbar.setTitle(R.string.inland_transportation);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorBackground));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        // Must run before the notes are set and before the save/sync check, because both read
        // moveDocObject, which stays null until prepairData loads it.
        prepairData();
        notes.setText(moveDocObject.NOTES);

        // A posted or synchronised document is shown read-only.
        if (moveDocObject.save != 1 && moveDocObject.sync != 1)
        {
            // Only an editable document gets the edit/delete context menu; a read-only one
            // registers nothing, so a long press does nothing.
            registerForContextMenu(listView);

            from_store.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Each store can be changed only when its own Config flag is on; with the flag
                    // off the tap is ignored and no message is shown.
                    if (Config.getBool(getBaseContext(), "ALLOW_MOVEDOC_FROMSTORE"))
                        selectStore(SQLiteDB.MoveDocT.FROMSTOREID);
                }
            });
            to_store.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (Config.getBool(getBaseContext(), "ALLOW_MOVEDOC_TOSTORE"))
                        selectStore(SQLiteDB.MoveDocT.TOSTOREID);
                }
            });

            add_item.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    Intent intent = new Intent(getBaseContext(), SelectCategoryActivity.class);
                    // 101 is matched again in onActivityResult; changing one number without the
                    // other would drop the picked item.
                    startActivityForResult(intent, 101);
                }
            });

            save_doc.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    saveDoc();
                }
            });
        }
        else
        {
            // The notes are disabled but were already filled from the header, so a posted document
            // still shows them.
            notes.setEnabled(false);
            add_item.setVisibility(View.GONE);
            save_doc.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        Config.setLocal(this);
    }

    /**
     * Reloads the header and the lines; the header texts show each store as "id - name".
     */
    public void prepairData()
    {
        // Both reads take docno; the adapter is rebuilt rather than notified, so it always shows
        // the rows just read.
        SQLiteDB.MoveDocT.setHelper(this);
        moveDocObject = SQLiteDB.MoveDocT.getByDocNo(docno);
        DataList = SQLiteDB.MoveDocT.getDetByDocNo(docno);

        from_store.setText("من مستودع: " + moveDocObject.FROMSTOREID + " - " + moveDocObject.FROMSTORE);
        to_store.setText("الى مستودع: " + moveDocObject.TOSTOREID + " - " + moveDocObject.TOSTORE);
        // A null DOCDATE shows as nothing after the label instead of the text null; in this class
        // only saveDoc fills the date.
        doc_date.setText(getString(R.string.doc_date) + ": " + (moveDocObject.DOCDATE == null ? "" : moveDocObject.DOCDATE));

        listView.setAdapter(new MoveDocDetAdapter());
    }

    /**
     * Opens the store picker; the picked store is written to the given column of the header.
     */
    public void selectStore(final String column)
    {
        SQLiteDB.StoreT.setHelper(this);
        final SelectStoreListDialog dialog = new SelectStoreListDialog(this, SQLiteDB.StoreT.getList());
        dialog.list.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // column is MoveDocT.FROMSTOREID or TOSTOREID, so one picker serves both header
                // fields; position indexes dialog.stores, the list the dialog was built from.
                ContentValues values = new ContentValues();
                values.put(column, dialog.stores.get(position).STOREID);
                SQLiteDB.MoveDocT.update(values, docno);
                dialog.dismiss();
                // Reload so the header text shows the new store id and name.
                prepairData();
            }
        });
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The extra check ignores a result that carries no picked category, and an id that finds
        // no category is ignored as well.
        if (requestCode == 101 && resultCode == RESULT_OK && data.hasExtra("CATID"))
        {
            SQLiteDB.CategoryT.setHelper(this);
            CategoryItem categoryItem = SQLiteDB.CategoryT.getCategoryByID(data.getStringExtra("CATID"));
            if (categoryItem != null)
                addItem(categoryItem);
        }
    }

    /**
     * With non_movedoc_item_instock = "1", an item without stock in the source store is refused.
     * An item already on the document opens its line; otherwise a new line is prepared.
     */
    public void addItem(CategoryItem categoryItem)
    {
        // The stock check uses the source store in the header at this moment, so changing the
        // source store later does not recheck lines already added. For example, a QUANTITY of "0",
        // or no store row for the item, refuses it; "2.5" lets it through.
        if (Config.getValue(getBaseContext(), "non_movedoc_item_instock").equals("1"))
        {
            CategoryObject storeItem = SQLiteDB.StoreT.getStoreCategory(moveDocObject.FROMSTOREID, categoryItem.itemID);
            if (storeItem == null || Config.toDouble(storeItem.QUANTITY) <= 0)
            {
                Toast.makeText(getBaseContext(), categoryItem.name + ": " + getString(R.string.not_exist), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // getDetByCatID returns the document's line for this item or a fresh object; SERIAL 0
        // marks the fresh one, so only a new line takes the item's default unit, and an existing
        // line keeps the unit it already has.
        MoveDocDetObject item = SQLiteDB.MoveDocT.getDetByCatID(docno, categoryItem.itemID);
        // The name fields are refreshed from the category in both cases.
        item.CATID = categoryItem.itemID;
        item.CATNAME = categoryItem.name;
        item.CATNAMEE = categoryItem.nameEN;
        if (item.SERIAL == 0)
            item.CATUNIT = categoryItem.unit;
        showItemDialog(item);
    }

    public void showItemDialog(MoveDocDetObject item)
    {
        // The subclass reloads the list after the dialog saves; the dialog gets the document
        // number as text.
        myAddItemDialog widget = new myAddItemDialog();
        widget.show(this, "" + docno, item, 0);
    }

    /**
     * Stores the notes (and today's date and time when the document has none), then posts it:
     * setDocFlagged moves the quantities between the stores and marks it saved for export.
     */
    public void saveDoc()
    {
        new AlertDialog.Builder(this)
                .setTitle(R.string.post_doc)
                .setMessage(R.string.want_post_doc)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int whichButton)
                    {
                        ContentValues values = new ContentValues();
                        values.put(SQLiteDB.MoveDocT.NOTES, notes.getText().toString());
                        // The date and time are set only when the document has no date yet; an
                        // existing date is kept as it is.
                        if (TextUtils.isEmpty(moveDocObject.DOCDATE))
                        {
                            values.put(SQLiteDB.MoveDocT.DOCDATE, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                            values.put(SQLiteDB.MoveDocT.DOCTIME, new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date()));
                        }
                        // The header update runs before setDocFlagged, so the notes and date are
                        // stored before the document is flagged; finish follows because a posted
                        // document must be reopened to appear read-only.
                        SQLiteDB.MoveDocT.update(values, docno);
                        SQLiteDB.MoveDocT.setDocFlagged(docno);
                        finish();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .show();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo)
    {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.setHeaderTitle(R.string.item_options);
        // Both entries share the list's view id, so onContextItemSelected tells them apart by
        // their title text, compared against the same string resources.
        menu.add(0, v.getId(), 0, R.string.edit);
        menu.add(0, v.getId(), 0, R.string.delete);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item)
    {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        if (TextUtils.equals(item.getTitle(), getString(R.string.edit)))
        {
            // Editing reuses the item dialog with the row's stored object, SERIAL included, so the
            // dialog works on that existing line.
            showItemDialog(DataList.get(info.position));
        }
        else if (TextUtils.equals(item.getTitle(), getString(R.string.delete)))
        {
            // A line is deleted by its SERIAL, then the list is reloaded so the positions stay in
            // step with DataList.
            SQLiteDB.MoveDocT.deleteDet(DataList.get(info.position).SERIAL);
            prepairData();
        }
        else
        {
            // Returning false leaves menu items this screen did not add to other handlers.
            return false;
        }
        return true;
    }

    /**
     * Reloads the lines after each save in the dialog.
     */
    class myAddItemDialog extends MoveDocAddItemDialog
    {
        @Override
        public void onSave()
        {
            // The parent save runs first, so the reload reads the saved line.
            super.onSave();
            prepairData();
        }
    }

    /**
     * Builds each row straight from DataList; every call inflates a new row binding.
     */
    class MoveDocDetAdapter extends BaseAdapter
    {
        @Override
        public int getCount()
        {
            return DataList.size();
        }

        @Override
        public Object getItem(int position)
        {
            return DataList.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            MovedocItemBinding binding = MovedocItemBinding.inflate(LayoutInflater.from(getBaseContext()), parent, false);
            MoveDocDetObject line = DataList.get(position);
            // The item layout's fields are reused for line data: the name chosen by Config.getStr
            // from both names and the current local setting, then item id, barcode, unit and
            // quantity; the date field is blanked and the sync mark hidden.
            binding.accName.setText(Config.getStr(line.CATNAME, line.CATNAMEE, line.CATNAME, Config.getLocal(getBaseContext())));
            binding.fromstoreId.setText(line.CATID);
            binding.fromstoreNamee.setText(line.BARCODE);
            binding.tostoreId.setText(line.CATUNIT);
            binding.docDate.setText("");
            binding.docNo.setText("" + line.CATQTY);
            binding.syncStatus.setVisibility(View.GONE);
            return binding.getRoot();
        }
    }
}
