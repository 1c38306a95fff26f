/*
 * Shows a list of area search results in a list view, one row per element with its area and city
 * texts. getView reuses the row the list passes back for recycling and inflates row_sub_area only
 * when none is given, then looks up both text views again on every call, since the shared fields
 * only ever hold the row bound last.
 */
package com.solvirix.MySchedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfAreaSearch;
import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Adapter for the areas planned in one visit schedule: area and city.
 */
class Sub_Area_RowAdapter extends BaseAdapter {
	Context context;
	List<ListOfAreaSearch> data;
	private LayoutInflater inflater = null;

	TextView txtarea, txtcity;

	public Sub_Area_RowAdapter(Context context, List<ListOfAreaSearch> data) {
		this.context = context;
		this.data = data;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The id is just the position, so it changes whenever rows before it are added or removed.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A recycled row already has the inflated layout, so only its two texts are replaced
		// below.
		if (vi == null)
			vi = inflater.inflate(R.layout.row_sub_area, null);

		txtarea = (TextView) vi.findViewById(R.id.txtarea);
		txtcity = (TextView) vi.findViewById(R.id.txtcity);

		final ListOfAreaSearch p = data.get(position);
		txtarea.setText(p.getArea());
		txtcity.setText(p.getcity());
		return vi;
	}
}
