/*
 * Shows one sales-return invoice, chosen by the INV_NO and CUSTOMER intent extras, with its item
 * lines loaded through SQLiteDB.RetInv and SQLiteDB.CateSRetInvDocDetT. onStart calls prepairData
 * each time the screen becomes visible, and prepairData rebuilds DataList. DataList is the shared
 * row model that the list adapter, the print builder sendData and onBackPressed all read. The menu
 * opens the add-item screen, deletes the invoice after confirmation, or prints: printInv asks
 * sendData for a ZPL label and sends it through MyBlutoothAdapter. Leaving the screen while the
 * invoice has no lines deletes it.
 */
package com.elsavex.account;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.elsavex.account.Adapter.MyBlutoothAdapter;
import com.elsavex.account.Objects.RetInvObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ViewRetInvActivity extends AppCompatActivity {
    /**
     * Cursor over the invoice header row (it supplies NAME), replaced on every prepairData call.
     */
    public  Cursor data ;
    ListView listView ;
    /**
     * Each row is {serial, name, qty, price, line total} as strings; it only exists after
     * prepairData has run, which onStart guarantees before the user can reach the menu or back
     * button.
     */
    List<String[]> DataList;
    ListAdapter listAdapter;
    String INV_NO;
    String CUSTOMER ;
    public  boolean save_status= false;
    TextView cust_name ;
    TextView total ;
    TextView Doc_Value ;
    Toolbar toolbar ;
    BluetoothAdapter mBluetoothAdapter;
    BluetoothSocket mmSocket;
    BluetoothDevice mmDevice;
    OutputStream mmOutputStream;
    InputStream mmInputStream;
    Thread workerThread;
    /**
     * Receive state for beginListenForData: readBuffer collects bytes up to the next newline and
     * readBufferPosition is the next free slot.
     */
    byte[] readBuffer;
    int readBufferPosition;
    /**
     * Volatile because the worker thread both sets it (on IOException) and polls it, and any other
     * thread setting it must be seen by that loop.
     */
    volatile boolean stopWorker;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_ret_inv);

        // The launching intent must carry INV_NO and CUSTOMER; INV_NO keys every database query in
        // this class.
        Bundle p = getIntent().getExtras();
        INV_NO = p.getString("INV_NO");
        CUSTOMER = p.getString("CUSTOMER");
        Log.d("ViewRetInv INV",INV_NO);
        Log.d("ViewRetInv CUSTOMER",CUSTOMER);
        // This title is replaced by prepairData when onStart runs.
        toolbar =findViewById(R.id.toobar);
        toolbar.setTitle("فاتورة مردود مبيعات");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setSupportActionBar(toolbar);
        // The up arrow is delivered to onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        listView = (ListView)findViewById(R.id.listview_view_inv);
        cust_name =(TextView)findViewById(R.id.cust_name);
        Doc_Value =(TextView)findViewById(R.id.Doc_Value);
        total = (TextView)findViewById(R.id.total);
        registerForContextMenu(listView);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs before prepairData on every start, so the data is loaded after Config.setLocal has
        // been applied.
        Config.setLocal(this);
        // Reloading here rather than in onCreate means that returning from the add-item screen
        // shows the new lines and totals.
        prepairData();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.view__ret_inv, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The same INV_NO and CUSTOMER are forwarded so that added lines attach to this invoice;
        // onStart refreshes the list on return.
        if(id == R.id.menu_inv_add_item){
            //start add item activity
            Intent additemactivity = new Intent(this,AddRetInvItemRecyclerActivity.class);
            additemactivity.putExtra("INV_NO",INV_NO);
            additemactivity.putExtra("CUSTOMER",CUSTOMER);
            startActivity(additemactivity);
        }else if(id == R.id.menu_inv_delete){
            AlertDialog.Builder builder  = new AlertDialog.Builder(this);
            builder.setTitle("حذف الفاتورة");
            builder.setMessage("هل انت متاكد من حذف الفاتوره؟");
            builder.setNegativeButton("لا", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            });
            builder.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The helper is set before DeleteInv, and finish follows, so the deleted
                    // invoice is never reloaded.
                    SQLiteDB.RetInv.setHelper(getBaseContext());
                    SQLiteDB.RetInv.DeleteInv(INV_NO);
                    finish();

                }
            });
            builder.show();

        }else if(id == android.R.id.home){
            // Returns true to consume the event; all other branches fall through to the superclass
            // result.
            onBackPressed();
            return true;
        }else if(id == R.id.menu_inv_print){
            AlertDialog.Builder alert = new AlertDialog.Builder(this);
            alert.setTitle("طباعة مردود المبيعات");
            alert.setMessage("هل انت متاكد من طباعة مردود المبيعات ");
            alert.setNegativeButton("لا",null);
            // printInv runs directly inside this click callback.
            alert.setPositiveButton("نعم", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    printInv();
                }
            });
            alert.show();
        }
        return super.onOptionsItemSelected(item);
    }

    void beginListenForData()
    {
        try {
            final Handler handler = new Handler();
            final byte delimiter = 10; //This is the ASCII code for a newline character

            stopWorker = false;
            readBufferPosition = 0;
            readBuffer = new byte[1024];
            workerThread = new Thread(new Runnable() {
                public void run() {
                    // Polls available() instead of blocking on read, and exits on interrupt or
                    // when stopWorker is set.
                    while (!Thread.currentThread().isInterrupted() && !stopWorker) {
                        try {
                            int bytesAvailable = mmInputStream.available();
                            if (bytesAvailable > 0) {
                                byte[] packetBytes = new byte[bytesAvailable];
                                mmInputStream.read(packetBytes);
                                for (int i = 0; i < bytesAvailable; i++) {
                                    byte b = packetBytes[i];
                                    // A newline closes a message: the bytes collected since the
                                    // previous newline become one ASCII string, the newline itself
                                    // is dropped, and the string is shown as a toast through the
                                    // Handler, which was created on the thread that called this
                                    // method. For example, the bytes 'O','K',10 produce "OK".
                                    if (b == delimiter) {
                                        byte[] encodedBytes = new byte[readBufferPosition];
                                        System.arraycopy(
                                                readBuffer, 0,
                                                encodedBytes, 0,
                                                encodedBytes.length
                                        );
                                        final String data = new String(encodedBytes, StandardCharsets.US_ASCII);
                                        readBufferPosition = 0;
                                        handler.post(new Runnable() {
                                            public void run() {
                                                Toast.makeText(ViewRetInvActivity.this,data,Toast.LENGTH_SHORT).show();
                                            }
                                        });

                                    } else {
                                        // Other bytes accumulate; the position is reset only when
                                        // a delimiter is reached.
                                        readBuffer[readBufferPosition++] = b;
                                    }
                                }
                            }
                        } catch (IOException ex) {
                            // A read failure ends the loop on its next check.
                            stopWorker = true;
                        }
                    }
                }
            });

            workerThread.start();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Builds and returns the whole label as one string; nothing is sent here.
     */
    String sendData () throws IOException {
        SQLiteDB.RetInv.setHelper(this);
        Cursor order = SQLiteDB.RetInv.getByDocNo(INV_NO);
        List<com.elsavex.account.Objects.RetInvObject> c = SQLiteDB.CateSRetInvDocDetT.getByDocNo(INV_NO);
        String data = "";
        data = data + "^PA0,1,1,1\n";
        data =data +"^FO170,40^A1N30,30^FD"+ "مردود مبيعات \u200f "+"^FS\n";
        data = data + "^FO500,90^A1N25,25^FD"+"السادة: \u200f "+"^FS\n";
        data = data +  "^FO200,90^A1N25,25^FD"+ order.getString(order.getColumnIndex("NAME"))+"\u200f "+"^FS\n";
        data = data + "^FO10,130^A1N20,20^FD"+"المجموع\u200f "+"^FS\n";
        data = data + "^FO100,130^A1N20,20^FD"+"سعر\u200f "+"^FS\n";
        data = data + "^FO180,130^A1N20,20^FD"+"الكمية\u200f "+"^FS\n";
        data = data + "^FO240,130^A1N20,20^FD"+"الصنف\u200f "+"^FS\n";
        // Repeated characters printed in a 10-dot font as a horizontal rule, under the column
        // headers and under each row.
        String line= "\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640\u0640";
        data = data + "^FO0,150^A1N10,10^FD"+line+"\u200f "+"^FS\n";
        // y tracks the vertical position. Each row adds 20 for its text and 20 for its rule, so
        // row i (from 0) prints at 170+40i, in the same columns (10, 100, 180, 240) as the headers
        // at y=130.
        int y =150;
        int x_count = 10;
        int x_price=100;
        int x_qty =180;
        int x_cat =240;
        String total_str ="";
        float total=0;
        // Each row of DataList is [serial, name, qty, price, line total], as prepairData fills it.
        for (int i=0;i<DataList.size();i++) {
            y+=20;
            String[] item =DataList.get(i);
            String cat=item[1];
            String qty=item[2];
            String price=item[3];
            String count=item[4];
            // The printed total is the sum of column 4 (line totals) parsed as float. A
            // non-numeric value throws NumberFormatException, which printInv does not catch
            // because it catches only IOException.
            total = total+ Float.parseFloat(count);
            // Line total and price pass through Config.getValueDecemal; quantity and name are
            // printed as stored.
            data = data + "^FO"+x_count+","+y+"^A1N20,20^FD"+Config.getValueDecemal(count,getBaseContext())+"\u200f "+"^FS";
            data = data + "^FO"+x_price+","+y+"^A1N20,20^FD"+Config.getValueDecemal(price,getBaseContext())+"\u200f "+"^FS";
            data = data + "^FO"+x_qty+","+y+"^A1N20,20^FD"+qty+"\u200f "+"^FS";
            data = data + "^FO"+x_cat+","+y+"^A1N20,20^FD"+cat+"\u200f "+"^FS";
            y+=20;
            data = data + "^FO"+0+","+y+"^A1N10,10^FD"+line+"\u200f "+"^FS\n";
        }
        // Leaves a 50-dot gap before the total. With two rows, the last rule is at y=230, the
        // total at 280 and the label length at 330.
        y+=50;
        float Doc_Value =order.getFloat(order.getColumnIndex("DocValue"));
        float discount_p =order.getFloat(order.getColumnIndex("DisCountP"));
        float discount_v =order.getFloat(order.getColumnIndex("DisCountV"));
        total_str="المجموع: "+Config.getValueDecemal(""+total,getBaseContext());
        data = data + "^FO"+0+","+y+"^A1N20,20^FD"+total_str+"\u200f "+"^FS";

        // Built last because ^LL needs the final y; the label runs 50 dots past the total line.
        // ^XA opens the format, ^XZ closes it, and ^CW1 maps font 1, used by every ^A1 field, to a
        // TrueType file on the printer.
        String header ="^XA^CI28^CW1,E:TT0003M_.TTF"+"^LL"+(y+50)+"^FS\n";
        String footer = "^XZ";
        data = header+data+footer;
        return data;


    }
    public void printInv(){
        // The order is find, open, build, send, close; an IOException in openBT, sendData or
        // sending skips closeBT and is only printed.
        MyBlutoothAdapter myBlutoothAdapter =new MyBlutoothAdapter(getBaseContext());
        myBlutoothAdapter.findBT();
        try {
            myBlutoothAdapter.openBT();
            String data = sendData();
            myBlutoothAdapter.sendData(data);
            myBlutoothAdapter.closeBT();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        float v = 0;
        try{
            v = Float.parseFloat(Doc_Value.getText().toString());
        }catch (NumberFormatException ex){}
        // Relies on DataList from the latest prepairData: with no lines the invoice row is deleted
        // before finishing, so empty returns are not kept.
        if(DataList.size()>0) {
            finish();

        }else {
            // an empty return invoice is discarded
            SQLiteDB.RetInv.setHelper(this);
            SQLiteDB.RetInv.DeleteInv(INV_NO);
            finish();
        }
    }


    public  void prepairData(){
        SQLiteDB.RetInv.setHelper(this);

        // Header cursor used for the customer name shown at the top.
        data = SQLiteDB.RetInv.getByDocNo(INV_NO);
        toolbar.setTitle("مردود مبيعات");
        cust_name.setText(data.getString(data.getColumnIndex("NAME")));

        SQLiteDB.CateSRetInvDocDetT.setHelper(this);
        // Rebuilt from scratch on every call, so repeated onStart calls do not duplicate rows.
        DataList = new ArrayList<>();
        for (RetInvObject line : SQLiteDB.CateSRetInvDocDetT.getByDocNo(INV_NO)) {
            DataList.add(new String[]{"" + line.Serial, line.CatName, "" + line.CatQty, "" + line.CatPrice, "" + line.CatCount});
        }
        // ArrayAdapter first writes the String[]'s toString into CatName; getView then overwrites
        // CatName and fills the other three views from the same row.
        listAdapter = new ArrayAdapter<String[]>(this, R.layout.list_view_ret_inv_item, R.id.CatName,DataList){

            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                String[] item = DataList.get(position);
                TextView CatName = (TextView) row.findViewById(R.id.CatName);
                TextView CatQty =(TextView) row.findViewById(R.id.CatQty);
                TextView CatPrice = (TextView)row.findViewById(R.id.CatPrice);
                TextView CatCount =(TextView) row.findViewById(R.id.CatCount);
                CatName.setText(item[1]);
                CatQty.setText(item[2]);
                CatPrice.setText(item[3]);
                CatCount.setText(item[4]);
                return row;
            }
        };


        listView.setAdapter(listAdapter);
        SQLiteDB.RetInv.setHelper(this);
        // Both the total and Doc_Value show the database's detail total rounded by Config.round,
        // not the sum of DataList.
        total.setText(Config.round(SQLiteDB.RetInv.getInvDetTotal(INV_NO)+""));
        Doc_Value.setText(Config.round(SQLiteDB.RetInv.getInvDetTotal(INV_NO)+""));
        setTotals();


    }



    public void showEditDaialog(final String serial_no) {
        SQLiteDB.CateSRetInvDocDetT.setHelper(this);
        // The indices used below are 1 name, 2 quantity, 3 bonus, 4 price and 6 line total.
        String [] info = SQLiteDB.CateSRetInvDocDetT.getBySerialNo(serial_no);

        LayoutInflater layoutInflater  = LayoutInflater.from(this);
        final View view  = layoutInflater.inflate(R.layout.inv_editprompts,null);
        androidx.appcompat.app.AlertDialog.Builder alert = new androidx.appcompat.app.AlertDialog.Builder(this) ;
        alert.setView(view);
        final EditText qty = view.findViewById(R.id.qty);
        final EditText price= view.findViewById(R.id.price);
        final EditText bonus = view.findViewById(R.id.bonus);
        final TextView prompts_name = view.findViewById(R.id.prompts_name);
        final TextView total_prompt= view.findViewById(R.id.prompts_total);
        bonus.setText(info[3]);
        qty.setText(info[2]);
        price.setText(info[4]);
        prompts_name.setText(info[1]);
        total_prompt.setText(info[6]);
        // Both watchers recompute the preview as price × qty, with unparseable fields counting as
        // 0. Quantity is parsed as an integer, so "2.5" gives 0; price 12.5 and qty 3 shows
        // "37.5".
        qty.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                float price_v = 0;
                try{price_v = Float.parseFloat(price.getText().toString());}catch (NumberFormatException ex){}

                int qty_v = 0;
                try{qty_v = Integer.parseInt(qty.getText().toString());}catch (NumberFormatException ex){}
                float count = price_v *qty_v;
                total_prompt.setText(""+count);

            }
        });
        price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                float price_v = 0;
                try{price_v = Float.parseFloat(price.getText().toString());}catch (NumberFormatException ex){}

                int qty_v = 0;
                try{qty_v = Integer.parseInt(qty.getText().toString());}catch (NumberFormatException ex){}
                float count = price_v *qty_v;
                total_prompt.setText(""+count);

            }
        });
        // A non-cancelable dialog forces an OK or Cancel choice; OK reloads the list and totals
        // from the database through prepairData.
        alert.setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SQLiteDB.CateSRetInvDocDetT.setHelper(getBaseContext());

                prepairData();
                setTotals();

            }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        androidx.appcompat.app.AlertDialog alertdialog = alert.create();
        alertdialog.show();
    }


    public void setTotals(){
    }

    public void saveDoc(){
    }


    public void saveChange(View view) {
    }
}
