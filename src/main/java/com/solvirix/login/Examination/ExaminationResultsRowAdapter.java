/*
 * Backs the list of exam types, showing each exam's name, its CPI and SPI to two decimals, and its
 * current and total backlog counts. Tapping a row starts Examination_Remindal through
 * startActivityForResult with request code ConstantData.SWITCHTAB. The extras are the title, the
 * semid of the Examination_Results context, the exam type ID, the formatted CPI and SPI, and both
 * backlog values.
 */
package com.solvirix.login.Examination;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfExamType;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;

import java.util.List;

class ExaminationResultsRowAdapter extends BaseAdapter {
	Context context;
	List<ListOfExamType> data;
	private LayoutInflater inflater = null;
	/**
	 * These view fields are overwritten on each getView, so they refer to the last bound row.
	 */
	TextView remindalexamtext, cpispi, backlog;

	public ExaminationResultsRowAdapter(Context context,List<ListOfExamType> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public synchronized void refresAdapter(List<ListOfExamType> newData) {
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
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_examination_results, null);

		remindalexamtext = (TextView) vi.findViewById(R.id.textcompanyname);
		cpispi = (TextView) vi.findViewById(R.id.Textdates);
		backlog = (TextView) vi.findViewById(R.id.textbacklogs);

		final ListOfExamType examtypedata = data.get(position);

		// for 2 digit after decimal
		String SPIdata = "0.00";
		String CPIdata = "0.00";
		// If either value fails to parse, both show "0.00", because the catch resets CPI and SPI
		// keeps its default. For example, CPI "7.456" with SPI "7.1" shows "7.46" and "7.10", but
		// CPI "7.456" with an empty SPI shows "0.00" for both.
		try {
			CPIdata = String.format("%.2f",
					Double.parseDouble(examtypedata.getCPI()));
			SPIdata = String.format("%.2f",
					Double.parseDouble(examtypedata.getSPI()));
		} catch (Exception e) {
			CPIdata = "0.00";
		}

		remindalexamtext.setText(examtypedata.getExamType());
		cpispi.setText("CPI : " + CPIdata + ", SPI : " + SPIdata);
		backlog.setText("C. BACKLOG : "
				+ examtypedata.getCurrentBackLog() + ", T. BACKLOG : "
				+ examtypedata.getTotalBackLog());
		
	
		// The listener captures this row's data, so a tap opens the exam last bound to this view,
		// which is the one it shows.
		vi.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

					new Thread(new Runnable() {

						@Override
						public void run() {

							 // The context must be an Examination_Results; its semid is sent along
							 // with the exam.
							 Examination_Results c = (Examination_Results)context;
							 
						
							// for 2 digit after decimal
							String SPIdata = "0.00";
							String CPIdata = "0.00";
							// The same two-decimal formatting is repeated here so the extras carry
							// the same strings the row shows.
							try {
								CPIdata = String.format("%.2f",
										Double.parseDouble(examtypedata.getCPI()));
								SPIdata = String.format("%.2f",
										Double.parseDouble(examtypedata.getSPI()));
							} catch (Exception e) {
								CPIdata = "0.00";
							}
							
							 Log.d("semid is", c.semid+"---"+examtypedata.getExamTypeID());
							 
							 Intent intent=new Intent(c,Examination_Remindal.class);;
								intent.putExtra("UPPERTITLE",examtypedata.getExamType());
								intent.putExtra("SEMID", c.semid);
								intent.putExtra("EXAMID", examtypedata.getExamTypeID());
								intent.putExtra("CPI", CPIdata);
								intent.putExtra("SPI", SPIdata);
								intent.putExtra("CBL", examtypedata.getCurrentBackLog());
								intent.putExtra("TBL", examtypedata.getTotalBackLog());
								// The result comes back to Examination_Results under the
								// ConstantData.SWITCHTAB request code.
								c.startActivityForResult(intent,ConstantData.SWITCHTAB);
						}
					}).start();
				
				

			}
		});

		return vi;
	}

}
