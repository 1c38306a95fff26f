/*
 * Shows the detail lines of one pending primary entry, putting the values passed in the launch
 * extras into the header. The lines are then fetched for the ID extra on a background thread, the
 * JSON is parsed with Gson and the result is bound to the list. A full-screen progress dialog and
 * a screen wake lock are shown and held together while the fetch runs. A tab press, or a child
 * that returns SWITCHTAB, finishes this screen with SWITCHTAB as its result, so the request
 * travels back to the screen that opened it.
 */
package com.solvirix.PendingPrimary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.solvirix.login.GSONData.ListOfPendingPrimarySUB;
import com.solvirix.login.GSONData.ListSuccessOfPendingPrimarySUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class PendingPrimary_Date extends AppCompatActivity {
	Context finalcontext;
	LinearLayout buttonback;
	ImageView buttonmenu;
	ITab mTabHost = null;
	TextView maintopicname,TextViewDispatch,TextViewdistributor;
	TextView textdate,textsalesman,textquantity;
	String ID;
	/**
	 * The wake lock is held only while the progress dialog is up; startprogressdialog and
	 * stopprogressdialog acquire and release them together.
	 */
	private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    private ListView librarybooklist;
	private ListSuccessOfPendingPrimarySUB librarybookArrayData;
	private PendingPrimary_DateRowAdapter listaddpter;
	ImageView imageLibrary;
			
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pendingprimary_date);
		ConstantData.WHICHSCREENOPEN="PendingPrimary_Date";
		ConstantData.addIntoBackend(this, 932, 1);
		finalcontext = this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// FULL_WAKE_LOCK keeps the screen fully on, so it does not dim during a slow fetch.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));	
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The dialog cannot be dismissed by the user; only stopprogressdialog closes it.
		progressbarfull.setCancelable(false);
		// Called here only to make sure the dialog starts hidden; it also releases the wake lock
		// just acquired, and startprogressdialog acquires it again for the fetch.
		stopprogressdialog();
		maintopicname=(TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("PENDING PRIMARY");
		buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout) findViewById(R.id.buttonback);
		// No tab intents are passed, so the tab bar here only catches presses, and any press
		// leaves this screen.
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost),null, 0);
		mTabHost.SetOnTabChange(new TabChange() {
			@Override
			public void onTabChange(int index) {
				Log.i("index", index + "");
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		// The activity must be started with extras; without them getExtras returns null and the
		// next line throws. SCHEME, TOTAL and CNF are read and their values dropped.
		Bundle extras = getIntent().getExtras();
		ID = extras.getString("ID");
		String distributor = extras.getString("DISTRIBUTOR");
		String salesman = extras.getString("SALESMAN");
		String quantity = extras.getString("QUANTITY");
		extras.getString("SCHEME");
		String date = extras.getString("DATE");	
		String dispatch = extras.getString("DISPATCH");
		extras.getString("TOTAL");
		extras.getString("CNF");

		
		buttonback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {				
				finish();
			}
		});
		
		buttonmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent home1=new Intent(PendingPrimary_Date.this,MenuHome.class);
					home1.putExtra("BACK", "Yes");
					// Started with request code CLOSEACTIVITY; onActivityResult reacts only to the
					// SWITCHTAB result code.
					startActivityForResult(home1, ConstantData.CLOSEACTIVITY);
					overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
		
		textdate=(TextView)findViewById(R.id.textdate); 
		TextViewdistributor=(TextView)findViewById(R.id.TextViewdistributor); 
		textsalesman=(TextView)findViewById(R.id.textsalesman);
		TextViewDispatch=(TextView)findViewById(R.id.TextViewDispatch); 
		textquantity=(TextView)findViewById(R.id.textquantity);
		textdate.setText(date);
		TextViewdistributor.setText(distributor);
		textsalesman.setText(salesman);
		textquantity.setText(quantity);
		TextViewDispatch.setText(dispatch);
		librarybooklist=(ListView) findViewById(R.id.listLibraryBook);
		startupprocess();
		
	}	
	
	/**
	 * The dialog is dismissed before it is shown so that repeated calls leave one dialog up, and
	 * failures such as a window that is gone are ignored.
	 */
	public void startprogressdialog(){
		try{
			progressbarfull.dismiss();
		}catch(Exception e){}
		try{
			progressbarfull.show();
		}catch(Exception e){}
		// Checked first so that a second call does not acquire the lock a second time.
		if(!wakeLock.isHeld()){
			wakeLock.acquire();
		}
	}
	
	public void stopprogressdialog(){
		if(progressbarfull!=null){
			try {
				progressbarfull.dismiss();
				// The release happens inside the try, so if dismiss throws, the lock stays held.
				if(wakeLock.isHeld()){
					wakeLock.release();
				}	
			} catch (Exception e) {
				e.printStackTrace();
			}
		
		}
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A SWITCHTAB result from a child is passed on with setResult before finishing, so each
		// screen in the chain closes in turn.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Without a network, only a message dialog is shown and the list stays unset.
	 */
	public void startupprocess(){
		if (ConstantData.isNetworkAvailable(finalcontext)) {
			startprogressdialog();
			Thread	thread=new Thread(new Runnable() {
					@Override
					public void run() {
					try {
							UserFunctions userFunction=new UserFunctions();
							// This blocking call runs on the worker thread, and the UI is only
							// touched through runOnUiThread below.
							String apiTempValue = userFunction.PendingPrimarySubList("GetPendingPrimarySub",ID, ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
							Log.d("final json value", "" + apiTempValue);
							// wrap the bare array so Gson can map it onto the list field
							String temp="{\"listofpendingprimarysub\":"+apiTempValue+"}";
							Log.d("final json value temp", "" + temp);
							// Only fields marked with Gson's Expose annotation are filled in from
							// the JSON.
							final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
							librarybookArrayData = gson.fromJson(temp, ListSuccessOfPendingPrimarySUB.class);
							// If the call returned null, temp becomes an object whose list is
							// null, and this takes the else branch, which binds an empty list.
							if (librarybookArrayData.getListofpendingprimarysub()!= null){
								final List<ListOfPendingPrimarySUB> listoflibrarybook = librarybookArrayData.getListofpendingprimarysub();
								// Views may only be changed on the UI thread, so the dialog is
								// closed and the adapter is set from there.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										stopprogressdialog();
										listaddpter = new PendingPrimary_DateRowAdapter(finalcontext, listoflibrarybook);
										librarybooklist.setAdapter(listaddpter);
										 if(listoflibrarybook.size() == 0){
											Log.d("status", "no datasss ...");
										 }else
										 {
											 Log.d("status", "data ...");
										 }
									}
								});
							}else{
								// An empty adapter is still set, so the list shows no rows rather
								// than staying without an adapter.
								final List<ListOfPendingPrimarySUB> listoflibrarybook=new ArrayList<ListOfPendingPrimarySUB>();
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										stopprogressdialog();
										listaddpter = new PendingPrimary_DateRowAdapter(finalcontext, listoflibrarybook);
										librarybooklist.setAdapter(listaddpter);
									}
								});
							}
						} catch (JsonSyntaxException e) {
							e.printStackTrace();
							runOnUiThread(new Runnable(){
							    @Override
							    public void run() {
							    	stopprogressdialog();
							    }});
					}
				}
			});
				thread.start();
		}else{
			dialogboxshow("Message", "Please check your internet connection", PendingPrimary_Date.this);
		}
	}
	
	/**
	 * Shows a cancelable message dialog with the given title and text, which its OK button closes;
	 * an error while showing it is only logged.
	 */
	public void dialogboxshow(String title,String message,Context context){
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
		 try {
	    	    dialog.show();
	    	} catch (Exception e) {
	    		e.printStackTrace();
	    	}
	}
	
}
