/*
 * Binds a list of TransportationData to a ListView: the count and items come straight from the
 * list given to the constructor, and getView fills one row_transportation_change row with the
 * item's Title, Index and DateOfNotice.
 */
package com.solvirix.login.Transportation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvirix.mlogin.R;

import java.util.List;

/**
 * Change notice rows: title, index and date of each TransportationData.
 */
class Transportation_ChangeRowAdapter extends BaseAdapter {
		  Context context;
		  List<TransportationData> data;
		  private LayoutInflater inflater=null;
		  /**
		   * All getView calls share these fields and rebind them each time, so after a layout pass
		   * they point at the last row drawn.
		   */
		  TextView textTitle,textIndex,textDate;

		  public Transportation_ChangeRowAdapter(
					Context context,List<TransportationData> data) {
				super();
				this.context = context;
				this.data = data;
				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		    // The position serves as the id, so an item's id moves when the list is reordered.
		    return position;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    // A recycled row keeps its old texts until the three setText calls below overwrite
		    // them.
		    if (convertView == null){convertView = inflater.inflate(R.layout.row_transportation_change, null);}
		    textTitle=(TextView) convertView.findViewById(R.id.textTitle);
		    textIndex=(TextView) convertView.findViewById(R.id.textIndex);
		    textDate=(TextView) convertView.findViewById(R.id.textDate);
		    TransportationData changedata = data.get(position);
		    textTitle.setText(changedata.Title);
		    textIndex.setText(changedata.Index);
		    textDate.setText(changedata.DateOfNotice);
		    return convertView;
		  }
	}
