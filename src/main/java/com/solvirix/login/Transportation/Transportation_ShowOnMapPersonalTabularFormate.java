/*
 * Shows the user's transport route as a header (route, bus, driver, driver CUG, pick-up and drop
 * times) above a list of rows. onCreate builds a non-cancelable progress dialog, wires the tab
 * host and the back and menu buttons, and ends by calling webserviceis. webserviceis gets the
 * route JSON on a background thread, either by fetching it through UserFunctions or by reusing
 * ConstantData.SHOWONMAP. It then parses the JSON with Gson and posts the results to the UI
 * thread. A screen-on wake lock is tied to the progress dialog, and a SWITCHTAB result from a tab
 * change or from the menu screen finishes this activity with SWITCHTAB.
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
import com.solvirix.login.GSONData.ListOfTransportationShowOnMap;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShowOnMap;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_ShowOnMapPersonalTabularFormate extends AppCompatActivity {
	ImageView buttonmenu;
	LinearLayout buttonback;
	private PowerManager pm;
	/**
	 * FULL_WAKE_LOCK keeps the screen on. startprogressdialog acquires it and stopprogressdialog
	 * releases it, so it is held while a load runs.
	 */
	private PowerManager.WakeLock wakeLock;
	Context finalcontext;
	TextView maintopicname, textViewrouteno, textViewbus, textViewdriver,textViewdrivercug,textViewpicuptime,textViewdrouptime;
	private Dialog progressbarfull;
	private ListView transportationshowonmaplist;
	private Transportation_ShowOnMapPersonalTabularFormateRowAdapter listaddpter;
	/**
	 * Assigned on the worker thread in webserviceis; the UI thread reads only the list copied out
	 * of it.
	 */
	private ListSuccessOfTransportationShowOnMap myrouteArrayData;
	ITab mTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_showonmap_tabularformate);
		ConstantData.WHICHSCREENOPEN="Transportation_ShowOnMapPersonalTabularFormate";
		ConstantData.addIntoBackend(this,8212,821);
		finalcontext=this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// The lock acquired here is released right away by the stopprogressdialog call below,
		// because progressbarfull is already non-null by then.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(Transportation_ShowOnMapPersonalTabularFormate.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// Dismisses the not-yet-shown dialog and drops the wake lock, leaving both in the idle
		// state that startprogressdialog expects.
		stopprogressdialog();
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("Personal Tabular");
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 1);
		// The chosen index is only logged; any tab change hands SWITCHTAB back to whoever started
		// this activity for a result.
		mTabHost.SetOnTabChange(new TabChange() {

			@Override
			public void onTabChange(int index) {

				Log.i("index", "" + index);
				setResult(ConstantData.SWITCHTAB);
				finish();
			}
		});
		buttonback.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Transportation_ShowOnMapPersonalTabularFormate.this.finish();
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent schoolhomeIntent = new Intent(
						Transportation_ShowOnMapPersonalTabularFormate.this,MenuHome.class);
				schoolhomeIntent.putExtra("BACK", "Yes");
				// The menu is started for a result so that onActivityResult can pass a SWITCHTAB
				// answer back up the chain.
				startActivityForResult(schoolhomeIntent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
			}
		});
		textViewrouteno=(TextView)findViewById(R.id.textViewrouteno);
		textViewbus=(TextView)findViewById(R.id.textViewbus);
		textViewdriver=(TextView)findViewById(R.id.textViewdriver);
		textViewdrivercug=(TextView)findViewById(R.id.textViewdrivercug);
		textViewpicuptime=(TextView)findViewById(R.id.textViewpicuptime);
		textViewdrouptime=(TextView)findViewById(R.id.textViewdrouptime);
		transportationshowonmaplist=(ListView)findViewById(R.id.listTransportationshowonmaptabularformate);
		// Runs last, because the load writes into the text views and list bound just above.
		webserviceis();
	}
	/**
	 * Dismissing before showing restarts the dialog whether or not it was visible, and any
	 * exception from either call is swallowed. The isHeld check matters because wake locks are
	 * reference-counted by default, so a second acquire would need two releases from
	 * stopprogressdialog.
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
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * Releases the wake lock only if it is held, so repeated calls (on empty data and on parse
	 * errors) never over-release.
	 */
	public void stopprogressdialog() {

		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
	/**
	 * With no network, only the message dialog appears: no spinner and no load.
	 */
	public void webserviceis() {
		if (!ConstantData.isNetworkAvailable(this)) {
			dialogboxshow("Message","Please check your internet connection",this);
			return;
		}
		else
		{
			startprogressdialog();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						UserFunctions userFunction = new UserFunctions();
						String finaljson="";
						// "00" means fetch the route from the server for the logged-in user; any
						// other value in SHOWONMAP is taken to be the JSON itself.
						if(ConstantData.SHOWONMAP.equalsIgnoreCase("00"))
							finaljson = userFunction.transportationGetMyRouteANDGetShiftsString("GetMyRoute",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);
						else
							finaljson=ConstantData.SHOWONMAP;
						Log.d("final json 1 value", finaljson.toString().toString());
						// Wraps the bare JSON array in an object so Gson can map it onto the
						// wrapper class, e.g. [{...},{...}] becomes
						// {"listoftransportationshowonmap":[{...},{...}]}.
						String finaltempjsonstring = "{\"listoftransportationshowonmap\":" + finaljson + "}";
						Log.d("final json 1 value temp", finaltempjsonstring);
						// With this builder, only fields marked @Expose in the GSON data classes
						// are filled; others keep their defaults.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						myrouteArrayData = gson.fromJson(finaltempjsonstring, ListSuccessOfTransportationShowOnMap.class);
						// A missing key gives a null list, which is replaced by an empty one so
						// that it follows the "No record found" path.
						final List<ListOfTransportationShowOnMap> listofshowonmap = myrouteArrayData.getListoftransportationshowonmap() != null ? myrouteArrayData.getListoftransportationshowonmap() : new ArrayList<ListOfTransportationShowOnMap>();
						// An empty list prints as "[]", which the UI code uses as its emptiness
						// test.
						final String checkcondition= listofshowonmap.toString();
						if (listofshowonmap != null) {
							// Views may only be touched on the main thread, so all display work is
							// posted there.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(!checkcondition.equals("[]")) {
										stopprogressdialog();
										// The header shows only the first entry, while the adapter
										// gets the whole list, including that first entry.
										ListOfTransportationShowOnMap listofshowonmapis = listofshowonmap.get(0);
										textViewrouteno.setText("Route No. : " + listofshowonmapis.getRouteNumber());
										textViewbus.setText("Bus : " + listofshowonmapis.getBusNumber() + " (" + listofshowonmapis.getBusTitle() + ")");
										textViewdriver.setText("Driver : " + listofshowonmapis.getDriverName());
										textViewdrivercug.setText("Driver CUG : " + listofshowonmapis.getDriverCUG());
										textViewpicuptime.setText("Pick-Up Time: " + listofshowonmapis.getPickupTime());
										textViewdrouptime.setText("Drop Time : " + listofshowonmapis.getDropTime());
										listaddpter = new Transportation_ShowOnMapPersonalTabularFormateRowAdapter(Transportation_ShowOnMapPersonalTabularFormate.this, listofshowonmap);
										transportationshowonmaplist.setAdapter(listaddpter);
									}
									else
									{
										stopprogressdialog();
										// A fresh empty adapter clears any rows left over from an
										// earlier load before the message appears.
										List<ListOfTransportationShowOnMap> listofshowonmapfinal = new ArrayList<>();
										listaddpter = new Transportation_ShowOnMapPersonalTabularFormateRowAdapter(Transportation_ShowOnMapPersonalTabularFormate.this, listofshowonmapfinal);
										transportationshowonmaplist.setAdapter(listaddpter);
										dialogboxshow("Message","No record found",Transportation_ShowOnMapPersonalTabularFormate.this);
									}
								}
							});
						}
					} catch (JsonSyntaxException e) {
						e.printStackTrace();
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								stopprogressdialog();
							}
						});
					}
				}
			}).start();
		}
	}
	/**
	 * Builds a new nodatadialogbox dialog on each call; OK or back dismisses it, and a failed show
	 * is only logged.
	 */
	public void dialogboxshow(String title, String message, Context context)
	{
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		final TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
		final TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
		final Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
		message_title_is.setText(title);
		message_is.setText(message);
		okbutton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		try {
			dialog.show();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
									Intent data) {
		// Any SWITCHTAB result, whatever the requestCode, closes this screen and passes the same
		// code on to its own caller.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
