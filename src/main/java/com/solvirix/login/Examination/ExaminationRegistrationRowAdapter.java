/*
 * Fills a list view with registration rows from a held list, one row_upcoming_registration view
 * per element. getView reuses a recycled row when the list passes one and inflates a new one
 * otherwise, then looks up the two text views each time, since the shared fields only hold the row
 * bound last.
 */
package com.solvirix.login.Examination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfUpcomingRegistration;
import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Rows of the exam registration answer, read as serial number and text.
 */
class ExaminationRegistrationRowAdapter extends BaseAdapter {
	Context context;
	List<ListOfUpcomingRegistration> data;
	private LayoutInflater inflater = null;
	TextView textsr, texttips;

	public ExaminationRegistrationRowAdapter(Context context,
			List<ListOfUpcomingRegistration> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The position doubles as the id, so ids are not stable if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row keeps its old texts until both setText calls below replace them.
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_upcoming_registration, null);

		textsr = (TextView) vi.findViewById(R.id.textsr);
		texttips = (TextView) vi.findViewById(R.id.texttips);
		final ListOfUpcomingRegistration tipsdata = data.get(position);
		textsr.setText(tipsdata.getSR());
		texttips.setText(tipsdata.getTips());
		return vi;
	}
}
