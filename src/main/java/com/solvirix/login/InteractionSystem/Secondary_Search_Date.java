/*
 * Shows a secondary-order list filtered by a from/to date range and a city chosen in a spinner.
 * onResume loads the spinner entries on a background thread through startupprocess, then redraws
 * the last saved result, which is kept as JSON in loginuser. Submit converts the two button dates
 * to MM/dd/yyyy and fetches a fresh list in resetlistdata. Both loads show a blocking progress
 * dialog, hold a screen wake lock and post their results back to the UI thread. The fetched JSON,
 * the button dates and the chosen city are written to loginuser and persisted through
 * ConstantData, and the LogoutService timer is cancelled in onCreate and onResume and started
 * again in onPause.
 */
package com.solvirix.login.InteractionSystem;

import static com.solvirix.login.UserData.ConstantData.CLOSEACTIVITY;
import static com.solvirix.login.UserData.ConstantData.CurrentTabActivity;
import static com.solvirix.login.UserData.ConstantData.MainMenuSelected;
import static com.solvirix.login.UserData.ConstantData.SUBTAB;
import static com.solvirix.login.UserData.ConstantData.SWITCHTAB;
import static com.solvirix.login.UserData.ConstantData.isNetworkAvailable;
import static com.solvirix.login.UserData.ConstantData.loginuser;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.SC.LogoutService;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfSecondarySUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Secondary_Search_Date extends AppCompatActivity{
    TextView maintopicname;
    ImageView buttonhome,buttonmenu,buttonsearch;

    boolean firstactivitycall = true;

    private ListView librarysearchbooklist;

    /**
     * Holds the most recently opened picker, whether from or to. Its date-set listeners and cancel
     * handler read its current focus to hide the keyboard, so the field must point at the dialog
     * that is showing.
     */
    DatePickerDialog datePickerDialog;

    Button Submit,fromdate,todate;

    Spinner spinnerhelpdesh;

    Calendar calendar;
    /**
     * Both hold midnight of the chosen day, because every assignment goes through a dd-MM-yyyy
     * string. Two picks of the same day therefore compare equal. They also seed the picker's
     * starting date.
     */
    Date FromDate,ToDate;
    /**
     * Kept after startupprocess so the spinner listener can map a selected position back to a
     * department id and name.
     */
    private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
    private Secondary_Search_RowAdapter listaddpter;
    // Common global variable
    private Dialog progressbarfull;

    Context finalcontext;
    private PowerManager powerManager;
    private PowerManager.WakeLock wakeLock;

    /**
     * "0" until the spinner entries load with a non-null list, then "1". It is only checked in
     * onResume, so a failed load is retried on every resume.
     */
    String IsLoded;

    /**
     * Last parsed result, written by both onResume and the background thread in resetlistdata.
     */
    private ListSuccessOfSecondarySUB searchbookArrayData;

    /**
     * City id sent to the list request. It is "-1" when "All" is selected and stays null until the
     * spinner listener first runs.
     */
    String CityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_search_date);

        // Killed the timer
        LogoutService.timer.cancel();

        // Current Open Screen variable
        ConstantData.WHICHSCREENOPEN="Secondary_Search_Date";
        // Captured so the anonymous Runnables and listeners can pass the activity as a Context,
        // since this inside them refers to the inner class.
        finalcontext=Secondary_Search_Date.this;


        // Get instance of Power Manager
        powerManager = (PowerManager)getSystemService(POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on and bright while a load is running.
        // startprogressdialog and stopprogressdialog pair its acquire and release.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // For Creation Progress Dialog
        progressbarfull=new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Because the dialog is not cancelable, it only closes through stopprogressdialog, which
        // every load path reaches on success, on an empty result or on a JsonSyntaxException.
        progressbarfull.setCancelable(false); // TO DISABLE BACK BUTTON
        // The wake lock is acquired a few lines above, and this call also releases it if held;
        // startprogressdialog takes it again for each load.
        stopprogressdialog();

        maintopicname=(TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SECONDARY ORDER");

        buttonhome=(ImageView) findViewById(R.id.buttonhome);
        buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
        buttonsearch=(ImageView) findViewById(R.id.buttonsearch);

        fromdate=(Button) findViewById(R.id.fromdate);
        todate=(Button) findViewById(R.id.todate);
        Submit=(Button) findViewById(R.id.Submit);

        spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk) ;
        // The spinner starts with "All" alone. startupprocess replaces the adapter once the city
        // list arrives.
        List<String> list = new ArrayList<String>();
        list.add("All");
        ArrayAdapter<String> dataAdapter =new ArrayAdapter<String>(Secondary_Search_Date.this, R.layout.simple_spinner_item,
                list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter);

        // Marks the spinner entries as not loaded, so the first onResume calls startupprocess.
        IsLoded="0";

        // The default set current dates
        calendar = Calendar.getInstance();
        String myFormat = "dd-MM-yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
        // Formatting today as dd-MM-yyyy and parsing it back drops the time of day, so both fields
        // start at today's midnight.
        FromDate=convertDateFromString(sdf.format(calendar.getTime()));
        ToDate=convertDateFromString (sdf.format(calendar.getTime()));

        fromdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDatePickerDialogFrom(FromDate);
            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openDatePickerDialogTo(ToDate);
            }
        });

        Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // To check validation for from date and and todate on click on any button
                if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE")){
                    dialogboxshow("Message", "Please Select Date.", Secondary_Search_Date.this);
                }
                else if(todate.getText().toString().equalsIgnoreCase("PICK DATE")){
                    dialogboxshow("Message", "Please Select Date", Secondary_Search_Date.this);
                }
                else {

                    // The button text is dd-MM-yyyy and the request wants MM/dd/yyyy. For example,
                    // a day of 05 and a month of 03 become 03/05 followed by the same year. An
                    // unparsable text yields null.
                    String fromdateString=convertDateFormat(fromdate.getText().toString(),"MM/dd/yyyy");
                    String todateString=convertDateFormat(todate.getText().toString(),"MM/dd/yyyy");

                    resetlistdata(fromdateString,todateString);
                }
            }

        });

        buttonhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent it=new Intent(Secondary_Search_Date.this,InfoActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP drops activities above an existing InfoActivity, and
                // finish() removes this screen as well.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.putExtra("MENUCANCEL","No");
                startActivity(it);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i=new Intent(Secondary_Search_Date.this,MenuHome.class);
                i.putExtra("BACK","Yes");
                // Started for a result with CLOSEACTIVITY, so onActivityResult decides whether
                // this screen closes when the menu returns.
                startActivityForResult(i, CLOSEACTIVITY);

                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        buttonsearch.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
            }
        });

        // -- To List View
        librarysearchbooklist = (ListView)findViewById(R.id.listLibrarySearchBook);

        int footerlistcount = librarysearchbooklist.getChildCount();

        // Loading data during Onresume event
    }

    // Start ProgressDialog
    public void startprogressdialog(){
        // Dismissing first means a second call, such as startupprocess and resetlistdata running
        // close together, still leaves a single dialog shown. Any exception from dismiss or show
        // is swallowed.
        try{progressbarfull.dismiss();}catch(Exception e){}
        try{progressbarfull.show();}catch(Exception e){}
        // Checked with isHeld so repeated calls acquire the lock only once. stopprogressdialog
        // releases it once.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }
    // Stop ProgressDialog
    public void stopprogressdialog(){
        if(progressbarfull!=null)
        {

            try
            {
                progressbarfull.dismiss();
                // The release sits inside the try after dismiss, so if dismiss throws, the wake
                // lock stays held until a later stop call.
                if(wakeLock.isHeld()){
                    wakeLock.release();
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    // To log out Application
    @Override
    protected void onPause(){
        super.onPause();
        // Set Last login click value
        loginuser.LASTLOGIN = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        ConstantData.SetLastLoginDate(getApplicationContext());

        // Resumed the timer
        LogoutService.timer.start();

    }

    @Override
    protected void onResume() {
        // Killed the timer
        try{
            LogoutService.timer.cancel();

            // Entries are loaded only until the first successful load sets IsLoded to "1".
            if(IsLoded.equals("0")){
                startupprocess();
            }

            // The saved result is redrawn only when the stored string differs from this fixed
            // marker value. With the marker in place, the list stays empty until Submit.
            if(!loginuser.SEARCHBOOKARRAYDATACONSTANT.equalsIgnoreCase("12345")){
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                // A malformed saved string throws JsonSyntaxException, which the catch below
                // handles by closing the progress dialog.
                searchbookArrayData = gson.fromJson(loginuser.SEARCHBOOKARRAYDATACONSTANT, ListSuccessOfSecondarySUB.class);

                if(searchbookArrayData.getListofsecondarysub() != null){
                    final List listofsearchbook  = searchbookArrayData.getListofsecondarysub();
                    // onResume already runs on the UI thread, so runOnUiThread executes this block
                    // at once rather than queueing it.
                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Stop ProgressBar
                            stopprogressdialog();

                            listaddpter = new Secondary_Search_RowAdapter(finalcontext, listofsearchbook);
                            librarysearchbooklist.setAdapter(listaddpter);

                            todate.setText(loginuser.SECONDARYTODATE);
                            fromdate.setText(loginuser.SECONDARYFROMDATE);
                            // The saved texts are shown as they are, but the Date fields change
                            // only when both texts parse as dd-MM-yyyy. Otherwise the pickers keep
                            // opening on the previous dates.
                            Date savedFrom=convertDateFromString(loginuser.SECONDARYFROMDATE);
                            Date savedTo=convertDateFromString(loginuser.SECONDARYTODATE);
                            if(savedFrom!=null && savedTo!=null){
                                FromDate=savedFrom;
                                ToDate=savedTo;
                            }

                            if(listofsearchbook.size() == 0)
                            {
                                dialogboxshow("Message", "No record found", Secondary_Search_Date.this);
                                Log.d("status", "no datasss ...");
                            }
                            else
                            {
                                Log.d("status", "data ...");
                            }
                        }

                    });
                }
                else{
                    // A null list is replaced by an empty one, so the adapter clears any rows
                    // already shown before the message appears.
                    final List listofsearchbook = new ArrayList();

                    runOnUiThread(new Runnable() {
                        public void run() {

                            // Stop ProgressBar
                            stopprogressdialog();

                            listaddpter = new Secondary_Search_RowAdapter(finalcontext, listofsearchbook);
                            librarysearchbooklist.setAdapter(listaddpter);

                            Log.d("status", "no data ...");

                            dialogboxshow("Message", "No record found", Secondary_Search_Date.this);

                        }

                    });
                }
            }
        }
        catch(JsonSyntaxException e) {
            // Only a JSON syntax error is handled here. Its sole effect is to close the progress
            // dialog.
            e.printStackTrace();
            runOnUiThread(new Runnable() {
                public void run() {

                    // Stop ProgressBar
                    stopprogressdialog();

                }
            });
        }

        super.onResume();
    }

    // -- Resetting date for Search result
    public void resetlistdata(final String FromDate, final String ToDate){
        // These parameters shadow the Date fields of the same names. Inside this method FromDate
        // and ToDate are the strings passed in, which Submit formats as MM/dd/yyyy.
        if (!isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
        }
        else {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {

                        // Runs on the new thread. The method name, the "2" argument, the user id,
                        // the login type, the two dates and CityID are passed as given, and CityID
                        // is null if no spinner selection has happened yet.
                        String jsonsearchbook = new UserFunctions().SecondarySalesSubList("GetPrimarySecondryMain", "2",
                                loginuser.UserID, loginuser.LoginType, FromDate, ToDate,CityID);
                        Log.d("final json value", jsonsearchbook.toString());

                        // To Enclose with JSON Object
                        String jsonsearchbooktemp = "{\"listofsecondarysub\":" + jsonsearchbook + "}";
                        Log.d("final json value temp", jsonsearchbooktemp);

                        // List Success Array
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        // excludeFieldsWithoutExposeAnnotation makes Gson fill only the @Expose
                        // fields of ListSuccessOfSecondarySUB. The wrapper object added above
                        // supplies the listofsecondarysub key the class reads.
                        searchbookArrayData = gson.fromJson(jsonsearchbooktemp, ListSuccessOfSecondarySUB.class);

                        if (searchbookArrayData.getListofsecondarysub() != null) {

                            // Store data in global variable and for future use
                            loginuser.SEARCHBOOKARRAYDATACONSTANT=jsonsearchbooktemp;
                            // The saved dates are the button texts in dd-MM-yyyy, not the
                            // MM/dd/yyyy request strings, because onResume parses them back with
                            // convertDateFromString.
                            loginuser.SECONDARYFROMDATE=(String) fromdate.getText();
                            loginuser.SECONDARYTODATE=(String) todate.getText();
                            // Persists the JSON and dates just stored in loginuser, so onResume
                            // can redraw this result later without a new request.
                            ConstantData.setUserData(getApplicationContext());

                            final List listofsearchbook = searchbookArrayData.getListofsecondarysub();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Stop Progress bar
                                    stopprogressdialog();

                                    listaddpter = new Secondary_Search_RowAdapter(finalcontext,listofsearchbook);
                                    librarysearchbooklist.setAdapter(listaddpter);

                                    if (listofsearchbook.size() == 0) {
                                        dialogboxshow("Message", "No record found", Secondary_Search_Date.this);
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        Log.d("status", "data ...");
                                    }
                                }

                            });
                        } else {
                            // A missing list is shown as an empty adapter with a "No record found"
                            // message. In this branch the saved JSON and dates in loginuser are
                            // left unchanged.
                            final List listofsearchbook = new ArrayList();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    // Stop Progress bar
                                    stopprogressdialog();

                                    listaddpter = new Secondary_Search_RowAdapter(finalcontext, listofsearchbook);
                                    librarysearchbooklist.setAdapter(listaddpter);

                                    Log.d("status", "no data ...");

                                    dialogboxshow("Message", "No record found", Secondary_Search_Date.this);

                                }

                            });
                        }
                    } catch (JsonSyntaxException e) {
                        // Only JsonSyntaxException is caught. The progress dialog is closed on the
                        // UI thread, and the list and the saved data stay as they were.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                // Stop Progress bar
                                stopprogressdialog();

                            }
                        });
                    }
                }
            }).start();
        }
    }

    public void startupprocess(){
        if (!isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection",this);
        }
        else {
            startprogressdialog();
            new Thread(){

                public void run() {
                    try{
                        // Requests the city entries for the spinner on a background thread. The
                        // "GetDropData", "1" and "-1" arguments are passed as given, along with
                        // the user id and login type.
                        String jsondepartmentdata = new UserFunctions().DPSalesGetComboString("GetDropData","1","-1",loginuser.UserID,loginuser.LoginType);
                        Log.d("final json value", jsondepartmentdata.toString());

                        // To Enclose with JSON Object
                        String jsondepartmentdatatemp = "{\"listofcity\":"+jsondepartmentdata+"}";
                        Log.d("final json value temp", jsondepartmentdatatemp);

                        // List Success Array
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        // The raw reply is wrapped under listofcity, and Gson maps that into
                        // ListSuccessOfInteractionDepartments.
                        departmentSuccessArrayData = gson.fromJson(jsondepartmentdatatemp, ListSuccessOfInteractionDepartments.class);

                        runOnUiThread(new Runnable() {
                            public void run() {

                                if(departmentSuccessArrayData.getListofdepartments() != null){

                                    // For Helpdesk data
                                    List<String> list = new ArrayList<String>();
                                    list.add("All");
                                    for(int i = 0 ; i < departmentSuccessArrayData.getListofdepartments().size();i++){
                                        list.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext,R.layout.simple_spinner_item, list);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);

                                    spinnerhelpdesh.setAdapter(dataAdapter);
                                    // Set only when the list is non-null, so a null list leaves
                                    // IsLoded at "0" and onResume loads again.
                                    IsLoded="1";
                                    // For login type "D" the first real entry is selected, if one
                                    // exists, and the spinner is locked. With no entries the
                                    // spinner stays on "All" but is still disabled.
                                    if(loginuser.LoginType.equals("D")){
                                        if(list.size() > 1)
                                            spinnerhelpdesh.setSelection(1);
                                        spinnerhelpdesh.setEnabled(false);
                                    }else{
                                        // Both branches enable the spinner. A non-empty saved name
                                        // also restores the selection through an exact,
                                        // case-sensitive text match.
                                        if(loginuser.CITYCONSTANT.equals("")){
                                            spinnerhelpdesh.setEnabled(true);
                                        }
                                        else{
                                            spinnerhelpdesh.setEnabled(true);
                                            SetSpinnerByIDName(spinnerhelpdesh,loginuser.CITYCONSTANT);
                                        }
                                    }
                                    spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // The selected text decides the branch. For any other
                                            // entry, position-1 indexes the department list, so
                                            // position 2 reads element 1. Its id becomes CityID
                                            // and its name is saved and persisted as CITYCONSTANT.
                                            if(!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("All")){
                                                CityID=departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentId();
                                                loginuser.CITYCONSTANT=departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentName();
                                                ConstantData.setUserData(getApplicationContext());
                                            }
                                            else{
                                                // "-1" is sent as the city when "All" is chosen.
                                                // CITYCONSTANT keeps its previous value.
                                                CityID = "-1";
                                            }
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }
                                    });
                                }

                                // Closes the dialog whether or not a list arrived. Only a
                                // JsonSyntaxException takes the other path.
                                stopprogressdialog();
                            }
                        });
                    }
                    catch(JsonSyntaxException e) {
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

    // Set spinner by value
    public void SetSpinnerByIDName(Spinner spinner,String name){

        // Scans the entries in order and selects the first one whose text equals name exactly,
        // including case. Without a match, the selection is unchanged.
        for(int i= 0  ;i< spinner.getCount();i++){
            if(spinner.getItemAtPosition(i).toString().equals(name))
            {
                spinner.setSelection(i);
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish the activity directly. It opens the menu for a result, and
        // onActivityResult closes this screen unless MainMenuSelected equals 1.
        Intent i=new Intent(Secondary_Search_Date.this,MenuHome.class);
        i.putExtra("BACK","Yes");
        startActivityForResult(i, CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    // Self created Dialog Box
    public void dialogboxshow(String title,String message, Context context){
        // Each call builds a new dialog, so repeated messages stack. Both the back button and the
        // OK button dismiss it.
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
        okbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Showing can fail, for example when the activity's window is no longer valid. Such a
        // failure is only logged.
        try{
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    // Register this activity for get value from previous activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + SWITCHTAB + " " + CurrentTabActivity);
        // To check listview value updated or not
        if (resultCode == 159) {
            // For result code 159, the SEARCHTEXT and SEARCHTYPE extras become the first and
            // second arguments of resetlistdata.
            Bundle b = data.getExtras();
            String SEARCHTYPE = b.getString("SEARCHTYPE");
            String SEARCHTEXT = b.getString("SEARCHTEXT");

            Log.d("listview By Search", "SEARCHTYPE is : " + SEARCHTYPE + "\nSEARCHTEXT is : " + SEARCHTEXT);
            resetlistdata(SEARCHTEXT,SEARCHTYPE);
        }
        // For Tab change functionality
        if (resultCode == SWITCHTAB) {
            // CurrentTabActivity is cast to SecondarySalesTab here, so a switch result needs that
            // activity to be current. It then switches to SUBTAB.
            Log.d("tab Value", " " + requestCode + " " + resultCode + " " + SWITCHTAB + " " + CurrentTabActivity);
            ((SecondarySalesTab) CurrentTabActivity).switchTabTo(SUBTAB);
        }

        // Close Activity code
        if (requestCode == CLOSEACTIVITY) {
            // The three checks are independent ifs, so one result can trigger a reload, a tab
            // switch and a close together. The screen stays open only when MainMenuSelected equals
            // 1.
            if (MainMenuSelected != 1)
                finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    // -- For DatePicker
    int mYear, mMonth, mDay;
    /**
     * Splits the dd-MM-yyyy form of the date to seed the picker. mYear, mMonth and mDay are shared
     * with openDatePickerDialogTo and are overwritten on each open.
     */
    public void openDatePickerDialogFrom(Date date){
        String dateText=convertStringFromDate(date);
        String[] dateParts = dateText.split("-");
        mDay =Integer.parseInt(dateParts[0]);
        // DatePickerDialog counts months from 0, so a month part of 03 becomes mMonth 2.
        mMonth=Integer.parseInt(dateParts[1])-1;
        mYear =Integer.parseInt(dateParts[2]);

        Log.d("date is", mDay+"-"+mMonth+"-"+mYear);

        // datePikerListnerfrom receives the picked date. Cancelling only hides the keyboard, so
        // FromDate and the button text are left unchanged.
        datePickerDialog = new  DatePickerDialog(finalcontext,datePikerListnerfrom, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // This replaces the default negative button. A null current focus makes
                        // hideSoftKeyboard throw, and the catch only logs that.
                        if (which == DialogInterface.BUTTON_NEGATIVE)
                        {
                            try{
                                hideSoftKeyboard(datePickerDialog.getCurrentFocus());
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                });
        datePickerDialog.show();

    }
    public void openDatePickerDialogTo(Date date){
        String dateText=convertStringFromDate(date);
        String[] dateParts = dateText.split("-");
        mDay =Integer.parseInt(dateParts[0]);
        mMonth=Integer.parseInt(dateParts[1])-1;
        mYear =Integer.parseInt(dateParts[2]);

        Log.d("date is", mDay+"-"+mMonth+"-"+mYear);

        // Mirrors openDatePickerDialogFrom, but starts on ToDate and reports through
        // datePikerListnerto.
        datePickerDialog = new  DatePickerDialog(finalcontext,datePikerListnerto, mYear, mMonth, mDay);

        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel),
                new DialogInterface.OnClickListener()
                {

                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        if (which == DialogInterface.BUTTON_NEGATIVE)
                        {
                            try{
                                hideSoftKeyboard(datePickerDialog.getCurrentFocus());
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }

                    }
                });
        datePickerDialog.show();

    }

    private DatePickerDialog.OnDateSetListener datePikerListnerfrom=new DatePickerDialog.OnDateSetListener() {

        // when a date is set in the dialog, below method will be called.
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            try{
                hideSoftKeyboard(datePickerDialog.getCurrentFocus());
            }catch(Exception e){
                e.printStackTrace();
            }

            Calendar cal = Calendar.getInstance();
            // Calendar.getInstance() carries the current time of day, and set(year, month, day)
            // leaves it in place. The format and parse below reduce the result to midnight.
            cal.set(year, monthOfYear, dayOfMonth);

            String myFormat = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            String resultdate=sdf.format(cal.getTime());

            FromDate=convertDateFromString(resultdate);
            // The button shows the dd-MM-yyyy form, which Submit later reads back and converts.
            fromdate.setText(convertStringFromDate(FromDate));

            // ToDate is kept only when it falls strictly after the new FromDate. On an equal or
            // later from day the to date is pulled up to match, so a from day of 12 with a to day
            // of 10 sets both to day 12.
            if(FromDate.compareTo(ToDate) < 0){
                Log.d("date setting is","fromdate date is : "+FromDate.toString()+" todate date is : "+ToDate.toString());
            }
            else{
                // The format and parse round trip gives ToDate its own Date object rather than the
                // same instance as FromDate.
                ToDate=convertDateFromString(convertStringFromDate(FromDate));
                todate.setText(convertStringFromDate(FromDate));
            }
        }
    };

    private DatePickerDialog.OnDateSetListener datePikerListnerto=new DatePickerDialog.OnDateSetListener() {

        // when a date is set in the dialog, below method will be called.
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            try{
                hideSoftKeyboard(datePickerDialog.getCurrentFocus());
            }catch(Exception e){
                e.printStackTrace();
            }

            Calendar cal = Calendar.getInstance();
            cal.set(year, monthOfYear, dayOfMonth);

            String myFormat = "dd-MM-yyyy";
            SimpleDateFormat sdf = new SimpleDateFormat(myFormat);
            String resultdate=sdf.format(cal.getTime());

            // The new to date is stored first and then compared. A to date on or before FromDate
            // is replaced, so a pick of day 8 against a from day of 10 leaves both at day 10.
            ToDate=convertDateFromString(resultdate);

            if(FromDate.compareTo(ToDate) < 0){
                Log.d("date setting is","fromdate date is : "+FromDate.toString()+" todate date is : "+ToDate.toString());
                todate.setText(convertStringFromDate(ToDate));
            }
            else{
                todate.setText(convertStringFromDate(FromDate));
                // Here ToDate is the same Date object as FromDate. A later from pick replaces
                // FromDate with a new object, so the two do not change together.
                ToDate=FromDate;
            }
        }
    };
    // Convert string "18-12-2015" to date format
    public Date convertDateFromString(String date){
        // Parses dd-MM-yyyy text into a Date at midnight. Any parse failure, including a null
        // input, is logged and returns null, which callers such as onResume must check.
        Date ConvertedDate = null;
        SimpleDateFormat simpleDateFormat;
        simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy");
        try {
            ConvertedDate=simpleDateFormat.parse(date);
            return ConvertedDate;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // Convert date to "dd-MM-yyyy" string format
    public String convertStringFromDate(Date date){
        // Formats a Date as dd-MM-yyyy. If formatting throws, for example on a null date, it logs
        // the exception and returns null.
        String formateddate=null;
        try {
            SimpleDateFormat simpleDateFormat;
            simpleDateFormat=new SimpleDateFormat("dd-MM-yyyy");
            formateddate=simpleDateFormat.format(date);
            return formateddate;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // To Convert Date format
    public String convertDateFormat(String dateString){
        // Reads dd-MM-yyyy and writes dd/MM/yyyy, so the day stays first and only the separator
        // changes. Unparsable text returns null.
        String newFormat = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            newFormat=new SimpleDateFormat("dd/MM/yyyy").format(date);
            return newFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Same parse as the one-argument form, but the output pattern is chosen by the caller. Submit
     * passes MM/dd/yyyy, which swaps day and month in front of the year.
     */
    public String convertDateFormat(String dateString,String pattern){
        String newFormat = null;
        try {
            Date date = new SimpleDateFormat("dd-MM-yyyy").parse(dateString);
            newFormat=new SimpleDateFormat(pattern).format(date);
            return newFormat;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
    // For Hide The Keyboard
    public void hideSoftKeyboard(View view) {
        // The view's window token identifies the window whose keyboard is hidden. A null view
        // throws here, and every caller in this activity wraps the call in a try.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
