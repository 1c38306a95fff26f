/*
 * Binds each ListOfTargetSub to a row_target_view row for the ListView in Target_Sub. The layout's
 * date and city fields show the product name and unit, and the other fields show target, achieved,
 * remaining and litre quantities. Rows are reused through convertView, and an item's position
 * serves as its id.
 */
package com.solvirix.Target;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTargetSub;
import com.solvirix.mlogin.R;

import java.util.List;

class Target_Sub_RowAdapter extends BaseAdapter {
	Context context;
	List<ListOfTargetSub> data;
	/**
	 * Per instance, so each adapter uses the inflater of its own context.
	 */
	private LayoutInflater inflater = null;

	/**
	 * Overwritten by every getView call, so these hold only the views of the most recently bound
	 * row.
	 */
	TextView txtdate,txtcity;

	TextView txttarget,txtachive,txtremain,txtscndry;
	ImageView imageView2;



	public Target_Sub_RowAdapter(Context context, List<ListOfTargetSub> data) {
		this.context = context;
		this.data = data;

		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Empties the old list object before replacing it, then tells the ListView to redraw from
	 * newData.
	 */
	public synchronized void refresAdapter(List<ListOfTargetSub> newData) {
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;

		// A new row is inflated only when there is no recycled one; reused rows still have every
		// child looked up again.
		if (vi == null)
			vi = inflater.inflate(R.layout.row_target_view, null);

		txtdate = (TextView) vi.findViewById(R.id.txtdate);
		txtcity = (TextView) vi.findViewById(R.id.txtcity);
		txttarget= (TextView) vi.findViewById(R.id.txttarget);
		txtachive= (TextView) vi.findViewById(R.id.txtachive);
		txtremain= (TextView) vi.findViewById(R.id.txtremain);
		imageView2 = (ImageView) vi.findViewById(R.id.imageView2);
		txtscndry = (TextView) vi.findViewById(R.id.txtscndry);

		final ListOfTargetSub p = data.get(position);

		txtdate.setText(p.getProduct());
		txttarget.setText("TRGT: "+p.getTargetQty());
		txtachive.setText("ACHV: "+p.getAchievedTargetQty());
		txtremain.setText("REM: "+p.getRemainingQty());
		txtscndry.setText("SCND(lt): "+p.getQtyInLtr());
		txtcity.setText(p.getUnit());

		// The image is hidden on every bind, so a reused row never shows it.
		imageView2.setVisibility(View.INVISIBLE);
		vi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		return vi;
	}
}
