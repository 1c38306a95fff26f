/*
 * Renders ListOfAreaSearch items as list rows showing the area and city names in upper case.
 */
package com.solvirix.Area;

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
 * Row adapter for the areas of a city; each row shows the area and its city.
 */
class Area_Search_RowAdapter extends BaseAdapter {
	Context context;
	List<ListOfAreaSearch> data;
	/**
	 * These fields are shared by all rows and rebound on every getView call, so they refer only to
	 * the row drawn last.
	 */
	TextView textarea, textcity;

	private LayoutInflater inflater = null;

	public Area_Search_RowAdapter(Context context, List<ListOfAreaSearch> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row from Android is reused and only new rows are inflated. The text views are
		// still looked up on every call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_area_search, null);

		textarea = (TextView) convertView.findViewById(R.id.textarea);
		textcity = (TextView) convertView.findViewById(R.id.textcity);

		ListOfAreaSearch temp = data.get(position);
		textarea.setText(temp.getArea().toUpperCase());
		textcity.setText(temp.getcity().toUpperCase());
		return convertView;
	}
}
