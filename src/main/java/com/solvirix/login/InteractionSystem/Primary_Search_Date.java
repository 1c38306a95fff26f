/*
 * Lets the user pick a date range and a city, fetches the primary order records for that range on
 * a worker thread, and lists them with Primary_Search_RowAdapter. onCreate wires the views and
 * sets both dates to today. onResume loads the city list once through startupprocess, then
 * rebuilds the list and the date labels from the last response stored in ConstantData.loginuser.
 * Submit turns the dd-MM-yyyy labels into MM/dd/yyyy and calls resetlistdata, which stores the new
 * response for the next onResume. Each load shows a shared progress dialog and takes a screen wake
 * lock; every completion or parse-failure branch hides and releases them.
 */
package com.solvirix.login.InteractionSystem;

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
import com.solvirix.login.GSONData.ListSuccessOfPrimarySUB;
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

/**
 * The screen's state is split between fields here and ConstantData.loginuser, which holds the
 * cached response, the date labels and the chosen city name.
 */
public class Primary_Search_Date extends AppCompatActivity {

    /**
     * The activity itself, kept so anonymous listeners and UI-thread runnables can build adapters
     * and dialogs.
     */
    Context finalcontext;
    ImageView buttonhome, buttonmenu, buttonsearch;
    Spinner spinnerhelpdesh;
    Button fromdate, todate, Submit;
    TextView maintopicname;
    private ListView librarysearchbooklist;
    /**
     * Holds the most recent parsed response, written both by onResume from the cache and by the
     * resetlistdata worker thread.
     */
    private ListSuccessOfPrimarySUB searchbookArrayData;
    private Primary_Search_RowAdapter listaddpter;
    /**
     * "0" until the city list has been parsed with a non-null list; while it stays "0", each
     * onResume calls startupprocess again.
     */
    String IsLoded;
    /**
     * The id sent with each order request: set by the spinner listener, "-1" for All, and null
     * until that listener first runs.
     */
    String CityID;
    private ListSuccessOfInteractionDepartments departmentSuccessArrayData;

    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    /**
     * Set here and not read elsewhere in this class.
     */
    boolean firstactivitycall = true;
    int mYear;
    int mMonth;
    int mDay;
    /**
     * The picker opened most recently; both date listeners and both cancel buttons read its focus
     * to hide the keyboard.
     */
    DatePickerDialog dp;
    /**
     * FromDate and ToDate are midnight Dates parsed from dd-MM-yyyy strings, and the picker
     * listeners keep FromDate on or before ToDate.
     */
    Date FromDate;
    Date ToDate;
    Calendar c;

    /**
     * Handles the start-date picker and pulls the end date forward when the new start is not
     * before it.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                // If the dialog has no focused view, this call throws and the catch only logs it,
                // so the date is still applied.
                hideSoftKeyboard(dp.getCurrentFocus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Calendar.set keeps the current time of day, so the value goes through a dd-MM-yyyy
            // string and back to drop it and compare whole days only.
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            String date=new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()) ;

            FromDate = convertDateFromString(date);
            fromdate.setText(convertStringFromDate(FromDate));
            // compareTo is below zero only when the start is strictly before the end; an equal or
            // later start goes to the else branch.
            if (FromDate.compareTo(ToDate)<0)
            {
                Log.d("date setting is","fromdate date is : "+FromDate.toString()+ " todate date is : "+ToDate.toString());
            }
            else
            {
                // The end date becomes a fresh Date for the same day, so a start picked after the
                // end, or on the same day, gives a one-day range.
                ToDate = convertDateFromString(convertStringFromDate(FromDate));
                todate.setText(convertStringFromDate(FromDate));
            }
        }
    };

    /**
     * Handles the end-date picker; an end that is not after the start is replaced by the start, so
     * the range never runs backwards.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            try {
                hideSoftKeyboard(dp.getCurrentFocus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(year, monthOfYear, dayOfMonth);
            String date=new SimpleDateFormat("dd-MM-yyyy").format(calendar.getTime()) ;

            // Goes through the same string round trip as the start picker, so both Dates fall at
            // midnight and compare by day.
            ToDate = convertDateFromString(date);
            if (FromDate.compareTo(ToDate)<0)
            {
                Log.d("date setting is","fromdate date is : "+FromDate.toString()+ " todate date is : "+ToDate.toString());
                 todate.setText(convertStringFromDate(ToDate));
            }
            else
            {
                // Both the label and ToDate take the start date, so the picker reopens on it.
                todate.setText(convertStringFromDate(FromDate));
                ToDate=FromDate;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_search_date);

        // Records the open screen in the shared ConstantData state.
        ConstantData.WHICHSCREENOPEN = "Primary_Search_Date";

        finalcontext = this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // stopprogressdialog releases the wake lock a few lines below; startprogressdialog takes
        // it again for each load, so the screen stays on while data loads.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // Taken here only to be released a few lines down by stopprogressdialog, which keeps the
        // lock state matched to the dialog.
        wakeLock.acquire();

        // One dialog serves every load; it is not cancelable, so the user waits until a load path
        // dismisses it.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("PRIMARY ORDER");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
        fromdate = (Button) findViewById(R.id.fromdate);
        todate = (Button) findViewById(R.id.todate);
        Submit = (Button) findViewById(R.id.Submit);
        spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);

        // A single "All" entry keeps the spinner usable until startupprocess replaces the adapter
        // with the fetched city names.
        List<String> catstop = new ArrayList<String>();
        catstop.add("All");
        ArrayAdapter<String> catadapt = new ArrayAdapter<String>(this, R.layout.simple_spinner_item, catstop);
        catadapt.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(catadapt);

        IsLoded = "0";

        // Both dates start as today at midnight, so either picker opens on today the first time.
        c = Calendar.getInstance();
        String date=new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()) ;
        FromDate = convertDateFromString(date);
        ToDate = convertDateFromString(date);
        fromdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerDialogFrom(FromDate);
            }
        });

        todate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePickerDialogTo(ToDate);
            }
        });


        Submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label text is checked rather than the Date fields, because the request is
                // built from the labels.
                if (fromdate.getText().toString().equalsIgnoreCase("PICK DATE")) {
                    dialogboxshow("Message", "Please Select Date.", Primary_Search_Date.this);
                } else if (todate.getText().toString().equalsIgnoreCase("PICK DATE")) {
                    dialogboxshow("Message", "Please Select Date", Primary_Search_Date.this);
                } else {
                    // Each label is reformatted from dd-MM-yyyy to MM/dd/yyyy, so a label of
                    // 07-03-yyyy is sent as 03/07/yyyy.
                    resetlistdata(convertDateFormat(fromdate.getText().toString(),"MM/dd/yyyy"), convertDateFormat(todate.getText().toString(),"MM/dd/yyyy"));
                }
            }
        });

        buttonhome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP returns to an InfoActivity already on the back stack instead of
                // stacking a new one, and this screen finishes.
                Intent openErp = new Intent(Primary_Search_Date.this, InfoActivity.class);
                openErp.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                openErp.putExtra("MENUCANCEL", "No");
                startActivity(openErp);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so onActivityResult can close this screen when the menu
                // returns with another item selected.
                Intent openMenuHome = new Intent(Primary_Search_Date.this, MenuHome.class);
                openMenuHome.putExtra("BACK", "Yes");
                startActivityForResult(openMenuHome, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        buttonsearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        librarysearchbooklist = (ListView) findViewById(R.id.listLibrarySearchBook);
        librarysearchbooklist.getChildCount();
    }


    /**
     * Dismisses first so the same dialog is never shown twice, then shows it and retakes the wake
     * lock; any exception is ignored.
     */
    public void startprogressdialog() {

        try {
            progressbarfull.dismiss();
        } catch (Exception f) {
        }
        try {
            progressbarfull.show();
            // A WakeLock is reference counted by default, so acquiring only when not held keeps
            // one count and one release frees it.
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Hides the dialog and releases the wake lock if held, since releasing a counted lock that is
     * not held throws.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                //Wake Lock Disabled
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

        try {
            // Runs the city-list load until it has succeeded once, so a failed or offline load is
            // retried on the next resume.
            if (IsLoded.equals("0")) {
                startupprocess();
            }

            // Only when a response has been cached, meaning the stored string differs from the
            // fixed value checked here, is the list rebuilt from it.
            if (!ConstantData.loginuser.PRIAMRYDATACONSTANT.equalsIgnoreCase("12345")) {
                // The Gson instance reads only fields marked with @Expose, matching the parser
                // used when the response was stored.
                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                searchbookArrayData = gson.fromJson(ConstantData.loginuser.PRIAMRYDATACONSTANT, ListSuccessOfPrimarySUB.class);

                if (searchbookArrayData.getListofprimarysub() != null) {
                    final List listofsearchbook = searchbookArrayData.getListofprimarysub();

                    // onResume runs on the UI thread, so runOnUiThread runs this block at once
                    // rather than queuing it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            listaddpter = new Primary_Search_RowAdapter(finalcontext, listofsearchbook);
                            librarysearchbooklist.setAdapter(listaddpter);
                            // The labels, FromDate and ToDate are set back from the stored
                            // strings, so the pickers open at the dates that are shown.
                            todate.setText(ConstantData.loginuser.SECONDARYTODATE);
                            fromdate.setText(ConstantData.loginuser.SECONDARYFROMDATE);
                            Date storedFrom = convertDateFromString(ConstantData.loginuser.SECONDARYFROMDATE);
                            Date storedTo = convertDateFromString(ConstantData.loginuser.SECONDARYTODATE);
                            // convertDateFromString returns null for a string it cannot parse; in
                            // that case the Dates keep their earlier values while the labels still
                            // show the stored text.
                            if (storedFrom != null && storedTo != null) {
                                FromDate = storedFrom;
                                ToDate = storedTo;
                            }

                            // An empty cached list still replaces the adapter and then tells the
                            // user there are no records.
                            if (listofsearchbook.size() == 0) {
                                dialogboxshow("Message", "No record found", Primary_Search_Date.this);
                                Log.d("status", "no datasss" + " ...");
                            } else {
                                Log.d("status", "data" + " ...");
                            }
                        }
                    });
                } else {
                    // A null list is shown as an empty adapter, so no rows from a previous search
                    // remain.
                    final List listofsearchbook = new ArrayList<>();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                            listaddpter = new Primary_Search_RowAdapter(finalcontext, listofsearchbook);
                            librarysearchbooklist.setAdapter(listaddpter);
                            Log.d("status", "no data" + " ...");
                            dialogboxshow("Message", "No record found", Primary_Search_Date.this);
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
        // super.onResume runs after the cache restore, on every path including the parse failure.
        super.onResume();
    }


    /**
     * The two arguments hide the date fields and carry MM/dd/yyyy strings from Submit. With no
     * network it shows a message and returns before any dialog or thread is started.
     */
    public void resetlistdata(final String FromDate, final String ToDate) {
        if (!ConstantData.isNetworkAvailable(Primary_Search_Date.this)) {
            dialogboxshow("Message", "Please check your internet connection", Primary_Search_Date.this);
            return;
        }

        startprogressdialog();

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The request runs on a new thread so the network call stays off the UI
                    // thread; the current CityID is read at this moment.
                    String jsonlettertowho = new UserFunctions().SecondarySalesSubList("GetPrimarySecondryMain", "1", ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType, FromDate, ToDate, CityID);
                    Log.d("final json value", jsonlettertowho.toString());
                    // The server returns a bare JSON array, so it is wrapped as
                    // {"listofprimarysub":[...]} to match the field name in
                    // ListSuccessOfPrimarySUB.
                    String jsontemp = "{\"listofprimarysub\":" + jsonlettertowho + "}";
                    Log.d("final json value temp", jsontemp.toString());
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    searchbookArrayData = gson.fromJson(jsontemp, ListSuccessOfPrimarySUB.class);
                    if (searchbookArrayData.getListofprimarysub() != null) {
                        // Only a non-null list is cached: the wrapped JSON and the current label
                        // texts are stored and persisted, and onResume restores from them later.
                        ConstantData.loginuser.PRIAMRYDATACONSTANT = jsontemp;
                        ConstantData.loginuser.SECONDARYFROMDATE = (String) fromdate.getText();
                        ConstantData.loginuser.SECONDARYTODATE = (String) todate.getText();
                        ConstantData.setUserData(getApplicationContext());
                        final List listofsearchbook = searchbookArrayData.getListofprimarysub();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                // Adapter changes happen inside runOnUiThread because views must
                                // only be changed on the UI thread.
                                listaddpter = new Primary_Search_RowAdapter(finalcontext, listofsearchbook);
                                librarysearchbooklist.setAdapter(listaddpter);

                                if (listofsearchbook.size() == 0) {
                                    dialogboxshow("Message", "No record found", Primary_Search_Date.this);
                                    Log.d("status", "no datasss" + " ...");
                                } else {
                                    Log.d("status", "data" + " ...");
                                }
                            }
                        });
                    } else {
                        // A null list clears the view with an empty adapter and reports no
                        // records; the previous cache is kept.
                        final List listofsearchbook = new ArrayList<>();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter = new Primary_Search_RowAdapter(finalcontext, listofsearchbook);
                                librarysearchbooklist.setAdapter(listaddpter);
                                Log.d("status", "no data" + " ...");
                                dialogboxshow("Message", "No record found", Primary_Search_Date.this);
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


    /**
     * Fetches the city list on a worker thread and fills the spinner with "All" followed by each
     * returned name. It returns at once when offline and leaves IsLoded at "0", so the next resume
     * tries again.
     */
    public void startupprocess() {
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }

        startprogressdialog();

        Thread startupall = new Thread() {
            @Override
            public void run() {
                try {
                    // City list for the spinner
                    String trainingdetailstr = new UserFunctions().DPSalesGetComboString("GetDropData", "1", "-1",ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);

                    Log.d("final json value", trainingdetailstr.toString());
                    // The raw array is wrapped under the key "listofcity" before Gson parses it.
                    String jsontemp1 = "{\"listofcity\":" + trainingdetailstr + "}";
                    Log.d("final json value temp", jsontemp1.toString());

                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    departmentSuccessArrayData = gson.fromJson(jsontemp1, ListSuccessOfInteractionDepartments.class);

                    runOnUiThread(new Runnable() {
                        public void run() {
                            // On a null list the spinner keeps its single "All" entry and IsLoded
                            // stays "0".
                            if (departmentSuccessArrayData.getListofdepartments() != null) {
                                List<String> catstop = new ArrayList<String>();
                                catstop.add("All");
                                // Spinner position p holds the department at index p-1, because
                                // "All" sits at position 0.
                                for (int i = 0; i < departmentSuccessArrayData.getListofdepartments().size(); i++) {
                                    catstop.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
                                }
                                ArrayAdapter<String> catadapt = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, catstop);
                                catadapt.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinnerhelpdesh.setAdapter(catadapt);
                                IsLoded = "1";

                                // A login of type "D" is fixed to the first fetched city and
                                // cannot change it; with no cities the spinner stays on "All" and
                                // is still disabled.
                                if(ConstantData.loginuser.LoginType.equals("D"))
                                {
                                    if (catstop.size() > 1)
                                        spinnerhelpdesh.setSelection(1);
                                    spinnerhelpdesh.setEnabled(false);
                                }
                                else {
                                    // Both branches enable the spinner; only when a stored city
                                    // name exists is it selected again by matching its text.
                                    if (ConstantData.loginuser.CITYCONSTANT.equals(""))
                                    {
                                        spinnerhelpdesh.setEnabled(true);
                                    }
                                    else
                                    {
                                        spinnerhelpdesh.setEnabled(true);
                                        SetSpinnerByIDName(spinnerhelpdesh, ConstantData.loginuser.CITYCONSTANT);
                                    }
                                }

                                spinnerhelpdesh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
                                        // Position 2, for example, reads department index 1 for
                                        // both its id and its name. The name is persisted so a
                                        // later load can select it again.
                                        if(!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("All")) {
                                            CityID = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentId();
                                            ConstantData.loginuser.CITYCONSTANT= departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentName();
                                            ConstantData.setUserData(getApplicationContext());
                                        }
                                        else
                                        {
                                            // Choosing All sets CityID only; the stored city name
                                            // is left as it was.
                                            CityID = "-1";
                                        }
                                    }
                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {}
                                });
                            }
                            // Runs whether or not the list was null, so the dialog never stays up
                            // after a parsed response.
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
        };
        startupall.start();
    }


    /**
     * Selects the first entry whose text equals name exactly; with no match the current selection
     * is kept.
     */
    public void SetSpinnerByIDName(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            String s = spinner.getItemAtPosition(i).toString();
            if (s.equals(name)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    /**
     * Back opens the menu, as the menu button does, without calling super, so this screen closes
     * only through onActivityResult.
     */
    @Override
    public void onBackPressed() {
        Intent openMenuHome = new Intent(Primary_Search_Date.this, MenuHome.class);
        openMenuHome.putExtra("BACK", "Yes");
        startActivityForResult(openMenuHome, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Builds a new cancelable message dialog on each call, closed by its OK button or by back.
     */
    public void dialogboxshow(String title, String message, Context context) {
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

        okbutton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // If the activity window is no longer valid, show throws and the exception is only logged.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);

        // For the result code checked here, the returned SEARCHTEXT and SEARCHTYPE extras become
        // the first and second arguments of resetlistdata.
        if (resultCode == 159) {
            Bundle SearchData = data.getExtras();

            String searchitemype = SearchData.getString("SEARCHTYPE");
            String searchText = SearchData.getString("SEARCHTEXT");

            Log.d("listview By Search", "SEARCHTYPE is : " + searchitemype + "\n" + "SEARCHTEXT is : " + searchText);
            resetlistdata(searchText, searchitemype);
        }
        // When the tab switch result comes back, the current tab activity, cast to
        // PrimarySalesTab, is moved to the sub tab.
        if (resultCode == ConstantData.SWITCHTAB) {
            Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
            ((PrimarySalesTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }
        // After the menu returns, this screen finishes unless the main menu selection is 2.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if (ConstantData.MainMenuSelected != 2) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * selectedDate must be non-null, because a null date formats to null and the split throws. A
     * date formatted as 07-03-yyyy gives mDay 7 and mMonth 2, since the picker counts months from
     * zero.
     */
    public void openDatePickerDialogFrom(Date selectedDate) {
        String dateParts[]=convertStringFromDate(selectedDate).split("-");
        String date= dateParts[0];
        String month = dateParts[1];
        mYear=Integer.parseInt(dateParts[2]);
        mMonth=Integer.parseInt(month)-1;
        mDay=Integer.parseInt(date);
        Log.d("date is",mDay+"-"+mMonth+"-"+mYear);

        // Stored in dp so the set listener and the cancel button can reach this dialog's focused
        // view.
        dp = new DatePickerDialog(finalcontext, datePikerListnerfrom, mYear, mMonth, mDay);
        // The replaced negative button still closes the dialog, since buttons close it by default;
        // it also hides the keyboard.
        dp.setButton(DialogInterface.BUTTON_NEGATIVE,getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    try {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dp.show();
    }

    /**
     * Same as openDatePickerDialogFrom but sends the choice to the end-date listener; selectedDate
     * must also be non-null.
     */
    public void openDatePickerDialogTo(Date selectedDate) {
        String dateParts[]=convertStringFromDate(selectedDate).split("-");
        String date= dateParts[0];
        String month = dateParts[1];
        mYear=Integer.parseInt(dateParts[2]);
        mMonth=Integer.parseInt(month)-1;
        mDay=Integer.parseInt(date);
        Log.d("date is",mDay+"-"+mMonth+"-"+mYear);

        dp = new DatePickerDialog(finalcontext, datePikerListnerto, mYear, mMonth, mDay);
        dp.setButton(DialogInterface.BUTTON_NEGATIVE,getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    try {
                        hideSoftKeyboard(dp.getCurrentFocus());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        dp.show();
    }

    /**
     * Parses dd-MM-yyyy into a Date at midnight and returns null when parsing fails.
     * SimpleDateFormat is lenient by default, so an out-of-range day rolls into the next month
     * instead of failing.
     */
    public  Date convertDateFromString(String date)
    {
        Date dateformated = null;
        try
        {
            dateformated = new SimpleDateFormat("dd-MM-yyyy").parse(date);
            return dateformated;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dateformated;
    }

    /**
     * Formats a Date as dd-MM-yyyy; a null date throws inside the try, so the method returns null.
     */
    public  String convertStringFromDate(Date date)
    {
        String dt=null;
        try
        {
            dt=new SimpleDateFormat("dd-MM-yyyy").format(date);
            return dt;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * Turns a dd-MM-yyyy string into dd/MM/yyyy and returns null when the input cannot be parsed.
     */
    public  String convertDateFormat(String date)
    {
        String dt=null;
        try
        {
            Date datef =new SimpleDateFormat("dd-MM-yyyy").parse(date);
            dt=new SimpleDateFormat("dd/MM/yyyy").format(datef);
            return dt;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dt;
    }
    /**
     * Turns a dd-MM-yyyy string into the given pattern, so "MM/dd/yyyy" swaps the day and month
     * fields. It returns null when parsing fails.
     */
    public  String convertDateFormat(String date, String pattern)
    {
        String dt=null;
        try
        {
            Date datef =new SimpleDateFormat("dd-MM-yyyy").parse(date);
            dt=new SimpleDateFormat(pattern).format(datef);
            return dt;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return dt;
    }

    /**
     * view must be non-null, since its window token is read; each caller wraps this call in a try
     * for that reason.
     */
    public void hideSoftKeyboard(View view){
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

}
