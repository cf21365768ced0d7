package com.elsavex.account.RFID;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.zebra.rfid.api3.HANDHELD_TRIGGER_EVENT_TYPE;
import com.zebra.rfid.api3.InvalidUsageException;
import com.zebra.rfid.api3.OperationFailureException;
import com.zebra.rfid.api3.RFIDReader;
import com.zebra.rfid.api3.ReaderDevice;
import com.zebra.rfid.api3.Readers;
import com.zebra.rfid.api3.RfidEventsListener;
import com.zebra.rfid.api3.RfidReadEvents;
import com.zebra.rfid.api3.RfidStatusEvents;
import com.zebra.rfid.api3.START_TRIGGER_TYPE;
import com.zebra.rfid.api3.STOP_TRIGGER_TYPE;
import com.zebra.rfid.api3.TagData;
import com.zebra.rfid.api3.TriggerInfo;

import java.util.ArrayList;

public class RapidReaderActivity extends AppCompatActivity implements Readers.RFIDReaderEventHandler {



    TextView connectMsg;
    TextView tags_counter;
    ListView listView;
    private OperationFailureException ex;
    public static RFIDReader rfidReader = null;
    ArrayList<String> read_tags;
    Cursor tags_category;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rapid_reader);
        connectMsg = (TextView)findViewById(R.id.connect_meg);
        tags_counter = (TextView) findViewById(R.id.tags_counter);
        listView = (ListView) findViewById(R.id.list);
        connectMsg.setText("جاري البحث عن قاريء RFID");
        connectMsg.setTextColor(getResources().getColor(R.color.orange));
        Log.d("ACTIVITY_LIFE", "onCreate");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Config.setLocal(this);
        // read_tags is recreated on every onStart, so tags from before a stop/start cycle are
        // dropped. A new connection task is also started each time.
        read_tags = new ArrayList<>();
        // The empty string argument is ignored because doInBackground does not read its
        // parameters.
        new RFIDConn().execute("");
        Log.d("ACTIVITY_LIFE", "onStart");

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("ACTIVITY_LIFE", "onDestroy");
        // There is nothing to release when no reader was ever obtained.
        if (rfidReader == null) {
            return;
        }
        // Inventory is stopped before disconnecting. The two exception types are logged and
        // skipped.
        try {
            rfidReader.Actions.Inventory.stop();
            rfidReader.disconnect();
        } catch (InvalidUsageException e) {
            e.printStackTrace();
        } catch (OperationFailureException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("ACTIVITY_LIFE", "onStop");
    }

    /**
     * Nothing is started until RFIDConn has set and connected rfidReader. If no reader was found,
     * rfidReader is null here.
     */
    public void startRead (View view) throws InvalidUsageException, OperationFailureException {
        if (rfidReader == null || !rfidReader.isConnected()) {
            return;
        }
        EventHandler eventHandler = new EventHandler();
        rfidReader.Events.addEventsListener(eventHandler);
        rfidReader.Events.setInventoryStartEvent(true);
        rfidReader.Events.setInventoryStopEvent(true);
        rfidReader.Events.setTagReadEvent(true);
        rfidReader.Events.setReaderDisconnectEvent(true);
        rfidReader.Events.setBatteryEvent(true);
        rfidReader.Events.setBatchModeEvent(true);
        try {
            rfidReader.Actions.Inventory.perform();
        } catch (InvalidUsageException e) {
            e.printStackTrace();
        } catch (OperationFailureException e) {
            e.printStackTrace();
        }
    }

    public void stopRead (View view) {
        if (rfidReader == null) {
            return;
        }
        try {
            rfidReader.Actions.Inventory.stop();
        } catch (InvalidUsageException e) {
            e.printStackTrace();
        } catch (OperationFailureException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call replaces the stored tags with every tag collected so far. The list is then rebuilt
     * from getTagsCategorys().
     */
    public void processTags(View view) {
        ArrayList<ContentValues> tagsToProcess = new ArrayList<>();
        for(int i = 0; i < read_tags.size(); i++){
            String sql_epc = read_tags.get(i);
            String sql_barcode;
            String sql_serial;

            // Only a 24-character tag ID is split: characters 0-12 become the barcode and 13-23
            // the serial, e.g. 13 + 11 = 24. Any other length is stored with "0" for both, so it
            // can never be split into a wrong barcode.
            if(read_tags.get(i).length()==24){
                sql_barcode = read_tags.get(i).substring(0,13);
                sql_serial = read_tags.get(i).substring(13,24);
            } else {
                sql_barcode = "0";
                sql_serial = "0";
            }

            ContentValues values = new ContentValues();
            values.put("EPC",sql_epc);
            values.put("BARCODE",sql_barcode);
            values.put("SERIAL",sql_serial);
            tagsToProcess.add(values);
        }
        SQLiteDB.myHelper.setHelper(this);
        SQLiteDB.TMP_TAGS.emptyData();
        SQLiteDB.TMP_TAGS.insertArrayData(tagsToProcess);
        // returnData and TagsAdapter both read this cursor; before processTags runs, returnData
        // returns an empty list.
        tags_category = SQLiteDB.TMP_TAGS.getTagsCategorys();
        listView.setAdapter(new TagsAdapter());
    }

    public void returnData(View view) {
            Intent i = new Intent();
            ArrayList<String> returnCat = new ArrayList<String>();
            // Only rows with a non-null CatID are returned. Rows without a category are left out
            // but still shown in the list in red.
            for(int cat = 0; tags_category != null && cat < tags_category.getCount();cat++){
                tags_category.moveToPosition(cat);
                if(tags_category.getString(tags_category.getColumnIndex("CatID"))!=null ){
                    returnCat.add( tags_category.getString(tags_category.getColumnIndex("CatID")));
                }
            }

            // The category IDs are sent back to the caller as a string ArrayList under the
            // "categorys" key with RESULT_OK.
            i.putExtra("categorys", returnCat);
           setResult(RESULT_OK, i);
            finish();
    }

    @Override
    public void RFIDReaderAppeared(ReaderDevice readerDevice) {
        Log.d("RFID","RFIDReaderAppeared");

    }

    @Override
    public void RFIDReaderDisappeared(ReaderDevice readerDevice) {
        Log.d("RFID","RFIDReaderDisappeared");
    }

    /**
     * Each row reads the shared tags_category cursor by position. A null CatID colours the barcode
     * and tag text red, otherwise it uses the accent colour.
     */
    class TagsAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return tags_category.getCount();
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
            getLayoutInflater();
            LayoutInflater inflater = LayoutInflater.from(getBaseContext());

            // A new row view is inflated on every call, and the recycled view passed in is not
            // reused.
            view = inflater.inflate(R.layout.row_tags, viewGroup, false);
            TextView barcode = (TextView) view.findViewById(R.id.barcode);
            TextView categoryName = (TextView) view.findViewById(R.id.catname);
            TextView tag_info = (TextView) view.findViewById(R.id.count_tags);

            // The cursor is moved on every call, so any other code that reads tags_category must
            // reposition it first.
            tags_category.moveToPosition(i);
            if(tags_category.getString(tags_category.getColumnIndex("CatID"))==null) {
                tag_info.setTextColor(getResources().getColor(R.color.colorRed));
                barcode.setTextColor(getResources().getColor(R.color.colorRed));
            } else {
                tag_info.setTextColor(getResources().getColor(R.color.colorAccent));
                barcode.setTextColor(getResources().getColor(R.color.colorAccent));
            }
            barcode.setText(tags_category.getString(tags_category.getColumnIndex("BARCODE")));
            categoryName.setText(tags_category.getString(tags_category.getColumnIndex("CatName")));
            tag_info.setText("Tags: "+tags_category.getString(tags_category.getColumnIndex("CountTags")));
            return view;
        }

    }

    private class RFIDConn extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {

        }

        protected String doInBackground(String... param) {

            ArrayList<ReaderDevice> availableRFIDReaderList = null;
            Readers readers = new Readers();


            try {
                availableRFIDReaderList = readers.GetAvailableRFIDReaderList();
            } catch (InvalidUsageException e1) {
                e1.printStackTrace();
            }

            if (availableRFIDReaderList != null && availableRFIDReaderList.size() > 0) {
                // Only the first reader in the list is used. When the list is null, empty, or the
                // lookup threw, the "not found" message is shown instead.
                final ReaderDevice readerDevice = availableRFIDReaderList.get(0);

                // doInBackground runs off the UI thread, so every change to connectMsg is posted
                // with runOnUiThread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        connectMsg.setText("جاري الاتصال مع الجهاز: " + readerDevice.getName());
                        connectMsg.setTextColor(getResources().getColor(R.color.colorBlue));
                    }
                });
                // The reader is kept in a static field, so it outlives this activity instance.
                // onDestroy stops and disconnects it through that same field.
                rfidReader = readerDevice.getRFIDReader();
                try {
                    if (rfidReader.isConnected()){
                        runOnUiThread(new Runnable() {
                            public void run() {
                                connectMsg.setText("تم الاتصال مع الجهاز: " + readerDevice.getName());
                                connectMsg.setTextColor(getResources().getColor(R.color.colorGreen));
                            }
                        });
                        // When the reader was already connected, this branch configures it here
                        // and the check below passes again, so ConfigureReader runs twice and
                        // registers two listeners.
                        ConfigureReader();
                    } else {
                        // After connect(), the isConnected() check below decides whether the
                        // reader is configured or a failure message is shown.
                        rfidReader.connect();
                    }

                    if (rfidReader.isConnected()) {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                connectMsg.setText("تم الاتصال مع الجهاز: " + readerDevice.getName());
                                connectMsg.setTextColor(getResources().getColor(R.color.colorGreen));
                            }
                        });
                        ConfigureReader();
                    } else {
                        runOnUiThread(new Runnable() {
                            public void run() {
                                connectMsg.setText("الاتصال غير ناجح, حاول مره اخرى");
                                connectMsg.setTextColor(getResources().getColor(R.color.colorRed));
                            }
                        });
                    }
                } catch (final InvalidUsageException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            connectMsg.setText("خطأ بالاتصال: " + e.getLocalizedMessage());
                            connectMsg.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    });
                } catch (final OperationFailureException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        public void run() {
                            connectMsg.setText("خطأ بالاتصال2: " + e.getStatusDescription());
                            connectMsg.setTextColor(getResources().getColor(R.color.colorRed));
                        }
                    });
                    // The failure is only stored in this field. Nothing shown in this class reads
                    // it.
                    ex = e;
                }
            } else {
                runOnUiThread(new Runnable() {
                    public void run() {
                        connectMsg.setText("لم يتم العثور على قاريء RFID");
                        connectMsg.setTextColor(getResources().getColor(R.color.colorRed));
                    }
                });
            }
            return null;
        }

        private void ConfigureReader() throws InvalidUsageException, OperationFailureException {

            TriggerInfo triggerInfo = new TriggerInfo();
            triggerInfo.StartTrigger.setTriggerType(START_TRIGGER_TYPE.START_TRIGGER_TYPE_HANDHELD);
            triggerInfo.StopTrigger.setTriggerType(STOP_TRIGGER_TYPE.STOP_TRIGGER_TYPE_HANDHELD_WITH_TIMEOUT);
            triggerInfo.StartTrigger.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_PRESSED);
            triggerInfo.StopTrigger.Handheld.setHandheldTriggerEvent(HANDHELD_TRIGGER_EVENT_TYPE.HANDHELD_TRIGGER_RELEASED);
            // A timeout of zero is passed with the handheld stop trigger, so the stop condition is
            // the trigger release set above.
            triggerInfo.StopTrigger.Handheld.setHandheldTriggerTimeout(0);
            rfidReader.Config.setStartTrigger(triggerInfo.StartTrigger);
            rfidReader.Config.setStopTrigger(triggerInfo.StopTrigger);
            // Inventory is started with no filter arguments before the listener is registered.
            // Tags read in that gap raise no read event through this handler.
            rfidReader.Actions.Inventory.perform(null,null,null);
            EventHandler eventHandler = new EventHandler();
            // Each call to ConfigureReader or startRead adds another EventHandler. More than one
            // may then be registered, and each one receives the same events.
            rfidReader.Events.addEventsListener(eventHandler);
            rfidReader.Events.setInventoryStartEvent(true);
            rfidReader.Events.setInventoryStopEvent(true);
            rfidReader.Events.setTagReadEvent(true);

        }

        protected void onPostExecute(String msg) {
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    class EventHandler implements RfidEventsListener
    {

        // Read Event Notification
        public void eventReadNotify(RfidReadEvents e) {

            Log.d("RFID", "eventReadNotify");
            // Fetches up to 100 buffered tags per notification. Tags beyond that stay buffered and
            // come back on a later read event.
            final TagData[] myTags = rfidReader.Actions.getReadTags(100);
            if (myTags != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        for (int index = 0; index < myTags.length; index++) {
                            // keep each tag ID only once
                            if(!read_tags.contains(myTags[index].getTagID())){
                                read_tags.add(myTags[index].getTagID());
                            }
                            Log.d("RRRR", myTags[index].getTagID());
                            // The counter is updated inside the loop, so it shows the running count of
                            // unique tags and is unchanged when every fetched tag is a duplicate.
                            tags_counter.setText(read_tags.size()+"");
                        }
                    }
                });
            }
        }
        public void eventStatusNotify(RfidStatusEvents rfidStatusEvents)
        {
            Log.d("RFID", "Status Notification: " + rfidStatusEvents.StatusEventData.getStatusEventType());
        }
    }

}
