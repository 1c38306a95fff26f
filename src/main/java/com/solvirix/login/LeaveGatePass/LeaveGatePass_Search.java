/*
 * Shows one of two histories, leave ("L") or a second one ("P"), in a single ListView, chosen by a
 * toggle and fetched from the backend on a worker thread. resetdatainlistview checks the network,
 * shows a blocking progress dialog with a wake lock, calls
 * UserFunctions.leaveGatePassHistoryString, wraps the returned JSON array in an object and parses
 * it with Gson; back on the UI thread it closes the dialog and installs a fresh adapter. The
 * current mode is kept in LeaveGatepassPunching and replayed by onResume after the login data is
 * reloaded. The static publicfinalcontext lets the tab host reach this instance to trigger the
 * same reload.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfLeaveHistory;
import com.solvirix.login.GSONData.ListSuccessOfPunchingHistory;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class LeaveGatePass_Search extends AppCompatActivity {

    /**
     * Built once in onCreate and reused for every fetch; startprogressdialog and
     * stopprogressdialog pair it with the wake lock.
     */
    private Dialog progressbarfull;
    private PowerManager.WakeLock wakeLock;
    Context finalcontext;
    private PowerManager pm;
    private ListSuccessOfLeaveHistory leaveArrayData;
    private ListSuccessOfPunchingHistory punchingArrayData;
    private ListView leavelist;
    private LeaveRowAdapterLeaveHistory leavelistaddpter;
    private LeaveRowAdapterPunchingHistory punchinglistaddpter;
    TextView leavetext,punchingtext;
    TextView maintopicname;
    LinearLayout buttonback;
    ImageView buttonhome;
    ImageView buttonmenu;
    TextView buttoncancel;
    /**
     * Set in onCreate to the newest instance; LeaveGatePassTab casts it back to this class to call
     * resetdatainlistview.
     */
    static  Context publicfinalcontext;

    /**
     * Current mode, "L" or "P"; null until the end of onCreate sets "L", then changed only by the
     * toggle.
     */
    String LeaveGatepassPunching;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.leavegatepass_search);
        ConstantData.WHICHSCREENOPEN= "LeaveGatePass_Search";

        finalcontext = this;

        publicfinalcontext = finalcontext;
        pm = (PowerManager)getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on while a request runs; stopprogressdialog releases it.
        // stopprogressdialog is called right below; startprogressdialog takes the lock again.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull=new Dialog(LeaveGatePass_Search.this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        // Clearing the dim flag leaves the screen behind the spinner at full brightness.
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the back key cannot close it; only stopprogressdialog does.
        progressbarfull.setCancelable(false);
        stopprogressdialog();


        maintopicname = (TextView)findViewById(R.id.maintopicname);
        maintopicname.setText("LEAVE HISTORY");

        buttonback = (LinearLayout)findViewById(R.id.buttonback);
        // The back and cancel controls are hidden on this screen; the home and menu buttons are
        // the ways out.
        buttonback.setVisibility(View.INVISIBLE);



        buttonhome = (ImageView)findViewById(R.id.buttonhome);
        buttonmenu = (ImageView)findViewById(R.id.buttonmenu);
        buttoncancel =(TextView)findViewById(R.id.buttoncancel);
        buttoncancel.setVisibility(View.INVISIBLE);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CLEAR_TOP returns to an existing InfoActivity in the task instead of stacking a
                // new one.
                startActivity(new Intent(LeaveGatePass_Search.this, InfoActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("MENUCANCEL","No"));
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent open = new Intent(LeaveGatePass_Search.this, MenuHome.class);
                open.putExtra("BACK","Yes");
                // Opened for a result; onActivityResult finishes this screen unless
                // ConstantData.MainMenuSelected is 4.
                startActivityForResult(open,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        leavelist =(ListView)findViewById(R.id.listLeave_history);
        leavetext = (TextView)findViewById(R.id.leavetext);
        punchingtext = (TextView)findViewById(R.id.punchingtext);
        final ToggleButton  searchswitch= (ToggleButton) findViewById(R.id.chkState);
        // White marks the active label and blue the inactive one; the toggle listener swaps them.
        leavetext.setTextColor(Color.parseColor("#FFFFFF"));
        punchingtext.setTextColor(Color.parseColor("#1D5A8C"));

        // "U1" and "U3" name the second mode GATEPASS and "U2" names it PUNCHING; any other type
        // keeps the layout's text.
        if(ConstantData.loginuser.LoginType.equals("U1"))
        {
            punchingtext.setText("GATEPASS");
        }
        else if(ConstantData.loginuser.LoginType.equals("U2"))
        {
            punchingtext.setText("PUNCHING");
        }
        else if(ConstantData.loginuser.LoginType.equals("U3"))
        {
            punchingtext.setText("GATEPASS");
        }
        //Change the toggle
        searchswitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
                if (isChecked) {

                    leavetext.setTextColor(Color.parseColor("#1D5A8C"));
                    punchingtext.setTextColor(Color.parseColor("#FFFFFF"));

                    // Each of the three branches requests "P"; for a login type outside them the
                    // colors and mode still change but no fetch starts.
                    if(ConstantData.loginuser.LoginType.equals("U1"))
                    {
                        LeaveGatePass_Search.this.resetdatainlistview("P");
                    }
                    else if(ConstantData.loginuser.LoginType.equals("U2"))
                    {
                        LeaveGatePass_Search.this.resetdatainlistview("P");

                    }
                    else if(ConstantData.loginuser.LoginType.equals("U3"))
                    {
                        LeaveGatePass_Search.this.resetdatainlistview("P");
                    }


                    LeaveGatepassPunching="P";
                } else {
                    leavetext.setTextColor(Color.parseColor("#FFFFFF"));
                    punchingtext.setTextColor(Color.parseColor("#1D5A8C"));
                    LeaveGatePass_Search.this.resetdatainlistview("L");
                    LeaveGatepassPunching="L";

                }
            }
        });
        // Leave is the default mode; onResume, which runs after onCreate, does the first load with
        // it.
        LeaveGatepassPunching="L";

    }


    /**
     * Dismisses before showing, and ignores any exception from either call; the isHeld check keeps
     * the wake lock acquired only once however often this is called.
     */
    public void startprogressdialog(){
        try{
            progressbarfull.dismiss();
        }
        catch(Exception ex){}
        try{
            progressbarfull.show();
        }
        catch(Exception ex){
        }
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }
    /**
     * Dismiss and release share one try block; the lock is released only if it is currently held.
     */
    public void stopprogressdialog(){
        if(progressbarfull!=null){
            try{
                progressbarfull.dismiss();
                if (wakeLock.isHeld()){
                    wakeLock.release();
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back opens the menu screen for a result, the same way the menu button does, rather than
        // closing this screen.
        Intent open = new Intent(LeaveGatePass_Search.this, MenuHome.class);
        open.putExtra("BACK","Yes");
        startActivityForResult(open,ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Without a network it shows a message and returns before the dialog starts, so the list keeps
     * its current rows.
     */
    public void resetdatainlistview(final String LeavePunching)
    {
        if(!ConstantData.isNetworkAvailable(LeaveGatePass_Search.this))
        {
            dialogboxshow("Message", "Please check your internet connection",LeaveGatePass_Search.this);
            return;
        }
        startprogressdialog();
        Log.d("leavePunching Search by:", LeavePunching);
        // The request runs off the UI thread; every view change goes through runOnUiThread.
        Thread loginthread =new Thread(new Runnable() {
            public void run() {
                String result = null;
                try {
                    final UserFunctions userFunction = new UserFunctions();
                    // A parse failure, a null result or any other runtime error lands in the
                    // handler below, which closes the progress dialog.
                    result = userFunction.leaveGatePassHistoryString("ViewHistory", ConstantData.loginuser.UserID, ConstantData.loginuser.FinalAPIKEY, ConstantData.loginuser.LoginType, LeavePunching);
                    Log.d("final json value", result.toString());
                    // Only fields marked with @Expose in the history classes are filled from the
                    // JSON.
                    final GsonBuilder gsonBuilder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                    final Gson gson = gsonBuilder.create();
                    if (LeavePunching.equals("L"))
                    {
                        String finalresult = "";
                        // A reply containing that error text becomes an empty list; otherwise a
                        // reply such as [{...},{...}] becomes
                        // {"listofleavehistorys":[{...},{...}]}.
                        if (result.indexOf("Error :Invalid object name 'LeaveUtilizationDetails'.")==-1) {
                            finalresult = "{\"listofleavehistorys\":" + result + "}";
                        }
                        else{
                            finalresult = "{\"listofleavehistorys\":[]}";
                        }
                        Log.d("final json value temp", finalresult);
                        leaveArrayData = gson.fromJson(finalresult, ListSuccessOfLeaveHistory.class);
                        // A reply of null gives {"listofleavehistorys":null}, which leaves the
                        // list null, so the branch below shows an empty list instead.
                        if (leaveArrayData.getListofleavehistorys() != null) {
                            final List listofleavehistory = leaveArrayData.getListofleavehistorys();
                            LeaveGatePass_Search.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    // A new adapter is made for each fetch, so rows from the
                                    // previous fetch are not kept.
                                    leavelistaddpter = new LeaveRowAdapterLeaveHistory(finalcontext, listofleavehistory);
                                    leavelist.setAdapter(leavelistaddpter);
                                }
                            });
                        } else {
                            final List listofleavehistory = new ArrayList<>();
                            LeaveGatePass_Search.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    leavelistaddpter = new LeaveRowAdapterLeaveHistory(finalcontext, listofleavehistory);
                                    leavelist.setAdapter(leavelistaddpter);
                                }
                            });
                        }
                    }
                    else if (LeavePunching.equals("P")) {
                        // The same wrapping is applied with no error-text check, so a non-JSON
                        // reply lands in the RuntimeException handler.
                        String finalresult = "{\"listofpunchinghistorys\":" + result + "}";
                        Log.d("final json value temp", finalresult);
                        punchingArrayData = gson.fromJson(finalresult, ListSuccessOfPunchingHistory.class);
                        // Null in the same way as the leave list, for example when the reply is
                        // null; the else branch then shows no rows.
                        if (punchingArrayData.getListofpunchinghistorys() != null) {
                            final List listofpunchinghistory = punchingArrayData.getListofpunchinghistorys();
                            LeaveGatePass_Search.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    punchinglistaddpter = new LeaveRowAdapterPunchingHistory(finalcontext, listofpunchinghistory);
                                    // Both modes share leavelist, so setting this adapter replaces
                                    // the leave rows.
                                    leavelist.setAdapter(punchinglistaddpter);
                                }
                            });
                        } else {
                            final List listofpunchinghistory = new ArrayList<>();
                            LeaveGatePass_Search.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    punchinglistaddpter = new LeaveRowAdapterPunchingHistory(finalcontext, listofpunchinghistory);
                                    leavelist.setAdapter(punchinglistaddpter);
                                }
                            });
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    // On a failure the dialog is closed and the list is cleared, so no rows of
                    // the other mode stay under the new heading.
                    LeaveGatePass_Search.this.runOnUiThread(new Runnable() {
                        public void run() {
                            stopprogressdialog();
                            leavelist.setAdapter(null);
                        }
                    });
                }
            }
        });
        loginthread.start();

    }
    /**
     * Builds a new cancelable dialog from the nodatadialogbox layout on each call; OK only
     * dismisses it.
     */
    public void dialogboxshow(String title,String message, Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is = (TextView) dialog.findViewById(R.id.message_title_is);
        TextView message_is = (TextView) dialog.findViewById(R.id.message_is);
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Login data is cleared and reloaded from storage on every resume; if none is found,
            // IsLogin is empty, or loading throws, no fetch is made.
            ConstantData.loginuser = null;
            ConstantData.getData(getApplicationContext());
            if (ConstantData.loginuser == null)
            {
                return;
            }
            if (!(ConstantData.loginuser.IsLogin.length() > 0)) {
                return;
            }
        }
        catch (Exception exx)
        {
            return;
        }
        // Runs on every resume, including the first after onCreate and each return from the menu,
        // so the list is refetched in the current mode.
        resetdatainlistview(LeaveGatepassPunching);
    }


    protected  void onActivityResult(int requestCode,int resultCode, Intent data){
        // Only the menu request is handled; the result code is not looked at, and the screen
        // closes unless MainMenuSelected is 4.
        if (requestCode == ConstantData.CLOSEACTIVITY){
            if(ConstantData.MainMenuSelected!=4) {
                finish();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
