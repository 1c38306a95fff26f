/*
 * Shows the upcoming syllabus for one scheduled exam subject, whose id comes from the launching
 * intent's extras. onCreate sets up the screen, a non-cancelable progress dialog and a screen wake
 * lock, and wires the back, menu and tab handlers; it then calls startupprocess. startupprocess
 * checks the network, fetches JSON on a background thread, wraps it under a key so Gson can map it
 * onto a list holder, and hands the list to the UI thread for the adapter and title. Leaving
 * through a tab, or through a child screen that reports a tab switch, sets ConstantData.SWITCHTAB
 * as this activity's result.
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
import com.solvirix.login.GSONData.ListSuccessOfUpcomingSyllabus;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Examination_Upcoming_Syllabus extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel,maintopicname;
    ImageView buttonhome;
    ImageView buttonmenu;





    /**
     * Tab bar wrapper built over the layout's android.R.id.tabhost; its change listener closes
     * this screen rather than switching tabs in place.
     */
    ITab mTabHost;

    /**
     * pm and wakeLock pair with progressbarfull: startprogressdialog shows the dialog and takes
     * the lock, and stopprogressdialog dismisses the dialog and releases the lock.
     */
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;


    Context finalcontext;
    /**
     * Read from the intent in onCreate before startupprocess runs, then sent as the last argument
     * of the fetch request.
     */
    String EXAMSCHEDULESUBID;

    /**
     * Written on the background thread by the Gson parse; only the list pulled from it is passed
     * to the UI thread.
     */
    private ListSuccessOfUpcomingSyllabus upcomingSyllabusArrayData;
    private ListView upcomingsyllabuslist;
    /**
     * Replaced by a new adapter on every load, including the empty-result branch.
     */
    private ExaminationUpcomingSyllabusRowAdapter listaddpter;
    /**
     * Filled with the syllabus text of the first returned item only.
     */
    TextView textTitleSyllabus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.examination_upcoming_syllabus);

        // Records this screen's name in a shared static field.
        ConstantData.WHICHSCREENOPEN="Examination_Upcoming_Syllabus";


        ConstantData.addIntoBackend(Examination_Upcoming_Syllabus.this,513,5);


        // Kept in a field so the nested Runnables can build the adapter with the activity as
        // context.
        finalcontext=Examination_Upcoming_Syllabus.this;

        /*turn off sleep mode*/
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is held from creation until the first call of stopprogressdialog, which
        // releases it; startprogressdialog takes it again for each load.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull= new Dialog(Examination_Upcoming_Syllabus.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature comes before setContentView, because the platform requires window
        // features to be requested before content is set.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the back key cannot dismiss the dialog while a load is running.
        progressbarfull.setCancelable(false);
        // Called right after building the dialog, this releases the wake lock just taken; the
        // later load takes it again in startprogressdialog.
        stopprogressdialog();


        maintopicname=(TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("UPCOMING SYLLABUS");


        buttonback=(LinearLayout)findViewById(R.id.buttonback);
        buttonmenu=(ImageView)findViewById(R.id.buttonmenu);



        Intent in=getIntent();
        Bundle b= in.getExtras();

        // The caller must put EXAMSCHEDULESUBID in the extras; this value is what startupprocess
        // sends.
        EXAMSCHEDULESUBID=b.getString("EXAMSCHEDULESUBID");

        mTabHost    = new ITab ( Examination_Upcoming_Syllabus.this, (TabHost) findViewById(android.R.id.tabhost),null,0);

        mTabHost.SetOnTabChange ( new TabChange (){

            @Override
            public void onTabChange ( int index ) {
                Log.i ( "index" ,index+"");
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });




        buttonback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Finishes without calling setResult, so the caller receives the platform default
                // of RESULT_CANCELED.
                Examination_Upcoming_Syllabus.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens MenuHome for a result under request code CLOSEACTIVITY; onActivityResult
                // handles what it returns.
                Intent mapplink=new Intent(Examination_Upcoming_Syllabus.this,MenuHome.class);
                mapplink.putExtra("BACK", "Yes");
                startActivityForResult(mapplink, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        textTitleSyllabus=(TextView)findViewById(R.id.textTitleSyllabus);

        upcomingsyllabuslist = (ListView)findViewById(R.id.listUpcomingSyllabus);



        // Runs last so the list view and title view that its UI-thread callback fills have already
        // been looked up.
        startupprocess();

    }




    /**
     * The isHeld check matters because wake locks are reference counted by default: two acquires
     * would need two releases, and the single release in stopprogressdialog would leave the screen
     * lock held. The dialog is dismissed before it is shown again, and exceptions from either call
     * are ignored.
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
     * The release is guarded by isHeld because releasing a reference-counted wake lock that is not
     * held throws a RuntimeException. Any exception here is printed rather than passed to the
     * caller.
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
     * With no network, only a message dialog appears, the list stays empty and nothing retries.
     * Otherwise the request runs on a new thread, since the platform forbids network calls on the
     * main thread.
     */
    public void startupprocess()
    {
        /*check internet connection*/
        if(!ConstantData.isNetworkAvailable(Examination_Upcoming_Syllabus.this))
        {
            dialogboxshow("Message","Please check your internet connection",Examination_Upcoming_Syllabus.this);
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
                        // The same request method serves other exam screens; the first argument
                        // "ExamSyllabus" selects the syllabus data.
                        String src = userFunction.examinationExamAndSyllabusTipsAndExamPaperSetString("ExamSyllabus",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,EXAMSCHEDULESUBID);
                        Log.d("final json value",src.toString());


                        // Wraps the bare response under a key so Gson can map it onto the holder's
                        // list; for example, a response of [{...}] becomes
                        // {"listofupcomingsyllabus":[{...}]}.
                        String strtemp = "{\"listofupcomingsyllabus\":"+src+"}";

                        Log.d("final json value temp",strtemp.toString());

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Only fields marked @Expose are filled; any other field in the model
                        // keeps its default value.
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                        Gson gson = gsonBuilder.create();
                        upcomingSyllabusArrayData = gson.fromJson(strtemp,ListSuccessOfUpcomingSyllabus.class);

                        // The list is null when the key's value is JSON null; that case falls to
                        // the else branch, which shows an empty list.
                        if (upcomingSyllabusArrayData.getListofupcomingsyllabus() != null)
                        {
                            List<com.solvirix.login.GSONData.ListOfUpcomingSyllabus> upcomingsyllabuslistitem = upcomingSyllabusArrayData.getListofupcomingsyllabus();


                            // Views may only be touched on the UI thread, so the adapter and title
                            // are set inside runOnUiThread.
                            runOnUiThread(new Runnable(){
                                public void run(){


                                    stopprogressdialog();
                                    listaddpter = new ExaminationUpcomingSyllabusRowAdapter(finalcontext, upcomingsyllabuslistitem);





                                    upcomingsyllabuslist.setAdapter(listaddpter);

                                    // On an empty list the title view keeps whatever text it
                                    // already has; otherwise item 0 supplies it.
                                    if(upcomingsyllabuslistitem.size()==0)
                                    {

                                        Log.d("status","no datasss ...");
                                    }                                    else
                                    {
                                        com.solvirix.login.GSONData.ListOfUpcomingSyllabus itemSyllabus = upcomingsyllabuslistitem.get(0);
                                        textTitleSyllabus.setText(itemSyllabus.getSyllabus());
                                        Log.d("status","data ...");
                                    }

                                }
                            });


                        }
                        else
                        {
                            // Setting an empty adapter clears any rows left from an earlier load.
                            List<com.solvirix.login.GSONData.ListOfUpcomingSyllabus> upcomingsyllabuslistitem = new ArrayList<com.solvirix.login.GSONData.ListOfUpcomingSyllabus>();
                            runOnUiThread(new Runnable(){
                                public void run(){

                                    stopprogressdialog();

                                    listaddpter = new ExaminationUpcomingSyllabusRowAdapter(finalcontext, upcomingsyllabuslistitem);


                                    upcomingsyllabuslist.setAdapter(listaddpter);


                                }
                            });
                        }
                    }
                    catch (JsonSyntaxException e)
                    {
                        // On a parse failure, only the dialog and wake lock are cleared; the list
                        // and title keep their previous state.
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
     * Builds a new dialog on each call, with the title and message set in the nodatadialogbox
     * layout; the OK button or the back key dismisses it.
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
            // A failure to show the dialog is printed and otherwise ignored.
            e.printStackTrace();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Passes a tab switch reported by a child screen up the chain and closes this screen; any
        // other result leaves it open. super runs in both cases.
        if(resultCode == ConstantData.SWITCHTAB)
        {
            /*close this activity now*/
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
