/*
 * Shows a bus route and the live bus position on a Google map for the route number and shift
 * passed in the launching intent. On create, webserviceis loads the route's station list on a
 * background thread and stores it in showonmapArrayData. It then fills the driver, phone and
 * pickup-time fields and calls drawofficeroute, which starts one drawRoute task per pair of
 * consecutive stations; each task asks the directions service for a path and draws it. A
 * Start/Stop button drives refreshmyroute, which fetches the bus position, replaces a rotated bus
 * marker and calls itself again while refreststart stays true. googleMap is only set once
 * onMapReady runs, and every result sent back to the caller carries REFRESTLIST.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TabHost;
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
import com.solvirix.login.GSONData.ListOfTransportationShowOnMap;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShowOnMap;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.login.UserData.JSONPARSE;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered as the map fragment's ready callback, so googleMap stays null until onMapReady is
 * called.
 */
public class Transportation_ShowOnMap extends FragmentActivity implements OnMapReadyCallback
{
    /**
     * The six strings below are read from the launching intent's extras in onCreate and are used
     * as request parameters and display text.
     */
    String STATIONNAME = null;
    String ROUTENUMBER = null;
    String SHIFTID = null;
    String SHIFTNAME = null;
    String BUSTITLE = null;
    String STATIONID = null;
    LinearLayout buttonback, linearApproval;
    ImageView buttonmenu, liveroutetabular;
    TextView maintopicname, textroutename, textarea, drivername, textphoneno, textbustime, TextView01;
    private GoogleMap googleMap;
    /**
     * Set by the Start/Stop button, and checked after each live-position response to decide
     * whether to poll again; clearing it lets the poll in flight finish without starting another.
     */
    boolean refreststart = false;
    // True while a poll is in flight, so Start does not begin a second loop beside it.
    boolean pollpending = false;
    Button refreshmyroute;
    /**
     * Parsed station list written by the webserviceis thread. It is null until that call parses a
     * response, and refreshmyroute, drawofficeroute and drawRoute all read it.
     */
    private ListSuccessOfTransportationShowOnMap showonmapArrayData;
    private Dialog progressbarfull;
    ITab mTabHost;
    /**
     * When true, tapping the approval panel offers a pickup-point change. It becomes false while a
     * change request is pending or after one is sent.
     */
    boolean forpendingrequest = false;
    /**
     * Full wake lock that keeps the screen on while this screen is in front. It is acquired in
     * onCreate and onResume and released in onPause.
     */
    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;
    /**
     * Sent back as the REFRESTLIST extra in every result intent. It starts as "NO" and becomes
     * "YES" only after a pickup-point change is accepted, so the caller can tell whether its list
     * is stale.
     */
    String REFRESTLIST = "NO";
    /**
     * The current bus marker. Each poll removes it and adds a new one, so the map shows at most
     * one bus marker from this field.
     */
    Marker marker;
    /**
     * latLngnew is the newest polled position and latLngold is the previous marker position;
     * together they give the marker's rotation.
     */
    LatLng latLngnew;
    LatLng latLngold;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transportation_showonmap);

        // Records this screen's name in a shared static field before the backend call with fixed
        // codes.
        ConstantData.WHICHSCREENOPEN = "Transportation_ShowOnMap";
        ConstantData.addIntoBackend(this, 821, 8);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Acquired without a timeout, so it stays held until onPause releases it. onResume checks
        // isHeld before acquiring so the first start does not acquire twice.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // One full-screen progress dialog is built here and reused by every request. It is made
        // non-cancelable so the user cannot close it while a load is running.
        progressbarfull = new Dialog(Transportation_ShowOnMap.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SHOW ON MAP");
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 1);
        // Any tab change closes this screen and hands the tab switch to the caller through the
        // SWITCHTAB result, with REFRESTLIST attached.
        mTabHost.SetOnTabChange(new TabChange()
        {

            @Override
            public void onTabChange(int index)
            {
                Log.i("index", "" + index);

                Intent in = new Intent();
                in.putExtra("REFRESTLIST", REFRESTLIST);
                setResult(ConstantData.SWITCHTAB, in);
                finish();

            }
        });

        // Back closes the screen with its own result code but the same REFRESTLIST extra as the
        // tab path.
        buttonback.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent in = new Intent();
                in.putExtra("REFRESTLIST", REFRESTLIST);
                setResult(9211, in);
                finish();

            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(Transportation_ShowOnMap.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });

        // The extras bundle is used directly, so the launching intent must carry it. A missing key
        // leaves that field null, and string concatenation then shows the word null in the header.
        Bundle bundle = getIntent().getExtras();
        STATIONNAME = bundle.getString("STATIONNAME");
        ROUTENUMBER = bundle.getString("ROUTENUMBER");
        SHIFTID = bundle.getString("SHIFTID");
        SHIFTNAME = bundle.getString("SHIFTNAME");
        BUSTITLE = bundle.getString("BUSTITLE");
        STATIONID = bundle.getString("STATIONID");

        textroutename = (TextView) findViewById(R.id.textroutename);
        textarea = (TextView) findViewById(R.id.textarea);
        drivername = (TextView) findViewById(R.id.drivername);
        textphoneno = (TextView) findViewById(R.id.textphoneno);
        textbustime = (TextView) findViewById(R.id.textbustime);
        linearApproval = (LinearLayout) findViewById(R.id.linearApproval);
        TextView01 = (TextView) findViewById(R.id.TextView01);

        textroutename.setText(STATIONNAME + "," + SHIFTNAME);
        textarea.setText("Bus:" + BUSTITLE);

        refreshmyroute = (Button) findViewById(R.id.refreshmyroute);
        liveroutetabular = (ImageView) findViewById(R.id.liveroutetabular);
        // Stop only clears the flag and does not cancel the request in flight; the loop ends when
        // that response arrives and finds refreststart false. Start begins a new loop only when no
        // poll is pending, so repeated Stop/Start taps do not stack loops.
        refreshmyroute.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (refreststart)
                {
                    refreststart = false;
                    refreshmyroute.setBackgroundResource(R.drawable.custom_button_red);
                    refreshmyroute.setTextColor(getResources().getColor(R.color.txt_red));
                    refreshmyroute.setText("Start");

                }
                else
                {
                    refreststart = true;
                    refreshmyroute.setBackgroundResource(R.drawable.custom_button_gray);
                    refreshmyroute.setTextColor(getResources().getColor(R.color.txt_gray));
                    refreshmyroute.setText("Stop");
                    if (!pollpending)
                    {
                        refreshmyroute();
                    }

                }

            }
        });

        liveroutetabular.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {

                Intent intent = new Intent(Transportation_ShowOnMap.this, Transportation_ShowOnMapPersonalTabularFormate.class);
                startActivityForResult(intent, ConstantData.SWITCHTAB);

            }
        });

        // The panel reacts only while forpendingrequest is true, which webserviceis sets when the
        // selected route entry has no pending request. Confirming with Yes sends the change
        // through submitedprocess.
        linearApproval.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                if (forpendingrequest)
                {
                    final Dialog dialogbox = new Dialog(Transportation_ShowOnMap.this);
                    dialogbox.setCancelable(true);
                    dialogbox.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialogbox.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                    dialogbox.setContentView(R.layout.yesnodialogbox);

                    TextView message_title_is = (TextView) dialogbox.findViewById(R.id.message_title_is);
                    TextView message_is = (TextView) dialogbox.findViewById(R.id.message_is);
                    Button yesbutton = (Button) dialogbox.findViewById(R.id.yesbutton);
                    Button nobutton = (Button) dialogbox.findViewById(R.id.nobutton);

                    message_title_is.setText("Message");
                    message_is.setText("Are you sure you want to change pick point?");

                    yesbutton.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            dialogbox.dismiss();
                            submitedprocess();

                        }
                    });
                    nobutton.setOnClickListener(new View.OnClickListener()
                    {

                        @Override
                        public void onClick(View v)
                        {
                            dialogbox.dismiss();
                        }
                    });
                    dialogbox.show();
                }

            }
        });

        // The map is obtained asynchronously; onMapReady receives it later and applies the initial
        // camera and UI settings.
        try
        {
            SupportMapFragment fm = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);


            fm.getMapAsync(this);
        }
        catch (Exception e)
        {
            Log.i("map error", "" + e.toString());
        }

        try
        {
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(22.292248, 70.795566), (float) 12.00);
            googleMap.animateCamera(center);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Starts the station-list load that fills the labels and triggers route drawing.
        webserviceis();
    }

    /**
     * Dismisses before showing, so repeated calls from overlapping requests leave one visible
     * dialog. Exceptions from either call are swallowed.
     */
    public void startprogressdialog()
    {
        try
        {
            progressbarfull.dismiss();
        }
        catch (Exception e)
        {
        }
        try
        {
            progressbarfull.show();
        }
        catch (Exception e)
        {
        }

    }

    /**
     * Safe to call when the dialog is already hidden, because dismiss on a hidden dialog does
     * nothing. Any exception is only printed.
     */
    public void stopprogressdialog()
    {
        if (progressbarfull != null)
        {
            try
            {
                progressbarfull.dismiss();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each return to this screen resets polling to stopped and the button to Start. A poll
        // still in flight completes but sees the flag false and does not start another.
        refreststart = false;
        refreshmyroute.setBackgroundResource(R.drawable.custom_button_red);
        refreshmyroute.setTextColor(getResources().getColor(R.color.txt_red));
        refreshmyroute.setText("Start");
        // onCreate already holds the lock on first start, so it is acquired here only after
        // onPause has released it.
        if (!wakeLock.isHeld())
        {
            wakeLock.acquire();
        }
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        if (wakeLock.isHeld())
        {
            wakeLock.release();
        }
    }

    @Override
    protected void onDestroy()
    {
        // Clears the polling flag so a live-position response arriving after destruction does not
        // start another poll.
        refreststart = false;
        super.onDestroy();
    }

    /**
     * Checks connectivity, shows the progress dialog, then does the fetch and parse off the UI
     * thread and applies the results on the UI thread.
     */
    public void webserviceis()
    {
        if (!ConstantData.isNetworkAvailable(Transportation_ShowOnMap.this))
        {
            dialogboxshow("Message", "Please check your internet connection", Transportation_ShowOnMap.this);
            return;
        }
        startprogressdialog();

        new Thread(new Runnable()
        {
            public void run()
            {

                UserFunctions userFunction = null;
                String json1 = null;
                try
                {
                    userFunction = new UserFunctions();
                    // Fetches the station list for this shift and route as a raw JSON array
                    // string, which is also kept in ConstantData.SHOWONMAP.
                    json1 = userFunction.transportationShowOnMapString("ShowOnMap", ConstantData.loginuser.UserID,
                            ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, SHIFTID, ROUTENUMBER);

                    ConstantData.SHOWONMAP = json1;
                    Log.d("final json 1 value", json1.toString());

                    StringBuilder sb = new StringBuilder();

                    // Wraps the bare array in an object so Gson can map it onto the holder's list
                    // field. For example, [{...},{...}] becomes
                    // {"listoftransportationshowonmap":[{...},{...}]}.
                    sb.append("{\"listoftransportationshowonmap\":");
                    sb.append(json1);
                    sb.append("}");
                    json1 = sb.toString();
                    Log.d("final json 1 value temp", json1);
                    // Only fields marked @Expose in the data classes are filled; other keys in the
                    // response are ignored.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    showonmapArrayData = gson.fromJson(json1, ListSuccessOfTransportationShowOnMap.class);
                    List<ListOfTransportationShowOnMap> newshowonmaplist = showonmapArrayData.getListoftransportationshowonmap();
                    int mynewroutefind = -1;

                    // Finds the first entry whose IsMyRoute is "1" (case-insensitive). If none
                    // matches, own stays -1 and entry 0 is used instead.
                    for (int i = 0; newshowonmaplist != null && i < newshowonmaplist.size(); i++)
                    {
                        if (newshowonmaplist.get(i).getIsMyRoute().equalsIgnoreCase("1"))
                        {
                            mynewroutefind = i;
                            break;
                        }
                    }
                    final int own = mynewroutefind;
                    // With no stations, only the dialog is closed. showonmapArrayData is still
                    // set, so a later refreshmyroute stops at its empty-list guard.
                    if (newshowonmaplist == null || newshowonmaplist.isEmpty())
                    {
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                stopprogressdialog();
                            }
                        });
                        return;
                    }

                    // Play Services availability is read here on the worker thread and captured as
                    // a final value for the UI runnables below.
                    final int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
                    // No entry is marked as the user's route, so the labels and pending-request
                    // state come from the first station.
                    if (own == -1)
                    {
                        final ListOfTransportationShowOnMap newliveroutesearch = showonmapArrayData.getListoftransportationshowonmap()
                                .get(0);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {

                                stopprogressdialog();

                                drivername.setText(newliveroutesearch.getDriverName());
                                textphoneno.setText(newliveroutesearch.getDriverCUG());
                                textbustime.setText(newliveroutesearch.getPickupTime());
                                // A pending request ("true", case-insensitive) disables the
                                // change-point panel; any other value enables it.
                                if (newliveroutesearch.getIsPendingRequest().equalsIgnoreCase("true"))
                                {
                                    forpendingrequest = false;
                                    TextView01.setText("PENDING FOR APPROVAL");
                                }
                                else
                                {
                                    forpendingrequest = true;
                                    TextView01.setText("CHANGE PICKUP POINT");
                                }

                                if (errorCode == ConnectionResult.SUCCESS)
                                {
                                    // Route drawing starts only when Play Services is available;
                                    // otherwise the labels are filled but no path is drawn.
                                    drawofficeroute();

                                }
                                else
                                {
                                    // if google play service is not working
                                    Log.d("service google", "google play service not available in this device...");
                                }

                            }
                        });
                        return;
                    }
                    // The user's own route entry drives the labels and the pending-request state;
                    // the drawn path still covers every station in the list.
                    final ListOfTransportationShowOnMap newliveroutesearch = showonmapArrayData.getListoftransportationshowonmap()
                            .get(own);

                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {

                            stopprogressdialog();
                            drivername.setText(newliveroutesearch.getDriverName());
                            textphoneno.setText(newliveroutesearch.getDriverCUG());
                            textbustime.setText(newliveroutesearch.getPickupTime());
                            if (newliveroutesearch.getIsPendingRequest().equalsIgnoreCase("true"))
                            {
                                forpendingrequest = false;
                                TextView01.setText("PENDING FOR APPROVAL");
                            }
                            else
                            {
                                forpendingrequest = true;
                                TextView01.setText("CHANGE PICKUP POINT");
                            }

                            if (errorCode == ConnectionResult.SUCCESS)
                            {
                                drawofficeroute();

                            }
                            else
                            {
                                // if google play service is not working
                                Log.d("service google", "google play service not available in this device...");
                            }

                        }
                    });
                }
                catch (JsonSyntaxException jse)
                {
                    jse.printStackTrace();
                    runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            stopprogressdialog();

                        }
                    });
                }

            }
        }).start();

    }

    /**
     * Performs one live-position request; the response handler calls this method again while
     * refreststart is true, forming the polling loop.
     */
    public void refreshmyroute()
    {
        if (!ConstantData.isNetworkAvailable(Transportation_ShowOnMap.this))
        {
            dialogboxshow("Message", "Please check your internet connection", Transportation_ShowOnMap.this);
            return;
        }
        // Set before the thread starts, so a Start tap during the request will not begin a second
        // loop. It is cleared in the guard below or when the response is handled on the UI thread.
        pollpending = true;

        new Thread(new Runnable()
        {
            public void run()
            {

                // The live route always uses entry 0 of the station list, not the entry that
                // webserviceis picked as the user's own route. Nothing is polled until that list
                // is loaded and holds a stop.
                if (showonmapArrayData == null || showonmapArrayData.getListoftransportationshowonmap() == null
                        || showonmapArrayData.getListoftransportationshowonmap().isEmpty())
                {
                    pollpending = false;
                    return;
                }
                ListOfTransportationShowOnMap newliveroutesearch = showonmapArrayData.getListoftransportationshowonmap().get(0);

                UserFunctions userFunction = null;
                final String json1temp;
                userFunction = new UserFunctions();
                // Requests the current position for the route number and vehicle ID taken from
                // entry 0 of the station list.
                json1temp = userFunction.transportationLiveRouteString("LiveRoute", ConstantData.loginuser.UserID,
                        ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, newliveroutesearch.getRouteNumber(),
                        newliveroutesearch.getVehicleID());

                Log.d("final json 1 value", json1temp.toString());

                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        // Cleared before the response is processed, so the follow-up call below
                        // can set it again for the next poll.
                        pollpending = false;
                        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
                        if (errorCode == ConnectionResult.SUCCESS)
                        {
                            try
                            {
                                // Only the first element of the returned array is used, and its
                                // Latitude and Longitude arrive as strings that are parsed to
                                // doubles.
                                JSONArray jArray = new JSONArray(json1temp);
                                Log.d("json jArray", jArray.toString());

                                JSONObject value = new JSONObject(jArray.getString(0));
                                double lat = Double.parseDouble(value.getString("Latitude"));
                                double lng = Double.parseDouble(value.getString("Longitude"));

                                LatLng point = new LatLng(lat, lng);
                                latLngnew = point;

                                BitmapDescriptor icon = null;
                                icon = BitmapDescriptorFactory.fromResource(R.drawable.bus);
                                try
                                {
                                    // The old marker's position is kept before removal so the new
                                    // marker can be rotated toward the direction of travel. On the
                                    // first poll there is no marker, latLngold stays null and no
                                    // rotation is set.
                                    if (marker != null)
                                    {
                                        latLngold = marker.getPosition();
                                        marker.remove();
                                    }
                                }
                                catch (Exception e)
                                {
                                }
                                MarkerOptions options = new MarkerOptions();
                                options.position(point);
                                if (latLngold != null)
                                {
                                    try
                                    {
                                        Log.d("andle is : ", "angle is : " + getAngleTwoPoint(latLngold, latLngnew));
                                        // Rotation is the bearing from the previous to the new
                                        // point; for example, a move due north gives 0 and a move
                                        // due east gives 90.
                                        options.rotation((float) getAngleTwoPoint(latLngold, latLngnew));
                                    }
                                    catch (Exception e)
                                    {}
                                }
                                options.title("Marker Demo");
                                options.icon(icon);

                                marker = googleMap.addMarker(options);

                                // The camera moves to the new position without changing zoom.
                                CameraUpdate center = CameraUpdateFactory.newLatLng(point);
                                googleMap.animateCamera(center);
                                // The next poll starts as soon as this response is drawn, with no
                                // delay, so the polling rate depends only on request round-trip
                                // time.
                                if (refreststart)
                                {
                                    refreshmyroute();
                                }
                            }
                            catch (JSONException | NumberFormatException e)
                            {
                                e.printStackTrace();
                                // A response whose JSON or numbers do not parse is skipped, and
                                // the loop still continues while refreststart is true.
                                if (refreststart)
                                {
                                    refreshmyroute();
                                }
                            }

                        }
                        else
                        {
                            // When Play Services is unavailable, the loop is not restarted here,
                            // so polling stops until Start is pressed again.
                            Log.d("service google", "google play service not available in this device...");
                        }
                    }

                });

            }
        }).start();

    }

    /**
     * Fetches one directions path for the given URL on an AsyncTask and draws it. lastFlag "1"
     * marks the final segment, which also places the station markers, fits the camera and closes
     * the progress dialog.
     */
    private void drawRoute(final String route, final String lastFlag)
    {
        try
        {

            new AsyncTask<String, Void, String>()
            {

                // Copied from the second execute argument in doInBackground; the UI runnable reads
                // it and onPostExecute receives it as the task result.
                String islasts;

                @Override
                protected String doInBackground(String... strings)
                {
                    HttpClient httpClient = new DefaultHttpClient();
                    try
                    {
                        Log.i("google url", strings[0]);
                        islasts = strings[1];
                        HttpPost post = new HttpPost(strings[0]);

                        post.setHeader("Content-type", "application/json");
                        // Sends a POST with an empty body and a JSON content type; all request
                        // parameters are in the URL.
                        StringEntity se = new StringEntity("");
                        se.setContentEncoding(new BasicHeader("Content-Type", "application/json"));
                        post.setEntity(se);
                        HttpResponse response = httpClient.execute(post);
                        // Only HTTP 200 responses are parsed; any other status draws nothing, and
                        // the task still returns islasts.
                        if (response.getStatusLine().getStatusCode() == 200)
                        {
                            String result = EntityUtils.toString(response.getEntity());
                            Log.i("iEmergency", "route responce=>" + result);
                            try
                            {
                                JSONObject jsdata = new JSONObject(result);
                                String statusis = jsdata.getString("status");
                                // Routes are parsed only when the directions response status is
                                // "OK" (case-insensitive).
                                if (statusis.equalsIgnoreCase("OK"))
                                {
                                    List<List<HashMap<String, String>>> routes = null;
                                    try
                                    {
                                        // JSONPARSE.parse yields a list of routes, each a list of
                                        // point maps read below through their "lat" and "lng"
                                        // keys.
                                        routes = JSONPARSE.parse(new JSONObject(result));
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                    if (routes.size() > 0)
                                    {
                                        final List<List<HashMap<String, String>>> routesResult = routes;
                                        runOnUiThread(new Runnable()
                                        {
                                            @Override
                                            public void run()
                                            {
                                                PolylineOptions lineOptions = null;
                                                for (int i = 0; i < routesResult.size(); i++)
                                                {
                                                    ArrayList<LatLng> points = new ArrayList<LatLng>();
                                                    lineOptions = new PolylineOptions();

                                                    // Fetching i-th route
                                                    List<HashMap<String, String>> path = routesResult.get(i);

                                                    // Fetching all the points in i-th route
                                                    for (int j = 0; j < path.size(); j++)
                                                    {
                                                        HashMap<String, String> point = path.get(j);

                                                        double lat = Double.parseDouble(point.get("lat"));
                                                        double lng = Double.parseDouble(point.get("lng"));
                                                        LatLng position = new LatLng(lat, lng);

                                                        points.add(position);
                                                    }

                                                    // Adding all the points in the route to LineOptions
                                                    lineOptions.addAll(points);
                                                    // Each segment is drawn as a 2-pixel black line.
                                                    lineOptions.width(2);
                                                    lineOptions.color(android.graphics.Color.BLACK);

                                                }

                                                // Drawing the last built polyline in the Google Map
                                                googleMap.addPolyline(lineOptions);

                                                // Only the final segment's task adds the red station
                                                // markers and fits the camera, so these steps do not
                                                // run once per segment.
                                                if (islasts.equalsIgnoreCase("1"))
                                                {
                                                    LatLngBounds.Builder builder = new LatLngBounds.Builder();

                                                    List<ListOfTransportationShowOnMap> listoftransportationshowonmap = showonmapArrayData
                                                            .getListoftransportationshowonmap();

                                                    boolean anyStop = false;
                                                    // Every station in the list gets a marker titled
                                                    // with its name, not only the ones on the drawn
                                                    // segment.
                                                    for (int i = 0; i < listoftransportationshowonmap.size(); i++)
                                                    {
                                                        // A station whose coordinates don't parse is skipped.
                                                        double dlatis = 0;
                                                        double dlongis = 0;
                                                        try
                                                        {
                                                            dlatis = Double.parseDouble(listoftransportationshowonmap.get(i)
                                                                    .getLatitude());
                                                            dlongis = Double.parseDouble(listoftransportationshowonmap.get(i)
                                                                    .getLongitude());

                                                        }
                                                        catch (Exception e)
                                                        {
                                                            continue;
                                                        }

                                                        LatLng latlng = new LatLng(dlatis, dlongis);
                                                        builder.include(latlng);
                                                        anyStop = true;
                                                        googleMap.addMarker(new MarkerOptions()
                                                                .position(latlng)
                                                                .title(listoftransportationshowonmap.get(i).getStationName())
                                                                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED)));

                                                    }
                                                    // With no parsable station, the bounds builder would
                                                    // have nothing to build, so the camera is left
                                                    // unchanged.
                                                    if (anyStop)
                                                    {
                                                    LatLngBounds bounds = builder.build();

                                                    // Fits every included station on screen with a
                                                    // 10-pixel padding.
                                                    CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 10);

                                                    googleMap.moveCamera(cu);
                                                    googleMap.animateCamera(cu);
                                                    }
                                                }
                                            }
                                        });

                                    }
                                }
                                else
                                {
                                    runOnUiThread(new Runnable()
                                    {
                                        public void run()
                                        {
                                            Handler handler = new Handler(Looper.getMainLooper());
                                            handler.post(new Runnable()
                                            {

                                                public void run()
                                                {
                                                }
                                            });
                                        }
                                    });
                                }

                            }
                            catch (JSONException e)
                            {
                                e.printStackTrace();
                                Log.i("iemergancy", "route parssing=" + e.toString());
                            }
                        }

                    }
                    catch (Exception e)
                    {
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable()
                        {

                            public void run()
                            {
                            }
                        });
                        Log.i("iemergancy", "drawroot failed=>" + e.toString());
                    }
                    finally
                    {
                        // The HTTP client's connections are shut down in the finally block after
                        // each segment request, whether or not it failed.
                        httpClient.getConnectionManager().shutdown();
                    }
                    return islasts;
                }

                @Override
                protected void onPreExecute()
                {
                    // Every segment task re-shows the shared progress dialog when it starts.
                    startprogressdialog();
                    super.onPreExecute();
                }

                @Override
                protected void onPostExecute(String route)
                {
                    // Only the final segment's task closes the dialog. For example, 4 stations
                    // give segments 1→2, 2→3 and 3→4, and only the third carries "1".
                    if (route.equalsIgnoreCase("1"))
                    {
                        stopprogressdialog();
                    }
                    super.onPostExecute(route);
                }
            }.execute(route, lastFlag);
        }
        catch (Exception e)
        {

        }

    }

    /**
     * Starts one drawRoute task per consecutive pair of stations, so N stations produce N-1
     * directions requests.
     */
    private void drawofficeroute()
    {
        if (showonmapArrayData.getListoftransportationshowonmap() != null)
        {
            List<ListOfTransportationShowOnMap> listoftransportationshowonmap = showonmapArrayData
                    .getListoftransportationshowonmap();
            // A single station gives no segment, so nothing is drawn and no station markers are
            // added.
            if (listoftransportationshowonmap.size() >= 2)
            {
                for (int i = 1; i < listoftransportationshowonmap.size(); i++)
                {
                    String latfirst = listoftransportationshowonmap.get(i - 1).getLatitude();
                    String longifirst = listoftransportationshowonmap.get(i - 1).getLongitude();
                    String latlast = listoftransportationshowonmap.get(i).getLatitude();
                    String longilast = listoftransportationshowonmap.get(i).getLongitude();
                    // Only the pair ending at the last station gets "1"; for a 3-station list, i=1
                    // sends "0" and i=2 sends "1".
                    String isLast = "0";
                    if ((i) == (listoftransportationshowonmap.size() - 1))
                        isLast = "1";

                    // The coordinate strings go into the URL exactly as received, as
                    // origin=lat,lng and destination=lat,lng.
                    drawRoute("http://maps.googleapis.com/maps/api/directions/json?origin=" + latfirst + "," + longifirst + "&destination="
                            + latlast + "," + longilast + "&sensor=false", isLast);
                }
            }
        }

    }

    public double getAngleTwoPoint(LatLng latLngOld, LatLng latLngNew)
    {
        // bearing-style angle from atan2, normalised to 0..360
        // lamba = longitude
        // phi = latitude

        double phiOld = Math.toRadians(latLngOld.latitude);
        double phiNew = Math.toRadians(latLngNew.latitude);
        double lamdaOld = latLngOld.longitude;
        // Latitudes are converted to radians directly, while the longitude difference is taken in
        // degrees and then converted. For example, a move due east along the equator gives y =
        // sin(Δλ) and x = 0, so atan2 returns 90.
        double lambdaDiff = Math.toRadians(latLngNew.longitude - lamdaOld);
        // Returns a bearing-style angle used as the bus marker's rotation, clockwise from north.
        // The "+ 360.0) % 360.0" folds the atan2 result into [0, 360). For example, with no
        // longitude change and the new point further north, atan2 gives 0 and the method returns 0.
        return (Math.toDegrees(Math.atan2(Math.sin(lambdaDiff) * Math.cos(phiNew),
                Math.cos(phiOld) * Math.sin(phiNew) - Math.sin(phiOld) * Math.cos(phiNew) * Math.cos(lambdaDiff)))
                + 360.0) % 360.0;
    }

    /**
     * Sends a pickup-point change for this route, station and shift, and updates the panel and
     * REFRESTLIST on success.
     */
    public void submitedprocess()
    {
        if (!ConstantData.isNetworkAvailable(Transportation_ShowOnMap.this))
        {
            dialogboxshow("Message", "Please check your internet connection", Transportation_ShowOnMap.this);
            return;
        }

        startprogressdialog();

        new Thread(new Runnable()
        {
            public void run()
            {

                UserFunctions userFunction = null;
                final String json1;
                userFunction = new UserFunctions();
                // The request uses ROUTENUMBER, STATIONID and SHIFTID exactly as they came from
                // the launching intent.
                json1 = userFunction.transportationChangePointString("ChangePoint", ConstantData.loginuser.UserID,
                        ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, ROUTENUMBER, STATIONID, SHIFTID);

                Log.d("final json 1 value", json1.toString());

                runOnUiThread(new Runnable()
                {
                    public void run()
                    {
                        stopprogressdialog();
                        // Success is recognised only when the whole body equals [{"IsInserted":1}]
                        // ignoring case; any other body, including extra whitespace, is treated as
                        // failure.
                        if (json1.equalsIgnoreCase("[{\"IsInserted\":1}]"))
                        {
                            Log.d("submited", "Success");
                            // Disables the panel and marks the caller's list for refresh, since a
                            // request is now pending.
                            forpendingrequest = false;
                            REFRESTLIST = "YES";
                            TextView01.setText("PENDING FOR APPROVAL");
                            dialogboxshow("Message", "Your pick up point request send successfully.", Transportation_ShowOnMap.this);
                        }
                        else
                        {
                            Log.d("submited", "not Success");
                            dialogboxshow("Message", "Some error occured to send your pick up point request.",
                                    Transportation_ShowOnMap.this);
                        }

                    }

                });

            }
        }).start();

    }

    /**
     * Builds a new single-button message dialog on each call; OK only dismisses it.
     */
    public void dialogboxshow(String title, String message, Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                dialog.dismiss();

            }
        });

        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {

        // A SWITCHTAB result from a child screen is passed up, with REFRESTLIST, and closes this
        // screen too.
        if (resultCode == ConstantData.SWITCHTAB)
        {

            Intent in = new Intent();
            in.putExtra("REFRESTLIST", REFRESTLIST);
            setResult(ConstantData.SWITCHTAB, in);
            finish();

        }
        // Switches the sub tab on the activity stored in ConstantData.CurrentTabActivity, which
        // must be a TransportationTab for this cast to succeed.
        if (resultCode == 159)
        {

            Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " "
                    + ConstantData.CurrentTabActivity);
            ((TransportationTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onMapReady(GoogleMap googleMaping)
    {

        // From here on the other methods can draw on the map; a marker or polyline request that
        // reaches googleMap earlier has no map to draw on.
        googleMap = googleMaping;
        // Starts centred on fixed coordinates at zoom 12 until route drawing or polling moves the
        // camera.
        CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(22.292248, 70.795566), (float) 12.00);
        googleMap.animateCamera(center);
        // The Maps SDK requires location permission to be granted before this call, and throws
        // SecurityException otherwise.
        googleMap.setMyLocationEnabled(true);
        googleMap.getUiSettings().setZoomControlsEnabled(false);
        googleMap.getUiSettings().setMyLocationButtonEnabled(true);
        googleMap.getUiSettings().setCompassEnabled(true);
        googleMap.getUiSettings().setRotateGesturesEnabled(true);
        googleMap.getUiSettings().setZoomGesturesEnabled(true);
    }
}
