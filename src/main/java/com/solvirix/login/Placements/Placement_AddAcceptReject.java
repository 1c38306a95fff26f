/*
 * Activity that loads rejection types from the server into a spinner and submits the chosen type
 * with a remark for the student company detail id passed in the launching intent. onCreate builds
 * the progress dialog and wake lock, wires the back, menu and tab controls, and then calls
 * resetspinnerrejection. Each network call runs on a new background thread and posts its result
 * back through runOnUiThread, between startprogressdialog and stopprogressdialog, which also
 * acquire and release the wake lock. RejectionTypeID is set by the spinner listener and read by
 * submitaddacceptreject. On success the activity sets result code 152 and finishes when the
 * dialog's OK is pressed. A tab switch passes ConstantData.SWITCHTAB up to the caller through
 * setResult and finish.
 */
package com.solvirix.login.Placements;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.solvirix.login.GSONData.ListOfPlacementAddAcceptRejection;
import com.solvirix.login.GSONData.ListSuccessOfPlacementAddAcceptRejection;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Placement_AddAcceptReject extends AppCompatActivity {

    LinearLayout buttonback;
    ImageView buttonmenu;
    TextView maintopicname;
    Context finalcontext;
    ITab mTabHost;
    Button buttonsubmit;
    Spinner spinnerrejection;
    EditText editremark;
    /**
     * Read from the launching intent's extras in onCreate, which throws if the intent carries no
     * extras bundle.
     */
    String STUDENTCOMPANYDETAILID;
    /**
     * Starts empty and is only changed by the spinner listener after the rejection list has
     * loaded, so a submit sent before then carries the empty value.
     */
    String RejectionTypeID="";

    /**
     * Written by the loader thread, then read on the UI thread when the spinner is rebuilt and by
     * the selection listener, which indexes its list by spinner position.
     */
    private ListSuccessOfPlacementAddAcceptRejection rejectionSuccessArrayData;
    private PowerManager pm;
    /**
     * Full wake lock that keeps the screen on while a request's progress dialog is showing.
     */
    private  PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.placement_addacceptreject);
        ConstantData.WHICHSCREENOPEN = "Placement_AddAcceptReject";
        ConstantData.addIntoBackend(this, 711, 7);

        finalcontext = Placement_AddAcceptReject.this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(2);
        // Back press cannot close it, so only stopprogressdialog removes it.
        progressbarfull.setCancelable(false);
        // Dismissing right after building also releases the wake lock taken above, so the
        // screen-on lock is dropped until a request starts; startprogressdialog acquires it again.
        stopprogressdialog();


        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("AddAcceptRejection");

        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);


        // code for tab change
        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
        // Any tab selection closes this screen and reports SWITCHTAB so the caller can change tabs
        // as well.
        mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index", index + "");
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });
        // end code for tab change

        buttonback.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Placement_AddAcceptReject.this.finish();
            }
        });
        buttonmenu.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Placement_AddAcceptReject.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // If the menu screen returns SWITCHTAB, onActivityResult finishes this screen too.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                Placement_AddAcceptReject.this.overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);

            }
        });


        Bundle bundle = getIntent().getExtras();
        STUDENTCOMPANYDETAILID = bundle.getString("STUDENTCOMPANYDETAILID");

        spinnerrejection = (Spinner)findViewById(R.id.spinnerrejection);
        editremark = (EditText) findViewById(R.id.editremark);
        buttonsubmit = (Button) findViewById(R.id.buttonsubmit);


        String currentdate = "Select Rejection";
        // placeholder entry until the rejection values are loaded
        List<String> spinnerArray =  new ArrayList<String>();
        spinnerArray.add(currentdate);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, spinnerArray);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // No selection listener exists yet, so picking the prompt item leaves RejectionTypeID
        // empty.
        spinnerrejection.setAdapter(adapter);


        buttonsubmit.setOnClickListener(new View.OnClickListener()  {
            @Override
            public void onClick(View v) {
                // Only the detail id is passed; the remark and rejection type are read inside
                // submitaddacceptreject.
                submitaddacceptreject(STUDENTCOMPANYDETAILID);
            }
        });


        // Runs last in onCreate because its callback writes to the spinner and the dialogs built
        // above.
        resetspinnerrejection();

    }

    /**
     * Dismisses before showing so repeated calls leave a single visible dialog. Both calls swallow
     * exceptions, and the lock is acquired only when not held, so acquisitions do not stack.
     */
    public void startprogressdialog()
    {
        try {
            progressbarfull.dismiss();
        }catch (Exception e){}
        try {
            progressbarfull.show();
        }catch (Exception e){}
        if (!wakeLock.isHeld())
        {
            wakeLock.acquire();
        }
    }
    /**
     * Releases the lock only if it is held, so a second call does nothing; if dismiss throws, the
     * release is skipped.
     */
    public void stopprogressdialog()
    {
        if(progressbarfull!=null)
        {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fetches rejection types on a worker thread. With no network it only shows a message, and the
     * spinner keeps its prompt entry.
     */
    public void resetspinnerrejection()
    {
        if(!ConstantData.isNetworkAvailable(Placement_AddAcceptReject.this))
        {
            dialogboxshow("Message", "Please check your internet connection", Placement_AddAcceptReject.this);
        }
        else
        {
            startprogressdialog();
            new Thread() {
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();
                        // Blocking network call, which is why it runs off the UI thread.
                        final String json = userFunction.placementCommonString("GetRejectionValues", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType);
                        Log.d("final json 1 value", json.toString());
                        // Wraps the raw array response under the key listofaddacceptrejection so
                        // Gson can map it to the wrapper class; a response [a,b] becomes
                        // {"listofaddacceptrejection":[a,b]}.
                        String temp = "{\"listofaddacceptrejection\":" + json + "}";

                        Log.d("final json 1 value temp", temp);

                        // Only fields marked with @Expose are read; any other field keeps its
                        // default value.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        rejectionSuccessArrayData = gson.fromJson(temp, ListSuccessOfPlacementAddAcceptRejection.class);


                        // The spinner and adapter must be changed on the UI thread.
                        runOnUiThread(new Runnable() {
                            public void run() {

                                // A null list keeps the prompt entry and only closes the progress
                                // dialog.
                                if (rejectionSuccessArrayData.getListofaddacceptrejection() != null) {
                                    List<String> spinnerArray =  new ArrayList<String>();
                                    // Spinner item i is list entry i, and the new list has no
                                    // prompt, so the spinner's initial selection of position 0
                                    // sets RejectionTypeID to the first type.
                                    for (int i = 0; i < rejectionSuccessArrayData.getListofaddacceptrejection().size(); i++) {
                                        String companyname = rejectionSuccessArrayData.getListofaddacceptrejection().get(i).getStudentCompanyRejectionType();
                                        spinnerArray.add(companyname);
                                    }
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(finalcontext,
                                            android.R.layout.simple_spinner_item, spinnerArray);
                                    adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                                    spinnerrejection.setAdapter(adapter);

                                    spinnerrejection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Position indexes the same list the adapter was built
                                            // from, so position 2 gives the id of the third
                                            // rejection type.
                                            RejectionTypeID = rejectionSuccessArrayData.getListofaddacceptrejection().get(position).getStudentCompanyRejectionTypeId();

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> parent) {
                                        }
                                    });

                                }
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
     * Sends the rejection type, the remark text and the detail id on a worker thread, then shows a
     * success or retry dialog on the UI thread.
     */
    public void submitaddacceptreject(final String prStudentCompanyDetailId){

        if (!ConstantData.isNetworkAvailable(Placement_AddAcceptReject.this)) {
            dialogboxshow("Message","Please check your internet connection",Placement_AddAcceptReject.this);
        } else {
            startprogressdialog();
            new Thread() {
                public void run() {
                    Log.d("prStudentCompanyDetailId", prStudentCompanyDetailId+"");
                    UserFunctions userFunction = new UserFunctions();
                    // Sends the fixed flag "N" together with the shared RejectionTypeID as it
                    // stands when the thread runs.
                    final String json = userFunction.placementAddAcceptRejectString("AddAcceptReject", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, "N",RejectionTypeID,editremark.getText().toString(),prStudentCompanyDetailId);
                    Log.d("final json value", json.toString());

                    runOnUiThread(new Runnable() {
                        public void run() {
                            // Closes the progress dialog before either result dialog opens.
                            stopprogressdialog();

                            // Success requires the whole response to match this text, ignoring
                            // case; any other body, even the same data with extra spaces, counts
                            // as failure.
                            if (json.equalsIgnoreCase("[{\"IsUpdate\":1}]")) {
                                dialogboxshowokfinish("Message","Record updated successfully.",Placement_AddAcceptReject.this);
                                Intent returnintent = new Intent();
                                // Code 152 is set while the dialog is still open and reaches the
                                // caller when OK finishes the activity. If the dialog is cancelled
                                // with back, the screen stays open with that result already set.
                                setResult(152, returnintent);
                            } else {
                                dialogboxshow("Message","please try again.",Placement_AddAcceptReject.this);
                            }
                        }
                    });
                }
            }.start();
        }

    }

 /*
  * dialogboxshow function use to show custom alert message  if ok click only dismiss the dialog
  */
    public void dialogboxshow(final String title, final String message, final Context context) {
        // Cancelable, so back also closes it. Show is wrapped so a dialog raised after the window
        // is gone does not crash the app.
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
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        }catch (Exception e){e.printStackTrace();}
    }

    /*
      * dialogboxshowokfinish function use to show custom alert message, on ok click dismiss the dialog and finish the activity
      */
    public void dialogboxshowokfinish(final String title, final String messege, final Context cn) {
        // Uses the same layout as dialogboxshow, but OK also finishes the activity; cancelling
        // with back only closes the dialog.
        final Dialog dialog = new Dialog(cn);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView title_text = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView messege_title = (TextView) dialog.findViewById(R.id.message_is);
        Button button_ok = (Button) dialog.findViewById(R.id.okbutton);
        title_text.setText(title);
        messege_title.setText(messege);
        button_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                finish();
            }
        });
        try {
            dialog.show();
        }catch (Exception e){e.printStackTrace();}
    }
    // end code to show custom alert message


     /* use for this activity finsh when other activity finsh
	 */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Passes a tab switch from a child screen, such as the menu, up to this screen's caller;
        // other result codes are ignored here.
        if (resultCode == ConstantData.SWITCHTAB){
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
