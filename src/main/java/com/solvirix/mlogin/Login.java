/*
 * Runs the login screen. Email and password are checked locally, then a worker thread passes them
 * to UserFunctions.LoginAll, wraps the returned JSON and parses it with Gson. On the UI thread the
 * first parsed entry decides the outcome: either an error dialog, or the shared
 * ConstantData.loginuser is filled and saved, the token is sent and InfoActivity replaces this
 * screen. The onclickflow flag blocks repeated taps until a failure or dismissal clears it. The
 * one full-screen progress dialog and the wake lock are closed together by stopprogressdialog.
 * DownloadWebPageTask posts to a given URL and then opens MainActivity.
 */
package com.solvirix.mlogin;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfLogin;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.UserPrefrance;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

/** 
 * Login screen: checks the entered credentials with the server and opens the info screen.
 */
public class Login extends AppCompatActivity {
	
	/**
	 * Transparent, non-cancelable dialog built once in onCreate; startprogressdialog and
	 * stopprogressdialog are the only places that show and hide it.
	 */
	private Dialog progressbarfull;
	private PowerManager pm;
	/**
	 * Screen-on lock acquired in onCreate and again in onPreExecute; every release is guarded by
	 * isHeld, because releasing a lock that is not held throws.
	 */
	private PowerManager.WakeLock wakeLock;

	private EditText passtext;
	private EditText emailtext;
	AnimationDrawable splashAnimation;
	ImageView topface;
	AsyncTask<Void, Void, Void> mRegisterTask;
	private final String URL;
	private final String SOAP_ACTION;
	private Handler handler;
	private final BroadcastReceiver mHandleMessageReceiver;

	/**
	 * The activity is constructed on the main thread, so this Handler is bound to the main looper.
	 */
	public Login() {
		URL = "http://school.example/WebAPI/LoginService.asmx?op=UserLogin";
		SOAP_ACTION = "http://school.example/UserLogin";
		handler = new Handler();
		mHandleMessageReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Reads the "message" string extra and logs it; nothing else in the activity
				// changes.
				String newMessage = intent.getExtras().getString("message");
				Log.i("reciver message at home", newMessage);
				if (!newMessage.equalsIgnoreCase("From GCM: device successfully registered!")) {
					newMessage.contains("appointment");
				}
			}
		};
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		ConstantData.MainMenuSelected=-1;
		// The icons directory sits under the app's private files directory; a single mkdir is
		// enough because getFilesDir creates its parent.
		ConstantData.direct_icon = new File(getFilesDir(),"iconsimages");
		Log.d("image save path", ConstantData.direct_icon.toString());
		if (!ConstantData.direct_icon.exists()) {
			ConstantData.direct_icon.mkdir();
		}
		topface=(ImageView)findViewById(R.id.topface);						
		// Any exception during setup ends up in the "Application Error" dialog below, whose OK
		// button finishes the activity.
		try{
			int mDensity = getResources().getDisplayMetrics().densityDpi;
			int size=this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
			 pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			// Starts open so that the first valid tap can begin a login.
			onclickflow=true;			
			passtext=(EditText)findViewById(R.id.editText2);
			emailtext=(EditText)findViewById(R.id.editText1);
			pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
			wakeLock.acquire();					
			final Button enter = (Button) findViewById(R.id.button1);
			progressbarfull=new Dialog(Login.this);
			progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			// The title feature must be requested before setContentView adds the content.
			progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
			progressbarfull.setContentView(R.layout.full_process_dialog);
			progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			progressbarfull.setCancelable(false);		
			// This also releases the wake lock acquired above, because that lock is held at this
			// point.
			stopprogressdialog();				
			enter.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// With no token yet, the tap only asks ConstantData for one. Otherwise a
					// background thread reloads the saved user and, if that user has a non-empty
					// IsLogin, sends UserID, LoginType and the token.
					if(ConstantData.TOKENIS.equalsIgnoreCase("")){
						ConstantData.getTokenId(getApplicationContext());
					}else{
						ConstantData.setTokenId(getApplicationContext());
						final Thread thread = new Thread(new Runnable() {
							public void run() {
								// Cleared first so that the null check below reflects only what
								// getData loaded.
								ConstantData.loginuser=null;								 
								ConstantData.getData(getApplicationContext());							
								if(ConstantData.loginuser!=null){
									if(ConstantData.loginuser.IsLogin.length()>0 ){
										try{
										final UserFunctions userFunction = new UserFunctions();
										userFunction.userIDFinderArray(ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType,ConstantData.TOKENIS);										
										}catch (Exception ex) {
											ex.printStackTrace();
										}
									}									
								}								
							}
						});
						thread.start();
					}	
					try{					           	
			   	        InputMethodManager imm = (InputMethodManager) getSystemService(Login.INPUT_METHOD_SERVICE); 
			   	        imm.hideSoftInputFromWindow(emailtext.getWindowToken(), 0);
					} catch(Exception ex){ex.printStackTrace();}
					// Checks run in order and only the first failure is shown; with email and
					// password both empty, only the email message appears.
					if (emailtext.getText().toString().equalsIgnoreCase("")) {
						dialogboxshow("Message", "Please enter email address", Login.this);
					}else if (passtext.getText().toString().equalsIgnoreCase("")) {
						dialogboxshow("Message", "Please enter password", Login.this);
					} else if (!ConstantData.isNetworkAvailable(Login.this)) {
						dialogboxshow("Message", "Please check your internet connection", Login.this);
					} else{
						try {
							// ignore repeated taps while a login is in progress
							if(onclickflow){
				    			// The flag is set back to true on the failure paths, on the back
				    			// key, on dialog dismissal and in onPostExecute; on success the
				    			// activity finishes instead.
				    			onclickflow=false;
							}else{
								return;
							}
			    			// loginUser calls startprogressdialog again; because that method
			    			// dismisses before it shows, the same dialog is simply shown once
			    			// more.
			    			startprogressdialog();				
				    		loginUser();
			            } catch (Exception ex) {
			                Log.i("url encoding error",ex.getMessage());
			                return;
			            }
					}
				}
			});		
			RegisterDevice();	
		}catch(Exception e){
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Application Error");
			builder.setMessage("Error is :"+e.toString());
			builder.setPositiveButton("OK",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog,int which) 
					{
						finish();
					}
				});
		 	builder.create().show();
		}
	}
	public void RegisterDevice(){
		ConstantData.getTokenId(getApplicationContext());
		if(ConstantData.TOKENIS!=null){
			ConstantData.TOKENIS.length();
		}
	}
	/**
	 * Dismissing first means repeated calls never stack the dialog; exceptions from either call,
	 * such as showing after the window is gone, are swallowed.
	 */
	public void startprogressdialog(){		
		try{
			progressbarfull.dismiss();			
		}catch(Exception e){
		}
		try{
			progressbarfull.show();
		}catch(Exception e){
		}
	}
	/**
	 * Because it also releases the wake lock, every path that hides the progress dialog lets the
	 * screen dim again.
	 */
	public void stopprogressdialog(){
		if(progressbarfull!=null){
			try {
				progressbarfull.dismiss();
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			} catch (Exception e) {
			e.printStackTrace();
			}
		}
	}
	/**
	 * Returns the parent activity when this one is embedded in another, otherwise this activity;
	 * onPreExecute builds its ProgressDialog on it.
	 */
	private Context getDialogContext() {
		Context context;
		if (getParent() != null) context = getParent();
		else context = this;
		return context;
	}

    /**
     * A new task is created each call because an AsyncTask instance can execute only once.
     */
    private void login(String url) {
        new DownloadWebPageTask().execute(url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Clears the tap gate and still passes the key on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
        	onclickflow=true;        	
        }
        return super.onKeyDown(keyCode, event);
    }
    
	@SuppressWarnings("unused")
	private void checkNotNull(Object reference, String name) {
		if (reference == null) {
			// The message is the error_config string resource formatted with the given name.
			throw new NullPointerException(getString(R.string.error_config, name));
		}
	}	
	/**
	 * Each call builds a new cancelable dialog from the nodatadialogbox layout, so several calls
	 * stack several dialogs; the OK button only dismisses it.
	 */
	public void dialogboxshow(final String title,final String message, final Context context){
		final Dialog dialog = new Dialog(context);       
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);	
		TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
		TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
		message_title_is.setText(title);
		message_is.setText(message);	
		
		okbutton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		try{
			dialog.show();
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	/**
	 * Written on the login worker thread just before the UI runnable that reads it is posted.
	 */
	private ListSuccessOfLogin loginSuccessArrayData;
	private String webResponse="";
	private boolean onclickflow=true;
	public void loginUser() {      
		// Repeats the network check so that callers other than the button are covered too.
		if (!ConstantData.isNetworkAvailable(Login.this)) {
			dialogboxshow("Message", "Please check your internet connection", Login.this);
		}
		else
		{
		startprogressdialog();
        Thread dlthread = new Thread() {
			@Override
			public void run() {
				try{
					final UserFunctions userFunction = new UserFunctions();
					final String json=userFunction.LoginAll(emailtext.getText().toString(),passtext.getText().toString());	
					// Turns a bare result such as [{...}] into {"listoflogin":[{...}]} so that it
					// maps onto ListSuccessOfLogin; a null result becomes {"listoflogin":null}.
					String temp = "{\"listoflogin\":" + json + "}";
					// Only fields marked with @Expose in the target classes are filled; all others
					// keep their defaults.
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					loginSuccessArrayData= gson.fromJson(temp, ListSuccessOfLogin.class);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopprogressdialog();
							// A null or empty list gives "Please try again". A first entry whose
							// IsValidUser equals exactly "False" gives the credentials message.
							// Any other value, including "false", takes the success branch.
							if(loginSuccessArrayData.getListoflogin()!=null && !loginSuccessArrayData.getListoflogin().isEmpty()){
								if (loginSuccessArrayData.getListoflogin().get(0).getIsValidUser().equals("False"))
								{
									stopprogressdialog();
									onclickflow=true;
									dialogboxshow("Message", "Please enter correct username & password", Login.this);
								}else{
									if(ConstantData.loginuser==null){
										ConstantData.loginuser=new UserPrefrance();
									}
									// Only the first list entry is copied into the shared user; a
									// UserPrefrance is created if none is loaded yet.
									ConstantData.loginuser.IsLogin=loginSuccessArrayData.getListoflogin().get(0).getIsValidUser();
									ConstantData.loginuser.LoginType=loginSuccessArrayData.getListoflogin().get(0).getUserType();
									ConstantData.loginuser.UserID=loginSuccessArrayData.getListoflogin().get(0).getUserId();
									ConstantData.loginuser.UserName=emailtext.getText().toString();
									ConstantData.loginuser.UserIDName=loginSuccessArrayData.getListoflogin().get(0).getUserIdP();		
									// Formatted as day-month-four-digit-year separated by dashes,
									// using the default locale.
									ConstantData.loginuser.TODAYDATE=new SimpleDateFormat("dd-MM-yyyy").format(Calendar.getInstance().getTime());
									ConstantData.setUserData(getApplicationContext());
									// Starts its own thread and shows the progress dialog again
									// while this screen hands over to InfoActivity.
									InsertUpdateToken();

									Intent intent=new Intent(Login.this,InfoActivity.class);
									intent.putExtra("MENUCANCEL","No");
									startActivity(intent);
									finish();
								}
							}else{
								stopprogressdialog();
								onclickflow=true;
								dialogboxshow("Message", "Please try again", Login.this);
							}
							// Runs on every branch, so the dialog that InsertUpdateToken just
							// showed is dismissed here too.
							stopprogressdialog();
						}
					});
					
				}catch (JsonSyntaxException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							stopprogressdialog();
							onclickflow=true;
							dialogboxshow("Message", "Please try again", Login.this);
						}
					});
				}
				
			}
		};
		dlthread.start();
		}
	}

	/**
	 * Needs ConstantData.loginuser to be non-null, because the worker reads its UserID and
	 * LoginType together with TOKENIS; the dialog closes once the call returns.
	 */
	public void InsertUpdateToken() {
		if (!ConstantData.isNetworkAvailable(Login.this)) {
			dialogboxshow("Message", "Please check your internet connection", Login.this);
		}
		else
		{
			startprogressdialog();
			Thread dlthread = new Thread() {
				@Override
				public void run() {
					final UserFunctions userFunction = new UserFunctions();
					userFunction.userIDFinderArray(ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType,ConstantData.TOKENIS);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							stopprogressdialog();
						}});	 
				}
			};
			dlthread.start();
		}
	}

    /**
     * Returns "true" for status 200, "false" for any other status, or the exception text; once it
     * completes without cancellation, onPostExecute opens MainActivity whatever the result.
     */
    private class DownloadWebPageTask extends AsyncTask<String, Void, String> implements DialogInterface.OnDismissListener {
		private ProgressDialog dialog;
        @Override
        protected String doInBackground(String... urls) {
            String response = "";
            try{
            	Log.i("login url", urls[0]);           	
				HttpClient httpClient = new DefaultHttpClient();
				HttpPost httpPost = new HttpPost(urls[0]);
				httpPost.setHeader("Content-type", "application/json");
				// The POST carries an empty body labelled as JSON.
				StringEntity se = new StringEntity("");	
		        se.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE,"application/json"));
		        httpPost.setEntity(se );
			    HttpResponse httpResponse = null;			        
				try {
					httpResponse = httpClient.execute(httpPost);					
				} catch (Exception e) {
					e.printStackTrace();
					Log.i("yclose",e.toString());										
				}
				// If execute threw, httpResponse is still null here, so this line throws and the
				// outer catch returns the exception text.
				if(httpResponse.getStatusLine().getStatusCode() == 200){
					String strResponse = EntityUtils.toString(httpResponse.getEntity());
					// Turns "payload":"" into "payload":{} in the local text, but only the literal
					// "true" is returned.
					int errorcode=strResponse.indexOf("\"payload\":\"\"");
					if(errorcode!=-1){
						strResponse = strResponse.replace("\"payload\":\"\"", "\"payload\":{}");
					}
					response="true";
				}
				else{
						Log.i("login responce",""+httpResponse.getStatusLine().getStatusCode());
						response="false";							
					}

            } catch (Exception e) {
            	onclickflow=true;
                response = e.toString();
                Log.i("login responce",""+ e.toString());
            }
            return response;
        }
        @Override
        public void onDismiss(DialogInterface arg0) {
        	if(wakeLock.isHeld()){
				wakeLock.release();
			}
        	onclickflow=true;

			this.cancel(true);	
		}

        @Override
		protected void onPreExecute() {
			// Replaces the field with a new lock, so later releases act on this one.
			wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
			wakeLock.acquire();
			dialog=new ProgressDialog(Login.this.getDialogContext());
			dialog.setTitle("Loading...");
			dialog.setMessage("Please wait...");
			dialog.setOnDismissListener(this);
			dialog.show();
			super.onPreExecute();
		}
		
		@Override
        protected void onPostExecute(String page) {
			// Dismissing here triggers onDismiss, which releases and resets as well; the isHeld
			// checks keep the second release from throwing.
			dialog.dismiss();
			if(wakeLock.isHeld()){
				wakeLock.release();
			}
			onclickflow=true;
			try{
				Intent intent = new Intent(Login.this,MainActivity.class);
				startActivity(intent);							
				finish();
            } catch (Exception e){
            	e.printStackTrace();
            	Log.i("iemergancy","error="+e.toString());            	
            }
			super.onPostExecute(page);
        }	
    }
}
