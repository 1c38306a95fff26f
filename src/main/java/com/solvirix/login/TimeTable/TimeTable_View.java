/*
 * Shows a day-by-day timetable: a shared Calendar holds the selected date, which the previous and
 * next buttons and a date picker move, and each move redraws a two-day header and fetches that
 * day's entries. Dates pass between methods as dd-MM-yyyy strings. setdataonbutton formats the
 * header from that string. resetdatainlistview turns it into dd/MM/yyyy, calls
 * UserFunctions.timeTableString on a background thread, parses the reply with Gson and puts a new
 * TTRowAdapterGson into the ListView on the UI thread. A non-cancelable progress dialog and a
 * screen wake lock are held while a fetch runs. onResume reloads login data and repeats the header
 * and fetch for the remembered date, so the first load runs there, right after onCreate.
 */
package com.solvirix.login.TimeTable;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfTT;
import com.solvirix.login.GSONData.ListSuccessOfTT;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class TimeTable_View extends AppCompatActivity{

    TextView daymonth2,daymonth1,dayname2,dayname1;
    /**
     * The selected date. The previous and next buttons shift it by one day and the picker
     * overwrites it, so each later move starts from the last shown day.
     */
    Calendar calendar;
    Button calendercall,previousButton, nextButton,secondnextbtn;
    Context finalgetcontext;
    private int mYear, mMonth, mDay;
    private Dialog progressbarfull;
    /**
     * The last date requested, as dd-MM-yyyy. onResume redraws and reloads this date, so returning
     * to the screen keeps the chosen day.
     */
    String Constantdaterefreshtable;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /**
     * Written on the fetch thread and read only there, right after parsing.
     */
    private ListSuccessOfTT ttArrayData;

    private TTRowAdapterGson listaddpter;
    private ListView timetablelist;

    TextView buttoncancel,maintopicname;
    ImageView buttonhome,buttonmenu;
    LinearLayout buttonback;



    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.tt_view);

        // Records in shared state that this screen is the open one.
        ConstantData.WHICHSCREENOPEN="TimeTable_View";

        finalgetcontext=TimeTable_View.this;
        timetablelist=(ListView) findViewById(R.id.timetablelist);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The screen is held awake from creation. The lock is released inside stopprogressdialog,
        // which runs right below and after every load, and startprogressdialog takes it again.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        progressbarfull = new Dialog(TimeTable_View.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // The dialog is built here but hidden at once, so no spinner shows until a fetch starts
        // it.
        stopprogressdialog();
        
        maintopicname=(TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("TIME TABLE");
        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttonhome=(ImageView) findViewById(R.id.buttonhome);
        buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
        buttoncancel=(TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(TimeTable_View.this, InfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Goes back to InfoActivity with CLEAR_TOP and closes this screen, so it is not
                // left on the stack.
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intentmenu = new Intent(TimeTable_View.this, MenuHome.class);
                intentmenu.putExtra("BACK", "Yes");
                // The menu opens for a result; onActivityResult uses the CLOSEACTIVITY request
                // code to decide whether to finish this screen.
                startActivityForResult(intentmenu,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });


        calendar = Calendar.getInstance();
        // This pattern is the format every method here expects. setdataonbutton and
        // resetdatainlistview split on "-" and read day, month and year in that order.
        final SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        String formattedDate = df.format(calendar.getTime());

        //button mapping
        calendercall = (Button) findViewById(R.id.calenders);
        previousButton = (Button) findViewById(R.id.previousButton);
        nextButton = (Button) findViewById(R.id.nextButton);
        secondnextbtn = (Button) findViewById(R.id.sub2btn);

        dayname1 = (TextView) findViewById(R.id.dayname1);
        dayname2 = (TextView) findViewById(R.id.dayname2);
        daymonth1 = (TextView) findViewById(R.id.daymonth1);
        daymonth2 = (TextView) findViewById(R.id.daymonth2);

        ArrayList<ListOfTT> arraystring = new ArrayList<ListOfTT>();
        // Starts with an empty list. Each fetch later replaces the whole adapter instead of
        // changing this list.
        listaddpter = new TTRowAdapterGson(finalgetcontext,arraystring);

        timetablelist.setAdapter(listaddpter);

        // Starts at today. No fetch runs in onCreate, so onResume draws and loads this date first.
        Constantdaterefreshtable = formattedDate;

        calendercall.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                openDatePickerDialogFrom();
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Moves the shared calendar back one day, then redraws the header and requests
                // that day.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                String formattedDate = df.format(calendar.getTime());
                Log.v("PREVIOUS DATE : ", formattedDate);

                setdataonbutton(formattedDate);
                resetdatainlistview(formattedDate);

            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                calendar.add(Calendar.DAY_OF_MONTH, 1);
                String formattedDate = df.format(calendar.getTime());
                Log.v("NEXT DATE : ", formattedDate);
                setdataonbutton(formattedDate);
                resetdatainlistview(formattedDate);

            }
        });
        secondnextbtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Like nextButton, this adds one day to the shared calendar, so it also steps
                // forward by a single day.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
                String formattedDate = df.format(calendar.getTime());
                Log.v("SECOND NEXT DATE : ", formattedDate);
                setdataonbutton(formattedDate);
                Log.d("first", "complete");
                resetdatainlistview(formattedDate);
                Log.d("second", "complete");
            }
        });

    }
    /**
     * Dismissing first keeps repeated calls from stacking the dialog. Exceptions from show are
     * ignored, so a failed show does not stop the fetch.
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
        // The isHeld check keeps a default, reference-counted wake lock from being taken twice,
        // which would need two releases before the screen could dim.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                // Releasing only when held avoids the RuntimeException that release on an unheld
                // reference-counted lock throws. A failure is printed, not thrown.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    @Override
    public void onBackPressed() {

        // super is not called, so Back does not close this screen by itself. It opens the menu the
        // same way the menu button does, and onActivityResult may then finish it.
        Intent intent = new Intent(TimeTable_View.this, MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent,ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

    }

    private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            Log.d("calender date selected",dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
            // Only the date fields change, so the time of day already in the calendar stays, and
            // later prev or next steps go on from the picked day.
            calendar.set(year, monthOfYear, dayOfMonth);
            SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
            String formattedDate = df.format(calendar.getTime());
            Log.v("CALENDER DATE : ", formattedDate);
            try {
                // getCurrentFocus can return null, which makes hideSoftKeyboard throw. The try
                // keeps that from skipping the header and list update below.
                hideSoftKeyboard(datePickerDialog.getCurrentFocus());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            setdataonbutton(formattedDate);
            resetdatainlistview(formattedDate);
        }
    };
    /**
     * Kept as a field so the date-set and cancel callbacks can reach the dialog. It is assigned
     * before show, so it is set when they run.
     */
    DatePickerDialog datePickerDialog;
    public void openDatePickerDialogFrom () {
        // Start the picker on the currently selected date
        mYear = calendar.get(Calendar.YEAR);
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        Log.d("date is",mDay + "-" + (mMonth + 1) + "-" + mYear);
        // Calendar months are 0-based, and so are DatePickerDialog months, so mMonth is passed
        // unchanged.
        datePickerDialog = new DatePickerDialog(TimeTable_View.this,
                datePikerListnerfrom, mYear, mMonth, mDay);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    try {
                        hideSoftKeyboard(datePickerDialog.getCurrentFocus());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
        datePickerDialog.show();
    }
    /**
     * The input must be dd-MM-yyyy. The first header shows that day and the second shows the next
     * day, computed by Calendar so month and year roll over. For example, day 31 of a 31-day month
     * gives day 01 of the next month in the second header.
     */
    public void setdataonbutton(String dt) {
        String[] anaarray = dt.split("-");
        String date = anaarray[0];
        String monthNumber = anaarray[1];
        String year = anaarray[2];
        Log.d("date formated",date + ":" + monthNumber + ":" + year);
        Calendar cal = GregorianCalendar.getInstance();
        // The month is 1-based in the string, so 1 is subtracted for Calendar.
        cal.set(Integer.parseInt(year), Integer.parseInt(monthNumber) - 1, Integer.parseInt(date));
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yy");
        // Day names use Locale.US, but sdf1 uses the device locale. The month abbreviation can
        // therefore change with the device language, and the split below needs it to contain no
        // hyphen.
        SimpleDateFormat sdf = new SimpleDateFormat("EEEE",Locale.US);
        String formattedDate = sdf1.format(cal.getTime());
        String finaldayName = sdf.format(cal.getTime());
        Log.d("date formated change", formattedDate);
        Log.d("day name", finaldayName);
        String[] anaarray2 = formattedDate.split("-");
        String date1 = anaarray2[0];
        String monthNumber1 = anaarray2[1];
        String year1 = anaarray2[2];
        dayname1.setText(finaldayName.toUpperCase());
        // Builds text such as day, upper-cased month abbreviation, an apostrophe and the two-digit
        // year, from the dd-MMM-yy parts.
        daymonth1.setText(date1 + " " + monthNumber1.toUpperCase() + "'" + year1);
        cal.add(Calendar.DAY_OF_MONTH, 1);
        String formattedDate2 = sdf1.format(cal.getTime());
        String finaldayName2 = sdf.format(cal.getTime());
        Log.d("date formated change 1", formattedDate2);
        Log.d("day name 2", finaldayName2);
        String[] anaarray3 = formattedDate2.split("-");
        String date2 = anaarray3[0];
        String monthNumber2 = anaarray3[1];
        String year2 = anaarray3[2];
        dayname2.setText(finaldayName2.toUpperCase());
        daymonth2.setText(date2 + " " + monthNumber2.toUpperCase() + "'" + year2);
    }

    /**
     * With no network it only shows a message and returns. The header may already show the new day
     * while the list and the stored date stay unchanged.
     */
    public void resetdatainlistview(String datechange) {
        if (!ConstantData.isNetworkAvailable(TimeTable_View.this)) {
            dialogboxshow("Message", "Please check your internet connection", TimeTable_View.this);
            return;
        } else {
            startprogressdialog();
            // Stored before the fetch, so onResume retries this date even if the request fails.
            Constantdaterefreshtable=datechange;
            Thread dummythread = new Thread(new Runnable() {
                public void run() {
                    try {
                        Log.d("good convert",datechange);

                        String[] anaarray = datechange.split("-");
                        String date = anaarray[0];
                        String monthNumber = anaarray[1];
                        String year = anaarray[2];
                        // The dd-MM-yyyy string becomes dd/MM/yyyy for the request.
                        String setdateformat = date+"/"+monthNumber+"/"+year;

                        UserFunctions userFunction = new UserFunctions();
                        String returnjsondata = userFunction.timeTableString("ViewTimeTable",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,setdateformat);
                        Log.d("final json value",returnjsondata.toString());
                        // The reply is wrapped in an object under "listoftts", so a bare JSON
                        // array can be parsed into ListSuccessOfTT.
                        final String setjsondata = "{\"listoftts\":" + returnjsondata + "}";
                        Log.d("final json value temp",setjsondata);
                        // With excludeFieldsWithoutExposeAnnotation, Gson only fills fields marked
                        // @Expose in the target classes.
                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        try {
                            ttArrayData = gson.fromJson(setjsondata, ListSuccessOfTT.class);
                            if (ttArrayData.getListoftts()!=null) {
                                final List<ListOfTT> taskTypeArray = ttArrayData.getListoftts();
                                // Views may only be touched on the UI thread, so the spinner stop
                                // and the adapter swap are posted there.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopprogressdialog();
                                        listaddpter = new TTRowAdapterGson(finalgetcontext,taskTypeArray);
                                        timetablelist.setAdapter(listaddpter);
                                        // An empty array and a missing list both end with an empty
                                        // adapter and the same no-timetable message.
                                        if (taskTypeArray.size()==0) {
                                            dialogboxshow("Message","No time table found for selected date.",TimeTable_View.this);
                                            Log.d("status", "no datasss ...");

                                        } else {
                                            Log.d("status", "data ...");
                                        }

                                    }
                                });
                            } else {
                                final List<ListOfTT> taskTypeArray2 = new ArrayList<>();
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        stopprogressdialog();
                                        listaddpter = new TTRowAdapterGson(finalgetcontext,taskTypeArray2);
                                        timetablelist.setAdapter(listaddpter);

                                        Log.d("status", "no data ...");
                                        dialogboxshow("Message","No time table found for selected date.",TimeTable_View.this);

                                    }
                                });
                            }

                        } catch (JsonSyntaxException jxoe) {
                            // On a parse error the spinner stops but the list keeps the previous
                            // day's entries and no message is shown.
                            jxoe.printStackTrace();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                }
                            });
                        }
                    } catch (Exception ex) {
                        // Any other failure, including a null reply reaching toString above, also
                        // just stops the spinner and leaves the list as it was.
                        ex.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                            }
                        });

                    }

                }

            });
            dummythread.start();
        }
    }
    /**
     * The caller must pass a non-null view. The callers here wrap the call in try because the
     * focused view can be null.
     */
    public void hideSoftKeyboard(View view ) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    void dialogboxshow(String title, String message, final Context context) {

        // The message dialog is shown only when CURRENTTAB is 0. Otherwise the call does nothing,
        // so the message is dropped.
        if (ConstantData.CURRENTTAB == 0) {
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
            // show can throw if the window is no longer valid. The error is printed so the caller
            // goes on.
            try {
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }
    /**
     * Reloads saved login data on every resume. If no user is loaded, IsLogin is empty, or loading
     * throws, it returns, so neither the header nor the list is refreshed.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clearing the user first means a failed load leaves it null, and the null check below
            // then stops the refresh.
            ConstantData.loginuser=null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null) {
                return;
            } else {
                if (ConstantData.loginuser.IsLogin.length() <= 0) {
                    return;
                }
            }
        } catch (Exception ex) {
            return;
        }

        setdataonbutton(Constantdaterefreshtable);
        resetdatainlistview(Constantdaterefreshtable);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB result asks the current tab activity to switch to tab 1. CurrentTabActivity
        // must be a TimeTableTab here, or the cast throws.
        if (resultCode==ConstantData.SWITCHTAB){
            ((TimeTableTab)ConstantData.CurrentTabActivity).switchTabTo(1);
        }
        if(requestCode==ConstantData.CLOSEACTIVITY){
            // After the menu opened with CLOSEACTIVITY returns, this screen closes unless
            // MainMenuSelected is 1.
            if (ConstantData.MainMenuSelected!=1){
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
