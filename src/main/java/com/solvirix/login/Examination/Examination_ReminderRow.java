/*
 * Adapter that turns each ListOfReminderCommon into a row showing its notification date, time and
 * text beside a fixed examination icon. It keeps the list it is given rather than a copy, and rows
 * reuse convertView when the ListView offers one.
 */
package com.solvirix.login.Examination;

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

class Examination_ReminderRow extends BaseAdapter {
	
	Context context;
	List<ListOfReminderCommon> data;
	LayoutInflater inflater = null;
	
	
	
public Examination_ReminderRow(Context context, List<ListOfReminderCommon> data) {
		
		this.context=context;
		this.data=data;
		inflater = (LayoutInflater) context.getSystemService("layout_inflater");
		Log.d("string list", this.data.toString());
	
		
		Log.i("iCollage", "no of call=" );
		
	}
public synchronized void refresAdapter(List<ListOfReminderCommon> data)
{
    // Clears the list it currently holds, which is the caller's own list object, then holds the
    // new one and asks the view to redraw.
    this.data.clear();
    this.data = data;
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
	// The position doubles as the id, so ids move when the list changes.
	return position;
	
}

@Override
public View getView(int position, View convertView, ViewGroup parent) {
	
	 
	if (convertView == null) {
            // Inflated only when there is no row to reuse; with a null parent, the row root's
            // layout params from XML are not applied.
            convertView = inflater.inflate(R.layout.row_reminder_common, null);
            
            
    }
	TextView content1 = (TextView) convertView.findViewById(R.id.reminderdate);
	TextView content2 = (TextView) convertView.findViewById(R.id.remindertime);
	TextView content3 = (TextView) convertView.findViewById(R.id.reminderTitle);
	
	ImageView icon=(ImageView)convertView.findViewById(R.id.remindericon);
	
	
	ListOfReminderCommon task = data.get(position);
	
	content1.setText(task.getNotificationDate());
	content2.setText(task.getNotificationTime());
	content3.setText(task.getNotification());
	icon.setImageResource(R.drawable.home_icnexamination);

	return convertView;
}

}
