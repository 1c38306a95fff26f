/*
 * Shows the detail of one primary sales entry: header fields come from the launching intent's
 * extras, and its line items are fetched over the network and listed through
 * Primary_DateRowAdapter. onCreate fills the header, then startupprocess shows a blocking progress
 * dialog, fetches and parses JSON on a worker thread, and hands the list back to the UI thread.
 * The progress dialog and a full wake lock are paired, so the screen is held on while a fetch
 * runs. A SWITCHTAB result, from a tab change or from a child screen, finishes this activity and
 * passes the same result to its caller.
 */
package com.solvirix.login.InteractionSystem;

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
import com.solvirix.login.GSONData.ListOfPrimaryMasterSub;
import com.solvirix.login.GSONData.ListSuccessOfPrimaryMasterSUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Primary_Date extends AppCompatActivity {
    TextView TextViewdistributor;
    TextView textsalesman;
    TextView textdate;
    TextView TextViewDispatch;
    TextView textquantity;
    LinearLayout buttonback;
    ImageView buttonmenu;
    TextView maintopicname;
    ITab mTabHost;
    //for back end process
    Context finalcontext;
    private ListView librarybooklist;
    private Primary_DateRowAdapter listaddpter;
    /**
     * Parsed response, assigned and read on the worker thread in startupprocess.
     */
    private ListSuccessOfPrimaryMasterSUB librarybookArrayData;
    //progress dialog
    private Dialog progressbarfull;
    //power manager in power service
    private PowerManager pm;
    /**
     * Full wake lock that keeps the screen on; startprogressdialog takes it and stopprogressdialog
     * releases it.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Entry ID from the intent extras; it is sent as the key of the line-item request.
     */
    String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.primary_date);

        // Records this screen's name in shared static state before anything else runs.
        ConstantData.WHICHSCREENOPEN = "Primary_Date";
        ConstantData.addIntoBackend(Primary_Date.this, 932, 9);
        finalcontext = this;

        //power manager
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is taken here but released almost at once by the stopprogressdialog call below;
        // startprogressdialog takes it again when a fetch begins.
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        //progres dialog
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title feature is requested before setContentView, as Android requires window
        // features to be set before content.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the user cannot close it while a fetch runs; only stopprogressdialog
        // dismisses it.
        progressbarfull.setCancelable(false);
        stopprogressdialog();

        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SALES");

        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        //tab change action
        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 1);
        mTabHost.SetOnTabChange(new TabChange() {

            public void onTabChange(int index) {
                Log.i("index", index + "");
                // Any tab change ends this screen with SWITCHTAB so the caller can switch tabs
                // too.
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Extras must be present: getExtras returns null when none were put, and these reads would
        // then throw.
        ID = extras.getString("ID");
        String distributor = extras.getString("DISTRIBUTOR");
        String salesman = extras.getString("SALESMAN");
        String quantity = extras.getString("QUANTITY");
        String scheme = extras.getString("SCHEME");
        String date = extras.getString("DATE");
        String dispatch = extras.getString("DISPATCH");
        String total = extras.getString("TOTAL");
        String cnf = extras.getString("CNF");


        buttonback.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent in = new Intent(Primary_Date.this, MenuHome.class);
                in.putExtra("BACK", "Yes");
                // MenuHome is opened for a result; if it returns SWITCHTAB, onActivityResult
                // finishes this screen as well.
                startActivityForResult(in, ConstantData.CLOSEACTIVITY);
                //animation
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        textdate = (TextView) findViewById(R.id.textdate);
        TextViewdistributor = (TextView) findViewById(R.id.TextViewdistributor);
        textsalesman = (TextView) findViewById(R.id.textsalesman);
        TextViewDispatch = (TextView) findViewById(R.id.TextViewDispatch);
        textquantity = (TextView) findViewById(R.id.textquantity);

        textdate.setText(date);
        TextViewdistributor.setText(distributor);
        textsalesman.setText(salesman);
        textquantity.setText(quantity);
        TextViewDispatch.setText(dispatch);

        librarybooklist = (ListView) findViewById(R.id.listLibraryBook);
        // Runs after librarybooklist is bound, since the fetch's UI callback sets its adapter.
        startupprocess();
    }

    /**
     * Dismisses any showing dialog first, ignoring failures, then shows it and retakes the wake
     * lock only if it is not already held, so repeated calls do not stack acquisitions that would
     * each need a release.
     */
    public void startprogressdialog() {
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {
        }

        try {
            progressbarfull.show();
            if (!wakeLock.isHeld()) {
                wakeLock.acquire();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The null check covers a call before the dialog is built; the isHeld check avoids releasing a
     * lock that is not held, which would throw.
     */
    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {

                progressbarfull.dismiss();
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A SWITCHTAB result from a child is passed up unchanged, so a tab switch unwinds through
        // this screen too.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startupprocess() {
        // Without a network the fetch is skipped and only a message dialog shows; the list gets no
        // adapter.
        if (ConstantData.isNetworkAvailable(Primary_Date.this)) {
            startprogressdialog();// here progres require
            // The request runs on its own thread, since network calls may not run on the UI
            // thread; every view change is posted back through runOnUiThread.
            new Thread(
                    new Runnable() {
                        public void run() {
                            try {
                                UserFunctions userFunction = new UserFunctions();
                                String jsonstring = userFunction.SecondarySalesMasterSubList("GetPrimarySecondrySub", "1", ID);

                                Log.d("final json value", jsonstring
                                        .toString());
                                // The raw response is wrapped as the value of a
                                // listofprimarymastersub key so Gson can map it onto the wrapper
                                // class; a response of [{...}] becomes
                                // {"listofprimarymastersub":[{...}]}.
                                String newString = "{\"listofprimarymastersub\":" + jsonstring + "}";
                                Log.d("final json value temp", newString);

                                // Only fields marked with Gson's @Expose are filled; other fields
                                // of the model keep their defaults.
                                Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
                                librarybookArrayData = gson.fromJson(newString, ListSuccessOfPrimaryMasterSUB.class);

                                if (librarybookArrayData.getListofprimarymastersub() != null) {
                                    final List<ListOfPrimaryMasterSub> listoflibrarybook = librarybookArrayData.getListofprimarymastersub();
                                    Primary_Date.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            stopprogressdialog();
                                            listaddpter = new Primary_DateRowAdapter(finalcontext, listoflibrarybook);
                                            librarybooklist.setAdapter(listaddpter);
                                            // An empty list still gets an adapter, so the list
                                            // view shows no rows; the size only changes what is
                                            // logged.
                                            if (listoflibrarybook.size() == 0) {
                                                //LIBRARY IS EMPTY
                                                Log.d("status", "no datasss ...");
                                            } else {
                                                Log.d("status", "data ...");
                                            }
                                        }
                                    });
                                } else {
                                    //LIBRARY IS EMPTY
                                    final List<ListOfPrimaryMasterSub> listoflibrarybook = new ArrayList<ListOfPrimaryMasterSub>();
                                    Primary_Date.this.runOnUiThread(new Runnable() {
                                        public void run() {
                                            stopprogressdialog();
                                            listaddpter = new Primary_DateRowAdapter(finalcontext, listoflibrarybook);
                                            librarybooklist.setAdapter(listaddpter);
                                        }
                                    });
                                }
                            } catch (JsonSyntaxException e) {
                                e.printStackTrace();
                                Primary_Date.this.runOnUiThread(new Runnable() {
                                    public void run() {
                                        stopprogressdialog();
                                    }
                                });
                            }
                        }
                    })
                    .start();
        } else {
            //No internet connection
            dialogboxshow("Message", "Please check your internet connection", this);
        }
    }

    /**
     * Shows a cancelable message dialog from the nodatadialogbox layout that OK or back dismisses;
     * show() is wrapped so a failure, such as when the context's window is already gone, is only
     * logged.
     */
    public void dialogboxshow(String title, String message, Context context) {
        //custom dialog
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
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
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
