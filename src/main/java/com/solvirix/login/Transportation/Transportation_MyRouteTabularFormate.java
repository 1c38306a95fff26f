/*
 * Shows the user's current route: a header with route number, bus, driver, driver CUG and pick-up
 * and drop times, taken from the first entry, plus a list of all entries through
 * Transportation_MyRouteTabularFormateRowAdapter. onCreate builds the progress dialog and wake
 * lock, wires the back, menu and tab controls, finds the views, then calls webserviceis. That
 * method parses the cached ConstantData.MYROUTE text, or the response to a GetMyRoute request made
 * on a worker thread, with Gson. It updates the views on the UI thread. An empty result clears the
 * list and shows a no-record message.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationMyRoute;
import com.solvirix.login.GSONData.ListSuccessOfTransportationMyRoute;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_MyRouteTabularFormate extends AppCompatActivity {
	
	ITab   mTabHost;
	TextView maintopicname,textViewrouteno,textViewbus,textViewdriver,textViewdrivercug,textViewpicuptime,textViewdrouptime;
	ImageView buttonmenu;
	LinearLayout buttonback;
	private Dialog progressbarfull;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Assigned on the loader thread; the UI-thread code reads a final local copy of its list
	 * instead.
	 */
	private ListSuccessOfTransportationMyRoute myrouteArrayData;
	private Transportation_MyRouteTabularFormateRowAdapter listaddpter;
	private ListView transportationshowonmaplist;
	Context finalcontext;
	
    protected void onCreate(Bundle savedInstanceState)
    {
	  	super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_showonmap_tabularformate);
		// screen name define id and name
		ConstantData.WHICHSCREENOPEN="Transportation_MyRouteTabularFormate";
		// Wake-lock setup follows the same pattern as the pick-point screen. The lock is released
		// when stopprogressdialog runs after a request.
		ConstantData.addIntoBackend(this, 811, 8);
		finalcontext = this;
		
		// defining the power manager for the application
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock is created here without being acquired; startprogressdialog acquires it when
		// webserviceis starts loading.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
		// process dialogs for the user screen
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The back key cannot close the progress dialog; only stopprogressdialog dismisses it.
		progressbarfull.setCancelable(false);
		// Run before any request starts; the wake lock is acquired when the request starts.
		stopprogressdialog();

		//top bar menu starting here
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("MY ROUTE");
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		//tab manu here
        mTabHost=new ITab( this,(TabHost)findViewById(android.R.id.tabhost),null,0);
		// Any tab change closes this screen with the SWITCHTAB result so the caller can react to
		// it.
		mTabHost.SetOnTabChange(new TabChange() {
			
			public void onTabChange(int index) {
				Log.i("index", "" + index);
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
        
		// top back button define
		buttonback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		// top menu home menu 
		buttonmenu.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View v) {
				Intent i=new Intent(Transportation_MyRouteTabularFormate.this, MenuHome.class);
				i.putExtra("BACK", "Yes");
          
				// Started for result so a SWITCHTAB coming back from the menu reaches
				// onActivityResult and closes this screen too.
				startActivityForResult(i, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); 
				}
		});
		textViewrouteno = (TextView) findViewById(R.id.textViewrouteno);
		textViewbus = (TextView) findViewById(R.id.textViewbus);
		textViewdriver = (TextView) findViewById(R.id.textViewdriver);
		textViewdrivercug = (TextView) findViewById(R.id.textViewdrivercug);
		textViewpicuptime = (TextView) findViewById(R.id.textViewpicuptime);
		textViewdrouptime = (TextView) findViewById(R.id.textViewdrouptime);
		// All views are looked up before webserviceis starts, so the UI-thread callback can fill
		// them.
		transportationshowonmaplist=(ListView)findViewById(R.id.listTransportationshowonmaptabularformate);
		webserviceis();
         
	}

	/**
	 * Dismissing before showing keeps a single visible dialog across repeated calls. The lock is
	 * acquired only when not held, so acquisitions do not pile up.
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
	 * Can run before any request: dismissing a hidden dialog does nothing, and release happens
	 * only while the lock is held.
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
	 * A ConstantData.MYROUTE value of "00" means nothing is cached, so a GetMyRoute request is
	 * made; any other value is parsed as the response itself.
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
        	if(ConstantData.MYROUTE.equalsIgnoreCase("00"))
        	{
              json1=userFunction.transportationGetMyRouteANDGetShiftsString("GetMyRoute",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);
        	}
        	else
        		json1=ConstantData.MYROUTE;
        	Log.d("final json 1 value",json1.toString());
        	// Wraps the bare array under the list's field name so Gson can fill
        	// ListSuccessOfTransportationMyRoute; [{...}] becomes
        	// {"listoftransportationmyroute":[{...}]}.
        	String temp="{\"listoftransportationmyroute\":"+json1+"}";
        	Log.d("final json 1 value temp",temp);
            // Only fields marked with @Expose are read from the JSON.
            Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    		myrouteArrayData = gson.fromJson( temp, ListSuccessOfTransportationMyRoute.class );
    		// The list is checked for null before it is read.
    		if(myrouteArrayData.getListoftransportationmyroute() != null) 
    	      {
    			final String checkcondition=myrouteArrayData.getListoftransportationmyroute().toString();
    			// Held in a final local so the UI-thread runnable works on this exact list even if
    			// myrouteArrayData is reassigned later.
    			final  List<ListOfTransportationMyRoute> listofshowonmap=myrouteArrayData.getListoftransportationmyroute();
 		runOnUiThread(new Runnable() {
               public void run()
               {
            	// An empty list prints as "[]", which sends it to the branch that clears the list
            	// and reports no records.
            	if(!checkcondition.equals("[]"))
            	{
        		stopprogressdialog();
        		// The header comes from index 0 only. This branch runs only after the "[]" check,
        		// so the list has at least one entry; with three entries, the header shows entry 0
        		// and the list shows all three.
        		ListOfTransportationMyRoute myroute=listofshowonmap.get(0);
        		textViewrouteno.setText("Route No. : "+myroute.getRouteNumber());
        		// The bus line joins number and title; a number 12 with title Express gives "Bus :
        		// 12 (Express)".
        		textViewbus.setText("Bus : "+myroute.getBusNumber()+" ("+myroute.getBusTitle()+")");
        		textViewdriver.setText("Driver : "+myroute.getDriverName());
        		textViewdrivercug.setText("Driver CUG : "+myroute.getDriverCUG());
        		textViewpicuptime.setText("Pick-Up Time: "+myroute.getPickupTime());
        		textViewdrouptime.setText("Drop Time : "+myroute.getDropTime());
        		listaddpter=new Transportation_MyRouteTabularFormateRowAdapter(Transportation_MyRouteTabularFormate.this, listofshowonmap);
        		transportationshowonmaplist.setAdapter(listaddpter);
            	}
	            	else
	            	{
                  	 stopprogressdialog();
                  	// An empty adapter replaces any rows from an earlier load, so old entries
                  	// don't stay under the no-record message.
                  	List<ListOfTransportationMyRoute> arrayofshowonmap=new ArrayList<ListOfTransportationMyRoute>();
   	                    	listaddpter=new Transportation_MyRouteTabularFormateRowAdapter(Transportation_MyRouteTabularFormate.this, arrayofshowonmap);
   	                    	transportationshowonmaplist.setAdapter(listaddpter);
   	                    	dialogboxshow("Message", "No record found",Transportation_MyRouteTabularFormate.this);
     
	            	}
    			
                 }
    		});
    	    }
    		else
    		{
    			// A JSON null response leaves the list null and ends here; the header and list
    			// views are not changed.
    			runOnUiThread(new Runnable() {
    				public void run()
    				{
    					stopprogressdialog();
    					dialogboxshow("Message", "No record found",Transportation_MyRouteTabularFormate.this);
    				}
    			});
    		}
             } catch (JsonSyntaxException e) {
            	 // Only malformed JSON is caught. The dialog is closed and the lock released, with
            	 // no message shown.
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
	// A failing show is caught and logged, so the message does not stop the callback that asked
	// for it.
	try{
		dialog.show();
	}catch(Exception e)
	{
		e.printStackTrace();
	}
	}
	 protected void onActivityResult(int requestCode, int resultCode, Intent data)
	    {
			// Forwards a SWITCHTAB result from the menu to this screen's caller and then closes
			// this screen.
			if(resultCode==ConstantData.SWITCHTAB)
			{
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
			
			super.onActivityResult(requestCode, resultCode, data);
			
		}
}
