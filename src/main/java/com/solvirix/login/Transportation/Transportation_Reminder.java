/*
 * Shows the user's transportation reminders in a list, loading them from the server each time the
 * screen resumes. onResume reloads the stored login and, only with a logged-in user, calls
 * setlistforreminder. That method shows a blocking progress dialog, fetches a JSON array on a
 * background thread, parses it with Gson and installs a fresh row adapter on the UI thread. A full
 * wake lock taken in onCreate keeps the screen on until stopprogressdialog, the no-network branch
 * or onDestroy releases it. The static context and bundle fields expose the current instance and
 * its last saved state for refresh.
 */
package com.solvirix.login.Transportation;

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

public class Transportation_Reminder extends AppCompatActivity {
    /**
     * Points at the live instance; onDestroy clears it only when it still refers to this activity,
     * so a newer instance's reference survives an older one's teardown.
     */
    public static Context finalgetcontext;
    private Transportation_ReminderRow listaddpter;
    private ListView reminderlist;
    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome, buttonmenu;
    TextView maintopicname;
    private Dialog progressbarfull;
    /**
     * Holds the latest bundle seen in onCreate, onSaveInstanceState or onRestoreInstanceState, so
     * refresh can replay onCreate with it.
     */
    public static Bundle finalgetbundle;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    /**
     * Written and read only inside the background thread of setlistforreminder; the UI-thread code
     * works from final local copies instead.
     */
    private ListSuccessOfReminderCommon reminderArrayData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_common);
        ConstantData.WHICHSCREENOPEN = "Transportation_Reminder";
        finalgetbundle = savedInstanceState;
        finalgetcontext = this;
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("REMINDER");
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Held from creation until a load ends, no network is found, or the screen is destroyed.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();
        // The dialog is built once and reused; setCancelable(false) stops Back from dismissing it,
        // so the load below calls stopprogressdialog on its success, empty and parse-failure
        // paths.
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP brings an existing InfoActivity forward and removes the activities
                // above it, and this screen then finishes itself.
                Intent intent = new Intent(Transportation_Reminder.this, InfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Transportation_Reminder.this, MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // The menu's answer comes back in onActivityResult under CLOSEACTIVITY, which
                // decides whether this screen closes too.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        reminderlist = (ListView) findViewById(R.id.reminderlist);

        // Starts with an empty list so the ListView has an adapter before the first load finishes.
        List<ListOfReminderCommon> temp = new ArrayList<ListOfReminderCommon>();
        listaddpter = new Transportation_ReminderRow(Transportation_Reminder.this, temp);
        reminderlist.setAdapter(listaddpter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        finalgetbundle = outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle = savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Replays onCreate with the last saved bundle and then onResume on the UI thread, which
     * rebuilds the views, acquires a new wake lock and starts a fresh reminder load.
     */
    public void refresh() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Transportation_Reminder.this.onCreate(finalgetbundle);
                Transportation_Reminder.this.onResume();
            }
        });
    }

    public void startprogressdialog() {
        // Dismiss and show are guarded separately, so a failure in one step, for example when the
        // window can no longer host a dialog, neither blocks the other nor crashes the screen.
        try {
            if (progressbarfull != null) {
                progressbarfull.dismiss();
            }
        } catch (Exception ex) {
        }
        try {
            if (progressbarfull != null) {
                progressbarfull.show();
            }
        } catch (Exception ex) {
        }
    }

    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();

                // Ending the progress dialog is also the point where a finished load lets the
                // screen dim again.
                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setlistforreminder(final String AppModuleIds) {
        // Without a network connection the progress dialog is never shown and the wake lock is
        // released.
        if (!ConstantData.isNetworkAvailable(Transportation_Reminder.this)) {
            if (wakeLock != null && wakeLock.isHeld())
                wakeLock.release();
            dialogboxshow("Message", "Please check your internet connection", Transportation_Reminder.this);
            return;
        }

        // The network call runs off the UI thread; every view change it causes is posted back
        // through runOnUiThread.
        startprogressdialog();
        Thread t = new Thread(new Runnable() {
            public void run() {
                try {
                    String ATM_JSON = new UserFunctions().AppReminderString("AppReminder", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType,AppModuleIds);
                    Log.d("ATM JSON", ATM_JSON.toString());

                    Log.d("final json value", ATM_JSON.toString());

                    // The server returns a bare array, so it is wrapped in an object under the key
                    // listofremindercommon for parsing into ListSuccessOfReminderCommon; for
                    // example [{...}] becomes {"listofremindercommon":[{...}]}.
                    String temp = "{\"listofremindercommon\":" + ATM_JSON + "}";

                    Log.d("final json value temp", temp);

                    // Only fields marked with Gson's @Expose annotation are filled; all others
                    // keep their default values.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    reminderArrayData = gson.fromJson(temp, ListSuccessOfReminderCommon.class);

                    final String checkcondition;
                    // This runs before the null check, so a null list raises a
                    // NullPointerException here and goes to the catch, which only stops the
                    // dialog; an empty list prints as "[]".
                    checkcondition = reminderArrayData.getListofremindercommon().toString();
                    if (reminderArrayData.getListofremindercommon() != null) {
                        final List<ListOfReminderCommon> listofrequestdata = reminderArrayData.getListofremindercommon();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A non-empty result gets a new adapter over the parsed rows; an
                                // empty one gets an empty adapter, so earlier rows disappear, and
                                // the user is told none exist.
                                if (!checkcondition.equals("[]")) {
                                    stopprogressdialog();
                                    listaddpter = new Transportation_ReminderRow(Transportation_Reminder.this, listofrequestdata);
                                    reminderlist.setAdapter(listaddpter);
                                } else {
                                    stopprogressdialog();
                                    List<ListOfReminderCommon> temp = new ArrayList<ListOfReminderCommon>();
                                    listaddpter = new Transportation_ReminderRow(Transportation_Reminder.this, temp);
                                    reminderlist.setAdapter(listaddpter);
                                    dialogboxshow("", "No Reminder Available.", Transportation_Reminder.this);
                                }
                            }
                        });
                    }
                } catch (JsonSyntaxException | NullPointerException ex) {
                    ex.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        });
        t.start();
    }

    /**
     * Back opens the menu over this screen instead of closing it, and the menu's result then
     * decides in onActivityResult.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(Transportation_Reminder.this, MenuHome.class);
        intent.putExtra("BACK", "Yes");
        startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Builds a new dialog that can be dismissed on each call; a failure to show it, such as on a
     * finishing activity, is logged rather than thrown.
     */
    private void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog1;
        dialog1 = new Dialog(context);
        dialog1.setCancelable(true);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog1.setContentView(R.layout.nodatadialogbox);
        final TextView messageitle = dialog1.findViewById(R.id.message_title_is);
        final TextView messagetext = dialog1.findViewById(R.id.message_is);
        final Button okbutton = dialog1.findViewById(R.id.okbutton);

        messageitle.setText(title);
        messagetext.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        try {
            dialog1.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Clearing first makes the null check below reflect what getData reloads rather than a
            // user left over from an earlier screen.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            // Without a logged-in user this returns early, so no reminders load.
            if (ConstantData.loginuser == null) return;
            // An empty IsLogin also counts as logged out, and so does any exception thrown while
            // the login data is read.
            if (ConstantData.loginuser.IsLogin.length() <= 0) return;
        } catch (Exception e) {
            return;
        }
        // Every resume reloads from the server, so returning from the menu also refreshes the
        // list.
        setlistforreminder("8");
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            // This screen stays only while the menu selection still equals 8, the same value
            // passed as the module id in onResume; any other selection finishes it.
            if (ConstantData.MainMenuSelected != 8) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Releases the wake lock in case no load finished while the screen was open.
        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
        if (finalgetcontext == this)
            finalgetcontext = null;
        super.onDestroy();
    }

}
