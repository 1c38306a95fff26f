/*
 * Adapter that fills a list with ListOfDepoStock rows: each row reuses the recycled view when one
 * is given, otherwise inflates row_depo_stock, and sets the current, inward and outward
 * quantities, product and unit from the item's getters. refresAdapter swaps in a new list and
 * calls notifyDataSetChanged, so the list view asks again for the count and the rows.
 */
package com.solvirix.DepoStock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfDepoStock;
import com.solvirix.mlogin.R;

import java.util.List;

class DepoStock_Search_RowAdapter extends BaseAdapter{
	private LayoutInflater inflater = null;
	List<ListOfDepoStock> data;

	Context context;
	TextView textqty, textinqty, textoutqty, txtproduct, txtunit;
	
	public DepoStock_Search_RowAdapter(Context context,
			List<ListOfDepoStock> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * The constructor keeps the caller's list by reference, so clear() empties that same list
	 * object before the field is pointed at newData.
	 */
	public synchronized void refresAdapter(List<ListOfDepoStock> newData) {
		this.data.clear();
		this.data = newData;
		notifyDataSetChanged();
	}

	public int getCount() {
		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable once refresAdapter replaces the
		// data.
		return position;
	}

	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;
		if (convertView == null) {
			view = inflater.inflate(R.layout.row_depo_stock, null);
		}
		// Views are looked up on every call with no holder; the shared fields only point at the
		// current row during this call.
		textqty = (TextView) view.findViewById(R.id.textqty);
		textinqty = (TextView) view.findViewById(R.id.textinqty);
		textoutqty = (TextView) view.findViewById(R.id.textoutqty);
		txtproduct = (TextView) view.findViewById(R.id.txtproduct);
		txtunit = (TextView) view.findViewById(R.id.txtunit);
		
		
		
		final ListOfDepoStock stock = data.get(position);
		textqty.setText(stock.getCurrentQty());
		textinqty.setText(stock.getTotalInwardQty());
		textoutqty.setText(stock.getTotalOutwardQty());
		txtproduct.setText(stock.getProduct());
		txtunit.setText(stock.getUnit());
		
		
		// The empty listener takes every tap on a row and does nothing with it.
		view.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

			}
		});
		return view;
	}
}
