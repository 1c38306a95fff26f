/*
 * Runs a form screen where a logged-in user picks a department and a request type and submits a
 * new request to the server, fetching each form step in turn. Each fetch leads to the next:
 * onResume resets the form and calls startupprocess; choosing a department calls
 * resetspinneraskabout; choosing a request type calls resetlistviewcontactinfo, which calls
 * setcontroldetail, which calls resetspinnervaluedetail only when the first control is a drop-down
 * list. Every fetch runs on a new Thread, wraps the returned JSON array under a key, parses it
 * with Gson and posts view changes back with runOnUiThread. Submitting calls CRCRequestCheck,
 * which calls InsertRequest only when the check returns an empty array. The chosen ids are kept in
 * fields between steps, and one progress dialog and one wake lock are shared by all fetches.
 */
package com.solvirix.login.InteractionSystem;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfInteractionContactInfo;
import com.solvirix.login.GSONData.ListOfInteractionControlDetail;
import com.solvirix.login.GSONData.ListOfInteractionDipartments;
import com.solvirix.login.GSONData.ListOfInteractionRequests;
import com.solvirix.login.GSONData.ListOfInteractionValueDetail;
import com.solvirix.login.GSONData.ListSuccessOfInteractionContactInfo;
import com.solvirix.login.GSONData.ListSuccessOfInteractionControlDetail;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfInteractionRequests;
import com.solvirix.login.GSONData.ListSuccessOfInteractionValueDetail;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class InteractionSystemNewRequest extends AppCompatActivity {

    ImageView buttonhome,buttonmenu;
    LinearLayout buttonback;
    TextView buttoncancel,maintopicname;
    /**
     * One non-cancelable progress dialog, built once in onCreate and reused by every fetch;
     * startprogressdialog shows it and stopprogressdialog closes it.
     */
    private Dialog progressbarfull;
    RelativeLayout newrequestrelative;
    /**
     * Holds the activity itself, so that the Runnables posted from worker threads can build
     * adapters without reaching for an outer-class reference.
     */
    Context finalgetcontext;
    private PowerManager pm;
    /**
     * A FULL_WAKE_LOCK that keeps the screen on while the progress dialog is up. It is taken in
     * startprogressdialog and let go in stopprogressdialog.
     */
    private PowerManager.WakeLock wakeLock;
    Spinner spinnerhelpdesh, spinneraskabout;
    private ListView contactInfolist;
    private InteractionSystemContactInfoRowAdapter listaddpter;
    Button submit;
    /**
     * The five parsed responses below are written on worker threads and then read on the UI
     * thread, both in the posted Runnables and later in the spinner listeners that index into them
     * by position.
     */
    private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
    private ListSuccessOfInteractionRequests requestSuccessArrayData;
    private ListSuccessOfInteractionContactInfo contactinfoArrayData;
    private ListSuccessOfInteractionControlDetail controldetailArrayData;
    private ListSuccessOfInteractionValueDetail valuedetailArrayData;
    RelativeLayout askaboutlayout;
    TextView textspecifyother;
    EditText editspecifyother;
    /**
     * prReqAttValId stays "0" unless the inserted value drop-down picks a value. departmentID
     * stays null until the department spinner picks a real entry. InsertRequest sends both.
     */
    String prReqAttValId,ConstantRequestTypeID,departmentID;
    /**
     * Set by the request spinner listener and passed to CRCRequestCheck on submit; it stays empty
     * until a request type is chosen.
     */
    String RequestTypeID="";
    boolean firsttime = false;
    /**
     * The drop-down row that resetspinnervaluedetail inflates and adds. The two reset methods
     * remove it again when the request changes.
     */
    View convertView;
    /**
     * Hidden once the department list or the request list has loaded.
     */
    LinearLayout linerfornotvisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.interactionsystem_new_request);
        // Records in the shared ConstantData which screen is in front.
        ConstantData.WHICHSCREENOPEN = "InteractionSystemNewRequest";
        finalgetcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // The background is transparent, there is no title bar and the dim is cleared, so only the
        // dialog's own layout shows over the form. setCancelable(false) stops the back key from
        // closing it while a fetch is running.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        contactInfolist = (ListView) findViewById(R.id.listContactinfo);
        // Padding starts at zero because setListViewHeightBasedOnChildren counts padding into the
        // height. An empty list therefore gets a height of zero.
        contactInfolist.setFocusable(false);
        contactInfolist.setPadding(0, 0, 0, 0);
        linerfornotvisible = (LinearLayout) findViewById(R.id.linerfornotvisible);

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("ADD REQUEST");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        // The back and cancel controls are hidden. Back navigation goes through onBackPressed
        // instead.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel=(TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        newrequestrelative=(RelativeLayout)findViewById(R.id.relativenewrequest);
        askaboutlayout=(RelativeLayout)findViewById(R.id.askaboutlayout);
        textspecifyother=(TextView)findViewById(R.id.textspecifyother);
        spinnerhelpdesh=(Spinner)findViewById(R.id.spinnerhelpdesk);
        spinneraskabout=(Spinner)findViewById(R.id.spinneraskabout);

        editspecifyother=(EditText) findViewById(R.id.editspecifyother);
        // "0" is the value sent when the chosen request type has no drop-down value.
        prReqAttValId="0";

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP clears every activity above an existing InfoActivity in
                // the task. finish() then closes this screen as well.
                Intent intent = new Intent(InteractionSystemNewRequest.this, InfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL","No");
                startActivity(intent);
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens for a result with the CLOSEACTIVITY request code. When it
                // returns, onActivityResult decides whether this screen closes.
                Intent in= new Intent(InteractionSystemNewRequest.this, MenuHome.class);
                in.putExtra("BACK","Yes");
                startActivityForResult(in, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        submit=(Button)findViewById(R.id.buttonsubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCurrentFocus can return null. hideSoftKeyboard would then fail on
                // view.getWindowToken, and the catch keeps submit going.
                try {
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
                // Validation compares the displayed text with the placeholder strings. Those must
                // match the strings put at index 0 in onCreate, onResume and the fetch callbacks,
                // or an unfilled form would pass.
                if(spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select Department")) {
                    dialogboxshow("Message", "Please Select Department", InteractionSystemNewRequest.this);
                }else if(spinneraskabout.getSelectedItem().toString().equalsIgnoreCase("Select Request")){
                    dialogboxshow("Message", "Please Select Request", InteractionSystemNewRequest.this);
                }else{
                    // RequestTypeID is the id the request spinner listener last stored. The check
                    // runs first, and the insert happens only if the check passes.
                    CRCRequestCheck(RequestTypeID);
                }
            }
        });

        // Spinners that hold only a placeholder show a prompt before any data arrives. onResume
        // builds the same adapters again before fetching.
        List<String> list = new ArrayList<String>();
        list.add("Select Department");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(InteractionSystemNewRequest.this,
                R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter);

        List<String> list1 = new ArrayList<String>();
        list1.add("Select Request");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(InteractionSystemNewRequest.this,
                R.layout.simple_spinner_item, list1);
        dataAdapter1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinneraskabout.setAdapter(dataAdapter1);
    }

    public void startprogressdialog(){
        // Dismissing first and then showing means repeated calls from chained fetches leave one
        // visible dialog. Exceptions are ignored, for example when the window can no longer show a
        // dialog.
        try{ progressbarfull.dismiss();} catch (Exception exception){}
        try{ progressbarfull.show();} catch (Exception exception){}
        // Wake locks are reference counted by default, so a second acquire would need a second
        // release. The isHeld check keeps at most one hold, which matches the single release in
        // stopprogressdialog.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * This also releases the wake lock taken in onCreate or startprogressdialog, and it only
     * releases it when it is held. The onCreate call releases it right away.
     */
    public void stopprogressdialog(){
       if(progressbarfull != null ){
           try{
               progressbarfull.dismiss();
               if(wakeLock.isHeld()) {
                   wakeLock.release();
               }
           }catch (Exception e){
               e.printStackTrace();
           }
       }
    }

    public void startupprocess(){
        // With no network, only a message is shown and nothing is fetched. The department spinner
        // keeps just its placeholder.
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
            // The fetch runs on a separate thread. Views are touched only inside runOnUiThread,
            // because Android allows view changes only on the main thread.
            new Thread() {
                @Override
                public void run() {
                    String result;
                    final UserFunctions userFunction = new UserFunctions();
                    try{
                        // The user id, key and login type come from ConstantData.loginuser, which
                        // onResume has just reloaded; the call is made only after that reload
                        // succeeds.
                        result = userFunction.InteractionSystemGetDepartmentsString("Departments",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);
                        Log.d("final json value",result.toString());
                        // The server returns a bare JSON array. Wrapping it under
                        // "listofcity" lets Gson map it onto that field of the wrapper
                        // class. Only fields marked with @Expose are read.
                        String temp = "{\"listofcity\":" + result + "}";
                        Log.d("final json value temp",temp);

                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();
                        // Stored in a field because the spinner listener below reads it again
                        // later, when the user picks an item.
                        departmentSuccessArrayData = gson.fromJson(temp, ListSuccessOfInteractionDepartments.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // getListofdepartments is null when the wrapped key did not map
                                // onto the list. The spinner then keeps its placeholder and gets
                                // no listener, but the dialog is still closed below.
                                if(departmentSuccessArrayData.getListofdepartments() != null) {
                                    List<String> list = new ArrayList<String>();
                                    // The placeholder goes in first, which shifts every department
                                    // one place down in the spinner; the listener undoes this with
                                    // position-1.
                                    list.add("Select Department");
                                    for (int i = 0; i < departmentSuccessArrayData.getListofdepartments().size(); i++) {
                                        list.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
                                    }
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalgetcontext,
                                            R.layout.simple_spinner_item, list);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnerhelpdesh.setAdapter(dataAdapter);
                                    // The listener is set after the adapter. The spinner also
                                    // reports its first selection, position 0, and the placeholder
                                    // check skips that call.
                                    spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            if(!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select Department")){
                                                // Position 0 is the "Select Department" placeholder,
                                                // so spinner position maps to department index
                                                // position-1. For example, position 2 is department 1.
                                                departmentID = departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentId();
                                                resetspinneraskabout(departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentId());
                                            }
                                        }

                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                                // Runs whether or not the list was present, so the dialog never
                                // stays open after a parsed response.
                                stopprogressdialog();
                                linerfornotvisible.setVisibility(View.GONE);
                            }
                        });

                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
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
     * super is not called, so back never closes the screen directly. It opens the menu for a
     * result in the same way as the menu button, and onActivityResult may then call finish.
     */
    public void onBackPressed() {
            Intent in= new Intent(InteractionSystemNewRequest.this, MenuHome.class);
            in.putExtra("BACK","Yes");
            startActivityForResult(in, ConstantData.CLOSEACTIVITY);
            overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

    }

    /**
     * Called from the department listener with the chosen department id. It replaces the request
     * spinner's contents and listener each time.
     */
    public void resetspinneraskabout(final String departmentid){
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
            new Thread() {
                @Override
                public void run() {
                    String result;
                    final UserFunctions userFunction = new UserFunctions();
                    try{
                        // The department id is the only argument here that the departments call
                        // does not send.
                        result = userFunction.InteractionSystemGetRequestsString("Requests",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,departmentid);
                        Log.d("final json 1 value",result.toString());
                        // The response array is wrapped under "listofarea" so it binds to the
                        // wrapper's list field.
                        String temp = "{\"listofarea\":" + result + "}";
                        Log.d("final json 1 value temp",temp);

                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();
                        requestSuccessArrayData = gson.fromJson(temp, ListSuccessOfInteractionRequests.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A new department clears any earlier value drop-down.
                                // textspecifyother is anchored back under askaboutlayout, and
                                // convertView is taken out of the layout. The try logs instead of
                                // failing if either step throws, for example before any drop-down
                                // was ever added.
                                linerfornotvisible.setVisibility(View.GONE);
                                try{
                                RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)textspecifyother.getLayoutParams();
                                params.addRule(RelativeLayout.BELOW, askaboutlayout.getId());
                                textspecifyother.setLayoutParams(params);

                                    newrequestrelative.removeView(convertView);
                                    Log.d("remove", "remove component");
                                }catch (Exception e){
                                    Log.d("remove", "not remove component");
                                }

                                if(requestSuccessArrayData.getListofrequests() != null) {
                                    List<String> list = new ArrayList<String>();
                                    // As with departments, index 0 is the placeholder, and the
                                    // listener maps a spinner position p to request p-1.
                                    list.add("Select Request");
                                    for (int i = 0; i < requestSuccessArrayData.getListofrequests().size(); i++) {
                                        list.add(requestSuccessArrayData.getListofrequests().get(i).getRequestType());
                                    }
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalgetcontext,
                                            R.layout.simple_spinner_item, list);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinneraskabout.setAdapter(dataAdapter);
                                    spinneraskabout.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            if(!spinneraskabout.getSelectedItem().toString().equalsIgnoreCase("Select Request")){
                                                // Position 0 holds the "Select Request" placeholder,
                                                // so request index is position-1. ConstantRequestTypeID
                                                // keeps a second copy of the same id.
                                                RequestTypeID = requestSuccessArrayData.getListofrequests().get(position-1).getRequestTypeId();
                                                // Both fields get the same id. RequestTypeID is the
                                                // one read on submit and by
                                                // resetlistviewcontactinfo.
                                                ConstantRequestTypeID= RequestTypeID ;
                                                // Picking a request type starts the next step of the
                                                // chain, the contact info fetch.
                                                resetlistviewcontactinfo(RequestTypeID);
                                            }
                                        }

                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                                stopprogressdialog();
                            }
                        });

                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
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
     * Loads the contact rows for a request type into the list, then always moves on to
     * setcontroldetail, whether or not rows came back.
     */
    public void resetlistviewcontactinfo(final String requesttypeid){
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            String result;
                            final UserFunctions userFunction = new UserFunctions();
                            try{
                                // Sends the "ContactInfo" action with the request type id; the
                                // control detail, value detail and request check calls use the
                                // same method with other action names.
                                result = userFunction.InteractionSystemGetNewRequestsCommonString("ContactInfo",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,requesttypeid);
                                Log.d("final json 2 value",result.toString());
                                String temp = "{\"listofcontactinfo\":" + result + "}";
                                Log.d("final json 2 value temp",temp);

                                Gson gson = new GsonBuilder()
                                        .excludeFieldsWithoutExposeAnnotation()
                                        .create();
                                contactinfoArrayData = gson.fromJson(temp, ListSuccessOfInteractionContactInfo.class);

                                // The null check runs on the worker thread and picks the branch. A
                                // missing list is treated the same as an empty one in the else
                                // branch.
                                if(contactinfoArrayData.getListofcontactinfo() != null) {
                            final List<ListOfInteractionContactInfo> DataArray =  contactinfoArrayData.getListofcontactinfo();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reset so that a drop-down value chosen for an earlier
                                    // request type is not sent with the new one.
                                    prReqAttValId="0";
                                    try{
                                        // Same clean-up as in resetspinneraskabout. The old
                                        // drop-down is removed before setcontroldetail may insert
                                        // a new one.
                                        RelativeLayout.LayoutParams params =(RelativeLayout.LayoutParams)textspecifyother.getLayoutParams();
                                        params.addRule(RelativeLayout.BELOW, askaboutlayout.getId());
                                        textspecifyother.setLayoutParams(params);

                                        newrequestrelative.removeView(convertView);
                                        Log.d("remove", "remove component");
                                    }catch (Exception e){
                                        Log.d("remove", "not remove component");
                                    }
                                    listaddpter = new InteractionSystemContactInfoRowAdapter(finalgetcontext,DataArray);
                                    contactInfolist.setAdapter(listaddpter);
                                    // Two pixels of padding top and bottom are added only when
                                    // rows exist. For example, an empty list gets 0 + 0 rows +
                                    // divider × max(0, −1) = 0 height, so it takes no space.
                                    if(DataArray.size() == 0){
                                        Log.d("status","no datasss ...");
                                        contactInfolist.setPadding(0, 0, 0, 0);
                                    }else{
                                        Log.d("status","data ...");
                                        contactInfolist.setPadding(0, 2, 0, 2);
                                    }
                                    // Must run after the adapter and padding are set, because the
                                    // height is built from both.
                                    setListViewHeightBasedOnChildren(contactInfolist);
                                    // The dialog is closed and then reopened at once by
                                    // setcontroldetail. RequestTypeID holds the same value as
                                    // requesttypeid when the call comes from the request listener.
                                    stopprogressdialog();
                                    setcontroldetail(RequestTypeID);
                                }
                            });
                        }else{
                            // Replaces a missing list with an empty one, so the adapter, the zero
                            // height and the next step still run.
                            final List<ListOfInteractionContactInfo> DataArray2 = new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    listaddpter = new InteractionSystemContactInfoRowAdapter(finalgetcontext,DataArray2);
                                    contactInfolist.setAdapter(listaddpter);
                                    contactInfolist.setPadding(0, 0, 0, 0);
                                    setListViewHeightBasedOnChildren(contactInfolist);
                                    stopprogressdialog();
                                    setcontroldetail(RequestTypeID);
                                }
                            });
                        }

                            }catch (JsonSyntaxException e){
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
     * Sets a fixed ListView height equal to the sum of its rows, so every row shows without the
     * list scrolling. For example, 3 rows of 40 px, padding 2 + 2 and a 1 px divider give 4 + 120
     * + 2 × 1 = 126.
     */
    public void setListViewHeightBasedOnChildren(ListView listViewCustom) {
        ListAdapter listAdapter = listViewCustom.getAdapter();
        // Without an adapter the height is left as it is.
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = listViewCustom.getPaddingTop() + listViewCustom.getPaddingBottom();
        // Rows are measured at most as wide as the list's current width. Before the list has been
        // laid out, getWidth is 0.
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listViewCustom.getWidth(), View.MeasureSpec.AT_MOST);
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // Passing null as convertView makes the adapter build a fresh row for each index, so
            // no row is shared while measuring.
            View listItem = listAdapter.getView(i, null, listViewCustom);
            if (listItem != null) {
                // Each row gets wrap-content layout params before measure, because the measured
                // height depends on them.
                listItem.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                totalHeight += listItem.getMeasuredHeight();
            }
        }

        ViewGroup.LayoutParams params = listViewCustom.getLayoutParams();
        // Dividers sit only between rows, so they are counted count-1 times. Math.max keeps the
        // divider total at 0 for an empty adapter.
        params.height = totalHeight + (listViewCustom.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listViewCustom.setLayoutParams(params);
        listViewCustom.requestLayout();
    }

    /**
     * Fetches the control description for the request type and decides whether a value drop-down
     * is needed.
     */
    public void setcontroldetail(final String requesttypeid){
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
            new Thread() {
                @Override
                public void run() {
                    String result;
                    final UserFunctions userFunction = new UserFunctions();
                    try{
                        result = userFunction.InteractionSystemGetNewRequestsCommonString("ControlDetail",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,requesttypeid);
                        Log.d("final json 3 value",result.toString());
                        String temp = "{\"listofinteractioncontroldetail\":" + result + "}";
                        Log.d("final json 3 value temp",temp);

                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();
                        controldetailArrayData = gson.fromJson(temp, ListSuccessOfInteractionControlDetail.class);

                        // May be null. The UI code checks the parsed list for null before it reads
                        // the size.
                        final List<ListOfInteractionControlDetail> DataArray =  controldetailArrayData.getListofinteractioncontroldetail();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The dialog is closed first because resetspinnervaluedetail opens
                                // it again when it runs.
                                stopprogressdialog();
                                if(controldetailArrayData.getListofinteractioncontroldetail() != null) {
                                    if (DataArray.size() != 0){
                                        // Only the first entry's control type is checked. Only
                                        // "DropDownList", in any letter case, leads to the value
                                        // fetch; any other type adds no control.
                                        if (DataArray.get(0).getControl().equalsIgnoreCase("DropDownList")){
                                            resetspinnervaluedetail(requesttypeid);
                                        }
                                    }
                                }
                            }
                        });

                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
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
     * Fetches the values for the request type's drop-down and, if there are any, inserts a spinner
     * for them between the request spinner and the specify-other field.
     */
    public void resetspinnervaluedetail(final String requesttypeid){
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
            new Thread() {
                @Override
                public void run() {
                    String result;
                    final UserFunctions userFunction = new UserFunctions();
                    try{
                        result = userFunction.InteractionSystemGetNewRequestsCommonString("ValueDetail",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,requesttypeid);
                        Log.d("final json 4 value",result.toString());
                        String temp = "{\"listofvaluedetail\":" + result + "}";
                        Log.d("final json 4 value temp",temp);

                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();
                        valuedetailArrayData = gson.fromJson(temp, ListSuccessOfInteractionValueDetail.class);

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // With a null or empty list, no view is inserted and prReqAttValId
                                // stays "0".
                                if(valuedetailArrayData.getListofvaluedetail() != null && valuedetailArrayData.getListofvaluedetail().size() != 0){
                                    LayoutInflater li = LayoutInflater.from(InteractionSystemNewRequest.this);
                                    // Inflated with a null parent, so its layout params are given
                                    // at addView.
                                    convertView = li.inflate(R.layout.spinner_external, null);
                                    // The fixed id lets textspecifyother be anchored below this
                                    // view, since RelativeLayout rules refer to views by id.
                                    convertView.setId(R.id.dynamicallyspinner);
                                    convertView.setPadding(0, 10, 0, 0);
                                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                                    params.addRule(RelativeLayout.BELOW, askaboutlayout.getId());
                                    newrequestrelative.addView(convertView,params);

                                    // Moves textspecifyother below the new view, giving the order
                                    // request spinner, drop-down, specify-other. The clean-up in
                                    // the reset methods restores the old anchor.
                                    RelativeLayout.LayoutParams params1 =(RelativeLayout.LayoutParams)textspecifyother.getLayoutParams();
                                    params1.addRule(RelativeLayout.BELOW, convertView.getId());
                                    textspecifyother.setLayoutParams(params1);
                                    // Found through the activity's own view tree, which includes
                                    // convertView now that it has been added.
                                    Spinner spinner = (Spinner)findViewById(R.id.spinnervaluedetail);
                                    List<String> list = new ArrayList<String>();
                                    // No placeholder is added, so the listener uses position as
                                    // the list index directly.
                                    for (int i = 0; i < valuedetailArrayData.getListofvaluedetail().size(); i++) {
                                        list.add(valuedetailArrayData.getListofvaluedetail().get(i).getControlValue());
                                    }
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalgetcontext,
                                            R.layout.simple_spinner_item, list);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(dataAdapter);
                                    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // This spinner has no placeholder row, so position indexes
                                            // the value list directly. The first value is selected
                                            // as soon as the adapter is set, which overwrites the
                                            // default "0".
                                            prReqAttValId = valuedetailArrayData.getListofvaluedetail().get(position).getRequestAttributesValueId();
                                            Log.d("prReqAttValId",prReqAttValId);
                                        }

                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }
                                stopprogressdialog();
                            }
                        });

                    }catch (JsonSyntaxException e){
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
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
     * Called on submit after both spinners pass validation. It asks the server about the request
     * type before anything is inserted.
     */
    public void CRCRequestCheck(final String requesttypeid){
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
            new Thread() {
                @Override
                public void run() {
                    String result;
                    final UserFunctions userFunction = new UserFunctions();
                    result = userFunction.InteractionSystemGetNewRequestsCommonString("CRCRequestCheck",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,requesttypeid);
                    Log.d("final json 5 value",result.toString());
                    final String checkResponse = result;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            // Only a response of exactly "[]", in any letter case, counts as
                            // nothing pending and leads to the insert. Any other response text
                            // shows the pending message instead.
                            if(checkResponse.equalsIgnoreCase("[]")){
                                // Runs on the UI thread, and InsertRequest starts its own worker
                                // thread and progress dialog.
                                InsertRequest(requesttypeid);
                            }else{
                                dialogboxshow("Message", "Your request is already in Pending", InteractionSystemNewRequest.this);
                            }
                        }
                    });
                }
            }.start();
        }
    }

    public void InsertRequest(final String requesttypeid){
        if (!ConstantData.isNetworkAvailable(InteractionSystemNewRequest.this)) {
            dialogboxshow("Message", "Please check your internet connection", InteractionSystemNewRequest.this);
        } else {
            startprogressdialog();
            new Thread() {
                @Override
                public void run() {
                    Log.d("request type id",requesttypeid);
                    String result;
                    final UserFunctions userFunction = new UserFunctions();
                    // An empty specify-other field is sent as the four-letter string "null"
                    // instead of an empty value.
                    String SpecifyOther=editspecifyother.getText().toString().equalsIgnoreCase("")?"null":editspecifyother.getText().toString();
                    // Sends the request type, the specify-other text, prReqAttValId ("0" when no
                    // drop-down value applies) and the departmentID stored by the department
                    // listener.
                    result = userFunction.InteractionSystemInsertRequestString("InsertRequest",ConstantData.loginuser.UserID ,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,requesttypeid,SpecifyOther,prReqAttValId,departmentID);
                    Log.d("final json 6 value",result.toString());
                    final String insertResponse = result;

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            // Success is an exact text match, letter case aside. For example,
                            // [{"IsInserted": 1}] with a space would show the failure message.
                            if(insertResponse.equalsIgnoreCase("[{\"IsInserted\":1}]")){
                                dialogboxshow("Message", "Sucessfully Add Requests", InteractionSystemNewRequest.this);
                            }else{
                                dialogboxshow("Message", "Not Sucessfully Add Requests", InteractionSystemNewRequest.this);
                            }
                        }
                    });
                }
            }.start();
        }
    }

    /**
     * The view must not be null, because getWindowToken is called on it. The submit handler
     * catches that case.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void dialogboxshow(String title,String message, Context context) {
        // A new dialog is built for each message. setCancelable(true) lets the back key close it
        // as well as the OK button.
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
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
        // show can throw if the activity's window is gone by the time a worker thread's callback
        // posts the message, so the exception is printed instead.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clear previous saved preference data from ConstantData
        try{
            // Clears the cached user and reloads it through ConstantData.getData. If it is still
            // null, IsLogin is empty, or the reload throws, the method returns before resetting or
            // fetching, so the form keeps its current state.
            ConstantData.loginuser = null;
            // Put login user data to ConstantData
            ConstantData.getData(getApplicationContext());
            if(ConstantData.loginuser == null){//check first time login or not
                return;
            }else if(ConstantData.loginuser.IsLogin.length() <= 0){//check first time login or not
                return;
            }
        }catch (Exception e){
            return;
        }

        // Each resume with a valid login resets the form: no drop-down value, empty specify-other
        // text, an empty contact list measured to zero height, and placeholder-only spinners.
        prReqAttValId="0";
        editspecifyother.setText("");
        List<ListOfInteractionContactInfo> DataArray2 = new ArrayList<>();
        listaddpter = new InteractionSystemContactInfoRowAdapter(finalgetcontext,DataArray2);
        contactInfolist.setAdapter(listaddpter);
        contactInfolist.setPadding(0, 0, 0, 0);
        setListViewHeightBasedOnChildren(contactInfolist);

        List<String> list = new ArrayList<String>();
        list.add("Select Department");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(InteractionSystemNewRequest.this,
                R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter);

        List<String> list1 = new ArrayList<String>();
        list1.add("Select Request");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(InteractionSystemNewRequest.this,
                R.layout.simple_spinner_item, list1);
        dataAdapter1.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinneraskabout.setAdapter(dataAdapter1);

        // The departments are fetched again, which starts the whole chain over.
        startupprocess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB result makes the tab activity stored in ConstantData.CurrentTabActivity
        // switch to ConstantData.SUBTAB; it is cast to InteractionSystemTab for that.
        if(resultCode == ConstantData.SWITCHTAB) {
            Log.d("tab Value"," "+requestCode+" "+resultCode+" "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            InteractionSystemTab parentActivity = (InteractionSystemTab) ConstantData.CurrentTabActivity;
            parentActivity.switchTabTo(ConstantData.SUBTAB);
        }
        // Any return from the CLOSEACTIVITY request closes this screen unless MainMenuSelected is
        // 6. This check is separate from the one above, so both can run for the same result.
        if(requestCode == ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected != 6) {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

}
