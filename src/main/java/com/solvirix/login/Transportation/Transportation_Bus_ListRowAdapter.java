/*
 * Turns each ListOfTransportationDriverList entry into a row showing bus title, driver name and
 * mobile number, with an image that places a phone call to that number. Transportation_Bus_List
 * builds it with itself as the context, and the call handler casts that context back to start the
 * call. The list passed in is used directly, and refresAdapter overwrites its contents in place.
 */
package com.solvirix.login.Transportation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfTransportationDriverList;
import com.solvirix.mlogin.R;

import java.util.List;

class Transportation_Bus_ListRowAdapter extends BaseAdapter {

		  Context context;
		  List<ListOfTransportationDriverList> data;
		  /**
		   * Each adapter holds its own inflater, taken from the context it was created with.
		   */
		  private LayoutInflater inflater=null;TextView TextBusno,TextDriverName,TextMobileNo;
		  ImageView imageViewCall;
		  public Transportation_Bus_ListRowAdapter(
					Context context,List<ListOfTransportationDriverList> data) {
				super();
				this.context = context;
				this.data = data;
				inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			}
		  
		  /**
		   * Copies the new rows into the existing list, which must accept clear and addAll, then
		   * redraws.
		   */
		  synchronized public void refresAdapter(List<ListOfTransportationDriverList> data){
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
		    // Position doubles as the id, so ids change whenever rows move.
		    return position;
		  }

		  @Override
		  public View getView(int position, View convertView, ViewGroup parent) {
		    //Overriding getView() so we can set custom data for each row in the ListView.
		    if (convertView == null){convertView = inflater.inflate(R.layout.row_transportation_bus_list, null);}
		    // Recycled rows still look up their views each time, since no view holder is kept.
		    TextBusno=(TextView) convertView.findViewById(R.id.TextBusno);
		    TextDriverName=(TextView) convertView.findViewById(R.id.TextDriverName);
		    TextMobileNo=(TextView) convertView.findViewById(R.id.TextMobileNo);
		    imageViewCall=(ImageView)convertView.findViewById(R.id.imageViewCall);
		    // Captured by the listener below, so a tap dials this row's number; rebinding a
		    // recycled view sets a new listener.
		    final ListOfTransportationDriverList driverdata1 = data.get(position);
		    TextBusno.setText(driverdata1.getBusTitle());
		    TextDriverName.setText(driverdata1.getDriverName());
		    TextMobileNo.setText(driverdata1.getCugNo());
		    
		    
		    imageViewCall.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// The adapter must have been built with a Transportation_Bus_List context,
					// otherwise this cast throws.
					Transportation_Bus_List activity = (Transportation_Bus_List) context;

		                //call intent
		                try {
		                    Intent toCall = new Intent(Intent.ACTION_CALL);
		                    // ACTION_CALL dials straight away rather than opening the dialer; a
		                    // number 12345 becomes the URI tel:12345.
		                    toCall.setData(Uri.parse("tel:" + driverdata1.getCugNo()));
		                    activity.startActivity(toCall);
		                }
		                //device has no activity that can place the call
		                catch (ActivityNotFoundException e) {
		                    Log.e("Calling a Phone Number", "Call failed", e);
		                }
					
				}
			});
		    return convertView;
		  }
	}
