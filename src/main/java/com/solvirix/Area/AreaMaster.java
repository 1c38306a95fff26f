/*
 * Lets the user pick a city and type an area name, then sends both, with the logged-in user's id
 * and login type, to the server as a new area. On each resume, if the network is up,
 * startupprocess fetches the city list on a worker thread and rebuilds the spinner on the UI
 * thread. Picking a city stores its id in CityID and saves its name as the user's remembered city.
 * Save validates the spinner and text box, then InsertArea posts the insert on another thread and
 * reports success or failure in a dialog. Both requests are wrapped by startprogressdialog and
 * stopprogressdialog, which share one progress dialog and one wake lock.
 */
package com.solvirix.Area;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfInteractionDepartments;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * AREA → ENTRY: a city and an area name, saved with InsUpdAreaMaster.
 */
public class AreaMaster extends AppCompatActivity {

    ImageView buttonhome;
    ImageView buttonmenu;
    TextView maintopicname;
    Spinner spinnerhelpdesh;
    EditText editarea;
    Button save;
    private Dialog progressbarfull;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    /**
     * Written on the loader thread and read on the UI thread by the spinner listener, which maps
     * spinner position p to element p - 1 of its list.
     */
    private ListSuccessOfInteractionDepartments departmentSuccessArrayData;
    /**
     * The activity itself, kept so that runnables, where this means the runnable, can still build
     * adapters.
     */
    Context finalcontext;
    /**
     * Id of the city last chosen in the spinner; it stays null until the listener fires for a real
     * city, and InsertArea reads it when its thread runs.
     */
    String CityID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.area_master);
        ConstantData.WHICHSCREENOPEN = "AreaMaster";

        finalcontext = this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen at full brightness while held; the string is only a tag.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, or Android throws.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the back key cannot hide the loading dialog while a request is still
        // running.
        progressbarfull.setCancelable(false);
        // Besides hiding the dialog, this releases the wake lock just acquired, so from here on
        // the lock is held only between startprogressdialog and stopprogressdialog.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("AREA ENTRY");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        spinnerhelpdesh = (Spinner) findViewById(R.id.spinnerhelpdesk);
        editarea = (EditText) findViewById(R.id.editarea);
        save = (Button) findViewById(R.id.buttonsave);

        // A placeholder-only adapter gives the spinner a selected item, so the save check works
        // before startupprocess delivers the cities.
        List<String> list = new ArrayList<String>();
        list.add("Select City");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(AreaMaster.this, R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerhelpdesh.setAdapter(dataAdapter);

        save.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                try {
                    // getCurrentFocus returns null when no view has focus, and hideSoftKeyboard
                    // then throws; the try lets the save go on.
                    hideSoftKeyboard(getCurrentFocus());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The placeholder text marks "no city chosen". City is checked before area, so
                // only one message shows at a time.
                if (spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City")) {
                    dialogboxshow("Message", "Please Select CITY.", AreaMaster.this);
                } else if (editarea.getText().toString().trim().equalsIgnoreCase("")) {
                    dialogboxshow("Message", "Please Enter Area.", AreaMaster.this);
                } else {
                    // The trimmed text is sent, so "  North  " is stored as "North".
                    InsertArea(editarea.getText().toString().trim());
                }
            }
        });

        buttonhome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AreaMaster.this, InfoActivity.class);
                // CLEAR_TOP closes the activities above an existing InfoActivity instead of
                // stacking a new copy on top of them.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                AreaMaster.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AreaMaster.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // Started for a result so that onActivityResult can decide, from what the menu
                // leaves in ConstantData, whether this screen stays open.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
    }

    /**
     * Calls can overlap, for example a resume load during a save. The dialog is dismissed and
     * shown again, and the first stopprogressdialog hides it for both calls.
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
        // The lock is re-acquired because stopprogressdialog released it. Wake locks are
        // reference-counted, so the isHeld guard avoids a second acquire that would need a second
        // release.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Release only if held, because releasing an unheld wake lock throws.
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
        // The cities are fetched on every resume, not once in onCreate. Returning from the menu
        // therefore refreshes the list and reselects the remembered city.
        startupprocess();
        super.onResume();
    }

    /**
     * Success is the same exact reply SC_Entry expects; the form is cleared for the next area.
     */
    public void InsertArea(final String Area) {
        // The network is checked before the progress dialog opens, so an offline tap shows only
        // the message.
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }
        startprogressdialog();

        // Network calls run off the main thread, because Android forbids them there. UI updates go
        // back through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                final String result = new UserFunctions().AreaInsertUpdateString(CityID, Area, ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                Log.d("final json value", result.toString());
                AreaMaster.this.runOnUiThread(new Runnable() {
                    public void run() {
                        stopprogressdialog();
                        // Only this exact text, ignoring case, counts as success. For example,
                        // [{"IsInserted":0}] or the same text with extra spaces goes to the
                        // failure branch, and the typed area stays in the box.
                        if (result.equalsIgnoreCase("[{\"IsInserted\":1}]")) {
                            dialogboxshow("Message", "Entry Added Sucessfully", AreaMaster.this);
                            editarea.setText("");
                        } else {
                            dialogboxshow("Message", "Not Sucessfully Add Entry", AreaMaster.this);
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * Back opens the menu for a result instead of finishing, and super is not called, so the back
     * key does not close this screen directly.
     */
    public void onBackPressed() {
        Intent intent = new Intent(AreaMaster.this, MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * A new dialog is built on every call, so two messages in a row show as two dialogs.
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
        // show throws if the activity's window is already gone, for example when a reply arrives
        // after the screen closed. The exception is only logged.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB result tells the tab host stored in ConstantData.CurrentTabActivity to show
        // ConstantData.SUBTAB. The cast requires that host to be an AreaTab.
        if (resultCode == ConstantData.SWITCHTAB) {
            ((AreaTab) ConstantData.CurrentTabActivity).switchTabTo(ConstantData.SUBTAB);
        }
        // When the menu returns, this screen finishes unless MainMenuSelected is 5.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if (ConstantData.MainMenuSelected != 5) {
                this.finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * view must not be null. Its window token tells the input manager which window's keyboard to
     * hide.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * The city spinner as Area_Search fills it: "Select City" first, "D" locked to its own city,
     * otherwise the last chosen city preselected.
     */
    public void startupprocess() {
        if (!ConstantData.isNetworkAvailable(AreaMaster.this)) {
            dialogboxshow("Message", "Please check your internet connection", AreaMaster.this);
            return;
        }
        startprogressdialog();

        new Thread() {
            @Override
            public void run() {
                try {
                    String result5 = new UserFunctions().DPSalesGetComboString("GetDropData", "1", "-1", ConstantData.loginuser.UserID, ConstantData.loginuser.LoginType);
                    Log.d("final json value", result5.toString());
                    // The reply is wrapped in an object under listofcity so that Gson can map it
                    // into ListSuccessOfInteractionDepartments.
                    String temp5 = "{\"listofcity\":" + result5 + "}";
                    // With this builder option, Gson fills only fields marked @Expose.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    departmentSuccessArrayData = gson.fromJson(temp5, ListSuccessOfInteractionDepartments.class);

                    AreaMaster.this.runOnUiThread(new Runnable() {
                        public void run() {
                            // A reply without the list leaves the current adapter in place, and
                            // the progress dialog is still closed below.
                            if (departmentSuccessArrayData.getListofdepartments() != null) {
                                List<String> list = new ArrayList<String>();
                                list.add("Select City");
                                // Names follow the placeholder in server order, so spinner
                                // position p matches list element p - 1.
                                for (int i = 0; i < departmentSuccessArrayData.getListofdepartments().size(); i++) {
                                    list.add(departmentSuccessArrayData.getListofdepartments().get(i).getSIDepartmentName());
                                }
                                ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, list);
                                dataAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                spinnerhelpdesh.setAdapter(dataAdapter);

                                // For login type D, the first real city is selected and the
                                // spinner is disabled. With an empty list, only the disabling
                                // applies.
                                if (ConstantData.loginuser.LoginType.equals("D")) {
                                    if (list.size() > 1) {
                                        spinnerhelpdesh.setSelection(1);
                                    }
                                    spinnerhelpdesh.setEnabled(false);
                                } else {
                                    spinnerhelpdesh.setEnabled(true);
                                    // Other login types get the city whose name equals the
                                    // remembered CITYCONSTANT. If no name matches, the placeholder
                                    // stays selected.
                                    SetSpinnerByIDName(spinnerhelpdesh, ConstantData.loginuser.CITYCONSTANT);
                                }

                                // The listener is attached after the adapter and selection are
                                // set, and it is replaced each time the list reloads.
                                spinnerhelpdesh.setOnItemSelectedListener(new OnItemSelectedListener() {
                                    @Override
                                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                        if (!spinnerhelpdesh.getSelectedItem().toString().equalsIgnoreCase("Select City")) {
                                            // Example: spinner position 3 is list element 2,
                                            // because the placeholder takes position 0.
                                            CityID = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentId();
                                            ConstantData.loginuser.CITYCONSTANT = departmentSuccessArrayData.getListofdepartments().get(position - 1).getSIDepartmentName();
                                            // Saves the user data with the new CITYCONSTANT, which
                                            // the next startupprocess uses to preselect the city.
                                            ConstantData.setUserData(getApplicationContext());
                                        }
                                    }

                                    @Override
                                    public void onNothingSelected(AdapterView<?> parent) {
                                    }
                                });
                            }
                            // Closed in both branches, including a reply that had no list.
                            stopprogressdialog();
                        }
                    });
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // On a malformed reply the spinner keeps its old adapter; only the progress
                    // dialog is closed, and that happens on the UI thread.
                    AreaMaster.this.runOnUiThread(new Runnable() {
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        }.start();
    }

    /**
     * Selects the first item whose text equals name exactly, case included. When nothing matches
     * or name is null, the selection is left as it was.
     */
    public void SetSpinnerByIDName(Spinner spinner, String name) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(name)) {
                spinner.setSelection(i);
                break;
            }
        }
    }
}
