/*
 * Lets the user choose a new pick-up station on their route and send it as a change request. On
 * create it reads ROUTENUMBER and SHIFTID from the launching intent. webserviceis then gets the
 * station list, either from the cached ConstantData.SHOWONMAP text or from the service on a
 * background thread, parses it with Gson and fills the spinner. Choosing a station stores RouteNo,
 * StationId and ShiftId, which submitedprocess sends on another background thread after a yes/no
 * confirmation. Each network call shows the full-screen progress dialog and holds the wake lock
 * until its result is posted back to the UI thread, where dialogboxshow reports the outcome.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShowOnMap;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_MyRoutePendingFor extends AppCompatActivity{

	/**
	 * Keeps the activity as a Context so the adapter built inside the worker thread's UI runnable
	 * can use it.
	 */
	Context finalcontext;
	
	private PowerManager pm;
	/**
	 * Full wake lock that keeps the screen on while a request runs; startprogressdialog acquires
	 * it and stopprogressdialog releases it.
	 */
	private PowerManager.WakeLock wakeLock;
	
	private Dialog progressbarfull;
	
	ITab mTabHost;
	
	LinearLayout buttonback;
	ImageView buttonmenu;
	
	TextView maintopicname;
	
	TextView shiftvalue;
	Spinner spinnerchange_pick_point;
	Button btnsubmit;
	
	/**
	 * Written on the worker thread in webserviceis and read later by the spinner listener on the
	 * UI thread; spinner positions index straight into its list.
	 */
	private ListSuccessOfTransportationShowOnMap myrouteArrayData;
	
	/**
	 * ROUTENUMBER and SHIFTID choose which route is loaded; RouteNo, StationId and ShiftId hold
	 * the chosen station and are what the change request sends.
	 */
	String ROUTENUMBER,SHIFTID;
	String RouteNo,StationId,ShiftId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.transportation_myroute_pending_for);
		
		ConstantData.WHICHSCREENOPEN ="Transportation_MyRoutePendingFor";
		ConstantData.addIntoBackend(Transportation_MyRoutePendingFor.this, 8211, 821);
		
		finalcontext = this;
		
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		
		progressbarfull = new Dialog(Transportation_MyRoutePendingFor.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // The dialog has not been shown yet, so the effect here is to release the wake lock
        // acquired just above; webserviceis takes it again through startprogressdialog.
        stopprogressdialog();
		
		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("MY ROUTE");
		
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost),null,1);
        mTabHost.SetOnTabChange(new TabChange()
        {
            @Override
            public void onTabChange(int index)
            {
            	Log.i("index", ""+index);
            	// Returns SWITCHTAB to the caller; onActivityResult below does the same when a
            	// child screen returns it, so the result is passed upward.
            	setResult(ConstantData.SWITCHTAB);
        		Transportation_MyRoutePendingFor.this.finish();
            }
        });
        
        // The extras are read on every create, but webserviceis uses these two values only when
        // SHOWONMAP holds "00".
        Bundle bundle = getIntent().getExtras();
        
        ROUTENUMBER = bundle.getString("ROUTENUMBER");
        SHIFTID = bundle.getString("SHIFTID");
        
		buttonback.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Transportation_MyRoutePendingFor.this.finish();
			}
		});
		
		buttonmenu.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(Transportation_MyRoutePendingFor.this,MenuHome.class);
				i.putExtra("BACK", "Yes");
				startActivityForResult(i, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,
						R.anim.slide_out_up);
			}
		});
		
		shiftvalue = (TextView) findViewById(R.id.shiftvalue);
		btnsubmit = (Button) findViewById(R.id.btnsubmit);
		spinnerchange_pick_point = (Spinner) findViewById(R.id.spinnerchange_pick_point);
		
		// Placeholder shown until webserviceis installs the real adapter; if loading fails or
		// finds no stations, it stays and the selection fields stay null.
		List<String> items = new ArrayList<String>();
		items.add("please wait...");
				
		final ArrayAdapter<String> adapter = new ArrayAdapter<String>(Transportation_MyRoutePendingFor.this, R.layout.simple_spinner_item, items);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnerchange_pick_point.setAdapter(adapter);
		
		// Only the Yes button leads to submitedprocess; No, or cancelling the dialog, just closes
		// it.
		btnsubmit.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// custom dialog
				final Dialog dialog = new Dialog(Transportation_MyRoutePendingFor.this);
				dialog.setCancelable(true);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(
						new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.yesnodialogbox);

				TextView text = (TextView) dialog
						.findViewById(R.id.message_title_is);
				TextView textmessage = (TextView) dialog
						.findViewById(R.id.message_is);
				Button yesbutton = (Button) dialog.findViewById(R.id.yesbutton);
				Button nobutton = (Button) dialog.findViewById(R.id.nobutton);

				text.setText("Message");
				textmessage.setText("Are you sure you want to change pick point?");
				yesbutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
						submitedprocess();
					}
				});
				nobutton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
				dialog.show();
			
			}
		});
		
		webserviceis();
	}
	
	public void startprogressdialog(){
		try {
			// Dismissing before showing means repeated calls leave a single dialog on screen;
			// failures in either step are ignored.
			progressbarfull.dismiss();
		} catch (Exception e) {
			
		}	
		try {
			progressbarfull.show();
		} catch (Exception e) {
			
		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	public void stopprogressdialog(){
		if(progressbarfull!=null)
		{
			try {
				progressbarfull.dismiss();
				// The wake lock is released whenever the progress dialog is dismissed;
				// startprogressdialog acquires it again for each request.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public void submitedprocess(){
		// The listener sets all three fields together, so all three are null only when no station
		// has been selected yet.
		if (RouteNo == null && StationId == null && ShiftId == null) {
			dialogboxshow("Message", "No record found", Transportation_MyRoutePendingFor.this);
			return;
		}
		// Checked before startprogressdialog, so the offline path leaves no progress dialog or
		// wake lock behind.
		if (ConstantData.isNetworkAvailable(Transportation_MyRoutePendingFor.this) == false){
			dialogboxshow("Message", "Please check your internet connection", Transportation_MyRoutePendingFor.this);
		}else{
			startprogressdialog();
		    Thread thread = new Thread(new Runnable() {

		       public void run() {
				   final UserFunctions userFunction = new UserFunctions();
				   // The network call runs off the UI thread; its result reaches the dialogs only
				   // through runOnUiThread.
				   final String json1 = userFunction.transportationChangePointString(
						   	"ChangePoint", 
				       		ConstantData.loginuser.UserID,
				       		ConstantData.loginuser.FinalAPIKEY,
				       		ConstantData.loginuser.LoginType,
				       		RouteNo,
				       		StationId,
				       		ShiftId
				       		);
		            Log.d("final json 1 value", json1.toString());
		            
				    Transportation_MyRoutePendingFor.this.runOnUiThread(new Runnable() {
			            public void run() {
			            	stopprogressdialog();
			            	// Success needs an exact, case-insensitive text match:
			            	// [{"isinserted":1}] counts, while the same JSON with added spaces, or
			            	// IsInserted 0, falls to the failure message.
			            	if(json1.equalsIgnoreCase("[{\"IsInserted\":1}]")){
			            		Log.d("submited","Success");
			            		dialogboxshow("Message", "Your pick up point request send successfully.", Transportation_MyRoutePendingFor.this);
			            	}else{
			            		Log.d("submited","not Success");
			            		dialogboxshow("Message", "Some error occured to send your pick up point request.", Transportation_MyRoutePendingFor.this);
			            	}
			            }
				    });
				}
		      
		    });
		     thread.start();
		}
	}
	
	public void webserviceis(){
		
		if (ConstantData.isNetworkAvailable(Transportation_MyRoutePendingFor.this) == false){
			dialogboxshow("Message", "Please check your internet connection", Transportation_MyRoutePendingFor.this);
		}else{
			startprogressdialog();
		    Thread thread = new Thread(new Runnable() {

		       public void run() {
					try
					{
						final UserFunctions userFunction = new UserFunctions();
						
						// "00" means no cached route data, so it is fetched from the service
						String json1="";
						// When SHOWONMAP holds anything other than "00", its text is parsed
						// directly and no request is made.
						if(ConstantData.SHOWONMAP.equalsIgnoreCase("00")){
						json1 = userFunction.transportationShowOnMapString(
								"ShowOnMap",
					       		ConstantData.loginuser.UserID,
					       		ConstantData.loginuser.FinalAPIKEY,
					       		ConstantData.loginuser.LoginType,
					       		SHIFTID,
					       		ROUTENUMBER);
						}else{
							json1=ConstantData.SHOWONMAP;
						}
			            Log.d("final json 1 value", json1.toString());
						
						// Wraps the bare array in an object so Gson can bind it to the wrapper
						// class, e.g. [{...},{...}] becomes
						// {"listoftransportationshowonmap":[{...},{...}]}.
						String json2 = "{\"listoftransportationshowonmap\":" + json1 +"}";
						Log.d("final json 1 value temp", json2);
						
						 // Only fields marked @Expose in the data classes are filled; all other
						 // JSON keys are skipped.
						 Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						 myrouteArrayData = gson.fromJson(json2, ListSuccessOfTransportationShowOnMap.class);
						
						 // A missing list gives "null" here and is handled by the else branch below.
						 String checkcondition = String.valueOf(myrouteArrayData.getListoftransportationshowonmap());
						 
						// When the list is null, the progress dialog is closed and no stations are
						// shown.
						if(myrouteArrayData.getListoftransportationshowonmap()!=null){

							Transportation_MyRoutePendingFor.this.runOnUiThread(new Runnable() {
	
	
								public void run() {
	
										// An empty array prints as "[]", so a reply of [] shows
										// "No record found" and keeps the placeholder, while a
										// list of two stations gives a two-item spinner.
										if (!checkcondition.equals("[]")) 
	
										{
											stopprogressdialog();
											List<String> items = new ArrayList<String>();
											
											// Station names are added in list order, which keeps
											// spinner position i matched to list entry i in the
											// listener.
											for(int i=0;i<myrouteArrayData.getListoftransportationshowonmap().size();i++){
												items.add(myrouteArrayData.getListoftransportationshowonmap().get(i).getStationName());
											}
														
											final ArrayAdapter<String> adapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, items);
											adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
											spinnerchange_pick_point.setAdapter(adapter);
											// The listener is attached only after a real list
											// arrives, so selecting the placeholder never sets the
											// request fields.
											spinnerchange_pick_point.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
												
												@Override
												public void onNothingSelected(AdapterView<?> parent) {
													
												}
												
												@Override
												public void onItemSelected(AdapterView<?> parent, View view, int position,
														long id) {
													// position indexes the same list the adapter was built
													// from, so the lookup lines up with the station
													// shown.
													shiftvalue.setText(myrouteArrayData.getListoftransportationshowonmap().get(position).getShiftName());
													// RouteNo, StationId and ShiftId are set only when a
													// spinner item is selected; submitting before any
													// selection is refused.
													RouteNo = myrouteArrayData.getListoftransportationshowonmap().get(position).getRouteNumber();
													StationId = myrouteArrayData.getListoftransportationshowonmap().get(position).getStationID();
													ShiftId = myrouteArrayData.getListoftransportationshowonmap().get(position).getShiftID();
												}
											});
										}
										else
										{
											stopprogressdialog();
											dialogboxshow("Message", "No record found", Transportation_MyRoutePendingFor.this);
										}
								}
						   });
					   }else{
							Transportation_MyRoutePendingFor.this.runOnUiThread(new Runnable() {
								public void run() {
									stopprogressdialog();
								}
							});
					   }
					}
					catch (JsonSyntaxException e) {
						// Malformed JSON only closes the progress dialog; no message is shown and
						// the placeholder remains.
						e.printStackTrace();
		
						Transportation_MyRoutePendingFor.this.runOnUiThread(new Runnable() {
							public void run() {
								stopprogressdialog();
							}
						});
					}
				}
		     });
		     thread.start();
		}
	}
	
	/**
	 * Builds a new single-button dialog on each call; it closes on OK or, being cancelable, on
	 * back.
	 */
	public void dialogboxshow(String title,String message, final Context context) {

		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);

		TextView message_title_is = (TextView) dialog
				.findViewById(R.id.message_title_is);
		TextView message_is = (TextView) dialog
				.findViewById(R.id.message_is);
		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);

		message_title_is.setText(title);
		message_is.setText(message);
		okbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A child that returned SWITCHTAB makes this screen return the same code and close, so the
		// tab switch continues up the stack.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
    		this.finish();
        } 
		super.onActivityResult(requestCode, resultCode, data);
	}
}
