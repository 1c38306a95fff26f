/*
 * Adapts a list of imparted-topic records into rows that show the topic name and its date, one row
 * per record in list order. The activity creates a new instance for each response, so getView only
 * reads the held list by position.
 */
package com.solvirix.login.TimeTable;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfRequestData;
import com.solvirix.mlogin.R;

import java.util.List;

class DisplayTopicImpartedRowTopicWithDate extends BaseAdapter {
    Context context;
    List<ListOfRequestData> data;
    LayoutInflater inflater = null;

    public DisplayTopicImpartedRowTopicWithDate(Context context, List<ListOfRequestData> data) {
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
    public synchronized void refresAdapter(List<ListOfRequestData> data) {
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
            vi = this.inflater.inflate(R.layout.row_displaytopicimparted, null);
        }

        TextView topic_imparted_name = (TextView) vi.findViewById(R.id.topic_imparted_name);
        TextView topic_date = (TextView) vi.findViewById(R.id.topic_date);


        ListOfRequestData data = this.data.get(position);
        topic_imparted_name.setText(data.getTopicImparted());
        topic_date.setText(data.getTDate());
        return vi;
    }
}
