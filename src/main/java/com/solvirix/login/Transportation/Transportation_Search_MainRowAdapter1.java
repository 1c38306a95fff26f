/*
 * Binds route search results to rows for a host of type Transportation_Search_Main_For_MyRoute,
 * each row showing the station with its route number and a passengers over seats count. Its icons
 * open Transportation_ShowOnMap1 or Transportation_ShowOnMapTabularFormate1 through
 * startActivityForResult on that host with request code SWITCHTAB. Both click handlers cast the
 * context to that host type, so the adapter must be created with one.
 */
package com.solvirix.login.Transportation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTransportationSearchRoute;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class Transportation_Search_MainRowAdapter1 extends BaseAdapter {

    Context context;
    List<ListOfTransportationSearchRoute> data;
    /**
     * Each adapter holds its own inflater, taken from the context it was created with.
     */
    private LayoutInflater inflater = null;

	/**
	 * These view fields are overwritten on each getView call, so they only point at the last row
	 * bound; each click listener captures its own row data instead.
	 */
	TextView textpickpoint;
	TextView textViewseatarrange;
	ImageView imageViewShowonMap;
	ImageView imageViewShowonMapTabularFormate;
	public Transportation_Search_MainRowAdapter1(Context context, List<ListOfTransportationSearchRoute> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}
	/**
	 * The old list is emptied in place before the new one is stored, so the caller's earlier list
	 * is cleared too; notifyDataSetChanged then redraws the rows.
	 */
	public synchronized void refresAdapter(List<ListOfTransportationSearchRoute> data)
	{
		this.data.clear();
		this.data = data;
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
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused and only a missing one is inflated; with a null parent the row
		// layout's root layout params are not applied.
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_transportation_search, null);

		textpickpoint = (TextView) vi.findViewById(R.id.textpickpoint);
		textViewseatarrange = (TextView) vi.findViewById(R.id.textViewSeatArranges);
		imageViewShowonMap = (ImageView) vi.findViewById(R.id.imageViewShowonMap);
		imageViewShowonMapTabularFormate = (ImageView) vi.findViewById(R.id.imageViewShowonMapTabularFormate);


		final ListOfTransportationSearchRoute searchroutedata = data.get(position);
		// For example station Central on route 12 with 18 passengers and 40 seats reads Central,12
		// and 18/40.
		textpickpoint.setText(searchroutedata.getStationName()+","+searchroutedata.getRouteNumber());
		textViewseatarrange.setText(searchroutedata.getTotPassenger()+"/"+searchroutedata.getBusSeat());
		imageViewShowonMap.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				final Transportation_Search_Main_For_MyRoute context2 =(Transportation_Search_Main_For_MyRoute)context;


				Intent showonmap=new Intent(context2,Transportation_ShowOnMap1.class);
				showonmap.putExtra("STATIONNAME", searchroutedata.getStationName());
				showonmap.putExtra("ROUTENUMBER", searchroutedata.getRouteNumber());
				showonmap.putExtra("SHIFTID", searchroutedata.getShiftID());
	    		// ShiftName is read from the host at click time; station, route, shift id and bus
	    		// title come from the row.
	    		showonmap.putExtra("SHIFTNAME", context2.ShiftName);
	    		showonmap.putExtra("BUSTITLE", searchroutedata.getBusTitle());
	    		context2.startActivityForResult(showonmap, ConstantData.SWITCHTAB);
			}
		});
		imageViewShowonMapTabularFormate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Transportation_Search_Main_For_MyRoute context2 =(Transportation_Search_Main_For_MyRoute)context;
				Intent showonmap=new Intent(context2,Transportation_ShowOnMapTabularFormate1.class);
				showonmap.putExtra("BUSSEAT", searchroutedata.getBusSeat());
				showonmap.putExtra("BUS", searchroutedata.getBusTitle());
				// DRIVER, DRIVERCUG, PICKUPTIME and DROUPTIME are sent empty; only seat, bus,
				// station, route and shift come from the row.
				showonmap.putExtra("DRIVER", "");
				showonmap.putExtra("DRIVERCUG", "");
				showonmap.putExtra("PICKUPTIME", "");
				showonmap.putExtra("DROUPTIME", "");
				showonmap.putExtra("STATIONNAME", searchroutedata.getStationName());
				showonmap.putExtra("ROUTENUMBER", searchroutedata.getRouteNumber());
				showonmap.putExtra("SHIFTID", searchroutedata.getShiftID());
				context2.startActivityForResult(showonmap, ConstantData.SWITCHTAB);

			}
		});
		return vi;
	}

}
