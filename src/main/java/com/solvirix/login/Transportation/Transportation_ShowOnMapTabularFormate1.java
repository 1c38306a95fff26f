/*
 * Shows the stops of one transport route for a shift. It reads SHIFTID and ROUTENUMBER from the
 * launching intent, requests the route through UserFunctions on a background thread and parses the
 * JSON with Gson. The result fills a header of text views and a list backed by
 * Transportation_ShowOnMapTabularFormateRowAdapter1. While the request runs, a full-screen
 * progress dialog is shown and a screen wake lock is held; startprogressdialog and
 * stopprogressdialog keep the two in step. A tab change, or a SWITCHTAB result from a started
 * activity, ends this activity with SWITCHTAB, while the back button just finishes.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationMyRouteTabularFormate;
import com.solvirix.login.GSONData.ListSuccessOfTransportationMyRoutetabularFormate;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_ShowOnMapTabularFormate1 extends FragmentActivity {
	ImageView buttonmenu;
	Context finalcontext;
	TextView maintopicname;
	ITab mTabHost;
	LinearLayout buttonback;
	/**
	 * Full wake lock that keeps the screen on; it is held only while the progress dialog is up, as
	 * managed by startprogressdialog and stopprogressdialog.
	 */
	private PowerManager.WakeLock wakeLock;
	private PowerManager pm;
	/**
	 * Built once in onCreate and reused for every request instead of being recreated per call.
	 */
	private Dialog progressbarfull;
	private ListView transportationshowonmaplist;
	private Transportation_ShowOnMapTabularFormateRowAdapter1 listaddpter;
	/**
	 * Assigned on the background thread in webserviceis; the UI-thread callbacks only receive the
	 * list taken from it.
	 */
	private ListSuccessOfTransportationMyRoutetabularFormate myroutetabularformateArrayData;
	String SHIFTID,ROUTENUMBER;
	TextView textViewrouteno, textViewbus, textViewdriver, textViewdrivercug,
			textViewpicuptime, textViewdrouptime;
	String BUS, BUSSEAT, DRIVER, DRIVERCUG, PICKUPTIME, DROUPTIME,
			STATIONNAME;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_showonmap_tabularformate);
		// Stores this class's name in the static ConstantData.WHICHSCREENOPEN field when the
		// screen is created.
		ConstantData.WHICHSCREENOPEN = "Transportation_ShowOnMapTabularFormate1";
		ConstantData
				.addIntoBackend(
						Transportation_ShowOnMapTabularFormate1.this, 8122,
						812);
		finalcontext = this;

		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(
				PowerManager.FULL_WAKE_LOCK,
				"DoNotDimScreen");
		// The wake lock has no timeout, so it stays held until stopprogressdialog releases it.
		// That call runs right after the dialog is built, so the lock is freed until
		// startprogressdialog acquires it again when the request starts.
		wakeLock.acquire();
		progressbarfull = new Dialog(Transportation_ShowOnMapTabularFormate1.this);
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Back presses cannot close the dialog, so only stopprogressdialog dismisses it.
		progressbarfull.setCancelable(false);
		// Dimiss Dialog
		stopprogressdialog();

		maintopicname = (TextView) findViewById(R.id.maintopicname);
		buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
		buttonback = (LinearLayout) findViewById(R.id.buttonback);

		maintopicname.setText("SHOW ON MAP");

		mTabHost = new ITab(this,
				(TabHost) findViewById(android.R.id.tabhost), null, 0);
		mTabHost.SetOnTabChange(new TabChange() {

			@Override
			public void onTabChange(int index) {
				Log.i("index", "" + index);
				// SWITCHTAB is handed back to the activity that started this one, which handles
				// the tab switch.
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		buttonback.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Finishes without setting a result, unlike the tab-change path.
				finish();
			}
		});
		buttonmenu.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intentmenu = new Intent(
						Transportation_ShowOnMapTabularFormate1.this,
						MenuHome.class);
				intentmenu.putExtra("BACK", "Yes");
				// Started for a result so that a SWITCHTAB reply from the menu reaches
				// onActivityResult below.
				startActivityForResult(intentmenu, ConstantData.CLOSEACTIVITY);
				overridePendingTransition(R.anim.slide_in_up,
						R.anim.slide_out_up);
			}
		});

		// The launching intent must carry extras, because getExtras is used without a null check;
		// SHIFTID and ROUTENUMBER are the two values sent with the request.
		Bundle bundle = getIntent().getExtras();
		BUSSEAT = bundle.getString("BUSSEAT");
		BUS = bundle.getString("BUS");
		DRIVER = bundle.getString("DRIVER");
		DRIVERCUG = bundle.getString("DRIVERCUG");
		PICKUPTIME = bundle.getString("PICKUPTIME");
		DROUPTIME = bundle.getString("DROUPTIME");
		STATIONNAME = bundle.getString("STATIONNAME");
		ROUTENUMBER = bundle.getString("ROUTENUMBER");
		SHIFTID = bundle.getString("SHIFTID");

		textViewrouteno = (TextView) findViewById(R.id.textViewrouteno);
		textViewbus = (TextView) findViewById(R.id.textViewbus);
		textViewdriver = (TextView) findViewById(R.id.textViewdriver);
		textViewdrivercug = (TextView) findViewById(R.id.textViewdrivercug);
		textViewpicuptime = (TextView) findViewById(R.id.textViewpicuptime);
		textViewdrouptime = (TextView) findViewById(R.id.textViewdrouptime);
		transportationshowonmaplist = (ListView) findViewById(R.id.listTransportationshowonmaptabularformate);

		// Runs last, after every view field is assigned, because the UI callbacks of the request
		// write to those fields.
		webserviceis();

	}

	/**
	 * Dismissing first stops a second show from stacking on an already visible dialog; failures to
	 * dismiss or show are swallowed so that the wake lock step still runs.
	 */
	public void startprogressdialog() {
		try {
			progressbarfull.dismiss();
		} catch (Exception e) {
		}
		try {
			progressbarfull.show();
		} catch (Exception e) {
		}
		// A wake lock created this way is reference counted, so acquiring only when not held keeps
		// the count at one and lets the single release in stopprogressdialog free it.
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				// Releasing a lock that is not held throws, so the isHeld check makes repeated
				// calls harmless.
				if (wakeLock.isHeld())
					wakeLock.release();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Without a network connection it shows a message and returns before the progress dialog or
	 * the thread start. Otherwise the request and parsing run off the main thread, and every
	 * outcome except an uncaught exception ends with stopprogressdialog on the UI thread.
	 */
	public void webserviceis() {
		if (ConstantData.isNetworkAvailable(Transportation_ShowOnMapTabularFormate1.this)) {
		} else {
			dialogboxshow("Message",
					"Please check your internet connection",
					Transportation_ShowOnMapTabularFormate1.this);
			return;
		}

		// The dialog and wake lock are taken on the calling thread before the worker starts.
		startprogressdialog();
		new Thread(new Runnable() {
			public void run() {
				try {
					final UserFunctions userFunction = new UserFunctions();
					// The request sends the fixed action "ShowOnMap", the logged-in user's ID, API
					// key and login type, and the shift and route from the intent.
					final String msg = userFunction
							.transportationShowOnMapString("ShowOnMap",
									ConstantData.loginuser.UserID,
									ConstantData.loginuser.FinalAPIKEY,
									ConstantData.loginuser.LoginType, SHIFTID,
									ROUTENUMBER);
					Log.d("final json 1 value", msg.toString());
					// The response is expected to be a bare JSON array. For example, [{...},{...}]
					// becomes {"listoftransportationmyroutetabularformate":[{...},{...}]}, which
					// lets Gson map it onto the wrapper class's list field.
					String jsonString = "{\"listoftransportationmyroutetabularformate\":"
							+ msg + "}";
					Log.d("final json 1 value temp", jsonString);
					// Only fields marked with @Expose in the data classes are filled; any others
					// stay at their defaults.
					Gson gson = new GsonBuilder()
							.excludeFieldsWithoutExposeAnnotation().create();
					myroutetabularformateArrayData = gson
							.fromJson(
									jsonString,
									ListSuccessOfTransportationMyRoutetabularFormate.class);
					// This is computed before the null check below. A response without the array
					// leaves the list null, so the text is only taken when the list is present.
					final String checkcondition = myroutetabularformateArrayData
							.getListoftransportationmyroutetabularformate() != null
							? myroutetabularformateArrayData
									.getListoftransportationmyroutetabularformate()
									.toString()
							: "[]";
					if (myroutetabularformateArrayData
							.getListoftransportationmyroutetabularformate() != null) {

						final List<ListOfTransportationMyRouteTabularFormate> listofshowonmap = myroutetabularformateArrayData
								.getListoftransportationmyroutetabularformate();

						// Views may be touched only on the main thread, so all display work is
						// posted there.
						runOnUiThread(new Runnable() {
							public void run() {

								// An empty list renders as "[]". One stop renders as a single
								// bracketed element and takes this branch, while zero stops fall
								// to the else branch.
								if (!checkcondition.equals("[]")) {
									stopprogressdialog();

									// The header fields come from the first stop only, since
									// route, bus, driver and times are read from element 0.
									ListOfTransportationMyRouteTabularFormate getdatashowmap = listofshowonmap
											.get(0);

									textViewrouteno.setText("Route No. : "
											+ getdatashowmap.getRouteNumber()
											+ " ("
											+ getdatashowmap.getBusSeat()
											+ " seat)");
									textViewbus.setText("Bus : "
											+ getdatashowmap.getBusNumber()
											+ " ("
											+ getdatashowmap.getBusTitle()
											+ ")");
									textViewdriver.setText("Driver : "
											+ getdatashowmap.getDriverName());
									textViewdrivercug
											.setText("Driver CUG : "
													+ getdatashowmap
															.getDriverCUG());
									textViewpicuptime
											.setText("Pick-Up Time: "
													+ getdatashowmap
															.getPickupTime());
									textViewdrouptime
											.setText("Drop Time : "
													+ getdatashowmap
															.getDropTime());

									// The adapter holds this same list object and shows one row
									// per element.
									listaddpter = new Transportation_ShowOnMapTabularFormateRowAdapter1(
											Transportation_ShowOnMapTabularFormate1.this,
											listofshowonmap);
									transportationshowonmaplist
											.setAdapter(listaddpter);

								} else {
									stopprogressdialog();
									// An empty adapter replaces whatever list was shown before, so
									// old rows do not stay visible next to the message.
									List<ListOfTransportationMyRouteTabularFormate> listofshowonmap = new ArrayList<ListOfTransportationMyRouteTabularFormate>();
									listaddpter = new Transportation_ShowOnMapTabularFormateRowAdapter1(
											Transportation_ShowOnMapTabularFormate1.this,
											listofshowonmap);
									transportationshowonmaplist
											.setAdapter(listaddpter);
									dialogboxshow("Message", "No record found",
											Transportation_ShowOnMapTabularFormate1.this);
								}
							}
						});
					} else {
						// A response with no array at all only closes the progress dialog, with no
						// message and no change to the list.
						runOnUiThread(new Runnable() {
							public void run() {
								stopprogressdialog();
							}
						});
					}
				} catch (JsonSyntaxException e) {
					// Malformed JSON is printed and then the dialog is closed; no message is shown
					// to the user.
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

	/**
	 * Each call builds a new cancelable dialog from the nodatadialogbox layout with the given
	 * title and message. The OK button and outside or back dismissal both close it.
	 */
	public void dialogboxshow(String title, String message, Context context) {
		// custom dialog
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);

		TextView message_title_is = (TextView) dialog
				.findViewById(R.id.message_title_is);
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
			// An exception from show is printed rather than rethrown, so a failed message never
			// ends the activity.
			dialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A SWITCHTAB result is passed on upward and this screen closes, so a stack of these
		// activities unwinds back to the tab owner.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		// The superclass is called for every result, including the SWITCHTAB case after finish.
		super.onActivityResult(requestCode, resultCode, data);
	}

}
