/*
 * Backs a list of primary products where each row shows "name - unit" and "QTY : n" with a delete
 * button. Delete removes the item at the position stored in the button's tag from this adapter's
 * list, refreshes the list and asks the hosting InteractionSystemNewRequest2 to resize its
 * contactInfolist. The context passed in must be an InteractionSystemNewRequest2 for the delete
 * cast to succeed.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionPrimaryProductInfo;
import com.solvirix.mlogin.R;

import java.util.List;

class InteractionSystemPrimaryProductInfoRowAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater = null;
	List<ListOfInteractionPrimaryProductInfo> data;
	TextView txtProduct,txtQuantity;
	Button imagedelete;

	int DeletePosition=0;

	public InteractionSystemPrimaryProductInfoRowAdapter(final Context context, List<ListOfInteractionPrimaryProductInfo> data) {
		super();
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);


	}
	/**
	 * Empties the old list object before swapping in the new reference, so any other holder of
	 * that old list also sees it empty.
	 */
	public synchronized void refresAdapter(List<ListOfInteractionPrimaryProductInfo> newData){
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

	public View getView(final int position, View convertView, ViewGroup parent) {
		// Rows are recycled: the layout is inflated only for a new row, but its child views are
		// looked up again on every call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_interaction_primary_product, null);

		txtProduct=(TextView)convertView.findViewById(R.id.textProduct);
		txtQuantity = (TextView)convertView.findViewById(R.id.textquantity);
		imagedelete=(Button)convertView.findViewById(R.id.butdelete);

		// Stores this row's position so the click handler can read it back from the view.
		imagedelete.setTag(position);

		final ListOfInteractionPrimaryProductInfo productinfodata=data.get(position);


		// For product "Pen" with unit "Box" this shows "Pen - Box".
		txtProduct.setText(productinfodata.getProductName()+" - "+productinfodata.getUnitName());
		txtQuantity.setText("QTY : "+productinfodata.getQuantity());

		imagedelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {
				String ID ="";
					ID=productinfodata.getProductID();
					InteractionSystemNewRequest2 OB=(InteractionSystemNewRequest2) context;
					int DeletePosition=Integer.parseInt(v.getTag().toString());
					// Removes by the tag's position in this adapter's primary list, notifies
					// this adapter and sizes the list again.
					data.remove(DeletePosition);
					notifyDataSetChanged();
					OB.setListViewHeightBasedOnChildren(OB.contactInfolist);

				ID=productinfodata.getProductID();
			}
		});

		return convertView;
	}
}
