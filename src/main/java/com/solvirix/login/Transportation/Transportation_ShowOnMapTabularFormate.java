/*
 * Loads the stops of one route and shift from the server and shows them as a table, with a header
 * of route, bus, driver and times. onCreate reads the shift and route from the intent extras,
 * builds the views and calls webserviceis. webserviceis fetches and parses JSON on a worker
 * thread, then posts the header and list updates back to the UI thread. A progress dialog and a
 * screen wake lock are held together while a request runs. A tab switch or a SWITCHTAB result from
 * a child screen closes this activity and passes SWITCHTAB on to its caller.
 */
package com.solvirix.login.Transportation;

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

public class Transportation_ShowOnMapTabularFormate extends FragmentActivity{

    ImageView buttonmenu;
    LinearLayout buttonback;
    TextView maintopicname;
    Context finalcontext;
    ITab mTabHost;

    TextView textViewrouteno,textViewbus,textViewdriver,textViewdrivercug,textViewpicuptime,textViewdrouptime;
    /**
     * These fields are filled from the intent extras in onCreate. SHIFTID and ROUTENUMBER are sent
     * with the request.
     */
    String BUSSEAT,BUS,DRIVER,DRIVERCUG,PICKUPTIME,DROUPTIME,STATIONNAME,ROUTENUMBER,SHIFTID;
    private Transportation_ShowOnMapTabularFormateRowAdapter listaddpter;
    private ListView transportationshowonmaplist;
    /**
     * This field is written on the worker thread in webserviceis and read from the list it holds
     * inside the posted UI runnable.
     */
    private ListSuccessOfTransportationMyRoutetabularFormate myroutetabularformateArrayData;

    //Progress Dialog
    private Dialog progressbarfull;
    /**
     * A FULL_WAKE_LOCK keeps the screen on. startprogressdialog acquires it and stopprogressdialog
     * releases it.
     */
    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transportation_showonmap_tabularformate);

        // Records this screen as the one now open, then reports the visit through
        // ConstantData.addIntoBackend.
        ConstantData.WHICHSCREENOPEN="Transportation_ShowOnMapTabularFormate";
        ConstantData.addIntoBackend(Transportation_ShowOnMapTabularFormate.this,822,8);

        finalcontext=this;
        //For Screen not Down.
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        // The progress dialog is built once, with a transparent, undimmed window that cannot be
        // cancelled. Right after, stopprogressdialog dismisses it and releases the wake lock just
        // acquired, so the lock is held again only while startprogressdialog is showing a request.
        progressbarfull=new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        ////// Stop Start Animation using Dialog
        stopprogressdialog();


        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("SHOW ON MAP");

        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);

        buttonback=(LinearLayout)findViewById(R.id.buttonback);

        // Any tab change ends this screen. It sets SWITCHTAB as the result first, so the calling
        // activity's onActivityResult can close as well.
        mTabHost = new ITab(this,(TabHost)findViewById(android.R.id.tabhost),null,1);
        mTabHost.SetOnTabChange(new TabChange() {

            @Override
            public void onTabChange(int index) {
                Log.i("index",""+index);

                ///// Close Activity when Swtich Tab
                setResult(ConstantData.SWITCHTAB);
                finish();

            }
        });

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intentopen = new Intent(Transportation_ShowOnMapTabularFormate.this, MenuHome.class);
                intentopen.putExtra("BACK","Yes");
                // MenuHome is started for a result under the CLOSEACTIVITY request code. What it
                // returns arrives in onActivityResult below.
                startActivityForResult(intentopen, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // getExtras returns null when the intent carries no extras, and the getString calls would
        // then throw. The launching screen must therefore supply these keys.
        Bundle bundle=getIntent().getExtras();
        BUSSEAT=bundle.getString("BUSSEAT");
        BUS=bundle.getString("BUS");
        DRIVER=bundle.getString("DRIVER");
        DRIVERCUG=bundle.getString("DRIVERCUG");
        PICKUPTIME=bundle.getString("PICKUPTIME");
        DROUPTIME=bundle.getString("DROUPTIME");
        STATIONNAME=bundle.getString("STATIONNAME");
        ROUTENUMBER=bundle.getString("ROUTENUMBER");
        SHIFTID=bundle.getString("SHIFTID");

        textViewrouteno=(TextView)findViewById(R.id.textViewrouteno);
        textViewbus=(TextView)findViewById(R.id.textViewbus);
        textViewdriver=(TextView)findViewById(R.id.textViewdriver);
        textViewdrivercug=(TextView)findViewById(R.id.textViewdrivercug);
        textViewpicuptime=(TextView)findViewById(R.id.textViewpicuptime);
        textViewdrouptime=(TextView)findViewById(R.id.textViewdrouptime);

        transportationshowonmaplist=(ListView)findViewById(R.id.listTransportationshowonmaptabularformate);

        // The table is requested once per onCreate. The call returns at once, and the rows arrive
        // later from the worker thread.
        webserviceis();

    }

    /**
     * Dismisses the dialog before showing it, so repeated calls leave a single dialog on screen.
     * Failures in either step are swallowed.
     */
    public  void startprogressdialog()  {
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {
        }

        try {
            progressbarfull.show();
        } catch (Exception e) {
        }

        // Reacquires the wake lock only when it is not already held, because stopprogressdialog
        // may have released it.
        if (this.wakeLock != null && !this.wakeLock.isHeld()) this.wakeLock.acquire();
    }

    /**
     * Hides the dialog and releases the wake lock if it is held. Any exception is printed rather
     * than thrown, so calling this again when nothing is showing is harmless.
     */
    public void stopprogressdialog()
    {
        if(progressbarfull!=null) {
            try {
                progressbarfull.dismiss();
                if (this.wakeLock.isHeld()) this.wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //// Show Tabular Formate Data
    public void webserviceis()
    {
        // With no network, no thread starts and no progress dialog appears. Only the message
        // dialog in the else branch is shown.
        if(ConstantData.isNetworkAvailable(this)) {
            startprogressdialog();
            // The network call blocks, so it runs on a plain thread. Every view change is posted
            // back with runOnUiThread, because views may only be touched on the UI thread.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        // Sends the fixed action ShowOnMap with the logged-in user's id, API key
                        // and login type, plus the shift and route from the intent.
                        String result = new UserFunctions()
                                .transportationShowOnMapString("ShowOnMap",
                                        ConstantData.loginuser.UserID,
                                        ConstantData.loginuser.FinalAPIKEY,
                                        ConstantData.loginuser.LoginType,
                                        SHIFTID,
                                        ROUTENUMBER
                                );
                        Log.d("final json 1 value", String.valueOf(result));

                        // Wraps the response, expected to be a bare JSON array, into an object
                        // under the key the wrapper class reads. For example, [{…}] becomes
                        // {"listoftransportationmyroutetabularformate":[{…}]}. A null result
                        // becomes {"listoftransportationmyroutetabularformate":null}, which leaves
                        // the list null.
                        String temp = "{\"listoftransportationmyroutetabularformate\":" + result + "}";
                        Log.d("final json 1 value temp", temp);

                        // With excludeFieldsWithoutExposeAnnotation, Gson fills only fields marked
                        // @Expose in the GSON data classes.
                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        myroutetabularformateArrayData = gson.fromJson(temp, ListSuccessOfTransportationMyRoutetabularFormate.class);
                        // A null list gives the text "null" here and is handled by the null check
                        // below.
                        final String checkcondition = String.valueOf(myroutetabularformateArrayData.getListoftransportationmyroutetabularformate());

                        // If the list is null, the progress dialog is stopped without showing rows.
                        if (myroutetabularformateArrayData.getListoftransportationmyroutetabularformate() != null) {
                            final List<ListOfTransportationMyRouteTabularFormate> listofshowonmap = myroutetabularformateArrayData.getListoftransportationmyroutetabularformate();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // checkcondition is the list's toString text, so an empty
                                    // array from the server yields "[]". That case is sent to the
                                    // no-record branch.
                                    if (!checkcondition.equals("[]")) {
                                        stopprogressdialog();
                                        // The header is taken from the first row alone, on the
                                        // basis that every row shares the route, bus, driver and
                                        // times. The adapter receives all rows.
                                        ListOfTransportationMyRouteTabularFormate listobject=listofshowonmap.get(0);
                                        // For example, route 12 with 40 seats shows "Route No. :
                                        // 12 (40 seat)".
                                        textViewrouteno.setText("Route No. : "+listobject.getRouteNumber()+" ("+listobject.getBusSeat()+" seat)");
                                        textViewbus.setText("Bus : "+listobject.getBusNumber()+" ("+listobject.getBusTitle()+")");
                                        textViewdriver.setText("Driver : "+listobject.getDriverName());
                                        textViewdrivercug.setText("Driver CUG : "+listobject.getDriverCUG());
                                        textViewpicuptime.setText("Pick-Up Time: "+listobject.getPickupTime());
                                        textViewdrouptime.setText("Drop Time : "+listobject.getDropTime());
                                        listaddpter = new Transportation_ShowOnMapTabularFormateRowAdapter(Transportation_ShowOnMapTabularFormate.this, listofshowonmap);
                                        transportationshowonmaplist.setAdapter(listaddpter);

                                    } else {
                                        stopprogressdialog();
                                        // An empty adapter replaces any rows shown earlier before
                                        // the no-record message appears.
                                        List<ListOfTransportationMyRouteTabularFormate> listbjectis=new ArrayList<>();
                                        listaddpter = new Transportation_ShowOnMapTabularFormateRowAdapter(Transportation_ShowOnMapTabularFormate.this, listbjectis);
                                        transportationshowonmaplist.setAdapter(listaddpter);

                                        ////////Dialog Box Show ( No Record If Have Then Show)
                                        String title = "Message";
                                        String message = "No record found";
                                        dialogboxshow(title, message, Transportation_ShowOnMapTabularFormate.this);
                                    }
                                }
                            });
                        } else {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                }
                            });
                        }

                    } catch (JsonSyntaxException e) {
                        // A malformed response only logs the error and hides the progress dialog.
                        // The list and header keep whatever they showed before.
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
        else
        {
            // The same dialog helper tells the user the request was not sent.
            String title = "Message";
            String message = "Please check your internet connection";
            dialogboxshow(title, message, Transportation_ShowOnMapTabularFormate.this);
        }
    }



    /**
     * Builds a new dialog on each call from the nodatadialogbox layout, with the given title and
     * message. It can be cancelled by the back key or closed with its OK button.
     */
    public void dialogboxshow(String title,String message,Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // A failure to show the dialog is printed rather than thrown, so the caller continues
        // either way.
        try{
            dialog.show();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When a child screen such as MenuHome returns SWITCHTAB, this screen passes the same
        // result up and finishes. A chain of stacked screens closes one by one this way, while
        // other results fall through to the default handling.
        if(resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
