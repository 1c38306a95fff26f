/*
 * Shows a list of ready-made strings, one row_user_profile row each. The count, the item and the
 * text all come from the list passed in, and the position is the id.
 */
package com.solvirix.login.UserProfile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Profile rows; each string is already "title : value".
 */
class UserProfile_Row extends BaseAdapter {
	Context context;
	List<String> data;
	LayoutInflater inflater = null;

	public UserProfile_Row(Context context, List<String> data) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		// A recycled row is reused as it is, and only its one text is replaced, so nothing from
		// the earlier item remains.
		if (vi == null) {
			vi = inflater.inflate(R.layout.row_user_profile, null);
		}
		TextView textuserdata = (TextView) vi.findViewById(R.id.textuserdata);
		textuserdata.setText(data.get(position));
		return vi;
	}
}
