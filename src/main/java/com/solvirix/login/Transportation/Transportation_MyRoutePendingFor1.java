/*
 * Lets the user pick a new pick-up station and send a change-point request. onCreate reads
 * ROUTENUMBER and SHIFTID from the intent, builds the progress dialog and wake lock, wires the
 * back, menu and tab controls, then calls webserviceis. webserviceis parses the station list,
 * either from the cached ConstantData.SHOWONMAP text or from a ShowOnMap request made on a worker
 * thread, and fills the spinner on the UI thread. Choosing a spinner entry sets RouteNo, StationId
 * and ShiftId. Submitting asks for confirmation, then submitedprocess sends those values and
 * decides success by comparing the response text.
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
import com.solvirix.login.GSONData.ListOfTransportationShowOnMap;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShowOnMap;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Fields are shared between the UI thread and the worker threads: myrouteArrayData is assigned on
 * the loader thread and read by the spinner listener on the UI thread.
 */
public class Transportation_MyRoutePendingFor1 extends AppCompatActivity {
	
	ITab   mTabHost;
	TextView maintopicname,shiftvalue;
	ImageView buttonmenu;
	LinearLayout buttonback;
	private Dialog progressbarfull;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Spinner positions index straight into this object's list, so the spinner adapter has to be
	 * built from the same list in the same order.
	 */
	private ListSuccessOfTransportationShowOnMap myrouteArrayData;
	Context finalcontext;
	Button btnsubmit;
	Spinner spinnerchange_pick_point;
	/**
	 * RouteNo, StationId and ShiftId stay null until the spinner reports a selection, so a submit
	 * made before the station list loads only shows a message.
	 */
	String ROUTENUMBER,SHIFTID,RouteNo,StationId,ShiftId;
	
    /**
     * The progress dialog and wake lock are built before webserviceis runs, because it calls
     * startprogressdialog. The extras are read before the request that sends them.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
	  	super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_myroute_pending_for);
		// screen name define id and name
		ConstantData.WHICHSCREENOPEN="Transportation_MyRoutePendingFor1";
		ConstantData.addIntoBackend(this, 81211, 8121);
		finalcontext = this;
		
		// defining the power manager for the application
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on while data loads. stopprogressdialog releases it, and
		// startprogressdialog acquires it again for each request.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
		wakeLock.acquire();
		// process dialogs for the user screen
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The back key cannot close the progress dialog; only stopprogressdialog dismisses it.
		progressbarfull.setCancelable(false);
		// Called straight after the dialog is built, before anything is shown. It releases the
		// wake lock just acquired; startprogressdialog acquires it again when a request starts.
		stopprogressdialog();

		//top bar menu starting here
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("MY ROUTE");
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		//tab manu here
        mTabHost=new ITab( this,(TabHost)findViewById(android.R.id.tabhost),null,0);
		// Any tab change closes this screen with the SWITCHTAB result, so the screen that started
		// it sees the switch too.
		mTabHost.SetOnTabChange(new TabChange() {
			
			public void onTabChange(int index) {
				Log.i("index", "" + index);
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		// getExtras() is used without a null check, so this screen expects to be started with an
		// intent that carries ROUTENUMBER and SHIFTID.
		Bundle extras = getIntent().getExtras();
		ROUTENUMBER = extras.getString("ROUTENUMBER");
		SHIFTID = extras.getString("SHIFTID");
		// top back button define
		buttonback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// top menu home menu 
		buttonmenu.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i=new Intent(Transportation_MyRoutePendingFor1.this, MenuHome.class);
				i.putExtra("BACK", "Yes");
          
				// Started for result so that a SWITCHTAB result from the menu reaches
				// onActivityResult and closes this screen as well.
				startActivityForResult(i, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); 
				}
		});
		shiftvalue = (TextView) findViewById(R.id.shiftvalue);
		btnsubmit = (Button) findViewById(R.id.btnsubmit);
		spinnerchange_pick_point = (Spinner) findViewById(R.id.spinnerchange_pick_point);
		List<String> spinnerArray =  new ArrayList<String>();
		// A single placeholder entry shows until webserviceis swaps in the station names. No
		// selection listener exists yet, so submitting at this point leaves RouteNo, StationId and
		// ShiftId null.
		spinnerArray.add("please wait...");
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
		      R.layout.simple_spinner_item, spinnerArray);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
		spinnerchange_pick_point.setAdapter(adapter);
		btnsubmit.setOnClickListener(new View.OnClickListener() {
			
			// Tapping submit sends nothing by itself; only the yes button of this confirmation
			// dialog calls submitedprocess.
			public void onClick(View v) {
				final Dialog dialog = new Dialog(Transportation_MyRoutePendingFor1.this);
				dialog.setCancelable(true);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.yesnodialogbox);
				TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
				TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
				Button yesbutton=(Button)dialog.findViewById(R.id.yesbutton);
				Button nobutton=(Button)dialog.findViewById(R.id.nobutton);
				message_title_is.setText("Message");
				message_is.setText("Are you sure you want to change pick point?");
				yesbutton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						dialog.dismiss();
						
						submitedprocess();
					}
				});
				nobutton.setOnClickListener(new View.OnClickListener() {
					
					public void onClick(View v) {
						dialog.dismiss();
						}
				});
				dialog.show();
			}
		});
		webserviceis();
         
	}

	/**
	 * Dismissing before showing means repeated calls leave one visible dialog, and exceptions from
	 * either call are ignored. The lock is acquired only when it is not already held, so repeated
	 * calls do not add acquisitions.
	 */
	public void startprogressdialog()
	{
		try{
			progressbarfull.dismiss();
		}catch(Exception e){}
		try{
			progressbarfull.show();
		}catch(Exception e){}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}
	/**
	 * Dismissing a dialog that is not showing does nothing, and the lock is released only when
	 * held. This lets the method be called before any request, as onCreate does.
	 */
	public void stopprogressdialog()
	{
		if(progressbarfull != null)
		{
			try{
				progressbarfull.dismiss();
				if (wakeLock.isHeld()) {
					wakeLock.release();
		        }
				}catch(Exception e){
					e.printStackTrace();
				}
		}
	}

	
	/**
	 * The checks run in order: a missing selection first, then no network. Only when both pass is
	 * the request made, on a new thread, with its result handled back on the UI thread.
	 */
	public void submitedprocess()
	{
		if(RouteNo==null || StationId==null || ShiftId==null)
		{
			dialogboxshow("Message", "Please select a pick up point",this);
		}
		else if(ConstantData.isNetworkAvailable(this)==false)
   	 	{
			dialogboxshow("Message", "Please check your internet connection",this);
   	 	}
   	  else
   	  {
   		  startprogressdialog();
   	    new Thread( new Runnable() {
              public void run() 
              {
        	// A blocking network call, kept off the UI thread. It sends the three values captured
        	// from the most recent spinner selection.
        	final String json1=new UserFunctions().transportationChangePointString("ChangePoint", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, RouteNo, StationId, ShiftId);
        	Log.d("final json 1 value",json1.toString());

    		runOnUiThread(new Runnable() {
                public void run()
                {
                	// The progress dialog closes first, so the result message is not covered by
                	// it.
                	stopprogressdialog();
                	// Success is only this exact one-element array text, compared ignoring case.
                	// Any other text counts as failure, including an empty array or the same array
                	// with extra spaces.
                	if(json1.equalsIgnoreCase("[{\"IsInserted\":1}]"))
                	{
                		Log.d("submited", "Success");
                		dialogboxshow("Message", "Your pick up point request send successfully.",Transportation_MyRoutePendingFor1.this);
                	}
                	else
                	{
                		Log.d("submited", "not Success");
                		dialogboxshow("Message", "Some error occured to send your pick up point request.",Transportation_MyRoutePendingFor1.this);
                	}
                }
    		});
               }
            }).start();   
		}
	}
	/**
	 * A ConstantData.SHOWONMAP value of "00" means there is no cached response, so a ShowOnMap
	 * request is made with SHIFTID and ROUTENUMBER. Any other value is parsed as the response
	 * itself.
	 */
	public void webserviceis()
	{
		if(ConstantData.isNetworkAvailable(this)==false)
   	 	{
			dialogboxshow("Message", "Please check your internet connection",this);
   	 	}
   	  else
   	  {
   		  startprogressdialog();
   		  
   	    new Thread( new Runnable() {
              public void run() 
              {
            	  try
                     {
        	String json1="";
        	final UserFunctions userFunction=new UserFunctions();
        	if(ConstantData.SHOWONMAP.equalsIgnoreCase("00"))
        	{
              json1=userFunction.transportationShowOnMapString("ShowOnMap",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,SHIFTID,ROUTENUMBER);
        	}
        	else
        		json1=ConstantData.SHOWONMAP;
        	Log.d("final json 1 value",String.valueOf(json1));
        	// The response is a bare JSON array. Wrapping it under the field name lets Gson map it
        	// onto the list in ListSuccessOfTransportationShowOnMap; for example [{...},{...}]
        	// becomes {"listoftransportationshowonmap":[{...},{...}]}.
        	String temp="{\"listoftransportationshowonmap\":"+json1+"}";
        	Log.d("final json 1 value temp",temp);
            // Only fields marked with @Expose are filled; any other field in the data classes
            // keeps its default.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    		myrouteArrayData = gson.fromJson( temp, ListSuccessOfTransportationShowOnMap.class );
    		// toString() runs only after the null check below, so a missing list is reported as
    		// no records.
    		if(myrouteArrayData.getListoftransportationshowonmap() != null) 
    	      {
    		final String checkcondition=myrouteArrayData.getListoftransportationshowonmap().toString();
 		runOnUiThread(new Runnable() {
               public void run()
               {
            	// An empty parsed list prints as "[]", so the string check sends it to the No
            	// record found branch instead of building an empty spinner.
            	if(!checkcondition.equals("[]"))
            	{
        		stopprogressdialog();
        		List<String> spinnerArray =  new ArrayList<String>();
				// Entries are added in list order, so spinner position b matches list index b,
				// which onItemSelected relies on.
				for (int b=0;b<myrouteArrayData.getListoftransportationshowonmap().size();b++)
		     	{					     		
					spinnerArray.add(myrouteArrayData.getListoftransportationshowonmap().get(b).getStationName());
		     	}  
				ArrayAdapter<String> adapter = new ArrayAdapter<String>(finalcontext,R.layout.simple_spinner_item, spinnerArray);
				adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
				spinnerchange_pick_point.setAdapter(adapter);
				spinnerchange_pick_point.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        			
        			// Each selection sets the shift label and all three request values from the
        			// same list entry, so the values that are sent always belong together.
        			public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
        			{ 
        				shiftvalue.setText(myrouteArrayData.getListoftransportationshowonmap().get(position).getShiftName());
        				 RouteNo = myrouteArrayData.getListoftransportationshowonmap().get(position).getRouteNumber();
        				 StationId = myrouteArrayData.getListoftransportationshowonmap().get(position).getStationID();
        				 ShiftId = myrouteArrayData.getListoftransportationshowonmap().get(position).getShiftID();
        			 }
        		
        			public void onNothingSelected(AdapterView<?> parent) {
        		}
              
        		});
            	}
	            	else
	            	{
                  	 stopprogressdialog();
	   	                    	dialogboxshow("Message", "No record found",Transportation_MyRoutePendingFor1.this);
     
	            	}
    			
                 }
    		});
    	    }
    		else
    		{
 		// A response of JSON null gives {"listoftransportationshowonmap":null}, which leaves the
 		// list null and lands here with the same no-record message.
 		runOnUiThread(new Runnable() {
               public void run()
               {
                  	 stopprogressdialog();
	   	                    	dialogboxshow("Message", "No record found",Transportation_MyRoutePendingFor1.this);
               }
    		});
    		}
             } catch (JsonSyntaxException e) {
            	 // Only malformed JSON is caught here. The progress dialog is closed and the lock
            	 // released, but no message is shown and the spinner keeps its placeholder.
            	 e.printStackTrace();
         		runOnUiThread(new Runnable() {
                     public void run()
                     {
                   	stopprogressdialog(); 
                    }
         		});
             }
              }
           }).start();  
	  	 }
    
	}

	/**
	 * Builds a new one-button message dialog on the given context each time, so two calls in a row
	 * stack two dialogs.
	 */
	public void dialogboxshow(String title,String message,Context context)
   {
	final Dialog dialog = new Dialog(context);
	dialog.setCancelable(true);
	dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	dialog.setContentView(R.layout.nodatadialogbox);
	TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
	TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
	Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
	message_title_is.setText(title);
	message_is.setText(message);
	okbutton.setOnClickListener(new View.OnClickListener() {
		
		public void onClick(View v) {
			dialog.dismiss();
			}
	});
	dialog.show();
	}
	 protected void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
			// Passes a SWITCHTAB result from the menu on to this screen's caller and closes this
			// screen.
			if(resultCode==ConstantData.SWITCHTAB)
			{
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
			
			super.onActivityResult(requestCode, resultCode, data);
			
		}
}
