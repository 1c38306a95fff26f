/*
 * Binds a held list of syllabus entries to a list view, filling three texts in a
 * row_upcoming_syllabus view for each element. getView reuses the recycled row when given and
 * inflates otherwise; the text views are found again on every call, as the shared fields only
 * point at the last bound row.
 */
package com.solvirix.login.Examination;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfUpcomingSyllabus;
import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Syllabus of one exam paper: module, topic and type of lecture per row. The caller shows the
 * syllabus name as the title.
 */
class ExaminationUpcomingSyllabusRowAdapter extends BaseAdapter {
	Context context;
	List<ListOfUpcomingSyllabus> data;
	private LayoutInflater inflater = null;
	TextView textmodule, texttopic, textlecture;

	public ExaminationUpcomingSyllabusRowAdapter(Context context,
			List<ListOfUpcomingSyllabus> data) {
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
		// Position serves as the id, so it shifts if the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null)
			vi = inflater.inflate(R.layout.row_upcoming_syllabus, null);

		textmodule = (TextView) vi.findViewById(R.id.textmodule);
		texttopic = (TextView) vi.findViewById(R.id.texttopic);
		textlecture = (TextView) vi.findViewById(R.id.textlecture);
		final ListOfUpcomingSyllabus syllabusdata = data.get(position);
		// Index and name are joined with one space, e.g. index "2" and name "Basics" give "2
		// Basics"; a null part shows as "null" through string concatenation.
		textmodule.setText(syllabusdata.getModuleIndex() + " " + syllabusdata.getModuleName());
		texttopic.setText(syllabusdata.getTopicName());
		textlecture.setText(syllabusdata.getTypeOfLecture());
		return vi;
	}
}
