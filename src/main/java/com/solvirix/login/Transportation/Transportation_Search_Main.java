/*
 * Shows a route search screen: the user picks a shift in a spinner, types search text and gets a
 * list of matching routes from the server. On each resume the login data is reloaded, the screen
 * is cleared and the shift list is fetched on a worker thread; the spinner listener stores ShiftID
 * and ShiftName for later searches. A search sends ShiftID and the text, wraps the JSON reply so
 * Gson can parse it, and installs a row adapter on the UI thread. startprogressdialog and
 * stopprogressdialog pair the loading dialog with the wake lock around each request. Results from
 * the menu and the map screens can rerun the search, switch tabs or close the screen.
 */
package com.solvirix.login.Transportation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTransportationSearchRoute;
import com.solvirix.login.GSONData.ListSuccessOfTransportationSearchRoute;
import com.solvirix.login.GSONData.ListSuccessOfTransportationShift;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Transportation_Search_Main  extends AppCompatActivity{

    LinearLayout buttonback;
    TextView buttoncancel;
    Context finalcontext;
    ImageView buttonhome,buttonmenu;
    TextView  maintopicname;
    private PowerManager pm;
    private WakeLock wakeLock;
    private Dialog progressbarfull;
    Spinner spinnershift;
    private Transportation_Search_MainRowAdapter listaddpter;
    /**
     * Parsed shift reply, assigned on the worker thread in resetspinnershift and read on the UI
     * thread by the spinner adapter and its selection listener, which indexes into it by spinner
     * position.
     */
    private ListSuccessOfTransportationShift shiftSuccessArrayData;
    /**
     * Parsed route search reply, replaced on every resetsearchlist call; only its list is handed
     * to the row adapter.
     */
    private ListSuccessOfTransportationSearchRoute searchrouteArrayData;
    /**
     * Set only by the spinner selection listener from resetspinnershift; both stay null until a
     * shift is selected, after which ShiftID goes with each search and ShiftName is read by the
     * row adapter for the map screen.
     */
    String ShiftID,ShiftName;
    private ListView transportationsearchlist;
    Button btntransportationsearch;
    EditText editSearchText;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transportation_search_main);
        // Records this screen as the open one in the shared ConstantData state.
        ConstantData.WHICHSCREENOPEN="Transportation_Search_Main";


        finalcontext=this;
        pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while held; wake locks count acquires by default, so
        // the isHeld checks in startprogressdialog and stopprogressdialog keep at most one hold
        // and a single release frees it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        //Create Dialog Box
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the user cannot dismiss the loading dialog; only stopprogressdialog
        // closes it.
        progressbarfull.setCancelable(false);

        // The wake lock is released here, while onCreate is still running, because
        // stopprogressdialog also releases it; startprogressdialog acquires it again for a load.
        stopprogressdialog();

        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("SEARCH");
        buttonhome=(ImageView)findViewById(R.id.buttonhome);
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        // Back and cancel controls are hidden; the home and menu icons and onBackPressed are the
        // ways out of this screen.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel=(TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        //call back listner on home button click
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent home=new Intent(Transportation_Search_Main.this, InfoActivity.class);
                // CLEAR_TOP closes activities above an existing InfoActivity in the task, and
                // finish removes this screen too.
                home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                home.putExtra("MENUCANCEL", "No");
                startActivity(home);
                finish();
            }
        });

        //call back listner on menu button click
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent back=new Intent(Transportation_Search_Main.this, MenuHome.class);
                back.putExtra("BACK", "Yes");
                // Opened for result with CLOSEACTIVITY, so onActivityResult decides whether this
                // screen finishes when the menu returns.
                startActivityForResult(back, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });

        spinnershift=(Spinner)findViewById(R.id.spinnershift);
        transportationsearchlist=(ListView)findViewById(R.id.listTransportationSearch);
        transportationsearchlist.setPadding(0, 0, 0, 0);
        btntransportationsearch=(Button)findViewById(R.id.btntransportationsearch);
        editSearchText=(EditText)findViewById(R.id.editSearchText);

        // A single placeholder entry fills the spinner until resetspinnershift swaps in the
        // server's shift names; no selection listener is set here, so this entry leaves ShiftID
        // unset.
        List<String> list = new ArrayList<String>();
        list.add("SHIFT");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnershift.setAdapter(dataAdapter);


        ///call back listner on submit button click
        btntransportationsearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    // getCurrentFocus can return null when no view has focus, which makes
                    // hideSoftKeyboard throw; the try lets the search go ahead anyway.
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Only an exactly empty field is rejected; text such as a single space still
                // starts a search.
                if (!editSearchText.getText().toString().equalsIgnoreCase("")) {
                    resetsearchlist();
                }
                else {
                    final Context finalcontext=Transportation_Search_Main.this;
                    dialogboxshow("Message", "Please Fill data", finalcontext);
                }
            }
        });


    }

    /**
     *
     * start progress bar dialog
     */
    public void startprogressdialog()
    {
        try{
            // Dismiss then show lets repeated start calls reuse the one dialog; exceptions from
            // either are ignored so the wake lock step below still runs.
            progressbarfull.dismiss();
        }
        catch(Exception e)
        {}
        try {
            progressbarfull.show();
        }
        catch(Exception e)
        {}
        if (!wakeLock.isHeld())
            wakeLock.acquire();
    }
    /**
     *
     * close progress bar dialog
     */
    public void stopprogressdialog()
    {
        // The null check lets this run even if the dialog was never built; dismiss and release
        // share one try, so a failing dismiss skips the release.
        if(progressbarfull!=null)
        {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the menu, as the menu icon does, instead of closing the screen; closing
        // happens in onActivityResult under CLOSEACTIVITY.
        Intent back=new Intent(Transportation_Search_Main.this, MenuHome.class);
        back.putExtra("BACK", "Yes");
        startActivityForResult(back, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * This method will fetch search spinner data information from server using API file
     * Populate the data in spinner list
     */
    public void resetspinnershift() {

        // Without a network only a message is shown; no dialog, thread or request is started.
        if (!ConstantData.isNetworkAvailable(Transportation_Search_Main.this)) {
            final Context finalcontext=Transportation_Search_Main.this;
            dialogboxshow("Message", "Please check your internet connection", finalcontext);
        } else {

            startprogressdialog();
            // The server call blocks, so it runs on a new thread; every UI change goes back
            // through runOnUiThread.
            new Thread() {
                public void run() {


                    try {
                        UserFunctions userFunction = new UserFunctions();
                        String json = null;

                        json = userFunction.transportationGetMyRouteANDGetShiftsString("GetShifts", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                        Log.d("final json 1 value", json.toString());

                        // The reply is wrapped under the key Gson maps to the list field; for
                        // example a reply of [{...},{...}] becomes
                        // {"listoftransportationshift":[{...},{...}]}.
                        String json_temp = "{\"listoftransportationshift\":" + json + "}";
                        Log.d("final json 1 value temp", json_temp);

                        // Only fields marked @Expose in the GSON data classes are filled.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        shiftSuccessArrayData = gson.fromJson(json_temp, ListSuccessOfTransportationShift.class);
                        runOnUiThread(new Runnable() {

                            public void run() {

                                // When the list is null the earlier spinner adapter and listener
                                // stay in place, but the dialog below is still closed.
                                if(shiftSuccessArrayData.getListoftransportationshift()!=null) {

                                    List<String> list = new ArrayList<String>();
                                    // Names are added in server order, so a spinner position
                                    // indexes the same element of the parsed list in the listener
                                    // below.
                                    for (int i = 0; i < shiftSuccessArrayData.getListoftransportationshift().size(); i++) {
                                        list.add(shiftSuccessArrayData.getListoftransportationshift().get(i).getShiftName());
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, list);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                                    spinnershift.setAdapter(dataAdapter);
                                    spinnershift.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            ShiftID = shiftSuccessArrayData.getListoftransportationshift().get(position).getShiftID();
                                            ShiftName = shiftSuccessArrayData.getListoftransportationshift().get(position).getShiftName();
                                        }

                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });
                                }

                                // Runs after the adapter is set, closing the dialog and releasing
                                // the wake lock taken by startprogressdialog.
                                stopprogressdialog();
                            }
                        });
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {

                            public void run() {

                                stopprogressdialog();
                            }
                        });
                    }
                }
            }.start();
        }
    }


    /**
     * This method will fetch search list data information from server using API file
     * Populate the data in list on screen
     */
    public void resetsearchlist() {

        if (!ConstantData.isNetworkAvailable(Transportation_Search_Main.this)) {
            final Context finalcontext=Transportation_Search_Main.this;
            dialogboxshow("Message", "Please check your internet connection", finalcontext);
        } else {

            startprogressdialog();


            new Thread(new Runnable() {

                public void run() {


                    try {
                        UserFunctions userFunction = new UserFunctions();
                        String json = null;

                        // ShiftID is whatever the spinner listener last stored, or null if no
                        // shift has been selected; the search text is read at request time.
                        json = userFunction.transportationSearchRouteString("SearchRoute", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, ShiftID, editSearchText.getText().toString());
                        Log.d("final json value", json.toString());

                        // Same wrapping as in resetspinnershift, under the key for the route list.
                        String json_temp = "{\"listoftransportationsearchroute\":" + json + "}";
                        Log.d("final json value temp", json_temp);

                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        searchrouteArrayData = gson.fromJson(json_temp, ListSuccessOfTransportationSearchRoute.class);

                        if (searchrouteArrayData.getListoftransportationsearchroute()!=null) {
                            // Calls toString only after the null check above.
                            final String checkcondition=searchrouteArrayData.getListoftransportationsearchroute().toString();
                            final List<ListOfTransportationSearchRoute> listofsearchroute=searchrouteArrayData.getListoftransportationsearchroute();
                            runOnUiThread(new Runnable() {

                                public void run() {

                                    // An empty list prints as [], so this separates results from
                                    // none: a reply with two routes shows two rows, while []
                                    // clears the list and shows No record found.
                                    if(!checkcondition.equals("[]"))
                                    {
                                        stopprogressdialog();
                                        listaddpter = new Transportation_Search_MainRowAdapter(Transportation_Search_Main.this, listofsearchroute);
                                        transportationsearchlist.setAdapter(listaddpter);
                                    }
                                    else
                                    {
                                        stopprogressdialog();
                                        // A fresh empty adapter replaces any earlier results so
                                        // old rows do not stay on screen.
                                        List<ListOfTransportationSearchRoute> listofsearchroute1=new ArrayList<ListOfTransportationSearchRoute>();
                                        listaddpter = new Transportation_Search_MainRowAdapter(Transportation_Search_Main.this, listofsearchroute1);
                                        transportationsearchlist.setAdapter(listaddpter);
                                        transportationsearchlist.setPadding(0, 0, 0, 0);
                                        dialogboxshow("Message", "No record found", Transportation_Search_Main.this);

                                    }
                                }
                            });
                        } else {
                            // With no list in the reply the dialog is closed and the earlier rows
                            // stay as they were.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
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
    }


    /**
     * This method will hide the keyboard if showed on the screen
     * @param view view whose window token is used
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window the given view belongs to; a null view throws here.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * This method pop up the message box with specific message
     * @param title dialog title
     * @param message dialog message
     * @param context context the dialog is shown in
     */
    public void dialogboxshow(String title,String message,Context context)
    {
        // Each call builds a new dialog, so two calls stack two boxes; OK or back closes it, since
        // it is cancelable.
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        }); try {
            // A failure to show is only logged.
            dialog.show();
        } catch (Exception e) {
       e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();


        try {
            // loginuser is cleared and reloaded from storage; with no user, an empty IsLogin or
            // any error, the method returns before clearing the screen or loading shifts.
            ConstantData.loginuser=null;
            ConstantData.getData(getApplicationContext());
            if(ConstantData.loginuser==null)
                return;
            if(ConstantData.loginuser.IsLogin.length()<=0)
                return;
        }
        catch(Exception e)
        {
            return;
        }
        // Each resume clears the search text and rows and reloads the shift list; the ShiftID
        // field keeps its old value until the new listener fires.
        editSearchText.setText("");
        List<ListOfTransportationSearchRoute> listofsearchroute1=new ArrayList<ListOfTransportationSearchRoute>();
        listaddpter = new Transportation_Search_MainRowAdapter(Transportation_Search_Main.this, listofsearchroute1);
        transportationsearchlist.setAdapter(listaddpter);
        transportationsearchlist.setPadding(0, 0, 0, 0);
        resetspinnershift();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " "+requestCode+ " "+resultCode+ " "+ ConstantData.SWITCHTAB+ " "+ConstantData.CurrentTabActivity);
        // Result code 9211 with a REFRESTLIST extra of YES reruns the current search; a missing
        // intent or extra throws and is ignored.
        if (resultCode == 9211){
            Log.d("activity is",""+resultCode);
            try{
            String refreshResult = data.getExtras().getString("REFRESTLIST");
            if(refreshResult.equalsIgnoreCase("YES"))
            {
                resetsearchlist();
            }
            } catch (Exception e) {
            }


        }
        // A SWITCHTAB result may also rerun the search, and then always switches the host tab to
        // ConstantData.SUBTAB through CurrentTabActivity, which must be a TransportationTab for
        // the cast to hold.
        if (resultCode == ConstantData.SWITCHTAB) {
            try {
                String refreshResult = data.getExtras().getString("REFRESTLIST");
                if(refreshResult.equalsIgnoreCase("YES"))
                {
                    resetsearchlist();
                }
            } catch (Exception e) {
            }


            Log.d("tab Value", " "+requestCode+ " "+resultCode+ " "+ ConstantData.SWITCHTAB+ " "+ConstantData.CurrentTabActivity);
            ((TransportationTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }

        // Returning from the menu closes this screen unless ConstantData.MainMenuSelected is 8.
        if(requestCode==ConstantData.CLOSEACTIVITY){
            if(ConstantData.MainMenuSelected!=8) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


}
