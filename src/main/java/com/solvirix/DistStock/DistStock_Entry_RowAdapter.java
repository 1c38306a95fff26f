/*
 * Binds a list of ListOfStock items to rows showing product, unit and an editable quantity, and
 * writes quantity edits back into the same items. Each edit sets both setQtyL and setStockQty. A
 * stored quantity of "0" is shown as an empty field. Because row views are recycled, the quantity
 * field carries its row position as a tag. The focus listener reads that tag to learn which row is
 * being edited and saves the text when focus leaves. The text watcher saves each keystroke into
 * the row held in the shared FINALPosition.
 */
package com.solvirix.DistStock;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfStock;
import com.solvirix.mlogin.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

class DistStock_Entry_RowAdapter extends BaseAdapter {
	Context context;
	List<ListOfStock> data;
	private LayoutInflater inflater = null;
	TextView txtproduct,textrpunit;
	EditText editrpqty;
	// Row whose quantity field last gained or lost focus
	int FINALPosition=0;


	public DistStock_Entry_RowAdapter(Context context, List<ListOfStock> data) {

		this.context = context;
		this.data = data;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * Empties the old list in place before switching the reference, so anyone else holding that
	 * list sees it empty; passing the same list instance leaves the adapter with no rows.
	 */
	public synchronized void refresAdapter(List<ListOfStock> data) {
		this.data.clear();
		this.data= data;
		notifyDataSetChanged();
	}

	public int getCount() {

		return data.size();
	}

	public Object getItem(int position) {
		return data.get(position);
	}

	/**
	 * Ids are positions, so they change when the list is replaced.
	 */
	public long getItemId(int position) {

		return position;
	}
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = convertView;

		if (view == null) {
			view = inflater.inflate(R.layout.row_product_unit_stock, null);

		}
		// These fields are shared across calls and point at the views of whichever row was bound
		// last.
		textrpunit   = (TextView) view.findViewById(R.id.textrpunit);
		editrpqty = (EditText) view.findViewById(R.id.editrpqty);
		txtproduct=(TextView) view.findViewById(R.id.txtproduct);
		final ListOfStock dealerDetailsGSON=data.get(position);
		// Stores the row's current position as a string inside the item itself.
		data.get(position).setindexL(Integer.toString(position));

		textrpunit.setText(dealerDetailsGSON.getUnit());
		txtproduct.setText(dealerDetailsGSON.getProduct());
		if(dealerDetailsGSON.getStockQty().equals("0")){
			editrpqty.setText("");
		}else{
			editrpqty.setText(dealerDetailsGSON.getStockQty());
		}
		// The position is boxed to an Integer here, which the listeners below cast back; the tag
		// is refreshed on every bind, so a recycled view reports its new row.
		editrpqty.setTag(position);

		if(data.get(position).getStockQty().equals("0")){
			editrpqty.setText("");
		}else{
			editrpqty.setText(data.get(position).getStockQty());
		}

		// Replaced on every bind, so each view holds only one focus listener.
		editrpqty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				FINALPosition =  (Integer) v.getTag();
				if (hasFocus == false) {
					EditText editrpqty = (EditText)v;
					String Position = v.getTag().toString();
					String Qty= editrpqty.getText().toString();
					// Stores the raw text, so a cleared field saves "" rather than "0"; on the
					// next bind "" is shown as is.
					data.get(Integer.parseInt(Position)).setQtyL(Qty);
					data.get(Integer.parseInt(Position)).setStockQty(Qty);
				}
			}
		});
		// A view gets its one watcher when it is first inflated. Only typing into the focused field
		// is written into data, at FINALPosition; the setText calls above are not.
		final EditText edit = editrpqty;
		if (convertView == null) editrpqty.addTextChangedListener(new TextWatcher() {
			@Override
			public void afterTextChanged(Editable s) {  }
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after)   {  }
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if (edit.hasFocus()) {
				data.get(FINALPosition).setQtyL(s.toString());
				data.get(FINALPosition).setStockQty(s.toString());
				}
			}
		});
		return view;
	}

	/**
	 * Formats as two-digit day, two-digit month and four-digit year joined by dashes, and returns
	 * null if formatting throws.
	 */
	public String convertStringFromDate(Date date) {
		String DateStr;
		try {
			DateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
			DateStr = formatter.format(date);
			return DateStr;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}

	}


}
