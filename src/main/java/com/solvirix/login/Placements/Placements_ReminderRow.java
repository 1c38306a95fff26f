/*
 * Adapts a list of reminder records for a ListView, turning each record into a row with its date,
 * time, text and a fixed icon. The list given to the constructor is held by reference and read
 * directly by getCount, getItem and getView.
 */
package com.solvirix.login.Placements;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfReminderCommon;
import com.solvirix.mlogin.R;

import java.util.List;

class Placements_ReminderRow extends BaseAdapter {

    Context context;
    List<ListOfReminderCommon> data;
    LayoutInflater inflater = null;


    //constructor for initialize list data
    public Placements_ReminderRow (Context context, List<ListOfReminderCommon> data ) {
        this.context = context;
        this.data= data;
        //inflator user for inflate custon row xml
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Logging the list here throws if data is null, so callers must pass a list, even an empty
        // one.
        Log.d("string list",this.data.toString());
        Log.i("iCollage","no of call=");
    }


    //update the list
    public synchronized void refresAdapter(List<ListOfReminderCommon> newData) {
        this.data.clear();
        this.data=newData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever rows move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView = convertView;

        // A recycled row view is reused as it is; only a missing one is inflated, without a
        // parent.
        if (convertView == null)
            itemView = inflater.inflate(R.layout.row_reminder_common, null);

        TextView reminderdate = (TextView) itemView
                .findViewById(R.id.reminderdate);
        TextView remindertime = (TextView) itemView
                .findViewById(R.id.remindertime);
        TextView reminderTtitle = (TextView) itemView
                .findViewById(R.id.reminderTitle);
        ImageView remindericon = (ImageView) itemView
                .findViewById(R.id.remindericon);

        ListOfReminderCommon reminderdata = data.get(position);

        reminderdate.setText(reminderdata.getNotificationDate());
        remindertime.setText(reminderdata.getNotificationTime());
        reminderTtitle.setText(reminderdata.getNotification());
        // Every row gets the same icon whatever the record holds.
        remindericon.setImageResource(R.drawable.home_icnplacements);

        return itemView;
    }
}
