/*
 * Adapts a list of ListOfSyllabusModule items to a list view, one row per item, showing each
 * item's module name and topic name in the row_displaysyllabusmodule layout. The constructor keeps
 * the list it is given and gets the inflater once. getCount, getItem and getView all read that
 * same list by position, and refresAdapter swaps in a new list and asks the view to rebind.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSyllabusModule;

import java.util.List;

/**
 * Row View for the Display Topic Imparted Activity Tab
 */
class HomeContentTimeTableDisplayTopicImpartedRowTopicsProposed extends BaseAdapter {

    List<ListOfSyllabusModule> data;
    Context context;
    LayoutInflater inflater = null;

    /**
     * Constructor
     *
     * @param context parent Activity Context
     * @param data    tabSubject Collection
     */
    public HomeContentTimeTableDisplayTopicImpartedRowTopicsProposed(Context context, List<ListOfSyllabusModule> data) {
        super();

        this.context = context;
        this.data = data;

        // The inflater is fetched once here, so getView can inflate rows without a service lookup
        // on each call.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Log.d("string list", this.data.toString());
        Log.i("iCollage", "no of call=");
    }

    /**
     * Catching the all data
     *
     * @param newData Collection of all data
     */
    public synchronized void refresAdapter(List<ListOfSyllabusModule> newData) {
        // The old list is emptied before the field points at newData, so any other holder of the
        // old list sees it cleared. notifyDataSetChanged then makes the list view call getCount
        // and getView again against newData.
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A recycled convertView is reused as it is and only a null one is inflated; both text
        // views are set below on every call, so a reused row never keeps stale text.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_displaysyllabusmodule, null);

        TextView tabtext = (TextView) convertView.findViewById(R.id.textsubject);
        TextView tabtext1 = (TextView) convertView.findViewById(R.id.text_topic_name);

        ListOfSyllabusModule timetabless = data.get(position);

        tabtext.setText(timetabless.getModuleName());
        tabtext1.setText(timetabless.getTopicName());


        return convertView;
    }

}
