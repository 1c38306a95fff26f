/*
 * Binds a list of ListOfInteractionContactInfo items to row_interaction_contactinfo rows that show
 * each name and contact number, and starts a phone call to that number when a row's icon is
 * tapped. The list is held by reference, so getCount, getItem and getView read whatever list
 * refresAdapter last installed.
 */
package com.solvirix.login.InteractionSystem;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionContactInfo;
import com.solvirix.mlogin.R;

import java.util.List;

class InteractionSystemContactInfoRowAdapter extends BaseAdapter {

    Context context;
    List<ListOfInteractionContactInfo> data;
    /**
     * The inflater belongs to each adapter and comes from that adapter's own context.
     */
    private LayoutInflater inflater = null;

    TextView helpdeskname, helpdeskno;
    ImageView imagehelpdask;

    public InteractionSystemContactInfoRowAdapter(Context context, List<ListOfInteractionContactInfo> data) {
        super();
        this.context = context;
        this.data = data;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the old list before swapping in newData, which also empties it for anyone else
     * holding it; passing the same list object as newData leaves the adapter empty.
     */
    public synchronized void refresAdapter(List<ListOfInteractionContactInfo> newData) {
        data.clear();
        this.data = newData;

        notifyDataSetChanged();
    }

    public int getCount() {
        return data.size();
    }

    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Item IDs are just positions, so they change if the list changes.
     */
    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View rootview;
        rootview = convertView;

        // A recycled row is reused as is; only a fresh row is inflated.
        if (convertView == null) {
            rootview = inflater.inflate(R.layout.row_interaction_contactinfo, null);
        }

        // These view fields are overwritten on each call and hold only the row being bound now.
        helpdeskname = rootview.findViewById(R.id.helpdeskname);
        helpdeskno = (TextView) rootview.findViewById(R.id.helpdeskno);
        imagehelpdask = (ImageView)rootview.findViewById(R.id.imagehelpdask);

        final ListOfInteractionContactInfo contactinfodata = data.get(position);

        helpdeskname.setText(contactinfodata.getEmpName());
        helpdeskno.setText(contactinfodata.getContact());

        // The listener is set again on each bind so a recycled row calls the number of its current
        // item.
        imagehelpdask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String contactnumber = contactinfodata.getContact();
                try {
                    // ACTION_CALL places the call directly and needs the CALL_PHONE permission;
                    // only ActivityNotFoundException is caught and logged.
                    Intent intent = new Intent(android.content.Intent.ACTION_CALL);
                    intent.setData(Uri.parse("tel:" + contactinfodata.getContact()));
                    context.startActivity(intent);
                }
                catch (ActivityNotFoundException activityNotFoundException) {
                    Log.e("Calling a Phone Number", "Call failed", activityNotFoundException);
                }
            }
        });
                return rootview;
    }
}
