/*
 * Adapter that turns each reminder record into a row with its date, time and text beside a fixed
 * transportation icon. It reads directly from the list passed in, and refresAdapter swaps that
 * list and redraws.
 */
package com.solvirix.login.Transportation;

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

class Transportation_ReminderRow extends  BaseAdapter {
    Context context;
    List<ListOfReminderCommon> data;
    LayoutInflater inflater=null;
    public Transportation_ReminderRow(Context context, List<ListOfReminderCommon> data)
    {this.context=context;
        this.data=data;
       inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Logs the whole list at each construction, and the reminder screen constructs a new
        // adapter on every load.
        Log.d("string list",this.data.toString());
        Log.i("iCollage","no of call=");
    }
    public synchronized void refresAdapter(List<ListOfReminderCommon> data)
    {
        // Empties the list the adapter held, which may still be the caller's own, before pointing
        // at the new one.
        this.data.clear();
        this.data=data;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given and inflates only otherwise; every field is
        // rewritten, so no data carries over between positions.
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.row_reminder_common, null);
        TextView datereminder=(TextView)vi.findViewById(R.id.reminderdate);//Notification Date
        TextView timereminder=(TextView)vi.findViewById(R.id.remindertime); // Notification time
        TextView titlereminder=(TextView)vi.findViewById(R.id.reminderTitle); // Notification
        ImageView imgreminderIcon=(ImageView)vi.findViewById(R.id.remindericon);
        ListOfReminderCommon mylist=data.get(position);
        datereminder.setText(mylist.getNotificationDate());
        timereminder.setText(mylist.getNotificationTime());
        titlereminder.setText(mylist.getNotification());
        // Every row gets the same icon regardless of the reminder's content.
        imgreminderIcon.setImageResource(R.drawable.home_icntransporatation);

        return vi;
    }
}
