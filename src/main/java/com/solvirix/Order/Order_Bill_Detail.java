/*
 * Shows one bill: header values passed in the launching intent's extras fill fixed text views, and
 * the bill's line items are fetched on a background thread and listed through
 * Order_Bill_Detail_RowAdapter. onCreate builds the progress dialog and wake lock, wires the back,
 * menu and tab controls, fills the header, then calls startupprocess. startupprocess checks the
 * network, shows the dialog, asks UserFunctions.OrderBill for the lines of the ID extra, parses
 * the reply with Gson and hands the list to the adapter on the UI thread. A tab press, or a
 * SWITCHTAB result from a screen started here, makes it finish with SWITCHTAB so the screen that
 * opened it can react in turn.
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
import com.solvirix.login.GSONData.ListOfBillSub;
import com.solvirix.login.GSONData.ListSuccessOfBillSub;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.ITab;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.TabChange;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Order_Bill_Detail extends AppCompatActivity {

    ImageView buttonmenu;
    LinearLayout buttonback;

    ImageView imageLibrary;
    Context finalcontext;

    private ListView librarybooklist;
    /**
     * Parsed reply of the latest fetch; assigned on the worker thread inside startupprocess, then
     * read there.
     */
    private ListSuccessOfBillSub librarybookArrayData;
    private Order_Bill_Detail_RowAdapter listaddpter;

    TextView maintopicname;


    //Process Dialog
    private Dialog progressbarfull;
    //power manager for wake lock process
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;

    /**
     * Built with no intents and tab 0; here it only serves to catch tab presses through the
     * TabChange listener below.
     */
    ITab mTabHost;

    //data Initial
    TextView textdate,TextViewdistributor,textsalesman,TextViewDispatch,textquantity,TextViewAmount,TextViewBILL,txttransport;
    String ID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.order_bill_detail);

        //lgoinprefs screen name
        ConstantData.WHICHSCREENOPEN = "Order_Bill_Detail";

        //update in backend
        ConstantData.addIntoBackend(this, 932, 9);

        // Kept so the worker thread's UI runnables can build the adapter with this activity as
        // context.
        finalcontext = Order_Bill_Detail.this;



      //for power manager wake lock
        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // PowerManager wake locks are reference counted by default, so startprogressdialog checks
        // isHeld before acquiring to keep the count at one, letting a single release in
        // stopprogressdialog free it.
        wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        wakeLock.acquire();

        //process dialog full
        progressbarfull = new Dialog(Order_Bill_Detail.this);
        progressbarfull.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature has to run before setContentView, or Android throws when the
        // feature is requested.
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Back presses cannot close the spinner; only stopprogressdialog dismisses it.
        progressbarfull.setCancelable(false);
        // The dialog is not showing yet, so this mainly releases the lock just acquired; the
        // screen is then held awake again only while startprogressdialog's fetch runs.
        stopprogressdialog();


        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("BILL DETAIL");

        //intialize image and menu
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonback = (LinearLayout) findViewById(R.id.buttonback);



        mTabHost = new ITab(this,(TabHost) findViewById(android.R.id.tabhost),null,0);
        mTabHost.SetOnTabChange(new TabChange() {

            @Override
            public void onTabChange(int index) {

                Log.i("index",index+"");

                // Any tab press ends this screen with SWITCHTAB; an opener that handles that code
                // the way onActivityResult below does also finishes, so one press unwinds a stack
                // of detail screens.
                setResult(ConstantData.SWITCHTAB);
                Order_Bill_Detail.this.finish();
            }
        });



        //get value from bundle
        Bundle objectbundle = getIntent().getExtras();
        // getString returns null for a key the extras lack, so a missing value simply leaves its
        // view without text; the extras themselves must be present.
        ID = objectbundle.getString("ID");



        String CHALLAN = objectbundle.getString("CHALLAN");
        String DISPATCH = objectbundle.getString("DISPATCH");
        String CITY = objectbundle.getString("CITY");
        String BILL = objectbundle.getString("BILL");
        String AMOUNT = objectbundle.getString("AMOUNT");
        String DISTRIBUTOR = objectbundle.getString("DISTRIBUTOR");
        String TRANSPORT = objectbundle.getString("TRANSPORT");


        buttonback.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Order_Bill_Detail.this.finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent dialogdialog = new Intent(Order_Bill_Detail.this,MenuHome.class);
                dialogdialog.putExtra("BACK", "Yes");
                // Started for a result so a SWITCHTAB coming back from the menu reaches
                // onActivityResult and closes this screen too.
                startActivityForResult(dialogdialog,ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
            }
        });
        //Fill bill header fields
        textdate = (TextView) findViewById(R.id.textdate);
        TextViewdistributor = (TextView) findViewById(R.id.TextViewdistributor);
        textsalesman = (TextView) findViewById(R.id.textsalesman);
        TextViewDispatch=(TextView) findViewById(R.id.TextViewDispatch);
        textquantity = (TextView) findViewById(R.id.textquantity);
        TextViewAmount =(TextView) findViewById(R.id.TextViewAmount);
        TextViewBILL =(TextView) findViewById(R.id.TextViewBILL);
        txttransport =(TextView) findViewById(R.id.txttransport);
        // Extras go to views by these pairs, not by matching names: CITY into textdate, CHALLAN
        // into textsalesman.
        textdate.setText(CITY);
        TextViewdistributor.setText(DISTRIBUTOR);
        textsalesman.setText(CHALLAN);
        TextViewDispatch.setText(DISPATCH);
        TextViewAmount.setText(AMOUNT);
        TextViewBILL.setText(BILL);
        txttransport.setText(TRANSPORT);


        // Must be found before startupprocess, because the UI runnables it posts call setAdapter
        // on this view.
        librarybooklist = (ListView) findViewById(R.id.listLibraryBook);

        //load bill lines
        startupprocess();

    }

    //process dialog code start
    public void startprogressdialog() {
        try {
            // Dismissing first means a repeated call shows one dialog instead of failing on one
            // already shown; errors from a window that can no longer host it are ignored.
            progressbarfull.dismiss();
        } catch (Exception e_) {
        }
        try {
            progressbarfull.show();
        } catch (Exception e_) {
        }
        // Guard keeps the reference count at one, as described for the lock above.
        if (!wakeLock.isHeld()) {
            wakeLock.acquire();
        }
    }

    public void stopprogressdialog() {

        // Lock release sits inside the null check, so it only happens once the dialog was built.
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
            // Passes the same code on to this screen's own opener so the unwind continues.
            setResult(ConstantData.SWITCHTAB);
            Order_Bill_Detail.this.finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    //Fetch bill lines in background and fill the list
    public void startupprocess(){

        // Without a network only a message is shown; no fetch runs and the list keeps no adapter.
        if(!ConstantData.isNetworkAvailable(Order_Bill_Detail.this)){

            dialogboxshow("Message", "Please check your internet connection", Order_Bill_Detail.this);
        }else{
            startprogressdialog();
            Thread thread = new Thread(new Runnable(){
                @Override
                public void run() {
                    try {

                        UserFunctions userFunction = new UserFunctions();
                        // Same request Order_Date makes with "1"; here the ID extra is sent with
                        // "2" and the reply is expected to be a JSON array text.
                        String json = userFunction.OrderBill(ID,"2");



                        Log.d("final json value", json.toString());
                        String temp = "";
                        // Wraps the array in an object so Gson can map it into the listofbillsub
                        // field, e.g. [{...},{...}] becomes {"listofbillsub":[{...},{...}]}.
                        temp = "{" + "\"listofbillsub\"" + ":" + json + "}";
                        Log.d("final json value temp", temp);

                        GsonBuilder gsonBuilder = new GsonBuilder();
                        // Gson then reads and writes only fields marked with @Expose in the data
                        // classes.
                        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
                        Gson gson = gsonBuilder.create();



                        librarybookArrayData = gson.fromJson(temp, ListSuccessOfBillSub.class);

                        // When no list was parsed the else branch still installs an adapter over
                        // an empty list, so both outcomes stop the spinner and give the view an
                        // adapter.
                        if (librarybookArrayData.getListofbillsub() != null) {

                            final List<ListOfBillSub> listoflibrarybook = librarybookArrayData.getListofbillsub();


                            // The adapter must be set on the main thread, so the list is posted
                            // back through runOnUiThread.
                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {
                                    stopprogressdialog();
                                    // The adapter keeps this list by reference rather than copying
                                    // it.
                                    listaddpter = new Order_Bill_Detail_RowAdapter(finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);

                                    if (listoflibrarybook.size()==0 ) {

                                        Log.d("status", "no datasss ...");
                                    }else{
                                        Log.d("status", "data ...");
                                    }
                                }
                            });
                        } else {

                            final List<ListOfBillSub> listoflibrarybook = new ArrayList<ListOfBillSub>();


                            runOnUiThread(new Runnable() {

                                @Override
                                public void run() {

                                    stopprogressdialog();

                                    //fill data in level view
                                    listaddpter = new Order_Bill_Detail_RowAdapter(finalcontext, listoflibrarybook);
                                    librarybooklist.setAdapter(listaddpter);
                                }
                            });


                        }


                    } catch(JsonSyntaxException e){

                        // On unparsable replies only the spinner is stopped; the list view keeps
                        // whatever adapter it had, none on first load.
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
        // A new dialog is built on each call, so repeated calls stack separate popups.
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Title feature is dropped before this call for the same ordering reason as the progress
        // dialog.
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

        // show can throw if this activity's window is gone; the error is only logged.
        try {
            dialog.show();
        } catch (Exception e_) {
            e_.printStackTrace();
        }
    }
}
