/*
 * Feeds a ListView with one table row per route stop, showing a 1-based serial number, the stop
 * name and its passenger count. The adapter reads straight from the list it was given, and
 * refresAdapter swaps that list and asks the view to redraw. Rows flagged as part of the user's
 * own route get a highlighted background.
 */
package com.solvirix.login.Transportation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTransportationMyRoute;
import com.solvirix.mlogin.R;

import java.util.List;

class Transportation_MyRouteTabularFormateRowAdapter extends BaseAdapter {

    Context context;
    List<ListOfTransportationMyRoute> data;
    private LayoutInflater inflater = null;
    /**
     * These fields are rebound on every getView call, so they only ever hold the views of the row
     * bound last.
     */
    TextView Textsrno,TextPickuppoint,TextCount;
    LinearLayout linearlayout_tabbular;
    /**
     * The inflater is fetched once here so that getView can reuse it for every new row.
     */
    public Transportation_MyRouteTabularFormateRowAdapter(Context context,List<ListOfTransportationMyRoute> data){
        this.context=context;
        this.data=data;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public synchronized void refresAdapter(List<ListOfTransportationMyRoute> data)
    {
        // Clearing first empties the list object the adapter held, which may still be the caller's
        // own list, before the reference is replaced.
        this.data.clear();
        this.data=data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount()
    {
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
        // A recycled row arrives in convertView and is inflated only when none is offered; its
        // text and background are all overwritten below, so no stale values show.
        View vi=convertView;
        if(convertView==null)
            vi = inflater.inflate(R.layout.row_transportation_showonmap_tabularformate, null);
        Textsrno = (TextView)vi.findViewById(R.id.Textsrno);
        TextPickuppoint = (TextView)vi.findViewById(R.id.TextPickuppoint);
        TextCount = (TextView)vi.findViewById(R.id.TextCount);
        linearlayout_tabbular=(LinearLayout)vi.findViewById(R.id.linearlayout_tabbular);
        ListOfTransportationMyRoute myrouteobj=data.get(position);

        // Position is zero-based, so the row at position 2 shows "3".
        Textsrno.setText(String.valueOf(position+1));
        TextPickuppoint.setText(myrouteobj.getStationName());
        TextCount.setText(myrouteobj.getPassengerCount());

        // Only a value of "1", in any case, selects the highlight; every other value resets the
        // plain color, which a recycled row needs because it may still carry the highlight.
        if(myrouteobj.getIsMyRoute().toString().equalsIgnoreCase("1"))
        {
            linearlayout_tabbular.setBackgroundColor(context.getResources().getColor(R.color.tabbular_bg));
        }
        else
        {
            linearlayout_tabbular.setBackgroundColor(context.getResources().getColor(R.color.whight));
        }
        return vi;
    }

}
