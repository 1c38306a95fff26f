/*
 * Shows the reminder list. onCreate builds the header, buttons and spinner and binds an empty
 * list. Each onResume reloads the login data and, if the user is logged in, calls
 * setlistforreminder, which fetches reminders on a worker thread and binds them through
 * Examination_ReminderRow on the UI thread, with a message when the list is empty. A full wake
 * lock is held from the start of a fetch until stopprogressdialog or onPause releases it. The
 * saved bundle and this activity are kept in static fields so that refresh can rerun onCreate and
 * onResume.
 */
package com.solvirix.login.Examination;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfReminderCommon;
import com.solvirix.login.GSONData.ListSuccessOfReminderCommon;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Reminder extends AppCompatActivity{
	
	/**
	 * Wrapper parsed by the last fetch; it is written on the worker thread in setlistforreminder.
	 */
	private ListSuccessOfReminderCommon reminderArrayData;
	private Examination_ReminderRow listaddpter;
	private ListView reminderlist;
	/**
	 * Static so refresh() can run onCreate again with the last saved state; the context field
	 * holds this activity until it is destroyed.
	 */
	public static Bundle finalgetbundle;
	public static Context finalgetcontext;
	TextView maintopicname;
	private Dialog progressbarfull;
	LinearLayout buttonback;
	TextView buttoncancel;
	ImageView buttonmenu;
	ImageView buttonhome;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reminder_common);
		ConstantData.WHICHSCREENOPEN="Examination_Reminder";
		finalgetbundle = savedInstanceState;
		finalgetcontext = this;
		
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("REMINDER");
		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		// Back and cancel are hidden; the hardware back key opens the menu instead, as
		// onBackPressed shows.
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel = (TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		
		pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
		// refresh reruns onCreate on this same instance, so an existing lock object is kept rather
		// than replaced while it may be held.
		if(wakeLock==null)
			wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		progressbarfull=new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable; only stopprogressdialog hides the spinner.
		progressbarfull.setCancelable(false);
		
		buttonhome.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent goingtoinformation = new Intent(Examination_Reminder.this,InfoActivity.class);
				// CLEAR_TOP brings an existing InfoActivity forward and closes the screens above
				// it; this screen also finishes itself.
				goingtoinformation.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				goingtoinformation.putExtra("MENUCANCEL", "No");
				
				startActivity(goingtoinformation);
				Examination_Reminder.this.finish();
				
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
			Intent menu = new Intent(
				Examination_Reminder.this,
					MenuHome.class);
				menu.putExtra("BACK", "Yes");
				// Opened for a result so that onActivityResult can decide whether this screen
				// stays.
				startActivityForResult(menu, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); // call the animation
			}
		});
		
		reminderlist=(ListView)findViewById(R.id.reminderlist);
		List listofappcommonservice = new ArrayList();
		// Starts with an empty list so the view is bound before the fetch started in onResume
		// finishes.
		listaddpter = new Examination_ReminderRow(this, listofappcommonservice);
		reminderlist.setAdapter(listaddpter);
		
		
		
		
		
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keep the bundle so refresh() can rebuild the screen with it.
		finalgetbundle = outState;
		
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Keep the bundle so refresh() can rebuild the screen with it.
		finalgetbundle = savedInstanceState;
		super.onRestoreInstanceState(savedInstanceState);
	}
	
	/**
	 * Rebuilds the screen by calling lifecycle methods directly, which runs setContentView again.
	 */
	public void refresh()
	{
		runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Posting to the UI thread lets refresh be called from any thread; the onResume
				// call fetches the list again.
				onCreate(finalgetbundle);
				onResume();
			}
		});
		
	}
	
	public void startprogressdialog()
	{
		try{
			
			// Unlike the lock-taking version in Examination_Remindal, this one does not acquire
			// the wake lock; setlistforreminder does that right after. Failures of dismiss or show
			// are swallowed.
			progressbarfull.dismiss();
		}
		catch(Exception e1)
		{
			
		}
		try{
			
			progressbarfull.show();
		}
		catch(Exception e1)
		{
			
		}
	}
	public void stopprogressdialog()
	{
		if(progressbarfull!=null)
		{
			try{
				
				
				progressbarfull.dismiss();
				
				
				// The lock is released only after dismiss returns; if dismiss throws, the catch
				// skips the release.
				if(wakeLock.isHeld())
					wakeLock.release();
				
				
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
			}
		}
	}
	
	public void setlistforreminder(final String AppModuleIds)
	{
		
		// With no network a message is shown, and the list keeps its current adapter.
		if(!ConstantData.isNetworkAvailable(this))
		{
			dialogboxshow("Message", "Please check your internet connection",this);
			return;
		}
		startprogressdialog();
		// The lock stays held until stopprogressdialog or onPause releases it.
		if(!wakeLock.isHeld())
			wakeLock.acquire();
		new Thread(new Runnable() {
			public void run() {
				try {
					
					UserFunctions userFunction = new UserFunctions();
					String json_string_result = userFunction.AppReminderString("AppReminder",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,AppModuleIds);
					
					Log.d("ATM JSON",json_string_result.toString());
					String tempjsonstring = json_string_result.toString();
					
				
					Log.d("final json value",tempjsonstring.toString());
					// The bare array response is wrapped as {"listofremindercommon":[...]} so that
					// Gson can fill the wrapper; only @Expose fields are mapped.
					String json_final_temp="{\"listofremindercommon\":"+json_string_result+"}";
					Log.d("final json value temp",json_final_temp);
					
					Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
					reminderArrayData=gson.fromJson(json_final_temp, ListSuccessOfReminderCommon.class);
					// This is the list's string form: an empty list prints as [] and a null list
					// as null. The UI step below uses it to choose the no-reminder path. For
					// example, a [] response gives [] here, an empty adapter and the "No Reminder
					// Available." dialog.
					final String checkcondition=String.valueOf(reminderArrayData.getListofremindercommon());
					
					
					
					
					// If the list is null, the spinner is stopped and nothing is shown.
					if(reminderArrayData.getListofremindercommon()!=null)
					{
						final List listofrequestdata=reminderArrayData.getListofremindercommon();
						
						runOnUiThread(new Runnable() {
							public void run() {
								if(!checkcondition.equals("[]"))
								{
									stopprogressdialog();
									
									listaddpter = new Examination_ReminderRow(Examination_Reminder.this,listofrequestdata);
									reminderlist.setAdapter(listaddpter);

									
									
								}
								else
								{
									stopprogressdialog();
									List listEvent1=new ArrayList();
									listaddpter = new Examination_ReminderRow(Examination_Reminder.this, listEvent1);
									reminderlist.setAdapter(listaddpter);
									// The title is empty, so the dialog shows only the message.
									dialogboxshow("", "No Reminder Available.",Examination_Reminder.this);
								}
								
								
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
				} catch (JsonSyntaxException e) {
					// Only malformed JSON is caught; the spinner stops and the list keeps its
					// current adapter.
					e.printStackTrace();
					
					runOnUiThread(new Runnable() {
						public void run() {
							stopprogressdialog();
							
						}
					});
					
				}
				
			}
		}).start();

	
	}
	
	@Override
	public void onBackPressed() {
	 // super is not called, so the back key never closes this screen directly; it opens the menu
	 // for a result instead.
	 Intent menu = new Intent(
			 Examination_Reminder.this,
				MenuHome.class);
		menu.putExtra("BACK", "Yes");
		startActivityForResult(menu, ConstantData.CLOSEACTIVITY);
		
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); // call the animation
	}
	
	private void dialogboxshow(String title,String message,Context context)
	{
		final Dialog dialog=new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		final TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
		final TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
		final Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
		message_title_is.setText(title);
		message_is.setText(message);
		okbutton.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		try{
			dialog.show();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
	 	try{
	    	// Clears and reloads the login data each time; if the user is not logged in or loading
	    	// fails, it returns without loading the list.
	    	ConstantData.loginuser=null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null)
            {
           return; }else{
	    if(ConstantData.loginuser.IsLogin.length()<=0)
        {
	   return; }
	    }}catch(Exception e)
	    {
	    	
	return;	}
	 	// Reached only when the login data loaded and IsLogin is non-empty; the module id is sent
	 	// as given.
	 	setlistforreminder("5");
	}
	
	@Override
	protected void onPause() {
		// Released when the screen leaves the foreground so the display can turn off; the fetch in
		// onResume takes the lock again.
		if(wakeLock!=null && wakeLock.isHeld())
			wakeLock.release();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Cleared only if it still points to this instance, so a newer instance keeps its
		// reference.
		if(finalgetcontext==this)
			finalgetcontext=null;
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		if(requestCode==ConstantData.CLOSEACTIVITY)
		{
			// After the menu returns, this screen stays only when ConstantData.MainMenuSelected is
			// 5; any other value finishes it, whatever the result code.
			if(ConstantData.MainMenuSelected!=5)
			{
				finish();
			}
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}


}
