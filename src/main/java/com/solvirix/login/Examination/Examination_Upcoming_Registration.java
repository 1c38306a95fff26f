/*
 * Lists a student's exam registration entries for one exam type and subject, using four ids from
 * the launching Intent. onCreate sets up the spinner dialog, a screen-on wake lock, and the back,
 * menu and tab controls, then calls startupprocess. startupprocess checks the network and fetches
 * the ExamRegistration response on a worker thread. A response that does not start with "[" is
 * swapped for an empty array, and the text is then wrapped into an object and parsed with Gson.
 * The resulting list goes to ExaminationRegistrationRowAdapter on the UI thread, while
 * startprogressdialog and stopprogressdialog keep the spinner and the wake lock in step.
 */
package com.solvirix.login.Examination;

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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfUpcomingRegistration;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Upcoming_Registration extends AppCompatActivity{
    ITab mTabHost;

    Context finalcontext;

    @SuppressWarnings("deprecation")
    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;
    /**
     * The spinner dialog is created once in onCreate and shown again for each fetch.
     */
    private Dialog progressbarfull;
    private ExaminationRegistrationRowAdapter listaddpter;

    /**
     * Filled on the worker thread before its list is posted to the UI thread.
     */
    private ListSuccessOfUpcomingRegistration upcomingRegistrationArrayData;

    private ListView upcomingExamlist;
    TextView maintopicname;
    LinearLayout buttonback;
    ImageView buttonmenu;
    /**
     * These ids are read from the Intent in onCreate and sent, together with the literal TRUE, in
     * the ExamRegistration request.
     */
    String EXAMTYPEID,ADMISSIONNO,STUDENTEXAMREQUESTID,SUBJECTID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examination_registration);

        ConstantData.WHICHSCREENOPEN = "Examination_Upcoming_Registration";
        // Stores this screen's name in the shared static ConstantData field and calls
        // addIntoBackend with these codes as given.
        ConstantData.addIntoBackend(this, 511, 5);

        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // This runs before any request: it hides the unshown spinner and drops the lock acquired a
        // few lines above. startprogressdialog takes the lock again once a fetch begins.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("EXAM REGISTRATION");

        buttonback= (LinearLayout) findViewById(R.id.buttonback);
        buttonmenu= (ImageView) findViewById(R.id.buttonmenu);

        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null,0);

        // Every tab tap returns SWITCHTAB and closes this screen, leaving the tab switch to the
        // caller.
        mTabHost.SetOnTabChange(new TabChange() {

            @Override
            public void onTabChange(int index) {
                Log.i("index", "" + index);
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // MenuHome is started for a result so that its SWITCHTAB answer arrives in
                // onActivityResult.
                Intent i = new Intent(Examination_Upcoming_Registration.this,MenuHome.class);
                i.putExtra("BACK","Yes");
                startActivityForResult(i,ConstantData.CLOSEACTIVITY);

                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        // getExtras() is not null-checked, so the launching Intent must carry extras; a missing
        // key just leaves that id null.
        Bundle bb = getIntent().getExtras();
        EXAMTYPEID = bb.getString("EXAMTYPEID");
        ADMISSIONNO = bb.getString("ADMISSIONNO");
        STUDENTEXAMREQUESTID = bb.getString("STUDENTEXAMREQUESTID");
        SUBJECTID = bb.getString("SUBJECTID");

        upcomingExamlist = (ListView) findViewById(R.id.listRegistration);

        startupprocess();
    }

    public void startprogressdialog() {
        // The lock is acquired only when it is not held, so repeated calls take it once.
        // Exceptions from dismiss and show are swallowed and do not stop the request.
        if (!wakeLock.isHeld())
            wakeLock.acquire();
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {

        }

        try {
            progressbarfull.show();
        } catch (Exception e) {

        }
    }

    public void stopprogressdialog() {

        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                // The isHeld check matters because releasing a lock that is not held throws. It
                // lets onCreate and every fetch outcome call this method safely in any order.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    public void startupprocess() {
        // Without a network only the message dialog shows; no request is made and no adapter is
        // set.
        if (!ConstantData.isNetworkAvailable(Examination_Upcoming_Registration.this)) {
            dialogboxshow("Message",
                    "Please check your internet connection",Examination_Upcoming_Registration.this);
        } else {
            startprogressdialog();
            // Network work must stay off the main thread, so it runs here and posts view changes
            // with runOnUiThread.
            Thread t1 = new Thread(new Runnable() {
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();
                        String Strjson =  userFunction.examinationRegistrationString("ExamRegistration",ConstantData.loginuser.UserID,
                                ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,EXAMTYPEID,ADMISSIONNO,SUBJECTID,"TRUE",STUDENTEXAMREQUESTID);

                        Log.d("final json value", Strjson.toString());

                        // Any body that does not start with "[" is forced to an empty array; for
                        // example, {"error":1} becomes [], and the screen shows an empty list
                        // instead of failing to parse. A leading space also fails this check.
                        if (!Strjson.startsWith("[")) {
                            // Response is not a JSON array
                            Strjson = "[]";
                        }

                        // For example, [{...}] becomes {"listofupcomingregistration":[{...}]}, so
                        // Gson can fill the wrapper's named field.
                        String Strjsontemp = "{\"listofupcomingregistration\":" + Strjson + "}";
                        Log.d("final json value temp", Strjsontemp);

                        // Gson fills only fields annotated with @Expose.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        upcomingRegistrationArrayData = gson.fromJson(Strjsontemp, ListSuccessOfUpcomingRegistration.class);

                        // After the "[" check the wrapped value is an array, which Gson turns into
                        // a list; the else branch still shows an empty list if the getter returns
                        // null.
                        if(upcomingRegistrationArrayData.getListofupcomingregistration() != null) {

                            final List listofupcomingregistration = upcomingRegistrationArrayData.getListofupcomingregistration();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    stopprogressdialog();
                                    listaddpter = new ExaminationRegistrationRowAdapter(finalcontext,
                                            listofupcomingregistration);
                                    upcomingExamlist.setAdapter(listaddpter);
                                    // An empty list only logs; the adapter is set either way, so
                                    // earlier rows are replaced.
                                    if (listofupcomingregistration.size() == 0) {
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        Log.d("status", "data ...");
                                    }
                                }
                            });

                        }else {

                            final List listofupcomingregistration= new ArrayList<>();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    stopprogressdialog();
                                    listaddpter = new ExaminationRegistrationRowAdapter(finalcontext,
                                            listofupcomingregistration);
                                    upcomingExamlist.setAdapter(listaddpter);
                                }
                            });

                        }

                    } catch (JsonSyntaxException e) {
                        // A parse failure only hides the spinner and releases the lock, leaving
                        // any earlier adapter in place.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                stopprogressdialog();
                            }
                        });
                    }
                }
            });
            t1.start();
        }
    }

    /**
     * The message is shown whichever tab is current, and the OK button or Back closes it.
     */
    public void dialogboxshow(String title, String message,Context context) {
        final Dialog dialog = new Dialog(context);

        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is = (TextView) dialog
                .findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog
                .findViewById(R.id.message_is);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB answer from MenuHome is forwarded to this screen's caller before this screen
        // finishes.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }
}
