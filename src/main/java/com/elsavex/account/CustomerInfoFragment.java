/*
 * Shows one customer's account: a list of detail rows, an optional map of the customer's stored
 * position, and a set of action buttons whose visibility comes from Config flags and the account's
 * class. onCreateView gets the customer id from the host ViewCustomerActivity, loads the detail
 * rows and the AccountObject from SQLiteDB, wires every listener and requests the map, which
 * onMapReady then keeps in mMap. Invoices and receipts are created through newInv or newRecDoc.
 * When the GPS module is on, these refuse with a dialog and return -1 if the device is too far
 * from the stored location or a required check-in is missing; otherwise they insert a row, and the
 * parent activity opens it. The coordinates captured once at creation are the ones written into
 * new invoices and receipts.
 */
package com.elsavex.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.elsavex.account.InvFragments.RecDocsFragment;
import com.elsavex.account.InvFragments.RetInvsFragment;
import com.elsavex.account.Invs.DocsWizardActivity;
import com.elsavex.account.Objects.AccountObject;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback so the SupportMapFragment in the layout can hand back its
 * GoogleMap. The map is requested at creation only when the account has positive coordinates and
 * the GPS module is on; otherwise it is requested after a location is saved.
 */
public class CustomerInfoFragment extends Fragment implements OnMapReadyCallback {
    public Spinner spinner_days;
    public Spinner spinner_line;
    AccountObject account;
    /**
     * Rows from SQLiteDB.AccountT.getByID. In each String[], element 0 is shown as the label and
     * element 1 as the value by the list adapter below.
     */
    List<String[]> DataList;
    ListView listView;
    /**
     * Customer id copied from parent.CUSTOMER_ID. It is used to reload the account after a
     * location save and as the key for the cheque lookup.
     */
    String id;
    ViewCustomerActivity parent;
    /**
     * Created only when the GPS module is enabled. Live coordinates are read from it by check-in,
     * set-location and the distance checks, and it is handed to the child fragments in newDocs.
     */
    GPSTracker gpsTracker ;
    /**
     * Assigned in onMapReady, so it stays null until the asynchronous map callback has run.
     */
    GoogleMap mMap;
    LinearLayout maplinear,navigation;
    LinearLayout add_inv,add_inv_dispatch,add_order,add_pinv,add_pretinv,add_p_dispatch,add_recdoc,set_location;
    LinearLayout chekin;
    String location_req;
    /**
     * Device position read once in onCreateView. It stays 0,0 when the GPS module is off, and
     * these snapshot values, not fresh readings, are stored with new invoices and receipts.
     */
    double current_lat = 0,current_lon = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // The cast requires the host to be ViewCustomerActivity; its CUSTOMER_ID and its openInv,
        // openRecDoc and openEditSuppliers methods are used throughout this fragment.
        parent=(ViewCustomerActivity) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_customer_info, container, false);
        location_req=Config.getValue(getContext(),"location_req");
        maplinear=rootView.findViewById(R.id.maplinear);
        id=parent.CUSTOMER_ID;
        Log.d("GPS", Config.getModule_GPS(getContext())+"<<getModule_GPS");
        Log.d("GPS", location_req+"<<location_req");
        Log.d("GPS", Config.getValue(getContext(),"allow_set_gps")+"<<allow_set_gps");
        // With the GPS module on, the tracker is created, its position is stored as the snapshot
        // coordinates, and the map container is shown.
        if(Config.getModule_GPS(getContext())) {
            gpsTracker = new GPSTracker(getContext());
            current_lat = gpsTracker.getLatitude();
            current_lon = gpsTracker.getLongitude();
            maplinear.setVisibility(View.VISIBLE);
        }
        spinner_days = rootView.findViewById(R.id.spinner_days);
        spinner_line = rootView.findViewById(R.id.spinner_line);
         listView = rootView.findViewById(R.id.fragmentcustomer_listview);
        // The helper has to be set before getByID and getAccountObjectById, which read through it.
        SQLiteDB.AccountT.setHelper(getActivity());
        DataList =SQLiteDB.AccountT.getByID(id);
        account=SQLiteDB.AccountT.getAccountObjectById(id);
        navigation=rootView.findViewById(R.id.navgation);
        add_inv=rootView.findViewById(R.id.add_inv);
        add_inv_dispatch=rootView.findViewById(R.id.add_inv_dispatch);
        add_order=rootView.findViewById(R.id.add_order);
        add_pinv=rootView.findViewById(R.id.add_pinv);
        add_pretinv=rootView.findViewById(R.id.add_pretinv);
        add_p_dispatch=rootView.findViewById(R.id.add_p_dispatch);
        add_recdoc=rootView.findViewById(R.id.add_recdoc);
        chekin=rootView.findViewById(R.id.chekin);
        set_location=rootView.findViewById(R.id.set_current_location);

        // Each document button needs both its permission flag and its module flag. For example,
        // the order button shows only when getAllowOpenInv and getModule_INV are both true.
        if(Config.getAllowOpenInv(getContext())&&Config.getModule_INV(getContext()))add_order.setVisibility(View.VISIBLE);else add_order.setVisibility(View.GONE);
        if(Config.getAllowOpenInvoice(getContext())&&Config.getModule_INV(getContext()))
            add_inv.setVisibility(View.VISIBLE);else add_inv.setVisibility(View.GONE);
        if(Config.getAllowOpenInvDispatch(getContext())&&Config.getModule_INV(getContext()))
            add_inv_dispatch.setVisibility(View.VISIBLE);
        else
            add_inv_dispatch.setVisibility(View.GONE);
        // The purchase invoice and purchase return buttons are shown or hidden together. They
        // appear only for an account whose accountClass is 3, with the PINV permission and the
        // PINV module both on.
        if(Config.getAllowOpenPInv(getContext())&&account.accountClass==3&&Config.getModule_PINV(getContext())){
            add_pinv.setVisibility(View.VISIBLE);
            add_pretinv.setVisibility(View.VISIBLE);
        }else{
            add_pinv.setVisibility(View.GONE);
            add_pretinv.setVisibility(View.GONE);
        }
        if(Config.getAllowOpenPInvDispatch(getContext())&&account.accountClass==3&&Config.getModule_PINV(getContext()))
            add_p_dispatch.setVisibility(View.VISIBLE);
        else
            add_p_dispatch.setVisibility(View.GONE);
        if(Config.getOpenRecDoct(getContext())&&Config.getModule_RECDOC(getContext()))add_recdoc.setVisibility(View.VISIBLE);
        else add_recdoc.setVisibility(View.GONE);
        // The value must equal "1" exactly; any other value hides the set-location button.
        if(Config.getValue(getContext(),"allow_set_gps").equals("1"))set_location.setVisibility(View.VISIBLE);else set_location.setVisibility(View.GONE);

        // With the GPS module off, navigation, check-in and set-location are all hidden, which
        // overrides the allow_set_gps result above.
        if(!Config.getModule_GPS(getContext()))navigation.setVisibility(View.GONE);
        if(!Config.getModule_GPS(getContext()))chekin.setVisibility(View.GONE);
        if(!Config.getModule_GPS(getContext()))set_location.setVisibility(View.GONE);
        // This runs after the GPS-module checks above, so with the GPS module on,
        // "location_reg_req" decides the final visibility of the check-in button.
        if(Config.getModule_GPS(getContext())&&Config.getValue(getContext(),"location_reg_req").equals("1"))chekin.setVisibility(View.VISIBLE);else chekin.setVisibility(View.GONE);
        // Opens turn-by-turn navigation to the stored customer coordinates through a
        // google.navigation URI with avoid=tf. setPackage limits the intent to the Google Maps
        // app.
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri gmmIntentUri = Uri.parse("google.navigation:q="+
                        account.GPS_LAT+","+account.GPS_LON+"&avoid=tf");
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }
        });

        // With the freight module on, this button either shows a warning dialog (when the stored
        // sync_data value is "1") or starts the combined document wizard in newDocs. With the
        // freight module off, it creates a plain class-1 invoice.
        add_inv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Config.getModule_FRIGTH(getContext())){
                    if(SQLiteDB.UPDATE.getStrringValue("sync_data").equals("1")){
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle("لا يوجد مستند تحميل مستلم!");
                        builder.setPositiveButton("موافق", null);
                        builder.show();
                    }else
                        newDocs();
                }else
                    addDoc(1);
            }
        });
        // The class passed to addDoc depends on the button: 1 for the invoice button, 2 for the
        // order button, 3 for the dispatch button. All three go through the same gate in newInv.
        add_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               addDoc(2);
            }
        });
        add_inv_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addDoc(3);
            }
        });
        // The purchase buttons pass classes 1, 2 and 3 to addPINVDoc, which runs no distance or
        // check-in checks.
        add_pinv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPINVDoc(1);
            }
        });
        add_pretinv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPINVDoc(2);
            }
        });
        add_p_dispatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addPINVDoc(3);
            }
        });
        add_recdoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addRecDoc();
            }
        });

        // After the user confirms, the tracker's live coordinates are stored as the account's
        // location through updateLocation. The snapshot coordinates are not used here.
        set_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.sace_gps_location);
                builder.setMessage(R.string.want_set_current_location);
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ContentValues cv= new ContentValues();
                        cv.put("GPS_LAT",gpsTracker.getLatitude());
                        cv.put("GPS_LON",gpsTracker.getLongitude());
                        cv.put("AccountID",account.ACCOUNTID);
                        SQLiteDB.AccountT.updateLocation(account.ACCOUNTID,cv);

                        // The branch tests the account values loaded before this save. If the
                        // account already had positive coordinates, the map is already showing, so
                        // it is cleared and redrawn with both markers. Otherwise the map was
                        // hidden, so it is requested now and shown together with the navigation
                        // button.
                        if(account.GPS_LON>0&&account.GPS_LAT>0){
                            mMap.clear();
                            // Reloaded so that the customer marker and the camera use the
                            // coordinates just saved.
                            account = SQLiteDB.AccountT.getAccountObjectById(id);
                            // Marker for the device's current position
                            LatLng sydney = new LatLng(gpsTracker.getLatitude(), gpsTracker.getLongitude());
                            mMap.addMarker(new MarkerOptions()
                                    .position(sydney)
                                    .title(getString(R.string.current_location))
                                .icon(BitmapDescriptorFactory.defaultMarker(50.0F)));
                            LatLng myCity = new LatLng(account.GPS_LAT, account.GPS_LON);
                            mMap.addMarker(new MarkerOptions()
                                    .position(myCity)
                                    .title(account.NAME));
                            // Zoom level 16 centres the view closely on the customer's stored
                            // position.
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myCity, (float) 16.0));
                        }else{
                            account = SQLiteDB.AccountT.getAccountObjectById(id);
                            // In this branch onMapReady only stores the map, so no markers are
                            // added when the map first appears.
                            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                                    .findFragmentById(R.id.map);
                            mapFragment.getMapAsync(CustomerInfoFragment.this);
                            rootView.findViewById(R.id.map).setVisibility(View.VISIBLE);
                            navigation.setVisibility(View.VISIBLE);

                        }
                       }});
                builder.setNegativeButton(getString(R.string.cancel), null);
                builder.show();
            }
        });
        // When location_distance is positive, the distance in metres between the stored and live
        // positions is compared with it. For example, with a limit of 100 and a measured 140.5, a
        // dialog ending in the distance appears and the check-in is refused. A value of zero or
        // below skips the check.
        chekin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int allow_location_distance =Config.toInt(Config.getValue(getContext(),"location_distance"));
                if(allow_location_distance>0) {
                    Location locationA = new Location("point A");
                    locationA.setLatitude(account.GPS_LAT);
                    locationA.setLongitude(account.GPS_LON);
                    Location locationB = new Location("point B");
                    locationB.setLatitude(gpsTracker.getLatitude());
                    locationB.setLongitude(gpsTracker.getLongitude());
                    // Location.distanceTo returns the distance in metres as a float.
                    float distance = locationB.distanceTo(locationA);
                    if(distance>allow_location_distance){
                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setTitle(R.string.cannot_implemented);
                        builder.setMessage(getString(R.string.cannot_implemented_on_current_location) + distance);
                        builder.setNegativeButton(getString(R.string.ok), null);
                        builder.show();
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.chekin));
                builder.setMessage(R.string.want_chein);
                builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        ContentValues cv= new ContentValues();
                        cv.put("GPS_LAT",gpsTracker.getLatitude());
                        cv.put("GPS_LON",gpsTracker.getLongitude());
                        cv.put("AccountID",account.ACCOUNTID);
                        // chekin returns the inserted row id. A confirmation toast appears only
                        // for a positive result; otherwise nothing is shown.
                        long inserted=SQLiteDB.AccountT.chekin(cv);
                        if(inserted>0)
                            Toast.makeText(getContext(),getString(R.string.save_chein), Toast.LENGTH_LONG).show();
                    }});
                builder.setNegativeButton(R.string.cancel, null);
                builder.show();
            }
        });
        // Both coordinates must be strictly positive, so a zero or negative latitude or longitude
        // counts as no stored location. In that case the map and the navigation button are hidden.
        if(account.GPS_LON>0&&account.GPS_LAT>0&&Config.getModule_GPS(getContext())){
            SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                    .findFragmentById(R.id.map);
            mapFragment.getMapAsync(this);
        }else {
            rootView.findViewById(R.id.map).setVisibility(View.GONE);
            navigation.setVisibility(View.GONE);
        }
        // Overrides getView to fill three text views from each row. The item2 and item2en views
        // both receive row[1].
        ArrayAdapter<String[]> adapterr=new ArrayAdapter<String[]>(getActivity(),R.layout.list2item,R.id.list2item_item1,DataList){
            @Override
            public View getView(int position,  View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);
                String[] row=DataList.get(position);
                TextView t1 = (TextView) v.findViewById(R.id.list2item_item1);
                TextView t2 = (TextView) v.findViewById(R.id.list2item_item2);
                TextView t3 = (TextView) v.findViewById(R.id.list2item_item2en);
                t1.setText(row[0]);
                t2.setText(row[1]);
                t3.setText(row[1]);
                // Only the row whose label equals the localized uncollected_checks string gets a
                // click listener. Tapping it opens a dialog that lists this customer's cheques
                // from Tablet_AccChequeListV.
                if(row[0].equals(getString(R.string.uncollected_checks))){
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Dialog printDialog = new Dialog(getActivity(),R.style.MyDialog);
                            LayoutInflater li= (LayoutInflater) getActivity().getLayoutInflater();
                            View printView=li.inflate(R.layout.dialog_chekes_list,null);
                            ListView listView = printView.findViewById(R.id.list_chekes_list);
                            FloatingActionButton print = printView.findViewById(R.id.print);
                            // The cheque table helper must be set before getByDocNo is called
                            // below.
                            SQLiteDB.Tablet_AccChequeListV.setHelper(getActivity());
                            // The print button is shown only when print_accstat_cheks equals "1".
                            if(Config.getValue(getContext(),"print_accstat_cheks").equals("1"))print.setVisibility(View.VISIBLE);
                            else print.setVisibility(View.GONE);
                            listView.setAdapter(new ChekesListAdapterDialog(getActivity(),SQLiteDB.Tablet_AccChequeListV.getByDocNo(id+"")));
                            TextView header=printView.findViewById(R.id.dialog_title);
                            header.setText(R.string.list_uncollected_checks);
                            printDialog.setContentView(printView);
                            printDialog.show();
                        }
                    });
                }
                return v;
            }
        };
        listView.setAdapter(adapterr);
        return  rootView;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    /**
     * Opens the new invoice in the parent only when newInv returns a non-negative number. A result
     * of -1 means the refusal dialog has already been shown.
     */
    public void addDoc(int DocClass) {
        long InvNo=newInv(DocClass);
        if(InvNo>-1)
            parent.openInv(InvNo+"",parent.CUSTOMER_ID,true);
    }


    /**
     * With the GPS module on, checks the distance limit first and the check-in requirement second;
     * either check can show a dialog and return -1. If both pass, or the GPS module is off, it
     * inserts the invoice through Inv.insertData and returns the new number.
     */
    public long newInv(int DocClass) {
        SQLiteDB.myHelper.setHelper(getContext());
        if (Config.getModule_GPS(getContext())) {
            int allow_location_distance = Config.toInt(Config.getValue(getContext(), "location_distance"));
            if(allow_location_distance > 0){
                Location locationA = new Location("point A");
                locationA.setLatitude(account.GPS_LAT);
                locationA.setLongitude(account.GPS_LON);
                Location locationB = new Location("point B");
                locationB.setLatitude(gpsTracker.getLatitude());
                locationB.setLongitude(gpsTracker.getLongitude());
                float distance = locationB.distanceTo(locationA);
                if(distance > allow_location_distance){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(getString(R.string.cannot_implemented_on_current_location)+distance);
                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }
            }
            // When location_reg_req is "1", getChekin must report a check-in for this account
            // before any document can be created.
            if(Config.getValue(getContext(),"location_reg_req").equals("1")){
                if(!SQLiteDB.AccountT.getChekin(account.ACCOUNTID)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(R.string.cannot_implemented_chekin);
                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }
            }
        }
        // Stores the position captured when the fragment was created, not the tracker's current
        // reading.
        long InvNo = SQLiteDB.Inv.insertData(parent.CUSTOMER_ID,current_lat,current_lon,DocClass);
        return InvNo;
    }

    /**
     * Creates a sales invoice, then a return invoice and a receipt through RetInvsFragment and
     * RecDocsFragment. These are given parent, account and gpsTracker by direct field assignment
     * rather than being attached to the screen. It then launches DocsWizardActivity with all three
     * numbers and links them on the invoice row.
     */
    public void newDocs() {
        RetInvsFragment retInvsFragment=new RetInvsFragment();
        retInvsFragment.parent=parent;
        retInvsFragment.account=account;
        retInvsFragment.gpsTracker=gpsTracker;
        RecDocsFragment recDocsFragment=new RecDocsFragment();
        recDocsFragment.parent =parent;
        recDocsFragment.account=account;
        recDocsFragment.gpsTracker=gpsTracker;
        // The invoice is created first, so a failed gate check returns before the return invoice
        // or receipt exists. The long result is narrowed to int for the intent extras.
        int InvNo=(int)newInv(1);
        if(InvNo<0)
            return;
        int RetInvNo=(int) retInvsFragment.newDoc(getContext());
        int RecDocNo=(int)recDocsFragment.newDoc(getContext());
        Intent intent=new Intent(getContext(), DocsWizardActivity.class);
        intent.putExtra("InvNo", InvNo);
        intent.putExtra("RetInvNo", RetInvNo);
        intent.putExtra("RecDocNo", RecDocNo);
        intent.putExtra("AccountID",parent.CUSTOMER_ID);
        startActivity(intent);
        Log.d("WIZARD", "InvNo:"+InvNo);
        Log.d("WIZARD", "RetInvNo:"+RetInvNo);
        Log.d("WIZARD", "RecDocNo:"+RecDocNo);
        // startActivity does not wait for the wizard, so this link update runs right after the
        // launch. It stores the receipt and return numbers on the invoice row.
        ContentValues cv_inv=new ContentValues();
        cv_inv.put("RecDocNo",RecDocNo);
        cv_inv.put("RetInvNo",RetInvNo);
        SQLiteDB.Inv.update(InvNo+"", cv_inv);
    }
    /**
     * Applies the same distance and check-in gate as newInv, using the given context for config
     * and dialogs. It then inserts a receipt with currency id 1, value 0, the current date and
     * time, and the snapshot coordinates.
     */
    public long newRecDoc(Context context) {
        SQLiteDB.myHelper.setHelper(context);
        if (Config.getModule_GPS(context)) {
            int allow_location_distance = Config.toInt(Config.getValue(context, "location_distance"));
            if(allow_location_distance > 0){
                Location locationA = new Location("point A");
                locationA.setLatitude(account.GPS_LAT);
                locationA.setLongitude(account.GPS_LON);
                Location locationB = new Location("point B");
                locationB.setLatitude(gpsTracker.getLatitude());
                locationB.setLongitude(gpsTracker.getLongitude());
                float distance = locationB.distanceTo(locationA);
                if(distance > allow_location_distance){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(getString(R.string.cannot_implemented_on_current_location)+distance);
                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }
            }
            if(Config.getValue(context,"location_reg_req").equals("1")){
                if(!SQLiteDB.AccountT.getChekin(account.ACCOUNTID)){
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setTitle(R.string.cannot_implemented);
                    builder.setMessage(R.string.cannot_implemented_chekin);
                    builder.setNegativeButton(R.string.ok, null);
                    builder.show();
                    return -1;
                }
            }
        }
        // Locale.US keeps the date and time digits in ASCII whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd", Locale.US);
        String currentDate = sdf.format(new Date());
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm:ss", Locale.US);
        String currentTime = sdf2.format(new Date());
        ContentValues cv= new ContentValues();
        cv.put("AccountID",parent.CUSTOMER_ID);
        cv.put("CurID",1);
        cv.put("DocValue",0);
        cv.put("DocDATE",currentDate);
        cv.put("DocTime",currentTime);
        cv.put("GPS_LAT",current_lat);
        cv.put("GPS_LON",current_lon);
        long DocNo=SQLiteDB.RecDocT.insertData(cv);
        return DocNo;
    }

    /**
     * Opens the new receipt in the parent only when newRecDoc did not return -1.
     */
    public void addRecDoc() {

        long DocNo=newRecDoc(getContext());
        if(DocNo>-1)
            parent.openRecDoc(""+DocNo);
    }

    /**
     * Inserts a supplier document of the given class directly, with no GPS checks. The returned id
     * is narrowed to int for openEditSuppliers.
     */
    public void addPINVDoc(int DocClass) {
        SQLiteDB.myHelper.setHelper(getContext());
        long InvNo = SQLiteDB.Suppliers.insertData(parent.CUSTOMER_ID,DocClass);
        if(InvNo>-1)
            parent.openEditSuppliers((int)InvNo);
    }

    /**
     * BaseAdapter over the cheque list shown in the uncollected-cheques dialog. Each item's id is
     * its position in the list.
     */
    public class ChekesListAdapterDialog extends BaseAdapter {

        private final ArrayList<ChequeListItem> listData;
        private final LayoutInflater layoutInflater;

        public ChekesListAdapterDialog(Context aContext, ArrayList<ChequeListItem> listData) {
            this.listData = listData;
            layoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return listData.size();
        }

        @Override
        public Object getItem(int position) {
            return listData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Every call inflates a new row. Text is then copied field by field from
            // ChequeListItem: CHEQUENO into the CHEKNO view and CURIDN into the currency view.
            convertView = layoutInflater.inflate(R.layout.list_chekes_list, null);
            TextView CBANKN=convertView.findViewById(R.id.BANKN);
            TextView CHEKNO=convertView.findViewById(R.id.CHEKNO);
            TextView CDATE=convertView.findViewById(R.id.CDATE);
            TextView CVALUE=convertView.findViewById(R.id.CVALUE);
            TextView CURIDn=convertView.findViewById(R.id.chekcur);

            CBANKN.setText(listData.get(position).CBANKN);
            CHEKNO.setText(listData.get(position).CHEQUENO);
            CDATE.setText(listData.get(position).CDATE);
            CVALUE.setText(listData.get(position).CVALUE);
            CURIDn.setText(listData.get(position).CURIDN);

            return convertView;
        }
    }
}
