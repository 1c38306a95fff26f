/*
 * Shows a list of reminders loaded from a server. onCreate builds the screen, an empty list
 * adapter, a progress dialog that cannot be cancelled and a wake lock that keeps the screen
 * bright. onResume reloads the stored login and, if one exists, calls setlistforreminder. That
 * method runs the network call on a background thread, parses the JSON with Gson and swaps in a
 * new adapter on the UI thread. The static finalgetbundle and finalgetcontext hold the latest
 * saved state and this instance, and refresh replays onCreate and onResume with that bundle.
 */
package com.solvirix.login.TimeTable;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfReminderCommon;
import com.solvirix.login.GSONData.ListSuccessOfReminderCommon;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class TimeTable_Reminder extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome,buttonmenu;
    TextView maintopicname;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    private Dialog progressbarfull;

    /**
     * Static, so every instance shares it; refresh passes it back into onCreate.
     */
    public static Bundle finalgetbundle;
    /**
     * Cleared in onDestroy only while it still points at this instance, so a newer instance's
     * value is kept.
     */
    public static Context finalgetcontext;

    private ListView reminderlist;
    private TimeTable_ReminderRow listaddpter;
    private ListSuccessOfReminderCommon reminderArrayData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_common);
        // Records in ConstantData that this screen is the one open.
        ConstantData.WHICHSCREENOPEN="TimeTable_Reminder";

        finalgetbundle=savedInstanceState;
        finalgetcontext=this;


        // SET MAIN TOP PANEL TITLE
        maintopicname= findViewById(R.id.maintopicname);
        maintopicname.setText("REMINDER");


        buttonhome=findViewById(R.id.buttonhome);
        buttonmenu=findViewById(R.id.buttonmenu);
        buttonback=findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);

        buttoncancel=findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);


        pm = (PowerManager) this.getSystemService(POWER_SERVICE);
        // Keeps the screen from dimming; it is released in stopprogressdialog when a load finishes
        // or fails, or in onDestroy.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        // Built once per onCreate and not cancellable, so the user cannot dismiss it while a load
        // runs; stopprogressdialog is what closes it.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        // Home Page Button
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(TimeTable_Reminder.this, InfoActivity.class);
                // CLEAR_TOP removes any activities above an existing InfoActivity in the task, and
                // finish then closes this screen as well.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("MENUCANCEL","No");
                startActivity(i);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i=new Intent(TimeTable_Reminder.this, MenuHome.class);
                i.putExtra("BACK","Yes");
                // The CLOSEACTIVITY request code routes MenuHome's result to onActivityResult.
                startActivityForResult(i,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });


        reminderlist=(ListView)findViewById(R.id.reminderlist);

        // Starts with an empty list so the ListView has an adapter before the first load returns.
        List<ListOfReminderCommon> arreminder = new ArrayList<ListOfReminderCommon>();
        listaddpter = new TimeTable_ReminderRow(TimeTable_Reminder.this, arreminder);
        reminderlist.setAdapter(listaddpter);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        finalgetbundle =outState;
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle =savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Reruns onCreate with the last stored bundle on the UI thread, which rebuilds the views and
     * adapter, then onResume, which starts a new load.
     */
    public void refresh() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCreate(finalgetbundle);
                onResume();
            }
        });
    }

    /**
     * Dismisses first so a second call while the dialog is showing does not stack it; exceptions
     * from either call are ignored.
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
    }

    /**
     * Also releases the wake lock, and every result path of setlistforreminder calls it.
     */
    public void stopprogressdialog(){
        if(progressbarfull != null){
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }catch(Exception e){
                e.printStackTrace();
            }
        }
    }


    //**************************************
    //Load reminder list
    //**************************************
    public void setlistforreminder(final String AppModuleIds){
        // With no network the method shows a message and returns before the progress dialog or
        // thread starts.
        if (!ConstantData.isNetworkAvailable(TimeTable_Reminder.this)) {
            dialogboxshow("Message", "Please check your internet connection",TimeTable_Reminder.this);
            return;
        }
        startprogressdialog();
        // The network call runs off the main thread, and every change to views is posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    UserFunctions userFunction=new UserFunctions();
                    String json = userFunction.AppReminderString("AppReminder",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,AppModuleIds);
                    Log.d("ATM JSON", json.toString());
                    Log.d("final json value", json.toString());
                    // Wraps the response as the value of the listofremindercommon key, so a
                    // response like [ ... ] becomes {"listofremindercommon":[ ... ]} and Gson can
                    // read it into ListSuccessOfReminderCommon.
                    String json2 = "{\"listofremindercommon\":"+json+"}";
                    Log.d("final json value temp", json2);
                    // Only fields marked with @Expose are read; any other fields keep their
                    // defaults.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    reminderArrayData = gson.fromJson(json2, ListSuccessOfReminderCommon.class);
                    // A null list only closes the dialog: the current adapter stays and no message
                    // is shown.
                    if(reminderArrayData.getListofremindercommon() != null){
                        final String checkcondition=reminderArrayData.getListofremindercommon().toString();
                        final List<ListOfReminderCommon> listofrequestdata = reminderArrayData.getListofremindercommon();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty list prints as "[]", so this branch catches a
                                // successful but empty result, clears the adapter and then tells
                                // the user.
                                if (!checkcondition.equals("[]")) {
                                    stopprogressdialog();
                                    listaddpter = new TimeTable_ReminderRow(TimeTable_Reminder.this, listofrequestdata);
                                    reminderlist.setAdapter(listaddpter);
                                } else {
                                    stopprogressdialog();
                                    List<ListOfReminderCommon> arreminder = new ArrayList<ListOfReminderCommon>();
                                    listaddpter = new TimeTable_ReminderRow(TimeTable_Reminder.this, arreminder);
                                    reminderlist.setAdapter(listaddpter);
                                    dialogboxshow("", "No Reminder Available.",TimeTable_Reminder.this);
                                }
                            }
                        });
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }
                } catch (JsonSyntaxException e) {
                    // Only malformed JSON is caught here; the dialog is still closed so the screen
                    // is not left blocked.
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
     * Builds a new dialog from nodatadialogbox on each call; the OK button dismisses it, and
     * because it is cancellable the back key does too.
     */
    private void dialogboxshow(String title, String message,Context context){
        final Dialog dialog=new Dialog(context);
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


        // Guarded because showing a dialog can throw if the activity window is no longer valid.
        try{
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    // Open the main menu on back press
    @Override
    public void onBackPressed() {
        // Back does not close this screen; it opens the menu the same way the menu button does.
        Intent i=new Intent(TimeTable_Reminder.this, MenuHome.class);
        i.putExtra("BACK","Yes");
        startActivityForResult(i,ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

    }
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Reloads the login from storage each time; if it is missing or IsLogin is empty, the
            // method returns and no load starts.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());

            if (ConstantData.loginuser == null) {
                return;
            }
            if (ConstantData.loginuser.IsLogin.length() <= 0) {
                return;
            }
        }catch(Exception e){
            return;
        }
        // Runs on every resume, including a return from MenuHome, so the list reloads each time
        // the screen comes back.
        setlistforreminder("1");
    }

    @Override
    protected void onDestroy() {
        // Released here only if still held, because a load may still be running or may never have
        // started.
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        if (finalgetcontext == this) {
            finalgetcontext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result comes back from MenuHome; any value of ConstantData.MainMenuSelected other
        // than 1 closes this screen, and 1 keeps it open.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if(ConstantData.MainMenuSelected != 1){
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
