/*
 * Lists the documents of the customer shown by the host ViewCustomerActivity and creates new sales
 * documents for that customer. onCreateView reads the host's CUSTOMER_ID, takes a GPS fix if the
 * GPS module is on, loads the rows from SQLiteDB.Inv and sends each tap either to
 * DocsWizardActivity or to the host's openInv. The add menu offers only the document types that
 * Config allows. When exactly one type is allowed it starts that type at once; otherwise it asks
 * in a dialog. newInv applies the distance and check-in rules to type 1 before inserting. addDoc
 * then opens the new row, while newDocs builds a linked sale, return and receipt set for the
 * wizard.
 */
package com.elsavex.account.InvFragments;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.elsavex.account.Config;
import com.elsavex.account.Invs.DocsWizardActivity;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.Objects.InvObject;
import com.elsavex.account.R;
import com.elsavex.account.SQLiteDB;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.elsavex.account.ViewCustomerActivity;

import java.util.LinkedList;
import java.util.List;

public class InvsFragment extends Fragment {
    ListView listView;
    ViewCustomerActivity parent;
    List<InvObject> data;
    AccountObject account;
    /**
     * Set once in onCreateView and only when the GPS module is on, otherwise both stay 0. newInv
     * stores these values with every new document.
     */
    double current_lat = 0,current_lon=0;
    /**
     * Stays null unless the GPS module is on. newInv reads it only under the same Config check,
     * and newDocs passes it to the helper fragments as it is.
     */
    GPSTracker gpsTracker;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
        // The host must be a ViewCustomerActivity; any other host makes this cast throw.
        parent = (ViewCustomerActivity) getActivity();
        if (Config.getModule_GPS(getContext())){
            gpsTracker = new GPSTracker(getContext());
            current_lat = gpsTracker.getLatitude();
            current_lon = gpsTracker.getLongitude();
        }
        View viewGroup = inflater.inflate(R.layout.fragment_suppliers, container, false);
        listView = viewGroup.findViewById(R.id.listview);
        // Loading only needs parent.CUSTOMER_ID, so it may run before account is read.
        prepaiData();
        // newInv reads the customer's stored coordinates from this object, and newDocs hands it to
        // the helper fragments.
        account = SQLiteDB.AccountT.getAccountObjectById(parent.CUSTOMER_ID);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A positive recDocNo marks a row linked to a receipt, so the wizard is reopened
                // with all three document numbers. Any other row opens alone in the host.
                if (data.get(position).recDocNo>0){
                    Intent intent = new Intent(InvsFragment.this.getContext(), DocsWizardActivity.class);
                    intent.putExtra("InvNo",data.get(position).DocNo);
                    intent.putExtra("RetInvNo",data.get(position).retInvNo);
                    intent.putExtra("RecDocNo",data.get(position).recDocNo);
                    intent.putExtra("AccountID",InvsFragment.this.parent.CUSTOMER_ID);
                    startActivity(intent);
                }else {
                    InvsFragment.this.parent.openInv(data.get(position).DocNo+"", InvsFragment.this.parent.CUSTOMER_ID,true);
                }
            }
        });
        return viewGroup;
    }
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.suppliers_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId()==R.id.add){
            // Each entry pairs a type code, "1" invoice, "2" order or "3" dispatch, with its
            // label. The code, not the position, decides which method runs.
            List<String[]> list = new LinkedList<>();
            if (Config.getAllowOpenInvoice(getContext())){
                list.add(new String[]{"1",getString(R.string.new_invoice)});
            }if (Config.getAllowOpenInv(getContext())){
                list.add(new String[]{"2",getString(R.string.order)});
            }if (Config.getAllowOpenInvDispatch(getContext())){
                list.add(new String[]{"3",getString(R.string.sales_dispatch)});
            }
            // The labels keep the list's order, so the dialog's index can be used directly on
            // list.
            String[] menu = new String[list.size()];
            for (int x=0;x<list.size();x++){
                menu[x]=list.get(x)[1];
            }
            // A single allowed type skips the dialog. With no type allowed, the else branch shows
            // a dialog with no items.
            if (list.size()==1){
                if (list.get(0)[0].equals("1")){
                    newInvoice();
                }else if (list.get(0)[0].equals("2")){
                    newOrder();
                }else if (list.get(0)[0].equals("3")){
                    newdispatch();
                }
            }else{
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.select_doc_type);
                builder.setItems(menu, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (list.get(which)[0].equals("1")){
                            newInvoice();
                        }else if (list.get(which)[0].equals("2")){
                            newOrder();
                        }else if (list.get(which)[0].equals("3")){
                            newdispatch();
                        }
                    }
                });
                builder.create().show();
            }
        }
        // Returns true for every item, not only add.
        return true;
    }
    public void newInvoice(){
        // With the freight module, the use_freight and sync_data flags both equal to "1" block
        // creation with a notice. Otherwise the sale, return and receipt set is built. Without the
        // module a plain type 1 document is added.
        if (Config.getModule_FRIGTH(getContext())){
            if (Config.getValue(getContext(),"use_freight").equals("1") && SQLiteDB.UPDATE.getStrringValue("sync_data").equals("1") ){
                AlertDialog.Builder builder =  new AlertDialog.Builder(getContext());
                builder.setTitle("لا يوجد مستند تحميل مستلم!");
                builder.setPositiveButton("موافق",null);
                builder.show();
            }else{
                newDocs();
            }
        }else{
            addDoc(1);
        }
    }
    public void newOrder(){
        addDoc(2);
    }
    public void newdispatch(){
        addDoc(3);
    }
    public void newDocs(){
        // These fragments are never attached or shown; they only supply newDoc with this
        // fragment's host, account and tracker.
        RetInvsFragment retInvsFragment = new RetInvsFragment();
        retInvsFragment.parent=parent;
        retInvsFragment.account=account;
        retInvsFragment.gpsTracker=gpsTracker;
        RecDocsFragment recDocsFragment = new RecDocsFragment();
        recDocsFragment.parent=parent;
        recDocsFragment.account=account;
        recDocsFragment.gpsTracker=gpsTracker;
        // Creates three documents (sale, return, receipt) and casts each id to int for the intent
        // extras. A refusal from newInv (-1) stops here, before the return and receipt are made.
        int InvNo=(int) newInv(1);
        if (InvNo<0){
            return;
        }
        int retInvNo= (int) retInvsFragment.newDoc(getContext());
        int recDocNo =(int) recDocsFragment.newDoc(getContext());
        Intent intent = new Intent(getContext(), DocsWizardActivity.class);
        intent.putExtra("InvNo",InvNo);
        intent.putExtra("RetInvNo",retInvNo);
        intent.putExtra("RecDocNo",recDocNo);
        intent.putExtra("AccountID",parent.CUSTOMER_ID);
        startActivity(intent);
        Log.d("WIZARD","InvNo:"+InvNo);
        Log.d("WIZARD","RetInvNo:"+retInvNo);
        Log.d("WIZARD","RecDocNo:"+recDocNo);

        // Storing the return and receipt numbers on the sale row is what later gives that row a
        // receipt number, so the list sends it to the wizard.
        ContentValues sql = new ContentValues();
        sql.put("RecDocNo",recDocNo);
        sql.put("RetInvNo",retInvNo);
        SQLiteDB.Inv.update(InvNo+"",sql);
    }
    @Override
    public void onStart() {
        super.onStart();
        // Reloads when the screen returns from another activity, so edits made there show up in
        // the list.
        prepaiData();
    }
    public void prepaiData() {
        data = SQLiteDB.Inv.getByAccountID(parent.CUSTOMER_ID);
        // A new adapter is set on every reload; it reads the data field directly.
        listView.setAdapter(new Myadapter());
    }

    public void addDoc(int doc_type){
        // newInv returns -1 when a rule refuses the document; any other value comes from
        // insertData.
        long inv_code = newInv(doc_type);
        if (inv_code>-1){
            prepaiData();
            // The new document is taken as the last element of the reloaded list, so this depends
            // on the order getByAccountID returns.
            parent.openInv("" + data.get(data.size() - 1).DocNo, parent.CUSTOMER_ID,true);
        }
    }
    public long newInv(int doc_type){
        // Points the database helper at the current context before any insert.
        SQLiteDB.myHelper.setHelper(getContext());
        // The location rules apply only to invoices (type 1); orders and dispatches skip them.
        if (doc_type==1 && Config.getModule_GPS(getContext())){
            // distanceTo measures in metres, and a limit of 0 or less turns the check off.
            // Example: with a limit of 300 and the device 350.5 m from the customer's stored
            // point, the dialog shows 350.5 and -1 is returned.
            int allowdDistance = Config.toInt(Config.getValue(getContext(),"location_distance"));
            if (allowdDistance>0) {
                Location locationA = new Location("point A");
                locationA.setLatitude(account.GPS_LAT);
                locationA.setLongitude(account.GPS_LON);
                Location locationB = new Location("point B");
                // The tracker is read again here, so the check uses a fresh position, not the one
                // saved in onCreateView.
                locationB.setLatitude(gpsTracker.getLatitude());
                locationB.setLongitude(gpsTracker.getLongitude());
                float calculatde_distance = locationB.distanceTo(locationA);
                if (calculatde_distance > allowdDistance) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(getString(R.string.cannot_implemented_on_current_location) + calculatde_distance);
                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }
            }
            // When location_reg_req is "1", the customer must have a check-in recorded before an
            // invoice can be made.
            if (Config.getValue(getContext(),"location_reg_req").equals("1") && !SQLiteDB.AccountT.getChekin(account.ACCOUNTID)){
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.cannot_implemented);
                builder.setMessage(R.string.cannot_implemented_chekin);
                builder.setNegativeButton(R.string.ok, null);
                builder.show();
                return -1;
            }
        }
        // The coordinates saved on the document are those taken when the view was created, or 0,0
        // with the GPS module off.
        return SQLiteDB.Inv.insertData(parent.CUSTOMER_ID,current_lat,current_lon,doc_type);
    }

    class Myadapter extends BaseAdapter{

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public InvObject getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Using DocNo as the id makes the id passed to onItemClick equal to the row's document
            // number.
            return data.get(position).DocNo;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call; convertView is not reused.
            View v = getLayoutInflater().inflate(R.layout.supplier_item, null);
            TextView name= v.findViewById(R.id.name);
            TextView doctype= v.findViewById(R.id.doctype);
            name.setText(Config.getStr(getItem(position).NAME, getItem(position).NAMEE,getItem(position).NAMEH, Config.getLocal(getContext())));
            doctype.setText(getItem(position).doctypeName);
            TextView total= v.findViewById(R.id.total);
            total.setText(getItem(position).DocValue+"");
            TextView sync= v.findViewById(R.id.sync);
            // Sync is checked before Save. Example: a row with Sync=1 and Save=1 shows the green
            // synchronous label.
            if(getItem(position).Sync==1){
                sync.setText(R.string.synchronous);
                sync.setTextColor(getResources().getColor(R.color.colorGreen));
            }else if (getItem(position).Save==1){
                sync.setText(R.string.posted);
                sync.setTextColor(getResources().getColor(R.color.orange));
            }else{
                sync.setText(R.string.new_doc);
                sync.setTextColor(getResources().getColor(R.color.colorRed));
            }
            return v;
        }
    }
}
