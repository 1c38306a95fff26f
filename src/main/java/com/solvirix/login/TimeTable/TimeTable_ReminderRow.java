/*
 * A ListView adapter that draws each ListOfReminderCommon as a row with its date, time and text
 * and a fixed timetable icon. It keeps the list it was given rather than a copy, and getCount,
 * getItem and getView all read that list. Item ids are simply the row positions. refresAdapter
 * replaces the list and tells the view to redraw.
 */
package com.solvirix.login.TimeTable;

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

class TimeTable_ReminderRow extends BaseAdapter {

    LayoutInflater inflater = null;
    Context context;
    List<ListOfReminderCommon> data;

    public TimeTable_ReminderRow (Context context,List<ListOfReminderCommon> data) {
        this.context = context;
        this.data = data;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Logs the full list on every construction, including the empty list used before a load.
        Log.d("string list", this.data.toString());
        Log.i("iCollage", "no of call=" );

    }
    /**
     * Clears the old list before swapping in the new one; if newData is the same object as data, it
     * is emptied too.
     */
    public synchronized void refresAdapter(List<ListOfReminderCommon> newData ) {
        data.clear();
        this.data = newData;
        notifyDataSetChanged();
    }
    public int getCount ()
    {
        return data.size();
    }
    public Object getItem (final int position )
    {
        return data.get(position);
    }
    public long getItemId (final int position)
    {
        return position;
    }
    /**
     * Reuses convertView when one is passed, otherwise inflates row_reminder_common without a
     * parent; the child views are looked up again on every call.
     */
    public View getView (final int position, View convertView, final ViewGroup parent )
    {
        View view = null;
        if ( null == convertView ) {
            view = this.inflater.inflate( R.layout.row_reminder_common, null);
        } else {
            view = convertView;
        }

        final TextView reminderday = (TextView)view.findViewById(R.id.reminderdate);
        final TextView remindertime = (TextView)view.findViewById(R.id.remindertime);
        final TextView remindertitle = (TextView)view.findViewById(R.id.reminderTitle);
        final ImageView reminderimage = (ImageView)view.findViewById(R.id.remindericon);

        // The position comes from the ListView and stays below getCount, so the lookup is within
        // the list's size.
        final ListOfReminderCommon object = data.get(position);
        reminderday.setText(object.getNotificationDate());
        remindertime.setText(object.getNotificationTime());
        remindertitle.setText(object.getNotification());
        reminderimage.setImageResource(R.drawable.home_icntimetable);
        return view;
    }

}
