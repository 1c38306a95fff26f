/*
 * Binds the interaction entries of one request to rows showing the interactor name, date and
 * detail text. InteractionSystemRequestInteractionDetail builds a fresh instance after each fetch,
 * passing either the parsed list or an empty one.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionSystemRequestInteractionDetail;
import com.solvirix.mlogin.R;

import java.util.List;

public class InteractionSystemRequestRepliedInteractiondetailRowAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    Context context;
    List<ListOfInteractionSystemRequestInteractionDetail> data;

    public InteractionSystemRequestRepliedInteractiondetailRowAdapter(Context context, List<ListOfInteractionSystemRequestInteractionDetail> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * The list cleared here is the one held until now, which may still be referenced by whoever
     * supplied it; after that the adapter keeps newData itself rather than a copy.
     */
    synchronized public void refresAdapter(List<ListOfInteractionSystemRequestInteractionDetail> newData) {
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
        // The position serves as the id, so ids only hold until the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; all three texts are set on every bind, so no stale
        // values remain.
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_interactionsystem_request_title, null);
        TextView textname = (TextView) convertView.findViewById(R.id.textname);
        TextView textdatetime = (TextView) convertView.findViewById(R.id.textdatetime);
        TextView textrequesttitle = (TextView) convertView.findViewById(R.id.textrequesttitle);

        final ListOfInteractionSystemRequestInteractionDetail detailData=data.get(position);

        textname.setText(detailData.getInteractorName());
        textdatetime.setText(detailData.getInteractionDate());
        textrequesttitle.setText(detailData.getInteractionDetail());

        return convertView;
    }

}
