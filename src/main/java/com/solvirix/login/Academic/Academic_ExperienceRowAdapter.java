/*
 * Turns a list of academic experience entries into ListView rows, one per entry in list order,
 * with each item id equal to its position. getView reuses a recycled row when the ListView
 * supplies one and otherwise inflates a new row. It then fills the row's five text fields from the
 * entry at that position.
 */
package com.solvirix.login.Academic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfAcademicExperience;
import com.solvirix.mlogin.R;

import java.util.List;

class Academic_ExperienceRowAdapter extends BaseAdapter {
	Context context;
	List<ListOfAcademicExperience> data;
	/**
	 * The inflater is obtained from the context when the adapter is built and belongs to this
	 * instance.
	 */
	private LayoutInflater inflater = null;

	TextView textinstitutename, textdesignation, textexperiencetype, textresonsibility, textDates;

	public Academic_ExperienceRowAdapter(Context context, List<ListOfAcademicExperience> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Swaps in a new list and tells the ListView to redraw. The old list object is emptied first,
	 * so it is also empty for anyone else who holds it.
	 */
	public synchronized void refresAdapter(List<ListOfAcademicExperience> data) {
		this.data.clear();
		this.data = data;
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

		if (row == null) {
			row = inflater.inflate(R.layout.row_academic_experience, null);
		}

		textinstitutename = (TextView) row.findViewById(R.id.textinstitutename);
		textdesignation = (TextView) row.findViewById(R.id.textdesignation);
		textexperiencetype = (TextView) row.findViewById(R.id.textexperiencetype);
		textresonsibility = (TextView) row.findViewById(R.id.textresonsibility);
		textDates = (TextView) row.findViewById(R.id.textDate);

		final ListOfAcademicExperience s = data.get(position);

		textinstitutename.setText(s.getInstituteName());
		textdesignation.setText(s.getDesignation());
		textexperiencetype.setText(s.getExperienceType());
		textresonsibility.setText(s.getResponsibility());
		// With from date A and to date B, the row reads "A To B".
		textDates.setText(s.getFromDate() + " To " + s.getToDate());

		return row;
	}
}
