/*
 * Binds a list of ListOfInteractionUnit to rows that each show a unit name and an editable
 * quantity field, and writes typed quantities back into the items with setQtyL. The list is held
 * by reference, so those writes reach whoever built the adapter. A focus listener stores a field's
 * text into the row named by its tag when the field loses focus. A text watcher stores each change
 * into the row recorded in FINALPosition. The fields textrpunit, editrpqty, FINALPosition and
 * binding are shared across all rows and hold whatever the last getView or focus change set.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionUnit;
import com.solvirix.mlogin.R;

import java.util.List;

class Product_UnitRowAdapter extends BaseAdapter {

	Context context ;
	List<ListOfInteractionUnit> data; 

	private LayoutInflater inflater;  
	TextView textrpunit;
    EditText editrpqty;
    /**
     * Updated whenever any quantity field gains or loses focus; the text watchers write into this
     * row, not into the row they were created for. Before any focus change it is 0.
     */
    int FINALPosition ;
    boolean binding;

	public Product_UnitRowAdapter(Context context, List<ListOfInteractionUnit> data) {
		super();
		this.context = context;
		this.data = data;
		
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	
	/**
	 * Replaces the contents of the held list, which is the caller's own list, in place. Passing
	 * that same list object clears it before the copy, so it ends up empty.
	 */
	public synchronized void refresAdapter(List<ListOfInteractionUnit> data){
		this.data.clear();
		this.data.addAll(data);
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
	public View getView(final int position, View convertView, final ViewGroup parent) {
		
		View v = convertView;
		
		if (convertView == null) {
			
			// A new row is inflated only when nothing is recycled. A recycled row keeps its
			// listeners, and every bind adds one more text watcher to its field.
			v = inflater.inflate(R.layout.row_product_unit, null); 
		} 
		 
		 textrpunit = (TextView) v.findViewById(R.id.textrpunit);
		 editrpqty = (EditText) v.findViewById(R.id.editrpqty);
		 ListOfInteractionUnit item = data.get(position);
		 
		 // Records the row's position in the item as text.
		 data.get(position).setindexL(Integer.toString(position));
          
		 textrpunit.setText(item.getUnitName());
		 // The tag carries this row's position for the focus listener.
		 editrpqty.setTag(position);
		 // Setting the text fires the watchers already attached to a recycled view; they ignore
		 // it while binding is set.
		 binding = true;
		 editrpqty.setText(data.get(position).getQtyL()); 
		 binding = false;
		 
		 editrpqty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
				
				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					
					FINALPosition = (Integer) v.getTag();
					
			         // When focus leaves, the field's current text is stored into the row named by
			         // its tag.
			         if(!hasFocus) {
			              EditText Caption = (EditText) v; 
			              String qtyy = v.getTag().toString();
			              int index = Integer.parseInt(qtyy);
			              
			              data.get(index).setQtyL(Caption.getText().toString());
			         }
				
				}
			});
		 
		 editrpqty.addTextChangedListener(new TextWatcher() {
				
				
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					
					if (binding) {
						return;
					}
					// Uses the last focused field's row, which the focus listener set.
					final int position = FINALPosition;
					
					EditText Caption = editrpqty;
					
					
					data.get(position).setQtyL(s.toString());
					
				}
				
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count,int after) {
					
				}
				
				@Override
				public void afterTextChanged(Editable s) {
					
					
				}
			});
		 
        return v;  
	}
	
}
