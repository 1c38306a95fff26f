/*
 * Shows e-content titles three at a time in a paged header and lists placeholder rows below it.
 * resetdataheader fetches the title list on a worker thread and stores it in getTitleArrayData,
 * then calls setdataonbutton(0) on the UI thread. setdataonbutton reads finalposition to fill up
 * to three header labels, clamps it at the end of the list, and calls newdatatab for the first
 * shown title to rebuild the document-type buttons. The previous, next and label buttons only move
 * finalposition and call setdataonbutton again. The search screen sends back a filter type through
 * onActivityResult, which reloads the titles with that filter.
 */
package com.solvirix.login.Econtent;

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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.solvirix.login.GSONData.ListOfEcontentGetTitle;
import com.solvirix.login.GSONData.ListSuccessOfEcontentGetDocumentType;
import com.solvirix.login.GSONData.ListSuccessOfEcontentGetTitle;
import com.solvirix.login.UserData.ConstantData;
import com.solvirix.mlogin.InfoActivity;
import com.solvirix.mlogin.MenuHome;
import com.solvirix.mlogin.R;
import com.solvirix.mlogin.UserFunctions;

import java.util.ArrayList;
import java.util.List;

public class Econtent_Question_Bank extends AppCompatActivity {
    /**
     * Full-screen, non-cancelable busy dialog shared by every load step; startprogressdialog and
     * stopprogressdialog are the only code that shows or hides it.
     */
    private Dialog progressbarfull;
    LinearLayout buttonback;
    ImageView buttonhome;
    ImageView buttonmenu;
    TextView buttoncancel;
    ImageView buttonsearch;
    TextView maintopicname;

    public String semid;
    TextView subsortname1;
    TextView subsortname2;
    TextView subsortname3;
    /**
     * Filter passed to newdatatab for each title; it starts as "0" and is replaced by the value
     * the search screen returns.
     */
    String finalFilterType;
    Context finalcontext;
    private ListView timetablelist;
    /**
     * Index of the title shown in the first header label; setdataonbutton clamps it so it never
     * points past the last title.
     */
    int finalposition;
    LinearLayout linearcustomtab;
    private PowerManager pm;
    private PowerManager.WakeLock wakeLock;
    Button nextButton,previousButton,sub2btn,sub3btn;



    /**
     * Written on the worker thread in resetdataheader and read on the UI thread in
     * setdataonbutton.
     */
    private ListSuccessOfEcontentGetTitle getTitleArrayData;
    private ListSuccessOfEcontentGetDocumentType getdocumentTypeArrayData;
    private EcontentRowAdapter listaddpter;
    /**
     * Refreshed from getTitleArrayData on every setdataonbutton call, so it always holds the
     * latest fetched list.
     */
    List<ListOfEcontentGetTitle> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.econtent_question_bank);
        ConstantData.WHICHSCREENOPEN = "Econtent_Question_Bank";

        //set final view value for dialog box
        finalcontext = Econtent_Question_Bank.this;

        pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = this.pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, "DoNotDimScreen");
        // The lock is acquired here and again by startprogressdialog, and released by
        // stopprogressdialog, or in onDestroy when the screen is left before a load completes.
        wakeLock.acquire();

        //progress dialog start and stop
        progressbarfull = new Dialog(this);
        progressbarfull.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressbarfull.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressbarfull.setContentView(R.layout.full_process_dialog);
        progressbarfull.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Not cancelable, so the user cannot dismiss the busy state while a background load is
        // still running.
        progressbarfull.setCancelable(false);

        startprogressdialog();

        //Ui View Object Creates on Screen
        maintopicname = (TextView) findViewById(R.id.maintopicname);
        maintopicname.setText("E-CONTENT");

        buttonhome = (ImageView) findViewById(R.id.buttonhome);
        buttonmenu = (ImageView) findViewById(R.id.buttonmenu);
        buttonsearch = (ImageView) findViewById(R.id.buttonsearch);
        // Paging starts at the first title; resetdataheader later calls setdataonbutton(0), which
        // keeps this value.
        finalposition=0;

        subsortname1 = (TextView) findViewById(R.id.subsortname1);
        subsortname2 = (TextView) findViewById(R.id.subsortname2);
        subsortname3 = (TextView) findViewById(R.id.subsortname3);
        previousButton=(Button)findViewById(R.id.previousButton);
        nextButton=(Button)findViewById(R.id.nextButton);
        sub2btn=(Button)findViewById(R.id.sub2btn);
        sub3btn=(Button)findViewById(R.id.sub3btn);

        linearcustomtab = (LinearLayout) findViewById(R.id.linearcustomtab);

        buttonhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Econtent_Question_Bank.this,
                        InfoActivity.class);
                // CLEAR_TOP removes activities stacked above an existing InfoActivity instead of
                // adding another copy of it.
                it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                it.putExtra("MENUCANCEL", "No");
                startActivity(it);
                finish();
            }
        });

        buttonmenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Econtent_Question_Bank.this,
                        MenuHome.class);
                it.putExtra("BACK", "Yes");
                startActivityForResult(it, ConstantData.CLOSEACTIVITY);
                overridePendingTransition(R.anim.slide_in_up,
                        R.anim.slide_out_up);
            }
        });

        buttonsearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(Econtent_Question_Bank.this,
                        Econtent_Search.class);
                // Request code 158 is not checked on return; onActivityResult reacts to result
                // code 158, which the search screen sets on submit.
                startActivityForResult(it, 158);
            }
        });

        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving back from 0 would give -1, so it is clamped to 0; there is no upper clamp
                // here because setdataonbutton corrects a position past the end.
                finalposition=finalposition-1;
                if(finalposition<0)
                {
                    finalposition=0;
                }

                setdataonbutton(finalposition);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // May step past the last title; setdataonbutton then pulls finalposition back to
                // the last valid index.
                finalposition=finalposition+1;
                setdataonbutton(finalposition);
            }
        });
        sub2btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The second label shows the title at finalposition+1, so advancing by one moves
                // that title into the first slot.
                finalposition=finalposition+1;
                setdataonbutton(finalposition);

            }
        });
        sub3btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Advancing by two moves the title from the third label into the first slot.
                finalposition=finalposition+2;
                setdataonbutton(finalposition);

            }
        });
        //set top bar data
        finalFilterType="0";
       // Loads the titles with filter "0" before the user has chosen any filter on the search
       // screen.
       resetdataheader("0");

        // Fill the list with placeholder rows
        timetablelist =  findViewById(R.id.listEcontentQuestionBank);
        ArrayList<EcontentData> timetablelistarray = new ArrayList<EcontentData>();
        for (int i = 0; i < 100; i++) {
            // Every fifth row, at indexes 0, 5, 10 and so on up to 95, is built with the flag set
            // to true; the other 80 rows get false.
            if(i%5==0) {
                EcontentData cd = new EcontentData(true);
                timetablelistarray.add(cd);
            }else{
                EcontentData cd = new EcontentData(false);
                timetablelistarray.add(cd);
            }
        }
        listaddpter = new EcontentRowAdapter(finalcontext, timetablelistarray);
        timetablelist.setAdapter(this.listaddpter);

    }

    //if dialog start then use this method
    public void startprogressdialog() {
        if (!wakeLock.isHeld())
            wakeLock.acquire();
        // Dismissing first means a second call while the dialog is already showing does not stack
        // another window; errors from either step are ignored.
        try {
            //dismiss any dialog already showing before showing it again
            progressbarfull.dismiss();
        } catch (Exception e) {

        }
        try {
            progressbarfull.show();
        } catch (Exception e) {

        }
    }

    //progress dialog stop use this method
    public void stopprogressdialog() {
        // Releases the wake lock only while it is still held, so repeated calls do not try to
        // release it twice.
        if(progressbarfull!=null) {
            try {
                progressbarfull.dismiss();
                if (wakeLock.isHeld())
                    wakeLock.release();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //go to menu from here
    @Override
    public void onBackPressed() {
        // Back opens the menu with BACK set to Yes instead of finishing this screen.
        Intent it = new Intent(Econtent_Question_Bank.this,
                MenuHome.class);
        it.putExtra("BACK", "Yes");
        startActivityForResult(it, ConstantData.CLOSEACTIVITY);
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
    }

    /**
     * Fills the header labels from the title at position and the one or two after it. With 5
     * titles, position 2 shows titles 2, 3 and 4; position 3 shows 3 and 4, blanks the third label
     * and sets finalposition to 3; position 4 shows only title 4; position 5 or more sets
     * finalposition to 4 and leaves the labels unchanged. Each branch that shows titles clears the
     * tab row and calls newdatatab for the first shown title. Until a title list has loaded (the
     * screen opened offline, or the load failed) it does nothing.
     */
    public void setdataonbutton(int position){
        if (getTitleArrayData == null || getTitleArrayData.getListofecontentgettitle() == null)
            return;
        startprogressdialog();
        data=getTitleArrayData.getListofecontentgettitle();
        // Needs three titles from position onward, so position must be at most size minus 3.
        if (position < data.size()-2) {
            ListOfEcontentGetTitle c1 = data.get(position);
            ListOfEcontentGetTitle c2 = data.get(position + 1);
            ListOfEcontentGetTitle c3 = data.get(position + 2);
            subsortname1.setText(c1.getShortTitle());
            subsortname2.setText(c2.getShortTitle());
            subsortname3.setText(c3.getShortTitle());

            Log.d("condition","if condition"+position);
            try {
                linearcustomtab.removeAllViews();
                Log.d("remove linear","remove all linear layout chieldren...");
            }catch (Exception e){
                Log.d("remove linear","remove not...");
            }
            stopprogressdialog();
            newdatatab(c1.getTitleID(),c1.getLactureType(),finalFilterType,c1.getStreamId(),c1.getSemesterId());

        }
        else if(position<data.size()-1)
        {

            ListOfEcontentGetTitle c1 = data.get(position);
            ListOfEcontentGetTitle c2 = data.get(position + 1);
            subsortname1.setText(c1.getShortTitle());
            subsortname2.setText(c2.getShortTitle());
            subsortname3.setText("");
            Log.d("condition","else if 1 condition"+position);
            // Stores the clamped position so a later next click counts from the last two titles.
            finalposition=data.size()-2;
            try {
                linearcustomtab.removeAllViews();
                Log.d("remove linear","remove all linear layout chieldren...");
            }catch (Exception e){
                Log.d("remove linear","remove not...");
            }

            stopprogressdialog();
            newdatatab(c1.getTitleID(),c1.getLactureType(),finalFilterType,c1.getStreamId(),c1.getSemesterId());

        }
        else if(position<data.size())
        {

            ListOfEcontentGetTitle c1 = data.get(position);
            subsortname1.setText(c1.getShortTitle());
            subsortname2.setText("");
            subsortname3.setText("");
            Log.d("condition","else if 2 condition"+position);
            // Only one title is left, so the position is pinned to the last index.
            finalposition=data.size()-1;
            try {
                linearcustomtab.removeAllViews();
                Log.d("remove linear","remove all linear layout chieldren...");
            }catch (Exception e){
                Log.d("remove linear","remove not...");
            }

            stopprogressdialog();
            newdatatab(c1.getTitleID(),c1.getLactureType(),finalFilterType,c1.getStreamId(),c1.getSemesterId());
        }
        else {
            // Position is past the end, so finalposition is reset to the last index; the labels
            // and tab buttons keep what they already show.
            finalposition=data.size()-1;
            Log.d("condition","else condition"+position+"and return position is"+finalposition);
            stopprogressdialog();
        }

    }

    //resetdata
    public void resetdataheader(final String serchtype) {
        // Without a network connection no request is sent, the busy dialog (shown by onCreate) is
        // dismissed, and a message dialog is shown instead.
        if (ConstantData.isNetworkAvailable(Econtent_Question_Bank.this)) {
            startprogressdialog();
            // The network call runs off the UI thread; every view update afterwards goes through
            // runOnUiThread.
            new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                         String serchtypevalue=serchtype;
                        Log.d("Filter type is","filter type is : "+serchtypevalue);
                        UserFunctions userFunction = new UserFunctions();
                        String json = userFunction.econtentSubjectListString("GetTitle",
                                ConstantData.loginuser.UserID,
                                ConstantData.loginuser.FinalAPIKEY,
                                ConstantData.loginuser.LoginType,serchtypevalue);
                        Log.d("final json value", json.toString());
                        // Wraps the returned JSON array in an object under the key
                        // listofecontentgettitle so Gson can map it onto
                        // ListSuccessOfEcontentGetTitle.
                        String tempstr = "{\"listofecontentgettitle\":"
                                + json + "}";
                        Log.d("final json value temp",tempstr);
                        // Gson fills only fields marked with @Expose; fields without that
                        // annotation keep their default values.
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation().create();

                        getTitleArrayData = gson.fromJson(tempstr,
                                ListSuccessOfEcontentGetTitle.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // When the list is null, setdataonbutton is not called, so the
                                // header stays unchanged and only the busy dialog is dismissed.
                                if (getTitleArrayData.getListofecontentgettitle()!= null) {
                              finalFilterType=serchtype;
                              finalposition=0;
                              setdataonbutton(0);
                                } else {
                                    stopprogressdialog();
                                }
                        }});
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // A malformed response only hides the busy dialog; the previous title data
                        // stays in place.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                            }});

                    }

                }}).start();
        } else {
            stopprogressdialog();
            Econtent_Question_Bank.this.dialogboxshow("Message",
                    "Please check your internet connection",
                    Econtent_Question_Bank.this);
        }
    }


    //adddata in tab
    public void newdatatab(final String prTitleID, final String lactureType,
                         final String filterType, final String streamId, final String semesterId) {
        // Rebuilds the tab row of document-type buttons for one title; setdataonbutton calls
        // removeAllViews first, so these buttons replace the earlier ones.
        if (ConstantData.isNetworkAvailable(Econtent_Question_Bank.this)) {
            startprogressdialog();
            new Thread(new Runnable(){
                @Override
                public void run() {
                    try {
                        Log.d("Title id is","Title id is : "+prTitleID);

                        String json = "[]";
                        Log.d("final json value", json.toString());
                        // Wraps the array under the key listofecontentgetdocumenttype to match
                        // ListSuccessOfEcontentGetDocumentType.
                        String tempstr = "{\"listofecontentgetdocumenttype\":"
                                + json + "}";
                        Log.d("final json value temp",tempstr);
                        Gson gson = new GsonBuilder()
                                .excludeFieldsWithoutExposeAnnotation().create();

                        getdocumentTypeArrayData = gson.fromJson(tempstr,
                                ListSuccessOfEcontentGetDocumentType.class);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (getdocumentTypeArrayData.getListofecontentgetdocumenttype()!= null) {
                                    stopprogressdialog();
                                    // Adds one button per parsed document type, labelled with its
                                    // document type.
                                    for(int i=0;i<getdocumentTypeArrayData.getListofecontentgetdocumenttype().size();i++) {
                                        Button btn = new Button(finalcontext);
                                        btn.setText(getdocumentTypeArrayData.getListofecontentgetdocumenttype().get(i).getDocumentType());
                                        // Each button's view id is its index in the list, starting
                                        // at 0.
                                        btn.setId(i);
                                        btn.setPadding(10,10,10,10);
                                        linearcustomtab.addView(btn);
                                    }
                                } else {
                                    stopprogressdialog();
                                }
                            }});
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                stopprogressdialog();
                            }});

                    }

                }}).start();
        } else {
            Econtent_Question_Bank.this.dialogboxshow("Message",
                    "Please check your internet connection",
                    Econtent_Question_Bank.this);
        }
    }

    //diaglog Box , Message Show on dialog screen main method
    private void dialogboxshow(String title, String message, Context context) {
        // The message dialog is built and shown only while ConstantData.CURRENTTAB is 0; on any
        // other tab the message is not shown.
        if (ConstantData.CURRENTTAB == 0) {
            final Dialog dialog = new Dialog(context);
            // Unlike the busy dialog, this one can be dismissed with back as well as with the OK
            // button.
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.nodatadialogbox);
            TextView headertxtdia = dialog.findViewById(R.id.message_title_is);
            TextView maintxtdia = dialog.findViewById(R.id.message_is);
            Button bsubmit = dialog.findViewById(R.id.okbutton);

            headertxtdia.setText(title);
            maintxtdia.setText(message);

            bsubmit.setOnClickListener(new View.OnClickListener() {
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

    /**
     * Both branches test resultCode and ignore requestCode, so a result from either the search
     * screen or the menu is handled by its code alone.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {


        Log.d("tab Valuesss", " " + requestCode + " "+ resultCode + " "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
        //apply filter use this case
        if(resultCode==158)
        {
            //filter type returned by the search screen
            String resultfilter=data.getExtras().getString("ECONTENTFILTERTYPE");
            Log.d("serch by constant","econtent search activity close and pass parameter search type is : "+ resultfilter);
            // The new filter is sent to the title request and kept for later newdatatab calls
            // once titles come back.
            resetdataheader(resultfilter);
        }

        if( resultCode==ConstantData.SWITCHTAB ) {
            Log.d("tab Value", " " + requestCode + " "+ resultCode + " "+ConstantData.SWITCHTAB+" "+ConstantData.CurrentTabActivity);
            EcontentTab parentActivity;
            // Assumes the activity stored in ConstantData.CurrentTabActivity is an EcontentTab; it
            // is asked to switch to ConstantData.SUBTAB.
            parentActivity = (EcontentTab) ConstantData.CurrentTabActivity;
            parentActivity.switchTabTo(ConstantData.SUBTAB);

        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (wakeLock.isHeld())
            wakeLock.release();
        super.onDestroy();
    }
}
