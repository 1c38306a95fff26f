/*
 * Shows a list of reminders that is loaded from the server each time the screen resumes. onCreate
 * builds the views, takes a full wake lock, prepares a progress dialog and attaches an empty
 * adapter. onResume reloads login data and then calls setlistforreminder. That method checks the
 * network, shows the dialog, fetches and parses the JSON on a worker thread, and swaps in a new
 * adapter on the UI thread. stopprogressdialog both hides the dialog and releases the wake lock.
 * The static finalgetbundle and finalgetcontext expose the latest state bundle and the live
 * instance.
 */
package com.solvirix.login.Notices;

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

public class Notices_Reminder extends AppCompatActivity {

    /**
     * Holds whichever bundle came last from onCreate, onSaveInstanceState or
     * onRestoreInstanceState; refresh passes it back into onCreate.
     */
    public static  Bundle finalgetbundle=null ;
    /**
     * Set to the live instance in onCreate; onDestroy clears it only if it still points at the
     * instance being destroyed, so a newer instance's value survives.
     */
    public static Context finalgetcontext;
    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome,buttonmenu;
    TextView maintopicname;
    private Dialog progressbarfull;
    /**
     * Written on the loader thread in setlistforreminder with the last parsed response.
     */
    private ListSuccessOfReminderCommon reminderArrayData;
    private Notices_ReminderRow listaddpter;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private ListView reminderlist;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_common);

        // Records in a shared static that this screen is the one open.
        ConstantData.WHICHSCREENOPEN ="Notices_Reminder";
        finalgetbundle = savedInstanceState;
        finalgetcontext = this;

        //Set Main screen top header name
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("REMINDER");

        //Buttons set
        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);

        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // INVISIBLE rather than GONE, so these controls keep their space in the header layout.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel = (TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);


        // A full wake lock is taken on every onCreate and is released in stopprogressdialog, so the
        // screen stays lit until a load finishes, or in onDestroy. A lock still held from an
        // earlier onCreate is released first.
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if(wakeLock!=null && wakeLock.isHeld())
        {
            wakeLock.release();
        }
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(Notices_Reminder.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // The window feature must be requested before setContentView, since Android rejects
        // feature requests once content is added.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the user cannot dismiss it; only stopprogressdialog or
        // startprogressdialog's own dismiss hide it.
        progressbarfull.setCancelable(false);

        //Home button click
        buttonhome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent inf = new Intent(Notices_Reminder.this,InfoActivity.class);
                // If InfoActivity is already in the task, the activities above it are cleared;
                // finish then removes this screen as well.
                inf.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                inf.putExtra("MENUCANCEL","No");
                startActivity(inf);
                finish();
            }
        });

        //Menu button click
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //start menu call
                Intent iBack;
                iBack = new Intent(Notices_Reminder.this, MenuHome.class);
                iBack.putExtra("BACK","Yes");
                // Started for a result with CLOSEACTIVITY so onActivityResult can decide whether
                // this screen closes after the menu returns.
                startActivityForResult(iBack, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        reminderlist = (ListView)findViewById(R.id.reminderlist);
        // An empty list gives the ListView an adapter before the first load finishes.
        List<ListOfReminderCommon> listofrequestdata=new ArrayList<ListOfReminderCommon>();
        listaddpter = new Notices_ReminderRow(this, listofrequestdata);
        reminderlist.setAdapter(listaddpter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        finalgetbundle = outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle=savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void refresh()
    {
        // Reruns onCreate with the stored bundle, which rebuilds the views, wake lock and dialog,
        // then onResume, which starts a fresh load.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCreate(finalgetbundle);
                onResume();
            }
        });
    }

    public void startprogressdialog()
    {
        // Dismissing first means repeated calls leave a single dialog showing; exceptions from
        // either call are ignored so a failed show does not stop the load.
        try {
            progressbarfull.dismiss();
        }
        catch (Exception E) {

        }

        try {
            progressbarfull.show();
        }
        catch (Exception e)
        {
        }
    }
    public void stopprogressdialog()
    {
        // Calling this more than once releases the wake lock at most once, because of the isHeld
        // check.
        if(progressbarfull!=null)
        {
            try
            {
                progressbarfull.dismiss();
                if(wakeLock.isHeld())
                {
                    wakeLock.release();
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    public void setlistforreminder(String AppModuleIds) {

        // Without a network no thread starts; the dialog is stopped, which also releases the wake
        // lock, and a message is shown.
        if (ConstantData.isNetworkAvailable(this)) {
            startprogressdialog();
        } else {
            stopprogressdialog();
            dialogboxshow("Message", "Please check your internet connection", Notices_Reminder.this);
            return;
        }
        // The network call and parsing run off the UI thread; every view change below is posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                UserFunctions userFunction = new UserFunctions();
                try {
                    // AppModuleIds is passed through unchanged; onResume supplies "2".
                    String str = userFunction.AppReminderString("AppReminder", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, AppModuleIds);
                    Log.d("ATM JSON",str.toString());


                    Log.d("final json value",str.toString());
                    // Wrap the raw array so Gson can map it onto the container class
                    String temp = "{\"listofremindercommon\":"+str+"}";

                    Log.d("final json value temp",temp);
                    // Only fields marked with @Expose are read from or written to JSON; any others
                    // in the model classes are ignored.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    reminderArrayData = gson.fromJson(temp, ListSuccessOfReminderCommon.class);
                    // This runs before the null check on the next line, so a missing list throws
                    // here instead of being skipped; the catch below then stops the dialog.
                    final String checkcondition = reminderArrayData.getListofremindercommon().toString();

                    if (!(reminderArrayData.getListofremindercommon() == null)) {

                        final List<ListOfReminderCommon> listofrequestdata = reminderArrayData.getListofremindercommon();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // checkcondition is the list's toString, and "[]" is what an empty
                                // list prints; a non-empty list gets a new adapter over the parsed
                                // rows.
                                if (!checkcondition.equals("[]")) {
                                    stopprogressdialog();
                                    listaddpter = new Notices_ReminderRow(Notices_Reminder.this, listofrequestdata);
                                    reminderlist.setAdapter(listaddpter);

                                } else {
                                    stopprogressdialog();
                                    // The empty branch shows a fresh empty list so earlier rows
                                    // are cleared, then tells the user there is nothing to show.
                                    final List<ListOfReminderCommon> listofrequestdata1 = new ArrayList<>();
                                    listaddpter = new Notices_ReminderRow(Notices_Reminder.this, listofrequestdata1);
                                    reminderlist.setAdapter(listaddpter);
                                    dialogboxshow("", "No Reminder Available.", Notices_Reminder.this);

                                }
                            }
                        });

                    }

                } catch (Exception e) {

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

    @Override
    public void onBackPressed() {
        // Back opens the menu instead of finishing, so this screen stays beneath it until
        // onActivityResult decides.
        Intent iBack;
        iBack = new Intent(Notices_Reminder.this, MenuHome.class);
        iBack.putExtra("BACK","Yes");
        startActivityForResult(iBack, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Builds a cancelable message dialog whose OK button dismisses it; a failure in show is
     * logged, not rethrown. The empty-reminders case passes an empty title.
     */
    private void dialogboxshow(String title, String message, final Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
        Button okbutton = (Button) dialog.findViewById(R.id.okbutton);
        //Setting Name of the title
        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try {
            dialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Login data is cleared and loaded again on each resume; if it is missing, empty or
            // fails to load, the method returns early, releasing the wake lock, and no list load
            // starts.
            ConstantData.loginuser=null;
            ConstantData.getData(getApplicationContext());

            if(ConstantData.loginuser==null)
            {
                stopprogressdialog();
                return;
            }

            if(ConstantData.loginuser.IsLogin.length()<=0)
            {
                stopprogressdialog();
                return;
            }
        }
        catch (Exception e)
        {
            stopprogressdialog();
            return;
        }
        // Reached only when login data loaded with a non-empty IsLogin.
        setlistforreminder("2");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When the menu returns, this screen closes unless MainMenuSelected is 2, in which case it
        // stays open.
        if (requestCode == ConstantData.CLOSEACTIVITY) {
            if(ConstantData.MainMenuSelected!=2) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Covers a load that never reached stopprogressdialog, so the screen is not held awake
        // after this instance is gone.
        if (wakeLock.isHeld())
            wakeLock.release();
        if (finalgetcontext == this)
            finalgetcontext = null;
        super.onDestroy();
    }
}
