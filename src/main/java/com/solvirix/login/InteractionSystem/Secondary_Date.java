/*
 * Shows one secondary sales entry. The header values handed over by the previous screen are copied
 * into text views, and the entry's line items are fetched over the network by ID and listed below.
 * onCreate builds the progress dialog and wake lock, fills the header, and wires the tab, back and
 * menu controls. It then calls startupprocess, which runs the request on a worker thread and hands
 * the parsed list back to the UI thread for the adapter. The progress dialog and the wake lock
 * move together: startprogressdialog shows one and acquires the other, and stopprogressdialog
 * dismisses and releases them. A SWITCHTAB result, from a tab change here or from a screen started
 * here, finishes this screen and passes SWITCHTAB on to its caller.
 */
package com.solvirix.login.InteractionSystem;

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
import com.solvirix.login.GSONData.ListOfSecondaryMasterSub;
import com.solvirix.login.GSONData.ListSuccessOfSecondaryMasterSUB;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Secondary_Date extends AppCompatActivity {
    ITab mTabHost;
    Context finalcontext;
    String ID;
    TextView maintopicname;
    ImageView buttonmenu;
    LinearLayout buttonback;
    /**
     * Full wake lock that keeps the screen on while a load runs; it is acquired and released only
     * in onCreate and the two progress-dialog methods.
     */
    private PowerManager.WakeLock wakeLock;
    private PowerManager pm;
    private Dialog progressbarfull;
    ImageView imageLibrary;
    /**
     * Result of the last parse in startupprocess, written from the worker thread.
     */
    private ListSuccessOfSecondaryMasterSUB librarybookArrayData;
    TextView TextViewdistributor,TextViewcityarea,textquantity,textbudget,textdate,textretailer;
    private ListView librarybooklist;
    private Secondary_DateRowAdapter listaddpter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.secondary_date);
        // Stores this screen's name in a static field of ConstantData, which every screen shares.
        ConstantData.WHICHSCREENOPEN = "Secondary_Date";
        ConstantData.addIntoBackend(Secondary_Date.this, 932, 9);

        finalcontext = this;
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // Acquired here, then released again by the stopprogressdialog call below because the lock
        // is held at that point; startupprocess acquires it again while loading.
        wakeLock.acquire();

        progressbarfull = new Dialog(Secondary_Date.this);
        progressbarfull
                .getWindow()
                .setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull
                .getWindow()
                .clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The user cannot dismiss the loading dialog; only stopprogressdialog closes it.
        progressbarfull.setCancelable(false);
        stopprogressdialog();
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SALES");
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);

        mTabHost =  new ITab(this, (TabHost)findViewById(android.R.id.tabhost),null, 1);
        // Any tab change closes this screen with SWITCHTAB as its result, so the screen that
        // started this one receives SWITCHTAB in its onActivityResult.
        mTabHost.SetOnTabChange(new TabChange() {
            @Override
            public void onTabChange(int index) {
                Log.i("index",""+index);
                setResult(ConstantData.SWITCHTAB);
                finish();
            }

        });
        // The starting intent must carry extras, since getExtras returns null otherwise; the keys
        // read here are the ones Secondary_Search_RowAdapter puts in when a row is tapped.
        Bundle bundle = getIntent().getExtras();
        ID = bundle.getString("ID");
        String RETAILER = bundle.getString("RETAILER");
        String  DISTRIBUTOR= bundle.getString("DISTRIBUTOR");
        String SALESMAN= bundle.getString("SALESMAN");
        String CITYAREA= bundle.getString("CITYAREA");
        String QUANTITY= bundle.getString("QUANTITY");
        String SCHEME= bundle.getString("SCHEME");
        String DATE= bundle.getString("DATE");
        String BUDGET= bundle.getString("BUDGET");
        buttonback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Secondary_Date.this.finish();
            }
        });
        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gotomenu = new Intent(Secondary_Date.this,
                        MenuHome.class);
                gotomenu.putExtra("BACK","Yes");
                // The menu is started for a result with CLOSEACTIVITY; its answer comes back
                // through onActivityResult, where only SWITCHTAB has an effect.
                startActivityForResult(gotomenu, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
            }
        });
        textretailer=(TextView)findViewById(R.id.textretailer);
        textdate=(TextView)findViewById(R.id.textdate);
        TextViewdistributor=(TextView)findViewById(R.id.TextViewdistributor);
        TextViewcityarea=(TextView)findViewById(R.id.TextViewcityarea);
        textquantity=(TextView)findViewById(R.id.textquantity);
        textbudget=(TextView)findViewById(R.id.TextViewbudget);
        textretailer.setText(RETAILER);
        textdate.setText(DATE);
        TextViewdistributor.setText(DISTRIBUTOR);
        TextViewcityarea.setText(CITYAREA);
        textquantity.setText(QUANTITY);
        textbudget.setText(BUDGET);
        librarybooklist = (ListView) findViewById(R.id.listLibraryBook);

        // Called last so that ID and the list view are set before the request and its UI callbacks
        // use them.
        startupprocess();
    }

    /**
     * Dismissing first keeps repeated calls from stacking dialogs; exceptions from dismiss or show
     * are ignored, so the dialog may simply not appear.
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
     * Can be called when nothing is showing, because dismissing a hidden dialog does nothing and
     * the isHeld check skips the release; failures are only printed.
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
        // When a screen started from here returns SWITCHTAB, this one returns it as well and
        // closes, so the value travels back through each screen in the stack.
        if (resultCode == ConstantData.SWITCHTAB) {
            setResult(ConstantData.SWITCHTAB);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    public void startupprocess() {
        // Without a network connection nothing is loaded and the list keeps no adapter; only a
        // message dialog is shown.
        if (!ConstantData.isNetworkAvailable(Secondary_Date.this)) {
            dialogboxshow("Message",
                    "Please check your internet connection", Secondary_Date.this);
        } else {
            startprogressdialog();
            new Thread(new Runnable() {
                public void run() {
                    try {
                        // Blocking network call, which is why it runs on a worker thread; ID comes
                        // from the intent extras, and the action name and second argument are
                        // passed as given.
                        String finaljson = new UserFunctions().SecondarySalesMasterSubList("GetPrimarySecondrySub", "2", ID);
                        Log.d("final json value", finaljson.toString());
                        // The response is wrapped as the value of a listofsecondarymastersub key
                        // so Gson can map it onto ListSuccessOfSecondaryMasterSUB. For example, a
                        // response of [] becomes {"listofsecondarymastersub":[]} and yields an
                        // empty list.
                        String temp = "{\"listofsecondarymastersub\":" + finaljson + "}";
                        Log.d("final json value temp", temp);
                        // Only fields marked with @Expose in the data classes take part in
                        // parsing.
                        final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

                        librarybookArrayData = gson.fromJson(temp, ListSuccessOfSecondaryMasterSUB.class);

                        // A null list, for example from a response of null, is replaced by an
                        // empty one so the adapter always gets a list.
                        if (librarybookArrayData.getListofsecondarymastersub() != null) {
                            final List<ListOfSecondaryMasterSub> listoflibrarybook = librarybookArrayData.getListofsecondarymastersub();

                            // Views may only be touched on the UI thread, so dismissing the dialog
                            // and setting the adapter are posted there.
                            runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter = new Secondary_DateRowAdapter(
                                            finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);
                                    if (listoflibrarybook.size() == 0) {
                                        Log.d("status", "no datasss ...");
                                    } else {
                                        Log.d("status", "data ...");
                                    }
                                }
                            });
                        } else {
                            final List<ListOfSecondaryMasterSub> listoflibrarybook = new ArrayList<>();

                            runOnUiThread(new Runnable() {
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter = new Secondary_DateRowAdapter(
                                            finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);
                                }
                            });
                        }
                    } catch (JsonSyntaxException e) {
                        // Only a JSON parse failure is handled here: the dialog is closed and the
                        // list view keeps whatever adapter it had before.
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                stopprogressdialog();
                            }
                        });
                    }
                }
            }).start();
        }
    }

    /**
     * Builds a one-button message dialog from nodatadialogbox; the OK button, or a back press
     * because it is cancelable, closes it.
     */
    public void dialogboxshow(String title, String message,Context context) {
        final Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);
        TextView message_title_is=(TextView)dialog.findViewById(R.id.message_title_is);
        TextView message_is=(TextView)dialog.findViewById(R.id.message_is);
        Button okbutton=(Button)dialog.findViewById(R.id.okbutton);
        message_title_is.setText(title);
        message_is.setText(message);
        okbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // An exception from show, such as an invalid window token after the screen has finished,
        // is printed instead of thrown.
        try {
            dialog.show();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
