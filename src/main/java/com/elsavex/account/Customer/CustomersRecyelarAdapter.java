/*
 * Binds each row of a customer Cursor to a list item that shows the name, city, an optional
 * balance, a green highlight for checked-in customers and an optional distance from the device.
 * The constructor reads the location_req setting and the GPS module flag once and creates a
 * GPSTracker, which every bind then reuses. Binding and click handling share one cursor, so each
 * of them moves it to its own row before reading. Tapping a row starts ViewCustomerActivity with
 * that row's ACCOUNTID.
 */
package com.elsavex.account.Customer;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavex.account.Config;
import com.elsavex.account.R;
import com.elsavex.account.ThiredParty.GPSTracker;
import com.elsavex.account.ViewCustomerActivity;

public class CustomersRecyelarAdapter extends RecyclerView.Adapter<CustomersRecyelarAdapter.ViewHolder> {
    /**
     * Shared by every bind and click; its row count is also the item count.
     */
    Cursor dataCursor;
    GPSTracker gpsTracker;
    String location_req;
    boolean GPS_MODULE;
    public CustomersRecyelarAdapter(Context context,Cursor cursor){
        dataCursor=cursor;
        // Read only here, so later changes to these settings do not reach an adapter that already
        // exists.
        location_req= Config.getValue(context,"location_req");
        GPS_MODULE= Config.getModule_GPS(context);
        gpsTracker= new GPSTracker(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customer,parent,false);
        return new ViewHolder(view,parent.getContext());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Must come before every column read below, because other binds leave the cursor on their
        // own rows.
        dataCursor.moveToPosition(position);
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Moves the cursor again because later binds have moved it since this listener was
                // made; without this the intent could carry another row's ACCOUNTID.
                dataCursor.moveToPosition(position);
                Intent intent=new Intent (holder.context,ViewCustomerActivity.class);
                intent.putExtra("CUSTOMER",dataCursor.getString(dataCursor.getColumnIndex("ACCOUNTID")));
                holder.context.startActivity(intent);

            }
        });
        // Passes the three name columns, NAME, NAMEE and NAMEH, with the current locale to
        // Config.getStr, and shows the string it returns.
        holder.custname.setText(Config.getStr(dataCursor.getString(dataCursor.getColumnIndex("NAME")),
                dataCursor.getString(dataCursor.getColumnIndex("NAMEE")),
                dataCursor.getString(dataCursor.getColumnIndex("NAMEH")),
                Config.getLocal(holder.context)));
        holder.city.setText(dataCursor.getString(dataCursor.getColumnIndex("SETNON")));
        if(Config.getBool(holder.context,"show_cust_balance"))
        {
            // The balance is turned into a string and formatted by Config.getValueDecemal.
            // Negative values show in red, while zero and positive values show in colorAccent.
            // Both branches set a color, so a recycled holder never keeps the last row's color.
            holder.custbalance.setText(Config.getValueDecemal(""+dataCursor.getDouble(dataCursor.getColumnIndex("AACCBALANCE")),holder.context));
            if(dataCursor.getDouble(dataCursor.getColumnIndex("AACCBALANCE"))<0)
                holder.custbalance.setTextColor(holder.context.getResources().getColor(R.color.colorRed));
            else
                holder.custbalance.setTextColor(holder.context.getResources().getColor(R.color.colorAccent));
        }else{
            // Clears the balance that a recycled holder may still show.
            holder.custbalance.setText("");
        }
        // Rows without a check-in get the name's original colors back, since a recycled holder may
        // still be green.
        if(dataCursor.getInt(dataCursor.getColumnIndex("chekin_id"))>0){
            holder.custname.setTextColor(holder.context.getResources().getColor(R.color.nav_green));
            holder.custnameE.setTextColor(holder.context.getResources().getColor(R.color.nav_green));
        }else{
            holder.custname.setTextColor(holder.defaultNameColors);
            holder.custnameE.setTextColor(holder.defaultNameColors);
        }

        // Distance is shown only when location_req is "1" and the GPS module is on; otherwise this
        // view is left untouched.
        if(location_req.equals("1")&& GPS_MODULE){
            // Only a positive stored latitude counts as a known position; any other row gets a
            // blank distance.
            if(dataCursor.getDouble(dataCursor.getColumnIndex("GPS_LAT"))>0){
                Location locationA = new Location("point A");
                locationA.setLatitude(dataCursor.getDouble(dataCursor.getColumnIndex("GPS_LAT")));
                locationA.setLongitude(dataCursor.getDouble(dataCursor.getColumnIndex("GPS_LON")));

                Location locationB = new Location("point B");

                locationB.setLatitude(gpsTracker.getLatitude());
                locationB.setLongitude(gpsTracker.getLongitude());

                // The result is in meters. For example, 2500 m is divided to 2.5 and shown with "
                // km", while 1000 m exactly is not over the limit and stays in meters with " m".
                float distance = locationA.distanceTo(locationB);
                if(distance>1000)
                    holder.distance.setText(Config.getValueDecemal(distance/1000+"",holder.context)+" km");
                else
                    holder.distance.setText(Config.getValueDecemal(distance+"",holder.context)+" m");
            }else{
                holder.distance.setText("");
            }
        }
    }

    @Override
    public int getItemCount() {
        return dataCursor.getCount();
    }

    /**
     * Caches the row's views, its context and the name's starting colors.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView custname;
        private TextView custnameE;
        private TextView custbalance;
        private TextView distance;
        private TextView city;
        private LinearLayout mainLayout;
        private Context context=null;
        private ColorStateList defaultNameColors;

        public ViewHolder(@NonNull View itemView,Context con) {
            super(itemView);
            custname=itemView.findViewById(R.id.cust_name);
            custnameE=itemView.findViewById(R.id.cust_name);
            // Taken before any bind recolors the name, so rows without a check-in can go back to
            // these colors.
            defaultNameColors=custname.getTextColors();
            custbalance=itemView.findViewById(R.id.cust_balance);
            city=itemView.findViewById(R.id.city);
            distance=itemView.findViewById(R.id.distance);
            mainLayout=itemView.findViewById(R.id.mainlayout);
            context=con;
        }
    }
}
