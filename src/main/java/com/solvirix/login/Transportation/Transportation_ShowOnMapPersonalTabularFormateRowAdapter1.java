/*
 * Shows ListOfTransportationShowOnMap items as list rows, one row per item. getView writes a
 * serial number, the station name and the passenger count into each row, and picks the background
 * from IsMyRoute. refresAdapter replaces the backing list and triggers a redraw.
 */
package com.solvirix.login.Transportation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTransportationShowOnMap;
import com.solvirix.mlogin.R;

import java.util.List;

class Transportation_ShowOnMapPersonalTabularFormateRowAdapter1 extends BaseAdapter {

    /**
     * Each adapter holds its own inflater, taken from the context it was created with.
     */
    private LayoutInflater inflater=null;

    List<ListOfTransportationShowOnMap> data;
    Context context;
    TextView Textsrno,TextPickuppoint,TextCount;
    LinearLayout linearlayout_tabbular;

    public Transportation_ShowOnMapPersonalTabularFormateRowAdapter1(Context context, List<ListOfTransportationShowOnMap> data) {
        this.context = context;
        this.data = data;
        this.inflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Clears the old list before pointing at newData, so a caller still holding that old list
     * finds it empty. notifyDataSetChanged makes the list view query getCount and getView afresh.
     */
    public synchronized void refresAdapter(List<ListOfTransportationShowOnMap> newData) {
        data.clear();
        this.data = newData;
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
        // Ids are just positions, so they change whenever the list order changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)  {
        View vi=convertView;
        // A recycled row is reused, and only a fresh one is inflated. The view lookups below run
        // either way.
        if(convertView==null)
            vi = inflater.inflate(R.layout.row_transportation_showonmap_tabularformate, null);

        Textsrno=(TextView)vi.findViewById(R.id.Textsrno);
        TextPickuppoint=(TextView)vi.findViewById(R.id.TextPickuppoint);
        TextCount=(TextView)vi.findViewById(R.id.TextCount);
        linearlayout_tabbular=(LinearLayout)vi.findViewById(R.id.linearlayout_tabbular);

        final ListOfTransportationShowOnMap item= data.get(position);

        // Positions start at 0, so the first row shows 1.
        Textsrno.setText(String.valueOf(position+1));
        TextPickuppoint.setText(item.getStationName());
        TextCount.setText(item.getPassengerCount());
        /// <param name="IsMyRoute">If Route is Your Route then It's bg format change</param>
        if(item.getIsMyRoute().toString().equalsIgnoreCase("1"))
        {
            // An IsMyRoute text of 1, in any case, selects tabbular_bg, and anything else selects
            // whight. Setting a colour in both branches stops a recycled row from keeping its
            // previous background.
            linearlayout_tabbular.setBackgroundColor(context.getResources().getColor(R.color.tabbular_bg));
        }
        else
        {
            linearlayout_tabbular.setBackgroundColor(context.getResources().getColor(R.color.whight));
        }

        return vi;
    }
}
