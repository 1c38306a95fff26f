/*
 * Shows the areas of one chosen city. On each resume, startupprocess fetches the city list on a
 * worker thread and fills the spinner on the UI thread. Picking a city there sets CityID and saves
 * its name into the logged-in user data. Submit requires a real city and calls resetlistdata,
 * which fetches that city's areas on another thread and binds them through Area_Search_RowAdapter.
 * A progress dialog and a screen wake lock are started and stopped together around each request.
 * Menu and back both open MenuHome, and onActivityResult acts on what it returns.
 */
package com.solvirix.Area;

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
import com.solvirix.login.GSONData.ListSuccessOfAreaSearch;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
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

public class Area_Search extends AppCompatActivity {

    private ListView librarysearchbooklist;
    TextView textproducttitle;
    ImageView buttonhome;
    ImageView buttonmenu;
    ImageView buttonsearch;
    /**
     * Last parsed area response; written on the worker thread in resetlistdata before its list is
     * handed to the UI thread.
     */
    private ListSuccessOfAreaSearch searchbookArrayData;
    private Area_Search_RowAdapter listaddpter;
    /**
     * Full-screen, non-cancelable progress dialog, opened only by startprogressdialog and closed
     * by stopprogressdialog.
     */
    private Dialog progressbarfull;
    private PowerManager pm;
    /**
     * Full wake lock that keeps the screen from dimming while a request runs; taken and released
     * alongside the progress dialog.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Parsed city list; spinner position p maps to entry p - 1 because position 0 holds the Select
     * City placeholder.
     */
    private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
    Spinner spinnerhelpdesh;
    Button Submit;

    //Date picker
    DatePickerDialog dp;
    /**
     * Values fed to DatePickerDialog; mMonth is zero-based as that dialog expects.
     */
    int mYear, mMonth, mDay;
    Calendar c;
    Date FromDate, ToDate;
    Context finalcontext;
    /**
     * Id of the chosen city, set only by the spinner listener and sent with the area request; null
     * until a real city is picked.
     */
    String CityID;
    TextView maintopicname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retailer_search);
        ConstantData.WHICHSCREENOPEN = "Retailer_Search";

        finalcontext = this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        // The transparent background and the cleared dim flag let the dialog layout float over the
        // screen without darkening it.
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Closes the dialog and releases the lock acquired just above, so the lock is held only
        // while a later request runs.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("AREA LIST");


        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonsearch = (ImageView) findViewById(R.id.buttonsearch);

        Submit = (Button) findViewById(R.id.Submit);
        spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);

        //setting dates
        c = Calendar.getInstance();
        // Formatting to dd-MM-yyyy and parsing back drops the time of day, so 14:30 today becomes
        // midnight today.
        String sitedate = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
        FromDate = convertDateFromString(sitedate);
        ToDate = convertDateFromString(sitedate);

        List<String> list = new ArrayList<String>();
        // Placeholder at position 0 until startupprocess installs the city adapter; Submit and the
        // spinner listener both test for this text, ignoring case.
        list.add("Select City");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(Area_Search.this,R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter);

        Submit.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Comparing the text rather than the position also rejects the placeholder when no
                // cities were loaded.
                if (spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))
                {
                    dialogboxshow("Message", "Please Select CITY.", Area_Search.this);
                    return;
                }
                else
                {
                    // The request itself is keyed by CityID, which the spinner listener has set by
                    // now.
                    resetlistdata("");
                }
            }

        });

        buttonhome.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Area_Search.this, InfoActivity.class);
                // CLEAR_TOP drops activities above an existing InfoActivity before it is shown;
                // this screen then finishes.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                Area_Search.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Area_Search.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // The result comes back to onActivityResult, which may switch tabs or finish this
                // screen.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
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
     * Dismissing first keeps repeated calls from stacking shows; each step has its own try, so a
     * failure in one does not skip taking the wake lock.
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
        try {
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null check covers calls made before the dialog exists; the lock is released only if
     * held, since releasing an unheld wake lock throws.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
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

            // Runs on every resume, so the city list is reloaded and the saved city reselected
            // each time the screen comes to the front.
            startupprocess();
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            Area_Search.this.runOnUiThread(new Runnable() {
                public void run() {
                    stopprogressdialog();
                }
            });
        }

        super.onResume();
    }
     
    /**
     * Checks the network first, then shows progress and runs the request off the UI thread; each
     * UI-thread block below closes the dialog before touching the list.
     */
    public void resetlistdata(final String SearchText) {

        // connection notavailable
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }
        startprogressdialog();

        new Thread(new Runnable() {
            @Override
            public void run() {
                String result;
                try {

                    // Blocking network call, so it must stay on this worker thread.
                    result = new UserFunctions().GetRetailerArea("1",CityID,"0",ConstantData.loginuser.UserID,ConstantData.loginuser.LoginType);
                    Log.d("final json value", result.toString());
                    // Wraps the raw response under the listofareasearch key so Gson can map it
                    // onto ListSuccessOfAreaSearch; a response [a,b] becomes
                    // {"listofareasearch":[a,b]}.
                    String temp = "{\"listofareasearch\":" + result + "}";
                    Log.d("final json value temp", temp);
                    // This Gson instance reads only fields marked with @Expose.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    Area_Search.this.searchbookArrayData = gson.fromJson(temp, ListSuccessOfAreaSearch.class);
                    // if not null create list view
                    if (searchbookArrayData.getListofareasearch() != null) {
                        // Made final so the UI-thread runnable can capture it.
                        final List listofsearchbook = searchbookArrayData.getListofareasearch();
                        // Views may only be changed on the main thread, hence the post.
                        Area_Search.this.runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();

                                // A new adapter replaces any earlier rows, even when the list is
                                // empty.
                                listaddpter = new Area_Search_RowAdapter(finalcontext, listofsearchbook);
                                librarysearchbooklist.setAdapter(listaddpter);

                                if (listofsearchbook.size() == 0) {
                                    dialogboxshow("Message", "No record found", Area_Search.this);
                                    Log.d("status", "no datasss ...");
                                } else {
                                    Log.d("status", "data ...");

                                }

                            }
                        });
                    } // end if
                    // if null create list view
                    else {
                        // A null list is treated like an empty result: earlier rows are cleared
                        // and No record found is shown.
                        final List listofsearchbook = new ArrayList<>();
                        Area_Search.this.runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                                listaddpter = new Area_Search_RowAdapter(finalcontext, listofsearchbook);
                                librarysearchbooklist.setAdapter(listaddpter);
                                Log.d("status", "no data ...");
                                dialogboxshow("Message", "No record found", Area_Search.this);
                            }
                        });
                    } // end else

                } catch (JsonSyntaxException e) {
                    // Only parse errors are caught here; the progress dialog is then closed on the
                    // UI thread.
                    e.printStackTrace();
                    Area_Search.this.runOnUiThread(new Runnable() {
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Replaces the default back action: super is not called, so this screen stays open until
     * onActivityResult decides to finish it.
     */
    public void onBackPressed() {

        Intent intent = new Intent(Area_Search.this, MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Builds a new, cancelable dialog on each call from the nodatadialogbox layout; its OK button
     * only dismisses it.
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
        // Failures from show, such as when the window is already gone, are logged rather than
        // thrown.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("tab Valuesss", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);

        // The three checks are independent, so one result can trigger more than one action.
        if (resultCode == 159) {
            // This result code carries SEARCHTYPE and SEARCHTEXT extras; only the text is passed
            // on.
            Bundle b = data.getExtras();
            String searchtype = b.getString("SEARCHTYPE");
            String searchtextgot = b.getString("SEARCHTEXT");
            Log.d("listview By Search", "SEARCHTYPE is : " + searchtype + "\nSEARCHTEXT is : " + searchtextgot);

            // search data based on the click
            resetlistdata(searchtextgot);
        }

        if (resultCode == ConstantData.SWITCHTAB) {
            Log.d("tab Value", " " + requestCode + " " + resultCode + " " + ConstantData.SWITCHTAB + " " + ConstantData.CurrentTabActivity);
            // Relies on CurrentTabActivity being an AreaTab, as set in AreaTab.onCreate and
            // switchTabTo; SUBTAB gives the target tab index.
            AreaTab ProductTab3 = (AreaTab) ConstantData.CurrentTabActivity;
            ProductTab3.switchTabTo(ConstantData.SUBTAB);
        }

        // Returning from the menu finishes this screen unless MainMenuSelected is 5.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if (ConstantData.MainMenuSelected != 5) {
                this.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the picked day in FromDate at midnight, using the same format-then-parse round trip
     * as onCreate.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerfrom = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            try {
                // getCurrentFocus can return null, which makes hideSoftKeyboard throw; the catch
                // logs it.
                hideSoftKeyboard(dp.getCurrentFocus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Calendar c = Calendar.getInstance();
            // monthOfYear is zero-based, which matches Calendar.set.
            c.set(year, monthOfYear, dayOfMonth);
            String str_date = new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
            FromDate = convertDateFromString(str_date);
        }

    };

    /**
     * Listener for the to-date picker; it hides the keyboard when a day is picked.
     */
    private DatePickerDialog.OnDateSetListener datePikerListnerto = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {
            try {
                hideSoftKeyboard(dp.getCurrentFocus());
            } catch (Exception e) {
                e.printStackTrace();
            }
            Calendar c = Calendar.getInstance();
            c.set(year, monthOfYear, dayOfMonth);
            new SimpleDateFormat("dd-MM-yyyy").format(c.getTime());
        }

    };
 
    /**
     * Splits the dd-MM-yyyy text into day, month and year; a month part of 03 becomes mMonth 2
     * because DatePickerDialog counts months from zero. A null date gives null text, and the split
     * then throws.
     */
    public void openDatePickerDialogFrom(Date date)
    {
        String dateText = convertStringFromDate(date);
        String dateParts[] = dateText.split("-");

        mDay = Integer.parseInt(dateParts[0]);
        mMonth = Integer.parseInt(dateParts[1]) - 1;
        mYear = Integer.parseInt(dateParts[2]);

        Log.d("date is", mDay + "-" + mMonth + "-" + mYear);

        dp = new DatePickerDialog(this, datePikerListnerfrom, mYear, mMonth, mDay);
        // Replaces the cancel button so that cancelling also hides the soft keyboard.
        dp.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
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
     * Works like openDatePickerDialogFrom but reports to the to-date listener; both methods store
     * their dialog in dp, so only the latest one is reachable.
     */
    public void openDatePickerDialogTo(Date date)
    {
        String dateText = convertStringFromDate(date);
        String dateParts[] = dateText.split("-");

        mDay = Integer.parseInt(dateParts[0]);
        mMonth = Integer.parseInt(dateParts[1]) - 1;
        mYear = Integer.parseInt(dateParts[2]);

        Log.d("date is", mDay + "-" + mMonth + "-" + mYear);

        dp = new DatePickerDialog(this, datePikerListnerto, mYear, mMonth, mDay);
        dp.setButton(DatePickerDialog.BUTTON_NEGATIVE, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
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
     * Parses dd-MM-yyyy text into a Date at midnight; any failure is logged and null is returned.
     */
    public Date convertDateFromString(String date) {
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");

            Date response = curFormater.parse(date);

            return response;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }

    }

    /**
     * Inverse of convertDateFromString; a null date fails inside format and yields null.
     */
    public String convertStringFromDate(Date date) {
        try {
            SimpleDateFormat curFormater = new SimpleDateFormat("dd-MM-yyyy");

            String response = curFormater.format(date);

            return response;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Rewrites dd-MM-yyyy text as dd/MM/yyyy, so only the separators change; text that does not
     * parse gives null.
     */
    public String convertDateFormat(String date) {
        try {
            SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
            Date newDate = spf.parse(date);
            spf = new SimpleDateFormat("dd/MM/yyyy");
            date = spf.format(newDate);
            return date;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same parse as above, but the output uses the caller's pattern; an invalid pattern throws
     * inside the try and also yields null.
     */
    public String convertDateFormat(String date, String format) {
        try {
            SimpleDateFormat spf = new SimpleDateFormat("dd-MM-yyyy");
            Date newDate = spf.parse(date);
            spf = new SimpleDateFormat(format);
            date = spf.format(newDate);
            return date;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * A null view throws here, so callers wrap the call in try.
     */
    public void hideSoftKeyboard(View view) {
        /* Hide Keyboard if it is open */
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

    }

    /**
     * Fills the city spinner and is called from onResume; its threading and progress handling
     * follow resetlistdata.
     */
    public void startupprocess() {
        // connection not available
        if (!ConstantData.isNetworkAvailable(Area_Search.this)) {
            dialogboxshow("Message", "Please check your internet connection", Area_Search.this);
            return;
        }

        startprogressdialog();

        new Thread() {
            @Override
            public void run() {
                String result5;
                try {

                    // Blocking request for the city drop-down data, made off the UI thread.
                    result5 = new UserFunctions().DPSalesGetComboString("GetDropData", "1", "-1", ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    Log.d("final json value", result5.toString());
                    // The response is wrapped under the listofcity key before Gson parses it into
                    // ListSuccessOfInteractionDepartments.
                    String temp5 = "{\"listofcity\":" + result5 + "}";
                    Log.d("final json value temp", temp5);
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    departmentSuccessArrayData = gson.fromJson(temp5, ListSuccessOfInteractionDepartments.class);

                    Area_Search.this.runOnUiThread(new Runnable() {
                        public void run() {

                            // With a null list, the spinner keeps its placeholder-only adapter and
                            // gets no listener; the dialog is still closed below.
                            if (!(departmentSuccessArrayData.getListofdepartments() == null)) {
                                List<String> list = new ArrayList<String>();
                                list.add("Select City");
                                // Names follow the placeholder, so list position i + 1 holds entry
                                // i.
                                for (int i = 0; i < departmentSuccessArrayData.getListofdepartments().size(); i++) {
                                    list.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, list);
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinnerhelpdesh.setAdapter(dataAdapter);

                                // Login type "D" is locked to the first real city, position 1. If
                                // the list is empty, the selection is skipped.
                                if (ConstantData.loginuser.LoginType.equals("D"))
                                {
                                    if (list.size() > 1) {
                                        spinnerhelpdesh.setSelection(1);
                                    }
                                    spinnerhelpdesh.setEnabled(false);
                                }
                                else
                                {
                                    // Both branches enable the spinner; a saved city name also
                                    // restores the earlier choice.
                                    if (ConstantData.loginuser.CITYCONSTANT.equals("")) {
                                        spinnerhelpdesh.setEnabled(true);
                                    } else {
                                        spinnerhelpdesh.setEnabled(true);
                                        // Restores by exact name match; if the saved name is
                                        // absent, the current selection is kept.
                                        SetSpinnerByIDName(spinnerhelpdesh, ConstantData.loginuser.CITYCONSTANT);
                                    }
                                }


                                // Each real pick updates CityID and saves the city name so the
                                // next resume can restore it.
                                spinnerhelpdesh.setOnItemSelectedListener(new OnItemSelectedListener() {

                                    @Override
                                    public void onItemSelected(
                                            AdapterView<?> parent, View view, int position,
                                            long id) {
                                        if (!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City"))
                                        {

                                            // position - 1 skips the placeholder, so picking
                                            // position 3 reads entry 2.
                                            CityID = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentId();

                                            ConstantData.loginuser.CITYCONSTANT = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentName();
                                            // Persists the changed user data so CITYCONSTANT is
                                            // there for the next load.
                                            ConstantData.setUserData(getApplicationContext());
                                        }

                                    }

                                    @Override
                                    public void onNothingSelected(
                                            AdapterView<?> parent) {
                                    }
                                });
                            }
                            // Runs whether or not a list arrived, so the progress dialog always
                            // closes after a parsed response.
                            stopprogressdialog();
                        }
                    });

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Area_Search.this.runOnUiThread(new Runnable() {
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        }.start();

    }

    /**
     * Selects the first item whose text equals name exactly. When nothing matches, the selection is
     * left as it was.
     */
    public void SetSpinnerByIDName(Spinner spinner, String name) {
        int index = 0;
        for (int i = 0; i < spinner.getCount(); i++) {

            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                index = i;
                spinner.setSelection(index);
                break;
            }
        }
    }
}
