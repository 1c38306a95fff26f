/*
 * Turns each suggestion or complaint message into a row_sc row with its type and recipient,
 * creation time, text, reply and reply time. Rows are built from recycled views when the ListView
 * offers one. The message list is stored by reference, not copied, so changes to it made elsewhere
 * show on the next redraw.
 */
package com.solvirix.SC;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfSCMessage;
import com.solvirix.mlogin.R;

import java.util.List;

class SC_Search_RowAdapter extends BaseAdapter {
	Context context;
	List<ListOfSCMessage> data;
	/**
	 * Per instance, so each adapter uses the inflater of its own context.
	 */
	private LayoutInflater inflater = null;

	public SC_Search_RowAdapter(Context context, List<ListOfSCMessage> data) {

		this.context = context;
		this.data = data;

		// Fetched once here; getView reuses this inflater for every row.
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	/**
	 * Clears the old list before dropping it. If newData is that same list, it is emptied.
	 */
	synchronized public void refresAdapter(List<ListOfSCMessage> newData){
		data.clear();
		data=newData;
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
		// The id is the position, so ids move whenever the list changes.
		return position;
	}
	/**
	 * Reassigned on every getView call, these fields only ever point at the views of the row bound
	 * last; the row state lives in the views themselves.
	 */
	TextView textname;
	TextView textnamerep;
	TextView textdatetime;
	TextView textdatetimerep;
	TextView textrequesttitle;
	TextView textrequesttitlerep;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		if (convertView == null) {
			// Inflates only when no recycled row is offered; with a null parent, the root view's
			// layout params from the XML are not applied.
			vi = inflater.inflate(R.layout.row_sc, null);
		}
		textname = (TextView) vi.findViewById(R.id.textname);
		textnamerep = (TextView) vi.findViewById(R.id.textnamerep);
		textdatetime = (TextView) vi.findViewById(R.id.textdatetime);
		textdatetimerep = (TextView) vi.findViewById(R.id.textdatetimerep);
		textrequesttitle = (TextView) vi.findViewById(R.id.textrequesttitle);
		textrequesttitlerep = (TextView) vi.findViewById(R.id.textrequesttitlerep);

		final ListOfSCMessage item = data.get(position);
		textname.setText(item.getMsgTypeText()+" To "+item.getMsgToText());
		// The reply label uses the recipient text, the same value shown after "To" in the first
		// line.
		textnamerep.setText("Reply From "+item.getMsgToText());
		textdatetime.setText(item.getCrDateTime());
		textdatetimerep.setText(item.getReplyDateTime());
		textrequesttitle.setText(item.getMsg());
		textrequesttitlerep.setText(item.getReply());

		vi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		return vi;
	}


}
