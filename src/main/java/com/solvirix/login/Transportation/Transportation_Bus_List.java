/*
 * Shows the drivers and buses for one shift, picked from a spinner of shifts fetched from the
 * server. onResume reloads the stored login and, on the first visit, calls resetspinnershift.
 * Picking a shift stores ShiftID, clears firsttimecall and calls resetdriverlist, so later resumes
 * refresh only the driver list for that shift. Both fetches run on a background thread and parse
 * the reply with Gson after wrapping it in a named object, then fill views through runOnUiThread.
 * Around each fetch, startprogressdialog shows a non-cancelable full-screen loader and takes a
 * screen wake lock, and stopprogressdialog drops both.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationDriverList;
import com.solvirix.login.GSONData.ListSuccessOfTransportationDriverList;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShift;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_Bus_List extends AppCompatActivity {

	TextView maintopicname;
	ImageView buttonhome, buttonmenu;
	LinearLayout buttonback;
	TextView buttoncancel;
	private Transportation_Bus_ListRowAdapter listaddpter;
	private ListView transportationbuslist;
	private ListSuccessOfTransportationShift shiftSuccessArrayData;
	private ListSuccessOfTransportationDriverList driverlistArrayData;
	Spinner spinnershift;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	// full screen loader
	private Dialog progressbarfull;
	Context finalcontext;
	String ShiftID;
	/**
	 * Stays true until the first spinner selection; onResume uses it to choose between loading
	 * shifts and reloading drivers for ShiftID.
	 */
	boolean firsttimecall=true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_bus_list);

		ConstantData.WHICHSCREENOPEN = "Transportation_Bus_List";
		finalcontext=Transportation_Bus_List.this;

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Keeps the screen fully on; stopprogressdialog releases it and startprogressdialog takes it again.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(Transportation_Bus_List.this);
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// No fetch has started yet, so this mainly releases the wake lock acquired above; the
		// screen then stays on only while a fetch runs.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("BUS LIST");

		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		// The back and cancel header controls are hidden; back navigation goes through
		// onBackPressed instead.
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel=(TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		
		
		// Add Listener
		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Transportation_Bus_List.this, InfoActivity.class);
				// CLEAR_TOP returns to an existing InfoActivity by closing the activities above
				// it, and finish removes this screen as well.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("MENUCANCEL", "No");
				startActivity(in);

				finish();

			}
		});
		
		buttonmenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
	    		
	    		Intent in = new Intent(Transportation_Bus_List.this, MenuHome.class);
				in.putExtra("BACK", "Yes");
				// Opened for a result so onActivityResult can decide whether this screen closes
				// once the menu returns.
				startActivityForResult(in, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
		spinnershift = (Spinner)findViewById(R.id.spinnershift);
		List<String> categories = new ArrayList<String>();
		// A single placeholder entry until resetspinnershift swaps in the server's shift names; no
		// selection listener is set yet, so this entry never starts a driver fetch.
		categories.add("SELECT SHIFT");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, categories);
		dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnershift.setAdapter(dataAdapter);
		transportationbuslist = (ListView)findViewById(R.id.listTransportationBusList);
	}
	
	public void startprogressdialog() {
		// Show Progress Dialog
		try {
			// Dismissing first resets the dialog before it is shown again; failures of either call
			// are ignored.
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}
		// Taken again here because stopprogressdialog releases it after each fetch.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}

	}

	public void stopprogressdialog() {
		// Dismiss Progress Dialog
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();

				// Releasing only when held avoids the exception thrown when an unheld wake lock is
				// released.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onBackPressed() {
		// Back does not close this screen; like the menu button it opens MenuHome for a result,
		// and onActivityResult decides what happens next.
		Intent in = new Intent(Transportation_Bus_List.this, MenuHome.class);
		in.putExtra("BACK", "Yes");
		startActivityForResult(in, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}
	public void resetspinnershift(){
		// With no network only a message is shown; the loader is never started, so nothing needs
		// stopping.
		if (!ConstantData.isNetworkAvailable(Transportation_Bus_List.this)) {
			dialogboxshow("Message","Please check your internet connection",Transportation_Bus_List.this);
		} else {
			startprogressdialog();
			final Thread t = new Thread() {
				@Override
				public void run() {
					try {
						UserFunctions userFunction = new UserFunctions();
						// Uses the login fields reloaded in onResume, so those must be set before
						// this runs.
						String Sresult = userFunction
								.transportationGetMyRouteANDGetShiftsString("GetShifts",
										ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);

						Log.d("final json 1 value",
								Sresult.toString());
						// The reply is a bare JSON array; wrapping it, so that [...] becomes
						// {"listoftransportationshift":[...]}, lets Gson read it as a
						// ListSuccessOfTransportationShift object.
						Sresult = "{\"listoftransportationshift\":"+ Sresult + "}";
						Log.d("final json 1 value temp",
								Sresult);
						// Only fields marked with @Expose are filled; any other field keeps its
						// default value.
						Gson gson = new GsonBuilder()
								.excludeFieldsWithoutExposeAnnotation()
								.create();
						shiftSuccessArrayData = gson
								.fromJson(
										Sresult,
										ListSuccessOfTransportationShift.class);
							
						    // Views may only be touched on the UI thread, so the spinner is
						    // rebuilt inside runOnUiThread.
						    runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// A null list leaves the placeholder spinner in place, but the
									// loader is still stopped below.
									if(shiftSuccessArrayData.getListoftransportationshift()!=null){	
										List<String> categories = new ArrayList<String>();
										for(int i=0; i <shiftSuccessArrayData.getListoftransportationshift().size(); i++){
											//DATA ADDED INTO THE SPINNER
											categories.add(shiftSuccessArrayData.getListoftransportationshift().get(i).getShiftName());
										}
											    	
										// This adapter replaces the placeholder, so position 0 is
										// now a real shift rather than SELECT SHIFT.
										ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, categories);
										dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
										spinnershift.setAdapter(dataAdapter);
										spinnershift.setOnItemSelectedListener(new OnItemSelectedListener() {

											@Override
											public void onItemSelected(AdapterView<?> parent,
													View view, int position, long id) {
												// From here on onResume reloads the driver list for
												// ShiftID instead of loading shifts again.
												firsttimecall=false;
												// position indexes the shift list directly because the
												// spinner entries were built in the same order.
												ShiftID=shiftSuccessArrayData.getListoftransportationshift().get(position).getShiftID();
												resetdriverlist(ShiftID);
											}

											@Override
											public void onNothingSelected(AdapterView<?> parent) {

											}
										});
									    	
									}
									stopprogressdialog();
								}
						    });
											
					
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						// A malformed reply leaves the spinner unchanged; only the loader is
						// closed.
						runOnUiThread(new Runnable() {

						      @Override
						      public void run() {
		
						    	  stopprogressdialog();// stop dialog
						      }
						    });
						}
				}
			};
			t.start();
		}
	}
	/**
	 * SHIFTIDs is final so the background Runnable can read it.
	 */
	public void resetdriverlist(final String SHIFTIDs){
		if (!ConstantData.isNetworkAvailable(Transportation_Bus_List.this)) {
			dialogboxshow("Message","Please check your internet connection",Transportation_Bus_List.this);
		} else {
			startprogressdialog();
			final Thread t = new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						UserFunctions userFunction = new UserFunctions();
						String Sresult = userFunction
								.transportationDriverListString("DriverList",
										ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,SHIFTIDs);
						Log.d("ATM JSON", Sresult.toString());
						Log.d("final json value", Sresult.toString());
						// Same wrapping as for shifts, here under the key
						// listoftransportationdriverlist.
						Sresult = "{\"listoftransportationdriverlist\":" + Sresult
								+ "}";
						Log.d("final json value temp", Sresult);
						Gson gson = new GsonBuilder()
								.excludeFieldsWithoutExposeAnnotation().create();
						driverlistArrayData = gson.fromJson(Sresult,ListSuccessOfTransportationDriverList.class);
						// A null list is treated like an empty one, so it shows "No record found".
						final String checkcondition=driverlistArrayData.getListoftransportationdriverlist()!=null ? driverlistArrayData.getListoftransportationdriverlist().toString() : "[]";
						List<ListOfTransportationDriverList> listofdriverdata = null;
						if(driverlistArrayData.getListoftransportationdriverlist()!=null){
							listofdriverdata=driverlistArrayData.getListoftransportationdriverlist();
						}
						// Copied into a final local because listofdriverdata is assigned twice and
						// so cannot be captured by the UI Runnable below.
						final List<ListOfTransportationDriverList> finalizelistofscheduledata = listofdriverdata;
						runOnUiThread(new Runnable() {
												
						    public void run() {
						    	// checkcondition holds the list's toString, so an empty list,
						    	// which prints as [], takes the else branch just like a null one.
						    	if(!checkcondition.equals("[]")){
							    	stopprogressdialog();
							    	listaddpter= new Transportation_Bus_ListRowAdapter(Transportation_Bus_List.this, finalizelistofscheduledata);
									transportationbuslist.setAdapter(listaddpter);
						    	}else{
						    		stopprogressdialog();
						    		// An empty adapter clears the rows left from a previous shift
						    		// before the message appears.
						    		ArrayList<ListOfTransportationDriverList> list=new ArrayList<ListOfTransportationDriverList>();
						    		listaddpter= new Transportation_Bus_ListRowAdapter(Transportation_Bus_List.this, list);
									transportationbuslist.setAdapter(listaddpter);
									dialogboxshow("Message","No record found",Transportation_Bus_List.this);
						    	}
						      
						    }
						});
						
						
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {

						      @Override
						      public void run() {
		
						    	  stopprogressdialog();
						      }
						    });
						}
				}
			});
			t.start();
			}
	}
	
	//CALL METHOD DIALOGBOX
		public void dialogboxshow(String title,String message,Context context) {
			// Builds a new cancelable message dialog on each call; its OK button only dismisses
			// it.
			final 	Dialog dialog = new Dialog(context);
			dialog.setCancelable(true);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			dialog.setContentView(R.layout.nodatadialogbox);
			TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
			TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
			Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
			message_title_is.setText(title);
			message_is.setText(message);
			okbutton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			try{
				// A failure to show the dialog is only logged.
				dialog.show();
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		@Override
		protected void onResume() {
			super.onResume();
			
			try {
				// Clearing it first means loginuser is non-null below only if getData loaded one.
				ConstantData.loginuser = null;

				// Reload the stored login data
				ConstantData.getData(getApplicationContext());

				if (ConstantData.loginuser == null) {
					// Returns without reloading when no login is stored or the login flag is
					// empty.
					return;
				}
				if (ConstantData.loginuser.IsLogin.length() <= 0) {
					return;
				}
				
			} catch (Exception e) {
				// Any exception while reloading the login also skips the fetch.
				return;
			}
			// The first visit loads shifts; after a shift has been picked, each return to this
			// screen, for example from MenuHome, fetches drivers again for the same ShiftID.
			if(firsttimecall){
				resetspinnershift();
			}else{
				resetdriverlist(ShiftID);
			}
		
		}

		

		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Applies only to the MenuHome request; if ConstantData.MainMenuSelected is not 8 this
			// screen finishes, otherwise it stays open.
			if(requestCode==ConstantData.CLOSEACTIVITY){
				if(ConstantData.MainMenuSelected!=8){
					finish();
				}
			}
			super.onActivityResult(requestCode, resultCode, data);
		}

}
