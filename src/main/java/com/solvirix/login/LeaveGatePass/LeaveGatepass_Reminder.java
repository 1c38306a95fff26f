/*
 * Shows the reminders for module id "4" in a ListView, with a full-screen progress dialog and a
 * screen-on wake lock held while a load runs. onCreate wires the views, the dialog and the
 * navigation buttons and installs an empty adapter. onResume reloads the login data and, when a
 * user is logged in, calls setlistforreminder. That method fetches and parses JSON on a background
 * thread, then puts a new LeaveGatepass_ReminderRow adapter on the list on the UI thread. The
 * static finalgetcontext and finalgetbundle keep the current instance and its last bundle for
 * refresh(), and onActivityResult closes the screen when the menu returns unless
 * ConstantData.MainMenuSelected is 4.
 */
package com.solvirix.login.LeaveGatePass;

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

public class LeaveGatepass_Reminder extends AppCompatActivity {

    LinearLayout buttonback;
    ImageView buttonmenu,buttonhome;
    TextView buttoncancel,maintopicname;
    /**
     * Static, so they outlive the instance; onDestroy clears finalgetcontext only while it still
     * points at this activity, and finalgetbundle is overwritten on each save, restore or create.
     */
    public static Context finalgetcontext;
    public static Bundle finalgetbundle;
    private Dialog progressbarfull;
    private PowerManager.WakeLock wakeLock;
    /**
     * Written by the background load thread and read on that same thread before the UI update is
     * posted.
     */
    private ListSuccessOfReminderCommon reminderArrayData;
    private ListView reminderlist;
    private LeaveGatepass_ReminderRow listaddpter;
    private PowerManager pm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_common);
        ConstantData.WHICHSCREENOPEN="LeaveGatepass_Reminder";
        finalgetbundle = savedInstanceState ;
        finalgetcontext=LeaveGatepass_Reminder.this;

        maintopicname=(TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("REMINDER");
        buttonhome=(ImageView) findViewById(R.id.buttonhome);
        buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // Back and cancel are hidden; the back key goes through onBackPressed instead.
        buttonback.setVisibility(View.INVISIBLE);

        buttoncancel = (TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The wake lock is acquired here and released in stopprogressdialog(), so the screen stays
        // on until a load finishes or fails, or in onDestroy. A lock still held from an earlier
        // onCreate is released first.
        if(wakeLock != null && wakeLock.isHeld())
        {
            wakeLock.release();
        }
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancellable, so the user cannot close it mid-load; stopprogressdialog and the
        // dismiss at the start of startprogressdialog are what close it.
        progressbarfull.setCancelable(false);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LeaveGatepass_Reminder.this, InfoActivity.class);
                // CLEAR_TOP with MENUCANCEL "No" brings the home screen forward, and finish()
                // removes this screen from the stack as well.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener()
        {

            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(LeaveGatepass_Reminder.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // Opened for a result with CLOSEACTIVITY, so onActivityResult can decide whether
                // this screen closes after the menu returns.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        reminderlist=(ListView)findViewById(R.id.reminderlist);
        // An empty list gives the ListView an adapter before the first load finishes, so it
        // renders with no rows rather than with no adapter.
        List<ListOfReminderCommon> reminderdata=new ArrayList<ListOfReminderCommon>();
        listaddpter = new LeaveGatepass_ReminderRow(LeaveGatepass_Reminder.this, reminderdata);
        reminderlist.setAdapter(listaddpter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the latest bundle so refresh() can replay onCreate with it.
        finalgetbundle=outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle = savedInstanceState ;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Re-runs onCreate with the last kept bundle and then onResume on the UI thread. This
     * re-inflates the layout, builds a new dialog and wake lock, and starts a fresh load through
     * onResume.
     */
    public void refresh()
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                onCreate(finalgetbundle);
                onResume();
            }
        });
    }

    /**
     * Dismisses before showing, so every call ends with one visible dialog; errors in either step,
     * such as a window already gone, are ignored.
     */
    public void startprogressdialog()
    {
        try
        {
            progressbarfull.dismiss();
        }catch (Exception e)
        {
        }
        try
        {
            progressbarfull.show();
        }catch (Exception e)
        {
        }
    }
    /**
     * The wake lock is released only after dismiss returns without error, and only while it is
     * still held, so calling this more than once is harmless.
     */
    public void stopprogressdialog()
    {
        if(progressbarfull != null)
        {
            try
            {
                progressbarfull.dismiss();
                if(wakeLock.isHeld())
                {
                    wakeLock.release();
                }
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Requires ConstantData.loginuser to be set, as onResume checks. Without a network it only
     * closes the dialog and shows a message. Otherwise the fetch runs off the UI thread, and every
     * view change is posted back with runOnUiThread.
     */
    public  void setlistforreminder(final String AppModuleIds)
    {
        if(ConstantData.isNetworkAvailable(LeaveGatepass_Reminder.this))
        {
            startprogressdialog();
            Thread thread = new Thread(new Runnable(){
                @Override
                public void run() {
                    try
                    {
                         // Sends the "AppReminder" request with the logged-in user's id, API key,
                         // login type and the given module ids.
                         String json = new UserFunctions().AppReminderString("AppReminder",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,AppModuleIds);
                        Log.d("ATM JSON", json.toString());
                        Log.d("final json value", json.toString());

                        // The service returns a bare array; wrap it so Gson can map it onto the list holder
                        String responseJson_temp1="{\"listofremindercommon\":"+json+"}";
                        Log.d("final json value temp", responseJson_temp1);

                        // Only fields marked @Expose in the GSON classes are filled.
                        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                        reminderArrayData = gson.fromJson(responseJson_temp1, ListSuccessOfReminderCommon.class);

                        // Taken before the null check below, so a missing list throws here and not
                        // inside that check; the catch below then stops the progress dialog.
                        String checkcondition= reminderArrayData.getListofremindercommon().toString();

                       if(reminderArrayData.getListofremindercommon() !=null)
                        {
                            final List<ListOfReminderCommon> listofrequestdata = reminderArrayData.getListofremindercommon();

                            runOnUiThread(new Runnable()
                            {
                                public void run()
                                {
                                    // An empty list prints as "[]". For example, a response "[]"
                                    // becomes {"listofremindercommon":[]}, which takes the else
                                    // branch: empty adapter plus "No Reminder Available.". One or
                                    // more items take the first branch.
                                    if (!checkcondition.equals("[]"))
                                    {
                                        stopprogressdialog();

                                        // A new adapter is built for each load rather than reusing
                                        // refresAdapter on the old one.
                                        listaddpter = new LeaveGatepass_ReminderRow(LeaveGatepass_Reminder.this,listofrequestdata);
                                        reminderlist.setAdapter(listaddpter);
                                    }
                                    else
                                    {
                                        stopprogressdialog();
                                        List<ListOfReminderCommon> reminderdata=new ArrayList<ListOfReminderCommon>();
                                        listaddpter = new LeaveGatepass_ReminderRow(LeaveGatepass_Reminder.this, reminderdata);
                                        reminderlist.setAdapter(listaddpter);
                                        dialogboxshow("","No Reminder Available.",LeaveGatepass_Reminder.this);
                                    }
                                }
                            });
                        }

                    }catch (Exception e)
                    {
                        // Any failure in the fetch, the parse or the list lookup ends here: the
                        // dialog closes on the UI thread and no message is shown.
                        e.printStackTrace();
                        runOnUiThread(new Runnable()
                        {
                            public void run()
                            {
                                stopprogressdialog();
                            }
                        });
                    }
                }

            });
            thread.start();
        }else{
            stopprogressdialog();
            dialogboxshow("Message", "Please check your internet connection",LeaveGatepass_Reminder.this);
        }
    }
    @Override
    public void onBackPressed()
    {
        // Back opens the menu for a result, the same as the menu button, instead of finishing this
        // screen.
        Intent intent = new Intent(LeaveGatepass_Reminder.this, MenuHome.class);
        intent.putExtra("BACK","Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }
    /**
     * Builds a one-off cancelable dialog; OK dismisses it. A failing show, for instance after the
     * activity is gone, is only logged.
     */
    private void dialogboxshow(String title,String message,Context context)
    {
        final Dialog dialog = new Dialog(context);

        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is  = (TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView)dialog.findViewById(R.id.message_is);
        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
            }
        });
        try
        {
            dialog.show();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume()
    {
        super.onResume();
        try
        {
            // Cleared before getData so a user from an earlier session is not kept. If no user is
            // loaded, IsLogin is empty, or reading it throws, the dialog is closed and no load
            // starts.
            ConstantData.loginuser=null;
            ConstantData.getData(getApplicationContext());
            if(ConstantData.loginuser == null)
            {
                stopprogressdialog();
                return;
            }
            if(ConstantData.loginuser.IsLogin.length() <= 0)
            {
                stopprogressdialog();
                return;
            }
        }catch (Exception e)
        {
            stopprogressdialog();
            return;
        }
        // Runs on every resume, so returning to this screen always fetches the list again.
        setlistforreminder("4");
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == ConstantData.CLOSEACTIVITY ) {
            // Closes this screen after the menu returns unless menu item 4 is selected.
            if (ConstantData.MainMenuSelected != 4) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the lock if a load is still running when the activity is destroyed.
        if (wakeLock.isHeld())
            wakeLock.release();
        if (finalgetcontext == this)
            finalgetcontext = null;
        super.onDestroy();
    }
}
