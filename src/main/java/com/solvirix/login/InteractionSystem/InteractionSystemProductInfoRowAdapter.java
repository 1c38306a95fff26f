/*
 * Renders product rows where one item carries several unit and quantity pairs as comma-separated
 * strings, split here into eight fixed label and value slots with "-" in unused ones. The delete
 * button opens a yes/no dialog; on yes the item's page type picks the host screen, the entry at
 * the tagged position is removed from that screen's listofproductinfo, a fresh adapter is set over
 * that list and the list view is resized. The context must be an InteractionSystemNewRequest1 when
 * the page type is "Secondary" and an InteractionSystemNewRequest2 otherwise.
 */
package com.solvirix.login.InteractionSystem;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionProductInfo;
import com.solvirix.mlogin.R;

import java.util.Arrays;
import java.util.List;

class InteractionSystemProductInfoRowAdapter extends BaseAdapter {
	Context context;
	private LayoutInflater inflater = null;
	List<ListOfInteractionProductInfo> data;
	TextView txtProduct;
	TextView textunit01;
	TextView unitvalue01;
	TextView textunit02;
	TextView unitvalue02;
	TextView textunit03;
	TextView unitvalue03;
	TextView textunit04;
	TextView unitvalue04;
	TextView textunit05;
	TextView unitvalue05;
	TextView textunit06;
	TextView unitvalue06;
	TextView textunit07;
	TextView unitvalue07;
	TextView textunit08;
	TextView unitvalue08;
	Button imagedelete;

	int DeletePosition=0;

	public InteractionSystemProductInfoRowAdapter(final Context context, List<ListOfInteractionProductInfo> data) {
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
	public synchronized void refresAdapter(List<ListOfInteractionProductInfo> newData){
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
		// The layout is inflated only for a new row; recycled rows reuse it and all eighteen views
		// are looked up again.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_interaction_product, null);

		txtProduct=(TextView)convertView.findViewById(R.id.textProduct);

		textunit01=(TextView)convertView.findViewById(R.id.textunit01);
		unitvalue01=(TextView)convertView.findViewById(R.id.unitvalue01);
		textunit02=(TextView)convertView.findViewById(R.id.textunit02);
		unitvalue02=(TextView)convertView.findViewById(R.id.unitvalue02);
		textunit03=(TextView)convertView.findViewById(R.id.textunit03);
		unitvalue03=(TextView)convertView.findViewById(R.id.unitvalue03);
		textunit04=(TextView)convertView.findViewById(R.id.textunit04);
		unitvalue04=(TextView)convertView.findViewById(R.id.unitvalue04);
		textunit05=(TextView)convertView.findViewById(R.id.textunit05);
		unitvalue05=(TextView)convertView.findViewById(R.id.unitvalue05);
		textunit06=(TextView)convertView.findViewById(R.id.textunit06);
		unitvalue06=(TextView)convertView.findViewById(R.id.unitvalue06);
		textunit07=(TextView)convertView.findViewById(R.id.textunit07);
		unitvalue07=(TextView)convertView.findViewById(R.id.unitvalue07);
		textunit08=(TextView)convertView.findViewById(R.id.textunit08);
		unitvalue08=(TextView)convertView.findViewById(R.id.unitvalue08);

		imagedelete=(Button)convertView.findViewById(R.id.butdelete);

		// Stores this row's position so the confirmation handler can read it back from the view.
		imagedelete.setTag(position);

		final ListOfInteractionProductInfo productinfodata=data.get(position);
		// The number of UnitID pieces decides how many slots are filled; UnitName and Quantity
		// need at least that many pieces or get() throws.
		List<String> productname = Arrays.asList(productinfodata.getUnitID().split(","));
		List<String> arr2 = Arrays.asList(productinfodata.getUnitName().split(","));
		List<String> arr3 = Arrays.asList(productinfodata.getQuantity().split(","));
		List<String> arr5 = Arrays.asList(productinfodata.getProductID().split(","));
		//Adding unit and quantity values
		for(int i=0;i<productname.size();i++)
		{

		}
		// Example: UnitName "Box,Piece" and Quantity "2,10" with two unit IDs fill slot 1 with
		// Box/2 and slot 2 with Piece/10, and slots 3 to 8 show "-".
		if(productname.size()>0)
		{
			// An empty UnitID still splits into one empty piece, so this branch runs and slot 1
			// shows the first name and quantity pieces rather than "-".
			textunit01.setText(arr2.get(0));
			unitvalue01.setText(arr3.get(0));
		}
		else
		{
			textunit01.setText("-");
			unitvalue01.setText("-");
		}

		if(productname.size()>1)
		{
			textunit02.setText(arr2.get(1));
			unitvalue02.setText(arr3.get(1));
		}
		else
		{
			textunit02.setText("-");
			unitvalue02.setText("-");
		}

		if(productname.size()>2)
		{
			textunit03.setText(arr2.get(2));
			unitvalue03.setText(arr3.get(2));
		}
		else
		{
			textunit03.setText("-");
			unitvalue03.setText("-");
		}

		if(productname.size()>3)
		{
			textunit04.setText(arr2.get(3));
			unitvalue04.setText(arr3.get(3));
		}
		else
		{
			textunit04.setText("-");
			unitvalue04.setText("-");
		}

		if(productname.size()>4)
		{
			textunit05.setText(arr2.get(4));
			unitvalue05.setText(arr3.get(4));
		}
		else
		{
			textunit05.setText("-");
			unitvalue05.setText("-");
		}

		if(productname.size()>5)
		{
			textunit06.setText(arr2.get(5));
			unitvalue06.setText(arr3.get(5));
		}
		else
		{
			textunit06.setText("-");
			unitvalue06.setText("-");
		}

		if(productname.size()>6)
		{
			textunit07.setText(arr2.get(6));
			unitvalue07.setText(arr3.get(6));
		}
		else
		{
			textunit07.setText("-");
			unitvalue07.setText("-");
		}

		// Only the first eight pairs are shown; any further pieces are not displayed.
		if(productname.size()>7)
		{
			textunit08.setText(arr2.get(7));
			unitvalue08.setText(arr3.get(7));
		}
		else
		{
			textunit08.setText("-");
			unitvalue08.setText("-");
		}

		txtProduct.setText(productinfodata.getProductName());
		imagedelete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				final Dialog dialog=new Dialog(context);
				dialog.setCancelable(true);
				dialog.requestWindowFeature(dialog.getWindow().FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.yesnodialogbox);
				TextView titletxt=(TextView)dialog.findViewById(R.id.message_title_is);
				TextView msgtxt=(TextView)dialog.findViewById(R.id.message_is);
				Button yesbtn=(Button)dialog.findViewById(R.id.yesbutton);
				Button nobtn=(Button)dialog.findViewById(R.id.nobutton);

				titletxt.setText("Delete Record");
				msgtxt.setText("Are you sure you want to delete record?");
				// Captures the position in the tag when the dialog opens; the yes handler removes
				// that index.
				final String ID = view.getTag().toString();

				yesbtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Matched case-sensitively; any other page type, including the primary
						// screen's, goes to InteractionSystemNewRequest2.
						if(productinfodata.getPageType().equals("Secondary"))
						{
							InteractionSystemNewRequest1 OB=(InteractionSystemNewRequest1) context;
							int DeletePosition=Integer.parseInt(ID);
							OB.listofproductinfo.remove(DeletePosition);
							// A new adapter is attached over the shortened list instead of
							// notifying this one, so every remaining row is rebuilt with fresh
							// tags.
							OB.listproductaddpter = new InteractionSystemProductInfoRowAdapter(OB, OB.listofproductinfo);
							OB.contactInfolist.setAdapter(OB.listproductaddpter);
							OB.setListViewHeightBasedOnChildren(OB.contactInfolist);

						}
						else
						{
							InteractionSystemNewRequest2 OB=(InteractionSystemNewRequest2) context;
							int DeletePosition=Integer.parseInt(ID);
							OB.listofproductinfo.remove(DeletePosition);
							OB.listproductaddpter = new InteractionSystemProductInfoRowAdapter(OB, OB.listofproductinfo);
							OB.contactInfolist.setAdapter(OB.listproductaddpter);
							OB.setListViewHeightBasedOnChildren(OB.contactInfolist);
						}

						// The dialog closes after the removal in either branch.
						dialog.dismiss();
					}
				});
				nobtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();

			}
		});

		return convertView;
	}
}
