/*
 * Lists requests that already have a reply, showing each one's description and date. Tapping a row
 * opens InteractionSystemRequestInteractionDetail for that request. The adapter must be hosted by
 * an InteractionSystemRequest, which starts the detail screen for a result with request code
 * SWITCHTAB.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionRequestReplied;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

public class InteractionSystemRequestRepliedRowAdapter extends BaseAdapter {
    LayoutInflater inflater = null;
    Context context;
    List<ListOfInteractionRequestReplied> data;

    public InteractionSystemRequestRepliedRowAdapter(Context context, List<ListOfInteractionRequestReplied> data) {
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Empties the list held until now, then keeps newData itself.
     */
    synchronized public void refresAdapter(List<ListOfInteractionRequestReplied> newData) {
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
        if (convertView == null)
            convertView = inflater.inflate(R.layout.row_interaction_request_replied, null);

        TextView textrequestdetail = (TextView) convertView.findViewById(R.id.textrequestdetail);
        TextView textdates1 = (TextView) convertView.findViewById(R.id.textdates1);

        final ListOfInteractionRequestReplied replieddata=data.get(position);

        textrequestdetail.setText(replieddata.getRequestDescription());
        textdates1.setText(replieddata.getRequestDateTime());

        // Set again on every bind so a recycled row opens the request it now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast happens only on click, so a wrong host fails with ClassCastException
                // when a row is tapped.
                InteractionSystemRequest activity = (InteractionSystemRequest) context;
                Intent intent = new Intent(activity, InteractionSystemRequestInteractionDetail.class);
                intent.putExtra("REQUESTMAINID", replieddata.getRequestMainId());
                // The detail screen finishes with result SWITCHTAB when its tab bar is used.
                activity.startActivityForResult(intent, ConstantData.SWITCHTAB);
            }
        });
        return convertView;
    }

}
