/*
 * Shows the control detail for the request type passed in the intent extra "REQUESTTYPEID".
 * onCreate builds the screen and a non-cancelable progress dialog, then calls startupprocess.
 * startupprocess fetches "ControlDetail" on a worker thread, parses it with Gson and fills the
 * attribute and control texts on the UI thread. When the control is a drop-down list,
 * resetspinneraskabout makes a second "ValueDetail" fetch to fill the spinner. Showing the
 * progress dialog goes with holding a full wake lock, and hiding it goes with releasing the lock.
 */
package com.solvirix.login.InteractionSystem;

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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionControlDetail;
import com.solvirix.login.GSONData.ListOfInteractionValueDetail;
import com.solvirix.login.GSONData.ListSuccessOfInteractionControlDetail;
import com.solvirix.login.GSONData.ListSuccessOfInteractionValueDetail;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class InteractionSystemControlDetail extends AppCompatActivity {
	LinearLayout buttonback;
	ImageView buttonmenu;
	ITab mTabHost;
	TextView maintopicname;
	private Dialog progressbarfull;
	/**
	 * Written on a worker thread and read in the UI-thread runnable that the same fetch posts.
	 */
	private ListSuccessOfInteractionControlDetail controldetailArrayData;
	private ListSuccessOfInteractionValueDetail valuedetailArrayData;
	private PowerManager pm;
	/**
	 * Held only while the progress dialog is up: startprogressdialog acquires it and
	 * stopprogressdialog releases it.
	 */
	private PowerManager.WakeLock wakeLock;

	String REQUESTTYPEID;
	TextView attributetext,controntext;
	Spinner spinnervaluedetail;
	RelativeLayout valuedetailrelative;
	Context finalcontext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.interactionsystem_controldetail);

		// Records in shared static state which screen is open.
		ConstantData.WHICHSCREENOPEN = "InteractionSystemControlDetail";
		finalcontext=this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

		// Acquired with no timeout; the stopprogressdialog call below releases it again before any
		// fetch starts.
		wakeLock.acquire(); //to remain screen on
		progressbarfull = new Dialog(this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// The user cannot dismiss it, so it stays up until a stopprogressdialog call closes it.
		progressbarfull.setCancelable(false);
		// The dialog is not shown yet, so this call only releases the wake lock acquired above.
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		maintopicname.setText("CONTROL DETAIL");
		buttonback = (LinearLayout) findViewById(R.id.buttonback);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);

		// The launching intent must carry extras; without them getExtras() returns null and this
		// line throws.
		REQUESTTYPEID = getIntent().getExtras().getString("REQUESTTYPEID");
		Log.d("REQUESTTYPEID",REQUESTTYPEID);

		//TABComanents
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
		// Any tab change hands SWITCHTAB back to the caller and closes this screen.
		mTabHost.SetOnTabChange(new TabChange() {
			@Override
			public void onTabChange(int index) {
				Log.i("index", "" + index);
				setResult(ConstantData.SWITCHTAB);
				InteractionSystemControlDetail.this.finish();
			}
		});
		//TABComanentsOver

		buttonback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		buttonmenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(InteractionSystemControlDetail.this, MenuHome.class);
				//optional parameters - put the bundle of data into intent to pass to 2nd
				intent.putExtra("BACK", "Yes");
				// The menu's result comes back through onActivityResult, which passes SWITCHTAB on
				// up.
				startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
				InteractionSystemControlDetail.this.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
			}
		});

		attributetext=(TextView)findViewById(R.id.textattribute);
		controntext=(TextView)findViewById(R.id.textcontrol);

		spinnervaluedetail = (Spinner) findViewById(R.id.spinnervaluedetail);
		valuedetailrelative=(RelativeLayout)findViewById(R.id.valuedetailrelative);
		// The spinner shows this single placeholder row until resetspinneraskabout replaces the
		// adapter.
		List<String> categories = new ArrayList<String>();
		categories.add("Please wait...");
		ArrayAdapter<String> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, categories);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinnervaluedetail.setAdapter(adapter);


		//Start up process
		startupprocess();
	}
	/**
	 * Dismissing first keeps repeated calls from stacking dialogs. The isHeld check keeps the lock
	 * at one hold, so a single release in stopprogressdialog frees it.
	 */
	public void startprogressdialog() {
		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
			if (!wakeLock.isHeld()) {
				wakeLock.acquire();
			}
		} catch (Exception e) {
		}
	}
	/**
	 * The lock is released only if it is held, so extra calls do nothing harmful.
	 */
	public void stopprogressdialog() {
		if(progressbarfull!=null) {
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

	public void startupprocess()
	{
		//Check internet connection available or not
		if (ConstantData.isNetworkAvailable(InteractionSystemControlDetail.this) != true) {
			dialogboxshow("Message", "Please check your internet connection", InteractionSystemControlDetail.this);
		} else {
			startprogressdialog();
			// The network call runs off the UI thread, and views are touched only inside
			// runOnUiThread.
			Thread t = new Thread() {

				public void run() {

					try {
						UserFunctions userFunction = new UserFunctions();
						String commonstring = userFunction.InteractionSystemGetNewRequestsCommonString("ControlDetail", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, REQUESTTYPEID);//REQUESTTYPEID
						Log.d("final json value", commonstring.toString());
						// Wraps the raw response under a key so Gson maps it to the list field.
						// For example, a response "[{...}]" becomes
						// {"listofinteractioncontroldetail":[{...}]}.
						commonstring = "{\"listofinteractioncontroldetail\":" + commonstring + "}";
						// Only fields marked with @Expose are read from the JSON.
						final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						controldetailArrayData = gson.fromJson(commonstring, ListSuccessOfInteractionControlDetail.class);//interaction control detail variable

						final List<ListOfInteractionControlDetail> listofcontroldetail = controldetailArrayData.getListofinteractioncontroldetail();
						InteractionSystemControlDetail.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A null list, such as when the key or value is missing, skips all
								// text updates.
								if (controldetailArrayData.getListofinteractioncontroldetail() != null) {
									if (listofcontroldetail.size() == 0) {
										attributetext.setText("ATTRIBUTES : No Data");
										controntext.setText("CONTROL : No Data");
										valuedetailrelative.setVisibility(View.GONE);
									} else {
										// Only the first entry is shown; any later entries are
										// ignored.
										String attributes = controldetailArrayData.getListofinteractioncontroldetail().get(0).getAttributes();//interaction control detail variable
										String control = controldetailArrayData.getListofinteractioncontroldetail().get(0).getControl();//interaction control detail variable
										attributetext.setText("ATTRIBUTES : "+attributes);
										controntext.setText("CONTROL : "+control);
										// The comparison ignores case. The dialog is stopped first
										// because resetspinneraskabout shows it again, and return
										// skips the stop below. The spinner panel stays visible.
										if(control.equalsIgnoreCase("DropDownList"))
										{
											stopprogressdialog();
											resetspinneraskabout(REQUESTTYPEID);
											return;
										}
										else
										{
											// Any other control type hides the spinner panel.
											valuedetailrelative.setVisibility(View.GONE);
										}
									}
								}
								// Only JsonSyntaxException is caught, so other failures, such as a
								// null response, end the thread without closing the dialog.
								stopprogressdialog();
							}
						});
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						// A parse error still closes the dialog, on the UI thread.
						InteractionSystemControlDetail.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
							}
						});
					}
				}
			};
			t.start();
		}
	}
	/**
	 * The caller passes REQUESTTYPEID here.
	 */
	public void resetspinneraskabout(final String departmentid) {
		//Check internet connection available or not
		if (ConstantData.isNetworkAvailable(InteractionSystemControlDetail.this) != true) {
			dialogboxshow("Message", "Please check your internet connection", InteractionSystemControlDetail.this);
		} else {
			startprogressdialog();
			Thread t = new Thread() {

				public void run() {

					try {
						UserFunctions userFunction = new UserFunctions();
						String commonstring = userFunction.InteractionSystemGetNewRequestsCommonString("ValueDetail", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, departmentid);
						Log.d("final json value", commonstring.toString());
						// Same wrapping as the control fetch, but under the key
						// "listofvaluedetail".
						commonstring = "{\"listofvaluedetail\":" + commonstring + "}";
						final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						valuedetailArrayData = gson.fromJson(commonstring, ListSuccessOfInteractionValueDetail.class);

						InteractionSystemControlDetail.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// A null list leaves the "Please wait..." placeholder and the
								// panel as they are.
								if (valuedetailArrayData.getListofvaluedetail() != null) {
									if (valuedetailArrayData.getListofvaluedetail().size() == 0) {
										valuedetailrelative.setVisibility(View.GONE);
									} else {
										List<String> categories = new ArrayList<String>();
										// Each entry's control value becomes one spinner row, in
										// order; three entries give three rows.
										for (int i = 0; i < valuedetailArrayData.getListofvaluedetail().size(); i++) {
												categories.add(valuedetailArrayData.getListofvaluedetail().get(i).getControlValue());
										}
										// Uses finalcontext because inside the Runnable `this` is
										// not the activity.
										ArrayAdapter<String> adapter = new ArrayAdapter(finalcontext, android.R.layout.simple_spinner_item, categories);
										adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
										spinnervaluedetail.setAdapter(adapter);
									}
								}
								// Runs after both the empty and the filled branch, so the dialog
								// always closes here.
								stopprogressdialog();
							}
						});
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						InteractionSystemControlDetail.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
							}
						});
					}
				}
			};
			t.start();
		}
	}

	//Normal popupmassage with one Button
	public void dialogboxshow(String title,String message,Context context) {

		// A fresh dialog on each call; only the OK button or a back press closes it.
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);

		//GET all layout item in layout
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
		// Any exception from show() is only logged, and the dialog is not shown.
		try {
			dialog.show();
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// SWITCHTAB from a child screen is passed up the chain; other result codes leave this
		// screen open.
		if(resultCode == ConstantData.SWITCHTAB){
			setResult(ConstantData.SWITCHTAB);
			InteractionSystemControlDetail.this.finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

}
