/*
 * Fills rows of the row_pending_primary_sub layout with each pending primary line's product and
 * unit, and its quantity after a "QUANTITY : " label. refresAdapter copies new items into the list
 * the adapter was built with, so the caller's list is changed in place and the ListView is told to
 * redraw.
 */
package com.solvirix.PendingPrimary;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfPendingPrimarySUB;
import com.solvirix.mlogin.R;

import java.util.List;

class PendingPrimary_DateRowAdapter extends BaseAdapter{
	Context context;
	List<ListOfPendingPrimarySUB> data;
	private LayoutInflater inflater=null;
	/**
	 * Shared by all rows and looked up again on each bind, so they only refer to the row bound
	 * most recently.
	 */
	TextView texproduct,textUnit,textquantity;
	public PendingPrimary_DateRowAdapter(Context context, List<ListOfPendingPrimarySUB> data) {
		super();
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	
	public synchronized void refresAdapter(List<ListOfPendingPrimarySUB> newData){
	    data.clear();
	    // Passing the adapter's own list leaves it empty, since it is cleared before the copy.
	    this.data.addAll(newData);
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
		// The position is used as the id, so ids are not stable when items are added or removed.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing convertView is inflated; a recycled row has all three fields overwritten
		// below.
		if(convertView==null)
	        convertView = inflater.inflate(R.layout.row_pending_primary_sub, null);
		 texproduct=(TextView)convertView.findViewById(R.id.texproduct); 
		 textUnit=(TextView)convertView.findViewById(R.id.textUnit);
		 textquantity=(TextView)convertView.findViewById(R.id.textquantity);
		 final ListOfPendingPrimarySUB searchBookData = data.get(position);
		 texproduct.setText(searchBookData.getProduct());
		 textUnit.setText(searchBookData.getUnit());
		 // String concatenation turns a null quantity into "QUANTITY : null" and does not throw.
		 textquantity.setText("QUANTITY : "+searchBookData.getQty());
		 return convertView;
	}
}
