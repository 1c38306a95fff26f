/*
 * Provides a form for adding an academic project, with fields for degree, semester,
 * specialization, title, institute name, institute type and department. On creation it fetches the
 * "BindUGDegree" list on a worker thread, fills the degree spinner and keeps the chosen entry's
 * qualification id. Submit sends the form through AccademicAddProjectString on a worker thread and
 * reports success or failure in a message dialog without leaving the screen. A tab change, or a
 * SWITCHTAB reply from the menu, sets a SWITCHTAB result and finishes, so the calling list screen
 * can switch tabs. The progress dialog and the wake lock are paired the same way as in the list
 * screen.
 */
package com.solvirix.login.Academic;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfAcademicBindUGDegree;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Academic_Project_Add extends AppCompatActivity{

    TextView maintopicname;
    ImageView buttonmenu,buttonhome;
    TextView buttoncancel;
    LinearLayout buttonback;
    Context finalcontext;

    Spinner spinnerundergraduate,spinnerinstitutetype,spinnersemesteryear;
    Button Submit;
    EditText EditTextSpecialization,EditTextProjectTitle,EditTextinstitutename,EditTextDepartment;

    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;

    /**
     * Degree list from the last BindUGDegree response; the degree spinner's positions index into
     * this list.
     */
    private ListSuccessOfAcademicBindUGDegree requestSuccessArrayData;
    /**
     * Stays null until a degree row is selected after the list has loaded, and submitaddproject
     * sends whatever it holds.
     */
    String QualificationID;

    /**
     * Labels for the institute type spinner, kept in the same order as InstituteTypeValue because
     * the selected position indexes both arrays. Example: picking Research at position 2 sends
     * "R", and the placeholder sends "0".
     */
    String[] InstituteType = {
            "Please Select",
            "Academic",
            "Research",
            "Industry"
    };
    String[] InstituteTypeValue = {
            "0",
            "A",
            "R",
            "I"
    };

    /**
     * Same pairing for semesters: position 0 is the placeholder and sends "0", and position n
     * sends "n", so picking 5 sends "5".
     */
    String[] Semester = {
            "Select Semester",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8"
    };
    String[] SemesterValue = {
            "0",
            "1",
            "2",
            "3",
            "4",
            "5",
            "6",
            "7",
            "8"
    };
    /**
     * Tab bar for this screen; any tab change closes the form with a SWITCHTAB result.
     */
    ITab mTabHost;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.academic_project_add);

        ConstantData.WHICHSCREENOPEN = "Academic_Project_Add";
        ConstantData.addIntoBackend(this,102,10);

        finalcontext = this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // The wake lock acquired just above is released here at once, so it is held only while a
        // request runs.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("ADD");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        // Home and cancel are hidden; apart from the menu, the ways out are back and the tab bar.
        buttonhome.setVisibility(View.INVISIBLE);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttoncancel  = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 1);
        // Calling setResult before finish makes the calling Academic_Project receive SWITCHTAB in
        // onActivityResult and switch its own tab.
        mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index",""+index);
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        // Back leaves without setting a result, so the caller only reloads through its onResume.
        buttonback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent gotohome = new Intent(Academic_Project_Add.this,
                        MenuHome.class);
                gotohome.putExtra("BACK", "Yes");
                startActivityForResult(gotohome, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

            }
        });

        spinnerundergraduate = (Spinner)findViewById(R.id.spinnerundergraduate);
        spinnerinstitutetype = (Spinner)findViewById(R.id.spinnerinstitutetype);
        spinnersemesteryear = (Spinner)findViewById(R.id.spinnersemesteryear);
        Submit = (Button)findViewById(R.id.Submit);
        EditTextSpecialization = (EditText)findViewById(R.id.EditTextSpecialization);
        EditTextProjectTitle = (EditText)findViewById(R.id.EditTextProjectTitle);
        EditTextinstitutename = (EditText)findViewById(R.id.EditTextinstitutename);
        EditTextDepartment = (EditText)findViewById(R.id.EditTextDepartment);

        // Placeholder entry until resetspinnerdegree replaces the adapter with the server list. If
        // loading fails, this single entry stays and no qualification id is picked.
        List<String> SpinnerArrayunder = new ArrayList<String>();
        SpinnerArrayunder.add("Select Degree");
        ArrayAdapter<String> adapterunder = new ArrayAdapter<String>(Academic_Project_Add.this, R.layout.simple_spinner_item, SpinnerArrayunder);
        adapterunder.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerundergraduate.setAdapter(adapterunder);

        // Entries are added in array order so spinner positions line up with InstituteTypeValue.
        List<String> SpinnerArrayins = new ArrayList<String>();
        SpinnerArrayins.add(InstituteType[0]);
        SpinnerArrayins.add(InstituteType[1]);
        SpinnerArrayins.add(InstituteType[2]);
        SpinnerArrayins.add(InstituteType[3]);
        ArrayAdapter<String> adapterins = new ArrayAdapter<String>(Academic_Project_Add.this, R.layout.simple_spinner_item, SpinnerArrayins);
        adapterins.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnerinstitutetype.setAdapter(adapterins);

        // Entries are added in array order so spinner positions line up with SemesterValue.
        List<String> SpinnerArraysemester = new ArrayList<String>();
        SpinnerArraysemester.add(Semester[0]);
        SpinnerArraysemester.add(Semester[1]);
        SpinnerArraysemester.add(Semester[2]);
        SpinnerArraysemester.add(Semester[3]);
        SpinnerArraysemester.add(Semester[4]);
        SpinnerArraysemester.add(Semester[5]);
        SpinnerArraysemester.add(Semester[6]);
        SpinnerArraysemester.add(Semester[7]);
        SpinnerArraysemester.add(Semester[8]);
        ArrayAdapter<String> adaptersemester = new ArrayAdapter<String>(Academic_Project_Add.this, R.layout.simple_spinner_item, SpinnerArraysemester);
        adaptersemester.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinnersemesteryear.setAdapter(adaptersemester);

        Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // getCurrentFocus can be null when nothing has focus; the resulting exception is
                // caught here so the submit still runs.
                try {
                    hideSoftKeyboard(getCurrentFocus());
                }
                catch (Exception es){
                    es.printStackTrace();
                }

                submitaddproject();

            }
        });

        // The degree list is loaded once per creation, not on resume.
        resetspinnerdegree();

    }

    /**
     * Reacquires the wake lock released by stopprogressdialog. Dismissing first keeps the dialog
     * from stacking, and failures to show it are ignored.
     */
    public void startprogressdialog() {
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
        try {
            progressbarfull.dismiss();
        }
        catch (Exception es){
        }
        try {
            progressbarfull.show();
        }
        catch (Exception es){
        }
    }

    public void stopprogressdialog() {
        if(progressbarfull!=null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
            catch (Exception es){
                es.printStackTrace();
            }
        }
    }

    /**
     * When offline, the request is skipped and only a message is shown. The response array is
     * wrapped as {"listofacademicbindugdegree": ...} for Gson, the same way the project list is
     * wrapped.
     */
    public void resetspinnerdegree(){

        if (!ConstantData.isNetworkAvailable(Academic_Project_Add.this)) {
            dialogboxshow("Message", "Please check your internet connection",Academic_Project_Add.this);
        } else {
            startprogressdialog();
            new Thread() {

                @Override
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();

                        String json;

                        json = userFunction.AccademicCommonString("BindUGDegree", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                        Log.d("final json value", json.toString());
                        String finaltempjson = "{\"listofacademicbindugdegree\":" + json+"}";
                        Log.d("final json value temp", finaltempjson);

                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        requestSuccessArrayData = gson.fromJson(finaltempjson, ListSuccessOfAcademicBindUGDegree.class);

                        // Spinner updates run on the UI thread; a null list leaves the placeholder
                        // spinner as it is.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                                if (requestSuccessArrayData.getListofacademicbindugdegree()!=null) {
                                    List<String> SpinnerArrayser = new ArrayList<String>();

                                    // Labels are added in response order, so spinner position i
                                    // maps to entry i of the same list in the listener below.
                                    for (int i=0;i<requestSuccessArrayData.getListofacademicbindugdegree().size();i++){
                                        SpinnerArrayser.add(requestSuccessArrayData.getListofacademicbindugdegree().get(i).getQulificationDetail());
                                    }
                                    ArrayAdapter<String> adapterser = new ArrayAdapter<String>(finalcontext, R.layout.simple_spinner_item, SpinnerArrayser);
                                    adapterser.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                                    spinnerundergraduate.setAdapter(adapterser);

                                    spinnerundergraduate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Example: choosing the third label stores the
                                            // QualificationID of the third entry in the response.
                                            QualificationID = requestSuccessArrayData.getListofacademicbindugdegree().get(position).getQualificationID();
                                        }
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });
                                }
                            }
                        });
                    } catch (JsonSyntaxException es) {
                        // Malformed JSON only hides the dialog, and the placeholder spinner stays.
                        es.printStackTrace();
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
     * Field texts and spinner positions are read when the worker thread runs. Each spinner
     * position indexes its value array, and nothing is checked here, so placeholder selections go
     * out as "0".
     */
    public void submitaddproject(){

        if (!ConstantData.isNetworkAvailable(Academic_Project_Add.this)) {
            dialogboxshow("Message", "Please check your internet connection",Academic_Project_Add.this);
        } else {
            startprogressdialog();
            new Thread() {

                @Override
                public void run() {
                        UserFunctions userFunction = new UserFunctions();

                        final String json;

                        // After the login fields, the arguments are, in order: qualification id,
                        // semester value, specialization, title, institute name, institute type
                        // value and department.
                        json = userFunction.AccademicAddProjectString
                                ("AddProject", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,
                                        QualificationID,SemesterValue[spinnersemesteryear.getSelectedItemPosition()],EditTextSpecialization.getText().toString(),EditTextProjectTitle.getText().toString(),
                                        EditTextinstitutename.getText().toString(),InstituteTypeValue[spinnerinstitutetype.getSelectedItemPosition()],EditTextDepartment.getText().toString());

                        Log.d("final json value", json.toString());

                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                                // Success is recognised only when the whole response equals
                                // [{"IsInserted":1}], ignoring case. Any other text, including
                                // extra spaces, shows the failure message, and the form stays open
                                // either way.
                                if (json.equalsIgnoreCase("[{\"IsInserted\":1}]")) {
                                    dialogboxshow("Message", "Your project saved successfully.",Academic_Project_Add.this);
                                } else {
                                    dialogboxshow("Message", "Your project not saved successfully.",Academic_Project_Add.this);
                                }
                            }
                        });

                }
            }.start();
        }
    }

    /**
     * Same cancelable message dialog with a single OK button as in the list screen.
     */
    public void dialogboxshow(String title,String message,Context context){
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        message_is.setText(message);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        okbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB reply from the menu is passed up to the caller the same way a tab change
        // here is.
        if(resultCode==ConstantData.SWITCHTAB){
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Throws if view is null; the Submit handler catches that exception.
     */
    public void hideSoftKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
