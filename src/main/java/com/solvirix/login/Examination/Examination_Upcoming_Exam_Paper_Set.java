/*
 * Shows the exam paper sets for one exam-schedule subject, whose id arrives in the launching
 * Intent's EXAMSCHEDULESUBID extra. onCreate builds the spinner dialog and a screen-on wake lock,
 * wires the back, menu and tab controls, then calls startupprocess. startupprocess checks the
 * network, fetches the JSON on a worker thread, wraps and parses it with Gson, and hands the list
 * to ExaminationUpcomingPaperSetRowAdapter on the UI thread. startprogressdialog and
 * stopprogressdialog raise and lower the spinner and the wake lock together, so the lock is held
 * while a fetch is in flight. A SWITCHTAB result, from the tab bar or from MenuHome, is passed
 * back to the caller and ends this screen.
 */
package com.solvirix.login.Examination;

import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.solvirix.login.GSONData.ListSuccessOfUpcomingPaperSet;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Upcoming_Exam_Paper_Set extends AppCompatActivity{
    ITab mTabHost;

    Context finalcontext;
    ProgressDialog pDialog;
    @SuppressWarnings("deprecation")
    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;
    /**
     * This full-screen spinner is built once in onCreate and reused for every fetch.
     */
    private Dialog progressbarfull;
    /**
     * This is the one id that onCreateDialog turns into a dialog.
     */
    public final int progress_bar_type = 0;
    private ExaminationUpcomingPaperSetRowAdapter listaddpter;

    /**
     * Written on the worker thread in startupprocess before the list is posted to the UI thread.
     */
    private ListSuccessOfUpcomingPaperSet upcomingPaperSetArrayData;

    private ListView upcomingpapersetlist;

    TextView maintopicname,buttoncancel;

    LinearLayout buttonback;
    ImageView buttonmenu;
    ImageView buttonhome;
    /**
     * Read from the launching Intent before startupprocess starts, then sent with the
     * ExamPaperSets request from the worker thread.
     */
    String EXAMSCHEDULESUBID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.examination_upcoming_paperset);

        // The name is stored in a static ConstantData field that other screens share, and
        // addIntoBackend is called with these codes as given.
        ConstantData.WHICHSCREENOPEN = "Examination_Upcoming_Exam_Paper_Set";
        ConstantData.addIntoBackend(this, 514, 5);

        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // The dialog is transparent, has no title, does not dim the screen and cannot be
        // cancelled, so the spinner overlays the screen and Back cannot remove it while a request
        // runs.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // This first stop runs before any fetch and releases the lock; startprogressdialog takes
        // it again for the request.
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("EXAM PAPER SET");

        buttonback= (LinearLayout) findViewById(R.id.buttonback);
        buttonmenu= (ImageView) findViewById(R.id.buttonmenu);

         //Get Subject Details
        Bundle bb = getIntent().getExtras();
        // getExtras() is used without a null check, so this screen must be started with an Intent
        // that carries extras.
        EXAMSCHEDULESUBID = bb.getString("EXAMSCHEDULESUBID");

        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null,0);

        // Any tab tap, whatever its index, returns SWITCHTAB to the caller and closes this screen
        // instead of switching tabs here.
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

                // MenuHome is started for a result, so a SWITCHTAB answer from it reaches
                // onActivityResult below.
                Intent i = new Intent(Examination_Upcoming_Exam_Paper_Set.this,MenuHome.class);
                i.putExtra("BACK","Yes");
                startActivityForResult(i,ConstantData.CLOSEACTIVITY);

                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        upcomingpapersetlist = (ListView) findViewById(R.id.listUpcomingPaperSet);

        startupprocess();

    }

    public void startprogressdialog() {
        // The wake lock is taken only if it is not already held. The spinner is then dismissed and
        // shown again, and any exception from either window call is ignored so the fetch still
        // goes ahead.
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
                // isHeld guards release because releasing a wake lock that is not held throws.
                // With the guard, this method can run repeatedly, as it does from onCreate and
                // from every fetch outcome.
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }

    public void startupprocess() {
        // With no network the message dialog is the only result: no spinner, no request, and the
        // list gets no adapter.
        if (!ConstantData.isNetworkAvailable(Examination_Upcoming_Exam_Paper_Set.this)) {
            dialogboxshow("Message",
                    "Please check your internet connection",Examination_Upcoming_Exam_Paper_Set.this);
        } else {
            startprogressdialog();
            // The request runs off the main thread because Android rejects network calls there,
            // and each view change is posted back with runOnUiThread.
            Thread t1 = new Thread(new Runnable() {
                public void run() {
                    try {
                        UserFunctions userFunction = new UserFunctions();
                        String Strjson =  userFunction.examinationExamAndSyllabusTipsAndExamPaperSetString("ExamPaperSets",ConstantData.loginuser.UserID,
                                ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,EXAMSCHEDULESUBID);

                        Log.d("final json value", Strjson.toString());

                        // The bare response is wrapped so Gson can map it to a named field; for
                        // example, [{...},{...}] becomes {"listofupcomingpaperset":[{...},{...}]}.
                        String Strjsontemp = "{\"listofupcomingpaperset\":" + Strjson + "}";

                        Log.d("final json value temp", Strjsontemp);

                        // Only fields marked @Expose in the GSON data classes are filled.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        upcomingPaperSetArrayData = gson.fromJson(Strjsontemp, ListSuccessOfUpcomingPaperSet.class);

                        // A response of null becomes {"listofupcomingpaperset":null}, which leaves
                        // the getter returning null. That case goes to the else branch, which
                        // shows an empty list.
                        if(upcomingPaperSetArrayData.getListofupcomingpaperset() != null) {

                            final List listofupcomingpaperset = upcomingPaperSetArrayData.getListofupcomingpaperset();


                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    stopprogressdialog();
                                    listaddpter = new ExaminationUpcomingPaperSetRowAdapter(finalcontext,
                                            listofupcomingpaperset);
                                    upcomingpapersetlist.setAdapter(listaddpter);
                                    // An empty result only logs here; the adapter is still set, so
                                    // any earlier rows are replaced.
                                    if (listofupcomingpaperset.size() == 0) {
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        Log.d("status", "data ...");
                                    }
                                }
                            });

                        }else {

                            final List listofupcomingpaperset = new ArrayList<>();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    stopprogressdialog();
                                    listaddpter = new ExaminationUpcomingPaperSetRowAdapter(finalcontext,
                                            listofupcomingpaperset);
                                    upcomingpapersetlist.setAdapter(listaddpter);
                                }
                            });

                        }

                    } catch (JsonSyntaxException e) {
                        // Malformed JSON only hides the spinner and releases the wake lock, and
                        // the list keeps whatever adapter it already had.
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

    @Override
    protected Dialog onCreateDialog(int id) {
        // The framework calls this for showDialog(id). Id 0 builds a non-cancelable horizontal bar
        // from 0 to 100, and any other id returns null, so no dialog appears.
        switch (id) {
            case progress_bar_type:
                pDialog = new ProgressDialog(this);
                pDialog.setMessage("Downloading file. Please wait...");
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                pDialog.setCancelable(false);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }

    void dialogboxshow(String title, String message,Context context) {
        // The message appears only while ConstantData.CURRENTTAB is 0; on any other tab this call
        // does nothing.
        if(ConstantData.CURRENTTAB == 0) {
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
            try{
                dialog.show();
            }catch (Exception e){
                e.printStackTrace();
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A SWITCHTAB from MenuHome is passed on to this screen's caller, so the result moves up
        // through each screen that was started for a result.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);

    }
}
