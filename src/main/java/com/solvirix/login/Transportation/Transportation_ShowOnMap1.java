/*
 * Shows a bus route on a Google map and can follow the bus live. onCreate reads the shift, route
 * and stop from the launching intent, asks for the map asynchronously and calls webserviceis,
 * which loads the route's stops on a worker thread, fills in the driver details and, when Play
 * services are available, calls drawofficeroute. drawofficeroute sends one directions request per
 * pair of neighbouring stops through drawRoute, and the last request also puts a red marker on
 * every stop and fits the camera to them. The Start button sets refreststart and begins
 * refreshmyroute, which polls the bus position and moves a rotated bus marker until refreststart
 * is cleared. The map, the parsed stop list, the bus marker and the flags are fields shared by the
 * UI thread and these worker threads.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationShowOnMap;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShowOnMap;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.JSONPARSE;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hosts the map fragment and receives the map through onMapReady. googleMap is assigned only in
 * that callback, so every map call here depends on it having run first.
 */
public class Transportation_ShowOnMap1 extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Tab bar for this screen. Any tab change finishes the activity with the SWITCHTAB result so
     * that the caller can switch tabs.
     */
    ITab mTabHost ;
    private PowerManager pm;
    private PowerManager.WakeLock wl;
    TextView maintopicname;
    ImageView buttonmenu;
    LinearLayout buttonback;
    /**
     * Intent extras. SHIFTID and ROUTENUMBER are sent in the ShowOnMap request and passed on to
     * the pickup-change screen. STATIONNAME, SHIFTNAME and BUSTITLE are only shown in the header.
     */
    String SHIFTID,ROUTENUMBER,STATIONNAME,SHIFTNAME,BUSTITLE;
    TextView textroutename,textarea,drivername,textphoneno,textbustime,TextView01;
    ImageView liveroutetabular,ImageView01;
    private Dialog  progressbarfull;
    
    /**
     * Parsed ShowOnMap response, one entry per stop in route order. It is written on the worker
     * thread in webserviceis and read by refreshmyroute, drawofficeroute and drawRoute. It is null
     * until the first response parses.
     */
    private  ListSuccessOfTransportationShowOnMap showonmapArrayData;
    
    private GoogleMap googleMap;
    Button refreshmyroute;
    /**
     * True while live tracking is on. The Start/Stop button toggles it, and onResume and onDestroy
     * clear it. Each finished poll checks it to decide whether to start the next one.
     */
    boolean refreststart=false;
    // True while a poll is in flight, so Start does not begin a second loop beside it.
    boolean pollpending=false;
    /**
     * latLngold is the previous bus position, read from the marker before it is removed. latLngnew
     * is the latest polled position. Together they give the bus marker's rotation.
     */
    LatLng latLngold,latLngnew;
    /**
     * Current bus marker, replaced on each poll. The station markers are not kept in any field.
     */
    Marker marker;
    /**
     * Set from the chosen stop's IsPendingRequest. It is true only when no request is pending, and
     * only then do ImageView01 and TextView01 open the pickup-change screen.
     */
    boolean forpendingrequest=false;
    @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.transportation_showonmap);
            // Records this screen as the open one in shared ConstantData state and reports it
            // through addIntoBackend.
            ConstantData.WHICHSCREENOPEN="Transportation_ShowOnMap1";
            ConstantData.addIntoBackend(Transportation_ShowOnMap1.this, 8121, 812);
        	 // FULL_WAKE_LOCK keeps the screen on while the map is shown. It is released in
        	 // stopprogressdialog, which runs once the route data arrives, and in onDestroy.
        	 // It is acquired after the stopprogressdialog call below.
        	 pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
             wl = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,"DoNotDimScreen");
             // Full-screen busy dialog with a transparent background and no title. It does not dim
             // what is behind it and the user cannot cancel it. startprogressdialog and
             // stopprogressdialog show and hide this single instance.
             progressbarfull=new Dialog(Transportation_ShowOnMap1.this);
             progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
             progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
     		progressbarfull.setContentView(R.layout.full_process_dialog);
     		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams. FLAG_DIM_BEHIND);
             progressbarfull.setCancelable(false);
             // This call dismisses the dialog, so the wake lock is acquired only after it.
             stopprogressdialog();
             wl.acquire();
             maintopicname = (TextView) findViewById(R.id.maintopicname);
             maintopicname.setText("SHOW ON MAP");
             buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
             buttonback=(LinearLayout)findViewById(R.id.buttonback);
             // Any tab index finishes this screen. The index is only logged.
             mTabHost = new ITab(this,  (TabHost) findViewById(android.R.id.tabhost),null,0);
             mTabHost.SetOnTabChange(new TabChange() {
 				
 				@Override
 				public void onTabChange(int index) {
 					Log.i("index", ""+index);
 					Transportation_ShowOnMap1.this.setResult(ConstantData.SWITCHTAB);
		   			Transportation_ShowOnMap1.this.finish();
 				}
 			});
            buttonback.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Transportation_ShowOnMap1.this.finish();
				}
			});
            buttonmenu.setOnClickListener(new OnClickListener() {
    			@Override
    			public void onClick(View v) {
    				Intent newIntent = new Intent(Transportation_ShowOnMap1.this,MenuHome.class);
    				newIntent.putExtra("BACK", "Yes");
    				// The menu is opened for a result. onActivityResult acts only on the SWITCHTAB
    				// and 159 result codes, whatever the request code.
    				Transportation_ShowOnMap1.this.startActivityForResult(newIntent, ConstantData.CLOSEACTIVITY);
    				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    			}
    		});
            // The launching intent must carry an extras bundle. The five keys are read as strings.
            Bundle extras = getIntent().getExtras();
            STATIONNAME = extras.getString("STATIONNAME");
            ROUTENUMBER = extras.getString("ROUTENUMBER");
            SHIFTID =extras.getString("SHIFTID");
            SHIFTNAME = extras.getString("SHIFTNAME");
            BUSTITLE = extras.getString("BUSTITLE");
            textroutename=(TextView)findViewById(R.id.textroutename);
            textarea = (TextView)findViewById(R.id.textarea);
        	drivername = (TextView)findViewById(R.id.drivername);
        	textphoneno = (TextView)findViewById(R.id.textphoneno);
        	textbustime = (TextView)findViewById(R.id.textbustime);
        	ImageView01 = (ImageView)findViewById(R.id.ImageView01);
        	TextView01 = (TextView)findViewById(R.id.TextView01);
            textroutename.setText(STATIONNAME+","+SHIFTNAME);
            textarea.setText("Bus:"+BUSTITLE);
             refreshmyroute=(Button)findViewById(R.id.refreshmyroute);
             liveroutetabular=(ImageView)findViewById(R.id.liveroutetabular);
             // Toggles between the two button states. Going from Stop to Start only clears the
             // flag, so a poll that is in flight finishes but does not chain another.
             refreshmyroute.setOnClickListener(new OnClickListener() {
    			
  				@Override
  				public void onClick(View v) {
  		             if(refreststart)
  		             {
  		            	 refreststart=false;
  		            	 refreshmyroute.setBackgroundResource(R.drawable.custom_button_red);
  		             	 refreshmyroute.setTextColor(getResources().getColor(R.color.txt_red));
  		             	refreshmyroute.setText("Start");
  		             }
  		             else
  		             {
  		            	 refreststart=true;
  		            	refreshmyroute.setBackgroundResource(R.drawable.custom_button_gray);
  		              	refreshmyroute.setTextColor(getResources().getColor(R.color.txt_gray));
  		              	refreshmyroute.setText("Stop");
  		              	// When a poll is still pending, it chains the next one by itself once it
  		              	// completes, because refreststart is now true.
  		              	if(!pollpending)
  		            	refreshmyroute();
  		             }
  				}
  			});
             liveroutetabular.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opened with SWITCHTAB as the request code. A SWITCHTAB result from it
					// finishes this screen as well, through onActivityResult.
					Intent newIntent = new Intent(Transportation_ShowOnMap1.this,Transportation_ShowOnMapPersonalTabularFormate1.class);
					Transportation_ShowOnMap1.this.startActivityForResult(newIntent, ConstantData.SWITCHTAB);	
				}
			});
             ImageView01.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clicks do nothing until webserviceis has loaded a stop that has no pending
					// request.
					if(forpendingrequest)
					{
					Intent newIntent = new Intent(Transportation_ShowOnMap1.this,Transportation_MyRoutePendingFor1.class);
					newIntent.putExtra("ROUTENUMBER", ROUTENUMBER);
					newIntent.putExtra("SHIFTID", SHIFTID);
					Transportation_ShowOnMap1.this.startActivityForResult(newIntent, ConstantData.SWITCHTAB);
					}
				}
			});
             // Same action as the ImageView01 click, so the icon and its label both open the
             // pickup-change screen.
             TextView01.setOnClickListener(new OnClickListener() {
 				
 				@Override
 				public void onClick(View v) {
 					if(forpendingrequest)
 					{
 					Intent newIntent = new Intent(Transportation_ShowOnMap1.this,Transportation_MyRoutePendingFor1.class);
 					newIntent.putExtra("ROUTENUMBER", ROUTENUMBER);
					newIntent.putExtra("SHIFTID", SHIFTID);
 					Transportation_ShowOnMap1.this.startActivityForResult(newIntent, ConstantData.SWITCHTAB);
 					}
 				}
 			});
             try
             {
            	
            	 ( (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(this);
            	 
             }
             catch(Exception e)
             {
            	 Log.i("map error", ""+e.toString());
             }
             
             try
           	{
                // Same point and zoom that onMapReady uses. Any exception here, including one from
                // a googleMap that is not yet set, is printed and ignored.
                LatLng latLng = new LatLng(22.292248, 70.795566);
                CameraUpdate center = CameraUpdateFactory.newLatLngZoom(latLng,12);
                googleMap.animateCamera(center);
           	}
           	catch(Exception e)
           	{
			e.printStackTrace();
           	}
             // Starts the stop-list load. The map is drawn only after that data arrives.
             webserviceis();
        }
        /**
         * Each call dismisses and then shows the same dialog instance. Exceptions from either call
         * are ignored.
         */
        public void startprogressdialog()
	    {            
	    	try{progressbarfull.dismiss();}catch(Exception e){}
	    	try{progressbarfull.show();}catch(Exception e){}
	    }
	    /**
	     * Besides hiding the dialog, this releases the screen wake lock. In drawRoute it runs only
	     * after the last segment, so the screen stays on until the whole route is drawn.
	     */
	    public void stopprogressdialog()
	    {            
	    	if(progressbarfull!=null)
	    	{
	    		try{progressbarfull.dismiss();
	    		 // Releasing a reference-counted wake lock that is not held throws a
	    		 // RuntimeException, hence the isHeld check.
	    		 if (wl.isHeld()) {
	                 wl.release();
	             }
	    		}catch(Exception e){e.printStackTrace();}
	    	}
	    }
	    @Override
	    protected void onResume() {
	    	super.onResume();
	    	refreststart=false;
	    	refreshmyroute.setBackgroundResource(R.drawable.custom_button_red);
	    	refreshmyroute.setTextColor(getResources().getColor(R.color.txt_red));
	    	refreshmyroute.setText("Start");
	    }
	    @Override
	    protected void onDestroy() {
	    	// Clearing the flag stops an in-flight poll from chaining another request after the
	    	// activity is gone.
	    	refreststart=false;
	    	if (wl.isHeld()) {
	    		wl.release();
	    	}
	    	super.onDestroy();
	    }
	    // Loads the route stops and shows the driver details of the user's stop.
	    public void webserviceis()
	    {
	    	// Without a network, only a message dialog is shown. Nothing retries the load later.
	    	if ((ConstantData.isNetworkAvailable(Transportation_ShowOnMap1.this)) == true) 
	    	  {
	    		startprogressdialog();
	    		Thread t=new Thread(new Runnable() {
					
					public void run() {
						try
						  	{
							  // A blocking network call, so it runs on this new thread. The raw
							  // response is also stored in ConstantData.SHOWONMAP.
							  String json = new UserFunctions().transportationShowOnMapString("ShowOnMap",ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,SHIFTID,ROUTENUMBER);
							  
							  ConstantData.SHOWONMAP=json;
							  Log.d("final json 1 value",json.toString());
							  // The response is treated as a bare JSON array, wrapped under the
							  // key the Gson model expects. For example, [{...},{...}] becomes
							  // {"listoftransportationshowonmap":[{...},{...}]}.
							  String strjsontemp = "{\"listoftransportationshowonmap\":"+json+"}";
							  Log.d("final json 1 value temp",strjsontemp);
							  // With this builder, only fields marked @Expose in the model classes
							  // are filled from the JSON.
							  Gson gson = new GsonBuilder()
								.excludeFieldsWithoutExposeAnnotation()
								.create();
							  
							   showonmapArrayData=gson.fromJson(strjsontemp, ListSuccessOfTransportationShowOnMap.class);
						  		List<ListOfTransportationShowOnMap> showandroute;
						  		showandroute=showonmapArrayData.getListoftransportationshowonmap();
						  		// mypos stays -1 when no entry has IsMyRoute equal to "1". In that
						  		// case the first entry's driver details are shown instead. An
						  		// empty or missing list makes get(0) throw, which is caught below
						  		// and dismisses the progress dialog.
						  		int mypos=-1;
						  		for(int i=0;showandroute!=null && i<showandroute.size();i++)
						  		{ 
						  			// The match is case-insensitive, and the first entry equal to
						  			// 1 wins. An entry whose IsMyRoute is null throws
						  			// NullPointerException, which the catch below handles.
						  			if(showandroute.get(i).getIsMyRoute().equalsIgnoreCase("1"))
						  			{
						  				mypos=i;
						  				break;
						  			}
						  		}
						  	      // Read on the worker thread and used inside the UI runnables
						  	      // that follow.
						  	      int status=GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
						  	      if(mypos==-1)
						  	      {
						  	    	  final ListOfTransportationShowOnMap   newliveroutesearch1 = showonmapArrayData.getListoftransportationshowonmap().get(0);
						  	    	 
						  	    	  // View updates and map drawing must run on the main thread,
						  	    	  // so the chosen entry is handed over in a final local.
						  	    	  Transportation_ShowOnMap1.this.runOnUiThread(new Runnable() {
							  	    	  @Override
							  	    	public void run() {
							  	    		  stopprogressdialog();
							  	    		drivername.setText(newliveroutesearch1.getDriverName());
								  	    	  textphoneno.setText(newliveroutesearch1.getDriverCUG());
								  	    	  textbustime.setText(newliveroutesearch1.getPickupTime());
								  	    	  // A value of true, in any case, means a change is
								  	    	  // pending. The label then shows the pending state
								  	    	  // and the click handlers are disabled. Any other
								  	    	  // value enables them.
								  	    	  if(newliveroutesearch1.getIsPendingRequest().equalsIgnoreCase("true"))
								  	    	  {
								  	    		  forpendingrequest=false;
								  	    		  TextView01.setText("PENDING FOR APPROVAL");
								  	    	  }
								  	    	  else
								  	    	  {
								  	    		forpendingrequest=true;
								  	    		  TextView01.setText("CHANGE PICKUP POINT");
								  	    	  }
								  	    		  // The route is drawn only when Play services report
								  	    		  // SUCCESS. Otherwise the driver details stay on
								  	    		  // screen with an empty map.
								  	    		  if(status==ConnectionResult.SUCCESS)
								  	    	      {
								  	    			  drawofficeroute();
								  	    			 
								  	    		  }
								  	    	      else
								  	    	      {
								  	    	    	  Log.d("service google","google play service not available in this device...");
								  	    	      }
							  	    	    	
							  	    	}
						  	    	  });
						  	      }
						  	      else
						  	      {
						  	    	  // Same steps as the branch above, but for the stop whose
						  	    	  // IsMyRoute is 1.
						  	    	  final ListOfTransportationShowOnMap   newliveroutesearch = showonmapArrayData.getListoftransportationshowonmap().get(mypos);
								  	  
						  	    	  Transportation_ShowOnMap1.this.runOnUiThread(new Runnable() {
						  	    	  @Override
						  	    	public void run() {
						  	    		  stopprogressdialog();
						  	    		  drivername.setText(newliveroutesearch.getDriverName());
							  	    	  textphoneno.setText(newliveroutesearch.getDriverCUG());
							  	    	  textbustime.setText(newliveroutesearch.getPickupTime());
							  	    	  if(newliveroutesearch.getIsPendingRequest().equalsIgnoreCase("true"))
							  	    	  {
							  	    		  forpendingrequest=false;
							  	    		  TextView01.setText("PENDING FOR APPROVAL");
							  	    	  }
							  	    	  else
							  	    	  {
							  	    		forpendingrequest=true;
							  	    		  TextView01.setText("CHANGE PICKUP POINT");
							  	    	  }
							  	    	  
							  	    	  
								  	    	  if(status==ConnectionResult.SUCCESS)
								  	    	      {
								  	    			  drawofficeroute();
								  	    			 
								  	    		  }
								  	    	      else
								  	    	      {
								  	    	    	  Log.d("service google","google play service not available in this device...");
								  	    	      }
						  	    	    	
							  	    	}
						  	    	  });
						  	      }
						  	} 
						  	
						   catch (JsonSyntaxException | IndexOutOfBoundsException | NullPointerException e) 
						   {
						      e.printStackTrace();
						      Transportation_ShowOnMap1.this.runOnUiThread(new Runnable() {
									
									public void run() {
										stopprogressdialog();
									}
							   		});
						   }
					}
				});
	    		t.start();
	    	  }
	    	  else
	    	  {
	    		  dialogboxshow("Message", "Please check your internet connection",this);
	    	  }
	    }
	  
	    /**
	     * Polls the bus position once and moves the bus marker there. While refreststart is true,
	     * every poll on the UI thread starts the next one, including after a JSON error, so the
	     * loop has no delay between requests. It ends only when the Stop button, onResume or
	     * onDestroy sets refreststart to false.
	     */
	    public void refreshmyroute()
	    {
	    	 // As in webserviceis, a lost network shows the message dialog. If that happens during
	    	 // a chained poll, the chain ends there.
	    	 if ((ConstantData.isNetworkAvailable(Transportation_ShowOnMap1.this)) == true) 
	    	  {
	    		// Set before the thread starts. It is cleared either on the early return or as the
	    		// first step of the UI runnable, before any chained call sets it again.
	    		pollpending=true;
	    		Thread t=new Thread(new Runnable() {
					
					public void run() {
						// Always uses the first stop's route number and vehicle, not the stop
						// found by the IsMyRoute search. The poll is skipped while
						// showonmapArrayData is not loaded or is empty.
						if(showonmapArrayData==null || showonmapArrayData.getListoftransportationshowonmap()==null || showonmapArrayData.getListoftransportationshowonmap().isEmpty())
						{
							pollpending=false;
							return;
						}
						final ListOfTransportationShowOnMap   newliveroutesearch = showonmapArrayData.getListoftransportationshowonmap().get(0);
						// A blocking request on this worker thread, for the first stop's route
						// number and vehicle.
						final String json1temp = new UserFunctions().transportationLiveRouteString("LiveRoute", ConstantData.loginuser.UserID,
    		 	  	    			ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,newliveroutesearch.getRouteNumber(), newliveroutesearch.getVehicleID());
						Log.d("final json 1 value",json1temp.toString());
						Transportation_ShowOnMap1.this.runOnUiThread(new Runnable() {
	    		 	  	    		
	    		 	  	    		@Override
	    		 	  	    		public void run() {
										   // Cleared before the chained call below, so that the
										   // call's own pollpending=true is the value left in
										   // place.
										   pollpending=false;
										   // Without Play services, no further poll is chained
										   // here, even while refreststart is true.
										   if(GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext())== ConnectionResult.SUCCESS)
										      {
					                        	   JSONArray jArray;
												try {
													// The LiveRoute response is parsed as a JSON array
													// of position objects.
													jArray = new JSONArray(json1temp);
													Log.d("json jArray",jArray.toString());
													// Only the first element of the LiveRoute array is
													// read. Its Latitude and Longitude are strings, and
													// a non-numeric value throws NumberFormatException,
													// which is handled with the JSONException below.
													JSONObject jObject = new JSONObject(jArray.getString(0));
													final double latitude = Double.parseDouble(jObject.getString("Latitude")); 
													final double longitude = Double.parseDouble(jObject.getString("Longitude")); 
					                            	   LatLng tree = new LatLng(latitude,longitude);
					                            	   latLngnew=tree;
					                            	   BitmapDescriptor bitmapMarker1 = BitmapDescriptorFactory.fromResource(R.drawable.bus);
					                            	  try
					                            	  {
					                            		  // The old position is saved before the marker is
					                            		  // removed, so that the bearing can be computed. On
					                            		  // the first poll there is no marker, latLngold stays
					                            		  // null and the marker is not rotated.
					                            		  if(marker!=null)
						                            	  {
					                            			  latLngold=marker.getPosition();
							                            	  marker.remove();
						                            	  }
					                            	  }
					                            	  catch(Exception e)
					                            	  {
					                            	  }
					                                   
					                                    MarkerOptions markerOptions = new MarkerOptions();
					                                    markerOptions.position(tree);
					                                    if(latLngold!=null)
					                                    {
					                                    	 try {
							                            	   Log.d("andle is : ", "angle is : "+getAngleTwoPoint(latLngold,latLngnew));
							                            	   // Example: old (0,0) and new (0,1) give a bearing of
							                            	   // 90, so the bus icon is turned 90 degrees clockwise
							                            	   // to face east.
							                            	   markerOptions.rotation((float) getAngleTwoPoint(latLngold,latLngnew));
			 	  	    		 	  	    		 	  	    		 } 
			 	  	    		 	  	    		 	  	    		 catch (Exception e1) 
			 	  	    		 	  	    		 	  	    		 { 
			 	  	    		 	  	    		 	  	 }
					                                    }
					                                    
					                                    markerOptions.title("Marker Demo");
					                                    markerOptions.icon(bitmapMarker1);
					                                    marker = googleMap.addMarker(markerOptions);
					                                    // The camera follows the bus and keeps the current
					                                    // zoom level.
					                                    CameraUpdate center =
					                                            CameraUpdateFactory.newLatLng(tree);
					                                    googleMap.animateCamera(center);
					                                    // Chains the next poll right away from the UI
					                                    // thread. There is no delay between requests.
					                                    if(refreststart)
			  			 						          {
			 	  	    		 	  	    		 		  refreshmyroute();
			  			 						          }
												} 
												catch (JSONException | NumberFormatException e) 
												{
													e.printStackTrace();
													if(refreststart)
			  			 						     {
			 	  	    		 	  	    		 		  refreshmyroute();
			  			 						         }
												}
										      }
				                              else
				                              {
				                            	  Log.d("service google","google play service not available in this device...");
				                              }
	    		 	  	    		}
	    		 	  	    	
	    		 	  	    });
						
					}
				});
	    		t.start();
	    	 
	    	  }
	    	 else
	    	  {
	    		  dialogboxshow("Message", "Please check your internet connection",this);
	    	  }
	    }
	    	  
	    
	    /**
	     * Fetches one directions segment in its own AsyncTask and draws it. islast is "1" only for
	     * the final segment. On current Android versions, AsyncTask.execute runs tasks one at a
	     * time on a shared serial executor, so segments finish in the order drawofficeroute issues
	     * them.
	     */
	    private void drawRoute(final String url,final String islast){
			try
			{
				AsyncTask<String, Void, String> latLongMarkerASync = new AsyncTask<String, Void, String>() {
	
					// Holds urls[1] for the UI runnable and for onPostExecute, which receives it
					// as the task result.
					String islasts;
					@Override
					protected String doInBackground(String... urls) {
						HttpClient httpClient = new DefaultHttpClient();
						try {
							Log.i("google url", urls[0]);
							islasts=urls[1];
							// Sends a POST with an empty JSON body to the directions URL.
							HttpPost httpPost = new HttpPost(urls[0]);
							httpPost.setHeader("Content-type", "application/json");

							StringEntity input = new StringEntity("");
							input.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE,
									"application/json"));
							httpPost.setEntity(input);
							HttpResponse httpResponse = httpClient.execute(httpPost);
							// A non-200 status draws nothing, but islasts is still returned, so
							// onPostExecute runs as usual.
							if (httpResponse.getStatusLine().getStatusCode() == 200) 
							{
								String result = EntityUtils.toString(httpResponse.getEntity());
								Log.i("iEmergency", "route responce=>" + result);
								 List<List<HashMap<String, String>>> routes=null;
									
									try{
										JSONObject jObject = new JSONObject(result);
								         // Only a status of OK is drawn. Any other status takes
								         // the else branch below, which draws nothing.
								         String statusstring = jObject.getString("status");
								         if(statusstring.equalsIgnoreCase("OK"))
								         {
								        	
								        	 try {
									         		// The result is read below as a list of paths. Each
									         		// path is a list of maps whose "lat" and "lng"
									         		// values are numeric strings.
									         		routes = JSONPARSE.parse(jObject);
											} catch (Exception e) {
												e.printStackTrace();
											}
								        	 	if(routes.size()>0)
													{
													final List<List<HashMap<String, String>>> resultroutes;
													resultroutes=routes;
												Transportation_ShowOnMap1.this.runOnUiThread(new Runnable() {
														
														@Override
														public void run() {
															ArrayList<LatLng> points = null; 
									  				 		PolylineOptions lineOptions = null;
									  				 		List<List<HashMap<String, String>>> Routes;
									  				 	Routes=resultroutes;
									  				// traversing through routes
											  				for (int i = 0; i < Routes.size(); i++) {
											  					points = new ArrayList<LatLng>();
											  					lineOptions = new PolylineOptions();
											  					List<HashMap<String, String>> path = Routes.get(i);
	
											  				// traversing through points
											  				for (int j = 0; j < path.size(); j++) {
											  					HashMap<String, String> point = path.get(j);
	
											  					double lat = Double.parseDouble(point.get("lat"));
											  					double lon = Double.parseDouble(point.get("lng"));
											  					LatLng position = new LatLng(lat, lon);
	
											  					points.add(position);
											  				}
											  				lineOptions.addAll(points);
											  				// Width is in screen pixels, so the line is 2 px
											  				// wide and black.
											  				lineOptions.width(2);
											  				lineOptions.color(Color.BLACK);
											  				}googleMap.addPolyline(lineOptions);
											  				// Only the final segment adds the stop markers and
											  				// fits the camera, after its own polyline is drawn.
											  				if(islasts.equalsIgnoreCase("1"))
															{	
																   	  
																// LatLngBounds.Builder.build throws
																// IllegalStateException when no point was included,
																// which is why the camera move below is guarded by
																// anyStop.
																LatLngBounds.Builder builder = new LatLngBounds.Builder();
																List<ListOfTransportationShowOnMap> showandroute;
																showandroute=showonmapArrayData.getListoftransportationshowonmap();
																		  		boolean anyStop=false;
																		  		for (int i = 0; i < showandroute.size(); i++) 
																		  		{
																		  			// A stop with an unparsable coordinate is skipped.
																		  			double latitude=0,longitude=0;
																		  			
		  																			try{
																		  			latitude=Double.parseDouble(showandroute.get(i).getLatitude());
																		  			longitude=Double.parseDouble(showandroute.get(i).getLongitude());
																					}catch(Exception e){continue;}
			  																		LatLng latLng = new LatLng(latitude, 
		  																			longitude);
			  																		builder.include(latLng);
			  																		anyStop=true;
			  																		// Red default marker titled with the stop name.
			  																		// These markers are not kept, so they stay on the
			  																		// map along with the bus marker.
			  																		googleMap.addMarker(new MarkerOptions().position(latLng).title(showandroute.get(i).getStationName()).icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));
			  	
																		  		}
																		  		if(anyStop) {
																		 CameraUpdate center =
																				    CameraUpdateFactory.newLatLngBounds(builder.build(), 10);
																		  		googleMap.moveCamera(center);
																		  googleMap.animateCamera(center);
																		  		}
															}
														}
													});
									         		}
								         }
								         else
								         {
								        	 runOnUiThread(new Runnable() {
										 			public void run() {
														 new Handler(Looper.getMainLooper()).post(new Runnable() {
														    	 
														    	    @Override
														    	    public void run() {
														    	    }
														    	});
										 			}
								        	 });
								        	
								         }
								}catch(JSONException e){
									e.printStackTrace();
									Log.i("iemergancy", "route parssing="+e.toString());
								}
							}
						} catch (Exception e) {
							new Handler(Looper.getMainLooper()).post(new Runnable()
					            	{
					            	    @Override
					            	    public void run() 
					            	    {
					            	    }
					            	});
							Log.i("iemergancy", "drawroot failed=>"+e.toString());
						}
						finally
						{
							// Each task creates its own client, and shutdown releases that
							// client's connections whatever the outcome.
							httpClient.getConnectionManager().shutdown();
						}
						// This value is passed to onPostExecute, which decides from it whether to
						// hide the busy dialog.
						return islasts;
	
	
					}
					@Override
					protected void onPreExecute() {
						// Every segment dismisses and reshows the dialog, but only the final one
						// hides it, so the dialog stays up until the last segment's task finishes.
						startprogressdialog();
						super.onPreExecute();
					}
					@Override
					protected void onPostExecute(String islasts) {
						// Because the tasks run in order, the task carrying "1" finishes after all
						// the others.
						if(islasts.equalsIgnoreCase("1"))
						{
							stopprogressdialog();
						}
						
						super.onPostExecute(islasts);
					}
				};
	
				latLongMarkerASync.execute(url,islast);
			}catch(Exception e)
			{}
		}
	    /**
	     * N stops give N-1 segments. For example, stops A, B and C send A→B with "0" and then B→C
	     * with "1". With fewer than two stops, no request is sent and no stop markers are drawn.
	     */
	    private void drawofficeroute() {
	    	if(showonmapArrayData.getListoftransportationshowonmap()!=null)
	  	  	 {
	  	  	
				List<ListOfTransportationShowOnMap> temp=showonmapArrayData.getListoftransportationshowonmap();
				if(temp.size()>=2)
	  	    	{
		  	    	for(int i=1;i<temp.size();i++)
		  	    	{
		  	    		String sourcelatlong=temp.get(i-1).getLatitude();
		  	    		String sourcelatlongl=temp.get(i-1).getLongitude();
		  	    		String destlatlong=temp.get(i).getLatitude();
		  	    		String destlatlongl=temp.get(i).getLongitude();
		  	    		String latesttab="0";
		  	    		if(i==temp.size()-1)
		  	    		{
		  	    			latesttab="1";
		  	    		}
		  	    	// The latitude and longitude strings from the response are inserted into the
		  	    	// directions URL as they are.
		  	    	String url ="http://maps.googleapis.com/maps/api/directions/json?origin="+sourcelatlong+","+sourcelatlongl+"&destination="
		  				+destlatlong+","+destlatlongl+"&sensor=false";
					
		  	    	drawRoute(url,latesttab);
		  	    	}
	  	    	}
	  	  	 }
	    }
	   
	    /**
	     * Returns a marker rotation in degrees from center to target, in the range [0, 360). The
	     * atan2 gives a bearing measured clockwise from north, which is normalised to [0, 360).
	     * A target due east therefore gives 90, and a target due north gives 0. The latitude and
	     * longitude degree values from LatLng are converted to radians for the sin and cos calls.
	     */
	    public double getAngleTwoPoint(LatLng center, LatLng target) 
	    {
	        // atan2(y, x) returns radians in (-π, π]. Here y is the east component and x the north
	        // component of the direction from center to target.
	        double angle = (Math.atan2(
	                Math.sin(Math.toRadians(target.longitude - center.longitude)) * Math.cos(Math.toRadians(target.latitude)),
	                Math.cos(Math.toRadians(center.latitude)) * Math.sin(Math.toRadians(target.latitude)) - Math.sin(Math.toRadians(center.latitude))
	                        * Math.cos(Math.toRadians(target.latitude))
	                        * Math.cos(Math.toRadians(target.longitude - center.longitude))));
	        angle = Math.toDegrees(angle);
	        // Example: an angle of -90 for a target due west becomes (-90 + 360) % 360 = 270. An
	        // angle of 90 stays 90.
	        angle = (angle + 360) % 360;
	        return angle;
	    }
	    /**
	     * Builds a new, cancellable message dialog on each call. Its OK button dismisses it. A
	     * failed show, for example on a finishing activity, is only printed.
	     */
	    public void dialogboxshow(String title,String message,Context context)
	    {
	    	final  Dialog dialog=new Dialog(context);
	    	  dialog.setCancelable(true);
	    	  dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    	  dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	    	  dialog.setContentView(R.layout.nodatadialogbox);
	    	  TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
	    	  TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
	    	  Button  okbutton=(Button)dialog.findViewById(R.id.okbutton);
	    	  message_title_is.setText(title);
	    	  message_is.setText(message);
	    	  okbutton.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
	    	  try
	    	   	{
	    	   	
	    		  dialog.show();
	    	   	}
	    	   	catch(Exception e)
	    	   	{
	    		e.printStackTrace();
	    	   	}
	    	
	    }
	    @Override
		    protected void  onActivityResult(int requestCode, int resultCode, Intent data) 
		    {
			 // A SWITCHTAB result from any screen opened here is passed up by finishing this
			 // screen with the same code.
			 if(resultCode == ConstantData.SWITCHTAB)
		   {   
			 	
		   			this.setResult(ConstantData.SWITCHTAB);
		   			Transportation_ShowOnMap1.this.finish();
		   	} 
			 // The 159 result switches the current tab activity to ConstantData.SUBTAB.
			 // ConstantData.CurrentTabActivity must be a TransportationTab for this cast to
			 // succeed.
			 if(resultCode == 159)
			 {
			 	Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
				((TransportationTab)ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
			 }
			 super.onActivityResult(requestCode, resultCode, data);
		 }

		@Override
		public void onMapReady(GoogleMap googleMap1) {
			// Stores the map for later drawing. setMyLocationEnabled needs a location permission
			// to have been granted, or it throws SecurityException.
			googleMap=googleMap1;
			googleMap.setMyLocationEnabled(true);
	     	googleMap.getUiSettings().setZoomControlsEnabled(false);
	        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
	        googleMap.getUiSettings().setCompassEnabled(true);
	        googleMap.getUiSettings().setRotateGesturesEnabled(true);
	        googleMap.getUiSettings().setZoomGesturesEnabled(true);
	        // Same starting point and zoom level 12 as the camera step in onCreate.
	        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.292248, 70.795566),12));
			
		}
}
