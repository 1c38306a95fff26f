/*
 * Shows the signed-in user's bus route on a map screen. On each resume it loads the route list
 * from a web service, fills the route, bus, driver, phone and pickup-time views from the entry
 * flagged as the user's route, and requests road directions between each pair of consecutive stops
 * to draw them. A Start/Stop button turns on a loop that fetches the bus's live position, replaces
 * a bus marker rotated toward its direction of travel, and asks again as soon as each answer is
 * handled. The parts share fields: myrouteArrayData holds the parsed list for drawing and live
 * tracking, googleMap is set in onMapReady, and the refreststart and forpendingrequest flags tie
 * the button to the request in flight. Network calls run on plain threads or an AsyncTask, and
 * their view and map changes are posted back to the UI thread.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationMyRoute;
import com.solvirix.login.GSONData.ListSuccessOfTransportationMyRoute;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.JSONPARSE;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnMapReadyCallback so that getMapAsync in onCreate can hand the map back through
 * onMapReady once it is ready.
 */
public class Transportation_MyRoute extends FragmentActivity implements
		OnMapReadyCallback {

	/**
	 * Assigned only in onMapReady; the live-marker code in refreshmyroute and the polyline and
	 * stop-marker code in drawRoute read it.
	 */
	private GoogleMap googleMap;
	ImageView buttonhome;
	LinearLayout buttonback;
	ImageView buttonmenu;
	TextView maintopicname;
	TextView textroutename;
	TextView textarea;
	TextView drivername;
	TextView textphoneno;
	TextView textbustime;
	Button refreshmyroute;
	TextView buttoncancel;
	private PowerManager pm;
	/**
	 * A FULL_WAKE_LOCK keeps the screen on; startprogressdialog takes it for each load and
	 * stopprogressdialog gives it up.
	 */
	private PowerManager.WakeLock wakeLock;
	/**
	 * Written by the background thread in webserviceis, then read by drawofficeroute, by the
	 * last-segment step of drawRoute and by every refreshmyroute pass to find the user's route.
	 */
	private ListSuccessOfTransportationMyRoute myrouteArrayData;
	/**
	 * The current bus marker; each live update removes it and adds a new one at the latest
	 * position.
	 */
	Marker marker;
	/**
	 * latLngnew is the newest live fix and latLngold is the previous marker position, and
	 * getAngleTwoPoint turns the pair into the marker's rotation.
	 */
	LatLng latLngnew,latLngold;
	ImageView liveroutetabular;
	/**
	 * True while live tracking is switched on; a finished live request calls refreshmyroute again
	 * only while this is true. onResume and onDestroy set it back to false, which ends the loop
	 * once its current request returns.
	 */
	boolean refreststart=false;
	/**
	 * True from the start of a live request until its result is handled on the UI thread. The
	 * Start click sends no new request while it is set, so Stop then Start during a request does
	 * not begin a second chain: the running request sees refreststart true again and carries on by
	 * itself.
	 */
	boolean forpendingrequest=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.transportation_my_route);
		ConstantData.WHICHSCREENOPEN="Transportation_MyRoute";
		pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(
				PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
		// Taken here and then released at once by the stopprogressdialog call below, so the screen
		// is kept on only while a load shows the progress dialog.
		wakeLock.acquire();
		/********* Full progress dialog **********/
		progressbarfull = new Dialog(Transportation_MyRoute.this);
		progressbarfull.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
		progressbarfull.setContentView(R.layout.full_process_dialog);
		progressbarfull.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		// Not cancelable, so the user cannot dismiss the spinner while a load runs; only
		// stopprogressdialog closes it.
		progressbarfull.setCancelable(false);
		stopprogressdialog();

		/********* Maintopics TextView Find *********************************/
		maintopicname=(TextView) findViewById(R.id.maintopicname);

		maintopicname.setText("MY ROUTE");

		/********* ImageView Find********************************************/
		buttonhome=(ImageView)findViewById(R.id.buttonhome);
		buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
		buttonback=(LinearLayout)findViewById(R.id.buttonback);

		/***** BackButton Invisible ** menucancel *************************/
		buttonback.setVisibility(View.INVISIBLE);
		buttoncancel=(TextView)findViewById(R.id.buttoncancel);
		buttoncancel.setVisibility(View.INVISIBLE);
		/******* buttonhome onclick************************/
		buttonhome.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(
						Transportation_MyRoute.this,
						InfoActivity.class);
				// FLAG_ACTIVITY_CLEAR_TOP reuses an InfoActivity already in the task and clears
				// the activities above it, and finish() closes this screen as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.putExtra("MENUCANCEL","No");
				startActivity(intent);
				finish();

			}
		});

		/******* buttonmenu onclick************************/
		buttonmenu.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(
						Transportation_MyRoute.this,
						MenuHome.class);
				intent.putExtra("BACK", "Yes");
				// Uses the CLOSEACTIVITY request code so that onActivityResult can close this
				// screen when the user picks another menu entry.
				startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
				Transportation_MyRoute.this.overridePendingTransition(
						R.anim.slide_in_up, R.anim.slide_out_up);

			}
		});
		textroutename=(TextView)findViewById(R.id.textroutenames);
		textarea=(TextView)findViewById(R.id.textareas);
		drivername=(TextView)findViewById(R.id.drivername);
		textphoneno=(TextView)findViewById(R.id.textphoneno);
		textbustime=(TextView)findViewById(R.id.textbustime);
		refreshmyroute=(Button)findViewById(R.id.refreshmyroute);
		liveroutetabular=(ImageView)findViewById(R.id.liveroutetabular);


		/******* Refresh my Route onLick*****************/

		refreshmyroute.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While tracking runs, a press only clears the flag and shows Start; the request
				// already in flight still finishes but does not schedule another.
				if(refreststart)
				{
					refreststart=false;
					refreshmyroute.setBackgroundResource(R.drawable.custom_button_red);
					refreshmyroute.setTextColor(getResources().getColor(R.color.txt_red));
					refreshmyroute.setText("Start");
				}
				else
				{
					refreststart=true;
					refreshmyroute.setBackgroundResource(R.drawable.custom_button_gray);
					refreshmyroute.setTextColor(getResources().getColor(R.color.txt_gray));
					refreshmyroute.setText("Stop");

					// With a request still pending, none is sent here, because that request's
					// result handler sees refreststart true and calls refreshmyroute itself.
					if(!forpendingrequest) {
						refreshmyroute();
					}
				}
			}
		});




		/******** liveroutetabular onclick****************************/
		liveroutetabular.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(
						Transportation_MyRoute.this,Transportation_MyRouteTabularFormate.class);
				// The result code returned from the tabular screen is checked in onActivityResult;
				// SWITCHTAB there switches the parent tab.
				startActivityForResult(intent,ConstantData.SWITCHTAB);
			}

		});



		try {
			// If the layout has no fragment with this id the cast yields null, and the resulting
			// exception is logged instead of ending onCreate.
			SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
					.findFragmentById(R.id.map);

			mapFragment.getMapAsync(this);



		} catch (Exception p) {
			Log.i("map error", "" + p.toString());
		}

		try {
			// googleMap is still null here, because getMapAsync delivers it later in onMapReady.
			// The animate call throws, and the exception is only printed; onMapReady applies
			// this default view instead.
			LatLng defaultLocation = new LatLng(22.292248, 70.795566);
			CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(defaultLocation,12);
			googleMap.animateCamera(cameraUpdate);
		} catch (Exception p) {
			p.printStackTrace();
		}


	}

	private Dialog progressbarfull;

	/**
	 * Dismisses and shows the shared full-screen dialog again, ignoring window errors, and takes
	 * the wake lock back if an earlier stopprogressdialog released it. drawRoute calls this once
	 * for each route segment.
	 */
	public void startprogressdialog() {
		try {
			progressbarfull.dismiss();
		} catch (Exception p) {
		}
		try {
			progressbarfull.show();
		} catch (Exception p) {

		}
		if (!wakeLock.isHeld()) {
			wakeLock.acquire();
		}
	}

	/**
	 * Called on every outcome of a route load and after the last route segment; an error while
	 * dismissing is printed, not thrown.
	 */
	public void stopprogressdialog() {
		if (progressbarfull != null) {
			try {
				progressbarfull.dismiss();
				// Closing the dialog also releases the screen wake lock; startprogressdialog
				// acquires it again for each load.
				if (wakeLock.isHeld()) {
					wakeLock.release();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		try {
			// Cleared first so that the checks below see only the user that getData loads now, not
			// one left over from an earlier screen.
			ConstantData.loginuser = null;
			ConstantData.getData(getApplicationContext());
			if (ConstantData.loginuser != null) {

				// With no stored user, an empty IsLogin or any error while loading, onResume
				// returns before anything is fetched.
				if (ConstantData.loginuser.IsLogin.length() > 0) {

				} else {
					return;
				}
			} else {
				return;
			}
		}
		catch(Exception ex)
		{
			return;
		}

		// Each resume stops live tracking and shows Start before the route is loaded again.
		refreststart=false;
		refreshmyroute.setBackgroundResource(R.drawable.custom_button_red);
		refreshmyroute.setTextColor(getResources().getColor(R.color.txt_red));
		refreshmyroute.setText("Start");
		webserviceis();
	}

	@Override
	protected void onDestroy() {
		// Clearing the flag keeps a live request still in flight from scheduling another once the
		// screen is gone.
		refreststart=false;
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// Back opens the menu as the menu button does instead of finishing, so onActivityResult
		// decides whether this screen closes.
		Intent intent = new Intent(Transportation_MyRoute.this,
				MenuHome.class);
		intent.putExtra("BACK", "Yes");
		startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
		Transportation_MyRoute.this.overridePendingTransition(
				R.anim.slide_in_up, R.anim.slide_out_up);  }

	/***
	 * webserviceis method is used for: This service is responsible to provide
	 * my route information
	 * */

	public void webserviceis() {

		// Without a connection only the message dialog is shown; no progress dialog or thread is
		// started.
		if (!ConstantData.isNetworkAvailable(Transportation_MyRoute.this)) {

			dialogboxshow("Message", "Please check your internet connection",
					Transportation_MyRoute.this);
		} else {
			startprogressdialog();
			// The service call blocks, so it runs on its own thread, and each view change below
			// goes through runOnUiThread.
			Thread t = new Thread(new Runnable() {

				public void run() {

					try {
						UserFunctions userFunction = new UserFunctions();
						String json1;
						json1 = userFunction
								.transportationGetMyRouteANDGetShiftsString(
										"GetMyRoute",
										ConstantData.loginuser.UserID,
										ConstantData.loginuser.FinalAPIKEY,
										ConstantData.loginuser.LoginType);
						// The raw response is also kept in ConstantData.MYROUTE before it is
						// parsed here.
						ConstantData.MYROUTE=json1;
						Log.d("final json 1 value", json1.toString());
						// The service returns a bare JSON array, so it is wrapped in an object
						// whose key matches the list field Gson fills; for example [{...},{...}]
						// becomes {"listoftransportationmyroute":[{...},{...}]}. The Gson built
						// below only fills fields marked with @Expose.
						String JSONResponse = "{\"listoftransportationmyroute\":"+ json1+ "}";
						Log.d("final json 1 value temp", JSONResponse
								.toString());
						Gson gson = new GsonBuilder()
								.excludeFieldsWithoutExposeAnnotation()
								.create();
						myrouteArrayData = gson.fromJson(JSONResponse,
								ListSuccessOfTransportationMyRoute.class);

						List<ListOfTransportationMyRoute> myroute=myrouteArrayData.getListoftransportationmyroute();
						// Takes the index of the first entry whose IsMyRoute is "1", ignoring
						// case; it stays -1 when there is no such entry or the list is null.
						int matchfound=-1;
						for(int u=0;myroute!=null && u<myroute.size();u++)
						{
							if(myroute.get(u).getIsMyRoute().equalsIgnoreCase("1"))
							{
								matchfound=u;
								break;
							}
						}

						// Looked up once on the background thread and read by the UI runnables
						// below; the stop route is drawn only when Play Services reports SUCCESS.
						int status = GooglePlayServicesUtil
								.isGooglePlayServicesAvailable(getApplicationContext());
						// When no entry has IsMyRoute "1", the first entry is shown instead. An
						// empty or missing list throws inside the try, and only the progress
						// dialog is closed.
						if(matchfound==-1)
						{

							try
							{

								final ListOfTransportationMyRoute newliveroutesearch1 = myrouteArrayData
										.getListoftransportationmyroute().get(0);

								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										stopprogressdialog();

										// Route line combines station and shift, for example
										// station "Central" and shift "Morning" give
										// "Central,Morning".
										textroutename.setText(newliveroutesearch1.getStationName()+","+newliveroutesearch1.getShiftName());
										textarea.setText("Bus:"+newliveroutesearch1.getBusTitle());
										drivername.setText(newliveroutesearch1.getDriverName());
										textphoneno.setText(newliveroutesearch1.getDriverCUG());
										textbustime.setText(newliveroutesearch1.getPickupTime());

										if (status == ConnectionResult.SUCCESS) {
											drawofficeroute();
										} else {
											Log.d("service google",
													"google play service not available in this device...");
										}

									}
								});

							}
							catch(Exception ex)
							{
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										stopprogressdialog();

									}
								});
								ex.printStackTrace();
							}
						}
						else
						{
							// The matched entry is the user's own route; the same fields are shown
							// as in the fallback above.
							final ListOfTransportationMyRoute newliveroutesearch = myrouteArrayData
									.getListoftransportationmyroute().get(matchfound);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									stopprogressdialog();

									textroutename.setText(newliveroutesearch.getStationName()+","+newliveroutesearch.getShiftName());
									textarea.setText("Bus:"+newliveroutesearch.getBusTitle());
									drivername.setText(newliveroutesearch.getDriverName());
									textphoneno.setText(newliveroutesearch.getDriverCUG());
									textbustime.setText(newliveroutesearch.getPickupTime());

									if (status == ConnectionResult.SUCCESS) {
										drawofficeroute();
									} else {
										Log.d("service google",
												"google play service not available in this device...");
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
			});

			t.start();
		}

	}

	/*--------------------------------------------------Refresh Route----------------------------------------------------*/



	public void refreshmyroute()
	{
		// Without a connection the message is shown and nothing calls refreshmyroute again, so
		// live tracking ends here while the button still reads Stop.
		if (!ConstantData.isNetworkAvailable(Transportation_MyRoute.this)) {

			dialogboxshow("Message", "Please check your internet connection",
					Transportation_MyRoute.this);
		}
		else
		{
			// Set on the UI thread before the thread starts, and cleared on the UI thread on both
			// exits below.
			forpendingrequest=true;
			Thread t=new Thread(new Runnable() {

				public void run() {

					// This relies on webserviceis having filled myrouteArrayData first. If Start
					// is pressed before that response has been parsed, no route is matched and the
					// loop stops.
					List<ListOfTransportationMyRoute> myroute=myrouteArrayData==null?null:myrouteArrayData.getListoftransportationmyroute();
					int matchfound=-1;
					for(int u=0;myroute!=null && u<myroute.size();u++)
					{
						if(myroute.get(u).getIsMyRoute().equalsIgnoreCase("1"))
						{
							matchfound=u;
							break;
						}
					}

					if(matchfound==-1)
					{
						Transportation_MyRoute.this.runOnUiThread(new Runnable() {

							@Override
							public void run() {
								forpendingrequest=false;
							}
						});
						return;
					}

					// The route number and vehicle ID of the matched entry tell the live-route
					// service which bus to locate.
					final ListOfTransportationMyRoute newliveroutesearch = myrouteArrayData
							.getListoftransportationmyroute().get(matchfound);


					UserFunctions userFunction = new UserFunctions();
					String json1;
					json1=userFunction.transportationLiveRouteString(
							"LiveRoute",
							ConstantData.loginuser.UserID,
							ConstantData.loginuser.FinalAPIKEY,
							ConstantData.loginuser.LoginType,
							newliveroutesearch.getRouteNumber(),
							newliveroutesearch.getVehicleID());

					Log.d("final json 1 value", json1.toString());
					final String json1temp=json1;

					// The response is handled on the UI thread because markers and the camera may
					// only be changed there.
					Transportation_MyRoute.this.runOnUiThread(new Runnable() {

						@Override
						public void run() {

							// Cleared before parsing so that, if this chain ends, a later Start
							// click can send a new request.
							forpendingrequest=false;
							int status = GooglePlayServicesUtil
									.isGooglePlayServicesAvailable(getApplicationContext());
							if (status == ConnectionResult.SUCCESS) {

								try {

									// The reply must be a JSON array whose first element holds
									// Latitude and Longitude as strings, for example
									// [{"Latitude":"22.30","Longitude":"70.80"}]; any other shape
									// ends in the catch below.
									JSONArray jArray = new JSONArray(json1temp);
									Log.d("json jArray", jArray.toString());

									JSONObject temp = new JSONObject(jArray.getString(0));

									double myroutelat = Double.parseDouble(temp.getString("Latitude"));
									double myroutelong = Double.parseDouble(temp.getString("Longitude"));
									LatLng latLng = new LatLng(myroutelat,
											myroutelong);
									latLngnew=latLng;


									BitmapDescriptor myroutemarker = BitmapDescriptorFactory
											.fromResource(R.drawable.bus);

									try {


										// The old position is saved before the marker is removed
										// so that the new marker can be turned toward the
										// direction of travel.
										if (marker != null) {
											
											latLngold=marker.getPosition();
											marker.remove();
										}
									} catch (Exception ex) {
									}


									MarkerOptions markers = new MarkerOptions();
									markers.position(latLng);
									// The first fix has no earlier position, so that marker keeps
									// the default rotation of 0.
									if(latLngold!=null) {
										try {
											Log.d("andle is : ", "angle is : " + getAngleTwoPoint(latLngold, latLngnew));
											markers.rotation((float) getAngleTwoPoint(latLngold, latLngnew));
										} catch (Exception w) {}
									}
									markers.title("Marker Demo");
									markers.icon(myroutemarker);


									marker = googleMap.addMarker(markers);
									// newLatLng moves the camera to the bus and keeps the current
									// zoom.
									CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(latLng);
									googleMap.animateCamera(cameraUpdate);
									// The next position is requested at once, with no delay, so
									// live requests follow one another while tracking is on.
									if(refreststart) {
										refreshmyroute();
									}

								} catch (JSONException | RuntimeException e) {
									e.printStackTrace();
									if(refreststart) {
										refreshmyroute();
									}
								}

							} else {
								Log.d("service google",
										"google play service not available in this device...");
							}
						}
					});
				}
			});

			t.start();

		}

	}

	/**
	 * Sends one Directions request for a single segment from an AsyncTask and draws the reply as a
	 * polyline; islast "1" also places the stop markers, fits the camera to them and closes the
	 * progress dialog.
	 */
	private void drawRoute(final String urls, final String islast) {

		try {

			AsyncTask<String, Void, String> task1 = new AsyncTask<String,Void,String>(){
				// Kept as a task field so that the UI runnable and onPostExecute read the same
				// flag that doInBackground received.
				String islasts;
				@Override
				protected String doInBackground(String... params) {
					HttpClient httpclient = null;
					try {

						Log.i("google url", params[0]);
						islasts = params[1];
						httpclient = new DefaultHttpClient();
						// A POST with an empty body and a JSON content type is sent to the
						// Directions URL built in drawofficeroute.
						HttpPost httppost = new HttpPost(params[0]);
						httppost.setHeader("Content-type", "application/json");
						StringEntity se = new StringEntity("");
						se.setContentEncoding(new BasicHeader(HTTP.CONTENT_TYPE,
								"application/json"));
						httppost.setEntity(se);
						HttpResponse response = httpclient.execute(httppost);

						// A reply other than 200 is skipped without drawing, and the task still
						// returns the flag.
						if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {

							String responseString = EntityUtils.toString(response
									.getEntity());

							Log.i("iEmergency", "route responce=>"
									+ responseString);
							try {

								JSONObject jObject = new JSONObject(responseString);

								String status = jObject.getString("status");
								// Only a Directions reply whose status field is "OK" is parsed;
								// any other status skips drawing.
								if (status.equalsIgnoreCase("OK")) {
									List<List<HashMap<String, String>>> result = null;
									try {

										// JSONPARSE.parse gives a list of routes, each a list of
										// point maps whose "lat" and "lng" values are read below
										// as strings.
										result = JSONPARSE
												.parse(new JSONObject(responseString));
									} catch (Exception e) {
										e.printStackTrace();
									}

									if (result.size() > 0) {
										final List<List<HashMap<String, String>>> routes = result;
										Transportation_MyRoute.this
												.runOnUiThread(new Runnable() {
													public void run() {

														ArrayList<LatLng> points = null;

														PolylineOptions polylineOptions = null;

														// traversing
														// through
														// routes
														for (int i = 0; i < routes
																.size(); i++) {
															// Each route in the result gets a new point list and
															// new options; addPolyline below adds the options
															// from the final pass of this loop.
															points = new ArrayList<LatLng>();
															polylineOptions = new PolylineOptions();
															List<HashMap<String, String>> path = routes
																	.get(i);

															for (int j = 0; j < path
																	.size(); j++) {
																HashMap<String, String> point = path
																		.get(j);

																double lat = Double
																		.parseDouble(point
																				.get("lat"));
																double lng = Double
																		.parseDouble(point
																				.get("lng"));
																LatLng position = new LatLng(
																		lat, lng);

																points.add(position);
															}

															polylineOptions
															.addAll(points);
															// Segments are drawn 2 pixels wide in black.
															polylineOptions
															.width(2);
															polylineOptions
															.color(Color.BLACK);
														}

														googleMap
														.addPolyline(polylineOptions);

														// After the last segment, the camera is fitted to
														// all stops, and a red marker is added for each
														// stop. A stop whose coordinates fail to parse is
														// skipped.
														if(islasts.equalsIgnoreCase("1"))
														{
															// Creating a
															// LatLngBounds
															// object for
															// storing
															// coordinates
															LatLngBounds.Builder builders = new LatLngBounds.Builder();

															List<ListOfTransportationMyRoute> listOfTransport=myrouteArrayData
																	.getListoftransportationmyroute();

															boolean anyStop=false;
															for(int h=0;h<listOfTransport.size();h++)
															{
																// A stop whose coordinates do not parse is skipped,
																// so it neither widens the bounds nor gets a marker.
																double lat = 0,lng=0;
																try
																{
																	lat = Double.parseDouble(listOfTransport.get(h)
																			.getLatitude());
																	lng = Double.parseDouble(listOfTransport.get(h)
																			.getLongitude());}
																catch(Exception p)
																{
																	continue;
																}

																LatLng pos = new LatLng(lat, lng);
																builders.include(pos);
																anyStop=true;

																googleMap
																		.addMarker(new MarkerOptions()
																.position(pos)
																.title(listOfTransport.get(h)
																		.getStationName())
																.icon(BitmapDescriptorFactory
																		.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

															}

															// LatLngBounds.Builder.build throws when nothing was
															// included, so the camera is fitted only after at
															// least one stop was added.
															if(anyStop) {
															LatLngBounds bounds = builders.build();

															// The 30 pixel padding keeps edge markers off the
															// map border.
															CameraUpdate cameraUpdates = CameraUpdateFactory.newLatLngBounds(bounds, 30);
															googleMap.moveCamera(cameraUpdates);

															googleMap.animateCamera(cameraUpdates);
															}
														}

													}
												});

									}

								}

								else
									// route data not found
									runOnUiThread(new Runnable() {
										public void run() {

											new Handler(
													Looper.getMainLooper())
													.post(new Runnable() {

														@Override
														public void run() {

														}
													});

										}
									});
							} catch (JSONException e) {
								e.printStackTrace();
								Log.i("iemergancy",
										"route parssing=" + e.toString());
							}

						}
					}

					catch (Exception p) {
						new Handler(Looper.getMainLooper())
						.post(new Runnable() {

							@Override
							public void run() {

							}
						});
						Log.i("iemergancy",
								"drawroot failed=>" + p.toString());
					}
					finally {
						if (httpclient != null) {
							// Every task creates its own DefaultHttpClient, so its connections are
							// shut down here whether the request worked or failed.
							httpclient.getConnectionManager().shutdown();
						}
					}

					return islasts;
				}


				protected void onPreExecute() {

					// Runs on the UI thread before each segment's request. AsyncTask.execute runs
					// tasks one at a time in the order given, so with four stops three tasks each
					// show the dialog, and only the third, last, task closes it.
					startprogressdialog();

					super.onPreExecute();
				};


				protected void onPostExecute(String islast) {
					// Reads the field, not the parameter; doInBackground returns the same value.
					if(islasts.equalsIgnoreCase("1")) {
						stopprogressdialog();
					}
					super.onPostExecute(islast);
				}

			};


			task1.execute(new String[]{urls,islast});


		} catch (Exception r) {

			Log.d("error", r.toString());

		}

	}




	/******
	 * Method drawofficeroute: This function is responsible to draw the
	 * route between consecutive stops on google MAP
	 */
	private void drawofficeroute() {

		// Builds one Directions request for each pair of consecutive stops in list order; for
		// stops A, B, C it requests A to B with islast "0" and B to C with islast "1". With fewer
		// than two stops nothing is requested.
		if (myrouteArrayData.getListoftransportationmyroute() != null) {

			 List<List<HashMap<String, String>>> routes = new ArrayList<List<HashMap<String, String>>>();

			List<ListOfTransportationMyRoute> listOfTransport=myrouteArrayData
					.getListoftransportationmyroute();

			if(listOfTransport.size()>=2) {

				for(int i=1;i<listOfTransport.size();i++) {

					String latfrom = listOfTransport.get(i - 1).getLatitude();
					String longfrom = listOfTransport.get(i - 1).getLongitude();


					String latTo = listOfTransport.get(i).getLatitude();
					String longTo = listOfTransport.get(i).getLongitude();

					// "1" marks the last segment, which fits the camera and closes the dialog
					String islast="0";
					if(i==(listOfTransport.size()-1))
					{
						islast="1";
					}

					// Origin and destination use the coordinate strings as received, each written
					// as "lat,lng".
					String urlforpickup = "http://maps.googleapis.com/maps/api/directions/json?origin="
							+ latfrom
							+ ","
							+ longfrom
							+ "&destination="
							+ latTo
							+ "," + longTo + "&sensor=false";
					drawRoute(urlforpickup, islast);
				}
			}
		}

	}

	/************
	 * getAngleTwoPoint: This function will give the angle between two based on longitude and latitude value
	 *
	 * */
	public double getAngleTwoPoint(LatLng latLngold,LatLng latLngnew)
	{
		Double lat1 = latLngold.latitude,
				long1= latLngold.longitude,
				lat2= latLngnew.latitude,
				long2= latLngnew.longitude;

		double longDiff= Math.toRadians(long2-long1);
		double y= Math.sin(longDiff)*Math.cos(Math.toRadians(lat2));
		double x= (Math.cos(Math.toRadians(lat1))*Math.sin(Math.toRadians(lat2))) -
				(Math.sin(Math.toRadians(lat1))*Math.cos(Math.toRadians(lat2))*Math.cos(longDiff));


		// Returns a bearing in degrees in [0,360), measured clockwise from north. The inputs are
		// converted from degrees to radians before sin/cos. Adding 360 before the modulo keeps negative atan2 angles
		// such as -90 inside the range, so -90 becomes 270.
		return ((Math.toDegrees(Math.atan2(y,x))+360.0d)%360.0d);
	}
	/***
	 * dialogboxshow frame this function is responsible to shows the alert
	 * message to the user
	 * */
	public void dialogboxshow(String title, String message, Context context) {
		final Dialog dialog = new Dialog(context);
		dialog.setCancelable(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		dialog.setContentView(R.layout.nodatadialogbox);
		TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
		TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
		Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
		message_title_is.setText(title);
		message_is.setText(message);

		okbutton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}

		});
		try {
			dialog.show();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/****
	 *********onActivityResult
	 ****switches the tab on SWITCHTAB result and closes this screen
	 ****when returning from the menu to another main menu entry
	 ***/
	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		Log.d("tab Valuesss"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);

		// Any result carrying SWITCHTAB makes the shared CurrentTabActivity, cast to
		// TransportationTab, switch to ConstantData.SUBTAB.
		if(resultCode==ConstantData.SWITCHTAB)
		{
			Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
			((TransportationTab) ConstantData.CurrentTabActivity)
			.switchTabTo(ConstantData.SUBTAB);
		}

		// Returning from the menu opened with CLOSEACTIVITY finishes this screen unless
		// MainMenuSelected equals 8; both checks are made, so one result can trigger both.
		if(requestCode==ConstantData.CLOSEACTIVITY)
		{

			if(ConstantData.MainMenuSelected!=8) {
				finish();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onMapReady(GoogleMap googleMaps) {

		googleMap = googleMaps;
		// Starts at the same default position and zoom 12 as onCreate, since the map was not ready
		// there.
		googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(22.292248, 70.795566),12));


		// Enabling the my-location layer needs location permission granted before the map is
		// ready; otherwise the Maps library throws a SecurityException.
		googleMap.setMyLocationEnabled(true);



		// Zoom buttons are hidden while pinch zoom, rotation, compass and the my-location button
		// stay available.
		googleMap.getUiSettings().setZoomControlsEnabled(false);
		googleMap.getUiSettings().setMyLocationButtonEnabled(true);
		googleMap.getUiSettings().setCompassEnabled(true);
		googleMap.getUiSettings().setRotateGesturesEnabled(true);
		googleMap.getUiSettings().setZoomGesturesEnabled(true);

	}
}
