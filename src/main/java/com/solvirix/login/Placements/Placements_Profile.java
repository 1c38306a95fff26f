/*
 * Runs a screen where a signed-in student picks a preferred job region and up to five company
 * names, then sends them to the server. Each time the screen resumes it reloads login data, clears
 * the fields and calls resetspinnerlocation, which fills the region spinner and then calls
 * resetcompanyname to load the saved preferences and select the saved region. Every server call
 * blocks on a plain Thread and posts its result back with runOnUiThread, while the shared
 * progressbarfull overlay covers the wait. A separate chain, GetResumePathforresumeid, then
 * DownloadFileFromURL, then removedownloadfilefromurl, looks up a resume, saves it to external
 * storage and sends a notice for it.
 */
package com.solvirix.login.Placements;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfPlacementGetStudPreferedLocation;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;
import com.ipaulpro.afilechooser.utils.FileUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Placements_Profile extends AppCompatActivity {
	
    /**
     * Used only as the log tag when a chosen file's Uri is logged in onActivityResult.
     */
    private static final String TAG = "FileChooserExampleActivity";
    
    /**
     * submitplacement compares each company field against its default, ignoring case; a field that
     * still matches is sent as two double-quote characters instead of its text.
     */
    private static final String COMPANY1EDITTEXT_DEFAULT= "COMPANY NAME 1";
    private static final String COMPANY2EDITTEXT_DEFAULT= "COMPANY NAME 2";
    private static final String COMPANY3EDITTEXT_DEFAULT= "COMPANY NAME 3";
    private static final String COMPANY4EDITTEXT_DEFAULT= "COMPANY NAME 4";
    private static final String COMPANY5EDITTEXT_DEFAULT= "COMPANY NAME 5";
    /**
     * Managed-dialog id passed to showDialog and dismissDialog; it must stay final with a constant
     * initializer because onCreateDialog uses it as a case label.
     */
    public final int progress_bar_type = 0;
    /**
     * Written on the worker thread in GetResumePathforresumeid and read inside the runnable it
     * posts, which starts the download.
     */
    private static String file_url;
    /**
     * A single busy overlay shared by every network call; startprogressdialog and
     * stopprogressdialog are its only show and hide points.
     */
    private Dialog progressbarfull;
    TextView maintopicname;
    LinearLayout buttonback;
    ImageView buttonhome,buttonmenu;
    TextView buttoncancel;
    Spinner spinnerpreferedlocation;
    EditText textcompanyname1;
    EditText textcompanyname2;
    EditText textcompanyname3;
    EditText textcompanyname4;
    EditText textcompanyname5;
    TextView textlocationtext;
    Button btnplacementsubmit;
    Context finalcontext;
    /**
     * Both start as "0" in onCreate and are overwritten by resetcompanyname; RESUMEID is sent back
     * by submitplacement, and resumefileextension gets a leading dot when loaded.
     */
    String RESUMEID,resumefileextension;
    /**
     * Stays empty until the spinner's selection listener sets it; submitplacement reads it on the
     * worker thread when the request is built, not when the button is tapped.
     */
    String RegionID = "";
    /**
     * Set to "I" in onCreate and sent unchanged with every submit; no other code here assigns it.
     */
    String PRMODE;
    /**
     * Assigned on the worker thread in resetspinnerlocation and read on the UI thread by the
     * spinner listener and by resetcompanyname, which runs only after this assignment.
     */
    private ListSuccessOfPlacementGetStudPreferedLocation locationSuccessArrayData;
    /**
     * Ties the chooser started in showChooser to its result branch in onActivityResult.
     */
    private static final int REQUEST_CODE = 6384;
    /**
     * Created in onCreateDialog and updated by onProgressUpdate during a download.
     */
    ProgressDialog pDialog;
    /**
     * The web path is stored when a resume path is found, and the local path is stored after the
     * remove notice has been sent.
     */
    String filepathStoretempforweb,filepathStoretempforsdcard;
    private PowerManager pm;
    /**
     * Acquired in onCreate and again in onResume when not held, and released in onPause, so the
     * screen stays on only while this activity is in front.
     */
    private PowerManager.WakeLock wakeLock;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.placements_profile);
		
		// Records in shared static state which screen is open.
		ConstantData.WHICHSCREENOPEN = "Placements_Profile";
		
		finalcontext =this;
		
		// Keep the screen awake
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen and keyboard lit at full brightness while held.
        wakeLock = this.pm.newWakeLock( PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // Because of this first acquire, the isHeld check in onResume skips a second acquire on
        // the first launch.
        wakeLock.acquire();
        
     	// This is Dialog for Full Screen in Progreess for Application Busy
		progressbarfull = new Dialog(this); 
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable, so the user cannot dismiss the overlay while a request is running; only
		// stopprogressdialog closes it.
		progressbarfull.setCancelable(false);
		// The overlay is built here but left hidden until a request starts.
		stopprogressdialog();
		
		
		maintopicname = (TextView) findViewById(R.id.maintopicname);
       
        maintopicname.setText("PROFILE");
       
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // Back and cancel are hidden, so the user leaves through home, menu or the system back
        // key.
        buttonback.setVisibility(View.INVISIBLE);
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);
        
        
        buttonhome.setOnClickListener(new OnClickListener() 
        {
            public void onClick(View v) 
            {
            	Intent i = new Intent(Placements_Profile.this,InfoActivity.class);
        		// CLEAR_TOP removes any screens above an existing InfoActivity, and finish closes
        		// this one too.
        		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        		i.putExtra("MENUCANCEL", "No");
        		startActivity(i);
        		finish();
            }
        });
        buttonmenu.setOnClickListener(new OnClickListener() 
        {
           public void onClick(View v) 
           {
            	Intent i = new Intent(Placements_Profile.this,MenuHome.class);
        		i.putExtra("BACK","Yes");
        		// Opened for a result with CLOSEACTIVITY so onActivityResult can decide whether
        		// this screen also closes when the menu returns.
        		startActivityForResult(i, ConstantData.CLOSEACTIVITY);
        		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
           }
        });

        RESUMEID="0";
        resumefileextension="0";
        // Initial values, used until resetcompanyname loads the student's saved preferences.
        PRMODE="I";
        
        spinnerpreferedlocation = (Spinner) findViewById(R.id.spinnerpreferedlocation);
        textcompanyname1 = (EditText) findViewById(R.id.textcompanyname1);
        textcompanyname2 = (EditText) findViewById(R.id.textcompanyname2);
        textcompanyname3 = (EditText) findViewById(R.id.textcompanyname3);
        textcompanyname4 = (EditText) findViewById(R.id.textcompanyname4);
        textcompanyname5 = (EditText) findViewById(R.id.textcompanyname5);
        
        textlocationtext = (TextView) findViewById(R.id.textlocationtext);
        btnplacementsubmit = (Button) findViewById(R.id.btnplacementsubmit);
        
        // A one-entry placeholder list that resetspinnerlocation replaces once the server's
        // regions arrive.
        List<String> list = new ArrayList<String>();
        list.add("GUJARAT");
      
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Placements_Profile.this,R.layout.simple_spinner_item,list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerpreferedlocation.setAdapter(dataAdapter);
        
        btnplacementsubmit.setOnClickListener(new OnClickListener() 
        {
            public void onClick(View v) 
            {
            		try{
                		// When no view has focus, getCurrentFocus returns null and
                		// hideSoftKeyboard throws; the catch lets the submit go ahead anyway.
                		hideSoftKeyboard(getCurrentFocus());
                    }catch(Exception ex){
                    	ex.printStackTrace();
                    }
            		submitplacement();
            }
        });

	}

	/**
	 * Dismissing before showing keeps repeated calls from stacking, and swallowed exceptions let a
	 * call made while the window is gone pass silently.
	 */
	public void startprogressdialog(){
		try{
			progressbarfull.dismiss(); 
		}catch(Exception e){}
		try{
			progressbarfull.show(); 
		}catch(Exception ex){}
	}
	
	public void stopprogressdialog(){
		// Checked because the overlay is created in onCreate and this can be called before it
		// exists.
		if(progressbarfull != null){
			try{
				progressbarfull.dismiss();
		   }catch(Exception ex){
			   ex.printStackTrace();
		   }
		}
	}

   /**
    * Opens the system picker for any content type; if no app can handle it,
    * ActivityNotFoundException is caught and nothing happens.
    */
   private void showChooser() {
       // Use the GET_CONTENT intent from the utility class
       Intent target = FileUtils.createGetContentIntent();
       // Create the chooser Intent
       Intent intent = Intent.createChooser(
               target, getString(R.string.chooser_title));
       try {
           startActivityForResult(intent, REQUEST_CODE);
       } catch (ActivityNotFoundException e) {
       }
   }
   
   /**
    * Loads the student's selectable regions; the UI-thread step then rebuilds the spinner and
    * chains into resetcompanyname, so both loads run in a fixed order.
    */
   public void resetspinnerlocation()
	{
		if(ConstantData.isNetworkAvailable(this))
		{
			startprogressdialog();
           	 final String prGRSDKUCitystr="GetStudPreferedLocation";
           	 // Credentials are read on the UI thread before the thread starts; onResume reloads
           	 // ConstantData.loginuser just before calling this.
           	 final String user_id = ConstantData.loginuser.UserID;
       		 final String finalapikey = ConstantData.loginuser.FinalAPIKEY;
       		 final String logintype = ConstantData.loginuser.LoginType;
             
			 Thread getData=new Thread()
				{
	   		    	public void run() 
	   		    	{
	   		    		final UserFunctions userFunction = new UserFunctions();
	   		    		// Blocking network call, which is why it runs on this worker thread and
	   		    		// not the UI thread.
	   		    		final String jsonresponcetemp1 = userFunction.placementCommonString(prGRSDKUCitystr,user_id,finalapikey,logintype);

	   		    		Log.d("final json 1 value",jsonresponcetemp1.toString());
	   		    		
	   		    		 String jsonresponcetemp=null;
	   		    		 
	   		    		 // Wrap the returned array so Gson can map it onto the list holder
	   		    		 jsonresponcetemp = "{\"listofplacementgetstudpreferedlocation\":" + jsonresponcetemp1+"}"; 
	   		        	
		   		    	Log.d("final json 1 value temp",jsonresponcetemp);
		   		         
			    		try{
				    		 // Only fields marked with @Expose in the holder classes are filled.
				    		 Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
		   		            locationSuccessArrayData=gson.fromJson(jsonresponcetemp, ListSuccessOfPlacementGetStudPreferedLocation.class);
				    		runOnUiThread(new Runnable() {
				                public void run() 
				                {
				                	// A null list means the key or array was missing; the
				                	// placeholder adapter then stays, but the overlay is still
				                	// closed and the company load still runs.
				                	if(locationSuccessArrayData.getListofplacementgetstudpreferedlocation() != null)
				                	{
				                		List<String> list = new ArrayList<String>();
				                		// Names are added in server order, so spinner position i
				                		// is list index i; the selection listener and the region
				                		// search in resetcompanyname rely on this.
				                		for(int i=0;i<locationSuccessArrayData.getListofplacementgetstudpreferedlocation().size();i++){
				                			list.add(locationSuccessArrayData.getListofplacementgetstudpreferedlocation().get(i).getRegionName());
				                		}
				                		ArrayAdapter<String>  dataAdapter = new ArrayAdapter<String>(Placements_Profile.this.finalcontext,R.layout.simple_spinner_item,list);
				                		dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
				                		spinnerpreferedlocation.setAdapter(dataAdapter);
				                		
				                		spinnerpreferedlocation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
				                			   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				                				   	// With position as the index, the chosen entry's id
				                				   	// goes to RegionID for the next submit and its
				                				   	// location text is shown under the spinner.
				                				   	RegionID = locationSuccessArrayData.getListofplacementgetstudpreferedlocation().get(position).getRegionID();
				                				   	textlocationtext.setText(locationSuccessArrayData.getListofplacementgetstudpreferedlocation().get(position).getLocationText());
				                			   }

				                			   @Override
				                			   public void onNothingSelected(AdapterView<?> parent) {
				                			   }
				                		});
				                	}
				                	stopprogressdialog();
				                	// Called only after the region list has been stored, so
				                	// resetcompanyname can match the saved region against it.
				                	resetcompanyname();
				                }
				            });
				            
				    	}catch(JsonSyntaxException e){
				    		e.printStackTrace();
				    		runOnUiThread(new Runnable() {
				                public void run() 
				                {
				                	stopprogressdialog();
				                }
				            });
				    	}
	   		    	}
	   		    };
			    getData.start();
			}
		else
		{
			// Without a network the request is skipped and a message dialog is shown.
			dialogboxshow("Message","Please check your internet connection",this);
		}
	}

	/**
	 * Fetches the saved job preference, fills the five company fields, stores the resume id and
	 * extension, and selects the saved region in the spinner.
	 */
	public void resetcompanyname()
	{
		if(ConstantData.isNetworkAvailable(this))
		{
			startprogressdialog();
               	 final String prGRSDKUCitystr="GetStudentJobPreference";
               	 final String user_id = ConstantData.loginuser.UserID;
           		 final String finalapikey = ConstantData.loginuser.FinalAPIKEY;
           		 final String logintype = ConstantData.loginuser.LoginType;
                 
    			 Thread getData=new Thread()
    				{
    		   		    public void run() 
    		   		    {
    		   		    	final UserFunctions userFunction = new UserFunctions();
    		    	 		final String jsonresponcetemp1 = userFunction.placementCommonString(prGRSDKUCitystr,user_id,finalapikey,logintype);
	    			 		Log.d("final json 1 value",jsonresponcetemp1.toString());

	    			 		// Parsing runs on the UI thread because it writes straight into views
	    			 		// and fields the spinner also uses.
	    			 		final Runnable poplateprofiledata = new Runnable() 
	    		   		    {
			    		       public void run() 
			    		       {
			    		    	   	  // Closed before parsing starts, so a JSONException or an
			    		    	   	  // early return still leaves the overlay hidden.
			    		    	   	  stopprogressdialog();
			    		    	   	  
				    		    	  try {
				    		    		  JSONArray jArray = new JSONArray(jsonresponcetemp1);
										  
				    		    		  Log.d("json jArray",jArray.toString());
										  
										  int i=0,j=0;
										  
										  // Only the first array element is read. Example:
										  // [{"Company1":"A",...,"ResumeId":"42","JobRegionId":"3","Extention":"pdf"}]
										  // fills the fields, sets RESUMEID to "42" and the
										  // extension to ".pdf".
										  JSONObject jback=new JSONObject(jArray.getString(i));
										  // getString throws JSONException when a key is missing;
										  // the fields set before that point keep their new values
										  // and the rest are skipped.
										  textcompanyname1.setText(jback.getString("Company1"));
										  textcompanyname2.setText(jback.getString("Company2"));
										  textcompanyname3.setText(jback.getString("Company3"));
										  textcompanyname4.setText(jback.getString("Company4"));
										  textcompanyname5.setText(jback.getString("Company5"));
										  
										  RESUMEID = jback.getString("ResumeId");
										  
										  String REGIONID = jback.getString("JobRegionId");
										  // The leading dot lets the value be appended straight to
										  // the resume id when the downloaded file is named, e.g.
										  // "42" plus ".pdf".
										  resumefileextension = "."+jback.getString("Extention");
										  
										  if(locationSuccessArrayData.getListofplacementgetstudpreferedlocation() == null)
										  {
											  return;
										  }
										  
										  // Linear search with a case-insensitive id compare; j
										  // ends at the first match, or at the list size when
										  // nothing matches.
										  for(j=0;j<locationSuccessArrayData.getListofplacementgetstudpreferedlocation().size();j++)
										  {
											  if(locationSuccessArrayData.getListofplacementgetstudpreferedlocation().get(j).getRegionID().equalsIgnoreCase(REGIONID) == true)
											  {
												  break;
											  }
										  }
										  
										  // No matching region found
										  if(j >= locationSuccessArrayData.getListofplacementgetstudpreferedlocation().size())
										  {
											  j = -1;
										  }
										  
										  if(j != -1)
										  {
											  // Only a found index is applied; for -1 the spinner
											  // keeps its current selection.
											  spinnerpreferedlocation.setSelection(j);
										  }
										  
									} catch (JSONException e) {
										e.printStackTrace();
									}
			    		       }
		    		   		};
    		   		    
    		   		    	// Posts the parse back because views may only be touched on the UI
    		   		    	// thread.
    		   		    	runOnUiThread(poplateprofiledata);
    		   		    }
    		   		};
    		    getData.start();

	    	}
		else
		{
			dialogboxshow("Message","Please check your internet connection",this);
		}
	}

    /**
     * Asks the server for the resume file's location; when the reply is a JSON array, its path
     * becomes a download URL and DownloadFileFromURL is started.
     */
    public void GetResumePathforresumeid(final String prResumeIdis)
    {
    	if(ConstantData.isNetworkAvailable(this))
		{
				startprogressdialog();
               	 final String prGRSDKUCitystr="GetResumePath";
               	 final String user_id = ConstantData.loginuser.UserID;
           		 final String finalapikey = ConstantData.loginuser.FinalAPIKEY;
           		 final String logintype = ConstantData.loginuser.LoginType;
                 
           		 final String prResumeId = prResumeIdis;
           		 
    			 	Thread getData = new Thread(new Runnable() 
    			 	{
    		   		    public void run() 
    		   		    {
    		   		    	final UserFunctions userFunction = new UserFunctions();
    		   		    	final String jsonresponcetemp1 = userFunction.placementGetResumePathAndDeletePathString(prGRSDKUCitystr,user_id,finalapikey,logintype,prResumeId);

    		   		    	Log.d("JSON Resume File",jsonresponcetemp1);
    		   		    	
    		   		    	// Any reply that does not start with '[' is treated as no result, and
    		   		    	// only the overlay is closed.
    		   		    	if(jsonresponcetemp1.substring(0, 1).equalsIgnoreCase("["))
    		   		    	{
    		   		    		// Cuts the text between the 14-character prefix [{"FilePath":" and
    		   		    		// ","ResumeId":, so FilePath must be the first key. Example:
    		   		    		// [{"FilePath":"abcdefhost/r.pdf","ResumeId":7}] gives
    		   		    		// abcdefhost/r.pdf.
    		   		    		String filepath = jsonresponcetemp1.substring(jsonresponcetemp1.indexOf("[{\"FilePath\":\"")+14 ,jsonresponcetemp1.indexOf("\",\"ResumeId\":"));
    		   		    		filepathStoretempforweb = filepath;
    		   		    		
    		   		    		// Copied into a final local so the UI runnable can pass it to the
    		   		    		// task.
    		   		    		final String fileExtensionResume=resumefileextension;
    		   		        	
    		   		        	file_url ="http://"+filepath.substring(6, filepath.length());
    		   		        	
    		   		        	Log.d("File path",filepath+"\n"+file_url);
    	    		   		    runOnUiThread(new Runnable() {
    	    		                public void run() {
    	    		                	stopprogressdialog();
    	    		                	// Started on the UI thread, as AsyncTask requires; the
    	    		                	// order url, resume id, extension matches f_url[0],
    	    		                	// f_url[1] and f_url[2] in doInBackground.
    	    		                	new DownloadFileFromURL().execute(file_url,prResumeId,fileExtensionResume);
    		   		        		}
    		   		        	});
    		   		    	}
    		   		    	else
    		   		    	{
    		   		    		runOnUiThread(new Runnable() {
    	    		                public void run() {
    	    		                	stopprogressdialog();
    		   		        		}
    		   		        	});
    		   		    	}
    		   		    }
    		   		});
    			 	
    		    getData.start();
	    	}
		else{
			dialogboxshow("Message","Please check your internet connection",this);
		}
    }
    
	/**
	 * Sends the region, five company names, mode and resume id as an insert-or-update request,
	 * then shows a success or failure dialog.
	 */
	public void submitplacement()
	{
		if(ConstantData.isNetworkAvailable(this))
		{
			startprogressdialog();
           	 	final String user_id = ConstantData.loginuser.UserID;
       		 	final String finalapikey = ConstantData.loginuser.FinalAPIKEY;
       		 	final String logintype = ConstantData.loginuser.LoginType;
       		 	
       		 	// Example: a field still reading "company name 1" in any letter case is sent as
       		 	// two double-quote characters; any other text, empty included, is sent as typed.
       		 	final String company1 = textcompanyname1.getText().toString().equalsIgnoreCase(COMPANY1EDITTEXT_DEFAULT) ? "\"\"" : textcompanyname1.getText().toString();
       		 	final String company2 = textcompanyname2.getText().toString().equalsIgnoreCase(COMPANY2EDITTEXT_DEFAULT) ? "\"\"" : textcompanyname2.getText().toString();
       		 	final String company3 = textcompanyname3.getText().toString().equalsIgnoreCase(COMPANY3EDITTEXT_DEFAULT) ? "\"\"" : textcompanyname3.getText().toString();
       		 	final String company4 = textcompanyname4.getText().toString().equalsIgnoreCase(COMPANY4EDITTEXT_DEFAULT) ? "\"\"" : textcompanyname4.getText().toString();
       		 	final String company5 = textcompanyname5.getText().toString().equalsIgnoreCase(COMPANY5EDITTEXT_DEFAULT) ? "\"\"" : textcompanyname5.getText().toString();
       		 	
       		 	// Copied before the thread starts so the values at tap time are sent; RegionID, by
       		 	// contrast, is read when the worker builds the request.
       		 	final String prmode = PRMODE;
       		 	final String prResumeId = RESUMEID;
       		 	
    			 Thread getData=new Thread(new Runnable() 
    			 {
    		   		    public void run() 
    		   		    {
    		   		    	final UserFunctions userFunction = new UserFunctions();
    		   		    	// Blocking request on the worker thread; its reply is judged on the UI
    		   		    	// thread below.
    		   		    	final String jsonresponcetemp1 = userFunction.placementAddInUpPreferenceString("InUpPreference",user_id,finalapikey,logintype,RegionID,company1,company2,company3,company4,company5,prmode,prResumeId);
    		   		    	
    		   		    	Log.d("final JSON String",jsonresponcetemp1);
    		   		    	
    		   		    	runOnUiThread(new Runnable() {
   		                        public void run() {
		    		   		    	stopprogressdialog();
		    		   		    	
		    		   		    	// Success only on this exact reply, ignoring letter case; any
		    		   		    	// other text, even with extra spaces, shows the failure
		    		   		    	// dialog.
		    		   		    	if(jsonresponcetemp1.equalsIgnoreCase("[{\"IsUpdated\":1}]"))
		    		   		    	{
		    		   		    		Log.d("submit","sucessfully Submit");
		    		   		    		dialogboxshow("Message","Sucessfully Submit",Placements_Profile.this);
		    		   		    	}
		    		   		    	else
		    		   		    	{
		    		   		    		Log.d("submit","not sucessfully Submit");
		    		   		    		dialogboxshow("Message","Not Sucessfully Submit",Placements_Profile.this);
		    		   		    	}
    		   		    		}
		    		   		 });
    		   		    }
    		   		});
    		   		    		   		    		   		   
    		    getData.start();
	    	}
		else
		{
			dialogboxshow("Message","Please check your internet connection",Placements_Profile.this);
		}
	}
	/**
	 * The view must be non-null, because its window token identifies the window whose keyboard is
	 * hidden.
	 */
	public void hideSoftKeyboard(View view) {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);   
	}
	
	/**
	 * Sends the DelNotice request for the resume id after a download attempt; file_path is the
	 * saved file's path, or the text "null" when the download failed.
	 */
	public void removedownloadfilefromurl(final String resumeid, final String file_path, String fileExtensionResume)
	{
		if(ConstantData.isNetworkAvailable(this))
		{
			startprogressdialog();
           	 	final String user_id = ConstantData.loginuser.UserID;
       		 	final String finalapikey = ConstantData.loginuser.FinalAPIKEY;
       		 	final String logintype = ConstantData.loginuser.LoginType;
       		 	
    			 Thread getData=new Thread(new Runnable() 
    			 {
    		   		    public void run() 
    		   		    {
    		   		    	final UserFunctions userFunction = new UserFunctions();
    		   		    	final String jsonresponcetemp1 = userFunction.placementGetResumePathAndDeletePathString("DelNotice",user_id,finalapikey,logintype,resumeid);
    		   		    	
    		   		    	Log.d("JSON Resume remove File",jsonresponcetemp1);
    		   		    	
    		   		    	// The reply is only logged; the user is not told whether the notice
    		   		    	// succeeded.
    		   		    	if(jsonresponcetemp1.equalsIgnoreCase("[{\"isDelete\":\"1\"}]"))
    		   		    	{
    		   		    		Log.d("delete file","sucessfully deleted");
    		   		    	}
    		   		    	else
    		   		    	{
    		   		    		Log.d("delete file","not sucessfully deleted");
    		   		    	}
    		   		    	
    		   		    	runOnUiThread(new Runnable() {
   		                        public void run() {
		    		   		    	stopprogressdialog();
		    		   		    	Log.d("file_path",file_path);
		    		   		    	// The path is stored only after the server call returns,
		    		   		    	// whatever its reply.
		    		   		    	filepathStoretempforsdcard = file_path;
    		   		    		}
		    		   		 });
    		   		    }
    		   		});
    		   		    		   		    		   		   
    		    getData.start();
	    	}
		else
		{
			dialogboxshow("Message","Please check your internet connection",this);
		}
	}
	
     /**
      * An inner, non-static class, so its callbacks can use the activity's dialogs, runOnUiThread
      * and removedownloadfilefromurl.
      */
     class DownloadFileFromURL extends AsyncTask<String, String, String> {

	        /**
	         * Before starting background thread Show Progress Bar Dialog
	         * */
	        @Override
	        protected void onPreExecute() {
	            super.onPreExecute();
	            // The first showDialog for this id makes the activity call onCreateDialog, which
	            // builds pDialog; onProgressUpdate depends on that.
	            showDialog(progress_bar_type);
	        }

	        /**
	         * Downloading file in background thread
	         * */
	        @Override
	        protected String doInBackground(String... f_url) {
	            int count;
				final String resumeids = f_url[1];
				final String fileExtensionResume = f_url[2];
				
	            InputStream input = null;
	            OutputStream output = null;
	            URLConnection conection = null;
	            try {
	                URL url = new URL(f_url[0]);
	                conection = url.openConnection();
	                // Connecting first lets the content length be read; it is the denominator of
	                // the progress percentage below.
	                conection.connect();
	                // getting file length
	                int lenghtOfFile = conection.getContentLength();

	                // input stream to read file - with 8k buffer
	                input = new BufferedInputStream(url.openStream(), 8192);
	                
	                // getting file name from url
	    			String get_file_name_and_extension = f_url[0].substring(f_url[0].lastIndexOf('/')+1, f_url[0].length());
	    			String file_name = get_file_name_and_extension.substring(0, get_file_name_and_extension.lastIndexOf("."));
	    			String file_extension = get_file_name_and_extension.substring(get_file_name_and_extension.indexOf(".")+1, get_file_name_and_extension.length());
	    			
	    			Log.d("file name and extension", "file full name is : "+get_file_name_and_extension + " file name is : "+file_name+ " file extension is :" +file_extension );
	                
	    			// Files go under a fixed folder below the external storage root.
	    			String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/iCollage/Placement/Resume/";
	                File dirCreate = null;
	                try{
	                	dirCreate = new File(storagePath);
	                	// mkdirs returns false when the folder already exists; that result is
	                	// ignored, and only an exception is caught here.
	                	dirCreate.mkdirs();
	                }catch(Exception ex){
	                	
	                }
	                // The local name comes from the resume id and extension, not the URL. Example:
	                // id "42" and ".pdf" give .../Placement/Resume/42.pdf.
	                final String file_full_path = storagePath+""+resumeids+fileExtensionResume;
	                File outputFile = new File(file_full_path);
	                // Resolves the final path and rejects any name that lands outside the storage
	                // folder, such as one containing "../"; the IOException leads to the catch
	                // branch.
	                if (!outputFile.getCanonicalPath().startsWith(new File(storagePath).getCanonicalPath() + File.separator)) {
	                	input.close();
	                	throw new IOException("Invalid resume file name");
	                }
	    			output = new FileOutputStream(outputFile);
	    			
	                byte data[] = new byte[1024];

	                long total = 0;
	                
	                while ((count = input.read(data)) != -1) {
	                    total += count;
	                    // publishing the progress....
	                    // After this onProgressUpdate will be called
	                    publishProgress(""+(int)((total*100)/lenghtOfFile));
	
	                    // writing data to file
	                    output.write(data, 0, count);
	                }

	                // flushing output
	                output.flush();
	                // closing streams
	                output.close();
	                input.close();
	                
	                // On success the overlay is closed and the notice is sent with the real saved
	                // path.
	                runOnUiThread(new Runnable() {
	        	        public void run() {
	        	        	stopprogressdialog();
				        	removedownloadfilefromurl(resumeids,file_full_path,fileExtensionResume);
	        	        }
		            });
	                
	            } catch (Exception e) {
	                // Any failure in the download is logged, and the same notice is still sent but
	                // with the text "null" in place of a path.
	                Log.e("Error: ", ""+e.getMessage());
					runOnUiThread(new Runnable() {
    	        		public void run() {
		    	        	stopprogressdialog();
		    	        	
		    	        	removedownloadfilefromurl(resumeids,"null",fileExtensionResume);
	            	    }
	        		});
	            } finally {
	                // On success the streams were already closed; closing again here is tolerated,
	                // and its IOException is ignored.
	                try {
	                    if (output != null) {
	                        output.close();
	                    }
	                } catch (IOException e) {
	                }
	                try {
	                    if (input != null) {
	                        input.close();
	                    }
	                } catch (IOException e) {
	                }
	                // Only HTTP connections have disconnect; other URL schemes are left as they
	                // are.
	                if (conection instanceof HttpURLConnection) {
	                    ((HttpURLConnection) conection).disconnect();
	                }
	            }
	            // The result is unused; onPostExecute only closes the progress dialog.
	            return null;
	        }

	        /**
	         * Updating progress bar
	         * */
	        protected void onProgressUpdate(String... progress) {
	            // setting progress percentage
	            pDialog.setProgress(Integer.parseInt(progress[0]));
	        }

	        /**
	         * After completing background task Dismiss the progress dialog
	         * **/
	        @Override
	        protected void onPostExecute(String file_url) {
	            // dismiss the dialog after the file was downloaded
	            dismissDialog(progress_bar_type);

	        }

	    }

	/**
	 * Back opens the menu for a result instead of calling super, so this screen is not finished by
	 * the back key.
	 */
	@Override    
    public void onBackPressed() 
    {
		Intent i = new Intent(Placements_Profile.this,MenuHome.class);
		i.putExtra("BACK","Yes");
		startActivityForResult(i, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
	
     /**
      * Called by showDialog the first time an id is shown; later calls for the same id reuse the
      * returned dialog.
      */
     @Override
     protected Dialog onCreateDialog(int id) {
         switch (id) {
         case progress_bar_type: // we set this to 0
             pDialog = new ProgressDialog(this);
             pDialog.setMessage("Downloading file. Please wait...");
             pDialog.setIndeterminate(false);
             pDialog.setMax(100);
             pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
             pDialog.setCancelable(false);
             pDialog.show();
             return pDialog;
         default:
             return null;
         }
     }

     /**
      * Builds a new one-button message dialog on each call; show is wrapped so a failure, such as
      * a context that is closing, is only printed.
      */
     public void dialogboxshow(String title,String message,final Context context)
 	{
 		final Dialog dialog = new Dialog(context);
 		dialog.setCancelable(true);
 		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
 		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
 		dialog.setContentView(R.layout.nodatadialogbox);
 		TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
 		TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
 		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
 		
 		// set the custom dialog components - text and button
 		message_title_is.setText(title);
 		message_is.setText(message);
 		okbutton.setOnClickListener(new OnClickListener() {
 		    public void onClick(View v) {
 		        // Close dialog
	    		dialog.dismiss();
 		    }
 	   });
 		 
 		try{
 			dialog.show();
 		}catch(Exception ex){
 			ex.printStackTrace();
 		}
    }
     
     @Override
     protected void onResume() 
     {
    	 super.onResume();
    	 // Acquires again after onPause released it, without acquiring twice when onCreate already
    	 // holds it.
    	 if(!wakeLock.isHeld()){
    		 wakeLock.acquire();
    	 }
    	 try{
    		// Cleared first, so a null after getData means no stored login was found, and the
    		// method returns before any load.
    		ConstantData.loginuser = null;
    		ConstantData.getData(getApplicationContext());
    		if(ConstantData.loginuser == null){
				return;
			}
			// An empty IsLogin is treated as signed out, and the fields and spinner stay as they
			// are.
			if(ConstantData.loginuser.IsLogin.length() <= 0){
				return;
			}
    	 }catch(Exception ex){
    		 return;
    	 }
		    // Cleared before each reload, so values from an earlier visit are not shown while the
		    // server load is running or if it fails.
		    textcompanyname1.setText("");
	    	textcompanyname2.setText("");
	    	textcompanyname3.setText("");
	    	textcompanyname4.setText("");
	    	textcompanyname5.setText("");
	    	
    	// Starts the region then company load chain every time the screen comes back to the front.
    	resetspinnerlocation();
     }
     
     @Override
     protected void onPause() 
     {
    	 // Released while hidden so the screen may dim; onResume acquires it again.
    	 if(wakeLock.isHeld()){
    		 wakeLock.release();
    	 }
    	 super.onPause();
     }
     
     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         switch (requestCode) {
             case REQUEST_CODE:
                 // If the file selection was successful
                 if (resultCode == RESULT_OK) {
                     if (data != null) {
                         // Get the URI of the selected file
                         final Uri uri = data.getData();
                         Log.i(TAG, "Uri = " + uri.toString());
                         
                         try {
                             // Resolve the file path from the URI
                             FileUtils.getPath(this, uri);
                         } catch (Exception e) {
                             Log.e("FileSelectorTestActivity", "File select error", e);
                         }
                     }
                 }
         }
         if(requestCode==ConstantData.CLOSEACTIVITY)
 		{
 			// Returning from the menu closes this screen unless ConstantData.MainMenuSelected
 			// equals 7.
 			if(ConstantData.MainMenuSelected != 7)
 			{
 				finish();
 			}
 		}
     
         super.onActivityResult(requestCode, resultCode, data);
     }
}
