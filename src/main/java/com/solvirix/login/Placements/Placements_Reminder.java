/*
 * Shows a list of reminders fetched from a server for the signed-in user, with a blocking progress
 * dialog and a full wake lock held while the request runs. onCreate builds the views and an empty
 * adapter. Every onResume reloads the stored login and, if one is present, calls
 * setlistforreminder, which fetches on a background thread and posts all view changes back to the
 * UI thread. The wrapped JSON response is parsed with Gson and either replaces the adapter or,
 * when the list is empty, shows a message dialog. The home, menu and back actions leave through
 * InfoActivity or MenuHome, and the static bundle lets refresh() rerun onCreate and onResume.
 */
package com.solvirix.login.Placements;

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

public class Placements_Reminder extends AppCompatActivity {
    LinearLayout buttonback;
    /**
     * Static so refresh() can pass the last saved or restored state back into onCreate; onCreate,
     * onSaveInstanceState and onRestoreInstanceState each overwrite it.
     */
    public static Bundle finalgetbundle;
    ImageView buttonmenu;
    TextView buttoncancel;
    ImageView buttonhome;
    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;
    /**
     * Static reference to the live instance; onDestroy clears it only when it still points to the
     * instance being destroyed.
     */
    public static Context finalgetcontext;
    private Dialog progressbarfull;

    TextView maintopicname;
    private ListView reminderlist;
    private ListSuccessOfReminderCommon reminderArrayData;
    private Placements_ReminderRow listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_common);
        ConstantData.WHICHSCREENOPEN="Placements_Reminder";
        finalgetbundle = savedInstanceState;
        finalgetcontext =this;
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("REMINDER");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // A full wake lock keeps the screen on while the list loads; it is acquired on every
        // create and released in stopprogressdialog() or onDestroy() if still held.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        // One non-cancelable, untitled, transparent, undimmed progress dialog is reused by every
        // fetch; startprogressdialog and stopprogressdialog only show and dismiss it.
        progressbarfull = new Dialog(Placements_Reminder.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        // Home clears the activities above InfoActivity in the stack and finishes this one.
        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Placements_Reminder.this, InfoActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("MENUCANCEL","No");
                startActivity(i);
                finish();
            }
        });
        // The menu opens for a result so that onActivityResult can decide whether this screen
        // closes.
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Placements_Reminder.this, MenuHome.class);
                i.putExtra("BACK","Yes");
                startActivityForResult(i, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        reminderlist=(ListView) findViewById(R.id.reminderlist);

        //create an empty ArrayList data
        ArrayList<ListOfReminderCommon> dates = new ArrayList<ListOfReminderCommon>();


        // An empty adapter is set at once so the list has an adapter before the first fetch
        // finishes.
        listaddpter= new Placements_ReminderRow(Placements_Reminder.this,dates);
        reminderlist.setAdapter(listaddpter);

    }
    protected void onSaveInstanceState(Bundle outState) {
        finalgetbundle =outState;
        super.onSaveInstanceState(outState);
    }
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle = savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Rebuilds the screen by rerunning onCreate with the stored bundle and then onResume, which
     * starts a new fetch if a login is stored; it is posted to the UI thread so callers on any
     * thread can use it.
     */
    public void refresh() {
        runOnUiThread(new Runnable() {
            public void run() {
                onCreate(finalgetbundle);
                onResume();
            }
        });
    }
    /**
     * Dismissing first puts the dialog in a hidden state before showing it; failures from either
     * call are swallowed so the fetch still goes ahead.
     */
    public void startprogressdialog() {
        try {
            progressbarfull.dismiss();
        }catch (Exception ex){

        }
        try {
            progressbarfull.show();
        }catch (Exception ex){

        }

    }
    /**
     * Hides the progress dialog and drops the wake lock taken in onCreate; a later call finds the
     * lock no longer held and leaves it alone.
     */
    public void stopprogressdialog(){
        if(progressbarfull!=null){
            try {
                progressbarfull.dismiss();
                if(wakeLock.isHeld()) {
                    wakeLock.release();
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }

    }
    /**
     * AppModuleIds is passed unchanged to the server call. Without a network only the message
     * dialog appears; otherwise the progress dialog shows and the request runs off the UI thread,
     * and each branch that ends normally or with a JSON syntax error posts stopprogressdialog
     * back.
     */
    public void setlistforreminder(String AppModuleIds)
    {
        if(ConstantData.isNetworkAvailable(com.solvirix.login.Placements.Placements_Reminder.this))
        {
            startprogressdialog();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try{
                        UserFunctions userFunction = new UserFunctions();
                        String students = userFunction.AppReminderString("AppReminder", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, AppModuleIds);
                        Log.d("ATM JSON",students.toString());
                        Log.d("final json value",students.toString());
                        String jsonString = students.toString();

                        // The response is wrapped in an object so Gson can map it onto
                        // ListSuccessOfReminderCommon; for example a body of [] becomes
                        // {"listofremindercommon":[]}.
                        String temp = "{\"listofremindercommon\":"+jsonString.toString()+"}";
                        Log.d("final json value temp",temp);
                        // Only fields marked with Gson's Expose annotation are filled; all others
                        // keep their defaults.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        reminderArrayData = gson.fromJson(temp, ListSuccessOfReminderCommon.class);

                        // Computed after the null check, so a missing "listofremindercommon"
                        // field is skipped below.
                        if (reminderArrayData != null && reminderArrayData.getListofremindercommon() != null) {
                            // The list's text form is kept only to test for emptiness: an empty
                            // list prints as [] and selects the no-reminder branch on the UI
                            // thread.
                            final String checkcondition =reminderArrayData.getListofremindercommon().toString();
                            final List <ListOfReminderCommon > listofrequestdata = reminderArrayData.getListofremindercommon();
                            // Views may only be touched on the UI thread, so the adapter swap and
                            // the dialog are posted there.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!"[]".equals(checkcondition)) {
                                        stopprogressdialog();
                                        // A new adapter is built around the parsed list rather
                                        // than updating the old one.
                                        listaddpter =new Placements_ReminderRow(com.solvirix.login.Placements.Placements_Reminder.this,listofrequestdata);
                                        reminderlist.setAdapter(listaddpter);
                                    }else {
                                        stopprogressdialog();
                                        //create an empty ArrayList data
                                        ArrayList<ListOfReminderCommon> dates = new ArrayList<ListOfReminderCommon>();

                                        //create the adapter and assign it to the ListView
                                        listaddpter= new Placements_ReminderRow(Placements_Reminder.this,dates);
                                        reminderlist.setAdapter(listaddpter);
                                        // The list is emptied before the message so rows from an
                                        // earlier fetch do not stay visible.
                                        dialogboxshow("","No Reminder Available.",Placements_Reminder.this);
                                    }
                                }
                            });

                        } else {
                            // A null result or a missing list still hides the progress dialog and
                            // releases the wake lock, leaving the current rows in place.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    stopprogressdialog();
                                }
                            });
                        }
                        Log.d("ConstantData APIKEY", ConstantData.loginuser.FinalAPIKEY);
                    }catch (JsonSyntaxException ex){
                        ex.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }

                }//run #Thread(runnable) override function close
            }).start();//thread close
        }else{
            dialogboxshow("Message","Please check your internet connection",Placements_Reminder.this);
        }
    }
    /**
     * Back does not finish; like the menu button it opens MenuHome for a result, and
     * onActivityResult decides whether to close.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(Placements_Reminder.this, MenuHome.class);
        i.putExtra("BACK","Yes");
        startActivityForResult(i, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
    /**
     * Builds a fresh cancelable dialog on each call from the nodatadialogbox layout; the OK button
     * only dismisses it, and an exception from show is printed rather than thrown.
     */
    private void dialogboxshow(String title, String message, final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss(); // dismiss the dialog
            }
        });
        try {
            dialog.show();
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }


    @Override
    protected void onResume() {
        // The stored login is reloaded on every resume after clearing the cached one, so a fetch
        // never uses a user left from before. With no login, an empty IsLogin or any exception
        // while loading, no fetch starts; super.onResume still runs on every path, as Android
        // requires.
        try {
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null || ConstantData.loginuser.IsLogin.length() <= 0) {
                super.onResume();
                return;
            }
        }catch (Exception ex){
            super.onResume();
            return;
        }

        setlistforreminder("7");
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Releases the wake lock when the fetch never reached stopprogressdialog, for example when
        // the screen closes mid-request.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        // The static context is cleared only when it still refers to this instance, so a newer
        // instance's reference survives.
        if (finalgetcontext == this) {
            finalgetcontext = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any return from MenuHome finishes this screen unless ConstantData.MainMenuSelected is 7,
        // the same number onResume passes as the module id.
        if(requestCode==ConstantData.CLOSEACTIVITY && ConstantData.MainMenuSelected!=7){

            this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
