/*
 * Lists ListOfHomeContentNotifications items, one row_homecontent_notification row each, read
 * straight from the list given to the constructor.
 */
package com.solvirix.mlogin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfHomeContentNotifications;

import java.util.List;

/**
 * Home feed notification rows: module name and its unread count.
 */
class HomeContentNotifiocationRowAdapter extends BaseAdapter{
    List<ListOfHomeContentNotifications> data ;
    Context context;
    private LayoutInflater inflater = null;
    /**
     * This field is rebound on every getView call, so it holds the text view of the last row
     * filled.
     */
    TextView textsubject_notification;

    public HomeContentNotifiocationRowAdapter(Context context, List<ListOfHomeContentNotifications> data) {
        this.context      = context;
        this.data         = data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        View vi = convertView;
        // A row is inflated only when none is offered for reuse; a recycled row gets its text
        // replaced below.
        if(convertView == null){
            vi = inflater.inflate(R.layout.row_homecontent_notification, null);
        }
        textsubject_notification = (TextView)vi.findViewById(R.id.textsubject_notification);
        ListOfHomeContentNotifications obj=data.get(position);
        // The module name is followed by the count in brackets: a name of Circulars with a count
        // of 3 shows as Circulars (3).
        textsubject_notification.setText(obj.getAppModuleName()+" ("+obj.getCounts()+")");
        return vi;
    }
}
