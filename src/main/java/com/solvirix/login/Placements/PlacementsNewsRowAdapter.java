/*
 * Fills each list row from the PlacementData at that position, showing its title, date and like
 * count in the row_placements_news layout. getCount and getItem read straight from the list passed
 * in, which the adapter keeps without copying.
 */
package com.solvirix.login.Placements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

/**
 * News rows: title, date and like count of each PlacementData.
 */
public class PlacementsNewsRowAdapter  extends BaseAdapter
{

    Context context;
    List<PlacementData> data;
    LayoutInflater inflater=null;
    /**
     * These are fields, not locals, so each getView call rebinds them to the row it builds;
     * afterwards they point at the last row filled.
     */
    TextView textTitle,textDate,nooflike;

    public PlacementsNewsRowAdapter(Context context, List<PlacementData> data)
    {
        this.context=context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row is reused as it is, and only a missing one is inflated before the views
        // are looked up.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_placements_news, null);

        textTitle = (TextView) convertView.findViewById(R.id.textTitle);
        textDate = (TextView) convertView.findViewById(R.id.textDate);
        nooflike = (TextView) convertView.findViewById(R.id.nooflike);

        PlacementData newsData = data.get(position);
        textTitle.setText(newsData.title);
        textDate.setText(newsData.date);
        nooflike.setText(newsData.noticeLike);
        return convertView;
    }
}
