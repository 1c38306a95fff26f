/*
 * Shows the exam tips for one scheduled exam subject, whose id is read from the launching intent.
 * onCreate builds a progress dialog and a full wake lock, wires the back, menu and tab handlers,
 * and then calls startupprocess. startupprocess checks the network, requests "ExamTips" data on a
 * worker thread, wraps the JSON under a key so Gson can map it onto a list holder, and posts a new
 * list adapter to the UI thread. A tab change here, or a SWITCHTAB result from a child screen,
 * ends this activity with SWITCHTAB as its result.
 */
package com.solvirix.login.Examination;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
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
import com.solvirix.login.GSONData.ListOfUpcomingTips;
import com.solvirix.login.GSONData.ListSuccessOfUpcomingTips;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Upcoming_Tips extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel,maintopicname;
    ImageView buttonhome;
    ImageView buttonmenu;
    /**
     * Wraps the layout's android.R.id.tabhost; its listener finishes this screen on any tab change
     * instead of switching tabs here.
     */
    ITab mTabHost;

    /**
     * pm and wakeLock are shared by startprogressdialog, which acquires the lock when it is not
     * held, and stopprogressdialog, which releases it when it is held.
     */
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;


    Context finalcontext;
    /**
     * Set from the intent extras in onCreate, before startupprocess sends it as the subject id.
     */
    String EXAMSCHEDULESUBID;

    /**
     * Assigned on the worker thread; the UI thread receives only the list extracted from it.
     */
    private ListSuccessOfUpcomingTips upcomingTipsArrayData;
    private ListView upcomingtipslist;
    /**
     * A fresh adapter is created for every load result, empty or not.
     */
    private ExaminationUpcomingTipsRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.examination_upcoming_tips);

        // Stores this screen's name in a shared static field.
        ConstantData.WHICHSCREENOPEN="Examination_Upcoming_Tips";


        ConstantData.addIntoBackend(Examination_Upcoming_Tips.this,512,5);


        // Gives the Runnables below the activity as context for building the adapter.
        finalcontext=Examination_Upcoming_Tips.this;


        /*turn off sleep mode*/
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is released by the stopprogressdialog call a few lines below and taken again
        // by startprogressdialog while tips load.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull= new Dialog(Examination_Upcoming_Tips.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // This feature request must come before setContentView, or the platform rejects it.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // While loading, the back key cannot close this dialog.
        progressbarfull.setCancelable(false);
        // Dismissing a dialog that was never shown is harmless here; this call's effect is
        // releasing the wake lock taken above.
        stopprogressdialog();

        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("UPCOMING TIPS");


        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);



        Intent in=getIntent();
        Bundle b= in.getExtras();

        // Launchers must supply EXAMSCHEDULESUBID, which identifies the subject whose tips are
        // fetched.
        EXAMSCHEDULESUBID=b.getString("EXAMSCHEDULESUBID");

        mTabHost    = new ITab ( Examination_Upcoming_Tips.this, (TabHost) findViewById(android.R.id.tabhost),null,0);

        mTabHost.SetOnTabChange ( new TabChange (){

            @Override
            public void onTabChange ( int index ) {
                Log.i("index", index+"");
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });
        buttonback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // No result is set, so the caller receives RESULT_CANCELED.
                Examination_Upcoming_Tips.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // MenuHome is started for a result with request code CLOSEACTIVITY; a SWITCHTAB
                // reply closes this screen in onActivityResult.
                Intent mapplink=new Intent(Examination_Upcoming_Tips.this,MenuHome.class);
                mapplink.putExtra("BACK", "Yes");
                startActivityForResult(mapplink, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        upcomingtipslist = (ListView)findViewById(R.id.listUpcomingTips);



        // Called after the list view lookup because the UI-thread callback sets that view's
        // adapter.
        startupprocess();

    }




    /**
     * Acquiring only when the lock is not held keeps the reference count at one, so the single
     * release in stopprogressdialog frees the lock. Exceptions from dismiss and show are ignored.
     */
    public void startprogressdialog(){
        if (!wakeLock.isHeld())
            wakeLock.acquire();
        try
        {
            progressbarfull.dismiss();
        }
        catch (Exception e) {
        }
        try
        {
            progressbarfull.show();
        }
        catch (Exception e) {
        }
    }

    /**
     * The isHeld check prevents the RuntimeException that releasing an unheld wake lock throws;
     * other failures are printed.
     */
    public void stopprogressdialog(){

        if(progressbarfull!=null)
        {
            try
            {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

    }



    /**
     * When offline, this shows a message and leaves the list empty with no retry. When online, the
     * network call runs on a separate thread, because the main thread may not do network I/O.
     */
    public void startupprocess()
    {
        /*check internet connection*/
        if(!ConstantData.isNetworkAvailable(Examination_Upcoming_Tips.this))
        {
            dialogboxshow("Message","Please check your internet connection",Examination_Upcoming_Tips.this);
        }
        else
        {
            startprogressdialog();

            new Thread(new Runnable() {
                @Override
                public void run() {


                    try
                    {
                        UserFunctions userFunction = new UserFunctions();
                        // "ExamTips" is the request type passed to the shared request method,
                        // which also serves syllabus requests.
                        String src = userFunction.examinationExamAndSyllabusTipsAndExamPaperSetString("ExamTips",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,EXAMSCHEDULESUBID);
                        Log.d("final json value",src.toString());


                        // The response is assumed to be a bare array; for example, [{...}] becomes
                        // {"listofupcomingtips":[{...}]}, matching the holder's list property.
                        String strtemp = "{\"listofupcomingtips\":"+src+"}";

                        Log.d("final json value temp",strtemp.toString());

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Restricts Gson to @Expose fields; all other model fields stay at their
                        // defaults.
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                        Gson gson = gsonBuilder.create();
                        upcomingTipsArrayData = gson.fromJson(strtemp,ListSuccessOfUpcomingTips.class);

                        // A null list, such as one parsed from a JSON null value, takes the else
                        // branch and shows no rows.
                        if (upcomingTipsArrayData.getListofupcomingtips() != null)
                        {
                            List<ListOfUpcomingTips> upcomingtipslistitem = upcomingTipsArrayData.getListofupcomingtips();


                            // The dialog dismissal and adapter change happen on the UI thread,
                            // because views cannot be changed from the worker thread.
                            runOnUiThread(new Runnable(){
                                public void run(){


                                    stopprogressdialog();
                                    listaddpter = new ExaminationUpcomingTipsRowAdapter(finalcontext, upcomingtipslistitem);


                                    upcomingtipslist.setAdapter(listaddpter);

                                    // Both branches only log; unlike the syllabus screen, no title
                                    // is taken from the first item.
                                    if(upcomingtipslistitem.size()==0)
                                    {

                                        Log.d("status","no datasss ...");
                                    }                                    else
                                    {
                                        Log.d("status","data ...");
                                    }

                                }
                            });


                        }
                        else
                        {
                            // Assigning an adapter over an empty list clears rows from any earlier
                            // load.
                            List<ListOfUpcomingTips> upcomingtipslistitem = new ArrayList<ListOfUpcomingTips>();
                            runOnUiThread(new Runnable(){
                                public void run(){

                                    stopprogressdialog();

                                    listaddpter = new ExaminationUpcomingTipsRowAdapter(finalcontext, upcomingtipslistitem);


                                    upcomingtipslist.setAdapter(listaddpter);


                                }
                            });
                        }
                    }
                    catch (JsonSyntaxException e)
                    {
                        // On malformed JSON, the dialog closes and the wake lock is released, but
                        // the list keeps its earlier adapter.
                        e.printStackTrace();

                        runOnUiThread(new Runnable(){
                            public void run(){

                                stopprogressdialog();


                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * A new cancelable dialog is built on each call, with title and message from the
     * nodatadialogbox layout; the OK button dismisses it.
     */
    public void dialogboxshow(String title,String message,Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is =(TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is =(TextView)dialog.findViewById(R.id.message_is);

        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
				/*Close the dialog box*/
                dialog.dismiss();
            }
        });


        try {
            dialog.show();
        }
        catch (Exception e)
        {
            // If show fails, the exception is printed and the screen carries on.
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // SWITCHTAB from a child screen is passed up and this screen finishes; other results leave
        // it open, and super is called either way.
        if(resultCode == ConstantData.SWITCHTAB)
        {
            /*close this activity now*/
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
