/*
 * Adapts a list of library book copies to ListView rows, filling seven text views per row from
 * each item and showing "-" for a null due date. It keeps the caller's list object itself, so
 * refresAdapter's clear and addAll change that same list.
 */
package com.solvirix.login.Library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfLibraryBook;
import com.solvirix.mlogin.R;

import java.util.List;

class Library_BookRowAdapter extends BaseAdapter {
	Context context;
	List<ListOfLibraryBook> data;
	/**
	 * Held by each instance and created from that adapter's own context.
	 */
	private LayoutInflater inflater = null;

	/**
	 * These fields are reassigned on every getView call, so they only point at the views of the
	 * last row drawn.
	 */
	TextView callnovalue, accnovalue, statusvalue, locationvalue, typevalue, groupvalue, duedatevalue;

	public Library_BookRowAdapter(Context context, List<ListOfLibraryBook> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * newData must not be the same list as data: clear would empty both, and addAll would then add
	 * nothing.
	 */
	public synchronized void refresAdapter(List<ListOfLibraryBook> newData) {
		data.clear();
		data.addAll(newData);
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
		// The row position serves as the id, so ids follow order and not items.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A recycled row is reused without inflating and is fully refilled below, so no stale
			// text remains.
			convertView = inflater.inflate(R.layout.row_library_book, null);
		}
		callnovalue = (TextView) convertView.findViewById(R.id.callnovalue);
		accnovalue = (TextView) convertView.findViewById(R.id.accnovalue);
		statusvalue = (TextView) convertView.findViewById(R.id.statusvalue);
		locationvalue = (TextView) convertView.findViewById(R.id.locationvalue);
		typevalue = (TextView) convertView.findViewById(R.id.typevalue);
		groupvalue = (TextView) convertView.findViewById(R.id.groupvalue);
		duedatevalue = (TextView) convertView.findViewById(R.id.duedatevalue);

		ListOfLibraryBook item = data.get(position);

		callnovalue.setText(item.getCallNumber());
		accnovalue.setText(item.getAccNo());
		statusvalue.setText(item.getStatus());
		locationvalue.setText(item.getLibraryLocation());
		typevalue.setText(item.getItemType());
		groupvalue.setText(item.getLocation());

		// Concatenating with "" turns a null date into the text "null", which becomes "-"; a real
		// date string "null" would also show as "-".
		String duedatevaluestr = "" + item.getDueDate();
		if (duedatevaluestr.equalsIgnoreCase("null")) {
			duedatevaluestr = "-";
		} else {
			duedatevaluestr = item.getDueDate();
		}

		duedatevalue.setText(duedatevaluestr);

		return convertView;
	}
}
