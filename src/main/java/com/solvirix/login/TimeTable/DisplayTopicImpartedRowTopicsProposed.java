/*
 * Adapts a list of syllabus-module records into rows that show the module name and the topic name,
 * one row per record in list order. The activity creates a new instance for each syllabus
 * response, so getView only reads the held list by position.
 */
package com.solvirix.login.TimeTable;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSyllabusModule;
import com.solvirix.mlogin.R;

import java.util.List;

class DisplayTopicImpartedRowTopicsProposed extends BaseAdapter {
    Context context;
    List<ListOfSyllabusModule> data;
    LayoutInflater inflater = null;

    public DisplayTopicImpartedRowTopicsProposed(Context context, List<ListOfSyllabusModule> data) {
        this.context = context;
        this.data = data;
        this.inflater = (LayoutInflater) context.getSystemService("layout_inflater");
        Log.d("string list", this.data.toString());
        Log.i("iCollage", "no of call=");
    }

    /**
     * Clears the currently held list in place and then switches to the new one, so a caller still
     * holding the old list will see it empty; notifyDataSetChanged redraws the rows.
     */
    public synchronized void refresAdapter(List<ListOfSyllabusModule> data) {
        this.data.clear();
        this.data = data;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.data.size();
    }

    public Object getItem(int position) {
        return this.data.get(position);
    }

    public long getItemId(int position) {
        // Positions are used as ids, so an id does not follow a record when the list changes.
        return (long) position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A row is inflated only when there is none to recycle; a recycled row is reused and both
        // of its texts are overwritten.
        if (convertView == null) {
            vi = this.inflater.inflate(R.layout.row_displaysyllabusmodule, null);
        }

        TextView subject = (TextView) vi.findViewById(R.id.textsubject);
        TextView text_topic_name = (TextView) vi.findViewById(R.id.text_topic_name);


        ListOfSyllabusModule data = this.data.get(position);
        subject.setText(data.getModuleName());
        text_topic_name.setText(data.getTopicName());
        return vi;
    }
}
