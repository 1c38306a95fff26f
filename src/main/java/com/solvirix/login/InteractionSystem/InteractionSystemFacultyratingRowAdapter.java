/*
 * Turns each faculty entry into a list row showing name, designation with department, subject,
 * month, total score out of 35 and a customer rating out of 5 with a yellow or gray star. The
 * photo comes from a cached file when one exists and has content, otherwise from
 * Stamp_BitmapManager. Tapping a row opens InteractionSystemGiveRating through the host activity
 * with request code 152, passing the entry's fields as extras. The context given to the
 * constructor is cast to InteractionSystemFacultyRating when a row is tapped.
 */
package com.solvirix.login.InteractionSystem;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvirix.login.GSONData.ListOfInteractionFacultyList;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.Stamp_BitmapManager;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

public class InteractionSystemFacultyratingRowAdapter extends BaseAdapter {
	/**
	 * These views are looked up again in every getView call, so they only hold the most recently
	 * bound row.
	 */
	TextView empname, empdepartment, subjectname, ratingvalue, ratingvalue2, Textmonthname;
	ImageView imagestargray, imagestaryellow;
	LayoutInflater inflater = null;
	List<ListOfInteractionFacultyList> data;
	Context context;
	
	public InteractionSystemFacultyratingRowAdapter(Context contextt, List<ListOfInteractionFacultyList> data2) {
		this.context = contextt;
		this.data = data2;
		inflater = (LayoutInflater) contextt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	
	/**
	 * Empties the old list object before replacing the reference, so any other holder of that
	 * object sees it empty.
	 */
	public synchronized void refresAdapter(List<ListOfInteractionFacultyList> newData) {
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
		// Row ids are positions, so an id changes whenever the list changes.
		return position;
	}
	
	/**
	 * Caches only the photo view; the other views are found on every bind.
	 */
	class GroupHolder {
		ImageView imageprofileicon;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GroupHolder holder;
		// A recycled row keeps its holder in the tag, so inflation happens only for new rows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.row_interaction_facultyrating, null);
			holder = new GroupHolder();
			holder.imageprofileicon = (ImageView) convertView.findViewById(R.id.proficon);
			convertView.setTag(holder);
		} else {
			holder = (GroupHolder) convertView.getTag();
		}
		empname = (TextView) convertView.findViewById(R.id.text_name);
		empdepartment = (TextView) convertView.findViewById(R.id.text_department);
		subjectname = (TextView) convertView.findViewById(R.id.Textsubjectname);
		ratingvalue = (TextView) convertView.findViewById(R.id.TextRatingsvalue);
		ratingvalue2 = (TextView) convertView.findViewById(R.id.Textratingvalue2);
		Textmonthname = (TextView) convertView.findViewById(R.id.Textmonthname);
		imagestargray = (ImageView) convertView.findViewById(R.id.imagestargray);
		imagestaryellow = (ImageView) convertView.findViewById(R.id.imagestaryellow);
		final ListOfInteractionFacultyList facultylists = data.get(position);
		
		empname.setText(facultylists.getEmpName());
		empdepartment.setText(facultylists.getDesignation() + ", " + facultylists.getDepartment());
		subjectname.setText(facultylists.getSubject());
		
		ratingvalue2.setText(facultylists.getCustomerRating() + "/5");
		Textmonthname.setText(facultylists.getMonthName());
		// A null total becomes "null" when concatenated and is shown as 0; a null total gives
		// "0/35", a total of 28 gives "28/35".
		String qbankoverscore = "" + facultylists.getTotal();
		if (qbankoverscore.toString().equalsIgnoreCase("null")) {
			qbankoverscore = "0";
		}
		ratingvalue.setText(qbankoverscore + "/35");
		
		imagestargray.setVisibility(View.INVISIBLE);
		// A rating of "0" hides the number and shows the gray star; "4" shows "4/5" with the
		// yellow star.
		if (facultylists.getCustomerRating().toString().equalsIgnoreCase("0")) {
			ratingvalue2.setVisibility(View.INVISIBLE);
			imagestaryellow.setVisibility(View.INVISIBLE);
			imagestargray.setVisibility(View.VISIBLE);
		} else {
			ratingvalue2.setVisibility(View.VISIBLE);
			imagestaryellow.setVisibility(View.VISIBLE);
			imagestargray.setVisibility(View.INVISIBLE);
		}
		
		// Rows with an empty image URL have their photo cleared, so a recycled row does not keep
		// another lecturer's photo.
		if (!facultylists.getEmpImg().equalsIgnoreCase("")) {
			// Use the cached image if present and non-empty, otherwise download it
			File localFile = new File(ConstantData.direct_icon, "InteractionSys" + facultylists.getSubjectLecturerID() + ".jpg");
			if (localFile.exists()) {
				// A zero-length cached file is treated like a missing one and the image is fetched
				// again.
				if (localFile.length() > 0) {
					try {
						
						Log.e("mypath", localFile.toString());
						Bitmap myBitmap;
						// The stream is closed in finally even when decoding throws.
						FileInputStream imageStream = new FileInputStream(localFile);
						try {
							myBitmap = BitmapFactory.decodeStream(imageStream);
						} finally {
							imageStream.close();
						}
						holder.imageprofileicon.setImageBitmap(myBitmap);
						Log.e("local", localFile.toString());
					} catch (Exception ex) {
						// If decoding fails, the view keeps whatever image it showed before.
						Log.e("getThumbnail() on internal storage", ex.getMessage());
					}
					
				} else {
					// The same cache file name and a 70 by 70 size are handed to the loader.
					Stamp_BitmapManager.INSTANCE.loadBitmap(facultylists.getEmpImg(), "InteractionSys" + facultylists.getSubjectLecturerID() + ".jpg", holder.imageprofileicon, 70, 70);
				}
			} else {
				Log.e("url", localFile.getAbsolutePath());
				Stamp_BitmapManager.INSTANCE.loadBitmap(facultylists.getEmpImg(), "InteractionSys" + facultylists.getSubjectLecturerID() + ".jpg", holder.imageprofileicon, 70, 70);
			}
		} else {
			holder.imageprofileicon.setImageDrawable(null);
		}
		// The listener is replaced on every bind, so a recycled row opens the entry it currently
		// shows.
		convertView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Log.d("click position", String.valueOf(position));
				Thread gothroughtab = new Thread(new Runnable() {
					@Override
					public void run() {
						// Fails with a ClassCastException if the adapter was built with any other
						// context.
						final InteractionSystemFacultyRating activityget = (InteractionSystemFacultyRating) context;
						Intent myIntent = new Intent(activityget, InteractionSystemGiveRating.class);
						myIntent.putExtra("FEEDBACKID", facultylists.getSubjectLecturerID());
						myIntent.putExtra("EMPNAME", facultylists.getEmpName());
						myIntent.putExtra("DEPARTMENT", facultylists.getDesignation() + ", " + facultylists.getDepartment());
						myIntent.putExtra("SUBNAME", facultylists.getSubject());
						myIntent.putExtra("EMPIMG", facultylists.getEmpImg());
						myIntent.putExtra("EMPIMG", facultylists.getEmpImg());
						
						myIntent.putExtra("ROW1", facultylists.getRow1());
						myIntent.putExtra("ROW2", facultylists.getRow2());
						myIntent.putExtra("ROW3", facultylists.getRow3());
						myIntent.putExtra("ROW4", facultylists.getRow4());
						myIntent.putExtra("ROW5", facultylists.getRow5());
						myIntent.putExtra("ROW6", facultylists.getRow6());
						myIntent.putExtra("ROW7", facultylists.getRow7());
						myIntent.putExtra("ISGIVEN", facultylists.getIsGiven());
						myIntent.putExtra("ISELIGIBLE", facultylists.getIsEligible());
						
						// The host's onActivityResult reloads the list when the rating screen
						// returns result code 152.
						activityget.startActivityForResult(myIntent, 152);
					}
				});
				gothroughtab.start();
				
			}
		});
		return convertView;
	}
}
