/*
 * Shows the detail screen for one secondary sales entry. The header fields come from the intent
 * extras that Secondary_View_RowAdapter puts in when a row is tapped. The sub-lines are then
 * loaded on a background thread, parsed with Gson and handed to a SecondaryRowAdapter on the UI
 * thread. A non-cancelable progress dialog and a screen wake lock are shown and taken together by
 * startprogressdialog, and dismissed and released together by stopprogressdialog. A tab change, or
 * a SWITCHTAB result from a child activity, ends this screen with a SWITCHTAB result so the
 * request passes back to the caller.
 */
package com.solvirix.SecondaryView;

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
import com.solvirix.login.GSONData.ListSuccessOfSecondaryMasterSUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Secondary extends AppCompatActivity {
    ITab mTabHost;
    LinearLayout buttonback;
    ImageView buttonmenu;


    TextView maintopicname;
    TextView textretailer, textdate,TextViewdistributor,TextViewcityarea;
    TextView textquantity;

    /**
     * Full-screen loading dialog. Only stopprogressdialog dismisses it, because back presses are
     * blocked below.
     */
    private Dialog progressbarfull;

    ImageView imageLibrary;
    Context finalcontext;
private  ListView librarybooklist;
    private ListSuccessOfSecondaryMasterSUB librarybookArrayData;
    private SecondaryRowAdapter listaddpter;


    private PowerManager pm;
    /**
     * Keeps the screen on while the load runs. It is held only between startprogressdialog and
     * stopprogressdialog.
     */
    private PowerManager.WakeLock wakeLock;
    /**
     * Key of the entry whose sub-lines are requested. It is read from the extras before
     * startupprocess starts the thread that uses it.
     */
    String ID;
    public Secondary() {
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_date);
        // Static shared state in ConstantData, so other code can see which screen is open.
        ConstantData.WHICHSCREENOPEN="Secondary_Date";
        ConstantData.addIntoBackend(this, 932,3);
        finalcontext=this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // The lock is created here but not acquired.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");

        progressbarfull = new Dialog(this);
        // With a transparent window background and FLAG_DIM_BEHIND cleared, only the dialog layout
        // shows and the screen behind it is not dimmed.
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses and outside taps cannot close the dialog while the load thread is still
        // running.
        progressbarfull.setCancelable(false);
        // Called right after the dialog is built; the wake lock is only taken later, when
        // startprogressdialog shows the dialog for a load.
        stopprogressdialog();


        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SALES");
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);
        // No tab intents are passed and index 0 is selected. Any tab change ends this screen with
        // SWITCHTAB so the hosting flow can switch tabs.
        mTabHost = new ITab(this, (TabHost) findViewById(android.R.id.tabhost), null, 0);
        mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index",""+ index);
                setResult(ConstantData.SWITCHTAB);
                finish();
            }
        });

        Bundle extras = getIntent().getExtras();
        // Keys match the extras set by Secondary_View_RowAdapter; CITYAREA already arrives
        // formatted as "city (area)".
        ID = extras.getString("ID");
        String RETAILER = extras.getString("RETAILER");
        String DISTRIBUTOR = extras.getString("DISTRIBUTOR");

        extras.getString("SALESMAN");
        String CITYAREA = extras.getString("CITYAREA");

        String QUANTITY = extras.getString("QUANTITY");
        extras.getString("SCHEME");
        String DATE = extras.getString("DATE");

        buttonback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
              finish();

            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Secondary.this, MenuHome.class);
                i.putExtra("BACK", "Yes");
                // A SWITCHTAB result coming back from MenuHome is handled in onActivityResult.
                startActivityForResult(i, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });

        textretailer = (TextView) findViewById(R.id.textretailer);
        textdate = (TextView) findViewById(R.id.textdate);
        TextViewdistributor = (TextView) findViewById(R.id.TextViewdistributor);

        TextViewcityarea = (TextView) findViewById(R.id.TextViewcityarea);
        textquantity = (TextView) findViewById(R.id.textquantity);



        textretailer.setText(RETAILER);
        textdate.setText(DATE);
        TextViewdistributor.setText(DISTRIBUTOR);
        TextViewcityarea.setText(CITYAREA);
        // A QUANTITY extra of "12" is shown as "QUANTITY : 12".
        textquantity.setText("QUANTITY : " + QUANTITY);



        librarybooklist = (ListView) findViewById(R.id.listLibraryBook);


        // Runs last, after librarybooklist and ID are set, because the load thread uses both.
        startupprocess();

    }


    public void startprogressdialog() {
        // Dismissing first and ignoring exceptions from both calls means a repeated call still
        // ends with the dialog shown once.
        try {
            progressbarfull.dismiss();
        } catch (Exception e) {
        }
        try {
            progressbarfull.show();
        } catch (Exception e) {
        }
        // Wake locks are reference-counted by default, so this check stops a second call from
        // stacking an extra hold that one release would not undo.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void stopprogressdialog() {
        if (progressbarfull != null) {
            try {
                progressbarfull.dismiss();
                // Calling release on a lock that is not held would throw, so this is only done
                // when it is held.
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
        // Whatever child returns SWITCHTAB, this activity finishes with the same code, passing it
        // up the chain of screens.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void startupprocess() {
        // With no network a message is shown and nothing else runs, so no dialog or wake lock is
        // taken and the list stays empty.
        if (!ConstantData.isNetworkAvailable(this)) {
            dialogboxshow("Message", "Please check your internet connection", this);
            return;
        }

        startprogressdialog();
        // The network call runs off the UI thread. All dialog and list updates are posted back
        // with runOnUiThread.
        new Thread(new Runnable() {
            public void run() {
                try {
                    List listoflibrarybook;

                    String res= new UserFunctions().SecondarySalesMasterSubList("GetPrimarySecondrySub","2",ID);

                    Log.d("final json value", res.toString());

                    // wrap the returned array so Gson can map it onto the list holder
                    String temp = "{\"listofsecondarymastersub\":" + res  + "}";
                    Log.d("final json value temp", temp);
                    GsonBuilder gsonBuilder = new GsonBuilder();
                    // Only fields marked @Expose in the GSON data classes are filled; any other
                    // field keeps its default value.
                    gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                    Gson gson = gsonBuilder.create();


                    librarybookArrayData = gson.fromJson(temp, ListSuccessOfSecondaryMasterSUB.class);
                    // The list is null when the key maps to JSON null. An empty list is then used
                    // so the adapter is still set.
                    if (librarybookArrayData.getListofsecondarymastersub() != null) {
                        listoflibrarybook = librarybookArrayData.getListofsecondarymastersub();

                        // Each branch assigns listoflibrarybook exactly once, so the anonymous
                        // Runnable can capture it.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                               stopprogressdialog();
                            listaddpter= new SecondaryRowAdapter(finalcontext, listoflibrarybook);
                            librarybooklist.setAdapter(listaddpter);
                            // The size check only logs; an empty list simply shows no rows.
                            if (listoflibrarybook.size() == 0) {
                                Log.d("status", "no datasss ...");


                            } else {
                                Log.d("status", "data ...");
                            }


                            }
                        });

                    }
                    else
                    {
                        listoflibrarybook = new ArrayList();
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                stopprogressdialog();
                                listaddpter= new SecondaryRowAdapter(finalcontext, listoflibrarybook);
                                librarybooklist.setAdapter(listaddpter);
                            }
                        });
                    }


                } catch (JsonSyntaxException e) {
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
     * Builds a new cancelable message dialog each time it is called; its OK button only dismisses
     * it. A failure from show is logged and not rethrown.
     */
    public void dialogboxshow(String title, String message, Context context) {
        final Dialog dialog = new Dialog(context);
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


        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
