/*
 * Binds bill line items to rows of row_order_billsub: getView reuses the recycled row when one is
 * given, otherwise inflates one, then writes the item's product, unit, a quantity-times-price line
 * and its total. The constructor stores the caller's list by reference, and refresAdapter refills
 * that same list and notifies the view.
 */
package com.solvirix.Order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfBillSub;
import com.solvirix.mlogin.R;

import java.util.List;

class Order_Bill_Detail_RowAdapter extends BaseAdapter{
	Context context;
	TextView texproduct,textUnit,textquantity,textprice;
	List<ListOfBillSub> data;
	private LayoutInflater inflater=null;
	public Order_Bill_Detail_RowAdapter(Context context, List<ListOfBillSub> data) {
		this.context = context;
		this.data = data;
	    inflater = (LayoutInflater)context
	            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Clears and refills the held list in place, so the list the caller gave the constructor
	 * changes too.
	 */
	public synchronized void refresAdapter( List<ListOfBillSub> data) {
		this.data.clear();
	    this.data.addAll(data);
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View row = convertView;
		if(convertView == null) {
			row = inflater.inflate(R.layout.row_order_billsub, null);
		}
		
		texproduct= (TextView) row.findViewById(R.id.texproduct);
		textUnit= (TextView) row.findViewById(R.id.textUnit);
		textquantity= (TextView) row.findViewById(R.id.textquantity);
		textprice= (TextView) row.findViewById(R.id.textprice);

		ListOfBillSub item = data.get(position);
		
			texproduct.setText(item.getProduct());
			textUnit.setText(item.getUnit());
			// Values are joined as the getters return them, e.g. quantity 4 and price 25 give
			// "QUANTITY  :  4   X   25".
			textquantity.setText("QUANTITY  :  "+item.getDispatchQty()+"   X   "+item.getDispatchPrice());
			textprice.setText(item.getTotalPrice());




		return row;
	}

}
