/*
 * Adapts a list of FileDirectoryData to a ListView, one row_file_directory row per entry; getView
 * reuses a recycled row or inflates a new one, and an entry's id is its position in the list.
 */
package com.solvirix.login.FileDirectory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Directory listing rows: name, and the extension or FOLDER. Taps are left to the list's item
 * click listener.
 */
class FileDirectoryRowAdapter extends BaseAdapter {
	Context context;
	List<FileDirectoryData> data;
	private LayoutInflater inflater = null;
	TextView textfilename, textfiletype;

	public FileDirectoryRowAdapter(Context context, List<FileDirectoryData> data) {
		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		if (convertView == null)
			convertView = inflater.inflate(R.layout.row_file_directory, null);

		// Looked up on every call, because the two TextView fields are shared and only refer to
		// the row bound last.
		textfilename = (TextView) convertView.findViewById(R.id.textfilename);
		textfiletype = (TextView) convertView.findViewById(R.id.textfiletype);

		FileDirectoryData filedir = data.get(position);
		textfilename.setText(filedir.FileFullName);
		// A file shows its extension upper-cased, for example "pdf" shows as "PDF"; when isfile is
		// false the extension is not read and the row reads FOLDER.
		textfiletype.setText(filedir.isfile ? filedir.FileExtension.toUpperCase() : "FOLDER");
		return convertView;
	}
}
