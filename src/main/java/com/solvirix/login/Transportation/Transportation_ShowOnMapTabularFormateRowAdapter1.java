/*
 * Feeds a ListView with route stops, one row per ListOfTransportationMyRouteTabularFormate in the
 * list passed in. Each row shows a 1-based serial number, the station name and the passenger
 * count. Rows whose IsMyRoute value is "1" get a highlight color. The list is held by reference,
 * and refresAdapter replaces it and redraws.
 */
package com.solvirix.login.Transportation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTransportationMyRouteTabularFormate;
import com.solvirix.mlogin.R;

import java.util.List;

class Transportation_ShowOnMapTabularFormateRowAdapter1 extends BaseAdapter {
	Context context;
	/**
	 * Each adapter holds its own inflater, taken from the context it was created with.
	 */
	private LayoutInflater inflater = null;
	List<ListOfTransportationMyRouteTabularFormate> data;
	TextView Textsrno, TextPickuppoint, TextCount;
	LinearLayout linearlayout_tabbular;

	public Transportation_ShowOnMapTabularFormateRowAdapter1(
			Context context,
			List<ListOfTransportationMyRouteTabularFormate> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Empties the list currently held, which the caller still owns, then keeps newData by
	 * reference and notifies the view. Passing the list already held leaves it empty.
	 */
	public synchronized void refresAdapter(
			List<ListOfTransportationMyRouteTabularFormate> newData) {
		data.clear();
		data = newData;
		notifyDataSetChanged();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// Ids equal positions, so an id names a different stop once the list changes.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// Inflation happens only when no recycled row view is supplied; a supplied one is rebound
		// in place.
		if (convertView == null) {
			vi = inflater.inflate(
					R.layout.row_transportation_showonmap_tabularformate, null);
		}

		// These fields are shared across rows and are reassigned on each call, so they refer only
		// to the row currently being bound.
		Textsrno = (TextView) vi.findViewById(R.id.Textsrno);
		TextPickuppoint = (TextView) vi.findViewById(R.id.TextPickuppoint);
		TextCount = (TextView) vi.findViewById(R.id.TextCount);
		linearlayout_tabbular = (LinearLayout) vi
				.findViewById(R.id.linearlayout_tabbular);

		final ListOfTransportationMyRouteTabularFormate getdatamyroutetabular = data
				.get(position);
		// sr no
		int sr = position + 1;
		// The serial number is the position plus one, so position 0 shows "1" and position 9 shows
		// "10".
		Textsrno.setText(String.valueOf(sr));
		// PickupPoint
		TextPickuppoint.setText(getdatamyroutetabular.getStationName());
		// Count
		TextCount.setText(getdatamyroutetabular.getPassengerCount());
		// IsMyRoute
		String checkismyroute = getdatamyroutetabular.getIsMyRoute().toString();
		// The comparison ignores case. Setting a color in both branches clears a highlight left on
		// a recycled row by an earlier stop.
		if (checkismyroute.equalsIgnoreCase("1")) {
			linearlayout_tabbular.setBackgroundColor(context.getResources()
					.getColor(R.color.tabbular_bg));
		} else {
			linearlayout_tabbular.setBackgroundColor(context.getResources()
					.getColor(R.color.whight));
		}

		return vi;
	}
}
