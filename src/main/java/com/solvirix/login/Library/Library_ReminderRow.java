/*
 * Adapter that shows each reminder as a row with date, time and notification text, and always the
 * same library icon. It holds the list reference it is given, and refresAdapter replaces that
 * reference.
 */
package com.solvirix.login.Library;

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

class Library_ReminderRow extends BaseAdapter {

	Context context;
	List<ListOfReminderCommon> data;
	LayoutInflater inflater = null;

	public Library_ReminderRow(Context context, List<ListOfReminderCommon> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		Log.d("string list", this.data.toString());
		Log.i("iCollage", "no of call=");
	}
	
	/**
	 * clear() empties the old list object, which the caller that supplied it also holds, and then
	 * the adapter switches to newData.
	 */
	public synchronized void refresAdapter(List<ListOfReminderCommon> newData) {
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
		// The id is the row's position.
		return position;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Recycled rows are reused; a new row is inflated only when none is given.
		if (vi == null) {
			vi = inflater.inflate(R.layout.row_reminder_common, null);
		}

		TextView reminderdate = (TextView) vi.findViewById(R.id.reminderdate);
		TextView remindertime = (TextView) vi.findViewById(R.id.remindertime);
		TextView reminderTitle = (TextView) vi.findViewById(R.id.reminderTitle);
		ImageView remindericon = (ImageView) vi.findViewById(R.id.remindericon);

		final ListOfReminderCommon reminderlist=data.get(position);
		reminderdate.setText(reminderlist.getNotificationDate());
		remindertime.setText(reminderlist.getNotificationTime());
		reminderTitle.setText(reminderlist.getNotification());
		// The icon is fixed and does not depend on the reminder.
		remindericon.setImageResource(R.drawable.home_icnlibrary);

		return vi;
	}
}
