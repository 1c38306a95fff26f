/*
 * Fills each list row from the InteractionSystemData at that position, writing its title, date and
 * like count into the row_interaction_request_title layout. The list is kept by reference, so the
 * rows follow its current contents.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Request title rows: title, date and like count of each InteractionSystemData.
 */
public class InteractionSystemRequestTitleRowAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    Context context;
    List<InteractionSystemData> data;

    public InteractionSystemRequestTitleRowAdapter(Context context, List<InteractionSystemData> data) {
        this.context = context;
        this.data = data;
        // The inflater is fetched once, so every getView call reuses the same one.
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
        // The position serves as the id, so ids shift if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated. A recycled row is reused, and all three fields are
        // overwritten, so no stale values remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_interaction_request_title, null);

        TextView textTitle = (TextView) convertView.findViewById(R.id.textTitle);
        TextView textDate = (TextView) convertView.findViewById(R.id.textDate);
        TextView nooflike = (TextView) convertView.findViewById(R.id.nooflike);

        InteractionSystemData rowdata = data.get(position);

        textTitle.setText(rowdata.title);
        textDate.setText(rowdata.date);
        nooflike.setText(rowdata.noticeLike);
        return convertView;
    }

}
