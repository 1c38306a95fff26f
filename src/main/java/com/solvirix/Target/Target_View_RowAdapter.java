/*
 * Binds each ListOfTargetMain to a row showing its date, city and target, achieved, remaining and
 * secondary quantities. Tapping a row starts Target_Sub from the hosting screen, passing that
 * row's fields as extras. Target_View builds a new adapter for each load, and the context must be
 * a Target_View because the click handler casts it.
 */
package com.solvirix.Target;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTargetMain;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class Target_View_RowAdapter extends BaseAdapter {

	/**
	 * Per instance, so each adapter uses the inflater of its own context.
	 */
	private LayoutInflater inflater = null;
	Context context;
	List<ListOfTargetMain> data;
	Spinner spinnerhelpdesk;
	/**
	 * These views belong to whichever row getView bound last and are overwritten on every call.
	 */
	TextView txtdate,txtcity,txttarget,txtachive,txtremain,txtscndry;
	@SuppressWarnings("static-access")
	public Target_View_RowAdapter(Context context, List<ListOfTargetMain> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Clears the old list before swapping it; that list may be the caller's own object, such as
	 * Target_View.listoftarget.
	 */
	public synchronized void refresAdapter(
			List<ListOfTargetMain> newData) {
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
		// Uses the position as the id, so ids are not stable across data changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses recycled rows, but looks the child views up again on every bind.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_target_view, null);

		txtdate = (TextView) convertView.findViewById(R.id.txtdate);
		txtcity = (TextView) convertView.findViewById(R.id.txtcity);
		txttarget = (TextView) convertView.findViewById(R.id.txttarget);
		txtachive = (TextView) convertView.findViewById(R.id.txtachive);
		txtremain = (TextView) convertView.findViewById(R.id.txtremain);
		txtscndry = (TextView) convertView.findViewById(R.id.txtscndry);
		
		// Declared final so the click listener captures this row's item and not a later one.
		final ListOfTargetMain searchbookdata = data.get(position);
		
		SimpleDateFormat formatter1, newFormat, formatter;
		formatter1 = new SimpleDateFormat("dd/MM/yyyy"); // beware of case
		newFormat = new SimpleDateFormat("EEEE"); // beware of case
		formatter = new SimpleDateFormat("dd-MM-yyyy"); // beware of case
		Date date = null;
		String finalDay = null;
		String finalDate = null;
		try {
			// Expects getDateName in "dd/MM/yyyy"; a ParseException is only logged, and the raw
			// text is still shown below.
			date = formatter1.parse(searchbookdata.getDateName().toString());
			finalDay = newFormat.format(date);
			finalDate = formatter.format(date);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		txtdate.setText(searchbookdata.getDateName());
		
		txttarget.setText("TRGT: "+searchbookdata.getTargetQty());
		txtachive.setText("ACHV: "+searchbookdata.getAchievedTargetQty());
		txtremain.setText("REM: "+searchbookdata.getRemainingQty());
		txtscndry.setText("SCND(lt): "+searchbookdata.getQtyInLtr());
		txtcity.setText(searchbookdata.getcity());
		

		
		convertView.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 // Throws ClassCastException if the adapter was built with any context other than
				 // a Target_View.
				 Target_View aview = (Target_View) context;
				 Intent i = new Intent(aview,Target_Sub.class);
				 i.putExtra("CITYID",
				 searchbookdata.getcityId());
				 i.putExtra("SALESMANID",
				 searchbookdata.getSalesmanId());
				 i.putExtra("DATE",
				 searchbookdata.getDateName());
				 i.putExtra("ACHIEVE",
				 searchbookdata.getAchievedTargetQty());
				 i.putExtra("TARGET",
				 searchbookdata.getTargetQty());
				 i.putExtra("REMAIN",
				 searchbookdata.getRemainingQty());
				 i.putExtra("SCNDR",
				 searchbookdata.getQtyInLtr());
				 i.putExtra("CITY",
				 searchbookdata.getcity());  
				 i.putExtra("MONTH",
				 searchbookdata.getMonth());  
				 i.putExtra("YEAR",
				 searchbookdata.getYear());  
				 // Uses SWITCHTAB as the request code; Target_View.onActivityResult acts on the
				 // returned result code.
				 aview.startActivityForResult(i,	ConstantData.SWITCHTAB);
			}
		});
		
		return convertView;
	}
	
	/**
	 * Uses the same "dd-MM-yyyy" pattern as Target_View and returns null if formatting fails.
	 */
	public String convertStringFromDate(Date date) {
		String str = null;
		try {
			DateFormat df = new SimpleDateFormat("dd-MM-yyyy");

			str = df.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return str;
	}
}
