/*
 * Shows the library reminders screen. onCreate builds the header, a progress dialog, a screen-on
 * wake lock and an empty list adapter. onResume reloads the stored login and, when a user is
 * logged in, calls setlistforreminder with module id "9". That method fetches the reminders on a
 * background thread, maps them with Gson and swaps in a new adapter on the UI thread. refresh
 * reruns onCreate and onResume using the bundle kept in finalgetbundle. The menu button and the
 * back key open MenuHome for a result, and onActivityResult decides whether this screen closes.
 */
package com.solvirix.login.Library;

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

public class Library_Reminder extends AppCompatActivity {
    ListView reminderlist;
    private ListSuccessOfReminderCommon reminderArrayData;
    private Library_ReminderRow listaddpter;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    public static Context finalgetcontext;
    public static Bundle finalgetbundle;
    private Dialog progressbarfull;
    TextView maintopicname,buttoncancel;
    ImageView buttonhome,buttonmenu;
    LinearLayout buttonback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.reminder_common);
        // Records in shared state which screen is in front.
        ConstantData.WHICHSCREENOPEN="Library_Reminder";
        // Null on a first launch; refresh passes back whatever was stored last.
        finalgetbundle=savedInstanceState;
        finalgetcontext=this;

        maintopicname=(TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("REMINDER");
        buttonhome=(ImageView) findViewById(R.id.buttonhome);
        buttonmenu=(ImageView) findViewById(R.id.buttonmenu);
        buttonback=(LinearLayout) findViewById(R.id.buttonback);
        // INVISIBLE hides the back and cancel controls but keeps their space in the layout.
        buttonback.setVisibility(View.INVISIBLE);
        buttoncancel=(TextView) findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        pm=(PowerManager) this.getSystemService(Context.POWER_SERVICE);
        // FULL_WAKE_LOCK keeps the screen on while the reminder request runs; stopprogressdialog
        // releases it, or onDestroy when the screen is left before the request completes.
        if (wakeLock!=null && wakeLock.isHeld())
            wakeLock.release();
        wakeLock=pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // Acquired on every onCreate, and refresh() calls onCreate again, so any lock still held
        // is released before a new one is made.
        wakeLock.acquire();
        // The dialog is not cancelable, so the back key cannot close it. Only stopprogressdialog
        // dismisses it.
        progressbarfull=new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        // Clearing the dim flag leaves the screen behind the spinner undarkened.
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Library_Reminder.this, InfoActivity.class);
                // CLEAR_TOP removes any activities stacked above an existing InfoActivity, and
                // this screen is then finished.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MENUCANCEL", "No");
                startActivity(intent);
                finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent defaltback=new Intent(Library_Reminder.this,MenuHome.class);
                defaltback.putExtra("BACK","Yes");
                // The CLOSEACTIVITY request code is what onActivityResult checks when MenuHome
                // returns.
                startActivityForResult(defaltback,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        reminderlist=(ListView) findViewById(R.id.reminderlist);
        // Starts with an empty list until the fetch finishes, so nothing stale is shown.
        List<ListOfReminderCommon> listemplyemessge = new ArrayList<>();
        listaddpter = new Library_ReminderRow(Library_Reminder.this, listemplyemessge);
        reminderlist.setAdapter(listaddpter);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Keeps the latest saved state so refresh can hand it to onCreate.
        finalgetbundle=outState;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        finalgetbundle=savedInstanceState;
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Calls onCreate and onResume directly on the UI thread. This rebuilds the views, dialog and
     * wake lock and fetches the reminders again.
     */
    public void refresh()
    {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onCreate(finalgetbundle);
                onResume();
            }
        });
    }

    /**
     * Dismisses first so a second call does not stack another dialog. Errors such as a window that
     * is already gone are ignored.
     */
    public void startprogressdialog() {

        try{
            progressbarfull.dismiss();
        }catch(Exception e){}

        try {
            progressbarfull.show();
        } catch (Exception e) {}

    }

    /**
     * The wake lock is released only if dismiss did not throw first.
     */
    public void stopprogressdialog() {
        if (progressbarfull!=null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setlistforreminder(final String AppModuleIds) {

        // Without a network, the dialog and wake lock are released and a message is shown; no
        // request is made.
        if(!ConstantData.isNetworkAvailable(this)){
            stopprogressdialog();
            dialogboxshow("Message", "Please check your internet connection",this);
            return;
        }

        startprogressdialog();

        final Thread myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String php_method="AppReminder";
                    // Uses the login fields loaded into ConstantData.loginuser by onResume.
                    String temp = new UserFunctions().AppReminderString(php_method, ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType,AppModuleIds);
                    Log.d("ATM JSON", temp.toString());
                    Log.d("final json value", temp.toString());

                    // wrap the bare array so Gson can map it onto the holder class
                    String tem="{\"listofremindercommon\":"+temp+"}";

                    Log.d("final json value temp", tem);

                    // Only fields marked with Gson's @Expose annotation are filled.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                    reminderArrayData = gson.fromJson(tem, ListSuccessOfReminderCommon.class);

                    // An empty array prints as "[]", which the UI-thread branch below checks.
                    final String checkcondition=reminderArrayData.getListofremindercommon().toString();

                    // A null list has already thrown above; the catch below stops the dialog.
                    if (reminderArrayData.getListofremindercommon() != null){

                        final  List<ListOfReminderCommon> listofrequestdata = reminderArrayData.getListofremindercommon();

                        // Adapters may only be swapped on the UI thread.
                        Library_Reminder.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // For an empty reply "[]", the list is set to an empty adapter and
                                // a "No Reminder Available." dialog appears. Any other reply shows
                                // its rows.
                                if (!checkcondition.equals("[]")){
                                    stopprogressdialog();
                                    listaddpter = new Library_ReminderRow(Library_Reminder.this, listofrequestdata);
                                    reminderlist.setAdapter(listaddpter);
                                }else{
                                    stopprogressdialog();
                                    List<ListOfReminderCommon> listemplyemessge = new ArrayList<>();
                                    listaddpter = new Library_ReminderRow(Library_Reminder.this, listemplyemessge);
                                    reminderlist.setAdapter(listaddpter);
                                    dialogboxshow("", "No Reminder Available.",Library_Reminder.this);
                                }
                            }
                        });
                    }

                    Log.d("ConstantData APIKEY", ConstantData.loginuser.FinalAPIKEY);

                } catch (Exception e) {

                    e.printStackTrace();
                    // On any failure, only the spinner and wake lock are cleared. The list keeps
                    // its previous adapter and no message is shown.
                    Library_Reminder.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        });
        // start thread ;
        myThread.start();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen; it opens MenuHome for a result, as the menu button
        // does.
        Intent defaltback=new Intent(this,MenuHome.class);
        defaltback.putExtra("BACK","Yes");
        startActivityForResult(defaltback,ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Builds a one-off message dialog that the user can close with OK or the back key. Showing it
     * is wrapped in a try because the window may already be gone.
     */
    private void dialogboxshow(String title,String message,Context context){
        final Dialog dialog=new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);

        TextView message_title_is=(TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is=(TextView) dialog.findViewById(R.id.message_is);
        Button okbutton=(Button) dialog.findViewById(R.id.okbutton);

        message_title_is.setText(title);
        message_is.setText(message);

        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        try{
            dialog.show();
        }catch(Exception e){e.printStackTrace();}
    }

    @Override
    protected void onResume() {
        super.onResume();
        try{
            // The stored login is cleared and reloaded each time. A missing user or an empty
            // IsLogin stops here without fetching, and the wake lock is still released.
            ConstantData.loginuser=null;
            ConstantData.getData(getApplicationContext());
            // Returning early still releases the wake lock taken in onCreate.
            if (ConstantData.loginuser==null){stopprogressdialog();return;}
            if (ConstantData.loginuser.IsLogin.length()<=0){stopprogressdialog();return;}
        }catch (Exception es){stopprogressdialog();return;}
        setlistforreminder("9");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finishes when MenuHome returns with a selection other than 9, the same id this screen
        // passes as its module id. With 9 the screen stays open.
        if (requestCode==ConstantData.CLOSEACTIVITY&&ConstantData.MainMenuSelected!=9)
        {finish();}
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // finalgetcontext is cleared only if it still points to this instance, so a newer
        // instance's reference is kept.
        if (wakeLock.isHeld())
            wakeLock.release();
        if (finalgetcontext == this)
            finalgetcontext = null;
        super.onDestroy();
    }
}
