/*
 * A screen where the logged-in user files either a leave request over a date range or a same-day
 * request over a time range, which shows as gatepass or punching depending on login type. Each
 * onResume reloads the user and calls startupprocess. On a background thread that fetches the
 * approvers and the outgoing reasons, and on the UI thread it fills the approver names, the
 * pictures and the reason spinner. The toggle swaps the date row for the time row and sets the
 * request code in leavegatepass. Submit builds the parameters and asks for confirmation, and only
 * the yes button calls submiteddata. One shared progress dialog, paired with the wake lock, covers
 * each network step.
 */
package com.solvirix.login.LeaveGatePass;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfApproval;
import com.solvirix.login.GSONData.ListSuccessOfOutgoingReason;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Listens to its own reason spinner through onItemSelected, which turns the spinner position into
 * the purpose id sent on submit.
 */
public class LeaveGatePass_New_Leave extends AppCompatActivity implements AdapterView.OnItemSelectedListener
{
    TextView maintopicname, leavetext,gate_passtext;
    /**
     * Each date comes from parsing a dd-MM-yyyy string, so it holds midnight of its day; compareTo
     * therefore orders them by calendar day alone, which the date picker listeners rely on.
     */
    Date CurrentDate, FromDate, ToDate;
    ImageView buttonhome, buttonmenu;
    Context finalgetcontext;
    LinearLayout buttonback, datelayout, timelayout, linearspinners;
    TextView buttoncancel, Departman1, Departman2, ApprovalName1, ApprovalName2;
    RelativeLayout relativenewleave, relativedatetime;
    ImageView proficon1, proficon2;
    EditText editremark;
    View convertView;
    Spinner spinner;
    ImageView tempimage;
    Button fromdate, todate, fromtime, totime, BtnSubmit;
    DatePickerDialog dp;
    TimePickerDialog tp;
    /**
     * leavegatepass is the request type code sent to the server: "L" for leave, "G" or "P" for the
     * time request. FinalFromtime and FinalToTime hold "HH:mm" once picked and the sentinel "PICK
     * TIME" until then. ConstantDate (today, dd-MM-yyyy) and ConstantTime ("00:00") fill whichever
     * fields the current mode does not pick.
     */
    String leavegatepass, FinalFromtime, ConstantDate, purposeText, PurposeId, ConstantTime, FinalToTime;
    /**
     * Scratch values for the pickers' starting position; mMonth is zero-based, as DatePickerDialog
     * expects.
     */
    int mDay, mMonth, mYear, mHour, mMinute;
    Calendar c;

    /**
     * A single non-cancelable dialog is reused for every wait, so every path that starts it must
     * end in stopprogressdialog to give the screen back.
     */
    private Dialog progressbarfull;
    /**
     * Both are written on a worker thread in startupprocess and read on the UI thread afterwards.
     * onItemSelected also indexes outgoingSuccessArrayData by spinner position, so the spinner
     * must list the reasons in the same order as this list.
     */
    private ListSuccessOfApproval approvalSuccessArrayData;
    private ListSuccessOfOutgoingReason outgoingSuccessArrayData;

    /**
     * The wake lock is taken in startprogressdialog and released in stopprogressdialog, so it is
     * held only while a wait is on screen.
     */
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavegatepass_new_leave);
        // Records in shared static state which screen is in front.
        ConstantData.WHICHSCREENOPEN = "LeaveGatePass_New_Leave";

        finalgetcontext = this;
        // Starts in leave mode, which matches the colors and the visible date row set further down
        // before the toggle is touched.
        leavegatepass = "L";
        // "PICK TIME" is a sentinel meaning no time chosen yet; the submit handler compares
        // against this exact text.
        FinalFromtime = "PICK TIME";
        FinalToTime = "PICK TIME";


        // The full wake lock keeps the screen on from onCreate and is released the first time
        // stopprogressdialog runs, which onCreate calls a few lines below; startprogressdialog
        // takes it again.
        pm = (PowerManager) getSystemService(POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();


        // The dialog is built once here and dismissed at once by stopprogressdialog, which also
        // releases the wake lock acquired above.
        progressbarfull = new Dialog(LeaveGatePass_New_Leave.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("ADD LEAVE");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // Back and cancel are hidden, so this screen is left through home, menu or the system back
        // key, which onBackPressed routes to the menu.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        ApprovalName1 = (TextView) findViewById(R.id.text_name);
        ApprovalName2 = (TextView) findViewById(R.id.text_name2);
        Departman1 = (TextView) findViewById(R.id.text_department);
        Departman2 = (TextView) findViewById(R.id.text_department2);

        spinner = (Spinner) findViewById(R.id.spinnerReason);

        relativenewleave = (RelativeLayout) findViewById(R.id.relativenewleave);

        relativedatetime = (RelativeLayout) findViewById(R.id.relativedatetime);

        datelayout = (LinearLayout) findViewById(R.id.datelayoutlinear);
        timelayout = (LinearLayout) findViewById(R.id.timelayoutlinear);

        linearspinners = (LinearLayout) findViewById(R.id.linearspinners);

        editremark = (EditText) findViewById(R.id.editremark);

        // c is read once, so ConstantDate stays the day the screen was created for as long as the
        // activity lives; nothing later in the shown code updates it.
        c = Calendar.getInstance();

        ConstantDate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
        ConstantTime = "00:00";
        // Formatting and then parsing drops the time of day: a Calendar at 14:35 becomes midnight
        // of the same day. This keeps CurrentDate, FromDate and ToDate comparable by day.
        CurrentDate = convertDateFromString(ConstantDate);
        FromDate = convertDateFromString(ConstantDate);
        ToDate = convertDateFromString(ConstantDate);

        buttonhome.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // CLEAR_TOP pops the screens stacked above InfoActivity, and finish() removes this
                // one, so home does not return here on back.
                Intent openhome = new Intent(LeaveGatePass_New_Leave.this, InfoActivity.class);
                openhome.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openhome.putExtra("MENUCANCEL", "No");
                startActivity(openhome);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The menu is opened for a result under CLOSEACTIVITY; onActivityResult then
                // decides whether this screen closes behind it.
                Intent openmenu = new Intent(LeaveGatePass_New_Leave.this, MenuHome.class);
                openmenu.putExtra("BACK", "Yes");
                startActivityForResult(openmenu, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        leavetext = (TextView) findViewById(R.id.leavetext);
        gate_passtext = (TextView) findViewById(R.id.gate_passtext);
        ToggleButton toggleButton = (ToggleButton) findViewById(R.id.chkState);
        leavetext.setTextColor(Color.parseColor("#FFFFFF"));
        gate_passtext.setTextColor(Color.parseColor("#1D5A8C"));
        timelayout.setVisibility(View.GONE);
        datelayout.setVisibility(View.VISIBLE);

        // The label of the second option depends on login type: U1 and U3 read GATEPASS and U2
        // reads PUNCHING. Any other type keeps the layout's own text.
        if (ConstantData.loginuser.LoginType.equals("U1"))
            gate_passtext.setText("GATEPASS");
        else if (ConstantData.loginuser.LoginType.equals("U2"))
            gate_passtext.setText("PUNCHING");
        else if (ConstantData.loginuser.LoginType.equals("U3"))
            gate_passtext.setText("GATEPASS");

        toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // Checked means time mode. It shows the time row, hides the date row and sets code
                // G for U1 and U3 or P for U2; for any other login type leavegatepass keeps its
                // previous value. Submit and the confirmation dialog read the date row's
                // visibility rather than this code, so the layout and leavegatepass must change
                // together.
                if (isChecked)
                {
                    leavetext.setTextColor(Color.parseColor("#1D5A8C"));
                    gate_passtext.setTextColor(Color.parseColor("#FFFFFF"));
                    timelayout.setVisibility(View.VISIBLE);
                    datelayout.setVisibility(View.GONE);
                    if (ConstantData.loginuser.LoginType.equals("U1")) {
                        leavegatepass = "G";
                        Log.d("Enter Condition LeaveGatepass Is", leavegatepass);
                    } else if (ConstantData.loginuser.LoginType.equals("U2")) {
                        leavegatepass = "P";
                        Log.d("Enter Condition LeaveGatepass Is", leavegatepass);
                    } else if (ConstantData.loginuser.LoginType.equals("U3")) {
                        leavegatepass = "G";
                        Log.d("Enter Condition LeaveGatepass Is", leavegatepass);
                    }
                    Log.d("LeaveGatepass if Is", leavegatepass);
                }
                else
                {
                    leavetext.setTextColor(Color.parseColor("#FFFFFF"));
                    gate_passtext.setTextColor(Color.parseColor("#1D5A8C"));
                    timelayout.setVisibility(View.GONE);
                    datelayout.setVisibility(View.VISIBLE);
                    leavegatepass = "L";
                    Log.d("LeaveGatepass else Is", leavegatepass);
                }
            }
        });

        fromdate = (Button) findViewById(R.id.fromdate);
        todate = (Button) findViewById(R.id.todate);
        fromtime = (Button) findViewById(R.id.fromtime);
        totime = (Button) findViewById(R.id.totime);
        BtnSubmit = (Button) findViewById(R.id.Submit);
        // Both buttons start at today because FromDate and ToDate were both parsed from
        // ConstantDate.
        fromdate.setText(convertStringFromDate(FromDate));
        todate.setText(convertStringFromDate(ToDate));
        fromdate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Each picker opens on the date currently held for its button, not on today.
                openDatePickerDialogFrom(FromDate);
            }
        });
        todate.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openDatePickerDialogTo(ToDate);
            }
        });

        fromtime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openTimePickerDialogFrom();
            }
        });
        totime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openTimePickerDialogTo();
            }
        });

        proficon1 = (ImageView) findViewById(R.id.proficon);
        proficon2 = (ImageView) findViewById(R.id.proficon2);

        BtnSubmit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                try
                {
                    // getCurrentFocus can return null, and hideSoftKeyboard then fails on
                    // getWindowToken; the catch keeps that from stopping the submit.
                    hideSoftKeyboard(getCurrentFocus());
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

                // Without a network only a message is shown, and the progress dialog and thread
                // are never started.
                if (ConstantData.isNetworkAvailable(LeaveGatePass_New_Leave.this))
                {
                    startprogressdialog();
                    // Every outcome of this thread posts back to the UI thread, stops the progress
                    // dialog and then shows exactly one dialog: the confirmation or a message.
                    Thread thread = new Thread()
                    {
                        @Override
                        public void run()
                        {
                            Log.d("LeaveGatePass",leavegatepass);
                            // An empty remark is sent as the literal text "null", not as an empty
                            // value.
                            String tempRemark= "" + editremark.getText().toString();
                            final String tempFinalRemark;
                            if(tempRemark.equalsIgnoreCase(""))
                                tempFinalRemark="null";
                            else
                                tempFinalRemark=tempRemark;

                            String FromDateis, ToDateis, FromTimeis, ToTimeis;
                            // Leave mode sends the two picked dates with "00:00" for both times. P
                            // and every other code send today's date twice with the picked times,
                            // so the last two branches produce the same values.
                            if(leavegatepass.equalsIgnoreCase("L"))
                            {
                                FromDateis = fromdate.getText().toString();
                                ToDateis = todate.getText().toString();
                                FromTimeis=ConstantTime;
                                ToTimeis=ConstantTime;
                            }
                            else if(leavegatepass.equalsIgnoreCase("P"))
                            {
                                FromDateis = ConstantDate;
                                ToDateis = ConstantDate;
                                FromTimeis=FinalFromtime;
                                ToTimeis=FinalToTime;
                            }
                            else
                            {
                                FromDateis = ConstantDate;
                                ToDateis = ConstantDate;
                                FromTimeis=FinalFromtime;
                                ToTimeis=FinalToTime;
                            }
                            // Final copies let the Runnables below capture the values chosen on
                            // this thread.
                            final String Fromdateis=FromDateis, Todateis=ToDateis, Fromtimeis=FromTimeis, Totimeis=ToTimeis;

                            Log.d("last pass parameter is", "prOutGoingPurpose is " + spinner.getSelectedItem().toString() + "" +
                                    "\nprOutGoingPeriodFromDate is " + Fromdateis + "" +
                                    "\nprOutGoingPeriodToDate is " + Todateis + "" +
                                    "\nprOutGoingPeriodFromTime is " + Fromtimeis + "" +
                                    "\nprOutGoingPeriodToTime is " + Totimeis + "" +
                                    "\nprRequestRemark is " + tempFinalRemark + "" +
                                    "\nprOutGoingPurposeType is " + leavegatepass + "" +
                                    "\nprOutGoingPurposeId is " + PurposeId + "");

                        // The mode is judged by the date row's visibility. Leave mode goes
                        // straight to confirmation, while time mode must first pass the time check
                        // below.
                        if(datelayout.getVisibility()== View.VISIBLE)
                            {
                                Log.d("visible","datelayoutliner is visible");
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        stopprogressdialog();
                                        dialogboxyesnoshow("message",Fromdateis,Todateis,Fromtimeis,Totimeis,tempFinalRemark,PurposeId,LeaveGatePass_New_Leave.this);
                                    }
                                });
                            }
                            else
                            {
                                Log.d("visible","datelayoutliner is invisible ");

                                // Both times must have left the sentinel. For example, picking
                                // only a from time leaves FinalToTime as "PICK TIME", and the user
                                // gets the select-times message instead of the confirmation.
                                if (!FinalFromtime.equalsIgnoreCase("PICK TIME") && !FinalToTime.equalsIgnoreCase("PICK TIME"))
                                {
                                    Log.d("submit code","submited data");
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            stopprogressdialog();
                                            dialogboxyesnoshow("message",Fromdateis,Todateis,Fromtimeis,Totimeis,tempFinalRemark,PurposeId,LeaveGatePass_New_Leave.this);
                                        }
                                    });
                                }
                                else
                                {
                                    Log.d("submit code","not submited data");
                                    runOnUiThread(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            stopprogressdialog();
                                            dialogboxshow("Message", "Please Select FromTime And ToTime", LeaveGatePass_New_Leave.this);
                                        }
                                    });
                                }
                            }
                        }
                    };
                    thread.start();
                }
                else
                    dialogboxshow("Message", "Please check your internet connection", LeaveGatePass_New_Leave.this);
            }
        });

        // The activity itself handles selection, so PurposeId and purposeText are set in
        // onItemSelected.
        spinner.setOnItemSelectedListener(this);

        // A one-entry placeholder list is used until startupprocess swaps in the server reasons.
        // onItemSelected skips this entry by its text, so PurposeId keeps its earlier value, null
        // at first, while it is selected.
        List<String> categories = new ArrayList<String>();
        categories.add("Please Select Reason");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
    }

    /**
     * Downloads the picture at imagePath off the UI thread and then shows it in icon.
     */
    private void seticonfromurl(final ImageView icon, final String imagePath, final String logTag)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                // A malformed path leaves the URL null and skips the download, and a failed read
                // leaves the bitmap null. In both cases the icon is set to a null bitmap rather
                // than the default image.
                URL newManimage = null;
                try {
                    newManimage = new URL(imagePath);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
                Bitmap mIcon_val = null;
                try {
                    if (newManimage != null)
                        mIcon_val = BitmapFactory.decodeStream(newManimage.openConnection().getInputStream());
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final Bitmap finalIcon = mIcon_val;
                // The network read runs on this worker thread, but the ImageView may only be
                // changed on the UI thread, so the bitmap is posted back.
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        icon.setImageBitmap(finalIcon);
                    }
                });
                Log.d(logTag, "Complete");
            }
        }).start();
    }

    /**
     * Dismissing first means a second call does not stack a second dialog. Each step is in its own
     * try, so a failure to show the dialog does not skip the wake lock step below.
     */
    public void startprogressdialog()
    {
        try
        {
            progressbarfull.dismiss();
        }
        catch (Exception ignored)
        {
        }

        try
        {
            progressbarfull.show();
        }
        catch (Exception ignored)
        {

        }
        // Wake locks count acquires by default; checking isHeld keeps the count at one, so the
        // single release in stopprogressdialog frees it.
        if (!wakeLock.isHeld())
        {
            wakeLock.acquire();
        }
    }

    /**
     * This can be called when no dialog is showing. It releases the wake lock only if it is held,
     * which lets onCreate call it right after the first acquire.
     */
    public void stopprogressdialog()
    {
        if (progressbarfull != null)
        {
            try
            {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Makes two server calls in order with the same user id, key and login type: LoadApprovalReq
     * for the approvers, then BindOutPurpose for the reasons. Both replies are parsed with Gson
     * before any view is touched on the UI thread. Only JsonSyntaxException is caught here, and in
     * that path the progress dialog is stopped without filling anything.
     */
    public void startupprocess()
    {
        if (ConstantData.isNetworkAvailable(LeaveGatePass_New_Leave.this))
        {
            startprogressdialog();
            Thread thread = new Thread()
            {
                @Override
                public void run()
                {

                    try
                    {
                        UserFunctions userFunction = new UserFunctions();
                        String jsonst = userFunction.leaveGatePassSearchString("LoadApprovalReq"
                                , ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY
                                , ConstantData.loginuser.LoginType);

                        Log.d("final json value", jsonst.toString());
                        // The reply is a bare JSON array, so it is wrapped in an object whose key
                        // matches the wrapper class; for example [{...}] becomes
                        // {"listofapproval":[{...}]}.
                        String finalstring = "{\"listofapproval\":" + jsonst + "}";

                        String OutJSon = userFunction.leaveGatePassSearchString("BindOutPurpose"
                                , ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY
                                , ConstantData.loginuser.LoginType);
                        Log.d("final json value", OutJSon.toString());

                        String Outfinalstring = "{\"listofoutgoingreason\":" + OutJSon + "}";

                        // With excludeFieldsWithoutExposeAnnotation, Gson fills only the fields
                        // marked @Expose in the wrapper and row classes.
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation()
                                .create();
                        approvalSuccessArrayData = gson.fromJson(finalstring, ListSuccessOfApproval.class);
                        outgoingSuccessArrayData = gson.fromJson(Outfinalstring, ListSuccessOfOutgoingReason.class);
                        runOnUiThread(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                //Approval Data
                                if (approvalSuccessArrayData.getListofapproval() != null && !approvalSuccessArrayData.getListofapproval().isEmpty())
                                {
                                    // Only the first approval row is used; an empty list is
                                    // skipped.
                                    ApprovalName1.setText(approvalSuccessArrayData.getListofapproval().get(0).getHODName());
                                    ApprovalName2.setText(approvalSuccessArrayData.getListofapproval().get(0).getHeadName());
                                    Departman1.setText(approvalSuccessArrayData.getListofapproval().get(0).getHODDesignation());
                                    Departman2.setText(approvalSuccessArrayData.getListofapproval().get(0).getHeadDesignation());

                                    //image Profile Set Code here

                                    if (approvalSuccessArrayData.getListofapproval().get(0).getHODImagePath().equalsIgnoreCase(""))
                                    {
                                        // An empty HOD picture path shows the bundled default
                                        // image, and any other path is downloaded by
                                        // seticonfromurl. The head picture below follows the same
                                        // rule.
                                        proficon1.setImageResource(R.drawable.default_image);
                                        Log.d("if Image Profile1", "Complete");
                                    }
                                    else
                                    {
                                        seticonfromurl(proficon1, approvalSuccessArrayData.getListofapproval().get(0).getHODImagePath(), "else Image Profile1");
                                    }

                                    //image Profile Set Code here
                                    if (approvalSuccessArrayData.getListofapproval().get(0).getHeadPath().equalsIgnoreCase(""))
                                    {
                                        proficon2.setImageResource(R.drawable.default_image);
                                        Log.d("if Image Profile2", "Complete");
                                    }
                                    else
                                    {
                                        seticonfromurl(proficon2, approvalSuccessArrayData.getListofapproval().get(0).getHeadPath(), "else Image Profile2");
                                    }
                                }


                                //Outgoing Data
                                if (outgoingSuccessArrayData.getListofoutgoingreason() != null)
                                {
                                    // Reason names are added in server order, so spinner position
                                    // i names list entry i, the index onItemSelected uses to look
                                    // up the purpose id.
                                    List<String> categories = new ArrayList<String>();
                                    for (int query = 0; query < outgoingSuccessArrayData.getListofoutgoingreason().size(); query++)
                                    {
                                        categories.add(outgoingSuccessArrayData.getListofoutgoingreason().get(query).getOutGoingPurpose());
                                    }
                                    // finalgetcontext is used because inside this Runnable "this"
                                    // is the Runnable, not the activity. Setting a new adapter
                                    // also replaces the placeholder list.
                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalgetcontext, R.layout.simple_spinner_item, categories);
                                    dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinner.setAdapter(dataAdapter);
                                }
                                // The progress dialog is dismissed here whether or not a reason
                                // list came back, and in the JSON error path.
                                stopprogressdialog();
                            }
                        });
                    }
                    catch (JsonSyntaxException e1)
                    {
                        e1.printStackTrace();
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
            };
            thread.start();
        }
        else
            dialogboxshow("Message", "Please check your internet connection", LeaveGatePass_New_Leave.this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        // The position indexes the server reason list directly. That only lines up once
        // startupprocess has replaced the placeholder adapter, and the text check keeps the
        // placeholder itself from being looked up.
        String item = parent.getItemAtPosition(position).toString();
        if (!(item.equalsIgnoreCase("Please Select Reason")))
        {
            // purposeText is kept apart from the id so the confirmation dialog can show the
            // reason's name.
            PurposeId = outgoingSuccessArrayData.getListofoutgoingreason().get(position).getOutGoingPurposeId();
            purposeText = item;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {

    }

    @Override
    public void onBackPressed()
    {
        // Back opens the menu the same way the menu button does instead of closing; whether this
        // screen closes is settled in onActivityResult.
        Intent openmenu = new Intent(LeaveGatePass_New_Leave.this, MenuHome.class);
        openmenu.putExtra("BACK", "Yes");
        startActivityForResult(openmenu, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    public void openDatePickerDialogFrom(Date date)
    {
        // The date is written out as dd-MM-yyyy and split on "-" to get day, month and year, so
        // the parts are in that order.
        String[] separated = convertStringFromDate(date).split("-");
        String DayS = separated[0];
        String MonthS = separated[1];
        String YearS = separated[2];
        mYear = Integer.parseInt(YearS);
        // DatePickerDialog counts months from zero, so a month part of "03" gives mMonth 2.
        mMonth = Integer.parseInt(MonthS) - 1;
        mDay = Integer.parseInt(DayS);
        Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
        // dp is a field so that the date listener and the cancel button can reach its current
        // focus; opening the To picker replaces it.
        dp = new DatePickerDialog(finalgetcontext, datePikerListnerfrom, mYear, mMonth, mDay);
        dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Cancel only hides the keyboard; FromDate and the button text stay as they were.
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try
                    {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        dp.show();

    }

    private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            try
            {
                hideSoftKeyboard(dp.getCurrentFocus());
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            // The Calendar keeps the current time of day, so the picked day is formatted and
            // parsed back to midnight before it is compared with CurrentDate.
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat formatedate = new SimpleDateFormat("dd-MM-yyyy");

            String newSelectedDate = formatedate.format(calendar2.getTime());
            FromDate = convertDateFromString(newSelectedDate);
            // FromDate may not be earlier than today: a pick of today or any past day ends as
            // CurrentDate, and only a later day is kept as picked.
            if (CurrentDate.compareTo(FromDate) < 0)
            {
                Log.d("date setting is", "current date is : " + CurrentDate.toString() + " fromdate date is : " + FromDate.toString());
                fromdate.setText(convertStringFromDate(FromDate));
            }
            else
            {
                FromDate = CurrentDate;
                fromdate.setText(convertStringFromDate(FromDate));
            }
            // ToDate must stay after FromDate. If ToDate is on or before the new FromDate, it is
            // moved to the same day; for example, with both on today, picking From three days
            // ahead moves To to that day too.
            if (FromDate.compareTo(ToDate) < 0)
            {
                Log.d("date setting 2 is", "fromdate date is : " + FromDate.toString() + " todate date is : " + ToDate.toString());
            }
            else
            {
                // Formatting and re-parsing gives ToDate its own Date object rather than sharing
                // FromDate's.
                ToDate = convertDateFromString(convertStringFromDate(FromDate));
                todate.setText(convertStringFromDate(ToDate));
            }
        }
    };

    public void openDatePickerDialogTo(final Date date)
    {
        String[] separated = convertStringFromDate(date).split("-");
        String DayS = separated[0];
        String MonthS = separated[1];
        String YearS = separated[2];

        mYear = Integer.parseInt(YearS);
        mMonth = Integer.parseInt(MonthS) - 1;
        mDay = Integer.parseInt(DayS);
        Log.d("date is", mDay + "-" + mMonth + "-" + mYear);
        dp = new DatePickerDialog(finalgetcontext, datePikerListnerto, mYear, mMonth, mDay);
        dp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try
                    {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        dp.show();
    }

    private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener()
    {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
        {
            try
            {
                hideSoftKeyboard(dp.getCurrentFocus());
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            Calendar calendar2 = Calendar.getInstance();
            calendar2.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat formatedate = new SimpleDateFormat("dd-MM-yyyy");

            String newSelectedDate = formatedate.format(calendar2.getTime());
            ToDate = convertDateFromString(newSelectedDate);
            // Only a To day strictly after FromDate is kept. Any pick on or before FromDate sets
            // the button and ToDate to FromDate, so picking the day before From shows the same
            // date on both buttons.
            if (FromDate.compareTo(ToDate) < 0)
            {
                Log.d("date setting is", "fromdate date is : " + FromDate.toString() + " todate date is : " + ToDate.toString());
                todate.setText(convertStringFromDate(ToDate));
            }

            else
            {
                todate.setText(convertStringFromDate(FromDate));
                ToDate = FromDate;
            }
        }
    };

    public void openTimePickerDialogFrom()
    {
        // Process to get Current Time
        final Calendar c = Calendar.getInstance();
        // The picker always opens at the current clock time, not at the time picked before. The
        // false argument asks for 12-hour display.
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        Log.d("time is", mHour + ":" + mMinute);
        tp = new TimePickerDialog(finalgetcontext, timePikerListnerfrom, mHour, mMinute, false);
        tp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try
                    {
                        hideSoftKeyboard(tp.getCurrentFocus());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        tp.show();
    }

    private TimePickerDialog.OnTimeSetListener timePikerListnerfrom = new TimePickerDialog.OnTimeSetListener()
    {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
            try
            {
                hideSoftKeyboard(tp.getCurrentFocus());
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }
            // Two formats come from one pick. HH:mm goes into the field sent to the server, and
            // hh:mm a is shown on the button; for example 14:05 is stored as "14:05" and shown as
            // "02:05 PM".
            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
            Calendar mcurrentTime = Calendar.getInstance();
            mcurrentTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mcurrentTime.set(Calendar.MINUTE, minute);

            // Once this is set, FinalFromtime no longer equals the "PICK TIME" sentinel, which
            // clears one of the two conditions the submit handler checks in time mode.
            FinalFromtime = simpleTimeFormat.format(mcurrentTime.getTime());


            // The display text only labels the button; the submit path reads FinalFromtime, not
            // this string.
            SimpleDateFormat curFormater = new SimpleDateFormat("hh:mm a");
            final String NewTime = curFormater.format(mcurrentTime.getTime());

            Log.d("date formate From", "First Date Style : " + NewTime + "\n Second Date Style : " + FinalFromtime);
            fromtime.setText(NewTime);

        }
    };

    public void openTimePickerDialogTo()
    {
        // Process to get Current Time
        final Calendar c = Calendar.getInstance();
        mHour = c.get(Calendar.HOUR_OF_DAY);
        mMinute = c.get(Calendar.MINUTE);

        // Launch Time Picker Dialog
        Log.d("time is", mHour + ":" + mMinute);
        tp = new TimePickerDialog(finalgetcontext, timePikerListnerto, mHour, mMinute, false);
        tp.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                if (which == DialogInterface.BUTTON_NEGATIVE)
                {
                    try
                    {
                        hideSoftKeyboard(tp.getCurrentFocus());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        });
        tp.show();

    }

    private TimePickerDialog.OnTimeSetListener timePikerListnerto = new TimePickerDialog.OnTimeSetListener()
    {
        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute)
        {
            try
            {
                hideSoftKeyboard(tp.getCurrentFocus());
            }
            catch (Exception e1)
            {
                e1.printStackTrace();
            }

            Calendar datetime = Calendar.getInstance();
            datetime.set(Calendar.HOUR_OF_DAY, hourOfDay);
            datetime.set(Calendar.MINUTE, minute);

            SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("HH:mm");
            // FinalToTime leaving the "PICK TIME" sentinel here is the other condition the
            // time-mode submit needs, alongside FinalFromtime.
            FinalToTime = simpleTimeFormat.format(datetime.getTime());

            SimpleDateFormat curFormater = new SimpleDateFormat("hh:mm a");
            final String NewTime = curFormater.format(datetime.getTime());

            Log.d("date formate To", "First Date Style : " + NewTime + "\n Second Date Style : " + FinalToTime);
            totime.setText(NewTime);
        }
    };

    /**
     * Parses with the same dd-MM-yyyy pattern used for display, so the values from the buttons and
     * from ConstantDate round-trip through it.
     */
    public Date convertDateFromString(String date)
    {
        SimpleDateFormat formatedate = new SimpleDateFormat("dd-MM-yyyy");
        try
        {
            // A parse failure is printed and null is returned. Callers store the result in the
            // date fields without checking it.
            return formatedate.parse(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Any exception while formatting is printed and null is returned instead of being thrown.
     */
    public String convertStringFromDate(Date date)
    {
        SimpleDateFormat formatedate = new SimpleDateFormat("dd-MM-yyyy");
        try
        {
            return formatedate.format(date);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs only from the confirmation's yes button. It sends the selected spinner text as the
     * purpose name and purposeid separately, together with dates, times, remark and the
     * leavegatepass code. The screen stays open afterwards whatever the outcome.
     */
    public void submiteddata(final String Fromdateis, final String Todateis, final String Fromtimeis, final String Totimeis, final String FinalRemark, final String purposeid)
    {
        startprogressdialog();

        Thread thread = new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                UserFunctions userFunction = new UserFunctions();
                final String jsonst = userFunction.leaveGatePassAddleaveString("AddLeaveGatePass"
                        , ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY
                        , ConstantData.loginuser.LoginType, spinner.getSelectedItem().toString()
                        , Fromdateis, Todateis, Fromtimeis, Totimeis, FinalRemark
                        , leavegatepass, purposeid);
                Log.d("final json value", jsonst.toString());

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Success is an exact text match on the whole reply; any other reply,
                        // including the same content with different spacing, is reported as not
                        // complete.
                        if (jsonst.equals("[{\"IsInserted\":1}]"))
                        {
                            stopprogressdialog();
                            dialogboxshow("Message", "Successfully Added", LeaveGatePass_New_Leave.this);
                        }
                        else
                        {
                            stopprogressdialog();
                            dialogboxshow("Message", "Please Try Again\nProcess Not Complete", LeaveGatePass_New_Leave.this);
                        }
                    }
                });
            }

        });

        thread.start();
    }

    /**
     * The summary follows the same rule as submit, choosing by the date row's visibility. Date
     * mode lists both dates, time mode lists the HH:mm times, and the reason line uses purposeText
     * from the last real spinner pick.
     */
    public void dialogboxyesnoshow(String title, final String Fromdateis, final String Todateis, final String Fromtimeis, final String Totimeis, final String FinalRemark, final String purposeid, Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.yesnodialogbox);
        TextView titleofdialog = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message = (TextView) dialog.findViewById(R.id.message_is);
        Button yesbutton = (Button) dialog.findViewById(R.id.yesbutton);
        Button nobutton = (Button) dialog.findViewById(R.id.nobutton);

        titleofdialog.setText(title);
        String messageis;
        // Checking visibility here rather than leavegatepass keeps the summary matching the
        // parameters the submit thread built.
        if(datelayout.getVisibility()== View.VISIBLE)
        {
            Log.d("visible1", "datelayoutliner is visible");
            messageis = "Fromdate : " + Fromdateis + "\nTodate : " + Todateis + "\nReason : " + purposeText + "\nRequest Remark : " + FinalRemark;
        }
        else
        {
            Log.d("visible1", "datelayoutliner is invisible ");
            messageis = "Fromtime : " + Fromtimeis + "\nTotime : " + Totimeis + "\nReason : " + purposeText + "\nRequest Remark : " + FinalRemark;
        }
        message.setText(messageis);

        yesbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The confirmation closes before submiteddata starts the progress dialog, so the
                // two are never on screen together.
                dialog.dismiss();
                submiteddata(Fromdateis,Todateis,Fromtimeis,Totimeis,FinalRemark,purposeid);
            }
        });
        nobutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * A one-button message dialog with no callback; dismissing it only closes it.
     */
    public void dialogboxshow(String title, final String message, Context context)
    {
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

        okbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });

        // Showing a dialog can throw when the activity's window is already gone, so a failure here
        // is only printed.
        try
        {
            dialog.show();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * The view must not be null, because its window token is read; every caller in this file wraps
     * the call in a try.
     */
    public void hideSoftKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The flags value of 0 hides the keyboard without conditions.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // The user is cleared and reloaded on every resume; if no user loads or IsLogin is
            // empty, this returns before startupprocess, so the
            // approvers and reasons are not fetched in that case.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null)
                return;
            else if (!(ConstantData.loginuser.IsLogin.length() > 0))
                return;
        }
        catch (Exception e)
        {
            return;
        }
        // Runs on every resume, so returning from the menu fetches again and sets a new spinner
        // adapter, which resets the spinner's current selection.
        startupprocess();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // After the menu returns, this screen stays open only when MainMenuSelected equals 4; any
        // other value finishes it.
        if (requestCode == ConstantData.CLOSEACTIVITY)
        {
            if (ConstantData.MainMenuSelected == 4)
            {
                //nothing do at this time because not finish this activity
            }
            else
                finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
