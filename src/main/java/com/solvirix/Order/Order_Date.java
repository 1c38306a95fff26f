/*
 * Shows one order: values passed in the launching intent's extras fill fixed header views, and the
 * order's bills are fetched on a background thread and listed through Order_DateRowAdapter.
 * onCreate sets up the progress dialog and wake lock, wires back, menu and tab controls, fills the
 * header, then calls startupprocess. startupprocess checks the network, shows the dialog, asks
 * UserFunctions.OrderBill for the ID extra with "1", wraps and parses the reply with Gson, and
 * sets the adapter on the UI thread. A tab press, or a SWITCHTAB result from a screen started
 * here, finishes this screen with SWITCHTAB so its opener can close in turn.
 */
package com.solvirix.Order;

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
import com.solvirix.login.GSONData.ListSuccessOfBillMain;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Order_Date extends AppCompatActivity {

    ImageView buttonmenu;
    LinearLayout buttonback;

    ImageView imageLibrary;
    Context finalcontext;

    private ListView librarybooklist;
    /**
     * Parsed reply of the latest fetch, assigned and read on the worker thread.
     */
    private ListSuccessOfBillMain librarybookArrayData;
    private Order_DateRowAdapter listaddpter;

    TextView maintopicname;


    //Process Dialog
    private Dialog progressbarfull;
    //power manager for wake lock process
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    /**
     * Created with no intents and tab 0; used here only to catch tab presses through the listener
     * below.
     */
    ITab mTabHost;

    //data Initial
    TextView textdate,TextViewdistributor,textsalesman,TextViewDispatch,textquantity;
    String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_date);

        //lgoinprefs screen name
        ConstantData.WHICHSCREENOPEN = "Order_Date";

        //update in backend
        ConstantData.addIntoBackend(this, 932, 9);

        // Context captured for the worker thread's UI runnables, which build the adapter with it.
        finalcontext = Order_Date.this;



      //for power manager wake lock
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Reference counted by default; startprogressdialog's isHeld check keeps the count at one
        // so a single release frees the lock.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        //process dialog full
        progressbarfull = new Dialog(Order_Date.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Must precede setContentView, otherwise Android throws on the feature request.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Only stopprogressdialog can close the spinner; back presses do not.
        progressbarfull.setCancelable(false);
        // The dialog is not shown yet, so this call mostly releases the lock taken just above; it
        // is held again only while a fetch runs.
        stopprogressdialog();


        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("SALES");

        //intialize image and menu
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);



        mTabHost = new ITab(this,(TabHost) findViewById(android.R.id.tabhost),null,0);
        mTabHost.SetOnTabChange(new TabChange() {

            @Override
            public void onTabChange(int index) {

                Log.i("index",index+"");

                // Every tab press closes this screen with SWITCHTAB; an opener that checks that
                // code, as onActivityResult below does, finishes as well.
                setResult(ConstantData.SWITCHTAB);
                Order_Date.this.finish();
            }
        });



        //get value from bundle
        Bundle objectbundle = getIntent().getExtras();
        // Missing keys come back as null from getString and leave their view empty; the extras
        // bundle itself must exist.
        ID = objectbundle.getString("ID");
        String DISTRIBUTOR = objectbundle.getString("DISTRIBUTOR");
        String DATE = objectbundle.getString("DATE");
        String DISPATCH = objectbundle.getString("DISPATCH");


        buttonback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Order_Date.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent dialogdialog = new Intent(Order_Date.this,MenuHome.class);
                dialogdialog.putExtra("BACK", "Yes");
                // Started for a result so a SWITCHTAB from the menu closes this screen through
                // onActivityResult.
                startActivityForResult(dialogdialog,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        //Fill order header fields
        textdate = (TextView) findViewById(R.id.textdate);
        TextViewdistributor = (TextView) findViewById(R.id.TextViewdistributor);
        textsalesman = (TextView) findViewById(R.id.textsalesman);
        TextViewDispatch=(TextView) findViewById(R.id.TextViewDispatch);
        textquantity = (TextView) findViewById(R.id.textquantity);
        textdate.setText(DATE);
        TextViewdistributor.setText(DISTRIBUTOR);
        // The ID extra is shown in textsalesman as well as sent with the fetch; textquantity is
        // looked up but not filled.
        textsalesman.setText(ID);
        TextViewDispatch.setText(DISPATCH);


        // Must be set before startupprocess, since its posted runnables call setAdapter on it.
        librarybooklist = (ListView) findViewById(R.id.listLibraryBook);

        //load bills
        startupprocess();

    }

    //process dialog code start
    public void startprogressdialog() {
        try {
            // Dismiss before show so a second call does not fail on a dialog already showing;
            // failures are ignored.
            progressbarfull.dismiss();
        } catch (Exception e_) {
        }
        try {
            progressbarfull.show();
        } catch (Exception e_) {
        }
        // Acquires only when not held, keeping the reference count at one.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void stopprogressdialog() {

        // The lock is released only inside this null check, once the dialog exists.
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
        //activty result and close activty in result

        //swich tab..
        if (resultCode == ConstantData.SWITCHTAB) {
            // Forwards the code so this screen's opener also unwinds.
            setResult(ConstantData.SWITCHTAB);
            Order_Date.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //Fetch bills in background and fill the list
    public void startupprocess(){

        if(!ConstantData.isNetworkAvailable(Order_Date.this)){

            // No fetch without a network; the user gets a message and the list keeps no adapter.
            dialogboxshow("Message", "Please check your internet connection", Order_Date.this);
        }else{
            startprogressdialog();
            Thread thread = new Thread(new Runnable(){
                @Override
                public void run() {
                    try {

                        UserFunctions userFunction = new UserFunctions();
                        // Same request as Order_Bill_Detail but with "1"; the reply is expected as
                        // JSON array text.
                        String json = userFunction.OrderBill(ID,"1");



                        Log.d("final json value", json.toString());
                        String temp = "";
                        // Array text becomes the value of listofbillmain, e.g. [{...}] turns into
                        // {"listofbillmain":[{...}]}, so Gson can fill that field.
                        temp = "{" + "\"listofbillmain\"" + ":" + json + "}";
                        Log.d("final json value temp", temp);

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Only fields annotated with @Expose are read from the JSON.
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                        Gson gson = gsonBuilder.create();



                        librarybookArrayData = gson.fromJson(temp, ListSuccessOfBillMain.class);

                        // With no parsed list the else branch installs an adapter over an empty
                        // list, so the spinner stops and the view gets an adapter either way.
                        if (librarybookArrayData.getListofbillmain() != null) {

                            final List listoflibrarybook = librarybookArrayData.getListofbillmain();


                            // Adapter work must happen on the main thread, so it is posted back
                            // from the worker.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    listaddpter = new Order_DateRowAdapter(finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);

                                    if (listoflibrarybook.size()==0 ) {

                                        Log.d("status", "no datasss ...");
                                    }else{
                                        Log.d("status", "data ...");
                                    }
                                }
                            });
                        } else {

                            // A raw List, matching the untyped list taken from the reply above.
                            final List listoflibrarybook = new ArrayList<>();


                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    stopprogressdialog();

                                    //fill data in level view
                                    listaddpter = new Order_DateRowAdapter(finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);
                                }
                            });


                        }


                    } catch(JsonSyntaxException e){

                        // On a parse error only the spinner stops; no adapter is set.
                        e.printStackTrace();

                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {

                                stopprogressdialog();
                            }
                        });
                    }
                }
            });
            // Start thread
            thread.start();
        }
    }


    //alert box for popup open
    public void dialogboxshow(String title,String message,Context context) {
        // Each call creates a separate popup, so repeated calls stack dialogs.
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.nodatadialogbox);//set layout in dailog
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

        // If the activity's window is gone, show throws; the error is only logged.
        try {
            dialog.show();
        } catch (Exception e_) {
            e_.printStackTrace();
        }
    }
}
