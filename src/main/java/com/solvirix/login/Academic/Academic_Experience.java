/*
 * Shows the logged-in user's academic experience as a list fetched from the server. Each time the
 * screen resumes, it reloads the saved login and, if someone is logged in, fetches the data on a
 * background thread. During the fetch it holds a blocking progress dialog and a screen wake lock,
 * then parses the JSON with Gson and installs a new row adapter on the UI thread. The header
 * buttons go home, open the menu or open the add screen. Results that come back from the menu can
 * finish this screen or ask the enclosing AcademicTab to switch tabs.
 */
package com.solvirix.login.Academic;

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
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfAcademicExperience;
import com.solvirix.login.GSONData.ListSuccessOfAcademicExperiance;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Academic_Experience extends AppCompatActivity {

	TextView maintopicname;
	ImageView buttonhome, buttonmenu, buttonadd;

	Context finalcontext;
	private ListSuccessOfAcademicExperiance experianceArrayData;
	private ListView academicexperiencelist;
	private Academic_ExperienceRowAdapter listaddpter;

	private Dialog progressbarfull;
	private PowerManager pm;
	private PowerManager.WakeLock wakeLock;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.academic_experience);
		ConstantData.WHICHSCREENOPEN = "Academic_Experience";
		finalcontext = this;

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();

		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// Dismissing the newly built dialog here also releases the wake lock acquired above, so
		// the screen is held on only while a load is running.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("EXPERIENCE");

		buttonhome = (ImageView) findViewById(R.id.buttonhome);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonadd = (ImageView) findViewById(R.id.buttonadd);

		buttonhome.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Academic_Experience.this, InfoActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("MENUCANCEL", "No");
				startActivity(intent);

				finish();

			}
		});

		buttonmenu.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Academic_Experience.this, MenuHome.class);
				intent.putExtra("BACK", "Yes");
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});

		buttonadd.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Academic_Experience.this, Academic_Experience_Add.class);
				// The add screen's result is not checked below. The list still refreshes because
				// onResume runs again when this activity returns to the front.
				startActivityForResult(intent, 158);
			}
		});

		academicexperiencelist = (ListView) findViewById(R.id.listAcademicExperience);
	}

	/**
	 * Dismissing before showing means repeated calls leave a single visible dialog. Any exception
	 * from either call is swallowed.
	 */
	public void startprogressdialog() {
		if (!wakeLock.isHeld())
			wakeLock.acquire();

		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Does nothing before the dialog exists. The wake lock is released only when held, because
	 * releasing a lock that is not held throws.
	 */
	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				if (wakeLock.isHeld())
					wakeLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void resetlistexperiance() {
		// Without a network connection nothing is fetched and the current list stays; a message
		// dialog is shown instead.
		if (ConstantData.isNetworkAvailable(this)) {
			startprogressdialog();

			new Thread(new Runnable() {
				@Override
				public void run() {
					final String strResult;
					try {
						UserFunctions userFunction = new UserFunctions();
						strResult = userFunction.AccademicCommonString("StudExperience", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);

						Log.d("final json value", strResult.toString());

						// Wrap the returned array so it maps onto ListSuccessOfAcademicExperiance
						String tempString = "{\"listofacademicexperiance\":" + strResult + "}";

						Log.d("final json value temp", tempString);

						// Only fields marked with Gson's Expose annotation are filled; other
						// fields in the model keep their defaults.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

						// This is the main class for using Gson. Gson is typically used by first
						// constructing a Gson instance and then invoking toJson(Object) or fromJson(String, Class) 	methods on it

						experianceArrayData = gson.fromJson(tempString, ListSuccessOfAcademicExperiance.class);

						// When the key maps to null, an empty list is used, so the ListView is
						// still reset to zero rows and the dialog is dismissed.
						if (experianceArrayData.getListofacademicexperiance() != null) {

							final List<ListOfAcademicExperience> listofacademicexperiance = experianceArrayData.getListofacademicexperiance();

							// Views may only be changed on the UI thread, so dismissing the dialog
							// and setting the adapter are posted there.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									stopprogressdialog();
									listaddpter = new Academic_ExperienceRowAdapter(finalcontext, listofacademicexperiance);
									academicexperiencelist.setAdapter(listaddpter);
									if (listofacademicexperiance.size() == 0) {
										Log.d("status", "no datasss ...");
									} else {
										Log.d("status", "data ...");
									}

								}
							});

						} else {

							final List<ListOfAcademicExperience> listofacademicexperiance = new ArrayList<ListOfAcademicExperience>();

							runOnUiThread(new Runnable() {
								@Override
								public void run() {

									stopprogressdialog();
									listaddpter = new Academic_ExperienceRowAdapter(finalcontext, listofacademicexperiance);
									academicexperiencelist.setAdapter(listaddpter);

								}
							});

						}

					} catch (JsonSyntaxException ex) {
						ex.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
							}
						});

					}
				}
			}).start();

		} else {
			dialogboxshow("Message", "Please check your internet connection", this);

		}

	}

	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Academic_Experience.this, MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}

	/**
	 * Builds a cancelable, untitled dialog from the no-data layout, with the given title and
	 * message and an OK button that dismisses it.
	 */
	private void dialogboxshow(String title, String message, Context context) {

		final Dialog dialogNoData;
		dialogNoData = new Dialog(context);
		dialogNoData.setCancelable(true);
		dialogNoData.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialogNoData.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		dialogNoData.setContentView(R.layout.nodatadialogbox);

		TextView message_title_is = (TextView) dialogNoData.findViewById(R.id.message_title_is);
		TextView message_is = (TextView) dialogNoData.findViewById(R.id.message_is);
		Button okbutton = (Button) dialogNoData.findViewById(R.id.okbutton);

		message_title_is.setText(title);
		message_is.setText(message);

		okbutton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				dialogNoData.dismiss();

			}
		});
		try {
			dialogNoData.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		try {
			// Clearing loginuser first means that if getData does not restore it, the null check
			// below stops the load.
			ConstantData.loginuser = null;
			ConstantData.getData(getApplicationContext());
			if (ConstantData.loginuser != null) {
				// An empty IsLogin counts as logged out, as does any exception while reading the
				// saved data. In either case the list is not fetched.
				if (ConstantData.loginuser.IsLogin.length() > 0) {

				} else {
					// When the user is not logged in, this returns without loading the list.
					return;
				}

			} else {

				return;
			}
		} catch (Exception ex) {

			return;
		}
		resetlistexperiance();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);

		// After the menu closes, this screen finishes unless ConstantData.MainMenuSelected is 10.
		if (requestCode == ConstantData.CLOSEACTIVITY) {

			if (ConstantData.MainMenuSelected != 10) {

				finish();
			}

		}

		// A SWITCHTAB result asks the enclosing tab host to show ConstantData.SUBTAB. The cast
		// relies on CurrentTabActivity being the AcademicTab, which sets it in onCreate and in
		// switchTabTo.
		if (resultCode == ConstantData.SWITCHTAB) {
			Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
			((AcademicTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);

		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}
