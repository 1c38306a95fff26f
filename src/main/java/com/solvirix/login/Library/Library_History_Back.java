/*
 * Shows the book history of the user held in ConstantData.loginuser, fetched once over the network
 * when the screen is created. onCreate builds a transparent, non-cancelable spinner dialog and a
 * full wake lock. startprogressdialog shows the spinner and takes the lock, and stopprogressdialog
 * hides it and releases the lock. startuprocess checks the network, parses the response with Gson
 * on a worker thread, and binds the list adapter back on the UI thread. A tab change, or a
 * SWITCHTAB result from the menu, finishes this screen with SWITCHTAB as its own result; the back
 * button simply finishes it.
 */
package com.solvirix.login.Library;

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
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListSuccessOfLibraryHistory;
import com.solvirix.login.GSONData.ListOfLibraryHistory;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Library_History_Back extends AppCompatActivity {

    LinearLayout buttonback;
    TextView buttoncancel;
    ImageView buttonhome,buttonmenu;

    TextView maintopicname;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    private Dialog progressbarfull;
    Context finalcontext;
    private ListView libraryhistorylist;

    ITab mTabHost;
    private ListSuccessOfLibraryHistory libraryhistoryArrayData;
    private Library_HistoryRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.library_history_back);
        ConstantData.WHICHSCREENOPEN = "Library_History_Back";

        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock taken here is released again by the stopprogressdialog call a few steps below,
        // so after onCreate it is held only while a fetch runs.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        // Clearing FLAG_DIM_BEHIND leaves the screen behind the transparent spinner undimmed, and
        // setCancelable(false) keeps the back key from closing it mid-fetch.
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("HISTORY");

        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);

        mTabHost = new ITab(this,(TabHost) findViewById(android.R.id.tabhost), null,0);

        // Choosing any tab closes this screen and hands SWITCHTAB back to whatever started it; the
        // index is only logged.
        mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index",""+index);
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
                Intent intent = new Intent(Library_History_Back.this,MenuHome.class);
                intent.putExtra("BACK", "Yes");
                // The request code is CLOSEACTIVITY, but onActivityResult here checks only the
                // result code.
                startActivityForResult(intent, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        libraryhistorylist = (ListView)findViewById(R.id.listLibraryHistory);

        startuprocess();
    }

    /**
     * Dismissing before showing keeps repeated calls from stacking spinners, and exceptions from
     * either call are ignored. The lock is taken only if not already held, because a wake lock
     * counts acquires by default and each acquire would need its own release.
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
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    /**
     * Releases only when held, so calling this twice, or before any fetch, is harmless; releasing
     * an unheld counted lock would throw.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                if (this.wakeLock.isHeld())
                    this.wakeLock.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void startuprocess() {

        // With no network, a message dialog is shown and no spinner or thread is started.
        if(!(ConstantData.isNetworkAvailable(Library_History_Back.this))){
            dialogboxshow("Message","Please check your internet connection",Library_History_Back.this);
            return;
        }

        startprogressdialog();

        // The request runs off the main thread because Android does not allow network calls on it;
        // every UI change below is posted back with runOnUiThread.
        final Thread Searchthread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    UserFunctions userFunction = new UserFunctions();
                    // "StBookHistory" picks the history list; Library_Issued calls the same method
                    // with "StIssueBooks".
                    String jsonloginstatus = userFunction.libraryStIssueBooksANDStBookHistoryString("StBookHistory",ConstantData.loginuser.UserID,ConstantData.loginuser.FinalAPIKEY,ConstantData.loginuser.LoginType);

                    Log.d("final json value", jsonloginstatus.toString());

                    // The response is a bare JSON value, so it is wrapped under the key that
                    // ListSuccessOfLibraryHistory maps. For example, [{...},{...}] becomes
                    // {"listoflibraryhistory":[{...},{...}]}.
                    jsonloginstatus = "{\"listoflibraryhistory\":"+jsonloginstatus+"}";
                    Log.d("final json value temp", jsonloginstatus);

                    // With this setting Gson fills only fields marked @Expose in the GSON data
                    // classes.
                    Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                    libraryhistoryArrayData = gson.fromJson(jsonloginstatus, ListSuccessOfLibraryHistory.class);

                    // The list is null when the response was the literal null. That case falls to
                    // the else branch, which binds an empty list.
                    if((libraryhistoryArrayData.getListoflibraryhistory())!=null) {
                        final List<ListOfLibraryHistory> listoflibraryhistory = libraryhistoryArrayData.getListoflibraryhistory();

                        Library_History_Back.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter = new Library_HistoryRowAdapter(finalcontext,listoflibraryhistory);
                                libraryhistorylist.setAdapter(listaddpter);
                                // An empty result is only logged here; no "No record found" dialog
                                // is shown, unlike on the issued screen.
                                if(listoflibraryhistory.size()==0){
                                    Log.d("status","no datasss ...");
                                }else{
                                    Log.d("status","data ...");
                                }

                            }
                        });
                    } else {
                        final List<ListOfLibraryHistory> listoflibraryhistory = new ArrayList<ListOfLibraryHistory>();
                        Library_History_Back.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter = new Library_HistoryRowAdapter(finalcontext,listoflibraryhistory);
                                libraryhistorylist.setAdapter(listaddpter);
                            }
                        });
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    Library_History_Back.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            stopprogressdialog();
                        }
                    });
                }
            }
        });
        Searchthread.start();
    }

    /**
     * Shows a cancelable message box from the nodatadialogbox layout. Its OK button only dismisses
     * it, and a failure to show is printed rather than thrown.
     */
    public void dialogboxshow(String title, String message, Context context){
        final Dialog dialog =new Dialog(context);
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
                dialog.dismiss();
            }
        });
        try{
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }


    @Override

    protected void onActivityResult (int requestCode, int resultCode, Intent data) {

        // A SWITCHTAB result coming back from the menu is passed on unchanged and this screen
        // closes, so a tab switch picked in the menu unwinds through this activity as well.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
