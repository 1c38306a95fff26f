/*
 * Binds order search results to rows of the row_order_main layout, showing each order's date as
 * dd-MM-yyyy, its distributor, its order number and its city. Tapping a row has the hosting
 * activity start Order_Date for a result, passing those same four values as extras. The host must
 * be an Order_Search_Date, or the cast in the click handler fails.
 */
package com.solvirix.Order;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfOrderSearch;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class Order_Search_RowAdapter extends BaseAdapter{
	Context context;
	List<ListOfOrderSearch> data;
	private LayoutInflater inflater=null;
	/**
	 * These four views are shared by all rows, and getView looks them up again from each row
	 * before writing to them, so they only refer to the row bound most recently.
	 */
	TextView TextViewDispatch,textdate,TextViewdistributor,textsalesman;
	
	public Order_Search_RowAdapter(Context context, List<ListOfOrderSearch> data) {
		super();
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);	
	}
	
	public synchronized void refresAdapter(List<ListOfOrderSearch> newData){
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
		// The position is used as the id, so an id follows the slot and not the order once the
		// list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a missing convertView is inflated; a recycled row is reused, and every field below
		// is overwritten so no old values remain.
		if(convertView==null)
	        convertView = inflater.inflate(R.layout.row_order_main, null);
		 textdate=(TextView)convertView.findViewById(R.id.textdate); 
		 TextViewdistributor=(TextView)convertView.findViewById(R.id.TextViewdistributor); 
		 textsalesman=(TextView)convertView.findViewById(R.id.textsalesman);
		 TextViewDispatch=(TextView)convertView.findViewById(R.id.TextViewDispatch); 
		 final ListOfOrderSearch searchBookData = data.get(position);
		 textdate.setText(convertDateFormat(searchBookData.getOrderDate(), "dd-MM-yyyy"));
		 TextViewdistributor.setText(searchBookData.getDistributor());
		 // The view named for the salesman shows the order number.
		 textsalesman.setText(searchBookData.getOrderNo());
		 TextViewDispatch.setText(searchBookData.getcity());
		 // A new listener is set on each bind, so a recycled row opens the order it now shows
		 // rather than the one it showed before.
		 convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Order_Search_Date currentActivity=(Order_Search_Date)context;
				Intent newIntent=new Intent(currentActivity,Order_Date.class);
				newIntent.putExtra("ID", searchBookData.getOrderNo());
				newIntent.putExtra("DISTRIBUTOR", searchBookData.getDistributor());
				newIntent.putExtra("DISPATCH", searchBookData.getcity());
				newIntent.putExtra("DATE", convertDateFormat(searchBookData.getOrderDate(), "dd-MM-yyyy"));
				// The request code is ConstantData.SWITCHTAB, so the search screen gets a callback
				// when the detail screen finishes.
				currentActivity.startActivityForResult(newIntent, ConstantData.SWITCHTAB);
			}
		});
		 
		 
		return convertView;
	}
	
	 /**
	  * Only the first ten characters are parsed as yyyy-MM-dd, so any time part is dropped; with
	  * "dd-MM-yyyy" the day, month and year are just reordered. Null input, input shorter than ten
	  * characters or input that does not parse is caught, and the result is null.
	  */
	 public String convertDateFormat(String dateString,String pattern){
		 try {
			 SimpleDateFormat formatter =  new SimpleDateFormat("yyyy-MM-dd");
			 Date date = formatter.parse(dateString.substring(0, 10));
			 SimpleDateFormat newFormat = new SimpleDateFormat(pattern);
			 return newFormat.format(date);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
}
