/*
 * Shows the placement companies list and lets the user switch it between an eligible filter ("E")
 * and an all filter ("A") with a toggle. onResume reloads the saved login and, if the user is
 * logged in, calls resetlistcompany with the current filter. That method fetches JSON on a
 * background thread, parses it with Gson and installs a new adapter on the UI thread, with a
 * full-screen progress dialog covering each load. The menu button and the back key open MenuHome
 * for a result, and onActivityResult then decides whether this screen closes or the placements tab
 * switches.
 */
package com.solvirix.login.Placements;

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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfPlacementBindEligibleCompany;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Placements_Companies  extends AppCompatActivity {

	Context finalcontext;

	private PlacementsCompaniesRowAdapter listaddpter;

	ImageView buttonhome,buttonmenu;
    TextView buttoncancel,maintopicname,eligibletext,alltext;
	/**
	 * Current filter code, sent to the server and passed to the adapter: "E" when the toggle is
	 * unchecked, "A" when it is checked; onResume reads it again on every return to this screen.
	 */
	String EligibleAll;
	LinearLayout buttonback;


	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;
	//Progress Bar Dialog....

	private Dialog progressbarfull;
	/**
	 * Last parsed response; it is assigned on the background load thread, not on the UI thread.
	 */
	private ListSuccessOfPlacementBindEligibleCompany companyArrayData;

	private ListView companylist;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.placements_companies);

		ConstantData.WHICHSCREENOPEN="Placements_Companies";


		finalcontext=this;


		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		//Full progressbar dialog
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable, so the user cannot dismiss it while a load runs; only stopprogressdialog
		// hides it.
		progressbarfull.setCancelable(false);
		// Starts with the dialog hidden; because stopprogressdialog releases the wake lock
		// whenever it is held, the lock acquired just above is released here too.
		stopprogressdialog();

		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("COMPANIES");

		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		buttonback.setVisibility(View.INVISIBLE);

		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);

		buttoncancel=(TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);

		buttonhome.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent i = new Intent(Placements_Companies.this, InfoActivity.class);
				// CLEAR_TOP brings an existing InfoActivity back to the top, and this screen is
				// finished rather than left in the back stack.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.putExtra("MENUCANCEL", "No");
				startActivity(i);
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				Intent nextScreen = new Intent(Placements_Companies.this, MenuHome.class);
				nextScreen.putExtra("BACK", "Yes");

				// The result comes back in onActivityResult under ConstantData.CLOSEACTIVITY,
				// which decides whether this screen finishes.
				startActivityForResult(nextScreen, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);


			}
		});

		eligibletext=(TextView)findViewById(R.id.eligibletext);
		alltext=(TextView)findViewById(R.id.alltext);

		final ToggleButton toggle = (ToggleButton) findViewById(R.id.chkState);

		// The initial highlight matches the unchecked toggle, which is the eligible filter set at
		// the end of onCreate.
		eligibletext.setTextColor(Color.parseColor("#FFFFFF"));
		alltext.setTextColor(Color.parseColor("#1D5A8C"));

		toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked)
				{
					eligibletext.setTextColor(Color.parseColor("#1D5A8C"));
					alltext.setTextColor(Color.parseColor("#FFFFFF"));
					EligibleAll="A";
					// Every toggle change starts a fresh network load with the new filter; the old
					// rows stay visible until the new adapter is set.
					resetlistcompany(EligibleAll);

				}
				else
				{
					eligibletext.setTextColor(Color.parseColor("#FFFFFF"));
					alltext.setTextColor(Color.parseColor("#1D5A8C"));
					EligibleAll="E";
					resetlistcompany(EligibleAll);
				}
			}
		});

		companylist=(ListView) findViewById(R.id.listPlacementsCompanies);

		// Set here so the first onResume after creation loads the eligible list.
		EligibleAll="E";


	}

	/**
	 * Dismisses before showing so each call starts from a hidden dialog; each step has its own
	 * try, so a failure in dismiss still lets show run, and errors are ignored.
	 */
	public void startprogressdialog() {
		try
		{
			progressbarfull.dismiss();
		}
		catch(Exception ee){
		}
		try
		{
			progressbarfull.show();;
		}
		catch(Exception ee){
		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}
	/**
	 * Hides the load dialog and releases the wake lock if it is still held; the null check covers
	 * calls made before the dialog exists.
	 */
	public void stopprogressdialog() {
		if (progressbarfull != null) {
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

	public void resetlistcompany(final String companyTypes){
		// With no network nothing is fetched, the progress dialog is not shown, and the current
		// list stays as it is.
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message", "Please check your internet connection", this);
		}
		else
			{
				startprogressdialog();

				new Thread(new Runnable() {
					@Override
					public void run() {
						try {

							UserFunctions userFunction = new UserFunctions();

							// Blocking network call, kept on this worker thread; companyTypes is
							// final so this runnable and the UI runnables below can read it.
							String json = userFunction.placementBindEligibleCompanyString("BindEligibleCompany", ConstantData.loginuser.UserID,
									ConstantData.loginuser.FinalAPIKEY,
									ConstantData.loginuser.LoginType, companyTypes);

							Log.d("final json value", json.toString());
							// The server text is a bare JSON array, so it is wrapped as the value
							// of the listofplacementbindeligiblecompany key to match the wrapper
							// class; for example [{...}] becomes
							// {"listofplacementbindeligiblecompany":[{...}]}.
							String jsonfull = "{\"listofplacementbindeligiblecompany\":" + json + "}";
							Log.d("final json value temp", jsonfull);



							// Only fields marked with @Expose in the target classes are filled
							// from the JSON.
							Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
							companyArrayData = gson.fromJson(jsonfull, ListSuccessOfPlacementBindEligibleCompany.class);

							if (companyArrayData.getListofplacementbindeligiblecompany() != null) {
								final List companyList = companyArrayData.getListofplacementbindeligiblecompany();

								// The adapter and the ListView are only touched on the UI thread,
								// so both the adapter swap and the dialog dismissal are posted
								// there.
								runOnUiThread(new Runnable() {
									public void run() {

										stopprogressdialog();
										listaddpter = new PlacementsCompaniesRowAdapter(finalcontext, companyList,companyTypes);

										companylist.setAdapter(listaddpter);
										if (companyList.size() == 0) {
											Log.d("status", "no datasss ...");
										} else {
											Log.d("status", "data ...");
										}
									}
								});


							} else {
								// A missing list still installs an empty adapter, so rows from the
								// previous filter are cleared.
								final List companyList = new ArrayList<>();

								runOnUiThread(new Runnable() {
									public void run() {

										stopprogressdialog();
										listaddpter = new PlacementsCompaniesRowAdapter(finalcontext, companyList,companyTypes);

										companylist.setAdapter(listaddpter);

									}
								});


							}

						} catch (JsonSyntaxException e) {
							// On malformed JSON only the dialog is hidden; the previous adapter
							// and its rows stay in place.
							e.printStackTrace();

							runOnUiThread(new Runnable() {
								public void run() {

									stopprogressdialog();


								}});

						}


					}
				}).start();
			}
	}



	/**
	 * Back does not close this screen directly: it opens MenuHome just as the menu button does,
	 * and onActivityResult decides whether to finish.
	 */
	public void onBackPressed() {

		Intent nextScreen = new Intent(this, MenuHome.class);
		nextScreen.putExtra("BACK", "Yes");

		startActivityForResult(nextScreen, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

	}

	/**
	 * Shows a one-off, cancelable message dialog with the given title and text; its OK button only
	 * dismisses it.
	 */
	public void dialogboxshow(String title,String message,Context context)
	{

		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ColorDrawable back= new ColorDrawable(Color.TRANSPARENT);

		dialog.getWindow().setBackgroundDrawable(back);

		dialog.setContentView(R.layout.nodatadialogbox);

		// set the custom dialog components - text, image and button

		TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
		TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);


		message_title_is.setText(title);
		message_is.setText(message);

		okbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();
			}
		});

		try
		{
			// Wrapped because showing a dialog throws when the window's activity is no longer
			// valid.
			dialog.show();
		}
		catch(Exception ee)
		{
			ee.printStackTrace();
		}
	}


	protected void onResume(){

		boolean loggedin = false;
		try{
			// Cleared first so that a failed getData cannot leave an old user counted as logged
			// in; any exception leaves loggedin false, and the list is then not loaded.
			ConstantData.loginuser=null;
			ConstantData.getData(getApplicationContext());
			if(ConstantData.loginuser!=null)
			{

				if (ConstantData.loginuser.IsLogin.length()>0) {

					loggedin = true;

				}
			}
		}
		catch (Exception ee)
		{
		}

		if (loggedin) {
			// Reloads on every resume with the filter currently chosen, including after returning
			// from MenuHome.
			resetlistcompany(EligibleAll);
		}

		// the framework requires super.onResume() on every path
		super.onResume();
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
		// The two checks are independent, so a single result can switch the placements tab and
		// also finish this screen.
		if(resultCode==ConstantData.SWITCHTAB)
		{

			Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((PlacementsTab)ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);

		}
		if(requestCode==ConstantData.CLOSEACTIVITY)
		{
			// The screen stays open only when ConstantData.MainMenuSelected is 7; any other
			// selection finishes it.
			if(ConstantData.MainMenuSelected!=7)
			{
				finish();
			}

		}
		super.onActivityResult(requestCode, resultCode, data);

	}


}
