/*
 * Shows one exam's results for a semester. onCreate reads the title, semester, exam and
 * CPI/SPI/CBL/TBL figures from the launching intent, fills the header, wires the tab bar, back and
 * menu buttons, then calls startupprocess. startupprocess checks the network, shows a full-screen
 * spinner, fetches the result list on a worker thread and binds it through
 * ExaminationRemindalRowAdapter on the UI thread. The spinner and a full wake lock go together:
 * startprogressdialog takes the lock and shows the dialog, and stopprogressdialog hides the dialog
 * and releases the lock. A SWITCHTAB result, from the tab bar or from a child screen, finishes
 * this screen and is passed back to its caller.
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
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfExamTypeResult;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Remindal extends AppCompatActivity{
	
	/**
	 * Wrapper parsed by the last fetch; it is written on the worker thread in startupprocess.
	 */
	private ListSuccessOfExamTypeResult examtyperesultArrayData;
	private ExaminationRemindalRowAdapter listaddpter;
	private ListView upcomingExamlist;
	TextView maintopicname;
	ITab mTabHost;
	private Dialog progressbarfull;
	/**
	 * Static reference to this activity; it is cleared when this activity is destroyed.
	 */
	public static Context finalcontext;
	LinearLayout buttonback;
	TextView buttoncancel;
	ImageView buttonmenu;
	ImageView buttonhome;
	TextView textsem;
	TextView textcpispi;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	/**
	 * Semester and exam ids from the launching intent; startupprocess sends both with the request.
	 */
	String SEMID;
	String EXAMID;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.examination_remindal_exam);
		ConstantData.WHICHSCREENOPEN="Examination_Remindal";
		ConstantData.addIntoBackend(this, 521, 5);
		finalcontext=this;
		pm=(PowerManager)getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen on while it is held; the acquire here is paired with the
		// release in stopprogressdialog.
		wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull=new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable, so the user cannot close the spinner while a fetch runs; only
		// stopprogressdialog hides it.
		progressbarfull.setCancelable(false);
		// Hides the dialog right away, which also drops the wake lock taken just above, so the
		// screen may dim before the fetch starts; startprogressdialog takes it again.
		stopprogressdialog();
		
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("REMINDAL EXAM");
		
		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		textsem=(TextView)findViewById(R.id.textsem);
		textcpispi=(TextView)findViewById(R.id.textcpispi);
		
		// getExtras returns null when the intent carries no extras, so this screen must be started
		// with these values.
		Bundle getvalue=getIntent().getExtras();
		String getuppertitle=getvalue.getString("UPPERTITLE");
		SEMID=getvalue.getString("SEMID");
		EXAMID=getvalue.getString("EXAMID");
		
		
		String getcpi=getvalue.getString("CPI");
		String getspi=getvalue.getString("SPI");
		String getcbcl=getvalue.getString("CBL");
		String getytcl=getvalue.getString("TBL");
		
		maintopicname.setText(getuppertitle);
		textsem.setText("SEM : "+SEMID);
		// String concatenation prints a missing extra as the word null, e.g. "CPI : null".
		textcpispi.setText("CPI : "+getcpi+", SPI : "+getspi+", CBL : "+getcbcl+", TBL : "+getytcl);
		
		mTabHost=new ITab(Examination_Remindal.this,(TabHost)findViewById(android.R.id.tabhost),null,1);
		// Any tab change ends this screen with SWITCHTAB, leaving the tab handling to the caller.
		mTabHost.SetOnTabChange(new TabChange() {

			@Override
			public void onTabChange(int index) {
				Log.i("index",""+index);
				setResult(ConstantData.SWITCHTAB);
				Examination_Remindal.this.finish();
			}
		});
		
		
		buttonback.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Examination_Remindal.this.finish();
			}
		});
		
		
		buttonmenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent menu = new Intent(
						Examination_Remindal.this,
						MenuHome.class);
			
				menu.putExtra("BACK", "Yes");
				// The menu is opened for a result so that onActivityResult can pass a SWITCHTAB
				// on.
				startActivityForResult(menu, ConstantData.CLOSEACTIVITY);
				
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up); // call the animation
			}
		});
		
		
		upcomingExamlist=(ListView)findViewById(R.id.listRemindalExam);
		
		
		startupprocess();
		
		
		
	}

	public void startprogressdialog()
	{
		// Taken again here because stopprogressdialog released it; the isHeld check stops a second
		// acquire while it is already held.
		if (!wakeLock.isHeld())
			wakeLock.acquire();
		try{
			
			// Dismiss comes before show, and a failure in either call is swallowed so the fetch
			// still runs.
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
	
public void startupprocess()
{
	
	// Without a network a message is shown and nothing is fetched, so the list stays unbound.
	if(!ConstantData.isNetworkAvailable(this))
	{
		dialogboxshow("Message", "Please check your internet connection",this);
		return;
	}
	
	
	startprogressdialog();
	
	new Thread(new Runnable() {
		public void run() {
			try {
				
				UserFunctions userFunction = new UserFunctions();
				// Blocking network call, hence the worker thread; it reads the login fields from
				// ConstantData.loginuser, which must already be set.
				String json_string_result = userFunction.examinationStudentExamTypeResultString("GetExamTypeResult",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,SEMID,EXAMID);
				
				String tempjsonstring = json_string_result.toString();
				
			
				Log.d("final json value",tempjsonstring.toString());
				// The response is a bare JSON array, so it is wrapped as a one-field object that
				// Gson can map onto the wrapper class. For example, [] becomes
				// {"listofexamtyperesult":[]}, which gives an empty list. With @Expose filtering,
				// only annotated fields are filled.
				String json_final_temp="{\"listofexamtyperesult\":"+json_string_result+"}";
				Log.d("final json value temp",json_final_temp);
				
				Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
				examtyperesultArrayData=gson.fromJson(json_final_temp, ListSuccessOfExamTypeResult.class);
				
				// A null field, as when a null response is concatenated into the literal null,
				// takes the else branch, which binds an empty list.
				if(examtyperesultArrayData.getListofexamtyperesult()!=null)
				{
					final List listofexamtyperesult=examtyperesultArrayData.getListofexamtyperesult();
					
					
					// Views may be touched only on the UI thread, so stopping the spinner and
					// binding are posted there.
					runOnUiThread(new Runnable() {
						public void run() {
							stopprogressdialog();
							
							listaddpter = new ExaminationRemindalRowAdapter(Examination_Remindal.this,listofexamtyperesult);
							upcomingExamlist.setAdapter(listaddpter);
							if(listofexamtyperesult.size()==0)
							{
								Log.d("status","no datasss ...");
							}
							else
							{
								Log.d("status","data ...");
							}
							
						}
					});
					
				}
				else
				{
					final List listofexamtyperesult=new ArrayList();
					
					runOnUiThread(new Runnable() {
						public void run() {
						
							stopprogressdialog();
							listaddpter=new ExaminationRemindalRowAdapter(Examination_Remindal.this, listofexamtyperesult);
							upcomingExamlist.setAdapter(listaddpter);
							
						}
					});
					
				}
				
			} catch (JsonSyntaxException e) {
				// Only malformed JSON is caught here; the spinner is stopped and the list keeps
				// whatever adapter it had.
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
	public void dialogboxshow(String title,String message,Context context)
	{
		final Dialog dialog=new Dialog(context);
		// Cancelable, so the back key also closes it as well as OK.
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
		// A failed show is only logged.
		try{
		dialog.show();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	
	
	
	@Override
	protected void onDestroy() {
		// Cleared only if it still points to this instance, so a newer instance of the screen
		// keeps its reference.
		if(finalcontext==this)
			finalcontext=null;
		super.onDestroy();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// A SWITCHTAB from a child screen is passed up and this screen closes, so each screen in
		// the chain closes in turn.
		if(resultCode==ConstantData.SWITCHTAB)
		{
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
}
