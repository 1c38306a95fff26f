/*
 * Shows a list screen filled with 100 copies of the sample TransportationData row, through
 * Transportation_ChangeRowAdapter. onCreate takes a screen wake lock and shows the full-screen
 * loader. It then builds the list synchronously and stops the loader, which also releases the wake
 * lock. The home button returns to InfoActivity and closes this screen, while back and the menu
 * button open MenuHome for a result.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;

import java.util.ArrayList;

public class Transportation_Change extends AppCompatActivity {

	TextView maintopicname;
	ImageView buttonhome, buttonmenu;
	LinearLayout buttonback;
	TextView buttoncancel;
	private Transportation_ChangeRowAdapter listaddpter;
	private ListView transportationchangelist;

	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	// full screen loader
	private Dialog progressbarfull;
	Context finalcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_change);

		ConstantData.WHICHSCREENOPEN = "Transportation_Change";
		finalcontext=Transportation_Change.this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		// The wake lock is released when stopprogressdialog runs, once the list is filled
		// below.
		wakeLock.acquire();
		progressbarfull = new Dialog(Transportation_Change.this);
		// A transparent background with no dimming lets the loader sit over the screen without
		// darkening it.
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// The loader opens here; it is not cancelable, so it stays until stopprogressdialog
		// runs once the list is filled.
		startprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("BLANK ACTIVITY");

		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		// The back and cancel header controls are hidden on this screen.
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel=(TextView) findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		
		
		// Add Listener
		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(Transportation_Change.this, InfoActivity.class);
				// CLEAR_TOP returns to an existing InfoActivity by closing the activities above
				// it; finish also removes this screen.
				in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				in.putExtra("MENUCANCEL", "No");
				startActivity(in);

				finish();

			}
		});
		
		buttonmenu.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			
	    		
	    		Intent in = new Intent(Transportation_Change.this, MenuHome.class);
				in.putExtra("BACK", "Yes");
				// Slides MenuHome in from the bottom over this screen.
				startActivityForResult(in, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});
		
		transportationchangelist = (ListView)findViewById(R.id.listTransportationChange);
		ArrayList<TransportationData> list=new ArrayList<TransportationData>();
		// Each entry is a new TransportationData built by its constructor, so all 100 rows carry
		// the same sample values.
		for(int i=0;i<100;i++){
			list.add(new TransportationData());
		}
		listaddpter= new Transportation_ChangeRowAdapter(finalcontext, list);
		transportationchangelist.setAdapter(listaddpter);
		// The list is filled on the main thread, so the loader opened above closes within this
		// same onCreate call and the wake lock is released here.
		stopprogressdialog();
		
		
		
	}
	public void startprogressdialog() {
		// Show Progress Dialog
		try {
			// Dismissing before showing resets the dialog, and errors from either call are
			// ignored; unlike the bus list screen, this version does not take the wake lock again.
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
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
		// Back opens MenuHome for a result instead of closing this screen.
		Intent in = new Intent(Transportation_Change.this, MenuHome.class);
		in.putExtra("BACK", "Yes");
		startActivityForResult(in, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}
}
