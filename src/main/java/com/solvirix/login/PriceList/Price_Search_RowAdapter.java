/*
 * Binds price rows from the date search to the row_price_list layout inside the activity's
 * ListView. The row list comes from the constructor or from refresAdapter. getView reuses a
 * recycled row when one is given and fills its seven text views from one ListOfPriceSUB.
 */
package com.solvirix.login.PriceList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPriceSUB;
import com.solvirix.mlogin.R;

import java.util.List;

class Price_Search_RowAdapter extends BaseAdapter {

	Context context;
	List<ListOfPriceSUB> data;
	/**
	 * Per instance, so each adapter uses the inflater of its own context.
	 */
	private LayoutInflater inflater = null;
	TextView txtproduct, txtunit, textqty, textdp, textrp, textrm, textdm;
	
	public Price_Search_RowAdapter(Context context, List<ListOfPriceSUB> data) {
		super();
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	/**
	 * The old list is cleared before the reference is replaced, so a caller still holding it sees
	 * it emptied; notifyDataSetChanged must run on the UI thread.
	 */
	public synchronized void refresAdapter(List<ListOfPriceSUB> newData) {
		data.clear();
		data = newData;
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when the ListView offers no recycled row; recycled rows are rebound below.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.row_price_list, null);
		}
		
		// Views are looked up again on every call and stored in shared fields, so these fields
		// hold only the last bound row.
		txtproduct =  convertView.findViewById(R.id.txtproduct);
		txtunit =  convertView.findViewById(R.id.txtunit);
		textqty =  convertView.findViewById(R.id.textqty);
		textdp =  convertView.findViewById(R.id.textdp);
		textrp =  convertView.findViewById(R.id.textrp);
		textrm =  convertView.findViewById(R.id.textrm);
		textdm =  convertView.findViewById(R.id.textdm1);
		
		ListOfPriceSUB allData = data.get(position);
		txtproduct.setText(allData.getProduct());
		txtunit.setText(allData.getUnit());
		textqty.setText(allData.getQty());
		textdp.setText(allData.getDistributorPrice());
		textrp.setText(allData.getRetailerPrice());
		// The margin is shown with a percent sign appended; textrm, despite its name, shows the
		// MRP.
		textdm.setText(allData.getDistributorMargin()+" %");
		textrm.setText(allData.getMrp());

		
		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
			}
		});

		return convertView;
	}
}
