/*
 * Binds a list of ListOfReminderCommon items to row_reminder_common rows, one row per item,
 * showing each item's notification date, time and text next to a fixed leave icon. The reminder
 * activity builds a new instance for each load and sets it on its ListView.
 */
package com.solvirix.login.LeaveGatePass;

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

class LeaveGatepass_ReminderRow extends BaseAdapter {

    Context context;
    List<ListOfReminderCommon> data;
    LayoutInflater inflater = null;

    public LeaveGatepass_ReminderRow(Context context, List<ListOfReminderCommon> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The list must not be null, since its text is logged here.
        Log.d("string list",data.toString());
        Log.i("iCollage", "no of call=");
    }

    public synchronized void refresAdapter(List<ListOfReminderCommon> newData) {
        // Empties the old list in place before taking the new one, so any other holder of the old
        // list also sees it emptied.
        data.clear();
        data = newData;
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
        // The position is the id, so ids are not stable when the data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi = convertView;
        if (vi == null)
            vi = inflater.inflate(R.layout.row_reminder_common, null);


        TextView remining_date = (TextView) vi.findViewById(R.id.reminderdate);
        TextView remining_time = (TextView) vi.findViewById(R.id.remindertime);
        TextView remining_note = (TextView) vi.findViewById(R.id.reminderTitle);
        ImageView remining_iconleave = (ImageView) vi.findViewById(R.id.remindericon);


        ListOfReminderCommon data_is = data.get(position);

        remining_date.setText(data_is.getNotificationDate());
        remining_time.setText(data_is.getNotificationTime());
        remining_note.setText(data_is.getNotification());
        remining_iconleave.setImageResource(R.drawable.home_icnleave);

        return vi;

    }

}
