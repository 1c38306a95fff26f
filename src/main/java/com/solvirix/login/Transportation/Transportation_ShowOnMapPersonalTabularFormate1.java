/*
 * Shows the user's transport route as a header of route, bus, driver and times above a list, much
 * like Transportation_ShowOnMapPersonalTabularFormate. It differs in its screen name, the backend
 * codes it reports, the index it passes to ITab and its row adapter. onCreate sets up a progress
 * dialog tied to a screen-on wake lock and binds its views and buttons. It then calls
 * webserviceis, which fetches or reuses the route JSON on a worker thread, parses it with Gson and
 * fills the views on the UI thread. Tab changes and SWITCHTAB results from the menu finish this
 * activity with SWITCHTAB.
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

public class Transportation_ShowOnMapPersonalTabularFormate1 extends AppCompatActivity {
	ImageView buttonmenu;
	LinearLayout buttonback;
	private PowerManager pm;
	/**
	 * Held only between startprogressdialog and stopprogressdialog; FULL_WAKE_LOCK stops the
	 * screen dimming during a load.
	 */
	private PowerManager.WakeLock wakeLock;
	Context finalcontext;
	TextView maintopicname, textViewrouteno, textViewbus, textViewdriver,textViewdrivercug,textViewpicuptime,textViewdrouptime;
	private Dialog progressbarfull;
	private ListView transportationshowonmaplist;
	private Transportation_ShowOnMapPersonalTabularFormateRowAdapter1 listaddpter;
	/**
	 * Set from the worker thread; the UI code only uses the list taken from it.
	 */
	private ListSuccessOfTransportationShowOnMap myrouteArrayData;
	ITab mTabHost;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_showonmap_tabularformate);
		ConstantData.WHICHSCREENOPEN="Transportation_ShowOnMapPersonalTabularFormate1";
		ConstantData.addIntoBackend(this,81212,8121);
		finalcontext=this;
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		// Acquired here but released a few lines later by stopprogressdialog, since the dialog
		// field is set by then.
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		wakeLock.acquire();
		progressbarfull = new Dialog(Transportation_ShowOnMapPersonalTabularFormate1.this);
		progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		progressbarfull.setCancelable(false);
		// Resets to the idle state: the dialog is hidden and the wake lock is not held until
		// webserviceis begins a load.
		stopprogressdialog();
		maintopicname=(TextView)findViewById(R.id.maintopicname);
		maintopicname.setText("Personal Tabular");
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);
		mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
		// The index is logged and otherwise ignored; any switch ends this screen with SWITCHTAB
		// for its caller.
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
				Transportation_ShowOnMapPersonalTabularFormate1.this.finish();
			}
		});
		buttonmenu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent schoolhomeIntent = new Intent(
						Transportation_ShowOnMapPersonalTabularFormate1.this,MenuHome.class);
				schoolhomeIntent.putExtra("BACK", "Yes");
				// Started for a result so that onActivityResult can relay a SWITCHTAB answer from
				// the menu.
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
		// Must come after the view lookups above, because the load writes into those views.
		webserviceis();
	}
	/**
	 * Hiding then showing restarts the dialog in either state, and exceptions from both calls are
	 * ignored. The lock is reacquired only when not held, because a reference-counted lock
	 * acquired twice would stay on after one release.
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
	 * Guarded by isHeld, so the several paths that call this never release more often than they
	 * acquire.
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
	 * When offline, a message is shown and nothing is loaded or spun.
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
						// With "00" the route is fetched for the logged-in user; otherwise the
						// SHOWONMAP string is parsed directly as the route JSON.
						if(ConstantData.SHOWONMAP.equalsIgnoreCase("00"))
							finaljson = userFunction.transportationGetMyRouteANDGetShiftsString("GetMyRoute",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);
						else
							finaljson=ConstantData.SHOWONMAP;
						Log.d("final json 1 value", finaljson.toString().toString());
						// Gson needs an object with the named field, so a bare array such as
						// [{...}] is wrapped into {"listoftransportationshowonmap":[{...}]}.
						String finaltempjsonstring = "{\"listoftransportationshowonmap\":" + finaljson + "}";
						Log.d("final json 1 value temp", finaltempjsonstring);
						// Only fields annotated with @Expose are deserialized by this Gson
						// instance.
						Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
						myrouteArrayData = gson.fromJson(finaltempjsonstring, ListSuccessOfTransportationShowOnMap.class);
						// A null list becomes an empty list, so a missing key leads to "No record
						// found".
						final List<ListOfTransportationShowOnMap> listofshowonmap = myrouteArrayData.getListoftransportationshowonmap() != null ? myrouteArrayData.getListoftransportationshowonmap() : new ArrayList<ListOfTransportationShowOnMap>();
						// The printed form "[]" is how the UI code decides that no rows came back.
						final String checkcondition= listofshowonmap.toString();
						if (listofshowonmap != null) {
							// All view updates are posted to the main thread.
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if(!checkcondition.equals("[]")) {
										stopprogressdialog();
										// Header text comes from the first entry only; every
										// entry, that one included, goes to the list adapter.
										ListOfTransportationShowOnMap listofshowonmapis = listofshowonmap.get(0);
										textViewrouteno.setText("Route No. : " + listofshowonmapis.getRouteNumber());
										textViewbus.setText("Bus : " + listofshowonmapis.getBusNumber() + " (" + listofshowonmapis.getBusTitle() + ")");
										textViewdriver.setText("Driver : " + listofshowonmapis.getDriverName());
										textViewdrivercug.setText("Driver CUG : " + listofshowonmapis.getDriverCUG());
										textViewpicuptime.setText("Pick-Up Time: " + listofshowonmapis.getPickupTime());
										textViewdrouptime.setText("Drop Time : " + listofshowonmapis.getDropTime());
										listaddpter = new Transportation_ShowOnMapPersonalTabularFormateRowAdapter1(Transportation_ShowOnMapPersonalTabularFormate1.this, listofshowonmap);
										transportationshowonmaplist.setAdapter(listaddpter);
									}
									else
									{
										stopprogressdialog();
										// An empty adapter clears rows from any earlier load
										// before the message is shown.
										List<ListOfTransportationShowOnMap> listofshowonmapfinal = new ArrayList<>();
										listaddpter = new Transportation_ShowOnMapPersonalTabularFormateRowAdapter1(Transportation_ShowOnMapPersonalTabularFormate1.this, listofshowonmapfinal);
										transportationshowonmaplist.setAdapter(listaddpter);
										dialogboxshow("Message","No record found",Transportation_ShowOnMapPersonalTabularFormate1.this);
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
	 * Each call inflates a new nodatadialogbox dialog; OK dismisses it, and a failed show is
	 * printed, not thrown.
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
		// SWITCHTAB from any child is passed up unchanged, and this screen closes.
		if (resultCode == ConstantData.SWITCHTAB) {
			setResult(ConstantData.SWITCHTAB);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
