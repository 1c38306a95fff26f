/*
 * Binds a list of reminder records to ListView rows that show date, time, title and a fixed icon.
 * It keeps the list reference the caller passes in, and getCount, getItem and getView read from it
 * directly. refresAdapter swaps that reference for a new list and tells the view to redraw.
 */
package com.solvirix.login.Notices;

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

class Notices_ReminderRow extends BaseAdapter {

    Context context;
    List<ListOfReminderCommon> data = null;
    LayoutInflater inflater = null;

    public Notices_ReminderRow(Context context, List<ListOfReminderCommon> data) {
        this.context = context;
        this.data = data;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A null list throws here through toString, so callers must pass a list, even an empty
        // one.
        Log.d("string list", this.data.toString());
        Log.i("iCollage", "no of call=");

    }

    /**
     * Clears the current list object before swapping the reference, so the list given to the
     * constructor ends up empty too, since it is the same object.
     */
    public synchronized void refresAdapter(List<ListOfReminderCommon> newData) {
        this.data.clear();
        this.data = newData;
        this.notifyDataSetChanged();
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
        // The position doubles as the id, so ids follow row order, not the reminder itself.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;

        // A layout is inflated only when no recycled row is offered; every field below is
        // overwritten, so a reused row shows no old text.
        if (vi == null) {
            vi = inflater.inflate(R.layout.row_reminder_common, null);
        }

        final TextView reminderDate = (TextView) vi.findViewById(R.id.reminderdate);
        final TextView reminderTime = (TextView) vi.findViewById(R.id.remindertime);
        final TextView reminderTitle = (TextView) vi.findViewById(R.id.reminderTitle);
        final ImageView reminderIcon = (ImageView) vi.findViewById(R.id.remindericon);
        final ListOfReminderCommon dataval = data.get(position);

        reminderDate.setText(dataval.getNotificationDate());
        reminderTime.setText(dataval.getNotificationTime());
        reminderTitle.setText(dataval.getNotification());
        // Every row gets the same icon whatever its data.
        reminderIcon.setImageResource(R.drawable.home_icnnotices);

        return vi;
    }
}
