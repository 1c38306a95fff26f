/*
 * List adapter that binds each ListOfRequestData entry to a row showing its imparted topic and
 * date; rows have no click handling. It keeps the caller's list itself rather than a copy, and
 * that list must be non-null because the constructor logs its contents.
 */
package com.solvirix.mlogin;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfRequestData;

import java.util.List;

class HomeContentTimeTableDisplayTopicImpartedRowTopicWithDate extends BaseAdapter
{
    List<ListOfRequestData> data = null;
    Context context;
    /**
     * Taken from the given context per instance, unlike the static inflater in the home-content
     * adapters.
     */
    LayoutInflater inflater = null;

    public HomeContentTimeTableDisplayTopicImpartedRowTopicWithDate(Context context, List<ListOfRequestData> data)
    {
        super();
        this.context      = context;
        this.data         = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Calls toString on the list, so a null list makes the constructor throw.
        Log.d("string list",""+this.data.toString());

        Log.i("iCollage","no of call="+"");
    }

    /**
     * Replaces the adapter data and refreshes the list.
     *
     * @param data
     */
    public synchronized void refresAdapter(List<ListOfRequestData> data)
    {
        // Empties the old list in place before switching to the new one, so any outside holder of
        // the old list sees it cleared.
        this.data.clear();
        this.data         = data;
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
        // The position doubles as the id, so ids do not stay with an item when the data changes.
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(final int  position, View convertView, ViewGroup parent)
    {
        TextView topic_imparted_name;
        TextView topic_date;

        View vi = convertView;
        // Inflates only when no recycled row is passed in; views are looked up again on each call
        // because no holder is kept.
        if(convertView == null){
            vi = inflater.inflate(R.layout.row_displaytopicimparted, null);
        }

        topic_imparted_name    = (TextView)vi.findViewById(R.id.topic_imparted_name);
        topic_date             = (TextView)vi.findViewById(R.id.topic_date);
        ListOfRequestData obj=data.get(position);
        topic_imparted_name.setText(obj.getTopicImparted());
        topic_date.setText(obj.getTDate());


        return vi;
    }

}
