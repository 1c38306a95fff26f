/*
 * An Android screen that lets the user choose a from/to date range, fetches matching
 * secondary-order rows on a background thread and shows them in a list; it also holds city and
 * distributor spinners filled by two chained requests. The range is kept twice: as midnight Date
 * fields for comparison and as "dd-MM-yyyy" button labels that are converted and sent on submit.
 * Each request pairs startprogressdialog with stopprogressdialog, which also take and drop a
 * screen wake lock. Results and the range labels are saved on ConstantData.loginuser and
 * persisted, so onResume can rebuild the list from the stored JSON without a new request.
 */
package com.solvirix.SecondaryView;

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
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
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
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDistributor;
import com.solvirix.login.GSONData.ListSuccessOfSecondarySUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class Secondary_View extends AppCompatActivity{
	ImageView buttonhome,buttonmenu,buttonsearch;
    TextView maintopicname;
    Button fromdate,todate;
    Context finalcontext;
    Spinner spinnerhelpdesh;
    /**
     * Parsed city list. The spinner puts a placeholder at position 0, so spinner position p maps
     * to element p-1 of this list.
     */
    private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
    Spinner spinnerdistributor;
    /**
     * Parsed distributor list, mapped to spinner positions the same way as the city list (position
     * p is element p-1).
     */
    private ListSuccessOfInteractionDistributor DistributorSuccessArrayData;
    Calendar c;
    DatePickerDialog dp;
    boolean firstactivitycall=true;
    /**
     * Current range as Date values at midnight, parsed from "dd-MM-yyyy" text, so compareTo orders
     * them by day only. Both start as today.
     */
    Date FromDate,ToDate;
    private ListView librarysearchbooklist;
    /**
     * Last parsed result; written from the request thread and read when building the adapter.
     */
    private ListSuccessOfSecondarySUB searchbookArrayData;
    private Secondary_View_RowAdapter listaddpter;
    Button Submit;
    /**
     * Ids of the chosen city and distributor, set only by the spinner listeners when a real entry
     * (not the placeholder) is picked.
     */
    String CityID,DistributorID;
    private PowerManager pm;
    /**
     * Full wake lock taken in onCreate and by startprogressdialog, and released by
     * stopprogressdialog, so the screen stays lit while a request runs.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * One progress dialog built in onCreate and reused by every start/stop call.
     */
    private Dialog progressbarfull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_view);
        // Records the open screen in shared static state that other code can read.
        ConstantData.WHICHSCREENOPEN="Secondary_Search_Date";
        finalcontext=this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        // The dialog is built once here and later shown and dismissed repeatedly; its window is
        // transparent, untitled and does not dim what is behind it.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Non-cancelable, so back cannot close it while a request is still running; only
        // stopprogressdialog does.
        progressbarfull.setCancelable(false);
        // Dismisses the not-yet-shown dialog and releases the wake lock acquired just above, so
        // after onCreate the lock is held only during requests.
        stopprogressdialog();
       maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("SECONDARY ORDER");
        buttonhome=(ImageView)findViewById(R.id.buttonhome);
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);
        buttonsearch=(ImageView)findViewById(R.id.buttonsearch);
      
        fromdate=(Button)findViewById(R.id.fromdate);
        todate=(Button)findViewById(R.id.todate);
        Submit=(Button)findViewById(R.id.Submit);

        c=Calendar.getInstance();
        // Formatting now and parsing it back drops the time of day: a time of 14:30 becomes
        // midnight of the same day, which keeps later From/To comparisons day-based.
        SimpleDateFormat df=new SimpleDateFormat("dd-MM-yyyy");
        String    formattedDate=df.format(c.getTime());
        FromDate=convertDateFromString(formattedDate);
        ToDate=convertDateFromString(formattedDate);
        
        fromdate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the picker seeded with the current From value; the chosen date comes back
                // through datePikerListnerfrom.
                openDatePickerDialogFrom(FromDate);
            }
        });
        todate.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens the picker seeded with the current To value; the result arrives in
                // datePikerListnerto.
                openDatePickerDialogTo(ToDate);
            }
        });
        Submit.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // A label equal to "PICK DATE" (any case) means no date was ever written to that
                // button, so no request is made.
                if(fromdate.getText().toString().equalsIgnoreCase("PICK DATE")){
                    dialogboxshow("Message", "Please Select Date.",Secondary_View.this);
                }else if(todate.getText().toString().equalsIgnoreCase("PICK DATE")){
                    dialogboxshow("Message", "Please Select Date",Secondary_View.this);
                }else{
                 // Labels hold "dd-MM-yyyy"; the request wants "MM/dd/yyyy", so day 07, month 11
                 // is sent as 11/07 followed by the year. An unparsable label yields null here.
                 String   TmpFromDate=convertDateFormat(fromdate.getText().toString(),"MM/dd/yyyy");
                 String   TmpToDate=convertDateFormat(todate.getText().toString(),"MM/dd/yyyy");
                  resetlistdata(TmpFromDate, TmpToDate);
                }
            }
        });
        buttonhome.setOnClickListener(new OnClickListener() {

	        public void onClick(View v) {
                // Returns to InfoActivity, clearing activities stacked above it in the task, and
                // finishes this screen.
                Intent i = new Intent(Secondary_View.this, InfoActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("MENUCANCEL", "No");
                startActivity(i);
                finish();
	        }
        });
        buttonmenu.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {
                Intent intent = new Intent(Secondary_View.this,MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // Opens the menu for a result; onActivityResult checks CLOSEACTIVITY to decide
                // whether this screen should finish.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        buttonsearch.setOnClickListener(new OnClickListener() {

            public void onClick(View v) {

            }
        });
        
       
        librarysearchbooklist=(ListView)findViewById(R.id.listLibrarySearchBook);
        librarysearchbooklist.getChildCount();
    }
    /**
     * Re-takes the wake lock if a previous stop released it. Dismissing before showing keeps
     * repeated calls from stacking; both steps swallow errors such as a window that is already
     * gone.
     */
    public void startprogressdialog(){
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        try{
            progressbarfull.dismiss();
        }catch(Exception e){

        }
        try{
            progressbarfull.show();
        }catch(Exception e){

        }
    }
    /**
     * Closes the progress dialog and drops the wake lock if held. A failure inside is logged and
     * the lock may then stay held.
     */
    public void stopprogressdialog(){
        if(progressbarfull!=null){
            try{
                progressbarfull.dismiss();
                if(wakeLock.isHeld()){
                    wakeLock.release();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onResume() {

        // Restores the last saved search, if any, so returning to this screen shows the previous
        // rows without a network call.
        try {
            // The stored JSON is parsed only when it differs from the fixed marker string compared
            // here; otherwise the list is left as it is.
            if(!ConstantData.loginuser.SEARCHBOOKARRAYDATACONSTANT.equalsIgnoreCase("12345")){
                // Only fields marked with the Gson Expose annotation are read, matching how the
                // request thread parses the same JSON.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                searchbookArrayData = gson.fromJson(ConstantData.loginuser.SEARCHBOOKARRAYDATACONSTANT,
                        ListSuccessOfSecondarySUB.class);
                // A null list means the stored JSON had no usable "listofsecondarysub" entry; that
                // case falls through to an empty list and a "No record found" dialog.
                if(searchbookArrayData.getListofsecondarysub()!=null){
                    final List listofsearchbook=searchbookArrayData.getListofsecondarysub();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            listaddpter=new Secondary_View_RowAdapter(finalcontext,listofsearchbook);
                            librarysearchbooklist.setAdapter(listaddpter);
                            // Puts the saved labels back on the buttons so the Submit check and
                            // the later conversion see the saved range.
                            todate.setText(ConstantData.loginuser.SECONDARYTODATE);
                            fromdate.setText(ConstantData.loginuser.SECONDARYFROMDATE);
                            Date savedFrom=convertDateFromString(ConstantData.loginuser.SECONDARYFROMDATE);
                            Date savedTo=convertDateFromString(ConstantData.loginuser.SECONDARYTODATE);
                            // The Date fields are replaced only if both saved labels parse; if
                            // either fails, the pickers keep today as their seed.
                            if(savedFrom!=null && savedTo!=null){
                                FromDate=savedFrom;
                                ToDate=savedTo;
                            }
                            // An empty but present list still gets an adapter, so stale rows are
                            // cleared before the message is shown.
                            if(listofsearchbook.size()==0){
                                dialogboxshow("Message", "No record found",Secondary_View.this);
                                Log.d("status", "no datasss ...");
                            }else{
                                Log.d("status", "data ...");
                            }
                        }
                    });
                }else{
                    final List listofsearchbook=new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            listaddpter=new Secondary_View_RowAdapter(finalcontext, listofsearchbook);
                            librarysearchbooklist.setAdapter(listaddpter);
                            Log.d("status", "no data ...");
                            dialogboxshow("Message", "No record found",Secondary_View.this);
                        }
                    });
                }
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
        super.onResume();
    }
    /**
     * The parameters shadow the Date fields of the same names, so inside this method FromDate and
     * ToDate are the request-format strings passed in. The network call runs on a new thread and
     * all view updates go back through runOnUiThread.
     */
    public void resetlistdata(final String FromDate,final String ToDate){
        // Without a connection only a message is shown; no dialog or thread is started.
        if(!ConstantData.isNetworkAvailable(this)){
            dialogboxshow("Message", "Please check your internet connection",Secondary_View.this);
        }else{
            startprogressdialog();
            new Thread(new Runnable(){
                public void run(){
                    try {
                        UserFunctions userFunction=new UserFunctions();
                        // The two dates are passed along with the user id, the login type and the
                        // fixed arguments written here.
                        String SecondarySearchListData=userFunction.SecondarySalesSubList("GetPrimarySecondryMain","2",
                                ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType,FromDate,ToDate,"-1");
                        Log.d("final json value", SecondarySearchListData.toString());
                        // The server replies with a bare JSON array; wrapping it as
                        // {"listofsecondarysub":[...]} lets Gson fill the list field of
                        // ListSuccessOfSecondarySUB.
                        String tempjson = "{\"listofsecondarysub\":" + SecondarySearchListData + "}";
                        Log.d("final json value temp", tempjson);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        searchbookArrayData = gson.fromJson(tempjson,
                                ListSuccessOfSecondarySUB.class);

                        if(searchbookArrayData.getListofsecondarysub()!=null){
                            // Saves the raw JSON and the range labels on the shared user object
                            // and persists them, which is what onResume reads to rebuild the list
                            // later.
                            ConstantData.loginuser.SEARCHBOOKARRAYDATACONSTANT = tempjson;
                            ConstantData.loginuser.SECONDARYFROMDATE = (String) fromdate.getText();
                            ConstantData.loginuser.SECONDARYTODATE = (String) todate.getText();
                            ConstantData.setUserData(getApplicationContext());
                            final List listofsearchbook=searchbookArrayData.getListofsecondarysub();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter=new Secondary_View_RowAdapter(finalcontext,listofsearchbook);
                                    librarysearchbooklist.setAdapter(listaddpter);
                                    // An empty result still replaces the adapter, so earlier rows
                                    // vanish before "No record found" appears.
                                    if(listofsearchbook.size()==0){
                                        dialogboxshow("Message", "No record found",Secondary_View.this);
                                        Log.d("status", "no datasss ...");
                                    }else{
                                        Log.d("status", "data ...");
                                    }
                                }
                            });
                        }else{
                            final List listofsearchbook=new ArrayList<>();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter=new Secondary_View_RowAdapter(finalcontext, listofsearchbook);
                                    librarysearchbooklist.setAdapter(listaddpter);
                                    Log.d("status", "no data ...");
                                    dialogboxshow("Message", "No record found",Secondary_View.this);
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter=new Secondary_View_RowAdapter(finalcontext, new ArrayList<>());
                                librarysearchbooklist.setAdapter(listaddpter);
                            }
                        });
                    }
                }
            }).start();
        }
    }
	/**
	 * Back opens the menu with the same request code as the menu button, instead of finishing this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
        Intent intent = new Intent(Secondary_View.this,MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
	}
    /**
     * Builds a new one-button message dialog on each call; OK or back closes it. The context
     * passed in is the one the dialog is built on.
     */
    public void dialogboxshow(String title, String message,Context context){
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

        okbutton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        // Showing can fail if the activity is finishing; the error is logged and no dialog
        // appears.
        try{
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The three checks below are independent ifs, so one result can trigger more than one of
        // them.
        Log.d("tab Valuesss", " " + requestCode + " "+resultCode + " "+ConstantData.SWITCHTAB + " "+ ConstantData.CurrentTabActivity);
        // A result code of 159 carries SEARCHTYPE and SEARCHTEXT extras; SEARCHTEXT goes in as the
        // first argument of resetlistdata and SEARCHTYPE as the second.
        if (resultCode == 159) {
            Bundle b = data.getExtras();
            String SEARCHTYPE    = b.getString("SEARCHTYPE");
            String SEARCHTEXT    = b.getString("SEARCHTEXT");
            Log.d("listview By Search", "SEARCHTYPE is : " + SEARCHTYPE + "\nSEARCHTEXT is : " + SEARCHTEXT);
            resetlistdata(SEARCHTEXT,SEARCHTYPE);
        }
        // Asks the shared tab host, cast to SecondaryViewTab, to switch to the tab stored in
        // ConstantData.SUBTAB.
        if(resultCode==ConstantData.SWITCHTAB){
            Log.d("tab Value", " " + requestCode + " "+resultCode + " "+ConstantData.SWITCHTAB + " "+ ConstantData.CurrentTabActivity);
            ((SecondaryViewTab)ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }
        // After the menu returns, this screen stays open only when the shared menu selection is 3;
        // any other value finishes it.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if (ConstantData.MainMenuSelected != 3) {
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Formats the seed as "dd-MM-yyyy" and splits it on "-". DatePickerDialog counts months from
     * 0, so "09-04-…" gives day 9 and month index 3.
     */
    public void openDatePickerDialogFrom(Date date){
        String[] progressdata = convertStringFromDate(date).split("-");
        String date_value= progressdata[0];
        String month_value=progressdata[1];
        String year_value=progressdata[2];
        mYear =Integer.parseInt(year_value);
        mMonth =Integer.parseInt(month_value)-1;
        mDay =Integer.parseInt(date_value);
        Log.d("date is", mDay  + "-" + mMonth  + "-" + mYear);
        // The dialog is kept in the shared dp field because both date listeners use
        // dp.getCurrentFocus to hide the keyboard.
        dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
        // Replaces the negative button so that cancelling also hides the soft keyboard; focus
        // lookup errors are only logged.
        dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        dp.show();
    }
    /**
     * Same seeding as openDatePickerDialogFrom, but the picked date goes to datePikerListnerto.
     */
    public void openDatePickerDialogTo(Date date){
        String[] progressdata = convertStringFromDate(date).split("-");
        String date_value= progressdata[0];
        String month_value=progressdata[1];
        String year_value=progressdata[2];
        mYear =Integer.parseInt(year_value);
        mMonth =Integer.parseInt(month_value)-1;
        mDay =Integer.parseInt(date_value);
        Log.d("date is", mDay  + "-" + mMonth  + "-" + mYear);
        dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
        dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });
        dp.show();
    }
    /**
     * Scratch values written by the two open methods just before building the picker; nothing else
     * reads them here.
     */
    int mYear;
    int mMonth;
    int mDay;
    /**
     * Handles a picked From date: stores it as a midnight Date, updates the From label and pulls
     * To forward when needed so the range never runs backwards.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerfrom=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                // dp.getCurrentFocus can be null, which makes hideSoftKeyboard throw; the catch
                // keeps the date update going.
                hideSoftKeyboard(dp.getCurrentFocus());
            }catch (Exception e){
                e.printStackTrace();
            }
            // The picker gives a zero-based month, which Calendar.set also expects, so no
            // adjustment is needed; the format/parse round trip drops the current time of day.
            Calendar c = Calendar.getInstance();
            c.set(year,(monthOfYear ),(dayOfMonth));
            SimpleDateFormat df=new SimpleDateFormat("dd-MM-yyyy");
            String   HireFrom=df.format(c.getTime());
            FromDate=convertDateFromString(HireFrom);
            fromdate.setText(convertStringFromDate(FromDate));

            // If From is strictly before To, To stays. Otherwise To is moved to From: picking a
            // From three days after To makes both the same day.
            if (FromDate.compareTo(ToDate) < 0) {
                Log.d("date setting is","fromdate date is : " + FromDate.toString() + " todate date is : " + ToDate.toString());
            } else {
                // The round trip gives To its own Date object equal to From, instead of sharing
                // the From instance.
                ToDate=convertDateFromString(convertStringFromDate(FromDate));
                todate.setText(convertStringFromDate(FromDate));
            }
        }
    };
    /**
     * Handles a picked To date, keeping it no earlier than From.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerto=new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                hideSoftKeyboard(dp.getCurrentFocus());
            }catch (Exception e){
                e.printStackTrace();
            }
            Calendar c = Calendar.getInstance();
            c.set(year,(monthOfYear ),(dayOfMonth));
            SimpleDateFormat df=new SimpleDateFormat("dd-MM-yyyy");
            String   Hireto=df.format(c.getTime());
            ToDate=convertDateFromString(Hireto);
            // Only a To strictly after From is kept; an earlier or equal pick sets the label to
            // From and makes ToDate refer to the same Date object as FromDate.
            if (FromDate.compareTo(ToDate) < 0) {
                Log.d("date setting is","fromdate date is : " + FromDate.toString() + " todate date is : " + ToDate.toString());
                todate.setText(convertStringFromDate(ToDate));
            } else {
                todate.setText(convertStringFromDate(FromDate));
                ToDate=FromDate;
            }
        }
    };

    /**
     * Parses "dd-MM-yyyy" into a Date at midnight local time and returns null on any failure,
     * including null input. SimpleDateFormat is lenient by default, so a day such as 32 rolls into
     * the next month.
     */
    public Date convertDateFromString(String date) {
        Date convertedDate = null;
        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        try {
            convertedDate = sdf.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertedDate;
    }
    /**
     * Formats a Date as "dd-MM-yyyy" and returns null when formatting throws, for example for a
     * null Date; the picker openers split this result directly.
     */
    public String convertStringFromDate(Date date) {
        String dateString = null;
        SimpleDateFormat sdfr = new SimpleDateFormat("dd-MM-yyyy");
        try {
            dateString = sdfr.format(date);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return dateString;
    }
    /**
     * Turns "dd-MM-yyyy" into "dd/MM/yyyy", so 05-03 plus the year becomes 05/03 plus the year;
     * returns null if parsing fails.
     */
    public String convertDateFormat(String date) {
        Date convertedDate = null;

        DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        DateFormat sdfr = new SimpleDateFormat("dd/MM/yyyy");
        try {
            convertedDate = sdf.parse(date);
            date = sdfr.format(convertedDate);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }
    /**
     * Reformats a "dd-MM-yyyy" string into any SimpleDateFormat pattern. An unparsable date or a
     * bad pattern both end in the catch and return null; Submit calls this with "MM/dd/yyyy".
     */
    public String convertDateFormat(String date,String pattern) {
        Date convertedDate = null;

        try {
            DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
            convertedDate = sdf.parse(date);
            DateFormat sdfr = new SimpleDateFormat(pattern);
            date = sdfr.format(convertedDate);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return date;
    }

    /**
     * Hides the keyboard for the window that holds the view. A null view throws here, which every
     * caller catches.
     */
    public void hideSoftKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    /**
     * Selects the first item whose toString exactly equals the name (case-sensitive), scanning
     * from position 0. With no match the selection stays as it was.
     */
    public void SetSpinnerByIDName(Spinner spinner,String name){
        for (int i = 0; i < spinner.getCount(); i++){
            if (spinner.getItemAtPosition(i).toString().equals(name)){
                spinner.setSelection(i);
                break;
            }
        }
    }
    /**
     * Loads the city list on a background thread and fills the city spinner on the UI thread;
     * choosing a real city then starts the distributor load.
     */
    public void startupprocess(){
        if(!ConstantData.isNetworkAvailable(this)){
            dialogboxshow("Message", "Please check your internet connection",Secondary_View.this);
        }else{
            startprogressdialog();
            new Thread() {
                public void run() {
                    try {
                        UserFunctions userFunction=new UserFunctions();
                        // Asks for the city drop-down data with the fixed arguments written here
                        // plus the user id and login type.
                        String SecondaryCityData=userFunction.DPSalesGetComboString("GetDropData","1","-1",
                                ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
                        Log.d("final json value", SecondaryCityData.toString());
                        // Wraps the bare array as {"listofcity":[...]} before handing it to Gson.
                        String tempjson = "{\"listofcity\":" + SecondaryCityData + "}";
                        Log.d("final json value temp", tempjson);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        departmentSuccessArrayData = gson.fromJson(tempjson,
                                ListSuccessOfInteractionDepartments.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(departmentSuccessArrayData.getListofdepartments()!=null){
                                    // The placeholder "Select City" is inserted first, so list
                                    // element i sits at spinner position i+1; the listener relies
                                    // on this.
                                    List<String> dateArray=new ArrayList<String>();
                                    dateArray.add("Select City");
                                    for(int i=0;i<departmentSuccessArrayData.getListofdepartments().size();i++){
                                        dateArray.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
                                    }
                                    ArrayAdapter<String> dateAdapter=new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, dateArray);
                                    dateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnerhelpdesh.setAdapter(dateAdapter);
                                    // For login type "C" the first real city is selected and the
                                    // spinner is locked; other users get an enabled spinner,
                                    // pre-selected with the saved city name when one is stored.
                                    if(ConstantData.loginuser.LoginType.equals("C")){
                                        spinnerhelpdesh.setSelection(1);
                                        spinnerhelpdesh.setEnabled(false);
                                    }else{
                                        if(ConstantData.loginuser.CITYCONSTANT.equals("")){
                                            spinnerhelpdesh.setEnabled(true);
                                        }else{
                                            spinnerhelpdesh.setEnabled(true);
                                            SetSpinnerByIDName(spinnerhelpdesh,ConstantData.loginuser.CITYCONSTANT);
                                        }}
                                    spinnerhelpdesh.setOnItemSelectedListener(new OnItemSelectedListener() {

                                        public void onItemSelected(AdapterView<?> parent, View view,
                                                                   int position, long id) {
                                            // position 0 is the "Select City" placeholder
                                            if (!(spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))) {
                                                // Subtracting 1 undoes the placeholder offset:
                                                // spinner position 2 reads list element 1.
                                                CityID = departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentId();
                                                // The city name is persisted so a later load can
                                                // pre-select it by name through SetSpinnerByIDName.
                                                ConstantData.loginuser.CITYCONSTANT = departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentName();
                                                ConstantData.setUserData(getApplicationContext());
                                                // Each real city choice starts a new distributor
                                                // request for that city id.
                                                resetspinnerDistributor(departmentSuccessArrayData.getListofdepartments().get(position-1).getSIDepartmentId());
                                            }
                                        }

                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }

                                    });
                                }
                                // Runs whether or not the list came back, so the progress dialog
                                // always closes after a parsed reply.
                                stopprogressdialog();
                            }
                        });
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
            }.start();
        }
    }
    /**
     * Loads the distributors for one city on a background thread. The parameter shadows the CityID
     * field, so the field is not changed here.
     */
    public void resetspinnerDistributor(final String CityID){
        if(!ConstantData.isNetworkAvailable(this)){
            dialogboxshow("Message", "Please check your internet connection",Secondary_View.this);
        }else{
            startprogressdialog();
            new Thread() {
                public void run() {
                    try {
                        UserFunctions userFunction=new UserFunctions();
                        // Requests distributor drop-down data with the fixed arguments written
                        // here, filtered by the given city id.
                        String SecondaryDistributorData=userFunction.DPSalesGetComboString("GetDropData","4",CityID,
                                ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
                        Log.d("final json 1 value", SecondaryDistributorData.toString());
                        // Wraps the bare array as {"listofdistributor":[...]} so Gson can map it
                        // onto ListSuccessOfInteractionDistributor.
                        String tempjson = "{\"listofdistributor\":" + SecondaryDistributorData + "}";
                        Log.d("final json 1 value temp", tempjson);
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        DistributorSuccessArrayData = gson.fromJson(tempjson,
                                ListSuccessOfInteractionDistributor.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(DistributorSuccessArrayData.getListofdistributor()!=null){
                                    List<String> dateArray=new ArrayList<String>();
                                    // "Select Distributor" sits at position 0, so list element i
                                    // is spinner position i+1.
                                    dateArray.add("Select Distributor");
                                    for(int i=0;i<DistributorSuccessArrayData.getListofdistributor().size();i++){
                                        dateArray.add(DistributorSuccessArrayData.getListofdistributor().get(i).getRequestDistributor());
                                    }
                                    ArrayAdapter<String> dateAdapter=new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, dateArray);
                                    dateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnerdistributor.setAdapter(dateAdapter);
                                    // For login type "D" the first real distributor is selected
                                    // and the spinner is locked; other users get an enabled
                                    // spinner, pre-selected with the saved distributor name if one
                                    // is stored.
                                    if(ConstantData.loginuser.LoginType.equals("D")){
                                        spinnerdistributor.setSelection(1);
                                        spinnerdistributor.setEnabled(false);
                                    }else{
                                        if(ConstantData.loginuser.DISTRICONSTANT.equals("")){
                                            spinnerdistributor.setEnabled(true);
                                        }else{
                                            spinnerdistributor.setEnabled(true);
                                            SetSpinnerByIDName(spinnerdistributor,ConstantData.loginuser.DISTRICONSTANT);
                                        }}
                                    spinnerdistributor.setOnItemSelectedListener(new OnItemSelectedListener() {

                                        public void onItemSelected(AdapterView<?> parent, View view,
                                                                   int position, long id) {
                                            // position 0 is the "Select Distributor" placeholder
                                            if (!(spinnerdistributor.getSelectedItem().toString().equalsIgnoreCase("Select Distributor"))) {
                                                // position-1 maps the spinner position back to the
                                                // list; the id and name are stored and persisted,
                                                // and no further request follows.
                                                DistributorID = DistributorSuccessArrayData.getListofdistributor().get(position-1).getRequestDistributorId();
                                                ConstantData.loginuser.DISTRICONSTANT = DistributorSuccessArrayData.getListofdistributor().get(position-1).getRequestDistributor();
                                                ConstantData.setUserData(getApplicationContext());
                                            }
                                        }

                                        public void onNothingSelected(AdapterView<?> parent) {

                                        }

                                    });
                                }
                                // Closes the progress dialog after any parsed reply, including one
                                // without a distributor list.
                                stopprogressdialog();
                            }
                        });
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
            }.start();
        }
    }



}
